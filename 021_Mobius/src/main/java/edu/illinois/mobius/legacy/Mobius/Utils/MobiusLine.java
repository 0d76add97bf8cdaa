/*
 * Line through two points that classifies itself as vertical, horizontal or sloped in the
 * constructor and stores slope m and intercept b for y = mx + b. lineAngle then decides how fOf
 * gets y from x and gOf gets x from y; the undefined direction prints a message and returns 0.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.Point;

public class MobiusLine
{
    /**
     * Leaves both points null and lineAngle 0, which reads as HORIZONTAL with m and b both 0.
     */
    public MobiusLine(){}

    protected Point StartPoint;
    protected Point EndPoint;

    protected double m, b;
    
    protected final static int HORIZONTAL = 0;
    protected final static int VERTICAL = 1;
    protected final static int NORMAL = 2;
    
    protected int lineAngle;
    
    public boolean isVertical()
    {
    	if(lineAngle == VERTICAL)
    		return true;
    	else
    		return false;
    }
    
    public boolean isHorizontal()
    {
    	if(lineAngle == HORIZONTAL)
    		return true;
    	else
    		return false;
    }
    
    public MobiusLine(Point point1, Point point2)
    {
        StartPoint=point1;
        EndPoint=point2;
        
        if (StartPoint.x==EndPoint.x)//vertical line
        {
        	// m is set to 10000000 and b to 0 here, so test isVertical before relying on slope or
        	// YIntercept.
        	lineAngle = VERTICAL;
        	//m+infinity
        	m=10000000;
        	//not defined
        	b=0;
        }
        else if (StartPoint.y==EndPoint.y)//horizontal line
        {
        	lineAngle = HORIZONTAL;
        	//no slope
        	m=0;
        	//y intercept defined
        	b=StartPoint.y;
        }
        else//a regular line
        {
        	// For (0,0) to (10,5): m = (0-5)/(0-10) = 0.5 and b = 0 - 0.5*0 = 0.
        	lineAngle = NORMAL;
        	//quick math: rise / run, subtract the points since if (0,0) and (10,10) you divide 0-10 so its negative unless you switch the subtraction
        	m=(double)(StartPoint.y-EndPoint.y)/(StartPoint.x-EndPoint.x);
        	//y-y1= m*(x-x1) simplify to y=mx +(y1-m*x1) so b=y1-m*x1
        	b=StartPoint.y-(m*StartPoint.x);
        }
    }

    public double slope()
    {
        return m;
    }

    public double YIntercept()
    {
        return b;
    }

    public double XIntercept()
    {
    	try
    	{
    		// For m=2 and b=4 this gives -2; on a horizontal line m is 0, so the double division
    		// gives an infinity, or NaN when b is also 0.
    		return 0-(b/m);
    	}
    	catch(ArithmeticException e)
    	{
    		System.out.println("Division by 0 attempted!");
    		return 0;
    	}
    }

    public Point getStartPoint()
    {
        return StartPoint;
    }

    public Point getEndPoint()
    {
        return EndPoint;
    }

    public double fOf(double x)
    {
    	switch(lineAngle)
    	{
    		case HORIZONTAL:
    			return b;
    		case VERTICAL:
    			System.out.println("Vertical Line Exception Error!");
    			return 0;
    		case NORMAL:
    			return (m*x)+b;
    	}
    	return 0;
    }

    public double gOf(double y)
    {
    	switch(lineAngle)
    	{
	    	case HORIZONTAL:
				System.out.println("Horizontal Line Exception Error!");
				return 0;
	    	case VERTICAL:
	    		return StartPoint.x;
	    	case NORMAL:
	    		// Inverse of fOf: with m=0.5 and b=0, gOf(5) = 10.
	    		return (y-b)/m;
    	}
    	return 0;
    }
}
