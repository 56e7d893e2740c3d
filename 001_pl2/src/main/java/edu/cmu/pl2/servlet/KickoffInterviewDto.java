package edu.cmu.pl2.servlet;

import edu.cmu.pslc.datashop.dto.DTO;

import java.io.Serializable;

/**
 * DTO for the kickoff interview wizard.
 */
@SuppressWarnings("PMD")
public class KickoffInterviewDto extends DTO implements Serializable {

    /** Advisor's first name. */
    String advisorFirstName;

    /** Student's first name. */
    String studentFirstName;

    /** Student's last name. */
    String studentLastName;

    /** Student's grade. */
    Integer studentGrade;

    /** Name of the advisor's institution. */
    String institutionName;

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

    /** Getter. Returns the student's grade. */
    public Integer getStudentGrade() {
        return studentGrade;
    }

    /** Setter. Sets the student's grade. */
    public void setStudentGrade(Integer studentGrade) {
        this.studentGrade = studentGrade;
    }

    /** Getter. Returns the institution name. */
    public String getInstitutionName() {
        return institutionName;
    }

    /** Setter. Sets the institution name. */
    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }
}
