package edu.cmu.pl2.item;

import edu.cmu.pl2.dao.AdvisorSettingsDao;
import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.InstitutionSettingsDao;
import edu.cmu.pl2.servlet.PL2Servlet;
import edu.cmu.pslc.datashop.item.Item;
import edu.cmu.pslc.datashop.util.LogException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A class that represents an ExactPathGoal.
 *
 */
public class ExactPathGoalItem
    extends Item
    implements Serializable, Comparable, EdTechGoal {

    /** The ID of the ExactPathGoal item */
    private Long id;

    /** The Student that the ExactPathGoal belongs to */
    private PL2StudentItem student;

    /** The Advisor that set the ExactPathGoal */
    private AdvisorItem advisor;

    /** The Date that the ExactPathGoal was set */
    private Date dateSet;

    /** The grade that should be maintained on the ExactPathGoal*/
    private Double goalGrade;

    /** The date where the goal should be accomplished */
    private Date goalCompletionDate;

    /** allowed values for objective units */
    private static final ArrayList OBJECTIVE_UNITS_ENUM = new ArrayList();
    /** per week is only value for objectiveUnits*/
    public static final String OBJECTIVE_UNITS_PER_WEEK = "per_week";
    /** convert periods of time to days for calculations*/
    public static final HashMap<String, Double> OBJECTIVE_UNITS_TO_DAYS_MAP;
    static {
        // This list is the only set of units setObjectiveUnits accepts, so a new unit must be
        // added here and also given a day count in OBJECTIVE_UNITS_TO_DAYS_MAP below.
        OBJECTIVE_UNITS_ENUM.add(OBJECTIVE_UNITS_PER_WEEK);

        OBJECTIVE_UNITS_TO_DAYS_MAP = new HashMap<String,Double>();
        // A week counts as 7 days. Dividing a weekly objective of 30 by this value gives about
        // 4.29 per day.
        OBJECTIVE_UNITS_TO_DAYS_MAP.put(OBJECTIVE_UNITS_PER_WEEK, new Double(7));
    }

    /** The units the objectives are measured in */
    private String objectiveUnits;

    /** The objective time needed for completion */
    private Double objectiveTime;

    /** The objective to achieve for percent mastery */
    private Double objectivePctMastery;

    /** The objective to achieve for number of completed activities */
    private Integer objectiveActivitiesCompleted;

    /**
     * Default Constructor.
     */
    public ExactPathGoalItem() {
    }

    /**
     * Constructor given a particular id.
     * @param goalId  Exact path goal id.
     */
    public ExactPathGoalItem(Long goalId) {
        this.id = goalId;
    }

    /**
     * Getter for the id.
     * @return the Long id
     */
    public Comparable getId() {
        // The id is returned as Comparable although it is stored as a Long, so callers that need
        // the Long must cast it, as getDefaultGoal does with other items' ids.
        return id;
    }
    /**
     * Setter for id.
     * @param goalId the id of the exact path goal
     */
    public void setId(Long goalId) {
        this.id = goalId;
    }

    /**
     * Getter for the student.
     * @return the Student
     */
    public PL2StudentItem getStudent(){
        return student;
    }
    /**
     * Setter for student.
     * @param student the Student for the ExactPathGoal
     */
    public void setStudent(PL2StudentItem student) {
        this.student = student;
    }

    /**
     * Getter for the advisor.
     * @return the Advisor
     */
    public AdvisorItem getAdvisor(){
        return advisor;
    }
    /**
     * Setter for the advisor.
     * @param advisor the Advisor for the ExactPathGoal
     */
    public void setAdvisor(AdvisorItem advisor) {
        this.advisor = advisor;
    }

    /**
     * Getter for the date set.
     * @return the Date the goal was set
     */
    public Date getDateSet() {
        return dateSet;
    }
    /**
     * Setter for date set.
     * @param dateSet the Date the ExactPathGoal was set
     */
    public void setDateSet(Date dateSet) {
        this.dateSet = dateSet;
    }

    /**
     * Getter for the goal grade.
     * @return the Double corresponding to Student's goal grade
     */
    public Double getGoalGrade() {
        return goalGrade;
    }
    /**
     * Setter for the goal grade.
     * @param goalGrade goal grade input by user
     */
    public void setGoalGrade(Double goalGrade) {
        this.goalGrade = goalGrade;
    }

    /**
     * Getter for the date when goal should be completed
     * @return the goal completion date
     */
    public Date getGoalCompletionDate() {
        return goalCompletionDate;
    }

    /**
     * Setter for date when goal should be completed
     */
    public void setGoalCompletionDate(Date goalCompletionDate) {
        this.goalCompletionDate = goalCompletionDate;
    }
    
    /**
     * Getter for objective units
     * @return the objective units
     */
    public String getObjectiveUnits() {
        return objectiveUnits;
    }

    /**
     * Determines if the objective unit is valid.
     * @param objectiveUnits the objective units to check
     * @return boolean
     */
    public static boolean isValidObjectiveUnit(String objectiveUnits) {
        // The list holds one non-null string, so a null argument returns false here.
        // setObjectiveUnits lets null through before it reaches this check.
        if (OBJECTIVE_UNITS_ENUM.contains(objectiveUnits)) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Setter for objective units
     * @param objectiveUnits the objective units, null or a valid unit
     */
    public void setObjectiveUnits(String objectiveUnits) {
        // Null is stored as is. Only a non-null unit has to appear in OBJECTIVE_UNITS_ENUM.
        if (objectiveUnits != null) {
            if (!isValidObjectiveUnit(objectiveUnits)) {
                // The method does not declare this exception, so it is unchecked. The stored unit
                // is left unchanged when the value is rejected.
                throw new LogException("Problem invalid objectiveUnits : " + objectiveUnits);
            }
        }
        this.objectiveUnits = objectiveUnits;
    }

    /**
     * Getter for objective time
     * @return the objective time
     */
    public Double getObjectiveTime() {
        return objectiveTime;
    }

    /**
     * Setter of objective time
     *  @param objectiveTime the objective time
     */
    public void setObjectiveTime(Double objectiveTime) {
        this.objectiveTime = objectiveTime;
    }
    
    /**
     * Get the percent mastery objective
     * @return a double that represents a percentage of mastery
     */
    public Double getObjectivePctMastery() {
        return objectivePctMastery;
    }

    /**
     * Set the percent mastery objective
     * @param in double that represents a percentage of mastery
     */
    public void setObjectivePctMastery(Double in) {
        this.objectivePctMastery = in;
    }
    
    /**
     * Get the objective number of completed activities
     * @return an Integer
     */
    public Integer getObjectiveActivitiesCompleted() {
        return objectiveActivitiesCompleted;
    }

    /**
     * Set the objective number of completed activities
     * @param in Number of activities that should be completed
     */
    public void setObjectiveActivitiesCompleted(Integer in) {
        this.objectiveActivitiesCompleted = in;
    }
    
    /**
     * Get the default goal. The defaults are:
     *     Completion date: 60 days from the current date
     *     Objective Time: 30 per week
     *     Objective Activities Completed: 15
     *     Objective Percent Mastery: 30 percent
     * Institution settings and then advisor settings override these.
     * @param user the user to get the default goal for, may be null
     * @return the default goal
     */
    public static ExactPathGoalItem getDefaultGoal(PL2UserItem user){

        // The values are applied in layers: hard-coded defaults, then institution settings, then
        // advisor settings. Each layer overwrites only the fields it supplies.
        ExactPathGoalItem defaultGoal = new ExactPathGoalItem();

        // set the defaults entirely
        defaultGoal.setObjectiveTime(Double.valueOf(30));
        defaultGoal.setObjectiveActivitiesCompleted(15);
        // This is a proportion, so 0.3 means 30 percent mastery.
        defaultGoal.setObjectivePctMastery(Double.valueOf(.3));
        defaultGoal.setObjectiveUnits(OBJECTIVE_UNITS_PER_WEEK);

        // Set the completion date to 60 days from now.
        Date currentDate = PL2Servlet.getCurrentDate(user);
        // Calendar.DATE addition carries into later months and years. For example, January 15 plus
        // 60 days is March 16 in a non-leap year. The date is set before the null check, so a null
        // user also gets a completion date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        cal.add(Calendar.DATE, 60);
        defaultGoal.setGoalCompletionDate(cal.getTime());

        // if user null, just return the default-defaults
        if (user == null) {
            // Without a user there is no advisor or institution to look up, so only the hard-coded
            // values apply.
            return defaultGoal;
        }

        // first get the advisor
        AdvisorItem advisorItem = DaoFactory.DEFAULT.getAdvisorDao().get((Long) user.getAdvisor().getId());
        // then get the institution
        InstitutionItem institutionItem = DaoFactory.DEFAULT.getInstitutionDao().get((Long) advisorItem.getInstitution().getId());
        
        // now, we're allowed to use the Institution Settings

        InstitutionSettingsDao settingsDao = DaoFactory.DEFAULT.getInstitutionSettingsDao();
        List<InstitutionSettingsItem> settingsItems = settingsDao.findByInstitution(institutionItem);

        if (settingsItems != null & settingsItems.size() > 0) {
            // If an institution has several settings rows, only the first one returned is used.
            InstitutionSettingsItem settings = settingsItems.get(0);

            Date defaultGoalCompletionDate = settings.getDefaultGoalCompletionDate();
            Double defaultTime = settings.getDefaultObjectiveTime();
            Double defaultPctMastery = settings.getDefaultObjectivePropCorrect();
            Integer defaultActivitiesCompleted = settings.getDefaultObjectiveProblemsCompleted();

            // The completion date replaces the default whenever it is non-null, even if it lies in
            // the past. Time, activity count and mastery must also be greater than zero, so a
            // stored 0 or a negative value keeps the earlier value.
            if (defaultGoalCompletionDate != null) { defaultGoal.setGoalCompletionDate(defaultGoalCompletionDate);}
            if (defaultTime != null && defaultTime > 0) { defaultGoal.setObjectiveTime(defaultTime); }
            if (defaultActivitiesCompleted != null && defaultActivitiesCompleted > 0) {
                defaultGoal.setObjectiveActivitiesCompleted(defaultActivitiesCompleted);
            }
            if (defaultPctMastery != null && defaultPctMastery > 0) { defaultGoal.setObjectivePctMastery(defaultPctMastery); }


        }
        
        // now, we're allowed to use the AdvisorSettings, which override the Institution Settings
        AdvisorSettingsDao advisorSettingsDao = DaoFactory.DEFAULT.getAdvisorSettingsDao();
        // Advisor settings are applied after the institution's and win field by field. Any field
        // the advisor leaves null or at zero keeps the institution or hard-coded value.
        List<AdvisorSettingsItem> advisorSettingsItems = advisorSettingsDao.findByAdvisor(advisorItem);

        if (advisorSettingsItems != null & advisorSettingsItems.size() > 0) {
            // Only the first advisor settings row is used.
            AdvisorSettingsItem settings = advisorSettingsItems.get(0);

            Date defaultGoalCompletionDate = settings.getDefaultGoalCompletionDate();
            Double defaultTime = settings.getDefaultObjectiveTime();
            Double defaultPctMastery = settings.getDefaultObjectivePropCorrect();
            Integer defaultActivitiesCompleted = settings.getDefaultObjectiveProblemsCompleted();

            if (defaultGoalCompletionDate != null) { defaultGoal.setGoalCompletionDate(defaultGoalCompletionDate);}
            if (defaultTime != null && defaultTime > 0) { defaultGoal.setObjectiveTime(defaultTime); }
            if (defaultActivitiesCompleted != null && defaultActivitiesCompleted > 0) {
                defaultGoal.setObjectiveActivitiesCompleted(defaultActivitiesCompleted);
            }
            if (defaultPctMastery != null && defaultPctMastery > 0) { defaultGoal.setObjectivePctMastery(defaultPctMastery); }

        }

        // The goal is returned without an id, student, advisor, date set or goal grade. Only the
        // completion date and the objective fields are filled in.
        return defaultGoal;
    }

    /**
     * Returns string representation of the item.
     * @return String the item converted to a string.
     */
    public String toString() {
        // The hex value comes from hashCode, which depends on field values rather than identity.
        // Goals with equal fields therefore print the same hex.
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(this.hashCode()));
        buffer.append(" [");
        buffer.append(objectToString("Id", this.getId()));
        buffer.append(objectToStringFK("Student", this.getStudent()));
        buffer.append(objectToStringFK("Advisor", this.getAdvisor()));
        buffer.append(objectToString("Date Set", this.getDateSet()));
        buffer.append(objectToString("Goal Grade", this.getGoalGrade()));
        buffer.append(objectToString("Goal Completion Date", this.getGoalCompletionDate()));
        buffer.append(objectToString("Objective Units", this.getObjectiveUnits()));
        buffer.append(objectToString("Objective Time", this.getObjectiveTime()));
        buffer.append(objectToString("Objective Percent Mastery", this.getObjectivePctMastery()));
        buffer.append(objectToString("Objective Activities Completed", this.getObjectiveActivitiesCompleted()));
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Checks for equality of objects.
     * @param obj the other item object to check for equality
     * @return boolean true if the object is equal.
     */
    public boolean equals(Object obj) {
        // Equality ignores the id. Two goals with different ids but the same student, advisor,
        // dates and objectives are equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExactPathGoalItem)) {
            return false;
        }

        ExactPathGoalItem otherItem = (ExactPathGoalItem)obj;
        if (!objectEqualsFK(this.getStudent(), otherItem.getStudent())) return false;
        if (!objectEqualsFK(this.getAdvisor(), otherItem.getAdvisor())) return false;
        if (!objectEquals(this.getDateSet(), otherItem.getDateSet())) return false;
        if (!objectEquals(this.getGoalGrade(), otherItem.getGoalGrade())) return false;
        if (!objectEquals(this.getGoalCompletionDate(), otherItem.getGoalCompletionDate())) return false;
        if (!objectEquals(this.getObjectiveUnits(), otherItem.getObjectiveUnits())) return false;
        if (!objectEquals(this.getObjectiveTime(), otherItem.getObjectiveTime())) return false;
        if (!objectEquals(this.getObjectivePctMastery(), otherItem.getObjectivePctMastery())) return false;
        if (!objectEquals(this.getObjectiveActivitiesCompleted(), otherItem.getObjectiveActivitiesCompleted())) return false;

        return true;
    }

    /**
     * Returns unique hash code for this object.
     * @return int Unique hash code for this object.
     */
    public int hashCode() {
        // The id is left out of the hash, matching equals. The long may wrap, but the remainder
        // after % Integer.MAX_VALUE always fits in an int, so the cast never truncates.
        long hash = 17;
        hash = hash * 37 + objectHashCodeFK(this.getStudent());
        hash = hash * 37 + objectHashCodeFK(this.getAdvisor());
        hash = hash * 37 + objectHashCode(this.getDateSet());
        hash = hash * 37 + objectHashCode(this.getGoalGrade());
        hash = hash * 37 + objectHashCode(this.getGoalCompletionDate());
        hash = hash * 37 + objectHashCode(this.getObjectiveUnits());
        hash = hash * 37 + objectHashCode(this.getObjectiveTime());
        hash = hash * 37 + objectHashCode(this.getObjectivePctMastery());
        hash = hash * 37 + objectHashCode(this.getObjectiveActivitiesCompleted());
        return (int)(hash % Integer.MAX_VALUE);
    }

    /**
     * Used to compare two items.
     * @param obj the other item object that is used to compare
     * @return int compare value
     */
    public int compareTo(Object obj) {
        // Any argument that is not an ExactPathGoalItem throws ClassCastException. Fields are
        // compared in the order student, advisor, date set, grade, completion date, then the
        // objectives, and the id is not used.
        ExactPathGoalItem otherItem = (ExactPathGoalItem) obj;
        int value = 0;

        value = objectCompareToFK(this.getStudent(), otherItem.getStudent());
        if (value != 0) { return value; }
        value = objectCompareToFK(this.getAdvisor(), otherItem.getAdvisor());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getDateSet(), otherItem.getDateSet());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getGoalGrade(), otherItem.getGoalGrade());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getGoalCompletionDate(), otherItem.getGoalCompletionDate());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getObjectiveUnits(), otherItem.getObjectiveUnits());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getObjectiveTime(), otherItem.getObjectiveTime());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getObjectivePctMastery(), otherItem.getObjectivePctMastery());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getObjectiveActivitiesCompleted(), otherItem.getObjectiveActivitiesCompleted());
        if (value != 0) { return value; }

        // Every field compared equal, so the value here is 0.
        return value;
    }

}
