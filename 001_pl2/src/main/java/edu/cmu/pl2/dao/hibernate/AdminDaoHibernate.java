package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.AdminDao;
import edu.cmu.pl2.item.AdminItem;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * PL2 Admin DAO hibernate implementation
 */
public class AdminDaoHibernate extends AbstractDaoHibernate implements AdminDao {

    /**
     * The user passed to findByUser is bound as the single positional parameter. There is no ORDER
     * BY, so several matches come back in no fixed order.
     */
    private static final String FIND_BY_USER_HQL =
            "from AdminItem admin where user_id = ?";

    /**
     * Only rows flagged institution_admin = 1 are returned. Other admin rows for the same
     * institution are left out.
     */
    private static final String FIND_BY_INSTITUTION_HQL =
            "from AdminItem admin where institution_id = ? and institution_admin = 1";

    /**
     * Get the AdminItem with the given ID.
     * @param id the AdminItem ID
     * @return a AdminItem object
     */
    @SuppressWarnings("unchecked")
    public AdminItem get(Long id) {
        return (AdminItem)get(AdminItem.class, id);
    }

    /**
     * Find the AdminItem with the given ID.
     * @param id the AdminItem ID
     * @return a AdminItem object
     */
    @SuppressWarnings("unchecked")
    public AdminItem find(Long id) {
        return (AdminItem)find(AdminItem.class, id);
    }

    /**
     * Get all AdminItems in the system.
     * @return a list of AdminItem objects
     */
    @SuppressWarnings("unchecked")
    public List<AdminItem> findAll() {
        // The query names the entity by its fully qualified class name, so moving or renaming
        // AdminItem changes this query.
        return getHibernateTemplate().find("from "+AdminItem.class.getName());
    }

    /**
     * Find the AdminItem corresponding to the given user.
     * @param userItem the given user
     * @return a AdminItem object, or null if none is found
     */
    @SuppressWarnings("unchecked")
    public AdminItem findByUser(PL2UserItem userItem) {
        Object[] params = {userItem};
        List<AdminItem> itemList = getHibernateTemplate().find(FIND_BY_USER_HQL, params);
        AdminItem admin = null;
        // A null or empty result gives null rather than an exception. If several rows match,
        // whichever the query lists first is returned.
        if (itemList != null && itemList.size() > 0) {
            admin = itemList.get(0);
        }
        return admin;
    }

    /**
     * Find the institution AdminItems corresponding to the given institution.
     * @param institutionItem the given institution
     * @return a list of AdminItems associated with the given institution
     */
    @SuppressWarnings("unchecked")
    public List<AdminItem> findByInstitution(InstitutionItem institutionItem) {
        Object[] params = {institutionItem};
        List<AdminItem> itemList =
                getHibernateTemplate().find(FIND_BY_INSTITUTION_HQL, params);
        return itemList;
    }
}
