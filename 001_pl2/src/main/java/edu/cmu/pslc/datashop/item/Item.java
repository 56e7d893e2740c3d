package edu.cmu.pslc.datashop.item;

/**
 * Base class of the items. It gives the items null-safe helpers for their toString, equals,
 * hashCode and compareTo methods. The FK helpers work on a referenced item's id only, so they
 * never touch the rest of the referenced object.
 */
public abstract class Item {

    /**
     * Returns the id of this item.
     * @return the id, a Long or a composite id class
     */
    public abstract Comparable getId();

    /**
     * Prints one labelled value.
     * @param label the label
     * @param value the value, may be null
     * @return "label='value' "
     */
    protected String objectToString(String label, Object value) {
        return label + "='" + value + "' ";
    }

    /**
     * Prints the id of a referenced item.
     * @param label the label
     * @param item the referenced item, may be null
     * @return "label='id' "
     */
    protected String objectToStringFK(String label, Item item) {
        return objectToString(label, item == null ? null : item.getId());
    }

    /**
     * Compares two values, either of which may be null.
     * @param one the first value
     * @param two the second value
     * @return true if both are null or they are equal
     */
    protected boolean objectEquals(Object one, Object two) {
        return one == null ? two == null : one.equals(two);
    }

    /**
     * Compares the ids of two referenced items, either of which may be null.
     * @param one the first item
     * @param two the second item
     * @return true if both ids are equal or both are missing
     */
    protected boolean objectEqualsFK(Item one, Item two) {
        return objectEquals(one == null ? null : one.getId(), two == null ? null : two.getId());
    }

    /**
     * Hash code of a value that may be null.
     * @param value the value
     * @return its hash code, or 0 for null
     */
    protected int objectHashCode(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    /**
     * Hash code of a referenced item's id.
     * @param item the referenced item, may be null
     * @return the hash code of its id, or 0
     */
    protected int objectHashCodeFK(Item item) {
        return item == null ? 0 : objectHashCode(item.getId());
    }

    /**
     * Compares two values, ordering null before any value.
     * @param one the first value
     * @param two the second value
     * @return negative, zero or positive
     */
    protected int objectCompareTo(Comparable one, Comparable two) {
        if (one == null || two == null) {
            return (one == null ? 0 : 1) - (two == null ? 0 : 1);
        }
        return one.compareTo(two);
    }

    /**
     * Compares the ids of two referenced items, ordering a missing item first.
     * @param one the first item
     * @param two the second item
     * @return negative, zero or positive
     */
    protected int objectCompareToFK(Item one, Item two) {
        return objectCompareTo(one == null ? null : one.getId(), two == null ? null : two.getId());
    }
}
