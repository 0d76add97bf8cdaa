/*
 * Describes a Uniform distribution as a DistributionFunction with two parameters, LowerBound and
 * UpperBound, and no meta parameters.
 */
package edu.illinois.mobius.core.util.distributions;

public class Uniform extends DistributionFunction {
    /** The ParameterNames */
    private static final String[] ParameterNames = {"LowerBound", "UpperBound"};

    /** * Constructor for Uniform */
    public Uniform() {
        // Saved by writeObject and passed to getFunction on load, which finds the class by name,
        // so it must equal the class name.
        super("Uniform");
        resizeVectors();
    }

    /**
     * @see DistributionFunction#getParameterName(int)
     */
    @Override
    public String getParameterName(int ParameterIndex) {
        super.getParameterName(ParameterIndex); // Performs parameter index test
        // Index 0 gives LowerBound; 2 or more throws in the base call.
        return ParameterNames[ParameterIndex];
    }

    /**
     * @see DistributionFunction#getNumOfParameters()
     */
    @Override
    public int getNumOfParameters() {
        return 2;
    }

    /**
     * @see DistributionFunction#getNumOfMetaParameters()
     */
    @Override
    public int getNumOfMetaParameters() {
        return 0;
    }

}
