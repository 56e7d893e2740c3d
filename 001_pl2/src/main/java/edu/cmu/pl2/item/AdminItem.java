package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * class AdminItem for the admin table.
 *
 */
public class AdminItem extends Item implements Serializable, Comparable {

    /** Unique identifier for Admin table. */
    private Long             id;
    /** The admin's PL2UserItem. */
    private PL2UserItem 	user;
    /** The admin's InstitutionItem. */
    private InstitutionItem 	institution;
    /** Indicates if this user is an institution admin. */
    private Boolean 		institutionAdmin;
    /** Indicates if this user is a system admin. */
    private Boolean 		systemAdmin;

    /** Default Constructor. */
    public AdminItem() { }

    /** Constructor given basic variables. */
    public AdminItem(Long idIn)
    {
        id = idIn;
    }
    /**
     * @return the id
     */
    public Comparable getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the user
     */
    public PL2UserItem getUser() {
        return user;
    }

    /**
     * @param user the user to set
     */
    public void setUser(PL2UserItem user) {
		this.user = user;
    }

    /**
     * @return the institution
     */
    public InstitutionItem getInstitution() {
        return institution;
    }

    /**
     * @param institution the institution to set
     */
    public void setInstitution(InstitutionItem institution) {
        this.institution = institution;
    }

    /**
     * @return the institutionAdmin
     */
    public Boolean getInstitutionAdmin() {
        return institutionAdmin;
    }

    /**
     * @param institutionAdmin the institutionAdmin to set
     */
    public void setInstitutionAdmin(Boolean institutionAdmin) {
        this.institutionAdmin = institutionAdmin;
    }

    /**
     * @return the systemAdmin
     */
    public Boolean getSystemAdmin() {
        return systemAdmin;
    }

    /**
     * @param systemAdmin the systemAdmin to set
     */
    public void setSystemAdmin(Boolean systemAdmin) {
        this.systemAdmin = systemAdmin;
    }

    /** Override of Object.toString() method. */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append("@");
        // The hex suffix comes from the field-based hashCode(), so two equal items print the same
        // suffix.
        buffer.append(Integer.toHexString(hashCode()));
        buffer.append(" [");
        buffer.append(objectToString("Id",getId()));
        buffer.append(objectToStringFK("User",getUser()));
        buffer.append(objectToStringFK("Institution",getInstitution()));
        buffer.append(objectToString("Institution Admin",getInstitutionAdmin()));
        buffer.append(objectToString("System Admin",getSystemAdmin()));
        buffer.append("]");

        return buffer.toString();
    }

    /** Override of the Object.equals() method, compares the instance variables as the required fields. */
    public boolean equals(Object obj)
    {
        // Equality rests on user, institution and the two admin flags. Id is not compared, so two
        // items with different ids but the same values are equal.
        if (obj == this) { return true; }
        if (obj instanceof AdminItem) {
            AdminItem otherItem = (AdminItem)obj;
            if (!objectEqualsFK(getUser(),otherItem.getUser())) { return false; }
            if (!objectEqualsFK(getInstitution(),otherItem.getInstitution())) { return false; }
            if (!objectEquals(getInstitutionAdmin(),otherItem.getInstitutionAdmin())) { return false; }
            if (!objectEquals(getSystemAdmin(),otherItem.getSystemAdmin())) { return false; }
            return true;
        } else {
            return false;
        }
    }
	
    /** Generated Hash code method. */
    public int hashCode()
    {
        // This hashes the same four fields that equals compares, so equal items hash alike. The
        // sum is built in a long and reduced modulo Integer.MAX_VALUE to fit an int; for example,
        // a hash of 2,147,483,650 becomes 3.
        long hash = 17;
        hash = hash * 37 + objectHashCodeFK(getUser());
        hash = hash * 37 + objectHashCodeFK(getInstitution());
        hash = hash * 37 + objectHashCode(getInstitutionAdmin());
        hash = hash * 37 + objectHashCode(getSystemAdmin());
        return (int)(hash % (long)Integer.MAX_VALUE);
    }

    /** Generated compare method. */
    public int compareTo(Object obj) {
        // obj must be an AdminItem, or the cast throws ClassCastException. Fields are compared in
        // the order user, institution, institution admin, system admin, and the first nonzero
        // result decides.
        AdminItem otherItem = (AdminItem)obj;
        int value = 0;
        value = objectCompareToFK(getUser(),otherItem.getUser());
        if (value != 0) { return value; }
        value = objectCompareToFK(getInstitution(),otherItem.getInstitution());
        if (value != 0) { return value; }
        value = objectCompareTo(getInstitutionAdmin(),otherItem.getInstitutionAdmin());
        if (value != 0) { return value; }
        value = objectCompareTo(getSystemAdmin(),otherItem.getSystemAdmin());
        if (value != 0) { return value; }
        return value;
    }
	
}
