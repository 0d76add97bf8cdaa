/*
 * Shows a modal form for entering or changing one machine's settings, laid out as a two-column
 * grid of labels and fields that the constructor builds row by row. The constructor fills each
 * field from the given MachineInfo. In EDIT or COPY mode, choosing another name in the combo swaps
 * in that machine from NetworkInfo and calls updateDisplay to refill the form. actionPerformed
 * handles every button: Query asks NetworkInfo about the host and fills in the OS, architecture
 * and address, while OK checks the fields, writes them back into the current MachineInfo and hides
 * the dialog. A caller shows the dialog and then reads getExitModeOK.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

class AddEditMachDialog extends JDialog implements ActionListener {
	private static final long serialVersionUID = -5266539092891501187L;
	// the width, in characters, of each of the various text fields
	// on this Dialog.
	static final int TEXTWIDTH = 20;

	protected JComboBox _nameCombo;
	protected JTextField _numProcField;

	protected JTextField _userNameField;
	
	protected JCheckBox _commonFileSystem; 
	protected JCheckBox _copyExecutable;
	
	protected JComboBox _mobiusRootCombo;
	protected JComboBox _mobiusProjectCombo;
	protected JLabel _osLabel;
	protected JLabel _archLabel;
	protected JLabel _addressLabel;

	/**
	 * Set true only when OK passes every check and writes the fields back. It starts false and
	 * Cancel sets it false, so a dialog closed without a successful OK reports false.
	 */
	protected boolean _exitModeOK;
	
	protected MachineDialog	_parent;
	protected NetworkInfo 		_networkInfo;
	/**
	 * The MachineInfo the form reads from and writes into on OK. Selecting another name in EDIT or
	 * COPY mode replaces it with NetworkInfo's entry for that name, so OK then changes that
	 * machine instead of the one passed in.
	 */
	protected MachineInfo		_curMachine;
	/**
	 * Holds ADD, EDIT or COPY. Only ADD is treated differently: in how the name combo is set up
	 * and in the duplicate-name check on OK.
	 */
	protected int 				_mode;

	/**
	 * Records whether the latest Query returned a result. It is reset at the start of each Query
	 * and decides which value OK passes to setExistsToday.
	 */
	boolean				_queryPassed;
	/**
	 * Assigned only by a successful Query, and stored into the machine by OK.
	 */
	InetAddress			_address;

	public final static int ADD = 0;
	public final static int EDIT = 1;
	public final static int COPY = 2;

	/**
	 * constructor
	 * 
	 * @param d,
	 *            the parent dialog
	 * @param title,
	 *            title of this dialog
	 * @param netinfo,
	 *            NetworkInfo used to retrieve/set information from, about
	 *            network
	 * @param mach,
	 *            MachineInfo thats that ultimate source of all the data
	 * @param mobiusDirs,
	 *            vector of possible Mobius root directories
	 * @param projectDirs,
	 *            vector of possible simulation project directories
	 * @param mode,
	 *            mode of this dialog (ADD, EDIT or COPY)
	 */
	public AddEditMachDialog(MachineDialog d, String title,
			NetworkInfo netinfo, MachineInfo mach,
			Vector<String> mobiusDirs, Vector<String> projectDirs, int mode) {

		// The dialog is modal, so showing it blocks the caller until actionPerformed hides it.
		super(d, title, true);
		_parent = d;
		_networkInfo = netinfo;
		_curMachine = mach;
		_mode = mode;
		GridBagLayout gb = new GridBagLayout();
		this.getContentPane().setLayout(gb);
		GridBagConstraints gbc = new GridBagConstraints();

		// used for the external border of the dialog
		Insets left = new Insets(10, 10, 10, 5);
		Insets right = new Insets(10, 5, 10, 10);

		// Each row advances row once. Labels go in column 0 with the left insets and inputs in
		// column 1 with the right insets, giving 5+5 pixels between the columns and 10 at the
		// edges.
		int row = 0; // the row counter
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.0d;
		gbc.weighty = 0.0d;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = left;
		JLabel l = new JLabel("Name:");
		SwingHelper.add(this, l, gb, gbc);
		gbc.gridx = 1;
		gbc.insets = right;
		// In ADD mode the combo holds only the given name, or one empty entry when there is none,
		// and gets no listener, so typing a name never loads another machine.
		if (_mode == ADD) {
			_nameCombo = new JComboBox<>();
			if (mach.getName() == null)
				_nameCombo.addItem("");
			else
				_nameCombo.addItem(mach.getName());
		} else {
			_nameCombo = new JComboBox<>(_networkInfo.getMachineNames());
			if (_curMachine.getName() != null && _curMachine.getName().length() > 0)
				_nameCombo.setSelectedItem(_curMachine.getName());
			// The listener is attached after setSelectedItem, so selecting the initial name does
			// not trigger a reload.
			_nameCombo.addActionListener(this);
		}
		// The combo is editable so a name not in the list can be typed; getSelectedItem then
		// returns the typed text.
		_nameCombo.setEditable(true);
		SwingHelper.add(this, _nameCombo, gb, gbc);

		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.insets = left;
		l = new JLabel("Number of Processors:");
		SwingHelper.add(this, l, gb, gbc);
		gbc.gridx = 1;
		gbc.insets = right;
		_numProcField = new JTextField(TEXTWIDTH);
		// The count is shown as text and parsed back into an Integer only on OK.
		_numProcField.setText(""+_curMachine.getNumProcessors());
		SwingHelper.add(this, _numProcField, gb, gbc);

		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.insets = left;
		l = new JLabel("User Name (on remote machine):");
		SwingHelper.add(this, l, gb, gbc);
		gbc.gridx = 1;
		gbc.insets = right;
		_userNameField = new JTextField(TEXTWIDTH);
		_userNameField.setText(""+_curMachine.getUserName());
		SwingHelper.add(this, _userNameField, gb, gbc);

		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.insets = left;
		l = new JLabel("Mobius Root Path:");
		SwingHelper.add(this, l, gb, gbc);
		gbc.gridx = 1;
		gbc.insets = right;
		_mobiusRootCombo = new JComboBox<>(mobiusDirs);
		_mobiusRootCombo.setEditable(true);
		// The stored root is selected only when it is non-empty. Otherwise the combo keeps its
		// default selection, the first of mobiusDirs if there is one.
		if (_curMachine.getMobiusRoot()!=null && _curMachine.getMobiusRoot().length()>0)
			_mobiusRootCombo.setSelectedItem(_curMachine.getMobiusRoot());
		SwingHelper.add(this, _mobiusRootCombo, gb, gbc);

		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.insets = left;
		l = new JLabel("Mobius Project Path:");
		SwingHelper.add(this, l, gb, gbc);
		gbc.gridx = 1;
		gbc.insets = right;
		_mobiusProjectCombo = new JComboBox<>(projectDirs);
		_mobiusProjectCombo.setEditable(true);
		if (_curMachine.getMobiusProject()!=null && _curMachine.getMobiusProject().length()>0)
			_mobiusProjectCombo.setSelectedItem(_curMachine.getMobiusProject());
		SwingHelper.add(this, _mobiusProjectCombo, gb, gbc);

		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.insets = left;
		_commonFileSystem = new JCheckBox("Common File system");
		_commonFileSystem.setSelected(_curMachine.getCommonFileSystem());
		SwingHelper.add(this, _commonFileSystem, gb, gbc);
		gbc.gridx = 1;
		gbc.insets = right;
		_copyExecutable = new JCheckBox("Copy Solvers to this host");
		_copyExecutable.setSelected(_curMachine.getCopyExecutable());
		SwingHelper.add(this, _copyExecutable, gb, gbc);

		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = left;
		JButton b = new JButton("Query Machine Specs");
		// actionPerformed matches on this command string.
		b.setActionCommand("Query");
		b.addActionListener(this);
		SwingHelper.add(this, b, gb, gbc);

		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = left;
		l = new JLabel("Operating System:");
		SwingHelper.add(this, l, gb, gbc);
		gbc.gridx = 1;
		gbc.insets = right;
		// OS, architecture and address are read-only labels, changed only by a Query or by
		// updateDisplay. OK requires OS and architecture to be non-empty.
		_osLabel = new JLabel(_curMachine.getOS());
		SwingHelper.add(this, _osLabel, gb, gbc);

		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.insets = left;
		l = new JLabel("Architecture:");
		SwingHelper.add(this, l, gb, gbc);
		gbc.gridx = 1;
		gbc.insets = right;
		_archLabel = new JLabel(_curMachine.getArch());
		SwingHelper.add(this, _archLabel, gb, gbc);

		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.insets = left;
		l = new JLabel("IP Address:");
		SwingHelper.add(this, l, gb, gbc);
		gbc.gridx = 1;
		gbc.insets = right;
		String hostaddr = "";
		// The address text stays empty when the machine has no address or getHostAddress throws.
		// The failure is only printed, not shown to the user.
		if (_curMachine.getAddress() != null) {
			try {
				hostaddr = _curMachine.getAddress().getHostAddress();
			} catch (Exception e) {
				System.out
						.println("network error: could not resolve hostaddr");
			}
		}
		_addressLabel = new JLabel(hostaddr);
		SwingHelper.add(this, _addressLabel, gb, gbc);

		// the OK / Cancel buttons
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.weightx = 0.0d;
		gbc.weighty = 0.0d;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(10, 100, 10, 100);
		String[] str = { "OK", "Cancel" };
		// The handler dispatches on the commands "OK" and "Cancel" from these buttons.
		SwingHelper.addButtons(this, str, this, gb, gbc);

		pack();
		// A new dialog starts unqueried, so pressing OK without a Query stores the down-today
		// value.
		_queryPassed = false;
	}

	/**
	 * re-displays the information for a machine
	 * is called when changes are made to machine settings, and a redisplay is
	 * necessary
	 */
	protected void updateDisplay() {
		// Refills the form from the new _curMachine as the constructor does, except that the
		// checkboxes keep their state. Name, root and project are reselected only when non-empty,
		// so blank values leave the previous selection. _address and _queryPassed keep the results
		// of the last Query.
		if (_curMachine.getName()!=null && _curMachine.getName().length()>0)
			_nameCombo.setSelectedItem(_curMachine.getName());
		_numProcField.setText(""+_curMachine.getNumProcessors());
		if (_curMachine.getMobiusRoot()!=null && _curMachine.getMobiusRoot().length()>0)
			_mobiusRootCombo.setSelectedItem(_curMachine.getMobiusRoot());
		if (_curMachine.getMobiusProject()!=null && _curMachine.getMobiusProject().length()>0)
			_mobiusProjectCombo.setSelectedItem(_curMachine.getMobiusProject());

		_osLabel.setText(_curMachine.getOS());
		_archLabel.setText(_curMachine.getArch());
		String hostaddr = "";
		if (_curMachine.getAddress() != null) {
			try {
				hostaddr = _curMachine.getAddress().getHostAddress();
			} catch (Exception e) {
				System.out
						.println("network error: could not resolve host address");
			}
		}
		_addressLabel.setText(hostaddr);
		_userNameField.setText(_curMachine.getUserName());

		// Packed again because new label text can change the preferred widths.
		pack();
	}

	/**
	 * interface method: handles all button presses
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		String com = e.getActionCommand();
		// Read once up front because both OK and Query use it. With an editable combo it may be
		// typed text.
		String name = (String) _nameCombo.getSelectedItem();

		// JComboBox sends comboBoxChanged when its selection changes. Only the EDIT/COPY name
		// combo has this dialog as a listener.
		if (com.equals("comboBoxChanged")) {
			_curMachine = _networkInfo.getMachine((String) _nameCombo
					.getSelectedItem());
			updateDisplay();
		} else if (com.equals("OK")) {
			// first if all the required fields have been specified
			// and the machine was successfully qeuried
			if (_osLabel.getText().length() == 0
					|| _archLabel.getText().length() == 0
					|| name.length() == 0
					|| _numProcField.getText().length() == 0
					|| ((String) _mobiusRootCombo.getSelectedItem()).length() == 0
					|| ((String) _mobiusProjectCombo.getSelectedItem()).length() == 0) {
				// OS and architecture are blank until a Query fills them or the machine already
				// holds them, so editing a stored machine can pass without a new Query.
				String[] str = {
						"Please be sure all fields for this machine ",
						"are specified, and the 'Query' succeeds." };
				SwingHelper.showError(this, "Invalid machine definition", str);
				return;
			}

			// The duplicate check runs only in ADD mode, so EDIT and COPY may keep an existing
			// name. On a duplicate the dialog stays open so the name can be changed.
			if (_mode == ADD && _networkInfo.containsMachine(name)) {
				String[] str = {
						"A machine named " + name + " already exists.",
						"Please specify a unique name" };
				SwingHelper.showError(this, "Duplicate Machine Name", str);
			} else {
				Integer numProc;
				try {
					// Parsing comes before any setter, so text like "4a" leaves the machine
					// untouched and the dialog open. A value such as "-2" parses and is stored.
					numProc = new Integer(_numProcField.getText());
				} catch (NumberFormatException nfe) {
					SwingHelper.showError(this, "Invalid number of processors",
							"Please enter a whole number of processors");
					return;
				}
				// From here the MachineInfo object is changed in place, field by field.
				_exitModeOK = true;
				_curMachine.setName(name);
				_curMachine.setArch(_archLabel.getText());
				_curMachine.setOS(_osLabel.getText());
				_curMachine.setNumProcessors(numProc);
				_curMachine.setAddress(_address);
				_curMachine.setMobiusRoot((String) _mobiusRootCombo
						.getSelectedItem());
				_curMachine.setMobiusProject((String) _mobiusProjectCombo
						.getSelectedItem());
				_curMachine.setUserName(_userNameField.getText());
				_curMachine.setCommonFileSystem(new Boolean(_commonFileSystem.getModel().isSelected()));
				_curMachine.setCopyExecutable(
						new Boolean(_copyExecutable.getModel().isSelected()));
				if (_queryPassed)
					// the machine is up today, but was newly added, and unsaved
					_curMachine.setExistsToday(3);
				else
					// the machine is down today, but was newly added, and
					// unsaved
					_curMachine.setExistsToday(2);
				// Hiding the modal dialog returns control to the code that showed it.
				setVisible(false);
			}
		} else if (com.equals("Cancel")) {
			_exitModeOK = false;
			setVisible(false);
		} else if (com.equals("Query")) {
			String hostname = name;
			String mobiusroot = (String) _mobiusRootCombo.getSelectedItem();
			if (hostname.length() == 0) {
				SwingHelper.showError(this, "Unknown host name",
						"Please enter a valid hostname");
			} else if (mobiusroot.length() == 0) {
				String[] str = { "Please enter the valid Mobius Root Path",
						"for this machine." };
				SwingHelper.showError(this, "Invalid Mobius Root Path", str);
			} else {
				// Old results are cleared first, so a failed Query leaves OS, architecture and
				// address blank, and OK then refuses the form until a later Query succeeds.
				_queryPassed = false;
				_archLabel.setText("");
				_osLabel.setText("");
				_addressLabel.setText("");
				// A null result is treated as failure. Otherwise element 0 is read as the
				// InetAddress, element 1 as the architecture and element 2 as the OS.
				Vector<Object> ret = _networkInfo.queryHost(hostname, mobiusroot, this);
				if (ret != null) {
					_queryPassed = true;
					_archLabel.setText((String) ret.elementAt(1));
					_osLabel.setText((String) ret.elementAt(2));
					_address = (InetAddress) ret.elementAt(0);
					_addressLabel.setText(_address.getHostAddress());
				}
			}
		}
	}

	/**
	 * returns the exit mode (OK or cancel)
	 * @return boolean - true if ok clicked
	 */
	public boolean getExitModeOK() {
		return _exitModeOK;
	}
}
