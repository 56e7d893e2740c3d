package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.InterviewResponseDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.InterviewResponseItem;
import edu.cmu.pl2.item.PL2SessionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * Hibernate implementation of the Interview Response DAO.
 */

public class InterviewResponseDaoHibernate extends AbstractDaoHibernate implements InterviewResponseDao {

     /** Finder's HQL                       */
    private static final String FIND_BY_STUDENT_HQL
            = "from InterviewResponseItem interview_response where student_id = ?";
     /** Finder's HQL                       */
    private static final String FIND_BY_ADVISOR_HQL
            = "from InterviewResponseItem interview_response where advisor_id = ?";
     /** Finder's HQL                       */
    private static final String FIND_BY_SESSION_HQL
            = "from InterviewResponseItem interview_response where session_id = ?";
     /** Finder's HQL                       */
    private static final String FIND_BY_STUDENT_AND_ADVISOR_HQL
            = "from InterviewResponseItem interview_response where student_id = ? and advisor_id = ?";
     /** Finder's HQL                       */
    private static final String FIND_BY_QUESTION_HQL
            = "from InterviewResponseItem interview_response where student_id = ? and advisor_id = ? "
            + " and session_id = ? and question_id = ?";
     /** Finder's HQL                       */
    private static final String FIND_BY_KICKOFF_QUESTION_HQL
            = "from InterviewResponseItem interview_response where student_id = ? and advisor_id = ? "
            +  " and is_kickoff = 1 and question_id = ?  ORDER BY date_created desc ";

    /**
     *  Default constructor.
     */
    public InterviewResponseDaoHibernate() { }

    /**
     * Returns the InterviewResponse object with a given ID.
     * @param id the id for the InterviewResponse object
     * @return InterviewResponse  the given object
     */
    public InterviewResponseItem get(Long id) {
        return (InterviewResponseItem) get(InterviewResponseItem.class, id);
    }

    /**
     * Returns the InterviewResponse object with a given ID or null.
     * @param id the id for the InterviewResponse object
     * @return InterviewResponse  the given object or null
     */
    public InterviewResponseItem find(Long id) {
        return (InterviewResponseItem) find(InterviewResponseItem.class, id);
    }

    /**
     * Return a list of all InterviewResponse objects.
     * @return a list of all InterviewResponse objects
     */
    @SuppressWarnings("unchecked")
    public List<InterviewResponseItem> findAll() {
        // Unfiltered, so this loads every interview response and the result grows with the table.
        return (List<InterviewResponseItem>)getHibernateTemplate().find("from " + InterviewResponseItem.class.getName());
    }

    /**
     * Return a list of all InterviewResponse objects for
     * a student.
     * @param studentItem the student
     * @return a list of all InterviewResponse objects for the student.
     */
    @SuppressWarnings("unchecked")
    public List<InterviewResponseItem> findByStudent(PL2StudentItem studentItem) {
        // The student item is bound and compared by identifier against student_id, so only its id
        // matters.
        Object[] params = new Object[] { studentItem };
        List<InterviewResponseItem> itemList
            = (List<InterviewResponseItem>)
                getHibernateTemplate().find(FIND_BY_STUDENT_HQL, params);

        return itemList;
    }

    /**
     * Return a list of all InterviewResponse objects for
     * an advisor.
     * @param advisorItem the advisor
     * @return a list of all InterviewResponse objects for the advisor.
     */
    @SuppressWarnings("unchecked")
    public List<InterviewResponseItem> findByAdvisor(AdvisorItem advisorItem) {
        // The advisor item is bound and compared by identifier against advisor_id.
        Object[] params = new Object[] { advisorItem };
        List<InterviewResponseItem> itemList
            = (List<InterviewResponseItem>)
                getHibernateTemplate().find(FIND_BY_ADVISOR_HQL, params);

        return itemList;
    }

    /**
     * Return a list of all InterviewResponse objects for
     * a session.
     * @param sessionItem the session
     * @return a list of all InterviewResponse objects for the session.
     */
    @SuppressWarnings("unchecked")
    public List<InterviewResponseItem> findBySession(PL2SessionItem sessionItem) {
        // The session item is bound and compared by identifier against session_id.
        Object[] params = new Object[] { sessionItem };
        List<InterviewResponseItem> itemList
            = (List<InterviewResponseItem>)
                getHibernateTemplate().find(FIND_BY_SESSION_HQL, params);

        return itemList;
    }


    /**
     * Return a list of all InterviewResponse objects for
     * a student and advisor.
     * @param studentItem the student
     * @param advisorItem the advisor
     * @return a list of all InterviewResponse objects for the student and advisor.
     */
    @SuppressWarnings("unchecked")
    public List<InterviewResponseItem> findByStudentAndAdvisor(PL2StudentItem studentItem,
                                                               AdvisorItem advisorItem) {
        // Parameter order must follow the placeholders in FIND_BY_STUDENT_AND_ADVISOR_HQL: student
        // first, then advisor. Swapping them binds each item to the wrong column.
        Object[] params = new Object[] { studentItem, advisorItem };
        List<InterviewResponseItem> itemList
            = (List<InterviewResponseItem>)
                getHibernateTemplate().find(FIND_BY_STUDENT_AND_ADVISOR_HQL, params);

        return itemList;
    }

    /**
     * Return the first InterviewResponse object for
     * a student,  advisor, session and question_id combination.
     * @param studentItem the student
     * @param advisorItem the advisor
     * @param sessionItem the session
     * @param questionId the id of question
     * @return an InterviewResponse object for the combination.
     */
    @SuppressWarnings("unchecked")
    public InterviewResponseItem findByQuestion(PL2StudentItem studentItem,
                                                AdvisorItem advisorItem,
                                                PL2SessionItem sessionItem,
                                                String questionId) {
        InterviewResponseItem response = null;
        // Order must match the four placeholders: student, advisor, session, then the question id
        // string. The first three are compared by identifier.
        Object[] params = new Object[] { studentItem, advisorItem, sessionItem, questionId };
        List<InterviewResponseItem> itemList
            = (List<InterviewResponseItem>)
                getHibernateTemplate().find(FIND_BY_QUESTION_HQL, params);
        // Several rows can match the same combination. With no ORDER BY, which one is first is up
        // to the database; with none, null is returned.
        if (itemList != null && itemList.size() > 0) {
            response = itemList.get(0);
        }
        return response;
    }


    /**
     * Return the most recent InterviewResponse object for
     * a student,  advisor, and question_id combination.
     * @param studentItem the student
     * @param advisorItem the advisor
     * @param questionId the id of question
     * @return an InterviewResponse object for the combination.
     */
    @SuppressWarnings("unchecked")
    public InterviewResponseItem findByKickoffQuestion(PL2StudentItem studentItem,
                                                AdvisorItem advisorItem,
                                                String questionId) {
        InterviewResponseItem response = null;
        // Three placeholders only: student, advisor, question id. The is_kickoff = 1 filter is
        // fixed in the HQL, so non-kickoff responses are never returned.
        Object[] params = new Object[] { studentItem, advisorItem, questionId };
        // The HQL sorts by date_created descending, so index 0 is the newest kickoff response.
        List<InterviewResponseItem> itemList
            = (List<InterviewResponseItem>)
                getHibernateTemplate().find(FIND_BY_KICKOFF_QUESTION_HQL, params);
        // No matching kickoff response gives null rather than an exception.
        if (itemList != null && itemList.size() > 0) {
            response = itemList.get(0);
        }
        return response;
    }


}
