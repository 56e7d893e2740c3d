package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.InstitutionResourceDao;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.InstitutionResourceItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * Hibernate implementation of the InstitutionResource DAO.
 */

public class InstitutionResourceDaoHibernate extends AbstractDaoHibernate implements InstitutionResourceDao {

     /** Finder's HQL                       */
    private static final String FIND_BY_INSTITUTION_HQL
            = "from InstitutionResourceItem institutionResource where institution_id = ?";

    /**
     *  Default constructor.
     */
    public InstitutionResourceDaoHibernate() { }

    /**
     * Returns the InstitutionResource object with a given ID.
     * @param id the id for the InstitutionResource object
     * @return InstitutionResource  the given object
     */
    public InstitutionResourceItem get(Long id) {
        // Lookup by the single Long key; find below is the variant documented to return null.
        return (InstitutionResourceItem) get(InstitutionResourceItem.class, id);
    }

    /**
     * Returns the InstitutionResource object with a given ID or null.
     * @param id the id for the InstitutionResource object
     * @return InstitutionResource  the given object or null
     */
    public InstitutionResourceItem find(Long id) {
        return (InstitutionResourceItem) find(InstitutionResourceItem.class, id);
    }

    /**
     * Return a list of all InstitutionResource objects.
     * @return a list of all InstitutionResource objects
     */
    @SuppressWarnings("unchecked")
    public List<InstitutionResourceItem> findAll() {
        // Unfiltered, so this loads every institution resource row.
        return (List<InstitutionResourceItem>)getHibernateTemplate().find("from "+InstitutionResourceItem.class.getName());
    }

    /**
     * Return a list of all InstitutionResource objects for
     * an institution.
     * @param institutionItem the institution
     * @return a list of all InstitutionResource objects for the institution.
     */
    @SuppressWarnings("unchecked")
    public List<InstitutionResourceItem> findByInstitution(InstitutionItem institutionItem) {
        // The institution item is the single positional parameter. Hibernate matches it by
        // identifier against institution_id, so only its id matters.
        Object[] params = new Object[] { institutionItem };
        List<InstitutionResourceItem> itemList
            = (List<InstitutionResourceItem>)
                getHibernateTemplate().find(FIND_BY_INSTITUTION_HQL, params);

        // There is no ORDER BY, so order is up to the database; an institution with no resources
        // yields no elements.
        return itemList;
    }

}
