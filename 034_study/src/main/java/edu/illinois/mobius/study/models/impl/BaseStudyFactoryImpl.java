package edu.illinois.mobius.study.models.impl;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.impl.ProjectComponentFactoryImpl;
import edu.illinois.mobius.study.models.BaseStudyFactory;
import edu.illinois.mobius.study.models.StudyPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class BaseStudyFactoryImpl extends ProjectComponentFactoryImpl implements BaseStudyFactory {

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected BaseStudyFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return StudyPackage.Literals.BASE_STUDY_FACTORY;

	}

	@Override
	public ComponentCategory getCategory() {
		return ComponentCategory.STUDY;
	}
	
	@Override
	public ComponentCategory[] getChildCategory() {
		
		return new ComponentCategory[] { ComponentCategory.REWARD };
	}


}
