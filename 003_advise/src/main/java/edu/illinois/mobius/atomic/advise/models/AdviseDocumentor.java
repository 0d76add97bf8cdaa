/*
 * ADVISE documentor type, adding no members to ProjectComponentDocumentor.
 */
package edu.illinois.mobius.atomic.advise.models;

import edu.illinois.mobius.core.projects.models.ProjectComponentDocumentor;

public interface AdviseDocumentor extends ProjectComponentDocumentor {
}
