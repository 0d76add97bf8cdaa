/*
 * Describes a conditional Weibull distribution as a DistributionFunction with three parameters,
 * Alpha, Beta and t, and no meta parameters.
 */
package edu.illinois.mobius.core.util.distributions;

public class ConditionalWeibull extends DistributionFunction {
    /** The ParameterNames */
    private static final String[] ParameterNames = {"Alpha", "Beta", "t"};

    /** * Constructor for ConditionalWeibull */
    public ConditionalWeibull() {
        super("ConditionalWeibull");
        // Grows Parameters from empty to three empty strings, one per name.
        resizeVectors();
    }

    /**
     * @see DistributionFunction#getParameterName(int)
     */
    @Override
    public String getParameterName(int ParameterIndex) {
        // The base check rejects index 3 or more; index 2 gives t, so its code name is
        // ConditionalWeibullParamt.
        super.getParameterName(ParameterIndex); // Performs parameter index test
        return ParameterNames[ParameterIndex];
    }

    /**
     * @see DistributionFunction#getNumOfParameters()
     */
    @Override
    public int getNumOfParameters() {
        return 3;
    }

    /**
     * @see DistributionFunction#getNumOfMetaParameters()
     */
    @Override
    public int getNumOfMetaParameters() {
        return 0;
    }

}
