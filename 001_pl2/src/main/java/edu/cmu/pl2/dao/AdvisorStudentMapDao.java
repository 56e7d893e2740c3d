package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.AdvisorStudentMapId;
import edu.cmu.pl2.item.AdvisorStudentMapItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for the assignment of students to advisors, keyed by the composite
 * AdvisorStudentMapId. Both finders return lists, so an advisor may hold many students and a
 * student may be mapped to more than one advisor. Code that expects a single advisor per student
 * must choose one explicitly.
 */
public interface AdvisorStudentMapDao extends AbstractDao {

    /** Return an item representing a AdvisorStudentMap by the composite-key object.
     *  @param id a key object
     *  @return item object representing a AdvisorStudentMap
     */
    public AdvisorStudentMapItem get(AdvisorStudentMapId id);

    /** Return an item representing a AdvisorStudentMap by the composite-key object.
     *  @param id a key object
     *  @return item object representing a AdvisorStudentMap
     */
    public AdvisorStudentMapItem find(AdvisorStudentMapId id);


    /** Return an item representing all the AdvisorStudentMaps.
     *  @return a list of AdvisorStudentMapItem object
     */
    public List<AdvisorStudentMapItem> findAll();


    /** Return an item representing all the AdvisorStudentMaps for an Advisor.
     *  @param advisor a item representing an Advisor
     *  @return a list of AdvisorStudentMapItem object
     */
    public List<AdvisorStudentMapItem> findByAdvisor(AdvisorItem advisor);


    /** Return an item representing all the AdvisorStudentMaps for a Student.
     *  @param student an item representing a Student
     *  @return a list of AdvisorStudentMapItem object
     */
    public List<AdvisorStudentMapItem> findByStudent(PL2StudentItem student);

}
