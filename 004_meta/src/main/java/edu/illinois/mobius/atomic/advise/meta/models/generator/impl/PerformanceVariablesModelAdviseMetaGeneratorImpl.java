package edu.illinois.mobius.atomic.advise.meta.models.generator.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricClass;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingInstantOfTime;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingIntervalOfTime;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingSteadyState;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingTimeAveragedInterval;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceClass;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceInstance;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputInstance;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputStringClass;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputStringInstance;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorOptions;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.atomic.advise.meta.models.generator.PerformanceVariablesModelAdviseMetaGenerator;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.reward.pv.legacy.PVEditor;
import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.reward.pv.models.PerformanceVariableRewardModel;
import edu.illinois.mobius.reward.pv.models.PerformanceVariableRewardModelFactory;

import java.util.HashSet;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Performance Variables Model Advise Meta Generator</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.PerformanceVariablesModelAdviseMetaGeneratorImpl#getAdviseMModel <em>Advise MModel</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PerformanceVariablesModelAdviseMetaGeneratorImpl extends EObjectImpl implements PerformanceVariablesModelAdviseMetaGenerator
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
  protected PerformanceVariablesModelAdviseMetaGeneratorImpl()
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
    return GeneratorPackage.Literals.PERFORMANCE_VARIABLES_MODEL_ADVISE_META_GENERATOR;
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
  public String createPerformanceVariablesModel(GeneratorOptions genOptions, String adviseModelName, Project proj)
  {
	String name=adviseModelName+"PVs";
	HashSet<OMetricInstance> theMetrics=new HashSet<OMetricInstance>();
	for(Configuration c : genOptions.getConfigs())
		for(OMetricInstance mi : c.getMetrics())
			theMetrics.add(mi);	
	PerformanceVariableRewardModelFactory factory=null;
	for(ProjectComponentFactory pcf : ProjectsFactory.eINSTANCE.getWorkspaceManager().getRewardFactories().values())
		if(pcf instanceof PerformanceVariableRewardModelFactory)
			factory=(PerformanceVariableRewardModelFactory)pcf;
	//find unique PVS name
	if(proj.componentExists(name,ComponentCategory.REWARD))
		for(int x=1;x<Integer.MAX_VALUE;x++)
			if(!proj.componentExists(name+x,ComponentCategory.REWARD))
			{
				name+=x;
				break;
			}
	PerformanceVariableRewardModel pvs=factory.createNewComponent(name,proj);
	pvs.getChildren().add(proj.getComponent(adviseModelName,ComponentCategory.ATOMIC));
	for(OMetricInstance mi : theMetrics)
	{
		OMetricClass mc=(OMetricClass)mi.getOClass();
		VariableInfoClass vic=new VariableInfoClass(mi.getName());
		Vector<String> modelList=vic.getAffectingModelList();
		if(!modelList.contains(adviseModelName))
			modelList.add(adviseModelName);
		vic.setRewardFunction(replaceMacros(mc.getRateExpression(),mi.getUserInputs(),adviseModelName));
		int type=mc.getTiming().getType().getValue();
		vic.setType(type);
		switch(type)
		{
		case 0:
			OMetricTimingInstantOfTime instTiming=(OMetricTimingInstantOfTime)mc.getTiming();
			if(instTiming.isManual())
				vic.setTimeSeriesType(1);
			else
			{
				vic.setTimeSeriesType(2);
				double first=0.0;
				double last=0.0;
				double step=0.0;
				try{first=Double.parseDouble(replaceMacros(instTiming.getFirstTimePoint(),mi.getUserInputs(),adviseModelName));}catch(Exception e){throw new IllegalArgumentException(mi.getName()+": "+e.getMessage(),e);}
				try{last=Double.parseDouble(replaceMacros(instTiming.getUpperBound(),mi.getUserInputs(),adviseModelName));}catch(Exception e){throw new IllegalArgumentException(mi.getName()+": "+e.getMessage(),e);}
				try{step=Double.parseDouble(replaceMacros(instTiming.getStepSize(),mi.getUserInputs(),adviseModelName));}catch(Exception e){throw new IllegalArgumentException(mi.getName()+": "+e.getMessage(),e);}
				fillTimeSeries(vic,first,last,step,0.0,false);
			}
			break;
		case 1:
			OMetricTimingIntervalOfTime interTiming=(OMetricTimingIntervalOfTime)mc.getTiming();
			if(interTiming.isManual())
				vic.setTimeSeriesType(1);
			else
			{
				vic.setTimeSeriesType(2);
				double first=0.0;
				double last=0.0;
				double step=0.0;
				double interval=0.0;
				try{first=Double.parseDouble(replaceMacros(interTiming.getFirstTimePoint(),mi.getUserInputs(),adviseModelName));}catch(Exception e){throw new IllegalArgumentException(mi.getName()+": "+e.getMessage(),e);}
				try{last=Double.parseDouble(replaceMacros(interTiming.getUpperBound(),mi.getUserInputs(),adviseModelName));}catch(Exception e){throw new IllegalArgumentException(mi.getName()+": "+e.getMessage(),e);}
				try{step=Double.parseDouble(replaceMacros(interTiming.getStepSize(),mi.getUserInputs(),adviseModelName));}catch(Exception e){throw new IllegalArgumentException(mi.getName()+": "+e.getMessage(),e);}
				try{interval=Double.parseDouble(replaceMacros(interTiming.getIntervalLength(),mi.getUserInputs(),adviseModelName));}catch(Exception e){throw new IllegalArgumentException(mi.getName()+": "+e.getMessage(),e);}
				fillTimeSeries(vic,first,last,step,interval,true);
			}
			break;
		case 2:
			OMetricTimingTimeAveragedInterval taiTiming=(OMetricTimingTimeAveragedInterval)mc.getTiming();
			if(taiTiming.isManual())
				vic.setTimeSeriesType(1);
			else
			{
				vic.setTimeSeriesType(2);
				double first=0.0;
				double last=0.0;
				double step=0.0;
				double interval=0.0;
				try{first=Double.parseDouble(replaceMacros(taiTiming.getFirstTimePoint(),mi.getUserInputs(),adviseModelName));}catch(Exception e){throw new IllegalArgumentException(mi.getName()+": "+e.getMessage(),e);}
				try{last=Double.parseDouble(replaceMacros(taiTiming.getUpperBound(),mi.getUserInputs(),adviseModelName));}catch(Exception e){throw new IllegalArgumentException(mi.getName()+": "+e.getMessage(),e);}
				try{step=Double.parseDouble(replaceMacros(taiTiming.getStepSize(),mi.getUserInputs(),adviseModelName));}catch(Exception e){throw new IllegalArgumentException(mi.getName()+": "+e.getMessage(),e);}
				try{interval=Double.parseDouble(replaceMacros(taiTiming.getIntervalLength(),mi.getUserInputs(),adviseModelName));}catch(Exception e){throw new IllegalArgumentException(mi.getName()+": "+e.getMessage(),e);}
				fillTimeSeries(vic,first,last,step,interval,true);
			}
			break;
		case 3:
			OMetricTimingSteadyState ssTiming=(OMetricTimingSteadyState)mc.getTiming();
			vic.setInitialTransientString(replaceMacros(ssTiming.getInitTransDuration(),mi.getUserInputs(),adviseModelName));
			vic.setBatchSizeString(replaceMacros(ssTiming.getSamplingPeriod(),mi.getUserInputs(),adviseModelName));
			break;
		}
		PVEditor pvEditor=(PVEditor)(Object)pvs.getLegacyInterface().getEditor();
		pvEditor.addVariable(vic,-1);
	}
	pvs.save(true,true);
	proj.addComponent(pvs);
	return(name);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  private String replaceMacros(String orig, EList<UserInputInstance> inputs, String adviseModelName)
  {
	for(UserInputInstance uii : inputs)
		if(uii instanceof UserInputStringInstance)
		{
			UserInputStringInstance uisi=(UserInputStringInstance)uii;
			UserInputStringClass uisc=(UserInputStringClass)uisi.getOClass();
			orig=orig.replaceAll("\\$\\{"+Pattern.quote(uisc.getLabel())+"\\}",uisi.getValue()==null?null:Matcher.quoteReplacement(uisi.getValue()));
		}
		else
		{
			UserInputChoiceInstance uici=(UserInputChoiceInstance)uii;
			UserInputChoiceClass uicc=(UserInputChoiceClass)uici.getOClass();
			ODependentObjectInstance doi=(ODependentObjectInstance)uici.getValue();
			if(doi!=null)
			{
				String svName=doi.getLongName();
				orig=orig.replaceAll("\\$\\{"+Pattern.quote(uicc.getLabel())+"\\}",adviseModelName+"->"+svName+"->Mark()");
			}
		}
	return(orig);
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

/**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  protected void fillTimeSeries(VariableInfoClass vic, double first, double last, double step, double interval, boolean intervalFlag) {
	double numPointsD=(last+.00001-first)/step;
	int numPoints=step>0?(int)Math.ceil(numPointsD):(first<=last?1:0);
	vic.setNumTimePoints(numPoints);
	vic.setTimeSeriesFirst(first);
	vic.setTimeSeriesLast(last);
	vic.setTimeSeriesStep(step);
	vic.setTimeSeriesInterval(interval);
	int n=0;
	for(double time=first;time<=last&&(step>0||n==0);time+=step)
	{
		vic.setStartString(n,""+time);
		if(intervalFlag)
			vic.setStopString(n,""+(time+interval));
		else
			vic.setStopString(n,""+time);
		n++;
	}
  }

} //PerformanceVariablesModelAdviseMetaGeneratorImpl
