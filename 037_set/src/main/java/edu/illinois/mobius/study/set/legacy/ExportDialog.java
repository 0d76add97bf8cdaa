package edu.illinois.mobius.study.set.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.study.legacy.Experiment;

import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

public class ExportDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = -8536610698078003781L;
	protected SetStudyEditor Parent;
	protected DialogAnswer Response;
	protected JButton ExportButton;
	protected JButton CancelButton;
	protected JRadioButton SpecificExpCheckbox;
    protected JRadioButton SeparateFileCheckbox;
    protected JRadioButton SingleFileCheckbox;
    protected JRadioButton MobiusFormatCheckbox;
    protected JRadioButton UsanFormatCheckbox;
   

	
	/**
	 * 
	 * @param TheParentFrame the parent window using this dialog
	 * @param TheTitle the title for this window
	 * @param TheMessage the message provided
	 * @param TheResponse the response variable
	 */
	public ExportDialog(SetStudyEditor TheParentFrame,String TheTitle,String TheMessage,DialogAnswer TheResponse){
		super(TheParentFrame, TheTitle, true);
		getContentPane().setLayout(new GridBagLayout());
		
		Parent = TheParentFrame;
		Response = TheResponse;
	
		JLabel SelectedExpLabel = new JLabel("Selected Experiment:  "+Parent.getSelectedExp().getName());
		SwingHelper.add(this, SelectedExpLabel,1,4,0,0,1.0d,0.0d,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(20,20,5,20));
		
		ButtonGroup ExportTypeGroup = new ButtonGroup();
		
		SpecificExpCheckbox = new JRadioButton(" Export the selected experiment only.",false);
		SwingHelper.add(this,SpecificExpCheckbox,1,3,0,1,0.0d,0.0d,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,20,0,0));
        ExportTypeGroup.add(SpecificExpCheckbox);
        
		SeparateFileCheckbox = new JRadioButton(" Export each experiment to a separate file.",false);
		SwingHelper.add(this,SeparateFileCheckbox,1,3,0,2,0.0d,0.0d,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,20,0,0));
        ExportTypeGroup.add(SeparateFileCheckbox);
        
		SingleFileCheckbox = new JRadioButton("Export all experiments in study to a single file.",true);
		SwingHelper.add(this,SingleFileCheckbox,1,3,0,3,0.0d,0.0d,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,20,0,0));
        ExportTypeGroup.add(SingleFileCheckbox);
        
        JLabel FileFormatLabel = new JLabel("File Format:");
        FileFormatLabel.setEnabled(SingleFileCheckbox.isSelected());
		SwingHelper.add(this,FileFormatLabel,1,1,0,4,0.0d,0.0d,GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(0,45,0,0));
        
        ButtonGroup FormatTypeGroup = new ButtonGroup();
        
        MobiusFormatCheckbox = new JRadioButton("Mobius",true);
        MobiusFormatCheckbox.setSelected(SingleFileCheckbox.isSelected());
        SwingHelper.add(this,MobiusFormatCheckbox,1,2,1,4,0.0d,0.0d,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,0,0,0));
        FormatTypeGroup.add(MobiusFormatCheckbox);
        
        UsanFormatCheckbox = new JRadioButton("UltraSAN");
        UsanFormatCheckbox.setSelected(SingleFileCheckbox.isSelected());
        SwingHelper.add(this,UsanFormatCheckbox,1,2,1,5,0.0d,0.0d,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,0,0,0));
        FormatTypeGroup.add(UsanFormatCheckbox);

        
		ExportButton = new JButton("Export");
		SwingHelper.add(this, ExportButton,1,1,1,9,1.0d,0.0d,GridBagConstraints.EAST,GridBagConstraints.EAST,new Insets(0,0,0,2));
		ExportButton.addActionListener(this);

		CancelButton = new JButton("Cancel");
		SwingHelper.add(this,CancelButton,1,1,2,9,1.0d,0.0d,GridBagConstraints.WEST,GridBagConstraints.WEST,new Insets(0,2,0,0));
		CancelButton.addActionListener(this);
		pack();
	}	
	
	public void actionPerformed(ActionEvent e){
	    Object TheObject = e.getSource();
		if(TheObject == ExportButton){
			
    		Response.setAnswer(1);
    	
    		
    		Experiment exp;
    		int ctr;
    		boolean keepGoing;
    		exp = Parent.getSelectedExp();
    		Parent.getSelectedExpIndex();
    	
    		if (SpecificExpCheckbox.isSelected()){
    			 
    	        //Export just the Selected Experiment
    			if (MobiusFormatCheckbox.isSelected()){
    			  	writeSingleMobiusExp(exp);
    		    }
    			else{
    				writeSingleUsanExp(exp);
    			}  
    		}
    		else if(SeparateFileCheckbox.isSelected()){
    		
    			//Export Each Experiment to Individual Files
    			if (MobiusFormatCheckbox.isSelected()){
    		        int ExpCtr = Parent.getNumExps();
    		        for (ctr = 0; ctr < ExpCtr; ctr++)  {
    		        	exp = Parent.getExperiment(ctr);
    		        	keepGoing = writeSingleMobiusExp(exp);
    		        	if (keepGoing==false){
	    	        	    if (SwingHelper.showYesNo(Parent,
                                "Continue Export?", "Continue with Export of rest of experiments?")==1) {
    	        	    	    break;
    	        	        }
    		        	}	
    		        }
    			}else{
    		        int ExpCtr = Parent.getNumExps();
    		        for (ctr = 0; ctr < ExpCtr; ctr++)  {
    		        	exp = Parent.getExperiment(ctr);
    		        	keepGoing = writeSingleUsanExp(exp);
    		        	if (keepGoing==false){
	    	        	    if (SwingHelper.showYesNo(Parent,
                                "Continue Export?", "Continue with Export of rest of experiments?")==1) {
    	        	    	    break;
    	        	        }
    		        	}	
    		        }
    			}
    		}
    		else if(SingleFileCheckbox.isSelected()){
        
    			//Export All The Experiments to a Single File
    			if (MobiusFormatCheckbox.isSelected()){
    		  	    //Call the method to write data to Single File
    			 	writeMultipleMobiusExp();
    		    }
    			else{
    				//Call the method to write data to Single File
    			 	writeMultipleUsanExp();
    			}
    		}
    		dispose();
    	  }else if(TheObject == CancelButton){
    		Response.setAnswer(2);
    		dispose();
    	  }
	  
    }
    	
	public boolean writeSingleMobiusExp(Experiment exp)
    {
    	FileDialog ExportDialog1;
    	int i;
    	
    	try {
    		  ExportDialog1 = new FileDialog(Parent,
    			                          "Export Mobius Experiment",
    			                          FileDialog.SAVE);
    		  ExportDialog1.setFile(exp.getName()+".txt");
    		  ExportDialog1.setVisible(true);
    		  if (ExportDialog1.getFile()==null){
    	          return false;
    		  }
    	
    		  int NumOfGVs = Parent.getNumGV();

    		 
    		  BufferedWriter sexp = new BufferedWriter(new FileWriter(ExportDialog1.getDirectory()+ ExportDialog1.getFile()));
    	  
    		  sexp.write("Version:2\n");
    		  sexp.write("Number of Experiments:1\n");
    		  sexp.write("# Used to write comments will be ignored by the import\n");
    		  sexp.write("# Global Variables are the first column\n");
    		  sexp.write("# Experiments are listed column wise\n");
    		  sexp.write("# Do not edit the first two lines and the Experiment names must begin with Keyword \"Exp Names\"\n");
    		
    		  //Write the Experiment Name, GV name and associated Values
    		  sexp.write("Exp Names," + exp.getName()+"\n");

    	      for (i = 0; i < NumOfGVs; i++){
    	    
    	    	 sexp.write(Parent.getGVName(i)+",");
    	  	 	 sexp.write(exp.getGVValue(Parent.getGVName(i)));
    	 	 	 sexp.newLine();
    	         
    	      }
    	      sexp.flush();
    		  sexp.close();
    		  return true;
    	      
    		}catch(IOException e){
    			System.err.println("!! "+e);
    			JOptionPane.showMessageDialog(Parent, "Export failed: "+e.getMessage(), "Export Error", JOptionPane.ERROR_MESSAGE);
    			return false;
    		}
    }	
	
	public void writeMultipleMobiusExp(){
        
        FileDialog ExportDialog1;
    	int i, j;
    	
    	try {
    		  ExportDialog1 = new FileDialog(Parent,
    			                          "Export Mobius Experiments",
    			                          FileDialog.SAVE);
    		  ExportDialog1.setFile(Parent.getStudyName()+".txt");
    		  ExportDialog1.setVisible(true);
    		  if (ExportDialog1.getFile()==null){
    	          return;
    		  }
    	      
    		  int NumOfGVs = Parent.getGVNameVector().size();

    		  BufferedWriter mexp = new BufferedWriter(new FileWriter(ExportDialog1.getDirectory()+ ExportDialog1.getFile()));
    	  
    		  mexp.write("Version:2\n");
    		  mexp.write("Number of Experiments:"+Parent.getNumExps()+"\n");
    		  mexp.write("# Used to write comments will be ignored by the import\n");
    		  mexp.write("# Global Variables are the first column\n");
    		  mexp.write("# Experiments are listed column wise\n");
    		  mexp.write("# Do not edit the first two lines and the Experiment names must begin with Keyword \"Exp Names\"\n");
    		  mexp.write("Exp Names");
    		 
    		  Experiment exp;
    		  for (i=0;i<Parent.getNumExps();i++){
        	      exp = Parent.getExperiment(i);
      	  	      mexp.write(","+exp.getName());
      	  	      
      	      }
    		  mexp.newLine();

    	      for (i = 0; i < NumOfGVs; i++){
    	    	 mexp.write(Parent.getGVName(i));
    	 	     for (j=0;j<Parent.getNumExps();j++){
    		       exp = Parent.getExperiment(j);
    		       mexp.write ("," + exp.getGVValue(Parent.getGVName(i)));
    	         }
    	 	 	 mexp.newLine();
    	      }
        
    	      mexp.flush();
    		  mexp.close();
    	    }catch(IOException e){
    			System.err.println("!! "+e);
    			JOptionPane.showMessageDialog(Parent, "Export failed: "+e.getMessage(), "Export Error", JOptionPane.ERROR_MESSAGE);
    		}
        }	
    
    public boolean writeSingleUsanExp(Experiment exp)
    {
    	FileDialog ExportDialog1;
    	int i,j;
   	
    	try {
    		  ExportDialog1 = new FileDialog(Parent,
    			                          "Export UltraSAN Experiment",
    			                          FileDialog.SAVE);
    		  ExportDialog1.setFile(exp.getName()+".txt");
    		  ExportDialog1.setVisible(true);
    		  if (ExportDialog1.getFile()==null){
    	          return false;
    		  }
    	
    		  int NumOfGVs = Parent.getNumGV();

    		 
    		  BufferedWriter sexp = new BufferedWriter(new FileWriter(ExportDialog1.getDirectory()+ ExportDialog1.getFile()));
    	  
    		  for (i = 0; i < NumOfGVs; i++){
    	  	      sexp.write(Parent.getGVName(i)+"   ");
    		  }
    		  sexp.newLine();
    		  for (i = 0; i < NumOfGVs; i++){
    	  	      sexp.write(Parent.getGVTypeString(i).toUpperCase()+"   ");
    		  }
    		  sexp.newLine();
    		  
    		
    		  //Write the selected Experiment's associated Values
    		  for (j = 0; j < NumOfGVs; j++){
    	 	   	 sexp.write(exp.getGVValue(Parent.getGVName(j))+"   ");
    	      }
    		  sexp.newLine();
    		  sexp.flush();
    		  sexp.close();
    		  return true;
    	      
    	    }catch(IOException e){
    			System.err.println("!! "+e);
    			JOptionPane.showMessageDialog(Parent, "Export failed: "+e.getMessage(), "Export Error", JOptionPane.ERROR_MESSAGE);
    			return false;
    		}
        }
    
    public void writeMultipleUsanExp(){
        
        FileDialog ExportDialog1;
    	int i,j;
    	
    	try {
    		  ExportDialog1 = new FileDialog(Parent,
    			                          "Export UltraSAN Experiments",
    			                          FileDialog.SAVE);
    		  ExportDialog1.setFile(Parent.getStudyName()+".txt");
    		  ExportDialog1.setVisible(true);
    		  if (ExportDialog1.getFile()==null){
    	          return;
    		  }
    	      
    		  int NumOfGVs = Parent.getGVNameVector().size();

    		  BufferedWriter mexp = new BufferedWriter(new FileWriter(ExportDialog1.getDirectory()+ ExportDialog1.getFile()));
    	  
    		  for (i = 0; i < NumOfGVs; i++){
    	  	      mexp.write(Parent.getGVName(i));
    		      if (i!=(NumOfGVs-1)){
    		 	     mexp.write("   ");
    	          }
    		  }
    		  mexp.newLine();
    		  for (i = 0; i < NumOfGVs; i++){
    	  	      mexp.write(Parent.getGVTypeString(i).toUpperCase());
    		      if (i!=(NumOfGVs-1)){
    		 	    mexp.write("   ");
    		      }
    		  }
    		  mexp.newLine();
    		  for (j=0;j<Parent.getExpVector().size();j++){
    			  for (i = 0; i < NumOfGVs; i++){
    	  	        mexp.write(Parent.getExperiment(j).getGVValue(Parent.getGVName(i)));
    		       if (i!=(NumOfGVs-1)){
    		 	      mexp.write("   ");
    		       }
    		    }
    		    mexp.newLine();
    		  }
    		  mexp.flush();
    		  mexp.close();
    	    }catch(IOException e){
    			System.err.println("!! "+e);
    			JOptionPane.showMessageDialog(Parent, "Export failed: "+e.getMessage(), "Export Error", JOptionPane.ERROR_MESSAGE);
    		}
        }	    
}
