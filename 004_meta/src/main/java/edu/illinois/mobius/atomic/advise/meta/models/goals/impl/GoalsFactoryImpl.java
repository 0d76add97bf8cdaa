/*
 * Builds instances of the goals model classes: create maps a class's classifier ID to one of three
 * factory methods, and each of those returns a new implementation object. init prefers a factory
 * already registered for the goals namespace URI and otherwise builds a new one, logging any error
 * from the lookup.
 */
package edu.illinois.mobius.atomic.advise.meta.models.goals.impl;

import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class GoalsFactoryImpl extends EFactoryImpl implements GoalsFactory {

	public static GoalsFactory init() {
		try {
			// A factory registered for the goals namespace URI is reused; a null result or a
			// thrown exception falls through to constructing a new factory.
			GoalsFactory theGoalsFactory = (GoalsFactory) EPackage.Registry.INSTANCE.getEFactory("http://www.mobius.illinois.edu/atomic/advise/meta/goals");
			if (theGoalsFactory != null) {
				return theGoalsFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new GoalsFactoryImpl();
	}

	public GoalsFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The cases are the classifier constants from GoalsPackage; any other ID raises
		// IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case GoalsPackage.GOAL_SET: return createGoalSet();
			case GoalsPackage.GOAL_DEFINITION: return createGoalDefinition();
			// The map-entry creator returns Map.Entry, so its result is cast to EObject to fit
			// create's return type.
			case GoalsPackage.ESTRING_TO_GOAL_DEFINITION_MAP: return (EObject)createEStringToGoalDefinitionMap();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public GoalSet createGoalSet() {
		GoalSetImpl goalSet = new GoalSetImpl();
		return goalSet;
	}

	@Override
	public GoalDefinition createGoalDefinition() {
		GoalDefinitionImpl goalDefinition = new GoalDefinitionImpl();
		return goalDefinition;
	}

	public Map.Entry<String, GoalDefinition> createEStringToGoalDefinitionMap() {
		EStringToGoalDefinitionMapImpl eStringToGoalDefinitionMap = new EStringToGoalDefinitionMapImpl();
		return eStringToGoalDefinitionMap;
	}

	@Override
	public GoalsPackage getGoalsPackage() {
		// Casts the package this factory is bound to, which must therefore be a GoalsPackage.
		return (GoalsPackage)getEPackage();
	}

	@Deprecated
	public static GoalsPackage getPackage() {
		return GoalsPackage.eINSTANCE;
	}

}
