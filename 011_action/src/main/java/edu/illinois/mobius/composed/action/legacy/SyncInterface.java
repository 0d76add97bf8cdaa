/*
 * Sets up the action-synchronization composed-model interface with its sync info object, type
 * labels and composer editor, and saves and loads itself around the data of its RepJoinInterface
 * parent.
 */
package edu.illinois.mobius.composed.action.legacy;

import edu.illinois.mobius.composed.rj.legacy.RepJoinInterface;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class SyncInterface extends RepJoinInterface
{
	public SyncInterface() 
	{
		setInformation(new RepJoinSyncInfoClass(this));
    InterfaceType = new String("Action Synchronization");
		Extension = new String("cmp");
    TypeSuffix = new String("RJ");
	}
  protected BaseEditorClass createEditor() 
  {
    return new ComposerEditor(this);
  }
  @Override
  public void edit()
  {
    super.edit();
  }

  /**
   * Either accepted tag leads to a full read; any other tag leaves the reader untouched.
   */
  @Override
  public void readObject(SaveFileReader TheReader)
  { String name = TheReader.peekAtClassName();
    // Either the ComposerInterface or the SyncInterface class name is accepted
    if (name.equals("Mobius.ComposedModels.Sync.ComposerInterface")
        || name.equals("Mobius.ComposedModels.Sync.SyncInterface"))
      if(TheReader.isStartOfClass(name))
    { super.readObject(TheReader);
      TheReader.skipToEndOfClassDefinition();
    }
  }

  @Override
  public void writeObject(SaveFileWriter TheWriter)
  {
    // Always written under the SyncInterface tag, so a file read under the ComposerInterface tag
    // is saved under this one.
    TheWriter.writeStartOfClass
        ("Mobius.ComposedModels.Sync.SyncInterface", 1);
    super.writeObject(TheWriter);
    TheWriter.writeEndOfClass();
  }
}
