package edu.cmu.pl2.servlet;

import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pslc.datashop.dto.DTO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * DTO for the institution admin home jsp.
 * 
 */
@SuppressWarnings("PMD")
public class InstitutionAdminDto extends DTO implements Serializable {

    /** 
     * Constructor.
     */
    public InstitutionAdminDto() {
        // nothing to do
    }

    /** The id of the institution. */
    Long institutionId;

    /** The name of the institution. */
    String institutionName;

    /** Map of advisor ids to first names. */
    Map<Long, String> advisorFirstNameMap;

    /** Map of advisor ids to last name. */
    Map<Long, String> advisorLastNameMap;

    /** Map of student ids to first name. */
    Map<Long, String> studentFirstNameMap;

    /** Map of student ids to last name. */
    Map<Long, String> studentLastNameMap;

    /** Map of advisor ids to a list of the advisors' student's ids. */
    Map<Long, List<Long>> advisorStudentsMap;

    /** A list of student ids without any advisors. */
    List<Long> studentsWithoutAdvisors;

    /** A list of all resource items for the user's institution. */
    List<ResourceItem> resources;

    /** Map of strategy options to lists of associated resource ids. */
    Map<Long, List<Long>> strategyOptionToResourceMap;

    /** Map of strategy options to their names, which indicate intervention area and verbal. */
    Map<Long, String> strategyOptionNameMap;

    /** Getter. Returns the id of the institution. */
    public Long getInstitutionId() {
        // Null until setInstitutionId is called, because the constructor assigns no field.
        return institutionId;
    }

    /** Setter. Sets the id of the institution. */
    public void setInstitutionId(Long institutionId) {
        this.institutionId = institutionId;
    }

    /** Getter. Returns the name of the institution. */
    public String getInstitutionName() {
        return institutionName;
    }

    /** Setter. Sets the name of the institution. */
    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    /** Getter. Returns a map of advisor ids to first names. */
    public Map<Long, String> getAdvisorFirstNameMap() {
        return advisorFirstNameMap;
    }

    /** Setter. Sets a map of advisor ids to first names. */
    public void setAdvisorFirstNameMap(Map<Long, String> advisorFirstNameMap) {
        this.advisorFirstNameMap = advisorFirstNameMap;
    }

    /** Getter. Returns a map of advisor ids to last names. */
    public Map<Long, String> getAdvisorLastNameMap() {
        return advisorLastNameMap;
    }

    /** Setter. Sets a map of advisor ids to last names. */
    public void setAdvisorLastNameMap(Map<Long, String> advisorLastNameMap) {
        this.advisorLastNameMap = advisorLastNameMap;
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

    /** Getter. Returns a map of advisor ids to a list of the advisor's students' ids. */
    public Map<Long, List<Long>> getAdvisorStudentsMap() {
        // Each value is a list of student ids for one advisor id. An advisor absent from the map
        // yields null, not an empty list.
        return advisorStudentsMap;
    }

    /** Setter. Sets a map of advisor ids to a list of the advisor's students' ids. */
    public void setAdvisorStudentsMap(Map<Long, List<Long>> advisorStudentsMap) {
        // The map and the lists inside it are stored by reference and not copied. They must be
        // serializable for this DTO to serialize.
        this.advisorStudentsMap = advisorStudentsMap;
    }

    /** Getter. Returns a list of the students without advisors. */
    public List<Long> getStudentsWithoutAdvisors() {
        // Null until set, which is different from an empty list meaning no such students.
        return studentsWithoutAdvisors;
    }

    /** Setter. Sets a list of the students without advisors. */
    public void setStudentsWithoutAdvisors(List<Long> studentsWithoutAdvisors) {
        // The list is kept by reference and not copied, so later changes by the caller show
        // through.
        this.studentsWithoutAdvisors = studentsWithoutAdvisors;
    }
    
    /**
     * Get list of resources.
     * @return the list of resources
     */
    public List<ResourceItem> getResources() {
        return resources;
    }

    /**
     * Set the list of resources.
     * @param resources a list of resource items
     */
    public void setResources(List<ResourceItem> resources) {
        // The list is kept by reference and not copied, so later changes by the caller show
        // through.
        this.resources = resources;
    }

    /**
     * Getter. Returns a map of strategy options to lists of associated resource ids.
     * @return  Map of strategy options to lists of associated resource ids.
     */
    public Map<Long, List<Long>> getStrategyOptionToResourceMap() {
        return strategyOptionToResourceMap;
    }

    /**
     * Setter. Sets a map of strategy options to lists of associated resource ids.
     * @param strategyOptionToResourceMap Map of strategy options to lists of associated resource ids.
     */
    public void setStrategyOptionToResourceMap(Map<Long, List<Long>> strategyOptionToResourceMap) {
        // The map and its id lists are stored by reference and not copied.
        this.strategyOptionToResourceMap = strategyOptionToResourceMap;
    }

    /**
     * Getter. Returns a map of strategy options to their names, which indicate intervention area
     * and verbal.
     * @return Map of strategy options to their names.
     */
    public Map<Long, String> getStrategyOptionNameMap() {
        // Returns the map itself, so changes made through it alter this DTO.
        return strategyOptionNameMap;
    }

    /**
     * Setter. Sets a map of strategy options to their names, which indicate intervention area
     * and verbal.
     * @param strategyOptionNameMap Map of strategy options to their names.
     */
    public void setStrategyOptionNameMap(Map<Long, String> strategyOptionNameMap) {
        this.strategyOptionNameMap = strategyOptionNameMap;
    }

}
