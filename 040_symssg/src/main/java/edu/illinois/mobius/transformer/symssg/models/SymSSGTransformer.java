/*
 * Transformer project component whose only added behaviour is that createLegacyInterface builds a
 * new SymSSGInterface; the name, project and factory pass straight to the base class.
 */
package edu.illinois.mobius.transformer.symssg.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.transformer.models.impl.BaseTransformerImpl;
import edu.illinois.mobius.transformer.symssg.legacy.SymSSGInterface;

public class SymSSGTransformer extends BaseTransformerImpl {

  public SymSSGTransformer(String name, Project project, ProjectComponentFactory f) {
    super(name, project, f);
  }

  public BaseInterfaceClass createLegacyInterface() {
    return new SymSSGInterface();
  }
}
