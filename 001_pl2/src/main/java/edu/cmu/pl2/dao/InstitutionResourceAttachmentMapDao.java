package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.InstitutionResourceAttachmentMapId;
import edu.cmu.pl2.item.InstitutionResourceAttachmentMapItem;
import edu.cmu.pl2.item.InstitutionResourceItem;
import edu.cmu.pl2.item.ResourceAttachmentItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for the links between institution resources and resource attachments. Rows are keyed
 * by the composite InstitutionResourceAttachmentMapId rather than a Long, so get and find need a
 * key object built from both sides. findByInstitutionResource lists the attachments of one
 * resource, and findByResourceAttachment lists the institution resources that share one
 * attachment.
 */
public interface InstitutionResourceAttachmentMapDao extends AbstractDao {

    /** Return an item representing a InstitutionResourceAttachmentMap by the composite-key object.
     *  @param id a key object
     *  @return item object representing a InstitutionResourceAttachmentMap
     */
    public InstitutionResourceAttachmentMapItem get(InstitutionResourceAttachmentMapId id);


    /** Return an item representing a InstitutionResourceAttachmentMap by the composite-key object.
     *  @param id a key object
     *  @return item object representing a InstitutionResourceAttachmentMap
     */
    public InstitutionResourceAttachmentMapItem find(InstitutionResourceAttachmentMapId id);


    /** Return an item representing all the InstitutionResourceAttachmentMaps.
     *  @return a list of InstitutionResourceAttachmentMapItem object
     */
    public List<InstitutionResourceAttachmentMapItem> findAll();


    /** Return a list of InstitutionResourceAttachmentMap items for the given ResourceAttachment.
     *  @param item a ResourceAttachmentItem
     *  @return a list of InstitutionResourceAttachmentMapItem object
     */
    public List<InstitutionResourceAttachmentMapItem> findByResourceAttachment(ResourceAttachmentItem item);


    /** Return a list of InstitutionResourceAttachmentMap items for the given InstitutionResource.
     *  @param institutionResourceItem an InstitutionResourceItem
     *  @return a list of InstitutionResourceAttachmentMapItem object
     */
    public List<InstitutionResourceAttachmentMapItem> findByInstitutionResource(InstitutionResourceItem institutionResourceItem);

}
