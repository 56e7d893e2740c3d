package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.util.LogException;

import java.io.Serializable;

/**
 * Composite key from institution_status_translation table.
 *
 */
public class InstitutionStatusTranslationId implements Serializable, Comparable {

    private Long institutionId;
    private String status;


    /** Constructor. */
    public InstitutionStatusTranslationId() {
    }

    /**
     * Public Constructor.
     * @param institution the institution
     * @param status string
     */
    public InstitutionStatusTranslationId(InstitutionItem institution, String status) {
        // A null institution or status leaves that field null.
        if (status != null) {
            this.status = status;
        }
        if (institution != null) {
            // This assumes the institution's id is a Long. Any other id type throws
            // ClassCastException.
            this.institutionId = (Long)institution.getId();
        }
    }

    /**
     * Constructor.
     * @param institutionId long
     * @param status string
     */
    public InstitutionStatusTranslationId(Long institutionId, String status) {
        // Both values are stored as given, without the STATUS_ENUM check that setStatus applies.
        this.status = status;
        this.institutionId = institutionId;
    }

    /** @return the institution id */
    public Long getInstitutionId() {
        return this.institutionId;
    }
    /**
     * Institution foreign key.
     * @param institutionId the id of the institution object.
     */
    public void setInstitutionId(Long institutionId) {
        this.institutionId = institutionId;
    }

    /** @return the status string */
    public String getStatus() {
        return this.status;
    }

    /**
     * @param status string
     * @return boolean indicating valid or not
     */
    public static boolean isValidStatus(String status) {
        // Valid statuses come from StudentStatusItem.STATUS_ENUM.
        if (StudentStatusItem.STATUS_ENUM.contains(status)) {
            return true;
        }
        return false;
    }

    /**
     * Status enumerated type.
     * @param status string
     */
    public void setStatus(String status) {
        // null is allowed. Any other status not in STATUS_ENUM throws LogException, and the field
        // keeps its old value.
        if ((status != null) && (!isValidStatus(status))) {
            throw new LogException(
                "Problem invalid status : " + status);
        }
        this.status = status;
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
        buffer.append("institutionId").append("='").append(institutionId).append("' ");
        buffer.append("status").append("='").append(status).append("' ");
        buffer.append("]");
        return buffer.toString();
    }


    /**
     * Test to find out if this object is equal to another object.
     * @param obj another object
     * @return true if this object is equal to the other
     */
    public boolean equals(Object obj) {
        // getClass is used instead of instanceof, so a subclass instance is never equal. Both
        // fields of this key must be non-null at this point.
        if (obj == null ||
             !(obj.getClass().equals(this.getClass()))) {
            return false;
        }

        InstitutionStatusTranslationId otherItem = (InstitutionStatusTranslationId)obj;

        if (!institutionId.equals(otherItem.getInstitutionId())) {
            return false;
        }

        if (!status.equals(otherItem.getStatus())) {
            return false;
        }

        return true;
    }


    /**
     * The hash code for this InstitutionStatusTranslationId object.
     * @return the hash code for this object.
     */
    public int hashCode() {
        int hash = 17;

        // A null field hashes as 0. int arithmetic wraps on overflow.
        hash = hash * 37 + (institutionId != null ? institutionId.hashCode() : 0);
        hash = hash * 37 + (status != null ? status.hashCode() : 0);

        return hash;
    }


    /**
     * Compare one object to another.
     * @param obj object
     * @return -1, 0, 1 (less than, equal to, or greater than)
     */
    public int compareTo(Object obj) {

        // Institution id sorts first, then status. Both keys need non-null fields, and any other
        // type throws ClassCastException.
        InstitutionStatusTranslationId otherItem = (InstitutionStatusTranslationId)obj;

        if (this.institutionId.compareTo(otherItem.institutionId) != 0) {
            return this.institutionId.compareTo(otherItem.institutionId);
        }

        if (this.status.compareTo(otherItem.status) != 0) {
            return this.status.compareTo(otherItem.status);
        }

        return 0;
    }

}
