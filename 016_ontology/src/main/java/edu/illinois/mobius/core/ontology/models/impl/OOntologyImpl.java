package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.OntologyPlugin;
import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.OntologyListener;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.ontology.models.PathCondition;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>OOntology</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getInstanceModel <em>Instance Model</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getListeners <em>Listeners</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getPackages <em>Packages</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#isSaveDisabled <em>Save Disabled</em>}</li>
 * </ul>
 * <p>
 * The following operations are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#addPackage(edu.illinois.mobius.core.ontology.models.OPackage) <em>Add Package</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#removePackage(edu.illinois.mobius.core.ontology.models.OPackage) <em>Remove Package</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getAllRelationshipClasses() <em>Get All Relationship Classes</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getPackage(java.lang.String) <em>Get Package</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getToplevelComponentClasses() <em>Get Toplevel Component Classes</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#saveToPreferences() <em>Save To Preferences</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#createDuplicate() <em>Create Duplicate</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getAllComponentClasses() <em>Get All Component Classes</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getAllDependentClasses() <em>Get All Dependent Classes</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#load() <em>Load</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getClass(java.lang.String) <em>Get Class</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#removePackage(java.lang.String) <em>Remove Package</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#initMaps() <em>Init Maps</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getAllClasses() <em>Get All Classes</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getUniqueInstanceUri(java.lang.String) <em>Get Unique Instance Uri</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getDependentInstances(java.lang.String) <em>Get Dependent Instances</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getParentInstance(java.lang.String) <em>Get Parent Instance</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getDependentStateVariableInstances(java.lang.String) <em>Get Dependent State Variable Instances</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#createGlobalInstancesInInstanceModel() <em>Create Global Instances In Instance Model</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#createNewPackage(java.lang.String) <em>Create New Package</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#getInstance(java.lang.String) <em>Get Instance</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#notifyInstanceRenamed(edu.illinois.mobius.core.ontology.models.OInstance, java.lang.String, java.lang.String) <em>Notify Instance Renamed</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#notifyInstanceAdded(edu.illinois.mobius.core.ontology.models.OInstance) <em>Notify Instance Added</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl#notifyInstanceRemoved(edu.illinois.mobius.core.ontology.models.OInstance) <em>Notify Instance Removed</em>}</li>
 * </ul>
 *
 * @generated
 */
public class OOntologyImpl extends EObjectImpl implements OOntology {
	/**
	 * The cached value of the '{@link #getInstanceModel() <em>Instance Model</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceModel()
	 * @generated
	 * @ordered
	 */
	protected OInstanceModel instanceModel;

	/**
	 * The cached value of the '{@link #getListeners() <em>Listeners</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getListeners()
	 * @generated
	 * @ordered
	 */
	protected EList<OntologyListener> listeners;

	/**
	 * The cached value of the '{@link #getPackages() <em>Packages</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPackages()
	 * @generated
	 * @ordered
	 */
	protected EList<OPackage> packages;

	/**
	 * The default value of the '{@link #isSaveDisabled() <em>Save Disabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSaveDisabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SAVE_DISABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSaveDisabled() <em>Save Disabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSaveDisabled()
	 * @generated
	 * @ordered
	 */
	protected boolean saveDisabled = SAVE_DISABLED_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected OOntologyImpl() {
		super();
		
		//By default, every ontology should have an instance model.
		createInstanceModel();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OntologyPackage.Literals.OONTOLOGY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OInstanceModel getInstanceModel() {
		if (instanceModel != null && instanceModel.eIsProxy()) {
			InternalEObject oldInstanceModel = (InternalEObject)instanceModel;
			instanceModel = (OInstanceModel)eResolveProxy(oldInstanceModel);
			if (instanceModel != oldInstanceModel) {
				InternalEObject newInstanceModel = (InternalEObject)instanceModel;
				NotificationChain msgs = oldInstanceModel.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OntologyPackage.OONTOLOGY__INSTANCE_MODEL, null, null);
				if (newInstanceModel.eInternalContainer() == null) {
					msgs = newInstanceModel.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OntologyPackage.OONTOLOGY__INSTANCE_MODEL, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OntologyPackage.OONTOLOGY__INSTANCE_MODEL, oldInstanceModel, instanceModel));
			}
		}
		return instanceModel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OInstanceModel basicGetInstanceModel() {
		return instanceModel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetInstanceModel(OInstanceModel newInstanceModel, NotificationChain msgs) {
		OInstanceModel oldInstanceModel = instanceModel;
		instanceModel = newInstanceModel;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OntologyPackage.OONTOLOGY__INSTANCE_MODEL, oldInstanceModel, newInstanceModel);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInstanceModel(OInstanceModel newInstanceModel) {
		if (newInstanceModel != instanceModel) {
			NotificationChain msgs = null;
			if (instanceModel != null)
				msgs = ((InternalEObject)instanceModel).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OntologyPackage.OONTOLOGY__INSTANCE_MODEL, null, msgs);
			if (newInstanceModel != null)
				msgs = ((InternalEObject)newInstanceModel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OntologyPackage.OONTOLOGY__INSTANCE_MODEL, null, msgs);
			msgs = basicSetInstanceModel(newInstanceModel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OONTOLOGY__INSTANCE_MODEL, newInstanceModel, newInstanceModel));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<OntologyListener> getListeners() {
		if (listeners == null) {
			listeners = new EObjectResolvingEList<OntologyListener>(OntologyListener.class, this, OntologyPackage.OONTOLOGY__LISTENERS);
		}
		return listeners;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<OPackage> getPackages() {
		if (packages == null) {
			packages = new EObjectContainmentEList.Resolving<OPackage>(OPackage.class, this, OntologyPackage.OONTOLOGY__PACKAGES);
		}
		return packages;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSaveDisabled() {
		return saveDisabled;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSaveDisabled(boolean newSaveDisabled) {
		boolean oldSaveDisabled = saveDisabled;
		saveDisabled = newSaveDisabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OONTOLOGY__SAVE_DISABLED, oldSaveDisabled, saveDisabled));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void addPackage(OPackage p) {
		getPackages().add(p);
		
		packagesMap.put(p.getUrl(), p);
		//Add packageAdapter to listen.
		p.eAdapters().add(packageAdapter);	
		p.eAdapters().add(packageEContentAdapter);
		
		//Save packages that have no version yet
		if(p.getVersion() == null)
			p.saveToPreferences();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void removePackage(OPackage p) {
		getPackages().remove(p);
		packagesMap.remove(p.getUrl());
		
		p.eAdapters().remove(packageAdapter);	
		p.eAdapters().remove(packageEContentAdapter);
		
		//Save ontology to preferences
		saveToPreferences();
	}

	/**
	 * Returns every relationship class in the ontology
	 */
	public EList<ORelationshipClass> getAllRelationshipClasses()
	{
		EList<ORelationshipClass> ret = new BasicEList<ORelationshipClass>();
		for(OPackage p : getPackages())
			for(OClass c : p.getClasses())
				if(c instanceof ORelationshipClass)
					ret.add((ORelationshipClass)c);
		
		return ret;
	}
	
	private HashMap<String, OPackage> packagesMap = new HashMap<String, OPackage>();
	
	public static final String ENCODING = "UTF-8";
	public static final Charset ENCODING_CHARSET = StandardCharsets.UTF_8;
	
	/**
	 * Loads the ontology from OntologyPlugin's preference store.
	 */
	@SuppressWarnings("restriction")
	private void loadFromPreferences()
	{
		IPreferenceStore store = OntologyPlugin.getDefault().getPreferenceStore();
		String xmi = store.getString("ontology");
		if(xmi != null && !xmi.equals(""))
		{
			HashMap<Object, Object> options = new HashMap<Object, Object>();
			options.put(XMLResource.OPTION_ENCODING, ENCODING);
			options.put(XMLResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
			
			StringReader reader = new StringReader(xmi);
			InputStream inputStream = new URIConverter.ReadableInputStream(reader, ENCODING);
			
			XMIResource resource = new XMIResourceImpl();
			
			ArrayList<OPackage> packages = new ArrayList<OPackage>();
			try {
				resource.load(inputStream, options);
			
				for (Iterator<?> iterator = resource.getContents().iterator(); iterator.hasNext();)
				{
					EObject object = (EObject) iterator.next();
					if(object instanceof OPackage)
						packages.add((OPackage)object);
				}
				
				for(OPackage p : packages)
					addPackage(p);
		
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Saves the ontology to OntologyPlugin's preference store.
	 */
	@SuppressWarnings("restriction")
	public void saveToPreferences()
	{
		if(isSaveDisabled())
			return;
		
		XMIResource resource = new XMIResourceImpl();
		
		resource.getContents().addAll(getPackages());
		
		HashMap<Object, Object> options = new HashMap<Object, Object>();
		options.put(XMLResource.OPTION_ENCODING, ENCODING);
		
		StringWriter writer = new StringWriter();
		OutputStream outputStream = new URIConverter.WriteableOutputStream(writer, ENCODING);
		
		try {
			resource.save(outputStream, options);
		} catch (IOException e) {
			e.printStackTrace();
			resource.getContents().clear();
			return;
		}
		
		String xmi = writer.toString();
		
		System.out.println("Saving to preferences: " + xmi);
		
		IPreferenceStore store = OntologyPlugin.getDefault().getPreferenceStore();
		store.setValue("ontology", xmi);
		
		if(store instanceof ScopedPreferenceStore)
		{
			try {
				((ScopedPreferenceStore) store).save();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		//Cleanup resource
		resource.getContents().clear();
	}
	
	/**
	 * Returns the package associated with the URL {@code url}, or {@code null} if no package with that URL is in this ontology
	 */
	public OPackage getPackage(String url) {
		return packagesMap.get(url);
	}
	
	/**
	 * Returns an EList of all the top-level component classes in this ontology
	 * 
	 * @return EList of all the top-level component classes in this ontology
	 */
	public EList<OComponentClass> getToplevelComponentClasses()
	{
		EList<OComponentClass> ret = new BasicEList<OComponentClass>();
		for(OPackage p : getPackages())
		{
			for(OClass c : p.getClasses())
			{
				if(c instanceof OComponentClass)
				{
					OComponentClass cc = (OComponentClass)c;
					if(cc.getParentComponents().size() == 0)
						ret.add(cc);
				}
			}
		}
		return ret;
	}
	
	/**
	 * Returns a new OOntology containing the same model contents as this object.
	 * However, this copy does not persist to the Eclipse preference store.
	 * 
	 * @return A clone of this OOntology that does not persist to the Eclipse preference store.
	 */
	public OOntology createDuplicate()
	{
		OOntologyImpl ret = EcoreUtil.copy(this);
		ret.setSaveDisabled(true);
		ret.initMaps();

		return ret;
	}
	
	/**
	 * Returns an EList of all the component classes in this ontology
	 * 
	 * @return EList of all the component classes in this ontology
	 */
	public EList<OComponentClass> getAllComponentClasses()
	{
		EList<OComponentClass> ret = new BasicEList<OComponentClass>();
		for(OPackage p : getPackages())
			for(OClass c : p.getClasses())
				if(c instanceof OComponentClass)
					ret.add((OComponentClass)c);
		
		return ret;
	}
	
	/**
	 * Returns an EList of all the dependent classes in the ontology
	 * 
	 * @return EList of all the dependent classes in the ontology
	 */
	public EList<ODependentObjectClass> getAllDependentClasses()
	{
		EList<ODependentObjectClass> ret = new BasicEList<ODependentObjectClass>();
		for(OPackage p : getPackages())
			for(OClass c : p.getClasses())
				if(c instanceof ODependentObjectClass)
					ret.add((ODependentObjectClass)c);
		
		return ret;
	}
	
	/**
	 * Loads the ontology from the preference store with saving disabled.
	 */
	public void load()
	{
		setSaveDisabled(true);
		loadFromPreferences();
		initMaps();
		setSaveDisabled(false);
	}
	
	protected String getPackageURLFromUri(String uri)
	{
		int lastIndex = uri.lastIndexOf("#");
		if(lastIndex < 0)
			return new String();
		return uri.substring(0, lastIndex);
	}

	/**
	 * Returns the class with the given URI or null if no corresponding class exists.
	 * 
	 * @param url
	 * 			URI of class to return
	 * @return
	 * 			OClass associated with the URI, or null if not found
	 */
	public OClass getClass(String url)
	{
		OPackage p = packagesMap.get(getPackageURLFromUri(url));
		if(p == null)
			return null;
		OClass c = p.getClass(url);
		return c;
	}

	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void removePackage(String url) {
		removePackage(packagesMap.get(url));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void initMaps() {		
		getInstanceModel().initMaps();
		packagesMap.clear();
		for(OPackage p : getPackages())
		{
			packagesMap.put(p.getUrl(), p);
			p.initMaps();
		}
	}
	
	/**
	 * Returns an EList of all the OClasses in the ontology
	 */
	@Override
	public EList<OClass> getAllClasses()
	{
		EList<OClass> ret = new BasicEList<OClass>();
		for(OPackage p : getPackages())
			for(OClass c : p.getClasses())
				ret.add(c);
		return ret;
	}

	//Adds a number to the end of baseName until we find one that is not in the instance model.
	@Override
	public String getUniqueInstanceUri(String baseName)
	{
		OInstanceModel im = getInstanceModel();
		
		for(int x = 0; x < Integer.MAX_VALUE; x++)
			if(im.containsInstance(baseName + x) == false)
				return baseName + x;
		
		return "OUT_OF_INSTANCE_NAMES"; 
	}

	/**
	 * Returns a list of the URIs of dependent cients for the
	 * component instance with URI instanceUri
	 */
	@Override
	public EList<String> getDependentInstances(String instanceUri)
	{
		EList<String> ret = new BasicEList<String>();
		
		OInstanceModel im = getInstanceModel();
		
		OInstance instance = im.getInstance(instanceUri);
		
		if(instance instanceof OComponentInstance)
		{
			OComponentInstance ci = (OComponentInstance)instance;
			for(ODependentObjectInstance di : ci.getDependentInstances())
				ret.add(di.getUri());
		}
		return ret;
	}

	@Override
	public String getParentInstance(String instanceUri)
	{
		OInstanceModel im = getInstanceModel();
		
		OInstance instance = im.getInstance(instanceUri);
		
		if(instance instanceof ODependentObjectInstance)
		{
			ODependentObjectInstance di = (ODependentObjectInstance)instance;
			return di.getParentInstance().getUri();
		}
		return null;
	}
	
	/**
	 * Returns a list of the URIs of dependent cients that
	 * are state variables for the component instance with
	 * URI instanceUri
	 */
	@Override
	public EList<String> getDependentStateVariableInstances(String instanceUri)
	{
		EList<String> ret = new BasicEList<String>();
		
		OInstanceModel im = getInstanceModel();
		
		OInstance instance = im.getInstance(instanceUri);
		if(instance instanceof OComponentInstance)
		{
			OComponentInstance ci = (OComponentInstance)instance;
			for(ODependentObjectInstance dependent : ci.getDependentInstances())
				if(dependent.isStateVariable())
					ret.add(dependent.getUri());
		}
		return ret;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void createGlobalInstancesInInstanceModel() {
		OInstanceModel im = getInstanceModel();
		
		//Create an instance of every global dependent class of every package
		for(OPackage p : getPackages())
			for(ODependentObjectClass c : p.getGlobalDependentClasses())
				im.getGlobalInstances().add((ODependentObjectInstance)c.createInstance(this.getUniqueInstanceUri(c.getName()), im));	
	}

	/**
	 * Creates a new OInstanceModel and sets it as the instance model of this OOntology.
	 * 
	 * @return
	 * 			The new OInstanceModel
	 */
	private OInstanceModel createInstanceModel() {
		OInstanceModel im = OntologyFactory.eINSTANCE.createOInstanceModel();
		this.setInstanceModel(im);
		return im;
	}

	@Override
	public OPackage createNewPackage(String baseUrl)
	{
		if(!baseUrl.endsWith("/"))
			baseUrl += "/";
		OPackage p = OntologyFactory.eINSTANCE.createOPackage();
		
		String tempUrl = "";
		for(int x = 1; x < Integer.MAX_VALUE; x++)
		{
			tempUrl = baseUrl + "package" + x;
			if(!(packagesMap.containsKey(tempUrl)))
				break;
		}
		
		p.setUrl(tempUrl);
		
		addPackage(p);
		return p;
	}

	protected OInstance getInstance(String instanceUri)
	{
		OInstanceModel im = this.getInstanceModel();
		if(im != null)
			return im.getInstance(instanceUri);
		else
			return null;
	}
	
	@Override
	public void notifyInstanceRenamed(OInstance inst, String oldName, String newName)
	{
		for(OntologyListener listener : getListeners())
			listener.handleInstanceRenamed(inst, oldName, newName);
	}
	
	@Override
	public void notifyInstanceAdded(OInstance inst)
	{
		for(OntologyListener listener : getListeners())
			listener.handleInstanceAdded(inst);
	}
	
	@Override
	public void notifyInstanceRemoved(OInstance inst)
	{
		for(OntologyListener listener : getListeners())
			listener.handleInstanceRemoved(inst);
	}
	
	private class PackageEAdapter implements Adapter
	{
		@Override
		public void notifyChanged(Notification notification)
		{
			//Re-key the package in packagesMap when its URL is set
			if(notification.getFeatureID(OPackage.class) == OntologyPackage.OPACKAGE__URL && notification.getEventType() == Notification.SET)
			{
				OPackage p = packagesMap.remove(notification.getOldStringValue());
				packagesMap.put(p.getUrl(), p);
			}
		}

		@Override
		public Notifier getTarget() {
			return null;
		}

		@Override
		public void setTarget(Notifier newTarget) {
			
		}

		@Override
		public boolean isAdapterForType(Object type) {
			return false;
		}
		
	}
	
	private PackageEAdapter packageAdapter = new PackageEAdapter();
	
	private class PackageEContentAdapter extends EContentAdapter
	{
		private void savePackageToPreferences(Object object)
		{
			if(!isSaveDisabled())
			{
				if(object instanceof OPackage)
					((OPackage) object).saveToPreferences();
				else if(object instanceof OClass)
					((OClass)object).getPackage().saveToPreferences();
				else if(object instanceof OAttributeClass)
					((OAttributeClass)object).getComponentClass().getPackage().saveToPreferences();
				else if(object instanceof ElementCollection)
					((ElementCollection)object).getDependentObjectClass().getPackage().saveToPreferences();
				else if(object instanceof PathCondition)
					((PathCondition)object).getElementCollection().getDependentObjectClass().getPackage().saveToPreferences();
			}
		}
		
		@Override
		public void notifyChanged(Notification notification)
		{
			if(notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.REMOVE || notification.getEventType() == Notification.SET)
			{
				Object feature = notification.getFeature();
				
				if(feature instanceof EReference)
				{	
					EReference reference = (EReference)feature;
					//Don't save on transient EReferences
					if(reference == null || !reference.isTransient())
						savePackageToPreferences(notification.getNotifier());
				}
				//Changes to the version of an OPackage are not saved
				else if(!(notification.getNotifier() instanceof OPackage && notification.getFeatureID(OPackage.class) == OntologyPackage.OPACKAGE__VERSION))
				{
					savePackageToPreferences(notification.getNotifier());
				}
			}
			super.notifyChanged(notification);
		}
	}
	private PackageEContentAdapter packageEContentAdapter = new PackageEContentAdapter();
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OntologyPackage.OONTOLOGY__INSTANCE_MODEL:
				return basicSetInstanceModel(null, msgs);
			case OntologyPackage.OONTOLOGY__PACKAGES:
				return ((InternalEList<?>)getPackages()).basicRemove(otherEnd, msgs);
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
			case OntologyPackage.OONTOLOGY__INSTANCE_MODEL:
				if (resolve) return getInstanceModel();
				return basicGetInstanceModel();
			case OntologyPackage.OONTOLOGY__LISTENERS:
				return getListeners();
			case OntologyPackage.OONTOLOGY__PACKAGES:
				return getPackages();
			case OntologyPackage.OONTOLOGY__SAVE_DISABLED:
				return isSaveDisabled();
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
			case OntologyPackage.OONTOLOGY__INSTANCE_MODEL:
				setInstanceModel((OInstanceModel)newValue);
				return;
			case OntologyPackage.OONTOLOGY__LISTENERS:
				getListeners().clear();
				getListeners().addAll((Collection<? extends OntologyListener>)newValue);
				return;
			case OntologyPackage.OONTOLOGY__PACKAGES:
				getPackages().clear();
				getPackages().addAll((Collection<? extends OPackage>)newValue);
				return;
			case OntologyPackage.OONTOLOGY__SAVE_DISABLED:
				setSaveDisabled((Boolean)newValue);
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
			case OntologyPackage.OONTOLOGY__INSTANCE_MODEL:
				setInstanceModel((OInstanceModel)null);
				return;
			case OntologyPackage.OONTOLOGY__LISTENERS:
				getListeners().clear();
				return;
			case OntologyPackage.OONTOLOGY__PACKAGES:
				getPackages().clear();
				return;
			case OntologyPackage.OONTOLOGY__SAVE_DISABLED:
				setSaveDisabled(SAVE_DISABLED_EDEFAULT);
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
			case OntologyPackage.OONTOLOGY__INSTANCE_MODEL:
				return instanceModel != null;
			case OntologyPackage.OONTOLOGY__LISTENERS:
				return listeners != null && !listeners.isEmpty();
			case OntologyPackage.OONTOLOGY__PACKAGES:
				return packages != null && !packages.isEmpty();
			case OntologyPackage.OONTOLOGY__SAVE_DISABLED:
				return saveDisabled != SAVE_DISABLED_EDEFAULT;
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
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (saveDisabled: ");
		result.append(saveDisabled);
		result.append(')');
		return result.toString();
	}

} //OOntologyImpl
