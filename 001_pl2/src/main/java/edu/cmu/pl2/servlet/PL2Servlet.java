package edu.cmu.pl2.servlet;

import edu.cmu.pl2.dao.AdminDao;
import edu.cmu.pl2.dao.AdvisorStudentMapDao;
import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.PL2StudentDao;
import edu.cmu.pl2.item.AdminItem;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.AdvisorStudentMapId;
import edu.cmu.pl2.item.AdvisorStudentMapItem;
import edu.cmu.pl2.item.EdTechItem;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.InterviewResponseItem;
import edu.cmu.pl2.item.PL2SessionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pl2.item.StudentStatusItem;
import edu.cmu.pl2.util.PL2UserLogger;
import edu.cmu.pslc.datashop.servlet.workflows.WorkflowFileUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.json.JSONObject;

/**
 * The application servlet, mapped at /PL2. A request names what it wants in the parameter
 * requestingMethod, for example "PL2Servlet.studentDashboard". Each screen is shown through its
 * jsp, or as JSON for a request that carries AJAXRequest. Its static members serve the helpers,
 * DAOs and items.
 */
public class PL2Servlet extends AbstractServlet {

    /** The prefix of the requestingMethod values. */
    private static final String METHOD_PREFIX = "PL2Servlet.";

    /** Session key of the institution password, which decrypts the names. */
    private static final String INSTITUTION_PWD_SESSION_KEY = "institutionPassword";

    /** Session key of the header DTO. */
    private static final String HEADER_SESSION_KEY = "headerDto";

    /** get a logger. */
    private Logger logger = Logger.getLogger(this.getClass().getName());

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

    /** {@inheritDoc} */
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        doPost(req, resp);
    }

    /**
     * Signs in, or shows what requestingMethod asks for to the signed-in user. A request with no
     * signed-in user goes to the sign-in page.
     * @param req servlet request
     * @param resp servlet response
     * @throws ServletException if forward produces one
     * @throws IOException if forward produces one
     */
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        String method = req.getParameter("requestingMethod");
        if (method == null) {
            method = METHOD_PREFIX + "advisorHome";
        }
        try {
            if (method.equals(METHOD_PREFIX + "login")) {
                login(req, resp);
                return;
            }
            PL2UserItem user = getUser(req);
            if (user == null) {
                redirectHome(req, resp);
                return;
            }
            String institutionPwd
                    = (String) req.getSession().getAttribute(INSTITUTION_PWD_SESSION_KEY);
            show(req, resp, user, institutionPwd, method.substring(method.indexOf('.') + 1));
        } catch (Exception exception) {
            forwardError(req, resp, logger, exception);
        }
    }

    /**
     * Signs the user in. This stands in for the Google sign-in the app used: the login id is
     * looked up among the users whose login type is Google, and the institution password is kept
     * in the session to decrypt the names.
     */
    private void login(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        String loginId = req.getParameter("loginId");
        List<PL2UserItem> users = DaoFactory.DEFAULT.getPL2UserDao()
                .findByLoginIdAndType(loginId, PL2UserItem.LOGIN_TYPE_GOOGLE);
        if (users.isEmpty()) {
            req.setAttribute("message", "Unknown login id: " + loginId);
            redirect(req, resp, "/" + REDIRECT_INDEX_JSP);
            return;
        }
        PL2UserItem user = users.get(0);
        String institutionPwd = req.getParameter("institutionPassword");
        req.getSession().setAttribute(USER_SESSION_KEY, user);
        req.getSession().setAttribute(INSTITUTION_PWD_SESSION_KEY, institutionPwd);
        PL2UserLogger.log(user, PL2UserLogger.LOGIN);
        show(req, resp, user, institutionPwd, "advisorHome");
    }

    /**
     * Builds the objects of one screen for the user and shows them.
     */
    private void show(HttpServletRequest req, HttpServletResponse resp, PL2UserItem user,
            String institutionPwd, String screen) throws Exception {
        DtoHelper helper = new DtoHelper(user);
        PlotlyHelper plotly = new PlotlyHelper(user);
        Long advisorId = (Long) user.getAdvisor().getId();
        JSONObject data = new JSONObject();
        Object dto;
        String jsp = screen;

        if (screen.equals("resetDemo") || screen.equals("nextWeekInDemo")) {
            if (!DEMO_INSTITUTION.equals(user.getInstitution().getName())) {
                throw new IllegalStateException("Only users of the demo institution run the demo");
            }
            if (screen.equals("resetDemo")) {
                DaoFactory.DEFAULT.getMathiaGoalDao().recreatePl2Db();
                PL2UserLogger.log(user, PL2UserLogger.RESET_DEMO);
            } else {
                DaoFactory.DEFAULT.getMathiaGoalDao().incrementDemoWeek();
                PL2UserLogger.log(user, PL2UserLogger.NEXT_WEEK_IN_DEMO);
            }
            screen = "advisorHome";
            jsp = screen;
        }

        if (screen.equals("advisorHome")) {
            req.getSession().setAttribute(HEADER_SESSION_KEY, helper.getHeaderDto(institutionPwd));
            AdvisorItem advisor = DaoFactory.DEFAULT.getAdvisorDao().get(advisorId);
            dto = helper.getAdvisorHomeDto(advisor, institutionPwd);
            data.put("lines", new JSONObject()
                    .put("MATHia", plotly.getAllAdvisorsStudentsLinesMathia(institutionPwd))
                    .put("Exact Path", plotly.getAllAdvisorsStudentsLinesExactPath(institutionPwd))
                    .put("Imagine Math",
                            plotly.getAllAdvisorsStudentsLinesImagineMath(institutionPwd)));
        } else if (screen.equals("studentDashboard")) {
            PL2StudentItem student = getStudent(req);
            Long studentId = (Long) student.getId();
            StudentDashboardDto dashboard
                    = helper.getStudentDashboardDto(advisorId, studentId, institutionPwd);
            dto = dashboard;
            data.put("studentId", studentId);
            data.put("progress", dashboard.getStudentProgress().toJavaScriptObject());
            data.put("reflections", dashboard.getWeeklyReflections().toJavaScriptObject());
            data.put("achievementBars", AchievementBars.getAchievementBarsHtml(studentId));
            String edTech = DtoHelper.getEdTechName(student);
            if (edTech.equals(EdTechItem.EXACT_PATH)) {
                data.put("graph", plotly.getStudentLineGraphObjectExactPath(studentId, institutionPwd));
            } else if (edTech.equals(EdTechItem.IMAGINE_MATH)) {
                data.put("graph", plotly.getStudentLineGraphObjectImagineMath(studentId, institutionPwd));
            } else {
                data.put("graph", plotly.getStudentLineGraphObjectMathia(studentId, institutionPwd));
            }
        } else if (screen.equals("sessionResources")) {
            PL2StudentItem student = getStudent(req);
            PL2SessionItem session = DaoFactory.DEFAULT.getPL2SessionDao()
                    .get(getLongId(req.getParameter("sessionId")));
            if (session == null) {
                throw new IllegalArgumentException(
                        "No session with id " + req.getParameter("sessionId"));
            }
            PL2SessionItem mostRecent = DaoFactory.DEFAULT.getPL2SessionDao()
                    .findStudentMostRecentSession(student, user.getAdvisor());
            dto = helper.getSessionResourcesDto(advisorId, (Long) student.getId(),
                    (Long) session.getId(), mostRecent != null && mostRecent.equals(session));
            data.put("studentId", student.getId());
        } else if (screen.equals("kickoffInterview")) {
            dto = helper.getKickoffInterviewDto(advisorId, (Long) getStudent(req).getId(),
                    institutionPwd);
        } else if (screen.equals("resourceLibrary")) {
            dto = helper.getResourceLibraryDto(advisorId, (Long) getStudent(req).getId(),
                    getLongId(req.getParameter("strategyOptionId")),
                    getLongId(req.getParameter("planId")), institutionPwd);
        } else if (screen.equals("institutionAdmin")) {
            checkInstitutionAdmin(user);
            StudentData studentData = new StudentData(user, institutionPwd);
            MentorData mentorData = new MentorData(user, institutionPwd);
            String download = req.getParameter("download");
            if (download != null) {
                resp.setHeader("Content-Disposition", "attachment; filename=" + download + ".txt");
                writeString(resp, "text/tab-separated-values;charset=UTF-8",
                        download.equals("mentors") ? mentorData.toString("\t")
                                : studentData.toString("\t"));
                return;
            }
            dto = helper.getInstitutionAdminDto(institutionPwd);
            data.put("studentData", studentData.toJavaScriptObject());
            data.put("mentorData", mentorData.toJavaScriptObject());
            data.put("lines", new JSONObject()
                    .put("MATHia", plotly.getAllStudentLinesMathia(institutionPwd))
                    .put("Exact Path", plotly.getAllStudentLinesExactPath(institutionPwd))
                    .put("Imagine Math", plotly.getAllStudentLinesImagineMath(institutionPwd)));
            data.put("advisorNames", new JSONObject(plotly.getAdvisorIdNameMap(institutionPwd)));
            PL2UserLogger.log(user, PL2UserLogger.OPEN_INSTITUTION_ADMIN_PAGE);
        } else if (screen.equals("systemResources")) {
            dto = helper.getSystemResourcesDto(institutionPwd);
            data.put("title", "System resources");
            jsp = "resources";
            PL2UserLogger.log(user, PL2UserLogger.VIEW_SYSTEM_RESOURCES);
        } else if (screen.equals("advisorResources")) {
            dto = helper.getAdvisorResourcesDto(institutionPwd);
            data.put("title", "Advisor resources");
            jsp = "resources";
            PL2UserLogger.log(user, PL2UserLogger.VIEW_ADVISOR_RESOURCES);
        } else if (screen.equals("advisorSettings")) {
            dto = helper.getAdvisorSettingsDto(institutionPwd);
            data.put("title", "Advisor settings");
            jsp = "settings";
            PL2UserLogger.log(user, PL2UserLogger.VIEW_ADVISOR_SETTINGS);
        } else if (screen.equals("institutionSettings")) {
            checkInstitutionAdmin(user);
            dto = helper.getInstitutionSettingsDto(institutionPwd);
            data.put("title", "Institution settings");
            jsp = "settings";
            PL2UserLogger.log(user, PL2UserLogger.VIEW_INSTITUTION_SETTINGS);
        } else {
            throw new IllegalArgumentException("Unknown request " + screen);
        }

        if (req.getParameter("AJAXRequest") != null) {
            writeJSON(resp, data);
            return;
        }
        req.setAttribute("dto", dto);
        for (String key : data.keySet()) {
            req.setAttribute(key, data.get(key));
        }
        redirect(req, resp, "/jsp/" + jsp + ".jsp");
    }

    /** Returns the student the request names, or throws if there is none. */
    private PL2StudentItem getStudent(HttpServletRequest req) {
        Long studentId = getLongId(req.getParameter("studentId"));
        PL2StudentItem student
                = studentId == null ? null : DaoFactory.DEFAULT.getPL2StudentDao().get(studentId);
        if (student == null) {
            throw new IllegalArgumentException("No student with id " + req.getParameter("studentId"));
        }
        return student;
    }

    /** Throws unless the user is an institution admin. */
    private static void checkInstitutionAdmin(PL2UserItem user) {
        if (!isInstitutionAdmin(user)) {
            throw new IllegalStateException("Only an institution admin may open this page");
        }
    }

    /**
     * Returns the current date for the user: the demo date for a user of the demo institution,
     * otherwise today.
     * @param user the user, may be null
     * @return the current date, never null
     */
    public static Date getCurrentDate(PL2UserItem user) {
        return getCurrentDate(user != null && user.getAdvisor() != null ? user.getInstitution() : null);
    }

    /**
     * Returns the current date for the institution: the demo date for the demo institution,
     * otherwise today.
     * @param institution the institution, may be null
     * @return the current date, never null
     */
    public static Date getCurrentDate(InstitutionItem institution) {
        if (institution != null && DEMO_INSTITUTION.equals(institution.getName())) {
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
