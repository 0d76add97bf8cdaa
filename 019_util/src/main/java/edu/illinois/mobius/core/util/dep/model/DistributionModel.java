/*
 * Holds a distribution choice as an integer type code plus an array of expression strings, and
 * saves or restores both through the save-file reader and writer. The type codes index
 * DISTRIBUTION_NAMES, and getTypeString gives each code a name without spaces. writeObject writes
 * a class header, the type, the expression count and one field per expression, and readObject
 * reads them back in that same order, so the two must change together.
 */
package edu.illinois.mobius.core.util.dep.model;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class DistributionModel {

    /**
     * Display names indexed by the type constants below, so DISTRIBUTION_NAMES[NEGATIVEBINOMIAL]
     * is Negative Binomial; there is one entry for each code from 0 to 14.
     */
    public static final String[] DISTRIBUTION_NAMES = {
            "Exponential", "Normal", "Gamma",
            "Binomial", "Deterministic", "Lognormal", "Beta",
            "Negative Binomial", "Geometric", "Erlang", "Uniform",
            "Weibull", "Triangular", "Conditional Weibull", "Pareto"};
    /**
     * DEFAULT shares code 0 with EXPONENTIAL, so CreateDefault builds an exponential model.
     */
    public static final int DEFAULT = 0;
    public static final int EXPONENTIAL = 0;
    public static final int NORMAL = 1;
    public static final int GAMMA = 2;
    public static final int BINOMIAL = 3;
    public static final int DETERMINISTIC = 4;
    public static final int LOGNORMAL = 5;
    public static final int BETA = 6;
    public static final int NEGATIVEBINOMIAL = 7;
    public static final int GEOMETRIC = 8;
    public static final int ERLANG = 9;
    public static final int UNIFORM = 10;
    public static final int WEIBULL = 11;
    public static final int TRIANGULAR = 12;
    public static final int CONDITIONALWEIBULL = 13;
    public static final int PARETO = 14;
    /**
     * Version written into each saved class header; readObject does not check it.
     */
    private static final int ClassVersion = 1;
    private String[] expressions;
    private int type;

    /**
     * Type 0 with a single empty expression, so the model has one expression slot rather than
     * none.
     */
    public static DistributionModel GetEmpty() {
        return new DistributionModel(0, new String[] {""});
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show up in this model.
     */
    public DistributionModel(int type, String[] expressions) {
        this.type = type;

        this.expressions = expressions;
    }

    /**
     * Allocates a new array and copies each string, so editing either model's array leaves the
     * other unchanged.
     */
    public DistributionModel(DistributionModel model) {
        this.type = model.type;
        this.expressions = new String[model.expressions.length];

        for (int x = 0; x < expressions.length; x++) {
            expressions[x] = new String(model.expressions[x]);
        }
    }

    public DistributionModel(SaveFileReader theReader) {
        readObject(theReader);
    }

    /**
     * Names here have no spaces, unlike DISTRIBUTION_NAMES (NegativeBinomial versus Negative
     * Binomial); a code outside 0 to 14 gives an empty string.
     */
    public String getTypeString() {

        switch (type) {
        case EXPONENTIAL: return "Exponential";
        case NORMAL: return "Normal";
        case GAMMA: return "Gamma";
        case BINOMIAL: return "Binomial";
        case DETERMINISTIC: return "Deterministic";
        case LOGNORMAL: return "Lognormal";
        case BETA: return "Beta";
        case NEGATIVEBINOMIAL: return "NegativeBinomial";
        case GEOMETRIC: return "Geometric";
        case ERLANG: return "Erlang";
        case UNIFORM: return "Uniform";
        case WEIBULL: return "Weibull";
        case TRIANGULAR: return "Triangular";
        case CONDITIONALWEIBULL: return "ConditionalWeibull";
        case PARETO: return "Pareto";
        default: return "";
        }

    }

    public int getType() {
        return type;
    }

    public String[] getExpressions() {
        return expressions;
    }

    //--
    //-- File Saving Methods
    //--

    private void readObject(SaveFileReader theReader) {
        // If the reader is not at this class header, type stays 0 and expressions stays null; the
        // reader is moved past the class end either way.
        if (theReader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.DistributionModel")) {
            type = theReader.readIntField("type");
            int len = theReader.readIntField("countExpressions");
            expressions = new String[len];

            for (int x = 0; x < len; x++) {
                expressions[x] = theReader.readStringField("exp" + x);
            }
        }

        theReader.skipToEndOfClassDefinition();
    }

    public void writeObject(SaveFileWriter theWriter) {
        theWriter.writeStartOfClass("edu.illinois.mobius.atomic.advise.model.DistributionModel", ClassVersion);

        theWriter.writeIntField("type", type);
        // The count comes before the expressions so readObject can size its array; two expressions
        // are written as countExpressions 2, then exp0 and exp1.
        theWriter.writeIntField("countExpressions", expressions.length);

        for (int x = 0; x < expressions.length; x++) {
            theWriter.writeStringField("exp" + x, expressions[x]);
        }

        theWriter.writeEndOfClass();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DistributionModel) {
            DistributionModel other = (DistributionModel)obj;

            // Lengths are compared first so the loop below never indexes past the shorter array;
            // equality also needs the same expressions in the same order.
            if ((other.type != type) || (other.expressions.length != expressions.length)) {
                return false;
            }

            for (int x = 0; x < expressions.length; x++) {
                if (!expressions[x].equals(other.expressions[x])) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public static DistributionModel CreateDefault() {
        return new DistributionModel(DEFAULT, new String[] {"return 1;"});
    }

}
