/*
 * Builds an AdversariesResourceImpl for each URI and presets its default options before returning
 * it. Extended metadata is on for both load and save, and so is encoded attribute style. Schema
 * location is on for save only, and the lexical handler for load only.
 */
package edu.illinois.mobius.atomic.advise.meta.models.adversaries.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class AdversariesResourceFactoryImpl extends ResourceFactoryImpl {

   @Override
   public Resource createResource(URI uri) {
      XMLResource result = new AdversariesResourceImpl(uri);
      result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA,
         Boolean.TRUE);
      result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA,
         Boolean.TRUE);
      result.getDefaultSaveOptions().put(
         XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
      result.getDefaultLoadOptions().put(
         XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
      result.getDefaultSaveOptions().put(
         XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
      result.getDefaultLoadOptions().put(
         XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
      return result;
   }

}
