package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;
import edu.cmu.pslc.datashop.util.LogException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * ResourceLink item that represents Objects of type ResourceLinkDto.
 *
 *
 */
public class ResourceLinkItem extends Item implements Serializable, Comparable {

    /** Unique Id for this Item */
    private Long id;
    /** url */
    private String url;
    /** The ResourceItem foreign key that this resourceLink belongs to. */
    private ResourceItem resource;
    /**
     * The order of this list is the order of the options in getTypeSelectHtml. Only strings in
     * this list pass isValidType.
     */
    public static final ArrayList<String> TYPE_ENUM = new ArrayList<String>();
    public static final String TYPE_OTHER = "other";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_BOOK = "book";
    public static final String TYPE_DOCUMENT = "document";
    public static final String TYPE_WEBSITE = "website";
    // Type has a predefined set of values (from TYPE_ENUM)
    private String type;
    /**
     * Maps each TYPE_ENUM value to an icon path. Several types share one icon; for example, other
     * and website both use website.svg.
     */
    public static final HashMap<String, String> TYPE_ICON_MAP = new HashMap<String, String>();

    //initialize the type list and the icon map
    static {
        TYPE_ENUM.add(TYPE_OTHER);
        TYPE_ENUM.add(TYPE_IMAGE);
        TYPE_ENUM.add(TYPE_VIDEO);
        TYPE_ENUM.add(TYPE_AUDIO);
        TYPE_ENUM.add(TYPE_BOOK);
        TYPE_ENUM.add(TYPE_DOCUMENT);
        TYPE_ENUM.add(TYPE_WEBSITE);

        TYPE_ICON_MAP.put(TYPE_OTHER, "images/pl2/resource_icons/website.svg");
        TYPE_ICON_MAP.put(TYPE_IMAGE, "images/pl2/resource_icons/video.svg");
        TYPE_ICON_MAP.put(TYPE_VIDEO, "images/pl2/resource_icons/video.svg");
        TYPE_ICON_MAP.put(TYPE_AUDIO, "images/pl2/resource_icons/audio.svg");
        TYPE_ICON_MAP.put(TYPE_BOOK, "images/pl2/resource_icons/book.svg");
        TYPE_ICON_MAP.put(TYPE_DOCUMENT, "images/pl2/resource_icons/document.svg");
        TYPE_ICON_MAP.put(TYPE_WEBSITE, "images/pl2/resource_icons/website.svg");

    }

    /** Default constructor. */
    public ResourceLinkItem() {
        super();
    }

    /**
     * Constructor with id.
     * @param resourceLinkId variable passed into ResourceLinkItem
     */
    public ResourceLinkItem(Long resourceLinkId) {
        super();
        this.id = resourceLinkId;
    }

    /**
     * Get the ResourceLink id.
     * @return the ResourceLink id.
     */
    public Comparable getId() {
        return this.id;
    }

    /**
     * Set the ResourceLink id.
     * @param resourceLinkId the ResourceLink id.
     */
    public void setId(Long resourceLinkId) {
        this.id = resourceLinkId;
    }

    /**
     * Get the ResourceLink url.
     * @return String containing the value of this DTO.
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * Set the ResourceLink url.
     * @param url the ResourceLink url.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Get the ResourceItem that this ResourceLinkItem belongs to.
     * @return ResourceItem containing the value of this DTO.
     */
    public ResourceItem getResource() {
        return this.resource;
    }

    /**
     * Set the FK ResourceItem that this ResourceLinkItem belongs to.
     * @param resource the ResourceItem.
     */
    public void setResource(ResourceItem resource) {
        this.resource = resource;
    }

    /**
     * Get the resourceLink type.
     * @return String containing the type of this resource link.
     */
    public String getType() {
        return this.type;
    }

    /**
     * Checks to see if the passed type is valid.
     * @param type Type to test
     * @return True if it is a valid type
     */
    public static boolean isValidType(String type) {
        // This is an exact, case-sensitive match against TYPE_ENUM, so "Video" is rejected. A null
        // type is not in the list and returns false.
        if (TYPE_ENUM.contains(type)) { return true; }
        return false;
    }

    /**
     * Set the resourceLinkType.
     * @param type The type.
     */
    public void setType(String type) {
        // A null type skips validation and is stored as null. A non-null type must be in
        // TYPE_ENUM.
        if (type != null) {
            if (!isValidType(type)) {
                String msg = "Problem invalid type : ";
                // The exception is thrown before the assignment, so an invalid type leaves the
                // current value unchanged.
                throw new LogException(msg + type);
            }
        }
        this.type = type;
    }

    /**
     * Gets the type select html.
     * @return the type select html
     */
    public static String getTypeSelectHtml() {
        String html = "<select>";

        // Each option's value and label are both the raw type string, in TYPE_ENUM order. Only the
        // list's constants are written into the markup.
        for (String type : TYPE_ENUM) {
            html += "<option value=\"" + type + "\">" + type + "</option>";
        }

        html += "</select>";

        return html;
    }

    /** {@inheritDoc} */
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(hashCode()));
        buffer.append(" [");
        buffer.append(objectToString("Id", getId()));
        buffer.append(objectToString("Url", getUrl()));
        buffer.append(objectToStringFK("Resource", getResource()));
        buffer.append("]");

        return buffer.toString();
    }

    /**
     * {@inheritDoc}
     *
     * What makes a unique {@link edu.cmu.pl2.item.ResourceLinkItem}? Checks all
     * known member variables if they are equal.
     */
    public boolean equals(Object obj) {
        // same object
        if (this == obj) { return true; }

        //If the object in question is an instance
        if (obj instanceof ResourceLinkItem) {

            // Only url and the owning resource decide equality; id and type are ignored. Two links
            // with the same url on the same resource are therefore equal, even if their ids
            // differ.
            ResourceLinkItem otherItem = (ResourceLinkItem)obj;
            if (!objectEquals(getUrl(), otherItem.getUrl())) {
                return false;
            }

            if (!objectEqualsFK(getResource(),
                    otherItem.getResource())) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     *
     * The hashCode is created from the url and the resource.
     */
    public int hashCode() {
        // This uses the same fields as equals, so equal links share a hash. The sum is built in a
        // long and reduced modulo Integer.MAX_VALUE. The result can be negative if the long wraps.
        long hash = 17;

        hash = (hash * 37) + objectHashCode(getUrl());
        hash = (hash * 37) + objectHashCodeFK(getResource());

        return (int)(hash % Integer.MAX_VALUE);
    }

    /**
     * {@inheritDoc}
     *
     * This compares the url first, then the resource.
     */
    public int compareTo(Object obj) {
        ResourceLinkItem otherItem = (ResourceLinkItem)obj;

        int value = 0;

        // Links sort by url first; the resource only breaks ties. Type and id never affect the
        // order.
        value = objectCompareTo(getUrl(), otherItem.getUrl());
        if (value != 0) { return value; }
        value = objectCompareToFK(getResource(), otherItem.getResource());
        if (value != 0) { return value; }

        return value;
    }
}
