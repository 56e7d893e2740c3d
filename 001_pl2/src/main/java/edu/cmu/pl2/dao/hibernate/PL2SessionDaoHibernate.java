/*
 * Reads PL2SessionItem records by student and advisor, and works out the date of the session that
 * came before a given one. Query arguments go into an Object array in the same order as the HQL's
 * ? markers. The two getPreviousSessionDate overloads chain: the id version loads the session and
 * passes its date, student and advisor to the date version. That version asks for the pair's
 * earlier sessions, newest first, and keeps the first. Both answer new Date(Long.MIN_VALUE) when
 * there is nothing to report.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.PL2SessionDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.PL2SessionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.Date;
import java.util.List;

public class PL2SessionDaoHibernate extends AbstractDaoHibernate implements PL2SessionDao {

    /** Find by student query. */
    private static final String FIND_BY_STUDENT_HQL = 
        "from PL2SessionItem session where student_id = ?";

    /** Find by student and advisor query. */
    private static final String FIND_BY_STUDENT_AND_ADVISOR_ORDERED_HQL = 
        "from PL2SessionItem session where student_id = ? and advisor_id = ? "
        + "order by session_date desc "
        + " limit 1 ";

    /** Find by student, advisor query. */
    private static final String FIND_BY_STUDENT_ADVISOR_HQL = 
        "from PL2SessionItem session where student_id = ? and advisor_id = ?";

    /** Find by student, advisor query. */
    private static final String FIND_BY_STUDENT_ADVISOR_ORDERED_HQL = 
        "from PL2SessionItem session where student_id = ? and advisor_id = ? "
        + "order by session_date ";

    /** Find by student, advisor, date before query. */
    private static final String FIND_BEFORE_DATE_HQL = 
        "from PL2SessionItem session "
        + " where student_id = ? and advisor_id = ? "
        + " and session_date < ? "
        + " order by session_date desc ";

    /**
     * {@inheritDoc}
     */
    public PL2SessionItem get(Long id) {
        return (PL2SessionItem) get( PL2SessionItem.class, id );
    }

    /**
     * {@inheritDoc}
     */
    public PL2SessionItem find(Long id) {
        return (PL2SessionItem) find( PL2SessionItem.class, id );
    }
    
    /** 
     * {@inheritDoc}
     */
    public List<PL2SessionItem> findAll() {
        // Selects every PL2SessionItem, for any student or advisor.
        return (List<PL2SessionItem>)getHibernateTemplate().find( "from " +  PL2SessionItem.class.getName() );
    }

    /**
     * {@inheritDoc} 
     */
    public List<PL2SessionItem> findByStudent(PL2StudentItem studentItem) {
        Object params[] = { studentItem };
        List<PL2SessionItem> itemList = (List<PL2SessionItem>)getHibernateTemplate().find(FIND_BY_STUDENT_HQL, params);
        return itemList;
    }

    /**
     * {@inheritDoc} 
     */
    public PL2SessionItem findStudentMostRecentSession(PL2StudentItem studentItem, AdvisorItem advisorItem) {
        // Binds student_id first and advisor_id second; the order must follow the ? markers.
        Object params[] = { studentItem, advisorItem };
        List<PL2SessionItem> itemListOrdered = (List<PL2SessionItem>)getHibernateTemplate().find(FIND_BY_STUDENT_AND_ADVISOR_ORDERED_HQL, params);
        PL2SessionItem mostRecentSession = null;
        if(itemListOrdered != null && itemListOrdered.size() > 0)   {
            // The query sorts newest session_date first, so element 0 is the pair's latest
            // session; the result stays null when the pair has no sessions.
            mostRecentSession = itemListOrdered.get(0);
        }
        return mostRecentSession;
    }

    /**
     * {@inheritDoc} 
     */
    public List<PL2SessionItem> findByStudentAdvisor(PL2StudentItem studentItem, AdvisorItem advisorItem) {
        Object params[] = { studentItem, advisorItem };
        // Rows come back in no stated order; findByStudentAdvisorOrdered gives the same rows
        // sorted.
        List<PL2SessionItem> itemList = (List<PL2SessionItem>)getHibernateTemplate().find(FIND_BY_STUDENT_ADVISOR_HQL, params);
        return itemList;
    }

    /**
     * {@inheritDoc} 
     */
    public List<PL2SessionItem> findByStudentAdvisorOrdered(PL2StudentItem studentItem, AdvisorItem advisorItem) {
        Object params[] = { studentItem, advisorItem };
        // Sessions come back oldest first, the reverse of the order used by
        // findStudentMostRecentSession.
        List<PL2SessionItem> itemList = (List<PL2SessionItem>)getHibernateTemplate().find(FIND_BY_STUDENT_ADVISOR_ORDERED_HQL, params);
        return itemList;
    }

    /**
     * {@inheritDoc}
     */
    public Date getPreviousSessionDate(Long sessionId) {    
        // The earliest representable Date is what the caller gets back when sessionId matches no
        // session.
        java.util.Date prevSessionDate = new Date(Long.MIN_VALUE);
        // The session is loaded through the session DAO from DaoFactory.DEFAULT.
        PL2SessionDao sessDao = DaoFactory.DEFAULT.getPL2SessionDao();
        PL2SessionItem sess = sessDao.get(sessionId);
        Date thisSessionDate = null;
        PL2StudentItem student = null;
        AdvisorItem advisor = null;
        if(sess != null) {
            thisSessionDate = sess.getSessionDate();
            student = sess.getStudent();
            advisor = sess.getAdvisor();
            // Passes the session's own date, and the date query uses a strict <, so the session
            // itself is never counted as its own predecessor.
            prevSessionDate = getPreviousSessionDate(thisSessionDate, student, advisor);
        }
        return prevSessionDate;
    }

    /**
     * {@inheritDoc}
     */
    public Date getPreviousSessionDate(Date dateToSeekBefore, PL2StudentItem student, AdvisorItem advisor) {
        // Returned unchanged when the pair has no session strictly before dateToSeekBefore, so
        // that case yields this sentinel instead of null.
        java.util.Date prevSessionDate = new Date(Long.MIN_VALUE);
        Object params[] = { student, advisor, dateToSeekBefore };
        List<PL2SessionItem> itemList = (List<PL2SessionItem>)getHibernateTemplate().find(FIND_BEFORE_DATE_HQL, params);
        if(itemList != null && itemList.size() > 0)   {
            // The list is sorted newest first, so element 0 is the session closest before the
            // date. Example: with sessions on the 3rd, 7th and 12th and a search before the 10th,
            // the 7th is returned.
            PL2SessionItem mostRecentSession = itemList.get(0);
            if(mostRecentSession != null) {
                prevSessionDate = mostRecentSession.getSessionDate();
            }
        }
        return prevSessionDate;
    }

}
