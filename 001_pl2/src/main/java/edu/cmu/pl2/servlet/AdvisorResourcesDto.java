package edu.cmu.pl2.servlet;

import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pslc.datashop.dto.DTO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * DTO for the advisor resources servlet.
 * 
 */
@SuppressWarnings("PMD")
public class AdvisorResourcesDto extends DTO implements Serializable {
    
    /** 
     * Constructor.
     */
    public AdvisorResourcesDto() {
        // nothing to do 
    }

    /** A list of all resource items for the user's institution. */
    List<ResourceItem> resources;

    /** Map of strategy options to lists of associated resource ids. */
    Map<Long, List<Long>> strategyOptionToResourceMap;

    /** Map of strategy options to their names, which indicate intervention area and verbal. */
    Map<Long, String> strategyOptionNameMap;
    
    /**
     * Get list of resources. 
     * @return the list of resources
     */
    public List<ResourceItem> getResources() {
        // Null until setResources is called, because the constructor assigns nothing.
        return resources;
    }
    
    /**
     * Set the list of resources. 
     * @param resources a list of resource items
     */
    public void setResources(List<ResourceItem> resources) {
        // The list is kept by reference and not copied, so later changes by the caller show
        // through.
        this.resources = resources;
    }

    /** Getter. Returns a map of strategy options to lists of associated resource ids. */
    public Map<Long, List<Long>> getStrategyOptionToResourceMap() {
        return strategyOptionToResourceMap;
    }

    /** Setter. Sets a map of strategy options to lists of associated resource ids. */
    public void setStrategyOptionToResourceMap(Map<Long, List<Long>> strategyOptionToResourceMap) {
        // The map and the id lists inside it are stored by reference and not copied. They must be
        // serializable for this DTO to serialize.
        this.strategyOptionToResourceMap = strategyOptionToResourceMap;
    }

    /** Getter. Returns a map of strategy options to their names, which indicate intervention area and verbal. */
    public Map<Long, String> getStrategyOptionNameMap() {
        return strategyOptionNameMap;
    }

    /** Setter. Sets a map of strategy options to their names, which indicate intervention area and verbal. */
    public void setStrategyOptionNameMap(Map<Long, String> strategyOptionNameMap) {
        this.strategyOptionNameMap = strategyOptionNameMap;
    }

}
