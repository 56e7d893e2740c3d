package edu.cmu.pl2.dao.hibernate;

import com.mchange.v2.c3p0.ComboPooledDataSource;

import edu.cmu.pl2.dao.AdminDao;
import edu.cmu.pl2.dao.AdvisorDao;
import edu.cmu.pl2.dao.AdvisorResourceAttachmentMapDao;
import edu.cmu.pl2.dao.AdvisorResourceDao;
import edu.cmu.pl2.dao.AdvisorResourceStrategyOptionMapDao;
import edu.cmu.pl2.dao.AdvisorSettingsDao;
import edu.cmu.pl2.dao.AdvisorStudentMapDao;
import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.EdTechDao;
import edu.cmu.pl2.dao.ExactPathGoalDao;
import edu.cmu.pl2.dao.ExactPathUsageDao;
import edu.cmu.pl2.dao.ImagineMathGoalDao;
import edu.cmu.pl2.dao.ImagineMathUsageDao;
import edu.cmu.pl2.dao.InstitutionDao;
import edu.cmu.pl2.dao.InstitutionResourceAttachmentMapDao;
import edu.cmu.pl2.dao.InstitutionResourceDao;
import edu.cmu.pl2.dao.InstitutionResourceStrategyOptionMapDao;
import edu.cmu.pl2.dao.InstitutionSettingsDao;
import edu.cmu.pl2.dao.InstitutionStatusTranslationDao;
import edu.cmu.pl2.dao.InterviewResponseDao;
import edu.cmu.pl2.dao.MathiaGoalDao;
import edu.cmu.pl2.dao.MathiaUsageDao;
import edu.cmu.pl2.dao.PL2SessionDao;
import edu.cmu.pl2.dao.PL2StudentDao;
import edu.cmu.pl2.dao.PL2UserDao;
import edu.cmu.pl2.dao.PlanAdvisorResourceMapDao;
import edu.cmu.pl2.dao.PlanDao;
import edu.cmu.pl2.dao.PlanInstitutionResourceMapDao;
import edu.cmu.pl2.dao.PlanSystemResourceMapDao;
import edu.cmu.pl2.dao.ReflectionDao;
import edu.cmu.pl2.dao.ResourceAttachmentDao;
import edu.cmu.pl2.dao.ResourceDao;
import edu.cmu.pl2.dao.ResourceFileDao;
import edu.cmu.pl2.dao.ResourceLinkDao;
import edu.cmu.pl2.dao.ResourcePlanMapDao;
import edu.cmu.pl2.dao.ResourcePromptDao;
import edu.cmu.pl2.dao.ResourceStrategyOptionMapDao;
import edu.cmu.pl2.dao.StatusTranslationDao;
import edu.cmu.pl2.dao.StrategyOptionDao;
import edu.cmu.pl2.dao.StudentEdTechMapDao;
import edu.cmu.pl2.dao.StudentStatusDao;
import edu.cmu.pl2.dao.SystemResourceAttachmentMapDao;
import edu.cmu.pl2.dao.SystemResourceDao;
import edu.cmu.pl2.dao.SystemResourceStrategyOptionMapDao;
import edu.cmu.pl2.dao.UserFeedbackDao;
import edu.cmu.pl2.dao.UserLogDao;
import edu.cmu.pslc.datashop.util.SpringContext;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;

/**
 * Hibernate implementation of the DaoFactory.
 */
public class HibernateDaoFactory extends DaoFactory {
    
    /**
     * Resolved once when the class loads and shared by every instance. Every getter below looks
     * its bean up in this context, so the Spring context must be available before this class is
     * first used.
     */
    private static ApplicationContext ctx = SpringContext.getApplicationContext(null);
    
    private Logger logger = Logger.getLogger(this.getClass().getName());
 

    /**
     * Reads the "pl2DataSource" bean. This is the same bean getSourceDatabaseName reads, so both
     * methods always return the same value.
     */
    public String getPl2DatabaseName() {
        return getDatabaseName("pl2DataSource");
    }


    /**
     * Login for the "pl2DataSource" bean, under the keys "user" and "password".
     */
    public Map<String, String> getPl2DatabaseLogin() {
        return getDatabaseLogin("pl2DataSource");
    }

    /**
     * Only c3p0 and DBCP pools are read. Any other DataSource type gives an empty map, never null,
     * so callers must allow for missing keys. A value may be null where the pool has no user or
     * password configured.
     */
    private Map<String, String> getDatabaseLogin(String beanName) {
    	DataSource dataSource = ctx.getBean(
    			beanName, DataSource.class);
    	Map<String, String> login = new HashMap<String, String>();
    	if (dataSource instanceof ComboPooledDataSource) {
    		ComboPooledDataSource cpds = (ComboPooledDataSource)dataSource;
        	// c3p0 exposes the login through its connection Properties, so both values are read
        	// from there by key.
        	Properties props = cpds.getProperties();
	    	login.put("user", props.getProperty("user")); 
	    	login.put("password", props.getProperty("password")); 
    	} else if (dataSource instanceof BasicDataSource) {
    		BasicDataSource bds = (BasicDataSource)dataSource;
    		login.put("user", bds.getUsername()); 
	    	login.put("password", bds.getPassword()); 
    	}
    	return login;
    }
    
    /**
     * Uses the same bean as getPl2DatabaseName; the two methods differ only in name.
     */
    public String getSourceDatabaseName() {
        return getDatabaseName("pl2DataSource");
    }

    /**
     * Get the source database name out of the data source.
     * @param beanName the spring bean name
     * @return the database name
     */
    private String getDatabaseName(String beanName) {
        // A typed getBean throws if no bean has this name or the bean is not a DataSource.
        DataSource dataSource = ctx.getBean(
                beanName, DataSource.class);
        String url = null;
        // The pool types expose the configured JDBC URL directly, so no connection is opened for
        // them.
        if (dataSource instanceof ComboPooledDataSource) {
            ComboPooledDataSource cpds = (ComboPooledDataSource)dataSource;
            url = cpds.getJdbcUrl();
        } else if (dataSource instanceof BasicDataSource) {
            BasicDataSource bds = (BasicDataSource)dataSource;
            url = bds.getUrl();
        } else if (dataSource != null) {
            // For any other DataSource the URL comes from a live connection's metadata, so this
            // branch needs a reachable database. An SQLException is logged, and the method then
            // returns null.
            try {
                Connection c = dataSource.getConnection();
                url = c.getMetaData().getURL();
                if (c != null) { c.close(); }
                int lastIndex = url.indexOf('?');
                url = (lastIndex > 0) ? url.substring(0,lastIndex) : url;
                logger.debug("DataSource URL = " + url);
            } catch (SQLException se) {
                logger.error("Failed to query Datasource URL", se);
            }
        }
        
        if (url != null) {
            return url.substring(url.lastIndexOf('/')+1);
            
        }         
        // Reached only when no URL could be read.
        return null;   
    }
    
    
    
    /**
     * Get the object instance for interacting with the Institution table.
     * @return the implementation of the InstitutionDao
     */
    public InstitutionDao getInstitutionDao() {
        // Each getter looks its bean up by name and required type, and the name must match the
        // Spring configuration. A bean of the wrong type makes getBean throw rather than return a
        // mismatched object. Whether repeated calls return the same instance depends on the bean's
        // scope in that configuration.
        return ctx.getBean(
                "institutionDao", InstitutionDaoHibernate.class);
    }
    
    /**
     * Get the DAO for getting data out of the StrategyOption table.
     * @return the object for accessing the StrategyOption table
     */
    public StrategyOptionDao getStrategyOptionDao() {
        return ctx.getBean(
                "strategyOptionDao", StrategyOptionDaoHibernate.class);
    }
    
    
    /**
     * Get the DAO for getting data out of the ResourceAttachment table.
     * @return the object for accessing the resourceAttachment table
     */
    public ResourceAttachmentDao getResourceAttachmentDao() {
        return ctx.getBean(
                "resourceAttachmentDao", ResourceAttachmentDaoHibernate.class);
    }
    
    /**
     * Get the DAO for getting data out of the SystemResource table.
     * @return the implementation of the systemResourceDao
     */
    public SystemResourceDao getSystemResourceDao() {
        return ctx.getBean(
                "systemResourceDao", SystemResourceDaoHibernate.class);
    }
    
    /**
     * Get the DAO of the Advisor table..
     * @return the implementation of the advisorDao
     */
    public AdvisorDao getAdvisorDao() {
        return ctx.getBean(
                "advisorDao", AdvisorDaoHibernate.class);
    }
    
    /**
     * Get the DAO of the pl2Student table..
     * @return the implementation of the pl2StudentDao
     */
    public PL2StudentDao getPL2StudentDao() {
        return ctx.getBean(
                "pl2StudentDao", PL2StudentDaoHibernate.class);
    }
    
    /**
     * Get the DAO of the AdvisorStudentMap table.
     * @return the implementation of the advisorStudentMapDao
     */
    public AdvisorStudentMapDao getAdvisorStudentMapDao() {
        return ctx.getBean(
                "advisorStudentMapDao", AdvisorStudentMapDaoHibernate.class);
    }
    /**
     * Get the DAO of the StudentStatus table..
     * @return the implementation of the studentStatusDao
     */
    public StudentStatusDao getStudentStatusDao() {
        return ctx.getBean(
                "studentStatusDao", StudentStatusDaoHibernate.class);
    }
    
    /**
     * Get the DAO of the MathiaGoal table..
     * @return the implementation of the mathiaGoalDao
     */
    public MathiaGoalDao getMathiaGoalDao() {
        return ctx.getBean(
                "mathiaGoalDao", MathiaGoalDaoHibernate.class);
    }
    
    /**
     * Get the DAO of the ExactPathGoal table..
     * @return the implementation of the exactPathGoalDao
     */
    public ExactPathGoalDao getExactPathGoalDao() {
        return ctx.getBean(
                "exactPathGoalDao", ExactPathGoalDaoHibernate.class);
    }
    
    /**
     * Get the DAO of the ImagineMathGoal table..
     * @return the implementation of the imagineMathGoalDao
     */
    public ImagineMathGoalDao getImagineMathGoalDao() {
        return ctx.getBean(
                "imagineMathGoalDao", ImagineMathGoalDaoHibernate.class);
    }
    
    
    /**
     * Get the DAO of the Reflection table..
     * @return the implementation of the reflectionDao
     */
    
    public ReflectionDao getReflectionDao() {
        return ctx.getBean(
                "reflectionDao", ReflectionDaoHibernate.class);
    }
    
    /**
     * Get the DAO of the Plan table..
     * @return the implementation of the planDao
     */
    
    public PlanDao getPlanDao() {
        return ctx.getBean(
                "planDao", PlanDaoHibernate.class);
    }
    
    /**
     * Get the DAO of the PlanSystemResourceMap table.
     * @return the implementation of the planSystemResourceMapDao
     */
    public PlanSystemResourceMapDao getPlanSystemResourceMapDao() {
        return ctx.getBean(
                "planSystemResourceMapDao", PlanSystemResourceMapDaoHibernate.class);
    }

    /**
     * Get the DAO of the SystemResourceAttachmentMap table.
     * @return the implementation of the systemResourceAttachmentMapDao
     */
    public SystemResourceAttachmentMapDao getSystemResourceAttachmentMapDao() {
        return ctx.getBean(
                "systemResourceAttachmentMapDao", SystemResourceAttachmentMapDaoHibernate.class);
    }

    /**
     * Get the DAO of the SystemResourceStrategyOptionMap table.
     * @return the implementation of the systemResourceStrategyOptionMapDao
     */
    public SystemResourceStrategyOptionMapDao getSystemResourceStrategyOptionMapDao() {
        return ctx.getBean(
                "systemResourceStrategyOptionMapDao", SystemResourceStrategyOptionMapDaoHibernate.class);
    }    

    /**
     * Get the DAO of the pl2Session table..
     * @return the implementation of the pl2SessionDao
     */
    public PL2SessionDao getPL2SessionDao() {
        return ctx.getBean(
                "pl2SessionDao", PL2SessionDaoHibernate.class);
    }

    /**
     * Get the DAO of the AdvisorResource table..
     * @return the implementation of the advisorResourceDao
     */
    public AdvisorResourceDao getAdvisorResourceDao() {
        return ctx.getBean(
                "advisorResourceDao", AdvisorResourceDaoHibernate.class);
    }

    /**
     * Get the DAO of the AdvisorResourceAttachmentMap table.
     * @return the implementation of the advisorResourceAttachmentMapDao
     */
    public AdvisorResourceAttachmentMapDao getAdvisorResourceAttachmentMapDao() {
        return ctx.getBean(
                "advisorResourceAttachmentMapDao", AdvisorResourceAttachmentMapDaoHibernate.class);
    }

    /**
     * Get the DAO of the AdvisorResourceStrategyOptionMap table.
     * @return the implementation of the advisorResourceStrategyOptionMapDao
     */
    public AdvisorResourceStrategyOptionMapDao getAdvisorResourceStrategyOptionMapDao() {
        return ctx.getBean(
                "advisorResourceStrategyOptionMapDao", AdvisorResourceStrategyOptionMapDaoHibernate.class);
    }

    /**
     * Get the DAO of the PlanAdvisorResourceMap table.
     * @return the implementation of the planAdvisorResourceMapDao
     */
    public PlanAdvisorResourceMapDao getPlanAdvisorResourceMapDao() {
        return ctx.getBean(
                "planAdvisorResourceMapDao", PlanAdvisorResourceMapDaoHibernate.class);
    }    

    /**
     * Get the DAO of the InstitutionResource table.
     * @return the implementation of the institutionResourceDao
     */
    public InstitutionResourceDao getInstitutionResourceDao() {
        return ctx.getBean(
                "institutionResourceDao", InstitutionResourceDaoHibernate.class);
    }    
    
    /**
     * Get the DAO of the InstitutionResourceAttachmentMap table.
     * @return the implementation of the institutionResourceAttachmentMapDao
     */
    public InstitutionResourceAttachmentMapDao getInstitutionResourceAttachmentMapDao() {
        return ctx.getBean(
                "institutionResourceAttachmentMapDao", InstitutionResourceAttachmentMapDaoHibernate.class);
    }

    /**
     * Get the DAO of the InstitutionResourceStrategyOptionMap table.
     * @return the implementation of the institutionResourceStrategyOptionMapDao
     */
    public InstitutionResourceStrategyOptionMapDao getInstitutionResourceStrategyOptionMapDao() {
        return ctx.getBean(
                "institutionResourceStrategyOptionMapDao", InstitutionResourceStrategyOptionMapDaoHibernate.class);
    }    

    /**
     * Get the DAO interface of the PlanInstitutionResourceMap table.
     * @return the implementation of the planInstitutionResourceMapDao
     */
    public PlanInstitutionResourceMapDao getPlanInstitutionResourceMapDao() {
        return ctx.getBean(
                "planInstitutionResourceMapDao", PlanInstitutionResourceMapDaoHibernate.class);
    }    

    /**
     * Get the DAO interface of the InterviewResponse table.
     * @return the implementation of the interviewResponseDao
     */
    public InterviewResponseDao getInterviewResponseDao() {
        return ctx.getBean(
                "interviewResponseDao", InterviewResponseDaoHibernate.class);
    }    

    /**
     * Get the DAO interface of the PL2User table.
     * @return the implementation of the pl2UserDao
     */
    public PL2UserDao getPL2UserDao() {
        return ctx.getBean(
                "pl2UserDao", PL2UserDaoHibernate.class);
    }
    
    /**
     * Get the DAO interface of the MathiaUsage table.
     * @return the implementation of the MathiaUsageDao
     */
    public MathiaUsageDao getMathiaUsageDao() {
        return ctx.getBean(
                "mathiaUsageDao", MathiaUsageDaoHibernate.class);
    }

    /**
     * Get the DAO interface of the ExactPathUsage table.
     * @return the implementation of the ExactPathUsageDao
     */
    public ExactPathUsageDao getExactPathUsageDao() {
        return ctx.getBean(
                "exactPathUsageDao", ExactPathUsageDaoHibernate.class);
    }

    /**
     * Get the DAO interface of the ImagineMathUsage table.
     * @return the implementation of the ImagineMathUsageDao
     */
    public ImagineMathUsageDao getImagineMathUsageDao() {
        return ctx.getBean(
                "imagineMathUsageDao", ImagineMathUsageDaoHibernate.class);
    }
    
    /**
     * Same pattern as the other getters: the "adminDao" bean must be an AdminDaoHibernate.
     */
    public AdminDao getAdminDao() {
        return ctx.getBean(
        			"adminDao", AdminDaoHibernate.class);
    }

    /**
     * Get the DAO interface of the StatusTranslation table.
     * @return the implementation of the StatusTranslationDao
     */
    public StatusTranslationDao getStatusTranslationDao() {
        return ctx.getBean(
                "statusTranslationDao", StatusTranslationDaoHibernate.class);
    }
   
    /**
     * Get the DAO interface of the UserLog table.
     * @return the implementation of the UserLogDao
     */
    public UserLogDao getUserLogDao() {
        return ctx.getBean(
                "userLogDao", UserLogDaoHibernate.class);
    }
    
    /**
     * Get the DAO interface of the AdvisorSettings table.
     * @return the implementation of the advisorSettingsDao
     */
    public AdvisorSettingsDao getAdvisorSettingsDao() {
        return ctx.getBean(
                "advisorSettingsDao", AdvisorSettingsDaoHibernate.class);
    }

    /**
     * Get the DAO interface of the InstitutionStatusTranslation table.
     * @return the implementation of the institutionStatusTranslationDao
     */
    public InstitutionStatusTranslationDao getInstitutionStatusTranslationDao() {
        return ctx.getBean(
                "institutionStatusTranslationDao", InstitutionStatusTranslationDaoHibernate.class);
    }

    /**
     * Get the DAO interface of the InstitutionSettings table.
     * @return the implementation of the institutionSettingsDao
     */
    public InstitutionSettingsDao getInstitutionSettingsDao() {
        return ctx.getBean(
                "institutionSettingsDao", InstitutionSettingsDaoHibernate.class);
    }
    
    /**
     * Get the DAO interface of the UserFeedback table.
     * @return the implementation of the userFeedbackDao
     */
    public UserFeedbackDao getUserFeedbackDao() {
        return ctx.getBean(
                "userFeedbackDao", UserFeedbackDaoHibernate.class);
    }

    /**
     * Get the DAO interface of the Resource table.
     * @return the implementation of the resourceDao
     */
    public ResourceDao getResourceDao() {
        return ctx.getBean(
                "resourceDao", ResourceDaoHibernate.class);
    }

    /**
     * Get the DAO interface of the ResourcePrompt table.
     * @return the implementation of the resourcePromptDao
     */
    public ResourcePromptDao getResourcePromptDao() {
        return ctx.getBean(
                "resourcePromptDao", ResourcePromptDaoHibernate.class);
    }

    /**
     * Get the DAO interface of the ResourceLink table.
     * @return the implementation of the resourceLinkDao
     */
    public ResourceLinkDao getResourceLinkDao() {
        return ctx.getBean(
                "resourceLinkDao", ResourceLinkDaoHibernate.class);
    }

    /**
     * Get the DAO interface of the ResourceFile table.
     * @return the implementation of the resourceFileDao
     */
    public ResourceFileDao getResourceFileDao() {
        return ctx.getBean(
                "resourceFileDao", ResourceFileDaoHibernate.class);
    }

    /**
     * Get the DAO interface of the ResourceStrategyOptionMap table.
     * @return the implementation of the resourceStrategyOptionMapDao
     */
    public ResourceStrategyOptionMapDao getResourceStrategyOptionMapDao() {
        return ctx.getBean(
                "resourceStrategyOptionMapDao", ResourceStrategyOptionMapDaoHibernate.class);
    }

    /**
     * Get the DAO interface of the ResourcePlanMap table.
     * @return the implementation of the resourcePlanMapDao
     */
    public ResourcePlanMapDao getResourcePlanMapDao() {
        return ctx.getBean(
                "resourcePlanMapDao", ResourcePlanMapDaoHibernate.class);
    }

    /**
     * Get the DAO interface of the EdTech table.
     * @return the implementation of the edTechDao
     */
    public EdTechDao getEdTechDao() {
        return ctx.getBean(
                "edTechDao", EdTechDaoHibernate.class);
    }

    /**
     * Get the DAO interface of the StudentEdTechMap table.
     * @return the implementation of the studentEdTechMapDao
     */
    public StudentEdTechMapDao getStudentEdTechMapDao() {
        return ctx.getBean(
                "studentEdTechMapDao", StudentEdTechMapDaoHibernate.class);
    }

}
