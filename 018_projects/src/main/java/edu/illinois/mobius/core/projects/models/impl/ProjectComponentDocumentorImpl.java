package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentDocumentor;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Project Component Documentor</b></em>': writes the
 * documentation of its parent component into a project's HTML document. This default documents a
 * legacy component through its legacy information class; components with their own models
 * override {@link #document}.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.ProjectComponentDocumentorImpl#getParent <em>Parent</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProjectComponentDocumentorImpl extends EObjectImpl implements ProjectComponentDocumentor {
	/**
	 * @generated
	 */
	protected ProjectComponentDocumentorImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.PROJECT_COMPONENT_DOCUMENTOR;
	}

	/**
	 * @generated
	 */
	public ProjectComponent getParent() {
		if (eContainerFeatureID() != ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR__PARENT) return null;
		return (ProjectComponent)eContainer();
	}

	/**
	 * @generated
	 */
	public ProjectComponent basicGetParent() {
		if (eContainerFeatureID() != ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR__PARENT) return null;
		return (ProjectComponent)eInternalContainer();
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetParent(ProjectComponent newParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParent, ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR__PARENT, msgs);
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setParent(ProjectComponent newParent) {
		if (newParent != eInternalContainer() || (eContainerFeatureID() != ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR__PARENT && newParent != null)) {
			if (EcoreUtil.isAncestor(this, (EObject)newParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParent != null)
				msgs = ((InternalEObject)newParent).eInverseAdd(this, ProjectsPackage.PROJECT_COMPONENT__DOCUMENTOR, ProjectComponent.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR__PARENT, newParent, newParent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Documents the parent's legacy model (tables and pictures) with the given image options,
	 * as the legacy document dialog does.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void document(HTML html, boolean completeImages, boolean scaleImages,
			boolean genPng, boolean genSvg, boolean genPdf) {
		beginDocument();
		BaseInfoClass info = getParent().getLegacyInterface().getInformation();
		info.DocImage_IncludeFullImage = completeImages;
		info.DocImage_ScaleImagesAsNeeded = scaleImages;
		info.DocImage_GeneratePNG = genPng;
		info.DocImage_GenerateSVG = genSvg;
		info.DocImage_GeneratePDF = genPdf;
		info.documentModel(html);
		endDocument();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Called before a component is documented.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void beginDocument() {
		ConsoleManager.GetDefault().logMain("Documenting " + getParent().getFactory().getName() + " "
				+ getParent().getName() + "...");
	}

	/**
	 * <!-- begin-user-doc -->
	 * Called after a component has been documented.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void endDocument() {
		ConsoleManager.GetDefault().logMain(" Done!\n");
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR__PARENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParent((ProjectComponent)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR__PARENT:
				return basicSetParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR__PARENT:
				return eInternalContainer().eInverseRemove(this, ProjectsPackage.PROJECT_COMPONENT__DOCUMENTOR, ProjectComponent.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR__PARENT:
				if (resolve) return getParent();
				return basicGetParent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR__PARENT:
				setParent((ProjectComponent)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR__PARENT:
				setParent((ProjectComponent)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectsPackage.PROJECT_COMPONENT_DOCUMENTOR__PARENT:
				return basicGetParent() != null;
		}
		return super.eIsSet(featureID);
	}

} //ProjectComponentDocumentorImpl
