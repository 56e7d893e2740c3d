/*
 * Reads PlanSystemResourceMapItem rows, each tying a plan_id to a system_resource_id, either by
 * their PlanSystemResourceMapId key or from one side of the tie. findByPlan walks from a plan to
 * its system resources, and findBySystemResource walks from one system resource back to its plans.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.PlanSystemResourceMapDao;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pl2.item.PlanSystemResourceMapId;
import edu.cmu.pl2.item.PlanSystemResourceMapItem;
import edu.cmu.pl2.item.SystemResourceItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

public class PlanSystemResourceMapDaoHibernate extends AbstractDaoHibernate implements PlanSystemResourceMapDao{

    /** Find by plan query. */
    private static final String FIND_BY_PLAN_HQL = 
        "from PlanSystemResourceMapItem map where plan_id = ?";

    /** Find by systemResource query. */
    private static final String FIND_BY_SYSTEM_RESOURCE_HQL = 
        "from PlanSystemResourceMapItem map where system_resource_id = ?";

    /**
     * {@inheritDoc}
     */
    public PlanSystemResourceMapItem get(PlanSystemResourceMapId id) {
        // The key is a PlanSystemResourceMapId object rather than a Long.
        return (PlanSystemResourceMapItem) get( PlanSystemResourceMapItem.class, id );
    }

    /**
     * {@inheritDoc}
     */
    public PlanSystemResourceMapItem find(PlanSystemResourceMapId id) {
        return (PlanSystemResourceMapItem) find( PlanSystemResourceMapItem.class, id );
    }
    
    /** 
     * {@inheritDoc}
     */
    public List<PlanSystemResourceMapItem> findAll() {
        // Selects every mapping row, with no filter.
        return (List<PlanSystemResourceMapItem>)getHibernateTemplate().find( "from " +  PlanSystemResourceMapItem.class.getName() );
    }

    /**
     * {@inheritDoc} 
     */
    public List<PlanSystemResourceMapItem> findByPlan(PlanItem planItem) {
        // The plan is bound to plan_id, giving every system resource row for that plan.
        Object params[] = { planItem };
        List<PlanSystemResourceMapItem> itemList = (List<PlanSystemResourceMapItem>)getHibernateTemplate().find(FIND_BY_PLAN_HQL, params);
        return itemList;
    }

    /**
     * {@inheritDoc} 
     */
    public List<PlanSystemResourceMapItem> findBySystemResource(SystemResourceItem systemResourceItem) {
        // The resource is bound to system_resource_id, and an empty list means no plan uses it.
        Object params[] = { systemResourceItem };
        List<PlanSystemResourceMapItem> itemList = (List<PlanSystemResourceMapItem>)getHibernateTemplate().find(FIND_BY_SYSTEM_RESOURCE_HQL, params);
        return itemList;
    }

}
