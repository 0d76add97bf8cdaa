/*
 * Describes a Deterministic distribution as a DistributionFunction with one parameter, Value, and
 * no meta parameters.
 */
package edu.illinois.mobius.core.util.distributions;

public class Deterministic extends DistributionFunction {

    /** * Constructor for Deterministic */
    public Deterministic() {
        super("Deterministic");
        resizeVectors();
    }

    /**
     * @see DistributionFunction#getParameterName(int)
     */
    @Override
    protected String getParameterName(int ParameterIndex) {
        // Returns Value for any index without the base range check, so getParameterCodeName gives
        // DeterministicParamValue.
        return "Value";
    }

    /**
     * @see DistributionFunction#getMetaParameterName(int)
     */
    @Override
    public String getMetaParameterName(int MetaParameterIndex) {
        // Null for every index, which fits a count of zero meta parameters; the base range check
        // is not run.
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
