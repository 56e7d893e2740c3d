package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * Strategy Option System Resource Map item contains:
 * system_resource_id, strategy_option_id.
 *
 */
public class SystemResourceStrategyOptionMapItem extends Item implements Serializable, Comparable {

    /**
     * id matches the two foreign keys only when they were set through the External setters. The
     * protected setters change the items without touching id.
     */
    private SystemResourceStrategyOptionMapId id;
    private StrategyOptionItem strategyOption;
    private SystemResourceItem systemResource;
 
    /** {@inheritDoc} */
    public Comparable getId() {
        // The composite key comes back typed as Comparable, so callers need to cast it to
        // SystemResourceStrategyOptionMapId to read its ids.
        return id;
    }

    /**
     * Sets the composite primary key for this item.  This should not be called
     * directly since it represents the primary key of this CLASS/TABLE.
     * The setStrategyOptionExternal() and setSystemResourceExternal() methods
     * set the primary key value based on the foreign keys to that table,
     * providing the composite key (id) for the strategy option resource map.
     * @see SystemResourceStrategyOptionMapItem#setStrategyOptionExternal(StrategyOptionItem)
     * @see SystemResourceStrategyOptionMapItem#setSystemResourceExternal(SystemResourceItem)
     * @param id the composite primary key.
     */
    public void setId(SystemResourceStrategyOptionMapId id) {
        this.id = id;
    }


    /**
     * Gets the strategy option item.
     * @return the strategy option item.
     */
    public StrategyOptionItem getStrategyOption() {
        return strategyOption;
    }
    /**
     * Sets the strategy option item for this Item without
     * updating the primary key.
     * @param strategyOption the strategy option item to set
     */
    protected void setStrategyOption(StrategyOptionItem strategyOption) {
        // id is left unchanged, so the key can disagree with strategyOption until
        // setStrategyOptionExternal or setSystemResourceExternal runs.
        this.strategyOption = strategyOption;
    }
    /**
     * Sets the strategy option item and also sets the primary key.
     * This method differs from setStrategyOption in that it also sets
     * the primary key based on this foreign key in addition to setting
     * the foreign key to the strategy option item.
     * @param strategyOptionItem the strategy option item
     */
     public void setStrategyOptionExternal(StrategyOptionItem strategyOptionItem) {
         setStrategyOption(strategyOptionItem);
         // The whole key is rebuilt from both current items, so the two External setters may be
         // called in either order. Until both have run, the unset half of the key is null.
         this.id = new SystemResourceStrategyOptionMapId(this.strategyOption, this.systemResource);
     }
    /**
     * Gets the system resource item.
     * @return the system resource item.
     */
    public SystemResourceItem getSystemResource() {
        return systemResource;
    }
    /**
     * Sets the system resource item for this Item without
     * updating the primary key.
     * @param systemResource the system resource item to set
     */
    protected void setSystemResource(SystemResourceItem systemResource) {
        this.systemResource = systemResource;
    }
    /**
     * Sets the System Resource item and also sets the primary key.
     * This method differs from setSystemResource in that it also sets
     * the primary key based on this foreign key in addition to setting
     * the foreign key to the system resource item.
     * @param systemResourceItem the system resource item
     */
     public void setSystemResourceExternal(SystemResourceItem systemResourceItem) {
         setSystemResource(systemResourceItem);
         // This is the same rebuild as setStrategyOptionExternal, reading both items as they stand
         // at this call.
         this.id = new SystemResourceStrategyOptionMapId(this.strategyOption, this.systemResource);
     }


    /** toString */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append( "@" ).append( Integer.toHexString( hashCode() ) );
        buffer.append( " [" );
        buffer.append(objectToStringFK( "StrategyOption", getStrategyOption()));
        buffer.append(objectToStringFK( "SystemResource", getSystemResource()));
        buffer.append( "]" );
        return buffer.toString();
    }

    // Returns true if the objects are equal
    /** {@inheritDoc} */
    public boolean equals( Object obj ) {
       // Equality uses the two items, not id, so it holds even when id is stale or unset.
       // instanceof lets a subclass instance compare equal.
       if ( this == obj ) {
           return true;
        }

        // An instance of the same class.
        if ( obj instanceof SystemResourceStrategyOptionMapItem ) {
            SystemResourceStrategyOptionMapItem otherItem = (SystemResourceStrategyOptionMapItem) obj;

            if (!objectEqualsFK(this.getStrategyOption(), otherItem.getStrategyOption())) { return false; }
            if (!objectEqualsFK(this.getSystemResource(), otherItem.getSystemResource())) { return false; }
            return true;
        }
        return false;
    }

    // Returns the hashcode of the object
    /**
     * Set unique hashcode value for this item.
     * @return integer hashcode value.
     */
    public int hashCode() {
        // The sum is kept in a long and reduced modulo Integer.MAX_VALUE, so the cast to int keeps
        // its value. Example: if objectHashCodeFK gives 3 and 4, 37*17+3 = 632, then 37*632+4 =
        // 23388, which the modulus leaves unchanged.
        long result = 17;
        result = 37 * result + objectHashCodeFK (this.getStrategyOption() );
        result = 37 * result + objectHashCodeFK (this.getSystemResource() );
        return (int) (result % Integer.MAX_VALUE);
    }


    /**
     * Compares this object with the specified object for order.  Returns a negative
     * integer, zero, or a positive integer as this object is less than, equal to,
     * or greater than the specified object.
     * If the object being compared to is not the same type, this method throws a
     * ClassCastException.
     * The strategy options are compared first, then the system resources.
     * @param obj the other object to compare
     * @return int you get it.
     */
    public int compareTo(Object obj) {

        SystemResourceStrategyOptionMapItem otherItem = (SystemResourceStrategyOptionMapItem) obj;

        int value = 0;  // Save us some unnecessary typing

        // The strategy option decides first and the system resource only breaks ties, so the
        // result is 0 only when both compare equal.
        value = objectCompareToFK(this.getStrategyOption(), otherItem.getStrategyOption());
        if (value != 0) return value;
        value = objectCompareToFK(this.getSystemResource(), otherItem.getSystemResource());
        if (value != 0) return value;

        return value;
    }



}
