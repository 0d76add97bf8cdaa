/*
 * Draws one component as a box that switches between two stacked views: a compact rounded
 * rectangle with the component's name and class, and a taller one that adds a list of relationship
 * rows and two buttons. A StackLayout layers both views over the same area, and only one is
 * visible at a time. setExpandedMode and setCollapsedMode swap which view is visible and resize
 * the figure. The name and class setters write the same text into both views, so switching never
 * shows stale labels. setRelationshipList rebuilds the rows and a name-to-anchor map that
 * connections use to attach to single rows, and both buttons call back into the owning
 * ComponentEditPart.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.component;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.Button;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.RoundedRectangle;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

public class ComponentFigure extends Figure {
	/**
	 * Collapsed mode is always WIDTH by COLLAPSED_HEIGHT (120 by 50), while expanded mode takes
	 * its height from the layout's preferred size.
	 */
	public static int COLLAPSED_HEIGHT = 50;
	public static int EXPANDED_HEIGHT = 200;
	public static int WIDTH = 120;
	
	private RoundedRectangle collapsedFigure;
	private RoundedRectangle expandedFigure;
	
	private Label cNameLabel;
	protected ComponentEditPart theEditPart;
	private Label cClassLabel;
	private Label eNameLabel;
	private Label eClassLabel;
	private Figure relationships;
	private Label[] relationshipLabels;
	/**
	 * Maps each relationship name to the anchor on its row label; setRelationshipList rebuilds it,
	 * and a later duplicate name replaces the earlier entry.
	 */
	private HashMap<String,RelationshipAnchor> relAnchors = new HashMap<String,RelationshipAnchor>();
	/**
	 * These are static, shared by every instance and created lazily by whichever figure is built
	 * first, so all components reuse the same color and font objects.
	 */
	private static Color componentBackground;
	private static Font smallClassFont;
	private static Font boldNameFont;
	
	public ComponentFigure(ComponentEditPart editPart) {
		theEditPart = editPart;
		setSize(WIDTH,COLLAPSED_HEIGHT);
		setLayoutManager(new StackLayout());
		setOpaque(false);
		createCollapsedFigure();
		createExpandedFigure();
		add(collapsedFigure);
		// Stays hidden until setExpandedMode is called.
		expandedFigure.setVisible(false);
		add(expandedFigure);			
	}

	private void createCollapsedFigure() {
		collapsedFigure = new RoundedRectangle();
		collapsedFigure.setLayoutManager(new GridLayout(1,false));
		collapsedFigure.setSize(WIDTH, COLLAPSED_HEIGHT);
		// Creates the shared background on first use; later figures reuse it.
		collapsedFigure.setBackgroundColor(componentBackground != null ? componentBackground : (componentBackground = new Color(Display.getDefault(),199,221,243)));
		
		collapsedFigure.setCornerDimensions(new Dimension(12,12));
		
		Figure f = new Figure();
		f.setLayoutManager(new GridLayout(1,false));
		GridData gd = new GridData(SWT.CENTER,SWT.CENTER,true,true);
		
		collapsedFigure.add(f,gd);
		
		cNameLabel = new Label();
		cNameLabel.setFont(Display.getDefault().getSystemFont());
		gd = new GridData(SWT.CENTER,SWT.CENTER,false,false);
		f.add(cNameLabel,gd);
		
		cClassLabel = new Label();
		// Two points smaller than the system font, used for the class name in both views.
		FontDescriptor smallText = FontDescriptor.createFrom(Display.getDefault().getSystemFont()).increaseHeight(-2);
		
		cClassLabel.setFont(smallClassFont != null ? smallClassFont : (smallClassFont = smallText.createFont(Display.getDefault())));
		gd = new GridData(SWT.CENTER,SWT.CENTER,false,false);
		f.add(cClassLabel,gd);	
	}

	private void createExpandedFigure() {
		expandedFigure = new RoundedRectangle();
		GridLayout gl = new GridLayout(1,false); 
		gl.horizontalSpacing = 0;
		gl.verticalSpacing = 0;
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		expandedFigure.setLayoutManager(gl);
		expandedFigure.setSize(this.getPreferredSize());
		expandedFigure.setBackgroundColor(componentBackground != null ? componentBackground : (componentBackground = new Color(Display.getDefault(),199,221,243)));
		expandedFigure.setCornerDimensions(new Dimension(12,12));
		Figure f = new Figure();
		f.setLayoutManager(new GridLayout(1,false));
		GridData gd = new GridData(SWT.CENTER,SWT.CENTER,true,false);
		expandedFigure.add(f,gd);
		eNameLabel = new Label();
		FontDescriptor boldDescriptor= FontDescriptor.createFrom(Display.getDefault().getSystemFont()).setStyle(SWT.BOLD); 
		eNameLabel.setFont(boldNameFont != null ? boldNameFont : (boldNameFont = boldDescriptor.createFont(Display.getDefault())));
		gd = new GridData(SWT.CENTER,SWT.CENTER,false,false);
		f.add(eNameLabel,gd);
		eClassLabel=new Label();
		FontDescriptor smallText = FontDescriptor.createFrom(Display.getDefault().getSystemFont()).increaseHeight(-2);
		eClassLabel.setFont(smallClassFont != null ? smallClassFont : (smallClassFont = smallText.createFont(Display.getDefault())));
		gd = new GridData(SWT.CENTER,SWT.CENTER,false,false);
		f.add(eClassLabel,gd);
		
		//Draw a line
		RectangleFigure border = new RectangleFigure();
		// A 2-pixel rectangle whose FILL alignment stretches it across the view as a divider
		// between the header and the relationship rows.
		border.setSize(WIDTH,2);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.verticalAlignment = SWT.FILL;
		expandedFigure.add(border,gd);
		
		// Container that setRelationshipList empties and refills; zero spacing and margins stack
		// the rows edge to edge.
		relationships = new RectangleFigure(); 
		
		gd = new GridData(SWT.FILL,SWT.FILL,true,false);
		gl = new GridLayout(1,false);
		gl.horizontalSpacing = 0;
		gl.verticalSpacing = 0;
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		relationships.setLayoutManager(gl);
		expandedFigure.add(relationships,gd);
		
		RectangleFigure border2 = new RectangleFigure();
		border2.setSize(WIDTH,2);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.verticalAlignment = SWT.FILL;
		expandedFigure.add(border2,gd);
		
		Button addRelationship = new Button("Add Relationship");
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.verticalAlignment = GridData.CENTER;
		// Moves focus to the expanded view, then hands the request to the edit part.
		addRelationship.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent event) {
					expandedFigure.requestFocus();
					theEditPart.addRelationship();					
				}
				
		});
		expandedFigure.add(addRelationship,gd);
	
		Button viewDetails = new Button("Edit Details");
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.verticalAlignment = GridData.CENTER;
		viewDetails.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent event) {
					expandedFigure.requestFocus();
					theEditPart.showDetails();
				}
				
		});
		expandedFigure.add(viewDetails,gd);
	}
	
	/**
	 * Moves both stacked views along with this figure so they stay aligned with its bounds.
	 */
	public void setLocation(Point p){
			collapsedFigure.setLocation(p);
			expandedFigure.setLocation(p);
			super.setLocation(p);
	}

	/**
	 * Lays out the expanded view and sizes the figure to its preferred size, so the height grows
	 * with the number of relationship rows. The figure needs a parent here: removing and re-adding
	 * it moves it to the end of the parent's children, which are painted last and so appear above
	 * overlapping components.
	 */
	public void setExpandedMode(){
		collapsedFigure.setVisible(false);
		expandedFigure.setVisible(true);
		layout();
		
		getPreferredSize();
		
		setSize(getPreferredSize());
		
		// re-add to bring this figure to the front
		IFigure p = getParent();
		p.remove(this);
		p.add(this);
	}
	
	/**
	 * Returns to the fixed 120 by 50 box however many relationships exist.
	 */
	public void setCollapsedMode() {
		expandedFigure.setVisible(false);
		collapsedFigure.setVisible(true);
		setSize(WIDTH,COLLAPSED_HEIGHT);
	}

	public void setName(String name) {
		cNameLabel.setText(name);
		eNameLabel.setText(name);
	}
	
	public void setClassName(String className) {
		cClassLabel.setText(className);
		eClassLabel.setText(className);
	}
	
	/**
	 * Sorts the caller's list in place, so rows appear in alphabetical order, then replaces all
	 * labels and anchors. An empty list leaves no rows and an empty label array.
	 */
	public void setRelationshipList(List<String> rels){
		Collections.sort(rels);
		relationships.removeAll();
		relationshipLabels = new Label[rels.size()];
		int x = 0;
		
		relAnchors.clear();
		
		for(String r : rels) {
			Label rLbl = new Label();
			relationshipLabels[x++] = rLbl;
			rLbl.setText(r);
			
			RelationshipAnchor ra = new RelationshipAnchor(rLbl);
			relAnchors.put(r,ra);
			
			rLbl.setTextAlignment(SWT.CENTER);
			Font f = Display.getDefault().getSystemFont();
			rLbl.setFont(f);
			
			GridData gd = new GridData(SWT.FILL,SWT.FILL,true,false);
			// Row height is the font's point height plus 10; for example, a 9-point font gives 19.
			gd.heightHint = f.getFontData()[0].getHeight()+10;
			relationships.add(rLbl,gd);
		}
		
		// Collapsed mode keeps its fixed size, so only the expanded view needs a relayout and
		// resize.
		if(expandedFigure.isVisible()){
			layout();
			setSize(getPreferredSize());
		}
	}
	
	public RoundedRectangle getCollapsedFigure() {
		return collapsedFigure;
	}

	public Label getNameLabel() {
		return relationshipLabels[0];
	}

	/**
	 * Returns null for a name that was not in the last list passed to setRelationshipList.
	 */
	public ConnectionAnchor getConnectionAnchorForRelationship(String nameFromUri) {
		return (ConnectionAnchor)relAnchors.get(nameFromUri);
	}
}
