/*
 * Describes an Erlang distribution as a DistributionFunction with two parameters, M and Beta, and
 * no meta parameters.
 */
package edu.illinois.mobius.core.util.distributions;

public class Erlang extends DistributionFunction {
    /** The ParameterNames */
    private static final String[] ParameterNames = {"M", "Beta"};

    /** * Constructor for Erlang */
    public Erlang() {
        // This name is saved and later used by getFunction to load the class, so it must equal the
        // class name.
        super("Erlang");
        resizeVectors();
    }

    /**
     * @see DistributionFunction#getParameterName(int)
     */
    @Override
    public String getParameterName(int ParameterIndex) {
        // Index 0 gives M and index 1 gives Beta; the base call throws for 2 or more.
        super.getParameterName(ParameterIndex); // Performs parameter index test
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
