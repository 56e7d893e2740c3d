/*
 * Builds the rows of a student's weekly reflection table for the user's advisor. The constructor
 * loads the student's sessions with that advisor. For each session it derives a week label, a
 * status translated through DtoHelper for the given user, the session plan's title as the
 * objective, and the plan's strategy names. It also takes the first reflection text and wraps it,
 * with the session's interview responses, in an expandable HTML block. Rows are sorted newest
 * first, so getMostRecentReflection reads index 0, and toJavaScriptObject serializes the same list
 * as a JSON array.
 */
package edu.cmu.pl2.servlet;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.InterviewResponseDao;
import edu.cmu.pl2.dao.PL2SessionDao;
import edu.cmu.pl2.dao.PlanDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.InterviewResponseItem;
import edu.cmu.pl2.item.PL2SessionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pl2.item.ReflectionItem;
import edu.cmu.pl2.item.StrategyOptionItem;
import edu.cmu.pl2.item.StudentStatusItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyReflections {

	private Logger logger = Logger.getLogger(this.getClass().getName());
	private static Logger staticLogger = Logger.getLogger(DtoHelper.class.getName());
	
	private PL2StudentItem studentItem;
	private PL2UserItem userItem;
	
	//ui table
	public List<WeeklyReflectionRow> rows;

	public WeeklyReflections(PL2StudentItem studentItem, PL2UserItem userItem, String institutionPwd) {
		this.studentItem = studentItem;
		this.userItem = userItem;
		// Rows are computed once here; later changes to sessions or reflections are not seen until
		// a new instance is built.
		this.rows = getWeeklyReflections(studentItem, userItem, institutionPwd);
	}
	
	
	/***
	 * Get the most recent reflection for the dashboard
	 * @return row containing data on the most recent reflection row
	 */
	public WeeklyReflectionRow getMostRecentReflection(){
		
		// With no sessions a blank row is returned instead of null, but all of its fields are
		// null, so callers must still handle null values.
		if(rows == null || rows.isEmpty()){
			return new WeeklyReflectionRow();
		}
		return rows.get(0);
	}

	private static List<WeeklyReflectionRow> getWeeklyReflections(PL2StudentItem studentItem, PL2UserItem userItem, 
			String institutionPwd) {
		List<WeeklyReflectionRow> rows = new ArrayList<WeeklyReflectionRow>();
		
		// The user must have an advisor, and that advisor an institution, or these dereferences
		// throw. The advisor is reloaded through its DAO to reach the institution id used in
		// status translation.
		Long advisorId = (Long) userItem.getAdvisor().getId();
		AdvisorItem advisorItem = DaoFactory.DEFAULT.getAdvisorDao().get(advisorId);
		Long institutionId = (Long) advisorItem.getInstitution().getId();
		
        PL2SessionDao sessDao = DaoFactory.DEFAULT.getPL2SessionDao();
        List<PL2SessionItem> sessItems = sessDao.findByStudentAdvisorOrdered(studentItem,advisorItem);

		if (sessItems != null) {
			for( PL2SessionItem sessItem : sessItems) {
				// Null entries in the DAO result are skipped rather than producing empty rows.
				if(sessItem == null) { continue; }
				WeeklyReflectionRow row = new WeeklyReflectionRow();
				row.date = sessItem.getSessionDate();

				//format the date
				SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d");
				// The "MMM d" pattern drops the year, so a session on 7 March renders as "Mar 7"
				// in any year, in the JVM's default locale.
				row.weekStr = dateFormat.format(sessItem.getSessionDate());
				
				//translate the status so it is specific to the user
				if(sessItem.getStudentStatus() != null){
					Long statusId = (Long) sessItem.getStudentStatus().getId();
					StudentStatusItem statusItem = DaoFactory.DEFAULT.getStudentStatusDao().get(statusId);
					DtoHelper dtoHelper = new DtoHelper(userItem);
					String translatedStatus = dtoHelper.translateStatus(advisorId, (Long) studentItem.getId(), institutionId, statusItem.getStatus());
					row.status = translatedStatus;
				}else{
					// Sessions with no recorded status get a fixed placeholder instead of a
					// translated label.
					row.status = "No data yet";
				}
				
				//get the objective for the nextObjective field
				row.nextObjective = getObjectiveHtml(
						studentItem, advisorItem,
						sessItem);
				
				//get the strategies for the strategy field
				row.strategy = getStrategiesHtml(sessItem);

				//get the reflection from the first reflection found for the session
				row.reflection = "";
				List<ReflectionItem> reflItems = DaoFactory.DEFAULT.getReflectionDao().
						findReflections(studentItem, advisorItem, sessItem);
				// Only the first reflection is used. When none exists, reflectionId stays null and
				// reflection keeps the empty string set above, so getReflectionHtml still receives
				// a non-null reflection.
				if(reflItems != null && !reflItems.isEmpty()){
					ReflectionItem reflItem = reflItems.get(0);
					row.reflectionId = (Long) reflItem.getId();
					row.reflection = reflItem.getReflectionText();
				}
				
				//get the reflections and questions and turn them into html
				row.reflectionAndQuestionsHtml = getReflectionHtml(sessItem, row.reflection);

				rows.add(row);
			}
		}
		
		//sort by date and reverse so that most recent is first
		Collections.sort(rows);
		// Sorting is ascending by date, and reversing makes it descending. Rows with equal dates
		// therefore also end up in reverse of their DAO order.
		Collections.reverse(rows);
		
		return rows;
	}

	private static String getReflectionHtml(PL2SessionItem sessionItem, String reflection) {
		
		List<String> reflections = new ArrayList<String>();
		// The single reflection is wrapped in a list because the PL2Servlet formatting helpers
		// take lists of reflections.
		reflections.add(reflection);

		//collect responses
		InterviewResponseDao responseDao = DaoFactory.DEFAULT.getInterviewResponseDao();
		List<InterviewResponseItem> responses = responseDao.findBySession(sessionItem);
		
		//remove kickoff responses
		List<InterviewResponseItem> responsesNoKickoff = new ArrayList<InterviewResponseItem>();
		for(InterviewResponseItem item : responses){
			Boolean isKickoff = item.getIsKickoff();
			// A null kickoff flag counts as not kickoff, so only responses explicitly marked true
			// are dropped.
			if(isKickoff == null || !isKickoff){
				responsesNoKickoff.add(item);
			}
		}
		
		//get shortened and expanded version of the responses
		String reflectAndQuestionsShort = PL2Servlet.reflectionsAndResponsesToStringShort(responsesNoKickoff,reflections,null);
		String reflectAndQuestions = PL2Servlet.reflectionsAndResponsesToString(responsesNoKickoff,reflections,null);
		
		Date now = new Date();
		// The current time in milliseconds suffixes the span ids. The toggle handlers below find
		// spans by class within the shared parent, not by these ids.
		String uniqueNum = now.getTime() + "";
		
		//write the html
		String inlineHtml = "<span id=\"shortened_reflection_"+uniqueNum+"\" class=\"shortened_reflections\">" 
				+ reflectAndQuestionsShort + "</span>"
				+ "<span id=\"expanded_reflection_"+uniqueNum+"\" class=\"expanded_reflections\">"
				+ reflectAndQuestions + "</span>";
		// Expand and collapse links are added only when the short text is more than 10 characters
		// longer than the reflection itself, or the reflection exceeds 100 characters. For
		// example, a 40-character reflection with a 45-character short form gets no links
		// (difference 5), while a 120-character reflection always gets them. The collapse link
		// starts hidden, and each click hides itself and toggles the other link and both spans.
		if (((reflectAndQuestionsShort.length()-reflection.length()) > 10) ||reflection.length()>100) {
			inlineHtml = inlineHtml
					+ "<span class=\"expand_questions greenText\" style=\"cursor:pointer;\""
					+ "onclick=\"javascript:jQuery(this).hide();jQuery(this).parent().children('.collapse_questions').toggle();"
					+ "jQuery(this).parent().children('.shortened_reflections').toggle();"
					+ "jQuery(this).parent().children('.expanded_reflections').toggle();\">"
					+ "[expand]"
					+ "</span>"
					+ "<span class=\"collapse_questions greenText\" style=\"cursor:pointer;display:none;\""
					+ "onclick=\"javascript:jQuery(this).hide();jQuery(this).parent().children('.expand_questions').toggle();"
					+ "jQuery(this).parent().children('.shortened_reflections').toggle();"
					+ "jQuery(this).parent().children('.expanded_reflections').toggle();\">"
					+ "[collapse]"
					+ "</span>";
		}
		
		return inlineHtml;
	}
	
	/***
	 * The html of the strategies used in a meeting
	 * @param sessionItem
	 * @return
	 */
	private static String getStrategiesHtml(PL2SessionItem sessionItem){

		String strategyHtml = "<div class=\"strategies-used\">";
		
		//get the strategies
		PlanDao planDao = DaoFactory.DEFAULT.getPlanDao();
        PlanItem plan = planDao.findBySession(sessionItem);
        List<StrategyOptionItem> strategies = DtoHelper.getStrategiesUsedInPlan(plan);
        
        //get strategies as strings
        List<String> strategyStrs = new ArrayList<String>();
        for(StrategyOptionItem strategy : strategies){
        	// Strategies that are null or have no name are skipped, so they never appear as "null"
        	// in the joined text.
        	if(strategy != null && strategy.getName() != null){
        		strategyStrs.add(strategy.getName());
        	}
        }

        //get rid of duplicates
        HashSet<String> strategySet = new HashSet<String>(strategyStrs);
        // The HashSet removes repeated names but does not keep order. For example, ["Plan",
        // "Review", "Plan"] becomes "Plan, Review" or "Review, Plan".
        strategyStrs = new ArrayList<String>(strategySet);
        
        // combine into a string
        strategyHtml = strategyHtml + StringUtils.join(strategyStrs.toArray(), ", ");
        
		strategyHtml = strategyHtml+ "</div>";
		return strategyHtml;
	}
	
	/***
	 * Get the html of the objective
	 * 
	 * @param studentItem
	 * @param advisorItem
	 * @param sessItem
	 * @return
	 */
	private static String getObjectiveHtml(
			PL2StudentItem studentItem,AdvisorItem advisorItem,
			PL2SessionItem sessItem) {

		String objectiveHtml = "";
		
		//get objective
		PlanDao planDao = DaoFactory.DEFAULT.getPlanDao();
        // This repeats the plan lookup done in getStrategiesHtml, so each row queries the same
        // session's plan twice.
        PlanItem planItem = planDao.findBySession(sessItem);
        if(planItem != null){
        	objectiveHtml = planItem.getTitle();
        }
		
        // Both a missing plan and a plan with a null title produce an empty objective.
        if(objectiveHtml == null){ return ""; }
        
        //remove new lines
		objectiveHtml = objectiveHtml.replaceAll("[\n\r]","");
		
		return objectiveHtml;
	}
	

	
	/***
	 * Creates a javascript object holding the rows of the reflections data table
	 * 
	 * @return
	 */
	public JSONArray toJavaScriptObject() {

        JSONArray jsRows = new JSONArray();
        for (WeeklyReflectionRow row : rows) {
            JSONObject jsRow = new JSONObject();
            try {
                jsRow.put("weekName",row.weekStr);
                jsRow.put("date", row.date);
                jsRow.put("status", row.status);
                jsRow.put("nextObjective", row.nextObjective);
                jsRow.put("strategy", row.strategy);
                jsRow.put("reflection", row.reflection);
                jsRow.put("reflectionId", row.reflectionId);
                jsRow.put("reflectionAndQuestionsHtml", row.reflectionAndQuestionsHtml);
            } 
            catch (JSONException e) {
                // A failed put is only logged; the partly filled object is still appended below,
                // so the array keeps one entry per row. The instance logger is why this method is
                // not static.
                logger.error("Error building student dashboard reflections data table row" + PL2Servlet.stackTrace(e));
            }
            jsRows.put(jsRow);
        }
        return jsRows;
	}

	/**
	 * Orders rows by session date; compareTo returns 0 when either date is null, so such rows
	 * count as equal to every other row when sorted.
	 */
	public static class WeeklyReflectionRow implements Comparable<WeeklyReflectionRow>{
		public String weekStr;
		public Date date;
		public String status;
		public String nextObjective;
		public String strategy;
		public String reflection;
		public Long reflectionId;
		public String reflectionAndQuestionsHtml;
		
		/***
		 * Sort WeeklyReflectionRows by date
		 */
		@Override
		public int compareTo(WeeklyReflectionRow otherRow){
			if(date != null && otherRow.date != null){
				return date.compareTo(otherRow.date);
			}
			return 0;
		}
	}
	
	
}
