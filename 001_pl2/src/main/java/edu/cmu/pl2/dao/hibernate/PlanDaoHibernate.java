/*
 * Reads PlanItem records by student, advisor or session, and picks single plans out of ordered
 * queries. findStudentsMostRecentPlan and findBySession both sort by date_created, newest first,
 * and return element 0, or null when nothing matches. The other finders return the template's list
 * unchanged. Query arguments are bound positionally, so the array order must match the ? markers.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.PlanDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.PL2SessionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

public class PlanDaoHibernate extends AbstractDaoHibernate implements PlanDao{

    /** Find by student query. */
    private static final String FIND_BY_STUDENT_HQL = 
        "from PlanItem plan where student_id = ?";

    /** Find by advisor query. */
    private static final String FIND_BY_ADVISOR_HQL = 
        "from PlanItem plan where advisor_id = ?";

    /** Find by student and advisor query. */
    private static final String FIND_BY_STUDENT_AND_ADVISOR_ORDERED_HQL = 
        "from PlanItem plan where student_id = ? and advisor_id = ? "
        + " order by date_created desc "
        + " limit 1 ";

    /** Find by session query. */
    private static final String FIND_BY_SESSION_HQL = 
        "from PlanItem plan where session_id = ? "
        + "order by date_created desc ";

    /**
     * {@inheritDoc}
     */
    public PlanItem get(Long id) {
        return (PlanItem) get( PlanItem.class, id );
    }

    /**
     * {@inheritDoc}
     */
    public PlanItem find(Long id) {
        return (PlanItem) find( PlanItem.class, id );
    }
    
    /** 
     * {@inheritDoc}
     */
    public List<PlanItem> findAll() {
        // Selects every stored plan with no filter.
        return (List<PlanItem>)getHibernateTemplate().find( "from " +  PlanItem.class.getName() );
    }

    /**
     * {@inheritDoc} 
     */
    public List<PlanItem> findByStudent(PL2StudentItem studentItem) {
        Object params[] = { studentItem };
        // Returns all plans for the student under any advisor.
        List<PlanItem> itemList = (List<PlanItem>)getHibernateTemplate().find(FIND_BY_STUDENT_HQL, params);
        return itemList;
    }

    /**
     * {@inheritDoc} 
     */
    public List<PlanItem> findByAdvisor(AdvisorItem advisorItem) {
        Object params[] = { advisorItem };
        // Returns all plans for the advisor across all students.
        List<PlanItem> itemList = (List<PlanItem>)getHibernateTemplate().find(FIND_BY_ADVISOR_HQL, params);
        return itemList;
    }

    /**
     * {@inheritDoc} 
     */
    public PlanItem findStudentsMostRecentPlan(PL2StudentItem studentItem, AdvisorItem advisorItem) {
        // The student goes to student_id and the advisor to advisor_id, in that order.
        Object params[] = { studentItem, advisorItem };
        List<PlanItem> itemListOrdered = (List<PlanItem>)getHibernateTemplate().find(FIND_BY_STUDENT_AND_ADVISOR_ORDERED_HQL, params);
        PlanItem mostRecentPlan = null;
        if(itemListOrdered != null && itemListOrdered.size() > 0)   {
            // Because the query sorts by date_created, newest first, element 0 is the latest plan
            // for the pair.
            mostRecentPlan = itemListOrdered.get(0);
        }
        return mostRecentPlan;
    }

    /**
     * {@inheritDoc}
     */
    public PlanItem findBySession(PL2SessionItem sessionItem) {
        Object params[] = { sessionItem };
        // A session may hold several plans, and the list is sorted newest date_created first.
        List<PlanItem> itemListOrdered = (List<PlanItem>)getHibernateTemplate().find(FIND_BY_SESSION_HQL, params);
        PlanItem mostRecentPlan = null;
        if(itemListOrdered != null && itemListOrdered.size() > 0)   {
            // Only the newest plan is returned, and the others are dropped. Example: plans created
            // at 9:00 and 9:20 in one session give the 9:20 plan.
            mostRecentPlan = itemListOrdered.get(0);
        }
        // Null when the session has no plan.
        return mostRecentPlan;
    }
    

}
