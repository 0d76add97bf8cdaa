package edu.illinois.mobius.atomic.advise.meta.models.configurations.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationSet;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Configuration Set</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationSetImpl#getConfigurations <em>Configurations</em>}</li>
 * </ul>
 *
 */
public class ConfigurationSetImpl extends EObjectImpl implements ConfigurationSet {
  /**
   * The cached value of the '{@link #getConfigurations() <em>Configurations</em>}' map.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getConfigurations()
   * @generated
   * @ordered
   */
  protected EMap<String, Configuration> configurations;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected ConfigurationSetImpl() {
    super();
    this.eAdapters().add(cAdapt);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return ConfigurationsPackage.Literals.CONFIGURATION_SET;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public AdviseMAtomicModel getAdviseMModel() {
    return (AdviseMAtomicModel)eContainer();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EMap<String, Configuration> getConfigurations() {
    if (configurations == null) {
      configurations = new EcoreEMap<String,Configuration>(ConfigurationsPackage.Literals.ESTRING_TO_CONFIGURATION_MAP, EStringToConfigurationMapImpl.class, this, ConfigurationsPackage.CONFIGURATION_SET__CONFIGURATIONS);
    }
    return configurations;
  }

  @Override
  public void addConfiguration(Configuration c) {
    if(this.getConfigurations().get(c.getName()) == null) {
      this.getConfigurations().remove(c);
      this.getConfigurations().put(c.getName(), c);
    }
  }

  private ConfigurationAdapter cAdapt = new ConfigurationAdapter();

  private class ConfigurationAdapter implements Adapter {
    @Override
    public void notifyChanged(Notification notification) {
         if(notification.getNotifier() instanceof Configuration)
         {
           switch (notification.getFeatureID(Configuration.class))
           {
             case ConfigurationsPackage.CONFIGURATION__NAME:
             {
               //User Changed the Configuration name.
               if (notification.getEventType()==Notification.SET)
               {
                 Configuration c = getConfigurations().removeKey(notification.getOldStringValue());
                 getConfigurations().put(notification.getNewStringValue(), c);
               }

              break;
             }
             default:
            break;
           }
         }
         else if (notification.getNotifier() instanceof ConfigurationSet)
         {
           switch (notification.getFeatureID(ConfigurationSet.class))
           {
            case ConfigurationsPackage.CONFIGURATION_SET__CONFIGURATIONS:
            {
              for (Object o : entries(notification.getOldValue()))
              {
                if (!(o instanceof EStringToConfigurationMapImpl)) continue;
                EStringToConfigurationMapImpl map= (EStringToConfigurationMapImpl) o;
                map.eAdapters().remove(this);
                map.getValue().eAdapters().remove(this);
              }

              for (Object o : entries(notification.getNewValue()))
              {
                if (!(o instanceof EStringToConfigurationMapImpl)) continue;
                EStringToConfigurationMapImpl map= (EStringToConfigurationMapImpl) o;
                map.eAdapters().add(this);
                if (map.getValue()!=null && !map.getValue().eAdapters().contains(this))
                {
                  map.getValue().eAdapters().add(this);
                }
              }
              break;
            }
           default:
          break;
         }
         }
         else if (notification.getNotifier() instanceof EStringToConfigurationMapImpl)
         {
           switch (notification.getFeatureID(EStringToConfigurationMapImpl.class))
           {
            case ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP__VALUE:
            {
              if(notification.getOldValue()!=null)
              {
                Configuration c= (Configuration)notification.getOldValue();
                c.eAdapters().remove(this);
              }

              if (notification.getNewValue()!=null)
              {
                Configuration c= (Configuration)notification.getNewValue();
                if (c!=null && !c.eAdapters().contains(this))
                {
                  c.eAdapters().add(this);
                }
              }
              break;
            }
           default:
          break;
         }
         }
      }

    private Collection<?> entries(Object value) {
      return value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
    }

    @Override
    public Notifier getTarget() {
       return null;
    }

    @Override
    public void setTarget(Notifier newTarget) {}

    @Override
    public boolean isAdapterForType(Object type) {
      return false;
    }
  }

  @Override
  public void removeConfiguration(Configuration c) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Configuration getConfiguration(String configName) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Configuration addNewConfiguration() {
    Configuration ret = ConfigurationsFactory.eINSTANCE.createConfiguration();
    String s = "New Configuration";
    for(int x = 1; x < Integer.MAX_VALUE; x++) {
      if(!this.getConfigurations().containsKey(s + " " + x)) {
        s += " " + x;
        break;
      }
    }
    ret.setName(s);
    ret.setDescription("");
    this.addConfiguration(ret);
    return ret;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case ConfigurationsPackage.CONFIGURATION_SET__CONFIGURATIONS:
        return ((InternalEList<?>)getConfigurations()).basicRemove(otherEnd, msgs);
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
      case ConfigurationsPackage.CONFIGURATION_SET__CONFIGURATIONS:
        if (coreType) return getConfigurations();
        else return getConfigurations().map();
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
      case ConfigurationsPackage.CONFIGURATION_SET__CONFIGURATIONS:
        ((EStructuralFeature.Setting)getConfigurations()).set(newValue);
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
      case ConfigurationsPackage.CONFIGURATION_SET__CONFIGURATIONS:
        getConfigurations().clear();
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
      case ConfigurationsPackage.CONFIGURATION_SET__CONFIGURATIONS:
        return configurations != null && !configurations.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} //ConfigurationSetImpl
