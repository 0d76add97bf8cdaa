/*
 * Legacy interface for the symbolic state space generator. The constructor attaches a SymSSGInfo,
 * sets the displayed type and the "ssg" extension, and createEditor supplies a SymSSGEditor.
 * Saving wraps the base class data in a block tagged with className.
 */
package edu.illinois.mobius.transformer.symssg.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.BaseSSGInterface;

public class SymSSGInterface extends BaseSSGInterface{
  public SymSSGInterface() {
    super();

    setInformation(new SymSSGInfo(this));

    InterfaceType = new String("Symbolic State Space Generator");
    Extension = new String("ssg");
  }

  protected BaseEditorClass createEditor() {
    return new SymSSGEditor(this);
  }

  private static String className =
    "Mobius.Solvers.SymbolicSSG.SymSSGInterface";

  /**
   Writes object to a save file.
   @param TheWriter utility for writing strings and files.
   */
  @Override
  public void writeObject( SaveFileWriter TheWriter ) {
    TheWriter.writeStartOfClass( className, 1 );
    super.writeObject( TheWriter );
    TheWriter.writeEndOfClass();
  }

  @Override
  public void readObject( SaveFileReader TheReader ) {
    // Base data is loaded and the editor refreshed only when the block carries this class's tag.
    if( TheReader.isStartOfClass( className ) ) {
      super.readObject( TheReader );
      ((SymSSGEditor)getEditor()).setInformation();
    }
    // Called whether or not the tag matched, so the reader always moves past this block.
    TheReader.skipToEndOfClassDefinition();
  }
}
