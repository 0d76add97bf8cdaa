/*
 * Collects one distribution result and prints it as text or CSV. A caller builds it with bounds, a
 * step size and a bin count, which fix the size of the PDF and CDF arrays. The addPDFValue and
 * addCDFValue methods then fill the arrays in bin order, and the two out-of-bounds setters fill
 * single slots. printResults and printResultsCSV rebuild each bin's range from the left bound by
 * adding the step size, so they depend on the arrays being filled from the lowest bin up.
 * loadModel copies the bounds and PDF arrays into a database model.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.database.legacy.models.DistributionResultsModel;
import edu.illinois.mobius.core.database.legacy.models.ResultsModel;

import java.io.PrintWriter;
import java.util.Vector;

public
class DistributionResultsObject extends ResultsObject {

	/**
	 * When true, the printers add a row below the left bound and a row above the right bound, and
	 * printResults also writes the CDF rows.
	 */
	boolean DoingOutOfBounds;
	
	double TheLeftBound;
	double TheRightBound;
	double TheStepSize;
	/**
	 * Bin count and the length of all eight PDF and CDF arrays.
	 */
	int TheNumber;

	double PDFBelowLowerBoundValue;
	double PDFBelowLowerBoundLowerConf;
	double PDFBelowLowerBoundUpperConf;
	int PDFBelowLowerBoundSamples;

	double PDFAboveUpperBoundValue;
	double PDFAboveUpperBoundLowerConf;
	double PDFAboveUpperBoundUpperConf;
	int PDFAboveUpperBoundSamples;

	/**
	 * Next free PDF slot; it never passes TheNumber, because a full array throws before the
	 * increment.
	 */
	int PDFIndex;
	double[] PDFValues;
	double[] PDFLowerConfs;
	double[] PDFUpperConfs;
	int[] PDFSamples;

	int CDFIndex;
	double[] CDFValues;
	double[] CDFLowerConfs;
	double[] CDFUpperConfs;
	int[] CDFSamples;

	/**
	 * Static, so every instance shares it, and each printResults call assigns it again.
	 */
	static String Empty;

	public
	DistributionResultsObject(
		int pvnumber, 
		String theName, 
		boolean doingOutOfBounds,
		double theLeftBound,
		double theRightBound,
		double theStepSize,
		int theNumber,
		String start,
		String end
	) {
		super( pvnumber, theName, start, end );

		TheLeftBound = theLeftBound;
		TheRightBound = theRightBound;
		TheStepSize = theStepSize;
		TheNumber = theNumber;
		DoingOutOfBounds = doingOutOfBounds;

		TheNumber = theNumber;

		PDFBelowLowerBoundValue = 0.0;
		PDFBelowLowerBoundLowerConf = 0.0;
		PDFBelowLowerBoundUpperConf = 0.0;
		PDFBelowLowerBoundSamples = 0;

		PDFAboveUpperBoundValue = 0.0;
		PDFAboveUpperBoundLowerConf = 0.0;
		PDFAboveUpperBoundUpperConf = 0.0;
		PDFAboveUpperBoundSamples = 0;

		// A TheNumber of zero gives empty arrays, and every later addPDFValue or addCDFValue call
		// only logs an error.
		PDFValues = new double[TheNumber];
		PDFLowerConfs = new double[TheNumber];
		PDFUpperConfs = new double[TheNumber];
		PDFSamples = new int[TheNumber];

		CDFValues = new double[TheNumber];
		CDFLowerConfs = new double[TheNumber];
		CDFUpperConfs = new double[TheNumber];
		CDFSamples = new int[TheNumber];

		PDFIndex = 0;
		CDFIndex = 0;
	}

	public void
	addPDFValue(double theValue, double theLowerConf, double theUpperBound, int samples) {
		try {
			PDFValues[PDFIndex] = theValue;
			PDFLowerConfs[PDFIndex] = theLowerConf;
			PDFUpperConfs[PDFIndex] = theUpperBound;
			PDFSamples[PDFIndex] = samples;
			PDFIndex++;
		}
		catch(ArrayIndexOutOfBoundsException e) {
			System.err.println("!! DistResultsObject.addPDFValue(): " + e);
		}
	}

	public void
	addPDFBelowLowerBound(double theValue, double theLowerConf, double theUpperConf, int samples) {
		try {
			PDFBelowLowerBoundValue = theValue;
			PDFBelowLowerBoundLowerConf = theLowerConf;
			PDFBelowLowerBoundUpperConf = theUpperConf;
			PDFBelowLowerBoundSamples = samples;
		}
		catch(ArrayIndexOutOfBoundsException e) {
			System.err.println("!! DistResultsObject.addPDFBelowLowerBound(): " + e);
		}
	}

	public void
	addPDFAboveUpperBound(double theValue, double theLowerConf, double theUpperConf, int samples) {
		try {
			PDFAboveUpperBoundValue = theValue;
			PDFAboveUpperBoundLowerConf = theLowerConf;
			PDFAboveUpperBoundUpperConf = theUpperConf;
			PDFAboveUpperBoundSamples = samples;
		}
		catch(ArrayIndexOutOfBoundsException e) {
			System.err.println("!! DistResultsObject.addPDFAboveUpperBound(): " + e);
		}
	}

	public void
	addCDFValue(double theValue, double theLowerConf, double theUpperConf, int samples) {
		try {
			CDFValues[CDFIndex] = theValue;
			CDFLowerConfs[CDFIndex] = theLowerConf;
			CDFUpperConfs[CDFIndex] = theUpperConf;
			CDFSamples[CDFIndex] = samples;

			CDFIndex++;
		}
		catch(ArrayIndexOutOfBoundsException e) {
			System.err.println("!! DistributionResultsObject.addCDFValue(): " + e);
		}
	}

	public String
	resultType() {
		// Written into the type column of each CSV row.
		return new String("Distribution");
	}
	
    public void
    printResults( PrintWriter theWriter )
    {
		
		theWriter.println( _strFormat.format(ResultName) + "  " + _timeFormat.format(getTimeString()) );

		// Whatever the out-of-bounds branch sets here is replaced when the range loop sets i back
		// to 0.
		int i = 0;
		
		// Pad for left cells..
		Empty = "" + _rangeFormat.format(" ") + " ";
				
		// Below Lower Bound..
		if (DoingOutOfBounds) {
			printLine(
				theWriter,
				Empty,
				"< " + _rangeFormat.format(TheLeftBound),
				PDFBelowLowerBoundValue, 
				PDFBelowLowerBoundLowerConf, 
				PDFBelowLowerBoundUpperConf,
				PDFBelowLowerBoundSamples,
				"f"
			);
			i++;
		}

		double Left = TheLeftBound;
		// Left and Right both start at the left bound, so bin 0 is the single point X = a and each
		// later bin covers one step. For example, with a=0, step 1, 4 bins and b=3, the rows are
		// X=0, 0<X<=1, 1<X<=2 and 2<X<=3.
		double Right = TheLeftBound;

		// Range..
		for (i = 0; i < TheNumber; i++) {
			String leftstr;
			String rightstr;

			if (i == 0) {
				leftstr = Empty;
				rightstr = "= " + _rangeFormat.format(TheLeftBound);
			}
			else if (i == TheNumber - 1) {
				leftstr = _rangeFormat.format(Left) + "<";
				// The last bin prints TheRightBound rather than the summed Right, so its label
				// does not depend on rounding from adding the step many times.
				rightstr = "<=" + _rangeFormat.format(TheRightBound);
			}
			else {
				leftstr = _rangeFormat.format(Left) + "<";
				rightstr = "<=" + _rangeFormat.format(Right);
			}

			printLine(
				theWriter,
				leftstr,
				rightstr,
				PDFValues[i], 
				PDFLowerConfs[i], 
				PDFUpperConfs[i],
				PDFSamples[i],
				"f"
			);

			Left = Right;

			Right += TheStepSize;
		}
				
		// Above Upper Bound..
		if (DoingOutOfBounds) {
			printLine(
				theWriter,
				Empty,
				"> " + _rangeFormat.format(TheRightBound),
				PDFAboveUpperBoundValue, 
				PDFAboveUpperBoundLowerConf, 
				PDFAboveUpperBoundUpperConf,
				PDFAboveUpperBoundSamples,
				"f"
			);

			// The CDF rows restart from the left bound, so the first CDF row is X <= a.
			Right = TheLeftBound;

			// CDF box..
			for (i = 0; i < CDFValues.length - 1; i++) {
				printLine(
					theWriter,
					Empty,
					"<=" + _rangeFormat.format(Right),
					CDFValues[i], 
					CDFLowerConfs[i], 
					CDFUpperConfs[i],
					CDFSamples[i],
					"F"
				);

				Right += TheStepSize;
			}

			printLine(
				theWriter,
				Empty,
				"<=" + _rangeFormat.format(TheRightBound),
				CDFValues[i], 
				CDFLowerConfs[i], 
				CDFUpperConfs[i],
				CDFSamples[i],
				"F"
			);
		}
    }

	protected void
	printLine(
		PrintWriter theWriter, 
		String LSide, 
		String RSide, 
		double value,
		double lower, 	
		double upper,
		int samples,
		String prob
	) {
		// Writes one line such as "  f(0<X<=1)=p [lo, hi] (n samples)"; prob is "f" for PDF rows
		// and "F" for CDF rows.
		theWriter
        .println(
        	"  "
        	+ prob
        	+ "("
        	+ LSide
        	+ "X"
        	+ RSide
        	+ ")="
        	+ _probFormat.format(value)
			+ " ["
            + _probFormat.format(lower)
            + ", "
            + _probFormat.format(upper)
            + "] ("
            + samples
            + " samples)"
        );
	}

	public void
	printHeaderCSV(PrintWriter theWriter, String ExpName) {
		Vector<String> header = new Vector<String>();
		header.add(ExpName);
		header.add("ResultType");
		header.add("Name");
		header.add("Start Time");
		header.add("End Time");
		header.add("a");
		header.add("b");
		header.add("Row Description");
		header.add("PDF f(x)");
		header.add("PDF Lower Confidence Level");
		header.add("PDF Upper Confidence Level");
		header.add("PDF Num Samples");

		// The five CDF columns are added when DoingOutOfBounds is set or when range rows will be written.
		if (DoingOutOfBounds || TheNumber > 0) {
			header.add("Row Description");
			header.add("CDF F(x)");
			header.add("CDF Lower Confidence Level");
			header.add("CDF Upper Confidence Level");
			header.add("CDF Num Samples");
		}

		// A blank line goes before the header row.
		theWriter.println("");
		printVector(theWriter,header);	
	}

    public void 
	printVector(PrintWriter theWriter, Vector<String> line) {
		// Expects at least one element, since element 0 is read without a size check.
		theWriter.print(line.elementAt(0));
		for (int n = 1; n < line.size(); n++)
			theWriter.print("," + line.elementAt(n));
        theWriter.println("");
    }

	/*
	 * Writes one CSV row per PDF bin (with its CDF value), plus the
	 * out-of-bounds rows when they are tracked.
	 */
    public void
    printResultsCSV( PrintWriter theWriter, String ExpName ) {

		// Below Lower Bound..
		if (DoingOutOfBounds) {
			printLineCSV(
				theWriter,
				ExpName,
				resultType(),
				StartTime,
				EndTime,
				TheLeftBound,
				TheLeftBound,
				"f(X<a)",
				PDFBelowLowerBoundValue, 
				PDFBelowLowerBoundLowerConf, 
				PDFBelowLowerBoundUpperConf,
				PDFBelowLowerBoundSamples,
				"",
				0.0,
				0.0,
				0.0,
				0
			);
		}

		// Same bin walk as printResults: row 0 has a = b = left bound, and each later row has a =
		// previous b and b one step higher.
		double Left = TheLeftBound;
		double Right = TheLeftBound;
		String desc;

		// Range..
		for (int n = 0; n < TheNumber; n++) {
			if (n == 0)
				desc = "f(X=a)";
			else 
				desc = "f(a<X<=b)";

			printLineCSV(
				theWriter,
				ExpName,
				resultType(),
				StartTime,
				EndTime,
				Left,
				Right,
				desc,
				PDFValues[n], 
				PDFLowerConfs[n], 
				PDFUpperConfs[n],
				PDFSamples[n],
				"F(X<=b)",
				CDFValues[n], 
				CDFLowerConfs[n], 
				CDFUpperConfs[n],
				CDFSamples[n]
			);

			Left = Right;
			Right += TheStepSize;
		}

		// Above Upper Bound..
		if (DoingOutOfBounds) {
			
			printLineCSV(
				theWriter,
				ExpName,
				resultType(),
				StartTime,
				EndTime,
				TheRightBound,
				TheRightBound,
				"f(X>a)",
				PDFAboveUpperBoundValue, 
				PDFAboveUpperBoundLowerConf, 
				PDFAboveUpperBoundUpperConf,
				PDFAboveUpperBoundSamples,
				"",
				0.0,
				0.0,
				0.0,
				0
			);
		}

		// The trailing blank line ends this result's block of CSV rows.
		theWriter.println("");

    }

    protected void
	printLineCSV(
		PrintWriter theWriter,
		String ExpName,
		String TypeName,
		String start,
		String end,
		double LSide, 
		double RSide, 
		String pdfdesc,
		double pdfvalue, 
		double pdflowerconf, 
		double pdfupperconf,
		int pdfsamples,
		String cdfdesc,
		double cdfvalue,
		double cdflowerconf,
		double cdfupperconf,
		int cdfsamples
	) {
		theWriter.print(
        	ExpName
        	+ ","
        	+ TypeName
        	+ ","
        	+ ResultName
        	+ ","
        	+ start
        	+ ","
        	+ end
        	+ ","
        	+ _rangeFormat.format(LSide)
        	+ ","
        	+ _rangeFormat.format(RSide)
        	+ ","
        	+ pdfdesc
       	 	+ ","
        	+ _probFormat.format(pdfvalue)
			+ ","
            + _probFormat.format(pdflowerconf)
            + ","
            + _probFormat.format(pdfupperconf)
            + ","
            + pdfsamples
       	);	

		// An empty cdfdesc, as in the out-of-bounds rows, omits the five CDF columns, so those
		// rows are five fields shorter.
		if (cdfdesc.length() > 0) {
			theWriter.print(
        		","
        		+ cdfdesc
        		+ ","
        		+ _probFormat.format(cdfvalue)
				+ ","
            	+ _probFormat.format(cdflowerconf)
            	+ ","
            	+ _probFormat.format(cdfupperconf)
            	+ ","
            	+ cdfsamples
        	);
		}

		theWriter.println("");
	}

	/**
	 * The getters return the internal arrays themselves, so writes through them change this
	 * object.
	 */
	public double[] getPDFValues() { return PDFValues; }
	public double[] getPDFLowerConfs() { return PDFLowerConfs; }
	public double[] getPDFUpperConfs() { return PDFUpperConfs; }
	public int[] getPDFSamples() { return PDFSamples; }
	public double[] getCDFValues() { return CDFValues; }
	public int[] getCDFSamples() { return CDFSamples; }
	public double[] getCDFLowerConfs() { return CDFLowerConfs; }
	public double[] getCDFUpperConfs() { return CDFUpperConfs; }
	public double getLeftBound() { return TheLeftBound; }
	public double getRightBound() { return TheRightBound; }
	public double getStepSize() { return TheStepSize; }
	public int getNumber() { return TheNumber; }
	public boolean getOutOfBounds() { return DoingOutOfBounds; }

	public DistributionResultsModel
	getModel() {
		// Builds a fresh model and fills it through loadModel.
		DistributionResultsModel drm = new DistributionResultsModel();
		loadModel(drm);
		return drm;
	}

	/**
	 * First tells superclass to load appropriately, then tries to load the 
	 * contents of this class to the argument model.  Although paramater is 
	 * a ResultsModel, works only if it is a DistributionResultsModel.
	 * 
	 * @param rm  The model to load
	 */
	protected void
	loadModel(ResultsModel rm) {
		super.loadModel(rm);
		if (rm instanceof DistributionResultsModel) {
			DistributionResultsModel drm = (DistributionResultsModel)rm;
			drm.setLeftBound(getLeftBound());
			drm.setNumber(getNumber());
			drm.setPDFLowerConfs(getPDFLowerConfs());
			drm.setPDFSamples(getPDFSamples());
			drm.setPDFUpperConfs(getPDFUpperConfs());
			drm.setPDFValues(getPDFValues());
			drm.setRightBound(getRightBound());
			drm.setStepSize(getStepSize());
		}
	}
}
