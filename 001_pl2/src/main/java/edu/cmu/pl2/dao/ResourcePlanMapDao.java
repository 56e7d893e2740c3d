package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pl2.item.ResourcePlanMapId;
import edu.cmu.pl2.item.ResourcePlanMapItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the ResourcePlanMapItem class.
 *
 */
public interface ResourcePlanMapDao extends AbstractDao {
        /**  Get a ResourcePlanMap Item instance from persistent storage.
         *  @param key the primary key
         *  @return the matching ResourcePlanMap Item
         */
        public ResourcePlanMapItem get(ResourcePlanMapId key);

        /**
         * Look up one ResourcePlanMap Item by key, like get. The key is a ResourcePlanMapId rather
         * than a Long. For lists, use findByPlan or findByResource, or use
         * findByResourceAndAdvisor, which narrows a resource's maps to one advisor.
         */
        public ResourcePlanMapItem find(ResourcePlanMapId key);

        /**  Get all ResourcePlanMaps from the database.
         *  @return the list of all ResourcePlanMap items
         */
        public List<ResourcePlanMapItem> findAll();

        /** Find ResourcePlanMaps by Plan.
         *  @param plan the plan item
         */
        public List<ResourcePlanMapItem> findByPlan(PlanItem plan);

        /** Find ResourcePlanMaps by Resource.
         *  @param resource the resource item
         */
        public List<ResourcePlanMapItem> findByResource(ResourceItem resource);

        /** Find ResourcePlanMaps by Resource and advisor
         *  @param resource the resource item
         *  @param advisor the advisor
         */
        public List<ResourcePlanMapItem> findByResourceAndAdvisor(
                ResourceItem resource, AdvisorItem advisor);
}
