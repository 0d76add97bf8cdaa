/*
 * Acts as the root GEF edit part for an AttackExecutionGraph diagram. It draws a freeform
 * container and lists the graph's nodes, plus any registered curve models, as its children.
 * Through an XY layout policy it turns node moves and node creation into
 * AEGNodeSetConstraintCommand and AEGNodeCreateCommand objects. It registers itself as a listener
 * on the graph in setModel, and the graph's callbacks then add, remove or refresh child edit parts
 * directly. A node-to-part map and a list of curve parts are kept in step with those children.
 * When the containing editor closes, a workbench part listener detaches this part from the graph.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg;

import edu.illinois.mobius.atomic.advise.commands.AEGNodeCreateCommand;
import edu.illinois.mobius.atomic.advise.commands.AEGNodeSetConstraintCommand;
import edu.illinois.mobius.atomic.advise.editors.ADVISEEditor;
import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Curve;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.IAttackExecutionGraphListener;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.ShortestPathConnectionRouter;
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
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

public class AttackExecutionModelEditPart extends AbstractGraphicalEditPart implements IAttackExecutionGraphListener {

	/**
	 * Lets listener callbacks find a node's edit part to refresh or remove; filled by
	 * refreshEditParts and handleAEGNodeAdded, and trimmed entry by entry in handleAEGNodeRemoved.
	 */
	private HashMap<AEGNode,EditPart> editParts;
	/**
	 * Holds the edit parts made in handleCurveAdded, in insertion order; getModelChildren appends
	 * their models after the nodes, so a refresh keeps curves as children until handleCurveRemoved
	 * drops them all.
	 */
	private ArrayList<EditPart> curveParts;
	
	public AttackExecutionModelEditPart() {
		super();
		editParts = new HashMap<AEGNode,EditPart>();
		curveParts = new ArrayList<EditPart>();
	}
	
	public void setModel(Object model) {
		super.setModel(model);
		AttackExecutionGraph aeg = getCastedModel();
		// Registers for graph callbacks as soon as the model is set; only the partClosed handler
		// installed in activate removes this listener again.
		aeg.getListeners().add(this);
	}

	protected IFigure createFigure() {
		 // A figure is used to render an actual graphical object (e.g.,
		 // rectangle, ellipse, etc.). This line creates a transparent
		 // figure (i.e., container) to contain other figures.
		 Figure f = new FreeformLayer();
		 // This line sets a margin (i.e., three pixels on each side of the
		 // container).
		 f.setBorder(new MarginBorder(3));
		 // The next line uses a free-form layout manager, which gives
		 // the user complete flexibility when moving child elements
		 // around (child elements can be moved anywhere without having
		 // to maintain alignment with adjacent elements)
		 f.setLayoutManager(new FreeformLayout());
		 ConnectionLayer connLayer = (ConnectionLayer)getLayer(LayerConstants.CONNECTION_LAYER);  
		 // Routes connections on the viewer's connection layer around the figures held in this
		 // container.
		 connLayer.setConnectionRouter(new ShortestPathConnectionRouter(f));
		 return f;
	}
	
	@Override
	protected void createEditPolicies() {
		// The following line specifies that this EditPart can't be
		// selected by itself.
		installEditPolicy(EditPolicy.COMPONENT_ROLE,
				new RootComponentEditPolicy());
		// The LayoutEditPolicy defines what roles the "AttackExecutionModelEditPart"
		// plays for child EditParts: it creates and moves the nodes it contains.
		installEditPolicy(EditPolicy.LAYOUT_ROLE,
				new AEMXYLayoutEditPolicy());
		// No selection feedback for the diagram itself.
		installEditPolicy("Selection Feedback", null);
	}
	
	// Rebuilds the node-to-EditPart map from the current children.
	private void refreshEditParts() {
		editParts.clear();
		// Both collections start empty; the loop below re-adds only node parts, so curveParts
		// stays empty after a rebuild.
		curveParts.clear();
		List<?> objs = getChildren();
		for (Object o: objs) {
			// Children of any other kind, such as curve parts, are skipped.
			if (o instanceof AEGNodeEditPart) {
				AEGNodeEditPart aegnode = (AEGNodeEditPart)o;
				editParts.put(aegnode.getAEGNode(), aegnode);
			}
		}
	}
	
	/**
	 * Gives every child move-only handles, turns node moves into AEGNodeSetConstraintCommand and
	 * builds AEGNodeCreateCommand for six node classes.
	 */
	private static class AEMXYLayoutEditPolicy extends XYLayoutEditPolicy {
		@Override
		protected Command createChangeConstraintCommand(EditPart child,
				Object constraint) {
			// The overload taking the request is used instead.
			return null;
		}

		@Override
		protected Command createChangeConstraintCommand(ChangeBoundsRequest request,
				EditPart child, Object constraint) {
			// Node moves pass the request along with the new rectangle; other children or
			// constraint kinds fall back to the XYLayoutEditPolicy default.
			if (child instanceof AEGNodeEditPart && constraint instanceof Rectangle) {
				return new AEGNodeSetConstraintCommand((AEGNode)child.getModel(), request, (Rectangle)constraint);
			}

			return super.createChangeConstraintCommand(request, child, constraint);
		}
		
		@Override
		protected EditPolicy createChildEditPolicy(EditPart child) {
			// Children can be moved but not resized.
			return new NonResizableEditPolicy();
		}
		
		/**
		 * Return a Command to create a new AEGNode.
		 */
		@Override
		protected Command getCreateCommand(CreateRequest request) {
			Object childClass = request.getNewObjectType();
			// Classes are compared by identity, so only these exact six classes are accepted, not
			// subclasses; anything else gets the null command below, which GEF treats as a request
			// it cannot carry out.
			if (childClass == Goal.class ||
					childClass == Knowledge.class ||
					childClass == Access.class ||
					childClass == Skill.class ||
					childClass == Step.class ||
					childClass == SystemSV.class) {
				// The command receives the new node object, the graph shown by this policy's host,
				// and the drop rectangle from getConstraintFor.
				return new AEGNodeCreateCommand(
						(AEGNode)request.getNewObject(),
						(AttackExecutionGraph)this.getHost().getModel(),
						(Rectangle)this.getConstraintFor(request));
			}
			
			// unexpected type of object to create.
			return null; 
		}
	}
	
	/**
	 * On activation, registers a part listener that detaches this edit part from the model's
	 * listeners when the containing editor is closed.
	 */
	private boolean firstActivate = true;
	@Override
	public void activate() {
		// The flag makes this setup run only on the first activation, so a deactivate and
		// reactivate does not rebuild the map or add a second part listener.
		if (firstActivate) {
			firstActivate = false;
			this.refreshEditParts();
			EditDomain ed = getRoot().getViewer().getEditDomain();
			// The listener is only installed when the viewer's domain is a DefaultEditDomain, the
			// type that supplies getEditorPart here.
			if (ed instanceof DefaultEditDomain) {
				DefaultEditDomain ded = (DefaultEditDomain)ed;
				ADVISEEditor ae = null;
				// For an AttackExecutionGraphEditor the watched part is its containing editor;
				// otherwise theRootEditor stays null and the partClosed check never matches.
				if (ded.getEditorPart() instanceof AttackExecutionGraphEditor) {
					AttackExecutionGraphEditor aeged = (AttackExecutionGraphEditor)ded.getEditorPart();
					ae = aeged.getContainingEditor();
				}
				final ADVISEEditor theRootEditor = ae;
				ded.getEditorPart().getEditorSite().getPage().addPartListener(new IPartListener() {
					@Override
					public void partOpened(IWorkbenchPart part) {
					}
					
					@Override
					public void partDeactivated(IWorkbenchPart part) {
					}
					
					@Override
					public void partClosed(IWorkbenchPart part) {
						if (part == theRootEditor) {
							// Stops graph callbacks to this part, then unregisters the listener
							// from the page, so this cleanup runs at most once.
							getCastedModel().getListeners().remove(AttackExecutionModelEditPart.this);
							part.getSite().getPage().removePartListener(this);
						}
					}
					
					@Override
					public void partBroughtToTop(IWorkbenchPart part) {
					}
					
					@Override
					public void partActivated(IWorkbenchPart part) {
					}
				});
			}
		}
	    // Runs on every activation, after the one-time setup above.
	    super.activate();
	}

	private AttackExecutionGraph getCastedModel() {
		return (AttackExecutionGraph)getModel();
	}
	
	/**
	 * Nodes are model children, together with the curves whose parts were added by handleCurveAdded.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected List getModelChildren() {
		// return a list of cells
		List<Object> children = new ArrayList<Object>(getCastedModel().getAllNodes());
		// Curve models come from curveParts rather than from the graph, so a curve is a child only
		// while handleCurveAdded has registered it.
		for (EditPart ep : curveParts) {
			children.add(ep.getModel());
		}
		return children;
	}

	// Empty EObject implementation.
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
	}
	
	@Override
	public void handleAEGNodeSizeChanged(AEGNode node) {
	}
	
	@Override
	public void handleArcAdded(Arc arc) {
		// Refreshes the part at each end of the arc, then this part; both ends must already be in
		// editParts, because the lookup result is used without a null check.
		this.editParts.get(arc.getSource()).refresh();
		this.editParts.get(arc.getTarget()).refresh();
		this.refresh();
	}
	
	@Override
	public void handleArcRemoved(Arc arc, AttackExecutionGraph aeg) {
		// Ends are resolved again by stored name and type in the graph passed in, not through node
		// references held by the arc.
		AEGNode src = aeg.getNode(arc.getSourceName(), arc.getSourceType());
		AEGNode tgt = aeg.getNode(arc.getTargetName(), arc.getTargetType());

		// Either end node may already have been removed
		if (src != null)
			this.editParts.get(src).refresh();
		if (tgt != null)
			this.editParts.get(tgt).refresh();
		this.refresh();
	}
	
	@Override
	public void handleAEGNodeAdded(AEGNode node) {
		// createChild builds the part through the viewer's edit part factory; index -1 appends it
		// after the existing children, and the map entry lets later arc and curve callbacks find
		// it.
		EditPart ep = this.createChild(node);
		this.addChild(ep, -1);
		this.editParts.put(node, ep);
	}
	
	@Override
	public void handleAEGNodeRemoved(AEGNode node) {
		// The node must have a map entry; its part is removed from the map before it is taken out
		// of the children.
		EditPart ep = this.editParts.remove(node);
		this.removeChild(ep);
	}
	
	@Override
	public void handleAEGNodeRenamed(AEGNode node, String oldName) {
	}
	
	@Override
	public void handleCurveAdded(Curve curve) {
		// Sets the curve's end parts from the map before createChild, because
		// CurveEditPart.createFigure reads sourcePart and destPart to anchor the line.
		curve.sourcePart = (AEGNodeEditPart)this.editParts.get(curve.source);
		curve.destPart = (AEGNodeEditPart)this.editParts.get(curve.dest);

		EditPart ep = this.createChild(curve);
		this.addChild(ep, -1);
		// Recording the part here is what keeps its curve in getModelChildren on later refreshes.
		this.curveParts.add(ep);
	}
	
	@Override
	public void handleCurveRemoved() {
		// Removes every tracked curve part at once, iterating a toArray copy; the list is cleared
		// only after the loop.
		for (Object o: this.curveParts.toArray()) {
			CurveEditPart ep = (CurveEditPart)o;
			this.removeChild(ep);
		}
		this.curveParts.clear();
	}
}
