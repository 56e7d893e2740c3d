/*
 * Reads UserLogItem records by Long id, lists all of them, or lists the entries for one
 * PL2UserItem. Single records come from the inherited get and find helpers, and lists come from
 * HQL run through the Hibernate template.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.UserLogDao;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.UserLogItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

public class UserLogDaoHibernate extends AbstractDaoHibernate implements UserLogDao {

    private static final String FIND_BY_USER_HQL = "from UserLogItem user_log where user_id = ?";
    
    public UserLogItem get(Long id) {
        return (UserLogItem)get(UserLogItem.class, id);
    }
    
    public UserLogItem find(Long id) {
        return (UserLogItem)find(UserLogItem.class, id);
    }
    
    @SuppressWarnings("unchecked")
    public List<UserLogItem> findAll() {
        return (List<UserLogItem>)getHibernateTemplate().find(
                "from " + UserLogItem.class.getName());
    }
    

    @SuppressWarnings("unchecked")
    public List<UserLogItem> findByUser(PL2UserItem userItem) {
        // The user is bound to the query's only placeholder, so the result holds just that user's
        // log entries, in whatever order the database returns them.
        Object[] params = { userItem };
        List<UserLogItem> itemList = 
            (List<UserLogItem>) getHibernateTemplate().find(FIND_BY_USER_HQL, params);
        return itemList;
    }
}
