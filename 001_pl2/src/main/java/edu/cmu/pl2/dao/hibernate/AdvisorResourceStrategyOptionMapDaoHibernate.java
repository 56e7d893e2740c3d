package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.AdvisorResourceStrategyOptionMapDao;
import edu.cmu.pl2.item.AdvisorResourceItem;
import edu.cmu.pl2.item.AdvisorResourceStrategyOptionMapId;
import edu.cmu.pl2.item.AdvisorResourceStrategyOptionMapItem;
import edu.cmu.pl2.item.StrategyOptionItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * PL2 AdvisorResourceStrategyOptionMap DAO hibernate implementation
 */
public class AdvisorResourceStrategyOptionMapDaoHibernate extends AbstractDaoHibernate implements AdvisorResourceStrategyOptionMapDao {

    /**
     * Returns every map row linked to the given strategy option. The option item is the single
     * positional parameter, and no ORDER BY is applied.
     */
    private static final String FIND_BY_STRATEGY_OPTION_HQL =
            "from AdvisorResourceStrategyOptionMapItem map where strategy_option_id = ?";

    /**
     * Filters on advisor_resource_id, so all strategy options linked to one advisor resource come
     * back together.
     */
    private static final String FIND_BY_ADVISOR_RESOURCE_HQL =
            "from AdvisorResourceStrategyOptionMapItem map where advisor_resource_id = ?";

    /**
     * Get the AdvisorResourceStrategyOptionMapItem with the given ID.
     * @param id the AdvisorResourceStrategyOptionMapItem ID
     * @return a AdvisorResourceStrategyOptionMapItem object
     */
    @SuppressWarnings("unchecked")
    public AdvisorResourceStrategyOptionMapItem get(AdvisorResourceStrategyOptionMapId id) {
        // The key is the composite AdvisorResourceStrategyOptionMapId, so a lookup needs that id
        // type rather than a Long.
        return (AdvisorResourceStrategyOptionMapItem)get(AdvisorResourceStrategyOptionMapItem.class, id);
    }

    /**
     * Find the AdvisorResourceStrategyOptionMapItem with the given ID.
     * @param id the AdvisorResourceStrategyOptionMapItem ID
     * @return a AdvisorResourceStrategyOptionMapItem object
     */
    @SuppressWarnings("unchecked")
    public AdvisorResourceStrategyOptionMapItem find(AdvisorResourceStrategyOptionMapId id) {
        return (AdvisorResourceStrategyOptionMapItem)find(AdvisorResourceStrategyOptionMapItem.class, id);
    }

    /**
     * Get all AdvisorResourceStrategyOptionMapItems in the system.
     * @return a list of AdvisorResourceStrategyOptionMapItem objects
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorResourceStrategyOptionMapItem> findAll() {
        // Loads the whole link table with no filter or ordering.
        return getHibernateTemplate().find("from "+AdvisorResourceStrategyOptionMapItem.class.getName());
    }

    /**
     * Find the AdvisorResourceStrategyOptionMapItems corresponding to the given strategy option.
     * @param strategyOptionItem the given strategy option
     * @return a list of AdvisorResourceStrategyOptionMapItem objects
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorResourceStrategyOptionMapItem> findByStrategyOption(
            StrategyOptionItem strategyOptionItem) {
        // A strategy option with no linked resources gives an empty list, not null.
        Object[] params = {strategyOptionItem};
        List<AdvisorResourceStrategyOptionMapItem> itemList =
                getHibernateTemplate().find(FIND_BY_STRATEGY_OPTION_HQL, params);
        return itemList;
    }

    /**
     * Find the AdvisorResourceStrategyOptionMapItems corresponding to the given advisor resource.
     * @param advisorResourceItem the given advisor resource
     * @return a list of AdvisorResourceStrategyOptionMapItems associated with the given advisor resource
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorResourceStrategyOptionMapItem> findByAdvisorResource(
            AdvisorResourceItem advisorResourceItem) {
        // One advisor resource may map to many strategy options, hence the list return.
        Object[] params = {advisorResourceItem};
        List<AdvisorResourceStrategyOptionMapItem> itemList =
                getHibernateTemplate().find(FIND_BY_ADVISOR_RESOURCE_HQL, params);
        return itemList;
    }
}
