/*
 * A modal-style Swing dialog that asks for a model name and a model type. The types come from a
 * Vector of BaseInterfaceClass objects shown in a JList through the inner InterfaceListModel. The
 * results are meant to be read back through getExitStatus, getModelName and getModelType. Every
 * constructor and method here, inner classes included, throws java.lang.Error when called, so the
 * fields below are never filled.
 */
package edu.illinois.mobius.core.projects.dep.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

/**
 * This class represents a dialog box that queries the user
 * for the model name and type.
 * 
 *  
 */
public class QueryModelNameTypeDialog extends JDialog implements ActionListener {

    private static final long serialVersionUID = -7809575629588941607L;
    Project TheProject;
    /**
     * Holds the interface classes passed to the constructor, which throws before storing them.
     */
    Vector<BaseInterfaceClass> TheModuleClasses;
    protected JLabel NameLabel, TypeLabel;
    protected JTextField NameTextField;
    protected JButton OKButton, CancelButton;
    
    /**
     * Raw JList with no element type, so its entries come back as Object.
     */
    protected JList TypeList;

    // The data fields that the Queried Exposes
    protected boolean ExitStatus;
    /**
     * The brackets bind only to keywords, so ModelName and ModelType are String and keywords is a
     * String array.
     */
    protected String ModelName, ModelType, keywords[];
    /**
     * Package-private, unlike the protected result fields, so it is reachable only within this
     * package.
     */
    String ModelCategory;

    /**
     * Takes the project, the candidate classes and a category string, but throws Error before
     * storing any of them.
     */
    public QueryModelNameTypeDialog(Project project, Vector<BaseInterfaceClass> theClasses,
        String modelCategory) {
        throw new Error("Unresolved compilation problems: \n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n\tThe method setProject(Project) in the type BaseInterfaceClass is not applicable for the arguments (Project)\n");
    }

    /**
     * A WindowAdapter that overrides only windowActivated; its constructor throws, so it is never
     * registered.
     */
    class ActivateWindowListenerClass extends WindowAdapter {
        ActivateWindowListenerClass() {
        	throw new Error("Unresolved compilation problems: \n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n\tThe method setProject(Project) in the type BaseInterfaceClass is not applicable for the arguments (Project)\n");
        }
        public void windowActivated(WindowEvent e){
            throw new Error("Unresolved compilation problem: \n");
        }
    }

    /**
     * Extends DefaultListModel but overrides getElementAt and getSize, so those calls bypass the
     * parent's own storage; the interfaces vector is meant to back the list instead.
     */
    class InterfaceListModel extends DefaultListModel {
        private static final long serialVersionUID = 2377955419784595745L;
        Vector<BaseInterfaceClass> interfaces;
        public InterfaceListModel(Vector<BaseInterfaceClass> x){
        	throw new Error("Unresolved compilation problems: \n\tThe import edu.illinois.mobius.core.projects.legacy.dep cannot be resolved\n\tThe method setProject(Project) in the type BaseInterfaceClass is not applicable for the arguments (Project)\n");
        }
        /**
         * Throws Error for any index, in range or not.
         */
        public Object getElementAt(int x){
            throw new Error("Unresolved compilation problem: \n");
        }
        public int getSize(){
            throw new Error("Unresolved compilation problem: \n");
        }
    }

    /**
     * Checks whether the entered name is a reserved word.
     */
    public boolean isReservedWord()
    {
        // Throws Error instead of testing NameTextField against keywords.
        throw new Error("Unresolved compilation problem: \n");
    }

    public void actionPerformed(ActionEvent e) {
        // Throws Error for any event, so neither OKButton nor CancelButton sets ExitStatus.
        throw new Error("Unresolved compilation problem: \n\tThe method setProject(Project) in the type BaseInterfaceClass is not applicable for the arguments (Project)\n");
    }
    

    public boolean getExitStatus() {
        // Throws Error rather than returning ExitStatus, so callers can't tell OK from Cancel.
        throw new Error("Unresolved compilation problem: \n");
    }

    public String getModelName() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public String getModelType() {
        throw new Error("Unresolved compilation problem: \n");
    }
}
