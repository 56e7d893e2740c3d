/*
 * Builds plotly trace objects from student usage records for three usage sources. Each per-student
 * builder loads the student, their name and their mentors' names and ids. It then reads the
 * student's usage up to the current date for the logged-in user and turns it into parallel arrays
 * that share one index per usage record. The bulk methods pick a set of students and collect one
 * trace per student: either the whole institution, or the user's advisees, widened to the
 * institution for institution admins. The logged-in user given to the constructor is the only
 * shared state, and it decides the date bound, the institution and the student set.
 * getAdvisorIdNameMap separately maps every advisor at the user's institution to a display name.
 */
package edu.cmu.pl2.servlet;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.ExactPathUsageItem;
import edu.cmu.pl2.item.ImagineMathUsageItem;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.MathiaUsageItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PL2UserItem;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper for building data structures used by plotly.
 */
public class PlotlyHelper {

    /** Logger for this class. */
    private Logger logger = Logger.getLogger( this.getClass().getName() );

    private static Logger staticLogger = Logger.getLogger( DtoHelper.class.getName() );
    
    /**
     * Set once by the constructor and read by every method, so an instance answers for one user
     * only.
     */
    private PL2UserItem loggedInUserItem;
    
    /**
     * Constructor to set the logged-in user.
     * @param loggedInUser user item
     */
    public PlotlyHelper( PL2UserItem loggedInUser ) {
        loggedInUserItem = loggedInUser;
    }
    
    /**
     * Every usage record adds exactly one entry to each of x, time, prob, acc and hint, so index i
     * of each array describes the same record. The "name" key carries the student's full name,
     * which plotly shows as the trace label.
     */
    public JSONObject getStudentLineGraphObjectMathia( Long studentId, String institutionPwd ) {
    	
    	JSONObject graphData = new JSONObject();
    	
    	PL2StudentItem student = DaoFactory.DEFAULT.getPL2StudentDao().get( studentId );
    	String studentName = DtoHelper.getStudentFirstName( studentId, institutionPwd ) + " " + DtoHelper.getStudentLastName(studentId, institutionPwd );
        List<String> mentorNameList = StudentData.getMentorNames( student, institutionPwd );
        JSONArray mentorNames = new JSONArray(mentorNameList);
        List<Long> mentorIdsList = StudentData.getMentorIds( student );
        JSONArray mentorIds = new JSONArray(mentorIdsList);

    	// The lower bound of new Date(Long.MIN_VALUE) puts no start limit on the range; only the
    	// upper bound, the current date for the logged-in user, restricts it.
    	List<MathiaUsageItem> mathiaUsages = DaoFactory.DEFAULT.getMathiaUsageDao()
                .getUsageInDateRange( student, new Date(Long.MIN_VALUE), PL2Servlet.getCurrentDate( loggedInUserItem ) );
        // Reverses the order the DAO returned, in place; every array below follows this reversed
        // order.
        Collections.reverse( mathiaUsages );
        
        String pattern = "yyyy-MM-dd";
        // Formats each time frame end as year, month and day with no time part; one formatter is
        // made per call and not shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat( pattern );
        
        JSONArray x = new JSONArray();
        JSONArray time = new JSONArray();
        JSONArray prob = new JSONArray();
        JSONArray acc = new JSONArray();
        JSONArray hint = new JSONArray();
        
        for( MathiaUsageItem usage : mathiaUsages ) {	
        	Date date = usage.getTimeFrameEnd();
        	x.put( simpleDateFormat.format( date ) );
        	// Minutes are sent as a rounded string with no decimals, e.g. 12.6 becomes "13", while
        	// problems completed and hints go in as returned.
        	time.put( String.format( "%.0f", usage.getMinutesUsed() ) );
        	prob.put( usage.getProblemsCompleted() );
        	// Scales the proportion of correct steps to a percentage before rounding, e.g. 0.874
        	// gives 87.4 and then "87".
        	Double accuracy = usage.getPropCorrectSteps() * 100.0;
        	acc.put( String.format( "%.0f", accuracy ) );
        	hint.put( usage.getHints() );
        }
        
        
        try {
            graphData.put( "x", x );
            graphData.put( "mentorNames", mentorNames );
            graphData.put( "mentorIds", mentorIds );
            graphData.put( "time", time );
            graphData.put( "prob", prob );
            graphData.put( "acc", acc );
            graphData.put( "hint", hint );
            // The same "type" and "name" keys appear in all three builders, so each result can be
            // used directly as a scatter trace.
            graphData.put( "type", "scatter" );
            graphData.put( "name", studentName );
        } catch( JSONException e ) {
            logger.error( "Error getting student line graph data: " +
                    PL2Servlet.stackTrace( e ) );
        }
    	
    	return( graphData );
    }
    
    /**
     * Same record loading and reversal as the Mathia builder. Activities, skills assessed and
     * skills mastered are passed through as returned; only minutes are rounded to a string.
     */
    public JSONObject getStudentLineGraphObjectExactPath( Long studentId, String institutionPwd ) {
    	
    	JSONObject graphData = new JSONObject();

    	PL2StudentItem student = DaoFactory.DEFAULT.getPL2StudentDao().get( studentId );
    	String studentName = DtoHelper.getStudentFirstName( studentId, institutionPwd ) + " " + DtoHelper.getStudentLastName(studentId, institutionPwd );
        List<String> mentorNameList = StudentData.getMentorNames( student, institutionPwd );
        JSONArray mentorNames = new JSONArray(mentorNameList);
        List<Long> mentorIdsList = StudentData.getMentorIds( student );
        JSONArray mentorIds = new JSONArray(mentorIdsList);
    	
    	List<ExactPathUsageItem> exactPathUsages = DaoFactory.DEFAULT.getExactPathUsageDao()
                .getUsageInDateRange( student, new Date(Long.MIN_VALUE), PL2Servlet.getCurrentDate( loggedInUserItem ) );
        Collections.reverse( exactPathUsages );
        
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat( pattern );
        
        JSONArray x = new JSONArray();
        JSONArray time = new JSONArray();
        JSONArray actCompleted = new JSONArray();
        JSONArray skillsAssessed = new JSONArray();
        JSONArray skillsMastered = new JSONArray();
        
        for( ExactPathUsageItem usage : exactPathUsages ) {	
        	Date date = usage.getTimeFrameEnd();
        	x.put( simpleDateFormat.format( date ) );
        	time.put( String.format( "%.0f", usage.getMinutesUsed() ) );
        	actCompleted.put( usage.getActivitiesCompleted() );
        	skillsAssessed.put( usage.getSkillsAssessed() );
        	skillsMastered.put( usage.getSkillsMastered() );
        }
        
        
        try {
            graphData.put( "x", x );
            graphData.put( "mentorNames", mentorNames );
            graphData.put( "mentorIds", mentorIds );
            graphData.put( "time", time );
            graphData.put( "actCompleted", actCompleted );
            graphData.put( "skillsAssessed", skillsAssessed );
            graphData.put( "skillsMastered", skillsMastered );
            graphData.put( "type", "scatter" );
            graphData.put( "name", studentName );
        } catch( JSONException e ) {
            logger.error( "Error getting student line graph data: " +
                    PL2Servlet.stackTrace( e ) );
        }

    	return( graphData );
    }
    
    /**
     * Same shape as the other builders. The array built in helps is stored under the key
     * "mathHelps", so JavaScript must read that key rather than "helps".
     */
    public JSONObject getStudentLineGraphObjectImagineMath( Long studentId, String institutionPwd ) {
    	
    	JSONObject graphData = new JSONObject();

    	PL2StudentItem student = DaoFactory.DEFAULT.getPL2StudentDao().get( studentId );
    	String studentName = DtoHelper.getStudentFirstName( studentId, institutionPwd ) + " " + DtoHelper.getStudentLastName(studentId, institutionPwd );
        List<String> mentorNameList = StudentData.getMentorNames( student, institutionPwd );
        JSONArray mentorNames = new JSONArray(mentorNameList);
        List<Long> mentorIdsList = StudentData.getMentorIds( student );
        JSONArray mentorIds = new JSONArray(mentorIdsList);
    	
    	List<ImagineMathUsageItem> imUsages = DaoFactory.DEFAULT.getImagineMathUsageDao()
                .getUsageInDateRange( student, new Date(Long.MIN_VALUE), PL2Servlet.getCurrentDate( loggedInUserItem ) );
        Collections.reverse( imUsages );
        
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat( pattern );
        
        JSONArray x = new JSONArray();
        JSONArray time = new JSONArray();
        JSONArray att = new JSONArray();
        JSONArray pass = new JSONArray();
        JSONArray helps = new JSONArray();
        
        for( ImagineMathUsageItem usage : imUsages ) {	
        	Date date = usage.getTimeFrameEnd();
        	x.put( simpleDateFormat.format( date ) );
        	time.put( String.format( "%.0f", usage.getMinutesUsed() ) );
        	att.put( usage.getLessonsAttempted() );
        	pass.put( usage.getTotalLessonsPassed() );
        	helps.put( usage.getMathHelps() );
        }
        
        try {
            graphData.put( "x", x );
            graphData.put( "mentorNames", mentorNames );
            graphData.put( "mentorIds", mentorIds );
            graphData.put( "time", time );
            graphData.put( "att", att );
            graphData.put( "pass", pass );
            graphData.put( "mathHelps", helps );
            graphData.put( "type", "scatter" );
            graphData.put( "name", studentName );
        } catch( JSONException e ) {
            logger.error( "Error getting student line graph data: " +
                    PL2Servlet.stackTrace( e ) );
        }
    	
    	return( graphData );
    }
    
    /**
     * Uses the institution stored on the logged-in user directly; getAdvisorIdNameMap reaches the
     * institution through the user's advisor instead.
     */
    public JSONArray getAllStudentLinesMathia( String institutionPwd ) {
    	
    	JSONArray allStudentLines = new JSONArray();
    	
    	InstitutionItem institution = loggedInUserItem.getInstitution();
        List<PL2StudentItem> studentsAtSchool = DaoFactory.DEFAULT.getPL2StudentDao().findByInstitution( institution );
        
        // Each student gets a full builder call, so every student costs its own student, name,
        // mentor and usage lookups.
        for( PL2StudentItem student : studentsAtSchool ) {
        	
            // The builder returns the object it creates, even when a student has no usage, so
            // students without records add traces with empty arrays.
            JSONObject studentLine = getStudentLineGraphObjectMathia((Long)student.getId(), institutionPwd );
            if(studentLine != null) {
                allStudentLines.put( studentLine );
            }
        } 
    	return( allStudentLines );
    }
    
    /**
     * Same loop as getAllStudentLinesMathia, using the ExactPath builder.
     */
    public JSONArray getAllStudentLinesExactPath( String institutionPwd ) {
    	
    	JSONArray allStudentLines = new JSONArray();
    	
    	InstitutionItem institution = loggedInUserItem.getInstitution();
        List<PL2StudentItem> studentsAtSchool = DaoFactory.DEFAULT.getPL2StudentDao().findByInstitution( institution );
        
        for( PL2StudentItem student : studentsAtSchool ) {
        	
            JSONObject studentLine = getStudentLineGraphObjectExactPath((Long)student.getId(), institutionPwd );
            if(studentLine != null) {
                allStudentLines.put( studentLine );
            }
        }
    	
    	return( allStudentLines );
    }
    
    /**
     * Same loop as getAllStudentLinesMathia, using the ImagineMath builder.
     */
    public JSONArray getAllStudentLinesImagineMath( String institutionPwd ) {
    	
    	JSONArray allStudentLines = new JSONArray();
    	
    	InstitutionItem institution = loggedInUserItem.getInstitution();
        List<PL2StudentItem> studentsAtSchool = DaoFactory.DEFAULT.getPL2StudentDao().findByInstitution( institution );
        
        for( PL2StudentItem student : studentsAtSchool ) {
        	
            JSONObject studentLine = getStudentLineGraphObjectImagineMath((Long)student.getId(), institutionPwd );
            if(studentLine != null) {
                allStudentLines.put( studentLine );
            }
        }
    	
    	return( allStudentLines );
    }
    
    /**
     * Starts from the students mapped to the logged-in user's advisor; for an institution admin
     * that list is replaced by every student at the institution.
     */
    public JSONArray getAllAdvisorsStudentsLinesMathia( String institutionPwd ) {
    	
    	JSONArray allStudentLines = new JSONArray();
    	
        List<PL2StudentItem> advisorsStudents = PL2Servlet.getAdvisorsStudents( loggedInUserItem );
        if( PL2Servlet.isInstitutionAdmin( loggedInUserItem ) ) {
        	advisorsStudents = PL2Servlet.getInstitutionsStudents( loggedInUserItem );
        }
        
        for( PL2StudentItem student : advisorsStudents ) {
        	
            JSONObject studentLine = getStudentLineGraphObjectMathia((Long)student.getId(), institutionPwd );
            if(studentLine != null) {
                allStudentLines.put( studentLine );
            }
        }
    	
    	return( allStudentLines );
    }
    
    /**
     * Same student selection as getAllAdvisorsStudentsLinesMathia, with ExactPath traces.
     */
    public JSONArray getAllAdvisorsStudentsLinesExactPath( String institutionPwd ) {
    	
    	JSONArray allStudentLines = new JSONArray();
    	
        List<PL2StudentItem> advisorsStudents = PL2Servlet.getAdvisorsStudents( loggedInUserItem );
        if( PL2Servlet.isInstitutionAdmin( loggedInUserItem ) ) {
        	advisorsStudents = PL2Servlet.getInstitutionsStudents( loggedInUserItem );
        }
        
        for( PL2StudentItem student : advisorsStudents ) {
        	
            JSONObject studentLine = getStudentLineGraphObjectExactPath((Long)student.getId(), institutionPwd );
            if(studentLine != null) {
                allStudentLines.put( studentLine );
            }
        }
    	
    	return( allStudentLines );
    }
    
    /**
     * Same student selection as getAllAdvisorsStudentsLinesMathia, with ImagineMath traces.
     */
    public JSONArray getAllAdvisorsStudentsLinesImagineMath( String institutionPwd ) {

    	JSONArray allStudentLines = new JSONArray();
    	
        List<PL2StudentItem> advisorsStudents = PL2Servlet.getAdvisorsStudents( loggedInUserItem );
        if( PL2Servlet.isInstitutionAdmin( loggedInUserItem ) ) {
        	advisorsStudents = PL2Servlet.getInstitutionsStudents( loggedInUserItem );
        }
        
        for( PL2StudentItem student : advisorsStudents ) {
        	
            JSONObject studentLine = getStudentLineGraphObjectImagineMath((Long)student.getId(), institutionPwd );
            if(studentLine != null) {
                allStudentLines.put( studentLine );
            }
        }
    	
    	return( allStudentLines );
    }
    
    /**
     * Maps each advisor id at the institution of the logged-in user's advisor to "first last",
     * using institutionPwd for the name lookups. The result is a HashMap, so iteration order is
     * not defined.
     */
    public Map<Long, String> getAdvisorIdNameMap( String institutionPwd ) {
        
        Long advisorId = (Long)loggedInUserItem.getAdvisor().getId();
        AdvisorItem advisor = DaoFactory.DEFAULT.getAdvisorDao().get( advisorId );
        Long institutionId = (Long)advisor.getInstitution().getId();
        InstitutionItem institution = DaoFactory.DEFAULT.getInstitutionDao().get( institutionId );
        Map<Long, String> advisorNameIdMap = new HashMap<Long, String>();
        List<AdvisorItem> advisorsAtInstitution = DaoFactory.DEFAULT.getAdvisorDao().findByInstitution( institution );
        
        for( AdvisorItem adv : advisorsAtInstitution ) {
        	// Null entries in the advisor list are skipped instead of causing a
        	// NullPointerException on getId.
        	if( adv != null ) {
        		Long advId = (Long)adv.getId();
        		advisorNameIdMap.put( advId, DtoHelper.getAdvisorFirstName( advId, institutionPwd ) + " " + DtoHelper.getAdvisorLastName( advId, institutionPwd ) );
        	}
        }
        return( advisorNameIdMap );
    }
}
