package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.ImagineMathUsageItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.Date;
import java.util.List;

/**
 * Data access for ImagineMath usage records. The dated findByStudent and
 * findStudentMostRecentUsage treat DateTime.DEFAULT_DATE as no cutoff rather than as a real date.
 * getUsageInDateRange is half-open. For example, with lowerBound Monday 00:00 and upperBound the
 * next Monday 00:00, a usage stamped exactly at the next Monday falls only in the following range.
 * Consecutive weekly ranges therefore never count a usage twice.
 */
public interface ImagineMathUsageDao extends AbstractDao {

    /** Return an item representing a ImagineMathUsage.
     *  @param id a key
     *  @return item object representing a ImagineMathUsage
     */
    public ImagineMathUsageItem get(Long id);


    /** Return an item representing a ImagineMathUsage.
     *  @param id a key
     *  @return item object representing a ImagineMathUsage
     */
    public ImagineMathUsageItem find(Long id);


    /** Return an item representing all of the ImagineMathUsages.
     *  @return a list of ImagineMathUsageItem object
     */
    public List<ImagineMathUsageItem> findAll();


    /** Return a list of ImagineMathUsage items for a Student.
     *  @param student a student object
     *  @return a list of ImagineMathUsageItem for a student
     */
    public List<ImagineMathUsageItem> findByStudent(PL2StudentItem student);


    /** Return a list of ImagineMathUsage items for a Student, before the specified date.
     *  If the date is default (see DateTime.DEFAULT_DATE), all usages will be returned.
     *
     *  @param student a student object
     *  @param date the cutoff date
     *  @return a list of ImagineMathUsageItem for a student
     */
    public List<ImagineMathUsageItem> findByStudent(PL2StudentItem student, Date date);


    /** Return the most recent usage for a student, before the specified date.
     *  If the date is default (see DateTime.DEFAULT_DATE), the last usage will be returned.
     *
     *  @param student a student object
     *  @param date the cutoff date
     *  @return the last ImagineMathUsageItem for a student
     */
    public ImagineMathUsageItem findStudentMostRecentUsage(PL2StudentItem student, Date date);


    /**
     * Return the usages for a student in a date range.
     * The range is inclusive of start date (lower bound), but exclusive of end date (upper bound).
     *
     * @param student the student to get the usages for
     * @param lowerBound the earliest date to use (inclusive)
     * @param upperBound the latest date to use (exclusive)
     * @return the list of usages.
     */
    public List<ImagineMathUsageItem> getUsageInDateRange(PL2StudentItem student, Date lowerBound, Date upperBound);

}
