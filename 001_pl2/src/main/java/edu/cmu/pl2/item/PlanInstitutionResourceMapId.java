package edu.cmu.pl2.item;

import java.io.Serializable;

/**
 * The PlanInstitutionResourceMapId is a PL2 item which is an id for a plan and 
 * an institution resource.
 */
@SuppressWarnings("unchecked")
public class PlanInstitutionResourceMapId implements Serializable, Comparable {

    /** Database Id.  */
    private Long institutionResourceId;

    /** Database Id.  */
    private Long planId;

    /** Null constructor */
    public PlanInstitutionResourceMapId() {}


    /**
     * Constructor with PlanItem and the InstitutionResourceItem you wish to map.
     * @param planItem the PlanItem you want to map
     * @param institutionResourceItem the InstitutionResourceItem you want to map
     */
    public PlanInstitutionResourceMapId(PlanItem planItem, InstitutionResourceItem institutionResourceItem) {
        // A null item leaves its id null. The getId results are cast to Long.
        if (institutionResourceItem != null) this.institutionResourceId = (Long)institutionResourceItem.getId();
        if (planItem != null) this.planId = (Long)planItem.getId();
    }

    /**
     * Constructor with PlanId and the InstitutionResourceId you wish to map.
     * @param planId the PlanItem id you want to map
     * @param institutionResourceId the InstitutionResourceItem id you want to map
     */
    public PlanInstitutionResourceMapId(Long planId, Long institutionResourceId) {
        // The arguments are in (planId, institutionResourceId) order. Swapping them at a call site
        // builds a different key with no error.
        this.institutionResourceId = institutionResourceId;
        this.planId = planId;
    }

    /**
     * Accessor for the institutionResourceId.
     * @return the institutionResurce database ID
     */
    public Long getInstitutionResourceId(){ return this.institutionResourceId; }

    /**
     * Accessor for the institutionResurceId.
     * @param institutionResourceId the database ID.
     */
    public void setInstitutionResourceId(Long institutionResourceId) { this.institutionResourceId = institutionResourceId; }

    /**
     * Accessor for the PlanId.
     * @return the plan database ID
     */
    public Long getPlanId(){ return this.planId; }

    /**
     * Accessor for the planId.
     * @param planId the database ID.
     */
    public void setPlanId(Long planId) { this.planId = planId; }

    /**
     *  Prints out a human readable version of this PlanInstitutionResourceMapId.
     *  @return a string representation
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();
    
        buffer.append(this.getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(this.hashCode()));
        buffer.append(" [");

        buffer.append("planId").append("='").append(this.planId).append("' ");
        buffer.append("institutionResourceId").append("='").append(this.institutionResourceId).append("' ");

        buffer.append("]");

        return buffer.toString();
    }
    
    /**
     *  Method to determine equivalence.
     *  @param obj object to compare to.
     *  @return true if they are the same, otherwise false
     */
    public boolean equals(Object obj) {

        if (obj==null) return false;
   
        // Exact class match, so a subclass instance is never equal to this class.
        if (!obj.getClass().equals(this.getClass())) return false;

        PlanInstitutionResourceMapId otherItem = (PlanInstitutionResourceMapId)obj;

        // The resource id is compared first, then the plan id. Both must be set on this object.
        if (!this.institutionResourceId.equals(otherItem.getInstitutionResourceId())) {
            return false;
        }
        if (!this.planId.equals(otherItem.getPlanId())) {
           return false;
        }

        return true;
    }

    /**
     *  Generates a hash value for this object.
     *  @return the hash code value
     */
    public int hashCode() {
        int result = 17;

        // For planId 1 and institutionResourceId 2: 17*37+1 = 630, then 630*37+2 = 23312. Int
        // arithmetic wraps for large ids. A null id contributes 0.
        result = 37*result + ((planId != null) ? planId.hashCode() : 0);
        result = 37*result + ((institutionResourceId != null) ? institutionResourceId.hashCode() : 0);

        return result;
    }

    /**
     * Orders by the resource id before the plan id, the reverse of hashCode and toString. Equal
     * ids on both sides give 0, in line with equals.
     */
    public int compareTo(Object obj) {
        PlanInstitutionResourceMapId otherItem = (PlanInstitutionResourceMapId)obj;

        // this is not perfect
        if(this.institutionResourceId.compareTo(otherItem.institutionResourceId)!=0)
            return this.institutionResourceId.compareTo(otherItem.institutionResourceId);
        if(this.planId.compareTo(otherItem.planId)!=0)
            return this.planId.compareTo(otherItem.planId);


        return 0;
    }

} // PlanInstitutionResourceMapId
