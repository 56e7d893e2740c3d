package edu.cmu.pl2.item;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.EdTechDao;
import edu.cmu.pl2.dao.PL2StudentDao;
import edu.cmu.pl2.dao.StudentEdTechMapDao;
import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A PL2StudentItem represents a single student.
 */
public class PL2StudentItem extends Item implements AnonUser, Serializable, Comparable {

    /** Database Id, primary key.  */
    private Long    id;

    /** Institution foreign key. */
    private InstitutionItem institution;

    // Anonymous ID.
    private String anonId;
    /**
     * Like anonId, the salt takes no part in equals, hashCode, compareTo or toString.
     */
    private String salt;

	/** The PL2Student's first name. */
    private String  firstName;

    /** The PL2Student's last name. */
    private String  lastName;

	/** The PL2Student's  preferred name. */
	private String preferredName;

	/** The PL2Student's  birth date. */
	private Date birthDate;

	/** The PL2Student's  grade. */
	private Integer grade;

	/** The PL2Student's SES. */
	private String ses;

	/** The PL2Student's  parents' education level. */
	private String parentsEducationLevel;

	/** The PL2Student's  zip. */
	private String zip;

	/** The PL2Student's  gender. */
	private String gender;

	/** The PL2Student's  race. */
	private String race;

	/** The PL2Student's  inactive flag. */
	private Boolean inactiveFlag;

    //****************************************************
    // Constructors
    //****************************************************

    /** Null constructor. */
    public PL2StudentItem() { } 

    /** 
     * Constructor with id.
     * @param studentId the DB ID
     */
    public PL2StudentItem(Long studentId) { this.id = studentId; }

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
     * @param studentId the DB ID
     */
    public void setId(Long studentId) { this.id = studentId; }

    /**
     * Getter method for the institution.
     * @return the institution
     */
    public InstitutionItem getInstitution() { return this.institution; }

    /**
     * Setter method for the institution.
     * @param institution the institution
     */
    public void setInstitution(InstitutionItem institution) { this.institution = institution; }

    /**
     * Getter method for anon id.
     * @return the anonymous id
     */
    public String getAnonId() { return this.anonId; }

    /**
     * Setter method for anon id.
     * @param in the desired anon id
     */
    public void setAnonId(String in) { this.anonId = in; }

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
	 * Accessor for the first name.
	 * {@inheritDoc}
	 */
	public String getFirstName() { return this.firstName; }

	/**
	 * Accessor for the first name.
	 * @param firstName the first name you want it changed to
	 */
	public void setFirstName(String firstName) { this.firstName = firstName; }

	/**
	 * Accessor for the last name.
	 * {@inheritDoc}
	 */
	public String getLastName() { return this.lastName; }

	/**
	 * Accessor for the last name.
	 * @param lastName the last name you want it changed to
	 */
	public void setLastName(String lastName) { this.lastName = lastName; }

	/**
	 * Accessor for the preferred name.
	 * {@inheritDoc}
	 */
	public String getPreferredName() { return this.preferredName; }

	/**
	 * Accessor for the preferred name.
	 * @param preferredName the preferred name you want it changed to
	 */
	public void setPreferredName(String preferredName) { this.preferredName = preferredName; }

	/**
	 * Accessor for the birth date.
	 * {@inheritDoc}
	 */
	public Date getBirthDate() { return this.birthDate; }

	/**
	 * Accessor for the birth date.
	 * @param birthDate the birth date you want it changed to
	 */
	public void setBirthDate(Date birthDate) { this.birthDate = birthDate; }

	/**
	 * Accessor for the grade.
	 * {@inheritDoc}
	 */
	public Integer getGrade() { return this.grade; }

	/**
	 * Accessor for the grade.
	 * @param grade the grade you want it changed to
	 */
	public void setGrade(Integer grade) { this.grade = grade; }

	/**
	 * Accessor for the ses.
	 * {@inheritDoc}
	 */
	public String getSes() { return this.ses; }

	/**
	 * Accessor for the ses.
	 * @param ses the ses you want it changed to
	 */
	public void setSes(String ses) { this.ses = ses; }

	/**
	 * Accessor for the parents' education level.
	 * {@inheritDoc}
	 */
	public String getParentsEducationLevel() { return this.parentsEducationLevel; }

	/**
	 * Accessor for the parents' education level.
	 * @param parentsEducationLevel the parents' education level you want it changed to
	 */
	public void setParentsEducationLevel(String parentsEducationLevel) { this.parentsEducationLevel = parentsEducationLevel; }

	/**
	 * Accessor for the zip.
	 * {@inheritDoc}
	 */
	public String getZip() { return this.zip; }

	/**
	 * Accessor for the zip.
	 * @param zip the zip you want it changed to
	 */
	public void setZip(String zip) { this.zip = zip; }

	/**
	 * Accessor for the gender.
	 * {@inheritDoc}
	 */
	public String getGender() { return this.gender; }

	/**
	 * Accessor for the gender.
	 * @param gender the gender you want it changed to
	 */
	public void setGender(String gender) { this.gender = gender; }

	/**
	 * Accessor for the race.
	 * {@inheritDoc}
	 */
	public String getRace() { return this.race; }

	/**
	 * Accessor for the race.
	 * @param race the race you want it changed to
	 */
	public void setRace(String race) { this.race = race; }

	/**
	 * Accessor for the inactive flag.
	 * {@inheritDoc}
	 */
	public Boolean getInactiveFlag() { return this.inactiveFlag; }

	/**
	 * Accessor for the inactiveFlag.
	 * @param in the inactive flag
	 */
	public void setInactiveFlag(Boolean in) { this.inactiveFlag = in; }

	
	/**
	 * Returns a list of EdTechs that a student is mapped to.
	 * 
	 * @param studentItem the student item
	 * @return the list of EdTechs the student is mapped to
	 */
	public static List<EdTechItem> getEdTechsUsed(PL2StudentItem studentItem) {
		// The result is never null. A null student gets an empty list and causes no DAO lookups.
		List<EdTechItem> edTechsUsed = new ArrayList<EdTechItem>();

		StudentEdTechMapDao mapDao = DaoFactory.DEFAULT.getStudentEdTechMapDao();
		EdTechDao edTechDao = DaoFactory.DEFAULT.getEdTechDao();

		// Skipping a null student lets the usesX(Long) overloads pass through whatever
		// studentDao.get returned.
		if (studentItem != null) {
			// Each mapping found here leads to its own edTechDao.get call below, so n mappings
			// mean n further lookups.
			List<StudentEdTechMapItem> mapItems = mapDao.findByStudent(studentItem);

			for (StudentEdTechMapItem mapItem: mapItems) {
				// The map item's id is a composite key. The cast expects every id from
				// findByStudent to be a StudentEdTechMapId.
				StudentEdTechMapId mapId = (StudentEdTechMapId) mapItem.getId();
				Long edTechId = mapId.getEdTechId();
				// The result keeps the order of findByStudent, and each entry is whatever
				// edTechDao.get returns for that id.
				edTechsUsed.add(edTechDao.get(edTechId));
			}
		}

		return edTechsUsed;
	}

	/**
	 * Returns a boolean based on whether a student is mapped to MATHia.
	 * 
	 * @param studentId the student id
	 * @return the value for use of MATHia
	 */
	public static Boolean usesMathia(Long studentId) {
		PL2StudentDao studentDao = DaoFactory.DEFAULT.getPL2StudentDao();
		// If get yields null for this id, the item overload reports false, because getEdTechsUsed
		// returns an empty list for null.
		PL2StudentItem studentItem = studentDao.get(studentId);
		return usesMathia(studentItem);
	}

	/**
	 * Returns a boolean based on whether a student is mapped to MATHia.
	 * 
	 * @param studentItem the student item
	 * @return the value for use of MATHia
	 */
	public static Boolean usesMathia(PL2StudentItem studentItem) {
		// Starts as false, so the method never returns null.
		Boolean usesMathia = new Boolean(false);

		List<EdTechItem> edTechsUsed = getEdTechsUsed(studentItem);

		for (EdTechItem edTechItem: edTechsUsed) {
			// Only the whole name is matched, ignoring case. "mathia" matches; "MATHia 2" does
			// not.
			if (edTechItem.getName().equalsIgnoreCase("MATHia")) {
				usesMathia = new Boolean(true);
				break;
			}
		}

		return usesMathia;
	}

	/**
	 * Returns a boolean based on whether the student uses MATHia or not.
	 * 
	 * @return the value for use of MATHia
	 */
	public Boolean usesMathia() {
		// Nothing is cached. Every call queries the mappings and each EdTech again.
		return usesMathia(this);
	}

	/**
	 * Returns a boolean based on whether a student is mapped to Exact Path.
	 * 
	 * @param studentId the student id
	 * @return the value for use of Exact Path
	 */
	public static Boolean usesExactPath(Long studentId) {
		PL2StudentDao studentDao = DaoFactory.DEFAULT.getPL2StudentDao();
		PL2StudentItem studentItem = studentDao.get(studentId);
		return usesExactPath(studentItem);
	}

	/**
	 * Returns a boolean based on whether a student is mapped to Exact Path.
	 * 
	 * @param studentItem the student item
	 * @return the value for use of Exact Path
	 */
	public static Boolean usesExactPath(PL2StudentItem studentItem) {
		Boolean usesExactPath = new Boolean(false);

		List<EdTechItem> edTechsUsed = getEdTechsUsed(studentItem);

		for (EdTechItem edTechItem: edTechsUsed) {
			// The stored name must be "Exact Path" with the space, in any case. "ExactPath" would
			// not match.
			if (edTechItem.getName().equalsIgnoreCase("Exact Path")) {
				usesExactPath = new Boolean(true);
				break;
			}
		}

		return usesExactPath;
	}

	/**
	 * Returns a boolean based on whether the student uses Exact Path or not.
	 * 
	 * @return the value for use of Exact Path
	 */
	public Boolean usesExactPath() {
		// Queries the mappings again on every call, as usesMathia() does.
		return usesExactPath(this);
	}

	/**
	 * Returns a boolean based on whether a student is mapped to ImagineMath.
	 * 
	 * @param studentId the student id
	 * @return the value for use of ImagineMath
	 */
	public static Boolean usesImagineMath(Long studentId) {
		PL2StudentDao studentDao = DaoFactory.DEFAULT.getPL2StudentDao();
		PL2StudentItem studentItem = studentDao.get(studentId);
		return usesImagineMath(studentItem);
	}

	/**
	 * Returns a boolean based on whether a student is mapped to ImagineMath.
	 * 
	 * @param studentItem the student item
	 * @return the value for use of ImagineMath
	 */
	public static Boolean usesImagineMath(PL2StudentItem studentItem) {
		Boolean result = new Boolean(false);

		List<EdTechItem> edTechsUsed = getEdTechsUsed(studentItem);

		for (EdTechItem edTechItem: edTechsUsed) {
			
			// The name is compared with a space, "Imagine Math". A stored name of "ImagineMath"
			// reports false.
			if (edTechItem.getName().equalsIgnoreCase("Imagine Math")) {
				result = new Boolean(true);
				break;
			}
		}

		return result;
	}

	/**
	 * Returns a boolean based on whether the student uses ImagineMath or not.
	 * 
	 * @return the value for use of ImagineMath
	 */
	public Boolean usesImagineMath() {
		// Queries the mappings again on every call, as usesMathia() does.
		return usesImagineMath(this);
	}

    /**
     *  Prints out a human readable version of this PL2StudentItem.
     *  @return a string representation
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();
    
        buffer.append(this.getClass().getName());
        buffer.append("@");
        // hashCode is built from field values, so the printed hex changes whenever those fields
        // change.
        buffer.append(Integer.toHexString(this.hashCode()));
        buffer.append(" [");

        // Only the id, institution, names and inactive flag are printed. The other personal fields
        // are left out.
        buffer.append(objectToString("Id", this.getId()));
        buffer.append(objectToString("Institution", this.getInstitution()));
        buffer.append(objectToString("First Name", this.getFirstName()));
        buffer.append(objectToString("Last Name", this.getLastName()));
        buffer.append(objectToString("Inactive Flag", this.getInactiveFlag()));
        buffer.append("]");

        return buffer.toString();
    }

    
    /**
     *  Method to determine equivalence.
     *  @param obj object to compare to.
     *  @return true if they are the same, otherwise false
     */
    public boolean equals(Object obj) {
        // Equality uses field values only. The id, anonId and salt are never compared, so an
        // unsaved item can equal a saved one.
        if ( this == obj ) {
            return true;
        }

        // instanceof also accepts subclasses of PL2StudentItem.
        if (obj instanceof PL2StudentItem) {
            PL2StudentItem otherItem = (PL2StudentItem)obj;

            if (!objectEquals(this.getInstitution(), otherItem.getInstitution())) {
            	return false;
            }
            if (!objectEquals(this.getFirstName(), otherItem.getFirstName())) {
            	return false;
            }
            if (!objectEquals(this.getLastName(), otherItem.getLastName())) {
            	return false;
            }
            if (!objectEquals(this.getBirthDate(), otherItem.getBirthDate())) {
            	return false;
            }
            if (!objectEquals(this.getGrade(), otherItem.getGrade())) {
            	return false;
            }
            if (!objectEquals(this.getSes(), otherItem.getSes())) {
            	return false;
            }
            if (!objectEquals(this.getParentsEducationLevel(), otherItem.getParentsEducationLevel())) {
            	return false;
            }
            if (!objectEquals(this.getZip(), otherItem.getZip())) {
            	return false;
            }
            if (!objectEquals(this.getGender(), otherItem.getGender())) {
            	return false;
            }
            if (!objectEquals(this.getRace(), otherItem.getRace())) {
            	return false;
            }
            if (!objectEquals(this.getPreferredName(), otherItem.getPreferredName())) {
            	return false;
            }
            if (!objectEquals(this.getInactiveFlag(), otherItem.getInactiveFlag())) {
            	return false;
            }

            return true;
        } else {
            return false;
        }
    }

    
    /**
     *  Returns a hashcode value for this student.
     *  @return the hashcode
     */
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal items always hash equally.
        long hash = 17;

        hash = hash * 37 + objectHashCode(this.getInstitution());
        hash = hash * 37 + objectHashCode(this.getFirstName());
        hash = hash * 37 + objectHashCode(this.getLastName());
        hash = hash * 37 + objectHashCode(this.getBirthDate());
        hash = hash * 37 + objectHashCode(this.getGrade());
        hash = hash * 37 + objectHashCode(this.getSes());
        hash = hash * 37 + objectHashCode(this.getParentsEducationLevel());
        hash = hash * 37 + objectHashCode(this.getZip());
        hash = hash * 37 + objectHashCode(this.getGender());
        hash = hash * 37 + objectHashCode(this.getRace());
        hash = hash * 37 + objectHashCode(this.getPreferredName());
        hash = hash * 37 + objectHashCode(this.getInactiveFlag());
    
        // Long arithmetic wraps silently. The modulo keeps the value inside the int range before
        // the cast; e.g. 2147483650 % 2147483647 = 3.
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
        // A non-PL2StudentItem argument throws ClassCastException, and null throws
        // NullPointerException.
        PL2StudentItem otherItem = (PL2StudentItem)obj;

        int value = 0;

        // Sorts by institution first, then first name before last name, then the remaining fields
        // in the order equals checks them. Zero therefore agrees with equals.
        value = objectCompareTo(this.getInstitution(), otherItem.getInstitution());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getFirstName(), otherItem.getFirstName());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getLastName(), otherItem.getLastName());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getBirthDate(), otherItem.getBirthDate());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getGrade(), otherItem.getGrade());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getSes(), otherItem.getSes());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getParentsEducationLevel(), otherItem.getParentsEducationLevel());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getZip(), otherItem.getZip());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getGender(), otherItem.getGender());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getRace(), otherItem.getRace());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getPreferredName(), otherItem.getPreferredName());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getInactiveFlag(), otherItem.getInactiveFlag());
        if (value != 0) { return value; }
    
        // Every field compared equal, so this is 0.
        return value;
    }

} // PL2StudentItem
