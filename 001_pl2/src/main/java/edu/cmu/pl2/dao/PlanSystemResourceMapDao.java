package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pl2.item.PlanSystemResourceMapId;
import edu.cmu.pl2.item.PlanSystemResourceMapItem;
import edu.cmu.pl2.item.SystemResourceItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the PlanSystemResourceMapItem class.
 *
 */
public interface PlanSystemResourceMapDao extends AbstractDao {
        /**  Get a PlanSystemResourceMap Item instance from persistent storage.
         *  @param key the primary key
         *  @return the matching PlanSystemResourceMap Item
         */
        public PlanSystemResourceMapItem get(PlanSystemResourceMapId key);

        /**
         * Look up one PlanSystemResourceMap Item by key, like get. The key is a
         * PlanSystemResourceMapId rather than a Long. To list the maps for a single plan or system
         * resource, use findByPlan or findBySystemResource.
         */
        public PlanSystemResourceMapItem find(PlanSystemResourceMapId key);

        /**  Get all PlanSystemResourceMaps from the database.
         *  @return the list of all PlanSystemResourceMap items
         */
        public List<PlanSystemResourceMapItem> findAll();

        /** Find PlanSystemResourceMaps by Plan.
         *  @param plan the plan item
         */
        public List<PlanSystemResourceMapItem> findByPlan(PlanItem plan);

        /** Find PlanSystemResourceMaps by SystemResource.
         *  @param systemResource the system resource
         */
        public List<PlanSystemResourceMapItem> findBySystemResource(
                SystemResourceItem systemResource);

}
