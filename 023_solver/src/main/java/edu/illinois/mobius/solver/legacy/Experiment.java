/*
 * Holds the data shared by every experiment: an ExperimentInfo and an ordered list of Result
 * objects. Results are added through addResult and found by index or name for HTML output.
 * Equality and persistence use only TheInfo; the results list is neither compared nor saved.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.DocTable;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.util.Vector;

public abstract class Experiment 
{
    protected ExperimentInfo TheInfo;
    /**
     * Results are kept in insertion order, and the index-based methods use that order.
     */
    protected Vector<Result> Results;
    private static final boolean debug=false;    

    private static final int ClassVersion=1;
                               
    public Experiment()
    {
	TheInfo=new ExperimentInfo();
	Results=new Vector<Result>();
    }

    public Experiment(ExperimentInfo TheNewInfo)
    {
	TheInfo=TheNewInfo;
		// A null info only prints a message; construction continues with a null TheInfo.
		if(TheInfo==null)
		{
			System.out.println("TheInfo is initialized as null!!");
			
		}
	Results=new Vector<Result>();
    }

    public Experiment(ExperimentInfo TheNewInfo, Vector<Result> TheResults)
    {
	TheInfo=TheNewInfo;
	// Keeps the given vector itself, so later addResult calls also change the caller's vector.
	Results=TheResults;
    }

	public String getResultName(int TheIndex){
		return (Results.elementAt(TheIndex)).getName();
	}

    public String getName()
    {
		if(TheInfo==null)
		{
			System.out.println("TheInfo is null!");
			
		}
	return TheInfo.getExperimentName();
    }

    public void addResult(Result TheResult)
    {
	Results.addElement(TheResult);
    }

    public int numberOfResults()
    {	return Results.size();	}

    public void printHTMLExperimentResults(HTML TheHTML,DocTable TheTable)
    {
	// Starts a new table row before each result prints itself.
	for(int i=0; i < numberOfResults(); i++)
	{
	    TheTable.new_row();
	    Results.elementAt(i).printHTML(TheHTML,TheTable);
	}
    }

    public void printHTMLResult(String TheResultName,String TheResultType, HTML TheHTML,DocTable TheTable)
    {
	for(int i=0; i < Results.size(); i++)
	{
	    // Compares names exactly, so every result with a matching name is printed, and duplicates
	    // print more than once; TheResultType is not used.
	    if(Results.elementAt(i).getName().compareTo(TheResultName)==0)
	    {	printHTMLResult(i,TheHTML,TheTable);	}
	}
    }

    public void printHTMLResult(int TheIndex,HTML TheHTML,DocTable TheTable)
    {	Result p=Results.elementAt(TheIndex);	p.printHTML(TheHTML,TheTable);	}

	public void checkNull() {
		if(TheInfo==null)
		{			
			System.out.println("The Info is NULL !!");
					
		}

	}


    public boolean equals(Experiment TheOtherValue)
    {
	// Compares only the experiment info, so experiments with different results can still be equal.
	if(TheInfo.equals(TheOtherValue.TheInfo))
	{   return true;    }
	return false;
    }

    public void readObject(SaveFileReader TheReader)
    {
	if(TheReader.isStartOfClass("Mobius.Solvers.Results.Experiment"))
	{	TheInfo.readObject(TheReader);	}
	TheReader.skipToEndOfClassDefinition();
    }    

    public void writeObject(SaveFileWriter TheWriter)
    {
	TheWriter.writeStartOfClass("Mobius.Solvers.Results.Experiment",ClassVersion);
	// Writes only the experiment info between the start and end tags, which is all readObject
	// reads back.
	TheInfo.writeObject(TheWriter);
	TheWriter.writeEndOfClass();
    }
}
