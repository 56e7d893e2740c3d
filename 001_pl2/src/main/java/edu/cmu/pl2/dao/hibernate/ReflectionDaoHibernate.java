package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.ReflectionDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.PL2SessionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.ReflectionItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * ReflectionDao for PL2. 
 */
public class ReflectionDaoHibernate extends AbstractDaoHibernate implements ReflectionDao {

    /** HQL getting reflections by student */
    private static final String FIND_BY_STUDENT_HQL =
	"from ReflectionItem reflection where student_id = ?";

    /** HQL getting reflections by advisor */
    private static final String FIND_BY_ADVISOR_HQL =
	"from ReflectionItem reflection where advisor_id = ?";

    /** HQL getting background reflections by student and advisor, newest first */
    private static final String FIND_BACKGROUND_HQL =
	"from ReflectionItem reflection where student_id = ? and advisor_id = ? " +
	"and is_background = 1 order by date_created desc ";

    /** HQL getting reflections by session */
    private static final String FIND_BY_SESSION_HQL =
	"from ReflectionItem reflection where session_id = ?";

    /** HQL getting reflections */
    private static final String FIND_REFLECTIONS_HQL =
	"from ReflectionItem reflection where student_id = ? and advisor_id = ? " +
	"and session_id = ? and is_background = 0";

    /**
     * Public constructor.
     */
    public ReflectionDaoHibernate() {}

    /**
     * Gets ReflectionItem by id.
     * @param id the ReflectionItem id
     * @return ReflectionItem
     */
    public ReflectionItem get(Long id) {
	// The lookup is keyed by ReflectionItem.class, so the cast to ReflectionItem matches the
	// requested type.
	return (ReflectionItem)get(ReflectionItem.class, id);
    }

    /**
     * Finds ReflectionItem by id.
     * @param id the ReflectionItem id
     * @return ReflectionItem
     */
    public ReflectionItem find(Long id) {
	return (ReflectionItem)find(ReflectionItem.class, id);
    }

    /**
     * Finds all ReflectionItems.
     * @return List of ReflectionItems
     */
    public List<ReflectionItem> findAll() {
        // The fully qualified class name is used as the HQL entity name, so this query follows the
        // class if it is renamed or moved.
        return getHibernateTemplate().find("from " + ReflectionItem.class.getName());
    }
    
    /**
     * Gets a list of ReflectionItems related to student.
     * @param studentItem the student
     * @return List of ReflectionItems
     */
    public List<ReflectionItem> findByStudent(PL2StudentItem studentItem) {
	// The single parameter binds to the one placeholder in FIND_BY_STUDENT_HQL.
	Object[] params = {studentItem};
        List<ReflectionItem> itemList = 
	    getHibernateTemplate().find(FIND_BY_STUDENT_HQL, params);
        return itemList;
    }

    /**
     * Gets a list of ReflectionItems related to advisor.
     * @param advisorItem the advisor
     * @return List of ReflectionItems
     */
    public List<ReflectionItem> findByAdvisor(AdvisorItem advisorItem) {
	Object[] params = {advisorItem};
        List<ReflectionItem> itemList = 
	    getHibernateTemplate().find(FIND_BY_ADVISOR_HQL, params);
        return itemList;
    }
    /**
     * Gets a list of background ReflectionItems related to a particular student and advisor.
     * @param studentItem the student
     * @param advisorItem the advisor
     * @return List of ReflectionItems
     */
    public List<ReflectionItem> findBackground(PL2StudentItem studentItem, AdvisorItem advisorItem) {
	// The order must match the placeholders: student first, then advisor. Results come newest
	// first by date_created, so index 0 is the latest background reflection.
	Object[] params = {studentItem, advisorItem};
        List<ReflectionItem> itemList = 
	    getHibernateTemplate().find(FIND_BACKGROUND_HQL, params);
        return itemList;
    }

    /**
     * Gets a list of ReflectionItems related to session.
     * @param sessionItem the session
     * @return List of ReflectionItems
     */
    public List<ReflectionItem> findBySession(PL2SessionItem sessionItem) {
	Object[] params = {sessionItem};
        List<ReflectionItem> itemList = 
	    getHibernateTemplate().find(FIND_BY_SESSION_HQL, params);
        return itemList;
    }

    /**
     * Gets a list of ReflectionItems related to a particular student and advisor and session.
     * @param studentItem the student
     * @param advisorItem the advisor
     * @param sessionItem the session
     * @return List of ReflectionItems
     */
    public List<ReflectionItem> findReflections(PL2StudentItem studentItem, 
					    AdvisorItem advisorItem, PL2SessionItem sessionItem) {
	// The order must match the placeholders: student, advisor, session. Only non-background rows
	// (is_background = 0) match, so this never returns an item that findBackground returns.
	Object[] params = {studentItem, advisorItem, sessionItem};
        List<ReflectionItem> itemList = 
	    getHibernateTemplate().find(FIND_REFLECTIONS_HQL, params);
        return itemList;
    }
}
