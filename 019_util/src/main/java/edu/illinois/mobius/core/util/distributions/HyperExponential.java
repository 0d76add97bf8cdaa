/*
 * Describes a hyperexponential distribution whose parameters depend on one meta parameter, Stages:
 * each stage adds a Rate and a p parameter, so the parameter list grows or shrinks whenever the
 * stage count is set.
 */
package edu.illinois.mobius.core.util.distributions;

public class HyperExponential extends DistributionFunction {
    /** The ParameterNames */
    private static final String[] ParameterNames = {"Rate", "p"};

    /** * Constructor for HyperExponential */
    public HyperExponential() {
        // Starts with zero stages and zero parameters; getFunction needs this no-argument form,
        // and readObject then sets the saved stage count.
        this(0);
    }

    /** * Constructor for HyperExponential */
    public HyperExponential(int _NumOfStages) {
        super("HyperExponential");
        // The base constructor already made one empty meta slot; this fills it, and resizeVectors
        // sizes Parameters to twice the stage count.
        setMetaParameter(0, _NumOfStages);
    }

    /**
     * @see DistributionFunction#getParameterName(int)
     */
    @Override
    protected String getParameterName(int ParameterIndex) {
        super.getParameterName(ParameterIndex);
        // With 3 stages there are 6 names; index 5 gives p plus 5 / 2, which is p2.
        return ParameterNames[ParameterIndex % 2] + (ParameterIndex / 2);
    }

    /**
     * @see DistributionFunction#getMetaParameterName(int)
     */
    @Override
    public String getMetaParameterName(int MetaParameterIndex) {
        super.getMetaParameterName(MetaParameterIndex);
        return "Stages";
    }

    /**
     * @see DistributionFunction#getNumOfParameters()
     */
    @Override
    public int getNumOfParameters() {
        return 2 * getMetaParameter(0);
    }

    /**
     * @see DistributionFunction#getNumOfMetaParameters()
     */
    @Override
    public int getNumOfMetaParameters() {
        return 1;
    }

}
