package edu.illinois.mobius.atomic.advise.editors.aeg;

import edu.illinois.mobius.atomic.advise.editors.aeg.factories.AccessCreationFactory;
import edu.illinois.mobius.atomic.advise.editors.aeg.factories.AttackStepCreationFactory;
import edu.illinois.mobius.atomic.advise.editors.aeg.factories.GoalCreationFactory;
import edu.illinois.mobius.atomic.advise.editors.aeg.factories.KnowledgeCreationFactory;
import edu.illinois.mobius.atomic.advise.editors.aeg.factories.SkillCreationFactory;
import edu.illinois.mobius.atomic.advise.editors.aeg.factories.SystemSVCreationFactory;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;

import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PanningSelectionToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Builds the palette for the attack execution graph editor: a cursor tool, one creation tool per
 * node type and a connection tool, all in one group.
 */
public class AEGNodePaletteFactory {
   
   /**
    * Every node factory gets the same aeg, so new nodes are created against that graph. Entries
    * show in the palette in the order they are added here.
    */
   private static PaletteContainer createNodesDrawer(AttackExecutionGraph aeg) {
      PaletteGroup componentsDrawer = new PaletteGroup("ADVISE");
      PanningSelectionToolEntry mouseTool = new PanningSelectionToolEntry("Cursor");
      // The cursor tool goes first so it heads the group.
      componentsDrawer.add(mouseTool);

      //Access Node Tool
      CombinedTemplateCreationEntry component = new CombinedTemplateCreationEntry(
         "Access", //Name shown on mouse over
         "Create an Access node", //Signature displayed on mouse over
         Access.class,
         new AccessCreationFactory(aeg), //Factory Creation for new instance
         AbstractUIPlugin
         .imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise", "icons/access.gif"), //small icon
         AbstractUIPlugin
         .imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise", "icons/access.gif")); //large icon

      // The template is Access.class. The drop listener maps that same class back to an
      // AccessCreationFactory, so clicking and dragging both create the node through the same
      // factory type.
      componentsDrawer.add(component);

      //Knowledge Node Tool
      component = new CombinedTemplateCreationEntry(
         "Knowledge", //Name shown on mouse over
         "Create a Knowledge node", //Signature displayed on mouse over
         Knowledge.class,
         new KnowledgeCreationFactory(aeg), //Factory Creation for new instance
         AbstractUIPlugin.imageDescriptorFromPlugin(
            "edu.illinois.mobius.atomic.advise", "icons/knowledge.gif"), //small icon
         AbstractUIPlugin.imageDescriptorFromPlugin(
            "edu.illinois.mobius.atomic.advise", "icons/knowledge.gif")); //large icon

      componentsDrawer.add(component);

      //Skill Node Tool
      component = new CombinedTemplateCreationEntry(
         "Skill", //Name shown on mouse over
         "Create a Skill node", //Signature displayed on mouse over
         Skill.class,
         new SkillCreationFactory(aeg), //Factory Creation for new instance
         AbstractUIPlugin.imageDescriptorFromPlugin(
            "edu.illinois.mobius.atomic.advise", "icons/skill.gif"), //small icon
         AbstractUIPlugin.imageDescriptorFromPlugin(
            "edu.illinois.mobius.atomic.advise", "icons/skill.gif")); //large icon

      componentsDrawer.add(component);

      //System State Variable Node Tool
      component = new CombinedTemplateCreationEntry(
         "System State Variable", //Name shown on mouse over
         "Create a System State Variable node", //Signature displayed on mouse over
         SystemSV.class,
         new SystemSVCreationFactory(aeg), //Factory Creation for new instance
         AbstractUIPlugin.imageDescriptorFromPlugin(
            "edu.illinois.mobius.atomic.advise", "icons/systemSV.gif"), //small icon
         AbstractUIPlugin.imageDescriptorFromPlugin(
            "edu.illinois.mobius.atomic.advise", "icons/systemSV.gif")); //large icon

      componentsDrawer.add(component);

      //Attack Step Node Tool
      component = new CombinedTemplateCreationEntry(
         "Attack Step", //Name shown on mouse over
         "Create an Attack Step node", //Signature displayed on mouse over
         Step.class,
         new AttackStepCreationFactory(aeg), //Factory Creation for new instance
         AbstractUIPlugin.imageDescriptorFromPlugin(
            "edu.illinois.mobius.atomic.advise", "icons/step.gif"), //small icon
         AbstractUIPlugin.imageDescriptorFromPlugin(
            "edu.illinois.mobius.atomic.advise", "icons/step.gif")); //large icon

      componentsDrawer.add(component);

      //Goal Node Tool
      component = new CombinedTemplateCreationEntry(
         "Goal", //Name shown on mouse over
         "Create a Goal node", //Signature displayed on mouse over
         Goal.class,
         new GoalCreationFactory(aeg), //Factory Creation for new instance
         AbstractUIPlugin.imageDescriptorFromPlugin(
            "edu.illinois.mobius.atomic.advise", "icons/goal.gif"), //small icon
         AbstractUIPlugin.imageDescriptorFromPlugin(
            "edu.illinois.mobius.atomic.advise", "icons/goal.gif")); //large icon

      // Each node entry follows the same pattern: the model class is the template, a factory bound
      // to aeg, and one icon used at both sizes.
      componentsDrawer.add(component);

      //Add Connection
      componentsDrawer.add(
         new ConnectionCreationToolEntry("Connection", "Create a connection between nodes.", 
            new CreationFactory() {
               // The connection factory supplies no model object. Only the type
               // Arc.SOLID_CONNECTION identifies the request.
               public Object getNewObject() {
                  return null;
               }
               public Object getObjectType() {
                  return Arc.SOLID_CONNECTION;
               }               
            }, AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise",
               "icons/connection_s16.gif"), AbstractUIPlugin
               .imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise",
                  "icons/connection_s24.gif")));

      return componentsDrawer;
   }

   /**
    * A new root is built on each call. The palette is therefore tied to the aeg passed in, not to
    * a shared graph.
    */
   public static PaletteRoot createPalette(AttackExecutionGraph aeg) {
      PaletteRoot palette = new PaletteRoot();
      palette.add(createNodesDrawer(aeg));
      return palette;
   }
}
