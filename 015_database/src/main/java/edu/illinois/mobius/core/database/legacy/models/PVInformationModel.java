/*
 * Describes one performance variable: its name, a type string, whether it is terminating, and
 * which of mean, variance, interval and distribution it estimates. The flags sit in Boolean
 * wrappers that start null, while the getters return primitive boolean, so each setIs method must
 * run before its matching is method.
 */
package edu.illinois.mobius.core.database.legacy.models;

public class PVInformationModel {
    private String name;
    private String type;
    private Boolean terminating;
    private Boolean estMean;
    private Boolean estVar;
    private Boolean estInt;
    private Boolean estDist;

    public String getName() {
        return name;
    }

    public String readType() {
        return type;
    }

    /**
     * Unboxing a null Boolean throws NullPointerException, which is what this and the other is
     * getters do when their setter was never called.
     */
    public boolean isTerminating() {
        return terminating;
    }

    public boolean isEstimatingMean() {
        return estMean;
    }

    public boolean isEstimatingVariance() {
        return estVar;
    }

    public boolean isEstimatingInterval() {
        return estInt;
    }

    public boolean isEstimatingDistribution() {
        return estDist;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String readType) {
        this.type = readType;
    }

    public void setIsTerminating(boolean terminating) {
        this.terminating = terminating;
    }

    public void setIsEstimatingMean(boolean estimatingMean) {
        this.estMean = estimatingMean;
    }

    public void setIsEstimatingVariance(boolean estimatingVariance) {
        this.estVar = estimatingVariance;
    }

    public void setIsEstimatingDistribution(boolean estimatingDistribution) {
        this.estDist = estimatingDistribution;
    }

    public void setIsEstimatingInterval(boolean estimatingInterval) {
        this.estInt = estimatingInterval;
    }
}
