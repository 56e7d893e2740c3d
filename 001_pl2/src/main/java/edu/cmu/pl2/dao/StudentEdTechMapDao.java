package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.EdTechItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.StudentEdTechMapId;
import edu.cmu.pl2.item.StudentEdTechMapItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 *  Data access object for StudentEdTechMaps.
 */
public interface StudentEdTechMapDao extends AbstractDao {
    /** Method to get a studentEdTechMap item by id.
     *  @param id the id of the studentEdTechMap
     *  @return StudentEdTechMapItem object
     */
    StudentEdTechMapItem get(StudentEdTechMapId id);

    /** Method to find a studentEdTechMap item by id.
     *  @param id the id of the studentEdTechMap
     *  @return StudentEdTechMapItem object
     */
    StudentEdTechMapItem find(StudentEdTechMapId id);

    /** Method to get all studentEdTechMap items.
     * @return a list of all the studentEdTechMaps
     */
    List<StudentEdTechMapItem> findAll();

    /** Method to find all studentEdTechMaps by edTech.
     * @param ed the ed tech to search for
     * @return a list of studentEdTechMaps
     */
    List<StudentEdTechMapItem> findByEdTech(EdTechItem ed);

    /** Method to find all studentEdTechMaps by student.
     * @param student the student to search for
     * @return a list of studentEd Tech Maps
     */
    List<StudentEdTechMapItem> findByStudent(PL2StudentItem student);

}
