/*
 * Base for connection-editor nodes that stand for a solvable model. Subclasses supply the
 * SolvableModel through getSolver and getSolverCreate. This class keeps that model's node name and
 * output settings in step with the node. Define opens a SolvableModelPopup to edit the node. When
 * the user confirms, the popup calls back into setModel, setName and setResults.
 */
package edu.illinois.mobius.solver.connection.legacy;

import java.awt.Color;
import java.util.Vector;

public abstract class SolvableModelPanelObject
extends ConnectionPanelObject {
    protected static final Color NormalColor = new Color(50, 200, 50);
    protected static final Color HighlightedColor = Color.green;
    protected static final Color SelectedColor = Color.magenta;

    public SolvableModelPanelObject() {
        // Nodes of this kind are drawn as fixed 20 by 20 squares.
        this.setSize(20, 20);
    }

    /**
     * Returns "" rather than null when there is no solver or the solver has no name, so callers
     * can compare with "" directly.
     */
    public String getModelName() {
        String ModelName = "";
        if (this.getSolver() != null) {
            ModelName = this.getSolver().getSolverName();
            if(ModelName == null) ModelName = "";
        }
        return ModelName;
    }

    public abstract void setModel(String modelName);

    /**
     * The node identity is the solver itself, so this is null until a solver exists.
     */
    public Node getNode() {
        return this.getSolver();
    }

    public abstract SolvableModel getSolver();

    public abstract SolvableModel getSolverCreate();

    abstract void setSolver(SolvableModel theSolver);

    public abstract void findConnectionObject();

    /**
     * The popup is modal, so setVisible blocks until the user closes it. Only then is it disposed.
     */
    public void Define() {
        SolvableModelPopup TheDialogBox = new SolvableModelPopup(this.ContainingPanel.ContainingEditor, this, this.getType());
        TheDialogBox.setVisible(true);
        TheDialogBox.dispose();
        TheDialogBox = null;
    }

    /**
     * Sets the name here first, then copies getName() to the solver's node name, so both carry the
     * same value when a solver exists.
     */
    public void setName(String TheName) {
        super.setName(TheName);
        if (this.getSolver() != null) {
            this.getSolver().setNodeName(this.getName());
        }
    }

    /**
     * Uses getSolverCreate rather than getSolver, so reading the results never meets a null
     * solver.
     */
    public Vector<String> getSelectedResults() {
        return this.getSolverCreate().getResultVector();
    }

    /**
     * Does nothing when no solver has been attached.
     */
    public void solve() {
        if (this.getSolver() != null) {
            SolvableModel theSolver = this.getSolver();
            theSolver.start();
        }
    }

    /**
     * Splits each entry at its last character 95 into a name and a result type. It keeps three
     * parallel vectors of equal length and order: names, types and data types. Mean, variance and
     * interval all get data type "float8". Distribution and unknown types are reported and dropped
     * from all three. An entry without that character gives index -1, and substring then throws.
     */
    public void setResults(Vector<String> ResultsList) {
        Vector<String> PVNames = new Vector<String>();
        Vector<String> PVTypes = new Vector<String>();
        Vector<String> PVDataTypes = new Vector<String>();
        for (int i = 0; i < ResultsList.size(); ++i) {
            String result = ResultsList.elementAt(i);
            boolean add = true;
            int index = result.lastIndexOf(95);
            String CurrName = result.substring(0, index);
            String CurrType = result.substring(index + 1, result.length());
            System.out.println("** SolvableModel Result Name is " + CurrName + ", Type is " + CurrType);
            if (CurrType.equals("mean")) {
                PVDataTypes.add("float8");
            } else if (CurrType.equals("variance")) {
                PVDataTypes.add("float8");
            } else if (CurrType.equals("interval")) {
                PVDataTypes.add("float8");
            } else if (CurrType.equals("distribution")) {
                System.err.println("!! Can not pass result type of distribution at this time");
                add = false;
            } else {
                System.err.println("!! Unsupported result type " + CurrType);
                add = false;
            }
            if (!add) continue;
            PVNames.add(CurrName);
            PVTypes.add(CurrType);
        }
        // The three vectors are handed over together, so index i in each describes the same
        // output.
        this.getSolverCreate().setOutputPVs(PVNames);
        this.getSolverCreate().setOutputTypes(PVTypes);
        this.getSolverCreate().setOutputDataTypes(PVDataTypes);
    }

    public abstract String getType();

    /**
     * Calls getSolverCreate only for its effect and discards the result.
     */
    public void InitializeNode() {
        this.getSolverCreate();
    }
}
