package edu.illinois.mobius.composed.rj.legacy;

import edu.illinois.mobius.composed.legacy.ComposerInfoClass;
import edu.illinois.mobius.composed.legacy.JoinPanelObject;
import edu.illinois.mobius.composed.legacy.JoinSharingInfoElement;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.DocTable;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.awt.Cursor;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class RepJoinInfoClass extends ComposerInfoClass{
	
	/**
	 * This class compares the names of models of two BasePanelObjectClass
	 * objects. It is used in the sorting of objects within the document.
	 */
	protected class ObjectComparator implements Comparator<BasePanelObjectClass>{

	  public ObjectComparator(){}
	  
		/**
		 * Compares the model names of b1 and b2.
		 * 
		 * @param b1
		 *          A BasePanelObjectClass.
		 * @param b2
		 *          A BasePanelObjectClass.
		 * @return The comparison of the names of b1 and b2.
		 */
	  public int compare(BasePanelObjectClass b1, BasePanelObjectClass b2){
	    // Objects with equal names compare as 0, so their order relative to each other comes from
	    // the sort's stability.
	    return b1.getName().compareTo(b2.getName());
	  }
	  public boolean equals(Object obj){
	    return false;
	  }
	}

	public RepJoinInfoClass(RepJoinInterface b){
		super(b);
	}

	public Vector<String> getRequiredArchives(){
		Vector<String> Archives=new Vector<String>(1);
		// One archive is required for Rep/Join composed models.
		Archives.addElement(new String("Composer_RepJoin"));
		return Archives;
	}

	public void documentModel(HTML HTMLFile){
		TheInterface.getEditor().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		String ModelName=TheInterface.getModelName();
		documentImage(HTMLFile,getPanel(),ModelName);
		String DataColor=new String("blue");
		int Col1Width=150;
		int Col2Width=100;
		int Col3Width=450;
		int i,j,k;

		// Find all Reps
		Vector<RepPanelObject> Reps=getPanel().getObjects(RepPanelObject.class);

		// Find all Joins
		Vector<JoinPanelObject> Joins=getPanel().getObjects(JoinPanelObject.class);
		
		// The rep table is written only when at least one rep exists. Joins get one table each, so
		// no joins means no join tables.
		if(Reps.size()>0){
			
			// Document rep counts and shared state variables
			DocTable RepTable=new DocTable(HTMLFile.Printer,"","");
			RepTable.new_header(HTML.bold(HTML.center("Rep Node")),Col1Width);
			RepTable.new_header(HTML.bold(HTML.center("Reps")),Col2Width);
			RepTable.new_header(HTML.bold(HTML.center("Shared State Variables")),Col3Width);
			RepTable.new_row();
	
			// Document all Reps
			Collections.sort(Reps,new ObjectComparator());
			Vector<String> RepSharingVector=new Vector<String>();
			// For each Rep
			for (i=0;i<Reps.size();i++) {
				// The anchor takes the form "Rep.<model>.<rep name>", for example "Rep.M.R1".
				String anchoredName=HTML.anchor(("Rep."+ModelName+"."+((BasePanelObjectClass)Reps.elementAt(i)).getName()),null,HTML.color(((BasePanelObjectClass)Reps.elementAt(i)).getName(),DataColor));
				RepTable.start_span(anchoredName);
				// The Rep Count
				RepTable.start_span(Reps.elementAt(i).RepCount);
				// Print out the description of all the places being shared
				RepSharingVector=Reps.elementAt(i).getMyStateVariableNames();
			
				// No shared places
				if(RepSharingVector.isEmpty()){
					// A single "-" row stands in for no shared variables so the open spans still
					// cover a row.
					RepTable.new_data("-",1);
					RepTable.new_row();
					}
	
				// For each shared place
				for (j=0;j<RepSharingVector.size();j++){
					RepTable.new_data(RepSharingVector.elementAt(j)+"",1);
					RepTable.new_row();
				}
				
				RepTable.end_span(Reps.elementAt(i).RepCount);
				RepTable.end_span((((BasePanelObjectClass)Reps.elementAt(i)).getName()));
			}
			RepTable.end_table();
		}


		// Document all Joins
		Collections.sort(Joins,new ObjectComparator());
		Vector<String> JoinSharingVector=new Vector<String>();
		for (i=0;i<Joins.size();i++){
			JoinPanelObject jpo=Joins.elementAt(i);
			
			// Begin Node line
			String Node1="Join Node: " + HTML.color(jpo.getName(),DataColor);
			// The join anchor takes the form "Join.<model>.<join name>".
			String Node2=HTML.anchor((("Join."+ModelName+"."+jpo.getName())),null,Node1);			
			DocTable JoinTable=new DocTable(HTMLFile.Printer,HTML.bold(Node2),"");
			JoinTable.new_header(HTML.bold(HTML.center("State Variable Name")),Col1Width+Col2Width);
			JoinTable.new_header(HTML.bold(HTML.center("Submodel Variables")),Col3Width);
			JoinTable.new_row();
			
			// Print out the description of all the places being shared
			JoinSharingVector = jpo.getMyStateVariableNames();
			// No sharing vector
			if(JoinSharingVector.isEmpty()){
					// With nothing shared, a "-" span and row keep the table shape.
					JoinTable.start_span("-");
					JoinTable.new_data("-",1);
					JoinTable.new_row();
					JoinTable.end_span("-");
			
			} else {
				try {
					// For each shared variable
					for (j=0;j<JoinSharingVector.size();j++){
						// Print out the name, start the span
						String span = JoinSharingVector.elementAt(j);
						// Assumes AllSharingInfo holds the j-th element for the j-th state
						// variable name.
						JoinSharingInfoElement jso=(JoinSharingInfoElement)jpo.AllSharingInfo.elementAt(j);
						int numSharedSubmodels = jso.getNumSharedVariables();
						JoinTable.start_span(span);
						
						// For each submodel variable being tied together
						for (k=0; k<numSharedSubmodels; k++) {
							String var = jso.getAccessPathStr(k);
							JoinTable.new_data(var,1);
							JoinTable.new_row();
						}
						// End of this information set
						JoinTable.end_span(span);
					}// for all shared variables
				} catch(Exception e){
					// A failure stops listing the remaining variables of this join, but its table
					// is still ended below.
					e.printStackTrace();
				}
			} // there is some info to print

			// End table	
			JoinTable.end_table();
		}
		TheInterface.getEditor().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

}
