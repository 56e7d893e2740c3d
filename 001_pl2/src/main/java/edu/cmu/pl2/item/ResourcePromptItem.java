package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * The Item class for the resource_prompt table.
 * 
 */
public class ResourcePromptItem extends Item implements Serializable, Comparable {

    
    /**
     * Surrogate key that takes no part in equals, hashCode or compareTo, so two prompts with the
     * same text, priority and resource count as equal whatever their ids.
     */
    private Long id;
    private ResourceItem resource;
    private String promptText;
    private Integer priority;

    /**
     * Default constructor.  
     */
    public ResourcePromptItem() { }

    /**
     * Constructor that sets id.  
     * @param resourcePromptIdIn Id for Resource Prompt
     */
    public ResourcePromptItem(Long resourcePromptIdIn) {
        id = resourcePromptIdIn;
    }

    /**
     * {@inheritDoc}
     */
    public Comparable getId() {
        return id;
    }

    /**
     * Setter method.
     * @param resourcePromptIdIn An object id.
     */
    public void setId(Long resourcePromptIdIn) {
        this.id = resourcePromptIdIn;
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
     * @param resourceIn A ResourceItem object
     */
    public void setResource(ResourceItem resourceIn) {
        this.resource = resourceIn;
    }

    /**
     * Getter method.
     * @return promptText as String
     */
    public String getPromptText() {
        return promptText;
    }

    /**
     * Setter method.
     * @param promptTextIn promptText as String
     */
    public void setPromptText(String promptTextIn) {
        this.promptText = promptTextIn;
    }

    /**
     * Getter method.
     * @return priority as Integer 
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * Setter method.
     * @param priorityIn priority as Integer 
     */
    public void setPriority(Integer priorityIn) {
        this.priority = priorityIn;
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
        buffer.append(objectToString("Id",id));
        buffer.append(objectToString("PromptText",promptText));
        buffer.append(objectToStringFK("Resource",resource));
        buffer.append(objectToString("Priority",priority));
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

        if (obj instanceof ResourcePromptItem) {
            ResourcePromptItem other = (ResourcePromptItem)obj;
		    // Compares the same three fields compareTo uses, though in another order, so equality
		    // and sort order stay consistent.
		    if (!objectEquals(this.getPromptText(), other.getPromptText())) {return false;}
		    if (!objectEquals(this.getPriority(), other.getPriority())) {return false;}
		    if (!objectEqualsFK(this.getResource(), other.getResource())) {return false;}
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

        // Long accumulator reduced modulo Integer.MAX_VALUE, as in the other items; with all three
        // parts hashing to 0 the result is 17*37*37*37 = 861101.
        hash = hash * 37L + objectHashCode(this.getPromptText());
        hash = hash * 37L + objectHashCode(this.getPriority());
        hash = hash * 37L + objectHashCodeFK(this.getResource());
        return (int)(hash % java.lang.Integer.MAX_VALUE);
    }
    
    /**
     * Sort order comparator.
     * @param obj A resource prompt item to compare with
     * @return an int < 0 if this is less than argument, 0 if equal, > 0 if greater
     */
    public int compareTo(Object obj) {
        // Any other argument type throws ClassCastException. Priority is the leading key, ahead of
        // prompt text and resource, so a sorted set of prompts from several resources is grouped
        // by priority, not by resource.
        ResourcePromptItem other = (ResourcePromptItem)obj;
        int value = 0;
        value = objectCompareTo(this.getPriority(), other.getPriority());
        if (value != 0) { return value; }
	    value = objectCompareTo(this.getPromptText(), other.getPromptText());
	    if (value != 0) { return value; }
	    value = objectCompareToFK(this.getResource(), other.getResource());
	    if (value != 0) { return value; }
        return value;
    }
}
