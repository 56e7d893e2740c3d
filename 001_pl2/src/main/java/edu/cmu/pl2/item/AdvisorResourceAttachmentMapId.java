package edu.cmu.pl2.item;

import java.io.Serializable;

/**
 * class AdvisorResourceAttachmentMapId for unique composite Map field.
 */
public class AdvisorResourceAttachmentMapId implements Serializable, Comparable {
	
	/** id of the advisorResource */
	private Long advisorResourceId;

	/** id of the resourceAttachment */
	private Long resourceAttachmentId;
	
        /** Default Constructor. */
	public AdvisorResourceAttachmentMapId() { }

        /** Constructor given basic variables. */
	public AdvisorResourceAttachmentMapId(ResourceAttachmentItem resourceAttachmentItem, AdvisorResourceItem advisorResourceItem) {
            // The resource attachment item comes first and the advisor resource item second. A
            // null item leaves its id null. Each item's getId() must return a Long, or the cast
            // throws.
            if(advisorResourceItem != null) { advisorResourceId = (Long)advisorResourceItem.getId(); }
            if(resourceAttachmentItem != null) { resourceAttachmentId = (Long)resourceAttachmentItem.getId(); }
	}

        /** Constructor given basic variables. */
	public AdvisorResourceAttachmentMapId(Long resourceAttachmentId, Long advisorResourceId) {
            // The resource attachment id comes first and the advisor resource id second, the
            // reverse of the field order.
            this.advisorResourceId = advisorResourceId;
            this.resourceAttachmentId = resourceAttachmentId;
	}

	/**
	 * @return the advisorResourceId
	 */
	public Long getAdvisorResourceId() {
            return advisorResourceId;
	}

	/**
	 * @param advisorResourceId the advisorResourceId to set
	 */
	public void setAdvisorResourceId(Long advisorResourceId) {
		this.advisorResourceId = advisorResourceId;
	}

	/**
	 * @return the resourceAttachmentId
	 */
	public Long getResourceAttachmentId() {
            return resourceAttachmentId;
	}

	/**
	 * @param resourceAttachmentId the resourceAttachmentId to set
	 */
	public void setResourceAttachmentId(Long resourceAttachmentId) {
            this.resourceAttachmentId = resourceAttachmentId;
	}

        /** Override of Object.toString() method. */
        public String toString()
        {
            StringBuffer buffer = new StringBuffer();
            buffer.append(getClass().getName());
            buffer.append("@");
            buffer.append(Integer.toHexString(hashCode()));
            buffer.append(" [");
            buffer.append("resourceAttachmentId").append("='").append(resourceAttachmentId).append("' ");
            buffer.append("advisorResourceId").append("='").append(advisorResourceId).append("' ");
            buffer.append("]");

            return buffer.toString();
        }
        
        /** Override of the Object.equals() method, compares the instance variables as the required fields. */
        public boolean equals(Object obj)
        {
            /** Check to see if objects are of the same class */
            if (obj != null && obj.getClass().equals(this.getClass())) {
				// The class check above needs an exact class match, so a subclass instance is
				// never equal.
				AdvisorResourceAttachmentMapId otherItem = (AdvisorResourceAttachmentMapId)obj;
				// Both ids are dereferenced here, so they must be set before equals is called.
				if (!advisorResourceId.equals(otherItem.getAdvisorResourceId())) { return false; }
				if (!resourceAttachmentId.equals(otherItem.getResourceAttachmentId())) { return false; }
                return true;
            } else {
                return false;
            }

        }
	
			
        /** Generated Hash code method. */
        public int hashCode()
	{
            // A null id counts as 0. With resourceAttachmentId 3 and advisorResourceId 5: 17*37+3
            // = 632, then 632*37+5 = 23389. This is int arithmetic, so large ids can wrap.
            int hash = 17;
            hash = hash * 37 + (resourceAttachmentId != null ? resourceAttachmentId.hashCode() : 0);
            hash = hash * 37 + (advisorResourceId != null ? advisorResourceId.hashCode() : 0);

            return hash;
	}	
	
        /** Generated compare method. */
        public int compareTo(Object obj) {
            // obj must be this type. Ordering is by advisorResourceId first, then
            // resourceAttachmentId, and both must be non-null on both sides.
            AdvisorResourceAttachmentMapId otherItem = (AdvisorResourceAttachmentMapId)obj;
            if (advisorResourceId.compareTo(otherItem.advisorResourceId) != 0) { return advisorResourceId.compareTo(otherItem.advisorResourceId); }
            else if (resourceAttachmentId.compareTo(otherItem.resourceAttachmentId) != 0) { return resourceAttachmentId.compareTo(otherItem.resourceAttachmentId); }
            return 0;
        }
}
