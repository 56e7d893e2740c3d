package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * The Item class for the resource_file table: a file attached to a resource.
 */
public class ResourceFileItem extends Item implements Serializable, Comparable {

    /** Private primary key. */
    private Long id;
    /** The resource this file belongs to. */
    private ResourceItem resource;
    /** The user who owns this file. */
    private PL2UserItem owner;

    /**
     * No-arg constructor.
     */
    public ResourceFileItem() {
    }

    /**
     * @return the unique id of this object
     */
    public Comparable getId() {
        return this.id;
    }

    /**
     * @param id the id of this file
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the resource this file belongs to
     */
    public ResourceItem getResource() {
        return resource;
    }

    /**
     * @param resource the resource this file belongs to
     */
    public void setResource(ResourceItem resource) {
        this.resource = resource;
    }

    /**
     * @return the user who owns this file
     */
    public PL2UserItem getOwner() {
        return owner;
    }

    /**
     * @param owner the user who owns this file
     */
    public void setOwner(PL2UserItem owner) {
        this.owner = owner;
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
        buffer.append(objectToStringFK("Resource", getResource()));
        buffer.append(objectToStringFK("Owner", getOwner()));
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Test to find out if this object is equal to another object. A resource can have several
     * files from one owner, so the id is compared too.
     * @param obj another object
     * @return true if this object is equal to the other
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ResourceFileItem) {
            ResourceFileItem otherItem = (ResourceFileItem)obj;
            if (!objectEquals(getId(), otherItem.getId())) { return false; }
            if (!objectEqualsFK(getResource(), otherItem.getResource())) { return false; }
            if (!objectEqualsFK(getOwner(), otherItem.getOwner())) { return false; }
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
        hash = hash * 37 + objectHashCode(getId());
        hash = hash * 37 + objectHashCodeFK(getResource());
        hash = hash * 37 + objectHashCodeFK(getOwner());
        return (int)(hash % Integer.MAX_VALUE);
    }

    /**
     * Compare one object to another: resource, owner, then id.
     * @param obj object
     * @return -1, 0, 1 (less than, equal to, or greater than)
     */
    public int compareTo(Object obj) {
        ResourceFileItem otherItem = (ResourceFileItem)obj;
        int value = 0;

        value = objectCompareToFK(getResource(), otherItem.getResource());
        if (value != 0) { return value; }
        value = objectCompareToFK(getOwner(), otherItem.getOwner());
        if (value != 0) { return value; }
        value = objectCompareTo(getId(), otherItem.getId());
        if (value != 0) { return value; }

        return value;
    }
}
