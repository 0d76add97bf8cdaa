package edu.illinois.mobius.atomic.advise.meta.models.metrics;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Type</b></em>', and utility methods for working with them. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>
 *     {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.FieldType#getValue <em>Value</em>}
 *   </li>
 *   <li>
 *     {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.FieldType#getName <em>Name</em>}
 *   </li>
 *   <li>
 *     {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.FieldType#getLiteral <em>Literal</em>}
 *   </li>
 * </ul>
 *
 * @model
 * @generated
 */
public enum FieldType implements Enumerator {
    /**
     * The '<em><b>Boolean</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #BOOLEAN_VALUE
     * @generated
     * @ordered
     */
    BOOLEAN(0, "Boolean", "Boolean"),

    /**
     * The '<em><b>Long</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #LONG_VALUE
     * @generated
     * @ordered
     */
    LONG(1, "Long", "Long"),

    /**
     * The '<em><b>Double</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #DOUBLE_VALUE
     * @generated
     * @ordered
     */
    DOUBLE(2, "Double", "Double"),

    /**
     * The '<em><b>String</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #STRING_VALUE
     * @generated
     * @ordered
     */
    STRING(3, "String", "String"),

    /**
     * The '<em><b>AEG Node</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #AEG_NODE_VALUE
     * @generated
     * @ordered
     */
    AEG_NODE(4, "AEGNode", "AEGNode"),

    /**
     * The '<em><b>Access</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #ACCESS_VALUE
     * @generated
     * @ordered
     */
    ACCESS(5, "Access", "Access"),

    /**
     * The '<em><b>Attack Step</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     *
     * @see #ATTACK_STEP_VALUE
     * @generated
     * @ordered
     */
    ATTACK_STEP(6, "AttackStep", "Attack Step"),

    /**
     * The '<em><b>Goal</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #GOAL_VALUE
     * @generated
     * @ordered
     */
    GOAL(7, "Goal", "Goal"),

    /**
     * The '<em><b>Knowledge</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #KNOWLEDGE_VALUE
     * @generated
     * @ordered
     */
    KNOWLEDGE(8, "Knowledge", "Knowledge"),

    /**
     * The '<em><b>Skill</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #SKILL_VALUE
     * @generated
     * @ordered
     */
    SKILL(9, "Skill", "Skill"),

    /**
     * The '<em><b>Component</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #COMPONENT_VALUE
     * @generated
     * @ordered
     */
    COMPONENT(10, "Component", "Component");

    /**
     * The '<em><b>Boolean</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * <p>
     * If the meaning of '<em><b>Boolean</b></em>' literal object isn't clear, there really should be
     * more of a description here...
     * </p>
     *
     * <!-- end-user-doc -->
     *
     * @see #BOOLEAN
     * @model name="Boolean"
     * @generated
     * @ordered
     */
    public static final int BOOLEAN_VALUE = 0;

    /**
     * The '<em><b>Long</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * <p>
     * If the meaning of '<em><b>Long</b></em>' literal object isn't clear, there really should be
     * more of a description here...
     * </p>
     *
     * <!-- end-user-doc -->
     *
     * @see #LONG
     * @model name="Long"
     * @generated
     * @ordered
     */
    public static final int LONG_VALUE = 1;

    /**
     * The '<em><b>Double</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * <p>
     * If the meaning of '<em><b>Double</b></em>' literal object isn't clear, there really should be
     * more of a description here...
     * </p>
     *
     * <!-- end-user-doc -->
     *
     * @see #DOUBLE
     * @model name="Double"
     * @generated
     * @ordered
     */
    public static final int DOUBLE_VALUE = 2;

    /**
     * The '<em><b>String</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * <p>
     * If the meaning of '<em><b>String</b></em>' literal object isn't clear, there really should be
     * more of a description here...
     * </p>
     *
     * <!-- end-user-doc -->
     *
     * @see #STRING
     * @model name="String"
     * @generated
     * @ordered
     */
    public static final int STRING_VALUE = 3;

    /**
     * The '<em><b>AEG Node</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * <p>
     * If the meaning of '<em><b>AEG Node</b></em>' literal object isn't clear, there really should
     * be more of a description here...
     * </p>
     *
     * <!-- end-user-doc -->
     *
     * @see #AEG_NODE
     * @model name="AEGNode"
     * @generated
     * @ordered
     */
    public static final int AEG_NODE_VALUE = 4;

    /**
     * The '<em><b>Access</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * <p>
     * If the meaning of '<em><b>Access</b></em>' literal object isn't clear, there really should be
     * more of a description here...
     * </p>
     *
     * <!-- end-user-doc -->
     *
     * @see #ACCESS
     * @model name="Access"
     * @generated
     * @ordered
     */
    public static final int ACCESS_VALUE = 5;

    /**
     * The '<em><b>Attack Step</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     *
     * <p>
     * If the meaning of '<em><b>Attack Step</b></em>' literal object isn't clear, there really
     * should be more of a description here...
     * </p>
     *
     * <!-- end-user-doc -->
     *
     * @see #ATTACK_STEP
     * @model name="AttackStep" literal="Attack Step"
     * @generated
     * @ordered
     */
    public static final int ATTACK_STEP_VALUE = 6;

    /**
     * The '<em><b>Goal</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * <p>
     * If the meaning of '<em><b>Goal</b></em>' literal object isn't clear, there really should be
     * more of a description here...
     * </p>
     *
     * <!-- end-user-doc -->
     *
     * @see #GOAL
     * @model name="Goal"
     * @generated
     * @ordered
     */
    public static final int GOAL_VALUE = 7;

    /**
     * The '<em><b>Knowledge</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * <p>
     * If the meaning of '<em><b>Knowledge</b></em>' literal object isn't clear, there really should
     * be more of a description here...
     * </p>
     *
     * <!-- end-user-doc -->
     *
     * @see #KNOWLEDGE
     * @model name="Knowledge"
     * @generated
     * @ordered
     */
    public static final int KNOWLEDGE_VALUE = 8;

    /**
     * The '<em><b>Skill</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * <p>
     * If the meaning of '<em><b>Skill</b></em>' literal object isn't clear, there really should be
     * more of a description here...
     * </p>
     *
     * <!-- end-user-doc -->
     *
     * @see #SKILL
     * @model name="Skill"
     * @generated
     * @ordered
     */
    public static final int SKILL_VALUE = 9;

    /**
     * The '<em><b>Component</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * <p>
     * If the meaning of '<em><b>Component</b></em>' literal object isn't clear, there really should
     * be more of a description here...
     * </p>
     *
     * <!-- end-user-doc -->
     *
     * @see #COMPONENT
     * @model name="Component"
     * @generated
     * @ordered
     */
    public static final int COMPONENT_VALUE = 10;

    /**
     * An array of all the '<em><b>Type</b></em>' enumerators. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    private static final FieldType[] VALUES_ARRAY =
            new FieldType[] {BOOLEAN, LONG, DOUBLE, STRING, AEG_NODE, ACCESS, ATTACK_STEP, GOAL,
                    KNOWLEDGE, SKILL, COMPONENT,};

    /**
     * A public read-only list of all the '<em><b>Type</b></em>' enumerators. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     *
     * @generated
     */
    public static final List<FieldType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Type</b></em>' literal with the specified literal value. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static FieldType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            FieldType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Type</b></em>' literal with the specified name. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static FieldType getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            FieldType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Type</b></em>' literal with the specified integer value. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static FieldType get(int value) {
        switch (value) {
            case BOOLEAN_VALUE:
                return BOOLEAN;
            case LONG_VALUE:
                return LONG;
            case DOUBLE_VALUE:
                return DOUBLE;
            case STRING_VALUE:
                return STRING;
            case AEG_NODE_VALUE:
                return AEG_NODE;
            case ACCESS_VALUE:
                return ACCESS;
            case ATTACK_STEP_VALUE:
                return ATTACK_STEP;
            case GOAL_VALUE:
                return GOAL;
            case KNOWLEDGE_VALUE:
                return KNOWLEDGE;
            case SKILL_VALUE:
                return SKILL;
            case COMPONENT_VALUE:
                return COMPONENT;
        }
        return null;
    }

    /**
     * The value of this enumerator type. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    private final int value;

    /**
     * The name of this enumerator type. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    private final String name;

    /**
     * The literal value of this enumerator type. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    private final String literal;

    /**
     * Only this class can construct instances.
     *
     * @generated
     */
    private FieldType(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the value of this '<em><b>Type</b></em>' literal. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @return the value.
     * @generated
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns the name of this '<em><b>Type</b></em>' literal. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @return the name.
     * @generated
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the literal value of this '<em><b>Type</b></em>' literal. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the literal value.
     * @generated
     */
    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        return literal;
    }

} // FieldType
