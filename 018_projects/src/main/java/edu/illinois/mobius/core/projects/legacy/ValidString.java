package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * Each check that fails stores its message in _errorString. A later success does not clear it, so
 * getErrorString holds only the most recent failure.
 */
public class ValidString {
	//All the keywords in C++
	protected static String[] keywords = {"asm","auto","break","case","catch","char","class","const",
													"continue","default","delete","do","double","else","enum","extern","float","for",
													"friend","goto","if","inline","int","long","new","operator",
													"private","protected","public","register","return","short","signed",
													"sizeof","static","struct","switch","template","this","throw",
													"try","typedef","union","unsigned","virtual","void","volatile","while"
													};
	/**
	 * These apply to project, model and global names. _extraBadChars apply only to model and
	 * global names.
	 */
	String[] _badChars = {" ",",",";",":","\\","`","(",")","!","#","$","^","&","*",
						  "{","}","|","<",">","\"","?","/","]","["
						 };

	// These characters tend to cause problems if they are used in the middle
	// of variable names.
	String[] _extraBadChars = {".","~","'","\"","@","%","%","+","=","-"};
	
	protected Vector<String> _localGlobalNames;
	protected Vector<String> _modelNames;
	protected ArrayList<ComponentCategory> modelCats;
	protected Vector<String> _stateVarNames;
	protected Set<String> _projectNames;
	protected Project _project;
	protected BaseInterfaceClass _interface;
	protected String _errorString;	//String containing the error message


	public ValidString(BaseInterfaceClass inter) {
		_interface = inter;
		_project = inter.getProject();
		// Project names come from the workspace manager. That makes isCurrentProjectName check
		// against every project in the workspace.
		_projectNames = ProjectsFactory.eINSTANCE.getWorkspaceManager().getProjects().keySet();
		
		_localGlobalNames = inter.getEditor().localGlobalNamesList;
		_modelNames = inter.getInformation().getAllModelNames();
		_stateVarNames = inter.getInformation().getListOfStateVariableNames();
	}
	
	/**
	 * Leaves _project null, so variableTypeDifferent, and with it validGlobalVariable, needs the
	 * BaseInterfaceClass constructor.
	 */
	public ValidString(Set<String> ProjectList) {
		_projectNames = ProjectList;
		_interface = null;
		_project = null;
		
		_localGlobalNames = new Vector<String>();
		_modelNames = new Vector<String>();
		modelCats = new ArrayList<ComponentCategory>();
		_stateVarNames = new Vector<String>();
	}

	/**
	 * Sets up a validator with no known project names and blank lists of
	 * globals, models and state variables.
	 */
	public ValidString() {
		this(new HashSet<String>());
	}
	
	/**
	 * Checks whether a variable can be added as a global variable to
	 * the system.
	 * 
	 * The following are criteria for a legal variable.
	 * 
	 * 1.) Names begin with alpha and contain alphanum and _ chars.
	 * 2.) Names are not from the keyword list.
	 * 3.) Names are unique in that there is no global/local
	 *     with the same names and no clashes with any model names.
	 * 4.) Longer than 0 characters.
	 * @return true if the name is legal, false otherwise (see getErrorString())
	 */
	public boolean validGlobalVariable(String VarName, String VarType) {
		boolean isLegal = false;

		// The null and empty checks must come first, because the later checks call methods on
		// VarName.
		if(VarName == null || VarName.length() == 0)
		{
			_errorString = "No global variable name was specififed.";
			return isLegal;
		}
		// The order decides which message the user sees: a local duplicate is reported before a
		// type clash, a keyword or a bad character.
		if(isLocalGlobalVariable(VarName))
		{
			return false;
		}
		if(variableTypeDifferent(VarName, VarType))
			return false;
		if(isReservedWord(VarName)){
			return false;
		}
		if(startsWithUnderscores(VarName))
		{
			return false;
		}
		if(isModelName(VarName)){
			return false;
		}
		if(isStateVariableName(VarName)){
			return false;
		}

		if(containsBadChars(VarName))
		{
			return false;
		}
		
		if (containsExtraBadChars(VarName)) {
			return false;
		}

		for(int i = 0; i < VarName.length(); i++)
		{
			// Digits are allowed only after the first character. Since a leading underscore is
			// already rejected above, a name must start with a letter, so "1x" fails and "x1"
			// passes.
			if(!ValidChar(VarName.charAt(i), true, (i > 0), true))
			{
				_errorString = "The specified global variable name was not legal.";
				return isLegal;
			}
		}
		isLegal = true;

		return isLegal;
	}
	
	/**
	 * Checks whether a name can be used as a project name.
	 * 
	 *  -project names cannot be null or empty
	 *  -project names cannot contain bad characters such as spaces
	 *  -project names cannot be a reserved C++ keyword
	 *  -project names may not be the same as an existing project name
	 */
	public boolean validProjectName(String name)
	{
		boolean isLegal = false; //invalid until all checks pass
		if(name == null || name.length() ==0)
		{
			_errorString = "Please specify a valid name.";
			return isLegal;
		}
		if(isReservedWord(name))
		{
			return isLegal;
		}
		if(containsBadChars(name))
		{
			return isLegal;		
		}
		if(isCurrentProjectName(name)){
			return isLegal;
		}
		isLegal = true;
		return isLegal;
	}
	

	/**
	 * Checks whether a variable can be added as a model name to the system.
	 * 
	 *  -model names cannot be null or empty
	 *  -model names cannot contain bad or extra bad characters such as spaces
	 *  -model names cannot be a reserved C++ keyword
	 *  -model names cannot be the name of an existing model
	 */
	public boolean validModelName(String name)
	{
		boolean isLegal = false; //invalid until all checks pass
		if(name == null || name.length() ==0)
		{
			_errorString = "Please specify a valid name.";
			return isLegal;
		}
		if(isReservedWord(name))
		{
			return isLegal;
		}
		if(containsBadChars(name))
		{
			return isLegal;		
		}
		if(containsExtraBadChars(name))
		{
			return isLegal;
		}
		if(isModelName(name))
		{
			return isLegal;	
		}
			
		
		isLegal = true;
		return isLegal;
	}
	
	//Checks to see if name (String) is already the name of a known project
	public boolean isCurrentProjectName(String name) {
		if(_projectNames.contains(name)){
			_errorString = "'" + name + "' already exists.";
			return true;
		}
		return false;
	}
	
	
	public boolean isLocalGlobalVariable(String VarName) {
		if((_localGlobalNames.indexOf(VarName) > -1))
		{
			_errorString = "The specified global variable was already declared in this model.";
			return true;
		}
		return false;
	}
	/**
	 * @param VarName
	 * @return true if the given name is in the list of model names
	 */
	public boolean isModelName(String VarName) {
		if(_modelNames.indexOf(VarName) > -1)
		{
			_errorString = "'" + VarName + "' is already used as the name of a model.";
			return true;
		}
		return false;
	}
	
	public boolean isStateVariableName(String VarName) {
		if (_stateVarNames.indexOf(VarName) > -1) {
			_errorString = "'" + VarName + "' is already used as the name of a state variable in the model.";
			return true;
		}
		return false;
	}
	
	public boolean isReservedWord(String VarName) {
		//Check for reserved words in C++
		for(int i = 0; i < keywords.length; i++)
		{
			// Matching is exact and case-sensitive, so "Int" is accepted while "int" is not.
			if(keywords[i].compareTo(VarName) == 0)
			{
				_errorString = "'" + VarName + "' is a reserved keyword in C++.";
				return true;
			}
		}
		return false;
	}
	/**
	 * @param VarName
	 * @return 'true' if the given name starts with an underscore, 'false' otherwise.
	 */
	public boolean startsWithUnderscores(String VarName)  {
		if(VarName.startsWith("_"))
		{
			_errorString = "Variable names beginning with underscores are reserved for system use.";
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns true only when a project global with the same name exists under a different type. A
	 * matching name with the same type is reported as no difference, so the name may be reused.
	 */
	public boolean variableTypeDifferent(String VarName, String VarType) {
		ArrayList<ProjectComponent> comps = new ArrayList<ProjectComponent>();
		comps.addAll(_project.getComponents(ComponentCategory.ATOMIC));
		comps.addAll(_project.getComponents(ComponentCategory.COMPOSED));
		comps.addAll(_project.getComponents(ComponentCategory.REWARD));
		
		// true if a project global with this name has a different type
		for (GlobalVariable gv : _project.getGlobalVariable()) {
			// The type is compared through its toString form, so VarType must be spelled the same
			// way.
			if (gv.getName().equals(VarName) && !gv.getType().toString().equals(VarType)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Each flag enables one character class; a character passes if it belongs to any enabled
	 * class.
	 */
	public boolean ValidChar(char theCharacter, boolean alpha, boolean number, boolean underscore)
	{
		if(Character.isLetter(theCharacter) && alpha)
		{
			return true;
		}
		if(Character.isDigit(theCharacter) && number)
		{
			return true;
		}
		if(theCharacter == '_' && underscore)
		{
			return true;
		}
		return false;
	}
	
	
	public String getErrorString()
	{
		return _errorString;
	}

	
	/**
	 * @param temp Can have several characters invalid in names.
	 * @return True if bad char is in string. False if not.
	 */
	public boolean containsBadChars(String temp) {
		return containsBadChars(temp, _badChars);
	}
	
	/**
	 * @param temp same as containsBadChars() but checks the extra bad characters instead.
	 * @return True if bad char is in string. False if not.
	 */
	public boolean containsExtraBadChars(String temp) {
		return containsBadChars(temp, _extraBadChars);
	}
	
	/**
	 * Contains an array of bad chars to look for. If a bad character is found, an error string is set with
	 * the name of the bad character.
	 * @param temp
	 * @param badChars
	 * @return true if a bad character is found. False if nothing is found.
	 */
	private boolean containsBadChars(String temp, String[] badChars) {
		boolean ret = false;
		for(int i = 0; i < badChars.length; i++) {
			// Reports only the first listed bad character found, in array order, not in the order
			// the characters appear in the name.
			if(temp.indexOf(badChars[i]) != -1) {
				_errorString = "'"+temp + "' contains an invalid character: '" +badChars[i] + "'.";
				return true;
			}
		}
		return ret;
	}
}
