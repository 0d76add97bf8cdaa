/*
 * Writes solver progress text into a Swing text area and frames each solve with a dashed separator
 * line. The line ending is chosen once, from the OS name given at construction. Only append
 * scrolls the area after writing.
 */
package edu.illinois.mobius.solver.legacy.analytical;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JTextArea;

public class MobiusSolverOutput {
    
    protected JTextArea OutScroll;
    protected String endLN;

    public MobiusSolverOutput(JTextArea OutputScroll, String osName) {
        
        OutScroll = OutputScroll;
		// Any OS name containing "Windows" gets the two-character ending; every other name gets a
		// single newline.
		if (osName.indexOf("Windows") > -1) // ie. do we have windows OS
		{
			endLN = "\n\r";
		}
		else
		{
			endLN = "\n";
		}
    }
    
    public void OutputSolveInitiated(String TextBefore, String TextAfter)
	{
		OutScroll.append(endLN + "------------------------------------------------------------------------------" + endLN);
		OutScroll.append(TextBefore + " Solver initiated on " + TextAfter + endLN);
	}
    
    public void OutputSolveFinished(String ExpString, String TextBefore, String TextAfter)
	{
		OutScroll.append(endLN + "Solution of "+ExpString+" on model "+TextAfter+" using "+TextBefore + " Solver finished" + endLN);
		OutScroll.append("------------------------------------------------------------------------------" + endLN);
	}
    
    /** Convenient method for writting various information to the output scroll bar within a solver.
     * 
     * @param TheText
     */
	public void append(String TheText)
	{
        OutScroll.append(TheText);
		Dimension TheSize = OutScroll.getSize();
		// The rectangle starts at the area's current height, just below its content, so a 400x300
		// area gives (0, 300, 400, 300) and the view scrolls to the bottom.
		Rectangle TheRect = new Rectangle(0, TheSize.height, TheSize.width, TheSize.height);
		OutScroll.scrollRectToVisible(TheRect);
	}
}
