/*
 * Base class for the legacy model interfaces. It ties a named model in a Project to a lazily
 * created editor window and an information object, and it saves, reloads and compiles that model.
 * save validates the model and writes it through SaveFileWriter as a class block holding the name,
 * the editor and information blocks, and the validity flag. When the model is valid and compiling
 * is allowed, save then runs make in the model's directory. readObject reads the same blocks back
 * in the same order, so the two must change together; include, child and root bookkeeping keeps
 * pending additions and removals in string vectors, and state variables are found by a path of
 * names through struct and array variables.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.preferences.models.BuildModel;
import edu.illinois.mobius.core.preferences.models.ExternalToolsModel;
import edu.illinois.mobius.core.preferences.util.MobiusRuntimeWrapper;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Globals.AutotestOn;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.CompilationDialog;

import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.io.WriteAbortedException;
import java.util.Vector;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;

/**
 * Concrete models supply getChildCategory and getModelCategory, and override createEditor to
 * provide an editor. Most methods reach the editor through getEditor and the children, roots and
 * state variables through getInformation.
 */
public abstract class BaseInterfaceClass
{

	private static final boolean Debug = false;

	private static void log(String log) {
		System.out.println( "BaseInterfaceClass: " + log );
	}

	/**
	 * Project that holds this model. Together with TheModelName and getModelCategory it locates
	 * the ProjectComponent that the path, file and child methods look up.
	 */
	protected Project TheProject;

	/**
	 * Name of the model inside the project, written and read as the ModelName field of the save
	 * file.
	 */
	protected String TheModelName;

	/*****************************************************************************
	 * True once this model has been saved.
	 *****************************************************************************/

	private boolean HasBeenSaved;

	/**
	 * Editor window, built on first use by getEditor and cleared by close or resetFromFile. Use
	 * isEditorCreated to test for it without creating one.
	 */
	private BaseEditorClass PrivateEditor;

	/**
	 * Holds children, roots, the dependency node and the state variables. close sets it to null,
	 * after which getFileName returns null.
	 */
	private BaseInfoClass Information;

	protected String InterfaceType;

	protected String ModuleCategory;

	/**
	 * File extension without the dot. GetNewName adds the dot, and InterfaceNameIsValid checks
	 * only the trailing characters.
	 */
	protected String Extension;

	protected String NameSuffix;

	protected String TypeSuffix;

	/**
	 * Result of the last validateInterface call made by save, or the Valid field read from file.
	 * While it is false, save skips the compile step and compile refuses to run make.
	 */
	protected boolean valid;

	protected String untitledName;

	/**
	 * Pending includes, keyed by file name. include and uninclude keep each name in at most one of
	 * AddedList and RemovedList, so a removal cancels a pending addition and the reverse.
	 */
	protected Vector<String> AddedList;

	/**
	 * Pending child additions, keyed by model name. setChild and removeChild keep this list and
	 * RemovedChildList from holding the same name at once.
	 */
	protected Vector<String> AddedChildList;

	protected Vector<String> RemovedChildList;

	protected Vector<String> RemovedList;

	/**
	 * Set by addRoot and removeRoot to record that the root list changed.
	 */
	protected boolean rootsAdded;

	protected boolean rootsRemoved;

	/**
	 * When true, save still writes the model but never runs make; set through setPreventCompile.
	 */
	protected boolean PreventCompile;

	/*****************************************************************************
	 * Process monitor of the running compile, or null if none is running.
	 *****************************************************************************/
	protected ProcessMonitor CompilePM;

	/*****************************************************************************
	 * The version number for this class.
	 *****************************************************************************/

	private static final int	ClassVersion = 3;

	/*****************************************************************************
	 * Constructor - performs initialization.
	 ****************************************************************************/

	public BaseInterfaceClass() {
		// Defaults for the base type; the extension carries no leading dot because GetNewName and
		// InterfaceNameIsValid add or skip it themselves.
		InterfaceType = new String("Base Interface Model");
		NameSuffix = new String("");
		TypeSuffix = new String("");
		Extension = new String("bm");

		valid = true;
		untitledName = new String("Untitled");

		AddedList = new Vector();
		RemovedList = new Vector();
		AddedChildList = new Vector();
		RemovedChildList = new Vector();
		rootsAdded = false;
		rootsRemoved = false;
		HasBeenSaved = false;
		PrivateEditor = null;
		PreventCompile = false;
		ModuleCategory = null;
		CompilePM = null;
	}

	/**
	 * Compares against either a String file name or another interface. A String matches the file
	 * name, and when the file name is null only the untitled name is compared. Any other type
	 * makes the String cast throw, and the catch then casts it to BaseInterfaceClass. Two
	 * interfaces are equal only when both file names are null and the untitled names match; any
	 * other type ends in false.
	 */
	public boolean equals( Object object ) {
		try
		{
			if( super.equals( object ) ) { return true; }

			if( getFileName() != null && (String)object != null )
				return getFileName().equals( (String)object );
			if( getFileName() != null || (String)object != null )
				return false; // one and only one is null
			// Reached only when the file name and the argument are both null, so a null argument
			// compares the untitled name with null and yields false.
			return getUntitledName().equals( (String)object );
		}
		catch( ClassCastException e )
		{	
			try
			{
				// assume it's a BaseInterfaceClass
				if( getFileName() != null || ((BaseInterfaceClass)object).getFileName() != null )
					return false;
				return getUntitledName().equals( ((BaseInterfaceClass)object).getUntitledName() );
			}
			catch( ClassCastException e2 )
			{
				System.err.println( "!! You probably didn't want to make this comparison." );
				return false;
			}
		}
	}

	public void setHasBeenSaved( boolean b ) {
		HasBeenSaved = b;
	}

	public boolean wasSaved() {
		return HasBeenSaved;
	}

	/*****************************************************************************
	 * Returns true if the editor was forced to be a dummy interface.
	 ****************************************************************************/

	public boolean isADummyInterface() {
		return false;
	}

	/*****************************************************************************
	 * Abstract function to get the type of child for a composite interface.
	 ****************************************************************************/

	public abstract String getChildCategory();

	/**
	 * Same name and category lookup that the path, file and child methods repeat inline.
	 */
	public ProjectComponent getProjectComponent() {
		return getProject().getComponent( getModelName(), getModelCategory() );
	}
	
	/**
	 * Prompts the user to save out any children that were modified (but not saved)
	 * @param topnode
	 */
	public void saveChangedChildren(String topnode) {
		// Recurses through each child's legacy interface before handling this model, so
		// descendants are offered for saving before their parents. A child without a legacy
		// interface is only reported on standard output.
		EList<ProjectComponent>children = getProject().getComponent( getModelName(), getModelCategory() ).getChildren();
		for (int n = 0; children != null && n < children.size(); n++) {
			ProjectComponent pc = children.get(n);
			BaseInterfaceClass child = pc.getLegacyInterface();
			if (child != null)
				child.saveChangedChildren(topnode);
			else
				System.out.println( "Child is null, name is " + pc.getName() );
		}
		
		// The model whose name the caller passed as topnode is skipped, since its own save is
		// under way. Only models whose editor is already created, visible and holding changes are
		// brought to front and asked.
		if (isVisible() && topnode != getModelName()) {
			BaseEditorClass editor = getEditor();
			if (editor.changesMade()) {
				editor.toFront();
				editor.checkForSave(false);
			}
		}
		
	}

	public abstract ComponentCategory getModelCategory();


	/**
	 * Default save: compile afterwards and show the compile dialog only on errors.
	 */
	public boolean save() {
		return save( true, false, true );
	}

	public boolean save(
		boolean Compile, boolean showCompileDialog, boolean showCompileDialogOnError ) {
		return save( Compile, showCompileDialog, showCompileDialogOnError, getEditor() );
	}
	/*****************************************************************************
	 * Saves the model and, if requested and allowed, compiles it.
	 ****************************************************************************/

	public boolean save( boolean Compile, boolean showCompileDialog, boolean showCompileDialogOnError, Frame parent ) {
		// Returns false if validation fails, the compile fails or the model file cannot be
		// written. The model is still written to disk in the first two cases.
		boolean ret = true;
		
		// check for changes in any children that haven't been user saved.
		saveChangedChildren(this.getModelName());
		
		// Failed validation does not stop the write. It marks the model invalid, which later skips
		// the compile step, and makes the result false.
		if( !validateInterface() ) {
			setValid( false );
			ret = false;
		} else {
			setValid( true );
		}

		getEditor().disableMenuBar();
		getEditor().setEnabled( false );
		getEditor().setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
		getEditor().beforeSave();
		// beforeSave is called just before the file is written and editor.save just after, whether
		// or not the write succeeded.
		boolean written = saveInterface( this );
		if( !written ) {
			// The edits are not on disk, so the editor keeps them marked as changed.
			getEditor().setChanged( true );
		}
		getEditor().save();

		// Compiles only a valid model. getInformation().compile() runs even when make is skipped
		// because of PreventCompile or Compile being false; in that case ret keeps the validation
		// result.
		if( isInterfaceValid() ) {
			getInformation().compile();
			if (!PreventCompile && Compile)
				ret = compile( ProjectsFactory.eINSTANCE.getWorkspaceManager().getHostName(), showCompileDialog, showCompileDialogOnError );
		}
		getEditor().setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
		getEditor().setEnabled( true );
		getEditor().enableMenuBar();

		// Set even when validation failed, because the file was still written; a failed write
		// leaves it as it was.
		HasBeenSaved |= written;

		// Example: a valid model whose write succeeds but whose make fails returns false. An
		// invalid model that is written returns false but still sets HasBeenSaved.
		return ret && written;

	}

	/**
	 * Asks for a save path with an AWT file dialog and returns the directory plus the file name,
	 * or an empty string on cancel. A name with the wrong extension shows a message and reopens
	 * the dialog recursively until the name is valid or the dialog is cancelled.
	 */
	public String GetNewName() {
		FileDialog fileDialog = new FileDialog( getEditor() );
		fileDialog.setMode( FileDialog.SAVE );
		fileDialog.setTitle( "Save " + InterfaceType );
		fileDialog.setFile( "*." + Extension );
		fileDialog.setVisible( true );

		String SelectedFile;
		int ValidFileName = 0;

		if( ( SelectedFile = fileDialog.getFile() ) != null ) {
			ValidFileName = InterfaceNameIsValid( SelectedFile );
			switch( ValidFileName )
			{
			// Case 0 falls through into case 1, so with the default extension "model" becomes
			// "model.bm" and both cases then return it.
			case 0:
				SelectedFile += ( "." + Extension );
			case 1:
				break;
			default:
				InformationDialog( "A valid " + InterfaceType + " model name must be specified." );
				return GetNewName();
			}

			return fileDialog.getDirectory() + SelectedFile;
		} else {
			return (new String( "" ));
		}
	}

	/**
	 * The check needs a dot but only tests that the name ends with the extension. With extension
	 * bm, "a.bm" and "a.xbm" give 1, "a.txt" and "a." give -1, and "abm" gives 0, which GetNewName
	 * turns into "abm.bm".
	 */
	public int InterfaceNameIsValid( String FileName ) {
		// 1 --> Name ends with appropriate extension.
		// 0 --> Name doesn't have an extension.
		// -1 --> Name has extension, but it isn't right.

		if( FileName.indexOf( '.' ) > -1 ) {
			if( FileName.length() >= ( Extension.length() + 1 ) ) {
				if( FileName.endsWith( Extension ) == true ) {
					return 1;
				} else {
					return -1;
				}
			} else { // Filename is shorter than extension--can't be right,
				// but a zero would invoke adding the extension to it.
				return -1;
			}
		} else {
			return 0;
		}
	}

	public boolean compile()
	{
		// Compiles on the workspace's host, with the dialog shown only on errors.
		return compile( ProjectsFactory.eINSTANCE.getWorkspaceManager().getHostName(), false, true );
	}

	// Returns true if compilation was successful
	public boolean compile(
		String hostName, boolean showCompilation, boolean showCompilationOnError )
	{
		// Passes no extra make arguments, so the build mode comes from preferences.
		return compile( hostName, showCompilation, showCompilationOnError, new Vector<String>() );
	}

	// Returns true if compilation was successful
	public boolean compile(String hostName, boolean showCompilation, boolean showCompilationOnError, Vector<String> ExtraArgs) {
		boolean success = false;

		// The caller's value is overwritten. In the rest of this method the dialog appears only
		// through showCompilationOnError.
		showCompilation=false;
		getEditor().setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );

		// getModelDirectory ends in the separator, so this is the makefile directly inside the
		// model directory. Without that file the compile stops before any dialog is built.
		String makeFile = getModelDirectory() + "makefile";

		if (!new File(makeFile).exists()) {
			ConsoleManager.GetDefault().logError(
				"!! Compilation of " + getModelCategory() + " Model " + getModelName() + " in project "
						+ TheProject.getName() + " aborted: no makefile found.");
			getEditor().setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
			return success;
		}
		
		// Non-modal dialog that receives make output through the adaptor. It is filled with the
		// result text even when it is never shown.
		CompilationDialog ListDialog = new CompilationDialog(getEditor(), "Compilation Stream for: " + getModelName(), false );

		PMOutputAdaptor pmad = new PMOutputAdaptor( ListDialog );

		// Make sure the interface is a legal interface, then put up the list
		// dialog.

		if( !isInterfaceValid() ) {
			// An invalid model never reaches make.
			ListDialog.appendString( "Model was invalid - no compilation was performed." );
			if ( showCompilation || showCompilationOnError ) {
				ListDialog.setVisible( true );
			}
			ConsoleManager.GetDefault().logError(
				"!! Compilation of " + getModelCategory() + " Model " + getModelName() + " in project "
						+ TheProject.getName() + " aborted: model is invalid." );
			getEditor().setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
			return success;
		}

		getEditor().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		if( showCompilation ) {
			ListDialog.setVisible( true );

			
		}
		
		// Resolves hostName to a machine through the workspace network info and runs the build
		// there.
		success = compile( ProjectsFactory.eINSTANCE.getWorkspaceManager().getNetworkInfo().getMachine(hostName), pmad, ExtraArgs );
		
		if( !success ) {
			ListDialog.appendString( "There were errors during compilation!" );
		} else {
			ListDialog.appendString( "Compilation completed successfully." );
		}
		
		// A failure with showCompilationOnError shows the dialog; the showCompilation branch
		// cannot fire here, because that flag was cleared above.
		if (showCompilationOnError && !success) {
			ListDialog.setVisible( true );
		}
		else if (showCompilation) {
			ListDialog.setVisible(true);
		}

		if( success ) {
			getEditor().setStatus( "Compilation succeeded" );
		} else {
			ConsoleManager.GetDefault().logError(
				"!! Errors during compilation of " + getModelCategory() + " Model " + getModelName()
						+ " in project " + TheProject.getName() + ".\n" );
			getEditor().setStatus( "Compilation failed." );
		}

		getEditor().setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
		getEditor().setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );

		return success;
	}

	/**
	 * Builds a make command line and runs it, either directly when the workspace is headless or
	 * through a ProcessMonitor on the given machine. The command is make, -C and the component's
	 * path, a quoted PLATFORM assignment, the extra arguments, and then a build mode from
	 * preferences. The preference mode is added only when none of opt, debug or trace was passed.
	 */
	protected boolean compile(MachineInfo mach, ProcessMonitorAdaptor pmad, Vector<String> ExtraArgs) {

		// Start execution of the process.
		boolean success = false;
		String CompileCommand = ExternalToolsModel.GetFromPreferences().getMakePath();

		String ModelDir = TheProject.getComponent( getModelName(), getModelCategory() ).getPath();

		int n;
		// Any of opt, debug or trace among the extra arguments counts as an explicit build mode.
		boolean addDefaultCompile = true;
		for ( n = 0; n < ExtraArgs.size(); n++ ) {
			String arg = ExtraArgs.elementAt( n );
			if ( arg.equals( "opt" ) || arg.equals( "debug" ) || arg.equals( "trace" ) ) {
				addDefaultCompile = false;
			}
		}

		String platformString = BuildModel.GetFromPreferences().getPlatformCode();
		
		String cmdargs[];

		// One extra slot is reserved for the preference build mode. Example: extras [clean] with
		// no mode give six slots: make, -C, dir, PLATFORM, clean, then opt or debug.
		if ( addDefaultCompile ) {
			cmdargs = new String[ 5 + ExtraArgs.size() ];
		} else {
			cmdargs = new String[ 4 + ExtraArgs.size() ];
		}

		cmdargs[0] = CompileCommand;
		cmdargs[1] = "-C";
		cmdargs[2] = ModelDir;
		// The quotes are part of the argument string itself.
		cmdargs[3] = "\"PLATFORM=" + platformString + "\"";
		
		for ( n = 0; n < ExtraArgs.size(); n++ ) {
			cmdargs[4+n] = ExtraArgs.elementAt(n);
		}

		// After the copy loop n equals ExtraArgs.size(), so 4+n indexes the reserved last slot.
		if ( addDefaultCompile ) {
			// No build mode was given, so use the one from the preferences
			BuildModel.CompileMode mode = BuildModel.GetFromPreferences().getCompileMode();
			if (mode == BuildModel.CompileMode.Optimized) {
				cmdargs[ 4+n ] = "opt";
			} else if ( mode == BuildModel.CompileMode.Debug ) {
				cmdargs[ 4+n ] = "debug";
			}
		}
		
		// In headless mode run the build directly and report success
		if ( ProjectsFactory.eINSTANCE.getWorkspaceManager().isHeadless() ) {
			try {
				MobiusRuntimeWrapper.execute(cmdargs);
			} catch ( IOException e ) {
				e.printStackTrace();
				return false;
			}
			// Reports true once execute returns, and no ProcessMonitor is created, so
			// stopCompile has nothing to stop.
			return true;
		}

		int retcode;
		// Kept in the field so stopCompile can reach the running process. Each path below sets it
		// back to null.
		CompilePM = new ProcessMonitor();
		CompilePM.addOutputListener( pmad );
		CompilePM.addErrorListener( pmad );
		
		// A null machine, or one that does not become ready, fails without running make. The error
		// goes to a dialog normally, or to standard output under autotest.
		if (mach != null) {
			boolean machineready = mach.waitUntilReady();
			if ( !machineready ) {
				if ( !AutotestOn.getValue() )
					 SwingHelper.showError( getEditor(), "Machine not Found", mach.getName() );
				else
					System.out.println( "AUTOTEST: Unable to contact this machine: " + mach.getName() );
				
				CompilePM = null;
				return false;
			}
		} else {
			CompilePM = null;
			return false;
		}
		
		try {
			retcode = CompilePM.execCommand( mach.getName(), cmdargs );
		}
		catch( IOException e ) {
			e.printStackTrace();
			// An IOException from starting the command is treated as return code -1.
			retcode = -1;
		}

		// Fails only on a nonzero return code together with error output
		success = true;
		String ErrString = null;
		ErrString = CompilePM.getErrorString();
		// Fails only on a nonzero return code with non-empty error output. Example: code 2 with
		// empty error output counts as success, and so does code 0 with error output.
		if( retcode != 0 && ErrString != null && ErrString.length() > 0 ) {
			success = false;
		}

		CompilePM = null;

		return success;
	}
	

	/**
	 * Stops any currently running compile
	 */
	public void stopCompile() {
		// CompilePM is non-null only while the non-headless build path runs, so at other times
		// this does nothing.
		if (CompilePM != null) {
			CompilePM.stop();
		}
	}

	/*****************************************************************************
	 * Records theInterface as included in the current interface.
	 * 
	 * @return - true - include was valid, false - include was invalid (the
	 *         interface already contains this one).
	 ****************************************************************************/

	public boolean include( BaseInterfaceClass theInterface )  {
		// Refuses an interface that already contains this one, which would make the inclusion
		// circular. A null argument changes nothing and still returns true.
		if( theInterface != null ) {
			if( theInterface.contains( this ) ) {
					return false;
			}

			String temp = theInterface.getFileName();
			// Re-including a name with a pending removal only cancels that removal. Otherwise the
			// name is queued for addition unless the information already lists it as a child or it
			// is already queued.
			if( RemovedList.contains( temp ) ) {
				RemovedList.removeElement( temp );
			} else {
				if( ( getInformation().hasChild( temp ) == false ) && ( AddedList.contains( temp ) == false ) ) {
					AddedList.addElement( temp );
				}
			}
		}

		return true;
	}

	public void uninclude( BaseInterfaceClass theInterface ) {
		if( theInterface != null ) {
			String temp = theInterface.getFileName();
			
			// Mirror of include: a pending addition is cancelled, and otherwise the name is queued
			// once for removal. Unlike include, there is no check against the existing children.
			if( AddedList.contains( temp ) ) {
				AddedList.removeElement( temp );
			} else {
				if( RemovedList.contains( temp ) == false ) {
					RemovedList.addElement( temp );
				}
			}
		}
	}

	public void saveInterface() {
		saveInterface( this );
	}

	public void fixDependenciesInSavedModel() {

		String fileName = getFileName();
		if( fileName != null ) {
			if( !rootsAdded ) {

			}
		}
	}

	public void edit() {
		getEditor().showIt();
	}

	public void removeRoot( int rootIndex ) {
		getInformation().removeRoot( rootIndex );
	}

	public void removeRoot( BaseInterfaceClass theOldRoot ) {
		// removeElement matches the root's dependency node by equals against the stored entries.
		getInformation().getListOfRootDependencies().removeElement(theOldRoot.getDependencyNode());
		rootsRemoved = true;
	}

	public String getRootInterfaceFileName( int rootIndex ) {
		return getInformation().getRoot( rootIndex ).getIdentifier();
	}

	public boolean hasRoot( BaseInterfaceClass theRoot ) {
		return getInformation().hasRoot(theRoot.getDependencyNode());
	}

	/*****************************************************************************
	 * Makes theRoot one of the roots of the current interface.
	 *****************************************************************************/

	public void addRoot( BaseInterfaceClass theRoot ) {
		// Stores the result of copy() rather than the root's own node, and marks the roots as
		// changed.
		getInformation().addRoot(theRoot.getDependencyNode().copy());
		rootsAdded = true;
	}

	/*****************************************************************************
	 * Returns true if this interface is a root interface.
	 *****************************************************************************/

	public boolean isRoot() {
		System.err.println("You should not be calling isRoot() anymore!");
		return getInformation().isRoot();
	}

	/*****************************************************************************
	 * Marks this interface as a root interface.
	 *****************************************************************************/

	public void makeRoot() {
		System.err.println("Should not call makeRoot anymore");
		getInformation().makeRoot();
		// Writes straight to disk through saveInterface, without the validation, editor locking or
		// compile that save performs.
		saveInterface(); // Save out new root information.
	}

	
	public int numRoots() {
		System.err.println("Should not call numRoots anymore");
		return getInformation().numRoots();
	}
	
	public BaseDependencyNodeClass getDependencyNode() {
		return getInformation().getDependencyNode();
	}

	/*****************************************************************************
	 * Performs the final save operation to store the object to disk. Returns false when the
	 * file could not be written.
	 *****************************************************************************/

	public boolean saveInterface(
		BaseInterfaceClass theInterface ) {
		try
		{
			// Writes to the component's absolute file path, found from this object's name and
			// category rather than theInterface's. The separators and markers must match the ones
			// resetFromFile passes to SaveFileReader.
			SaveFileWriter TheWriter = new SaveFileWriter(theInterface.getProject().getComponent(getModelName(),getModelCategory()).getFilePath(false), ":",",", "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--", "--!!StartOfString!!--", "--!!EndOfString!!--");
			// If writeObject throws, done is not reached and control goes to the matching handler
			// below.
			theInterface.writeObject( TheWriter );
			TheWriter.done();
			return true;
		}
		catch( InvalidClassException e ) {
			ExceptionDialog( "Could not serialize class.", e );
		}
		catch( InvalidObjectException e ) {
			ExceptionDialog( "InvalidObjectException.", e );
		}
		catch( NotActiveException e ) {
			ExceptionDialog( "NotActiveException.", e );
		}
		catch( NotSerializableException e ) {
			ExceptionDialog( "NotSerializableException.", e );
		}
		catch( OptionalDataException e ) {
			ExceptionDialog( "OptionalDataException.", e );
		}
		catch( StreamCorruptedException e ) {
			ExceptionDialog( "StreamCorruptedException.", e );
		}
		catch( WriteAbortedException e ) {
			// A write abort gets a user dialog naming the file; the other stream exceptions only
			// go to the console log through ExceptionDialog. The specific handlers must stay
			// before ObjectStreamException and IOException, their supertypes.
			SwingHelper.showError( getEditor(), 
					"File Generation Error", "The file: " + getFileName() + " could not be written to." );
		}
		catch( ObjectStreamException e ) {
			ExceptionDialog( "ObjectStreamException.", e );
		}
		catch( IOException e ) {
			ExceptionDialog( "IO Exception Error during interface store.", e );
		}
		return false;
	}

	public String getFileName() {
		return getFileName(false);
	}
	
	public String getFileName(boolean isRelative) {
		// Returns null only when the information object is gone, as after close. It returns an
		// empty string when the project has no matching component, and equals treats these two
		// cases differently.
		if (getInformation() == null) {
			System.err.println("!! Information class was null during BaseInterfaceClass.getFileName()");
			return null;
		}
		if (TheProject.componentExists(getModelName(),getModelCategory()))
			return TheProject.getComponent(getModelName(), getModelCategory()).getFilePath(isRelative);
		else
			return new String("");
	}

	public void setFileName( String theFileName ) {
		System.err.println("You should not be calling setFileName anymore");
	}
	
	public String getModelDirectory() {
		// Absolute component path with a trailing separator, so callers can append file names
		// directly, as compile does for the makefile.
		return new String( TheProject.getComponent( getModelName(),getModelCategory() ).getPath() + File.separator);
	}
	
	public String getRelativeModelDirectory() {
		// Removes the project path prefix from the component path. replaceFirst takes a regular
		// expression, which is why each Windows separator is doubled. Example on Windows: project
		// C:\p gives the pattern C:\\p\\, so component path C:\p\m becomes m followed by a
		// separator.
		String projectPath = TheProject.getPath() + File.separator;

		// on Windows the separator must be escaped for use in the regular expression
		if ( Platform.getOS().equals( "win32" ) ) {
			projectPath=projectPath.replace( File.separator , File.separator + File.separator );
		}

		return new String(TheProject.getComponent( getModelName(), getModelCategory() ).getPath().replaceFirst( projectPath, "") + File.separator);
	}
	
	public int numContainedInterfaces() {
		return getInformation().numChildren();
	}

	public String getContainedInterfaceFileName( int childIndex ) {
		return getInformation().getChild( childIndex ).getIdentifier();
	}

	public void removeChild( String ChildName, ComponentCategory childCat ) {
		// Cancels a pending addition, queues the name once for removal, and drops the child's
		// component from this model's component children. A null name does nothing.
		if( ChildName != null ) {
			if( AddedChildList.contains( ChildName ) ) {
				AddedChildList.removeElement( ChildName );
			}
			if( RemovedChildList.contains( ChildName ) == false ) {
				RemovedChildList.addElement( ChildName );
			}
			TheProject.getComponent( getModelName(), getModelCategory()).getChildren().remove( TheProject.getComponent( ChildName, childCat ));
		}
	}

	public void setChild( String ChildName, ComponentCategory childCat ) {
		// Inverse of removeChild: cancels a pending removal, queues the name once, and appends the
		// child's component to this model's children.
		if( ChildName != null ) {
			if( RemovedChildList.contains( ChildName ) ) {
				RemovedChildList.removeElement( ChildName );
			}
			if( AddedChildList.contains( ChildName ) == false ) {
				AddedChildList.addElement( ChildName );
			}
			TheProject.getComponent( getModelName(), getModelCategory()).getChildren().add( TheProject.getComponent( ChildName, childCat ));
		}
	}

	public boolean contains( BaseInterfaceClass theInterface ) {
		if( theInterface != null ) {
			// Compares by file name, so it depends on getFileName returning a non-null value.
			return getInformation().contains( theInterface.getFileName() );
		} else {
			return false;
		}
	}

	public void ExceptionDialog( String theMessage, Exception e ) {
		// Logs the message and the exception text to the console rather than opening a dialog.
		ConsoleManager.GetDefault().logError( "Interface ERROR!: " + theMessage + " " + e.getMessage() + "\n" );
	}

	public void InformationDialog( String theMessage ) {
		SwingHelper.showMessage( getEditor(), "FYI", theMessage );
	}

	public String getInterfaceType() {
		return InterfaceType;
	}

	public String getExtension() {
		return Extension;
	}

	public String getUntitledName() {
		return untitledName;
	}

	public Frame getAvailableParentFrame() {
		return getEditor();
	}

	public boolean validateInterface() {
		// Always true at this level; save uses the result to set valid.
		return true;
	}

	public boolean importInterface( Object theInterface ) {
		return false;
	}

	public void setValid( boolean Valid ) {
		valid = Valid;
	}

	public boolean isInterfaceValid() {
		return valid;
	}

	public void setProject( Project p ) {
		TheProject = p;
	}

	public Project getProject() {
		return TheProject;
	}

	public void setModelName( String s ) {
		TheModelName = s;
	}

	public String getModelName() {
		return TheModelName;
	}


	/*****************************************************************************
	 * Sets the title of the editor
	 *****************************************************************************/

	public void setEditorTitle( String TheTitle ) {
		// getEditor creates the editor when needed, so this branch is reached only when
		// createEditor returns null.
		if( getEditor() == null ) {
			System.err.println( "!! BaseInterfaceClass.setEditorTitle(String):The Editor is null" );
		} else {
			getEditor().setTitle( TheTitle );
		}
	}

	/*****************************************************************************
	 * Returns a copy of the type suffix of this model type.
	 *****************************************************************************/
	public String getTypeSuffix() {
		return (new String( TypeSuffix ));
	}

	/**
	 * Requires an existing editor, which it disposes and drops before rereading the model from its
	 * file, if the file exists. readObject goes through getEditor, so a fresh editor is built for
	 * the read. The editor is shown again only if it was visible and the model is not closing.
	 */
	public void resetFromFile(boolean isClosing) {
		boolean wasVisible = isVisible();
		
		PrivateEditor.dispose();
		PrivateEditor = null;
		
		String SavedTextFile = getProject().getComponent( getModelName(), getModelCategory() ).getFilePath(false);
		if (new File( SavedTextFile ).exists() ) {
			SaveFileReader TheFileReader = new SaveFileReader(SavedTextFile , ":",",", "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--", "--!!StartOfString!!--", "--!!EndOfString!!--");
			readObject( TheFileReader );
			TheFileReader.done();
		}
		
		if (wasVisible && !isClosing)
			getEditor().setVisible(true);
	}

	/*****************************************************************************
	 * Reading and writing routines
	 ****************************************************************************/
	public void readObject( SaveFileReader TheReader ) {

		// Fields are read in the order writeObject writes them: name, editor block, information
		// block, then Valid. If the class block does not start here, nothing is read, and the
		// reader still skips to the end of the class.
		if( TheReader.isStartOfClass( "Mobius.BaseClasses.BaseInterfaceClass" ) ) {
			TheModelName = TheReader.readStringField( "ModelName" );

			// Version 2 files carry a model version number, which is skipped
			if( TheReader.getClassVersion() == 2 ) {
				// Version 3 files, the kind writeObject produces, have no such field.
				TheReader.readStringField( "ModelVersionNumber" );
			}
			readInfoEditorObjects( TheReader );

			// Continue reading file...
			valid = TheReader.readBooleanField( "Valid" );
		}
		TheReader.skipToEndOfClassDefinition(); // Skip to end
		// Set the status messages in the status bar.
		getEditor().setStatus( TheModelName );
		setEditorTitle( getProject().getName()+ ": " + getModelName() );
	}

	/*****************************************************************************
	 * Routine to read in information and editor information from the file stream
	 *****************************************************************************/

	protected void readInfoEditorObjects( SaveFileReader TheReader ) {
		// The editor block comes before the information block, matching writeInfoEditorObjects.
		getEditor().readObject( TheReader );
		getInformation().readObject( TheReader );
	}

	/*****************************************************************************
	 * Routine to write the editor and information objects to the file stream
	 *****************************************************************************/

	protected void writeInfoEditorObjects( SaveFileWriter TheWriter ) {
		getEditor().writeObject( TheWriter );
		getInformation().writeObject( TheWriter );

	}

	/**
	 * Writes ClassVersion 3, so readObject does not look for ModelVersionNumber in files this
	 * method produces.
	 */
	public void writeObject( SaveFileWriter TheWriter ) {

		// Write the default information first

		TheWriter.writeStartOfClass( "Mobius.BaseClasses.BaseInterfaceClass", ClassVersion );
		TheWriter.writeStringField( "ModelName", TheModelName );

		// Write the editor and information objects.

		writeInfoEditorObjects( TheWriter );

		TheWriter.writeBooleanField( "Valid", valid );
		TheWriter.writeEndOfClass();

		// Clean up the editor and model title...
		setEditorTitle( TheProject.getName()+ ": " + getModelName() );
		getEditor().setDefaultStatus();

	}

	/**
	 * Returns the state variable found by following the given path of names
	 * @param pathNames the names along the path to the state variable
	 * @param offset the index in pathNames to start at
	 * @return the state variable, or null if none matches
	 */
	public BaseStateVariableObject getStateVariable(Vector<String> pathNames, int offset) {
		// pathNames[offset] names a top-level state variable of the information. When it is the
		// last name, that variable is returned; otherwise it must be a struct or array, and the
		// remaining names are resolved by findVariableField. Example: path [s, f] at offset 0
		// finds s and returns its field f.
		Vector<BaseStateVariableObject> theVars = getInformation().getListOfStateVariables();
		
		if (pathNames.size() == offset + 1) {
			for (int counter = 0; counter < theVars.size(); counter++) {
				BaseStateVariableObject lsv = theVars.elementAt(counter);
				if (lsv != null && lsv.getName() != null)
					if ( lsv.getName().equals(pathNames.elementAt(offset)))	{
						return theVars.elementAt(counter);
					}
			}
		}
		else {
			for(int counter=0;counter<theVars.size();counter++){
				BaseStateVariableObject lsv=theVars.elementAt(counter);
				if(lsv.getName().equals(pathNames.elementAt(offset))){
					if (lsv instanceof StructStateVariableObject || lsv instanceof ArrayStateVariableObject)  // determine if path needs to go farther.
						return findVariableField(lsv, pathNames, offset + 1);
					else 
						return null;
				}
			}
		}
		return null;
	}
	
	/**
	 * Consumes one name per level and returns root once level passes the last name. It returns
	 * null when a field lookup gives null or when a plain variable still has names left under it.
	 * Example: path [a, b, c] starting at level 1 with root a resolves a.b, then a.b.c.
	 */
	public static BaseStateVariableObject findVariableField(BaseStateVariableObject root, Vector<String> pathNames, int level) {
		if (pathNames.size() <= level || root == null)
			return root;
			
		String varname = pathNames.elementAt(level);
		if (root instanceof StructStateVariableObject) {
			StructStateVariableObject topNode = (StructStateVariableObject) root;
			return findVariableField(topNode.getField(varname), pathNames, level + 1);
		}
		else if (root instanceof ArrayStateVariableObject) {
			ArrayStateVariableObject topNode = (ArrayStateVariableObject) root;
			return findVariableField(topNode.getField(varname), pathNames, level + 1);
		}
		else {
			return null;
		}
	}
	
	/* AutoTest hooks */
	public void autotestStart() {
		// Stub hook that only prints; autotestIsRunning below always reports false.
		System.out.println( " BaseInterfaceClass::autotestStart() called" );
	}

	public boolean autotestIsRunning() {
		System.out.println( " BaseInterfaceClass::autotestIsRunning() called" );
		return false;
	}
	
	public void autotestShutDown() {
		System.out.println( " BaseInterfaceClass::autotestShutdown() called" );
	}

	/**
	 * @param set The PreventCompile to set.
	 */
	public void setPreventCompile(boolean set) {
		this.PreventCompile = set;
	}

	public BaseEditorClass getEditor() {
		// Built through createEditor on first call and cached. If createEditor returns null, every
		// call tries again.
		if (PrivateEditor == null)
			PrivateEditor = createEditor();
		return PrivateEditor;
	}

	public boolean isEditorCreated() {
		if (PrivateEditor == null)
			return false;
		else
			return true;
	}

	
	public boolean isVisible() {
		boolean ret = true;
		// isEditorCreated is checked first so that asking for visibility never creates an editor.
		if (!isEditorCreated() || !getEditor().isVisible())
			ret = false;
		
		return ret;
	}
	
	
	protected BaseEditorClass createEditor()
	{
		// Returns null here; getEditor caches whatever this method returns.
		return null;
	}

	public String getModuleCategory()
	{
		return ModuleCategory;
	}

	public void close(boolean closeChildren) {
		if (PrivateEditor != null) {
			// Clears the back references from the editor and the information to this interface
			// before dropping them, then calls notifyClosed, which does nothing here. Afterwards
			// getFileName returns null, and getEditor would build a new editor.
			PrivateEditor.TheInterface = null;
			PrivateEditor.dispose();
			PrivateEditor = null;
		}
		if (getInformation() != null) {
			getInformation().TheInterface = null;
			setInformation(null);
		}
		
		notifyClosed();
	}

	public void notifyClosed()
	{
	}

	public BaseInfoClass getInformation() {
		return Information;
	}

	public void setInformation(BaseInfoClass information) {
		Information = information;
	}
}
