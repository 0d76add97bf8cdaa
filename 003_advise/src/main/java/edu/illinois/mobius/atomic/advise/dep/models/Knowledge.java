/*
 * Defines a knowledge node of the attack execution graph. It loads and saves its base fields
 * inside its own tagged class block and registers itself with a graph through addKnowledge. Unlike
 * Goal, it sets no size. It may connect only to Step nodes.
 */
package edu.illinois.mobius.atomic.advise.dep.models;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class Knowledge extends AEMNode {
	
	private static final long serialVersionUID = -4606361001137499086L;
	
	private static final int ClassVersion = 1;
	
	private static Image knowledgeImage = null;		
	
	public Knowledge(String name)
	{
		super(name);
	}
	
	public Knowledge(SaveFileReader theReader, AttackExecutionGraph aem)
	{
		// Fields are read before addToAEG because the graph keys the node by the name loaded here.
		readObject(theReader);
		addToAEG(aem);
	}
	
	public static String getIconPath()
	{
		return "icons/knowledge.gif";
	}
	
	public Image getIcon()
	{
		// The image is created on first use and then shared by every Knowledge node through the
		// static field.
		if(knowledgeImage==null)
		{
			knowledgeImage = AbstractUIPlugin
				.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise",
							getIconPath())
				.createImage();
		}		
		return knowledgeImage;
	}
	
	public String toString()
	{
		return getName();
	}

	@Override
	public void readObject(SaveFileReader theReader)
	{
		// The base fields are read only when the Knowledge tag matches; either way the reader is
		// moved to the end of this class block.
		if (theReader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.Knowledge")) {
			super.readObject(theReader);			
		}
		theReader.skipToEndOfClassDefinition();
	}
	
	@Override
	public void writeObject(SaveFileWriter theWriter)
	{
		theWriter.writeStartOfClass("edu.illinois.mobius.atomic.advise.model.Knowledge", ClassVersion);
		
		super.writeObject(theWriter);
		
		theWriter.writeEndOfClass();
		
	}
	
	@Override
	public boolean addToAEG(AttackExecutionGraph aeg)
	{
		super.addToAEG(aeg);
		// Returns false when the graph already has a node of any kind with this name.
		return aeg.addKnowledge(this);
	}
	public static final String GetDefaultName()
	{
		return "Knowledge";
	}

	@Override
	public boolean canConnectTo(AEMNode target) {
		return target instanceof Step;
	}

	@Override
	public String getType() {
		return "Knowledge";
	}

}
