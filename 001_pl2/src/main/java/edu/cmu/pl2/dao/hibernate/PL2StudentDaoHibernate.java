/*
 * Reads PL2StudentItem records, treating a student as active when inactive_flag is null or 0.
 * findAll and findByInstitution return only active students. findAllIncludingInactive and
 * findByAnonId apply no such filter, so inactive students appear in their results.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.PL2StudentDao;
import edu.cmu.pl2.item.InstitutionItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

public class PL2StudentDaoHibernate extends AbstractDaoHibernate implements PL2StudentDao{

    /** Find all active query. */
    private static final String FIND_ALL_ACTIVE_HQL = 
        "from PL2StudentItem student WHERE (inactive_flag IS NULL OR inactive_flag = 0)";
    
    /** Find active students by institution query. */
    private static final String FIND_BY_INSTITUTION_HQL = 
        "from PL2StudentItem student where institution_id = ? AND (inactive_flag IS NULL OR inactive_flag = 0)";

    /**
     * {@inheritDoc}
     */
    public PL2StudentItem get(Long id) {
        return (PL2StudentItem) get( PL2StudentItem.class, id );
    }

    /**
     * {@inheritDoc}
     */
    public PL2StudentItem find(Long id) {
        return (PL2StudentItem) find( PL2StudentItem.class, id );
    }
    
    /** 
     * {@inheritDoc}
     */
    public List<PL2StudentItem> findAll() {
        // Both null and 0 count as active, so rows whose flag was never set are still returned.
        List<PL2StudentItem> itemList = (List<PL2StudentItem>)getHibernateTemplate().find( FIND_ALL_ACTIVE_HQL );
        return itemList;
    }

    /** 
     * {@inheritDoc}
     */
    public List<PL2StudentItem> findAllIncludingInactive() {
        // Unlike findAll, this has no inactive_flag filter and returns every stored student.
        return (List<PL2StudentItem>)getHibernateTemplate().find( "from " +  PL2StudentItem.class.getName() );
    }

    /**
     * {@inheritDoc} 
     */
    public List<PL2StudentItem> findByAnonId(String anonId) {
        // anonId is bound as the single positional parameter. A list is returned because nothing
        // here requires anonId to be unique, and it is empty when nothing matches.
        return (List<PL2StudentItem>)getHibernateTemplate().find("from PL2StudentItem student where student.anonId = ?", anonId);
    }

    /**
     * {@inheritDoc} 
     */
    public List<PL2StudentItem> findByInstitution(InstitutionItem institutionItem) {
        // The institution is bound to institution_id, and inactive students at that institution
        // are left out.
        Object params[] = { institutionItem };
        List<PL2StudentItem> itemList = (List<PL2StudentItem>)getHibernateTemplate().find(FIND_BY_INSTITUTION_HQL, params);
        return itemList;
    }

}
