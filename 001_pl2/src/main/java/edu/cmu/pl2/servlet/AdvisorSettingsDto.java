package edu.cmu.pl2.servlet;

import edu.cmu.pslc.datashop.dto.DTO;
import edu.cmu.pslc.datashop.servlet.workflows.WorkflowFileUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Provides a data transfer object to the advisor settings jsp view.
 * 
 */
@SuppressWarnings("PMD")
public class AdvisorSettingsDto extends DTO implements Serializable {

    /** 
     * Constructor - empty.
     */
    public AdvisorSettingsDto() {
        // Every field stays null until its setter is called.
        super();
    }

    /** This is the first name of the advisor. */
    String advisorFirstName;

    /** This is the institution name of the advisor. */
    String institutionName;

    /** This is the map of status labels. */
    Map<String, String> statusTranslations;

    /** The list of statuses. */
    List<String> statuses;

    /** This is the cohort default goal completion date. */
    Date defaultGoalCompletionDate;

    /** This is the cohort default weekly time goal. */
    Double defaultTime;

    /** This is the cohort default weekly prop correct goal. */
    Double defaultPropCorrect;

    /** This is the cohort default weekly problems completed goal. */
    Integer defaultProblemsCompleted;

    /** The advisor's external link. */
    String advisorExternalLink;

    /** Creates an input block for a modifiable status. 
     * @param status the status to modify
     * @param statusTranslations map of statuses to their display labels
     * @return the html for the input block
     */
    public static String statusToHtmlInput(String status, Map<String, String> statusTranslations) {
        // The status text is used as the input's name and also serves as the fallback value.
        String html = "<input type=\"text\" name=\"" + status +
        "\" placeholder=\"new value for status\" ";
        // A status with a translation shows that label; otherwise the raw status is shown. With
        // {Active: "On track"}, status "Active" gives value="On track", while an untranslated
        // "Paused" gives value="Paused". The map must not be null.
        if (statusTranslations.containsKey(status) ) {
            html = html + "value=\""
                + WorkflowFileUtils.htmlEncode(statusTranslations.get(status)) + "\" />";
        } else {
            html = html + "value=\""
            + WorkflowFileUtils.htmlEncode(status) + "\" />";
        }
        // The result is a single self-closing input element, e.g. <input type="text" name="Active"
        // placeholder="new value for status" value="On track" />.
        return html;
    }

    /**
     * Get the advisors first name.
     * @return the first name
     */
    public String getAdvisorFirstName() {
        return advisorFirstName;
    }

    /**
     * Set the advisors first name.
     * @param advisorFirstName the first name
     */
    public void setAdvisorFirstName(String advisorFirstName) {
        this.advisorFirstName = advisorFirstName;
    }

    /**
     * Get the advisors institution name.
     * @return the institution name
     */
    public String getInstitutionName() {
        return institutionName;
    }

    /**
     * Set the advisors institution name.
     * @param institutionName the institution name
     */
    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    /** Getter. Returns a map of statuses and their replacement labels to display. */
    public Map<String, String> getStatusTranslation() {
        // Returns the map itself, so changes made through it alter this DTO.
        return statusTranslations;
    }

    /** Setter. Sets a map of statuses and their replacement labels to display. */
    public void setStatusTranslation(Map<String, String> statusTranslations) {
        this.statusTranslations = statusTranslations;
    }

    /** Getter. Returns a list of statuses. */
    public List<String> getStatuses() {
        return this.statuses;
    }

    /** Setter. Sets a list of statuses. */
    public void setStatuses(List<String> statuses) {
        this.statuses = statuses;
    }

    /** Getter. Returns the default goal completion date. */
    public Date getDefaultGoalCompletionDate() {
        return defaultGoalCompletionDate;
    }

    /** Setter. Sets the default goal completion date. */
    public void setDefaultGoalCompletionDate(Date defaultGoalCompletionDate) {
        // Date is mutable and is stored by reference, so later changes to the caller's Date object
        // show through here.
        this.defaultGoalCompletionDate = defaultGoalCompletionDate;
    }

    /** Getter. Returns the default time. */
    public Double getDefaultTime() {
        return defaultTime;
    }

    /**
     * Setter. Sets the default time.
     */
    public void setDefaultTime(Double defaultTime) {
        this.defaultTime = defaultTime;
    }

    /** Getter. Returns the default prop correct. */
    public Double getDefaultPropCorrect() {
        return defaultPropCorrect;
    }

    /**
     * Setter. Sets the default prop correct.
     */
    public void setDefaultPropCorrect(Double defaultPropCorrect) {
        this.defaultPropCorrect = defaultPropCorrect;
    }

    /** Getter. Returns the default problems completed. */
    public Integer getDefaultProblemsCompleted() {
        return defaultProblemsCompleted;
    }

    /**
     * Setter. Sets the default problems completed.
     */
    public void setDefaultProblemsCompleted(Integer defaultProblemsCompleted) {
        this.defaultProblemsCompleted = defaultProblemsCompleted;
    }

    public String getAdvisorExternalLink() {
        // Returned exactly as stored, with no encoding or checking.
        return advisorExternalLink;
    }

    public void setAdvisorExternalLink(String link) {
        this.advisorExternalLink = link;
    }
}
