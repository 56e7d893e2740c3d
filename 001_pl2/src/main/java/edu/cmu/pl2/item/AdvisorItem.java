package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * class AdvisorItem for the advisor table.
 * 
 */
public class AdvisorItem extends Item implements AnonUser, Serializable, Comparable {
	
	/** unique identifier for advisor table */
	private Long id;
	
	/** InstitutionItem of advisor */
	private InstitutionItem institution;
	
	/** anonymous id of the advisor */
	private String anonId;
	
	/** salt of the advisor */
	private String salt;
	
	/** advisor's first name */
	private String firstName;
	
	/** advisor's last name */
	private String lastName;
	
	/** role of the advisor */
	private String role;
	
	/** indicates whether advisor is inactive */
	private Boolean inactiveFlag;
	
	/** external link of the advisor */
	private String externalLink;
	
        /** Default Constructor. */
        public AdvisorItem() { }

        /** Constructor given basic variables. */
        public AdvisorItem(Long idIn)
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
	 * @param advisorId the id to set
	 */
	public void setId(Long advisorId) {
		id = advisorId;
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
	 * @return the anonId
	 */
	public String getAnonId() {
		return anonId;
	}

	/**
	 * @param in the anonId to set
	 */
	public void setAnonId(String in) {
		anonId = in;
	}

	/**
	 * @return the salt
	 */
	public String getSalt() {
		return salt;
	}

	/**
	 * @param in the salt to set
	 */
	public void setSalt(String in) {
		salt = in;
	}

	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * @param firstName the firstName to set
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @return the lastName
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * @param lastName the lastName to set
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * @return the role
	 */
	public String getRole() {
		return role;
	}

	/**
	 * @param role the role to set
	 */
	public void setRole(String role) {
		this.role = role;
	}

	/**
	 * @return the inactiveFlag
	 */
	public Boolean getInactiveFlag() {
		return inactiveFlag;
	}

	/**
	 * @param in the inactiveFlag to set
	 */
	public void setInactiveFlag(Boolean in) {
		inactiveFlag = in;
	}

	/**
	 * @return the externalLink
	 */
	public String getExternalLink() {
		return externalLink;
	}

	/**
	 * @param in the externalLink to set
	 */
	public void setExternalLink(String in) {
		externalLink = in;
	}

        /** Override of Object.toString() method. */
        public String toString()
        {
            StringBuffer buffer = new StringBuffer();
            buffer.append(getClass().getName());
            buffer.append("@");
            // anonId, salt and externalLink are left out of the printed form.
            buffer.append(Integer.toHexString(hashCode()));
            buffer.append(" [");
            buffer.append(objectToString("Id",getId()));
            buffer.append(objectToString("Institution",getInstitution()));
            buffer.append(objectToString("First Name",getFirstName()));
            buffer.append(objectToString("Last Name",getLastName()));
            buffer.append(objectToString("Role",getRole()));
            buffer.append(objectToString("Inactive Flag",getInactiveFlag()));
            buffer.append("]");

            return buffer.toString();
        }

        /** Override of the Object.equals() method, compares the instance variables as the required fields. */
        public boolean equals(Object obj)
        {
            // Equality covers institution, first name, last name, role, inactive flag and external
            // link. Id, anonId and salt are not compared, so two advisors that differ only in
            // those are equal.
            if (obj == this) { return true; }
            if (obj instanceof AdvisorItem) {
                AdvisorItem otherItem = (AdvisorItem)obj;
				// Institution is compared with objectEquals here, not with the FK form that
				// AdminItem uses.
				if (!objectEquals(getInstitution(),otherItem.getInstitution())) { return false; }
				if (!objectEquals(getFirstName(),otherItem.getFirstName())) { return false; }
				if (!objectEquals(getLastName(),otherItem.getLastName())) { return false; }
				if (!objectEquals(getRole(),otherItem.getRole())) { return false; }
				if (!objectEquals(getInactiveFlag(),otherItem.getInactiveFlag())) { return false; }
				if (!objectEquals(getExternalLink(),otherItem.getExternalLink())) { return false; }
                return true;
            } else {
                return false;
            }
        }
		
	
	/** Generated Hash code method. */
	public int hashCode()
	{
		// This hashes the same six fields as equals, in the same order, so equal advisors hash
		// alike. The long is reduced modulo Integer.MAX_VALUE to fit an int; for example, a hash
		// of 2,147,483,657 becomes 10.
		long hash = 17;
		hash = hash * 37 + objectHashCode(getInstitution());
        hash = hash * 37 + objectHashCode(getFirstName());
        hash = hash * 37 + objectHashCode(getLastName());
        hash = hash * 37 + objectHashCode(getRole());
        hash = hash * 37 + objectHashCode(getInactiveFlag());
        hash = hash * 37 + objectHashCode(getExternalLink());
		
		return (int)(hash % (long)Integer.MAX_VALUE);
	}	
	
	/** Generated compare method. */
	public int compareTo(Object obj) {
		// obj must be an AdvisorItem, or the cast throws ClassCastException. Fields are compared
		// in the order institution, first name, last name, role, inactive flag, external link. The
		// first nonzero result decides, and the last comparison is returned as it stands.
		AdvisorItem otherItem = (AdvisorItem)obj;
		int value = 0;
		value = objectCompareTo(getInstitution(),otherItem.getInstitution());
        if (value != 0) { return value; }
        value = objectCompareTo(getFirstName(),otherItem.getFirstName());
        if (value != 0) { return value; }
        value = objectCompareTo(getLastName(),otherItem.getLastName());
        if (value != 0) { return value; }
        value = objectCompareTo(getRole(),otherItem.getRole());
        if (value != 0) { return value; }
		value = objectCompareTo(getInactiveFlag(),otherItem.getInactiveFlag());
        if (value != 0) { return value; }
        value = objectCompareTo(getExternalLink(),otherItem.getExternalLink());
		return value;
	}
}
