package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;
import edu.cmu.pslc.datashop.util.LogException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Bean object for advisor settings domain object.
 */
public class AdvisorSettingsItem extends Item implements Serializable, Comparable {

    private Long id;
    private AdvisorItem advisor;
    private Double defaultGoalGrade;
    private Date defaultGoalCompletionDate;
    private Double defaultObjectiveTime;

    /**
     * Advisor settings objective units enumerated type for validation.
     * Can only be set to values contained in OBJECTIVE_UNITS_ENUM.
     */
    private static final ArrayList OBJECTIVE_UNITS_ENUM = new ArrayList();
    /**
     * The only objective unit accepted. A new unit must be added both to OBJECTIVE_UNITS_ENUM and
     * to OBJECTIVE_UNITS_TO_DAYS_MAP in the static block below, or the setter will accept it with
     * no day count behind it.
     */
    public static final String OBJECTIVE_UNITS_PER_WEEK = "per_week";

    /**
     * Number of days each objective unit spans, so "per_week" maps to 7.0. The keys are meant to
     * match OBJECTIVE_UNITS_ENUM exactly.
     */
    public static final HashMap<String, Double> OBJECTIVE_UNITS_TO_DAYS_MAP;

    private String defaultObjectiveUnits;
    private Double defaultObjectivePropCorrect;
    private Integer defaultObjectiveProblemsCompleted;

    static {
        // OBJECTIVE_UNITS_ENUM is declared above this block, so it is already constructed when
        // this block adds to it. The days map is created here before its one entry is put.
        OBJECTIVE_UNITS_ENUM.add(OBJECTIVE_UNITS_PER_WEEK);
        OBJECTIVE_UNITS_TO_DAYS_MAP = new HashMap<String, Double>();
        OBJECTIVE_UNITS_TO_DAYS_MAP.put(OBJECTIVE_UNITS_PER_WEEK, new Double(7));
    }

    /* ------- Constructors ------- */
    /** Default Constructor */
    public AdvisorSettingsItem() { }

    /**
     * Constructor with only the ID.
     * @param advisorSettingsId the ID of this bean
     */
    public AdvisorSettingsItem(Long advisorSettingsId) {
        this.id = advisorSettingsId;
    }

    /*----- Getters and Setters -----*/
    /**
     * The id of this object.
     * @return the id
     */
    public Comparable getId() {
        return this.id;
    }

    /**
     * Sets the id of this object.
     * @param advisorSettingsId the id of this object
     */
    public void setId(Long advisorSettingsId) {
        this.id = advisorSettingsId;
    }

    /**
     * Gets the advisor.
     * @return the advisor
     */
    public AdvisorItem getAdvisor() {
        return advisor;
    }

    /**
     * Sets the advisor.
     * @param advisor A AdvisorItem object
     */
    public void setAdvisor(AdvisorItem advisor) {
        this.advisor = advisor;
    }

    /**
     * Gets the default goal grade setting.
     * @return the defaultGoalGrade
     */
    public Double getDefaultGoalGrade() {
        return defaultGoalGrade;
    }

    /**
     * Sets the default goal grade setting.
     * @param defaultGoalGrade Goal grade as a Double
     */
    public void setDefaultGoalGrade(Double defaultGoalGrade) {
        this.defaultGoalGrade = defaultGoalGrade;
    }

    /**
     * Gets the default goal completion date setting.
     * @return the defaultGoalCompletionDate
     */
    public Date getDefaultGoalCompletionDate() {
        return defaultGoalCompletionDate;
    }

    /**
     * Sets the default goal completion date setting.
     * @param defaultGoalCompletionDate Goal completion date
     */
    public void setDefaultGoalCompletionDate(Date defaultGoalCompletionDate) {
        this.defaultGoalCompletionDate = defaultGoalCompletionDate;
    }

    /**
     * Gets the default objective units.
     * @return String
     */
    public String getDefaultObjectiveUnits() {
        return this.defaultObjectiveUnits;
    }

    /**
     * Checks if the given string is a valid objective unit or not.
     * 
     * @param defaultObjectiveUnits a String
     * @return a boolean
     */
    public static boolean isValidDefaultObjectiveUnit(String defaultObjectiveUnits) {

        // An exact, case-sensitive match through equals. Null is never added to the list, so null
        // returns false here.
        if (OBJECTIVE_UNITS_ENUM.contains(defaultObjectiveUnits)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the default objective units.
     * @param defaultObjectiveUnits a String
     */
    public void setDefaultObjectiveUnits(String defaultObjectiveUnits) {

        // Null skips the check and clears the unit. Any other value not in OBJECTIVE_UNITS_ENUM
        // throws LogException and leaves the current unit unchanged.
        if (defaultObjectiveUnits != null && !isValidDefaultObjectiveUnit(defaultObjectiveUnits)) {
            throw new LogException("Problem invalid defaultObjectiveUnits : " + defaultObjectiveUnits);
        }

        this.defaultObjectiveUnits = defaultObjectiveUnits;
    }

    /**
     * Gets the default objective time.
     * @return a double
     */
    public Double getDefaultObjectiveTime() {
        return this.defaultObjectiveTime;
    }

    /**
     * Sets the default objective time.
     * @param defaultObjectiveTime a Double
     */
    public void setDefaultObjectiveTime(Double defaultObjectiveTime) {
        this.defaultObjectiveTime = defaultObjectiveTime;
    }

    /**
     * Gets the objective proportion correct.
     * @return a Double
     */
    public Double getDefaultObjectivePropCorrect() {
        return defaultObjectivePropCorrect;
    }

    /**
     * Sets the objective proportion correct.
     * @param defaultObjectivePropCorrect The proportion correct
     */
    public void setDefaultObjectivePropCorrect(Double defaultObjectivePropCorrect) {
        this.defaultObjectivePropCorrect = defaultObjectivePropCorrect;
    }
    
    /**
     * Gets the default objective problems completed value.
     * @return an Integer
     */
    public Integer getDefaultObjectiveProblemsCompleted() {
        return defaultObjectiveProblemsCompleted;
    }
    
    /**
     * Sets the default objective problems completed value.
     * @param defaultObjectiveProblemsCompleted an Integer
     */    
    public void setDefaultObjectiveProblemsCompleted(Integer defaultObjectiveProblemsCompleted) {
        this.defaultObjectiveProblemsCompleted = defaultObjectiveProblemsCompleted;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName()).append("@").append(
                Integer.toHexString(hashCode())).append(" [");
        // Id is printed here, but equals, hashCode and compareTo all ignore it.
        buffer.append(objectToString("Id", this.getId()));
        buffer.append(objectToStringFK("Advisor", this.getAdvisor()));
        buffer.append(objectToString("Default Goal Grade", this.getDefaultGoalGrade()));
        buffer.append(objectToString("Default Goal Completion Date", this.getDefaultGoalCompletionDate()));
        buffer.append(objectToString("Default Objective Units", this.getDefaultObjectiveUnits()));
        buffer.append(objectToString("Default Objective Time", this.getDefaultObjectiveTime()));
        buffer.append(objectToString("Default Objective Proportion Correct", this.getDefaultObjectivePropCorrect()));
        buffer.append(objectToString("Default Objective Problems Completed", this.getDefaultObjectiveProblemsCompleted()));
        buffer.append("]");
        return buffer.toString();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AdvisorSettingsItem) {
            final AdvisorSettingsItem otherItem = (AdvisorSettingsItem) obj;
            // Id is not compared, so two rows holding the same advisor and defaults are equal. The
            // advisor goes through objectEqualsFK, the other fields through objectEquals.
            if (!objectEqualsFK(getAdvisor(),
                    otherItem.getAdvisor())) { return false; }
            if (!objectEquals(this.getDefaultGoalGrade(),
                    otherItem.getDefaultGoalGrade())) { return false; }
            if (!objectEquals(this.getDefaultGoalCompletionDate(),
                    otherItem.getDefaultGoalCompletionDate())) { return false; }
            if (!objectEquals(this.getDefaultObjectiveUnits(),
                    otherItem.getDefaultObjectiveUnits())) { return false; }
            if (!objectEquals(this.getDefaultObjectiveTime(),
                    otherItem.getDefaultObjectiveTime())) { return false; }
            if (!objectEquals(this.getDefaultObjectivePropCorrect(),
                    otherItem.getDefaultObjectivePropCorrect())) { return false; }
            if (!objectEquals(this.getDefaultObjectiveProblemsCompleted(),
                    otherItem.getDefaultObjectiveProblemsCompleted())) { return false; }
            return true;
        }
        return false;

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal items hash alike. Each step multiplies by 37 in
        // a long. The remainder by Integer.MAX_VALUE keeps the value within int range before the
        // cast.
        long hash = 17;
        hash = (hash * 37) + objectHashCodeFK(getAdvisor());
        hash = (hash * 37) + objectHashCode(this.getDefaultGoalGrade());
        hash = (hash * 37) + objectHashCode(this.getDefaultGoalCompletionDate());
        hash = (hash * 37) + objectHashCode(this.getDefaultObjectiveUnits());
        hash = (hash * 37) + objectHashCode(this.getDefaultObjectiveTime());
        hash = (hash * 37) + objectHashCode(this.getDefaultObjectivePropCorrect());
        hash = (hash * 37) + objectHashCode(this.getDefaultObjectiveProblemsCompleted());
        return (int) (hash % Integer.MAX_VALUE);
    }

    /**
     * Any argument that is not an AdvisorSettingsItem throws ClassCastException. The order is
     * advisor first, then each default in the order equals checks them. Id plays no part.
     */
    public int compareTo(final Object obj) {
        final AdvisorSettingsItem otherItem = (AdvisorSettingsItem) obj;
        int value = 0;
        value = objectCompareToFK(getAdvisor(),
                otherItem.getAdvisor());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getDefaultGoalGrade(),
                otherItem.getDefaultGoalGrade());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getDefaultGoalCompletionDate(),
                otherItem.getDefaultGoalCompletionDate());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getDefaultObjectiveUnits(),
                otherItem.getDefaultObjectiveUnits());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getDefaultObjectiveTime(),
                otherItem.getDefaultObjectiveTime());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getDefaultObjectivePropCorrect(),
                otherItem.getDefaultObjectivePropCorrect());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getDefaultObjectiveProblemsCompleted(),
                otherItem.getDefaultObjectiveProblemsCompleted());
        if (value != 0) { return value; }
        // Reached only when every field compared equal, so this is always 0.
        return value;
    }
}
