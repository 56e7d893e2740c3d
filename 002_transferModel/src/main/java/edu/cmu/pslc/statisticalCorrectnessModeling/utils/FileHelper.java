package edu.cmu.pslc.statisticalCorrectnessModeling.utils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File helpers.
 */
public class FileHelper {

    /**
     * Columns of the student-step export that are returned, in the order they are returned.
     */
    private static final String[] SSSVTS_COLUMN_NAMES = {
	"Anon Student Id",
	"First Attempt",
	"Problem Hierarchy",
	"Problem Name",
	"Step Name",
	"Problem View",
	"First Transaction Time"};

    /**
     * Reads a tab-delimited student-step export (one header row) and returns its data rows with
     * eight columns: student, first attempt, problem hierarchy, problem name, step name, problem
     * view, first transaction time, and the KC cell of the chosen model. Columns are found by
     * their header names.
     *
     * @param filepath the export file
     * @param modelIndex which KC model: the 1-based position of its "KC (...)" column among the
     *        export's "KC (...)" columns, counted left to right, so 1 is the first KC model
     * @param includeHeader whether the first returned row holds the header names of the eight
     *        columns
     * @return the rows; an unreadable file is thrown as UncheckedIOException, a missing column
     *         or a model index out of range as IllegalArgumentException
     */
    public static String[][] getSSSVTSFromDatashopExportV7(String filepath,
							    int modelIndex,
							    boolean includeHeader) {
	List<String> lines;
	try {
	    lines = Files.readAllLines(Paths.get(filepath), StandardCharsets.UTF_8);
	} catch (IOException ex) {
	    throw new UncheckedIOException(ex);
	}
	List<String> header = Arrays.asList(lines.get(0).split("\t", -1));

	int[] columns = new int[SSSVTS_COLUMN_NAMES.length + 1];
	for (int i = 0; i < SSSVTS_COLUMN_NAMES.length; i++) {
	    columns[i] = header.indexOf(SSSVTS_COLUMN_NAMES[i]);
	    if (columns[i] < 0)
		throw new IllegalArgumentException("No column \"" + SSSVTS_COLUMN_NAMES[i]
						   + "\" in " + filepath);
	}
	List<Integer> kcColumns = new ArrayList<Integer>();
	for (int i = 0; i < header.size(); i++) {
	    if (header.get(i).startsWith("KC (") && header.get(i).endsWith(")"))
		kcColumns.add(i);
	}
	if (modelIndex < 1 || modelIndex > kcColumns.size())
	    throw new IllegalArgumentException("Model index " + modelIndex + " is not between 1 and "
					       + kcColumns.size() + " in " + filepath);
	columns[SSSVTS_COLUMN_NAMES.length] = kcColumns.get(modelIndex - 1);

	List<String[]> rows = new ArrayList<String[]>();
	for (int i = includeHeader ? 0 : 1; i < lines.size(); i++) {
	    String[] cells = lines.get(i).split("\t", -1);
	    String[] row = new String[columns.length];
	    for (int c = 0; c < columns.length; c++)
		row[c] = columns[c] < cells.length ? cells[columns[c]] : "";
	    rows.add(row);
	}
	return ArrayUtils.listArraysOfStringToArray2D(rows);
    }

    /**
     * Lets every user read and enter the directory. Whether the change took effect is not
     * checked.
     */
    public static void makeWorldReadable(File dir) {
	dir.setReadable(true, false);
	dir.setExecutable(true, false);
    }
}
