package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.InstitutionStatusTranslationDao;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.InstitutionStatusTranslationId;
import edu.cmu.pl2.item.InstitutionStatusTranslationItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * Hibernate implementation of the InstitutionStatusTranslation DAO.
 */

public class InstitutionStatusTranslationDaoHibernate extends AbstractDaoHibernate implements InstitutionStatusTranslationDao {

     /** Finder's HQL                       */
    private static final String FIND_BY_INSTITUTION_HQL
            = "from InstitutionStatusTranslationItem institution_status_translation where institution_id = ?";

    /**
     *  Default constructor.
     */
    public InstitutionStatusTranslationDaoHibernate() { }

    /**
    * Returns the InstitutionStatusTranslation object with a given ID.
    * @param id the id for the InstitutionStatusTranslation object
    * @return InstitutionStatusTranslation  the given object
    */
   public InstitutionStatusTranslationItem get(InstitutionStatusTranslationId id) {
       // The key is the composite id object rather than a Long, so every part of it must be set to
       // match a row.
       return (InstitutionStatusTranslationItem) get(InstitutionStatusTranslationItem.class, id);
   }

   /**
    * Returns the InstitutionStatusTranslation object with a given ID or null.
    * @param id the id for the InstitutionStatusTranslation object
    * @return InstitutionStatusTranslation  the given object or null
    */
   public InstitutionStatusTranslationItem find(InstitutionStatusTranslationId id) {
       return (InstitutionStatusTranslationItem) find(InstitutionStatusTranslationItem.class, id);
   }
    

    /**
     * Return a list of all InstitutionStatusTranslation objects.
     * @return a list of all InstitutionStatusTranslation objects
     */
    @SuppressWarnings("unchecked")
    public List<InstitutionStatusTranslationItem> findAll() {
        // Unfiltered, so this loads every translation row for all institutions.
        return (List<InstitutionStatusTranslationItem>) getHibernateTemplate().find(
                "from "+InstitutionStatusTranslationItem.class.getName());
    }

    /**
     * Return a list of all InstitutionStatusTranslation objects for
     * an institution.
     * @param institutionItem the institution
     * @return a list of all InstitutionStatusTranslation objects for the institution.
     */
    @SuppressWarnings("unchecked")
    public List<InstitutionStatusTranslationItem> findByInstitution(InstitutionItem institutionItem) {
        // The institution item is the single positional parameter. Hibernate compares it by
        // identifier against institution_id, so only its id matters.
        Object[] params = new Object[] { institutionItem };
        List<InstitutionStatusTranslationItem> itemList
            = (List<InstitutionStatusTranslationItem>)
                getHibernateTemplate().find(FIND_BY_INSTITUTION_HQL, params);

        // There is no ORDER BY, so translation order is up to the database; an institution with
        // none yields no elements.
        return itemList;
    }


}
