/*
 * Represents PEPA process terms as a tree with six node kinds. Each kind is a nested subclass that
 * passes an integer typeTag to the base constructor, and every operation in the base class
 * switches on that tag. Var nodes name a definition, which is resolved through def(String) and the
 * inherited parameters map. derivatives, apparentRate, getGuarded, unfold, isStatic and
 * clearUserdata follow those definitions, while printing, equality, ordering and grid layout stop
 * at the Var name. Equality has three levels, chosen by the per-instance equalsToUse field; amIIn,
 * getFrom and putInto set that level for one table operation and then reset it to COARSE. The
 * LaTeX grid methods look up each node's column and line in tables by reference and append text
 * into a growable grid of string cells.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
Class to represent a PEPA Process. There are concrete subclasses
representing all types of PEPA process (prefix, choice, hiding, etc)
**/


abstract public class PEPAProcess extends Process implements Comparable<PEPAProcess>{

  /**
   * Tag values for the six node kinds. These are instance fields, not static, so they are read
   * through an instance, but the switch statements can use them as case labels because they are
   * final and initialised with constants. Each nested subclass passes the matching literal (1 to
   * 6) to super, and the two must stay in step.
   */
  public final int VAR = 1;
  public final int PREFIX = 2;
  public final int SUM = 3;
  public final int COOP = 4;
  public final int HIDE = 5;
  public final int GUARD = 6;

  /**
   * Factory methods for the six node kinds; each simply calls the matching nested subclass
   * constructor with the same arguments.
   */
  public static PEPAProcess Var(String pn, CompVector<NumExpression> l) {
	 
	  return new Var(pn,l);
  }

  public static PEPAProcess Prefix(Activity a, PEPAProcess p) {
	  return new Prefix(a,p);
  }


  public static PEPAProcess Sum(PEPAProcess p1, PEPAProcess p2) {
    return new Sum(p1,p2);
  }

  public static PEPAProcess Coop(PEPAProcess p1, CompVector<Action> l,
			   PEPAProcess p2) {
    return new Coop(p1,l,p2);
  }

  public static PEPAProcess Guard(PEPAProcess p1, BoolExpression e) {
    return new Guard(p1,e);
  }

  public static PEPAProcess Hide(PEPAProcess p, CompVector<Action> l) {
    return new Hide(p,l);
  }
		
	
  /**
   * Holds editor objects tied to this term. The PEPAProcess constructor body runs after this
   * initialiser and sets the field to null, so a new node starts with no vector until someone
   * assigns one.
   */
  public Vector<PEPAEditorProcess> userdata = new Vector<PEPAEditorProcess>();

  /**
   * Implemented by each subclass through isStatic(boolean): Coop and Hide report true, Prefix, Sum
   * and Guard report false, and Var defers to its definition.
   */
  public abstract boolean isStatic();

  /**
   * For a Var the flag argument is ignored and the answer comes from the definition looked up by
   * name, so a chain of Vars is followed until a non-Var node decides. Any other kind returns the
   * flag its subclass passed in.
   */
  protected boolean isStatic(boolean iamstatic) {
    if (typeTag == VAR) {
      String myName = ((Var)this).pn;
      return ((PEPAProcess)def(myName)).isStatic();
    }
    return iamstatic;
  }

  public boolean isDynamic() { return !isStatic(); }

  /**
   * Only meaningful for a Var: returns the formal parameter names stored in the inherited
   * parameters map under this variable's name. Every other kind throws Error.
   */
  public Vector<String> getMyParameters() {
    switch(typeTag) {
      case VAR:
        String pn = ((Var)this).pn;
        return parameters.get(pn);
      default:
        throw new Error();
    }
  }

  /**
   * Resolves a Var argument to its defining process through def(String); any other kind is
   * rejected with an Error. apparentRate relies on this overload with itself as the argument.
   */
  public PEPAProcess def(Process p) {
    PEPAProcess proc = (PEPAProcess)p;
    switch(proc.typeTag) {
      case VAR:
        String pn = ((Var)proc).pn;
        return (PEPAProcess)def(pn);
      default:
        throw new Error("Argument was not a process variable!");
    }
  }

  /**
   * Total order over terms: first by typeTag, so every Var (1) sorts before every Prefix (2) and
   * so on, then field by field within the same kind. A Var is ordered only by its name, so Vars
   * with the same name and different parameters compare equal here.
   */
  public int compareTo(PEPAProcess p) {
    if (typeTag < p.typeTag) return -1; if (typeTag > p.typeTag) return 1;
    switch(typeTag) {
      case VAR:
       {
        Var me = (Var)this;
        String mes = me.pn;
        Var q = (Var)p;
        String qs = q.pn;
        PEPADebug.println("I am comparing two procs, names "+me+" and "+q);
	int justp = mes.compareTo(qs);
	PEPADebug.println("value of justp is "+justp);
        return justp;
       }

      case PREFIX:
      {
        Prefix me = (Prefix)this;
        Activity mea = me.a;
        PEPAProcess mep = me.p;
        Prefix q = (Prefix)p;
        Activity qa = q.a;
        PEPAProcess qp = q.p;
        // Lexicographic: the activity decides unless it ties, and only then is the continuation
        // compared.
        int justa = mea.compareTo(qa);
        if (justa < 0) return -1;
        if (justa == 0) return mep.compareTo(qp);
        return 1;
      }

      case SUM:
      {
        Sum me = (Sum)this;
        PEPAProcess mep1 = me.p1;
        PEPAProcess mep2 = me.p2;
        Sum q = (Sum)p;
        PEPAProcess qp1 = q.p1;
        PEPAProcess qp2 = q.p2;
        int justa = mep1.compareTo(qp1);
        if (justa < 0) return -1;
        if (justa == 0) return mep2.compareTo(qp2);
        return 1;
      }


      case COOP:
      {
        Coop me = (Coop)this;
        PEPAProcess mep1 = me.p1;
        PEPAProcess mep2 = me.p2;
        CompVector<Action> mel = me.l;
        Coop q = (Coop)p;
        PEPAProcess qp1 = q.p1;
        PEPAProcess qp2 = q.p2;
        CompVector<Action> ql = q.l;
        // Left operand first, then right operand, then the cooperation set; a later field is
        // compared only when all earlier ones tie.
        int justa = mep1.compareTo(qp1);
        if (justa < 0) return -1;
        if (justa == 0) {
          int justb = mep2.compareTo(qp2);
          if (justb < 0) return -1;
          if (justb == 0) return mel.compareTo(ql);
           return 1;
        }
        return 1;
      }
      case HIDE:
      {
        Hide me = (Hide)this;
        PEPAProcess mep = me.p;
        CompVector<Action> mel = me.l;
        Hide q = (Hide)p;
        PEPAProcess qp = q.p;
        CompVector<Action> ql = q.l;
        // Unlike Coop, the hidden process is compared before the action set.
        int justa = mep.compareTo(qp);
        if (justa < 0) return -1;
        if (justa == 0) {
          return mel.compareTo(ql);
        }
        return 1;
      }
     case GUARD:
      {
        Guard me = (Guard)this;
        PEPAProcess mep = me.p;
        BoolExpression mee = me.e;
        Guard q = (Guard)p;
        PEPAProcess qp = q.p;
        BoolExpression qe = q.e;
	//Basically, I am comparing by expression in guard, not process guarded.
        int justa = mee.compareTo(qe);
        if (justa < 0) return -1;
        if (justa == 0) {
          return mep.compareTo(qp);
        }
        return 1;
      }

      default:
        throw new Error();
      }
  }

  /**
    determines whether PEPA process is in a set, using coarse equality.
    @param theSet the set to search
    @return the answer
   */
  public synchronized boolean amIIn(Set<PEPAProcess> theSet) {
    // Membership test at COARSE level; see the flag variant for how the level is applied.
    return amIIn(theSet, COARSE);
  }

  /**
    determines whether PEPA process is in a set. Sets the level of equality to the given flag for the lookup.
    @param theSet the set to search
    @param flag the level of equality to use
    @return the answer
   */
  public synchronized boolean amIIn(Set<PEPAProcess> theSet, int flag) {
    // The level is written into this object's own equalsToUse. The lock taken by synchronized is
    // on this object only, so a concurrent caller using the same object is held off, but the set's
    // elements are not locked.
    setEquals(flag);
    boolean res = theSet.contains(this);
    // The level is reset to COARSE, not to whatever value it held before the call.
    setEquals(COARSE);
    return res;
  }

  /**
    retrieves corresponding value from a table, using coarse equality.
    @param theHT the table to search
    @return the answer
   */
  public synchronized Object getFrom(Hashtable<PEPAProcess,Object> theHT) {
    // Lookup at COARSE level; delegates to the flag variant.
    return getFrom(theHT,COARSE);
  }

  /**
    retrieves corresponding value from a table. Sets the level of equality to the given flag for the lookup.
    @param theHT the table to search
    @param flag the level of equality to use
    @return the answer
   */
  public synchronized Object getFrom(Hashtable<PEPAProcess,Object> theHT, int flag) {
    // Same pattern as amIIn: set the level, look the key up, then restore COARSE.
    // getMinimumLineNumber and toLaTeXArray call this with REF to find entries for this exact node
    // object.
    setEquals(flag);
    Object res = theHT.get(this);
    setEquals(COARSE);
    return res;
  }

  /**
    put value into a table, using coarse equality.
    @param theHT the table to put into
    @param vl the value to store
    @return the previous value
   */
  public synchronized Object putInto(Hashtable<PEPAProcess,Object> theHT, Object vl) {
    // Insertion at COARSE level; delegates to the flag variant.
    return putInto(theHT,vl,COARSE);
  }

  /**
    put value into a table. Sets the level of equality to the given flag for the insertion.
    @param theHT the table to put into
    @param vl the value to store
    @param flag the level of equality to use
    @return the previous value
   */
  public synchronized Object putInto(Hashtable<PEPAProcess,Object> theHT, Object vl, int flag) {
    // The key is inserted while this node is at the given level, and the level is reset to COARSE
    // afterwards.
    setEquals(flag);
    Object res = theHT.put(this, vl);
    setEquals(COARSE);
    return res;
  }


  /**
   * Equality levels. COARSE compares structure and ignores Var parameters, FINE also compares Var
   * parameter lists, and REF accepts only the same object. These are static but not final, so the
   * values can be reassigned at runtime.
   */
  public static int COARSE=0;
  public static int FINE=1; // structural equality including parameters
  public static int REF=2; // reference level equality, witness equality, ==.

  /**
   * Current equality level of this node, read by equals(PEPAProcess). It is normally COARSE and is
   * changed only for the duration of a table helper call.
   */
  public int equalsToUse = PEPAProcess.COARSE;

  protected synchronized void setEquals(int flag) {
    equalsToUse = flag;
  }

  /**
   * Narrows the argument by cast, so a Process that is not a PEPAProcess causes a
   * ClassCastException.
   */
  public boolean equals(Process p) {
    return equals((PEPAProcess)p);
  }

  /**
   * Chooses the comparison from the levels of both operands. If both are COARSE, symEquals is
   * used. Otherwise, if either is FINE, fineEquals is used. Otherwise at least one is REF and the
   * test is identity. Example: this at REF and p at COARSE, as two different objects, gives false.
   * Two different objects that are both non-COARSE raise an Error.
   */
  public boolean equals(PEPAProcess p) {
	// two distinct processes may not both use a non-coarse equality
	if ((equalsToUse != COARSE && p.equalsToUse != COARSE) && this != p)
      throw new Error();
	  
    if (equalsToUse == COARSE && p.equalsToUse == COARSE) {
      return symEquals(p);
    } else if (equalsToUse == FINE || p.equalsToUse == FINE) {
	  
	  return fineEquals(p);
    } else if (this == p) return true;
    else return false;
	   
    
  }


  /**
    determines if a process is symbolically equal to another.
    parameters to processes will not be evaluated.
    @param the process to compare to
    @return the answer to the comparison
   */
  public boolean symEquals(Process p) {
    return symEquals((PEPAProcess)p);
  }

  /**
    determines if a process is symbolically equal to another.
    parameters to processes will not be evaluated.
    @param the process to compare to
    @return the answer to the comparison
   */
  public boolean symEquals(PEPAProcess p) {
    // Structural equality that ignores Var parameter lists, so P[1] and P[2] are equal here. Nodes
    // of different kinds are never equal, sub-terms are compared with symEquals, and activities,
    // action sets and guard expressions are compared with their own equals.
    String n1,n2;
    switch(typeTag) {
      case VAR:
        n1 = ((Var)this).pn;
        switch(p.typeTag) {
          case VAR:
            n2 = ((Var)p).pn;
            // A Var is matched on its name alone; its argument expressions are never consulted.
            return n1.equals(n2);
          default: return false;
        }

      case PREFIX:
      {
        Prefix self = (Prefix)this;
        PEPAProcess q1 = self.p;
        Activity a = self.a;
        switch(p.typeTag) {
          case PREFIX:
            Prefix other = (Prefix)p;
            PEPAProcess q2 = other.p;
            Activity b = other.a;
            if (a.equals(b)) {
              if (q1.symEquals(q2)) return true;
              else return false;
            } else return false;
          default:
            return false;
          }
      }
      case SUM:
      {
        Sum self = (Sum)this;
        PEPAProcess q2 = self.p2;
        PEPAProcess q1 = self.p1;
        switch(p.typeTag) {
          case SUM:
            Sum other = (Sum)p;
            PEPAProcess p2 = other.p2;
            PEPAProcess p1 = other.p1;
            if (q1.symEquals(p1)) {
              if (q2.symEquals(p2)) {
                return true;
              } else return false;
            } else return false;
          default:
            return false;
          }
       }
      case COOP:
       {
        Coop self = (Coop)this;
        PEPAProcess q2 = self.p2;
        CompVector<Action> m = self.l;
        PEPAProcess q1 = self.p1;
        switch(p.typeTag) {
          case COOP:
            Coop other = (Coop)p;
            PEPAProcess p2 = other.p2;
            CompVector<Action> l = other.l;
            PEPAProcess p1 = other.p1;
            if (q1.symEquals(p1)) {
              if (q2.symEquals(p2)) {
                // The cooperation sets are compared only after both operands match, so the cheaper
                // test does not run first.
                if (l.equals(m)) {
                  return true;
                } else return false;
              } else return false;
            } else return false;
            default:
              return false;
          }
        }
       case HIDE:
        {
         Hide self = (Hide)this;
        CompVector<Action> m = self.l;
        PEPAProcess q1 = self.p;
        switch(p.typeTag) {
            case HIDE:
              Hide other = (Hide)p;
              CompVector<Action> l = other.l;
              PEPAProcess p1 = other.p;
              if (q1.symEquals(p1)) {
                if (l.equals(m)) {
                  return true;
                } else return false;
               } else return false;
           default:
             return false;
         }
        }

      case GUARD:
        {
         Guard self = (Guard)this;
        PEPAProcess p1 = self.p;
        BoolExpression e1 = self.e;
        switch(p.typeTag) {
            case GUARD:
              Guard other = (Guard)p;
              PEPAProcess p2 = other.p;
              BoolExpression e2 = other.e;
              // The guard expressions are compared before the guarded processes.
              if (e1.equals(e2)) {
                if (p1.symEquals(p2)) {
                  return true;
                } else return false;
               } else return false;
           default:
             return false;
         }
        }

      default:
        throw new Error();
     }
  }

  /**
    determines if a process is fully equal to another.
    parameters to processes will be evaluated
    @param the process to compare to
    @return the answer to the comparison
   */
  public boolean fineEquals(Process p) {
    return fineEquals((PEPAProcess)p);
  }


  /**
    determines if a process is fully equal to another.
    parameters to processes will be evaluated
    @param the process to compare to
    @return the answer to the comparison
   */
  public boolean fineEquals(PEPAProcess p) {
	  // Same recursion as symEquals, except that Var nodes must also have parameter lists whose
	  // compareTo returns 0. Sub-terms are compared with fineEquals, so the parameter check
	  // applies at every depth.
	  PEPADebug.println("pepaprocess.fineEquals(): comparing "+this+" and "+p);
    String n1,n2;
    CompVector<NumExpression> l1,l2;
    boolean res=false;
    switch(typeTag) {
      case VAR:
        n1 = ((Var)this).pn;
        l1 = ((Var)this).l;
        switch(p.typeTag) {
          case VAR:
            n2 = ((Var)p).pn;
            l2 = ((Var)p).l;
			PEPADebug.println("n1 is "+n1);
			PEPADebug.println("n2 is "+n2);
			PEPADebug.println("l1 is "+l1);
			PEPADebug.println("l2 is "+l2);
			// Example: P[1] against P[1] gives true, while P[1] against P[2] gives false because
			// the lists differ, even though symEquals would accept them.
			res = n1.equals(n2) && l1.compareTo(l2) == 0;
			PEPADebug.println("answer is "+res);
			return res;
          default: return false;
        }

      case PREFIX:
      {
        Prefix self = (Prefix)this;
        PEPAProcess q1 = self.p;
        Activity a = self.a;
        switch(p.typeTag) {
          case PREFIX:
            Prefix other = (Prefix)p;
            PEPAProcess q2 = other.p;
            Activity b = other.a;
            if (a.equals(b)) {
              if (q1.fineEquals(q2)) return true;
              else return false;
            } else return false;
          default:
            return false;
          }
      }
      case SUM:
      {
        Sum self = (Sum)this;
        PEPAProcess q2 = self.p2;
        PEPAProcess q1 = self.p1;
        switch(p.typeTag) {
          case SUM:
            Sum other = (Sum)p;
            PEPAProcess p2 = other.p2;
            PEPAProcess p1 = other.p1;
            if (q1.fineEquals(p1)) {
              if (q2.fineEquals(p2)) {
                return true;
              } else return false;
            } else return false;
          default:
            return false;
          }
       }
      case COOP:
       {
        Coop self = (Coop)this;
        PEPAProcess q2 = self.p2;
        CompVector<Action> m = self.l;
        PEPAProcess q1 = self.p1;
        switch(p.typeTag) {
          case COOP:
            Coop other = (Coop)p;
            PEPAProcess p2 = other.p2;
            CompVector<Action> l = other.l;
            PEPAProcess p1 = other.p1;
            if (q1.fineEquals(p1)) {
              if (q2.fineEquals(p2)) {
                if (l.equals(m)) {
                  return true;
                } else return false;
              } else return false;
            } else return false;
            default:
              return false;
          }
        }
       case HIDE:
        {
         Hide self = (Hide)this;
        CompVector<Action> m = self.l;
        PEPAProcess q1 = self.p;
        switch(p.typeTag) {
            case HIDE:
              Hide other = (Hide)p;
              CompVector<Action> l = other.l;
              PEPAProcess p1 = other.p;
              if (q1.fineEquals(p1)) {
                if (l.equals(m)) {
                  return true;
                } else return false;
               } else return false;
           default:
             return false;
         }
      }
      case GUARD:
      {
         Guard self = (Guard)this;
        PEPAProcess p1 = self.p;
        BoolExpression e1 = self.e;
        switch(p.typeTag) {
            case GUARD:
              Guard other = (Guard)p;
              PEPAProcess p2 = other.p;
              BoolExpression e2 = other.e;
              if (e1.equals(e2)) {
                if (p1.fineEquals(p2)) {
                  return true;
                } else return false;
               } else return false;
           default:
             return false;
         }
        }

      default:
        throw new Error();
     }
  }

  /**
   * Calls setDefiningProcessName with the same name on this node and on every sub-term beneath it.
   */
  public void setDefiningProcessNameRec(String name) {
    setDefiningProcessName(name);
    switch(typeTag) {
      case VAR:
        // The walk stops at a Var and does not enter the referenced definition, which keeps its
        // own defining name.
        break;
      case PREFIX:
      {
        Prefix self = (Prefix)this;
        PEPAProcess p = self.p;
        p.setDefiningProcessNameRec(name);
        break;
       }
      case SUM:
      {
         Sum self = (Sum)this;
        PEPAProcess p2 = self.p2;
        PEPAProcess p1 = self.p1;
        p1.setDefiningProcessNameRec(name);
        p2.setDefiningProcessNameRec(name);
        break;
      }
      case COOP:
      {
         Coop self = (Coop)this;
        PEPAProcess p2 = self.p2;
        PEPAProcess p1 = self.p1;
        p1.setDefiningProcessNameRec(name);
        p2.setDefiningProcessNameRec(name);
        break;
      }
      case HIDE:
      {
         Hide self = (Hide)this;
        PEPAProcess p = self.p;
        p.setDefiningProcessNameRec(name);
        break;
      }
      case GUARD:
      {
         Guard self = (Guard)this;
        PEPAProcess p = self.p;
        p.setDefiningProcessNameRec(name);
        break;
      }
      default:
        throw new Error();
    }
  }

	/**
	 * Kind of this node (VAR through GUARD). It is fixed at construction and drives every switch
	 * in this class.
	 */
	public final int typeTag;
	
	/**
	 * Hashes the printed form without parameter expressions, so P[1] and P[2] hash alike. That
	 * keeps the hash the same for terms that COARSE equality treats as equal.
	 */
	public int hashCode() {
		return toString(false).hashCode();
	}

  /**
   * Prints without the parentheses that the guarded form would add.
   */
  public String toString(boolean showExps) { return toString(false,showExps); }

	/**
	 * Default printing is unguarded and shows Var parameter expressions.
	 */
	public String toString() { return toString(false,true); }

  /**
   * Builds text recursively and passes both flags down to every sub-term. When guarded is true,
   * each Sum, Coop, Hide and Guard is wrapped in parentheses at every depth, while Var and Prefix
   * are not. Example: a Sum of Vars A and B prints as "(A + B)" when guarded and "A + B" when not.
   */
  public String toString(boolean guarded, boolean showExps) {
    String res;
    switch(typeTag) {
      case VAR:
        String pn = ((Var)this).pn;
        res = pn;
        if (showExps) {
	  Vector<NumExpression> l = ((Var)this).l;
	  // Parameters are printed only when the list is non-empty, as name[e1,e2]; with an empty list
	  // the bare name is printed.
	  if (!(l.size() == 0)) {
	    Iterator<NumExpression> i = l.iterator();
	    String exps = "";
	    while (i.hasNext())
	      {
	        NumExpression e = i.next();
	        exps = exps+e.toString();
	        if(i.hasNext()) exps = exps + ",";
	      }
	    res = res + "[" + exps + "]";
	  }
	}
	break;

      case PREFIX:
       {
        Prefix self = (Prefix)this;
        PEPAProcess p = self.p;
        Activity a = self.a;
        res = a + "." + p.toString(guarded,showExps);
       break;
      }

      case SUM:
        {
         Sum self = (Sum)this;
          PEPAProcess p2 = self.p2;
          PEPAProcess p1 = self.p1;
          res = p1.toString(guarded,showExps)+" + "+p2.toString(guarded,showExps);
          if (guarded) res = "("+res+")";
          break;
         }

      case COOP:
        {
          Coop self = (Coop)this;
          PEPAProcess p2 = self.p2;
          CompVector<Action> l = self.l;
          PEPAProcess p1 = self.p1;
          String sep;
          // An empty cooperation set prints as parallel composition "||"; a non-empty one prints
          // the set between angle brackets.
          if (l.isEmpty()) sep = " || ";
          else sep = " <"+l.toString()+"> ";
          res = p1.toString(guarded,showExps)+ sep +p2.toString(guarded,showExps);
          if (guarded) res = "("+res+")";
          break;
        }

       case HIDE:
        {
         Hide self = (Hide)this;
          CompVector<Action> l = self.l;
          PEPAProcess p = self.p;
          res = p.toString(guarded,showExps)+"/"+l;
          if (guarded) res = "("+res+")";
          break;
        }

      case GUARD:
      {
         Guard self = (Guard)this;
          BoolExpression e = self.e;
          PEPAProcess p = self.p;
          res = "["+e+"] => "+p.toString(guarded,showExps);
          if (guarded) res = "("+res+")";
          break;
      }
      default:
      throw new Error();
    }
    return res;
  }


  /**
   * LaTeX form built from the macros shown, recursing through sub-terms. Unlike toString, it never
   * adds grouping parentheses.
   */
  public String toLaTeXString() {
    String res;
    switch(typeTag) {
      case VAR:
      {
      String pn = ((Var)this).pn;
      res = pn;
        Vector<NumExpression> l = ((Var)this).l;
        // A parameterised Var is wrapped in \PEPAag with its arguments; a Var without parameters
        // prints as the plain name with no macro.
        if (!(l.size() == 0)) {
	  Iterator<NumExpression> i = l.iterator();
	  String exps = "";
	  while (i.hasNext())
	    {
	      NumExpression e = i.next();
	      exps = exps+e.toLaTeXString();
	      if(i.hasNext()) exps = exps + ",";
	    }
	  res = "\\PEPAag{" + res + "}[" + exps + "]";
	}
	break;
      }
      case PREFIX:
      {
        Prefix self = (Prefix)this;
        PEPAProcess p = self.p;
        Activity a = self.a;
        res = a.toLaTeXString() + " . " + p.toLaTeXString();
        break;
      }
      case SUM:
      {
         Sum self = (Sum)this;
          PEPAProcess p2 = self.p2;
          PEPAProcess p1 = self.p1;
          res = p1.toLaTeXString()+" \\PEPAsum "+p2.toLaTeXString();
          break;
      }
      case COOP:
      {
         Coop self = (Coop)this;
          PEPAProcess p2 = self.p2;
          CompVector<Action> l = self.l;
          PEPAProcess p1 = self.p1;
          String sep;
          // As in toString, an empty set chooses the parallel operator and a non-empty set chooses
          // the cooperation macro with the set.
          if (l.isEmpty()) sep = " \\PEPApar ";
          else sep = " \\PEPAcoop{\\{"+l.toLaTeXString()+"\\}} ";
          res = p1.toLaTeXString()+sep+p2.toLaTeXString();
          break;
      }
      case HIDE:
      {
         Hide self = (Hide)this;
          CompVector<Action> l = self.l;
          PEPAProcess p = self.p;
          res = p.toLaTeXString() + " \\PEPAHide \\{" + l.toLaTeXString() + "\\} ";
          break;
      }
      case GUARD:
      {
         Guard self = (Guard)this;
          BoolExpression e = self.e;
          PEPAProcess p = self.p;
          res = " [ "+e.toLaTeXString()+"] \\PEPAimpl "+p.toLaTeXString();
          break;
      }
      default:
        throw new Error();
    }
    return res;
  }


  /**
   * Returns the smallest line number found among this node and all its sub-terms, without entering
   * Var definitions. Every node on the way must have an Integer entry stored under that same
   * object, because the lookup uses REF. A missing entry makes the cast yield null, and intValue
   * then throws a NullPointerException.
   */
  public int getMinimumLineNumber(Hashtable<PEPAProcess,Object> lineNumbers) {
    int res,cur,r,r2,r1;
    switch(typeTag) {
      case VAR:
	// A Var has no sub-terms here, so its own entry is the result.
	res = ((Integer) getFrom(lineNumbers,REF)).intValue();
	break;

      case PREFIX:
      {
        Prefix p = (Prefix)this;
        PEPAProcess p2 = p.p;
        cur = ((Integer) getFrom(lineNumbers,REF)).intValue();
        r = p2.getMinimumLineNumber(lineNumbers);
	if (r < cur) res = r;
	else res=cur;
	break;
      }
      case SUM:
      {
         Sum p = (Sum)this;
        PEPAProcess p2 = p.p2;
        PEPAProcess p1 = p.p1;
        cur = ((Integer) getFrom(lineNumbers,REF)).intValue();
        r1 = p1.getMinimumLineNumber(lineNumbers);
        r2 = p2.getMinimumLineNumber(lineNumbers);
        if (r1 < r2) res = r1; else res = r2;
        if (cur < res) res = cur;
         break;
       }
      case COOP:
      {
         Coop p = (Coop)this;
        PEPAProcess p2 = p.p2;
        PEPAProcess p1 = p.p1;
        cur = ((Integer) getFrom(lineNumbers,REF)).intValue();
        r1 = p1.getMinimumLineNumber(lineNumbers);
        r2 = p2.getMinimumLineNumber(lineNumbers);
        if (r1 < r2) res = r1; else res = r2;
        if (cur < res) res = cur;
         break;
        }
      case HIDE:
        {
         Hide p = (Hide)this;
          PEPAProcess p2 = p.p;
          cur = ((Integer) getFrom(lineNumbers,REF)).intValue();
          r = p2.getMinimumLineNumber(lineNumbers);
	  if (r < cur) res = r;
	  else res=cur;
	  break;

      }
      case GUARD:
      {
         Guard p = (Guard)this;
          PEPAProcess p2 = p.p;
          cur = ((Integer) getFrom(lineNumbers,REF)).intValue();
          r = p2.getMinimumLineNumber(lineNumbers);
	  if (r < cur) res = r;
	  else res=cur;
	  break;
      }
      default:
         throw new Error("PEPAProcess.getMinimumLineNumber()");
    }
    return res;
  }

	
	
	
	

  /**
   * Width of the grid: the length of the longest row, with null rows skipped. An empty layout, or
   * one holding only null rows, gives 0.
   */
  public static int colsInDocArray(Vector<Vector<String>> layout) {
    int res=0;
    Iterator<Vector<String>> i = layout.iterator();
    PEPADebug.println("about to iterate through lines");
    while (i.hasNext()) {
      Vector<String> line = i.next();
      PEPADebug.println("looking at next line which is "+line);
      if (line != null) {
        if (res < line.size()) {
	  PEPADebug.println("found bigger line, size "+line.size());
	  res = line.size();
	}
      }
    }
    return res;
  }


  /**
   * Debug dump of the grid through PEPADebug. A null row prints "[null]", a null cell prints
   * "[n]", cells are separated by a comma and tab, and each row ends with "[nl]".
   */
  public static void printDocArray(Vector<Vector<String>> layout) {
    for(Iterator<Vector<String>> i = layout.iterator();i.hasNext();) {
      Vector<String> line = i.next();
      if (line == null) PEPADebug.println("[null]");
      else {
        for(Iterator<String> j = line.iterator();j.hasNext();) {
   	  String s = j.next();
  	  if (s == null) PEPADebug.print("[n]");
	  else PEPADebug.print(s);
	  if (j.hasNext()) PEPADebug.print(",\t");
        }
	PEPADebug.println("[nl]");
      }
    }
  }

  // appends s to the cell at column x, line y, growing the array as needed
  public static void appendInDocArray(Vector<Vector<String>> layout,String s, int x, int y) {
    // addit records that row y had to be created because the layout was too short.
    Vector<String> line=null;
    boolean addit=false;
    String cur=null;
    // Indices past the end throw IndexOutOfBoundsException. The layout is then grown to y+1 rows,
    // and every new row is null.
    try { line = layout.elementAt(y); }
      catch(IndexOutOfBoundsException e) {
        layout.setSize(y+1);
	addit =true;
      }
    // Either a newly created row or an existing null row is replaced by an empty vector, so the
    // cell access below always has a row to work on.
    if (addit || (line==null)) {
      line = new Vector<String>();
      layout.setElementAt(line,y);
      addit=false;
    }
    // A column past the end grows the row to x+1 cells, filling with null, and the current text is
    // taken as empty. Example: for an empty row with x=2 the row becomes [null, null, s].
    try { cur = line.elementAt(x); }
      catch(IndexOutOfBoundsException e) {
        line.setSize(x+1);
	cur ="";
      }
    // A null cell inside the row's range is also treated as empty text. The new text is appended
    // after any text already there, so repeated writes to one cell concatenate in call order.
    if (cur == null) cur = "";
    line.setElementAt(cur+s,x);
    PEPADebug.println("added "+cur+s+" to doc array at ("+x+","+y+"), look like");
    // The whole grid is dumped after every append, so the debug output grows with the size of the
    // grid.
    printDocArray(layout);
  }



  /**
   * Lays out the LaTeX form in the grid. Each node writes its own operator text into the cell
   * given by its column and line entries, which are looked up by object identity, and the method
   * recurses so that the text keeps the order of the term. Var nodes do not enter their
   * definitions, and any node missing from either table ends in a NullPointerException.
   */
  public void toLaTeXArray(Vector<Vector<String>> layout,Hashtable<PEPAProcess,Object> colNumbers,Hashtable<PEPAProcess,Object> lineNumbers) {
    String sep,pn;
    switch(typeTag) {
      case VAR:
      {
        pn = ((Var)this).pn;
        Vector<NumExpression> l = ((Var)this).l;
        if (!(l.size() == 0)) {
	  Iterator<NumExpression> i = l.iterator();
	  String exps = "";
	  while (i.hasNext())
	    {
	      NumExpression e = i.next();
	      exps = exps+e.toLaTeXString();
	      if(i.hasNext()) exps = exps + ",";
	    }
	  appendInDocArray(layout,"\\PEPAag{"+pn+"}[" +exps+ "]",
			   ((Integer) getFrom(colNumbers,REF)).intValue(),
			   ((Integer) getFrom(lineNumbers,REF)).intValue()
			  );
	} else {
	  appendInDocArray(layout,"\\PEPAag{"+pn+"}",
			   ((Integer) getFrom(colNumbers,REF)).intValue(),
			   ((Integer) getFrom(lineNumbers,REF)).intValue()
			  );
	}
      break;
      }

      case PREFIX:
      {
        Prefix p = (Prefix)this;
        PEPAProcess p2 = p.p;
        Activity a = p.a;
        // The activity and its dot go in the prefix's cell before the continuation writes its own
        // cells, so a shared cell reads "a . " followed by the continuation's text.
        appendInDocArray(layout,a.toLaTeXString() + " . ",
			 ((Integer) p.getFrom(colNumbers,REF)).intValue(),
			 ((Integer) p.getFrom(lineNumbers,REF)).intValue()
			);
        p2.toLaTeXArray(layout,colNumbers,lineNumbers);
	break;
      }

      case SUM:
      {
         Sum p = (Sum)this;
        PEPAProcess p2 = p.p2;
        PEPAProcess p1 = p.p1;
        // Infix order: the left operand, then the operator in this node's cell, then the right
        // operand. The same holds for Coop below.
        p1.toLaTeXArray(layout,colNumbers,lineNumbers);
        appendInDocArray(layout,"\\PEPAsum",
			 ((Integer) p.getFrom(colNumbers,REF)).intValue(),
			 ((Integer) p.getFrom(lineNumbers,REF)).intValue()
			);
        p2.toLaTeXArray(layout,colNumbers,lineNumbers);
        break;
      }
      
      case COOP:
      {
         Coop p = (Coop)this;
        PEPAProcess p2 = p.p2;
        CompVector<Action> l = p.l;
        PEPAProcess p1 = p.p1;
        if (l.isEmpty()) sep = "\\PEPApar";
        else sep = "\\PEPAcoop{\\{"+l.toLaTeXString()+"\\}}";
	p1.toLaTeXArray(layout,colNumbers,lineNumbers);
	appendInDocArray(layout,sep,
			 ((Integer) p.getFrom(colNumbers,REF)).intValue(),
			 ((Integer) p.getFrom(lineNumbers,REF)).intValue()
			);
        p2.toLaTeXArray(layout,colNumbers,lineNumbers);
	break;

      }
      case HIDE:
      {
         Hide p = (Hide)this;
        CompVector<Action> l = p.l;
        PEPAProcess p2 = p.p;
	// Postfix order: the hidden process is written before the hiding operator.
	p2.toLaTeXArray(layout,colNumbers,lineNumbers);
        appendInDocArray(layout,"\\PEPAHide \\{ " + l.toLaTeXString() + "\\}",
			 ((Integer) p.getFrom(colNumbers,REF)).intValue(),
			 ((Integer) p.getFrom(lineNumbers,REF)).intValue()
			);
 	break;

      }
      case GUARD:
      {
         Guard p = (Guard)this;
        BoolExpression e = p.e;
        PEPAProcess p2 = p.p;
	appendInDocArray(layout,"[ "+e.toLaTeXString()+"] \\PEPAimpl",
			 ((Integer) p.getFrom(colNumbers,REF)).intValue(),
			 ((Integer) p.getFrom(lineNumbers,REF)).intValue()
			);
	  p2.toLaTeXArray(layout,colNumbers,lineNumbers);
      break;
      }
      default:
        throw new Error("in PEPAProcess.toLaTeXArray()");
    }
  }

  /**
   * Starts the clearing walk with an empty table of definition names already visited.
   */
  public void clearUserdata() { clearUserdata(new Hashtable<String,String>()); }

  /**
   * Clears userdata on every node it reaches, and on the activity of each Prefix. It also enters
   * Var definitions, but each name only once; without the seen table a recursive definition such
   * as P defined as a.P would recurse without end.
   */
  private void clearUserdata(Hashtable<String,String> seen) {
    userdata=null;
    String pn; PEPAProcess su;
    switch(typeTag) {
      case VAR:
        pn = ((Var)this).pn;
	// The name is marked as seen before its definition is walked, so a reference back to the same
	// name inside that definition is skipped.
	if (seen.get(pn) == null) {
	  su = (PEPAProcess)def(pn);
	  seen.put(pn,"seen");
	  su.clearUserdata(seen);
	}
	break;

      case PREFIX:
      {
         Prefix self = (Prefix)this;
        PEPAProcess p = self.p;
        Activity a = self.a;
        a.userdata=null;
        p.clearUserdata(seen);
        break;
      }
      case SUM:
      {
         Sum self = (Sum)this;
        PEPAProcess p2 = self.p2;
        PEPAProcess p1 = self.p1;
        p1.clearUserdata(seen);
        p2.clearUserdata(seen);
        break;
      }
      case COOP:
      {
         Coop self = (Coop)this;
          PEPAProcess p2 = self.p2;
          PEPAProcess p1 = self.p1;
          p1.clearUserdata(seen);
          p2.clearUserdata(seen);
          break;
      }
      case HIDE:
      {
         Hide self = (Hide)this;
        PEPAProcess p = self.p;
        p.clearUserdata(seen);
        break;

      }
      case GUARD:
      {
         Guard self = (Guard)this;
        PEPAProcess p = self.p;
        p.clearUserdata(seen);
        break;
      }
      default:
        throw new Error();
    }
  }




	
  /**
   * Builds the one-step successors of this term as pairs of an activity and the next process. A
   * Var delegates to its definition, a Prefix yields its single pair, a Sum joins the lists of
   * both operands, and a Guard yields whatever its process yields without evaluating the guard
   * expression here. Coop and Hide rebuild their operator around each successor.
   */
  public Vector<Pair> derivatives() {
     String pn;
     Activity a,jointact;
     PEPAProcess p,p1,p2;
    CompVector<Action> l;

    Vector<Pair> derivs = new Vector<Pair>();
     switch(typeTag) {
      case VAR:
        pn = ((Var)this).pn;
        derivs = ((PEPAProcess)def(pn)).derivatives();
        break;

      case PREFIX:
      {
         Prefix self = (Prefix)this;
        p = self.p;
        a = self.a;
        Vector<Pair> d = new Vector<Pair>();
        d.add(new Pair(a,p));
        derivs = d;
        break;

      }
      case SUM:
      {
         Sum self = (Sum)this;
          p2 = self.p2;
          p1 = self.p1;
          // The vector returned for p1 is extended in place with p2's pairs. Example: (a,r).P +
          // (b,s).Q yields [(a,P), (b,Q)].
          Vector<Pair> d1 = p1.derivatives();
          for(Iterator<Pair> e2 = p2.derivatives().iterator();
	     e2.hasNext();)
	    {
	      d1.add(e2.next());
	    }
	  derivs = d1;
	  break;
      }
      case COOP:
      {
         Coop self = (Coop)this;
          p2 = self.p2;
         l = self.l;
          p1 = self.p1;
          // Coop combines three groups in this order: moves of p1 on actions outside l with p2
          // unchanged, moves of p2 outside l with p1 unchanged, then shared moves on actions in l.
          Vector<Pair> d = new Vector<Pair>();
	  for(Iterator<Pair> e1 = p1.derivatives().iterator();
	      e1.hasNext();)
	    {
	      Pair ap = e1.next();
	      if (l.contains(ap.fst) == false) {
		d.add(new Pair(ap.fst,Coop((PEPAProcess)ap.snd,l,p2)));
		 PEPADebug.println("adding 1");
	      }
	    }
	  for(Iterator<Pair> e2 = p2.derivatives().iterator();
	      e2.hasNext();)
	    {
	      Pair ap = e2.next();
	      if (l.contains(ap.fst) == false) {
		d.add(new Pair(ap.fst,Coop(p1,l,(PEPAProcess)ap.snd)));
		PEPADebug.println("adding 2");
	      }
	    }
	  // p1's derivatives are computed again here, and p2's derivatives are recomputed for every
	  // shared move of p1, so the cost grows with the product of the two lists.
	  Iterator<Pair> e1 = p1.derivatives().iterator();
	  PEPADebug.println("here1");
	  while (e1.hasNext())
	    {
	      Pair ap1 = e1.next();
	      PEPADebug.println("here2");
	      if (l.contains(ap1.fst)==true) {
		Iterator<Pair> e2 = p2.derivatives().iterator();
		PEPADebug.println("here3");
		while (e2.hasNext())
		  {
		    Pair ap2 = e2.next();
		    PEPADebug.println("ap1.fst is "+ap1.fst);
		    PEPADebug.println("ap2.fst is "+ap2.fst);
		    PEPADebug.println("equality is "+(((Action)ap1.fst).equals((Action)ap2.fst)));
		    // Each pair of moves with equal actions produces one joint move. Example: (a,r).P1 and
		    // (a,s).P2 cooperating over {a} give one pair whose target is Coop(P1,{a},P2). If p2
		    // has no move on a, the shared a move of p1 is dropped.
		    if (((Action)ap1.fst).equals((Action)ap2.fst)) {
		      // The joint activity, including its rate, is produced by cooperatingWith, which
		      // receives both activities and both operand processes.
		      jointact = ((Activity)ap1.fst).cooperatingWith((Activity)ap2.fst,p1,p2);
		      d.add(new Pair(jointact,Coop((PEPAProcess)ap1.snd,l,(PEPAProcess)ap2.snd)));
		 PEPADebug.println("adding 3");
		    }
		  }
	      }
	    }
	  derivs = d;
	  break;
      }
      case HIDE:
      {
         Hide self = (Hide)this;
        l = self.l;
        p = self.p;
        Vector<Pair> d = new Vector<Pair>();
	for(Iterator<Pair> e = p.derivatives().iterator();
	    e.hasNext();)
	  {
	    Pair pr = e.next();
	    a = ((Activity)pr.fst);
	    Process np = (Process)pr.snd;
	    // Membership is tested on a new Action built from the activity's type name. An action that
	    // is not hidden keeps its activity, and in both cases the successor stays wrapped in the
	    // same Hide.
	    if (l.contains(new Action(a.typeName())) == false) d.add(new Pair(a,Hide((PEPAProcess)np,l)));
	    else {
	      // A hidden action is replaced by an activity with no type (Option.None()) but the same
	      // rate, so the move remains while its name is lost.
	      Activity ac = new Activity(Option.None(),a.rate());
	      d.add(new Pair(ac,Hide((PEPAProcess)np,l)));
	    }
	  }
	  derivs = d;
	  break;
      }
      case GUARD:
      {
         Guard self = (Guard)this;
        p = self.p;
        derivs = p.derivatives();
        break;
      }
      default:
        throw new Error();
    }
    return derivs;
  }
	
	
   /**
    * Collects the activities offered at the top level. It is defined only for Var (through its
    * definition), Prefix, Sum (both lists joined) and Guard (the guard is ignored). Coop and Hide
    * reach the default branch and throw Error.
    */
   public Vector<Activity> getDirectlyEnabledActions() {
     String name;
     Activity a;
     PEPAProcess p,p1,p2;
    Vector<Activity> actions = new Vector<Activity>();
     switch(typeTag) {
      case VAR:
       {
	  Var self = (Var)this;
	  name = self.pn;
	  actions= ((PEPAProcess)def(name)).getDirectlyEnabledActions();
	  break;
       }
      case PREFIX:
      {
         Prefix self = (Prefix)this;
          a = self.a;
          Vector<Activity> d = new Vector<Activity>();
          d.add(a);
	  actions = d;
	  break;
      }
      case SUM:
      {
         Sum self = (Sum)this;
          p2 = self.p2;
          p1 = self.p1;
          Vector<Activity> d1 = p1.getDirectlyEnabledActions();
	  for(Iterator<Activity> e2 = p2.getDirectlyEnabledActions().iterator();
	      e2.hasNext();)
	    {
	      d1.add(e2.next());
	    }
	  actions = d1;
	  break;
	}
	
      case GUARD:
       {
         Guard self = (Guard)this;
        p = self.p;
        actions =p.getDirectlyEnabledActions();
        break;
	}
	    
      default:
        throw new Error();
    }
    return actions;
  }

  /**
   * Lists the immediate sub-terms, in field order for Sum and Coop. For a Var the single entry is
   * its definition, so unfolding steps through a name without expanding further.
   */
  public Vector<Process> unfold() {
     String pn;
     PEPAProcess p,p1,p2;

    Vector<Process> procs = new Vector<Process>();
     switch(typeTag) {
      case VAR:
        Var self = (Var)this;
        pn = self.pn;
        Vector<Process> d = new Vector<Process>();
        d.add(def(pn));
        procs = d;
        break;

      case PREFIX:
      {
         Prefix self2 = (Prefix)this;
        p = self2.p;
        Vector<Process> d2 = new Vector<Process>();
        d2.add(p);
        procs = d2;
        break;

      }
      case SUM:
      {
         Sum self3 = (Sum)this;
          p2 = self3.p2;
          p1 = self3.p1;
          Vector<Process> d3 = new Vector<Process>();
	  d3.add(p1);
	  d3.add(p2);
	  procs= d3;
	  break;
      }
      case COOP:
      {
         Coop self4 = (Coop)this;
          p2 = self4.p2;
          p1 = self4.p1;
          Vector<Process> d4 = new Vector<Process>();
	  d4.add(p1);
	  d4.add(p2);
	  procs = d4;
	  break;
      }
      case HIDE:
      {
         Hide self5 = (Hide)this;
        p = self5.p;
        Vector<Process> d5 = new Vector<Process>();
	d5.add(p);
	procs = d5;
	break;
      }
      case GUARD:
      {
         Guard self6 = (Guard)this;
        p = self6.p;
        Vector<Process> d6 = new Vector<Process>();
	d6.add(p);
	procs = d6;
	break;
      }
      default:
        throw new Error();
    }
    return procs;
  }
	
	
	//Removes guards, unfolding variables, down to the prefixes of this process.


  public PEPAProcess getGuarded() {
    // Rebuilds the term with every Guard node removed. Vars are replaced by their definitions, and
    // each Sum, Coop and Hide is rebuilt as a new node around its processed operands. Recursion
    // stops at the first Prefix, which is returned as the same object.
    switch(typeTag) {
      case VAR:
          Var self = (Var)this;
          String pn = self.pn;
        return ((PEPAProcess)def(pn)).getGuarded();
      case PREFIX:
        return this;
      
        case SUM:
       {
          Sum self2 = (Sum)this;
          PEPAProcess p2 = self2.p2;
          PEPAProcess p1 = self2.p1;
          // New nodes come from the factories, so they start with null userdata and the default
          // COARSE equality level.
          return Sum(p1.getGuarded(),p2.getGuarded());
       }

      case COOP:
      {
         Coop self3 = (Coop)this;
          PEPAProcess p2 = self3.p2;
          PEPAProcess p1 = self3.p1;
         CompVector<Action> l = self3.l;
          return Coop(p1.getGuarded(),l,p2.getGuarded());
      }

       case HIDE:
      {
         Hide self4 = (Hide)this;
        PEPAProcess p = self4.p;
        CompVector<Action> l = self4.l;
        return Hide(p.getGuarded(),l);
        
      }
      case GUARD:
      {
         Guard self5 = (Guard)this;
        PEPAProcess p = self5.p;
        // The guard expression is dropped and only the guarded process is kept.
        return p.getGuarded();
      }
      default:
        throw new Error();
    }
  }
	
	
	//Gets the apparent rate of an action
	
  public NumExpression apparentRate(Action a) {
    // Builds an unevaluated rate expression for action a. A Prefix contributes its rate on a match
    // and 0 otherwise, a Sum adds, a Coop adds for actions outside its set and takes the minimum
    // for actions inside it, a Hide gives 0 for hidden actions, and a Guard passes through its
    // process. Example: over {a}, ((a,r).P + (a,s).Q) cooperating with (a,t).R gives
    // Min(Plus(r,s), t).
    switch(typeTag) {
      case VAR:
        // A Var resolves itself through def(Process) and asks its definition.
        return def(this).apparentRate(a);
      case PREFIX:
      {
        Prefix self0 = (Prefix)this;
        Activity b = self0.a;
        // The match uses Action equality with the prefix's activity as the argument. A mismatch
        // returns a real zero constant, whereas Hide below returns an integer zero.
        if (a.equals(b)) return b.rate();
        else return NumExpression.RealValue(new Double(0));
      }
      case SUM:
      {
         Sum self = (Sum)this;
          PEPAProcess p2 = self.p2;
          PEPAProcess p1 = self.p1;
        NumExpression r1 = p1.apparentRate(a);
        NumExpression r2 = p2.apparentRate(a);
        return NumExpression.Plus(r1, r2);
      }

      case COOP:
      {
         Coop self2 = (Coop)this;
          PEPAProcess p2 = self2.p2;
         CompVector<Action> l = self2.l;
          PEPAProcess p1 = self2.p1;
        NumExpression r1 = p1.apparentRate(a);
        NumExpression r2 = p2.apparentRate(a);
        // Both operand rates are built before the set test, because both branches need them.
        if (l.contains(a)) {
          return NumExpression.Min(r1, r2);
        }
        else return NumExpression.Plus(r1, r2);
      }
      case HIDE:
      {
         Hide self = (Hide)this;
        CompVector<Action> l = self.l;
        PEPAProcess p = self.p;
        // The action to be hidden is tested against the hiding set directly, as in Coop.
        if(!(l.contains(a)))
          return p.apparentRate(a);
        else
          return NumExpression.IntValue(new Integer(0));
      }
      case GUARD:
      {
        
         Guard self = (Guard)this;
        PEPAProcess p = self.p;
        return p.apparentRate(a);
      }
      default:
        throw new Error();
        
    }
  }

	
  /**
   * Reference to a named definition with a list of argument expressions. The name is used to
   * resolve the definition; the arguments matter only for FINE equality and for printing.
   */
  public static class Var extends PEPAProcess {
    public String pn;
    public CompVector<NumExpression> l;

    public Var(String pn, CompVector<NumExpression> l) {
      // Tag 1 equals VAR. isStatic passes true, but that value is ignored for a Var because the
      // definition decides.
      super(1);
      this.pn = pn;
      this.l = l;
    }

    public boolean isStatic() { return isStatic(true); }
  }

  /**
   * Activity followed by a continuation process; tag 2 equals PREFIX, and this kind is never
   * static.
   */
  public static class Prefix extends PEPAProcess {
    public Activity a;
    public PEPAProcess p;

    public Prefix(Activity a, PEPAProcess p) {
      super(2);
      this.a = a;
      this.p = p;
    }

    public boolean isStatic() { return isStatic(false); }
  }

  /**
   * Choice between two processes; tag 3 equals SUM, and this kind is never static.
   */
  public static class Sum extends PEPAProcess {
    public PEPAProcess p1,p2;
    public Sum(PEPAProcess p1,PEPAProcess p2) {
      super(3);
      this.p1 = p1;
      this.p2 = p2;
    }

    public boolean isStatic() { return isStatic(false); }
  }

  /**
   * Cooperation of two processes over a set of shared actions; an empty set is printed as parallel
   * composition. Tag 4 equals COOP, and this kind is always static.
   */
  public static class Coop extends PEPAProcess {
    public PEPAProcess p1;
    public CompVector<Action> l;
    public PEPAProcess p2;

    public Coop(PEPAProcess p1, CompVector<Action> l, PEPAProcess p2) { 
      super(4);
      this.p1 = p1;
      this.l = l;
      this.p2 = p2;
    }

    public boolean isStatic() { return isStatic(true); }
  }

  /**
   * Process with a set of actions hidden from outside; tag 5 equals HIDE, and this kind is always
   * static.
   */
  public static class Hide extends PEPAProcess {
    public PEPAProcess p;
    public CompVector<Action> l;

    public Hide(PEPAProcess p, CompVector<Action> l) { 
      super(5);
      this.p = p;
      this.l = l;
    }

    public boolean isStatic() { return isStatic(true); }
  }

  /**
   * Process guarded by a boolean expression. Derivation and rate methods ignore the expression,
   * while equality, ordering and printing use it. Tag 6 equals GUARD, and this kind is never
   * static.
   */
  public static class Guard extends PEPAProcess {
    public PEPAProcess p;
    public BoolExpression e;

    public Guard(PEPAProcess p, BoolExpression e) {
      super(6);
      this.p = p;
      this.e = e;
    }

    public boolean isStatic() { return isStatic(false); }
  }

  /**
   * Shared constructor for all kinds. The tag is final and cannot change after this point.
   */
  public PEPAProcess(int typeTag) {
    this.typeTag = typeTag;
    // This runs after the field initialiser, so the vector created there is discarded and userdata
    // starts as null.
    userdata = null;
  }
}
