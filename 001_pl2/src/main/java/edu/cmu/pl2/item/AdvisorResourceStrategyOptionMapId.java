package edu.cmu.pl2.item;

import java.io.Serializable;

/**
 * class AdvisorResourceStrategyOptionMapId for unique composite Map field.
 */
public class AdvisorResourceStrategyOptionMapId implements Serializable, Comparable {
	
	/** id of the advisorResource */
	private Long advisorResourceId;

	/** id of the strategyOption */
	private Long strategyOptionId;
	
        /** Default Constructor. */
	public AdvisorResourceStrategyOptionMapId() { }

        /** Constructor given basic variables. */
	public AdvisorResourceStrategyOptionMapId(StrategyOptionItem strategyOptionItem, AdvisorResourceItem advisorResourceItem) {
            // The strategy option item comes first and the advisor resource item second. A null
            // item leaves its id null. Each item's getId() must return a Long, or the cast throws.
            if(advisorResourceItem != null) { advisorResourceId = (Long)advisorResourceItem.getId(); }
            if(strategyOptionItem != null) { strategyOptionId = (Long)strategyOptionItem.getId(); }
	}

        /** Constructor given basic variables. */
	public AdvisorResourceStrategyOptionMapId(Long strategyOptionId, Long advisorResourceId) {
            // The strategy option id comes first and the advisor resource id second, the reverse
            // of the field order.
            this.advisorResourceId = advisorResourceId;
            this.strategyOptionId = strategyOptionId;
	}

	/**
	 * @return the advisorResourceId
	 */
	public Long getAdvisorResourceId() {
            return advisorResourceId;
	}

	/**
	 * @param advisorResourceId the advisorResourceId to set
	 */
	public void setAdvisorResourceId(Long advisorResourceId) {
            this.advisorResourceId = advisorResourceId;
	}

	/**
	 * @return the strategyOptionId
	 */
	public Long getStrategyOptionId() {
            return strategyOptionId;
	}

	/**
	 * @param strategyOptionId the strategyOptionId to set
	 */
	public void setStrategyOptionId(Long strategyOptionId) {
            this.strategyOptionId = strategyOptionId;
	}

        /** Override of Object.toString() method. */
        public String toString()
        {
            StringBuffer buffer = new StringBuffer();
            buffer.append(getClass().getName());
            buffer.append("@");
            buffer.append(Integer.toHexString(hashCode()));
            buffer.append(" [");
            buffer.append("strategyOptionId").append("='").append(strategyOptionId).append("' ");
            buffer.append("advisorResourceId").append("='").append(advisorResourceId).append("' ");
            buffer.append("]");

            return buffer.toString();
        }
        
        /** Override of the Object.equals() method, compares the instance variables as the required fields. */
        public boolean equals(Object obj)
        {
            /** Check to see if objects are of the same class */
            if (obj != null && obj.getClass().equals(this.getClass())) {
                // The class check above needs an exact class match, so a subclass instance is
                // never equal.
                AdvisorResourceStrategyOptionMapId otherItem = (AdvisorResourceStrategyOptionMapId)obj;
				// Both ids are dereferenced here, so they must be set before equals is called.
				if (!advisorResourceId.equals(otherItem.getAdvisorResourceId())) { return false; }
				if (!strategyOptionId.equals(otherItem.getStrategyOptionId())) { return false; }
                return true;
            } else {
                return false;
            }

        }
	
			
        /** Generated Hash code method. */
        public int hashCode()
        {
            // A null id counts as 0. With strategyOptionId 2 and advisorResourceId 4: 17*37+2 =
            // 631, then 631*37+4 = 23351. This is int arithmetic, so large ids can wrap.
            int hash = 17;
            hash = hash * 37 + (strategyOptionId != null ? strategyOptionId.hashCode() : 0);
            hash = hash * 37 + (advisorResourceId != null ? advisorResourceId.hashCode() : 0);

            return hash;
        }	
	
	/** Generated compare method. */
	public int compareTo(Object obj) {
            // obj must be this type. Ordering is by advisorResourceId first, then
            // strategyOptionId, and both must be non-null on both sides.
            AdvisorResourceStrategyOptionMapId otherItem = (AdvisorResourceStrategyOptionMapId)obj;
            if (advisorResourceId.compareTo(otherItem.advisorResourceId) != 0) { return advisorResourceId.compareTo(otherItem.advisorResourceId); }
            else if (strategyOptionId.compareTo(otherItem.strategyOptionId) != 0) { return strategyOptionId.compareTo(otherItem.strategyOptionId); }

            return 0;
	}
}
