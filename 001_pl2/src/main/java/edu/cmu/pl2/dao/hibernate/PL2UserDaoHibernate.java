/*
 * Reads PL2UserItem records by id, by a login id and login type pair, or by advisor, all through
 * the inherited Hibernate template. Each finder binds its arguments positionally, in the order of
 * the ? markers in its HQL constant.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.PL2UserDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * Hibernate DAO class for PL2User objects.
 */
public class PL2UserDaoHibernate extends AbstractDaoHibernate implements PL2UserDao{

    /** A constant containing the query for findByLoginIdAndType(). */
    private static final String FIND_BY_LOGIN_ID_AND_TYPE_QUERY =
        "from PL2UserItem userItem "
        + "where loginId = ? and loginType = ?";

    /** Find by advisor query. */
    private static final String FIND_BY_ADVISOR_HQL = 
        "from PL2UserItem user where advisor_id = ?";

    /**
     * {@inheritDoc}
     */
    public PL2UserItem get(Long id) {
        return (PL2UserItem) get( PL2UserItem.class, id );
    }

    /**
     * {@inheritDoc}
     */
    public PL2UserItem find(Long id) {
        return (PL2UserItem) find( PL2UserItem.class, id );
    }
    
    /** 
     * {@inheritDoc}
     */
    public List<PL2UserItem> findAll() {
        // Selects every stored PL2UserItem, with no filter.
        return (List<PL2UserItem>)getHibernateTemplate().find( "from " +  PL2UserItem.class.getName() );
    }

    /**
     * {@inheritDoc}
     */
    public List<PL2UserItem> findByLoginIdAndType(String loginId, String type) {
        Object params[] = { loginId, type };
        // Logs both criteria at debug level before the query runs.
        logger.debug("findByLoginIdAndType: login id = " + loginId + ", login type = " + type);
        // loginId binds to the first ? and type to the second, and a user must match both. Nothing
        // here limits the list to one user.
        return getHibernateTemplate().find(FIND_BY_LOGIN_ID_AND_TYPE_QUERY, params);
    }

    /**
     * {@inheritDoc} 
     */
    public List<PL2UserItem> findByAdvisor(AdvisorItem advisorItem) {
        // Returns every user whose advisor_id matches the given advisor, or an empty list when
        // none do.
        Object params[] = { advisorItem };
        List<PL2UserItem> itemList = (List<PL2UserItem>)getHibernateTemplate().find(FIND_BY_ADVISOR_HQL, params);
        return itemList;
    }

}
