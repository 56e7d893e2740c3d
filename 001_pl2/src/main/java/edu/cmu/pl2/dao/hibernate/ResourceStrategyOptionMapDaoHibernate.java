/*
 * Reads the link records that pair a ResourceItem with a StrategyOptionItem, each keyed by a
 * composite ResourceStrategyOptionMapId. Single records come from the inherited get and find
 * helpers. Lists come from HQL queries run through the Hibernate template, either over every link
 * or filtered by one side of the pairing. Nothing is written here and no state is kept between
 * calls.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.ResourceStrategyOptionMapDao;
import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pl2.item.ResourceStrategyOptionMapId;
import edu.cmu.pl2.item.ResourceStrategyOptionMapItem;
import edu.cmu.pl2.item.StrategyOptionItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

public class ResourceStrategyOptionMapDaoHibernate extends AbstractDaoHibernate implements ResourceStrategyOptionMapDao {
    
    /**
     * Each lookup query has one positional placeholder, filled by the item passed to the matching
     * finder; when no link matches, the template returns an empty list rather than null.
     */
    private static final String FIND_BY_STRATEGY_OPTION_HQL = "from ResourceStrategyOptionMapItem map where strategy_option_id = ?";
    private static final String FIND_BY_RESOURCE_HQL = "from ResourceStrategyOptionMapItem map where resource_id = ?";

    public ResourceStrategyOptionMapItem get(ResourceStrategyOptionMapId id) {
        return (ResourceStrategyOptionMapItem)get(ResourceStrategyOptionMapItem.class, id);
    }
    
    public ResourceStrategyOptionMapItem find(ResourceStrategyOptionMapId id) {
        return (ResourceStrategyOptionMapItem)find(ResourceStrategyOptionMapItem.class, id);
    }

    @SuppressWarnings("unchecked")
    public List<ResourceStrategyOptionMapItem> findAll() {
        return (List<ResourceStrategyOptionMapItem>)getHibernateTemplate().find(
                "from " + ResourceStrategyOptionMapItem.class.getName());
    }

    @SuppressWarnings("unchecked")
    public List<ResourceStrategyOptionMapItem> findByStrategyOption(StrategyOptionItem strategyOptionItem) {
        // The array's order must match the placeholders in the query, and here there is only one,
        // so the strategy option is the whole filter.
        Object[] params = { strategyOptionItem };
        List<ResourceStrategyOptionMapItem> itemList = 
            (List<ResourceStrategyOptionMapItem>) getHibernateTemplate().find(FIND_BY_STRATEGY_OPTION_HQL, params);
        return itemList;
    }

    @SuppressWarnings("unchecked")
    public List<ResourceStrategyOptionMapItem> findByResource(ResourceItem resourceItem) {
        Object[] params = { resourceItem };
        List<ResourceStrategyOptionMapItem> itemList = 
            (List<ResourceStrategyOptionMapItem>) getHibernateTemplate().find(FIND_BY_RESOURCE_HQL, params);
        return itemList;
    }
}
