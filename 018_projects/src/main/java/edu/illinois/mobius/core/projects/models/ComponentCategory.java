package edu.illinois.mobius.core.projects.models;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Component Category</b></em>', and utility methods for working with
 * them. <!-- end-user-doc -->
 * 
 * @see edu.illinois.mobius.core.projects.models.MobiusModelsPackage#getComponentCategory()
 * @model
 * @generated
 */
public enum ComponentCategory implements Enumerator {
	/**
	 * The '<em><b>Atomic</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #ATOMIC_VALUE
	 * @generated
	 * @ordered
	 */
	ATOMIC(0, "Atomic", "ATOMIC"),

	/**
	 * The '<em><b>Composed</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #COMPOSED_VALUE
	 * @generated
	 * @ordered
	 */
	COMPOSED(1, "Composed", "COMPOSED"),

	/**
	 * The '<em><b>Reward</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #REWARD_VALUE
	 * @generated
	 * @ordered
	 */
	REWARD(2, "Reward", "REWARD"),

	/**
	 * The '<em><b>Study</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #STUDY_VALUE
	 * @generated
	 * @ordered
	 */
	STUDY(3, "Study", "STUDY"),

	/**
	 * The '<em><b>Transformer</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #TRANSFORMER_VALUE
	 * @generated
	 * @ordered
	 */
	TRANSFORMER(4, "Transformer", "TRANSFORMER"),

	/**
	 * The '<em><b>Solver</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #SOLVER_VALUE
	 * @generated
	 * @ordered
	 */
	SOLVER(5, "Solver", "SOLVER");

	/**
	 * The '<em><b>Atomic</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * <!-- begin-model-doc --> An atomic model component represents an Atomic
	 * model. <!-- end-model-doc -->
	 * 
	 * @see #ATOMIC
	 * @model name="Atomic"
	 * @generated
	 * @ordered
	 */
	public static final int ATOMIC_VALUE = 0;

	/**
	 * The '<em><b>Composed</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc --> A composed model component represents a Composed
	 * model. <!-- end-model-doc -->
	 * 
	 * @see #COMPOSED
	 * @model name="Composed"
	 * @generated
	 * @ordered
	 */
	public static final int COMPOSED_VALUE = 1;

	/**
	 * The '<em><b>Reward</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * <!-- begin-model-doc --> A reward model component represents a Reward
	 * model. <!-- end-model-doc -->
	 * 
	 * @see #REWARD
	 * @model name="Reward"
	 * @generated
	 * @ordered
	 */
	public static final int REWARD_VALUE = 2;

	/**
	 * The '<em><b>Study</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * <!-- begin-model-doc --> A study component represents a Study.
	 * <!-- end-model-doc -->
	 * 
	 * @see #STUDY
	 * @model name="Study"
	 * @generated
	 * @ordered
	 */
	public static final int STUDY_VALUE = 3;

	/**
	 * The '<em><b>Transformer</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc --> A transformer component represents a Transformer.
	 * <!-- end-model-doc -->
	 * 
	 * @see #TRANSFORMER
	 * @model name="Transformer"
	 * @generated
	 * @ordered
	 */
	public static final int TRANSFORMER_VALUE = 4;

	/**
	 * The '<em><b>Solver</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * <!-- begin-model-doc --> A solver component represents a Solver.
	 * <!-- end-model-doc -->
	 * 
	 * @see #SOLVER
	 * @model name="Solver"
	 * @generated
	 * @ordered
	 */
	public static final int SOLVER_VALUE = 5;

	/**
	 * An array of all the '<em><b>Component Category</b></em>' enumerators.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static final ComponentCategory[] VALUES_ARRAY =
			new ComponentCategory[] {
					ATOMIC,
					COMPOSED,
					REWARD,
					STUDY,
					TRANSFORMER,
					SOLVER,
			};

	/**
	 * A public read-only list of all the '<em><b>Component Category</b></em>'
	 * enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final List<ComponentCategory> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Component Category</b></em>' literal whose string
	 * representation matches the given value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ComponentCategory get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ComponentCategory result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Component Category</b></em>' literal with the
	 * specified name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ComponentCategory getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ComponentCategory result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Component Category</b></em>' literal with the
	 * specified integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ComponentCategory get(int value) {
		switch (value) {
		case ATOMIC_VALUE:
			return ATOMIC;
		case COMPOSED_VALUE:
			return COMPOSED;
		case REWARD_VALUE:
			return REWARD;
		case STUDY_VALUE:
			return STUDY;
		case TRANSFORMER_VALUE:
			return TRANSFORMER;
		case SOLVER_VALUE:
			return SOLVER;
		}
		return null;
	}

	/**
	 * The value of the '<em><b>Category</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Category</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final String name;

	/**
	 * The literal of the '<em><b>Category</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	private final String literal;

	/**
	 * Only this class can construct instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	private ComponentCategory(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the '<em><b>Category</b></em>' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em><b>Category</b></em>' attribute.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the '<em><b>Category</b></em>' literal.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the name of the '<em><b>Category</b></em>' attribute.
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the '<em><b>Category</b></em>' literal.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the literal of the '<em><b>Category</b></em>' attribute.
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the name of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public String toString() {
		return name;
	}

	public static ComponentCategory GetTypeFromAbbreviation(String compType) {

		switch (compType) {
		case "a":
			return ATOMIC;
		case "c":
			return COMPOSED;
		case "r":
			return REWARD;
		case "y":
			return STUDY;
		case "t":
			return TRANSFORMER;
		case "s":
			return SOLVER;
		}
		return null;
	}

	public boolean prerequisitesMet(Project p) {
		switch (this) {
		case ATOMIC:
			return true;
		case COMPOSED:
		case REWARD:
			if (p.getNumComponents(ATOMIC) > 0) return true;
			else return false;
		case STUDY:
			if (p.getNumComponents(REWARD) > 0) return true;
			else return false;
		case TRANSFORMER:
			if (p.getNumComponents(STUDY) > 0) return true;
			else return false;
		case SOLVER:
			if (p.getNumComponents(STUDY) > 0) return true;
			else return false;
		}

		return false;
	}

	public String getPrerequisitesMessage() {
		switch (this) {
		case ATOMIC:
			return "";
		case COMPOSED:
			return "An atomic model component must exist before creating a composed model component.";
		case REWARD:
			return "An atomic model component must exist before creating a reward model component.";
		case STUDY:
			return "A reward model component must exist before creating a study.";
		case TRANSFORMER:
			return "A study component must exist before creating a transformer.";
		case SOLVER:
			return "A study component must exist before creating a solver.";
		}

		return "";
	}

} // ComponentCategory
