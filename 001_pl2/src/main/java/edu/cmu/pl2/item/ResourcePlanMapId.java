package edu.cmu.pl2.item;

import java.io.Serializable;

/**
 * The ID class for the resource_plan_map table.
 */
public class ResourcePlanMapId implements Serializable, Comparable {

    /** Id of the related Resource. */
    private Long resourceId;
    /** Id of the related Plan. */
    private Long planId;

    /**
     * Default constructor.
     */
    public ResourcePlanMapId() {
    }

    /**
     * Constructor to define contents using Item objects. A null item leaves its key null.
     * @param resourceItem A Resource Item object
     * @param planItem A Plan Item object
     */
    public ResourcePlanMapId(ResourceItem resourceItem, PlanItem planItem) {
        if (resourceItem != null) { this.resourceId = (Long)resourceItem.getId(); }
        if (planItem != null) { this.planId = (Long)planItem.getId(); }
    }

    /**
     * Constructor to define contents using primary keys, resource first.
     * @param resourceIdIn Resource primary key
     * @param planIdIn Plan primary key
     */
    public ResourcePlanMapId(Long resourceIdIn, Long planIdIn) {
        this.resourceId = resourceIdIn;
        this.planId = planIdIn;
    }

    /**
     * Getter method.
     * @return Id of the related Resource
     */
    public Long getResourceId() {
        return resourceId;
    }

    /**
     * Setter method.
     * @param resourceIdIn An object id.
     */
    public void setResourceId(Long resourceIdIn) {
        this.resourceId = resourceIdIn;
    }

    /**
     * Getter method.
     * @return Id of the related Plan
     */
    public Long getPlanId() {
        return planId;
    }

    /**
     * Setter method.
     * @param planIdIn An object id.
     */
    public void setPlanId(Long planIdIn) {
        this.planId = planIdIn;
    }

    /**
     * Returns a String representation of this object.
     * @return a String representation of this object
     */
    public String toString() {
        StringBuffer buffer =  new StringBuffer();
        buffer.append(this.getClass().getName())
            .append("@")
            .append(Integer.toHexString(hashCode()))
            .append(" [");
        buffer.append("resourceId").append("='").append(resourceId).append("' ");
        buffer.append("planId").append("='").append(planId).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * The equality method.  Checks whether two objects are equal; null keys are equal to null.
     * @param obj an object to be compared to this object
     * @return true if the two objects are equal
     */
    public boolean equals(Object obj) {
        if ( (obj == null) || !obj.getClass().equals(this.getClass()) ) { return false; }

        ResourcePlanMapId other = (ResourcePlanMapId)obj;
        if (!keyEquals(this.resourceId, other.getResourceId())) { return false; }
        if (!keyEquals(this.planId, other.getPlanId())) { return false; }
        return true;
    }

    /**
     * Returns a unique integer for a specific item.
     * @return a unique integer for a specific item
     */
    public int hashCode() {
        int hash = 17;
        hash = hash * 37 + (resourceId != null ? resourceId.hashCode() : 0);
        hash = hash * 37 + (planId != null ? planId.hashCode() : 0);
        return hash;
    }

    /**
     * Sort order comparator: resourceId, then planId, a null key first.
     * @param obj A resource plan map id to compare with
     * @return an int < 0 if this is less than argument, 0 if equal, > 0 if greater
     */
    public int compareTo(Object obj) {
        ResourcePlanMapId other = (ResourcePlanMapId)obj;
        int value = keyCompare(this.resourceId, other.resourceId);
        if (value != 0) { return value; }
        return keyCompare(this.planId, other.planId);
    }

    /** Null-safe equality of two keys. */
    private static boolean keyEquals(Long one, Long two) {
        return one == null ? two == null : one.equals(two);
    }

    /** Null-safe comparison of two keys, null first. */
    private static int keyCompare(Long one, Long two) {
        if (one == null || two == null) {
            return (one == null ? 0 : 1) - (two == null ? 0 : 1);
        }
        return one.compareTo(two);
    }
}
