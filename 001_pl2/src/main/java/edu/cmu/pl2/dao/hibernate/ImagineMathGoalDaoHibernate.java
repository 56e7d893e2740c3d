package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.ImagineMathGoalDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.ImagineMathGoalItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.Date;
import java.util.List;

/**
 * This class is an implementation of the ImagineMathGoalDao interface.
 */
public class ImagineMathGoalDaoHibernate extends AbstractDaoHibernate implements
        ImagineMathGoalDao {
    
    /**
     * Callers bind the PL2StudentItem itself to the single positional parameter.
     */
    private static final String FIND_BY_STUDENT_HQL =
        "from ImagineMathGoalItem imagine_math_goal where student_id = ?";
    
    private static final String FIND_BY_ADVISOR_HQL =
        "from ImagineMathGoalItem imagine_math_goal where advisor_id = ?";
    
    private static final String FIND_MOST_RECENT_HQL =
            "from ImagineMathGoalItem imagine_math_goal where student_id = ? "
            + " order by date_set desc "
            + " limit 1 ";
    
    /**
     * Newest first by date set. findMostRecentGoal(student, now) still compares dates itself, so
     * its result does not depend on this order.
     */
    private static final String FIND_BY_STUDENT_ORDERED_HQL =
        "from ImagineMathGoalItem imagine_math_goal where student_id = ? "
        + "order by date_set desc ";
    
    public ImagineMathGoalItem get(Long id) {
        return (ImagineMathGoalItem)get(ImagineMathGoalItem.class, id);
    }
    
    public ImagineMathGoalItem find(Long id) {
        return (ImagineMathGoalItem)find(ImagineMathGoalItem.class, id);
    }

    public List<ImagineMathGoalItem> findAll() {
        return getHibernateTemplate().find(
                "from " + ImagineMathGoalItem.class.getName());
    }
    
 
    /**
     * Gets LIST of all the ImagineMathGoalItems for a PL2StudentItem.
     * 
     * @param studentItem PL2StudentItem representing the student users
     * @return a list of all ImagineMathGoalItems for the student.
     */
    public List<ImagineMathGoalItem> findByStudent(
            PL2StudentItem studentItem) {
        // simple id query
        Object[] params = { studentItem };
        List<ImagineMathGoalItem> itemList = getHibernateTemplate().find(
                FIND_BY_STUDENT_HQL, params);
        return itemList;
    }
    /**
     * Gets LIST of all the ImagineMathGoalItems for a AdvisorItem.
     * 
     * @param advisorItem AdvisorItem representing the advisor users
     * @return a list of all ImagineMathGoalItems for the advisor.
     */

    public List<ImagineMathGoalItem> findByAdvisor(
            AdvisorItem advisorItem) {
        // simple id query
        Object[] params = { advisorItem };
        List<ImagineMathGoalItem> itemList = getHibernateTemplate().find(
                FIND_BY_ADVISOR_HQL, params);
        return itemList;

    }
    
    /**
     * Gets All Goal ordered in descending dates - then retrieves the most recent one in the first place
     * 
     * @param studentItem PL2StudentItem representing the student users
     * @return most recent goal.
     */
    
    
    public ImagineMathGoalItem findMostRecentGoal(PL2StudentItem studentItem){
    	// Returns the first row of the newest-first query, or null when the student has no goals.
    	Object[] params = { studentItem };
    	List<ImagineMathGoalItem> itemListOrdered = getHibernateTemplate().find(FIND_MOST_RECENT_HQL, params);
        ImagineMathGoalItem mostRecentGoal = null;
        if (itemListOrdered != null && itemListOrdered.size() > 0) {
        	mostRecentGoal = itemListOrdered.get(0);
        }
        return mostRecentGoal;
    }

    public ImagineMathGoalItem findMostRecentGoal(
    		PL2StudentItem studentItem, Date now) {
        // A null date means the current time.
        if (now == null) {
            now = new Date();
        }
        Object[] params = { studentItem };
        List<ImagineMathGoalItem> itemListOrdered = getHibernateTemplate().find(
                FIND_BY_STUDENT_ORDERED_HQL, params);
        ImagineMathGoalItem mostRecentImagineMathGoal = null;
        if (itemListOrdered != null && itemListOrdered.size() > 0) {
            // Only goals set strictly before now qualify. Among those the latest date set wins,
            // and on a tie the first one returned is kept. Example: goals set on days 5, 10 and
            // 20, with now on day 15, give the day-10 goal. Every goal needs a non-null date set,
            // or compareTo throws.
            for (ImagineMathGoalItem item : itemListOrdered) {
                // if this one is before 'now', and is the most recent
                if (item.getDateSet().compareTo(now) < 0) {
                    if (mostRecentImagineMathGoal != null) {
	                    	if (mostRecentImagineMathGoal.getDateSet().compareTo(item.getDateSet()) < 0) {
	                    		mostRecentImagineMathGoal = item;
	                    	}
                    } else {
                    	mostRecentImagineMathGoal = item;
                    }
                }
            } // for
        } // if items found
        // Null when the student has no goal set before now.
        return mostRecentImagineMathGoal;
    }
}
