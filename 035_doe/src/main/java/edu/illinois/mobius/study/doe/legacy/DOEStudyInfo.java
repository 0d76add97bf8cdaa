/*
 * Holds the state of a design-of-experiments study and turns it into experiment values, regressor
 * matrices, text and HTML reports, and save-file records. The state covers the design type, the
 * global-variable factors and their levels, the responses, the level matrix for each experiment,
 * and the computed alias sets. Most design-specific answers come from a generator class picked by
 * the first character of the design type string, which is built on this object. Factor IDs from
 * assignIDs (A, B, ... then AA, BB) index rows of the level matrix, so IDs, non-fixed factor order
 * and matrix rows must stay in step. Aliases of two-level fractional designs come from treating
 * terms as letter sets and multiplying them as symmetric differences, and readObject must read
 * fields in exactly the order writeObject writes them.
 */
package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.DocTable;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import Jama.Matrix;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;
import edu.illinois.mobius.study.legacy.Experiment;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Study record for design-of-experiments studies; the base class supplies the name, experiment
 * names and active-experiment count used here through getName, getExpName and getNumActiveExps.
 */
public class DOEStudyInfo extends BaseStudyInfoClass {

    private static final boolean Debug = false;

    /**
     * Written as the version of every saved record; readObject reads the extra
     * ActiveExperimentVector field only from files whose stored version is below 2.
     */
    private static final int ClassVersion = 2;

    // Design Parameters
    private String DesignType;

    /**
     * Every global variable of the study in list order, fixed or not; the non-fixed entries map in
     * order onto rows of FullFactorLevelMatrix and onto the IDs handed out by assignIDs.
     */
    private Vector<Factor> Factors;

    /**
     * Response variables, each saved with its reward, solver, values, versions and model-term
     * selection.
     */
    private Vector<Response> Responses;

    private boolean DesignFullySpecified;

    /**
     * Starts true; this class only stores and returns it.
     */
    private boolean NeedToRecalculateAliases;

    /**
     * Starts true; saved, restored, stored and returned here.
     */
    private boolean EditResponsesSeparately;

    private String NotesText;

    // Computed Parameters
    private String Fraction; // which fraction of full factorial

    /**
     * One row per non-fixed factor in factor order, each row holding that factor's level string
     * for every experiment, so entries are read as [factor row][experiment]; user-added
     * experiments occupy the last NumUserAddedExps columns.
     */
    private Vector<Vector<String>> FullFactorLevelMatrix; // For full type
    // design

    private Vector<Vector<String>> AliasesVector; // For calculated aliases
    /**
     * Stored as a copy by its setter and returned as is.
     */
    private Vector<String> FullModelTerms;
    /**
     * Last list built by createAllTerms, which always starts with Identity.
     */
    private Vector<String> AllTerms;

    /**
     * Stored as a copy by setTableAliases and returned as is.
     */
    private Vector<String> TableAliases;

    /**
     * Static, so the constructor of every new study replaces the single instance that all studies
     * read; readObject and writeObject stream it at the end of each study record.
     */
    public static DOEPreferences Preferences;

    /**
     * Experiments the user appended after the generated design; getNumExperiments adds this count
     * to the generator's count.
     */
    public int NumUserAddedExps;

    /**
     * Starts with an empty design type, so until one is set getNumExperiments counts only
     * user-added experiments and getFactorLevelMatrix returns null. Fraction "1" marks a full
     * design, for which getDefiningContrast returns an empty list.
     */
    public DOEStudyInfo( BaseInterfaceClass theInterface ) {
        super( theInterface );

        Preferences = new DOEPreferences();

        Factors = new Vector<Factor>();
        Responses = new Vector<Response>();
        DesignType = new String();
        NotesText = new String();
        DesignFullySpecified = false;
        NeedToRecalculateAliases = true;
        EditResponsesSeparately = true;
        Fraction = "1";
        FullFactorLevelMatrix = new Vector<Vector<String>>();
        AliasesVector = new Vector<Vector<String>>();
        FullModelTerms = new Vector<String>();
        AllTerms = new Vector<String>();
        TableAliases = new Vector<String>();

        NumUserAddedExps = 0;
    }

    /**
     * Archive base name: the study name followed by DOEStudy.
     */
    public String getArchiveFile() {
        return new String( getName() + "DOEStudy");
    }

    public String getFullPath() {
        return TheInterface.getModelDirectory();
    }

    public String getStudyName() {
        return getName();
    }

    /**
     * Assumes the interface's editor is a DOEStudyEditor; the cast throws ClassCastException
     * otherwise.
     */
    public String getPVModelName() {
        return ( ( DOEStudyEditor ) TheInterface.getEditor() ).getPVModelName();
    }

    /**
     * Includes user-added experiments, as getNumExperiments does.
     */
    public int getNumExps() {
        return getNumExperiments();
    }

    public int getActiveNumOfExps() {
        return getNumActiveExps();
    }

    /**
     * For each requested name, walks all factors in order: a fixed factor gives its first stored
     * value, a non-fixed one gives the next row of FullFactorLevelMatrix at column expnum. The row
     * counter must advance on every non-fixed factor, matched or not, to stay aligned with the
     * matrix rows. Example: factors X (fixed), Y, Z and names [Z] read Y from row 0, then Z from
     * row 1. A name matching no factor adds nothing and a name shared by two factors adds two
     * values, so the result can differ in length from gvnames.
     */
    public Vector< String > getGVValuesForExperiment( Vector< String > gvnames, int expnum ) {
        Vector< String > GVValuesForExperiment = new Vector< String >();

        int NumFactors = getNumFactors();
        int FixedFactorIndex;
        String value = null;
        Factor CurrentFactor;

        for( int n = 0; n < gvnames.size(); n++  ) {
            // Restart the row count for each name, since the factor walk begins again from the
            // first factor.
            FixedFactorIndex = 0;
            String name = gvnames.elementAt( n );
            for( int i = 0; i < NumFactors; i++ ) {
                CurrentFactor = Factors.elementAt( i );
                if( CurrentFactor.isFixed() ) {
                    value = CurrentFactor.getValueAt( 0 );
                } else {
                    value = FullFactorLevelMatrix
                            .elementAt( FixedFactorIndex ).elementAt( expnum );
                    FixedFactorIndex++;
                }
                if( CurrentFactor.getName().equals( name )) {
                    GVValuesForExperiment.add( value );
                }
            }
        }
        return( GVValuesForExperiment );
    }

    /**
     * Returns all GVNames, GVTypes, and GV Values for that experiment.
     */
    public Vector< String >[] getExpInfo(int TheIndex) {

        // The three vectors are names, types and values for experiment TheIndex, in that order;
        // the values come from getGVValuesForExperiment with the same name list.
        DOEStudyEditor Editor = ( DOEStudyEditor )TheInterface.getEditor();
        if( Editor.getGVNameVector() != null ) {
            Vector< String > names = Editor.getGVNameVector();
            return( new Vector[] {names, Editor.getGVTypeStringVector(),
                                  getGVValuesForExperiment( names, TheIndex) } );
        } else {
            // Still returns three vectors, each empty, so the array always has three entries.
            System.err.println( "!! DOEStudyInfoClass.getExpInfo(): " +
                    "No Global Variables defined!" );
            return( new Vector[] {new Vector<String>(), new Vector<String>(),
                                  new Vector<String>() } );
        }

    }  // end of getExpInfo()

    /**
     * Writes up to four HTML tables in turn: study info, factor data, response data and, only when
     * user-added experiments exist, their factor levels. Each DocTable gets its title, then
     * headers, then rows of data, and is closed with end_table before the next one is started.
     */
    public void documentModel( HTML TheHTMLFile ) {

        int NumFactors = 0;
        int NumResponses = 0;
        // Computed once, since getNumExperiments builds a generator object on every call; the
        // total includes user-added experiments.
        int TotalNumOfExps = getNumExperiments();
        Factor CurrentFactor;
        Response CurrentResponse;
        Vector<String> IDList;
        Vector<String> FactorLevels;

        String TitleColor = new String( "red" );
        String DataColor = new String( "blue" );

        // Print Study Information Table
        DocTable InfoTable = new DocTable( TheHTMLFile.Printer,
                HTML.bold( HTML.color( "Information for Study " +
                        HTML.italicize( HTML.color( getName(), "black" ) ) + " in Project " +
                        HTML.italicize( HTML.color( TheInterface.getProject().getName(), "blue" ) ) +
                        " ", TitleColor ) ), "" );
        InfoTable.new_header( HTML.bold( HTML.center( "Design Type" ) ), 100 );
        InfoTable.new_header( HTML.bold( HTML.center( "Number of Experiments" ) ), 120 );
        InfoTable.new_header( HTML.bold( HTML.center( "Number of User-Added Experiments" ) ), 200 );
        InfoTable.new_row();
        InfoTable.new_data( HTML.color( getDesignType(), DataColor ), 1 );
        InfoTable.new_data( HTML.color( String.valueOf( TotalNumOfExps ), DataColor ), 1 );
        InfoTable.new_data( HTML.color( String.valueOf( NumUserAddedExps), DataColor ), 1 );
        InfoTable.end_table();

        // Print Factor Information Table
        DocTable GVTable = new DocTable( TheHTMLFile.Printer,
                HTML.bold( HTML.color( "Global Variable Data", TitleColor ) ), "" );
        GVTable.new_header( HTML.bold( HTML.center( "ID" ) ), 30 );
        GVTable.new_header( HTML.bold( HTML.center( "Name" ) ), 60 );
        GVTable.new_header( HTML.bold( HTML.center( "Type" ) ), 60 );
        GVTable.new_header( HTML.bold( HTML.center( "Constant Value" ) ), 90 );
        GVTable.new_header( HTML.bold( HTML.center( "Low Value" ) ), 30 );
        GVTable.new_header( HTML.bold( HTML.center( "High Value" ) ), 30 );
        NumFactors = getNumFactors();
        for ( int i = 0; i < NumFactors; i++ ) {
            CurrentFactor = Factors.elementAt( i );
            GVTable.new_row();
            GVTable.new_data( HTML.color( CurrentFactor.getID(), DataColor ), 1 );
            GVTable.new_data( HTML.color( CurrentFactor.getName(), DataColor ), 1 );
            GVTable.new_data( HTML.color( CurrentFactor.getType(), DataColor ), 1 );
            GVTable.new_data( HTML.color( CurrentFactor.getFixedValue(), DataColor ), 1 );
            // Fixed factors have no range, so dashes fill their low and high columns.
            if ( CurrentFactor.isFixed() ) {
                GVTable.new_data( HTML.color( "-", DataColor ), 1 );
                GVTable.new_data( HTML.color( "-", DataColor ), 1 );
            } else {
                GVTable.new_data( HTML.color( CurrentFactor.getLowValue(), DataColor ), 1 );
                GVTable.new_data( HTML.color( CurrentFactor.getHighValue(), DataColor ), 1 );
            }
        }
        GVTable.end_table();

        // Print Response Variable Information Table
        DocTable ResponseTable = new DocTable( TheHTMLFile.Printer,
                HTML.bold( HTML.color( "Response Data", TitleColor ) ), "" );
        ResponseTable.new_header( HTML.bold( HTML.center( "Reward Variable" ) ), 90 );
        ResponseTable.new_header( HTML.bold( HTML.center( "Reward Type" ) ), 70 );
        ResponseTable.new_header( HTML.bold( HTML.center( "Solver Type" ) ), 70 );
        ResponseTable.new_header( HTML.bold( HTML.center( "Solver Name" ) ), 70 );
        NumResponses = getNumResponses();
        for ( int i = 0; i < NumResponses; i++ ) {
            CurrentResponse = Responses.elementAt( i );
            ResponseTable.new_row();
            ResponseTable.new_data( HTML.color( CurrentResponse.getRewardName(), DataColor ), 1 );
            ResponseTable.new_data( HTML.color( CurrentResponse.getRewardType(), DataColor ), 1 );
            ResponseTable.new_data( HTML.color( CurrentResponse.getSolverType(), DataColor ), 1 );
            ResponseTable.new_data( HTML.color( CurrentResponse.getSolverName(), DataColor ), 1 );
        }
        ResponseTable.end_table();

        // Print User Added Experiments Table
        if ( NumUserAddedExps > 0 ) {
            // Column order follows non-fixed factor IDs, the same IDs that pick rows of the level
            // matrix below.
            IDList = getNonFixedFactorIDs();
            DocTable UserAddedExpsTable = new DocTable( TheHTMLFile.Printer,
                    HTML.bold( HTML.color( "User Added Experiments", TitleColor ) ), "" );
            UserAddedExpsTable.new_header( HTML.bold( HTML.center( "Experiment Number" ) ), 100 );
            for ( int i = 0; i < IDList.size(); i++ ) {
                String CurrentID = IDList.elementAt( i );
                UserAddedExpsTable.new_header( HTML.bold( HTML.center( CurrentID ) ), 20 );
            }
            // User-added experiments are the last ones. Example: 8 generated plus 2 added give a
            // total of 10, so indexes 8 and 9 are listed, shown as experiments 9 and 10.
            int FirstUserAddedExp = TotalNumOfExps - NumUserAddedExps;
            for ( int i = FirstUserAddedExp; i < TotalNumOfExps; i++ ) {
                UserAddedExpsTable.new_row();
                UserAddedExpsTable.new_data( HTML.color( String.valueOf( i+1 ), DataColor ), 1 );
                for ( int j = 0; j < IDList.size(); j++ ) {
                    String CurrentID = IDList.elementAt( j );
                    // Looks up the factor's level row by ID for every cell; the entry at column i
                    // is that experiment's level.
                    FactorLevels = getFullFactorLevelsByID( CurrentID );
                    String CurrentLevel = FactorLevels.elementAt( i );
                    UserAddedExpsTable.new_data( HTML.color( CurrentLevel, DataColor ), 1 );
                }
            }
            UserAddedExpsTable.end_table();
        }

    } // end of documentModel()

    public String getDesignType() {
        return( DesignType );
    }

    public void setDesignType( String TheDesignType ) {
        // Stored as given; every type test in this class reads only the first character,
        // case-sensitively.
        DesignType = new String( TheDesignType );
    }

    public void setNotes( String TheNotes ) {
        NotesText = new String( TheNotes );
    }

    public String getNotes() {
        return( NotesText );
    }

    /**
     * Dispatches on the first character: P Plackett-Burman, 2 two-level factorial, G general
     * factorial, C central composite, B Box-Behnken. Any other type, including the empty string
     * set by the constructor, gives null. A fresh generator is built from this object on each
     * call.
     */
    public Vector<Vector<String>> getFactorLevelMatrix() {
        if ( DesignType.startsWith( "P" ) ) {
            return( new PlackettBurman( this ).getFactorLevelMatrix() );
        } else if ( DesignType.startsWith( "2" ) ) {
            return( new TwoLevelFactorial( this ).getFactorLevelMatrix() );
        } else if ( DesignType.startsWith( "G" ) ) {
            return( new GeneralFactorial( this ).getFactorLevelMatrix() );
        } else if ( DesignType.startsWith( "C" ) ) {
            return( new CentralComposite( this ).getFactorLevelMatrix() );
        } else if ( DesignType.startsWith( "B" ) ) {
            return( new BoxBehnken( this ).getFactorLevelMatrix() );
        } else {
            return( null );
        }
    }

    /**
     * Tab-separated text: a fixed header line followed by each response's getInfo(i) text, in
     * response order.
     */
    public String getResponseSummary() {
        String Summary = new String( "Response Data:\n" );
        Summary = Summary.concat( "Name\tType\tSolver Type\tSolver Name\tEmpty Values\tTransformation\n" );
        int NumResponses = getNumResponses();

        for ( int i=0; i < NumResponses; i++ ) {
            Summary = Summary.concat( getResponseAt( i ).getInfo( i ) );
        }

        return( Summary );
    }

    /**
     * Concatenates each response's HTML row in response order; the result is empty when there are
     * no responses.
     */
    public String getResponseHTMLSummaries() {
        String Summary = new String();
        int NumResponses = getNumResponses();

        for ( int i=0; i < NumResponses; i++ ) {
            Summary = Summary.concat( getResponseAt( i ).getHTMLInfo() );
        }

        return( Summary );
    }

    /**
     * Wraps the response rows in a bordered table whose header row names the same six columns as
     * the text summary.
     */
    public String getResponsesHTMLSummary() {

        return( "<TABLE BORDER><TR>" +
                "<TH COLSPAN=6 ALIGN=CENTER BORDER=0>Response Data</TH>" +
                "<TR ALIGN=CENTER>" +
                "<TH>Name<TH>Type<TH>Solver Type<TH>Solver Name<TH>Empty Values<TH>Transformation" +
                getResponseHTMLSummaries() + "</TABLE>" );
    }

    /**
     * Concatenates each factor's HTML row in factor order, fixed factors included.
     */
    public String getFactorHTMLSummaries() {
        String Summary = new String();
        int NumFactors = getNumFactors();

        for ( int i=0; i < NumFactors; i++ ) {
            Summary = Summary.concat( getFactorAt( i ).getHTMLInfo() );
        }

        return( Summary );
    }

    /**
     * Wraps the factor rows in a bordered table under a Global Variable Data title.
     */
    public String getFactorsHTMLSummary() {

        return( "<TABLE BORDER><TR>" +
                "<TH COLSPAN=6 ALIGN=CENTER BORDER=0>Global Variable Data</TH>" +
                "<TR ALIGN=CENTER>" +
                "<TH>ID<TH>Name<TH>Type<TH>Constant Value" +
                getFactorHTMLSummaries() + "</TABLE>" );
    }

    /**
     * Response surface designs are the central composite and Box-Behnken types, recognised by a
     * leading C or B.
     */
    public boolean isResponseSurfaceDesign() {
        if ( DesignType.startsWith( "C" ) || DesignType.startsWith( "B" ) ) {
            return( true );
        } else {
            return( false );
        }
    }

    public boolean isPlackettBurmanDesign() {
        return( DesignType.startsWith( "P" ) );
    }

    // getSummary()
    //    Provides information about the aliases of the design.
    public String getSummary() {
        // Only types starting with 2 get their alias listing; a leading P gets a fixed note, and
        // every other type gives an empty string.
        String SummaryString = new String();

        if ( DesignType.startsWith( "2" ) ) {
            SummaryString = SummaryString.concat( printAliasesInfo() );
        } else if ( DesignType.startsWith( "P" ) ) {
            SummaryString += "Plackett-Burman alias structure " +
                    "is too complex to print.";
        }

        return( SummaryString );
    }

    /**
     * Builds a whole HTML page: one table with the design type, experiment count (user-added
     * included) and non-fixed factor count, followed by the response and factor tables.
     */
    public String getHTMLSummary() {

        String SummaryString = "<html><body>" +

                "<TABLE BORDER><TR>" +
                "<TH ALIGN=CENTER>Design Type" +
                "<TH ALIGN=CENTER>Number of Experiments" +
                "<TH ALIGN=CENTER>Number of Non-Constant Global Variables" +
                "<TR><TD>" + DesignType +
                "<TD>" + getNumExperiments() +
                "<TD>" + getNumNonFixedFactors() +
                "</TABLE>" +

                getResponsesHTMLSummary() +

                getFactorsHTMLSummary() +

                "</body>" +
                "</html>";

        return( SummaryString );
    }

    // printHTMLAliasesInfo()
    public String printHTMLAliasesInfo() {

        // A single entry means calculateAliases stored only the Identity set, as for a full design
        // with no defining words. An empty vector, as before any calculation or for types not
        // starting with 2, skips this test and yields just the heading.
        if ( AliasesVector.size() == 1 ) {
            return( new String( "No aliases for this design." ) );
        }

        String AliasInfo = new String( "<font size=+1>Factorial Effects Aliases</font>" +
                "<br><strong>Estimated Terms = [Aliased Terms]</strong><br>" );
        int NumAliases = AliasesVector.size();

        for ( int i = 0; i < NumAliases; i++ ) {
            Vector<String> CurrentAliases = AliasesVector.elementAt( i );
            // Each line shows the set's first element in brackets, then the whole set as printed
            // by Vector.toString with commas turned into plus signs. Example: the set [A, BC]
            // gives [A] = [A+ BC].
            AliasInfo += "[" + CurrentAliases.firstElement() + "] = ";
            AliasInfo = AliasInfo.concat( CurrentAliases.toString() );
            // The replacement runs over the whole text built so far; earlier lines have no commas
            // left, so only the new line changes.
            AliasInfo = AliasInfo.replace( ',', '+' );
            AliasInfo = AliasInfo.concat( "<br>" );
        }

        return( AliasInfo );

    } // end of printHTMLAliasesInfo()

    // printAliasesInfo()
    public String printAliasesInfo() {

        // Same single-Identity test as printHTMLAliasesInfo; an empty vector likewise yields only
        // the heading.
        if ( AliasesVector.size() == 1 ) {
            return( new String( "No aliases for this design." ) );
        }

        String AliasInfo = new String( "\nFactorial Effects Aliases\n" +
                "Estimated Terms -> [Aliased Terms]\n" );
        int NumAliases = AliasesVector.size();

        for ( int i = 0; i < NumAliases; i++ ) {
            Vector<String> CurrentAliases = AliasesVector.elementAt( i );
            // Example: the set [A, BC] gives the line A -> [A+ BC].
            AliasInfo += CurrentAliases.firstElement() + " -> ";
            AliasInfo = AliasInfo.concat( CurrentAliases.toString() );
            AliasInfo = AliasInfo.replace( ',', '+' );
            AliasInfo = AliasInfo.concat( "\n" );
        }

        return( AliasInfo );

    } // end of printAliasesInfo()

    // isDesignAliased()
    public boolean isDesignAliased() {
        // Aliased when there is at least one set beyond the Identity set.
        if ( AliasesVector.size() > 1 ) {
            return( true );
        } else {
            return( false );
        }
    } // end of isDesignAliased()

    // getAliasesVector()
    public Vector<Vector<String>> getAliasesVector() {
        // Returns the live vector, so edits by the caller change the stored alias sets.
        return( AliasesVector );
    }

    // getNumExperiments()
    //    Returns the number of experiments in the design, as determined
    // by the DesignType.
    public int getNumExperiments() {
        // Same first-character dispatch as getFactorLevelMatrix; an unrecognised type counts 0
        // generated runs. Example: a design that generates 16 runs with 3 user-added experiments
        // reports 19.
        int NumExps;

        if ( DesignType.startsWith( "P" ) ) {
            NumExps =
                    ( new PlackettBurman( this ) ).getNumExperiments();
        } else if ( DesignType.startsWith( "2" ) ) {
            NumExps =
                    ( new TwoLevelFactorial( this ) ).getNumExperiments();
        } else if ( DesignType.startsWith( "G" ) ) {
            NumExps =
                    ( new GeneralFactorial( this ) ).getNumExperiments();
        } else if ( DesignType.startsWith( "C" ) ) {
            NumExps =
                    ( new CentralComposite( this ) ).getNumExperiments();
        } else if ( DesignType.startsWith( "B" ) ) {
            NumExps =
                    ( new BoxBehnken( this ) ).getNumExperiments();
        } else {
            NumExps = 0;
        }

        NumExps += NumUserAddedExps;

        return( NumExps );
    }

    // getFraction()
    //    Returns the Fraction (as a string) of the design, e.g. "1" or "1/8".
    public String getFraction() {
        return( Fraction );
    }

    /**
     * getDefiningContrast treats "1" as a full design and otherwise parses the text after the last
     * slash as the denominator, so "1/8" gives 8.
     */
    public void setFraction( String TheFraction ) {
        Fraction = new String( TheFraction );
    }

    // getFullFactorLevelsByID()
    public Vector<String> getFullFactorLevelsByID( String TheID ) {
        // Inverse of getFactorID: the length picks the block of 26 and the first letter the place
        // in it. Example: "BB" gives (2 - 1) * 26 + 1 = 27, the row of the 28th non-fixed factor.
        // Only the first character and the length are read, so any two-letter string starting with
        // B also maps to row 27.
        char ID = TheID.charAt( 0 );
        int IDLength = TheID.length();
        int NonFixedFactorIndex = ( IDLength - 1 ) * 26 + ( ID - 'A' );
        return FullFactorLevelMatrix.elementAt( NonFixedFactorIndex );
    }

    // getFullFactorLevelMatrix()
    public Vector<Vector<String>> getFullFactorLevelMatrix() {
        return( FullFactorLevelMatrix );
    }

    // setFullFactorLevelMatrix()
    public void setFullFactorLevelMatrix( Vector<Vector<String>> TheNewFullFactorLevelMatrix ) {
        // Copies the outer vector only; the row vectors are shared with the caller's matrix.
        FullFactorLevelMatrix = new Vector( TheNewFullFactorLevelMatrix );
    }

    // resetFullFactorLevelMatrix()
    public void resetFullFactorLevelMatrix() {
        // Empties the matrix in place, so a vector obtained earlier from getFullFactorLevelMatrix
        // is emptied as well.
        FullFactorLevelMatrix.removeAllElements();
    }

    // getFactorID() : returns a factor ID (A, B, C...Z, AA, BB...)
    public String getFactorID( int TheIndex ) {
        // The letter repeats once more for each completed block of 26: 0 gives A, 25 gives Z, 26
        // gives AA, 27 gives BB, 52 gives AAA.
        int NumChars = ( TheIndex / 26 ) + 1;
        int Index = TheIndex % 26;
        char Letter = ( char ) ( 'A' + Index );
        String ID = new String();

        for ( int i = 0; i < NumChars; i++ ) {
            ID += String.valueOf( Letter );
        }

        return( ID );
    }

    // getMainEffectList()  : returns a vector of IDs for the main effects
    public Vector<String> getMainEffectList() {
        // IDs for 0 to n-1 in the same order assignIDs hands them to non-fixed factors, so entry k
        // is the ID of the k-th non-fixed factor.
        Vector<String> MainEffectList = new Vector<String>();
        int NumNonFixedFactors = getNumNonFixedFactors();
        for ( int i = 0; i < NumNonFixedFactors; i++ ) {
            MainEffectList.add( getFactorID( i ) );
        }
        return( MainEffectList );
    } // end of getMainEffectList()

    // addExperiments()
    public void addExperiments( int NumNewExps ) {
        // Grows the user-added count, which raises getNumExperiments by the same amount.
        NumUserAddedExps += NumNewExps;
    }

    // getNumUserAddedExps()
    public int getNumUserAddedExps() {
        return( NumUserAddedExps );
    }

    // setNumUserAddedExps()
    public void setNumUserAddedExps( int TheNumUserAddedExps ) {
        NumUserAddedExps = TheNumUserAddedExps;
    }

    // assignIDs()
    public void assignIDs() {
        // Gives non-fixed factors consecutive IDs in list order and fixed factors the empty
        // string; NumFixedSoFar counts the non-fixed factors seen so far and is the index passed
        // to getFactorID. Example: factors X (fixed), Y, Z get "", A, B. Rerunning this after the
        // factor list or fixed flags change keeps IDs matched to level-matrix rows and to
        // getMainEffectList.
        int NumFactors = getNumFactors();
        int NumFixedSoFar = 0;
        Factor CurrentFactor;
        for ( int i = 0; i < NumFactors; i++ ) {
            CurrentFactor = Factors.elementAt( i );
            if ( !CurrentFactor.isFixed() ) {
                CurrentFactor.setID( getFactorID( NumFixedSoFar ) );
                NumFixedSoFar++;
            } else {
                CurrentFactor.setID( "" );
            }
        }
    } // end of assignIDs()

    // calculateRSX() : Calculates the correct values of the Regressor variable matrix for
    //    Response Surface Designs
    public Matrix calculateRSX(Vector<String> ModelTerms) {
        // Builds an experiments-by-(terms + 1) regressor matrix: column 0 is the intercept and
        // column i + 1 belongs to ModelTerms[i]. Every cell starts at 1.0, which fills the
        // intercept and is also the start value for product terms.
        int NumExperiments = getNumExperiments();
        int NumModelTerms = ModelTerms.size();
        String CurrentTerm, CurrentLevel;
        Vector<String> Levels;
        Factor CurrentFactor;
        String Low, High;
        int TermLength, NumLevels;
        int[] TermIndices;

        Matrix X = new Matrix( NumExperiments, NumModelTerms + 1, 1.0 );

        for ( int i = 0; i < NumModelTerms; i++ ) {
            CurrentTerm = ModelTerms.elementAt( i );
            TermLength  = CurrentTerm.length();

            // Single-letter terms are coded on the factor's range: the low level string gives -1,
            // the high level keeps +1, and anything else is scaled linearly. Example: low 10, high
            // 20, level 12.5 give mid 15, half range 5, coded -0.5.
            if ( TermLength == 1 ) {
                Levels = getFullFactorLevelsByID( CurrentTerm );
                CurrentFactor = getFactorByID( CurrentTerm );
                Low = CurrentFactor.getLowValue();
                High = CurrentFactor.getHighValue();
                NumLevels = Levels.size();
                double LowVal, HighVal, MidVal, Real, HalfRange, Coded;

                for ( int j = 0; j < NumLevels; j++ ) {
                    CurrentLevel = Levels.elementAt( j );
                    // Matches are by exact string, so a level written differently from the low or
                    // high text, such as "10.0" against "10", goes through the numeric scaling and
                    // still lands on -1 or +1.
                    if ( CurrentLevel.compareTo( Low ) == 0 ) {
                        X.set( j, i + 1, -1 );
                    } else if ( CurrentLevel.compareTo( High ) == 0 ) {
                        // Gets +1 by default, Use current value
                    } else {
                        // Low, high and level are parsed as doubles, so non-numeric text throws
                        // NumberFormatException; equal low and high make the half range zero, and
                        // the division then gives an infinite or NaN code.
                        LowVal = Double.parseDouble( Low );
                        HighVal = Double.parseDouble( CurrentFactor.getHighValue() );
                        MidVal = ( LowVal + HighVal ) / 2.0;
                        Real = Double.parseDouble( CurrentLevel );
                        HalfRange = ( HighVal - LowVal ) / 2.0;
                        Coded = ( Real - MidVal ) / HalfRange;
                        X.set( j, i + 1, Coded );
                    }
                }
            } else {
                // Interaction and power terms multiply the columns of their letters' single-letter
                // terms, located by position in ModelTerms. Those columns must already be filled,
                // so each single-letter term must come earlier in ModelTerms than the products
                // that use it.
                TermIndices = new int[TermLength];
                for ( int k = 0; k < TermLength; k++ ) {
                    TermIndices[k] = ModelTerms.indexOf( CurrentTerm.substring( k, k + 1 ) );
                    // A letter not found leaves index -1, so the product reads column 0, the
                    // intercept of 1.0, and that letter drops out of the term.
                    if ( TermIndices[k] < 0 ) {
                        System.err.println( "!! DOEStudyInfo.calculateX(): " +
                                "Model Not Hierarchical!  Wrong values generated! " +
                                CurrentTerm.substring( k, k + 1 ) );
                    }
                }
                // Example: with A coded -1 and B coded 0.5 in a row, AB becomes 1.0 * -1 * 0.5 =
                // -0.5; a repeated letter squares its column, so AA becomes 1.0.
                for ( int l = 0; l < NumExperiments; l++ ) {
                    for ( int m = 0; m < TermLength; m++ ) {
                        X.set( l, i + 1, X.get( l, i + 1 ) *
                                X.get( l, TermIndices[m] + 1 ) );
                    }
                }
            }
        }

        return( X );
    } // end of calculateRSX()

    // calculateX() : Calculates the correct values of the Regressor variable matrix.
    public Matrix calculateX( Vector<String> ModelTerms ) {
        // Same layout and product rule as calculateRSX, but single-letter columns get only -1
        // where the level equals the low text and keep +1 everywhere else, a purely two-level
        // coding.
        int NumExperiments = getNumExperiments();
        int NumModelTerms = ModelTerms.size();
        String CurrentTerm, CurrentLevel;
        Vector<String> Levels;
        Factor CurrentFactor;
        String Low;
        int TermLength, NumLevels;
        int[] TermIndices;

        Matrix X = new Matrix( NumExperiments, NumModelTerms + 1, 1.0 );

        for ( int i = 0; i < NumModelTerms; i++ ) {
            CurrentTerm = ModelTerms.elementAt( i );
            TermLength  = CurrentTerm.length();
            // For Plackett-Burman types every term, whatever its length, takes the single-letter
            // path and is looked up by its ID.
            if ( ( TermLength != 1 ) && ( !DesignType.startsWith( "P" ) ) ) {
                TermIndices = new int[TermLength];
                for ( int k = 0; k < TermLength; k++ ) {
                    TermIndices[k] = ModelTerms.indexOf( CurrentTerm.substring( k, ( k + 1 ) ) );
                    if ( TermIndices[k] < 0 ) {
                        System.err.println( "!! DOEStudyInfo.calculateX(): " +
                                "Model Not Hierarchical!  Wrong values generated! " +
                                CurrentTerm.substring( k, ( k + 1 ) ) );
                    }
                }
                for ( int l = 0; l < NumExperiments; l++ ) {
                    for ( int m = 0; m < TermLength; m++ ) {
                        X.set( l, i + 1, X.get( l, i + 1 ) *
                                X.get( l, TermIndices[m] + 1 ) );
                    }
                }
            } else {
                Levels = getFullFactorLevelsByID( CurrentTerm );
                CurrentFactor = getFactorByID( CurrentTerm );
                Low = CurrentFactor.getLowValue();
                NumLevels = Levels.size();
                for ( int j = 0; j < NumLevels; j++ ) {
                    CurrentLevel = Levels.elementAt( j );
                    if ( CurrentLevel.compareTo( Low ) == 0 ) {
                        X.set( j, i + 1, -1 );
                    }
                }
            }
        }

        return( X );
    } // end of calculateX()

    // calculatePBX() : Calculates the correct values of the Regressor variable matrix for
    //    a Plackett-Burman design.
    public Matrix calculatePBX( Vector<String> ModelTerms ) {
        // Two-level coding only: every term is treated as a main effect, with -1 where its level
        // matches the low text and +1 elsewhere, and no product columns are formed.
        int NumExperiments = getNumExperiments();
        int NumModelTerms = ModelTerms.size();
        String CurrentTerm, CurrentLevel;
        Vector<String> Levels;
        Factor CurrentFactor;
        String Low;
        int NumLevels;

        Matrix X = new Matrix( NumExperiments, NumModelTerms + 1, 1.0 );

        for ( int i = 0; i < NumModelTerms; i++ ) {
            CurrentTerm = ModelTerms.elementAt( i );
            Levels = getFullFactorLevelsByID( CurrentTerm );
            CurrentFactor = getFactorByID( CurrentTerm );
            Low = CurrentFactor.getLowValue();
            NumLevels = Levels.size();
            for ( int j = 0; j < NumLevels; j++ ) {
                CurrentLevel = Levels.elementAt( j );
                if ( CurrentLevel.compareTo( Low ) == 0 ) {
                    X.set( j, i + 1, -1 );
                }
            }
        }

        return( X );
    } // end of calculatePBX()

    // getLowCoded()  : returns the representation of the Low level in the Terms Display
    public double getLowCoded() {
        // Matches the -1 that the regressor builders write for a low level.
        return( -1.0 );
    }

    // getDefiningContrast()
    //    Returns the Defining Contrast for this experiment if the design is
    // fractional; otherwise returns vector of length 0.
    // getDefiningContrast() : returns the defining contrast in a vector of Strings
    //    representing the defining contrast
    public Vector<String> getDefiningContrast() {
        // Builds the defining relation of a fractional two-level design from the generator rows
        // that TwoLevelFactorial.getAliases returns for the non-fixed factor count and the
        // fraction denominator.
        TwoLevelFactorial TheFactorial = new TwoLevelFactorial( this );

        String StringFraction = getFraction();

        if ( StringFraction.compareTo( "1" ) == 0 ) {
            return( new Vector<String>( 0 ) );
        }

        // Takes the text after the last slash: "1/8" gives 8. A non-numeric denominator throws
        // NumberFormatException from the Integer constructor.
        String FractionDenom = StringFraction.substring( StringFraction.lastIndexOf( '/' ) + 1 );
        int fraction = new Integer( FractionDenom ).intValue();

        int NumNonFixedFactors = getNumNonFixedFactors();

        int[][] IntAliases = TheFactorial.getAliases( NumNonFixedFactors, fraction );

        int NumIntAliases = IntAliases.length;
        // Each row holds up to 12 letters plus the letter of the generated factor, in a
        // 13-character array whose unused slots keep the zero character.
        char[][] Aliases = new char[NumIntAliases][13];
        Vector<String> FactorGenerators = new Vector<String>();

        for ( int i = 0; i < NumIntAliases; i++ ) {
            int NumCurrentIntAliases = IntAliases[i].length;
            for ( int j = 0; j < NumCurrentIntAliases; j++ ) {
                // Turns factor indices into letters; adding to a zero-filled slot has the same
                // effect as assigning it.
                Aliases[i][j] += IntAliases[i][j] + 'A';
            }
            // Row i ends with the letter of one of the last NumIntAliases factors. Example: 5
            // factors and 2 rows put D at the end of row 0 and E at the end of row 1.
            Aliases[i][NumCurrentIntAliases] =
                    ( char ) ( i + 'A' + NumNonFixedFactors - NumIntAliases );

            String NewContrast = new String( Aliases[i] );
            // trim strips the trailing zero characters, since their code is below the space
            // character.
            FactorGenerators.add( NewContrast.trim() );
        }

        // combine multiplies out every non-empty subset of the generators, giving the whole
        // defining relation: k generators give 2^k - 1 words.
        Vector<String> DefiningContrast = combine( FactorGenerators );
        Collections.sort( DefiningContrast );

        // Collections.sort is stable, so this length sort keeps the alphabetical order from the
        // previous sort within each length.
        Collections.sort( DefiningContrast,
                new Comparator<String>() {
                    public int compare( String o1,
                            String o2 ) {
                        return( o1.length() - o2.length() );
                    }
                } );

        return( DefiningContrast );

    } // end of getDefiningContrast()

    // calculateAliases()
    //    Calculates all the sets of aliases for estimation in this design.
    // Some are straight from defining contrast (if fractional), but the
    // others must be calculated based on the WLOG and this defining
    // contrast method.  We take each term generated by createAllTerms()
    // and multiply it by each term in the DefiningContrast.  Terms that
    // already appear in a set of aliases are skipped.
    public void calculateAliases() {
        // Rebuilds AliasesVector from scratch; only types starting with 2 get any entry, so every
        // other type leaves it empty.
        String NewAlias;

        AliasesVector.removeAllElements();

        if ( DesignType.startsWith( "2" ) ) {

            Vector<String> allTerms = createAllTerms();
            Vector<String> DefiningContrast = getDefiningContrast();
            // The first set is Identity followed by the defining words in getDefiningContrast
            // order.
            AliasesVector.add( new Vector( DefiningContrast ) );
            AliasesVector.firstElement().add( 0, "Identity" );

            int NumDefiningContrasts = DefiningContrast.size();

            // A full design has no defining words, which leaves only the Identity set; the print
            // methods then report no aliases.
            if ( NumDefiningContrasts == 0 ) {
                return;
            }

            // The stop count comes from getNumExperiments, so it includes user-added experiments.
            int NumExperiments = getNumExperiments();
            Vector<String> FactorAliases;

            int NumAllTerms = allTerms.size();

            for ( int i = 0; i < NumAllTerms; i++ ) {
                // createAllTerms starts with Identity, which the first set already holds, so it is
                // skipped. Example: three factors at half fraction with the defining word ABC (4
                // runs): A gives [A, BC], B gives [B, AC], C gives [C, AB], and the fourth set
                // ends the loop.
                if ( termNotAliased( allTerms.elementAt( i ),
                        AliasesVector ) ) {
                    FactorAliases = new Vector<String>();
                    for ( int j = 0; j < NumDefiningContrasts; j++ ) {
                        NewAlias = multiply( allTerms.elementAt( i ),
                                DefiningContrast.elementAt( j ) );

                        FactorAliases.add( NewAlias );

                    }

                    // The term joins its own set before sorting, so after both sorts the set's
                    // first element is its shortest member, alphabetically first among those.
                    FactorAliases.add( 0, allTerms.elementAt( i ) );

                    Collections.sort( FactorAliases );

                    Collections.sort( FactorAliases, new Comparator<String>() {
                        public int compare( String o1, String o2 ) {
                            return( o1.length() - o2.length() );
                        }
                    } );

                    AliasesVector.add( FactorAliases );
                } // end of the termNotAliased() if statement
                // Checked after every term, aliased or not; once there are as many sets as runs,
                // the remaining terms are not scanned.
                if ( AliasesVector.size() == NumExperiments ) {
                    return;
                }
            } // end of for i=0; i<NumAllTerms

        } // end of design if statement
    } // end of calculateAliases()

    // *termNotAliased()*  : checks to see if TheTerm is found anywhere in TheVector
    public boolean termNotAliased( String TheTerm, Vector<Vector<String>> TheVector ) {
        // Linear scan of every set; true only when no set contains the exact term string.
        Vector<String> FactorAliases;
        int NumAliases = TheVector.size();
        for ( int i = 0; i < NumAliases; i++ ) {
            FactorAliases = TheVector.elementAt( i );

            if ( FactorAliases.contains( TheTerm ) ) {
                return( false );
            }
        }
        return( true );
    } // end of termNotAliased()

    //------------------  For Full Factorial Designs ----------------------------------

    // getFullModelTerms()
    public Vector<String> getFullModelTerms() {
        return( FullModelTerms );
    }

    // setFullModelTerms()
    public void setFullModelTerms( Vector<String> TheFullModelTerms ) {
        // Copy of the outer vector, so later changes to the caller's vector are not seen here.
        FullModelTerms = new Vector( TheFullModelTerms );
    }

    // setAllTerms()
    public void setAllTerms( Vector<String> TheAllTerms ) {
        // Copy of the outer vector, as createAllTerms relies on when it stores its result.
        AllTerms = new Vector( TheAllTerms );
    }

    // getAllTerms()
    public Vector<String> getAllTerms() {
        return( AllTerms );
    }

    // getTableAliases()
    public Vector<String> getTableAliases() {
        return( TableAliases );
    }

    // setTableAliases()
    public void setTableAliases( Vector<String> TheTableAliases ) {
        TableAliases = new Vector( TheTableAliases );
    }

    // mapIndextoChar() : using SubIndex, return a vector of sub-string of Str
    private Vector<String> mapIndexToChar( String Str,
            Vector<String> SubIndex ) {
        // Each SubIndex entry is a comma-terminated position list, such as "0,2,", turned into the
        // characters of Str at those positions, here Str[0] then Str[2]. A string equal to an
        // earlier result is dropped, so repeated letters in Str cannot produce duplicate terms.
        Vector<String> SubStrs = new Vector<String>();

        String NewStr, IndexStr;
        StringTokenizer tokens;
        int Index;

        for ( int n = 0; n < SubIndex.size(); n++ ) {
            IndexStr = SubIndex.elementAt( n );
            NewStr = new String();

            tokens = new StringTokenizer( IndexStr, ",", false );
            while ( tokens.hasMoreTokens() ) {
                Index = Integer.parseInt( tokens.nextToken() );
                NewStr += Str.substring( Index, Index + 1 );
            }

            if ( !SubStrs.contains( NewStr ) ) {
                SubStrs.add( NewStr );
            }
        } // end of for n < SubIndex.size()

        return( SubStrs );
    } // end of mapIndexToChar()

    // findSubStr() : collects the index lists of all sub-strings by recursive iterations.
    private void findSubStr( String CurStr, int NextIndex, int TotalLen,
            Vector<String> SubIndex ) {
        // Depth-first listing of every non-empty set of positions from NextIndex to TotalLen - 1
        // in increasing order, appended to SubIndex as each one is built. For length 3 the order
        // is "0,", "0,1,", "0,1,2,", "0,2,", "1,", "1,2,", "2,".
        String AddStr = null;

        for ( int n = NextIndex; n < TotalLen; n++ ) {
            AddStr = CurStr + String.valueOf( n ) + ",";

            if ( NextIndex < TotalLen ) { //IsSub
                SubIndex.add( AddStr );
                findSubStr( AddStr, n + 1, TotalLen, SubIndex );
            }
        } // end of for n = NextIndex; n<TotalLen



        return;
    } // end of findSubStr()

    // generateSubTerms() : return a vector of substring of str
    public Vector<String> generateSubTerms( String Str ) {
        // Example: "ABC" gives A, AB, ABC, AC, B, BC, C; "AAB" gives A, AA, AAB, AB, B, since the
        // repeats are dropped.
        Vector<String> SubIndex = new Vector<String>(); // save the index of sub-string.
        Vector<String> SubStrs = null;
        int Len = Str.length();

        findSubStr( "", 0, Len, SubIndex );

        SubStrs = mapIndexToChar( Str, SubIndex );

        return( SubStrs );
    } // end of generateSubTerms()

    // allTermsOfDegree()
    private void allTermsOfDegree( String CurTerm, int Position,
            int NextIndex, int TotalDegree,
            int NumFactors, Vector<String> Terms ) {
        // Appends every non-decreasing index list of length TotalDegree, so letters may repeat:
        // the recursion passes n, not n + 1, as the next start. For 2 factors and degree 2 it
        // yields "0,0,", "0,1,", "1,1,".
        String AddStr = null;

        if ( Position < TotalDegree ) {
            for( int n = NextIndex; n < NumFactors; n++ ) {
                AddStr = CurTerm + String.valueOf( n ) + ",";
                allTermsOfDegree( AddStr, Position + 1, n, TotalDegree,
                        NumFactors, Terms );
            }
        } else {
            // term has reached TotalDegree
            Terms.add( CurTerm );
        }

        return;
    } // end of allTermsOfDegree()

    // allTerms()  : return a vector of all terms up to Degree,
    //               based on the given NumFactors
    public Vector<String> allTerms( int Degree, int NumFactors ) {
        // Degrees 1 to Degree in order, mapped onto the first 16 capital letters, so NumFactors
        // must not exceed 16. Example: allTerms(2, 2) gives A, B, AA, AB, BB; a Degree below 1
        // gives an empty list.
        String Letters = "ABCDEFGHIJKLMNOP";

        Vector<String> IntTerms = new Vector<String>(); // saves the index of terms
        Vector<String> Terms = null; // saves all the terms

        for( int d = 1; d <= Degree; d++ ) {
            allTermsOfDegree( "", 0, 0, d, NumFactors, IntTerms );
        }

        Terms = mapIndexToChar( Letters, IntTerms );

        return( Terms );
    } // end of allTerms()

    // sort()
    public void sort( Vector<String> Terms ) {

        // sort by length
        Collections.sort( Terms, new Comparator<String>() {
            // Orders by length; the two later passes rate terms of different lengths as equal, and
            // being stable sorts they reorder only within a length.
            public int compare( String o1, String o2 ) {
                return( o1.length() - o2.length() );
            }
        } );

        // sort by repetition
        Collections.sort( Terms, new Comparator<String>() {
            // Among two-letter terms, squares such as AA go after mixed pairs such as AB; among
            // equal-length longer terms, single-letter powers such as AAA go first. A term counts
            // as one letter when every neighbouring pair matches.
            public int compare( String s1, String s2 ) {
                int s1Length = s1.length();
                int s2Length = s2.length();

                boolean s1Same = true;
                boolean s2Same = true;

                if ( ( s1Length == s2Length ) && ( s1Length == 2 ) ) {
                    for ( int i = 0; i < ( s1Length - 1 ); i++ ) {
                        if ( s1.charAt( i ) != s1.charAt( i + 1 ) ) {
                            s1Same = false;
                        }
                        if ( s2.charAt( i ) != s2.charAt( i + 1 ) ) {
                            s2Same = false;
                        }
                    }
                    if ( s1Same && s2Same ) {
                        return( 0 );
                    } else if ( s1Same ) {
                        return( 1 );
                    } else if ( s2Same ) {
                        return( -1 );
                    } else {
                        return( 0 );
                    }
                } else if ( s1Length == s2Length && ( s1Length > 2 ) ) {
                    // sort by repetition of AB, BC, etc.
                    for ( int i = 0; i < ( s1Length - 1 ); i++ ) {
                        if ( s1.charAt( i ) != s1.charAt( i + 1 ) ) {
                            s1Same = false;
                        }
                        if ( s2.charAt( i ) != s2.charAt( i + 1 ) ) {
                            s2Same = false;
                        }
                    }
                    if ( s1Same && s2Same ) {
                        return( 0 );
                    } else if ( s2Same ) {
                        return( 1 );
                    } else if ( s1Same ) {
                        return( -1 );
                    } else {
                        return( 0 );
                    }
                } else {
                    return( 0 );
                }
            }
        } );

        // sort by all different letters
        Collections.sort( Terms, new Comparator<String>() {
            // Among equal-length terms longer than two letters, terms with no equal neighbours go
            // after those with a repeat. Example: ABC goes after AAB.
            public int compare( String s1, String s2 ) {
                int s1Length = s1.length();
                int s2Length = s2.length();
                boolean s1AllDifferent, s2AllDifferent;

                if ( s1Length == s2Length && ( s1Length > 2 ) ) {
                    // sort by repetition of AB, BC, etc.
                    s1AllDifferent = allDifferent( s1 );
                    s2AllDifferent = allDifferent( s2 );

                    if ( s1AllDifferent && s2AllDifferent ) {
                        return( 0 );
                    } else if ( s1AllDifferent ) {
                        return( 1 );
                    } else if ( s2AllDifferent ) {
                        return( -1 );
                    } else {
                        return( 0 );
                    }
                } else {
                    return( 0 );
                }
            }
        } );

        return;
    } // end of sort()

    //allDifferent() : given a string, return true if all letters are different
    public boolean allDifferent( String S ) {
        // Compares neighbours only, which finds every repeat in terms whose equal letters are
        // grouped, as allTerms builds them; "ABA" would count as all different. Empty and
        // one-letter strings give true.
        int Length = S.length() - 1;
        for ( int i = 0; i < Length; i++ ) {
            if ( S.charAt( i ) == S.charAt( i + 1 ) ) {
                return( false );
            }
        }
        return( true );
    } // end of allDifferent()

    //Generate the alphabetical alias structure after we define a
    // full matrix for linear model. It will generate all the terms
    // of 'choose' letters from a set of 'from' consecutive letters.
    // The 'start' is for setting the beginning letter ('A' or 'a') of the set.
    // The function doesn't deal with the duplications in term label.
    public Vector<String> createTerms( int from, int choose, char start ) {
        // Combinations without repetition in alphabetical order. Example: createTerms(4, 2, 'A')
        // gives AB, AC, AD, BC, BD, CD. A choose larger than from gives an empty list; callers
        // here pass choose of at least 1.
        Vector<String> res = new Vector<String>();
        char[] temp = new char[1];
        if ( choose == 1 ) {
            // Take the subset into the vector
            for ( int i = 0; i < from; i++ ) {
                temp[0] = ( char ) ( start + i );
                res.add( new String( temp ) );
            }
            return( res );
        }

        else if ( from == choose ) {
            // Finish the recursive call since only one combination is left
            String simp = "";
            for ( int i = 0; i < from; i++ ) {
                temp[0] = ( char ) ( start + i );

                // Make up the subset string
                simp += ( ( new String( temp ) ).toString() );
            }
            res.add( simp );
            return( res );
        } else {
            // Still construct the terms recursively
            Vector<String> ress = new Vector<String>();
            String pre, s;
            // The i-th letter becomes the prefix and the recursion fills the rest from the from -
            // i letters after it; i + choose - 1 <= from keeps enough letters for the remaining
            // positions.
            for ( int i = 1; i + ( choose - 1 ) <= from; i++ ) {
                // make up the subset terms
                temp[0] = ( char ) ( start + ( i - 1 ) );
                pre = ( new String( temp ) ).toString();
                ress = createTerms( from - i, choose - 1,
                        ( char ) ( start + i ) );
                Iterator<String> j = ress.iterator();
                while ( j.hasNext() ) {
                    //Add the new term into the returning vector
                    s = pre + j.next();
                    res.add( s );
                }
            }
            return( res );
        }
    } // end of createTerms()

    // Creates all terms of up to 5 letters from the non-fixed factors,
    // preceded by "Identity", stores them and returns them
    public Vector<String> createAllTerms() {

        // Example: three non-fixed factors give Identity, A, B, C, AB, AC, BC, ABC; the list is
        // stored through setAllTerms, which keeps a copy.
        int from = getNumNonFixedFactors();

        Vector<String> All = new Vector<String>();
        int MaxTermSize = from;
        // Caps term size at five letters to bound the list: 10 factors give 637 terms instead of
        // 1023.
        if ( from > 5 ) {
            MaxTermSize = 5;
        }

        for ( int i = 1; i <= MaxTermSize; i++ ) {
            Vector<String> tempVector = createTerms( from, i, 'A' );
            int TempSize = tempVector.size();
            for ( int j = 0; j < TempSize; j++ ) {
                All.add( tempVector.elementAt( j ) );
            }
        }
        All.add( 0, "Identity" );

        setAllTerms( All );

        return( All );
    } // end of createAllTerms()

    // Multiplication for generating aliases, logically operating
    public String multiply( String s1, String s2 ) {
        // Treats each term as a set of letters and returns the letters that occur an odd number of
        // times across both, in character-code order. Example: ABD times BCD gives AC; A times A
        // gives the empty string, the identity. Every character must have a code below 256, the
        // size of the count table.
        int count[] = new int[256];
        for ( int i = 0; i < s1.length(); i++ ) {
            count[s1.charAt( i )]++;
        }
        for ( int i = 0; i < s2.length(); i++ ) {
            count[s2.charAt( i )]++;
        }
        StringBuffer res = new StringBuffer( 256 );
        // The char counter is unsigned and reaches 256 before the test fails, so the loop ends
        // after code 255.
        for ( char i = 0; i < 256; i++ ) {
            if ( ( count[i] % 2 ) == 1 )
                res = res.append( i );
        }
        return( res.toString() );
    }

    // given some string in a vector compute the full power set that can be
    // constructed from the terms.  i.e.
    // R(A,B) will return (A,B,AB).  This is used to generate the full set
    //   of aliases given the defining contrast.
    public Vector<String> combine( Vector<String> w ) {
        // Works through a queue of pairs whose first field is the product so far and whose second
        // is the generators not yet used. Each generator taken from the list is multiplied in, and
        // the generators after it form the next pair, so each subset is produced once. Example:
        // for [A, B] the start pair gives A and B, then the pair (A, [B]) gives AB. An empty input
        // gives an empty result.
        Vector<Pair> todo = new Vector<Pair>();  // pairs to check
        todo.add( new Pair( "", w ) );

        Vector<String> res = new Vector<String>();  // result

        while ( todo.size() > 0 ) {
            // while there is more work to be done
            Pair cur = todo.remove( 0 );
            String s = ( String ) cur.first;
            Vector<String> v = ( Vector<String> ) cur.second;

            for ( int i = 0; i < v.size(); i++ ) {
                // loop over the vector
                String p = multiply( v.elementAt( i ), s );
                // a new pair so handle it
                Vector<String> left = new Vector<String>();
                for ( int j = i + 1; j < v.size(); j++ ) {

                    left.add( v.elementAt( j ) );
                }
                if ( left.size() > 0 ) {
                    todo.add( new Pair( p, left ) );
                }
                res.add( p );
            }
        }

        return( res );
    } // end of combine()

    // isQuadratic() : returns true if Term is the square of a single factor
    public boolean isQuadratic( String Term ) {
        // Only two-letter terms with both letters equal count; A and AAA both give false.
        if ( Term.length() != 2 ) {
            return( false ); // not right length
        }

        if ( Term.charAt( 0 ) == Term.charAt( 1 ) ) {
            return( true ); // quadratic
        } else {
            return( false );
        }
    } // end of isQuadratic()

    // powerize() : changes "AABBCD" to "A2B2CD"
    public String powerize( String Term ) {
        // Plackett-Burman terms are returned unchanged; every other type gets counts and then
        // superscripts.
        if ( isPlackettBurmanDesign() ) {
            return( Term );
        } else {
            return( powerize( Term, true ) );
        }
    }

    // powerize() : changes "AABBCD" to "A2B2CD"
    public String powerize( String Term, boolean Exponentize ) {
        // Replaces each run of a letter with the letter and its count, taking the count up to the
        // letter's last occurrence, so equal letters must be grouped as in sorted terms. Example:
        // AABBCD: A reaches index 1 giving A2 and the loop jumps past it, B gives B2, then C and
        // D, giving A2B2CD.
        int Length = Term.length();
        String PowerString;
        int Last;

        if ( Length == 1 ) {
            return( Term );
        }

        char[] Chars = Term.toCharArray();
        PowerString = new String();

        for ( int i = 0; i < Length; i++ ) {
            char Current = Chars[i];
            Last = Term.lastIndexOf( Current );
            if ( Last != i ) {
                PowerString = PowerString.concat( Character.toString( Current ) );
                PowerString = PowerString.concat( String.valueOf( Last - i + 1 ) );
                // Put "A2" in PowerString
                i = Last;
            } else {
                PowerString = PowerString.concat( Character.toString( Current ) );
            }
        }

        if ( Exponentize ) {
            PowerString = exponentize( PowerString );
        }

        return( PowerString );

    } // end of powerize()

    // Replaces exponent digits with Unicode superscript characters
    public String exponentize( String PowerString ) {
        // Every 2 and 3 in the text becomes a superscript; 4 through 9 are replaced only when the
        // exponent-font preference is on, so higher powers otherwise stay as plain digits.
        PowerString = PowerString.replace( '2', '\u00b2' );
        PowerString = PowerString.replace( '3', '\u00b3' );

        if ( DOEPreferences.getUseExponentFont() ) {
            PowerString = PowerString.replace( '4', '\u2074' );
            PowerString = PowerString.replace( '5', '\u2075' );
            PowerString = PowerString.replace( '6', '\u2076' );
            PowerString = PowerString.replace( '7', '\u2077' );
            PowerString = PowerString.replace( '8', '\u2078' );
            PowerString = PowerString.replace( '9', '\u2079' );
        }

        return( PowerString );
    }

    //------------------------------------------------------------------------

    public Vector<Factor> getFactors() {
        // Returns the live list, so edits by the caller change this study's factors.
        return( Factors );
    }

    public Factor getFactorAt( int TheFactorIndex ) {
        // Any negative index prints a message and gives null; an index past the end throws from
        // Vector.elementAt.
        if ( TheFactorIndex > -1 ) {
            return( Factors.elementAt( TheFactorIndex ) );
        } else {
            System.err.println( "DOEStudyInfo.getFactorAt(): " +
                    "Factor index -1 not found!" );
            return( null );
        }
    }

    /**
     * First factor whose name matches exactly; null with a message when the name is null or
     * absent.
     */
    public Factor getFactorByName( String TheName ) {
        if ( TheName == null ) {
            System.err.println( "!! getFactorByName() given null factor name!" );
            return( null );
        } else {
            int NumFactors = getNumFactors();
            for ( int i = 0; i < NumFactors; i++ ) {
                if ( Factors.elementAt( i ).getName().compareTo( TheName ) == 0 ) {
                    return( Factors.elementAt( i ) );
                }
            }
            System.err.println( "!! Factor " + TheName + " not found!" );
            return( null );
        }
    }

    /**
     * Matches the IDs set by assignIDs; fixed factors hold the empty ID, so an empty string can
     * return a fixed factor.
     */
    public Factor getFactorByID( String TheID ) {
        if ( TheID == null ) {
            System.err.println( "!! getFactorByID() given null factor ID!" );
            return( null );
        } else {
            int NumFactors = getNumFactors();
            for ( int i = 0; i < NumFactors; i++ ) {
                if ( Factors.elementAt( i ).getID().compareTo( TheID ) == 0 ) {
                    return( Factors.elementAt( i ) );
                }
            }
            System.err.println( "!! Factor " + TheID + " not found!" );
            return( null );
        }
    }

    /**
     * Entries read like "A : Name", for non-fixed factors only, in factor order.
     */
    public Vector<String> getFactorIDNameList() {
        Vector<String> IDNameList = new Vector<String>();
        int NumFactors = getNumFactors();
        for ( int i = 0; i < NumFactors; i++ ) {
            if ( !Factors.elementAt( i ).isFixed() ) {
                String IDName = Factors.elementAt( i ).getID();
                IDName = IDName.concat( " : " );
                IDName = IDName.concat( Factors.elementAt( i ).getName() );
                IDNameList.add( IDName );
            }
        }
        return( IDNameList );
    }

    public void setFactors( Vector<Factor> TheNewFactors ) {
        // Copies the outer vector; the Factor objects themselves are shared with the caller.
        Factors = new Vector( TheNewFactors );
    }

    public int getNumFactors() {
        return( Factors.size() );
    }

    public int getNumCategoricalFactors() {
        int NumCategoricalFactors = 0;
        int NumFactors = getNumFactors();
        for ( int i = 0; i < NumFactors; i++ ) {
            if ( ( Factors.elementAt( i ) ).isCategorical() ) {
                NumCategoricalFactors++;
            }
        }
        return( NumCategoricalFactors );
    }

    public int getNumNumericalFactors() {
        int NumNumericalFactors = 0;
        int NumFactors = getNumFactors();
        for ( int i = 0; i < NumFactors; i++ ) {
            if ( ( Factors.elementAt( i ) ).isNumerical() ) {
                NumNumericalFactors++;
            }
        }
        return( NumNumericalFactors );
    }

    public int getNumFixedFactors() {
        int NumFixedFactors = 0;
        int NumFactors = getNumFactors();
        for ( int i = 0; i < NumFactors; i++ ) {
            if ( ( Factors.elementAt( i ) ).isFixed() ) {
                NumFixedFactors++;
            }
        }
        return( NumFixedFactors );
    }

    /**
     * Number of factors that vary in the design; it sizes the main effect list, the alias terms
     * and the defining contrast.
     */
    public int getNumNonFixedFactors() {
        int NumNonFixedFactors = 0;
        int NumFactors = getNumFactors();
        for ( int i = 0; i < NumFactors; i++ ) {
            if ( !( Factors.elementAt( i ) ).isFixed() ) {
                NumNonFixedFactors++;
            }
        }
        return( NumNonFixedFactors );
    }

    public Vector<String> getNonFixedFactorNames() {
        Vector<String> NonFixedFactorNames = new Vector<String>();
        int NumFactors = getNumFactors();
        for ( int i = 0; i < NumFactors; i++ ) {
            if ( !Factors.elementAt( i ).isFixed() ) {
                NonFixedFactorNames.add( Factors.elementAt( i ).getName() );
            }
        }

        return( NonFixedFactorNames );
    }

    public Vector<String> getNonFixedFactorTypes() {
        Vector<String> NonFixedFactorTypes = new Vector<String>();
        int NumFactors = getNumFactors();
        for ( int i = 0; i < NumFactors; i++ ) {
            if ( !Factors.elementAt( i ).isFixed() ) {
                NonFixedFactorTypes.add( Factors.elementAt( i ).getType() );
            }
        }

        return( NonFixedFactorTypes );
    }

    /**
     * Non-fixed factor IDs in factor order, the column order documentModel uses for user-added
     * experiments.
     */
    public Vector<String> getNonFixedFactorIDs() {
        Vector<String> NonFixedFactorIDs = new Vector<String>();
        int NumFactors = getNumFactors();
        for ( int i = 0; i < NumFactors; i++ ) {
            if ( !Factors.elementAt( i ).isFixed() ) {
                NonFixedFactorIDs.add( Factors.elementAt( i ).getID() );
            }
        }

        return( NonFixedFactorIDs );
    }

    /**
     * IDs joined without separators, such as "ABC".
     */
    public String getNonFixedFactorIDString() {
        String NonFixedFactorIDString = new String();
        int NumFactors = getNumFactors();
        for ( int i = 0; i < NumFactors; i++ ) {
            if ( !Factors.elementAt( i ).isFixed() ) {
                NonFixedFactorIDString += Factors.elementAt( i ).getID();
            }
        }

        return( NonFixedFactorIDString );
    }

    /**
     * Each non-fixed factor's own value vector, in factor order.
     */
    public Vector<Vector<String>> getNonFixedFactorLevels() {
        Vector<Vector<String>> NonFixedFactorLevels = new Vector<Vector<String>>();
        int NumFactors = getNumFactors();
        for ( int i = 0; i < NumFactors; i++ ) {
            if ( !Factors.elementAt( i ).isFixed() ) {
                NonFixedFactorLevels.add( Factors.elementAt( i ).getValueVector() );
            }
        }

        return( NonFixedFactorLevels );
    }

    /**
     * Each entry holds ID, name and type on three lines.
     */
    public Vector<String> getNonFixedFactorNamesAndTypes() {
        Vector<String> NonFixedFactorNames = new Vector<String>();
        int NumFactors = getNumFactors();
        Factor CurrentFactor;
        for ( int i = 0; i < NumFactors; i++ ) {
            CurrentFactor = Factors.elementAt( i );
            if ( !CurrentFactor.isFixed() ) {
                NonFixedFactorNames.add( CurrentFactor.getID() + "\n" +
                        CurrentFactor.getName() + "\n" +
                        CurrentFactor.getType() );
            }
        }

        return( NonFixedFactorNames );
    }

    /**
     * Short names in response order.
     */
    public Vector<String> getResponseNames() {
        Vector<String> ResponseNames = new Vector<String>();
        int NumResponses = getNumResponses();
        Response CurrentResponse;
        for ( int i = 0; i < NumResponses; i++ ) {
            CurrentResponse = Responses.elementAt( i );
            ResponseNames.add( CurrentResponse.getShortName() );
        }

        return( ResponseNames );
    }

    /**
     * Same rule as getFactorAt: a negative index prints a message and gives null, and one past the
     * end throws.
     */
    public Response getResponseAt( int TheResponseIndex ) {
        if ( TheResponseIndex > -1 ) {
            return( Responses.elementAt( TheResponseIndex ) );
        } else {
            System.err.println( "!! DOEStudyInfo.getResponseAt(): " +
                    "Response index -1 not found!" );
            return( null );
        }
    }

    // deleteResponseAt()
    public void deleteResponseAt( int TheResponseIndex ) {
        // Removes only when the index is in range; otherwise prints a message and leaves the list
        // as it is.
        int NumResponses = getNumResponses();
        if ( ( TheResponseIndex > -1 ) && ( TheResponseIndex < NumResponses ) ) {
            Responses.removeElementAt( TheResponseIndex );
        } else {
            System.err.println( "!! DOEStudyInfo.deleteResponseAt(): Response index " +
                    TheResponseIndex + " not found!" );
        }
    }

    public Vector<Response> getResponses() {
        return( Responses );
    }

    public void setResponses( Vector<Response> TheNewResponses ) {
        // Copies the outer vector; the Response objects are shared with the caller.
        Responses = new Vector( TheNewResponses );
    }

    // initResponseValues()
    //    Sets every response to one empty value per experiment.
    public void initResponseValues() {

        // Length follows getNumExperiments, so user-added experiments get empty slots too; the
        // same vector object is passed to every response.
        int NumExperiments = getNumExperiments();
        Vector<String> TempVals = new Vector<String>( NumExperiments );

        for ( int j=0; j < NumExperiments; j++ ) {
            TempVals.add( "" );
        }

        for ( int i=0; i < getNumResponses(); i++ ) {
            Response Current = Responses.elementAt( i );
            Current.setValueVector( TempVals );
        }

    } // end of initResponseValues()

    // initResponseAt( int i )
    //    Sets response i to one empty value per experiment.
    public void initResponseAt( int i ) {

        // No bounds check here: an out-of-range i throws from Vector.elementAt.
        int NumExperiments = getNumExperiments();
        Vector<String> TempVals = new Vector<String>( NumExperiments );

        for ( int j=0; j < NumExperiments; j++ ) {
            TempVals.add( "" );
        }

        ( Responses.elementAt( i ) ).setValueVector( TempVals );

    } // end of initResponseAt()

    // getNumResponses()
    public int getNumResponses() {
        return( Responses.size() );
    }

    // calculateNumCategoricalExperiments()
    public int calculateNumCategoricalExperiments() {
        // Constant 1 whatever the design.
        return( 1 );
    } // end of calculateNumCategoricalExperiments()

    // setNeedToRecalculateResponses()
    public void setNeedToRecalculateResponses() {
        // Marks every response as needing recalculation through setNeedToRecalculate.
        Response CurrentResponse;
        for ( int i = 0; i < getNumResponses(); i++ ) {
            CurrentResponse = Responses.elementAt( i );
            CurrentResponse.setNeedToRecalculate( true );
        }
    }

    // setNeedToRecalculateAliases()
    public void setNeedToRecalculateAliases( boolean TheNeedToRecalculateAliases ) {
        // Only stored and returned in this class.
        NeedToRecalculateAliases = TheNeedToRecalculateAliases;
    }

    public boolean getNeedToRecalculateAliases() {
        return( NeedToRecalculateAliases );
    }

    // setDesignFullySpecified()
    public void setDesignFullySpecified( boolean TheSpecified ) {
        DesignFullySpecified = TheSpecified;
    }

    // getDesignFullySpecified()
    public boolean getDesignFullySpecified() {
        return( DesignFullySpecified );
    }

    // setEditResponsesSeparately()
    public void setEditResponsesSeparately( boolean TheEditResponsesSeparately ) {
        EditResponsesSeparately = TheEditResponsesSeparately;
    }

    // getEditResponsesSeparately()
    public boolean getEditResponsesSeparately() {
        return( EditResponsesSeparately );
    }

    public Vector< Experiment > getExpVector() {
        // One Experiment per experiment index, named by the inherited getExpName and given the
        // editor's global-variable names with this study's values for that index; the count
        // includes user-added experiments.
        DOEStudyEditor Editor = ( DOEStudyEditor )TheInterface.getEditor();
        Experiment exp;
        Vector<Experiment> exps = new Vector<Experiment>();

        for ( int i=0; i < getNumExps(); i++ ) {
            exp = new Experiment( getExpName( i ) );
            exp.setGVValueVector( Editor.getGVNameVector(),
                    getGVValuesForExperiment( Editor.getGVNameVector(), i ) );
            exps.addElement( exp );
        }

        return( exps );
    } // end of getExpVector()

    // readObject()
    @Override
    public void readObject( SaveFileReader TheReader ) {
        boolean[] vb;
        // Reads only when the next record carries this class's tag, base-class fields first; every
        // field below must be read in the order writeObject writes it.
        if ( TheReader.isStartOfClass( "Mobius.Studies.DOEStudy.DOEStudyInfo" ) ) {
            super.readObject( TheReader );
            DesignType = TheReader.readStringField( "DesignType" );
            NotesText = TheReader.readStringField( "NotesText" );
            Fraction = TheReader.readStringField( "Fraction" );

            // This local holds the version stored in the file and hides the constant of the same
            // name.
            int ClassVersion = TheReader.getClassVersion();

            // older files stored the active experiments here
            if ( ClassVersion < 2 ) {
                // Version 1 files carry the active flags here; they are unboxed into a boolean
                // array and handed to the interface's study information object.
                Vector<Boolean> v = TheReader.readMobiusBooleanMobiusVectorFieldAsBooleanVector(
                        "ActiveExperimentVector" );
                vb = new boolean[ v.size() ];

                for ( int n = 0; n < v.size(); n++ ) {
                    vb[n] = v.elementAt( n ).booleanValue();
                }

                ( ( BaseStudyInfoClass )( TheInterface.getInformation() ) ).
                setActiveExps( vb );
            }

            int FactorsSize = TheReader.readIntField( "FactorsSize" );
            // A new study is read back right after its first save, whose validation has already
            // made its factors; the file's factors replace them.
            Factors.clear();
            for ( int i=0; i < FactorsSize; i++ ) {
                // Entries are appended to vectors emptied before each loop. Factor IDs are not
                // stored here.
                Factors.addElement( new Factor(
                        TheReader.readStringField( "Name" ),
                        TheReader.readStringField( "Type" ),
                        TheReader.readStringVector( "ValueVector" ),
                        TheReader.readBooleanField( "Category" ) ) );
            }

            // Rows are restored in saved order, which must match the factor order read above for
            // ID lookups to find the right row.
            int LevelMatrixSize = TheReader.readIntField( "LevelMatrixSize" );
            FullFactorLevelMatrix.clear();
            for ( int i=0; i < LevelMatrixSize; i++ ) {
                FullFactorLevelMatrix.add(
                        TheReader.readStringVector( "LevelVector" ) );
            }

            NumUserAddedExps = TheReader.readIntField( "NumUserAddedExps" );

            int ResponsesSize = TheReader.readIntField( "ResponsesSize" );
            Responses.clear();
            Response r;
            // Each Response is rebuilt from its twelve saved fields, in writeObject's order.
            for ( int i=0; i < ResponsesSize; i++ ) {
                r = new Response( this,
                        TheReader.readStringField( "RewardName" ),
                        TheReader.readStringField( "RewardType" ),
                        TheReader.readStringField( "SolverType" ),
                        TheReader.readStringField( "SolverName" ),
                        TheReader.readStringVector( "ValueVector" ),
                        TheReader.readStringVector( "VersionVector" ),
                        TheReader.readBooleanVectorField( "SelectedModelTerms" ),
                        TheReader.readIntField( "SelectedTransformation" ),
                        TheReader.readStringField( "TransformParameter1Text" ),
                        TheReader.readStringField( "TransformParameter2Text" ),
                        TheReader.readStringVector( "UserAddedTerms" ),
                        TheReader.readStringVector( "ModelTerms" ) );
                Responses.addElement( r );

            } // end of for i=0; i < ResponsesSize

            DesignFullySpecified = TheReader.readBooleanField( "DesignFullySpecified" );
            EditResponsesSeparately = TheReader.readBooleanField( "EditResponsesSeparately" );

            // The shared static preferences are read last, as they are written last.
            Preferences.readObject( TheReader );
        }

        // Runs whether or not the tag matched, so the reader moves past this record and the editor
        // rebuilds its tree and left view from the current state.
        TheReader.skipToEndOfClassDefinition();
        ( ( DOEStudyEditor )TheInterface.getEditor() ).buildDesignTree();
        ( ( DOEStudyEditor )TheInterface.getEditor() ).updateLeftView();
    } // end of readObject()

    // writeObject()
    @Override
    public void writeObject( SaveFileWriter TheWriter ) {
        // Writes version 2, so reading files made here skips the older active-experiment field.
        TheWriter.writeStartOfClass( "Mobius.Studies.DOEStudy.DOEStudyInfo", ClassVersion );
        super.writeObject( TheWriter );
        TheWriter.writeStringField( "DesignType", DesignType );
        TheWriter.writeStringField( "NotesText", NotesText );
        TheWriter.writeStringField( "Fraction", Fraction );
        TheWriter.writeIntField( "FactorsSize", Factors.size() );
        // Each factor is written as name, type, value vector and category flag; IDs are not
        // written.
        for ( int i=0; i < Factors.size(); i++ ) {
            TheWriter.writeStringField( "Name", Factors.elementAt( i ).getName() );
            TheWriter.writeStringField( "Type", Factors.elementAt( i ).getType() );
            TheWriter.writeStringVectorField( "ValueVector",
                    Factors.elementAt( i ).getValueVector() );
            TheWriter.writeBooleanField( "Category", Factors.elementAt( i ).getCategory() );
        }
        TheWriter.writeIntField( "LevelMatrixSize", FullFactorLevelMatrix.size() );
        for ( int i=0; i < FullFactorLevelMatrix.size(); i++ ) {
            TheWriter.writeStringVectorField( "LevelVector",
                    FullFactorLevelMatrix.elementAt( i ) );
        }

        TheWriter.writeIntField( "NumUserAddedExps", this.NumUserAddedExps );

        TheWriter.writeIntField( "ResponsesSize", Responses.size() );
        // Twelve fields per response, in the order readObject passes them to the Response
        // constructor.
        for ( int i=0; i < Responses.size(); i++ ) {
            TheWriter.writeStringField( "RewardName",
                    Responses.elementAt( i ).getRewardName() );
            TheWriter.writeStringField( "RewardType",
                    Responses.elementAt( i ).getRewardType() );
            TheWriter.writeStringField( "SolverType",
                    Responses.elementAt( i ).getSolverType() );
            TheWriter.writeStringField( "SolverName",
                    Responses.elementAt( i ).getSolverName() );
            TheWriter.writeStringVectorField( "ValueVector",
                    Responses.elementAt( i ).getValueVector() );
            TheWriter.writeStringVectorField( "VersionVector",
                    Responses.elementAt( i ).getVersionVector() );
            TheWriter.writeBooleanVectorField( "SelectedModelTerms",
                    Responses.elementAt( i ).getSelectedModelTerms() );
            TheWriter.writeIntField( "SelectedTransformation",
                    Responses.elementAt( i ).getSelectedTransformation() );
            TheWriter.writeStringField( "TransformParameter1Text",
                    Responses.elementAt( i ).getTransformParameter1Text() );
            TheWriter.writeStringField( "TransformParameter2Text",
                    Responses.elementAt( i ).getTransformParameter2Text() );
            TheWriter.writeStringVectorField( "UserAddedTerms",
                    Responses.elementAt( i ).getUserAddedTerms() );
            TheWriter.writeStringVectorField( "ModelTerms",
                    Responses.elementAt( i ).getModelTerms() );
        } // end of for i=0; i < Responses.size()
        TheWriter.writeBooleanField( "DesignFullySpecified", DesignFullySpecified );
        TheWriter.writeBooleanField( "EditResponsesSeparately", EditResponsesSeparately );
        // The static preferences are stored inside each study record, after all study fields.
        Preferences.writeObject( TheWriter );
        TheWriter.writeEndOfClass();
    } // end of writeObject()

} // end of DOEStudyInfo class
