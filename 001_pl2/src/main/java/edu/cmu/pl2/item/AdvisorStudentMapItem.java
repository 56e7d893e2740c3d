package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean object for advisor student map domain object.
 */
public class AdvisorStudentMapItem extends Item implements Serializable, Comparable {

    /**
     * Composite key built from the advisor and student ids. setAdvisorExternal and
     * setStudentExternal rebuild it from the current advisor and student.
     */
    private AdvisorStudentMapId id;
    private AdvisorItem advisor;
    private PL2StudentItem student;
    private Date dateStarted;
    private Double meetingFrequency;
    private Boolean isSecondary;

    /*----- Getters and Setters -----*/
    /**
     * Gets the ID.
     * @return the id
     */
    public Comparable getId() {
        return id;
    }

    /**
     * Sets the id of this object.
     * @param id the id of this object.
     */
    public void setId(AdvisorStudentMapId id) {
        this.id = id;
    }

    /**
     * Gets the advisor object.
     * @return the advisor object.
     */
    public AdvisorItem getAdvisor() {
        return advisor;
    }

    /**
     * Sets the advisor.
     * @param advisor a AdvisorItem
     */
    protected void setAdvisor(AdvisorItem advisor) {
        // Sets only the field and leaves id unchanged. Callers outside the package use
        // setAdvisorExternal so the id follows.
        this.advisor = advisor;
    }
    
    /**
     * Sets the advisor object and points the id to this object.
     * @param advisorItem a AdvisorItem
     */
    public void setAdvisorExternal(AdvisorItem advisorItem) {
        this.setAdvisor(advisorItem);
        // The id is rebuilt from both current fields. If no student is set yet, its student id
        // stays null until setStudentExternal runs, and either call order gives a full id once
        // both are set.
        this.id = new AdvisorStudentMapId(this.advisor, this.student);
    }

    /**
     * Gets the student object.
     * @return the student object.
     */
    public PL2StudentItem getStudent() {
        return student;
    }

    /**
     * Sets the student.
     * @param student a PL2StudentItem
     */    
    protected void setStudent(PL2StudentItem student) {
        // Sets only the field and leaves id unchanged. setStudentExternal keeps the id in step.
        this.student = student;
    }
    
    /**
     * Sets the student object and points the id to this object.
     * @param studentItem a PL2StudentItem
     */
    public void setStudentExternal(PL2StudentItem studentItem) {
        this.setStudent(studentItem);
        // Same rebuild as setAdvisorExternal, so the id always reflects whichever advisor and
        // student are current.
        this.id = new AdvisorStudentMapId(this.advisor, this.student);
    }

    /**
     * Gets the date this relationship started.
     * @return the date this relationship started
     */
    public Date getDateStarted() {
        return dateStarted;
    }

    /**
     * Sets the date this relationship started.
     * @param dateStarted date that this relationship started
     */
    public void setDateStarted(Date dateStarted) {
        this.dateStarted = dateStarted;
    }

    /**
     * Gets the expected meeting frequency.
     * @return the the expected meeting frequency
     */
    public Double getMeetingFrequency() {
        return meetingFrequency;
    }

    /**
     * Sets the expected meeting frequency.
     * @param meetingFrequency the expected meeting frequency
     */
    public void setMeetingFrequency(Double meetingFrequency) {
        this.meetingFrequency = meetingFrequency;
    }

    /**
     * Gets the is secondary setting
     * @return true if is secondary
     */
    public Boolean getIsSecondary() {
        return this.isSecondary;
    }

    /**
     * Sets the is secondary setting.
     * @param isSecondary true if is secondary
     */
    public void setIsSecondary(Boolean isSecondary) {
        this.isSecondary = isSecondary;
    }

    /**
     * Turns this object into a string.
     * @return a string representation of this object
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName()).append("@").append(
                Integer.toHexString(hashCode())).append(" [");
        buffer.append(objectToStringFK("Advisor", this.getAdvisor()));
        buffer.append(objectToStringFK("Student", this.getStudent()));
        buffer.append(objectToString("Date Started", this.getDateStarted()));
        buffer.append(objectToString("Meeting Frequency", this.getMeetingFrequency()));
        buffer.append(objectToString("Is Secondary", this.getIsSecondary()));
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Determines if this object is equal to the object passed in.
     * @param obj the object used for comparison
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AdvisorStudentMapItem) {
            final AdvisorStudentMapItem otherItem = (AdvisorStudentMapItem) obj;
            // Id is not compared. Advisor and student go through objectEquals here, while hashCode
            // and compareTo use the FK variants.
            if (!objectEquals(this.getAdvisor(),
                    otherItem.getAdvisor())) { return false; }
            if (!objectEquals(this.getStudent(),
                    otherItem.getStudent())) { return false; }
            if (!objectEquals(this.getDateStarted(),
                    otherItem.getDateStarted())) { return false; }
            if (!objectEquals(this.getMeetingFrequency(),
                    otherItem.getMeetingFrequency())) { return false; }
            if (!objectEquals(this.getIsSecondary(),
                    otherItem.getIsSecondary())) { return false; }
            return true;
        }
        return false;
    }

    /**
     * Returns a hash code value for this object.
     * @return a hash code value for this objects.
     */    
    public int hashCode() {
        // Covers the same five fields as equals, with id left out. It accumulates in a long and
        // takes the remainder by Integer.MAX_VALUE before casting to int.
        long hash = 17;
        hash = (hash * 37) + objectHashCodeFK(getAdvisor());
        hash = (hash * 37) + objectHashCodeFK(getStudent());
        hash = (hash * 37) + objectHashCode(this.getDateStarted());
        hash = (hash * 37) + objectHashCode(this.getMeetingFrequency());
        hash = (hash * 37) + objectHashCode(this.getIsSecondary());
        return (int) (hash % Integer.MAX_VALUE);
    }
    
    /**
     * Comparison to another AdvisorStudentMapItem.
     * @param obj the other AdvisorStudentMapItem being compared to
     * @return an int that indicates if this item is greater than, less than or equal to.
     */
    public int compareTo(final Object obj) {
        // Throws ClassCastException for other types. Orders by advisor, student, start date,
        // meeting frequency, then the secondary flag.
        final AdvisorStudentMapItem otherItem = (AdvisorStudentMapItem) obj;
        int value = 0;
        value = objectCompareToFK(this.getAdvisor(),
                otherItem.getAdvisor());
        if (value != 0) { return value; }
        value = objectCompareToFK(this.getStudent(),
                otherItem.getStudent());        
        if (value != 0) { return value; }
        value = objectCompareTo(this.getDateStarted(),
                otherItem.getDateStarted());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getMeetingFrequency(),
                otherItem.getMeetingFrequency());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getIsSecondary(),
                otherItem.getIsSecondary());
        if (value != 0) { return value; }
        return value;
    }
}
