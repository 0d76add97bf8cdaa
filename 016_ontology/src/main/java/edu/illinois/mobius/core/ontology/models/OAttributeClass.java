/*
 * Declares the EMF model type for an attribute definition with a name, a string value and an
 * attribute type. It owns its wrapper classes, is contained by one required component class, and
 * creates attribute instances.
 */
package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model
 */
public interface OAttributeClass extends EObject {
    /**
     * @model
     */
    String getName();

    void setName(String value);

    /**
     * @model
     */
    String getValue();

    /**
     * @model
     */
    void setValue(String value);

    /**
     * @model
     */
    AttributeType getType();

    /**
     * @model
     */
    void setType(AttributeType value);

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OAttributeWrapperClass"
     *        opposite="attribute" containment="true"
     */
    EList<OAttributeWrapperClass> getWrappers();

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OComponentClass"
     *        opposite="attributes" container="true" required="true"
     */
    OComponentClass getComponentClass();

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OAttributeInstance"
     */
    OAttributeInstance createInstance();

    /**
     * Building wrappers takes the package as an argument, unlike the other operations here.
     */
    void initWrappers(OPackage pkg);

    /**
     * Pairs with initWrappers and acts on the contained wrappers list.
     */
    void removeWrappers();

    void removeSelf();
}
