/*
 * Context menu for a variable in a PVEditor, showing Rename, Copy, Move Up, Move Down and, after a
 * separator, Delete. Each item's action goes through one shared listener, which hands the event to
 * the editor's MenuActionPerformed and then removes this menu from the editor. The show overload
 * rebinds the target editor before displaying.
 */
package edu.illinois.mobius.reward.pv.legacy;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class VariablePopupClass extends JPopupMenu
{

    private static final long serialVersionUID = 4084413110995673966L;
    protected JMenuItem miRename = new JMenuItem("Rename");
    protected JMenuItem miCopy = new JMenuItem("Copy");
    protected JMenuItem miEdit = new JMenuItem("Edit");
    protected JMenuItem miUp = new JMenuItem("Move Up");
    protected JMenuItem miDown = new JMenuItem("Move Down");
    protected JMenuItem miDelete = new JMenuItem("Delete");
    protected PVEditor TheEditor;

    public VariablePopupClass(PVEditor editor) {
        TheEditor  = editor;
        add(miRename);
        add(miCopy);
        add(miUp);
        add(miDown);
        addSeparator();
        add(miDelete);


        ListenTo(miEdit);
        ListenTo(miDelete);
        ListenTo(miRename);
        ListenTo(miCopy);
        ListenTo(miUp);
        ListenTo(miDown);

    }

    /**
     * This is set before the constructor body runs, so the ListenTo calls there always have a
     * listener to attach.
     */
    SymMenuAction lSymMenuAction = new SymMenuAction();

    private void removeFromEditor() {
        TheEditor.remove(this);
    }

	class SymMenuAction implements ActionListener {
      @Override
	public void actionPerformed(ActionEvent event)
      {
          // The editor handles the action first, and only then is the menu removed from it, using
          // whichever editor show last bound.
          TheEditor.MenuActionPerformed(event);
          removeFromEditor();
      }
    }

    public void ListenTo(JMenuItem item) {
        item.addActionListener(lSymMenuAction);

    }

    public void show(PVEditor theEditor,Component component,int x,int y)
    {
        // This replaces the editor given at construction, so later menu actions and removal go to
        // this one.
        TheEditor = theEditor;
        super.show(component,x,y);        
    }

}
