package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.EdTechDao;
import edu.cmu.pl2.dao.InstitutionDao;
import edu.cmu.pl2.item.EdTechItem;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.servlet.PL2Servlet;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * Hibernate implementation of the Institution DAO.
 */

public class InstitutionDaoHibernate extends AbstractDaoHibernate implements InstitutionDao {

    /** HQL for find by name */
    private static final String FIND_BY_NAME_QUERY = "from InstitutionItem iItem where lower(name) = ?";
    /** SQL for findEdTechsUsed method */
    private static final String FIND_EDTECHS_BY_INSTITUION
        = "SELECT DISTINCT map.edtech_id"
            + " FROM student_edtech_map map, student s, institution i"
            + " WHERE map.student_id = s.student_id"
            + " and s.institution_id = i.institution_id"
            + " and i.institution_id = ? ";

    /**
     * Default constructor
     */
    public InstitutionDaoHibernate() {
    }

    /**
     * Return the given InstitutionItem object.
     * @param id the database id for the object
     * @return the InstitutionItem object
     */
    public InstitutionItem get(Long id) {
        return (InstitutionItem) get(InstitutionItem.class, id);
    }

    /**
     * Return the given InstitutionItem object or null.
     * @param id the database id for the object
     * @return the InstitutionItem object or null
     */
    public InstitutionItem find(Long id) {
        return (InstitutionItem) find(InstitutionItem.class, id);
    }

    /**
     * Return a list of all InstitutionItem objects.
     * @return the list of all InstitutionItem objects
     */
    @SuppressWarnings("unchecked")
    public List<InstitutionItem> findAll() {
        return (List<InstitutionItem>)getHibernateTemplate().find("from "+InstitutionItem.class.getName());
    }

    /**
     * Return a list of all InstitutionItem objects that match the given name.
     * @param name The name to search for.
     * @return the list of all InstitutionItem objects that match the given name.
     */
    @SuppressWarnings("unchecked")
    public List<InstitutionItem> findByName(String name) {
        // The name is bound unchanged while the query lowercases the stored column, so callers
        // must pass a lowercase name for a case-insensitive match. Mixed-case input will not match
        // a stored name.
        Object[] params = new Object[] { name };
        return (List<InstitutionItem>)getHibernateTemplate().find(FIND_BY_NAME_QUERY, params);
    }

    /**
     * Return a list of all EdTechItems for a given institution.
     *
     * @param institutionItem The given institution
     * @return a list of EdTechItems for the given institution.
     */
    public List<EdTechItem> findEdTechsUsed(InstitutionItem institutionItem) {

        // Filled only with edtechs whose lookup succeeds. With no matching rows it comes back
        // empty, never null.
        List<EdTechItem> edTechList = new ArrayList<EdTechItem>();
        EdTechDao edTechDao = DaoFactory.DEFAULT.getEdTechDao();
        Session session = getSession();
        try {
            // Native SQL joins the student-edtech map through student to institution. DISTINCT lists
            // each edtech once even when many students use it, and with no ORDER BY the order is
            // whatever the database returns.
            SQLQuery sqlQuery = session.createSQLQuery(FIND_EDTECHS_BY_INSTITUION);
            // A null institution, or one with a null id, throws NullPointerException here before any
            // query runs.
            sqlQuery.setLong(0, ((Long) institutionItem.getId()).longValue());
            List results = sqlQuery.list();
            for (Iterator it = results.iterator(); it.hasNext();) {
                Object obj = it.next();
                // A failed parse or lookup is logged and that id skipped, so the list can be shorter
                // than the number of ids found.
                try {
                    // The Java type of a native SQL id column depends on the driver, so the value is
                    // parsed from its string form rather than cast.
                    Long edTechId = Long.parseLong(obj.toString());
                    edTechList.add(edTechDao.get(edTechId));
                } catch (Exception e) {
                    logger.error("Exception getting EdTech in InstituionDao.findEdTechsUsed: "
                        + PL2Servlet.stackTrace(e));
                }
            }
        } finally {
            releaseSession(session);
        }
        return edTechList;
    }

}
