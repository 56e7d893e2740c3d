package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.EdTechItem;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for institutions. findByName returns a list, so callers must handle no match or
 * several institutions sharing a name. findEdTechsUsed returns EdTechItem objects rather than
 * institution items and links an institution to the technologies it uses.
 */
public interface InstitutionDao extends AbstractDao {

    /** Get an Institution by id.
     *
     * @param id a primary key.
     * @return the item object of an institution represented by id.
     */
    public InstitutionItem get(Long id);


    /** Find an Institution by id.
     *
     * @param id a primary key.
     * @return the item object of an institution represented by id.
     */
    public InstitutionItem find(Long id);


    /** Get all the Institution objects.
     *
     * @return a list of Institution item objects.
     */
    public List<InstitutionItem> findAll();


    /** Get an institution by name.
     *
     * @param name the name of the institution to find.
     * @return the item objects of institutions by the given name.
     */
    public List<InstitutionItem> findByName(String name);


    /**
     * Gets the list of EdTechs used by an institution.
     * @param institution the institution.
     * @return the list of edtechs used.
     */
    public List<EdTechItem> findEdTechsUsed(InstitutionItem institution);
}
