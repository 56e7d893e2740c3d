package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.InstitutionStatusTranslationId;
import edu.cmu.pl2.item.InstitutionStatusTranslationItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for per-institution status translations, keyed by the composite
 * InstitutionStatusTranslationId, which pairs an institution with a status. Looking up a single
 * translation with get or find needs both parts of the key. findByInstitution needs only the
 * institution and returns all of its rows.
 */
public interface InstitutionStatusTranslationDao extends AbstractDao {

    /** Return an item representing the status translations for an institution and a status by the composite-key object.
     *  @param id a key object
     *  @return item object representing an InstitutionStatusTranslation
     */
    public InstitutionStatusTranslationItem get(InstitutionStatusTranslationId id);


    /** Return an item representing the status translations for an institution and a status by the composite-key object.
     *  @param id a key object
     *  @return item object representing an InstitutionStatusTranslation
     */
    public InstitutionStatusTranslationItem find(InstitutionStatusTranslationId id);


    /** Return an item representing all the InstitutionStatusTranslations.
     *  @return a list of InstitutionStatusTranslationItem object
     */
    public List<InstitutionStatusTranslationItem> findAll();


    /** Return an item representing all the InstitutionStatusTranslations for an Institution.
     *  @param institution a item representing an Institution
     *  @return a list of InstitutionStatusTranslationItem object
     */
    public List<InstitutionStatusTranslationItem> findByInstitution(InstitutionItem institution);

}
