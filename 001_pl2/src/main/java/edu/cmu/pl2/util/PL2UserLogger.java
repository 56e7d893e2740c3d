/*
 * Records a user's actions as rows in the user log table, with the advisor, student and extra info
 * as optional context. Callers pass one of the action labels below, and each shorter log overload
 * fills the missing parts with null and delegates to the five-argument item-based version. The
 * id-based overload first loads the advisor and student through the default DAO factory, then
 * delegates the same way. The final method checks its inputs, builds a log item stamped with the
 * current time, saves it through the user-log DAO and writes a debug line when enabled.
 */
package edu.cmu.pl2.util;

import edu.cmu.pl2.dao.AdvisorDao;
import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.PL2StudentDao;
import edu.cmu.pl2.dao.UserLogDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.UserLogItem;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Utility class for adding logs to the project-user logs.
 */
public class PL2UserLogger {
    private static Logger logger = Logger.getLogger(PL2UserLogger.class);

    /**
     * Callers pass these labels as the action argument, and the text is stored as the action
     * unchanged, so editing a value makes new rows differ from rows written before.
     */
    public static final String LOGIN = "Login";
    public static final String LOGOUT = "Logout";
    public static final String REGISTER = "Register";
    public static final String REFRESH = "Refresh";     
    
    public static final String REQUEST_STUDENT_DASHBOARD = "Request Student Dashboard";
    public static final String REQUEST_ADVISOR_HOME_PAGE = "Request Advisor Home Page";

    public static final String OPEN_KICKOFF_CONVERSATION = "Open Kickoff Conversation";
    public static final String SUBMIT_KICKOFF_CONVERSATION = "Submit Kickoff Conversation";

    public static final String REQUEST_RESOURCE_LINK = "Request Resource Link";
    public static final String REQUEST_RESOURCE_TYPE_INFO = "Request Resource Type Info";
    public static final String EDIT_RESOURCE_TYPE = "Edit Resource Type";
    public static final String EDIT_RESOURCE = "Edit Resource Dialog Requested";

    public static final String OPEN_RESOURCE_LIBRARY = "Open Resource Library";
    public static final String OPEN_INSTITUTION_ADMIN_PAGE = "Open Insitution Admin Page";
    public static final String OPEN_INSTITUTION_RESOURCES_PAGE = "Open Insitution Resource Page";
    public static final String OPEN_INSTITUTION_STUDENT_ADMIN_PAGE = "Open Insitution Student Admin Page";
    public static final String CREATE_RESOURCE = "Create Resource";
    public static final String SAVE_RESOURCE = "Save Resource";
    public static final String DELETE_RESOURCE = "Delete Resource";

    public static final String VIEW_SYSTEM_RESOURCES = "View System Resources";

    public static final String CREATE_PLAN = "Create plan";
    public static final String ADD_RESOURCE_TO_PLAN = "Add Resource to Plan";
    public static final String REMOVE_RESOURCE_FROM_PLAN = "Remove Resource From Plan";

    public static final String RESET_DEMO = "Reset Demo";
    public static final String NEXT_WEEK_IN_DEMO = "Next Week In Demo";

    public static final String ADD_REFLECTION = "Add Reflection";
    public static final String ADD_BACKGROUND = "Add Background";

    public static final String CREATE_NEW_GOAL = "Create New Goal";

    public static final String UPDATE_OBJECTIVE_DEFAULT = "Update Objective to default value";
    public static final String UPDATE_OBJECTIVE = "Update Objective";

    public static final String START_NEW_SESSION = "Start New Session";
    public static final String SUBMIT_END_SESSION_QUESTIONS = "Submit End Session Questions";

    public static final String VIEW_ADVISOR_SETTINGS = "View advisor settings";
    public static final String SAVE_ADVISOR_SETTINGS = "Save advisor settings";

    public static final String NEW_STUDENT_ADVISOR_PAIRING = "New student-advisor pairing";

    public static final String VIEW_INSTITUTION_SETTINGS = "View institution settings";
    public static final String SAVE_INSTITUTION_SETTINGS = "Save institution settings";
    
    public static final String REQUEST_ALL_STRATEGY_OPTIONS = "View all strategy options";

    public static final String VIEW_ADVISOR_RESOURCES = "View advisor resources";

    public static final String ASSIGN_RESOURCES_TO_STUDENTS_POPUP = "User has requested popup to assign a resource to multiple students";
    public static final String ASSIGN_RESOURCES_TO_STUDENTS = "Assigned resource to multiple students";

    public static final String CHANGE_STUDENTS_ED_TECH = "Changed the ed tech that a student uses";

    public static final String DOWNLOAD_RESOURCE = "Downloaded a resource's file";

    public static final String DISPLAY_RESOURCE_FILE = "Display a resource file in the browser";
    
    /**
     * Throwing here blocks instantiation even from a subclass, since every constructor call runs
     * this body; all use goes through the static methods.
     */
    protected PL2UserLogger() {
        throw new UnsupportedOperationException();
    }

    public static void log(PL2UserItem user, String action) {
        // A bare null cannot be a long, so this call resolves to the item-based five-argument
        // overload, not the id-based one.
        log(user, null, null, action, null);
    }

    public static void log(PL2UserItem user, String action, String info) {
        log(user, null, null, action, info);
    }

    public static void log(PL2UserItem user, PL2StudentItem student, String action) {
        log(user, null, student, action, null);
    }

    public static void log(PL2UserItem user, AdvisorItem advisor, String action) {
        log(user, advisor, null, action, null);
    }

    public static void log(PL2UserItem user, AdvisorItem advisor, PL2StudentItem student, String action) {
        log(user, advisor, student, action, null);
    }

    public static void log(PL2UserItem user, long advisorId, long studentId, String action) {
        // Goes to the id-based overload so the ids are loaded as items before the row is built.
        log(user, advisorId, studentId, action, null);
    }
    
    public static void log(PL2UserItem user, long advisorId, long studentId, String action, String info) {
        AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
        PL2StudentDao studentDao = DaoFactory.DEFAULT.getPL2StudentDao();
        // The log row holds advisor and student items rather than raw ids, so both are fetched
        // before delegating; each lookup is a DAO call.
        AdvisorItem advisor = advisorDao.get(advisorId);
        PL2StudentItem student = studentDao.get(studentId);
        log(user, advisor, student, action, info);
    }

    public static void log(PL2UserItem user, AdvisorItem advisor, PL2StudentItem student, String action, String info) {
        // Only user and action are required; advisor, student and info may each be null and are
        // stored as given.
        if(user == null){
            throw new IllegalArgumentException("User cannot be null for User logging");
        }
        if(action == null){
            throw new IllegalArgumentException("Action cannot be null for User logging");
        }
        // The DAO comes from the default factory on every call; no instance is cached in this
        // class.
        UserLogDao logDao = DaoFactory.DEFAULT.getUserLogDao();

        UserLogItem newLog = new UserLogItem();
        newLog.setAction(action);
        newLog.setStudent(student);
        newLog.setAdvisor(advisor);
        newLog.setUser(user);
        newLog.setInfo(info);
        // The time recorded is when this method runs, not when the caller's action happened.
        newLog.setTime(new Date());
        // The save comes before the debug message, so that message is written only if this call
        // returns without throwing.
        logDao.saveOrUpdate(newLog);

        // The guard skips building the concatenated message, including the calls to the user's
        // getters, when debug output is off.
        if(logger.isDebugEnabled()){
            logger.debug("Logging to pl2 user log table, user: "+user.getId()+", email: "+user.getEmail()+", action: "+
                    action+", info: "+info);
        }
    }
}
