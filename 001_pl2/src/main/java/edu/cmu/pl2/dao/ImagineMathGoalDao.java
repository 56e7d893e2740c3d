package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.ImagineMathGoalItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.Date;
import java.util.List;

/**
 * Data access for weekly ImagineMath goals. The two findMostRecentGoal overloads differ in their
 * reference point: one measures "most recent" against a supplied demo date for the current test
 * week, and the other takes no date at all. Each returns a single goal. Use findByStudent or
 * findByAdvisor to see every goal across weeks.
 */
public interface ImagineMathGoalDao extends AbstractDao {

    /** Return an item representing a ImagineMathGoal|Week.
     *  @param id a key
     *  @return item object representing a ImagineMathGoal
     */
    public ImagineMathGoalItem get(Long id);


    /** Return an item representing a ImagineMathGoal|Week.
     *  @param id a key
     *  @return item object representing a ImagineMathGoal
     */
    public ImagineMathGoalItem find(Long id);


    /** Return an item representing all of the ImagineMathGoals.
     *  @return a list of ImagineMathGoalItem object
     */
    public List<ImagineMathGoalItem> findAll();


    /** Return a list of ImagineMathGoal items for a Student.
     *  @param student a student object
     *  @return a list of ImagineMathGoalItem for a student
     */
    public List<ImagineMathGoalItem> findByStudent(PL2StudentItem student);


    /** Return an item ImagineMathGoals for an Advisor.
     *  @param advisor a advisor object
     *  @return a list of ImagineMathGoalItem for an advisor
     */
    public List<ImagineMathGoalItem> findByAdvisor(AdvisorItem advisor);


    /** Return a the most recent ImagineMathGoal for a Student.
     *  @param student a student object
     *  @param demoDate the date of the "current" test week
     *  @return an ImagineMathGoalItem for a student
     */
    public ImagineMathGoalItem findMostRecentGoal(PL2StudentItem student, Date demoDate);


    /** Return a the most recent ImagineMathGoal for a Student.
     *  @param student a student object
     *  @return an ImagineMathGoalItem for a student
     */
    public ImagineMathGoalItem findMostRecentGoal(PL2StudentItem student);

}
