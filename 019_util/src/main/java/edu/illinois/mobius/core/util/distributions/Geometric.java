/*
 * Describes a Geometric distribution as a DistributionFunction with one parameter, P, and no meta
 * parameters.
 */
package edu.illinois.mobius.core.util.distributions;

public class Geometric extends DistributionFunction {

    /** * Constructor for Geometric */
    public Geometric() {
        super("Geometric");
        resizeVectors();
    }

    /**
     * @see DistributionFunction#getParameterName(int)
     */
    @Override
    protected String getParameterName(int ParameterIndex) {
        // Returns P for any index without the base range check, so the code name is
        // GeometricParamP.
        return "P";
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
