package edu.cmu.pl2.servlet;

import java.io.Serializable;
import java.util.Comparator;

/**
 * The display Data Transfer Object for a PL2Student object.
 *
 */
public class StudentDisplayDto
	implements Serializable, Comparable
{

    private Long id;
    private String firstName;
    private String lastName;
    private String status;
	private String translatedStatus;
	private Boolean completedFoundation;
	private String statusTooltip;
	private String statusClass;
	private Boolean hasPlan;


    /** Default constructor */
    public StudentDisplayDto() {}

    /**
     * This constructor leaves statusTooltip null until setStatusTooltip is called.
     */
    public StudentDisplayDto(Long studentId, String firstName, String lastName, String status, String translatedStatus, String statusClass, Boolean hasPlan, Boolean completedFoundation) {
        this.id = studentId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.status = status;        
        this.translatedStatus = translatedStatus;
        this.statusClass = statusClass;
        this.hasPlan = hasPlan;
        this.completedFoundation = completedFoundation;
    }
    
    /** 
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /** 
     * @param in the id to set
     */
    public void setId(Long in) {
        this.id = in;
    }

    /** 
     * @return the firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /** 
     * @param in the firstName to set
     */
    public void setFirstName(String in) {
        this.firstName = in;
    }

    /** 
     * @return the lastName
     */
    public String getLastName() {
        return lastName;
    }

    /** 
     * @param in the lastName to set
     */
    public void setLastName(String in) {
        this.lastName = in;
    }

    /** 
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /** 
     * @param in the status to set
     */
    public void setStatus(String in) {
        this.status = in;
    }

	/**
	 * @return the translatedStatus
	 */
	public String getTranslatedStatus() {
		return translatedStatus;
	}

	/**
	 * @param in the translatedStatus to set
	 */
	public void setTranslatedStatus(String in) {
		this.translatedStatus = in;
	}

	/**
	 * @return the tooltip for a student status
	 */
	public String getStatusTooltip() {
		return statusTooltip;
	}

	/**
	 * @param in the tooltip for a status to set
	 */
	public void setStatusTooltip(String in) {
		this.statusTooltip = in;
	}

	/**
	 * @return the tooltip css for a status
	 */
	public String getStatusClass() {
		return statusClass;
	}

	/**
	 * @param in the tooltip css for a status to set
	 */
	public void setStatusClass(String in) {
		this.statusClass = in;
	}

	/**
	 * @return whether the student has completed their foundation
	 */
	public Boolean getCompletedFoundation() {
		return completedFoundation;
	}

	/**
	 * @param in whether the student has completed their foundation to set
	 */
	public void setCompletedFoundation(Boolean in) {
		completedFoundation = in;
	}
    
	/**
	 * @return whether the student has a plan
	 */
	public Boolean getHasPlan() {
		return hasPlan;
	}

	/**
	 * @param in whether the student has a plan to set
	 */
	public void setHasPlan(Boolean in) {
		hasPlan = in;
	}


    /**
     * This will output StudentItem information.
     * @return a string representation of the object.
     */
    @Override
    public String toString()
    {
        // Includes only id, firstName and status.
        StringBuffer sb = new StringBuffer( );
        sb.append( this.getClass( ).getName( ) )
          .append( " [" );
        sb.append("id = ").append(this.getId());           
        sb.append(", firstName = ").append(this.getFirstName());           
        sb.append(", status = ").append(this.getStatus());           
        sb.append("]");
        return sb.toString();
    }

	/**
	 * Compares by status, with a missing status treated as "Missed you".
	 * @param obj the object to compare
	 * @return an integer less than, equal to, or greater than zero 
     * as this object is less than, equal to, or greater than obj.
	 */
	@Override
	public int compareTo(Object obj) {
		// obj is cast without a check, so comparing against any other type throws
		// ClassCastException.
		StudentDisplayDto otherItem = (StudentDisplayDto) obj;
		int result = 0;

		String thisStatus = getStatus();
		// A null status ranks the same as "Missed you".
		if (thisStatus == null){thisStatus = "Missed you";}
		String otherStatus = otherItem.getStatus();
		if (otherStatus == null){otherStatus = "Missed you";}

		if(thisStatus == null && otherStatus == null){
			return 0; // case 0: two nulls are equal
		}
		else if(thisStatus == null){
			return -1; // case 1: this is null, other is not
		}
		else if(otherStatus == null){
			return 1;  // case 2: other is null, this is not
		}
		else if(thisStatus.equalsIgnoreCase(otherStatus))
		{     
			return 0; // case 3: statuses are equal
		}
				
		// if we get here, neither status is empty and they aren't the same.
		if (thisStatus.equals("Missed you"))
		{ 
			result = 1; // this is Missed you, other is something else
		}
		else if (thisStatus.equals("Ramp it up"))
		{
			if(otherStatus.equals("Missed you") ){
				result = -1;
			}
			else {
				result = 1; // this is Ramp it up, other is Wow or Keep it up
			}
		}
		else if (thisStatus.equals("Wow"))
		{
			if (otherStatus.equals("Keep it up")){
				result = 1; // this is Wow, other is Keep it up
			}
			else {
				result = -1; // this is Wow, other is Missed you or Ramp it up
			}
		}

		else if (thisStatus.equals("Keep it up")) { //  other is not Keep it up since we verified that above. -1 the other status.
			result = -1; 
		}

		return result;

	}

	/**
	 * Sorts by descending status rank, so Missed you comes first, then Ramp it up, Wow and Keep it
	 * up, with ties broken by first name ignoring case.
	 */
	public static Comparator<StudentDisplayDto> getComparator() {
		return new StudentDisplayComparator();
	}

	private static final class StudentDisplayComparator implements Comparator<StudentDisplayDto> {

		@Override
		public int compare(StudentDisplayDto o1, StudentDisplayDto o2) {
			int result = 0;
			// Reversed to get decreasing status rank.
			result = o2.compareTo(o1); //secondary sort
			if(result != 0)
				return result;
			// Reached only when the statuses rank equal, and then both first names must be
			// non-null.
			result = o1.getFirstName().compareToIgnoreCase(o2.getFirstName()); //tertiary sort on first name
			if(result != 0)
				return result;
			
			return 0; 
		}
        
	}
}
