/*
 * Abstract base for gate vertices that hold a function text and, when hasPredicate is set, a
 * predicate text, draw the gate shape, and check that text against the net's place names.
 * Subclasses provide makeMirror and makeNormal, which rebuild Shape; Draw calls one of them before
 * each fill, so the outline always follows MirrorImage. validateGate checks the predicate and then
 * the function for emptiness and unknown place names. On the first error it opens a
 * BaseGateAttributeDialog, which calls back into validatePlaceNames while the user edits.
 */
package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.util.Vector;

////////////////////////////////////////////////////////////////////////////////
//
// BaseGatePanelObject class
//
////////////////////////////////////////////////////////////////////////////////

public abstract class BaseGatePanelObject extends BaseVertexClass {

	/**
	 * Which orientation Draw rebuilds Shape in; toggled by flip.
	 */
	protected boolean MirrorImage;
	protected Polygon Shape;

	protected static Color OuterColor;

	protected String Predicate;
	public String Function;
	protected Color NormalColor;
	protected Color HighlightedColor;
	protected Color SelectedColor;
	private final static boolean UseBorders = false;

	/**
	 * When true the gate has a predicate; the dialog titles these gates as input gates.
	 */
	protected boolean hasPredicate;
	/**
	 * Together with hasPredicate, lets the function be empty; see checkNotEmpty.
	 */
	protected boolean allowEmptyFunction;

	BaseGatePanelObject() {
		// set the bounding box to a 20 x 20 square
		setSize(20, 20);
		MirrorImage = false;
		hasPredicate = false;
		allowEmptyFunction = false;
		Function = "";
		Predicate = "";
	}

	public boolean hasPredicate() {
		return hasPredicate;
	}

	public abstract void makeMirror();

	public abstract void makeNormal();

	public void DrawSelf(Graphics g) {
		Draw(g, NormalColor);
	}

	public void DrawHighlighted(Graphics g) {
		Draw(g, HighlightedColor);
	}

	public void DrawSelected(Graphics g) {
		Draw(g, SelectedColor);
	}

	/**
	 * Shape is rebuilt on every draw from MirrorImage, so a subclass may change its outline
	 * without tracking which form is current.
	 */
	protected void Draw(Graphics g, Color c) {
		if (MirrorImage)
			makeMirror();
		else
			makeNormal();
		g.setColor(c);
		g.fillPolygon(Shape);
	}

	/**
	 * Rebuilds the shape, stores the new orientation and repaints.
	 */
	public void flip() {
		if (!MirrorImage) {
			makeMirror();
			MirrorImage = true;
			repaint();
		} else {
			makeNormal();
			MirrorImage = false;
			repaint();
		}
	}

	// redefine this procedure in subclasses if necessary
	public boolean isPredicateSimple() {
		return false;
	}

	public String getExecutablePredicate() {
		return Predicate;
	}

	public String getPredicate() {
		return Predicate;
	}

	public void setPredicate(String pred) {
		Predicate = pred;
	}

	public void setFunction(String func) {
		Function = func;
	}

	public String getExecutableFunction() {
		return Function;
	}

	public String getFunction() {
		return Function;
	}

	/**
	 * Returns 1 when both texts pass. Otherwise it returns the dialog's status: 0 after Cancel or
	 * a failed check, 1 after a passing check, 2 after Ignore All.
	 */
	public int validateGate(StringSet ValidPlaceNames) {
		String error;
		Vector<Object> errorHighlights = new Vector<Object>();
		error = null;

		if (hasPredicate()) {
			error = validateGate(getPredicate(), "Predicate", ValidPlaceNames,
					errorHighlights);
		}
		if (error == null) {
			error = validateGate(getFunction(), "Function", ValidPlaceNames,
					errorHighlights);
		}

		if (error != null) {
			BaseGateAttributeDialog DefineDialog;

			// ContainingEditor must be a SanEditor, because the dialog constructor casts it.
			// setErrorInfo switches the dialog into validate mode before it is shown, and setModal
			// makes setVisible block until a button hides it.
			DefineDialog = new BaseGateAttributeDialog(
					ContainingPanel.ContainingEditor, this);
			DefineDialog.setErrorInfo(error, errorHighlights);
			DefineDialog.setModal(true);
			DefineDialog.setVisible(true);

			return DefineDialog.isValidGate();
		}
		return 1; // it's valid
	}

	/**
	 * Runs the empty check first; place names are checked only when the text is not empty.
	 */
	public String validateGate(String text, String textType,
			StringSet ValidPlaceNames, Vector<Object> errorHighlights) {
		String ErrorString = null;

		ErrorString = checkNotEmpty(text, textType);
		if (ErrorString == null) {
			ErrorString = validatePlaceNames(text, textType, ValidPlaceNames,
					errorHighlights);
		}

		return ErrorString;
	}

	// returns null if no errors, otherwise returns error message
	// also places the locations of the bad place names in the list
	// passed to the function
	public String validatePlaceNames(String text, String textType,
			StringSet ValidPlaceNames, Vector<Object> ErrorHighlights) {
		GateParser TheParser = new GateParser(text);
		StringSet FunctionNames = new StringSet();
		StringSet NoSuchPlaces = null;
		StringSet Errors = new StringSet();
		String ErrorString = null;

		// The parser collects the names it finds in the text into FunctionNames, given the valid
		// place names.
		TheParser.parseSANSyntax(FunctionNames,
				new Vector<String>(ValidPlaceNames));
		// Names from the text that the valid list does not contain are treated as bad place names.
		NoSuchPlaces = ValidPlaceNames.notContainedInSet(FunctionNames);
		if (NoSuchPlaces.size() > 0) {
			// locate the bad text in the predicate or function
			for (int i = 0; i < NoSuchPlaces.size(); i++) {
				int EndOfText = 0;
				int StartIndex = 0;

				// Finds each occurrence of name + "->" from EndOfText onward and stops when
				// indexOf returns -1.
				while (StartIndex != -1) {
					Errors.Add(NoSuchPlaces.GetElement(i));
					StartIndex = text
							.indexOf(
									NoSuchPlaces.GetElement(i) + "->",
									EndOfText);
					if (StartIndex > -1) {
						// the place name should appear with a '->' after it
						EndOfText = StartIndex
								+ NoSuchPlaces.GetElement(i).length() + 1;

						// record the location for highlighting
						ErrorHighlights.add(textType);
						// Selection runs from the name's first character to just past its last.
						// For a bad name "p" at index 4, EndOfText is 6, the point is (4, 5), and
						// the next search starts at 6.
						Point p = new Point(StartIndex, EndOfText - 1);
						ErrorHighlights.add(p);
					}
				}
			}
		}

		if (NoSuchPlaces.size() != 0) {
			// A single bad name gets the singular message; more names are joined with commas.
			if (NoSuchPlaces.size() == 1) {
				ErrorString = "Invalid Place name: " + Errors.GetElement(0);
			} else {
				ErrorString = "Invalid Place names: ";

				for (int i = 0; i < Errors.size(); i++) {
					if (i != 0) {
						ErrorString += ", ";
					}
					ErrorString += Errors.GetElement(i);
				}
			}
		}
		return ErrorString;
	}

	// verifies that the predicate/function is not an empty string
	// returns null if no error, otherwise error string
	protected String checkNotEmpty(String text, String textType) {
		// An input gate that allows an empty function skips the empty check for its function only.
		if (hasPredicate && allowEmptyFunction && textType.equals("Function"))
			return null;
		if (text.equals("")) {
			return textType + " is empty";
		}
		return null;
	}

	/**
	 * Parses the predicate when checkPredicate is true, otherwise the function, fills TheSet and
	 * returns that same set.
	 */
	public StringSet parse(boolean checkPredicate, StringSet TheSet,
			Vector<String> PlaceNames) {
		GateParser TheParser = new GateParser();

		// initialize the parser
		if (checkPredicate) {
			TheParser.setString(getPredicate());
		} else {
			TheParser.setString(getFunction());
		}

		// fill the set passed in, using the allowable place names
		TheParser.parseSANSyntax(TheSet, new Vector<String>(PlaceNames));

		return TheSet;
	}

	@Override
	public BasePanelObjectClass Duplicate() {
		BaseGatePanelObject obj = (BaseGatePanelObject) super.Duplicate();

		return obj;
	}
}
