package edu.cmu.pl2.servlet;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.ExactPathUsageDao;
import edu.cmu.pl2.dao.ImagineMathUsageDao;
import edu.cmu.pl2.dao.MathiaUsageDao;
import edu.cmu.pl2.dao.StudentStatusDao;
import edu.cmu.pl2.item.EdTechUsage;
import edu.cmu.pl2.item.ExactPathGoalItem;
import edu.cmu.pl2.item.ExactPathUsageItem;
import edu.cmu.pl2.item.ImagineMathGoalItem;
import edu.cmu.pl2.item.ImagineMathUsageItem;
import edu.cmu.pl2.item.MathiaGoalItem;
import edu.cmu.pl2.item.MathiaUsageItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.StudentStatusItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Produces a list of usage and goal rows representing
 * the activity of a student.
 *
 */
public class StudentProgress  {

    /** Used for logging. */
    private Logger logger = Logger.getLogger(this.getClass().getName());
    /** Used for logging. */
    private static Logger staticLogger = Logger.getLogger(StudentProgress.class.getName());

    /** The student for which to get progress data. */
    private PL2StudentItem studentItem;

    /** User who is logged in. */
    private PL2UserItem loggedInUserItem;

    /** The progress rows, most recent first. */
    public List<StudentProgressRow> rows;

    /**
     * Constructor needs a studentItem to work with.
     * @param studentItem PL2StudentItem
     * @param loggedInUserItem PL2UserItem, the user who is logged in
     * @param institutionPwd the institutional password
     */
    public StudentProgress(PL2StudentItem studentItem, 
                           PL2UserItem loggedInUserItem,
                           String institutionPwd) {
        this.studentItem = studentItem;
        this.loggedInUserItem = loggedInUserItem;
        // Rows are built once here from the parameters and never refreshed, so later changes to
        // the stored items do not change the rows.
        this.rows = getStudentProgress(studentItem, loggedInUserItem, institutionPwd);
    }

    /**
     * Get the first row, or an empty row if there are none.
     * @return the most recent progress row
     */
    public StudentProgressRow getMostRecentProgress() {
        // The rows are sorted by end date, newest first, so index 0 holds the latest end date.
        // With no rows, every field of the returned row is null apart from the two flags, which
        // are false.
        if (this.rows != null && !this.rows.isEmpty()) {
            return this.rows.get(0);
        }
        return new StudentProgressRow();
    }



    /**
     * Build a progress summary for the given student.
     * @param studentItem the student item to work with
     * @param loggedInUserItem PL2UserItem, the user who is logged in
     * @param institutionPwd the institutional password
     * @return List<StudentProgressRow>
     */
    private static List<StudentProgressRow> getStudentProgress(PL2StudentItem studentItem, 
                                                               PL2UserItem loggedInUserItem,
                                                               String institutionPwd) {
        List<StudentProgressRow> rows = new ArrayList<StudentProgressRow>();
        Date now = PL2Servlet.getCurrentDate(loggedInUserItem);

        MathiaGoalItem currMathiaGoal = null;
        ExactPathGoalItem currExactPathGoal = null;
        ImagineMathGoalItem currImagineMathGoal = null;

        StudentStatusDao ssDao = DaoFactory.DEFAULT.getStudentStatusDao();
        StudentStatusItem statusItem = null;

        DtoHelper dtoHelper  = new DtoHelper(loggedInUserItem);

        List<EdTechUsage> usages = getEdTechUsage(studentItem, loggedInUserItem);
        // A goal row is added only when the goal in force at a usage's end differs, by equals,
        // from the last goal listed for that product. A default goal is listed at most once per
        // product, and only if no goal of that product was listed before it. This depends on the
        // order in which the DAO returns usages.
        for (EdTechUsage usage : usages) {
            // Skip usages created after "now"
            if (usage.getDateCreated().compareTo(now) > 0) {
                continue;
            }

            StudentProgressRow row = new StudentProgressRow();
            if (usage instanceof MathiaUsageItem) {
                MathiaGoalItem mathiaGoal = 
                    DaoFactory.DEFAULT.getMathiaGoalDao().findMostRecentGoal(studentItem, usage.getTimeFrameEnd());

                boolean isDefault = mathiaGoal == null;
                boolean notListedYet = currMathiaGoal == null;
                mathiaGoal = mathiaGoal != null? mathiaGoal : MathiaGoalItem.getDefaultGoal(loggedInUserItem);
                
                if ((!mathiaGoal.equals(currMathiaGoal) && !isDefault) || (isDefault && notListedYet)) {
                    rows.add(getGoalRow(mathiaGoal, isDefault));
                    currMathiaGoal = mathiaGoal;
                }
            } else if (usage instanceof ExactPathUsageItem) {
                ExactPathGoalItem exactPathGoal =
                    DaoFactory.DEFAULT.getExactPathGoalDao().findMostRecentGoal(studentItem, usage.getTimeFrameEnd());

                boolean isDefault = exactPathGoal == null;
                boolean notListedYet = currExactPathGoal == null;
                exactPathGoal = exactPathGoal != null? exactPathGoal : ExactPathGoalItem.getDefaultGoal(loggedInUserItem);

                if ((!exactPathGoal.equals(currExactPathGoal) && !isDefault) || (isDefault && notListedYet)) {
                    rows.add(getGoalRow(exactPathGoal, isDefault));
                    currExactPathGoal = exactPathGoal;
                }
            } else if (usage instanceof ImagineMathUsageItem) {
                ImagineMathGoalItem imagineMathGoal =
                    DaoFactory.DEFAULT.getImagineMathGoalDao().findMostRecentGoal(studentItem, usage.getTimeFrameEnd());

                boolean isDefault = imagineMathGoal == null;
                boolean notListedYet = currImagineMathGoal == null;
                imagineMathGoal = imagineMathGoal != null? imagineMathGoal : ImagineMathGoalItem.getDefaultGoal(loggedInUserItem);

                if ((!imagineMathGoal.equals(currImagineMathGoal) && !isDefault) || (isDefault && notListedYet)) {
                    rows.add(getGoalRow(imagineMathGoal, isDefault));
                    currImagineMathGoal = imagineMathGoal;
                }
            }

            if (usage instanceof MathiaUsageItem) {
                MathiaUsageItem mathiaUsage = (MathiaUsageItem)usage;
                // The proportion is scaled to a percent and truncated, not rounded. For example,
                // 0.876 gives 87, and 0.29 gives 28 because 0.29 * 100.0 is 28.999999999999996.
                Double acc = mathiaUsage.getPropCorrectSteps() * 100.0;
                row.accuracy = acc.intValue();
                row.hints = mathiaUsage.getHints();
                row.numProblems = mathiaUsage.getProblemsCompleted();
            } else if (usage instanceof ExactPathUsageItem) {
                ExactPathUsageItem exactPathUsage = (ExactPathUsageItem)usage;
                row.actCompleted = exactPathUsage.getActivitiesCompleted();
                row.skillsAssessed = exactPathUsage.getSkillsAssessed();
                row.skillsMastered = exactPathUsage.getSkillsMastered();
                // This is double division, so it never throws. For example, 3 mastered of 4
                // assessed gives 75. With 0 assessed, 0 mastered gives NaN, which becomes 0, and
                // any other count gives Infinity, which becomes Integer.MAX_VALUE.
                Double pct = 100.0 * exactPathUsage.getSkillsMastered() / exactPathUsage.getSkillsAssessed();
                row.skillsMasteredPct = pct.intValue();
            } else if (usage instanceof ImagineMathUsageItem) {
                ImagineMathUsageItem imagineMathUsage = (ImagineMathUsageItem)usage;
                row.lessonsAttempted = imagineMathUsage.getLessonsAttempted();
                row.lessonsPassed = imagineMathUsage.getTotalLessonsPassed();
                // The same double division as above applies. With 0 lessons attempted, the result
                // is 0 or Integer.MAX_VALUE.
                Double pct = 100.0 * imagineMathUsage.getTotalLessonsPassed() / imagineMathUsage.getLessonsAttempted();
                row.lessonsPassedPct = pct.intValue(); 
                row.mathHelps = imagineMathUsage.getMathHelps();
            }

            // Fractional minutes are truncated, so 29.9 becomes 29.
            row.timeSpent = usage.getMinutesUsed().intValue();
            row.endDate = usage.getTimeFrameEnd();
            row.startDate = usage.getTimeFrameStart();
            // Status comes from the first status recorded after the usage's period ends. If there
            // is none, status stays null.
            statusItem = ssDao.findFirstStatusAfterDate(studentItem, usage.getTimeFrameEnd());
            if (statusItem != null) {
                row.status = dtoHelper.translateStatus((Long)loggedInUserItem.getAdvisor().getId(),
                                                (Long)studentItem.getId(),
                                                (Long)loggedInUserItem.getInstitution().getId(),
                                                statusItem.getStatus());
            }
            row.weekStr = DtoHelper.formatUsageDateInterval(usage.getTimeFrameStart(), usage.getTimeFrameEnd());
            rows.add(row);

        }

        /* add the current goal rows if they differ from the last listed goals */
        MathiaGoalItem mathiaGoal = 
            DaoFactory.DEFAULT.getMathiaGoalDao().findMostRecentGoal(studentItem, now);
        // After the loop, the goal in force at "now" is appended when it differs from the last
        // goal listed. The isEmpty check looks at all fetched usages, including those skipped as
        // future-dated. A student with no usages therefore gets no goal rows at all.
        boolean isDefaultAndNotListedYet = mathiaGoal == null && currMathiaGoal == null;
        mathiaGoal = mathiaGoal != null? mathiaGoal : MathiaGoalItem.getDefaultGoal(loggedInUserItem);
        
        if ((!mathiaGoal.equals(currMathiaGoal) || isDefaultAndNotListedYet) && !usages.isEmpty()) {
            rows.add(getGoalRow(mathiaGoal, isDefaultAndNotListedYet));
            currMathiaGoal = mathiaGoal;
        }

        ExactPathGoalItem exactPathGoal =
            DaoFactory.DEFAULT.getExactPathGoalDao().findMostRecentGoal(studentItem, now);
        isDefaultAndNotListedYet = exactPathGoal == null && currExactPathGoal == null;

        exactPathGoal = exactPathGoal != null? exactPathGoal : ExactPathGoalItem.getDefaultGoal(loggedInUserItem);

        if ((!exactPathGoal.equals(currExactPathGoal) || isDefaultAndNotListedYet) && !usages.isEmpty()) {
            rows.add(getGoalRow(exactPathGoal, isDefaultAndNotListedYet));
        }

        ImagineMathGoalItem imagineMathGoal =
            DaoFactory.DEFAULT.getImagineMathGoalDao().findMostRecentGoal(studentItem, now);
        isDefaultAndNotListedYet = imagineMathGoal == null && currImagineMathGoal == null;
        imagineMathGoal = imagineMathGoal != null? imagineMathGoal : ImagineMathGoalItem.getDefaultGoal(loggedInUserItem);
        if ((!imagineMathGoal.equals(currImagineMathGoal) || isDefaultAndNotListedYet) && !usages.isEmpty()) {
            rows.add(getGoalRow(imagineMathGoal, isDefaultAndNotListedYet));
        }

        // Sorting by end date ascending and then reversing gives newest first. Collections.sort is
        // stable, so reverse also flips the insertion order of rows with equal end dates.
        Collections.sort(rows);
        Collections.reverse(rows);
        return rows;
    }


    /**
     * Build a progress summary for a goal row.
     * @param goal the goal item to work with
     * @param isDefault Boolean
     * @return StudentProgressRow
     */
    public static StudentProgressRow getGoalRow(MathiaGoalItem goal, Boolean isDefault) {
        StudentProgressRow goalRow = new StudentProgressRow();
        // The format object is created on each call because SimpleDateFormat is not thread-safe
        // and these methods are static.
        SimpleDateFormat dayFormat = new SimpleDateFormat("MMM d");

        goalRow.isGoalRow = true;
        goalRow.weekStr = goal.getDateSet() != null ? dayFormat.format(goal.getDateSet()) : "";
        // Undated goals get the earliest possible date, so they sort last once the list is
        // reversed.
        goalRow.endDate = goal.getDateSet() != null ? goal.getDateSet() : new Date(Long.MIN_VALUE);

        // The fraction becomes a truncated percent, so 0.75 gives 75.
        Double acc = goal.getObjectivePropCorrect() * 100.0;
        goalRow.mathiaAccGoal = acc.intValue();
        goalRow.timeGoal = goal.getObjectiveTime().intValue();
        goalRow.mathiaProblemsGoal = goal.getObjectiveProblemsCompleted();

        goalRow.isDefaultGoal = isDefault;

        return goalRow;
    } 


    /**
     * Build a progress summary for a goal row.
     * @param goal the goal item to work with
     * @param isDefault Boolean
     * @return StudentProgressRow
     */
    public static StudentProgressRow getGoalRow(ExactPathGoalItem goal, Boolean isDefault) {
        StudentProgressRow goalRow = new StudentProgressRow();
        SimpleDateFormat dayFormat = new SimpleDateFormat("MMM d");

        goalRow.isGoalRow = true;
        goalRow.weekStr = goal.getDateSet() != null ? dayFormat.format(goal.getDateSet()) : "";
        goalRow.endDate = goal.getDateSet() != null ? goal.getDateSet() : new Date(Long.MIN_VALUE);

        // The fraction becomes a truncated percent, so 0.8 gives 80.
        Double acc = goal.getObjectivePctMastery() * 100.0;
        goalRow.exactPathAccGoal = acc.intValue();
        goalRow.timeGoal = goal.getObjectiveTime().intValue();
        goalRow.exactPathSkillsGoal = goal.getObjectiveActivitiesCompleted();

        goalRow.isDefaultGoal = isDefault;

        return goalRow;
    } 


    /**
     * Build a progress summary for a Imagine Math goal row.
     * @param goal the goal item to work with
     * @param isDefault Boolean
     * @return StudentProgressRow
     */
    public static StudentProgressRow getGoalRow(ImagineMathGoalItem goal, Boolean isDefault) {
        StudentProgressRow goalRow = new StudentProgressRow();
        SimpleDateFormat dayFormat = new SimpleDateFormat("MMM d");

        goalRow.isGoalRow = true;
        goalRow.weekStr = goal.getDateSet() != null ? dayFormat.format(goal.getDateSet()) : "";
        goalRow.endDate = goal.getDateSet() != null ? goal.getDateSet() : new Date(Long.MIN_VALUE);

        // The fraction becomes a truncated percent, so 0.9 gives 90.
        Double acc = goal.getObjectivePctAccuracy() * 100.0;
        goalRow.imagineMathAccGoal = acc.intValue();
        goalRow.timeGoal = goal.getObjectiveTime().intValue();
        goalRow.imagineMathLessonsGoal = goal.getObjectiveLessonsAttempted();

        goalRow.isDefaultGoal = isDefault;

        return goalRow;
    } 


    /**
     * Get the UsageItems related to the student item.
     * @param studentItem the StudentItem to work with
     * @param loggedInUserItem the user item of the user that is logged in
     * @return List<EdTechUsage>
     */
    public static List<EdTechUsage> getEdTechUsage(PL2StudentItem studentItem, PL2UserItem loggedInUserItem) {
        // The name must match one of the three strings exactly, including case and spacing. Any
        // other name yields an empty list, and the student then gets no rows.
        String edTechName = DtoHelper.getEdTechName(studentItem);
        List<EdTechUsage> edTechUsage = new ArrayList<EdTechUsage>();

        if (edTechName.equals("Exact Path")) {
            ExactPathUsageDao epuDao = DaoFactory.DEFAULT.getExactPathUsageDao();
            List<ExactPathUsageItem> uList = epuDao.findByStudent(studentItem);
            edTechUsage.addAll(uList);
        } else if (edTechName.equals("MATHia")) {
            MathiaUsageDao muDao = DaoFactory.DEFAULT.getMathiaUsageDao();
            List<MathiaUsageItem> uList = muDao.findByStudent(studentItem);
            edTechUsage.addAll(uList);
        } else if (edTechName.equals("Imagine Math")) {
            ImagineMathUsageDao imuDao = DaoFactory.DEFAULT.getImagineMathUsageDao();
            List<ImagineMathUsageItem> uList = imuDao.findByStudent(studentItem);
            edTechUsage.addAll(uList);
        }
        return edTechUsage;
    }


    /**
     * Build a JSON representation of the progress rows.
     * @return JSONArray
     */
    public JSONArray toJavaScriptObject() {
        JSONArray jsRows = new JSONArray();

        // Only weekName, the dates and the usage counts are exported. Status, the percent fields
        // and all goal fields are left out, so goal rows come out with mostly empty values. In
        // org.json, putting a null value removes the key instead of storing null.
        for (StudentProgressRow row : this.rows) {
            JSONObject jsRow = new JSONObject();

            try {
                jsRow.put("weekName", row.weekStr);
                jsRow.put("startDate", row.startDate);
                jsRow.put("endDate", row.endDate);
                jsRow.put("timeSpent", row.timeSpent);
                jsRow.put("numProblems", row.numProblems);
                jsRow.put("accuracy", row.accuracy);
                jsRow.put("hints", row.hints);
                jsRow.put("actCompleted", row.actCompleted);
                jsRow.put("skillsAssessed", row.skillsAssessed);
                jsRow.put("skillsMastered", row.skillsMastered);
                jsRow.put("lessonsAttempted", row.lessonsAttempted);
                jsRow.put("lessonsPassed", row.lessonsPassed);
                jsRow.put("mathHelps", row.mathHelps);
            } catch (JSONException e) {				
                logger.error("Error building student dashboard progress data table row"
                                + PL2Servlet.stackTrace(e));
            }
            jsRows.put(jsRow);
        }

        return jsRows;
    }

    /**
     * Usage or goal item.
     */
    public static class StudentProgressRow implements Comparable<StudentProgressRow>{

        /** Week string. */
        public String weekStr;

        /** Start date. */
        public Date startDate;

        /** End date. Used to sort and compare rows. */
        public Date endDate;

        /** Advisor status for this week. */
        public String status;

        /** Flag indicating that this row is a goal or a usage item. */
        public Boolean isGoalRow = false;

        /** Flag indicating if a goal row is default or set by the advisor. */
        public Boolean isDefaultGoal = false;

        /* Usage Stats */

        /** Minutes spent. */
        public Integer timeSpent;
        /** Problems completed. */
        public Integer numProblems;
        /** MATHia step accuracy. */
        public Integer accuracy;
        /** MATHia hints. */
        public Integer hints;
        /** ExactPath activities completed. */
        public Integer actCompleted;
        /** ExactPath skills assessed. */
        public Integer skillsAssessed;
        /** ExactPath skills mastered. */
        public Integer skillsMastered;
        /** ExactPath percent skills mastered of all skills assessed. */
        public Integer skillsMasteredPct;
        /** ImagineMath lessons attempted. */
        public Integer lessonsAttempted;
        /** ImagineMath lessons passed. */
        public Integer lessonsPassed;
        /** ImagineMath percent lessons passed of all lessons attempted. */
        public Integer lessonsPassedPct;
        /** ImagineMath math helps. */
        public Integer mathHelps;

        /* Goals */
                                                          
        /** Time goal. */
        public Integer timeGoal;

        /** MATHia problem completed goal. */
        public Integer mathiaProblemsGoal;
        /** MATHia accuracy goal. */
        public Integer mathiaAccGoal;

        /** ExactPath skills completed goal. */
        public Integer exactPathSkillsGoal;
        /** ExactPath accuracy goal. */
        public Integer exactPathAccGoal;

        /** ImagineMath lessons attempted goal. */
        public Integer imagineMathLessonsGoal;
        /** ImagineMath accuracy goal. */
        public Integer imagineMathAccGoal;


        /**
         * Sort using the end date.
         * @param otherRow the other row to compare against
         * @return Integer
         */
        public int compareTo(StudentProgressRow otherRow) {
            // A row with a null end date compares equal to every other row, so its position after
            // sorting depends on insertion order.
            if (this.endDate != null && otherRow.endDate != null) {
                return this.endDate.compareTo(otherRow.endDate);
            }
            return 0;
        }
    }
}
