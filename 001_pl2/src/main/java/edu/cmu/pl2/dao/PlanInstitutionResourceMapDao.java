package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.InstitutionResourceItem;
import edu.cmu.pl2.item.PlanInstitutionResourceMapId;
import edu.cmu.pl2.item.PlanInstitutionResourceMapItem;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the PlanInstitutionResourceMapItem class.
 *
 */
public interface PlanInstitutionResourceMapDao extends AbstractDao {
        /**  Get a PlanInstitutionResourceMap Item instance from persistent
         *  storage.
         *  @param key the primary key
         *  @return the matching PlanInstitutionResourceMap Item
         */
        public PlanInstitutionResourceMapItem get(
                PlanInstitutionResourceMapId key);

        /**
         * Look up one PlanInstitutionResourceMap Item by key, like get. It takes a
         * PlanInstitutionResourceMapId rather than a Long, so a plan id alone is not enough. To
         * list every map for one plan or one institution resource, use findByPlan or
         * findByInstitutionResource.
         */
        public PlanInstitutionResourceMapItem find(
                PlanInstitutionResourceMapId key);

        /**  Get all PlanInstitutionResourceMaps from the database.
         *  @return the list of all PlanInstitutionResourceMap items
         */
        public List<PlanInstitutionResourceMapItem> findAll();

        /** Find PlanInstitutionResourceMaps by Plan.
         *  @param plan the plan item
         */
        public List<PlanInstitutionResourceMapItem> findByPlan(PlanItem plan);

        /** Find PlanInstitutionResourceMaps by InstitutionResource.
         *  @param institutionResource the institution resource
         */
        public List<PlanInstitutionResourceMapItem> findByInstitutionResource(
                InstitutionResourceItem institutionResource);

}
