package edu.illinois.mobius.composed.models;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '
 * <em><b>Base Composed Model Factory</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.composed.models.BaseComposedModelFactory#getName <em>Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.composed.models.BaseComposedModelFactory#getExtension <em>Extension</em>}</li>
 * </ul>
 *
 * <p>
 * This interface introduces the basic concept for composed models.
 * 
 * </p>
 *
 */
public interface BaseComposedModelFactory extends ProjectComponentFactory{

	/**
	 * Declared in addition to the ProjectComponentFactory methods, so every composed model factory
	 * must supply its child categories as an array of ComponentCategory.
	 */
	ComponentCategory[] getChildCategory();

} // BaseComposedModelFactory
