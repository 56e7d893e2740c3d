package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.ExactPathGoalItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.Date;
import java.util.List;

/**
 * Data access for weekly ExactPath goals. The two findMostRecentGoal overloads differ in their
 * reference point: one measures "most recent" against a supplied demo date for the current test
 * week, and the other takes no date at all. Each returns a single goal. Use findByStudent or
 * findByAdvisor to see every goal across weeks.
 */
public interface ExactPathGoalDao extends AbstractDao {

    /** Return an item representing a ExactPathGoal|Week.
     *  @param id a key
     *  @return item object representing a ExactPathGoal
     */
    public ExactPathGoalItem get(Long id);


    /** Return an item representing a ExactPathGoal|Week.
     *  @param id a key
     *  @return item object representing a ExactPathGoal
     */
    public ExactPathGoalItem find(Long id);


    /** Return an item representing all of the ExactPathGoals.
     *  @return a list of ExactPathGoalItem object
     */
    public List<ExactPathGoalItem> findAll();


    /** Return a list of ExactPathGoal items for a Student.
     *  @param student a student object
     *  @return a list of ExactPathGoalItem for a student
     */
    public List<ExactPathGoalItem> findByStudent(PL2StudentItem student);


    /** Return an item ExactPathGoals for an Advisor.
     *  @param advisor a advisor object
     *  @return a list of ExactPathGoalItem for an advisor
     */
    public List<ExactPathGoalItem> findByAdvisor(AdvisorItem advisor);


    /** Return a the most recent ExactPathGoal for a Student.
     *  @param student a student object
     *  @param demoDate the date of the "current" test week
     *  @return an ExactPathGoalItem for a student
     */
    public ExactPathGoalItem findMostRecentGoal(PL2StudentItem student, Date demoDate);


    /** Return a the most recent ExactPathGoal for a Student.
     *  @param student a student object
     *  @return an ExactPathGoalItem for a student
     */
    public ExactPathGoalItem findMostRecentGoal(PL2StudentItem student);

}
