/*
 * A top-level editor for connection models. It installs a connection panel and a menu item that
 * runs the tests on the model's interface, and it saves and loads itself as a named class block
 * around the base editor's data.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

public class ConnectionModelEditor extends BaseEditorClass
{
  private static final long serialVersionUID = -3535413835345556624L;
  protected JMenuItem miTesting;
  private static final int ClassVersion = 1;

  public ConnectionModelEditor (BaseInterfaceClass TheInterface)
  {
    this(TheInterface,"Connection Model Editor");
  }

  public ConnectionModelEditor (BaseInterfaceClass TheInterface, String ConnectionFormalismName)
  {
    super(ConnectionFormalismName, TheInterface, "");
    // Builds the panel and menu item after the base editor is constructed.
    ConnectionEditorInitialize();
  }
  
  //General GUI building function for connectionModels
  public void ConnectionEditorInitialize()
  {
    miTesting = new JMenuItem ("Test Connection Models");
    ListenToMenuItem (miTesting);
    DefineScrollPanel (new ConnectionPanel(this,500,400));
    // Initialize runs after the menu item is registered and the scroll panel is defined.
    Initialize ();
  }

  public void MenuActionPerformed (ActionEvent event)
  {
    // The base class handles its own menu items first; only the test item is handled here.
    super.MenuActionPerformed (event);
    Object object = event.getSource ();
    if (object == miTesting) {
      FileMenu_Testing ();
    }
  }

  public void FileMenu_Testing()
  { 
    Test TheTest = new Test();
    TheTest.runAllTests((ConnectionModelInterface)TheInterface);
  }

  public void writeObject(SaveFileWriter TheWriter)
  {
    // This class tag must match the string readObject tests for.
    TheWriter.writeStartOfClass("Mobius.Connection.Common.ConnectionModelEditor",ClassVersion);
    super.writeObject(TheWriter);
    TheWriter.writeEndOfClass();
  }

  public void readObject(SaveFileReader TheReader)
  {   
    if (TheReader.isStartOfClass("Mobius.Connection.Common.ConnectionModelEditor")) {
      super.readObject(TheReader);
    }
    // Called whether or not the tag matched, so the reader is left past this block either way.
    TheReader.skipToEndOfClassDefinition();
  }

  public void findConnectionObjects()
  {
    ConnectionPanel TheConnectionPanel = (ConnectionPanel)getPanel(); //get this editor's panel
    if (TheConnectionPanel!=null) TheConnectionPanel.findConnectionObjects(); //only when the panel exists
  }

}
