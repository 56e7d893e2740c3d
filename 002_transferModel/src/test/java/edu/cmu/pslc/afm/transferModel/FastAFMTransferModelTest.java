/*
 * Exercises the AFM fitter that runs an external Python program. Rows that FileHelper reads from
 * the example export go into initFastAfm, train() runs the program, and its results land in
 * trainingResult and par, which toString() then names; each test calls initFastAfm before train().
 * Other tests check the export reader, the Q-matrix overload of initFastAfm and the row
 * deduplication in convertSSSVTStoSSSVT without running any program. Two tests wrap
 * stubs/fast_afm.py in small Python programs to check a long stdout and a warning on stderr.
 */
package edu.cmu.pslc.afm.transferModel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.cmu.pslc.statisticalCorrectnessModeling.utils.FileHelper;
import edu.cmu.pslc.statisticalCorrectnessModeling.utils.dataStructure.NamedMatrix;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the fitter on the example export through the fast_afm stand-in (stubs/fast_afm.py, run
 * with python3), and checks the rules the job rests on. Maven runs the tests in the module
 * directory, whose parent is the repository root.
 */
public class FastAFMTransferModelTest {

    /**
     * user.dir is the working directory, so the example and stub paths below resolve only when the
     * tests run in the module directory.
     */
    private static final File MODULE_DIR = new File(System.getProperty("user.dir"));
    private static final String EXPORT =
	new File(MODULE_DIR, "example/student_step_export.txt").getPath();
    private static final String STUB =
	new File(MODULE_DIR.getParentFile(), "stubs/fast_afm.py").getPath();

    /**
     * TemporaryFolder gives each test fresh directories and deletes them afterwards, so runs never
     * see each other's files.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * A model set up as main sets it up, running the given program, with inputs and results in
     * temp directories.
     */
    private FastAFMTransferModel commandLineModel(String modelName, String program)
	throws Exception {
	FastAFMTransferModel model = new FastAFMTransferModel();
	// Each call creates two new folders, so two models built in one test do not share input or
	// result files.
	model.setCommandLineArgumentObject("python3", program,
					   temp.newFolder().getPath(), temp.newFolder().getPath(),
					   "KC (" + modelName + ")", false, 3,
					   "both student and item blocked");
	return model;
    }

    @Test
    public void fitsEachModelOfTheExampleThroughTheStandIn() throws Exception {
	String[] modelNames = {"Default", "Unique-step"};
	String[] fits = new String[2];
	int[] skillCounts = new int[2];
	// m + 1 is the 1-based KC model index: m = 0 reads the first "KC (...)" column, Default, and m
	// = 1 reads the second.
	for (int m = 0; m < 2; m++) {
	    FastAFMTransferModel model = commandLineModel(modelNames[m], STUB);
	    model.initFastAfm(FileHelper.getSSSVTSFromDatashopExportV7(EXPORT, m + 1, false),
			      modelNames[m], "command line", true);
	    model.train();

	    fits[m] = String.valueOf(model.trainingResult);
	    // The pattern needs AIC and BIC to start with a digit and the log likelihood with a minus
	    // sign, and it lets RMSE and CV results follow or not.
	    assertTrue(fits[m], fits[m].matches("AIC=\\d.*, BIC=\\d.*, log likelihood=-\\d.*"));
	    assertEquals(Arrays.asList("Stu_01", "Stu_02", "Stu_03", "Stu_04"), model.getStudents());
	    assertEquals(4, model.firstSkillIndex);
	    skillCounts[m] = model.getSkills().size();
	    // Four students give four intercepts, so skill values start at par[4]; with 3 skills, par
	    // holds 4 + 2 * 3 = 10 values.
	    assertEquals(4 + 2 * skillCounts[m], model.par.length);
	    // par[3] is the last student intercept, so this checks that toString pairs Stu_04 with it.
	    assertTrue(model.toString().contains("Stu_04\t" + model.par[3]));
	}
	assertEquals(3, skillCounts[0]);
	assertEquals(6, skillCounts[1]);
	// Different fit statistics show that the chosen KC column actually reaches the fit.
	assertNotEquals(fits[0], fits[1]);
    }

    @Test
    public void exportReaderPicksTheChosenKcColumnInProgramOrder() {
	String[][] defaultRows = FileHelper.getSSSVTSFromDatashopExportV7(EXPORT, 1, false);
	String[][] uniqueStepRows = FileHelper.getSSSVTSFromDatashopExportV7(EXPORT, 2, false);

	// With includeHeader false the header row is skipped, which leaves 34 data rows of eight
	// columns each.
	assertEquals(34, defaultRows.length);
	assertArrayEquals(new String[]{"Stu_01", "correct", "Unit 1, Section 1", "ADD1", "ones", "1",
				       "2024-03-04 09:00:08", "Add"}, defaultRows[0]);
	assertEquals("Add~~Carry", defaultRows[3][7]);
	// An empty KC cell comes back as an empty string, not null.
	assertEquals("", defaultRows[6][7]);
	assertEquals("ADD1 ones", uniqueStepRows[0][7]);
	assertEquals("ADD2 tens", uniqueStepRows[3][7]);
    }

    @Test
    public void qMatrixOverloadJoinsTheStepsSkillsAndLeavesUnmatchedStepsNull() {
	// The one-element array lets the anonymous subclass hand back the rows it received.
	final String[][][] passedOn = new String[1][][];
	// Overriding the four-argument initFastAfm captures what the Q-matrix overload passes on, so
	// no program runs.
	FastAFMTransferModel model = new FastAFMTransferModel() {
		public void initFastAfm(String[][] rows, String kcModelName, String runningMode,
					boolean deleteTempFiles) {
		    passedOn[0] = rows;
		}
	    };
	NamedMatrix q = new NamedMatrix(Arrays.asList("U1;P1;S1", "U1;P1;S2"),
					Arrays.asList("A", "B", "C"),
					new double[][]{{1, 0, 1}, {0, 0, 0}});
	String[][] rows = {
	    {"s1", "correct", "U1", "P1", "S1", "1", "t1"},
	    {"s1", "incorrect", "U1", "P1", "S2", "1", "t2"},
	    {"s1", "hint", "U1", "P2", "S1", "1", "t3"}};

	model.initFastAfm(rows, "M", q, "command line", false);

	// Step key "U1;P1;S1" has nonzero values under A and C, which are joined with "~~" in column
	// order.
	assertArrayEquals(new String[]{"s1", "correct", "U1", "P1", "S1", "1", "t1", "A~~C"},
			  passedOn[0][0]);
	// "U1;P1;S2" is in Q but has only zeros, so it gets an empty cell; "U1;P2;S1" is not in Q, so
	// it gets null.
	assertEquals("", passedOn[0][1][7]);
	assertNull(passedOn[0][2][7]);
    }

    @Test
    public void convertSSSVTStoSSSVTDropsOnlyAdjacentRepeats() {
	String[] a = {"s1", "correct", "U1", "P1", "S1", "1", "t1", "A"};
	String[] aOtherKc = {"s1", "correct", "U1", "P1", "S1", "1", "t1", "B"};
	String[] b = {"s1", "correct", "U1", "P1", "S2", "1", "t2", "A"};

	// A row is dropped when its first seven columns repeat those of the row just before it. Here
	// aOtherKc goes, but the final a stays because it does not follow the first a, and the KC
	// column is cut off.
	String[][] result = new FastAFMTransferModel()
	    .convertSSSVTStoSSSVT(new String[][]{a, aOtherKc, b, a});

	assertEquals(3, result.length);
	assertArrayEquals(Arrays.copyOf(a, 7), result[0]);
	assertArrayEquals(Arrays.copyOf(b, 7), result[1]);
	assertArrayEquals(Arrays.copyOf(a, 7), result[2]);
    }

    @Test(timeout = 30000)
    public void aProgramThatWritesMoreThanAPipeHoldsIsReadToItsEnd() throws Exception {
	// Writes 300,000 characters on stdout, then runs the stand-in.
	File program = temp.newFile("chatty.py");
	Files.write(program.toPath(), Arrays.asList(
			"import subprocess, sys",
			"sys.stdout.write('x' * 300000)",
			"sys.stdout.flush()",
			"subprocess.run([sys.executable, '" + STUB + "'] + sys.argv[1:], check=True)"),
		    StandardCharsets.UTF_8);
	FastAFMTransferModel model = commandLineModel("Default", program.getPath());
	model.initFastAfm(FileHelper.getSSSVTSFromDatashopExportV7(EXPORT, 1, false),
			  "Default", "command line", true);

	// This finishes within the timeout only if train() reads stdout while the program runs,
	// because 300,000 characters exceed a usual pipe buffer and would block the program's write.
	model.train();

	assertEquals(4 + 2 * 3, model.par.length);
    }

    @Test
    public void aRunThatWritesToStderrFailsAndLeavesNoResult() throws Exception {
	// Writes the stand-in's result files, then a warning on stderr.
	File program = temp.newFile("warns.py");
	Files.write(program.toPath(), Arrays.asList(
			"import subprocess, sys",
			"subprocess.run([sys.executable, '" + STUB + "'] + sys.argv[1:], check=True)",
			"sys.stderr.write('warning\\n')"), StandardCharsets.UTF_8);
	FastAFMTransferModel model = commandLineModel("Default", program.getPath());
	model.initFastAfm(FileHelper.getSSSVTSFromDatashopExportV7(EXPORT, 1, false),
			  "Default", "command line", false);

	try {
	    model.train();
	    fail("a warning on stderr fails the run");
	} catch (FastAFMTransferModel.FastAfmTransferModelException ex) {
	    assertTrue(ex.getMessage(), ex.getMessage().endsWith("error reader: warning"));
	}

	// The result file is written before the warning, so its presence shows that stderr alone
	// failed the run, leaving trainingResult and par null.
	assertTrue(new File(model.getCommandLineArgumentObject().getOutputFileDirTemp(),
			    "parameters.xml").exists());
	assertNull(model.trainingResult);
	assertNull(model.par);
    }
}
