package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.InstitutionResourceAttachmentMapDao;
import edu.cmu.pl2.item.InstitutionResourceAttachmentMapId;
import edu.cmu.pl2.item.InstitutionResourceAttachmentMapItem;
import edu.cmu.pl2.item.InstitutionResourceItem;
import edu.cmu.pl2.item.ResourceAttachmentItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * Hibernate implementation of the institution resource attachment map DAO.
 */
public class InstitutionResourceAttachmentMapDaoHibernate extends AbstractDaoHibernate implements InstitutionResourceAttachmentMapDao {

    /** Finder's HQL for resource attachment */
    private static final String FIND_BY_RESOURCE_ATTACHMENT_HQL
            = "from InstitutionResourceAttachmentMapItem " +
                "map where resource_attachment_id = ?";

    /** Finder's HQL for institution resource */
    private static final String FIND_BY_INSTITUTION_RESOURCE_HQL
            = "from InstitutionResourceAttachmentMapItem " +
                "map where institution_resource_id = ?";


    /** Default constructor. */
    public InstitutionResourceAttachmentMapDaoHibernate() {}

    /**
     * Returns the InstitutionResourceAttachmentMapItem object with a given ID.
     * @param id the id for the InstitutionResourceAttachmentMapItem object
     * @return InstitutionResourceAttachmentMapItem  the given object
     */
    public InstitutionResourceAttachmentMapItem get(InstitutionResourceAttachmentMapId id) {
        // The key is the composite id object rather than a Long, so every part of it must be set
        // to match a row.
        return (InstitutionResourceAttachmentMapItem) get(InstitutionResourceAttachmentMapItem.class, id);
    }

    /**
     * Returns the InstitutionResourceAttachmentMapItem object with a given ID or null.
     * @param id the id for the InstitutionResourceAttachmentMapItem object
     * @return InstitutionResourceAttachmentMapItem  the given object or null
     */
    public InstitutionResourceAttachmentMapItem find(InstitutionResourceAttachmentMapId id) {
        return (InstitutionResourceAttachmentMapItem) find(InstitutionResourceAttachmentMapItem.class, id);
    }

    /**
     * Return a list of all InstitutionResourceAttachmentMapItem objects.
     * @return a list of all InstitutionResourceAttachmentMapItem objects
     */
    @SuppressWarnings("unchecked")
    public List<InstitutionResourceAttachmentMapItem> findAll() {
        // Unfiltered, so this loads every mapping row and the result grows with the table.
        return (List<InstitutionResourceAttachmentMapItem>)getHibernateTemplate().find("from " +
                InstitutionResourceAttachmentMapItem.class.getName());
    }

    /**
     * Return a list of all InstitutionResourceAttachmentMapItem objects for
     * a resource.
     * @param resourceAttachmentItem the attachment resource.
     * @return a list of all InstitutionResourceAttachmentMapItem objects for the resource.
     */
    @SuppressWarnings("unchecked")
    public List<InstitutionResourceAttachmentMapItem> findByResourceAttachment(ResourceAttachmentItem
            resourceAttachmentItem) {
        // The attachment item itself is bound as the only positional parameter. Hibernate compares
        // an entity parameter by its identifier against resource_attachment_id, so only the item's
        // id matters.
        Object[] params = new Object[] { resourceAttachmentItem };
        List<InstitutionResourceAttachmentMapItem> itemList
            = (List<InstitutionResourceAttachmentMapItem>)
                getHibernateTemplate().find(FIND_BY_RESOURCE_ATTACHMENT_HQL, params);

        // There is no ORDER BY, so row order is up to the database; callers should not assume a
        // first element exists.
        return itemList;
    }

    /**
     * Return a list of all InstitutionResourceAttachmentMapItem objects for
     * an institution resource.
     * @param institutionResourceItem the institution resource.
     * @return a list of all InstitutionResourceAttachmentMapItem objects for the resource.
     */
    @SuppressWarnings("unchecked")
    public List<InstitutionResourceAttachmentMapItem> findByInstitutionResource(InstitutionResourceItem
            institutionResourceItem) {
        // FIND_BY_INSTITUTION_RESOURCE_HQL filters on institution_resource_id. The institution resource
        // item is bound and matched by its identifier.
        Object[] params = new Object[] { institutionResourceItem };
        List<InstitutionResourceAttachmentMapItem> itemList
            = (List<InstitutionResourceAttachmentMapItem>)
                getHibernateTemplate().find(FIND_BY_INSTITUTION_RESOURCE_HQL, params);

        // Unordered. A resource with no attachments yields no elements.
        return itemList;
    }


}
