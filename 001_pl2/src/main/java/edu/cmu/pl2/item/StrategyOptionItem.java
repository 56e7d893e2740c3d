package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * The Item class for the strategy_option table: a named strategy an advisor can choose.
 */
public class StrategyOptionItem extends Item implements Serializable, Comparable {

    /** Private primary key. */
    private Long id;
    /** The name of the strategy option. */
    private String name;

    /**
     * No-arg constructor.
     */
    public StrategyOptionItem() {
    }

    /**
     * @return the unique id of this object
     */
    public Comparable getId() {
        return this.id;
    }

    /**
     * @param id the id of this strategy option
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the name of the strategy option
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name of the strategy option
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * A utility method to print this item in text format.
     * @return String representing this object.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(hashCode()));
        buffer.append(" [");
        buffer.append(objectToString("Id", getId()));
        buffer.append(objectToString("Name", getName()));
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Test to find out if this object is equal to another object. The id is not compared.
     * @param obj another object
     * @return true if this object is equal to the other
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StrategyOptionItem) {
            StrategyOptionItem otherItem = (StrategyOptionItem)obj;
            if (!objectEquals(getName(), otherItem.getName())) { return false; }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The hash code for this object, from the fields equals compares.
     * @return the hash code for this object.
     */
    public int hashCode() {
        long hash = 17;
        hash = hash * 37 + objectHashCode(getName());
        return (int)(hash % Integer.MAX_VALUE);
    }

    /**
     * Compare one object to another by name.
     * @param obj object
     * @return -1, 0, 1 (less than, equal to, or greater than)
     */
    public int compareTo(Object obj) {
        StrategyOptionItem otherItem = (StrategyOptionItem)obj;
        return objectCompareTo(getName(), otherItem.getName());
    }
}
