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
 * The MathiaGoalItem represents the Mathia goal an advisor sets for a student.
 */
public class MathiaGoalItem extends Item implements Serializable, Comparable, EdTechGoal {

    /** MathiaGoal object id. */
    private Long id;

    /** The Student associated with this Goal. */
    private PL2StudentItem student;

    /** The Advisor associated with this Goal. */
    private AdvisorItem advisor;

    /** The date that an advisor set a goal for a student. */
    private Date dateSet;

    /** An indicator of whether the student has met the subject matter goals set by the advisor. */
    private Double goalGrade;

    /** The date that the student should complete the Mathia exercise. */
    private Date goalCompletionDate;

    /** The units used to measure Mathia objective. */
    private String objectiveUnits;

    /** The time spent on Mathia per objective period. */
    private Double objectiveTime;

    /** The proportion correct on all steps in this tutor for the time period. */
    private Double objectivePropCorrect;

    /** The number of completed problems for the tutor for the time period. */
    private Integer objectiveProblemsCompleted;

    /** A list of values associated with objectiveUnits. */
    private static final ArrayList OBJECTIVE_UNITS_ENUM = new ArrayList();

    /** constant "per_week". */
    public static final String OBJECTIVE_UNITS_PER_WEEK = "per_week";

    /** Map of units to the number of days. */
    public static final HashMap<String, Double> OBJECTIVE_UNITS_TO_DAYS_MAP;

    // Fill the arrays and maps.
    static {
        // The list holds only "per_week", so that is the only unit isValidObjectiveUnit and
        // setObjectiveUnits accept. A new unit must be added here and also given a day count in
        // OBJECTIVE_UNITS_TO_DAYS_MAP.
        OBJECTIVE_UNITS_ENUM.add(OBJECTIVE_UNITS_PER_WEEK);

        OBJECTIVE_UNITS_TO_DAYS_MAP = new HashMap<String, Double>();
        // One "per_week" objective period covers 7 days.
        OBJECTIVE_UNITS_TO_DAYS_MAP.put(OBJECTIVE_UNITS_PER_WEEK, new Double(7));
    }

    /**
     * Default constructor.
     */
    public MathiaGoalItem() {}

    /**
     * Constructor with an id.
     * @param goalId the id to use
     */
    public MathiaGoalItem(Long goalId) {
        // Only the id is set; every other field stays null until its setter is called.
        this.id = goalId;
    }

    /**
     * Get the id.
     * @return id
     */
    public Comparable getId() {
        // Returns the Long id typed as Comparable; it is null for an item built with the default
        // constructor.
        return this.id;
    }

    /**
     * Set the id.
     * @param goalId the id to use
     */
    public void setId(Long goalId) {
        this.id = goalId;
    }

    /**
     * Get the student associated with this object.
     * @return the student
     */
    public PL2StudentItem getStudent() {
        return student;
    }

    /**
     * Set the student associated with this object.
     * @param student the student to use
     */
    public void setStudent(PL2StudentItem student) {
        this.student = student;
    }

    /** Get the advisor associated with this object.
     *  @return advisor
     */
    public AdvisorItem getAdvisor() {
        return advisor;
    }

    /** Set the advisor associated with this object.
     *  @param advisor the advisor to use
     */
    public void setAdvisor(AdvisorItem advisor) {
        this.advisor = advisor;
    }

    /** Get the date that an advisor set a goal for a student.
     *  @return date set
     */
    public Date getDateSet() {
        return dateSet;
    }

    /** Set the date that an advisor set a goal for a student.
     *  @param dateSet the date to use
     */
    public void setDateSet(Date dateSet) {
        this.dateSet = dateSet;
    }

    /** Get an indicator of whether the student has met the subject
     * matter goals set by the advisor.
     * @return goal grade
     */
    public Double getGoalGrade() {
        return goalGrade;
    }

    /** Set an indicator of whether the student has met the subject
     * matter goals set by the advisor.
     * @param goalGrade the grade to use
     */
    public void setGoalGrade(Double goalGrade) {
        this.goalGrade = goalGrade;
    }

    /** Get the date by which the student should complete the online
     *  version of the curriculum. */
    public Date getGoalCompletionDate() {
        return goalCompletionDate;
    }

    /** Set the date by which the student should complete the online
     *  version of the curriculum.
     *  @param goalCompletionDate the date to use
     */
    public void setGoalCompletionDate(Date goalCompletionDate) {
        this.goalCompletionDate = goalCompletionDate;
    }

    /** Get the units used to measure Mathia objective.
     * @return objectiveUnits. */
    public String getObjectiveUnits() {
        return objectiveUnits;
    }

    /**
     * check if the objectiveUnits is valid.
     * @param objectiveUnits objectiveUnits
     * @return true if successful
     */
    public static boolean isValidObjectiveUnit(String objectiveUnits) {
        // The match is by String.equals, so it is exact and case-sensitive. A null argument is not
        // in the list and returns false.
        if (OBJECTIVE_UNITS_ENUM.contains(objectiveUnits)) {
            return true;
        }
        return false; // time unit is not valid
    }

    /** Set the units used to measure Mathia objective.
     * @param objectiveUnits the objective time to set */
    public void setObjectiveUnits(String objectiveUnits) {
        // A null unit skips the check, so the units can be cleared. Any other value outside the
        // list throws LogException and leaves the field unchanged.
        if ((objectiveUnits != null) && (!isValidObjectiveUnit(objectiveUnits))) {
            throw new LogException("Problem invalid objectiveUnits : " + objectiveUnits);
        }
        this.objectiveUnits = objectiveUnits;
    }

    /** Get the time spent on Mathia per objective period.
     * @return objectiveTime. */
    public Double getObjectiveTime() {
        return this.objectiveTime;
    }

    /** Set the time objective period per objective unit.
     * @param objectiveTime the objective time to set. */
    public void setObjectiveTime(Double objectiveTime) {
        this.objectiveTime = objectiveTime;
    }

    /** Get the proportion correct on all steps in this tutor for the time period.
     * @return objectivePropCorrect */
    public Double getObjectivePropCorrect() {
        return this.objectivePropCorrect;
    }

    /** Set the proportion correct on all steps in this tutor for the time period.
     * @param objectivePropCorrect the objective proportion to set. */
    public void setObjectivePropCorrect(Double objectivePropCorrect) {
        this.objectivePropCorrect = objectivePropCorrect;
    }

    /** Get the number of completed problems for the tutor for the time period.
     * @return objectiveProblemsCompleted. */
    public Integer getObjectiveProblemsCompleted() {
        return this.objectiveProblemsCompleted;
    }

    /** Set the number of completed problems for the tutor for the time period.
     * @param objectiveProblemsCompleted the objective problems completed to set. */
    public void setObjectiveProblemsCompleted(Integer objectiveProblemsCompleted) {
        this.objectiveProblemsCompleted = objectiveProblemsCompleted;
    }

    /**
     * get the default goal.
     * @param reqUser the current user.
     * @return the default goal.
     */
    public static MathiaGoalItem getDefaultGoal(PL2UserItem reqUser) {
        // Built-in defaults are 30.0 time, 15 problems, 0.3 proportion correct, per_week units and
        // a completion date 60 days out. Institution settings then override these, and advisor
        // settings override both.
        MathiaGoalItem defaultGoal = new MathiaGoalItem();
        defaultGoal.setObjectiveTime(30.0);
        defaultGoal.setObjectiveProblemsCompleted(15);
        defaultGoal.setObjectivePropCorrect(0.3);
        defaultGoal.setObjectiveUnits(OBJECTIVE_UNITS_PER_WEEK);
        // This runs before the null check on reqUser, so it is also called when reqUser is null.
        Date currentDate = PL2Servlet.getCurrentDate(reqUser);
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        // Calendar.add rolls across month and year ends. For example, January 15 plus 60 days is
        // March 16 in a non-leap year.
        cal.add(Calendar.DATE, 60);
        defaultGoal.setGoalCompletionDate(cal.getTime());

        // Now get institution settings (if they exist) for this advisor.
        if (reqUser != null) {
            // A non-null user must have an advisor, and that advisor an institution. Both are
            // dereferenced with no null check.
            AdvisorItem advisorItem = DaoFactory.DEFAULT.getAdvisorDao().get((Long) reqUser.getAdvisor().getId());
            InstitutionItem institutionItem =
                DaoFactory.DEFAULT.getInstitutionDao().get((Long) advisorItem.getInstitution().getId());
            InstitutionSettingsDao settingsDao = DaoFactory.DEFAULT.getInstitutionSettingsDao();
            List<InstitutionSettingsItem> settingsItems = settingsDao.findByInstitution(institutionItem);
            // Only the first settings row is used. A null or empty result leaves the current
            // defaults untouched.
            if (settingsItems != null && settingsItems.size() > 0) {
                InstitutionSettingsItem settings = settingsItems.get(0);
                Date defaultGoalCompletionDate = settings.getDefaultGoalCompletionDate();
                Double defaultTime = settings.getDefaultObjectiveTime();
                Double defaultPropCorrect = settings.getDefaultObjectivePropCorrect();
                Integer defaultProblemsCompleted = settings.getDefaultObjectiveProblemsCompleted();
                // A configured date replaces the computed 60-day date as an absolute date; it is
                // not an offset from today.
                if (defaultGoalCompletionDate != null) {
                    defaultGoal.setGoalCompletionDate(defaultGoalCompletionDate);
                }
                // Only positive values override, so a zero or negative setting cannot set a zero
                // goal and the previous value stays.
                if (defaultTime != null && defaultTime > 0) {
                    defaultGoal.setObjectiveTime(defaultTime);
                }
                if (defaultProblemsCompleted != null && defaultProblemsCompleted.intValue() > 0) {
                    defaultGoal.setObjectiveProblemsCompleted(defaultProblemsCompleted);
                }
                if (defaultPropCorrect != null && defaultPropCorrect > 0) {
                    defaultGoal.setObjectivePropCorrect(defaultPropCorrect);
                }
            }
            // do the same with advisor settings
            AdvisorSettingsDao advisorSettingsDao = DaoFactory.DEFAULT.getAdvisorSettingsDao();
            // Advisor settings are applied after institution settings, so any positive advisor
            // value wins over the institution's value.
            List<AdvisorSettingsItem> advisorSettingsItems = advisorSettingsDao.findByAdvisor(advisorItem);
            if (advisorSettingsItems != null && advisorSettingsItems.size() > 0) {
                AdvisorSettingsItem settings = advisorSettingsItems.get(0);
                Date defaultGoalCompletionDate = settings.getDefaultGoalCompletionDate();
                Double defaultTime = settings.getDefaultObjectiveTime();
                Double defaultPropCorrect = settings.getDefaultObjectivePropCorrect();
                Integer defaultProblemsCompleted = settings.getDefaultObjectiveProblemsCompleted();
                if (defaultGoalCompletionDate != null) {
                    defaultGoal.setGoalCompletionDate(defaultGoalCompletionDate);
                }
                // The same positive-only rule applies here as for institution settings.
                if (defaultTime != null && defaultTime > 0) {
                    defaultGoal.setObjectiveTime(defaultTime);
                }
                if (defaultProblemsCompleted != null && defaultProblemsCompleted.intValue() > 0) {
                    defaultGoal.setObjectiveProblemsCompleted(defaultProblemsCompleted);
                }
                if (defaultPropCorrect != null && defaultPropCorrect > 0) {
                    defaultGoal.setObjectivePropCorrect(defaultPropCorrect);
                }
            }
        }

        return defaultGoal;
    }

    /**
     * Return a string representation of this instance.
     * @return the string
     */
    public String toString() {
        // The header includes the value-based hashCode, so two equal items print the same hex
        // code.
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(hashCode()));
        buffer.append(" [");

        buffer.append(objectToString("Id", getId()));
        buffer.append(objectToStringFK("Student", getStudent()));
        buffer.append(objectToStringFK("Advisor", getAdvisor()));
        buffer.append(objectToString("Date Set", getDateSet()));
        buffer.append(objectToString("Goal Grade", getGoalGrade()));
        buffer.append(objectToString("Goal Completion Date", getGoalCompletionDate()));
        buffer.append(objectToString("Objective Units", getObjectiveUnits()));
        buffer.append(objectToString("Objective Time", getObjectiveTime()));
        buffer.append(objectToString("Objective Proportion Correct", getObjectivePropCorrect()));
        buffer.append(objectToString("Objective Problems Completed", getObjectiveProblemsCompleted()));

        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Determine if two objects are equal.
     * @param obj the object
     * @return true if the object are equal, false otherwise
     */
    public boolean equals(Object obj) {
        // return true if objects are physically the same
        if (this == obj) { return true; }

        // Equality covers every field except id. Two items with the same student, advisor, dates
        // and objectives are equal even if their ids differ.
        if (obj instanceof MathiaGoalItem) {
            // Case 2: object values are the same
            MathiaGoalItem otherItem = (MathiaGoalItem) obj;
            if (!objectEqualsFK(this.getStudent(), otherItem.getStudent())) return false;
            if (!objectEqualsFK(this.getAdvisor(), otherItem.getAdvisor())) return false;
            if (!objectEquals(this.getDateSet(), otherItem.getDateSet())) return false;
            if (!objectEquals(this.getGoalGrade(), otherItem.getGoalGrade())) return false;
            if (!objectEquals(this.getGoalCompletionDate(), otherItem.getGoalCompletionDate()))
                return false;
            if (!objectEquals(this.getObjectiveUnits(), otherItem.getObjectiveUnits()))
                return false;
            if (!objectEquals(this.getObjectiveTime(), otherItem.getObjectiveTime()))
                return false;
            if (!objectEquals(this.getObjectivePropCorrect(), otherItem.getObjectivePropCorrect()))
                return false;
            if (!objectEquals(this.getObjectiveProblemsCompleted(),
                                                       otherItem.getObjectiveProblemsCompleted()))
                return false;
            // if get to this point, then objects are all equal
            return true;
        }
        return false; // Case 3: object is not valid
    }

    /**
     * Generate hash code.
     * @return the hash code
     */
    public int hashCode() {
        // Uses the same fields as equals and leaves out id, so equal items hash alike. The value
        // is built in a long and reduced modulo Integer.MAX_VALUE before the int cast. All fields
        // are mutable, so changing one after the item is put in a hash-based collection makes it
        // unfindable there.
        long hash = 17;
        hash = (hash * 37) + objectHashCodeFK(getStudent());
        hash = (hash * 37) + objectHashCodeFK(getAdvisor());
        hash = (hash * 37) + objectHashCode(getDateSet());
        hash = (hash * 37) + objectHashCode(getGoalGrade());
        hash = (hash * 37) + objectHashCode(getGoalCompletionDate());
        hash = (hash * 37) + objectHashCode(getObjectiveUnits());
        hash = (hash * 37) + objectHashCode(getObjectiveTime());
        hash = (hash * 37) + objectHashCode(getObjectivePropCorrect());
        hash = (hash * 37) + objectHashCode(getObjectiveProblemsCompleted());
        return (int) (hash % Integer.MAX_VALUE);
    }

    /**
     * Compares this object with the specified object for order.
     * @param obj the object
     * @return zero if they are equal, negative if this object is less, positive otherwise
     */
    public int compareTo(Object obj) {
        // Any argument that is not a MathiaGoalItem throws ClassCastException. Items sort by
        // student, then advisor, date set, grade, completion date, units, time, proportion correct
        // and problems completed. Id is ignored, so the result is zero only when all of these
        // match, which is consistent with equals.
        MathiaGoalItem otherItem = (MathiaGoalItem) obj;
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
        value = objectCompareTo(this.getObjectivePropCorrect(), otherItem.getObjectivePropCorrect());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getObjectiveProblemsCompleted(), otherItem.getObjectiveProblemsCompleted());
        if (value != 0) { return value; }

        return value;
    }


}
