/*
 * Holds the projects chosen in the Resave Projects wizard, adding nothing to its inherited list.
 */
package edu.illinois.mobius.core.projects.wizards.resaveProject;

import edu.illinois.mobius.core.projects.wizards.common.MultiProjectData;

public class ResaveProjectData extends MultiProjectData {

}
