package edu.cmu.pl2.item;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pslc.datashop.item.Item;
import edu.cmu.pslc.datashop.util.LogException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * An account record tied to an advisor. Equality, hash and ordering use field values, not the id,
 * the last login or the salt.
 */
public class PL2UserItem extends Item implements Serializable, Comparable {

    /** Database Id, primary key.  */
    private Long    id;

    /** Advisor has field, foreign key to our table. */
    private AdvisorItem advisor;

    /** Date this user was created. */
    private Date    creationTime;

    /** The user's email. */
    private String email;

    /** Login type enum */
	private static final ArrayList LOGIN_TYPE_ENUM = new ArrayList();

    /** Login type Google */
    public static final String LOGIN_TYPE_GOOGLE = "Google";

	static {
		// This list holds the only values setLoginType accepts. A new login type must be added
		// here before it can be stored.
		LOGIN_TYPE_ENUM.add(LOGIN_TYPE_GOOGLE);
	}

    /** Login type of the account. */
    private String loginType;

    /** Login identifier. */
    private String loginId;

    /** Last date of login. */
    private Date   lastLogin;

    // Anonymization salt
    private String salt;

    //****************************************************
    // Constructors
    //****************************************************

    /** Null constructor. */
    public PL2UserItem() { } 

    /** 
     * Constructor with id.
     * @param userId the DB ID
     */
    public PL2UserItem(Long userId) { this.id = userId; }

    //****************************************************
    // Accessors
    //****************************************************

    /** 
     * Accessor for the id.
     * {@inheritDoc}
     */
    public Comparable getId() { return this.id; }

    /** 
     * Accessor for the id.
     * @param userId the DB ID
     */
    public void setId(Long userId) { this.id = userId; }

    /**
     * Getter method for the advisor.
     * @return the advisor
     */
    public AdvisorItem getAdvisor() { return this.advisor; }

    /**
     * Setter method for the advisor.
     * @param advisor the advisor
     */
    public void setAdvisor(AdvisorItem advisor) { this.advisor = advisor; }

    /**
     * Accessor for the creation time
     * @return the time this user was created
     */
    public Date getCreationTime() { return this.creationTime; }

    /**
     * Accessor for the creationTime.
     * @param creationTime the Date you want it set to
     */
    public void setCreationTime(Date creationTime) { this.creationTime = creationTime; }

    /**
     * Getter method for email.
     * @return the email
     */
    public String getEmail() { return this.email; }

    /**
     * Setter method for email.
     * @param email the email
     */
    public void setEmail(String email) { this.email = email; }

    /**
     * Getter method for Login type.
     * @return the loginType
     */
    public String getLoginType() { return this.loginType; }

	/**
	 * Validate the given loginType parameter with the loginType enum list.
	 *
     * @param loginType the user's account login type
	 * @return true if the the loginType is in the loginType enum
	 */
	public static boolean isValidLoginType(String loginType) {
		// contains uses String.equals, so the check is case sensitive: "google" is rejected. A
		// null argument gives false.
		if (LOGIN_TYPE_ENUM.contains(loginType)) { 
			return true;
		}
		return false;
	}

	/**
	 * Setter method for Login type.
	 * @param loginType the user's account login type
	 */
	public void setLoginType(String loginType) {
        // Null is allowed and clears the type. Non-null values are checked before assignment, so a
        // rejected value leaves the old type in place.
        if (loginType != null) {
			if (!isValidLoginType(loginType)) {
				// Thrown from a setter with no throws clause, so it reaches callers unchecked.
				throw new LogException("Problem invalid loginType : "+loginType);
			}
		}
        this.loginType = loginType;
    }

    /**
     * Getter method for loginId.
     * @return the loginId
     */
    public String getLoginId() { return this.loginId; }

    /**
     * Setter method for loginId.
     * @param loginId the loginId
     */
    public void setLoginId(String loginId) { this.loginId = loginId; }

    /**
     * Accessor for the last login time
     * @return the time of the user's last login
     */
    public Date getLastLogin() { return this.lastLogin; }

    /**
     * Accessor for the lastLogin.
     * @param lastLogin the Date you want it set to
     */
    public void setLastLogin(Date lastLogin) { this.lastLogin = lastLogin; }

    /**
     * Getter method for salt.
     * @return the salt
     */
    public String getSalt() { return this.salt; }

    /**
     * Setter method for salt.
     * @param in the desired salt
     */
    public void setSalt(String in) { this.salt = in; }

	/**
	 * Determines a user's InstitutionItem via an AdvisorItem
	 *
	 * @return the InstitutionItem for the given Advisor
	 */
	public InstitutionItem getInstitution() {
		// Requires an advisor to be set. The advisor is loaded again by id, then the institution
		// by its id, so each call makes two DAO lookups.
		Long advisorId = (Long) this.getAdvisor().getId();
		AdvisorItem advisorItem = DaoFactory.DEFAULT.getAdvisorDao().get(advisorId);
		Long institutionId = (Long) advisorItem.getInstitution().getId();
		return DaoFactory.DEFAULT.getInstitutionDao().get(institutionId);
	}
    
    /**
     *  Prints out a human readable version of this PL2UserItem.
     *  @return a string representation
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();
    
        buffer.append(this.getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(this.hashCode()));
        buffer.append(" [");

        buffer.append(objectToString("Id", this.getId()));
        // The advisor is printed in foreign-key form rather than in full.
        buffer.append(objectToStringFK("Advisor", this.getAdvisor()));
        buffer.append(objectToString("Creation Date", this.getCreationTime()));
        buffer.append(objectToString("Email", this.getEmail()));
        buffer.append(objectToString("Login Type", this.getLoginType()));
        buffer.append(objectToString("Login Id", this.getLoginId()));
        buffer.append("]");

        return buffer.toString();
    }

    
    /**
     *  Method to determine equivalence.
     *  @param obj object to compare to.
     *  @return true if they are the same, otherwise false
     */
    public boolean equals(Object obj) {
        if ( this == obj ) {
            return true;
        }

        // Only the advisor, creation time, email, login type and login id decide equality.
        if (obj instanceof PL2UserItem) {
            PL2UserItem otherItem = (PL2UserItem)obj;

            // The advisor is compared through the foreign-key helper, the same one hashCode and
            // compareTo use.
            if (!objectEqualsFK(this.getAdvisor(), otherItem.getAdvisor())) {
                return false;
            }
            if (!objectEquals(this.getCreationTime(), otherItem.getCreationTime())) {
            	return false;
            }
            if (!objectEquals(this.getEmail(), otherItem.getEmail())) {
            	return false;
            }
            if (!objectEquals(this.getLoginType(), otherItem.getLoginType())) {
            	return false;
            }
            if (!objectEquals(this.getLoginId(), otherItem.getLoginId())) {
            	return false;
            }

            return true;
        } else {
            return false;
        }
    }

    
    /**
     *  Returns a hashcode value for this user.
     *  @return the hashcode
     */
    public int hashCode() {
        // Hashes exactly the fields equals compares, in the same order.
        long hash = 17;

        hash = hash * 37 + objectHashCodeFK(this.getAdvisor());
        hash = hash * 37 + objectHashCode(this.getCreationTime());
        hash = hash * 37 + objectHashCode(this.getEmail());
        hash = hash * 37 + objectHashCode(this.getLoginType());
        hash = hash * 37 + objectHashCode(this.getLoginId());
    
        // The modulo keeps the wrapped long inside the int range before the cast.
        return (int)(hash % Integer.MAX_VALUE);
    }

    
    /**
     *  Method to compare this object to another for ordering purposes.
     *  @param obj the object to compare to
     *  @return a 0 if they are the same, a positive number if this object
     *          comes after the parameter, or a negative number if this
     *          object comes before the parameter
     */
    public int compareTo(Object obj) {
        PL2UserItem otherItem = (PL2UserItem)obj;

        int value = 0;

        // Sorts by advisor first, then creation time, email, login type and login id, matching
        // equals.
        value = objectCompareToFK(this.getAdvisor(), otherItem.getAdvisor());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getCreationTime(), otherItem.getCreationTime());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getEmail(), otherItem.getEmail());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getLoginType(), otherItem.getLoginType());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getLoginId(), otherItem.getLoginId());
        if (value != 0) { return value; }
    
        return value;
    }

} // PL2UserItem
