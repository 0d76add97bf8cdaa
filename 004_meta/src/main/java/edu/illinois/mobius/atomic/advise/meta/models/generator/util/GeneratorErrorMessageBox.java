package edu.illinois.mobius.atomic.advise.meta.models.generator.util;

import edu.illinois.mobius.core.util.CompileErrorMessageBox;

import org.eclipse.swt.widgets.Shell;

/**
 * Error dialog of the generator: the compile error dialog with the generator's problems in its
 * text area.
 */
public class GeneratorErrorMessageBox extends CompileErrorMessageBox
{
	public GeneratorErrorMessageBox(Shell parent, String title, String generatorMessage)
	{
		super(parent, title, generatorMessage);
		this.message = "Problems were found while generating the model.";
	}
}
