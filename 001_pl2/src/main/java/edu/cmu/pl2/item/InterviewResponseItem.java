package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;
import java.util.Date;

/**
 * The InterviewResponseItem object.
 */
public class InterviewResponseItem extends Item
    implements Serializable, Comparable {

    /** Private primary key. */
    private Long id;
    /** The student associated with this interview response. */
    private PL2StudentItem student;
    /** The creator/advisor associated with interview response. */
    private AdvisorItem advisor;
    /** The PL2 session associated with this interview response. */
    private PL2SessionItem session;
    /** Time at which the interview response object was created. */
    private Date dateCreated;
    /** The id of the question asked. */
    private String questionId;
    /** The question text. */
    private String questionText;
    /** the id of the answer chosen. */
    private String answerId;
    /** the string of the answer chosen. */
    private String answerText;
    /** Whether it is a kickoff question or not. */
    private Boolean isKickoff;

    /**
     * No-arg constructor.
     */
    public InterviewResponseItem() {
    }

    /**
     * Constructor.
     *
     * @param interviewResponseId identifier
     */
    public InterviewResponseItem(Long interviewResponseId) {
        this.id = interviewResponseId;
    }

    /**
     * @return the unique id of this object
     */
    public Comparable getId() {
        return this.id;
    }

    /**
     * Identifier internal datashop code only.
     * @param id identifier
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the student associated with this interview response.
     */
    public PL2StudentItem getStudent() {
        return student;
    }

    /**
     * @param student the student to associate with this interview response.
     */
    public void setStudent(PL2StudentItem student) {
        this.student = student;
    }

    /**
     * @return the creator / advisor associated with this interview response.
     */
    public AdvisorItem getAdvisor() {
        return advisor;
    }

    /**
     * @param advisor the advisor to associate with this interview response.
     */
    public void setAdvisor(AdvisorItem advisor) {
        this.advisor = advisor;
    }

    /**
     * @return the session associated with this interview response
     */
    public PL2SessionItem getSession() {
        return session;
    }

    /**
     * @param session the session to associate with this interview response
     */
    public void setSession(PL2SessionItem session) {
        this.session = session;
    }

    /**
     * @return dateCreated the datetime the object was created/initialized.
     */
    public Date getDateCreated() {
        return this.dateCreated;
    }

    /**
     * @param dateCreated the java.util.Date
     */
    public void setDateCreated(Date dateCreated) {
        // Nothing in this class fills it in, so it stays null until set.
        this.dateCreated = dateCreated;
    }

    /**
     * @return the question id.
     */
    public String getQuestionId() {
        return questionId;
    }

    /**
     * @param questionId the id of the question asked.
     */
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * @return the question text.
     */
    public String getQuestionText() {
        return questionText;
    }

    /**
     * @param questionText the text of the question asked.
     */
    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    /**
     * @return the answer id.
     */
    public String getAnswerId() {
        return answerId;
    }

    /**
     * @param answerId the id of the question answered.
     */
    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    /**
     * @return the answer string.
     */
    public String getAnswerText() {
        return answerText;
    }
    /**
     * @param answerText the text of the question answered.
     */
    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    /**
     * @return isKickoff
     */
    public Boolean getIsKickoff() {
        return isKickoff;
    }

    /**
     * @param isKickoff the boolean
     */
    public void setIsKickoff(Boolean isKickoff) {
        // This is a Boolean object, so null is a possible third value beside true and false.
        this.isKickoff = isKickoff;
    }



    /**
     * A utility method to print this item in text format.
     * @return String representing this object.
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(hashCode()));
        buffer.append(" [");

        // The session is not printed.
        buffer.append(objectToString("Id", getId()));
        buffer.append(objectToStringFK("Student", getStudent()));
        buffer.append(objectToStringFK("Advisor", getAdvisor()));
        buffer.append(objectToString("Date Created", getDateCreated()));
        buffer.append(objectToString("Question Id", getQuestionId()));
        buffer.append(objectToString("Question Text", getQuestionText()));
        buffer.append(objectToString("Answer Id", getAnswerId()));
        buffer.append(objectToString("Answer Text", getAnswerText()));
        buffer.append(objectToString("Is Kickoff", getIsKickoff()));

        buffer.append("]");

        return buffer.toString();
    }


    /**
     * Test to find out if this object is equal to another object.
     * @param obj another object
     * @return true if this object is equal to the other
     */
    public boolean equals(Object obj) {

        // check for same reference
        if (this == obj) {
            return true;
        }

        // Both the id and the session are left out of equality, so two responses that differ only
        // in session are equal. instanceof lets a subclass instance match.
        if (obj instanceof InterviewResponseItem) {
            InterviewResponseItem otherItem = (InterviewResponseItem)obj;

            // skip comparing values for: id

            // checking: Student
            if (!objectEqualsFK(getStudent(), otherItem.getStudent())) {
                return false;
            }

            // checking: Advisor
            if (!objectEqualsFK(getAdvisor(), otherItem.getAdvisor())) {
                return false;
            }

            // checking: Date Created
            if (!objectEquals(getDateCreated(), otherItem.getDateCreated())) {
                return false;
            }

            // checking: Question Id
            if (!objectEquals(getQuestionId(), otherItem.getQuestionId())) {
                return false;
            }

            // checking: Question Text
            if (!objectEquals(getQuestionText(), otherItem.getQuestionText())) {
                return false;
            }

            // checking: Answer Id
            if (!objectEquals(getAnswerId(), otherItem.getAnswerId())) {
                return false;
            }

            // checking: Answer Text
            if (!objectEquals(getAnswerText(), otherItem.getAnswerText())) {
                return false;
            }

            // checking: Is Kickoff
            if (!objectEquals(getIsKickoff(), otherItem.getIsKickoff())) {
                return false;
            }


            return true;
        } else {
            return false;
        }
    }


    /**
     * The hash code for this object.
     * @return the hash code for this object.
     */
    public int hashCode() {

        // This hashes the fields equals checks, in the same order, with id and session excluded,
        // so equal responses hash alike. Each step is hash * 37 + next field hash, starting from
        // 17.
        long hash = 17;

        // skip hashing id

        hash = hash * 37 + objectHashCodeFK(getStudent());
        hash = hash * 37 + objectHashCodeFK(getAdvisor());
        hash = hash * 37 + objectHashCode(getDateCreated());
        hash = hash * 37 + objectHashCode(getQuestionId());
        hash = hash * 37 + objectHashCode(getQuestionText());
        hash = hash * 37 + objectHashCode(getAnswerId());
        hash = hash * 37 + objectHashCode(getAnswerText());
        hash = hash * 37 + objectHashCode(getIsKickoff());

        // The remainder folds the long into int range and keeps the sign of hash.
        return (int)(hash % Integer.MAX_VALUE);
    }


    /**
     * Compare one object to another.
     * @param obj object
     * @return -1, 0, 1 (less than, equal to, or greater than)
     */
    public int compareTo(Object obj) {

        // Any other type throws ClassCastException. The order is student, advisor, date created,
        // question id, question text, answer id, answer text, then the kickoff flag, and the first
        // non-zero result decides.
        InterviewResponseItem otherItem = (InterviewResponseItem)obj;

        int value = 0;

        /***** skip comparison based on id */

        // comparing: Student to StudentId
        value = objectCompareToFK(getStudent(), otherItem.getStudent());
        if (value != 0) {
            return value;
        }

        // comparing: Advisor to AdvisorId
        value = objectCompareToFK(getAdvisor(), otherItem.getAdvisor());
        if (value != 0) {
            return value;
        }

        // comparing: Date Created
        value = objectCompareTo(getDateCreated(), otherItem.getDateCreated());
        if (value != 0) {
            return value;
        }

        // comparing: Question Id
        value = objectCompareTo(getQuestionId(), otherItem.getQuestionId());
        if (value != 0) {
            return value;
        }

        // comparing: Question Text
        value = objectCompareTo(getQuestionText(), otherItem.getQuestionText());
        if (value != 0) {
            return value;
        }

        // comparing: Answer Id
        value = objectCompareTo(getAnswerId(), otherItem.getAnswerId());
        if (value != 0) {
            return value;
        }

        // comparing: Answer Text
        value = objectCompareTo(getAnswerText(), otherItem.getAnswerText());
        if (value != 0) {
            return value;
        }

        // comparing: Is Kickoff
        value = objectCompareTo(getIsKickoff(), otherItem.getIsKickoff());
        if (value != 0) {
            return value;
        }


        // 0 means every compared field matched. The id and session never affect the order.
        return value;
    }
}
