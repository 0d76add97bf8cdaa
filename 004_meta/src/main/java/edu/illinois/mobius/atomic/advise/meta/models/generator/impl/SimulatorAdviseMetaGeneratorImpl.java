package edu.illinois.mobius.atomic.advise.meta.models.generator.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorOptions;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.atomic.advise.meta.models.generator.SimulatorAdviseMetaGenerator;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.solver.simulator.models.SimulatorSolver;
import edu.illinois.mobius.solver.simulator.models.SimulatorSolverFactory;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Simulator Advise Meta Generator</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.SimulatorAdviseMetaGeneratorImpl#getAdviseMModel <em>Advise MModel</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SimulatorAdviseMetaGeneratorImpl extends EObjectImpl implements SimulatorAdviseMetaGenerator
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
  protected SimulatorAdviseMetaGeneratorImpl()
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
    return GeneratorPackage.Literals.SIMULATOR_ADVISE_META_GENERATOR;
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
  public String createSimulator(GeneratorOptions genOptions, String adviseModelName, String studName, Project proj)
  {
	String name=adviseModelName+"Sim";
	SimulatorSolverFactory factory=null;
	for(ProjectComponentFactory pcf : ProjectsFactory.eINSTANCE.getWorkspaceManager().getSolverFactories().values())
		if(pcf instanceof SimulatorSolverFactory)
			factory=(SimulatorSolverFactory)pcf;
	//find unique simulator name
	if(proj.componentExists(name,ComponentCategory.SOLVER))
		for(int x=1;x<Integer.MAX_VALUE;x++)
			if(!proj.componentExists(name+x,ComponentCategory.SOLVER))
			{
				name+=x;
				break;
			}
	SimulatorSolver sim=factory.createNewComponent(name,proj);
	sim.getChildren().add(proj.getComponent(studName,ComponentCategory.STUDY));
	sim.save(true,true);
	proj.addComponent(sim);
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

} //SimulatorAdviseMetaGeneratorImpl
