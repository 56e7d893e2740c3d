/*
 * Builds one summary row per advisor at the logged-in user's institution and renders the rows as a
 * JSON array or as delimited text. The constructor does all the database work through
 * getMentorData, so the rows are fixed once the object exists. For each advisor, getMentorData
 * fetches the advisor's students once through getAdvisorsStudents. That one list then feeds the
 * student count, getNumFoundations and getNumSessions. toJavaScriptObject and toString(String)
 * only read the stored rows.
 */
package edu.cmu.pl2.servlet;

import edu.cmu.pl2.dao.AdvisorDao;
import edu.cmu.pl2.dao.AdvisorStudentMapDao;
import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.ExactPathGoalDao;
import edu.cmu.pl2.dao.ImagineMathGoalDao;
import edu.cmu.pl2.dao.InterviewResponseDao;
import edu.cmu.pl2.dao.MathiaGoalDao;
import edu.cmu.pl2.dao.PL2SessionDao;
import edu.cmu.pl2.dao.PL2StudentDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.AdvisorStudentMapId;
import edu.cmu.pl2.item.AdvisorStudentMapItem;
import edu.cmu.pl2.item.ExactPathGoalItem;
import edu.cmu.pl2.item.ImagineMathGoalItem;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.InterviewResponseItem;
import edu.cmu.pl2.item.MathiaGoalItem;
import edu.cmu.pl2.item.PL2SessionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PL2UserItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a table of mentor data (students, foundations, sessions) for all mentors at the user's institution.
 */
public class MentorData {

    /** Logger for this class. */
    private Logger logger = Logger.getLogger( this.getClass().getName() );

    private static Logger staticLogger = Logger.getLogger( DtoHelper.class.getName() );
    
    private PL2UserItem loggedInUserItem;
    
    /**
     * Filled once by the constructor in the order findByInstitution returns the advisors; both
     * output methods walk this list in that order.
     */
    private List<MentorDataRow> rows;
    
    /**
     * Plain holder with public fields; getMentorData sets every field, and the two output methods
     * read them.
     */
    private static class MentorDataRow{
    	public String mentorName;
    	public Long mentorId;
    	public Integer numStudents;
    	public Integer foundationsCompleted;
    	public Integer numSessions;
    	
    	public MentorDataRow(){
    		
    	}
    }
    
    /**
     * institutionPwd is not stored; it is only passed on to the DtoHelper name lookups for each
     * advisor.
     */
    public MentorData(PL2UserItem loggedInUser, String institutionPwd){
    	loggedInUserItem = loggedInUser;
    	rows = getMentorData( loggedInUserItem, institutionPwd );
    }
    
    /**
     * Walks from the user's advisor record to its institution and then to every advisor there, so
     * the user's own advisor also gets a row.
     */
    private static List<MentorDataRow> getMentorData( PL2UserItem user, String institutionPwd ) {

    	List<MentorDataRow> rows = new ArrayList<MentorDataRow>();
    	
    	AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
    	// A user with no advisor, or an advisor with no institution, makes this chain throw
    	// NullPointerException before any row is built.
    	AdvisorItem thisAdvisor = advisorDao.get( (Long)user.getAdvisor().getId() );
        Long institutionId = (Long) thisAdvisor.getInstitution().getId();
        InstitutionItem institutionItem = DaoFactory.DEFAULT.getInstitutionDao().get( institutionId );
        
        
        List<AdvisorItem> advisorsAtInstitution = DaoFactory.DEFAULT.getAdvisorDao().findByInstitution( institutionItem );
        
        // iterate through each advisor at this institution
        
        for( AdvisorItem advisor : advisorsAtInstitution ) {
        	MentorDataRow row = new MentorDataRow();
        
            Long advisorId = (Long) advisor.getId();
            
            // One lookup per advisor, shared by the three counts below so that they all describe
            // the same set of students.
            List<PL2StudentItem> advisorsStudents = getAdvisorsStudents( advisor );
            
            // get mentor name
            
            row.mentorName =  DtoHelper.getAdvisorFirstName( advisorId, institutionPwd ) + " " + DtoHelper.getAdvisorLastName( advisorId, institutionPwd );
            row.mentorId = advisorId;
            
            // get number of students for mentor
            
            row.numStudents = advisorsStudents.size();
            
            // get number of foundations completed by those students
            
            row.foundationsCompleted = getNumFoundations( advisorsStudents );

            // get number of sessions had with those students
            
            row.numSessions = getNumSessions( advisorsStudents, advisor );
            // An advisor with no mapped students still gets a row, with 0 students, 0 foundations
            // and 0 sessions.
            rows.add( row );
        }
        
        return(rows);
    }
    
    /**
     * Follows the advisor-student map rows and loads each student by the student id inside the
     * composite map id. This costs one DAO get per mapping.
     */
    private static List<PL2StudentItem> getAdvisorsStudents( AdvisorItem advisorItem ) {
        List<PL2StudentItem> students = new ArrayList<PL2StudentItem>();
        // Get all the students for this advisor.
        AdvisorStudentMapDao asMapDao = DaoFactory.DEFAULT.getAdvisorStudentMapDao();
        PL2StudentDao studentDao = DaoFactory.DEFAULT.getPL2StudentDao();
        List<AdvisorStudentMapItem> maps = asMapDao.findByAdvisor( advisorItem );
        for( AdvisorStudentMapItem mapItem : maps ) {
            AdvisorStudentMapId mapId = (AdvisorStudentMapId) mapItem.getId();
            Long stuId = mapId.getStudentId();
            PL2StudentItem stud = studentDao.get( stuId );
            students.add( stud );
        }
        return( students );
    }
    
    /**
     * Counts only the sessions each student had with this advisor. For example, students with 2
     * and 3 such sessions give 5.
     */
    private static Integer getNumSessions( List<PL2StudentItem> students, AdvisorItem advisor ) {
    	Integer numSessions = 0;
    	PL2SessionDao sessionDao = DaoFactory.DEFAULT.getPL2SessionDao();
    	for( PL2StudentItem student : students ) {
    		List<PL2SessionItem> sessions = sessionDao.findByStudentAdvisor( student, advisor );
    		// A null result from the DAO adds nothing rather than failing.
    		if( sessions != null ) {
    		    numSessions = numSessions + sessions.size();
    		}
    	}
    	
    	return( numSessions );
    }
    
    /**
     * Count the students that have at least one goal and at least one interview response.
     */
    private static Integer getNumFoundations( List<PL2StudentItem> students ) {
    	
    	Integer numFoundations = 0;
    	
    	MathiaGoalDao mgDao = DaoFactory.DEFAULT.getMathiaGoalDao();
    	ExactPathGoalDao epgDao = DaoFactory.DEFAULT.getExactPathGoalDao();
    	ImagineMathGoalDao imgDao = DaoFactory.DEFAULT.getImagineMathGoalDao();
    	InterviewResponseDao irDao = DaoFactory.DEFAULT.getInterviewResponseDao();
        for( PL2StudentItem student : students ) {
        	boolean foundation = true;
        	List<MathiaGoalItem> mathiaGoals = mgDao.findByStudent( student );
        	List<ExactPathGoalItem> exactPathGoals = epgDao.findByStudent( student );
        	List<ImagineMathGoalItem> imagineMathGoals = imgDao.findByStudent( student );
        	List<InterviewResponseItem> foundationResponses = irDao.findByStudent( student );
        	// A goal from any one of the three goal sources is enough. For example, a student with
        	// one ExactPath goal and at least one interview response counts. The same student with
        	// no responses does not count.
        	if( mathiaGoals.isEmpty() && exactPathGoals.isEmpty() && imagineMathGoals.isEmpty() ) {
        		foundation = false;
        	}
        	if( foundationResponses.isEmpty() ) {
        		foundation = false;
        	}
        	if( foundation ) {
        		numFoundations = numFoundations + 1;
        	}
        }
    	
    	return( numFoundations );
    }
    
    /**
     * Produces one object per row. If put throws, the error is logged and the partly filled object
     * is still appended, so the array always has one entry per row.
     */
    public JSONArray toJavaScriptObject(){
        JSONArray jsRows = new JSONArray();
        
        for(MentorDataRow row : rows){
            JSONObject jsRow = new JSONObject();

            try {
                jsRow.put( "mentorName", row.mentorName );
                jsRow.put( "numStudents", row.numStudents );
                jsRow.put( "foundationsCompleted", row.foundationsCompleted );
                jsRow.put( "numSessions", row.numSessions );
                // The id key is only in the JSON form; the delimited text has no id column.
                jsRow.put( "id", row.mentorId );            	
            } catch( JSONException e ) {
                logger.error( "Error building mentor data table row" +
                                PL2Servlet.stackTrace( e ) );
            }
            jsRows.put( jsRow );
        }
        
        return( jsRows );
    }


    /**
     * Get the mentor data table in a single string with a selected delimiter.
     * @param delimiter the delimiter used in the string
     * @return mentor data as a string
     */
    public String toString(String delimiter){
    	StringBuilder table = new StringBuilder("");
    	// The column order here must match the order of values appended below. With "," a row with
    	// 3 students, 2 foundations and 5 sessions prints as the name followed by ",3,2,5".
    	String headers = "Mentor Name" + delimiter + "# of Students" + delimiter + "Foundations" + delimiter + "Sessions";
    	table.append(headers + "\n");
    	for(MentorDataRow row : rows){
    		table.append( row.mentorName + delimiter +
    			row.numStudents + delimiter +
    			row.foundationsCompleted + delimiter +
    			row.numSessions + "\n" );
    	}
    	// Each line, the header included, ends with "\n".
    	return( table.toString() );
    }

}
