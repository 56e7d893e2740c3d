package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * The Item class for the resource_strategy_option_map table.
 * 
 */
public class ResourceStrategyOptionMapItem extends Item implements Serializable, Comparable {

    
    /**
     * Composite id for the link row; equals, hashCode and compareTo ignore it and use the two
     * linked items instead.
     */
    private ResourceStrategyOptionMapId id;
    private ResourceItem resource;
    private StrategyOptionItem strategyOption;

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
    public void setId(ResourceStrategyOptionMapId id) {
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
        // The id is rebuilt from both current references; while strategyOption is still null its
        // key stays null in the id, and that id then throws in equals or compareTo.
        id = new ResourceStrategyOptionMapId(resource, strategyOption);
    }

    /**
     * Getter method.
     * @return The associated StrategyOptionItem object
     */
    public StrategyOptionItem getStrategyOption() {
        return strategyOption;
    }
    /**
     * Setter method.
     * @param strategyOption StrategyOption item
     */
    protected void setStrategyOption(StrategyOptionItem strategyOption) {
        this.strategyOption = strategyOption;
    }
    /**
     * Sets the strategyOption item for this object.
     * @param strategyOptionItem A StrategyOptionItem object
     */
    public void setStrategyOptionExternal(StrategyOptionItem strategyOptionItem) {
        setStrategyOption(strategyOptionItem);
        // Same rebuild, so the order of the two External setters does not matter once both have
        // run.
        id = new ResourceStrategyOptionMapId(resource, strategyOption);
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
        buffer.append(objectToStringFK("StrategyOption",strategyOption));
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

        if (obj instanceof ResourceStrategyOptionMapItem) {
            ResourceStrategyOptionMapItem other = (ResourceStrategyOptionMapItem)obj;
		    // Equality rests only on the linked items, the same fields compareTo orders by.
		    if (!objectEqualsFK(this.getResource(), other.getResource())) {return false;}
		    if (!objectEqualsFK(this.getStrategyOption(), other.getStrategyOption())) {return false;}
            return true;
        }

        return false;
    }

    /**
     * Returns a unique integer for a specific item. 
     * @return a unique integer for a specific item
     */
    public int hashCode() {
        long hash = 17;

        // Long accumulator reduced modulo Integer.MAX_VALUE; with both keys hashing to 0 the
        // result is 17*37*37 = 23273.
        hash = hash * 37L + objectHashCodeFK(this.getResource());
        hash = hash * 37L + objectHashCodeFK(this.getStrategyOption());
        return (int)(hash % java.lang.Integer.MAX_VALUE);
    }
    
    /**
     * Sort order comparator.
     * @param obj A resource strategy option map item to compare with
     * @return an int < 0 if this is less than argument, 0 if equal, > 0 if greater
     */
    public int compareTo(Object obj) {
        // Any other argument type throws ClassCastException. Orders by resource, then strategy
        // option.
        ResourceStrategyOptionMapItem other = (ResourceStrategyOptionMapItem)obj;
        int value = 0;
	    value = objectCompareToFK(this.getResource(), other.getResource());
	    if (value != 0) { return value; }
	    value = objectCompareToFK(this.getStrategyOption(), other.getStrategyOption());
	    if (value != 0) { return value; }
        return value;
    }
}
