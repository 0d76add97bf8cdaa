package edu.illinois.mobius.atomic.models;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Base Atomic Model Factory</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * </ul>
 *
 * @see edu.illinois.mobius.atomic.models.AtomicPackage#getBaseAtomicModelFactory()
 * @model abstract="true" superTypes="edu.illinois.mobius.core.projects.models.ProjectComponentFactory"
 * @generated
 */
public interface BaseAtomicModelFactory extends ProjectComponentFactory {
	/**
	 *
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	ComponentCategory[] getChildCategory();

} // BaseAtomicModelFactory
