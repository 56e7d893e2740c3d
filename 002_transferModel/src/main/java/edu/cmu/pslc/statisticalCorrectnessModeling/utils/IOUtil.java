package edu.cmu.pslc.statisticalCorrectnessModeling.utils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Text file output.
 */
public class IOUtil {

    /**
     * Creates or overwrites the file with one line per row, cells separated by tabs, without
     * quoting. Null cells are written as empty strings. An I/O failure is thrown as
     * UncheckedIOException.
     */
    public static void writeString2DArray(String[][] data, String filePath) {
	try (PrintWriter writer = new PrintWriter(
		 Files.newBufferedWriter(Paths.get(filePath), StandardCharsets.UTF_8))) {
	    for (String[] row : data) {
		for (int i = 0; i < row.length; i++) {
		    if (i > 0)
			writer.print("\t");
		    writer.print(row[i] == null ? "" : row[i]);
		}
		writer.print("\n");
	    }
	} catch (IOException ex) {
	    throw new UncheckedIOException(ex);
	}
    }
}
