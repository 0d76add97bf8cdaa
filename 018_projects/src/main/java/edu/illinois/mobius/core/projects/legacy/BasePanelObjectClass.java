/*
 * Base for objects drawn on an editor panel, such as vertices, edges and edge points. It keeps
 * each object's name, selection, highlight and visibility flags, bounds, optional label and undo
 * list. An object is created, then attached by Construct, which registers it with the panel,
 * adopts the panel's undo list, builds the label, gives it an automatic name and records a
 * creation undo event, and then made visible by Initialize. Names are checked against C/C++
 * keywords, a reserved set and uniqueness in the panel. Drawing is routed by state to DrawSelf,
 * DrawHighlighted or DrawSelected for subclasses to override, repaints use the total bounds scaled
 * by the panel zoom, and readObject/writeObject store the name and label flags in a versioned
 * format.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.UndoVector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

public abstract class BasePanelObjectClass implements Cloneable {
    /**
     * Change through setName, so that the panel's name registry, lastName and the label text
     * follow.
     */
    private String Name = "";

    /**
     * Static and shared by all instances; the first constructor call fills it once from both
     * keyword strings.
     */
    protected static Vector<String> CKeywords = null;
    public static final String CKeywordsStr =
            "auto break case char const continue default do double" + " else enum extern float for goto if int long " +
                    "register return short signed sizeof static struct switch typedef union unsigned void volatile while";
    public static final String CPPKeywordsStr =
            "and and_eq asm bitand bitor bool catch class compl const_cast delete dynamic_cast " +
                    "explicit export false friend inline mutable namespace new not not_eq operator or or_eq private protected public " +
                    "reinterpret_cast static_cast template this throw true try typeid typename using virtual wchar_t xor xor_eq";
    /**
     * Reserved names that verifyNewName rejects after the C keyword and uniqueness checks.
     */
    public static final TreeSet<String> MobiusKeywords =
            new TreeSet<String>(Arrays.asList(new String[] { "Place", "ExtendedPlace", "Activity", "ReadOnlyPlace",
                    "SANModel" }));

    /**
     * Set by Construct; many methods dereference it without a null check, so they need the object
     * to be attached first.
     */
    public BasePanelClass ContainingPanel;
    public BaseEdgeClass ContainingEdge;
    protected Project TheProject;

    /**
     * Kind flags reported by isVertex, isEdge and isEdgePoint; this class only initialises
     * edgePoint.
     */
    protected boolean vertex;
    protected boolean edge;
    protected boolean edgePoint;

    protected boolean Moveable;
    protected boolean Selectable;
    protected boolean Highlightable;
    protected boolean Highlighted;
    protected boolean Selected;
    protected boolean Visible; // Should I draw This Object?

    /**
     * The name held before the latest setName; the rename dialog compares it with the new name to
     * decide whether to record an undo event.
     */
    protected String lastName;

    protected BasePanelObjectLabelClass theLabel;
    public boolean ContainsLabel;
    protected boolean IsLabelShown;

    /**
     * The object's own rectangle in unscaled panel coordinates; the setters change it in place
     * instead of replacing it.
     */
    protected Rectangle Bounds;
    protected Rectangle TotalBounds; // Complete bounds of object and label. This
                                     // changes when the rectangle changes

    protected Color BackgroundColor = Color.white;
    protected Color ForegroundColor = Color.black;
    protected Color VisualSimColor = Color.red;

    /**
     * Taken from the panel in Construct; while it is null, no undo events are recorded.
     */
    protected UndoVector UndoList = null;
    protected boolean ObjectIsUndoable;

    // Used to add a versioning system to the serialization code
    private final static int ClassVersion = 5;

    /**
     * Used as the prefix for automatic names and in the creation undo description.
     */
    public abstract String getObjectType();

    public void printDebug() {
    }

    /**
     * Shallow copy: the new vector shares its elements with the input, and null stays null.
     */
    protected <T> Vector<T> copyVector(Vector<T> in) {
            Vector<T> out = null;
            if (in != null) {
                    out = new Vector<T>(in);
            }
            return out;
    }

    /**
     * Deep copy made by calling Duplicate on each element; a null vector yields null.
     */
    protected Vector<BasePanelObjectClass> copyVectorDeep(Vector<BasePanelObjectClass> in) {
            Vector<BasePanelObjectClass> out = null;
            if (in != null) {
                    out = new Vector<BasePanelObjectClass>();
                    for(int n = 0; n < in.size(); n++) {
                            BasePanelObjectClass obj = in.elementAt(n);
                            out.add(obj.Duplicate());
            }
            return out;
        }
        return out;
    }

    /**
     * Copies each Point, so moving a copied point leaves the original alone; null yields null.
     */
    protected Vector<Point> copyVectorDeepPoint(Vector<Point> in) {
            Vector<Point> out = null;
            if (in != null) {
                    out = new Vector<Point>();
                    for (int n = 0; n < in.size(); n++) {
                            Point obj = in.elementAt(n);
                            out.add(new Point(obj));
            }
            return out;
        }
        return out;
    }

    protected Point copyPoint(Point in) {
            Point out = null;
            if (in != null) {
                    out = (Point) in.clone();
            }
            return out;
    }

    /**
     * The clone is shallow, so the two rectangles are cloned again to stop a move of the copy from
     * moving the original. The label is rebuilt so that it points to the copy. Returns null if
     * cloning throws.
     */
    public BasePanelObjectClass Duplicate()	{
            BasePanelObjectClass copy;
        try {
                    copy = (BasePanelObjectClass) clone();

                    copy.Bounds = (Rectangle) Bounds.clone();
                    copy.TotalBounds = (Rectangle) TotalBounds.clone();
                    if(ContainsLabel) {
                            copy.theLabel = new BasePanelObjectLabelClass(copy.getName(), copy);
            }
                    return copy;

            } catch (CloneNotSupportedException e) {
                    System.out.println("Clones not supported");
                    return null;
        }
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    protected <T> void updateLists(Hashtable<T, T> objMap) {
    }

    /**
     * The object starts detached, without a label, undoable and with its label marked as shown;
     * Construct must run before any method that uses ContainingPanel.
     */
    public BasePanelObjectClass() {
            this.ContainsLabel = false;
            this.edgePoint = false;
            this.lastName = new String();
            this.ObjectIsUndoable = true;
            this.IsLabelShown = true;
            Bounds = new Rectangle();
            TotalBounds = new Rectangle();

            // Fills the shared keyword list on first use, so that isValidName can rely on it.
            fillCKeywords();
            resetVisualSimFields();
    }

    /**
     * Fetches the project from the containing editor on first call and caches it; this needs
     * ContainingPanel to be set.
     */
    public Project getProject() {
            if (TheProject != null)
                    return TheProject;
        else {
                    setProject();
                    return TheProject;
        }
    }

    // should really only call this when the project is not yet set
    public void setProject() {
            if (TheProject == null)
                    TheProject = ContainingPanel.ContainingEditor.getInterface().getProject();
    }

    // In some cases we need the setname to be false
    public void Construct(BasePanelClass theContainer) {
            Construct(theContainer, true);
    }

    // this version is to work around the name change confusion when dealing
    // with initing non swing objects
    public void construct(BasePanelClass theContainer) {
            // Attaches without renaming and keeps the name already set.
            Construct(theContainer, false);
    }

    public void Construct(BasePanelClass theContainer, boolean setname) {
            ContainingPanel = theContainer;
            // The object is added to the panel before any naming, so setName below can update the
            // panel's name registry.
            ContainingPanel.add(this);
            setUndoList(ContainingPanel.getUndoList());

            // The label starts with the current name; an automatic rename below updates its text
            // again through setName.
            if (ContainsLabel) {
                    theLabel = new BasePanelObjectLabelClass(this);
                    theLabel.setText(Name);
            fixLabelBounds();
        }

            // Stays hidden until Initialize makes it visible.
            setVisible(false);

        if (setname) {
                    // Name is cleared first, so the panel is told that the object is renamed from
                    // "" to the new automatic name.
                    Name = "";
                    setName(getNewNameInPanel());
        }

        // Applied after the label exists, so that TotalBounds includes the label.
        ShowLabel(IsLabelShown);

            Moveable = true;
            Selectable = true;
            Highlightable = true;

        if (UndoList != null && ObjectIsUndoable)
                    UndoList.addEvent(new BasePanelObjectUndoEvent(0, this), "Undo " + this.getObjectType() + " Creation");
    }

    /**
     * setName with the current name registers it again with the panel and refreshes the label;
     * each labelled object also raises the panel's vertex count by one.
     */
    public void Initialize() {
            setName(getName());
            setVisible(true);
        if (ContainsLabel)
                    this.ContainingPanel.NumberOfVertices++;
    }

    public BasePanelObjectPopupClass getPopup() {
            BasePanelObjectPopupClass ObjectPopup = new BasePanelObjectPopupClass();
            ObjectPopup.Initialize();
            return ObjectPopup;
    }

    public BasePanelObjectLabelClass getLabel() {
            return theLabel;
    }

    public void RightMouseClicked(int x, int y) {
            BasePanelObjectPopupClass ObjectPopup = getPopup();

        // The popup is added to the panel before call so that it is in the panel while it shows.
        if (ObjectPopup != null && ContainingPanel != null) {
            // can't always assume a longer life for the popup, so
            // add the object while we need it
            ContainingPanel.add(ObjectPopup);

                    // this will eventually destroy itself
                    ObjectPopup.call(this, x, y);
        }
    }

    public void Define() {
    }

    public void Open() {
    }

    // Undelete needs to work for subclasses
    public void Undelete() {
            this.BringToFront();
            this.repaint(); // don't force repaint
    }

    public void Delete() {
        // If the object is part of the current selection, the panel deletes the whole selection;
        // otherwise the user is asked about this object alone.
        if (this.ContainingPanel.SelectedGroup != null && this.ContainingPanel.SelectedGroup.contains(this)) {
                    this.ContainingPanel.DeleteAllSelected();
        } else {
            int choice = SwingHelper.showYesNo(this.ContainingPanel.ContainingEditor, "Delete: " + getName(), "Delete this Object?");

            // 0 is yes
            if (choice == 0) {
                    this.UnconditionalDelete();

                    // is the object undoable
                    if (UndoList != null && ObjectIsUndoable)
                            UndoList.addEvent(new BasePanelObjectUndoEvent(3, this), "Undo Object Delete");

                    this.ContainingPanel.ContainingEditor.setChanged();
            }
        }
    }

    // removes the object from the containingpanel, doesn't ask just removes
    // the object called also when a undo for object creation is made
    public void UnconditionalDelete() {
            this.ContainingPanel.remove(this);
            this.Deselect();
            this.ContainingPanel.forceRepaint();
    }

    public void BringToFront() {
            this.ContainingPanel.remove(this);
            // Moves the object to index 0 of the panel's list; SendToBack below moves it to the
            // end.
            this.ContainingPanel.add(this, 0);
    }

    public void SendToBack() {
            this.ContainingPanel.remove(this);
            this.ContainingPanel.add(this);
    }

    // this should basically just deselect the object
    public void Deselect() {
        // Does nothing for objects that cannot be selected or are not selected.
        if (this.isSelectable() && this.isSelected()) {
                    this.setSelected(false);
                    this.ContainingPanel.SelectedGroup.removeElement(this);

                    // We must repaint here
                    repaint(); // do not force this paint
        }
    }

    // Deselect all but THIS selected object
    public void SelectAlone() {
        if (this.isSelectable()) {
            // Each Deselect removes the first element from SelectedGroup, which shrinks the group
            // until it is empty.
            while (!(this.ContainingPanel.SelectedGroup.isEmpty())) {
                    BasePanelObjectClass tempObj = this.ContainingPanel.SelectedGroup.firstElement();
                    tempObj.Deselect();
            }

            this.SelectTogether();
        }
    }

    // this selects THIS object with all other selected object
    // this is useful when doing a control-select or drawing a rectangle
    // to select multiple objects
    public void SelectTogether() {
        // Adds the object to SelectedGroup only once, because objects that are already selected
        // are skipped.
        if (this.isSelectable() && !this.isSelected()) {

                    this.setSelected(true);
                    this.ContainingPanel.SelectedGroup.addElement(this);
                    this.repaint(); // do not force
        }
    }

    public boolean isSelected() {
            return Selected;
    }

    public boolean isMoveable() {
            return Moveable;
    }

    public boolean isSelectable() {
            return Selectable;
    }

    public boolean isHighlightable() {
            return Highlightable;
    }

    public String getName() {
            return Name;
    }

    // translates spaces to undescores, so that executables can be executed
    // without worrying about how the system will interpret the spaces
    public String getExecutableName() {
            // For example, "My Model" becomes "My_Model".
            return Name.replace(' ', '_');
    }

    public void setName(String TheName) {
        // The panel is told before Name changes, so it receives the old name and the new one, for
        // example "Place1" then "Queue".
        if (ContainingPanel != null) // Added because some types of objects need to change their name before they are added to the panel
                ContainingPanel.renameObject(Name, TheName);
            lastName = Name;
            Name = TheName;
        if (ContainsLabel && theLabel != null) {
                    theLabel.setText(TheName);
                    fixLabelBounds();
        }
    }

    public boolean verifyNewName(String NewName) {
        // Checks run in this order: C syntax and keywords, then uniqueness (skipped when the name
        // is unchanged), then the reserved set. The first failure shows an error and returns
        // false. "int" fails the first check, while "Place" passes the first two and fails the
        // third.
        if (!isValidName(NewName)) {
            SwingHelper.showError(ContainingPanel.ContainingEditor, "Invalid Name",
                    "A name should not be a C/C++ keyword and has to be a valid C identifier.\n " + "Please select another name.");
                return false;
        } else if (!NewName.equals(getName()) && !ContainingPanel.isUniqueObjectName(NewName)) {
            SwingHelper.showError(ContainingPanel.ContainingEditor, "Name exists", "An object named " + NewName + " exists."
                    + "  Please select another name.");
                return false;
        } else if (BasePanelObjectClass.MobiusKeywords.contains(NewName)) {
            SwingHelper.showError(ContainingPanel.ContainingEditor, "Invalid Name", "A name should not be a Mobius keyword "
                    + "like \"Place\" or \"SANModel.\"\n Please select another name.");
                return false;
        } else
                return true;
    }

    protected boolean isValidName(String str) {
        // CKeywords is filled by the constructor, so it is non-null by the time any instance
        // exists.
        if (CKeywords.contains(str))
                return false;
        else
                return isValidCIdentifier(str);
    }

    /**
     * Needs a letter first, so "_x" and "" are rejected, then only letters, digits or underscores,
     * so "a_1" passes and "a-1" fails. Character.isLetter also accepts non-ASCII letters.
     */
    protected boolean isValidCIdentifier(String str) {
        if (str.isEmpty() || !Character.isLetter(str.charAt(0)))
                return false;

        for (int i = 1; i < str.length(); i++) {
                char ch = str.charAt(i);
            if (Character.isLetterOrDigit(ch) || ch == '_')
                    continue;
            else
                    return false;
        }

            return true;
    }

    private void fillCKeywords() {
        // don't fill if it's already filled
        if (CKeywords != null)
                return;

            CKeywords = new Vector<String>();
            // C and C++ keywords go into one list, separated by whitespace.
            StringTokenizer st = new StringTokenizer(CKeywordsStr + " " + CPPKeywordsStr);
        while (st.hasMoreTokens())
                CKeywords.addElement(st.nextToken());
    }

    private String getNewNameInPanel() {
            return getNewNameInPanel(this.getObjectType());
    }

    /**
     * Counts up from 1 until the panel reports the name is unused, so the bare basename is never
     * returned. With Place1 and Place2 taken it returns "Place3"; if only Place2 exists it returns
     * "Place1".
     */
    public String getNewNameInPanel(String basename) {
            int NumberSuffix = 0;
            boolean NameExists = false;
            String TempName = basename;

        do {
                    NumberSuffix = NumberSuffix + 1;
                    TempName = basename + NumberSuffix;

                    NameExists = !ContainingPanel.isUniqueObjectName(TempName);
        } while (NameExists);

            return TempName;
    }

    public void draw(Graphics g) {
            draw(g, true);
    }

    public void draw(Graphics g, boolean insideEditor)
    {
        if (Visible)
        {
            // The simulation highlight is drawn first, so the object is drawn over it.
            if(_visSimHighlight)
                drawVisualSimHighlight(g);

            // Inside the editor, highlighting wins over selection; outside the editor the plain
            // form is always drawn.
            if (insideEditor)
            {
                if (!Highlighted)
                {
                    if (!Selected)
                    {
                        DrawSelf(g);
                    } else
                    {
                        DrawSelected(g);
                    }
                } else
                {

                    DrawHighlighted(g);
                }
            } else
            {
                DrawSelf(g);
            }
        }
    }

    // Workaround, so that BasePanelClass can control visibility
    // of the label
    public void drawLabel(Graphics g) {
        // Needs the object visible and the label present and shown.
        if (Visible && ContainsLabel && theLabel != null && IsLabelShown)
            theLabel.draw(g);
    }

    public void DrawSelf(Graphics g)
    {
    }

    public void setHighlighted(boolean newValue) {
        // The request is ignored for objects that cannot be highlighted.
        if (isHighlightable()) {
                Highlighted = newValue;
                repaint();
            }
    }

    /**
     * By default the highlighted and selected forms both end in DrawSelf, so a subclass that only
     * overrides DrawSelf looks the same in every state.
     */
    public void DrawHighlighted(Graphics g) {
            DrawSelf(g);
    }

    public void setSelected(boolean newValue) {
        if (isSelectable()) {
            Selected = newValue;
        }
    }

    public void DrawSelected(Graphics g) {
            DrawHighlighted(g);
    }

    public boolean contains(Point p) {
            return getBounds().contains(p);
    }

    public void setVisible(boolean Visibility) {
            Visible = Visibility;

        // The label is visible only when the object is visible and the label is shown; this needs
        // theLabel to exist whenever ContainsLabel is true.
        if (ContainsLabel)
                theLabel.setVisible(IsLabelShown && Visibility);
    }

    public boolean isVisible() {
            return (Visible);
    }

    public void ShowLabel(boolean ShowIt) {
        // Without a label the call changes nothing, and IsLabelShown is left as it was.
        if (theLabel != null) {
                theLabel.setVisible(ShowIt);
                IsLabelShown = ShowIt;

                setTotalBounds();
        }
    }

    public void CenterOn(int x, int y) {
            Rectangle b = getBounds();
            // For a 40x20 object, CenterOn(100, 50) places its corner at (80, 40).
            setLocation(x - b.width / 2, y - b.height / 2);
    }

    public void setLocation(int x, int y) {
            Bounds.setLocation(x, y);
            fixLabelBounds();
    }

    public void setSize(int width, int height) {
            Bounds.setSize(width, height);
            fixLabelBounds();
    }

    /**
     * Called after every bounds change, so that TotalBounds keeps up with the object and its
     * label.
     */
    public void fixLabelBounds() {
        if (ContainsLabel && theLabel != null)
                theLabel.zeroSize();

            setTotalBounds();
    }

    public Rectangle getTotalBounds() {
            return TotalBounds;
    }

    // automatically sets the totalbounds based on object and label placement
    protected void setTotalBounds() {
        if (ContainsLabel && IsLabelShown && theLabel != null) {
                    // total bounds includes both the object and the label
                    TotalBounds = (Rectangle) this.getBounds().clone();
                    TotalBounds = TotalBounds.union(theLabel.getBounds());
        } else {
                    // Copies the values in place, so TotalBounds never shares a reference with
                    // Bounds.
                    TotalBounds.setBounds(this.getBounds());
        }
    }

    public Rectangle getBounds() {
            return Bounds;
    }

    public Dimension getSize() {
            return Bounds.getSize();
    }

    public void setBounds(Rectangle rect) {
            // Copies the values, so the caller's rectangle is not kept.
            Bounds.setBounds(rect.x, rect.y, rect.width, rect.height);
            fixLabelBounds();
    }

    public void setBounds(int x, int y, int w, int h) {
            Bounds.setBounds(x, y, w, h);
            fixLabelBounds();
    }

    public boolean isVertex() {
            return vertex;
    }

    public boolean isEdgePoint() {
            return edgePoint;
    }

    public boolean isEdge() {
            return edge;
    }

    public void setContainingEdge(BaseEdgeClass theEdge) {
            ContainingEdge = theEdge;
    }

    public void setUndoList(UndoVector theList) {
            UndoList = theList;
    }

    public UndoVector getUndoList() {
            return UndoList;
    }

    // file serialization code
    public static String className = "Mobius.BaseClasses.BasePanelObjectClass";

    // the following three methods all have to be defined by the children
    public String getClassName() {
            return className;
    }

    // this should only be defined by derived classes that need to read old
    // variables
    public boolean hasLegacyClassName() {
        // True only when a subclass overrides getLegacyClassName with a non-null value.
        if (getLegacyClassName() != null)
                return true;
        else
                return false;

    }

    public String getLegacyClassName() {
            return null;
    }

    public void readObject(SaveFileReader TheReader) {
            // The state flags are reset, and lastName is cleared, before the fields are read.
            Selectable = true;
            Highlightable = true;
            Highlighted = false;
            Moveable = true;
            lastName = null;
            Selected = false;

        if (TheReader.isStartOfClass(className)) {
            String name = TheReader.readStringField("Name");
            this.setName(name);

            // Fields dropped in later versions are still read and thrown away, so the reader stays
            // aligned. A version 3 block holds Name, TypeName, TotalBounds, ContainsLabel and
            // IsLabelShown in that order.
            if (TheReader.getClassVersion() < 4) {
                    // string TypeName no longer used
                    TheReader.readStringField("TypeName");
            }

            if (TheReader.getClassVersion() < 3) {
                    // boolean Vertex takes care of whether its a vertex not
                    // needed anymore
                    TheReader.readBooleanField("Vertex");
            }

            if (TheReader.getClassVersion() < 5) {
                    // TotalBounds doesn't need to be stored anymore
                    // read it just to read the values but not do anything with
                    // them
                    TheReader.readRectangleField("TotalBounds");
            }

            ContainsLabel = TheReader.readBooleanField("ContainsLabel");
            // Version 1 blocks lack the field, so the label counts as shown.
            if (TheReader.getClassVersion() >= 2)
                    IsLabelShown = TheReader.readBooleanField("IsLabelShown");
            else
                    IsLabelShown = true;

            this.fixLabelBounds();
        }

            // Runs even if the class tag did not match, leaving the reader after this class's
            // block.
            TheReader.skipToEndOfClassDefinition();
    }

    public void writeObject(SaveFileWriter TheWriter) {
            // Writes version 5, so files saved now skip every legacy branch when read back.
            TheWriter.writeStartOfClass(className, ClassVersion);
            TheWriter.writeStringField("Name", getName());
            TheWriter.writeBooleanField("ContainsLabel", ContainsLabel);
            TheWriter.writeBooleanField("IsLabelShown", IsLabelShown);
            TheWriter.writeEndOfClass();
    }

    public void printLabelDimensions() {
            System.out.println("** BasePanelObjectClass.printLabelDimensions(): Label Dimensions are ("
                + theLabel.getSize().width + ", " + theLabel.getSize().height + ")");
    }

    public String getLastName() {
            return lastName;
    }

    public void setObjectUndoable(boolean state) {
            ObjectIsUndoable = state;
    }

    public void repaint() {
            // Asks for a repaint of only the zoomed area that the object and label cover; a
            // detached object requests nothing.
            if(ContainingPanel != null) {
                    Rectangle r = getScaledTotalBounds();
                    ContainingPanel.repaint(r.x, r.y, r.width, r.height);
        }
    }

    /**
     * The delay argument is ignored; this behaves the same as repaint().
     */
    public void repaint(long ms) {
            if (ContainingPanel != null) {
                    Rectangle r = getScaledTotalBounds();
                    ContainingPanel.repaint(r.x, r.y, r.width, r.height);
        }
    }

    public boolean select(int mx, int my) {
            // Tests unscaled bounds, so callers must pass coordinates with the zoom already
            // removed.
            return (getBounds().contains(mx, my));
    }

    /**
     * Default mouse handlers do nothing and return true.
     */
    public boolean mousePressed(MouseEvent e) {
            return true;
    }

    public boolean mouseReleased(MouseEvent e) {
            return true;
    }

    public boolean mouseMoved(MouseEvent e) {
            return true;
    }

    public boolean mouseDragged(MouseEvent e) {
            return true;
    }

    public Rectangle getScaledBounds() {
            Rectangle oldr = getBounds();
            double zf = ContainingPanel.ZoomFactor;
            // The origin is rounded down and the size up, so the scaled area is never smaller. At
            // zoom 1.5, x 3 becomes 4 and width 5 becomes 8.
            return new Rectangle((int)Math.floor(oldr.x*zf), (int)Math.floor(oldr.y*zf), (int)Math.ceil(oldr.width*zf),
                            (int)Math.ceil(oldr.height*zf));
    }

    public Rectangle getScaledTotalBounds() {
            Rectangle oldr = getTotalBounds();
            double zf = ContainingPanel.ZoomFactor;
            return new Rectangle((int)Math.floor(oldr.x*zf), (int)Math.floor(oldr.y*zf), (int)Math.ceil(oldr.width*zf),
                            (int)Math.ceil(oldr.height*zf));
    }

    public void snapToGrid(int stepSize) {
            Rectangle b = getBounds();
            int centerx = b.x + b.width / 2;
            int centery = b.y + b.height / 2;
        // Moves the centre to the middle of its grid cell: with step 20, a centre at 37 becomes
        // 30. A step of 0 throws ArithmeticException.
        centerx = centerx / stepSize * stepSize + stepSize / 2;
        centery = centery / stepSize * stepSize + stepSize / 2;
        CenterOn(centerx, centery);
    }

    // methods and fields for the Visual Simulator
    protected String _visSimText;
    protected boolean _visSimHighlight;
    protected boolean _visSimTextHighlight;

    // Reset the fields related to the visual simulator
    public void resetVisualSimFields() {
            _visSimHighlight = false;
            _visSimTextHighlight = false;
            _visSimText = null;
    }

    public String getVisualSimText() {
            return _visSimText;
    }

    public Color getVisualSimColor() {
            return VisualSimColor;
    }

    public boolean getVisualSimTextHighlight() {
            return _visSimTextHighlight;
    }

    public boolean getVisualSimHighlight() {
            return _visSimHighlight;
    }

    public void setVisualSimText(String text) {
            _visSimText = text;
    }

    public void setVisualSimHighlight(boolean state) {
            _visSimHighlight = state;
    }

    public void setVisualSimTextHighlight(boolean state) {
            _visSimTextHighlight = state;
    }

    public void drawVisualSimHighlight(Graphics g) {
            Rectangle r = getScaledTotalBounds();

            g.setColor(VisualSimColor);
            // Three rounded rectangles, 1, 2 and 3 pixels outside the scaled total bounds, form a
            // border three pixels thick.
            g.drawRoundRect(r.x - 1, r.y - 1, r.width + 2, r.height + 2, 5, 5);
            g.drawRoundRect(r.x - 2, r.y - 2, r.width + 4, r.height + 4, 5, 5);
            g.drawRoundRect(r.x - 3, r.y - 3, r.width + 6, r.height + 6, 5, 5);
    }

    public String getToolTipText() {
            return null;
    }

}
