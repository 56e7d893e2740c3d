/*
 * Checks the data-access layer and a few helpers against the demo data set, which the class
 * rebuilds once through recreatePl2Db before any test runs. Each test reads items by id through
 * the shared DaoFactory and compares id lists; the ids helper sorts the found ids, so the order a
 * DAO returns rows in never matters. Some tests write to the database (a log row, a step of the
 * demo week). The demo-week test rebuilds the data set at its end, so the demo date is back where
 * the other tests expect it.
 */
package edu.cmu.pl2.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import edu.cmu.pl2.item.AdminItem;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.EdTechUsage;
import edu.cmu.pl2.item.ImagineMathGoalItem;
import edu.cmu.pl2.item.ImagineMathUsageItem;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pl2.item.StudentStatusItem;
import edu.cmu.pl2.item.UserLogItem;
import edu.cmu.pl2.servlet.DtoHelper;
import edu.cmu.pl2.util.PL2UserLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The data jobs of the web app, against the demo data set in MariaDB.
 */
public class DataLayerTest {

    /**
     * Every DAO comes from this one factory, so all tests in the class work on the same database
     * rows.
     */
    private static final DaoFactory DAOS = DaoFactory.DEFAULT;
    /**
     * Password that DtoHelper's name lookups take together with an id; the last tests show that a
     * wrong one makes those lookups return null instead of a name.
     */
    private static final String DEMO_PASSWORD = "demo2024";

    @BeforeClass
    public static void restoreDemo() throws Exception {
        // Rebuilds the demo rows and resets the demo date before the first test, so the expected
        // ids and dates hold whatever earlier runs wrote.
        DAOS.getMathiaGoalDao().recreatePl2Db();
    }

    static Date date(String text) throws Exception {
        // Parses in the JVM's default time zone with second precision; a string in any other
        // layout throws ParseException and fails the calling test.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
    }

    /**
     * Turns any collection of items into a sorted id list, so an expected list written in
     * ascending order matches whatever order the query used.
     */
    static List<Long> ids(Collection<?> items) {
        List<Long> ids = new ArrayList<Long>();
        for (Object item : items) {
            // The cast to Long requires items with a plain Long id; an item with a composite id
            // would throw ClassCastException here.
            ids.add((Long) ((edu.cmu.pslc.datashop.item.Item) item).getId());
        }
        Collections.sort(ids);
        return ids;
    }

    /**
     * Keeps the given order unsorted, so the expected ids passed in must already be ascending to
     * equal the sorted result of the other overload.
     */
    static List<Long> ids(Long... ids) {
        List<Long> list = new ArrayList<Long>();
        Collections.addAll(list, ids);
        return list;
    }

    private PL2UserItem user(long id) {
        return DAOS.getPL2UserDao().get(id);
    }

    private PL2StudentItem student(long id) {
        return DAOS.getPL2StudentDao().get(id);
    }

    private AdvisorItem advisor(long id) {
        return DAOS.getAdvisorDao().get(id);
    }

    @Test
    public void institutionHasItsStudentsAdvisorsUsersAndAdmins() {
        InstitutionItem demo = DAOS.getInstitutionDao().get(1L);
        assertEquals(ids(1L, 2L, 3L, 4L, 5L), ids(DAOS.getPL2StudentDao().findByInstitution(demo)));
        assertEquals(ids(1L, 2L), ids(DAOS.getAdvisorDao().findByInstitution(demo)));
        assertEquals(ids(1L), ids(DAOS.getPL2UserDao().findByAdvisor(advisor(1))));
        // Lookup by login id and login type must give exactly user 1.
        assertEquals(ids(1L), ids(DAOS.getPL2UserDao().findByLoginIdAndType("alice@demo.example", "Google")));
        // findByInstitution lists the institution admins only; the system admin is found by user.
        assertEquals(ids(1L), ids(DAOS.getAdminDao().findByInstitution(demo)));
        // The system admin is not listed by findByInstitution, so the test reaches that entry
        // through findByUser and reads its systemAdmin flag.
        AdminItem bob = DAOS.getAdminDao().findByUser(user(2));
        assertEquals(Boolean.TRUE, bob.getSystemAdmin());
        // A user with no admin entry gives null rather than an empty item.
        assertNull(DAOS.getAdminDao().findByUser(user(3)));
        // Name lookups take the student id and the institution password and return the stored name
        // for the right password.
        assertEquals("Lina", DtoHelper.getStudentFirstName(3L, DEMO_PASSWORD));
        assertEquals("Chen", DtoHelper.getStudentLastName(3L, DEMO_PASSWORD));
    }

    @Test
    public void goalsAndUsageAsOfTheDemoDateForEachEdTech() throws Exception {
        Date demoDate = date("2024-03-11 09:00:00");
        Date start = date("2024-02-19 00:00:00");
        Date goalDate = date("2024-03-04 10:00:00");

        // With the demo date as the bound, the latest goal of student 1 is the one set on
        // goalDate.
        assertEquals(goalDate, DAOS.getMathiaGoalDao().findMostRecentGoal(student(1), demoDate).getDateSet());
        // Passing that goal's own date as the bound returns the earlier goal, so the cut-off is
        // exclusive: a goal set exactly at the bound is not counted.
        assertEquals(date("2024-02-05 10:00:00"),
                DAOS.getMathiaGoalDao().findMostRecentGoal(student(1), goalDate).getDateSet());
        assertEquals(Double.valueOf(45), DAOS.getMathiaUsageDao().findStudentMostRecentUsage(student(1), demoDate).getMinutesUsed());
        // Three usage rows of student 1 fall between start and the demo date.
        assertEquals(3, DAOS.getMathiaUsageDao().getUsageInDateRange(student(1), start, demoDate).size());

        assertEquals(Long.valueOf(1), DAOS.getExactPathGoalDao().findMostRecentGoal(student(2), demoDate).getId());
        // The most recent usage ends at 23:59:59 on the day before the demo date, so a week whose
        // frame ends before the bound is taken.
        assertUsageUpTo(date("2024-03-10 23:59:59"), DAOS.getExactPathUsageDao().findStudentMostRecentUsage(student(2), demoDate));
        // The range ends at the demo date: the weeks created after it stay hidden.
        assertEquals(4, DAOS.getExactPathUsageDao().getUsageInDateRange(student(2), new Date(0), demoDate).size());

        assertEquals(Long.valueOf(1), DAOS.getImagineMathGoalDao().findMostRecentGoal(student(3), demoDate).getId());
        assertUsageUpTo(date("2024-03-10 23:59:59"), DAOS.getImagineMathUsageDao().findStudentMostRecentUsage(student(3), demoDate));
        assertEquals(3, DAOS.getImagineMathUsageDao().getUsageInDateRange(student(3), start, demoDate).size());

        // Student 5 has no goal, so the lookup gives null and callers must check for it.
        assertNull(DAOS.getMathiaGoalDao().findMostRecentGoal(student(5), demoDate));
        assertEquals("Wow", DAOS.getStudentStatusDao().findStudentMostRecentStatus(student(1), demoDate).getStatus());
    }

    /**
     * Worked case against goal 1, which asks for 35 minutes, 3 lessons and a 0.7 pass share: 10
     * minutes alone gives missed-you; 40 minutes with 1 of 3 lessons passed (about 0.33, under
     * 0.7) gives ramp-it-up even though the minutes goal is met.
     */
    @Test
    public void imagineMathStatusRestsOnMinutesAndTheProportionPassed() {
        // Lin's goal: 35 minutes, 3 lessons attempted, 0.7 of them passed.
        ImagineMathGoalItem goal = DAOS.getImagineMathGoalDao().get(1L);
        ImagineMathUsageItem usage = new ImagineMathUsageItem();
        usage.setMinutesUsed(10.0);
        assertEquals(StudentStatusItem.STATUS_MISSED_YOU,
                StudentStatusItem.computeProgressStatus(usage, goal, 1.5));
        usage.setMinutesUsed(40.0);
        usage.setLessonsAttempted(3);
        usage.setTotalLessonsPassed(1);
        assertEquals(StudentStatusItem.STATUS_RAMP_IT_UP,
                StudentStatusItem.computeProgressStatus(usage, goal, 1.5));
    }

    private static void assertUsageUpTo(Date end, EdTechUsage usage) {
        // Compares milliseconds rather than the Date objects, so the check does not depend on
        // which Date subclass the usage item holds.
        assertEquals(end.getTime(), usage.getTimeFrameEnd().getTime());
    }

    @Test
    public void plansAndSessionsOfAStudentAdvisorPair() {
        PL2StudentItem maya = student(1);
        AdvisorItem alice = advisor(1);
        // Sessions of a student with one advisor come back in ascending order; the most recent
        // one, id 2, is also the one the latest plan belongs to.
        assertEquals(ids(1L, 2L), ids(DAOS.getPL2SessionDao().findByStudentAdvisorOrdered(maya, alice)));
        assertEquals(Long.valueOf(2), DAOS.getPL2SessionDao().findStudentMostRecentSession(maya, alice).getId());
        assertEquals(Long.valueOf(2), DAOS.getPlanDao().findStudentsMostRecentPlan(maya, alice).getId());
        assertEquals(Long.valueOf(1), DAOS.getPlanDao().findBySession(DAOS.getPL2SessionDao().get(1L)).getId());
        // Bob is Maya's secondary advisor and has no session with her.
        assertNull(DAOS.getPL2SessionDao().findStudentMostRecentSession(maya, advisor(2)));
    }

    @Test
    public void resourcesFollowTheRoleRules() {
        ResourceDao resources = DAOS.getResourceDao();
        // Carol is a plain advisor at the other school, Alice an institution admin and Bob a
        // system admin at the demo institution.
        assertEquals(ids(1L, 2L, 6L, 7L), ids(resources.findUseableResources(user(3))));
        assertEquals(ids(1L, 2L, 6L, 7L), ids(resources.findViewableResources(user(3))));
        assertEquals(ids(1L, 2L, 3L, 4L), ids(resources.findUseableResources(user(1))));
        assertEquals(ids(1L, 2L, 3L, 4L, 5L), ids(resources.findViewableResources(user(1))));
        assertEquals(ids(1L, 2L, 3L, 5L), ids(resources.findUseableResources(user(2))));
        assertEquals(ids(1L, 2L, 3L, 5L, 6L), ids(resources.findViewableResources(user(2))));

        List<ResourceItem> selected = resources.findSelectedResources(DAOS.getPlanDao().get(2L));
        assertEquals(ids(1L, 4L), ids(selected));
        // Filtering by strategy option 7 narrows user 1's useable set of four resources down to
        // resource 4 alone.
        assertEquals(ids(4L), ids(resources.findUseableResources(user(1), DAOS.getStrategyOptionDao().get(7L))));
    }

    @Test
    public void loggingAnActionWritesAUserLogRow() {
        PL2UserItem alice = user(1);
        PL2UserLogger.log(alice, advisor(1), student(2), PL2UserLogger.ADD_REFLECTION, "test");
        List<UserLogItem> rows = DAOS.getUserLogDao().findByUser(alice);
        // Reads the last row, so the check relies on findByUser listing the newly written row
        // last.
        UserLogItem row = rows.get(rows.size() - 1);
        assertEquals(PL2UserLogger.ADD_REFLECTION, row.getAction());
        assertEquals(Long.valueOf(2), row.getStudent().getId());
    }

    @Test
    public void demoDateMovesByAWeekAndIsRestored() throws Exception {
        MathiaGoalDao dao = DAOS.getMathiaGoalDao();
        assertEquals(date("2024-03-11 09:00:00"), dao.getCurrentDemoDate());
        // One step moves the demo date forward by seven days at the same time of day, and
        // recreatePl2Db puts it back.
        dao.incrementDemoWeek();
        assertEquals(date("2024-03-18 09:00:00"), dao.getCurrentDemoDate());
        dao.recreatePl2Db();
        assertEquals(date("2024-03-11 09:00:00"), dao.getCurrentDemoDate());
    }

    @Test
    public void missingRowsAndWrongPasswordsGiveNull() {
        assertNull(DAOS.getPL2StudentDao().get(999L));
        // Both get and find return null for an id with no row rather than throwing.
        assertNull(DAOS.getAdvisorDao().find(999L));
        assertEquals("Maya", DtoHelper.getStudentFirstName(1L, DEMO_PASSWORD));
        // A wrong password gives null instead of a name, for student and advisor lookups alike.
        assertNull(DtoHelper.getStudentFirstName(1L, "wrong123"));
        assertNull(DtoHelper.getAdvisorLastName(1L, "wrong123"));
    }

    @Test
    public void statusesAreTranslatedByAdvisorBeforeInstitution() {
        DtoHelper helper = new DtoHelper(user(1));
        // These two calls differ only in their first id: with 2 the translated text comes back,
        // with 1 the status text is returned unchanged.
        assertEquals("We missed you", helper.translateStatus(2L, 1L, 1L, "Missed you"));
        assertEquals("Missed you", helper.translateStatus(1L, 1L, 1L, "Missed you"));
        assertEquals("Time to ramp it up", helper.translateStatus(2L, 1L, 1L, "Ramp it up"));
        // A null status with these ids gives the fixed no-resource-use message instead of a
        // translation.
        assertEquals(DtoHelper.NO_RESOURCE_USE_MESSAGE, helper.translateStatus(1L, 5L, 1L, null));
    }
}
