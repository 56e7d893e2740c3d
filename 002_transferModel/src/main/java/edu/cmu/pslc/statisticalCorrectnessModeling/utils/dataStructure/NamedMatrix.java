package edu.cmu.pslc.statisticalCorrectnessModeling.utils.dataStructure;

import java.util.ArrayList;
import java.util.List;

/**
 * A matrix of doubles whose rows and columns have names.
 */
public class NamedMatrix {

    private List<String> rowNames;
    private List<String> colNames;
    private double[][] values;

    /**
     * @param rowNames one name per row
     * @param colNames one name per column
     * @param values values[row][column], rowNames.size() rows of colNames.size() values
     */
    public NamedMatrix(List<String> rowNames, List<String> colNames, double[][] values) {
	this.rowNames = rowNames;
	this.colNames = colNames;
	this.values = values;
    }

    public List<String> getRowNames() {
	return rowNames;
    }

    public List<String> getColNames() {
	return colNames;
    }

    /**
     * The names of the columns, in column order, whose value in the first row named rowName is
     * not zero.
     */
    public ArrayList<String> getColumnNamesWithNonZeroValues(String rowName) {
	ArrayList<String> names = new ArrayList<String>();
	int row = rowNames.indexOf(rowName);
	for (int c = 0; c < colNames.size(); c++) {
	    if (values[row][c] != 0)
		names.add(colNames.get(c));
	}
	return names;
    }
}
