package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * The Item class for the resource_plan_map table.
 * 
 */
public class ResourcePlanMapItem extends Item implements Serializable, Comparable {

    
    /**
     * Composite id for the link row; equals, hashCode and compareTo ignore it and use the resource
     * and plan references instead.
     */
    private ResourcePlanMapId id;
    private ResourceItem resource;
    private PlanItem plan;

    /**
     * {@inheritDoc}
     */
    public Comparable getId() {
        return id;
    }

    /**
     * Setter method.
     * @param id An object id.
     */
    public void setId(ResourcePlanMapId id) {
        this.id = id;
    }

    /**
     * Getter method.
     * @return The associated ResourceItem object
     */
    public ResourceItem getResource() {
        return resource;
    }
    /**
     * Setter method.
     * @param resource Resource item
     */
    protected void setResource(ResourceItem resource) {
        // Leaves id as it is; use setResourceExternal when the id has to follow the new resource.
        this.resource = resource;
    }
    /**
     * Sets the resource item for this object.
     * @param resourceItem A ResourceItem object
     */
    public void setResourceExternal(ResourceItem resourceItem) {
        setResource(resourceItem);
        // The id is rebuilt from both current references, so an id made before setPlanExternal has
        // run reflects only the resource side.
        id = new ResourcePlanMapId(resource, plan);
    }

    /**
     * Getter method.
     * @return The associated PlanItem object
     */
    public PlanItem getPlan() {
        return plan;
    }
    /**
     * Setter method.
     * @param plan Plan item
     */
    protected void setPlan(PlanItem plan) {
        this.plan = plan;
    }
    /**
     * Sets the plan item for this object.
     * @param planItem A PlanItem object
     */
    public void setPlanExternal(PlanItem planItem) {
        setPlan(planItem);
        id = new ResourcePlanMapId(resource, plan);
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
        buffer.append(objectToStringFK("Resource",resource));
        buffer.append(objectToStringFK("Plan",plan));
        buffer.append("]");
        return buffer.toString();
    }


    /**
     * The equality method.  Checks whether two objects are equal.
     * @param obj an object to be compared to this object
     * @return true if the two objects are equal
     */
    public boolean equals(Object obj) {
        if (this == obj) { return true; }

        if (obj instanceof ResourcePlanMapItem) {
            ResourcePlanMapItem other = (ResourcePlanMapItem)obj;
		    // Equality rests only on the two linked items, the same fields compareTo orders by,
		    // which keeps the two consistent.
		    if (!objectEqualsFK(this.getResource(), other.getResource())) {return false;}
		    if (!objectEqualsFK(this.getPlan(), other.getPlan())) {return false;}
            return true;
        }

        return false;
    }

    /**
     * Returns a unique integer for a specific item. 
     * @return a unique integer for a specific item
     */
    public int hashCode() {
        // Summed in a long and reduced modulo Integer.MAX_VALUE before the cast; with both keys
        // hashing to 0 the result is 17*37*37 = 23273.
        long hash = 17;

        hash = hash * 37L + objectHashCodeFK(this.getResource());
        hash = hash * 37L + objectHashCodeFK(this.getPlan());
        return (int)(hash % java.lang.Integer.MAX_VALUE);
    }
    
    /**
     * Sort order comparator.
     * @param obj A resource plan map item to compare with
     * @return an int < 0 if this is less than argument, 0 if equal, > 0 if greater
     */
    public int compareTo(Object obj) {
        // Any other argument type throws ClassCastException. Orders by resource first, then by
        // plan.
        ResourcePlanMapItem other = (ResourcePlanMapItem)obj;
        int value = 0;
	    value = objectCompareToFK(this.getResource(), other.getResource());
	    if (value != 0) { return value; }
	    value = objectCompareToFK(this.getPlan(), other.getPlan());
	    if (value != 0) { return value; }
        return value;
    }
}
