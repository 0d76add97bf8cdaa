/*
 * Shows a modal dialog that lists the given child names in sorted order and lets the user pick
 * exactly one. OK with a selection stores that name and sets the exit status to true, while Cancel
 * sets it to false. After the dialog closes, the caller reads getChildName and getExitStatus. If
 * the list is empty the dialog is never shown, so the name stays empty and the status stays false.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Mobius model child selection dialog. A child can belong to one of many categories,
 * i.e. Result or Numerical.
 */
public class ChildSelectionDialog extends JDialog implements ActionListener
{
	private static final long serialVersionUID = 1320618262443252544L;
	
	/** The name of the currently selected child */
    String NewChildName;
    
    /* -- GUI Components -- */
    protected JLabel TypeLabel;
    protected JButton OKButton, CancelButton;
    protected JList NameList;
    protected boolean ExitStatus;

    /* -- Miscellaneous -- */
    private String ModuleCategory;
    
    Project TheProject;
    
    public ChildSelectionDialog(Project theProject, Frame theParent, Vector<String> Models, String TheModuleCategory)
    {
        // The true argument makes the dialog modal, so showing it blocks the caller until one of
        // the buttons hides it.
        super(theParent, "Select " + TheModuleCategory + " Child", true);
        
        getContentPane().setLayout(new GridBagLayout());
                
        NewChildName = new String("");
        
        TheProject = theProject;
        ModuleCategory = TheModuleCategory;
        
        ExitStatus = false;
        
        TypeLabel = new JLabel("Specify " + TheModuleCategory + " Child:");
        NameList = new JList();
        JScrollPane scroll = new JScrollPane(NameList);
        scroll.setPreferredSize(new Dimension(200, 250));
        
        Object[] sortedModels = Models.toArray();
        // The entries are Strings, so they sort in natural String order; for example "b", "a"
        // becomes "a", "b".
        Arrays.sort(sortedModels);
        
        NameList.setListData(sortedModels);
        NameList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Preselecting the first entry lets OK work without a click; an empty list leaves nothing
        // selected.
        if(Models.size()>0)
        {
        	NameList.setSelectionInterval(0, 0);
        }
        
        SwingHelper.add(this, TypeLabel, 1,1, 0,0, 0.0,1.0, GridBagConstraints.WEST, 
        		GridBagConstraints.NONE, new Insets(20,20,10,10));
        
        SwingHelper.add(this, scroll, 1,1, 1,0, 1.0,1.0, GridBagConstraints.WEST, 
        		GridBagConstraints.BOTH, new Insets(20,10,10,20));
                
        String[] butsstr = {"Ok", "Cancel"};
        Vector<JButton> buts = SwingHelper.addButtons(this, butsstr, this, 1,2, 0,1, 1.0,0.0, GridBagConstraints.CENTER, 
        		GridBagConstraints.NONE, new Insets(10,20,20,20));
        OKButton = buts.elementAt(0);
        CancelButton = buts.elementAt(1);
        
        pack();
    }
    
    public void setVisible(boolean state)
    {
    	// With an empty list both showing and hiding are ignored, which keeps an empty dialog from
    	// blocking the caller.
    	if(NameList.getModel().getSize()>0)
    	{
    		super.setVisible(state);
    	}
    }
    
    public void showIt()
    {
    	if(NameList.getModel().getSize()>0)
		{
    		super.setVisible(true);
		}
    }
    
    public void actionPerformed(ActionEvent e)
    {
        Object TheObject = e.getSource();
        
        if (TheObject == OKButton) 
        {
        	// OK with no selection does nothing, and the dialog stays open.
        	if (NameList.getSelectedValue() != null)
	        {
    			if (ModuleCategory.compareTo("Result") == 0 || ModuleCategory.compareTo("Numerical") == 0)
    			{
	        		NewChildName=(String)NameList.getSelectedValue();
    			}
    			NewChildName = (String)NameList.getSelectedValue();
                
                ExitStatus = true;
                // Hiding the dialog ends the modal wait, so the caller resumes and can read the
                // result.
                setVisible(false);
            }
        } 
        else if (TheObject == CancelButton) 
        {
            ExitStatus = false;
            setVisible(false);
        }
    }
    
    String getChildName()
    {
        // Returns an empty string unless OK was pressed with a selection.
        return NewChildName;
    }
    
    public boolean getExitStatus()
    {
        return ExitStatus;
    }
}
