package edu.cmu.pl2.item;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.InstitutionStatusTranslationDao;
import edu.cmu.pslc.datashop.item.Item;
import edu.cmu.pslc.datashop.util.LogException;

import java.io.Serializable;

/**
 * Mapping status to status display string.
 */
public class InstitutionStatusTranslationItem extends Item
    implements Serializable, Comparable {

    /** The composite id. */
    private InstitutionStatusTranslationId id;
    /** Datamember id: Student Status. */
    private String status;
    /** Datamember: status translation. */
    private String translation;



    /** No-arg constructor. */
    public InstitutionStatusTranslationItem() {
    }

    /**
     * Get the id object of this item, which is a composite key.
     * @return the id.
     */
    public Comparable getId() {
        return id;
    }
    /**
     * Sets the id object of this item, which is a composite key.
     * @param institutionStatusTranslationId the id to set to.
     */
    public void setId(InstitutionStatusTranslationId institutionStatusTranslationId) {
        this.id = institutionStatusTranslationId;
    }


    /**
     * Getter for status.
     * NOTE: part of composite key in sibling field id.
     * @return the status.
     */
    public String getStatus() {
        return this.status;
    }

    /**
     * @param status string
     * @return boolean indicating valid or not
     */
    public static boolean isValidStatus(String status) {
        if (StudentStatusItem.STATUS_ENUM.contains(status)) {
            return true;
        }
        return false;
    }

    /**
     * Setter for status.
     * NOTE: part of composite key in sibling field id.
     * @param status the status to set.
     */
    public void setStatus(String status) {
        // null is allowed. Any other status not in StudentStatusItem.STATUS_ENUM throws
        // LogException before the field changes. The id also holds a status, and this setter
        // leaves the id untouched.
        if ((status != null) && (!isValidStatus(status))) {
            throw new LogException(
                "Problem invalid status : " + status);
        }
        this.status = status;
    }


    /** @return the translation */
    public String getTranslation() {
        return this.translation;
    }
    /** @param translation the translation to set */
    public void setTranslation(String translation) {
        this.translation = translation;
    }

    /**
     * Convenience method to translate a status.
     * If the translations table does not have a mapping, returns null.
     * @param institutionId the ID of the institution.
     * @param status the status to translate
     * @return string the mapped status or null (if no mapping)
     */
    public static String translateStatus(Long institutionId, String status) {
        String translation = null;
        // The lookup key is built from the arguments as given, and status is not checked against
        // STATUS_ENUM here.
        InstitutionStatusTranslationId statusTransId
            = new InstitutionStatusTranslationId(institutionId, status);
        InstitutionStatusTranslationDao transDao
            = DaoFactory.DEFAULT.getInstitutionStatusTranslationDao();
        // When no row exists for this institution and status, the result is null, and the method
        // returns null.
        InstitutionStatusTranslationItem translationItem = transDao.get(statusTransId);
        if (translationItem != null) {
            translation = translationItem.getTranslation();
        }
        return translation;
    }


    /**
     * String presentation of this InstitutionStatusTranslationItem.
     * @return String the text string representing this InstitutionStatusTranslationItem.
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(hashCode()));
        buffer.append(" [");

        buffer.append(objectToString("Id", getId()));
        buffer.append(objectToString("Status", getStatus()));
        buffer.append(objectToString("Translation", getTranslation()));

        buffer.append("]");

        return buffer.toString();
    }

    /** @return true if the two InstitutionStatusTranslationItem objects are equal. */
    public boolean equals(Object obj) {
        // check for same reference
        if (this == obj) {
            return true;
        }

        // The composite id is not compared, so two items with the same status and translation are
        // equal even when their institutions differ. instanceof lets a subclass instance match.
        if (obj instanceof InstitutionStatusTranslationItem) {

            InstitutionStatusTranslationItem otherItem = (InstitutionStatusTranslationItem)obj;

            // skip: id
            if (!objectEquals(getStatus(), otherItem.getStatus())) {
                return false;
            }
            if (!objectEquals(getTranslation(), otherItem.getTranslation())) {
                return false;
            }
            return true;
        }
        return false;
    }


    /** @return the hashcode for this InstitutionStatusTranslationItem object. */
    public int hashCode() {
        // Only status and translation are hashed, matching equals. Example: if they hash to 2 and
        // 4, (17 * 37 + 2) * 37 + 4 = 23351.
        long hash = 17;
        // skip: id
        hash = hash * 37 + objectHashCode(getStatus());
        hash = hash * 37 + objectHashCode(getTranslation());
        // The remainder folds the long into int range and keeps the sign of hash.
        return (int) (hash % Integer.MAX_VALUE);
    }


    /** Compare one InstitutionStatusTranslationItem object to another. */
    public int compareTo(Object obj) {

        // Any other type throws ClassCastException. Status sorts first, then translation, with the
        // id ignored.
        InstitutionStatusTranslationItem otherItem = (InstitutionStatusTranslationItem)obj;

        int value = 0;

        // skip: id

        // Column: status
        value = objectCompareTo(getStatus(), otherItem.getStatus());
        if (value != 0) {
            return value;
        }

        // Column: translation
        value = objectCompareTo(getTranslation(), otherItem.getTranslation());
        if (value != 0) {
            return value;
        }

        return value;
    }

}
