/*
 * Wraps an Activity for the PEPA editor, copying its type name, distribution, input parameter and
 * output expression, and links such wrappers into a binary tree through a1 and a2, where a node
 * with a1 null is a leaf. Nearly every query recurses, combining the a1 result with the a2 result
 * when a2 is set, and answers from the node's own fields only at a leaf. Leaf queries that rename
 * parameters need cur, startProc, scoperProcName, numDuplicate and simpvardefs set first. They
 * take the editor process at index numDuplicate of cur.userdata, look up its allSVs table under
 * scoperProcName, and map each parameter of startProc under that name to a variable's executable
 * name.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.util.AbstractCollection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class PEPAEditorActivity extends Activity
{
protected String name;

  protected Vector<StringSet> DummyList; // per case, a list of attributes that are changed during firing this activity  
  
  protected StringSet EnablingPlaces; // all places that have an effect on the enabling of this activity
  protected Vector<StringSet> AffectedPlaces; // per case, all places affected by firing this activity

  
  
  // Used when we handle all possibilities without using marking the PEPA data structure
  public Vector<PEPAEditorProcess> idvector; // maps small ints sent during marking to PEPA editor processes, null if leaf
  public PEPAProcess succ; // results of firing this activity.  Ignore if a1,a2 nonnull
  public PEPAProcess cur;	// the PEPA process we're marking.  Used for parameter expansion on guard, etc.
  public int numDuplicate;	// when marking a duplicated component, used to distinguish between duplicates 
  public int numSeqComp;
  public int occurrence;	// number of times the typeName() appeared before us in our PEPA tree
  public Hashtable<String, Integer> occurrenceTable;
  public PEPAEditorActivity a1; // link to left subtree leaf member
  public PEPAEditorActivity a2; // link to right subtree leaf member    
  public Activity underlying;	// link to underlying
  public BoolExpression guard; // guard of this activity
  // we assume one special process scopes this activity -- what if we aren't inside one at all? 
  public Vector<PEPAEditorVariable> EnablingSVs;
  public Vector<PEPAEditorVariable> AffectedSVs;
  public Hashtable<String,Hashtable<String,PEPAEditorVariable>> allSVs;
  public Hashtable<String,NumExpression> simpvardefs;
  public PEPAProcess scoperProc;	// used for scope lookup only, marking not guaranteed
  public String scoperProcName;
  public PEPAProcess startProc;
  
  
  /**
   * Starts with a1 and a2 null, so a new wrapper is a leaf, and leaves numDuplicate at its default
   * 0. It also adds one empty case 0 to DummyList and AffectedPlaces, so printDummyList(0) and
   * getAffectedPlaces(0) work before any other case is added. numSeqComp starts at -1, which
   * matches none of the indices 0 and up that getAffectedComponents tests.
   */
  public PEPAEditorActivity(Activity a)
  {
    super( a.typeName(),a.dist(),a.getInputParameter(),a.getOutputExpression() );
    
    underlying = a;
    idvector = null;
    succ = null;
    cur = null;
    a1 = null;
    a2 = null;
    numSeqComp = -1;
    occurrence = -1;
    occurrenceTable = null;
    guard = null;
    EnablingSVs = new Vector<PEPAEditorVariable>();
    AffectedSVs = new Vector<PEPAEditorVariable>();
    allSVs = null;
    DummyList = new Vector<StringSet>();
    DummyList.addElement(new StringSet());
    AffectedPlaces = new Vector<StringSet>();
    AffectedPlaces.addElement(new StringSet());
    EnablingPlaces = new StringSet();
  }
  
  
  public String getName()
  {
    return typeName();
  }
  
  /**
   * TheCaseNumber must name an existing case, or elementAt throws ArrayIndexOutOfBoundsException.
   */
  public void printDummyList(int TheCaseNumber)
  { 
    PEPADebug.println("Dummy List For "+getName()+" -- ");
    for(int i=0; i < DummyList.elementAt( TheCaseNumber ).size(); i++)
    {
    	PEPADebug.println( DummyList.elementAt( TheCaseNumber ).GetElement( i ) );
    }
  }
 
  /**
   * Builds the name recursively from the subtree names. For example, type "a" with leaf children
   * named "b" and "c" gives "a_12isb_22isc", and with only a1 = "b" it gives "a_11isb". A leaf
   * falls back to occurrenceName().
   */
  public String getExecutableName()
  {
    String r;
    if (a1!=null)
    {
      if (a2!=null)
        r = typeName()+"_12is"+a1.getExecutableName()+"_22is"+a2.getExecutableName();
      else
        r = typeName()+"_11is"+a1.getExecutableName();
    }
    else
      r = occurrenceName();
    return r;
  }
  
  /**
   * At a leaf, the name is the type name, with an occurrence suffix when the type appears more
   * than once and a duplicate suffix when numDuplicate is above 0.
   */
  public String occurrenceName()
  {
    String res = "";
    String dup = "";
    PEPADebug.println("getting occurrence name for pea(this) = "+this);
    PEPADebug.println("numDuplicate is = "+numDuplicate);
    PEPADebug.println("occurrence is = "+occurrence);
    PEPADebug.println("typeName is = "+typeName());
    PEPADebug.println("occurrenceTable is = "+occurrenceTable);
    // The duplicate suffix shows numDuplicate + 1, so duplicate index 1 becomes "_d2" and index 0
    // adds nothing.
    if (numDuplicate>0) dup = "_d"+(numDuplicate+1);
    if (occurrence>1)
      res = typeName()+"_o"+occurrence;
    if (occurrenceTable!=null)
    {
      // occurrenceTable must hold an entry for typeName(), or intValue() on the null lookup throws
      // NullPointerException. Worked example: type "go" with count 3, occurrence 2 and
      // numDuplicate 1 gives "go_o2_d2". With count 1 it gives "go_d2".
      if ( occurrenceTable.get(typeName()).intValue()> 1 )
        res = typeName() + "_o" + occurrence;
      else
        res = typeName();
    }
    else // this is a result of unmarked activities
    {
      PEPADebug.println("returning "+typeName()+" because occurenceTable was empty");
      res = typeName();
    }
    res = res + dup;
    return res;
  }

  // count the components "contained in" an activity.  This is the number that map to it.
  public int countComponents()
  {
    // Each leaf counts as one component, so a node with two leaf children returns 2, and a node
    // with only a1 returns a1's count.
    if (a1!=null)
    {
      if (a2!=null)
        return a1.countComponents() + a2.countComponents();
      else
        return a1.countComponents();
    }
    else
      return 1;
  }
  
  // determine whether an activity is specifically affected by our firing an activity that's "contained in" here.  
  public boolean affectsComponent(int compnum)
  {
    // True when any leaf under this node has numSeqComp equal to compnum. A leaf still at the
    // constructor's -1 matches no valid index.
    if (a1!=null)
    {
      if (a2!=null)
        return a1.affectsComponent(compnum) || a2.affectsComponent(compnum);
      else
        return a1.affectsComponent(compnum);
    }
    else
      if (numSeqComp==compnum)
        return true;
    else
      return false;
  }
  
  
  
  /**
   * True when some leaf lists pev in AffectedSVs, checked with Vector.contains and therefore with
   * equals().
   */
  public boolean affectsSV( PEPAEditorVariable pev )
  {
    if (a1!=null)
    {
      if (a2!=null)
        return a1.affectsSV(pev) || a2.affectsSV(pev);
      else
        return a1.affectsSV(pev);
    }
    else
      return AffectedSVs.contains(pev);
  }

  
  /**
   * True when some leaf lists pev in EnablingSVs. It mirrors affectsSV.
   */
  public boolean enablesSV( PEPAEditorVariable pev )
  {
    if (a1!=null)
    {
      if (a2!=null)
        return a1.enablesSV(pev) || a2.enablesSV(pev);
      else
        return a1.enablesSV(pev);
    }
    else
      return EnablingSVs.contains(pev);
  }
  
  
  
  /**
   * Concatenates the a1 list and then the a2 list without removing duplicates. A variable affected
   * by both leaves appears twice.
   */
  public Vector<PEPAEditorVariable> getAffects()
  {
    Vector<PEPAEditorVariable> a1v = new Vector<PEPAEditorVariable>();
    Vector<PEPAEditorVariable> a2v = new Vector<PEPAEditorVariable>();
    Vector<PEPAEditorVariable> res = new Vector<PEPAEditorVariable>();
    if (a1!=null)
    {
      a1v = a1.getAffects();
      if (a2!=null)
        a2v = a2.getAffects();
      Iterator<PEPAEditorVariable> i = a1v.iterator();
      while (i.hasNext())
        res.add(i.next());
      i = a2v.iterator();
      while (i.hasNext())
        res.add(i.next());
      return res;
    }
    else
    {
      // A leaf returns a new Vector rather than AffectedSVs itself, so callers that append to the
      // result leave the field unchanged. getDummies and this method's own parents do append.
      res = new Vector<PEPAEditorVariable>(AffectedSVs);
      return res;
    }
  }
  
  /**
   * Same recursion as getAffects, but it gathers EnablingSVs. A leaf likewise returns a copy.
   */
  public Vector<PEPAEditorVariable> getEnables()
  {
    Vector<PEPAEditorVariable> a1v = new Vector<PEPAEditorVariable>();
    Vector<PEPAEditorVariable> a2v = new Vector<PEPAEditorVariable>();
    Vector<PEPAEditorVariable> res = new Vector<PEPAEditorVariable>();
    if (a1!=null)
    {
      a1v = a1.getEnables();
      if (a2!=null)
        a2v = a2.getEnables();
      Iterator<PEPAEditorVariable> i = a1v.iterator();
      while (i.hasNext())
        res.add(i.next());
      i = a2v.iterator();
      while (i.hasNext())
        res.add(i.next());
      return res;
    }
    else
    {
      res = new Vector<PEPAEditorVariable>(EnablingSVs);
      return res;
    }
  }

  
  // for the given component, what are its Dummy(t) variables?
  public Vector<PEPAEditorVariable> getDummies()
  {
    // The result is the enabling list followed by each affected variable not already in it.
    // Duplicates already inside the enabling list are kept. Appending to en is possible because
    // getEnables always returns a new Vector.
    Vector<PEPAEditorVariable> af = getAffects();
    Vector<PEPAEditorVariable> en = getEnables();
    Iterator<PEPAEditorVariable> i = af.iterator();
    while (i.hasNext())
    {
      PEPAEditorVariable pev = i.next();
      if (!en.contains(pev))
        en.add(pev);
    }
    return en;
  }

  
  
  /**
   * Only seqs.size() is read here. It tests every index from 0 to size-1, so with three sequences
   * and a single leaf at numSeqComp 1 the result is [1].
   */
  public Vector<Integer> getAffectedComponents(Vector<Vector<PEPAEditorProcess>> seqs)
  {
    Vector<Integer> res = new Vector<Integer>();
    for (int j=0; j<seqs.size(); j++)
    {
      if (affectsComponent(j))
      {
        res.add(new Integer(j));
      }
    }
    return res;
  }
  
  
  /**
   * For each affected component, only the first process of its sequence is read. That process must
   * exist and have a non-null allSVs. Every variable under every process name in its table is
   * added, with no removal of repeats.
   */
  public Vector<PEPAEditorVariable> getPossibleSVs(Vector<Vector<PEPAEditorProcess>> seqs)
  {
    Vector<PEPAEditorVariable> res = new Vector<PEPAEditorVariable>();
    Vector<Integer> aff = getAffectedComponents(seqs);
    PEPADebug.println("getpossiblesvs");
    PEPADebug.println("I am checking for pea this= "+this);
    PEPADebug.println("all affected are "+aff);
    Iterator<Integer> i = aff.iterator();
    while (i.hasNext())
    {
      Vector<PEPAEditorProcess> sv = seqs.elementAt( i.next().intValue() );
      PEPAEditorProcess pep = sv.elementAt(0);
      PEPADebug.println("grabbed pep = "+pep);
      PEPADebug.println("getpossiblesvs building SVs from " + pep);
      Enumeration<Hashtable<String,PEPAEditorVariable>> e = pep.allSVs.elements();
      while (e.hasMoreElements())
      {
        Hashtable<String,PEPAEditorVariable> varsByProcName = e.nextElement();
        PEPADebug.println("hashtable varsByProcName is " + varsByProcName);
        Enumeration<PEPAEditorVariable> evn = varsByProcName.elements();
        while (evn.hasMoreElements())
        {
          PEPAEditorVariable pev = evn.nextElement();
          PEPADebug.println("pev is "+pev);
          res.add(pev);
        }
      }
    }
    return res;
  }
  

  // output expressions of the leaf activities, with parameters renamed to their executable names
  public Vector<NumExpression> getOutputActivityExpressions()
  {
    Vector<NumExpression> res;
    if (a1!=null)
    {
      PEPADebug.println("a1 was not null");
      // The vector returned by a1 is appended to directly. This only touches fields when a leaf
      // returns a field, and a leaf here always builds a new Vector.
      res = a1.getOutputActivityExpressions();
      PEPADebug.println("res was "+res);
      if (a2!=null)
      {
        PEPADebug.println("a2 was not null");
        Vector<NumExpression> res2 = a2.getOutputActivityExpressions();
        PEPADebug.println("res2 was "+res2);
        res.addAll(res2);
      }
    }
    else
    {
      PEPADebug.println("a1 was null");
      PEPADebug.println("exprout expression is "+exprout);
      // A leaf whose exprout is null contributes nothing, so the combined list can be shorter than
      // countComponents().
      res = new Vector<NumExpression>();
      if (exprout!=null)
      {
        // All renaming is applied to newexprout; exprout is only read.
        NumExpression newexprout = (NumExpression)exprout.substitute( NumExpression.Top(), NumExpression.Top() );
        // startProc.parameters must hold a list for scoperProcName, or iterating the null result
        // throws.
        Vector<String> parms = startProc.parameters.get(scoperProcName);
        PEPADebug.println("parms are "+parms);
        Iterator<String> pi = parms.iterator();
        while (pi.hasNext())
        {
          String localVarName = pi.next();
          PEPADebug.println("tt localvarname is "+localVarName);
          PEPADebug.println("tt scoperproc here is "+scoperProc);
          PEPADebug.println("tt scoperproc.userdata here is "+scoperProc.userdata);
          PEPADebug.println("tt scoperproc.userdata cast here is "+scoperProc.userdata);
          PEPADebug.println("tt numDuplicate is "+numDuplicate);
          String sPName = scoperProcName;
          // The duplicate's editor process is chosen by numDuplicate. Its allSVs table is keyed
          // first by scoper process name and then by local parameter name.
          PEPAEditorProcess pep = cur.userdata.elementAt(numDuplicate);
          PEPADebug.println("tt pep is "+cur);
          PEPADebug.println("tt pep.parameters is "+pep.parameters);
          Hashtable<String,PEPAEditorVariable> h = pep.allSVs.get(sPName);                                          
          PEPADebug.println("tt the allSVs hashtable is "+h);
          PEPAEditorVariable rhs = h.get(localVarName);
          PEPADebug.println("tt rhs is "+rhs);
          // Each occurrence of the variable's plain name is replaced by its executable name, one
          // parameter per loop pass.
          newexprout = (NumExpression)newexprout.substitute( NumExpression.Variable(rhs.getName()), NumExpression.Variable(rhs.getExecutableName()) );
          PEPADebug.println("newexprout is now "+newexprout);
        }
        AbstractCollection<String> ac = startProc.parameters.get(scoperProcName);
        PEPADebug.println("finding guardsatisfied for "+this);
        PEPADebug.println("the parameters were "+ac);
        // After renaming, substituteSome is given simpvardefs and the same parameter list from
        // startProc.
        res.add( (NumExpression)newexprout.substituteSome(simpvardefs,ac) );
  
        PEPADebug.println("the original expr was "+exprout);
        PEPADebug.println("the new expr is "+newexprout);
      }
      PEPADebug.println("res was "+res);
    }
    return res;  
  }

  // guard of this activity, conjoined over both subtrees, with parameters renamed to their executable names
  public BoolExpression getGuardSatisfiedExpression()
  {
    BoolExpression res;
    // Subtree guards are joined with And, so the combined guard holds only when both leaves'
    // guards hold. With only a1, its guard is passed through.
    if (a1!=null)
    {
      PEPADebug.println("a1 was not null");
      BoolExpression a1e = a1.getGuardSatisfiedExpression();
      PEPADebug.println("a1e was "+a1e);
      if (a2!=null)
      {
        PEPADebug.println("a2 was not null");
        BoolExpression a2e = a2.getGuardSatisfiedExpression();
        PEPADebug.println("a2e was "+a2e);
        res = BoolExpression.And(a1e,a2e);
      }
      else
      {
        PEPADebug.println("a2 was null");
        res = a1e;
      }
    }
    else
    {
      PEPADebug.println("a1 was null");
      PEPADebug.println("guard expression is "+guard);
      // guard must be non-null at every leaf, since it is dereferenced here. The renaming loop
      // below follows the same steps as getOutputActivityExpressions.
      BoolExpression newguard = (BoolExpression)guard.substitute( NumExpression.Top(), NumExpression.Top() );
      PEPADebug.println("new guard expression is "+newguard);
      
      Vector<String> parms = startProc.parameters.get(scoperProcName);
      
      PEPADebug.println("parms are "+parms);
      Iterator<String> pi = parms.iterator();
      while (pi.hasNext())
      {
        String localVarName = pi.next();
        PEPADebug.println("localvarname is "+localVarName);
        PEPADebug.println("scoperproc here is "+scoperProc);
        PEPADebug.println("scoperproc.userdata here is "+scoperProc.userdata);
        PEPADebug.println("scoperproc.userdata cast here is "+scoperProc.userdata);
        PEPADebug.println("numDuplicate is "+numDuplicate);
        String sPName = scoperProcName;
        PEPAEditorProcess pep = cur.userdata.elementAt(numDuplicate);
        PEPADebug.println("pep is "+cur);
        PEPADebug.println("pep.parameters is "+pep.parameters);
        Hashtable<String,PEPAEditorVariable> h = pep.allSVs.get(sPName);        
        
        PEPADebug.println("the allSVs hashtable is "+h);
        PEPAEditorVariable rhs = h.get(localVarName);        
        PEPADebug.println("rhs is "+rhs);
        newguard = (BoolExpression)newguard.substitute( NumExpression.Variable(rhs.getName()), NumExpression.Variable(rhs.getExecutableName()) );
        PEPADebug.println("newguard is now "+newguard);
      }

      
      
      AbstractCollection<String> ac = startProc.parameters.get(scoperProcName);
      PEPADebug.println("finding guardsatisfied for "+this);
      PEPADebug.println("the parameters were "+ac);
      // After renaming, substituteSome applies simpvardefs, given the scoper's parameter list.
      res = (BoolExpression)newguard.substituteSome(simpvardefs,ac) ;

      PEPADebug.println("the original guard was "+guard);
      PEPADebug.println("the new guard is "+res);
      
      
      
      PEPADebug.println("res was "+guard);
    }
    return res;
    
  }

  
  // get all state variables
  public Vector<String> getStateVariableNames()
  {
    Vector<String> res;
    Vector<String> a2e = new Vector<String>();
    if (a1!=null)
    {
      // a1's result is extended in place with a2's names. This is possible because each leaf
      // returns a new Vector.
      Vector<String> a1e = a1.getStateVariableNames();
      if (a2!=null)
        a2e = a2.getStateVariableNames();
      a1e.addAll(a2e);
      res = a1e;
    }
    else
    {
      res = new Vector<String>();
      // Names come back in the scoper's parameter order, each as the executable name of the
      // variable bound to it in the duplicate's allSVs table.
      Vector<String> parms = startProc.parameters.get(scoperProcName);      
      Iterator<String> pi = parms.iterator();
      while (pi.hasNext())
      {
        String localVarName = pi.next();
        String sPName = scoperProcName;
        PEPAEditorProcess pep = cur.userdata.elementAt(numDuplicate);
        PEPADebug.println("yyy pep is "+cur);
        PEPADebug.println("yyy pep.parameters is "+pep.parameters);
        Hashtable<String,PEPAEditorVariable> h = pep.allSVs.get(sPName);                                                
        PEPADebug.println("yyy the allSVs hashtable is "+h);
        PEPAEditorVariable pev = h.get(localVarName);        
        res.add( pev.getExecutableName() );
      }
    }
    return res;
  }


  public NumExpression getActivityCommunicationValue()
  {
    // Returns the first output expression in a1-then-a2 leaf order, that is, from the leftmost
    // leaf with a non-null exprout. It returns null when no leaf has one.
    Vector<NumExpression> res = getOutputActivityExpressions();
    if (res==null || res.size()==0 )
      return null;
    else
      return res.firstElement();
  }
  
  // state variables bound to the input parameters of the leaf activities
  public Vector<PEPAEditorVariable> getActivityCommunicationVariables()
  {
    Vector<PEPAEditorVariable> res;
    if (a1!=null)
    {
      PEPADebug.println("a1 was not null");
      res = a1.getActivityCommunicationVariables();
      PEPADebug.println("res was "+res);
      if (a2!=null)
      {
        PEPADebug.println("a2 was not null");
        Vector<PEPAEditorVariable> res2 = a2.getActivityCommunicationVariables();
        PEPADebug.println("res2 was "+res2);
        res.addAll(res2);
      }
    }
    else
    {
      PEPADebug.println("a1 was null");
      res = new Vector<PEPAEditorVariable>();
      // Only leaves with an input parameter contribute. The variable is found in the duplicate's
      // allSVs table under scoperProcName.
      String parm = getInputParameter(); 
      if (parm!=null)
      {
        PEPAEditorProcess pep = cur.userdata.elementAt(numDuplicate);
        PEPADebug.println("pep is "+cur);
        PEPADebug.println("pep.parameters is "+pep.parameters);
        Hashtable<String,PEPAEditorVariable> h = pep.allSVs.get(scoperProcName);        
        PEPADebug.println("the allSVs hashtable is "+h);
        PEPAEditorVariable rhs = h.get(parm);        
        res.add(rhs);
      }
      PEPADebug.println("res was "+res);
    }
    return res;
  }

  
  
  public Vector<Pair> getFiringAssignments()
  {
    Vector<Pair> res;
    if (a1!=null)
    {
      // Assignments are concatenated in a1-then-a2 order.
      res = a1.getFiringAssignments();
      if (a2!=null)
      {
        Vector<Pair> a2v = a2.getFiringAssignments();
        res.addAll(a2v);
      }
    }
    else
    {
      // A leaf reads the assignments from the editor process of succ at index numDuplicate, so
      // succ must be set at every leaf.
      res = succ.userdata.elementAt(numDuplicate).getAssignments();
    }
    return res;
  }
  
  public StringSet getAffectedPlaces(int TheCaseNumber)
  {
    // Returns the stored set itself, not a copy, so changes made by a caller show in this
    // activity.
    return AffectedPlaces.elementAt(TheCaseNumber);
  }
  
  public StringSet getEnablingPlaces()
  {
    return EnablingPlaces;
  }
  
  
  
  public String toString()
  {
    return "PEA["+super.toString()+"]";
  }
  
}
