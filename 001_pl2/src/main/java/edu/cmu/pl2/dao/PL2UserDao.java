package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * Data access for login users. findByLoginIdAndType returns a list, so a login ID paired with a
 * type code is not guaranteed unique, and callers must handle zero or several matches.
 * findByAdvisor may likewise return several users for one advisor.
 */
public interface PL2UserDao extends AbstractDao {

    /** Get a PL2User by id.
     *
     * @param id a primary key.
     * @return the item object of a pl2user represented by id.
     */
    public PL2UserItem get(Long id);


    /** Find a PL2User by id.
     *
     * @param id a primary key.
     * @return the item object of a pl2user represented by id.
     */
    public PL2UserItem find(Long id);


    /** Get all the PL2User objects.
     *
     * @return a list of pl2user item objects.
     */
    public List<PL2UserItem> findAll();


    /** Find a PL2User by type and login ID.
     * @param loginId  the user's login id
     * @param type character designator "A", "S", or "U" for admin, student, or user resp.
     * @return all PL2User items with the given type and LoginId
     */
    public List<PL2UserItem> findByLoginIdAndType(String loginId, String type);


    /** Find a PL2User by Advisor.
     * @param advisor the Advisor.
     * @return all PL2User item that represent the given advisor.
     */
    public List<PL2UserItem> findByAdvisor(AdvisorItem advisor);
}
