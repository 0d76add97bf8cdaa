package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/*
  This object is used to define the database for output purposes.
*/
public class DatabasePanelObject extends ConnectionPanelObject{

    /** My associated node */
    protected DatabaseNode MyDatabase;
    
    /** The color of the modules */
    protected final static Color NormalColor = new Color(180,20,180);

    /** The color of the modules when highlighted */
    protected final static Color HighlightedColor = Color.green;

    /** The color of the modules when selected */
    protected final static Color SelectedColor = Color.magenta;

    /** Version of the data format */
    private static final int ClassVersion = 2;

    /** 
	Constructor.  Creates a DatabasePanelObject and sets its size.
    */
    public DatabasePanelObject(){
	setSize(20,25);
    }
	
    /**
     * Static method that always returns the type of this Object
     * @return "Database"
     */
    public static String getObjectTypeStatic(){
            return "Database";
    }
	
    /**
     * Method that always returns the type of this Object
     * @return getObjectTypeStatic()
     */
	public String getObjectType(){
		return getObjectTypeStatic();
	}

    /**
	Creates the database dialog and makes it visible, or reports an error
	if the database is not enabled.
    */
    public void Define(){
	// Nothing is created when the database is disabled. An error dialog is shown instead.
	if (DatabaseModel.GetFromPreferences().isEnabled()){
	    ResultsDB db = new ResultsDB(DatabaseModel.GetFromPreferences());
	    // DatabasePopup is modal, so setVisible blocks here until the dialog is closed.
	    DatabasePopup dp = new DatabasePopup(ContainingPanel.ContainingEditor,this,db);
	    dp.setVisible(true);
	}
	else{
	    SwingHelper.showError(null,"Mobius Database Error",
				"The Mobius database is not currently enabled. Before placing a\n"
				+"database object, the Mobius database must be enabled from\n"
				+"the settings menu in the Project Manager.");
	}
    }

    /**
     * Opens the definition dialog; the arguments are ignored.
     * @param ErrorMessage unused
     * @param ErrorType unused
     */
    public void Define(String ErrorMessage, int ErrorType){
	Define();
    }

    /**
     * If the Node doesn't exist creates one.  Sets the name of the node.
     * @return MyDatabase
     */
    @Override
    public Node getNode(){
	// The node is reused if already cached, then looked up by this object's name in the model.
	// Only if both fail is a new node created and registered. That way a node loaded from the save
	// file is found again.
	ConnectionModelInterface coninter = (ConnectionModelInterface)(ContainingPanel.ContainingEditor.getInterface());
	ConnectionModelInfo MyInfo = (ConnectionModelInfo)(coninter.getInformation());
	if (MyDatabase==null){
	    MyDatabase = (DatabaseNode)(MyInfo.getNode(getName()));
	}
	if (MyDatabase==null){
	    MyDatabase = new DatabaseNode(coninter,getName());
	    MyInfo.addNode(MyDatabase);
	}
	return MyDatabase;
    }

    /**
     * Relinks this object to its node after a load: the node read from the file, which replaces one
     * a conduit's reading may have made before the model's nodes were read.
     */
    @Override
    public void findConnectionObject(){
	MyDatabase = null;
	getNode();
    }

    /**
     * Draws self based on normal color of database objects
     * @param g
     */
    @Override
    public void DrawSelf(Graphics g){
        Draw(g,NormalColor);
    }

    /**
     * Draws self based on highlighted color of database objects
     * @param g
     */
    @Override
    public void DrawHighlighted(Graphics g){
        Draw(g,HighlightedColor);
    }

    /**
     * Draws self based on selected color of database objects
     * @param g
     */
    @Override
    public void DrawSelected(Graphics g){
        Draw(g,SelectedColor);
    }

    /**
     *	Draws self with specified color
	 PARAMETER: g <BR>
     PARAMETER: clr <BR>
    */
    @Override
    protected void Draw(Graphics g, Color clr){
        g.setColor(clr);
        Rectangle r = getScaledBounds();
        // Shrinking the width and height by 1 keeps the shape inside the bounds. Corner arcs are
        // half the width and height, e.g. a 20x25 box gets 10x12 arcs.
        g.fillRoundRect(r.x,r.y,r.width-1,r.height-1,r.width/2,r.height/2);
    }

    /**
     * Renames the name and DatabaseNode name
     * @param TheName
     */
    @Override
    public void setName(String TheName){
        // The node is renamed too, so that a later lookup by name in getNode still finds it.
        super.setName(TheName);
		if (MyDatabase!=null){
				MyDatabase.setNodeName(TheName);
		}
    }

    /**
     * Writes to the save file
     * @param TheWriter
     */
    @Override
    public void writeObject(SaveFileWriter TheWriter){
		// Only the class tag and the parent's fields are written. The DatabaseNode's own settings
		// are saved with the node.
		TheWriter.writeStartOfClass(getClassName(),ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
    }

	/**
	 * Reads from the save file
	 * @param TheReader
	 */
    @Override
    public void readObject(SaveFileReader TheReader){
        // The cached node is dropped so the next getNode looks it up again by name in the freshly
        // loaded model.
        MyDatabase = null;
        if (TheReader.isStartOfClass(getClassName())){
			super.readObject(TheReader);
            // Version 1 stored the node name in its own field. It is read and discarded, because
            // the node is now found by this object's name.
            if (TheReader.getClassVersion()==1){
				TheReader.readStringField("DatabaseNodeName");
            }
        }
		TheReader.skipToEndOfClassDefinition();
    }

    /**Gets the class name for this PanelObj <BR>
	 RETURN: the class name as a string <BR>
    */
    public String getClassName(){
		return "Mobius.Connection.Common.DatabasePanelObject";
    }
}
