package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents the Exact Path Usage table
 */
public class ExactPathUsageItem
    extends Item
    implements Serializable, Comparable, EdTechUsage {

    /** The ID of the ExactPathUsage item */
    private Long id;

    /** The student that this object refers to */
    private PL2StudentItem student;

    /** usage data is represented per time period */
    private Date dateCreated;

    /** Time at which the report was started */
    private Date timeFrameStart;

    /** Time at which the report was ended */
    private Date timeFrameEnd;

    /**
     * These usage figures use wrapper types, so each one can be null. They are not interpreted
     * here, only stored, printed, compared and hashed.
     */
    private Double minutesUsed;
    private Integer activitiesCompleted;
    private Integer skillsAssessed ;
    private Integer skillsMastered;

    /**
     * Default Constructor.
     */
    public ExactPathUsageItem() { }

    /**
     * Constructor given a particular id.
     * @param id  the id of the usage item.
     */
    public ExactPathUsageItem(Long id) {
        // The argument becomes this item's id. The student is set separately through setStudent.
        this.id = id;
    }

     /**
     * Getter for the Id.
     * @return the Long
     */
    public Comparable getId() {
        return id;
    }
    /**
     * Setter for id.
     * @param id the id of the usage item
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Getter for the student.
     * @return the Student
     */
    public PL2StudentItem getStudent(){
        return student;
    }
    /**
     * Setter for student.
     * @param student the Student
     */
    public void setStudent(PL2StudentItem student) {
        this.student = student;
    }

    /**
     * Getter for DateCreated.
     * @return the date that the report was created for
     */
    public Date getDateCreated() {
        return dateCreated;
    }
    /**
     * Setter for DateCreated.
     * @param date the date that the report was created for
     */
    public void setDateCreated(Date date) { 
        this.dateCreated = date;
    }

    /**
     * Getter for Minutes Used.
     * @return a Double
     */
    public Double getMinutesUsed() {
        return this.minutesUsed;
    }

    /**
     * Setter for Minutes Used.
     * @param minutesUsed the minutes used
     */
    public void setMinutesUsed(Double minutesUsed) {
        this.minutesUsed = minutesUsed;
    }

    /**
     * Getter for Activities Completed.
     * @return an Integer
     */
    public Integer getActivitiesCompleted() {
        return this.activitiesCompleted;
    }

    /**
     * Setter for activities completed.
     * @param in a number to set
     */
    public void setActivitiesCompleted(Integer in) {
        this.activitiesCompleted = in;
    }

    /**
     * Getter for Skills Assessed
     * @return an Integer
     */
    public Integer getSkillsAssessed() {
        return this.skillsAssessed;
    }

    /**
     * Setter for Skills Assessed
     * @param in An integer value for skills assessed
     */
    public void setSkillsAssessed(Integer in) {
        this.skillsAssessed = in;
    }

    /**
     * Getter for Skills Mastered
     * @return an Integer
     */
    public Integer getSkillsMastered() {
        return this.skillsMastered;
    }

    /**
     * Setter for Skills Mastered
     * @param in An integer value for skills mastered
     */
    public void setSkillsMastered(Integer in) {
        this.skillsMastered = in;
    }

    /**
     * Getter for TimeFrame Start
     * @return a Date
     */
    public Date getTimeFrameStart() {
        return this.timeFrameStart;
    }

    /**
     * Setter for TimeFrame Start
     * @param start the start of the time frame
     */
    public void setTimeFrameStart(Date start) {
        this.timeFrameStart = start;
    }

    /**
     * Getter for TimeFrame End
     * @return a Date
     */
    public Date getTimeFrameEnd() {
        return this.timeFrameEnd;
    }

    /**
     * Setter for TimeFrame End
     * @param end the end of the time frame
     */
    public void setTimeFrameEnd(Date end) {
        this.timeFrameEnd = end;
    }

    /**
     * Returns string representation of the item.
     * @return String the item converted to a string.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(this.hashCode()));
        buffer.append(" [");
        // The created date is labelled "Date" in this output. Because the hex prefix comes from
        // hashCode, equal usage rows print the same hex.
        buffer.append(objectToString("Id", this.getId()));
        buffer.append(objectToStringFK("Student", this.getStudent()));
        buffer.append(objectToString("Date", this.getDateCreated()));
        buffer.append(objectToString("Minutes Used", this.getMinutesUsed()));
        buffer.append(objectToString("Activities Completed", this.getActivitiesCompleted()));
        buffer.append(objectToString("Skills Assessed", this.getSkillsAssessed()));
        buffer.append(objectToString("Skills Mastered", this.getSkillsMastered()));
        buffer.append(objectToString("Time Frame Start", this.getTimeFrameStart()));
        buffer.append(objectToString("Time Frame End", this.getTimeFrameEnd()));
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Checks for equality of objects.
     * @param obj the other item object to check for equality
     * @return boolean true if the object is equal.
     */
    public boolean equals(Object obj) {
        // Equality ignores the id. Two usage rows for the same student, date and figures are equal
        // even when stored under different ids.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExactPathUsageItem)) {
            return false;
        }

        ExactPathUsageItem otherItem = (ExactPathUsageItem)obj;
        if (!objectEqualsFK(this.getStudent(), otherItem.getStudent())) return false;
        if (!objectEquals(this.getDateCreated(), otherItem.getDateCreated())) return false;
        if (!objectEquals(this.getMinutesUsed(), otherItem.getMinutesUsed())) return false;
        if (!objectEquals(this.getActivitiesCompleted(), otherItem.getActivitiesCompleted())) return false;
        if (!objectEquals(this.getSkillsAssessed(), otherItem.getSkillsAssessed())) return false;
        if (!objectEquals(this.getSkillsMastered(), otherItem.getSkillsMastered())) return false;
        if (!objectEquals(this.getTimeFrameStart(), otherItem.getTimeFrameStart())) return false;
        if (!objectEquals(this.getTimeFrameEnd(), otherItem.getTimeFrameEnd())) return false;

        return true;
    }

    /**
     * Returns unique hash code for this object.
     * @return int Unique hash code for this object.
     */
    public int hashCode() {
        // The id is excluded, consistent with equals. The long may wrap, but % Integer.MAX_VALUE
        // keeps the result within int range before the cast.
        long hash = 17;
        hash = hash * 37 + objectHashCodeFK(this.getStudent());
        hash = hash * 37 + objectHashCode(this.getDateCreated());
        hash = hash * 37 + objectHashCode(this.getMinutesUsed());
        hash = hash * 37 + objectHashCode(this.getActivitiesCompleted());
        hash = hash * 37 + objectHashCode(this.getSkillsAssessed());
        hash = hash * 37 + objectHashCode(this.getSkillsMastered());
        hash = hash * 37 + objectHashCode(this.getTimeFrameStart());
        hash = hash * 37 + objectHashCode(this.getTimeFrameEnd());
        return (int) (hash % Integer.MAX_VALUE);
    }

    /**
     * Used to compare two items.
     * @param obj the other item object that is used to compare
     * @return int compare value
     */
    public int compareTo(Object obj) {
        // Any argument that is not an ExactPathUsageItem throws ClassCastException. Sorting groups
        // rows by student first, then by created date, then by the usage figures and time frame.
        ExactPathUsageItem otherItem = (ExactPathUsageItem) obj;
        int value = 0;

        value = objectCompareToFK(this.getStudent(), otherItem.getStudent());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getDateCreated(), otherItem.getDateCreated());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getMinutesUsed(), otherItem.getMinutesUsed());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getActivitiesCompleted(), otherItem.getActivitiesCompleted());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getSkillsAssessed(), otherItem.getSkillsAssessed());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getSkillsMastered(), otherItem.getSkillsMastered());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getTimeFrameStart(), otherItem.getTimeFrameStart());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getTimeFrameEnd(), otherItem.getTimeFrameEnd());
        if (value != 0) { return value; }

        // All fields matched, so 0 is returned.
        return value;
    }

}
