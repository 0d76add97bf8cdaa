/*
 * Generates the C++ source file of a study class from a set of global variables and experiments.
 * writeCodeFile stores the paths and counts in fields and fills GVNames and GVTypes from the name
 * vector and type hash. It then opens the output file and emits, in a fixed order, the global
 * variable definitions, the constructor and destructor, one value-setting method per variable, and
 * the lookup, override, SetGVs, factory and PV model methods. Every private writer reads these
 * shared fields, so writeCodeFile must fill them before calling any writer. I/O failures are
 * printed to standard error instead of being thrown.
 */
package edu.illinois.mobius.study.legacy;

import edu.illinois.mobius.core.projects.models.GVType;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class CodefileWriter {

	protected String FullPath;
	protected String RelativePath;
	protected String BaseFileName;
	/**
	 * Sizes the name and type arrays; it must not exceed the size of the name vector, or elementAt
	 * throws.
	 */
	protected int NumGVs;
	/**
	 * Generated setters read experiments 0 through NumExps-1 from the experiment vector, so the
	 * vector must hold at least this many.
	 */
	protected int NumExps;
	protected String[] GVNames;
	protected String[] GVTypes;

	public void writeCodeFile(String TheFullPath, String TheRelativePath, String TheBaseFileName, int TheNumGVs, int TheNumExps,
			String ThePVModelName, Vector<String> TheGVNameVector, Hashtable<String, String> TheGVTypeHash, Vector<Experiment> TheExpVector) {

		this.FullPath = TheFullPath;
		this.RelativePath = TheRelativePath;
		this.BaseFileName = TheBaseFileName;
		this.NumGVs = TheNumGVs;
		this.NumExps = TheNumExps;

		// load up globals;
		GVNames = new String[NumGVs];
		GVTypes = new String[NumGVs];
		for (int n = 0; n < NumGVs; n++) {
			GVNames[n] = TheGVNameVector.elementAt(n);
			// The hash maps each variable name to a type name; GVType resolves that name, and its
			// literal is the type text used in all generated code.
			GVTypes[n] = GVType.getByName(TheGVTypeHash.get(GVNames[n])).getLiteral();
		}

		// CPP FILE
		try (BufferedWriter cpp = new MobiusBufferedWriter(new FileWriter("" + FullPath + BaseFileName + "Study.cpp"))) {
			cpp.newLine();
			// includes and comments
			write(cpp, 0, "#include \"" + RelativePath + BaseFileName + "Study" + ".h" + "\"");

			cpp.newLine();
			write(cpp, 0, "//******************************************************");
			write(cpp, 0, "//Global Variables");
			write(cpp, 0, "//******************************************************");

			for (int n = 0; n < NumGVs; n++) {
				// Upper-cases the first letter of the type literal for the C++ declaration; an
				// empty literal makes substring(0, 1) throw.
				write(cpp, 0, GVTypes[n].substring(0, 1).toUpperCase() + GVTypes[n].substring(1) + " " + GVNames[n] + ";");
			}
			cpp.newLine();

			// The calls run in this order because each appends its method to the same file in
			// sequence.
			writeConstructor(cpp, TheExpVector);
			writeDestructor(cpp);
			writeAssignmentMethods(cpp, TheExpVector);
			writePrintGlobalValues(cpp);
			writeGetGVValue(cpp);
			writeOverrideGVValue(cpp);
			writeSetGVs(cpp);
			writeGenerateStudy(cpp);
			writeGetPVModel(cpp, ThePVModelName);
		} catch (IOException e) {
			System.err.println("!! " + e);
		}

	}

	// Writes one line, prefixed by the given number of spaces
	void write(BufferedWriter cpp, int indent, String line) throws IOException {
		// Holds 20 spaces, so an indent above 20 makes substring throw
		// StringIndexOutOfBoundsException.
		String spaces = "                    ";
		cpp.write(spaces.substring(0,indent) + line);
		cpp.newLine();
	}

	private void writeConstructor(BufferedWriter cpp, Vector<Experiment> ExpVector) throws IOException {
		write(cpp, 0, "//********************************************************");
		write(cpp, 0, "//" + BaseFileName + "Study Constructor");
		write(cpp, 0, "//********************************************************");
		write(cpp, 0, BaseFileName + "Study::" + BaseFileName + "Study() {");

		cpp.newLine();
		write(cpp, 2, "// add all of the experiment names");
		for (Experiment exp : ExpVector) {
			write(cpp, 2, "mExperimentNames.emplace_back(\"" + exp.getName() + "\");");
		}
		write(cpp, 2, "// define arrays of global variable names and types");
		write(cpp, 2, "NumGVs = " + NumGVs + ";");
		write(cpp, 2, "NumExps = " + NumExps + ";");
		cpp.newLine();
		write(cpp, 2, "GVNames = new char*[NumGVs];");
		write(cpp, 2, "GVTypes = new char*[NumGVs];");
		for (int i = 0; i < NumGVs; i++) {

			// strdup gives each generated array entry its own heap copy of the string literal.
			write(cpp, 2, "GVNames[" + i + "]=strdup(\"" + GVNames[i] + "\");");
			write(cpp, 2, "GVTypes[" + i + "]=strdup(\"" + GVTypes[i] + "\");");
		}

		cpp.newLine();
		write(cpp, 2, "// create the arrays to store the values of each gv");
		for (int n = 0; n < NumGVs; n++) {
			// Each variable gets an array with one slot per experiment, using the lower-cased
			// type; for example, a literal "Int" gives "new int[NumExps]".
			write(cpp, 2, GVNames[n] + "Values = new " + to_primativeType(GVTypes[n]) + "[NumExps];");
		}
		cpp.newLine();
		write(cpp, 2, "// call methods to assign values to each gv");
		for (int n = 0; n < NumGVs; n++) {
			// These calls target the SetValues_ methods that writeAssignmentMethods emits later in
			// the same file.
			write(cpp, 2, "SetValues_" + GVNames[n] + "();");
		}
		write(cpp, 2, "SetDefaultMobiusRoot(MOBIUSROOT);");
		write(cpp, 0, "}");
		cpp.newLine();
		cpp.newLine();
	}

	private void writeAssignmentMethods(BufferedWriter cpp, Vector<Experiment> ExpVector) throws IOException {

		// create the global variable assignment methods
		for (int n = 0; n < NumGVs; n++) {
			write(cpp, 0, "//******************************************************");
			write(cpp, 0, "// set values for " + GVNames[n]);
			write(cpp, 0, "//******************************************************");
			write(cpp, 0, "void " + BaseFileName + "Study::SetValues_" + GVNames[n] + "() {");
			// see if the values are all the same
			Experiment exp = ExpVector.elementAt(0);
			String initial = exp.getGVValue(GVNames[n]);
			boolean allSame = true;
			// The scan stops at the first experiment whose value differs from experiment 0.
			for (int m = 1; m < NumExps && allSame; m++) {
				exp = ExpVector.elementAt(m);
				if (!(exp.getGVValue(GVNames[n]).equals(initial))) {
					allSame = false;
				}
			}
			// if they are, just define in for loop
			if (allSame && NumExps > 10) {
				write(cpp, 2, "for (int n=0; n<NumExps; n++)");
				write(cpp, 4, GVNames[n] + "Values[n] = " + initial + ";");
			} else {
				// otherwise write out all values
				for (int m = 0; m < NumExps; m++) {
					exp = ExpVector.elementAt(m);
					// The value string is pasted verbatim as a C++ expression, so it must already
					// be valid C++.
					write(cpp, 2, GVNames[n] + "Values[" + m + "] = " + exp.getGVValue(GVNames[n]) + ";");
				}
			}
			write(cpp, 0, "}");
			cpp.newLine();
			cpp.newLine();
		}
		cpp.newLine();

	}

	private void writeDestructor(BufferedWriter cpp) throws IOException {
		write(cpp, 0, "//******************************************************");
		write(cpp, 0, "//" + BaseFileName + "Study Destructor");
		write(cpp, 0, "//******************************************************");
		write(cpp, 0, BaseFileName + "Study::~" + BaseFileName + "Study() {");

		for (int n = 0; n < NumGVs; n++) {
			// Frees the per-variable arrays the generated constructor allocates with new[], which
			// is why delete [] is used.
			write(cpp, 2, "delete [] " + GVNames[n] + "Values;");
		}
		write(cpp, 2, "delete ThePVModel;");
		write(cpp, 0, "}");
		cpp.newLine();
		cpp.newLine();
	}

	private void writePrintGlobalValues(BufferedWriter cpp) throws IOException {
		write(cpp, 0, "//******************************************************");
		write(cpp, 0, "//print values of gv (for debugging)");
		write(cpp, 0, "//******************************************************");
		write(cpp, 0, "void " + BaseFileName + "Study::PrintGlobalValues(int expNum) {");
		write(cpp, 2, "if (NumGVs == 0) {");
		write(cpp, 4, "cout<<\"There are no global variables.\"<<endl;");
		write(cpp, 4, "return;");
		write(cpp, 2, "}");
		cpp.newLine();
		write(cpp, 2, "SetGVs(expNum);");
		cpp.newLine();
		write(cpp, 2, "cout<<\"The Global Variable values for experiment \"<<");
		write(cpp, 4, "GetExpName(expNum)<<\" are:\"<<endl;");
		for (int n = 0; n < NumGVs; n++) {
			write(cpp, 2, "cout << \"" + GVNames[n] + "\\t" + GVTypes[n] + "\\t\" << " + GVNames[n] + " << endl;");
		}
		write(cpp, 0, "}");
		cpp.newLine();
		cpp.newLine();
	}

	private void writeGetGVValue(BufferedWriter cpp) throws IOException {
		write(cpp, 0, "//******************************************************");
		write(cpp, 0, "//retrieve the value of a global variable");
		write(cpp, 0, "//******************************************************");
		write(cpp, 0, "void *" + BaseFileName + "Study::GetGVValue(char *TheGVName) {");
		// The leading spaces plus the "  else " written after each branch chain the tests into if
		// / else if. The newline after the loop ends the trailing else, so the cerr line becomes
		// the final branch. With no variables, the cerr line runs unconditionally.
		cpp.write("  ");
		for (int n = 0; n < NumGVs; n++) {
			write(cpp, 0, "if (strcmp(\"" + GVNames[n] + "\", TheGVName) == 0)");
			write(cpp, 4, "return &" + GVNames[n] + ";");
			cpp.write("  else ");
		}
		cpp.newLine();
		write(cpp, 4, "cerr<<\"!! " + BaseFileName + "Study::GetGVValue: Global Variable \"<<TheGVName<<\" does " + "not exist.\"<<endl;");
		write(cpp, 2, "return NULL;");
		write(cpp, 0, "}");
		cpp.newLine();
		cpp.newLine();

	}

	private void writeOverrideGVValue(BufferedWriter cpp) throws IOException {
		write(cpp, 0, "//******************************************************");
		write(cpp, 0, "//override the value of a global variable");
		write(cpp, 0, "//******************************************************");
		write(cpp, 0, "void " + BaseFileName + "Study::OverrideGVValue(char *TheGVName,void *TheGVValue) {");
		cpp.write("  ");
		for (int n = 0; n < NumGVs; n++) {
			write(cpp, 0, "if (strcmp(\"" + GVNames[n] + "\", TheGVName) == 0)");
			String s = GVTypes[n];

			// The void pointer is cast to a pointer of the variable's primitive type and
			// dereferenced, so the caller must pass the address of a value of that exact type.
			write(cpp, 4, "SetGvValue(" + GVNames[n] + ", *(" + to_primativeType(GVTypes[n]) + " *)TheGVValue);");
			cpp.write("  else ");
		}
		cpp.newLine();
		write(cpp, 4, "cerr<<\"!! " + BaseFileName + "Study::OverrideGVValue: Global Variable \"<<TheGVName<<\" does " + "not exist.\"<<endl;");
		write(cpp, 0, "}");
		cpp.newLine();
		cpp.newLine();

	}

	private void writeSetGVs(BufferedWriter cpp) throws IOException {
		write(cpp, 0, "//******************************************************");
		write(cpp, 0, "//set the value of all global variables to the given exp");
		write(cpp, 0, "//******************************************************");
		write(cpp, 0, "void " + BaseFileName + "Study::SetGVs(int expNum) {");
		// The base class SetGVs runs before the per-variable values for the experiment are
		// applied.
		write(cpp, 0, "BaseStudyClass::SetGVs(expNum);");
		for (int n = 0; n < NumGVs; n++) {
			// expNum indexes arrays of length NumExps, so the generated code expects 0 <= expNum <
			// NumExps.
			write(cpp, 2, "SetGvValue(" + GVNames[n] + ", " + GVNames[n] + "Values[expNum]);");
		}
		write(cpp, 0, "}");
		cpp.newLine();
		cpp.newLine();

	}

	private void writeGenerateStudy(BufferedWriter cpp) throws IOException {
		write(cpp, 0, "//******************************************************");
		write(cpp, 0, "//static class method called by solvers to create study ");
		write(cpp, 0,  "//(and thus create all of the model)");
		write(cpp, 0, "//******************************************************");
		// GenerateStudy creates the study lazily and returns the same instance on later calls.
		// DestructStudy deletes it and resets the pointer to NULL, so the next GenerateStudy call
		// builds a fresh study.
		write(cpp, 0, "BaseStudyClass* GlobalStudyPtr = NULL;");
		write(cpp, 0, "BaseStudyClass * GenerateStudy() {");
		write(cpp, 2, "if (GlobalStudyPtr == NULL)");
		write(cpp, 4, "GlobalStudyPtr = new " + BaseFileName + "Study();");

		write(cpp, 2, "return GlobalStudyPtr;");
		write(cpp, 0, "}");
		cpp.newLine();

		write(cpp, 0, "void DestructStudy() {");
		write(cpp, 2, "delete GlobalStudyPtr;");
		write(cpp, 2, "GlobalStudyPtr = NULL;");
		write(cpp, 0, "}");
	}

	private void writeGetPVModel(BufferedWriter cpp, String PVModelName) throws IOException {
		write(cpp, 0, "//******************************************************");
		write(cpp, 0, "//get and create the PVModel");
		write(cpp, 0, "//******************************************************");
		write(cpp, 0, "PVModel* " + BaseFileName + "Study::GetPVModel(bool expandTimeArrays) {");
		// The study owns ThePVModel: each call deletes the previous model, so a pointer returned
		// by an earlier call is invalid after the next call or after the destructor runs.
		write(cpp, 2, "if (ThePVModel!=NULL)");
		write(cpp, 4, "delete ThePVModel;");
		write(cpp, 2, "// create the PV model");

		// PVModelName is emitted as a C++ class name whose constructor takes the bool argument.
		write(cpp, 2, "ThePVModel=new " + PVModelName + "(expandTimeArrays);");
		write(cpp, 2, "return ThePVModel;");
		write(cpp, 0, "}");
		cpp.newLine();
		cpp.newLine();
	}

	String to_primativeType(String type) {
		// Lower-cases only the first character, so an empty type string makes substring(0, 1)
		// throw.
		return type.substring(0, 1).toLowerCase() + type.substring(1);
	}

}
