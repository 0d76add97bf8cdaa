package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AEGNodeType;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.Step;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Goal</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * </p>
 * 
 * @generated
 */
public class GoalImpl extends AEGNodeImpl implements Goal {
	private static Image goalImage;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected GoalImpl() {
		super();
		setWidth(75);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdvisePackage.Literals.GOAL;
	}

	public static String getIconPath() {
		return "icons/goal.gif";
	}

	@Override
	public Image getIcon() {
		if (goalImage == null)
			goalImage = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise", getIconPath())
					.createImage();
		return goalImage;
	}

	@Override
	public boolean canConnectTo(AEGNode target) {
		return target instanceof Step;
	}

	@Override
	public AEGNodeType getType() {
		return AEGNodeType.GOAL;
	}
}
