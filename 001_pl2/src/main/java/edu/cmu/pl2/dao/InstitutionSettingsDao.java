package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.InstitutionSettingsItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for per-institution settings. findByInstitution returns a list, so one institution
 * may have several settings rows. A caller that needs a single value must decide which row
 * applies.
 */
public interface InstitutionSettingsDao extends AbstractDao {

    /** Return an item representing an institution's settings.
     *  @param id a primary key
     *  @return item object representing an institution's settings
     */
    public InstitutionSettingsItem get(Long id);


    /** Return an item representing an institution's settings.
     *  @param id a primary key
     *  @return item object representing an institution's settings
     */
    public InstitutionSettingsItem find(Long id);


    /** Return a list of all institution's settings.
     *  @return a list of all institution's settings
     */
    public List<InstitutionSettingsItem> findAll();


    /** Find institution's settings for an institution.
     *
     * @param item an institution
     * @return a list of InstitutionSettingsItem objects
     */
    public List<InstitutionSettingsItem> findByInstitution(InstitutionItem item);

}
