/*
 * Provides an SWT editor for the timing settings of a metric object. setInput stores the metric,
 * and loadFromModel deep-copies its timing into the working copy `current`. showCorrectComps then
 * picks the visible panel from the timing's concrete type, and for instants or intervals it also
 * picks the manual or incremental sub-panel. loadFromCurrentTiming pushes the copy's values into
 * the widgets. isDirty pulls widget values back into the copy through updateParameters and
 * compares it with the model's timing, and saveToModel writes a fresh copy back. Child composites
 * report edits through checkDirty, which is relayed to registered listeners, and manual add/remove
 * clicks edit the copy's lists directly.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.composites.metric;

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
import edu.illinois.mobius.core.ontology.ui.composites.ICheckDirtyListener;

import java.util.HashSet;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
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
 * Child composites register this class both as their dirty listener and as their add/remove
 * handler, so every edit made in a sub-panel ends up acting on this class's working copy.
 */
public class TimePointComposite extends Composite
	implements ICheckDirtyListener, IAddRemoveTimePointListener
{
	/**
	 * Being a HashSet, registering the same listener twice keeps one entry, and the order in which
	 * listeners are notified is unspecified.
	 */
	private HashSet<ICheckDirtyListener> cdListeners = new HashSet<ICheckDirtyListener>();

	// The input metric object
	private OMetricClass input;
	// The working copy
	private OMetricTiming current;

	// The stack and the layout
	private Composite theStack;
	/**
	 * Exactly one of the instants, intervals, steady-state or blank panels is this layout's
	 * topControl at a time, as chosen by showCorrectComps.
	 */
	private StackLayout theStackLayout;

	// The components
	private Composite instantsComp; // Instant of time
	private Composite intervalsComp; // Intervals + Time Averaged
	private Composite ssComp; // Steady State
	private Composite blankComp; // Blank comp

	// Incremental/Manual management
	private Composite currentManIncComp;
	/**
	 * These aliases point at either the inst_ or the inter_ set of widgets for the current timing
	 * type, or are all null for steady-state and unrecognised timings; they are only valid after
	 * showCorrectComps has run.
	 */
	private StackLayout currentManIncLayout;
	private Composite currentManualComp;
	private Composite currentIncrementalComp;

	// The instant components
	// ----------------------

	// The stack layout and composites
	private Composite inst_manIncComp;
	private StackLayout inst_manIncLayout;

	private ManualTimePointsComposite inst_manualComp;
	private IncrementalTimePointsComposite inst_incrementalComp;

	// The interval components
	// ----------------------

	// The stack layout and composites
	private Composite inter_manIncComp;
	private StackLayout inter_manIncLayout;

	private ManualTimePointsComposite inter_manualComp;
	private IncrementalTimePointsComposite inter_incrementalComp;

	// The Steady State stuff
	private Text ss_transPeriod;
	private Text ss_samplePeriod;

	/**
	 * Combo to manage if manual or incremental
	 */

	private ComboViewer inter_method;
	private ComboViewer inst_method;

	/**
	 * Only dereferenced in the instant and interval branches of loadFromCurrentTiming, where
	 * showCorrectComps has already made it non-null.
	 */
	private ComboViewer currentMethod;

	/**
	 * All panels are built up front, and the blank panel stays on top until a timing is loaded.
	 */
	public TimePointComposite( Composite parent, int style )
	{
		super( parent, style );

		createPart();
	}

	/**
	 * The panels are children of theStack, so it must exist before they are created; the blank
	 * panel is created last and shown first so nothing appears before any input.
	 */
	private void createPart()
	{
		this.setLayout( new FillLayout() );

		theStack = new Composite( this, SWT.NONE );
		theStackLayout = new StackLayout();
		theStack.setLayout( theStackLayout );

		createInstantsComp();
		createIntervalsComp();
		createSteadyStateComp();

		blankComp = new Composite( theStack, SWT.NONE );

		// select blank
		theStackLayout.topControl = blankComp;
		// Without this layout call, StackLayout does not apply the new topControl.
		theStack.layout();
	}

	private void createInstantsComp()
	{
		instantsComp = new Composite( theStack, SWT.NONE );
		// Two columns put the label and combo on one row, and the manual/incremental stack below
		// spans both columns.
		GridLayout gl = new GridLayout( 2, false );
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		instantsComp.setLayout( gl );

		// The combo must be created before the sub-panel stack so that it takes the first grid
		// row.
		inst_method = createManIncOption( instantsComp );

		inst_manIncComp = new Composite( instantsComp, SWT.NONE );
		inst_manIncComp.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true,
			true, 2, 1 ) );
		inst_manIncLayout = new StackLayout();
		inst_manIncComp.setLayout( inst_manIncLayout );

		// The manual panel forwards both dirty checks and add/remove clicks here, while the
		// incremental panel below forwards only dirty checks.
		inst_manualComp = new ManualTimePointsComposite( inst_manIncComp,
			SWT.NONE, false );
		inst_manualComp.addCheckDirtyListener( this );
		inst_manualComp.addAddRemoveTimePointListener( this );

		inst_incrementalComp = new IncrementalTimePointsComposite(
			inst_manIncComp, SWT.NONE, false );
		inst_incrementalComp.addCheckDirtyListener( this );
	}

	private void createIntervalsComp()
	{
		intervalsComp = new Composite( theStack, SWT.NONE );
		GridLayout gl = new GridLayout( 2, false );
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		intervalsComp.setLayout( gl );

		inter_method = createManIncOption( intervalsComp );

		inter_manIncComp = new Composite( intervalsComp, SWT.NONE );
		inter_manIncComp.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true,
			true, 2, 1 ) );
		inter_manIncLayout = new StackLayout();
		inter_manIncComp.setLayout( inter_manIncLayout );

		inter_manualComp = new ManualTimePointsComposite(
			inter_manIncComp, SWT.NONE, true );
		inter_manualComp.addCheckDirtyListener( this );
		inter_manualComp.addAddRemoveTimePointListener( this );

		inter_incrementalComp = new IncrementalTimePointsComposite(
			inter_manIncComp, SWT.NONE, true );
		inter_incrementalComp.addCheckDirtyListener( this );
	}

	/**
	 * Builds the "Time Point Definition" label and a read-only combo offering the strings
	 * "Incremental" and "Manual". A selection writes the manual flag into the working copy,
	 * re-picks the visible sub-panel, reloads the widgets and fires checkDirty. For example,
	 * choosing "Manual" on an instant timing calls setManual(true), so showCorrectComps puts
	 * inst_manualComp on top.
	 */
	private ComboViewer createManIncOption( Composite parent )
	{
		Label timePointsLbl = new Label( parent, SWT.RIGHT );
		timePointsLbl.setText( "Time Point Definition:" );

		final ComboViewer timePointMethod =
			new ComboViewer( parent, SWT.READ_ONLY );
		timePointMethod.setContentProvider( ArrayContentProvider
			.getInstance() );
		// The input elements are plain strings, so their toString is the label.
		timePointMethod.setLabelProvider( new LabelProvider(){
			@Override
			public String getText( Object element )
			{
				return element.toString();
			}
		} );
		timePointMethod.setInput( new String[] { "Incremental", "Manual" } );
		timePointMethod
			.addSelectionChangedListener( new ISelectionChangedListener(){
				public void selectionChanged( SelectionChangedEvent event )
				{
					// This reads the combo's text rather than the event's selection, which works
					// only because each label equals its input string.
					boolean newManualVal =
						timePointMethod.getCombo().getText().equals( "Manual" );

					// For steady-state or null timings no flag is set, but the panel refresh and
					// dirty check below still run.
					if ( current instanceof OMetricTimingInstantOfTime )
					{
						( (OMetricTimingInstantOfTime) current )
							.setManual( newManualVal );
					}
					else if ( current instanceof OMetricTimingIntervalOfTime )
					{
						( (OMetricTimingIntervalOfTime) current )
							.setManual( newManualVal );
					}
					else if ( current instanceof OMetricTimingTimeAveragedInterval )
					{
						( (OMetricTimingTimeAveragedInterval) current )
							.setManual( newManualVal );
					}

					// The flag must be written first so that showCorrectComps reads the new
					// isManual value. loadFromCurrentTiming then calls
					// changeCurrentMethodSelection, whose text comparison skips setSelection when
					// the combo already shows the value, which keeps this listener from
					// re-entering itself.
					showCorrectComps();
					loadFromCurrentTiming();

					checkDirty();
				}
			} );
		return timePointMethod;
	}

	/**
	 * Builds two label-and-text rows in an inner grid for the steady-state durations; every
	 * keystroke in either field triggers checkDirty.
	 */
	private void createSteadyStateComp()
	{
		ssComp = new Composite( theStack, SWT.NONE );
		GridLayout gl = new GridLayout( 2, false );
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		ssComp.setLayout( gl );

		// just create a composite to hold the stuff.
		Composite cur = new Composite( ssComp, SWT.NONE );
		cur.setLayout( new GridLayout( 2, false ) );

		// Add a label for the transient period
		Label transPeriodLbl = new Label( cur, SWT.RIGHT );
		transPeriodLbl.setLayoutData( new GridData( SWT.FILL, SWT.FILL, false,
			false ) );
		transPeriodLbl.setText( "Initial Transient Duration:" );

		// insert the text
		ss_transPeriod = new Text( cur, SWT.BORDER );
		GridData gd = new GridData( SWT.FILL, SWT.FILL, false, false );
		// Because grab is false, this hint fixes the text box at 200 pixels wide.
		gd.widthHint = 200;
		ss_transPeriod.setLayoutData( gd );
		// add the modify listener.
		ss_transPeriod.addModifyListener( new ModifyListener(){
			public void modifyText( ModifyEvent e )
			{
				// The typed text is not written into current here; isDirty pulls it in through
				// updateParameters.
				checkDirty();
			}
		} );

		// Add a label for the sample period
		Label samplePeriodLbl = new Label( cur, SWT.RIGHT );
		samplePeriodLbl.setLayoutData( new GridData( SWT.FILL, SWT.FILL, false,
			false ) );
		samplePeriodLbl.setText( "Batch Sampling Period:" );

		// insert the text
		ss_samplePeriod = new Text( cur, SWT.BORDER );
		gd = new GridData( SWT.FILL, SWT.FILL, false, false );
		gd.widthHint = 200;
		ss_samplePeriod.setLayoutData( gd );
		// add the modify listener.
		ss_samplePeriod.addModifyListener( new ModifyListener(){
			public void modifyText( ModifyEvent e )
			{
				checkDirty();
			}
		} );

	}

	// Add/remove listeners

	public void addCheckDirtyListener( ICheckDirtyListener listener )
	{
		cdListeners.add( listener );
	}

	/**
	 * Relays to every registered listener; this method neither updates current nor computes
	 * dirtiness itself.
	 */
	public void checkDirty()
	{
		for ( ICheckDirtyListener cdl : cdListeners )
		{
			cdl.checkDirty();
		}
	}

	// Setup

	public void setInput( OMetricClass mc )
	{
		// input must be set before loadFromModel(), isDirty or saveToModel can be used. If the
		// metric has no timing, EcoreUtil.copy yields null and the blank panel is shown.
		this.input = mc;
		loadFromModel();
	}

	// Switch components

	private void showCorrectComps()
	{
		// Checks the concrete type of current: time-averaged and interval-of-time timings share
		// the intervals panel, and a null current fails every instanceof test and falls through to
		// blank.
		if ( current instanceof OMetricTimingSteadyState )
		{
			theStackLayout.topControl = ssComp;
			currentManIncComp = null;
			currentManIncLayout = null;
			currentManualComp = null;
			currentIncrementalComp = null;
			currentMethod = null;
		}
		else if ( current instanceof OMetricTimingInstantOfTime )
		{
			theStackLayout.topControl = instantsComp;
			currentManIncComp = inst_manIncComp;
			currentManIncLayout = inst_manIncLayout;
			currentManualComp = inst_manualComp;
			currentIncrementalComp = inst_incrementalComp;
			currentMethod = inst_method;
		}
		else if ( current instanceof OMetricTimingTimeAveragedInterval
			|| current instanceof OMetricTimingIntervalOfTime )
		{
			theStackLayout.topControl = intervalsComp;
			currentManIncComp = inter_manIncComp;
			currentManIncLayout = inter_manIncLayout;
			currentManualComp = inter_manualComp;
			currentIncrementalComp = inter_incrementalComp;
			currentMethod = inter_method;
		}
		else
		{
			theStackLayout.topControl = blankComp;
			currentManIncComp = null;
			currentManIncLayout = null;
			currentManualComp = null;
			currentIncrementalComp = null;
			currentMethod = null;
		}

		// are we showing incremental or manual?
		if ( currentManIncComp != null )
		{
			// The sub-panel follows the timing's own manual flag; for example, an interval timing
			// with isManual false shows inter_incrementalComp.
			boolean showManual = false;

			if ( current instanceof OMetricTimingInstantOfTime )
			{
				showManual = ( (OMetricTimingInstantOfTime) current ).isManual();
			}
			else if ( current instanceof OMetricTimingIntervalOfTime )
			{
				showManual = ( (OMetricTimingIntervalOfTime) current ).isManual();
			}
			else if ( current instanceof OMetricTimingTimeAveragedInterval )
			{
				showManual = ( (OMetricTimingTimeAveragedInterval) current ).isManual();
			}

			if ( showManual )
			{
				currentManIncLayout.topControl = currentManualComp;
			}
			else
			{
				currentManIncLayout.topControl = currentIncrementalComp;
			}

			// layout the incremental/manual comp so that it shows the controls
			// that have been set.
			currentManIncComp.layout();
		}

		// The outer stack is laid out only after both levels have been decided.
		theStack.layout();
	}

	// Delegate

	public OMetricTimingType getTimingType()
	{
		// null before any timing is loaded, or when the model's timing is null.
		if ( current == null )
			return null;
		return current.getType();
	}

	// Implementation

	public void loadFromModel( OMetricTiming newTiming )
	{
		// Unlike loadFromModel(), this uses the given object directly as the working copy with no
		// EcoreUtil.copy, so later edits go straight into that object.
		current = newTiming;

		showCorrectComps();
		loadFromCurrentTiming();
	}

	/**
	 * Syncs the combo to the flag, and calls setSelection only when the text differs, since
	 * setSelection notifies the combo's selection listener.
	 */
	private void changeCurrentMethodSelection( boolean isManual )
	{
		if ( isManual
			&& !currentMethod.getCombo().getText().equals( "Manual" ) )
			currentMethod.setSelection( new StructuredSelection( "Manual" ) );
		else if ( !isManual
			&& !currentMethod.getCombo().getText().equals( "Incremental" ) )
			currentMethod
				.setSelection( new StructuredSelection( "Incremental" ) );

	}

	private void loadFromCurrentTiming()
	{
		// Pushes the working copy into the widgets. Incremental fields are filled only in
		// incremental mode, while the manual list is filled as an array snapshot in both modes.
		if ( current instanceof OMetricTimingSteadyState )
		{
			OMetricTimingSteadyState time =
				(OMetricTimingSteadyState) current;
			ss_samplePeriod.setText( time.getSamplingPeriod() );
			ss_transPeriod.setText( time.getInitTransDuration() );
		}
		else if ( current instanceof OMetricTimingInstantOfTime )
		{
			OMetricTimingInstantOfTime time = (OMetricTimingInstantOfTime) current;
			if ( time.isManual() )
			{
				changeCurrentMethodSelection( true );
			}
			else
			{
				changeCurrentMethodSelection( false );
				inst_incrementalComp
					.setFirstInstant( time.getFirstTimePoint() );
				inst_incrementalComp.setUpperBound( time.getUpperBound() );
				inst_incrementalComp.setStepSize( time.getStepSize() );
			}
			// The list is refreshed even in incremental mode, so that switching to Manual shows
			// the existing instants.
			inst_manualComp.setInput( time.getInstants().toArray() );
		}
		else if ( current instanceof OMetricTimingTimeAveragedInterval
			|| current instanceof OMetricTimingIntervalOfTime )
		{
			// concrete implementation of the interval time
			if ( current instanceof OMetricTimingIntervalOfTime )
			{
				OMetricTimingIntervalOfTime time =
					(OMetricTimingIntervalOfTime) current;
				if ( time.isManual() )
				{
					changeCurrentMethodSelection( true );
				}
				else
				{
					changeCurrentMethodSelection( false );
					inter_incrementalComp.setFirstInstant( time
						.getFirstTimePoint() );
					inter_incrementalComp.setUpperBound( time.getUpperBound() );
					inter_incrementalComp.setStepSize( time.getStepSize() );
					inter_incrementalComp.setIntervalLength( time
						.getIntervalLength() );
				}

				inter_manualComp.setInput( time.getIntervals().toArray() );
			}
			else
			{
				OMetricTimingTimeAveragedInterval time =
					(OMetricTimingTimeAveragedInterval) current;
				if ( time.isManual() )
				{
					changeCurrentMethodSelection( true );
				}
				else
				{
					changeCurrentMethodSelection( false );
					inter_incrementalComp.setFirstInstant( time
						.getFirstTimePoint() );
					inter_incrementalComp.setUpperBound( time.getUpperBound() );
					inter_incrementalComp.setStepSize( time.getStepSize() );
					inter_incrementalComp.setIntervalLength( time
						.getIntervalLength() );
				}
				inter_manualComp.setInput( time.getIntervals().toArray() );
			}

		}
	}

	/**
	 * Copies widget values into current. Incremental fields are copied only when not manual,
	 * because manual lists are already edited in place by addButtonClicked and
	 * removeButtonClicked; for steady state the raw text is copied unparsed.
	 */
	private void updateParameters()
	{
		// instants of time
		if ( current instanceof OMetricTimingInstantOfTime )
		{
			OMetricTimingInstantOfTime iot =
				(OMetricTimingInstantOfTime) current;
			if ( !iot.isManual() )
			{
				iot.setFirstTimePoint( inst_incrementalComp
					.getFirstInstant() );
				iot.setUpperBound( inst_incrementalComp.getUpperBound() );
				iot.setStepSize( inst_incrementalComp.getStepSize() );
			}
		}
		// Interval tiems
		else if ( current instanceof OMetricTimingIntervalOfTime )
		{
			OMetricTimingIntervalOfTime iot =
				(OMetricTimingIntervalOfTime) current;
			if ( !iot.isManual() )
			{
				iot.setFirstTimePoint( inter_incrementalComp
					.getFirstInstant() );
				iot.setUpperBound( inter_incrementalComp.getUpperBound() );
				iot.setIntervalLength( inter_incrementalComp
					.getIntervalLength() );
				iot.setStepSize( inter_incrementalComp.getStepSize() );
			}
		}
		// Time averaged
		else if ( current instanceof OMetricTimingTimeAveragedInterval )
		{
			OMetricTimingTimeAveragedInterval tai =
				(OMetricTimingTimeAveragedInterval) current;
			if ( !tai.isManual() )
			{
				tai.setFirstTimePoint( inter_incrementalComp
					.getFirstInstant() );
				tai.setUpperBound( inter_incrementalComp.getUpperBound() );
				tai
					.setIntervalLength( inter_incrementalComp
						.getIntervalLength() );
				tai.setStepSize( inter_incrementalComp.getStepSize() );
			}
		}
		// Steady state
		else if ( current instanceof OMetricTimingSteadyState )
		{
			OMetricTimingSteadyState ss =
				(OMetricTimingSteadyState) current;
			ss.setInitTransDuration( ss_transPeriod.getText() );
			ss.setSamplingPeriod( ss_samplePeriod.getText() );
		}
	}

	/**
	 * Writes the widget values into the working copy as a side effect before comparing it with the
	 * model's timing through equals. Expects both input and current to be set.
	 */
	public boolean isDirty()
	{
		updateParameters();
		return !current.equals( input.getTiming() );
	}

	public void loadFromModel()
	{
		// Working on a copy leaves the model untouched until saveToModel.
		current =
			EcoreUtil.copy( input.getTiming() );

		showCorrectComps();
		loadFromCurrentTiming();
	}

	public void saveToModel()
	{
		// Saving another copy means further edits to current do not alter the stored timing, and
		// the next isDirty compares against this saved copy.
		OMetricTiming newTiming =
			EcoreUtil.copy( current );
		input.setTiming( newTiming );
	}

	/**
	 * Appends a new entry that repeats the start, and for intervals also the stop, of the first
	 * entry with the largest start above 0. For example, starts 0, 5, 5, 3 pick index 1, so the
	 * new entry starts at 5. If the list is empty or no start exceeds 0, maxIndex stays -1 and the
	 * new entry keeps its factory defaults.
	 */
	public void addButtonClicked()
	{
		// add an instant of time at a higher place
		if ( current instanceof OMetricTimingInstantOfTime )
		{
			OMetricTimingInstantOfTime time = (OMetricTimingInstantOfTime) current;
			double maxVal = 0;
			int maxIndex = -1;
			EList taps = time.getInstants();
			for ( int x = 0; x < taps.size(); x++ )
			{
				OMetricTimeInstant ti = (OMetricTimeInstant) taps.get( x );
				if ( ti.getStart() > maxVal )
				{
					maxVal = ti.getStart();
					maxIndex = x;
				}
			}

			// add the new instant
			OMetricTimeInstant it = AdviseMFactory.eINSTANCE.createOMetricTimeInstant();
			if ( maxIndex != -1 )
			{
				// The new instant shares the start of the latest instant, so it still needs
				// editing afterwards.
				it.setStart( ( (OMetricTimeInstant) taps.get( maxIndex ) ).getStart() );
			}

			time.getInstants().add( it );
		}

		// add an interval of time after this item
		else if ( current instanceof OMetricTimingIntervalOfTime )
		{
			OMetricTimingIntervalOfTime time = (OMetricTimingIntervalOfTime) current;
			double maxVal = 0;
			int maxIndex = -1;
			EList taps = time.getIntervals();
			for ( int x = 0; x < taps.size(); x++ )
			{
				OMetricTimeInterval ti = (OMetricTimeInterval) taps.get( x );
				if ( ti.getStart() > maxVal )
				{
					maxVal = ti.getStart();
					maxIndex = x;
				}
			}

			// add the new interval
			OMetricTimeInterval it = AdviseMFactory.eINSTANCE.createOMetricTimeInterval();
			if ( maxIndex != -1 )
			{
				// the start and end have to match
				it.setStart( ( (OMetricTimeInterval) taps.get( maxIndex ) ).getStart() );
				it.setStop( ( (OMetricTimeInterval) taps.get( maxIndex ) ).getStop() );
			}

			time.getIntervals().add( it );
		}

		// and add a time averaged interval
		else if ( current instanceof OMetricTimingTimeAveragedInterval )
		{
			OMetricTimingTimeAveragedInterval time =
				(OMetricTimingTimeAveragedInterval) current;

			double maxVal = 0;
			int maxIndex = -1;
			EList taps = time.getIntervals();
			for ( int x = 0; x < taps.size(); x++ )
			{
				OMetricTimeInterval ti = (OMetricTimeInterval) taps.get( x );
				if ( ti.getStart() > maxVal )
				{
					maxVal = ti.getStart();
					maxIndex = x;
				}
			}

			// add the new interval
			OMetricTimeInterval it = AdviseMFactory.eINSTANCE.createOMetricTimeInterval();
			if ( maxIndex != -1 )
			{
				// the start and end have to match
				it.setStart( ( (OMetricTimeInterval) taps.get( maxIndex ) ).getStart() );
				it.setStop( ( (OMetricTimeInterval) taps.get( maxIndex ) ).getStop() );
			}

			time.getIntervals().add( it );
		}

		// Refreshes the manual list from the copy; no dirty check is fired here.
		loadFromCurrentTiming();
	}

	/**
	 * Removes each selected element from the matching list of the working copy; elements absent
	 * from the list leave it unchanged, and steady-state timings have no list to change.
	 */
	public void removeButtonClicked( Object[] selectedElements )
	{
		if ( current instanceof OMetricTimingInstantOfTime )
		{
			OMetricTimingInstantOfTime time =
				(OMetricTimingInstantOfTime) current;
			for ( Object o : selectedElements )
			{
				time.getInstants().remove( o );
			}
		}
		else if ( current instanceof OMetricTimingIntervalOfTime )
		{
			OMetricTimingIntervalOfTime time =
				(OMetricTimingIntervalOfTime) current;
			for ( Object o : selectedElements )
			{
				time.getIntervals().remove( o );
			}
		}
		else if ( current instanceof OMetricTimingTimeAveragedInterval )
		{
			OMetricTimingTimeAveragedInterval time =
				(OMetricTimingTimeAveragedInterval) current;
			for ( Object o : selectedElements )
			{
				time.getIntervals().remove( o );
			}
		}

		// Reloads the widgets so the manual table shows the shortened list.
		loadFromCurrentTiming();
		
	}
}
