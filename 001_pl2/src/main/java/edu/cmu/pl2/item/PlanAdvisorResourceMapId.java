package edu.cmu.pl2.item;

import java.io.Serializable;
import java.util.Objects;

/**
 * The PlanAdvisorResourceMapId is a PL2 item which is an id for a plan and 
 * an advisor resource.
 */
@SuppressWarnings("unchecked")
public class PlanAdvisorResourceMapId implements Serializable, Comparable {

    /** Database Id.  */
    private Long advisorResourceId;

    /** Database Id.  */
    private Long planId;

    /** Null constructor */
    public PlanAdvisorResourceMapId() {}


    /**
     * Constructor with PlanItem and the AdvisorResourceItem you wish to map.
     * @param planItem the PlanItem you want to map
     * @param advisorResourceItem the AdvisorResourceItem you want to map
     */
    public PlanAdvisorResourceMapId(PlanItem planItem, AdvisorResourceItem advisorResourceItem) {
        // A null item leaves its id null. The getId results are cast to Long.
        if (advisorResourceItem != null) this.advisorResourceId = (Long)advisorResourceItem.getId();
        if (planItem != null) this.planId = (Long)planItem.getId();
    }

    /**
     * Constructor with PlanId and the AdvisorResourceId you wish to map.
     * @param planId the PlanItem id you want to map
     * @param advisorResourceId the AdvisorResourceItem id you want to map
     */
    public PlanAdvisorResourceMapId(Long planId, Long advisorResourceId) {
        // The arguments are in (planId, advisorResourceId) order. Swapping them at a call site
        // builds a different key with no error.
        this.advisorResourceId = advisorResourceId;
        this.planId = planId;
    }

    /**
     * Accessor for the advisorResourceId.
     * @return the advisorResurce database ID
     */
    public Long getAdvisorResourceId(){ return this.advisorResourceId; }

    /**
     * Accessor for the advisorResurceId.
     * @param advisorResourceId the database ID.
     */
    public void setAdvisorResourceId(Long advisorResourceId) { this.advisorResourceId = advisorResourceId; }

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
     *  Prints out a human readable version of this PlanAdvisorResourceMapId.
     *  @return a string representation
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();
    
        buffer.append(this.getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(this.hashCode()));
        buffer.append(" [");

        buffer.append("planId").append("='").append(this.planId).append("' ");
        buffer.append("advisorResourceId").append("='").append(this.advisorResourceId).append("' ");

        buffer.append("]");

        return buffer.toString();
    }
    
    /**
     *  Method to determine equivalence.
     *  @param obj object to compare to.
     *  @return true if they are the same, otherwise false
     */
    public boolean equals(Object obj) {

        // Exact class match, so a subclass instance is never equal to this class.
        if (obj==null) return false;
   
        if (!obj.getClass().equals(this.getClass())) return false;

        PlanAdvisorResourceMapId otherItem = (PlanAdvisorResourceMapId)obj;

        // The resource id is compared first, then the plan id. A null id equals only a null id.
        if (!Objects.equals(this.advisorResourceId, otherItem.getAdvisorResourceId())) {
            return false;
        }
        if (!Objects.equals(this.planId, otherItem.getPlanId())) {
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

        // For planId 1 and advisorResourceId 2: 17*37+1 = 630, then 630*37+2 = 23312. Int
        // arithmetic wraps for large ids. A null id contributes 0.
        result = 37*result + ((planId != null) ? planId.hashCode() : 0);
        result = 37*result + ((advisorResourceId != null) ? advisorResourceId.hashCode() : 0);

        return result;
    }

    /**
     * Orders by the resource id before the plan id, which is the reverse of hashCode and toString.
     * Equal ids on both sides give 0, in line with equals.
     */
    public int compareTo(Object obj) {
        PlanAdvisorResourceMapId otherItem = (PlanAdvisorResourceMapId)obj;

        // this is not perfect
        if(this.advisorResourceId.compareTo(otherItem.advisorResourceId)!=0)
            return this.advisorResourceId.compareTo(otherItem.advisorResourceId);
        if(this.planId.compareTo(otherItem.planId)!=0)
            return this.planId.compareTo(otherItem.planId);


        return 0;
    }

} // PlanAdvisorResourceMapId
