package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.AdvisorStudentMapDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.AdvisorStudentMapId;
import edu.cmu.pl2.item.AdvisorStudentMapItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * PL2 AdvisorStudentMap DAO hibernate implementation
 */
public class AdvisorStudentMapDaoHibernate extends AbstractDaoHibernate implements AdvisorStudentMapDao {

    /**
     * Returns every student link for one advisor, in no fixed order.
     */
    private static final String FIND_BY_ADVISOR_HQL =
            "from AdvisorStudentMapItem map where advisor_id = ?";

    /**
     * Returns every advisor link for one student, so a student with several advisors yields
     * several rows.
     */
    private static final String FIND_BY_STUDENT_HQL =
            "from AdvisorStudentMapItem map where student_id = ?";

    /**
     * Get the AdvisorStudentMapItem with the given ID.
     * @param id the AdvisorStudentMapItem ID
     * @return a AdvisorStudentMapItem object
     */
    @SuppressWarnings("unchecked")
    public AdvisorStudentMapItem get(AdvisorStudentMapId id) {
        // The key is the composite AdvisorStudentMapId, so a lookup needs that id type rather than
        // a Long.
        return (AdvisorStudentMapItem)get(AdvisorStudentMapItem.class, id);
    }

    /**
     * Find the AdvisorStudentMapItem with the given ID.
     * @param id the AdvisorStudentMapItem ID
     * @return a AdvisorStudentMapItem object
     */
    @SuppressWarnings("unchecked")
    public AdvisorStudentMapItem find(AdvisorStudentMapId id) {
        return (AdvisorStudentMapItem)find(AdvisorStudentMapItem.class, id);
    }

    /**
     * Get all AdvisorStudentMapItems in the system.
     * @return a list of AdvisorStudentMapItem objects
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorStudentMapItem> findAll() {
        return getHibernateTemplate().find("from "+AdvisorStudentMapItem.class.getName());
    }

    /**
     * Find the AdvisorStudentMapItems corresponding to the given advisor.
     * @param advisorItem the given advisor
     * @return a list of AdvisorStudentMapItems associated with the given advisor
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorStudentMapItem> findByAdvisor(AdvisorItem advisorItem) {
        // The advisor item is bound as the single positional parameter. No links give an empty
        // list.
        Object[] params = {advisorItem};
        List<AdvisorStudentMapItem> itemList =
                getHibernateTemplate().find(FIND_BY_ADVISOR_HQL, params);
        return itemList;
    }

    /**
     * Find the AdvisorStudentMapItems corresponding to the given student.
     * @param studentItem the given student
     * @return a list of AdvisorStudentMapItem objects
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorStudentMapItem> findByStudent(
            PL2StudentItem studentItem) {
        // The student item is bound as the single positional parameter. No links give an empty
        // list.
        Object[] params = {studentItem};
        List<AdvisorStudentMapItem> itemList =
                getHibernateTemplate().find(FIND_BY_STUDENT_HQL, params);
        return itemList;
    }
}
