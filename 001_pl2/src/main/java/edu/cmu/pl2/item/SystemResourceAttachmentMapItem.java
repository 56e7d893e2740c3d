package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * SystemResourceAttachmentMapItem.
 *
 */
public class SystemResourceAttachmentMapItem extends Item
        implements Serializable, Comparable {

    /** the primary key */
    private SystemResourceAttachmentMapId id;

    /** the ResourceAttachment of this mapping */
    private ResourceAttachmentItem resourceAttachment;

    /** the SystemResource of this mapping */
    private SystemResourceItem systemResource;

    /**
     * Returns the Id of this SystemResourceAttachmentMapItem
     * @return id
     */
    public Comparable getId() {
        // The key is derived from the two associations and is rebuilt whenever either External
        // setter runs.
        return id;
    }

    /**
     * Sets the SystemResourceAttachmentMapId to the given SystemResourceAttachmentMapId object
     * @param id of this SystemResourceAttachmentMapId
     */
    public void setId(SystemResourceAttachmentMapId id) {
        this.id = id;
    }

    /**
     * Gets the ResourceAttachment associated with the SystemResourceAttachmentMapId.
     * @return ResourceAttachmentItem of this SystemResourceAttachmentMapItem
     */
    public ResourceAttachmentItem getResourceAttachment() {
        return resourceAttachment;
    }

    /*
     * sets the ResourceAttachment of this SystemResourceAttachmentMap Object
     * @param resourceAttachment to be set
     */
    protected void setResourceAttachment(ResourceAttachmentItem resourceAttachment) {
        // Changes only the association and leaves id as it was. setResourceAttachmentExternal also
        // rebuilds the key.
        this.resourceAttachment = resourceAttachment;
    }

    /**
     * Set the ResourceAttachmentId for the SystemResourceAttachmentMapId
     * @param resourceAttachmentItem the resourceAttachmentItem for the SystemResourceAttachmentMapId
     */
    public void setResourceAttachmentExternal(ResourceAttachmentItem resourceAttachmentItem) {
        this.setResourceAttachment(resourceAttachmentItem);
        // The key is built from both current associations. If the system resource is not set yet,
        // its half stays null until setSystemResourceExternal runs, so either call order ends with
        // a full key.
        this.id = new SystemResourceAttachmentMapId(resourceAttachment, systemResource);
    }

    /**
     * Gets the systemResource associated with the SystemResourceAttachmentMapId.
     * @return SystemResourceItem of this SystemResourceAttachmentMapItem
     */
    public SystemResourceItem getSystemResource() {
        return systemResource;
    }

    /**
     * Sets the systemResource of this SystemResourceAttachmentMapItem object
     * @param systemResource the SystemResourceItem to be associated with this SystemResourceAttachmentMapId
     */
    protected void setSystemResource(SystemResourceItem systemResource) {
        // As with the attachment setter, id is not rebuilt here.
        this.systemResource = systemResource;
    }

    /**
     * Set the SystemResourceId for the SystemResourceAttachmentMapId
     * @param systemResourceItem the SystemResourceItem for the SystemResourceAttachmentMapId
     */
    public void setSystemResourceExternal(SystemResourceItem systemResourceItem) {
        this.setSystemResource(systemResourceItem);
        this.id = new SystemResourceAttachmentMapId(resourceAttachment, systemResource);
    }

    /**
     * toString for the SystemResourceAttachmentMapItem
     * @return the String representation of this object
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(hashCode()));
        buffer.append(" [");
        buffer.append(objectToStringFK("ResourceAttachment", this.getResourceAttachment()));
        buffer.append(objectToStringFK("SystemResource", this.getSystemResource()));
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Determines if two SystemResourceAttachmentMapItems are equal.
     * @param obj The other SystemResourceAttachmentMapItem we are comparing with.
     * @return boolean True if the object are equal, false otherwise.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof SystemResourceAttachmentMapItem) {
            SystemResourceAttachmentMapItem otherItem = (SystemResourceAttachmentMapItem) obj;
            // Equality and hashCode use the associated items, not the composite id field.
            if (!objectEqualsFK(this.getResourceAttachment(), otherItem.getResourceAttachment()) ) { return false; }
            if (!objectEqualsFK(this.getSystemResource(), otherItem.getSystemResource()) ) { return false; }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Define the hashcode for the SystemResourceAttachmentMapItem table.
     * @return A hashcode for this SystemResourceAttachmentMapItem.
     */
    public int hashCode() {
        long hash = 17L; // some prime number
        hash = hash * 37L + objectHashCodeFK(this.getResourceAttachment());
        hash = hash * 37L + objectHashCodeFK(this.getSystemResource());
        return (int) (hash % Integer.MAX_VALUE);
    }

    /**
     * Compares two SystemResourceAttachmentMapItem objects.
     *
     * @param obj
     *            The other SystemResourceAttachmentMapItem we are comparing with.
     * @return an integer used to determines the order (-1, 0, 1)
     */
    public int compareTo(Object obj) {
        // Throws ClassCastException for any other type. Orders by resource attachment first, the
        // reverse of SystemResourceAttachmentMapId, which orders by system resource first.
        SystemResourceAttachmentMapItem otherItem = (SystemResourceAttachmentMapItem) obj;
        int value = 0;

        value = objectCompareToFK(this.getResourceAttachment(), otherItem.getResourceAttachment());
        if (value != 0) { return value; }
        value = objectCompareToFK(this.getSystemResource(), otherItem.getSystemResource());
        if (value != 0) { return value; }

        return value;
    }
}
