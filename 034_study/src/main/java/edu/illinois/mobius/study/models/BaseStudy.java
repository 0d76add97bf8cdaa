package edu.illinois.mobius.study.models;

import edu.illinois.mobius.core.projects.models.ProjectComponent;

/**
 * This interface represents the model object for a study
 * 
 */
public interface BaseStudy extends ProjectComponent {

}
