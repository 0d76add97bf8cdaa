/*
 * Turns the drawing of attack paths on the active ADVISE editor's graph on or off through a
 * radio-state command with the states "set1" (show) and "clear". To show paths, it collects trace
 * files from every solver component's directory and runs a parser over them under a progress
 * dialog. The parser writes a log next to the model, and the graph draws the paths from that log.
 * After each run the radio state is set to match what the graph actually shows.
 */
package edu.illinois.mobius.atomic.advise.handlers.aeg;

import edu.illinois.mobius.atomic.advise.editors.ADVISEEditor;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.utils.TraceFileToAttackPathParser;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class ShowPaths extends AbstractHandler {
	public ShowPaths() {
		super();
	}
	
	/**
	 * Only an ADVISE editor whose project has no solver components disables the command. Any other
	 * editor, or no editor, leaves it enabled.
	 */
	@Override
	public void setEnabled(Object evaluationContext) {
		boolean isEnabled = true;

		IEditorPart partEditor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		if (partEditor instanceof ADVISEEditor) {
			ADVISEEditor editor = (ADVISEEditor)partEditor;
			Project theProject = editor.getAdviseAtomicModel().getProject();
			EList<ProjectComponent> pcs = theProject.getComponents(ComponentCategory.SOLVER);
			if (pcs == null || pcs.isEmpty())
				isEnabled = false;
		}

		setBaseEnabled(isEnabled);
	}
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Choosing the state that is already current does no drawing. Choosing "set1" again while
		// the graph shows no paths only resets the radio to "clear".
		if (HandlerUtil.matchesRadioState(event)) {
			String curState = event.getParameter("org.eclipse.ui.commands.radioStateParameter");
			if (curState.equals("set1")) {
				IEditorPart editorPart = HandlerUtil.getActiveEditor(event);
				if (editorPart instanceof ADVISEEditor) {
					
					ADVISEEditor editor = (ADVISEEditor) editorPart;
					AttackExecutionGraph aeg = editor.getAdviseAtomicModel().getAeg();
					if (!aeg.areTracePathsVisible())
						HandlerUtil.updateRadioState(event.getCommand(), "clear");			
				}
			}
		} else {
			IEditorPart editorPart = HandlerUtil.getActiveEditor(event);
			if (editorPart instanceof ADVISEEditor) {

				ADVISEEditor editor = (ADVISEEditor)editorPart;
				String curState = event.getParameter("org.eclipse.ui.commands.radioStateParameter");
				AttackExecutionGraph aeg = editor.getAdviseAtomicModel().getAeg();
				if (HandlerUtil.matchesRadioState(event)) {
					if (curState.equals("set1")) {
						aeg.eraseTracePaths();
					}
				}

				// "clear" erases the paths. "set1" draws them, and if no paths become visible (no
				// trace files, a cancel or a parser error), the state stored below falls back to
				// "clear".
				if (curState.equals("clear")) {
					aeg.eraseTracePaths();
				} else {
					if (curState.equals("set1")) {
						// Need to show the paths so parse the results and find the trace files from
						// running the simulations.

						drawTracePaths(editor);

						if (!aeg.areTracePathsVisible()) {
							curState = "clear";
						}
					} 
				} 
				
				HandlerUtil.updateRadioState(event.getCommand(), curState);
			}
		}

		return null;
	}

	/**
	 * The log goes under the model's path: a model path of "p/m" gives "p/m/adviseResults.log".
	 * Each early return leaves the graph unchanged.
	 */
	private void drawTracePaths(ADVISEEditor editor) {
		AttackExecutionGraph aeg = editor.getAdviseAtomicModel().getAeg();

		// Collect the trace files names
		List<String> traceFileNames = new ArrayList<String>();
		String separator = "/";
		String resultsPath = editor.getAdviseAtomicModel().getPath() + separator;

		Project theProject = editor.getAdviseAtomicModel().getProject();

		EList<ProjectComponent> pcs = theProject.getComponents(ComponentCategory.SOLVER);
		if (pcs.isEmpty()) {
			MessageDialog.openError(null, "No Solver", "Hi");
			return;
		}

		for (ProjectComponent pc : pcs) {
			String solverPath = pc.getPath() + separator;
			final Path directory = FileSystems.getDefault().getPath(solverPath);

			try {
				// The walk goes into every subdirectory. An IOException, such as a missing solver
				// directory, is printed, and the search moves on to the next solver.
				Files.walkFileTree(directory, 
						new SimpleFileVisitor<Path>() { 
					@Override
					public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
						return super.preVisitDirectory(dir, attrs);
					}

					@Override 
					public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
						if (attrs.isRegularFile()) {
							// Files match by suffix, so both "trace.txt" and "run1_trace.txt"
							// count. The parser gets their absolute paths.
							if (file.getFileName().toString().endsWith("trace.txt")) {
								traceFileNames.add(file.toAbsolutePath().toString());
							}
						}
						return FileVisitResult.CONTINUE; 
					}
					
				});
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (traceFileNames.isEmpty()) {
			String msg = "The path visualization feature requires the use of the trace files from the simulation.\n";
			msg += "Please rerun the simulation with the \"Enable Mobius Trace\" check box selected. ";
			MessageDialog.openError(null, "Missing Trace Files", msg);
			return;
		}

		TraceFileToAttackPathParser parser = new TraceFileToAttackPathParser();
		int numRuns = traceFileNames.size();
		parser.setTraceFileNames(traceFileNames);
		parser.setOutputFileName(resultsPath + "adviseResults.log");

		try {
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(editor.getSite().getShell());
			// With fork and cancel both true, the parser runs off the UI thread, and this call
			// blocks until the parser finishes or is cancelled.
			dialog.run(true, true, parser);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			return;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		if (parser.parsingWasCanceled()) {
			return;
		}

		aeg.drawTracePaths(resultsPath + "adviseResults.log");
	}
}
