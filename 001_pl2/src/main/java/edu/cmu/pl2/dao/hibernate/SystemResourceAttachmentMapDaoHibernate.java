/*
 * Reads the link records that pair a SystemResourceItem with a ResourceAttachmentItem, each keyed
 * by a composite SystemResourceAttachmentMapId. The get and find calls go to the inherited helpers
 * for one link. The list calls run HQL through the Hibernate template to return all links or the
 * links on one side of the pairing. This lets callers find the attachments of a system resource,
 * or the system resources that share an attachment.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.SystemResourceAttachmentMapDao;
import edu.cmu.pl2.item.ResourceAttachmentItem;
import edu.cmu.pl2.item.SystemResourceAttachmentMapId;
import edu.cmu.pl2.item.SystemResourceAttachmentMapItem;
import edu.cmu.pl2.item.SystemResourceItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

public class SystemResourceAttachmentMapDaoHibernate extends AbstractDaoHibernate implements SystemResourceAttachmentMapDao {
    
    /**
     * Each query has one positional placeholder, bound to the item passed to the matching finder;
     * a miss gives an empty list.
     */
    private static final String FIND_BY_RESOURCE_ATTACHMENT_HQL = "from SystemResourceAttachmentMapItem map where resource_attachment_id = ?";
    private static final String FIND_BY_SYSTEM_RESOURCE_HQL = "from SystemResourceAttachmentMapItem map where system_resource_id = ?";

    public SystemResourceAttachmentMapItem get(SystemResourceAttachmentMapId id) {
        return (SystemResourceAttachmentMapItem)get(SystemResourceAttachmentMapItem.class, id);
    }
    
    public SystemResourceAttachmentMapItem find(SystemResourceAttachmentMapId id) {
        return (SystemResourceAttachmentMapItem)find(SystemResourceAttachmentMapItem.class, id);
    }

    @SuppressWarnings("unchecked")
    public List<SystemResourceAttachmentMapItem> findAll() {
        return (List<SystemResourceAttachmentMapItem>)getHibernateTemplate().find(
                "from " + SystemResourceAttachmentMapItem.class.getName());
    }
    @SuppressWarnings("unchecked")
    public List<SystemResourceAttachmentMapItem> findByResourceAttachment(ResourceAttachmentItem resourceAttachmentItem) {
        Object[] params = { resourceAttachmentItem };
        List<SystemResourceAttachmentMapItem> itemList = 
            (List<SystemResourceAttachmentMapItem>) getHibernateTemplate().find(FIND_BY_RESOURCE_ATTACHMENT_HQL, params);
        return itemList;
    }

    public List<SystemResourceAttachmentMapItem> findBySystemResource(SystemResourceItem systemResourceItem) {
        // The system resource is the only bound parameter, so the result lists every attachment
        // link for that resource and nothing else.
        Object[] params = { systemResourceItem };
        List<SystemResourceAttachmentMapItem> itemList = 
            (List<SystemResourceAttachmentMapItem>) getHibernateTemplate().find(FIND_BY_SYSTEM_RESOURCE_HQL, params);
        return itemList;
    }
}
