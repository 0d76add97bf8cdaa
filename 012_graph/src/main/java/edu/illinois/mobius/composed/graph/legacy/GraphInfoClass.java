/*
 * Extends the composer information for graph models. It appends a header and a source file, named
 * after getType in the relative model directory, and the type name itself to the lists the base
 * class builds, and it names Composer_Graph as the one required archive. documentModel sets a wait
 * cursor and documents the panel image. It then writes one table per join node in name order and
 * restores the default cursor at the end.
 */
package edu.illinois.mobius.composed.graph.legacy;

import edu.illinois.mobius.composed.legacy.ComposerInfoClass;
import edu.illinois.mobius.composed.legacy.JoinSharingInfoElement;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.DocTable;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.awt.Cursor;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

class GraphInfoClass extends ComposerInfoClass {

	/**
	 * Orders panel objects by name with String.compareTo, which is case sensitive, so "B" sorts
	 * before "a".
	 */
	class ObjectComparator implements Comparator<BasePanelObjectClass> {
		public int compare(BasePanelObjectClass b1, BasePanelObjectClass b2) {
			return b1.getName().compareTo(b2.getName());
		}
		public boolean equals(Object obj) {
			return false;
		}
	}

	
	public GraphInfoClass(GraphInterface b) {
		super(b);
	}
	
	public Vector<String> getListOfHeaderFiles() {
		Vector<String> l = super.getListOfHeaderFiles();
		l.add(TheInterface.getRelativeModelDirectory() + getType() + ".h");
		return l;
	}

	public Vector<String> getListOfCodeFiles() {
		Vector<String> l = super.getListOfCodeFiles();
		l.add(TheInterface.getRelativeModelDirectory() + getType() + ".cpp");
		return l;
	}

	public Vector<String> getAllFileNames() {
		Vector<String> l = super.getAllFileNames();
		l.add(getType());
		return l;
	}

	public Vector<String> getRequiredArchives() {
		Vector<String> Archives = new Vector<String> (1);
		Archives.addElement(new String("Composer_Graph"));
		return Archives;
	}

	public void documentModel(HTML HTMLFile) {
		TheInterface.getEditor().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		String ModelName = TheInterface.getModelName();
		documentImage(HTMLFile,getPanel(),ModelName);

		int Col1Width = 150;
		int Col2Width = 100;
		int Col3Width = 450;

		String DataColor = new String("blue");

		// Only join objects are documented, sorted in place by the comparator above.
		Vector<JoinPanelObject> GraphJoins = getPanel().getObjects(JoinPanelObject.class);
		Collections.sort(GraphJoins,new ObjectComparator());

		Vector<String> JoinSharingVector = new Vector<String>();

		for (int i=0; i<GraphJoins.size(); i++) {
			JoinPanelObject jpo = GraphJoins.elementAt(i);

			String anchoredName = HTML.anchor("GraphJoin."+ModelName+"."+jpo.getName(), null, "Graph Join Node: " + HTML.color(jpo.getName(),DataColor));
			DocTable GraphJoinTable = new DocTable(HTMLFile.Printer,HTML.bold(anchoredName),"");

			GraphJoinTable.new_header(HTML.bold(HTML.center("State Variable Name")),(Col1Width + Col2Width));
			GraphJoinTable.new_header(HTML.bold(HTML.center("Submodel Variables")),Col3Width);

			GraphJoinTable.new_row();

			JoinSharingVector = jpo.getMyStateVariableNames();
			// Get the state variable names, or a zero-length vector
			if (JoinSharingVector.isEmpty()) {
				// A join with no state variables still gets one row of dashes, so its table is not
				// empty.
				GraphJoinTable.start_span("-");
				GraphJoinTable.new_data("-",1);
				GraphJoinTable.new_row();
				GraphJoinTable.end_span("-");
			} else {
				try {
					for (int j=0; j < JoinSharingVector.size(); j++) {
						String span = JoinSharingVector.elementAt(j);
						// The j-th name is paired with the j-th entry of AllSharingInfo purely by
						// position. Any exception prints a stack trace and stops the remaining
						// rows of this join, but end_table below still closes the table.
						JoinSharingInfoElement jso = (JoinSharingInfoElement) jpo.AllSharingInfo.elementAt(j);
						int numSharedSubmodels = jso.getNumSharedVariables();
						// Each state variable spans as many rows as it has shared submodel
						// variables, one row per access path.
						GraphJoinTable.start_span(span);
						for (int k=0; k < numSharedSubmodels; k++) {
							String var = jso.getAccessPathStr(k);
							GraphJoinTable.new_data(var, 1);
							GraphJoinTable.new_row();
						}
						GraphJoinTable.end_span(span);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			GraphJoinTable.end_table();
		}
		TheInterface.getEditor().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

}
