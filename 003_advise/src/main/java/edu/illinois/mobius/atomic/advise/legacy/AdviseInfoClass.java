/*
 * Adapts the ADVISE atomic model to the BaseInfoClass contract the project framework queries.
 * Name, type, variable and action queries are answered from TheInterface, cast to AdviseInterface,
 * and from its project, mostly as single-element vectors. compile collects the include lines and
 * then writes the header, the code file and the library makefile, all named after getType().
 * readObject and writeObject persist the project's global variables and the model's custom
 * initialization text and must keep the same field order.
 */
package edu.illinois.mobius.atomic.advise.legacy;

import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.GVType;
import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;

public class AdviseInfoClass extends BaseInfoClass {

    /**
     * Version number written with the class start marker in writeObject.
     */
    private final static int ClassVersion = 1;

    public AdviseInfoClass( BaseInterfaceClass theInterface ) {
        super( theInterface );
    }

    /**
     * The constructor accepts any BaseInterfaceClass, so this cast, and those in
     * getListOfActionNames and getListOfStateVariableNames, throw ClassCastException unless the
     * interface is an AdviseInterface.
     */
    public AdviseInterface getInterface() {
        return (AdviseInterface) TheInterface;
    }

    /**
     * Writes basic documentation of a Model to HTML file
     */

    public void documentModel( HTML TheHTMLFile ) {

    }

    public Vector<String> getAllAtomicModelNames() {
        return getAllModelNames();
    }

    /**
     * gets all model names for this model
     */

    public Vector<String> getAllModelNames() {
        // An ADVISE model is a single atomic model, so the list holds only the interface's model
        // name.
        Vector<String> temp = new Vector<String>();
        temp.add( TheInterface.getModelName() );

        return temp;

    }

    public String getArchiveFile() {
        return new String( getType() ); // Nothing special
    }

    public Vector<String> getListOfAtomicModelInterfaces() {
        return getListOfAtomicModelInterfaces( false );
    }

    public Vector<String> getListOfAtomicModelInterfaces( boolean isRelative ) {
        Vector<String> Temp = new Vector<String>();
        // These are just placeholders.
        Project Proj = TheInterface.getProject();
        Temp.addElement( Proj.getName() );

        return Temp;
    }

    public Vector<String> getListOfAtomicModelNames() {
        return getListOfModelNames();
    }

    /**
     * Returns an outer vector holding one inner vector, a copy of the project's global variable
     * names. getListOfGlobalVariableTypes builds the same shape from the types.
     */
    public Vector<Vector<String>> getListOfGlobalVariableNames() {
        Vector<Vector<String>> ret = new Vector<Vector<String>>();

        Vector<String> names = new Vector<>( getProject().getListOfGlobalVariableNames() );
        ret.add( names );

        return ret;
    }

    public Vector<Vector<String>> getListOfGlobalVariableTypes() {
        Vector<Vector<String>> ret = new Vector<Vector<String>>();

        Vector<String> types = new Vector<>( getProject().getListOfGlobalVariableTypes() );
        ret.add( types );

        return ret;
    }

    public Vector<String> getListOfActionNames() {
        return new Vector<>( ((AdviseInterface) TheInterface).getAdviseModel().getActionNames() );
    }

    public Vector<String> getListOfModelInterfaces() {
        return getListOfModelInterfaces( false );
    }

    public Vector<String> getListOfModelInterfaces( boolean isRelative ) {
        Vector<String> temp = new Vector<String>();

        temp.addElement( TheInterface.getFileName( isRelative ) );

        return temp;
    }

    public Vector<String> getListOfModelNames() {
        Vector<String> ret = new Vector<String>();

        // The result is empty when getName() is null. Otherwise it holds the interface's model
        // name, not getName() itself.
        if( getName() != null ) {
            ret.add( TheInterface.getModelName() );
        }

        return ret;
    }

    public Vector<String> getListOfModelTypes() {

        Vector<String> ret = new Vector<String>();

        ret.add( getType() );

        return ret;
    }

    public Vector<String> getListOfStateVariableNames() {
        return new Vector<>( ((AdviseInterface) TheInterface).getAdviseModel().getStateVariableNames() );
    }

    public Vector<BaseStateVariableObject> getListOfStateVariables() {
        throw new Error( "Unresolved compilation problems: \n\tThe method getAccess() is undefined for the type AdversaryProfile\n\tThe method getKnowledge() is undefined for the type AdversaryProfile\n\tThe method getSkill() is undefined for the type AdversaryProfile\n" );
    }

    /**
     * Names of the libraries the generated model is linked against, passed on for the build.
     */
    public Vector<String> getRequiredArchives() {
        Vector<String> temp = new Vector<String>();

        temp.add( "ADVISE" );
        temp.addElement( "base" );
        temp.addElement( "state" );
        temp.addElement( "mobutil" );
        temp.addElement( "dist" );

        return temp;
    }

    /**
     * Generates the C++ sources and makefile for the model. The header and code writers both use
     * getType() as the base file name, so with type "Foo" the header is written to the model
     * directory as "Foo.h". outputFiles names that same base for the makefile. The editor status
     * shows a message during generation and is cleared afterwards.
     */
    public void compile() {
        AdviseCodeFileWriter theCodeFile = new AdviseCodeFileWriter();
        AdviseHeaderFileWriter theHeaderFile = new AdviseHeaderFileWriter();
        StringSet locHeaderFileList = new StringSet();
        String projName = TheInterface.getProject().getName();
        String rootDir = TheInterface.getModelDirectory();
        String relativeDir = TheInterface.getRelativeModelDirectory();

        // User-defined headers become quoted include directives using each path exactly as stored
        // in the project.
        for( UserDefinedHeader UserPath : TheInterface.getProject().getUserDefinedHeader() ) {
            locHeaderFileList.Add( "#include \"" + UserPath.getPath() + "\"" );
        }
        // Paths use File.separator, so the generated include directives follow the separator of
        // the platform running the generator.
        locHeaderFileList.Add( "#include \"Simulator" + File.separator + "UserDistributions.h\"" );
        locHeaderFileList.Add( "#include \"BaseClasses" + File.separator + "GlobalVariables.h\"" );
        locHeaderFileList.Add( "#include \"BaseClasses" + File.separator + "PostselectGroup.h\"" );
        locHeaderFileList.Add( "#include \"BaseClasses" + File.separator + "PreselectGroup.h\"" );
        locHeaderFileList.Add( "#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise"
                + File.separator + "ADVISEModel.h\"" );
        locHeaderFileList.Add( "#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise"
                + File.separator + "Access.h\"" );
        locHeaderFileList.Add( "#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise"
                + File.separator + "AdversaryDecision.h\"" );
        locHeaderFileList.Add( "#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise"
                + File.separator + "BeginAdversaryDecision.h\"" );
        locHeaderFileList.Add( "#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise"
                + File.separator + "Goal.h\"" );
        locHeaderFileList.Add( "#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise"
                + File.separator + "Knowledge.h\"" );
        locHeaderFileList.Add( "#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise"
                + File.separator + "Skill.h\"" );
        locHeaderFileList.Add( "#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise"
                + File.separator + "Step.h\"" );
        locHeaderFileList.Add( "#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise"
                + File.separator + "StepChosen.h\"" );
        locHeaderFileList.Add( "#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise"
                + File.separator + "StepWeight.h\"" );
        locHeaderFileList.Add( "#include <limits.h>" );
        locHeaderFileList.Add( "#include <math.h>" );

        Vector<String> outputFiles = new Vector<String>();

        outputFiles.addElement( new String( getType() ) );

        TheInterface.getEditor().setStatus( "Creating C++ Files ..." );

        // rootDir is the interface's model directory, joined directly to the file name by the
        // header writer, so it must end with a separator.
        theHeaderFile.writeHeaderFile( this, rootDir, getType(), locHeaderFileList );
        theCodeFile.writeCodeFile( this, rootDir, relativeDir, getType(), getName() );
        MakeFileWriter.writeLibMakefile( projName, relativeDir, getType(), outputFiles );

        TheInterface.getEditor().clearStatus();
    }

    @Override
    public void readObject( SaveFileReader theReader ) {
        // Fields are read in this order: base class fields (only when this class's marker is
        // present), gvCount followed by name and type pairs, headerCount headers and libraryCount
        // libraries where the file has them (writeObject writes neither), then customInit.
        AdviseAtomicModel aam = ((AdviseInterface) TheInterface).getAdviseModel();

        // Base class fields are read only when this class's start marker is present, mirroring
        // writeObject, which writes the marker before calling super.writeObject.
        if( theReader.isStartOfClass( "edu.illinois.mobius.atomic.advise.legacy.AdviseInfoClass" ) ) {
            super.readObject( theReader );
        }

        int gvCount = theReader.readIntField( "gvCount" );
        for( int x = 0; x < gvCount; x++ ) {
            GlobalVariable gv = ProjectsFactory.eINSTANCE.createGlobalVariable();
            gv.setName( theReader.readStringField( "gvName" ) );
            // The type text comes from toString in writeObject, so loading relies on
            // GVType.getByName accepting that same text.
            gv.setType( GVType.getByName( theReader.readStringField( "gvType" ) ) );
            // Loaded variables are appended to the project's existing list rather than replacing
            // it.
            getProject().getGlobalVariable().add( gv );
        }

        // Peeking at the next field name lets files without headerCount load: the count defaults
        // to 0 and no header fields are consumed.
        int headerCount = "headerCount".equals( theReader.peekAtFieldName() ) ? theReader.readIntField( "headerCount" ) : 0;
        if( headerCount > 0 ) {
            ArrayList<String> h = new ArrayList<String>();
            for( int x = 0; x < headerCount; x++ ) {
                h.add( theReader.readStringField( "header" ) );
            }
        }

        int libraryCount = "libraryCount".equals( theReader.peekAtFieldName() ) ? theReader.readIntField( "libraryCount" ) : 0;
        if( libraryCount > 0 ) {
            ArrayList<String> l = new ArrayList<String>();
            for( int x = 0; x < libraryCount; x++ ) {
                l.add( theReader.readStringField( "library" ) );
            }
        }

        aam.setCustomInit( theReader.readStringField( "customInit" ) );

        // Skipping to the end of the class definition passes over any fields this reader does not
        // consume, so the next object starts at the right place.
        theReader.skipToEndOfClassDefinition();
    }

    @Override
    public void writeObject( SaveFileWriter theWriter ) {
        AdviseAtomicModel aam = ((AdviseInterface) TheInterface).getAdviseModel();

        // The field order here must stay in step with readObject: marker, base fields, gvCount
        // with name and type pairs, then customInit.
        theWriter.writeStartOfClass( "edu.illinois.mobius.atomic.advise.legacy.AdviseInfoClass", ClassVersion );

        super.writeObject( theWriter );

        EList<GlobalVariable> gvs = getProject().getGlobalVariable();
        theWriter.writeIntegerField( "gvCount", gvs.size() );
        for( GlobalVariable gv : gvs ) {
            theWriter.writeStringField( "gvName", gv.getName() );
            theWriter.writeStringField( "gvType", gv.getType().toString() );
        }

        // customInit is read last by readObject, after the optional header and library blocks that
        // this method never writes.
        theWriter.writeStringField( "customInit", aam.getCustomInit() );

        theWriter.writeEndOfClass();
    }

    public Vector<ComponentCategory> getAllModelCategories() {
        return null;
    }
}
