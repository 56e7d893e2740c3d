package edu.cmu.pslc.datashop.dao.hibernate;

import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.io.Serializable;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.hibernate.Session;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Hibernate implementation of the methods every DAO shares.
 */
public abstract class AbstractDaoHibernate extends HibernateDaoSupport implements AbstractDao {

    /**
     * Gets an item by its id.
     * @param clazz the item class
     * @param id the id, a Long or a composite id
     * @return the item, or null if there is no such row
     */
    protected Object get(Class clazz, Serializable id) {
        return getHibernateTemplate().get(clazz, id);
    }

    /**
     * Finds an item by its id.
     * @param clazz the item class
     * @param id the id, a Long or a composite id
     * @return the item, or null if there is no such row
     */
    protected Object find(Class clazz, Serializable id) {
        return get(clazz, id);
    }

    /**
     * Finds all items of a class.
     * @param clazz the item class
     * @return a list of the items
     */
    protected List findAll(Class clazz) {
        return getHibernateTemplate().loadAll(clazz);
    }

    /**
     * Runs a native SQL update.
     * @param sql the statement
     * @throws SQLException if the statement fails
     */
    protected void executeSQLUpdate(String sql) throws SQLException {
        Session session = getSession();
        try {
            Statement statement = session.connection().createStatement();
            try {
                statement.executeUpdate(sql);
            } finally {
                statement.close();
            }
        } finally {
            releaseSession(session);
        }
    }

    /** {@inheritDoc} */
    public void saveOrUpdate(Object item) {
        getHibernateTemplate().saveOrUpdate(item);
    }
}
