package edu.cmu.pl2.servlet;

import edu.cmu.pl2.dao.AdminDao;
import edu.cmu.pl2.dao.AdvisorDao;
import edu.cmu.pl2.dao.AdvisorSettingsDao;
import edu.cmu.pl2.dao.AdvisorStudentMapDao;
import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.EdTechDao;
import edu.cmu.pl2.dao.ExactPathGoalDao;
import edu.cmu.pl2.dao.ExactPathUsageDao;
import edu.cmu.pl2.dao.ImagineMathGoalDao;
import edu.cmu.pl2.dao.ImagineMathUsageDao;
import edu.cmu.pl2.dao.InstitutionDao;
import edu.cmu.pl2.dao.InstitutionSettingsDao;
import edu.cmu.pl2.dao.InstitutionStatusTranslationDao;
import edu.cmu.pl2.dao.MathiaGoalDao;
import edu.cmu.pl2.dao.MathiaUsageDao;
import edu.cmu.pl2.dao.PL2SessionDao;
import edu.cmu.pl2.dao.PL2StudentDao;
import edu.cmu.pl2.dao.PL2UserDao;
import edu.cmu.pl2.dao.PlanDao;
import edu.cmu.pl2.dao.ResourceDao;
import edu.cmu.pl2.dao.ResourcePlanMapDao;
import edu.cmu.pl2.dao.ResourceStrategyOptionMapDao;
import edu.cmu.pl2.dao.StatusTranslationDao;
import edu.cmu.pl2.dao.StrategyOptionDao;
import edu.cmu.pl2.dao.StudentEdTechMapDao;
import edu.cmu.pl2.dao.StudentStatusDao;
import edu.cmu.pl2.item.AdminItem;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.AdvisorSettingsItem;
import edu.cmu.pl2.item.AdvisorStudentMapId;
import edu.cmu.pl2.item.AdvisorStudentMapItem;
import edu.cmu.pl2.item.EdTechGoal;
import edu.cmu.pl2.item.EdTechItem;
import edu.cmu.pl2.item.EdTechUsage;
import edu.cmu.pl2.item.ExactPathGoalItem;
import edu.cmu.pl2.item.ExactPathUsageItem;
import edu.cmu.pl2.item.ImagineMathGoalItem;
import edu.cmu.pl2.item.ImagineMathUsageItem;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.InstitutionSettingsItem;
import edu.cmu.pl2.item.InstitutionStatusTranslationId;
import edu.cmu.pl2.item.InstitutionStatusTranslationItem;
import edu.cmu.pl2.item.MathiaGoalItem;
import edu.cmu.pl2.item.MathiaUsageItem;
import edu.cmu.pl2.item.PL2SessionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pl2.item.ResourcePlanMapId;
import edu.cmu.pl2.item.ResourcePlanMapItem;
import edu.cmu.pl2.item.ResourceStrategyOptionMapId;
import edu.cmu.pl2.item.ResourceStrategyOptionMapItem;
import edu.cmu.pl2.item.StatusTranslationId;
import edu.cmu.pl2.item.StatusTranslationItem;
import edu.cmu.pl2.item.StrategyOptionItem;
import edu.cmu.pl2.item.StudentEdTechMapId;
import edu.cmu.pl2.item.StudentEdTechMapItem;
import edu.cmu.pl2.item.StudentStatusItem;
import edu.cmu.pl2.util.PL2UserLogger;
import edu.cmu.pl2.util.PL2Utils;
import edu.cmu.pslc.datashop.servlet.workflows.WorkflowFileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.comparators.NullComparator;
import org.apache.log4j.Logger;

/**
 * Helper class for DTOs 
 * Contains generic functions for getting data for building dashboards
 */
public class DtoHelper {

    private Logger logger = Logger.getLogger(this.getClass().getName());
    private static Logger staticLogger = Logger.getLogger(DtoHelper.class.getName());

    private static final ArrayList<String> MISSED_YOU_STRATEGY_OPTIONS
            = new ArrayList<String>();
    private static final ArrayList<String> RAMP_IT_UP_STRATEGY_OPTIONS;
    private static final ArrayList<String> WOW_STRATEGY_OPTIONS
            = new ArrayList<String>();

    // populate lists of strategies for each of the status options
    static {
        MISSED_YOU_STRATEGY_OPTIONS.add("Building Relationships");
        MISSED_YOU_STRATEGY_OPTIONS.add("Supporting Effort");
        MISSED_YOU_STRATEGY_OPTIONS.add("Managing Emotions");
    }

    static {
        RAMP_IT_UP_STRATEGY_OPTIONS = new ArrayList<String>();
        RAMP_IT_UP_STRATEGY_OPTIONS.add("Maintaining Effort");
        RAMP_IT_UP_STRATEGY_OPTIONS.add("Building Student Understanding");
        RAMP_IT_UP_STRATEGY_OPTIONS.add("Building Mentor Understanding");
        RAMP_IT_UP_STRATEGY_OPTIONS.add("Supporting Literacy");
        RAMP_IT_UP_STRATEGY_OPTIONS.add("Navigating Technology");
    }

    static {
        WOW_STRATEGY_OPTIONS.add("Regulating Learning");
    }

    public static final String NO_RESOURCE_USE_MESSAGE = "No data yet";

    private PL2UserItem loggedInUserItem;

    private static final Integer PARENT_PWD_LEN = 8;

    /**
     * Constructor for DtoHelper.
     * @param loggedInUser the currently loggedInUser
     */
    public DtoHelper(PL2UserItem loggedInUser) {
        this.loggedInUserItem = loggedInUser;
    }

    /**
     * Returns a constructed HeaderDto object to be put in a user session.
     * @param institutionPwd the institution password
     * @return the HeaderDto object
     */
    public HeaderDto getHeaderDto(String institutionPwd) {
        HeaderDto headerDto = new HeaderDto();
        Long advisorId = (Long) loggedInUserItem.getAdvisor().getId();
        headerDto.setAdvisorFirstName(getAdvisorFirstName(advisorId, institutionPwd));
        Map<Long, String> studentFirstNameMap = new HashMap<Long, String>();
        Map<Long, String> studentLastNameMap = new HashMap<Long, String>();
        for (PL2StudentItem student : PL2Servlet.getAdvisorsStudents(loggedInUserItem)) {
            Long stuId = (Long) student.getId();
            studentFirstNameMap.put(stuId, getStudentFirstName(stuId, institutionPwd));
            studentLastNameMap.put(stuId, getStudentLastName(stuId, institutionPwd));
        }
        headerDto.setStudentFirstNameMap(studentFirstNameMap);
        headerDto.setStudentLastNameMap(studentLastNameMap);
        return headerDto;
    }

    /**
     * Returns a KickoffInterviewDto which is to be used in a kickoff interview wizard.
     * @param advisorId the advisor id
     * @param studentId the student id
     * @param institutionPwd the institution password
     * @return the newly created KickoffInterviewDto
     */
    public KickoffInterviewDto getKickoffInterviewDto(
            Long advisorId, Long studentId, String institutionPwd) {

        KickoffInterviewDto kickoffDto = new KickoffInterviewDto();
        kickoffDto.setAdvisorFirstName(getAdvisorFirstName(advisorId, institutionPwd));
        kickoffDto.setStudentFirstName(getStudentFirstName(studentId, institutionPwd));
        kickoffDto.setStudentLastName(getStudentLastName(studentId, institutionPwd));
        kickoffDto.setStudentGrade(getStudentGrade(studentId));
        // Institution
        AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
        AdvisorItem advisor = advisorDao.get(advisorId);
        InstitutionItem institution = advisor.getInstitution();
        institution = DaoFactory.DEFAULT.getInstitutionDao().get((Long) institution.getId());
        kickoffDto.setInstitutionName(institution.getName());

        PL2UserLogger.log(loggedInUserItem, advisorId.longValue(), studentId.longValue(),
                "Open Kickoff Conversation");
        return kickoffDto;
    }

    /**
     * Retrieves the first name of the given advisor.
     * @param advisorId the advisor id
     * @param institutionPwd the institution password
     * @return the advisor first name as a String
     */
    public static String getAdvisorFirstName(Long advisorId, String institutionPwd) {
        String result = null;
        AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
        AdvisorItem advisorItem = advisorDao.get(advisorId);
        if (advisorItem != null) {
            result = PL2Utils.decrypt(advisorItem.getFirstName(),
                    institutionPwd, advisorItem.getSalt());
            if (advisorItem.getSalt().equals("")) {
                result = advisorItem.getFirstName();
            }
        }
        return result;
    }

    /**
     * Retrieves the last name of the given advisor.
     * @param advisorId the advisor id
     * @param institutionPwd the institution password
     * @return the advisor last name as a String
     */
    public static String getAdvisorLastName(Long advisorId, String institutionPwd) {
        String result = null;
        AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
        AdvisorItem advisorItem = advisorDao.get(advisorId);
        if (advisorItem != null) {
            result = PL2Utils.decrypt(advisorItem.getLastName(),
                    institutionPwd, advisorItem.getSalt());
            if (advisorItem.getSalt().equals("")) {
                result = advisorItem.getLastName();
            }
        }
        return result;
    }

    /**
     * Retrieves the preferred name of the given student.
     * @param studentId student id
     * @param institutionPwd the institution password
     * @return the student preferred name as a String
     */
    public static String getStudentPreferredName(Long studentId, String institutionPwd) {
        String preferredName = null;

        PL2StudentDao studentDao = DaoFactory.DEFAULT.getPL2StudentDao();
        PL2StudentItem studentItem = studentDao.get(studentId);

        String preferredNameEncrypted = studentItem.getPreferredName();
        if ((preferredNameEncrypted != null) && !preferredNameEncrypted.isEmpty()) {
            preferredName = PL2Utils.decrypt(preferredNameEncrypted,
                    institutionPwd, studentItem.getSalt());
        }

        return preferredName;
    }

    /**
     * Retrieves the first name of the given student.
     * @param studentId student id
     * @param institutionPwd the institution password
     * @return the student first name as a String, or preferred name (nickname)
     * if there is one
     */
    public static String getStudentFirstName(Long studentId, String institutionPwd) {
        String firstName = null;
        PL2StudentDao studentDao = DaoFactory.DEFAULT.getPL2StudentDao();
        PL2StudentItem studentItem = studentDao.get(studentId);
        if (studentItem != null) {
            firstName = PL2Utils.decrypt(studentItem.getFirstName(),
                    institutionPwd, studentItem.getSalt());
            String preferredName = getStudentPreferredName(studentId, institutionPwd);
            if ((preferredName != null) && !preferredName.isEmpty()) {
                firstName = preferredName;
            }
            if (studentItem.getSalt().equals("")) {
                firstName = studentItem.getFirstName();
            }
        }
        return firstName;
    }

    /**
     * Retrieves the first name of the given student, (ignores preferredName)
     * @param studentId student id
     * @param institutionPwd the institution password
     * @return the student first name as a String
     */
    public static String getStudentFirstNameNotPreferred(Long studentId, String institutionPwd) {
        String firstName = null;
        PL2StudentDao studentDao = DaoFactory.DEFAULT.getPL2StudentDao();
        PL2StudentItem studentItem = studentDao.get(studentId);
        if (studentItem != null) {
            firstName = PL2Utils.decrypt(studentItem.getFirstName(),
                    institutionPwd, studentItem.getSalt());
            if (studentItem.getSalt().equals("")) {
                firstName = studentItem.getFirstName();
            }
        }
        return firstName;
    }

    /**
     * Retrieves the last name of the given student.
     * @param studentId the student id
     * @param institutionPwd the institution password
     * @return the student last name as a String
     */
    public static String getStudentLastName(Long studentId, String institutionPwd) {
        String result = null;
        PL2StudentDao studentDao = DaoFactory.DEFAULT.getPL2StudentDao();
        PL2StudentItem studentItem = studentDao.get(studentId);
        if (studentItem != null) {
            result = PL2Utils.decrypt(studentItem.getLastName(),
                    institutionPwd, studentItem.getSalt());
            if (studentItem.getSalt().equals("")) {
                result = studentItem.getLastName();
            }
        }
        return result;
    }

    /**
     * Retrieves the grade of the given student.
     * @param studentId the student id
     * @return the student grade as an Integer
     */
    public static Integer getStudentGrade(Long studentId) {
        PL2StudentDao studentDao = DaoFactory.DEFAULT.getPL2StudentDao();
        PL2StudentItem studentItem = studentDao.get(studentId);
        if (studentItem != null) {
            return studentItem.getGrade();
        }
        return null;
    }

    /**
     * Returns a list of all institutions
     * @return a Map of the institution names keyed by their IDs.
     */
    public static Map<Long, String> getInstitutionMap() {
        Map<Long, String> idNameMap = new HashMap<Long, String>();
        InstitutionDao institutionDao = DaoFactory.DEFAULT.getInstitutionDao();
        List<InstitutionItem> items = institutionDao.findAll();
        if (items != null) {
            for (InstitutionItem institution : items) {
                if (institution != null) {
                    Long id = (Long) institution.getId();
                    String name = institution.getName();
                    idNameMap.put(id, name);
                }
            }
        }
        return idNameMap;
    }

    /**
     * Returns a list of the advisors at an institution that are not yet
     * assigned to any user.
     * @param institutionId the institution ID
     * @param institutionPwd the institution password
     * @return a Map of the advisor names ("first last") keyed by their IDs.
     */
    public static Map<Long, String> getAdvisorsAtInstitutionMap(Long institutionId, String institutionPwd) {
        Map<Long, String> idNameMap = new HashMap<Long, String>();
        InstitutionDao institutionDao = DaoFactory.DEFAULT.getInstitutionDao();
        InstitutionItem institution = institutionDao.get(institutionId);
        if (institution == null) {
            staticLogger.debug("Institution could not be found");
            return idNameMap;
        }
        AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
        List<AdvisorItem> items = advisorDao.findByInstitution(institution);
        PL2UserDao userDao = DaoFactory.DEFAULT.getPL2UserDao();
        if (items != null) {
            for (AdvisorItem advisor : items) {
                if (advisor != null) {
                    List<PL2UserItem> usersAssignedToAdvisor = userDao.findByAdvisor(advisor);
                    if (usersAssignedToAdvisor != null && usersAssignedToAdvisor.size() > 0) {
                        continue;
                    }
                    Long id = (Long) advisor.getId();
                    String name = getAdvisorFirstName(id, institutionPwd)
                            + " " + getAdvisorLastName(id, institutionPwd);
                    idNameMap.put(id, name);
                }
            }
        }
        return idNameMap;
    }

    /**
     * Returns the unassigned advisors at an institution whose salt starts
     * with the given parent password.
     * @param institutionId the institution ID
     * @param institutionPwd the institution password
     * @param parentPwd the plain text parent password
     * @return a Map of the advisor names keyed by their IDs, or an empty map
     * if the parent password has the wrong length
     */
    public static Map<Long, String> getAdvisorsAtInstitutionMap(Long institutionId, String institutionPwd, String parentPwd) {
        if (parentPwd.length() != PARENT_PWD_LEN) {
            staticLogger.info("Parent password must be " + PARENT_PWD_LEN + " characters.");
            return new HashMap();
        }
        Map<Long, String> idNameMap = getAdvisorsAtInstitutionMap(institutionId, institutionPwd);
        AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
        Map<Long, String> result = new HashMap<Long, String>();
        for (Long id : idNameMap.keySet()) {
            AdvisorItem advisor = advisorDao.get(id);
            String advSalt = advisor.getSalt();
            if (advSalt.startsWith(parentPwd)) {
                result.put(id, idNameMap.get(id));
            }
        }
        return result;
    }

    /**
     * Returns the advisor's home dto which is to be added to a user session.
     * @param advisorItem the advisor item.
     * @param institutionPwd the institution password
     * @return the newly created advisor home dto
     */
    public AdvisorHomeDto getAdvisorHomeDto(AdvisorItem advisorItem, String institutionPwd) {

        Date demoDate = PL2Servlet.getCurrentDate(loggedInUserItem);

        AdvisorHomeDto advisorHomeDto = null;

        if (advisorItem == null) {
            staticLogger.error("Advisor Item in getAdvisorHomeDto was null");
            return advisorHomeDto;
        }

        // initialize the dto
        advisorHomeDto = new AdvisorHomeDto();

        Long advisorId = (Long) advisorItem.getId();
        advisorHomeDto.setAdvisorId(advisorId);

        advisorHomeDto.setAdvisorFirstName(getAdvisorFirstName(advisorId, institutionPwd));

        // get students data
        List<StudentDisplayDto> students = new ArrayList<StudentDisplayDto>();

        // loop over the advisor's students
        for (PL2StudentItem student : PL2Servlet.getAdvisorsStudents(loggedInUserItem)) {

            Long stuId = (Long) student.getId();
            String firstName = getStudentFirstName(stuId, institutionPwd);

            String lastName = getStudentLastName(stuId, institutionPwd);

            StudentStatusDao ssDao = DaoFactory.DEFAULT.getStudentStatusDao();
            StudentStatusItem mostRecentStatusItem
                    = ssDao.findStudentMostRecentStatus(student, demoDate);
            EdTechUsage edTechUsage
                    = findMostRecentUsage(student, demoDate);

            EdTechGoal edTechGoal
                    = findMostRecentGoal(student, demoDate);

            Boolean hasGoal = true;
            if (edTechGoal == null) {
                hasGoal = false;
            }

            String studentStatus = null;
            if (mostRecentStatusItem != null) {
                studentStatus = mostRecentStatusItem.getStatus();
            }

            String statusStr = translateStatus(advisorId, stuId,
                    (Long) advisorItem.getInstitution().getId(), studentStatus);
            String translatedStatus = WorkflowFileUtils.htmlEncode(statusStr);
            String statusClass = null;
            if (StudentStatusItem.STATUS_CLASS_MAP.containsKey(studentStatus)) {
                statusClass = StudentStatusItem.STATUS_CLASS_MAP.get(studentStatus);
            }

            PlanDao planDao = DaoFactory.DEFAULT.getPlanDao();
            PlanItem mostRecentPlan = planDao.findStudentsMostRecentPlan(student, advisorItem);
            Boolean hasPlan = new Boolean(false);
            if (mostRecentPlan != null && mostRecentStatusItem != null) {
                Date planDate = mostRecentPlan.getDateCreated();
                Date mostRecentDataDate;
                if (edTechUsage != null) {
                    mostRecentDataDate = edTechUsage.getDateCreated();
                } else {
                    mostRecentDataDate = new Date(Long.MIN_VALUE);
                }
                if (planDate != null && mostRecentStatusItem.getStatus() != null) {
                    if (planDate.compareTo(mostRecentDataDate) >= 0) {
                        hasPlan = true;
                    }
                }
            }

            StudentDisplayDto studentDto
                    = new StudentDisplayDto(stuId,
                            firstName, lastName, studentStatus, translatedStatus, statusClass,
                            hasPlan, hasGoal);

            students.add(studentDto);
        }

        // sort the students, allowing null entries
        Comparator<StudentDisplayDto> comparator = StudentDisplayDto.getComparator();
        Collections.sort(students, new NullComparator(comparator));

        // set students info
        advisorHomeDto.setStudentsSorted(students);

        // log the home page view
        PL2UserLogger.log(loggedInUserItem, advisorItem, "Request Advisor Home Page");

        return advisorHomeDto;
    }

    /**
     * Translates a status in the context of an advisor and institution.
     * @param advisorId the advisor id
     * @param studentId the student id
     * @param institutionId the institution id
     * @param studentStatus the status untranslated
     * @return the translated status
     */
    public String translateStatus(Long advisorId, Long studentId, Long institutionId, String studentStatus) {
        if (studentStatus == null) {
            studentStatus = NO_RESOURCE_USE_MESSAGE;
        }
        String translation = studentStatus;

        String institutionTranslation
                = InstitutionStatusTranslationItem.translateStatus(institutionId, studentStatus);
        if (institutionTranslation != null) {
            translation = institutionTranslation;
        }

        String advisorTranslation
                = StatusTranslationItem.translateStatus(advisorId, studentStatus);
        if (advisorTranslation != null) {
            translation = advisorTranslation;
        }

        return translation;
    }

    /**
     * Returns the student dashboard dto which is to be added to a user session.
     * @param advisorId the advisor id
     * @param studentId the student id
     * @param institutionPwd the institution password
     * @return the newly created student dashboard dto
     */
    public StudentDashboardDto getStudentDashboardDto(Long advisorId, Long studentId, String institutionPwd) {
        StudentDashboardDto dashDto = new StudentDashboardDto();

        Date demoDate = PL2Servlet.getCurrentDate(loggedInUserItem);

        AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();

        AdvisorItem advisorItem = advisorDao.get(advisorId);
        dashDto.setAdvisorFirstName(getAdvisorFirstName(advisorId, institutionPwd));

        PL2StudentDao studentDao = DaoFactory.DEFAULT.getPL2StudentDao();
        PL2StudentItem studentItem = studentDao.get(studentId);
        if (studentItem != null) {
            dashDto.setStudentFirstName(getStudentFirstName(studentId, institutionPwd));
            dashDto.setStudentLastName(getStudentLastName(studentId, institutionPwd));
        }

        // Institution
        InstitutionItem institution = advisorItem.getInstitution();
        institution = DaoFactory.DEFAULT.getInstitutionDao().get((Long) institution.getId());
        dashDto.setInstitutionName(institution.getName());

        String statusNotTranslated = "";
        if (studentItem != null) {
            StudentStatusDao ssDao = DaoFactory.DEFAULT.getStudentStatusDao();
            StudentStatusItem mostRecentStatusItem
                    = ssDao.findStudentMostRecentStatus(studentItem, demoDate);
            if (mostRecentStatusItem != null) {
                String mostRecentStatus = mostRecentStatusItem.getStatus();

                statusNotTranslated = mostRecentStatus;

                // check if any institution specific status translations are
                // stored, and update the status if appropriate
                mostRecentStatus = translateStatus(advisorId, studentId,
                        (Long) advisorItem.getInstitution().getId(), mostRecentStatus);

                // encode status
                dashDto.setStudentStatus(WorkflowFileUtils.htmlEncode(mostRecentStatus));
                dashDto.setStatusItem(mostRecentStatusItem);
            }
        }

        if (studentItem != null && advisorItem != null) {

            EdTechGoal mostRecentGoal
                    = findMostRecentGoal(studentItem, demoDate);

            if (mostRecentGoal != null) {
                dashDto.setWeeklyObjective(createObjectivePhrase(mostRecentGoal));
            } else {
                dashDto.setWeeklyObjective("No goal set yet.");
                if (PL2Servlet.isSecondaryAdvisor(advisorId, studentId)) {
                    dashDto.setWeeklyObjective("The primary advisor(s) has not set the goal yet.");
                }
            }
        }

        PlanDao planDao = DaoFactory.DEFAULT.getPlanDao();
        PL2SessionDao sessDao = DaoFactory.DEFAULT.getPL2SessionDao();
        PL2SessionItem sessItem
                = sessDao.findStudentMostRecentSession(studentItem, advisorItem);
        if (sessItem != null) {
            PlanItem plan = planDao.findBySession(sessItem);
            if (plan == null) {
                plan = PL2Servlet.createPlanItem(
                        advisorId, studentId, (Long) sessItem.getId(), loggedInUserItem);
                PL2Servlet.setAdvisorObjective(plan, statusNotTranslated);
            }
        }

        StudentProgress studentProgress
                = new StudentProgress(studentItem, loggedInUserItem, institutionPwd);
        dashDto.setStudentProgress(studentProgress);

        WeeklyReflections weeklyReflections
                = new WeeklyReflections(studentItem, loggedInUserItem, institutionPwd);
        dashDto.setWeeklyReflections(weeklyReflections);

        // set edtech/goal update
        EdTechUsage mostRecentUsage
                = findMostRecentUsage(studentItem, demoDate);

        if (mostRecentUsage != null) {
            String usagePhrase = getUsagePhrase(mostRecentUsage);
            dashDto.setEdTechUpdate(usagePhrase);
        } else {
            dashDto.setEdTechUpdate(NO_RESOURCE_USE_MESSAGE);
        }

        PlanItem mostRecentPlan = DaoFactory.DEFAULT.getPlanDao()
                .findStudentsMostRecentPlan(studentItem, advisorItem);
        PL2SessionItem mostRecentSession = DaoFactory.DEFAULT.getPL2SessionDao()
                .findStudentMostRecentSession(studentItem, advisorItem);

        if (mostRecentPlan != null) {
            dashDto.setMostRecentPlanId((Long) mostRecentPlan.getId());
        }

        if (mostRecentSession != null) {
            dashDto.setMostRecentSessionId((Long) mostRecentSession.getId());
        }

        List<SessionResourcesDto> sessResDtos = new ArrayList<SessionResourcesDto>();
        if (studentItem != null && advisorItem != null) {
            List<PL2SessionItem> sessItems
                    = sessDao.findByStudentAdvisorOrdered(studentItem, advisorItem);
            if (sessItems != null) {
                int i = sessItems.size();
                for (PL2SessionItem sessionItem : sessItems) {
                    if (sessionItem != null) {
                        sessResDtos.add(getSessionResourcesDto(
                                advisorId, studentId, (Long) sessionItem.getId(), (--i) == 0));
                    }
                }
            }
        }

        Collections.reverse(sessResDtos);
        dashDto.setSessionResourceDtos(sessResDtos);

        // log dashboard view
        PL2UserLogger.log(loggedInUserItem, advisorItem, studentItem, "Request Student Dashboard");

        return dashDto;
    }

    /**
     * Generate goal phrase from goal grade number.
     * For example, for a goal grade of 5.4, returns
     * "Get to math grade level 5.4".
     * @param goalGrade the goal grade i.e. 5.4
     * @return description of the goal i.e. "Get to math grade level 5.4"
     */
    public static String createGoalPhrase(Double goalGrade) {
        if (goalGrade == null) {
            return null;
        }
        String goalPhrase = "Get to math grade level " + goalGrade;
        return goalPhrase;
    }

    /**
     * Creates an objective phrase of the format:
     * "Practice MATHia for 30 minutes or complete 4 problems while getting 
     * 70% of problems correct."
     * @param mostRecentGoal an EdTechGoal
     * @return a String in the above format
     */
    public static String createObjectivePhrase(EdTechGoal mostRecentGoal) {
        Double objectiveTime = mostRecentGoal.getObjectiveTime();
        Integer objectiveNumber = null;
        if (mostRecentGoal instanceof MathiaGoalItem) {
            objectiveNumber = ((MathiaGoalItem) mostRecentGoal).getObjectiveProblemsCompleted();
        } else if (mostRecentGoal instanceof ExactPathGoalItem) {
            objectiveNumber = ((ExactPathGoalItem) mostRecentGoal).getObjectiveActivitiesCompleted();
        } else if (mostRecentGoal instanceof ImagineMathGoalItem) {
            objectiveNumber = ((ImagineMathGoalItem) mostRecentGoal).getObjectiveLessonsAttempted();
        }
        Double objectiveAccuracy = null;
        if (mostRecentGoal instanceof MathiaGoalItem) {
            objectiveAccuracy = ((MathiaGoalItem) mostRecentGoal).getObjectivePropCorrect();
        } else if (mostRecentGoal instanceof ExactPathGoalItem) {
            objectiveAccuracy = ((ExactPathGoalItem) mostRecentGoal).getObjectivePctMastery();
        } else if (mostRecentGoal instanceof ImagineMathGoalItem) {
            objectiveAccuracy = ((ImagineMathGoalItem) mostRecentGoal).getObjectivePctAccuracy();
        }
        Integer percentageAccuracy = new Integer((int) ((objectiveAccuracy) * 100.0));

        String result = null;
        if (mostRecentGoal instanceof MathiaGoalItem) {
            result = "Practice MATHia for <b>" + objectiveTime.intValue()
                    + " minutes</b> or complete <b>" + objectiveNumber + " problems</b> "
                    + "while getting " + "<b>" + percentageAccuracy + "%</b> of problems correct.";
        } else if (mostRecentGoal instanceof ExactPathGoalItem) {
            result = "Practice ExactPath for <b>" + objectiveTime.intValue()
                    + " minutes</b> or complete <b>" + objectiveNumber + " activities</b> "
                    + "while mastering " + "<b>" + percentageAccuracy + "%</b> of the skills assessed.";
        } else if (mostRecentGoal instanceof ImagineMathGoalItem) {
            result = "Practice ImagineMath for <b>" + objectiveTime.intValue()
                    + " minutes</b> or complete <b>" + objectiveNumber + " lessons</b> "
                    + "while passing " + "<b>" + percentageAccuracy + "%</b> of the lessons completed.";
        }
        return result;
    }

    /**
     * Returns a SessionResourcesDto constructed from a session ID and advisor
     * student association.
     * @param advisorId the advisor id
     * @param studentId the student id
     * @param sessionId the session id
     * @param isMostRecentSession whether this is the most recent session
     * @return a SessionResourcesDto for the given IDs
     */
    public SessionResourcesDto getSessionResourcesDto(Long advisorId, Long studentId, Long sessionId,
            boolean isMostRecentSession) {
        SessionResourcesDto sessionResources = new SessionResourcesDto();

        sessionResources.setSessionId(sessionId);

        PL2SessionDao sessDao = DaoFactory.DEFAULT.getPL2SessionDao();
        PL2SessionItem sess = sessDao.get(sessionId);

        Date thisSessionDate = null;
        if (sess != null) {
            thisSessionDate = sess.getSessionDate();
            sessionResources.setDate(thisSessionDate);
        }

        PlanItem plan = getPlanForSession(sess);
        if (plan == null) {
            plan = PL2Servlet.createPlanItem(
                    advisorId, studentId, (Long) sess.getId(), loggedInUserItem);
            if (sess.getStudentStatus() != null) {
                Long sessStatusId = (Long) sess.getStudentStatus().getId();
                StudentStatusItem sessStatus
                        = DaoFactory.DEFAULT.getStudentStatusDao().get(sessStatusId);
                PL2Servlet.setAdvisorObjective(plan, sessStatus.getStatus());
            }
        }

        sessionResources.setPlanId((Long) plan.getId());

        // query selected resources for session
        ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();
        List<ResourceItem> selectedResources = resDao.findSelectedResources(plan);
        sessionResources.setSelectedResources(selectedResources);

        // get list of available strategy options
        String status = null;
        if (sess != null) {
            StudentStatusItem stuSta = sess.getStudentStatus();

            if (stuSta != null) {
                Long stuStatusId = (Long) stuSta.getId();
                StudentStatusDao stuStatusDao = DaoFactory.DEFAULT.getStudentStatusDao();
                StudentStatusItem stuStatusItem = stuStatusDao.get(stuStatusId);

                if (stuStatusItem != null) {
                    status = stuStatusItem.getStatus();
                }
            } else {
                status = "No status yet";
            }
        }

        // add all available strategy options based on sessions' status
        StrategyOptionDao stratOpDao = DaoFactory.DEFAULT.getStrategyOptionDao();
        List<StrategyOptionItem> options = stratOpDao.findAll();
        Map<Long, String> availOps = new HashMap<Long, String>();
        if (options != null && status != null) {
            for (StrategyOptionItem opItem : options) {
                if (opItem == null) {
                    continue;
                }
                String op = opItem.getName();
                if (op != null) {
                    if (status.equalsIgnoreCase("Missed you")
                            && MISSED_YOU_STRATEGY_OPTIONS.contains(op)) {
                        availOps.put((Long) opItem.getId(), op);
                    } else if (status.equalsIgnoreCase("Ramp it up")
                            && RAMP_IT_UP_STRATEGY_OPTIONS.contains(op)) {
                        availOps.put((Long) opItem.getId(), op);
                    } else if (status.equalsIgnoreCase("Wow")
                            && WOW_STRATEGY_OPTIONS.contains(op)) {
                        availOps.put((Long) opItem.getId(), op);
                    }
                }
            }
        }
        sessionResources.setStrategyOptions(availOps);

        return sessionResources;
    }

    /**
     * Returns the institution admin dto which is to be added to a user session.
     * @param institutionPwd the institution password
     * @return the newly created institution admin dto
     */
    public InstitutionAdminDto getInstitutionAdminDto(String institutionPwd) {

        InstitutionAdminDto adminDto = new InstitutionAdminDto();

        Long advisorId = (Long) this.loggedInUserItem.getAdvisor().getId();
        AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
        AdvisorItem advisor = advisorDao.get(advisorId);

        Long institutionId = (Long) advisor.getInstitution().getId();
        InstitutionDao institutionDao = DaoFactory.DEFAULT.getInstitutionDao();
        InstitutionItem institution = institutionDao.get(institutionId);

        adminDto.setInstitutionId(institutionId);
        adminDto.setInstitutionName(institution.getName());

        // get first/last names of advisors at the institution
        Map<Long, String> advisorFirstNameMap = new HashMap<Long, String>();
        Map<Long, String> advisorLastNameMap = new HashMap<Long, String>();
        List<AdvisorItem> advisorsAtInstitution = advisorDao.findByInstitution(institution);
        for (AdvisorItem adv : advisorsAtInstitution) {
            if (adv != null) {
                Long advId = (Long) adv.getId();
                advisorFirstNameMap.put(advId, getAdvisorFirstName(advId, institutionPwd));
                advisorLastNameMap.put(advId, getAdvisorLastName(advId, institutionPwd));
            }
        }
        adminDto.setAdvisorFirstNameMap(advisorFirstNameMap);
        adminDto.setAdvisorLastNameMap(advisorLastNameMap);

        // get first/last names of students at the institution
        Map<Long, String> studentFirstNameMap = new HashMap<Long, String>();
        Map<Long, String> studentLastNameMap = new HashMap<Long, String>();
        PL2StudentDao studentDao = DaoFactory.DEFAULT.getPL2StudentDao();
        List<PL2StudentItem> studentsAtInstitution = studentDao.findByInstitution(institution);
        for (PL2StudentItem stu : studentsAtInstitution) {
            if (stu != null) {
                Long stuId = (Long) stu.getId();
                studentFirstNameMap.put(stuId, getStudentFirstName(stuId, institutionPwd));
                studentLastNameMap.put(stuId, getStudentLastName(stuId, institutionPwd));
            }
        }
        adminDto.setStudentFirstNameMap(studentFirstNameMap);
        adminDto.setStudentLastNameMap(studentLastNameMap);

        // get advisor - students map
        Map<Long, List<Long>> advisorStudentsMap = new HashMap<Long, List<Long>>();
        AdvisorStudentMapDao advStuMapDao = DaoFactory.DEFAULT.getAdvisorStudentMapDao();
        for (AdvisorItem adv : advisorsAtInstitution) {
            List<AdvisorStudentMapItem> advStudents = advStuMapDao.findByAdvisor(adv);
            Long advId = (Long) adv.getId();
            List<Long> stus = new ArrayList<Long>();
            for (AdvisorStudentMapItem mapItem : advStudents) {
                AdvisorStudentMapId mapId = (AdvisorStudentMapId) mapItem.getId();
                Long studentId = mapId.getStudentId();
                PL2StudentItem student = studentDao.get(studentId);
                if ((student.getInactiveFlag() != null) && student.getInactiveFlag()) {
                    // student.getInactiveFlag() == true so skip to next student
                    continue;
                }
                stus.add(studentId);
            }
            advisorStudentsMap.put(advId, stus);
        }
        adminDto.setAdvisorStudentsMap(advisorStudentsMap);

        // get list of students not assigned to an advisor
        List<Long> studentsWithoutAdvisors = new ArrayList<Long>();
        List<Long> allStudentIds = new ArrayList<Long>(studentFirstNameMap.keySet());
        for (Long studentId : allStudentIds) {
            PL2StudentItem studentItem = studentDao.get(studentId);
            if ((studentItem.getInactiveFlag() != null) && studentItem.getInactiveFlag()) {
                // student.getInactiveFlag() == true so skip to next student
                continue;
            }
            List<AdvisorStudentMapItem> mapItems
                    = advStuMapDao.findByStudent(studentItem);
            if (mapItems == null || mapItems.isEmpty()) {
                studentsWithoutAdvisors.add(studentId);
            }
        }
        adminDto.setStudentsWithoutAdvisors(studentsWithoutAdvisors);

        // get resource library and strategy option information
        ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();
        List<ResourceItem> resources = resDao.findViewableResources(loggedInUserItem);
        adminDto.setResources(resources);

        Map<Long, String> strategyOptionNameMap = getStrategyOptionNameMap();
        adminDto.setStrategyOptionNameMap(strategyOptionNameMap);

        Map<Long, List<Long>> strategyOptionToResourceMap = new HashMap<Long, List<Long>>();
        StrategyOptionDao stratOpDao = DaoFactory.DEFAULT.getStrategyOptionDao();
        List<StrategyOptionItem> strategyOptions = stratOpDao.findAll();
        for (StrategyOptionItem strategyOption : strategyOptions) {
            Long stratOpId = (Long) strategyOption.getId();
            List<ResourceItem> resourcesWithStrat = resDao.findByStrategyOption(strategyOption);
            List<Long> resIds = new ArrayList<Long>();
            for (ResourceItem res : resourcesWithStrat) {
                if (resources.contains(res)) {
                    resIds.add((Long) res.getId());
                }
            }
            strategyOptionToResourceMap.put(stratOpId, resIds);
        }
        adminDto.setStrategyOptionToResourceMap(strategyOptionToResourceMap);

        return adminDto;
    }

    /**
     * Gets a map of strategy option id to HTML-encoded strategy option name.
     * @return a Map
     */
    public static Map<Long, String> getStrategyOptionNameMap() {
        Map<Long, String> strategyOptionNameMap = new HashMap<Long, String>();
        StrategyOptionDao stratOpDao = DaoFactory.DEFAULT.getStrategyOptionDao();
        List<StrategyOptionItem> strategyOptions = stratOpDao.findAll();
        for (StrategyOptionItem strategyOption : strategyOptions) {
            Long stratOpId = (Long) strategyOption.getId();
            strategyOptionNameMap.put(stratOpId, WorkflowFileUtils.htmlEncode(strategyOption.getName()));
        }
        return strategyOptionNameMap;
    }

    /**
     * Returns a SystemResourcesDto to populate the system resources page.
     * @param institutionPwd the institutionPassword
     * @return a SystemResourcesDto
     */
    public SystemResourcesDto getSystemResourcesDto(String institutionPwd) {

        SystemResourcesDto dto = new SystemResourcesDto();

        ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();
        List<ResourceItem> resources = resDao.findViewableResources(loggedInUserItem);
        dto.setResources(resources);

        Map<Long, String> strategyOptionNameMap = getStrategyOptionNameMap();
        dto.setStrategyOptionNameMap(strategyOptionNameMap);

        Map<Long, List<Long>> strategyOptionToResourceMap = new HashMap<Long, List<Long>>();
        StrategyOptionDao stratOpDao = DaoFactory.DEFAULT.getStrategyOptionDao();
        List<StrategyOptionItem> strategyOptions = stratOpDao.findAll();
        for (StrategyOptionItem strategyOption : strategyOptions) {
            Long stratOpId = (Long) strategyOption.getId();
            List<ResourceItem> resourcesWithStrat = resDao.findByStrategyOption(strategyOption);
            List<Long> resIds = new ArrayList<Long>();
            for (ResourceItem res : resourcesWithStrat) {
                if (resources.contains(res)) {
                    resIds.add((Long) res.getId());
                }
            }
            strategyOptionToResourceMap.put(stratOpId, resIds);
        }
        dto.setStrategyOptionToResourceMap(strategyOptionToResourceMap);

        return dto;
    }

    /**
     * Returns a AdvisorResourcesDto to populate the advisor resources page.
     * @param institutionPwd the institutionPassword
     * @return a AdvisorResourcesDto
     */
    public AdvisorResourcesDto getAdvisorResourcesDto(String institutionPwd) {

        AdvisorResourcesDto dto = new AdvisorResourcesDto();

        ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();
        List<ResourceItem> resources = resDao.findUseableResources(loggedInUserItem);
        dto.setResources(resources);

        Map<Long, String> strategyOptionNameMap = getStrategyOptionNameMap();
        dto.setStrategyOptionNameMap(strategyOptionNameMap);

        Map<Long, List<Long>> strategyOptionToResourceMap = new HashMap<Long, List<Long>>();
        StrategyOptionDao stratOpDao = DaoFactory.DEFAULT.getStrategyOptionDao();
        List<StrategyOptionItem> strategyOptions = stratOpDao.findAll();
        for (StrategyOptionItem strategyOption : strategyOptions) {
            Long stratOpId = (Long) strategyOption.getId();
            List<ResourceItem> resourcesWithStrat = resDao.findByStrategyOption(strategyOption);
            List<Long> resIds = new ArrayList<Long>();
            for (ResourceItem res : resourcesWithStrat) {
                if (resources.contains(res)) {
                    resIds.add((Long) res.getId());
                }
            }
            strategyOptionToResourceMap.put(stratOpId, resIds);
        }
        dto.setStrategyOptionToResourceMap(strategyOptionToResourceMap);

        return dto;
    }

    /**
     * Returns the advisor settings dto which is to be added to a user session.
     * @param institutionPwd the institution password
     * @return the newly created advisor settings dto
     */
    public AdvisorSettingsDto getAdvisorSettingsDto(String institutionPwd) {
        AdvisorSettingsDto settingsDto = new AdvisorSettingsDto();

        Long advisorId = (Long) this.loggedInUserItem.getAdvisor().getId();
        AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
        AdvisorItem advisor = advisorDao.get(advisorId);

        // header information
        if (advisor != null) {
            settingsDto.setAdvisorFirstName(getAdvisorFirstName(advisorId, institutionPwd));
            settingsDto.setAdvisorExternalLink(advisor.getExternalLink());
        }
        InstitutionItem institution = advisor.getInstitution();
        institution = DaoFactory.DEFAULT.getInstitutionDao().get((Long) institution.getId());
        settingsDto.setInstitutionName(institution.getName());

        // translations
        Map<String, String> statusTranslationMap = new HashMap<String, String>();
        Long institutionId = (Long) advisor.getInstitution().getId();
        InstitutionItem institutionItem = DaoFactory.DEFAULT.getInstitutionDao().get(institutionId);
        InstitutionStatusTranslationDao instStatusTransDao
                = DaoFactory.DEFAULT.getInstitutionStatusTranslationDao();
        List<InstitutionStatusTranslationItem> instStatusTranslations
                = instStatusTransDao.findByInstitution(institutionItem);
        for (InstitutionStatusTranslationItem transItem : instStatusTranslations) {
            if (transItem != null) {
                InstitutionStatusTranslationId id = (InstitutionStatusTranslationId) transItem.getId();
                String status = id.getStatus();
                String translation = transItem.getTranslation();
                if (status != null && translation != null) {
                    statusTranslationMap.put(status, translation);
                }
            }
        }
        List<StatusTranslationItem> statusTranslations = new ArrayList<StatusTranslationItem>();
        if (advisor != null) {
            StatusTranslationDao statusTranslationDao = DaoFactory.DEFAULT.getStatusTranslationDao();
            statusTranslations = statusTranslationDao.findByAdvisor(advisor);
        }
        for (StatusTranslationItem transItem : statusTranslations) {
            if (transItem != null) {
                StatusTranslationId id = (StatusTranslationId) transItem.getId();
                String status = id.getStatus();
                String translation = transItem.getTranslation();
                if (status != null && translation != null) {
                    statusTranslationMap.put(status, translation);
                }
            }
        }
        settingsDto.setStatusTranslation(statusTranslationMap);
        settingsDto.setStatuses(StudentStatusItem.STATUS_ENUM);

        // default goal settings
        AdvisorSettingsDao settingsDao = DaoFactory.DEFAULT.getAdvisorSettingsDao();
        List<AdvisorSettingsItem> settingsItems = settingsDao.findByAdvisor(advisor);

        if (settingsItems != null & settingsItems.size() > 0) {

            if (settingsItems.size() > 1) {
                logger.error("Multiple settings entries for this advisor");
            }

            AdvisorSettingsItem settings = settingsItems.get(0);
            Date defaultGoalCompletionDate = settings.getDefaultGoalCompletionDate();
            Double defaultTime = settings.getDefaultObjectiveTime();
            Double defaultPropCorrect = settings.getDefaultObjectivePropCorrect();
            Integer defaultProblemsCompleted = settings.getDefaultObjectiveProblemsCompleted();

            settingsDto.setDefaultGoalCompletionDate(defaultGoalCompletionDate);
            settingsDto.setDefaultProblemsCompleted(defaultProblemsCompleted);
            settingsDto.setDefaultTime(defaultTime);
            settingsDto.setDefaultPropCorrect(defaultPropCorrect);
        }

        return settingsDto;
    }

    /**
     * Returns the institution settings dto which is to be added to a user session.
     * @param institutionPwd the institution password
     * @return the newly created institution settings dto
     */
    public InstitutionSettingsDto getInstitutionSettingsDto(String institutionPwd) {
        InstitutionSettingsDto settingsDto = new InstitutionSettingsDto();

        Long advisorId = (Long) this.loggedInUserItem.getAdvisor().getId();
        AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
        AdvisorItem advisor = advisorDao.get(advisorId);
        Long institutionId = (Long) advisor.getInstitution().getId();
        settingsDto.setInstitutionId(institutionId);

        // header information
        InstitutionDao institutionDao = DaoFactory.DEFAULT.getInstitutionDao();
        InstitutionItem institutionItem = institutionDao.get(institutionId);
        if (institutionItem != null) {
            settingsDto.setInstitutionName(institutionItem.getName());
        }
        List<InstitutionStatusTranslationItem> statusTranslations
                = new ArrayList<InstitutionStatusTranslationItem>();
        if (institutionItem != null) {
            InstitutionStatusTranslationDao institutionStatusTranslationDao
                    = DaoFactory.DEFAULT.getInstitutionStatusTranslationDao();
            statusTranslations = institutionStatusTranslationDao.findByInstitution(institutionItem);
        }

        Map<String, String> statusTranslationMap = new HashMap<String, String>();
        for (InstitutionStatusTranslationItem transItem : statusTranslations) {
            if (transItem != null) {
                InstitutionStatusTranslationId id = (InstitutionStatusTranslationId) transItem.getId();
                String status = id.getStatus();
                String translation = transItem.getTranslation();
                if (status != null && translation != null) {
                    statusTranslationMap.put(status,
                            WorkflowFileUtils.htmlEncode(translation));
                }
            }
        }
        settingsDto.setStatusTranslation(statusTranslationMap);
        settingsDto.setStatuses(StudentStatusItem.STATUS_ENUM);
        // get settings
        InstitutionSettingsDao settingsDao = DaoFactory.DEFAULT.getInstitutionSettingsDao();
        List<InstitutionSettingsItem> settingsItems = settingsDao.findByInstitution(institutionItem);

        if (settingsItems != null & settingsItems.size() > 0) {
            if (settingsItems.size() > 1) {
                logger.error("Multiple settings entries for this advisor");
            }
            InstitutionSettingsItem settings = settingsItems.get(0);
            Date defaultGoalCompletionDate = settings.getDefaultGoalCompletionDate();
            Double defaultTime = settings.getDefaultObjectiveTime();
            Double defaultPropCorrect = settings.getDefaultObjectivePropCorrect();
            Integer defaultProblemsCompleted = settings.getDefaultObjectiveProblemsCompleted();

            settingsDto.setDefaultGoalCompletionDate(defaultGoalCompletionDate);
            settingsDto.setDefaultProblemsCompleted(defaultProblemsCompleted);
            settingsDto.setDefaultTime(defaultTime);
            settingsDto.setDefaultPropCorrect(defaultPropCorrect);
        }
        return settingsDto;
    }

    /**
     * Determine which EdTech is associated with a given student item.
     * @param studentItem the student of interest
     * @return the name of the EdTech associated with this student, e.g. "MATHia",
     * "Exact Path" or "Imagine Math"
     */
    public static String getEdTechName(PL2StudentItem studentItem) {

        StudentEdTechMapDao mapDao = DaoFactory.DEFAULT.getStudentEdTechMapDao();
        List<StudentEdTechMapItem> mapList = mapDao.findByStudent(studentItem);
        EdTechDao edTechDao = DaoFactory.DEFAULT.getEdTechDao();
        String edTechStr = null;
        if (mapList.size() > 0) {   // only the first EdTech is used
            StudentEdTechMapId mapId = (StudentEdTechMapId) mapList.get(0).getId();
            EdTechItem edTech = edTechDao.get(mapId.getEdTechId());
            edTechStr = edTech.getName();
        } else {    // default to MATHia
            edTechStr = "MATHia";
        }

        return edTechStr;
    }

    /**
     * Finds the most recently added entry to an appropriate EdTechUsage table 
     * for a given student.
     * @param studentItem a student
     * @param beforeThisDate the date before which to look for the most recent usage
     * @return an EdTechUsage with information about problems, skills, & time
     */
    public static EdTechUsage findMostRecentUsage(PL2StudentItem studentItem,
            Date beforeThisDate) {

        EdTechUsage result = null;

        studentItem = DaoFactory.DEFAULT.getPL2StudentDao().get((Long) studentItem.getId());

        String edTechStr = getEdTechName(studentItem);

        if (edTechStr.equals("MATHia")) {
            MathiaUsageDao mathiaUsageDao = DaoFactory.DEFAULT.getMathiaUsageDao();
            result = mathiaUsageDao.findStudentMostRecentUsage(studentItem, beforeThisDate);
        } else if (edTechStr.equals("Exact Path")) {
            ExactPathUsageDao epUsageDao = DaoFactory.DEFAULT.getExactPathUsageDao();
            result = epUsageDao.findStudentMostRecentUsage(studentItem, beforeThisDate);
        } else if (edTechStr.equals("Imagine Math")) {
            ImagineMathUsageDao imUsageDao = DaoFactory.DEFAULT.getImagineMathUsageDao();
            result = imUsageDao.findStudentMostRecentUsage(studentItem, beforeThisDate);
        }
        return result;
    }

    /**
     * Finds the most recently added entry to an appropriate EdTechGoals table
     * for a given student.
     * @param studentItem a student
     * @param beforeThisDate the date before which to look for the most recent goal
     * @return an EdTechGoal with information about problems, skills, & time
     */
    public static EdTechGoal findMostRecentGoal(PL2StudentItem studentItem,
            Date beforeThisDate) {

        studentItem = DaoFactory.DEFAULT.getPL2StudentDao().get((Long) studentItem.getId());

        String edTechStr = getEdTechName(studentItem);

        EdTechGoal edTechGoal = null;
        if (edTechStr.equals("MATHia")) {
            MathiaGoalDao mathiaGoalDao = DaoFactory.DEFAULT.getMathiaGoalDao();
            edTechGoal = mathiaGoalDao.findMostRecentGoal(studentItem, beforeThisDate);
        } else if (edTechStr.equals("Exact Path")) {
            ExactPathGoalDao epGoalDao = DaoFactory.DEFAULT.getExactPathGoalDao();
            edTechGoal = epGoalDao.findMostRecentGoal(studentItem, beforeThisDate);
        } else if (edTechStr.equals("Imagine Math")) {
            ImagineMathGoalDao imGoalDao = DaoFactory.DEFAULT.getImagineMathGoalDao();
            edTechGoal = imGoalDao.findMostRecentGoal(studentItem, beforeThisDate);
        }

        return edTechGoal;
    }

    /**
     * Finds the most recently added EdTech goal object associated with the
     * given student.
     * An appropriate goal object (instantiating EdTechGoal) is returned.
     * @param studentId the ID of the student in question
     * @return the most recent goal for this student OR the default MATHia goal
     * for this PL2User
     */
    public EdTechGoal getMostRecentGoal(Long studentId) {
        PL2StudentDao studentDao = DaoFactory.DEFAULT.getPL2StudentDao();
        PL2StudentItem student = studentDao.get(studentId);
        EdTechGoal result = null;
        if (student != null) {
            result = findMostRecentGoal(student, PL2Servlet.getCurrentDate(loggedInUserItem));
        }
        if (result == null) {
            result = MathiaGoalItem.getDefaultGoal(loggedInUserItem);
        }
        return result;
    }

    /**
     * Formats an EdTechUsage item into a Phrase.
     * @param edTechUsage the usage to describe
     * @return a phrase describing this usage
     */
    private static String getUsagePhrase(EdTechUsage edTechUsage) {

        if (edTechUsage instanceof MathiaUsageItem) {
            return getUsagePhrase((MathiaUsageItem) edTechUsage);
        } else if (edTechUsage instanceof ExactPathUsageItem) {
            return getUsagePhrase((ExactPathUsageItem) edTechUsage);
        } else if (edTechUsage instanceof ImagineMathUsageItem) {
            return getUsagePhrase((ImagineMathUsageItem) edTechUsage);
        }

        return null;
    }

    /**
     * Formats a MATHia USAGE item into a Phrase of the format:
     * "Used MATHia for 30 minutes, completing 4 problems while getting 
     * 70% of them correct"
     * @param mostRecentUsage the usage to describe
     * @return a phrase describing this usage
     */
    private static String getUsagePhrase(MathiaUsageItem mostRecentUsage) {
        Double propCorrect = mostRecentUsage.getPropCorrectSteps();
        Double minutes = mostRecentUsage.getMinutesUsed();
        Integer problems = mostRecentUsage.getProblemsCompleted();
        StringBuilder phrase = new StringBuilder();
        if (minutes != null) {
            String minutesUsed = "" + minutes.intValue();
            phrase.append("Used MATHia for <b>" + minutesUsed + " minutes</b>");
            if (problems != null) {
                phrase.append(", completing <b>" + problems + " problems</b>");
            }
            if (propCorrect != null) {
                Double percentCorrect = propCorrect * 100.0;
                String percentStr = percentCorrect.intValue() + "%";
                phrase.append(" while getting <b>").append(percentStr);
                phrase.append("</b> of them correct.");
            }
        } else if (problems != null) {
            phrase.append("Used MATHia and completed <b>" + problems + " problems</b>");
            if (propCorrect != null) {
                Double percentCorrect = propCorrect * 100.0;
                String percentStr = percentCorrect.intValue() + "%";
                phrase.append(" while getting <b>").append(percentStr);
                phrase.append("</b> of them correct.");
            }
        } else {
            phrase.append("MATHia usage information isn't available.");
        }
        return phrase.toString();
    }

    /**
     * Formats an ExactPath USAGE item into a Phrase of the format:
     * "Used ExactPath for 30 minutes, completed 4 activities and mastered 6 out of 8 skills."
     * @param mostRecentUsage the usage to describe
     * @return a phrase describing this usage
     */
    private static String getUsagePhrase(ExactPathUsageItem mostRecentUsage) {
        Double minutes = mostRecentUsage.getMinutesUsed();
        Integer activities = mostRecentUsage.getActivitiesCompleted();
        Integer skillsAssessed = mostRecentUsage.getSkillsAssessed();
        Integer skillsMastered = mostRecentUsage.getSkillsMastered();
        StringBuilder phrase = new StringBuilder();
        if (minutes != null) {
            String minutesUsed = "" + minutes.intValue();
            phrase.append("Used ExactPath for <b>" + minutesUsed + " minutes</b>");
            if (activities != null) {
                phrase.append(", completed <b>" + activities + " activities</b>");
            }
        } else if (activities != null) {
            phrase.append("Completed <b>" + activities + "</b> ExactPath activities");
        }

        phrase.append(" and mastered <b>" + skillsMastered).append("</b>");
        phrase.append(" out of <b>" + skillsAssessed + " skills</b>.");
        return phrase.toString();
    }

    /**
     * Formats an ImagineMath USAGE item into a Phrase of the format:
     * "Used ImagineMath for 30 minutes, attempting 4 lessons while getting 50% of them correct."
     * @param mostRecentUsage the usage to describe
     * @return a phrase describing this usage
     */
    private static String getUsagePhrase(ImagineMathUsageItem mostRecentUsage) {
        Double minutes = mostRecentUsage.getMinutesUsed();
        Integer lessonsAttempted = mostRecentUsage.getLessonsAttempted();
        Integer lessonsPassed = mostRecentUsage.getTotalLessonsPassed();
        // percentage of attempted lessons that were passed
        Integer accuracy = (lessonsAttempted == null || lessonsAttempted == 0) ? 0
                : (lessonsPassed * 100) / lessonsAttempted;
        StringBuilder phrase = new StringBuilder();
        if (minutes != null) {
            String minutesUsed = "" + minutes.intValue();
            phrase.append("Used ImagineMath for <b>" + minutesUsed + " minutes</b>");
            if (lessonsAttempted != null) {
                phrase.append(", attempting <b>" + lessonsAttempted + " lessons</b>");
            }
            if (accuracy != null) {
                String accuracyStr = accuracy + "%";
                phrase.append(" while getting <b>").append(accuracyStr);
                phrase.append("</b> of them correct.");
            }
        } else if (lessonsAttempted != null) {
            phrase.append("Used ImagineMath and attempted <b>" + lessonsAttempted + " lessons</b>");
            if (accuracy != null) {
                String accuracyStr = accuracy + "%";
                phrase.append(" while getting <b>").append(accuracyStr);
                phrase.append("</b> of them correct.");
            }
        } else {
            phrase.append("ImagineMath usage information isn't available.");
        }
        return phrase.toString();
    }

    /**
     * Returns the resource library dto which is added to the session before 
     * displaying the resource library jsp page.
     * @param advisorId the id of the advisor
     * @param studentId the id of the student
     * @param strategyOptionId the id of the relevant strategy option
     * @param planId the id of the relevant plan
     * @param institutionPwd the institution password used for decryption
     * @return the newly created resource library dto
     */
    public ResourceLibraryDto getResourceLibraryDto(Long advisorId, Long studentId, Long strategyOptionId,
            Long planId, String institutionPwd) {

        // initialize dto
        ResourceLibraryDto libDto = new ResourceLibraryDto();
        libDto.setAdvisorId(advisorId);
        libDto.setStudentId(studentId);
        libDto.setPlanId(planId);

        // set advisor name information
        libDto.setAdvisorFirstName(getAdvisorFirstName(advisorId, institutionPwd));

        // set student name information
        libDto.setStudentFirstName(getStudentFirstName(studentId, institutionPwd));
        libDto.setStudentLastName(getStudentLastName(studentId, institutionPwd));

        // set strategy option information
        StrategyOptionDao stratOpDao = DaoFactory.DEFAULT.getStrategyOptionDao();
        StrategyOptionItem stratOpItem = stratOpDao.get(strategyOptionId);
        if (stratOpItem != null) {
            libDto.setStrategyOption(stratOpItem.getName());
        }

        // set feasible resource information
        ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();
        List<ResourceItem> resources
                = resDao.findUseableResources(loggedInUserItem, stratOpItem);
        libDto.setResources(resources);

        // set the selected resources information
        PlanDao planDao = DaoFactory.DEFAULT.getPlanDao();
        PlanItem plan = planDao.get(planId);
        List<ResourceItem> selectedResources
                = DaoFactory.DEFAULT.getResourceDao().findSelectedResources(plan);
        libDto.setSelectedResources(selectedResources);

        // log the resource library view
        PL2UserLogger.log(loggedInUserItem, advisorId.longValue(), studentId.longValue(),
                "Open Resource Library",
                "Strategy Option: " + libDto.getStrategyOption()
                + " (" + strategyOptionId + ")");

        return libDto;
    }

    /**
     * Gets the plan associated with the given session.
     */
    private static PlanItem getPlanForSession(PL2SessionItem sess) {
        PlanDao planDao = DaoFactory.DEFAULT.getPlanDao();
        PlanItem plan = null;
        if (sess != null) {
            plan = planDao.findBySession(sess);
        }
        return plan;
    }

    /**
     * <p>Checks if two dates are on the same day ignoring time.</p>
     * <p/>
     * <p>28 Mar 2002 13:45 and 28 Mar 2002 06:01 would return true. 28 Mar
     * 2002 13:45 and 12 Mar 2002 13:45 would return false.
     * </p>
     *
     * @param date1 the first date, not altered, not null
     * @param date2 the second date, not altered, not null
     * @return true if they represent the same day
     * @throws IllegalArgumentException if either date is <code>null</code>
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if ((date1 != null) && (date2 != null)) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            return isSameDay(cal1, cal2);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * <p>Checks if two calendars represent the same day ignoring time.</p>
     * <p/>
     * <p>28 Mar 2002 13:45 and 28 Mar 2002 06:01 would return true. 28 Mar
     * 2002 13:45 and 12 Mar 2002 13:45 would return false.
     * </p>
     *
     * @param cal1 the first calendar, not altered, not null
     * @param cal2 the second calendar, not altered, not null
     * @return true if they represent the same day
     * @throws IllegalArgumentException if either calendar is <code>null</code>
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if ((cal1 != null) && (cal2 != null)) {
            return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                    && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * Sorts a HashMap<Long, String> by its values (String) and returns a List&lt;Long&gt; keys.
     * @param idToName a Map to sort by its String values
     * @return a List of Longs sorted by the Strings
     */
    public static List<Long> sortMapByValue(Map<Long, String> idToName) {
        List<Long> sortedIds = new ArrayList<Long>();
        if (idToName == null) {
            return sortedIds;
        }
        HashMap<Long, String> map = new HashMap<Long, String>(idToName);

        int numIds = map.size();
        for (int i = 0; i < numIds; i++) {
            String earliestStr = null;
            Long earliestId = null;
            for (Long id : map.keySet()) {
                if ((earliestStr == null) || (map.get(id) == null)
                        || (map.get(id).compareTo(earliestStr) < 0)) {
                    earliestStr = map.get(id);
                    earliestId = id;
                }
            }
            map.remove(earliestId);
            sortedIds.add(earliestId);
        }

        return sortedIds;
    }

    /**
     * Retrieves the institution settings associated with the currently logged in user.
     * @return an InstitutionSettingsItem or null if no InstitutionSettingsItem exists for the
     * logged in user
     */
    private InstitutionSettingsItem getInstitutionSettings() {
        // Find the institution for this advisor, and the corresponding institution settings
        AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
        AdvisorItem advisor = advisorDao.get((Long) this.loggedInUserItem.getAdvisor().getId());
        InstitutionDao institutionDao = DaoFactory.DEFAULT.getInstitutionDao();
        InstitutionItem institution = institutionDao.get((Long) advisor.getInstitution().getId());
        InstitutionSettingsDao institutionSettingsDao = DaoFactory.DEFAULT.getInstitutionSettingsDao();
        List<InstitutionSettingsItem> institutionSettingsList = institutionSettingsDao.findByInstitution(institution);
        InstitutionSettingsItem institutionSettings = null;
        if ((institutionSettingsList != null) && (institutionSettingsList.size() > 0)) {
            // only picks the first InstitutionSettingsItem found in the list
            institutionSettings = institutionSettingsList.get(0);
        }
        return institutionSettings;
    }

    /**
     * Retrieves the advisor settings associated with the currently logged in user
     * @return an AdvisorSettingsItem or null if no AdvisorSettingsItem exists for the currently
     * logged in user
     */
    private AdvisorSettingsItem getAdvisorSettings() {
        AdvisorSettingsDao advisorSettingsDao = DaoFactory.DEFAULT.getAdvisorSettingsDao();
        List<AdvisorSettingsItem> advisorSettingsList = advisorSettingsDao.findByAdvisor(this.loggedInUserItem.getAdvisor());
        AdvisorSettingsItem advisorSettings = null;
        if ((advisorSettingsList != null) && (advisorSettingsList.size() > 0)) {
            // only picks the first AdvisorSettingsItem found in the list
            advisorSettings = advisorSettingsList.get(0);
        }
        return advisorSettings;
    }

    /**
     * Returns default goal grade equivalent appropriate to the currently logged in user
     * @return default goal grade as a Double or null if none exist
     */
    public Double getDefaultGoalGrade() {
        Double defaultGoalGrade = null;
        InstitutionSettingsItem institutionSettings = this.getInstitutionSettings();
        AdvisorSettingsItem advisorSettings = this.getAdvisorSettings();
        if (institutionSettings != null) {
            Double institutionDefault = institutionSettings.getDefaultGoalGrade();
            if (institutionDefault != null) {
                defaultGoalGrade = institutionDefault;
            }
        }
        if (advisorSettings != null) {
            Double advisorDefault = advisorSettings.getDefaultGoalGrade();
            if (advisorDefault != null) {
                // advisor defaults take priority over institution defaults
                defaultGoalGrade = advisorDefault;
            }
        }
        return defaultGoalGrade;
    }

    /**
     * Retrieves default goal completion date appropriate to the currently logged in user
     * @return default goal completion date as a Date or null if none exists
     */
    public Date getDefaultGoalCompletionDate() {
        Date defaultGoalCompletionDate = null;
        InstitutionSettingsItem institutionSettings = this.getInstitutionSettings();
        AdvisorSettingsItem advisorSettings = this.getAdvisorSettings();
        if (institutionSettings != null) {
            Date institutionDefault = institutionSettings.getDefaultGoalCompletionDate();
            if (institutionDefault != null) {
                defaultGoalCompletionDate = institutionDefault;
            }
        }
        if (advisorSettings != null) {
            Date advisorDefault = advisorSettings.getDefaultGoalCompletionDate();
            if (advisorDefault != null) {
                // advisor defaults take priority over institution defaults
                defaultGoalCompletionDate = advisorDefault;
            }
        }
        return defaultGoalCompletionDate;
    }

    /**
     * Retrieves default objective time appropriate to the currently logged in user
     * @return default objective time as a Double or null if none exists
     */
    public Double getDefaultObjectiveTime() {
        Double defaultObjectiveTime = null;
        InstitutionSettingsItem institutionSettings = this.getInstitutionSettings();
        AdvisorSettingsItem advisorSettings = this.getAdvisorSettings();
        if (institutionSettings != null) {
            Double institutionDefault = institutionSettings.getDefaultObjectiveTime();
            if (institutionDefault != null) {
                defaultObjectiveTime = institutionDefault;
            }
        }
        if (advisorSettings != null) {
            Double advisorDefault = advisorSettings.getDefaultObjectiveTime();
            if (advisorDefault != null) {
                // advisor defaults take priority over institution defaults
                defaultObjectiveTime = advisorDefault;
            }
        }
        return defaultObjectiveTime;
    }

    /**
     * Retrieves default objective proportion correct appropriate to the currently logged in user
     * @return default objective proportion correct as a Double or null if none exists
     */
    public Double getDefaultObjectivePropCorrect() {
        Double defaultObjectivePropCorrect = null;
        InstitutionSettingsItem institutionSettings = this.getInstitutionSettings();
        AdvisorSettingsItem advisorSettings = this.getAdvisorSettings();
        if (institutionSettings != null) {
            Double institutionDefault = institutionSettings.getDefaultObjectivePropCorrect();
            if (institutionDefault != null) {
                defaultObjectivePropCorrect = institutionDefault;
            }
        }
        if (advisorSettings != null) {
            Double advisorDefault = advisorSettings.getDefaultObjectivePropCorrect();
            if (advisorDefault != null) {
                // advisor defaults take priority over institution defaults
                defaultObjectivePropCorrect = advisorDefault;
            }
        }
        return defaultObjectivePropCorrect;
    }

    /**
     * Retrieves default objective problems completed appropriate to the currently logged in user
     * @return default objective problems completed as a Integer or null if none exists
     */
    public Integer getDefaultObjectiveProblemsCompleted() {
        Integer defaultObjectiveProblemsCompleted = null;
        InstitutionSettingsItem institutionSettings = this.getInstitutionSettings();
        AdvisorSettingsItem advisorSettings = this.getAdvisorSettings();
        if (institutionSettings != null) {
            Integer institutionDefault = institutionSettings.getDefaultObjectiveProblemsCompleted();
            if (institutionDefault != null) {
                defaultObjectiveProblemsCompleted = institutionDefault;
            }
        }
        if (advisorSettings != null) {
            Integer advisorDefault = advisorSettings.getDefaultObjectiveProblemsCompleted();
            if (advisorDefault != null) {
                // advisor defaults take priority over institution defaults
                defaultObjectiveProblemsCompleted = advisorDefault;
            }
        }
        return defaultObjectiveProblemsCompleted;
    }

    /**
     * Returns a String representing an HTML formatted message to be used to prompt contacting
     * an admin for the user associated with the given institutionId.
     * @param institutionId the ID of the institution
     * @param institutionPwd used to decrypt data
     * @return a String formatted in HTML encouraging the user to contact their admin
     */
    public static String getInstitutionAdminContactHtml(Long institutionId,
            String institutionPwd) {

        String html = "";

        ArrayList<String> adminAnchors = new ArrayList<String>();
        PL2UserDao userDao = DaoFactory.DEFAULT.getPL2UserDao();
        List<AdminItem> adminItems = getInstitutionAdmins(institutionId);
        for (AdminItem adminItem : adminItems) {

            Long userId = (Long) adminItem.getUser().getId();
            PL2UserItem user = userDao.get(userId);
            if (user != null) {
                String email = user.getEmail();
                String firstName = getUserFirstName(user, institutionPwd);
                String lastName = getUserLastName(user, institutionPwd);

                if ((email != null) && (firstName != null) && (lastName != null)) {
                    adminAnchors.add("<a href=\"mailto:" + email + "\">"
                            + firstName + " " + lastName + "</a>");
                } else if (email != null) {
                    adminAnchors.add("<a href=\"mailto:" + email + "\">"
                            + email + "</a>");
                }
            }
        }

        if (!adminAnchors.isEmpty()) {
            html += "please contact your school's administrator";
            if (adminAnchors.size() > 1) {
                html += "s";
            }
            for (String anchor : adminAnchors) {
                html += " " + anchor;
            }

        } else {
            // couldn't find matching admins and their emails, give general help message
            html += "please contact ";
            html += "<a href=\"mailto:help@support.example\">"
                    + "help@support.example</a>";
        }

        return html;
    }

    /**
     * Returns a list of AdminItems for admins associated with the Institution associated with the
     * given Institution ID.
     * @param institutionId the ID of the Institution of interest
     * @return the admins of the institution, or an empty list if the institution is not found
     */
    private static List<AdminItem> getInstitutionAdmins(Long institutionId) {
        List<AdminItem> adminItems = new ArrayList<AdminItem>();
        InstitutionItem institutionItem = DaoFactory.DEFAULT.getInstitutionDao().get(institutionId);
        if (institutionItem != null) {
            AdminDao adminDao = DaoFactory.DEFAULT.getAdminDao();
            adminItems = adminDao.findByInstitution(institutionItem);
        }
        return adminItems;
    }

    /**
     * Returns a user's first name. Returns null if the given PL2UserItem is null.
     * @param user a PL2UserItem
     * @return a String or null if the given PL2UseerItem is null
     */
    private static String getUserFirstName(PL2UserItem user, String institutionPwd) {
        String firstName = null;
        if (user == null) {
            return null;
        }
        Long advisorId = (Long) user.getAdvisor().getId();
        if (advisorId != null) {
            firstName = getAdvisorFirstName(advisorId, institutionPwd);
        }
        return firstName;
    }

    /**
     * Returns a user's last name. Returns null if the given PL2UserItem is null.
     * @param user a PL2UserItem
     * @return a String or null if the given PL2UseerItem is null
     */
    private static String getUserLastName(PL2UserItem user, String institutionPwd) {
        String lastName = null;
        if (user == null) {
            return null;
        }
        Long advisorId = (Long) user.getAdvisor().getId();
        if (advisorId != null) {
            lastName = getAdvisorLastName(advisorId, institutionPwd);
        }
        return lastName;
    }

    /**
     * Returns the appropriate default goal for a given edTechUsage object.
     * @param edTechUsage
     * @return an EdTechGoal
     */
    private EdTechGoal getDefaultGoal(EdTechUsage edTechUsage) {
        EdTechGoal result = null;
        if (edTechUsage instanceof MathiaUsageItem) {
            // get the appropriate default goal for MATHIA
            result = MathiaGoalItem.getDefaultGoal(loggedInUserItem);
        } else if (edTechUsage instanceof ExactPathUsageItem) {
            // get the appropriate default goal for EXACTPATH
            result = ExactPathGoalItem.getDefaultGoal(loggedInUserItem);
        } else if (edTechUsage instanceof ImagineMathUsageItem) {
            // get the appropriate default goal for IMAGINEMATH
            result = ImagineMathGoalItem.getDefaultGoal(loggedInUserItem);
        }
        return result;
    }

    /**
     * Returns true if the given institutionId matches the DEMO_INSTITUTION, else false.
     * @param institutionId the id of the Institution of interest
     * @return a Boolean if the given institutionId matches the DEMO_INSTITUTION else false
     */
    private Boolean isDemoInstitution(Long institutionId) {
        Boolean result = false;
        InstitutionDao institutionDao = DaoFactory.DEFAULT.getInstitutionDao();
        InstitutionItem institution = institutionDao.get(institutionId);
        if (institution.getName().equals(PL2Servlet.DEMO_INSTITUTION)) {
            result = true;
        }
        return result;
    }

    /**
     * Prints out a date interval, where start and end dates are taken from the 
     * start and end fields in the given usage.
     * @param usage an EdTechUsage object
     * @return a formatted date interval, for example... "Feb 3 - Feb 9" or "Feb 20 - 28"
     * if the interval ends in the same month that it starts.
     */
    public static String formatUsageDateInterval(EdTechUsage usage) {
        Date start = usage.getTimeFrameStart();
        Date end = usage.getTimeFrameEnd();
        return formatUsageDateInterval(start, end);
    }

    /**
     * Prints out a date interval from the given start and end dates.
     * @param start a starting date
     * @param end an ending date
     * @return a formatted date interval, for example... "Feb 3 - Feb 9" or "Feb 20 - 28"
     * if the interval ends in the same month that it starts.
     */
    public static String formatUsageDateInterval(Date start, Date end) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
        SimpleDateFormat dayFormat = new SimpleDateFormat("d");
        String formattedDateInterval = dateFormat.format(start)
                + " - " + dateFormat.format(end);
        if (monthFormat.format(start).equalsIgnoreCase(monthFormat.format(end))) {
            formattedDateInterval = dateFormat.format(start)
                    + " - " + dayFormat.format(end);
        }
        return formattedDateInterval;
    }
    
    /**
     * Finds and returns all strategies associated with a given plan.
     * @param plan the plan for which to find strategies
     * @return a list of StrategyOptionItems     
     */
    public static List<StrategyOptionItem> getStrategiesUsedInPlan(PlanItem plan) {
        List<StrategyOptionItem> strategiesUsed = new ArrayList<StrategyOptionItem>();
        ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();
        ResourceStrategyOptionMapDao stratOpMapDao = DaoFactory.DEFAULT.getResourceStrategyOptionMapDao();
        StrategyOptionDao stratOpDao = DaoFactory.DEFAULT.getStrategyOptionDao();
        
        ResourcePlanMapDao planMapDao = DaoFactory.DEFAULT.getResourcePlanMapDao();
        List<ResourcePlanMapItem> planMapItems = planMapDao.findByPlan(plan);
        for (ResourcePlanMapItem planMapItem : planMapItems) {
            ResourcePlanMapId planMapId = (ResourcePlanMapId) planMapItem.getId();
            Long resourceId = planMapId.getResourceId();
            ResourceItem resourceItem = resDao.get(resourceId);
            List<ResourceStrategyOptionMapItem> stratMapItems = stratOpMapDao.findByResource(resourceItem);
            for (ResourceStrategyOptionMapItem stratMapItem : stratMapItems) {
                ResourceStrategyOptionMapId stratMapId = (ResourceStrategyOptionMapId) stratMapItem.getId();
                Long stratId = stratMapId.getStrategyOptionId();
                StrategyOptionItem stratOpItem = stratOpDao.get(stratId);
                strategiesUsed.add(stratOpItem);
            }
        }
        
        return strategiesUsed;
    }
        
}
