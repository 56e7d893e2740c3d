package edu.cmu.pl2.servlet;

import edu.cmu.pslc.datashop.dto.DTO;
import edu.cmu.pslc.datashop.servlet.workflows.WorkflowFileUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Provides a data transfer object to the institution settings jsp view.
 * 
 */
@SuppressWarnings("PMD")
public class InstitutionSettingsDto extends DTO implements Serializable {

    /**
     * Constructor - empty.
     */
    public InstitutionSettingsDto() {
        // Every field stays null until its setter is called.
        super();
    }

    /** This is the id of the institution. */
    Long institutionId;

    /** This is the name of the institution. */
    String institutionName;

    /** This is the map of status labels. */
    Map<String, String> statusTranslations;

    /** The list of statuses. */
    List<String> statuses;

    /** The institution default goal completion date. */
    Date defaultGoalCompletionDate;

    /** The institution default weekly time goal. */
    Double defaultTime;

    /** The institution default weekly proportion correct goal. */
    Double defaultPropCorrect;

    /** The institution default weekly problems completed goal. */
    Integer defaultProblemsCompleted;

    /** Creates an input block for a modifiable status.
     * @param status the status to modify
     * @param statusTranslations map of statuses to their display labels
     * @return the html for the input block
     */
    public static String statusToHtmlInput(String status, Map<String, String> statusTranslations) {
        // The status text, encoded, is used as the input's name and also serves as the fallback
        // value.
        String html = "<input type=\"text\" name=\"" + WorkflowFileUtils.htmlEncode(status)
                + "\" placeholder=\"new value for status\" ";
        // A status with a translation shows that label; otherwise the raw status is shown. With
        // {Active: "On track"}, status "Active" gives value="On track", while an untranslated
        // "Paused" gives value="Paused". The map must not be null.
        if (statusTranslations.containsKey(status)) {
            html = html + "value=\""
                    + WorkflowFileUtils.htmlEncode(statusTranslations.get(status)) + "\" />";
        } else {
            html = html + "value=\"" + WorkflowFileUtils.htmlEncode(status) + "\" />";
        }
        return html;
    }

    /** Getter. Returns the id of the institution. */
    public Long getInstitutionId() {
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

    /** Getter. Returns a map of statuses and their replacement labels to display. */
    public Map<String, String> getStatusTranslation() {
        return statusTranslations;
    }

    /** Setter. Sets a map of statuses and their replacement labels to display. */
    public void setStatusTranslation(Map<String, String> statusTranslations) {
        // The map is kept by reference and not copied, so later changes by the caller show
        // through.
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

    /**
     * Setter. Sets the default goal completion date.
     */
    public void setDefaultGoalCompletionDate(Date defGoalDate) {
        // Date is mutable and is stored by reference, so later changes to the caller's Date object
        // show through here.
        this.defaultGoalCompletionDate = defGoalDate;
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
}
