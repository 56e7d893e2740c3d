package edu.cmu.pl2.item;

import java.io.Serializable;

/**
 * This class holds the ID (primary key) for the 
 * InstitutionResourceAttachmentMapItem and provides set/get functions for all the elements of
 * the institution resource attachment map id.
 */
public class InstitutionResourceAttachmentMapId implements Serializable, Comparable {

	/** The id of the InstitutionResourceItem */
	private Long institutionResourceId;
	/** The id of the ResourceAttachmentItem */
	private Long resourceAttachmentId;
	
	/**
	 * Default constructor
	 */
	public InstitutionResourceAttachmentMapId() {
	}

	/**
	 * Create the ID object for the given resource attachment and resource.
	 * @param resourceAttachmentItem an item representing the resource attachment
	 * @param institutionResourceItem an item representing the resource
	 */
	public InstitutionResourceAttachmentMapId (
			ResourceAttachmentItem resourceAttachmentItem,
			InstitutionResourceItem institutionResourceItem) {

		// Either item may be null, and its id then stays null. Each getId() result is cast to
		// Long.
		if (institutionResourceItem != null) {
			institutionResourceId = (Long) institutionResourceItem.getId();
		}
		if (resourceAttachmentItem != null) {
			resourceAttachmentId = (Long) resourceAttachmentItem.getId();
		}
	}

	/**
	 * Constructor to create a map ID given the ID for
	 * resource attachment and resource.
	 * @param resourceAttachmentId the id for the resource attachment
	 * @param institutionResourceId the id of the resource
	 */
	public InstitutionResourceAttachmentMapId (
			Long resourceAttachmentId,
			Long institutionResourceId) {
		// The attachment id is the first parameter, although the resource id is the first field.
		this.institutionResourceId = institutionResourceId;
		this.resourceAttachmentId = resourceAttachmentId;
	}

	/**
	 * Returns the id of the resource
	 * @return the id of the resource
	 */
	public Long getInstitutionResourceId() {
		return this.institutionResourceId;
	}

	/**
	 * Sets the id of the resource
	 * @param institutionResourceId the resource id
	 */
	public void setInstitutionResourceId(Long institutionResourceId) {
		this.institutionResourceId = institutionResourceId;
	}

	/**
	 * Returns the id of the resourceAttachment
	 * @return the id of the resource attachment
	 */
	public Long getResourceAttachmentId() {
		return this.resourceAttachmentId;
	}

	/**
	 * Sets the id of the resource attachment
	 * @param resourceAttachmentId the resource attachment id
	 */
	public void setResourceAttachmentId(Long resourceAttachmentId) {
		this.resourceAttachmentId = resourceAttachmentId;
	}

	/** this method returns a string representation of this object.
	 *  @return a string representation of this object. */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName());
		buffer.append("@");
		buffer.append(Integer.toHexString(hashCode()));
		buffer.append(" [");
		buffer.append("resourceAttachmentId").append("='").append(resourceAttachmentId).append("' ");
		buffer.append("institutionResourceId").append("='").append(institutionResourceId).append("' ");
		buffer.append("]");
		return buffer.toString();
	}

	/** this method compares this object by value with another and check if they are equal.
	 *  @return a boolean indicating whether the objects are equal. */
	public boolean equals(Object obj) {
		// Requires an exact class match, so a subclass instance is never equal. Both ids on this
		// object must be non-null here, because equals is called on them.
		if ((obj != null) && obj.getClass().equals(this.getClass())) {
			InstitutionResourceAttachmentMapId otherItem = (InstitutionResourceAttachmentMapId)obj;
			if (!(institutionResourceId.equals(otherItem.getInstitutionResourceId()))) return false;
			if (!(resourceAttachmentId.equals(otherItem.getResourceAttachmentId()))) return false;
			return true;
		} else {
			return false;
		}
	}

	/** this method returns a hash code value for this object.
	 *  @return int hash value based on all of the java primitives
	 *          and numeric classes in this object, except for those
	 *          used as primary or unique keys.  This method is
	 *          important for when this object is stored in any
	 *          hash-based collection.
	 *  @see #equals */
	public int hashCode() {
		// With both ids null the hash is 17 * 37 * 37 = 23273. Larger ids may wrap the int, which
		// only changes the hash value.
		int hash = 17;
		hash = hash * 37 + (resourceAttachmentId != null ? resourceAttachmentId.hashCode() : 0);
		hash = hash * 37 + (institutionResourceId != null ? institutionResourceId.hashCode() : 0);
		return hash;
	}

	/** this method compares this object by value with another to see which is larger.
	 *  @return an int indicating which of the objects is larger. */
	public int compareTo(Object obj) {
		// Sorts by resource id, then attachment id. The ids on both objects must be non-null.
		InstitutionResourceAttachmentMapId otherItem = (InstitutionResourceAttachmentMapId)obj;

		if (this.institutionResourceId.compareTo(otherItem.institutionResourceId) != 0) {
			return this.institutionResourceId.compareTo(otherItem.institutionResourceId);
		}
		if (this.resourceAttachmentId.compareTo(otherItem.resourceAttachmentId) != 0) {
			return this.resourceAttachmentId.compareTo(otherItem.resourceAttachmentId);
		}

		return 0;
	}

}
