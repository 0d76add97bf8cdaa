/*
 * Describes a Triangular distribution as a DistributionFunction with three parameters, A_min,
 * B_max and C_middle, and no meta parameters.
 */
package edu.illinois.mobius.core.util.distributions;

public class Triangular extends DistributionFunction {
    /** The ParameterNames */
    private static final String[] ParameterNames = {"A_min", "B_max", "C_middle"};

    /** * Constructor for Triangular */
    public Triangular() {
        super("Triangular");
        // Fills Parameters with three empty strings, one per name.
        resizeVectors();
    }

    /**
     * @see DistributionFunction#getParameterName(int)
     */
    @Override
    public String getParameterName(int ParameterIndex) {
        super.getParameterName(ParameterIndex); // Performs parameter index test
        // The base check throws for index 3 or more; index 2 gives the code name
        // TriangularParamC_middle.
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
