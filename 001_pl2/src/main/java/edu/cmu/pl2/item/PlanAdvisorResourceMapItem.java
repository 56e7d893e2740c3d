package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * A PlanAdvisorResourceMap represents a link between an advisor plan 
 * and an advisor resource.
 */
public class PlanAdvisorResourceMapItem extends Item implements Serializable, Comparable {

    /** ID is a key built from a planId and an advisorResourceId.  */
    private PlanAdvisorResourceMapId id;

    /** Foreign reference to PlanItem.  */
    private PlanItem plan;

    /** Foreign reference to AdvisorResourceItem.  */
    private AdvisorResourceItem advisorResource;

    /**
     * Accessor for the id.
     * @return the id
     */
    public Comparable getId() { return this.id; }

    /**
     * Setting the id directly does not update plan or advisorResource.
     */
    public void setId(PlanAdvisorResourceMapId id) { this.id = id; }

    /**
     * Accessor for Plan.
     * @return the PlanItem
     */
    public PlanItem getPlan() { return this.plan; }

    /**
     * Setter for Plan.
     * @param plan the PlanItem
     */
    protected void setPlan(PlanItem plan) {
        // Does not rebuild the id. setPlanExternal is the setter that keeps the id in step with
        // the plan.
        this.plan = plan;
    }

    /**
     * Sets up the relationship between a Plan and an Advisor Resource.
     * @param planItem the PlanItem
     */
    public void setPlanExternal(PlanItem planItem) {
        this.setPlan(planItem);
        // The id is rebuilt from the current pair. If the resource is not set yet, its part of the
        // key stays null until setAdvisorResourceExternal runs.
        this.id = new PlanAdvisorResourceMapId(plan,this.advisorResource);
    }

    /**
     * Accessor for AdvisorResource.
     * @return the AdvisorResource
     */
    public AdvisorResourceItem getAdvisorResource() { return this.advisorResource; }

    /**
     * Setter for AdvisorResource.
     * @param advisorResource the AdvisorResourceItem you wish to set to
     */
    protected void setAdvisorResource(AdvisorResourceItem advisorResource) {
        this.advisorResource = advisorResource;
    }

    /**
     * Sets up the relationship between a Plan and an Advisor Resource.
     * @param advisorResourceItem the AdvisorResourceItem
     */
    public void setAdvisorResourceExternal(AdvisorResourceItem advisorResourceItem) {
        this.setAdvisorResource(advisorResourceItem);
        // The id is rebuilt from the current pair, so it is complete only once both external
        // setters have run, in either order.
        this.id = new PlanAdvisorResourceMapId(this.plan,advisorResource);
    }

    /**
     *  Prints out a human readable version of this PlanAdvisorResourceMapItem.
     *  @return a string representation
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();
    
        buffer.append(this.getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(this.hashCode()));
        buffer.append(" [");

        // The composite id is not printed, only the two foreign keys.
        buffer.append(objectToStringFK("Plan",this.getPlan()));
        buffer.append(objectToStringFK("AdvisorResource", this.getAdvisorResource()));

        buffer.append("]");

        return buffer.toString();
    }

    
    /**
     *  Method to determine equivalence.
     *  @param obj object to compare to.
     *  @return true if they are the same, otherwise false
     */
    public boolean equals(Object obj) {
        if ( this == obj ) {
            return true;
        }

        if (obj instanceof PlanAdvisorResourceMapItem) {
            PlanAdvisorResourceMapItem otherItem = (PlanAdvisorResourceMapItem)obj;

            // Equality uses the plan and resource references through the foreign-key helper, not
            // the composite id field.
            if (!objectEqualsFK(this.getPlan(), otherItem.getPlan())) {
            	return false;
            }
            if (!objectEqualsFK(this.getAdvisorResource(), otherItem.getAdvisorResource())) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    
    /**
     *  Returns a hashcode value for this map item.
     *  @return the hashcode
     */
    public int hashCode() {
        long hash = 17;

        // Hashes the same two references equals compares, in the same order.
        hash = hash * 37 + objectHashCodeFK(this.getPlan());
        hash = hash * 37 + objectHashCodeFK(this.getAdvisorResource());

        // The modulo keeps the wrapped long inside the int range before the cast.
        return (int)(hash % Integer.MAX_VALUE);
    }

    
    /**
     * Orders by plan first, then resource, unlike the id class, which orders by resource id first.
     */
    public int compareTo(Object obj) {
        PlanAdvisorResourceMapItem otherItem = (PlanAdvisorResourceMapItem)obj;

        int value = 0;

        value = objectCompareToFK(this.getPlan(), otherItem.getPlan());
        if (value != 0) { return value; }
        value = objectCompareToFK(this.getAdvisorResource(), otherItem.getAdvisorResource());
        if (value != 0) { return value; }

        return value;
    }

} // PlanAdvisorResourceMapItem
