/*
 * Hosts the GEF canvas for editing an attack execution graph as a page inside an enclosing editor.
 * setInput pulls the graph from the editor input and installs the palette built for it.
 * configureGraphicalViewer then wires the edit part factory, zoomable root and context menu, and
 * initializeGraphicalViewer sets the graph as contents, adds the drop listener and installs zoom
 * handlers. Command-stack changes mark the enclosing editor dirty, saving goes through the model's
 * legacy editor, and selection helpers reveal a node and show it in the node details view.
 */
package edu.illinois.mobius.atomic.advise.editors.aeg;

import edu.illinois.mobius.atomic.advise.editors.ADVISEEditor;
import edu.illinois.mobius.atomic.advise.editors.AdviseEditorInput;
import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Curve;
import edu.illinois.mobius.atomic.advise.views.NodeDetailsView;

import java.util.ArrayList;
import java.util.EventObject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.dnd.TemplateTransferDragSourceListener;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ZoomInAction;
import org.eclipse.gef.ui.actions.ZoomOutAction;
import org.eclipse.gef.ui.palette.FlyoutPaletteComposite;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.jface.commands.ActionHandler;
import org.eclipse.jface.util.TransferDropTargetListener;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.IHandlerService;

public class AttackExecutionGraphEditor extends GraphicalEditorWithFlyoutPalette {
   
   public static String ID = "edu.illinois.mobius.atomic.advise.editors.attackExecutionGraph";
   
   private AttackExecutionGraph aeg;

   private ADVISEEditor containingEditor;

   private GraphicalViewer viewer;
   
   protected ArrayList <String> resultSourceSteps;
   protected ArrayList <String> resultDestSteps;
   protected ArrayList <Integer> resultCounts;
   protected int maxCount;
   protected ArrayList<Curve> resultCurves;
   
   /**
    * Pins the palette open on the west edge; the edit domain is created here so setInput can later
    * put the palette root on it.
    */
   public AttackExecutionGraphEditor(ADVISEEditor parent) {
      containingEditor=parent;
      setEditDomain(new DefaultEditDomain(this));
      getPalettePreferences().setPaletteState(FlyoutPaletteComposite.STATE_PINNED_OPEN);
      getPalettePreferences().setDockLocation(PositionConstants.WEST);
   }
   
   @Override
   protected void configureGraphicalViewer() {
      super.configureGraphicalViewer();
      viewer = getGraphicalViewer();
      viewer.setEditPartFactory(new AttackExecutionModelEditPartFactory());
      viewer.setRootEditPart(new ScalableFreeformRootEditPart());
      viewer.setKeyHandler(new GraphicalViewerKeyHandler(viewer));
      
      // The provider only null-checks the registry; registering under the plug-in's menu id opens
      // this viewer's menu to workbench contributions.
      ContextMenuProvider cmProvider = new AEGNodesEditorContextMenuProvider(viewer, getActionRegistry());
      viewer.setContextMenu(cmProvider);
      getSite().registerContextMenu("edu.illinois.mobius.atomic.advise.aeg", cmProvider, viewer);
   }
   
   
   /**
    * Runs on every stack change, undo and redo included, and still forwards to the superclass so
    * its action updates happen.
    */
   public void commandStackChanged(EventObject event) {
      firePropertyChange(IEditorPart.PROP_DIRTY);
      setDirty(true);
      super.commandStackChanged(event);
   }
   
   
   @Override
   protected PaletteViewerProvider createPaletteViewerProvider() {
      return new PaletteViewerProvider(getEditDomain()) {
         @Override
         protected void configurePaletteViewer(PaletteViewer viewer) {
            super.configurePaletteViewer(viewer);
            // create a drag source listener for this palette viewer
            viewer.addDragSourceListener(new TemplateTransferDragSourceListener(viewer));
         }
      };
   }
   
   
   /**
    * Needs aeg, so it is only valid after setInput has run.
    */
   private TransferDropTargetListener createTransferDropTargetListener() {
      return new AttackExecutionGraphDropListener(getGraphicalViewer(), aeg);
   }
   
   
   public void doSave(IProgressMonitor monitor){
	   doSave(monitor,true);
   }
   
   /**
    * Saves through the legacy editor's file-save with the compile flag, then marks the save
    * location so the stack's dirty state is measured from here.
    */
   public void doSave(IProgressMonitor monitor, boolean compile) {
	   aeg.getAdviseModel().getLegacyInterface().getEditor().FileMenu_Save(compile);
       getCommandStack().markSaveLocation();
   }
   
   
   public AttackExecutionGraph getModel(){
      return aeg;
   }
   
   
   @Override
   protected void initializeGraphicalViewer() {
      super.initializeGraphicalViewer();
      GraphicalViewer viewer = getGraphicalViewer();
      viewer.setContents(getModel()); // set the contents of this editor
      // listen for dropped parts
      viewer.addDropTargetListener(createTransferDropTargetListener());
      addZoomControlsToStatusBar();
   }
   
   
   public boolean isSaveAsAllowed() {
      return false;
   }
   
   
   /**
    * Any input other than an AdviseEditorInput is rejected with IllegalArgumentException; the
    * palette is built here because its creation factories need the graph.
    */
   protected void setInput(IEditorInput input) {
      super.setInput(input);
      
      if(input instanceof AdviseEditorInput){
         aeg = ((AdviseEditorInput) input).getAdviseAtomicModel().getAeg();
         this.setPartName("Attack Execution Graph");
         getEditDomain().setPaletteRoot(AEGNodePaletteFactory.createPalette(aeg));
      } else {
         throw new IllegalArgumentException();
      }
   }
   
   
   /**
    * Returns null since the palette root is already placed on the edit domain in setInput.
    */
   protected PaletteRoot getPaletteRoot() {
      return null;
   }
   
   
   public void setDirty(boolean val){
	   containingEditor.setDirty(val);
   }
   
   /**
    * Does nothing for a null node; otherwise shows the details view, finds its reference by id and
    * hands it the node. A PartInitException is caught and ignored, leaving the view as it was.
    */
   public void openDetailsView(AEGNode node){
      try {
         if(node!=null){
         IWorkbenchPage page = this.getSite().getWorkbenchWindow().getActivePage();
         page.showView(NodeDetailsView.ID, null, IWorkbenchPage.VIEW_VISIBLE);
         IViewReference[] views = page.getViewReferences();
         for(int x=0; x<views.length; x++){
         if(views[x].getId().equals(NodeDetailsView.ID)){
         NodeDetailsView theView = (NodeDetailsView) views[x].getView(true);
         theView.setModel(node);
         return;
         }
         }
         }
      } catch (PartInitException e) {
      }
   }
   
   public void openDetailsView(AEGNodeEditPart node){
      openDetailsView((AEGNode)node.getModel());
   }

   /**
    * Elements with no AEGNodeEditPart in the registry are ignored; otherwise the viewer scrolls to
    * the part and the details view opens for its model.
    */
   public void setSelection(Object element) {
      Object temp =  getGraphicalViewer().getEditPartRegistry().get(element);
      if(temp instanceof AEGNodeEditPart){
         AEGNodeEditPart node = (AEGNodeEditPart) temp;
         GraphicalViewer view = getGraphicalViewer();
         view.reveal(node);
         this.openDetailsView(node);
      }
   }


   public void executeCommand(Command cmd) {
      this.getCommandStack().execute(cmd);
   }
   
   public ADVISEEditor getContainingEditor(){
      return containingEditor;
   }
   
   /**
    * Walks the selection in order and returns the first node edit part's model, skipping other
    * parts; null when no node is selected.
    */
   public AEGNode getSelectedNode() {	   
	   for (Object o: getGraphicalViewer().getSelectedEditParts()) {
		   if (o instanceof AEGNodeEditPart) {
			   return ((AEGNodeEditPart)o).getAEGNode();
		   }
	   }
	   return null;
   }
   
   /**
    * ZoomManager requests are answered from the viewer property keyed by the class's toString
    * value; other types go to the superclass.
    */
   @SuppressWarnings("unchecked")
public Object getAdapter(Class type) {
      if(type == ZoomManager.class)
         return getGraphicalViewer().getProperty(
            ZoomManager.class.toString());
      return super.getAdapter(type);
   }
   
   
   
   /**
    * The cast relies on the ScalableFreeformRootEditPart set in configureGraphicalViewer. Zoom
    * steps through fixed levels from 0.025 to 1.0 without animation and starts at 1.0, the top
    * level, so zoom-in has nowhere higher to go; both actions are bound to their command ids
    * through the site's handler service.
    */
   @SuppressWarnings("restriction")
   private void addZoomControlsToStatusBar() {
      GraphicalViewer gv = getGraphicalViewer();
      ScalableFreeformRootEditPart scalable = (ScalableFreeformRootEditPart)gv.getRootEditPart();
      ZoomManager zoomManager = scalable.getZoomManager();
      
      ZoomInAction zoomIn = new ZoomInAction(zoomManager);
      ZoomOutAction zoomOut = new ZoomOutAction(zoomManager);
      
      zoomManager.setZoomAnimationStyle(ZoomManager.ANIMATE_NEVER);
      zoomManager.setZoomLevels(new double[] {.025, .05, .1, .2, .4, .7, 1.0 });
      zoomManager.setZoom(1.0);
      
      IHandlerService service = getEditorSite().getService(IHandlerService.class);
      service.activateHandler(zoomIn.getActionDefinitionId(), new ActionHandler(zoomIn));
      service.activateHandler(zoomOut.getActionDefinitionId(), new ActionHandler(zoomOut));
   }
  
}
