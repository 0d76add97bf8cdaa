/*
 * Writes the HTML documentation for a composed model whose replicate and join nodes synchronize on
 * actions. It shows the wait cursor, writes the panel image, and then writes one table covering
 * every rep node. It then writes a separate table for each join node, mapping its shared actions
 * to submodel action paths. Finally it restores the default cursor. Reps and joins are each sorted
 * with the superclass comparator before output.
 */
package edu.illinois.mobius.composed.action.legacy;

import edu.illinois.mobius.composed.legacy.JoinPanelObject;
import edu.illinois.mobius.composed.legacy.JoinSharingInfoElement;
import edu.illinois.mobius.composed.rj.legacy.RepJoinInfoClass;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.DocTable;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.awt.Cursor;
import java.util.Collections;
import java.util.Vector;

class RepJoinSyncInfoClass extends RepJoinInfoClass
{  
	public RepJoinSyncInfoClass(SyncInterface TheInterface)
	{
	  super(TheInterface);
	}

	public void documentModel(HTML HTMLFile)
	{
	  TheInterface.getEditor().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	  String ModelName = TheInterface.getModelName();
	  
	  documentImage(HTMLFile, getPanel(), ModelName);
	   
	  String DataColor = new String("blue");

	  int Col1Width = 150;
	  int Col2Width = 100;
	  int Col3Width = 450;

	  Vector<RepSyncPanelObject> Reps = getPanel().getObjects(RepSyncPanelObject.class);
	  Vector<JoinPanelObject> Joins = getPanel().getObjects(JoinPanelObject.class);
	  DocTable RepTable, JoinTable;
	  String span;	  
	    
	  // The rep table is written only when at least one rep exists; otherwise no rep heading
	  // appears at all.
	  if (Reps.size() > 0) {
		  
		RepTable = new DocTable(HTMLFile.Printer, "", "");
	    RepTable.new_header(HTML.bold(HTML.center("Rep Node")),Col1Width);
	    RepTable.new_header(HTML.bold(HTML.center("Reps")),Col2Width);
	    RepTable.new_header(HTML.bold(HTML.center("Shared Actions")),Col3Width);
	  
	    RepTable.new_row();   
	    Collections.sort(Reps, new RepJoinInfoClass.ObjectComparator());
	    
	    Vector<String> RepSharingVector = new Vector<String>();
	    int i, j;
	    String newspan, RepIdStr;
 	    // Each rep opens two nested spans, one for the name anchor and one for the rep count, and
 	    // closes them in reverse order after its action rows, so both cells stretch over every
 	    // action row of that rep.
 	    for (i = 0; i < Reps.size(); i++)
	    {
	      // The anchor name is built as "Rep.<model>.<rep>", so rep R in model M becomes
	      // "Rep.M.R"; join anchors follow the same pattern with "Join.".
	      newspan = "Rep." + ModelName + "." + Reps.elementAt(i).getName();
	      RepIdStr = HTML.color(Reps.elementAt(i).getName(),DataColor);
	      span = HTML.anchor(newspan, null, RepIdStr);
	      RepTable.start_span(span);
	      RepTable.start_span(Reps.elementAt(i).getRepCount());

	      RepSharingVector = Reps.elementAt(i).getMyActionNames();

	      // An empty action list still writes a single "-" row, so the two open spans always cover
	      // at least one row.
	      if (RepSharingVector.isEmpty()) {
	       	RepTable.new_data("-",1);
	       	RepTable.new_row();
		  }
	      
	      for (j = 0; j < RepSharingVector.size(); j++)
	      {
	        RepTable.new_data(""+RepSharingVector.elementAt(j),1);
	        RepTable.new_row();
	      }

	      RepTable.end_span(Reps.elementAt(i).getRepCount());
	      RepTable.end_span(Reps.elementAt(i).getName());
	    }

	    RepTable.end_table();
	  }

	  Collections.sort(Joins, new RepJoinInfoClass.ObjectComparator());
            
	  String tempstr;
	  JoinPanelObject jpo;
	  JoinSharingInfoElement jso;

	  Vector<String> JoinSharingVector = new Vector<String>();
	  int j,k;

	  for (int i=0; i < Joins.size(); i++)
	  {
	    jpo = Joins.elementAt(i);

	    tempstr = new String("Join." + ModelName + "." + jpo.getName());
	    tempstr = HTML.anchor(tempstr, null, "Join Node: " + HTML.color(jpo.getName(),DataColor));

	    JoinTable = new DocTable(HTMLFile.Printer, HTML.bold(tempstr), "");
	      
	    // The first column width is the sum of the rep table's first two columns (150 + 100 =
	    // 250), so join tables line up with the rep table's 450-wide last column.
	    JoinTable.new_header(HTML.bold(HTML.center("Action Name")), Col1Width+Col2Width);
	    JoinTable.new_header(HTML.bold(HTML.center("Submodel Action")), Col3Width);
	    JoinTable.new_row();

	    JoinSharingVector = jpo.getMyActionNames();

	    // A join with no shared actions gets one "-" span holding a single "-" row, keeping the
	    // table non-empty.
	    if (JoinSharingVector.isEmpty()) {
	      span=new String("-");
	      JoinTable.start_span(span);
	      JoinTable.new_data("-",1);
	      JoinTable.new_row();
	      JoinTable.end_span(span);
	     }
	    else {

	      // Any exception while writing the action rows is printed, and the table is still ended
	      // below.
	      try
	      {
	    	for (j=0; j < JoinSharingVector.size(); j++)
	        {
	    	  span = JoinSharingVector.elementAt(j);
	    	  // The j-th action name is paired by position with the j-th element of
	    	  // AllSharingInfo, so both lists must be in the same order. Each element contributes
	    	  // one row per access path, with getNumSharedVariables rows in total.
	    	  jso = (JoinSharingInfoElement) jpo.AllSharingInfo.elementAt(j);
	    	  int numSharedSubmodels = jso.getNumSharedVariables();
	    	  JoinTable.start_span(span);

	          for (k=0; k < numSharedSubmodels; k++)
	          {
	            tempstr = jso.getAccessPathStr(k);
	            JoinTable.new_data(tempstr,1);
	            JoinTable.new_row();
	          }

	          JoinTable.end_span(span);
	        }
	      }
	      catch (Exception e) {e.printStackTrace();}
	    }

	    JoinTable.end_table();
	  }

	  TheInterface.getEditor().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
