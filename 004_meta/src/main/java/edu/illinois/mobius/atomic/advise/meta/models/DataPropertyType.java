package edu.illinois.mobius.atomic.advise.meta.models;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Advise data property type.
 */
@SuppressWarnings("javadoc")
public enum DataPropertyType implements Enumerator {
    /**
     * Each constant carries an integer value, a short name and a literal. The integer must equal
     * both the matching *_VALUE constant and the constant's position in VALUES_ARRAY, because
     * get(int) and VALUES depend on both.
     */
    ANY_URI(0, "AnyURI", "http://www.w3.org/2001/XMLSchema#anyURI"),
    BASE64_BINARY(1, "Base64Binary", "http://www.w3.org/2001/XMLSchema#base64Binary"),
    BOOLEAN(2, "Boolean", "http://www.w3.org/2001/XMLSchema#boolean"),
    BYTE(3, "Byte", "http://www.w3.org/2001/XMLSchema#byte"),
    DATE(4, "Date", "http://www.w3.org/2001/XMLSchema#date"),
    DATE_TIME(5, "DateTime", "http://www.w3.org/2001/XMLSchema#dateTime"),
    DECIMAL(6, "Decimal", "http://www.w3.org/2001/XMLSchema#decimal"),
    DOUBLE(7, "Double", "http://www.w3.org/2001/XMLSchema#double"),
    DURATION(8, "Duration", "http://www.w3.org/2001/XMLSchema#duration"),
    FLOAT(9, "Float", "http://www.w3.org/2001/XMLSchema#float"),
    HEX_BINARY(10, "HexBinary", "http://www.w3.org/2001/XMLSchema#hexBinary"),
    INTEGER(11, "Integer", "http://www.w3.org/2001/XMLSchema#integer"),
    INT(12, "Int", "http://www.w3.org/2001/XMLSchema#int"),
    LANGUAGE(13, "Language", "http://www.w3.org/2001/XMLSchema#language"),
    LONG(14, "Long", "http://www.w3.org/2001/XMLSchema#long"),
    NEGATIVE_INTEGER(15, "NegativeInteger", "http://www.w3.org/2001/XMLSchema#negativeInteger"),
    NON_NEGATIVE_INTEGER(16, "NonNegativeInteger", "http://www.w3.org/2001/XMLSchema#nonNegativeInteger"),
    NON_POSITIVE_INTEGER(17, "NonPositiveInteger", "http://www.w3.org/2001/XMLSchema#nonPositiveInteger"),
    POSITIVE_INTEGER(18, "PositiveInteger", "http://www.w3.org/2001/XMLSchema#positiveInteger"),
    SHORT(19, "Short", "http://www.w3.org/2001/XMLSchema#short"),
    STRING(20, "String", "http://www.w3.org/2001/XMLSchema#string"),
    TIME(21, "Time", "http://www.w3.org/2001/XMLSchema#time"),
    /**
     * This literal is the plain text UNKNOWN, not an XML Schema URI, so get(String) finds it only
     * by that exact string.
     */
    UNKNOWN(22, "Unknown", "UNKNOWN"),
    UNSIGNED_BYTE(23, "UnsignedByte", "http://www.w3.org/2001/XMLSchema#unsignedByte"),
    UNSIGNED_INT(24, "UnsignedInt", "http://www.w3.org/2001/XMLSchema#unsignedInt"),
    UNSIGNED_LONG(25, "UnsignedLong", "http://www.w3.org/2001/XMLSchema#unsignedLong"),
    UNSIGNED_SHORT(26, "UnsignedShort", "http://www.w3.org/2001/XMLSchema#unsignedShort");

    /**
     * The '<em><b>Any URI</b></em>' literal value.
     */
    public static final int ANY_URI_VALUE = 0;

    /**
     * The '<em><b>Base64 Binary</b></em>' literal value.
     */
    public static final int BASE64_BINARY_VALUE = 1;

    /**
     * The '<em><b>Boolean</b></em>' literal value.
     */
    public static final int BOOLEAN_VALUE = 2;

    /**
     * The '<em><b>Byte</b></em>' literal value.
     */
    public static final int BYTE_VALUE = 3;

    /**
     * The '<em><b>Date</b></em>' literal value.
     */
    public static final int DATE_VALUE = 4;

    /**
     * The '<em><b>Date Time</b></em>' literal value.
     */
    public static final int DATE_TIME_VALUE = 5;

    /**
     * The '<em><b>Decimal</b></em>' literal value.
     */
    public static final int DECIMAL_VALUE = 6;

    /**
     * The '<em><b>Double</b></em>' literal value.
     */
    public static final int DOUBLE_VALUE = 7;

    /**
     * The '<em><b>Duration</b></em>' literal value.
     */
    public static final int DURATION_VALUE = 8;

    /**
     * The '<em><b>Float</b></em>' literal value.
     */
    public static final int FLOAT_VALUE = 9;

    /**
     * The '<em><b>Hex Binary</b></em>' literal value.
     */
    public static final int HEX_BINARY_VALUE = 10;

    /**
     * The '<em><b>Integer</b></em>' literal value.
     */
    public static final int INTEGER_VALUE = 11;

    /**
     * The '<em><b>Int</b></em>' literal value.
     */
    public static final int INT_VALUE = 12;

    /**
     * The '<em><b>Language</b></em>' literal value.
     */
    public static final int LANGUAGE_VALUE = 13;

    /**
     * The '<em><b>Long</b></em>' literal value.
     */
    public static final int LONG_VALUE = 14;

    /**
     * The '<em><b>Negative Integer</b></em>' literal value.
     */
    public static final int NEGATIVE_INTEGER_VALUE = 15;

    /**
     * The '<em><b>Non Negative Integer</b></em>' literal value.
     */
    public static final int NON_NEGATIVE_INTEGER_VALUE = 16;

    /**
     * The '<em><b>Non Positive Integer</b></em>' literal value.
     */
    public static final int NON_POSITIVE_INTEGER_VALUE = 17;

    /**
     * The '<em><b>Positive Integer</b></em>' literal value.
     */
    public static final int POSITIVE_INTEGER_VALUE = 18;

    /**
     * The '<em><b>Short</b></em>' literal value.
     */
    public static final int SHORT_VALUE = 19;

    /**
     * The '<em><b>String</b></em>' literal value.
     */
    public static final int STRING_VALUE = 20;

    /**
     * The '<em><b>Time</b></em>' literal value.
     */
    public static final int TIME_VALUE = 21;

    /**
     * The '<em><b>Unknown</b></em>' literal value.
     */
    public static final int UNKNOWN_VALUE = 22;

    /**
     * The '<em><b>Unsigned Byte</b></em>' literal value.
     */
    public static final int UNSIGNED_BYTE_VALUE = 23;

    /**
     * The '<em><b>Unsigned Int</b></em>' literal value.
     */
    public static final int UNSIGNED_INT_VALUE = 24;

    /**
     * The '<em><b>Unsigned Long</b></em>' literal value.
     */
    public static final int UNSIGNED_LONG_VALUE = 25;

    /**
     * The '<em><b>Unsigned Short</b></em>' literal value.
     */
    public static final int UNSIGNED_SHORT_VALUE = 26;

    /**
     * An array of all the '<em><b>Data Property Type</b></em>' enumerators.
     */
    private static final DataPropertyType[] VALUES_ARRAY =
            new DataPropertyType[] { ANY_URI, BASE64_BINARY, BOOLEAN, BYTE, DATE, DATE_TIME, DECIMAL, DOUBLE, DURATION,
                    FLOAT, HEX_BINARY, INTEGER, INT, LANGUAGE, LONG, NEGATIVE_INTEGER, NON_NEGATIVE_INTEGER,
                    NON_POSITIVE_INTEGER, POSITIVE_INTEGER, SHORT, STRING, TIME, UNKNOWN, UNSIGNED_BYTE, UNSIGNED_INT,
                    UNSIGNED_LONG, UNSIGNED_SHORT, };

    /**
     * A public read-only list of all the '<em><b>Data Property Type</b></em>' enumerators.
     */
    public static final List<DataPropertyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));


    /**
     * Returns the '<em><b>Data Property Type</b></em>' literal with the specified literal value.
     *
     * @param literal the literal
     * @return the data property type
     */
    public static DataPropertyType get(final String literal) {
        // This is a linear scan over all 27 entries. Because toString returns the literal, it
        // matches the full URI, not the short name.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final DataPropertyType result = VALUES_ARRAY[i];
            // A null literal never matches, because equals(null) is false.
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // No match returns null rather than throwing, so callers must check. Matching is exact and
        // case-sensitive.
        return null;
    }


    /**
     * Returns the '<em><b>Data Property Type</b></em>' literal with the specified name.
     *
     * @param name the name
     * @return the data property type
     */
    public static DataPropertyType getByName(final String name) {
        // Matches the short name: "Int" gives INT, while "Integer" gives INTEGER.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final DataPropertyType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }


    /**
     * Returns the '<em><b>Advise Data Property Type</b></em>' literal with the specified integer value.
     *
     * @param value the integer value
     * @return the data property type
     */
    public static DataPropertyType get(final int value) {
        // Switch cases need compile-time constants, so the *_VALUE ints are declared beside the
        // enum. For example, 12 gives INT.
        switch (value) {
            case ANY_URI_VALUE:
                return ANY_URI;
            case BASE64_BINARY_VALUE:
                return BASE64_BINARY;
            case BOOLEAN_VALUE:
                return BOOLEAN;
            case BYTE_VALUE:
                return BYTE;
            case DATE_VALUE:
                return DATE;
            case DATE_TIME_VALUE:
                return DATE_TIME;
            case DECIMAL_VALUE:
                return DECIMAL;
            case DOUBLE_VALUE:
                return DOUBLE;
            case DURATION_VALUE:
                return DURATION;
            case FLOAT_VALUE:
                return FLOAT;
            case HEX_BINARY_VALUE:
                return HEX_BINARY;
            case INTEGER_VALUE:
                return INTEGER;
            case INT_VALUE:
                return INT;
            case LANGUAGE_VALUE:
                return LANGUAGE;
            case LONG_VALUE:
                return LONG;
            case NEGATIVE_INTEGER_VALUE:
                return NEGATIVE_INTEGER;
            case NON_NEGATIVE_INTEGER_VALUE:
                return NON_NEGATIVE_INTEGER;
            case NON_POSITIVE_INTEGER_VALUE:
                return NON_POSITIVE_INTEGER;
            case POSITIVE_INTEGER_VALUE:
                return POSITIVE_INTEGER;
            case SHORT_VALUE:
                return SHORT;
            case STRING_VALUE:
                return STRING;
            case TIME_VALUE:
                return TIME;
            case UNKNOWN_VALUE:
                return UNKNOWN;
            case UNSIGNED_BYTE_VALUE:
                return UNSIGNED_BYTE;
            case UNSIGNED_INT_VALUE:
                return UNSIGNED_INT;
            case UNSIGNED_LONG_VALUE:
                return UNSIGNED_LONG;
            case UNSIGNED_SHORT_VALUE:
                return UNSIGNED_SHORT;
        }
        // Any int outside 0 to 26, including negatives, reaches this null.
        return null;
    }

    /**
     * The integer value.
     */
    private final int value;

    /**
     * The name.
     */
    private final String name;

    /**
     * The literal.
     */
    private final String literal;


    /**
     * Instantiates a new data property type.
     *
     * @param value   the integer value
     * @param name    the name
     * @param literal the literal
     */
    DataPropertyType(final int value, final String name, final String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }


    /**
     * Returns the integer value.
     *
     * @return the integer value.
     */
    @Override
    public int getValue() {
        // Here this equals ordinal(), but the stored field is returned, so reordering the
        // constants would not change it.
        return value;
    }


    /**
     * Returns the name.
     *
     * @return the name.
     */
    @Override
    public String getName() {
        return name;
    }


    /**
     * Returns the literal.
     *
     * @return the literal.
     */
    @Override
    public String getLiteral() {
        return literal;
    }


    /**
     * Returns the literal.
     *
     * @return the literal
     */
    @Override
    public String toString() {
        // Returns the literal, not the constant name, so string concatenation and get(String) both
        // see the URI form.
        return literal;
    }


} // DataPropertyType
