package edu.illinois.mobius.transformer.models.impl;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.impl.ProjectComponentImpl;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.transformer.models.BaseTransformer;
import edu.illinois.mobius.transformer.shell.TransformerShell;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Transformer</b></em>'. Transformers have no features of their own; their
 * meta object is the project component's. <!-- end-user-doc -->
 * 
 */
public abstract class BaseTransformerImpl extends ProjectComponentImpl implements BaseTransformer {

	public BaseTransformerImpl(String name, Project project, ProjectComponentFactory factory) {
		super(name, project, factory);
	}

	/**
	 * Transformers open a shell that adds the run command to the component commands.
	 */
	@Override
	public Shell getShell(Shell parent) {
		TransformerShell ts = new TransformerShell(parent);
		ts.setProjectComponent(this);
		return ts;
	}

}
