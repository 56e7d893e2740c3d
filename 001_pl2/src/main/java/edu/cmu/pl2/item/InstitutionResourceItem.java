package edu.cmu.pl2.item;

import edu.cmu.pl2.dao.DaoFactory;
import edu.cmu.pl2.dao.InstitutionResourceDao;
import edu.cmu.pl2.dao.PlanDao;
import edu.cmu.pl2.dao.PlanInstitutionResourceMapDao;
import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** This class represents a resource attached to an institution.
 */
public class InstitutionResourceItem extends Item implements Serializable, Comparable {

	/** Unique ID for this resource. */
	private Long id;
	/** The institution that this resource is associated with */
	private InstitutionItem institution;
	/** The subject line of the resource */
	private String subject;
	/** The text of the resource */
	private String text;
	/** The summary of the resource */
	private String summary;
	
	/** Constructor
	*/
	public InstitutionResourceItem() {
	}

	/** Constructor with the id of the resource.
	 */
	public InstitutionResourceItem(Long institutionResourceId) {
		this.id = institutionResourceId;
	}
	
	/** 
	 * Returns the ID for this resource.
	 * @return the id for this resource
	 */
	public Comparable getId() {
		return this.id;
	}

	/**
	 * Sets the ID for this resource.
	 * @param institutionResourceId the id for this resource
	 */
	public void setId(Long institutionResourceId) {
		this.id = institutionResourceId;
	}
	
	/** 
	 * Returns the Institution this resource is for
	 * @return the Institution this resource is for
	 */
	public InstitutionItem getInstitution () {
		return this.institution;
	}

	/**
	 * Sets the Institution for this resource
	 */
	public void setInstitution (InstitutionItem institution) {
		this.institution = institution;
	}
	
	/**
	 * Returns the subject of this resource
	 * @return the subject for this resource
	 */
	public String getSubject() {
		return this.subject;
	}

	/**
	 * Sets the subject for this resource
	 * @param subject the subject for this resource
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * Returns the text of this resource
	 * @return the text for this resource
	 */
	public String getText() {
		return this.text;
	}

	/**
	 * Sets the text for this resource
	 * @param text the text for this resource
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Returns the summary of this resource
	 * @return the summary for this resource
	 */
	public String getSummary() {
		return this.summary;
	}

	/**
	 * Sets the summary for this resource
	 * @param summary the summary for this resource
	 */
	public void setSummary(String summary) {
		this.summary = summary;
	}

	/** 
	 * Returns the most recent date on which the given resource was used in a plan
	 * @param resourceId the resource id to check
	 * @return the date the resource was last used, null if never used
	 */
	public static Date getLastUsed (Long resourceId) {
		// Returns the latest creation date among plans mapped to this resource. Mappings whose
		// plan lookup returns null are skipped.
		Date lastUsed = null;

		PlanDao planDao = DaoFactory.DEFAULT.getPlanDao();
		InstitutionResourceDao resDao = DaoFactory.DEFAULT.getInstitutionResourceDao();
		PlanInstitutionResourceMapDao mapDao = DaoFactory.DEFAULT.getPlanInstitutionResourceMapDao();
		InstitutionResourceItem resource = resDao.get(resourceId);
		List<PlanInstitutionResourceMapItem> mapItems = mapDao.findByInstitutionResource(resource);
		for (PlanInstitutionResourceMapItem mapItem : mapItems) {
			// The map id is cast to the plan-side composite id. Each plan is then fetched
			// separately, one lookup per mapping.
			PlanInstitutionResourceMapId mapId = (PlanInstitutionResourceMapId)mapItem.getId();
			Long planId = mapId.getPlanId();
			PlanItem plan = planDao.get(planId);
			if (plan != null) {
				Date planDate = plan.getDateCreated();
				// The first plan found seeds the result.
				if (lastUsed == null) {
					lastUsed = planDate;
				} else if  (lastUsed != null && planDate.compareTo(lastUsed) > 0)  {
					lastUsed = planDate;
				}
			}
		}
		
		return lastUsed;
	}

	/** 
	 * Returns the number of times the given resource is used in a plan
	 * @param resourceId the resource id to check
	 * @return the number times the resource was used
	 */
	public static Integer countUseOfResource (Long resourceId) {
		// Counts the plan mappings for the resource. A resource lookup that yields null, or a null
		// list, gives 0.
		Integer timesUsed = new Integer(0);
		InstitutionResourceDao resDao = DaoFactory.DEFAULT.getInstitutionResourceDao();
		InstitutionResourceItem resourceItem = resDao.get(resourceId);

		if (resourceItem != null) {
			PlanInstitutionResourceMapDao mapDao = DaoFactory.DEFAULT.getPlanInstitutionResourceMapDao();
			List<PlanInstitutionResourceMapItem> items = mapDao.findByInstitutionResource(resourceItem);
			if (items != null) {
				timesUsed = items.size();
			}
		}
		return timesUsed;
	}
	
	/** this method returns a string representation of this object.
	 *  @return a string representation of this object. */
	public String toString() {
		// Institution is left out, so printing never reads the linked institution.
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName());
		buffer.append("@");
		buffer.append(Integer.toHexString(hashCode()));
		buffer.append(" [");
		buffer.append(objectToString("Id", getId()));
		buffer.append(objectToString("Subject", getSubject()));
		buffer.append(objectToString("Text", getText()));
		buffer.append(objectToString("Summary", getSummary()));
		buffer.append("]");

		return buffer.toString();
	}


	/** this method compares this object by value with another and check if they are equal.
	 *  @return a boolean indicating whether the objects are equal. */
	public boolean equals(Object obj) {
		if (this == obj) { return true; }
		if (obj instanceof InstitutionResourceItem) {
			InstitutionResourceItem otherItem = (InstitutionResourceItem)obj;

			// The id and institution are not compared. Resources at different institutions with
			// the same subject, text and summary are equal.
			if (!objectEquals(getSubject(), otherItem.getSubject())) return false;
			if (!objectEquals(getText(), otherItem.getText())) return false;
			if (!objectEquals(getSummary(), otherItem.getSummary())) return false;

			return true;
		} else {
			return false;
		}
	}


	/** this method returns a hash code value for this object.
	 *  @return int hash value based on all of the java primitives
	 *          and numeric classes in this object, except for those
	 *          used as primary or unique keys.  This method is
	 *          important for when this object is stored in any
	 *          hash-based collection.
	 *  @see #equals */
	public int hashCode() {
		// Hashes the same three fields that equals compares.
		long hash = 17;
		hash = hash * 37 + objectHashCode(getSubject());
		hash = hash * 37 + objectHashCode(getText());
		hash = hash * 37 + objectHashCode(getSummary());

		// The hash code is a long value, but needs to be an int.  
		hash = hash % Integer.MAX_VALUE;
		// The remainder keeps the sign of hash, so the cast to int never wraps.
		return (int) hash;
	}

	/** this method compares this object by value with another to see which is larger.
	 *  @return an int indicating which of the objects is larger. */
	public int compareTo(Object obj) {
		// Orders by subject, then text, then summary. Passing any other type throws
		// ClassCastException.
		InstitutionResourceItem otherItem = (InstitutionResourceItem)obj;
		int value = 0;
		value = objectCompareTo(getSubject(), otherItem.getSubject());
		if (value != 0) return value;
		value = objectCompareTo(getText(), otherItem.getText());
		if (value != 0) return value;
		value = objectCompareTo(getSummary(), otherItem.getSummary());
		if (value != 0) return value;

		return value;
	}

}
