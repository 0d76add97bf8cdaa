package edu.illinois.mobius.study.doe.legacy;

import Jama.Matrix;
import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Math.Probability;

import java.awt.BorderLayout;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.EmptyStackException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ProgressMonitor;
import javax.swing.ScrollPaneConstants;

public class FitSummaryTab extends JPanel {

	private static final long serialVersionUID = -912894739274887887L;
	
	private static final boolean Debug = false;
	
	private DOEStudyEditor DOEFrame;
	private DOEStudyInfo Info;
	private Response SelectedResponse;
	
	private JTextArea TextArea;
	private JEditorPane EditorPane;
	
	private Vector<Double> SSRTerms;
	private Vector<String> NonAliasedTerms;
	private String[] ModelTypes;
	
	private double[] ModelSS;
	private double MeanSS;
	private double TotalSS;
	private double TotalSSE;
	private double ResidualSS;
	private int TotalDF;
	private int ResidualDF;
	private int[] ModelDF;
	private double ResidualMS;
	private double[] ModelMS;
	private double[] ModelResidualMS;
	private double MeanFValue;
	private double[] ModelFValue;
	private double MeanProbF;
	private double[] ModelProbF;
	
	private final static double EPSILON = .0000000000001; // if anything is less than this in magnitude, we assume 0.0
	private final static double HUGE = 1000000000.0; // if anything is more than this in magnitude, we use scientific notation
	private double SigThreshold;
	private double InsigThreshold;
	private double Precision;
	private DecimalFormat MyFormatter;
	private String DecimalPattern;
	private Vector<Boolean> AliasedModels;
	private int Degree;
	private boolean DesignChanged;
	private boolean TextANOVA;
	
	private double[] StdDev;
	private double[] CoeffVar;
	private double[] RSquared;
	private double[] AdjRSquared;
	
	
	//******TermPair******
	private class TermPair 
	   implements Comparable<TermPair>
		{
		public TermPair(String TheName, Double TheValue)
		   {
			Name = TheName;
			Value = TheValue;
			}
		
		/**
		 * Reversed Double order, so Collections.sort puts the largest SS first.
		 */
		public int compareTo(TermPair OtherValue)
		{
			// sort largest to smallest
			// we negate because we want a reverse sort
			return -Value.compareTo(OtherValue.Value);
		}

		public String toString()
		{
			return "[" + Name + "," + Value + "]";
		}
		public String Name;
		public Double Value;
		}

	
	public FitSummaryTab(DOEStudyEditor TheDOEFrame){
		super();
	    DOEFrame = TheDOEFrame;
		Info = DOEFrame.getInfo();
		SelectedResponse = DOEFrame.getSelectedResponse();
		
		//init
		Precision = -1;
		DecimalPattern = "";
		DesignChanged = false;
		TextANOVA = false;
		
		// ModelTypes must exist before any table row is formatted.
		calculateModelTypes();
		
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5,5,5,5), getBorder()));
		TextArea = new JTextArea();
		
		// first create EditorPane - configuration and preference updates are handled in init()
		createEditorPane();
		JPanel ScrollPanel = new JPanel(new BorderLayout());
		ScrollPanel.add(EditorPane,BorderLayout.CENTER);
		ScrollPanel.add(TextArea, BorderLayout.SOUTH);
			
		JScrollPane TableScroller = new JScrollPane(ScrollPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		add(TableScroller, BorderLayout.CENTER);
		}

	public void createEditorPane(){
		EditorPane = new JEditorPane();
		EditorPane.setEditable(false);
		EditorPane.setBackground(getBackground());
		 EditorPane.setContentType("text/html");    // interprets HTML
		 
		 }

	 public void calculateANOVAData(){
		// Order matters. calculateModelSS reads TotalDF and SSRTerms, the mean squares need
		// ModelSS and ModelDF, and the F data needs the mean squares.
		calculateSequentialSS();
		calculateTotalDF();
		calculateModelSS();
		calculateModelMSs();
		calculateResidualMS();
		calculateModelFData();
		}

	 
	 public void updateTextArea(){
		 TextArea.setText("");
		 appendSSDetails();
		 if (TextANOVA) {
			 appendTextANOVATable();
			 appendModelStats();
		 }
	 }
	
	
	public void calculateModelTypes(){
		ModelTypes = new String [10];
		ModelTypes[0] = "Linear";
		ModelTypes[1] = "2 Variable Interaction";
		ModelTypes[2] = "Quadratic";
		ModelTypes[3] = "Cubic";
		ModelTypes[4] = "Quartic";
		ModelTypes[5] = "Quintic";
		ModelTypes[6] = "Sextic";
		ModelTypes[7] = "Septic";
		ModelTypes[8] = "Octic";
		ModelTypes[9] = "Nonic";
		}
	
	
	public void calculateSequentialSS(){
		
		Matrix y = SelectedResponse.getYMatrix();
		int YRowDimension = y.getRowDimension();
		// ANOVA calculations do square operations on the Y matrix
		// So precompute y'y here
		Matrix yTranspose = y.transpose();
		// note: y'y is 1x1 matrix
		double yTy = yTranspose.times(y).get(0,0);
		TotalSSE = SelectedResponse.getSST(y,yTy,YRowDimension);
		SSRTerms = new Vector<Double>();
		NonAliasedTerms = new Vector<String>();
		Vector<String> AliasedTerms = new Vector<String>();
		Vector<Double> SequentialSSE = new Vector<Double>();
		SequentialSSE.add(new Double(TotalSSE));
		int NumFactors = Info.getNumNonFixedFactors();
		Vector <String> AllTerms = Info.allTerms(Degree, NumFactors);
		//make sure all the terms come in order of generation
		Info.sort(AllTerms); 
		Matrix FullX = Info.calculateRSX(AllTerms);
		// Since the row-space model matrix has at least one row full of ones
		// we can get the mean ss with it instead of the column space model matrix
		Matrix SequentialX = FullX.getMatrix(0, FullX.getRowDimension()-1, new int[1]);
		// Calculate equations for just mean
		MeanSS = SequentialX.solve(y).get(0,0); // X'b = y;
		// mean SS is beta0 squared times the number of observations
		MeanSS = Math.pow(MeanSS, 2.0)*YRowDimension;
		TotalSS = MeanSS + TotalSSE;
		int NumAllTerms = AllTerms.size();
		String CurrentTerm;
		// SequentialX should just have the mean row for now, but we want to add a column each iteration
		// So start at 0, which should be easier than finding some kind of eye matrix
		Vector<Integer> Columns = new Vector<Integer>();
		Columns.add(new Integer(0));
		// The progress range is 0..NumAllTerms-1 to match setProgress(i), with i from 0.
		ProgressMonitor ProgressMonitor1 = new ProgressMonitor(DOEFrame, "Calculating Sequential Sum of Squares", "", 0, NumAllTerms-1);
		int i;
		for (i=0; i<NumAllTerms; i++){
			CurrentTerm = AllTerms.elementAt(i);
			// add one more column (which is now the last element)
			Columns.add(new Integer(i+1));
			int NumColumns = Columns.size();
			int[] Cols = new int[NumColumns];
			for (int j=0; j<NumColumns; j++) {
				Cols[j] = Columns.elementAt(j).intValue();
			}
			// now grab just those columns
			SequentialX = FullX.getMatrix(0, FullX.getRowDimension()-1, Cols);
			// Initialize to correct size
			Matrix Sequentialb = new Matrix(SequentialX.getColumnDimension(), 1);
				boolean OK2 = true;
				boolean OK = true;
				try{
					// X'b = y
					Sequentialb = SequentialX.solve(y);
					}
				catch (RuntimeException e){
					// this is a thrown java.lang.RuntimeException if
					// "Matrix is singular"
					Columns.remove(Columns.lastElement());
					AliasedTerms.add(CurrentTerm);
					OK = false;
					}
				if (OK){
					double SeqSSE = SelectedResponse.getSSE(SequentialX, Sequentialb, y, yTy);
					// This is the SS the current term removes beyond the terms kept so far.
					// Example: previous SSE 50.0, new SSE 38.0 gives SSR 12.0.
					double SSR = SequentialSSE.lastElement().doubleValue() - SeqSSE;
					// SSR *should* always be greater than or equal to zero (if not, then it's a singular matrix)
					// BUT (this is a big but) if it is something like: -355387.2570763251, that is bad, but if it is much
					// smaller, i.e. -.00000000004254, that's simply rounding error
					if (SSR < 0.0){
						if (SSR < -.001){
							Columns.remove(Columns.lastElement());
							System.err.println("!! FitSummaryTab.calculateSequentialSS(): WARNING - MISSED Aliased Term: " + CurrentTerm);
							AliasedTerms.add(CurrentTerm);
							OK2 = false;
							}
						else{
							// assume it's rounding error
							SSR = 0.0;
							}
						}
					if (OK2){
						// save the SSE for the next iteration
						SequentialSSE.add(new Double(SeqSSE));
						// save the term name
						NonAliasedTerms.add(CurrentTerm);
						SSRTerms.add(new Double(SSR));
						// if this is a square matrix, that means we've used up all the data
						// there is no error if we try to regress a square matrix, but we want to stop anyway
						if (SequentialX.getRowDimension() == SequentialX.getColumnDimension()){
							ProgressMonitor1.close();
							break;
							}
						}
					}
				System.out.println("Progress..." + (i+1) + " out of " + NumAllTerms);
				ProgressMonitor1.setProgress(i);
			}
		// get data on the rest of the terms (all the rest should be aliased)
		i++;
		for (int j=i; j<NumAllTerms; j++){
			String Term = AllTerms.elementAt(j);
			AliasedTerms.add(Term);
		}
	
	// mark the models that contain aliased terms
	setAliasedModels(AliasedTerms);
	// add the total to NonAliasedTerms and SSRTerms
	NonAliasedTerms.add("Total");
	// Every consumer treats this last entry as the total and skips it in its per-term loops.
	SSRTerms.add(new Double(TotalSSE));
	}


	
	public void setAliasedModels(Vector<String> AliasedTerms){
		int NumAliased = AliasedTerms.size();
		// nothing to mark when no term was aliased
		if (NumAliased == 0) return;
		String FirstTerm = AliasedTerms.elementAt(0);
		// we need to take care of different size terms
		// a one-letter term is linear, a two-letter term is either an interaction or quadratic,
		// and a longer term has a degree equal to its length
		int Index;
		int TermLength = FirstTerm.length();
		if (Info.isQuadratic(FirstTerm))
			Index = 2;
		else if(TermLength < 3)
			Index = TermLength-1;
		else Index = TermLength;
		// Only the first aliased term is looked at. Its model and every higher index are marked.
		// Example: a non-quadratic "AB" gives Index 1, so models 1..Degree are marked.
		for (int j=Index; j<AliasedModels.size(); j++)
			AliasedModels.setElementAt(new Boolean(true), j);	
	}
	
 
	public void appendSSDetails(){
		
			TextArea.append("\n\nSum of Squares Details\n\n");
			TextArea.append("Term\tSum of Squares\n");  
			TextArea.append("----\t--------------\n");
			int NumTerms = SSRTerms.size();

			for (int j=0; j<NumTerms; j++){
							   
				TextArea.append(Info.powerize(NonAliasedTerms.elementAt(j)) + "\t" + formatObject(SSRTerms.elementAt(j)) + "\n");
				
				}
			
			// sort Terms by SS
			Vector<TermPair> TermPairs = new Vector<TermPair>();

			// last one is Total, which should not be in this sort
			for (int i=0; i<NumTerms-1; i++){
				TermPair NewPair = new TermPair(NonAliasedTerms.elementAt(i), SSRTerms.elementAt(i));
				TermPairs.add(NewPair);
				}
			// sort them
			Collections.sort(TermPairs);

			TextArea.append("\n\nSorted Sum of Squares\n\n");
			TextArea.append("Term\tSum of Squares\n");  
			TextArea.append("----\t--------------\n");

			// we don't use last terms
			for (int j=0; j < NumTerms-1; j++){
							
				TermPair NewPair = TermPairs.elementAt(j);
				TextArea.append(Info.powerize(NewPair.Name) + "\t" + formatObject(NewPair.Value) + "\n");
				}
			}

	public void calculateModelStats(){

		StdDev = new double [Degree+1];
		CoeffVar = new double [Degree+1];
		RSquared = new double [Degree+1];
		AdjRSquared = new double [Degree+1];

		// Folding 100 into the reciprocal makes CoeffVar a percentage. Example: StdDev 2.0 and
		// mean 40.0 give 5.0.
		double Mean = 100.0 / SelectedResponse.getMean();
		
		// Signif. of current and all lower degrees
		double SSSoFar = 0.0;
		int DFSoFar = 0;
		double TotalModelSS = TotalSS - MeanSS;
		int TotalModelDF = TotalDF - 1;

			for(int i=0;i<Degree+1; i++){
	           
				// ModelResidualMS comes from calculateModelFData, so this method must run after
				// calculateANOVAData.
				StdDev[i] = Math.sqrt(ModelResidualMS[i]);

				CoeffVar[i] = Mean * StdDev[i];

				// Signif. of current and all lower degrees
				SSSoFar = SSSoFar + (ModelSS[i]);

				RSquared[i] = SSSoFar / TotalModelSS;
				
				DFSoFar += ModelDF[i];

				// Example: TotalModelDF 9, TotalModelSS 100, SSSoFar 80 and DFSoFar 3 give 1 -
				// 9*20/(6*100) = 0.7.
				AdjRSquared[i] = 1.0 -  (TotalModelDF*(TotalModelSS - SSSoFar) / ( ( (TotalModelDF - DFSoFar)) * TotalModelSS) );

				}

	}

	public void appendModelStats(){
	
		TextArea.append("\n\nModel Statistics\n\n");
		TextArea.append("Model\tStdDev\tCoeffVar\tR^2\tAdj. R^2\tAliased?\n");
		
		for(int i=0;i<Degree+1; i++){

			TextArea.append(formatTextModelType(i) + "\t" 
								  + formatFDouble(StdDev[i]) + "\t"
								  + formatFDouble(CoeffVar[i])+ "\t"
								  + formatFDouble(RSquared[i]) + "\t"
								  + formatFDouble(AdjRSquared[i]) + "\t"
								  + modelAliased(i) + "\n"); 
			
		}
		
	}


	public void appendTextANOVATable(){ // writes to JTextArea
		
		TextArea.append("\n\nPlain-Text ANOVA Table (Sequential Sum of Squares)\n\n");
		TextArea.append("\t\tSum of\t\t\tMean\n");
		TextArea.append("Source\t\tSquares\t\tDF\tSquare\t\tF Value\t\tProb>F\t\tSignificant?\tAliased?\n");
		
		TextArea.append("Mean\t\t" + formatDouble(MeanSS) + "\t\t" + "1" + "\t" + formatFDouble(MeanSS) + "\t\t" + formatFDouble(MeanFValue) + "\t\t" + formatFDouble(MeanProbF) + "\t\t" + modelSignificant(MeanProbF) + "\n");
		
		for (int i=0; i<Degree+1; i++){
			
			TextArea.append(formatTextModelType(i) + "\t\t");
						
			TextArea.append(formatDouble(ModelSS[i]) + "\t\t");
		
			TextArea.append(ModelDF[i] + "\t");
			TextArea.append(formatModelDouble(ModelMS[i], ModelDF[i]) + "\t\t");
			
			TextArea.append(formatModelDouble(ModelFValue[i], ModelDF[i]) + "\t\t");

			TextArea.append(formatModelDouble(ModelProbF[i], ModelDF[i]) + "\t\t");

			TextArea.append(modelSignificant(ModelProbF[i]) + "\t\t");		
			TextArea.append(modelAliased(i) + "\n");
				 
		}
		
			TextArea.append("Residual\t\t" + formatDouble(ResidualSS) + "\t\t" + ResidualDF + "\t" + formatFDouble(ResidualMS) + "\n");
				
		TextArea.append("Total" + "\t\t" + formatDouble(TotalSS) + "\t\t" + TotalDF + "\n\n");
	}

	/**
	 * ModelIndex must be 0..9, the size of ModelTypes. Index 1 uses a shorter label than
	 * ModelTypes[1].
	 */
	public String formatTextModelType(int ModelIndex){
			String ModelName;
		ModelName = ModelTypes[ModelIndex];
		if(ModelIndex == 1) ModelName = "2 Var Int"; 
		return ModelName;	
	}

	public String modelAliased(int ModelIndex){
		// some designs may have fewer models than they might for default Degree
		boolean Aliased = false;
		try {
			// Vector.elementAt throws ArrayIndexOutOfBoundsException for an index past the marked
			// models, and that case prints an empty cell.
			Aliased = AliasedModels.elementAt(ModelIndex).booleanValue();
		}
		catch (ArrayIndexOutOfBoundsException e) {
			System.err.println("!! FitSummaryTab.modelAliased(): " + e);
			return "";
		}
		if (Aliased) 
			return "Aliased";
		else
			return "";	
	}

	
	/**
	 * The text returned completes an open "<TD " tag, so it has no leading '<' and ends with '>'.
	 */
	public String getSignificantColor(double TheProbF){
		// use HTML color for the significance text
		if (TheProbF <= SigThreshold)
			return "FONT COLOR=GREEN>";
		else if (TheProbF >= InsigThreshold)
			return "FONT COLOR=RED>";
		else return "FONT COLOR=YELLOW>";
	}

	
	/**
	 * ProbF values strictly between the two thresholds get no label.
	 */
	public String modelSignificant(double TheProbF){
		
		if (TheProbF <= SigThreshold){
			return "Significant";	
		}
		else if (TheProbF >= InsigThreshold)
			return "Not Significant";
		
		else return "";
								
		}
	
	
	public void calculateModelFData(){ 
		
		ModelResidualMS = new double [Degree+1];
		ModelFValue = new double [Degree+1];
		ModelProbF = new double [Degree+1];
		// this is Residual SS of the mean-only model: Total SS - Mean SS
		double SSR_0 = TotalSS - MeanSS;
		int DF0 = TotalDF - 1;
		// Example: MeanSS 128, SSR_0 40 and DF0 10 give 128 / 4 = 32.
		MeanFValue = MeanSS / (SSR_0 / DF0);
		MeanProbF  = 1.0 - Probability.fCDF(MeanFValue, 1.0, DF0);
		double SSSoFar = SSR_0;
		double DFSofar = DF0;
		for(int i=0;i<Degree+1; i++){
			// residual after fitting this and all lower degree models
			SSSoFar -= ModelSS[i];
			DFSofar -= ModelDF[i];
			// Once DFSofar reaches 0 this is a double division giving NaN or Infinity;
			// formatFDouble prints NaN as blank.
			ModelResidualMS[i] = SSSoFar / DFSofar;
			ModelFValue[i] = ModelMS[i] / ModelResidualMS[i];
			ModelProbF[i]  = 1.0 - Probability.fCDF(ModelFValue[i], ModelDF[i], DFSofar);
		}
	}
	

	public void calculateResidualMS(){
		ResidualMS = (ResidualSS) / ResidualDF;
	}


	public void calculateModelMSs(){
		ModelMS = new double [Degree+1];
		try{
			for (int i=0; i<Degree+1; i++){
				// The division is done in double, so a model with no terms gives 0.0/0 = NaN,
				// which formatModelDouble hides through its DF == 0 check.
				ModelMS[i] = ModelSS[i] / ModelDF[i];
				}
			}
		catch (ArithmeticException e){
			System.err.println("!! FitSummaryTab.calculateModelMSs()" + e);
		}
	
	}
	

	public void calculateModelSS(){
		
		int i;
		int NumTerms = SSRTerms.size();
		if (NonAliasedTerms.size() != NumTerms){
			System.err.println("!! Number of terms not equal to number of SS!");
			// On a mismatch ModelSS, ModelDF and the residual values keep whatever they held
			// before.
			return;
			}		
		ModelSS = new double [Degree+1];
		ModelDF = new int [Degree+1];
		// Starting from MeanSS makes ResidualSS what is left of TotalSS after the mean and all
		// fitted terms.
		double AllModelsSS = MeanSS;
		// ResidualDF subtracts NumTerms, which still counts the trailing "Total" entry, so that
		// entry stands in for the mean's one DF. Example: 12 runs and 5 fitted terms give SSRTerms
		// size 6 and ResidualDF 6.
		for (i=0; i<NumTerms-1; i++){ //last element is "Total"
			double TermSS = SSRTerms.elementAt(i).doubleValue();
			AllModelsSS += TermSS;
			String Term = NonAliasedTerms.elementAt(i);
			int Length = Term.length();
			// ModelSS[0] holds linear terms, ModelSS[1] 2-variable interactions, ModelSS[2] quadratic terms,
			// and higher indices the terms of that degree
			if (Length == 1){
				ModelSS[0] = ModelSS[0] + TermSS;
				ModelDF[0]++;
				}
			else if (Length == 2){
				// two-letter terms are either quadratic (one variable squared)
				// or 2-variable interactions
				if (Info.isQuadratic(Term)){
					ModelSS[2] = ModelSS[2] + TermSS;
					ModelDF[2]++;
					}
				else {
					ModelSS[1] = ModelSS[1] + TermSS;
					ModelDF[1]++;
					}
				}
			else if (Length > 2){
					// A term of three or more letters goes to the index equal to its length, e.g.
					// "ABC" to index 3 (Cubic), so ModelSS needs Degree >= the longest fitted
					// term's length.
					ModelSS[Length] = ModelSS[Length] + TermSS;
					ModelDF[Length]++;
				}
			else{
				System.err.println("!! FitSummaryTab.calculateModelSS(): Terms of degree " + Length + " not supported.");
				}	
			}
		ResidualSS = TotalSS - AllModelsSS;
		ResidualDF = TotalDF - NumTerms;		  	
	}

	
	public void calculateTotalDF(){
		TotalDF = Info.getNumExperiments();
	}
	
	
	public String formatObject(Object Number){
	
	String ReturnObj = "";
	try{
		double NumberParsed = (Double) Number;
		ReturnObj = formatDouble(NumberParsed);
	}
	catch (ClassCastException e){
		System.err.println("!! " + Number + " not a Double: " + e);
		return "";
	}
	
	return ReturnObj;
	}


	public String formatDouble(double Number) {
		double AbsNumber = Math.abs(Number);

		// NaN fails every comparison here and falls to the last branch, which is why that branch
		// checks for NaN.
		if (AbsNumber >= 0.0 && AbsNumber < EPSILON){
			// it's basically zero
			return "0.0";
		} else if (AbsNumber < Precision || AbsNumber > HUGE){
			// use scientific notation
		  	DecimalFormat ScientificFormatter = new DecimalFormat("#.##E0");
			return ScientificFormatter.format(Number);
		} else{
			// okay to format it with our own pattern
				String NumberString = String.valueOf(Number);
				if (NumberString.startsWith("NaN")) {
					return "NaN";
					} 
				return MyFormatter.format(Number);
		}
	}

	public String formatFDouble(double FNumber) {

		if (String.valueOf(FNumber).startsWith("NaN")) {
			return "";
			}

		else{
			return formatDouble(FNumber);	
		}		
	}

	
	public String formatModelDouble(double Number, int DF) {
		
		if (DF == 0){
			return "";
		}else{
			return formatFDouble(Number);
		}
	}

	public void setPrecision(){
		// Precision is the smallest magnitude the pattern's fractional digits can show, e.g.
		// ".####" gives .0001. A pattern with no ".#" suffix gives -1.
		if (DecimalPattern.endsWith(".#########"))
			Precision = .000000001;	
		else if (DecimalPattern.endsWith(".########"))
			Precision = .00000001;	
		else if (DecimalPattern.endsWith(".#######"))
			Precision = .0000001;	
		else if (DecimalPattern.endsWith(".######"))
			Precision = .000001;	
		else if (DecimalPattern.endsWith(".#####"))
			Precision = .00001;
		else if (DecimalPattern.endsWith(".####"))
			Precision = .0001;			
		else if (DecimalPattern.endsWith(".###"))
			Precision = .001;
		else if (DecimalPattern.endsWith(".##"))
			Precision = .01;	
		else if (DecimalPattern.endsWith(".#"))
			Precision = .1;
		else Precision = -1;
		}
	
	// forces the next init() to recalculate and redisplay everything,
	// even when the preferences have not changed
	public void setDesignChanged(){
		DesignChanged = true;
	}
	
	public void init(){
		double OldSigThreshold = SigThreshold;
		SigThreshold = DOEPreferences.getSignificanceThreshold();
		double OldInsigThreshold = InsigThreshold;
		InsigThreshold = DOEPreferences.getInsignificanceThreshold();
		int OldDegree = Degree;
		Degree = DOEPreferences.getMaxRSDegree();
		boolean OldTextANOVA = TextANOVA;
		TextANOVA = DOEPreferences.getTextANOVATable();
		String OldPattern = DecimalPattern;
		DecimalPattern = DOEPreferences.getANOVADecimalFormat();
		// The first call compares against field defaults (0, false and the empty pattern), so it
		// recalculates unless every preference matches them.
		if (prefsChanged(OldSigThreshold, OldInsigThreshold, OldDegree, OldTextANOVA, OldPattern) || DesignChanged){
			DesignChanged = false;
			MyFormatter = new DecimalFormat(DecimalPattern);
			setPrecision();
			// The flags are rebuilt before calculating, because setAliasedModels only ever sets
			// entries to true.
			AliasedModels = new Vector<Boolean>(Degree+1);
			for (int i=0; i<Degree+1; i++)
				AliasedModels.add(new Boolean(false));
			calculateANOVAData();
			calculateModelStats();
			
			updateEditorPane();
			updateTextArea();
			revalidate();
			// Sized after revalidate so the pane's height follows the new HTML content.
			EditorPane.setSize(EditorPane.getPreferredSize());

			}
		
		
	}


	public void updateEditorPane(){
		
		EditorPane.setText("");
		String HTML = "<html><body>"
					   + SelectedResponse.getResponseTable()
					   + SelectedResponse.getTransformationTable()
					   + getANOVATable()
					   + getModelStatsTable()
					   + "</body>"
					   + "</html>";
		 // setting the HTML may throw an EmptyStackException, which is ignored
		 try {
		 EditorPane.setText(HTML);
		 } catch (EmptyStackException e) {
		 }
		 }
	
	public String getModelStatsTable(){
		String Table = "<TABLE BORDER CELLPADDING=0>"
			+ "<TR><TH COLSPAN=6 ALIGN=CENTER BORDER=0>Model Statistics</em></TH></TR>"
			+ "<TR ALIGN=CENTER>"
			+ "<TH><FONT SIZE=-1>Model</FONT></TH>"
			+ "<TH><FONT SIZE=-1>Standard<br>Deviation</FONT></TH>"
			+ "<TH><FONT SIZE=-1>Coefficient of<BR>Variation</FONT></TH>"
			+ "<TH><FONT SIZE=-1>R&sup2</FONT></TH>"
			+ "<TH><FONT SIZE=-1>Adjusted R&sup2</FONT></TH>"
			+ "<TH><FONT SIZE=-1>Aliased?</FONT></TH>"
			+ "</TR>"
			+ getModelStatRows()
			+ "</TABLE>";
			return Table;
			}
	
	
	public String getModelStatRows(){
		String Row = new String();
		for(int i=0; i<Degree+1; i++)
			try {
				Row +=   "<TR ALIGN=RIGHT>"
					+ "<TD><FONT SIZE=-1>" + formatTextModelType(i) + "</FONT></TD>"
					+ "<TD><FONT SIZE=-1>" + formatFDouble(StdDev[i]) + "</FONT></TD>"
					+ "<TD><FONT SIZE=-1>" + formatFDouble(CoeffVar[i]) + "</FONT></TD>"
					+ "<TD><FONT SIZE=-1>" + formatFDouble(RSquared[i]) + "</FONT></TD>"
					+ "<TD><FONT SIZE=-1>" + formatFDouble(AdjRSquared[i]) + "</FONT></TD>"
					+ "<TD><FONT SIZE=-1>" + modelAliased(i) + "</FONT></TD>"
					+ "</TR>";
				}
			catch (ArrayIndexOutOfBoundsException e) {
				System.err.println("!! FitSummaryTab.getModelStatRows(): " + e);
				Row +=   "<TR ALIGN=CENTER>"
					+ "<TD>" + formatTextModelType(i) + "</TD>"
					+ "<TD>E</TD>"
					+ "<TD>R</TD>"
					+ "<TD>R</TD>"	
					+ "<TD>O</TD>"
					+ "<TD>R</TD>"	
					+ "</TR>";
				}
			// the statistics may not have been calculated yet
			catch (NullPointerException e) {
				System.err.println("!! FitSummaryTab.getModelStatRows(): " + e);
				Row +=   "<TR ALIGN=CENTER>"
					+ "<TD>" + formatTextModelType(i) + "</TD>"
					+ "<TD>E</TD>"
					+ "<TD>R</TD>"
					+ "<TD>R</TD>"	
					+ "<TD>O</TD>"
					+ "<TD>R</TD>"	
					+ "</TR>";
				}
			return Row;
	}
	
	
	public String getANOVATable(){
		
		String Table = "<TABLE BORDER CELLPADDING=0>"
					 + "<TR><TH COLSPAN=8 ALIGN=CENTER BORDER=0>ANOVA <em>(Sequential Sum of Squares)</em></TH></TR>"
					 + "<TR ALIGN=CENTER>"
					 + "<TH><FONT SIZE=-1>Source</FONT></TH>"
					 + "<TH><FONT SIZE=-1>Sum of<br>Squares</FONT></TH>"
					 + "<TH><FONT SIZE=-1>DF</FONT></TH>"
					 + "<TH><FONT SIZE=-1>Mean<br>Square</FONT></TH>"
					 + "<TH><FONT SIZE=-1>F Value</FONT></TH>"
					 + "<TH><FONT SIZE=-1>Prob > F</FONT></TH>"
					 + "<TH><FONT SIZE=-1>Significant?</FONT></TH>"		
					 + "<TH><FONT SIZE=-1>Aliased?</FONT></TH>"
					 + "</TR>"
					 + "<TR ALIGN=RIGHT>"
					 + "<TD><FONT SIZE=-1>Mean</FONT></TH>"
					 + "<TD><FONT SIZE=-1>" + formatDouble(MeanSS) + "</FONT></TD>"
					 + "<TD><FONT SIZE=-1>1</FONT></TD>"
					 + "<TD><FONT SIZE=-1>" + formatDouble(MeanSS)  + "</FONT></TD>"
					 + "<TD><FONT SIZE=-1>" + formatFDouble(MeanFValue) + "</FONT></TD>"
					 + "<TD><FONT SIZE=-1>" + formatFDouble(MeanProbF) + "</FONT></TD>"		
					 + "<TD " + getSignificantColor(MeanProbF)
							  + "<FONT SIZE=-1>" + modelSignificant(MeanProbF) + "</FONT></TD>"
					 + "<TD><FONT SIZE=-1></FONT></TD>"
					 + "</TR>"					 
					 + getANOVARows()					 
					 + "</TABLE>";
		return Table;
		}

	public String getANOVARows(){
		String Row = new String();
		for (int i=0; i<Degree+1; i++){
		try {
			Row +=   "<TR ALIGN=RIGHT>"
					 + "<TD><FONT SIZE=-1>" + formatTextModelType(i) + "</FONT></TD>"
					 + "<TD><FONT SIZE=-1>" + formatDouble(ModelSS[i]) + "</FONT></TD>"
					 + "<TD><FONT SIZE=-1>" + ModelDF[i] + "</FONT></TD>"
					 + "<TD><FONT SIZE=-1>" + formatModelDouble(ModelMS[i], ModelDF[i])  + "</FONT></TD>"
					 + "<TD><FONT SIZE=-1>" + formatModelDouble(ModelFValue[i], ModelDF[i]) + "</FONT></TD>"
					 + "<TD><FONT SIZE=-1>" + formatModelDouble(ModelProbF[i], ModelDF[i]) + "</FONT></TD>"
					 + "<TD " + getSignificantColor(ModelProbF[i])
							  + "<FONT SIZE=-1>" + modelSignificant(ModelProbF[i]) + "</FONT></TD>"
					 + "<TD><FONT SIZE=-1>" + modelAliased(i) + "</FONT></TD>"
					 + "</TR>";
			}
			catch (ArrayIndexOutOfBoundsException e) {
				System.err.println("!! FitSummaryTab.getANOVARows(): " + e);
				Row +=   "<TR ALIGN=CENTER>"
					+ "<TD>" + formatTextModelType(i) + "</TD>"
					+ "<TD>E</TD>"
					+ "<TD>R</TD>"
					+ "<TD>R</TD>"	
					+ "<TD>O</TD>"
					+ "<TD>R</TD>"	
					+ "<TD>!</TD>"
					+ "</TR>";
				}
			// the ANOVA data may not have been calculated yet
			catch (NullPointerException e) {
				System.err.println("!! FitSummaryTab.getANOVARows(): " + e);
				Row +=   "<TR ALIGN=CENTER>"
					+ "<TD>" + formatTextModelType(i) + "</TD>"
					+ "<TD>E</TD>"
					+ "<TD>R</TD>"
					+ "<TD>R</TD>"	
					+ "<TD>O</TD>"
					+ "<TD>R</TD>"	
					+ "<TD>!</TD>"
					+ "</TR>";
				}
			}
		Row += "<TR ALIGN=RIGHT>"
			 + "<TD><FONT SIZE=-1>Residual</FONT></TH>"
			 + "<TD><FONT SIZE=-1>" + formatDouble(ResidualSS) + "</FONT></TD>"
			 + "<TD><FONT SIZE=-1>" + ResidualDF + "</FONT></TD>"
			 + "<TD><FONT SIZE=-1>" + formatFDouble(ResidualMS) + "</FONT></TD>"
			 + "<TD COLSPAN=3 BORDER=0><FONT SIZE=-1></FONT></TD>"
			 + "</TR>"
			 + "<TR ALIGN=RIGHT>"
			 + "<TD><FONT SIZE=-1>Total</FONT></TH>"
			 + "<TD><FONT SIZE=-1>" + formatDouble(TotalSS) + "</FONT></TD>"
			 + "<TD><FONT SIZE=-1>" + TotalDF + "</FONT></TD>"
			 + "<TD COLSPAN=4 BORDER=0><FONT SIZE=-1></FONT></TD>"
			 + "</TR>";
		return Row;
	}

	
	public boolean prefsChanged(double TheOldSigThreshold, double TheOldInsigThreshold, int TheOldDegree, boolean TheOldTextANOVA, String TheOldPattern){

		if ((TheOldSigThreshold == SigThreshold) && (TheOldInsigThreshold == InsigThreshold) && (TheOldDegree == Degree) && (TheOldTextANOVA == TextANOVA) && (TheOldPattern.compareTo(DecimalPattern) == 0))
			return false;
		else return true;
		
		}

	
	public String getExportableText(){
		// In HTML, "<plaintext>" makes everything after it show as raw text, so the tab-separated
		// text area follows the HTML tables.
		return EditorPane.getText() + "\n<plaintext>" + TextArea.getText();
		
	}
	
	
	public String getExportFileName(){
		// The colon is replaced because it is not allowed in file names on some platforms.
		String ResponseName = SelectedResponse.getFullName().replace(':', '-');
		return new String(DOEFrame.getStudyName() + "_" + ResponseName + "_FitSummary.html");
		}

}
