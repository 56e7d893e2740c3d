package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorResourceItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for advisor resources, keyed by a Long primary key. It offers only lookup by id and
 * a full listing, with no filter by advisor.
 */
public interface AdvisorResourceDao extends AbstractDao {

    /** Return an item representing a AdvisorResource.
     *  @param id a primary key
     *  @return item object representing a AdvisorResource
     */
    public AdvisorResourceItem get(Long id);


    /** Return an item representing a AdvisorResource.
     *  @param id a primary key
     *  @return item object representing a AdvisorResource
     */
    public AdvisorResourceItem find(Long id);


    /** Return a list of AdvisorResource items.
     *  @return a list of item objects representing a AdvisorResource
     */
    public List<AdvisorResourceItem> findAll();

}
