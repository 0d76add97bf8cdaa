package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.SplineMath;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

//This edge comprises as many pieces as there are vertices and intermediate
// points,
// that are placed end to end to make a continuous arc connecting the two
// endpoints

public class BaseEdgeClass extends BasePanelObjectClass {
	/**
	 * Parallel to PointList: index 0 is the start vertex, the last index is the end vertex, and
	 * the indices between are this edge's own edge points. Index i of PointList is the connection
	 * point for vertex i.
	 */
	protected Vector<BaseVertexClass> VertexList;
	protected Vector<Point> PointList;
	/**
	 * The polyline that is actually drawn and hit-tested, rebuilt by MakePieces from PointList. It
	 * is never null after MakePieces.
	 */
	protected Vector<Point> InternalPoints;

	protected int BorderWidth;

	protected Triangle Arrowhead;
	protected boolean Arrows = false;
	protected int LineType = 0;

	public final static int STRAIGHT = 0;
	public final static int CONNECTED = 1;
	public final static int SPLINE = 2;

	private final static int ClassVersion = 3;

	protected final static Color NormalColor = Color.black;
	protected final static Color HighlightedColor = Color.green;
	protected final Color SelectedColor = Color.magenta;

	/**
	 * Start vertex's top-left corner when MakePieces last ran. It lets the first point follow the
	 * vertex when the vertex moves.
	 */
	private Point LastVertexStartPt;
	
	public BaseEdgeClass(){
		this(STRAIGHT);
	}

	public BaseEdgeClass(int linetype) {
		super();
		LineType = linetype;
		vertex = false;
		edge = true;
		BorderWidth = 5;
		LastVertexStartPt = null;
	}
	
	public void setLineType(int type){
		LineType = type;
	}

	public void Construct(BasePanelClass theContainer, Vector<BaseVertexClass> theVertices, Vector<Point> thePoints) {
		super.Construct(theContainer);

		// Only the containers are new. The Point objects are still the caller's, so in-place edits
		// in MakePieces and changeEndPoint are visible through thePoints.
		VertexList = new Vector<BaseVertexClass>(theVertices);
		PointList = new Vector<Point>(thePoints);

		// Now tell the vertices that they are connected
		UpdateConnectedVertices();
	}

	public void Initialize() {
		MakePieces();
		super.Initialize();
	}

	public String getObjectType() {
		switch (LineType) {
		case STRAIGHT:
			return "Line";
		case CONNECTED:
			return "Connected Line";
		case SPLINE:
			return "Spline Line";
		default:
			return "ERROR: UNDEFINED LineType";
		}
	}

	public BaseEdgePointClass produceEdgePoint() {
		if (LineType != SPLINE && LineType != CONNECTED) return null;

		return new BaseConnectedEdgePointClass();
	}

	public BasePanelObjectPopupClass getPopup() {
		if (ContainingEdge == null) {
			BaseEdgePopup EdgePopup = new BaseEdgePopup();
			return EdgePopup;
		} else
			return ContainingEdge.getPopup();
	}

	/**
	 * Registers this edge with every vertex, then records the start-to-end link. VertexList must
	 * hold at least one vertex, or getStartVertex throws.
	 */
	protected void UpdateConnectedVertices() {
		if (VertexList == null || PointList == null) return;
		for (int i = 0; i < VertexList.size(); i++) {
			BaseVertexClass TempVertex = VertexList.elementAt(i);
			if (TempVertex == null)
				System.err.println("TempVertex is null!!");
			else {
				TempVertex.addConnector(this);

				TempVertex.UpdateAffectedConnections();
			}
		}
		BaseVertexClass input = getStartVertex();
		BaseVertexClass output = getEndVertex();
		// The output link carries the end point and the input link carries the start point.
		input.addOutput(output, PointList.lastElement());
		output.addInput(input, PointList.firstElement());
	}

	public void MakePieces() {
		InternalPoints = new Vector<Point>();

		// Connect the vertices
		Point tempPoint = PointList.firstElement();
		BaseVertexClass baseVertex = getStartVertex();
		if (LastVertexStartPt != null) {
			Rectangle bVb = baseVertex.getBounds();
			// Shifts the stored start point by the vertex's movement, editing it in place. If the
			// vertex moved from (10,20) to (15,20), the point (30,40) becomes (35,40).
			tempPoint.x = (tempPoint.x - LastVertexStartPt.x) + bVb.x;
			tempPoint.y = (tempPoint.y - LastVertexStartPt.y) + bVb.y;
		} 
		InternalPoints.addElement(baseVertex.ConnectFrom(tempPoint.x, tempPoint.y));
		Rectangle bounds = new Rectangle(InternalPoints.firstElement());
		Point thisPoint = null;

		// Skips the two end vertices. This relies on PointList and VertexList having the same
		// size.
		for (int i = 1; i < PointList.size() - 1; i++) {
			tempPoint = PointList.elementAt(i);
			baseVertex = VertexList.elementAt(i);
			thisPoint = baseVertex.Connect(tempPoint.x, tempPoint.y);
			InternalPoints.addElement(thisPoint);
			bounds.add(thisPoint);
		}
		tempPoint = PointList.lastElement();
		baseVertex = getEndVertex();
		thisPoint = baseVertex.ConnectTo(tempPoint.x, tempPoint.y);
		InternalPoints.addElement(thisPoint);
		bounds.add(thisPoint);
		
		setBounds(bounds);
		// Now we put the arrowhead on the end
		if (isDirected()) {
			// InternalPoints always holds at least the start and end here, so x - 1 is a valid
			// index.
			int x = InternalPoints.size() - 1;

			// Make an arrowhead at the end point, pointing along the line from
			// the last point
			Arrowhead = new Triangle(ContainingPanel, InternalPoints.elementAt(x), InternalPoints.elementAt(x - 1), 10);

			// Figure out back offset of arrowhead along the line from the last
			// point
			baseVertex = getEndVertex();
			Rectangle myRect = baseVertex.getBounds();
			Point temp1 = Arrowhead.backOffXY(new Point(myRect.width / 2, myRect.height / 2));
			Point temp2 = Arrowhead.Dimen();
			Arrowhead.setBounds(InternalPoints.elementAt(x).x + temp1.x, InternalPoints.elementAt(x).y + temp1.y, temp2.x,
					temp2.y);
			
			Arrowhead.setContainingEdge(this);

			// Get line endpoint that will connect to arrowhead
			InternalPoints.setElementAt(Arrowhead.EndPoint(), InternalPoints.size() - 1);
		}

		// Now we need to check whether this is a spline and we need to correct
		// the points for that method
		if (LineType == SPLINE) {
			// Create the initial set of control points for the spline via a
			// call to the SplineMath Class

			Vector<Point> tempPoints = SplineMath.PointsToSplinePoints(InternalPoints);
			// Assign the modified array into the display array
			InternalPoints = tempPoints;
		}

		// Must run after the arrowhead is built, because the total bounds include it.
		setTotalBounds();

		Rectangle vsb = getStartVertex().getBounds();
		// This is the baseline for the offset applied on the next call.
		LastVertexStartPt = new Point(vsb.x, vsb.y);

	}

	public void RemoveAllPieces() {
		// The arrowhead is the only separate component. The line itself is painted by Draw.
		if (Arrowhead != null) ContainingPanel.remove(Arrowhead);
		Arrowhead = null;
	}

	// Remake the displayed line pieces from the points that define this line
	public void RemakePieces() {
		// Removes the old arrowhead before MakePieces builds a new one, or the old triangle would
		// stay on the panel.
		RemoveAllPieces();
		MakePieces();
		// Reapplies the selection so the new arrowhead and the edge points pick it up.
		if (isSelected()) setSelected(true);
		BringToFront();
		setVisible(true);
	}

	public void Undelete() {
		// Restores the intermediate edge points before reconnecting, so UpdateConnectedVertices
		// registers with live points.
		for (int i = 1; i < VertexList.size() - 1; i++) {
			BasePanelObjectClass bpo = (BasePanelObjectClass) VertexList.elementAt(i);
			if (bpo.isEdgePoint()) bpo.Undelete();
		}

		UpdateConnectedVertices();

		RemakePieces();
		super.Undelete();
	}

	public void setSelected(boolean newSelectedValue) {
		if (isSelectable()) {
			// Selected the Vertices

			for (int i = 1; i < VertexList.size() - 1; i++) {
				BasePanelObjectClass bpo = (BasePanelObjectClass) VertexList.elementAt(i);
				if (bpo.isEdgePoint()) {
					BaseEdgePointClass edgePt = (BaseEdgePointClass) VertexList.elementAt(i);
					edgePt.setSelected(newSelectedValue);
				}
			}

			// Call the parent to select and repain this object
			super.setSelected(newSelectedValue);

			if (Arrowhead != null) Arrowhead.setSelected(newSelectedValue);
		}
	}

	public void Highlight(boolean newHighlightedValue) {
		if (isHighlightable()) {

			// Selected the Vertices

			for (int i = 1; i < VertexList.size() - 1; i++) {
				BasePanelObjectClass bpo = (BasePanelObjectClass) VertexList.elementAt(i);
				if (bpo.isEdgePoint()) {
					BaseEdgePointClass edgePt = (BaseEdgePointClass) VertexList.elementAt(i);
					edgePt.setHighlighted(newHighlightedValue);
				}
			}

			// Call the parent to highlight and repain this object
			super.setHighlighted(newHighlightedValue);
		}
	}
	
	
	/**
	 * Highlighting also travels up to any containing edge.
	 */
	public void setHighlighted(boolean newValue){
		Highlight(newValue);
		//This part handles multiple high-lighting of crossed edges
		if (ContainingEdge!=null)
			ContainingEdge.setHighlighted(newValue);
	}

	public void BringToFront() {
		// Bring the linePoints to the front (all but the first and last
		// elements)

		for (int i = 1; i < VertexList.size() - 1; i++) {
			BasePanelObjectClass bpo = (BasePanelObjectClass) VertexList.elementAt(i);
			if (bpo.isEdgePoint()) bpo.BringToFront();
		}

		// Call the parent to bring the line to the front
		super.BringToFront();
	}

	public void SendToBack() {
		// Send the linePoints to the back (all but the first and last elements)
		for (int i = 1; i < VertexList.size() - 1; i++) {
			BasePanelObjectClass bpo = (BasePanelObjectClass) VertexList.elementAt(i);
			if (bpo.isEdgePoint()) bpo.SendToBack();
		}

		// Call the parent to send the line to the back
		super.SendToBack();
	}

	public void repaint() {
		for (int i = 1; i < VertexList.size() - 1; i++) {
			BasePanelObjectClass bpo = (BasePanelObjectClass) VertexList.elementAt(i);
			if (bpo.isEdgePoint()) bpo.repaint(100);
		}

		super.repaint();

	}

	public void repaint(long tm) {
		for (int i = 1; i < VertexList.size() - 1; i++) {
			BasePanelObjectClass bpo = (BasePanelObjectClass) VertexList.elementAt(i);
			if (bpo.isEdgePoint()) bpo.repaint(tm);
		}

		super.repaint(tm);

	}

	public Rectangle getBounds() {
		Rectangle r = super.getBounds();

		// A purely horizontal or vertical edge would have zero width or height. It is given at
		// least 1 so its bounds still cover an area.
		if (r.width == 0) r.width = 1;
		if (r.height == 0) r.height = 1;

		if (Arrowhead != null) r = r.union(Arrowhead.getBounds());
		return r;
	}

	public void setTotalBounds() {
		super.setTotalBounds();
		Rectangle r = getTotalBounds();
		if (Arrowhead != null) r = r.union(Arrowhead.getBounds());

		// The total bounds cover every vertex of the edge, including the endpoints.
		for (int n = 0; n < VertexList.size(); n++) {
			BaseVertexClass tv = VertexList.elementAt(n);
			r = r.union(tv.getTotalBounds());
		}
		TotalBounds = r;
	}

	// This is called by the undo system to remove objects
	public void UnconditionalDelete() {
		// First we get rid of the drawing elements
		RemoveAllPieces();

		// Now we should call delete on the vertices of the edge
		if (VertexList.size() > 0 && ContainingEdge == null) {
			// Only a top-level edge unlinks from its vertices. Intermediate points are deleted
			// with the edge; the end vertices only lose this connector.
			for (int i = 0; i < VertexList.size(); i++) {
				BaseVertexClass CurrentVertex = VertexList.elementAt(i);
				CurrentVertex.removeConnector(this);
				if (i > 0 && i < VertexList.size() - 1)// This is an intermediate
					// point
					CurrentVertex.UnconditionalDelete();
			}
			BaseVertexClass first = getStartVertex();
			BaseVertexClass last = getEndVertex();
			first.removeOutput(last);
			last.removeInput(first);
		}

		// Remove me from the space and set me to be invisible
		ContainingPanel.AffectedConnectors.removeElement(this);
		super.UnconditionalDelete();
	}

	public Vector<BaseVertexClass> getVertexList() {
		return VertexList;
	}

	public Vector<Point> getPointList() {
		return PointList;
	}

	public Point getFirstPoint() {
		return PointList.firstElement();
	}

	public void setVisible(boolean Visibility) {
		super.setVisible(Visibility);
		if (Arrowhead != null) Arrowhead.setVisible(Visibility);
	}

	public void setDirected(boolean Directed) {
		Arrows = Directed;
	}

	public boolean isDirected() {
		return Arrows;
	}

	public void setContainingEdge(BaseEdgeClass theEdge) {
		if (Arrowhead != null) Arrowhead.setContainingEdge(theEdge);
		ContainingEdge = theEdge;
	}

	public void readObject(SaveFileReader TheReader, Vector<BaseVertexClass> ListOfVertices, BasePanelClass ThePanel) {
		VertexList = new Vector<BaseVertexClass>(1);

		boolean oldintermediatepoints = false;
		boolean oldclass = false;
		String[] oldnames = { "Mobius.BaseClasses.BaseStraightLineClass", "Mobius.BaseClasses.BaseConnectedLineClass",
				"Mobius.BaseClasses.BaseSplineClass" };
		int i;
		// The array index becomes the LineType: 0 straight, 1 connected, 2 spline. Only the
		// connected and spline formats stored intermediate points.
		for (i = 0; i < oldnames.length && !oldclass; i++) {
			String oldname = TheReader.peekAtClassName();
			if (oldname.equals(oldnames[i])) {
				if (i > 0) oldintermediatepoints = true;
				LineType = i;
				TheReader.isStartOfClass(oldnames[i]);
				oldclass = true;
			}
		}

		if (TheReader.isStartOfClass("Mobius.BaseClasses.BaseEdgeClass")) {
			// The line type is only stored from this class version on
			if (TheReader.getClassVersion() >= ClassVersion) LineType = TheReader.readIntField("LineType");

			// Read the starting vertex name
			String StartVertex = TheReader.readStringField("StartVertex");
			// Read the ending vertex name
			String FinishVertex = TheReader.readStringField("FinishVertex");
			// Input the value for whether or not there should be an arrowhead
			Arrows = TheReader.readBooleanField("Arrows");
			// Look for a matching start vertex name in the list of vertices
			for (i = 0; i < ListOfVertices.size(); i++)
				if (ListOfVertices.elementAt(i).getName().compareTo(StartVertex) == 0)
					VertexList.addElement(ListOfVertices.elementAt(i));
			// Do for the finish vertex too:
			for (i = 0; i < ListOfVertices.size(); i++)
				if (ListOfVertices.elementAt(i).getName().compareTo(FinishVertex) == 0)
					VertexList.addElement(ListOfVertices.elementAt(i));

			PointList = TheReader.readPointVectorField("PointList");
			if (TheReader.getClassVersion() >= ClassVersion) {
				// Create vertices for the intermediate points
				int NumberOfPoints = PointList.size() - 2;
				// Inserting at i pushes the end vertex back, so it stays last. With 4 points, edge
				// points are inserted at indices 1 and 2.
				for (i = 1; i < NumberOfPoints + 1; i++) {

					BaseConnectedEdgePointClass NextPoint = new BaseConnectedEdgePointClass();
					NextPoint.construct(PointList.elementAt(i).x, PointList.elementAt(i).y, ThePanel);
					NextPoint.Initialize();

					// Insert into the temporary linked-list
					VertexList.insertElementAt(NextPoint, i);
				}

				// SendToBack of edge points uses this count to compute a component index.
				ThePanel.NumberOfEdgePoints += NumberOfPoints;
			}
			// Versions before 2 stored the endpoints relative to their vertices.
			if (TheReader.getClassVersion() < 2) readOldStartEndPoints(TheReader);
			TheReader.skipToEndOfClassDefinition();
		}

		if (oldclass) {
			if (oldintermediatepoints) readOldIntermediatePoints(TheReader, ThePanel);
			TheReader.skipToEndOfClassDefinition();
		}

		// Construct copies the lists and registers with the vertices. Initialize then builds the
		// drawn pieces.
		Construct(ThePanel, VertexList, PointList);
		Initialize();
		BringToFront();
		
		
		
	}

	// LEGACY method, reads intermediate points from a really really old class
	// format
	protected void readOldIntermediatePoints(SaveFileReader TheReader, BasePanelClass AddPanel) {
		// Read the intermediate points
		int NumberOfPoints = TheReader.readIntField("NumberOfIntermediatePoints");

		// Create vertices for the intermediate points
		for (int i = 1; i < NumberOfPoints + 1; i++) {
			// For now it must be a connected edge point
			BaseConnectedEdgePointClass NextPoint = new BaseConnectedEdgePointClass();

			// LEGACY
			if (TheReader.getClassVersion() == 1) NextPoint.readObject(TheReader);
			// PointList must already hold the intermediate points at indices 1..NumberOfPoints.
			NextPoint.construct(PointList.elementAt(i).x, PointList.elementAt(i).y, AddPanel);
			NextPoint.Initialize();
			// Insert into the temporary linked-list
			VertexList.insertElementAt(NextPoint, i);
		}
		AddPanel.NumberOfEdgePoints += NumberOfPoints;
	}

	// LEGACY
	protected void readOldStartEndPoints(SaveFileReader TheReader) {
		// Convert the start point to ABSOLUTE coordinates
		Point pstart = PointList.firstElement();
		BaseVertexClass vstart = getStartVertex();
		Rectangle bstart = vstart.getBounds();
		Point newstart = new Point();
		// The old offset is added to the vertex's top-left. An offset of (5,0) on a vertex at
		// (100,40) gives (105,40).
		newstart.x = pstart.x + bstart.x;
		newstart.y = pstart.y + bstart.y;
		PointList.set(0, newstart);

		// Similar, for the endpoint
		Point pend = PointList.lastElement();
		Rectangle bend = getEndVertex().getBounds();
		Point newend = new Point();
		newend.x = pend.x + bend.x;
		newend.y = pend.y + bend.y;
		PointList.set(PointList.size() - 1, newend);
	}

	// Write out this object to a file
	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass("Mobius.BaseClasses.BaseEdgeClass", ClassVersion);

		// Write the type of line this is
		TheWriter.writeIntField("LineType", LineType);

		// Write the name of the starting vertex of this edge
		TheWriter.writeStringField("StartVertex", getStartVertex().getName());

		// Write the name of the ending vertex of this edge
		TheWriter.writeStringField("FinishVertex", getEndVertex().getName());

		// Output the arrows value (true or false)
		TheWriter.writeBooleanField("Arrows", Arrows);

		// Before writing out the points, the points should be converted to
		// relative coordinates
		// To do that we turn the points into RELATIVE points:
		for (int i = 1; i < PointList.size() - 1; i++)
			PointList.setElementAt(VertexList.elementAt(i).Connect(0, 0), i);
		// Write out the points field.
		TheWriter.writePointVectorField("PointList", PointList);

		TheWriter.writeEndOfClass();
	}

	public String getClassName() {
		return "Mobius.BaseClasses.BaseEdgeClass";
	}
	
	public String getLegacyClassName(){
		// The order must match oldnames in readObject.
		switch (LineType) {
		case STRAIGHT:
			return "Mobius.BaseClasses.BaseStraightLineClass";
		case CONNECTED:
			return "Mobius.BaseClasses.BaseConnectedLineClass";
		case SPLINE:
			return "Mobius.BaseClasses.BaseSplineClass";
		default:
			return getClassName();
		}		
	}

	// Takes a vertex and a new point (in absolute coordinates) and modifies the
	// one that matches on the PointList
	// Returns true if it finds a matching vertex. Otherwise it returns false.
	protected boolean changeEndPoint(BaseVertexClass TheVertex, Point NewPoint) {
		boolean FoundVertex = false;

		// Every matching index is updated, not just the first. The Point is edited in place, so
		// callers holding it see the change.
		for (int i = 0; i < VertexList.size(); i++) {
			if (VertexList.elementAt(i) == TheVertex) {
				PointList.elementAt(i).x = NewPoint.x;
				PointList.elementAt(i).y = NewPoint.y;
				FoundVertex = true;
			}
		}
		return FoundVertex;
	}

	protected void printPoints() {
		for (int i = 0; i < PointList.size(); i++) {
			Point TempPoint = PointList.elementAt(i);
			System.out.println("** (" + TempPoint.x + ", " + TempPoint.y + ")");
		}

		for (int i = 0; i < VertexList.size(); i++) {
			System.out.println("** " + VertexList.elementAt(i).getName());
		}
	}
	
	
	//SHAPE-DRAWING METHODS
	public void DrawSelf(Graphics g) {
		Draw(g, NormalColor);
	}

	public void DrawSelected(Graphics g) {
		Draw(g, SelectedColor);
	}

	public void DrawHighlighted(Graphics g) {
		Draw(g, HighlightedColor);
	}

	protected void Draw(Graphics g, Color c) {
		// Here we need to draw the original lines

		g.setColor(c);

		// InternalPoints are unzoomed. They are scaled here, and the cast truncates toward zero.
		double zf = ContainingPanel.ZoomFactor;

		if (InternalPoints != null) {
			Point PreviousPoint = InternalPoints.elementAt(0);
			for (int i = 1; i < InternalPoints.size(); i++) {
				Point NextPoint = InternalPoints.elementAt(i);

				g.drawLine((int) (PreviousPoint.x*zf), (int) (PreviousPoint.y*zf), (int) (NextPoint.x*zf), (int) (NextPoint.y*zf));
				PreviousPoint = NextPoint;
			}
		}

		if (Arrowhead != null) Arrowhead.draw(g);
	}

	//Selection/Deletion (sort of shape-drawing)
	public boolean select(int mx, int my) {
		boolean ret = false;
		double dmx = mx;
		double dmy = my;
		// super.select is the bounding-box pre-check. A hit also requires being within 6 units of
		// some segment.
		if (super.select(mx, my)) {
			//First pass, check the bounding-box
						
			//If it has at least one edge segment, test the actual lines
			double sensitivity = 6.0; //#pixels
			
			if (InternalPoints.size() > 0) {
				Point p1 = InternalPoints.firstElement();
				for (int n=1; n<InternalPoints.size() && !ret; n++){
					Point p2 = InternalPoints.elementAt(n);
					double dist = distancePtToLine(dmx,dmy,p1,p2);
					if (dist<sensitivity)
						ret=true;
					p1 = p2;
				}
			}
		}
		return ret;
	}
	
	
	//calculates the distance of pt (mx,my) to line-segment (p1, p2)
	protected static double distancePtToLine(double mx, double my, Point p1, Point p2){
		// A points from p2 to the mouse, and B points from p2 to p1. The sign and size of A·B show
		// where the mouse projects onto the segment.
		double Ax = mx - p2.getX(); //(line)mouse to (pt)p2
		double Ay = my - p2.getY();
		double Bx = p1.getX()-p2.getX(); //(line)p1 to (pt)p2
		double By = p1.getY()-p2.getY();
		double AdotB = Ax*Bx + Ay*By;
		double retDist = -1;
		// A projection at or before p2 means p2 is the closest point. This also handles p1 == p2,
		// where B is zero.
		if (AdotB<=0){ //p2 is the closest point
			//retDist = length of A
			double lenA = Math.sqrt(Ax*Ax + Ay*Ay);
			retDist = lenA;
		} else {	
			double lenBSqrd = Bx*Bx + By*By; //square of the length of B
			if (AdotB>=lenBSqrd){ //p1 is the closest point
				double Ex = mx - p1.getX(); //(line) mouse to (pt) p1
				double Ey = my - p1.getY();
				double lenE = Math.sqrt (Ex*Ex + Ey*Ey);
				retDist = lenE;
			} else { //the closest point lies between p1 and p2
				// C is A projected onto B. For p1=(0,0), p2=(10,0) and mouse (5,3): A=(-5,3),
				// B=(-10,0), A·B=50, |B|²=100, C=(-5,0), D=(0,3), distance 3.
				double Cx = AdotB*Bx / lenBSqrd;
				double Cy = AdotB*By / lenBSqrd;
				double Dx = Ax - Cx; //D line from mouse to closest point on the segment
				double Dy = Ay - Cy;
				double lenD = Math.sqrt (Dx*Dx + Dy*Dy);
				retDist = lenD;
			}
		}
		return retDist;		
	}
	
	//Duplicate
	public BasePanelObjectClass Duplicate(){
		BaseEdgeClass obj = (BaseEdgeClass) super.Duplicate();
		
		obj.VertexList = copyVector(VertexList);
		obj.PointList = copyVectorDeepPoint(PointList);
		obj.InternalPoints = copyVectorDeepPoint(InternalPoints);
		
		if (Arrowhead != null)
			obj.Arrowhead = (Triangle) Arrowhead.Duplicate();
		else
			obj.Arrowhead = null;
		
		if (LastVertexStartPt != null)
			obj.LastVertexStartPt = (Point) LastVertexStartPt.clone();
		
		return obj;
	}
	
	//Collaborator methods (getters etc.)
	public BaseVertexClass getStartVertex(){
		return VertexList.firstElement();
	}
	
	public BaseVertexClass getEndVertex(){
		return VertexList.lastElement();
	}
	
	public BaseVertexClass getVertex(int n){
		return VertexList.elementAt(n);
	}
	
	public int getNumVertex(){
		return VertexList.size();
	}


	// Replaces the vertices by their mapped copies and reconnects this edge to its end vertices
	protected <T> void updateLists(Hashtable<T,T> objMap) {
		//Update VertexList (vertices might have been duplicated, so the aren't what is expected)
		for (int n=0; n<VertexList.size(); n++){
			BaseVertexClass ver = VertexList.elementAt(n);
			BaseVertexClass ver2 = BaseVertexClass.class.cast(objMap.get(ver));
				
			if (ver2!=null)
				VertexList.set(n, ver2);
		}
		
		BaseVertexClass input = getStartVertex();
		BaseVertexClass output = getEndVertex();
		input.addOutput(output, PointList.lastElement());
		// Only the end vertices get this connector again. Intermediate points are not
		// re-registered here.
		input.addConnector(this);
		output.addInput(input, PointList.firstElement());
		output.addConnector(this);
	}

	@Override
	public void printDebug() {
		System.out.println("\nEdge: "+getName());
		System.out.println("Start Vertex: "+getStartVertex().getName());
		System.out.println("End Vertex: "+getEndVertex().getName());
	}
}
