package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * The Item class for the plan_institution_resource_map table: a link between a plan and institution resource.
 */
public class PlanInstitutionResourceMapItem extends Item implements Serializable, Comparable {

    /** ID is a key built from a planId and a institutionResourceId. */
    private PlanInstitutionResourceMapId id;

    /** Foreign reference to PlanItem. */
    private PlanItem plan;

    /** Foreign reference to InstitutionResourceItem. */
    private InstitutionResourceItem institutionResource;

    /**
     * Accessor for the id.
     * @return the id
     */
    public Comparable getId() { return this.id; }

    /**
     * Setting the id directly does not update plan or institutionResource.
     * @param id the id
     */
    public void setId(PlanInstitutionResourceMapId id) { this.id = id; }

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
        this.id = new PlanInstitutionResourceMapId(plan, this.institutionResource);
    }

    /**
     * Accessor for InstitutionResource.
     * @return the InstitutionResourceItem
     */
    public InstitutionResourceItem getInstitutionResource() { return this.institutionResource; }

    /**
     * Setter for InstitutionResource. Does not rebuild the id.
     * @param institutionResource the InstitutionResourceItem
     */
    protected void setInstitutionResource(InstitutionResourceItem institutionResource) {
        this.institutionResource = institutionResource;
    }

    /**
     * Sets the institution resource and rebuilds the id.
     * @param institutionResourceItem the InstitutionResourceItem
     */
    public void setInstitutionResourceExternal(InstitutionResourceItem institutionResourceItem) {
        this.setInstitutionResource(institutionResourceItem);
        this.id = new PlanInstitutionResourceMapId(this.plan, institutionResource);
    }

    /**
     *  Prints out a human readable version of this PlanInstitutionResourceMapItem.
     *  @return a string representation
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(this.hashCode()));
        buffer.append(" [");
        buffer.append(objectToStringFK("Plan", this.getPlan()));
        buffer.append(objectToStringFK("InstitutionResource", this.getInstitutionResource()));
        buffer.append("]");
        return buffer.toString();
    }

    /**
     *  Method to determine equivalence, on the plan and the institution resource.
     *  @param obj object to compare to.
     *  @return true if they are the same, otherwise false
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlanInstitutionResourceMapItem) {
            PlanInstitutionResourceMapItem otherItem = (PlanInstitutionResourceMapItem)obj;
            if (!objectEqualsFK(this.getPlan(), otherItem.getPlan())) {
                return false;
            }
            if (!objectEqualsFK(this.getInstitutionResource(), otherItem.getInstitutionResource())) {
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
        hash = hash * 37 + objectHashCodeFK(this.getInstitutionResource());
        return (int)(hash % Integer.MAX_VALUE);
    }

    /**
     * Orders by plan first, then institution resource.
     * @param obj the PlanInstitutionResourceMapItem to compare with
     * @return negative, zero or positive
     */
    public int compareTo(Object obj) {
        PlanInstitutionResourceMapItem otherItem = (PlanInstitutionResourceMapItem)obj;
        int value = 0;

        value = objectCompareToFK(this.getPlan(), otherItem.getPlan());
        if (value != 0) { return value; }
        value = objectCompareToFK(this.getInstitutionResource(), otherItem.getInstitutionResource());
        if (value != 0) { return value; }

        return value;
    }

} // PlanInstitutionResourceMapItem
