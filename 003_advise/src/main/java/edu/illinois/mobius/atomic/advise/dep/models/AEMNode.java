/*
 * Abstract base for the nodes of an attack execution graph. It holds each node's position, size,
 * incoming and outgoing arcs, a code name and per-event listener lists. Geometry and arc changes
 * are announced through firePropertyChange, while renames go to the IEventHandler lists indexed by
 * event code. Outgoing arcs are also registered with the owning graph, so a node must be attached
 * through addToAEG or setAttackExecutionGraph before arcs are added. writeObject and readObject
 * store the geometry, code-name settings and edit mask in a tagged class block that wraps the
 * superclass fields.
 */
package edu.illinois.mobius.atomic.advise.dep.models;

import edu.illinois.mobius.core.util.IEventHandler;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.graphics.Image;

public abstract class AEMNode extends ModelElement {

	/**
	 * Property ids passed to firePropertyChange and matched by getPropertyValue and
	 * setPropertyValue; XPOS, YPOS, HEIGHT and WIDTH values travel as decimal strings.
	 */
	public static final String LOCATION_PROP = "Node.Location";
	public static final String HEIGHT_PROP = "Node.Height";
	public static final String SIZE_PROP = "Node.Size";
	public static final String NAME_PROP = "Node.Name";
	public static final String WIDTH_PROP = "Node.Width";
	public static final String SOURCE_ARCS_PROP = "Node.SourceConn";
	public static final String TARGET_ARCS_PROP = "Node.TargetConn";
	public static final String XPOS_PROP = "Node.xPos";
	public static final String YPOS_PROP = "Node.yPos";

	/**
	 * Event codes double as indexes into eventHandlers, so each must stay below MAXEVENTCODE.
	 */
	public static final int NodeNameChanged = 0;
	public static final int UseDefaultChanged = 1;
	public static final int CodeNameChanged = 2;
	protected static final int MAXEVENTCODE = 3;

	/*
	 * Prohibit or allow name changes
	 */
	protected int editingMask;
	/**
	 * A set bit in editingMask forbids that kind of edit; the mask is 0 by default, so everything
	 * is editable until setEditMask is called.
	 */
	protected static final int EDIT_NAME = 0x01;
	protected static final int EDIT_CODENAME = 0x02;
	protected static final int EDIT_USEDEFAULT = 0x04;


	private static final long serialVersionUID = -6098078311564448071L;
	private static final int ClassVersion = 1;

	/**
	 * Private mutable geometry; getters hand out copies, so callers can only change it through
	 * setLocation and setSize.
	 */
	private Point location = new Point(0, 0);
	private Dimension size = new Dimension(50, 50);
	/**
	 * Arcs leaving this node and arcs entering it; duplicates are not filtered.
	 */
	private List<Arc> sourceArcs = new ArrayList<Arc>();
	private List<Arc> targetArcs = new ArrayList<Arc>();
	/**
	 * Owning graph, needed by addArc and removeArc for outgoing arcs and by setName for its
	 * uniqueness check.
	 */
	protected AttackExecutionGraph aeg;

	private String codeName;
	/**
	 * When true, codeName is regenerated from name on every successful rename.
	 */
	private boolean useDefaultCodeName;

	/**
	 * One listener list per event code, created in initDefaults; these lists are not saved or
	 * restored.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<IEventHandler>[] eventHandlers;

	/**
	 * The name is assigned before initDefaults so that the default code name is derived from it.
	 */
	public AEMNode(String name) {
		this.name = name;
		initDefaults();
	}

	/**
	 * Same as the single-argument form, then attaches the node to the given graph through the
	 * overridable addToAEG.
	 */
	public AEMNode(String name, AttackExecutionGraph aem) {
		this.name = name;
		initDefaults();
		addToAEG(aem);
	}

	/**
	 * Used when the state is loaded from a save file; name then comes from the superclass or is
	 * forced to an empty string.
	 */
	protected AEMNode() {
		initDefaults();
	}

	@SuppressWarnings("unchecked")
	private void initDefaults() {
		// Guards generateDefaultCodeName, which calls replaceAll on name and would throw a
		// NullPointerException on null.
		if (name == null)
			name = "";
		// Creates MAXEVENTCODE (3) empty lists so notify and add never meet a null slot.
		eventHandlers = new ArrayList[MAXEVENTCODE];
		for (int x = 0; x < MAXEVENTCODE; x++)
			eventHandlers[x] = new ArrayList<IEventHandler>();
		// Starts with the default code name, for example the name "Log In" gives the code name
		// "LogIn".
		setUseDefaultCodeName(true);
		editingMask = 0x00;
	}

	/**
	 * Returns a copy, so changing the returned point does not move the node.
	 */
	public Point getLocation() {
		return location.getCopy();
	}

	/**
	 * Replaces the whole mask; for example EDIT_NAME | EDIT_CODENAME (0x03) locks both names but
	 * leaves useDefault editable.
	 */
	protected void setEditMask(int mask) {
		this.editingMask = mask;
	}

	/**
	 * True when the EDIT_NAME bit is clear; with mask 0x05 the bit is set, so this returns false.
	 */
	public boolean canEditName() {
		if ((editingMask & EDIT_NAME) == 0)
			return true;
		return false;
	}

	public boolean canEditCodeName() {
		if ((editingMask & EDIT_CODENAME) == 0)
			return true;
		return false;
	}

	public boolean canEditUseDefault() {
		if ((editingMask & EDIT_USEDEFAULT) == 0)
			return true;
		return false;
	}

	/**
	 * Returns only geometry ids as strings and defers every other id to ModelElement.
	 */
	public Object getPropertyValue(Object id) {
		if (XPOS_PROP.equals(id)) {
			return Integer.toString(location.x);
		} else if (YPOS_PROP.equals(id)) {
			return Integer.toString(location.y);
		} else if (HEIGHT_PROP.equals(id)) {
			return Integer.toString(size.height);
		} else if (WIDTH_PROP.equals(id)) {
			return Integer.toString(size.width);
		}
		return super.getPropertyValue(id);
	}

	public void setPropertyValue(Object id, Object value) {
		if (XPOS_PROP.equals(id)) {
			// The value must be a String holding an integer; otherwise the cast or parseInt
			// throws. Example: "120" with location (10,20) moves the node to (120,20).
			int x = Integer.parseInt((String) value);
			setLocation(new Point(x, location.y));
		} else if (YPOS_PROP.equals(id)) {
			int y = Integer.parseInt((String) value);
			setLocation(new Point(location.x, y));
		} else if (HEIGHT_PROP.equals(id)) {
			int height = Integer.parseInt((String) value);
			setSize(new Dimension(size.width, height));
		} else if (WIDTH_PROP.equals(id)) {
			int width = Integer.parseInt((String) value);
			setSize(new Dimension(width, size.height));
		} else {
			super.setPropertyValue(id, value);
		}
	}

	public Dimension getSize() {
		return size.getCopy();
	}

	/**
	 * Copies the coordinates into the existing point and fires LOCATION_PROP every time, even when
	 * the position is unchanged; the old value is passed as null.
	 */
	public void setLocation(Point newLocation) {
		if (newLocation == null) {
			throw new IllegalArgumentException();
		}
		location.setLocation(newLocation);
		firePropertyChange(LOCATION_PROP, null, location);
	}

	public void setSize(Dimension newSize) {
		if (newSize == null) {
			throw new IllegalArgumentException();
		}
		// Unlike setLocation, fires SIZE_PROP only when the size actually changes.
		if (!this.size.equals(newSize)) {
			this.size.setSize(newSize);
			firePropertyChange(SIZE_PROP, null, size);
		}
	}

	public void addArc(Arc arc) {
		// Rejects null and self-loops. An arc that neither starts nor ends here is silently
		// ignored.
		if (arc == null || arc.getSource() == arc.getTarget()) {
			throw new IllegalArgumentException();
		}
		// Only the source side registers the arc with the graph, so each arc reaches the graph
		// once, and aeg must be non-null at that point.
		if (arc.getSource() == this) {
			sourceArcs.add(arc);
			aeg.addArc(arc);
			firePropertyChange(SOURCE_ARCS_PROP, null, arc);
		} else if (arc.getTarget() == this) {
			// The target side records the arc locally only.
			targetArcs.add(arc);
			firePropertyChange(TARGET_ARCS_PROP, null, arc);
		}
	}

	/**
	 * Mirrors addArc: the source side also removes the arc from the graph, and an unrelated arc is
	 * ignored.
	 */
	public void removeArc(Arc arc) {
		if (arc == null) {
			throw new IllegalArgumentException();
		}
		if (arc.getSource() == this) {
			sourceArcs.remove(arc);
			aeg.removeArc(arc);
			firePropertyChange(SOURCE_ARCS_PROP, null, arc);
		} else if (arc.getTarget() == this) {
			targetArcs.remove(arc);
			firePropertyChange(TARGET_ARCS_PROP, null, arc);
		}
	}

	/**
	 * Both arc getters return fresh copies, so changing the result does not change the node's
	 * arcs.
	 */
	public List<Arc> getSourceArcs() {
		return new ArrayList<Arc>(sourceArcs);
	}

	public List<Arc> getTargetArcs() {
		return new ArrayList<Arc>(targetArcs);
	}

	public AttackExecutionGraph getAttackExecutionModel() {
		return this.aeg;
	}

    public void setName(String name) {
        //Check that our new name doesn't already exist in this AEM
        if (aeg != null && !aeg.nodeNameExists(name)) {
            // A rename happens only when the node is attached and the graph has no node with the
            // new name; otherwise the call does nothing and no event fires.
            String orig = this.name;
            this.name = name;
            //if we're using a default code name, commit changes now
            if (useDefaultCodeName)
                setCodeName(generateDefaultCodeName());
            
            // Listeners for NodeNameChanged receive the old name under "originalName" and this
            // node under "node".
            HashMap<String, Object> details = new HashMap<String, Object>();
            details.put("originalName", orig);
            details.put("node", this);
            notifyEventHandlers(NodeNameChanged, details);
        }
    }

    public String getCodeName() {
        return this.codeName;
    }

    /**
     * Sets the code name without checks and without firing an event; a later rename overwrites it
     * if useDefaultCodeName is still true.
     */
    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    /**
     * Turning the flag on regenerates the code name at once; turning it off keeps the current code
     * name.
     */
    public void setUseDefaultCodeName(boolean value) {
        this.useDefaultCodeName = value;
        if (value)
            this.codeName = generateDefaultCodeName();
    }

    public boolean isUsingDefaultCodeName() {
        return this.useDefaultCodeName;
    }

    /**
     * Strips spaces, parentheses, braces, semicolons, periods, commas, hyphens and ampersands. For
     * example "A-B & C.d" becomes "ABCd".
     */
    private String generateDefaultCodeName() {
        return name.replaceAll("[ (){};.,\\-&]", "");
    }	

    //Abstracts for AEMNode type. Implementations will return a reference to the proper image.
    public abstract String getType();
    public abstract Image getIcon();

    /**
     * Overridable flag; every node shown here reports false.
     */
    public boolean isConstant() {
        return false;
    }

    //whether an arc from this node to the given target is allowed
    abstract public boolean canConnectTo(AEMNode target);

    public void addEventHandler(int type, IEventHandler handler) {
        // Ignores out-of-range codes and handlers already registered for that code, so each
        // handler is called at most once per event.
        if (type >= 0 && type < MAXEVENTCODE && !eventHandlers[type].contains(handler))
            eventHandlers[type].add(handler);
    }

    /**
     * Removes the handler from all event codes.
     */
    public void removeEventHandler(IEventHandler handler) {
        for (int x = 0; x < MAXEVENTCODE; x++)
            eventHandlers[x].remove(handler);
    }

    public void removeEventHandler(int type, IEventHandler handler) {
        if (type >= 0 && type < MAXEVENTCODE)
            eventHandlers[type].remove(handler);
    }

    /**
     * Unknown codes are ignored.
     */
    public void notifyEventHandlers(int type, HashMap<String, Object> details) {
        if (type < 0 || type >= MAXEVENTCODE)
            return;
        // Handlers run in registration order over the live list, so a handler must not add or
        // remove handlers of the same code during the callback.
        for (IEventHandler handler : eventHandlers[type]) {
            handler.handleEvent(type, details);
        }
    }	

    @Override
    public void writeObject(SaveFileWriter theWriter) {
        // The tag and field order must match readObject exactly, because the reader reads fields
        // in sequence.
        theWriter.writeStartOfClass("edu.illinois.mobius.atomic.advise.model.AEMNode", ClassVersion);
        super.writeObject(theWriter);
        theWriter.writeIntField("locationX", location.x);
        theWriter.writeIntField("locationY", location.y);
        theWriter.writeIntField("sizeWidth", size.width);
        theWriter.writeIntField("sizeHeight", size.height);
        theWriter.writeStringField("codeName", codeName);
        theWriter.writeBooleanField("useDefault", useDefaultCodeName);
        theWriter.writeIntegerField("editMask", editingMask);
        theWriter.writeEndOfClass();
    }

    @Override
    public void readObject(SaveFileReader theReader) {
        // If the next block is not an AEMNode block, the node keeps its current values and no
        // superclass fields are read.
        if (theReader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.AEMNode")) {
            super.readObject(theReader);
            // Replaces the point and dimension objects directly, so no property change events fire
            // while loading.
            location = new Point(theReader.readIntField("locationX"), theReader.readIntField("locationY"));
            size = new Dimension(theReader.readIntField("sizeWidth"), theReader.readIntField("sizeHeight"));
            codeName = theReader.readStringField("codeName");
            useDefaultCodeName = theReader.readBooleanField("useDefault");
            editingMask = theReader.readIntField("editMask");
        }
        // Runs in both cases, so the reader is left after this class block even if some fields
        // were not read.
        theReader.skipToEndOfClassDefinition();
    }

    /**
     * Base attach always succeeds; subclasses extend it to also register with the graph's
     * collections.
     */
    public boolean addToAEG(AttackExecutionGraph aeg) {
        this.aeg = aeg;
        return true;
    }

    /**
     * Attaches only when no graph is set yet; a node already in a graph keeps its first one.
     */
    public void setAttackExecutionGraph(AttackExecutionGraph attackExecutionGraph) {
        if (aeg == null)
            aeg = attackExecutionGraph;
    }	
}
