package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.EdTechDao;
import edu.cmu.pl2.item.EdTechItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * PL2 EdTech DAO hibernate implementation
 */
public class EdTechDaoHibernate extends AbstractDaoHibernate implements EdTechDao {

    /**
     * Matches the name exactly. Several items may share one name, hence the list return.
     */
    private static final String FIND_BY_NAME_HQL =
            "FROM EdTechItem edtech WHERE name = ?";

    /**
     * Get the EdTechItem with the given ID.
     * @param id the EdTechItem ID
     * @return an EdTechItem object
     */
    @SuppressWarnings("unchecked")
    public EdTechItem get(Long id) {
        return (EdTechItem)get(EdTechItem.class, id);
    }

    /**
     * Find the EdTechItem with the given ID.
     * @param id the EdTechItem ID
     * @return an EdTechItem object
     */
    @SuppressWarnings("unchecked")
    public EdTechItem find(Long id) {
        return (EdTechItem)find(EdTechItem.class, id);
    }

    /**
     * Get all EdTechItems in the system.
     * @return a list of EdTechItem objects
     */
    @SuppressWarnings("unchecked")
    public List<EdTechItem> findAll() {
        return getHibernateTemplate().find("from "+EdTechItem.class.getName());
    }

    /**
     * Find a list of EdTechItems corresponding to the given name.
     * @param name the EdTech name
     * @return a list of EdTechItem objects
     */
    @SuppressWarnings("unchecked")
    public List<EdTechItem> findByName(String name) {
        // The name string is the single positional parameter. No match gives an empty list, not
        // null.
        Object[] params = {name};
        List<EdTechItem> itemList =
                getHibernateTemplate().find(FIND_BY_NAME_HQL, params);
        return itemList;
    }
}
