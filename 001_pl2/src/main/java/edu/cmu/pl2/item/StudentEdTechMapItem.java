package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * The Item class for the student_ed_tech_map table.
 * 
 */
public class StudentEdTechMapItem extends Item implements Serializable, Comparable {

    
    /**
     * Composite id for the link row; equals, hashCode and compareTo ignore it and use the student
     * and edTech references instead.
     */
    private StudentEdTechMapId id;
    private PL2StudentItem student;
    private EdTechItem edTech;

    /**
     * {@inheritDoc}
     */
    public Comparable getId() {
        return id;
    }

    /**
     * Setter method.
     * @param id An object id.
     */
    public void setId(StudentEdTechMapId id) {
        this.id = id;
    }

    /**
     * Getter method.
     * @return The associated PL2StudentItem object
     */
    public PL2StudentItem getStudent() {
        return student;
    }
    /**
     * Setter method.
     * @param student Student item
     */
    protected void setStudent(PL2StudentItem student) {
        // Leaves id as it is; use setStudentExternal when the id has to follow the new student.
        this.student = student;
    }
    /**
     * Sets the student item for this object.
     * @param studentItem A PL2StudentItem object
     */
    public void setStudentExternal(PL2StudentItem studentItem) {
        setStudent(studentItem);
        // The id is rebuilt from both current references; while edTech is still null its key stays
        // null in the id, and that id then throws in equals or compareTo.
        id = new StudentEdTechMapId(student, edTech);
    }

    /**
     * Getter method.
     * @return The associated EdTechItem object
     */
    public EdTechItem getEdTech() {
        return edTech;
    }
    /**
     * Setter method.
     * @param edTech EdTech item
     */
    protected void setEdTech(EdTechItem edTech) {
        this.edTech = edTech;
    }
    /**
     * Sets the edTech item for this object.
     * @param edTechItem A EdTechItem object
     */
    public void setEdTechExternal(EdTechItem edTechItem) {
        setEdTech(edTechItem);
        // Same rebuild, so the order of the two External setters does not matter once both have
        // run.
        id = new StudentEdTechMapId(student, edTech);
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
        buffer.append(objectToStringFK("Student",student));
        buffer.append(objectToStringFK("EdTech",edTech));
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

        if (obj instanceof StudentEdTechMapItem) {
            StudentEdTechMapItem other = (StudentEdTechMapItem)obj;
		    if (!objectEqualsFK(this.getStudent(), other.getStudent())) {return false;}
		    if (!objectEqualsFK(this.getEdTech(), other.getEdTech())) {return false;}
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

        // Long accumulator reduced modulo Integer.MAX_VALUE; with both keys hashing to 0 the
        // result is 17*37*37 = 23273.
        hash = hash * 37L + objectHashCodeFK(this.getStudent());
        hash = hash * 37L + objectHashCodeFK(this.getEdTech());
        return (int)(hash % java.lang.Integer.MAX_VALUE);
    }
    
    /**
     * Sort order comparator.
     * @param obj A student ed tech map item to compare with
     * @return an int < 0 if this is less than argument, 0 if equal, > 0 if greater
     */
    public int compareTo(Object obj) {
        // Any other argument type throws ClassCastException. Orders by student, then edTech, the
        // same fields equals uses.
        StudentEdTechMapItem other = (StudentEdTechMapItem)obj;
        int value = 0;
	    value = objectCompareToFK(this.getStudent(), other.getStudent());
	    if (value != 0) { return value; }
	    value = objectCompareToFK(this.getEdTech(), other.getEdTech());
	    if (value != 0) { return value; }
        return value;
    }
}
