package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdminItem;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for administrators. findByUser yields at most one administrator for a PL2 user and
 * returns null when there is none, so callers must check for null. findByInstitution returns a
 * possibly empty list.
 */
public interface AdminDao extends AbstractDao {

    /** Get an administrator by id. */
    public AdminItem get(Long id);


    /** Find an administrator by id. */
    public AdminItem find(Long id);


    /** Get all administrators. */
    public List<AdminItem> findAll();


    /** Get an administrator by PL2User.
     *
     * @param userItem the PL2User for the administrator.
     * @return the administrator for the given user, or null otherwise.
     */
    public AdminItem findByUser(PL2UserItem userItem);


    /** Get the administrators for the given institution.
     *
     * @param institution the item representing the institution.
     * @return a (possibly empty) list of the AdminItems.
     */
    public List<AdminItem> findByInstitution(InstitutionItem institution);

}
