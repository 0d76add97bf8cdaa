package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.projects.legacy.TextBox;

import java.util.Vector;

/**
 * Panel class associated with the Marca model, derived from the
 * BasePanelClass.
 */
public class MarcaPanel extends BasePanelClass {
    private static final long serialVersionUID = 5914430226715685479L;

    /**
     * Package-private constructor; panels are created within this package.
     */
    MarcaPanel(BaseEditorClass editor, int theWidth, int theHeight) {
        super(editor, theWidth, theHeight);
    }

    // Contains a reference to clipboard
    static Vector<BasePanelObjectClass> MarcaClipBoard = new Vector<BasePanelObjectClass>();

    /**
     * Returns the clipboard shared by all Marca panels.
     * 
     * @return Vector<BasePanelObjectClass> the clipboard.
     */
    @Override
    public Vector<BasePanelObjectClass> getClipBoard() {
        // The clipboard is static, so every Marca panel shares one clipboard and objects copied in
        // one editor can be pasted in another.
        return MarcaClipBoard;
    }

    /**
     * Carries out basic set up of the panel, including the addition of icons.
     */
    @Override
    public void CompleteRegistration() {
        // We can mix panel objects appropriate to different Formalisms
        // so we will register both BB and Base panel objects
        // - The global panel objects

        RegisterPanelObjectType(new TextBox(), "Text Box", "base_text32.gif", true);
        // - The Marca Borrowed Part
        // Line style argument: 0 = straight, 2 = spline, 1 = connected
        RegisterPanelObjectType(new TimedTransition(0), "Timed Transition - Straight",
                "bb_tline32.gif", true);
        // The constructor argument picks the line style (0 straight, 2 spline, 1 connected),
        // giving three variants per transition kind.
        RegisterPanelObjectType(new TimedTransition(2), "Timed Transition - Spline",
                "bb_tspline32.gif", true);
        RegisterPanelObjectType(new TimedTransition(1), "Timed Transition - Connected",
                "bb_tconline32.gif", true);
        // Three timed and three instantaneous variants make six edge types, the count assigned to
        // NumberOfEdgeTypes below; keep the two in step.
        RegisterPanelObjectType(new InstantaneousTransition(0),
                "Instantaneous Transition - Straight", "bb_iline32.gif", true);
        RegisterPanelObjectType(new InstantaneousTransition(2),
                "Instantaneous Transition - Spline", "bb_ispline32.gif", true);
        RegisterPanelObjectType(new InstantaneousTransition(1),
                "Instantaneous Transition - Connected", "bb_iconline32.gif", true);
        // Set the "number of edge types" register.
        NumberOfEdgeTypes = 6;
    }

    /**
     * Buckets are registered here, separately from the shared text box and transition types in
     * CompleteRegistration.
     */
    @Override
    public void RegisterObjects() {
        // Part specific to Marca formalism
        // - The panel objects registered here should not exist elsewhere
        RegisterPanelObjectType(new BucketPanelObject(), "Bucket", "san_place32.gif", true);
    }
}
