package edu.illinois.mobius.study.range.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.DocTable;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;
import edu.illinois.mobius.study.legacy.Experiment;

import java.util.Vector;

/**
 * Name:  RangeStudyInfoClass
 *
 * Description:  This class takes on the responsibility for displaying the information
 * about a Range Study.  Thus showing the assignment of Global Variable values to Global
 * Variables and to the Experiments.
 */
public class RangeStudyInfoClass extends BaseStudyInfoClass {

	
	/**
	Local Constants
	 */
	private static final boolean Debug               = false;  // Local debugging flag
	private static final int ClassVersion            = 1;      // Version of this class

	/**
	 RangeStudyInfoClass Constructor
	 @param TheInterface RangeStudyInterface
	 */
	public RangeStudyInfoClass(RangeStudyInterface TheInterface) {
		super(TheInterface);
	}


	
	/**
	 * This method returns the original class name from the legacy modeling system.
	 */
	public String getLegacyClassName(){
		// Must match the class name that readObject and writeObject use as the save-file marker.
		return "Mobius.Studies.RangeStudy.RangeStudyInfoClass";
	}
	
	/**
	 getArchiveFile
	 @return the archive file name
	 */
	public String getArchiveFile() {
		// The study name with "RangeStudy" appended, e.g. study "Alpha" gives "AlphaRangeStudy".
		return new String(getStudyName() + "RangeStudy");
	} 

	/**
	  getExpInfo
	  @param int TheIndex
	  @return The various parts of an experiment Vector
	 */
	@SuppressWarnings("unchecked")
	public Vector<String>[] getExpInfo(int TheIndex) {
		RangeStudyEditor rangeEditor = (RangeStudyEditor) TheInterface.getEditor();
		Vector<String>[] ExpInfo;
		Vector<String> gvName, gvType, gvLong;

		// Slot 0 holds the names, slot 1 the type strings and slot 2 the values for experiment
		// TheIndex. With no global variables, three empty vectors are returned rather than null,
		// so callers can always index 0 to 2.
		if (rangeEditor.getNumGV() > 0) {
			gvName = rangeEditor.getGVNameVector();
			gvType = rangeEditor.getGVTypeStringVector();
			gvLong = rangeEditor.getValuesForExp(TheIndex);
			ExpInfo = new Vector[3];	
			ExpInfo[0] = gvName;
			ExpInfo[1] = gvType;
			ExpInfo[2] = gvLong;
		
		}
		else {
			ExpInfo = new Vector[3];
			ExpInfo[0] = new Vector<String>();
			ExpInfo[1] = new Vector<String>();
			ExpInfo[2] = new Vector<String>();
		}
		return ExpInfo;
	}

	

	// ************************************************************************
	// Method:   documentModel
	// Arguments:  theHTMLFile     An HTML file generator
	// Description:  Writes the range assignments of the global variables of this
	//               study as an HTML table
	// ************************************************************************
	public void documentModel(HTML TheHTMLFile) {

		RangeStudyEditor rangeEditor = (RangeStudyEditor)TheInterface.getEditor();		

		// Create some colors....
		String TitleColor = new String("red");
		String DataColor = new String("blue");
		String RangeType;
		String incType;


		// Create a new tableHTML doc....
		DocTable ExpTable = new DocTable(TheHTMLFile.Printer,HTML.bold(HTML.color("Range Study Variable Assignments for Study " + HTML.italicize(HTML.color(getStudyName(),"black"))
				+ " in Project " + HTML.italicize(HTML.color(TheInterface.getProject().getName(),"blue")) + " ",TitleColor)),"");

		ExpTable.new_header(HTML.bold(HTML.center("Variable")),110);
		ExpTable.new_header(HTML.bold(HTML.center("Type")),60);				
		ExpTable.new_header(HTML.bold(HTML.center("Range Type")),80);
		ExpTable.new_header(HTML.bold(HTML.center("Range")),100);
		ExpTable.new_header(HTML.bold(HTML.center("Increment")),50);
		ExpTable.new_header(HTML.bold(HTML.center("Increment Type")),90);
		ExpTable.new_header(HTML.bold(HTML.center("Function")),70);
		ExpTable.new_header(HTML.bold(HTML.center("n")),20);
		ExpTable.new_row();

		// Cycle through the Global Variables and put them in the table....
		for(int j=0;j<rangeEditor.getNumGV();j++) {
			ExpTable.new_data(HTML.color(rangeEditor.getGVName(j), DataColor),1);
			ExpTable.new_data(HTML.color(rangeEditor.getGVTypeString(j),DataColor),1);

			Vector<String> extra = rangeEditor.getGVExtraInfo(j);
			Vector<String> gvvalue = rangeEditor.getGVValue(j);
			
			// The first extra entry must contain a space, and the range type is the word before
			// it. The rest of the row picks columns from fixed positions in extra, chosen by that
			// word.
			int FirstSpace = extra.firstElement().indexOf(" ");
			RangeType = extra.firstElement().substring(0,FirstSpace);
			ExpTable.new_data(HTML.color(RangeType, DataColor),1);
			// Vector.elementAt throws ArrayIndexOutOfBoundsException when extra is shorter than
			// its range type needs. The row then ends with fewer than eight cells and the error is
			// printed.
			try
			{
				// Range
				if(gvvalue.size() == 1)
				{
					// A single value is shown as-is, whatever the range type.
					ExpTable.new_data(HTML.color((gvvalue.firstElement()), DataColor),1);
				}
				else if (RangeType.startsWith("Inc"))
				{
					// Incremental extra info holds no bounds, so the first and last values give them.
					ExpTable.new_data(HTML.color("[" + gvvalue.firstElement() + "," +
												gvvalue.lastElement() + "]",DataColor),1);
				}
				else if (RangeType.startsWith("Fun"))
				{
					// For function ranges, entries 3 and 4 hold the bounds.
					ExpTable.new_data(HTML.color("[" + extra.elementAt(3) + "," +
							extra.elementAt(4) + "]",DataColor),1);
				}
				else if (RangeType.startsWith("Ran"))
				{
					// For random ranges, entries 1 and 2 hold the bounds.
					ExpTable.new_data(HTML.color("[" + extra.elementAt(1) + "," +
												extra.elementAt(2) + "]",DataColor),1);
				}
				else
				{
					ExpTable.new_data(HTML.color(gvvalue.toString(),DataColor),1);
				}

				// Increment
				if(gvvalue.size() == 1 ||
				   RangeType.startsWith("Man") ||
				   RangeType.startsWith("Ran"))
				{
					// Single values, manual ranges and random ranges have no increment. The "-"
					// keeps the eight columns aligned.
					ExpTable.new_data(HTML.color("-",DataColor),1);
				}
				else
				{
					ExpTable.new_data(HTML.color(extra.elementAt(2),DataColor),1);
				}

				// Increment type
				if(gvvalue.size() == 1 ||
				   RangeType.startsWith("Man") ||
				   RangeType.startsWith("Ran"))
				{
					ExpTable.new_data(HTML.color("-",DataColor),1);
				}
				else
				{
					// Entry 1 is the increment type code: "0" is additive, "1" multiplicative and
					// anything else exponential.
					incType = extra.elementAt(1);
					if(incType.equalsIgnoreCase("0"))
					{
						ExpTable.new_data(HTML.color("Additive",DataColor),1);
					}
					else if(incType.equalsIgnoreCase("1"))
					{
						ExpTable.new_data(HTML.color("Multiplicative",DataColor),1);
					}
					else
					{
						ExpTable.new_data(HTML.color("Exponential",DataColor),1);
					}
				}

				// Function Type
				if(RangeType.startsWith("Fun"))
				{
					ExpTable.new_data(HTML.color(extra.elementAt(6), DataColor),1);
				}
				else
				{
					ExpTable.new_data(HTML.color("-",DataColor),1);
				}

				// N value
				if(RangeType.startsWith("Fun") && extra.elementAt(5).startsWith("1"))
				{
					// The n column is filled from entry 7 only when entry 5 starts with "1".
					ExpTable.new_data(HTML.color(extra.elementAt(7),DataColor),1);
				}
				else if(RangeType.startsWith("Ran"))
				{
					ExpTable.new_data(HTML.color(extra.elementAt(3),DataColor),1);
				}
				else
				{				
					ExpTable.new_data(HTML.color("-",DataColor),1);
				}
			}
			catch(ArrayIndexOutOfBoundsException e)
			{
				System.err.println("!! RangeStudyInfoClass.documentModel():  "+e);
			}

			// This runs even after a caught exception, so the next variable starts on its own row.
			ExpTable.new_row();
		}
		ExpTable.end_table();
	}

	public Vector<Experiment> getExpVector()
	{
		RangeStudyEditor rse = (RangeStudyEditor)TheInterface.getEditor();
		Experiment exp;
		Vector<Experiment> ExpVector = new Vector<>();
		
		for(int n=0;n<rse.getNumExps();n++)
		{
			// One Experiment per index, pairing the study's variable names with that experiment's
			// values.
			exp = new Experiment(getExpName(n));
			exp.setGVValueVector(rse.getGVNameVector(), rse.getValuesForExp(n));
			ExpVector.addElement(exp);
		}
		return ExpVector;
	}

	// Saving/Restoring methods....
	@Override
	public void readObject(SaveFileReader TheReader) {
		String ClassName = "Mobius.Studies.RangeStudy.RangeStudyInfoClass";

		// The superclass is read only when the marker matches. The skip runs either way, so the
		// reader always ends past this class block.
		if(TheReader.isStartOfClass(ClassName)) {
			super.readObject(TheReader);
		}
		TheReader.skipToEndOfClassDefinition();
	}
	@Override
	public void writeObject(SaveFileWriter TheWriter) {
		String ClassName = "Mobius.Studies.RangeStudy.RangeStudyInfoClass";
		// The name written here must equal the one readObject checks.
		TheWriter.writeStartOfClass(ClassName,ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}

} // End of RangeStudyInfoClass
