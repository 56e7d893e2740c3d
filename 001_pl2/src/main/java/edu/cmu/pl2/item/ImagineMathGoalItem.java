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
 * Object representing a row in the goal table.
 */
public class ImagineMathGoalItem extends Item implements Serializable, Comparable, EdTechGoal {

    //------------------------------------ Simple Properties --------------------------------------

    /** id. */
    private Long id;
    /** student key. */
    private PL2StudentItem student;
    /** advisor key. */
    private AdvisorItem advisor;
    /** date set. */
    private java.util.Date dateSet;
    /** goal grade. */
    private Double goalGrade;
    /** goal completion date. */
    private java.util.Date goalCompletionDate;
    /** objective time. */
    private Double objectiveTime;
    /** objective units. */
    private String objectiveUnits;
    /** objective percent accuracy. */
    private Double objectivePctAccuracy;
    /** objective lessons attempted. */
    private Integer objectiveLessonsAttempted;

    //------------------------------------ Constructors -------------------------------------------

    /** Default constructor. */
    public ImagineMathGoalItem() {
    }

    /** Alternate constructor. */
    public ImagineMathGoalItem(Long goalId) {
        // Sets only the id, and every other field stays null.
        this.id = goalId;
    }

    //------------------------------------ Methods for Instances ----------------------------------

    /** @return id. */
    public Comparable getId() {
        // Returns the Long id typed as Comparable, or null until an id is set.
        return id;
    }
    /** @param goalId id. */
    public void setId(Long goalId) {
        this.id = goalId;
    }

    /** @return student key. */
    public PL2StudentItem getStudent() {
        return student;
    }
    /** @param student student key. */
    public void setStudent(PL2StudentItem student) {
        this.student = student;
    }

    /** @return advisor key. */
    public AdvisorItem getAdvisor() {
        return advisor;
    }
    /** @param advisor advisor key. */
    public void setAdvisor(AdvisorItem advisor) {
        this.advisor = advisor;
    }

    /** @return date set. */
    public Date getDateSet() {
        return dateSet;
    }
    /** @param dateSet date set. */
    public void setDateSet(Date dateSet) {
        this.dateSet = dateSet;
    }

    /** @return goal grade. */
    public Double getGoalGrade() {
        return goalGrade;
    }
    /** @param goalGrade goal grade. */
    public void setGoalGrade(Double goalGrade) {
        this.goalGrade = goalGrade;
    }

    /** @return goal completion date. */
    public Date getGoalCompletionDate() {
        return goalCompletionDate;
    }
    /** @param goalCompletionDate goal completion date. */
    public void setGoalCompletionDate(Date goalCompletionDate) {
        this.goalCompletionDate = goalCompletionDate;
    }

    /** @return objective units. */
    public String getObjectiveUnits() {
        return objectiveUnits;
    }
    
    /** array of enumerated types */
    private static final ArrayList OBJECTIVE_UNITS_ENUM = new ArrayList();
    /**
     * This is the only accepted unit. A new unit must be added to OBJECTIVE_UNITS_ENUM to pass
     * setObjectiveUnits, and to OBJECTIVE_UNITS_TO_DAYS_MAP to have a day count.
     */
    public static final String OBJECTIVE_UNITS_PER_WEEK = "per_week";
    static  {
        OBJECTIVE_UNITS_ENUM.add(OBJECTIVE_UNITS_PER_WEEK);
    };
    
    /** we can convert to days. */
    public static final HashMap<String, Double> OBJECTIVE_UNITS_TO_DAYS_MAP
    = new HashMap<String, Double>();
    static {
        // One per_week span covers 7 days, so an objective of 30 per_week spreads to 30 over 7
        // days, about 4.3 per day.
        OBJECTIVE_UNITS_TO_DAYS_MAP.put(OBJECTIVE_UNITS_PER_WEEK, new Double(7));
    }
    

    
    /**
     * Is the objective units format valid?
     * @param objectiveUnits the objective units to check
     * @return true if the units are one of the enumerated values
     */
    public static boolean isValidObjectiveUnit(String objectiveUnits) {
        // Matching uses String.equals, so it is exact and case-sensitive. Null gives false because
        // the list holds no null element.
        if(OBJECTIVE_UNITS_ENUM.contains(objectiveUnits)) {
            return true;
        }
        return false;
    }


    /** @param objectiveUnits objective units. */
    public void setObjectiveUnits(String objectiveUnits) {
        // Null is allowed and clears the units. Any other value must be in OBJECTIVE_UNITS_ENUM,
        // otherwise LogException is thrown and the current value is kept.
        if(objectiveUnits != null) {
            if(isValidObjectiveUnit(objectiveUnits) == false) {
                throw new LogException("Problem invalid objectiveUnits : " + objectiveUnits);
            }
        }
        this.objectiveUnits = objectiveUnits;
    }

    /** @return objective time. */
    public Double getObjectiveTime() {
        return objectiveTime;
    }
    /** @param objectiveTime objective time. */
    public void setObjectiveTime(Double objectiveTime) {
        this.objectiveTime = objectiveTime;
    }

    /** @return objective percent accuracy. */
    public Double getObjectivePctAccuracy() {
        return objectivePctAccuracy;
    }
    /** @param in objective percent accuracy. */
    public void setObjectivePctAccuracy(Double in) {
        this.objectivePctAccuracy = in;
    }

    /** @return objective lessons attempted. */
    public Integer getObjectiveLessonsAttempted() {
        return objectiveLessonsAttempted;
    }
    /** @param in objective lessons attempted. */
    public void setObjectiveLessonsAttempted(Integer in) {
        this.objectiveLessonsAttempted = in;
    }

    /**
     * Builds an unsaved goal with no id, student, advisor or date set. It starts from fixed
     * defaults, then applies the institution's settings, then the advisor's, so an advisor value
     * wins wherever both are usable. A null user gets only the fixed defaults.
     */
    public static ImagineMathGoalItem getDefaultGoal(PL2UserItem user) {
        ImagineMathGoalItem defaultGoal = new ImagineMathGoalItem();
        // These are the fixed fallbacks: 30 objective time, 15 lessons attempted and 0.30
        // accuracy, with units set through the validating setter using the one accepted constant.
        defaultGoal.setObjectiveTime(30.0);
        defaultGoal.setObjectiveLessonsAttempted(15);
        defaultGoal.setObjectivePctAccuracy(0.30);
        defaultGoal.setObjectiveUnits(ImagineMathGoalItem.OBJECTIVE_UNITS_PER_WEEK);
        
        Date currentDate = PL2Servlet.getCurrentDate(user);
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        // The completion date defaults to 60 days after the user's current date. Calendar.add
        // rolls the count over into later months and years instead of failing at a month end.
        cal.add(Calendar.DATE, 60);
        defaultGoal.setGoalCompletionDate(cal.getTime());
        
        // check if the settings exist for institution or advisor
        // and set with those instead
        if(user != null) {
            // A non-null user must have an advisor, and that advisor must have an institution,
            // because the chained getId calls dereference both without checks.
            AdvisorItem advisorItem = 
                DaoFactory.DEFAULT.getAdvisorDao().get((Long)user.getAdvisor().getId());
            // get institution settings
            InstitutionItem institutionItem = 
                DaoFactory.DEFAULT.getInstitutionDao().get((Long)advisorItem.getInstitution().getId());
            InstitutionSettingsDao settingsDao = DaoFactory.DEFAULT.getInstitutionSettingsDao();
            List<InstitutionSettingsItem> settingsItems = settingsDao.findByInstitution(institutionItem);
            // Only the first institution settings row is used. A null or empty result keeps the
            // fixed defaults.
            if(settingsItems != null && settingsItems.size() > 0) {
                InstitutionSettingsItem settings = settingsItems.get(0);
                
                // read the configured defaults
                Date defaultGoalCompletionDate = settings.getDefaultGoalCompletionDate();
                Double defaultTime = settings.getDefaultObjectiveTime();
                Double defaultPctAccuracy = settings.getDefaultObjectivePropCorrect();
                Integer defaultLessonsAttempted = settings.getDefaultObjectiveProblemsCompleted();
                
                // now override
                if(defaultGoalCompletionDate != null) {
                    defaultGoal.setGoalCompletionDate(defaultGoalCompletionDate);
                }
                // Null, zero or negative numeric settings count as unset and keep the earlier
                // value, while any positive value is taken. The completion date above is taken as
                // given whenever it is non-null.
                if(defaultTime != null && defaultTime > 0) {
                    defaultGoal.setObjectiveTime(defaultTime);
                }
                if(defaultLessonsAttempted != null && defaultLessonsAttempted > 0) {
                    defaultGoal.setObjectiveLessonsAttempted(defaultLessonsAttempted);
                }
                if(defaultPctAccuracy != null && defaultPctAccuracy > 0) {
                    defaultGoal.setObjectivePctAccuracy(defaultPctAccuracy);
                }
            }
            
            // get advisor settings
            AdvisorSettingsDao advisorSettingsDao = DaoFactory.DEFAULT.getAdvisorSettingsDao();
            // This block must run after the institution overrides. Swapping the two blocks would
            // let institution settings beat the advisor's. Only the first returned row is read,
            // and a null or empty list leaves the earlier values in place.
            List<AdvisorSettingsItem> advisorSettingsItems = advisorSettingsDao.findByAdvisor(advisorItem);
            if(advisorSettingsItems != null && advisorSettingsItems.size() > 0) {
                AdvisorSettingsItem settings = advisorSettingsItems.get(0);
                
                // read the configured defaults
                Date defaultGoalCompletionDate = settings.getDefaultGoalCompletionDate();
                Double defaultTime = settings.getDefaultObjectiveTime();
                Double defaultPctAccuracy = settings.getDefaultObjectivePropCorrect();
                Integer defaultLessonsAttempted = settings.getDefaultObjectiveProblemsCompleted();
                
                // now override
                if(defaultGoalCompletionDate != null) {
                    defaultGoal.setGoalCompletionDate(defaultGoalCompletionDate);
                }
                if(defaultTime != null && defaultTime > 0) {
                    defaultGoal.setObjectiveTime(defaultTime);
                }
                if(defaultLessonsAttempted != null && defaultLessonsAttempted > 0) {
                    defaultGoal.setObjectiveLessonsAttempted(defaultLessonsAttempted);
                }
                if(defaultPctAccuracy != null && defaultPctAccuracy > 0) {
                    defaultGoal.setObjectivePctAccuracy(defaultPctAccuracy);
                }
            }
        }

        return defaultGoal;
    }

    /** @return An object's contents, as a String. */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The hex tag comes from hashCode, which ignores id, so two rows with equal field values
        // print the same tag.
        buffer.append(this.getClass().getName());
        buffer.append( "@" );
        buffer.append( Integer.toHexString( hashCode() ) );
        buffer.append(" [");
        buffer.append(objectToString("Id", getId()));
        buffer.append(objectToStringFK("Student", getStudent()));
        buffer.append(objectToStringFK("Advisor", getAdvisor()));
        buffer.append(objectToString("Date Set", getDateSet()));
        buffer.append(objectToString("Goal Grade", getGoalGrade()));
        buffer.append(objectToString("Goal Completion Date", getGoalCompletionDate()));
        buffer.append(objectToString("Objective Units", getObjectiveUnits()));
        buffer.append(objectToString("Objective Time", getObjectiveTime()));
        buffer.append(objectToString("Objective Pct Accuracy", getObjectivePctAccuracy()));
        buffer.append(objectToString("Objective Lessons Attempted", getObjectiveLessonsAttempted()));
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Test equivalence of this object's fields with another object.
     * @param obj the object with which to be compared
     * @return true if equivalent, false otherwise
     */
    public boolean equals(Object obj) {
        if (this == obj) { return true; }

        // instanceof resolves to false if obj is null
        if ( !  (obj instanceof ImagineMathGoalItem) ) { return false; }

        ImagineMathGoalItem otherItem = (ImagineMathGoalItem)obj;

        // Equality covers every field except id, so two rows with different ids but the same
        // values are equal. hashCode and compareTo use the same fields, which keeps the three
        // consistent.
        if (! objectEqualsFK(getStudent(), otherItem.getStudent())) { return false; }
        if (! objectEqualsFK(getAdvisor(), otherItem.getAdvisor())) { return false; }
        if (! objectEquals(getDateSet(), otherItem.getDateSet())) { return false; }
        if (! objectEquals(getGoalGrade(), otherItem.getGoalGrade())) { return false; }
        if (! objectEquals(getGoalCompletionDate(), otherItem.getGoalCompletionDate())) { return false; }
        if (! objectEquals(getObjectiveUnits(), otherItem.getObjectiveUnits())) { return false; }
        if (! objectEquals(getObjectiveTime(), otherItem.getObjectiveTime())) { return false; }
        if (! objectEquals(getObjectivePctAccuracy(), otherItem.getObjectivePctAccuracy())) { return false; }
        if (! objectEquals(getObjectiveLessonsAttempted(), otherItem.getObjectiveLessonsAttempted())) { return false; }

        return true;
    }

    /**
     * Using this object's fields, calculate a hash value for the instance.
     * @return a hash value
     */
    public int hashCode() {
        // The hash accumulates in a long, and the remainder by Integer.MAX_VALUE brings it into
        // int range before the cast, with the sign of the long kept. Because id is left out, an
        // item keeps the same hash after an id is assigned.
        long hash = 17;
        hash = (hash * 37) + objectHashCodeFK(getStudent());
        hash = (hash * 37) + objectHashCodeFK(getAdvisor());
        hash = (hash * 37) + objectHashCode(getDateSet());
        hash = (hash * 37) + objectHashCode(getGoalGrade());
        hash = (hash * 37) + objectHashCode(getGoalCompletionDate());
        hash = (hash * 37) + objectHashCode(getObjectiveUnits());
        hash = (hash * 37) + objectHashCode(getObjectiveTime());
        hash = (hash * 37) + objectHashCode(getObjectivePctAccuracy());
        hash = (hash * 37) + objectHashCode(getObjectiveLessonsAttempted());


        return (int)(hash % Integer.MAX_VALUE);
    }

    /**
     * Compares this object's fields to another object's fields.
     * @param obj the object to be compared with this
     * @return negative, zero or positive,
     *         if this object is less than, equal to
     *         or greater than the specified object
     */
    public int compareTo(Object obj) {
        // obj must be a non-null ImagineMathGoalItem. Another type throws ClassCastException, and
        // null throws NullPointerException at the first getter. Fields are compared in the listed
        // order, and the first difference decides.
        ImagineMathGoalItem otherItem = (ImagineMathGoalItem)obj;

        int value = 0;
        value = objectCompareToFK(getStudent(), otherItem.getStudent());
        if (value != 0) { return value; }
        value = objectCompareToFK(getAdvisor(), otherItem.getAdvisor());
        if (value != 0) { return value; }
        value = objectCompareTo(getDateSet(), otherItem.getDateSet());
        if (value != 0) { return value; }
        value = objectCompareTo(getGoalGrade(), otherItem.getGoalGrade());
        if (value != 0) { return value; }
        value = objectCompareTo(getGoalCompletionDate(), otherItem.getGoalCompletionDate());
        if (value != 0) { return value; }
        value = objectCompareTo(getObjectiveUnits(), otherItem.getObjectiveUnits());
        if (value != 0) { return value; }
        value = objectCompareTo(getObjectiveTime(), otherItem.getObjectiveTime());
        if (value != 0) { return value; }
        value = objectCompareTo(getObjectivePctAccuracy(), otherItem.getObjectivePctAccuracy());
        if (value != 0) { return value; }
        value = objectCompareTo(getObjectiveLessonsAttempted(), otherItem.getObjectiveLessonsAttempted());
        if (value != 0) { return value; }

        // Every field matched, so value is 0 here.
        return value;
    }



}
