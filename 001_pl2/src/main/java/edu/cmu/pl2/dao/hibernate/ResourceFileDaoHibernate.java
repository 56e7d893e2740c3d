package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.ResourceFileDao;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.ResourceFileItem;
import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * ResourceFileDao for PL2. 
 */
public class ResourceFileDaoHibernate extends AbstractDaoHibernate 
    implements ResourceFileDao {

    /** HQL getting resource_files by resource */
    private static final String FIND_BY_RESOURCE_HQL =
	"from ResourceFileItem resource_file where resource_id = ?";

    /** HQL getting resource_files by owner */
    private static final String FIND_BY_OWNER_HQL =
	"from ResourceFileItem resource_file where owner = ?";

    /**
     * Public constructor.
     */
    public ResourceFileDaoHibernate() {}

    /**
     * Gets ResourceFileItem by id.
     * @param id the ResourceFileItem id
     * @return ResourceFileItem
     */
    public ResourceFileItem get(Long id) {
	// The lookup is keyed by ResourceFileItem.class, so the cast matches the requested type.
	return (ResourceFileItem)get(ResourceFileItem.class, id);
    }

    /**
     * Finds ResourceFileItem by id.
     * @param id the ResourceFileItem id
     * @return ResourceFileItem
     */
    public ResourceFileItem find(Long id) {
	return (ResourceFileItem)find(ResourceFileItem.class, id);
    }

    /**
     * Finds all ResourceFileItems.
     * @return List of ResourceFileItems
     */
    public List<ResourceFileItem> findAll() {
        // Loads every resource file with no filter or ordering.
        return getHibernateTemplate().find("from " + ResourceFileItem.class.getName());
    }

    /**
     * Gets a list of ResourceFileItems related to a ResourceItem.
     * @param resourceItem the ResourceItem
     * @return List of ResourceFileItems
     */
    public List<ResourceFileItem> findByResource(ResourceItem resourceItem) {
	// The resource binds to the single resource_id placeholder.
	Object[] params = {resourceItem};
        List<ResourceFileItem> itemList = 
	    getHibernateTemplate().find(FIND_BY_RESOURCE_HQL, params);
        return itemList;
    }

    /**
     * Gets a list of ResourceFileItems owned by a user.
     * @param userItem the owner
     * @return List of ResourceFileItems
     */
    public List<ResourceFileItem> findByOwner(PL2UserItem userItem) {
	// The user binds to the owner placeholder. The match is on the file's owner column, not on who
	// created the resource.
	Object[] params = {userItem};
        List<ResourceFileItem> itemList = 
	    getHibernateTemplate().find(FIND_BY_OWNER_HQL, params);
        return itemList;
    }

}
