/*
 * Factory for SymSSGTransformer components, which builds new and existing components in the same
 * way and passes itself to each one.
 */
package edu.illinois.mobius.transformer.symssg.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.transformer.models.impl.BaseTransformerFactoryImpl;

public class SymSSGTransformerFactory extends BaseTransformerFactoryImpl {

  @Override
  public SymSSGTransformer createNewComponent(String name, Project project) {
    return new SymSSGTransformer(name, project, this);
  }

  public String[] getRequiredArchives() {
    // Names the two archives, "symbolic" and "TRex", that this component type requires.
    return new String[] {"symbolic","TRex"};
  }

  public String getTypeSuffix() {
    return null;
  }

  public ProjectComponent createExistingComponent(String name, Project proj) {
    return new SymSSGTransformer(name,proj,this);
  }
}
