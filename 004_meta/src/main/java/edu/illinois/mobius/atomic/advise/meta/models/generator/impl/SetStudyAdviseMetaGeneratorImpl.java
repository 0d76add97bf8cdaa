package edu.illinois.mobius.atomic.advise.meta.models.generator.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorOptions;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.atomic.advise.meta.models.generator.SetStudyAdviseMetaGenerator;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.study.legacy.Experiment;
import edu.illinois.mobius.study.set.legacy.SetStudyEditor;
import edu.illinois.mobius.study.set.models.SetStudy;
import edu.illinois.mobius.study.set.models.SetStudyFactory;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Set Study Advise Meta Generator</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.SetStudyAdviseMetaGeneratorImpl#getAdviseMModel <em>Advise MModel</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SetStudyAdviseMetaGeneratorImpl extends EObjectImpl implements SetStudyAdviseMetaGenerator
{
  /**
   * The cached value of the '{@link #getAdviseMModel() <em>Advise MModel</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getAdviseMModel()
   * @generated
   * @ordered
   */
  protected AdviseMAtomicModel adviseMModel;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected SetStudyAdviseMetaGeneratorImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return GeneratorPackage.Literals.SET_STUDY_ADVISE_META_GENERATOR;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public AdviseMAtomicModel getAdviseMModel()
  {
    if (adviseMModel != null && adviseMModel.eIsProxy())
    {
      InternalEObject oldAdviseMModel = (InternalEObject)adviseMModel;
      adviseMModel = (AdviseMAtomicModel)eResolveProxy(oldAdviseMModel);
      if (adviseMModel != oldAdviseMModel)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldAdviseMModel, adviseMModel));
      }
    }
    return adviseMModel;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public AdviseMAtomicModel basicGetAdviseMModel()
  {
    return adviseMModel;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setAdviseMModel(AdviseMAtomicModel newAdviseMModel)
  {
    AdviseMAtomicModel oldAdviseMModel = adviseMModel;
    adviseMModel = newAdviseMModel;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldAdviseMModel, adviseMModel));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public String createSetStudy(GeneratorOptions genOptions, String adviseModelName, String pvsName, Project proj)
  {
	String name=adviseModelName+"SetStudy";
	SetStudyFactory factory=null;
	for(ProjectComponentFactory pcf : ProjectsFactory.eINSTANCE.getWorkspaceManager().getStudyFactories().values())
		if(pcf instanceof SetStudyFactory)
			factory=(SetStudyFactory)pcf;
	//find unique study name
	if(proj.componentExists(name,ComponentCategory.STUDY))
		for(int x=1;x<Integer.MAX_VALUE;x++)
			if(!proj.componentExists(name+x,ComponentCategory.STUDY))
			{
				name+=x;
				break;
			}
	SetStudy ss=factory.createNewComponent(name,proj);
	ss.getChildren().add(proj.getComponent(pvsName,ComponentCategory.REWARD));
	SetStudyEditor editor=(SetStudyEditor)(Object)ss.getLegacyInterface().getEditor();
	for(Configuration config : genOptions.getConfigs())
	{
		editor.addExperiment(config.getName());
		Experiment ex=editor.getExperiment(config.getName());
		for(GlobalVariableDefinition gvd : config.getGlobalVariableDefinitions())
			ex.setGVValue(gvd.getName(),gvd.getValue_2());
	}
	editor.deleteExperiment(0);//remove the first experiment
	ss.save(true,true);
	proj.addComponent(ss);
	return(name);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 0:
        if (resolve) return getAdviseMModel();
        return basicGetAdviseMModel();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 0:
        setAdviseMModel((AdviseMAtomicModel)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 0:
        setAdviseMModel((AdviseMAtomicModel)null);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 0:
        return adviseMModel != null;
    }
    return super.eIsSet(featureID);
  }

} //SetStudyAdviseMetaGeneratorImpl
