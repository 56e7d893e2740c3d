package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.AdvisorSettingsDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.AdvisorSettingsItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * PL2 AdvisorSettings DAO hibernate implementation
 */
public class AdvisorSettingsDaoHibernate extends AbstractDaoHibernate implements AdvisorSettingsDao {

    /**
     * Any number of settings rows may match one advisor. The result is an unordered list, not a
     * single item.
     */
    private static final String FIND_BY_ADVISOR_HQL =
            "from AdvisorSettingsItem advisorSettings where advisor_id = ?";

    /**
     * Get the AdvisorSettingsItem with the given ID.
     * @param id the AdvisorSettingsItem ID
     * @return a AdvisorSettingsItem object
     */
    @SuppressWarnings("unchecked")
    public AdvisorSettingsItem get(Long id) {
        return (AdvisorSettingsItem)get(AdvisorSettingsItem.class, id);
    }

    /**
     * Find the AdvisorSettingsItem with the given ID.
     * @param id the AdvisorSettingsItem ID
     * @return a AdvisorSettingsItem object
     */
    @SuppressWarnings("unchecked")
    public AdvisorSettingsItem find(Long id) {
        return (AdvisorSettingsItem)find(AdvisorSettingsItem.class, id);
    }

    /**
     * Get all AdvisorSettingsItems in the system.
     * @return a list of AdvisorSettingsItem objects
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorSettingsItem> findAll() {
        return getHibernateTemplate().find("from "+AdvisorSettingsItem.class.getName());
    }

    /**
     * Find the AdvisorSettingsItems corresponding to the given advisor.
     * @param advisorItem the given advisor
     * @return a list of AdvisorSettingsItems associated with the given advisor
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorSettingsItem> findByAdvisor(AdvisorItem advisorItem) {
        // The advisor item is the single positional parameter. An advisor with no settings gives
        // an empty list, not null.
        Object[] params = {advisorItem};
        List<AdvisorSettingsItem> itemList =
                getHibernateTemplate().find(FIND_BY_ADVISOR_HQL, params);
        return itemList;
    }
}
