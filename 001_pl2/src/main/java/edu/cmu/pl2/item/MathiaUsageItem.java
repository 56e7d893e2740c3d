package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;
import java.util.Date;

/**
 * The MathiaUsageItem represents a student's Mathia usage
 * for a time window.
 *
 */
public class MathiaUsageItem extends Item implements Serializable, Comparable, EdTechUsage {

    /** MathiaUsage object id. */
    private Long id;

    /** The Student associated with this MathiaUsage Item. */
    private PL2StudentItem student;

    /** The date of this summary snapshot. */
    private Date dateCreated;

    /** For the time window,
     * The total minutes used on this exercise for the entire system.
     */
    private Double minutesUsed;

    /**
     * The proportion of correct steps.
     */
    private Double propCorrectSteps;

    /** The number of hint messages seen.
	 */
    private Integer hints;

    /** The number of problems completed.
     */
    private Integer problemsCompleted;

    /** The number of total steps in this data set.
     */
    private Integer totalSteps;

    /** The start date for the time window for this MathiaUsage item. */
    private Date timeFrameStart;
    /** The end date for the time window for this MathiaUsage item. */
    private Date timeFrameEnd;


    /**
     * Default constructor.
     */
    public MathiaUsageItem() {}

    /**
     * Constructor with an id.
     * @param id the id to use
     */
    public MathiaUsageItem(Long id) {
        // The argument becomes this item's own id, not the student; the student is set separately
        // with setStudent.
        this.id = id;
    }

    /**
     * Get the id.
     * @return id
     */
    public Comparable getId() {
        return this.id;
    }

    /** Set the id.
     *  @param id the id to use
     */
    public void setId(Long id) {
        // Sets the item id; it does not change the student.
        this.id = id;
    }

    /** Get the student associated with this object.
     *  @return student
     */
    public PL2StudentItem getStudent() {
        return student;
    }

    /** Set the student associated with this object.
     *  @param student the student to use
     */
    public void setStudent(PL2StudentItem student) {
        this.student = student;
    }

    /** Get the date and time that this record was created.
     *  @return dateCreated
     */
    public Date getDateCreated() {
        return dateCreated;
    }

    /** Set the date and time that this record was created.
     *  @param date the date to use
     */
    public void setDateCreated(Date date) {
        this.dateCreated = date;
    }

    /** Get the total minutes used on this exercise for the entire system.
     *  @return minutesUsed
     */
    public Double getMinutesUsed() {
        return minutesUsed;
    }

    /** Set the total minutes used on this exercise for the entire system.
     *  @param minutesUsed the minutes used to set.
     */
    public void setMinutesUsed(Double minutesUsed) {
        this.minutesUsed = minutesUsed;
    }

    /** Get the proportion of correct steps.
     *  @return propCorrectSteps.
     */
    public Double getPropCorrectSteps() {
        return propCorrectSteps;
    }

    /** Set the proportion of correct steps.
     * @param propCorrectSteps the proportion of correct steps to set. */
    public void setPropCorrectSteps(Double propCorrectSteps) {
        this.propCorrectSteps = propCorrectSteps;
    }

    /** Get the number of hint messages seen.
     * @return hints */
    public Integer getHints() {
        return hints;
    }

    /** Set the number of hint message seen.
     * @param hints the hints to set. */
    public void setHints(Integer hints) {
        this.hints = hints;
    }

    /** Get the number of problems completed.
     * @return problemsCompleted.
     */
    public Integer getProblemsCompleted() {
        return problemsCompleted;
    }

    /** Set the number of problems completed.
     * @param problemsCompleted the number of problems completed to set.
     */
    public void setProblemsCompleted(Integer problemsCompleted) {
        this.problemsCompleted = problemsCompleted;
    }

    /** Get the total number of steps.
     * @return totalSteps.
     */
    public Integer getTotalSteps() {
        return totalSteps;
    }

    /** Set the total number of steps.
     * @param totalSteps the total number of steps to set.
     */
    public void setTotalSteps(Integer totalSteps) {
        this.totalSteps = totalSteps;
    }
    
    /**
     * get the start date of the time window.
     * @return the start date.
     */
    public Date getTimeFrameStart() {
        return this.timeFrameStart;
    }

    /**
     * set the start date of the time window.
     * @param timeFrameStart the start date.
     */
    public void setTimeFrameStart(Date timeFrameStart) {
        this.timeFrameStart = timeFrameStart;
    }

    /**
     * get the end date of the time window.
     * @return the end date.
     */
    public Date getTimeFrameEnd() {
        return this.timeFrameEnd;
    }

    /**
     * set the end date of the time window.
     * @param timeFrameEnd the end date.
     */
    public void setTimeFrameEnd(Date timeFrameEnd) {
        this.timeFrameEnd = timeFrameEnd;
    }    
    
    /**
     * Return a string representation of this instance.
     * @return the string
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(hashCode()));
        buffer.append(" [");

        buffer.append(objectToString("Id", getId()));
        // Student is written through objectToStringFK, like the other item references in these
        // classes, while the plain values use objectToString.
        buffer.append(objectToStringFK("Student", getStudent()));
        buffer.append(objectToString("Date", getDateCreated()));
        buffer.append(objectToString("Minutes Used", getMinutesUsed()));
        buffer.append(objectToString("Proportion Correct Steps", getPropCorrectSteps()));
        buffer.append(objectToString("Hints", getHints()));
        buffer.append(objectToString("Problems Completed", getProblemsCompleted()));
        buffer.append(objectToString("Total steps", getTotalSteps()));
        buffer.append(objectToString("Time Frame Start", getTimeFrameStart()));
        buffer.append(objectToString("Time Frame End", getTimeFrameEnd()));

        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Determine if two objects are equal.
     * @param obj the object
     * @return true if the object are equal, false otherwise
     */
    public boolean equals(Object obj) {
        // return true if objects are physically the same
        if (this == obj) { return true; }

        if (obj instanceof MathiaUsageItem) {
            // Case 2: object values are the same
            MathiaUsageItem otherItem = (MathiaUsageItem) obj;
            // Equality covers every field except id, so two usage rows with the same student,
            // snapshot date, counts and time window are equal whatever their ids.
            if (!objectEqualsFK(this.getStudent(), otherItem.getStudent())) return false;
            if (!objectEquals(this.getDateCreated(), otherItem.getDateCreated())) return false;
            if (!objectEquals(this.getMinutesUsed(), otherItem.getMinutesUsed())) return false;
            if (!objectEquals(this.getPropCorrectSteps(), otherItem.getPropCorrectSteps())) return false;
            if (!objectEquals(this.getHints(), otherItem.getHints())) return false;
            if (!objectEquals(this.getProblemsCompleted(),
                                                   otherItem.getProblemsCompleted())) return false;
            if (!objectEquals(this.getTotalSteps(), otherItem.getTotalSteps())) return false;
            if (!objectEquals(this.getTimeFrameStart(), otherItem.getTimeFrameStart())) return false;
            if (!objectEquals(this.getTimeFrameEnd(), otherItem.getTimeFrameEnd())) return false;
            // if get to this point, then objects are all equal
            return true;
        }
        return false; // Case 3: object is not valid
    }

    /**
     * Generate hash code.
     * @return the hash code
     */
    public int hashCode() {
        // Uses the same fields as equals without id, keeping hashCode consistent with equals. The
        // long sum is reduced modulo Integer.MAX_VALUE before the int cast. Changing any field
        // alters the hash of an item already held in a hash-based collection.
        long hash = 17;
        hash = (hash * 37) + objectHashCodeFK(getStudent());
        hash = (hash * 37) + objectHashCode(getDateCreated());
        hash = (hash * 37) + objectHashCode(getMinutesUsed());
        hash = (hash * 37) + objectHashCode(getPropCorrectSteps());
        hash = (hash * 37) + objectHashCode(getHints());
        hash = (hash * 37) + objectHashCode(getProblemsCompleted());
        hash = (hash * 37) + objectHashCode(getTotalSteps());
        hash = (hash * 37) + objectHashCode(getTimeFrameStart());
        hash = (hash * 37) + objectHashCode(getTimeFrameEnd());
        return (int) (hash % Integer.MAX_VALUE);
    }

    /**
     * Compares this object with the specified object for order.
     * @param obj the object
     * @return zero if they are equal, negative if this object is less, positive otherwise
     */
    public int compareTo(Object obj) {
        // Any argument that is not a MathiaUsageItem throws ClassCastException. Ordering is by
        // student first, then creation date. Ties continue through minutes, proportion correct,
        // hints, problems, total steps and the window start and end.
        MathiaUsageItem otherItem = (MathiaUsageItem) obj;
        int value = 0;

        value = objectCompareToFK(this.getStudent(), otherItem.getStudent());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getDateCreated(), otherItem.getDateCreated());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getMinutesUsed(), otherItem.getMinutesUsed());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getPropCorrectSteps(), otherItem.getPropCorrectSteps());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getHints(), otherItem.getHints());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getProblemsCompleted(), otherItem.getProblemsCompleted());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getTotalSteps(), otherItem.getTotalSteps());
        if (value != 0) { return value; }
        // The time window is compared last, so rows for one student are ordered by creation date
        // before their window dates.
        value = objectCompareTo(this.getTimeFrameStart(), otherItem.getTimeFrameStart());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getTimeFrameEnd(), otherItem.getTimeFrameEnd());
        if (value != 0) { return value; }

        return value;
    }

}
