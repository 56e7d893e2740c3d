package edu.cmu.pl2.item;

/** Interface for anonymized users. */
public interface AnonUser {
    /**
      * @returns anonId
    */    
    String getAnonId();
    
    /**
      * @param anonId a string
    */
    void setAnonId(String anonId);
    
    /**
      * @returns firstName
    */    
    String getFirstName();
    
    /**
      * @param firstName a string
    */
    void setFirstName(String firstName);
    
    /**
      * @returns lastName
    */    
    String getLastName();
    
    /**
      * @param lastName a string
    */
    void setLastName(String lastName);
    
    /**
      * @returns salt
    */      
    String getSalt();
    
    /**
      * @param salt a string
    */
    void setSalt(String salt);
}
