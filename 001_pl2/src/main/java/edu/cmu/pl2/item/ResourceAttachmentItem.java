package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * The Item class for the resource_attachment table: an attachment of an advisor, institution or system resource.
 */
public class ResourceAttachmentItem extends Item implements Serializable, Comparable {

    /** Private primary key. */
    private Long id;

    /**
     * No-arg constructor.
     */
    public ResourceAttachmentItem() {
    }

    /**
     * @return the unique id of this object
     */
    public Comparable getId() {
        return this.id;
    }

    /**
     * @param id the id of this attachment
     */
    public void setId(Long id) {
        this.id = id;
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
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Test to find out if this object is equal to another object. The id is the only field, so
     * it is compared.
     * @param obj another object
     * @return true if this object is equal to the other
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ResourceAttachmentItem) {
            ResourceAttachmentItem otherItem = (ResourceAttachmentItem)obj;
            if (!objectEquals(getId(), otherItem.getId())) { return false; }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The hash code for this object, from the id.
     * @return the hash code for this object.
     */
    public int hashCode() {
        long hash = 17;
        hash = hash * 37 + objectHashCode(getId());
        return (int)(hash % Integer.MAX_VALUE);
    }

    /**
     * Compare one object to another by id.
     * @param obj object
     * @return -1, 0, 1 (less than, equal to, or greater than)
     */
    public int compareTo(Object obj) {
        ResourceAttachmentItem otherItem = (ResourceAttachmentItem)obj;
        return objectCompareTo(getId(), otherItem.getId());
    }
}
