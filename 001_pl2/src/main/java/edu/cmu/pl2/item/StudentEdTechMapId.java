package edu.cmu.pl2.item;

import java.io.Serializable;

/**
 * The ID class for the student_ed_tech_map table.
 * 
 * 
 */
public class StudentEdTechMapId implements Serializable, Comparable {


    /**
     * Both keys can stay null after the default or item constructor, but equals and compareTo
     * dereference them, so both must be set before either is called.
     */
    private Long studentId;
    private Long edTechId;

    /**
     * Default constructor.  
     */
    public StudentEdTechMapId() {
    }
    /**
     * Constructor to define contents using items.  
     * @param studentItem A Student Item object
     * @param edTechItem A EdTech Item object
     */
    public StudentEdTechMapId(PL2StudentItem studentItem, 
                                EdTechItem edTechItem) {
        // A null item leaves its key null; a non-null item's getId must return a Long or the cast
        // throws ClassCastException.
        if (studentItem != null) { this.studentId = (Long) studentItem.getId(); }
        if (edTechItem != null) { this.edTechId = (Long) edTechItem.getId(); }
    }
    /**
     * Constructor to define contents using ids.  
     * @param studentIdIn Student primary key
     * @param edTechIdIn EdTech primary key
     */
    public StudentEdTechMapId(Long studentIdIn, 
                                Long edTechIdIn) {
        this.studentId = studentIdIn;
        this.edTechId = edTechIdIn;
    }

    /**
     * Getter method.
     * @return Id of the related Student
     */
    public Long getStudentId() {
        return studentId;
    }

   /**
     * Setter method.
     * @param studentIdIn An object id.
     */
    public void setStudentId(Long studentIdIn) {
        this.studentId = studentIdIn;
    }

    /**
     * Getter method.
     * @return Id of the related EdTech
     */
    public Long getEdTechId() {
        return edTechId;
    }

   /**
     * Setter method.
     * @param edTechIdIn An object id.
     */
    public void setEdTechId(Long edTechIdIn) {
        this.edTechId = edTechIdIn;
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
        buffer.append("studentId").append("='").append(studentId).append("' ");
        buffer.append("edTechId").append("='").append(edTechId).append("' ");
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

        StudentEdTechMapId other = (StudentEdTechMapId)obj;
        if (!this.studentId.equals(other.getStudentId())) {return false;}
        if (!this.edTechId.equals(other.getEdTechId())) {return false;}
        return true;
    }

    /**
     * Returns a unique integer for a specific item. 
     * @return a unique integer for a specific item
     */
    public int hashCode() {
        int hash = 17;
        // Int arithmetic that may wrap, with a null key counting as 0; with studentId 1 and
        // edTechId 2 the hash is (17*37+1)*37+2 = 23312.
        hash = hash * 37 + (studentId != null ? studentId.hashCode() : 0);
        hash = hash * 37 + (edTechId != null ? edTechId.hashCode() : 0);
        return hash;
    }

    /**
     * Sort order comparator.
     * @param obj A student ed tech map id to compare with
     * @return an int < 0 if this is less than argument, 0 if equal, > 0 if greater
     */
    public int compareTo(Object obj) {
        // Orders by studentId, then edTechId, matching equals; any other argument type throws
        // ClassCastException.
        StudentEdTechMapId other = (StudentEdTechMapId)obj;
        if (this.studentId.compareTo(other.studentId) != 0) { 
            return this.studentId.compareTo(other.studentId); }
        if (this.edTechId.compareTo(other.edTechId) != 0) { 
            return this.edTechId.compareTo(other.edTechId); }
        return 0;
    }
}
