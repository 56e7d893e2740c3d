package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.StatusTranslationId;
import edu.cmu.pl2.item.StatusTranslationItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the StatusTranslationItem class.
 *
 */
public interface StatusTranslationDao extends AbstractDao {
        /**  Get a StatusTranslation Item instance from persistent storage.
         *  @param id the primary key
         *  @return the matching StatusTranslation Item
         */
        public StatusTranslationItem get(StatusTranslationId id);

        /**
         * Look up one StatusTranslation Item by key, like get. The parameter is named id but is a
         * StatusTranslationId, not a Long. To list the translations for one advisor, use
         * findByAdvisor.
         */
        public StatusTranslationItem find(StatusTranslationId id);

        /**  Get all StatusTranslations from the database.
         *  @return the list of all StatusTranslation items
         */
        public List<StatusTranslationItem> findAll();

        /** Get the Status translations avail for the given advisor.
         *  @param advisor
         *  @return list of StatusTranslationItem
         */
        public List<StatusTranslationItem> findByAdvisor(AdvisorItem advisor);
}
