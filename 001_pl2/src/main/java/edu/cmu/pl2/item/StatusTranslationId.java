package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.util.LogException;

import java.io.Serializable;

/**
 * The ID class for the status_translation table.
 * 
 * 
 */
public class StatusTranslationId implements Serializable, Comparable {


    /**
     * Key of a translation row: one advisor together with one status string.
     */
    private Long advisorId;
    private String status;

    /**
     * Default constructor.  
     */
    public StatusTranslationId() {
    }
    /**
     * Constructor to define contents using Item objects.  
     * @param advisorItem A Advisor Item object
     * @param statusIn The status string
     */
    public StatusTranslationId(AdvisorItem advisorItem, 
                                String statusIn) {
        // Neither constructor checks the status against StudentStatusItem.STATUS_ENUM; only
        // setStatus does, so an id built here can carry any string.
        if (statusIn != null) { this.status = statusIn; }
        if (advisorItem != null) { this.advisorId = (Long)advisorItem.getId(); }
    }
    /**
     * Constructor to define contents using primary keys.  
     * @param advisorIdIn Advisor primary key
     * @param statusIn the status string
     */
    public StatusTranslationId(Long advisorIdIn, 
                                String statusIn) {
        this.status = statusIn;
        this.advisorId = advisorIdIn;
    }

    /**
     * Getter method.
     * @return Id of the related Advisor
     */
    public Long getAdvisorId() {
        return advisorId;
    }

   /**
     * Setter method.
     * @param advisorIdIn An object id.
     */
    public void setAdvisorId(Long advisorIdIn) {
        this.advisorId = advisorIdIn;
    }

    /**
     * Getter method.
     * @return The status string
     */
    public String getStatus() {
        return status;
    }

    /**
     * Helper method for checking the valid statuses.
     * @param status The status to check for validity
     * @return true if the status is in StudentStatusItem.STATUS_ENUM.
     */
    public static boolean isValidStatus(String status) {
        if (StudentStatusItem.STATUS_ENUM.contains(status)) {
            return true;
        }
        return false;
    }
    /**
     * Setter method.
     * @param statusIn The status string
     */
    public void setStatus(String statusIn) {
        // Null is stored without a lookup; any other value outside STATUS_ENUM throws LogException
        // and leaves the current status unchanged.
        if ((statusIn == null) || isValidStatus(statusIn)) {
            this.status = statusIn;
        } else {
            throw new LogException("Problem invalid status : "+statusIn);
        }
    }

    /**
     * Returns a String representation of this object. 
     * @return a String representation of this object
     */
    public String toString() {
        StringBuffer buffer =  new StringBuffer();
        buffer.append(this.getClass().getName())
            .append("@")
            .append(Integer.toHexString(hashCode()))
            .append(" [");
        buffer.append("advisorId").append("='").append(advisorId).append("' ");
        buffer.append("status").append("='").append(status).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * The equality method.  Checks whether two objects are equal.
     * @param obj an object to be compared to this object
     * @return true if the two objects are equal
     */
    public boolean equals(Object obj) {
        // Exact class match; advisorId and status must both be non-null on this side or the
        // comparison throws NullPointerException.
        if ( (obj == null) || !obj.getClass().equals(this.getClass()) ) { return false; }

        StatusTranslationId other = (StatusTranslationId)obj;
        if (!this.advisorId.equals(other.getAdvisorId())) {return false;}
        if (!this.status.equals(other.getStatus())) {return false;}
        return true;
    }

    /**
     * Returns a unique integer for a specific item. 
     * @return a unique integer for a specific item
     */
    public int hashCode() {
        int hash = 17;
        // Int arithmetic that may wrap, with null counting as 0; with advisorId 1 and a null
        // status the hash is (17*37+1)*37 = 23310.
        hash = hash * 37 + (advisorId != null ? advisorId.hashCode() : 0);
        hash = hash * 37 + (status != null ? status.hashCode() : 0);
        return hash;
    }

    /**
     * Sort order comparator.
     * @param obj A status translation id to compare with
     * @return an int < 0 if this is less than argument, 0 if equal, > 0 if greater
     */
    public int compareTo(Object obj) {
        // Orders by advisorId, then by String's case-sensitive natural order of status; both must
        // be non-null on each side.
        StatusTranslationId other = (StatusTranslationId)obj;
        if (this.advisorId.compareTo(other.advisorId) != 0) { 
            return this.advisorId.compareTo(other.advisorId); }
        if (this.status.compareTo(other.status) != 0) { 
            return this.status.compareTo(other.status); }
        return 0;
    }
}
