/*
 * Reads exact path usage records through the inherited Hibernate template: by id, all at once, by
 * student, by student with an end-time cutoff, the latest usage before a given time, and usage
 * created within a time window. Each filtered query binds its arguments by position in the order
 * of its question marks, student first. Only the latest-usage lookup does work in Java, scanning a
 * newest-first list; the other methods return the query result as is. The methods share no state
 * beyond the template.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.ExactPathUsageDao;
import edu.cmu.pl2.item.ExactPathUsageItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.Date;
import java.util.List;

/**
 * PL2 ExactPathUsage DAO hibernate implementation
 */
public class ExactPathUsageDaoHibernate extends AbstractDaoHibernate implements ExactPathUsageDao {

    private static final String FIND_BY_STUDENT_HQL =
            "from ExactPathUsageItem exact_path_usage where student_id = ?";

    /**
     * Compares time_frame_end, not date_created, and strictly: a usage whose frame ends exactly at
     * the given date is left out.
     */
    private static final String FIND_BY_STUDENT_WITH_DATE_HQL =
            "from ExactPathUsageItem exact_path_usage where student_id = ? "
            + "and time_frame_end < ? ";

    private static final String FIND_BY_STUDENT_ORDERED_HQL =
            "from ExactPathUsageItem exact_path_usage where student_id = ? "
            + "order by date_created desc ";

    /**
     * Both bounds are exclusive, so a usage created exactly at the previous or the current session
     * time falls outside the window.
     */
    private static final String FIND_BY_DATE_RANGE_HQL =
            "from ExactPathUsageItem exact_path_usage where student_id = ? "
            + " and date_created > ? and date_created < ? "
            + " order by date_created desc ";

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public ExactPathUsageItem get(Long id) {
        return (ExactPathUsageItem)get(ExactPathUsageItem.class, id);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public ExactPathUsageItem find(Long id) {
        return (ExactPathUsageItem)find(ExactPathUsageItem.class, id);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public List<ExactPathUsageItem> findAll() {
        return getHibernateTemplate().find("from "+ExactPathUsageItem.class.getName());
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public List<ExactPathUsageItem> findByStudent(
            PL2StudentItem studentItem) {
        Object[] params = {studentItem};
        List<ExactPathUsageItem> itemList =
                getHibernateTemplate().find(FIND_BY_STUDENT_HQL, params);
        return itemList;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public List<ExactPathUsageItem> findByStudent(
            PL2StudentItem studentItem, Date before) {
        // The order must match the placeholders: the student first, then the cutoff that is
        // applied to time_frame_end.
        Object[] params = {studentItem, before};
        List<ExactPathUsageItem> itemList = getHibernateTemplate()
                .find(FIND_BY_STUDENT_WITH_DATE_HQL, params);
        return itemList;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public ExactPathUsageItem findStudentMostRecentUsage(
            PL2StudentItem studentItem, Date now) {
        // A null cutoff means the current time.
        if (now == null) {
            now = new Date();
        }
        Object[] params = {studentItem};
        List<ExactPathUsageItem> itemListOrdered =
                getHibernateTemplate().find(FIND_BY_STUDENT_ORDERED_HQL, params);
        ExactPathUsageItem mostRecentExactPathUsage = null;
        if (itemListOrdered != null && itemListOrdered.size() > 0) {
            for (ExactPathUsageItem item : itemListOrdered) {
                // Keeps only usages created strictly before now; with creation times t=2, t=7 and
                // t=5 and now at t=6, t=7 is skipped and t=5 is returned.
                if (item.getDateCreated().compareTo(now) < 0) {
                    if (mostRecentExactPathUsage != null) {
                        // Takes a later item only when it is strictly newer, so among equal
                        // creation times the first one in list order is kept.
                        if (mostRecentExactPathUsage.getDateCreated()
                                .compareTo(item.getDateCreated()) < 0) {
                            mostRecentExactPathUsage = item;
                        }
                    } else {
                        mostRecentExactPathUsage = item;
                    }
                }
            }
        }
        return mostRecentExactPathUsage;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public List<ExactPathUsageItem> getUsageInDateRange(
            PL2StudentItem studentItem, Date prevSessionDate, Date thisSessionDate) {
        // The order matches the placeholders: the earlier date is the lower bound and the later
        // one the upper bound; if the two are swapped, no row can satisfy both conditions and the
        // list comes back empty.
        Object[] params = {studentItem, prevSessionDate, thisSessionDate};
        List<ExactPathUsageItem> itemListOrdered =
                getHibernateTemplate().find(FIND_BY_DATE_RANGE_HQL, params);
        return itemListOrdered;
    }
}
