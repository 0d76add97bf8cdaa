/*
 * A Swing dialog for removing project modules from a ProjectManager. A JComboBox picks a module
 * type, with its ItemListener in ChoiceListener. A JList shows the remaining classes through
 * ClassListModel, an AbstractListModel that setClasses is meant to refill. Every constructor and
 * method here, main included, throws java.lang.Error when called, so no dialog, listener or list
 * model can be created.
 */
package edu.illinois.mobius.core.projects.dep.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Creates a class for removing Project Modules
 * 
 */

public class RemoveProjectModuleFrame extends JDialog implements ActionListener {
    private static final long serialVersionUID = 7997562693914087326L;
    protected ProjectManager TheProjectManager;
    protected JLabel TypeLabel;
    /**
     * Raw JComboBox, so selected items come back as Object.
     */
    protected JComboBox ModuleChoice;

    protected JList remainingList;
    /**
     * The model behind remainingList; it is declared as the inner type so that setClasses can be
     * called on it directly.
     */
    protected ClassListModel ClassLM;

    protected JLabel remainingLabel;
    protected JButton RemoveModuleButton, OkButton, CancelButton;
    
    /**
     * Package-private, unlike the other fields; the outer constructor throws before creating it.
     */
    ChoiceListener theChoiceListener;

    public RemoveProjectModuleFrame(ProjectManager theProjectManager)
    {
			throw new Error("Unresolved compilation problem: \n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n");
    }
    
    /**
     * An ItemListener for ModuleChoice selection changes; as an inner class it needs a dialog
     * instance, which can't be built.
     */
    class ChoiceListener implements ItemListener {
        ChoiceListener()  {
        	throw new Error("Unresolved compilation problem: \n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n");
       }
        public void itemStateChanged(ItemEvent e) {
            throw new Error("Unresolved compilation problem: \n");
        }
    }
  

    /**
     * AbstractListModel itself declares only getSize and getElementAt as abstract, and this model
     * overrides both, plus adds setClasses.
     */
    class ClassListModel extends AbstractListModel {
        private static final long serialVersionUID = -4396296562503771968L;
        Vector<BaseInterfaceClass> classes;
        public ClassListModel() {
        	throw new Error("Unresolved compilation problem: \n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n");
        }
        /**
         * Throws Error before replacing classes, so the vector stays null.
         */
        public void setClasses(Vector<BaseInterfaceClass> x) {
            throw new Error("Unresolved compilation problem: \n");
        }
           
        public int getSize() {
            throw new Error("Unresolved compilation problem: \n");
        }

        /**
         * Throws Error for any index, including one past getSize.
         */
        public Object getElementAt(int idx) {
            throw new Error("Unresolved compilation problem: \n");
        }
       
    }
    
    /**
     * Throws Error for any event, so RemoveModuleButton, OkButton and CancelButton all have no
     * effect.
     */
    public void actionPerformed(ActionEvent e)
    {
        throw new Error("Unresolved compilation problem: \n");
    }
    

    public void LeftButtonClicked(){
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Throws Error, so remainingList and ClassLM are never refreshed.
     */
    public void updateLists()
    {
        throw new Error("Unresolved compilation problem: \n");
    }


	/**
	 * Throws Error at once, before any dialog is shown.
	 */
	public static void main(String[] args)
    {
        throw new Error("Unresolved compilation problem: \n");
    }

  
}
