package edu.illinois.mobius.core.projects.legacy;

import java.util.Vector;

/*
 * holds the informatio about a vector save checkpoint. this includes easter action that
 * fired, model it belongs to, time it fired, and a list of affected state variables. The
 * affected state variable is described by its model, its name and its value.
 */

public class VSEvent {

    /**
     * The three vectors are parallel: entry n of each describes the same state variable. Only
     * addAffectedSV adds to them, and it adds to all three, so their lengths stay equal.
     */
    Vector<String> _affSVModels;

    Vector<String> _affSVNames;

    Vector<String> _affSVValues;

    String _actionName;

    String _actionModelName;

    String _actionFireTime;

    public VSEvent() {
        // Empty strings, not null, so the getters and print work before the setters run.
        this("", "", "");
    }

    public VSEvent(String actionN, String modelN, String fireT) {
        _affSVModels = new Vector<String>();
        _affSVNames = new Vector<String>();
        _affSVValues = new Vector<String>();
        _actionName = actionN;
        _actionModelName = modelN;
        _actionFireTime = fireT;

    }

    public String getActionModelName() {
        return _actionModelName;
    }

    /*
     * this method is used to return the model name. The name in the file has an id
     * prepended to the name, this method returns the name without the id added. this
     * means names can be compared properly.
     */
    public String getActionModelNameWithoutId() {
        // Everything up to and including the first ')' is the id, so "(2) Server " gives "Server".
        // Without a ')' the name is returned as is, untrimmed.
        int index = _actionModelName.indexOf(")");
        if (index >= 0) {
            String name = _actionModelName.substring(index + 1);
            return name.trim();
        }
        return _actionModelName;
    }

    public String getActionName() {
        return _actionName;
    }

    public String getActionFireTime() {
        return _actionFireTime;
    }

    public int getNumAffectedPlaces() {
        return _affSVNames.size();
    }

    /*
     * gets the indexed state variable's name
     */
    public String getAffectedSVName(int n) {
        // Vector.elementAt throws for an index outside 0 to getNumAffectedPlaces()-1; unlike
        // VSBatch.getEvent, there is no null fallback.
        return _affSVNames.elementAt(n);
    }

    /*
     * gets the indexed state variable's model name
     */
    public String getAffectedSVModel(int n) {
        return _affSVModels.elementAt(n);
    }

    /*
     * this method is used to return the model name. The name in the file has an id
     * prepended to the name, this method returns the name without the id added. this
     * means names can be compared properly.
     */
    public String getAffectedSVModelWithoutId(int n) {
        String name = getAffectedSVModel(n);
        // Same rule as getActionModelNameWithoutId: the text up to the first ')' is dropped and
        // the rest trimmed.
        int index = name.indexOf(")");
        if (index >= 0) {
            name = name.substring(index + 1);
            return name.trim();
        }
        return name;
    }

    /*
     * gets the indexed state variable's value
     */
    public String getAffectedSVValue(int n) {
        return _affSVValues.elementAt(n);
    }

    /*
     * set the structural elements
     */
    public void setActionModelName(String name) {
        _actionModelName = name;
    }

    public void setActionName(String name) {
        _actionName = name;
    }

    public void setActionFireTime(String time) {
        _actionFireTime = time;
    }

    /*
     * add an affected state variable: model name, state variable name, value
     */
    public void addAffectedSV(String model, String name, String value) {
        _affSVModels.add(model);
        _affSVNames.add(name);
        _affSVValues.add(value);
    }

    public void print() {
        System.out.println(
                "Fire: " + _actionFireTime + " " + _actionModelName + ":" + _actionName);
        for (int n = 0; n < _affSVNames.size(); n++) {
            System.out.println("  " + _affSVModels.elementAt(n) + ":"
                    + _affSVNames.elementAt(n) + " = " + _affSVValues.elementAt(n));
        }
    }

}
