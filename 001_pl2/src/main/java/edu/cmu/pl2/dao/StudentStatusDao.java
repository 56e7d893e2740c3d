package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.StudentStatusItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.Date;
import java.util.List;

/**
 *  Data access object for student statuses.
 */
public interface StudentStatusDao extends AbstractDao {
    /** Method to get a student status item by id.
     *  @param id the id of the student status
     *  @return StudentStatusItem object
     */
    StudentStatusItem get(Long id);

    /** Method to find a student status item by id.
     *  @param id the id of the student status
     *  @return StudentStatusItem object
     */
    StudentStatusItem find(Long id);

    /** Method to get all student status items.
     * @return a list of all the student status
     */
    List<StudentStatusItem> findAll();

    /** Method to find all student status by student.
     * @param student the student to search for
     * @return a list of student status Item
     */
    List<StudentStatusItem> findByStudent(PL2StudentItem student);

    /** Find student's active status.
     *
     * @param student param
     * @param now param
     * @return StudentStatusItem param
     */
    StudentStatusItem findStudentMostRecentStatus(PL2StudentItem student,
            Date now);

    /** Find first status for the student after the given date.
     *
     * @param student
     * @param date
     * @return a student status item
     */
    StudentStatusItem findFirstStatusAfterDate(PL2StudentItem student,
            Date date);
}
