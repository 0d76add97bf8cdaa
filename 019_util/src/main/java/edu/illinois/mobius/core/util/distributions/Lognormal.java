/*
 * Describes a Lognormal distribution as a DistributionFunction with two parameters, Mu and
 * Alpha_Squared, and no meta parameters.
 */
package edu.illinois.mobius.core.util.distributions;

public class Lognormal extends DistributionFunction {
    /** The ParameterNames */
    private static final String[] ParameterNames = {"Mu", "Alpha_Squared"};

    /** * Constructor for Lognormal */
    public Lognormal() {
        // This name is saved and later passed to getFunction, which loads the class by it, so it
        // must match the class name.
        super("Lognormal");
        resizeVectors();
    }

    /**
     * @see DistributionFunction#getParameterName(int)
     */
    @Override
    public String getParameterName(int ParameterIndex) {
        super.getParameterName(ParameterIndex); // Performs parameter index test
        // Index 1 gives Alpha_Squared; the base call throws for 2 or more.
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
