package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.ResourceLinkDao;
import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pl2.item.ResourceLinkItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * ResourceLinkDao for PL2. 
 */
public class ResourceLinkDaoHibernate extends AbstractDaoHibernate 
    implements ResourceLinkDao {

    /** HQL getting resource_links by resource */
    private static final String FIND_BY_RESOURCE_HQL =
	"from ResourceLinkItem resource_link where resource_id = ?";

    /**
     * Public constructor.
     */
    public ResourceLinkDaoHibernate() {}

    /**
     * Gets ResourceLinkItem by id.
     * @param id the ResourceLinkItem id
     * @return ResourceLinkItem
     */
    public ResourceLinkItem get(Long id) {
	// The lookup is keyed by ResourceLinkItem.class, so the cast matches the requested type.
	return (ResourceLinkItem)get(ResourceLinkItem.class, id);
    }

    /**
     * Finds ResourceLinkItem by id.
     * @param id the ResourceLinkItem id
     * @return ResourceLinkItem
     */
    public ResourceLinkItem find(Long id) {
	return (ResourceLinkItem)find(ResourceLinkItem.class, id);
    }

    /**
     * Finds all ResourceLinkItems.
     * @return List of ResourceLinkItems
     */
    public List<ResourceLinkItem> findAll() {
        // Loads every resource link with no filter or ordering.
        return getHibernateTemplate().find("from " + ResourceLinkItem.class.getName());
    }

    /**
     * Gets a list of ResourceLinkItems related to a ResourceItem.
     * @param resourceItem the ResourceItem
     * @return List of ResourceLinkItems
     */
    public List<ResourceLinkItem> findByResource(ResourceItem resourceItem) {
	// The resource binds to the single resource_id placeholder; a resource with no links gives an
	// empty list.
	Object[] params = {resourceItem};
        List<ResourceLinkItem> itemList = 
	    getHibernateTemplate().find(FIND_BY_RESOURCE_HQL, params);
        return itemList;
    }
}
