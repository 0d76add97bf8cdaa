/*
 * Writes a C++ header for an ADVISE atomic model to rootDir/baseFileName.h. writeHeaderFile
 * writes, in order, an include guard, the given include lines, extern declarations for the
 * project's global variables, and a class deriving from ADVISEModel. It fills that class body
 * through three private helpers that share one writer and are called in a fixed order: adversary
 * decision classes, then attack step classes, then member fields. Each helper walks the step
 * elements of the model's attack execution graph. Generated names are built by joining codenames
 * with fixed suffixes, so the helpers must use the same suffixes for the declarations to match.
 */
package edu.illinois.mobius.atomic.advise.writers;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Outcome;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;
import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * Holds no state, so one instance can write any number of headers.
 */
public class AdviseHeaderFileWriter {
	
	/**
	 * baseFileName becomes the file name, the guard macro and the class name, so it must form a
	 * valid C++ identifier. Each includeFiles entry is written verbatim on its own line, so
	 * entries must already be complete directives.
	 */
	public void writeHeaderFile(AdviseAtomicModel aam, String rootDir, String baseFileName, StringSet includeFiles) {
		
		BufferedWriter writer = null;
		try {
			// FileWriter is opened without append, so an existing header of the same name is
			// overwritten.
			writer = new MobiusBufferedWriter(new FileWriter(rootDir + File.separator + baseFileName + ".h"));
			
			// Ifdef guard
			writer.write("#ifndef " + baseFileName + "_H_");
			writer.newLine();
			writer.write("#define " + baseFileName + "_H_");
			writer.newLine();
			writer.newLine();
			
			// Include directives
			for (String incFile : includeFiles) {
				writer.write(incFile);
				writer.newLine();
			}
			
			// Global variables of the project
			for (GlobalVariable gv : aam.getProject().getGlobalVariable()) {
				// Type and name are copied as given, so each global must already be valid C++
				// text.
				writer.write("extern " + gv.getType() + " " + gv.getName() + ";");
				writer.newLine();
			}
			
			// TheDistribution is declared extern whether or not the project has any global
			// variables.
			writer.write("extern UserDistributions* TheDistribution;");
			
			writer.newLine();
			writer.newLine();
			
			writer.write("/*********************************************************************");
			writer.newLine();
			writer.write("               " + baseFileName + " Submodel Definition                   ");
			writer.newLine();
			writer.write("*********************************************************************/");
			writer.newLine();
			writer.newLine();
			
			writer.write("class " + baseFileName + " : public ADVISEModel {");
			writer.newLine();
			writer.write("public:");
			writer.newLine();
			writer.newLine();
			
			// The decision and step classes are nested inside the model class. They come before
			// the fields because defineModelFields declares members of these types by value, and a
			// by-value member needs a complete type.
			defineAdversaryDecisionSubclasses(aam, writer);
			defineAttackStepSubclasses(aam, writer);		
			
			defineModelFields(aam, writer);
			
			// Ends the last field line, because defineModelFields writes no newline after its
			// final declaration.
			writer.newLine();
			
			// constructor and de-constructor
			writer.write("  " + baseFileName + "();");
			writer.newLine();
			writer.write("  ~" + baseFileName + "();");
			writer.newLine();
			
			writer.write("  void assignSVsToAttackSteps();");
			writer.newLine();
			writer.write("  double convertCostToUtility(double cost);");
			writer.newLine();
			writer.write("  double convertDetectionToUtility(double detections);");
			writer.newLine();
			writer.write("  double convertPayoffToUtility(double payoff);");
			writer.newLine();			
			writer.write("  void customInitialization();");
			writer.newLine();			
			
			writer.newLine();
			// The protected section is written with no members.
			writer.write("protected:");
			writer.newLine();
			writer.write("}; // end " + baseFileName );
			writer.newLine();
			writer.newLine();
			writer.write("#endif // " + baseFileName + "_H_" );
			writer.newLine();
			
			writer.flush();
			writer.close();
		} catch (IOException e) {
			// An I/O error reaches the caller, which then does not go on with a partly written
			// header.
			throw new RuntimeException(e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					// A failure while closing is only printed, so the caller is not told about it.
					System.out.println(e);
				}
			}
		}
	}
	
	/**
	 * Declares the model's members. The Weight, Chosen, AD, Step and Group names must match those
	 * used by the nested classes written earlier. Only the Access set is deduplicated; the other
	 * element maps are written in the order their values() returns.
	 */
	private void defineModelFields(AdviseAtomicModel aam, BufferedWriter writer) throws IOException {
		
		writer.write("  //List of user-specified state variables");
		writer.newLine();
		
		AttackExecutionGraph aeg = aam.getAeg();
		
		// Copying into a HashSet means an Access object stored under several keys is declared
		// once. The declarations then follow hash order rather than map order.
		Set<Access> access = new HashSet<Access>();
		access.addAll(aeg.getAccessElements().values());
		for (Access a : access) {
			writer.write("  Access *" + a.getCodename() + ";");
			writer.newLine();
		}
		
		Collection<Knowledge> knowledge = aeg.getKnowledgeElements().values();
		for (Knowledge k : knowledge) {
			writer.write("  Knowledge *" + k.getCodename() + ";");
			writer.newLine();
		}
		
		Collection<Skill> skills = aeg.getSkillElements().values();
		for (Skill s : skills) {
			writer.write("  Skill *" + s.getCodename() + ";");
			writer.newLine();
		}
		
		Collection<Goal> goals = aeg.getGoalElements().values();
		for (Goal g : goals) {
			writer.write("  Goal *" + g.getCodename() + ";");
			writer.newLine();
		}
				
		Collection<SystemSV> sysSVs = aeg.getSystemSVElements().values();
		for (SystemSV sv : sysSVs) {
			// The template argument is the literal of the state variable's type, as in the step
			// classes.
			writer.write("  SystemSV<" + sv.getSvType().getLiteral() + "> *" + sv.getCodename() + ";");
			writer.newLine();
		}
		
		writer.write("  //List of attack step weight state variables");
		writer.newLine();
		Collection<Step> steps = aeg.getStepElements().values();
		for (Step s : steps) {
			writer.write("  StepWeight *" + s.getCodename() + "Weight;");
			writer.newLine();
		}
		
		writer.write("  //List of attack step chosen state variables");
		writer.newLine();
		for (Step s : steps) {
			writer.write("  StepChosen *" + s.getCodename() + "Chosen;");
			writer.newLine();
		}
		
		writer.write("  //List of attack steps");
		writer.newLine();
		for (Step s : steps) {
			Collection<Outcome> outcomes = s.getOutcomes().values();
			for (Outcome o : outcomes) {
				// The member name is the step codename followed by the outcome codename. For step
				// Scan with outcome Ok, this gives the member ScanOk of type ScanOkStep, the class
				// that defineAttackStepSubclasses writes.
				String stepName = s.getCodename() + o.getCodename();
				writer.write("  " + stepName + "Step " + stepName + ";");
				writer.newLine();
			}		
		}
		
		// Adversary decision of each step
		for (Step s : steps) {
			writer.write("  " + s.getCodename() + "AdversaryDecision " + s.getCodename() + "AD;");
			writer.newLine();
		}
		
		// Add groups for step selection
		writer.write("  //Groups for attack steps");
		writer.newLine();
		writer.write("  PreselectGroup ImmediateGroup;");
		writer.newLine();
		for (Step s : steps) {
			// Only steps with more than one outcome get a PostselectGroup. A step with two
			// outcomes gets ScanGroup, while a step with one outcome gets none.
			if( s.getOutcomes().size() > 1) {
				writer.write("  PostselectGroup " + s.getCodename() + "Group;");
				writer.newLine();
			}
		}
		// No newline follows; writeHeaderFile writes it after this returns.
		writer.write("  PostselectGroup AdversaryDecisionGroup;");
		
	}
	
	/**
	 * Defines an adversary decision subclass for each step of the model
	 * @param aam
	 * @param writer
	 * @throws IOException
	 */
	private void defineAdversaryDecisionSubclasses(AdviseAtomicModel aam, BufferedWriter writer) throws IOException {
		
		AttackExecutionGraph aeg = aam.getAeg();		
		
		Collection<Step> steps = aeg.getStepElements().values();
		for (Step s : steps) {
						
			// The suffix must match the member type that defineModelFields declares as codename +
			// AdversaryDecision.
			String decisionClassName =  s.getCodename() + "AdversaryDecision";
			
			writer.write("class " + decisionClassName + " : public AdversaryDecision {");
			writer.newLine();
			writer.write("public:");
			writer.newLine();
			writer.newLine();
			
			//decision state variables
			writer.write("  BeginAdversaryDecision* MakeDecision;");
			writer.newLine();
			writer.write("  short* MakeDecision_Mobius_Mark;");
			writer.newLine();
			
			//StepChosen variable of the step
			writer.write("  StepChosen *" + s.getCodename() + "Chosen;");
			writer.newLine();
			writer.write("  short* " + s.getCodename() + "Chosen_Mobius_Mark;");
			writer.newLine();
			
			//StepWeight variable of the step
			writer.write("  StepWeight *" + s.getCodename() + "Weight;");
			writer.newLine();
			writer.write("  short* " + s.getCodename() + "Weight_Mobius_Mark;");
			writer.newLine();
			
			writer.write("  double* TheDistributionParameters;");
			writer.newLine();
			writer.newLine();
			
			//constructor and de-constructor
			writer.write("  " + decisionClassName + "();");
			writer.newLine();
			writer.write("  ~" + decisionClassName + "();");
			writer.newLine();
			
			writer.write("  bool Enabled();");
			writer.newLine();
			writer.write("  void LinkVariables();");
			writer.newLine();
			writer.write("  double Weight();");
			writer.newLine();
			writer.write("  bool ReactivationPredicate();");
			writer.newLine();
			writer.write("  bool ReactivationFunction();");
			writer.newLine();
			
			writer.write("  double SampleDistribution();");
			writer.newLine();
			writer.write("  double* ReturnDistributionParameters();");
			writer.newLine();
			
			writer.write("  int Rank();");
			writer.newLine();
			
			writer.write("  BaseActionClass *Fire();");
			writer.newLine();
			
			writer.write("}; // " + decisionClassName);
			writer.newLine();
			writer.newLine();			
		}
	}
	
	/**
	 * Defines a subclass for each outcome of each step of the model
	 * @param aam
	 * @param writer
	 * @throws IOException
	 */
	private void defineAttackStepSubclasses(AdviseAtomicModel aam, BufferedWriter writer) throws IOException {
		
		AttackExecutionGraph aeg = aam.getAeg();		
		
		Collection<Step> steps = aeg.getStepElements().values();
		// One class is written for each pair of step and outcome. A step with no outcomes produces
		// no class here and no Step member in defineModelFields.
		for (Step s : steps) {
			Collection<Outcome> outcomes = s.getOutcomes().values();
			for (Outcome o : outcomes) {
				String stepClassName = s.getCodename() + o.getCodename() + "Step";
				writer.write("class " + stepClassName + " : public Step {");
				writer.newLine();
				writer.write("public:");
				writer.newLine();
				writer.newLine();
				
				// state variable references
				EList<AEGNode> nodes = s.getAffectedStateVariables();
				// Keyed by the full declaration text, so a node listed more than once among the
				// affected state variables is declared once.
				Set<String> unique = new HashSet<String>();
				for (AEGNode n : nodes) {
					
					// Null entries in the affected list are skipped rather than failing on
					// getType().
					if (n == null) {
						continue;
					}
					String nodeType = n.getType().getCodeName();
					
					// Marks default to short*. A SystemSV with type literal L is declared as
					// SystemSV<L>* and gets an L* mark, so the template argument and the mark type
					// match.
					String stateType = "short";
					if (n instanceof SystemSV) {
						SystemSV sysSV = (SystemSV)n;
						stateType = sysSV.getSvType().getLiteral();
						nodeType = nodeType + "<" + stateType + ">";
					}
					
					
					String var = nodeType + "* " + n.getCodename();
					
					if (unique.add(var)) {
						writer.write("  " + var + ";");
						writer.newLine();
						
						// mark pointer of the state variable
						writer.write("  " + stateType + "* " + n.getCodename() + "_Mobius_Mark;");
						writer.newLine();
					}
					
				}
				
				
				//StepChosen variable of the step
				writer.write("  StepChosen* " + s.getCodename() + "Chosen;");
				writer.newLine();
				writer.write("  short* " + s.getCodename() + "Chosen_Mobius_Mark;");
				writer.newLine();
				
				//StepWeight variables of all steps
				for(Step step : steps) {
					writer.write("  StepWeight* " + step.getCodename() + "Weight;");
					writer.newLine();
					writer.write("  short* " + step.getCodename() + "Weight_Mobius_Mark;");
					writer.newLine();
				}
				
				//decision state variables
				writer.write("  BeginAdversaryDecision *MakeDecision;");
				writer.newLine();
				
				writer.write("  short* MakeDecision_Mobius_Mark;");
				writer.newLine();
				
				writer.write("  double* TheDistributionParameters;");
				writer.newLine();
				
				writer.newLine();
				
				//constructor and de-constructor
				writer.write("  " + stepClassName + "();");
				writer.newLine();
				writer.write("  ~" + stepClassName + "();");
				writer.newLine();	
				
				writer.write("  bool Enabled();");
				writer.newLine();
				writer.write("  void LinkVariables();");
				writer.newLine();
				writer.write("  double Weight();");
				writer.newLine();
				writer.write("  bool ReactivationPredicate();");
				writer.newLine();
				writer.write("  bool ReactivationFunction();");
				writer.newLine();
				
				writer.write("  double SampleDistribution();");
				writer.newLine();
				writer.write("  double* ReturnDistributionParameters();");
				writer.newLine();
				
				//cost, outcome probability and detection
				writer.write("  double getCost();");
				writer.newLine();
				writer.write("  double getOutcomeProbability();");
				writer.newLine();
				writer.write("  double getDetection();");
				writer.newLine();
				
				writer.write("  int Rank();");
				writer.newLine();
				
				// time distribution params
				int numTimeParams = s.getTiming().getParameters().size();
				for (int x = 0; x < numTimeParams; x++) {
					writer.write("  double timeDistributionParameter" + x + "();");
					writer.newLine();
				}
								
				//preconditions
				writer.write("  bool preconditionsMet();");
				writer.newLine();
				
				//effects
				writer.write("  void executeEffects();");
				writer.newLine();
				
				writer.write("}; // " + stepClassName);
				writer.newLine();
				writer.newLine();	
			}
		}	
	}
		
}
