/*
 * Provides a Swing editor for an external atomic model. It lays out a file-selection row, two
 * read-only labels and a tabbed set of four tables, all reading from the ExternalAtomicInfo taken
 * from the interface. Browse stores a chosen path into that info object, and Load asks it to parse
 * the file named in the text field. updateGUI then pulls the model name, formalism name and table
 * contents back out. The table models keep no data of their own and query the shared info object
 * on each read, so a refresh needs only change events.
 */
package edu.illinois.mobius.atomic.external.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.util.legacy.ExampleFileFilter;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;

public class ExternalAtomicEditor extends BaseEditorClass implements ActionListener
{

	private static final long serialVersionUID = -3645561016660499868L;
    private static final int ClassVersion = 1;
    protected JTextField _fileField;
    protected File _fileFile;
    protected JLabel     _modelNameLabel;
    protected JLabel     _modelTypeLabel;
    protected JTabbedPane _infoPane;
    protected JTable _actionTable;
    protected JTable _stateVarTable;
    protected JTable _modelParamTable;
    protected JTable _systemTable;
    ExternalAtomicInfo  _info;

    public ExternalAtomicEditor(BaseInterfaceClass TheInterface)
    {
        super(" External Atomic Editor ", TheInterface,"");
        
        // The cast requires the interface's information object to be an ExternalAtomicInfo. The
        // same object is handed to every table model, so the labels and tables all see what Load
        // reads into it.
        _info = (ExternalAtomicInfo) TheInterface.getInformation();
        autoSize( 500, 400 );
        JPanel p = new JPanel();
        p.setPreferredSize( new Dimension(700,400));
        Add(p, 1, 1, 0, 0,
                 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0));
       
        // buildGUI fills the panel before pack, which sizes the window from the components'
        // preferred sizes, including the panel's requested 700 by 400.
        buildGUI(p);
        
        Initialize();
        
        pack();
    }
    
    
    /**
     * Lays out four grid rows on p. Row 0 holds the label, text field, Browse and Load in columns
     * 0 to 3. Rows 1 and 2 hold the name and formalism labels spanning columns 1 to 3. The last
     * row holds the tabbed pane across all four columns.
     */
    protected void buildGUI(JPanel p)
    {
        GridBagLayout gb = new GridBagLayout();
        // One constraints object is reused for every add, so each component inherits any field not
        // reassigned before it. For example, weighty stays 0.0 until the tabbed pane sets it to
        // 1.0, so only the last row grows vertically.
        GridBagConstraints gbc = new GridBagConstraints();
        
        p.setLayout(gb);
        
        int row = 0;
        JLabel l = new JLabel("Definition File:");
        gbc.gridx = 0;
        gbc.gridy = row;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(20, 20, 10, 10);
        SwingHelper.add(p,l, gb, gbc);


        this._fileField = new JTextField();
        gbc.gridx = 1;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(20, 10, 10, 10);
        SwingHelper.add(p,_fileField, gb, gbc);

        JButton b = new JButton("Browse");
        // Both buttons share this listener and are told apart by their text, which is a JButton's
        // default action command. Renaming a button therefore changes which branch of
        // actionPerformed runs.
        b.addActionListener(this);
        gbc.gridx = 2;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets = new Insets(20, 10, 10, 5);
        SwingHelper.add(p,b,gb,gbc);

        b = new JButton("Load");
        b.addActionListener(this);
        gbc.gridx = 3;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets = new Insets(20, 5, 10, 20);
        SwingHelper.add(p,b,gb,gbc);

        row++;
        l =  new JLabel("Model Name:");
        gbc.gridx = 0;
        gbc.gridy = row;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(10, 20, 10, 10);
        SwingHelper.add(p,l, gb, gbc);
        
        
        this._modelNameLabel = new JLabel("");
        gbc.gridx = 1;
        gbc.gridwidth = 3;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(10, 10, 10, 10);
        SwingHelper.add(p,_modelNameLabel, gb, gbc);
        
        row++;
        l =  new JLabel("Formalism Name:");
        gbc.gridx = 0;
        gbc.gridwidth = 1;
        gbc.weightx = 0.0;
        gbc.gridy = row;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(10, 20, 10, 10);
        SwingHelper.add(p,l, gb, gbc);
        
         this._modelTypeLabel = new JLabel("");
        gbc.gridx = 1;
        gbc.gridwidth = 3;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(10, 10, 10, 10);
        SwingHelper.add(p,_modelTypeLabel, gb, gbc);
        
        row++;
        this._infoPane = new JTabbedPane();
         // The prefix and column count decide which info keys are read. Here StateVariableName and
         // StateVariableType fill two columns, while the Actions table passes 1, so only
         // ActionName is read and no Type column appears.
         this._stateVarTable = new JTable(new ColTModel(_info, "StateVariable", "State Variables",2));
	_stateVarTable.setAutoResizeMode(
	  JTable.AUTO_RESIZE_ALL_COLUMNS
	 );
        this._infoPane.addTab("State Variables", new JScrollPane(_stateVarTable));
        
        
         this._actionTable = new JTable(new ColTModel(_info, "Action", "Actions", 1));
	_actionTable.setAutoResizeMode(
	  JTable.AUTO_RESIZE_ALL_COLUMNS
	 );
         this._infoPane.addTab("Actions", new JScrollPane(_actionTable));
        
        
         this._modelParamTable = new JTable(new ColTModel(_info, "ModelParameter", "Model Parameters", 2));
	_modelParamTable.setAutoResizeMode(
	  JTable.AUTO_RESIZE_ALL_COLUMNS
	 );
         this._infoPane.addTab("Model Parameters", new JScrollPane(_modelParamTable));

        this._systemTable = new JTable(new SystemTModel(_info));
	_systemTable.setAutoResizeMode(
	  		    JTable.AUTO_RESIZE_ALL_COLUMNS
			   );
        this._infoPane.addTab("System Info", new JScrollPane(_systemTable));
        

        gbc.gridwidth = 4;
        gbc.gridx = 0;
        gbc.gridy = row;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(20, 20, 20, 20);
        SwingHelper.add(p,_infoPane,gb,gbc);
    }
        
  public void actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();
        if(cmd.equals("Browse"))
        {
            // The chooser opens at the path of this model's component in the project, looked up by
            // model name and category.
            String path  = TheInterface.getProject().getComponent(TheInterface.getModelName(),TheInterface.getModelCategory()).getPath();
	    JFileChooser jfc = new JFileChooser(path);
            jfc.setFileFilter(new ExampleFileFilter("exd"));

	    if (jfc.showDialog(this,"Select") == JFileChooser.APPROVE_OPTION)
	    {
	      _fileFile = jfc.getSelectedFile();
	      // The chosen absolute path is stored in the info object at once, before Load is pressed,
	      // and is shown in the text field.
	      _info.setExternalDefFilename(_fileFile.getAbsolutePath());
	      _fileField.setText(_fileFile.getAbsolutePath());
	    }
        }
        else if (cmd.equals("Load") && _fileFile != null)
        {
	    // Load does nothing until Browse has set _fileFile. After that, the parse uses the text
	    // field's current contents rather than _fileFile.
	    if (_fileFile.getAbsolutePath().length() > 0)
	    {
	      _info.readExternalDefFile(_fileField.getText());
	      updateGUI();
	    }
        }
    }
  
  /**
   * Reloads everything from the info object. The stored path goes into _fileFile and the field,
   * and the first ModelName and FormalismName values go into the labels. Each table then gets a
   * whole-table change event so its model re-reads row counts and cells, and pack refits the
   * window to the new content.
   */
  protected void updateGUI()
  {
      _fileFile = new File(_info.getExternalDefFilename());
      _fileField.setText(_info.getExternalDefFilename());
      this._modelNameLabel.setText(_info.getValue("ModelName", 0));
      this._modelTypeLabel.setText(_info.getValue("FormalismName",0));
      TableModelEvent tme = new TableModelEvent(_stateVarTable.getModel());
      _stateVarTable.tableChanged(tme);
      tme = new TableModelEvent(_modelParamTable.getModel());
      _modelParamTable.tableChanged(tme);
      tme = new TableModelEvent(_actionTable.getModel());
      _actionTable.tableChanged(tme);
      tme = new TableModelEvent(_systemTable.getModel());
      _systemTable.tableChanged(tme);
      pack();
  }
      
    
    /**
     * Only copies the browsed file's path into the info object. Because isAtomicModelValid returns
     * true, the sole condition is that Browse has chosen a file.
     */
    public void save()
    {
        if(isAtomicModelValid() && _fileFile != null)
            _info.setExternalDefFilename(_fileFile.getAbsolutePath());
    }
    
    public boolean isAtomicModelValid()
    {
	//TODO check the validity of the file referenced
        return true;
    }
    
    public void HelpMenu_About()
    {
        (new MobiusAboutBox(this,
                " External Atomic Editor",
                				    " External Atomic Editor")
            ).setVisible(true);
    }
    
    public void documentModel(HTML TheHTMLFile)
    {
        ((ExternalAtomicInfo) TheInterface.getInformation()).documentModel(TheHTMLFile);
    }
    
    public boolean FileMenu_Document()
    {
        return true;
    }
    
    /**
     * Returns true for a duplicate by relying on StringSet's Add leaving the size unchanged when
     * the name is already present. For example, a set of 3 that is still 3 after the add means the
     * name existed, so an error dialog is shown. A new name stays added as a side effect.
     */
    public boolean checkDuplicateName(StringSet ObjectNames, String NewObjectName)
    {
        
        int sizeBefore = ObjectNames.size();
        ObjectNames.Add(NewObjectName);
        if (ObjectNames.size() == sizeBefore)
        {
            SwingHelper.showError(this,
                    "Duplicate Name Error",
                    "The  Model contains two objects with the name: "
                    + NewObjectName);
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /*-----------------------------------------------------------------------------------*/
    /*  Save and Restore methods.                       */
    /*-----------------------------------------------------------------------------------*/
    
    public void readObject(SaveFileReader TheReader)
    {
        // Reading proceeds only if the next class marker matches the exact tag that writeObject
        // writes, so the two strings must stay identical. The base class data is read, then
        // anything left in this class block is skipped.
        if (TheReader.isStartOfClass("Mobius.AtomicModels.ExternalAtomic.ExternalAtomicEditor"))
        {
            
            super.readObject(TheReader);
            
            TheReader.skipToEndOfClassDefinition();
        }
    }
    
    public void writeObject(SaveFileWriter TheWriter)
    {
        // Wraps the base class data in start and end markers for this class, tagged with
        // ClassVersion 1.
        TheWriter.writeStartOfClass("Mobius.AtomicModels.ExternalAtomic.ExternalAtomicEditor", ClassVersion);
        super.writeObject(TheWriter);
        TheWriter.writeEndOfClass();
    }
    
}
