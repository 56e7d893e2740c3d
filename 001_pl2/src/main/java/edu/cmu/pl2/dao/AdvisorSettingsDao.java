package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.AdvisorSettingsItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for per-advisor settings. findByAdvisor returns a list, so one advisor may have
 * several settings rows. A caller that needs a single value must decide which row applies.
 */
public interface AdvisorSettingsDao extends AbstractDao {

    /** Return an item representing an advisor's settings.
     *  @param id a primary key
     *  @return item object representing an advisor's settings
     */
    public AdvisorSettingsItem get(Long id);


    /** Return an item representing an advisor's settings.
     *  @param id a primary key
     *  @return item object representing an advisor's settings
     */
    public AdvisorSettingsItem find(Long id);


    /** Return a list of all advisor's settings.
     *  @return a list of all advisor's settings
     */
    public List<AdvisorSettingsItem> findAll();


    /** Find advisor's settings for an advisor.
     *
     * @param advisorItem an advisor
     * @return a list of AdvisorSettingsItem objects
     */
    public List<AdvisorSettingsItem> findByAdvisor(AdvisorItem advisorItem);

}
