package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * class AdvisorResourceAttachmentMapItem for the advisor resource attachment map table.
 * 
 */
public class AdvisorResourceAttachmentMapItem extends Item implements Serializable, Comparable {
	
	/** unique identifier for advisor resource attachment map table */
	private AdvisorResourceAttachmentMapId id;
	
	/** ResourceAttachmentItem for the advisor resource attachment map table */
	private ResourceAttachmentItem resourceAttachment;
	
	/** AdvisorResourceItem for advisor resource attachment map table */
	private AdvisorResourceItem advisorResource;
	
	/**
	 * @return the id
	 */
	public Comparable getId() {
		return id;
	}

	/**
	 * @param in the id to set
	 */
	public void setId(AdvisorResourceAttachmentMapId in) {
            id = in;
	}

	/**
	 * @return the resourceAttachment as view only
	 */
	public ResourceAttachmentItem getResourceAttachment() {
		return resourceAttachment;
	}

	/**
	 * @param in the resourceAttachment to set
	 */
	protected void setResourceAttachment(ResourceAttachmentItem in) {
            // This sets only the association; id is not rebuilt here.
            resourceAttachment = in;
	}
	
	/**
	 * Sets the resourceAttachment and rebuilds the composite id.
	 * @param resourceAttachmentItem the resourceAttachment to set
	 */
	public void setResourceAttachmentExternal(ResourceAttachmentItem resourceAttachmentItem) {
            this.setResourceAttachment(resourceAttachmentItem);
            // Rebuilds id from both current associations. If advisorResource is still unset, its
            // part of the id stays null. Once both External setters have run, in either order, id
            // holds both ids.
            id = new AdvisorResourceAttachmentMapId(this.resourceAttachment, this.advisorResource);
	}
	
	/**
	 * @return the advisorResource as view only
	 */
	public AdvisorResourceItem getAdvisorResource() {
		return advisorResource;
	}

	/**
	 * @param in the advisorResource to set
	 */
	protected void setAdvisorResource(AdvisorResourceItem in) {
            advisorResource = in;
	}
	
	/**
	 * Sets the advisorResource and rebuilds the composite id.
	 * @param advisorResourceItem the advisorResource to set
	 */
	public void setAdvisorResourceExternal(AdvisorResourceItem advisorResourceItem) {
            this.setAdvisorResource(advisorResourceItem);
            // Same rebuild as in setResourceAttachmentExternal; id reflects both fields as they
            // stand now.
            id = new AdvisorResourceAttachmentMapId(this.resourceAttachment, this.advisorResource);
	}
	
        /** Override of Object.toString() method. */
        public String toString()
        {
            StringBuffer buffer = new StringBuffer();
            buffer.append(getClass().getName());
            buffer.append("@");
            buffer.append(Integer.toHexString(hashCode()));
            buffer.append(" [");
            buffer.append(objectToStringFK("ResourceAttachment",getResourceAttachment()));
            buffer.append(objectToStringFK("AdvisorResource",getAdvisorResource()));
            buffer.append("]");
            return buffer.toString();
        }

        /** Override of the Object.equals() method, compares the instance variables as the required fields.*/
        public boolean equals(Object obj)
        {
            // Equality uses the two associations, not id, so it does not depend on id having been
            // rebuilt.
            if (obj == this) { return true; }
            if (obj instanceof AdvisorResourceAttachmentMapItem) {
                AdvisorResourceAttachmentMapItem otherItem = (AdvisorResourceAttachmentMapItem)obj;
				if (!objectEqualsFK(getResourceAttachment(),otherItem.getResourceAttachment())) { return false; }
				if (!objectEqualsFK(getAdvisorResource(),otherItem.getAdvisorResource())) { return false; }
                return true;
            } else {
                return false;
            }
        }
	
	/** Generated hash code method. */
	public int hashCode()
	{
            // This hashes the same two fields as equals. The long is reduced modulo
            // Integer.MAX_VALUE to fit an int.
            long hash = 17;
            hash = hash * 37 + objectHashCodeFK(getResourceAttachment());
            hash = hash * 37 + objectHashCodeFK(getAdvisorResource());
            return (int)(hash % (long)Integer.MAX_VALUE);
	}
	
	/** Generated compare method. */
	public int compareTo(Object obj) {
            // obj must be this type, or the cast throws. The resource attachment is compared
            // first, the reverse of the id class, which orders by advisor resource first.
            AdvisorResourceAttachmentMapItem otherItem = (AdvisorResourceAttachmentMapItem)obj;
            int value = 0;
            value = objectCompareToFK(getResourceAttachment(),otherItem.getResourceAttachment());
            if (value != 0) { return value; }
            value = objectCompareToFK(getAdvisorResource(),otherItem.getAdvisorResource());
            if (value != 0) { return value; }
            return value;
	}
}
