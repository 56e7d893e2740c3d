package edu.cmu.pl2.item;

import edu.cmu.pslc.datashop.item.Item;

import java.io.Serializable;
import java.util.Date;

/**
 * User Feedback Item.
 * Represents user feedback remarks.
 *
 * For additional NOTES on this POJO see the StudentStepRollupItem class.
 */
public class UserFeedbackItem extends Item implements Serializable, Comparable {

    /**
     * id takes no part in equals, hashCode or compareTo. Two feedback rows with the same user,
     * text and creation date therefore count as equal, and a set keeps only one of them.
     */
    private Long id;
    private PL2UserItem user;
    private String feedback;
    private Date dateCreated;

   /** Default Constructor */
    public UserFeedbackItem() {}

    /**
     * Constructor with user feedback id.
     * @param userFeedbackId the system generated id (primary key)
     */
    public UserFeedbackItem(Long userFeedbackId) {
        this.id = userFeedbackId;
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
     * @param userFeedbackId the system generated id (primary key)
     */
    public void setId(Long userFeedbackId) {
        this.id = userFeedbackId;
    }

    /**
     * Gets the user associated with this feedback.
     * @return the user associated with this feedback
     */
    public PL2UserItem getUser() {
        return user;
    }
    /**
     * Sets the user associated with this feedback.
     * @param user the user associated with this feedback
     */
    public void setUser(PL2UserItem user) {
        this.user = user;
    }

    /**
     * Gets the feedback.
     * @return feedback the feedback
     */
    public String getFeedback() {
        return feedback;
    }

    /**
     * Sets the feedback.
     * @param feedback the feedback
     */
    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    /**
     * Gets the date the feedback was created.
     * @return dateCreated the dateCreated
     */
    public Date getDateCreated() {
        return dateCreated;
    }

    /**
     * Sets the dateCreated
     * @param date the date the feedback was created
     */
    public void setDateCreated(Date date) {
        this.dateCreated = date;
    }

    /**
     * Returns a <code>String</code> representation of all the fields
     * in the user feedback item.
     * @return A <code>String</code> representation of the user feedback item object.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append( "@" ).append( Integer.toHexString( hashCode() ) );
        buffer.append( " [" );
        // The id is printed even though equality ignores it, so two equal items can print
        // differently.
        buffer.append(objectToString( "userFeedbackId", getId() ));
        buffer.append(objectToStringFK( "userId", getUser() ));
        buffer.append(objectToString( "feedback", getFeedback() ));
        buffer.append(objectToString( "dateCreated", getDateCreated() ));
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
        if ( obj instanceof UserFeedbackItem ) {
            UserFeedbackItem otherItem = (UserFeedbackItem) obj;

            // All three fields must match. user is compared through objectEqualsFK, while the
            // feedback text and creation date are compared by value.
            if (!objectEqualsFK(this.getUser(), otherItem.getUser())) { return false; }
            if (!objectEquals(this.getFeedback(), otherItem.getFeedback())) { return false; }
            if (!objectEquals(this.getDateCreated(), otherItem.getDateCreated())) { return false; }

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
        // The same three fields as equals are used, so equal items hash alike. The long sum is
        // reduced modulo Integer.MAX_VALUE so the int cast keeps its value.
        long result = 17;
        result = 37 * result + objectHashCodeFK (this.getUser() );
        result = 37 * result + objectHashCode( this.getFeedback() );
        result = 37 * result + objectHashCode( this.getDateCreated() );
        return (int) (result % Integer.MAX_VALUE);
    }

    /** {@inheritDoc} */
    public int compareTo(Object obj) {
        UserFeedbackItem otherItem = (UserFeedbackItem) obj;

        int value = 0;  // Save us some unnecessary typing

        // Note: Not calling comparison on ID
        value = objectCompareToFK(this.getUser(), otherItem.getUser());
        if (value != 0) return value;
        value = objectCompareTo(this.getFeedback(), otherItem.getFeedback());
        if (value != 0) return value;
        value = objectCompareTo(this.getDateCreated(), otherItem.getDateCreated());
        if (value != 0) return value;

        return value;
    }

}
