package edu.cmu.pl2.item;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.StatusTranslationDao;
import edu.cmu.pslc.datashop.item.Item;
import edu.cmu.pslc.datashop.util.LogException;

import java.io.Serializable;

/**
 * The Item class for the status_translation table.
 */

public class StatusTranslationItem extends Item implements Serializable, Comparable {

    
    /**
     * The id holds its own status, separate from the status field below; setStatus here does not
     * change the id.
     */
    private StatusTranslationId id;
    private String status;
    private String translation;

    /**
     * {@inheritDoc}
     */
    public Comparable getId() {
        return id;
    }

    /**
     * Setter method.
     * @param statusTranslationId An object id.
     */
    public void setId(StatusTranslationId statusTranslationId) {
        this.id = statusTranslationId;
    }

    /**
     * Getter method.
     * @return The status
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
     * @param statusIn The status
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
     * Getter method.
     * @return The translation
     */
    public String getTranslation() {
        return translation;
    }

    /**
     * Setter method.
     * @param translationIn the translated status string
     */
    public void setTranslation(String translationIn) {
        this.translation = translationIn;
    }

    /**
     * Translate the status string given for the specific advisor.
     * @param advisorId the id of the advisor
     * @param status the status string to translate
     * @return the translated string, or null if no translation was found.
     */
    public static String translateStatus(Long advisorId, String status) {
        // Stays null when no row is found, so a missing row and a row whose translation is null
        // look the same to callers.
        String translation = null;
        // The status goes into the key unchecked, because this constructor does not consult
        // STATUS_ENUM.
        StatusTranslationId statusTransId = new StatusTranslationId(advisorId, status);
        // Looks up the default DAO factory on every call; this method keeps no result between
        // calls.
        StatusTranslationDao transDao = DaoFactory.DEFAULT.getStatusTranslationDao();
        StatusTranslationItem translationItem = transDao.get(statusTransId);
        if (translationItem != null) {
            translation = translationItem.getTranslation();
        }
        return translation;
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
        buffer.append(objectToString("Id",id));
        buffer.append(objectToString("Status",status));
        buffer.append(objectToString("Translation",translation));
        buffer.append("]");
        return buffer.toString();
    }


    /**
     * The equality method.  Checks whether two objects are equal.
     * @param obj an object to be compared to this object
     * @return true if the two objects are equal
     */
    public boolean equals(Object obj) {
        if (this == obj) { return true; }

        if (obj instanceof StatusTranslationItem) {
            StatusTranslationItem other = (StatusTranslationItem)obj;
		    // Only status and translation are compared and the id, and with it the advisor, is
		    // ignored, so rows for different advisors with the same text compare equal.
		    if (!objectEquals(this.getStatus(), other.getStatus())) {return false;}
		    if (!objectEquals(this.getTranslation(), other.getTranslation())) {return false;}
            return true;
        }

        return false;
    }

    /**
     * Returns a unique integer for a specific item. 
     * @return a unique integer for a specific item
     */
    public int hashCode() {
        long hash = 17;

        // Long accumulator reduced modulo Integer.MAX_VALUE; with both parts hashing to 0 the
        // result is 17*37*37 = 23273.
        hash = hash * 37L + objectHashCode(this.getStatus());
        hash = hash * 37L + objectHashCode(this.getTranslation());
        return (int)(hash % java.lang.Integer.MAX_VALUE);
    }
    
    /**
     * Sort order comparator.
     * @param obj A status translation item to compare with
     * @return an int < 0 if this is less than argument, 0 if equal, > 0 if greater
     */
    public int compareTo(Object obj) {
        // Any other argument type throws ClassCastException. Orders by status, then translation,
        // matching the fields equals uses.
        StatusTranslationItem other = (StatusTranslationItem)obj;
        int value = 0;
        value = objectCompareTo(this.getStatus(), other.getStatus());
        if (value != 0) { return value; }
	    value = objectCompareTo(this.getTranslation(), other.getTranslation());
	    if (value != 0) { return value; }
        return value;
    }
}
