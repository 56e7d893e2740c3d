package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;
import java.util.Date;

/**
 * The Item class for the plan table: a plan made by an advisor for a student in a session.
 */
public class PlanItem extends Item implements Serializable, Comparable {

    /** Private primary key. */
    private Long id;
    /** The student this plan is for. */
    private PL2StudentItem student;
    /** The advisor who made this plan. */
    private AdvisorItem advisor;
    /** The session this plan belongs to. */
    private PL2SessionItem session;
    /** Time at which this plan was created. */
    private Date dateCreated;
    /** The title of this plan, shown as the session's objective. */
    private String title;

    /**
     * No-arg constructor.
     */
    public PlanItem() {
    }

    /**
     * @return the unique id of this object
     */
    public Comparable getId() {
        return this.id;
    }

    /**
     * @param id the id of this plan
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the student this plan is for
     */
    public PL2StudentItem getStudent() {
        return student;
    }

    /**
     * @param student the student this plan is for
     */
    public void setStudent(PL2StudentItem student) {
        this.student = student;
    }

    /**
     * @return the advisor who made this plan
     */
    public AdvisorItem getAdvisor() {
        return advisor;
    }

    /**
     * @param advisor the advisor who made this plan
     */
    public void setAdvisor(AdvisorItem advisor) {
        this.advisor = advisor;
    }

    /**
     * @return the session this plan belongs to
     */
    public PL2SessionItem getSession() {
        return session;
    }

    /**
     * @param session the session this plan belongs to
     */
    public void setSession(PL2SessionItem session) {
        this.session = session;
    }

    /**
     * @return the date this plan was created
     */
    public Date getDateCreated() {
        return this.dateCreated;
    }

    /**
     * @param dateCreated the date this plan was created
     */
    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * @return the title of this plan
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title of this plan
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A utility method to print this item in text format.
     * @return String representing this object.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(hashCode()));
        buffer.append(" [");
        buffer.append(objectToString("Id", getId()));
        buffer.append(objectToStringFK("Student", getStudent()));
        buffer.append(objectToStringFK("Advisor", getAdvisor()));
        buffer.append(objectToStringFK("Session", getSession()));
        buffer.append(objectToString("Date Created", getDateCreated()));
        buffer.append(objectToString("Title", getTitle()));
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Test to find out if this object is equal to another object. The id is not compared.
     * @param obj another object
     * @return true if this object is equal to the other
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlanItem) {
            PlanItem otherItem = (PlanItem)obj;
            if (!objectEqualsFK(getStudent(), otherItem.getStudent())) { return false; }
            if (!objectEqualsFK(getAdvisor(), otherItem.getAdvisor())) { return false; }
            if (!objectEqualsFK(getSession(), otherItem.getSession())) { return false; }
            if (!objectEquals(getDateCreated(), otherItem.getDateCreated())) { return false; }
            if (!objectEquals(getTitle(), otherItem.getTitle())) { return false; }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The hash code for this object, from the fields equals compares.
     * @return the hash code for this object.
     */
    public int hashCode() {
        long hash = 17;
        hash = hash * 37 + objectHashCodeFK(getStudent());
        hash = hash * 37 + objectHashCodeFK(getAdvisor());
        hash = hash * 37 + objectHashCodeFK(getSession());
        hash = hash * 37 + objectHashCode(getDateCreated());
        hash = hash * 37 + objectHashCode(getTitle());
        return (int)(hash % Integer.MAX_VALUE);
    }

    /**
     * Compare one object to another: student, advisor, session, date created, then title.
     * @param obj object
     * @return -1, 0, 1 (less than, equal to, or greater than)
     */
    public int compareTo(Object obj) {
        PlanItem otherItem = (PlanItem)obj;
        int value = 0;

        value = objectCompareToFK(getStudent(), otherItem.getStudent());
        if (value != 0) { return value; }
        value = objectCompareToFK(getAdvisor(), otherItem.getAdvisor());
        if (value != 0) { return value; }
        value = objectCompareToFK(getSession(), otherItem.getSession());
        if (value != 0) { return value; }
        value = objectCompareTo(getDateCreated(), otherItem.getDateCreated());
        if (value != 0) { return value; }
        value = objectCompareTo(getTitle(), otherItem.getTitle());
        if (value != 0) { return value; }

        return value;
    }
}
