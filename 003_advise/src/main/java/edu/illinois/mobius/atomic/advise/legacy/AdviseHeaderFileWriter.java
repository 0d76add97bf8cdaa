/*
 * Generates the C++ header for an ADVISE atomic model from the attack execution graph held by the
 * advise model that an AdviseInfoClass exposes. writeHeaderFile creates the file and writes the
 * include guard, the caller's include lines and extern declarations for the project's global
 * variables, then opens a class deriving from ADVISEModel. Inside that class it calls the three
 * define methods in a fixed order: adversary-decision classes, then attack-step classes, then the
 * model's member fields. It closes with the model's method prototypes and the guard. All three
 * helpers write through the same BufferedWriter and derive C++ identifiers by joining element
 * codenames, so those codenames must form valid, non-colliding identifiers.
 */
package edu.illinois.mobius.atomic.advise.legacy;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Outcome;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.emf.common.util.EList;

public class AdviseHeaderFileWriter {

    public AdviseHeaderFileWriter() {

    }

    /**
     * The header path is built by plain string joining, so rootDir must already end with a
     * separator: rootDir "/m/" and baseFileName "Foo" give "/m/Foo.h" with guard macro "Foo_H_".
     * Each includeFiles entry is written verbatim on its own line, so it must be a complete
     * directive.
     */
    public void writeHeaderFile( AdviseInfoClass aic, String rootDir, String baseFileName, StringSet includeFiles ) {

        try {
            BufferedWriter h = new MobiusBufferedWriter( new FileWriter( rootDir + baseFileName + ".h" ) );

            h.write( "#ifndef " + baseFileName + "_H_" );
            h.newLine();
            h.write( "#define " + baseFileName + "_H_" );
            h.newLine();
            h.newLine();

            for( String incFile : includeFiles ) {
                h.write( incFile );
                h.newLine();
            }

            // Each project global variable becomes "extern <type> <name>;", using the text the
            // variable's type object produces when joined into a string.
            for( GlobalVariable gv : aic.getProject().getGlobalVariable() ) {
                h.write( "extern " + gv.getType() + " " + gv.getName() +";" );
                h.newLine();
            }
            h.write( "extern UserDistributions* TheDistribution;" );
            h.newLine();
            h.newLine();

            h.write( "/*********************************************************************" );
            h.newLine();
            h.write( "               " + baseFileName + " Submodel Definition                   " );
            h.newLine();
            h.write( "*********************************************************************/" );
            h.newLine();
            h.newLine();

            // Everything up to the closing brace is nested inside the model class, so the
            // generated decision and step classes are nested types of it.
            h.write( "class " + baseFileName + " : public ADVISEModel {" );
            h.newLine();
            h.write( "public:" );
            h.newLine();
            h.newLine();

            // The order matters. defineModelFields declares members such as "ScanAD" and "ScanOk"
            // by value, and C++ requires their classes to be complete before such members are
            // declared, so the two class-writing calls must come first.
            defineAdversaryDecisionSubclasses( aic, h );

            defineAttackStepSubclasses( aic, h );

            defineModelFields( aic, h );

            // This newline also ends the last line written by defineModelFields, which writes
            // "AdversaryDecisionGroup;" without one.
            h.newLine();
            h.write( "  " + baseFileName + "();" );
            h.newLine();
            h.write( "  ~" + baseFileName + "();" );
            h.newLine();
            h.write( "  void assignSVsToAttackSteps();" );
            h.newLine();
            h.write( "  double convertCostToUtility(double cost);" );
            h.newLine();
            h.write( "  double convertDetectionToUtility(double detections);" );
            h.newLine();
            h.write( "  double convertPayoffToUtility(double payoff);" );
            h.newLine();
            h.write( "  void customInitialization();" );
            h.newLine();
            h.newLine();
            h.write( "protected:" );
            h.newLine();
            
            h.write( "}; // end " + baseFileName );
            h.newLine();
            h.newLine();
            
            h.write( "#endif // " + baseFileName + "_H_" );
            
            h.newLine();
            
            h.flush();
            
            h.close();
            
        } catch ( IOException e ) {
            
            // An IOException is printed to standard output and not rethrown, so the caller cannot
            // tell that the header was not written.
            System.out.println( e );
            
        }

    }

    /**
     * Declares the model's members. There is one pointer per access, knowledge, skill and goal
     * element, plus a StepWeight pointer and a StepChosen pointer per step. Each step also gets
     * one step object per outcome, one decision object and, where needed, a group. For example, a
     * step "Scan" with outcomes "Ok" and "Fail" yields ScanWeight, ScanChosen, "ScanOkStep
     * ScanOk;", "ScanFailStep ScanFail;", "ScanAdversaryDecision ScanAD;" and "PostselectGroup
     * ScanGroup;".
     */
    private void defineModelFields(AdviseInfoClass aic,
            BufferedWriter h) throws IOException {
        h.write( "  //List of user-specified state variables" );
        h.newLine();
        
        AdviseAtomicModel aam = aic.getInterface().getAdviseModel();
        
        AttackExecutionGraph aeg = aam.getAeg();
        
        Collection<Access> access = aeg.getAccessElements().values();
        for( Access a : access ) {
            h.write( "  Access *"+a.getCodename() + ";" );
            h.newLine();
        }
        
        Collection<Knowledge> knowledge = aeg.getKnowledgeElements().values();
        for( Knowledge k : knowledge ) {
            h.write( "  Knowledge *"+k.getCodename() + ";" );
            h.newLine();
        }
        
        Collection<Skill> skills = aeg.getSkillElements().values();
        for( Skill s : skills ) {
            h.write( "  Skill *"+s.getCodename() + ";" );
            h.newLine();
        }
        
        Collection<Goal> goals = aeg.getGoalElements().values();
        for( Goal g : goals ) {
            h.write( "  Goal *"+g.getCodename() + ";" );
            h.newLine();
        }
        
        h.write( "  //List of attack step weight state variables" );
        h.newLine();
        
        // The same values collection is walked by four loops, so weights, chosen flags, steps and
        // decisions are listed in a consistent step order.
        Collection<Step> steps = aeg.getStepElements().values();
        
        for( Step s : steps ) {
            h.write( "  StepWeight *"+s.getCodename() + "Weight;" );
            h.newLine();
        }
        
        h.write( "  //List of attack step chosen state variables" );
        h.newLine();
        
        for( Step s : steps ) {
            h.write( "  StepChosen *"+s.getCodename() + "Chosen;" );
            h.newLine();
        }
        
        h.write( "  //List of attack steps" );
        h.newLine();
        
        for( Step s : steps ) {
            for( Outcome o : s.getOutcomes().values() ) {
                // The step-plus-outcome name must match the class name built in
                // defineAttackStepSubclasses with "Step" appended, or the member type will not
                // exist.
                String stepName = s.getCodename() + o.getCodename();
                h.write( "  "+stepName+"Step " + stepName + ";" );
                h.newLine();
           }
        }
        
        for( Step s : steps ) {
            h.write( "  "+s.getCodename() + "AdversaryDecision " + s.getCodename() + "AD;" );
            h.newLine();
        }
        
        h.write( "  //Groups for attack steps" );
        h.newLine();
        
        h.write( "  PreselectGroup ImmediateGroup;" );
        h.newLine();
        
        for( Step s : steps ) {
            // Only steps with more than one outcome get a PostselectGroup. A single-outcome step,
            // or one with none, produces no group member.
            if( s.getOutcomes().size() > 1 ) {
                h.write( "  PostselectGroup "+s.getCodename() + "Group;" );
                h.newLine();
            }
        }
        
        h.write( "  PostselectGroup AdversaryDecisionGroup;" );
        
    }

    /**
     * Writes one class per step, named by the step codename plus "AdversaryDecision" and deriving
     * from AdversaryDecision. Each state-variable pointer it holds is paired with a short pointer
     * named with a "_Mobius_Mark" suffix. The class references only its own step's StepChosen and
     * StepWeight plus the shared MakeDecision variable, and declares the fixed set of method
     * prototypes the generated code file must define.
     */
    private void defineAdversaryDecisionSubclasses(AdviseInfoClass aic,
            BufferedWriter h) throws IOException {
        AdviseAtomicModel aam = aic.getInterface().getAdviseModel();
        
        AttackExecutionGraph aeg = aam.getAeg();
        
        Collection<Step> steps = aeg.getStepElements().values();
        
        for( Step s : steps ) {
            String decisionClassName = s.getCodename() + "AdversaryDecision";
            
            h.write( "class " + decisionClassName + " : public AdversaryDecision {" );
            h.newLine();
            h.write( "public:" );
            h.newLine();
            h.newLine();
            
            h.write( "  BeginAdversaryDecision *MakeDecision;" );
            h.newLine();
            h.write( "  short *MakeDecision_Mobius_Mark;" );
            h.newLine();
            
            h.write( "  StepChosen *"+s.getCodename() + "Chosen;" );
            h.newLine();
            h.write( "  short *"+s.getCodename() + "Chosen_Mobius_Mark;" );
            h.newLine();
            
            h.write( "  StepWeight *"+s.getCodename() + "Weight;" );
            h.newLine();
            h.write( "  short *"+s.getCodename() + "Weight_Mobius_Mark;" );
            h.newLine();
            
            h.write( "  double *TheDistributionParameters;" );
            h.newLine();
            h.newLine();
            
            h.write( "  "+decisionClassName + "();" );
            h.newLine();
            h.write( "  ~" + decisionClassName  + "();" );
            h.newLine();
            h.write( "  bool Enabled();" );
            h.newLine();
            h.write( "  void LinkVariables();" );
            h.newLine();
            h.write( "  double Weight();" );
            h.newLine();
            h.write( "  bool ReactivationPredicate();" );
            h.newLine();
            h.write( "  bool ReactivationFunction();" );
            h.newLine();
            h.write( "  double SampleDistribution();" );
            h.newLine();
            h.write( "  double* ReturnDistributionParameters();" );
            h.newLine();
            h.write( "  int Rank();" );
            h.newLine();
            h.write( "  BaseActionClass *Fire();" );
            h.newLine();
            h.write( "}; // " + decisionClassName );
            h.newLine();
            h.newLine();
        }
    }

    /**
     * Writes one class per step outcome, deriving from Step. Its members are pointers to the
     * step's affected state variables, typed by each node type's code name, plus the step's
     * StepChosen, the StepWeight of every step in the graph and MakeDecision, each paired with a
     * "_Mobius_Mark" short pointer.
     */
    private void defineAttackStepSubclasses( AdviseInfoClass aic,
            BufferedWriter h) throws IOException {
        AdviseAtomicModel aam = aic.getInterface().getAdviseModel();
        
        AttackExecutionGraph aeg = aam.getAeg();
        
        Collection<Step> steps = aeg.getStepElements().values();
        
        for( Step s : steps ) {
            for( Outcome o : s.getOutcomes().values() ) {
                String stepClassName = s.getCodename() + o.getCodename() + "Step";
                
                h.write( "class " + stepClassName + " : public Step {" );
                h.newLine();
                h.write( "public:" );
                h.newLine();
                h.newLine();
                
                // The affected state variables belong to the step, not the outcome, so every
                // outcome class of one step declares the same set.
                EList<AEGNode> nodes = s.getAffectedStateVariables();
                
                for( AEGNode n : nodes ) {
                    h.write( "  "+ n.getType().getCodeName()+" *"+n.getCodename()+";" );
                    h.newLine();
                    h.write( "  short* "+n.getCodename()+"_Mobius_Mark;" );
                    h.newLine();
                }
                
                h.write( "  StepChosen *"+s.getCodename() + "Chosen;" );
                h.newLine();
                h.write( "  short *"+s.getCodename() + "Chosen_Mobius_Mark;" );
                h.newLine();
                
                // Every step class declares the weight pointer of every step, so with n steps each
                // class gets n weight and n mark members.
                for( Step step : steps ) {
                    h.write( "  StepWeight *"+step.getCodename()+"Weight;" );
                    h.newLine();
                    h.write( "  short *"+step.getCodename()+"Weight_Mobius_Mark;" );
                    h.newLine();
                }
                h.write( "  BeginAdversaryDecision *MakeDecision;" );
                h.newLine();
                h.write( "  short *MakeDecision_Mobius_Mark;" );
                h.newLine();
                h.write( "  double *TheDistributionParameters;" );
                h.newLine();
                h.newLine();
                
                h.write( "  "+stepClassName+"();" );
                h.newLine();
                h.write( "  ~"+stepClassName+"();" );
                h.newLine();
                h.write( "  bool Enabled();" );
                h.newLine();
                h.write( "  void LinkVariables();" );
                h.newLine();
                h.write( "  double Weight();" );
                h.newLine();
                h.write( "  bool ReactivationPredicate();" );
                h.newLine();
                h.write( "  bool ReactivationFunction();" );
                h.newLine();
                h.write( "  double SampleDistribution();" );
                h.newLine();
                h.write( "  double* ReturnDistributionParameters();" );
                h.newLine();
                h.write( "  double getCost();" );
                h.newLine();
                h.write( "  double getOutcomeProbability();" );
                h.newLine();
                h.write( "  double getDetection();" );
                h.newLine();
                h.write( "  int Rank();" );
                h.newLine();
                
                // One prototype is written per timing parameter, numbered from zero: two
                // parameters give timeDistributionParameter0() and timeDistributionParameter1(),
                // and zero parameters give none.
                int numTimeParams = s.getTiming().getParameters().size();
                for(int x=0; x<numTimeParams;x++) {
                    h.write( "  double timeDistributionParameter"+x+"();" );
                    h.newLine();
                }
                h.write( "  bool preconditionsMet();" );
                h.newLine();
                h.write( "  void executeEffects();" );
                h.newLine();
                h.write( "}; // " + stepClassName );
                h.newLine();
                h.newLine();
            }
        }
    }
}
