/*
 * Reads exact path goal records through the inherited Hibernate template: by id, all at once, by
 * student, by advisor, and the latest goal for a student. Each filtered query binds the given
 * student or advisor item as its only positional parameter. The latest goal is picked in one of
 * two ways: take the first row of a query sorted newest first, or scan a student's goals for the
 * newest one set strictly before a cutoff time. The methods share no state beyond the template.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.ExactPathGoalDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.ExactPathGoalItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.Date;
import java.util.List;

/**
 * PL2 ExactPathGoal DAO hibernate implementation
 */
public class ExactPathGoalDaoHibernate extends AbstractDaoHibernate implements ExactPathGoalDao {

    private static final String FIND_BY_STUDENT_HQL =
            "from ExactPathGoalItem exact_path_goal where student_id = ?";

    private static final String FIND_BY_ADVISOR_HQL =
            "from ExactPathGoalItem exact_path_goal where advisor_id = ?";

    /**
     * Sorts by date_set newest first so that findMostRecentGoal(student) can take the head of the
     * result list as the latest goal.
     */
    private static final String FIND_MOST_RECENT_HQL =
            "from ExactPathGoalItem exact_path_goal where student_id = ? "
            + " order by date_set desc "
            + " limit 1 ";

    /**
     * Same student filter and newest-first sort with no row cap; the dated findMostRecentGoal
     * checks every returned goal against its cutoff.
     */
    private static final String FIND_BY_STUDENT_ORDERED_HQL =
            "from ExactPathGoalItem exact_path_goal where student_id = ? "
            + "order by date_set desc ";

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public ExactPathGoalItem get(Long id) {
        return (ExactPathGoalItem)get(ExactPathGoalItem.class, id);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public ExactPathGoalItem find(Long id) {
        return (ExactPathGoalItem)find(ExactPathGoalItem.class, id);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public List<ExactPathGoalItem> findAll() {
        return getHibernateTemplate().find("from "+ExactPathGoalItem.class.getName());
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public List<ExactPathGoalItem> findByStudent(
            PL2StudentItem studentItem) {
        Object[] params = {studentItem};
        List<ExactPathGoalItem> itemList =
                getHibernateTemplate().find(FIND_BY_STUDENT_HQL, params);
        return itemList;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public List<ExactPathGoalItem> findByAdvisor(
            AdvisorItem advisorItem) {
        Object[] params = {advisorItem};
        List<ExactPathGoalItem> itemList =
                getHibernateTemplate().find(FIND_BY_ADVISOR_HQL, params);
        return itemList;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public ExactPathGoalItem findMostRecentGoal(
            PL2StudentItem studentItem) {
        Object[] params = {studentItem};
        List<ExactPathGoalItem> itemListOrdered =
                getHibernateTemplate().find(FIND_MOST_RECENT_HQL, params);

        // Stays null when the query yields a null or empty list, so callers must handle a student
        // with no goals.
        ExactPathGoalItem mostRecentGoal = null;
        if (itemListOrdered != null && itemListOrdered.size() > 0) {
            mostRecentGoal = itemListOrdered.get(0);
        }
        return mostRecentGoal;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public ExactPathGoalItem findMostRecentGoal(
            PL2StudentItem studentItem, Date now) {
        // A null cutoff means the current time, so only goals set before this call count.
        if (now == null) {
            now = new Date();
        }
        Object[] params = {studentItem};
        List<ExactPathGoalItem> itemListOrdered =
                getHibernateTemplate().find(FIND_BY_STUDENT_ORDERED_HQL, params);
        ExactPathGoalItem mostRecentExactPathGoal = null;
        if (itemListOrdered != null && itemListOrdered.size() > 0) {
            for (ExactPathGoalItem item : itemListOrdered) {
                // Strictly before the cutoff, so a goal set exactly at now is skipped; with goals
                // set at t=5 and t=3 and now at t=4, t=5 is skipped and t=3 is returned.
                if (item.getDateSet().compareTo(now) < 0) {
                    if (mostRecentExactPathGoal != null) {
                        // Replaces the kept goal only with a strictly later one, so among equal
                        // date_set values the first one met in list order wins.
                        if (mostRecentExactPathGoal.getDateSet()
                                .compareTo(item.getDateSet()) < 0) {
                            mostRecentExactPathGoal = item;
                        }
                    } else {
                        mostRecentExactPathGoal = item;
                    }
                }
            }
        }
        return mostRecentExactPathGoal;
    }
}
