package edu.cmu.pl2.servlet;

import edu.cmu.pslc.datashop.dto.DTO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * DTO for the advisor home servlet.
 * 
 */
@SuppressWarnings("PMD")
public class AdvisorHomeDto extends DTO implements Serializable {

    /**
     * Constructor.
     */
    public AdvisorHomeDto() {
        // nothing to do
    }


    /** Advisor's user id. */
    Long advisorId;

    /** Advisor's first name. */
    String advisorFirstName;

    /** Ordered list of the advisor's students' ids. */
    List<Long> advisorsStudents;

    /** Map of student ids to first names. */
    Map<Long, String> studentFirstNameMap;

    /** Map of student ids to last names. */
    Map<Long, String> studentLastNameMap;

    /** Map of student ids to status labels. */
    Map<Long, String> studentStatusMap;

    /** Map of student ids to status css classes. */
    Map<Long, String> studentStatusClassMap;

    /** Map of student ids to a boolean for whether or not that student has a plan. */
    Map<Long, Boolean> studentHasPlanMap;
    
    /** Sorted list of the students. */
    List<StudentDisplayDto> studentsSorted;

    /** Getter. Returns the advisor's user id. */
    public Long getAdvisorId() {
        // Null until setAdvisorId is called, because the constructor assigns no field.
        return advisorId;
    }

    /** Setter. Sets the advisor's user id. */
    public void setAdvisorId(Long advisorId) {
        this.advisorId = advisorId;
    }

    /** Getter. Returns the advisor's first name. */
    public String getAdvisorFirstName() {
        return advisorFirstName;
    }

    /** Setter. Sets the advisor's first name */
    public void setAdvisorFirstName(String advisorFirstName) {
        this.advisorFirstName = advisorFirstName;
    }

    /** Getter. Returns the ordered list of the advisor's students' ids. */
    public List<Long> getAdvisorsStudents() {
        // The order of this list is the display order. Names and statuses for each id are looked
        // up in the maps below, and an id absent from a map yields null there.
        return advisorsStudents;
    }

    /** Setter. Sets the ordered list of the advisor's students' ids. */
    public void setAdvisorsStudents(List<Long> advisorsStudents) {
        // The list is kept by reference and not copied, so later changes by the caller show
        // through. Serializing this DTO works only if every list and map set on it is itself
        // serializable.
        this.advisorsStudents = advisorsStudents;
    }

    /** Getter. Returns a map of student ids to first names. */
    public Map<Long, String> getStudentFirstNameMap() {
        return studentFirstNameMap;
    }

    /** Setter. Sets a map of student ids to first names. */
    public void setStudentFirstNameMap(Map<Long, String> studentFirstNameMap) {
        this.studentFirstNameMap = studentFirstNameMap;
    }

    /** Getter. Returns a map of student ids to last names. */
    public Map<Long, String> getStudentLastNameMap() {
        return studentLastNameMap;
    }

    /** Setter. Sets a map of student ids to last names. */
    public void setStudentLastNameMap(Map<Long, String> studentLastNameMap) {
        this.studentLastNameMap = studentLastNameMap;
    }

    /** Getter. Returns a map of student ids to status labels. */
    public Map<Long, String> getStudentStatusMap() {
        return studentStatusMap;
    }

    /** Setter. Sets a map of student ids to status labels. */
    public void setStudentStatusMap(Map<Long, String> studentStatusMap) {
        this.studentStatusMap = studentStatusMap;
    }

    /** Getter. Returns a map of student ids to status css classes. */
    public Map<Long, String> getStudentStatusClassMap() {
        return studentStatusClassMap;
    }

    /** Setter. Sets a map of student ids to status css classes. */
    public void setStudentStatusClassMap(Map<Long, String> studentStatusClassMap) {
        this.studentStatusClassMap = studentStatusClassMap;
    }

    /** Getter. Returns a map of student ids to boolean for whether or not a student has a plan. */
    public Map<Long, Boolean> getStudentHasPlanMap() {
        // A student id absent from the map yields null here, so callers that unbox to boolean must
        // check for it first.
        return studentHasPlanMap;
    }

    /** Setter. Sets a map of student ids to boolean for whether or not a student has a plan. */
    public void setStudentHasPlanMap(Map<Long, Boolean> studentHasPlanMap) {
        this.studentHasPlanMap = studentHasPlanMap;
    }

    /** Getter. Returns a sorted list of the students. */
	public List<StudentDisplayDto> getStudentsSorted() {
		return studentsSorted;
	}

	/** Setter. Sets a sorted list of the students. */
	public void setStudentsSorted(List<StudentDisplayDto> sorted) {
		// Stored as given. No sorting is done here, so the order is whatever the caller built.
		this.studentsSorted = sorted;
	}


}
