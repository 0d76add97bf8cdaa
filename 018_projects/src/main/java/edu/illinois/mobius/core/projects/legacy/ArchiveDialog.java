/*
 * Shows a modal dialog offering a full archive of a project or a minimal archive of only its
 * definition files. The two radio buttons share one ButtonGroup, so only one can be selected, and
 * full is preselected. Ok records the choice in _mode and hides the dialog. Cancel hides it
 * without changing _mode, which starts as UNKNOWN. A caller shows the dialog, which blocks because
 * it is modal, and then reads getArchiveMode, as main does.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JRadioButton;

public class ArchiveDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = -5309762677112449730L;
	JRadioButton 	_archiveMin;
	JRadioButton 	_archiveAll;
	
	ButtonGroup _buttonGroup;
	int _mode;
	
	/**
	 * Values returned by getArchiveMode; UNKNOWN means Ok was never pressed.
	 */
	final static int UNKNOWN = 0;
	final static int ALL     = 1;
	final static int MIN     = 2;
	

	ArchiveDialog(Frame f) {
		super(f, "Archive Dialog", true);
		int row = 0;// the row in the dialog
		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		this.getContentPane().setLayout(gb);

		_mode = UNKNOWN;
		
        _buttonGroup = new ButtonGroup();
        
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.weightx = 1.0d;
		gbc.weighty = 1.0d;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(20, 20, 10, 20);
		_archiveAll = new JRadioButton(
				"Full Archive: Include all files within project", true);
        _buttonGroup.add(_archiveAll);
		SwingHelper.add(this, _archiveAll, gb, gbc);
		
		gbc.gridy = row++;
		gbc.insets = new Insets(10, 20, 20, 20);
		_archiveMin = new JRadioButton(
				"Minimal Archive: Only include project definition files");
        _buttonGroup.add(_archiveMin);
		SwingHelper.add(this, _archiveMin, gb, gbc);
		
		String[] buttons = new String[] { "Ok", "Cancel" };
		gbc.gridy = row++;
		SwingHelper.addButtons(this, buttons, this, gb, gbc);

		pack();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String action = e.getActionCommand();
		if (action.equals("Ok")) {
			// Because full is preselected and the group allows one choice, one of the two branches
			// normally sets the mode.
			if (_archiveAll.isSelected()) {
				_mode = ALL;
			}
			else if (_archiveMin.isSelected()) {
				_mode = MIN;
			}
			else {
				 System.out.println("BIG ERROR");
			}
			setVisible(false);
		} else if( action.equals("Cancel") ) {
			setVisible(false);

		}
	}

	/**
	 *  @return int - the chosen archive mode (UNKNOWN, ALL or MIN)
	 */
    public int getArchiveMode() {	
		return _mode;
	}

	/**
	 * Shows the dialog against a bare Frame and prints the chosen mode number after it closes.
	 */
	public static void main(String[] arg) {
		Frame frame = new Frame();
		ArchiveDialog ad = new ArchiveDialog(frame);
		ad.setVisible(true);
		System.out.println("mode=" + ad.getArchiveMode());
	}

}
