package edu.illinois.mobius.solver.connection.legacy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ResultPopupClass extends JPopupMenu {

    private static final long serialVersionUID = -1373713498241080254L;
    protected JMenuItem miDelete = new JMenuItem("Delete");

    protected SolvableModelPopup ThePopup;
    protected JList TheList;

    public ResultPopupClass() {

        // attach menu items to menu
        add(miDelete);

        // monitor actions with menu items
        ListenTo(miDelete);
    }

    SymMenuAction lSymMenuAction = new SymMenuAction();

    class SymMenuAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent event) {
            PerformAction(event);
        }
    }

    /**
     * Delete the result when the Delete item of the popup menu is chosen,
     * then remove this menu from its popup.
     *
     * @param event the action event from the selected menu item.
     */
    public void PerformAction(ActionEvent event) {
        Object object = event.getSource();

        if (object == miDelete) {
            this.Delete();
        }

        ThePopup.remove(this);
    }

    /**
     * Monitor the popup menu items to track any actions selected by the user.
     *
     * @param theMenuItem the components to listen to.
     */
    public void ListenTo(JMenuItem theMenuItem) {
        theMenuItem.addActionListener(lSymMenuAction);
    }

    /**
     * Delete the entry by calling a routine in SolvableModelPopup.
     */
    public void Delete() {
        ThePopup.deleteResult();
    }

    /**
     * Show the popup menu over the JList at the given position.
     */
    public void show(SolvableModelPopup thePopup, JList theList, int x, int y) {
        ThePopup = thePopup;
        TheList = theList;
        super.show(theList, x, y);
    }
}
