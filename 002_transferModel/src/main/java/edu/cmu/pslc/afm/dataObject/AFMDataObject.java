package edu.cmu.pslc.afm.dataObject;

import edu.cmu.pslc.afm.transferModel.FastAFMTransferModel;
import edu.cmu.pslc.statisticalCorrectnessModeling.utils.dataStructure.NamedMatrix;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The data an AFM model is fitted on: five-column rows of student, first attempt, step key
 * ("hierarchy;problem;step"), problem view and KC cell, with the students and the step x skill
 * Q matrix built from them.
 */
public class AFMDataObject {

    private static final int STUDENT_COLUMN = 0;
    private static final int STEP_COLUMN = 2;
    private static final int SKILL_COLUMN = 4;

    /**
     * Separates several KCs in one KC cell.
     */
    private static final String SKILL_SEPARATOR = "~~";

    private String kcModelName;
    private List<String> students;
    private NamedMatrix q;
    private String[][] SSSVTData;
    private FastAFMTransferModel.FastAFMCommandLineArgumentObject commandLineArgumentObject;

    /**
     * Students, steps and skills are kept in the order they first appear. A step gets a 1 for
     * every skill named in any of its rows; an empty or null KC cell names no skill.
     *
     * @param kcModelName the name of the KC model
     * @param rows the five-column rows
     * @param hasHeader whether the first row is a header row, which is then skipped
     */
    public AFMDataObject(String kcModelName, String[][] rows, boolean hasHeader) {
	this.kcModelName = kcModelName;
	Set<String> studentSet = new LinkedHashSet<String>();
	Set<String> stepSet = new LinkedHashSet<String>();
	Set<String> skillSet = new LinkedHashSet<String>();
	int firstRow = hasHeader ? 1 : 0;
	for (int i = firstRow; i < rows.length; i++) {
	    studentSet.add(rows[i][STUDENT_COLUMN]);
	    stepSet.add(rows[i][STEP_COLUMN]);
	    skillSet.addAll(skillsOf(rows[i]));
	}
	students = new ArrayList<String>(studentSet);
	List<String> steps = new ArrayList<String>(stepSet);
	List<String> skills = new ArrayList<String>(skillSet);

	double[][] values = new double[steps.size()][skills.size()];
	for (int i = firstRow; i < rows.length; i++) {
	    for (String skill : skillsOf(rows[i]))
		values[steps.indexOf(rows[i][STEP_COLUMN])][skills.indexOf(skill)] = 1;
	}
	q = new NamedMatrix(steps, skills, values);
    }

    private static List<String> skillsOf(String[] row) {
	List<String> skills = new ArrayList<String>();
	if (row[SKILL_COLUMN] != null) {
	    for (String skill : row[SKILL_COLUMN].split(SKILL_SEPARATOR)) {
		if (!skill.isEmpty())
		    skills.add(skill);
	    }
	}
	return skills;
    }

    /**
     * The students in the order they first appear.
     */
    public List<String> getStudents() {
	return students;
    }

    /**
     * The Q matrix: one row per step key, one column per skill, 1 where the step uses the skill.
     */
    public NamedMatrix getQ() {
	return q;
    }

    public void setSSSVTData(String[][] SSSVTData) {
	this.SSSVTData = SSSVTData;
    }

    public void setCommandLineArgumentObject(
	FastAFMTransferModel.FastAFMCommandLineArgumentObject commandLineArgumentObject) {
	this.commandLineArgumentObject = commandLineArgumentObject;
    }
}
