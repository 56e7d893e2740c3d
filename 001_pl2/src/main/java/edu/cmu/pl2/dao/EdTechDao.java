package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.EdTechItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for educational technologies. findByName returns a list, so names are not treated as
 * unique, and callers must handle no match or several matches.
 */
public interface EdTechDao extends AbstractDao {

    /** Get an EdTech by id.
     *
     * @param id a primary key.
     * @return the item object of an edtech represented by id.
     */
    public EdTechItem get(Long id);


    /** Find an EdTech by id.
     *
     * @param id a primary key.
     * @return the item object of an edtech represented by id.
     */
    public EdTechItem find(Long id);


    /** Get all the EdTech objects.
     *
     * @return a list of EdTech item objects.
     */
    public List<EdTechItem> findAll();


    /** Get an edtech by name.
     *
     * @param name the name of the edtech to find.
     * @return the item objects of edtechs by the given name.
     */
    public List<EdTechItem> findByName(String name);

}
