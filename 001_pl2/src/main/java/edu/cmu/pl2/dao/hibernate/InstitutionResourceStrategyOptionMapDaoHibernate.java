package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.InstitutionResourceStrategyOptionMapDao;
import edu.cmu.pl2.item.InstitutionResourceItem;
import edu.cmu.pl2.item.InstitutionResourceStrategyOptionMapId;
import edu.cmu.pl2.item.InstitutionResourceStrategyOptionMapItem;
import edu.cmu.pl2.item.StrategyOptionItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * Hibernate implementation of the institution resource strategy option map DAO.
 */
public class InstitutionResourceStrategyOptionMapDaoHibernate extends AbstractDaoHibernate implements
        InstitutionResourceStrategyOptionMapDao {

    /** Finder's HQL for strategy option */
    private static final String FIND_BY_STRATEGY_OPTION_HQL
            = "from InstitutionResourceStrategyOptionMapItem " +
                "map where strategy_option_id = ?";

    /** Finder's HQL for institution resource */
    private static final String FIND_BY_INSTITUTION_RESOURCE_HQL
            = "from InstitutionResourceStrategyOptionMapItem " +
                "map where institution_resource_id = ?";


    /** Default constructor. */
    public InstitutionResourceStrategyOptionMapDaoHibernate() {}

    /**
     * Returns the InstitutionResourceStrategyOptionMapItem object with a given ID.
     * @param id the id for the InstitutionResourceStrategyOptionMapItem object
     * @return InstitutionResourceStrategyOptionMapItem  the given object
     */
    public InstitutionResourceStrategyOptionMapItem get(
            InstitutionResourceStrategyOptionMapId id) {
        // The key is the composite id object rather than a Long, so every part of it must be set
        // to match a row.
        return (InstitutionResourceStrategyOptionMapItem)
        get(InstitutionResourceStrategyOptionMapItem.class, id);
    }

    /**
     * Returns the InstitutionResourceStrategyOptionMapItem object with a given
     * ID or null.
     * @param id the id for the InstitutionResourceStrategyOptionMapItem object
     * @return InstitutionResourceStrategyOptionMapItem  the given object or null
     */
    public InstitutionResourceStrategyOptionMapItem find(
            InstitutionResourceStrategyOptionMapId id) {
        // Same composite key as get; the Javadoc contract is null when nothing matches.
        return (InstitutionResourceStrategyOptionMapItem)
        find(InstitutionResourceStrategyOptionMapItem.class, id);
    }

    /**
     * Return a list of all InstitutionResourceStrategyOptionMapItem objects.
     * @return a list of all InstitutionResourceStrategyOptionMapItem objects
     */
    @SuppressWarnings("unchecked")
    public List<InstitutionResourceStrategyOptionMapItem> findAll() {
        // Unfiltered, so this loads every strategy option mapping row and the result grows with
        // the table.
        return (List<InstitutionResourceStrategyOptionMapItem>)
        getHibernateTemplate().find("from " +
                InstitutionResourceStrategyOptionMapItem.class.getName());
    }

    /**
     * Return a list of all InstitutionResourceStrategyOptionMapItem objects for
     * a strategy option.
     * @param strategyOptionItem the strategy option.
     * @return a list of all InstitutionResourceStrategyOptionMapItem objects
     *         for the strategy option.
     */
    @SuppressWarnings("unchecked")
    public List<InstitutionResourceStrategyOptionMapItem> findByStrategyOption(
            StrategyOptionItem strategyOptionItem) {
        // The strategy option item is the single positional parameter. Hibernate compares it by
        // identifier against strategy_option_id, so only its id matters.
        Object[] params = new Object[] { strategyOptionItem };
        List<InstitutionResourceStrategyOptionMapItem> itemList
            = (List<InstitutionResourceStrategyOptionMapItem>)
                getHibernateTemplate().find(FIND_BY_STRATEGY_OPTION_HQL, params);

        // There is no ORDER BY, so order is up to the database; an option with no mappings yields
        // no elements.
        return itemList;
    }

    /**
     * Return a list of all InstitutionResourceStrategyOptionMapItem objects for
     * a institution resource.
     * @param institutionResourceItem the institution resource.
     * @return a list of all InstitutionResourceStrategyOptionMapItem objects
     *         for the resource.
     */
    @SuppressWarnings("unchecked")
    public List<InstitutionResourceStrategyOptionMapItem> findByInstitutionResource(
            InstitutionResourceItem institutionResourceItem) {
        // The institution resource item is bound and compared by identifier against
        // institution_resource_id.
        Object[] params = new Object[] { institutionResourceItem };
        List<InstitutionResourceStrategyOptionMapItem> itemList
            = (List<InstitutionResourceStrategyOptionMapItem>)
                getHibernateTemplate().find(FIND_BY_INSTITUTION_RESOURCE_HQL, params);

        // Unordered as well; callers should not assume a first element exists.
        return itemList;
    }

}
