package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.ResourceFileItem;
import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the ResourceFileItem class.
 *
 */
public interface ResourceFileDao extends AbstractDao {
        /**  Get a ResourceFile Item instance from persistent storage.
         *  @param id the primary key
         *  @return the matching ResourceFile Item
         */
        public ResourceFileItem get(Long id);

        /**
         * Look up one ResourceFile Item by its Long primary key, the same key get takes. To list
         * files instead of fetching one, use findByResource for the files attached to a resource,
         * or findByOwner for a user's files.
         */
        public ResourceFileItem find(Long id);

        /**  Get all ResourceFiles from the database.
         *  @return the list of all ResourceFile items
         */
        public List<ResourceFileItem> findAll();

        /** Find all Resource Files attached to the given resource.
         *
         * @param resource the resource to search for
         * @return a list of resource files
         */
        public List<ResourceFileItem> findByResource(ResourceItem resource);

        /** Find all Resource Files owned by the given user.
         *
         * @param owner the owner to search for
         * @return a list of resource files
         */
        public List<ResourceFileItem> findByOwner(PL2UserItem owner);
}
