/*
 * Loads StatusTranslationItem records by their composite StatusTranslationId, lists all of them,
 * or lists those tied to one AdvisorItem. Single-record calls go to the inherited get and find
 * helpers, while the list calls run HQL through the Hibernate template.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.StatusTranslationDao;
import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.StatusTranslationId;
import edu.cmu.pl2.item.StatusTranslationItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

public class StatusTranslationDaoHibernate extends AbstractDaoHibernate implements StatusTranslationDao {
    
    private static final String FIND_BY_ADVISOR_HQL = "from StatusTranslationItem status_translation where advisor_id = ?";
    
    public StatusTranslationItem get(StatusTranslationId id) {
        return (StatusTranslationItem)get(StatusTranslationItem.class, id);
    }
    
    public StatusTranslationItem find(StatusTranslationId id) {
        return (StatusTranslationItem)find(StatusTranslationItem.class, id);
    }
    
    @SuppressWarnings("unchecked")
    public List<StatusTranslationItem> findAll() {
        return (List<StatusTranslationItem>)getHibernateTemplate().find(
                "from " + StatusTranslationItem.class.getName());
    }

    public List<StatusTranslationItem> findByAdvisor(AdvisorItem advisorItem) {
        // The advisor is bound to the query's single placeholder, so the result holds only that
        // advisor's translations, or is empty when it has none.
        Object[] params = { advisorItem };
        List<StatusTranslationItem> itemList = 
            (List<StatusTranslationItem>) getHibernateTemplate().find(FIND_BY_ADVISOR_HQL, params);
        return itemList;
    }
}
