/*
 * Shows a checkbox tree of six fixed category labels and turns the checks into class restrictions.
 * Under each label it lists the classes of the input package that are instances of that category's
 * EClass. The content provider keeps the package passed to setInput and filters its classes for
 * each category. The label provider and getSelectedClasses match elements to categories through
 * the same name-to-EClass map. Checking a node checks its whole subtree, getSelectedClasses and
 * getSelectedRootClasses read the checks back, and setSelectedClasses replaces them.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.composites.metric;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OPackage;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ClassRestrictionsTree extends CheckboxTreeViewer
{
	
	// Images
	private Image accessImg;
	private Image knowledgeImg;
	private Image skillImg;
	private Image ssvImg;
	private Image stepImg;
	private Image goalImg;

	/**
	 * Maps each category label to the EClass its classes must be instances of. It is filled by
	 * initializeEClassMap before the providers are set, because getChildren, hasChildren,
	 * getParent and getSelectedClasses all look labels up here.
	 */
	private HashMap<String, EClass> rootNameToEClass = new HashMap<String, EClass>();

	/**
	 * Category labels in display order. These same String instances are the tree's root elements,
	 * which getImage compares by reference.
	 */
	private final String[] rootElements = new String[]{"Access", "Knowledge", "Skill", "System State Variable", "Attack Step", "Goal"};

	private void initializeEClassMap()
	{	
		rootNameToEClass.put(rootElements[0], AdviseMPackage.Literals.OACCESS_CLASS);
		rootNameToEClass.put(rootElements[1], AdviseMPackage.Literals.OKNOWLEDGE_CLASS);
		rootNameToEClass.put(rootElements[2], AdviseMPackage.Literals.OSKILL_CLASS);
		rootNameToEClass.put(rootElements[3], AdviseMPackage.Literals.OSYSTEM_SV_CLASS);
		rootNameToEClass.put(rootElements[4], AdviseMPackage.Literals.OATTACK_STEP_CLASS);
		rootNameToEClass.put(rootElements[5], AdviseMPackage.Literals.OGOAL_CLASS);
	}

	public ClassRestrictionsTree(Composite parent, int style)
	{
		super(parent, style);
		initializeEClassMap();
		createImages();
		// createImages makes the six images, and this listener releases them when the tree widget
		// is disposed, since SWT images are not freed on their own.
		getTree().addDisposeListener(new DisposeListener()
		{
			@Override
			public void widgetDisposed(DisposeEvent e)
			{
				accessImg.dispose();
				knowledgeImg.dispose();
				skillImg.dispose();
				ssvImg.dispose();
				stepImg.dispose();
				goalImg.dispose();
			}
		});
		this.setContentProvider(new ITreeContentProvider()
		{
			private OPackage pack;

			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
			{
				// Input that is not an OPackage leaves the previously stored package in place.
				if(newInput instanceof OPackage)
				{
					pack = (OPackage)newInput;
				}
			}

			@Override
			public void dispose() {}

			@Override
			public Object[] getElements(Object inputElement)
			{
				// The roots are always the six labels, whatever the input; they have no children
				// until a package is set.
				return rootElements;
			}

			@Override
			public Object[] getChildren(Object parentElement)
			{
				if(pack != null)
				{
					// One of the root elements
					if(parentElement instanceof String)
					{
						// Collects, in package order, every class of the package that is an
						// instance of this category's EClass.
						EClass parent = rootNameToEClass.get((String)parentElement);
						ArrayList<Object> ret = new ArrayList<Object>();
						for(OClass c : pack.getClasses())
						{
							if(parent.isInstance(c))
								ret.add(c);
						}
						return ret.toArray();
					}
				}
				return new Object[0];
			}

			@Override
			public Object getParent(Object element)
			{
				if(element instanceof OClass)
				{
					// Returns the first label, in rootElements order, whose EClass the class is an
					// instance of. Any other element has no parent.
					for(String parentStr : rootElements)
					{
						EClass parent = rootNameToEClass.get(parentStr);
						if(parent.isInstance(element))
						{
							return parentStr;
						}
					}
				}
				return null;
			}

			@Override
			public boolean hasChildren(Object element)
			{
				if(pack != null)
				{
					// One of the root elements
					if(element instanceof String)
					{
						EClass parent = rootNameToEClass.get((String)element);
						// Stops at the first matching class, so a category is known to be
						// non-empty without building its child list.
						for(OClass c : pack.getClasses())
						{
							if(parent.isInstance(c))
								return true;
						}
						return false;
					}
				}
				return false;
			}
		});

		this.setLabelProvider(new LabelProvider()
		{
			@Override
			public String getText(Object element)
			{
				if(element instanceof OClass)
				{
					return ((OClass)element).getName();
				}
				else if(element instanceof String)
				{
					return (String) element;
				}
				return "";
			}

			@Override
			public Image getImage(Object element)
			{
				// A root matches by reference to its rootElements entry and a class matches by
				// EClass instance. An element that matches neither gets no image.
				if(element == rootElements[0] || AdviseMPackage.Literals.OACCESS_CLASS.isInstance(element))
					return accessImg;
				else if(element == rootElements[1] || AdviseMPackage.Literals.OKNOWLEDGE_CLASS.isInstance(element))
					return knowledgeImg;
				else if(element == rootElements[2] || AdviseMPackage.Literals.OSKILL_CLASS.isInstance(element))
					return skillImg;
				else if(element == rootElements[3] || AdviseMPackage.Literals.OSYSTEM_SV_CLASS.isInstance(element))
					return ssvImg;
				else if(element == rootElements[4] || AdviseMPackage.Literals.OATTACK_STEP_CLASS.isInstance(element))
					return stepImg;
				else if(element == rootElements[5] || AdviseMPackage.Literals.OGOAL_CLASS.isInstance(element))
					return goalImg;
				return null;
			}
			
		});

		// Checking or unchecking any node gives the same state to all its descendants, so checking
		// a category checks all of its classes.
		this.addCheckStateListener(new ICheckStateListener()
		{
			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				if(event.getChecked())
				{
					setSubtreeChecked(event.getElement(), true);
				}
				else
				{
					setSubtreeChecked(event.getElement(), false);
				}
			}
			
		});
	}

	private void createImages()
	{
		accessImg = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise.meta", "icons/access.gif").createImage();
		knowledgeImg = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise.meta", "icons/knowledge.gif").createImage();
		skillImg = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise.meta", "icons/skill.gif").createImage();
		ssvImg = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise.meta", "icons/systemSV.gif").createImage();
		stepImg = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise.meta", "icons/step.gif").createImage();
		goalImg = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise.meta", "icons/goal.gif").createImage();
	}

	/**
	 * Returns the checked classes, leaving out those whose category is also checked, so a checked
	 * category stands for all of its classes. For example, if Skill and one skill class are
	 * checked, that class is omitted and getSelectedRootClasses reports Skill.
	 */
	public EList<OClass> getSelectedClasses()
	{
		EList<OClass> ret = new BasicEList<OClass>();
		// Get the EClasses these classes need to be a superclass of
		ArrayList<EClass> rootEClasses = new ArrayList<EClass>();
		for(Object o : getCheckedElements())
		{
			if(o instanceof String)
			{
				rootEClasses.add(rootNameToEClass.get((String)o));
			}
		}
		// For each checked element...
		for(Object c : getCheckedElements())
		{
			if(c instanceof String) // Root element
			{
				continue;
			}
			OClass oc = (OClass) c;
			// Check if the parent is already added
			boolean parentEClassAlreadyAdded = false;
			parentSearch:
			for(Object ec : rootEClasses)
			{
				if(((EClass)ec).isInstance(c))
				{
					parentEClassAlreadyAdded = true;
					break parentSearch;
				}
			}
			if(!parentEClassAlreadyAdded) {
				ret.add(oc);
			}
		}
		return ret;
	}
	
	public ArrayList<String> getSelectedRootClasses() {
		ArrayList<String> ret = new ArrayList<String>();
		// Returns the labels of the checked categories, in the order getCheckedElements gives
		// them.
		for(Object o : getCheckedElements())
		{
			if(o instanceof String)
			{
				ret.add((String) o);
			}
		}
		return ret;
	}

	/**
	 * First clears every check by unchecking each category subtree. Then it checks each
	 * restriction: a string only if it equals a category label, and any other object directly as a
	 * tree element.
	 */
	public void setSelectedClasses(ArrayList<Object> classRestrictions)
	{
		for(Object o : rootElements)
		{
			setSubtreeChecked(o, false);
		}
		for(Object o : classRestrictions)
		{
			if(o instanceof String)
			{
				String typeString = (String)o;
				for(String s : rootElements)
				{
					if(s.equals(typeString))
					{
						// Checks the label instance the tree holds rather than the caller's
						// string.
						setChecked(s, true);
					}
				}
			}
			else
			{
				setChecked(o, true);
			}
		}
	}
}
