package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.UserLogItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the UserLogItem class.
 *
 */
public interface UserLogDao extends AbstractDao {
        /**  Get a UserLog Item instance from persistent storage.
         *  @param id the primary key
         *  @return the matching UserLog Item
         */
        public UserLogItem get(Long id);

        /**
         * Look up one UserLog Item by its Long primary key, the same key get takes. To list all
         * the logs for one user, use findByUser.
         */
        public UserLogItem find(Long id);

        /**  Get all UserLogs from the database.
         *  @return the list of all UserLog items
         */
        public List<UserLogItem> findAll();

        /** Find by user.
         *
         * @param user param
         * @return list of user log Items
         */
        public List<UserLogItem> findByUser(PL2UserItem user);
}
