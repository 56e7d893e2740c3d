package edu.cmu.pslc.afm.transferModel;

import edu.cmu.pslc.afm.dataObject.AFMDataObject;
import edu.cmu.pslc.statisticalCorrectnessModeling.utils.dataStructure.NamedMatrix;
import edu.cmu.pslc.statisticalCorrectnessModeling.utils.dataStructure.TrainingResult;

import java.util.List;

/**
 * An additive factors model (AFM): the chance that a student gets a step right on the first
 * attempt is the logistic of the student's intercept plus, for each skill of the step, the
 * skill's intercept and its slope times the student's earlier opportunities at that skill.
 * Subclasses fit it and fill trainingResult, par and firstSkillIndex.
 */
public class AFMTransferModel {

    /**
     * Fit statistics of the last training run.
     */
    protected TrainingResult trainingResult;

    /**
     * The parameters: one intercept per student, then for each skill its intercept and its slope.
     */
    protected double[] par;

    /**
     * Where the skill values start in par, which is the number of students.
     */
    protected int firstSkillIndex;

    private List<String> students;
    private NamedMatrix q;

    /**
     * Takes the students from the data object.
     */
    public void init(AFMDataObject afmDataObject) {
	this.students = afmDataObject.getStudents();
    }

    /**
     * Sets the Q matrix, with steps as rows and skills as columns.
     */
    public void setQ(NamedMatrix q) {
	this.q = q;
    }

    /**
     * The student names, in the order of the student intercepts in par. Subclasses whose
     * parameters come in another order override this.
     */
    public List<String> getStudents() {
	return students;
    }

    /**
     * The skill names, in the order of the skill values in par. Subclasses whose parameters come
     * in another order override this.
     */
    public List<String> getSkills() {
	return q.getColNames();
    }

    /**
     * The fit statistics, then each student's intercept and each skill's intercept and slope,
     * one per line, named through getStudents() and getSkills().
     */
    public String toString() {
	StringBuffer buffer = new StringBuffer();
	buffer.append("fit statistics: " + (trainingResult == null ? "none" : trainingResult));
	if (par != null) {
	    List<String> studentNames = getStudents();
	    List<String> skillNames = getSkills();
	    buffer.append("\nstudent intercepts:");
	    for (int i = 0; i < firstSkillIndex; i++)
		buffer.append("\n  " + studentNames.get(i) + "\t" + par[i]);
	    buffer.append("\nskill intercepts and slopes:");
	    for (int k = 0; k < skillNames.size(); k++)
		buffer.append("\n  " + skillNames.get(k) + "\t" + par[firstSkillIndex + 2 * k]
			      + "\t" + par[firstSkillIndex + 2 * k + 1]);
	}
	return buffer.toString();
    }
}
