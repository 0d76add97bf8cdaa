package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

/**
 * Defines parameters that the DOE study, and supporting windows, use. The
 * parameters are accessible via static methods.
 * <P>
 * <U>Class Fields/Parameters/Design Rationale:</U>
 * <P>
 * The following are complete listing of the parameters and are all declared as
 * static. The constructor sets default values; any values set there are
 * <B>overwritten</B> by readObject:
 * <UL>
 * <LI><B>SignificanceThreshold</B>: This defines the level of the Alpha
 * parameter -- experimental terms whose P values are below this threshold are
 * considered significant.</LI>
 * <LI><B>InsignificanceThreshold</B>: This defines the level at which
 * experimental terms are considered insignificant.</LI>
 * <LI><B>MaxRSDegree</B>: A response surface model may be estimated that
 * includes terms up to a certain degree. For example, X1, X2, X1*X1,
 * X1*X1*X1, X1*X1*X2 (if X1 and X2 represent factors to study) is a model
 * of degree 3 for two factors. The following patterns/classes of factors are
 * supported:
 * <OL>
 * <LI>Degree 1: X1, X2, ... Xn</LI>
 * <LI>Degree 2: Degree 1, X1*X1, X1*X2, X1*X3, ... X1*Xn, X2*X2, X2* X3, ...
 * X2*Xn, ... Xn*Xn.</LI>
 * <LI>Degree 3: Degree 2, X1*X1*X1, X1*X1*X2, X1*X1*X3, ..., X1*X1*Xn,
 * X1*X2*X2, X1*X2*X3, ..., X1*X2*Xn, ..., X1*Xn*Xn, X2*X2*X2,
 * X2*X2*X3, ..., X2*Xn*Xn, ... Xn*Xn*Xn.</LI>
 * </OL>
 * </LI>
 * <LI><B>MaxWindowHeight/MaxWindowWidth</B>: These are the maximum sizes for
 * the various DOE screens</LI>
 * <LI><B>ANOVADecimalFormat</B>: The decimal format of numbers in the ANOVA
 * Window Table.</LI>
 * <LI><B>PlotDecimalFormat</B>: This is the decimal format used on various
 * plots in the DOE Study. The default format is for two digits after the
 * decimal point.</LI>
 * <LI><B>PointPredictionDecimalFormat</B>: This is the format used to show the
 * Point Prediction results and in the text field for entering these values.</LI>
 * <LI><B>UseExponentFont</B>: If true then exponents of exponential number
 * representations use a superscript font; otherwise a standard font is used
 * with a ^ character before the exponent.</LI>
 * <LI><B>TextANOVATable</B>: If true then the ANOVA table will be displayed as
 * a text table. Otherwise a HTML table will be used to display it.</LI>
 * <LI><B>ClassVersion, Debug:</B> These have their usual meaning in all other
 * classes</LI>
 * </UL>
 */
public class DOEPreferences {
	private static final boolean Debug = false;
	/**
	 * Written after the class tag in writeObject. readObject does not check it.
	 */
	private static final int ClassVersion = 1;

	/**
	 * This defines the level of the Alpha parameter -- experimental terms whose
	 * P values are below this threshold are considered significant.
	 */
	private static double SignificanceThreshold;

	/**
	 * This defines the level at which experimental terms are considered
	 * insignificant.
	 */
	private static double InsignificanceThreshold;

	/**
	 * This is the maximum height of any DOE-Analysis window
	 */
	private static int MaxWindowHeight;

	/**
	 * This is the maximum width of any DOE-Analysis window
	 */
	private static int MaxWindowWidth;

	/**
	 * This is the decimal format used in the ANOVA table. The format should
	 * <B>Not</B> be a scientific format.
	 */
	private static String ANOVADecimalFormat;

	/**
	 * This is the decimal format used in 2D and 3D plots and for replicate
	 * values in the relevant window.
	 */
	private static String PlotDecimalFormat;

	/**
	 * This is the decimal format used to display maximum and minimum ranges and
	 * for entering a point prediction. If this value is not set it is the below
	 * default. The format should <B>Not</B> be a scientific format.
	 */
	private static String PointPredictionDecimalFormat;

	/**
	 * This flag controls whether exponents in exponential numbers use a
	 * superscript font.
	 */
	private static boolean UseExponentFont;

	/**
	 * This flag controls whether the ANOVA table is output as text -- if false
	 * then a HTML table will be used. Text will be a fixed pitch font so will
	 * be aligned properly
	 */
	private static boolean TextANOVATable;

	/**
	 * This controls the maximum degree of a response surface. Please see the
	 * above comment block for further details.
	 */
	private static int MaxRSDegree;

	/**
	 * Default Constructor. Sets values to hard coded defaults.
	 */
	public DOEPreferences() {
		// Set Default Values
		SignificanceThreshold = 0.05;
		// All fields are static, so constructing any DOEPreferences resets the preferences shared
		// by every DOE window to these defaults. Before any instance exists, they hold Java's zero
		// values: 0, false and null formats.
		InsignificanceThreshold = 0.1;

		// Formats use DecimalFormat pattern syntax. "#.####" prints at most four digits after the
		// point and drops trailing zeros.
		ANOVADecimalFormat = "#.####";
		PlotDecimalFormat = "#.##";
		PointPredictionDecimalFormat = "#.#####";
		UseExponentFont = false;
		TextANOVATable = false;
		// Degrees 1 to 3 are the patterns listed in the class comment.
		MaxRSDegree = 3;

		// Window limits in pixels.
		MaxWindowHeight = 700;
		MaxWindowWidth = 1000;

	}

	/**
	 * This sets the UseExponentFont parameter (which defaults to false)
	 */
	public static void setUseExponentFont(boolean TheUseExponentFont) {
		UseExponentFont = TheUseExponentFont;
	}

	/**
	 * This returns the UseExponentFont parameter (which defaults to false)
	 */
	public static boolean getUseExponentFont() {
		return UseExponentFont;
	}

	/**
	 * This sets the TextANOVATable parameter (which defaults to false)
	 */
	public static void setTextANOVATable(boolean TheTextANOVATable) {
		TextANOVATable = TheTextANOVATable;
	}

	/**
	 * This returns the TextANOVATable parameter (which defaults to false)
	 */
	public static boolean getTextANOVATable() {
		return TextANOVATable;
	}

	/**
	 * This sets the decimal format used in the ANOVA Table. The format should
	 * <B>Not</B> use a scientific format. The default format is "#.####",
	 * which gives four digits after the decimal point.
	 */
	public static void setANOVADecimalFormat(String TheANOVADecimalFormat) {
		ANOVADecimalFormat = TheANOVADecimalFormat;
	}

	/**
	 * This returns the decimal format used in the ANOVA Table.
	 */
	public static String getANOVADecimalFormat() {
		return ANOVADecimalFormat;
	}

	/**
	 * This sets the decimal format used in 2D and 3D plots and with replicate
	 * observations.
	 */
	public static void setPlotDecimalFormat(String ThePlotDecimalFormat) {
		PlotDecimalFormat = ThePlotDecimalFormat;
	}

	/**
	 * This returns the PlotDecimalFormat parameter.
	 */
	public static String getPlotDecimalFormat() {
		return PlotDecimalFormat;
	}

	/**
	 * This sets the decimal format used for point prediction.
	 */
	public static void setPointPredictionDecimalFormat(
			String ThePPDecimalFormat) {
		PointPredictionDecimalFormat = ThePPDecimalFormat;
	}

	/**
	 * This returns the decimal format used point prediction
	 */
	public static String getPointPredictionDecimalFormat() {
		return PointPredictionDecimalFormat;
	}

	/**
	 * This sets the maximum height any DOE study associated window can be -- it
	 * defaults to 700
	 */
	public static void setMaxWindowHeight(int TheMaxWindowHeight) {
		MaxWindowHeight = TheMaxWindowHeight;
	}

	/**
	 * This return the value of the MaxWindowHeight parameter
	 */
	public static int getMaxWindowHeight() {
		return MaxWindowHeight;
	}

	/**
	 * This sets the maximum width any DOE study associated window can be -- it
	 * defaults to 1000
	 */
	public static void setMaxWindowWidth(int TheMaxWindowWidth) {
		MaxWindowWidth = TheMaxWindowWidth;
	}

	/**
	 * This return the value of the MaxWindowWidth parameter
	 */
	public static int getMaxWindowWidth() {
		return MaxWindowWidth;
	}

	/**
	 * This sets the significance threshold (see comment block above for
	 * details). This defaults to 0.05
	 */
	public static void setSignificanceThreshold(double TheSigThreshold) {
		// Stored as given, with no range check; any double is accepted.
		SignificanceThreshold = TheSigThreshold;
	}

	/**
	 * This returns the significance Threshold
	 */
	public static double getSignificanceThreshold() {
		return SignificanceThreshold;
	}

	/**
	 * This sets the insignificance threshold (see comment block above for
	 * details)
	 */
	public static void setInsignificanceThreshold(double TheInsigThreshold) {
		InsignificanceThreshold = TheInsigThreshold;
	}

	/**
	 * This returns the insignificance threshold
	 */
	public static double getInsignificanceThreshold() {
		return InsignificanceThreshold;
	}

	/**
	 * This sets the maximum response surface degree to estimate (see comment
	 * block above for details).
	 */
	public static void setMaxRSDegree(int TheMaxRSDegree) {
		// Stored as given. Nothing here limits it to the supported degrees 1 to 3.
		MaxRSDegree = TheMaxRSDegree;
	}

	/**
	 * This returns the MaxRSDegree parameter.
	 */
	public static int getMaxRSDegree() {
		return MaxRSDegree;
	}

	/**
	 * This reads the Object (of this class) from TheReader
	 */
	public void readObject(SaveFileReader TheReader) {

		// Save files are matched by this tag string, which keeps the "Mobius.Studies.DOEStudy"
		// prefix rather than this package name. It must equal the tag writeObject writes, or files
		// already written under it can no longer be read.
		if (TheReader
				.isStartOfClass("Mobius.Studies.DOEStudy.DOEPreferences")) {
			// Fields are read in the order writeObject writes them. On a mismatched tag nothing is
			// read and the current static values remain. A matching entry overwrites the
			// preferences for every DOE window at once.
			SignificanceThreshold = TheReader
					.readDoubleField("SignificanceThreshold");
			InsignificanceThreshold = TheReader
					.readDoubleField("InsignificanceThreshold");

			MaxWindowHeight = TheReader.readIntField("MaxWindowHeight");
			MaxWindowWidth = TheReader.readIntField("MaxWindowWidth");
			ANOVADecimalFormat = TheReader.readStringField("ANOVADecimalFormat");
			PlotDecimalFormat = TheReader.readStringField("PlotDecimalFormat");
			PointPredictionDecimalFormat = TheReader
					.readStringField("PointPredictionDecimalFormat");
			UseExponentFont = TheReader.readBooleanField("UseExponentFont");
			TextANOVATable = TheReader.readBooleanField("TextANOVATable");
			MaxRSDegree = TheReader.readIntField("MaxRSDegree");
		}

		// In any case go to end of class
		TheReader.skipToEndOfClassDefinition();
	}

	/**
	 * This writes the Object (of this class) to TheWriter
	 */
	public void writeObject(SaveFileWriter TheWriter) {
		// The write order matches the read order in readObject. A new field must be added to both,
		// in the same position.
		TheWriter
				.writeStartOfClass(
						"Mobius.Studies.DOEStudy.DOEPreferences",
						ClassVersion);

		TheWriter.writeDoubleField("SignificanceThreshold",
				SignificanceThreshold);
		TheWriter.writeDoubleField("InsignificanceThreshold",
				InsignificanceThreshold);
		TheWriter.writeIntField("MaxWindowHeight", MaxWindowHeight);
		TheWriter.writeIntField("MaxWindowWidth", MaxWindowWidth);
		TheWriter.writeStringField("ANOVADecimalFormat", ANOVADecimalFormat);
		TheWriter.writeStringField("PlotDecimalFormat", PlotDecimalFormat);
		TheWriter.writeStringField("PointPredictionDecimalFormat",
				PointPredictionDecimalFormat);
		TheWriter.writeBooleanField("UseExponentFont", UseExponentFont);
		TheWriter.writeBooleanField("TextANOVATable", TextANOVATable);
		TheWriter.writeIntField("MaxRSDegree", MaxRSDegree);

		TheWriter.writeEndOfClass();

	}
}
