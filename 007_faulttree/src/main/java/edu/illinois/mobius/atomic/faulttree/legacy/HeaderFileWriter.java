package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.atomic.san.legacy.ActivityPanelObject;
import edu.illinois.mobius.atomic.san.legacy.PlacePanelObject;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

/*
 * HeaderFileWriter class writes out the model's Header CPP file
 * in a format that is accepted by the Mobius C++ Compiler.
 */
public class HeaderFileWriter extends edu.illinois.mobius.atomic.san.legacy.HeaderFileWriter
{
    // Adds a "_nextValid" place pointer for every priority AND gate fed by this activity
    @Override
	public void createActivityDummyList(ActivityPanelObject CurrentActivity, int CaseNumber,
            Vector<PlacePanelObject> PlaceSet, BufferedWriter h)
    {
		super.createActivityDummyList(CurrentActivity, CaseNumber, PlaceSet, h);
    	
    	try {
    		// Collect the logic gates this gate or event outputs to
    		Vector<BaseVertexClass> outputs = new Vector<BaseVertexClass>();
    		// Only gates and events carry OutputLogicGates. Any other activity keeps an empty list
    		// and adds nothing.
    		if (CurrentActivity instanceof LogicGatePanelObject) {
    			outputs = ((LogicGatePanelObject)CurrentActivity).OutputLogicGates;
    		}
    		else if (CurrentActivity instanceof EventPanelObject) {
    			outputs = ((EventPanelObject)CurrentActivity).OutputLogicGates;
    		}
			for (int i=0; i<outputs.size();i++) {
				BaseVertexClass bvc = outputs.elementAt(i);
				if (bvc instanceof PriorityAndGatePanelObject) {
					LogicGatePanelObject lgpo = (LogicGatePanelObject)outputs.elementAt(i);
					// Declares one Place* per priority AND gate fed by this activity, e.g. gate
					// "PA1" gives "Place* PA1_nextValid;".
					h.write("  Place* " + lgpo.getName() + "_nextValid;");
					h.newLine();
				}
			}
    	}
    	catch (Exception e) {
    		// A write failure is printed rather than rethrown, so the header can be left partly
    		// written.
    		System.out.println(
    				"!! HeaderFileWriter.createActivityDummyList(BufferWriter) :" + e);
    	}

    }
    
    @Override
	public void writeModelFunctionCalls(BufferedWriter h) {
    	super.writeModelFunctionCalls(h);
    	try {
	        // Declared after the base class's function declarations.
	        h.write("  void assignPlacesToActivities();");
	        h.newLine();
    	}
    	catch (IOException e) {
    		System.err.println("!! HeaderFileWriter.writeModelFunctionCalls");
    	}
	}


}
