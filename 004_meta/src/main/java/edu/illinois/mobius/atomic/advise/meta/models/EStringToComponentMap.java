package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the map '<em><b>EString To Component Map</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link EStringToComponentMap#getKey
 * <em>Key</em>}</li>
 * <li>{@link EStringToComponentMap#getValue
 * <em>Value</em>}</li>
 * </ul>
 * </p>
 */
public interface EStringToComponentMap extends EObject {
    /**
     * @return the key
     */
    String getKey();


    /**
     * @param value the key
     */
    void setKey(String value);


    /**
     * @return the value
     */
    Component getValue();


    /**
     * @param value the value
     */
    void setValue(Component value);


} // EStringToComponentMap
