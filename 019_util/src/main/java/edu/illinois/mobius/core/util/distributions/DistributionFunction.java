package edu.illinois.mobius.core.util.distributions;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.Vector;

/**
 * Provides a wrapper for distribution functions.  Encapsulates parameter
 * allocation and definition.
 */
public abstract class DistributionFunction implements Cloneable {
    /** The DistributionNames */
    public static final String[] DistributionNames = {
            "Exponential", "Normal", "Gamma",
            "Binomial", "Deterministic", "Lognormal", "Beta",
            "NegativeBinomial", "Geometric", "Erlang", "Uniform",
            "HyperExponential", "Weilbull", "Triangular",
            "ConditionalWeibull", "HypoExponential", "Pareto"};

    /** The Name */
    protected String Name;

    /** the Parameters */
    protected Vector<String> Parameters;

    /** The MetaParameters */
    protected Vector<Integer> MetaParameters;

    /** The class version written to save files. */
    private static final int ClassVersion = 1;

    /**
     * Creates a distribution function with the given name.
     */
    public DistributionFunction(String _Name) {
        // Parameters is left empty. Subclasses must size it afterwards through resizeVectors or
        // setMetaParameter.
        Name = new String(_Name);
        MetaParameters = new Vector<Integer>();
        // This calls an overridden method before the subclass is constructed, so
        // getNumOfMetaParameters must return a constant and not read subclass fields. New meta
        // slots start as null.
        MetaParameters.setSize(getNumOfMetaParameters());
        Parameters = new Vector<String>();
    }

    /**
     * Resizes the Vector[String] Parameters to reflect the change in the
     * MetaParameters Vector.
     */
    protected void resizeVectors() {
        // Keeps existing values, drops trailing ones when shrinking, and fills new slots with
        // empty strings. Example: going from 2 to 4 parameters keeps indexes 0 and 1 and sets 2
        // and 3 to "".
        int OldSize = Parameters.size();
        int NewSize = getNumOfParameters();
        Parameters.setSize(getNumOfParameters());
        for (int i = OldSize; i < NewSize; i++) {
            Parameters.setElementAt(new String(), i);
        }
    }

    /**
     * This method should be redefined in descendent classes and called at the
     * beginning.  It can be used to perform parameter range checking and
     * also to easily intialize the Parameter Vector using a parameter name,
     * but still allow calls to the description of the parameter at the same
     * index via getParameterName().
     * WARNING: ParameterIndex should ALWAYS be checked while redefining it.
     *
     * @param ParameterIndex
     *           The index of the parameter to get the name of (0 is first)
     * @return The name of ParameterIndex
     */
    protected String getParameterName(int ParameterIndex) {
        // Only the upper bound is checked. Subclasses call this method for the check and ignore
        // its null result.
        if (ParameterIndex >= getNumOfParameters()) {
            throw new IndexOutOfBoundsException("IndexOutOfBoundsException: " + ParameterIndex + " >= "
                    + getNumOfParameters());
        }
        return null;
    }

    /** Gets the code name for this parameter: the distribution name, "Param" and the parameter name */
    public String getParameterCodeName(int index) {
        // Example: Gamma with index 1 gives "GammaParamBeta".
        return Name + "Param" + getParameterName(index);
    }

    /** Gets the name for this as it should be displayed in the window */
    public String getParameterLabelName(int index) {
        return getParameterName(index);
    }

    /**
     * This method should be redefined in descendent classes and called at the
     * beginning.  It can be used to perform parameter range checking and
     * also to easily intialize the Parameter Vector using a parameter name,
     * but still allow calls to the description of the parameter at the same
     * index via getParameterName().
     * WARNING: MetaParameterIndex should ALWAYS be checked while redefining it.
     *
     * @param MetaParameterIndex
     *           The index of the meta parameter to get the name of (0 is first)
     * @return The name of MetaParameterIndex
     */
    public String getMetaParameterName(int MetaParameterIndex) {
        if (MetaParameterIndex >= getNumOfMetaParameters()) {
            throw new IndexOutOfBoundsException("IndexOutOfBoundsException: " + MetaParameterIndex + " >= "
                    + getNumOfMetaParameters());
        }
        return null;
    }

    /**
     * @return the number of parameters
     */
    public abstract int getNumOfParameters();

    /**
     * @return the number of meta parameters
     */
    public abstract int getNumOfMetaParameters();

    //
    // Set/Get Methods
    //
    /**
     * @return the distribution function Name
     */
    public String getName() {
        return Name;
    }

    /**
     * Sets the distribution function Name
     *
     * @param NewName
     *           the new distribution function Name
     */
    public void setName(String NewName) {
        Name = new String(NewName);
    }

    /**
     * @param ParameterIndex
     *           The parameter to get (0 is first)
     * @return the value of the requested parameter
     */
    public String getParameter(int ParameterIndex) {
        // Throws ArrayIndexOutOfBoundsException for an index outside the current parameter count.
        return Parameters.elementAt(ParameterIndex);
    }

    /**
     * @param ParameterIndex
     *           The parameter to set (0 is first)
     * @param Parameter
     *           The new parameter value
     */
    public void setParameter(int ParameterIndex, String Parameter) {
        Parameters.setElementAt(Parameter, ParameterIndex);
    }

    /**
     * @return the Parameter vector
     */
    public Vector<String> getParameters() {
        // Returns the live vector, not a copy, so changes made by the caller change this object.
        return Parameters;
    }

    /**
     * Sets the Parameter vector to the passed in vector.
     *
     * @param NewParameters
     *           the value to set to.
     */
    public void setParameters(Vector<String> NewParameters) {
        // Copies the given vector. Its size is not checked against getNumOfParameters.
        Parameters = new Vector<String>(NewParameters);
    }

    /**
     *  Gets the number of stages for the specified meta parameter.  Remember that
     *  Meta Parameters are indexed from 0.
     *
     * @param MetaParameterIndex
     *           The index for the metaparameter (0 is first)
     * @return the number of meta stages for the specified Meta Parameter Index
     */
    public int getMetaParameter(int MetaParameterIndex) {
        // Throws NullPointerException if the slot was never set, since new meta slots start as
        // null.
        return MetaParameters.elementAt(MetaParameterIndex).intValue();
    }

    /**
     * Sets the MetaParameters vector to the passed in vector.  Resizes the
     * Parameters vector to reflect the change CALLED INTERNALLY BY THE
     * RECONSTRUCTOR
     *
     * @param NewMetaParameters
     *           The Meta Parameter vector to set to.
     */
    public void setMetaParameters(Vector<Integer> NewMetaParameters) {
        // After copying, Parameters is resized, because subclasses derive the parameter count from
        // the meta parameters.
        MetaParameters = new Vector<Integer>(NewMetaParameters);
        resizeVectors();
    }

    /**
     * Sets the indexed MetaParameter to the passed in meta parameter.
     *
     * @param MetaParameterIndex
     *           The MetaParameter to index into
     * @param MetaParameter
     *           The meta parameter to set at
     */
    public void setMetaParameter(int MetaParameterIndex, int MetaParameter) {
        // A new stage or phase count resizes Parameters at once. Example: HyperExponential going
        // from 1 to 3 stages grows Parameters from 2 to 6 entries.
        MetaParameters.setElementAt(new Integer(MetaParameter), MetaParameterIndex);
        resizeVectors();
    }

    /**
     * A static function that returns a new DistributionFunction based on the
     * passed in String.
     *
     * @param DistributionName
     *           The name of the function
     * @return a new DistributionFunction
     */
    public static DistributionFunction getFunction(String DistributionName) {
        Class<?> c;
        try {
            // The name must be a simple class name in this package with a public no-argument
            // constructor, such as "Normal".
            c = Class.forName("edu.illinois.mobius.core.util.distributions." + DistributionName);
            return (DistributionFunction)c.newInstance();
        } catch (Exception e) {
            // Any failure, such as an unknown name, is printed, and null is returned.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Clone this object
     *
     * @return a clone
     */
    @Override
    public Object clone() {
        DistributionFunction result = null;
        try {
            // The vectors are copied so the clone's parameter lists are independent. The String
            // elements themselves are shared.
            result = (DistributionFunction)super.clone();
            result.Name = new String(Name);
            result.Parameters = new Vector<String>(Parameters);
            result.MetaParameters = new Vector<Integer>(MetaParameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is null only if cloning threw.
        return result;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "(" + getName() + ") " + Parameters.toString() + MetaParameters.toString();
    }

    // Save/Load Methods
    /**
     * Reads a DistributionFunction from the passed in Reader.  Returns null
     * if the reader is not at the start of a DistributionFunction class.
     *
     * @param TheReader
     *           The SaveFileReader to use
     * @return the DistributionFunction
     */
    public static DistributionFunction readObject(SaveFileReader TheReader) {
        DistributionFunction df = null;
        // Returns null when the reader is not at a DistributionFunction block.
        if (TheReader.isStartOfClass("Mobius.BaseClasses.Distributions.DistributionFunction")) {
            String Name = TheReader.readStringField("Name");
            df = getFunction(Name);
            // Meta parameters must be set before the parameters. setMetaParameters resizes
            // Parameters, which would pad or cut the loaded values if it ran afterwards.
            df.setMetaParameters(TheReader.readIntegerVectorField("MetaParameters"));
            df.setParameters(TheReader.readStringVector("Parameters"));
            TheReader.skipToEndOfClassDefinition();
            // we are done reading the basedistribution at this point
        }
        return df;
    }

    /**
     * knows how to write objects
     *
     * @param TheWriter
     *           the SaveFileWriter to use
     */
    public void writeObject(SaveFileWriter TheWriter) {
        // The tag and field names must match those read in readObject.
        TheWriter.writeStartOfClass("Mobius.BaseClasses.Distributions.DistributionFunction", ClassVersion);
        TheWriter.writeStringField("Name", getName());
        TheWriter.writeIntegerVectorField("MetaParameters", MetaParameters);
        TheWriter.writeStringVectorField("Parameters", Parameters);
        TheWriter.writeEndOfClass();
    }
}
