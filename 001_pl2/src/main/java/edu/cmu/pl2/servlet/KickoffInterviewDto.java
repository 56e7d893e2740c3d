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

    /** Setter. Sets the advisor's first name. */
    public void setAdvisorFirstName(String advisorFirstName) {
        this.advisorFirstName = advisorFirstName;
    }

    /** Setter. Sets the student's first name. */
    public void setStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
    }

    /** Setter. Sets the student's last name. */
    public void setStudentLastName(String studentLastName) {
        this.studentLastName = studentLastName;
    }

    /** Setter. Sets the student's grade. */
    public void setStudentGrade(Integer studentGrade) {
        this.studentGrade = studentGrade;
    }

    /** Setter. Sets the institution name. */
    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }
}
