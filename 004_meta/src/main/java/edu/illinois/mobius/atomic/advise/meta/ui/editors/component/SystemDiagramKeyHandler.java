/*
 * Deletes the selected parts of a system diagram from the model when the Delete key is pressed.
 * Each relationship attached to a selected component is removed first, then the components
 * themselves. Every other key is reported as unhandled.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.component;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram;

import java.util.HashSet;

import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

public class SystemDiagramKeyHandler extends KeyHandler {

    private ScrollingGraphicalViewer viewer;

    public SystemDiagramKeyHandler(ScrollingGraphicalViewer sgv) {
        super();
        viewer = sgv;
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        switch (event.keyCode) {
            case SWT.DEL :
                // Sets remove duplicates, so a relationship that is both selected and attached to
                // a selected component is removed only once.
                HashSet<ComponentEditPart> comps = new HashSet<ComponentEditPart>();
                HashSet<RelationshipEditPart> rels = new HashSet<RelationshipEditPart>();
                for (Object o : viewer.getSelectedEditParts()) {
                    if (o instanceof ComponentEditPart) {
                        ComponentEditPart cep = (ComponentEditPart) o;
                        rels.addAll(cep.getSourceConnections());
                        rels.addAll(cep.getTargetConnections());
                        comps.add(cep);
                    } else if (o instanceof RelationshipEditPart) {
                        rels.add((RelationshipEditPart) o);
                    }
                }

                // Relationships go first, so no relationship is left pointing at a component that
                // has already been removed. Each one is removed through its source component's
                // diagram.
                for (RelationshipEditPart rep : rels) {
                    Relationship r = rep.getRelationship();
                    SystemDiagram sd = r.getSource().getSystemDiagram();
                    sd.removeRelationship(r);
                }

                for (ComponentEditPart cep : comps) {
                    Component c = cep.getComponentModel();
                    SystemDiagram cg = c.getSystemDiagram();
                    cg.removeComponent(c);
                }

                // Returning true marks Delete as consumed. Any other key returns false.
                return true;
            default :
                return false;

        }

    }

}
