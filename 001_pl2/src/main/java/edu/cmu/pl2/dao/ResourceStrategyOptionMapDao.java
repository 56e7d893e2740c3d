package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pl2.item.ResourceStrategyOptionMapId;
import edu.cmu.pl2.item.ResourceStrategyOptionMapItem;
import edu.cmu.pl2.item.StrategyOptionItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the ResourceStrategyOptionMapItem class.
 *
 */
public interface ResourceStrategyOptionMapDao extends AbstractDao {
        /**  Get a ResourceStrategyOptionMap Item instance from persistent storage.
         *  @param key the primary key
         *  @return the matching ResourceStrategyOptionMap Item
         */
        public ResourceStrategyOptionMapItem get(
                ResourceStrategyOptionMapId key);

        /**
         * Look up one ResourceStrategyOptionMap Item by key, like get. The key here is a
         * ResourceStrategyOptionMapId. The list finders below also name their parameter key, but
         * there it is a StrategyOptionItem or a ResourceItem, not this id.
         */
        public ResourceStrategyOptionMapItem find(
                ResourceStrategyOptionMapId key);

        /**  Get all ResourceStrategyOptionMaps from the database.
         *  @return the list of all ResourceStrategyOptionMap items
         */
        public List<ResourceStrategyOptionMapItem> findAll();

        /** Find ResourceStrategyOptionMaps by StrategyOption.
         *  @param key the strategy option
         */
        public List<ResourceStrategyOptionMapItem> findByStrategyOption(
                StrategyOptionItem key);

        /** Find ResourceStrategyOptionMaps by Resource.
         *  @param key the resource
         */
        public List<ResourceStrategyOptionMapItem> findByResource(
                ResourceItem key);

}
