package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorResourceItem;
import edu.cmu.pl2.item.PlanAdvisorResourceMapId;
import edu.cmu.pl2.item.PlanAdvisorResourceMapItem;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the PlanAdvisorResourceMapItem class.
 *
 */
public interface PlanAdvisorResourceMapDao extends AbstractDao {
        /**  Get a PlanAdvisorResourceMap Item instance from persistent storage.
         *  @param key the primary key
         *  @return the matching PlanAdvisorResourceMap Item
         */
        public PlanAdvisorResourceMapItem get(PlanAdvisorResourceMapId key);

        /**
         * Look up one PlanAdvisorResourceMap Item by key, the same way get does. The key is a
         * PlanAdvisorResourceMapId, not a Long, so callers must build the id object. To list maps
         * by one side only, use findByPlan or findByAdvisorResource.
         */
        public PlanAdvisorResourceMapItem find(PlanAdvisorResourceMapId key);

        /**  Get all PlanAdvisorResourceMaps from the database.
         *  @return the list of all PlanAdvisorResourceMap items
         */
        public List<PlanAdvisorResourceMapItem> findAll();

        /** Find PlanAdvisorResourceMaps by Plan.
         *  @param plan the plan item
         */
        public List<PlanAdvisorResourceMapItem> findByPlan(PlanItem plan);

        /** Find PlanAdvisorResourceMaps by AdvisorResource.
         *  @param advisorResource the advisor resource
         */
        public List<PlanAdvisorResourceMapItem> findByAdvisorResource(
                AdvisorResourceItem advisorResource);

}
