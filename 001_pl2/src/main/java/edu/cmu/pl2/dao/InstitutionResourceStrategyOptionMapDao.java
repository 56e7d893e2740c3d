package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.InstitutionResourceItem;
import edu.cmu.pl2.item.InstitutionResourceStrategyOptionMapId;
import edu.cmu.pl2.item.InstitutionResourceStrategyOptionMapItem;
import edu.cmu.pl2.item.StrategyOptionItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for the links between institution resources and strategy options, keyed by the
 * composite InstitutionResourceStrategyOptionMapId. findByInstitutionResource lists the options
 * attached to one resource, and findByStrategyOption lists every institution resource attached to
 * one option. Both return lists, so a resource may carry several options and an option may be
 * shared by several resources.
 */
public interface InstitutionResourceStrategyOptionMapDao extends AbstractDao {

    /** Return an item representing a InstitutionResourceStrategyOptionMap by the composite-key object.
     *  @param id a key object
     *  @return item object representing a InstitutionResourceStrategyOptionMap
     */
    public InstitutionResourceStrategyOptionMapItem get(InstitutionResourceStrategyOptionMapId id);


    /** Return an item representing a InstitutionResourceStrategyOptionMap by the composite-key object.
     *  @param id a key object
     *  @return item object representing a InstitutionResourceStrategyOptionMap
     */
    public InstitutionResourceStrategyOptionMapItem find(InstitutionResourceStrategyOptionMapId id);


    /** Return an item representing all the InstitutionResourceStrategyOptionMaps.
     *  @return a list of InstitutionResourceStrategyOptionMapItem object
     */
    public List<InstitutionResourceStrategyOptionMapItem> findAll();


    /** Return a list of InstitutionResourceStrategyOptionMap items for the given StrategyOption.
     *  @param item a StrategyOptionItem
     *  @return a list of InstitutionResourceStrategyOptionMapItem object
     */
    public List<InstitutionResourceStrategyOptionMapItem> findByStrategyOption(StrategyOptionItem item);


    /** Return a list of InstitutionResourceStrategyOptionMap items for the given InstitutionResourceItem.
     *  @param institutionResourceItem a InstitutionResourceItem
     *  @return a list of InstitutionResourceStrategyOptionMapItem object
     */
    public List<InstitutionResourceStrategyOptionMapItem> findByInstitutionResource(InstitutionResourceItem institutionResourceItem);

}
