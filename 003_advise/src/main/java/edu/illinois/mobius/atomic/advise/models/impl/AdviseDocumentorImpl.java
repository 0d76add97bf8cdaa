/*
 * Writes an HTML report of an ADVISE atomic model. The report holds, in order, an optional PNG
 * image of the attack execution graph, any custom initialization code, one table per kind of state
 * variable, one table per attack step, and the adversary profile. Each private method builds
 * DocTable objects on the shared html.Printer and ends each table before the next one begins. Map
 * entries are listed by sorted key, so the output order does not depend on map iteration order.
 * The PNG is drawn later on the SWT display thread, but its link is written into the page straight
 * away.
 */
package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.editors.aeg.AttackExecutionModelEditPartFactory;
import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;
import edu.illinois.mobius.atomic.advise.models.AdviseDocumentor;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Outcome;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.core.projects.models.DistributionType;
import edu.illinois.mobius.core.projects.models.impl.ProjectComponentDocumentorImpl;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.DocTable;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class AdviseDocumentorImpl extends ProjectComponentDocumentorImpl implements AdviseDocumentor{
	
	
	protected AdviseDocumentorImpl(){ 
		super();
	}
	
	/**
	 * Gives EMF the metaclass for this documentor, used by its reflective feature lookups.
	 */
	protected EClass eStaticClass() {
		return AdvisePackage.Literals.ADVISE_DOCUMENTOR;
	}
	
	/**
	 * Casts the parent on every call, so a parent of any other type throws ClassCastException at
	 * the first table that needs the model.
	 */
	private AdviseAtomicModelImpl getCastedModel(){
		return (AdviseAtomicModelImpl)getParent();
	}
		
	public void document(HTML html,boolean completeImages, boolean scaleImages, 
			boolean genPng, boolean genSvg, boolean genPdf){
		// beginDocument and endDocument bracket every section, and the image sections come first
		// so any picture link appears above the tables.
		beginDocument();
		if(genPng){
			documentImagePng(html);
		}
		if(genSvg){ 
			documentImageSvg(html); 
		}
		if(genPdf){ 
			documentImagePdf(html);
		}
		documentCustomInit(html);
		documentStateVariables(html);
		documentSteps(html);
		documentAdversaryProfile(html);
		endDocument();
	}
	
	//Table 6
	private void documentAdversaryProfile(HTML html){
		AdversaryProfile ap = getCastedModel().getAdversary();
		
		// Each row is a label cell followed by a value cell given 2 as its last argument, which
		// fills the three columns of the header. The goals section instead writes three single
		// cells per row.
		DocTable apTbl = new DocTable(html.Printer,"Adversary Profile","");
		apTbl.new_header(ap.getName(), 0, 3);
		
		//the code name
		apTbl.new_row();
		apTbl.new_data("Code Name:", 1);
		apTbl.new_data(ap.getCodename(), 1, 2);
		apTbl.new_row();
		
		// the planning horizon
		apTbl.new_data("Planning Horizon:", 1);
		apTbl.new_data(ap.getHorizon(), 1, 2);
		apTbl.new_row();
		
		apTbl.new_data("Cost of Detection:", 1);
		apTbl.new_data(ap.getCostOfDetection(), 1, 2);
		apTbl.new_row();
		
		apTbl.new_data(HTML.bold("Access"), 1);
		apTbl.new_data(HTML.bold("Initial Value"), 1, 2);
		apTbl.new_row();
		EMap<String, String> access = ap.getAccessInit();
		
		// Copying the keys to an array and sorting it lists entries alphabetically. An empty map
		// still produces its bold heading row, but no entries under it.
		String[] names = access.keySet().toArray(new String[access.size()]);
		Arrays.sort(names);
		for(String name : names){
			apTbl.new_data(name, 1);
			apTbl.new_data(access.get(name), 1, 2);
			apTbl.new_row();
		}
		
		apTbl.new_data(HTML.bold("Knowledge"), 1);
		apTbl.new_data(HTML.bold("Initial Value"), 1, 2);
		apTbl.new_row();
		EMap<String, String> knowledge = ap.getKnowledgeInit();
		
		names = knowledge.keySet().toArray(new String[knowledge.size()]);
		Arrays.sort(names);
		for(String name : names){
			apTbl.new_data(name, 1);
			apTbl.new_data(knowledge.get(name), 1, 2);
			apTbl.new_row();
		}
		
		apTbl.new_data(HTML.bold("Skills"), 1);
		apTbl.new_data(HTML.bold("Proficiency"), 1, 2);
		apTbl.new_row();
		EMap<String,String> skills = ap.getSkillInit();
		
		names = skills.keySet().toArray(new String[skills.size()]);
		Arrays.sort(names);
		for(String name : names){
			apTbl.new_data(name, 1);
			apTbl.new_data(skills.get(name), 1, 2);
			apTbl.new_row();
		}
		
		apTbl.new_data(HTML.bold("Goals"), 1);
		apTbl.new_data(HTML.bold("Initial Value"), 1);
		apTbl.new_data(HTML.bold("Payoff"), 1);
		apTbl.new_row();
		EMap<String,String> goals = ap.getGoalInit();
		EMap<String,String> goalP = ap.getGoalPayoff();
		
		names = goals.keySet().toArray(new String[goals.size()]);
		Arrays.sort(names);
		for(String name : names){
			apTbl.new_data(name, 1);
			apTbl.new_data(goals.get(name), 1);
			// A goal with no entry in the payoff map gets null from goalP.get, because both maps
			// are looked up by the key from goals.
			apTbl.new_data(goalP.get(name), 1);
			apTbl.new_row();
		}
		
		apTbl.end_table();
	}
	
	//Table 5
	private void documentSteps(HTML html){
		// Steps are written in sorted name order, and each step gets its own table with a
		// four-column header.
		EMap<String, Step> steps = getCastedModel().getAeg().getStepElements();

		String[] names = steps.keySet().toArray(new String[steps.size()]);
		Arrays.sort(names);
		for(String name : names){
			Step step = steps.get(name);
			
			DocTable stepTbl = new DocTable(html.Printer,"","");
			stepTbl.new_header("Attack Step: "+name, 0, 4);
			
			//codename
			stepTbl.new_row();
			stepTbl.new_data("Code Name", 1);
			stepTbl.new_data(step.getCodename(), 1, 3);
			
			//costs
			stepTbl.new_row();
			stepTbl.new_data("Attack Cost:", 1);
			String prepare = HTML.preformatted(step.getCost(), 80);
			// The second argument to new_data is derived from the preformatted text: its line
			// count, plus extra wrap breaks at width 80, plus 2. For example, three lines with no
			// extra breaks give 3+0+2 = 5. The same 80 is passed to both calls, so the count
			// matches the text it was computed from.
			int lines = HTML.numLines(prepare)+HTML.numBreaksBetweenReturns(prepare, 80)+2;
			stepTbl.new_data(prepare, lines, 3);
			
			//attack timing
			stepTbl.new_row();
			DistributionType dtype = step.getTiming().getDistributionType();
			EList<String> params = step.getTiming().getParameters();
			// Parameters are read by the same index as the labels. The timing's parameter list
			// must therefore have at least as many entries as the distribution type has labels, or
			// params.get throws.
			String[] paramLbls= dtype.getParameterLabels();	
			// start_span and end_span are called with the same label string, so each span is
			// closed by name. The outcome spans open and close inside the "Outcomes:" span.
			stepTbl.start_span("Attack Time:");
			stepTbl.new_data("Distribution Type: ", 1);
			stepTbl.new_data(dtype.toString(), 1, 2);
			stepTbl.new_row();
			for(int x=0;x<paramLbls.length;x++){
				stepTbl.new_data(paramLbls[x], 1);
				prepare = HTML.preformatted(params.get(x),80);
				lines = HTML.numLines(prepare)+HTML.numBreaksBetweenReturns(prepare, 80)+2;
				stepTbl.new_data(prepare, lines, 2);
				stepTbl.new_row();
			}
			stepTbl.end_span("Attack Time:");
			
			//precondition
			stepTbl.new_data("Preconditions:", 1);
			prepare = HTML.preformatted(step.getPreconditions(), 80);
			lines = HTML.numLines(prepare)+HTML.numBreaksBetweenReturns(prepare, 80)+2;
			stepTbl.new_data(prepare, lines, 3);
			
			//outcome
			stepTbl.new_row();
			stepTbl.start_span("Outcomes:");
			EMap<String,Outcome> outs = step.getOutcomes();
			// Outcomes are sorted by name like the steps, and each outcome is wrapped in a span
			// keyed by that name.
			String onames[] = outs.keySet().toArray(new String[outs.size()]);
			Arrays.sort(onames);
			for(String oname : onames){
				Outcome out = outs.get(oname);
				stepTbl.start_span(oname);
				stepTbl.new_data("Name:", 1);
				stepTbl.new_data(oname, 1);
				stepTbl.new_row();
				
				stepTbl.new_data("Probability:",1);
				prepare = HTML.preformatted(out.getProbability(), 80);
				lines = HTML.numLines(prepare)+HTML.numBreaksBetweenReturns(prepare, 80)+2;
				// Unlike the step-level cells above, outcome value cells are written without a
				// trailing column count.
				stepTbl.new_data( prepare, lines);
				stepTbl.new_row();
				stepTbl.new_data("Detection:",1);
				prepare = HTML.preformatted(out.getDetection(), 80);
				lines = HTML.numLines(prepare)+HTML.numBreaksBetweenReturns(prepare, 80)+2;
				stepTbl.new_data( prepare, lines);
				stepTbl.new_row();
				stepTbl.new_data("Effects:",1);
				prepare = HTML.preformatted(out.getEffects(), 80);
				lines = HTML.numLines(prepare)+HTML.numBreaksBetweenReturns(prepare, 80)+2;
				stepTbl.new_data( prepare, lines);
				stepTbl.new_row();
				html.Printer.flush();
				stepTbl.end_span(oname);
				html.Printer.flush();
			}
			stepTbl.end_span("Outcomes:");
			
			stepTbl.end_table();
		}
		
	}
	
	//Tables 1, 2, 3, 4
	private void documentStateVariables(HTML html){
		AttackExecutionGraph aeg = getCastedModel().getAeg();
		documentStateVariableSet(html, aeg.getAccessElements(), "Access");
		documentStateVariableSet(html, aeg.getKnowledgeElements(),"Knowledge");
		documentStateVariableSet(html, aeg.getSkillElements(),"Skills");
		documentStateVariableSet(html, aeg.getGoalElements(),"Goals");
	}
	private void documentStateVariableSet(HTML html, EMap<String,? extends AEGNode> nodes, String nodeTypeName){
		// An empty set of nodes produces no table at all, so a model without goals, for example,
		// has no Goals section.
		if( nodes.size() > 0){
			DocTable svTable = new DocTable(html.Printer,HTML.bold(nodeTypeName),"");
			svTable.new_header(HTML.bold("Name"));
			svTable.new_header(HTML.bold("Code Name"));
			// Rows show each node's own name and code name, and are ordered by map key.
			String[] names = nodes.keySet().toArray(new String[nodes.size()]);
			Arrays.sort(names);
			for(String name : names){
				AEGNode node = nodes.get(name);
				svTable.new_row();
				svTable.new_data(node.getName(), 1);
				svTable.new_data(node.getCodename(), 1);
			}
			svTable.end_table();
		}
	}
	
	//Table 0
	private void documentCustomInit(HTML html){
		String custInit = getCastedModel().getCustomInit();
		// A null, empty or whitespace-only value is skipped, so no empty code table is written.
		if( custInit!=null && ! custInit.trim().isEmpty() ){
			DocTable ciTable = new DocTable(html.Printer,"","");
			ciTable.new_header(HTML.bold("Custom Initialization Code"), 650);
			ciTable.new_row();
			ciTable.new_data(HTML.preformatted(custInit), 1);
			ciTable.end_table();
		}
	}
	
	//Renders the attack execution graph to a PNG next to the document and links it
	private void documentImagePng(final HTML html){
		// The PNG is placed in the document's directory and named after the parent component. If
		// the file name has no directory part, getParentFile returns null, and the file resolves
		// against the working directory.
		final File docDir = new File(html.getFileName()).getParentFile();
		final File pngFile = new File(docDir,getParent().getName()+".png");
		// asyncExec queues the rendering and returns at once. The link at the end of this method
		// is therefore written before the PNG exists, and the file is saved only when the display
		// thread runs the task.
		Display.getDefault().asyncExec(new Runnable(){
			public void run(){
				GraphicalViewer viewer;
		   		GraphicalEditPart part;
		   		RootEditPart rootPart;
		   		// A throwaway Shell hosts the viewer's control so figures can be created off
		   		// screen. It is disposed once the pixels are copied.
		   		Shell s = new Shell();
		   		viewer = new ScrollingGraphicalViewer();
				viewer.setEditPartFactory(new AttackExecutionModelEditPartFactory());
				rootPart = new ScalableFreeformRootEditPart();
				viewer.setRootEditPart(rootPart);
				viewer.setContents(getCastedModel().getAeg());
				viewer.createControl(s);
				viewer.flush(); //force the figures to load
				part = (GraphicalEditPart)viewer.getRootEditPart().getContents();
				// The figure two parents above the contents figure is the one painted. Its bounds
				// decide the region captured.
				IFigure figure = part.getFigure().getParent().getParent();
				Rectangle figBounds = figure.getBounds();
				final Control figureCanvas = part.getViewer().getControl();
				double scale = ((ScalableFreeformRootEditPart)part.getViewer().getRootEditPart()).getZoomManager().getZoom();
				// The image size is the figure bounds scaled by the current zoom. For example,
				// bounds of 400x300 at zoom 1.5 give a 600x450 image.
				final Dimension padding = new Dimension((int)Math.round(figBounds.width*scale),(int)Math.round(figBounds.height*scale));
				
				final Image img = new Image(null,padding.width,padding.height);
				img.setBackground(ColorConstants.white);
				GC imageGC = new GC(img);
				Graphics imgGraphics = new SWTGraphics(imageGC);
				// The graphics is scaled by the zoom and shifted by the negative bounds origin, so
				// the figure's top-left lands at the image origin instead of being clipped.
				imgGraphics.scale(scale);
				imgGraphics.translate(-figBounds.x, -figBounds.y);
				figure.paint(imgGraphics);
				
				// The pixels are copied into a second Image on the canvas display. After that, the
				// GC, the first image and the shell can all be disposed before saving.
				ImageData data = img.getImageData();
				final Image feedbackImage = new Image(figureCanvas.getDisplay(),data);
				imageGC.dispose();
				img.dispose();
				s.dispose();
				
				ImageLoader loader = new ImageLoader();
				// ImageLoader writes the frames in its data array. A single frame gives a
				// single-image PNG.
				loader.data = new ImageData[]{feedbackImage.getImageData()};
				feedbackImage.dispose();
				
				OutputStream os = null;
				try {
					try {
						os = new FileOutputStream(pngFile);
						loader.save(os,SWT.IMAGE_PNG);
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				} finally {
					// The stream is closed in finally whether or not the save succeeded, and a
					// failure to close is only printed.
					if(os!=null){
						try {
							os.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
		// Only the bare file name is written, so the link resolves relative to the HTML file's own
		// directory, where the PNG is saved.
		HTML.picture(pngFile.getName(), "png", getParent().getName(), html.Printer);
	}
	
	private void documentImagePdf(HTML html){
		
	}
	
	private void documentImageSvg(HTML html){
		
	}
	
}
