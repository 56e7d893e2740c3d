package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pl2.item.ResourcePromptItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 * DAO interface for the ResourcePromptItem class.
 *
 */
public interface ResourcePromptDao extends AbstractDao {
        /**  Get a ResourcePrompt Item instance from persistent storage.
         *  @param id the primary key
         *  @return the matching ResourcePrompt Item
         */
        public ResourcePromptItem get(Long id);

        /**
         * Look up one ResourcePrompt Item by its Long primary key, like get. Don't confuse this
         * with findByResource(resource, indexOfPrompt), which picks a prompt by its index within a
         * resource rather than by primary key.
         */
        public ResourcePromptItem find(Long id);

        /**  Get all ResourcePrompts from the database.
         *  @return the list of all ResourcePrompt items
         */
        public List<ResourcePromptItem> findAll();

        /** Find all Resource Prompts attached to the given resource.
         *
         * @param resource the resource to search for
         * @return a list of resource Prompts
         */
        public List<ResourcePromptItem> findByResource(ResourceItem resource);

        /**  Get a particular ResourcePrompt from a Resource
         *  @param resource the resource to search for
         *  @param indexOfPrompt the index of the prompt
         *  @return the matching ResourcePrompt Item
         */
        public ResourcePromptItem findByResource(ResourceItem resource,
                Integer indexOfPrompt);

}
