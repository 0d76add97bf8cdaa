/*
 * Makes a flat state space generator out of the base SSG interface: the constructor installs a
 * StateSpaceGeneratorInfoClass and sets the type label and "ssg" extension, createEditor supplies
 * an SSGEditor, and the save methods wrap the base data in a version-1 class block.
 */
package edu.illinois.mobius.transformer.ssg.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.BaseSSGInterface;

public class StateSpaceGeneratorInterface extends BaseSSGInterface {
   
	public StateSpaceGeneratorInterface () {
    super();
    setInformation(new StateSpaceGeneratorInfoClass(this));
    InterfaceType = "State Space Generator";
    Extension = "ssg";
  }

  protected BaseEditorClass createEditor () {
    return new SSGEditor(this);
  }
  
  // Defining data to be saved in study file
  
  private static String className = "Mobius.Solvers.StateSpaceGenerator.StateSpaceGeneratorInterface";

  public void writeObject (SaveFileWriter TheWriter) {
    TheWriter.writeStartOfClass (className,1);
    super.writeObject(TheWriter);
    TheWriter.writeEndOfClass ();
  }

  public void readObject (SaveFileReader TheReader) {
    // A block under any other class name is skipped unread; otherwise the loaded values are pushed
    // into the editor's fields right after the base data is read.
    if (TheReader.isStartOfClass(className)) {
      super.readObject(TheReader);
      ((SSGEditor) getEditor()).setInformation();
    }
    TheReader.skipToEndOfClassDefinition();
  }
}
