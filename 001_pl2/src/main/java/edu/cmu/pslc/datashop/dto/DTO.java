package edu.cmu.pslc.datashop.dto;

/**
 * Base class of the data transfer objects that the servlets hand to the views.
 */
public abstract class DTO {
}
