package edu.illinois.mobius.atomic.advise.meta.models.configurations.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationSet;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.core.projects.models.Project;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Configuration</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationImpl#getName <em>Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationImpl#getAdversary <em>Adversary</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationImpl#getGoals <em>Goals</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationImpl#getMetrics <em>Metrics</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationImpl#getGlobalVariableDefinitions <em>Global Variable Definitions</em>}</li>
 * </ul>
 *
 */
public class ConfigurationImpl extends EObjectImpl implements Configuration {
  /**
   * The default value of the '{@link #getName() <em>Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getName()
   * @generated
   * @ordered
   */
  protected static final String NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getName()
   * @generated
   * @ordered
   */
  protected String name = NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDescription()
   * @generated
   * @ordered
   */
  protected static final String DESCRIPTION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDescription()
   * @generated
   * @ordered
   */
  protected String description = DESCRIPTION_EDEFAULT;

  /**
   * The cached value of the '{@link #getAdversary() <em>Adversary</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getAdversary()
   * @generated
   * @ordered
   */
  protected OAdversaryInstance adversary;

  /**
   * The cached value of the '{@link #getGoals() <em>Goals</em>}' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getGoals()
   * @generated
   * @ordered
   */
  protected EList<GoalDefinition> goals;

  /**
   * The cached value of the '{@link #getMetrics() <em>Metrics</em>}' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMetrics()
   * @generated
   * @ordered
   */
  protected EList<OMetricInstance> metrics;

  /**
   * The cached value of the '{@link #getGlobalVariableDefinitions() <em>Global Variable Definitions</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getGlobalVariableDefinitions()
   * @generated
   * @ordered
   */
  protected EList<GlobalVariableDefinition> globalVariableDefinitions;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected ConfigurationImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return ConfigurationsPackage.Literals.CONFIGURATION;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getName() {
    return name;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setName(String newName) {
    String oldName = name;
    name = newName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationsPackage.CONFIGURATION__NAME, oldName, name));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getDescription() {
    return description;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setDescription(String newDescription) {
    String oldDescription = description;
    description = newDescription;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationsPackage.CONFIGURATION__DESCRIPTION,
          oldDescription, description));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public OAdversaryInstance getAdversary() {
    if (adversary != null && adversary.eIsProxy()) {
      InternalEObject oldAdversary = (InternalEObject)adversary;
      adversary = (OAdversaryInstance)eResolveProxy(oldAdversary);
      if (adversary != oldAdversary) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigurationsPackage.CONFIGURATION__ADVERSARY,
              oldAdversary, adversary));
      }
    }
    return adversary;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public OAdversaryInstance basicGetAdversary() {
    return adversary;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setAdversary(OAdversaryInstance newAdversary) {
    OAdversaryInstance oldAdversary = adversary;
    adversary = newAdversary;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationsPackage.CONFIGURATION__ADVERSARY, oldAdversary,
          adversary));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EList<GoalDefinition> getGoals() {
    if (goals == null) {
      goals = new EObjectResolvingEList<GoalDefinition>(GoalDefinition.class, this, ConfigurationsPackage.CONFIGURATION__GOALS);
    }
    return goals;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EList<OMetricInstance> getMetrics() {
    if (metrics == null) {
      metrics = new EObjectResolvingEList<OMetricInstance>(OMetricInstance.class, this,
          ConfigurationsPackage.CONFIGURATION__METRICS);
    }
    return metrics;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EList<GlobalVariableDefinition> getGlobalVariableDefinitions() {
    if (globalVariableDefinitions == null) {
      globalVariableDefinitions = new EObjectContainmentEList.Resolving<GlobalVariableDefinition>(
          GlobalVariableDefinition.class, this, ConfigurationsPackage.CONFIGURATION__GLOBAL_VARIABLE_DEFINITIONS);
    }
    return globalVariableDefinitions;
  }



  @Override
  public ConfigurationSet getConfigurationSet()
  {
    // The direct container is the map entry; the set owns that entry.
    return this.eContainer() == null ? null : (ConfigurationSet) (this.eContainer().eContainer());
  }



  @Override
  public void refreshGVDefinitions()
  {
    if (this.getConfigurationSet() != null)
    {
      ConfigurationSet cs = this.getConfigurationSet();
      if (cs.getAdviseMModel() != null)
      {
        AdviseMAtomicModel amam = cs.getAdviseMModel();
        if (amam.getProject() != null)
        {
          Project p = amam.getProject();
          ArrayList<String> defsInConfiguration = new ArrayList<String>();
          ArrayList<String> gvNamesInProject = new ArrayList<String>();
          for (GlobalVariableDefinition gvd : this.getGlobalVariableDefinitions())
          {
            defsInConfiguration.add(gvd.getName());
          }
          ArrayList<GlobalVariable> gvsToAdd = new ArrayList<GlobalVariable>();
          for (GlobalVariable gv : p.getGlobalVariable())
          {
            gvNamesInProject.add(gv.getName());
            if (!defsInConfiguration.contains(gv.getName()))
            {
              gvsToAdd.add(gv);
            }
          }

          ArrayList<GlobalVariableDefinition> gvdsToRemove = new ArrayList<GlobalVariableDefinition>();
          for (GlobalVariableDefinition gvd : this.getGlobalVariableDefinitions())
          {
            if (!gvNamesInProject.contains(gvd.getName()))
            {
              gvdsToRemove.add(gvd);
            }
          }

          this.getGlobalVariableDefinitions().removeAll(gvdsToRemove);

          for (GlobalVariable gv : gvsToAdd)
          {
            GlobalVariableDefinition gvd = ConfigurationsFactory.eINSTANCE.createGlobalVariableDefinition();
            gvd.setValue("0");
            gvd.setName(gv.getName());
            this.getGlobalVariableDefinitions().add(gvd);
          }

        }
      }
    }
  }



  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case ConfigurationsPackage.CONFIGURATION__GLOBAL_VARIABLE_DEFINITIONS:
        return ((InternalEList<?>)getGlobalVariableDefinitions()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case ConfigurationsPackage.CONFIGURATION__NAME:
        return getName();
      case ConfigurationsPackage.CONFIGURATION__DESCRIPTION:
        return getDescription();
      case ConfigurationsPackage.CONFIGURATION__ADVERSARY:
        if (resolve)
          return getAdversary();
        return basicGetAdversary();
      case ConfigurationsPackage.CONFIGURATION__GOALS:
        return getGoals();
      case ConfigurationsPackage.CONFIGURATION__METRICS:
        return getMetrics();
      case ConfigurationsPackage.CONFIGURATION__GLOBAL_VARIABLE_DEFINITIONS:
        return getGlobalVariableDefinitions();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case ConfigurationsPackage.CONFIGURATION__NAME:
        setName((String)newValue);
        return;
      case ConfigurationsPackage.CONFIGURATION__DESCRIPTION:
        setDescription((String)newValue);
        return;
      case ConfigurationsPackage.CONFIGURATION__ADVERSARY:
        setAdversary((OAdversaryInstance)newValue);
        return;
      case ConfigurationsPackage.CONFIGURATION__GOALS:
        getGoals().clear();
        getGoals().addAll((Collection<? extends GoalDefinition>)newValue);
        return;
      case ConfigurationsPackage.CONFIGURATION__METRICS:
        getMetrics().clear();
        getMetrics().addAll((Collection<? extends OMetricInstance>)newValue);
        return;
      case ConfigurationsPackage.CONFIGURATION__GLOBAL_VARIABLE_DEFINITIONS:
        getGlobalVariableDefinitions().clear();
        getGlobalVariableDefinitions().addAll((Collection<? extends GlobalVariableDefinition>)newValue);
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
  public void eUnset(int featureID) {
    switch (featureID) {
      case ConfigurationsPackage.CONFIGURATION__NAME:
        setName(NAME_EDEFAULT);
        return;
      case ConfigurationsPackage.CONFIGURATION__DESCRIPTION:
        setDescription(DESCRIPTION_EDEFAULT);
        return;
      case ConfigurationsPackage.CONFIGURATION__ADVERSARY:
        setAdversary((OAdversaryInstance)null);
        return;
      case ConfigurationsPackage.CONFIGURATION__GOALS:
        getGoals().clear();
        return;
      case ConfigurationsPackage.CONFIGURATION__METRICS:
        getMetrics().clear();
        return;
      case ConfigurationsPackage.CONFIGURATION__GLOBAL_VARIABLE_DEFINITIONS:
        getGlobalVariableDefinitions().clear();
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
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case ConfigurationsPackage.CONFIGURATION__NAME:
        return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
      case ConfigurationsPackage.CONFIGURATION__DESCRIPTION:
        return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
      case ConfigurationsPackage.CONFIGURATION__ADVERSARY:
        return adversary != null;
      case ConfigurationsPackage.CONFIGURATION__GOALS:
        return goals != null && !goals.isEmpty();
      case ConfigurationsPackage.CONFIGURATION__METRICS:
        return metrics != null && !metrics.isEmpty();
      case ConfigurationsPackage.CONFIGURATION__GLOBAL_VARIABLE_DEFINITIONS:
        return globalVariableDefinitions != null && !globalVariableDefinitions.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String toString() {
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (name: ");
    result.append(name);
    result.append(", description: ");
    result.append(description);
    result.append(')');
    return result.toString();
  }

} //ConfigurationImpl
