/*
 * Acts as the controller for one attack execution graph node in a GEF diagram. It picks the
 * figure, colour and connection anchor by the model's subtype: Goal, Access, Knowledge, Skill,
 * Step or SystemSV. It places the figure from the node's stored position and size, and it exposes
 * the node's source and target arcs as connections. The part is registered on the node's listener
 * list in setModel and activate and removed in deactivate, so location and size events redraw it.
 * A primary selection or an open request shows the node in the active editor's details view.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg;

import edu.illinois.mobius.atomic.advise.commands.ArcCreateCommand;
import edu.illinois.mobius.atomic.advise.commands.ArcReconnectCommand;
import edu.illinois.mobius.atomic.advise.editors.ADVISEEditor;
import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.IAEGNodeListener;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.EllipseAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.RoundedRectangle;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class AEGNodeEditPart extends AbstractGraphicalEditPart implements
		NodeEditPart, IAEGNodeListener {

	/**
	 * The anchor is created lazily on first use, then shared by every source and target connection
	 * of this part.
	 */
	private ConnectionAnchor anchor;

	/**
	 * The map is static, so all node parts share it, and each distinct RGB gets a single Color on
	 * the workbench display.
	 */
	private static final Map<RGB, Color> COLORS = new HashMap<RGB, Color>();

	private static Color color(int r, int g, int b) {
		RGB rgb = new RGB(r, g, b);
		// For example, the first Goal node creates the Color for (255, 189, 115), and every later
		// Goal node gets that same cached object.
		Color c = COLORS.get(rgb);
		if (c == null) {
			c = new Color(PlatformUI.getWorkbench().getDisplay(), rgb);
			COLORS.put(rgb, c);
		}
		return c;
	}

	public AEGNodeEditPart() {
		this.addEditPartListener(new EditPartListener() {

			@Override
			public void selectedStateChanged(EditPart editpart) {
				// Only a primary selection opens details, so extra nodes added to a
				// multi-selection do not switch the details view.
				if (editpart.getSelected() == EditPart.SELECTED_PRIMARY &&
						editpart instanceof AEGNodeEditPart) {
					AEGNodeEditPart aemnode = (AEGNodeEditPart) editpart;

					IEditorPart e = PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow().getActivePage()
							.getActiveEditor();
					if (e instanceof ADVISEEditor) {
						ADVISEEditor editor = (ADVISEEditor) e;
						editor.openDetailsView(aemnode);
					}
				}
			}

			@Override
			public void removingChild(EditPart child, int index) {

			}

			@Override
			public void partDeactivated(EditPart editpart) {

			}

			@Override
			public void partActivated(EditPart editpart) {

			}

			@Override
			public void childAdded(EditPart child, int index) {

			}
		});
	}

	@Override
	protected IFigure createFigure() {
		IFigure f = createFigureForModel();
		// Opaque figures fill their interior with the background colour chosen below.
		f.setOpaque(true);
		return f;
	}

	private IFigure createFigureForModel() {
		IFigure f = null;
		if (getModel() instanceof Goal) {
			f = new Ellipse();
			f.setBackgroundColor(color(255, 189, 115));
		} else if (getModel() instanceof Access) {
			f = new RectangleFigure();
			f.setBackgroundColor(color(221, 157, 157));
		} else if (getModel() instanceof Knowledge) {
			f = new Ellipse();
			f.setBackgroundColor(color(202, 255, 204));
		} else if (getModel() instanceof Skill) {
			f = new SkillFigure((Skill) getModel());
			f.setBackgroundColor(color(199, 221, 243));
		} else if (getModel() instanceof Step) {
			f = new StepFigure((Step) getModel());
			f.setBackgroundColor(color(255, 255, 187));
		} else if (getModel() instanceof SystemSV) {
			RoundedRectangle rrFig = new RoundedRectangle();
			// The 30 by 30 corners tell SystemSV nodes apart from the square-cornered Access
			// rectangles.
			rrFig.setCornerDimensions(new Dimension(30, 30));
			f = rrFig;
			f.setBackgroundColor(color(210, 210, 210));
		} else {
			// Any model type without a branch here fails at figure creation, so a new node type
			// also needs a branch in getConnectionAnchor.
			throw new IllegalArgumentException();
		}
		return f;
	}

	@Override
	protected void createEditPolicies() {
		// Creating a connection takes two steps. The source node's policy makes the command and
		// stores it as the request's start command. The target node's policy later fetches that
		// command and fills in the target.
		installEditPolicy("GraphicalNodeEditPolicy",
				new GraphicalNodeEditPolicy() {

					@Override
					protected Command getConnectionCreateCommand(
							CreateConnectionRequest request) {
						AEGNode source = (AEGNode) getHost().getModel();
						ArcCreateCommand cmd = new ArcCreateCommand(source);
						request.setStartCommand(cmd);
						return cmd;
					}

					@Override
					protected Command getConnectionCompleteCommand(
							CreateConnectionRequest request) {
						ArcCreateCommand cmd = (ArcCreateCommand) request
								.getStartCommand();
						// The cast assumes the start command was made by
						// getConnectionCreateCommand above; the host here is the node the user
						// released on.
						cmd.setTarget((AEGNode) getHost().getModel());
						return cmd;
					}

					@Override
					protected Command getReconnectSourceCommand(
							ReconnectRequest request) {
						Arc conn = (Arc) request.getConnectionEditPart()
								.getModel();
						AEGNode newSource = (AEGNode) getHost().getModel();
						// Each reconnect command changes only one end of the existing arc, leaving
						// the other end as it was.
						ArcReconnectCommand cmd = new ArcReconnectCommand(conn);
						cmd.setNewSource(newSource);
						return cmd;
					}

					@Override
					protected Command getReconnectTargetCommand(
							ReconnectRequest request) {
						Arc conn = (Arc) request.getConnectionEditPart()
								.getModel();
						AEGNode newTarget = (AEGNode) getHost().getModel();
						ArcReconnectCommand cmd = new ArcReconnectCommand(conn);
						cmd.setNewTarget(newTarget);
						return cmd;
					}

				});

	}

	/**
	 * Based on the type of node the anchor will be different.
	 */
	protected ConnectionAnchor getConnectionAnchor() {
		if (anchor == null) {
			// Goals and Knowledge are drawn as ellipses, so their connections end on the ellipse
			// outline. Step, Access and SystemSV connections end on the figure's bounding box, and
			// Skill uses its own anchor.
			if (getModel() instanceof Goal || getModel() instanceof Knowledge) {
				anchor = new EllipseAnchor(getFigure());
			} else if (getModel() instanceof Step
					|| getModel() instanceof Access
					|| getModel() instanceof SystemSV) {
				anchor = new ChopboxAnchor(getFigure());
			} else if (getModel() instanceof Skill) {
				anchor = new SkillFigureAnchor(getFigure());
			} else {
				throw new IllegalArgumentException("unexpected model");
			}
		}

		return anchor;
	}

	protected ConnectionAnchor getPathAnchor(int offset) {
		// Unlike getConnectionAnchor, this makes a new anchor on each call, using the given
		// offset.
		ConnectionAnchor a = new PathAnchor(getFigure(), offset);
		return a;
	}

	@Override
	public ConnectionAnchor getSourceConnectionAnchor(
			ConnectionEditPart connection) {
		// All four anchor methods return the same cached anchor, for both existing connections and
		// connections still being created.
		return getConnectionAnchor();
	}

	@Override
	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return getConnectionAnchor();
	}

	@Override
	public ConnectionAnchor getTargetConnectionAnchor(
			ConnectionEditPart connection) {
		return getConnectionAnchor();
	}

	@Override
	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return getConnectionAnchor();
	}

	@Override
	protected List<Arc> getModelSourceConnections() {
		// GEF builds connection edit parts from these arc lists, so an arc shows up once it is in
		// the node's source or target list.
		return getAEGNode().getSourceArcs();
	}

	@Override
	protected List<Arc> getModelTargetConnections() {
		return getAEGNode().getTargetArcs();
	}

	/**
	 * this will cause the edit part to refresh its visuals within the figure,
	 * usually in response to state changes in the model or property changes in
	 * the editor
	 */
	@Override
	protected void refreshVisuals() {
		// The model stores absolute layout values, so a node at x 10, y 20 with width 80 and
		// height 40 becomes Rectangle(10, 20, 80, 40). That rectangle is the constraint passed to
		// the parent.
		AEGNode node = getAEGNode();
		Rectangle bounds = new Rectangle(node.getXpos(), node.getYpos(),
				node.getWidth(), node.getHeight());
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
				bounds);
	}
	
	/**
	 * overriding to have our action connect to the object's details view.
	 */
	@Override
	public void performRequest(Request req) {
		// An open request is normally a double-click. Here the details view opens only when the
		// active editor is an AttackExecutionGraphEditor, and the request still reaches the
		// superclass.
		if (REQ_OPEN.equals(req.getType())) {
			IEditorPart e = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getActivePage().getActiveEditor();
			if (e instanceof AttackExecutionGraphEditor) {
				AttackExecutionGraphEditor editor = (AttackExecutionGraphEditor) e;
				editor.openDetailsView(this);
			}
		}
		super.performRequest(req);
	}

	/**
	 * Part of the Model View Controller. After the change operation on the
	 * model's side, the controller will send out notifications to the views,
	 * and thus the view will be able to obtain the value of the model changes
	 * at this time.
	 */
	@Override
	public void setModel(Object model) {
		// The old node's listener is removed before the model changes, so a replaced node stops
		// sending events to this part.
		AEGNode node = getAEGNode();
		if (node != null) {
			node.getListeners().remove(this);
		}
		if (model instanceof AEGNode) {
			node = (AEGNode) model;
			node.getListeners().add(this);
		}
		super.setModel(model);
	}

	@Override
	public void activate() {
		super.activate();
		if (getModel() instanceof AEGNode) {
			// Removing first means that re-adding in activate, after setModel already added the
			// part, still leaves only one registration.
			getAEGNode().getListeners().remove(this);
			getAEGNode().getListeners().add(this);
		}
	}

	@Override
	public void deactivate() {
		// The listener is removed before the superclass deactivates, so no model event reaches a
		// part that is being torn down.
		if (getModel() instanceof AEGNode) {
			getAEGNode().getListeners().remove(this);
		}
		super.deactivate();
	}

	/**
	 * None of these EObject methods keeps any state: each returns null or false or does nothing.
	 */
	@Override
	public EClass eClass() {

		return null;
	}

	@Override
	public Resource eResource() {

		return null;
	}

	@Override
	public EObject eContainer() {

		return null;
	}

	@Override
	public EStructuralFeature eContainingFeature() {

		return null;
	}

	@Override
	public EReference eContainmentFeature() {

		return null;
	}

	@Override
	public EList<EObject> eContents() {

		return null;
	}

	@Override
	public TreeIterator<EObject> eAllContents() {

		return null;
	}

	@Override
	public boolean eIsProxy() {

		return false;
	}

	@Override
	public EList<EObject> eCrossReferences() {

		return null;
	}

	@Override
	public Object eGet(EStructuralFeature feature) {

		return null;
	}

	@Override
	public Object eGet(EStructuralFeature feature, boolean resolve) {

		return null;
	}

	@Override
	public void eSet(EStructuralFeature feature, Object newValue) {

	}

	@Override
	public boolean eIsSet(EStructuralFeature feature) {

		return false;
	}

	@Override
	public void eUnset(EStructuralFeature feature) {

	}

	@Override
	public Object eInvoke(EOperation operation, EList<?> arguments)
			throws InvocationTargetException {

		return null;
	}

	@Override
	public EList<Adapter> eAdapters() {

		return null;
	}

	@Override
	public boolean eDeliver() {

		return false;
	}

	@Override
	public void eSetDeliver(boolean deliver) {

	}

	@Override
	public void eNotify(Notification notification) {

	}

	@Override
	public void handleAEGNodeLocationChanged(AEGNode node) {
		// Location and size events both reapply the bounds from the model, which moves or resizes
		// the figure.
		refreshVisuals();
	}

	@Override
	public void handleAEGNodeSizeChanged(AEGNode node) {
		refreshVisuals();

	}

	public AEGNode getAEGNode() {
		// The cast requires the model to be an AEGNode, and refreshVisuals and the listener
		// methods depend on that.
		return (AEGNode) getModel();
	}

	@Override
	public void handleAEGNodeRenamed(AEGNode node, String oldName) {
		
	}
}
