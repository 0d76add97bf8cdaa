package edu.illinois.mobius.atomic.advise.meta.ui.composites;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricClass;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInstant;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInterval;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTiming;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingInstantOfTime;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingIntervalOfTime;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingSteadyState;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingTimeAveragedInterval;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingType;

import java.util.HashSet;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A Composite that has 4 different types of sub-composites for the different
 * types of Timing info that can be defined.
 * 
 * 
 */
public class TimePointComposite extends Composite implements
		ICheckDirtyListener, IAddRemoveTimePointListener {

	/**
	 * A HashSet registers each listener once and notifies them in no set order.
	 */
	private HashSet<ICheckDirtyListener> cdListeners = new HashSet<ICheckDirtyListener>();

	//Input model is the OMetricClass
	private OMetricClass input;
	//Currently displayed timing info
	private OMetricTiming current;

	// The Composites used
	private Composite theStack; // the main sub-control
	private StackLayout theStackLayout; // the layout used (for swapping)
	private Composite instantsComp;//the composite for the page used to enter instants
	private Composite intervalsComp;//the composite for the page used to enter intervals
	private Composite ssComp; // the composite for the page for steady state info
	private Composite blankComp; // blank that gets show for none and transient

	//These get set accordingly depending on the types of timing is currently selected
	private Composite currentManIncComp; 
	private StackLayout currentManIncLayout;
	private Composite currentManualComp; //Big N duplications could be cleaned up
	private Composite currentIncrementalComp;
	private Composite inst_manIncComp;
	private StackLayout inst_manIncLayout;
	private ManualTimePointsComposite inst_manualComp;//TODO genericsize
	private IncrementalTimePointsComposite inst_incrementalComp;
	private Composite inter_manIncComp;
	private StackLayout inter_manIncLayout;
	private ManualTimePointsComposite inter_manualComp;//Can simplify
	private IncrementalTimePointsComposite inter_incrementalComp;
	
	// SSW Control
	private Text ss_transPeriod;
	private Text ss_samplePeriod;

	//timing method selection by enduser
	private ComboViewer inter_method;
	private ComboViewer inst_method;
	private ComboViewer currentMethod;
	
	/**
	 * All pages are built here. Which one shows depends on the timing passed to setInput or
	 * loadFromModel.
	 */
	public TimePointComposite(Composite parent, int style) {
		super(parent, style);
		createPart();
	}

	/**
	 * Create the sub-parts of this Composite
	 */
	private void createPart() {
		// FillLayout makes the single child, theStack, take the whole area.
		setLayout(new FillLayout()); // Overall layout is just basic

		theStack = new Composite(this, SWT.NONE); // The subcomp layout
		theStackLayout = new StackLayout(); // setup with StackLayout
		theStack.setLayout(theStackLayout);

		// Create the sub Composites/parts
		createInstantsComp();
		createIntervalsComp();
		createSteadyStateComp();

		// create the blank guy and make it show
		blankComp = new Composite(theStack, SWT.NONE);
		// The blank page stays on top until a timing is loaded.
		theStackLayout.topControl = blankComp;
		theStack.layout();
	}
	
	private void createInstantsComp()
	{
		instantsComp = new Composite(theStack, SWT.NONE);
	    GridLayout gl = new GridLayout(2,false);
	    gl.marginWidth = 0;
	    gl.marginHeight = 0;
	    gl.verticalSpacing = 0;
	    gl.horizontalSpacing = 0;
		instantsComp.setLayout(gl);
		// This adds the label and the method combo as the first row of the two-column grid.
		inst_method = createManIncOption(instantsComp);
		
		inst_manIncComp = new Composite(instantsComp, SWT.NONE);
		// This spans both columns so the page sits under the label and combo row.
		inst_manIncComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		inst_manIncLayout = new StackLayout();
		inst_manIncComp.setLayout(inst_manIncLayout);
		inst_manualComp = new ManualTimePointsComposite(inst_manIncComp, SWT.NONE, false);
		// Edits in the sub-composites call back into this class to re-run dirty checks and to
		// handle add and remove.
		inst_manualComp.addCheckDirtyListener(this);//hook up listener
		inst_manualComp.addAddRemoveTimePointListener(this);
		
		inst_incrementalComp = new IncrementalTimePointsComposite(inst_manIncComp, SWT.NONE, false);
		inst_incrementalComp.addCheckDirtyListener(this);//hook up listener
		inst_incrementalComp.addAddRemoveTimePointListener(this);
		
	}
	
	private void createIntervalsComp()
	{
		intervalsComp = new Composite(theStack, SWT.NONE);
	    GridLayout gl = new GridLayout(2,false);
	    gl.marginWidth = 0;
	    gl.marginHeight = 0;
	    gl.verticalSpacing = 0;
	    gl.horizontalSpacing = 0;
		intervalsComp.setLayout(gl);
		inter_method = createManIncOption(intervalsComp);
		inter_manIncComp = new Composite(intervalsComp, SWT.NONE);
		inter_manIncComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		inter_manIncLayout = new StackLayout();
		inter_manIncComp.setLayout(inter_manIncLayout);
		//TODO save some stuff to properties??
		inter_manualComp = new ManualTimePointsComposite(inter_manIncComp, SWT.NONE, true);
		inter_manualComp.addCheckDirtyListener(this);//hook up listener
		inter_manualComp.addAddRemoveTimePointListener(this);
		
		inter_incrementalComp = new IncrementalTimePointsComposite(inter_manIncComp, SWT.NONE, true);
		inter_incrementalComp.addCheckDirtyListener(this);//hook up listener
		inter_incrementalComp.addAddRemoveTimePointListener(this);
		
	}
	
	/**
	 * Creates the combo selection button for manual vs. incremental timing definition
	 * @param parent
	 * @return
	 */
	private ComboViewer createManIncOption(Composite parent)
	{
		// The label and combo take the two columns of the parent's grid.
		Label timePointsLbl = new Label(parent, SWT.RIGHT);
		timePointsLbl.setText("Time Point Definition:");
		
		final ComboViewer timePointMethod = new ComboViewer(parent, SWT.READ_ONLY);
		timePointMethod.setContentProvider(ArrayContentProvider.getInstance());
		timePointMethod.setLabelProvider(new LabelProvider() {

			@Override
			public String getText(Object element) {
				return element.toString();
			}

		});
		
		// These strings are both the display labels and the keys compared in the selection
		// listener and in changeCurrentMethodSelection.
		timePointMethod.setInput(new String[] { "Incremental", "Manual"});

		timePointMethod.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) { 
				//Save a boolean on the current timing method.
				
				//TODO update other composites based on this change (and save to model in property)
				boolean newManualVal = timePointMethod.getCombo().getText().equals("Manual");
				// setManual must run before showCorrectComps, because showCorrectComps reads
				// isManual to choose which page to show. For steady state or no timing, nothing is
				// stored.
				if (current instanceof OMetricTimingInstantOfTime)
					((OMetricTimingInstantOfTime)current).setManual(newManualVal);
				else if (current instanceof OMetricTimingIntervalOfTime)
					((OMetricTimingIntervalOfTime)current).setManual(newManualVal);
				else if (current instanceof OMetricTimingTimeAveragedInterval)
					((OMetricTimingTimeAveragedInterval)current).setManual(newManualVal);
				
				showCorrectComps();
				// This reloads after the page swap so the newly shown page reflects current.
				loadFromCurrentTiming();
				checkDirty();
				
			}});
		return timePointMethod;
	}

	// Create the Steady_State section
	private void createSteadyStateComp() {
		// The main comp
		ssComp = new Composite(theStack, SWT.NONE); // Inside theStack
		GridLayout gl = new GridLayout(2,false);
	    gl.marginWidth = 0;
	    gl.marginHeight = 0;
	    gl.verticalSpacing = 0;
	    gl.horizontalSpacing = 0;
		ssComp.setLayout(gl);

		// The inner two-column grid lines up each label with its text field.
		Composite cur = new Composite(ssComp, SWT.NONE);	//holder
		cur.setLayout(new GridLayout(2, false));

		// add our original stuff
		//TODO combine into one set
		Label transPeriodLbl = new Label(cur, SWT.RIGHT);
		transPeriodLbl.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				false, false));
		transPeriodLbl.setText("Initial Transient Duration:");
		ss_transPeriod = new Text(cur, SWT.BORDER);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false);
		// This is a width hint in pixels so empty fields are not collapsed.
		gd.widthHint = 200;
		ss_transPeriod.setLayoutData(gd);

		ss_transPeriod.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				checkDirty();
			}

		});

		Label samplePeriodLbl = new Label(cur, SWT.RIGHT);
		samplePeriodLbl.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, false, false));
		samplePeriodLbl.setText("Batch Sampling Period:");
		ss_samplePeriod = new Text(cur, SWT.BORDER);
		gd = new GridData(SWT.FILL, SWT.FILL, false, false);
		gd.widthHint = 200;
		ss_samplePeriod.setLayoutData(gd);

		ss_samplePeriod.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				checkDirty();
			}

		});
	}

	/**
	 * Add listeners that want to be notified of data change
	 * 
	 * @param listener
	 */
	public void addCheckDirtyListener(ICheckDirtyListener listener) {
		cdListeners.add(listener);
	}

	@Override
	public void checkDirty() {
		// This forwards to the registered listeners, both for edits here and for dirty checks from
		// the time point sub-composites.
		for (ICheckDirtyListener cdl : cdListeners)
			cdl.checkDirty();
	}

	/**
	 * Set the input object to the passed in mertric
	 * 
	 * @param mc
	 */
	public void setInput(OMetricClass mc) {
		// This loads at once. It replaces current with the model's timing and drops any unsaved
		// edits.
		input = mc;
		loadFromModel();
	}

	// Show the right comps based on current input
	private void showCorrectComps() {
		if (current instanceof OMetricTimingSteadyState) {
			theStackLayout.topControl = ssComp;
			currentManIncComp = null;
			currentManIncLayout = null;
			currentManualComp = null;
			currentIncrementalComp = null;
			currentMethod = null;
		} else if (current instanceof OMetricTimingInstantOfTime) {
			theStackLayout.topControl = instantsComp;
			currentManIncComp = inst_manIncComp;
			currentManIncLayout = inst_manIncLayout;
			currentManualComp = inst_manualComp;
			currentIncrementalComp = inst_incrementalComp;
			currentMethod = inst_method;
		} else if ((current instanceof OMetricTimingTimeAveragedInterval)
				|| (current instanceof OMetricTimingIntervalOfTime)) {
			theStackLayout.topControl = intervalsComp;
			currentManIncComp = inter_manIncComp;
			currentManIncLayout = inter_manIncLayout;
			currentManualComp = inter_manualComp;
			currentIncrementalComp = inter_incrementalComp;
			currentMethod = inter_method;
		} else {
			theStackLayout.topControl = blankComp;
			currentManIncComp = null;
			currentManIncLayout = null;
			currentManualComp = null;
			currentIncrementalComp = null;
			currentMethod = null;
		}
		if (currentManIncComp!=null)
		{
			boolean showManual = false;
			if (current instanceof OMetricTimingInstantOfTime)
				showManual = ((OMetricTimingInstantOfTime)current).isManual();
			else if (current instanceof OMetricTimingIntervalOfTime)
				showManual = ((OMetricTimingIntervalOfTime)current).isManual();
			else if (current instanceof OMetricTimingTimeAveragedInterval)
				showManual = ((OMetricTimingTimeAveragedInterval)current).isManual();

			if (showManual)
				currentManIncLayout.topControl = currentManualComp;
			else
				currentManIncLayout.topControl = currentIncrementalComp;
			currentManIncComp.layout();
		}

		theStack.layout();
	}

	/**
	 * Does the current state of the controls differ from the input object
	 * 
	 * @return
	 */
	public boolean isDirty() {
		// current must be non-null here, or this throws NullPointerException.
		return !current.equals(input.getTiming());
	}
	
	/**
	 * Return the type of the current timing or null if none selected
	 * @return
	 */
	public OMetricTimingType getTimingType()
	{
		// No timing loaded yet, for example before setInput.
		if (current == null)
			return null;
		return current.getType();
	}

	/**
	 * Load (and allow user editing) from passed in metric (useful for building
	 * the metric).
	 */
	public void loadFromModel(OMetricTiming newTiming) {
		current = newTiming;
		//XXX better to clear input and allow user to choose type? Defaults for time values?
		showCorrectComps();
		// Order matters: showCorrectComps sets currentMethod, and loadFromCurrentTiming needs it.
		// This does not change input, so isDirty still compares against the model's timing.
		loadFromCurrentTiming();

	}

	/**
	 * Switch timing selection combo to the passed in time point selection method
	 * @param isManual True if manual is desired, false if incremental
	 */
	private void changeCurrentMethodSelection(boolean isManual)
	{
		// setSelection fires selectionChanged, which calls back into loadFromCurrentTiming.
		// Comparing the combo text first keeps that from looping. This requires currentMethod to
		// be non-null, which showCorrectComps guarantees for instant and interval timings.
		if (isManual && !currentMethod.getCombo().getText().equals("Manual"))
			currentMethod.setSelection(new StructuredSelection("Manual"));
		else if (!isManual && !currentMethod.getCombo().getText().equals("Incremental"))
			currentMethod.setSelection(new StructuredSelection("Incremental"));
	}
	
	// Load from current timing (no model connected here)
	private void loadFromCurrentTiming() {
		if (current instanceof OMetricTimingSteadyState) {
			OMetricTimingSteadyState time = (OMetricTimingSteadyState) current;
			// Text.setText fires the modify listeners, so loading a steady state timing also calls
			// checkDirty. Double.toString turns 100 into "100.0".
			ss_samplePeriod.setText(Double.toString(time.getSamplingPeriod()));
			ss_transPeriod.setText(Double.toString(time
					.getInitTransDuration()));
		} else if (current instanceof OMetricTimingInstantOfTime) {
			OMetricTimingInstantOfTime time = (OMetricTimingInstantOfTime) current;
			
			if (time.isManual())
				changeCurrentMethodSelection(true);
			else
			{
				// The incremental fields are filled only when not manual. In manual mode they keep
				// whatever they showed before.
				changeCurrentMethodSelection(false);
					inst_incrementalComp.setFirstInstant(Double.toString(time.getFirstTimePoint()));
					inst_incrementalComp.setUpperBound(Double.toString(time.getUpperBound()));
					inst_incrementalComp.setStepSize(Double.toString(time.getStepSize()));
			}
			//set the vals for the manual comp on type. If manual type selection currently enabled, this list will be visible
			//TODO if we make timePointComposite generic and use AOItimePointManaged for OM3 stuff, then can get rid of this duplication
			//OR simplify by making selection listeners modify data explicity on type
			inst_manualComp.setInput(time.getInstants().toArray());
			//When on manual type, have the incremental control keep track of the same vals in case user switches form manual to incremental, 
			inst_incrementalComp.setInput(time.getInstants().toArray());
			
			//TODO some check to swith to generated for incremental (or maybe allow manual to modify the 4 incremental vals?)
		} else if ((current instanceof OMetricTimingTimeAveragedInterval)
				|| (current instanceof OMetricTimingIntervalOfTime)) {
			if (current instanceof OMetricTimingIntervalOfTime) {
				OMetricTimingIntervalOfTime time = (OMetricTimingIntervalOfTime) current;
				//If manual is already set
				if(time.isManual())
				{
					changeCurrentMethodSelection(true);
				}
				else
				{
					changeCurrentMethodSelection(false);
					inter_incrementalComp.setFirstInstant(Double.toString(time.getFirstTimePoint()));
					inter_incrementalComp.setUpperBound(Double.toString(time.getUpperBound()));
					inter_incrementalComp.setStepSize(Double.toString(time.getStepSize()));
					inter_incrementalComp.setIntervalLength(Double.toString(time.getIntervalLength()));
				}
				//Manual stf
				inter_manualComp.setInput(time.getIntervals().toArray());
				inter_incrementalComp.setInput(time.getIntervals().toArray());
			} else {
				//If not manual type, assume incremental
				OMetricTimingTimeAveragedInterval time = (OMetricTimingTimeAveragedInterval) current;
				if (time.isManual())
				{
					changeCurrentMethodSelection(true);
					
				}
				else
				{
					changeCurrentMethodSelection(false);
					inter_incrementalComp.setFirstInstant(Double.toString(time.getFirstTimePoint()));
					inter_incrementalComp.setUpperBound(Double.toString(time.getUpperBound()));
					inter_incrementalComp.setStepSize(Double.toString(time.getStepSize()));
					inter_incrementalComp.setIntervalLength(Double.toString(time.getIntervalLength()));
				}
				//Manual stf
				inter_manualComp.setInput(time.getIntervals().toArray());
				inter_incrementalComp.setInput(time.getIntervals().toArray());
			}
		}
	}

	/**
	 * Load current state from the model
	 */
	public void loadFromModel() {
		current = input.getTiming();
		showCorrectComps();
		// Same order as loadFromModel(OMetricTiming): the page switch comes before the values
		// load.
		loadFromCurrentTiming();
	}

	/**
	 * save the current state to the model
	 */
	public void saveToModel() {
		// This stores the current object itself, not a copy.
		input.setTiming(current);
	}

	@Override
	public void addButtonClicked() {
		
		// The new entry starts from the values of the entry with the largest start
		if (current instanceof OMetricTimingInstantOfTime) {
			OMetricTimingInstantOfTime time = (OMetricTimingInstantOfTime) current;
			// maxVal starts at 0 and the test is strict, so only a start above 0 is ever picked,
			// and on a tie the first such entry wins. For starts 2.0, 5.0, 3.0 the new instant
			// starts at 5.0. If every start is 0 or below, or the list is empty, the new instant
			// keeps the factory defaults.
			double maxVal = 0;
			int maxIndex = -1;
			EList<OMetricTimeInstant> times= time.getInstants();
			for (int x=0;x<times.size(); x++)
			{
				OMetricTimeInstant ti = times.get(x);
				if (ti.getStart() > maxVal) {
					maxVal = ti.getStart();
					maxIndex = x;
				}
			}
			OMetricTimeInstant it = AdviseMFactory.eINSTANCE.createOMetricTimeInstant();
			if (maxIndex != -1)
				it.setStart(times.get(maxIndex).getStart());
			time.getInstants().add(it);
		} 
		else if (current instanceof OMetricTimingIntervalOfTime)
		{
			OMetricTimingIntervalOfTime time = (OMetricTimingIntervalOfTime) current;
			// Same search as for instants. Only an entry whose start is above 0 can be picked, and
			// if none is, the new interval keeps the factory defaults.
			double maxVal = 0;
			int maxIndex = -1;
			EList<OMetricTimeInterval> times= time.getIntervals();
			for (int x=0;x<times.size(); x++)
			{
				OMetricTimeInterval ti = times.get(x);
				if (ti.getStart() > maxVal) {
					maxVal = ti.getStart();
					maxIndex = x;
				}
			}
			OMetricTimeInterval it = AdviseMFactory.eINSTANCE.createOMetricTimeInterval();
			if (maxIndex != -1)
			{
				it.setStart(times.get(maxIndex).getStart());
				it.setStop(times.get(maxIndex).getStop());
			}
			time.getIntervals().add(it);
	
		}
		else if (current instanceof OMetricTimingTimeAveragedInterval)
		{
			OMetricTimingTimeAveragedInterval time = (OMetricTimingTimeAveragedInterval) current;
			double maxVal = 0;
			int maxIndex = -1;
			EList<OMetricTimeInterval> times= time.getIntervals();
			for (int x=0;x<times.size(); x++)
			{
				OMetricTimeInterval ti = times.get(x);
				if (ti.getStart() > maxVal) {
					maxVal = ti.getStart();
					maxIndex = x;
				}
			}
			OMetricTimeInterval it = AdviseMFactory.eINSTANCE.createOMetricTimeInterval();
			if (maxIndex != -1)
			{
				it.setStart(times.get(maxIndex).getStart());
				it.setStop(times.get(maxIndex).getStop());
			}
			time.getIntervals().add(it);
		}
		// This refreshes both time point pages so the added entry appears.
		loadFromCurrentTiming();
		
	}

	//TODO can clean up the instance of

	@Override
	public void removeButtonClicked(Object[] selectedElements) {
		// List.remove(Object) skips elements that are not in the list. An empty selection only
		// reloads.
		if (current instanceof OMetricTimingInstantOfTime) {
			OMetricTimingInstantOfTime time = (OMetricTimingInstantOfTime) current;
			for (Object o: selectedElements)
				time.getInstants().remove(o);
		}
		else if (current instanceof OMetricTimingIntervalOfTime)
		{
			OMetricTimingIntervalOfTime time = (OMetricTimingIntervalOfTime) current;
			for (Object o: selectedElements)
			time.getIntervals().remove(o);
		}
		else if (current instanceof OMetricTimingTimeAveragedInterval)
		{
			OMetricTimingTimeAveragedInterval time = (OMetricTimingTimeAveragedInterval) current;
			for (Object o: selectedElements)
				time.getIntervals().remove(o);
		}
		loadFromCurrentTiming();
	}
	
	
}
