package edu.illinois.mobius.atomic.advise.meta.models.metrics;

import edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrary;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Metric</b></em>'. <!--
 * end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>
 *     {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.Metric#getDescription <em>Description</em>}
 *   </li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.metrics.Metric#getName <em>Name</em>}</li>
 *   <li>
 *     {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.Metric#getAbbreviation <em>Abbreviation</em>}
 *   </li>
 *   <li>
 *     {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.Metric#getOntSource <em>Ont Source</em>}
 *   </li>
 * </ul>
 *
 * @model
 * @generated
 */
public interface Metric extends EObject {
    /**
     * Returns the value of the '<em><b>Description</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Description</em>' attribute.
     * @see #setDescription(String)
     * @model
     * @generated
     */
    String getDescription();

    /**
     * Sets the value of the '
     * {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.Metric#getDescription
     * <em>Description</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Description</em>' attribute.
     * @see #getDescription()
     * @generated
     */
    void setDescription(String value);

    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @return the value of the '<em>Name</em>' attribute.
     * @see #setName(String)
     * @model
     * @generated
     */
    String getName();

    /**
     * Sets the value of the '
     * {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.Metric#getName <em>Name</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Name</em>' attribute.
     * @see #getName()
     * @generated
     */
    void setName(String value);

    /**
     * Returns the value of the '<em><b>Abbreviation</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Abbreviation</em>' attribute.
     * @see #setAbbreviation(String)
     * @model
     * @generated
     */
    String getAbbreviation();

    /**
     * Sets the value of the '
     * {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.Metric#getAbbreviation
     * <em>Abbreviation</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Abbreviation</em>' attribute.
     * @see #getAbbreviation()
     * @generated
     */
    void setAbbreviation(String value);

    /**
     * Returns the value of the '<em><b>Ont Source</b></em>' reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Ont Source</em>' reference.
     * @see #setOntSource(OntologyLibrary)
     * @model required="true"
     * @generated
     */
    OntologyLibrary getOntSource();

    /**
     * Sets the value of the '
     * {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.Metric#getOntSource
     * <em>Ont Source</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Ont Source</em>' reference.
     * @see #getOntSource()
     * @generated
     */
    void setOntSource(OntologyLibrary value);

} // Metric
