/*
 * Models one step node of an attack execution graph: it holds a preconditions code string, a
 * label-keyed set of Outcome objects, an attack cost string and an execution-time
 * DistributionModel. Every constructor calls initDefaults before it fills fields, and the two
 * graph-aware constructors then register the step through addToAEG. Saving writes the base node,
 * the preconditions, each outcome followed by a null marker, the cost and the execution time, and
 * readObject reads these back in that same order.
 */
package edu.illinois.mobius.atomic.advise.dep.models;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

import unnamed.DistributionModel;

public class Step extends AEMNode implements Listener {
	/*
	 * ----------------- Constants for the step. ---------------------
	 */
	private static final long serialVersionUID = -1631154753715965518L;
	public static final String DO_NOTHING_LABEL = "Do Nothing";
	
	/**
	 * Passed to setClassVersion by the label-based constructors; the reader constructor does not
	 * set it here.
	 */
	private final static int ClassVersion = 1;
	
	/**
	 * Shared by every Step and loaded lazily by getIcon on its first call.
	 */
	private static Image stepImage;
	

	
	/*
	 * ---------------------- Fields of the Step -----------------------------------
	 */
	private String preconditionsCode;
	/**
	 * Keyed by outcome label, and a LinkedHashMap keeps insertion order, so getOutcomes,
	 * getOutcomeNames and writeObject all see outcomes in the order they were added; putting an
	 * existing label replaces its value but keeps its position.
	 */
	private LinkedHashMap<String, Outcome> outcomes;
	private String attackCost;
	/**
	 * Updated in place by setAttackExecutionTime, so getAttackExecutionTime always returns the
	 * object created in initDefaults.
	 */
	private DistributionModel executionTime;
	
	
	
	/*
	 * ------------------------ Fields for GUI --------------------
	 */
	protected static final int EDIT_PRECONDITIONS = 128;
	
	
	/*
	 * ------------------- Constructor and initializers --------------------
	 */
	
	public Step(String nodeLabel, AttackExecutionGraph graph) {
		super();
		super.setClassVersion(ClassVersion);
		this.setLabel(nodeLabel);
		this.initDefaults();
		this.addToAEG(graph);
	}
	
	public Step(SaveFileReader reader, AttackExecutionGraph graph) {
		super();
		// Defaults must exist before readObject runs, because reading calls addOutcome on the
		// outcomes map and copies into executionTime.
		this.initDefaults();
		this.readObject(reader);
		this.addToAEG(graph);
	}
	
	/**
	 * This constructor does not register the step with any graph; GetDefaultDoNothingStep builds
	 * its step this way.
	 */
	public Step(String persistString) {
		super();
		super.setClassVersion(ClassVersion);
		this.initDefaults();
		this.setLabel(persistString);
	}
	
	private void initDefaults() {
		this.attackCost = "0";
		this.outcomes = new LinkedHashMap<String, Outcome>();
		this.executionTime = new DistributionModel("","","");
	}
	
	public static String getIconPath() {
		return "rcp/yellow_star.png";
	}
	
	/**
	 * Get the default icon
	 * @return the image
	 */
	@Override
	public Image getIcon() {
		if (Step.stepImage == null) {
			Step.stepImage = CDPlugin.getDefault().getImage(Step.getIconPath());
		}
		return Step.stepImage;
	}
	
	/**
	 * Get the string representation of the step.
	 */
	@Override
	public String toString() {
		// A null label yields a single space; otherwise the label is followed by a newline.
		String result = " ";
		if (this.label != null) {
			result = this.label + "\n";
		}
		return result;
	}
	
	/*
	 * ---------------------- Getters and Setters -----------------------
	 */
	
	public void setPreconditionsCode(String code) {
		this.preconditionsCode = code;
	}
	
	public String getPreconditionsCode() {
		return this.preconditionsCode;
	}
	
	public void addOutcome(Outcome outcome) {
		this.outcomes.put(outcome.getLabel(), outcome);
	}
	
	public Outcome getOutcome(String lbl) {
		return this.outcomes.get(lbl);
	}
	
	public ArrayList<Outcome> getOutcomes() {
		// Returns a new list in insertion order, so changing the list does not change the step.
		return new ArrayList<Outcome>(this.outcomes.values());
	}
	
	public void removeOutcome(String lbl) {
		this.outcomes.remove(lbl);
	}
	
	public void updateOutcome(
			String currentOutcomeName,
			String newName,
			String code,
			String cost,
			DistributionModel executionTime2,
			String type) {
		Outcome oToEdit = null;
		// With a null newName the existing outcome is edited in place and keeps its position. With
		// a new name the old entry is removed and a fresh Outcome is built, so it moves to the
		// end: outcomes A, B, C renamed A to D become B, C, D.
		if (newName == null) {
			oToEdit = this.outcomes.get(currentOutcomeName);
		} else {
			this.outcomes.remove(currentOutcomeName);
			oToEdit = new Outcome();
			oToEdit.setLabel(newName);
		}
		oToEdit.setCode(code);
		oToEdit.setCost(cost);
		oToEdit.setExecutionTime(executionTime2);
		oToEdit.setType(type);
		this.outcomes.put(oToEdit.getLabel(), oToEdit);
	}
	
	public int getNumOutcomes() {
		return this.outcomes.size();
	}
	
	public String[] getOutcomeNames() {
		// Fills the array in the map's insertion order, matching getOutcomes.
		String[] result = new String[this.outcomes.size()];
		 Iterator<Outcome> iterator = this.outcomes.values().iterator();
		 int count = 0;
		 while (iterator.hasNext()) {
			 result[count] = iterator.next().getLabel();
			 count++;
		 }
		 return result;
	}
	
	public void setAttackCost(String cost) {
		this.attackCost = cost;
	}
	
	public String getAttackCost() {
		return this.attackCost;
	}

	/**
	 * Copies the three parts into the existing model instead of keeping the caller's object, so
	 * later changes to the argument do not affect this step.
	 */
	public void setAttackExecutionTime(DistributionModel executionTimeCode) {
		this.executionTime.setValue1(executionTimeCode.getValue1());
		this.executionTime.setValue2(executionTimeCode.getValue2());
		this.executionTime.setDistro(executionTimeCode.getDistro());
	}

	public DistributionModel getAttackExecutionTime() {
		return this.executionTime;
	}
	
	public void clearOutcomes() {
		this.outcomes.clear();
	}
	
	/*
	 * --------------------- Special behavior for save/ persist.----------------
	 */
	
	@Override
	public void readObject(SaveFileReader reader) {
		super.readObject(reader);
		this.preconditionsCode = reader.readString();
		// This instance only supplies the class token for reader.readObject; the loop ends at the
		// null marker that writeObject writes after the last outcome.
		Outcome disambiguate = new Outcome();
		// Outcomes are stored one after another, terminated by a null object
		while (disambiguate != null) {
			disambiguate = reader.readObject(disambiguate.getClass());
			if (disambiguate != null) {
				this.addOutcome(disambiguate);
			}
		}
		this.setAttackCost(reader.readString());
		// Reads into a temporary model, then copies its parts into executionTime through
		// setAttackExecutionTime.
		DistributionModel val = new DistributionModel("","","");
		val.readObject(reader);
		this.setAttackExecutionTime(val);
	}
	
	@Override
	public void writeObject(SaveFileWriter writer) {
		super.writeObject(writer);
		writer.writeString(this.preconditionsCode);
		Iterator<Outcome> iter = this.outcomes.values().iterator();
		while (iter.hasNext()) {
			writer.writeObject(iter.next());
		}
		// Null end marker that the outcome loop in readObject stops on.
		writer.writeObject(null);
		writer.writeString(this.attackCost);
		DistributionModel val = this.getAttackExecutionTime();
		// Must stay last to match the read order in readObject.
		writer.writeObject(val);
	}
	
	@Override
	public boolean addToAEG(AttackExecutionGraph graph) {
		// Returns the result of graph.addStep; the constructors ignore it.
		return graph.addStep(this);
	}
	
	/**
	 * Get the default name of a Step
	 * @return the string
	 */
	public static final String GetDefaultName() {
		return "S";
	}

	@Override
	public boolean canConnectTo(AEMNode node) {
		/*
		 *  Always connected. 
		 */
		return true;
	}

	@Override
	public void handleEvent(Event event) {
		/*
		 * Do nothing.
		 */
	}

	/**
	 * Each call returns a new empty set.
	 */
	public HashSet<AEMNode> getEnablingStateVariables() {
		return new HashSet<AEMNode>();
	}

	public HashSet<AEMNode> getAffectedStateVariables() {
		return new HashSet<AEMNode>();
	}
	
	@Override
	public String getType() {
		return this.getClass().getName();
	}

	public boolean canEditPreconditions() {
		return true;
	}
	
	public static Step GetDefaultDoNothingStep(AttackExecutionGraph graph) {
		Step result = new Step(Step.DO_NOTHING_LABEL);
		// The value1 of "0" gives the do-nothing step an execution time whose other parts are
		// empty.
		result.setAttackExecutionTime(new DistributionModel("0","",""));
		return result;
	}
	

}
