package edu.cmu.pl2.servlet;

import edu.cmu.pslc.datashop.dto.DTO;

import java.io.Serializable;
import java.util.Map;

/**
 * DTO for all partial views included in other jsp files.
 * 
 */
@SuppressWarnings("PMD")
public class HeaderDto extends DTO implements Serializable {

	/** Advisor's first name. */
	String advisorFirstName;

	/** Map of student ids to first name. */
    Map<Long, String> studentFirstNameMap;

    /** Map of student ids to last name. */
    Map<Long, String> studentLastNameMap;


    /** Getter. Returns the advisor's first name. */
    public String getAdvisorFirstName() {
        // Null until set. This class declares no constructor, so only the default one exists.
        return advisorFirstName;
    }

    /** Setter. Sets the advisor's first name. */
    public void setAdvisorFirstName(String advisorFirstName) {
        this.advisorFirstName = advisorFirstName;
    }

    /** Getter. Returns the mapping of student ids to first name. */
    public Map<Long, String> getStudentFirstNameMap() {
        return studentFirstNameMap;
    }

    /** Setter. Sets the mapping of student ids to first name. */
    public void setStudentFirstNameMap(Map<Long, String> studentFirstNameMap) {
        // The map is kept by reference and not copied, so later changes by the caller show
        // through.
        this.studentFirstNameMap = studentFirstNameMap;
    }

    /** Getter. Returns the mapping of student ids to last name. */
    public Map<Long, String> getStudentLastNameMap() {
        return studentLastNameMap;
    }

    /** Setter. Sets the mapping of student ids to last name. */
    public void setStudentLastNameMap(Map<Long, String> studentLastNameMap) {
        this.studentLastNameMap = studentLastNameMap;
    }

}
