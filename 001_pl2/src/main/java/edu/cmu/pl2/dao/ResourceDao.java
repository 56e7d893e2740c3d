package edu.cmu.pl2.dao;

import edu.cmu.pl2.item.AdvisorItem;
import edu.cmu.pl2.item.PL2UserItem;
import edu.cmu.pl2.item.PlanItem;
import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pl2.item.StrategyOptionItem;
import edu.cmu.pslc.datashop.dao.AbstractDao;

import java.util.List;

/**
 *  Data access object for Resources.
 */
public interface ResourceDao extends AbstractDao {
    /** Method to get a resource item by id.
     *  @param id the id of the resource
     *  @return ResourceItem object
     */
    ResourceItem get(Long id);

    /** Method to find a resource item by id.
     *  @param id the id of the resource
     *  @return ResourceItem object
     */
    ResourceItem find(Long id);

    /** Method to get all resource items.
     * @return a list of all the resources
     */
    List<ResourceItem> findAll();

    /** Find all resources that the given user can view.
     *
     * @param user the user viewing the resources
     * @return a list of resource items
     */
    List<ResourceItem> findViewableResources(PL2UserItem user);

    /** Find all resources the given user can edit.
     *
     * @param user the user editing the resources
     * @return a list of resource items
     */
    List<ResourceItem> findEditableResources(PL2UserItem user);

    /**
     * Find all resources the given user is allowed to choose.
     *
     * @param user the user choosing resources
     * @return a list of resource items
     */
    List<ResourceItem> findUseableResources(PL2UserItem user);

    /**
     * Find all resources the given user is allowed to choose.
     * Optionally limit resources to a particular strategy option.
     *
     * @param user the user choosing resources
     * @param strategyOption optional strategy for limiting
     * @return a list of resource items
     */
    List<ResourceItem> findUseableResources(PL2UserItem user,
            StrategyOptionItem strategyOption);

    /** List the resources for a given strategy option.
     *
     * @param strategyOption the strategy option.
     * @return list of resources.
     */
    List<ResourceItem> findByStrategyOption(StrategyOptionItem strategyOption);

    /** List all the resources selected for this plan.
     *
     * @param plan the plan we're looking at
     * @return List<ResourceItem> list of resources
     */
    List<ResourceItem> findSelectedResources(PlanItem plan);

    /** List all the resources owned by the given advisor.
     *
     * @param advisor the advisor to search for
     * @return List<ResourceItem> list of resources
     */
    List<ResourceItem> findByAdvisor(AdvisorItem advisor);

}
