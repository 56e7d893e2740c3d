package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;
import java.util.Date;

/**
 * Object representing a row in the usage table.
 */
public class ImagineMathUsageItem extends Item implements Serializable, Comparable, EdTechUsage {

    //------------------------------------ Simple Properties --------------------------------------

    /** id. */
    private Long id;
    /** student key. */
    private PL2StudentItem student;
    /** date created. */
    private java.util.Date dateCreated;
    /** lessons attempted. */
    private Integer lessonsAttempted;
    /** total lessons passed. */
    private Integer totalLessonsPassed;
    /** math helps. */
    private Integer mathHelps;
    /** minutes used. */
    private Double minutesUsed;
    /** time frame start. */
    private java.util.Date timeFrameStart;
    /** time frame end. */
    private java.util.Date timeFrameEnd;

    //------------------------------------ Constructors -------------------------------------------

    /** Default constructor. */
    public ImagineMathUsageItem() {
    }

    /** Alternate constructor. */
    public ImagineMathUsageItem(Long id) {
        // This sets the row id, not the student, and the student stays null like every other
        // field.
        this.id = id;
    }

    //------------------------------------ Methods for Instances ----------------------------------

    /** @return id. */
    public Comparable getId() {
        // Returns the Long id typed as Comparable, or null until an id is set.
        return id;
    }
    /** @param id id. */
    public void setId(Long id) {
        this.id = id;
    }

    /** @return student key. */
    public PL2StudentItem getStudent() {
        return student;
    }
    /** @param student student key. */
    public void setStudent(PL2StudentItem student) {
        this.student = student;
    }

    /** @return date created. */
    public Date getDateCreated() {
        return dateCreated;
    }
    /** @param date date created. */
    public void setDateCreated(Date date) {
        this.dateCreated = date;
    }

    /** @return lessons attempted. */
    public Integer getLessonsAttempted() {
        return lessonsAttempted;
    }
    /** @param in lessons attempted. */
    public void setLessonsAttempted(Integer in) {
        this.lessonsAttempted = in;
    }

    /** @return total lessons passed. */
    public Integer getTotalLessonsPassed() {
        return totalLessonsPassed;
    }
    /** @param in total lessons passed. */
    public void setTotalLessonsPassed(Integer in) {
        this.totalLessonsPassed = in;
    }

    /** @return math helps. */
    public Integer getMathHelps() {
        return mathHelps;
    }
    /** @param in math helps. */
    public void setMathHelps(Integer in) {
        this.mathHelps = in;
    }

    /** @return minutes used. */
    public Double getMinutesUsed() {
        return minutesUsed;
    }
    /** @param in minutes used. */
    public void setMinutesUsed(Double in) {
        this.minutesUsed = in;
    }

    /** @return time frame start. */
    public Date getTimeFrameStart() {
        return timeFrameStart;
    }
    /** @param timeFrameStart time frame start. */
    public void setTimeFrameStart(Date timeFrameStart) {
        this.timeFrameStart = timeFrameStart;
    }

    /** @return time frame end. */
    public Date getTimeFrameEnd() {
        return timeFrameEnd;
    }
    /** @param timeFrameEnd time frame end. */
    public void setTimeFrameEnd(Date timeFrameEnd) {
        this.timeFrameEnd = timeFrameEnd;
    }

    /** @return An object's contents, as a String. */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName());
        buffer.append( "@" );
        buffer.append( Integer.toHexString( hashCode() ) );
        buffer.append(" [");
        // The hex tag above comes from hashCode, which ignores id, so rows with equal usage values
        // share a tag and only this Id entry tells them apart.
        buffer.append(objectToString("Id", getId()));
        buffer.append(objectToStringFK("Student", getStudent()));
        buffer.append(objectToString("Date", getDateCreated()));
        buffer.append(objectToString("Lessons Attemped", getLessonsAttempted()));
        buffer.append(objectToString("Total Lessons Passed", getTotalLessonsPassed()));
        buffer.append(objectToString("Math Helps", getMathHelps()));
        buffer.append(objectToString("Minutes Used", getMinutesUsed()));
        buffer.append(objectToString("Time Frame Start", getTimeFrameStart()));
        buffer.append(objectToString("Time Frame End", getTimeFrameEnd()));
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Test equivalence of this object's fields with another object.
     * @param obj the object with which to be compared
     * @return true if equivalent, false otherwise
     */
    public boolean equals(Object obj) {
        if (this == obj) { return true; }

        // instanceof resolves to false if obj is null
        if ( !  (obj instanceof ImagineMathUsageItem) ) { return false; }

        ImagineMathUsageItem otherItem = (ImagineMathUsageItem)obj;

        // Equality ignores id. It compares the student through the FK helper and then each usage
        // field, and hashCode and compareTo use the same fields, so two usage rows with different
        // ids but the same values are equal, hash alike and compare as 0.
        if (! objectEqualsFK(getStudent(), otherItem.getStudent())) { return false; }
        if (! objectEquals(getDateCreated(), otherItem.getDateCreated())) { return false; }
        if (! objectEquals(getLessonsAttempted(), otherItem.getLessonsAttempted())) { return false; }
        if (! objectEquals(getTotalLessonsPassed(), otherItem.getTotalLessonsPassed())) { return false; }
        if (! objectEquals(getMathHelps(), otherItem.getMathHelps())) { return false; }
        if (! objectEquals(getMinutesUsed(), otherItem.getMinutesUsed())) { return false; }
        if (! objectEquals(getTimeFrameStart(), otherItem.getTimeFrameStart())) { return false; }
        if (! objectEquals(getTimeFrameEnd(), otherItem.getTimeFrameEnd())) { return false; }

        return true;
    }

    /**
     * Using this object's fields, calculate a hash value for the instance.
     * @return a hash value
     */
    public int hashCode() {
        // The hash accumulates in a long, and the remainder by Integer.MAX_VALUE brings it into
        // int range before the cast, with the sign of the long kept. Since id is left out, the
        // hash does not change when an id is assigned.
        long hash = 17;
        hash = (hash * 37) + objectHashCodeFK(getStudent());
        hash = (hash * 37) + objectHashCode(getDateCreated());
        hash = (hash * 37) + objectHashCode(getLessonsAttempted());
        hash = (hash * 37) + objectHashCode(getTotalLessonsPassed());
        hash = (hash * 37) + objectHashCode(getMathHelps());
        hash = (hash * 37) + objectHashCode(getMinutesUsed());
        hash = (hash * 37) + objectHashCode(getTimeFrameStart());
        hash = (hash * 37) + objectHashCode(getTimeFrameEnd());

        return (int)(hash % Integer.MAX_VALUE);
    }

    /**
     * Compares this object's fields to another object's fields.
     * @param obj the object to be compared with this
     * @return negative, zero or positive,
     *         if this object is less than, equal to
     *         or greater than the specified object
     */
    public int compareTo(Object obj) {
        // obj must be a non-null ImagineMathUsageItem. Another type throws ClassCastException, and
        // null throws NullPointerException at the first getter. Student is compared first and the
        // time frame end last, and the first difference decides.
        ImagineMathUsageItem otherItem = (ImagineMathUsageItem)obj;

        int value = 0;
        value = objectCompareToFK(getStudent(), otherItem.getStudent());
        if (value != 0) { return value; }
        value = objectCompareTo(getDateCreated(), otherItem.getDateCreated());
        if (value != 0) { return value; }
        value = objectCompareTo(getLessonsAttempted(), otherItem.getLessonsAttempted());
        if (value != 0) { return value; }
        value = objectCompareTo(getTotalLessonsPassed(), otherItem.getTotalLessonsPassed());
        if (value != 0) { return value; }
        value = objectCompareTo(getMathHelps(), otherItem.getMathHelps());
        if (value != 0) { return value; }
        value = objectCompareTo(getMinutesUsed(), otherItem.getMinutesUsed());
        if (value != 0) { return value; }
        value = objectCompareTo(getTimeFrameStart(), otherItem.getTimeFrameStart());
        if (value != 0) { return value; }
        value = objectCompareTo(getTimeFrameEnd(), otherItem.getTimeFrameEnd());
        if (value != 0) { return value; }

        // Every field matched, so value is 0 here.
        return value;
    }

}
