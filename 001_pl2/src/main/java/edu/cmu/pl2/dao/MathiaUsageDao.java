package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.MathiaUsageItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.Date;
import java.util.List;

/**
 * Data access for Mathia usage records. The dated findByStudent and findStudentMostRecentUsage
 * treat DateTime.DEFAULT_DATE as no cutoff. There are two range queries. getUsageInDateRange is
 * documented as half-open, including lowerBound and excluding upperBound. findByStudentAndDates
 * states no such rule, so do not swap one for the other assuming the same edges. For example, with
 * bounds of Monday 00:00 and the next Monday 00:00, a usage stamped exactly at the second Monday
 * belongs only to the next range.
 */
public interface MathiaUsageDao extends AbstractDao {

    /** Return an item representing a MathiaUsage.
     *  @param id a key
     *  @return item object representing a MathiaUsage
     */
    public MathiaUsageItem get(Long id);


    /** Return an item representing a MathiaUsage.
     *  @param id a key
     *  @return item object representing a MathiaUsage
     */
    public MathiaUsageItem find(Long id);


    /** Return an item representing all of the MathiaUsages.
     *  @return a list of MathiaUsageItem object
     */
    public List<MathiaUsageItem> findAll();


    /** Return a list of MathiaUsage items for a Student.
     *  @param student a student object
     *  @return a list of MathiaUsageItem for a student
     */
    public List<MathiaUsageItem> findByStudent(PL2StudentItem student);


    /** Return a list of MathiaUsage items for a Student, before the specified date.
     *  If the date is default (see DateTime.DEFAULT_DATE), all usages will be returned.
     *
     *  @param student a student object
     *  @param date the cutoff date
     *  @return a list of MathiaUsageItem for a student
     */
    public List<MathiaUsageItem> findByStudent(PL2StudentItem student, Date date);


    /** Return the most recent usage for a student, before the specified date.
     *  If the date is default (see DateTime.DEFAULT_DATE), the last usage will be returned.
     *
     *  @param student a student object
     *  @param date the cutoff date
     *  @return the last MathiaUsageItem for a student
     */
    public MathiaUsageItem findStudentMostRecentUsage(PL2StudentItem student, Date date);


    /**
     * Retrieves all Mathia Usages between a start and end date for a given student.
     * If the end date is before start date, No Usages will be returned (obviously)
     *
     * @param student The student to retrieve the usages for.
     * @param startDate The cutoff for the earliest usages to retrieve.
     * @param endDate The cutoff for the most recent usages to retrieve.
     * @return a list of mathia usage items
     */
    public List<MathiaUsageItem> findByStudentAndDates(PL2StudentItem student, Date startDate, Date endDate);


    /**
     * Gets the usage from a date range.
     *
     * The range is inclusive of start date (lower bound), but exclusive of end date (upper bound).
     *
     * @param student the student to get the usages for.
     * @param lowerBound the earliest date to use (inclusive).
     * @param upperBound the latest date to use (exclusive).
     * @return the list of usages.
     */
    public List<MathiaUsageItem> getUsageInDateRange(PL2StudentItem student, Date lowerBound, Date upperBound);

}
