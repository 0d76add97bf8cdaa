package edu.illinois.mobius.atomic.advise.models;

import org.eclipse.emf.ecore.EObject;

/**
 * A Code Object is any IBaseObject in the AEG that requires a CodeName and
 * UseDefault flag.
 * It is used to organize the GUI by setting the name of the object and the
 * corresponding C++ code name of the object.
 *
 */
public interface CodeObject extends EObject{
	/**
	 * The name is shown in the editor, and the code name is used in the generated C++.
	 */
	public String getName();
	public void setName(String value);
	/**
	 * Takes effect only when isUseDefault is false; otherwise the name serves as the code name.
	 */
	public String getCodename();
	public void setCodename(String value);
	/**
	 * true iff the name should be used as the code name.
	 * @return
	 */
	public boolean isUseDefault();
	public void setUseDefault(boolean value);
}
