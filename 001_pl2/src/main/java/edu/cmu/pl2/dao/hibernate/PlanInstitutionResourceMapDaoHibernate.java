/*
 * Reads PlanInstitutionResourceMapItem rows, each tying a plan_id to an institution_resource_id,
 * either by their PlanInstitutionResourceMapId key or from one side of the tie. findByPlan gives
 * every institution resource row for one plan, and findByInstitutionResource gives every plan row
 * for one resource, so the links can be followed either way.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.PlanInstitutionResourceMapDao;
import edu.cmu.pl2.item.InstitutionResourceItem;
import edu.cmu.pl2.item.PlanInstitutionResourceMapId;
import edu.cmu.pl2.item.PlanInstitutionResourceMapItem;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

public class PlanInstitutionResourceMapDaoHibernate extends AbstractDaoHibernate implements PlanInstitutionResourceMapDao{

    /** Find by plan query. */
    private static final String FIND_BY_PLAN_HQL = 
        "from PlanInstitutionResourceMapItem map where plan_id = ?";

    /** Find by institutionResource query. */
    private static final String FIND_BY_INSTITUTION_RESOURCE_HQL = 
        "from PlanInstitutionResourceMapItem map where institution_resource_id = ?";

    /**
     * {@inheritDoc}
     */
    public PlanInstitutionResourceMapItem get(PlanInstitutionResourceMapId id) {
        // The lookup key is a PlanInstitutionResourceMapId object, not a Long.
        return (PlanInstitutionResourceMapItem) get( PlanInstitutionResourceMapItem.class, id );
    }

    /**
     * {@inheritDoc}
     */
    public PlanInstitutionResourceMapItem find(PlanInstitutionResourceMapId id) {
        return (PlanInstitutionResourceMapItem) find( PlanInstitutionResourceMapItem.class, id );
    }
    
    /** 
     * {@inheritDoc}
     */
    public List<PlanInstitutionResourceMapItem> findAll() {
        // Selects every row of the mapping, for all plans and institution resources.
        return (List<PlanInstitutionResourceMapItem>)getHibernateTemplate().find( "from " +  PlanInstitutionResourceMapItem.class.getName() );
    }

    /**
     * {@inheritDoc} 
     */
    public List<PlanInstitutionResourceMapItem> findByPlan(PlanItem planItem) {
        // The plan is bound to plan_id, and the list is empty when the plan has no institution
        // resources.
        Object params[] = { planItem };
        List<PlanInstitutionResourceMapItem> itemList = (List<PlanInstitutionResourceMapItem>)getHibernateTemplate().find(FIND_BY_PLAN_HQL, params);
        return itemList;
    }

    /**
     * {@inheritDoc} 
     */
    public List<PlanInstitutionResourceMapItem> findByInstitutionResource(InstitutionResourceItem institutionResourceItem) {
        // The resource is bound to institution_resource_id, giving every plan that references it.
        Object params[] = { institutionResourceItem };
        List<PlanInstitutionResourceMapItem> itemList = (List<PlanInstitutionResourceMapItem>)getHibernateTemplate().find(FIND_BY_INSTITUTION_RESOURCE_HQL, params);
        return itemList;
    }

}
