package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;
import java.util.Date;

/**
 * User Log Item.
 * Represents the user's action on the student model
 * within the context of an advisor's session.
 *
 * For additional NOTES on this POJO see the StudentStepRollupItem class.
 */
public class UserLogItem extends Item implements Serializable, Comparable {

    /**
     * id and advisor take no part in equals, hashCode or compareTo. Two logs that differ only in
     * those fields are equal and hash alike, and a set keeps just one of them.
     */
    private Long id;
    private PL2UserItem user;
    private AdvisorItem advisor;
    private PL2StudentItem student;
    private Date time;
    private String action;
    private String info;

   /** Default Constructor */
    public UserLogItem() {}

    /**
     * Constructor with user log id.
     * @param userLogId the system generated id (primary key)
     */
    public UserLogItem(Long userLogId) {
        this.id = userLogId;
    }

    /** {@inheritDoc} */
    public Comparable getId() {
        return id;
    }

    /**
     * Sets the primary key for this item.  This should not be called
     * directly since it represents the primary key of this CLASS/TABLE.
     * This method is used by the hibernate mapping files to set the primary key
     * value when retrieving an existing item, or to set the primary key
     * value for insert records.
     * @param userLogId the system generated id (primary key)
     */
    public void setId(Long userLogId) {
        this.id = userLogId;
    }

    /**
     * Gets the user associated with this action.
     * @return the user associated with this action
     */
    public PL2UserItem getUser() {
        return user;
    }
    /**
     * Sets the user associated with this action.
     * @param user the user associated with this action
     */
    public void setUser(PL2UserItem user) {
        this.user = user;
    }

    /**
     * Gets the advisor session associated with this action, if one.
     * @return the advisor session associated with this action, can be null.
     */
    public AdvisorItem getAdvisor() {
        return advisor;
    }
    /**
     * Sets the advisor session associated with this action, if one.
     * @param advisor the advisor session associated with this action, can be null.
     */
    public void setAdvisor(AdvisorItem advisor) {
        this.advisor = advisor;
    }


    /**
     * Gets the student affected by this action.
     * @return the student affected by this action
     */
    public PL2StudentItem getStudent() {
        return student;
    }
    /**
     * Sets the student affected by this action.
     * @param student the student affected by this action
     */
    public void setStudent(PL2StudentItem student) {
        this.student = student;
    }

    /**
     * Gets the time of action.
     * @return time the time of action
     */
    public Date getTime() {
        return time;
    }

    /**
     * Sets the time of action.
     * @param time the time of action
     */
    public void setTime(Date time) {
        this.time = time;
    }

    /**
     * Gets the action done.
     * @return action the action done
     */
    public String getAction() {
        return action;
    }

    /**
     * Sets the action done
     * @param action the action done
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Gets the info about the action done, e.g. the previous and new strategy.
     *
     * @return info the info about the action done, e.g. the previous and new strategy
     */
    public String getInfo() {
        return info;
    }

    /**
     * Sets the info about the action done, e.g. the previous and new strategy.
     *
     * @param info the info about the action done, e.g. the previous and new strategy
     */
    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns a <code>String</code> representation of the fields
     * in the user log item.
     * @return A <code>String</code> representation of the user log item object.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append( "@" ).append( Integer.toHexString( hashCode() ) );
        buffer.append( " [" );
        // The id is printed even though equality ignores it, and the advisor is not printed at
        // all.
        buffer.append(objectToString( "Id" , getId()));
        buffer.append(objectToStringFK( "User" , getUser()));
        buffer.append(objectToStringFK( "Student" , getStudent()));
        buffer.append(objectToString( "Time" , getTime()));
        buffer.append(objectToString( "Action" , getAction()));
        buffer.append(objectToString( "Info" , getInfo()));
        buffer.append( "]" );
        return buffer.toString();
    }

    /**
     * Whether the parameter has the same class and the same data values.
     * @param obj the other object to compare
     * @return the result, true means they are equal.
     */
    public boolean equals( Object obj ) {

       if ( this == obj ) {
           return true;
        }

        // An instance of the same class.
        if ( obj instanceof UserLogItem ) {
            UserLogItem otherItem = (UserLogItem) obj;

            // All five fields must match: user and student go through objectEqualsFK, while time,
            // action and info are compared by value. advisor is not checked.
            if (!objectEqualsFK(this.getUser(), otherItem.getUser())) { return false; }
            if (!objectEqualsFK(this.getStudent(), otherItem.getStudent())) { return false; }
            if (!objectEquals(this.getTime(), otherItem.getTime())) { return false; }
            if (!objectEquals(this.getAction(), otherItem.getAction())) { return false; }
            if (!objectEquals(this.getInfo(), otherItem.getInfo())) { return false; }

            // The data is equal
            return true;
        }
        // The item is not the same class
        return false;
    }

    /**
     * Set unique hashcode value for this item.
     * @return integer hashcode value.
     */
    public int hashCode() {
        long result = 17;
        // The same five fields as equals are hashed, so equal logs share a hash. The long sum is
        // reduced modulo Integer.MAX_VALUE so the cast to int keeps its value. Example: if the
        // five parts are 1, 2, 3, 4 and 5, the running value is 630, 23312, 862547, 31914243, then
        // 1180827096.
        result = 37 * result + objectHashCodeFK (this.getUser() );
        result = 37 * result + objectHashCodeFK (this.getStudent() );
        result = 37 * result + objectHashCode( this.getTime() );
        result = 37 * result + objectHashCode( this.getAction() );
        result = 37 * result + objectHashCode( this.getInfo() );
        return (int) (result % Integer.MAX_VALUE);
    }

    /** {@inheritDoc} */
    public int compareTo(Object obj) {
        UserLogItem otherItem = (UserLogItem) obj;

        int value = 0;  // Save us some unnecessary typing

        // Logs sort by user, then student, then time, so one user's actions on one student are
        // grouped and sorted by time within the group. action and info only break ties at an
        // identical time.
        value = objectCompareToFK(this.getUser(), otherItem.getUser());
        if (value != 0) return value;
        value = objectCompareToFK(this.getStudent(), otherItem.getStudent());
        if (value != 0) return value;
        value = objectCompareTo(this.getTime(), otherItem.getTime());
        if (value != 0) return value;
        value = objectCompareTo(this.getAction(), otherItem.getAction());
        if (value != 0) return value;
        value = objectCompareTo(this.getInfo(), otherItem.getInfo());
        if (value != 0) return value;
        // This is reached with 0 only when all five fields compare equal.
        return value;
    }

}
