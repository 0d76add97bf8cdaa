/*
 * User input class whose choices are restricted by a list of ontology classes and a list of root
 * class restriction strings, and which lists candidate dependent object instances.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;

import org.eclipse.emf.common.util.EList;

public interface UserInputChoiceClass extends UserInputClass {

	EList<OClass> getClassRestrictions();
	
	EList<String> getRootClassRestrictions();
	
	EList<ODependentObjectInstance> getPossibleDependentObjectInstances();

}
