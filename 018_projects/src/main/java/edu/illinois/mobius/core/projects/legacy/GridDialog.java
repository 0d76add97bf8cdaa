package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * Modal dialog for grid display and snap settings. setVisible(true) returns after Ok or Cancel;
 * callers then check getOkExit before using the getters.
 */
public class GridDialog extends JDialog implements ActionListener {

  private static final long serialVersionUID = -66306245043293819L;
  // Input Variables
  boolean _showGridEnabled;
  int _showGridSpacing;
  JCheckBox _showGridEnabledCheck;
  JTextField _showGridSpacingField;
  boolean _snapGridEnabled;
  int _snapGridSpacing;
  JCheckBox _snapGridEnabledCheck;
  JTextField _snapGridSpacingField;
  JCheckBox _snapAllToGridCheck;
  // Output Variables
  boolean _snapAllToGrid;
  /**
   * True only after Ok. Cancel and the constructor leave it false.
   */
  boolean _okExit;

  /**
   *  Constructor for the dialog window giving all of the dialog's output
   *
   *@param  parent            parent frame
   *@param  showGridEnabled   is the displayed grid is enabled
   *@param  showGridSpacing   the pixel spacing between grid points
   *@param  snapGridEnabled   is snap to grid enabled
   *@param  snapGridSpacing   the pixel spacing to quantize object placement
   */
  public GridDialog(Frame parent, boolean showGridEnabled, int showGridSpacing,
                    boolean snapGridEnabled,
                    int snapGridSpacing) {
    // Modal Dialog Window
    super(parent, "Grid Setting Dialog", true);

    int row = 0;

    // Define layout
    GridBagConstraints gbc = new GridBagConstraints();
    GridBagLayout gb = new GridBagLayout();
    getContentPane().setLayout(gb);

    _okExit = false;
    _showGridEnabled = showGridEnabled;
    _showGridSpacing = showGridSpacing;
    _snapGridEnabled = snapGridEnabled;
    _snapGridSpacing = snapGridSpacing;

    // Show Grid Specific Fields
    gbc.gridx = 0;
    gbc.gridy = row;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(10, 10, 10, 10);
    _showGridEnabledCheck = new JCheckBox("Enable displayed grid points", showGridEnabled);
    String tip = "Click this to turn grid points on and off.";
    _showGridEnabledCheck.setToolTipText(tip);
    _showGridEnabledCheck.addActionListener(this);
    SwingHelper.add(this, _showGridEnabledCheck, gb, gbc);
    gbc.gridx = 1;
    _showGridSpacingField = new JTextField(new StringBuilder().append(showGridSpacing).toString(), 5);
    // Each spacing field is enabled only while its checkbox is set, and actionPerformed keeps the
    // two in step.
    _showGridSpacingField.setEnabled(showGridEnabled);
    tip = "Adjust the pixel spacing between displayed grid points.";
    _showGridSpacingField.setToolTipText(tip);
    SwingHelper.add(this, _showGridSpacingField, gb, gbc);

    // Snap to Grid Specific Fields
    gbc.gridx = 0;
    // Rows run 0 to 3: display grid, snap grid, snap-all, buttons.
    row++;
    gbc.gridy = row;
    _snapGridEnabledCheck = new JCheckBox("Enable snap to grid for object placement", snapGridEnabled);
    tip = "Click to turn snap-to-grid function on and off for newly created or moved objects.";
    _snapGridEnabledCheck.setToolTipText(tip);
    _snapGridEnabledCheck.addActionListener(this);
    SwingHelper.add(this, _snapGridEnabledCheck, gb, gbc);
    gbc.gridx = 1;
    _snapGridSpacingField = new JTextField(new StringBuilder().append(snapGridSpacing).toString(), 5);
    _snapGridSpacingField.setEnabled(snapGridEnabled);
    tip = "Adjust the pixel spacing granularity in the snap-to-grid.";
    _snapGridSpacingField.setToolTipText(tip);
    SwingHelper.add(this, _snapGridSpacingField, gb, gbc);

    // Snap all existing objects to grid
    gbc.gridx = 0;
    row++;
    gbc.gridy = row;
    _snapAllToGridCheck = new JCheckBox("Snap existing objects to grid.");
    tip = "Click to snap all existing objects to current snap grid.";
    _snapAllToGridCheck.setToolTipText(tip);
    SwingHelper.add(this, _snapAllToGridCheck, gb, gbc);

    // Buttons
    String[] but = {"Ok", "Cancel"};
    gbc.gridx = 0;
    row++;
    gbc.gridy = row;
    gbc.gridwidth = 2;
    // actionPerformed matches on these same strings, so renaming a button means changing the tests
    // there too.
    SwingHelper.addButtons(this, but, this, gb, gbc);

    pack();
  }

  /**
   *  Action listener for dialog
   *
   *@param  e  action event
   */
  public void actionPerformed(ActionEvent e) {
    // The checkboxes only toggle field enabling. Values are committed to the fields only on Ok.
    Object obj = e.getSource();
    if (obj == _showGridEnabledCheck) _showGridSpacingField.setEnabled(_showGridEnabledCheck.
          isSelected());
    else if (obj == _snapGridEnabledCheck) _snapGridSpacingField.setEnabled(_snapGridEnabledCheck.
          isSelected());
    else if (e.getActionCommand().equals("Ok")) {
      _showGridEnabled = _showGridEnabledCheck.isSelected();
      // If the text is not an integer, including empty text, parseInt throws
      // NumberFormatException. _okExit is then never set and the dialog stays open, but
      // _showGridEnabled is already changed. Zero or negative spacing is not rejected.
      _showGridSpacing = Integer.parseInt(_showGridSpacingField.getText());
      _snapGridEnabled = _snapGridEnabledCheck.isSelected();
      _snapGridSpacing = Integer.parseInt(_snapGridSpacingField.getText());
      // Set only on Ok, so after Cancel it keeps its earlier value, false initially.
      _snapAllToGrid = _snapAllToGridCheck.isSelected();
      _okExit = true;
      setVisible(false);
    } else if (e.getActionCommand().equals("Cancel")) {
      // After Cancel the getters still return the values passed to the constructor.
      _okExit = false;
      setVisible(false);
    }
  }

  /**
   *  Accessor for showGridEnabled
   *
   *@return    showGridEnabled
   */
  public boolean getShowGridEnabled() {
    return _showGridEnabled;
  }

  /**
   *  Accessor for showGridSpacing
   *
   *@return    showGridSpacing
   */
  public int getShowGridSpacing() {
    return _showGridSpacing;
  }

  /**
   *  Accessor for snapGridEnabled
   *
   *@return    snapGridEnabled
   */
  public boolean getSnapGridEnabled() {
    return _snapGridEnabled;
  }

  /**
   *  Accessor for snapGridSpacing
   *
   *@return    snapGridSpacing
   */
  public int getSnapGridSpacing() {
    return _snapGridSpacing;
  }

  /**
   *  Accessor for snapAllToGrid
   *
   *@return    snapAllToGrid
   */
  public boolean getSnapAllToGrid() {
    return _snapAllToGrid;
  }

  /**
   * Accessor for okExit
   *
   * @return okExit
   */
  public synchronized boolean getOkExit() {
    return _okExit;
  }

  /**
   *  Static method for stand alone testing
   *
   *@param  argv  command line arguments
   */
  public static void main(String[] argv) {
    // Stand-alone test: display grid on, snap off, both spacings 10.
    Frame frame = new Frame();
    GridDialog gd = new GridDialog(frame, true, 10, false, 10);
    gd.setVisible(true);
  }
}
