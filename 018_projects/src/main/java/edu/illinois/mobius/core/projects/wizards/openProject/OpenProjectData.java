/*
 * Holds the projects chosen in the Open Projects wizard, adding nothing to its inherited list.
 */
package edu.illinois.mobius.core.projects.wizards.openProject;

import edu.illinois.mobius.core.projects.wizards.common.MultiProjectData;

public class OpenProjectData extends MultiProjectData {
}
