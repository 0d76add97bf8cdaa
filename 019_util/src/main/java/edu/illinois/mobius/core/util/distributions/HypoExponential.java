/*
 * Describes a hypoexponential distribution whose parameter count equals its one meta parameter,
 * Phases, with one Rate parameter per phase.
 */
package edu.illinois.mobius.core.util.distributions;

public class HypoExponential extends DistributionFunction {
    /** * Constructor for HypoExponential */
    public HypoExponential() {
        // Zero phases and zero parameters; getFunction needs this no-argument form before
        // readObject applies the saved phase count.
        this(0);
    }

    /** * Constructor for HypoExponential */
    public HypoExponential(int _NumOfPhases) {
        super("HypoExponential");
        // Fills the one meta slot the base constructor created, then resizeVectors makes one empty
        // parameter per phase.
        setMetaParameter(0, _NumOfPhases);
    }

    /**
     * @see DistributionFunction#getParameterName(int)
     */
    @Override
    protected String getParameterName(int ParameterIndex) {
        super.getParameterName(ParameterIndex);
        // With 4 phases the names are Rate0 to Rate3; index 4 fails the base check.
        return "Rate" + ParameterIndex;
    }

    /**
     * @see DistributionFunction#getMetaParameterName(int)
     */
    @Override
    public String getMetaParameterName(int MetaParameterIndex) {
        super.getMetaParameterName(MetaParameterIndex);
        return "Phases";
    }

    /**
     * @see DistributionFunction#getNumOfParameters()
     */
    @Override
    public int getNumOfParameters() {
        return getMetaParameter(0);
    }

    /**
     * @see DistributionFunction#getNumOfMetaParameters()
     */
    @Override
    public int getNumOfMetaParameters() {
        return 1;
    }

}
