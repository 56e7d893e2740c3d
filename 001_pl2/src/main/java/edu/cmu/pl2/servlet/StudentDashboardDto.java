/*
 * Holds the data for one student's dashboard as plain fields with a get/set pair each and no other
 * logic: names, status text, institution, weekly objective, ed tech update, the latest session and
 * plan ids, and the status, progress, reflection and per-session resource objects. Each setter
 * stores the reference it is given, so objects and lists are shared with the caller rather than
 * copied.
 */
package edu.cmu.pl2.servlet;

import edu.cmu.pl2.item.StudentStatusItem;
import edu.cmu.pslc.datashop.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class StudentDashboardDto extends DTO implements Serializable {

	/**
	 * These fields are package-private, so other classes in this servlet package can read or set
	 * them directly as well as through the accessors.
	 */
	String advisorFirstName;
	String studentFirstName;
	String studentLastName;
	String studentStatus;
	String institutionName;
	String weeklyObjective;
	String edTechUpdate;
	
	/**
	 * Long wrappers are used, so null means that no id has been set yet.
	 */
	Long mostRecentSessionId;
	Long mostRecentPlanId;
	
	/**
	 * Stored next to the plain studentStatus string; neither setter updates the other, so a caller
	 * that sets both must keep them consistent.
	 */
	StudentStatusItem statusItem;
	StudentProgress studentProgress;
	WeeklyReflections weeklyReflections;
	List<SessionResourcesDto> sessionResourceDtos;

	public String getAdvisorFirstName() {
		return advisorFirstName;
	}
	public void setAdvisorFirstName(String advisorFirstName) {
		this.advisorFirstName = advisorFirstName;
	}
	public String getStudentFirstName() {
		return studentFirstName;
	}
	public void setStudentFirstName(String studentFirstName) {
		this.studentFirstName = studentFirstName;
	}
	public String getStudentLastName() {
		return studentLastName;
	}
	public void setStudentLastName(String studentLastName) {
		this.studentLastName = studentLastName;
	}
	public String getStudentStatus() {
		return studentStatus;
	}
	public void setStudentStatus(String studentStatus) {
		this.studentStatus = studentStatus;
	}
	public String getInstitutionName() {
		return institutionName;
	}
	public void setInstitutionName(String in) {
		this.institutionName = in;
	}
	
	public String getWeeklyObjective() {
		return weeklyObjective;
	}
	public void setWeeklyObjective(String weeklyObjective) {
		this.weeklyObjective = weeklyObjective;
	}
	
	public String getEdTechUpdate() {
		return edTechUpdate;
	}
	public void setEdTechUpdate(String edTechUpdate) {
		this.edTechUpdate = edTechUpdate;
	}
	
	public Long getMostRecentSessionId() {
		return mostRecentSessionId;
	}
	public void setMostRecentSessionId(Long mostRecentSessionId) {
		this.mostRecentSessionId = mostRecentSessionId;
	}
	
	public Long getMostRecentPlanId() {
		return mostRecentPlanId;
	}
	public void setMostRecentPlanId(Long mostRecentPlanId) {
		this.mostRecentPlanId = mostRecentPlanId;
	}

	public StudentStatusItem getStatusItem() {
		return statusItem;
	}
	public void setStatusItem(StudentStatusItem statusItem) {
		this.statusItem = statusItem;
	}
	
	public StudentProgress getStudentProgress() {
		return studentProgress;
	}
	public void setStudentProgress(StudentProgress studentProgress) {
		this.studentProgress = studentProgress;
	}
	
	public WeeklyReflections getWeeklyReflections() {
		return weeklyReflections;
	}
	public void setWeeklyReflections(WeeklyReflections weeklyReflections) {
		this.weeklyReflections = weeklyReflections;
	}
	
	/**
	 * Returns the stored list itself, so a change made through it changes this DTO.
	 */
	public List<SessionResourcesDto> getSessionResourceDtos() {
		return sessionResourceDtos;
	}
	public void setSessionResourceDtos(
			List<SessionResourcesDto> sessionResourceDtos) {
		this.sessionResourceDtos = sessionResourceDtos;
	}

	
}
