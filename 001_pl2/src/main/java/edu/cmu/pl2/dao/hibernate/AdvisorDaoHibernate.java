package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.AdvisorDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * PL2 Advisor DAO hibernate implementation
 */
public class AdvisorDaoHibernate extends AbstractDaoHibernate implements AdvisorDao {

    /**
     * A NULL inactive_flag counts as active, so rows that were never flagged appear alongside
     * those flagged 0.
     */
    private static final String FIND_ALL_ACTIVE_HQL =
            "from AdvisorItem advisor WHERE (inactive_flag IS NULL OR inactive_flag = 0)";

    /**
     * This uses the same active rule as FIND_ALL_ACTIVE_HQL, limited to one institution, so
     * inactive advisors of that institution are left out.
     */
    private static final String FIND_BY_INSTITUTION_HQL =
            "from AdvisorItem advisor where institution_id = ? AND (inactive_flag IS NULL OR inactive_flag = 0)";

    /**
     * Get the AdvisorItem with the given ID.
     * @param id the AdvisorItem ID
     * @return a AdvisorItem object
     */
    @SuppressWarnings("unchecked")
    public AdvisorItem get(Long id) {
        return (AdvisorItem)get(AdvisorItem.class, id);
    }

    /**
     * Find the AdvisorItem with the given ID.
     * @param id the AdvisorItem ID
     * @return a AdvisorItem object
     */
    @SuppressWarnings("unchecked")
    public AdvisorItem find(Long id) {
        return (AdvisorItem)find(AdvisorItem.class, id);
    }

    /**
     * Get all active AdvisorItems in the system.
     * @return a list of AdvisorItem objects
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorItem> findAll() {
        List<AdvisorItem> itemList =
                getHibernateTemplate().find(FIND_ALL_ACTIVE_HQL);
        return itemList;
    }

    /**
     * Find the AdvisorItems associated with the given anon ID.
     * @param anonId the anonymous ID
     * @return a list of AdvisorItem objects
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorItem> findByAnonId(String anonId) {
        // Matches anonId exactly and ignores inactive_flag, so inactive advisors are returned too.
        return getHibernateTemplate().find(
                "from AdvisorItem advisor where advisor.anonId = ?", anonId);
    }

    /**
     * Find the active AdvisorItems associated with the given institution.
     * @param institutionItem the given institution
     * @return a list of AdvisorItems associated with the given institution
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorItem> findByInstitution(InstitutionItem institutionItem) {
        Object[] params = {institutionItem};
        List<AdvisorItem> itemList =
                getHibernateTemplate().find(FIND_BY_INSTITUTION_HQL, params);
        return itemList;
    }

    /**
     * Get all active and inactive AdvisorItems in the system.
     * @return a list of AdvisorItem objects
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorItem> findAllIncludingInactive() {
        // Unlike findAll, no inactive_flag filter is applied, so flagged advisors are included.
        return getHibernateTemplate().find("from "+AdvisorItem.class.getName());
    }
}
