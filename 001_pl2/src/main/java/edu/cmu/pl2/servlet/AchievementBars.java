package edu.cmu.pl2.servlet;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.item.EdTechGoal;
import edu.cmu.pl2.item.EdTechUsage;
import edu.cmu.pl2.item.ExactPathGoalItem;
import edu.cmu.pl2.item.ExactPathUsageItem;
import edu.cmu.pl2.item.ImagineMathGoalItem;
import edu.cmu.pl2.item.ImagineMathUsageItem;
import edu.cmu.pl2.item.MathiaGoalItem;
import edu.cmu.pl2.item.MathiaUsageItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PL2UserItem;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Creates html with progress bars and goal.
 * 
 */
public class AchievementBars {

	private Logger logger = Logger.getLogger(getClass().getName());

	private static Logger staticLogger = Logger.getLogger(DtoHelper.class.getName());

    private PL2UserItem loggedInUserItem;

	/**
	 * The student row is loaded before the branch. Any student not routed to the Mathia, Exact
	 * Path or Imagine Math bars gets the plain-text message below rather than html.
	 */
	public static String getAchievementBarsHtml(Long studentId) {
        PL2StudentItem studentItem = DaoFactory.DEFAULT.getPL2StudentDao().get(studentId);

        // Mathia is checked first, so a student flagged for both is handled as Mathia.
        if (PL2StudentItem.usesMathia(studentId)) {
            return getAchievementBarsHtmlMathia(studentItem);
        } else if (PL2StudentItem.usesExactPath(studentId)) {
            return getAchievementBarsHtmlExactPath(studentItem);
        } else if (PL2StudentItem.usesImagineMath(studentId)) {
            return getAchievementBarsHtmlImagineMath(studentItem);
        }
        return "Student is not assigned an ed-tech yet. Contact Admin";
	}

    /**
     * One bar for each achievement of the student's latest Mathia usage: minutes, problems
     * completed and proportion correct, each measured against the objective of the student's
     * most recent Mathia goal. Both are taken as of PL2Servlet.getCurrentDate for the student's
     * institution: the demo date for the demo institution, otherwise today.
     */
    private static String getAchievementBarsHtmlMathia(PL2StudentItem studentItem) {
        Date currentDate = PL2Servlet.getCurrentDate(studentItem.getInstitution());
        MathiaUsageItem usage = DaoFactory.DEFAULT.getMathiaUsageDao()
                .findStudentMostRecentUsage(studentItem, currentDate);
        MathiaGoalItem goal = DaoFactory.DEFAULT.getMathiaGoalDao()
                .findMostRecentGoal(studentItem, currentDate);
        if (usage == null) {
            return DtoHelper.NO_RESOURCE_USE_MESSAGE;
        }
        if (goal == null) {
            return "No goal set yet.";
        }
        return getAchievementBarsHtml(usage, goal, usage.getProblemsCompleted(),
                goal.getObjectiveProblemsCompleted(), "problems completed",
                valueOf(usage.getPropCorrectSteps()), goal.getObjectivePropCorrect(), "correct");
    }

    /**
     * The Exact Path bars, as the Mathia ones: minutes, activities completed and the proportion of
     * assessed skills mastered, against the most recent Exact Path goal.
     */
    private static String getAchievementBarsHtmlExactPath(PL2StudentItem studentItem) {
        Date currentDate = PL2Servlet.getCurrentDate(studentItem.getInstitution());
        ExactPathUsageItem usage = DaoFactory.DEFAULT.getExactPathUsageDao()
                .findStudentMostRecentUsage(studentItem, currentDate);
        ExactPathGoalItem goal = DaoFactory.DEFAULT.getExactPathGoalDao()
                .findMostRecentGoal(studentItem, currentDate);
        if (usage == null) {
            return DtoHelper.NO_RESOURCE_USE_MESSAGE;
        }
        if (goal == null) {
            return "No goal set yet.";
        }
        double assessed = valueOf(usage.getSkillsAssessed());
        return getAchievementBarsHtml(usage, goal, usage.getActivitiesCompleted(),
                goal.getObjectiveActivitiesCompleted(), "activities completed",
                assessed == 0 ? 0 : valueOf(usage.getSkillsMastered()) / assessed,
                goal.getObjectivePctMastery(), "skills mastered");
    }

    /**
     * The Imagine Math bars, as the Mathia ones: minutes, lessons attempted and the proportion of
     * attempted lessons passed, against the most recent Imagine Math goal.
     */
    private static String getAchievementBarsHtmlImagineMath(PL2StudentItem studentItem) {
        Date currentDate = PL2Servlet.getCurrentDate(studentItem.getInstitution());
        ImagineMathUsageItem usage = DaoFactory.DEFAULT.getImagineMathUsageDao()
                .findStudentMostRecentUsage(studentItem, currentDate);
        ImagineMathGoalItem goal = DaoFactory.DEFAULT.getImagineMathGoalDao()
                .findMostRecentGoal(studentItem, currentDate);
        if (usage == null) {
            return DtoHelper.NO_RESOURCE_USE_MESSAGE;
        }
        if (goal == null) {
            return "No goal set yet.";
        }
        double attempted = valueOf(usage.getLessonsAttempted());
        return getAchievementBarsHtml(usage, goal, usage.getLessonsAttempted(),
                goal.getObjectiveLessonsAttempted(), "lessons attempted",
                attempted == 0 ? 0 : valueOf(usage.getTotalLessonsPassed()) / attempted,
                goal.getObjectivePctAccuracy(), "lessons passed");
    }

    /**
     * The bars for minutes, for a count and for an accuracy, each against its objective.
     */
    private static String getAchievementBarsHtml(EdTechUsage usage, EdTechGoal goal,
            Number count, Number objectiveCount, String countUnit,
            double accuracy, Number objectiveAccuracy, String accuracyUnit) {
        double minutes = valueOf(usage.getMinutesUsed());
        double objectiveMinutes = valueOf(goal.getObjectiveTime());
        double done = valueOf(count);
        double objectiveDone = valueOf(objectiveCount);
        double objectiveAcc = valueOf(objectiveAccuracy);
        return "<div class=\"achievement-bars\">"
                + getAchievementBarHtml((int) minutes + "", "minutes", (int) objectiveMinutes + "",
                        minutes / objectiveMinutes)
                + getAchievementBarHtml((int) done + "", countUnit, (int) objectiveDone + "",
                        done / objectiveDone)
                + getAchievementBarHtml(Math.round(accuracy * 100) + "%", accuracyUnit,
                        Math.round(objectiveAcc * 100) + "%", accuracy / objectiveAcc)
                + "</div>";
    }

    /** A missing number counts as zero. */
    private static double valueOf(Number number) {
        return number == null ? 0 : number.doubleValue();
    }

    /**
     * One progress bar, full when the goal is met. An objective of zero counts as met.
     */
    private static String getAchievementBarHtml(String achievement, String achievementUnit,
            String goal, Double proportionCompleted) {
        long percent = proportionCompleted.isNaN() ? 100
                : Math.round(Math.min(proportionCompleted, 1.0) * 100);
        return "<div class=\"achievement-bar\">" + achievement + " of " + goal + " "
                + achievementUnit + " <progress max=\"100\" value=\"" + percent + "\">"
                + percent + "%</progress></div>";
    }

}
