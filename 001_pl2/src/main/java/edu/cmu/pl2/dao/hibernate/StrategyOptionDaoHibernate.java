/*
 * Gives access to StrategyOptionItem records by Long id through the inherited get and find
 * helpers, and lists every record with an HQL query built from the entity's class name.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.StrategyOptionDao;
import edu.cmu.pl2.item.StrategyOptionItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

public class StrategyOptionDaoHibernate extends AbstractDaoHibernate implements StrategyOptionDao {
    public StrategyOptionItem get(Long id) {
        return (StrategyOptionItem)get(StrategyOptionItem.class, id);
    }
    
    public StrategyOptionItem find(Long id) {
        return (StrategyOptionItem)find(StrategyOptionItem.class, id);
    }
    
    @SuppressWarnings("unchecked")
    public List<StrategyOptionItem> findAll() {
        return (List<StrategyOptionItem>)getHibernateTemplate().find(
                "from " + StrategyOptionItem.class.getName());
    }
}
