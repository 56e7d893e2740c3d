package edu.cmu.pslc.datashop.dao;

/**
 * Methods that every data access object offers.
 */
public interface AbstractDao {

    /**
     * Saves a new item or updates an existing one.
     * @param item the item
     */
    void saveOrUpdate(Object item);
}
