package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.InterviewResponseItem;
import edu.cmu.pl2.item.PL2SessionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for interview answers tied to a student and an advisor. findByQuestion returns a
 * single item, so at most one response is expected per student, advisor, call and question.
 * Passing null as call selects kickoff answers, which findByKickoffQuestion also covers without
 * the null argument. findBySession groups answers by call. findByStudentAndAdvisor does not
 * restrict results by call.
 */
public interface InterviewResponseDao extends AbstractDao {

    /** Return an item representing a InterviewResponse.
     *  @param id a primary key
     *  @return item object representing a InterviewResponse
     */
    public InterviewResponseItem get(Long id);


    /** Return an item representing a InterviewResponse.
     *  @param id a primary key
     *  @return item object representing a InterviewResponse
     */
    public InterviewResponseItem find(Long id);


    /** Return an item representing all the InterviewResponses.
     *  @return a list of InterviewResponseItem object
     */
    public List<InterviewResponseItem> findAll();


    /** Return a list of items representing InterviewResponses for a student.
     *  @param student a student
     *  @return a list of InterviewResponseItem object
     */
    public List<InterviewResponseItem> findByStudent(PL2StudentItem student);


    /** Return a list of items representing InterviewResponses for an advisor.
     *  @param advisor an advisor
     *  @return a list of InterviewResponseItem object
     */
    public List<InterviewResponseItem> findByAdvisor(AdvisorItem advisor);


    /** Return a list of items representing InterviewResponses for a call (session).
     *  @param session a session
     *  @return a list of InterviewResponseItem object
     */
    public List<InterviewResponseItem> findBySession(PL2SessionItem session);


    /** Return a list of items representing InterviewResponses for a student/advisor.
     *  @param student a PL2Student
     *  @param advisor advisor
     *  @return a list of InterviewResponseItem object
     */
    public List<InterviewResponseItem> findByStudentAndAdvisor(PL2StudentItem student, AdvisorItem advisor);


    /** Return an item representing the InterviewResponse for a student, advisor, and call question.
     *  @param student the student
     *  @param advisor the advisor
     *  @param call the call (session), null for kickoff
     *  @param question the question
     *  @return item object representing an InterviewResponse
     */
    public InterviewResponseItem findByQuestion(PL2StudentItem student, AdvisorItem advisor,
            PL2SessionItem call, String question);


    /** Return an item representing the InterviewResponse for a Kickoff questionnaire question.
     *  @param student the student
     *  @param advisor the advisor
     *  @param question the question
     *  @return item object representing an InterviewResponse
     */
    public InterviewResponseItem findByKickoffQuestion(PL2StudentItem student, AdvisorItem advisor, String question);
}
