/*
 * Generates the C++ source file for an ADVISE atomic model from its attack execution graph and
 * adversary profile. writeCodeFile first emits the model constructor. That constructor builds the
 * action, step, group, goal and state-variable arrays, passes them to commonInit and wires affect
 * and enable arcs by array position. It then emits assignSVsToAttackSteps, three fixed
 * utility-conversion functions and the custom initialization body. Finally it calls
 * writeAttackSteps, which emits one class per step-outcome pair, and writeAdversaryDecisions,
 * which emits one decision class per step. Every index written into the generated arrays and arc
 * tables assumes each pass over the step and outcome collections visits them in the same order.
 */
package edu.illinois.mobius.atomic.advise.writers;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Outcome;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;
import edu.illinois.mobius.core.util.MessageBoxHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Has no fields, so each writeCodeFile call opens, fills and closes its own .cpp file through a
 * MobiusBufferedWriter.
 */
public class AdviseCodeFileWriter {

  /**
   * Writes fullPath/baseFileName.cpp, while the #include names the header through relativePath;
   * baseFileName is also the generated class name, and modelName appears only as the name string
   * given to the generated commonInit.
   */
  public void writeCodeFile(AdviseAtomicModel aam, String fullPath,
      String relativePath, String baseFileName, String modelName) {
    // Declared outside the try so the finally block can close it even when generation stops part
    // way, including on the missing-payoff exception.
    MobiusBufferedWriter cpp = null;
    try {
      AttackExecutionGraph aeg = aam.getAeg();
      Collection<Step> steps = aeg.getStepElements().values();
      Collection<Access> access = aeg.getAccessElements().values();
      Collection<Knowledge> knowledge = aeg.getKnowledgeElements().values();
      Collection<Skill> skills = aeg.getSkillElements().values();
      Collection<Goal> goals = aeg.getGoalElements().values();
      Collection<SystemSV> sysSVs = aeg.getSystemSVElements().values();
      // Supplies the initial values for access, knowledge, skill and goal variables, the goal
      // payoffs, the planning horizon and the cost of detection.
      AdversaryProfile adv = aam.getAdversary();

      // FileWriter creates or truncates the target file as soon as it is opened, before any
      // content is generated.
      cpp = new MobiusBufferedWriter(
          new FileWriter(fullPath + File.separator + baseFileName + ".cpp"));
      cpp.newLine();
      cpp.writeln("#include \"" + relativePath + File.separator + baseFileName + ".h\"");
      cpp.writeln("#include <cstdlib>");
      cpp.writeln("#include <iostream>");
      cpp.writeln("#include <cmath>");
      cpp.writeln("#include <array>");
      cpp.newLine();
      cpp.newLine();
      // Start of the generated constructor, which runs up to the closing brace written after
      // recalculateAdversaryDecisionWeights.
      cpp.writeln(baseFileName + "::" + baseFileName + "() {");

      // Each step has a decision member named codename + "AD", and each step-outcome pair has a
      // member named step codename + outcome codename; both kinds get this model as parent.
      for (Step s : steps)
        cpp.writeln("  " + s.getCodename() + "AD.setParent(this);");

      // Write setParent for every step/outcome pair
      StringBuilder stepArr = new StringBuilder();
      // Collects the address of every step-outcome member for the InitialSteps array while
      // emitting its setParent call.
      for (Step s : steps) {
        for (Map.Entry<String, Outcome> oEntry : s.getOutcomes().entrySet()) {
          Outcome o = oEntry.getValue();
          stepArr.append("      &" + s.getCodename() + o.getCodename() + ",\n");
          cpp.writeln("  " + s.getCodename() + o.getCodename() + ".setParent(this);");
        }
      }
      // Drops the final ",\n" so the last initializer has no trailing comma; for step s1 with
      // outcomes a and b the buffer ends with "&s1b" after the delete.
      if (steps.size() > 0)
        stepArr.delete(stepArr.length() - 2, stepArr.length());

      // Total of all steps' outcomes; it sizes InitialSteps and, added to the step count,
      // InitialActions.
      int stepOutcomeCount = 0;
      for (Step s : steps) {
        // Only steps with more than one outcome get a codename + "Group" holding all their outcome
        // members; a single-outcome step's member is placed in its InitialGroups slot directly.
        if (s.getOutcomes().size() > 1) {
          String groupName = s.getCodename() + "Group";
          cpp.writeln(
              "  " + groupName + ".initialize(" + s.getOutcomes().size() + ", \"" + groupName + "\");");
          for (Map.Entry<String, Outcome> oEntry : s.getOutcomes().entrySet()) {
            Outcome o = oEntry.getValue();
            cpp.writeln("  " + groupName + ".appendGroup((BaseGroupClass*) &" + s.getCodename()
                + o.getCodename() + ");");
          }
          cpp.newLine();
        }
        stepOutcomeCount += s.getOutcomes().size();
      }

      // One AdversaryDecisionGroup holds every step's decision member and takes the last slot of
      // InitialGroups.
      cpp.writeln("  AdversaryDecisionGroup.initialize(" + steps.size() + ", \"AdversaryDecisionGroup\");");
      for (Step s : steps)
        cpp.writeln(
            "  AdversaryDecisionGroup.appendGroup((BaseGroupClass*) &" + s.getCodename() + "AD);");
      cpp.newLine();

      // Actions are numbered decisions first, then outcomes: with step A (two outcomes) and step B
      // (one outcome), actionCount is 2 + 3 = 5, the decisions take 0 and 1, and the outcome
      // members take 2, 3 and 4. The arc tables below reuse exactly this numbering.
      int actionCount = stepOutcomeCount + steps.size();
      cpp.writeln("  BaseADVISEAction* InitialActions[" + actionCount + "] = {");
      int index = 0;
      for (Step s : steps)
        cpp.writeln("    &" + s.getCodename() + "AD, // " + (index++));

      for (Step s : steps) {
        for (Map.Entry<String, Outcome> oEntry : s.getOutcomes().entrySet()) {
          Outcome o = oEntry.getValue();
          // Only the entry at actionCount - 1 goes without a comma; the decision entries above are
          // always written with one.
          cpp.writeln("    &" + s.getCodename() + o.getCodename() + (index < actionCount - 1 ? "," : "")
              + " // " + (index++));
        }
      }
      cpp.writeln("  };");
      cpp.newLine();

      cpp.writeln("  Step* InitialSteps[" + stepOutcomeCount + "] = {");
      cpp.writeln(stepArr.toString());
      cpp.writeln("  };");
      cpp.newLine();

      // One slot per step plus AdversaryDecisionGroup; slot n is step n's group, matching the
      // groupId that writeAttackSteps later passes to that step's outcome classes.
      cpp.writeln("  BaseGroupClass* InitialGroups[" + (steps.size() + 1) + "] = {");
      index = 0;
      // For a single-outcome step, get(0) takes its first and only outcome entry, and that member
      // serves as the whole group.
      for (Step s : steps)
        cpp.writeln("    (BaseGroupClass*) &" + s.getCodename()
            + (s.getOutcomes().size() > 1 ? "Group" : s.getOutcomes().get(0).getValue().getCodename())
            + ", // " + (index++));
      cpp.writeln("    (BaseGroupClass*) &AdversaryDecisionGroup");
      cpp.writeln("  };");
      cpp.newLine();

      // Access, knowledge and skill variables start at the adversary profile's value keyed by
      // element name, or at 0 when the profile has no entry; the value string is written verbatim
      // into the C++ call.
      for (Access a : access)
        cpp.writeln("  " + a.getCodename() + " = new Access(\"" + a.getCodename() + "\", "
            + (adv.getAccessInit().containsKey(a.getName()) ? adv.getAccessInit().get(a.getName()) : "0")
            + ");");
      for (Knowledge k : knowledge)
        cpp.writeln("  " + k.getCodename() + " = new Knowledge(\"" + k.getCodename() + "\", "
            + (adv.getKnowledgeInit().containsKey(k.getName()) ? adv.getKnowledgeInit().get(k.getName())
                : "0")
            + ");");
      for (Skill s : skills)
        cpp.writeln("  " + s.getCodename() + " = new Skill(\"" + s.getCodename() + "\", "
            + (adv.getSkillInit().containsKey(s.getName()) ? adv.getSkillInit().get(s.getName()) : "0")
            + ");");
      // System state variables use their declared C++ type as the template argument; a null
      // initial value becomes 0, and otherwise getInitialValue formats it.
      for (SystemSV sv : sysSVs) {
        cpp.write("  " + sv.getCodename() + " = new SystemSV<" + sv.getSvType().getLiteral() + ">(\"");
        cpp.write(sv.getCodename() + "\", ");
        if (sv.getInitialValue() == null)
          cpp.write("0);");
        else
          cpp.write(getInitialValue(sv) + ");");
        cpp.newLine();
      }

      StringBuilder goalArr = new StringBuilder();
      for (Goal g : goals) {
        String codeName = g.getCodename();
        // A goal absent from the payoff map gets payoff 0, but a goal present with a null or empty
        // payoff stops generation. An error box is shown, and the IllegalArgumentException, which
        // the IOException handler does not catch, propagates after finally closes the writer.
        String payoffValue = adv.getGoalPayoff().containsKey(g.getName())
            ? adv.getGoalPayoff().get(g.getName()) : "0";
        if (payoffValue == null || payoffValue.isEmpty()) {
          String msg = "The goal \"" + g.getName() + "\" is missing it's payoff value.";
          MessageBoxHelper.ShowError("Missing Entry", msg);
          throw new IllegalArgumentException(msg);
        }
        // goalArr fills InitialGoals the same way stepArr fills InitialSteps; the delete after the
        // loop strips the final ",\n".
        goalArr.append("      " + codeName + ",\n");
        cpp.writeln("  " + codeName + " = new Goal(\"" + codeName + "\", "
            + (adv.getGoalInit().containsKey(g.getName()) ? adv.getGoalInit().get(g.getName()) : "0")
            + ");");
        cpp.writeln("  " + g.getCodename() + "->setPayoff(" + payoffValue + ");");
      }
      if (goals.size() > 0)
        goalArr.delete(goalArr.length() - 2, goalArr.length());

      // MakeDecision and each step's Weight and Chosen variables start at 0. They are allocated
      // here because the InitialSVs initializer below copies their pointers.
      cpp.writeln("  MakeDecision = new BeginAdversaryDecision(\"MakeDecision\", 0);");
      for (Step s : steps) {
        cpp.writeln("  " + s.getCodename() + "Weight = new StepWeight(\"" + s.getCodename()
            + "Weight\", 0);");
        cpp.writeln("  " + s.getCodename() + "Chosen = new StepChosen(\"" + s.getCodename()
            + "Chosen\", 0);");
      }
      cpp.newLine();
      cpp.writeln("  Goal* InitialGoals[" + goals.size() + "] = {");
      cpp.writeln(goalArr.toString());
      cpp.writeln("  };");
      cpp.newLine();

      // Write SVs
      int svCount = 1 + (access.size() + knowledge.size() + skills.size() + sysSVs.size() + goals.size()
          + 2 * steps.size());
      // svCount is one for MakeDecision plus two per step for Chosen and Weight, plus one per
      // other variable. For example, 2 access, 1 knowledge, 0 skills, 1 system SV, 1 goal and 3
      // steps give 1 + 5 + 6 = 12 entries, with MakeDecision at index 11.
      cpp.writeln("  BaseStateVariableClass* InitialSVs[" + svCount + "] = {");
      index = 0;
      // Maps each variable's codename (with a "Chosen" or "Weight" suffix for step variables) to
      // its InitialSVs index, in the written order: access, knowledge, skills, system SVs, goals,
      // Chosen, Weight, MakeDecision. If two variables share a codename, the later index replaces
      // the earlier one.
      HashMap<String, Integer> svMap = new HashMap<String, Integer>();
      for (Access a : access) {
        svMap.put(a.getCodename(), new Integer(index));
        cpp.writeln("    " + a.getCodename() + ", // " + (index++));
      }
      for (Knowledge k : knowledge) {
        svMap.put(k.getCodename(), new Integer(index));
        cpp.writeln("    " + k.getCodename() + ", // " + (index++));
      }
      for (Skill s : skills) {
        svMap.put(s.getCodename(), new Integer(index));
        cpp.writeln("    " + s.getCodename() + ", // " + (index++));
      }
      for (SystemSV sv : sysSVs) {
        svMap.put(sv.getCodename(), new Integer(index));
        cpp.writeln("    " + sv.getCodename() + ", // " + (index++));
      }
      for (Goal g : goals) {
        svMap.put(g.getCodename(), new Integer(index));
        cpp.writeln("    " + g.getCodename() + ", // " + (index++));
      }
      for (Step s : steps) {
        svMap.put(s.getCodename() + "Chosen", new Integer(index));
        cpp.writeln("    " + s.getCodename() + "Chosen, // " + (index++));
      }
      for (Step s : steps) {
        svMap.put(s.getCodename() + "Weight", new Integer(index));
        cpp.writeln("    " + s.getCodename() + "Weight, // " + (index++));
      }
      svMap.put("MakeDecision", new Integer(index));
      // Kept for the arc loops, because every decision and every outcome gets an affect arc from
      // MakeDecision.
      int makeDecisionIndex = index;
      cpp.writeln("    MakeDecision // " + (index++));
      cpp.writeln("};");
      cpp.newLine();

      // Outcome counts per step, in the same step order as the groups and decisions.
      StringBuilder outcomeCountsStr = new StringBuilder();
      for (Step s : steps)
        outcomeCountsStr.append(s.getOutcomes().size() + ", ");
      // Deletes only the last comma and keeps its space: counts 2 and 1 build "2, 1, ", which
      // becomes "2, 1 " and is written as "{ 2, 1 };".
      if (steps.size() > 0)
        outcomeCountsStr.delete(outcomeCountsStr.length() - 2, outcomeCountsStr.length() - 1);
      cpp.writeln("  int outCounts[" + steps.size() + "] = { " + outcomeCountsStr + "};");
      cpp.newLine();

      // Each count passed here equals the length of the array that follows it in the call, as
      // declared above; InitialSteps is passed without a count.
      cpp.write(
          "  commonInit(\"" + modelName + "\", " + svCount + ", InitialSVs, " + actionCount
              + ", InitialActions, " + (steps.size() + 1) + ", InitialGroups, " + steps.size()
              + ", outCounts, InitialSteps, " + goals.size() + ", InitialGoals);");
      cpp.newLine();

      cpp.newLine();
      cpp.writeln("  planningHorizon = " + adv.getHorizon() + ";");
      cpp.writeln("  costOfDetection = " + adv.getCostOfDetection() + ";");
      cpp.newLine();
      // assignSVsToAttackSteps is emitted after this constructor; it copies the model's variable
      // pointers into each decision and outcome member.
      cpp.writeln("  assignSVsToAttackSteps();");
      cpp.newLine();

      // Both lists hold flat pairs of (state variable index, action index), and each add places
      // the SV index before the action index so the writers below can read them two at a time.
      ArrayList<Integer> enabled = new ArrayList<Integer>();
      ArrayList<Integer> affecting = new ArrayList<Integer>();
      // index restarts at 0 because the decisions occupy action slots 0 to steps - 1; after this
      // loop it equals steps.size(), the first outcome slot.
      index = 0;
      for (Step s : steps) {
        // The step's adversary decision affects MakeDecision, the step's chosen and weight
        affecting.add(makeDecisionIndex);
        affecting.add(index);
        affecting.add(svMap.get(s.getCodename() + "Chosen"));
        affecting.add(index);
        affecting.add(svMap.get(s.getCodename() + "Weight"));
        affecting.add(index);
        // MakeDecision enables the step's adversary decision
        enabled.add(makeDecisionIndex);
        enabled.add(index);
        ++index;
      }
      // Indexes of all steps' Weight variables, looked up once because every outcome affects all
      // of them.
      int weightIndexes[] = new int[steps.size()];
      int x = 0;
      for (Step s : steps)
        weightIndexes[x++] = svMap.get(s.getCodename() + "Weight");

      // Each outcome affects MakeDecision, the step's chosen variable, every step's
      // weight variable and the step's affected state variables
      for (Step s : steps) {
        // Loops by count rather than by entry, since only the number of outcomes matters: index
        // advances by one per outcome, in the same order InitialActions used.
        for (int n = 0; n < s.getOutcomes().size(); ++n) {
          affecting.add(makeDecisionIndex);
          affecting.add(index);
          affecting.add(svMap.get(s.getCodename() + "Chosen"));
          affecting.add(index);
          for (int i = 0; i < steps.size(); ++i) {
            affecting.add(weightIndexes[i]);
            affecting.add(index);
          }
          // Null entries are unassigned variables, and constant nodes also get no arc, so the arc
          // count can fall below the affect count given to the step's commonInit. The enabling
          // loop below uses the same rule.
          for (AEGNode a : s.getAffectedStateVariables()) {
            if (a == null || a.isConstant())
              continue;
            affecting.add(svMap.get(a.getCodename()));
            affecting.add(index);
          }
          // The step's chosen variable enables the outcome
          enabled.add(svMap.get(s.getCodename() + "Chosen"));
          enabled.add(index);
          // The step's enabling state variables enable the outcome
          for (AEGNode a : s.getEnablingStateVariables()) {
            if (a == null || a.isConstant())
              continue;
            enabled.add(svMap.get(a.getCodename()));
            enabled.add(index);
          }
          ++index;
        }
      }

      // The pair count is half the list length. Pairs are written eight per line: index starts at
      // 1, so the line break follows pairs 8, 16, and so on.
      cpp.writeln("  int AffectArcs[" + (affecting.size() / 2) + "][2] = {");
      cpp.write("    ");
      index = 1;
      // Each pass reads two elements, which relies on every add above coming in pairs.
      for (Iterator<Integer> iter = affecting.iterator(); iter.hasNext();) {
        int sv = iter.next();
        int act = iter.next();
        cpp.write("{" + sv + "," + act + "}");
        if (iter.hasNext())
          cpp.write(", ");
        if (index++ % 8 == 0) {
          cpp.newLine();
          cpp.write("    ");
        }
      }
      cpp.newLine();
      cpp.writeln("};");
      cpp.newLine();
      // The generated loop turns each index pair into an arc between InitialSVs and InitialActions
      // entries, so both arrays must be declared earlier in the same constructor.
      cpp.writeln("  for(int n = 0; n < " + (affecting.size() / 2) + "; ++n)");
      cpp.writeln("    AddAffectArc(InitialSVs[AffectArcs[n][0]], InitialActions[AffectArcs[n][1]]);");

      // Enable arcs use the same pair layout and the same eight-per-line formatting.
      cpp.writeln("  int EnableArcs[" + (enabled.size() / 2) + "][2] = {");
      cpp.write("    ");
      index = 1;
      for (Iterator<Integer> iter = enabled.iterator(); iter.hasNext();) {
        int sv = iter.next();
        int act = iter.next();
        cpp.write("{" + sv + "," + act + "}");
        if (iter.hasNext())
          cpp.write(", ");
        if (index++ % 8 == 0) {
          cpp.newLine();
          cpp.write("    ");
        }
      }
      cpp.newLine();
      cpp.writeln("};");
      cpp.newLine();
      cpp.writeln("  for(int n = 0; n < " + (enabled.size() / 2) + "; ++n)");
      cpp.writeln("    AddEnableArc(InitialSVs[EnableArcs[n][0]], InitialActions[EnableArcs[n][1]]);");
      cpp.newLine();
      // LinkVariables is called on every action, and only after all arcs have been added.
      cpp.writeln("  for(int x = 0; x < " + (actionCount) + "; ++x) {");
      cpp.writeln("    InitialActions[x]->LinkVariables();");
      cpp.writeln("  }");
      cpp.newLine();

      // The constructor ends with the user's custom code and then the weight recalculation; the
      // custom body itself is emitted as customInitialization further down.
      cpp.writeln("  customInitialization();");
      cpp.newLine();
      cpp.writeln("  recalculateAdversaryDecisionWeights();");
      cpp.writeln("}");
      cpp.newLine();
      // The generated destructor is empty.
      cpp.writeln(baseFileName + "::~" + baseFileName + "() {");
      cpp.writeln("}");
      cpp.newLine();

      /* ***************************** assignSVsToAttackSteps ****************************** */
      cpp.writeln("void " + baseFileName + "::assignSVsToAttackSteps() {");
      // Each outcome member is given its affected variables (null entries skipped, constants
      // kept), its own step's Chosen, every step's Weight and MakeDecision, which are the same
      // members its generated LinkVariables registers.
      for (Step s : steps) {
        EList<AEGNode> nodes = s.getAffectedStateVariables();
        for (Outcome o : s.getOutcomes().values()) {
          for (AEGNode n : nodes) {
            if (n == null) // unassigned state variable
              continue;
            cpp.writeln("  " + s.getCodename() + o.getCodename() + "." + n.getCodename() + " = "
                + n.getCodename() + ";");
          }
          cpp.writeln("  " + s.getCodename() + o.getCodename() + "." + s.getCodename() + "Chosen = "
              + s.getCodename() + "Chosen;");
          for (Step step : steps)
            cpp.writeln("  " + s.getCodename() + o.getCodename() + "." + step.getCodename() + "Weight = "
                + step.getCodename() + "Weight;");
          cpp.writeln("  " + s.getCodename() + o.getCodename() + ".MakeDecision = MakeDecision;");
          // setSVs receives only this step's own Chosen and Weight.
          cpp.writeln("  " + s.getCodename() + o.getCodename() + ".setSVs(" + s.getCodename() + "Chosen, "
              + s.getCodename() + "Weight);");
        }
      }
      cpp.newLine();
      // Decision members receive only MakeDecision and their own step's Chosen and Weight.
      for (Step s : steps) {
        cpp.writeln("  " + s.getCodename() + "AD.MakeDecision = MakeDecision;");
        cpp.writeln("  " + s.getCodename() + "AD." + s.getCodename() + "Chosen = " + s.getCodename()
            + "Chosen;");
        cpp.writeln("  " + s.getCodename() + "AD." + s.getCodename() + "Weight = " + s.getCodename()
            + "Weight;");
      }
      cpp.writeln("}");
      cpp.newLine();
      /* ************************************************************************************** */

      /* ***************************** convert___ToUtility ************************************** */
      cpp.writeln("double " + baseFileName + "::convertCostToUtility(double cost) {");
      // Maps cost 0..100 onto utility 1..0 along an exponential curve: cost 0 gives (e^2 - 1)/(e^2
      // - 1) = 1, cost 100 gives (e^2 - e^2)/(e^2 - 1) = 0, and costs outside the range are
      // clamped to those ends.
      cpp.writeln("  const double esquared = 7.389056099; // e^(2)");
      cpp.writeln("  if(cost < 0)");
      cpp.writeln("    return 1.0;");
      cpp.writeln("  else if(cost > 100)");
      cpp.writeln("    return 0.0;");
      cpp.writeln("  else {");
      cpp.writeln("    return (esquared - exp(cost/50))/(-1 + esquared);");
      cpp.writeln("  }");
      cpp.writeln("}");
      cpp.newLine();

      // Maps payoff 0..1000 onto utility 0..1. With E = e^(10/3), payoff 0 gives (E - E)/(E - 1) =
      // 0 and payoff 1000 gives (E - 1)/(E - 1) = 1; values outside the range are clamped.
      cpp.writeln("double " + baseFileName + "::convertPayoffToUtility(double payoff) {");
      cpp.writeln("  const double etoten = 28.031624895; // e^(10/3)");
      cpp.writeln("  if(payoff < 0)");
      cpp.writeln("    return 0;");
      cpp.writeln("  else if(payoff > 1000)");
      cpp.writeln("    return 1;");
      cpp.writeln("  else {");
      cpp.writeln("    return (etoten - (etoten/exp(payoff/300)))/(-1 + etoten);");
      cpp.writeln("  }");
      cpp.writeln("}");
      cpp.newLine();

      // Maps detection 0..1 onto utility 1..0: detection 0 gives (1 - e^2)/(1 - e^2) = 1,
      // detection 1 gives (1 - 1)/(1 - e^2) = 0, and values outside the range are clamped.
      cpp.writeln("double " + baseFileName + "::convertDetectionToUtility(double detection) {");
      cpp.writeln("  const double esquared = 7.389056099; // e^(2)");
      cpp.writeln("  if(detection < 0)");
      cpp.writeln("    return 1;");
      cpp.writeln("  else if(detection > 1)");
      cpp.writeln("    return 0;");
      cpp.writeln("  else {");
      cpp.writeln("    return (1-(esquared/exp(2*detection)))/(1-esquared);");
      cpp.writeln("  }");
      cpp.writeln("}");
      cpp.newLine();
      /* ************************************************************************************** */

      cpp.writeln("void " + baseFileName + "::customInitialization() {");
      // The model's custom initialization text is copied verbatim as the method body.
      cpp.writeln(aam.getCustomInit());
      cpp.writeln("}");
      cpp.newLine();

      // Step classes are written before the decision classes, and both come after the model's own
      // methods.
      writeAttackSteps(aam, cpp, baseFileName);
      writeAdversaryDecisions(aam, cpp, baseFileName);

      cpp.flush();
      cpp.close();
    } catch (IOException e) {
      // An I/O failure reaches the caller, which then does not go on as if the file were complete.
      throw new RuntimeException(e);
    } finally {
      // Runs on every exit path; a failure during close is only printed, so it cannot replace an
      // exception that is already propagating.
      if (cpp != null) {
        try {
          cpp.close();
        } catch (Exception e) {
          System.out.println(e);
        }
      }
    }
  }

  /**
   * Quotes a single alphabetic character when the SV type is char, so "a" becomes 'a'; a digit
   * such as "5", longer text and every other type are written unchanged as C++ expressions. A null
   * initial value is not handled here, so callers check for it first.
   */
  private String getInitialValue(SystemSV sv) {
    String type = sv.getSvType().getLiteral();
    if (type.equals("char") && sv.getInitialValue().length() == 1
        && Character.isAlphabetic(sv.getInitialValue().charAt(0))) {
      return "'" + sv.getInitialValue() + "'";
    }
    return sv.getInitialValue();
  }

  /**
   * Emits a banner followed by one decision class per step, in the graph's step order.
   */
  private void writeAdversaryDecisions(AdviseAtomicModel aam, MobiusBufferedWriter cpp,
      String modelName) throws IOException {
    cpp.writeln("/*****************************************************************/");
    cpp.writeln("/*                   Adversary Decisions                         */");
    cpp.writeln("/*****************************************************************/");
    cpp.newLine();

    Collection<Step> steps = aam.getAeg().getStepElements().values();
    for (Step s : steps) {
      writeAdversaryDecision(cpp, modelName, s);
    }
  }

  /**
   * The generated codename + "AdversaryDecision" class is enabled whenever MakeDecision is at
   * least 1 and reports its step's Weight marking as its weight. Firing removes one token each
   * from MakeDecision and Weight and adds one to Chosen, which is the variable that enables that
   * step's outcome classes.
   */
  private void writeAdversaryDecision(MobiusBufferedWriter cpp, String modelName, Step s)
      throws IOException {
    String decisionClass = s.getCodename() + "AdversaryDecision";
    cpp.writeln("/*====================== " + decisionClass + " ========================*/");
    cpp.newLine();
    // Constructor:
    cpp.writeln(modelName + "::" + decisionClass + "::" + decisionClass + "() {");
    cpp.writeln("  commonInit(\"" + decisionClass + "\", " + s.getAttackExecutionGraph().getStepElements().size()
        + ", Instantaneous, RaceEnabled, 2, 1, false);");
    cpp.writeln("}");
    cpp.newLine();
    // Destructor:
    cpp.writeln(modelName + "::" + decisionClass + "::~" + decisionClass + "() {");
    cpp.writeln("}");
    cpp.newLine();
    // LinkVariables:
    cpp.writeln("void " + modelName + "::" + decisionClass + "::LinkVariables() {");
    cpp.writeln("  MakeDecision->Register(&MakeDecision_Mobius_Mark);");
    cpp.writeln("  " + s.getCodename() + "Chosen->Register(&" + s.getCodename() + "Chosen_Mobius_Mark);");
    cpp.writeln("  " + s.getCodename() + "Weight->Register(&" + s.getCodename() + "Weight_Mobius_Mark);");
    cpp.writeln("}");
    cpp.newLine();
    // Enabled:
    cpp.writeln("bool " + modelName + "::" + decisionClass + "::Enabled() {");
    cpp.writeln("  OldEnabled = NewEnabled;");
    cpp.writeln("  NewEnabled = (((*(MakeDecision_Mobius_Mark)) >= 1));");
    cpp.writeln("  return NewEnabled;");
    cpp.writeln("}");
    cpp.newLine();
    // Weight:
    cpp.writeln("double " + modelName + "::" + decisionClass + "::Weight() {");
    cpp.writeln("  return " + s.getCodename() + "Weight->Mark();");
    cpp.writeln("}");
    cpp.newLine();
    // ReactivationPredicate:
    cpp.writeln("bool " + modelName + "::" + decisionClass + "::ReactivationPredicate() {");
    cpp.writeln("  return false;");
    cpp.writeln("}");
    cpp.newLine();
    // ReactivationFunction:
    cpp.writeln("bool " + modelName + "::" + decisionClass + "::ReactivationFunction() {");
    cpp.writeln("  return false;");
    cpp.writeln("}");
    cpp.newLine();
    // SampleDistribution:
    cpp.writeln("double " + modelName + "::" + decisionClass + "::SampleDistribution() {");
    cpp.writeln("  return 0;");
    cpp.writeln("}");
    cpp.newLine();
    // ReturnDistributionParameters:
    cpp.writeln("double* " + modelName + "::" + decisionClass + "::ReturnDistributionParameters() {");
    cpp.writeln("  return NULL;");
    cpp.writeln("}");
    cpp.newLine();
    // Rank:
    cpp.writeln("int " + modelName + "::" + decisionClass + "::Rank() {");
    cpp.writeln("  return 1;");
    cpp.writeln("}");
    cpp.newLine();
    // Fire:
    cpp.writeln("BaseActionClass* " + modelName + "::" + decisionClass + "::Fire() {");
    cpp.writeln("  (*(MakeDecision_Mobius_Mark))--;");
    cpp.writeln("  (*(" + s.getCodename() + "Weight_Mobius_Mark))--;");
    cpp.writeln("  (*(" + s.getCodename() + "Chosen_Mobius_Mark))++;");
    cpp.writeln("  return this;");
    cpp.writeln("}");
    cpp.newLine();
  }

  /**
   * Emits the step classes; groupId is each step's position in step order, the same position
   * InitialGroups gives that step's group.
   */
  private void writeAttackSteps(AdviseAtomicModel aam, MobiusBufferedWriter cpp, String modelName)
      throws IOException {
    cpp.writeln("/*****************************************************************/");
    cpp.writeln("/*                   Attack Step Definitions                     */");
    cpp.writeln("/*****************************************************************/");
    cpp.newLine();

    Collection<Step> steps = aam.getAeg().getStepElements().values();
    int index = 0;
    for (Step s : steps) {
      writeStep(cpp, modelName, s, index++);
    }
  }

  /**
   * All outcome classes of one step share that step's groupId.
   */
  private void writeStep(MobiusBufferedWriter cpp, String modelName, Step s, int groupId)
      throws IOException {
    for (Map.Entry<String, Outcome> entry : s.getOutcomes().entrySet()) {
      Outcome o = entry.getValue();
      // Write a step class that has the outcome in it
      writeStepOutcomePair(cpp, modelName, s, o, groupId);
    }
  }

  /**
   * Emits the class named step codename + outcome codename + "Step". Its Enabled tests whether the
   * step's Chosen marking is at least 1, the token the decision's Fire adds. Timing parameters,
   * cost, preconditions, effects, probability and detection are user code pasted in verbatim as
   * method bodies.
   */
  private void writeStepOutcomePair(MobiusBufferedWriter cpp, String modelName, Step s, Outcome o,
      int groupId) throws IOException {
    String stepClass = s.getCodename() + o.getCodename() + "Step";
    EList<String> params = s.getTiming().getParameters();
    int numTimeParameters = params.size();
    cpp.writeln("/*====================== " + stepClass + " ========================*/");
    cpp.newLine();
    // Constructor:
    cpp.writeln(modelName + "::" + stepClass + "::" + stepClass + "() {");
    // One slot per timing parameter; the generated destructor frees it.
    cpp.writeln("  TheDistributionParameters = new double[" + numTimeParameters + "];");
    // The fifth argument, affected SVs + all steps + 2, equals the number of affect arcs
    // writeCodeFile adds for this outcome when none of its affected variables is null or constant:
    // one per affected variable, one per step Weight, plus Chosen and MakeDecision.
    cpp.writeln("  commonInit(\"" + stepClass + "\", " + groupId + ", "
        + s.getTiming().getDistributionType() + ", RaceEnabled, "
        + (s.getAffectedStateVariables().size() + s.getAttackExecutionGraph().getStepElements().size() + 2)
        + ", " + s.getEnablingStateVariables().size() + ", false);");
    cpp.writeln("  setStepName(\"" + s.getCodename() + "\");");
    cpp.writeln("}");
    cpp.newLine();
    // Destructor:
    cpp.writeln(modelName + "::" + stepClass + "::~" + stepClass + "() {");
    cpp.writeln("  delete[] TheDistributionParameters;");
    cpp.writeln("}");
    cpp.newLine();
    // LinkVariables:
    cpp.writeln("void " + modelName + "::" + stepClass + "::LinkVariables() {");
    // Link the affected state variables
    EList<AEGNode> nodes = s.getAffectedStateVariables();
    // Registers the same variables that assignSVsToAttackSteps assigns to this member; both skip
    // only null entries.
    for (AEGNode n : nodes) {
      if (n == null) // unassigned state variable
        continue;
      cpp.writeln("  " + n.getCodename() + "->Register(&" + n.getCodename() + "_Mobius_Mark);");
    }
    cpp.writeln("  " + s.getCodename() + "Chosen->Register(&" + s.getCodename() + "Chosen_Mobius_Mark);");
    // Every step's Weight is registered, not only this step's, matching the Weight affect arcs
    // this outcome receives.
    for (Step step : s.getAttackExecutionGraph().getStepElements().values())
      cpp.writeln("  " + step.getCodename() + "Weight->Register(&" + step.getCodename()
          + "Weight_Mobius_Mark);");
    // Link the Make Decision variable
    cpp.writeln("  MakeDecision->Register(&MakeDecision_Mobius_Mark);");
    cpp.writeln("}");
    cpp.newLine();
    // Enabled:
    cpp.writeln("bool " + modelName + "::" + stepClass + "::Enabled() {");
    cpp.writeln("  OldEnabled = NewEnabled;");
    cpp.writeln("  NewEnabled = (((*(" + s.getCodename() + "Chosen_Mobius_Mark)) >= 1));");
    cpp.writeln("  return NewEnabled;");
    cpp.writeln("}");
    cpp.newLine();
    // timeDistributionParameterX:
    for (int x = 0; x < numTimeParameters; ++x) {
      // Each timing parameter's text becomes, verbatim, the body of its own numbered accessor.
      cpp.writeln("double " + modelName + "::" + stepClass + "::timeDistributionParameter" + x + "() {");
      cpp.writeln("  " + params.get(x));
      cpp.writeln("}");
      cpp.newLine();
    }
    // Weight:
    cpp.writeln("double " + modelName + "::" + stepClass + "::Weight() {");
    // With several outcomes, the weight body is the outcome's probability code written verbatim
    // without indent; a single outcome gets weight 1.
    if (s.getOutcomes().size() > 1)
      cpp.write(o.getProbability());
    else
      cpp.write("  return 1;");
    cpp.newLine();
    cpp.writeln("}");
    cpp.newLine();
    // ReactivationPredicate:
    cpp.writeln("bool " + modelName + "::" + stepClass + "::ReactivationPredicate() {");
    cpp.writeln("  return false;");
    cpp.writeln("}");
    cpp.newLine();
    // ReactivationFunction:
    cpp.writeln("bool " + modelName + "::" + stepClass + "::ReactivationFunction() {");
    cpp.writeln("  return false;");
    cpp.writeln("}");
    cpp.newLine();
    // SampleDistribution:
    cpp.writeln("double " + modelName + "::" + stepClass + "::SampleDistribution() {");
    // Calls the distribution function named by the timing type with every parameter accessor in
    // order; two parameters produce name(timeDistributionParameter0(),
    // timeDistributionParameter1()).
    cpp.writeln("  return TheDistribution->" + s.getTiming().getDistributionType() + "(");
    for (int x = 0; x < numTimeParameters; ++x) {
      cpp.write("timeDistributionParameter" + x + "()");
      if (x < numTimeParameters - 1)
        cpp.write(", ");
    }
    cpp.writeln(");");
    cpp.writeln("}");
    cpp.newLine();
    // ReturnDistributionParameters:
    cpp.writeln("double *" + modelName + "::" + stepClass + "::ReturnDistributionParameters() {");
    for (int x = 0; x < numTimeParameters; ++x)
      cpp.writeln("  TheDistributionParameters[" + x + "] = timeDistributionParameter" + x + "();");
    cpp.writeln("  return TheDistributionParameters;");
    cpp.writeln("}");
    cpp.newLine();
    // Rank:
    cpp.writeln("int " + modelName + "::" + stepClass + "::Rank() {");
    cpp.writeln("  return 1;");
    cpp.writeln("}");
    cpp.newLine();

    // preconditionsMet:
    cpp.writeln("bool " + modelName + "::" + stepClass + "::preconditionsMet() {");
    // The precondition code runs first; if it does not return, the method falls through to true.
    cpp.writeln("  " + s.getPreconditions());
    cpp.writeln("  return true;");
    cpp.writeln("}");
    cpp.newLine();
    // executeEffects:
    cpp.writeln("void " + modelName + "::" + stepClass + "::executeEffects() {");
    // Only the effects of this particular outcome are written, so each outcome class of a step
    // carries its own effects.
    cpp.writeln("  " + o.getEffects());
    cpp.writeln("}");
    cpp.newLine();
    // getCost:
    cpp.writeln("double " + modelName + "::" + stepClass + "::getCost() {");
    cpp.writeln("  " + s.getCost());
    cpp.writeln("}");
    cpp.newLine();
    // getOutcomeProbability:
    cpp.writeln("double " + modelName + "::" + stepClass + "::getOutcomeProbability() {");
    cpp.writeln("  " + o.getProbability());
    cpp.writeln("}");
    cpp.newLine();
    // getDetection:
    cpp.writeln("double " + modelName + "::" + stepClass + "::getDetection() {");
    cpp.writeln("  " + o.getDetection());
    cpp.writeln("}");
    cpp.newLine();
  }

}
