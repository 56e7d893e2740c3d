package edu.cmu.pl2.item;

import java.util.Date;

/**
 * Declares the goal fields an implementing item exposes: student, advisor, when the goal was set,
 * target grade, completion date and objective. No check on objectiveUnits or objectiveTime is
 * declared here.
 */
public interface EdTechGoal {

    /**
      * @returns student
    */    
    PL2StudentItem getStudent();
    
    /**
      * @param student a PL2StudentItem
    */
    void setStudent(PL2StudentItem student);
    
    /**
      * @returns advisor
    */    
    AdvisorItem getAdvisor();
    
    /**
      * @param advisor a AdvisorItem
    */
    void setAdvisor(AdvisorItem advisor);

    /**
      * @returns dateSet
    */    
    Date getDateSet();
    
    /**
      * @param dateSet a Date
    */
    void setDateSet(Date dateSet);
    
    /**
      * @returns goalGrade
    */    
    Double getGoalGrade();
    
    /**
      * @param goalGrade a double
    */
    void setGoalGrade(Double goalGrade);
    
    /**
      * @returns goalCompletionDate
    */    
    Date getGoalCompletionDate();
    
    /**
      * @param goalCompletionDate a Date
    */
    void setGoalCompletionDate(Date goalCompletionDate);
    
    /**
      * @returns objectiveUnits
    */    
    String getObjectiveUnits();
    
    /**
      * @param objectiveUnits a string
    */
    void setObjectiveUnits(String objectiveUnits);
    
    /**
      * @returns objectiveTime
    */    
    Double getObjectiveTime();
    
    /**
      * @param objectiveTime a double
    */
    void setObjectiveTime(Double objectiveTime);

}
