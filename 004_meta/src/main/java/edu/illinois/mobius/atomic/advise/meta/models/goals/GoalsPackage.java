package edu.illinois.mobius.atomic.advise.meta.models.goals;

import edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsFactory
 * @model kind="package"
 * @generated
 */
public interface GoalsPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "goals";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.mobius.illinois.edu/atomic/advise/meta/goals";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "goals";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	GoalsPackage eINSTANCE = GoalsPackageImpl.init();

	/**
	 * The meta object id for the '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalSetImpl <em>Goal Set</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalSetImpl
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalsPackageImpl#getGoalSet()
	 * @generated
	 */
	int GOAL_SET = 0;

	/**
	 * The feature id for the '<em><b>Advise MModel</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GOAL_SET__ADVISE_MMODEL = 0;

	/**
	 * The feature id for the '<em><b>Goals</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GOAL_SET__GOALS = 1;

	/**
	 * The number of structural features of the '<em>Goal Set</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GOAL_SET_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalDefinitionImpl <em>Goal Definition</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalDefinitionImpl
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalsPackageImpl#getGoalDefinition()
	 * @generated
	 */
	int GOAL_DEFINITION = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GOAL_DEFINITION__NAME = 0;

	/**
	 * The feature id for the '<em><b>State Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GOAL_DEFINITION__STATE_VARIABLES = 1;

	/**
	 * The feature id for the '<em><b>Goal Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GOAL_DEFINITION__GOAL_EXPRESSION = 2;

	/**
	 * The feature id for the '<em><b>OInstance</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GOAL_DEFINITION__OINSTANCE = 3;

	/**
	 * The number of structural features of the '<em>Goal Definition</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GOAL_DEFINITION_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.impl.EStringToGoalDefinitionMapImpl <em>EString To Goal Definition Map</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.impl.EStringToGoalDefinitionMapImpl
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalsPackageImpl#getEStringToGoalDefinitionMap()
	 * @generated
	 */
	int ESTRING_TO_GOAL_DEFINITION_MAP = 2;

	/**
	 * The feature id for the '<em><b>Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ESTRING_TO_GOAL_DEFINITION_MAP__KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ESTRING_TO_GOAL_DEFINITION_MAP__VALUE = 1;

	/**
	 * The number of structural features of the '<em>EString To Goal Definition Map</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ESTRING_TO_GOAL_DEFINITION_MAP_FEATURE_COUNT = 2;


	/**
	 * Returns the meta object for class '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet <em>Goal Set</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Goal Set</em>'.
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet
	 * @generated
	 */
	EClass getGoalSet();

	/**
	 * Returns the meta object for the container reference '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet#getAdviseMModel <em>Advise MModel</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Advise MModel</em>'.
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet#getAdviseMModel()
	 * @see #getGoalSet()
	 * @generated
	 */
	EReference getGoalSet_AdviseMModel();

	/**
	 * Returns the meta object for the map '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet#getGoals <em>Goals</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '<em>Goals</em>'.
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet#getGoals()
	 * @see #getGoalSet()
	 * @generated
	 */
	EReference getGoalSet_Goals();

	/**
	 * Returns the meta object for class '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition <em>Goal Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Goal Definition</em>'.
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition
	 * @generated
	 */
	EClass getGoalDefinition();

	/**
	 * Returns the meta object for the attribute '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getName()
	 * @see #getGoalDefinition()
	 * @generated
	 */
	EAttribute getGoalDefinition_Name();

	/**
	 * Returns the meta object for the reference list '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getStateVariables <em>State Variables</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>State Variables</em>'.
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getStateVariables()
	 * @see #getGoalDefinition()
	 * @generated
	 */
	EReference getGoalDefinition_StateVariables();

	/**
	 * Returns the meta object for the attribute '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getGoalExpression <em>Goal Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Goal Expression</em>'.
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getGoalExpression()
	 * @see #getGoalDefinition()
	 * @generated
	 */
	EAttribute getGoalDefinition_GoalExpression();

	/**
	 * Returns the meta object for the reference '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getOInstance <em>OInstance</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>OInstance</em>'.
	 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition#getOInstance()
	 * @see #getGoalDefinition()
	 * @generated
	 */
	EReference getGoalDefinition_OInstance();

	/**
	 * Returns the meta object for class '{@link java.util.Map.Entry <em>EString To Goal Definition Map</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>EString To Goal Definition Map</em>'.
	 * @see java.util.Map.Entry
	 * @model keyDataType="org.eclipse.emf.ecore.EString"
	 *        valueType="edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition"
	 * @generated
	 */
	EClass getEStringToGoalDefinitionMap();

	/**
	 * Returns the meta object for the attribute '{@link java.util.Map.Entry <em>Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Key</em>'.
	 * @see java.util.Map.Entry
	 * @see #getEStringToGoalDefinitionMap()
	 * @generated
	 */
	EAttribute getEStringToGoalDefinitionMap_Key();

	/**
	 * Returns the meta object for the reference '{@link java.util.Map.Entry <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Value</em>'.
	 * @see java.util.Map.Entry
	 * @see #getEStringToGoalDefinitionMap()
	 * @generated
	 */
	EReference getEStringToGoalDefinitionMap_Value();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	GoalsFactory getGoalsFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalSetImpl <em>Goal Set</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalSetImpl
		 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalsPackageImpl#getGoalSet()
		 * @generated
		 */
		EClass GOAL_SET = eINSTANCE.getGoalSet();

		/**
		 * The meta object literal for the '<em><b>Advise MModel</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GOAL_SET__ADVISE_MMODEL = eINSTANCE.getGoalSet_AdviseMModel();

		/**
		 * The meta object literal for the '<em><b>Goals</b></em>' map feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GOAL_SET__GOALS = eINSTANCE.getGoalSet_Goals();

		/**
		 * The meta object literal for the '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalDefinitionImpl <em>Goal Definition</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalDefinitionImpl
		 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalsPackageImpl#getGoalDefinition()
		 * @generated
		 */
		EClass GOAL_DEFINITION = eINSTANCE.getGoalDefinition();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GOAL_DEFINITION__NAME = eINSTANCE.getGoalDefinition_Name();

		/**
		 * The meta object literal for the '<em><b>State Variables</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GOAL_DEFINITION__STATE_VARIABLES = eINSTANCE.getGoalDefinition_StateVariables();

		/**
		 * The meta object literal for the '<em><b>Goal Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GOAL_DEFINITION__GOAL_EXPRESSION = eINSTANCE.getGoalDefinition_GoalExpression();

		/**
		 * The meta object literal for the '<em><b>OInstance</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GOAL_DEFINITION__OINSTANCE = eINSTANCE.getGoalDefinition_OInstance();

		/**
		 * The meta object literal for the '{@link edu.illinois.mobius.atomic.advise.meta.models.goals.impl.EStringToGoalDefinitionMapImpl <em>EString To Goal Definition Map</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.impl.EStringToGoalDefinitionMapImpl
		 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalsPackageImpl#getEStringToGoalDefinitionMap()
		 * @generated
		 */
		EClass ESTRING_TO_GOAL_DEFINITION_MAP = eINSTANCE.getEStringToGoalDefinitionMap();

		/**
		 * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ESTRING_TO_GOAL_DEFINITION_MAP__KEY = eINSTANCE.getEStringToGoalDefinitionMap_Key();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ESTRING_TO_GOAL_DEFINITION_MAP__VALUE = eINSTANCE.getEStringToGoalDefinitionMap_Value();

	}

} //GoalsPackage
