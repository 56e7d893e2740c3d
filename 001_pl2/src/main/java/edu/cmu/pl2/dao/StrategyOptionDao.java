package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.StrategyOptionItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the StrategyOptionItem class.
 *
 */
public interface StrategyOptionDao extends AbstractDao {
        /**  Get a StrategyOption Item instance from persistent storage.
         *  @param id the primary key
         *  @return the matching StrategyOption Item
         */
        public StrategyOptionItem get(Long id);

        /**
         * Look up one StrategyOption Item by its Long primary key, the same key get takes. Use
         * findAll to list every option.
         */
        public StrategyOptionItem find(Long id);

        /**  Get all strategy options from the database.
         *  @return the list of all strategy options items
         */
        public List<StrategyOptionItem> findAll();

}
