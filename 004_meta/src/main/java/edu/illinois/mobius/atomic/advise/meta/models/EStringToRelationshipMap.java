package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the map '<em><b>EString To Relationship Map</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link EStringToRelationshipMap#getKey
 * <em>Key</em>}</li>
 * <li>{@link EStringToRelationshipMap#getValue
 * <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 */
public interface EStringToRelationshipMap extends EObject {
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
    Relationship getValue();


    /**
     * @param value the value
     */
    void setValue(Relationship value);


} // EStringToRelationshipMap
