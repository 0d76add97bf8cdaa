/*
 * Models an access node whose arcs may only lead to Step nodes, reports the ACCESS type, and loads
 * its palette icon from the plugin bundle.
 */
package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AEGNodeType;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.Step;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * An implementation of the model object '<em><b>Access</b></em>'.
 */
public class AccessImpl extends AEGNodeImpl implements Access {

	/**
	 * Shared by all instances; created on the first getIcon call and reused afterwards.
	 */
	private static Image accessImage;
	
	protected AccessImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AdvisePackage.Literals.ACCESS;
	}

	public static String getIconPath() {
		return "icons/access.gif";
	}

	public Image getIcon() {
		if (accessImage == null) {
			accessImage = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise", getIconPath()).createImage();
		}
		return accessImage;
	}

	/**
	 * A null target fails the instanceof test and is rejected.
	 */
	public boolean canConnectTo(AEGNode target) {
		return target instanceof Step;
	}

	public AEGNodeType getType() {
		return AEGNodeType.ACCESS;
	}

} // AccessImpl
