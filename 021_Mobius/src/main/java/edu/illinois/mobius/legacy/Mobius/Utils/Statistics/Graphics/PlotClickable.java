package edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Graphics;

/** Interface for simple mouse clicking on Scatter Plots.
 *
 *  Adds a pointClicked call to remember what point was clicked in a 
 *  JScatterPlot.
 */

public interface PlotClickable {
	/** Called each time a point is clicked
	 *  @param Plot1  The plot which had the point clicked happen on it
	 *  @param Index  The index of the point clicked.
	 *                use the getClickedPoint() method in JScatterPlot to get 
	 *                the actual first index clicked on.
	 **/
	
	public void pointClicked(JScatterPlot Plot1, int Index);
}
