/*
 * Base for study project components: studies are filed under a "Study" directory and report, as
 * their only child, the reward component whose name the legacy study editor holds.
 */
package edu.illinois.mobius.study.dep.models;

import edu.illinois.mobius.core.projects.dep.models.Project;
import edu.illinois.mobius.core.projects.dep.models.ProjectComponent;
import edu.illinois.mobius.core.projects.dep.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.study.legacy.BaseStudyEditor;

import java.util.ArrayList;

public abstract class BaseStudy extends ProjectComponent {
	
	public BaseStudy(String name, Project project, ProjectComponentFactory f) {
		super(name, project, f);
	}

	public String getParentDirectoryName() {
		return "Study";
	}

	public ArrayList<ProjectComponent> getChildren() {
		BaseInterfaceClass bic = getLegacyInterface();
		ArrayList<ProjectComponent> ret = new ArrayList<>();
		// The cast requires the legacy editor to be a BaseStudyEditor; its getPVModelName may
		// clear or re-pick the stored name first.
		ret.add(getProject().getComponent(ProjectComponent.ComponentCategory.REWARD, ((BaseStudyEditor) bic.getEditor()).getPVModelName()));
		return ret;
	}
}
