package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.MathiaGoalItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * Data access for weekly Mathia goals. It also declares operations that act on the whole PL2
 * database: recreatePl2Db rebuilds it, and incrementDemoWeek advances the system demo date. Both
 * can throw SQLException. getCurrentDemoDate returns that demo date. The demoDate overload of
 * findMostRecentGoal measures "most recent" against such a date, and the other overload takes no
 * date.
 */
public interface MathiaGoalDao extends AbstractDao {

    /** Return an item representing a Goal|Week.
     *  @param id a key
     *  @return item object representing a MathiaGoal
     */
    public MathiaGoalItem get(Long id);


    /** Return an item representing a Goal|Week.
     *  @param id a key
     *  @return item object representing a MathiaGoal
     */
    public MathiaGoalItem find(Long id);


    /** Return an item representing all of the MathiaGoals.
     *  @return a list of MathiaGoalItem object
     */
    public List<MathiaGoalItem> findAll();


    /** Return a list of MathiaGoal items for a Student.
     *  @param student a student object
     *  @return a list of MathiaGoalItem for a student
     */
    public List<MathiaGoalItem> findByStudent(PL2StudentItem student);


    /** Return an item MathiaGoals for an Advisor.
     *  @param advisor a advisor object
     *  @return a list of MathiaGoalItem for an advisor
     */
    public List<MathiaGoalItem> findByAdvisor(AdvisorItem advisor);


    /** Return a the most recent MathiaGoal for a Student.
     *  @param student a student object
     *  @param demoDate the date of the "current" test week
     *  @return an MathiaGoalItem for a student
     */
    public MathiaGoalItem findMostRecentGoal(PL2StudentItem student, Date demoDate);


    /** Return a the most recent MathiaGoal for a Student.
     *  @param student a student object
     *  @return an MathiaGoalItem for a student
     */
    public MathiaGoalItem findMostRecentGoal(PL2StudentItem student);


    /** Re-creates the PL2 database. */
    public void recreatePl2Db() throws SQLException;


    /** Returns the current demo date. */
    public Date getCurrentDemoDate();


    /** Increments the system demo date. */
    public void incrementDemoWeek() throws SQLException;
}
