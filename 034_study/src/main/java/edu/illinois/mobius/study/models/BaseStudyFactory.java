/*
 * Defines the factory contract for study components, adding a query for which component categories
 * a study may hold.
 */
package edu.illinois.mobius.study.models;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;

/**
 * This interface represents the component factory
 * 
 */
public interface BaseStudyFactory extends ProjectComponentFactory {

	/**
	 * The base study factory implementation returns a new one-element array holding only REWARD on
	 * each call.
	 */
	public ComponentCategory[] getChildCategory();
}
