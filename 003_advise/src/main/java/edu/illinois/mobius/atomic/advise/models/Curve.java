package edu.illinois.mobius.atomic.advise.models;

import edu.illinois.mobius.atomic.advise.editors.aeg.AEGNodeEditPart;

import org.eclipse.swt.graphics.Color;

/**
 * A curve drawn (possibly across a connection) from source AEGNode to a dest AEGNode on the AEG editor grapher.
 *
 */
public class Curve {
	/**
	 * All fields are public and mutable. sourcePart and destPart are not set by the constructor
	 * and stay null until assigned.
	 */
	public AEGNode source, dest;
	public AEGNodeEditPart sourcePart, destPart;
	public int width;
	public Color color;
	public String name;
	public int offset;
	/**
	 * Argument order is width, then offset, then name, then colour, which differs from the field
	 * order.
	 */
	public Curve(AEGNode _source, AEGNode _dest, int _width, int _offset, String _name, Color _color) {
		source = _source;
		dest = _dest;
		width = _width;
		color = _color;
		name = _name;
		offset = _offset;
	}
}
