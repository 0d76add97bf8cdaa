/*
 * Holds a reference to a SystemDiagram, with a getter and a setter.
 */
package edu.illinois.mobius.atomic.advise.meta.models.components;

import org.eclipse.emf.ecore.EObject;

public interface SystemDiagramAdapter extends EObject {
   
   SystemDiagram getSystemDiagram();
   
   void setSystemDiagram(SystemDiagram value);
}
