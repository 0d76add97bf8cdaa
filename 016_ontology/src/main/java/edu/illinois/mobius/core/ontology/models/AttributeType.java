package edu.illinois.mobius.core.ontology.models;

import edu.illinois.mobius.core.projects.models.CppPrimitiveType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '<em><b>Attribute Type</b></em>',
 * and utility methods for working with them. <!-- end-user-doc -->
 * @see edu.illinois.mobius.core.ontology.models.OntologyPackage#getAttributeType()
 * @model
 * @generated
 */
public enum AttributeType implements Enumerator {
  /**
	 * The '<em><b>Boolean</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #BOOLEAN_VALUE
	 * @generated
	 * @ordered
	 */
  BOOLEAN(0, "Boolean", "bool"),

  /**
	 * The '<em><b>Double</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #DOUBLE_VALUE
	 * @generated
	 * @ordered
	 */
  DOUBLE(1, "Double", "double"),

  /**
	 * The '<em><b>Float</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #FLOAT_VALUE
	 * @generated
	 * @ordered
	 */
  FLOAT(2, "Float", "float"),

  /**
	 * The '<em><b>Integer</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #INTEGER_VALUE
	 * @generated
	 * @ordered
	 */
  INTEGER(3, "Integer", "int"),

  /**
	 * The '<em><b>Long</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #LONG_VALUE
	 * @generated
	 * @ordered
	 */
  LONG(4, "Long", "long"),

  /**
	 * The '<em><b>Short</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #SHORT_VALUE
	 * @generated
	 * @ordered
	 */
  SHORT(5, "Short", "short"),

  /**
	 * The '<em><b>Character</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #CHARACTER_VALUE
	 * @generated
	 * @ordered
	 */
  CHARACTER(6, "Character", "char");

  /**
	 * The '<em><b>Boolean</b></em>' literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #BOOLEAN
	 * @model literal="bool"
	 * @generated
	 * @ordered
	 */
  public static final int BOOLEAN_VALUE = 0;

  /**
	 * The '<em><b>Double</b></em>' literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #DOUBLE
	 * @generated
	 * @ordered
	 */
  public static final int DOUBLE_VALUE = 1;

  /**
	 * The '<em><b>Float</b></em>' literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #FLOAT
	 * @generated
	 * @ordered
	 */
  public static final int FLOAT_VALUE = 2;

  /**
	 * The '<em><b>Integer</b></em>' literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #INTEGER
	 * @generated
	 * @ordered
	 */
  public static final int INTEGER_VALUE = 3;

  /**
	 * The '<em><b>Long</b></em>' literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #LONG
	 * @generated
	 * @ordered
	 */
  public static final int LONG_VALUE = 4;

  /**
	 * The '<em><b>Short</b></em>' literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #SHORT
	 * @generated
	 * @ordered
	 */
  public static final int SHORT_VALUE = 5;

  /**
	 * The '<em><b>Character</b></em>' literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #CHARACTER
	 * @generated
	 * @ordered
	 */
  public static final int CHARACTER_VALUE = 6;

  /**
	 * An array of all the '<em><b>Attribute Type</b></em>' enumerators. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @generated
	 */
  private static final AttributeType[] VALUES_ARRAY = new AttributeType[] { BOOLEAN, DOUBLE, FLOAT, INTEGER, LONG,
  		SHORT, CHARACTER, };

  /**
	 * A public read-only list of all the '<em><b>Attribute Type</b></em>' enumerators. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
  public static final List<AttributeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
	 * Returns the '<em><b>Attribute Type</b></em>' literal with the specified literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @generated
	 */
  public static AttributeType get(String literal) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      AttributeType result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  /**
	 * Returns the '<em><b>Attribute Type</b></em>' literal with the specified name. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
  public static AttributeType getByName(String name) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      AttributeType result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  /**
	 * Returns the '<em><b>Attribute Type</b></em>' literal with the specified integer value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @generated
	 */
  public static AttributeType get(int value) {
    switch (value) {
      case BOOLEAN_VALUE: return BOOLEAN;
      case DOUBLE_VALUE: return DOUBLE;
      case FLOAT_VALUE: return FLOAT;
      case INTEGER_VALUE: return INTEGER;
      case LONG_VALUE: return LONG;
      case SHORT_VALUE: return SHORT;
      case CHARACTER_VALUE: return CHARACTER;
    }
    return null;
  }

  /**
	 * The default value of <b>default</b>.
	 */
  public static final AttributeType DEFAULT = SHORT;

  /**
	 * The value of the '<em><b>Value</b></em>' field. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
  private final int value;

  /**
	 * The value of the '<em><b>Name</b></em>' field. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
  private final String name;

  /**
	 * The value of the '<em><b>Literal</b></em>' field. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
  private final String literal;

  /**
	 * Only this class can construct instances. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  private AttributeType(int value, String name, String literal) {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  /**
	 * Returns the value of the '<em><b>Value</b></em>' field. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the value of the '<em><b>Value</b></em>' field.
	 * @generated
	 */
  public int getValue() {
    return value;
  }

  /**
	 * Returns the value of the '<em><b>Name</b></em>' field. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the value of the '<em><b>Name</b></em>' field.
	 * @generated
	 */
  public String getName() {
    return name;
  }

  /**
	 * Returns the value of the '<em><b>Literal</b></em>' field. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the value of the '<em><b>Literal</b></em>' field.
	 * @generated
	 */
  public String getLiteral() {
    return literal;
  }

  /**
	 * Returns the literal value of the enumerator, which is its string representation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
  @Override
  public String toString() {
    return literal;
  }
  /**
   * Maps a C++ primitive type, by its integer value, to the matching attribute type.
   */
  public static AttributeType get(CppPrimitiveType value) {
	  switch (value.getValue()) {
	  case CppPrimitiveType.SHORT_VALUE: return SHORT;
	  case CppPrimitiveType.INTEGER_VALUE: return INTEGER;
	  case CppPrimitiveType.LONG_VALUE: return LONG;
	  case CppPrimitiveType.CHARACTER_VALUE: return CHARACTER;
	  case CppPrimitiveType.BOOLEAN_VALUE: return BOOLEAN;
	  case CppPrimitiveType.FLOAT_VALUE: return FLOAT;
	  case CppPrimitiveType.DOUBLE_VALUE: return DOUBLE;
	  }
	  return null;
  }
  public CppPrimitiveType convertToCppPrimitiveType() {
      switch (value) {
      case BOOLEAN_VALUE: return CppPrimitiveType.BOOLEAN;
      case DOUBLE_VALUE: return CppPrimitiveType.DOUBLE;
      case FLOAT_VALUE: return CppPrimitiveType.FLOAT;
      case INTEGER_VALUE: return CppPrimitiveType.INTEGER;
      case LONG_VALUE: return CppPrimitiveType.LONG;
      case SHORT_VALUE: return CppPrimitiveType.SHORT;
      case CHARACTER_VALUE: return CppPrimitiveType.CHARACTER;
      }
      return CppPrimitiveType.DEFAULT;
  }

} // AttributeType
