/*
 * Edits a user-input-choice element of the ontology: its label, field name and instructions, plus
 * the classes it is restricted to, which are picked in a ClassRestrictionsTree. loadFromModel
 * copies the element into the widgets, isDirty compares the widgets with the element, and
 * saveToModel writes them back only when isDirty reports a change. Every text box and the tree
 * feed the inherited dirtyListener, so edits are reported as they happen. The widgets are assigned
 * only in createContents, so it must run before load, save or dirty checks touch them.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.composites.metric;

import edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceClass;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.ui.composites.OntologyElementComposite;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class UserInputChoiceDetailsComposite
  extends OntologyElementComposite
{
  private Text labelTxt;
  protected Image image;
  private Text fieldNameTxt;
  private Text instructTxt;
  private ClassRestrictionsTree classRestrictTree;
  
  public UserInputChoiceDetailsComposite(Composite parent, int style)
  {
    super(parent, style);
  }
  
  /**
   * Starts from the inherited dirty state and adds field-by-field checks; an element that is not a
   * UserInputChoiceClass leaves that state as it is.
   */
  public boolean isDirty()
  {
    boolean isDirty = super.isDirty();
    if ((element instanceof UserInputChoiceClass))
    {
      UserInputChoiceClass uic = (UserInputChoiceClass)element;
      
      isDirty = (isDirty) || (!labelTxt.getText().equals(uic.getLabel()));
      
      isDirty = (isDirty) || (!fieldNameTxt.getText().equals(uic.getFieldName()));
      
      isDirty = (isDirty) || (!instructTxt.getText().equals(uic.getInstructions()));
      
      // Compares restrictions as sets, first by size and then by checking that each selected class
      // is in the model. A model with {A, B} and a tree with {A, C} have equal sizes, but C is
      // missing, so the result is dirty.
      isDirty = (isDirty) || (uic.getClassRestrictions().size() != classRestrictTree.getSelectedClasses().size());
      if (!isDirty) {
        for (EObject c : classRestrictTree.getSelectedClasses()) {
          if (!uic.getClassRestrictions().contains(c))
          {
            isDirty = true;
            break;
          }
        }
      }
      // Root classes are held as strings and are checked the same way, size first and then
      // membership.
      isDirty = (isDirty) || (uic.getRootClassRestrictions().size() != classRestrictTree.getSelectedRootClasses().size());
      if (!isDirty) {
        for (String s : classRestrictTree.getSelectedRootClasses()) {
          if (!uic.getRootClassRestrictions().contains(s))
          {
            isDirty = true;
            break;
          }
        }
      }
    }
    return isDirty;
  }
  
  public boolean setFocus()
  {
    return labelTxt.setFocus();
  }
  
  public void loadFromModel()
  {
    if ((element instanceof UserInputChoiceClass))
    {
      UserInputChoiceClass uic = (UserInputChoiceClass)element;
      
      labelTxt.setText(uic.getLabel());
      fieldNameTxt.setText(uic.getFieldName());
      instructTxt.setText(uic.getInstructions());
      classRestrictTree.setInput(uic.getPackage());
      
      // The tree takes class objects and root-class names in one list, so both kinds of
      // restriction are merged before they are selected.
      ArrayList<Object> restrictions = new ArrayList<Object>();
      restrictions.addAll(uic.getClassRestrictions());
      restrictions.addAll(uic.getRootClassRestrictions());
      classRestrictTree.setSelectedClasses(restrictions);
    }
  }
  
  public void saveToModel()
  {
    // Skips every write when nothing differs, so an unchanged form never triggers the preferences
    // save below.
    if (((element instanceof UserInputChoiceClass)) && (isDirty()))
    {
      UserInputChoiceClass uic = (UserInputChoiceClass)element;
      OOntology ont = uic.getOntology();
      // Turns ontology saving off for these edits unless a caller already had it off. Only the
      // call that turned it off turns it back on and writes the package to preferences, so in
      // nested saves the single write falls to the outermost caller.
      boolean saveAlreadyDisabled = ont.isSaveDisabled();
      if (!saveAlreadyDisabled) {
        ont.setSaveDisabled(true);
      }
      String oldName = uic.getLabel();
      uic.setLabel(labelTxt.getText());
      // Name listeners hear only of a real label change, and they receive the element's name
      // rather than its label.
      if (!oldName.equals(uic.getLabel())) {
        notifyElementNameChanged(uic.getName());
      }
      uic.setFieldName(fieldNameTxt.getText());
      uic.setInstructions(instructTxt.getText());
      // Clearing and then adding makes the model lists match the tree selection exactly, which
      // drops any restriction the user deselected.
      uic.getClassRestrictions().clear();
      uic.getClassRestrictions().addAll(classRestrictTree.getSelectedClasses());
      uic.getRootClassRestrictions().clear();
      uic.getRootClassRestrictions().addAll(classRestrictTree.getSelectedRootClasses());
      if (!saveAlreadyDisabled)
      {
        ont.setSaveDisabled(false);
        uic.getPackage().saveToPreferences();
      }
    }
  }
  
  protected void createContents()
  {
    Label labelLbl = new Label(rootComp, SWT.RIGHT);
    labelLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
    labelLbl.setText("Label:");
    
    labelTxt = new Text(rootComp, SWT.BORDER);
    labelTxt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    // Event type 24 is SWT.Modify, so every text change reaches the inherited dirtyListener.
    labelTxt.addListener(24, dirtyListener);
    
    Label fieldNameLbl = new Label(rootComp, SWT.RIGHT);
    fieldNameLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
    fieldNameLbl.setText("Field Name:");
    
    fieldNameTxt = new Text(rootComp, SWT.BORDER);
    fieldNameTxt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    fieldNameTxt.addListener(24, dirtyListener);
    
    Label instructionsLbl = new Label(rootComp, SWT.RIGHT);
    instructionsLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false));
    instructionsLbl.setText("User Instructions:");
    
    instructTxt = new Text(rootComp, SWT.MULTI | SWT.BORDER);
    GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
    // Keeps the multi-line instructions box at least 200 pixels tall; the tree below gets the same
    // minimum.
    gd.minimumHeight = 200;
    instructTxt.setLayoutData(gd);
    instructTxt.addListener(24, dirtyListener);
    
    Label classRestrictLbl = new Label(rootComp, SWT.RIGHT);
    classRestrictLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false));
    classRestrictLbl.setText("Class Restrictions:");
    
    classRestrictTree = new ClassRestrictionsTree(rootComp, SWT.BORDER);
    gd = new GridData(SWT.FILL, SWT.FILL, true, true);
    gd.minimumHeight = 200;
    classRestrictTree.getTree().setLayoutData(gd);
    // The tree has no modify event, so a selection change calls the dirty listener directly and
    // passes null as the event.
    classRestrictTree.addSelectionChangedListener(new ISelectionChangedListener()
    {
      public void selectionChanged(SelectionChangedEvent event)
      {
        UserInputChoiceDetailsComposite.this.dirtyListener.handleEvent(null);
      }
    });
  }
  
  public Image getImage()
  {
    // Created on the first request. The dispose listener is added in the same branch, so the image
    // is freed once, when this composite is disposed.
    if (image == null) {
      image = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise.meta", "icons/type.gif").createImage();
      addDisposeListener(new DisposeListener() {
        public void widgetDisposed(DisposeEvent e) {
          image.dispose();
        }
      });
    }
    return image;
  }
}
