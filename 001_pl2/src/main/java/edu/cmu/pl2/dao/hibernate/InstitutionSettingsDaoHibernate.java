package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.InstitutionSettingsDao;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.InstitutionSettingsItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * Hibernate implementation of the InstitutionSettings DAO.
 */

public class InstitutionSettingsDaoHibernate extends AbstractDaoHibernate implements InstitutionSettingsDao {

     /** Finder's HQL                       */
    private static final String FIND_BY_INSTITUTION_HQL
            = "from InstitutionSettingsItem institutionSettings where institution_id = ?";

    /**
     *  Default constructor.
     */
    public InstitutionSettingsDaoHibernate() { }

    /**
     * Returns the InstitutionSettings object with a given ID.
     * @param id the id for the InstitutionSettings object
     * @return InstitutionSettings  the given object
     */
    public InstitutionSettingsItem get(Long id) {
        // Lookup by the single Long key; find below is the variant documented to return null.
        return (InstitutionSettingsItem) get(InstitutionSettingsItem.class, id);
    }

    /**
     * Returns the InstitutionSettings object with a given ID or null.
     * @param id the id for the InstitutionSettings object
     * @return InstitutionSettings  the given object or null
     */
    public InstitutionSettingsItem find(Long id) {
        return (InstitutionSettingsItem) find(InstitutionSettingsItem.class, id);
    }

    /**
     * Return a list of all InstitutionSettings objects.
     * @return a list of all InstitutionSettings objects
     */
    @SuppressWarnings("unchecked")
    public List<InstitutionSettingsItem> findAll() {
        // Unfiltered, so this loads every settings row.
        return (List<InstitutionSettingsItem>)getHibernateTemplate().find("from "+InstitutionSettingsItem.class.getName());
    }

    /**
     * Return a list of all InstitutionSettings objects for
     * an institution.
     * @param institutionItem the institution
     * @return a list of all InstitutionSettings objects for the institution.
     */
    @SuppressWarnings("unchecked")
    public List<InstitutionSettingsItem> findByInstitution(InstitutionItem institutionItem) {
        // The institution item is the single positional parameter, matched by identifier against
        // institution_id.
        Object[] params = new Object[] { institutionItem };
        List<InstitutionSettingsItem> itemList
            = (List<InstitutionSettingsItem>)
                getHibernateTemplate().find(FIND_BY_INSTITUTION_HQL, params);

        // Returned as a list although callers may expect one settings row per institution. There
        // is no ORDER BY, so with several rows the order is up to the database.
        return itemList;
    }
   
}
