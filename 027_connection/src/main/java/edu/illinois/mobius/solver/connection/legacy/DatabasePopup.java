/*
 * Modal dialog that edits a DatabasePanelObject and its DatabaseNode. The constructor builds a
 * name field, a DBQueryPanel and Ok/Cancel buttons, then fills the panel from the node's current
 * project, run, experiment and rewards. Ok copies the panel's selections back into the node, and
 * both buttons hide the dialog.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.database.legacy.DBQueryPanel;
import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
* Dialog for choosing the database results a DatabasePanelObject passes on.
*/
public class DatabasePopup extends JDialog implements ActionListener
{
	private static final long serialVersionUID = -583588393848165062L;

	DatabasePanelObject _myObject;

	ResultsDB _db;

	JTextField _nameField;

	DBQueryPanel _dbPanel;

	JButton _okButton, _cancelButton;

	DatabasePopup(JFrame parent, DatabasePanelObject myObject, ResultsDB db){
		// Passing true makes the dialog modal, so a caller's setVisible(true) blocks until Ok or
		// Cancel hides it.
		super(parent,true);
		_db = db;
		_myObject = myObject;
		setLayout(new GridBagLayout());
		int row = 0;

		// Name title
		SwingHelper.add(this, new JLabel("Name:"), 1,1, 0,row, 1,0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10,10,0,10));

		// Name entry
		_nameField = new JTextField(myObject.getName());
		// Pressing Enter here sends an event whose source is neither button, so actionPerformed
		// does nothing for it.
		_nameField.addActionListener(this);
		SwingHelper.add(this, _nameField,1,1, 1,row, 1,1,
			GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10,10,0,10));
		row++;

		// DBQueryPanel
		_dbPanel = new DBQueryPanel(new edu.illinois.mobius.core.database.legacy.ResultsDB(DatabaseModel.GetFromPreferences()));
		SwingHelper.add(this, _dbPanel, 1,2, 0,row, 1,1,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10,0,10,0));
		row++;

		// Ok Cancel buttons
		String[] butstr = {"Ok","Cancel"};
		Vector<JButton> buts = SwingHelper.addButtons(this, butstr, this, 1,2, 0,row, 1,0,
			GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10,40,10,40));
		_okButton = buts.elementAt(0);
		_cancelButton = buts.elementAt(1);

		// Get information from the selected DatabaseNode, populate the GUI
		DatabaseNode dbnode = (DatabaseNode)_myObject.getNode();
		// The node comes from getNode, which creates and registers one when none is linked or
		// found, so even a cancelled dialog leaves a node in the model.
		_dbPanel.setSelectedProject(dbnode.getProjectName());
		_dbPanel.setSelectedRunName(dbnode.getRunName());
		_dbPanel.setSelectedExperiment(dbnode.getExpName());
		_dbPanel.setSelectedRewards(dbnode.getOutputPVNames(), dbnode.getOutputPVTypes());

		pack();
	}

	/**
	 * actionPerformed
	 */
	@Override
	public void actionPerformed(ActionEvent ev){
		Object obj = ev.getSource();
		if (obj == _okButton){
			// When the selections are not valid, nothing is changed and the dialog stays open.
			if (_dbPanel.validSelections()){

				if(_myObject!=null){
					// Renaming the object also renames its already linked node.
					_myObject.setName(_nameField.getText());
					DatabaseNode dbnode = (DatabaseNode)_myObject.getNode();
					dbnode.setDBName(_db.getDBName());
					dbnode.setProjectName(_dbPanel.getSelectedProject());
					dbnode.setRunName(_dbPanel.getSelectedRunName());
					// Only the first selected experiment is kept.
					dbnode.setExpName(_dbPanel.getSelectedExpNames()[0]);
					String[] rewardNames = _dbPanel.getSelectedRewardNames();
					String[] rewardEstTypes = _dbPanel.getSelectedRewardEstTypes();
					// Clearing first makes Ok replace the earlier rewards rather than add to them.
					// Each reward is passed with data type double, and rewardEstTypes must be at
					// least as long as rewardNames.
					dbnode.clearResultsToPass();
					for(int n=0; n<rewardNames.length; n++){
						dbnode.addResultToPass(rewardNames[n], rewardEstTypes[n], "double");
					}
				}
				setVisible(false);
			}
		}
		else if (obj == _cancelButton){
			setVisible(false);
		}
	}
} // DatabasePopup
