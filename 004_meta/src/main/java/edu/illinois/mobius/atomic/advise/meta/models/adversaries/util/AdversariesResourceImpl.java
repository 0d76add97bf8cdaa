/*
 * An XML resource for adversaries models whose constructor only hands the URI to XMLResourceImpl.
 */
package edu.illinois.mobius.atomic.advise.meta.models.adversaries.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class AdversariesResourceImpl extends XMLResourceImpl {
   public AdversariesResourceImpl(URI uri) {
      super(uri);
   }
}
