/*
 * Calls PL2Servlet's static helpers directly, without any request, to check how they pick the
 * current date, list an advisor's or an institution's students, read the admin roles, and create a
 * plan that can be found again through its session. The demo data set is rebuilt once before the
 * class, and the plan created by the last test stays in the database until the next rebuild.
 */
package edu.cmu.pl2.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.PlanItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * PL2Servlet's static members, against the demo data set in MariaDB.
 */
public class PL2ServletStaticsTest {

    private static final DaoFactory DAOS = DaoFactory.DEFAULT;

    @BeforeClass
    public static void restoreDemo() throws Exception {
        DAOS.getMathiaGoalDao().recreatePl2Db();
    }

    private static PL2UserItem user(long id) {
        return DAOS.getPL2UserDao().get(id);
    }

    /**
     * Keeps the order the servlet returned, unlike a sorting helper, so the assertions below also
     * check that the students come back in ascending id order.
     */
    private static List<Long> ids(List<PL2StudentItem> students) {
        List<Long> ids = new ArrayList<Long>();
        for (PL2StudentItem student : students) {
            ids.add((Long) student.getId());
        }
        return ids;
    }

    @Test
    public void currentDateIsTheDemoDateOnlyForDemoUsers() {
        Date demoDate = DAOS.getMathiaGoalDao().getCurrentDemoDate();
        // User 1 is a demo user and gets the stored demo date; user 3 and a null user get the wall
        // clock, checked within a minute of now.
        assertEquals(demoDate, PL2Servlet.getCurrentDate(user(1)));
        long now = System.currentTimeMillis();
        assertTrue(Math.abs(PL2Servlet.getCurrentDate(user(3)).getTime() - now) < 60000);
        assertTrue(Math.abs(PL2Servlet.getCurrentDate((PL2UserItem) null).getTime() - now) < 60000);
    }

    @Test
    public void studentsOfTheAdvisorAndOfTheInstitution() {
        assertEquals(Arrays.asList(1L, 2L), ids(PL2Servlet.getAdvisorsStudents(user(1))));
        assertEquals(Arrays.asList(1L, 3L, 4L), ids(PL2Servlet.getAdvisorsStudents(user(2))));
        // The institution list holds all five demo students, more than the three that are this
        // user's own.
        assertEquals(5, PL2Servlet.getInstitutionsStudents(user(2)).size());
    }

    @Test
    public void roleChecksReadTheAdminEntries() {
        assertTrue(PL2Servlet.isInstitutionAdmin(user(1)));
        // The two-argument form checks one institution id: user 1 is an admin of institution 1 but
        // not of institution 2.
        assertTrue(PL2Servlet.isInstitutionAdmin(user(1), 1L));
        assertFalse(PL2Servlet.isInstitutionAdmin(user(1), 2L));
        assertFalse(PL2Servlet.isSystemAdmin(user(1)));
        assertTrue(PL2Servlet.isSystemAdmin(user(2)));
        assertFalse(PL2Servlet.isInstitutionAdmin(user(2)));
        assertFalse(PL2Servlet.isSystemAdmin(user(3)));
        // Only the first pair is a secondary link; the primary advisor (1) and an unrelated
        // advisor (3) both give false.
        assertTrue(PL2Servlet.isSecondaryAdvisor(2L, 1L));
        assertFalse(PL2Servlet.isSecondaryAdvisor(1L, 1L));
        assertFalse(PL2Servlet.isSecondaryAdvisor(3L, 1L));
    }

    @Test
    public void createdPlanIsFoundBySessionWithItsObjective() {
        PlanItem plan = PL2Servlet.createPlanItem(1L, 1L, 2L, user(1));
        PL2Servlet.setAdvisorObjective(plan, "Missed you");
        // Looks the plan up through session 2, so findBySession must now return the plan just
        // created, with student 1 and advisor 1.
        PlanItem found = DAOS.getPlanDao().findBySession(DAOS.getPL2SessionDao().get(2L));
        assertEquals(plan.getId(), found.getId());
        assertEquals(Long.valueOf(1), found.getStudent().getId());
        assertEquals(Long.valueOf(1), found.getAdvisor().getId());
        // The creation date is the demo date because user 1 is a demo user.
        assertEquals(DAOS.getMathiaGoalDao().getCurrentDemoDate(), found.getDateCreated());
        assertTrue(found.getTitle().length() > 0);
    }
}
