package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.ResourcePromptDao;
import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pl2.item.ResourcePromptItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * ResourcePromptDao for PL2. 
 */
public class ResourcePromptDaoHibernate extends AbstractDaoHibernate 
    implements ResourcePromptDao {

    /** HQL getting resource_prompts by resource */
    private static final String FIND_BY_RESOURCE_HQL =
	"from ResourcePromptItem resource_prompt where resource_id = ?";

    /** HQL getting resource_prompts by resource and priority */
    private static final String FIND_BY_RESOURCE_AND_PRIORITY_HQL =
	"from ResourcePromptItem resource_prompt where resource_id = ? and priority = ? ";

    /**
     * Public constructor.
     */
    public ResourcePromptDaoHibernate() {}

    /**
     * Gets ResourcePromptItem by id.
     * @param id the ResourcePromptItem id
     * @return ResourcePromptItem
     */
    public ResourcePromptItem get(Long id) {
	// The lookup is keyed by ResourcePromptItem.class, so the cast matches the requested type.
	return (ResourcePromptItem)get(ResourcePromptItem.class, id);
    }

    /**
     * Finds ResourcePromptItem by id.
     * @param id the ResourcePromptItem id
     * @return ResourcePromptItem
     */
    public ResourcePromptItem find(Long id) {
	return (ResourcePromptItem)find(ResourcePromptItem.class, id);
    }

    /**
     * Finds all ResourcePromptItems.
     * @return List of ResourcePromptItems
     */
    public List<ResourcePromptItem> findAll() {
        // Loads every prompt with no filter or ordering.
        return getHibernateTemplate().find("from " + ResourcePromptItem.class.getName());
    }

    /**
     * Gets a list of ResourcePromptItems related to a ResourceItem.
     * @param resourceItem the ResourceItem
     * @return List of ResourcePromptItems
     */
    public List<ResourcePromptItem> findByResource(ResourceItem resourceItem) {
	Object[] params = {resourceItem};
        List<ResourcePromptItem> itemList = 
	    getHibernateTemplate().find(FIND_BY_RESOURCE_HQL, params);
        return itemList;
    }

    /**
     * Gets the ResourcePromptItem related to a ResourceItem and priority.
     * This function is used when looking for a prompt with a particular priority on a resource.
     * @param resourceItem the ResourceItem
     * @param priority the priority to indicate the exact prompt item
     * @return the first matching ResourcePromptItem, or null if none
     */
    public ResourcePromptItem findByResource(ResourceItem resourceItem, Integer priority) {
	// The resource comes first, then the priority, in placeholder order.
	Object[] params = {resourceItem, priority};

	List<ResourcePromptItem> itemList = 
	    getHibernateTemplate().find(FIND_BY_RESOURCE_AND_PRIORITY_HQL, params);
   	// Returns the first match. With no ORDER BY, which of several prompts sharing one priority
   	// comes first is not fixed. A null or empty result gives null.
   	if (itemList != null && !itemList.isEmpty()) {
	    return itemList.get(0);
	}
	return null;
    }
    
}
