package edu.cmu.pl2.servlet;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PL2UserItem;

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

    private static String getAchievementBarsHtmlMathia(PL2StudentItem studentItem) {
        return null;
    }

    private static String getAchievementBarHtml(String achievement, String achievementUnit,
            String goal, Double proportionCompleted) {
        return null;
    }

}
