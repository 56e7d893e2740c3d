/*
 * Builds one row for each student that PL2Servlet.getInstitutionsStudents returns for the
 * logged-in user, then renders the rows either as a JSON array for a jQuery table or as delimited
 * text with a header line. The constructor does all the database work once, through
 * getStudentData, which calls the static helpers for each student: name markup, mentor names,
 * translated status, average and current ed tech minutes, foundation flag, session count and ed
 * tech markup. Both output methods read the stored rows. toString also re-reads names, foundation
 * and ed tech name, so its columns are plain text rather than HTML.
 */
package edu.cmu.pl2.servlet;

import edu.cmu.pl2.dao.AdvisorStudentMapDao;
import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.ExactPathGoalDao;
import edu.cmu.pl2.dao.ExactPathUsageDao;
import edu.cmu.pl2.dao.ImagineMathGoalDao;
import edu.cmu.pl2.dao.ImagineMathUsageDao;
import edu.cmu.pl2.dao.InterviewResponseDao;
import edu.cmu.pl2.dao.MathiaGoalDao;
import edu.cmu.pl2.dao.MathiaUsageDao;
import edu.cmu.pl2.dao.PL2SessionDao;
import edu.cmu.pl2.dao.StudentStatusDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.AdvisorStudentMapId;
import edu.cmu.pl2.item.AdvisorStudentMapItem;
import edu.cmu.pl2.item.EdTechItem;
import edu.cmu.pl2.item.EdTechUsage;
import edu.cmu.pl2.item.ExactPathGoalItem;
import edu.cmu.pl2.item.ExactPathUsageItem;
import edu.cmu.pl2.item.ImagineMathGoalItem;
import edu.cmu.pl2.item.ImagineMathUsageItem;
import edu.cmu.pl2.item.InterviewResponseItem;
import edu.cmu.pl2.item.MathiaGoalItem;
import edu.cmu.pl2.item.MathiaUsageItem;
import edu.cmu.pl2.item.PL2SessionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.StudentStatusItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * This is a reusable helper class for generating student data.
 *
 */
public class StudentData {
    private Logger logger = Logger.getLogger(this.getClass().getName());
    private static Logger staticLogger = Logger.getLogger(DtoHelper.class.getName());

    private PL2UserItem loggedInUserItem;
    private String institutionPwd;
    private List<StudentDataRow> rows;
    
    public StudentData(PL2UserItem loggedInUser, String institutionPwd) {
    	this.loggedInUserItem = loggedInUser;
    	this.institutionPwd = institutionPwd;
    	// Every row is built here, so construction runs all the per-student queries, and later
    	// data changes show only in a new StudentData.
    	rows = getStudentData(loggedInUserItem, institutionPwd);
    }
    
    /**
     * Expects the user to have an advisor whose institution is set, since both are dereferenced
     * before the loop. Those advisor and institution ids go with each student id to
     * DtoHelper.translateStatus. A student with no status record keeps currentStatus null.
     */
    private static List<StudentDataRow> getStudentData(PL2UserItem user,String institutionPwd) {
    	List<StudentDataRow> rows = new ArrayList<StudentDataRow>();
    	StudentStatusDao ssDao = DaoFactory.DEFAULT.getStudentStatusDao();
    	Long advisorId = (Long)user.getAdvisor().getId();
	    AdvisorItem advisor = DaoFactory.DEFAULT.getAdvisorDao().get(advisorId);
	    Long institutionId = (Long)(advisor.getInstitution()).getId();
	    
    	List<PL2StudentItem> students = PL2Servlet.getInstitutionsStudents(user);
    	
    	for(PL2StudentItem student : students) {
    		StudentDataRow row = new StudentDataRow();
    		Long studentId = (Long)student.getId();
    		row.studentId = studentId;
    		row.studentItem = student;
    		// studentName holds clickable form markup, not plain text; toString rebuilds a plain
    		// name from the id.
    		row.studentName = getStudentNameHtml(studentId, institutionPwd);

    		List<String> mentorNameList = getMentorNames(student, institutionPwd);
    		// One name for each mentor map, joined by comma and space; no mentors give an empty
    		// string.
    		row.mentorName = StringUtils.join(mentorNameList.toArray(),", ");
    		
    		StudentStatusItem statusItem = ssDao.findStudentMostRecentStatus(student, PL2Servlet.getCurrentDate(user));
    		if(statusItem != null) {
    			DtoHelper dtoHelper = new DtoHelper(user);
    			String translatedStatus = dtoHelper.translateStatus(advisorId, studentId, institutionId, statusItem.getStatus());
    			row.currentStatus = translatedStatus;
    		}
    		row.avgTime = getAverageTime(student, user);
    		row.currentTime = getCurrentTime(student, user);
    		
    		// Starts as one HTML entity and is swapped for the other only when hasFoundation is
    		// true.
    		row.foundation = "&#10005;";
    		if(hasFoundation(student)) {
    			row.foundation = "&#10003;";
    		}
    		row.numSessions = getNumSessions(student);
    		row.edTech = getEdTech(student);
    		rows.add(row);
    	}
    	
    	return rows;
    }
    
    /**
     * Wraps the escaped full name in a form that, when clicked, posts requestingMethod
     * PL2Servlet.studentDashboard and this studentId to the PL2 action.
     */
    private static String getStudentNameHtml(Long studentId, String institutionPwd) {
    	// Get student name and make actionable using student procedure
    	String studentName = DtoHelper.getStudentFirstName(studentId, institutionPwd) + " " + DtoHelper.getStudentLastName(studentId, institutionPwd);
    	String html = "<form class=\"pl2-table-link\" method=\"post\" action=\"PL2\" onclick=\"javascript:jQuery(this).submit();\"><input type=\"hidden\" name=\"requestingMethod\" value=\"PL2Servlet.studentDashboard\"><input type=\"hidden\" name=\"studentId\" value=\""+studentId+"\">"+StringEscapeUtils.escapeHtml(studentName)+"</form>";
    	return html;
    }
    

    /**
     * Returns a change-edtech div carrying student_id. Its text is None unless the student has an
     * ed tech; then an edtech_id attribute and the escaped name of the first ed tech are used.
     */
    private static String getEdTech(PL2StudentItem student) {
    	String studentId = student.getId().toString();
    	String edTechHtml = "<div class=\"change-edtech\" student_id=\""+studentId+"\">None</div>";
		List<EdTechItem> edTechsUsed = PL2StudentItem.getEdTechsUsed(student);
		if(edTechsUsed != null && !edTechsUsed.isEmpty()){
			// Only the first ed tech is shown.
			EdTechItem edTechItem = edTechsUsed.get(0);
			String edTechName = edTechItem.getName();
			Long edTechId = (Long)edTechItem.getId();
			edTechHtml = "<div class=\"change-edtech\"  student_id=\""+studentId+"\" edtech_id=\""+edTechId.toString()+"\">"+StringEscapeUtils.escapeHtml(edTechName)+"</div>";
		}
		return edTechHtml;
    }
    
    
    /**
     * Plain-text counterpart of getEdTech for delimited output: the first ed tech's name, or an
     * empty string when there is none.
     */
    private static String getEdTechString(PL2StudentItem student) {
    	String edTechName = "";
		List<EdTechItem> edTechsUsed = PL2StudentItem.getEdTechsUsed(student);
		if(edTechsUsed != null && !edTechsUsed.isEmpty()){
			// Only the first ed tech is shown.
			EdTechItem edTechItem = edTechsUsed.get(0);
			edTechName = edTechItem.getName();
		}
		return edTechName;
    }
    
    
    /**
     * True only when at least one goal exists in any of the three goal tables and at least one
     * interview response exists. For example, a Mathia goal with no interview response gives
     * false. Each call runs four queries.
     */
    private static Boolean hasFoundation(PL2StudentItem studentItem){
    	
    	Boolean hasGoal = false;

		MathiaGoalDao mgDao = DaoFactory.DEFAULT.getMathiaGoalDao();
		ExactPathGoalDao epgDao = DaoFactory.DEFAULT.getExactPathGoalDao();
		ImagineMathGoalDao imgDao = DaoFactory.DEFAULT.getImagineMathGoalDao();
		InterviewResponseDao irDao = DaoFactory.DEFAULT.getInterviewResponseDao();
		
		List<MathiaGoalItem> mathiaGoals = mgDao.findByStudent(studentItem);
		List<ExactPathGoalItem> exactPathGoals = epgDao.findByStudent(studentItem);
		List<ImagineMathGoalItem> imagineMathGoals = imgDao.findByStudent(studentItem);
		List<InterviewResponseItem> foundationResponses = irDao.findByStudent(studentItem);

		if((!mathiaGoals.isEmpty() || !exactPathGoals.isEmpty() || !imagineMathGoals.isEmpty()) && !foundationResponses.isEmpty()) {
			hasGoal = true;
		}
		return hasGoal;
    }

    
    
    /**
     * One entry for each advisor-student map row of the student, built as first name, space and
     * last name through DtoHelper with the institution password. The list is empty when no map
     * exists.
     */
    public static List<String> getMentorNames(PL2StudentItem studentItem, String institutionPwd){
    	List<String> mentorNames = new ArrayList<String>();
    	AdvisorStudentMapDao asMapDao = DaoFactory.DEFAULT.getAdvisorStudentMapDao();
		List<AdvisorStudentMapItem> maps = asMapDao.findByStudent(studentItem);
		for(AdvisorStudentMapItem mapItem : maps){
			AdvisorStudentMapId mapId = (AdvisorStudentMapId)mapItem.getId();
			Long advisorId = mapId.getAdvisorId();
			String name = DtoHelper.getAdvisorFirstName(advisorId,institutionPwd)+" "+DtoHelper.getAdvisorLastName(advisorId,institutionPwd);
			mentorNames.add(name);
		}
    	return mentorNames;
    }

    /**
     * Same map lookup as getMentorNames, but returns the advisor ids in map order.
     */
    public static List<Long> getMentorIds(PL2StudentItem studentItem){
    	List<Long> mentorIds = new ArrayList<Long>();
    	AdvisorStudentMapDao asMapDao = DaoFactory.DEFAULT.getAdvisorStudentMapDao();
		List<AdvisorStudentMapItem> maps = asMapDao.findByStudent(studentItem);
		for(AdvisorStudentMapItem mapItem : maps){
			AdvisorStudentMapId mapId = (AdvisorStudentMapId)mapItem.getId();
			Long advisorId = mapId.getAdvisorId();
			mentorIds.add(advisorId);
		}
    	return mentorIds;
    }

    
    
    /**
     * A null session list counts as 0.
     */
    private static Integer getNumSessions(PL2StudentItem studentItem){
    	Integer numSessions = 0;
		PL2SessionDao sessionDao = DaoFactory.DEFAULT.getPL2SessionDao();
		List<PL2SessionItem> sessions = sessionDao.findByStudent(studentItem);
		if (sessions != null){
			numSessions += sessions.size();
		}
    	return numSessions;
    }
    
    /**
     * Only one ed tech family is read, chosen in the order Exact Path, then Mathia, then Imagine
     * Math. Returns 0 when there are no usage rows. When rows exist but none has ended, the
     * overload below returns null instead.
     */
    private static Integer getAverageTime(PL2StudentItem studentItem, PL2UserItem user) {
		Integer avgTimeUsed = 0;
		
		List<EdTechUsage> usages = new ArrayList<EdTechUsage>();
		if(PL2StudentItem.usesExactPath(studentItem)) {
			ExactPathUsageDao epuDao = DaoFactory.DEFAULT.getExactPathUsageDao();
			List<ExactPathUsageItem> uList = epuDao.findByStudent(studentItem);
			usages.addAll(uList);
		} else if(PL2StudentItem.usesMathia(studentItem)) {
			MathiaUsageDao muDao = DaoFactory.DEFAULT.getMathiaUsageDao();
			List<MathiaUsageItem> uList = muDao.findByStudent(studentItem);
			usages.addAll(uList);
		} else if(PL2StudentItem.usesImagineMath(studentItem)) {
			ImagineMathUsageDao imuDao = DaoFactory.DEFAULT.getImagineMathUsageDao();
			List<ImagineMathUsageItem> uList = imuDao.findByStudent(studentItem);
			usages.addAll(uList);
		}
		
		if(usages.size() > 0) {
			avgTimeUsed = getAverageTime(usages,user);
		}
    	return avgTimeUsed;
    }

	/**
	 * Averages the minutes used over the EdTechUsage objects whose time frame ended in the past.
	 * @param usages
	 * @return the average minutes used, or null if no usage is in the past
	 */
	private static Integer getAverageTime(List<EdTechUsage> usages,PL2UserItem user){
		Date currentTime = PL2Servlet.getCurrentDate(user);
		Double totalTimeUsed = 0.0;
		int numUsage = 0;
		for(EdTechUsage item : usages) {
			// Only frames ending strictly before the current date count; one ending at that
			// instant or later is skipped.
			if(item.getTimeFrameEnd().compareTo(currentTime) < 0){
				totalTimeUsed = totalTimeUsed + item.getMinutesUsed();
				numUsage++;
			}
		}
		if(numUsage > 0) {
			// The average is truncated: frames of 30, 45 and 50 minutes sum to 125, 125 / 3 is
			// about 41.67, and intValue gives 41.
			Double avgTime = totalTimeUsed/numUsage;
			return new Integer(avgTime.intValue());
		}
		return null;
	}
    
    /**
     * Uses the same ed tech order as getAverageTime and asks that family's DAO for the most recent
     * usage relative to the current date. Returns 0 when none is found.
     */
    private static Integer getCurrentTime(PL2StudentItem studentItem,PL2UserItem user) {
    	Integer currentTimeUsed = 0;
    	Date currentTime = PL2Servlet.getCurrentDate(user);
		EdTechUsage mostRecentUsage = null;
    	if(PL2StudentItem.usesExactPath(studentItem)) {
			ExactPathUsageDao epuDao = DaoFactory.DEFAULT.getExactPathUsageDao();
			mostRecentUsage = epuDao.findStudentMostRecentUsage(studentItem, currentTime);
    	} else if(PL2StudentItem.usesMathia(studentItem)) {
			MathiaUsageDao muDao = DaoFactory.DEFAULT.getMathiaUsageDao();
			mostRecentUsage = muDao.findStudentMostRecentUsage(studentItem, currentTime);
    	} else if(PL2StudentItem.usesImagineMath(studentItem)) {
			ImagineMathUsageDao imuDao = DaoFactory.DEFAULT.getImagineMathUsageDao();
			mostRecentUsage = imuDao.findStudentMostRecentUsage(studentItem, currentTime);
    	}
    	
		if(mostRecentUsage != null) {
			currentTimeUsed = getCurrentTime(mostRecentUsage);
		}
    	return currentTimeUsed;
    }

	/**
	 * Truncates the usage's minutes, so 12.7 gives 12. A null usage, or one with zero or negative
	 * minutes, gives null.
	 */
	private static Integer getCurrentTime(EdTechUsage mostRecentUsage){
		Double timeUsed = 0.0;
		if(mostRecentUsage != null) {
			timeUsed = mostRecentUsage.getMinutesUsed();
		}
		if(timeUsed > 0.0) {
			return new Integer(timeUsed.intValue());
		}
		return null;
	}
    
    
	/**
     * Get the student data rows as a JavaScript object (i.e.,
     * JSON-based JavaScriptObjectNotation), one object per student.
     * This can then be formatted by jQuery in the proper table markup.
     * 
     * @return array of row objects.
     */
    public JSONArray toJavaScriptObject() {
			// All puts share one try. A JSONException is logged and the object, possibly missing
			// later keys, is still added, so the array keeps one entry per row in row order.
			JSONArray jsRows = new JSONArray();
    	for(StudentDataRow row : rows) {
    		JSONObject jsRow = new JSONObject();
    		try {
	    		jsRow.put("studentName", row.studentName);		// studentName
	    		jsRow.put("mentorName", row.mentorName);	// mentorName
	    		jsRow.put("currentStatus", row.currentStatus);	// currentStatus
	    		jsRow.put("avgTime", row.avgTime);		// avgTime
	    		jsRow.put("currentTime", row.currentTime);	// currentTime
	    		jsRow.put("foundation", row.foundation);	// foundation
	    		jsRow.put("numSessions", row.numSessions);	// numSessions
	    		jsRow.put("edTech", row.edTech);	// edTech
	    		jsRow.put("id", row.studentId);	// id
    		} catch(JSONException e) {
    			logger.error("Error building mentor data table row" + PL2Servlet.stackTrace(e));
    		}
    		jsRows.put(jsRow);
    	}
    	return jsRows;
    }

    /**
     * Writes a header line naming eight columns, then one line per stored row, each ending in a
     * newline.
     */
    public String toString(String delimiter) {
        StringBuilder table = new StringBuilder("");

        String headers = "Student" +
                         delimiter + "Mentor(s)" +
                         delimiter + "Current Status" +
                         delimiter + "Avg Time" +
                         delimiter + "Current Time" +
                         delimiter + "Foundation" +
                         delimiter + "Sessions" +
                         delimiter + "Ed Tech";
        table.append(headers+"\n");
        
        for(StudentDataRow row : this.rows) {
            // The column details table is comprised of the
            // following data: 
				//Student Name | Student Mentor(s) | Student Status | Avg. Time/Week | Current Time/Week | Foundation | # Sessions | Ed. Tech

            String studentName = DtoHelper.getStudentFirstName(row.studentId,institutionPwd)+" "+DtoHelper.getStudentLastName(row.studentId,institutionPwd);
        		// A null average, current time or status becomes an empty cell rather than the
        		// text null.
        		String avgTime = row.avgTime==null?"":row.avgTime.toString();
        		String currentTime = row.currentTime==null?"":row.currentTime.toString();
        		String status = row.currentStatus==null?"":row.currentStatus;
        		// This column is true or false from a fresh hasFoundation call, not the HTML
        		// entity stored in the row.
        		String foundation = hasFoundation(row.studentItem).toString();
        		// Mentor names are quoted only when they contain the delimiter, for example a
        		// comma delimiter with two mentors joined by ", ".
        		String mentorNameQuotes = row.mentorName.contains(delimiter)?"\"":"";
        		table.append(
        				studentName + 
        			delimiter + mentorNameQuotes + row.mentorName + mentorNameQuotes + 
        			delimiter + status + 
        			delimiter + avgTime + 
        			delimiter + currentTime + 
        			delimiter + foundation + 
        			delimiter + row.numSessions +
        			delimiter + getEdTechString(row.studentItem) +
                        "\n");
        }
        return table.toString();
    }

    /**
     * One student's values as filled by getStudentData. studentName, foundation and edTech hold
     * HTML for the JSON table, while avgTime and currentTime may be 0 or null as their helpers
     * return.
     */
    private static class StudentDataRow{
			public String studentName;
			public Long studentId;
			public PL2StudentItem studentItem;
			public String mentorName;
			public String currentStatus;
			public Integer avgTime;
			public Integer currentTime;
			public String  foundation;
			public Integer numSessions;
			public String edTech;

			public StudentDataRow() {}
    	
    }

}
