package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import Jama.Matrix;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.ProgressMonitor;

/**
 * The Response object stores the set of values and process information
 * associated with the response of a single reward function.
 */
public class Response {
    private static final boolean	Debug =		false;

    private DOEStudyInfo 			Info;
    private String					RewardName;
    private String					RewardType;
    private String 					SolverName;
    private String					SolverType;
    private Vector<String>			ValueVector;
    private Vector<String>			TransformedValueVector;
    private Vector<String>			VersionVector;
    private Vector<Boolean>			SelectedModelTerms;
    private Vector<String>			ModelTerms;
    private Vector<String>			UnAliasedTerms;
    /** Terms found to be aliased in the sequential sum of squares calculation. */
    private Vector<String>			AliasedTerms;
    /** User-added terms */
    private Vector<String>			AddedTerms;

    /** Regression Coeffecient Standardized Effects */
    private Vector<String>			StandardizedEffects;
    /** Formatted Sequential Sum of Squares */
    private Vector<String>			SumOfSquares;
    /** Unformatted Sequential Sum of Squares */
    private Vector<Object>			NumericalSumOfSquares;

    /** Percent Standardized Effects */
    private Vector<String>			PercentContributions;

    /**
     * X is the design matrix of the current fit, and b holds the coefficients solved from X and y.
     */
    private Matrix					X;
    private Matrix					b;
    /**
     * These cache the last results of getSST and getSSE(Matrix, Matrix, Matrix, double).
     */
    private double					SST;
    private double					SSE;

    /** Flag indicating that new transformation selection requires recalculation of
     * StandardizedEffects, PercentContributions, and Sums of Squares	 */
    private boolean 				NeedToRecalculate;

    /**
     * Index into TransformationNames and TransformationAbbreviations, from 0 to 8.
     */
    private int 					SelectedTransformation;
    private boolean 				ModelChanged;
    private String 					TransformParameter1Text;
    private String 					TransformParameter2Text;
    private static Vector<String> 	TransformationNames = new Vector<String>(9);
    private static Vector<String> 	TransformationAbbreviations = new Vector<String>(9);
    /**
     * Leverage is filled by calculateLeverage, and SR by getStudentizedResiduals.
     */
    private double [] 				Leverage;
    private double [] 				SR;
    private String					TextRegressionModel;
    private String					MMARegressionModel;

    /** The terms added by the user that result in a Response Surface Model */
    private Vector<String> 			UserAddedTerms;
    /** The Sequential sum of squares for ModelTerms - RS Only */
    private Vector<Double>			RSModelSumOfSquares;

    /**
     * This constructor instantiates a new Response.
     *
     * @param DOEInfo 		The DOEStudyInfo that owns this Response
     * @param TheRewardName The name of the reward function
     * @param TheRewardType	The reward type, such as Avg Reward or Churn Rate
     * @param TheSolverType	The solver type, such as AggProb-VI or SMDP-Q
     */
    public Response(
            DOEStudyInfo 		DOEInfo,
            String 				TheRewardName,
            String 				TheRewardType,
            String 				TheSolverType) {

        Info = DOEInfo;

        RewardName 				= new String(TheRewardName);
        RewardType 				= new String(TheRewardType);
        SolverType 				= new String(TheSolverType);
        // ModelTerms and UserAddedTerms stay null until set, so getNumModelTerms cannot be called
        // before setModelTerms.
        SolverName 				= new String();
        ValueVector 			= new Vector<String>();
        // TransformedValueVector shares storage with ValueVector until setTransformedValueVector
        // installs a copy. While they are shared, setValueAt changes the values used in the fit as
        // well. After setValueVector, the two no longer share storage.
        TransformedValueVector 	= ValueVector;	// Untransformed
        VersionVector			= new Vector<String>();
        SelectedModelTerms 		= new Vector<Boolean>();
        StandardizedEffects 	= new Vector<String>();
        SumOfSquares 			= new Vector<String>();
        PercentContributions 	= new Vector<String>();
        NeedToRecalculate		= true;
        ModelChanged			= true;
        SelectedTransformation	= 0;
        // The parameters are kept as text. These defaults are 0 for the first parameter and 1 for
        // the second.
        TransformParameter1Text	= new String("0");		// Default Values
        TransformParameter2Text	= new String("1");

        initializeTransformationNames();
    }

    /**
     * This constructor instantiates a new Response with an already-defined
     * ValueVector and SelectedModelTerms.
     *
     * @param DOEInfo 					The DOEStudyInfo that owns this Response
     * @param TheRewardName 			The name of reward function
     * @param TheRewardType 			The reward type, such as Avg Reward or Churn Rate
     * @param TheSolverType 			The solver type, such as AggProb-VI or SMDP-Q
     * @param TheSolverName 			Empty String for Simulation Solvers
     * @param TheValueVector 			The values of this Response
     * @param TheVersionVector 			The version of each result
     * @param TheSelectedTransformation The model transformation to use
     * @param TheTransformParameter1Text The 1st parameter of the currently selected transformation
     * @param TheTransformParameter2Text The 2nd parameter of the currently selected transformation
     * @param TheUserAddedTermsVector 	User added terms
     * @param TheModelTerms 			Sequential SS model term names
     */
    public Response(
            DOEStudyInfo 		DOEInfo,
            String 				TheRewardName,
            String 				TheRewardType,
            String 				TheSolverType,
            String 				TheSolverName,
            Vector<String> 		TheValueVector,
            Vector<String> 		TheVersionVector,
            Vector<Boolean> 	TheSelectedTermsVector,
            int 				TheSelectedTransformation,
            String 				TheTransformParameter1Text,
            String 				TheTransformParameter2Text,
            Vector<String> 		TheUserAddedTermsVector,
            Vector<String> 		TheModelTerms) {

        Info = DOEInfo;

        RewardName 				= new String(TheRewardName);
        RewardType 				= new String(TheRewardType);
        SolverType 				= new String(TheSolverType);
        SolverName 				= new String(TheSolverName);
        // The caller's vectors are stored as they are, not copied, so changes made through them
        // are seen here. SumOfSquares and PercentContributions stay null in this constructor.
        ValueVector 			= TheValueVector;
        TransformedValueVector 	= ValueVector;	// Untransformed
        VersionVector			= TheVersionVector;
        SelectedModelTerms		= TheSelectedTermsVector;
        StandardizedEffects 	= new Vector<String>();
        NeedToRecalculate		= true;
        ModelChanged			= true;
        SelectedTransformation	= TheSelectedTransformation;
        TransformParameter1Text	= TheTransformParameter1Text;
        TransformParameter2Text	= TheTransformParameter2Text;
        UserAddedTerms			= TheUserAddedTermsVector;
        ModelTerms 				= TheModelTerms;

        initializeTransformationNames();
    }

    /** Fills the static lists of transformation names and abbreviations. **/
    public void initializeTransformationNames() {
        // Lookups use indexes 0 to 8 in this order, and getTransformRow and getTransformationTable
        // rely on 0 = None, 6 = Power, 7 = Logit and 8 = ArcSin Sqrt. Both lists must keep
        // matching positions.
        TransformationNames.add("None");
        TransformationNames.add("Square Root");
        TransformationNames.add("Natural Log");
        TransformationNames.add("Base 10 Log");
        TransformationNames.add("Inverse Sqrt");
        TransformationNames.add("Inverse");
        TransformationNames.add("Power");
        TransformationNames.add("Logit");
        TransformationNames.add("ArcSin Sqrt");

        TransformationAbbreviations.add("");
        TransformationAbbreviations.add("Sqrt");
        TransformationAbbreviations.add("Ln");
        TransformationAbbreviations.add("Log10");
        TransformationAbbreviations.add("InvSqrt");
        TransformationAbbreviations.add("Inv");
        TransformationAbbreviations.add("Pow");
        TransformationAbbreviations.add("Logit");
        TransformationAbbreviations.add("ArcSinSqrt");
    }

    /**
     * Returns the full name of the Response.
     *
     * @return The full name of the Response:  "name:type:solvertype:solvername"
     */
    public String getFullName() {
        // An empty SolverName still adds a colon, so the name then ends in ":".
        return new StringBuilder(RewardName).append(":").append(RewardType).append(":").append(
                SolverType).append(":").append(SolverName).toString();
    }

    /**
     * Returns the multi-line full name of the Response.  This is used for the axes label in plots.
     *
     * @return The multi-line full name of the Response:  "name\ntype\nsolvertype\nsolvername"
     */
    public String getMultiLineFullName() {
        return new StringBuilder(RewardName).append("\n").append(RewardType).append("\n").append(
                SolverType).append("\n").append(SolverName).toString();
    }

    /**
     * Returns the short name of the Response.
     *
     * @return The short name of the Response:  "name:type"
     */
    public String getShortName() {
        return new StringBuilder(RewardName).append(":").append(RewardType).toString();
    }

    /**
     * Returns the reward name.
     *
     * @return String The reward name.
     */
    public String getRewardName() {
        return RewardName;
    }

    /**
     * Returns the reward type.
     *
     * @return String The reward type.
     */
    public String getRewardType() {
        return RewardType;
    }

    /**
     * Returns the solver name.
     *
     * @return String The solver name.
     */
    public String getSolverName() {
        return SolverName;
    }

    /**
     * Returns the solver type.
     *
     * @return String The solver type.
     */
    public String getSolverType() {
        return SolverType;
    }

    /**
     * Sets the solver type.
     *
     * @param TheNewSolverType The new solver type.
     */
    public void setSolverType(String TheNewSolverType) {
        SolverType = TheNewSolverType;
    }

    /**
     * Sets the solver name.
     *
     * @param TheNewSolverName The new solver name.
     */
    public void setSolverName(String TheNewSolverName) {
        SolverName = TheNewSolverName;
    }

    /**
     * Returns whether or not this Response only has one Value.
     *
     * @return boolean True if this Response has only one Value.  Returns false otherwise.
     */
    public boolean isFixed() {
        // Fixed means exactly one value. Zero values is not fixed.
        if (1 == ValueVector.size()) {
            return true;
        }

        return false;
    }

    /**
     * Returns the number of values.
     *
     * @return The number of values.
     */
    public int getNumValues() {
        return ValueVector.size();
    }

    /**
     * Returns the version vector.
     *
     * @return Vector<String> 	The version vector
     */
    public Vector<String> getVersionVector() {
        return VersionVector;
    }

    /**
     * Prints the definition of this Response to stdout.
     *
     * @param i The index of this Response.
     */
    public void print(int i) {
        System.out.println(new StringBuilder("------ Response ").append(i).append(" ------").toString());
        System.out.println(new StringBuilder("name: ").append(RewardName).toString());
        System.out.println(new StringBuilder("type: ").append(RewardType).toString());
        System.out.println(new StringBuilder("solvername: ").append(SolverName).toString());
        System.out.println(new StringBuilder("solvertype: ").append(SolverType).toString());

        for (int j=0; j<getNumValues(); j++) {
            System.out.println(new StringBuilder("        Value: ").append(j).append(": ").append(getValueAt(j)).toString());
        }
    }

    /**
     * Returns a tab-delimited string of this Response's name, type, solvertype, solvername,
     * number of empty values, and transformation name.
     *
     * @param i 	The index of this Response in the StudyDefaultTreeModel.
     * @return String The tab-delimited response info.
     */
    public String getInfo(int i) {
        String InfoString = new String(new StringBuilder(RewardName).append("\t").append(RewardType).append("\t").append(SolverType).append("\t").append(SolverName).append("\t").append(getNumEmptyValues()).append("\t").append(getTransformationName()).append("\n").toString());
        return InfoString;
    }

    /**
     * Returns an HTML row of this Response's name, type, solvertype, solvername,
     * number of empty values, and transformation name.
     *
     * @return String 	The HTML row for the response info.
     */
    public String getHTMLInfo() {
        return new String(new StringBuilder("<TR><TD>").append(RewardName).append("<TD>").append(RewardType).append("<TD>").append(SolverType).append("<TD>").append(SolverName).append("<TD>").append(getNumEmptyValues()).append("<TD>").append(getTransformationName()).toString());
    }

    /**
     * Returns an HTML row (size=-1) of this Response's name, type, solvertype, and solvername.
     *
     * @return String 	The HTML row (size=-1) for the response info.
     */
    public String getShortHTMLInfo() {
        return new String(new StringBuilder("<TR><TD><FONT SIZE=-1>").append(RewardName).append("</FONT></TD>").append("<TD><FONT SIZE=-1>").append(RewardType).append("</FONT></TD>").append("<TD><FONT SIZE=-1>").append(SolverType).append("</FONT></TD>").append("<TD><FONT SIZE=-1>").append(SolverName).append("</FONT></TD>").append("</TR>").toString());
    }

    /**
     * Returns the formatted HTML string for one row of the transformation table.
     *
     * @param Transformation 	The Transformation index
     * @return String 			The formatted HTML line(s)
     */
    public String getTransformRow(int Transformation) {
        String SelectedTransform = getTransformationName();
        String Row;

        // Indexes 0 and 8 take no parameters, so the leading "</TR>" closes the header row that
        // holds only "Type". The other branches first add their parameter headers to that row.
        if ((0 == Transformation) || (8 == Transformation)) {	// Don't show parameters
            Row = new StringBuilder("</TR><TR ALIGN=CENTER><TD><FONT SIZE=-1>").append(SelectedTransform).append("</FONT></TD>").append("</TR>").toString();
        } else if (6 == Transformation) { 	// Power
            Row = new StringBuilder("<TH><FONT SIZE=-1>c</FONT></TH><TH><FONT SIZE=-1>Lambda</FONT></TH></TR><TR ALIGN=CENTER><TD><FONT SIZE=-1>").append(SelectedTransform).append("</FONT></TD>").append("<TD><FONT SIZE=-1>").append(getTransformParameter1Text()).append("</FONT></TD>").append("<TD><FONT SIZE=-1>").append(getTransformParameter2Text()).append("</FONT></TD>").append("</TR>").toString();
        } else if (7 == Transformation) { 	// Logit
            Row = new StringBuilder("<TH><FONT SIZE=-1>Lower Bound</FONT></TH><TH><FONT SIZE=-1>Upper Bound</FONT></TH></TR><TR ALIGN=CENTER><TD><FONT SIZE=-1>").append(SelectedTransform).append("</TD>").append("<TD><FONT SIZE=-1>").append(getTransformParameter1Text()).append("</FONT></TD>").append("<TD><FONT SIZE=-1>").append(getTransformParameter2Text()).append("</FONT></TD>").append("</TR>").toString();
        } else {												// No Lambda
            Row = new StringBuilder("<TH><FONT SIZE=-1>c</FONT></TH></TR><TR ALIGN=CENTER><TD><FONT SIZE=-1>").append(SelectedTransform).append("</FONT></TD>").append("<TD><FONT SIZE=-1>").append(getTransformParameter1Text()).append("</FONT></TD>").append("</TR>").toString();
        }

        return Row;
    }

    /**
     * Returns an HTML table describing the selected transformation.
     *
     * @return String The HTML transformation table.
     */
    public String getTransformationTable() {
        int Span;
        int Transformation = getSelectedTransformation();

        // Span is 1 for "Type" plus one column per parameter shown by getTransformRow, and the two
        // must agree.
        if ((0 == Transformation) || (8 == Transformation)) {	// Don't show parameters
            Span = 1;
        } else if ((6 == Transformation) || (7 == Transformation)) { 	// Power or Logit
            Span = 3;
        } else {												// No Lambda
            Span = 2;
        }

        return new StringBuilder("<TABLE BORDER><TR><TH COLSPAN=").append(Span).append(" ALIGN=CENTER BORDER=0>Transformation").append("</TH>").append("</TR>").append("<TR ALIGN=CENTER>").append("<TH><FONT SIZE=-1>Type</FONT></TH>").append(getTransformRow(Transformation)).append("</TABLE>").toString();
    }

    /**
     * Returns an HTML table describing this Response.
     *
     * @return String The HTML response table.
     */
    public String getResponseTable() {
        return new StringBuilder("<TABLE BORDER><TR><TH COLSPAN=4 ALIGN=CENTER BORDER=0>Response Data</TH></TR><TR ALIGN=CENTER><TH><FONT SIZE=-1>Name</FONT></TH><TH><FONT SIZE=-1>Type</FONT></TH><TH><FONT SIZE=-1>Solver Type</FONT></TH><TH><FONT SIZE=-1>Solver Name</FONT></TH></TR>").append(getShortHTMLInfo()).append("</TABLE>").toString();
    }

    /**
     * Returns the number of Values in this Response's Vector ValueVector that have not been
     * specified -- they are assigned value "".
     *
     * @return String 	The number of ValueVector entries that have not been specified, as
     * 					a string surrounded by HTML formatting if it is not zero.
     */
    public String getNumEmptyValues() {
        int numEmpties = 0;
        for (int i=0; i<getNumValues(); i++) {
            // Only an exact "" counts as empty. Whitespace or non-numeric text is not counted
            // here.
            if (0 == ValueVector.elementAt(i).compareTo("")) {
                numEmpties++;
            }
        }

        String Empties = "";
        try {
            Empties = ((new Integer(numEmpties)).toString());
        } catch (NumberFormatException e) {
            System.err.println(new StringBuilder("!! Response.getNumEmptyValues(): ").append(e).toString());
        }

        // A zero count is returned as a plain number. A nonzero count is wrapped in red font tags,
        // so callers must place it inside HTML.
        if (0 == numEmpties) {
            return Empties;
        } else {
            return new StringBuilder("<font color=\"#FF0000\">").append(Empties).append("</font>").toString();
        }
    }

    /**
     * Returns the selected transformation name.
     *
     * @return The selected transformation name.
     */
    public String getTransformationName() {
        return TransformationNames.elementAt(SelectedTransformation);
    }

    /**
     * Returns the selected transformation abbreviation.
     *
     * @return The selected transformation abbreviation.
     */
    public String getTransformationAbbreviation() {
        return TransformationAbbreviations.elementAt(SelectedTransformation);
    }

    /**
     * Returns the user added terms.
     *
     * @return Vector<String> The user added terms.
     */
    public Vector<String> getUserAddedTerms() {
        return UserAddedTerms;
    }

    /**
     * Adds a user added term.
     *
     * @param NewTerm The new user added term.
     */
    public void addUserAddedTerm(String NewTerm) {
        // The list is created on first use. Duplicate terms are not rejected.
        if (null == UserAddedTerms) {
            UserAddedTerms = new Vector<String>();
        }

        UserAddedTerms.add(NewTerm);
    }

    /**
     * Returns the vector of booleans indicating which model terms are selected.
     *
     * @return Vector<Boolean> The selected model terms.
     */
    public Vector<Boolean> getSelectedModelTerms() {
        return SelectedModelTerms;
    }

    /**
     * Sets the vector of booleans indicating which model terms are selected.
     *
     * @param TheModelTerms The selected model terms.
     */
    public void setSelectedModelTerms(Vector<Boolean> TheModelTerms) {
        // The setters copy the vector they are given, while the getters return the live vector.
        SelectedModelTerms = new Vector<Boolean>(TheModelTerms);
    }

    /**
     * Returns the vector of aliased terms.
     *
     * @return Vector<String> The aliased terms.
     */
    public Vector<String> getAliasedTerms() {
        return AliasedTerms;
    }

    /**
     * Sets the aliased terms.
     *
     * @param TheAliasedTerms The aliased terms.
     */
    public void setAliasedTerms(Vector<String> TheAliasedTerms) {
        AliasedTerms = new Vector<String>(TheAliasedTerms);
    }

    /**
     * Returns the vector of non-aliased terms.
     *
     * @return Vector<String> The non-aliased terms.
     */
    public Vector<String> getUnAliasedTerms() {
        return UnAliasedTerms;
    }

    /**
     * Sets the non-aliased terms.
     *
     * @param TheUnAliasedTerms The non-aliased terms.
     */
    public void setUnAliasedTerms(Vector<String> TheUnAliasedTerms) {
        UnAliasedTerms = new Vector<String>(TheUnAliasedTerms);
    }

    /**
     * Returns the model terms.
     *
     * @return Vector<String> The model terms.
     */
    public Vector<String> getModelTerms() {
        return ModelTerms;
    }

    /**
     * Appends to FactorIDs, in the order first met, each factor letter of Terms it does not hold
     * yet, so a factor seen only in an interaction term is found: terms A, AB give A and B.
     */
    public static void addFactorIDsOfTerms(Vector<String> Terms, Vector<String> FactorIDs) {
        for (String CurrentTerm : Terms) {
            for (int j = 0; j < CurrentTerm.length(); j++) {
                String CurrentChar = CurrentTerm.substring(j, j + 1);
                if (!FactorIDs.contains(CurrentChar)) FactorIDs.add(CurrentChar);
            }
        }
    }

    /**
     * Sets the model terms.
     *
     * @param TheModelTerms The model terms.
     */
    public void setModelTerms(Vector<String> TheModelTerms) {
        ModelTerms = new Vector<String>(TheModelTerms);
    }

    /**
     * Returns the added terms.
     *
     * @return Vector<String> The added terms.
     */
    public Vector<String> getAddedTerms() {
        // Sort first alphabetically:
        if (  AddedTerms != null ) {
            // Collections.sort is stable, so the second sort orders terms by length while equal
            // lengths stay alphabetical. Example: {"AB", "C", "A"} becomes {"A", "C", "AB"}. The
            // stored vector is reordered in place.
            Collections.sort(AddedTerms);
            // then by length:
            Collections.sort(AddedTerms, new Comparator<String>() {
                public int compare(String o1, String o2) {
                    return o1.length()-o2.length();
                }
            });
        }        return AddedTerms;
    }

    /**
     * Sets the added terms.
     *
     * @param TheAddedTerms The added terms.
     */
    public void setAddedTerms(Vector<String> TheAddedTerms) {
        AddedTerms = new Vector<String>(TheAddedTerms);
    }

    /**
     * Returns the number of model terms.
     *
     * @return int The number of model terms.
     */
    public int getNumModelTerms () {
        return ModelTerms.size();
    }

    /**
     * Returns the number of factors in the model terms.
     *
     * @return int The number of factors in the model.
     */
    public int getNumModelFactors() {
        String DesignType = Info.getDesignType();
        int NumModelFactors = 0;
        int NumModelTerms = ModelTerms.size();
        String CurrentID;

        // Outside "P" designs, only the leading one-character terms count as factors, and the
        // first longer term (an interaction) ends the count. Example: {"A", "B", "C", "AB"} gives
        // 3. This relies on main effects being listed first.
        if (!DesignType.startsWith("P")) {
            for (int i=0; i<NumModelTerms; i++) {
                CurrentID = ModelTerms.elementAt(i);
                if (CurrentID.length() > 1) {
                    break;
                } else {
                    NumModelFactors++;
                }
            }
        } else {
            NumModelFactors = NumModelTerms;
        }

        return NumModelFactors;
    }

    /**
     * Calculates the regression model.
     */
    public void calculateRegressionModel() {
        // The "P" prefix is tested before "2". Any other design type is built as a response
        // surface X.
        if (Info.getDesignType().startsWith("P")) {
            setX(Info.calculatePBX(ModelTerms));
        } else if (Info.getDesignType().startsWith("2")) {
            setX(Info.calculateX(ModelTerms));
        } else {
            setX(Info.calculateRSX(ModelTerms));
        }

        calculateRegressionCoefficients();
    }

    /**
     * Sets the standardized effects.
     *
     * @param TheStandardizedEffects The standardized effects.
     */
    public void setStandardizedEffects(Vector<String> TheStandardizedEffects) {
        StandardizedEffects = new Vector<String>(TheStandardizedEffects);
    }

    /**
     * Returns the standardized effects.
     *
     * @return Vector<String> The standardized effects.
     */
    public Vector<String> getStandardizedEffects() {
        return StandardizedEffects;
    }

    /**
     * Sets the numeric sums of squares vector.
     *
     * @param TheNumericalSumOfSquares The numeric sums of squares vector.
     */
    public void setNumericalSumOfSquares(Vector<Object> TheNumericalSumOfSquares) {
        NumericalSumOfSquares = new Vector<Object>(TheNumericalSumOfSquares);
    }

    /**
     * Returns the numeric sums of squares vector.
     *
     * @return Vector<Object> The numeric sums of squares vector.
     */
    public Vector<Object> getNumericalSumOfSquares() {
        return NumericalSumOfSquares;
    }

    /**
     * Sets the formatted sums of squares vector.
     *
     * @param TheSumOfSquares The formatted sums of squares vector.
     */
    public void setSumOfSquares(Vector<String> TheSumOfSquares) {
        SumOfSquares = new Vector<String>(TheSumOfSquares);
    }

    /**
     * Returns the formatted sums of squares vector.
     *
     * @return Vector<String> The formatted sums of squares vector.
     */
    public Vector<String> getSumOfSquares() {
        return SumOfSquares;
    }

    /**
     * Sets the Sequential sum of squares vector for the model terms.
     *
     * @param TheModelSumOfSquares The Sequential sum of squares vector for the model terms.
     */
    public void setModelSumOfSquares(Vector<Double> TheModelSumOfSquares) {
        RSModelSumOfSquares = new Vector<Double>(TheModelSumOfSquares);
    }

    /**
     * Returns the Sequential sum of squares vector for the model terms.
     * For RS designs, the RS model sum of squares is returned.
     *
     * @return Vector<Double> The Sequential sum of squares vector for the model terms.
     */
    public Vector<Double> getModelSumOfSquares() {
        // Response surface designs keep their per-term SS from calculateSequentialSS. Other
        // designs look theirs up from NumericalSumOfSquares.
        if (Info.isResponseSurfaceDesign()) {
            return RSModelSumOfSquares;
        }

        Vector<Double> ModelSS = new Vector<Double>();
        Vector<String> AllTerms = Info.getAllTerms();
        Object CurrentTerm;
        int LastFound = 0;

        if (null == ModelTerms) {
            System.err.println("!! Response.getModelSumOfSquares(): ModelTerms is null!");
            return ModelSS;
        }

        // Find the sum of squares that correspond to each model term
        for (int i=0; i<ModelTerms.size(); i++) {
            CurrentTerm = ModelTerms.elementAt(i);
            // The search starts at the previous match, so ModelTerms must list its terms in the
            // same relative order as AllTerms. Each term must be present, because a miss returns
            // -1 and elementAt(-1) throws. NumericalSumOfSquares is indexed in parallel with
            // AllTerms and must hold Doubles.
            LastFound = AllTerms.indexOf(CurrentTerm, LastFound);
            ModelSS.add((Double)NumericalSumOfSquares.elementAt(LastFound));
        }

        return ModelSS;
    }

    /**
     * Returns the model sum of squares.
     *
     * @return double The model sum of squares.
     */
    public double calculateModelSS() {
        double ModelSS = 0;
        Vector<Double> ModelTermsSS = getModelSumOfSquares();
        if (null == ModelTermsSS) {
            System.err.println("!! Response.calculateModelSS(): The model sum of squares is null!");
            return ModelSS;
        }

        int NumModelTermsSS = ModelTermsSS.size();

        for (int i=0; i<NumModelTermsSS; i++) {
            try {
                // An entry that is not a Double is logged and skipped, and the sum goes on with
                // the rest.
                ModelSS += ModelTermsSS.elementAt(i).doubleValue();
            } catch (ClassCastException e) {
                System.err.println(new StringBuilder("!! Response.calculateModelSS(): ").append(e).toString());
            }
        }

        return ModelSS;
    }

    /**
     * Sets up the information necessary to calculate the regression model and calls calculateRegressionModel().
     */
    public void calculateRSRegressionModel() {
        if (null == ModelTerms) {
            ModelTerms = new Vector<String>();
        }

        //-------------------------------------------------------------
        // Sequential Sum of Squares Calculations:  Adds terms to the
        // model and calculates Sum of Squares, setting aside the
        // terms that turn out to be aliased.
        //-------------------------------------------------------------
        calculateSequentialSS(ModelTerms);

        calculateRegressionModel();
    }

    /**
     * Calculates Sequential Sums of Squares.  Handles aliased terms
     * (<-- TBD! What about interactions between categorical factors?).
     * Fills in the complete non-aliased subset of SelectedTerms and
     * ties them to the RS model sum of squares
     * @param SelectedTerms - All of the selected terms
     * @return The ModelTerms that are not in the AliasedTerms vector.
     */
    public Vector<String> calculateSequentialSS(Vector<String> SelectedTerms) {
        // Calculate X Beta = y
        Matrix y = getYMatrix();
        int YRowDimension = y.getRowDimension();
        Matrix yTranspose = y.transpose();
        double yTy = yTranspose.times(y).get(0,0);
        // The corrected total SS is the SSE of the mean-only model, so it seeds SequentialSSE.
        // Each accepted term's SSR is measured against the last entry there.
        double TotalSSE = getSST(y, yTy, YRowDimension);
        RSModelSumOfSquares	= new Vector<Double>();
        Vector<String> NonAliasedTerms = new Vector<String>();
        AliasedTerms	= new Vector<String>();
        String CurrentTerm;

        // Find the SSE for Mean only - this will be the base SSE and will be subtracted from when terms are entered
        Vector<Double> SequentialSSE = new Vector<Double>();
        SequentialSSE.add(new Double(TotalSSE));
        // Calculate Sum of Squares due to the Mean
        Matrix FullX = Info.calculateRSX(SelectedTerms);
        // new int[1] is {0}, so this selects only column 0 of FullX. MeanSS is that coefficient
        // squared times n, e.g. 4 with n = 3 gives 48.
        Matrix SequentialX = FullX.getMatrix(0, FullX.getRowDimension()-1, new int[1]);
        double MeanSS = SequentialX.solve(y).get(0,0);
        MeanSS = Math.pow(MeanSS,2) * YRowDimension;

        int NumAllTerms = SelectedTerms.size();
        Vector<Integer> Columns = new Vector<Integer>();
        Columns.add(new Integer(0));

        //---------------------------------------------------------
        // Single Progress Monitor for entire sequential SS
        // calculation
        //---------------------------------------------------------
        BaseEditorClass editor = Info.TheInterface.getEditor();
        ProgressMonitor ProgressMonitor1 =
            new ProgressMonitor(editor,
                                "Calculating Sequential Sum of Squares",
                                 "",
                                 0,
                                 NumAllTerms-1);

        int i;
        // Terms are entered one at a time in SelectedTerms order. Term i lives in column i+1 of
        // FullX and column 0 is always kept. A term whose column makes the fit fail, or lowers the
        // explained sum of squares, goes to AliasedTerms and its column is dropped again. The
        // result therefore depends on the order of SelectedTerms.
        for (i=0; i<NumAllTerms; i++) {

            CurrentTerm = SelectedTerms.elementAt(i);

            Columns.add(new Integer(i+1));

            int NumColumns = Columns.size();

            int [] Cols = new int [NumColumns];

            for (int j=0; j<NumColumns; j++) {
                Cols[j] = Columns.elementAt(j).intValue();
            }

            SequentialX = FullX.getMatrix(0, FullX.getRowDimension()-1, Cols);
            Matrix Sequentialb = new Matrix(SequentialX.getColumnDimension(),1);

            boolean OK2 = true;		// Assume these terms are not aliased
            boolean OK = true;		// Assume these terms are not aliased
            try {
                Sequentialb = SequentialX.solve(y);
            } catch(RuntimeException e) {
                // The matrix does not contain the next new term
                OK = false;
                // Remove the column just added so the next term is tried against the last accepted
                // set of columns.
                Columns.remove(Columns.lastElement());
                AliasedTerms.add(CurrentTerm);
            }

            if (OK) {
                double SeqSSE = getSSE(SequentialX, Sequentialb, y, yTy);
                // SSR is the drop in residual SS from adding this term. Example: previous SSE 10.0
                // and new SSE 6.5 give SSR 3.5 for the term.
                double SSR = SequentialSSE.lastElement().doubleValue() - SeqSSE;

                //------------------------------------------------------------
                // Handle aliased terms that solve() did not reject
                //------------------------------------------------------------
                if (SSR < 0) {
                    // We have an aliased term! (outliers too? -> check SR and LR)
                    if (SSR < -0.001) {
                        OK2 = false;
                        // The matrix does not contain the next new term
                        Columns.remove(Columns.lastElement());
                        System.err.println(new StringBuilder("!! Response.calculateSequentialSS(): WARNING - MISSED Aliased Term: ").append(CurrentTerm).toString());
                        AliasedTerms.add(CurrentTerm);
                    } else {
                        SSR = 0;	// Slightly negative due to roundoff err.
                    }
                }

                if (OK2) {
                    SequentialSSE.add(new Double(SeqSSE));
                    NonAliasedTerms.add(CurrentTerm);
                    RSModelSumOfSquares.add(new Double(SSR));

                    // A square SequentialX has as many kept columns as experiments, so the fit is
                    // saturated and no later term can be estimated. Every remaining term is
                    // recorded as aliased after the loop.
                    if (SequentialX.getRowDimension() == SequentialX.getColumnDimension()) {
                        // Done - we have enough model terms - no need to find more
                        ProgressMonitor1.close();
                        break;
                    }
                }
            }
            System.out.println(new StringBuilder("Progress...").append(i+1).append(" out of ").append(NumAllTerms).toString());
            // On a full run the final call passes NumAllTerms-1, the monitor's maximum, and Swing
            // closes the monitor when progress reaches it. The early break closes it explicitly
            // instead.
            ProgressMonitor1.setProgress(i);

        } // i

        // After a break, i still points at the last accepted term, so the increment makes the tail
        // loop start at the next term. After a full run, i is NumAllTerms + 1 and the tail loop
        // adds nothing. With an empty SelectedTerms neither loop runs.
        i++;
        // Add on the remaining aliased terms
        for (int j=i; j<NumAllTerms; j++) {
            CurrentTerm = SelectedTerms.elementAt(j);
            AliasedTerms.add(CurrentTerm);
        }

        // Clears the flag that asks for StandardizedEffects, PercentContributions and the sums of
        // squares to be recomputed.
        setNeedToRecalculate(false);

        return NonAliasedTerms;
    }

    public double getSSE(Matrix xVar, Matrix bVar, Matrix y, double yTy) {
        // SSE = y'y - b'X'y. This overwrites the cached SSE field, so getSSE() returns the most
        // recent call. During calculateSequentialSS that is the last sequential step.
        SSE = yTy - bVar.transpose().times(xVar.transpose()).times(y).get(0,0);
        return SSE;
    }

    public double getSSE() {
        return SSE;
    }

    public double getSST(Matrix y, double yTy, int n) {
        Matrix Ones = new Matrix(n,n,1.0);
        // This equals sum(y^2) - (sum y)^2 / n. Example: y = 2, 4, 6 gives 56 - 144/3 = 8. It
        // builds an n x n matrix of ones, so memory grows with n squared. The result is cached for
        // getResidualMS.
        SST = yTy - (1./n)*y.transpose().times(Ones).times(y).get(0,0);
        return SST;
    }

    public double getSST() {
        return SST;
    }

    public double getSSR(Matrix xVar, Matrix bVar, Matrix y, int n) {
        Matrix Ones = new Matrix(n,n,1.0);
        // Regression SS about the mean: b'X'y - (sum y)^2 / n. Unlike the other two, this value is
        // not cached.
        return bVar.transpose().times(xVar.transpose()).times(y).get(0,0) -
               (1./n)*y.transpose().times(Ones).times(y).get(0,0);
    }

    /**
     * Sets the percent contribution effects.
     *
     * @param ThePercentContributions The percent contribution effects.
     */
    public void setPercentContributions(Vector<String> ThePercentContributions) {
        PercentContributions = new Vector<String>(ThePercentContributions);
    }

    /**
     * Returns the percent contribution effects.
     *
     * @return Vector<String> The percent contribution effects.
     */
    public Vector<String> getPercentContributions() {
        return PercentContributions;
    }

    /**
     * Returns an array of increasing whole numbers used as the x-axis
     * values when plotting the residuals - array length is the number
     * of experiments.  Has nothing to do with Response Values which
     * are the y-axis values.
     *
     * @return 	double []	The array of whole numbers ranging from 0 to (NumExp-1)
     */
    public double[] getExperimentsArray() {
        int numExps = Info.getNumExperiments();
        double[] ExpArray = new double [numExps];

        // Example: 4 experiments give 0, 1, 2, 3.
        for (int i=0; i<numExps; i++) {
            ExpArray[i] = i;
        }
        return ExpArray;
    }

    /**
     * Returns the regression coefficients.
     *
     * @return Matrix The regression coefficients.
     */
    public Matrix getb() {
        return b;
    }

    /**
     * Returns the regression coefficients as an array.
     *
     * @return double[] The regression coefficients as an array.
     */
    public double [] getBArray() {
        // Without a fit, this returns zeros with one entry per experiment instead of null.
        if (null == b) {
            System.err.println("!! Response.getBArray(): b is null!");
            int NumExps = Info.getNumExperiments();
            double [] bArray = new double[NumExps];
            return bArray;
        }

        return b.getColumnPackedCopy();
    }

    /**
     * Returns the residual mean squared error.
     *
     * @return double The residual mean squared error.
     */
    public double getResidualMS() {
        // SST is the value cached by the last getSST call, so calculateSequentialSS must have run
        // first. Example: 8 experiments and 3 model terms give ResidualDF = 7 - 3 = 4. A
        // ResidualDF of zero yields an infinite or NaN result rather than an exception.
        double ResidualSS = (SST - calculateModelSS());

        int TotalDF = (Info.getNumExperiments()) - 1;
        int ModelDF = ModelTerms.size();
        int ResidualDF = TotalDF - ModelDF;

        return (ResidualSS / ResidualDF);
    }

    /**
     * Returns the studentized residuals reported in the R analysis.
     *
     * @return double[] The individual standardized residual.
     */
    public double[] getStudentizedResiduals () {
        // Leverage must already be filled by calculateLeverage. This also stores SR, which
        // getCooksDistance reads, so call this before getCooksDistance.
        int NumExps = Leverage.length;
        double ResidualMS = getResidualMS();
        SR = new double [NumExps];
        double[] Residuals = getResidualsArray();

        for (int i=0; i<NumExps; i++) {
            // Example: residual 1.0, ResidualMS 0.5 and leverage 0.5 give 1.0 / sqrt(0.25) = 2.0.
            // A leverage of exactly 1 divides by zero.
            SR[i] = Residuals[i] / Math.sqrt(ResidualMS * (1 - Leverage[i]));
        }

        return SR;
    }

    /**
     * Returns the Cook's distances reported in the R analysis.
     *
     * @return double[] The individual Cook's distance.
     */
    public double[] getCooksDistance() {
        // Leverage and SR must both be filled before this runs.
        int NumExps = Leverage.length;
        double[] Cooks;

        // Can't continue without a valid b, return an array of zeroes:
        if (null == b) {
            System.err.println("!! Response.getCooksDistance(): b is null!");
            Cooks = new double [NumExps];
            return Cooks;
        }

        int p = b.getRowDimension();
        Cooks = new double [NumExps];
        double OneOverP = 1. / p;

        for (int i=0; i<NumExps; i++) {
            // p is the number of coefficients. Example: SR 2, leverage 0.5 and p 4 give 0.25 * 4 *
            // 1 = 1.0.
            Cooks[i] = OneOverP * Math.pow(SR[i],2.) * (Leverage[i]/(1.-Leverage[i]));
        }

        return Cooks;
    }

    /**
     * Returns the outlier t values reported in the R analysis.
     *
     * @return double[] The individual outlier t values.
     */
    public double[] getOutlierT() {
        int NumExps = Leverage.length;
        // ResidualMS is computed before the null check, so ModelTerms and SST must already be
        // valid even when b is null.
        double ResidualMS = getResidualMS();
        double[] OutlierT;

        // Can't continue without a valid b, return an array of zeroes:
        if (null == b) {
            System.err.println("!! Response.getOutlierT(): b is null!");
            OutlierT = new double [NumExps];
            return OutlierT;
        }

        int p = b.getRowDimension();
        double[] Residuals = getResidualsArray();
        OutlierT = new double [NumExps];
        int NMinusP = NumExps - p;
        int NMinusPMinus1 = NMinusP - 1;
        double NumeratorOfDenominator;

        for (int i=0; i<NumExps; i++) {
            // This is the externally studentized form: the residual SS with point i deleted is
            // ResidualMS*(1-h)*(n-p) - e^2, spread over n-p-1 degrees of freedom.
            NumeratorOfDenominator = ResidualMS * (1 - Leverage[i]) * NMinusP - Math.pow(Residuals[i],2);

            // The threshold also catches small negative values from roundoff, which would
            // otherwise make Math.sqrt return NaN.
            if (NumeratorOfDenominator < 1e-13) {
                // The equation is numerically stuck - if there is no logical reason for the
                // ratio to exist (such as 0 or 0.xyz for the answer), return a 0 to
                // avoid a NaN.  This can occur when leverage(i) is very close to 1.
                OutlierT[i] = 0;
            } else {
                OutlierT[i] = Residuals[i] / Math.sqrt(NumeratorOfDenominator / NMinusPMinus1);
            }
        }

        return OutlierT;
    }

    /**
     * Returns true if a leverage value of 1 exists in the Leverage array.  Watch for
     * rouding errors -- this should be true if the leverage value is computed to be
     * 1 or 0.99999999999....
     *
     * @return boolean True if a leverage value of 1 exists in the Leverage array.
     */
    public boolean isLeverageOneExist() {
        boolean LeverageOneValueExists = false;
        int NumLeverages = Leverage.length;

        for (int i=0; i<NumLeverages; i++) {
            // The threshold is 1 - 1e-12, so leverages that round to just under 1 still count as
            // 1.
            if (Leverage[i] >= 0.999999999999) {
                LeverageOneValueExists = true;
                break;
            }
        }

        return LeverageOneValueExists;
    }

    /**
     * Calculates the leverages.
     *
     * @return double[] The leverage values.
     */
    public double[] calculateLeverage() {
        try {
            Matrix XTranspose = X.transpose();
            Matrix XTransposeXInverse = XTranspose.times(X).inverse();
            // H is the hat matrix X (X'X)^-1 X', and its diagonal holds the leverages.
            Matrix H = X.times(XTransposeXInverse).times(XTranspose);
            int NumExps = H.getRowDimension();
            Leverage = new double [NumExps];

            for (int i=0; i<NumExps; i++) {
                Leverage[i] = H.get(i,i);
            }
        } catch (RuntimeException e) {
            System.err.println(new StringBuilder("!! Response.calculateLeverage(): ").append(e).toString());
            int NumExps = Info.getNumExperiments();
            Leverage = new double [NumExps];
        }

        return Leverage;
    }

    /** Calculates the standard errors of the regression coefficients. */
    public double[] calculateCoeffStdErrors() {
        double[] CoeffStdErrors;

        try {
            Matrix XTranspose = X.transpose();
            Matrix XTransposeXInverse = XTranspose.times(X).inverse();
            int NumCoeffs = XTransposeXInverse.getRowDimension();
            CoeffStdErrors = new double [NumCoeffs];
            double ResidualMS = getResidualMS();

            for (int i=0; i<NumCoeffs; i++) {
                // Each standard error is sqrt(ResidualMS * [(X'X)^-1]_ii). Example: ResidualMS 2
                // and a diagonal entry of 0.125 give 0.5.
                CoeffStdErrors[i] = Math.sqrt(ResidualMS * XTransposeXInverse.get(i,i));
            }
        } catch (RuntimeException e) {
            System.err.println(new StringBuilder("!! Response.calculateCoeffStdErrors(): ").append(e).toString());
            int NumCoeffs = Info.getNumExperiments();
            CoeffStdErrors = new double [NumCoeffs];
        }

        return CoeffStdErrors;
    }

    /** Returns the X'X inverse matrix called covb by R, which is the multiplier
     * appropriate for calculating the Coefficient Standard Error values.
     */
    public Matrix getXTransposeXInverse() {
        Matrix XTransposeXInverse;

        try {
            XTransposeXInverse = (X.transpose()).times(X).inverse();
        } catch (RuntimeException e) {
            System.err.println(new StringBuilder("!! Response.getXTransposeXInverse(): ").append(e).toString());
            int NumRows = X.getColumnDimension();
            XTransposeXInverse = new Matrix(NumRows,NumRows);
        }
        return XTransposeXInverse;
    }

    /** Returns s with every occurrence of c removed. */
    public static String removeChar(String s, char c) {
        // An empty s, or one made up only of c, gives "".
        String r = "";
        int Length = s.length();

        for (int i=0; i<Length; i++) {
            if (s.charAt(i) != c) {
                r += s.charAt(i);
            }
        }
        return r;
    }

    /**
     * Sets the text regression model.
     *
     * @param TheModel The regression model.
     */
    public void setTextRegressionModel(String TheModel) {
        TextRegressionModel = TheModel;
    }

    /**
     * Sets the MMA regression model.
     *
     * @param TheModel The regression model.
     */
    public void setMMARegressionModel(String TheModel) {
        MMARegressionModel = TheModel;
    }

    /**
     * Returns the text regression model.
     *
     * @return String The regression model.
     */
    public String getTextRegressionModel() {
        return TextRegressionModel;
    }

    /**
     * Returns the MMA regression model.
     *
     * @return String The regression model.
     */
    public String getMMARegressionModel() {
        return MMARegressionModel;
    }

    /**
     * Returns the regression model.
     *
     * @param FileFormat 	The file format for the regression model.
     * 						(MMA or Text)
     * @return String 		The regression model.
     */
    public String getRegressionModel(String FileFormat) {
        // Any format not starting with "Text" gets the MMA model.
        if (FileFormat.startsWith("Text")) {
            return getTextRegressionModel();
        }
        else {
            return getMMARegressionModel();
        }
    }

    /** Returns the X matrix used to generate the regression coefficients. */
    public Matrix getX() {
        return X;
    }

    /** Set the X matrix used to generate the regression coefficients. */
    public void setX(Matrix TheX) {
        // Stores a copy, so later changes to the caller's matrix do not affect the fitted model.
        X = (Matrix)TheX.clone();
    }

    /**
     * Return the Response values as a Matrix object.
     *
     * @return Matrix The values as a Matrix.
     */
    public Matrix getYMatrix() {
        double [][]YVals = new double[getNumValues()][1];
        String CurrentValue;

        for (int i=0; i<getNumValues(); i++) {
            // Rows are counted from ValueVector but read from TransformedValueVector, so both must
            // have the same length. An unparsable entry, including an empty "" value, is logged
            // and left as 0.0 in y.
            CurrentValue = TransformedValueVector.elementAt(i);
            try {
                YVals[i][0] = (new Double(CurrentValue)).doubleValue();
            } catch (NumberFormatException e) {
                System.err.println(new StringBuilder("!! Response.getYMatrix(): Bad response value: ").append(CurrentValue).append(" : ").append(e).toString());
            }
        }

        Matrix y = new Matrix(YVals);

        return y;
    }

    /**
     * Returns the mean response value.
     *
     * @return double The mean response value.
     */
    public double getMean() {
        double Mean = 0;
        Vector<String> ActualValues = getTransformedValueVector();
        int NumExps = ActualValues.size();

        for (int i=0; i<NumExps; i++) {
            // Unlike getYMatrix, an unparsable value throws here. An empty vector gives 0/0, which
            // is NaN.
            Mean += (new Double((ActualValues.elementAt(i)))).doubleValue();
        }

        Mean = Mean / NumExps;

        return Mean;
    }

    /**
     * Returns the matrix of residual values (y - y hat).
     *
     * @return Matrix The matrix of residuals.
     */
    public Matrix getResiduals() {
        Matrix y = getYMatrix();
        Matrix Residuals = new Matrix(y.getRowDimension(),1);

        try {
            // If X or b is missing or the dimensions disagree, the residuals stay an all-zero
            // column with one row per value.
            Residuals = y.minus(X.times(b));
        } catch (IllegalArgumentException e) {
            System.err.println(new StringBuilder("!! Response.getResiduals(): ").append(e).toString());
        } catch (NullPointerException e) {
            System.err.println(new StringBuilder("!! Response.getResiduals(): ").append(e).toString());
        }

        return Residuals;
    }

    /**
     * Returns the residual values.
     *
     * @return double[] The residual values.
     */
    public double [] getResidualsArray() {
        Matrix Residuals = getResiduals();
        return Residuals.getColumnPackedCopy();
    }

    /**
     * Returns the residual values.
     *
     * @return Vector<String> The residual values.
     */
    public Vector<String> getResidualsVector() {
        double [] ResidualsArray = getResidualsArray();
        Vector<String> ResidualsVector = new Vector<String>();

        for (int i=0; i<ResidualsArray.length; i++)	{
            ResidualsVector.add(String.valueOf(ResidualsArray[i]));
        }

        return ResidualsVector;
    }

    /**
     * Returns an array of actual Response values.
     *
     * @return double[] An array of Response values.
     */
    public double [] getActualArray() {
        Matrix y = getYMatrix();
        return y.getColumnPackedCopy();
    }

    /**
     * Returns a vector of predicted Response values.
     *
     * @return Vector<String> A vector of predicted Response values.
     */
    public Vector<String> getPredictedVector() {
        double [] PredictedArray = getPredictedArray();
        Vector<String> PredictedVector = new Vector<String>();

        for (int i=0; i<PredictedArray.length; i++)	{
            PredictedVector.add(String.valueOf(PredictedArray[i]));
        }

        return PredictedVector;
    }

    /**
     * Returns an array of predicted Response values.
     *
     * @return double[] An array of predicted Response values.
     */
    public double [] getPredictedArray() {
        // If X or the dimensions are wrong, this falls back to zeros with one entry per
        // experiment.
        if (null != X) {
            try {
                return X.times(b).getColumnPackedCopy();
            } catch (IllegalArgumentException e) {
                System.err.println(new StringBuilder("!! Response.getPredictedArray(): ").append(e).toString());
                int NumExps = Info.getNumExperiments();
                double [] Predicted = new double[NumExps];
                return Predicted;
            } catch (NullPointerException e) {
                System.err.println(new StringBuilder("!! Response.getPredictedArray(): ").append(e).toString());
            }
        } else {
            System.err.println("!! Response.getPredictedArray(): X is null!");
        }
        int NumExps = Info.getNumExperiments();
        double [] Predicted = new double[NumExps];
        return Predicted;
    }

    /**
     * Returns a matrix of predicted Response values.
     *
     * @return Matrix A matrix of predicted Response values.
     */
    public Matrix getPredictedMatrix() {
        if (null != X) {
            Matrix Predicted = new Matrix(X.getRowDimension(),1);

            try {
                Predicted = X.times(b);
            } catch (IllegalArgumentException e) {
                System.err.println(new StringBuilder("!! Response.getPredictedMatrix(): ERROR: ").append(e).toString());
            } catch (NullPointerException e) {
                System.err.println(new StringBuilder("!! Response.getPredictedMatrix(): ERROR: ").append(e).toString());
            }
            return Predicted;
        } else {
            System.err.println("!! Response.getPredictedMatrix(): X is null!");
        }
        // Callers must handle null when no X has been set.
        return null;
    }

    /**
     * Calculates the regression coefficients of this Response's model.
     */
    public void calculateRegressionCoefficients() {
        Matrix y = getYMatrix();

        // On failure b keeps its previous value, which is null if no fit has succeeded yet.
        try {
            b = X.solve(y);
        } catch (IllegalArgumentException e) {
            System.err.println(new StringBuilder("!! Response.calculateRegressionCoefficients(): ERROR: ").append(e).toString());
        } catch (RuntimeException e) {
            System.err.println(new StringBuilder("!! Response.calculateRegressionCoefficients(): ERROR: ").append(e).toString());
        }
    }

    /**
     * Returns the value vector.
     *
     * @return Vector<String> The value vector.
     */
    public Vector<String> getValueVector() {
        return ValueVector;
    }

    /**
     * Sets the value at TheIndex to TheValue.
     *
     * @param TheValue The value
     * @param TheIndex The index
     */
    public void setValueAt(String TheValue, int TheIndex) {
        ValueVector.setElementAt(TheValue, TheIndex);
    }

    /**
     * Returns the value at index TheIndex.
     *
     * @param TheIndex The index
     * @return String The value
     */
    public String getValueAt(int TheIndex) {
        return ValueVector.elementAt(TheIndex);
    }

    /**
     * Sets the value vector.
     *
     * @param TheValueVector The value vector.
     */
    public void setValueVector(Vector<String> TheValueVector) {
        ValueVector = new Vector<String>(TheValueVector);
    }

    /**
     * Returns the transformed value vector.
     *
     * @return Vector<String> The transformed value vector.
     */
    public Vector<String> getTransformedValueVector() {
        return TransformedValueVector;
    }

    /**
     * Sets the transformed value vector.
     *
     * @param TheTransformedValueVector The transformed value vector.
     */
    public void setTransformedValueVector(Vector<String> TheTransformedValueVector) {
        TransformedValueVector = new Vector<String>(TheTransformedValueVector);
    }

    /**
     * Sets the flag indicating whether the model has changed.
     *
     * @param TheModelChanged The model changed flag.
     */
    public void setModelChanged(boolean TheModelChanged) {
        ModelChanged = TheModelChanged;
    }

    /**
     * Returns the flag indicating whether the model has changed.
     *
     * @return boolean The model changed flag.
     */
    public boolean getModelChanged() {
        return ModelChanged;
    }

    /**
     * Sets the flag indicating whether the Values have changed and calculations must be rurun.
     *
     * @param TheNeedToRecalculate The need to recalculate flag.
     */
    public void setNeedToRecalculate(boolean TheNeedToRecalculate) {
        NeedToRecalculate = TheNeedToRecalculate;
    }

    /**
     * Returns the flag indicating whether the Values have changed and calculations must be rurun.
     *
     * @return boolean The need to recalculate flag.
     */
    public boolean getNeedToRecalculate() {
        return NeedToRecalculate;
    }

    /**
     * Sets the index of the selected transformation.
     *
     * @param TheSelectedTransformation The transformation index.
     */
    public void setSelectedTransformation(int TheSelectedTransformation) {
        SelectedTransformation = TheSelectedTransformation;
    }

    /**
     * Returns the index of the selected transformation.
     *
     * @return int - The transformation index.
     */
    public int getSelectedTransformation() {
        return SelectedTransformation;
    }

    /**
     * Returns the minimum response value.
     *
     * @return double - The minimum value TransformedValueVector.
     */
    public double getMin() {
        Vector<Double> NumberValues = new Vector<Double>();
        int NumVals = TransformedValueVector.size();

        for (int i=0; i<NumVals; i++) {
            // A non-numeric or empty entry throws NumberFormatException, and an empty vector makes
            // Collections.min throw.
            NumberValues.add(new Double(TransformedValueVector.elementAt(i)));
        }

        Double MinResponse = Collections.min(NumberValues);

        return MinResponse;
    }

    /**
     * Returns the maximum response value.
     *
     * @return double - The maximum value TransformedValueVector.
     */
    public double getMax() {
        Vector<Double> NumberValues = new Vector<Double>();
        int NumVals = TransformedValueVector.size();

        for (int i=0; i<NumVals; i++) {
            // As in getMin, a bad entry or an empty vector throws instead of returning a value.
            NumberValues.add(new Double(TransformedValueVector.elementAt(i)));
        }

        Double MaxResponse = Collections.max(NumberValues);

        return MaxResponse;
    }

    /**
     * Sets the first parameter of the transformation equation.
     *
     * @param TheTransformParameter1Text The first parameter of the transformation equation.
     */
    public void setTransformParameter1Text(String TheTransformParameter1Text) {
        TransformParameter1Text = TheTransformParameter1Text;
    }

    /**
     * Returns the first parameter of the transformation equation.
     *
     * @return String The first parameter of the transformation equation.
     */
    public String getTransformParameter1Text() {
        return TransformParameter1Text;
    }

    /**
     * Sets the second parameter of the transformation equation.
     *
     * @param TheTransformParameter2Text The second parameter of the transformation equation.
     */
    public void setTransformParameter2Text(String TheTransformParameter2Text) {
        TransformParameter2Text = TheTransformParameter2Text;
    }

    /**
     * Returns the second parameter of the transformation equation.
     *
     * @return String The second parameter of the transformation equation.
     */
    public String getTransformParameter2Text() {
        return TransformParameter2Text;
    }
}
