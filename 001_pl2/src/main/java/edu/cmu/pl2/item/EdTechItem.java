package edu.cmu.pl2.item;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.EdTechDao;
import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bean object for ed tech domain object.
 */
public class EdTechItem extends Item implements Serializable, Comparable {
    
    private Long id;
    private String name;
    private Date lastUpdate;
    
    /**
     * Ed tech names as stored in the name field. Matching against getName() is exact, including
     * case and spacing.
     */
    public static final String MATHIA = "MATHia";
    public static final String EXACT_PATH = "Exact Path";
    public static final String IMAGINE_MATH = "Imagine Math";
    
    /* ------- Constructor ------- */
    /** Default Constructor */
    public EdTechItem() { }

    /**
     * Constructor with only the ID.
     * @param edTechId edutech id.
     */
    public EdTechItem(Long edTechId) {
        this.id = edTechId;
    }
    
    /* ------------- Getters And Setters ------------ */
    /**
     * Gets the Id.
     * {@inheritDoc}
     */
    public Comparable getId() {
        return this.id;
    }

    /**
     * Sets the id of this object.
     * @param edTechId a unique id.
     */
    public void setId(Long edTechId) {
        this.id = edTechId;
    }

    /**
     * Get the ed tech name.
     * @return the name.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of this object.
     * @param name the name of the ed tech for this object
     */
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Get the last update.
     * @return the last update.
     */
    public Date getLastUpdate() {
        return this.lastUpdate;
    }

    /**
     * Sets the last update of this object.
     * @param lastUpdate the last update to be set.
     */
    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * Gets a map id-name representation of EdTech.
     * @return the map of ids and names
     */
    public static Map<Long, String> getEdTechIdNameMap() {

        // Reads every ed tech through DaoFactory.DEFAULT on each call and builds a fresh map.
        // Nothing is cached, so repeated calls repeat the query.
        Map<Long, String> edTechIdNameMap = new HashMap();
        EdTechDao edTechDao = DaoFactory.DEFAULT.getEdTechDao();
        List<EdTechItem> edTechs = edTechDao.findAll();

        // A null result from findAll yields an empty map rather than an exception.
        if (edTechs != null) {
            for (EdTechItem edTech : edTechs) {
                // Each id is cast to Long. If two items share an id, the later one's name replaces
                // the earlier.
                edTechIdNameMap.put((Long) edTech.getId(), edTech.getName());
            }
        }
        return edTechIdNameMap;
    }

    /**
     * Turns this object into a string.
     * @return a string representation of this object
     */
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName()).append("@").append(
                Integer.toHexString(hashCode())).append(" [");
        buffer.append(objectToString("Id", this.getId()));
        buffer.append(objectToString("name", this.getName()));
        buffer.append(objectToString("Last Update", this.getLastUpdate()));
        buffer.append("]");
        return buffer.toString();
    }
    
    /**
     * Determines if this object is equal to the object passed in.
     * @param obj the object used for comparison
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Only name and lastUpdate are compared. Id is ignored, so different rows with the same
        // name and update time are equal.
        if (obj instanceof EdTechItem) {
            final EdTechItem otherItem = (EdTechItem) obj;
            if (!objectEquals(getName(),
                            otherItem.getName())) { return false; }            
            if (!objectEquals(getLastUpdate(),
                            otherItem.getLastUpdate())) { return false; }         
            return true;
        }
        return false;
    }

    /**
     * Returns a hash code value for this object.
     * @return a hash code value for this objects.
     */
    public int hashCode() {
        // Uses the same two fields as equals, so equal items hash alike.
        long hash = 17;        
        hash = (hash * 37) + objectHashCode(getName());
        hash = (hash * 37) + objectHashCode(getLastUpdate());
        return (int) (hash % Integer.MAX_VALUE);
    }

    /**
     * Comparison to another EdTechItem.
     * @param obj - the other EdTechItem being compared to.
     * @return - an int that indicates if this item is greater than, less than or equal to.
     */
    public int compareTo(final Object obj) {
        // Throws ClassCastException for other types. Sorts by name, then by last update.
        final EdTechItem otherItem = (EdTechItem) obj;
        int value = 0;        
        value = objectCompareTo(getName(),
                        otherItem.getName());
        if (value != 0) { return value; }
        value = objectCompareTo(getLastUpdate(),
                            otherItem.getLastUpdate());            
        if (value != 0) { return value; }
        return value;
    }
}
