package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.ResourcePlanMapDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pl2.item.ResourcePlanMapId;
import edu.cmu.pl2.item.ResourcePlanMapItem;
import edu.cmu.pl2.servlet.PL2Servlet;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * ResourcePlanMapDao for PL2. 
 */
public class ResourcePlanMapDaoHibernate extends AbstractDaoHibernate 
    implements ResourcePlanMapDao {

    /** HQL getting resource mappings by plan */
    private static final String FIND_BY_PLAN_HQL =
	"from ResourcePlanMapItem map where plan_id = ?";

    /** HQL getting resource mappings by resource */
    private static final String FIND_BY_RESOURCE_HQL =
	"from ResourcePlanMapItem map where resource_id = ?";

    /** SQL getting resource mappings by resource and advisor */
    private static final String FIND_PLANS_BY_RESOURCE_AND_ADVISOR =
	"SELECT map.resource_id, map.plan_id FROM resource_plan_map map, plan p " + 
	"where map.plan_id = p.plan_id and map.resource_id = ? and p.advisor_id = ? ";


    /**
     * Public constructor.
     */
    public ResourcePlanMapDaoHibernate() {}

    /**
     * Gets ResourcePlanMapItem by id.
     * @param id the ResourcePlanMapItem id
     * @return ResourcePlanMapItem
     */
    public ResourcePlanMapItem get(ResourcePlanMapId id) {
	// The key is the composite ResourcePlanMapId, not a Long, because a mapping is identified by
	// its resource and plan together.
	return (ResourcePlanMapItem)get(ResourcePlanMapItem.class, id);
    }

    /**
     * Finds ResourcePlanMapItem by id.
     * @param id the ResourcePlanMapItem id
     * @return ResourcePlanMapItem
     */
    public ResourcePlanMapItem find(ResourcePlanMapId id) {
	return (ResourcePlanMapItem)find(ResourcePlanMapItem.class, id);
    }

    /**
     * Finds all ResourcePlanMapItems.
     * @return List of ResourcePlanMapItems
     */
    public List<ResourcePlanMapItem> findAll() {
        return getHibernateTemplate().find("from " + ResourcePlanMapItem.class.getName());
    }

    /**
     * Gets a list of ResourcePlanMapItems related to Plan.
     * @param planItem the PlanItem
     * @return List of ResourcePlanMapItems
     */
    public List<ResourcePlanMapItem> findByPlan(PlanItem planItem) {
	Object[] params = {planItem};
        List<ResourcePlanMapItem> itemList = 
	    getHibernateTemplate().find(FIND_BY_PLAN_HQL, params);
        return itemList;
    }
    
    /**
     * Gets a list of ResourcePlanMapItems related to Resource.
     * @param resourceItem the ResourceItem
     * @return List of ResourcePlanMapItems
     */
    public List<ResourcePlanMapItem> findByResource(ResourceItem resourceItem) {
	// The resource binds to the single resource_id placeholder and yields every plan mapping for
	// it.
	Object[] params = {resourceItem};
        List<ResourcePlanMapItem> itemList = 
	    getHibernateTemplate().find(FIND_BY_RESOURCE_HQL, params);
        return itemList;
    }

    /**
     * Gets mappings for a particular resource and advisor's plans.
     * @param resourceItem the resource
     * @param advisorItem the advisor
     * @return List of ResourcePlanMapItems
     */
    public List<ResourcePlanMapItem> findByResourceAndAdvisor(ResourceItem resourceItem,
							      AdvisorItem advisorItem) {
	// Each matching row is loaded as a full mapping through the factory's ResourcePlanMapDao, by
	// its composite key.
	ResourcePlanMapDao mapDao = DaoFactory.DEFAULT.getResourcePlanMapDao();
	List<ResourcePlanMapItem> planList = new ArrayList<ResourcePlanMapItem>();
	
	Session session = getSession();		
	try {
	    SQLQuery sqlQuery = session.createSQLQuery(FIND_PLANS_BY_RESOURCE_AND_ADVISOR);
	    // Index 0 is the resource and index 1 the advisor, which is the placeholder order in the SQL.
	    sqlQuery.setLong(0, (Long)resourceItem.getId());
	    sqlQuery.setLong(1, (Long)advisorItem.getId());
	    List<Object[]> results = sqlQuery.list();

	    for (Object[] row : results) {
		try {
		    // Column 0 is resource_id and column 1 is plan_id, as in the SELECT, and they go to
		    // ResourcePlanMapId in that order. For example, row (12, 7) gives the key resource 12,
		    // plan 7.
		    Long resourceId = Long.parseLong(row[0].toString());
		    Long planId = Long.parseLong(row[1].toString());
		    ResourcePlanMapId mapId = new ResourcePlanMapId(resourceId, planId);
		    planList.add(mapDao.get(mapId));
		} catch(Exception e) {
		    logger.error("Exception getting institution resource in ResourceDao: " + 
				 PL2Servlet.stackTrace(e));
		}
	    }
	} finally {
	    // The session is released only after every row has been loaded.
	    releaseSession(session);
	}

	return planList;
    }

}
