package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.UserFeedbackItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the UserFeedbackItem class.
 *
 */
public interface UserFeedbackDao extends AbstractDao {
        /**  Get a UserFeedback Item instance from persistent storage.
         *  @param id the primary key
         *  @return the matching UserFeedback Item
         */
        public UserFeedbackItem get(Long id);

        /**
         * Look up one UserFeedback Item by its Long primary key. This overloads find(PL2UserItem),
         * so a bare find(null) does not compile; cast the null to the wanted type to pick one.
         */
        public UserFeedbackItem find(Long id);

        /**  Get all UserFeedbacks from the database.
         *  @return the list of all UserFeedback items
         */
        public List<UserFeedbackItem> findAll();

        /** Find user feedback by user.
         *
         * @param user param
         * @return list of user feedback Items
         */
        public List<UserFeedbackItem> find(PL2UserItem user);
}
