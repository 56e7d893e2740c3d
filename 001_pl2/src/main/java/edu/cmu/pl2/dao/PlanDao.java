package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.PL2SessionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 *  Data access object for Plans.
 */
public interface PlanDao extends AbstractDao {
    /** Method to get a plan item by id.
     *  @param id the id of the plan
     *  @return PlanItem object
     */
    PlanItem get(Long id);

    /** Method to find a plan item by id.
     *  @param id the id of the plan
     *  @return PlanItem object
     */
    PlanItem find(Long id);

    /** Method to get all plan items.
     * @return a list of all the plans
     */
    List<PlanItem> findAll();

    /** Method to find all plans by student.
     * @param student the student to search for
     * @return a list of plans
     */
    List<PlanItem> findByStudent(PL2StudentItem student);

    /** Method to find student's most recent plan, for a given advisor.
     * @param student param
     * @param advisor param
     * @return A PlanItem instance
     */
    PlanItem findStudentsMostRecentPlan(PL2StudentItem student,
            AdvisorItem advisor);

    /** Method to find all plans by advisor.
     * @param advisor the advisor to search for
     * @return a list of plans
     */
    List<PlanItem> findByAdvisor(AdvisorItem advisor);

    /**
     * Find the first plan that was started within a session.
     * @param session the session
     * @return the first plan started in the session
     */
    PlanItem findBySession(PL2SessionItem session);
}
