package edu.cmu.pl2.item;

import java.io.Serializable;

/**
 * The ID class for the resource_strategy_option_map table.
 * 
 * 
 */
public class ResourceStrategyOptionMapId implements Serializable, Comparable {


    /**
     * Both keys can stay null after the default or item constructor, but equals and compareTo
     * dereference them, so both must be set before either is called.
     */
    private Long resourceId;
    private Long strategyOptionId;

    /**
     * Default constructor.  
     */
    public ResourceStrategyOptionMapId() {
    }
    /**
     * Constructor to define contents using Item objects.  
     * @param resourceItem A Resource Item object
     * @param strategyOptionItem A StrategyOption Item object
     */
    public ResourceStrategyOptionMapId(ResourceItem resourceItem, 
                                StrategyOptionItem strategyOptionItem) {
        // A null item leaves its key null; a non-null item's getId must return a Long or the cast
        // throws ClassCastException.
        if (resourceItem != null) { this.resourceId = (Long)resourceItem.getId(); }
        if (strategyOptionItem != null) { this.strategyOptionId = (Long)strategyOptionItem.getId(); }
    }
    /**
     * Constructor to define contents using primary keys.  
     * @param resourceIdIn Resource primary key
     * @param strategyOptionIdIn StrategyOption primary key
     */
    public ResourceStrategyOptionMapId(Long resourceIdIn, 
                                Long strategyOptionIdIn) {
        this.resourceId = resourceIdIn;
        this.strategyOptionId = strategyOptionIdIn;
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
     * @return Id of the related StrategyOption
     */
    public Long getStrategyOptionId() {
        return strategyOptionId;
    }
    
   /**
     * Setter method.
     * @param strategyOptionIdIn An object id.
     */
    public void setStrategyOptionId(Long strategyOptionIdIn) {
        this.strategyOptionId = strategyOptionIdIn;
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
        buffer.append("strategyOptionId").append("='").append(strategyOptionId).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * The equality method.  Checks whether two objects are equal.
     * @param obj an object to be compared to this object
     * @return true if the two objects are equal
     */
    public boolean equals(Object obj) {
        // getClass rather than instanceof, so an instance of a subclass never equals an instance
        // of this class.
        if ( (obj == null) || !obj.getClass().equals(this.getClass()) ) { return false; }

        ResourceStrategyOptionMapId other = (ResourceStrategyOptionMapId)obj;
        if (!this.resourceId.equals(other.getResourceId())) {return false;}
        if (!this.strategyOptionId.equals(other.getStrategyOptionId())) {return false;}
        return true;
    }

    /**
     * Returns a unique integer for a specific item. 
     * @return a unique integer for a specific item
     */
    public int hashCode() {
        // Plain int arithmetic that may wrap, with a null key counting as 0; with resourceId 1 and
        // strategyOptionId 2 the hash is (17*37+1)*37+2 = 23312.
        int hash = 17;
        hash = hash * 37 + (resourceId != null ? resourceId.hashCode() : 0);
        hash = hash * 37 + (strategyOptionId != null ? strategyOptionId.hashCode() : 0);
        return hash;
    }

    /**
     * Sort order comparator.
     * @param obj A resource strategy option map id to compare with
     * @return an int < 0 if this is less than argument, 0 if equal, > 0 if greater
     */
    public int compareTo(Object obj) {
        // Orders by resourceId, then strategyOptionId, the same fields equals checks; any other
        // argument type throws ClassCastException.
        ResourceStrategyOptionMapId other = (ResourceStrategyOptionMapId)obj;
        if (this.resourceId.compareTo(other.resourceId) != 0) { 
            return this.resourceId.compareTo(other.resourceId); }
        if (this.strategyOptionId.compareTo(other.strategyOptionId) != 0) { 
            return this.strategyOptionId.compareTo(other.strategyOptionId); }
        return 0;
    }
}
