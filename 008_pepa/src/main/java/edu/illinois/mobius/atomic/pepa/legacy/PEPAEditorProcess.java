/*
 * Pairs a PEPAProcess with editor data kept for one duplicate of it: an id, parameter variables by
 * name and the state-variable tables. getAssignments follows process-variable definitions, pairing
 * each formal parameter's variable with the argument expression at the same position. It then
 * recurses into the defining process's editor data for the same duplicate index and appends that
 * result, so the chain of definitions is walked from this process onward.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import java.util.Hashtable;
import java.util.Vector;

public class PEPAEditorProcess
{
  public PEPAProcess p;
  public Vector<PEPAEditorProcess> idvector;
  protected String name;
  public int id;
  public Hashtable<String,PEPAEditorVariable> parameters;
  // each tree adds state vars here
  public Hashtable<String,Hashtable<String,PEPAEditorVariable>> allSVs;
  public PEPAProcess scoperProc;	// used for scope lookup only, marking not guaranteed
  public String scoperProcName;
  public PEPAProcess startProc;
  public Hashtable<String,NumExpression> simpvardefs;
  public Hashtable<String,PEPAEditorProcess> procNames;
 
 // used for multiple duplicate processes
  public int numDuplicate;
  
  public PEPAEditorProcess(PEPAProcess p)
  {
    this.p = p;
    idvector = null;
    id = -1;
    allSVs = null;
    numDuplicate = -1;
  }
  
  /**
   * Only typeTag 1 has a name here. Any other tag throws Error, so callers must check the tag or
   * expect that failure.
   */
  public String getName()
  {
    // type tag 1 is a process variable
    if (p.typeTag==1)
    {
      String procVarName = ((PEPAProcess.Var)p).pn;
      return procVarName;
    }
    else throw new Error();
  }
  
  public int numDuplicates()
  {
    // Counts the entries of p.userdata, which holds one editor process per duplicate. This is the
    // range of valid numDuplicate values.
    return ((Vector)p.userdata).size();
  }
  
  
  public int getID()
  {
    return id;
  }
  
  
  //used in computing the firing assignments
  public Vector<Pair> getAssignments()
  {
    Vector<Pair> res = new Vector<Pair>();
    if (p.typeTag==6 || p.typeTag==2 || p.typeTag==3 )
    {
    //no change
    }
    else if (p.typeTag==1)
    {
      PEPADebug.println("getting assignments");
      String pn = ((PEPAProcess.Var)p).pn;
      PEPADebug.println("var was "+pn);
      CompVector<NumExpression> rhs = ((PEPAProcess.Var)p).l;
      PEPADebug.println("rhs vector was "+rhs);
      Vector<String> lhs = p.getParameters(pn);
      PEPADebug.println("lhs parms were "+lhs);
      // Formal parameters and arguments must have the same count, or Error is thrown.
      if (rhs.size()!=lhs.size())
      {
        PEPADebug.println("these sets should be the same size!!");
        throw new Error();
      }
      else
      {
        // Pairs by position. For example, formals [x, y] with arguments [x+1, 0] give (variable of
        // x, x+1) and (variable of y, 0). parameters must map each formal name; a missing name
        // yields a pair whose variable is null.
        for (int i=0; i<lhs.size(); i++)
        {
          String l = lhs.elementAt(i);
          PEPADebug.println("parameters is "+parameters);
          PEPADebug.println("getting parameters for "+l+" from "+p);
          PEPAEditorVariable pev = parameters.get(l);
          PEPADebug.println("lhs parms were "+pev);
          NumExpression r = rhs.elementAt(i);
          PEPADebug.println("expression rhs was "+r);
          Pair ap = new Pair(pev,r);
          res.add(ap);
        }
        PEPADebug.println("about to call def with "+pn);
        PEPAProcess sc = (PEPAProcess)p.def(pn);
        PEPADebug.println("got back "+sc);
        // The definition's editor process is taken at this object's numDuplicate, so the appended
        // assignments belong to the same duplicate. numDuplicate must already be set to a valid
        // index, since -1 from the constructor throws.
        PEPAEditorProcess pep = sc.userdata.elementAt(numDuplicate);
        Vector<Pair> ores = pep.getAssignments();
        res.addAll(ores);
      }
    }
    else 
    { 
      PEPADebug.println("getAssignments() - doing default, which is an error");
      throw new Error();
    }
    return res;
  }
  
  public String toString()
  {
    return "PEP["+p.toString()+"]";
  }
}
