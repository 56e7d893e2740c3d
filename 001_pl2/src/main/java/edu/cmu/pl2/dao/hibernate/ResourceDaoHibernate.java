package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.AdvisorDao;
import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.ResourceDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pl2.item.StrategyOptionItem;
import edu.cmu.pl2.servlet.PL2Servlet;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * ResourceDao for PL2 created to query resources.
 */
public class ResourceDaoHibernate extends AbstractDaoHibernate implements ResourceDao {

    /** HQL getting resources for System Admin */
    private static final String FIND_BY_SYSTEM_RESOURCES_HQL =
	"from ResourceItem resource where system_availability = 1 ";

    /** HQL getting resources for Institution Admin */
    private static final String FIND_BY_INSTITUTION_ADMIN_RESOURCES_HQL =
	"from ResourceItem resource where created_by_institution = ? ";

    /** SQL getting resources created by advisors at institution */
    private static final String FIND_ALL_RESOURCES_AT_INSTITUTION =
	"SELECT r.resource_id FROM resource r, institution i, advisor a " +
	"where r.created_by_advisor = a.advisor_id " + 
	"and a.institution_id = i.institution_id " + 
	"and i.institution_id = ? ";

    /** HQL getting resources for Advisor */
    private static final String FIND_BY_ADVISOR_RESOURCES_HQL =
	"from ResourceItem resource where created_by_advisor = ? ";

    /** HQL getting all institution resources */
    private static final String FIND_ALL_INSTITUTION_RESOURCES_HQL =
	"from ResourceItem resource where created_by_institution is not null ";

    /** SQL getting resources by strategy option */
    private static final String FIND_BY_STRATEGY_SQL =
	"SELECT r.resource_id FROM resource r, resource_strategy_option_map m where " +
	"r.resource_id = m.resource_id " +
	"and m.strategy_option_id = ? ";

    /** SQL getting selected plan resources */
    private static final String FIND_SELECTED_RESOURCES =
	"SELECT r.resource_id FROM resource r, resource_plan_map map where " +	
	"map.plan_id = ? and map.resource_id = r.resource_id ";
    
    /** HQL query to find ResourceItems by advisor */
    private static final String FIND_BY_ADVISOR_HQL =
	"from ResourceItem resource  where created_by_advisor = ?";
    
    /**
     * Public constructor.
     */
    public ResourceDaoHibernate() {}

    /**
     * Gets ResourceItem by id.
     * @param id the ResourceItem id
     * @return ResourceItem
     */
    public ResourceItem get(Long id) {
	return (ResourceItem)get(ResourceItem.class, id);
    }

    /**
     * Finds ResourceItem by id.
     * @param id the ResourceItem id
     * @return ResourceItem
     */
    public ResourceItem find(Long id) {
	return (ResourceItem)find(ResourceItem.class, id);
    }

    /**
     * Finds all ResourceItems.
     * @return List of ResourceItems
     */
    public List<ResourceItem> findAll() {
        return getHibernateTemplate().find("from " + ResourceItem.class.getName());
    }

    /**
     * Gets a list of Resources that a User can view based on his user role.
     * @param userItem the PL2UserItem
     * @return List of ResourceItems
     */
    public List<ResourceItem> findViewableResources(PL2UserItem userItem) {
	// Gathers resources from each role's source; duplicates across sources are removed at the end.
	List<ResourceItem> allResources = new ArrayList<ResourceItem>();

	// The user must have an advisor. The advisor is fetched again by id through AdvisorDao, and
	// its institution drives the institution-admin query.
	Long advisorId = (Long)userItem.getAdvisor().getId();
	AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
	AdvisorItem advisorItem = advisorDao.get(advisorId);

	ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();
	// Always include the resources the user can use
	List<ResourceItem> useableResources = findUseableResources(userItem);
	
	// The role checks are independent, not exclusive: a user who is both system and institution
	// admin gets both sets.
	if (PL2Servlet.isSystemAdmin(userItem)) {
	    // Include all Institution Resources.
	    Object[] params = {};

	    // This covers resources created by any institution (created_by_institution not null). The
	    // empty params array matches the query, which has no placeholders.
	    List<ResourceItem> allInstitutionResources = 
		getHibernateTemplate().find(FIND_ALL_INSTITUTION_RESOURCES_HQL, params);
	    allResources.addAll(allInstitutionResources);
	}

	if (PL2Servlet.isInstitutionAdmin(userItem)) {
	    // Institution Admin includes Resources for that Institution.
	    InstitutionItem institutionItem = advisorItem.getInstitution();
	    
	    // The native SQL returns only resource_id values, and each id is then loaded separately
	    // through ResourceDao, one lookup per row.
	    Session session = getSession();
	    SQLQuery sqlQuery = 
		session.createSQLQuery(FIND_ALL_RESOURCES_AT_INSTITUTION);
	    // Index 0 binds the single placeholder. This set is the resources created by advisors at
	    // the institution, not the ones with created_by_institution set.
	    sqlQuery.setLong(0, (Long)institutionItem.getId());
	    List<Object> results = sqlQuery.list();

	    for (Object row : results) {
		try {
		    // The id is parsed from its string form, so the driver's numeric type does not matter.
		    // A row that fails to parse or load is logged and skipped, so the list can be shorter
		    // than the row count.
		    Long resourceId = Long.parseLong(row.toString());
		    allResources.add(resDao.get(resourceId));
		} catch(Exception e) {
		    logger.error("Exception getting institution resource in ResourceDao: " + 
				 PL2Servlet.stackTrace(e));
		}
	    }
	    // The session is released only after every id has been loaded.
	    releaseSession(session);
	}

	// The useable resources are added for every role, so a non-admin sees exactly the set from
	// findUseableResources(userItem).
	allResources.addAll(useableResources);

	// Remove duplicates
	HashSet hashSet = new HashSet(allResources);
	// The HashSet drops duplicates using ResourceItem's equals and hashCode, so the order of the
	// returned list is not defined.
	allResources = new ArrayList(hashSet);

	return allResources;
    }

    /**
     * Gets a list of Resources that an Advisor can modify.
     * @param userItem the PL2UserItem
     * @return List of ResourceItems
     */
    public List<ResourceItem> findEditableResources(PL2UserItem userItem) {
	List<ResourceItem> allResources = new ArrayList<ResourceItem>();
	
	Long advisorId = (Long)userItem.getAdvisor().getId();
	AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
	AdvisorItem advisorItem = advisorDao.get(advisorId);

	// System admins may edit system resources (system_availability = 1) and every institution's
	// resources. One empty params array serves both queries, which have no placeholders.
	if (PL2Servlet.isSystemAdmin(userItem)) {
	    // System Resources
	    Object[] params = {};
	    List<ResourceItem> systemResources = 
		getHibernateTemplate().find(FIND_BY_SYSTEM_RESOURCES_HQL, params);
	    allResources.addAll(systemResources);

	    // Institution Resources
	    List<ResourceItem> allInstitutionResources = 
		getHibernateTemplate().find(FIND_ALL_INSTITUTION_RESOURCES_HQL, params);
	    allResources.addAll(allInstitutionResources);
	}

	// INSTITUTION RESOURCES 
	if (PL2Servlet.isInstitutionAdmin(userItem)) {

	    // Institution Resources
	    InstitutionItem institutionItem = advisorItem.getInstitution();
	    // Unlike findViewableResources, this matches created_by_institution, so an institution
	    // admin edits the institution's own resources, not everything its advisors created.
	    Object[] params = {institutionItem};
	    List<ResourceItem> institutionResources = 
		getHibernateTemplate().find(FIND_BY_INSTITUTION_ADMIN_RESOURCES_HQL, params);
	    allResources.addAll(institutionResources);
	}

 	// ADVISOR RESOURCES 
	// Any user can modify the resources created by that user.
	Object[] params = {advisorItem}; // includes institution admin
	// This step runs for every role: any user can edit the resources their own advisor created.
	List<ResourceItem> advisorResources = 
	    getHibernateTemplate().find(FIND_BY_ADVISOR_RESOURCES_HQL, params);
	allResources.addAll(advisorResources);

	// Remove duplicates
	HashSet hashSet = new HashSet(allResources);
	// Duplicates are dropped using equals and hashCode, so the order of the returned list is not
	// defined.
	allResources = new ArrayList(hashSet);

	return allResources;	
    }

    /**
     * Gets a list of Resources that a User can use based on his user role.
     * @param userItem the PL2UserItem
     * @return List of ResourceItems
     */
    public List<ResourceItem> findUseableResources(PL2UserItem userItem) {

	List<ResourceItem> allResources = new ArrayList<ResourceItem>();
	
	Long advisorId = (Long)userItem.getAdvisor().getId();
	AdvisorDao advisorDao = DaoFactory.DEFAULT.getAdvisorDao();
	AdvisorItem advisorItem = advisorDao.get(advisorId);

	// SYSTEM RESOURCES 
	    Object[] params = {};
	    // Every user may use system resources, whatever the role.
	    List<ResourceItem> systemResources = 
		getHibernateTemplate().find(FIND_BY_SYSTEM_RESOURCES_HQL, params);
	    allResources.addAll(systemResources);

	// INSTITUTION RESOURCES 
	    InstitutionItem institutionItem = advisorItem.getInstitution();
	    // The advisor's institution binds to the single placeholder, matching resources that
	    // institution created.
	    Object[] params2 = {institutionItem};
	    List<ResourceItem> institutionResources = 
		getHibernateTemplate().find(FIND_BY_INSTITUTION_ADMIN_RESOURCES_HQL, params2);
	    allResources.addAll(institutionResources);

	// ADVISOR RESOURCES 
	// Any user can use the resources created by that user.
	Object[] params3 = {advisorItem};
	// Adds the resources created by the user's own advisor.
	List<ResourceItem> advisorResources = 
	    getHibernateTemplate().find(FIND_BY_ADVISOR_RESOURCES_HQL, params3);
	allResources.addAll(advisorResources);

	// Remove duplicates
	HashSet hashSet = new HashSet(allResources);
	allResources = new ArrayList(hashSet);
	return allResources;
    }

    /**
     * Gets a list of Resources that a User can use based on his user role and strategy option.
     * @param userItem the PL2UserItem
     * @param strategyItem the StrategyOptionItem selected
     * @return List of ResourceItems
     */
    public List<ResourceItem> findUseableResources(PL2UserItem userItem, 
						   StrategyOptionItem strategyItem) {
	// get useable resources by userItem
	List<ResourceItem> useableResources = findUseableResources(userItem);
	// get useable resources by strategyItem
	List<ResourceItem> strategyResources = findByStrategyOption(strategyItem);

	// Builds the intersection of the two lists, kept in strategyResources order. contains()
	// compares by equals and scans the whole useable list on each check.
	List<ResourceItem> canUseFromStrategy = new ArrayList<ResourceItem>();
	for (ResourceItem res : strategyResources) {
	    if (useableResources.contains(res)) {
		canUseFromStrategy.add(res);
	    }
	}

	return canUseFromStrategy;
    }

    /**
     * Gets a list of Resources that a StrategyOption applies to.
     * @param strategyItem the StrategyOptionItem
     * @return List of ResoureItems
     */
    public List<ResourceItem> findByStrategyOption(StrategyOptionItem strategyItem) {
	List<ResourceItem> resources = new ArrayList<ResourceItem>();

	ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();

	Session session = getSession();		
	SQLQuery sqlQuery = session.createSQLQuery(FIND_BY_STRATEGY_SQL);
	// Index 0 binds the strategy option id, and each mapping row in resource_strategy_option_map
	// yields one resource id.
	sqlQuery.setLong(0, (Long)strategyItem.getId());
	List<Object> results = sqlQuery.list();

	for (Object row : results) {
	    try {
		Long resourceId = Long.parseLong(row.toString());
		// A row that fails to parse or load is logged and skipped, so the rest of the list is
		// still built.
		resources.add(resDao.get(resourceId));
	    } catch(Exception e) {
		logger.error("Exception getting strategy option in ResourceDao: " +
			     PL2Servlet.stackTrace(e));
	    }
	}
	releaseSession(session);		
	
	return resources;
    }

    /**
     * Gets a list of Resources selected for a particular Plan.
     * @param planItem the PlanItem
     * @return List of ResoureItems
     */
    public List<ResourceItem> findSelectedResources(PlanItem planItem) {
	List<ResourceItem> resources = new ArrayList<ResourceItem>();

	ResourceDao resDao = DaoFactory.DEFAULT.getResourceDao();

	Session session = getSession();		
	SQLQuery sqlQuery = session.createSQLQuery(FIND_SELECTED_RESOURCES);
	// Index 0 binds the plan id. There is no ORDER BY, so the database decides the row order.
	sqlQuery.setLong(0, (Long)planItem.getId());
	List<Object> results = sqlQuery.list();

	for (Object row : results) {
	    try {
		Long resourceId = Long.parseLong(row.toString());
		// A row that fails to parse or load is logged and skipped, so the list can be shorter than
		// the mapping count.
		resources.add(resDao.get(resourceId));
	    } catch(Exception e) {
		logger.error("Exception getting selected resources in ResourceDao: " +
			     PL2Servlet.stackTrace(e));
	    }
	}
	releaseSession(session);		
	
	return resources;
    }
    
    /**
     * Gets a list of ResourceItems related to advisor.
     * @param advisorItem an AdvisorItem
     * @return List of ResourceItems
     */
    
    public List<ResourceItem> findByAdvisor(AdvisorItem advisorItem) {
        // This uses the same created_by_advisor filter as the advisor step of the role queries.
        Object[] params = {advisorItem};
        List<ResourceItem> itemList = 
            getHibernateTemplate().find(FIND_BY_ADVISOR_HQL, params);
        return itemList;
    }
}
