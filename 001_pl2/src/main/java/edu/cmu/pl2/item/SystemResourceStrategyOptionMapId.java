package edu.cmu.pl2.item;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Strategy Option System Resource item contains: 
 * system_resource_id, strategy_option_id.  
 *
 * For additional NOTES on this POJO see the SystemResourceItem.
 */
public class SystemResourceStrategyOptionMapId implements Serializable, Comparable {

    /**
     * Either id stays null when the matching item given to the item-based constructor is null.
     * Otherwise each id is copied once from the item, so later changes to an item's id are not
     * seen here.
     */
    private Long systemResourceId;
    private Long strategyOptionId;

    /** Constructor */
    public SystemResourceStrategyOptionMapId() {}

    /**
     * Default constructor.  Initializes the primary key.
     * @param strategyOptionItem the strategy item
     * @param systemResourceItem the system resource item
     */
    public SystemResourceStrategyOptionMapId(StrategyOptionItem strategyOptionItem, SystemResourceItem systemResourceItem) {
        // A null item leaves its half of the key null. A non-null item must return a Long from
        // getId(), or the cast throws ClassCastException.
        if (systemResourceItem != null) {
            this.systemResourceId = (Long) systemResourceItem.getId();
        } 
        if (strategyOptionItem != null) {
            this.strategyOptionId = (Long) strategyOptionItem.getId();
        }
    }
    
    /**
     * Constructor using the strategyOptionId, systemResourceId as parameters.
     * @param strategyOptionId the id of the strategy option
     * @param systemResourceId the id of the system resource
     */
    public SystemResourceStrategyOptionMapId(Long strategyOptionId, Long systemResourceId) {
        // Strategy option id comes first in the parameters, the same order as the item-based
        // constructor, even though the fields are declared the other way round.
        this.systemResourceId = systemResourceId;
        this.strategyOptionId = strategyOptionId;
    }
    
    /**
     * Gets the system resource id.
     * @return the system resource id
     */
    public Long getSystemResourceId() {
        return systemResourceId;
    }
    /**
     * Sets the system resource id.
     * @param systemResourceId the system resource id
     */
    public void setSystemResourceId(Long systemResourceId) {
        this.systemResourceId = systemResourceId;
    }
    /**
     * Gets the strategy option id.
     * @return the strategy option id
     */
    public Long getStrategyOptionId() {
        return strategyOptionId;
    }
    /**
     * Sets the strategy option id.
     * @param strategyOptionId the strategy option id
     */
    public void setStrategyOptionId(Long strategyOptionId) {
        this.strategyOptionId = strategyOptionId;
    }
  
    
    /** toString */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append( "@" ).append( Integer.toHexString( hashCode() ) );
        buffer.append( " [" );
        buffer.append("strategyOptionId").append("='").append(getStrategyOptionId()).append("' ");
        buffer.append("systemResourceId").append("='").append(getSystemResourceId()).append("' ");
        buffer.append( "]" );
        return buffer.toString();
    }

    /**
     * If both the strategy id and resource id are the same, these two items are considered equal.
     * @param obj the other object to compare
     * @return the result, true means they are equal.
     */
    public boolean equals(Object obj) {
        // This uses getClass() equality, not instanceof, so a subclass instance is never equal to
        // an instance of this class. The two ids may be checked in any order because both must
        // match.
        if (obj == null || !obj.getClass().equals(this.getClass())) { 
            return false;
        }
        SystemResourceStrategyOptionMapId otherItem = (SystemResourceStrategyOptionMapId) obj;
        if (!Objects.equals(systemResourceId, otherItem.getSystemResourceId())) {
            return false;
        }
        if (!Objects.equals(strategyOptionId, otherItem.getStrategyOptionId())) {
            return false;
        }
        return true;
    
    }

    /**
     * Set unique hashcode value for this item.
     * @return integer hashcode value.
     */
    public int hashCode() {
        // Null ids hash as 0. Example: strategyOptionId 2 and systemResourceId 5 give 37*17+2 =
        // 631, then 37*631+5 = 23352.
        int result = 17;
        result = 37 * result + (strategyOptionId != null ? strategyOptionId.hashCode() : 0);
        result = 37 * result + (systemResourceId != null ? systemResourceId.hashCode() : 0);
        return result;
    }


    /**
     * Compares this object with the specified object for order.  Returns a negative
     * integer, zero, or a positive integer as this object is less than, equal to,
     * or greater than the specified object.
     * If the object being compared to is not the same type, this method throws a
     * ClassCastException.
     * The system resource ids are compared first, then the strategy option ids.
     * @param obj the other object to compare
     * @return int you get it.
     */
    public int compareTo(Object obj) {
        SystemResourceStrategyOptionMapId otherItem = (SystemResourceStrategyOptionMapId) obj;
        // This orders by system resource id first, then strategy option id.
        // SystemResourceStrategyOptionMapItem.compareTo uses the reverse order, so sorting by key
        // and sorting by item can give different sequences. A null id sorts first.
        Comparator<Long> ids = Comparator.nullsFirst(Comparator.<Long>naturalOrder());
        if (ids.compare(systemResourceId, otherItem.systemResourceId) != 0) {
            return ids.compare(systemResourceId, otherItem.systemResourceId);
        }
        if (ids.compare(strategyOptionId, otherItem.strategyOptionId) != 0) {
            return ids.compare(strategyOptionId, otherItem.strategyOptionId);
        }
        return 0;
        
    }

}
