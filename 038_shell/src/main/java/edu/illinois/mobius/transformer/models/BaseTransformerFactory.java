package edu.illinois.mobius.transformer.models;

import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;

/**
 * This interface represents the transformer component factory
 * 
 */
public interface BaseTransformerFactory extends ProjectComponentFactory {

}
