package edu.cmu.pl2.item;

import java.io.Serializable;

/**
 * The PlanSystemResourceMapId is a PL2 item which is an id for a plan and
 * a system resource.
 */
public class PlanSystemResourceMapId implements Serializable, Comparable {

    /** Database Id.  */
    private Long systemResourceId;

    /** Database Id.  */
    private Long planId;

    /** Null constructor */
    public PlanSystemResourceMapId() {}

    /**
     * Constructor with PlanItem and the SystemResourceItem you wish to map.
     * A null item leaves its id null.
     * @param planItem the PlanItem you want to map
     * @param systemResourceItem the SystemResourceItem you want to map
     */
    public PlanSystemResourceMapId(PlanItem planItem, SystemResourceItem systemResourceItem) {
        if (systemResourceItem != null) this.systemResourceId = (Long)systemResourceItem.getId();
        if (planItem != null) this.planId = (Long)planItem.getId();
    }

    /**
     * Constructor with PlanId and the SystemResourceId you wish to map, plan first.
     * @param planId the PlanItem id you want to map
     * @param systemResourceId the SystemResourceItem id you want to map
     */
    public PlanSystemResourceMapId(Long planId, Long systemResourceId) {
        this.systemResourceId = systemResourceId;
        this.planId = planId;
    }

    /**
     * Accessor for the systemResourceId.
     * @return the systemResource database ID
     */
    public Long getSystemResourceId(){ return this.systemResourceId; }

    /**
     * Mutator for the systemResourceId.
     * @param systemResourceId the database ID.
     */
    public void setSystemResourceId(Long systemResourceId) { this.systemResourceId = systemResourceId; }

    /**
     * Accessor for the PlanId.
     * @return the plan database ID
     */
    public Long getPlanId(){ return this.planId; }

    /**
     * Mutator for the planId.
     * @param planId the database ID.
     */
    public void setPlanId(Long planId) { this.planId = planId; }

    /**
     *  Prints out a human readable version of this PlanSystemResourceMapId.
     *  @return a string representation
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName());
        buffer.append("@");
        buffer.append(Integer.toHexString(this.hashCode()));
        buffer.append(" [");
        buffer.append("planId").append("='").append(this.planId).append("' ");
        buffer.append("systemResourceId").append("='").append(this.systemResourceId).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     *  Method to determine equivalence; null ids are equal to null.
     *  @param obj object to compare to.
     *  @return true if they are the same, otherwise false
     */
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!obj.getClass().equals(this.getClass())) return false;

        PlanSystemResourceMapId otherItem = (PlanSystemResourceMapId)obj;
        if (!keyEquals(this.systemResourceId, otherItem.getSystemResourceId())) {
            return false;
        }
        if (!keyEquals(this.planId, otherItem.getPlanId())) {
            return false;
        }
        return true;
    }

    /**
     *  Generates a hash value for this object.
     *  @return the hash code value
     */
    public int hashCode() {
        int result = 17;
        result = 37*result + ((planId != null) ? planId.hashCode() : 0);
        result = 37*result + ((systemResourceId != null) ? systemResourceId.hashCode() : 0);
        return result;
    }

    /**
     * Orders by the system resource id, then the plan id, a null id first.
     * @param obj the PlanSystemResourceMapId to compare with
     * @return negative, zero or positive
     */
    public int compareTo(Object obj) {
        PlanSystemResourceMapId otherItem = (PlanSystemResourceMapId)obj;
        int value = keyCompare(this.systemResourceId, otherItem.systemResourceId);
        if (value != 0) { return value; }
        return keyCompare(this.planId, otherItem.planId);
    }

    /** Null-safe equality of two ids. */
    private static boolean keyEquals(Long one, Long two) {
        return one == null ? two == null : one.equals(two);
    }

    /** Null-safe comparison of two ids, null first. */
    private static int keyCompare(Long one, Long two) {
        if (one == null || two == null) {
            return (one == null ? 0 : 1) - (two == null ? 0 : 1);
        }
        return one.compareTo(two);
    }

} // PlanSystemResourceMapId
