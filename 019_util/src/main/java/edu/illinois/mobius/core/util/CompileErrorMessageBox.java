package edu.illinois.mobius.core.util;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * Custom message box for compilation errors.  The main purpose of this is to allow the 
 * entire string to be returned and for the user to be able to manually select it.  It is
 * also in a larger window with the ability to size it.
 */
public class CompileErrorMessageBox extends MessageDialog
{
	/**
	 * Kept so configureShell can set the window title, which runs later than the constructor.
	 */
	protected String compileMessage;
	protected String title;

	public CompileErrorMessageBox(Shell parent, String title,
			String compileError)
	{
		// The fixed text is the dialog's main message; the compile output itself goes into the
		// text area built in createCustomArea. Button 0 ("OK") is the default.
		super(parent, title, null, "Errors were reported during compilation. These errors are also visible in the Mobius error console.", MessageDialog.ERROR, new String[] {"OK"}, 0);
		
		// Adds SWT.RESIZE so the user can enlarge the window. This must happen before the shell is
		// created, which is why it is in the constructor.
		this.setShellStyle(getShellStyle() | SWT.RESIZE);
		
		this.compileMessage = compileError;
		this.title = title;
	}
	
	
	@Override
	protected Control createCustomArea(Composite parent)
	{
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(1, false));
		// Fill and grab in both directions so the text area grows when the window is resized.
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		comp.setLayoutData(gd);
		
		Text compileMsg = new Text(comp, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.READ_ONLY);
		compileMsg.setText(this.compileMessage);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		// Sets the starting height only; the text area can still grow with the window.
		gd.heightHint = 200;
		compileMsg.setLayoutData(gd);
		
		// Only show the scroll bars when the text does not fit
		Listener scrollBarListener = new Listener() {
		      public void handleEvent(Event event) {
		        Text t = (Text) event.widget;
		        Rectangle r1 = t.getClientArea();
		        // Compares the widget's outer size (client area plus trim) with the size the text
		        // wants. A scroll bar is shown only on an axis where the text is at least as large
		        // as the widget.
		        Rectangle r2 = t.computeTrim(r1.x, r1.y, r1.width, r1.height);
		        Point p = t.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		        t.getHorizontalBar().setVisible(r2.width <= p.x);
		        t.getVerticalBar().setVisible(r2.height <= p.y);
		        if (event.type == SWT.Modify) {
		          // After a text change, lay the parent out again and scroll so the selection is
		          // visible.
		          t.getParent().layout(true);
		          t.showSelection();
		        }
		      }
		    };
		compileMsg.addListener(SWT.Resize, scrollBarListener);
		compileMsg.addListener(SWT.Modify, scrollBarListener);
		
	    // Returns the dialog's parent rather than comp.
	    return parent;
	}
	

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// this.title is set by now because configureShell runs when the shell is created, after
		// the constructor has finished.
		shell.setText(this.title);
	}


	@Override
	protected Point getInitialLocation(Point initialSize) {
		// Always opens at display coordinates (400, 300), whatever the parent's position.
		return new Point(400, 300);
	}
	
	
}
