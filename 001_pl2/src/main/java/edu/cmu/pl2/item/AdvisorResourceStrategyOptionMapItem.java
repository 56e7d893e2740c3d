package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 * class AdvisorResourceStrategyOptionMapItem for the advisor resource strategy option map table.
 * 
 */
public class AdvisorResourceStrategyOptionMapItem extends Item implements Serializable, Comparable {
	
	/** unique identifier for advisor resource strategy option map table */
	private AdvisorResourceStrategyOptionMapId id;
	
	/** StrategyOptionItem for the advisor resource strategy option map table */
	private StrategyOptionItem strategyOption;
	
	/** AdvisorResourceItem for advisor resource strategy option map table */
	private AdvisorResourceItem advisorResource;

        /** Default Constructor. */
        public AdvisorResourceStrategyOptionMapItem() { }
	
	/**
	 * @return the id
	 */
	public Comparable getId() {
		return id;
	}

	/**
	 * @param in the id to set
	 */
	public void setId(AdvisorResourceStrategyOptionMapId in) {
            id = in;
	}

	/**
	 * @return the strategyOption as view only
	 */
	public StrategyOptionItem getStrategyOption() {
		return strategyOption;
	}

	/**
	 * @param in the strategyOption to set
	 */
	protected void setStrategyOption(StrategyOptionItem in) {
            // This sets only the association; id is not rebuilt here.
            strategyOption = in;
	}
	
	/**
	 * Sets the strategyOption and rebuilds the composite id.
	 * @param strategyOptionItem the strategyOption to set
	 */
	public void setStrategyOptionExternal(StrategyOptionItem strategyOptionItem) {
            this.setStrategyOption(strategyOptionItem);
            // Rebuilds id from both current associations. If advisorResource is still unset, its
            // part of the id stays null. Once both External setters have run, in either order, id
            // holds both ids.
            id = new AdvisorResourceStrategyOptionMapId(this.strategyOption, this.advisorResource);
	}
	
	/**
	 * @return the advisorResource as view only
	 */
	public AdvisorResourceItem getAdvisorResource() {
		return advisorResource;
	}

	/**
	 * @param in the advisorResource to set
	 */
	protected void setAdvisorResource(AdvisorResourceItem in) {
            advisorResource = in;
	}
	
	/**
	 * Sets the advisorResource and rebuilds the composite id.
	 * @param advisorResourceItem the advisorResource to set
	 */
	public void setAdvisorResourceExternal(AdvisorResourceItem advisorResourceItem) {
            this.setAdvisorResource(advisorResourceItem);
            // Same rebuild as in setStrategyOptionExternal; id reflects both fields as they stand
            // now.
            id = new AdvisorResourceStrategyOptionMapId(this.strategyOption, this.advisorResource);
	}
	
        /** Override of Object.toString() method. */
        public String toString()
        {
            StringBuffer buffer = new StringBuffer();
            buffer.append(getClass().getName());
            buffer.append("@");
            buffer.append(Integer.toHexString(hashCode()));
            buffer.append(" [");
            buffer.append(objectToStringFK("StrategyOption",getStrategyOption()));
            buffer.append(objectToStringFK("AdvisorResource",getAdvisorResource()));
            buffer.append("]");
            return buffer.toString();
        }

        /** Override of the Object.equals() method, compares the instance variables as the required fields.*/
        public boolean equals(Object obj)
        {
            // Equality uses the two associations, not id, so it does not depend on id having been
            // rebuilt.
            if (obj == this) { return true; }
            if (obj instanceof AdvisorResourceStrategyOptionMapItem) {
                AdvisorResourceStrategyOptionMapItem otherItem = (AdvisorResourceStrategyOptionMapItem)obj;
				if (!objectEqualsFK(getStrategyOption(),otherItem.getStrategyOption())) { return false; }
				if (!objectEqualsFK(getAdvisorResource(),otherItem.getAdvisorResource())) { return false; }
                return true;
            } else {
                return false;
            }
        }
	
	/** Generated hash code method. */
	public int hashCode()
	{
            // This hashes the same two fields as equals. The long is reduced modulo
            // Integer.MAX_VALUE to fit an int.
            long hash = 17;
            hash = hash * 37 + objectHashCodeFK(getStrategyOption());
            hash = hash * 37 + objectHashCodeFK(getAdvisorResource());
            return (int)(hash % (long)Integer.MAX_VALUE);
	}
	
	/** Generated compare method. */
	public int compareTo(Object obj) {
            // obj must be this type, or the cast throws. The strategy option is compared first,
            // the reverse of the id class, which orders by advisor resource first.
            AdvisorResourceStrategyOptionMapItem otherItem = (AdvisorResourceStrategyOptionMapItem)obj;
            int value = 0;
            value = objectCompareToFK(getStrategyOption(),otherItem.getStrategyOption());
            if (value != 0) { return value; }
            value = objectCompareToFK(getAdvisorResource(),otherItem.getAdvisorResource());
            if (value != 0) { return value; }
            return value;
	}
}
