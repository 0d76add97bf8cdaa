package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * Advise Data Property
 *
 */
public interface DataProperty extends EObject {

    /**
     * @return the data property type
     */
    DataPropertyType getType();


    /**
     * @param value the data property type
     */
    void setType(DataPropertyType value);


    /**
     * @return the default value
     */
    String getDefaultValue();


    /**
     * @param value the default value
     */
    void setDefaultValue(String value);


} // DataProperty
