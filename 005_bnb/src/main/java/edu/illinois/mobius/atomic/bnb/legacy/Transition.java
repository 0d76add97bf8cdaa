/*
 * Base class for edges between buckets, holding the number of balls moved as text so it can be a
 * number or a variable name. Saving writes the edge record, then Name and NumberOfBalls, inside
 * this class's record, and reading expects that same order. Records of version 1 carry an extra
 * EdgeType field that is skipped.
 */
package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEdgeClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectPopupClass;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.Vector;

public abstract class Transition extends BaseEdgeClass {
	
	private static final int ClassVersion = 3;
	// number of balls moved by this transition
	private String NumberOfBalls = new String("1");	
	

	public Transition(int type) {
		super( type);
	}
	
	@Override
	public void Initialize() {
		super.Initialize();
		// Reset to the default of one ball so reinitialized edges do not keep an old count.
		NumberOfBalls = new String("1");
	}
	


	public BasePanelObjectPopupClass getPopup() {
		MarcaEdgePopup EdgePopup = new MarcaEdgePopup();
		return EdgePopup;
	}


	public void setNumberOfBalls(String TheNumberOfBalls) {NumberOfBalls = TheNumberOfBalls;}
	public String getNumberOfBalls() {return NumberOfBalls;}	
	
	/**
	 * Get bucket S
	 * 
	 * @return
	 */
	public BucketPanelObject getSourceBucket() {
        // The cast assumes the start vertex is a bucket; any other vertex type raises
        // ClassCastException.
        return (BucketPanelObject)getStartVertex();
	}
	
	/**
	 * Get bucket D
	 * 
	 * @return
	 */
	public BucketPanelObject getDestinationBucket() {
        return (BucketPanelObject)getEndVertex();
	}

	
	@Override
	public void readObject(SaveFileReader TheReader, Vector<BaseVertexClass> ListOfVertices, BasePanelClass ThePanel) {
		String classname = TheReader.peekAtClassName();
		if(classname.equals("Mobius.AtomicModels.Marca.Transition")) {
	
			if (TheReader.isStartOfClass(classname)) {
				// Version 1 records carry an extra EdgeType field, read and discarded so the later
				// fields line up.
				if (TheReader.getClassVersion() < 2) {
				    TheReader.readStringField("EdgeType");
				}
				super.readObject(TheReader, ListOfVertices, ThePanel);
				setName(TheReader.readStringField("Name"));
				NumberOfBalls = TheReader.readStringField("NumberOfBalls");
			}
		}
		// Always runs, so a record with a different class name is skipped and the fields keep
		// their current values.
		TheReader.skipToEndOfClassDefinition();		
	}
	
	@Override
	public void writeObject(SaveFileWriter TheWriter) {
		
		TheWriter.writeStartOfClass("Mobius.AtomicModels.Marca.Transition", ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeStringField("Name", getName());
		TheWriter.writeStringField("NumberOfBalls", NumberOfBalls);
		TheWriter.writeEndOfClass();
	}	

}
