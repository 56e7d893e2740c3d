package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.MathiaGoalDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.MathiaGoalItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * Hibernate implementation for the setting goals object. 
 */

public class MathiaGoalDaoHibernate extends AbstractDaoHibernate implements MathiaGoalDao {

    /** Finder's HQL                       */
    private static final String FIND_BY_STUDENT_HQL
            = "from MathiaGoalItem mathia_goal where student_id = ?";
    /** Finder's HQL                       */
    private static final String FIND_BY_ADVISOR_HQL
            = "from MathiaGoalItem mathia_goal where advisor_id = ?";
    /** Finder's HQL                       */
    private static final String FIND_MOST_RECENT_HQL
            = "from MathiaGoalItem mathia_goal where student_id = ? "
                + " order by date_set desc  limit 1 ";

    /** Finder's HQL                       */
    private static final String FIND_BY_STUDENT_ORDERED_HQL
            = "from MathiaGoalItem mathia_goal where student_id = ? order by date_set desc ";

    /** Query for the current demo date */
    private static final String GET_DEMODATE_QUERY = "SELECT current_demo_date FROM demo_info";


    /**
     *  Default constructor.
     */
    public MathiaGoalDaoHibernate() { }

    /**
     * Returns the MathiaGoal object with a given ID.
     * @param id the id for the MathiaGoal object
     * @return MathiaGoal  the given object
     */
    public MathiaGoalItem get(Long id) {
        return (MathiaGoalItem) get(MathiaGoalItem.class, id);
    }

    /**
     * Returns the MathiaGoal object with a given ID or null.
     * @param id the id for the MathiaGoal object
     * @return MathiaGoal  the given object or null
     */
    public MathiaGoalItem find(Long id) {
        return (MathiaGoalItem) find(MathiaGoalItem.class, id);
    }

    /**
     * Return a list of all MathiaGoal objects.
     * @return a list of all MathiaGoal objects
     */
    @SuppressWarnings("unchecked")
    public List<MathiaGoalItem> findAll() {
        // Unfiltered, so this loads every goal for every student.
        return (List<MathiaGoalItem>)getHibernateTemplate().find("from " + MathiaGoalItem.class.getName());
    }

    /**
     * Return a list of all MathiaGoal objects for a student.
     * @param studentItem the student item.
     * @return a list of all MathiaGoal objects for student.
     */
    @SuppressWarnings("unchecked")
    public List<MathiaGoalItem> findByStudent(PL2StudentItem studentItem) {
        // The student item is bound and compared by identifier against student_id; no ordering is
        // applied.
        Object[] params = new Object[] { studentItem };
        List<MathiaGoalItem> itemList
            = (List<MathiaGoalItem>)
                getHibernateTemplate().find(FIND_BY_STUDENT_HQL, params);

        return itemList;
    }

    /**
     * Return a list of all MathiaGoal objects for an advisor.
     * @param advisorItem the advisor item.
     * @return a list of all MathiaGoal objects for the advisor.
     */
    @SuppressWarnings("unchecked")
    public List<MathiaGoalItem> findByAdvisor(AdvisorItem advisorItem) {
        // The advisor item is bound and compared by identifier against advisor_id.
        Object[] params = new Object[] { advisorItem };
        List<MathiaGoalItem> itemList
            = (List<MathiaGoalItem>)
                getHibernateTemplate().find(FIND_BY_ADVISOR_HQL, params);

        return itemList;
    }

    /**
     * Return the most recent MathiaGoal object for a student.
     * @param studentItem the student item.
     * @return the most recent (latest) MathiaGoal object for the student.
     */
    @SuppressWarnings("unchecked")
    public MathiaGoalItem findMostRecentGoal(PL2StudentItem studentItem) {
        // FIND_MOST_RECENT_HQL orders by date_set descending, so the first element taken below is
        // the latest goal.
        Object[] params = new Object[] { studentItem };
        List<MathiaGoalItem> itemListOrdered
            = (List<MathiaGoalItem>)
                    getHibernateTemplate().find(FIND_MOST_RECENT_HQL, params);
        MathiaGoalItem mostRecentGoal = null;
        // A student with no goals gives null.
        if (itemListOrdered != null && itemListOrdered.size() > 0) {
            mostRecentGoal = itemListOrdered.get(0);
        }
        return mostRecentGoal;
    }

    /**
     * returns the most recent mathia goal at time now.
     * @param studentItem student in question
     * @param now the current date of demo -- except when using actual (not demo) re can use "new Date()"
     * @return the most recent mathia goal date
     */
    @SuppressWarnings("unchecked")
    public MathiaGoalItem findMostRecentGoal(PL2StudentItem studentItem, Date now) {
        // A null date falls back to the real clock, so outside the demo this answers "latest goal
        // so far".
        if (now == null) {
            now = new Date();
        }
        Object[] params = new Object[] { studentItem };
        // All of the student's goals are loaded and filtered in memory rather than by date in the
        // query.
        List<MathiaGoalItem> itemListOrdered
            = (List<MathiaGoalItem>)
                    getHibernateTemplate().find(FIND_BY_STUDENT_ORDERED_HQL, params);
        MathiaGoalItem mostRecentMathiaGoal = null;
        if (itemListOrdered != null && itemListOrdered.size() > 0) {
            for (MathiaGoalItem item : itemListOrdered) {
                // Only goals set strictly before now count; a goal set exactly at now is excluded.
                // Every goal must have a non-null dateSet, or this throws NullPointerException.
                // Example: goals on days 1, 5 and 10 with now on day 7 return the day 5 goal.
                if (item.getDateSet().compareTo(now) < 0) {
                    if (mostRecentMathiaGoal != null) {
                        // Keeps the greater dateSet. On equal dates the strict comparison keeps
                        // the one met first in list order.
                        if (mostRecentMathiaGoal.getDateSet().compareTo(item.getDateSet()) < 0) {
                            mostRecentMathiaGoal = item;
                        }
                    } else {
                        mostRecentMathiaGoal = item;
                    }
                }
            }
        }
        return mostRecentMathiaGoal;
    }

    /**
     * Calls the stored procedure that resets the demo database.
     *
     * @throws SQLException can be thrown in the statement execution
     */
    public void recreatePl2Db() throws SQLException {
        // The backticks quote the procedure name in MySQL identifier style.
        String query = "CALL `reset_demo`()";
        Session session = getSession();
        try {
            // The call runs on the session's raw JDBC connection; the statement is closed and
            // finally releases the session even if the procedure fails.
            CallableStatement call = session.connection().prepareCall(query);
            try {
                call.executeUpdate();
            } finally {
                call.close();
            }
        } finally {
            releaseSession(session);
        }
    }

    /**
     * This is the current date for this week of the demo.
     * This date increments by one week every week of the demo.
     *
     * @return the current date of the demo
     */
    public Date getCurrentDemoDate() { 
        Session session = getSession();
        List dbResults;
        try {
            SQLQuery sqlQuery = session.createSQLQuery(GET_DEMODATE_QUERY);
            // The result is fully read into the list here, so releasing the session next does not
            // lose it.
            dbResults = sqlQuery.list();
        } finally {
            releaseSession(session);
        }
        // An empty demo_info table falls back to the real current date, so callers always get a
        // non-null date.
        if (dbResults.size() == 0) {
            return new Date();
        }
        // Only the first row is used. The column must map to a java.util.Date subtype, or the cast
        // throws ClassCastException.
        return (Date)dbResults.get(0);
    }

    /**
     * This function increments demo time by one week.
     */
    public void incrementDemoWeek() throws SQLException {
        //conduct a SQL statement
        Date currDate = getCurrentDemoDate();
        int numOfDays = 7;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currDate);
        // Adding days via Calendar rolls over month and year ends. Example: day 360 of a 365-day
        // year plus 7 gives day 2 of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, numOfDays); 
        Date oneWeekFuture = calendar.getTime();
        // HH is the 24-hour field, so afternoon times are not written as morning. Formatting uses
        // the default time zone, matching the Calendar above.
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String newDateStr = simpleDateFormat.format(oneWeekFuture);

        // Only the row with demo_info_id 1 is updated, while getCurrentDemoDate reads whichever
        // row comes first.
        String query = "UPDATE demo_info SET current_demo_date='" + newDateStr
            + "' WHERE demo_info_id=1 ";
        executeSQLUpdate(query);
    }

    

}
