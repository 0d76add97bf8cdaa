package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AEGNodeType;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Skill</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * </p>
 * 
 * @generated
 */
public class SkillImpl extends AEGNodeImpl implements Skill {
	private static Image skillImage;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected SkillImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdvisePackage.Literals.SKILL;
	}

	public static String getIconPath() {
		return "icons/skill.gif";
	}

	@Override
	public Image getIcon() {
		if (skillImage == null)
			skillImage = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise", getIconPath())
					.createImage();
		return skillImage;
	}

	@Override
	public boolean canConnectTo(AEGNode target) {
		return target instanceof Step;
	}

	@Override
	public boolean isConstant() {
		return true;
	}

	@Override
	public AEGNodeType getType() {
		return AEGNodeType.SKILL;
	}

} // SkillImpl
