package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.SystemResourceItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the SystemResourceItem class.
 *
 */
public interface SystemResourceDao extends AbstractDao {
        /**  Get a SystemResource Item instance from persistent storage.
         *  @param id the primary key
         *  @return the matching SystemResource Item
         */
        public SystemResourceItem get(Long id);

        /**
         * Look up one SystemResource Item by its Long primary key, the same key get takes. Besides
         * findAll, this is the only lookup.
         */
        public SystemResourceItem find(Long id);

        /**  Get all SystemResources from the database.
         *  @return the list of all SystemResource items
         */
        public List<SystemResourceItem> findAll();
}
