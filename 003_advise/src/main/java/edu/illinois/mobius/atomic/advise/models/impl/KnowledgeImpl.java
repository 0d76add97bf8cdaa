package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AEGNodeType;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Step;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Knowledge</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * </p>
 * 
 * @generated
 */
public class KnowledgeImpl extends AEGNodeImpl implements Knowledge {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected KnowledgeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdvisePackage.Literals.KNOWLEDGE;
	}

	private static Image knowledgeImage;

	public static String getIconPath() {
		return "icons/knowledge.gif";
	}

	@Override
	public Image getIcon() {
		if (knowledgeImage == null)
			knowledgeImage = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise",
					getIconPath()).createImage();
		return knowledgeImage;
	}

	@Override
	public boolean canConnectTo(AEGNode target) {
		return target instanceof Step;
	}

	@Override
	public AEGNodeType getType() {
		return AEGNodeType.KNOWLEDGE;
	}
}
