package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.ResourceAttachmentDao;
import edu.cmu.pl2.item.ResourceAttachmentItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * ResourceAttachmentDao for PL2. 
 */
public class ResourceAttachmentDaoHibernate extends AbstractDaoHibernate 
    implements ResourceAttachmentDao {

    /**
     * Public constructor.
     */
    public ResourceAttachmentDaoHibernate() {}

    /**
     * Gets ResourceAttachmentItem by id.
     * @param id the ResourceAttachmentItem id
     * @return ResourceAttachmentItem
     */
    public ResourceAttachmentItem get(Long id) {
	// The lookup is keyed by ResourceAttachmentItem.class, so the cast matches the requested type.
	return (ResourceAttachmentItem)get(ResourceAttachmentItem.class, id);
    }

    /**
     * Finds ResourceAttachmentItem by id.
     * @param id the ResourceAttachmentItem id
     * @return ResourceAttachmentItem
     */
    public ResourceAttachmentItem find(Long id) {
	return (ResourceAttachmentItem)find(ResourceAttachmentItem.class, id);
    }

    /**
     * Finds all ResourceAttachmentItems.
     * @return List of ResourceAttachmentItems
     */
    public List<ResourceAttachmentItem> findAll() {
        // Loads every attachment with no filter or ordering, so the cost grows with the table.
        return getHibernateTemplate().find("from " + ResourceAttachmentItem.class.getName());
    }
}
