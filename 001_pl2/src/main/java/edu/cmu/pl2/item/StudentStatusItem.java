package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;
import edu.cmu.pslc.datashop.util.LogException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * StudentStatusItem class. Object representation of a student status.
 *
 */
public class StudentStatusItem extends Item implements Serializable, Comparable {

    /** student id */
    private Long id;

    /** Associated PL2StudentItem */
    private PL2StudentItem student;

    /** the valid status enumeration */
    public static final ArrayList<String> STATUS_ENUM;

    /** the labels */
    public static final String STATUS_MISSED_YOU = "Missed you";
    public static final String STATUS_RAMP_IT_UP = "Ramp it up";
    public static final String STATUS_WOW = "Wow";
    public static final String STATUS_KEEP_IT_UP = "Keep it up";
    public static final String STATUS_KICKOFF_INCOMPLETE = "Kickoff Conversation Incomplete";
    public static final String STATUS_KICKOFF_COMPLETE = "Kickoff Conversation Completed";
    static {
        // Only these six strings pass isValidStatus and setStatus. Matching uses String.equals, so
        // case and spacing must be exact.
        STATUS_ENUM = new ArrayList<String>();
        STATUS_ENUM.add(STATUS_MISSED_YOU);
        STATUS_ENUM.add(STATUS_RAMP_IT_UP);
        STATUS_ENUM.add(STATUS_WOW);
        STATUS_ENUM.add(STATUS_KEEP_IT_UP);
        STATUS_ENUM.add(STATUS_KICKOFF_INCOMPLETE);
        STATUS_ENUM.add(STATUS_KICKOFF_COMPLETE);
    }

    /** The status */
    private String status;

    /** The date created */
    private Date dateCreated;

    /** time frame start */
    private Date timeFrameStart;

    /** time frame end */
    private Date timeFrameEnd;

    /** the string for tooltips */
    public static final Map<String, String> STATUS_TOOLTIP_MAP;
    static {
        // Only the four progress statuses have tooltips. Looking up either kickoff status returns
        // null.
        STATUS_TOOLTIP_MAP = new HashMap<String, String>();
        STATUS_TOOLTIP_MAP.put(STATUS_MISSED_YOU, "Either no ed-tech data or did not meet effort goals.");
        STATUS_TOOLTIP_MAP.put(STATUS_RAMP_IT_UP, "Did not meet progress goals.");
        STATUS_TOOLTIP_MAP.put(STATUS_WOW, "Exceeded effort goal.");
        STATUS_TOOLTIP_MAP.put(STATUS_KEEP_IT_UP, "Met progress goals.");
    }

    /** the CSS class names for each status */
    public static final Map<String, String> STATUS_CLASS_MAP;
    static {
        // Unlike the tooltip map, this one covers all six statuses, so every valid status has a
        // CSS class.
        STATUS_CLASS_MAP = new HashMap<String, String>();
        STATUS_CLASS_MAP.put(STATUS_MISSED_YOU, "missed-you");
        STATUS_CLASS_MAP.put(STATUS_RAMP_IT_UP, "ramp-it-up");
        STATUS_CLASS_MAP.put(STATUS_WOW, "wow");
        STATUS_CLASS_MAP.put(STATUS_KEEP_IT_UP, "keep-it-up");
        STATUS_CLASS_MAP.put(STATUS_KICKOFF_INCOMPLETE, "kickoff-incomplete-status");
        STATUS_CLASS_MAP.put(STATUS_KICKOFF_COMPLETE, "kickoff-complete-status");
    }


    /** Threshold for wow **/
    private static final Double THRESHOLD_WOW = 1.0;

    /** Threshold for keep it up**/
    private static final Double THRESHOLD_KEEP = 0.75;

    /** Threshold for ramp it up**/
    private static final Double THRESHOLD_RAMP = 0.5;

    /**
     * Getter for the id.
     * @return The Long id.
     */
    public Comparable getId() {
        return this.id;
    }

    /**
     * Setter for the id.
     * @param id the id for this status.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Get the associated PL2StudentItem.
     * @return The PL2StudentItem
     */
    public PL2StudentItem getStudent() {
        return this.student;
    }

    /**
     * Set the associated PL2StudentItem.
     * @param student The PL2StudentItem
     */
    public void setStudent(PL2StudentItem student) {
        this.student = student;
    }

    /**
     * Get the status value
     * @return the status value
     */
    public String getStatus() { return status; }

    /**
     * Test if a given status is valid
     * @return a boolean
     */
    public static boolean isValidStatus(String status) {
        if (STATUS_ENUM.contains(status)) { return true; }
        return false;
    }

    /**
     * Set the status value, which must be one of the valid values
     * @param status the status value
     */
    public void setStatus(String status) {
        // Null is let through so a status can be cleared. Any other value must appear in
        // STATUS_ENUM or a LogException is thrown.
        if ((status != null) && !isValidStatus(status)) {
            throw new LogException("Problem invalid status : "+status);
        }
        this.status = status;
    }

    /**
     * Getter for the date for when this field was created.
     * @return dateCreated The Date
     */
    public Date getDateCreated() {
        return dateCreated;
    }

    /**
     * Setter for the date for when this field was created.
     * @param date the date when this source was created.
     */
    public void setDateCreated(Date date) {
        this.dateCreated = date;
    }

    /**
     * Get the time frame start
     * @return the date
     */
    public Date getTimeFrameStart() {
        return timeFrameStart;
    }

    /**
     * Set the time frame start
     * @param timeFrameStart the date
     */
    public void setTimeFrameStart(Date timeFrameStart) {
        this.timeFrameStart = timeFrameStart;
    }

    /**
     * Get the time frame end
     * @return the date
     */
    public Date getTimeFrameEnd() {
        return timeFrameEnd;
    }

    /**
     * Set the time frame end
     * @param timeFrameEnd the date
     */
    public void setTimeFrameEnd(Date timeFrameEnd) {
        this.timeFrameEnd = timeFrameEnd;
    }

    /**
    * Compute the progress status for the Mathia student
    * @param usageItem MathiaUsageItem
    * @param goalItem MathiaGoalItem
    * @param wowFactor the multiplier for wow
    * @return The computed status as a string
    */
    public static String computeProgressStatus(MathiaUsageItem usageItem, MathiaGoalItem goalItem, double wowFactor) {
        // The status is decided in three tiers, in order. Effort decides missed you, accuracy
        // decides ramp it up, and the wowFactor test decides wow over keep it up. Returns null
        // when no usage/goal effort pair exists, or when effort passes but accuracy data is
        // missing. Never returns a kickoff status.
        Integer problemCompleted;
        Double minutesUsed;
        Double propCorrectSteps;
        String status = null;

        problemCompleted = usageItem.getProblemsCompleted();
        minutesUsed      = usageItem.getMinutesUsed();
        propCorrectSteps  = usageItem.getPropCorrectSteps();

        Integer problemCompletedGoal = goalItem.getObjectiveProblemsCompleted();
        Double minutesUsedGoal       = goalItem.getObjectiveTime();
        Double propCorrectStepsGoal   = goalItem.getObjectivePropCorrect();

        Date timeFrameStart = usageItem.getTimeFrameStart();
        Date timeFrameEnd   = usageItem.getTimeFrameEnd();

        // Goals are stated per objective unit and scaled to the length of the usage time frame.
        // Without both frame dates the goals are used as given.
        double usageAdjustedByTime = 1.0;
        if (timeFrameStart != null && timeFrameEnd != null) {
            long diff = timeFrameEnd.getTime() - timeFrameStart.getTime();
            // The division is done on longs, so partial days are dropped before the float
            // conversion. 36 hours gives 1 day, and 7 days 23 hours gives 7.
            float days = diff / (1000 * 60 * 60 * 24);
            // A frame shorter than one day still counts as one day, so the scaled goals never drop
            // to zero.
            if (days == 0) { days = 1; }
            // Example: a 14 day frame against a 7 day objective unit gives 2.0, doubling every
            // goal. The unit must be a key of the map, because a missing key yields null and the
            // division then throws NullPointerException.
            Double objectiveUnitInDays = MathiaGoalItem.OBJECTIVE_UNITS_TO_DAYS_MAP.get(goalItem.getObjectiveUnits());
            usageAdjustedByTime *= days / objectiveUnitInDays;
        }

        // When both problems and minutes are known, the student is missed only if both fall below
        // the scaled goal. Meeting either one is enough to pass this tier.
        if (problemCompleted != null && problemCompletedGoal != null &&
                minutesUsed != null && minutesUsedGoal != null) {

            if (problemCompleted < usageAdjustedByTime * problemCompletedGoal
                    && minutesUsed < usageAdjustedByTime * minutesUsedGoal) {
                status = STATUS_MISSED_YOU;
            } else {
                status = STATUS_KEEP_IT_UP;
            }

        } else if (problemCompleted != null && problemCompletedGoal != null) {

            if (problemCompleted < usageAdjustedByTime * problemCompletedGoal) {
                status = STATUS_MISSED_YOU;
            } else {
                status = STATUS_KEEP_IT_UP;
            }

        } else if (minutesUsed != null && minutesUsedGoal != null) {

            if (minutesUsed < usageAdjustedByTime * minutesUsedGoal) {
                status = STATUS_MISSED_YOU;
            } else {
                status = STATUS_KEEP_IT_UP;
            }

        } else {
            return null;
        }

        // Missed you is final here, so accuracy and the wow test are not consulted.
        if (status.equals(STATUS_MISSED_YOU)) {
            return status;
        }

        // Accuracy is not scaled by time. The observed proportion is compared with the goal
        // directly.
        if (propCorrectSteps != null && propCorrectStepsGoal != null) {
            if (propCorrectSteps < propCorrectStepsGoal) {
                status = STATUS_RAMP_IT_UP;
            } else {
                status = STATUS_KEEP_IT_UP;
            }
        } else {
            // Effort data alone does not yield a status. Without both accuracy values the result
            // is null.
            return null;
        }

        if (status.equals(STATUS_RAMP_IT_UP)) {
            return status;
        }

        // At this point accuracy already meets its goal and status is keep it up. The accuracy
        // terms below therefore always hold, and only the effort test decides. Example: a goal of
        // 20 problems, a scale of 1.0 and a wowFactor of 1.5 need 30 problems. With both metrics
        // present, either one reaching its bar is enough.
        if (problemCompleted != null && problemCompletedGoal != null &&
                minutesUsed != null && minutesUsedGoal != null) {

            if (propCorrectSteps >= propCorrectStepsGoal
                    && (problemCompleted >= problemCompletedGoal * usageAdjustedByTime * wowFactor
                    || minutesUsed >= minutesUsedGoal * usageAdjustedByTime * wowFactor)) {
                status = STATUS_WOW;
            } else {
                status = STATUS_KEEP_IT_UP;
            }

        } else if (problemCompleted != null && problemCompletedGoal != null) {

            if (problemCompleted >= problemCompletedGoal * usageAdjustedByTime * wowFactor
                    && propCorrectSteps >= propCorrectStepsGoal) {
                status = STATUS_WOW;
            } else {
                status = STATUS_KEEP_IT_UP;
            }

        } else if (minutesUsed != null && minutesUsedGoal != null) {

            if (minutesUsed >= minutesUsedGoal * usageAdjustedByTime * wowFactor
                    && propCorrectSteps >= propCorrectStepsGoal) {
                status = STATUS_WOW;
            } else {
                status = STATUS_KEEP_IT_UP;
            }
        }

        return status;
    }

    /**
    * Compute the progress status for the Exact Path student
    * @param usageItem ExactPathUsageItem
    * @param goalItem ExactPathGoalItem
    * @param wowFactor the multiplier for wow
    * @return The computed status as a string
    */
    public static String computeProgressStatus(ExactPathUsageItem usageItem, ExactPathGoalItem goalItem, double wowFactor) {
        Double minutesUsed;
        String status = null;

        minutesUsed      = usageItem.getMinutesUsed();
        Double minutesUsedGoal = goalItem.getObjectiveTime();

        // Only minutes are used here. Missing usage or goal minutes gives null.
        if (minutesUsed == null || minutesUsedGoal == null) {
            return null;
        }

        Date timeFrameStart = usageItem.getTimeFrameStart();
        Date timeFrameEnd   = usageItem.getTimeFrameEnd();

        double usageAdjustedByTime = 1.0;
        if (timeFrameStart != null && timeFrameEnd != null) {
            long diff = timeFrameEnd.getTime() - timeFrameStart.getTime();
            float days = diff / (1000 * 60 * 60 * 24);
            if (days == 0) { days = 1; }
            Double objectiveUnitInDays = ExactPathGoalItem.OBJECTIVE_UNITS_TO_DAYS_MAP.get(goalItem.getObjectiveUnits());
            usageAdjustedByTime *= days / objectiveUnitInDays;
        }
        // The scaled goal replaces the raw one, so the bands below are ratios against the
        // time-adjusted target.
        minutesUsedGoal = minutesUsedGoal * usageAdjustedByTime;

        // Fixed ratio bands decide the status, and reaching the goal exactly counts as wow.
        // Example: a goal of 60 minutes per 7 days over a 14 day frame becomes 120. Then 95
        // minutes is 0.79 of it, which falls in the keep it up band (0.75 to under 1.0).
        if (minutesUsed >= THRESHOLD_WOW * minutesUsedGoal) {
            status = STATUS_WOW;
        } else if (minutesUsed >= THRESHOLD_KEEP * minutesUsedGoal) {
            status = STATUS_KEEP_IT_UP;
        } else if (minutesUsed >= THRESHOLD_RAMP * minutesUsedGoal) {
            status = STATUS_RAMP_IT_UP;
        } else {
            status = STATUS_MISSED_YOU;
        }

        return status;
    }

    /**
     * Compute the progress status for the ImagineMath student
     * @param usageItem ImagineMathUsageItem
     * @param goalItem ImagineMathGoalItem
     * @param wowFactor the multiplier for wow
     * @return The computed status as a string
     */
    public static String computeProgressStatus(ImagineMathUsageItem usageItem, ImagineMathGoalItem goalItem,
                                               double wowFactor) {
        Integer lessonsAttempted;
        Integer lessonsPassed;
        Double minutesUsed;
        Double accuracy;
        String status = null;

        lessonsAttempted = usageItem.getLessonsAttempted();
        lessonsPassed   = usageItem.getTotalLessonsPassed();
        minutesUsed      = usageItem.getMinutesUsed();

        // proportion of attempted lessons that were passed, null when either count is missing
        accuracy = lessonsAttempted == null || lessonsPassed == null ? null
            : lessonsAttempted == 0 ? 0.0 : new Double(lessonsPassed * 1.0 / lessonsAttempted);

        // The accuracy computed above is a proportion (6 passed of 8 attempted gives 0.75), as is
        // this goal.
        Double minutesUsedGoal   = goalItem.getObjectiveTime();
        Integer lessonsAttemptedGoal = goalItem.getObjectiveLessonsAttempted();
        Double accuracyGoal      = goalItem.getObjectivePctAccuracy();

        Date timeFrameStart = usageItem.getTimeFrameStart();
        Date timeFrameEnd   = usageItem.getTimeFrameEnd();

        double usageAdjustedByTime = 1.0;
        if (timeFrameStart != null && timeFrameEnd != null) {
            long diff = timeFrameEnd.getTime() - timeFrameStart.getTime();
            float days = diff / (1000 * 60 * 60 * 24);
            if (days == 0) { days = 1; }
            Double objectiveUnitInDays = ImagineMathGoalItem.OBJECTIVE_UNITS_TO_DAYS_MAP.get(goalItem.getObjectiveUnits());
            usageAdjustedByTime *= days / objectiveUnitInDays;
        }

        // Same tiering as the Mathia overload, with lessons attempted in place of problems
        // completed and pass percentage in place of correct-step proportion.
        if (lessonsAttempted != null && lessonsAttemptedGoal != null &&
            minutesUsed != null && minutesUsedGoal != null) {

            if (lessonsAttempted < usageAdjustedByTime * lessonsAttemptedGoal
                && minutesUsed < usageAdjustedByTime * minutesUsedGoal) {
                status = STATUS_MISSED_YOU;
            } else {
                status = STATUS_KEEP_IT_UP;
            }

        } else if (lessonsAttempted != null && lessonsAttemptedGoal != null) {

            if (lessonsAttempted < usageAdjustedByTime * lessonsAttemptedGoal) {
                status = STATUS_MISSED_YOU;
            } else {
                status = STATUS_KEEP_IT_UP;
            }

        } else if (minutesUsed != null && minutesUsedGoal != null) {

            if (minutesUsed < usageAdjustedByTime * minutesUsedGoal) {
                status = STATUS_MISSED_YOU;
            } else {
                status = STATUS_KEEP_IT_UP;
            }

        } else {
            return null;
        }

        if (status.equals(STATUS_MISSED_YOU)) {
            return status;
        }

        // As in the Mathia overload, effort alone does not yield a status: a missing lesson count
        // or accuracy goal gives null.
        if (accuracy != null && accuracyGoal != null) {
            if (accuracy < accuracyGoal) {
                status = STATUS_RAMP_IT_UP;
            } else {
                status = STATUS_KEEP_IT_UP;
            }
        } else {
            return null;
        }

        if (status.equals(STATUS_RAMP_IT_UP)) {
            return status;
        }

        // As in the Mathia overload, accuracy already meets its goal here, so wow rests on the
        // effort test alone.
        if (lessonsAttempted != null && lessonsAttemptedGoal != null &&
                minutesUsed != null && minutesUsedGoal != null) {

            if (accuracy >= accuracyGoal
                && (lessonsAttempted >= lessonsAttemptedGoal * usageAdjustedByTime * wowFactor
                    || minutesUsed >= minutesUsedGoal * usageAdjustedByTime * wowFactor)) {
                status = STATUS_WOW;
            } else {
                status = STATUS_KEEP_IT_UP;
            }

        } else if (lessonsAttempted != null && lessonsAttemptedGoal != null) {

            if (lessonsAttempted >= lessonsAttemptedGoal * usageAdjustedByTime * wowFactor
                && accuracy >= accuracyGoal) {
                status = STATUS_WOW;
            } else {
                status = STATUS_KEEP_IT_UP;
            }

        } else if (minutesUsed != null && minutesUsedGoal != null) {

            if (minutesUsed >= minutesUsedGoal * usageAdjustedByTime * wowFactor
                    && accuracy >= accuracyGoal) {
                status = STATUS_WOW;
            } else {
                status = STATUS_KEEP_IT_UP;
            }
        }

        return status;
    }

    /**
     * For debugging purposes, override the toString method.
     * @return A String containing details about this object
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(hashCode()));
        buffer.append(" [");
        buffer.append(objectToString("Id", this.getId()));
        buffer.append(objectToStringFK("Student", this.getStudent()));
        buffer.append(objectToString("Date", this.getDateCreated()));
        buffer.append(objectToString("Status", this.getStatus()));
        buffer.append(objectToString("Time Frame Start", this.getTimeFrameStart()));
        buffer.append(objectToString("Time Frame End", this.getTimeFrameEnd()));
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Determines if two StudentStatusItem objects are equal.
     * @param obj The other object we are comparing with.
     * @return boolean True if the object are equal, false otherwise.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof StudentStatusItem) {
            StudentStatusItem otherItem = (StudentStatusItem) obj;
            // The id is not compared. Equality rests on the student and the four data fields, the
            // same fields hashCode uses.
            if (!objectEqualsFK(this.getStudent(), otherItem.getStudent()) ) { return false; }
            if (!objectEquals(this.getDateCreated(), otherItem.getDateCreated()) ) { return false; }
            if (!objectEquals(this.getStatus(), otherItem.getStatus()) ) { return false; }
            if (!objectEquals(this.getTimeFrameStart(), otherItem.getTimeFrameStart()) ) { return false; }
            if (!objectEquals(this.getTimeFrameEnd(), otherItem.getTimeFrameEnd()) ) { return false; }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Define the hashcode for the StudentStatusItem.
     * @return A hashcode for this object.
     */
    public int hashCode() {
        // The hash is accumulated in a long and reduced modulo Integer.MAX_VALUE before the cast
        // to int.
        long hash = 17L; // some prime number
        hash = hash * 37L + objectHashCodeFK(this.getStudent());
        hash = hash * 37L + objectHashCode(this.getDateCreated());
        hash = hash * 37L + objectHashCode(this.getStatus());
        hash = hash * 37L + objectHashCode(this.getTimeFrameStart());
        hash = hash * 37L + objectHashCode(this.getTimeFrameEnd());
        return (int) (hash % Integer.MAX_VALUE);
    }

    /**
     * Compares two StudentStatusItem objects.
     *
     * @param obj
     *            The other StudentStatusItem we are comparing with.
     * @return an integer used to determines the order (-1, 0, 1)
     */
    public int compareTo(Object obj) {
        // Throws ClassCastException for any other type. Orders by student, then creation date,
        // status and the time frame bounds; the id is not used.
        StudentStatusItem otherItem = (StudentStatusItem) obj;
        int value = 0;

        value = objectCompareToFK(this.getStudent(), otherItem.getStudent());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getDateCreated(), otherItem.getDateCreated());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getStatus(), otherItem.getStatus());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getTimeFrameStart(), otherItem.getTimeFrameStart());
        if (value != 0) { return value; }
        value = objectCompareTo(this.getTimeFrameEnd(), otherItem.getTimeFrameEnd());
        if (value != 0) { return value; }

        return value;
    }
}
