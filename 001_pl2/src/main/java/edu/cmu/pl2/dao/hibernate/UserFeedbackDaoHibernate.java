/*
 * Reads UserFeedbackItem records by Long id, lists all of them through the inherited findAll
 * helper, or lists the feedback left by one PL2UserItem.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.UserFeedbackDao;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.UserFeedbackItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

public class UserFeedbackDaoHibernate extends AbstractDaoHibernate implements UserFeedbackDao {

    public UserFeedbackItem get(Long id) {
        return (UserFeedbackItem)get(UserFeedbackItem.class, id);
    }

    public UserFeedbackItem find(Long id) {
        return (UserFeedbackItem)find(UserFeedbackItem.class, id);
    }

    @Override
    public List<UserFeedbackItem> findAll() {
        return findAll(UserFeedbackItem.class);
    }

    @SuppressWarnings("unchecked")
    public List<UserFeedbackItem> find(PL2UserItem userItem) {
        Object[] params = { userItem };
        // The user fills the single placeholder, so only that user's feedback comes back, or an
        // empty list if there is none.
        String query = "from UserFeedbackItem wi where user = ?";
        return (List<UserFeedbackItem>)getHibernateTemplate().find(query, params);
    }
}
