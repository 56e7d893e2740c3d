package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.StrategyOptionItem;
import edu.cmu.pl2.item.SystemResourceItem;
import edu.cmu.pl2.item.SystemResourceStrategyOptionMapId;
import edu.cmu.pl2.item.SystemResourceStrategyOptionMapItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the SystemResourceStrategyOptionMapItem class.
 *
 */
public interface SystemResourceStrategyOptionMapDao extends AbstractDao {
        /**  Get a SystemResourceStrategyOptionMap Item
         *  instance from persistent storage.
         *  @param key the primary key
         *  @return the matching SystemResourceStrategyOptionMap Item
         */
        public SystemResourceStrategyOptionMapItem get(
                SystemResourceStrategyOptionMapId key);

        /**
         * Look up one SystemResourceStrategyOptionMap Item by key, like get. The key here is a
         * SystemResourceStrategyOptionMapId. The list finders below also call their parameter key,
         * but there it is a StrategyOptionItem or a SystemResourceItem, and they return every map
         * for that strategy option or system resource.
         */
        public SystemResourceStrategyOptionMapItem find(
                SystemResourceStrategyOptionMapId key);

        /**  Get all SystemResourceStrategyOptionMaps from the database.
         *  @return the list of all SystemResourceStrategyOptionMap items
         */
        public List<SystemResourceStrategyOptionMapItem> findAll();

        /** Find SystemResourceStrategyOptionMaps by strategyOption.
         *
         *  @param key  the strategy option
         *  @return SystemResourceStrategyOptionMapItem list
         */
        public List<SystemResourceStrategyOptionMapItem> findByStrategyOption(
                StrategyOptionItem key);

        /** Find SystemResourceStrategyOptionMaps by systemResource.
         *
         *  @param key  the system resource
         *  @return SystemResourceStrategyOptionMapItem list
         */
        public List<SystemResourceStrategyOptionMapItem> findBySystemResource(
                SystemResourceItem key);

}
