/*
 * Defines a goal node of the attack execution graph. It fixes its size at 75 by 50, loads and
 * saves its base fields inside its own tagged class block, and registers itself with a graph
 * through addGoal. It may connect only to Step nodes.
 */
package edu.illinois.mobius.atomic.advise.dep.models;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class Goal extends AEMNode {
	
	private static final long serialVersionUID = -9074217539855891488L;
	
	private static final int ClassVersion = 1;
	
	private static Image goalImage = null;		
	
	public Goal(String name, AttackExecutionGraph aem)
	{
		super(name,aem);
		this.setSize(new Dimension(75,50));
	}	
	
	public Goal(String name)
	{
		super(name);
		this.setSize(new Dimension(75,50));
	}
	
	public Goal(SaveFileReader theReader, AttackExecutionGraph aem)
	{
		// Fields are read before addToAEG because the graph keys the node by the name loaded here.
		readObject(theReader);
		addToAEG(aem);
		this.setSize(new Dimension(75,50));
	}
	
	public static String getIconPath()
	{
		return "icons/goal.gif";
	}
	
	public Image getIcon()
	{
		// The image is created on first use and then shared by every Goal through the static
		// field.
		if(goalImage==null)
		{
			goalImage = AbstractUIPlugin
				.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise",
							getIconPath())
				.createImage();
		}		
		return goalImage;
	}
	
	public String toString()
	{
		return getName();
	}

	@Override
	public void readObject(SaveFileReader theReader)
	{
		// The base fields are read only when the Goal tag matches; either way the reader is moved
		// to the end of this class block.
		if (theReader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.Goal")) {
			super.readObject(theReader);			
		}
		theReader.skipToEndOfClassDefinition();
	}
	
	@Override
	public void writeObject(SaveFileWriter theWriter)
	{
		theWriter.writeStartOfClass("edu.illinois.mobius.atomic.advise.model.Goal", ClassVersion);
		
		super.writeObject(theWriter);
		
		theWriter.writeEndOfClass();
		
	}
	
	@Override
	public boolean addToAEG(AttackExecutionGraph aeg)
	{
		super.addToAEG(aeg);
		// Returns the graph's answer, which is false when the name is already used by any node.
		return aeg.addGoal(this);
	}
	public static final String GetDefaultName()
	{
		return "Goal";
	}
	@Override
	public boolean canConnectTo(AEMNode target) {
		return target instanceof Step;
	}

	@Override
	public String getType() {
		return "Goal";
	}

}
