/*
 * Builds the drawing panel for the fault tree editor: the constructor hands the editor and the
 * width and height straight to the base panel, and RegisterObjects adds seven object types, each
 * with a display label and an icon file, through the base class's RegisterPanelObjectType.
 */
package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelClass;

public class FaultTreePanel extends BasePanelClass
{
	private static final long serialVersionUID = 6113939438648576843L;

/** FaultTreePanel() constructor for this class. The base class
constructor is directly called.
@param editor is a handle to the BaseEditorClass
@param theWidth
@param theHeight
**/
  FaultTreePanel(BaseEditorClass editor, int theWidth, int theHeight)
  {
    super(editor,theWidth,theHeight);
  }

  /**
   * Each call passes a fresh instance of its type with a label and icon, all with the same true
   * flag.
   */
  public void RegisterObjects()
  {
        // Node reuses the SAN place icon, while the other six types use fault tree icons.
        RegisterPanelObjectType(new NodePanelObject(),"Node",
                "san_place32.gif", true);
        RegisterPanelObjectType(new EventPanelObject(),"Event",
                "ft_event32.png", true);
        RegisterPanelObjectType(new AndGatePanelObject(),"And Gate",
                "ft_and32.png", true);
        RegisterPanelObjectType(new OrGatePanelObject(),"Or Gate",
                "ft_or32.png", true);
        RegisterPanelObjectType(new XorGatePanelObject(),"Xor Gate",
                "ft_xor32.png", true);
        RegisterPanelObjectType(new KofNGatePanelObject(),"K-of-N Gate",
                "ft_kofn32.png", true);
        RegisterPanelObjectType(new PriorityAndGatePanelObject(),"Priority And Gate",
                "ft_pand32.png", true);
  }
}
