package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.ResourceAttachmentItem;
import edu.cmu.pl2.item.SystemResourceAttachmentMapId;
import edu.cmu.pl2.item.SystemResourceAttachmentMapItem;
import edu.cmu.pl2.item.SystemResourceItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the SystemResourceAttachmentMapItem class.
 *
 */
public interface SystemResourceAttachmentMapDao extends AbstractDao {
        /**  Get a SystemResourceAttachmentMap Item
         *  instance from persistent storage.
         *  @param key the primary key
         *  @return the matching SystemResourceAttachmentMap Item
         */
        public SystemResourceAttachmentMapItem get(
                SystemResourceAttachmentMapId key);

        /**
         * Look up one SystemResourceAttachmentMap Item by key, like get. The key is a
         * SystemResourceAttachmentMapId rather than a Long. For lists, use
         * findByResourceAttachment or findBySystemResource, which take the ResourceAttachmentItem
         * or SystemResourceItem itself. Both return a List that may hold several maps.
         */
        public SystemResourceAttachmentMapItem find(
                SystemResourceAttachmentMapId key);

        /**  Get all SystemResourceAttachmentMaps from the database.
         *  @return the list of all SystemResourceAttachmentMap items
         */
        public List<SystemResourceAttachmentMapItem> findAll();

        /** Find SystemResourceAttachmentMaps by ResourceAttachment.
         *
         *  @param resourceAttachment
         *  @return SystemResourceAttachmentMapItem list
         */
        public List<SystemResourceAttachmentMapItem> findByResourceAttachment(
                ResourceAttachmentItem resourceAttachment);

        /** Find SystemResourceAttachmentMaps by SystemResource.
         *
         *  @param systemResource
         *  @return SystemResourceAttachmentMapItem list
         */
        public List<SystemResourceAttachmentMapItem> findBySystemResource(
                SystemResourceItem systemResource);

}
