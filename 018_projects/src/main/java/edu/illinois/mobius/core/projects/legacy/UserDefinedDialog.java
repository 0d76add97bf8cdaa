/*
 * Modal dialog for choosing the path of a user-defined library or header file, by typing, browsing
 * or clearing. Every change goes through setUserDefPath: it makes relative input absolute against
 * the project directory, warns when the file is missing, and refreshes the text field with the
 * absolute path. It also refreshes a label showing the form to store, relative to the project
 * directory when that box is checked and, for libraries, with the first OS name replaced by
 * $(ARCH). OK saves the project and sets the exit status true; Cancel restores the project's path
 * and sets it false.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UserDefinedDialog extends JDialog
        implements ItemListener, ActionListener, FocusListener {

    private static final long serialVersionUID = 2755819576675079886L;

    protected Frame Parent;

    protected Project TheProject;

    protected String UserDefPath;

    protected JLabel PromptLabel;

    protected JTextField PathTextField;

    protected JLabel PathLabel;

    protected JButton BrowseButton;

    protected JButton OKButton;

    protected JButton ClearButton;

    protected JButton CancelButton;

    protected JCheckBox RelativePathCBox;

    protected JCheckBox RelativeOSCBox;

    /**
     * Static, so each constructor call rewrites these and every dialog instance shares them.
     */
    protected static String MobiusProjectRoot;

    protected static String ProjectDir;

    protected static String MobiusProjectVar;

    protected static String[] OSList = { "win32", "linux", "macosx" };

    /**
     * Placeholder that checkUserDefLib writes in place of the first OS name found in a library
     * path.
     */
    protected static String OSVar;

    protected static String OSVarOld;

    /**
     * True only after OK; Cancel resets it to false, and callers read it through getExitStatus.
     */
    protected boolean ExitStatus;

    protected JFileChooser TheFileDialog;

    protected int Mode;

    public static final int LIBRARY = 0;

    public static final int HEADER = 1;

    /**
     * Indexed by Mode, so theMode must be LIBRARY (0) or HEADER (1); any other value throws
     * ArrayIndexOutOfBoundsException in the constructor.
     */
    private static final String[] ModeString = { "library", "header file" };

    public UserDefinedDialog(Project theProject, Frame theParent, int theMode) {
        super(theParent, "Enter the user defined " + ModeString[theMode], true);
        Parent = theParent;
        TheProject = theProject;
        ExitStatus = false;
        // The workspace path and the project name, each ending in a file separator, give the
        // directory that relative paths resolve against; for example, root /ws/ and project P give
        // /ws/P/.
        MobiusProjectRoot = ProjectsFactory.eINSTANCE.getWorkspaceManager().getPath();
        MobiusProjectRoot = FilePathUtils.endWithFileSeparator(MobiusProjectRoot);

        ProjectDir = MobiusProjectRoot + TheProject.getName();
        ProjectDir = FilePathUtils.endWithFileSeparator(ProjectDir);
        MobiusProjectVar = ""; // empty string for now
        OSVar = "$(ARCH)";
        OSVarOld = "${ARCH}";
        RelativePathCBox = new JCheckBox("Store filename relative to current project's directory",
                false);
        RelativePathCBox.addItemListener(this);
        RelativeOSCBox = new JCheckBox("Store filename to support multiple operating systems", false);
        RelativeOSCBox.addItemListener(this);
        Mode = theMode;
        PromptLabel = new JLabel("User defined " + ModeString[Mode] + ":");
        // The setUserDefPath call at the end of the constructor overwrites this text.
        PathTextField = new JTextField(" "); // keep a space in the field
        PathTextField.setEditable(true);
        PathTextField.setColumns(60);
        PathTextField.addFocusListener(this);
        PathLabel = new JLabel("");
        OKButton = new JButton("OK");
        ClearButton = new JButton("Clear");
        CancelButton = new JButton("Cancel");
        BrowseButton = new JButton("Browse...");
        TheFileDialog = new JFileChooser();

        GridBagLayout gb = new GridBagLayout();
        getContentPane().setLayout(gb);
        GridBagConstraints gbc = new GridBagConstraints();
        int row = 0;
        gbc.gridx = 0;
        gbc.gridy = row++;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(10, 10, 10, 10);
        SwingHelper.add(this, PromptLabel, gb, gbc);
        gbc.gridwidth = 1;
        gbc.gridx = 1;
        gbc.anchor = GridBagConstraints.EAST;
        SwingHelper.add(this, BrowseButton, gb, gbc);
        gbc.gridwidth = 2;
        gbc.gridx = 0;
        gbc.gridy = row++;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.NONE;
        SwingHelper.add(this, PathTextField, gb, gbc);

        // Two-row panel; the OS check box is added only in library mode, the only mode in which
        // checkUserDefLib reads it.
        JPanel p = new JPanel(new GridLayout(2, 1));
        p.add(RelativePathCBox);
        if (Mode == LIBRARY) {
            p.add(RelativeOSCBox);
        }
        gbc.gridx = 0;
        gbc.gridy = row++;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(5, 10, 5, 10);
        SwingHelper.add(this, p, gb, gbc);
        gbc.gridy = row++;
        gbc.fill = GridBagConstraints.BOTH;
        SwingHelper.add(this, PathLabel, gb, gbc);

        p = new JPanel(new GridLayout(1, 3));
        ((GridLayout) p.getLayout()).setHgap(30);
        p.add(OKButton);
        p.add(ClearButton);
        p.add(CancelButton);
        gbc.gridx = 0;
        gbc.gridy = row++;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(10, 100, 10, 100);
        SwingHelper.add(this, p, gb, gbc);

        // All four buttons go to actionPerformed, which tells them apart by event source.
        OKButton.addActionListener(this);
        ClearButton.addActionListener(this);
        CancelButton.addActionListener(this);
        BrowseButton.addActionListener(this);
        // Loads the project's path through the same checks as typed input, so an error box can
        // appear before the dialog is shown.
        setUserDefPath(theProject.getPath());
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        File f;
        Object TheObject = e.getSource();

        if (TheObject == OKButton) {
            // The project is saved before the dialog hides with a true exit status.
            TheProject.save();
            ExitStatus = true;
            setVisible(false);
        }
        else {
            if (TheObject == ClearButton) {
                setUserDefPath("");
            }
            else {
                if (TheObject == CancelButton) {
                    ExitStatus = false;
                    // Puts the field and label back to the project's path before hiding.
                    setUserDefPath(TheProject.getPath());
                    setVisible(false);
                }
                else {
                    if (TheObject == BrowseButton) {
                        // With no path, the chooser opens in the project directory; a directory
                        // path opens that directory, and a file path preselects the file.
                        if (UserDefPath == null || UserDefPath.equals("")) {
                            // don't specify file
                            TheFileDialog.setCurrentDirectory(new File(ProjectDir));
                            TheFileDialog.setSelectedFile(null);
                        }
                        else {
                            // set directory or file
                            f = new File(UserDefPath);
                            if (f.isDirectory()) {
                                TheFileDialog.setCurrentDirectory(f);
                                TheFileDialog.setSelectedFile(null);
                            }
                            else {
                                TheFileDialog.setSelectedFile(f);
                            }
                        }
                        TheFileDialog.setDialogTitle("Select " + ModeString[Mode]);
                        // The path changes only when the user approves a selection.
                        if (TheFileDialog.showOpenDialog(Parent) == JFileChooser.APPROVE_OPTION
                                && TheFileDialog.getSelectedFile() != null) {
                            setUserDefPath(TheFileDialog.getSelectedFile().getPath());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Toggling either box re-runs setUserDefPath on the current path, so the label is
        // recomputed with the new setting.
        if (e.getSource() == RelativePathCBox) {
            setUserDefPath(UserDefPath);
        }
        else {
            if (e.getSource() == RelativeOSCBox) {
                setUserDefPath(UserDefPath);
            }
        }
    }

    /**
     * Guard shared by all instances; it is cleared while setUserDefPath runs, so a focusLost that
     * fires during that call, for example when an error box opens, does not call it again.
     */
    static boolean _focusstate = true;

    @Override
    public void focusLost(FocusEvent e) {
        if (_focusstate) {
            _focusstate = false;
            // Typed text is committed only when the field loses focus.
            setUserDefPath(PathTextField.getText());
            _focusstate = true;
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    public boolean getExitStatus() {
        return ExitStatus;
    }

    /**
     * Line height of the dialog's font, measured with the given component's metrics.
     */
    int getTextHeight(JComponent TheComponent) {
        FontMetrics fm = TheComponent.getFontMetrics(getFont());
        return fm.getHeight();
    }

    /*
     * replaces the first occurance of string find with replace in String old
     */
    protected String replaceString(String old, String find, String replace) {
        String newStr = null;
        int index = -1;
        // Returns null, not old, when old is null or find is absent, and checkUserDefLib relies on
        // that null to detect no match; for example, "lib/linux/a.a" with find "linux" and replace
        // "$(ARCH)" gives "lib/$(ARCH)/a.a".
        if (old != null && (index = old.indexOf(find)) > -1) {
            newStr = old.substring(0, index) + replace + old.substring(index + find.length());
        }
        return newStr;
    }

    /*
     * Stores the user defined path and updates its display; the label shows it relative
     * to the project directory if the Relative check box is checked.
     * -path - relative path to the user defined lib from the project directory.
     * (may also be an absolute path and/or a full library name).
     */
    protected synchronized void setUserDefPath(String path) {
        // Null input is ignored; an empty string skips every check and clears the stored path and
        // the display.
        if (path == null) {
            return;
        }
        if (path.length() > 0) {
            File pathFile = new File(path);
            // Relative input is taken relative to the project directory, so "lib/a.a" becomes
            // ProjectDir + "lib/a.a".
            if (!pathFile.isAbsolute()) {
                path = ProjectDir + path;
                pathFile = new File(path);
            }
            // A missing file only raises a warning and the path is still stored; the error box
            // uses the dialog as owner only once it is showing.
            if (!pathFile.exists()) {
                String[] fileMessages = { "The specific file does not exist.",
                        "Please verify the path is correct and the file has been created.", path };
                if (isVisible()) {
                    SwingHelper.showError(this, "File does not exist", fileMessages);
                }
                else {
                    SwingHelper.showError(null, "File does not exist", fileMessages);
                }

            }
            if (RelativePathCBox.isSelected()) {
                // convert the absolute path to a relative one even if file doesn't
                // exist
                String relative = FilePathUtils.getRelativeFromAbsolutePath(ProjectDir, path);
                // When the path lies outside the project directory, the box is unchecked; that
                // fires itemStateChanged, which re-runs this method on the old UserDefPath before
                // this call goes on to store the new path.
                if (relative == null) {
                    String[] pathMessages = { "The path:", path, "is not rooted in current project's directory:",
                            ProjectDir };

                    if (isVisible()) {
                        SwingHelper.showError(this, "Relative Path Error", pathMessages);
                    }
                    else {
                        SwingHelper.showError(null, "Relative Path Error", pathMessages);
                    }
                    RelativePathCBox.setSelected(false);
                }
            }
            // handle RelativeOSCBox inside this call
            checkUserDefLib(path);
        }
        // The stored value and the field stay absolute; only the label shows the relative or
        // $(ARCH) form.
        UserDefPath = path;

        // update the path display
        PathTextField.setText(UserDefPath);
        if (RelativePathCBox.isSelected()) {
            // convert the absolute path to a relative one even if file doesn't exist
            path = FilePathUtils.getRelativeFromAbsolutePath(ProjectDir, path);
        }
        // The earlier call reports a missing OS name and unchecks the box, so this pass, whose
        // result is displayed, applies the substitution to the possibly relative label text
        // without repeating the error.
        path = checkUserDefLib(path);
        PathLabel.setText(path);
        // Repacks because the label's width follows the path length.
        pack();

    }

    /*
     * When the OS check box is selected for a library, replaces the first OSList name
     * found in the path with OSVar.
     */
    protected String checkUserDefLib(String path) {
        String result = path;
        if (path != null && path.length() > 0) {

            // Acts only for a library with the OS box checked; otherwise the path comes back
            // unchanged.
            if (Mode == LIBRARY && RelativeOSCBox.isSelected()) {
                // check each OS variable
                boolean found = false;
                // Tries win32, linux and macosx in that order and stops at the first one present;
                // for example, "/p/linux/win32/x.a" has win32 replaced, giving
                // "/p/linux/$(ARCH)/x.a".
                for (int n = 0; n < OSList.length && !found; n++) {
                    result = replaceString(path, OSList[n], OSVar);
                    if (result != null) {
                        found = true;
                    }
                }
                if (!found) {
                    // error, path does not contain a supported OS
                    String[] osMessages = { "Library name does not contain a supported", "OS name (linux, win32, macosx)" };
                    if (isVisible()) {
                        SwingHelper.showError(this, "OS Error", osMessages);
                    }
                    else {
                        SwingHelper.showError(null, "OS Error", osMessages);
                    }
                    // Unchecking fires itemStateChanged, which re-runs setUserDefPath with the
                    // stored path.
                    RelativeOSCBox.setSelected(false);
                    // The last failed replace left result null, so the input path is restored.
                    result = path;
                }
            }
        }
        return result;
    }

}
