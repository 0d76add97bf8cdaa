package edu.illinois.mobius.core.projects.models;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Cpp Primitive Type</b></em>', and utility methods for working with
 * them. <!-- end-user-doc -->
 * 
 * @see edu.illinois.mobius.core.projects.models.MobiusModelsPackage#getCppPrimitiveType()
 * @model
 * @generated
 */
public enum CppPrimitiveType implements Enumerator {
	/**
	 * The '<em><b>Short</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #SHORT_VALUE
	 * @generated
	 * @ordered
	 */
	SHORT(0, "Short", "short"),

	/**
	 * The '<em><b>Integer</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #INTEGER_VALUE
	 * @generated
	 * @ordered
	 */
	INTEGER(1, "Integer", "int"),

	/**
	 * The '<em><b>Long</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #LONG_VALUE
	 * @generated
	 * @ordered
	 */
	LONG(2, "Long", "long"),

	/**
	 * The '<em><b>Character</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #CHARACTER_VALUE
	 * @generated
	 * @ordered
	 */
	CHARACTER(3, "Character", "char"),

	/**
	 * The '<em><b>Boolean</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #BOOLEAN_VALUE
	 * @generated
	 * @ordered
	 */
	BOOLEAN(4, "Boolean", "bool"),

	/**
	 * The '<em><b>Float</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #FLOAT_VALUE
	 * @generated
	 * @ordered
	 */
	FLOAT(5, "Float", "float"),

	/**
	 * The '<em><b>Double</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #DOUBLE_VALUE
	 * @generated
	 * @ordered
	 */
	DOUBLE(6, "Double", "double");

	/**
	 * The default '<em><b>Cpp Primitive Type</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	public static final CppPrimitiveType DEFAULT = SHORT;

	/**
	 * The '<em><b>Short</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * <!-- begin-model-doc --> Short type <!-- end-model-doc -->
	 * 
	 * @see #SHORT
	 * @model name="Short" literal="short"
	 * @generated
	 * @ordered
	 */
	public static final int SHORT_VALUE = 0;

	/**
	 * The '<em><b>Integer</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc --> Integer primitive type <!-- end-model-doc -->
	 * 
	 * @see #INTEGER
	 * @model name="Integer" literal="int"
	 * @generated
	 * @ordered
	 */
	public static final int INTEGER_VALUE = 1;

	/**
	 * The '<em><b>Long</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * <!-- begin-model-doc --> Long primitive type <!-- end-model-doc -->
	 * 
	 * @see #LONG
	 * @model name="Long" literal="long"
	 * @generated
	 * @ordered
	 */
	public static final int LONG_VALUE = 2;

	/**
	 * The '<em><b>Character</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc --> Character primitive type <!-- end-model-doc -->
	 * 
	 * @see #CHARACTER
	 * @model name="Character" literal="char"
	 * @generated
	 * @ordered
	 */
	public static final int CHARACTER_VALUE = 3;

	/**
	 * The '<em><b>Boolean</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc --> Boolean primitive type <!-- end-model-doc -->
	 * 
	 * @see #BOOLEAN
	 * @model name="Boolean" literal="bool"
	 * @generated
	 * @ordered
	 */
	public static final int BOOLEAN_VALUE = 4;

	/**
	 * The '<em><b>Float</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * <!-- begin-model-doc --> Float primitive type <!-- end-model-doc -->
	 * 
	 * @see #FLOAT
	 * @model name="Float" literal="float"
	 * @generated
	 * @ordered
	 */
	public static final int FLOAT_VALUE = 5;

	/**
	 * The '<em><b>Double</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * <!-- begin-model-doc --> Double primitive type <!-- end-model-doc -->
	 * 
	 * @see #DOUBLE
	 * @model name="Double" literal="double"
	 * @generated
	 * @ordered
	 */
	public static final int DOUBLE_VALUE = 6;

	/**
	 * An array of all the '<em><b>Cpp Primitive Type</b></em>' enumerators.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static final CppPrimitiveType[] VALUES_ARRAY = new CppPrimitiveType[] {
			SHORT, INTEGER, LONG, CHARACTER, BOOLEAN, FLOAT, DOUBLE,
	};

	/**
	 * A public read-only list of all the '<em><b>Cpp Primitive Type</b></em>'
	 * enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final List<CppPrimitiveType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Cpp Primitive Type</b></em>' literal with the
	 * specified literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static CppPrimitiveType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CppPrimitiveType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Cpp Primitive Type</b></em>' literal with the
	 * specified name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static CppPrimitiveType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CppPrimitiveType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Cpp Primitive Type</b></em>' literal with the
	 * specified integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static CppPrimitiveType get(int value) {
		switch (value) {
		case SHORT_VALUE:
			return SHORT;
		case INTEGER_VALUE:
			return INTEGER;
		case LONG_VALUE:
			return LONG;
		case CHARACTER_VALUE:
			return CHARACTER;
		case BOOLEAN_VALUE:
			return BOOLEAN;
		case FLOAT_VALUE:
			return FLOAT;
		case DOUBLE_VALUE:
			return DOUBLE;
		}
		return null;
	}

	/**
	 * The value of the '<em><b>Cpp Primitive Type</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Cpp Primitive Type</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final String name;

	/**
	 * The literal of the '<em><b>Cpp Primitive Type</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final String literal;

	/**
	 * Only this class can construct instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	private CppPrimitiveType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the '<em><b>Cpp Primitive Type</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em><b>Cpp Primitive Type</b></em>'
	 *         attribute.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the '<em><b>Cpp Primitive Type</b></em>' literal.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the name of the '<em><b>Cpp Primitive Type</b></em>' attribute.
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the '<em><b>Cpp Primitive Type</b></em>' literal.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the literal of the '<em><b>Cpp Primitive Type</b></em>'
	 *         attribute.
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public String toString() {
		return literal;
	}

} // CppPrimitiveType
