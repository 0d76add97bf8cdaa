/*
 * Describes an Exponential distribution as a DistributionFunction with one parameter, Rate, and no
 * meta parameters.
 */
package edu.illinois.mobius.core.util.distributions;

public class Exponential extends DistributionFunction {

    /** * Constructor for Exponential */
    public Exponential() {
        super("Exponential");
        resizeVectors();
    }

    /**
     * Skips the base form of distribution name, Param and parameter name, so the code name is Rate
     * instead of ExponentialParamRate.
     */
    @Override
    public String getParameterCodeName(int ParameterIndex) {
        return getParameterName(ParameterIndex);
    }

    /**
     * @see DistributionFunction#getParameterName(int)
     */
    @Override
    protected String getParameterName(int ParameterIndex) {
        // Returns Rate for any index; the base range check is not run.
        return "Rate";
    }

    /**
     * @see DistributionFunction#getMetaParameterName(int)
     */
    @Override
    public String getMetaParameterName(int MetaParameterIndex) {
        // Null for every index, matching zero meta parameters.
        return null;
    }

    /**
     * @see DistributionFunction#getNumOfParameters()
     */
    @Override
    public int getNumOfParameters() {
        return 1;
    }

    /**
     * @see DistributionFunction#getNumOfMetaParameters()
     */
    @Override
    public int getNumOfMetaParameters() {
        return 0;
    }

}
