package edu.illinois.mobius.study.models.impl;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.impl.ProjectComponentImpl;
import edu.illinois.mobius.study.models.BaseStudy;
import edu.illinois.mobius.study.models.StudyPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Study</b></em>'. <!-- end-user-doc -->
 * 
 */
public abstract class BaseStudyImpl extends ProjectComponentImpl implements BaseStudy {



	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected BaseStudyImpl() {
		super();
	}

	public BaseStudyImpl(String name, Project project, ProjectComponentFactory factory) {
		super(name, project, factory);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return StudyPackage.Literals.BASE_STUDY;
	}

}
