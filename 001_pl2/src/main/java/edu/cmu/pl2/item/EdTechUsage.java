package edu.cmu.pl2.item;

import java.util.Date;

/**
 * Declares the fields of one usage record: the student, when it was created, and the minutes used
 * over the time frame from start to end. No ordering of the dates is required here.
 */
public interface EdTechUsage {

    /**
      * @returns student
    */    
    PL2StudentItem getStudent();
    
    /**
      * @param student a PL2StudentItem
    */
    void setStudent(PL2StudentItem student);
    
    /**
      * @returns dateCreated
    */    
    Date getDateCreated();
    
    /**
      * @param dateCreated a Date
    */
    void setDateCreated(Date dateCreated);
    
    /**
      * @returns minutesUsed
    */    
    Double getMinutesUsed();
    
    /**
      * @param minutesUsed a double
    */
    void setMinutesUsed(Double minutesUsed);
    
    /**
      * @returns timeFrameStart
    */    
    Date getTimeFrameStart();
    
    /**
      * @param timeFrameStart a Date
    */
    void setTimeFrameStart(Date timeFrameStart);
    
    /**
      * @returns timeFrameEnd
    */    
    Date getTimeFrameEnd();
    
    /**
      * @param timeFrameEnd a Date
    */
    void setTimeFrameEnd(Date timeFrameEnd);

}
