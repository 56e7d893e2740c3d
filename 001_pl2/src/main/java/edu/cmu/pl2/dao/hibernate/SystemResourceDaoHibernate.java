/*
 * Gives access to SystemResourceItem records by Long id through the inherited get and find
 * helpers, and lists every one with an HQL query built from the entity's class name.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.SystemResourceDao;
import edu.cmu.pl2.item.SystemResourceItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

public class SystemResourceDaoHibernate extends AbstractDaoHibernate implements SystemResourceDao {
    
    public SystemResourceItem get(Long id) {
        return (SystemResourceItem)get(SystemResourceItem.class, id);
    }
    
    public SystemResourceItem find(Long id) {
        return (SystemResourceItem)find(SystemResourceItem.class, id);
    }
    
    @SuppressWarnings("unchecked")
    public List<SystemResourceItem> findAll() {
        return (List<SystemResourceItem>)getHibernateTemplate().find(
                "from " + SystemResourceItem.class.getName());
    }
}
