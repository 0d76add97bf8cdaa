package edu.illinois.mobius.core.projects.models;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Distribution Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getDistributionType()
 * @model
 * @generated
 */
public enum DistributionType implements Enumerator {
    /**
     * The '<em><b>Exponential</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #EXPONENTIAL_VALUE
     * @generated
     * @ordered
     */
    EXPONENTIAL(0, "Exponential", "Exponential"),

    /**
     * The '<em><b>Normal</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NORMAL_VALUE
     * @generated
     * @ordered
     */
    NORMAL(1, "Normal", "Normal"),

    /**
     * The '<em><b>Gamma</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #GAMMA_VALUE
     * @generated
     * @ordered
     */
    GAMMA(2, "Gamma", "Gamma"),

    /**
     * The '<em><b>Binomial</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #BINOMIAL_VALUE
     * @generated
     * @ordered
     */
    BINOMIAL(3, "Binomial", "Binomial"),

    /**
     * The '<em><b>Deterministic</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DETERMINISTIC_VALUE
     * @generated
     * @ordered
     */
    DETERMINISTIC(4, "Deterministic", "Deterministic"),

    /**
     * The '<em><b>Lognormal</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #LOGNORMAL_VALUE
     * @generated
     * @ordered
     */
    LOGNORMAL(5, "Lognormal", "Lognormal"),

    /**
     * The '<em><b>Beta</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #BETA_VALUE
     * @generated
     * @ordered
     */
    BETA(6, "Beta", "Beta"),

    /**
     * The '<em><b>Negative Binomial</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NEGATIVE_BINOMIAL_VALUE
     * @generated
     * @ordered
     */
    NEGATIVE_BINOMIAL(7, "NegativeBinomial", "NegativeBinomial"),

    /**
     * The '<em><b>Geometric</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #GEOMETRIC_VALUE
     * @generated
     * @ordered
     */
    GEOMETRIC(8, "Geometric", "Geometric"),

    /**
     * The '<em><b>Erlang</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ERLANG_VALUE
     * @generated
     * @ordered
     */
    ERLANG(9, "Erlang", "Erlang"),

    /**
     * The '<em><b>Uniform</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #UNIFORM_VALUE
     * @generated
     * @ordered
     */
    UNIFORM(10, "Uniform", "Uniform"),

    /**
     * The '<em><b>Weibull</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #WEIBULL_VALUE
     * @generated
     * @ordered
     */
    WEIBULL(11, "Weibull", "Weibull"),

    /**
     * The '<em><b>Triangular</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TRIANGULAR_VALUE
     * @generated
     * @ordered
     */
    TRIANGULAR(12, "Triangular", "Triangular"),

    /**
     * The '<em><b>Conditional Weibull</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #CONDITIONAL_WEIBULL_VALUE
     * @generated
     * @ordered
     */
    CONDITIONAL_WEIBULL(13, "ConditionalWeibull", "ConditionalWeibull"),

    /**
     * The '<em><b>Pareto</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #PARETO_VALUE
     * @generated
     * @ordered
     */
    PARETO(14, "Pareto", "Pareto");

    /**
     * The '<em><b>Exponential</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Exponential</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #EXPONENTIAL
     * @model name="Exponential"
     * @generated
     * @ordered
     */
    public static final int EXPONENTIAL_VALUE = 0;

    /**
     * The '<em><b>Normal</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Normal</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #NORMAL
     * @model name="Normal"
     * @generated
     * @ordered
     */
    public static final int NORMAL_VALUE = 1;

    /**
     * The '<em><b>Gamma</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Gamma</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #GAMMA
     * @model name="Gamma"
     * @generated
     * @ordered
     */
    public static final int GAMMA_VALUE = 2;

    /**
     * The '<em><b>Binomial</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Binomial</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #BINOMIAL
     * @model name="Binomial"
     * @generated
     * @ordered
     */
    public static final int BINOMIAL_VALUE = 3;

    /**
     * The '<em><b>Deterministic</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Deterministic</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #DETERMINISTIC
     * @model name="Deterministic"
     * @generated
     * @ordered
     */
    public static final int DETERMINISTIC_VALUE = 4;

    /**
     * The '<em><b>Lognormal</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Lognormal</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #LOGNORMAL
     * @model name="Lognormal"
     * @generated
     * @ordered
     */
    public static final int LOGNORMAL_VALUE = 5;

    /**
     * The '<em><b>Beta</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Beta</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #BETA
     * @model name="Beta"
     * @generated
     * @ordered
     */
    public static final int BETA_VALUE = 6;

    /**
     * The '<em><b>Negative Binomial</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Negative Binomial</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #NEGATIVE_BINOMIAL
     * @model name="NegativeBinomial"
     * @generated
     * @ordered
     */
    public static final int NEGATIVE_BINOMIAL_VALUE = 7;

    /**
     * The '<em><b>Geometric</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Geometric</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #GEOMETRIC
     * @model name="Geometric"
     * @generated
     * @ordered
     */
    public static final int GEOMETRIC_VALUE = 8;

    /**
     * The '<em><b>Erlang</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Erlang</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #ERLANG
     * @model name="Erlang"
     * @generated
     * @ordered
     */
    public static final int ERLANG_VALUE = 9;

    /**
     * The '<em><b>Uniform</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Uniform</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #UNIFORM
     * @model name="Uniform"
     * @generated
     * @ordered
     */
    public static final int UNIFORM_VALUE = 10;

    /**
     * The '<em><b>Weibull</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Weibull</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #WEIBULL
     * @model name="Weibull"
     * @generated
     * @ordered
     */
    public static final int WEIBULL_VALUE = 11;

    /**
     * The '<em><b>Triangular</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Triangular</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #TRIANGULAR
     * @model name="Triangular"
     * @generated
     * @ordered
     */
    public static final int TRIANGULAR_VALUE = 12;

    /**
     * The '<em><b>Conditional Weibull</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Conditional Weibull</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #CONDITIONAL_WEIBULL
     * @model name="ConditionalWeibull"
     * @generated
     * @ordered
     */
    public static final int CONDITIONAL_WEIBULL_VALUE = 13;

    /**
     * The '<em><b>Pareto</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Pareto</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #PARETO
     * @model name="Pareto"
     * @generated
     * @ordered
     */
    public static final int PARETO_VALUE = 14;

    /**
     * An array of all the '<em><b>Distribution Type</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated not
     */
    private static final DistributionType[] VALUES_ARRAY = new DistributionType[] {EXPONENTIAL, NORMAL, GAMMA, BINOMIAL, DETERMINISTIC, LOGNORMAL, BETA, NEGATIVE_BINOMIAL, GEOMETRIC, ERLANG, UNIFORM, WEIBULL, TRIANGULAR, CONDITIONAL_WEIBULL, PARETO,};

    /**
     * A public read-only list of all the '<em><b>Distribution Type</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List<DistributionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Distribution Type</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated not
     */
    public static DistributionType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            DistributionType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Distribution Type</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated not
     */
    public static DistributionType getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            DistributionType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Distribution Type</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated not
     */
    public static DistributionType get(int value) {
        switch (value) {
        case EXPONENTIAL_VALUE:
            return EXPONENTIAL;
        case NORMAL_VALUE:
            return NORMAL;
        case GAMMA_VALUE:
            return GAMMA;
        case BINOMIAL_VALUE:
            return BINOMIAL;
        case DETERMINISTIC_VALUE:
            return DETERMINISTIC;
        case LOGNORMAL_VALUE:
            return LOGNORMAL;
        case BETA_VALUE:
            return BETA;
        case NEGATIVE_BINOMIAL_VALUE:
            return NEGATIVE_BINOMIAL;
        case GEOMETRIC_VALUE:
            return GEOMETRIC;
        case ERLANG_VALUE:
            return ERLANG;
        case UNIFORM_VALUE:
            return UNIFORM;
        case WEIBULL_VALUE:
            return WEIBULL;
        case TRIANGULAR_VALUE:
            return TRIANGULAR;
        case CONDITIONAL_WEIBULL_VALUE:
            return CONDITIONAL_WEIBULL;
        case PARETO_VALUE:
            return PARETO;
        }
        return null;
    }

    /**
     * The literal value of the enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private final int value;

    /**
     * The name of the enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private final String name;

    /**
     * The literal of the enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private final String literal;

    /**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private DistributionType(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its int value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getValue() {
        return value;
    }

    /**
     * Returns the name of the enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        return literal;
    }

    public String[] getParameterLabels() {
        switch (this.getValue()) {
        case EXPONENTIAL_VALUE:
            return new String[] {"Rate"};
        case NORMAL_VALUE:
            return new String[] {"Mean", "Variance"};
        case GAMMA_VALUE:
            return new String[] {"Alpha", "Beta"};
        case BINOMIAL_VALUE:
            return new String[] {"T", "P"};
        case DETERMINISTIC_VALUE:
            return new String[] {"Value"};
        case LOGNORMAL_VALUE:
            return new String[] {"Mu", "Alpha Squared"};
        case BETA_VALUE:
            return new String[] {"Alpha1", "Beta1"};
        case NEGATIVE_BINOMIAL_VALUE:
            return new String[] {"S", "P"};
        case GEOMETRIC_VALUE:
            return new String[] {"P"};
        case ERLANG_VALUE:
            return new String[] {"M", "Beta"};
        case UNIFORM_VALUE:
            return new String[] {"Lower Bound", "Upper Bound"};
        case WEIBULL_VALUE:
            return new String[] {"Alpha", "Beta"};
        case TRIANGULAR_VALUE:
            return new String[] {"A Min", "B Max", "C Middle"};
        case CONDITIONAL_WEIBULL_VALUE:
            return new String[] {"Alpha", "Beta", "t"};
        case PARETO_VALUE:
            return new String[] {"Lower Bound", "Shape"};
        default:
            return null;
        }
    }

    public static String[] GetValueStrings() {
        String[] ret = new String[DistributionType.VALUES_ARRAY.length];

        int x = 0;
        for (DistributionType dt : DistributionType.VALUES_ARRAY) {
            ret[x++] = dt.toString();
        }

        return ret;
    }

} //DistributionType
