/*
 * Drives PL2Servlet through mock requests and checks the DTOs, JSON attributes, forwards and
 * response bodies each action leaves behind. One servlet is built for the whole class after the
 * demo data is rebuilt. Before each test, signIn opens a fresh session and logs in through the
 * login action, so every test runs as a signed-in user. The request helper picks the action
 * through the requestingMethod parameter and stores the response in a field, so each response
 * check applies only to the latest request. A few tests call the AchievementBars and
 * AbstractServlet statics directly.
 */
package edu.cmu.pl2.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.item.MathiaUsageItem;
import edu.cmu.pl2.item.ResourceItem;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.fileupload.FileItem;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * The requests PL2Servlet serves, signed in as Alice, the demo institution's institution admin.
 */
public class PL2ServletTest {

    /**
     * Static and built once, so every test shares one initialized servlet; only the session and
     * the response are replaced per test.
     */
    private static PL2Servlet servlet;
    private MockHttpSession session;
    private MockHttpServletResponse response;

    @BeforeClass
    public static void startServlet() throws Exception {
        DaoFactory.DEFAULT.getMathiaGoalDao().recreatePl2Db();
        // No context parameters: init keeps its defaults.
        servlet = new PL2Servlet();
        servlet.init(new MockServletConfig(new MockServletContext()));
    }

    @Before
    public void signIn() throws Exception {
        // A new session per test keeps attributes such as the signed-in user and headerDto from
        // leaking between tests.
        session = new MockHttpSession();
        MockHttpServletRequest login = request("login", "loginId", "alice@demo.example",
                "institutionPassword", "demo2024");
        // A successful login forwards to the advisor home page, and getUser then reads the
        // signed-in user from the session.
        assertEquals("/jsp/advisorHome.jsp", response.getForwardedUrl());
        assertEquals(Long.valueOf(1), AbstractServlet.getUser(login).getId());
    }

    /** Sends a request in the session and keeps its response. */
    private MockHttpServletRequest request(String method, String... params) throws Exception {
        MockHttpServletRequest req = new MockHttpServletRequest("POST", "/PL2");
        req.setSession(session);
        req.setParameter("requestingMethod", "PL2Servlet." + method);
        // Parameters come as name-value pairs; an odd count would throw
        // ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < params.length; i += 2) {
            req.setParameter(params[i], params[i + 1]);
        }
        response = new MockHttpServletResponse();
        // Each call overwrites response, so assertions on response must follow the request they
        // refer to.
        servlet.service(req, response);
        return req;
    }

    private static Set<String> names(List<ResourceItem> resources) {
        Set<String> names = new TreeSet<String>();
        for (ResourceItem resource : resources) {
            names.add(resource.getName());
        }
        return names;
    }

    private static Set<String> names(String... names) {
        return new TreeSet<String>(Arrays.asList(names));
    }

    @Test
    public void advisorHomeListsTheAdvisorsStudents() throws Exception {
        MockHttpServletRequest req = request("advisorHome");
        AdvisorHomeDto dto = (AdvisorHomeDto) req.getAttribute("dto");
        assertEquals("Alice", dto.getAdvisorFirstName());
        // getStudentsSorted puts this student first, and the status shown is the translated text,
        // not the raw status.
        StudentDisplayDto jamal = dto.getStudentsSorted().get(0);
        assertEquals("Jamal Carter Time to ramp it up",
                jamal.getFirstName() + " " + jamal.getLastName() + " " + jamal.getTranslatedStatus());
        assertEquals("Wow", dto.getStudentsSorted().get(1).getTranslatedStatus());
        assertEquals("Alice", ((HeaderDto) session.getAttribute("headerDto")).getAdvisorFirstName());
        // The lines attribute is a JSON object keyed by ed-tech name, each value an array of
        // per-student lines.
        JSONArray lines = ((JSONObject) req.getAttribute("lines")).getJSONArray("MATHia");
        assertEquals("Maya Lopez", lines.getJSONObject(0).getString("name"));
    }

    @Test
    public void studentDashboardShowsTheStudentsProgress() throws Exception {
        MockHttpServletRequest req = request("studentDashboard", "studentId", "1");
        assertEquals("/jsp/studentDashboard.jsp", response.getForwardedUrl());
        StudentDashboardDto dto = (StudentDashboardDto) req.getAttribute("dto");
        assertEquals("Maya Lopez Wow", dto.getStudentFirstName() + " " + dto.getStudentLastName()
                + " " + dto.getStudentStatus());
        assertTrue(dto.getWeeklyObjective().contains("<b>40 minutes</b>"));
        assertEquals(45, ((JSONArray) req.getAttribute("progress")).getJSONObject(0).getInt("timeSpent"));
        assertEquals(2, ((JSONArray) req.getAttribute("reflections")).length());
        assertEquals("Maya Lopez", ((JSONObject) req.getAttribute("graph")).getString("name"));
        String bars = (String) req.getAttribute("achievementBars");
        // 45 minutes against an objective of 40 is 112.5%, yet the bar's value is expected to stop
        // at 100.
        assertTrue(bars, bars.contains("45 of 40 minutes <progress max=\"100\" value=\"100\">"));
        assertTrue(bars, bars.contains("80% of 75% correct"));

        // With AJAXRequest set, the same action writes its data as a JSON body instead of
        // forwarding to the page.
        request("studentDashboard", "studentId", "1", "AJAXRequest", "true");
        JSONObject json = new JSONObject(response.getContentAsString());
        assertEquals("Maya Lopez", json.getJSONObject("graph").getString("name"));
    }

    @Test
    public void achievementBarsMeasureAgainstTheObjective() throws Exception {
        // Sam's latest week is measured against his goal's objective; Noah has usage but no
        // goal; Jamal's Exact Path and Lin's Imagine Math weeks are measured against their goals.
        assertTrue(AchievementBars.getAchievementBarsHtml(4L).contains("33 of 30 minutes"));
        // A student with usage but no goal gets this fixed text instead of bars.
        assertEquals("No goal set yet.", AchievementBars.getAchievementBarsHtml(5L));
        String jamal = AchievementBars.getAchievementBarsHtml(2L);
        // 15 of 30 minutes gives a bar value of 50, the share in percent.
        assertTrue(jamal, jamal.contains("15 of 30 minutes <progress max=\"100\" value=\"50\">"));
        assertTrue(jamal, jamal.contains("2 of 5 activities completed"));
        assertTrue(jamal, jamal.contains("50% of 60% skills mastered"));
        String lin = AchievementBars.getAchievementBarsHtml(3L);
        // No lessons attempted gives a bar value of 0.
        assertTrue(lin, lin.contains("0 of 3 lessons attempted <progress max=\"100\" value=\"0\">"));

        // Eva of Other School is measured as of today, so a week after the demo date counts.
        MathiaUsageItem usage = new MathiaUsageItem();
        // Student 6 belongs to a user who is not a demo user, so a usage row dated one week past
        // the demo date is expected to count. The saved row stays in the database until the next
        // rebuild.
        usage.setStudent(DaoFactory.DEFAULT.getPL2StudentDao().get(6L));
        usage.setDateCreated(new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-18"));
        usage.setMinutesUsed(38.0);
        DaoFactory.DEFAULT.getMathiaUsageDao().saveOrUpdate(usage);
        assertTrue(AchievementBars.getAchievementBarsHtml(6L).contains("38 of 25 minutes"));
    }

    @Test
    public void sessionResourcesShowThePlansResources() throws Exception {
        MockHttpServletRequest req = request("sessionResources", "studentId", "1", "sessionId", "2");
        SessionResourcesDto dto = (SessionResourcesDto) req.getAttribute("dto");
        // The plan id comes from the sessionId parameter's session, whose plan is plan 2.
        assertEquals(2, dto.getPlanId());
        assertEquals(names("Growth mindset video", "Fraction cards"), names(dto.getSelectedResources()));
    }

    @Test
    public void kickoffInterviewNamesTheStudent() throws Exception {
        KickoffInterviewDto dto = (KickoffInterviewDto)
                request("kickoffInterview", "studentId", "1").getAttribute("dto");
        assertEquals("Maya Lopez 7 Demo Institution", dto.getStudentFirstName() + " "
                + dto.getStudentLastName() + " " + dto.getStudentGrade() + " " + dto.getInstitutionName());
    }

    @Test
    public void resourceLibraryListsTheStrategysResources() throws Exception {
        ResourceLibraryDto dto = (ResourceLibraryDto) request("resourceLibrary", "studentId", "1",
                "strategyOptionId", "5", "planId", "2").getAttribute("dto");
        assertEquals("Building Student Understanding", dto.getStrategyOption());
        // The resource list comes from the strategy option, while the selected list comes from
        // plan 2, so the two overlap in only one resource.
        assertEquals(names("Tutoring hours at Demo Institution", "Fraction cards"), names(dto.getResources()));
        assertEquals(names("Growth mindset video", "Fraction cards"), names(dto.getSelectedResources()));
    }

    @Test
    public void institutionAdminShowsTheInstitutionAndDownloadsItsTables() throws Exception {
        MockHttpServletRequest req = request("institutionAdmin");
        InstitutionAdminDto dto = (InstitutionAdminDto) req.getAttribute("dto");
        assertEquals("Demo Institution", dto.getInstitutionName());
        // Student 5 is the only demo student with no advisor, and the first-name map still covers
        // that student.
        assertEquals(Arrays.asList(5L), dto.getStudentsWithoutAdvisors());
        assertEquals("Noah", dto.getStudentFirstNameMap().get(5L));
        assertEquals(5, ((JSONArray) req.getAttribute("studentData")).length());
        assertEquals("Bob Brown", ((JSONObject) req.getAttribute("advisorNames")).getString("2"));

        // The download parameter makes the same action write a tab-separated table; the first row
        // is the header and the advisors follow.
        request("institutionAdmin", "download", "mentors");
        String[] rows = response.getContentAsString().split("\n");
        assertTrue(rows[0].startsWith("Mentor Name\t"));
        assertTrue(rows[1].startsWith("Alice Adams\t"));
    }

    @Test
    public void resourcePagesFollowTheUsersRole() throws Exception {
        SystemResourcesDto system = (SystemResourcesDto) request("systemResources").getAttribute("dto");
        // The system resources page lists five resources, the advisor page only the four this user
        // may use, and both forward to the same page.
        assertEquals(5, system.getResources().size());
        AdvisorResourcesDto advisor = (AdvisorResourcesDto) request("advisorResources").getAttribute("dto");
        assertEquals(names("Growth mindset video", "Weekly goal worksheet",
                "Tutoring hours at Demo Institution", "Fraction cards"), names(advisor.getResources()));
        assertEquals("/jsp/resources.jsp", response.getForwardedUrl());
    }

    @Test
    public void settingsShowDefaultsAndTranslations() throws Exception {
        AdvisorSettingsDto advisor = (AdvisorSettingsDto) request("advisorSettings").getAttribute("dto");
        assertEquals(Double.valueOf(30), advisor.getDefaultTime());
        assertEquals("Time to ramp it up", advisor.getStatusTranslation().get("Ramp it up"));
        InstitutionSettingsDto institution
                = (InstitutionSettingsDto) request("institutionSettings").getAttribute("dto");
        assertEquals(Double.valueOf(25), institution.getDefaultTime());
        // A double quote in the status name is escaped as &quot; so it cannot end the name
        // attribute early.
        assertTrue(InstitutionSettingsDto.statusToHtmlInput("Say \"hi\"", institution.getStatusTranslation())
                .startsWith("<input type=\"text\" name=\"Say &quot;hi&quot;\" "));
    }

    @Test
    public void demoControlsMoveAndResetTheDemoDate() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The action moves the demo date a week ahead and then shows the advisor home page.
        request("nextWeekInDemo");
        assertEquals("2024-03-18 09:00", format.format(DaoFactory.DEFAULT.getMathiaGoalDao().getCurrentDemoDate()));
        assertEquals("/jsp/advisorHome.jsp", response.getForwardedUrl());
        request("resetDemo");
        assertEquals("2024-03-11 09:00", format.format(DaoFactory.DEFAULT.getMathiaGoalDao().getCurrentDemoDate()));
        // Right after the reset, the test expects exactly two log rows for user 1.
        assertEquals(2, DaoFactory.DEFAULT.getUserLogDao()
                .findByUser(DaoFactory.DEFAULT.getPL2UserDao().get(1L)).size());
    }

    @Test
    public void uploadItemsListFormFieldsBeforeFiles() throws Exception {
        // Multipart body with boundary b: one file part is sent before two form fields, so the
        // check below shows that the list is reordered with the form fields first.
        String body = "--b\r\nContent-Disposition: form-data; name=\"f\"; filename=\"f.txt\"\r\n\r\ndata\r\n"
                + "--b\r\nContent-Disposition: form-data; name=\"a\"\r\n\r\n1\r\n"
                + "--b\r\nContent-Disposition: form-data; name=\"c\"\r\n\r\n2\r\n--b--\r\n";
        MockHttpServletRequest req = new MockHttpServletRequest("POST", "/PL2");
        req.setContentType("multipart/form-data; boundary=b");
        req.setContent(body.getBytes("UTF-8"));
        List<FileItem> items = AbstractServlet.getDatasetUploadItems(req);
        assertEquals(3, items.size());
        assertTrue(items.get(0).isFormField() && items.get(1).isFormField());
        assertEquals("f", items.get(2).getFieldName());
        // A request without multipart content gives null rather than an empty list.
        assertNull(AbstractServlet.getDatasetUploadItems(new MockHttpServletRequest("POST", "/PL2")));
    }

    @Test
    public void requestsWithoutAUserOrWithBadIdsAreRefused() throws Exception {
        session = new MockHttpSession();
        // With no user in the session, a page request is redirected to the start page, while an
        // AJAX request, even with an empty AJAXRequest value, gets status 401.
        request("advisorHome");
        assertEquals("index.jsp", response.getRedirectedUrl());
        request("advisorHome", "AJAXRequest", "");
        assertEquals(401, response.getStatus());

        MockHttpServletRequest req = request("login", "loginId", "nobody@demo.example");
        assertEquals("/index.jsp", response.getForwardedUrl());
        // An unknown login id forwards back to the start page with a message, and no user is
        // stored in the session.
        assertEquals("Unknown login id: nobody@demo.example", req.getAttribute("message"));
        assertNull(AbstractServlet.getUser(req));

        // Signs in again in the same test, since the failed login left the session without a user.
        signIn();
        req = request("studentDashboard", "studentId", "999");
        // A student id with no row forwards to /Error, with the exception placed in the request
        // under the JSP exception attribute.
        assertEquals("/Error", response.getForwardedUrl());
        Exception error = (Exception) req.getAttribute("javax.servlet.jsp.jspException");
        assertEquals("No student with id 999", error.getMessage());
    }
}
