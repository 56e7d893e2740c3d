package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.PL2SessionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.ReflectionItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 *  Data access object for Reflections.
 */
public interface ReflectionDao extends AbstractDao {
    /** Method to get a reflection item by id.
     *  @param id the id of the reflection
     *  @return ReflectionItem object
     */
    ReflectionItem get(Long id);

    /** Method to find a reflection item by id.
     *  @param id the id of the reflection
     *  @return ReflectionItem object
     */
    ReflectionItem find(Long id);

    /** Method to get all reflection items.
     * @return a list of all the reflections
     */
    List<ReflectionItem> findAll();

    /** Method to find all reflections by student.
     * @param student the student to search for
     * @return a list of reflections
     */
    List<ReflectionItem> findByStudent(PL2StudentItem student);

    /** Find all reflections for given advisor.
     * @param advisor param
     * @return List<ReflectionItem> param
     */
    List<ReflectionItem> findByAdvisor(AdvisorItem advisor);

    /** Find introductory reflections.
     *
     * @param student param
     * @param advisor param
     * @return List<ReflectionItem> param
     */
    List<ReflectionItem> findBackground(PL2StudentItem student,
            AdvisorItem advisor);

    /** Find reflections by session.
     *
     * @param session param
     * @return List<ReflectionItem> param
     */
    List<ReflectionItem> findBySession(PL2SessionItem session);

    /** Find reflections for the given student, advisor and session.
     * @param student param
     * @param advisor param
     * @param session param
     * @return List<ReflectionItem>
     */
    List<ReflectionItem> findReflections(PL2StudentItem student,
            AdvisorItem advisor, PL2SessionItem session);
}
