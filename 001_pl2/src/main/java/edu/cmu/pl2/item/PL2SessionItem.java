package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;
import java.util.Date;

/**
 * The PL2SessionItem represents an individual session with the
 * PL2 system for a particular student related to a particular advisor.
 *
 */
public class PL2SessionItem extends Item implements Serializable, Comparable {

    /** PL2Session object id. */
    private Long id;

    /** The Student associated with this PL2Session Item. */
    private PL2StudentItem student;

    /** The Advisor associated with this PL2Session Item. */
    private AdvisorItem advisor;

    /** The currently associated StudentStatus, can be null. */
    private StudentStatusItem studentStatus;

    /** The date and time of this session. */
    private Date sessionDate;

    /** The last updated date of this session. */
    private Date lastUpdated;


    /**
     * Default constructor.
     */
    public PL2SessionItem() {}

    /**
     * Constructor with an id.
     * @param sessionId the id to use
     */
    public PL2SessionItem(Long sessionId) {
        // Only the id is set; student, advisor, status and dates stay null until set.
        this.id = sessionId;
    }

    /**
     * Get the id.
     * @return id
     */
    public Comparable getId() {
        return this.id;
    }

    /** Set the id.
     *  @param sessionId the id to use
     */
    public void setId(Long sessionId) {
        // Replaces only the id; the fields used by equals, hashCode and compareTo are not
        // affected.
        this.id = sessionId;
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

    /** Get the advisor associated with this object.
     *  @return advisor
     */
    public AdvisorItem getAdvisor() {
        return advisor;
    }

    /** Set the advisor associated with this object.
     *  @param advisor the advisor to use
     */
    public void setAdvisor(AdvisorItem advisor) {
        this.advisor = advisor;
    }

    /** Get the Student Status associated with this object.
     *  @return StudentStatus
     */
    public StudentStatusItem getStudentStatus() {
        // May return null when no status is attached to the session.
        return studentStatus;
    }

    /** Set the StudentStatus associated with this object.
     *  @param studentStatus the StudentStatus to use
     */
    public void setStudentStatus(StudentStatusItem studentStatus) {
        this.studentStatus = studentStatus;
    }

    /** Get the date and time of the session.
     *  @return sessionDate
     */
    public Date getSessionDate() {
        return sessionDate;
    }

    /** Set the date and time of the session.
     *  @param sessionDate the date and time to use
     */
    public void setSessionDate(Date sessionDate) {
        this.sessionDate = sessionDate;
    }

    /** Get the last updated date and time.
     *  @return lastUpdated
     */
    public Date getLastUpdated() {
        return lastUpdated;
    }

    /** Set the last updated date and time.
     *  @param lastUpdated the date and time to use
     */
    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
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
        buffer.append(objectToStringFK("Student", getStudent()));
        buffer.append(objectToStringFK("Advisor", getAdvisor()));
        // The status is written through objectToStringFK, like student and advisor, and may be
        // null.
        buffer.append(objectToStringFK("Student Status", getStudentStatus()));
        buffer.append(objectToString("Session Date", getSessionDate()));
        buffer.append(objectToString("Last Updated", getLastUpdated()));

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

        if (obj instanceof PL2SessionItem) {
            // Case 2: object values are the same
            PL2SessionItem otherItem = (PL2SessionItem) obj;
            // Equality ignores id and compares student, advisor, status, session date and
            // last-updated time.
            if (!objectEqualsFK(this.getStudent(), otherItem.getStudent())) return false;
            if (!objectEqualsFK(this.getAdvisor(), otherItem.getAdvisor())) return false;
            if (!objectEqualsFK(this.getStudentStatus(), otherItem.getStudentStatus())) return false;
            if (!objectEquals(this.getSessionDate(), otherItem.getSessionDate())) return false;
            // Because lastUpdated is part of equality, the same session before and after an update
            // compares unequal.
            if (!objectEquals(this.getLastUpdated(), otherItem.getLastUpdated())) return false;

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
        // Uses the same fields as equals without id. Setting lastUpdated or the status changes the
        // hash, so an item must not be modified while held in a hash-based collection. The long
        // sum is reduced modulo Integer.MAX_VALUE before the int cast.
        long hash = 17;
        hash = (hash * 37) + objectHashCodeFK(getStudent());
        hash = (hash * 37) + objectHashCodeFK(getAdvisor());
        hash = (hash * 37) + objectHashCodeFK(getStudentStatus());
        hash = (hash * 37) + objectHashCode(getSessionDate());
        hash = (hash * 37) + objectHashCode(getLastUpdated());
        return (int) (hash % Integer.MAX_VALUE);
    }

    /**
     * Compares this object with the specified object for order.
     * @param obj the object
     * @return zero if they are equal, negative if this object is less, positive otherwise
     */
    public int compareTo(Object obj) {
        // Any argument that is not a PL2SessionItem throws ClassCastException. Sessions group by
        // student, then advisor, then status, and only then by session date and last-updated time,
        // so this order is not purely chronological.
        PL2SessionItem otherItem = (PL2SessionItem) obj;
        int value = 0;

        value = objectCompareToFK(this.getStudent(), otherItem.getStudent());
        if (value != 0) { return value; }
        value = objectCompareToFK(this.getAdvisor(), otherItem.getAdvisor());
        if (value != 0) { return value; }
        value = objectCompareToFK(this.getStudentStatus(), otherItem.getStudentStatus());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getSessionDate(), otherItem.getSessionDate());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getLastUpdated(), otherItem.getLastUpdated());
        if (value != 0) { return value; }

        return value;
    }

}
