package edu.illinois.mobius.atomic.pepa.legacy;

/**
 * Turns a variable name into the text printed in its place.
 */
public interface VariableFormatter {

    /**
     * Formats a variable.
     *
     * @param var variable to be formatted
     * @return the formatted text
     */
    public String format(String var);

}
