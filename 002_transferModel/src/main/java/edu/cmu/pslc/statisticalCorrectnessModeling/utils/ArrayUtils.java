package edu.cmu.pslc.statisticalCorrectnessModeling.utils;

import java.util.List;

/**
 * Array helpers.
 */
public class ArrayUtils {

    /**
     * Copies the rows of a list, in order, into a 2D array. Rows keep their own lengths, and an
     * empty list gives an array with no rows.
     */
    public static String[][] listArraysOfStringToArray2D(List<String[]> rows) {
	return rows.toArray(new String[0][]);
    }
}
