/*
 * Holds a generator's options, a list of referenced ADVISE models and a log of progress messages,
 * and runs a staged generation on a background thread started by start. The run first builds the
 * attack execution graph. Then, as each option flag allows, it creates an ADVISE model, a reward
 * model, a set study and a simulator, and finally starts the simulation, with each stage using the
 * name the one before returned. Progress text goes through addMessage, which appends on the UI
 * thread, so list notifications reach adapters there. cancel only sets the interrupt flag, which
 * the run checks before each optional stage.
 */
package edu.illinois.mobius.atomic.advise.meta.models.generator.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMetaOntologyAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGInstancePartition;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.generator.AdviseModelOntologyAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.generator.Generator;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorFactory;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorOptions;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.atomic.advise.meta.models.generator.PerformanceVariablesModelAdviseMetaGenerator;
import edu.illinois.mobius.atomic.advise.meta.models.generator.SetStudyAdviseMetaGenerator;
import edu.illinois.mobius.atomic.advise.meta.models.generator.SimulatorAdviseMetaGenerator;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.solver.simulator.legacy.Simulator;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.swt.widgets.Display;

/**
 * An implementation of the model object '<em><b>Generator</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.
 * GeneratorImpl#getGenOptions <em>Gen Options</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.
 * GeneratorImpl#getAdviseModels <em>Advise Models</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.
 * GeneratorImpl#getMessages <em>Messages</em>}</li>
 * </ul>
 * </p>
 */
public class GeneratorImpl extends EObjectImpl implements Generator {
	/**
	 * The cached value of the '{@link #getGenOptions() <em>Gen Options</em>}'
	 * reference.
	 * @see #getGenOptions()
	 */
	protected GeneratorOptions genOptions;
	/**
	 * The cached value of the '{@link #getAdviseModels() <em>Advise Models</em>}'
	 * reference list.
	 * @see #getAdviseModels()
	 */
	protected EList<AdviseAtomicModel> adviseModels;

	/**
	 * The cached value of the '{@link #getMessages() <em>Messages</em>}' attribute list.
	 * @see #getMessages()
	 */
	protected EList<String> messages;

	/**
	 * Protected, so callers outside the package obtain instances through the factory's
	 * createGenerator.
	 */
	protected GeneratorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GeneratorPackage.Literals.GENERATOR;
	}

	/**
	 * Resolves a proxy lazily: a proxy reference is swapped for the resolved object, and only when
	 * the two differ and listeners exist is a RESOLVE notification for feature 0 sent.
	 */
	@Override
	public GeneratorOptions getGenOptions() {
		if (genOptions != null && genOptions.eIsProxy()) {
			InternalEObject oldGenOptions = (InternalEObject)genOptions;
			genOptions = (GeneratorOptions)eResolveProxy(oldGenOptions);
			if (genOptions != oldGenOptions) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0,
							oldGenOptions, genOptions));
				}
			}
		}
		return genOptions;
	}

	/**
	 * Returns the stored reference without resolving it; eGet uses this when resolve is false.
	 */
	public GeneratorOptions basicGetGenOptions() {
		return genOptions;
	}

	/**
	 * Sends a SET notification whenever listeners exist, even if the new value equals the old one.
	 */
	@Override
	public void setGenOptions(GeneratorOptions newGenOptions) {
		GeneratorOptions oldGenOptions = genOptions;
		genOptions = newGenOptions;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0,
					oldGenOptions, genOptions));
		}
	}

	/**
	 * Created on first access with feature ID 1, so its change notifications name this feature; it
	 * references models without owning them.
	 */
	@Override
	public EList<AdviseAtomicModel> getAdviseModels() {
		if (adviseModels == null) {
			adviseModels = new EObjectResolvingEList<AdviseAtomicModel>(AdviseAtomicModel.class, this,
					1);
		}
		return adviseModels;
	}

	/**
	 * Created on first access; being a unique list, it ignores a string equal to one it already
	 * holds.
	 */
	@Override
	public EList<String> getMessages() {
		if (messages == null) {
			messages = new EDataTypeUniqueEList<String>(String.class, this, 2);
		}
		return messages;
	}

	/**
	 * Null until start runs, so cancel before then does nothing; a second start replaces it, so
	 * cancel then reaches only the newest run.
	 */
	private Thread genThread = null;

	@Override
	public void start() {
		final GeneratorRunnable run = new GeneratorRunnable();
		genThread = new Thread(() -> {
			try {
				run.run();
			} finally {
				// However the run ends, the adapters hear of it on the UI thread after its last
				// message: a notification with no feature whose value goes from running to not.
				Display.getDefault().asyncExec(() -> eNotify(new ENotificationImpl(this, Notification.SET,
						Notification.NO_FEATURE_ID, true, false)));
			}
		});
		// start returns at once; results arrive only as messages and as the final notification.
		genThread.start();
	}

	/**
	 * The interrupt is only a flag: this code checks it between stages and does not stop graph
	 * construction or a stage already running.
	 */
	@Override
	public void cancel() {
		if (genThread != null) {
			genThread.interrupt();
		}
	}

	/**
	 * Queues the append on the UI thread with asyncExec, so the list changes and its notifications
	 * happen there in the order posted, and the background thread does not wait.
	 */
	public void addMessage(final String msg) {
		Display.getDefault().asyncExec(new Runnable() {

			@Override
			public void run() {
				getMessages().add(msg);
			}
		});
	}

	/**
	 * The resolve flag matters only for feature 0; the lists are returned live, and unknown IDs go
	 * to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			if (resolve)
				return getGenOptions();
			return basicGetGenOptions();
		case 1:
			return getAdviseModels();
		case 2:
			return getMessages();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A list feature is replaced by clear and then addAll, so listeners see a removal and then an
	 * addition; newValue must be a Collection.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setGenOptions((GeneratorOptions)newValue);
			return;
		case 1:
			getAdviseModels().clear();
			getAdviseModels().addAll((Collection<? extends AdviseAtomicModel>)newValue);
			return;
		case 2:
			getMessages().clear();
			getMessages().addAll((Collection<? extends String>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores the defaults: null options and empty lists.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setGenOptions((GeneratorOptions)null);
			return;
		case 1:
			getAdviseModels().clear();
			return;
		case 2:
			getMessages().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * An empty list counts as unset, just like one never created.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return genOptions != null;
		case 1:
			return adviseModels != null && !adviseModels.isEmpty();
		case 2:
			return messages != null && !messages.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * When no message list was ever created, StringBuffer appends it as the text null.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (messages: ");
		result.append(messages);
		result.append(')');
		return result.toString();
	}

	/**
	 * Runnable class to do the generation in the background and sync with the
	 * builder GUI.
	 */
	private class GeneratorRunnable implements Runnable {
		/**
		 * Millisecond stamps of the current task, written by startTask and endTask.
		 */
		private long start;
		private long stop;

		public void run() {
			/* Construct the complete attack execution graph. */
			AdviseMetaOntologyAdapter ontAdapter = getGenOptions().getAdviseMModel().getOntologyAdapter();
			startTask("Constructing complete attack execution graph... ");
			// Any exception from graph construction is reported with its text and ends the run.
			try {
				ontAdapter.generateAttackExecutionGraph();
				endTask();
			} catch (Exception e) {
				endTask(e.toString());
				return;
			}

			GeneratorOptions opts = getGenOptions();
			if (opts.isGenAdviseModel() && !Thread.currentThread().isInterrupted()) {
				/* Construct the adapter and Advise model */
				AdviseModelOntologyAdapter adapter = GeneratorFactory.eINSTANCE.createAdviseModelOntologyAdapter();

				// Get the elements to build the partition from.
				startTask("Trimming AEG for configurations...");
				// A state variable shared by two goals is added only once, because each one is
				// checked against the list before it is added.
				BasicEList<ODependentObjectInstance> goalElements = new BasicEList<ODependentObjectInstance>();
				for (Configuration config : opts.getConfigs()) {
					for (GoalDefinition gd : config.getGoals()) {
						goalElements.add(gd.getOInstance());
						for (ODependentObjectInstance sv : gd.getStateVariables()) {
							if (!goalElements.contains(sv)) {
								goalElements.add(sv);
							}
						}
					}
				}

				OAEGInstancePartition part = AdviseMFactory.eINSTANCE.createOAEGInstancePartition();
				part.setInstanceModel(opts.getAdviseMModel().getOntology().getInstanceModel());
				part.setAEGGoalElements(goalElements);
				String modelName = opts.getNewCompName();
				// Replaces each space, parenthesis, brace, semicolon, period or comma with an
				// underscore, for example "My Model (v1.0)" becomes "My_Model__v1_0_".
				modelName = modelName.replaceAll("[ (){};.,]", "_");
				Project proj = ProjectsFactory.eINSTANCE.getWorkspaceManager().getProjects()
						.get(opts.getDestinationProject());
				AdviseAtomicModel aam = adapter.createAdviseModel(GeneratorImpl.this.getGenOptions(), part, modelName,
						proj);
				endTask();
				// The created model's own name, not modelName, is what every later stage receives.
				simpleMessage("New ADVISE model: " + aam.getName());

				// The stages are nested because each needs the previous result: the study takes
				// pvname and the simulator takes studname. Clearing one flag therefore skips every
				// stage after it.
				if (getGenOptions().isGenPVModel() && !Thread.currentThread().isInterrupted()) {
					startTask("Creating Reward Model...");
					PerformanceVariablesModelAdviseMetaGenerator pvgen = GeneratorFactory.eINSTANCE
							.createPerformanceVariablesModelAdviseMetaGenerator();
					pvgen.setAdviseMModel(getGenOptions().getAdviseMModel());
					String pvname;
					try {
						pvname = pvgen.createPerformanceVariablesModel(opts, aam.getName(), proj);
					} catch (IllegalArgumentException e) {
						// A timing field that is not a number ends the run, as a failure of the
						// graph above does, and the report carries the exception text.
						endTask(e.toString());
						return;
					}
					endTask();
					if (getGenOptions().isGenRangeStudy() && !Thread.currentThread().isInterrupted()) {
						startTask("Creating Study...");
						SetStudyAdviseMetaGenerator rsgen = GeneratorFactory.eINSTANCE
								.createSetStudyAdviseMetaGenerator();
						rsgen.setAdviseMModel(getGenOptions().getAdviseMModel());
						String studname = rsgen.createSetStudy(opts, aam.getName(), pvname, proj);
						endTask();

						if (getGenOptions().isGenSimulator() && !Thread.currentThread().isInterrupted()) {
							startTask("Creating Simulator...");
							SimulatorAdviseMetaGenerator simgen = GeneratorFactory.eINSTANCE
									.createSimulatorAdviseMetaGenerator();
							simgen.setAdviseMModel(getGenOptions().getAdviseMModel());
							String simName = simgen.createSimulator(opts, aam.getName(), studname, proj);
							endTask();

							if (getGenOptions().isStartSimulation() && !Thread.currentThread().isInterrupted()) {
								startTask("Starting Simulator...");
								// Finds the simulator by the name createSimulator returned, in the
								// SOLVER category, and opens it before starting; the double cast
								// through Object lets the editor be treated as a Simulator.
								ProjectComponent sim = proj.getComponent(simName, ComponentCategory.SOLVER);
								sim.open(true);
								((Simulator)(Object)sim.getLegacyInterface().getEditor()).StartSimulation();
								endTask();
							}

						}
					}
				}
			}
		}

		/**
		 * Posts the task label without a newline, so endTask's text finishes the same line.
		 */
		private void startTask(String msg) {
			addMessage(msg);
			start = System.currentTimeMillis();
		}

		private void endTask() {
			endTask("Complete!");
		}

		/**
		 * Elapsed seconds are (stop - start) / 1000.0, so 2350 ms gives "Complete! (2.35sec)"
		 * followed by a newline.
		 */
		private void endTask(String msg) {
			stop = System.currentTimeMillis();
			addMessage(msg + " (" + ((stop - start) / 1000.0) + "sec)\n");
		}

		/**
		 * Posts the text with a newline and no timing, leaving start and stop untouched.
		 */
		private void simpleMessage(String msg) {
			addMessage(msg + "\n");
		}
	}

} //GeneratorImpl
