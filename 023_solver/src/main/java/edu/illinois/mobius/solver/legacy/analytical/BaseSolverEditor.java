/*
 * Builds and drives the editor window for one analytical solver: the constructor lays out the
 * Input, Output and Graph tabs, and createWidgets puts one input widget per recognised parameter
 * of SolverInfo into the Input tab. The Widgets vector is read by position, so entry n is treated
 * as the widget of parameter n. setInformation copies SolverInfo into the widgets, and
 * getInformation(1) copies them back. showIt runs these steps in order and also resolves the state
 * space child. Solve validates and saves, builds the executable when needed, and then runs it on
 * an ExecuteThread that Stop can kill. runHeadlessSolver runs the same executable once per
 * experiment without the window and echoes its output to the console.
 */
package edu.illinois.mobius.solver.legacy.analytical;

import edu.illinois.mobius.core.preferences.util.MobiusRuntimeWrapper;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFont;
import edu.illinois.mobius.solver.legacy.BaseSSGInfo;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;

/**
 * Editor frame for one analytical solver. The Input tab holds the state space chooser, one widget
 * per solver parameter and the Edit Comments, Solve and Close buttons; the Output tab holds the
 * solver log, the current experiment and Stop; the Graph tab holds the results viewer (createGraphTab).
 */
public class BaseSolverEditor extends SolverFrame {
	private static final long serialVersionUID = 4278039120788004603L;
	private static final boolean Debug = false; 
	private JButton 		EditCommentsButton;
	private JButton 		OKButton;
	private JButton 		CancelButton; 
	private JButton 		ChildModelButton;
	private JButton 		StopButton;
	private EditCommentsFrame TheEditCommentsFrame;
	private JTextArea 		Output;
	private JLabel 			ExperimentNumLabel;
	private JTextField		ExperimentField;
	private JTabbedPane 	TheTabPanel; 
	private JPanel 			MainInfoTab;
	private JPanel 			MainOutputTab; 
	private String 			SolverName;
	private JTextField 		ChildModelField; 
	/**
	 * Filled by createWidgets in parameter order. getInformation, setInformation and validValues
	 * look up parameter n at Widgets.elementAt(n), and setInformation rebuilds the list whenever
	 * its size differs from the parameter count.
	 */
	public Vector<JComponent> Widgets;
	private JPanel			WidgetPanel;
	/**
	 * Shared model for the whole editor: the parameters, the resolved state space (TheSSG), the
	 * experiment data and the comments all live here.
	 */
	private BaseSolverInfo 	SolverInfo; 
	/**
	 * The run started by StartSolver. It is set back to null when Stop kills it.
	 */
	protected ExecuteThread TheExecuteThread;
	public BaseSolverEditor(String name, BaseSolverInterface theInterface)  {
		super(name, theInterface);
		try
		{
			// If the interface's information is not a BaseSolverInfo, the cast throws, the catch
			// below prints the trace, and the frame is left without tabs.
			SolverInfo  = (BaseSolverInfo) theInterface.getInformation();
			SolverName = SolverInfo.SolverFullName; 
			
			getUndoList(); 

			TheTabPanel = new JTabbedPane();
			Add(TheTabPanel, 1,1,0,0,1.0,1.0,GridBagConstraints.CENTER, GridBagConstraints.BOTH);

			MainInfoTab = new JPanel(new GridBagLayout());
			// Grid row counter for the Input tab. It is raised before first use, so the definition
			// label takes row 1.
			int n = 0;
			// add definition message for the selected performance measures 
			n++; 
			// getPVMessage returns null for extensions it does not handle; then no label is added
			// and the widget panel moves up from row 2 to row 1.
			String DefinitionMessage = getPVMessage();
			if(DefinitionMessage != null) {
				JLabel DefinitionLabel = new JLabel(DefinitionMessage);
				SwingHelper.add(MainInfoTab, DefinitionLabel, 1, 3, 0, n, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20,20,10,20));
				n++;
			}
			
			/*
			 * Sets up the parameter widgets from the parameters held by SolverInfo.
			 */
			GridBagLayout pgb = new GridBagLayout();
			WidgetPanel = new JPanel(pgb); 
			// WidgetPanel must be stored before this call, because the no-argument createWidgets
			// rebuilds into the same panel later.
			createWidgets(WidgetPanel);
			SwingHelper.add(MainInfoTab, WidgetPanel, 1,2,0, n, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,0,0)); 
			
			
			// All three buttons share the row right after the widget panel.
			n++;
			EditCommentsButton = new JButton("Edit Comments");
			SwingHelper.add(MainInfoTab, EditCommentsButton, 1, 1, 0, n, 0, 0, GridBagConstraints.WEST,GridBagConstraints.NONE, new Insets(10,20,20,0));
			EditCommentsButton.addActionListener(ButtonActionListener);
			
			OKButton = new JButton("Solve");
			SwingHelper.add(MainInfoTab, OKButton, 1,1,1, n, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10,0,20,2)); 
			OKButton.addActionListener(ButtonActionListener);
			
			CancelButton = new JButton("Close");
			SwingHelper.add(MainInfoTab, CancelButton, 1,1,2, n, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,2,20,20)); 
			CancelButton.addActionListener(ButtonActionListener);
			
			MainOutputTab = new JPanel(new GridBagLayout());
			Output = new JTextArea(); 
			Output.setFont(MobiusFont.mediumMonoFont);
			// The log area sits inside a scroll pane so that addStatus can scroll its newest text
			// into view.
			SwingHelper.add(MainOutputTab, new JScrollPane(Output), 1,3, 0, 0, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10,10,10,10)); 
			ExperimentNumLabel = new JLabel("Current Experiment:"); 
			SwingHelper.add(MainOutputTab, ExperimentNumLabel, 1,1,0,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(10,10,10,0));
			ExperimentField = new JTextField(); 
			ExperimentField.setEditable(false); 
			SwingHelper.add(MainOutputTab, ExperimentField, 1,1,1,1,1,0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,10,20));
			StopButton = new JButton("Stop"); 
			SwingHelper.add(MainOutputTab, StopButton, 1,1,2,1,0,0,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0,0,10,10));
			StopButton.addActionListener(ButtonActionListener);
			TheTabPanel.add("Input", MainInfoTab);
			TheTabPanel.add("Output", MainOutputTab); 
			// Tab order is Input, Output, Graph; StartSolver switches to the Output tab when a run
			// begins.
			TheTabPanel.add("Graph", createGraphTab());
			pack(); 
		}	catch(Exception e)
		{
        	e.printStackTrace();
		}
	}
	
	
	/**
	 * Chooses the explanation text from the reward model extension; for example, "ars" gives the
	 * interval of time sentence, prefixed with the interface type. Any extension not listed
	 * returns null.
	 */
	public String getPVMessage() {
		String ext = TheInterface.getExtension(); 
		String type = TheInterface.getInterfaceType();

		String ret = null;
		if (ext.equals("trs") || ext.equals("ats")) { 
			ret = type + " computes the <i>instant of time</i> measures defined <br>" + 
				"in the reward model, using the time points specified in the reward model."; 
		} else if (ext.equals("ars")) { 
			ret = type + " computes the <i>interval of time</i> measures defined <br>" + 
				"in the reward model, using the time intervals specified in the reward model."; 
		} else if (ext.equals("iss") || ext.equals("dss") || ext.equals("diss") || ext.equals("adiss")) {
			ret = type + " computes the <i>steady state</i> measures <br>" + 
				"defined in the reward model."; 
		}
		// The HTML wrapper lets the JLabel render the <i> and <br> tags and centre the two lines.
		if (ret != null)
			ret = "<html><center>" + ret + "</center></html>"; 
		return ret;
	}
	
	
	/**
	 * Rebuilds the parameter widgets in the stored panel; setInformation calls it when the widget
	 * count no longer matches the parameter count.
	 */
	public void createWidgets() {
		createWidgets(WidgetPanel);
	}
	
	
	/*
	 * Creates widgets for all available parameters held by SolverInfo. 
	 * This function creates the appropriate type of widget for each type 
	 * of parameter, and inserts them into the given panel.
	 */
	
	public void createWidgets(JPanel p) {
		int n;
		boolean firstCheck = true; 
		
		// A new vector replaces the old one, and the panel is emptied, so widgets from an earlier
		// call are dropped.
		Widgets = new Vector<JComponent>();
		p.removeAll();
		 
		n = 0;
		// add UI to choose children models or SSG (transformers)
		JLabel ChildModelLabel = new JLabel("State Space Name:");
		// The field is created anew on each rebuild, so its text is lost; setInformation calls
		// setChildModel afterwards to restore the name.
		ChildModelField = new JTextField(); 
		ChildModelField.setEditable(false);
		ChildModelButton = new JButton("Change");
		ChildModelButton.addActionListener(ButtonActionListener);
		
		Add(p, ChildModelLabel, 1,1,0,n, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20,20,0,0)); 
		Add(p, ChildModelField, 1,1,1,n, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(20,20,0,0)); 
		Add(p, ChildModelButton,1,1,2,n, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(20,20,0,0));		
		
		// Row 0 holds the state space controls, so parameter n goes in row n+1. A parameter whose
		// Type matches none of the branches gets no widget, which shifts every later index in
		// Widgets.
		for(n = 0; n < SolverInfo.getNumParameters(); ++n) 
		{
			SolverParam param = SolverInfo.getParameter(n); 

			// Both numeric kinds use a right-aligned field; getInformation and validValues parse
			// Number as Long and NumberD as Double.
			if(param.Type == "Number" || param.Type == "NumberD") {
				JLabel Label = new JLabel(param.LabelStr);
				JTextField TF = new JTextField(10);
				TF.setHorizontalAlignment(JTextField.RIGHT); 
				AddSolverLabelledComponent(p, n+1, 0, Label, TF);
				Widgets.add(TF);	
			} else if (param.Type == "Text") {
				JLabel Label = new JLabel(param.LabelStr);
				JTextField TF = new JTextField(10);
				AddSolverLabelledComponent(p, n+1, 0, Label, TF);
				Widgets.add(TF);
			} else if (param.Type == "Check") {
				JCheckBox Ckbox = new JCheckBox(param.LabelStr);
				int top_space = 0; 
				// Only the first checkbox gets a 10-pixel gap above it, which separates the
				// checkbox group from the fields above.
				if(firstCheck) {
					top_space = 10;
					firstCheck = false; 
				}
				Add(p, Ckbox, 1,1,1,n+1,0,0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(top_space,0,0,0)); 
				Widgets.add(Ckbox);
			} else if (param.Type == "Choice") {
				JLabel Label = new JLabel(param.LabelStr);
				// The combo box offers param.Parameters and starts on the stored value.
				JComboBox CB = new JComboBox(param.Parameters);
				CB.setSelectedItem(param.Value);
				AddSolverLabelledComponent(p, n+1, 0, Label, CB); 
				Widgets.add(CB);
			} 
		}
		
		// Resizes the window to fit the rebuilt widget set.
		pack();
	}
	
	
	public void setExp(String thestring) {
		this.ExperimentField.setText(thestring);
	}
	
	
	/**
	 * Keeps the interface's transformer child link in step with the field. For example, going from
	 * "ssgA" to "ssgB" calls removeChild("ssgA") and then setChild("ssgB"). An empty old name
	 * skips the removal, and an unchanged name makes no interface calls at all.
	 */
	protected void setChildModel(String NewChildName) { 
		String OldChildName = ChildModelField.getText();
		
		/* 
		 * Remove the old child, and add the new child
		 */
		if (!OldChildName.equals(NewChildName)) {
		    if (!OldChildName.equals("")) {
		    	getInterface().removeChild(OldChildName, ComponentCategory.TRANSFORMER);
		    }
		    getInterface().setChild(NewChildName, ComponentCategory.TRANSFORMER);
		}
		ChildModelField.setText(NewChildName);
	}

	/**
	 * Order matters here. setInformation fills the widgets first. An empty name then falls back to
	 * the model's first project child. defineSolverSSG resolves the state space, which
	 * getInformation(0) reads for the experiments. setChildModel adopts whatever name was settled
	 * on, and getInformation(1) writes the widget values back, so an empty Number field ends up as
	 * 0.
	 */
	public void showIt() {
		super.showIt(); 
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		setInformation();
		
		if (ChildModelField.getText().equals("")) {
		    ProjectComponent component =
				TheInterface.getProject().getComponent( TheInterface.getModelName(), TheInterface.getModelCategory() );
		    EList<ProjectComponent> children = component.getChildren();
		    // With no children the field stays empty, and validValues later refuses to solve.
		    if (children.size() > 0) {
		    	String childName = children.get(0).getName();
		    	ChildModelField.setText(childName);
		    	setChildModel(childName); 
		    	SolverInfo.setSSGName(childName);
		    }
		}
		// Passes false here, whereas the Change button passes true.
		SolverInfo.defineSolverSSG(false, ChildModelField.getText(), ComponentCategory.TRANSFORMER); 
		getInformation(0); // state space information
		setChildModel(SolverInfo.getSSGName());
		getInformation(1); // solver parameters
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	/*
	 * filetype 0 takes the experiment information from the state space,
	 * filetype 1 takes the parameter values and comments from the widgets.
	 */
	
	public void getInformation(int filetype) {
		
		int n; 
		
		if (filetype == 0) {
			// Without a resolved state space, the experiment count and names are left as they
			// were.
			if (SolverInfo.TheSSG != null) {
				BaseSSGInfo ssginfo = (BaseSSGInfo) SolverInfo.TheSSG.getInformation();
				SolverInfo.setNumExps(ssginfo.getActiveNumOfExps());
				SolverInfo.setExpNames(ssginfo.getExpNames());
			}
		}
		else if (filetype == 1) {
			for(n = 0; n < SolverInfo.getNumParameters(); ++n) 
			{
				SolverParam param = SolverInfo.getParameter(n); 
				if (param.Type == "Text") 
				{
					JTextField TF = (JTextField) Widgets.elementAt(n);
					if(TF.getText().length() != 0) 
					{ 
						param.Value = TF.getText();
					} else {
						param.Value = "";
					}
				} else if (param.Type == "Number") 
				{
					// Number fields hold whole numbers. For example, "12" becomes Long 12, while
					// "1.5" fails to parse, is logged, and is stored as 0 with the field reset to
					// "0". An empty field also becomes 0.
					JTextField TF = (JTextField) Widgets.elementAt(n);
					if(TF.getText().length() != 0) 
					{
						try 
						{
							param.Value  = new Long(TF.getText());
						} catch (NumberFormatException e) 
						{
							System.err.println("!! " + SolverName + ".getInfo(int): Bad Number Value: "+ e);
							param.Value = new Long(0);
							TF.setText("0");
						}
					} else {
						param.Value = new Long(0);
						TF.setText("0"); 
					}
				} else if (param.Type == "NumberD") 
				{
					// NumberD accepts any Double text, so "1e-9" becomes 1.0E-9; bad or empty text
					// becomes 0.0 and the field shows "0".
					JTextField TF = (JTextField) Widgets.elementAt(n);
					if(TF.getText().length() != 0) 
					{
						try 
						{
							param.Value  = new Double(TF.getText());
						} catch (NumberFormatException e) 
						{
							System.err.println("!! " + SolverName + ".getInfo(int): Bad Number Value: "+ e);
							param.Value = new Double(0.0);
							TF.setText("0");
						}
					} else {
						param.Value = new Double(0.0);
						TF.setText("0"); 
					}
				} else if (param.Type == "Check") { 
					JCheckBox check = (JCheckBox) Widgets.elementAt(n);
					param.Value = new Boolean(check.isSelected()); 
				} else if (param.Type.equals("Choice")) {
					JComboBox CB = (JComboBox) Widgets.elementAt(n); 
					param.Value = new String((String) CB.getSelectedItem());
				} 
			}
			// Comments are copied only after the comments frame has been opened and while it
			// returns non-null text.
			if(TheEditCommentsFrame != null)
			{
				if (TheEditCommentsFrame.getComments() != null)
					SolverInfo.Comments = new String(TheEditCommentsFrame.getComments()); 
			}
		}
		SolverInfo.updateFromParameters(); 
	}

	/*Collects the current widget values into the solver information*/
	public void save() {
		if (isVisible()) // the widgets hold the values only once showIt has filled them
		getInformation(1);
	}
	
	/*Handler for HelpMenuAbout*/
	public void HelpMenu_About() {
		MobiusAboutBox dlg = new MobiusAboutBox(this, " " + SolverName, " " + SolverName); 
		dlg.setVisible(true);
	}
	
	/**
	 * updateToParameters runs first so that the parameter values are current before they are
	 * shown. A value whose class does not match its Type makes the cast throw; the catch then ends
	 * the loop, and the remaining widgets keep their old contents.
	 */
	public void setInformation() {
		try {
			int n;
			SolverInfo.updateToParameters();
			if (Widgets.size() != SolverInfo.getNumParameters()) 
				createWidgets(); 
			
			// The state space name is restored here, because a rebuild above may have emptied the
			// field.
			if (SolverInfo.getSSGName() != null) { 
				setChildModel(SolverInfo.getSSGName()); 
			}
			for(n = 0; n < SolverInfo.getNumParameters(); ++n)
			{
				SolverParam param = SolverInfo.getParameter(n); 

				if (param.Type == "Text") 
				{
					JTextField TF = (JTextField) Widgets.elementAt(n);
					TF.setText((String) param.Value); 
				} else if (param.Type == "Number") 
				{
					JTextField TF = (JTextField) Widgets.elementAt(n);					
					TF.setText(((Long) param.Value).toString()); 
				} else if (param.Type == "NumberD") 
				{
					JTextField TF = (JTextField) Widgets.elementAt(n);					
					TF.setText(((Double) param.Value).toString()); 
				} else if (param.Type == "Check") 
				{
					JCheckBox cb = (JCheckBox) Widgets.elementAt(n);					
					cb.setSelected(((Boolean) param.Value).booleanValue()); 
				} else if (param.Type.equals("Choice")) 
				{
					JComboBox CB = (JComboBox) Widgets.elementAt(n);
					CB.setSelectedItem(param.Value); 		
				}
			}
			
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Checks in order, and only the first failure is reported: the field must not be empty, the
	 * state space must have resolved, and each non-empty numeric field must parse and pass
	 * param.isParamValid. Empty numeric fields pass here and become 0 in getInformation(1). Text,
	 * Check and Choice values are not checked.
	 */
	public boolean validValues() {
		if(ChildModelField.getText().length() == 0)
		{
			SwingHelper.showError(this, "Empty State Space Name", "Please Specify a State Space."); 
			return false;
		} else if (SolverInfo.TheSSG == null) {
			SwingHelper.showError(this, "Invalid State Space", "Please Specify a valid State Space."); 
			return false;
		}
		
		for(int n = 0; n < SolverInfo.getNumParameters(); ++n)
		{
			SolverParam param = SolverInfo.getParameter(n); 

			if(param.Type == "Number" || param.Type == "NumberD") {
				JTextField TF = (JTextField) Widgets.elementAt(n);
				if(TF.getText().length() != 0)
				{
					Number num = null;
					try
					{
						if (param.Type == "Number") {
							num = new Long(TF.getText());
						} else if (param.Type == "NumberD") {
							num = new Double(TF.getText());
						}
					} catch(NumberFormatException e) {
						// For example, "abc" in a Number field shows this error and puts the
						// cursor back in that field.
						SwingHelper.showError(this, "Invalid Value", " The " + param.LabelStr + " value " + TF.getText() + " is not valid. ");
						TF.requestFocus();
						return false;
					}
					if (num != null) {
						if (!param.isParamValid(num)) {
							String minmsg = "The value of " + param.LabelStr + " must be a between " +  param.validMinStr() + " and " + param.validMaxStr();
							SwingHelper.showError(this, "Invalid Value", minmsg); 
							return false; 
						} 
					} 
				}

			} 
		}
		return true; 
	}

	/**
	 * Each check is a separate if on the event source, so exactly one branch acts for a known
	 * button.
	 */
	public void RespondToButtonAction(Object TheObject)  {
	    if (TheObject == CancelButton) 
			FileMenu_Close();
		
	    if (TheObject == OKButton) {
	    	StartSolver();
	    }	
	    
		if (TheObject == EditCommentsButton) { 
			// Saves first so that the current widget values reach SolverInfo before the comments
			// are edited.
			FileMenu_Save();
			if (TheEditCommentsFrame == null)
				TheEditCommentsFrame = new EditCommentsFrame(TheInterface.getModelDirectory(), "comments");
			
			TheEditCommentsFrame.setComments(SolverInfo.Comments);
			TheEditCommentsFrame.ShowFrame();
			SolverInfo.setComments(TheEditCommentsFrame.getComments());
		}
		
		if (TheObject == ChildModelButton) {
			// Passes true, unlike showIt, and then shows whichever name defineSolverSSG settled
			// on.
			SolverInfo.defineSolverSSG(true, ChildModelField.getText(), ComponentCategory.TRANSFORMER);
			setChildModel(SolverInfo.getSSGName());
		}
		
		if (TheObject == StopButton) {
			if (TheExecuteThread != null) {
				TheExecuteThread.Kill();
				// Clearing the reference means a later StartSolver does not try to kill this
				// thread again.
				TheExecuteThread = null; 
			}
		}
	}
	

	public void runHeadlessSolver() {
		// Per experiment, this builds a command from the executable path and
		// SolverInfo.getOptions(expNum), runs it, and echoes its output.
		BaseStudyInfoClass studyInfo = SolverInfo.getStudyInfo(); // resolves TheSSG, which getInformation(0) reads
		getInformation(0);

		String OSName = Platform.getOS(); 
		// The path is model directory + model name + "_" + OS; for example, "/p/m/" + "ss1" + "_"
		// + "linux" gives "/p/m/ss1_linux".
		String SolverExecName = TheInterface.getModelDirectory() + TheInterface.getModelName() + "_" + OSName;
		int k = 0, expNum = 0; 
		// k and expNum advance together, so the loop runs the smaller of the two counts. A study
		// with 5 experiments and a solver with 3 gives runs for experiments 0, 1 and 2.
		while (k < studyInfo.getNumExps() && expNum < SolverInfo.getNumExps()) {
				String[] TheInfoOptions = SolverInfo.getOptions(expNum);
				// Element 0 is the executable, and the options follow it in order.
				int n = 0, size = 1 + TheInfoOptions.length;
				String[] cmdandargs = new String[size]; 
				cmdandargs[0] = SolverExecName; 
				for(n = 0; n < TheInfoOptions.length; n++) {
					cmdandargs[n+1] = TheInfoOptions[n];
				}
				
				try 
				{ 
				   	Process p = MobiusRuntimeWrapper.execute(cmdandargs); 
				   	BufferedReader outputReader = new BufferedReader(new InputStreamReader(p.getInputStream() ));
				   	final BufferedReader errorReader = new BufferedReader(new InputStreamReader(p.getErrorStream() ));
				   	// drain the error stream on its own thread so the solver never blocks writing to it
				   	new Thread() {
				   		public void run() {
				   			try {
				   				String errLine;
				   				while((errLine = errorReader.readLine()) != null) {
				   					System.err.println(errLine);
				   				}
				   			} catch (IOException e) {
				   				e.printStackTrace();
				   			}
				   		}
				   	}.start();

				   	// keep reading the output stream until the process has ended and it is drained
			        String line = ""; 
				   	boolean stillRunning = false;
				   	// Repeats while the process is alive or the output stream still has buffered data,
				   	// so output written just before exit is still printed.
				   	do {
				   		// reset whether process is running
				   		stillRunning = false;
				   		
				   		// readLine returns null only at end of stream.
				   		while((line = outputReader.readLine()) != null) {
				   			System.out.println(line); 
				   		}
				        try {
				        	// exitValue throws IllegalThreadStateException while the process is
				        	// still alive; that is how liveness is tested here.
				        	p.exitValue();
				        	stillRunning = false;
				        } catch (IllegalThreadStateException e) { 
				        	// if exitValue is illegal then we are still running
				        	stillRunning = true;
				        }
				   	} while (stillRunning || outputReader.ready());
				} catch (IOException e) {
					e.printStackTrace();
				} 
				k++;
				expNum++; 
				
				// find the file given with -o and print its contents to standard output
				int outputInd = -1;
				// The argument after the first "-o" is taken as the output file path. For example,
				// options ending in "-o", "res.txt" print res.txt after the run.
				for (int x = 0; x < cmdandargs.length; x++) {
					if ("-o".equals(cmdandargs[x])) {
						outputInd = x+1; 
						break; 
					}
				}
				if (outputInd != -1) {
					File f = new File(cmdandargs[outputInd]);
					// A missing or unreadable file is skipped without a message.
					if (f.exists() && f.canRead()) {
						try {
							String line = "";
							BufferedReader br = new BufferedReader(new FileReader(f));
							while ( (line = br.readLine()) != null) {
								System.out.println(line); 
							}
							br.close();
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} 
					}
				}
		}	
	}

	/**
	 * Solve path: validate, save, show the Output tab, stop any earlier run, and then start a new
	 * ExecuteThread.
	 */
	protected void StartSolver() {
	    if (validValues()) {
			FileMenu_Save();	
			TheTabPanel.setSelectedComponent(MainOutputTab);
	
			if (TheExecuteThread != null) {
				// Reuses the Stop handling, so the old thread is killed and the reference cleared
				// before it is replaced.
				RespondToButtonAction(StopButton);
			}	
			
				// State-level solvers must first be built into the model's executable, whose path
				// is passed to the thread. Otherwise the four-argument constructor is used and no
				// build happens.
				if (SolverInfo.StateLevelSolver) {
				    
				    // A failed build ends Solve without starting any thread; the error is already
				    // shown in the log.
				    if (!BuildSolver()) {
				    	return;
				    }
				    
				    String OSName = Platform.getOS(); 
				    String SolverExecName = TheInterface.getModelDirectory() + TheInterface.getModelName() + "_" + OSName; 
				    TheExecuteThread = new ExecuteThread(Output, (BaseSolverInterface)TheInterface, SolverInfo, MainOutputTab, SolverExecName);
				}
				else {
				    TheExecuteThread = new ExecuteThread(Output, (BaseSolverInterface)TheInterface, SolverInfo, MainOutputTab);
				}
	        TheExecuteThread.start();
	    }
	}
	
	/**
	 * Writes a banner to the log, generates the makefile, and compiles the "opt" build type on the
	 * workspace host. It returns false, after logging "Error Linking", when compile reports
	 * failure.
	 */
	protected boolean BuildSolver() {
	    String OSName = Platform.getOS(); 

		// Copy of the OS name, used only in the status message.
		String Architecture = new String(OSName);

		addStatus("\n");
		addStatus("\n");

		addStatus("----------------------------------------------------------\n");
		addStatus("Building " + SolverName + " for " + Architecture + " architecture...");

		SolverInfo.makeMakefile(); 
	    Vector<String> BuildType = new Vector<String>();
	    BuildType.addElement("opt");			
	    		
	    if(!TheInterface.compile(ProjectsFactory.eINSTANCE.getWorkspaceManager().getHostName(), false, true, BuildType)) {
	    	addStatus("Error Linking\n");
	    	return false;
	    } else { 
	    		addStatus("Done.\n");
	    }
	    return true;
	}
	
	public JButton getOKButton() {
		return OKButton;
	}

	public boolean autotestIsRunning() {
		return TheExecuteThread.isRunning();
	}


	@Override
	public void addStatus(String line) {
		// The rectangle starts at the area's current height, that is at its bottom edge, so the
		// newest line scrolls into view.
		Output.append(line);		
		Dimension size = Output.getSize();		
		Rectangle r = new Rectangle(0, size.height, size.width, size.height);
		Output.scrollRectToVisible(r);
	}
}
