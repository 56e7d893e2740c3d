/*
 * Reads PlanAdvisorResourceMapItem rows, each tying a plan_id to an advisor_resource_id, either by
 * their PlanAdvisorResourceMapId key or from one side of the tie. findByPlan lists the rows for
 * one plan, and findByAdvisorResource lists the rows for one advisor resource, so the same table
 * can be read in either direction.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.PlanAdvisorResourceMapDao;
import edu.cmu.pl2.item.AdvisorResourceItem;
import edu.cmu.pl2.item.PlanAdvisorResourceMapId;
import edu.cmu.pl2.item.PlanAdvisorResourceMapItem;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

public class PlanAdvisorResourceMapDaoHibernate extends AbstractDaoHibernate implements PlanAdvisorResourceMapDao{

    /** Find by plan query. */
    private static final String FIND_BY_PLAN_HQL = 
        "from PlanAdvisorResourceMapItem map where plan_id = ?";

    /** Find by advisorResource query. */
    private static final String FIND_BY_ADVISOR_RESOURCE_HQL = 
        "from PlanAdvisorResourceMapItem map where advisor_resource_id = ?";

    /**
     * {@inheritDoc}
     */
    public PlanAdvisorResourceMapItem get(PlanAdvisorResourceMapId id) {
        // The key is a PlanAdvisorResourceMapId object rather than a Long like the other DAOs'
        // ids.
        return (PlanAdvisorResourceMapItem) get( PlanAdvisorResourceMapItem.class, id );
    }

    /**
     * {@inheritDoc}
     */
    public PlanAdvisorResourceMapItem find(PlanAdvisorResourceMapId id) {
        return (PlanAdvisorResourceMapItem) find( PlanAdvisorResourceMapItem.class, id );
    }
    
    /** 
     * {@inheritDoc}
     */
    public List<PlanAdvisorResourceMapItem> findAll() {
        // Selects every mapping row for all plans and resources.
        return (List<PlanAdvisorResourceMapItem>)getHibernateTemplate().find( "from " +  PlanAdvisorResourceMapItem.class.getName() );
    }

    /**
     * {@inheritDoc} 
     */
    public List<PlanAdvisorResourceMapItem> findByPlan(PlanItem planItem) {
        // The plan is bound to plan_id, giving all advisor resources tied to that plan.
        Object params[] = { planItem };
        List<PlanAdvisorResourceMapItem> itemList = (List<PlanAdvisorResourceMapItem>)getHibernateTemplate().find(FIND_BY_PLAN_HQL, params);
        return itemList;
    }

    /**
     * {@inheritDoc} 
     */
    public List<PlanAdvisorResourceMapItem> findByAdvisorResource(AdvisorResourceItem advisorResourceItem) {
        // The resource is bound to advisor_resource_id, giving all plans that use it.
        Object params[] = { advisorResourceItem };
        List<PlanAdvisorResourceMapItem> itemList = (List<PlanAdvisorResourceMapItem>)getHibernateTemplate().find(FIND_BY_ADVISOR_RESOURCE_HQL, params);
        return itemList;
    }

}
