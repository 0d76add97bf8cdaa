package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.SanTypeManager;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Editor window for a SAN, drawn on a 500 by 400 SanPanel. Saving validates the model: duplicate
 * names, each activity's distributions, predicates and case distributions, each gate's predicate
 * and function; the model is marked valid (and so generated) only when no check fails.
 */
public class SanEditor extends BaseEditorClass {

	private static final long serialVersionUID = -4716482730913654270L;

	private static final int ClassVersion = 1;

	protected JMenuItem miUserTypes;
	protected JMenuItem miCustomInit;

	public SanEditor(BaseInterfaceClass TheInterface) {
		super(" SAN Editor ", TheInterface, "");
		DefineScrollPanel(new SanPanel(this, 500, 400));
		enableGlobalDeclarations();

		miUserTypes = new JMenuItem("Edit User-defined Types");
		miCustomInit = new JMenuItem("Edit Custom Initialization");
		EditMenu.insert(miUserTypes, 3);
		EditMenu.insert(miCustomInit, 4);
		ListenToMenuItem(miUserTypes);
		ListenToMenuItem(miCustomInit);

		Initialize();
	}

	/**
	 * Runs the validation; its result goes to the interface (setValid).
	 */
	public void save() {
		isAtomicModelValid();
	}

	/**
	 * Reports each problem in the dialog of the object concerned. An activity or gate dialog
	 * answers 1 (valid or Ok), 0 (still invalid) or 2 (Ignore All: no further checks).
	 */
	public boolean isAtomicModelValid() {
		int TotalErrors = 0;
		boolean IgnoreAll = false;
		StringSet ObjectNames = new StringSet();
		StringSet PlaceNameList = getPlaceNameList();

		TheInterface.setValid(false);
		setStatus("SAN Validation Check ...");

		Vector<PlacePanelObject> Places = ((SanInfoClass) TheInterface.getInformation()).getPlaces();
		for (int i = 0; i < Places.size(); i++) {
			PlacePanelObject Place = Places.elementAt(i);
			if (checkDuplicateName(ObjectNames, Place.getName())) {
				Place.Define("Duplicate place name", 0);
				TotalErrors++;
			}
			ObjectNames.Add(Place.getName());
		}

		Vector<ActivityPanelObject> Activities = new Vector<ActivityPanelObject>(
				getPanel().getObjects(TimedActivityPanelObject.class));
		Activities.addAll(getPanel().getObjects(InstantaneousActivityPanelObject.class));
		for (int i = 0; i < Activities.size(); i++) {
			ActivityPanelObject Activity = Activities.elementAt(i);
			if (checkDuplicateName(ObjectNames, Activity.getName()))
				TotalErrors++;
			ObjectNames.Add(Activity.getName());
			if (!IgnoreAll) {
				int Result = Activity.reportIsValid(PlaceNameList);
				if (Result == 0)
					TotalErrors++;
				else if (Result == 2)
					IgnoreAll = true;
			}
		}

		Vector<BaseGatePanelObject> Gates = new Vector<BaseGatePanelObject>(
				getPanel().getObjects(InputGatePanelObject.class));
		Gates.addAll(getPanel().getObjects(OutputGatePanelObject.class));
		for (int i = 0; i < Gates.size(); i++) {
			BaseGatePanelObject Gate = Gates.elementAt(i);
			if (checkDuplicateName(ObjectNames, Gate.getName()))
				TotalErrors++;
			ObjectNames.Add(Gate.getName());
			if (!IgnoreAll) {
				int Result = Gate.validateGate(PlaceNameList);
				if (Result == 0)
					TotalErrors++;
				else if (Result == 2)
					IgnoreAll = true;
			}
		}

		if (TotalErrors == 0)
			TheInterface.setValid(true);
		setStatus("");
		return TotalErrors == 0;
	}

	/**
	 * true (after an error box) when NewObjectName is already in ObjectNames.
	 */
	protected boolean checkDuplicateName(StringSet ObjectNames, String NewObjectName) {
		if (ObjectNames.contains(NewObjectName)) {
			SwingHelper.showError(this, "Duplicate Name Error",
					"The model contains two objects with the name: " + NewObjectName);
			return true;
		}
		return false;
	}

	/** Names of all places and extended places: the names gates and activities may use. */
	public StringSet getPlaceNameList() {
		StringSet PlaceNameList = new StringSet();
		Vector<PlacePanelObject> PlaceList = ((SanInfoClass) TheInterface.getInformation()).getPlaces();
		for (int i = 0; i < PlaceList.size(); i++)
			PlaceNameList.Add(PlaceList.elementAt(i).getName());
		return PlaceNameList;
	}

	public void MenuActionPerformed(ActionEvent event) {
		super.MenuActionPerformed(event);
		Object source = event.getSource();
		SanInfoClass Info = (SanInfoClass) TheInterface.getInformation();
		if (source == miUserTypes) {
			SanTypeManager TypeManager = Info.getTypeManager();
			// so that closing the dialog drops the state variables cached for the old types
			TypeManager.addInfoClass(Info);
			TypeManager.define(this);
			setChanged();
		} else if (source == miCustomInit) {
			JTextArea Code = new JTextArea(Info.getCustomInitialization(), 15, 60);
			int Answer = JOptionPane.showConfirmDialog(this, new JScrollPane(Code),
					"Custom Initialization", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
			if (Answer == JOptionPane.OK_OPTION && !Code.getText().equals(Info.getCustomInitialization())) {
				Info.setCustomInitialization(Code.getText());
				setChanged();
			}
		}
	}

	public void HelpMenu_About() {
		MobiusAboutBox TheAbout = new MobiusAboutBox(this, " SAN Editor", " SAN Editor");
		TheAbout.setVisible(true);
	}

	public void readObject(SaveFileReader TheReader) {
		if (TheReader.isStartOfClass("Mobius.AtomicModels.San.SanEditor"))
			super.readObject(TheReader);
		TheReader.skipToEndOfClassDefinition();
	}

	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass("Mobius.AtomicModels.San.SanEditor", ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}
}
