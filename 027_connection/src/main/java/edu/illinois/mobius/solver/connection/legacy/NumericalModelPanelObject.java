/*
 * Wraps a numerical model node for the connection editor's canvas and draws it as a filled oval in
 * the normal, highlighted or selected color. The model is created lazily by getSolverCreate, which
 * also registers it with the editor's ConnectionModelInfo. Saving nests the superclass data inside
 * a versioned class block. Loading clears the model reference, so findConnectionObject must be
 * called afterwards to look the node up again by this object's name.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class NumericalModelPanelObject extends SolvableModelPanelObject
{
    protected NumericalModel MyNumericalModel;

    private final static int ClassVersion = 1;
    
    public static String getObjectTypeStatic() { return "NumericalModel"; }
    
    public String getObjectType() { return getObjectTypeStatic(); }
    
    
    
    public SolvableModel getSolver()
    {
        return MyNumericalModel;
    }
    

    // Creates the numerical model on first use and registers it with the connection model info
    public SolvableModel getSolverCreate()
    {
        // The model is built and added to the info only when none is held yet, so repeated calls
        // return the same instance and register it once.
        if (MyNumericalModel == null)
        {
            ConnectionModelInterface TheInterface = (ConnectionModelInterface) ContainingPanel.ContainingEditor.getInterface();
            
            // Build the Numerical model for this object
            MyNumericalModel =  new NumericalModel(TheInterface,getName());
            ((ConnectionModelInfo)TheInterface.getInformation()).addNode(MyNumericalModel);
        }
        return MyNumericalModel;
    }
    

    
    
    public void DrawSelf(Graphics g)
    {
        Draw(g,NormalColor);
    }

    public void DrawHighlighted(Graphics g)
    {
        Draw(g,HighlightedColor);
    }

    public void DrawSelected(Graphics g)
    {
        Draw(g,SelectedColor);
    }

    protected void Draw(Graphics g,Color clr)
    {
        g.setColor(clr);
        Rectangle r = getScaledBounds();
        // Subtracting one keeps the oval one pixel inside the right and bottom edges of the scaled
        // bounds.
        g.fillOval(r.x, r.y, r.width-1, r.height-1);
    }

    
    public void writeObject(SaveFileWriter TheWriter)
    {
        TheWriter.writeStartOfClass(getClassName(),ClassVersion);
        super.writeObject( TheWriter);
        TheWriter.writeEndOfClass();
    }

    public void readObject(SaveFileReader TheReader)
    {
        if (TheReader.isStartOfClass(getClassName()))
        {
            super.readObject(TheReader);
            // The saved data holds no model, so the reference is dropped here until
            // findConnectionObject resolves it by name.
            MyNumericalModel=null;
            System.out.println("** NumericalModelPanelObject::readObject name is "+getName());
        }
        // This runs whether or not the class start matched, so the reader always ends up past this
        // block.
        TheReader.skipToEndOfClassDefinition();
    }

    public String getClassName()
    {
        return "Mobius.Connection.Common.NumericalModelPanelObject";
    }

    public void findConnectionObject()
    {
        // The lookup happens only while no model is held and the name is non-empty; a node of
        // another type under that name would fail the cast with ClassCastException.
        if ((MyNumericalModel == null) && (getName()!=null) && (!getName().equals("")))
        {
            ConnectionModelInfo MyInfo = (ConnectionModelInfo)ContainingPanel.ContainingEditor.getInterface().getInformation();
            MyNumericalModel = (NumericalModel)MyInfo.getNode(getName());
        }
        else
        {
            System.out.println("** NumericalModelPanelObject::findConnectionObject() MyNumericalModel null or name not usable");
        }
    }
    
    void setSolver(SolvableModel TheModel) { MyNumericalModel = (NumericalModel) TheModel; }


    public void setModel(String SolverName)
    {
        // Null or empty names are ignored; any other name requires MyNumericalModel to be set
        // already, since it is used without a check.
        if ((SolverName == null) || (SolverName.equals("")))
            return;
        MyNumericalModel.setSolver(SolverName);
    }
    

    public final String getType()
    {
        return "Numerical";
    }

    
}
