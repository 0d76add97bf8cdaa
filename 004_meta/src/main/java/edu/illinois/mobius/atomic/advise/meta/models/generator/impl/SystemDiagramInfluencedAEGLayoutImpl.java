package edu.illinois.mobius.atomic.advise.meta.models.generator.impl;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.atomic.advise.meta.models.generator.SystemDiagramInfluencedAEGLayout;
import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Spliterator;
import java.util.function.Consumer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>System Diagram Influenced AEG Layout</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.SystemDiagramInfluencedAEGLayoutImpl#getComponents <em>Components</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.SystemDiagramInfluencedAEGLayoutImpl#getRelationships <em>Relationships</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.SystemDiagramInfluencedAEGLayoutImpl#getNodes <em>Nodes</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.SystemDiagramInfluencedAEGLayoutImpl#getArcs <em>Arcs</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SystemDiagramInfluencedAEGLayoutImpl extends EObjectImpl implements SystemDiagramInfluencedAEGLayout {
	public static final int HORIZONTAL_PADDING = 50;
	public static final int VERTICAL_PADDING = 80;
	/**
	 * The cached value of the '{@link #getComponents() <em>Components</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComponents()
	 * @generated
	 * @ordered
	 */
	protected EList<Component> components;

	/**
	 * The cached value of the '{@link #getRelationships() <em>Relationships</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRelationships()
	 * @generated
	 * @ordered
	 */
	protected EList<Relationship> relationships;

	/**
	 * The cached value of the '{@link #getNodes() <em>Nodes</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNodes()
	 * @generated
	 * @ordered
	 */
	protected EList<AEGNode> nodes;

	/**
	 * The cached value of the '{@link #getArcs() <em>Arcs</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArcs()
	 * @generated
	 * @ordered
	 */
	protected EList<Arc> arcs;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SystemDiagramInfluencedAEGLayoutImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GeneratorPackage.Literals.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Component> getComponents() {
		if (components == null) {
			components = new EObjectResolvingEList<Component>(Component.class, this, GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__COMPONENTS);
		}
		return components;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Relationship> getRelationships() {
		if (relationships == null) {
			relationships = new EObjectResolvingEList<Relationship>(Relationship.class, this, GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__RELATIONSHIPS);
		}
		return relationships;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<AEGNode> getNodes() {
		if (nodes == null) {
			nodes = new EObjectResolvingEList<AEGNode>(AEGNode.class, this, GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__NODES);
		}
		return nodes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Arc> getArcs() {
		if (arcs == null) {
			arcs = new EObjectResolvingEList<Arc>(Arc.class, this, GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__ARCS);
		}
		return arcs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private void scalePositions(HashMap<Component, Rectangle> positions, HashMap<Component, Point> originals, double scaleFactor) {
		for (Component c: originals.keySet()) {
			Rectangle r = positions.get(c);
			Point orig = originals.get(c);
			positions.put(c, new Rectangle((int)(orig.x * scaleFactor), (int)(orig.y * scaleFactor), r.width, r.height));
		}
	}
	
	public void arrange() {
		HashMap<Component, ArrayList<AEGNode>> compToAEGEles = new HashMap<Component, ArrayList<AEGNode>>();
		HashMap<Component, Rectangle> compToRegion = new HashMap<Component, Rectangle>();
		HashMap<Component, Point> compToOriginalPoint = new HashMap<Component, Point>();
		HashSet<AEGNode> goals = new HashSet<AEGNode>();
		HashSet<AEGNode> globals = new HashSet<AEGNode>();
		HashSet<AEGNode> nonglobals = new HashSet<AEGNode>();
		

		//Step 1: Arrange the elements that belong to each component internally
		for (Component c: getComponents()) {
			compToAEGEles.put(c, new ArrayList<AEGNode>());
			
			//Identify all the AEG elements for this component, mark them as non-globals
			for (ODependentObjectInstance doi: c.getOntologyAdapter().getOInstance().getDependentInstances()) {
				for (AEGNode n: getNodes()) {
					if (doi.getLongName().equals(n.getName())) {
						//An AEG element, add it to the list and set its location
						n.setLocation(c.getXpos(), c.getYpos());
						nonglobals.add(n);
						compToAEGEles.get(c).add(n);
						break;
					}
				}
			}
			
			//Build the graph structure needed to arrange the elements of this component
			ArrayList<AEGNode> theEles = compToAEGEles.get(c);
			Rectangle region = arrangeInternalComponentElements(theEles);
			compToRegion.put(c, region);
			compToOriginalPoint.put(c, new org.eclipse.swt.graphics.Point(region.x, region.y));
		}
		

		
		for (AEGNode n: getNodes()) {
			if (n instanceof Goal) {
				goals.add(n);
			}
		}
		
		
		globals.addAll(getNodes());
		globals.removeAll(goals);
		globals.removeAll(nonglobals);
		

		ArrayList<Component> compsNearestOrigin = new ArrayList<Component>();
		compsNearestOrigin.addAll(getComponents());
		compsNearestOrigin.sort(new Comparator<Component>() {
			@Override
			public int compare(Component o1, Component o2) {
				double o1x = o1.getXpos();
				double o1y = o1.getYpos();
				double o2x = o2.getXpos();
				double o2y = o2.getYpos();
				
				double d1 = Math.sqrt(o1x*o1x + o1y*o1y);
				double d2 = Math.sqrt(o2x*o2x + o2y*o2y);
				return Double.compare(d1, d2);
			}
		});
		
		//Step 2: Fix spatial intersections from components being too close together
		//Need to re-scale in case both x and y directions have too close/intersecting
		//elements so we need to take a pass in both the x and y directions.
		//Need to fix the objects closest to the origin position first though
		//Sort in terms of their distance to the origin point as a heuristic to reduce
		//the need to adjust points multiple times if doing the fix in the original
		//set order
		
		
		double oldScaleFactor = 0.0f;
		double scaleFactor = 1.0f;

		while (scaleFactor != oldScaleFactor) {
			oldScaleFactor = scaleFactor;
			
			//Execute a single pass
			outer:
			for (int x = 0; x < compsNearestOrigin.size() - 1; x++) {
				for (int y = x + 1; y < compsNearestOrigin.size(); y++) {
					//If these two components intersect, we need to adjust their positions
					Rectangle r1 = compToRegion.get(compsNearestOrigin.get(x));
					Rectangle r2 = compToRegion.get(compsNearestOrigin.get(y));
					if (r1.intersects(r2)) {
						double newSF = Double.MAX_VALUE;
						if (r1.x < r2.x) {
							//Needs an adjustment to the right
							newSF = (double)r1.width*oldScaleFactor / (double)(r2.x - r1.x);
						}
						if (r1.y < r2.y) {
							//Needs an adjustment downward
							double tempSF = (double)r1.height*oldScaleFactor / (double)(r2.y - r1.y);
							if (tempSF < newSF) {
								newSF = tempSF;
							}
						}
						if (newSF != Double.MAX_VALUE) {
							scaleFactor = newSF;
							break outer;
						}
					}
				}
			}
			
			if (scaleFactor != oldScaleFactor) {
				scalePositions(compToRegion, compToOriginalPoint, scaleFactor);
			}
			
			//TODO Check if this change introduced additional intersections we need to solve?
			//		Is this actually possible? Seems it shouldn't be?
		}
		
		//Calculate the initial minX and minY points of this diagram
		int minX = Integer.MAX_VALUE;
		int minY = Integer.MAX_VALUE;
		for (Rectangle r: compToRegion.values()) {
			if (minX > r.x) {
				minX = r.x;
			}
			if (minY > r.y) {
				minY = r.y;
			}
		}
		
		//Need to calculate a starting minY point so that we don't overlap the global elements on this page
		int globalsHeight = 0;
		int globalsWidth = -HORIZONTAL_PADDING;
		for (AEGNode n: globals) {
			if (globalsHeight < n.getHeight()) {
				globalsHeight = n.getHeight();
			}
			globalsWidth += n.getWidth() + HORIZONTAL_PADDING;
		}
		
		//Leave a 10px border between the left edge and the first node
		minX -= 10;
		
		//Leave a 10px border between a global node (NOTE a goal cannot be a global node)
		//and then and additional 120px since it will be a single node, currently, that is
		//also placed below the AEG area of the diagram.
		minY -= 10 + globalsHeight + 120;
		
		
		//Step 3: Shift each component's AEG elements so that we maintain the relative
		//placement of the components to each other
		int aegMaxX = 0;
		int aegMaxY = 0;
		for (Component c: compsNearestOrigin) {
			Rectangle region = compToRegion.get(c);
			Point orig = compToOriginalPoint.get(c);
			int xShift = (region.x - orig.x) - minX;
			int yShift = (region.y - orig.y) - minY;
		
			for (AEGNode n: compToAEGEles.get(c)) {
				int newX = n.getXpos() + xShift;
				int newY = n.getYpos() + yShift;
				n.setXpos(newX);
				if (newX + n.getWidth() > aegMaxX) {
					aegMaxX = newX + n.getWidth();
				}
				n.setYpos(newY);
				if (newY + n.getHeight() > aegMaxY) {
					aegMaxY = newY + n.getHeight();
				}
			}
		}
		
		
		//Step 4: Layout the global attributes/constraints in their own row above the rest of the AEG
		int x = Math.max(10, (aegMaxX - globalsWidth)/2);
		for (AEGNode n: globals) {
			if (globalsHeight < n.getHeight()) {
				globalsHeight = n.getHeight();
			}
			n.setLocation(x, 10 + (globalsHeight - n.getHeight())/2);
			x += n.getWidth() + HORIZONTAL_PADDING;
		}
		
		//Step 5: Layout the goals in their own row below the rest of the AEG
		int goalsWidth = -HORIZONTAL_PADDING;
		for (AEGNode n: goals) {
			goalsWidth += n.getWidth() + HORIZONTAL_PADDING;
		}
		
		x = Math.max(10, (aegMaxX - goalsWidth)/2);
		for (AEGNode n: goals) {
			n.setLocation(x, 120 + aegMaxY);
			x += n.getWidth() + HORIZONTAL_PADDING;
		}
	}
	
	private Rectangle arrangeInternalComponentElements(ArrayList<AEGNode> eles) {
		if (eles.size() == 0) {
			return new Rectangle(0, 0, 0, 0);
		}
		
		AEGNodePathSet paths = new AEGNodePathSet(eles);
		
		int startX = eles.get(0).getXpos();
		int startY = eles.get(0).getYpos();
		
		//Fill out the rows/layers of the graph
		//TODO this algorithm could be greatly improved by structuring the
		//graphs in a more affective manner than through paths that need
		//to be condensed together.
		ArrayList<ArrayList<AEGNode>> grid = new ArrayList<ArrayList<AEGNode>>();
		
		int maxRows = paths.getLongestPath().size();
		for (int x = 0; x < maxRows; x++) {
			grid.add(new ArrayList<AEGNode>());
		}
		
		HashSet<AEGNode> nodesPlaced = new HashSet<AEGNode>();
		Iterator<AEGNodePath> iter = paths.iterator();
		while (iter.hasNext() && nodesPlaced.size() != eles.size()) {
			AEGNodePath p = iter.next();
			
			int curRow = 0;
			for (AEGNode n: p) {
				if (!nodesPlaced.contains(n)) {
					grid.get(curRow).add(n);
					nodesPlaced.add(n);
				}
				curRow++;
			}
		}
		
		
		//Build x and y coordinates. Center the rows to minimize arc lengths. 
		int width = 0;
		int height = -VERTICAL_PADDING;

		ArrayList<Integer> rowHeights = new ArrayList<Integer>();
		ArrayList<Integer> rowWidths = new ArrayList<Integer>();
		for (ArrayList<AEGNode> row: grid) {
			int currentWidth = -HORIZONTAL_PADDING;
			int currentHeight = 0;
			
			for (AEGNode n: row) {
				currentWidth += n.getWidth() + HORIZONTAL_PADDING;
				if (currentHeight < n.getHeight()) {
					currentHeight = n.getHeight();
				}
			}
			
			if (currentWidth > width) {
				width = currentWidth;
			}
			
			height += currentHeight + VERTICAL_PADDING;
			
			rowWidths.add(currentWidth);
			rowHeights.add(currentHeight);
		}
		
		
		int y = startY;
		for (int rowI = 0; rowI < grid.size(); rowI++) {
			int x = startX + (width - rowWidths.get(rowI))/2;
			for (AEGNode n: grid.get(rowI)) {
				n.setLocation(x, y);
				x += n.getWidth() + HORIZONTAL_PADDING;
			}
			y += rowHeights.get(rowI) + VERTICAL_PADDING;
		}
		
		return new Rectangle(startX, startY, width, height);
	}
	
	private class AEGNodePath implements Iterable<AEGNode>, Comparable<AEGNodePath> {
		LinkedList<AEGNode> path;
		
		public AEGNodePath() {
			path = new LinkedList<AEGNode>();
		}
		
		public AEGNodePath(AEGNodePath sp) {
			path = new LinkedList<AEGNode>(sp.path);
		}

		@Override
		public int compareTo(AEGNodePath o) {
			//Reversed since we want to sort in decreasing order
			return Integer.compare(o.size(), size());
		}

		public int size() {
			return path.size();
		}

		public AEGNode removeLast() {
			return path.removeLast();
		}

		public void addAll(AEGNodePath tp) {
			path.addAll(tp.path);
		}

		@Override
		public Iterator<AEGNode> iterator() {
			return path.iterator();
		}

		@Override
		public void forEach(Consumer<? super AEGNode> action) {
			path.forEach(action);
		}

		@Override
		public Spliterator<AEGNode> spliterator() {
			return path.spliterator();
		}

		public void add(AEGNode n) {
			path.add(n);
		}

		public void push(AEGNode n) {
			path.push(n);
		}
		
		@Override
		public boolean equals(Object obj) {
			if (obj instanceof AEGNodePath) {
				AEGNodePath op = (AEGNodePath)obj;
				boolean ret = path.equals(op.path);
				return ret;	
			} else {
				return false;
			}
		}
		
		@Override
		public int hashCode() {
			
			int ret = Arrays.deepHashCode(path.toArray());
			
			return ret;
		}
	}
	
	/**
	 * Contains all the possible paths along with information some sorting data.
	 * 
	 * TODO FIXME Implement the full Bently-Ottmann algorithm to detect
	 * 			  crossovers and minimize edge lengths
	 */
	private class AEGNodePathSet implements Iterable<AEGNodePath> {
		private Collection<AEGNode> elements;
		private ArrayList<AEGNodePath> paths;
		private HashMap<AEGNode, HashSet<AEGNodePath>> nodeToPaths;
		
		public AEGNodePathSet(Collection<AEGNode> eles) {
			HashSet<AEGNodePath> uniquePaths = new HashSet<AEGNodePath>();
			
			this.elements = eles;
			this.paths = new ArrayList<AEGNodePath>();
			this.nodeToPaths = new HashMap<AEGNode, HashSet<AEGNodePath>>();
			
			for (AEGNode n: eles) {
				nodeToPaths.put(n, new HashSet<AEGNodePath>());
			}
			

			
			for (AEGNode n: eles) {
				generatePaths(n, uniquePaths);
			}
			
			paths.addAll(uniquePaths);
			
			Collections.sort(paths);
		}
		
		public AEGNodePath getLongestPath() {
			return paths.get(0);
		}
		
		public Iterator<AEGNodePath> getLongestPathFirstIterator() {
			return paths.iterator();
		}
		
		private void generatePaths(AEGNode n, HashSet<AEGNodePath> uniquePaths) {
			HashSet<AEGNodePath> targetPaths = findForwardPaths(n, new HashSet<AEGNode>());
			HashSet<AEGNodePath> sourcePaths = findBackwardPaths(n, new HashSet<AEGNode>());
			
			for (AEGNodePath sp: sourcePaths) {
				for (AEGNodePath tp: targetPaths) {
					//Remove possible duplicate start node
					AEGNodePath ll = new AEGNodePath(sp);
					ll.removeLast();
					ll.addAll(tp);
					
					uniquePaths.add(ll);
					for (AEGNode ln: ll) {
						nodeToPaths.get(ln).add(ll);
					}
				}
			}
		}

		private HashSet<AEGNodePath> findBackwardPaths(AEGNode n, HashSet<AEGNode> alreadyCovered) {
			alreadyCovered.add(n);
			HashSet<AEGNodePath> ret = new HashSet<AEGNodePath>();
			
			for (Arc a: n.getTargetArcs()) {
				if (elements.contains(a.getSource()) && !alreadyCovered.contains(a.getSource())) {
					ret.addAll(findBackwardPaths(a.getSource(), new HashSet<AEGNode>(alreadyCovered)));
				}
			}
			
			if (ret.size() != 0) {
				//Found at least one new path
				
				for (AEGNodePath ll: ret) {
					ll.add(n);
				}
				
				return ret;
			} else {
				//Hit the end
				AEGNodePath ll = new AEGNodePath();
				ll.add(n);
				ret.add(ll);
				
				return ret;
			}
		}
		
		private HashSet<AEGNodePath> findForwardPaths(AEGNode n, HashSet<AEGNode> alreadyCovered) {
			alreadyCovered.add(n);
			HashSet<AEGNodePath> ret = new HashSet<AEGNodePath>();
			
			for (Arc a: n.getSourceArcs()) {
				if (elements.contains(a.getTarget()) && !alreadyCovered.contains(a.getTarget())) {
					ret.addAll(findForwardPaths(a.getTarget(), new HashSet<AEGNode>(alreadyCovered)));
				}
			}
			
			if (ret.size() != 0) {
				//Found at least one new path
				
				for (AEGNodePath ll: ret) {
					ll.push(n);
				}
				
				return ret;
			} else {
				//Hit the end
				AEGNodePath ll = new AEGNodePath();
				ll.add(n);
				ret.add(ll);
				
				return ret;
			}
		}

		@Override
		public Iterator<AEGNodePath> iterator() {
			return paths.iterator();
		}

		@Override
		public void forEach(Consumer<? super AEGNodePath> action) {
			paths.forEach(action);
		}

		@Override
		public Spliterator<AEGNodePath> spliterator() {
			return paths.spliterator();
		}
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__COMPONENTS:
				return getComponents();
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__RELATIONSHIPS:
				return getRelationships();
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__NODES:
				return getNodes();
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__ARCS:
				return getArcs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__COMPONENTS:
				getComponents().clear();
				getComponents().addAll((Collection<? extends Component>)newValue);
				return;
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__RELATIONSHIPS:
				getRelationships().clear();
				getRelationships().addAll((Collection<? extends Relationship>)newValue);
				return;
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__NODES:
				getNodes().clear();
				getNodes().addAll((Collection<? extends AEGNode>)newValue);
				return;
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__ARCS:
				getArcs().clear();
				getArcs().addAll((Collection<? extends Arc>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__COMPONENTS:
				getComponents().clear();
				return;
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__RELATIONSHIPS:
				getRelationships().clear();
				return;
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__NODES:
				getNodes().clear();
				return;
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__ARCS:
				getArcs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__COMPONENTS:
				return components != null && !components.isEmpty();
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__RELATIONSHIPS:
				return relationships != null && !relationships.isEmpty();
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__NODES:
				return nodes != null && !nodes.isEmpty();
			case GeneratorPackage.SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__ARCS:
				return arcs != null && !arcs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SystemDiagramInfluencedAEGLayoutImpl
