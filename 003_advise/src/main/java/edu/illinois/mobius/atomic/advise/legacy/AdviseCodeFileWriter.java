/*
 * Emits C++ member definitions for Mobius action classes into a BufferedWriter, built from an
 * ADVISE attack execution graph. For each step, writeAdversaryDecision emits a decision class and
 * writeStepOutcomePair emits one step class per outcome, each member qualified as
 * modelName::Class::member. A decision is enabled while MakeDecision holds a mark. Firing it moves
 * a token into the step's Chosen place, and that mark is what enables the step's outcome classes.
 * Expression strings from the model (timing parameters, preconditions, effects, cost, probability,
 * detection) are copied verbatim as function bodies, so each must already be valid C++ statements.
 */
package edu.illinois.mobius.atomic.advise.legacy;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.models.Outcome;
import edu.illinois.mobius.atomic.advise.models.Step;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.emf.common.util.EList;

public class AdviseCodeFileWriter {
	public void writeCodeFile(AdviseInfoClass aic, String firstValue, String secondValue, String thirdValue, String fourthValue){
		throw new Error("Unresolved compilation problems: \n"
				+ "\tThe method getAccess() is undefined for the type AdversaryProfile\n"
				+ "\tThe method getKnowledge() is undefined for the type AdversaryProfile\n"
				+ "\tThe method getSkill() is undefined for the type AdversaryProfile\n"
				+ "\tThe method getGoal() is undefined for the type AdversaryProfile\n"
				+ "\tThe method ShowError(String, String) is undefined for the type AdviseCodeFileWriter\n"
				+ "\tThe method getCostSW() is undefined for the type AdversaryProfile\n"
				+ "\tThe method getDetectionSW() is undefined for the type AdversaryProfile\n"
				+ "\tThe method getPayoffSW() is undefined for the type AdversaryProfile\n"
				+ "\tThe method getCostDiscount() is undefined for the type AdversaryProfile\n"
				+ "\tThe method getDetectionDiscount() is undefined for the type AdversaryProfile\n"
				+ "\tThe method getPayoffDiscount() is undefined for the type AdversaryProfile\n");
	}
	
	/**
	 * Writes a banner, then one decision class for each step in the graph's step map, in that
	 * map's iteration order.
	 */
	private void writeAdversaryDecisions(AdviseAtomicModel aam, BufferedWriter cpp, String modelName) throws IOException {
		cpp.write("/*****************************************************************/");
		cpp.newLine();

		cpp.write("/*                   Adversary Decisions                         */");
		cpp.newLine();

		cpp.write("/*****************************************************************/");
		cpp.newLine();
		cpp.newLine();

		Collection<Step> steps = aam.getAeg().getStepElements().values();

		for(Step s : steps){
			writeAdversaryDecision(cpp, modelName, s);	
		}
	}
	
	/**
	 * The class name is the step codename plus "AdversaryDecision": codename "Scan" gives
	 * ScanAdversaryDecision, with members such as "Model::ScanAdversaryDecision::Enabled()".
	 */
	private void writeAdversaryDecision(BufferedWriter cpp, String modelName, Step s) throws IOException {
		
		String decisionClass = s.getCodename() + "AdversaryDecision";

		cpp.write("/*====================== " + decisionClass + " ========================*/");
		cpp.newLine();
		cpp.newLine();

		cpp.write(modelName + "::" + decisionClass + "::" + decisionClass + "() {");
		cpp.newLine();

		// The second argument is the number of steps in the graph. writeStepOutcomePair fills the
		// same slot with groupId, which runs from 0 to n-1, so with 4 steps every decision gets 4,
		// one past the last step group.
		cpp.write("  commonInit(\"" + decisionClass + "\", " + s.getAttackExecutionGraph().getStepElements().size() +", Instantaneous, RaceEnabled, 2, 1, false);");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		cpp.write(modelName + "::" + decisionClass + "::~" + decisionClass + "() {");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		cpp.write("void " + modelName + "::" + decisionClass + "::LinkVariables() {");
		cpp.newLine();

		// The _Mobius_Mark names registered here are the ones that Enabled, Weight and Fire
		// dereference below, so their spelling must match.
		cpp.write("  MakeDecision->Register(&MakeDecision_Mobius_Mark);");
		cpp.newLine();

		cpp.write("  " + s.getCodename() + "Chosen->Register(&" + s.getCodename() + "Chosen_Mobius_Mark);");
		cpp.newLine();

		cpp.write("  " + s.getCodename() + "Weight->Register(&" + s.getCodename() + "Weight_Mobius_Mark);");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();
		
		cpp.write("bool " + modelName + "::" + decisionClass + "::Enabled() {");
		cpp.newLine();

		cpp.write("  OldEnabled = NewEnabled;");
		cpp.newLine();

		cpp.write("  NewEnabled = (((*(MakeDecision_Mobius_Mark)) >= 1));");
		cpp.newLine();

		cpp.write("  return NewEnabled;");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();
		
		cpp.write("double " + modelName + "::" + decisionClass + "::Weight() {");
		cpp.newLine();

		// The decision's weight is read from the current marking of the step's Weight place, so it
		// changes as that mark changes at run time.
		cpp.write("  return " + s.getCodename() + "Weight->Mark();");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();
		
		cpp.write("bool " + modelName + "::" + decisionClass + "::ReactivationPredicate() {");
		cpp.newLine();

		cpp.write("  return false;");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();
		
		cpp.write("bool " + modelName + "::" + decisionClass + "::ReactivationFunction() {");
		cpp.newLine();

		cpp.write("  return false;");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();
		
		cpp.write("double " + modelName + "::" + decisionClass + "::SampleDistribution() {");
		cpp.newLine();

		cpp.write("  return 0;");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();
		
		cpp.write("double* " + modelName + "::" + decisionClass + "::ReturnDistributionParameters() {");
		cpp.newLine();

		cpp.write("  return NULL;");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();
		
		cpp.write("int " + modelName + "::" + decisionClass + "::Rank() {");
		cpp.newLine();

		cpp.write("  return 1;");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();
		
		cpp.write("BaseActionClass* " + modelName + "::" + decisionClass + "::Fire() {");
		cpp.newLine();

		// Firing consumes one MakeDecision mark and one of this step's Weight marks and adds one
		// to Chosen. Chosen >= 1 is exactly the test the step's outcome classes use in Enabled.
		cpp.write("  (*(MakeDecision_Mobius_Mark))--;");
		cpp.newLine();

		cpp.write("  (*(" + s.getCodename() + "Weight_Mobius_Mark))--;");
		cpp.newLine();

		cpp.write("  (*(" + s.getCodename() + "Chosen_Mobius_Mark))++;");
		cpp.newLine();

		cpp.write("  return this;");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

	}
	
	
	/**
	 * Steps receive consecutive group ids from 0, and every outcome class of one step shares that
	 * step's id. For example, the third step's outcomes all get 2.
	 */
	private void writeAttackSteps(AdviseAtomicModel aam, BufferedWriter cpp, String modelName) throws IOException {
		cpp.write("/*****************************************************************/");
		cpp.newLine();
		cpp.write("/*                   Attack Step Definitions                     */");
		cpp.newLine();
		cpp.write("/*****************************************************************/");
		cpp.newLine();
		cpp.newLine();

		Collection<Step> steps = aam.getAeg().getStepElements().values();
		
		int index = 0;

		for(Step s : steps){
			writeStep(cpp, modelName, s, index++);	
		}
	}
	
	/**
	 * Emits one class per outcome, so a step with no outcomes produces no class.
	 */
	private void writeStep(BufferedWriter cpp, String modelName, Step s, int groupId) throws IOException {

		for(Outcome o : s.getOutcomes().values()) {

			writeStepOutcomePair(cpp, modelName, s, o, groupId);
		}
	}

	private void writeStepOutcomePair(BufferedWriter cpp, String modelName, Step s, Outcome o, int groupId) throws IOException {
	
		// The class name joins the step and outcome codenames: step "Scan" with outcome "Ok" gives
		// ScanOkStep.
		String stepClass = s.getCodename() + o.getCodename() + "Step";

		// numTimeParameters sets the size of the parameter array, the number of
		// timeDistributionParameterN functions, and the argument count of the distribution call.
		// All three loops below use it, so they stay consistent.
		EList<String> params = s.getTiming().getParameters();
		int numTimeParameters = params.size();

		cpp.write("/*====================== " + stepClass + " ========================*/");
		cpp.newLine();
		cpp.newLine();


		cpp.write(modelName + "::" + stepClass + "::" + stepClass + "() {");
		cpp.newLine();

		cpp.write("  TheDistributionParameters = new double[" + numTimeParameters + "];");
		cpp.newLine();

		// The count matches what LinkVariables registers: each affected node, plus Chosen, plus
		// one Weight per step in the graph, plus MakeDecision. For example, 3 affected nodes and 4
		// steps give 3 + 4 + 2 = 9. Both places must change together.
		cpp.write("  commonInit(\"" + stepClass + "\", " + groupId + ", " + 
				s.getTiming().getDistributionType() + ", RaceEnabled, " +
				(s.getAffectedStateVariables().size() + s.getAttackExecutionGraph().getStepElements().size() + 2) + ", " +
				s.getEnablingStateVariables().size() + ", " +
				"false);");
		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		cpp.write(modelName + "::" + stepClass + "::~" + stepClass + "() {");
		cpp.newLine();

		cpp.write("  delete[] TheDistributionParameters;");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		cpp.write("void " + modelName + "::" + stepClass + "::LinkVariables() {");
		cpp.newLine();

		// Registers each affected node's mark under its codename, so the verbatim effects code can
		// refer to it as codename_Mobius_Mark.
		EList<AEGNode> nodes = s.getAffectedStateVariables();

		for(AEGNode n : nodes) {
			cpp.write("  " + n.getCodename() + "->Register(&" + n.getCodename() + "_Mobius_Mark);");
			cpp.newLine();
		}

		cpp.write("  " + s.getCodename() + "Chosen->Register(&" + s.getCodename() + "Chosen_Mobius_Mark);");
		cpp.newLine();

		// Weight places are registered for every step in the graph, not only this one; this is the
		// step-count term in the commonInit count.
		for(Step step : s.getAttackExecutionGraph().getStepElements().values()) {
			cpp.write("  " + step.getCodename() + "Weight->Register(&" + step.getCodename() + "Weight_Mobius_Mark);");
			cpp.newLine();
		}

		cpp.write("  MakeDecision->Register(&MakeDecision_Mobius_Mark);");
		cpp.newLine();
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		// Begin override functions

		cpp.write("bool " + modelName + "::" + stepClass + "::Enabled() {");
		cpp.newLine();

		cpp.write("  OldEnabled = NewEnabled;");
		cpp.newLine();

		// Enabling depends only on Chosen; the step's preconditions go into preconditionsMet
		// instead.
		cpp.write("  NewEnabled = (((*(" + s.getCodename() + "Chosen_Mobius_Mark)) >= 1));");
		cpp.newLine();

		cpp.write("  return NewEnabled;");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		// Time distribution parameter functions
		for(int x = 0; x < numTimeParameters; x++) {
			cpp.write("double " + modelName + "::" + stepClass + "::timeDistributionParameter" + x + "() {");
			cpp.newLine();

			cpp.write(params.get(x));
			cpp.newLine();

			cpp.write("}");
			cpp.newLine();
			cpp.newLine();
		}

		cpp.write("double " + modelName + "::" + stepClass + "::Weight() {");
		cpp.newLine();

		// With several outcomes, the outcome's probability string is the whole body and must
		// itself return a value, as "return 1;" does in the single-outcome branch.
		if(s.getOutcomes().size() > 1) {
			cpp.write(o.getProbability());
		} else {
			cpp.write("  return 1;");
		}

		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		cpp.write("bool " + modelName + "::" + stepClass + "::ReactivationPredicate() {");
		cpp.newLine();

		cpp.write("  return false;");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		cpp.write("bool " + modelName + "::" + stepClass + "::ReactivationFunction() {");
		cpp.newLine();

		cpp.write("  return false;");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		cpp.write("double " + modelName + "::" + stepClass + "::SampleDistribution() {");
		cpp.newLine();

		// With two parameters this emits "return
		// TheDistribution->Type(timeDistributionParameter0(), timeDistributionParameter1());",
		// where Type is the timing's distribution type; with none, the argument list is empty.
		cpp.write("  return TheDistribution->" + s.getTiming().getDistributionType() + "(");

		for(int x = 0; x < numTimeParameters; x++){
			cpp.write("timeDistributionParameter" + x + "()");

			if(x < numTimeParameters - 1) {
				cpp.write(", ");
			}
		}

		cpp.write(");");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		cpp.write("double *" + modelName + "::" + stepClass + "::ReturnDistributionParameters() {");
		cpp.newLine();

		// Fills the array the constructor allocated with numTimeParameters entries, writing
		// indices 0 through n-1.
		for(int x = 0; x < numTimeParameters; x++) {
			cpp.write("  TheDistributionParameters[" + x + "] = timeDistributionParameter" + x + "();");
			cpp.newLine();
		}

		cpp.write("  return TheDistributionParameters;");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		cpp.write("int " + modelName + "::" + stepClass + "::Rank() {");
		cpp.newLine();

		cpp.write("  return 1;");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		cpp.write("bool " + modelName + "::" + stepClass + "::preconditionsMet() {");
		cpp.newLine();

		// The preconditions text is placed before a trailing "return true", so it can only return
		// false early or fall through to true.
		cpp.write(s.getPreconditions());
		cpp.newLine();

		cpp.write("  return true;");
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		cpp.write("void " + modelName + "::" + stepClass + "::executeEffects() {");
		cpp.newLine();

		// The effects string is the body of a void function, so it needs no return statement.
		cpp.write(o.getEffects());
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		cpp.write("double " + modelName + "::" + stepClass + "::getCost() {");
		cpp.newLine();

		// The cost, probability and detection strings are inserted as complete bodies of
		// double-returning functions. getOutcomeProbability repeats the same probability string
		// that Weight uses when there are several outcomes.
		cpp.write(s.getCost());
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		cpp.write("double " + modelName + "::" + stepClass + "::getOutcomeProbability() {");
		cpp.newLine();

		cpp.write(o.getProbability());
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

		cpp.write("double " + modelName + "::" + stepClass + "::getDetection() {");
		cpp.newLine();

		cpp.write(o.getDetection());
		cpp.newLine();

		cpp.write("}");
		cpp.newLine();
		cpp.newLine();

	}
}
