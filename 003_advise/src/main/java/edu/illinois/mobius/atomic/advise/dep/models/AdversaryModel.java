/*
 * Keeps an ordered list of Adversary objects for one AdviseInfoClass owner. It saves and loads
 * that list as a tagged class block holding a count followed by each adversary's own record. Both
 * constructors run commonInit first, so the list and parent exist before readObject builds any
 * adversary.
 */
package edu.illinois.mobius.atomic.advise.dep.models;

import edu.illinois.mobius.atomic.advise.legacy.AdviseInfoClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.ArrayList;

public class AdversaryModel {

	private static final int ClassVersion = 1;
	private ArrayList<Adversary> adversaries;
	private AdviseInfoClass parent;
	
	public AdversaryModel(AdviseInfoClass aic)
	{
		commonInit(aic);
	}
	
	public AdversaryModel(SaveFileReader theReader, AdviseInfoClass aic)
	{
		commonInit(aic);
		readObject(theReader);
	}
	private void commonInit(AdviseInfoClass aic)
	{
		adversaries = new ArrayList<Adversary>();		
		parent = aic;
	}
	
	public void addAdversary(Adversary adv)
	{
		adversaries.add(adv);
	}
	
	public AdviseInfoClass getParent()
	{
		return parent;
	}
	
	/**
	 * Uses ArrayList.remove, which drops only the first equal element and returns false when the
	 * adversary is not in the list.
	 */
	public boolean removeComponent(Adversary adv)
	{
		return adversaries.remove(adv);
	}
	
	/**
	 * Returns a new array on each call, in insertion order; changing the array leaves the model's
	 * list as it was.
	 */
	public Adversary[] getAdversaries()
	{
		Adversary[] ret = adversaries.toArray(new Adversary[adversaries.size()]);
		return ret;
	}
	public void readObject(SaveFileReader theReader)
	{
		// The tag checked here is the same string writeObject emits, so a saved block is matched
		// by this text and not by this class's package.
		if (theReader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.AdversaryModel")) {
			int count = theReader.readIntField("count");
			
			// Builds count Adversary objects from the same reader and hands each this model; the
			// loop itself stores none of them.
			for(int x=0;x<count;x++)
			{
				new Adversary(theReader,this);
			}
		}
		
		theReader.skipToEndOfClassDefinition();
	}
	
	public void writeObject(SaveFileWriter theWriter)
	{
		theWriter.writeStartOfClass("edu.illinois.mobius.atomic.advise.model.AdversaryModel", ClassVersion);		
		
		theWriter.writeIntegerField("count",adversaries.size());
		
		for(Adversary adv:adversaries)
		{
			adv.writeObject(theWriter);
		}		
		theWriter.writeEndOfClass();
	}

	
	
}
