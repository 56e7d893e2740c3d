package edu.cmu.pl2.servlet;

import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pslc.datashop.dto.DTO;

import java.io.Serializable;
import java.util.List;

/**
 * DTO for the resource library of one strategy option, for a student's plan.
 */
@SuppressWarnings("PMD")
public class ResourceLibraryDto extends DTO implements Serializable {

    /** The advisor id. */
    Long advisorId;

    /** The student id. */
    Long studentId;

    /** The plan id. */
    Long planId;

    /** Advisor's first name. */
    String advisorFirstName;

    /** Student's first name. */
    String studentFirstName;

    /** Student's last name. */
    String studentLastName;

    /** Name of the strategy option. */
    String strategyOption;

    /** The resources the user may use for this strategy option. */
    List<ResourceItem> resources;

    /** The resources already selected for the plan. */
    List<ResourceItem> selectedResources;

    /** Setter. Sets the advisor id. */
    public void setAdvisorId(Long advisorId) {
        this.advisorId = advisorId;
    }

    /** Setter. Sets the student id. */
    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    /** Getter. Returns the plan id. */
    public Long getPlanId() {
        return planId;
    }

    /** Setter. Sets the plan id. */
    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    /** Getter. Returns the advisor's first name. */
    public String getAdvisorFirstName() {
        return advisorFirstName;
    }

    /** Setter. Sets the advisor's first name. */
    public void setAdvisorFirstName(String advisorFirstName) {
        this.advisorFirstName = advisorFirstName;
    }

    /** Getter. Returns the student's first name. */
    public String getStudentFirstName() {
        return studentFirstName;
    }

    /** Setter. Sets the student's first name. */
    public void setStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
    }

    /** Getter. Returns the student's last name. */
    public String getStudentLastName() {
        return studentLastName;
    }

    /** Setter. Sets the student's last name. */
    public void setStudentLastName(String studentLastName) {
        this.studentLastName = studentLastName;
    }

    /** Getter. Returns the name of the strategy option. */
    public String getStrategyOption() {
        return strategyOption;
    }

    /** Setter. Sets the name of the strategy option. */
    public void setStrategyOption(String strategyOption) {
        this.strategyOption = strategyOption;
    }

    /** Getter. Returns the usable resources. */
    public List<ResourceItem> getResources() {
        return resources;
    }

    /** Setter. Sets the usable resources. */
    public void setResources(List<ResourceItem> resources) {
        this.resources = resources;
    }

    /** Getter. Returns the selected resources. */
    public List<ResourceItem> getSelectedResources() {
        return selectedResources;
    }

    /** Setter. Sets the selected resources. */
    public void setSelectedResources(List<ResourceItem> selectedResources) {
        this.selectedResources = selectedResources;
    }
}
