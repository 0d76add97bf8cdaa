package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.KeyStroke;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

/**
 *  This helper file adds undo/redo capabilities to contexts in Java/Swing
 *
 *  Usage:
 *
 *  SwingUndoRedo undoRedo = new SwingUndoRedo(new UndoVector());
 *
 *
 *  You need to add the editor to the trackEditorUndoRedo for each JTextField,
 *  JCheckbox or JComboBox to add a listener that generates undo events
 *  (via UndoVector)
 *
 *  e.g.,
 *  undoRedo.trackEditorUndoRedo(someJtextField);
 *  undoRedo.trackEditorUndoRedo(someJcomboBox);
 *
 *
 *  trackComponentUndoRedo does the same thing on Swing's own built in
 *  undo mechanism and binds Ctrl-Z / Ctrl-Y to the undo and redo actions.
 *
 *  e.g
 *  undoRedo.trackComponentUndoRedo(someJtextField);
 */
public class SwingUndoRedo implements UndoableEditListener, ItemListener
{
	private TextListenerClass _listener;		/**< Handles the "focus" for text boxes */
	private String _oldText;					/**< Stores current state (on focus) for text boxes */
	protected UndoVector _undoList;			/**< The undo stack */
	protected UndoManager _undoMgr;			/**< Used for Swing's built in redo/undo */
	protected UndoAction _undoAction;		/**< Action to handle an undo */
	protected RedoAction _redoAction;		/**< Action to handle a redo */
	
	/** empty constructor makes a new UndoVector */
	public SwingUndoRedo()
	{
		this(new UndoVector());
	}
	
	/** Constructor
	 * @param undolist is the UndoVector to use */
	public SwingUndoRedo(UndoVector undolist)
	{
		_listener = new TextListenerClass();
		
		_undoList = undolist;
		_oldText = null;
		_undoMgr = new UndoManager();
		_undoAction = new UndoAction();
		_redoAction = new RedoAction();
	}
	
	/**
	 * Undo action bound to Swing's UndoManager. It starts disabled, and its label follows the
	 * manager's presentation name for the next undo.
	 */
	class UndoAction extends AbstractAction
  {
		private static final long serialVersionUID = -8416324999800073382L;

		public UndoAction()
    {
      super("Undo");
      setEnabled(false);
    }
    
    public void actionPerformed(ActionEvent e)
    {
    	try
      {
    		_undoMgr.undo();
      } 
    	catch (CannotUndoException ex)
      {
    		System.out.println("Unable to undo: " + ex);
    		ex.printStackTrace();
      }
    	// An undo makes a redo available, so both actions refresh their enabled state and labels.
    	updateUndoState();
    	_redoAction.updateRedoState();
    }
    
    protected void updateUndoState()
    {
      if (_undoMgr.canUndo())
      {
      	setEnabled(true);
      	putValue(Action.NAME, _undoMgr.getUndoPresentationName());
      } 
      else
      {
      	setEnabled(false);
      	putValue(Action.NAME, "Undo");
      }
    }
  }
	
	class RedoAction extends AbstractAction
  {
		private static final long serialVersionUID = 4683493958558973788L;

		public RedoAction()
    {
      super("Redo");
      setEnabled(false);
    }
    
    public void actionPerformed(ActionEvent e)
    {
    	try
      {
    		_undoMgr.redo();
      } 
    	catch (CannotRedoException ex)
      {
    		System.out.println("Unable to redo: " + ex);
    		ex.printStackTrace();
      }
    	updateRedoState();
    	_undoAction.updateUndoState();
    }
    
    protected void updateRedoState()
    {
      if (_undoMgr.canRedo())
      {
      	setEnabled(true);
      	putValue(Action.NAME, _undoMgr.getRedoPresentationName());
      } 
      else
      {
      	setEnabled(false);
      	putValue(Action.NAME, "Redo");
      }
    }
  }


	/** The listener to the built in undo/redo */
	public void undoableEditHappened(UndoableEditEvent e)
  {
    UndoableEdit ue = e.getEdit();
    // Document edits go to Swing's UndoManager, not to the UndoVector used by trackEditorUndoRedo.
    _undoMgr.addEdit(ue);
    // This only enables the undo action. Its label and the redo action's state refresh on the next
    // undo or redo.
    _undoAction.setEnabled(true);
  }
	
	/**
	 * Nesting counter, not a flag. Recording is suppressed while it is above zero, so each
	 * disableUndo needs a matching enableUndo.
	 */
	private int _disableUndo = 0;
	/** increases _disableUndo by one -- the undo listener method knows this */
	public void disableUndo()
	{
		_disableUndo++;
	}
	/** decreases _disableUndo by one */
	public void enableUndo()
	{
		_disableUndo--;
	}
	
	/** The undo listener method */
	public void itemStateChanged(ItemEvent e)
	{
		// Changes made while suppressed, such as an undo restoring a value, are not recorded, so
		// replaying an undo does not push a new undo.
		if (_disableUndo > 0) return;
		if (e.getSource() instanceof JComboBox)
		{
			// A selection change fires DESELECTED for the old item and SELECTED for the new one.
			// Only DESELECTED is recorded, because it carries the item to restore. The event is
			// skipped when the deselected object is still the selected one.
			if (e.getStateChange() == ItemEvent.DESELECTED)
			{
				JComboBox jcb = (JComboBox)e.getSource();
				if (e.getItem() != jcb.getSelectedItem())
				{
					SwingComboEvent sce = new SwingComboEvent(jcb, e.getItem());
				  _undoList.addEvent(sce, "Undo ComboBox Change");
				}
			}			
		}
		else if (e.getSource() instanceof JCheckBox)
		{			
			JCheckBox jcb = (JCheckBox)e.getSource();
			// The listener runs after the box has toggled, so the state to restore is the inverse
			// of the current one.
			SwingCheckboxEvent sce = new SwingCheckboxEvent(jcb, !jcb.isSelected());
      _undoList.addEvent(sce, "Undo Checkbox Change");						
		}
	}
	
	/** allow undo/redo of a jcombo/jtextfield */
	public void trackEditorUndoRedo(Component component)
	{
		try
		{
			if (component instanceof JTextComponent)
			{
			  JTextComponent jtc = (JTextComponent)component;
			  // Text fields are recorded on focus loss, so an edit becomes undoable only once the
			  // field loses focus.
			  jtc.addFocusListener(_listener);
			}
			else if (component instanceof JComboBox)
			{
				JComboBox jcb = (JComboBox)component;
				jcb.addItemListener(this);
			}	
			else if (component instanceof JCheckBox)
			{
				JCheckBox jcb = (JCheckBox)component;
				jcb.addItemListener(this);
			}	
		}
		catch (ClassCastException e) { }
	}
	
  /** allow undo/redo of a component --
   * registers with the text component's built in "undo" mechanism and
   * binds Ctrl-Z / Ctrl-Y in its key map */
	public void trackComponentUndoRedo(Component component)
	{
	  try
	  {
	  	// Components that are not text components make this cast throw, and the method then does
	  	// nothing.
	  	JTextComponent jtc = (JTextComponent)component;
	  	jtc.getDocument().addUndoableEditListener(this);
	  	// The new keymap's parent is the component's current keymap, so existing bindings stay
	  	// reachable and only Ctrl-Z and Ctrl-Y are overridden.
	  	Keymap keymap = JTextComponent.addKeymap("MyUndoBinding", jtc.getKeymap());
			KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK);
			keymap.addActionForKeyStroke(key, _undoAction);
			key = KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK );
			keymap.addActionForKeyStroke(key, _redoAction);
			jtc.setKeymap(keymap);
	  }
	  catch (ClassCastException e){}
	}
	
	/** method that adds a JTextComponent to the undo redo stack */
  public synchronized void recordUndo(JTextComponent jtc)
  {
  	if (_disableUndo > 0) return;
  	// A change is recorded only when the text differs from the snapshot taken when focus was
  	// gained.
  	if (_undoList == null || jtc.getText().equals(_oldText)) return;
  	_undoList.addEvent(new SwingTextUndoEvent(jtc, _oldText), "Undo Text Change");
  }
  
	/** These overide FocusAdapter to handle changes of focus for Textfields */
	protected class TextListenerClass extends FocusAdapter
	{
		public void focusGained(FocusEvent e)
		{
			JTextComponent jtc = (JTextComponent)e.getSource();
			// This snapshot is the value a later undo restores, and focusLost compares against it.
			_oldText = new String(jtc.getText());
		}

    public void focusLost(FocusEvent e)
    {
    	JTextComponent jtc = (JTextComponent)e.getSource();
    	recordUndo(jtc);    	
    }
	}
	
	////////////////////////////////////////////////////////////////
	////////////INNER CLASSES TO HANDLE UndoEVENTS//////////////////
	////////////////////////////////////////////////////////////////
	protected class SwingTextUndoEvent extends UndoEvent
  { 
  	protected String _currentText;
  	protected JTextComponent _component;

  	/** Create a Text Undo Event */
  	public SwingTextUndoEvent(JTextComponent jtc, String theText)
    {
      _currentText = new String (theText);
      _component = jtc;
    }

  	/** perform an Undo on a string */
  	public void doAction()
    {
      _component.setText(_currentText);
      // While the field still has focus, the snapshot moves to the restored text, so losing focus
      // later does not record the restore as a new change.
      if (_component.isFocusOwner()) _oldText = new String(_currentText);
    }
  }
	
	protected class SwingComboEvent extends UndoEvent
  { 
  	protected Object _oldItem;
  	protected JComboBox _component;
  	
  	public SwingComboEvent(JComboBox jcb, Object Item)
    {
      _oldItem = Item;
      _component = jcb;
    }

  	public void doAction()
    {
  		// The counter is raised around setSelectedItem so the item events it fires are not
  		// recorded as a new undo.
  		_disableUndo++;
      _component.setSelectedItem(_oldItem);
      _disableUndo--;
    }
  }
	
	protected class SwingCheckboxEvent extends UndoEvent
  { 
  	protected boolean _oldState;
  	protected JCheckBox _component;
  	
  	public SwingCheckboxEvent(JCheckBox jcb, boolean state)
    {
      _oldState = state;
      _component = jcb;
    }

  	public void doAction()
    {
  		_disableUndo++;
      _component.setSelected(_oldState);
      _disableUndo--;
    }
  }
}
