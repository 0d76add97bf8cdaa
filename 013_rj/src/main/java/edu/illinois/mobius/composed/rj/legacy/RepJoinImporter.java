package edu.illinois.mobius.composed.rj.legacy;

import edu.illinois.mobius.composed.legacy.AtomicPanelObject;
import edu.illinois.mobius.composed.legacy.JoinPanelObject;
import edu.illinois.mobius.core.projects.legacy.BaseEdgeClass;
import edu.illinois.mobius.core.projects.legacy.BaseEdgePointClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.projects.legacy.importer.Edge_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.Join_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.Object_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.RepJoin_PS_Parser;
import edu.illinois.mobius.core.projects.legacy.importer.Rep_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.Subnet_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.UC_PlaceList_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.Vertex_Reader;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * Imports a legacy Rep/Join model file into a Rep/Join panel.
 */
public class RepJoinImporter {

   /**
    * Unused in the code shown; the constant false leaves any guarded logging out.
    */
   private static final boolean Debug=false;

   protected Vector<Edge_Reader> Edges = new Vector<Edge_Reader>();
   protected ComposerEditor myEditor;
   protected RepJoinPanel AddPanel;
   protected Project MyProject;
   protected BaseInterfaceClass myInterface;
   protected String File;
   protected String Path;
   protected RepJoin_PS_Parser myParser;
   protected Rectangle TheBounds;
   protected long NumEdges=0;
   protected long NumVerteces=0;
   protected long ProcessedEdges=0;
   protected long NumObjects=0;
   protected Vector<Vertex_Reader> inputVerteces;   // input file reader verteces
   protected Vector<BaseVertexClass> actualVerteces; // verteces of this panel

   /**
    * Builds a new interface, editor and panel for the import. The interface file name gets the
    * interface's own extension appended, while File keeps the bare name for reading.
    */
   public RepJoinImporter(Project theProject,String thePath,String FileName){
	   // create and populate panel
      MyProject=theProject;
      myInterface = new RepJoinInterface();
      myInterface.setFileName(FileName + myInterface.getExtension());
      myEditor=(ComposerEditor)myInterface.getEditor();
      AddPanel=(RepJoinPanel)(myEditor.getPanel());
      File=FileName;
      Path=thePath;
   }

   /**
    * Imports into an editor that already exists, taking its interface, project and panel from it.
    */
   public RepJoinImporter(ComposerEditor theEditor,String thePath,String FileName){
	  // populate existing panel
      myEditor=theEditor;
      myInterface=myEditor.getInterface();
      MyProject=myInterface.getProject();
      AddPanel=(RepJoinPanel)(myEditor.getPanel());
      File=FileName;
      Path=thePath;
   }

   /**
    * Main routine: Open the file and read/process each object in turn.
    */
   public void importFile() throws IOException{

	  // show
      myEditor.showIt();
      myEditor.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      myParser = new RepJoin_PS_Parser(Path+File,(float)1.3);
      myParser.findBounds();
      
      // process objects found in file
      while(!myParser.endOfPS()){
         Object_Reader myReader=myParser.Read_Object();
         NumObjects++;
         // Null readers are skipped silently and invalid ones are logged by type. Both still count
         // in NumObjects.
         if (myReader==null || !myReader.isObjectReadValid()) {
          if (myReader!=null){
        	  // ignore objects we can't parse
            System.out.print("Invalid Object of type ");
            System.out.println(myReader.Type());
          }
          continue;
        }
        if (myReader.Type()=="Vertex")
          addVertex((Vertex_Reader)myReader);
        else
          if (myReader.Type()=="Edge")
            addEdge((Edge_Reader)myReader);
      }

      // resize panel to fit
      if (TheBounds!=null){
        AddPanel.setSize(new Dimension(TheBounds.width-TheBounds.x+100,TheBounds.height-TheBounds.y+100));
        Done();
      }
      myEditor.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }

	/**
	 * For each join node, records the shared variables read from the file
	 * together with the access paths of the join's children that share them.
	 */
	public void processJoinSharingInfo() {

		// for all Join nodes
		for (int k = 0; k < inputVerteces.size(); k++) {
			// The j-th place name in each common set is paired with the j-th child after sorting.
			// The file's name order must match VertexComparator order, and a set may not list more
			// names than the join has children.
			Vertex_Reader myReader = inputVerteces.elementAt(k);
			if (myReader.VertexType() == "JOIN") {
				JoinPanelObject ve = (JoinPanelObject) (((Join_Reader) myReader).getVertex());
				// children of the join, sorted
				Vector<BaseVertexClass> v = ve.getListOfOutputs();
				Collections.sort(v, new VertexComparator());
				
				   // get list of commons places from join reader
				   Vector<UC_PlaceList_Reader> commonSets = ((Join_Reader) myReader).commonSets();
				   
				   for (int i = 0; i < commonSets.size(); i++) { // assume one to one match
					   String sharedVarName = null;
					   Vector<String> pathStrings = new Vector<String>();				   
					   
					   // list place names
					   Vector<String> readInNames = commonSets.elementAt(i).listPlaceNames();
					   
					   for (int j = 0; j < readInNames.size(); j++) {
						   String newName = readInNames.elementAt(j);
						   
						   // "none" marks a child that shares nothing in this set. It adds no
						   // access path.
						   if ("none".equals(newName)) {
							   // no match
						   } else {
							   if (sharedVarName == null)
								   sharedVarName = newName;
							   else if ( ! sharedVarName.equals(newName)) System.err.println("** RepJoinImporter : clash in imported UltraSAN variable names, "+ sharedVarName+","+ newName);
							 
							   String constructedName = v.elementAt(j).getName() + "->" + newName;
							   pathStrings.add(constructedName);
						   }
					   }
					   // If every name was "none", this passes a null name and an empty path list.
					   ve.addJoinInfo(sharedVarName, "", -1, pathStrings);
					   
					} // for each common set
			} // is a join
  	
		}// for all input verteces
	} // method
	
   /**
    * Store the vertex and add its bounds to the total bounds of all the (read)
    * objects already added. TheBounds starts off as an increasingly large empty
    * rectangle which we can check conditions against to determine whether each
    * point falls within the bounds of all the objects or not. This operation
    * takes place in the RepJoinImporter.addVertex() and RepJoinImporter.addEdge
    * () functions.
    */
   public void addVertex(Vertex_Reader input){
      NumVerteces++;
      if (inputVerteces==null)
        inputVerteces=new Vector<Vertex_Reader>();
      inputVerteces.addElement(input);
      // Widens TheBounds to cover this vertex, keeping width and height as max x and max y rather
      // than sizes.
      Rectangle bounds=input.getBounds();
      if (TheBounds==null)
        TheBounds=new Rectangle(bounds.x,bounds.y,bounds.width+bounds.x,bounds.height+bounds.y);
      else{
        if (bounds.x<TheBounds.x)
          TheBounds.x=bounds.x;
        if (bounds.y<TheBounds.y)
          TheBounds.y=bounds.y;
        // Compares against the bottom edge (y + height), matching the max-coordinate use of
        // TheBounds.height.
        if (bounds.height+bounds.y>TheBounds.height)
          TheBounds.height=bounds.height+bounds.y;
        if (bounds.width+bounds.x>TheBounds.width)
          TheBounds.width=bounds.width+bounds.x;
      }
   }

   /**
    * Adds edges to the vector of edges, "Edges".
    */
   public void addEdge(Edge_Reader input){
      NumEdges++;
      Edges.addElement(input);
      Vector<Point> thePoints=input.getPoints();
      // If no vertex was read yet, the first edge point seeds the bounds. The edge must have at
      // least one point.
      if (TheBounds==null)
        TheBounds=new Rectangle(thePoints.elementAt(0).x,thePoints.elementAt(0).y,0,0);
      for (int i=0;i<thePoints.size();i++){
        Point thePoint=thePoints.elementAt(i);
        // The else branches assume a point below the minimum cannot also exceed the maximum. That
        // holds once the bounds are seeded from a real point.
        if (thePoint.x<TheBounds.x)
          TheBounds.x=thePoint.x;
        else
          if (thePoint.x>TheBounds.width)
            TheBounds.width=thePoint.x;
        if (thePoint.y<TheBounds.y)
          TheBounds.y=thePoint.y;
        else
          if (thePoint.y>TheBounds.height)
            TheBounds.height=thePoint.y;
      }
   }

   /**
    * Add a REP vertex
    * @param input
    */
   public void AddRep(Rep_Reader input){
	  // switch panel to rep type
      int TypeToCreateIndex=AddPanel.PanelObjectTypes.indexOf("Rep");
      AddPanel.ChangeTypeToCreate(TypeToCreateIndex);
      
      // get a suitable vertex from the Constructors vector
      RepPanelObject MyRep=(RepPanelObject)((RepPanelObject)AddPanel.PanelObjectConstructors.elementAt(TypeToCreateIndex)).Duplicate();
                 
      // Read the Total Num reps from the  input
      MyRep.ContainsLabel = true;
      // The rep count is copied unchanged from the file.
      MyRep.RepCount = input.numReps(); 
      Vector<Object> v = new Vector<Object>();
      
      // read the shared common names
      Vector<String> pnv = input.commonPlaceNames();
      // With no names read, the rep still gets an empty sharing list.
      if(pnv == null){
    	  System.err.println("** RepJoinImporter :Rep_Reader read no common place names.");    
      } else {
        Enumeration<String> e = pnv.elements();
        // wrap all the names read in a RepSharingInfoElement
        while (e.hasMoreElements()) {
            v.add(new RepSharingInfoElement(e.nextElement()));
        }
      }
      // set the sharing info
      MyRep.setSharingInfo(v);
      
      // store the MyRep Object
      setVertex(MyRep,input);
   }

   public void AddJoin(Join_Reader input){
      int TypeToCreateIndex=AddPanel.PanelObjectTypes.indexOf("Join");
      AddPanel.ChangeTypeToCreate(TypeToCreateIndex);
      JoinPanelObject MyJoin=(JoinPanelObject)((JoinPanelObject)AddPanel.PanelObjectConstructors.elementAt(TypeToCreateIndex)).Duplicate();
      MyJoin.ContainsLabel = true;
      // Lets processJoinSharingInfo get this panel object back from the reader through
      // getVertex().
      input.rememberVertex(MyJoin);
      setVertex(MyJoin,input);
   }

   public void AddSubnet(Subnet_Reader input){
      int TypeToCreateIndex=AddPanel.PanelObjectTypes.indexOf("Submodel");
      AddPanel.ChangeTypeToCreate(TypeToCreateIndex);
      AtomicPanelObject MySubnet=(AtomicPanelObject)((AtomicPanelObject)AddPanel.PanelObjectConstructors.elementAt(TypeToCreateIndex)).Duplicate();
      MySubnet.ContainsLabel = true;
      setVertex(MySubnet,input);
      MySubnet.setModel(input.getFullName());

      System.out.flush();
   }

   public void setVertex(BaseVertexClass vertex, Vertex_Reader input){
      if (AddPanel==null)
        System.out.println("Panel is null");
      
      // Shifts the vertex so the leftmost and topmost objects land 70 pixels in. For example,
      // TheBounds.x=20 and a vertex at x=120 gives 170.
      vertex.Construct(input.getBounds().x-TheBounds.x+70,input.getBounds().y-TheBounds.y+70,AddPanel);
      AddPanel.setFunctionToPerform(1,vertex);
      vertex.setName(input.getFullName());
      vertex.Initialize();
      if (actualVerteces==null)
        actualVerteces=new Vector<BaseVertexClass>();
      actualVerteces.addElement(vertex);
   }

   /**
    * Go through and process all edges, connecting them to the vertices that
    * contain their end points.
    */
   public void processEdges(){
      int connected=0;
      BaseVertexClass firstVertex=null;
      BaseVertexClass lastVertex=null;
      // Edges are popped from the end, so they are built in reverse read order and Edges is empty
      // afterwards.
      for (;Edges.size()>0;){
        Edge_Reader myEdgeReader=Edges.elementAt(Edges.size()-1);
        Edges.removeElementAt(Edges.size()-1);
        // The edge type string read from the file must match an entry in PanelObjectTypes.
        int TypeToCreateIndex=AddPanel.PanelObjectTypes.indexOf(myEdgeReader.EdgeType());
        AddPanel.ChangeTypeToCreate(TypeToCreateIndex);
        Vector<Point> tempPoints=myEdgeReader.getPoints();
        firstVertex=null;
        lastVertex=null;
        connected=0;
        Point start=tempPoints.elementAt(0);
        Point finish=tempPoints.elementAt(tempPoints.size()-1);
        // Index i is used in both inputVerteces and actualVerteces. This assumes every input
        // vertex produced exactly one panel vertex, at the same position.
        for (int i=0;connected<2&&i<inputVerteces.size();i++){
          Rectangle theBounds=inputVerteces.elementAt(i).getBounds();
          // The else-if keeps one vertex from matching both ends. The search stops after two
          // matches.
          if (theBounds.contains(start)){
            firstVertex=actualVerteces.elementAt(i);
            connected++;
          }
          else if (theBounds.contains(finish)){
            lastVertex=actualVerteces.elementAt(i);
            connected++;
          }
        }
        // Edges whose ends do not fall inside two vertices are dropped, and ProcessedEdges counts
        // only the connected ones.
        if (lastVertex==null||firstVertex==null)
          continue;
        ProcessedEdges++;
        Vector<BaseVertexClass> theVerteces=new Vector<BaseVertexClass>();
        Vector<Point> thePoints=new Vector<Point>();
        BaseEdgeClass tempEdge;
        BaseEdgePointClass tempEdgePoint;
        Point thisPoint;
        theVerteces.addElement(firstVertex);
        // The ends get placeholder points; only the intermediate points carry coordinates.
        thePoints.addElement(new Point(0,0));
        for(int i=1;i<tempPoints.size()-1;i++){
          	thisPoint=tempPoints.elementAt(i);
          	// Intermediate points get the same +70 offset as the vertices in setVertex, so bends
          	// stay aligned with the nodes.
          	thisPoint.x+=70-TheBounds.x;
          	thisPoint.y+=70-TheBounds.y;
            thePoints.addElement(thisPoint);
            tempEdgePoint=((BaseEdgeClass)AddPanel.PanelObjectConstructors.elementAt(TypeToCreateIndex)).produceEdgePoint();
            if(tempEdgePoint!=null){
              AddPanel.NumberOfEdgePoints++;
              tempEdgePoint.Construct(thisPoint.x,thisPoint.y,AddPanel);
              tempEdgePoint.Initialize();
              AddPanel.BringToFront(tempEdgePoint);
            }
            // Added even when null, so theVerteces stays index-aligned with thePoints.
            theVerteces.addElement(tempEdgePoint);
        }
        theVerteces.addElement(lastVertex);
        thePoints.addElement(new Point(0,0));
        tempEdge=(BaseEdgeClass)((BaseEdgeClass)AddPanel.PanelObjectConstructors.elementAt(TypeToCreateIndex)).Duplicate();
        // Direction comes from the first vertex toward the last.
        tempEdge.setDirected(firstVertex.DirectedAt(lastVertex));
        tempEdge.Construct(AddPanel,theVerteces,thePoints);
        thePoints.removeAllElements();
        theVerteces.removeAllElements();
        tempEdge.Initialize();
        tempEdge.BringToFront();
        firstVertex=null;
        lastVertex=null;
        tempEdge.SelectAlone();
        AddPanel.restoreCursorFromConnection();
      }
      ;
   }

   void reportRepOfOne() throws IOException{
	   // warn about degenerate models that consist of a single submodel
      int countSubmodels=0;
      Iterator<BaseVertexClass> i=actualVerteces.iterator();
      while(i.hasNext()){
         BaseVertexClass v=i.next();
         Class<? extends BaseVertexClass> c=v.getClass();
         // Exact class match, so subclasses of AtomicPanelObject are not counted.
         if(c.equals(AtomicPanelObject.class)) countSubmodels++;
      }
      // Warns only when the panel holds a single vertex and that vertex is a plain submodel.
      if(actualVerteces.size()==1 && countSubmodels==1){
    	  SwingHelper.showMessage(myEditor, "Warning", "Degenerate model: declare performance variables on the atomic model directly.");
      }
   }
    
   /**
    * Build the panel contents from the objects read: vertices, edges and join
    * sharing information.
    */
   public void Done(){
       // Order matters. Vertices must exist before processEdges maps edge ends onto
       // actualVerteces, and join sharing runs last, reading each join's outputs.
       processVerteces();
       try{
     	  reportRepOfOne();
       } catch (IOException e){
     	  System.out.println("** RepJoinImporter.reportRepOfOne(): problem reporting degeneracy" );
       }
       processEdges();
       processJoinSharingInfo();
       // set counts back to 0
       Rep_Reader.resetNumImported();
       Join_Reader.resetNumImported();
       Subnet_Reader.resetNumImported();
       // Leaves the panel on creation type 0.
       AddPanel.ChangeTypeToCreate(0);
   }

   /**
    * Add in all the vertices.
    */
   public void processVerteces() {
      for (int i=0;i<inputVerteces.size();i++){
        Vertex_Reader myReader=inputVerteces.elementAt(i);
        // Vertex types other than REP, JOIN and SUBNET get no panel vertex. That would break the
        // index pairing used in processEdges.
        if (myReader.VertexType()=="REP")
          AddRep((Rep_Reader)myReader);
        else
          if (myReader.VertexType()=="JOIN")
            AddJoin((Join_Reader)myReader);
          else
            if (myReader.VertexType()=="SUBNET")
              AddSubnet((Subnet_Reader)myReader);
      }
      ;
   }

}
