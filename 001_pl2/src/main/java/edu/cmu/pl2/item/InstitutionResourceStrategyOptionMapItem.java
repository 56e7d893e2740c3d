package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;

/**
 *  PLE: institution_resource_strategy_option_map
 *
 */
public class InstitutionResourceStrategyOptionMapItem extends Item
        implements Serializable, Comparable {

    /** The composite id. */
    private InstitutionResourceStrategyOptionMapId id;
    /** Id field: StrategyOption model object. */
    private StrategyOptionItem strategyOption;
    /** Id field: the InstitutionResource model object. */
    private InstitutionResourceItem institutionResource;


    /**
     *  Gets this object's internal identifier which is a composite key.
     *  @return the id.
     */
    public Comparable getId() {
        return this.id;
    }

    /**
     * Sets this object's internal identifier which is a composite key.
     * @param id to set to.
     */
    public void setId(InstitutionResourceStrategyOptionMapId id) {
        this.id = id;
    }


    /** Id field: StrategyOption model object. */
    public StrategyOptionItem getStrategyOption() {
        return this.strategyOption;
    }

    /**
     * Bean setter only!
     * Use when the StrategyOptionItem parent
     * is fetched with the parent being the source
     * of creating this object.
     * Sets the StrategyOptionItem associated with this object.
     * @param strategyOption the StrategyOptionItem.
     */
    protected void setStrategyOption(StrategyOptionItem strategyOption) {
        // Sets only the field and leaves the composite id as it is. Use setStrategyOptionExternal
        // when the id must follow the new value.
        this.strategyOption = strategyOption;
    }

    /**
     * External setter!
     * Use when this object was fetched independently
     * from the parent context.
     * Sets the StrategyOptionItem associated with this object.
     * Also updates the composite id.
     * @param strategyOptionItem the strategyOption
     */
    public void setStrategyOptionExternal(StrategyOptionItem strategyOptionItem) {
        setStrategyOption(strategyOptionItem);
        // The field is set first, so the new id pairs the new strategy option with the current
        // institution resource, which may still be null.
        this.id = new InstitutionResourceStrategyOptionMapId(this.strategyOption,
                institutionResource);
    }


    /** Id field: the InstitutionResource model object. */
    public InstitutionResourceItem getInstitutionResource() {
        return this.institutionResource;
    }

    /**
     * Bean setter!
     * Use when the InstitutionResourceItem parent
     * is fetched with the parent being the source
     * of creating this object.
     * Sets the InstitutionResourceItem associated with this object.
     * @param institutionResource the InstitutionResourceItem.
     */
    protected void setInstitutionResource(InstitutionResourceItem institutionResource) {
        // Sets only the field and leaves the composite id as it is. Use
        // setInstitutionResourceExternal when the id must follow the new value.
        this.institutionResource = institutionResource;
    }

    /**
     * External setter!
     * Use when this object was fetched independently
     * from the parent context.
     * Sets the InstitutionResourceItem associated with this object.
     * Also updates the composite id.
     * @param institutionResource the InstitutionResourceItem
     */
    public void setInstitutionResourceExternal(InstitutionResourceItem institutionResource) {
        setInstitutionResource(institutionResource);
        // The id is rebuilt from both fields, so it matches the new institution resource and the
        // current strategy option.
        this.id = new InstitutionResourceStrategyOptionMapId(this.strategyOption,
                institutionResource);
    }


    /**
     * Returns a string representation of this InstitutionResourceStrategyOptionMapItem.
     * @return String the text string representing this InstitutionResourceStrategyOptionMapItem.
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(hashCode()));
        buffer.append(" [");

        buffer.append(objectToStringFK("StrategyOption", getStrategyOption()));
        buffer.append(objectToStringFK("InstitutionResource", getInstitutionResource()));
        buffer.append("]");

        return buffer.toString();
    }


    /** @return true if the two InstitutionResourceStrategyOptionMap objects are equal. */
    public boolean equals(Object obj) {
        // check for same reference
        if (this == obj) {
            return true;
        }

        // Equality rests only on the two foreign keys that form the composite id. The id object
        // itself is not compared. A subclass instance can match because the test uses instanceof.
        if (obj instanceof InstitutionResourceStrategyOptionMapItem) {

            InstitutionResourceStrategyOptionMapItem otherItem
                = (InstitutionResourceStrategyOptionMapItem)obj;

            // Foreign Key: StrategyOption
            if (!objectEqualsFK(getStrategyOption(), otherItem.getStrategyOption())) {
                return false;
            }
            // Foreign Key: InstitutionResource
            if (!objectEqualsFK(getInstitutionResource(), otherItem.getInstitutionResource())) {
                return false;
            }

            return true;

        } else {
            return false;
        }
    }


    /** @return the hashcode for this InstitutionResourceStrategyOptionMap object. */
    public int hashCode() {
        long hash = 17;

        // This hashes the same two keys that equals checks, so equal maps hash alike. Example: if
        // the key hashes are 3 and 5, (17 * 37 + 3) * 37 + 5 = 23389.
        hash = hash * 37 + objectHashCodeFK(getStrategyOption());
        hash = hash * 37 + objectHashCodeFK(getInstitutionResource());

        // The remainder folds the long into int range and keeps the sign of hash, so a negative
        // sum stays negative.
        return (int) (hash % Integer.MAX_VALUE);
    }


    /** Compare one InstitutionResourceStrategyOptionMap object to another. */
    public int compareTo(Object obj) {

        // Any other type throws ClassCastException. Strategy option sorts first, then institution
        // resource.
        InstitutionResourceStrategyOptionMapItem otherItem
            = (InstitutionResourceStrategyOptionMapItem)obj;

        int value = 0;

        // Foreign Key: StrategyOption to StrategyOptionId
        value = objectCompareToFK(getStrategyOption(), otherItem.getStrategyOption());
        if (value != 0) {
            return value;
        }

        // Foreign Key: InstitutionResource to InstitutionResourceId
        value = objectCompareToFK(getInstitutionResource(), otherItem.getInstitutionResource());
        if (value != 0) {
            return value;
        }

        return value;
    }

}
