package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorResourceItem;
import edu.cmu.pl2.item.AdvisorResourceStrategyOptionMapId;
import edu.cmu.pl2.item.AdvisorResourceStrategyOptionMapItem;
import edu.cmu.pl2.item.StrategyOptionItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for the links between advisor resources and strategy options, keyed by the composite
 * AdvisorResourceStrategyOptionMapId. findByAdvisorResource lists the options attached to one
 * resource, and findByStrategyOption lists every advisor resource attached to one option. Both
 * return lists, so a resource may carry several options and an option may be shared by several
 * resources.
 */
public interface AdvisorResourceStrategyOptionMapDao extends AbstractDao {

    /** Return an item representing a AdvisorResourceStrategyOptionMap by the composite-key object.
     *  @param id a key object
     *  @return item object representing a AdvisorResourceStrategyOptionMap
     */
    public AdvisorResourceStrategyOptionMapItem get(AdvisorResourceStrategyOptionMapId id);


    /** Return an item representing a AdvisorResourceStrategyOptionMap by the composite-key object.
     *  @param id a key object
     *  @return item object representing a AdvisorResourceStrategyOptionMap
     */
    public AdvisorResourceStrategyOptionMapItem find(AdvisorResourceStrategyOptionMapId id);


    /** Return an item representing all the AdvisorResourceStrategyOptionMaps.
     *  @return a list of AdvisorResourceStrategyOptionMapItem object
     */
    public List<AdvisorResourceStrategyOptionMapItem> findAll();


    /** Return a list of AdvisorResourceStrategyOptionMap items for the given StrategyOption.
     *  @param item a StrategyOptionItem
     *  @return a list of AdvisorResourceStrategyOptionMapItem object
     */
    public List<AdvisorResourceStrategyOptionMapItem> findByStrategyOption(StrategyOptionItem item);


    /** Return a list of AdvisorResourceStrategyOptionMap items for the given AdvisorResourceItem.
     *  @param advisorResourceItem a AdvisorResourceItem
     *  @return a list of AdvisorResourceStrategyOptionMapItem object
     */
    public List<AdvisorResourceStrategyOptionMapItem> findByAdvisorResource(AdvisorResourceItem advisorResourceItem);

}
