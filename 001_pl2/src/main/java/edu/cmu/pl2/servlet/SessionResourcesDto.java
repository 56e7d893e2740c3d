package edu.cmu.pl2.servlet;

import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pslc.datashop.dto.DTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data transfer object for sending session resources to the UI.
 */
public class SessionResourcesDto extends DTO implements Serializable {

    /** Id of the advisor.      */
    long advisorId;
    /** Id of the plan.         */
    long planId;
    /** Id of the session.      */
    long sessionId;
    /** Date for the resources. */
    Date date;
    /** List of resources.      */
    List<ResourceItem> selectedResources;
    /** Map of strategy options.   */
    Map<Long, String> strategyOptions;

    /**
     * Getter for advisor Id.
     * @return the advisor id.
     */
    public long getAdvisorId() {
        // Primitive long: it reads 0 until set, so an unset id looks like an id of 0. The same
        // holds for planId and sessionId.
        return advisorId;
    }

    /**
     * Setter for the advisor Id.
     * @param advisorId advisor Id.
     */
    public void setAdvisorId(long advisorId) {
        this.advisorId = advisorId;
    }

    /**
     * Getter for the plan id.
     * @return the id for the plan.
     */
    public long getPlanId() {
        return planId;
    }

    /**
     * Setter for the plan Id.
     * @param planId the id for the plan.
     */
    public void setPlanId(long planId) {
        this.planId = planId;
    }

    /**
     * Getter for the session id.
     * @return the id for the session.
     */
    public long getSessionId() {
        return sessionId;
    }

    /**
     * Setter for session Id.
     * @param sessionId Id for the session.
     */
    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Getter for session date.
     * @return the session date.
     */
    public Date getDate() {
        return date;
    }

    /**
     * Setter for the session date.
     * @param date the session date.
     */
    public void setDate(Date date) {
        // Stores the caller's Date object, and getDate returns that same object, so changes to it
        // are shared.
        this.date = date;
    }

    /**
     * Getter for the selected resources.
     * @return the list of selected resources.
     */
    public List<ResourceItem> getSelectedResources() {
        return selectedResources;
    }

    /**
     * Setter for the list of resources.
     * @param selectedResources the list of resources.
     */
    public void setSelectedResources(List<ResourceItem> selectedResources) {
        // Keeps the caller's list itself, not a copy. Later changes to that list, or to the one
        // returned by the getter, are seen by both sides.
        this.selectedResources = selectedResources;
    }

    /**
     * Getter for strategy options.
     * @return a map of the strategy options.
     */
    public Map<Long, String> getStrategyOptions() {
        return strategyOptions;
    }

    /**
     * Setter for strategy options.
     * @param strategyOptions a map of the strategy options.
     */
    public void setStrategyOptions(Map<Long, String> strategyOptions) {
        // Keeps the caller's map itself, so it is shared the same way as the resource list.
        this.strategyOptions = strategyOptions;
    }

}
