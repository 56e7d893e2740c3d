/*
 * Carries a list of ResourceItem values and two maps keyed by Long, one to lists of Long and one
 * to String names, through plain getters and setters, and can be serialized as a DTO.
 */
package edu.cmu.pl2.servlet;

import edu.cmu.pl2.item.ResourceItem;
import edu.cmu.pslc.datashop.dto.DTO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SystemResourcesDto extends DTO implements Serializable {		
	List<ResourceItem> resources;
	Map<Long, List<Long>> strategyOptionToResourceMap;
	Map<Long, String> strategyOptionNameMap;

	public List<ResourceItem> getResources() {
		return resources;
	}
	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * show through getResources.
	 */
	public void setResources(List<ResourceItem> resources) {
		this.resources = resources;
	}
	public Map<Long, List<Long>> getStrategyOptionToResourceMap() {
		return strategyOptionToResourceMap;
	}
	public void setStrategyOptionToResourceMap(
			Map<Long, List<Long>> strategyOptionToResourceMap) {
		this.strategyOptionToResourceMap = strategyOptionToResourceMap;
	}
	public Map<Long, String> getStrategyOptionNameMap() {
		return strategyOptionNameMap;
	}
	public void setStrategyOptionNameMap(Map<Long, String> strategyOptionNameMap) {
		this.strategyOptionNameMap = strategyOptionNameMap;
	}

}
