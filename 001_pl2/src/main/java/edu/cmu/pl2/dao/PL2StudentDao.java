package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for students. findByAnonId returns a list, so one anonymous ID may match several
 * students. Only findAllIncludingInactive is documented to include students with isActive=false,
 * so use it when deactivated students must not be dropped.
 */
public interface PL2StudentDao extends AbstractDao {

    /** Get a PL2Student by id.
     *
     * @param id a primary key.
     * @return the item object of a pl2student represented by id.
     */
    public PL2StudentItem get(Long id);


    /** Find a PL2Student by id.
     *
     * @param id a primary key.
     * @return the item object of a pl2student represented by id.
     */
    public PL2StudentItem find(Long id);


    /** Get all the PL2Student objects.
     *
     * @return a list of pl2student item objects.
     */
    public List<PL2StudentItem> findAll();


    /**
     * Get a PL2Student by anonymous ID.
     * @param anonId The anonymous ID.
     * @return the item objects of pl2students represented by anonId.
     */
    public List<PL2StudentItem> findByAnonId(String anonId);


    /** Get a list of pl2student by institution.
     *
     * @param institutionItem an institution
     * @return the item objects of pl2students for the given institution.
     */
    public List<PL2StudentItem> findByInstitution(InstitutionItem institutionItem);


    /** Get all students, including any that are inactive.
    *
    * @return a (possibly empty) list of the students, including those with isActive=false.
    */
   public List<PL2StudentItem> findAllIncludingInactive();
}
