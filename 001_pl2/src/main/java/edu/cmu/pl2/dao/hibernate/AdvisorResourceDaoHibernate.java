package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.AdvisorResourceDao;
import edu.cmu.pl2.item.AdvisorResourceItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * PL2 AdvisorResource DAO hibernate implementation
 */
public class AdvisorResourceDaoHibernate extends AbstractDaoHibernate implements AdvisorResourceDao {

    /**
     * Get the AdvisorResourceItem with the given ID.
     * @param id the AdvisorResourceItem ID
     * @return a AdvisorResourceItem object
     */
    @SuppressWarnings("unchecked")
    public AdvisorResourceItem get(Long id) {
        // Keyed by a plain Long id, unlike the map DAOs, which take composite id types.
        return (AdvisorResourceItem)get(AdvisorResourceItem.class, id);
    }

    /**
     * Find the AdvisorResourceItem with the given ID.
     * @param id the AdvisorResourceItem ID
     * @return a AdvisorResourceItem object
     */
    @SuppressWarnings("unchecked")
    public AdvisorResourceItem find(Long id) {
        return (AdvisorResourceItem)find(AdvisorResourceItem.class, id);
    }

    /**
     * Get all AdvisorResourceItems in the system.
     * @return a list of AdvisorResourceItem objects
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorResourceItem> findAll() {
        // No filter or ordering is applied, so every advisor resource row is loaded at once.
        return getHibernateTemplate().find("from "+AdvisorResourceItem.class.getName());
    }
}
