/*
 * Reads the link records that pair a SystemResourceItem with a StrategyOptionItem, each keyed by a
 * composite SystemResourceStrategyOptionMapId. Single links come from the inherited get and find
 * helpers. Lists come from HQL run through the Hibernate template, either over all links or
 * filtered by one side. This lets callers list the strategy options tied to a system resource, or
 * the system resources tied to a strategy option.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.SystemResourceStrategyOptionMapDao;
import edu.cmu.pl2.item.StrategyOptionItem;
import edu.cmu.pl2.item.SystemResourceItem;
import edu.cmu.pl2.item.SystemResourceStrategyOptionMapId;
import edu.cmu.pl2.item.SystemResourceStrategyOptionMapItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

public class SystemResourceStrategyOptionMapDaoHibernate extends AbstractDaoHibernate implements SystemResourceStrategyOptionMapDao {
    
    /**
     * Each lookup query takes one positional placeholder, filled by the item handed to its finder;
     * when nothing matches, the template returns an empty list.
     */
    private static final String FIND_BY_STRATEGY_OPTION_HQL = "from SystemResourceStrategyOptionMapItem map where strategy_option_id = ?";
    private static final String FIND_BY_SYSTEM_RESOURCE_HQL = "from SystemResourceStrategyOptionMapItem map where system_resource_id = ?";

    public SystemResourceStrategyOptionMapItem get(SystemResourceStrategyOptionMapId id) {
        return (SystemResourceStrategyOptionMapItem)get(SystemResourceStrategyOptionMapItem.class, id);
    }
    
    public SystemResourceStrategyOptionMapItem find(SystemResourceStrategyOptionMapId id) {
        return (SystemResourceStrategyOptionMapItem)find(SystemResourceStrategyOptionMapItem.class, id);
    }

    @SuppressWarnings("unchecked")
    public List<SystemResourceStrategyOptionMapItem> findAll() {
        return (List<SystemResourceStrategyOptionMapItem>)getHibernateTemplate().find(
                "from " + SystemResourceStrategyOptionMapItem.class.getName());
    }

    @SuppressWarnings("unchecked")
    public List<SystemResourceStrategyOptionMapItem> findByStrategyOption(StrategyOptionItem strategyOptionItem) {
        Object[] params = { strategyOptionItem };
        List<SystemResourceStrategyOptionMapItem> itemList = 
            (List<SystemResourceStrategyOptionMapItem>) getHibernateTemplate().find(FIND_BY_STRATEGY_OPTION_HQL, params);
        return itemList;
    }

    @SuppressWarnings("unchecked")
    public List<SystemResourceStrategyOptionMapItem> findBySystemResource(SystemResourceItem systemResourceItem) {
        // The array holds only the system resource, matching the single placeholder in the query,
        // so the result is limited to that resource's links.
        Object[] params = { systemResourceItem };
        List<SystemResourceStrategyOptionMapItem> itemList = 
            (List<SystemResourceStrategyOptionMapItem>) getHibernateTemplate().find(FIND_BY_SYSTEM_RESOURCE_HQL, params);
        return itemList;
    }
}
