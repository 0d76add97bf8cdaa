/*
 * Extends an action with a rate distribution and an optional input parameter or output expression.
 * The many constructors all lead into one primary constructor, turning strings, Actions and
 * numeric rates into an Option name and a Dist. cooperatingWith builds the shared activity of a
 * synchronisation from the apparent rates in two processes. Ordering, equality and the text and
 * LaTeX forms add the distribution to what the action itself provides.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import java.util.Vector;

public class Activity extends Action implements Comparable<Action>, LaTeXAware{
	private static Double defaultweight = new Double(1.0);
	private Dist dist;
	protected String parameter; 
	protected NumExpression exprout;
	public Vector<PEPAEditorActivity> userdata;
	

	/**
	 * Every other constructor ends here, and userdata starts as null.
	 */
	Activity(Option name, Dist dist, String parameter, NumExpression out){
		super(name);
		this.dist = dist;
		this.parameter = parameter;
		this.exprout = out;
		this.userdata = null;
	}

	Activity(String name, Dist dist, String parameter, NumExpression out){   this(Option.Some(name), dist, parameter, out); }	
	
	Activity(Option name, Dist dist, String parameter){   this(name, dist, parameter, null); }
	Activity(Option name, Dist dist, NumExpression out){   this(name, dist, null,out); }
	
	Activity(Option name, NumExpression rate, String parameter){   this(name, new Dist(rate), parameter); }
	Activity(Option name, NumExpression rate, NumExpression out){   this(name, new Dist(rate), out); }
	Activity(Option name, Dist dist){  this(name, dist, (String)null); }
	Activity(Option name, NumExpression rate){  this(name, new Dist(rate)); }
	
	Activity(String name, Dist dist){  this(Option.Some(name), dist); }
	Activity(Dist dist){  this(Option.None(), dist); }
	Activity(String name, NumExpression rate){  this(Option.Some(name), rate); }
	Activity(NumExpression rate){  this(Option.None(), rate); }	
	
	Activity(Option name, Double rate){  this(name, NumExpression.RealValue(rate)); }
	Activity(Option name){  this(name, NumExpression.Top()); }
	
	Activity(String name, double rate){   this(name,new Double(rate)); }
	Activity(double rate){   this(new Double(rate)); }
	Activity(String name, int rate){   this(name,new Integer(rate)); }
	Activity(int rate){   this(new Integer(rate)); }
	Activity(String name, Integer rate){   this(name,rate.doubleValue()); }
	Activity(Integer rate){   this(rate.doubleValue()); }
	
	Activity(String name, Double rate){   this(Option.Some(name), NumExpression.RealValue(rate)); }
	
	/**
	 * A name alone gets rate 1.0 times Top, whereas the Option-only constructor uses Top unscaled.
	 */
	Activity(String name){   this(Option.Some(name), NumExpression.Times(NumExpression.RealValue(defaultweight), NumExpression.Top())); }
	Activity(Double rate){   this(Option.None(), NumExpression.RealValue(rate)); }
	
	/**
	 * Silent actions map to None so the copy stays silent rather than taking the default name.
	 */
	Activity(Action a){  
		this(
			a.isSilent()?
				Option.None():Option.Some(a.typeName())); 
	}
	Activity(Action a, Double rate){  
		this(
			a.isSilent()?
				Option.None():Option.Some(a.typeName()), 
			rate); 
	}
	Activity(Action a, NumExpression rate){  this(a.isSilent()?Option.None():Option.Some(a.typeName()), rate); }
	
	public NumExpression rate(){ return this.dist.rate();}
	public Dist dist(){ return dist; }

	/**
	 * Equal only when the actions match and their distributions are equal.
	 */
	public boolean equals(Activity a)
	{
		if (super.equals(a)) return dist().equals(a.dist());
		else return false;
	}	
	/**
	 * True when the rate expression reports itself as passive.
	 */
	public boolean rateUnspec(){
		NumExpression sel$1 = rate();
		return sel$1.isPassive();	
	}	
	public int compareTo(Action r){
		if (r instanceof Activity) return compareTo((Activity)r);
		return super.compareTo(r);
	}
	/**
	 * Orders by action first and breaks ties by distribution.
	 */
	public int compareTo(Activity r){
		int resa = super.compareTo(r);
		if (resa==0) return dist.compareTo(r.dist());
		else return resa;
	}

	/** Shared activity when cooperating with a, its rate derived
	 * from the apparent rates in p1 and p2 */

	public Activity cooperatingWith(Activity a, PEPAProcess p1, PEPAProcess p2){
		NumExpression rE = p1.apparentRate(this);
		NumExpression rF = p2.apparentRate(a);
		PEPADebug.println("rate rE is "+rE);
		PEPADebug.println("rate rF is "+rF);
		// The shared rate is (own rate / rE) times (a's rate / rF) times min(rE, rF), kept as an
		// expression; for rates 2 and 3 with apparent rates 4 and 3 it works out to 0.5 × 1 × 3 =
		// 1.5.
		NumExpression r1 = NumExpression.Divide(this.rate(), rE);
		PEPADebug.println("rate r1 is "+r1);
		NumExpression r2 = NumExpression.Divide(a.rate(), rF);
		PEPADebug.println("rate r2 is "+r2);
		NumExpression rf = NumExpression.Times(r1, NumExpression.Times(r2, NumExpression.Min(rE,rF)));
		PEPADebug.println("rate rf is "+rf);
		// The result keeps this activity's action type.
		return (new Activity(this, rf));
	}
	public NumExpression getOutputExpression(){return this.exprout;}
	public String getInputParameter(){return this.parameter;}

	/**
	 * An output expression takes precedence over an input parameter, which selects the output,
	 * input or plain activity macro.
	 */
	public String toLaTeXString() {
		String act = super.toString();
		String rate = rate().toLaTeXString();
		if (exprout!=null){
			return "\\PEPAoactv{" + act + "}{" + rate +"}{" + exprout.toLaTeXString() + "}";
		} if (parameter!=null){
			return "\\PEPAiactv{" + act + "}{" + rate +"}{" + parameter.toString()+"}";
		} else return  "\\PEPAactv{" + act + "}{" + rate +"}";
	}

	/**
	 * Renders as (name!expr,rate) for output, (name?param,rate) for input and (name,rate)
	 * otherwise, with super.toString giving tau for silent actions.
	 */
	public String toString() {
		String act = super.toString();
		String rate = rate().toString();
		String expr = "";
		if (exprout!=null){
			expr += "!" + exprout.toString();
		} else if (parameter!=null){
			expr += "?" + parameter;
		}
		
		return  "(" + act  + expr + "," + rate + ")";
	}

}
