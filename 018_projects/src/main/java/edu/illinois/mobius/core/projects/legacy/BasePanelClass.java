package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.UndoVector;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToggleButton;

public abstract class BasePanelClass extends JPanel implements MouseListener, ItemListener, ActionListener {

	private static final long serialVersionUID = 8168396388223057066L;
	
	/**
	 * Written into the save header. readObject reads the zoom and grid fields only at version 2 or
	 * above.
	 */
	private static final int ClassVersion = 2;

	public BaseEditorClass ContainingEditor; // the editor that holds this panel
	
	/**
	 * Indexes the three parallel vectors below. 0 is the cursor entry, and -1 marks an unknown
	 * type name.
	 */
	public int TypeToCreateIndex;			// which PanelObjectConstructors to use when building an object
								// - determined by the radio buttons
	
	// The following three Vectors come in parallel groups: the same index
	// represents data for the same registered object type
	
	public Vector<BasePanelObjectClass> PanelObjectConstructors = new Vector<BasePanelObjectClass>(); // one of each type of object that might go into this panel
									// used to decide what menu items go into the edit menu

	public Vector<String> PanelObjectTypes = new Vector<String>(); 	// List of the types of objects represented in this panel
									// also used to decide what menu items go into the edit menu
									
	public Vector<Boolean> PanelObjectClickables = new Vector<Boolean>();		// Vertically pairs with PanelObjectConstructors above
									// If true then this object type is clickable on the image
	
	protected BaseEdgeClass ConstructingEdge = null; 	// Edge currently being drawn - only currently drawing edge
	
	public int NumberOfVertices;			// Number of vertices in this panel
	public int NumberOfEdgePoints;		// Number of EdgePoints in this panel
								// (As figured by BasePanelClass)
	
	// SelectedGroup needs to contain VertexClass, EdgeClass, AND all edgepoints
	public Vector<BasePanelObjectClass> SelectedGroup = new Vector<BasePanelObjectClass>();	// Vector of objects selected on this panel
									
	protected Vector<BasePanelObjectClass> Clipboard = null;			// Vector of objects on clipboard
									// May not match SelectedGroup
	
	static boolean ClipboardIsCopy = true; // Is the clipboard a copy?  If so then we need to ensure paste does renaming.
	// must be static so different panels can paste from each other
	
	public Vector<BasePanelObjectClass> AffectedConnectors = new Vector<BasePanelObjectClass>();	// For Undo purposes, we need to track the connecting
									// pieces of points moved or deleted though they may not
									// be selected.
									
	// Note 'selected' does not necessarily mean that these 'things' will move, be saved, etc.
	// merely that the function to be performed (deletion, movement) may affect them
	
	
	public int FunctionToPerform;			// The function mouse actions should perform
									// CURRENTLY SUPPORTED FUNCTIONS:
	public final static int CREATESELECT = 1; 		// Default, creates objects/can highlight objects
	public final static int MOVING = 2; 			// Moves single vertex, multiple vertices
	public final static int SELECTING = 3; 			// Draws a rectangular selector box to group select
	public final static int CONNECTING = 4;		// Connects vertices, may add any number of edge points along way 
	
	public final static int UNEXPECTED = -1; 		
	
    // Names of the functions, indexed by their value
    // ADDING A NEW FUNCTION MEANS UPDATING THIS VARIABLE TOO!!!!
    public final static String[] FunctionNames = {"", "CREATESELECT", "MOVING", "SELECTING", "CONNECTING"};
    
    public BasePanelObjectClass LastSelectedObject;	// Last object highlighted.  Used to optimize highlighting 
									// processor - Only last highlighted thing needs 'unhighlighted'

	public BaseMoverBoxClass MoverBox;
	public BaseMoverBoxClass SelectorBox;

	/**
	 * Kept in step with CurrentConnectionVertices: entry i of each describes the same point.
	 */
	public Vector<Point> CurrentConnectionPoints = new Vector<Point>();		// Defines the Points on the panel that define constructing edge
	public Vector<BaseVertexClass> CurrentConnectionVertices = new Vector<BaseVertexClass>(); 	// Defines the Objects on the panel that define constructing edge
				// the two above vectors should move together
	
	protected Color BackgroundColor = Color.white;   // As most cursors are black, keep the screen white by default.
	protected Color ForegroundColor = Color.black;	
	
	/**
	 * Counts the edge types at the end of PanelObjectConstructors. writeObject relies on it.
	 */
	protected int NumberOfEdgeTypes;			// number of items from PanelObjectConstructors
								// that represent edges
	
	public double ZoomFactor = 1.0;	//Zoom in == ZF > 1, Zoom Out == ZF < 1
	protected Point ZoomCenter = new Point(0,0);	//Visual center of panel
	
	private Vector<BasePanelObjectClass> EdgeList; //List that contains references to ALL edges on this panel
	private Vector<BasePanelObjectClass> VertexList; //List that contains references to ALL vertices on this panel
	private Hashtable<String,Object> NameHash; //Hashtable that contains keys for all object names on this panel  
    
    protected boolean SnapGridEnabled;
    protected boolean ShowGridEnabled;
    
    protected int ShowGridStep;
    protected int SnapGridStep;
    
    protected boolean _visualSimEnabled;
    
    public int NumOfOpenDialogs;

	public BasePanelClass(BaseEditorClass editor, int theWidth, int theHeight)
	{
		super();

		// Must come first: setEditor reads the editor's UndoList, so the editor must be non-null.
		setEditor(editor);
		
		setBackground(BackgroundColor);
		setForeground(ForegroundColor);
		
		//Allow this panel to have absolute positions for all objects
	    //(Disallow layout managers for this)
		setLayout(null);

		setBounds(0,0,theWidth,theHeight);
		setPreferredSize(new Dimension(theWidth, theHeight));		
		
		// If either box cannot be built the stack trace is printed and that box stays null.
		try {
			SelectorBox = new BaseMoverBoxClass(this); //Add selector box functionality
			MoverBox = new BaseMoverBoxClass(this); //Add moving object box functionality
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		//Add event listeners to each BasePanelClass
        aSymMouseMotion = new SymMouseMotion(); 
		// aSymMouseMotion must exist before this, because this call registers that instance.
		enableMouseListeners();
		
		setFunctionToPerform(CREATESELECT); //Default function is selecting
		
		TypeToCreateIndex = 0;
		NumberOfVertices = 0;
		NumberOfEdgePoints = 0;
		
	    // Turn on mouse and mouse motion events for this panel
	    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);

	    EdgeList = new Vector<BasePanelObjectClass>();
	    VertexList= new Vector<BasePanelObjectClass>();
	    NameHash = new Hashtable<String,Object>();
	    
	    ShowGridEnabled = true;
	    SnapGridEnabled = true;
	    ShowGridStep = 10;
		SnapGridStep = 10;
		
		// The flag is static, so each new panel resets it for all panels.
		ClipboardIsCopy=true;
		
		Clipboard = getClipBoard();
		NumOfOpenDialogs=0;
	}

	/**
	 * Returns a new empty vector for each panel; subclasses may override it.
	 */
	public Vector<BasePanelObjectClass> getClipBoard() {
		return new Vector<BasePanelObjectClass>();
	}
	
	public void setEditor(BaseEditorClass theEditor) {
		ContainingEditor = theEditor;
		setUndoList(ContainingEditor.UndoList);	
	}

//*************************************************************
//*************************************************************
//		MouseListener Interface
	public void mouseClicked(MouseEvent event) {
	}
	
	public void mouseExited(MouseEvent event) {
        
	}
	
	public void mouseEntered(MouseEvent event) {
        
	}
	
	public void mousePressed(MouseEvent event) {
		BasePanelObjectClass obj = select(event);
		boolean leftClick = (event.getModifiers() & MouseEvent.BUTTON1_MASK) != 0;
		// Panel handling continues only when the object's mousePressed returns true.
		if(obj != null && obj.mousePressed(event)) { //check if the object wants to override this event
			switch (FunctionToPerform) {
            
				case CREATESELECT:
					
					// Popup triggers are checked on both press and release, because AWT reports
					// them on either, depending on the platform.
					if(event.isPopupTrigger()) {
						obj.RightMouseClicked(event.getX(),event.getY());
						ContainingEditor.TheInterface.getInformation().resetStateVarCache();
					} else { //Probably a selection or move of an object
						
						if(leftClick && ((obj.isVertex() && !CreatingEdge()) || obj.isEdge() || obj.isEdgePoint()) ) {
							if(!event.isShiftDown() && (!obj.isSelected())) {
								obj.SelectAlone(); //Only one object is selected
							} else {
								obj.SelectTogether(); //Many objects may be selected
							}
							// Switches to MOVING only if obj is moveable and a mover box could be
							// built. Otherwise the mode is left as it was.
							setFunctionToPerform(MOVING,obj,(int) Math.round(event.getX()/ZoomFactor),(int) Math.round(event.getY()/ZoomFactor));
						}
					}
					break;

				
				default:
					break;
			}
		}
	}
	
	public void mouseReleased(MouseEvent event) {
		BaseVertexClass tempVertex = null;
		BaseVertexClass firstVertex = null;
		Point TheSourcePoint = new Point(),TheDestinationPoint = new Point();

	    boolean leftClick  = ( event.getModifiers() & InputEvent.BUTTON1_MASK ) != 0;
		boolean rightClick = ( event.getModifiers() & InputEvent.BUTTON3_MASK ) != 0;
		BasePanelObjectClass obj = select(event);
		
		if(obj == null) { //Not selected anything
			switch (FunctionToPerform) {
			
				case CREATESELECT:
					//Add a new object here
					if( leftClick && TypeToCreateIndex > -1 && CreatingVertex()) {
						// TypeToCreateIndex is -1 when ChangeTypeToCreate received an unknown
						// name. The new vertex is built from a duplicate of the registered
						// representative.
						tempVertex = (BaseVertexClass) PanelObjectConstructors.elementAt(TypeToCreateIndex).Duplicate();
						
						// Screen coordinates are divided by ZoomFactor to get panel coordinates: a
						// click at x=100 with zoom 1.25 lands at x=80.
						tempVertex.Construct((int) Math.round(event.getX()/ZoomFactor), (int) Math.round(event.getY()/ZoomFactor), this);
						if (SnapGridEnabled) {
							// The snap step is scaled by zoom: step 10 at zoom 1.25 becomes 13.
							tempVertex.snapToGrid((int)Math.round(SnapGridStep * ZoomFactor));
						}
						setFunctionToPerform(CREATESELECT,tempVertex);
						tempVertex.Initialize();
						// It is correct to Define the object here.
						// This 'Define' is the end-manipulation GUI kind of Defineation
						if (tempVertex.vertex) tempVertex.Define();
					}
					break;
				case MOVING:
					//Terminate a move
					TerminateMove(event);
					setFunctionToPerform(CREATESELECT);
					break;
				case SELECTING:
					//Terminate a selection
					TerminateSelection(event);
					setFunctionToPerform(CREATESELECT);
					break;
				case CONNECTING:
					if( leftClick )
					{
						//Place a new edge point connection here...
						PlaceEdgePoint((int) Math.round(event.getX()/ZoomFactor), (int) Math.round(event.getY()/ZoomFactor));
					}
					else if( rightClick )
					{
						CancelConnection();
						setFunctionToPerform(CREATESELECT);
					}
					break;
				default:
					break;
			}
			if(rightClick)
				forceRepaint();
		} else { //Selected a NEW object
			switch (FunctionToPerform) {
				case CREATESELECT:
					//Left click was done - could be placing a connector in place.
					if( leftClick ){
						if((obj.isVertex() && !CreatingEdge()) || obj.isEdge() || obj.isEdgePoint()){						
							selectObj(obj,event.isShiftDown());
						}else{
							// Reached only when obj is a vertex and an edge type is chosen, since
							// edges and edge points take the branch above. That makes the cast
							// below hold.
							setFunctionToPerform(CONNECTING);
							Point temppt = new Point();
							temppt.x = (int) Math.round(event.getX()/ZoomFactor);
							temppt.y = (int) Math.round(event.getY()/ZoomFactor);
							CurrentConnectionPoints.addElement(temppt);
							CurrentConnectionVertices.addElement((BaseVertexClass)obj);
						}
					}
					else if(event.isPopupTrigger()) {
						obj.RightMouseClicked(event.getX(),event.getY());
						ContainingEditor.TheInterface.getInformation().resetStateVarCache();
					}
					break;
				case MOVING:
					//Terminate a move - put the object into a new position
					TerminateMove(event);
					setFunctionToPerform(CREATESELECT,obj);
					break;
				case SELECTING:
					//Terminate a selection
					TerminateSelection(event);
					setFunctionToPerform(CREATESELECT, obj);
					break;
				case CONNECTING:
					if( leftClick )
					{
						if(obj.isVertex())
						{
							tempVertex = (BaseVertexClass)(obj);
							// Entry 0 of the connection is always the vertex the connection
							// started from.
							firstVertex = CurrentConnectionVertices.firstElement();
							// Are we connecting an object back to itself?
							// Certain blocks allow this to happen
							if (firstVertex == tempVertex && (!(tempVertex.allowSelfConnection))) {
								Warning("Invalid Connection", "You cannot connect a " + firstVertex.getObjectType() + " to itself.");							
							} else if(firstVertex.connectTo((BaseVertexClass)(obj))) {	//Make this test before doing anything drastic..
								if((firstVertex.validConnection((BaseVertexClass)obj))){ //Is the destination allowed to connect to anything here..
									//If the destination is already an output of the source, and duplicate
									//connections are allowed only if both nodes allow an
									//additional connection, then prohibit the connection
									
									//check duplicate connections
									TheSourcePoint = CurrentConnectionPoints.firstElement();
			                        // Read before the click point is appended, so this is the most
			                        // recently placed point (the start point when no edge points
			                        // were placed).
			                        TheDestinationPoint = CurrentConnectionPoints.lastElement();
									// The connection is allowed if the destination does not yet
									// list the source as an input. A repeat connection needs both
									// ends to allow duplicates and allowConnection to agree. On
									// rejection the panel stays in CONNECTING, so the user can
									// pick another target.
									if (!tempVertex.getListOfInputs().contains(firstVertex)
			                                || (tempVertex.allowDuplicateInputs && 
			                                		firstVertex.allowDuplicateOutputs &&
			                                		firstVertex.allowConnection((BaseVertexClass)obj,TheSourcePoint,TheDestinationPoint))
			                               ) {
										Point temppt = new Point();
										temppt.x = (int) Math.round(event.getX()/ZoomFactor);
										temppt.y = (int) Math.round(event.getY()/ZoomFactor);
										CurrentConnectionPoints.addElement(temppt);
										CurrentConnectionVertices.addElement((BaseVertexClass)obj);

										EndConnection();
										setFunctionToPerform(CREATESELECT,obj);
									} else {
										Warning("Invalid Connection", firstVertex.getName()+" already has " + obj.getName() +" as an output.");
									}
								} else {
									Warning("Invalid Connection", firstVertex.getName()+" may not be connected to "+obj.getName()+".");
									CancelConnection();
									setFunctionToPerform(CREATESELECT,obj);
								}
							} else {
								Warning("Invalid Connection", "You cannot connect a "+firstVertex.getObjectType() + " to a " + tempVertex.getObjectType());
								CancelConnection();
								setFunctionToPerform(CREATESELECT,obj);
							}
						}
					} else if(rightClick)
					{
						CancelConnection();
						setFunctionToPerform(CREATESELECT,obj);
						
					}
					break;
				default:
					break;
			}
		}
	}
	
	public void Warning(String title, String message) {
		SwingHelper.showError(this.ContainingEditor, title, message);
	}
	
//    Handle mouse motion events
    SymMouseMotion aSymMouseMotion;
    class SymMouseMotion extends MouseMotionAdapter {
        public void mouseMoved(MouseEvent event) {
            String text;
            //highlight objects as they move under the mouse
            BasePanelObjectClass obj = select(event);
            
        	switch (FunctionToPerform) {
	            case CREATESELECT:
					setFunctionToPerform(CREATESELECT,obj);
					if (obj != null) {
						obj.mouseMoved(event);
						if (ContainingEditor.displayToolTips()) {
							
							text = obj.getToolTipText();
							// A tooltip of 500 characters or more is not set, and the previous
							// tooltip stays.
							if (text != null && text.length() < 500 ) {
								setToolTipText (text );
							}
						}
					} else {
						setToolTipText(null); //Hide tool tip
					}
	                 break;
			    default:
					break;
			}
        }
        
        public void mouseDragged(MouseEvent event) {
        	BasePanelObjectClass obj = null;
        	boolean leftClick = (event.getModifiers() & MouseEvent.BUTTON1_MASK) != 0;
            
            switch (FunctionToPerform) {
            	case CREATESELECT:
            		obj = select(event);
            		// A drag from empty space starts a selector box, clearing the selection unless
            		// shift is held.
            		if(obj == null) { //Clicked on NOTHING
            			if(!event.isShiftDown()) {
            				DeselectAll();
            			}
            			//Initiate a Selector Box here at this point
            			setFunctionToPerform(SELECTING,(int) Math.round(event.getX()/ZoomFactor),(int) Math.round(event.getY()/ZoomFactor));
            		} else if(leftClick) //Clicked on an object
            		{
            			if (obj.isVertex()) {
            				//Clicked on an unselected vertex, add it if shift is down, select it alone else
            				if(!obj.isSelected()){
            					if(event.isShiftDown()) {
            						//multi selection
            						obj.SelectTogether();
            					} else {
            						//select this only
            						obj.SelectAlone();
            					}
            				}
            			} else if ((obj.isEdgePoint() || obj.isEdge())
            						  && !SelectedGroup.contains(obj)) { //Deal with edge points as if they are vertices
            				if(event.isShiftDown()) {
            					//multi selection
            					obj.SelectTogether();
            				} else {
            					//select this only
            					obj.SelectAlone();
            				}
            			}
            		}
            		break;
            	case MOVING:
                	MoverBox.setVisible(true);
                    MoverBox.setLocation((int) Math.round(event.getX()/ZoomFactor), (int) Math.round(event.getY()/ZoomFactor));
                    repaint();
            		break;
            	case SELECTING:
                	//Move selection box - continue selecting
                	
                	SelectorBox.setSize((int) Math.round(event.getX()/ZoomFactor), (int) Math.round(event.getY()/ZoomFactor));
                	// Vertices that intersect the box are selected and all others deselected, on
                	// every drag step.
                	CorrectSelections();
                	SelectorBox.repaint();
                	repaint(); //redraw all the panel objects
            }
        }
    }

	public void itemStateChanged(ItemEvent event) {
		JRadioButtonMenuItem MenuItem = (JRadioButtonMenuItem) event.getSource();
		ChangeTypeToCreate(MenuItem.getText());
	}

	private boolean ignoreActions = false;
	public void actionPerformed(ActionEvent event) {
        // Selecting buttons and menu items can fire further events back into this panel; the flag
        // stops that re-entry from running the sync again.
        if (!ignoreActions) {
            ignoreActions=true;
			// Every component of ButtonPanel must be an AbstractButton. Exactly the one matching
			// the action command ends up selected.
			for (int n=0; n<ContainingEditor.ButtonPanel.getComponentCount(); n++) {
				AbstractButton b = (AbstractButton) ContainingEditor.ButtonPanel.getComponent(n);
				if (event.getActionCommand().equals(b.getActionCommand())) { 
					b.setSelected(true);
					b.requestFocus();
				} else {
					b.setSelected(false);
				}
			}
	
			// select the menu item matching the action
			for (int n=0; n<ContainingEditor.PanelMenu.getItemCount(); n++) {
				JMenuItem mi = ContainingEditor.PanelMenu.getItem(n);
				if (mi != null) {
					String eac = event.getActionCommand();
					String miac = mi.getActionCommand();
					if (eac!=null && miac!=null && eac.equals(miac))
						mi.setSelected(true);
				}
			}
            ignoreActions=false;
		}
		// A type change away from an edge type abandons a connection in progress.
		if ((FunctionToPerform == CONNECTING) && (!CreatingEdge())) {
			// We were connecting, but now is not connecting any more
			CancelConnection();
			setFunctionToPerform(CREATESELECT);
		}
	}
	
	/**
	 * Order fixes the indices of the parallel vectors: cursor at 0, derived types next, then the
	 * text box and edge types last.
	 */
	public void RegisterAllObjects()
	{
		InitializeRegistration();
		RegisterObjects();
		CompleteRegistration();
	}

	public void InitializeRegistration() {
		// Index 0 is registered with a null representative. CreatingVertex, CreatingEdge and the
		// save and load loops depend on that.
		RegisterPanelObjectType(null, "Cursor", "cursor32.gif",false);
		ContainingEditor.PanelMenu.addSeparator();
		ContainingEditor.PanelMenu.getItem(0).setSelected(true);
		((AbstractButton) ContainingEditor.ButtonPanel.getComponent(0)).setSelected(true);
		TypeToCreateIndex=0;
	}
	
	public void RegisterObjects() {
		//  Register *Vertex and Edge objects in your derivative's RegisterObjects routine.
		//  Methods include:
		//       RegisterPanelObjectType(Object, String)
		//  Make sure you follow the naming conventions for object instances
	}

	
	public void CompleteRegistration() {
		
		RegisterPanelObjectType(new TextBox(), "Text Box", "base_text32.gif",false);
		
		ContainingEditor.PanelMenu.addSeparator();
		RegisterPanelObjectType(new BaseEdgeClass(0), "Straight Connection", "base_line32.gif",false);
		RegisterPanelObjectType(new BaseEdgeClass(1), "Connected Line", "base_conline32.gif",false);
		RegisterPanelObjectType(new BaseEdgeClass(2), "Spline Curve", "base_spline32.gif",false);
		// Must equal the number of edge types registered just above, because writeObject subtracts
		// it from the end of the list.
		NumberOfEdgeTypes = 3;
	}

	public void RegisterPanelObjectType(BasePanelObjectClass theRepresentative, String theType,boolean clickable) {
		RegisterPanelObjectType(theRepresentative, theType, null,clickable);
	}
	
	/**
	 * Appends to all three parallel vectors together, so a single index names one type. A toolbar
	 * button is made only when ImageName is given, with its icon scaled to 24x24.
	 */
	public void RegisterPanelObjectType(BasePanelObjectClass theRepresentative, String menuString,String ImageName,boolean clickable)
	{
		// If anything is going to be cloned, it will happen by calling Duplicate() off
        // of these objects.
        PanelObjectConstructors.addElement(theRepresentative);
        PanelObjectTypes.addElement(menuString);
        PanelObjectClickables.addElement(new Boolean(clickable));
        JRadioButtonMenuItem NewMenuItem = new JRadioButtonMenuItem(menuString);
        NewMenuItem.addItemListener(this);
        NewMenuItem.addActionListener(this);
        AbstractButton button = null;
    	if (ImageName != null) {
    		String filesep=File.separator;
    		String file = LocationsModel.GetFromPreferences().getMobiusDirectory() + 
    		              filesep + "Images"+filesep + ImageName;
    		ImageIcon imicon = new ImageIcon(file);
    		Image im = imicon.getImage().getScaledInstance(24,24,Image.SCALE_REPLICATE);
    		button = new JToggleButton (new ImageIcon(im));
    		button.setToolTipText(menuString);
    		button.setMargin(new Insets(2,2,2,2));
    		button.addActionListener(this);
    	}
        ContainingEditor.addPanelMenuItem(NewMenuItem,button);
    	// Code bundles button plus menuitem to help ensure that menu and button panel are same
    }
	
	// Called to get documentation from the panel
	// Implementers of derived classes can override if subtypes can exist
	//   (as in a state diagram node vs a sequence node)
	public Vector<Vector<Object>> getImageMap() {
		
		// Only clickable types are reported, and only objects in the vertex list whose class is
		// exactly the representative's class. Each entry holds bounds, type name and object name.
		Vector<BasePanelObjectClass> allObjs = getVertexList();
		Vector<Vector<Object>> v = new Vector<Vector<Object>>();
		
		Enumeration<Boolean> cv = this.PanelObjectClickables.elements();
		Enumeration<BasePanelObjectClass> ov = this.PanelObjectConstructors.elements();
		Enumeration<String> onv = this.PanelObjectTypes.elements();
		
		// For all registered objects.....
		while (cv.hasMoreElements()) {
			// The three enumerations advance in step, so the non-clickable branch must still
			// consume one element from each.
			if (cv.nextElement()) {
				// Set aside registered representations
				BasePanelObjectClass repObj = ov.nextElement();
				String repType = onv.nextElement();
				Enumeration<BasePanelObjectClass> allObjsE = allObjs.elements();
				// Check each object to see if it is of the class of the registered object
				while (allObjsE.hasMoreElements()) {
					BasePanelObjectClass bo = allObjsE.nextElement();
					if (bo.getClass() == repObj.getClass()) {
						Vector<Object> iv = new Vector<Object>();
						iv.add(bo.getBounds());
						iv.add(repType);
						iv.add(bo.getName());
						v.add(iv);
					}
				}
			} else {
				ov.nextElement();
				onv.nextElement();
			}
		}
		return v;
	}
	
	public boolean MakeMoverBox(int x, int y, BasePanelObjectClass callingObject) {
		//MoverBox is init with union of all selected moveable objects
		int i,j;
		BasePanelObjectClass theObject;
		Rectangle theBounds;
		if (SelectedGroup.size() > 0) {
			// Find the first moveable object in the selection
			for (j = 0; j < SelectedGroup.size() && !SelectedGroup.elementAt(j).isMoveable(); j++);
			// j reaches the size only when nothing selected is moveable. The box then covers the
			// union of the moveable objects only.
			if (j == SelectedGroup.size()) {
				// All selected objects are immoveable
				cancelMove();
				return false;
			}
			theObject = SelectedGroup.elementAt(j);
			setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
			theBounds = theObject.getTotalBounds();			
			for (i = j; i < SelectedGroup.size(); i++) {
				theObject = SelectedGroup.elementAt(i);
				if (theObject.isMoveable()) 
					theBounds = theBounds.union(theObject.getTotalBounds());
			}
			
			MoverBox.BringToFront(this);
			MoverBox.setBounds(theBounds);
			MoverBox.init(x,y);
			
			return true;
		} else {
			cancelMove();
			return false;
		}
	}
	
	public  void TerminateMove(MouseEvent event) {
		int x,y,i;
		// The offset is taken from the mover box's start before cancelMove hides it.
		x = ((int) Math.round(event.getX()/ZoomFactor)) - MoverBox.getstartX(); 
		y = ((int) Math.round(event.getY()/ZoomFactor)) - MoverBox.getstartY();
		
		cancelMove();
		
		Vector<BasePanelObjectClass> MovedObjects = new Vector<BasePanelObjectClass>();
		for (i = 0; i < SelectedGroup.size(); i++)
			MovedObjects.addElement(SelectedGroup.elementAt(i));
		for (i = 0; i < AffectedConnectors.size(); i++)
			MovedObjects.addElement(AffectedConnectors.elementAt(i));
		if (UndoList != null) {
			// Logged before the objects move. It lists the selected objects first and then the
			// affected connectors, with the selected count marking the split.
			UndoList.addEvent(new BasePanelUndoEvent(0, MovedObjects, SelectedGroup.size()),"Undo Object Move");
		}
		ShiftSelectedObjects(x, y);
		ShiftAffectedConnections();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	public void cancelMove() {
		MoverBox.setVisible(false);
		MoverBox.SendToBack(this);
		remove(MoverBox);
        forceRepaint();
	}

	public void ShiftSelectedObjects(int xOffset, int yOffset) {
		BasePanelObjectClass panelObject;
		// Snapping happens after each move, with the step scaled by zoom as on creation.
		int snapstep = (int) Math.round(SnapGridStep * ZoomFactor);
		for (int i = 0; i < SelectedGroup.size(); i++) {
			panelObject = SelectedGroup.elementAt(i);
			//Move all selected objects BUT not if they contain an immoveable component
			if (panelObject.isMoveable()) {
				panelObject.setLocation(panelObject.getBounds().x + xOffset,
						      				panelObject.getBounds().y + yOffset);
				if (SnapGridEnabled) {
					panelObject.snapToGrid(snapstep);
				}
			}
		}
	}

	public void ShiftAffectedConnections() {
		// Every entry of AffectedConnectors is cast to BaseEdgeClass, so only edges may be stored
		// there.
		for (int i = 0; i < AffectedConnectors.size(); i++) {
			((BaseEdgeClass) (AffectedConnectors.elementAt(i))).RemakePieces();
		}
	}

	public void MakeSelectorBox (int x, int y) {
		SelectorBox.BringToFront(this);
		SelectorBox.setBounds(x, y, 0, 0);
		SelectorBox.init(x,y);
		SelectorBox.setVisible(true);
	}

	public void TerminateSelection(MouseEvent event) {
		
		SelectorBox.setVisible(false);
		SelectorBox.SendToBack(this);
		SelectorBox.repaint();
		remove(SelectorBox); //Removes the selector box as an object from the drawing panel
		this.forceRepaint(); //redraw all the panel objects
	}

	public void DeselectAll(){
		// This loop ends only because Deselect removes the object from SelectedGroup. An override
		// that does not do so would loop forever.
		while(!SelectedGroup.isEmpty())
			SelectedGroup.firstElement().Deselect();
	}

	public void CorrectSelections() {
		BasePanelObjectClass panelObj;
		
		// Correct 'group' selection of vertices - all vertices on the panel are checked
		for(int n=0; n<VertexList.size(); n++){
			panelObj = VertexList.elementAt(n);
			if (panelObj instanceof BaseVertexClass) {
				BaseVertexClass tempObject = (BaseVertexClass) panelObj;
				if(!SelectorBox.getBounds().intersects(tempObject.getBounds())) { 
					// not selected
					UnSetSelectionState(tempObject);	
				} else {
					// selected
					SetSelectionState(tempObject);
				}
			}
		}
	}
	
	public void PlaceEdgePoint(int thePointX, int thePointY)
	{
		int saveEdge;
		
		BaseEdgeClass tempEdge = (BaseEdgeClass)PanelObjectConstructors.elementAt(TypeToCreateIndex);
		// The preview edge is rebuilt with every new point. The edge point count is saved and
		// restored around its deletion, so removing the preview leaves the tally unchanged.
		if(ConstructingEdge != null)
		{
			// If an earlier version of the edge being constructed exists
			// remove it
			saveEdge = this.NumberOfEdgePoints;
			ConstructingEdge.UnconditionalDelete();
			ConstructingEdge = null;
			this.NumberOfEdgePoints = saveEdge;
		}
		BaseEdgePointClass tempEdgePoint = tempEdge.produceEdgePoint();
		// Edge types whose produceEdgePoint returns null add no point, and no preview is built.
		if(tempEdgePoint != null) {  // edge defines an edge point
			tempEdgePoint.setObjectUndoable(false);
			tempEdgePoint.Construct(thePointX, thePointY, this);
			tempEdgePoint.Initialize();
			BringToFront(tempEdgePoint);
			
			CurrentConnectionPoints.addElement(tempEdgePoint.Connect(thePointX, thePointY));
			// CurrentConnectionVertices holds BaseVertexClass, so edge points are vertices here.
			// Entry 0 is the start vertex and every later entry is an edge point.
			CurrentConnectionVertices.addElement(tempEdgePoint);
			
			this.NumberOfEdgePoints++;
			
			// The preview edge and its points are built with undo logging blocked and are marked
			// not undoable, so only the finished edge is recorded.
			ContainingEditor.setUndoVectorBlocking(true);
			
			ConstructingEdge = (BaseEdgeClass)tempEdge.Duplicate();
			ConstructingEdge.setObjectUndoable(false);
			
			ConstructingEdge.Construct(this, this.CurrentConnectionVertices, this.CurrentConnectionPoints);
			ConstructingEdge.Initialize();
			ConstructingEdge.BringToFront();
			ContainingEditor.setUndoVectorBlocking(false);
			ConstructingEdge.repaint();
			
			forceRepaint();
		}
	}
	
	public void EndConnection() {
		
		if(ConstructingEdge != null) {
			//Edge under construction is the wrong object --> destroy it. Replace by the finished edge.
			ConstructingEdge.UnconditionalDelete();
			ConstructingEdge = null;
		}
		
		BaseEdgeClass tempEdge = (BaseEdgeClass) PanelObjectConstructors.elementAt(TypeToCreateIndex);
		
		tempEdge = (BaseEdgeClass) tempEdge.Duplicate();
		BaseVertexClass vertex1 = CurrentConnectionVertices.firstElement(); 
		BaseVertexClass vertex2 = CurrentConnectionVertices.lastElement();
		// The finished edge is directed according to the first vertex relative to the last one.
		tempEdge.setDirected(vertex1.DirectedAt(vertex2));
		tempEdge.Construct(this, this.CurrentConnectionVertices, this.CurrentConnectionPoints);  //Register this object with the panel
		
        tempEdge.Initialize();
        tempEdge.BringToFront();        //Finally we get on top
		// Cleared so that the next connection starts empty.
		CurrentConnectionPoints.removeAllElements();
		CurrentConnectionVertices.removeAllElements();

		setEditorMenuBarVisible(true);
		this.forceRepaint();
		this.restoreCursorFromConnection();
	}

	public void CancelConnection() {
		// With a start vertex and three edge points the size is 4, so the count drops by 3 and
		// entries 1..3 are removed.
		if(CurrentConnectionVertices.size() > 1) {
		 	// the first item of CurrentConnectionVertices is the starting vertex,
		 	// the rest are edge points
			NumberOfEdgePoints -= ((CurrentConnectionVertices.size()) - 1);
			
			// The swing way to destroy a panel object is 'remove(object)'
			for(int i = 1; i < CurrentConnectionPoints.size(); i++)
				remove((BasePanelObjectClass)CurrentConnectionVertices.elementAt(i));
		}
		
		restoreCursorFromConnection();
		// if an edge under construction exists - destroy it.
		if(ConstructingEdge != null)
		{
			ConstructingEdge.UnconditionalDelete();
			ConstructingEdge = null;
		}
		CurrentConnectionVertices.removeAllElements();
		CurrentConnectionPoints.removeAllElements();
		this.setEditorMenuBarVisible(true);
		this.forceRepaint();
	}

    public void setCursorForConnection()
    {
            setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
    }

    public void restoreCursorFromConnection()
    {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    public void DeleteAllSelected() {
		if (SwingHelper.showYesNo(this.ContainingEditor, "Delete Group?", "Delete the selected objects?") == JOptionPane.YES_OPTION) {
		
			BasePanelObjectClass theObject;
			Vector<BasePanelObjectClass> DeletedList = new Vector<BasePanelObjectClass>(); 
	
			if(SelectedGroup.size() > 0)
			{
					while(SelectedGroup.size() > 0)
					{
						theObject = SelectedGroup.firstElement();
						// Each object is taken out of SelectedGroup before deletion. The undo
						// event is logged only when something was deleted.
						SelectedGroup.removeElement(theObject);
						theObject.UnconditionalDelete();
						DeletedList.addElement(theObject);
					}
					if (UndoList != null) {
						UndoList.addEvent(new BasePanelUndoEvent(1, DeletedList),"Undo Object Deletes");
					}
			}
		
			this.forceRepaint();
		}
	}
	
	public void setFunctionToPerform (int newFunction, BasePanelObjectClass SpecifiedObject)
	{
		// When leaving CREATESELECT, the highlight is dropped unless the same object stays
		// specified.
		switch(FunctionToPerform)
		{
			case CREATESELECT:
				if(LastSelectedObject != null) {
					if (LastSelectedObject != SpecifiedObject) {
						LastSelectedObject.setHighlighted(false);
						LastSelectedObject = null;
					}
				}
				break;

			default:
				break;
		}
		FunctionToPerform = newFunction;
		switch(newFunction) {
			case CREATESELECT:
				// just in case a null is allowed through
				if(SpecifiedObject == null) { 
					// A null object only resets the cursor and highlights nothing. A
					// non-highlightable object returns without changing cursor or highlight.
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));  
					return;
				}
				if (!SpecifiedObject.isHighlightable()) return;
				if (LastSelectedObject != null) {
					if (LastSelectedObject == SpecifiedObject) return;
					try {
						BaseEdgeClass piece1, piece2;
						piece1 = (BaseEdgeClass) LastSelectedObject;
						piece2 = (BaseEdgeClass) SpecifiedObject;
						if (piece1 == piece2) return;
					} catch (ClassCastException e) {
						// At least one of the objects was NOT an edge
					}
					LastSelectedObject.setHighlighted(false); 
				}
				
				SpecifiedObject.setHighlighted(true);
		        LastSelectedObject = SpecifiedObject;
			        
  			        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				break;
			case CONNECTING:
				// Connecting disables the editor menu bar and clears the selection. EndConnection
				// and CancelConnection enable the menu bar again.
				setEditorMenuBarVisible(false);
				DeselectAll();
				setCursorForConnection();
				break;
			default:
				break;
		}
	}

	public void setFunctionToPerform(int newValue)
	{
		setFunctionToPerform(newValue, null);
	}

	public void setFunctionToPerform(int newValue, BasePanelObjectClass callingObject, int x, int y) {
		// callingObject must be non-null.
		if (callingObject.isMoveable() && MakeMoverBox(x,y,callingObject)){
			setFunctionToPerform(newValue, callingObject);
		}
	}
			
	public void setFunctionToPerform(int newValue, int x, int y) {
		setFunctionToPerform(newValue, null);
		MakeSelectorBox(x, y);
	}
	
	public void BringToFront(BasePanelObjectClass theObject)
	{
		theObject.BringToFront();
	}
	
	public boolean CreatingVertex()
	{
		BasePanelObjectClass panelObject = PanelObjectConstructors.elementAt(TypeToCreateIndex);
		// The cursor entry has a null representative, so it counts as neither vertex nor edge.
		if (panelObject == null) return false;
		return panelObject.isVertex();
	}

	public boolean CreatingEdge()
	{
		BasePanelObjectClass panelObject = PanelObjectConstructors.elementAt(TypeToCreateIndex);
		if (panelObject == null) return false;
		return panelObject.isEdge();
	}

	// Returns all vertices and edges on this panel whose class is exactly c
	public <T> Vector<T> getObjects(Class<T> c) {
		// Matches the exact class only, not subclasses. Vertices come first, then edges.
		Vector<T> temp = new Vector<T>();
        
		int NumberOfObjects = VertexList.size();
		for(int i=0; i<NumberOfObjects; i++)
		{
			BasePanelObjectClass obj = VertexList.elementAt(i);
			if (obj.getClass() == c) {
				temp.addElement(c.cast(obj));
			}
		}
		
		NumberOfObjects = EdgeList.size();
		for(int i=0; i<NumberOfObjects; i++)
		{
			BasePanelObjectClass obj = EdgeList.elementAt(i);
			if (obj.getClass() == c) {
				temp.addElement(c.cast(obj));
			}
		}
		return temp;
	}
	
	protected UndoVector UndoList; //Let objects log their Undos with this object

	public void setUndoList(UndoVector theList) {
		UndoList = theList;
	}

	public UndoVector getUndoList() {
		return UndoList;
	}
	
	// Get the index of the block type TheTypeName
	// The first entry of PanelObjectTypes is the Cursor - NOT a BasePanelObjectClass
	public int getTypeIndex(String TheTypeName) {
		// Returns -1 for an unregistered name.
		return PanelObjectTypes.indexOf(TheTypeName);
	}
	
	public void ChangeTypeToCreate(String ThePanelType) {
		ChangeTypeToCreate(getTypeIndex(ThePanelType));
	}
	
	public void ChangeTypeToCreate(int NewTypeIndex) {
		TypeToCreateIndex = NewTypeIndex;
	}

	public void shiftComponentsIntoPanel() {
		Rectangle bound=getBoundingBox();
		for (int i = 0; i < VertexList.size(); i++) {
			BasePanelObjectClass panelObject = VertexList.elementAt(i);
			Rectangle obounds = panelObject.getBounds();
			int newx = obounds.x;
			int newy = obounds.y;
			// Moves everything right or down by the overhang past the origin. With bound.x = -15,
			// every vertex x grows by 15.
			if (bound.x < 0) newx-=bound.x;
			if (bound.y < 0) newy-=bound.y;
			panelObject.setLocation(newx,newy);
		}
		rebuildEdges();
	}
	
	// Makes sure panel is at least as big as its items
	public void expandPanelSize() {
		Dimension curSize = getPreferredSize();
		Rectangle bound = getBoundingBox();
		Dimension newSize = bound.getSize(); 
		
		// expand size to what it ultimately needs to be
		int neww=curSize.width,newh=curSize.height;
		// Only grows the preferred size and never shrinks it.
		if (curSize.width < newSize.width) neww = newSize.width;
		if (curSize.height < newSize.height) newh = newSize.height;
		setPreferredSize(new Dimension(neww,newh));
		revalidate();
	}
	
	

	public void readObject(SaveFileReader TheReader) {
		// Objects rebuilt from the file are not logged as undo events. Each object's exceptions
		// are caught inside the loop, so blocking is always lifted again at the end.
		ContainingEditor.setUndoVectorBlocking(true);
		BasePanelObjectClass NewObject=null;
		BaseVertexClass NewVertex = null; 
		BaseEdgeClass NewEdge = null;
		
		Vector<BaseVertexClass> ListOfVertices = new Vector<BaseVertexClass>(); 
		
		String TheClassName=null;   //Class name of the object being read in
		String TheEditorType=null;  //Class name of the registered object being compared
		int OldTypeToCreateIndex=0;  //The index of what's going to be created previously

        // This class name and the field order below must match what writeObject emits.
        if (TheReader.isStartOfClass("Mobius.BaseClasses.BasePanelClass")) {
        	// The panel size field is optional and is read only when it is the next field.
        	if (TheReader.peekAtFieldName().equals("Size of Panel")) {
				Point MySize = TheReader.readPointField("Size of Panel");
				setPreferredSize(new Dimension(MySize.x,MySize.y));
				revalidate();
        	}
			// Version 2 files carry zoom and grid fields in exactly the order writeObject writes
			// them. Older files keep the defaults set in the constructor.
			if (TheReader.getClassVersion() >=2) {
				// Version 2 adds zooming and grid information related to panel
				ZoomFactor = TheReader.readDoubleField("ZoomFactor");
				ShowGridEnabled = TheReader.readBooleanField("ShowGridEnabled");
                ShowGridStep = TheReader.readIntField("ShowGridStep");
                SnapGridEnabled = TheReader.readBooleanField("SnapGridEnabled");
                SnapGridStep = TheReader.readIntField("SnapGridStep");
			}
            while ((TheClassName = TheReader.peekAtClassName()) != null)
            {
                try
                {
                    NewObject=null;
                    // Starts at 1 because entry 0 is the cursor, whose representative is null.
                    for (int i = 1; (i < PanelObjectConstructors.size()) && (NewObject==null); i++) {
                        BasePanelObjectClass TestObject = PanelObjectConstructors.elementAt(i);
                        if (TestObject == null) {
                        	System.err.println("!! TestObject is null");
                        	System.err.println("!!  BasePanelClass.readObject(SaveFileReader)");
                        	TheEditorType = null;
                        } else {
                        	TheEditorType = TestObject.getClassName();
                        }
                    	if (TheEditorType == null) {
                    		System.err.println("!! TheEditorType is null ");
                    		System.err.println("!! BasePanelClass.readObject(SaveFileReader)");                    		
                    	}
	 
                    	boolean match = (TheClassName.compareTo(TheEditorType) == 0);
                    	if (!match && TestObject.hasLegacyClassName()) {
                    		TheEditorType = TestObject.getLegacyClassName();
                        	match = (TheClassName.compareTo(TheEditorType) == 0);
                    	}
                        if (match) {
                            // TypeToCreateIndex is set to the matched type while the object is
                            // built and then restored, so a load leaves the user's current tool
                            // unchanged.
                            OldTypeToCreateIndex = TypeToCreateIndex;
                            TypeToCreateIndex = i;
                            Object obj = PanelObjectConstructors.elementAt(TypeToCreateIndex);
                            NewObject = ((BasePanelObjectClass)obj).Duplicate();
                            if (NewObject.isVertex()) {
                            	NewObject.ContainingPanel = this;
                                NewObject.readObject(TheReader);
                                NewVertex = (BaseVertexClass)NewObject;
                                NewVertex.construct(NewVertex.CenterPoint.x, NewVertex.CenterPoint.y, this);
                                NewVertex.Initialize();
				        		ContainingEditor.getInterface().getInformation().addingVertexToPanel(NewVertex);
                                ListOfVertices.addElement(NewVertex);
				        		NewVertex.setName(NewVertex.getName());
                            } else {
                                NewEdge = (BaseEdgeClass)NewObject;
                                NewEdge.readObject(TheReader, ListOfVertices, this);
                            }
                            TypeToCreateIndex = OldTypeToCreateIndex; //Restore the creation type
                        }
                    }
                    if (NewObject == null) {
                    	String objName = TheReader.peekAtClassName(); 
                    	// Label entries are skipped without a message; any other unknown class is
                    	// reported and then skipped.
                    	if (objName.compareTo("Mobius.BaseClasses.BasePanelObjectLabelClass") != 0) {
                    		System.err.println("!! Didn't recognize " + TheClassName + " class ");
                    		System.err.println("!! BasePanelClass.readObject(SaveFileReader)");
                    	}
                    	TheReader.skipToEndOfClassDefinition();
                    }
                } catch (Exception e) {
                    System.err.println("!! "+e);
					System.err.println("!! BasePanelClass.readObject(SaveFileReader) ");
					e.printStackTrace();
                }
            }
        } else {
            System.err.println("!! Unexpected class encountered.  Received " +
					TheReader.peekAtClassName());
            System.err.println("!! Expected Mobius.BaseClasses.BasePanelClass");
			System.err.println("!! BasePanelClass.readObject(SaveFileReader) ");
		}
        // Consumes the panel's own end-of-class marker.
        TheReader.skipToEndOfClassDefinition();
		ContainingEditor.setUndoVectorBlocking(false);
	}
	

	public void writeObject(SaveFileWriter TheWriter) {
		BasePanelObjectClass TempObject;
		Vector<BaseEdgeClass> ListOfEdges = new Vector<BaseEdgeClass>();
		int i, j, k;
		BaseEdgeClass TempEdgeObject;
		Vector<BaseEdgeClass> TempVector = new Vector<BaseEdgeClass>();
		Vector<BasePanelObjectClass> ObjectVector = new Vector<BasePanelObjectClass>();
		TheWriter.writeStartOfClass("Mobius.BaseClasses.BasePanelClass", ClassVersion);
		
		// Written in the same order that readObject reads it back.
		TheWriter.writePointField("Size of Panel", new Point(this.getSize().width,this.getSize().height));
		TheWriter.writeDoubleField("ZoomFactor",ZoomFactor);
		TheWriter.writeBooleanField("ShowGridEnabled",ShowGridEnabled);
		TheWriter.writeIntField("ShowGridStep", ShowGridStep);
		TheWriter.writeBooleanField("SnapGridEnabled", SnapGridEnabled);
		TheWriter.writeIntField("SnapGridStep", SnapGridStep);
        
		try
		{
			// Index 0 is the cursor entry and the last NumberOfEdgeTypes entries are the edge
			// types, so this loop writes only the vertex types registered in between. Edge types
			// must stay the final registrations, or one would be cast to BaseVertexClass below.
			for(i = 1; i < (PanelObjectTypes.size() - NumberOfEdgeTypes); i++)
			{
				BasePanelObjectClass panelObject = PanelObjectConstructors.elementAt(i);
				ObjectVector = new Vector<BasePanelObjectClass>(getObjects(panelObject.getClass()));
				// Immediately go write out each *Object

				for(j = 0; j < ObjectVector.size(); j++)
				{
					TempObject = ObjectVector.elementAt(j);
					TempObject.writeObject(TheWriter);

					// Collect the input connections of each vertex;
					// they are written out after all vertices
					TempVector = ((BaseVertexClass)TempObject).getListOfInputConnectors();
					for(k = 0; k < TempVector.size(); k++)
						ListOfEdges.addElement(TempVector.elementAt(k));
				}
			}
            
			for(i = 0; i < ListOfEdges.size(); i++)
			{
				TempEdgeObject = ListOfEdges.elementAt(i);
				TempEdgeObject.writeObject(TheWriter);
			}
		} catch(Exception e) {
			System.err.println("!! "+e+" BasePanelClass.writeObject(SaveFileWriter");
			e.printStackTrace();
        }
		TheWriter.writeEndOfClass();
	}
	
	
	public void documentImage(Graphics g) {
		// By default document at zoom factor 1.0
		documentImage(g,1.0);
	}
	
	public void documentImage(Graphics g, double DesiredZoomFactor) {
		boolean saveShowGrid = ShowGridEnabled;
		double saveZoomFactor = ZoomFactor;
		//temporarily disable show grid & set target zoom factor while we write the image
		ShowGridEnabled=false;
		// The grid is hidden and the requested zoom applied only for this paint; both are restored
		// afterwards.
		ZoomFactor = DesiredZoomFactor;
		paintComponent(g,false);
		//reset values to their saved live-ui options
		ShowGridEnabled=saveShowGrid;
		ZoomFactor = saveZoomFactor;
	}
	
	private boolean FirstPaint=true;
	
	public void paintComponent(Graphics g) {
		paintComponent(g,true);
	}
	
	/**
	 * Paint order sets stacking, because later draws cover earlier ones: edge points, then labels,
	 * then edges, then all other vertices on top. The mover and selector boxes are drawn only when
	 * insideEditor is true.
	 */
	public void paintComponent(Graphics g,boolean insideEditor) {
		super.paintComponent(g);
		
		BasePanelObjectClass panelObj;
		int n;
		Dimension s = this.getSize();
		//rebuild the labels on the first paint
		if (FirstPaint) {
			// Runs once. Labels are drawn in the background colour so nothing shows, and then
			// objects are shifted to non-negative coordinates and the panel is grown to fit them.
			Color saveFor = getForeground();
			setForeground(getBackground());
			for (n=0; n< VertexList.size(); n++) {
				panelObj = VertexList.elementAt(n);
				panelObj.drawLabel(g);
			}
			setForeground(saveFor);
			FirstPaint=false;
			shiftComponentsIntoPanel();
			expandPanelSize();
		}
		
		// Paint the grid if selected
        if (ShowGridEnabled && ZoomFactor > 0.6) {
			// The grid is skipped at zoom 0.6 or below. Dots sit at half-step offsets: step 10 at
			// zoom 1.0 gives dots at 5, 15, 25 and so on.
			double step = ShowGridStep * ZoomFactor;
			for (double x=step/2;x < s.width; x+=step) {
				int ix = (int) x;
				for (double y=step/2;y < s.height; y+=step) {
					int iy = (int) y;
					g.setColor(Color.gray);
					g.drawLine(ix,iy,ix,iy);
				}
			}
		}
		
		// Paint the edgepoints first
		for(n=0; n<VertexList.size(); n++) {
			panelObj = VertexList.elementAt(n);
			if (panelObj.isEdgePoint()) panelObj.draw(g,insideEditor);
		}
		// Then paint labels
		for(n=0; n<VertexList.size(); n++) {
			panelObj = VertexList.elementAt(n);
			panelObj.drawLabel(g);
		}
			
		// Then paint edges
	 	for(n=0; n<EdgeList.size(); n++) {
			panelObj = EdgeList.elementAt(n);
			panelObj.draw(g,insideEditor);
		}
		// Then draw things other than edge points
		for(n=0; n<VertexList.size(); n++) {
			panelObj = VertexList.elementAt(n);
			if (!panelObj.isEdgePoint()) panelObj.draw(g,insideEditor); 
		}
		
		
		if (insideEditor) {
			switch(FunctionToPerform)
			{
				case MOVING:
					MoverBox.draw(g);
					break;
		
	
				case SELECTING:
					SelectorBox.draw(g);
					break;
	
				default:
					break;
			}
		}
	}

	// forceRepaint always repaints the complete panel
	public void forceRepaint() {
        // Some code calls this before the panel has Graphics
        Graphics g = this.isVisible() ? this.getGraphics() : null;
        if (g != null) {
			// Skipped when hidden or before the panel has Graphics.
			g.setClip(null);	
			g.dispose();
			repaint();
		}
	}
	
	public void setEditorMenuBarVisible(boolean state) {
		if (state) {		
			ContainingEditor.enableMenuBar();
		} else 
		ContainingEditor.disableMenuBar();
	}
    
	public boolean isUniqueObjectName(String name)
	{
		boolean NameExists=false;				
		NameExists = NameHash.containsKey(name);

		return !NameExists;
	}
	public void menuCopy() {
		ClipboardIsCopy=true;
		Clipboard.clear();
		BasePanelObjectClass obj;
		for (int n=0; n<SelectedGroup.size(); n++) {
			obj = SelectedGroup.elementAt(n);
			if (obj.isVertex() || obj.isEdge())
				Clipboard.add(obj);
		}
		// The clipboard holds references to the selected vertices and edges plus the affected
		// connectors, not copies.
		Clipboard.addAll(AffectedConnectors);
	}

	public void menuCut() {
		menuCopy();
		// After a cut, paste keeps the original names instead of asking for new ones.
		ClipboardIsCopy=false;
		DeleteAllSelected();
	}
	
	public void menuPaste() {
		String newname;
		Vector<BasePanelObjectClass> newObjs = new Vector<BasePanelObjectClass>();
		Hashtable<BasePanelObjectClass, BasePanelObjectClass> objMap = new Hashtable<BasePanelObjectClass, BasePanelObjectClass>();
		if (Clipboard.size()==0) {
			SwingHelper.showError(this,"The clipboard is empty.", "Please select the appropriate elements, 'Copy' or 'Cut' them into the clipboard, then select 'Paste'.");
			return;
		}
		
		// If the clipboard contains a copy (rather than a cut),
		// the pasted objects need new names
		String[] newnames=null;
		if (ClipboardIsCopy) {
			RenameDialog rd = new RenameDialog(this,Clipboard,"","_Copy");
			rd.setVisible(true);
			newnames = rd.getNewNames();
			if (newnames==null) {
				// User hit cancel.  stop this operation.
				return;
			}
		}
		
		// Two iterations through clipboard are required
		// work will be done in newObjs, objMap
		// ------ Iterate through clipboard vertices
		BasePanelObjectClass obj;
		int newNameIndex=0;

		// Vertices are copied first, so objMap already holds them when edges are checked and
		// copied.
		for (int n=0; n<Clipboard.size(); n++) {
			obj = Clipboard.elementAt(n);
			// create a copy of the object with a new name (stored in objMap)
			if (obj.isVertex()) {
				if (newnames !=null) {
					// The rename dialog's names are consumed in clipboard order, one per vertex.
					// The dialog must return them in that order.
					newname = newnames[newNameIndex];
					newNameIndex++;
				} else {
					newname = obj.getName();
				}
				copyElement(obj,newname,objMap,newObjs);
			}
		}
		// ------ Iterate through clipboard edges
		for (int n=0; n<Clipboard.size(); n++) {
			obj = Clipboard.elementAt(n);
			// An edge is pasted only if each end either stays on this panel or is being pasted.
			// Its interior edge points are copied with it.
			if (obj.isEdge() && isPastedEdgeValid((BaseEdgeClass)obj,objMap)) {
				copyElement(obj,obj.getName(),objMap,newObjs);
				// copy the edge points between the edge's end vertices as well
				BaseEdgeClass bec = (BaseEdgeClass) obj;
				for (int m=1; m<bec.getNumVertex()-1; m++) {
					BaseVertexClass edgepoint = bec.getVertex(m);
					copyElement(edgepoint,edgepoint.getName(),objMap,newObjs);
				}
			}
		}
		
		// ------ Iterate over all objects and pass in the new hashmap to updateLists(hashmap)
		// First update vertices, secondarily update edges -----
		for (int pass=0; pass<2; pass++) {
			// Non-edges are relinked through objMap before edges.
			for (int n=0; n<newObjs.size(); n++) {
				obj = newObjs.elementAt(n);
				if ((pass == 0 && !obj.isEdge()) || (pass==1 && obj.isEdge()))
					obj.updateLists(objMap);
			} 
		}
		DeselectAll();
		// select all vertices and edge points for movement and shift them into the lower right corner
		for (int n=0; n<newObjs.size(); n++) {
			obj = newObjs.elementAt(n);
			if (obj.isVertex() || obj.isEdgePoint()) obj.SelectTogether();
		}
		// Pasted vertices and edge points are offset by 50,50, then snapped if snapping is on.
		ShiftSelectedObjects(50,50);
		ShiftAffectedConnections();
		forceRepaint();
	}
	
	private void copyElement(BasePanelObjectClass obj, String newname,  
			Hashtable<BasePanelObjectClass,BasePanelObjectClass> objMap, Vector<BasePanelObjectClass> newObjs) {		
		// A name already taken is replaced by one the object derives for this panel.
		if (!isUniqueObjectName(newname)) {
			newname = obj.getNewNameInPanel(newname);
		}		
		BasePanelObjectClass newobj = obj.Duplicate();
		newobj.setName(newname);
		objMap.put(obj, newobj);
		newObjs.add(newobj);
		// The copy's connections are cleared here and rebuilt by menuPaste through objMap.
		if (newobj.isVertex()) {
			((BaseVertexClass)newobj).removeAllInputs();
			((BaseVertexClass)newobj).removeAllOutputs();
			((BaseVertexClass)newobj).removeAllConnectors(); //these connections are reassembled explicitly by menuPaste			
		}
		newobj.Construct(this, false);
		newobj.Deselect();
		setFunctionToPerform(CREATESELECT, newobj);
		newobj.Initialize();
	}

	private boolean isPastedEdgeValid(BaseEdgeClass edge, Hashtable<BasePanelObjectClass, BasePanelObjectClass> objMap) {
		// if either vertex isn't going to be used in the destination, ignore 
		BaseVertexClass start = edge.getStartVertex();
		BaseVertexClass end = edge.getEndVertex();
		// Rejects the edge when either end is neither on the panel nor mapped to a pasted copy.
		if ((!getVertexList().contains(start) && objMap.get(start) == null) || 
			(!getVertexList().contains(end) && objMap.get(end) == null))
		return false;
		return true;
	}

	public void menuZoomIn() {
		// 1.25 and 0.8 are reciprocals, and IncreasePanelSize and DecreasePanelSize use the same
		// pair: 800 px becomes 1000 px, then 800 px again.
		ZoomFactor *= 1.25;
		// Rounding to six decimals removes the drift left by the multiplication, so zooming in and
		// then out returns exactly to the earlier factor: 1.0 * 1.25 = 1.25, and 1.25 * 0.8 = 1.0.
		ZoomFactor = Math.rint(ZoomFactor*1e6)/1e6; 
		IncreasePanelSize();
	}
	
	public void menuZoomOut() {
		ZoomFactor *= 0.8;
		ZoomFactor = Math.rint(ZoomFactor*1e6)/1e6;
		DecreasePanelSize();
	}
	

	/**
	 * Unlike menuZoomIn and menuZoomOut, this neither rounds the factor nor resizes the panel.
	 */
	public void AdjustZoom(double fraction) {
		ZoomFactor *= fraction;
		if (SnapGridEnabled) {
			snapAllToGrid((int)Math.round(SnapGridStep*ZoomFactor));
		}
	}
	
	public void IncreasePanelSize(){
		Dimension ps = getPreferredSize();
		ps = new Dimension((int)Math.round(ps.width*1.25),(int)Math.round(ps.height*1.25));
		this.setPreferredSize(ps);
		this.revalidate();
		
		forceRepaint();
	}
	
	public void DecreasePanelSize(){
		Dimension ps = getPreferredSize();
		ps = new Dimension((int)Math.round(ps.width*0.8),(int)Math.round(ps.height*0.8));
		this.setPreferredSize(ps);
		this.revalidate();

		forceRepaint();
	}
	
	protected void displayGridDialog() {
		GridDialog gd=new GridDialog(ContainingEditor,ShowGridEnabled,ShowGridStep,
		                             SnapGridEnabled,SnapGridStep);
        gd.setVisible(true);
        // Settings change only when the dialog was closed with OK.
        if (gd.getOkExit()) {
        	ShowGridEnabled = gd.getShowGridEnabled();
        	ShowGridStep = gd.getShowGridSpacing();
        	SnapGridEnabled = gd.getSnapGridEnabled();
        	SnapGridStep = gd.getSnapGridSpacing();
        	if (gd.getSnapAllToGrid()) {
        		snapAllToGrid((int)Math.round(SnapGridStep*ZoomFactor));
        	}
        	forceRepaint();
        }
	}
	
	public void SetSelectionState(BasePanelObjectClass tempObject) {
		tempObject.SelectTogether();
	}
	
	public void UnSetSelectionState(BasePanelObjectClass tempObject) {
		// Deselects only objects that are currently selected.
		if (SelectedGroup.indexOf(tempObject) > -1)
			tempObject.Deselect();
	}

	// getBoundingBox() asks all vertices and edge points on the panel
	// for the total area in union represented by them
	public Rectangle getBoundingBox() {
		// The union starts from an empty rectangle at the origin, so the result always contains
		// (0,0). For objects spanning x 30..200 the box is x 0..200, and bound.x is never
		// positive.
		Rectangle TotalObjectBounds = new Rectangle();
		
		Rectangle r=null;
		BasePanelObjectClass panelObject;
		for (int i = 0; i < VertexList.size(); i++) {
			panelObject = VertexList.elementAt(i);
			r = panelObject.getTotalBounds();
            TotalObjectBounds = TotalObjectBounds.union(r);
		}
		return TotalObjectBounds;
	}

	public void add(BasePanelObjectClass object) {
		// Vertices and edge points go to VertexList and are reported to the interface, and edges
		// go to EdgeList. A null or empty name is not hashed, and a repeated name replaces the
		// earlier entry.
		if (object.isVertex() || object.isEdgePoint()) {
			VertexList.add(object);
			ContainingEditor.TheInterface.getInformation().resetStateVarCache();
			ContainingEditor.getInterface().getInformation().addingVertexToPanel((BaseVertexClass)object);
		} else if (object.isEdge()) {
			EdgeList.add(object);
		}
		if (object.getName() != null && object.getName().length() > 0) {
			NameHash.put(object.getName(),object);
		}
	}
	
	public void add(BasePanelObjectClass object, int location) {
		Vector<BasePanelObjectClass> addTo = null;
		if (object.isVertex() || object.isEdgePoint()) {
			addTo=VertexList;
			ContainingEditor.TheInterface.getInformation().resetStateVarCache();
			ContainingEditor.getInterface().getInformation().addingVertexToPanel((BaseVertexClass)object);
		} else {
			addTo=EdgeList;				
		} 
		if (addTo != null) {
			// A location past the end is clamped to append. Anything not a vertex or edge point
			// goes to EdgeList.
			if (location>addTo.size()) {
				location=addTo.size();
			}
			addTo.insertElementAt(object,location);
		}			
		if (object.getName() != null && object.getName().length() > 0) {
			NameHash.put(object.getName(),object);
		}
	}
	

	public void remove(BasePanelObjectClass object) {
		if (object.isVertex() || object.isEdgePoint()) {  
			ContainingEditor.TheInterface.getInformation().resetStateVarCache();
			VertexList.remove(object);
			ContainingEditor.getInterface().getInformation().removingVertexFromPanel((BaseVertexClass)object);
		
		} else {
			EdgeList.remove(object);
		}
		// Removes the name key even if another object registered the same name later.
		if (object.getName() != null && object.getName().length() > 0) NameHash.remove(object.getName());
	}
	
	
	protected void renameObject(String oldname, String newname) {
		Object obj = NameHash.remove(oldname);
		// When the old name is unknown, a placeholder is stored so the new name still counts as
		// taken.
		if (obj!=null) NameHash.put(newname,obj);
		else NameHash.put(newname,""); // in this case we put in a blank
		
		forceRepaint();
	}
	
	protected Vector<BasePanelObjectClass> getVertexList() {
		return VertexList;
	}
	
	protected Vector<BasePanelObjectClass> getEdgeList() {
		return EdgeList;
	}
	
	public BasePanelObjectClass getVertexByName(String name) {
		BasePanelObjectClass ret = null;
		for (int n=0; n<VertexList.size() && ret==null; n++) {
			BasePanelObjectClass bpoc=VertexList.elementAt(n);
			if (bpoc.getName().equals(name)) {
				ret=bpoc;
			}
		}
		return ret;
	}
	 
	public BasePanelObjectClass select(MouseEvent event) {
		int mx= (int) Math.round(event.getX()/ZoomFactor);
		int my = (int) Math.round(event.getY()/ZoomFactor);
		BasePanelObjectClass ret=null,obj;
		// Vertices and edge points win over edges; within a list, the first hit in list order is
		// chosen.
		for (int n=0; n<VertexList.size() && ret==null; n++) {
			obj=VertexList.elementAt(n);
			if (obj.select(mx,my)) ret=obj;
		}
		for (int n=0; n<EdgeList.size() && ret==null; n++) {
			obj=EdgeList.elementAt(n);
			if (obj.select(mx,my)) ret=obj;
		}
		return ret;
	}

	/**
	 * Shift toggles the clicked object in or out of the group. Without shift it becomes the only
	 * selection.
	 */
	protected void selectObj(BasePanelObjectClass obj, boolean isShiftDown) {
		if (obj.isSelected()) {
			if (isShiftDown) obj.Deselect();
			else obj.SelectAlone();
		} else {
			if (isShiftDown) obj.SelectTogether();
			else obj.SelectAlone();
		}
		
	}

	public void enableMouseListeners() {
		addMouseListener(this);
		addMouseMotionListener(aSymMouseMotion);	
	}

	public void disableMouseListeners() {
		removeMouseListener(this);
		removeMouseMotionListener(aSymMouseMotion);	
	}
	
	public void snapAllToGrid(int snapSize) {
		for (int n=0; n<VertexList.size(); n++) {
			// Every VertexList entry, edge points included, is treated as a BaseVertexClass. Edges
			// are rebuilt after the vertices move.
			BaseVertexClass bvc=(BaseVertexClass)VertexList.elementAt(n);
			bvc.snapToGrid(snapSize);
		}
		rebuildEdges();
		forceRepaint();		
	}
	
	// Called after vertices have been moved, so that edges are
	// drawn correctly again
	private void rebuildEdges() {
		BasePanelObjectClass obj;
		for (int n=0; n<EdgeList.size(); n++) {
			obj=EdgeList.elementAt(n);
			// Entries of the mover box's class are skipped.
			if (obj.isEdge() && obj.getClass() != MoverBox.getClass()) {
				BaseEdgeClass bec = (BaseEdgeClass) obj;
				bec.RemakePieces();
			}
		}
	}

	public boolean isVisualSimEnabled() {
		return _visualSimEnabled;
	}

	public void setVisualSimEnabled(boolean value) {
		_visualSimEnabled = value;
	}
}
