package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;
import java.util.Date;

/**
 * The Item class for the reflection table: an advisor's reflection on a student, either a
 * background reflection or one for a session.
 */
public class ReflectionItem extends Item implements Serializable, Comparable {

    /** Private primary key. */
    private Long id;
    /** The student this reflection is about. */
    private PL2StudentItem student;
    /** The advisor who wrote this reflection. */
    private AdvisorItem advisor;
    /** The session this reflection is for. */
    private PL2SessionItem session;
    /** The text of the reflection. */
    private String reflectionText;
    /** Whether this is a background reflection rather than a session reflection. */
    private Boolean isBackground;
    /** Time at which this reflection was created. */
    private Date dateCreated;

    /**
     * No-arg constructor.
     */
    public ReflectionItem() {
    }

    /**
     * @return the unique id of this object
     */
    public Comparable getId() {
        return this.id;
    }

    /**
     * @param id the id of this reflection
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the student this reflection is about
     */
    public PL2StudentItem getStudent() {
        return student;
    }

    /**
     * @param student the student this reflection is about
     */
    public void setStudent(PL2StudentItem student) {
        this.student = student;
    }

    /**
     * @return the advisor who wrote this reflection
     */
    public AdvisorItem getAdvisor() {
        return advisor;
    }

    /**
     * @param advisor the advisor who wrote this reflection
     */
    public void setAdvisor(AdvisorItem advisor) {
        this.advisor = advisor;
    }

    /**
     * @return the session this reflection is for
     */
    public PL2SessionItem getSession() {
        return session;
    }

    /**
     * @param session the session this reflection is for
     */
    public void setSession(PL2SessionItem session) {
        this.session = session;
    }

    /**
     * @return the text of the reflection
     */
    public String getReflectionText() {
        return reflectionText;
    }

    /**
     * @param reflectionText the text of the reflection
     */
    public void setReflectionText(String reflectionText) {
        this.reflectionText = reflectionText;
    }

    /**
     * @return whether this is a background reflection
     */
    public Boolean getIsBackground() {
        return isBackground;
    }

    /**
     * @param isBackground whether this is a background reflection
     */
    public void setIsBackground(Boolean isBackground) {
        this.isBackground = isBackground;
    }

    /**
     * @return the date this reflection was created
     */
    public Date getDateCreated() {
        return this.dateCreated;
    }

    /**
     * @param dateCreated the date this reflection was created
     */
    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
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
        buffer.append(objectToString("Reflection Text", getReflectionText()));
        buffer.append(objectToString("Is Background", getIsBackground()));
        buffer.append(objectToString("Date Created", getDateCreated()));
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
        if (obj instanceof ReflectionItem) {
            ReflectionItem otherItem = (ReflectionItem)obj;
            if (!objectEqualsFK(getStudent(), otherItem.getStudent())) { return false; }
            if (!objectEqualsFK(getAdvisor(), otherItem.getAdvisor())) { return false; }
            if (!objectEqualsFK(getSession(), otherItem.getSession())) { return false; }
            if (!objectEquals(getReflectionText(), otherItem.getReflectionText())) { return false; }
            if (!objectEquals(getIsBackground(), otherItem.getIsBackground())) { return false; }
            if (!objectEquals(getDateCreated(), otherItem.getDateCreated())) { return false; }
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
        hash = hash * 37 + objectHashCode(getReflectionText());
        hash = hash * 37 + objectHashCode(getIsBackground());
        hash = hash * 37 + objectHashCode(getDateCreated());
        return (int)(hash % Integer.MAX_VALUE);
    }

    /**
     * Compare one object to another: student, advisor, session, reflection text, background flag,
     * then date created.
     * @param obj object
     * @return -1, 0, 1 (less than, equal to, or greater than)
     */
    public int compareTo(Object obj) {
        ReflectionItem otherItem = (ReflectionItem)obj;
        int value = 0;

        value = objectCompareToFK(getStudent(), otherItem.getStudent());
        if (value != 0) { return value; }
        value = objectCompareToFK(getAdvisor(), otherItem.getAdvisor());
        if (value != 0) { return value; }
        value = objectCompareToFK(getSession(), otherItem.getSession());
        if (value != 0) { return value; }
        value = objectCompareTo(getReflectionText(), otherItem.getReflectionText());
        if (value != 0) { return value; }
        value = objectCompareTo(getIsBackground(), otherItem.getIsBackground());
        if (value != 0) { return value; }
        value = objectCompareTo(getDateCreated(), otherItem.getDateCreated());
        if (value != 0) { return value; }

        return value;
    }
}
