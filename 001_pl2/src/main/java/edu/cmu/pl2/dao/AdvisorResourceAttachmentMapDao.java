package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorResourceAttachmentMapId;
import edu.cmu.pl2.item.AdvisorResourceAttachmentMapItem;
import edu.cmu.pl2.item.AdvisorResourceItem;
import edu.cmu.pl2.item.ResourceAttachmentItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for the links between advisor resources and resource attachments. Rows are keyed by
 * the composite AdvisorResourceAttachmentMapId rather than a Long, so get and find need a key
 * object built from both sides. findByAdvisorResource lists the attachments of one resource, and
 * findByResourceAttachment lists the advisor resources that share one attachment.
 */
public interface AdvisorResourceAttachmentMapDao extends AbstractDao {

    /** Return an item representing a AdvisorResourceAttachmentMap by the composite-key object.
     *  @param id a key object
     *  @return item object representing a AdvisorResourceAttachmentMap
     */
    public AdvisorResourceAttachmentMapItem get(AdvisorResourceAttachmentMapId id);


    /** Return an item representing a AdvisorResourceAttachmentMap by the composite-key object.
     *  @param id a key object
     *  @return item object representing a AdvisorResourceAttachmentMap
     */
    public AdvisorResourceAttachmentMapItem find(AdvisorResourceAttachmentMapId id);


    /** Return an item representing all the AdvisorResourceAttachmentMaps.
     *  @return a list of AdvisorResourceAttachmentMapItem object
     */
    public List<AdvisorResourceAttachmentMapItem> findAll();


    /** Return a list of AdvisorResourceAttachmentMap items for the given ResourceAttachment.
     *  @param item a ResourceAttachmentItem
     *  @return a list of AdvisorResourceAttachmentMapItem object
     */
    public List<AdvisorResourceAttachmentMapItem> findByResourceAttachment(ResourceAttachmentItem item);


    /** Return a list of AdvisorResourceAttachmentMap items for the given AdvisorResource.
     *  @param advisorResourceItem an AdvisorResourceItem
     *  @return a list of AdvisorResourceAttachmentMapItem object
     */
    public List<AdvisorResourceAttachmentMapItem> findByAdvisorResource(AdvisorResourceItem advisorResourceItem);

}
