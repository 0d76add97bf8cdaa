package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.Point;
import java.util.Vector;

/**
 *       This class implements a bezier curve.  It takes a vector of points
 *       and uses those points to find the best path by a bezier algorithm.
 */

public class BezierCurve
{
	/**
	 * The increment along the curve at which points will be plotted
	 */
	protected double pointIncrement;
	
	/** 
	 * A vector of computed points
	 */
	protected Vector<Point> PlottedPoints  = new Vector<Point>();

	/** 
	 * A vector of the defining points of the curve
	 */
	protected Vector<Point> DefiningPoints = new Vector<Point>();

	/**
	 * Default Constructor;
	 */
	public BezierCurve()
	{
		// default increment of .01
		pointIncrement = .01;
	}

	/**
	 * Constructor for objects of class bezier
	 * @param newDefiningPoints The defining points of the bezier curve
	 * @param NumberOfPointsToPlot The number of points to plot on the curve
	 */
	public BezierCurve(Vector<Point> newDefiningPoints, int NumberOfPointsToPlot)
	{
		// The division is in double, so zero yields Infinity rather than an exception.
		pointIncrement = 1.0/NumberOfPointsToPlot;
		setDefiningPoints(newDefiningPoints);
		ComputeCurve();
	}

	/**
	 * This function allows you to redifine the points that are used to
	 * generate the curve
	 */
	public void setDefiningPoints(Vector<Point> newDefiningPoints)
	{
		// The vector is copied, so later adds or removes on the caller's vector leave the curve
		// alone. The Point objects themselves are shared.
		DefiningPoints = new Vector<Point> (newDefiningPoints);
	}

	/**
	 * This function will return the current defining points and should
	 * be used with care so as not to destroy the Curve in the process.
	 * A clone might be worthwhile in the future.
	 */
	public Vector<Point> getDefiningPoints()
	{
		// This returns the live internal vector, not a copy.
		return DefiningPoints;
	}

	/**
	 * This function will return the computed points for the curve
	 */
	public Vector<Point> getPlottedPoints()
	{
		return PlottedPoints;
	}

	public void ComputeCurve()
	{
		// PlottedPoints is cleared first, so each call replaces the previous set.
		PlottedPoints.clear();
		bezier(DefiningPoints,PlottedPoints);
	}

	/**
	 *  Uses a bezier curve algorithm.
	 *  @param list A vector of points.
	 *  @param curve A vector to store the points of the curve.
	 */
	public void bezier(Vector<Point> list, Vector<Point> curve)
	{
		// t runs from 0 to 1 in float steps of pointIncrement, and the final step is clamped to
		// 1.
		int ax,ay,x_tmp=0,y_tmp=0;
		float j,axTmp,ayTmp;
		long coef[];
		Vector<Point> myList = new Vector<Point>(list);
		int listSize = list.size(); // Number of points in our list
		// With an empty list, coef is empty and every computed point is (0,0).
		coef = new long[myList.size()];
		for (int k=0;k<listSize;k++)
		{ // Calculate coefficients for the parametric equation
			coef[k]=1;
			// coef[k] is the binomial coefficient C(n-1, k). It is built step by step as
			// C(n-1, i) = C(n-1, i-1)·(n-i)/i, which stays exact at each step. With 3 points
			// this gives 1, 2, 1.
			for (int i=1;i<=k;i++) coef[k]=coef[k]*(listSize-i)/i;
		}
		for (j=0;;j=(float)Math.min(1.0,j+pointIncrement)) { //For values of [t] from 0 to 1
		
			ax = ay = 0;
			axTmp = ayTmp = 0;
			for (int i=0;i<listSize;i++) 
			{ //This is the Bezier curve equation
				axTmp = (float)(axTmp + coef[i] * (myList.elementAt(i).x*Math.pow(1-j,listSize-1-i)*Math.pow(j,i)));
				ayTmp = (float)(ayTmp + coef[i] * (myList.elementAt(i).y*Math.pow(1-j,listSize-1-i)*Math.pow(j,i)));
			}
			// The cast truncates toward zero rather than rounding.
			ax = (int)axTmp; ay = (int)ayTmp;
			// Each pass appends its own point, from t=0 through t=1.
			curve.addElement(new Point(ax,ay));
			x_tmp=ax; y_tmp=ay;
			if (j>=1) break;
		}
	}
}
