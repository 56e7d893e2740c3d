package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pl2.item.ResourceLinkItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the ResourceLinkItem class.
 *
 */
public interface ResourceLinkDao extends AbstractDao {
        /**  Get a ResourceLink Item instance from persistent storage.
         *  @param id the primary key
         *  @return the matching ResourceLink Item
         */
        public ResourceLinkItem get(Long id);

        /**
         * Look up one ResourceLink Item by its Long primary key, the same key get takes. To list
         * all the links on a resource, use findByResource.
         */
        public ResourceLinkItem find(Long id);

        /**  Get all ResourceLinks from the database.
         *  @return the list of all ResourceLink items
         */
        public List<ResourceLinkItem> findAll();

        /** Find all Resource Links attached to the given resource.
         *
         * @param resource the resource to search for
         * @return a list of resource links
         */
        public List<ResourceLinkItem> findByResource(ResourceItem resource);

}
