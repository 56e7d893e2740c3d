package edu.cmu.pl2.dao;

import edu.cmu.pl2.dao.hibernate.HibernateDaoFactory;

import java.util.Map;

public abstract class DaoFactory {

    /** Specific DaoFactories singletons. */
    public static final DaoFactory HIBERNATE = new HibernateDaoFactory();

    /** System default is Hibernate. */
    public static final DaoFactory DEFAULT = HIBERNATE;


    /**
     * Get the name of the current PL2 database.
     * @return the name of the current PL2 database.
     */
    public abstract String getPl2DatabaseName();

    /**
     * Get the db login credentials for use with the current PL2 database.
     * @return a source dependant Map containing keys and values appropriate for db login.
     */
    public abstract Map<String, String> getPl2DatabaseLogin();

    /**
     * Get a Data Access Object for Institution.
     * @return InstitutionDao interface implementation
     */
    public abstract InstitutionDao getInstitutionDao();

    /**
     * Get a Data Access Object for StrategyOption.
     * @return StrategyOptionDao interface implementation
     */
    public abstract StrategyOptionDao getStrategyOptionDao();

    /**
     * Get a Data Access Object for ResourceAttachment.
     * @return ResourceAttachmentDao interface implementation
     */
    public abstract ResourceAttachmentDao getResourceAttachmentDao();

    /**
     * Get a Data Access Object for SystemResource.
     * @return SystemResourceDao interface implementation
     */
    public abstract SystemResourceDao getSystemResourceDao();

    /**
     * Get a Data Access Object for Advisor.
     * @return AdvisorDao interface implementation
     */
    public abstract AdvisorDao getAdvisorDao();

    /**
     * Get a Data Access Object for PL2Student.
     * @return PL2StudentDao interface implementation
     */
    public abstract PL2StudentDao getPL2StudentDao();

    /**
     * Get a Data Access Object for AdvisorStudentMapDao.
     * @return AdvisorStudentMapDao interface implementation
     */
    public abstract AdvisorStudentMapDao getAdvisorStudentMapDao();

    /**
     * Get a Data Access Object for StudentStatus.
     * @return StudentStatusDao interface implementation
     */
    public abstract StudentStatusDao getStudentStatusDao();

    /**
     * Get a Data Access Object for MathiaGoal.
     * @return MathiaGoalDao interface implementation
     */
    public abstract MathiaGoalDao getMathiaGoalDao();

    /**
     * Get a Data Access Object for ExactPathGoal.
     * @return ExactPathGoalDao interface implementation
     */
    public abstract ExactPathGoalDao getExactPathGoalDao();

    /**
     * Get a Data Access Object for ImagineMathGoal.
     * @return ImagineMathGoalDao interface implementation
     */
    public abstract ImagineMathGoalDao getImagineMathGoalDao();

    /**
     * Get a Data Access Object for Reflection.
     * @return ReflectionDao interface implementation
     */
    public abstract ReflectionDao getReflectionDao();

    /**
     * Get a Data Access Object for Plan.
     * @return PlanDao interface implementation
     */
    public abstract PlanDao getPlanDao();

    /**
     * Get a Data Access Object for PlanAdvisorResourceMap.
     * @return PlanAdvisorResourceMapDao interface implementation
     */
    public abstract PlanAdvisorResourceMapDao getPlanAdvisorResourceMapDao();

    /**
     * Get a Data Access Object for PlanSystemResourceMap.
     * @return PlanSystemResourceMapDao interface implementation
     */
    public abstract PlanSystemResourceMapDao getPlanSystemResourceMapDao();

    /**
     * Get a Data Access Object for PlanInstitutionResourceMap.
     * @return PlanInstitutionResourceMapDao interface implementation
     */
    public abstract PlanInstitutionResourceMapDao getPlanInstitutionResourceMapDao();


    /**
     * Get a Data Access Object for SystemResourceAttachmentMap.
     * @return SystemResourceAttachmentMapDao interface implementation
     */
    public abstract SystemResourceAttachmentMapDao getSystemResourceAttachmentMapDao();

    /**
     * Get a Data Access Object for InstitutionResourceAttachmentMap.
     * @return InstitutionResourceAttachmentMapDao interface implementation
     */
    public abstract InstitutionResourceAttachmentMapDao getInstitutionResourceAttachmentMapDao();

    /**
     * Get a Data Access Object for SystemResourceStrategyOptionMap.
     * @return SystemResourceStrategyOptionMapDao interface implementation
     */
    public abstract SystemResourceStrategyOptionMapDao getSystemResourceStrategyOptionMapDao();

    /**
     * Get a Data Access Object for InstitutionResourceStrategyOptionMap.
     * @return InstitutionResourceStrategyOptionMapDao interface implementation
     */
    public abstract InstitutionResourceStrategyOptionMapDao getInstitutionResourceStrategyOptionMapDao();

    /**
     * Get a Data Access Object for PL2Session.
     * @return PL2SessionDao interface implementation
     */
    public abstract PL2SessionDao getPL2SessionDao();

    /**
     * Get a Data Access Object for a AdvisorResource.
     * @return AdvisorResourceDao interface implementation
     */
    public abstract AdvisorResourceDao getAdvisorResourceDao();

    /**
     * Get a Data Access Object for a AdvisorResourceAttachmentMapDao.
     * @return AdvisorResourceAttachmentMapDao interface implementation
     */
    public abstract AdvisorResourceAttachmentMapDao getAdvisorResourceAttachmentMapDao();

    /**
     * Get a Data Access Object for a AdvisorResourceStrategyOptionMap.
     * @return AdvisorResourceStrategyOptionMapDao interface implementation
     */
    public abstract AdvisorResourceStrategyOptionMapDao getAdvisorResourceStrategyOptionMapDao();

    /**
     * Get a Data Access Object for a InstitutionResource.
     * @return InstitutionResourceDao interface implementation
     */
    public abstract InstitutionResourceDao getInstitutionResourceDao();

    /**
     * Get a Data Access Object for a InterviewResponse.
     * @return InterviewResponseDao interface implementation
     */
    public abstract InterviewResponseDao getInterviewResponseDao();

    /**
     * Get a Data Access Object for PL2User.
     * @return PL2UserDao interface implementation
     */
    public abstract PL2UserDao getPL2UserDao();

    /**
     * Get a Data Access Object for Mathia Usages.
     * @return MathiaUsageDao interface implementation
     */
    public abstract MathiaUsageDao getMathiaUsageDao();

    /**
     * Get a Data Access Object for ExactPath Usages.
     * @return ExactPathUsageDao interface implementation
     */
    public abstract ExactPathUsageDao getExactPathUsageDao();

    /**
     * Get a Data Access Object for ImagineMath Usages.
     * @return ImagineMathUsageDao interface implementation
     */
    public abstract ImagineMathUsageDao getImagineMathUsageDao();

    /**
     * Get a Data Access Object for Admins.
     * @return AdminDao interface implementation
     */
    public abstract AdminDao getAdminDao();

    /**
     * Get a Data Access Object for StatusTranslations.
     * @return StatusTranslationDao interface implementation
     */
    public abstract StatusTranslationDao getStatusTranslationDao();

    /**
     * Get a Data Access Object for UserLogs.
     * @return UserLogDao interface implementation
     */
    public abstract UserLogDao getUserLogDao();

    /**
     * Get a Data Access Object for AdvisorSettings.
     * @return AdvisorSettingsDao interface implementation
     */
    public abstract AdvisorSettingsDao getAdvisorSettingsDao();

    /**
     * Get a Data Access Object for InstitutionStatusTranslation.
     * @return InstitutionStatusTranslationDao interface implementation
     */
    public abstract InstitutionStatusTranslationDao getInstitutionStatusTranslationDao();

    /**
     * Get a Data Access Object for InstitutionSettings.
     * @return InstitutionSettingsDao interface implementation
     */
    public abstract InstitutionSettingsDao getInstitutionSettingsDao();

    /**
     * Get a Data Access Object for UserFeedback.
     * @return UserFeedbackDao interface implementation
     */
    public abstract UserFeedbackDao getUserFeedbackDao();

    /**
     * Get a Data Access Object for Resource.
     * @return ResourceDao interface implementation
     */
    public abstract ResourceDao getResourceDao();

    /**
     * Get a Data Access Object for ResourceLink.
     * @return ResourceLinkDao interface implementation
     */
    public abstract ResourceLinkDao getResourceLinkDao();

    /**
     * Get a Data Access Object for ResourceFile.
     * @return ResourceFileDao interface implementation
     */
    public abstract ResourceFileDao getResourceFileDao();

    /**
     * Get a Data Access Object for ResourcePrompt.
     * @return ResourcePromptDao interface implementation
     */
    public abstract ResourcePromptDao getResourcePromptDao();

    /**
     * Get a Data Access Object for ResourceStrategyOptionMap.
     * @return ResourceStrategyOptionMapDao interface implementation
     */
    public abstract ResourceStrategyOptionMapDao getResourceStrategyOptionMapDao();

    /**
     * Get a Data Access Object for ResourcePlanMap.
     * @return ResourcePlanMapDao interface implementation
     */
    public abstract ResourcePlanMapDao getResourcePlanMapDao();

    /**
     * Get a Data Access Object for EdTech.
     * @return EdTechDao interface implementation
     */
    public abstract EdTechDao getEdTechDao();

    /**
     * Get a Data Access Object for StudentEdTechMap.
     * @return StudentEdTechMapDao interface implementation
     */
    public abstract StudentEdTechMapDao getStudentEdTechMapDao();

}
