package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.ImagineMathUsageDao;
import edu.cmu.pl2.item.ImagineMathUsageItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.Date;
import java.util.List;

/**
 * This class is an implementation of the ImagineMathUsageDao interface.
 */
public class ImagineMathUsageDaoHibernate extends AbstractDaoHibernate implements
        ImagineMathUsageDao {
    
    /**
     * Callers bind the PL2StudentItem itself to the single positional parameter.
     */
    private static final String FIND_BY_STUDENT_HQL =
        "from ImagineMathUsageItem imagine_math_usage where student_id = ?";
    
    /**
     * Strictly before the given date, so a usage whose time frame ends exactly at that moment is
     * excluded.
     */
    private static final String FIND_BY_STUDENT_WITH_DATE_HQL =
        "from ImagineMathUsageItem imagine_math_usage where student_id = ? "
        + "and time_frame_end < ? ";

    /**
     * Newest first by creation date. findStudentMostRecentUsage still compares dates itself, so
     * its result does not depend on this order.
     */
    private static final String FIND_BY_STUDENT_ORDERED_HQL =
        "from ImagineMathUsageItem imagine_math_usage where student_id = ? "
        + "order by date_created desc ";

    /**
     * BETWEEN includes both ends, so a usage ending exactly on either session date is returned. If
     * the lower bound is after the upper bound, the result is empty.
     */
    private static final String FIND_BY_DATE_RANGE_HQL =
        "from ImagineMathUsageItem imagine_math_usage where student_id = ? "
        + " and time_frame_end BETWEEN ? AND ? "
        + " order by time_frame_end desc ";
    
    
    public ImagineMathUsageItem get(Long id) {
        return (ImagineMathUsageItem)get(ImagineMathUsageItem.class, id);
    }
    
    public ImagineMathUsageItem find(Long id) {
        return (ImagineMathUsageItem)find(ImagineMathUsageItem.class, id);
    }

    public List<ImagineMathUsageItem> findAll() {
        return getHibernateTemplate().find(
                "from " + ImagineMathUsageItem.class.getName());
    }
    
    
    /**
     * Gets LIST of all the ImagineMathUsageItem for a student.
     * 
     * 
     * @param studentItem PL2StudentItem representing the student users
     * @return a list of all ImagineMathUsageItem for the user.
     */
    public List<ImagineMathUsageItem> findByStudent(PL2StudentItem studentItem) {

        // simple id query
        Object[] params = { studentItem };
        List<ImagineMathUsageItem> itemList = getHibernateTemplate().find(FIND_BY_STUDENT_HQL, params);
        return itemList;

    }
    
    /**
     * Gets a LIST for a student that is before a Date.
     * 
     * 
     * @param studentItem PL2StudentItem representing the student users
     * @param before returns entries before this date.
     * @return a list of all ImagineMathUsageItem for the user.
     */
    public List<ImagineMathUsageItem> findByStudent(PL2StudentItem studentItem, Date before) {

        // simple id query
        Object[] params = { studentItem, before };
        List<ImagineMathUsageItem> itemList = getHibernateTemplate().find(FIND_BY_STUDENT_WITH_DATE_HQL, params);
        return itemList;

    }
    

    /**
     * Gets the ImagineMathUsageItem most recent for a student.
     * 
     * 
     * @param studentItem PL2StudentItem representing the student users
     * @param now date (or today if null)
     * @return the most recently created ImagineMathUsageItem for the user, or null if none.
     */
    public ImagineMathUsageItem findStudentMostRecentUsage(
            PL2StudentItem studentItem, Date now) {

        // A null date means the current time.
        if (now == null) {
            now = new Date();
        }

        Object[] params = { studentItem };
        List<ImagineMathUsageItem> itemListOrdered = getHibernateTemplate().find(
                FIND_BY_STUDENT_ORDERED_HQL, params);
        ImagineMathUsageItem mostRecentImagineMathUsage = null;
        if (itemListOrdered != null && itemListOrdered.size() > 0) {
            // Only usages created strictly before now qualify. Among those the latest creation
            // date wins, and ties keep the first one returned. Example: usages created on days 3,
            // 8 and 12, with now on day 8, give the day-3 usage, because day 8 is not before now.
            // Every usage needs a non-null creation date, or compareTo throws.
            for (ImagineMathUsageItem item : itemListOrdered) {
                // if this one is before 'now', and is the most recent
                if (item.getDateCreated().compareTo(now) < 0) {
                    if (mostRecentImagineMathUsage != null) {
                    	if (mostRecentImagineMathUsage.getDateCreated().compareTo(item.getDateCreated()) < 0) {
                    			mostRecentImagineMathUsage = item;
                    	}
                    } else {
                    	mostRecentImagineMathUsage = item;
                    }
                }
            } // for
        } // if items found
        // Null when the student has no usage created before now.
        return mostRecentImagineMathUsage;

    }

    
    /**
     * Gets a list of ImagineMathUsageItems for the specified Date Range.
     * 
     * 
     * @param studentItem PL2StudentItem representing the student users
     * @param prevSessionDate the datestamp of the previous session (startDate)
     * @param thisSessionDate the datestamp of the current session (endDate)
     * @return the ImagineMathUsageItems for the user in that Date Range, latest time frame end first.
     */

    public List<ImagineMathUsageItem> getUsageInDateRange(
            PL2StudentItem studentItem, Date prevSessionDate, Date thisSessionDate) {
        // Order matters: the previous session date is the lower bound and this session date the
        // upper bound.
        Object[] params = { studentItem, prevSessionDate, thisSessionDate };
        List<ImagineMathUsageItem> itemListOrdered = getHibernateTemplate().find(
                FIND_BY_DATE_RANGE_HQL, params);
        return itemListOrdered;
    }
    
}
