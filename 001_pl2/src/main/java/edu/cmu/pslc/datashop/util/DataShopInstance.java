package edu.cmu.pslc.datashop.util;

/**
 * Start-up of this application instance.
 */
public final class DataShopInstance {

    /** Utility class. */
    private DataShopInstance() { }

    /**
     * Loads the Spring context, so that a wrong database setting fails the start, not the first
     * request.
     */
    public static void initialize() {
        SpringContext.getApplicationContext(null);
    }
}
