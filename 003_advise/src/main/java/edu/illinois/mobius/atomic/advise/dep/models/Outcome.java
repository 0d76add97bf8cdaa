/*
 * Declares an outcome of a Step: a name, probability, detect and effects texts, a parent step, a
 * list of SWT change listeners, and integer codes 0 to 5 for change kinds. As written, every
 * constructor and every method body throws java.lang.Error. Any attempt to build, read, write or
 * query an Outcome therefore ends in that Error, and no field is ever assigned.
 */
package edu.illinois.mobius.atomic.advise.dep.models;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

import unnamed.DistributionModel;

public class Outcome {
	/**
	 * Six distinct public codes, 0 through 5, one for each constant name; no code in this class
	 * compares against them.
	 */
	public static final int NameChanged = 0;
	public static final int ProbabilityChanged = 1;
	public static final int DetectChanged = 2;
	public static final int PayoffChanged = 3;
	public static final int EffectsChanged = 4;
	public static final int ParentChanged = 5;
	
	private String name;
	
	private String probability;
	
	private String detect;	
	
	private String effects;
	
	private Step parent;
	
	private ArrayList<Listener> changeListeners;
	
	/**
	 * Public, unlike the private ClassVersion in the node classes of this package.
	 */
	public static final int ClassVersion = 1;

	/**
	 * The payoff argument is a DistributionModel, yet no field of that type is declared here.
	 */
	public Outcome(String name, String prob, String detect, DistributionModel payoff, String effects)
	{
		throw new Error("Unresolved compilation problems: \n\tThe import edu.illinois.mobius.core.util.model cannot be resolved\n\tDistributionModel cannot be resolved to a type\n");
	}

	public Outcome(Outcome original)
	{
		throw new Error("Unresolved compilation problems: \n\tThe import edu.illinois.mobius.core.util.model cannot be resolved\n\tDistributionModel cannot be resolved to a type\n");
	}
	
	public Outcome(SaveFileReader reader)
	{
		throw new Error("Unresolved compilation problems: \n\tThe import edu.illinois.mobius.core.util.model cannot be resolved\n\tDistributionModel cannot be resolved to a type\n");
	}
	
	public void addChangeListener(Listener listener)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void removeChangeListener(Listener listener)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	private void notifyChangeListeners(Event event)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void setParent(Step s)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public String getName()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void setName(String name)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void writeObject(SaveFileWriter writer)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void readObject(SaveFileReader reader)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void setProbability(String prob)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void setDetectDistribution(String detect)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	
	public void setEffects(String effects)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public String getProbability()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public String getDetectDistribution()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	

	public String getEffects()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public String getCodeName()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
}
