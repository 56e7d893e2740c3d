package edu.cmu.pl2.servlet;

import edu.cmu.pl2.dao.DaoFactory;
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
	 * The student row is loaded before the branch. Any student not routed to the Mathia bars gets
	 * the plain-text message below rather than html.
	 */
	public static String getAchievementBarsHtml(Long studentId) {
        PL2StudentItem studentItem = DaoFactory.DEFAULT.getPL2StudentDao().get(studentId);

        // Mathia is checked first, so a student flagged for both is handled as Mathia.
        if (PL2StudentItem.usesMathia(studentId)) {
            return getAchievementBarsHtmlMathia(studentItem);
        } else if (PL2StudentItem.usesExactPath(studentId)) {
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
        double minutes = valueOf(usage.getMinutesUsed());
        double objectiveMinutes = valueOf(goal.getObjectiveTime());
        double problems = valueOf(usage.getProblemsCompleted());
        double objectiveProblems = valueOf(goal.getObjectiveProblemsCompleted());
        double propCorrect = valueOf(usage.getPropCorrectSteps());
        double objectivePropCorrect = valueOf(goal.getObjectivePropCorrect());
        return "<div class=\"achievement-bars\">"
                + getAchievementBarHtml((int) minutes + "", "minutes", (int) objectiveMinutes + "",
                        minutes / objectiveMinutes)
                + getAchievementBarHtml((int) problems + "", "problems completed",
                        (int) objectiveProblems + "", problems / objectiveProblems)
                + getAchievementBarHtml(Math.round(propCorrect * 100) + "%", "correct",
                        Math.round(objectivePropCorrect * 100) + "%", propCorrect / objectivePropCorrect)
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
