package edu.cmu.pslc.datashop.util;

/**
 * Unchecked exception for a value an item refuses, thrown from setters that declare nothing.
 */
public class LogException extends RuntimeException {

    /**
     * Constructor.
     * @param message what was wrong
     */
    public LogException(String message) {
        super(message);
    }
}
