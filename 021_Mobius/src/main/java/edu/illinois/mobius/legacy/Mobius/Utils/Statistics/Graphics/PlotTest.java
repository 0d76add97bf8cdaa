/*
 * Interactive Swing test frame for the scatter-plot classes: it shows either a normal probability
 * plot of the y values (the default) or an x-against-y scatter plot (with -S), plus buttons that
 * change fill, selection and label behaviour. Every button press and every point click ends in
 * drawLine, which adds a least-squares line; the shared drawAllOLS flag, set only by the Model and
 * Diagnostic buttons, decides which kind. Clicked points are printed to standard output with their
 * values and selection state.
 */
package edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Graphics;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class PlotTest 
extends JFrame implements  PlotClickable,ActionListener {
	
	private static final long serialVersionUID = 8604799172709744270L;
	
	/**
 *  Just a Tester Program to see if this works.  
 *  Also contains an example method  of the actionperformed method.
 *  The action performed catches any calls to the buttons attached to the class.
 *  
 *  Usage:
 *  java PlotTest [-S]  (Will create a JNormalPlot, or a JScatterPlot
 *                       if -S is given)
 *  
 *  
 */

	private static boolean UseNormalPlot = true;
	/**
	 * Typed as the scatter-plot base so either kind fits; code casts it to JNormalPlot only when
	 * UseNormalPlot is set.
	 */
	JScatterPlot Plot;
	JButton FillB;
	JButton MultiB;
	JButton ClearB;
	JButton ModelB;
	JButton DiagB;
	/**
	 * Chooses the line drawLine adds: false (the start, and after Model) fits the unselected
	 * points, true (after Diagnostic) fits all points.
	 */
	boolean drawAllOLS;
	
	public PlotTest(boolean useNormalPlot) {
		super("Plot Testing Tool");
		UseNormalPlot = useNormalPlot;
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		
		
		JPanel panel;
		drawAllOLS = false;
		
		panel = new JPanel();
		FillB = new JButton("Toggle Fill");
		FillB.addActionListener(this);
		// A toggle button's action command names the state its next click applies, and
		// actionPerformed swaps it after each click, so presses alternate between On and Off.
		FillB.setActionCommand("Fill On");
		panel.add(FillB);
		
		MultiB = new JButton("Toggle Multi");
		MultiB.addActionListener(this);
		MultiB.setActionCommand("Multi On");
		panel.add(MultiB);
				
		ClearB = new JButton("Toggle All");
		ClearB.addActionListener(this);
		ClearB.setActionCommand("Toggle On");
		panel.add(ClearB);
		
		getContentPane().add(panel,BorderLayout.NORTH);
		
	
		// A failure to switch to the system look and feel is printed, and the frame keeps the
		// current one.
		try {
			 UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (IllegalAccessException e) {System.out.println(e);} 
		catch (InstantiationException e) {System.out.println(e);}
		catch (UnsupportedLookAndFeelException e) {System.out.println(e);}
		catch (ClassNotFoundException e) {System.out.println(e);}
		// ModelB and DiagB get no action command, so their events carry the button text "Model" or
		// "Diagnostic".
		panel = new JPanel();
		ModelB = new JButton("Model");
		ModelB.addActionListener(this);	
		panel.add(ModelB);
		
		DiagB = new JButton("Diagnostic");
		DiagB.addActionListener(this);
		
		panel.add(DiagB);
		getContentPane().add(panel,BorderLayout.SOUTH);
		
		
		
		if(UseNormalPlot)
			Plot = new JNormalPlot(300,300,true);
		else
			Plot = new JScatterPlot(300,300,true);
		panel = new JPanel();
		panel.add(Plot);
		// The enclosing panel forwards its mouse events to the plot, which turns them into point
		// clicks.
		panel.addMouseListener(Plot);
		getContentPane().add(panel,"Center");
		Plot.setVisible(true);
		Plot.addTitle("Test Plot");
		Plot.addXLabel("X AXIS");
		Plot.addYLabel("Y AXIS");
		
		double[] x = { 0,0,0.01, 0.02,  0.03,  0.04,  0.05,  0.06,  0.07,  0.08,  0.09, 0.01, 0.011, 0.012, 0.013 };
		double[] y = { 0.02, 0.02,  0.04,  0.06,  0.08,  0.06,  0.04,  0.02, 0.01,  0.03, 0.05, 0.04, 0.04, 0.04, 0.04 }; 
		String[] l = {"A", "A2", "B", "C", "D", "E", "F", "AA", "BB", "CC", "DD", "EE", "DEF", "ABCD", "ABCDEF"};
		
		// The normal plot takes only y and computes its own quantile axis. The scatter plot pairs
		// x and y. Each array has 15 entries, one for each of the 15 labels.
		if(UseNormalPlot)
			((JNormalPlot)Plot).newData( y, false);
		else
			Plot.newData( x, y, false);
		Plot.setPlotClickable(this);
		Plot.setPointSize(8);
		Plot.setPointLabels(l);
		
		//Finally get done and pack
		
		setSize(400,400);
		// Starts with point 4 (the fifth, label "D") selected.
		Plot.setPointSelected(4,true);
		pack();
		
	} //constructor
	
	@Override
	public void actionPerformed( ActionEvent e ) {
		String command = e.getActionCommand( );
		if(  command == "Fill On" ) {Plot.setPointsFilled(true);FillB.setActionCommand("Fill Off");drawLine();repaint();}
		else if( command == "Fill Off") {Plot.setPointsFilled(false);FillB.setActionCommand("Fill On");drawLine();repaint();}
		else if(  command == "Multi On" ) {Plot.setMultipleSelection(true);MultiB.setActionCommand("Multi Off");drawLine();repaint();}
		else if( command == "Multi Off") {Plot.setMultipleSelection(false);MultiB.setActionCommand("Multi On");drawLine();repaint();}		
		else if(  command == "Toggle On" ) {Plot.setAllPointsSelected(true);ClearB.setActionCommand("Toggle Off");drawLine();repaint();}
		else if( command == "Toggle Off") {Plot.setAllPointsSelected(false);ClearB.setActionCommand("Toggle On");drawLine();repaint();}
		else if( command == "Model") {
			// Model mode clears the selection, allows several selected points with their labels
			// shown, and fits the line through the unselected points.
			Plot.setAllPointsSelected(false);
			Plot.setMultipleSelection(true);Plot.setShowSelectedLabels(true);
			drawAllOLS = false;drawLine();repaint();
		}
		
		else if( command == "Diagnostic") {
			// Diagnostic mode clears the selection, allows one selected point, hides labels and
			// fits the line through every point.
			Plot.setAllPointsSelected(false);
			Plot.setMultipleSelection(false);Plot.setShowSelectedLabels(false);
			drawAllOLS = true;drawLine();repaint();
		}
	}
	
	@Override
	public void pointClicked( JScatterPlot Plot1, int Index)	{
		// Checks the index passed in against the plot's own record of the click and prints an
		// error if they differ.
		int FirstClickIndex = Plot1.getClickedPoint( );
		if (Index != FirstClickIndex)
			System.out.println("ERROR: Index !=FCIndex");
		System.out.println(" this point was clicked: " + Index + "  " +
			Plot1.getXUnivariate( ).elementAt( Index ) + "," + 
			Plot1.getYUnivariate( ).elementAt( Index ) + " Selected: " +
			Plot1.isPointSelected( Index )
		);
		drawLine( );
	}
	
	
	public void drawLine( ) {		
		if (drawAllOLS )
			Plot.addOLSLine();
		else
			Plot.addOLSLineUnSelected();
		
	}

	public static void main( String[] args ) {
		boolean useNormalPlot = true;
		// Only the first argument is read; anything other than "-S" keeps the normal plot.
		if (args.length >= 1 && args[ 0 ].equals( "-S" ) ) {
			useNormalPlot = false;
		}
		PlotTest f = new PlotTest( useNormalPlot );
		f.setVisible( true );
	}
	
	
} //Class PlotTest
