package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/** This class maps an institution resource to a resource attachment.
 */
public class InstitutionResourceAttachmentMapItem extends Item implements Serializable, Comparable {

	/** Id for the map. */
	private InstitutionResourceAttachmentMapId id;
	/** The resouce attachment in this map */
	private ResourceAttachmentItem resourceAttachment;
	/** The resouce in this map */
	private InstitutionResourceItem institutionResource;

	/** Constructor.  
	 */
	public InstitutionResourceAttachmentMapItem() {
	}

	/**
	 * Returns the id for this map
	 * @return the id for this map
	 */
	public Comparable getId() {
		// Stays null until setId or one of the External setters has run.
		return this.id;
	}

	/**
	 * Sets the id for this map
	 * @param id the id for this map
	 */
	public void setId(InstitutionResourceAttachmentMapId id) {
		this.id = id;
	}

	/** 
	 * Returns the ResourceAttachment in this map, if any
	 * @return the ResourceAttachment in this map
	 */
	public ResourceAttachmentItem getResourceAttachment () {
		return this.resourceAttachment;
	}

	/**
	 * Protected set method for the ResourceAttachment in this map.
  	 * This set method is used by the DAO layer only.
 	 * All other usages should use the setResourceAttachmentExternal method.
  	 * @see #setResourceAttachmentExternal
	 */
	protected void setResourceAttachment(ResourceAttachmentItem resourceAttachment) {
		// Leaves id untouched, so id can disagree with the referenced items until setId is called.
		this.resourceAttachment = resourceAttachment;
	}

	/**
	 * External set method for the ResourceAttachment in this map.
	 * This set method is used by external classes.  This method
	 * resets the id after setting the resourceAttachment.
	 * @see #setResourceAttachment 
	 */
	public void setResourceAttachmentExternal(ResourceAttachmentItem resourceAttachmentItem) {
		// Rebuilds id from both current references. If the resource is still unset, the id's
		// resource part is null.
		setResourceAttachment(resourceAttachmentItem);
		// The attachment goes first, matching the id constructor's parameter order.
		this.id = new InstitutionResourceAttachmentMapId (resourceAttachment, institutionResource);
	}

	/**
	 * Returns the Resource in this map, if any
	 * @return the Resource in this map
	 */
	public InstitutionResourceItem getInstitutionResource() {
		return this.institutionResource;
	}

	/**
	 * Protected set method for the Resource in this map.
	 * This set method is used by the DAO layer only.
	 * All other usages should use the setInstitutionResourceExternal method.
	 * @see #setInstitutionResourceExternal 
	 */
	protected void setInstitutionResource(InstitutionResourceItem resource) {
		this.institutionResource = resource;
	}

	/**
	 * External set method for the resource in this map.
	 * This set method is used by external classes.  This method
	 * resets the id after setting the resource.
	 * @see #setInstitutionResource 
	 */
	public void setInstitutionResourceExternal(InstitutionResourceItem institutionResourceItem) {
		// Rebuilds id like setResourceAttachmentExternal. If the attachment is still unset, the
		// id's attachment part is null.
		setInstitutionResource(institutionResourceItem);
		this.id = new InstitutionResourceAttachmentMapId (resourceAttachment, institutionResource);
	}

	/** this method returns a string representation of this object.
	 *  @return a string representation of this object. */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName());
		buffer.append("@");
		buffer.append(Integer.toHexString(hashCode()));
		buffer.append(" [");
		buffer.append(objectToStringFK("ResourceAttachment", getResourceAttachment()));
		buffer.append(objectToStringFK("InstitutionResource", getInstitutionResource()));
		buffer.append("]");

		return buffer.toString();
	}


	/** this method compares this object by value with another and check if they are equal.
	 *  @return a boolean indicating whether the objects are equal. */
	public boolean equals(Object obj) {
		// Equality follows the two referenced items through the FK helpers, not the id field.
		if (this == obj) { return true; }
		if (obj instanceof InstitutionResourceAttachmentMapItem) {
			InstitutionResourceAttachmentMapItem otherItem = (InstitutionResourceAttachmentMapItem)obj;

			// Need to use the following form, since these are items
			//  representing foreign key references.
			if (!objectEqualsFK(getResourceAttachment(), otherItem.getResourceAttachment())) return false;
			if (!objectEqualsFK(getInstitutionResource(), otherItem.getInstitutionResource())) return false;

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
		// Hashes the same two references that equals compares.
		long hash = 17;
		// Need to use the following form, since these are items
		//  representing foreign key references.
		hash = hash * 37 + objectHashCodeFK(getResourceAttachment());
		hash = hash * 37 + objectHashCodeFK(getInstitutionResource());

		// The hash code is a long value, but needs to be an int.  
		hash = hash % Integer.MAX_VALUE;
		// The remainder keeps the sign of hash, so the cast to int never wraps.
		return (int) hash;
	}

	/** this method compares this object by value with another to see which is larger.
	 *  @return an int indicating which of the objects is larger. */
	public int compareTo(Object obj) {
		// Orders by attachment first, then resource, which is the reverse of the id class's order.
		InstitutionResourceAttachmentMapItem otherItem = (InstitutionResourceAttachmentMapItem)obj;
		int value = 0;
		// Need to use the following form, since these are items
		//  representing foreign key references.
		value = objectCompareToFK(getResourceAttachment(), otherItem.getResourceAttachment());
		if (value != 0) return value;
		value = objectCompareToFK(getInstitutionResource(), otherItem.getInstitutionResource());
		if (value != 0) return value;

		return value;
	}
}
