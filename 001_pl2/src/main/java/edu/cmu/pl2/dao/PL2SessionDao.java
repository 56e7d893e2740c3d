package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.PL2SessionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.Date;
import java.util.List;

/**
 * Data access for sessions (calls) between a student and an advisor. findByStudentAdvisor states
 * no ordering, so use findByStudentAdvisorOrdered when sequence matters; it sorts ascending by
 * plan creation date. The two getPreviousSessionDate overloads work from different inputs: one
 * from an existing session id, the other from a student/advisor pair and a demo date. The id-based
 * overload may return the current demo date instead of a stored session date.
 */
public interface PL2SessionDao extends AbstractDao {

    /** Return an item representing a PL2Session.
     *  @param id a primary key
     *  @return item object representing a PL2Session
     */
    public PL2SessionItem get(Long id);


    /** Return an item representing a PL2Session.
     *  @param id a primary key
     *  @return item object representing a PL2Session
     */
    public PL2SessionItem find(Long id);


    /** Return all sessions.
     *  @return a list of PL2SessionItem object
     */
    public List<PL2SessionItem> findAll();


    /** Return a list of sessions for the given student.
     *  @param student a student
     *  @return a list of PL2SessionItem object
     */
    public List<PL2SessionItem> findByStudent(PL2StudentItem student);


    /** Return a the most recent Session for a Student/Advisor.
     *  @param student a student object
     *  @param advisor an advisor
     *  @return an PL2SessionItem for a student
     */
    public PL2SessionItem findStudentMostRecentSession(PL2StudentItem student, AdvisorItem advisor);


    /** Find a list of sessions for a student/advisor pair.
     *  @param student a student
     *  @param advisor an advisor
     *  @return a list of session items
     */
    public List<PL2SessionItem> findByStudentAdvisor(PL2StudentItem student, AdvisorItem advisor);


    /** Find a list of sessions for a student/advisor pair ordered ascending by
     *  plan creation date.
     *  @param student a student
     *  @param advisor an advisor
     *  @return a list of session items
     */
    public List<PL2SessionItem> findByStudentAdvisorOrdered(PL2StudentItem student, AdvisorItem advisor);


    /** Return the date of a session, based on the previous session.  The date could be current "demo" date.
     *  @param sessionId session ID for a PL2Session
     *  @return the date of the session
     */
    public Date getPreviousSessionDate(Long sessionId);


    /** Return the date of the previous session for a student/advisor pair, relative to the given demo date.
     *  @param demoDate the current demo date
     *  @param student a student
     *  @param advisor an advisor
     *  @return the date of the session
     */
    public Date getPreviousSessionDate(Date demoDate, PL2StudentItem student, AdvisorItem advisor);

}
