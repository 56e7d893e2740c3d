package edu.cmu.pl2.servlet;

import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pslc.datashop.util.DataShopInstance;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.log4j.Logger;
import org.json.JSONObject;

/**
 * Class to use for servlet implementations.
 *
 */
public abstract class AbstractServlet extends HttpServlet {

    /** get a logger. */
    private Logger logger = Logger.getLogger(this.getClass().getName());

    /** What to do on redirect. */
    protected static final String REDIRECT_INDEX_JSP = "index.jsp";

    /** HTTP error code for 'Unauthorized'. */
    protected static final int FOUR_O_ONE = 401;

    /** Key for the user object in session. */
    protected static final String USER_SESSION_KEY = "cmu.edu.pl2.item.PL2UserItem";

    /** Default absolute path for base directory. */
    private static final String BASE_DIR_DEFAULT = "/datashop/pl2/resource_files";

    /** Path where files will be stored. */
    private String baseDir = BASE_DIR_DEFAULT;

    /** Default absolute path for aggregator SP files. */
    private static final String AGGREGATOR_SP_FILEPATH_DEFAULT = "/datashop/dataset_files";

    /** Path where aggregator SP files will be stored. */
    private String aggregatorSpFilePath = AGGREGATOR_SP_FILEPATH_DEFAULT;

    /** Default email address for datashop help. */
    private static final String EMAIL_DATASHOP_HELP_DEFAULT = "support@mail.example";

    /** Email address for DataShop help. */
    private static String emailAddressDatashopHelp = EMAIL_DATASHOP_HELP_DEFAULT;

    /** The default maximum number of transactions to allow immediate deletion. */
    private static final Integer MAX_TRANSACTIONS_ALLOW_DELETION = 10000;

    /** The number of transactions to allow immediate deletion. */
    private static Integer numTransactionsImmediateDelete = MAX_TRANSACTIONS_ALLOW_DELETION;

    /** Default email address for datashop Research Manager. */
    private static final String EMAIL_DATASHOP_RM_DEFAULT = "coordinator@mail.example";

    /** Email address for DataShop Research Manager. */
    private static String emailAddressDatashopRM = EMAIL_DATASHOP_RM_DEFAULT;

    /** Default email address for datashop Bucket. */
    private static final String EMAIL_DATASHOP_BUCKET_DEFAULT
            = "archive@mail.example";

    /** Email address for DataShop Bucket. */
    private static String emailAddressDatashopBucket = EMAIL_DATASHOP_BUCKET_DEFAULT;

    /** Flag to indicate whether sendmail is active. */
    private static boolean isSendmailActive = false;

    /** The number of bytes max for normal user file uploads - 400 MB. */
    private static final Integer MAX_FILE_SIZE = 400 * 1024 * 1024;

    /** The number of bytes max for admin user file uploads - 1000 MB. */
    private static final Integer MAX_FILE_SIZE_ADMIN = 1000 * 1024 * 1024;

    /** The default number of transaction lines to verify. */
    private static final Integer NUM_FFI_VERIFY_LINES_DEFAULT = Integer.valueOf(100);

    /** The number of transaction lines to verify. */
    private static Integer numFFIVerifyLines = NUM_FFI_VERIFY_LINES_DEFAULT;

    /** The domain for gmail addresses. */
    private static final String GMAIL_DOMAIN = "gmail.com";

    /**
     * Called when the Servlet container asks this servlet to initialize itself.
     * @throws ServletException if unable to start
     */
    @Override
    public void init() throws ServletException {
        // Values from the context init parameters replace the defaults given in the field
        // declarations.
        super.init();
        ServletContext context = getServletContext();
        if (context.getInitParameter("baseDir") != null) {
            baseDir = context.getInitParameter("baseDir");
        }
        if (context.getInitParameter("aggregator_sp_filepath") != null) {
            aggregatorSpFilePath = context.getInitParameter("aggregator_sp_filepath");
        }
        String maxTxAllowDel = context.getInitParameter("numTransactionsImmediateDelete");
        // Only an all-digit value replaces the 10000 default, so an empty, negative or non-numeric
        // parameter leaves the default in place.
        if (maxTxAllowDel != null && maxTxAllowDel.matches("\\d+")) {
            numTransactionsImmediateDelete = Integer.parseInt(maxTxAllowDel);
        }
        // The same holds for the 100 default number of lines to verify.
        String numVerifyLines = context.getInitParameter("numFFIVerifyLines");
        if (numVerifyLines != null && numVerifyLines.matches("\\d+")) {
            numFFIVerifyLines = Integer.parseInt(numVerifyLines);
        }
        DataShopInstance.initialize();
        if (logger.isDebugEnabled()) {
            logger.info("init :: baseDir is " + baseDir);
        }
    }


    /**
     * Get the base directory.
     * @return base directory
     */
    public static String getBaseDir() {
        // This method is static, so it returns the default constant, not the baseDir an instance
        // reads in init.
        return BASE_DIR_DEFAULT;
    }


    /** Sets the recent report in the http session object.
     * @param httpSession object to set recent report attribute
     * @param servletName to set as the recent report
     */
    protected void setRecentReport(HttpSession httpSession, String servletName) {
        httpSession.setAttribute("recent_report", servletName);
    }

    /** Performs redirect without a message.
     * @param req servlet request
     * @param resp servlet response
     * @param jspName name of the jsp to run
     * @throws ServletException if forward produces one
     * @throws IOException if forward produces one
     */
    protected void redirect(HttpServletRequest req, HttpServletResponse resp,
                             String jspName) throws ServletException, IOException {

        // The path is resolved against the context root and must start with "/". Forwarding after
        // the response has been committed throws IllegalStateException.
        getServletContext().getRequestDispatcher(jspName).forward(req, resp);
    }



    /** Logs an error, sets a little more information to it, and forwards
     *   the request and response to the error page.
     * @param req servlet request
     * @param resp servlet response
     * @param logger to log the error to
     * @param exception the exception to forward
     * @throws ServletException if (req == null or resp == null) or if error
     *                          occurs during dispatching request.
     * @throws IOException if error occurs during dispatching request.
     */
    protected void forwardError(HttpServletRequest req, HttpServletResponse resp,
                                 Logger logger, Exception exception)
        throws ServletException, IOException {

        // Stays "unknown" when no user is stored in the session, so the log line always names a
        // user.
        String userId = "unknown";
        PL2UserItem userItem = getUser(req);
        if (userItem != null) {
            userId = String.valueOf(userItem.getId());
        }
        String message = "AbstractServlet.forwardError :"
                    + " user " + userId + " : "
                    + exception.getMessage();
        // The exception is logged with its stack trace before the forward, so it is recorded even
        // if the error page itself fails.
        logger.error(message, exception);
        resp.setContentType("text/html");
        // This is the standard JSP request attribute for the page exception, so the /Error page
        // can read it as its exception.
        req.setAttribute("javax.servlet.jsp.jspException", exception);
        redirect(req, resp, "/Error");
    }

    /**
     * Gets the items to be written from the upload data.
     * @param req servervet request
     * @return a list of the form items
     */
    public static List<FileItem> getDatasetUploadItems(HttpServletRequest req) {
        // Stays null when the request is not multipart or parsing fails, so callers must check for
        // null rather than for an empty list.
        List<FileItem> multiPartFormItems = null;
        // check if it is multipart content
        boolean isMulti = ServletFileUpload.isMultipartContent(req);
        if (isMulti) {
            try {
                // Create a factory for disk-based file items
                DiskFileItemFactory factory = new DiskFileItemFactory();
                // Set factory constraints
                int memoryLimit = 1000*1024;
                // set the disk file size threshold to 1 meg, from 10K default
                factory.setSizeThreshold(memoryLimit);

                PL2UserItem userItem = getUser(req);
                // Create a new file upload handler
                ServletFileUpload upload = new ServletFileUpload(factory);
                // A null user, meaning no login stored in the session, gets the normal limit.
                if (userItem != null
                    && PL2Servlet.isSystemAdmin(userItem)) {
                    // Per-file caps are 1000 * 1024 * 1024 = 1,048,576,000 bytes for admins and
                    // 400 * 1024 * 1024 = 419,430,400 for others. Both fit in an int.
                    upload.setFileSizeMax(MAX_FILE_SIZE_ADMIN);
                } else {
                    upload.setFileSizeMax(MAX_FILE_SIZE);
                }

                // get all form items from request
                List<FileItem> items = upload.parseRequest(req);
                multiPartFormItems = new ArrayList<FileItem>();
                for (FileItem item : items) {
                    // form fields go to the front of the list
                    if (item.isFormField()) {
                        // Each form field is inserted at index 0, so fields end up in the reverse
                        // of their request order while files keep theirs. For example, fields a
                        // and b followed by file f give [b, a, f].
                        multiPartFormItems.add(0, item);
                    } else {
                        multiPartFormItems.add(item);
                    }
                }
            } catch (FileUploadException fileUploadException) {
                // This covers both malformed requests and files over the size cap. No partial list
                // is returned.
                multiPartFormItems = null;
            }
        }
        // The wrapper synchronizes single calls on the list, but iterating over it still requires
        // the caller to lock on it.
        return multiPartFormItems != null ? Collections.synchronizedList(multiPartFormItems) : null;
    }


    /** If the request is not an AJAX call, redirect user to
     * first tabbed page, else send AJAX error.
     * @param req servlet request
     * @param resp servlet response
     * @throws IOException for getWriter()
     */
    protected void redirectHome(HttpServletRequest req, HttpServletResponse resp)
        throws IOException {

        // send error if it was an AJAX call
        try {
            // Any value, even an empty string, marks the call as AJAX. Only an absent parameter
            // leads to the redirect.
            String isAJAXRequest = req.getParameter("AJAXRequest");

            // If not AJAX, send to home page, else just send error message
            if (isAJAXRequest == null) {
                // A relative location, resolved against the current request URL.
                resp.sendRedirect(REDIRECT_INDEX_JSP);
            } else {
                // Sends 401 with a message, so AJAX callers get an error instead of the HTML of
                // the home page.
                resp.sendError(FOUR_O_ONE, "Not Authorized to view the requested component");
            }
        } catch (IOException exception) {
            // Failures of sendRedirect and sendError are logged and swallowed here, so callers
            // never receive this IOException.
            logger.error("IOException in redirectHome: "
                         + exception.getLocalizedMessage(), exception);
        }
    }


    /** returns true if the account id contains "gmail.com" after its first character.
     * @param accountId account id
     * @return true if the account is a gmail account
     */
    private Boolean isGoogleUser(String accountId) {
        if (accountId == null) {
            return false;
        }
        if (accountId.indexOf(GMAIL_DOMAIN) > 0) {
            return true;
        }
        return false;
    }

    /** Get the current user object from the request.
     * @param req servlet request
     * @return the user object from the session
     */
    public static PL2UserItem getUser(HttpServletRequest req) {
        // getSession() creates a session when none exists. The result is null when no user has
        // been stored under USER_SESSION_KEY.
        return (PL2UserItem) req.getSession().getAttribute(AbstractServlet.USER_SESSION_KEY);
    }

    /**
     * Writes the string to the response.
     * @param resp The response object
     * @param content The string to write
     * @throws IOException IO exception
     */
    protected void writeString(HttpServletResponse resp, String content) throws IOException {
        // A null content type leaves whatever type the response already has.
        writeString(resp, null, content);
    }

    /**
     * Writes the string to the response.
     * @param resp The response object
     * @param contentType The content type
     * @param content The string to write
     * @throws IOException IO exception
     */
    public static void writeString(HttpServletResponse resp, String contentType, String content)
            throws IOException {

        if (contentType != null) {
            resp.setContentType(contentType);
        }
        // Closing the writer ends the response body, so nothing more can be written to this
        // response afterwards.
        PrintWriter out = resp.getWriter();
        out.write(content);
        out.flush();
        out.close();
    }

    /**
     * Writes the JSON object to the response.
     * @param resp The response object
     * @param json The JSON object
     * @throws IOException IO exception
     */
    protected void writeJSON(HttpServletResponse resp, JSONObject json)
            throws IOException {
        writeString(resp, "application/json", json.toString());
    }

    /** Returns a simple string with the name(value), name(value), name(value).
     * @param req the servlet request
     * @return the name(value), name(value), name(value) string
     */
    protected static String getDebugParamsString(HttpServletRequest req) {
        // For id=5 and password=x this gives "id(5), password(******), " with the trailing comma
        // and space kept. A request with no parameters gives an empty string.
        String paramsString = "";
        for (String param : req.getParameterMap().keySet()) {
            // The name is matched case-insensitively, so "userPassword" is masked too.
            if (param.toLowerCase().contains("password")) {
                paramsString += param + "(******), ";
            } else if (param.toLowerCase().contains("postdata")) {
                // Names containing "postdata" are listed without their value.
                paramsString += param + ", ";
            } else {
                // Only the first value of a repeated parameter is shown.
                String paramValue = req.getParameter(param);
                // Values of 100 or more characters are replaced by "(...)".
                if (paramValue.length() < 100) {
                    paramsString += param + "(" + paramValue + "), ";
                } else {
                    paramsString += param + "(...)";
                }
            }
        }
        return paramsString;
    }

    /**
     * Takes in a string and return long id. Return null if error.
     * @param idAttribute the id
     * @return the Long id
     */
    protected Long getLongId(String idAttribute) {
        // Returns null instead of throwing. Null, "12a", " 12" and values beyond the range of long
        // all give null, while "+12" parses to 12.
        if (idAttribute == null) {
            return null;
        } else {
            try {
                return Long.parseLong(idAttribute);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
