/*
 * A Swing window that asks for the folder of an existing installation and applies a patch to it.
 * Enter in the path field and the buttons are routed through _threadAct to actionPerformed.
 * Install proceeds only when Mobius.jar exists under the path; it then swaps the buttons for a
 * status pane and a single Exit button and runs PatchUtils.installPatch, whose messages arrive
 * through addStatus. Any other action ends the program.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Globals.Globals;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PatchGui extends JFrame implements ActionListener, PatchStatus {

	private static final long serialVersionUID = -8359497273004044284L;

	JTextField _pathField;
	JTextArea _statusPane;
	JScrollPane _statusPaneScroll;
	JButton _okButton;
	JButton _cancelButton;
	JButton _doneButton;
	ThreadedActionListener _threadAct;
	PatchUtils _patchUtils;

	public PatchGui() {
		GridBagLayout gb = new GridBagLayout();
		getContentPane().setLayout(gb);


		// Prompt for installation path
		_patchUtils = new PatchUtils(this,File.separator);
		String majorName = Globals.getName() + " " + Globals.getMajor2Version();
		String patchName = Globals.getName() + " " + Globals.getVersion();
		setTitle(patchName + " Patch Installer");
		JLabel l = new JLabel("Welcome to the " + patchName
				+ " installation program.");
		SwingHelper.add(this, l, 1, 2, 0, 0, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10));
		l = new JLabel("Enter the path to the " + majorName + " installation:");
		SwingHelper.add(this, l, 1, 2, 0, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 0, 10));
		// This action command makes Enter in the field act like the Install button.
		_pathField = new JTextField(30);
		_pathField.setActionCommand("Install");
		Properties SystemProperties = System.getProperties();
		String osname = SystemProperties.getProperty("os.name");
		// An os.name containing "Windows" selects a drive path; anything else selects a Unix-style
		// path.
		if (osname.indexOf("Windows") >= 0) {
			_pathField
			.setText("c:\\mobius\\" + Globals.getASCIIName() + "-" + Globals.getMajor2Version());
		} else {
			_pathField
			.setText("/usr/mobius/" + Globals.getASCIIName() + "-" + Globals.getMajor2Version());
		}
		SwingHelper.add(this, _pathField, 1, 1, 0,
				2, 1, 0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10));

		_statusPane = new JTextArea(10, 30);
		_statusPaneScroll = new JScrollPane(_statusPane);
		_statusPane.setMinimumSize(new Dimension(150, 100));
		_statusPaneScroll.setMinimumSize(new Dimension(150, 100));
		SwingHelper.add(this, _statusPaneScroll, 1,
				2, 0, 3, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(10, 10, 10, 10));
		// Hidden until installation starts; actionPerformed then shows it and repacks the frame.
		_statusPaneScroll.setVisible(false);

		_threadAct = new ThreadedActionListener(this);
		_pathField.addActionListener(_threadAct);

		String[] buts = { "Install", "Exit" };
		Vector<JButton> bv = SwingHelper.addButtons(this, buts, _threadAct,
				1, 2, 0, 4, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 10, 10, 10));

		_okButton = bv.firstElement();
		_cancelButton = bv.lastElement();
		// A separate Exit button, hidden at first, shown once the Install/Exit pair is hidden.
		_doneButton = new JButton("Exit");
		_doneButton.setVisible(false);
		_doneButton.addActionListener(_threadAct);
		SwingHelper.add(this, _doneButton, 1, 2, 0,
				5, 1, 0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 10, 10, 10));

		pack();
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		// Reached both from the Install button and from Enter in the path field.
		if (cmd.equals("Install")) {
			File mobiusjar = new File(_pathField.getText() + File.separator
				+ "Mobius.jar");
			// The presence of Mobius.jar is the only check that the path is an installation.
			if (mobiusjar.exists()) {
				_statusPaneScroll.setVisible(true);
				_okButton.setVisible(false);
				_cancelButton.setVisible(false);
				// After this, Enter in the field no longer matches "Install", so it cannot start a
				// second install.
				_pathField.setActionCommand("");
				_doneButton.setVisible(true);
				remove(_cancelButton);
				// Repack so the frame resizes around the now visible status pane.
				pack();
				_patchUtils.setMobiusRoot(_pathField.getText());
				_patchUtils.setPatchStatusListener(this);
				// Whether installPatch succeeds or fails, the user leaves through the done button.
				if (!_patchUtils.installPatch()) {
					addStatus("");
					addStatus("The patch failed to install due to errors.");
					addStatus("Click 'Exit' to exit the patch installer.");
				} else {
					addStatus("");
					addStatus("The patch was installed successfully.");
					addStatus("Click 'Exit' to exit the patch installer.");
				}
			} else {
				SwingHelper.showError(this, "Incorrect Installation Path",
						"The specified path does not point to a valid \n"
								+ Globals.getName() + " installation (Mobius.jar was not found.)\n"
								+ "Please enter a new installation path.");
			}
		} else {
			// Exit, the done button and any command other than "Install" end the JVM.
			System.exit(0);
		}
	}

	/**
	 * Receives messages as the PatchStatus handed to PatchUtils; each message becomes one line.
	 */
	public void addStatus(String s) {
		_statusPane.append(s + "\n");
	}

	public static void main(String[] arg) {
		new PatchGui();
	}
}
