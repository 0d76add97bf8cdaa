package edu.illinois.mobius.atomic.advise.meta.models.metrics;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Field</b></em>'. <!--
 * end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.metrics.Field#getName <em>Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.metrics.Field#getType <em>Type</em>}</li>
 *   <li>
 *     {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.Field#getDefaultValue <em>Default
 *       Value</em>}
 *   </li>
 * </ul>
 *
 * @model
 * @generated
 */
public interface Field extends EObject {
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
     * {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.Field#getName <em>Name</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Name</em>' attribute.
     * @see #getName()
     * @generated
     */
    void setName(String value);

    /**
     * Returns the value of the '<em><b>Type</b></em>' attribute. The default value is '
     * <em><code>String</code></em>'. The literals are from the enumeration
     * {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.FieldType}. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Type</em>' attribute.
     * @see edu.illinois.mobius.atomic.advise.meta.models.metrics.FieldType
     * @see #setType(FieldType)
     * @model default="String"
     * @generated
     */
    FieldType getType();

    /**
     * Sets the value of the '
     * {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.Field#getType <em>Type</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Type</em>' attribute.
     * @see edu.illinois.mobius.atomic.advise.meta.models.metrics.FieldType
     * @see #getType()
     * @generated
     */
    void setType(FieldType value);

    /**
     * Returns the value of the '<em><b>Default Value</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Default Value</em>' attribute.
     * @see #setDefaultValue(String)
     * @model
     * @generated
     */
    String getDefaultValue();

    /**
     * Sets the value of the '
     * {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.Field#getDefaultValue <em>Default
     * Value</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Default Value</em>' attribute.
     * @see #getDefaultValue()
     * @generated
     */
    void setDefaultValue(String value);

} // Field
