package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.atomic.san.legacy.PlacePanelObject;
import edu.illinois.mobius.atomic.san.legacy.TimedActivityPanelObject;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JMenuItem;

/**
 * Editor window for a fault tree, drawn on a 500 by 400 FaultTreePanel.
 */
public class FaultTreeEditor extends BaseEditorClass {

	private static final long serialVersionUID = 7391576272131758877L;

	/** Version number of the save format. */
	private static final int ClassVersion = 1;
	
	/** Document menu item. */
	protected JMenuItem miDocument;

	/**
	 * Create a new Fault Tree Editor window.
	 * 
	 * @param TheInterface the FaultTreeInterface for the interface this is being
	 *            spawned from
	 */

	public FaultTreeEditor(BaseInterfaceClass TheInterface) {
		super(" Fault Tree Editor ", TheInterface, "");

		// create the panel we will draw the model on
		DefineScrollPanel(new FaultTreePanel(this, 500, 400));

		// The panel must be defined and global declarations enabled before Initialize finishes the
		// setup.
		enableGlobalDeclarations();
		
		// finish setting up the panel
		Initialize();

	}

	/**
	 * Save the atomic model represented by this editor window.
	 */
	public void save() {
		// Only the validity check runs here. Its result is ignored.
		isAtomicModelValid();
	}

	/**
	 * Let the user know, if the Fault Tree is valid.
	 */
	public boolean isAtomicModelValid() {
		// This counts the errors found below. The interface is marked valid, and true is returned,
		// only when none are found.
		int TotalErrors = 0;

		Vector<PlacePanelObject> PlaceList = getPlaces();
		StringSet PlaceNameList = new StringSet();
		StringSet ObjectNames = new StringSet();

		// create a name list of the valid places
		TheInterface.setValid(false);

		setStatus("Fault Tree Validation Check ...");
		for (int i = 0; i < PlaceList.size(); i++) {
			// The cast holds because getPlaces returns only NodePanelObject instances.
			PlaceNameList.Add(((NodePanelObject) PlaceList.elementAt(i))
					.getName());

			// On a match, checkDuplicateName has already shown an error dialog. The node's Define
			// is then opened with the message.
			if (checkDuplicateName(ObjectNames, ((NodePanelObject) PlaceList
					.elementAt(i)).getName())) {
				TotalErrors++;
				((NodePanelObject) PlaceList.elementAt(i)).Define(
						"Duplicate place name", 0);
			}
			ObjectNames.Add(((NodePanelObject) PlaceList.elementAt(i))
					.getName());
		}

		if (TotalErrors == 0) {
			TheInterface.setValid(true);
		}
		setStatus("");
		return TotalErrors == 0;
	}

	/**
	 * Display the help dialog. This is the generic about box.
	 */
	public void HelpMenu_About() {
		MobiusAboutBox TheAbout = new MobiusAboutBox(this, " Fault Tree Editor", " Fault Tree Editor");
		TheAbout.setVisible(true);
	}

	/**
	 * Represent the model in HTML to TheHTMLFile
	 * 
	 * @param TheHTMLFile the location to place the information
	 */
	public void documentModel(HTML TheHTMLFile) {
		((FaultTreeInfo) TheInterface.getInformation()).documentModel(TheHTMLFile);
	}

	
	/**
	 * The wait cursor and status text are reset after the parent returns, whether documenting
	 * succeeded or not.
	 */
	public boolean FileMenu_Document()
	{
		//inform the user this may take a while
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		setStatus("Documenting Fault Tree ... Please Wait ...");
		boolean successful = super.FileMenu_Document();
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		setStatus("");
		return successful;
	}
	
	/**
	 * Process the events in the popup menu. Whenever we add or delete elements
	 * from the popup menu be sure to update this method.
	 * 
	 * @param EventObj Event Object with the object name and text on it.
	 */
	public void MenuActionPerformed(ActionEvent EventObj) {
		super.MenuActionPerformed(EventObj);
	}

	/**
	 * Ensure that the name that is going to be used is unique.
	 * 
	 * @param ObjectNames list of the names currently existing in the model
	 * @param NewObjectName name to add to the model
	 * @return true if the object name is not unique
	 */
	protected boolean checkDuplicateName(StringSet ObjectNames,
			String NewObjectName) {
		// The name is never added here, so the set changes only if the caller adds to it.
		if (ObjectNames.contains(NewObjectName)) {
			SwingHelper.showError(this, "Duplicate Name Error",
					"The model contains two objects with the name: "
							+ NewObjectName);
			return true;
		}
		return false;
	}

	/**
	 * Implement reading the object from a SaveFileReader.
	 * 
	 * @param TheReader the SaveFileReader to read from
	 */
	public void readObject(SaveFileReader TheReader) {
		// Must match the name written in writeObject.
		String ClassName = "Mobius.AtomicModels.FaultTree.FaultTreeEditor";

		// Without this header nothing is read or skipped, which differs from
		// EventPanelObject.readObject.
		if (TheReader.isStartOfClass(ClassName)) {
			
			super.readObject(TheReader);
			TheReader.skipToEndOfClassDefinition();
		}
	}
	
	/**
	 * Write the object out with a SaveFileWriter.
	 * 
	 * @param TheWriter SaveFileWriter object to write to
	 */
	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass("Mobius.AtomicModels.FaultTree.FaultTreeEditor", ClassVersion);
		
		super.writeObject(TheWriter);
		
		TheWriter.writeEndOfClass();
	}

	/**
	 * Go through the model and find all of the places.
	 * 
	 * @return Vector of the places in the model
	 */
	public Vector<PlacePanelObject> getPlaces() {

		// Only NodePanelObject instances on the panel are returned. Event hidden places come from
		// getPlacesFromEvents.
		Vector<PlacePanelObject> ListOfPlaces = new Vector<PlacePanelObject>(getPanel().getObjects( NodePanelObject.class));

		return ListOfPlaces;
	}

	/**
	 * Go through the model and return a list of the place names.
	 * 
	 * @return StringSet of all of the place names
	 */
	public StringSet getPlaceNameList() {
		StringSet PlaceNameList = new StringSet();
		Vector<PlacePanelObject> PlaceList = getPlaces();
		for (int i = 0; i < PlaceList.size(); i++)
			PlaceNameList.Add(((NodePanelObject) PlaceList.elementAt(i))
					.getName());
		return PlaceNameList;
	}
	
	/**
	 * Get the hidden places of all events in the model.
	 */
	public Vector<PlacePanelObject> getPlacesFromEvents() {
		Vector<TimedActivityPanelObject> evList = getEventList();
		Vector<PlacePanelObject> places = new Vector<PlacePanelObject>();
		for(int n = 0; n < evList.size(); n++){
			// The cast holds because getEventList filters by EventPanelObject. A hidden place is
			// null for an event that was never initialized.
			EventPanelObject epo = (EventPanelObject) evList.elementAt(n);
			places.add(epo.getHiddenPlace());
		}
		return places;
	}

	/**
	 * Get all of the Timed Activities in the model
	 * 
	 * @return Vector of the Timed Activties in the model
	 */
	public Vector<TimedActivityPanelObject> getEventList() {
		Vector<TimedActivityPanelObject> TimedActivityList = new Vector<TimedActivityPanelObject>(getPanel().getObjects(EventPanelObject.class));
		return TimedActivityList;
	}
	
	/**
	 * Get all of the logic gates in the model.
	 * 
	 * @return Vector of the Logic Gates in the model
	 */
	public Vector<LogicGatePanelObject> getLogicGateList() {
		
		// Order is And, Or, Xor, KofN, then PriorityAnd. Nodes are not included, although events
		// may connect to them.
		Vector<LogicGatePanelObject> gates = new Vector<LogicGatePanelObject>();
		Vector<LogicGatePanelObject> temp  = new Vector<LogicGatePanelObject>(getPanel().getObjects(AndGatePanelObject.class));
		gates.addAll(temp);
		
		temp  = new Vector<LogicGatePanelObject>(getPanel().getObjects(OrGatePanelObject.class));
		gates.addAll(temp);
		
		temp  = new Vector<LogicGatePanelObject>(getPanel().getObjects(XorGatePanelObject.class));
		gates.addAll(temp);
		
		temp  = new Vector<LogicGatePanelObject>(getPanel().getObjects(KofNGatePanelObject.class));
		gates.addAll(temp);
		
		temp  = new Vector<LogicGatePanelObject>(getPanel().getObjects(PriorityAndGatePanelObject.class));
		gates.addAll(temp);
		
		return gates;
	}

}
