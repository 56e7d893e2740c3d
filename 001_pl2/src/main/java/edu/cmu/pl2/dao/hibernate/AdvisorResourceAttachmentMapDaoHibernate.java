package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.AdvisorResourceAttachmentMapDao;
import edu.cmu.pl2.item.AdvisorResourceAttachmentMapId;
import edu.cmu.pl2.item.AdvisorResourceAttachmentMapItem;
import edu.cmu.pl2.item.AdvisorResourceItem;
import edu.cmu.pl2.item.ResourceAttachmentItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

/**
 * PL2 AdvisorResourceAttachmentMap DAO hibernate implementation
 */
public class AdvisorResourceAttachmentMapDaoHibernate extends AbstractDaoHibernate implements AdvisorResourceAttachmentMapDao {

    /**
     * Returns every map row that points at the given resource attachment. The attachment item is
     * the only positional parameter, and no ORDER BY is applied.
     */
    private static final String FIND_BY_RESOURCE_ATTACHMENT_HQL =
            "from AdvisorResourceAttachmentMapItem map where resource_attachment_id = ?";

    /**
     * Used by findByAdvisorResource. It filters on advisor_resource_id, so every attachment linked
     * to that resource comes back.
     */
    private static final String FIND_BY_ADVISOR_RESOURCE_HQL =
            "from AdvisorResourceAttachmentMapItem map where advisor_resource_id = ?";

    /**
     * Get the AdvisorResourceAttachmentMapItem with the given ID.
     * @param id the AdvisorResourceAttachmentMapItem ID
     * @return a AdvisorResourceAttachmentMapItem object
     */
    @SuppressWarnings("unchecked")
    public AdvisorResourceAttachmentMapItem get(AdvisorResourceAttachmentMapId id) {
        // The key is the composite AdvisorResourceAttachmentMapId rather than a Long, so callers
        // must build that id type to look up one link row.
        return (AdvisorResourceAttachmentMapItem)get(AdvisorResourceAttachmentMapItem.class, id);
    }

    /**
     * Find the AdvisorResourceAttachmentMapItem with the given ID.
     * @param id the AdvisorResourceAttachmentMapItem ID
     * @return a AdvisorResourceAttachmentMapItem object
     */
    @SuppressWarnings("unchecked")
    public AdvisorResourceAttachmentMapItem find(AdvisorResourceAttachmentMapId id) {
        return (AdvisorResourceAttachmentMapItem)find(AdvisorResourceAttachmentMapItem.class, id);
    }

    /**
     * Get all AdvisorResourceAttachmentMapItems in the system.
     * @return a list of AdvisorResourceAttachmentMapItem objects
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorResourceAttachmentMapItem> findAll() {
        // No filter or ordering is applied, so the whole link table is loaded in one list.
        return getHibernateTemplate().find("from "+AdvisorResourceAttachmentMapItem.class.getName());
    }

    /**
     * Find the AdvisorResourceAttachmentMapItems corresponding to the given resource attachment.
     * @param resourceAttachmentItem the given resource attachment
     * @return a list of AdvisorResourceAttachmentMapItem objects
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorResourceAttachmentMapItem> findByResourceAttachment(
            ResourceAttachmentItem resourceAttachmentItem) {
        // An attachment with no links gives an empty list, not null.
        Object[] params = {resourceAttachmentItem};
        List<AdvisorResourceAttachmentMapItem> itemList =
                getHibernateTemplate().find(FIND_BY_RESOURCE_ATTACHMENT_HQL, params);
        return itemList;
    }

    /**
     * Find the AdvisorResourceAttachmentMapItems corresponding to the given advisor resource.
     * @param advisorResourceItem the given advisor resource
     * @return a list of AdvisorResourceAttachmentMapItems associated with the given advisor resource
     */
    @SuppressWarnings("unchecked")
    public List<AdvisorResourceAttachmentMapItem> findByAdvisorResource(
            AdvisorResourceItem advisorResourceItem) {
        // The advisor resource item is bound as the single positional parameter. One resource may
        // map to many attachments, hence the list.
        Object[] params = {advisorResourceItem};
        List<AdvisorResourceAttachmentMapItem> itemList =
                getHibernateTemplate().find(FIND_BY_ADVISOR_RESOURCE_HQL, params);
        return itemList;
    }
}
