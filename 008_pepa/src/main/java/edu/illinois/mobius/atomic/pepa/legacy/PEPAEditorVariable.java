package edu.illinois.mobius.atomic.pepa.legacy;

import java.util.Hashtable;
import java.util.Vector;

public class PEPAEditorVariable
{
   public Vector<Activity> EnabledActions;   // will contain list of all activities that directly enable this variable to
                                                  // become true

   public Vector<Activity> AffectingActions; // will contain list of all affecting activities
   protected String name;                          // will store description of this variable (a string) as it appears in PEPA model
   public PEPAEditorProcess pep;          // process that this orginiatates from in PEPA file
   public Hashtable<String, Integer> varNames; //would be nice to get rid of these references
   NumExpression currentValue;

   /**
    * EnabledActions starts null and stays null until flushEnabledActions() runs, so
    * getNumEnabledActions() needs that call first. AffectingActions starts empty and the value
    * starts at 0.
    */
   public PEPAEditorVariable(String name, PEPAEditorProcess pep, Hashtable<String, Integer> varNames)
   {
      this.name = name;
      this.pep = pep;
      this.varNames = varNames;
      EnabledActions = null;
      AffectingActions = new Vector<Activity>();
      currentValue = NumExpression.IntValue(0);
   }

   public String getName()
   {
      return name;
   }

   /** get the name they need to use in the executable model */
   public String getExecutableName()
   {
      String varName = name;
      String prepend = "";

      //if we have the same variable appearing in 2 independent processes, we need to differentiate
      if (varNames.get(varName) > 1)
      {
         PEPADebug.println("uh oh, we found " + varName + " " + varNames.get(varName) + " times");
         prepend = pep.getName();
         if (pep.numDuplicates() > 1)
            prepend += pep.numDuplicate + 1;
         prepend += "_";
      }
      // A prime is not allowed in a C++ identifier, so it becomes 'p'. For example, x' counted
      // twice in the second of 2 duplicates of process P gives "P2_xp", and counted once gives "xp".
      return (prepend + varName).replace('\'', 'p');
   }

   public NumExpression getCurrentValue()
   {
      return currentValue;
   }

   public void setCurrentValue(NumExpression cur)
   {
      currentValue = cur;
   }

   public void flushAffectingActions()
   {
      AffectingActions = new Vector<Activity>();
   }

   public void flushEnabledActions()
   {
      EnabledActions = new Vector<Activity>();
   }

   public void appendAffectingAction(String TheAffectingAction)
   {
   }

   public void appendEnabledAction(String TheEnabledAction)
   {
   }

   public void printAffectingActions()
   {
   }

   public int getNumAffectingActions()
   {
      return AffectingActions.size();
   }

   public String getAffectingAction(int i)
   {
      return "thisisnotimplemeneted";
   }

   public void printEnabledActions()
   {
   }

   public int getNumEnabledActions()
   {
      return EnabledActions.size();
   }

   public String getEnabledAction(int i)
   {
      return "thisisnotimplemenetedenabled";
   }

   @Override
   public String toString()
   {
      return "PEV[" + name + "]";
   }
}
