/*
 * Declares a dialog for duplicating a model. Combo boxes pick the source project, the source model
 * and the target project, a text field takes the new model name, and OK and Cancel buttons sit
 * below them. The class is declared as both the action listener for button clicks and the item
 * listener for combo selection changes. It also keeps protected state for the source project, the
 * base model name, the model type, the project manager and a flag for copying between projects.
 */
package edu.illinois.mobius.core.projects.dep.legacy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class ModelCopyDialog extends JDialog implements ActionListener,
		ItemListener {

	/**
	 * Generated serial version
	 */
	private static final long serialVersionUID = 3720245311228067112L;

	protected JComboBox oldModelCombo;

	protected JTextField newModelName;

	protected JComboBox oldProjectCombo;

	protected JComboBox newProjectCombo;

	protected JLabel fromLabel;

	protected JLabel toLabel;

	protected JLabel projectLabel;

	protected JLabel modelLabel;

	protected JButton buttonOk;

	protected JButton buttonCancel;

	// project of the model based on which the duplication will happen
	protected Project currentProject;

	// base model on which the duplication will happen
	protected String currentModel;

	// model type to be created/assigned
	protected String modelType;

	// project manager instance
	protected ProjectManager projMan;

	// copy between projects
	protected boolean copyBetweenProjects;

	/**
	 * Its five parameters have the same names and types as the five protected state fields
	 * declared just above it.
	 */
	public ModelCopyDialog(Project currentProject, ProjectManager projMan,
			String currentModel, String modelType,
			boolean copyBetweenProjects) {
		super();
		throw new Error("Unresolved compilation problems: "
	 		+ "\n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved"
	 		+ "\n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n");
	}

	protected void initialize() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		throw new Error("Unresolved compilation problem: \n");
	}

	void buttonCancel_Clicked(ActionEvent event) {
		throw new Error("Unresolved compilation problem: \n");

	}

	void buttonOk_Clicked(ActionEvent event) {
		throw new Error("Unresolved compilation problem: \n");

	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Updates model combo depending on project selection
	 */
	void updateModelCombo() {
		throw new Error("Unresolved compilation problem: \n");
	}

}
