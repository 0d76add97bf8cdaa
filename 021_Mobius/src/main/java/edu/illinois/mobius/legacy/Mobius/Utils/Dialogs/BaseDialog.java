/*
 * Abstract AWT dialog that lays out a message, an image and one or two buttons in a GridBagLayout,
 * and records the user's choice in a caller-supplied DialogAnswer. The constructors create the
 * components and attach listeners, subclasses place components with Add, and setVisible(true) then
 * moves the buttons into a sub-panel, sizes the dialog and centres it on its parent. The left
 * button stores OK, while the right button and the window close box store CANCEL, and each then
 * disposes the dialog. Subclasses can route extra buttons and selectable items to the empty
 * RespondTo hooks, which they override.
 */
package edu.illinois.mobius.legacy.Mobius.Utils.Dialogs;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFont;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;
import edu.illinois.mobius.legacy.Mobius.Utils.Picture;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public abstract class BaseDialog  extends Dialog {
	private static final long serialVersionUID = 7292314878633638060L;
	private static final boolean Debug = false;
	private static final boolean DebugSetVisible = false;
	protected MobiusLabel	Message;
	protected MobiusButton	LeftButton;
	protected MobiusButton	RightButton; 
	protected Picture		imagePicture;
	
	/**
	 * These Insets objects are mutable and shared: setVisible edits some of their fields in place
	 * before using them again for layout.
	 */
	protected Insets  leftInsets;
	protected Insets  rightInsets;
	protected Insets  messageInsets;
	protected Insets  imageInsets;
	
	/**
	 * Stays null when only the three-argument constructor runs; every handler checks for null
	 * before recording an answer.
	 */
	protected DialogAnswer Response = null;
	
	/**
	 * Set once addNotify has grown the dialog by its insets, so a second addNotify does not grow
	 * it again.
	 */
	boolean fComponentsAdjusted = false;
	
	/**
	 * The aSymWindow and lSymButtonAction field initializers run after super returns and before
	 * this body, so both listeners already exist when they are registered below.
	 */
	public BaseDialog( Frame ParentFrame, String TheTitle, boolean Modal) {
		super(ParentFrame,TheTitle,Modal);
		
		this.setBackground(Color.lightGray);
		
		this.setFont(MobiusFont.mediumSansFont);
	
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
	
		// Only a starting size: addNotify grows it by the insets, and setVisible replaces it with
		// a computed size.
		this.setSize(100,100);

		Message = new MobiusLabel("No message",Label.CENTER);
		Message.setBackground(this.getBackground());
		Message.setForeground(Color.black);
		messageInsets = new Insets(20, 10, 10, 10);
		
		LeftButton = new MobiusButton("Left");
		leftInsets = new Insets(20, 10, 10, 2);
		
		RightButton = new MobiusButton("Right");
		rightInsets = new Insets(20, 2, 10, 10);
		
		imagePicture = new Picture();
		imageInsets = new Insets(10, 10, 10, 10);
		
		// Event handling
		this.addWindowListener(aSymWindow);	
		
		LeftButton.addActionListener(lSymButtonAction);
		RightButton.addActionListener(lSymButtonAction);
		
	} // BaseDialog(ParentFrame, TheTitle, Modal)

	/**
	 * Always modal; the answer object is kept so that button and close handlers can write into it.
	 */
	public BaseDialog( Frame ParentFrame, String TheTitle, String TheMessage, DialogAnswer TheResponse ) {
		this(  ParentFrame, TheTitle, true );
		
		Message.setText( TheMessage );
		Message.correctSize();
		
		this.Response = TheResponse;
		
	} // Constructor(ParentFrame, TheTitle, TheMessage, TheResponse)
	
	
	/**
	 * Example: a 100x100 dialog with insets left 4, right 4, top 25 and bottom 4 becomes 108x129,
	 * and every child moves right by 4 and down by 25.
	 */
	public void addNotify() {
		// The size is read before the peer exists, and the insets are read after super.addNotify,
		// so the frame decoration is added to the requested content size.
		Dimension d = getSize();
		super.addNotify();
		if (this.fComponentsAdjusted)
			return;
		// Adjust components according to insets
		setSize(getInsets().left + getInsets().right + d.width, 
				getInsets().top + getInsets().bottom + d.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(getInsets().left, getInsets().top);
			components[i].setLocation(p);
		}
		this.fComponentsAdjusted = true;
              }
	
	
	/**
	 * Builds a fresh constraints object from the arguments, registers it with the dialog's
	 * GridBagLayout and adds the component. The cast requires that the layout set in the
	 * constructor has not been replaced.
	 */
	public void Add( Component TheComponent, int gridheight, int gridwidth, int gridx, int 
			gridy, double weightx, double weighty, int anchor, int fill, Insets theInsets) {
	
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridheight = gridheight;
		gbc.gridwidth = gridwidth;
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		gbc.fill = fill;
		gbc.anchor = anchor;
		gbc.insets = theInsets;
	
		((GridBagLayout)getLayout()).setConstraints(TheComponent, gbc);
	
		this.add(TheComponent);
	
	} 	// Add (TheComponent, gridheight, gridwidth, 
		// gridx, gridy, weightx, weighty, anchor, fill, theInsets )
	
	
	public void Add( Component TheComponent, int gridheight, int gridwidth, 
					   int gridx, int gridy, double weightx, double weighty, 
							   int anchor, int fill ) {	
		
			// Zero insets, so the component touches its grid cell edges.
			Insets theInsets = new Insets( 0, 0, 0, 0 );
		
			Add( TheComponent, gridheight, gridwidth, gridx, gridy, 
					weightx, weighty, anchor, fill, theInsets   );
		
		} 	// Add (TheComponent, gridheight, gridwidth, gridx, gridy, 
	                     //weightx, weighty, anchor, fill )
	
	
		/**
		 * setVisible
		 * 
		 * This over-rides the default setVisible method in java.awt.Dialog 
		 * by preparing details such as where to put the dialog.
		 * 
		 */
		public void setVisible( boolean IsVisible ) 
		{
			int theWidth = 0;
			// The parent's bounds are captured here and used later to centre the dialog over it.
			Rectangle bounds = this.getParent().getBounds();
			Rectangle abounds = this.getBounds();
		
			if (IsVisible) {
			
			// If no subclass added Message, no rearranging happens and the dialog is only packed
			// and centred.
			if (   this.containsComponent( Message ) ) {
				
				if (   this.containsComponent(RightButton) ) {
					
					 
					// Chooses the layout by width. Example: buttons 60 and 60 wide plus gaps of 2
					// and 2 give 124. A 200-wide message with a 0-wide image is wider, so the
					// first branch drops the image and puts the buttons in a centred panel.
					if ( (LeftButton.getMinimumSize().width + RightButton.getMinimumSize().width+leftInsets.right+rightInsets.left)
							<  (Message.getMinimumSize().width + imagePicture.getMinimumSize().width)  
							) {
								Panel  ThePanel =  new Panel(new GridBagLayout());	
								
								remove( Message );
								remove( imagePicture );
								
								// ThePanel has no entry for LeftButton yet, so this returns a copy
								// of GridBagLayout's default constraints, which are then
								// overwritten.
								GridBagConstraints gbc = ((GridBagLayout)ThePanel.getLayout()).getConstraints(LeftButton);
								remove( LeftButton );
								gbc.gridheight = 1;  gbc.gridwidth = 1;  gbc.gridx = 0;  gbc.gridy = 0;
								// Zeroes the outer sides so that only the 2-pixel inner gap
								// separates the two buttons inside the panel.
								leftInsets.top = 0;	leftInsets.left = 0;  leftInsets.bottom = 0; 
								gbc.insets = leftInsets;
									
								((GridBagLayout)ThePanel.getLayout()).setConstraints( LeftButton, gbc);
								ThePanel.add( LeftButton );
								
								gbc = ((GridBagLayout)ThePanel.getLayout()).getConstraints( RightButton );
								remove( RightButton );
								gbc.gridheight = 1;  gbc.gridwidth = 1;  gbc.gridx = 1;  gbc.gridy = 0;
								
								rightInsets.top = 0; rightInsets.right = 0;  rightInsets.bottom = 0;
								gbc.insets = rightInsets;
								
								((GridBagLayout)ThePanel.getLayout()).setConstraints( RightButton, gbc  );
								ThePanel.add( RightButton  );
			
								// Re-adds only the message, at column 1 of row 0. The image
								// removed above is not put back in this branch.
								Add( Message, 1, 1, 1, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, messageInsets );
								
								// The button panel goes in row 1, spans two columns, keeps its
								// preferred size and is centred.
								Add( ThePanel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE  , new Insets( 20, 10, 10, 10 ));  
								

	
								// Width is the larger of the message row and the button row.
								// Height adds the frame insets, a fixed 30, the message and button
								// heights and the message's vertical insets.
								theWidth = Math.max(messageInsets.left+messageInsets.right+Message.getMinimumSize().width, 
												rightInsets.right+leftInsets.right+rightInsets.right+leftInsets.left +LeftButton.getMinimumSize().width+RightButton.getMinimumSize().width);
								autoSize(theWidth,	this.getInsets().top + this.getInsets().bottom
																	+ 30 + Message.getMinimumSize().height + LeftButton.getMinimumSize().height
																	+ messageInsets.top + messageInsets.bottom );
								
							} else {
									// The buttons are at least as wide as the message plus image.
									// This branch beeps, keeps the image at column 0 beside the
									// message, and applies a minimum width of 250.
									this.getToolkit().beep();
									Panel  ThePanel = new Panel(new GridBagLayout());	

									Add( Message, 1, 1, 1, 0, 1.0, 1.0, GridBagConstraints.WEST , GridBagConstraints.BOTH, messageInsets);

									Add( imagePicture, 1, 1, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER , GridBagConstraints.BOTH , imageInsets);

							        GridBagConstraints gbc = ((GridBagLayout)ThePanel.getLayout()).getConstraints(LeftButton);
									remove( LeftButton );
									gbc.gridheight = 1;  gbc.gridwidth = 1;  gbc.gridx = 0;  gbc.gridy = 0;
									leftInsets.top = 0;	leftInsets.left = 0;  leftInsets.bottom = 0; 
									gbc.insets = leftInsets;
									((GridBagLayout)ThePanel.getLayout()).setConstraints( LeftButton, gbc);
									ThePanel.add( LeftButton );

									gbc = ((GridBagLayout)ThePanel.getLayout()).getConstraints( RightButton );
									remove( RightButton );
									gbc.gridheight = 1;  gbc.gridwidth = 1;  gbc.gridx = 1;  gbc.gridy = 0;
									rightInsets.top = 0; rightInsets.right = 0;  rightInsets.bottom = 0;
									gbc.insets = rightInsets;

									((GridBagLayout)ThePanel.getLayout()).setConstraints( RightButton, gbc  );
									ThePanel.add( RightButton  );
								
									
									Add( ThePanel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE  , new Insets( 20, 10, 10, 10 ));
									
									theWidth = Math.max(messageInsets.left+messageInsets.right+Message.getMinimumSize().width, 
											rightInsets.right+leftInsets.right+rightInsets.right+leftInsets.left +LeftButton.getMinimumSize().width+RightButton.getMinimumSize().width);
									theWidth += 20;  // fudge factor
									theWidth = Math.max(theWidth,250);
									autoSize(theWidth,    this.getInsets().top + this.getInsets().bottom
																		+ 30 + Message.getMinimumSize().height + LeftButton.getMinimumSize().height
																		+ messageInsets.top + messageInsets.bottom );
								}
						
								} else {
									/* Left Button only */
									if (LeftButton.getMinimumSize().width >= (Message.getMinimumSize().width + imagePicture.getMinimumSize().width) ) {
										// Only the left button is shown. When it is wider than the
										// message plus image, the message is centred above it.
										// Example: a 75-wide button with 10 on each side and a
										// 40-wide message give a left inset of (75+10+10-40)/2 =
										// 27.
										leftInsets.left = 10;
										leftInsets.right = 10;
										messageInsets.left = (LeftButton.getMinimumSize().width+leftInsets.left+leftInsets.right - Message.getMinimumSize().width)/2;

									}
									
									// The width also counts the right button's minimum width and
									// insets, although the right button is not added on this path.
									theWidth = Math.max( messageInsets.left + messageInsets.right + Message.getMinimumSize().width + imagePicture.getMinimumSize().width + imageInsets.left +  imageInsets.right,
														 rightInsets.right+leftInsets.right+rightInsets.right+leftInsets.left
															+LeftButton.getMinimumSize().width + RightButton.getMinimumSize().width );
									// FIX: this is a ham hack.  Need to figure out where the 50 goes and what
									// FIX: the proper calculation for the width should be.
									autoSize(theWidth+this.getInsets().left + this.getInsets().right+50,
											this.getInsets().top + this.getInsets().bottom
											+ Message.getMinimumSize().height + LeftButton.getMinimumSize().height 
											+ leftInsets.top + leftInsets.bottom + messageInsets.top + messageInsets.bottom );									
									
								}  // if ( this.containsComponent( RightButton ) )
						}  // if (   this.containsComponent( Message ) )
						
						// pack recomputes the size from the layout, and the resulting bounds are
						// used for centring.
						this.pack();
						abounds = this.getBounds();
						Dimension screen = this.getToolkit().getScreenSize();
						// Centres over the parent, then clamps to the screen. Example: a parent at
						// x=100 that is 400 wide and a dialog 200 wide give x = 100 + (400-200)/2
						// = 200, limited to at least 0 and at most the screen width minus 200.
						this.setLocation(	Math.min(  Math.max(0, bounds.x +(bounds.width-abounds.width)/2 ), screen.width-abounds.width),
								Math.min(  Math.max(0, bounds.y +(bounds.height-abounds.height)/2 ), screen.height-abounds.height )
								);
	
						super.setVisible(true);
					} else {
						// Hiding skips all layout work.
						super.setVisible(false);
					} // if (IsVisible)
					
					return ;
	
		} // setVisible(IsVisible)
		
		
	/**
	 * Shows the dialog through setVisible, so the layout and centring above run first.
	 */
	public void showIt() {
			
			
		setVisible(true);			
					
	} // showit
	
	
	/**
	 * Scans only the dialog's direct children with equals, so a component nested inside the button
	 * panel is not found.
	 */
	public boolean containsComponent(Component theComponent) {
		for (int i=0; i < this.getComponentCount(); i++) {
				if (theComponent.equals(this.getComponent(i)) ) {
							return true;
						}
					}
					
					return false;
				} // containsComponent( Component theComponent )
				
					
				SymWindow aSymWindow = new SymWindow();
				
				SymButtonAction lSymButtonAction = new SymButtonAction();
		
				/**
				 * Reacts only to closing events whose source is this dialog itself.
				 */
				class SymWindow extends WindowAdapter {
					public void windowClosing(WindowEvent event) {
						Object object = event.getSource();
			
						if (object == BaseDialog.this)
							WindowClosing();
					}
				} // SymWindow
							
		
				/**
				 * The close box counts as cancel. Disposing releases the window, which ends a
				 * modal show.
				 */
				public void WindowClosing() {
						
					if (Response != null)
						Response.setAnswer(DialogAnswer.CANCEL);
					
					this.dispose();
	
				} // WindowClosing()
		
				/**
				 * Tells the two built-in buttons apart by comparing the event source with each
				 * button's reference.
				 */
				class SymButtonAction implements ActionListener 
				{
					public void actionPerformed(ActionEvent event) 
					{
						Object object = event.getSource();
						if (object == LeftButton)
							LeftButtonClicked();
						else if (object == RightButton)
							RightButtonClicked();
					} // actionPerformed(event)
				} // SymButtonAction
		
				/**
				 * Records OK for the caller, then closes the dialog.
				 */
				public void LeftButtonClicked() {
					if (Response != null)
						this.Response.setAnswer( DialogAnswer.OK);
		
					this.dispose();
				} // leftbuttonclicked()
		
				/**
				 * Records CANCEL, the same answer as the close box, then closes the dialog.
				 */
				public void RightButtonClicked () {
					if (Response != null)
						Response.setAnswer( DialogAnswer.CANCEL);
					
					this.dispose();
					
				} // rightbuttonclicked()
		
				
				/**
				 * Sets the size directly; setVisible packs afterwards.
				 */
				public void autoSize(int width, int height ) {
					this.setSize(width,height);					
				}
				
				/**
				 * Shared listener that forwards the source of any watched button to
				 * RespondToButtonAction.
				 */
				public ButtonActionListenerClass ButtonActionListener = new ButtonActionListenerClass();
	
				class ButtonActionListenerClass implements ActionListener 
				{
					public void actionPerformed(ActionEvent event) 
					{
						Object object = event.getSource();
						RespondToButtonAction( object );
					} // actionPerformed(event)
				} // ButtonactionListenerClass
	
				/**
				 * Subclasses call this for extra buttons so that their clicks reach
				 * RespondToButtonAction.
				 */
				public void WatchButton(Button TheButton) {
					TheButton.addActionListener(ButtonActionListener);
				}
	
				/**
				 * Does nothing here; subclasses override it to handle buttons registered through
				 * WatchButton.
				 */
				public void RespondToButtonAction(Object TheObject) {
					
				} // RespondToButtonAction(Object TheObject)
				
				SelectableItemListenerClass SelectableItemlListener = new SelectableItemListenerClass();
				
				class SelectableItemListenerClass implements ItemListener {
					public void itemStateChanged(ItemEvent event) {
						Object object = event.getSource();
						RespondToItemStateChanged(object);
					} // itemStateChanged(event)
				} // SelectableItemlListenerClass
	
				/**
				 * Routes item changes from any ItemSelectable to RespondToItemStateChanged.
				 */
				public void WatchSelectableItem( ItemSelectable TheItem ) {
					TheItem.addItemListener(SelectableItemlListener);
				}
	
				/**
				 * Does nothing here; subclasses override it to react to watched items.
				 */
				public void RespondToItemStateChanged(Object TheObject) {
					
				} // RespondToItemStateChanged(Object TheObject)
				
	} // class
