/*
 * Draws a resizable box of word-wrapped text on a panel and lets the user resize it and edit its
 * text. Each draw picks a font scaled to the panel's zoom, wraps the message into lines that fit
 * the box, then paints the lines. A border and a corner handle are painted in the highlight or
 * selection colour, and erased in the background colour on the next plain draw. Pressing the
 * corner handle swaps the panel's own mouse listeners for this box's drag and release listeners
 * until the button is released. The message and size are saved and loaded through the save-file
 * reader and writer, and a modal dialog edits the text.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFont;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class TextBox extends BaseVertexClass
{
	/**
	 * Taken from the Graphics2D on every Draw; LayoutText measures strings with it, so layout
	 * needs at least one Draw to have run first.
	 */
	FontRenderContext FontContext;
	/**
	 * Bounds of the last string LayoutText measured; DrawText takes its line height from it.
	 */
	Rectangle TextBounds;
	static final MobiusFont TEXT_FONT = MobiusFont.mediumSansFont;
	/**
	 * Static, so every text box shares one cached zoomed font; each constructor resets it to the
	 * unzoomed font at zoom 1.0.
	 */
	static Font CacheFont;
	static double CacheZoomFactor;
	
	private static final int ClassVersion = 2;
	
	public TextBox()
	{
		super();
		noConnections = true;
		MessageText = new String("Text goes here");
		ResizeCorner = new Rectangle();
		ResizeOn = false;
		ClearRect = false;
		ClearRectOnce = false;
		UseXORMode = false;
		setSize(100,100);
		ContainsLabel = false;
		LocalTextMouseListener = new TextMouseListener(this);
		LocalTextMouseMotionListener = new TextMouseMotionListener(this);
		LastDrawRect = new Rectangle();
		LastResizeCorner = new Rectangle();
		// Start very large so the first LayoutText lowers MinHeight to one line's height;
		// LayoutText then sets MinWidth to the widest word. Dragging never shrinks the box below
		// these.
		MinWidth = 100000.0;
		MinHeight = 100000.0;
		RedrawOnce = false;
		Lines = null;
		FontContext = null;
		TextBounds = null;
		CacheFont = TEXT_FONT;
		CacheZoomFactor = 1.0;
	}
	
	public String getObjectType(){return "TextBox";}
	public void setLocation(int x,int y)
	{
		super.setLocation(x,y);
		setBoundsLocal(x, y, getBounds().width, getBounds().height );
		
	}
	public void setSize(int w,int h)
	{
		super.setSize(w,h);
		setBoundsLocal(getBounds().x, getBounds().y, w,h);
		
	}
	public void setBounds(int x,int y,int w,int h)
	{
		super.setBounds(x,y,w,h);
		setBoundsLocal(x, y, w, h);
	}
	
	/**
	 * Keeps the resize handle as a ResizeCornerSize square in the box's bottom-right corner, in
	 * unzoomed coordinates; Draw scales it by the zoom factor.
	 */
	protected void setBoundsLocal(int x,int y,int w,int h)
	{
		ResizeCorner.setBounds(x + getBounds().width - ResizeCornerSize, 
				y + getBounds().height - ResizeCornerSize,
				ResizeCornerSize, ResizeCornerSize);
		
	}
	
	   /**
	    * The clone gets its own message string, new listeners bound to the clone rather than to
	    * this box (so dragging the clone resizes the clone), and its own last-draw rectangles.
	    */
	   public BasePanelObjectClass Duplicate()
	   {
		   TextBox MyClone;
		   
		   MyClone = (TextBox)super.Duplicate();
		   MyClone.MessageText = new String(MessageText);
		   MyClone.LocalTextMouseListener = new TextMouseListener(MyClone);
		   MyClone.LocalTextMouseMotionListener = new TextMouseMotionListener(MyClone);
		   MyClone.LastDrawRect = new Rectangle();
		   MyClone.LastResizeCorner = new Rectangle();
		   
		   return MyClone;
	   }
	
	public void DrawSelf(Graphics g)
	{
		Draw(g,BackgroundColor);
	}
	
	/**
	 * RedrawOnce makes the next plain draw repaint the border in the background colour, erasing
	 * the green outline.
	 */
	public void DrawHighlighted(Graphics g)
	{
		Draw(g,Color.green);
		RedrawOnce = true;
	      
	}
	  
	public void DrawSelected(Graphics g)
	{
		Draw(g,Color.magenta);
		RedrawOnce = true;
	}
	
	/**
	 * Scales the font if the zoom changed, wraps the text, draws the border and handle when
	 * needed, paints the text in black, and records where it drew.
	 */
	protected void Draw(Graphics g, Color c)
	{
		Rectangle r = getScaledBounds();
		Graphics2D g2D = (Graphics2D)g;
		FontContext = g2D.getFontRenderContext();
		
		// Cache the current font.
		double zf = ContainingPanel.ZoomFactor;
		// The derived font is rebuilt only when the zoom differs from the cached zoom; at zoom 1
		// the base font is used unscaled.
		if (zf != CacheZoomFactor) {
			Font font = TEXT_FONT;
			if (zf != 1)
			{
				AffineTransform atm = AffineTransform.getScaleInstance(zf,zf);
				font = font.deriveFont(atm);
			}
			CacheFont = font;
			CacheZoomFactor = zf;
		}
		LayoutText();
		g.setFont(CacheFont);
		// A plain draw skips the border unless a highlighted or selected draw came just before, so
		// the outline is erased once and not redrawn every time.
		if ( ((c == BackgroundColor) && RedrawOnce) ||
			 (c != BackgroundColor) )
		{
			g.setColor(c);
			g.drawRect(r.x, r.y,r.width - 1 , r.height - 1);
			// The handle rectangle is stored unzoomed, so each of its values is multiplied by the
			// zoom factor here.
			g.fillRect((int)(ResizeCorner.x*zf), (int)(ResizeCorner.y*zf),(int)(ResizeCorner.width*zf),(int)(ResizeCorner.height*zf));
			RedrawOnce = false;
		}
		DrawText(g,Color.black,r.x,r.y);
		
		
		// Remembers the scaled box and the unscaled handle from this draw.
		LastDrawRect.setBounds(r.x, r.y, r.width, r.height);
		LastResizeCorner.setBounds(ResizeCorner.x, ResizeCorner.y, ResizeCorner.width, ResizeCorner.height);
	}
	
	/**
	 * Break this message down into lines so that we don't write past the border.
	 */
	protected boolean LayoutText() {
		boolean Changed = false;
	    Rectangle r = getScaledBounds();

		// Height of the whole message in the current font serves as the height of one line.
		TextBounds = CacheFont.getStringBounds(MessageText, FontContext).getBounds();
		double h = TextBounds.getHeight();
		if (h < MinHeight) MinHeight = h;
		double currentHeight = h;
		double currentWidth = 0;
		// The delimiters are returned as tokens, so spaces, carriage returns and newlines can be
		// told apart from words.
		StringTokenizer st = new StringTokenizer(MessageText," \n\r",true);
		String currentStr = null;
		String currentLine = "";
		double MaxTokWidth = -1;
		
		Vector<String> NewLines = new Vector<String>();
		// Stops once the lines so far reach the box height. For a box 40 high with 15-high lines,
		// the count starts at 15 and reaches 30 and then 45 after two line breaks, so only two
		// lines are kept and the rest of the text is dropped.
		while (st.hasMoreTokens() && (currentHeight < r.height)) {
			currentStr = (String) st.nextElement();
			// Spaces and carriage returns are never kept; the gap between words comes from the
			// space added after each word.
			if (currentStr.endsWith("\r") ||
				currentStr.endsWith(" ")) continue;
			// A newline ends the current line and starts an empty one.
			if (currentStr.endsWith("\n")) {
				NewLines.add(currentLine);
				currentHeight += h;			
				currentLine = "";
				TextBounds = CacheFont.getStringBounds(currentLine, FontContext).getBounds();
				currentWidth = TextBounds.getWidth();
				continue;
			}
			else currentStr += " ";
			
			TextBounds = CacheFont.getStringBounds(currentStr, FontContext).getBounds();
			double w = TextBounds.getWidth();
			if (w > MaxTokWidth) MaxTokWidth = w;
			// When the word with its trailing space would pass the box's right edge, the line so
			// far is stored and the word starts the next line.
			if ((currentWidth + w) > r.getWidth()) {
				NewLines.add(currentLine);	
				currentHeight += h;
				currentLine = currentStr;
			} else {
				currentLine = currentLine + currentStr;
			}
			TextBounds = CacheFont.getStringBounds(currentLine, FontContext).getBounds();
			currentWidth = TextBounds.getWidth();
		}
		// The last unfinished line is kept only if it is non-empty and still fits in the box
		// height.
		if (!currentLine.equals("") && (currentHeight < r.height))
			NewLines.add(currentLine);
		
		// Width of the widest word, or -1 if no word was measured.
		MinWidth = MaxTokWidth;
		
		// Check if we've changed the set of lines.
		if (Lines == null || (NewLines.size() != Lines.size())) Changed = true;
		else {
			for (int n = 0; n < NewLines.size() && !Changed; n++) {
				String ol = Lines.elementAt(n);
				String nl = NewLines.elementAt(n);
				if (!nl.equals(ol)) Changed = true;
			}
		}
		
		if (Changed) {
			Lines = NewLines;
		}
		
		return Changed;
	}
	
	/**
	 * Needs LayoutText to have set Lines and TextBounds. The first baseline is one line height
	 * below the top edge, and each next line is one line height lower.
	 */
	protected void DrawText(Graphics g, Color c, int rx, int ry) {
		g.setColor(c);
		double h = TextBounds.getHeight();
		double currentHeight = h;
		
		for (int n = 0; n < Lines.size(); n++) {
			String l = Lines.elementAt(n);
			g.drawChars(l.toCharArray(), 0, l.length(), rx, ry + (int) currentHeight);
			currentHeight += h;
		}
	}
	
	/**
	 * Side length of the square resize handle, in unzoomed pixels.
	 */
	protected static int ResizeCornerSize = 7;
	protected Rectangle ResizeCorner;
	protected boolean ResizeOn;
	protected boolean ClearRect;
	protected boolean ClearRectOnce;
	protected boolean UseXORMode;
	protected Rectangle LastDrawRect;
	protected Rectangle LastResizeCorner;
	protected double MinHeight;
	protected double MinWidth;
	protected boolean RedrawOnce;
	
	protected Vector<String> Lines;
	
	public String getClassName(){return("Mobius.BaseClasses.TextBox");}
	
	/**
	 * If the class header does not match, the error is printed and the fields are still read from
	 * the current position.
	 */
	public void readObject(SaveFileReader  TheReader)
	{
		if (TheReader.isStartOfClass(getClassName())){
			super.readObject(TheReader);
		}else{
			System.err.println("Unexpected class encountered."+
			"  Received "+TheReader.readStringField("Mobius.BaseClasses.TextBox"));
			System.err.println("Expected Mobius.BaseClasses.TextBox");
		}	
		MessageText = TheReader.readStringField("Text Message");
		// Size is stored only from version 2 on; an older record keeps the default 100 by 100
		// size.
		if (TheReader.getClassVersion() > 1) {
			Point p = TheReader.readPointField("Size");
			// The stored point holds height in x and width in y, so the values are swapped back
			// here to give setSize its width and height.
			setSize(p.y,p.x);
		}
		TheReader.skipToEndOfClassDefinition();
	}
	
	
	public void writeObject(SaveFileWriter  TheWriter)
	{
		TheWriter.writeStartOfClass(getClassName(), ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeStringField("Text Message", MessageText);
		Dimension d = getSize();
		// Written as (height, width), matching the swap in readObject.
		TheWriter.writePointField("Size", new Point(d.height,d.width));
		TheWriter.writeEndOfClass();
	}
	
	protected String MessageText;

	public TextMouseMotionListener LocalTextMouseMotionListener;
	public class TextMouseMotionListener extends MouseMotionAdapter
	{
		protected TextBox ParentBox;
		public TextMouseMotionListener(TextBox MyBox)
		{
			ParentBox = MyBox;
		}
		/**
		 * The drag position is divided by the zoom factor so the size is in unzoomed units. At
		 * zoom 2, a mouse at (300, 200) over a box at (100, 60) gives a size of 50 by 40.
		 */
		public void mouseDragged(MouseEvent e)
		{
			double zf = ParentBox.ContainingPanel.ZoomFactor;
			int mx = (int)Math.round(e.getX() / zf);
			int my = (int)Math.round(e.getY() / zf);			
			if(ParentBox.ResizeOn)
			{
				// new size is the distance from the box origin to the mouse
				double deltaX = mx - ParentBox.getBounds().getX();
				double deltaY = my - ParentBox.getBounds().getY();
				// Width may not fall below the widest word and height may not fall below one line,
				// so the text still fits.
				if(deltaX < ParentBox.MinWidth)
				{
					deltaX = ParentBox.MinWidth;
				}
				if(deltaY < ParentBox.MinHeight)
				{
					deltaY = ParentBox.MinHeight;
				}
				ParentBox.setSize((int)deltaX, (int)deltaY);
				ParentBox.ContainingPanel.repaint();
			}
		}
	}
	
	/**
	 * The press is mapped back to unzoomed coordinates before testing the handle. It returns false
	 * when the press starts a resize and true otherwise.
	 */
	public boolean mousePressed(MouseEvent e)
	{
		double zf = ContainingPanel.ZoomFactor;
		int mx = (int)Math.round(e.getX() / zf);
		int my = (int)Math.round(e.getY() / zf);

		if(ResizeCorner.contains(mx,my)){
			ResizeOn = true;
			// add the two mouse listeners
			enableMyMouseListeners();
			return false;
		}
		else{
			ResizeOn = false;
			return true;
		}
	}
	
	public TextMouseListener LocalTextMouseListener;
	public class TextMouseListener extends MouseAdapter
	{
		protected TextBox ParentBox;
		
		public TextMouseListener(TextBox MyBox)
		{
			ParentBox = MyBox;
		}
		
		/**
		 * Ends a resize begun by mousePressed and gives mouse handling back to the panel; a
		 * release outside a resize is ignored.
		 */
		public void mouseReleased(MouseEvent e)
		{
			if(ParentBox.ResizeOn)
			{
				ParentBox.ResizeOn = false;
				ParentBox.disableMyMouseListeners();
				ParentBox.ContainingPanel.repaint();
			}
		}
	}
	/**
	 * Must be paired with disableMyMouseListeners, which the release listener calls; otherwise the
	 * panel's own listeners stay turned off.
	 */
	public void enableMyMouseListeners()
	{
		ClearRect = true;
		ContainingPanel.disableMouseListeners();
		ContainingPanel.addMouseMotionListener(LocalTextMouseMotionListener);
		ContainingPanel.addMouseListener(LocalTextMouseListener);
	}
	public void disableMyMouseListeners()
	{
		ClearRect = false;
		ContainingPanel.removeMouseMotionListener(LocalTextMouseMotionListener);
		ContainingPanel.removeMouseListener( LocalTextMouseListener );
		ContainingPanel.enableMouseListeners();
	}

	
	/**
	 * The modal dialog blocks inside setVisible until Ok or Cancel hides it. Only Ok replaces the
	 * dialog's text, so Cancel or closing the window returns the old message unchanged.
	 */
	public void Define(){
		TextBoxEditDialog tbe = new TextBoxEditDialog(ContainingPanel.ContainingEditor);
		tbe.setText(MessageText);
		tbe.setVisible(true);
		MessageText = tbe.getText();
		tbe.dispose();
		ClearRectOnce = true;
	}
	
	public void Rename(){
		Define();
	}
	
/**
 * Modal editor with a word-wrapping text area that stretches in row 1 and an Ok and a Cancel
 * button in row 2, which keep their natural size.
 */
class TextBoxEditDialog extends JDialog implements ActionListener {
		private static final long serialVersionUID = -4587210784489434467L;

		JTextArea textArea;
		
		JButton buttonOk;
		JButton buttonCancel;
		
		String text;
		
	TextBoxEditDialog(Frame parent) {
		super(parent,"Edit the text comment",true);
		setModal(true);
		GridBagLayout gb = new GridBagLayout();
		getContentPane().setLayout(gb);
		
		textArea = new JTextArea(10, 40);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		
	    GridBagConstraints gc = new GridBagConstraints();
	    gc.gridx = 0;
	    gc.gridy = 1;
	    gc.gridwidth = 1;
	    gc.weightx = 1;
	    gc.weighty = 1;
	    gc.insets = new Insets(10,10,10,10);
	    gc.anchor = GridBagConstraints.CENTER; 
	    gc.fill = GridBagConstraints.BOTH;
	    
		SwingHelper.add(this,new JScrollPane(textArea),gb,gc);
		
		gc.gridx = 0;
		gc.gridy =2;
		gc.gridwidth=1;
		gc.gridheight=1;
		gc.weightx = 1;
		gc.weighty = 0;
		gc.anchor = GridBagConstraints.CENTER; 
		gc.fill = GridBagConstraints.NONE;
		String butstrs[]={"Ok","Cancel"};
		SwingHelper.addButtons(this,butstrs,this,gb,gc);
		pack();
	}
	 /**
	  * Commands are matched against the button labels passed to SwingHelper.addButtons; Ok copies
	  * the text area into text before hiding.
	  */
	 public void actionPerformed(ActionEvent e) {
	        String command  = e.getActionCommand();

	        if (command.equals("Ok")) {
	        	text = textArea.getText();
	            setVisible(false);
	        } else if (command.equals("Cancel")) {
	            setVisible(false);
	        }
	 }
	 public void setText(String t)
	 {
		 text = t;
		 textArea.setText(text);
	 }
	 public String getText()
	 {
		 return text;
	 }
	}
}
