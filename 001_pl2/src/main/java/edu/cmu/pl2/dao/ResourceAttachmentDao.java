package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.ResourceAttachmentItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the ResourceAttachmentItem class.
 *
 */
public interface ResourceAttachmentDao extends AbstractDao {
        /**  Get a ResourceAttachment Item instance from persistent storage.
         *  @param id the primary key
         *  @return the matching ResourceAttachment Item
         */
        public ResourceAttachmentItem get(Long id);

        /**
         * Look up one ResourceAttachment Item by its Long primary key, the same key that get
         * takes. Besides findAll, this interface offers no other finder.
         */
        public ResourceAttachmentItem find(Long id);

        /**  Get all ResourceAttachments from the database.
         *  @return the list of all ResourceAttachment items
         */
        public List<ResourceAttachmentItem> findAll();
}
