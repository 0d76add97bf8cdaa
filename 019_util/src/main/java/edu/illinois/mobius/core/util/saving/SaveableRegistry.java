/*
 * Maps saved names to extension configuration elements and creates ISaveable objects from them.
 * BuildCache must run first: it fills the static factories map from every element of the saveables
 * extension point. GetInstance then looks up a name and creates the object named by that element's
 * "class" attribute.
 */
package edu.illinois.mobius.core.util.saving;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class SaveableRegistry{
	
	/**
	 * Shared static state, filled only by BuildCache; an empty map makes every lookup return null.
	 */
	public static HashMap<String, IConfigurationElement> factories = new HashMap<String, IConfigurationElement>();
	
	/**
	 * Returns null both for an unknown name and when creating the extension fails, in which case
	 * the stack trace is printed.
	 */
	public static ISaveable GetInstance(String savedName, HashMap<String, String> data)
	{
		IConfigurationElement element;
		if( (element = factories.get(savedName)) != null )
		{
			try
			{
				return (ISaveable)element.createExecutableExtension("class");
			}
			catch (CoreException e)
			{
				e.printStackTrace();
				return null;
			}
		}
		
		return null;
	}
	
	public static void BuildCache()
	{
        System.out.println("Building cache...");

		IExtensionRegistry reg = Platform.getExtensionRegistry();
		//gets all the extension for this extension point
		IConfigurationElement[] extensions = reg.getConfigurationElementsFor("edu.illinois.mobius.core.util.saveables");
		
		//loop through the extensions
		for(int x = 0; x < extensions.length; x++){
			
			//get the current extension
			IConfigurationElement element = extensions[x];
			
			//get the attributes
			String savedName = element.getAttribute("savedName");
			System.out.println("Adding " + savedName);
			// A later element with the same savedName replaces an earlier one, and calling
			// BuildCache again overwrites the existing entries.
			factories.put(savedName,element);
		}
		System.out.println("Done!");
	}
}
