package edu.cmu.pl2.servlet;

import edu.cmu.pslc.datashop.dto.DTO;

import java.io.Serializable;
import java.util.Date;

/**
 * DTO for strategies to pass to the UI about a resource.
 */
public class ResourceStrategyDto extends DTO implements Serializable {

    /** Name of the strategy.               */
    String strategyName;
    /** Id of the strategy.                 */
    Long strategyId;
    /** Date the strategy was last used.    */
    Date lastUsed;
    /* Is the strategy recommended for this resource?   */
    Boolean isRecommended;
    /* Has this resource been added to the plan?  */
    Boolean isAddedToPlan;

    /**
     * Getter for the name.
     * @return the name.
     */
    public String getStrategyName() {
        return strategyName;
    }

    /**
     * Setter for name.
     * @param strategyName the name.
     */
    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    /**
     * Getter for the Id.
     * @return the Id.
     */
    public Long getStrategyId() {
        return strategyId;
    }

    /**
     * Setter for Id.
     * @param strategyId the Id.
     */
    public void setStrategyId(Long strategyId) {
        this.strategyId = strategyId;
    }

    /**
     * Getter for the last used date.
     * @return the last used date.
     */
    public Date getLastUsed() {
        // Returns the stored Date object itself, not a copy, so changes made through it reach this
        // DTO.
        return lastUsed;
    }

    /**
     * Setter for last used date.
     * @param lastUsed the last used date.
     */
    public void setLastUsed(Date lastUsed) {
        // Stores the caller's Date reference, so later changes to that object show here.
        this.lastUsed = lastUsed;
    }

    /**
     * Is the strategy recommended for this resource?
     * @return true if recommended
     */
    public Boolean getIsRecommended() {
        // Boolean wrapper: null until set, so unboxing it to boolean before setIsRecommended is
        // called throws NullPointerException.
        return isRecommended;
    }

    /**
     * Is the strategy recommended for this resource?
     * @param isRecommended true if recommended
     */
    public void setIsRecommended(Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    /**
     * Has this resource been added to the plan?
     * @return true if resource exists in the plan.
     */
    public Boolean getIsAddedToPlan() {
        // Also null until set, so the same care applies.
        return isAddedToPlan;
    }

    /**
     * Is this resource in the plan?
     * @param isAddedToPlan if true, resource is in the plan.
     */
    public void setIsAddedToPlan(Boolean isAddedToPlan) {
        this.isAddedToPlan = isAddedToPlan;
    }

}
