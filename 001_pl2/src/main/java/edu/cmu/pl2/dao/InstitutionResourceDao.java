package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.InstitutionResourceItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for institution resources, keyed by a Long primary key. findByInstitution returns a
 * list and narrows the results to one institution, whereas findAll spans every institution.
 */
public interface InstitutionResourceDao extends AbstractDao {

    /** Return an item representing a InstitutionResource.
     *  @param id a primary key
     *  @return item object representing a InstitutionResource
     */
    public InstitutionResourceItem get(Long id);


    /** Return an item representing a InstitutionResource.
     *  @param id a primary key
     *  @return item object representing a InstitutionResource
     */
    public InstitutionResourceItem find(Long id);


    /** Return a list of InstitutionResource items.
     *  @return a list of item objects representing a InstitutionResource
     */
    public List<InstitutionResourceItem> findAll();


    /** Return a list of InstitutionResource items by institution.
     *  @param item an institution
     *  @return a list of item objects representing a InstitutionResource
     */
    public List<InstitutionResourceItem> findByInstitution(InstitutionItem item);


}
