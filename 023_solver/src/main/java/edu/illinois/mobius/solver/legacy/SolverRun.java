/*
 * Groups the experiments of one solver run with the solver type and model version, which alone are
 * saved, restored and compared.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.Vector;

public abstract class SolverRun {
  protected Vector<Experiment> Experiments;
  protected String SolverType;
  protected int ModelVersion;
  private static final boolean debug=false;
  private static final int ClassVersion=1;

  public SolverRun() {
    Experiments = new Vector<Experiment>();
    ModelVersion = 0;
    SolverType = new String("Default");
  }

  public SolverRun(String TheSolverType,int TheModelVersion) {
    Experiments = new Vector<Experiment>();
    SolverType = TheSolverType;
    ModelVersion = TheModelVersion;
  }


  /**
   * checkNull runs before and after the add, so a null argument throws before anything is stored.
   */
  public void addExperiment(Experiment TheNewExperiment) {
    TheNewExperiment.checkNull();
    Experiments.addElement(TheNewExperiment);
    Experiments.elementAt(Experiments.size()-1).checkNull(); // Force null check
  }

  public Experiment getExperiment(int TheIndex) {
    // An index at or past the size is reported on standard error and yields null.
    if (TheIndex < numberOfExperiments()) {
      return Experiments.elementAt(TheIndex);
    }
    else {
      System.err.println("!! Trying to access a no existant experiment");
      System.err.println("!! Return NULL experiment");
      return null;
    }
  }

  public int numberOfExperiments() {
    return Experiments.size();
  }

  /**
   * This overloads rather than overrides Object.equals, so it applies only when the argument's
   * static type is SolverRun.
   */
  public boolean equals(SolverRun TheOtherValue) {
    if ((SolverType.compareTo(TheOtherValue.SolverType)==0) && (ModelVersion == TheOtherValue.ModelVersion)) {
      return true;
    }
    else {
      return false;
    }
  }

  public void readObject(SaveFileReader TheReader) {
    // On any other record both fields keep their values; the skip below runs either way so the
    // reader moves past this class.
    if (TheReader.isStartOfClass("Mobius.Solvers.Results.SolverRun")) {
      SolverType = TheReader.readStringField("SolverType");
      ModelVersion = TheReader.readIntField("ModelVersion");
    }
    TheReader.skipToEndOfClassDefinition();
  }

  public void writeObject(SaveFileWriter TheWriter) {
    TheWriter.writeStartOfClass("Mobius.Solvers.Results.SolverRun", ClassVersion);
    TheWriter.writeStringField("SolverType",SolverType);
    TheWriter.writeIntField("ModelVersion",ModelVersion);
    TheWriter.writeEndOfClass();
  }
}
