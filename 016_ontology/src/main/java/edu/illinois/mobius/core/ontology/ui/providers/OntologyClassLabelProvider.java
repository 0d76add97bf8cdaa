/*
 * Gives ontology model objects an icon and a text label for display in viewers. Icons come from
 * two parallel lists built in the constructor: a built-in set of model types, then the types and
 * icons that other plug-ins contribute through an extension point. getImage returns the icon of
 * the first listed type the element is an instance of. getText builds the label from a chain of
 * type checks, adding the name and a role suffix where the element has them. dispose frees every
 * image the constructor created.
 */
package edu.illinois.mobius.core.ontology.ui.providers;

import edu.illinois.mobius.core.ontology.models.AffectedCollection;
import edu.illinois.mobius.core.ontology.models.AffectedElement;
import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;
import edu.illinois.mobius.core.ontology.models.PCAnd;
import edu.illinois.mobius.core.ontology.models.PCComponent;
import edu.illinois.mobius.core.ontology.models.PCElement;
import edu.illinois.mobius.core.ontology.models.PCGlobal;
import edu.illinois.mobius.core.ontology.models.PCOr;
import edu.illinois.mobius.core.ontology.models.PCRelationship;
import edu.illinois.mobius.core.ontology.models.PreconditionCollection;
import edu.illinois.mobius.core.ontology.models.PreconditionElement;

import java.util.ArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;

/**
 * Class that really does the work associating ontology elements with textual and
 * image decorations needed to present them in a GUI setting.
 *
 */
public class OntologyClassLabelProvider extends LabelProvider {
	/**
	 * Parallel to images: classes.get(i) is shown with images.get(i), so both lists must grow
	 * together. Because getImage stops at the first match, a type listed earlier wins over any
	 * supertype listed after it.
	 */
	private ArrayList<Class<?>> classes = new ArrayList<Class<?>>();
	private ArrayList<Image> images = new ArrayList<Image>();
	
	public OntologyClassLabelProvider()
	{
		super();

		classes.add(OPackage.class);
		classes.add(OComponentClass.class);
		classes.add(ORelationshipClass.class);
		classes.add(OAttributeClass.class);
		classes.add(AffectedElement.class);
		classes.add(PreconditionElement.class);
		classes.add(ElementCollection.class);

		// Each createImage allocates an SWT resource owned by this provider, released only in
		// dispose.
		images.add(AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.core.ontology", "icons/package_obj.gif").createImage());
		images.add(AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.core.ontology", "icons/class_obj.gif").createImage());
		images.add(AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.core.ontology", "icons/extension_obj.gif").createImage());
		images.add(AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.core.ontology", "icons/annotate_view.gif").createImage());
		// One image serves both AffectedElement and PreconditionElement, keeping indexes 4 and 5
		// of the two lists aligned.
		Image elImage = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.core.ontology", "icons/generic_element.gif").createImage();
		images.add(elImage);
		images.add(elImage);
		images.add(AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.core.ontology", "icons/generic_elements.gif").createImage());
		
		// Additional classes and their icons contributed by other plug-ins
		try {
			IExtensionRegistry reg = Platform.getExtensionRegistry();
			// Each configuration element named "class" gives a class name and an icon path, both
			// read relative to the contributing plug-in.
			IExtensionPoint ep1 = reg.getExtensionPoint("edu.illinois.mobius.core.ontology.classes");

			for(IExtension e: ep1.getExtensions())
			{
				// Contributed classes are loaded through their own bundle, since this plug-in's
				// class loader may not see them.
				Bundle b = Platform.getBundle(e.getNamespaceIdentifier());
				for(IConfigurationElement ce: e.getConfigurationElements())
					{
					if (ce.getName().equals("class"))
							{
						try {
							classes.add(b.loadClass(ce.getAttribute("class")));
						} catch (ClassNotFoundException ex)
						{
							// A class that cannot be loaded skips only its own entry.
							ex.printStackTrace();
							// Skipping here, before the image is added, keeps the two lists the
							// same length.
							continue;
						}
						// The icon is looked up in the contributing plug-in, not in this one.
						images.add(AbstractUIPlugin.imageDescriptorFromPlugin(e.getNamespaceIdentifier(), ce.getAttribute("icon")).createImage());
					}
				}
			}
		} catch (InvalidRegistryObjectException e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void dispose()
	{
		// The shared element image fills two slots, so skip one already disposed.
		for (Image img : images)
			if (img != null && !img.isDisposed())
				img.dispose();
		images.clear();
		classes.clear();
		super.dispose();
	}

	@Override
	public Image getImage(Object element)
	{
		// Linear scan in list order; for example an OPackage matches index 0 and gets the
		// package_obj icon.
		for(int x = 0; x < classes.size(); x++)
			if (classes.get(x).isInstance(element))
				return images.get(x);
		// Elements of no listed type get no icon.
		return null;
	}

	@Override
	public String getText(Object element)
	{
		// A package reads as "name [url]".
		if (element instanceof OPackage)
			return ((OPackage)element).getName() + " [" + ((OPackage)element).getUrl() + "]";
		if (element instanceof OClass)
			return ((OClass)element).getName();
		if (element instanceof OAttributeClass)
			return ((OAttributeClass)element).getName();
		if (element instanceof PreconditionElement)
			return ((ElementCollection)element).getLabel() + " (precondition)";
		if (element instanceof PreconditionCollection)
			return ((ElementCollection)element).getLabel() + " (precondition)";
		if (element instanceof AffectedElement)
			return ((ElementCollection)element).getLabel() + " (affected)";
		if (element instanceof AffectedCollection)
			return ((ElementCollection)element).getLabel() + " (affected)";
		if (element instanceof PCAnd)
			return "(and)";
		// The PC* labels name the referenced class when one is set, then a role tag: a component
		// condition whose class is named "Server" reads "Server (component)", and one without a
		// class reads just "(component)".
		if (element instanceof PCComponent)
		{
			PCComponent pcc = (PCComponent)element;
			String lbl = "";
			if (pcc.getComponentClass() != null)
				lbl += pcc.getComponentClass().getName() + " ";
			lbl += "(component)";
			return lbl;
		}
		if (element instanceof PCElement)
		{
			PCElement pce = (PCElement)element;
			String lbl = "";
			if (pce.getElementClass() != null)
				lbl += pce.getElementClass().getName() + " ";
			lbl += "(element)";
			return lbl;
		}
		if (element instanceof PCGlobal)
		{
			PCGlobal pcg = (PCGlobal)element;
			String lbl = "";
			if (pcg.getElementClass() != null)
				lbl += pcg.getElementClass().getName() + " ";
			lbl += "(global)";
			return lbl;
		}
		if (element instanceof PCOr)
			return "(or)";
		if (element instanceof PCRelationship)
		{
			PCRelationship pcr = (PCRelationship)element;
			String lbl = "";
			if (pcr.getRelationshipClass() != null)
				lbl += pcr.getRelationshipClass().getName() + " ";
			lbl += "(relationship)";
			return lbl;
		}
		// Objects of none of these types get an empty label.
		return "";
	}
}
