package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;
import edu.cmu.pslc.datashop.util.LogException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * PLE: institution_settings.
 */
public class InstitutionSettingsItem extends Item implements Serializable, Comparable {

    private Long id;
    private InstitutionItem institution;
    private Double defaultGoalGrade;
    private Date defaultGoalCompletionDate;
    private Double defaultObjectiveTime;
    /** Datamember functions and constants for Objective Units. */
    private static final ArrayList OBJECTIVE_UNITS_ENUM = new ArrayList();
    public static final String OBJECTIVE_UNITS_PER_WEEK = "per_week";
    /**
     * This gives the number of days in each unit, since the base unit is days. per_week maps to 7.
     */
    public static final HashMap<String, Double> OBJECTIVE_UNITS_TO_DAYS_MAP;
    static {
        // The Base Objective Unit is Days
        OBJECTIVE_UNITS_ENUM.add(OBJECTIVE_UNITS_PER_WEEK);
        // Both collections are filled once at class load. A new unit needs an entry in
        // OBJECTIVE_UNITS_ENUM and in this map.
        OBJECTIVE_UNITS_TO_DAYS_MAP = new HashMap<String, Double>();
        OBJECTIVE_UNITS_TO_DAYS_MAP.put(OBJECTIVE_UNITS_PER_WEEK, new Double(7));
    }
    private String defaultObjectiveUnits;
    private Double defaultObjectivePropCorrect;
    private Integer defaultObjectiveProblemsCompleted;


    /** No-arg constructor. */
    public InstitutionSettingsItem() {
    }

    /**
     * Constructor.
     * @param institutionSettingsId identifier
     */
    public InstitutionSettingsItem(Long institutionSettingsId) {
        this.id = institutionSettingsId;
    }

    /**
     * @return the unique id of this object
     */
    public Comparable getId() {
        return this.id;
    }

    /**
     * Identifier internal datashop code.
     * @param id identifier
     */
    public void setId(Long id) {
        this.id = id;
    }


    /**
     * @return the institution.
     */
    public InstitutionItem getInstitution() {
        return this.institution;
    }

    /**
     * @param institution the institution to set
     */
    public void setInstitution(InstitutionItem institution) {
        this.institution = institution;
    }


    /**
     * @return the default goal grade.
     */
    public Double getDefaultGoalGrade() {
        return this.defaultGoalGrade;
    }

    /**
     * @param defaultGoalGrade the default goal grade to set
     */
    public void setDefaultGoalGrade(Double defaultGoalGrade) {
        this.defaultGoalGrade = defaultGoalGrade;
    }


    /**
     * @return the default goal completion date.
     */
    public Date getDefaultGoalCompletionDate() {
        return this.defaultGoalCompletionDate;
    }

    /**
     * @param defaultGoalCompletionDate the goal completion date to set
     */
    public void setDefaultGoalCompletionDate(Date defaultGoalCompletionDate) {
        this.defaultGoalCompletionDate = defaultGoalCompletionDate;
    }


    /**
     * @return the units associated with the default objective time.
     */
    public String getDefaultObjectiveUnits() {
        return this.defaultObjectiveUnits;
    }

    /**
     * @param defaultObjectiveUnits checks validity of units string
     * @return boolean takes a string and sees if it is a valid unit
     */
    public static boolean isValidDefaultObjectiveUnit(String defaultObjectiveUnits) {
        // This is an exact, case-sensitive match against OBJECTIVE_UNITS_ENUM, which holds no
        // null, so null returns false.
        if (InstitutionSettingsItem.OBJECTIVE_UNITS_ENUM.contains(defaultObjectiveUnits)) {
            return true;
        }
        return false;
    }

    /**
     * @param defaultObjectiveUnits the units to associate with the objective time
     *  This function sees if the unit is valid.  Throws LogException if unit is invalid.
     */
    public void setDefaultObjectiveUnits(String defaultObjectiveUnits) {
        // null passes, so the units can be cleared. Any other string must be listed in
        // OBJECTIVE_UNITS_ENUM. Otherwise the unchecked LogException is thrown and the field keeps
        // its old value.
        if ((defaultObjectiveUnits != null)
                && (!isValidDefaultObjectiveUnit(defaultObjectiveUnits))) {
            throw new LogException(
                "Problem invalid defaultObjectiveUnits : " + defaultObjectiveUnits);
        }
        this.defaultObjectiveUnits = defaultObjectiveUnits;
    }


    /**
     * @return a value representing a time length for an objective.
     */
    public Double getDefaultObjectiveTime() {
        return this.defaultObjectiveTime;
    }

    /**
     * @param defaultObjectiveTime Number representing time length HAS an associated unit value.
     */
    public void setDefaultObjectiveTime(Double defaultObjectiveTime) {
        // The value is stored as given, and its meaning depends on defaultObjectiveUnits.
        this.defaultObjectiveTime = defaultObjectiveTime;
    }


    /**
     * @return a proportion correct value for default Objective.
     */
    public Double getDefaultObjectivePropCorrect() {
        return this.defaultObjectivePropCorrect;
    }

    /**
     * @param defaultObjectivePropCorrect a proportion correct [0,1]
     */
    public void setDefaultObjectivePropCorrect(Double defaultObjectivePropCorrect) {
        this.defaultObjectivePropCorrect = defaultObjectivePropCorrect;
    }


    /**
     * @return an integer count of the problems to complete for an objective.
     */
    public Integer getDefaultObjectiveProblemsCompleted() {
        return this.defaultObjectiveProblemsCompleted;
    }

    /**
     * @param defaultObjectiveProblemsCompleted an integer count of the problems to complete
     */
    public void setDefaultObjectiveProblemsCompleted(Integer defaultObjectiveProblemsCompleted) {
        this.defaultObjectiveProblemsCompleted = defaultObjectiveProblemsCompleted;
    }


    /**
     * A utility method to print this item in text format.
     * @return String representing this object.
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(hashCode()));
        buffer.append(" [");

        buffer.append(objectToString("Id", getId()));
        buffer.append(objectToStringFK("Institution", getInstitution()));
        buffer.append(objectToString("Default Goal Grade", getDefaultGoalGrade()));

        buffer.append(objectToString("Default Goal Completion Date", getDefaultGoalCompletionDate()));
        buffer.append(objectToString("Default Objective Units", getDefaultObjectiveUnits()));
        buffer.append(objectToString("Default Objective Time", getDefaultObjectiveTime()));
        buffer.append(objectToString("Default Objective Proportion Correct", getDefaultObjectivePropCorrect()));
        buffer.append(objectToString("Default Objective Problems Completed", getDefaultObjectiveProblemsCompleted()));

        buffer.append("]");
        return buffer.toString();
    }


    /**
     * Test to find out if this object is equal to another object.
     * @param obj another object
     * @return true if this object is equal to the other
     */
    public boolean equals(Object obj) {

        // check for same reference
        if (this == obj) {
            return true;
        }

        // The database id is left out, so two settings with the same institution and the same
        // defaults are equal. instanceof lets a subclass instance match.
        if (obj instanceof InstitutionSettingsItem) {
            InstitutionSettingsItem otherItem = (InstitutionSettingsItem)obj;

            // skip comparing values for: id

            // checking: Institution
            if (!objectEqualsFK(getInstitution(), otherItem.getInstitution())) {
                return false;
            }

            // checking: Default Goal Grade
            if (!objectEquals(getDefaultGoalGrade(), otherItem.getDefaultGoalGrade())) {
                return false;
            }

            // checking: Default Goal Completion Date
            if (!objectEquals(getDefaultGoalCompletionDate(), otherItem.getDefaultGoalCompletionDate())) {
                return false;
            }

            // checking: Default Objective Units
            if (!objectEquals(getDefaultObjectiveUnits(), otherItem.getDefaultObjectiveUnits())) {
                return false;
            }

            // checking: Default Objective Time
            if (!objectEquals(getDefaultObjectiveTime(), otherItem.getDefaultObjectiveTime())) {
                return false;
            }

            // checking: Default Objective Proportion Correct
            if (!objectEquals(getDefaultObjectivePropCorrect(), otherItem.getDefaultObjectivePropCorrect())) {
                return false;
            }

            // checking: Default Objective Problems Completed
            if (!objectEquals(getDefaultObjectiveProblemsCompleted(), otherItem.getDefaultObjectiveProblemsCompleted())) {
               return false;
           }

            return true;
        } else {
            return false;
        }
    }


    /**
     * The hash code for this object.
     * @return the hash code for this object.
     */
    public int hashCode() {

        // This hashes the same fields as equals, with id excluded, so equal items hash alike. Each
        // step multiplies by 37 and adds the next field hash: 17 * 37 + h1, then that * 37 + h2,
        // and so on.
        long hash = 17;

        // skip hashing id

        hash = hash * 37 + objectHashCodeFK(getInstitution());
        hash = hash * 37 + objectHashCode(getDefaultGoalGrade());
        hash = hash * 37 + objectHashCode(getDefaultGoalCompletionDate());
        hash = hash * 37 + objectHashCode(getDefaultObjectiveUnits());
        hash = hash * 37 + objectHashCode(getDefaultObjectiveTime());
        hash = hash * 37 + objectHashCode(getDefaultObjectivePropCorrect());
        hash = hash * 37 + objectHashCode(getDefaultObjectiveProblemsCompleted());

        // The remainder folds the long into int range and keeps the sign of hash.
        return (int)(hash % Integer.MAX_VALUE);
    }


    /**
     * Compare one object to another.
     * @param obj object
     * @return -1, 0, 1 (less than, equal to, or greater than)
     */
    public int compareTo(Object obj) {

        // Any other type throws ClassCastException. Fields are compared in the same order as
        // equals, with id skipped, and the first difference decides.
        InstitutionSettingsItem otherItem = (InstitutionSettingsItem)obj;

        int value = 0;

        /**** skip comparison based on id */

        // comparing: Institution to InstitutionId
        value = objectCompareToFK(getInstitution(), otherItem.getInstitution());
        if (value != 0) {
            return value;
        }

        // comparing: Default Goal Grade
        value = objectCompareTo(getDefaultGoalGrade(), otherItem.getDefaultGoalGrade());
        if (value != 0) {
            return value;
        }

        // comparing: Default Goal Completion Date
        value = objectCompareTo(getDefaultGoalCompletionDate(), otherItem.getDefaultGoalCompletionDate());
        if (value != 0) {
            return value;
        }

        // comparing: Default Objective Units
        value = objectCompareTo(getDefaultObjectiveUnits(), otherItem.getDefaultObjectiveUnits());
        if (value != 0) {
            return value;
        }

        // comparing: Default Objective Time
        value = objectCompareTo(getDefaultObjectiveTime(), otherItem.getDefaultObjectiveTime());
        if (value != 0) {
            return value;
        }

        // comparing: Default Objective Proportion Correct
        value = objectCompareTo(getDefaultObjectivePropCorrect(), otherItem.getDefaultObjectivePropCorrect());
        if (value != 0) {
            return value;
        }

        // comparing: Default Objective Problems Completed
        value = objectCompareTo(getDefaultObjectiveProblemsCompleted(), otherItem.getDefaultObjectiveProblemsCompleted());
        if (value != 0) {
            return value;
        }


        // 0 here means every compared field matched, which agrees with equals.
        return value;
    }
}
