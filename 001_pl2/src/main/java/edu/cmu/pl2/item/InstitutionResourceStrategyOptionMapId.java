package edu.cmu.pl2.item;

import java.io.Serializable;
import java.util.Objects;

/**
 * This class holds the ID (primary key) for the 
 * institution resource strategy option map and provides set/get functions for all the elements of
 * the institution resource strategy option map id.
 */
public class InstitutionResourceStrategyOptionMapId implements Serializable, Comparable {

	/** The id of the InstitutionResourceItem */
	private Long institutionResourceId;
	/** The id of the StrategyOptionItem */
	private Long strategyOptionId;
	
	/**
	 * Default constructor
	 */
	public InstitutionResourceStrategyOptionMapId() {
	}

	/**
	 * Create the ID object for the given strategy option and resource.
	 * @param strategyOptionItem an item representing the strategy option
	 * @param institutionResourceItem an item representing the resource
	 */
	public InstitutionResourceStrategyOptionMapId (
			StrategyOptionItem strategyOptionItem,
			InstitutionResourceItem institutionResourceItem) {

		// Either item may be null, and its id then stays null. Each getId() result is cast to
		// Long.
		if (institutionResourceItem != null) {
			institutionResourceId = (Long) institutionResourceItem.getId();
		}
		if (strategyOptionItem != null) {
			strategyOptionId = (Long) strategyOptionItem.getId();
		}
	}

	/**
	 * Constructor to create a map ID given the ID for
	 * strategy option and resource.
	 * @param strategyOptionId the id for the strategy option
	 * @param institutionResourceId the id of the resource
	 */
	public InstitutionResourceStrategyOptionMapId (
			Long strategyOptionId,
			Long institutionResourceId) {
		// The strategy option id is the first parameter, although the resource id is the first
		// field.
		this.institutionResourceId = institutionResourceId;
		this.strategyOptionId = strategyOptionId;
	}

	/**
	 * Returns the id of the resource
	 * @return the id of the resource
	 */
	public Long getInstitutionResourceId() {
		return this.institutionResourceId;
	}

	/**
	 * Sets the id of the resource
	 * @param institutionResourceId the resource id
	 */
	public void setInstitutionResourceId(Long institutionResourceId) {
		this.institutionResourceId = institutionResourceId;
	}

	/**
	 * Returns the id of the strategyOption
	 * @return the id of the strategy option
	 */
	public Long getStrategyOptionId() {
		return this.strategyOptionId;
	}

	/**
	 * Sets the id of the strategy option
	 * @param strategyOptionId the strategy option id
	 */
	public void setStrategyOptionId(Long strategyOptionId) {
		this.strategyOptionId = strategyOptionId;
	}

	/** this method returns a string representation of this object.
	 *  @return a string representation of this object. */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName());
		buffer.append("@");
		buffer.append(Integer.toHexString(hashCode()));
		buffer.append(" [");
		buffer.append("strategyOptionId").append("='").append(strategyOptionId).append("' ");
		buffer.append("institutionResourceId").append("='").append(institutionResourceId).append("' ");
		buffer.append("]");
		return buffer.toString();
	}

	/** this method compares this object by value with another and check if they are equal.
	 *  @return a boolean indicating whether the objects are equal. */
	public boolean equals(Object obj) {
		// Requires an exact class match, so a subclass instance is never equal. A null id equals
		// only a null id.
		if ((obj != null) && obj.getClass().equals(this.getClass())) {
			InstitutionResourceStrategyOptionMapId otherItem = (InstitutionResourceStrategyOptionMapId)obj;
			if (!Objects.equals(institutionResourceId, otherItem.getInstitutionResourceId())) return false;
			if (!Objects.equals(strategyOptionId, otherItem.getStrategyOptionId())) return false;
			return true;
		} else {
			return false;
		}
	}

	/** this method returns a hash code value for this object.
	 *  @return int hash value based on all of the java primitives
	 *          and numeric classes in this object, except for those
	 *          used as primary or unique keys.  This method is
	 *          important for when this object is stored in any
	 *          hash-based collection.
	 *  @see #equals */
	public int hashCode() {
		// With both ids null the hash is 17 * 37 * 37 = 23273. The strategy option id is hashed
		// first, while equals checks the resource first, and this does not affect the result.
		int hash = 17;
		hash = hash * 37 + (strategyOptionId != null ? strategyOptionId.hashCode() : 0);
		hash = hash * 37 + (institutionResourceId != null ? institutionResourceId.hashCode() : 0);
		return hash;
	}

	/** this method compares this object by value with another to see which is larger.
	 *  @return an int indicating which of the objects is larger. */
	public int compareTo(Object obj) {
		// Sorts by resource id, then strategy option id. The ids on both objects must be non-null.
		InstitutionResourceStrategyOptionMapId otherItem = (InstitutionResourceStrategyOptionMapId)obj;

		if (this.institutionResourceId.compareTo(otherItem.institutionResourceId) != 0) {
			return this.institutionResourceId.compareTo(otherItem.institutionResourceId);
		}
		if (this.strategyOptionId.compareTo(otherItem.strategyOptionId) != 0) {
			return this.strategyOptionId.compareTo(otherItem.strategyOptionId);
		}

		return 0;
	}

}
