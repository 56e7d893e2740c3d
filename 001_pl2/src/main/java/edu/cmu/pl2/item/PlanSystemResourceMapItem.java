package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * The Item class for the plan_system_resource_map table: a link between a plan and system resource.
 */
public class PlanSystemResourceMapItem extends Item implements Serializable, Comparable {

    /** ID is a key built from a planId and a systemResourceId. */
    private PlanSystemResourceMapId id;

    /** Foreign reference to PlanItem. */
    private PlanItem plan;

    /** Foreign reference to SystemResourceItem. */
    private SystemResourceItem systemResource;

    /**
     * Accessor for the id.
     * @return the id
     */
    public Comparable getId() { return this.id; }

    /**
     * Setting the id directly does not update plan or systemResource.
     * @param id the id
     */
    public void setId(PlanSystemResourceMapId id) { this.id = id; }

    /**
     * Accessor for Plan.
     * @return the PlanItem
     */
    public PlanItem getPlan() { return this.plan; }

    /**
     * Setter for Plan. Does not rebuild the id.
     * @param plan the PlanItem
     */
    protected void setPlan(PlanItem plan) {
        this.plan = plan;
    }

    /**
     * Sets the plan and rebuilds the id.
     * @param planItem the PlanItem
     */
    public void setPlanExternal(PlanItem planItem) {
        this.setPlan(planItem);
        this.id = new PlanSystemResourceMapId(plan, this.systemResource);
    }

    /**
     * Accessor for SystemResource.
     * @return the SystemResourceItem
     */
    public SystemResourceItem getSystemResource() { return this.systemResource; }

    /**
     * Setter for SystemResource. Does not rebuild the id.
     * @param systemResource the SystemResourceItem
     */
    protected void setSystemResource(SystemResourceItem systemResource) {
        this.systemResource = systemResource;
    }

    /**
     * Sets the system resource and rebuilds the id.
     * @param systemResourceItem the SystemResourceItem
     */
    public void setSystemResourceExternal(SystemResourceItem systemResourceItem) {
        this.setSystemResource(systemResourceItem);
        this.id = new PlanSystemResourceMapId(this.plan, systemResource);
    }

    /**
     *  Prints out a human readable version of this PlanSystemResourceMapItem.
     *  @return a string representation
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(this.hashCode()));
        buffer.append(" [");
        buffer.append(objectToStringFK("Plan", this.getPlan()));
        buffer.append(objectToStringFK("SystemResource", this.getSystemResource()));
        buffer.append("]");
        return buffer.toString();
    }

    /**
     *  Method to determine equivalence, on the plan and the system resource.
     *  @param obj object to compare to.
     *  @return true if they are the same, otherwise false
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlanSystemResourceMapItem) {
            PlanSystemResourceMapItem otherItem = (PlanSystemResourceMapItem)obj;
            if (!objectEqualsFK(this.getPlan(), otherItem.getPlan())) {
                return false;
            }
            if (!objectEqualsFK(this.getSystemResource(), otherItem.getSystemResource())) {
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
        hash = hash * 37 + objectHashCodeFK(this.getPlan());
        hash = hash * 37 + objectHashCodeFK(this.getSystemResource());
        return (int)(hash % Integer.MAX_VALUE);
    }

    /**
     * Orders by plan first, then system resource.
     * @param obj the PlanSystemResourceMapItem to compare with
     * @return negative, zero or positive
     */
    public int compareTo(Object obj) {
        PlanSystemResourceMapItem otherItem = (PlanSystemResourceMapItem)obj;
        int value = 0;

        value = objectCompareToFK(this.getPlan(), otherItem.getPlan());
        if (value != 0) { return value; }
        value = objectCompareToFK(this.getSystemResource(), otherItem.getSystemResource());
        if (value != 0) { return value; }

        return value;
    }

} // PlanSystemResourceMapItem
