/*
 * Fits an additive factors model by handing a step-level table to an external Python program and
 * reading the fitted values back from XML files. initFastAfm must run before train: it reshapes
 * the rows for the base model and, in command-line mode, writes them with a header to a
 * timestamped text file and creates the temp output directory. train then runs the program through
 * /bin/sh, parses model_values.xml and parameters.xml from that directory into the training
 * result, parameter array, student list and skill list, and may delete the temp files. The inner
 * argument objects hold paths and options and build the command line, and main repeats this for
 * each model named in system properties.
 */
package edu.cmu.pslc.afm.transferModel;

import edu.cmu.pslc.afm.dataObject.AFMDataObject;
import edu.cmu.pslc.statisticalCorrectnessModeling.utils.ArrayUtils;
import edu.cmu.pslc.statisticalCorrectnessModeling.utils.FileHelper;
import edu.cmu.pslc.statisticalCorrectnessModeling.utils.IOUtil;
import edu.cmu.pslc.statisticalCorrectnessModeling.utils.dataStructure.NamedMatrix;
import edu.cmu.pslc.statisticalCorrectnessModeling.utils.dataStructure.TrainingResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.FileUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This model runs CV directly through the fast_afm compiled python program.
 */
public  class FastAFMTransferModel extends AFMTransferModel {

    // The input data is written to a text file, the python program is run on it,
    // and the results are read back from model_values.xml and parameters.xml
    // in the working directory.

    private String[][] SSSVTData;
    /**
     * Name of the knowledge component model; it goes into the header "KC (name)" and into the temp
     * input file name.
     */
    private String kcModelName;
    /**
     * Holds the paths and options for the command-line run; initFastAfm writes the input file only
     * when this is set.
     */
    private FastAFMCommandLineArgumentObject commandLineArgumentObject;
    private FastAFMWebServiceArgumentObject webServiceArgumentObject;

    /**
     * Student names in the order of their intercepts in par; null until parameters.xml has been
     * parsed.
     */
    private List<String> students;
    /**
     * Skill names, one per intercept and slope pair in par, filled together with students.
     */
    private List<String> skills;

    /**
     * When true, train removes the temp output directory and the input file after the results have
     * been read.
     */
    private boolean deleteTempFiles=true;
    /**
     * Set through setFastAfmRunningMode, which folds any value that is not "web service" into
     * "command line".
     */
    private String fastAfmRunningMode="command line";

    /**
     * Gives a second-resolution timestamp for the temp input file name, so runs for the same model
     * name started in different seconds get different files.
     */
    private SimpleDateFormat dateFormatForFileName
	= new SimpleDateFormat ("yyyy_MM_dd_HH_mm_ss");

    private static final String BY_WEB_SERVICE="web service";
    private static final String BY_COMMAND_LINE="command line";

    private static final String MODEL_VALUES_RESULT_FILE_NAME = "model_values.xml";
    private static final String PARAMETERS_RESULT_FILE_NAME = "parameters.xml";

    /**
     * Column positions in the eight-column input rows: student, first attempt, hierarchy, problem,
     * step, view, first transaction time, KC.
     */
    private final int STUDENT_SSSVTS_COLUMN=0;
    private final int FIRST_ATTEMPT_SSSVTS_COLUMN=1;
    private final int PROBLEM_HIERARCHY_SSSVTS_COLUMN=2;
    private final int PROBLEM_SSSVTS_COLUMN=3;
    private final int STEP_SSSVTS_COLUMN=4;
    private final int PROBLEM_VIEW_SSSVTS_COLUMN=5;
    private final int FIRST_TRANSACTION_TIME_SSSVTS_COLUMN=6;
    private final int KC_SSSVTS_COLUMN=7;

    /**
     * Column positions in the five-column rows passed to AFMDataObject, where the step column
     * holds hierarchy, problem and step joined by semicolons.
     */
    final int STUDENT_SSSVS_COLUMN=0;
    final int FIRST_ATTEMPT_SSSVS_COLUMN=1;
    final int STEP_SSSVS_COLUMN=2;
    final int PROBLEM_VIEW_SSSVS_COLUMN=3;
    final int SKILL_SSSVS_COLUMN=4;

    /**
     * Header names for the first seven columns of the file written for the Python program; the
     * eighth header is built from the model name.
     */
    private final String STUDENT_SSSVTS_COLUMN_NAME="Anon Student Id";
    private final String FIRST_ATTEMPT_SSSVTS_COLUMN_NAME="First Attempt";
    private final String PROBLEM_HIERARCHY_SSSVTS_COLUMN_NAME="Problem Hierarchy";
    private final String PROBLEM_SSSVTS_COLUMN_NAME="Problem Name";
    private final String STEP_SSSVTS_COLUMN_NAME="Step Name";
    private final String PROBLEM_VIEW_SSSVTS_COLUMN_NAME="Problem View";
    private final String FIRST_TRANSACTION_TIME_SSSVTS_COLUMN_NAME="First Transaction Time";

    /**
     * Loads build.properties from the working directory into the system properties, so its keys
     * replace any value of the same name. A missing file is skipped silently, and a read error is
     * only printed.
     */
    public static void loadProperties() {
        String userDir = System.getProperty("user.dir");
        String filename = userDir + "/build.properties";
        File propsFile = new File(filename);
        if (propsFile.exists()) {
            try (FileInputStream propsStream = new FileInputStream(filename)) {
                System.getProperties().load(propsStream);
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Entry point that fits one model per name listed in fastAFM.export.file.modelNames. The
     * workflow id property must hold an integer in both modes, because it is parsed before the
     * mode is checked. Names and indexes are paired by position after splitting on commas with
     * optional whitespace, so "A, B" and "3,4" fit model A from KC column 3 and model B from
     * column 4.
     */
    public static void main( String[] args) throws FastAfmTransferModelException {
        loadProperties();
	String filepath =System.getProperty("fastAFM.export.file") ;
	String modelNames = System.getProperty("fastAFM.export.file.modelNames");
	String modelIndex = System.getProperty("fastAFM.export.file.modelIndex");
	String inputFileDir = System.getProperty("fastAFM.input.file.path");
	String fastAfmRunningMode=System.getProperty("fastAFM.running.mode");
	String pythonCompiler = System.getProperty("fastAFM.compiler");
	String pythonProgram = System.getProperty("fastAFM.python.program");
	String pythonOutputDir = System.getProperty("fastAFM.result.file.dir");
	String deleteTempFiles = System.getProperty("fastAFM.delete.temp.files");
	String webServiceRoot=System.getProperty("fastAFM.web.service.root");
	String webServiceApiToken=System.getProperty("fastAFM.web.service.api.token");
	String webServicSecret=System.getProperty("fastAFM.web.service.secret");
	String str_webServiceTemplateWorkflowId = System.getProperty("fastAFM.web.service.temp.workflow.id");
	int webServiceTemplateWorkflowId = Integer.parseInt(str_webServiceTemplateWorkflowId);
	// Temp files are deleted unless the property is present and does not parse as true, so a
	// missing property means deletion.
	boolean b_deleteTempFiles=true;
	if(deleteTempFiles!=null &&
	   !Boolean.parseBoolean(deleteTempFiles))
	    b_deleteTempFiles=false;

	String [] modelNamesArray = modelNames.split("\\s*,\\s*");
	String [] modelIndexArray = modelIndex.split("\\s*,\\s*");

	for(int x=0;x<modelNamesArray.length;x++) {
	    String modelName = modelNamesArray[x];
	    int modelInd = Integer.parseInt(modelIndexArray[x]);
	    // Reads the export file again for each model, taking the KC column chosen by the paired
	    // index.
	    String [][] sssvts = FileHelper.getSSSVTSFromDatashopExportV7(filepath, modelInd, false );

	    FastAFMTransferModel model = new FastAFMTransferModel();
	    // Exact, case-sensitive comparison; any other value, including a differently cased "web
	    // service", takes the command-line branch.
	    if(fastAfmRunningMode.equals(BY_WEB_SERVICE)) {
		model.setWebServiceArgumentObject(webServiceRoot,
						  webServiceApiToken,
						  webServicSecret,
						  webServiceTemplateWorkflowId,
						  inputFileDir,
						  pythonOutputDir,
						  "KC (" + modelName + ")",
						  true,
						  3,
						  "both student and item blocked" );

	    }
	    else {
		// The command-line run is set up without cross-validation and with 3 folds, while the
		// web-service branch requests cross-validation.
		model.setCommandLineArgumentObject(pythonCompiler,
						   pythonProgram,
						   inputFileDir,
						   pythonOutputDir,
						   "KC (" + modelName + ")",
						   false, // run CV
						   3,
						   "both student and item blocked" );
	    }
		
	    // The mode string is passed on unchanged, so initFastAfm writes the input file only when
	    // it equals "command line" exactly.
	    model.initFastAfm(sssvts,
			      modelName,
			      fastAfmRunningMode,
			      b_deleteTempFiles );
	    model.train();

	    System.err.println( "model: " + modelName + "; model: " + model.toString() );
	}
    }

    public FastAFMTransferModel ( ) {
    }

    public void setSSSVTData(String[][] SSSVTData) {
	this.SSSVTData=SSSVTData;
    }
    public String[][] getSSSVTData() {
	return this.SSSVTData;
    }
    public void setKcModelName(String kcModelName) {
	this.kcModelName=kcModelName;
    }

    public String getKcModelName() {
	return this.kcModelName;
    }

    public void setDeleteTempFiles(boolean deleteTempFiles) {
	this.deleteTempFiles=deleteTempFiles;
    }

    public boolean getDeleteTempFiles() {
	return this.deleteTempFiles;
    }

    public void setCommandLineArgumentObject(FastAFMCommandLineArgumentObject commandLineArgumentObject) {
	this.commandLineArgumentObject=commandLineArgumentObject;
    }

    public FastAFMCommandLineArgumentObject getCommandLineArgumentObject() {
	return this.commandLineArgumentObject;
    }

    public void setWebServiceArgumentObject(FastAFMWebServiceArgumentObject webServiceArgumentObject) {
	this.webServiceArgumentObject=webServiceArgumentObject;
    }

    public FastAFMWebServiceArgumentObject getWebServiceArgumentObject() {
	return this.webServiceArgumentObject;
    }

    /**
     * Any value other than "web service", ignoring case, becomes command line, including values
     * that name neither mode.
     */
    public void setFastAfmRunningMode(String fastAfmRunningMode) {
	if(fastAfmRunningMode.equalsIgnoreCase(BY_WEB_SERVICE))
	    this.fastAfmRunningMode=BY_WEB_SERVICE;
	else
	    this.fastAfmRunningMode=BY_COMMAND_LINE;
    }

    public String getFastAfmRunningMode() {
	return this.fastAfmRunningMode;
    }

    public List<String> getStudents() {
	return students;
    }
    
    public List<String> getSkills() {
	return skills;
    }

    /**
     * Builds a new web-service argument object from scratch, replacing any earlier one; the input
     * file name is left unset here.
     */
    public void setWebServiceArgumentObject(String webServiceRoot,
					    String webServiceApiToken,
					    String webServicSecret,
					    int webServiceTemplateWorkflowId,
					    String inputFileDir,
					    String pythonOutputDir,
					    String kcModelName,
					    boolean runCV,
					    int numberOfCVFold,
					    String typeOfCV ) {

	this.webServiceArgumentObject = new FastAFMWebServiceArgumentObject();
	this.webServiceArgumentObject.setWebServiceRoot(webServiceRoot);
	this.webServiceArgumentObject.setWebServiceApiToken(webServiceApiToken);
	this.webServiceArgumentObject.setWebServicSecret(webServicSecret);
	this.webServiceArgumentObject.setwebServiceTemplateWorkflowId(webServiceTemplateWorkflowId);
	this.webServiceArgumentObject.setInputFileDir(inputFileDir);
	this.webServiceArgumentObject.setKcModelName(kcModelName);
	this.webServiceArgumentObject.setNumberOfFold(numberOfCVFold);
	this.webServiceArgumentObject.setOutputFileDir(pythonOutputDir);
	this.webServiceArgumentObject.setRunCV(runCV);
	this.webServiceArgumentObject.setTypeOfCV(typeOfCV);
    }


    /**
     * Builds a new command-line argument object, replacing any earlier one. The input file name is
     * filled in later by initFastAfm, so getInputFilePath and getProcessCommand are only complete
     * after that call.
     */
    public void setCommandLineArgumentObject(String pythonCompiler,
					     String pythonProgram,
					     String inputFileDir,
					     String pythonOutputDir,
					     String kcModelName,
					     boolean runCV,
					     int numberOfCVFold,
					     String typeOfCV ) {
	this.commandLineArgumentObject =
	    new FastAFMCommandLineArgumentObject();

	this.commandLineArgumentObject.setPythonCompiler(pythonCompiler);
	this.commandLineArgumentObject.setFastAfmPythonProgram(pythonProgram);
	this.commandLineArgumentObject.setInputFileDir(inputFileDir);
	this.commandLineArgumentObject.setKcModelName(kcModelName);
	this.commandLineArgumentObject.setNumberOfFold(numberOfCVFold);
	this.commandLineArgumentObject.setOutputFileDir(pythonOutputDir);
	this.commandLineArgumentObject.setRunCV(runCV);
	this.commandLineArgumentObject.setTypeOfCV(typeOfCV);
    }

    /**
     * Takes eight-column rows, initialises the base model from a five-column view of them, and in
     * command-line mode writes the full table to disk for the Python program. SSSVTS needs at
     * least eight columns per row. The three setters run first, so the mode and deletion flag hold
     * even when no file is written.
     */
    public void initFastAfm(String[][] SSSVTS,
			    String kcModelName,
			    String runningMode,
			    boolean deleteTempFiles ) {

	setKcModelName(kcModelName);
	setFastAfmRunningMode(runningMode);
	setDeleteTempFiles(deleteTempFiles);

	List<String[]> newDataArrayList = new ArrayList<String[]>();

	for(int i=0;i<SSSVTS.length;i++) {
	    String[] thisSSSVSRow=new String[5];
	    thisSSSVSRow[STUDENT_SSSVS_COLUMN]=SSSVTS[i][STUDENT_SSSVTS_COLUMN];
	    thisSSSVSRow[FIRST_ATTEMPT_SSSVS_COLUMN]=SSSVTS[i][FIRST_ATTEMPT_SSSVTS_COLUMN];
	    // The step key joins hierarchy, problem and step with semicolons, so "Unit 1", "P1" and
	    // "Step A" become "Unit 1;P1;Step A", the same key the Q-matrix version of initFastAfm
	    // matches on.
	    thisSSSVSRow[STEP_SSSVS_COLUMN]=
		SSSVTS[i][PROBLEM_HIERARCHY_SSSVTS_COLUMN] + ";" +
		SSSVTS[i][PROBLEM_SSSVTS_COLUMN] + ";" +
		SSSVTS[i][STEP_SSSVTS_COLUMN];
	    thisSSSVSRow[PROBLEM_VIEW_SSSVS_COLUMN]=SSSVTS[i][PROBLEM_VIEW_SSSVTS_COLUMN];
	    thisSSSVSRow[SKILL_SSSVS_COLUMN]=SSSVTS[i][KC_SSSVTS_COLUMN]; // KC column

	    newDataArrayList.add(thisSSSVSRow);
	}

	String[][] newDataArray2D =
	    ArrayUtils.listArraysOfStringToArray2D(newDataArrayList);

	AFMDataObject afmDataObject=new AFMDataObject(kcModelName,
						      newDataArray2D, false);
 
 	// init consumes the data object before setQ takes its Q matrix, so the base model is set up
 	// from the same rows that are later written to file.
 	this.init(afmDataObject);
	this.setQ(afmDataObject.getQ());

	// One extra row for the header; the data rows below are the caller's arrays themselves, not
	// copies.
	String[][] SSSVTSwithHeaders = new String[SSSVTS.length+1][8];

	// add column name
	SSSVTSwithHeaders[0]=new String[]{
	    STUDENT_SSSVTS_COLUMN_NAME,
	    FIRST_ATTEMPT_SSSVTS_COLUMN_NAME,
	    PROBLEM_HIERARCHY_SSSVTS_COLUMN_NAME,
	    PROBLEM_SSSVTS_COLUMN_NAME,
	    STEP_SSSVTS_COLUMN_NAME,
	    PROBLEM_VIEW_SSSVTS_COLUMN_NAME,
	    FIRST_TRANSACTION_TIME_SSSVTS_COLUMN_NAME,
	    "KC (" + kcModelName + ")"};
	
	for(int i=0;i<SSSVTS.length;i++) {
	    SSSVTSwithHeaders[i+1]=SSSVTS[i];
	}

	// File preparation happens only for an exact "command line" mode string and a set argument
	// object; otherwise train would run with no input file name.
	if(runningMode.equals(BY_COMMAND_LINE) &&
	   getCommandLineArgumentObject()!=null) {

	    // The file name has the form fast_afm_<model name>_<yyyy_MM_dd_HH_mm_ss>.txt, and it is
	    // stored in the argument object so getProcessCommand and the later cleanup use the same
	    // path.
	    String tempInputFileName = "fast_afm_" + kcModelName + "_" +
		dateFormatForFileName.format( new Date() ) + ".txt";
	    commandLineArgumentObject.setInputFileName(tempInputFileName);

	    File newInputFileDir=new File(commandLineArgumentObject.getInputFileDir());
	    // if directory not exist create it
	    if( !newInputFileDir.exists() ) {
		newInputFileDir.mkdirs();
	    }
	    FileHelper.makeWorldReadable(newInputFileDir);

	    // The header row goes first, so the file has one more line than there are data rows.
	    IOUtil.writeString2DArray(SSSVTSwithHeaders,commandLineArgumentObject.getInputFilePath() );

	    // if output temp directory does not exist, create it
	    File outputFileDirTemp=new File(commandLineArgumentObject.getOutputFileDirTemp());
	    // The Python program writes its XML results into this temp directory, and
	    // getResultFromOuputXml reads from it.
	    if( !outputFileDirTemp.exists() ) {
		outputFileDirTemp.mkdirs();
	    }
	    FileHelper.makeWorldReadable(outputFileDirTemp);

	    // The deduplicated seven-column table is stored both here and in the data object handed to
	    // the base model.
	    String[][] SSSVT = convertSSSVTStoSSSVT(SSSVTS);
	    setSSSVTData(SSSVT);
	    afmDataObject.setSSSVTData(SSSVT);

	    afmDataObject.setCommandLineArgumentObject(commandLineArgumentObject);

	}
    }

    /**
     *
     * This version of init builds the KC column from a Q matrix
     *
     *
     * @param SSSVT Data to init the model with
     * @param kcModelName the name of the model
     * @param qMat Q matrix with step names as rows and skills as columns
     * @param runningMode command line or web service
     * @param deleteTempFiles whether temporary files are deleted after training
     */
    public void initFastAfm(String[][] SSSVT,
			    String kcModelName,
			    NamedMatrix qMat,
			    String runningMode,
			    boolean deleteTempFiles ) {
	
	// Builds the KC column from a Q matrix whose row names are step keys of the form
	// hierarchy;problem;step, then delegates to the eight-column version. Input rows need at least
	// seven columns; any KC column they carry is ignored.
	List<String> qMatStepNames = qMat.getRowNames();

	List<String[]> newDataArrayList = new ArrayList<String[]>();

	for(int i=0;i<SSSVT.length;i++) {
	    String[] thisSSSVTSRow=new String[8];
	    thisSSSVTSRow[STUDENT_SSSVTS_COLUMN]=
		SSSVT[i][STUDENT_SSSVTS_COLUMN];
	    thisSSSVTSRow[FIRST_ATTEMPT_SSSVTS_COLUMN]=
		SSSVT[i][FIRST_ATTEMPT_SSSVTS_COLUMN];
	    thisSSSVTSRow[PROBLEM_HIERARCHY_SSSVTS_COLUMN]=
		SSSVT[i][PROBLEM_HIERARCHY_SSSVTS_COLUMN];
	    thisSSSVTSRow[PROBLEM_SSSVTS_COLUMN]=
		SSSVT[i][PROBLEM_SSSVTS_COLUMN];
	    thisSSSVTSRow[STEP_SSSVTS_COLUMN]=
		SSSVT[i][STEP_SSSVTS_COLUMN];
	    thisSSSVTSRow[PROBLEM_VIEW_SSSVTS_COLUMN]=
		SSSVT[i][PROBLEM_VIEW_SSSVTS_COLUMN];
	    thisSSSVTSRow[FIRST_TRANSACTION_TIME_SSSVTS_COLUMN]=
		SSSVT[i][FIRST_TRANSACTION_TIME_SSSVTS_COLUMN];

	    String stepName = SSSVT[i][PROBLEM_HIERARCHY_SSSVTS_COLUMN] + ";" +
		SSSVT[i][PROBLEM_SSSVTS_COLUMN] + ";" + SSSVT[i][STEP_SSSVTS_COLUMN];

	    // Every Q-matrix row name is checked, so if a key appears more than once the last match
	    // wins. A step with no match keeps a null KC cell.
	    for(String thisStepName:qMatStepNames) {
		if(thisStepName.equals(stepName) ) {
		    ArrayList<String> skillsForThisRow=
			qMat.getColumnNamesWithNonZeroValues(thisStepName);
		    // Skills with a nonzero entry are joined with "~~", so a step using Add and Carry gets
		    // "Add~~Carry", and a single skill gets just its name.
		    String skillsStr="";
		    for(int x=0;x<skillsForThisRow.size();x++) {
			skillsStr +=skillsForThisRow.get(x);
			if(x<skillsForThisRow.size()-1)
			    skillsStr +="~~";
		    }
		    thisSSSVTSRow[KC_SSSVTS_COLUMN] =skillsStr;
		}
	    }

	    newDataArrayList.add(thisSSSVTSRow);
	}

	String[][] SSSVTS =
	    ArrayUtils.listArraysOfStringToArray2D(newDataArrayList);

	// From here on the rebuilt eight-column rows are used exactly as if the caller had passed them
	// directly.
	initFastAfm(SSSVTS, kcModelName, runningMode,deleteTempFiles);
    }

    /**
     * A failed command or an unreadable result file is thrown as FastAfmTransferModelException.
     */
    public void train() throws FastAfmTransferModelException {

	// Results are parsed before the temp files are deleted, since the parser reads from the temp
	// directory that the cleanup removes.
	if ( fastAfmRunningMode.equalsIgnoreCase(BY_COMMAND_LINE))
	    {
	    try {
		trainByCallingCommandLine();
		// Reads the results from the directory given in the command; a parse failure skips the
		// cleanup below, leaving the files in place.
		getResultFromOuputXml(commandLineArgumentObject.getOutputFileDirTemp());
		if(deleteTempFiles) {
		    File outputFileDirTemp=new File(commandLineArgumentObject.getOutputFileDirTemp());
		    if(outputFileDirTemp.exists())
			FileUtils.deleteDirectory(outputFileDirTemp);
		    File tempInputFile=new File(commandLineArgumentObject.getInputFilePath());
		    if(tempInputFile.exists())
			FileUtils.forceDelete(tempInputFile);
		}
	    }
	    catch(IOException ioex) {
		// An I/O error during cleanup is printed and not thrown, so train still returns normally
		// after a successful fit.
		System.out.println(ioex);
	    }
	}
	else  if ( fastAfmRunningMode.equalsIgnoreCase(BY_WEB_SERVICE))
	    trainByCallingWebService();
    }

    /**
     * Runs the built command and blocks until the process ends, reading its output meanwhile. An
     * interrupt or an I/O failure is rethrown as FastAfmTransferModelException.
     */
    private void trainByCallingCommandLine()
	throws FastAfmTransferModelException {
	// The command is a single string that the shell will parse, which is why getProcessCommand
	// wraps each path and text value in double quotes.
	String cmd = commandLineArgumentObject.getProcessCommand();
	System.out.println("Fast AFM cmd: "+cmd);
	try
	    {
	    // Running through /bin/sh -c lets the shell split the quoted arguments, so paths
	    // containing spaces reach the program intact.
	    Process proc = Runtime.getRuntime().exec(new String[]{"/bin/sh", "-c", cmd});
	    
	    final BufferedReader outputReader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
	    BufferedReader errorReader = new BufferedReader(new InputStreamReader(proc.getErrorStream()));
	    String line;
	    // Standard output is read and discarded on its own thread while stderr is read here, so
	    // that neither pipe fills up and blocks the program.
	    Thread outputDrain = new Thread() {
		    public void run() {
			try
			    {
			    // Every line of standard output is read and thrown away until end of stream; a
			    // read error just ends the thread.
			    while(outputReader.readLine() != null)
				{
				}
			    }
			catch(IOException e)
			    {
			    }
		    }
		};
	    try
		{
		outputDrain.start();
		// Keeps only the first stderr line for the error message; the loop after it drains the
		// rest so the process is not blocked on a full pipe.
		line = errorReader.readLine();
		while(errorReader.readLine() != null)
		    {
		    }
		// Waits for the process to exit and then for the drain thread, so both streams are fully
		// consumed before they are closed in the finally block.
		proc.waitFor();
		outputDrain.join();
		}
	    catch(InterruptedException e)
		{
		String errorMsg = "Error found when calling trainByCallingCommandLine, InterruptedException: ";
		throw new FastAfmTransferModelException(errorMsg, e);
		}
	    finally
		{
		// Both readers are closed on every path, including after an interrupt.
		outputReader.close();
		errorReader.close();
		}
	    // Success is judged only by stderr. A single line there fails the run whatever the exit
	    // status, and an empty stderr counts as success.
	    if(line != null)
		{
		String errorMsg = "Error found when calling trainByCallingCommandLine, error reader: "
		    + line;
		throw new FastAfmTransferModelException(errorMsg);
		}
	    }
	catch(IOException e)
	    {
	    String errorMsg = "Error found when calling trainByCallingCommandLine, IOException: ";
	    throw new FastAfmTransferModelException(errorMsg, e);
}
    }

    private void trainByCallingWebService() {
    }

    /**
     * Fills the training result from model_values.xml and then par, students and skills from
     * parameters.xml, both read from outputDir. A failure in either part is wrapped in
     * FastAfmTransferModelException naming the file. The second part runs only after the first
     * succeeds.
     */
    private void getResultFromOuputXml(String outputDir)
	throws FastAfmTransferModelException{
	File modelValuesXmlFile = new File(outputDir + "/" + MODEL_VALUES_RESULT_FILE_NAME);
	File parametersXmlFile = new File(outputDir + "/" + PARAMETERS_RESULT_FILE_NAME);

	
	// Sets a JVM-wide system property, so every later DocumentBuilderFactory.newInstance in the
	// process gets the JDK's internal Xerces implementation, not only this one.
	System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	try {
	    // the result files are plain XML; external entities are not resolved
	    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	    dbf.setExpandEntityReferences(false);
	    DocumentBuilder db = dbf.newDocumentBuilder();
	    // Only the first model element is read; a file without one makes list.item(0) null, and
	    // the resulting exception is reported as a parse error by the catch below.
	    Document doc = db.parse(modelValuesXmlFile);
	    NodeList list = doc.getElementsByTagName("model");
	    Node node = list.item(0);
	    if (node.getNodeType() == Node.ELEMENT_NODE) {
		Element element = (Element) node;
		String aicStr=null;
		if(element.getElementsByTagName("AIC")!=null &&
		   element.getElementsByTagName("AIC").item(0)!=null) {
		    aicStr = element.getElementsByTagName("AIC").item(0).getTextContent();
		}
		String bicStr=null;
		if(element.getElementsByTagName("BIC")!=null &&
		   element.getElementsByTagName("BIC").item(0)!=null) {
		    bicStr = element.getElementsByTagName("BIC").item(0).getTextContent();
		}
		String llStr=null;
		if(element.getElementsByTagName("log_likelihood")!=null &&
		   element.getElementsByTagName("log_likelihood").item(0)!=null) {
		    llStr = element.getElementsByTagName("log_likelihood").item(0).getTextContent();
		}
		String studentCvStr=null;
		if(element.getElementsByTagName("student_blocked_cv")!=null &&
		   element.getElementsByTagName("student_blocked_cv").item(0)!=null) {
		    studentCvStr = element.getElementsByTagName("student_blocked_cv").item(0).getTextContent();
		}
		String itemCvStr=null;
		if(element.getElementsByTagName("item_blocked_cv")!=null &&
		   element.getElementsByTagName("item_blocked_cv").item(0)!=null) {
		    itemCvStr = element.getElementsByTagName("item_blocked_cv").item(0).getTextContent();
		}
		
		// AIC, BIC and log-likelihood fall back to -1 when the tag is missing or its text is not a
		// number, so a -1 here can mean either.
		double aic=-1;
		if(aicStr!=null) {
		    try {
			aic = Double.parseDouble(aicStr);
		    } catch (Exception ex) {
		    }
		}
		double bic=-1;
		if(bicStr!=null) {
		    try {
			bic = Double.parseDouble(bicStr);
		    } catch (Exception ex) {
		    }
		}
		double ll=-1;
		if(llStr!=null) {
		    try {
			ll = Double.parseDouble(llStr);
		    } catch (Exception ex) {
		    }
		}

		// The first argument is fixed at -1; the three fitted values come from the XML.
		trainingResult = new TrainingResult(-1,aic,bic,ll);
		// The cross-validation values stay null when the tag is missing or not numeric, for
		// example when the run was started with -includeCv No.
		Double studentCV=null;
		if(studentCvStr!=null) {
		    try {
			studentCV = Double.parseDouble(studentCvStr);
		    } catch (Exception ex) {
		    }
		}
		Double itemCV=null;
		if(itemCvStr!=null) {
		    try {
			itemCV = Double.parseDouble(itemCvStr);
		    } catch (Exception ex) {
		    }
		}

		trainingResult.setCVResults(studentCV,itemCV,null);
	    }
	} catch (Exception ex) {
	    String errorMsg = "Error found parsing model results, file = " +
		modelValuesXmlFile.getAbsolutePath();
	    throw new FastAfmTransferModelException(errorMsg, ex);
	}

	try {
	    // The lists are replaced, not appended to, so a repeated train starts from empty lists.
	    students = new ArrayList<String>();
	    skills = new ArrayList<String>();

	    List<Double> par_student_l=new ArrayList<Double>();
	    List<Double> par_skill_l=new ArrayList<Double>();
	    // Counts the students read, so after the loop it equals the number of student intercepts
	    // at the front of par.
	    firstSkillIndex =0;
	    DocumentBuilder db = dbf.newDocumentBuilder();
	    Document doc = db.parse(parametersXmlFile);
	    NodeList list = doc.getElementsByTagName("parameter");
	    for(int temp=0;temp<list.getLength();temp++) {
		Node node = list.item(temp);
		if (node.getNodeType() == Node.ELEMENT_NODE) {
		    Element element = (Element) node;
		    // Each parameter element must have type, name, intercept and slope children, even for
		    // students whose slope is unused; a missing one makes item(0) null and fails the whole
		    // parse.
		    String type = element.getElementsByTagName("type").item(0).getTextContent();
		    String name = element.getElementsByTagName("name").item(0).getTextContent();
		    String interceptStr = element.getElementsByTagName("intercept").item(0).getTextContent();
		    String slopeStr = element.getElementsByTagName("slope").item(0).getTextContent();
		    // Types other than student and skill are skipped and add nothing to par.
		    if(type.equalsIgnoreCase("student")) {
			if(interceptStr!=null) {
			    students.add(name);
			    par_student_l.add(Double.parseDouble(interceptStr));
			    firstSkillIndex++;
			}
		    }
		    else if(type.equalsIgnoreCase("skill")) {
			if(interceptStr!=null && slopeStr!=null) {
			    skills.add(name);
			    // Each skill adds two entries in a fixed order, intercept then slope, so skill k
			    // sits at firstSkillIndex + 2k and firstSkillIndex + 2k + 1.
			    par_skill_l.add(Double.parseDouble(interceptStr));
			    par_skill_l.add(Double.parseDouble(slopeStr));
			}
		    }
		}
	    }

	    // put all parameter together
	    par=new double[par_student_l.size()+par_skill_l.size()];
	    // Students come first, then the skill pairs. With two students and one skill, par is [s1,
	    // s2, intercept, slope] and firstSkillIndex is 2.
	    for(int i=0;i<par_student_l.size();i++)
		par[i]=par_student_l.get(i);
	    for(int i=0;i<par_skill_l.size();i++)
		par[par_student_l.size()+i]=par_skill_l.get(i);

	} catch (Exception ex) {
	    String errorMsg = "Error found parsing parameter results, file = " +
		parametersXmlFile.getAbsolutePath();
	    throw new FastAfmTransferModelException(errorMsg, ex);
	}
    }

    /**
     * this method converts SSSVTS data to SSSVT by dropping the KC column
     * and skipping rows that repeat the previous row in the first seven columns
     */
    public String[][] convertSSSVTStoSSSVT(String[][] SSSVTS) {
	List<String []> SSSVTArrayList = new ArrayList<String[]>();

	String[] prevRow=null, curRow=null;

	for(int i=0;i<SSSVTS.length;i++) {
	    boolean saveThisRow=true;
	    curRow=SSSVTS[i];
	    if(prevRow!=null)  {
		if( curRow[0].equals(prevRow[0]) &&
		    curRow[1].equals(prevRow[1]) &&
		    curRow[2].equals(prevRow[2]) &&
		    curRow[3].equals(prevRow[3]) &&
		    curRow[4].equals(prevRow[4]) &&
		    curRow[5].equals(prevRow[5]) &&
		    curRow[6].equals(prevRow[6]) )
		    saveThisRow=false;
	    }
	    if(saveThisRow) {
		String[] thisSSSVTRow=new String[7];
		thisSSSVTRow[0]=curRow[0];
		thisSSSVTRow[1]=curRow[1];
		thisSSSVTRow[2]=curRow[2];
		thisSSSVTRow[3]=curRow[3];
		thisSSSVTRow[4]=curRow[4];
		thisSSSVTRow[5]=curRow[5];
		thisSSSVTRow[6]=curRow[6];
		SSSVTArrayList.add(thisSSSVTRow);
	    }
	    // Compares with the row just read even when it was skipped, so a run of three identical
	    // rows also keeps only the first.
	    prevRow=curRow;
	}

	return ArrayUtils.listArraysOfStringToArray2D(SSSVTArrayList);
    }

    /**
     * Options and paths for one command-line run. It is a non-static inner class, so it can only
     * be created through an instance of the outer model.
     */
    public class FastAFMCommandLineArgumentObject {

	String pythonCompiler;
	String fastAfmPythonProgram;
	/**
	 * Base output directory; results go into its temp subdirectory.
	 */
	String outputFileDir;
	boolean runCV=true;
	String kcModelName;
	int numberOfFold;
	String typeOfCV;
	String inputFileDir;
	String inputFileName;

	public void setPythonCompiler(String pythonCompiler) {
	    this.pythonCompiler= pythonCompiler;
	}
	public String getPythonCompiler( ) {
	    return this.pythonCompiler;
	}
	public void setFastAfmPythonProgram(String fastAfmPythonProgram) {
	    this.fastAfmPythonProgram=fastAfmPythonProgram;
	}
	public String getFastAfmPythonProgram( ) {
	    return this.fastAfmPythonProgram;
	}
	public void setOutputFileDir(String outputFileDir) {
	    this.outputFileDir=outputFileDir;
	}
	/**
	 * Always the base directory with "/temp" appended; a null base gives "null/temp".
	 */
	public String getOutputFileDirTemp(){
	    return this.outputFileDir+"/temp";
	}
	public void setRunCV(boolean runCV) {
	    this.runCV=runCV;
	}
	public boolean getRunCV() {
	    return this.runCV;
	}
	public void setKcModelName( String  kcModelName) {
	    this.kcModelName= kcModelName;
	}
	public String getKcModelName() {
	    return this.kcModelName;
	}

	public void setNumberOfFold(int numberOfFold) {
	    this.numberOfFold=numberOfFold;
	}
	public int getNumberOfFold() {
	    return this.numberOfFold;
	}
	public void setTypeOfCV(String typeOfCV) {
	    this.typeOfCV=typeOfCV;
	}
	public String getTypeOfCV() {
	    return this.typeOfCV;
	}

	public void setInputFileDir(String inputFileDir) {
	    this.inputFileDir=inputFileDir;
	}
	public String getInputFileDir() {
	    return this.inputFileDir;
	}
	public void setInputFileName(String inputFileName) {
	    this.inputFileName=inputFileName;
	}
	public String getInputFileName() {
	    return this.inputFileName;
	}

	/**
	 * Joins directory and file name with "/"; before initFastAfm sets the name, this ends in
	 * "/null".
	 */
	public String getInputFilePath() {
	    return this.inputFileDir+"/"+this.inputFileName;
	}

	/**
	 * Field values are appended one after another with no separator between them.
	 */
	public String toString()
	{
	    StringBuffer buffer = new StringBuffer();
	    buffer.append(getClass().getName());
	    buffer.append("@");
	    buffer.append(Integer.toHexString(hashCode()));
	    buffer.append(" [");
	    buffer.append("pythonCompiler="+getPythonCompiler());
	    buffer.append("fastAfmPythonProgram="+getFastAfmPythonProgram());
	    buffer.append("outputFileDirTemp="+getOutputFileDirTemp());
	    buffer.append("runCV="+getRunCV());
	    buffer.append("kcModelName="+getKcModelName());
	    buffer.append("numberOfFold="+getNumberOfFold());
	    buffer.append("typeOfCV="+getTypeOfCV());
	    buffer.append("inputFileDir="+getInputFileDir());
	    buffer.append("inputFileName="+getInputFileName());
	    buffer.append("inputFilePath="+getInputFilePath());
	    buffer.append("]");
	    return buffer.toString();
	}

	/**
	 * Builds the shell command in a fixed order: interpreter, program, then -workingDir,
	 * -includeCv Yes or No, -kcModel, -numFold, -tpCV, -fileIndex 0 and the input file path. With
	 * the options from main it ends in: -includeCv No -kcModel "KC (name)" -numFold 3 -tpCV "both
	 * student and item blocked" -fileIndex 0 "dir/fast_afm_....txt". The quoting does not escape a
	 * double quote inside a value.
	 */
	public String getProcessCommand() {
	    StringBuffer processCommand = new StringBuffer();

	    processCommand.append("\""+getPythonCompiler()+"\" ");
	    processCommand.append("\""+getFastAfmPythonProgram()+"\" ");
	    processCommand.append("-workingDir ");
	    processCommand.append("\""+getOutputFileDirTemp()+"\" ");
	    processCommand.append("-includeCv ");
	    if(runCV)
		processCommand.append("Yes ");
	    else
		processCommand.append("No ");
	    processCommand.append("-kcModel ");
	    processCommand.append("\""+getKcModelName()+"\" ");
	    processCommand.append("-numFold ");
	    processCommand.append(""+getNumberOfFold()+" ");
	    processCommand.append("-tpCV ");
	    processCommand.append("\""+getTypeOfCV()+"\" ");
	    processCommand.append("-fileIndex 0 ");
	    processCommand.append("\""+getInputFilePath()+"\"");

	    return processCommand.toString();
	}

    }
    /**
     * Holds the web-service settings together with the same run options as the command-line
     * object; it is also an inner class tied to an outer model instance.
     */
    public class FastAFMWebServiceArgumentObject{
	String webServiceRoot;
	String webServiceApiToken;
	String webServicSecret;
	int webServiceTemplateWorkflowId;
	String webServiceResultZipFile;
	String webServiceModifyZipFile;
	String outputFileDir;
	boolean runCV=true;
	String kcModelName;
	int numberOfFold;
	String typeOfCV;
	String inputFileDir;
	String inputFileName;

	public void setWebServiceRoot(String webServiceRoot) {
	    this.webServiceRoot=webServiceRoot;
	}
	public String getWebServiceRoot( ) {
	    return this.webServiceRoot;
	}
	public void setWebServiceApiToken(String webServiceApiToken) {
	    this.webServiceApiToken=webServiceApiToken;
	}
	public String getWebServiceApiToken( ) {
	    return this.webServiceApiToken;
	}
	public void setWebServicSecret(String webServicSecret) {
	    this.webServicSecret=webServicSecret;
	}
	public String getWebServicSecret( ) {
	    return this.webServicSecret;
	}
	public void setwebServiceTemplateWorkflowId( int webServiceTemplateWorkflowId ) {
	    this.webServiceTemplateWorkflowId=webServiceTemplateWorkflowId;
	}
	public int getWebServiceTemplateWorkflowId( ) {
	    return this.webServiceTemplateWorkflowId;
	}
	public void setWebServiceResultZipFile( String webServiceResultZipFile ) {
	    this.webServiceResultZipFile=webServiceResultZipFile;
	}
	public String getWebServiceResultZipFile( ) {
	    return this.webServiceResultZipFile;
	}
	public void setWebServiceModifyZipFile( String webServiceModifyZipFile) {
	    this.webServiceModifyZipFile=webServiceModifyZipFile;
	}
	public String getWebServiceModifyZipFile( ) {
	    return this.webServiceModifyZipFile;
	}
	public void setOutputFileDir(String outputFileDir) {
	    this.outputFileDir=outputFileDir;
	}
	public String getOutputFileDirTemp(){
	    return this.outputFileDir+"/temp";
	}
	public void setRunCV(boolean runCV) {
	    this.runCV=runCV;
	}
	public boolean getRunCV() {
	    return this.runCV;
	}
	public void setKcModelName( String  kcModelName) {
	    this.kcModelName= kcModelName;
	}
	public String getKcModelName() {
	    return this.kcModelName;
	}

	public void setNumberOfFold(int numberOfFold) {
	    this.numberOfFold=numberOfFold;
	}
	public int getNumberOfFold() {
	    return this.numberOfFold;
	}
	public void setTypeOfCV(String typeOfCV) {
	    this.typeOfCV=typeOfCV;
	}
	public String getTypeOfCV() {
	    return this.typeOfCV;
	}

	public void setInputFileDir(String inputFileDir) {
	    this.inputFileDir=inputFileDir;
	}
	public String getInputFileDir() {
	    return this.inputFileDir;
	}
	public void setInputFileName(String inputFileName) {
	    this.inputFileName=inputFileName;
	}
	public String getInputFileName() {
	    return this.inputFileName;
	}

	public String getInputFilePath() {
	    return this.inputFileDir+"/"+this.inputFileName;
	}

	/**
	 * Prints the run options and paths only; the root, token, secret, workflow id and zip file
	 * fields are left out.
	 */
	public String toString()
	{
	    StringBuffer buffer = new StringBuffer();
	    buffer.append(getClass().getName());
	    buffer.append("@");
	    buffer.append(Integer.toHexString(hashCode()));
	    buffer.append(" [");
	    buffer.append("outputFileDirTemp="+getOutputFileDirTemp());
	    buffer.append("runCV="+getRunCV());
	    buffer.append("kcModelName="+getKcModelName());
	    buffer.append("numberOfFold="+getNumberOfFold());
	    buffer.append("typeOfCV="+getTypeOfCV());
	    buffer.append("inputFileDir="+getInputFileDir());
	    buffer.append("inputFileName="+getInputFileName());
	    buffer.append("inputFilePath="+getInputFilePath());
	    buffer.append("]");
	    return buffer.toString();
	}

    }

    /**
     * Static nested exception that stores its own message text.
     */
    public static class FastAfmTransferModelException extends Exception {
	private String msg;
	public FastAfmTransferModelException(String errorMessage) {
	    this.msg = errorMessage;
	}

	/**
	 * Only the cause's message is kept in the text; the Throwable is not passed to the superclass,
	 * so getCause returns null.
	 */
	public FastAfmTransferModelException(String errorMessage, Throwable err) {
	    this.msg = errorMessage + " : " + err.getMessage();
	}

	public String getMessage() {
	    return msg;
	}
    }

}
