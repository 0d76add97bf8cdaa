package edu.illinois.mobius.study.legacy;

import edu.illinois.mobius.core.projects.models.GVType;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class HeaderfileWriter {

  protected String FullPath;
  protected String RelativePath;
  protected String BaseFileName;

  /**
   * this method writes the header file for the file containing the user's study class
   * 
   * @param TheFullPath the full system path to the C++ models
   * @param TheRelativePath the relative path to the C++ project files
   * @param TheBaseFileName the user-supplied base name for all simulation stuff
   * @param TheNumOfGVs the number of global variables
   * @param TheGVNameVector a vector of all the GV names
   * @param TheGVTypeStringHash a hashtable containing all the GV names and their types
   * @param TheHeaderFileVector a vector of all header files that must be included
   * @param TheFileSeparator the file separator for this system
   */

  public void writeHeaderFile(String TheFullPath, String TheRelativePath, String TheBaseFileName, int TheNumOfGVs,
          Vector<String> TheGVNameVector, Hashtable<String, String> TheGVTypeStringHash, Vector<String> TheHeaderFileVector,
          String TheFileSeparator) {

    // These are stored in fields before writing starts.
    FullPath = TheFullPath;
    RelativePath = TheRelativePath;
    BaseFileName = TheBaseFileName;

    // create the buffered writer for the header file
    // The path is joined directly, so FullPath must end with a separator: "/m/" plus "Foo"
    // writes "/m/FooStudy.h".
    try (BufferedWriter h = new MobiusBufferedWriter(new FileWriter(FullPath + BaseFileName + "Study.h"))) {
      String temp;
      String tempString = "";


      // Write out the header file for the user-specified study class that will hold all the code...beginning of file
      h.newLine();
      // The include guard keeps the base name's case, so "Foo" gives "FooSTUDY_H_".
      h.write("#ifndef " + BaseFileName + "STUDY_H_");
      h.newLine();
      h.write("#define " + BaseFileName + "STUDY_H_");
      h.newLine();
      h.newLine();

      // A null header list simply adds no extra includes.
      if (TheHeaderFileVector != null) {
        for (int i = 0; i < TheHeaderFileVector.size(); i++) {
          h.write("#include \"" + TheHeaderFileVector.elementAt(i) + "\"");
          h.newLine();
        }
      }

      // TheFileSeparator is written into the C++ include paths.
      h.write("#include \"BaseClasses" + TheFileSeparator + "GlobalVariables.h\"");
      h.newLine();
      h.write("#include \"Study" + TheFileSeparator + "BaseStudyClass.hpp\"");
      h.newLine();
      h.newLine();

      // TheNumOfGVs must not exceed the size of TheGVNameVector, and every name needs an entry in
      // TheGVTypeStringHash.
      for (int i = 0; i < TheNumOfGVs; i++) {
        temp = TheGVNameVector.elementAt(i);
        tempString = GVType.getByName(TheGVTypeStringHash.get(temp)).getLiteral();

        // The extern declaration capitalises the type literal's first letter, so "int" becomes
        // "Int".
        h.write("extern " + tempString.substring(0, 1).toUpperCase() + tempString.substring(1) + " " + temp + ";");
        h.newLine();
      }
      h.newLine();

      h.write("class " + BaseFileName + "Study : public BaseStudyClass {");
      h.newLine();
      h.write("public:");
      h.newLine();
      h.newLine();
      h.write(BaseFileName + "Study();");
      h.newLine();
      h.write("~" + BaseFileName + "Study();");
      h.newLine();
      h.newLine();

      h.write("private:");
      h.newLine();
      h.newLine();

      for (int i = 0; i < TheNumOfGVs; i++) {
        temp = TheGVNameVector.elementAt(i);
        tempString = GVType.getByName(TheGVTypeStringHash.get(temp)).getLiteral();

        // Each GV gets a pointer member with a lowercased type, so GV "rate" of type "int" gives
        // "int *rateValues;".
        h.write(tempString.substring(0, 1).toLowerCase() + tempString.substring(1) + " *" + temp + "Values;");
        h.newLine();
      }
      h.newLine();

      for (int i = 0; i < TheNumOfGVs; i++) {
        temp = TheGVNameVector.elementAt(i);
        // One setter is declared for each GV, in the same order as the vector.
        h.write("void SetValues_" + temp + "();");
        h.newLine();
      }
      h.newLine();

      // These must match the virtual functions in BaseStudyClass, or the override keyword fails to
      // compile.
      h.write("void PrintGlobalValues(int expNum) override;");
      h.newLine();
      h.write("void *GetGVValue(char *TheGVName) override;");
      h.newLine();
      h.write("void OverrideGVValue(char *TheGVName, void *TheGVValue) override;");
      h.newLine();
      h.write("void SetGVs(int expNum) override;");
      h.newLine();
      h.write("PVModel *GetPVModel(bool expandTimeArrays) override;");
      h.newLine();

      h.write("};");
      h.newLine();
      h.newLine();

      h.write("#endif\n");
      h.newLine();

    } catch (IOException e) {
      // Failures are only reported on stderr; the method returns normally and the file may be
      // incomplete.
      System.err.println("!! " + e);
    }
  }

}
