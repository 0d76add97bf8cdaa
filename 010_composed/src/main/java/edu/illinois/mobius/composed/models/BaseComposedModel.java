package edu.illinois.mobius.composed.models;

import edu.illinois.mobius.core.projects.models.IProjectComponentListener;
import edu.illinois.mobius.core.projects.models.ProjectComponent;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '
 * <em><b>Base Composed Model</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.composed.models.BaseComposedModel#getName <em>Name</em>}</li>
 * </ul>
 *
 * <p>
 * This interface introduces the basic concept for composed models.
 * 
 * </p>
 *
 */
public interface BaseComposedModel extends ProjectComponent, IProjectComponentListener{

} // BaseComposedModel
