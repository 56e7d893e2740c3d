package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for advisors. findByInstitution is documented to return only advisors with
 * isActive=true, so use findAllIncludingInactive when deactivated advisors must also appear.
 * findByAnonId returns a list, so callers must handle zero or several advisors sharing an
 * anonymous ID.
 */
public interface AdvisorDao extends AbstractDao {

    /** Get an advisor by id. */
    public AdvisorItem get(Long id);


    /** Find an advisor by id. */
    public AdvisorItem find(Long id);


    /** Get all advisors. */
    public List<AdvisorItem> findAll();


    /**
     * Find the AdvisorItem object for a given anonymous ID.
     * @param anonId The anonymous ID for the Advisor to get.
     * @return A list of AdvisorItem objects having the given anon ID.
     */
    public List<AdvisorItem> findByAnonId(String anonId);


    /** Get an institution's advisors.
     *
     * @param institution the institution item containing the advisors.
     * @return a (possibly empty) list of the advisors for the given institution, with isActive=true.
     */
    public List<AdvisorItem> findByInstitution(InstitutionItem institution);


    /** Get all advisors, including any that are inactive.
    *
    * @return a (possibly empty) list of the advisors, including those with isActive=false.
    */
   public List<AdvisorItem> findAllIncludingInactive();
    
}
