/*
 * Edits a user-input-string element of the ontology through three text boxes: label, field name
 * and instructions. loadFromModel fills the boxes from the element, isDirty compares each box with
 * the element, and saveToModel writes the text back only when something differs. The inherited
 * dirtyListener hears every text change. The boxes are built in createContents, so it must run
 * before the other methods use them.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.composites.metric;

import edu.illinois.mobius.atomic.advise.meta.models.UserInputStringClass;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.ui.composites.OntologyElementComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class UserInputStringDetailsComposite
  extends OntologyElementComposite
{
  private Text labelTxt;
  protected Image image;
  private Text fieldNameTxt;
  private Text instructTxt;
  
  public UserInputStringDetailsComposite(Composite parent, int style)
  {
    super(parent, style);
  }
  
  /**
   * Keeps the inherited dirty state and adds one string comparison per box; because equals is
   * used, a change in case or whitespace also counts as dirty.
   */
  public boolean isDirty()
  {
    boolean isDirty = super.isDirty();
    if ((element instanceof UserInputStringClass))
    {
      UserInputStringClass uis = (UserInputStringClass)element;
      
      isDirty = (isDirty) || (!labelTxt.getText().equals(uis.getLabel()));
      
      isDirty = (isDirty) || (!fieldNameTxt.getText().equals(uis.getFieldName()));
      
      isDirty = (isDirty) || (!instructTxt.getText().equals(uis.getInstructions()));
    }
    return isDirty;
  }
  
  public boolean setFocus()
  {
    return labelTxt.setFocus();
  }
  
  public void loadFromModel()
  {
    if ((element instanceof UserInputStringClass))
    {
      UserInputStringClass uis = (UserInputStringClass)element;
      
      labelTxt.setText(uis.getLabel());
      fieldNameTxt.setText(uis.getFieldName());
      instructTxt.setText(uis.getInstructions());
    }
  }
  
  public void saveToModel()
  {
    // Writes nothing unless the element is a UserInputStringClass and isDirty finds a difference.
    if (((element instanceof UserInputStringClass)) && (isDirty()))
    {
      UserInputStringClass uis = (UserInputStringClass)element;
      OOntology ont = uis.getOntology();
      // Only the call that turned ontology saving off turns it back on and writes the package to
      // preferences; if saving was already off, the outer caller does that write.
      boolean saveAlreadyDisabled = ont.isSaveDisabled();
      if (!saveAlreadyDisabled) {
        ont.setSaveDisabled(true);
      }
      String oldName = uis.getLabel();
      uis.setLabel(labelTxt.getText());
      // Notifies name listeners, passing the element's name, only when the label actually changed.
      if (!oldName.equals(uis.getLabel())) {
        notifyElementNameChanged(uis.getName());
      }
      uis.setFieldName(fieldNameTxt.getText());
      uis.setInstructions(instructTxt.getText());
      if (!saveAlreadyDisabled)
      {
        ont.setSaveDisabled(false);
        uis.getPackage().saveToPreferences();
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
    // Type 24 is SWT.Modify, so each edit reaches the inherited dirtyListener.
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
    // The instructions box takes spare space both across and down, and no minimum height is set
    // for it.
    instructTxt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    instructTxt.addListener(24, dirtyListener);
  }
  
  public Image getImage()
  {
    // Built once on the first request and freed by a dispose listener registered in the same
    // branch, so the image lives as long as this composite.
    if (image == null) {
      image = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise.meta", "icons/task_obj.gif").createImage();
      addDisposeListener(new DisposeListener() {
        public void widgetDisposed(DisposeEvent e) {
          image.dispose();
        }
      });
    }
    return image;
  }
}
