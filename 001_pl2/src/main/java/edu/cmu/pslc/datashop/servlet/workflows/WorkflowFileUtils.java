package edu.cmu.pslc.datashop.servlet.workflows;

/**
 * Text helpers for html output and file paths.
 */
public final class WorkflowFileUtils {

    /** Utility class. */
    private WorkflowFileUtils() { }

    /**
     * Escapes the characters that are special in html text and attribute values.
     * @param text the text, may be null
     * @return the escaped text, or null
     */
    public static String htmlEncode(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * Removes parent-directory steps and null characters from a path, so it cannot leave the
     * directory it is joined to.
     * @param path the path, may be null
     * @return the cleaned path, or null
     */
    public static String sanitizePath(String path) {
        if (path == null) {
            return null;
        }
        String clean = path.replace("\0", "");
        while (clean.contains("..")) {
            clean = clean.replace("..", "");
        }
        return clean;
    }
}
