/*
 * Ties the simple connection model together. It names the model type and its "scn" extension,
 * installs a SimpleConnectionModelInfo as the information object, and creates a
 * SimpleConnectionModelEditor on request. Saving writes the information object before the editor.
 * Loading picks the order from the saved class version: version 1 files stored the editor first,
 * so they are read back editor-first.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class SimpleConnectionModelInterface extends ConnectionModelInterface
{

    private static final int ClassVersion = 2;

    public SimpleConnectionModelInterface()
    {
        super();
        InterfaceType = new String( "Simple Connection Model" );
        Extension = new String( "scn" );
        TypeSuffix = new String( "SCN" );
        ModuleCategory = "Solver";
        // The information object is attached here in the constructor, so getInformation is set up
        // before any editor or save-file code asks for it.
        setInformation( new SimpleConnectionModelInfo( this ) );
    }

    @Override
    protected BaseEditorClass createEditor()
    {
        return new SimpleConnectionModelEditor( this );
    }

    @Override
    public boolean traverseModel()
    {
        // TODO: create a postorder iterator and iterate through
        // all the elements in the tree.
        System.err.println( "!! SimpleConnectionModelInterface::traverseModel not implemented yet" );
        return false;
    }

    @Override
    public boolean StoppingCriterion()
    {
        // TODO: check and see if stop condition is hit. Return true or false accordingly.
        System.err.println( "!! SimpleConnectionModelInterface::StoppingCriterion not implemented yet" );
        return true;
    }

    @Override
    public void writeObject( SaveFileWriter TheWriter )
    {
        TheWriter.writeStartOfClass( "Mobius.Connection.SimpleConnection.SimpleConnectionModelInterface",
                ClassVersion );
        super.writeObject( TheWriter );
        TheWriter.writeEndOfClass();

    }

    @Override
    public void readObject( SaveFileReader TheReader )
    {
        if ( TheReader.isStartOfClass( "Mobius.Connection.SimpleConnection.SimpleConnectionModelInterface" ) )
        {
            // Only version 1 marks the file as old. OldFile is set before super.readObject, so
            // readInfoEditorObjects can see it if that read reaches it.
            if ( TheReader.getClassVersion() == 1 )
            {
                OldFile = true;
            }
            super.readObject( TheReader );
        }
        TheReader.skipToEndOfClassDefinition();
    }

    /**
     * Set only by readObject, for version 1 files; it selects the editor-first read order.
     */
    private boolean OldFile = false;

    protected void readInfoEditorObjects( SaveFileReader TheReader )
    {
        if ( OldFile )
        {
            getEditor().readObject( TheReader );
            getInformation().readObject( TheReader );
        }
        else
        {
            getInformation().readObject( TheReader );
            getEditor().readObject( TheReader );
        }

    }

    /**
     * The current format is always information then editor, matching the non-old branch of
     * readInfoEditorObjects.
     */
    protected void writeInfoEditorObjects( SaveFileWriter TheWriter )
    {
        getInformation().writeObject( TheWriter );
        getEditor().writeObject( TheWriter );
    }

}
