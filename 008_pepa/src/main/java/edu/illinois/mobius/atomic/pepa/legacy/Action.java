/*
 * Models an action that is either silent or named, and orders, compares, hashes and renders it as
 * text or LaTeX based on that distinction.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

public class Action implements ActionInt, Comparable<Action>, LaTeXAware{
	private String name = "Unnamed";
	private String silentStr = "tau";
	private boolean issilent = false;

	/**
	 * Tag 1 marks the action silent and keeps the default name; tag 2 supplies the name as a
	 * String; any other tag throws Error.
	 */
	Action(Option name){
		switch(name.typeTag){
		case 1: this.issilent = true;break;
		case 2: String s = (String)((Option.Some)name).value;
		this.issilent = false;this.name = s;
		break;
		default: throw new Error();
		}
	}

	/**
	 * Silent actions sort before named ones and tie with each other, while named actions compare
	 * by their name strings.
	 */
	public int compareTo(Action a){
		if(this.isSilent() && !a.isSilent()) return -1;
		else if(a.isSilent() && !this.isSilent()) return 1;
		else if(this.isSilent() && a.isSilent()) return 0;
		else
			return this.typeName().compareTo(a.typeName());
	}

	Action(String name){		this(Option.Some(name));	}	
	Action(){		this(Option.None());	}


	/**
	 * Two silent actions are always equal; otherwise the names decide, which matches hashCode
	 * hashing the name.
	 */
	public boolean equals(Action a){

		if(a.isSilent() && isSilent())return true;
		if(a.typeName().equals(typeName()))
		{
			return true;
		}

		return false;
	}

	public String typeName(){
		return this.name;
	}

	public boolean isSilent(){
		return this.issilent;
	}

	public String toLaTeXString(){
		if (isSilent()) return "\\tau";
		else return "\\PEPAact{" + typeName() + "}";
	}

	public String toString(){
		if (isSilent()) return silentStr;
		else return typeName();
	}
	public int hashCode(){
		return name.hashCode();
	}
	public boolean equals(Object x){
		if (!(x instanceof Action)) return false;
		return this.equals((Action)x);
	}
}
