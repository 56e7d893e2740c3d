package edu.cmu.pl2.item;

import java.io.Serializable;
import java.util.Objects;

/**
 * Composite id for the advisor student map domain object.
 */
public class AdvisorStudentMapId implements Serializable, Comparable {

    /**
     * Both ids stay null until set through a constructor or setter.
     */
    private Long studentId;
    private Long advisorId;

    // ------- Constructors -------
    /** Default Constructor */
    public AdvisorStudentMapId() { }

    /**
     * Primary constructor using public base Item objects.
     * @param advisorItem the advisor
     * @param studentItem the student
     */
    public AdvisorStudentMapId(AdvisorItem advisorItem, PL2StudentItem studentItem) {   
        // A null item leaves its id null. getId() is cast to Long, so an item whose id is not a
        // Long throws ClassCastException.
        if (studentItem != null) {
            this.studentId = (Long) studentItem.getId();
        }
        if (advisorItem != null) {
            this.advisorId = (Long) advisorItem.getId();
        }
    }

    /**
     * Constructor with the advisor and student IDs.
     * @param advisorId the ID of the advisor
     * @param studentId the ID of the student
     */
    public AdvisorStudentMapId(Long advisorId, Long studentId) {
        // The argument order is advisor first, then student. It is the reverse of the field order.
        this.studentId = studentId;
        this.advisorId = advisorId;
    }

    // ------- Getters and Setters -------
    /**
     * Gets the student id.
     * @return the Id
     */
    public Long getStudentId() {
        return this.studentId;
    }

    /**
     * Sets the student id.
     * @param studentId the student id
     */
    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    /**
     * The advisor id.
     * @return the advisor id.
     */
    public Long getAdvisorId() {
        return advisorId;
    }

    /**
     * Sets the advisor id.
     * @param advisorId the advisor id
     */
    public void setAdvisorId(Long advisorId) {
        this.advisorId = advisorId;
    }

    /**
     * Turns this object into a string.
     * @return a string representation of this object
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName()).append("@").append(
                Integer.toHexString(hashCode())).append(" [");
        buffer.append("advisorId").append("='").append(advisorId).append("' ");
        buffer.append("studentId").append("='").append(studentId).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Determines if this object is equal to the object passed in.
     * @param obj the object used for comparison
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    public boolean equals(final Object obj) {
        // getClass equality means a subclass instance is never equal to this class. A null id
        // equals only a null id.
        if (obj != null && obj.getClass().equals(this.getClass())) {
            final AdvisorStudentMapId otherItem = (AdvisorStudentMapId) obj;
            if (!Objects.equals(studentId, otherItem.getStudentId())) {
                return false;
            }
            if (!Objects.equals(advisorId, otherItem.getAdvisorId())) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a hash code value for this object.
     * @return a hash code value for this objects.
     */
    public int hashCode() {
        final int magic = 37;
        int hash = 17;

        // A null id contributes 0. Advisor is mixed in before student, while compareTo orders by
        // student first.
        hash = (hash * magic) + (this.advisorId != null ? this.advisorId.hashCode() : 0);
        hash = (hash * magic) + (this.studentId != null ? this.studentId.hashCode() : 0);

        return hash;
    }

    /**
     * Comparison to another AdvisorStudentMapId.
     * @param obj the other AdvisorStudentMapId being compared to
     * @return an int that indicates if this item is greater than, less than or equal to.
     */
    public int compareTo(final Object obj) {
        final AdvisorStudentMapId otherItem = (AdvisorStudentMapId) obj;
        // Sorts by student id, then advisor id. Both ids must be non-null on both objects.
        if (studentId.compareTo(otherItem.studentId) != 0) {
            return studentId.compareTo(otherItem.studentId);
        }
        if (advisorId.compareTo(otherItem.advisorId) != 0) {
            return advisorId.compareTo(otherItem.advisorId);
        }
        return 0;
    }
}
