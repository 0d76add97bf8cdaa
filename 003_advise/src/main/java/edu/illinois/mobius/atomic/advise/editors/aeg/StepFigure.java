/*
 * Draws a Step as a rectangle with its name word-wrapped and centered inside, inset two pixels
 * from each edge. An EMF adapter on the step keeps the text in line with name changes. It is
 * attached in the constructor and removed when the figure is removed. When the figure is added
 * back, it is attached again and the text is refreshed.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg;

import edu.illinois.mobius.atomic.advise.models.Step;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.ParagraphTextLayout;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

public class StepFigure extends RectangleFigure {
	protected Step step;
	private TextFlow textFlow;
	private FlowPage flowPage;
	private Label label;
	private AdapterImpl nameAdapter;
	
	public StepFigure(Step s) {
		super();
		this.step = s;
		nameAdapter = new AdapterImpl() {
			@Override
			public void notifyChanged(Notification msg) {
				int ftype = msg.getFeatureID(Step.class);
				switch(ftype) {
				case 0: // name feature
					textFlow.setText(StepFigure.this.step.getName());
					break;
				}
			}
		};
		this.step.eAdapters().add(nameAdapter);
		setLayoutManager(new XYLayout());
		flowPage = new FlowPage();
		textFlow = new TextFlow(step.getName());
		textFlow.setLayoutManager(new ParagraphTextLayout(textFlow, ParagraphTextLayout.WORD_WRAP_SOFT));
		flowPage.setHorizontalAligment(PositionConstants.CENTER);
		flowPage.add( textFlow );
		
		// The text area's size is taken from the step's width and height once, at construction.
		add(flowPage, new Rectangle(2,2,step.getWidth()-4, step.getHeight()-4));
	}

	public Label getLabel() {
		return label;
	}

	@Override
	public void addNotify() {
		super.addNotify();
		// The contains check keeps the adapter from being added twice, since the constructor
		// already attached it before the first addNotify; the text is reset because the name may
		// have changed while the adapter was detached.
		if (!step.eAdapters().contains(nameAdapter)) {
			step.eAdapters().add(nameAdapter);
			textFlow.setText(step.getName());
		}
	}

	@Override
	public void removeNotify() {
		step.eAdapters().remove(nameAdapter);
		super.removeNotify();
	}

	@Override
	protected void fillShape(Graphics graphics) {
		super.fillShape(graphics);
		// Paints the text during the rectangle's fill step, after the background is filled.
		flowPage.paint(graphics);
	}

	@Override
	public void paintFigure(Graphics g) {
		super.paintFigure(g);
	}
}
