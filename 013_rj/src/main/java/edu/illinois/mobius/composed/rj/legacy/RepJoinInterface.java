/*
 * Defines the editor-side interface for Rep/Join composed models. The constructor sets up the
 * model information and the type labels. validateInterface checks the submodels, the globals and
 * the node tree, and can show an error window that the user may accept. writeAllFiles has every
 * node write its own files and then writes a library makefile, but only when the interface is
 * valid. readObject and writeObject wrap the superclass state in a class block in the save file.
 */
package edu.illinois.mobius.composed.rj.legacy;

import edu.illinois.mobius.composed.legacy.AtomicPanelObject;
import edu.illinois.mobius.composed.legacy.ComposerInfoClass;
import edu.illinois.mobius.composed.legacy.ComposerInterface;
import edu.illinois.mobius.composed.legacy.ComposerPanelObject;
import edu.illinois.mobius.composed.legacy.ComposerValidationWindow;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;

import java.util.Vector;

public class RepJoinInterface extends ComposerInterface
{

	public RepJoinInterface()
	{
		super();
		// The info object gets a back-reference to this interface, so it must be set before
		// anything queries getInformation().
		setInformation(new RepJoinInfoClass(this));
		// The suffix "RJ" matches the one returned by RepJoinComposedModelFactory.getTypeSuffix.
		InterfaceType = new String("Rep/Join");
		Extension = new String("cmp");
		TypeSuffix = new String("RJ");
	}

	
	protected BaseEditorClass createEditor()
	{
		return new ComposerEditor(this);
	}

	
	public void edit()
	{
		super.edit();
	}

	
	public boolean validateInterface()
	{
		Vector<String> Correctable = new Vector<String>();
		Vector<String> Uncorrectable = new Vector<String>(10);
		String ModelName = getModelName();
		DialogAnswer Response = new DialogAnswer();
		ComposerInfoClass CompInfo = (ComposerInfoClass) getInformation();
		// Missing submodels are reported at once and end validation, so the node tree is never
		// walked against absent models.
		if (!CompInfo.checkIfSubmodelsExist(Uncorrectable, TheProject))
		{
			ComposerValidationWindow ErrorTable = new ComposerValidationWindow(this, ModelName, Correctable, Uncorrectable, Response);
			ErrorTable.setVisible(true);
			return(false);
		}
		// With no top node there is nothing to validate, and false is returned without showing any
		// window.
		ComposerPanelObject TopNode = CompInfo.getTopNode(true, null);
		if (TopNode == null)
			return(false);
		boolean GlobalErrors = false;
		if (ModelName == null)
			ModelName = new String("Unnamed Model");

		if (!validateGlobals(false, Uncorrectable))
			GlobalErrors = true;
		// validateAll fills both lists; Correctable collects problems the window can resolve, and
		// Uncorrectable collects those it cannot.
		boolean StructureValid = TopNode.validateAll(Correctable, Uncorrectable);
		// The window opens only when something failed and at least one message was gathered to
		// show.
		if ((StructureValid == false || GlobalErrors == true) && (Correctable.size() > 0 || Uncorrectable.size() > 0))
		{
			ComposerValidationWindow ErrorTable = new ComposerValidationWindow(this, ModelName, Correctable, Uncorrectable, Response);
			ErrorTable.setVisible(true);
			if (Response.isOK())
			{
				// Accepting the window clears stale sharing entries and saves, unless a save is
				// already under way. The structure then counts as valid only if there are no
				// uncorrectable messages. GlobalErrors is not reset here, so a global error still
				// makes the method return false.
				TopNode.clearIncorrectSharingInfo();
				if (!CurrentlySaving)
					save();
				if (Uncorrectable.size() > 0)
					StructureValid = false;
				else
					StructureValid = true;
			}
		}
		if (StructureValid == false || GlobalErrors == true)
			return(false);
		return(true);
	}


	
	public boolean writeAllFiles()
	{
		// Validity gates all output, so a model with sharing errors produces no generated files
		// and no makefile.
		if (isInterfaceValid())
		{
			ComposerInfoClass TheInfo = (ComposerInfoClass) getInformation();
			Vector<ComposerPanelObject> allNodes = TheInfo.getAllNodes();
			// writing files handled in ComposerPanelObject class
			for (int counter = 0; counter < allNodes.size(); counter++)
			{
				ComposerPanelObject TheObject = allNodes.elementAt(counter);
				TheObject.writeFiles();
			}
			String ProjectName = getProject().getName();
			String ModelRelativeDirectory = getRelativeModelDirectory();
			// The makefile is written after every node has written its files, and it lists all
			// file names gathered by the info object.
			MakeFileWriter.writeLibMakefile(ProjectName, ModelRelativeDirectory, TheInfo.getType(), TheInfo.getAllFileNames());
			return(true);
		}
		else // if model does not validate then sharing errors exist
			SwingHelper.showError(getEditor(), "Outdated Sharing Error", "There were sharing errors.  Model files will not be generated or compiled.");
		return(false);
	}

	
	public void close(boolean closeChildren)
	{
		// Cached interfaces of atomic submodels are closed only when children are to be closed,
		// and only while information exists.
		if (closeChildren && getInformation() != null)
		{
			Vector<AtomicPanelObject> models = ((ComposerInfoClass)getInformation()).getAllAtomicModels();
			for (int n = 0; n < models.size(); n++)
			{
				AtomicPanelObject apo = models.elementAt(n);
				apo.closeCachedInterface();
			}
		}
		super.close(closeChildren);
	}


	
	public void readObject(SaveFileReader TheReader)
	{
		String name = TheReader.peekAtClassName();
		// Either class name is accepted, so files saved under the older ComposerInterface name
		// still load; anything else is ignored without reading.
		if (name.equals("Mobius.ComposedModels.RepJoin.ComposerInterface") ||
			name.equals("Mobius.ComposedModels.RepJoin.RepJoinInterface"))
		{
			if (TheReader.isStartOfClass(name))
			{
				super.readObject(TheReader);
				// Skipping to the end of the class block leaves the reader after this object even
				// if the superclass reads less than was written.
				TheReader.skipToEndOfClassDefinition();			
			}
		}
	}


	
	
	public void writeObject(SaveFileWriter TheWriter)
	{
		// Always writes under the RepJoinInterface name, one of the two names readObject accepts.
		TheWriter.writeStartOfClass("Mobius.ComposedModels.RepJoin.RepJoinInterface", 1);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}


	
	public ComponentCategory getModelCategory()
	{
		return(ComponentCategory.COMPOSED);
	}

}
