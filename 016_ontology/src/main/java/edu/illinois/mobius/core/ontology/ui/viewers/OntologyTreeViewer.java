/*
 * A tree of an ontology that keeps itself in step with the EMF model it displays. When the input
 * changes, one content adapter is moved from the old ontology to the new one. Because it is an
 * EContentAdapter, it also attaches to every object contained under the ontology, so changes
 * anywhere below reach notifyChanged. That method maps the notifier's type and feature ID either
 * to a structural refresh of a subtree or to a relabel of a single item. Model classes contributed
 * through an extension point are loaded once, when the adapter is built, and refresh their node
 * when items are added or removed.
 */
package edu.illinois.mobius.core.ontology.ui.viewers;

import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.ontology.models.PCComponent;
import edu.illinois.mobius.core.ontology.models.PCElement;
import edu.illinois.mobius.core.ontology.models.PCGlobal;
import edu.illinois.mobius.core.ontology.models.PCRelationship;
import edu.illinois.mobius.core.ontology.models.PathCondition;
import edu.illinois.mobius.core.ontology.ui.providers.OntologyClassLabelProvider;
import edu.illinois.mobius.core.ontology.ui.providers.OntologyTreeContentProvider;
import edu.illinois.mobius.core.ontology.ui.providers.OntologyTreeViewerSorter;

import java.util.ArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.widgets.Composite;
import org.osgi.framework.Bundle;

public class OntologyTreeViewer extends TreeViewer
{

	/**
	 * One adapter per viewer, created with it, so the extension scan runs once for each viewer
	 * built.
	 */
	private OntologyEContentAdapter eContentAdapter = new OntologyEContentAdapter();

	public OntologyTreeViewer(Composite parent, int style)
	{
		super(parent, style);
		setLabelProvider(new OntologyClassLabelProvider());
		setContentProvider(new OntologyTreeContentProvider(-1));
		setSorter(new OntologyTreeViewerSorter());
	}

	@Override
	protected void inputChanged(Object input, Object oldInput)
	{
		// The adapter is removed from the old ontology before it is added to the new one, so it
		// follows only one ontology at a time. It is attached before the superclass passes the new
		// input on to the content provider.
		if (oldInput != null && oldInput instanceof OOntology)
			((OOntology) oldInput).eAdapters().remove(eContentAdapter);
		if (input != null && input instanceof OOntology)
			((OOntology) input).eAdapters().add(eContentAdapter);
		super.inputChanged(input, oldInput);
	}

	@Override
	protected void handleDispose(DisposeEvent event)
	{
		// A closed viewer stops following the ontology, which outlives it.
		if (getInput() instanceof OOntology)
			((OOntology) getInput()).eAdapters().remove(eContentAdapter);
		super.handleDispose(event);
	}

	private class OntologyEContentAdapter extends EContentAdapter
	{

		/**
		 * An array of classes we have extensions for
		 */
		private ArrayList<Class<?>> classes = new ArrayList<Class<?>>();

		public OntologyEContentAdapter()
		{
			super();
			// Collects the classes contributed as "class" elements to the classes extension point.
			// Each class is loaded through its contributing bundle. A load failure is printed and
			// only that class is skipped; the scan goes on with the rest.
			try
			{
				IExtensionRegistry registry = Platform.getExtensionRegistry();
				IExtensionPoint point = registry
						.getExtensionPoint("edu.illinois.mobius.core.ontology.classes");

				for (IExtension e : point.getExtensions())
				{
					// Each class name is loaded through the bundle that contributed it, so it
					// resolves against that plug-in's classpath.
					Bundle b = Platform.getBundle(e.getNamespaceIdentifier());
					for (IConfigurationElement ce : e
							.getConfigurationElements())
					{
						if (ce.getName().equals("class"))
						{
							try
							{
								classes.add(b
										.loadClass(ce.getAttribute("class")));
							}
							catch (ClassNotFoundException e1)
							{
								e1.printStackTrace();
							}
						}
					}
				}

			}
			catch (InvalidRegistryObjectException e1)
			{
				e1.printStackTrace();
			}
		}

		/**
		 * refresh and update touch SWT widgets, so the model must be changed on the display thread
		 * for these calls to work.
		 */
		public void notifyChanged(org.eclipse.emf.common.notify.Notification notification)
		{

			// Only the first matching branch of this chain runs. The loop over contributed classes
			// is reached only when the notifier is none of the five listed model types.
			if (notification.getNotifier() instanceof OOntology)
			{
				// A change to the ontology's packages refreshes the whole tree.
				switch (notification.getFeatureID(OOntology.class))
				{
					case OntologyPackage.OONTOLOGY__PACKAGES :
						refresh();
						break;
				}
			}
			
			else if (notification.getNotifier() instanceof OPackage)
			{
				switch (notification.getFeatureID(OPackage.class))
				{
					case OntologyPackage.OPACKAGE__URL :
						// refresh(element) re-reads only that element's children and subtree,
						// which costs less than the whole-tree refresh used for the ontology.
						refresh(notification.getNotifier());
						break;
					case OntologyPackage.OPACKAGE__CLASSES :
						refresh(notification.getNotifier());
						break;
				}
			}
			else if (notification.getNotifier() instanceof OComponentClass)
			{
				switch (notification.getFeatureID(OComponentClass.class))
				{
					case OntologyPackage.OCOMPONENT_CLASS__ATTRIBUTES :
						refresh(notification.getNotifier());
						break;
				}
			}
			else if (notification.getNotifier() instanceof ElementCollection)
			{
				switch (notification.getFeatureID(ElementCollection.class))
				{
					case OntologyPackage.ELEMENT_COLLECTION__PATH_ROOT :
						refresh(notification.getNotifier());
						break;
				}
			}
			else if (notification.getNotifier() instanceof PathCondition)
			{
				switch (notification.getFeatureID(PathCondition.class))
				{
					case OntologyPackage.PATH_CONDITION__CONDITION :
						refresh(notification.getNotifier());
						break;
				}
			}
			else //Check if the notifier is one of the extension-contributed classes
			{
				// For example, an ADD notification from an instance of a contributed class
				// refreshes its node, while SET notifications are ignored here. If two contributed
				// classes both match, the node is refreshed once for each match.
				for (Class<?> c : classes)
				{
					if (c.isInstance(notification.getNotifier()))
					{
						if (notification.getEventType() == Notification.ADD
								|| notification.getEventType() == Notification.REMOVE)
							refresh(notification.getNotifier());
					}
				}
			}
			
			// These checks run after the chain above and apart from it, so one notification can
			// cause both a refresh and an update. update relabels the item without re-reading its
			// children. Passing the "name" property lets the viewer re-check its sorter and
			// filters for that property.
			if (notification.getNotifier() instanceof OClass)
			{
				switch (notification.getFeatureID(OClass.class))
				{
					case OntologyPackage.OCLASS__NAME :
						update(notification.getNotifier(), new String[]{"name"});
						break;
				}
			}
			if (notification.getNotifier() instanceof PCComponent)
			{
				switch (notification.getFeatureID(PCComponent.class))
				{
					case OntologyPackage.PC_COMPONENT__COMPONENT_CLASS :
						update(notification.getNotifier(), new String[]{"name"});
						break;
				}
			}
			if (notification.getNotifier() instanceof PCComponent)
			{
				switch (notification.getFeatureID(PCComponent.class))
				{
					case OntologyPackage.PC_COMPONENT__COMPONENT_CLASS :
						update(notification.getNotifier(), new String[]{"name"});
						break;
				}
			}
			if (notification.getNotifier() instanceof PCElement)
			{
				switch (notification.getFeatureID(PCElement.class))
				{
					case OntologyPackage.PC_ELEMENT__ELEMENT_CLASS :
						update(notification.getNotifier(), new String[]{"name"});
						break;
				}
			}
			if (notification.getNotifier() instanceof PCGlobal)
			{
				switch (notification.getFeatureID(PCGlobal.class))
				{
					case OntologyPackage.PC_GLOBAL__ELEMENT_CLASS :
						update(notification.getNotifier(), new String[]{"name"});
						break;
				}
			}
			if (notification.getNotifier() instanceof PCRelationship)
			{
				switch (notification.getFeatureID(PCRelationship.class))
				{
					case OntologyPackage.PC_RELATIONSHIP__RELATIONSHIP_CLASS :
						update(notification.getNotifier(), new String[]{"name"});
						break;
				}
			}
			if (notification.getNotifier() instanceof ElementCollection)
			{
				switch (notification.getFeatureID(ElementCollection.class))
				{
					case OntologyPackage.ELEMENT_COLLECTION__LABEL :
						update(notification.getNotifier(), new String[]{"name"});
						break;
				}
			}
			if (notification.getNotifier() instanceof OAttributeClass)
			{
				switch (notification.getFeatureID(OAttributeClass.class))
				{
					case OntologyPackage.OATTRIBUTE_CLASS__NAME :
						update(notification.getNotifier(), new String[]{"name"});
						break;
				}
			}

			// The superclass call lets the adapter attach itself to newly added contained objects
			// and detach from removed ones. Without it, objects added later would send no
			// notifications to this viewer.
			super.notifyChanged(notification);
		}

	}

}
