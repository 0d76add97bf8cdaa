package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

/**
 * Named action holding rate, weight, rank, case names and header files. Its owner chain gives the
 * qualified name used for display and ordering.
 */
public class BaseActionObject implements java.lang.Cloneable,
		java.lang.Comparable<BaseActionObject> {
	// Class Constants
	private static final boolean Debug = false;
	private static final int ClassVersion = 1;

	protected String Name;

	// Data attributes
	protected int numCases;
	protected Vector<String> caseNames;
	protected double rate;
	protected double weight;
	protected double rank;

	// Header list contains the name, not the corresponding classes at all
	protected StringSet HeaderList;

	protected BaseActionObject owner;

	public void debug() {
		System.err.println(new StringBuilder("Name is ").append(this.Name)
				.toString());
		System.err.println(new StringBuilder("Rate is ").append(this.rate)
				.toString());
		System.err.println(new StringBuilder("Weight is ").append(this.weight)
				.toString());
		System.err.println(new StringBuilder("# of Cases ").append(
				this.numCases).toString());
	}

	public BaseActionObject() {
		this.Name = new String();
		// Nobody Owns this object yet
		this.owner = null;

		// initialize the data attributes
		this.rate = 0.0;
		this.rank = 0.0;
		this.weight = 0.0;
		this.numCases = 0;
		this.caseNames = new Vector<String>(0);
		this.HeaderList = new StringSet();
	}

	public BaseActionObject(String TheName) {
		this.Name = new String(TheName);

		// Nobody Owns this object yet
		this.owner = null;

		// initialize the data attributes
		this.rate = 0.0;
		this.rank = 0.0;
		this.weight = 0.0;
		this.numCases = 0;
		this.caseNames = new Vector<String>(0);
		this.HeaderList = new StringSet();
	}

	@Override
	public Object clone() {
		try {
			// super.clone copies fields shallowly. The lists are replaced below so the clone and
			// this object do not share them.
			BaseActionObject newObject = (BaseActionObject) super.clone();

			// Object has no associations yet
			newObject.owner = null;

			if (this.HeaderList != null) {
				newObject.HeaderList = (StringSet) this.HeaderList.clone();
			}
			if (this.caseNames != null) {
				newObject.caseNames = new Vector<String>(this.caseNames);
			}
			newObject.rate = this.rate;
			newObject.rank = this.rank;
			newObject.weight = this.weight;
			newObject.numCases = this.numCases;
			return newObject;
		} catch (Exception e) {
			// Callers get null rather than an exception if cloning fails.
			return null;
		}
	}

	public BaseActionObject getOwner() {
		return this.owner;
	}

	public void setOwner(BaseActionObject owner) {
		this.owner = owner;
	}

	public double getRank() {
		return this.rank;
	}

	public void setRank(double newRank) {
		this.rank = newRank;
	}

	public double getRate() {
		return this.rate;
	}

	public void setRate(double newRate) {
		this.rate = newRate;
	}

	public double getWeight() {
		return this.weight;
	}

	public void setWeight(double newWeight) {
		this.weight = newWeight;
	}

	public int getNumCases() {
		return this.numCases;
	}

	public void setNumCases(int newNumCases) {
		this.numCases = newNumCases;
	}

	/**
	 * returns only the base, single part name of the BaseActionObject.
	 * Subclasses should override this method if the name does not correspond to
	 * this.Name
	 * 
	 * @return String - The Name
	 */
	public String getName() {
		return this.Name;
	}

	public String toShortString() {
		// return this Classs name. (This simply a description string) never
		// null
		return new String(this.Name);
	}

	/**
	 * Walks up the owner chain, for example owner "A" and name "B" give "A->B". The chain must not
	 * loop back on itself, or the recursion never ends.
	 */
	public String getFullName() {
		String qualifiers = "";
		if (this.owner != null) {
			qualifiers = new StringBuilder(String.valueOf(
					this.owner.getFullName())).append("->").toString();
		}
		return new StringBuilder(String.valueOf(qualifiers)).append(this.Name)
				.toString();
	}

	@Override
	public String toString() {
		return this.getFullName();
	}

	public void setName(String NewName) {
		this.Name = NewName;
	}

	public Vector<String> getCaseNames() {
		return this.caseNames;
	}

	public void setCaseNames(Vector<String> theNames) {
		// Null is stored as null. Otherwise the list is copied, so later changes by the caller do
		// not reach this object.
		if (theNames == null) {
			this.caseNames = null;
		} else {
			this.caseNames = new Vector<String>(theNames);
		}
	}

	// Header List
	public Vector<String> getHeaderFiles() {
		// May need to return a copy
		return this.HeaderList;
	}

	public void addHeaderFile(String NewHeaderFile) {
		this.HeaderList.Add(NewHeaderFile);
	}

	/**
	 * Fields are read in the order writeObject writes them. If the class header does not match,
	 * every field keeps its value, and the reader is still moved past the class block.
	 */
	public void readObject(SaveFileReader TheReader) {
		// Test if this object still exists in the current version
		if (TheReader
				.isStartOfClass("Mobius.BaseClasses.Sync.BaseActionObject")) {

			this.Name = TheReader.readStringField("Name");

			this.rate = TheReader.readDoubleField("rate");
			this.rank = TheReader.readDoubleField("rank");
			this.weight = TheReader.readDoubleField("weight");

			this.numCases = TheReader.readIntField("numCases");

			// read in the vectors...
			this.caseNames = TheReader.readStringVector("caseNames");

			Vector<String> TempList = new Vector<String>();
			TempList = TheReader.readStringVector("HeaderList");
			// header paths are stored relative to the Mobius root
			TempList = this.relativeiseToMobiusRoot(TempList);
			// Header entries are appended to the existing list rather than replacing it.
			for (int j = 0; j < TempList.size(); j++) {
				this.HeaderList.addElement(TempList.elementAt(j));
			}
		}
		TheReader.skipToEndOfClassDefinition();
	}

	public void writeObject(SaveFileWriter TheWriter) {
		// Field order here must match readObject.
		TheWriter.writeStartOfClass(
				"Mobius.BaseClasses.Sync.BaseActionObject", this.ClassVersion);
		TheWriter.writeStringField("Name", this.Name);
		TheWriter.writeDoubleField("rate", this.rate);
		TheWriter.writeDoubleField("rank", this.rank);
		TheWriter.writeDoubleField("weight", this.weight);
		TheWriter.writeIntField("numCases", this.numCases);
		TheWriter.writeStringVectorField("caseNames", this.caseNames);
		TheWriter.writeStringVectorField("HeaderList", this.HeaderList);
		TheWriter.writeEndOfClass();
	}

	/** relativise all of the given absolute paths to the Mobius root */
	public Vector<String> relativeiseToMobiusRoot(Vector<String> abspaths) {
		Vector<String> relpaths = new Vector<String>();
		Iterator<String> i = abspaths.iterator();
		while (i.hasNext()) {
			String s = i.next();
			String t = this.relativeiseToMobiusRoot(s);
			relpaths.add(t);
		}
		return relpaths;
	}

	/** relativise the given absolute path to the Mobius root */
	private String relativeiseToMobiusRoot(String abspath) {
		// Only paths starting with "/" are changed. The prefix is stripped only when the path begins
		// with the Mobius directory and a separator; other paths are kept as given. For example, directory
		// "/opt/mobius" (11) plus a separator (1) strips 12 characters, so "/opt/mobius/inc/a.h"
		// becomes "inc/a.h".
		if (abspath.startsWith("/")) {
			String prefix = LocationsModel.GetFromPreferences()
					.getMobiusDirectory() + File.separator;
			if (abspath.startsWith(prefix)) {
				abspath = abspath.substring(prefix.length(), abspath.length());
			}
		}
		return abspath;
	}

	/**
	 * Compares this object with the specified object for order. Returns a
	 * negative integer, zero, or a positive integer as this object is less
	 * than, equal to, or greater than the specified object.
	 */
	@Override
	public int compareTo(BaseActionObject o) {
		// Orders by full name, so objects with equal qualified names compare as 0 whatever their
		// rates or weights.
		return toString().compareTo(o.toString());
	}
}
