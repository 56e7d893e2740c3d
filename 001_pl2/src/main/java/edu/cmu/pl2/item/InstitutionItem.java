package edu.cmu.pl2.item;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.InstitutionDao;
import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An institution record. Equality, hashing and ordering use only the six descriptive fields and
 * never the id, so a new item with the same fields as a stored one counts as equal.
 */
public class InstitutionItem extends Item implements Serializable, Comparable {

	private Long id;
	private String name;
	private String zip;
	private String city;
	private String state;
	private String country;
	private String kickoffJspfName;
	
	public static final String SHALER = "Shaler";
	public static final String PROPEL = "Propel";

	public InstitutionItem() {
	}

	public InstitutionItem(Long institutionId) {
		this.id = institutionId;
	}

	/**
	 * Declared as Comparable to match the Item base, but the value is always the Long id or null.
	 */
	public Comparable getId() {
		return this.id;
	}


	public void setId(Long institutionId) {
		this.id = institutionId;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getZip() {
		return this.zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return this.city;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return this.state;
	}

	public String getCountry() {
		return this.country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getKickoffJspfName() {
		return kickoffJspfName;
	}

	public void setKickoffJspfName(String kickoffJspfName) {
		this.kickoffJspfName = kickoffJspfName;
	}
	
	/**
	 * The institution is looked up by id first. If the lookup yields null, the overload below
	 * returns an empty list.
	 */
	public static List<EdTechItem> getEdTechsUsed (Long institutionId) {
		InstitutionItem institutionItem = DaoFactory.DEFAULT.getInstitutionDao().get(institutionId);
		return getEdTechsUsed(institutionItem);
	}

	/**
	 * A null institution gives a new empty list and no DAO call. Otherwise the DAO's list is
	 * returned as is.
	 */
	public static List<EdTechItem> getEdTechsUsed (InstitutionItem institutionItem) {
		List<EdTechItem> edTechsUsed = new ArrayList<EdTechItem>();
		if (institutionItem != null) {
			InstitutionDao instDao = DaoFactory.DEFAULT.getInstitutionDao();
			edTechsUsed = instDao.findEdTechsUsed(institutionItem);
		}
		return edTechsUsed;
	}
	
	public static Boolean usesMathia (Long institutionId) {
		InstitutionItem institutionItem = DaoFactory.DEFAULT.getInstitutionDao().get(institutionId);
		return usesMathia(institutionItem);
	}
	
	/**
	 * Names are matched ignoring case, so "mathia" also counts. The loop stops at the first match.
	 * The result is a new Boolean object, so callers should use booleanValue() or equals() rather
	 * than ==.
	 */
	public static Boolean usesMathia (InstitutionItem institutionItem) {
		Boolean usesMathia = new Boolean(false);
		List<EdTechItem> edTechsUsed = getEdTechsUsed(institutionItem);
		for (EdTechItem edTechItem : edTechsUsed) {
			//TODO: Does this need to not be hardcoded?
			if (edTechItem.getName().equalsIgnoreCase("MATHia")) {
				usesMathia = new Boolean(true);
				break;
			}
		}		
		return usesMathia;
	}

	public static Boolean usesExactPath (Long institutionId) {
		InstitutionItem institutionItem = DaoFactory.DEFAULT.getInstitutionDao().get(institutionId);
		return usesExactPath(institutionItem);
	}
	
	/**
	 * Same rule as usesMathia: the first name matching "Exact Path", ignoring case, gives true.
	 */
	public static Boolean usesExactPath (InstitutionItem institutionItem) {
		Boolean usesExactPath = new Boolean(false);
		List<EdTechItem> edTechsUsed = getEdTechsUsed(institutionItem);
		for (EdTechItem edTechItem : edTechsUsed) {
			//TODO: Does this need to not be hardcoded?
			if (edTechItem.getName().equalsIgnoreCase("Exact Path")) {
				usesExactPath = new Boolean(true);
				break;
			}
		}		
		return usesExactPath;
	}

	public static Boolean usesImagineMath (Long institutionId) {
		InstitutionItem institutionItem = DaoFactory.DEFAULT.getInstitutionDao().get(institutionId);
		return usesImagineMath(institutionItem);
	}
	
	/**
	 * Same rule as usesMathia: the first name matching "Imagine Math", ignoring case, gives true.
	 */
	public static Boolean usesImagineMath (InstitutionItem institutionItem) {
		Boolean usesImagineMath = new Boolean(false);
		List<EdTechItem> edTechsUsed = getEdTechsUsed(institutionItem);
		for (EdTechItem edTechItem : edTechsUsed) {
			//TODO: Does this need to not be hardcoded?
			if (edTechItem.getName().equalsIgnoreCase("Imagine Math")) {
				usesImagineMath = new Boolean(true);
				break;
			}
		}		
		return usesImagineMath;
	}

	/** this method returns a string representation of this object.
	 *  @return a string representation of this object. */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName());
		buffer.append("@");
		buffer.append(Integer.toHexString(hashCode()));
		buffer.append(" [");
		buffer.append(objectToString("Id", getId()));
		buffer.append(objectToString("Name", getName()));
		buffer.append(objectToString("Zip Code", getZip()));
		buffer.append(objectToString("City", getCity()));
		buffer.append(objectToString("State", getState()));
		buffer.append(objectToString("Country", getCountry()));
		buffer.append(objectToString("Kickoff JSPF Name", getKickoffJspfName()));
		buffer.append("]");

		return buffer.toString();
	}


	/** this method compares this object by value with another and check if they are equal.
	 *  @return a boolean indicating whether the objects are equal. */
	public boolean equals(Object obj) {
		if (this == obj) { return true; }
		if (obj instanceof InstitutionItem) {
			InstitutionItem otherItem = (InstitutionItem)obj;

			// The id is deliberately not compared. Two rows with different ids but identical
			// fields are equal.
			if (!objectEquals(getName(), otherItem.getName())) return false;
			if (!objectEquals(getZip(), otherItem.getZip())) return false;
			if (!objectEquals(getCity(), otherItem.getCity())) return false;
			if (!objectEquals(getState(), otherItem.getState())) return false;
			if (!objectEquals(getCountry(), otherItem.getCountry())) return false;
			if (!objectEquals(getKickoffJspfName(), otherItem.getKickoffJspfName())) return false;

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
		// Must hash exactly the fields that equals compares, so keep the two in step when adding a
		// field. The first step gives 17 * 37 = 629 plus the name's hash.
		long hash = 17;
		hash = hash * 37 + objectHashCode(getName());
		hash = hash * 37 + objectHashCode(getZip());
		hash = hash * 37 + objectHashCode(getCity());
		hash = hash * 37 + objectHashCode(getState());
		hash = hash * 37 + objectHashCode(getCountry());
		hash = hash * 37 + objectHashCode(getKickoffJspfName());

		// The hash code is a long value, but needs to be an int.
		hash = hash % Integer.MAX_VALUE;
		// Java's % keeps the sign of hash, so the result lies strictly between -Integer.MAX_VALUE
		// and Integer.MAX_VALUE and the cast never wraps.
		return (int) hash;
	}

	/** this method compares this object by value with another to see which is larger.
	 *  @return an int indicating which of the objects is larger. */
	public int compareTo(Object obj) {
		// Orders by name, then zip, city, state, country and kickoff name, which are the same
		// fields as equals. Passing any other type throws ClassCastException.
		InstitutionItem otherItem = (InstitutionItem)obj;
		int value = 0;
		value = objectCompareTo(getName(), otherItem.getName());
		if (value != 0) return value;
		value = objectCompareTo(getZip(), otherItem.getZip());
		if (value != 0) return value;
		value = objectCompareTo(getCity(), otherItem.getCity());
		if (value != 0) return value;
		value = objectCompareTo(getState(), otherItem.getState());
		if (value != 0) return value;
		value = objectCompareTo(getCountry(), otherItem.getCountry());
		if (value != 0) return value;
		value = objectCompareTo(getKickoffJspfName(), otherItem.getKickoffJspfName());
		if (value != 0) return value;

		return value;
	}
}
