package edu.cmu.pl2.item;

import java.io.Serializable;

/**
 * SystemResourceAttachmentMap.
 *
 */
public class SystemResourceAttachmentMapId
        implements Serializable, Comparable {

    /** foreign keys */
    private Long systemResourceId;
    /**
     * Together the two ids form the composite key of one attachment-to-resource mapping.
     */
    private Long resourceAttachmentId;

    /**
     * Default constructor.
     */
    public SystemResourceAttachmentMapId() {
    }

    /**
     * This constructor takes a ResourceAttachmentItem and a SystemResourceItem as
     * input parameters.  It's responsible for constructing the
     * SystemResourceAttachmentMap object to be inserted into the database.
     * @param resourceAttachmentItem the ResourceAttachmentItem of this mapping.
     * @param systemResourceItem the SystemResourceItem of this mapping.
     */
    public SystemResourceAttachmentMapId(ResourceAttachmentItem resourceAttachmentItem, SystemResourceItem systemResourceItem) {
        // A null item leaves its half of the key null. The cast requires each item's getId to
        // return a Long.
        if (systemResourceItem != null) { this.systemResourceId = (Long) systemResourceItem.getId(); }
        if (resourceAttachmentItem != null) { this.resourceAttachmentId = (Long) resourceAttachmentItem.getId(); }
    }

    /**
     * This constructor takes a resourceAttachmentId and a systemResourceId as input parameters.
     * It's responsible for constructing the SystemResourceAttachmentMap object to be inserted into
     * the database.
     * @param resourceAttachmentId the id for this ResourceAttachmentItem of this mapping.
     * @param systemResourceId the id for this SystemResourceItem of this mapping.
     */
    public SystemResourceAttachmentMapId(Long resourceAttachmentId, Long systemResourceId) {
        // Both parameters are Long, so argument order matters: attachment id first, system
        // resource id second.
        this.systemResourceId = systemResourceId;
        this.resourceAttachmentId = resourceAttachmentId;
    }

    /**
     * Getter for the SystemResource's id within this mapping table.
     * @return Long The SystemResource id.
     */
    public Long getSystemResourceId() {
        return this.systemResourceId;
    }

    /**
     * Setter for the SystemResource's id within this mapping table.
     * @param systemResourceId The SystemResource ID.
     */
    public void setSystemResourceId(Long systemResourceId) {
        this.systemResourceId = systemResourceId;
    }

    /**
     * Getter for the ResourceAttachment's id within this mapping table.
     * @return Long The ResourceAttachment id.
     */
    public Long getResourceAttachmentId() {
        return this.resourceAttachmentId;
    }

    /**
     * Setter for the ResourceAttachmentId within this mapping table.
     * @param resourceAttachmentId The ResourceAttachment Id.
     */
    public void setResourceAttachmentId(Long resourceAttachmentId) {
        this.resourceAttachmentId = resourceAttachmentId;
    }

    /**
     * toString for the SystemResourceAttachmentMapId.
     * @return The String representation of this object
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(hashCode()));
        buffer.append(" [");
        buffer.append("resourceAttachmentId").append("='").append(this.resourceAttachmentId).append("' ");
        buffer.append("systemResourceId").append("='").append(this.systemResourceId).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Determines if two SystemResourceAttachmentMapIds are equal.
     * @param obj The other SystemResourceAttachmentMapId we are comparing with.
     * @return boolean True if the object are equal, false otherwise.
     */
    public boolean equals(Object obj) {
        // The class must match exactly, so a subclass instance is never equal. Both ids are
        // dereferenced, so equals and compareTo need them set, while hashCode tolerates nulls.
        if (obj != null && obj.getClass().equals(this.getClass())) {
            SystemResourceAttachmentMapId otherItem = (SystemResourceAttachmentMapId)obj;
            if (!this.systemResourceId.equals(otherItem.getSystemResourceId())) { return false; }
            if (!this.resourceAttachmentId.equals(otherItem.getResourceAttachmentId())) { return false; }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Define the hashcode for the SystemResourceAttachmentMapId table.
     * @return A hashcode for this SystemResourceAttachmentMapId.
     */
    public int hashCode() {
        int hash = 17;      // some prime number
        // Combines the same two fields as equals, attachment id first. A null id contributes 0.
        hash = hash * 37 + (this.resourceAttachmentId != null ? this.resourceAttachmentId.hashCode() : 0);
        hash = hash * 37 + (this.systemResourceId != null ? this.systemResourceId.hashCode() : 0);
        return hash;
    }

    /**
     * Compares two SystemResourceAttachmentMapId objects.
     *
     * @param obj
     *            The other SystemResourceAttachmentMapId we are comparing with.
     * @return an integer used to determines the order (-1, 0, 1)
     */
    public int compareTo(Object obj) {
        SystemResourceAttachmentMapId otherItem = (SystemResourceAttachmentMapId)obj;
        // Orders by system resource id, then attachment id. The result is zero exactly when both
        // ids match, in line with equals.
        if (this.systemResourceId.compareTo(otherItem.systemResourceId) != 0) {
            return this.systemResourceId.compareTo(otherItem.systemResourceId);
        }
        if (this.resourceAttachmentId.compareTo(otherItem.resourceAttachmentId) != 0) {
            return this.resourceAttachmentId.compareTo(otherItem.resourceAttachmentId);
        }
        return 0;
    }
}
