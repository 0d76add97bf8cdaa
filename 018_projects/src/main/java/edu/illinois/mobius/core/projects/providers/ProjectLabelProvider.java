/*
 * Supplies tree labels and icons for the project model. getImage maps each element kind to an icon
 * key, and getImageFromCache creates the image from this plugin's icon files on first use and
 * keeps it until dispose. getText builds text from model names, adding a component's factory name
 * or an archive's contained project.
 */
package edu.illinois.mobius.core.projects.providers;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFolder;
import edu.illinois.mobius.core.projects.models.ProjectComponentWrapper;
import edu.illinois.mobius.core.projects.models.TopLevelFolder;

import java.util.HashMap;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Label provider for the Project Navigator.
 * 
 */
public class ProjectLabelProvider implements ILabelProvider {

	/**
	 * Holds one image per icon key; the images belong to this provider and are released in
	 * dispose.
	 */
	private HashMap<String, Image> iconCache = new HashMap<String, Image>();

	public ProjectLabelProvider() {

	}

	@Override
	public void addListener(ILabelProviderListener listener) {

	}

	/**
	 * Disposes every cached image and empties the cache, so a later getImage call creates fresh
	 * images.
	 */
	@Override
	public void dispose() {
		for (Image image : iconCache.values()) {
			image.dispose();
		}
		iconCache.clear();
	}

	/**
	 * Always false, so a viewer update that names specific properties never relabels; updates with
	 * null properties still do.
	 */
	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {

	}

	@Override
	public Image getImage(Object element) {

		if (element instanceof Project) {
			if (((Project) element).isOpen()) {
				return getImageFromCache("openproject");
			} else {
				return getImageFromCache("closedproject");
			}
		} else if (element instanceof ProjectComponentFolder
				|| element instanceof TopLevelFolder) {
			return getImageFromCache("folder");
		} else if (element instanceof Archive) {
			return getImageFromCache("archive");
		} else if (element instanceof ProjectComponentWrapper) {
			return getImageFromCache("genericProjectComponent");
		}

		return null;
	}

	/**
	 * Each key creates its image at most once between disposals; a key not handled below stores
	 * nothing, and the lookup then returns null.
	 */
	private Image getImageFromCache(String img) {

		if (iconCache.containsKey(img) == false) {
			if (img.equals("openproject")) {
				iconCache.put(
						img,
						AbstractUIPlugin.imageDescriptorFromPlugin(
								"edu.illinois.mobius.core.projects",
								"icons/openedproject.png").createImage());
			} else if (img.equals("closedproject")) {
				iconCache.put(
						img,
						AbstractUIPlugin.imageDescriptorFromPlugin(
								"edu.illinois.mobius.core.projects",
								"icons/closedproject.png").createImage());
			} else if (img.equals("folder")) {
				iconCache.put(
						img,
						AbstractUIPlugin.imageDescriptorFromPlugin(
								"edu.illinois.mobius.core.projects",
								"icons/fldr_obj.gif").createImage());
			} else if (img.equals("archive")) {
				iconCache.put(
						img,
						AbstractUIPlugin.imageDescriptorFromPlugin(
								"edu.illinois.mobius.core.projects",
								"icons/archive.gif").createImage());
			} else if (img.equals("genericProjectComponent")) {
				iconCache.put(
						img,
						AbstractUIPlugin.imageDescriptorFromPlugin(
								"edu.illinois.mobius.core.projects",
								"icons/model2.gif").createImage());
			}
		}

		return iconCache.get(img);

	}

	@Override
	public String getText(Object element) {

		if (element instanceof Project) {
			return ((Project) element).getName();
		} else if (element instanceof ProjectComponentWrapper) {
			ProjectComponent pc = ((ProjectComponentWrapper) element)
					.getProjectComponent();
			// A component named net whose factory is named F shows as "net (F)".
			return pc.getName() + " (" + pc.getFactory().getName() + ")";
		} else if (element instanceof Archive) {
			Archive a = ((Archive) element);

			String projName = a.getProjectName();
			// An archive A with a null project name shows as "A (Loading...)", otherwise as "A
			// (contains P)".
			if (projName == null) {
				projName = "Loading...";
			} else {
				projName = "contains " + projName;
			}

			return a.getName() + " (" + projName + ")";
		} else if (element instanceof TopLevelFolder) {
			return ((TopLevelFolder) element).getName();
		} else if (element instanceof ProjectComponentFolder) {
			return ((ProjectComponentFolder) element).getType().getName();
		}

		// Elements of any other type fall back to their own string form.
		return element.toString();
	}

}
