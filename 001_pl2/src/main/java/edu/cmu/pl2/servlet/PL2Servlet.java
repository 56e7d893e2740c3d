package edu.cmu.pl2.servlet;

import edu.cmu.pl2.dao.AdminDao;
import edu.cmu.pl2.dao.AdvisorStudentMapDao;
import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.PL2StudentDao;
import edu.cmu.pl2.item.AdminItem;
import edu.cmu.pl2.item.AdvisorStudentMapId;
import edu.cmu.pl2.item.AdvisorStudentMapItem;
import edu.cmu.pl2.item.InterviewResponseItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pl2.item.StudentStatusItem;
import edu.cmu.pl2.util.PL2UserLogger;
import edu.cmu.pslc.datashop.servlet.workflows.WorkflowFileUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application servlet. Its static members serve the helpers, DAOs and items.
 */
public class PL2Servlet extends AbstractServlet {

    /** The name of the demo institution, whose users see the demo date instead of today. */
    public static final String DEMO_INSTITUTION = "Demo Institution";

    /** Length of a text in the shortened reflections. */
    private static final int SHORT_TEXT_LENGTH = 100;

    /** The objective a new plan gets for the student's status. */
    private static final Map<String, String> DEFAULT_OBJECTIVES = new HashMap<String, String>();
    static {
        DEFAULT_OBJECTIVES.put(StudentStatusItem.STATUS_MISSED_YOU,
                "Get back to practicing every week.");
        DEFAULT_OBJECTIVES.put(StudentStatusItem.STATUS_RAMP_IT_UP,
                "Practice more to meet the weekly objective.");
        DEFAULT_OBJECTIVES.put(StudentStatusItem.STATUS_WOW,
                "Keep practicing at this pace.");
        DEFAULT_OBJECTIVES.put(StudentStatusItem.STATUS_KEEP_IT_UP,
                "Keep meeting the weekly objective.");
    }

    /**
     * Returns the current date for the user: the demo date for a user of the demo institution,
     * otherwise today.
     * @param user the user, may be null
     * @return the current date, never null
     */
    public static Date getCurrentDate(PL2UserItem user) {
        if (user != null && user.getAdvisor() != null
                && DEMO_INSTITUTION.equals(user.getInstitution().getName())) {
            return DaoFactory.DEFAULT.getMathiaGoalDao().getCurrentDemoDate();
        }
        return new Date();
    }

    /**
     * Returns the active students of the user's advisor.
     * @param user the user
     * @return the students, in the order of the advisor-student maps
     */
    public static List<PL2StudentItem> getAdvisorsStudents(PL2UserItem user) {
        List<PL2StudentItem> students = new ArrayList<PL2StudentItem>();
        AdvisorStudentMapDao mapDao = DaoFactory.DEFAULT.getAdvisorStudentMapDao();
        PL2StudentDao studentDao = DaoFactory.DEFAULT.getPL2StudentDao();
        for (AdvisorStudentMapItem mapItem : mapDao.findByAdvisor(user.getAdvisor())) {
            PL2StudentItem student
                    = studentDao.get(((AdvisorStudentMapId) mapItem.getId()).getStudentId());
            if (student != null && !Boolean.TRUE.equals(student.getInactiveFlag())) {
                students.add(student);
            }
        }
        return students;
    }

    /**
     * Returns the active students of the institution of the user's advisor.
     * @param user the user
     * @return the students
     */
    public static List<PL2StudentItem> getInstitutionsStudents(PL2UserItem user) {
        return DaoFactory.DEFAULT.getPL2StudentDao().findByInstitution(user.getInstitution());
    }

    /**
     * Tells if the user is a system admin.
     * @param user the user
     * @return true if the user's admin entry says so
     */
    public static boolean isSystemAdmin(PL2UserItem user) {
        AdminItem admin = DaoFactory.DEFAULT.getAdminDao().findByUser(user);
        return admin != null && Boolean.TRUE.equals(admin.getSystemAdmin());
    }

    /**
     * Tells if the user is an institution admin.
     * @param user the user
     * @return true if the user's admin entry says so
     */
    public static boolean isInstitutionAdmin(PL2UserItem user) {
        AdminItem admin = DaoFactory.DEFAULT.getAdminDao().findByUser(user);
        return admin != null && Boolean.TRUE.equals(admin.getInstitutionAdmin());
    }

    /**
     * Tells if the user is an institution admin of the given institution.
     * @param user the user
     * @param institutionId the institution id
     * @return true if the user's admin entry is an institution admin of that institution
     */
    public static boolean isInstitutionAdmin(PL2UserItem user, Long institutionId) {
        AdminDao adminDao = DaoFactory.DEFAULT.getAdminDao();
        AdminItem admin = adminDao.findByUser(user);
        return admin != null && Boolean.TRUE.equals(admin.getInstitutionAdmin())
                && admin.getInstitution() != null
                && admin.getInstitution().getId().equals(institutionId);
    }

    /**
     * Tells if the advisor is a secondary advisor of the student.
     * @param advisorId the advisor id
     * @param studentId the student id
     * @return true if their map says so
     */
    public static boolean isSecondaryAdvisor(Long advisorId, Long studentId) {
        AdvisorStudentMapItem mapItem = DaoFactory.DEFAULT.getAdvisorStudentMapDao()
                .get(new AdvisorStudentMapId(advisorId, studentId));
        return mapItem != null && Boolean.TRUE.equals(mapItem.getIsSecondary());
    }

    /**
     * Creates and saves a plan for a session, dated with the user's current date.
     * @param advisorId the advisor id
     * @param studentId the student id
     * @param sessionId the session id
     * @param user the user who creates it
     * @return the saved plan
     */
    public static PlanItem createPlanItem(Long advisorId, Long studentId, Long sessionId,
            PL2UserItem user) {
        PlanItem plan = new PlanItem();
        plan.setAdvisor(DaoFactory.DEFAULT.getAdvisorDao().get(advisorId));
        plan.setStudent(DaoFactory.DEFAULT.getPL2StudentDao().get(studentId));
        plan.setSession(DaoFactory.DEFAULT.getPL2SessionDao().get(sessionId));
        plan.setDateCreated(getCurrentDate(user));
        DaoFactory.DEFAULT.getPlanDao().saveOrUpdate(plan);
        PL2UserLogger.log(user, plan.getAdvisor(), plan.getStudent(), PL2UserLogger.CREATE_PLAN);
        return plan;
    }

    /**
     * Stores the default objective for the status as the plan's objective. A status without a
     * default objective leaves the plan as it is.
     * @param plan the plan
     * @param status the student's status
     */
    public static void setAdvisorObjective(PlanItem plan, String status) {
        String objective = DEFAULT_OBJECTIVES.get(status);
        if (objective != null) {
            plan.setTitle(objective);
            DaoFactory.DEFAULT.getPlanDao().saveOrUpdate(plan);
        }
    }

    /**
     * Returns the reflections and the interview questions with their answers, as html.
     * @param responses the interview responses
     * @param reflections the reflection texts
     * @param separator the html between entries, null for a line break
     * @return the html
     */
    public static String reflectionsAndResponsesToString(List<InterviewResponseItem> responses,
            List<String> reflections, String separator) {
        return reflectionsAndResponses(responses, reflections, separator, Integer.MAX_VALUE);
    }

    /**
     * Returns the reflections and the answers to the interview questions, each cut to a short
     * length, as html.
     * @param responses the interview responses
     * @param reflections the reflection texts
     * @param separator the html between entries, null for a line break
     * @return the html
     */
    public static String reflectionsAndResponsesToStringShort(List<InterviewResponseItem> responses,
            List<String> reflections, String separator) {
        return reflectionsAndResponses(responses, reflections, separator, SHORT_TEXT_LENGTH);
    }

    /**
     * Joins the reflections and the interview responses, cutting each text to a length.
     * The short form leaves out the questions.
     */
    private static String reflectionsAndResponses(List<InterviewResponseItem> responses,
            List<String> reflections, String separator, int length) {
        List<String> entries = new ArrayList<String>();
        for (String reflection : reflections) {
            if (reflection != null && !reflection.isEmpty()) {
                entries.add(WorkflowFileUtils.htmlEncode(cut(reflection, length)));
            }
        }
        for (InterviewResponseItem response : responses) {
            String answer = WorkflowFileUtils.htmlEncode(cut(response.getAnswerText(), length));
            if (length == Integer.MAX_VALUE) {
                entries.add("<b>" + WorkflowFileUtils.htmlEncode(response.getQuestionText())
                        + "</b> " + answer);
            } else {
                entries.add(answer);
            }
        }
        StringBuilder html = new StringBuilder();
        for (String entry : entries) {
            if (html.length() > 0) {
                html.append(separator == null ? "<br/>" : separator);
            }
            html.append(entry);
        }
        return html.toString();
    }

    /** Cuts a text to a length, marking the cut with "...". */
    private static String cut(String text, int length) {
        if (text == null || text.length() <= length) {
            return text;
        }
        return text.substring(0, length) + "...";
    }

    /**
     * Returns the stack trace of an exception.
     * @param e the exception
     * @return the stack trace as text
     */
    public static String stackTrace(Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
