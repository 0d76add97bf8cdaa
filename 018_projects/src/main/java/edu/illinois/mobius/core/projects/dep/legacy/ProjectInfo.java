package edu.illinois.mobius.core.projects.dep.legacy;

import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.SanTypeManager;
import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Globals.Globals;

import java.awt.Frame;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * The ProjectInfo class keeps track of all the models in a Mobius project, grouped by category (atomic,
 * composed, reward, study, transformer and solver), together with their formalism types, their children and
 * their status.
 * <p>
 * The information held in this class is saved to and loaded from disk with the project. It also tracks the
 * parent/child relationships between models, which are needed to know which models depend on the output of
 * which other models.
 * <p>
 * The file system layout of the models is constructed here, so the rest of the code can ask this class for
 * the full or project-relative path of a model instead of building it itself.
 * <p>
 * Finally, this class propagates whether or not a model has been changed since the last compile. The flag
 * itself is held by the ModelStatus objects; this class walks the children to determine whether models need
 * to be cleaned and validated again.
 */
public class ProjectInfo 
{

	/**
	 * Written into every save file. readObject branches on the version the file was written with,
	 * so any change to the written layout needs a new number and a matching read branch.
	 */
	private final static int ClassVersion = 8;
	
	/* Input Version Histories:
	 * 
	 * Version 1:
	 * 		Initial implementation.
	 * 
	 * Version 2:
	 * 		Added library name and dir to save file.
	 * 
	 * 	Version 3:
	 * 	   Added header name and dir to save file.
	 * 
	 * Version 4:
	 * 		Dir and Name separate strings were removed, replaced with a single string describing the Path
	 * 
	 * Version 5:
	 * 		Model extensions are no longer stored
	 * 
	 * Version 6:
	 * 		Added in Mobius version number to ProjectInfo
	 * 
	 * Version 7:
	 * 		Added in SanTypeManager
	 * 
	 * Version 8:
	 * 		Added in Transformers
	 */

	private SanTypeManager _typeManager;
	private final boolean debug = false;

	private String RootProjectPath;
	String ProjectName;
	Project TheProject;

	String TheSeparator;

	/**
	 * For every category, the Names, FormalismTypes, Children and Status vectors are parallel:
	 * index i in each describes the same model. Every add, remove or move must touch all of a
	 * category's vectors at the same index. Atomic has no Children vector because atomic models
	 * never have children.
	 */
	protected Vector<String> AtomicFormalismTypes;
	protected Vector<String> AtomicNames;
	protected Vector<ModelStatus> AtomicStatus;
	protected Vector<Vector<String>> ComposedChildren;
	protected Vector<String> ComposedFormalismTypes;
	protected Vector<String> ComposedNames;
	protected Vector<ModelStatus> ComposedStatus;

	// Atomic type models have no hierarchs,
	// composed/numerical have 0 or more _children
	protected Vector<Vector<String>> SolverChildren;
	protected Vector<String> SolverFormalismTypes;
	protected Vector<String> SolverNames;
	protected Vector<ModelStatus> SolverStatus;
	
	protected Vector<String> TransformerFormalismTypes;
	protected Vector<String> TransformerNames;
	protected Vector<Vector<String>> TransformerChildren;
	protected Vector<ModelStatus> TransformerStatus;

	// Version of Mobius that last saved the project
	protected String LastSavedByMobius;
	protected Vector<String> RewardFormalismTypes;
	protected Vector<String> RewardNames;
	protected Vector<Vector<String>> RewardChildren;
	protected Vector<ModelStatus> RewardStatus;
	protected Vector<String> StudyFormalismTypes;
	protected Vector<String> StudyNames;
	protected Vector<Vector<String>> StudyChildren;
	protected Vector<ModelStatus> StudyStatus;
	protected String UserDefinedHeader;

	// Paths of the user-defined library and header
	protected String UserDefinedLibrary;

	/*
	 * Shared initialisation used by the other constructors.
	 */
	protected ProjectInfo() 
	{
		// Ensure we always have vectors available. Always.
		this.initVectors();
		this.TheSeparator = ProjectManager.getProjectManager().getFileSeparator();
		this.UserDefinedLibrary = "";
		this.UserDefinedHeader = "";
		this.LastSavedByMobius = "";
		this._typeManager = new SanTypeManager();
	}


	/*
	 * This constructor takes a project reference, which allows access to overall project settings such as the
	 * current project path that all the models must be relative to.
	 */
	public ProjectInfo(Project p) 
	{
		this();
		this.TheProject = p;
		// The root path is taken from preferences once, at construction; later preference changes
		// are not seen here.
		this.RootProjectPath = LocationsModel.GetFromPreferences().getProjectsDirectory();
	}


	/*
	 * This constructor is for when only the project name is known, without a project reference.
	 */
	public ProjectInfo(String TheProjectName) 
	{
		// The project reference stays null here, so setProject must be called before methods that
		// use it, such as getInterfaceCategory.
		this();
		this.ProjectName = TheProjectName;
	
		this.RootProjectPath = LocationsModel.GetFromPreferences().getProjectsDirectory();

	}


	/*
	 * Return the vectors that correspond to the given model type.
	 * The ModelType is essentially a parent type from the module categories
	 * @param ModelType
	 * @return
	 */
	private Vector<Vector<String>> getChildVectorsForCategory(String ModelType) 
	{
		Vector<Vector<String>> childvecs = null;
		if (ModelType.equals("Composed")) 
		{
			childvecs = ComposedChildren;
		} 
		else if (ModelType.equals("Reward")) 
		{
			childvecs = RewardChildren;
		} 
		else if (ModelType.equals("Study")) 
		{
			childvecs = StudyChildren;
		}

		else if (ModelType.equals("Transformer")) 
		{
			childvecs = TransformerChildren;
		} 
		
		else if (ModelType.equals("Solver")) 
		{
			childvecs = SolverChildren;
		} 
		
		else if (ModelType.equals("Result")) 
		{
			System.out.println("getChildVectorsforCategory called for Result");
		}
		return childvecs;
	}


	/*
	 * This internal utility function allows the status of any model to be found without the caller having to
	 * know which category it's in.
	 */
	private ModelStatus getModelStatus(String ModelName) 
	{
		ModelStatus Status = null;
		int Index;

		if ((Index = this.AtomicNames.indexOf(ModelName)) != -1) 
		{
			Status = this.AtomicStatus.elementAt(Index);
		} 
		else if ((Index = this.ComposedNames.indexOf(ModelName)) != -1) 
		{
			Status = this.ComposedStatus.elementAt(Index);
		} 
		else if ((Index = this.RewardNames.indexOf(ModelName)) != -1) 
		{
			Status = this.RewardStatus.elementAt(Index);
		} 
		else if ((Index = this.StudyNames.indexOf(ModelName)) != -1) 
		{
			Status = this.StudyStatus.elementAt(Index);
		} 
		else if ((Index = this.TransformerNames.indexOf(ModelName)) != -1) 
		{
			Status = this.TransformerStatus.elementAt(Index);
		}
		else if ((Index = this.SolverNames.indexOf(ModelName)) != -1) 
		{
			Status = this.SolverStatus.elementAt(Index);
		} 
		return Status;
	}


	/**
	 * coerces a lib name into a lib&lt;name&gt;.a file name in unix conventions
	 */
	private String libNameToFileName(String libName) 
	{
		String retStr;
		if ((libName == null) || (libName.equals(""))) 
		{
			retStr = "";
		} 
		else 
		{
			retStr = "lib" + libName + ".a";
		}
		return retStr;
	}


	/*
	 * Call once for each category of models, to simplify the reading in process and to enable changing the
	 * types of vectors used when reading in all of the model names for a category
	 */
	private void readCategoryInfo(SaveFileReader TheReader, String category, Vector<String> Names, Vector<String> FormalismTypes, Vector<Vector<String>> Children, Vector<ModelStatus> Status) 
	{
		TheReader.readStringVector(category + "Names", Names);
		if (TheReader.getClassVersion() <= 4) 
		{
			TheReader.readStringVector(category + "Extensions");
		}
		TheReader.readStringVector(category + "FormalismTypes", FormalismTypes);

		// not all categories have children
		if (Children != null) 
		{
			int i = TheReader.readIntField(category + "ChildrenLength");
			for (int counter = 0; counter < i; counter++) 
			{
				Children.addElement(TheReader.readStringVector(category + "ChildVector"));
			}
		}
		int i = TheReader.readIntField(category + "StatusLength");
		for (int counter = 0; counter < i; counter++) 
		{
			ModelStatus modelStatus = new ModelStatus();
			modelStatus.readObject(TheReader);
			Status.addElement(modelStatus);
		}
	}


	/*
	 * called to migrate models from a the old category to a new category in a project.
	 * returns the name of the new directory oldName is located. It is the same as oldName if no collision
	 * occured. The contents of the old directory are copied into the new directory
	 */
	private String recategorizeInterface(String oldCategory, String newCategory, Vector<String> newCategoryNames, String oldInterfaceName, String oldInterfaceType) 
	{
		ProjectManager projMan = ProjectManager.getProjectManager();
		String oldname = oldInterfaceName;
		String newname = oldname;
		int count = 0;
		String formalismtype = null;
		while (newCategoryNames.contains(newname)) 
		{
			count++;
			formalismtype = oldInterfaceType;
			BaseInterfaceClass inter = projMan.getModule(newCategory, formalismtype);

			// first try to use the existing extension
			newname = oldname + inter.getExtension();
			switch (count) 
			{
				case 1:
					break;
				default:
					// if the extendsion doesnt work append a number
					newname += (count - 1);
					break;
			} 
		} 
		File olddir = new File(this.TheProject.getProjectPath() + this.TheSeparator + oldCategory + this.TheSeparator + oldInterfaceName);
		File newdir = new File(this.TheProject.getProjectPath() + this.TheSeparator + newCategory + this.TheSeparator + newname);
		try 
		{
			FilePathUtils.copyDirectory(olddir, newdir);
			writeOldDirectoryReadme(olddir, newdir);

		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			throw new RuntimeException("Could not copy " + olddir + " to " + newdir, e);
		}
		return newname;
	}


	/*
	 * This private function handles adding and removing the _children of a model. This function does NOT
	 * handle marking any of these _children or model as being changed.
	 */
	private void updateChildren(Vector<String> CategoryNameVector, Vector<Vector<String>> CategoryChildVector, Vector<String> AddedChildList, Vector<String> RemovedChildList, String ModelName) 
	{
		// Find the _children vector for the given model so it can be modifed
		int TheIndex = CategoryNameVector.indexOf(ModelName);
		Vector<String> TheChildVector = CategoryChildVector.elementAt(TheIndex);

		// Add the new member to the dependency list
		for (int counter = 0; counter < AddedChildList.size(); counter++) 
		{
			if (!TheChildVector.contains(AddedChildList.elementAt(counter))) 
			{
				TheChildVector.addElement(AddedChildList.elementAt(counter));
			}
		}

		// Remove the children listed as removed from the dependency list
		for (int counter = 0; counter < RemovedChildList.size(); counter++) 
		{
			if (TheChildVector.contains(RemovedChildList.elementAt(counter))) 
			{
				TheChildVector.removeElement(RemovedChildList.elementAt(counter));
			}
		}
	}


	/*
	 * called once for each category to write out the info associated with that category to disk
	 */
	private void writeCategoryInfo(SaveFileWriter TheWriter, String category, Vector<String> Names, Vector<String> FormalismTypes, Vector<Vector<String>> Children, Vector<ModelStatus> Status) 
	{
		TheWriter.writeStringVectorField(category + "Names", Names);
		TheWriter.writeStringVectorField(category + "FormalismTypes", FormalismTypes);
		// not all categories have children
		if (Children != null) 
		{
			TheWriter.writeIntField(category + "ChildrenLength", Children.size());
			for (int counter = 0; counter < Children.size(); counter++) 
			{
				TheWriter.writeStringVectorField(category + "ChildVector", Children.elementAt(counter));
			}
		}
		TheWriter.writeIntField(category + "StatusLength", Status.size());
		for (int counter = 0; counter < Status.size(); counter++) 
		{
			ModelStatus modelStatus = Status.elementAt(counter);
			modelStatus.writeObject(TheWriter);
		}
	}


	/*
	 * this writes out a file named README.txt into the old directory, pointing to the new directory its
	 * contents have been copied to, and stating that the old directory can safely be deleted to reclaim
	 * disk space.
	 */
	private void writeOldDirectoryReadme(File path, File newdir) throws IOException 
	{
		if (path.exists() && path.isDirectory()) 
		{
			File pathf = new File(path + File.separator + "README.txt");
			BufferedWriter bw = new BufferedWriter(new FileWriter(pathf));
			bw.write("This directory has been copied to:");
			bw.newLine();
			bw.write("  " + newdir + ".");
			bw.newLine();
			bw.write("This directory can be safely removed to recover the disk space.");
			bw.newLine();
			bw.close();
		}
	}


	// ////////////////////////////////////////////////////////////////////////////////////////////////////
	// This function removes the entries of the specified model from the given category lists,
	// and does not return anything.
	// ////////////////////////////////////////////////////////////////////////////////////////////////////
	void clearModelReferences(String TheModelName, Vector<String> ModelNames, Vector<String> ModelTypes, Vector<Vector<String>> ModelChildren, Vector<ModelStatus> ModelStatus) 
	{
		int TheIndex = ModelNames.indexOf(TheModelName);

		// Make sure the model actually exist
		if (TheIndex == -1) 
		{
			System.err.println("!! Error in clearModelReferences: Model " + TheModelName + " not found!");
			return;
		}

		ModelNames.removeElementAt(TheIndex);
		ModelTypes.removeElementAt(TheIndex);

		// not all categories will have children vector
		if (ModelChildren != null) 
		{
			ModelChildren.removeElementAt(TheIndex);
		}
		ModelStatus.removeElementAt(TheIndex);
	}


	// ////////////////////////////////////////////////////////////////////////////////////
	// This internal function has been isolated to make places which need to
	// construct file paths for models easier, as it can be rather hairy. In a sense it
	// could just be incorporated into the getModelFileName(), but the requirement for a
	// relative path never needs the RootProjectPath, so it is separate.
	// ////////////////////////////////////////////////////////////////////////////////////
	String generateFullFileName(String RootProjectPath, String TheModelName, String TheExtension) 
	{
		return new String(RootProjectPath + this.TheSeparator + this.generateRelativeFileName(TheModelName, TheExtension));
	}


	// ////////////////////////////////////////////////////////////////////////////////////
	// This internal function has been isolated to make places which need to
	// construct file paths for models easier, as it can be rather hairy. Note this function
	// is almost identical to the other one, except that it doesn't add the full project path
	// to the string, it constructs the path relative to that.
	// ////////////////////////////////////////////////////////////////////////////////////
	String generateRelativeFileName(String TheModelName, String TheExtension) 
	{
		return new String(this.ProjectName + this.TheSeparator + this.getInterfaceCategory(TheModelName) + this.TheSeparator + TheModelName
				+ this.TheSeparator + TheModelName + "." + TheExtension);
	}


	// ////////////////////////////////////////////////////////////////////////////////////
	// This function acts like getChildrenVector, except that it returns the list of all
	// atomic and composed model names in the project rather than actually looking at _children
	// ////////////////////////////////////////////////////////////////////////////////////
	Vector<String> getAtomicAndComposedNames(BaseInterfaceClass TheInterface) 
	{
		// Function is used to fill in the parent list. We want to list all
		// models, except our selves. Therefore simply return the atomic
		// and composed lists, except this object if present
		String TheModelName = TheInterface.getModelName();
		// A new vector is built, so the caller may change the result freely. removeElement drops
		// only the first match: the first call removes the name from the atomic part if it is
		// there, and the second call removes a composed entry with the same name.
		Vector<String> FullList = new Vector<String>(this.AtomicNames);
		for (int counter = 0; counter < this.ComposedNames.size(); counter++) 
		{
			FullList.addElement(this.ComposedNames.elementAt(counter));
		}
		FullList.removeElement(TheModelName);
		if (this.ComposedNames.contains(TheModelName)) 
		{
			FullList.removeElement(TheModelName);
		}
		return FullList;
	}


	/*
	 * Returns the _children vector for the given model. For performance purposes, this returns the actual
	 * vector rather than a copy, so it is important not to use the vector to remove nodes/etc that it may
	 * contain since this would break the project structure.
	 */
	public Vector<String> getChildrenVector(String TheModelName) 
	{
		// Determine what category the model is in so we know how to
		// look up the information about it
		String TheCategory = this.getInterfaceCategory(TheModelName);

		// based on its category, find the model in the correct list
		// and retrieve its children
		if (TheCategory.equals("Atomic")) 
		{
			return new Vector<String>(0);
		} else if (TheCategory.equals("Composed")) 
		{
			int TheIndex = this.ComposedNames.indexOf(TheModelName);
			return (this.ComposedChildren.elementAt(TheIndex));
		} else if (TheCategory.equals("Reward")) 
		{
			int TheIndex = this.RewardNames.indexOf(TheModelName);
			return (this.RewardChildren.elementAt(TheIndex));
		} else if (TheCategory.equals("Study")) 
		{
			int TheIndex = this.StudyNames.indexOf(TheModelName);
			return (this.StudyChildren.elementAt(TheIndex));
		} 
		
		else if (TheCategory.equals("Transformer")) 
		{
			int TheIndex = this.TransformerNames.indexOf(TheModelName);
			return (this.TransformerChildren.elementAt(TheIndex));
		} 
		else if (TheCategory.equals("Solver")) 
		{
			int TheIndex = this.SolverNames.indexOf(TheModelName);
			return (this.SolverChildren.elementAt(TheIndex));
		} else if (TheCategory.equals("Result") || TheCategory.equals("Numerical")) 
		{
			System.out.println("getChildrenVector called for Result");
		}
		return null;
	}


	// ////////////////////////////////////////////////////////////////////////////////////////
	// This function returns a string of the model's containing directory. For example, if
	// the path is set to ~/Mobius/Projects, the returned path would be
	// ~/Mobius/Projects/Mushroom/Composed/TestModel/. Note however no checking is done
	// to ensure that the directory exists, the path is returned regardless.
	// ////////////////////////////////////////////////////////////////////////////////////////
	String getModelDirectory(String RootProjectPath, BaseInterfaceClass TheInterface) 
	{
		return this.getModelDirectory(RootProjectPath, TheInterface.getModelName());
	}


	// ////////////////////////////////////////////////////////////////////////////////////////
	// This function returns a string of the model's containing directory. For example, if
	// the path is set to ~/Mobius/Projects, the returned path would be
	// ~/Mobius/Projects/Mushroom/Composed/TestModel/. Note however no checking is done
	// to ensure that the directory exists, the path is returned regardless.
	// ////////////////////////////////////////////////////////////////////////////////////////
	String getModelDirectory(String RootProjectPath, String TheModelName) 
	{
		return new String(RootProjectPath + this.TheSeparator + this.ProjectName + this.TheSeparator + this.getInterfaceCategory(TheModelName)
				+ this.TheSeparator + TheModelName + this.TheSeparator);
	}


	// ////////////////////////////////////////////////////////////////////////////////////////
	// This function returns a string of the model's containing directory relative to the
	// project directory, e.g. Composed/TestModel/. Note however no checking is done
	// regarding whether or not the returned path actually exists.
	// ////////////////////////////////////////////////////////////////////////////////////////
	String getRelativeModelDirectory(BaseInterfaceClass TheInterface) 
	{
		return this.getRelativeModelDirectory(TheInterface.getModelName());
	}


	// ////////////////////////////////////////////////////////////////////////////////////////
	// This function returns a string of the model's containing directory relative to the
	// project directory, e.g. Composed/TestModel/. Note however no checking is done
	// regarding whether or not the returned path actually exists.
	// ////////////////////////////////////////////////////////////////////////////////////////
	String getRelativeModelDirectory(String TheModelName) 
	{
		return new String(this.getInterfaceCategory(TheModelName) + this.TheSeparator + TheModelName + this.TheSeparator);
	}


	// ////////////////////////////////////////////////////////////////////////////////////////
	// These return copies of the model name lists of a category
	// ////////////////////////////////////////////////////////////////////////////////////////

	Vector<String> getRewardNames() 
	{
		return new Vector<String>(this.RewardNames);
	}

	Vector<String> getSolverNames() 
	{
		return new Vector<String>(this.SolverNames);
	}

	Vector<String> getStudyNames() 
	{
		return new Vector<String>(this.StudyNames);
	}


	Vector<String> getTransformerNames() 
	{
		return new Vector<String>(this.TransformerNames);
	}

	// /////////////////////////////////////////////////////////////////
	// Handler functions to return the data maintained by ProjectInfo
	// /////////////////////////////////////////////////////////////////

	public String getRootProjectPath() 
	{
		return this.RootProjectPath;
	}


	// ////////////////////////////////////////////////////////////////////////////////////////
	// this function removes all occurances of string TheModelName from the vector vec.
	// if string is found multiple times, the original vector contains no references to it.
	// ////////////////////////////////////////////////////////////////////////////////////////
	void purgeStringFromVector(String TheModelName, Vector<Vector<String>> TheVectorOfVectors) 
	{
		Vector<String> vec;
		for (int n = 0; n < TheVectorOfVectors.size(); n++) 
		{
			vec = TheVectorOfVectors.elementAt(n);
			int TheIndex = vec.indexOf(TheModelName);
			while (TheIndex != -1) 
			{
				vec.removeElementAt(TheIndex);
				TheIndex = vec.indexOf(TheModelName);
			}
		}
	}


	/*
	 * This internal function recursively descends into all the _children of a modified model and validates
	 * them, then validates the model itself and clears its modified flag on success.
	 */
	boolean recursiveValidate(String TheModelName, Frame ParentFrame) 
	{
		boolean ModelValidated = true;

		// Retrieve the modified status of the model so it can be checked and set as needed
		ModelStatus TheModelStatus = this.getModelStatus(TheModelName);
		if ((TheModelStatus != null) && !TheModelStatus.wasModified()) 
		{
			return true; // model is not modified, no work to do
		} else if (TheModelStatus == null) 
		{
			System.err.println("!! Error in recursiveValidate: " + TheModelName + "'s model status was null!");
			return false;
		}

		Vector<String> TheChildren = getChildrenVector(TheModelName);
		for (int counter = 0; counter < TheChildren.size(); counter++) 
		{
			// validate each child, abort if one fails
			ModelValidated = this.recursiveValidate(TheChildren.elementAt(counter), ParentFrame);
			if (!ModelValidated) 
			{
				return false;
			}
		}

		// tell the model to validate itself
		if (this.TheProject.getInterface(TheModelName, null).validateInterface()) 
		{
			// The flag is cleared only on success, so a model that fails stays marked modified and
			// is retried next time.
			TheModelStatus.setModified(false);
			return true;
		} else 
		{
			return false;
		}
	}


	// ////////////////////////////////////////////////////////////////////////////////////
	// This function updates the project to reflect the fact that the specified model has been removed. It
	// also ensures there are no _children pointing to the non-existent model. It relies on
	// clearModelReferences(...)
	// ////////////////////////////////////////////////////////////////////////////////////
	void removeModelReferences(String TheModelName) 
	{
		// Locate the model in the appropriate list, then remove references to it
		String TheCategory = this.getInterfaceCategory(TheModelName);

		if (TheCategory.equals("Atomic")) 
		{
			this.clearModelReferences(TheModelName, this.AtomicNames, this.AtomicFormalismTypes, null, this.AtomicStatus);
		} else if (TheCategory.equals("Composed")) 
		{
			this.clearModelReferences(TheModelName, this.ComposedNames, this.ComposedFormalismTypes, this.ComposedChildren, this.ComposedStatus);
		} else if (TheCategory.equals("Reward")) 
		{
			this.clearModelReferences(TheModelName, this.RewardNames, this.RewardFormalismTypes, this.RewardChildren, this.RewardStatus);
		} else if (TheCategory.equals("Study")) 
		{
			this.clearModelReferences(TheModelName, this.StudyNames, this.StudyFormalismTypes, this.StudyChildren, this.StudyStatus);
		}  else if (TheCategory.equals("Transformer")) 
		{
			this.clearModelReferences(TheModelName, this.TransformerNames, this.TransformerFormalismTypes, this.TransformerChildren, this.TransformerStatus);
		} else if (TheCategory.equals("Solver")) 
		{
			this.clearModelReferences(TheModelName, this.SolverNames, this.SolverFormalismTypes, this.SolverChildren, this.SolverStatus);
		} else if (TheCategory.equals("Result")) 
		{
			System.out.println("removeModelReferences called for Result");
		} else 
		{
			System.err.println("!! Error in removeModelReferences: Model " + TheModelName + " non-existent!");
			return;
		}

		// Now remove the model from the children of every other model.
		// This need not be done to the atomic list, since atomic models
		// can NEVER be a parent!
		this.purgeStringFromVector(TheModelName, this.ComposedChildren);
		this.purgeStringFromVector(TheModelName, this.RewardChildren);
		this.purgeStringFromVector(TheModelName, this.StudyChildren);
		this.purgeStringFromVector(TheModelName, this.TransformerChildren);
		this.purgeStringFromVector(TheModelName, this.SolverChildren);
	}


	// ////////////////////////////////////////////////////////////////////////////////////////
	// Sets the modified flag in the status of the specified model.
	// ////////////////////////////////////////////////////////////////////////////////////////
	void setModelModifiedBit(String TheModelName, boolean TheValue) 
	{
		// The model must be known, since the status is used without a null check.
		this.getModelStatus(TheModelName).setModified(TheValue);
	}


	/*
	 * Sets the project this information belongs to.
	 */
	public void setProject(Project p) 
	{
		this.TheProject = p;
	}


	// ////////////////////////////////////////////////////////////////////////////////////////
	// Recursively updates the modified status of the children of a model, and marks the model
	// as modified (and cleans it) if any of its children has been modified.
	// ////////////////////////////////////////////////////////////////////////////////////////
	void updateModifiedBit(String TheModelName, ModelStatus TheModelStatus) 
	{
		Vector<String> TheChildNameVector = this.getChildrenVector(TheModelName);

		if (TheChildNameVector == null) 
		{
			return; // no children known for this model
		}

		ModelStatus ChildModelStatus = null;

		for (int counter = 0; counter < TheChildNameVector.size(); counter++) 
		{
			// stop if there was an error getting the status of the child
			ChildModelStatus = this.getModelStatus(TheChildNameVector.elementAt(counter));
			if (ChildModelStatus == null) 
			{
				return;
			}

			this.updateModifiedBit(TheChildNameVector.elementAt(counter), ChildModelStatus);
			if (ChildModelStatus.wasModified()) 
			{
				TheModelStatus.setModified(true);
				this.TheProject.callMakeClean(TheModelName, this.getInterfaceCategory(TheModelName));
			}
		} // end for
	} // updateModifiedBit(...)


	/*
	 * Updates the modified status of the children of a model, cleans the model if one of them changed, and
	 * then validates every child.
	 */
	boolean validateAllChildren(String TheModelName, Frame ParentFrame) 
	{
		// Retrieve the interface category for the model
		String TheInterfaceCategory = this.getInterfaceCategory(TheModelName);

		// Check to make sure we know about the model, and then
		// retrieve its _children vector
		if (TheInterfaceCategory.startsWith("Invalid Model Name")) 
		{
			SwingHelper.showError(ParentFrame, "Model Not Found", "The child model " + TheModelName + " was not found.");
			return false;
		}

		boolean AllValidated = true;
		// This is the live child vector, so removing an unknown child below changes the project's
		// dependency data permanently.
		Vector<String> ChildrenNames = this.getChildrenVector(TheModelName);
		String TheChildName;
		ModelStatus TheModelStatus;

		boolean NeedToClean = false;
		Iterator<String> childIter = ChildrenNames.iterator();
		while (childIter.hasNext()) 
		{
			TheChildName = childIter.next();
			// Retrieve the child's modified status
			TheModelStatus = this.getModelStatus(TheChildName);
			if (TheModelStatus == null) 
			{
				// The child is unknown: drop the reference to it and fail the validation
				System.err.println("!! ProjectInfo.validateAllChildren(): The model " + TheChildName + " was not found!");
				System.out.println("removing: " + TheChildName);
				childIter.remove();
				// Returns before any cleaning or validation, so the other children are not
				// processed on this call.
				return false;
			} // error
			
			// Flags are propagated upward before validating, which lets recursiveValidate skip
			// unmodified models.
			this.updateModifiedBit(TheChildName, TheModelStatus);
			if (TheModelStatus.wasModified()) 
			{
				NeedToClean = true;
			}
		}

		// a modified child means this model has to be marked modified and cleaned
		if (NeedToClean == true) 
		{
			this.getModelStatus(TheModelName).setModified(true);
			this.TheProject.callMakeClean(TheModelName, TheInterfaceCategory);
		}

		// Now call for every child to validate itself
		for (int counter = 0; counter < ChildrenNames.size(); counter++) 
		{
			TheChildName = ChildrenNames.elementAt(counter);
			// With && a failed child stops validation of the children after it, though the loop
			// still runs to the end.
			AllValidated = AllValidated && this.recursiveValidate(TheChildName, ParentFrame);
		} // end for()

		return AllValidated;
	} // end validate()


	public String getLastSavedByMobiusVersion() 
	{
		return this.LastSavedByMobius;
	}

	/**
	 * Returns the names of the models in the given module category.
	 * @param ModelType this is the module category
	 * @return
	 */
	protected Vector<String> getModelNamesForCategory(String ModelType)
	{
		Vector<String> names = null;
		
		if (ModelType.equals("Atomic"))
		{
			names = this.AtomicNames;
		}
		else if (ModelType.equals("Composed")) 
		{
			names = this.ComposedNames;
		} 
		else if (ModelType.equals("Atomic or Composed")) 
		{
			names = new Vector<String>();
			names.addAll(this.AtomicNames);
			names.addAll(this.ComposedNames);
		} 
		else if (ModelType.equals("Reward")) 
		{
			names = this.RewardNames;
		} 
		else if (ModelType.equals("Study")) 
		{
			names = this.StudyNames;
		}        
		else if (ModelType.equals("Transformer")) 
		{
			names = this.TransformerNames;
		}
		else if (ModelType.equals("Solver"))
		{
			names = this.SolverNames;
		} 
		else 
		{
			System.out.println("getModelNamesForCategory called for " + ModelType);
			new Exception().printStackTrace();
		}
		return names;
	}


	protected void initVectors() 
	{
		this.AtomicNames = new Vector<String>();
		this.AtomicFormalismTypes = new Vector<String>();
		this.AtomicStatus = new Vector<ModelStatus>();
		this.ComposedNames = new Vector<String>();
		this.ComposedFormalismTypes = new Vector<String>();
		this.ComposedChildren = new Vector<Vector<String>>();
		this.ComposedStatus = new Vector<ModelStatus>();
		this.RewardNames = new Vector<String>();
		this.RewardFormalismTypes = new Vector<String>();
		this.RewardChildren = new Vector<Vector<String>>();
		this.RewardStatus = new Vector<ModelStatus>();
		this.StudyNames = new Vector<String>();
		this.StudyFormalismTypes = new Vector<String>();
		this.StudyChildren = new Vector<Vector<String>>();
		this.StudyStatus = new Vector<ModelStatus>();
		
		this.TransformerNames = new Vector<String>();
		this.TransformerFormalismTypes = new Vector<String>();
		this.TransformerChildren = new Vector<Vector<String>>();
		this.TransformerStatus = new Vector<ModelStatus>();
		
		this.SolverNames = new Vector<String>();
		this.SolverFormalismTypes = new Vector<String>();
		this.SolverChildren = new Vector<Vector<String>>();
		this.SolverStatus = new Vector<ModelStatus>();
	}


	protected void readObject(SaveFileReader TheReader) 
	{
		try 
		{
			// Reading replaces all current model lists. If the class header below does not match,
			// the object is left with empty categories.
			this.initVectors();
			if (TheReader.isStartOfClass("Mobius.ProjectManager.ProjectInfo")) 
			{
				this.ProjectName = TheReader.readStringField("TheProjectName");
				if (TheReader.getClassVersion() >= 6) 
				{
					this.LastSavedByMobius = TheReader.readStringField("LastSavedByMobius");
				} else 
				{
					// last version of mobius without LastSavedByMobius
					this.LastSavedByMobius = "1.7.0";
				}

				this.readCategoryInfo(TheReader, "Atomic", this.AtomicNames, this.AtomicFormalismTypes, null, this.AtomicStatus);
				readCategoryInfo(TheReader, "Composed", this.ComposedNames, this.ComposedFormalismTypes, this.ComposedChildren, this.ComposedStatus);
				readCategoryInfo(TheReader, "Reward", this.RewardNames, this.RewardFormalismTypes, this.RewardChildren, this.RewardStatus);
				readCategoryInfo(TheReader, "Study", this.StudyNames, this.StudyFormalismTypes, this.StudyChildren, this.StudyStatus);

				ProjectManager projMan = ProjectManager.getProjectManager();
				// Only files of version 8 or later contain a Transformer category. Older files get
				// their transformers from the migration below instead.
				if (TheReader.getClassVersion() >= 8) 
				{
					readCategoryInfo(TheReader, "Transformer", this.TransformerNames, this.TransformerFormalismTypes, this.TransformerChildren, this.TransformerStatus);
				} 
				readCategoryInfo(TheReader, "Solver", this.SolverNames, this.SolverFormalismTypes, this.SolverChildren, this.SolverStatus);

				// This handles converting existing projects to the new structure we are using
				int conversionCount = 0;
				if (TheReader.getClassVersion() <= 7) {
					// state space generators used to be stored as solvers; they move to the transformers.
					// numerical solvers used to be stored as results; they move to the solvers.
					File dir = new File(this.TheProject.getProjectPath() + this.TheSeparator + "Transformer");
					dir.mkdirs();

					projMan.appendToStatusWindow("Converting project directory to " + Globals.getName() + " 2.0 structure:");
					Iterator<String> nameIterator = this.SolverNames.iterator();
					Iterator<String> typeIterator = this.SolverFormalismTypes.iterator();
					Iterator<Vector<String>> childrenIterator = this.SolverChildren.iterator();
					Iterator<ModelStatus> statusIterator = this.SolverStatus.iterator();

					// The four solver vectors are parallel, so all four iterators advance together
					// and each match is removed from all four; removing from only some would shift
					// the later entries out of line with their names.
					while (typeIterator.hasNext()) {
						String type = typeIterator.next();
						String name = nameIterator.next();
						Vector<String> childVector = childrenIterator.next();
						ModelStatus status = statusIterator.next();

						if (type.equals("State Space Generator") || type.equals("Symbolic State Space Generator")) {
							projMan.appendToStatusWindow("  Migrating " + name + " from 'Solver' to 'Transformer'");
							// The returned name can differ from the old one when the Transformer
							// category already holds that name. The copied directory uses the
							// returned name, so that name is the one registered below.
							String newname = this.recategorizeInterface("Solver", "Transformer", this.TransformerNames, name, type);
							conversionCount++;
							// add the model to the transformer list
							this.TransformerNames.add(newname);
							this.TransformerFormalismTypes.add(type);
							// The child vector and status object are moved over as they are, not
							// rebuilt, so the migrated model keeps its dependencies and modified
							// flag.
							this.TransformerChildren.add(childVector);
							this.TransformerStatus.add(status);
							// remove them from the solver list
							typeIterator.remove();
							nameIterator.remove();
							childrenIterator.remove();
							statusIterator.remove();
						}
						// otherwise, keep moving
					}

					// read the old result category and move its models to the solvers
					Vector<String> ResultNames = new Vector<String>();
					Vector<String> ResultFormalismTypes = new Vector<String>();
					Vector<Vector<String>> ResultChildren = new Vector<Vector<String>>();
					Vector<ModelStatus> ResultStatus = new Vector<ModelStatus>();
					// In files of version 7 or older, a Result category follows the Solver
					// category. It has to be read here, after the Solver block and before the
					// library and header fields, or every later field would be read out of place.
					readCategoryInfo(TheReader, "Result", ResultNames, ResultFormalismTypes, ResultChildren, ResultStatus);
					this.TheSeparator = projMan.getFileSeparator();
					for (int n = 0; n < ResultNames.size(); n++) {
						String oldname = ResultNames.elementAt(n);
						String oldtype = ResultFormalismTypes.elementAt(n);
						projMan.appendToStatusWindow("  Migrating " + oldname + " from 'Numerical Solver' to 'Solver'");
						String newname = this.recategorizeInterface("Result", "Solver", this.SolverNames, oldname, oldtype);
						conversionCount++;
						// Only the names are appended one at a time because they may be renamed.
						// The types, children and statuses are appended in bulk below in the same
						// order, which keeps the Solver vectors parallel.
						this.SolverNames.add(newname);
					}
					this.SolverFormalismTypes.addAll(ResultFormalismTypes);
					this.SolverChildren.addAll(ResultChildren);
					this.SolverStatus.addAll(ResultStatus);

					projMan.appendToStatusWindow("Project reorganization is complete.");
					if (conversionCount > 0) {
						projMan.appendToStatusWindow("Files within your project have been copied to the new locations.");
						projMan.appendToStatusWindow("Readme files have been placed within the old locations indicating that they are safe to remove.");
						projMan.appendToStatusWindow("Please 'Resave' project prior to using it.");
					}
				}

				if (TheReader.getClassVersion() == 2 || TheReader.getClassVersion() == 3) {
					String s1 = TheReader.readStringField("UserDefinedLibraryDir");
					String s2 = TheReader.readStringField("UserDefinedLibraryName");
					// The library path is kept only when the directory is non-empty and the name
					// is longer than two characters; otherwise it is empty. The name is turned
					// into a file name, e.g. "foo" becomes "libfoo.a".
					if ((s1.length() > 0) && (s2.length() > 2)) {
						this.UserDefinedLibrary = s1 + this.TheSeparator + this.libNameToFileName(s2);
					} else {
						this.UserDefinedLibrary = "";
					}
				}
				if (TheReader.getClassVersion() == 3) {
					String s1 = TheReader.readStringField("UserDefinedHeaderDir");
					String s2 = TheReader.readStringField("UserDefinedHeaderName");
					if ((s1.length() > 0) && (s2.length() > 2)) {
						this.UserDefinedHeader = s1 + this.TheSeparator + s2;
					} else {
						this.UserDefinedHeader = "";
					}
				}
				// From version 4 on, library and header are each stored as one path string and
				// replace anything built above.
				if (TheReader.getClassVersion() >= 4) {
					this.UserDefinedLibrary = TheReader.readStringField("UserDefinedLibrary");
					this.UserDefinedHeader = TheReader.readStringField("UserDefinedHeader");
				}
				if (TheReader.getClassVersion() >= 7) {
					this._typeManager.readObject(TheReader);
				}

				TheReader.skipToEndOfClassDefinition();
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Could not read project information", e);
		}
	}


	/**
	 * sets the version number of a model without incrementing the value
	 * @param ModelName the name of the model
	 * @param Version the version to set no validation is done
	 */
	protected void setVersionNumber(String ModelName, String Version) {
		ModelStatus Status = this.getModelStatus(ModelName);
		// The model must be known, since the status is used without a null check.
		Status.setVersionNumber(Version);
	}


	/**
	 * adds the child to the child list of the model, if not already present
	 * @param TheInterface
	 * @param childname
	 */
	public void addChild(BaseInterfaceClass TheInterface, String childname) {
		String ModelType = TheInterface.getModuleCategory();
		Vector<String> childnames = this.getModelNamesForCategory(ModelType);
		Vector<Vector<String>> childvecs = this.getChildVectorsForCategory(ModelType);
		if (childvecs != null) {
			int index = childnames.indexOf(TheInterface.getModelName());
			if (index >= 0) {
				Vector<String> children = childvecs.elementAt(index);
				if (!children.contains(childname)) {
					children.addElement(childname);
				}
			}
		}
	}


	/**
	 * returns the loaded advanced deterministic iterative steady state solver interface instances
	 * @return
	 */
	public Vector<String> getADISSNames() 
	{
		return this.getNumericalNamesOfType("Advanced Deterministic Iterative Steady State Solver");
	}


	/**
	 * returns the loaded accumulated reward solver type interface instances
	 * @return
	 */
	public Vector<String> getARSNames() {
		return this.getNumericalNamesOfType("Accumulated Reward Solver");
	}


	/**
	 * returns the loaded adaptive transient solver type interface instances
	 * @return
	 */
	public Vector<String> getATSNames() {
		return this.getNumericalNamesOfType("Adaptive Transient Solver");
	}


	/**
	 * returns the loaded deterministic iterative steady state solver type interface instances
	 * @return
	 */
	public Vector<String> getDISSNames() {
		return this.getNumericalNamesOfType("Deterministic Iterative Steady State Solver");
	}


	/**
	 * returns the loaded direct steady state solver type interface instances
	 * @return
	 */
	public Vector<String> getDSSNames() {
		return this.getNumericalNamesOfType("Direct Steady State Solver");
	}


	/**
	 * returns the category of the model of the given interface
	 * @param TheInterface
	 * @return
	 */
	public String getInterfaceCategory(BaseInterfaceClass TheInterface) 
	{
		String ModelName = TheInterface.getModelName();
		return this.getInterfaceCategory(ModelName);
	}


	/**
	 * An unknown model yields a string starting with "Invalid Model Name: " rather than null;
	 * callers test with startsWith. This needs the project reference, so it fails while TheProject
	 * is null. If a name is in several lists, the first match in this order wins.
	 */
	public String getInterfaceCategory(String ModelName) 
	{
		if (this.TheProject.modelDoesNotExist(ModelName)) 
		{
			return "Invalid Model Name: " + ModelName;
		} else if (this.AtomicNames.contains(ModelName)) 
		{
			return "Atomic";
		} else if (this.ComposedNames.contains(ModelName)) 
		{
			return "Composed";
		} else if (this.RewardNames.contains(ModelName)) 
		{
			return "Reward";
		} else if (this.StudyNames.contains(ModelName)) 
		{
			return "Study";
		}  else if (this.TransformerNames.contains(ModelName)) 
		{
			return "Transformer";
		} else if (this.SolverNames.contains(ModelName)) 
		{
			return "Solver";
		} else 
		{
			return "Invalid Model Name: " + ModelName;
		}
	}


	/**
	 * returns the loaded iterative steady state solver type interface instances
	 * @return
	 */
	public Vector<String> getISSNames() {
		return this.getNumericalNamesOfType("Iterative Steady State Solver");
	}


	/**
	 * gets the correct extension based on the type of the model
	 * @param TheModelName
	 * @return
	 */
	public String getModelExtension(String TheModelName) {
		ProjectManager ProjMan = ProjectManager.getProjectManager();
		String type = this.getModelType(TheModelName);
		if (type.length() > 0) {
			return ProjMan.getModelExtension(type);
		} else {
			return "";
		}

	}


	public String getModelFileName(String TheModelName, String RootProjectPath) {
		return this.getModelFileName(TheModelName, RootProjectPath, false);
	}


	/**
	 * 
	 * @param TheModelName the full name upon disk, not the display name
	 * @param RootProjectPath
	 * @param isRelative
	 * @return
	 */
	public String getModelFileName(String TheModelName, String RootProjectPath, boolean isRelative) {
		String TheExtension;
		if (this.TheProject.modelDoesNotExist(TheModelName)) {
			System.err.println("!! ProjectInfo.getModelFileName() Error: model " + TheModelName + " non-existent");
			return new String("");
		} else if (this.AtomicNames.contains(TheModelName)) {
			this.AtomicNames.indexOf(TheModelName);
			TheExtension = this.getModelExtension(TheModelName);
		} else if (this.ComposedNames.contains(TheModelName)) {
			this.ComposedNames.indexOf(TheModelName);
			TheExtension = this.getModelExtension(TheModelName);
		} else if (this.RewardNames.contains(TheModelName)) {
			this.RewardNames.indexOf(TheModelName);
			TheExtension = this.getModelExtension(TheModelName);
		} else if (this.StudyNames.contains(TheModelName)) {
			this.StudyNames.indexOf(TheModelName);
			TheExtension = this.getModelExtension(TheModelName);
		}  else if (this.TransformerNames.contains(TheModelName)) {
			this.TransformerNames.indexOf(TheModelName);
			TheExtension = this.getModelExtension(TheModelName);
		} else if (this.SolverNames.contains(TheModelName)) {
			this.SolverNames.indexOf(TheModelName);
			TheExtension = this.getModelExtension(TheModelName);
		} else {
			// Both branches return an empty string. An unregistered model that is open in the
			// project is not reported.
			if (!this.TheProject.OpenNonAtomicInterfaceNames.contains(TheModelName) && !this.TheProject.OpenAtomicInterfaceNames.contains(TheModelName)) {
				System.err.println("!! ProjectInfo.getModelFileName() Error: model " + TheModelName + " non-existent");
			}
			return new String("");
		}

		if (isRelative) {
			return this.generateRelativeFileName(TheModelName, TheExtension);
		} else {
			return this.generateFullFileName(RootProjectPath, TheModelName, TheExtension);
		}
	}


	/**
	 * Returns an empty string for an unknown model, so getModelExtension also returns an empty
	 * string for it.
	 */
	public String getModelType(String TheModelName) {
		int Index;
		String Type;
		if ((Index = this.AtomicNames.indexOf(TheModelName)) >= 0) {
			Type = this.AtomicFormalismTypes.elementAt(Index);
		} else if ((Index = this.ComposedNames.indexOf(TheModelName)) >= 0) {
			Type = this.ComposedFormalismTypes.elementAt(Index);
		} else if ((Index = this.RewardNames.indexOf(TheModelName)) >= 0) {
			Type = this.RewardFormalismTypes.elementAt(Index);
		} else if ((Index = this.StudyNames.indexOf(TheModelName)) >= 0) {
			Type = this.StudyFormalismTypes.elementAt(Index);
		} else if ((Index = this.TransformerNames.indexOf(TheModelName)) >= 0) {
			Type = this.TransformerFormalismTypes.elementAt(Index);
		} else if ((Index = this.SolverNames.indexOf(TheModelName)) >= 0) {
			Type = this.SolverFormalismTypes.elementAt(Index);
		} else {
			System.err.println("!! getModelExtension Error: model " + TheModelName + " non-existent");
			return new String("");
		} // if

		return Type;
	}


	public String getName() {
		return this.ProjectName;
	}


	/**
	 * returns the names of all the loaded numerical solvers
	 * @return
	 */
	public Vector<String> getNumericalNames() {
		Vector<String> ret = new Vector<String>();
		String[] numerical_names = {"Accumulated Reward Solver", "Adaptive Transient Solver", "Advanced Deterministic Iterative Steady State Solver", "Deterministic Iterative Steady State Solver",
				"Direct Steady State Solver", "Iterative Steady State Solver", "Transient Solver" };
		for (int n = 0; n < numerical_names.length; n++) {
			Vector<String> v = this.getNumericalNamesOfType(numerical_names[n]);
			if (v.size() > 0) {
				ret.addAll(v);
			}
		}
		return ret;
	}


	public Vector<String> getNumericalNamesOfType(String NumericalType) 
	{
		return this.getSolverNamesOfType(NumericalType);
	}


	public Vector<String> getSimulatorNames() 
	{
		return this.getSolverNamesOfType("Mobius Simulator");
	}


	/**
	 * returns the formalism type of the solver, null if not found
	 * @param solverName
	 * @return
	 */
	public String getSolverFormalism(String solverName) 
	{
		String type = null;
		for (int n = 0; n < this.SolverNames.size(); n++) 
		{
			String name = this.SolverNames.elementAt(n);
			if (name.equals(solverName)) 
			{
				type = this.SolverFormalismTypes.elementAt(n);
				break;
			}
		}
		return type;
	}


	/**
	 * returns the names of the loaded solvers of the given type
	 * @param SolverType
	 * @return
	 */
	public Vector<String> getSolverNamesOfType(String SolverType) 
	{
		Vector<String> names = new Vector<String>();
		for (int n = 0; n < this.SolverNames.size(); n++) 
		{
			String type = this.SolverFormalismTypes.elementAt(n);
			if (type.equals(SolverType)) 
			{
				names.add(this.SolverNames.elementAt(n));
			}
		}
		return names;
	}


	/**
	 * returns the loaded state space solver type interface names
	 * @return
	 */
	public Vector<String> getSSGSolverNames() {
		return this.getTransformerNamesOfType("State Space Generator");
	}

	/**
	 * returns the loaded symbolic state space solver type interface names
	 * @return
	 */
	public Vector<String> getSymSSGSolverNames() {
		return this.getTransformerNamesOfType("Symbolic State Space Generator");
	}

	/**
	 * returns the transformer type interface names of the correct type
	 * @param TransformerType
	 * @return
	 */
	public Vector<String> getTransformerNamesOfType(String TransformerType) {
		Vector<String> names = new Vector<String>();
		for (int n = 0; n < this.TransformerNames.size(); n++) {
			String type = this.TransformerFormalismTypes.elementAt(n);
			if (type.equals(TransformerType)) {
				names.add(this.TransformerNames.elementAt(n));
			}
		}
		return names;
	}


	/**
	 * returns the loaded transient solver type interface instances
	 * @return
	 */
	public Vector<String> getTRSNames() {
		return this.getNumericalNamesOfType("Transient Solver");
	}


	/**
	 * returns the SAN type manager
	 * @return
	 */
	public SanTypeManager getTypeManager() {
		return this._typeManager;
	}


	/**
	 * File.getParent returns null when the stored path has no directory part.
	 */
	public String getUserDefinedHeaderDir() {
		File f = new File(this.getUserDefinedHeaderPath());
		return f.getParent();
	}


	public String getUserDefinedHeaderName() {
		File f = new File(this.getUserDefinedHeaderPath());
		return f.getName();
	}


	public String getUserDefinedHeaderPath() {
		String s = FilePathUtils.updateFileSeparator(this.UserDefinedHeader, this.TheSeparator);
		return s;
	}


	public String getUserDefinedLibraryDir() {
		File f = new File(this.getUserDefinedLibraryPath());
		return f.getParent();
	}


	public String getUserDefinedLibraryName() {
		File f = new File(this.getUserDefinedLibraryPath());
		return libFileNameToName(f.getName());
	}


	public String getUserDefinedLibraryPath() {
		String s = FilePathUtils.updateFileSeparator(this.UserDefinedLibrary, this.TheSeparator);
		return s;
	}


	/**
	 * gets the version number of the specified model
	 * @param ModelName the name of the model
	 */
	public String getVersionNumber(String ModelName) {
		String Version = null;
		ModelStatus Status = this.getModelStatus(ModelName);
		if (Status != null) {
			Version = Status.getVersionNumber();
		}
		return Version;
	}


	/**
	 * increments the version number of the specified model
	 * @param ModelName the name of the model
	 */
	public void incrementVersionNumber(String ModelName) {
		ModelStatus Status = this.getModelStatus(ModelName);
		// The model must be known, since the status is used without a null check.
		Status.incrementVersionNumber();
	}


	// Adds the model to the proper lists and creates its directory:
	// <ROOTDIR>/ <ProjectName)>/ <Category>/ <Model_Name>/
	public void instantiateNewModel(BaseInterfaceClass TheInterface, String TheModelCategory, String RootProjectPath) 
	{
		String ThePath = new String(RootProjectPath + this.TheSeparator + this.ProjectName + this.TheSeparator);

		if (TheModelCategory.equals("Atomic")) 
		{
			this.AtomicNames.addElement(TheInterface.getModelName());
			this.AtomicFormalismTypes.addElement(TheInterface.getInterfaceType());
			this.AtomicStatus.addElement(new ModelStatus());
			new File(ThePath + "Atomic" + this.TheSeparator + TheInterface.getModelName()).mkdir();
		} else if (TheModelCategory.equals("Composed")) 
		{
			this.ComposedNames.addElement(TheInterface.getModelName());
			this.ComposedChildren.addElement(new Vector<String>());
			this.ComposedFormalismTypes.addElement(TheInterface.getInterfaceType());
			this.ComposedStatus.addElement(new ModelStatus());
			new File(ThePath + "Composed" + this.TheSeparator + TheInterface.getModelName()).mkdir();
		} else if (TheModelCategory.equals("Reward")) 
		{
			this.RewardNames.addElement(TheInterface.getModelName());
			this.RewardChildren.addElement(new Vector<String>());
			this.RewardFormalismTypes.addElement(TheInterface.getInterfaceType());
			this.RewardStatus.addElement(new ModelStatus());
			new File(ThePath + "Reward" + this.TheSeparator + TheInterface.getModelName()).mkdir();
		} else if (TheModelCategory.equals("Study")) 
		{
			this.StudyNames.addElement(TheInterface.getModelName());
			this.StudyChildren.addElement(new Vector<String>());
			this.StudyFormalismTypes.addElement(TheInterface.getInterfaceType());
			this.StudyStatus.addElement(new ModelStatus());
			new File(ThePath + "Study" + this.TheSeparator + TheInterface.getModelName()).mkdir();
		} else if (TheModelCategory.equals("Transformer")) 
		{
			this.TransformerNames.addElement(TheInterface.getModelName());
			this.TransformerChildren.addElement(new Vector<String>());
			this.TransformerFormalismTypes.addElement(TheInterface.getInterfaceType());
			this.TransformerStatus.addElement(new ModelStatus());
			new File(ThePath + "Transformer" + this.TheSeparator + TheInterface.getModelName()).mkdir();
		} else if (TheModelCategory.equals("Solver") || TheModelCategory.equals("Result") || TheModelCategory.equals("Numerical")) 
		{
			this.SolverNames.addElement(TheInterface.getModelName());
			this.SolverChildren.addElement(new Vector<String>());
			this.SolverFormalismTypes.addElement(TheInterface.getInterfaceType());
			this.SolverStatus.addElement(new ModelStatus());
			new File(ThePath + "Solver" + this.TheSeparator + TheInterface.getModelName()).mkdir();
		}
	}


	/**
	 * whether or not the model of the interface is known to the project.
	 * @param TheInterface
	 * @return
	 */
	public boolean interfaceInstantiated(BaseInterfaceClass TheInterface) {
		String ModelName = TheInterface.getModelName();
		if (!this.AtomicNames.contains(ModelName) && !this.ComposedNames.contains(ModelName) && !this.RewardNames.contains(ModelName) && !this.StudyNames.contains(ModelName)
				&& !this.TransformerNames.contains(ModelName) && !this.SolverNames.contains(ModelName)) {
			return false;
		} else {
			return true;
		}
	}


	/**
	 * extracts the lib name from a lib&lt;name&gt; .a, .so or .dll file name
	 */
	public String libFileNameToName(String fileName) {
		String retStr = fileName;
		if ((fileName != null) && (fileName.length() > 0)) {
			int begin = fileName.indexOf("lib");
			int end1 = fileName.lastIndexOf(".a");
			int end2 = fileName.lastIndexOf(".so");
			int end3 = fileName.lastIndexOf(".dll");
			int end = Math.max(end1, Math.max(end2, end3));
			if (begin == -1) {
				System.out.println("ERROR: expected 'lib' prefix on library name: " + fileName);
			}
			if (end == -1) {
				System.out.println("ERROR: expected '.a', '.so' or '.dll' extension on " + fileName);
			}
			if ((begin == -1) || (end == -1)) {
				retStr = fileName;
			} else {
				retStr = fileName.substring(begin + 3, end);
			}
		}
		return retStr;
	}


	/**
	 * removes the child from the child list of the model
	 * @param TheInterface
	 * @param childname
	 */
	public void removeChild(BaseInterfaceClass TheInterface, String childname) {
		String ModelType = TheInterface.getModuleCategory();
		Vector<String> childnames = this.getModelNamesForCategory(ModelType);
		Vector<Vector<String>> childvecs = this.getChildVectorsForCategory(ModelType);
		if (childvecs != null) {
			int index = childnames.indexOf(TheInterface.getModelName());
			if (index >= 0) {
				Vector<String> children = childvecs.elementAt(index);
				children.remove(childname);
			}
		}
	}


	public void setUserDefinedHeaderPath(String path) {
		this.UserDefinedHeader = path;
	}


	public void setUserDefinedLibraryPath(String path) {
		this.UserDefinedLibrary = path;
	}


	/**
	 * updates the child list of the model of the given interface with the added and removed children
	 * @param TheInterface the model which has been affected
	 * @param AddedChildList
	 * @param RemovedChildList
	 */
	public void updateChildDependencies(BaseInterfaceClass TheInterface, Vector<String> AddedChildList, Vector<String> RemovedChildList) {
		String ModelType = TheInterface.getModuleCategory();
		String ModelName = TheInterface.getModelName();
		Vector<String> names = this.getModelNamesForCategory(ModelType);
		Vector<Vector<String>> childvecs = this.getChildVectorsForCategory(ModelType);
		if (childvecs != null) {
			this.updateChildren(names, childvecs, AddedChildList, RemovedChildList, ModelName);
		}
	}


	public void writeObject(SaveFileWriter TheWriter) 
	{
		// Always writes the current layout: a Transformer category, no Result category, no
		// extensions, and single library and header paths. The field order must match what
		// readObject expects for this version.
		TheWriter.writeStartOfClass("Mobius.ProjectManager.ProjectInfo", ClassVersion);
		TheWriter.writeStringField("TheProjectName", this.ProjectName);
		// The running application's version is written here, not the value read from the file, so
		// loading and resaving updates it.
		TheWriter.writeStringField("LastSavedByMobius", Globals.getVersion());

		this.writeCategoryInfo(TheWriter, "Atomic", this.AtomicNames, this.AtomicFormalismTypes, null, this.AtomicStatus);
		this.writeCategoryInfo(TheWriter, "Composed", this.ComposedNames, this.ComposedFormalismTypes, this.ComposedChildren, this.ComposedStatus);
		this.writeCategoryInfo(TheWriter, "Reward", this.RewardNames, this.RewardFormalismTypes, this.RewardChildren, this.RewardStatus);
		this.writeCategoryInfo(TheWriter, "Study", this.StudyNames, this.StudyFormalismTypes, this.StudyChildren, this.StudyStatus);

		this.writeCategoryInfo(TheWriter, "Transformer", this.TransformerNames, this.TransformerFormalismTypes, this.TransformerChildren, this.TransformerStatus);
		this.writeCategoryInfo(TheWriter, "Solver", this.SolverNames, this.SolverFormalismTypes, this.SolverChildren, this.SolverStatus);

		TheWriter.writeStringField("UserDefinedLibrary", this.UserDefinedLibrary);
		TheWriter.writeStringField("UserDefinedHeader", this.UserDefinedHeader);
		this._typeManager.writeObject(TheWriter);

		TheWriter.writeEndOfClass();
	}


	public void setName(String newProjectName) 
	{
		this.ProjectName = newProjectName;
	}

}
