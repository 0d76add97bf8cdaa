/*
 * Base Swing editor for studies that keeps a sorted list of global variable names with a type
 * string per name, one active flag per experiment, and the name of the reward model the study
 * uses. Subclasses build the window in Main, placing the shared header through
 * insertCommonStudyHeader, and supply the edit, repair and import hooks. parseNumber checks text
 * typed for a variable against its type and leaves a corrected text in the static ParseNumberStr.
 * readObject and writeObject store this state in a fixed field order, and save, updateDisplay and
 * the reward button keep the interface's REWARD child in step with PVModelName.
 */
package edu.illinois.mobius.study.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusTextField;

import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import org.eclipse.emf.common.util.EList;

public abstract class BaseStudyEditor extends BaseEditorClass
	{

	  //Serial Version Unique ID
	  private static final long serialVersionUID = 2893001092129415288L;

	  //Components for Frame
	  protected BaseStudyInfoClass MyInformation;
	  /**
	   * Panel with a GridBagLayout made in the constructor; insertCommonStudyHeader places the
	   * shared header components into it.
	   */
	  protected JPanel Main;
	  protected JLabel StudyLabel, PVModelLabel;
	  protected JButton ExpActivatorButton, PVModelButton;
	  /**
	   * Null until insertCommonStudyHeader runs, which is why updateTotalActExpLabel checks it
	   * first.
	   */
	  protected JLabel TotExpsNumLabel;
	  /**
	   * getSelectedGV reads this without a null check, so a subclass must create the table before
	   * selection is queried; its row order is taken to match GVNameVector.
	   */
	  protected JTable GVTable;
	  /**
	   * Used as the source of the whole-table change event that updateDisplay sends to GVTable.
	   */
	  protected AbstractTableModel GVTableModel;

	  //Other Variables
	  protected Vector<String> OutputFiles;
	  protected Vector<String> HeaderFileVector;
	  /**
	   * One flag per experiment; its size is the experiment count used by getNumExps and by the
	   * column check in updateDisplay.
	   */
	  protected Vector<Boolean> ActiveExpVector;
	  /**
	   * Name of the reward component; may be null, and getPVModelName replaces it when the project
	   * no longer has a reward of that name.
	   */
	  private String PVModelName;
	  /**
	   * Holds "undefined" until readObject loads a stored value; saved by writeObject.
	   */
	  protected String FullPath;

	  //Variables for Files for Save/Load
	  protected HeaderfileWriter HeaderFileWriter;
	  protected CodefileWriter CodeFileWriter;
	  protected MakeFileWriter MakefileWriter;

	  //Listeners
	  protected EntryExitListenerClass EntryExitListener;
	  protected TextChangedListener TextChanged;

	  //Vector and Hashtable for keeping track of GV removes and adds
	  private Vector<String> GVNameVector;
	  /**
	   * Maps each name in GVNameVector to its type string, whose first letter picks the rules in
	   * parseNumber; names and types are saved as two parallel vectors.
	   */
	  protected Hashtable<String, String> GVTypeStringHash;

	  /**
	   * Written by writeObject; readObject compares the stored version against 2, 3 and 4 to skip
	   * fields that older files carry.
	   */
	  private static final int ClassVersion = 4;

	  /*******
	  / Constructor
	  *******/

	  public BaseStudyEditor(String TheTitle, BaseInterfaceClass TheInterface, String MobiusInstallationRoot)
	    {
	      // After the base constructor, the interface's information is cast to BaseStudyInfoClass,
	      // so an interface without study information fails here with a ClassCastException.
	      super(TheTitle, TheInterface, MobiusInstallationRoot); //Calls constructor on Base class

	      //Saves MyInformation as Study Information
	      MyInformation = (BaseStudyInfoClass)TheInterface.getInformation();
	      FullPath = "undefined";

	      //Makes Variables to write files
	      HeaderFileWriter = new HeaderfileWriter();
	      CodeFileWriter = new CodefileWriter();
	      MakefileWriter = new MakeFileWriter();

	      //Initializes Vectors and Hashtable
	      this.GVNameVector = new Vector<String>();
	      // All collections start empty, so getNumGV and getNumExps return 0 until readObject,
	      // addGV or setActiveExps fill them.
	      this.GVTypeStringHash = new Hashtable<String, String>();
	      this.HeaderFileVector = new Vector<String>();
	      this.OutputFiles = new Vector<String>();
	      this.ActiveExpVector = new Vector<Boolean>();

	      //Makes Listeners
	      EntryExitListener = new EntryExitListenerClass();
	      TextChanged = new TextChangedListener();

	      Main = new JPanel(new GridBagLayout());

	    }

	  /*/////////////////////////////////////////////
	  / Functions in all Studies
	  /////////////////////////////////////////////*/

	  //Any code that ties the text and the range has to replaced in each individual Study
	  public class EntryExitListenerClass extends FocusAdapter
	    {
	      /*******
	      / Member Variables
	      *******/
	      int unfocusedGV;

	      /*******
	      / Functions of the Class
	      *******/
	      public void focusLost(FocusEvent TheEvent)
	      {
	      }
	    }

	  public class TextChangedListener implements TextListener
	    {
	      public void textValueChanged(TextEvent TheEvent)
	      {
	      }
	    }

	  public abstract void updateTextChanged(String gvName, int row);

	  public abstract void fixInvalidValues(String gvName, int row);

	  /*
	   * update the # of experiments label on the screen
	   */
	  public void updateTotalExpLabel()
	  {
	    updateTotalActExpLabel();
	  }

	  public void updateTotalActExpLabel()
	  {
	    // The label exists only after insertCommonStudyHeader; with 5 experiments of which 3 are
	    // active it reads "3 Active of 5 Total Experiments".
	    if (TotExpsNumLabel != null)
	      {
	        TotExpsNumLabel.setText(getNumOfActiveExps() + " Active of " + getNumExps() + " Total Experiments");
	      }
	  }

	  protected void updatePVModelName()
	  {
	    // A null name shows the prefix alone.
	    if (PVModelLabel != null)
	      {
	        if (PVModelName != null)
	          PVModelLabel.setText("Reward Model: " + PVModelName);
	        else
	          PVModelLabel.setText("Reward Model: ");
	      }
	  }

	  /*
	  / Exports the Range text in the Range Text Box of the clicked Global Variable
	  / to a file choosen by the user
	  */
	  public void exportRangeValues(String TheVariableName, String TheValueText)
	  {

	    // The save dialog suggests "<variable name>.txt"; if the user cancels, getFile returns
	    // null and nothing is written.
	    try
	      {
	        FileDialog ExportDialog = new FileDialog(this, "Export Range Values", FileDialog.SAVE);
	        ExportDialog.setFile(TheVariableName + ".txt");
	        ExportDialog.setVisible(true);
	        if (ExportDialog.getFile() == null)
	          {
	            return;
	          }
	        // The target path is the dialog's directory string joined directly to the file name.
	        BufferedWriter writer = new BufferedWriter(new FileWriter(ExportDialog.getDirectory() + ExportDialog.getFile()));
	        try
	          {
	            writer.write(TheValueText);
	            writer.flush();
	          }
	        finally
	          {
	            // Closing in finally releases the file even when the write fails; any IOException,
	            // including one from opening, is only printed to stderr.
	            writer.close();
	          }
	      }
	    catch (IOException e)
	      {
	        System.err.println("!! " + e);
	      }

	  }

	  public abstract void FileMenu_Import(String fileName);

	  @Override
	  public void save()
	  {
	    // Commits a cell edit still open in the table so the typed value is kept, then records the
	    // reward as the interface's REWARD child before the base save runs.
	    SwingHelper.stopTableCellEditing(GVTable);

	    TheInterface.setChild(PVModelName, ComponentCategory.REWARD);
	    super.save();
	  }

	  /**
	   * Static and so shared by every editor; each parseNumber call clears it, then leaves either
	   * null or a suggested replacement text for the value.
	   */
	  public static String ParseNumberStr = null;

	  /**
	   * Parses, then writes any suggested text back into the field when it differs. Example: type
	   * "int" and text "12a" give the suggestion "12", the field becomes "12" and the call returns
	   * false.
	   */
	  public boolean parseNumber(String TheGVValue, String TheGVType, MobiusTextField TheField)
	  {
	    boolean ret;
	    ParseNumberStr = null;
	    ret = parseNumber(TheGVValue, TheGVType);
	    if (ParseNumberStr != null && !ParseNumberStr.equals(TheField.getText()))
	      {
	        TheField.setText(ParseNumberStr);
	      }
	    return ret;

	  }

	  /**
	   * Same as the overload above, for a plain JTextField.
	   */
	  public boolean parseNumber(String TheGVValue, String TheGVType, JTextField TheField)
	  {
	    boolean ret;
	    ParseNumberStr = null;
	    ret = parseNumber(TheGVValue, TheGVType);
	    if (ParseNumberStr != null && !ParseNumberStr.equals(TheField.getText()))
	      {
	        TheField.setText(ParseNumberStr);
	      }
	    return ret;

	  }

	  /**
	   * Returns true only for a complete value valid for the type, chosen by the type's first
	   * letter: s short, i int, l long, c char, d double, f float, b boolean; any other type
	   * accepts the text unchanged. A false result may still carry a suggestion in ParseNumberStr.
	   */
	  public boolean parseNumber(String TheGVValue, String TheGVType)
	  {
	    ParseNumberStr = null;
	    // These texts stand for a range rather than a single value, so they are rejected without a
	    // suggestion.
	    if (TheGVValue.equals("Incremental Range") || TheGVValue.equals("Functional Range")
	            || TheGVValue.equals("Manual Range") || TheGVValue.equals("Random Range"))
	      {
	        return false;
	      }

	    // Rejecting empty text here also keeps the charAt(0) test below from failing on an empty
	    // string.
	    if (TheGVValue.equals(""))
	      {
	        return false;
	      }

	    if (TheGVType.startsWith("d") || TheGVType.startsWith("f"))
	      {
	        // Partial floating-point inputs such as "-" or "2E-" are rejected without a suggestion
	        // so the user can keep typing.
	        if (TheGVValue.equals(".") || TheGVValue.equals("-") || TheGVValue.equals("-.") || TheGVValue.endsWith("E")
	                || TheGVValue.endsWith("E-") || TheGVValue.endsWith("e") || TheGVValue.endsWith("e-"))
	          {
	            //these are valid input for a double or float but are not complete
	            return false;
	          }

	        // A trailing type suffix is dropped: "1.5d" suggests "1.5" and returns false.
	        if (TheGVValue.endsWith("d") || TheGVValue.endsWith("D"))
	          {
	            ParseNumberStr = TheGVValue.substring(0, TheGVValue.length() - 1);
	            return false;
	          }
	      }

	    // A char whose text begins with a digit is parsed as a short number, so "65" is accepted
	    // for a char type.
	    if (TheGVType.startsWith("s") || TheGVType.startsWith("i") || TheGVType.startsWith("l")
	            || (TheGVType.startsWith("c") && Character.isDigit(TheGVValue.charAt(0))))
	      {
	        try
	          {
	            if (TheGVType.startsWith("s"))
	              {
	                ParseNumberStr = new Short(TheGVValue) + "";
	              }
	            else if (TheGVType.startsWith("i"))
	              {
	                ParseNumberStr = new Integer(TheGVValue) + "";
	              }
	            else if (TheGVType.startsWith("l"))
	              {
	                ParseNumberStr = new Long(TheGVValue) + "";
	              }
	            else if (TheGVType.startsWith("c"))
	              {
	                ParseNumberStr = new Short(TheGVValue) + "";
	              }
	            return true;
	          }
	        catch (NumberFormatException TheException)
	          {
	            // On any parse failure, including overflow, the last character is removed as the
	            // suggestion: "40000" for a short suggests "4000", and "-" for an int suggests "".
	            ParseNumberStr = TheGVValue.substring(0, TheGVValue.length() - 1);
	            return false;
	          }
	      }
	    else if (TheGVType.startsWith("d") || TheGVType.startsWith("f"))
	      {
	        try
	          {
	            if (TheGVType.startsWith("d"))
	              {
	                // The suggestion is the parsed value printed back, so "1e3" is accepted and
	                // becomes "1000.0".
	                ParseNumberStr = new Double(TheGVValue) + "";
	              }
	            else
	              {
	                ParseNumberStr = new Float(TheGVValue) + "";
	              }
	            return true;
	          }
	        catch (NumberFormatException TheException)
	          {
	            ParseNumberStr = TheGVValue.substring(0, TheGVValue.length() - 1);
	            return false;
	          }
	      }
	    else if (TheGVType.startsWith("c"))
	      {
	        // Char literals are completed step by step: "a" suggests "'a", then "'a" suggests
	        // "'a'".
	        if (!TheGVValue.startsWith("'"))
	          {
	            ParseNumberStr = "'" + TheGVValue;
	            return false;
	          }
	        if (!TheGVValue.endsWith("'"))
	          {
	            ParseNumberStr = TheGVValue + "'";
	            return false;
	          }
	        // A quoted text of the wrong length keeps only its first inner character: "'ab'"
	        // suggests "'a'", and a lone "'" suggests "'''".
	        if (TheGVValue.length() != 3)
	          {
	            if (TheGVValue.length() > 1)
	              {
	                ParseNumberStr = "'" + TheGVValue.charAt(1) + "'";
	              }
	            else
	              {
	                ParseNumberStr = "'''";
	              }
	            return false;
	          }
	        if (TheGVValue.length() == 3)
	          {
	            ParseNumberStr = TheGVValue;
	            return true;
	          }

	      }
	    else if (TheGVType.startsWith("b"))
	      {
	        //translate variants, a single 1 or 0 is also fine, otherwise force value to false for anything else
	        if (TheGVValue.equals("t") || TheGVValue.equals("tr") || TheGVValue.equals("tru") || TheGVValue.equals("T")
	                || TheGVValue.equals("Tr") || TheGVValue.equals("Tru"))
	          {
	            // Prefixes of true or false are completed, e.g. "tr" suggests "true", but still
	            // return false until the full word is typed.
	            ParseNumberStr = "true";
	            return false;
	          }
	        if (TheGVValue.equals("f") || TheGVValue.equals("fa") || TheGVValue.equals("fal") || TheGVValue.equals("fals")
	                || TheGVValue.equals("F") || TheGVValue.equals("Fa") || TheGVValue.equals("Fal") || TheGVValue.equals("Fals"))
	          {
	            ParseNumberStr = "false";
	            return false;
	          }
	        if (TheGVValue.equals("true"))
	          {
	            ParseNumberStr = TheGVValue;
	            return true;
	          }
	        if (TheGVValue.equals("false"))
	          {
	            ParseNumberStr = TheGVValue;
	            return true;
	          }
	        // Besides the two words, exactly "0" or "1" is accepted.
	        if (TheGVValue.equals("0") || TheGVValue.equals("1"))
	          {
	            ParseNumberStr = TheGVValue;
	            return true;
	          }
	        // Longer text starting with a valid value loses its last character: "10" suggests "1"
	        // and "truex" suggests "true".
	        if (TheGVValue.startsWith("0") || TheGVValue.startsWith("1") || TheGVValue.startsWith("true")
	                || TheGVValue.startsWith("false"))
	          {
	            ParseNumberStr = TheGVValue.substring(0, TheGVValue.length() - 1);
	            return false;
	          }
	        // Any other text suggests "0".
	        ParseNumberStr = "0";
	        return false;
	      }
	    else
	      {
	        ParseNumberStr = TheGVValue;
	        return true;
	      }

	    return false;
	  }

	  public Vector<Boolean> getActiveExpVector()
	    {
	      // Returns the live vector, so changes made through it alter this editor's flags.
	      return ActiveExpVector;
	    }

	  /**
	   * Copies the flags into a new array in order; a null element would fail on unboxing.
	   */
	  public boolean[] getActiveExps()
	    {
	      boolean m[] = new boolean[ActiveExpVector.size()];
	      for (int n = 0; n < m.length; n++)
		{
	  Boolean b = ActiveExpVector.elementAt(n);
	  m[n] = b.booleanValue();
	}
	      return m;
	    }

	  /**
	   * Replaces the vector, so the experiment count becomes the array length.
	   */
	  public void setActiveExps(boolean[] array)
	    {
	      Vector<Boolean> mv = new Vector<Boolean>();
	      for (int n = 0; n < array.length; n++)
		{
	  Boolean mb = new Boolean(array[n]);
	  mv.addElement(mb);
	}
	      ActiveExpVector = mv;
	    }

	  public void resetActiveExps()
	    {
	      // Keeps the current count and sets every experiment active.
	      resetActiveExps(ActiveExpVector.size());
	    }

	  /**
	   * Clears in place, then adds newsize true flags; zero or a negative size leaves no
	   * experiments.
	   */
	  public void resetActiveExps(int newsize)
	    {
	      ActiveExpVector.clear();
	      for (int n = 0; n < newsize; n++)
		{
	  Boolean mb = new Boolean(true);
	  ActiveExpVector.add(mb);
	}
	    }

	  public void setActiveExpVector(Vector<Boolean> TheNewActExpVec)
	    {
	      // Copies the given vector, so later changes to the caller's vector don't reach this
	      // editor.
	      ActiveExpVector = new Vector<Boolean>(TheNewActExpVec);
	    }

	  public Vector<String> getGVNameVector()
	    {
	      // The live vector; adding to it directly skips the sorted insert and the type map that
	      // addGV maintains.
	      return GVNameVector;
	    }

	  public Hashtable<String, String> getGVTypeStringHash()
	    {
	      return GVTypeStringHash;
	    }

	  public Vector<String> getGVTypeStringVector()
	    {
	      // Types listed in name order, parallel to GVNameVector; a name without a type gives
	      // null.
	      Vector<String> ret = new Vector<String>();
	      for (int n = 0; n < getNumGV(); n++)
		{
	  ret.add(getGVTypeString(n));
	}
	      return ret;
	    }

	  public int getNumGV()
	    {
	      return GVNameVector.size();
	    }

	  public int getSelectedGV()
	    {
	      // JTable returns -1 when no row is selected.
	      return GVTable.getSelectedRow();
	    }

	  public String getSelectedGVName()
	    {
	      String ret = null;
	      int sel = getSelectedGV();
	      // Guards against no selection and against table rows beyond the known names.
	      if (sel >= 0 && sel < this.GVNameVector.size())
	        {
	          ret = this.GVNameVector.elementAt(sel);
	        }
	      return ret;
	    }

	  public String getSelectedGVTypeString()
	    {
	      String ret = null;
	      String name = getSelectedGVName();
	      if (name != null)
	        {
	          ret = this.GVTypeStringHash.get(name);
	        }
	      return ret;
	    }

	  public String getGVName(int n)
	    {
	      // An index outside 0 to getNumGV()-1 throws ArrayIndexOutOfBoundsException.
	      return GVNameVector.elementAt(n);
	    }

	  public String getGVTypeString(int n)
	    {
	      String name = getGVName(n), ret = null;
	      if (name != null)
	        {
	          ret = this.GVTypeStringHash.get(name);
	        }
	      return ret;
	    }

	  public void setGVTypeString(String name, String type)
	    {
	      // Only the map changes; a name not in GVNameVector gets a type that
	      // getGVTypeStringVector and writeObject never reach.
	      this.GVTypeStringHash.remove(name);
	      this.GVTypeStringHash.put(name, type);
	    }

	  public String getGVTypeString(String name)
	    {
	      String ret = null;
	      if (name != null)
	        {
	          ret = this.GVTypeStringHash.get(name);
	        }
	      return ret;
	    }

	  public void removeGV(String name)
	    {
	      // Removes the first matching name and its type; an unknown name changes nothing.
	      this.GVNameVector.remove(name);
	      this.GVTypeStringHash.remove(name);
	    }

	  public void addGV(String name, String type)
	    {
	      int pos;
	      // Keeps GVNameVector sorted by String.compareTo, which is case-sensitive, by inserting
	      // before the first name at or after the new one; the loop stops once pos moves. Example:
	      // with alpha and gamma, adding beta stops at gamma (n=1), giving alpha, beta, gamma. A
	      // duplicate name is inserted before its twin, while the map holds a single type for
	      // both.
	      pos = getNumGV(); //default, append to end
	      //insert before the first name that sorts at or after the new one
	      for (int n = 0; n < getNumGV() && pos == getNumGV(); n++)
	        {
	          String name1 = getGVName(n);
	          if (name1.compareTo(name) >= 0)
	            {
	              pos = n;
	            }
	        }
	      this.GVNameVector.add(pos, name);
	      this.GVTypeStringHash.put(name, type);
	    }

	  public int getNumExps()
	    {
	      return ActiveExpVector.size();
	    }

	  public int getNumOfActiveExps()
	    {
	      int count = 0;
	      Boolean b;
	      for (int n = 0; n < ActiveExpVector.size(); n++)
	        {
	          b = ActiveExpVector.elementAt(n);
	          if (b.booleanValue() == true) ++count;
	        }
	      return count;
	    }

	  /**
	   * Guards the check-and-reset in getPVModelName; the other writes to PVModelName, in
	   * readObject and the reward button handler, do not take it.
	   */
	  private Object pvmutex = new Object();

	  /**
	   * Keeps the stored reward name if the project still has a reward of that name; otherwise
	   * clears it, takes the study's child when there is exactly one, and falls back to
	   * selectChild when still unset. The result is stored and may be null, in which case an error
	   * line is printed.
	   */
	  public String getPVModelName()
	    {
	      synchronized (pvmutex)
	        {

	          Project proj = TheInterface.getProject();
	          if (!proj.componentExists(PVModelName, ComponentCategory.REWARD))
	            {
	              PVModelName = null;

	              if (proj.componentExists(TheInterface.getModelName(), ComponentCategory.STUDY))
	                {
	                  //get child from study and if exists process it
	                  EList<ProjectComponent> children = proj.getComponent(TheInterface.getModelName(), ComponentCategory.STUDY).getChildren();
	                  // With no children or several, no reward is chosen automatically.
	                  if (children != null && children.size() == 1)
	                    {
	                      PVModelName = children.get(0).getName();
	                    }
	                }
	            }

	          if (PVModelName == null)
	            {
	              PVModelName = selectChild();
	            }
	        }

	      if (PVModelName == null)
	        {
	          System.out.println("ERROR: Undefined Reward Child model");
	        }

	      return PVModelName;

	    }

	  public String getStudyName()
	    {
	      return TheInterface.getModelName();
	    }

	  public String getFullPath()
	    {
	      return FullPath;
	    }

	  /**
	   * Reads only when the next block is this class's; fields come in the order writeObject puts
	   * them: FullPath, PVModelName, ActiveExpVector, GVNameVector, GVTypeStringVector.
	   */
	  public void readObject(SaveFileReader TheReader)
	    {
	      if (TheReader.isStartOfClass("Mobius.Studies.Common.BaseStudyEditor"))
	        {
	          super.readObject(TheReader);
	          // Older versions carry extra fields that are read and discarded: StudyName before 4,
	          // the two experiment counts before 3, and PVModelFileName before 2.
	          if (TheReader.getClassVersion() < 4)
	            {
	              TheReader.readStringField("StudyName");
	            }
	          FullPath = TheReader.readStringField("FullPath");
	          if (TheReader.getClassVersion() < 3)
	            {
	              TheReader.readIntField("NumOfActiveExps");
	              TheReader.readIntField("TotalNumOfExps");
	            }
	          PVModelName = TheReader.readStringField("PVModelName");

	          // Rebuilds the study's children from the loaded name: cleared first, then the reward
	          // added only if the project has it, so a missing reward leaves the study childless.
	          EList<ProjectComponent> children = getInterface().getProject().getComponent(getInterface().getInformation().getName(), ComponentCategory.STUDY).getChildren();
	          children.clear();
	          ProjectComponent rewardComponent = getInterface().getProject().getComponent(PVModelName, ComponentCategory.REWARD);
	          if (rewardComponent != null)
	            {
	              children.add(rewardComponent);
	            }

	          if (TheReader.getClassVersion() < 2)
	            {
	              TheReader.readStringField("PVModelFileName");
	            }

	          // Files before version 4 store the flags in an older vector format with its own
	          // reader.
	          if (TheReader.getClassVersion() < 4)
	            {
	              ActiveExpVector = TheReader.readMobiusBooleanMobiusVectorFieldAsBooleanVector("ActiveExpVector");
	            }
	          else
	            {
	              ActiveExpVector = TheReader.readBooleanVectorField("ActiveExpVector");
	            }

	          GVNameVector = TheReader.readStringVector("GVNameVector");
	          // Types are paired with names by index, so the two stored vectors must have the same
	          // length; a shorter type vector makes elementAt throw.
	          Vector<String> vec = TheReader.readStringVector("GVTypeStringVector");
	          this.GVTypeStringHash = new Hashtable<String, String>();
	          for (int n = 0; n < this.GVNameVector.size(); n++)
	            {
	              this.GVTypeStringHash.put(this.GVNameVector.elementAt(n), vec.elementAt(n));
	            }

	        }

	      // Runs even when the tag did not match, so unread trailing fields or an unexpected block
	      // are passed over.
	      TheReader.skipToEndOfClassDefinition();
	    }

	  public void writeObject(SaveFileWriter TheWriter)
	    {
	      Vector<String> vec;
	      // Always writes the current version, so the newer boolean vector format is what
	      // readObject expects for it.
	      TheWriter.writeStartOfClass("Mobius.Studies.Common.BaseStudyEditor", ClassVersion);
	      super.writeObject(TheWriter);
	      TheWriter.writeStringField("FullPath", FullPath);
	      TheWriter.writeStringField("PVModelName", PVModelName);
	      TheWriter.writeBooleanVectorField("ActiveExpVector", ActiveExpVector);
	      TheWriter.writeStringVectorField("GVNameVector", GVNameVector);

	      vec = new Vector<String>();
	      for (int n = 0; n < this.GVNameVector.size(); n++)
	        {
	          // Types go in name order so readObject can pair them by index.
	          vec.add(this.GVTypeStringHash.get(this.GVNameVector.elementAt(n)));
	        }
	      TheWriter.writeStringVectorField("GVTypeStringVector", vec);

	      TheWriter.writeEndOfClass();
	    }

	  /*/////////////////////////////////////////////
	  / Update Display
	  /////////////////////////////////////////////*/
	  public void updateDisplay()
	    {
	      // The returned name is also stored in PVModelName, which the next lines read.
	      getPVModelName();//called so that a reward model gets selected if none is set

	      // Set even when the name is null.
	      TheInterface.setChild(PVModelName, ComponentCategory.REWARD);

	      if (PVModelName != null)
	        {
	          updatePVModelName();
	          updateTotalExpLabel();
	          SwingHelper.stopTableCellEditing(GVTable);
	          if (GVTable != null)
	            {
	              // Remembers the selection; with rows present and none selected, row 0 is
	              // selected afterwards.
	              int[] selRows = GVTable.getSelectedRows();
	              if (GVTable.getRowCount() > 0 && selRows.length == 0)
	                {
	                  selRows = new int[1];
	                  selRows[0] = 0;
	                }
	              // Signals that the whole model changed; the columns are rebuilt only when their
	              // count differs from the experiment count, e.g. 3 columns for 4 experiments.
	              GVTable.tableChanged(new TableModelEvent(GVTableModel));
	              if (GVTable.getColumnCount() != getNumExps()) GVTable.createDefaultColumnsFromModel();

	              for (int n = 0; n < selRows.length; n++)
	                {
	          	try
	          	{
	          	  // A remembered row that no longer exists throws IllegalArgumentException, which
	          	  // is logged and skipped.
	          	  GVTable.setRowSelectionInterval(selRows[n], selRows[n]);

	          	}
	                  catch (IllegalArgumentException e)
	                    {
	                      System.out.println("GVTable.getRowCount()=" + GVTable.getRowCount());
	                      System.out.println("n=" + n + "  selRows[n]=" + selRows[n]);
	                      System.out.println(e + "");
	                    }
	          }
	            }
	          // Lays out the window again after the label and table changes.
	          this.validate();
	        }
	    }

	  /*relativeiseToProjectRoot takes a vector of absolute filenames and potentially
	  *    converts them to relative filenames.
	  *    Accepts:
	  *       - a vector of strings, each being an absolute unix filename
	  *    Returns:
	  *       - a vector containing the relative file names.
	  */
	  public Vector<String> relativeiseToProjectRoot(Vector<String> abspaths)
	  {
	    // if the project root is "home/IdeaProjects/myModel",then
	    // the filename "home/IdeaProjects/myModel/src" becomes "src".
	    Vector<String> relpaths = new Vector<String>();

	    // Each path is converted on its own, keeping order.
	    for (Iterator<String> i = abspaths.iterator(); i.hasNext();)
	      {
	        String s = i.next();
	        String t = relativeiseToProjectRoot(s);
	        relpaths.add(t);
	      }

	    return relpaths;
	  }

	  /*
	  *  relativeiseToProjectRoot takes a absolute filename and potentially
	  *    converts it to a relative filename.
	  *    Accepts:
	  *       - an absolute unix filename, e.g.
	  *         "/home/IdeaProjects/myModel/src/Obj.h"
	  *    Returns:
	  *       - the same filename with the workspace path and the following
	  *         separator cut off, e.g. "src/Obj.h".
	  */
	  private String relativeiseToProjectRoot(String abspath)
	  {
	    // Absolute paths lose as many leading characters as the workspace path plus a separator
	    // has, so they must lie under the workspace: with workspace "/home/ws",
	    // "/home/ws/src/Obj.h" becomes "src/Obj.h". A shorter path throws
	    // StringIndexOutOfBoundsException; paths not starting with "/" come back unchanged.
	    if (abspath.startsWith("/"))
	      {
	        abspath = abspath.substring((ProjectsFactory.eINSTANCE.getWorkspaceManager().getPath() + File.separator).length(), abspath.length());
	      }
	    return abspath;
	  }

	  //Inserting Common Components into Study
	  protected int insertCommonStudyHeader(int RowCounter)
	    {
	      //Labels Study Name
	      StudyLabel = new JLabel("Study:  " + getStudyName());
	      // Places the header across rows RowCounter and RowCounter+1 and returns the next free
	      // row, so a call with 0 returns 2.
	      SwingHelper.add(Main, StudyLabel, 1, 1, 0, RowCounter, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 20, 0, 40));

	      //Label PV Model Name
	      PVModelLabel = new JLabel("Reward Model: ");
	      SwingHelper.add(Main, PVModelLabel, 1, 1, 1, RowCounter, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 20, 0, 40));

	      //Button
	      PVModelButton = new JButton("Change Reward Model");
	      // BaseStudyRespondToButtonAction compares an event source with this button and the
	      // activator button by identity.
	      PVModelButton.addActionListener(ButtonActionListener);
	      SwingHelper.add(Main, PVModelButton, 1, 1, 1, RowCounter + 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    		  new Insets(10, 20, 10, 40));


	      //Label TotalNumOfExps
	      TotExpsNumLabel = new JLabel("0 Active of 0 Total Experiments");
	      SwingHelper.add(Main, TotExpsNumLabel, 1, 1, 2, RowCounter, 1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
	    		  new Insets(10, 20, 0, 40));

	      //Buttons Experiment Activator
	      ExpActivatorButton = new JButton("Experiment Activator");
	      SwingHelper.add(Main, ExpActivatorButton, 1, 1, 2, RowCounter + 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
	    		  new Insets(10, 20, 10, 20));
	      ExpActivatorButton.addActionListener(ButtonActionListener);

	      RowCounter = RowCounter + 2;
	      return RowCounter;
	    }

	  //Reactions to Buttons
	  protected boolean BaseStudyRespondToButtonAction(Object TheObject)
	    {
	      // Returns true when the source is one of the two header buttons, false so the caller can
	      // handle other sources.
	      if (TheObject == ExpActivatorButton)
	        {
	          BaseStudyInfoClass bsi = (BaseStudyInfoClass)TheInterface.getInformation();
	          ExpActivator ea = new ExpActivator(this, "Experiment Activator", bsi);
	          ea.setVisible(true);
	          // The activator's flags are read as soon as setVisible returns and replace the
	          // current ones.
	          setActiveExps(ea.getActiveExps());
	          return true;
	        }
	      else if (TheObject == PVModelButton)
	        {
	          // Keeps the old name when selectChild returns null, then swaps the interface's
	          // REWARD child from the old name to the chosen one and revalidates.
	          String oldpvname = PVModelName;
	          PVModelName = null;
	          PVModelName = selectChild();
	          if (PVModelName == null) PVModelName = oldpvname;
	          TheInterface.removeChild(oldpvname, ComponentCategory.REWARD);
	          TheInterface.setChild(PVModelName, ComponentCategory.REWARD);
				TheInterface.validateInterface();
	          return true;
	        }
	      return false;

	    }

	}
