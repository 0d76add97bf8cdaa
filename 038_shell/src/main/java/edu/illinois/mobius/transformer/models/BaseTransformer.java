package edu.illinois.mobius.transformer.models;

import edu.illinois.mobius.core.projects.models.ProjectComponent;

/**
 * This interface represents the model object for a transformer (a state-space
 * generator)
 * 
 */
public interface BaseTransformer extends ProjectComponent {

}
