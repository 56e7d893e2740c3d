package edu.cmu.pslc.datashop.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Holds the application's Spring context, loaded from the classpath once.
 */
public final class SpringContext {

    /** The context file used when none is named. */
    private static final String DEFAULT_CONTEXT_FILE = "applicationContext.xml";

    /** The loaded context. */
    private static ApplicationContext context;

    /** Utility class. */
    private SpringContext() { }

    /**
     * Returns the context, loading it on the first call.
     * @param contextFile the classpath file to load on the first call, null for the default
     * @return the application context
     */
    public static synchronized ApplicationContext getApplicationContext(String contextFile) {
        if (context == null) {
            context = new ClassPathXmlApplicationContext(
                    contextFile == null ? DEFAULT_CONTEXT_FILE : contextFile);
        }
        return context;
    }
}
