/*
 * Builds ADVISE atomic model components for a project. New components are created empty, and
 * existing ones are loaded in two stages. createExistingComponent first tries readFromFile, which
 * parses the component file as EMF XMI and returns null on an IOException. It then falls back to
 * readFromLegacyFile, which parses a marker-delimited format field by field. That legacy path
 * merges the file's global variables, headers and libraries into the shared Project, rebuilds the
 * attack execution graph and adversary profile, and calls save on the result. The legacy reader is
 * strictly sequential, so every read and class-end skip must stay in file order.
 */
package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModelFactory;
import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Outcome;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.models.impl.BaseAtomicModelFactoryImpl;
import edu.illinois.mobius.core.projects.models.Distribution;
import edu.illinois.mobius.core.projects.models.DistributionType;
import edu.illinois.mobius.core.projects.models.GVType;
import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.core.projects.models.UserDefinedLibrary;
import edu.illinois.mobius.core.util.saving.SaveFileReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class AdviseAtomicModelFactoryImpl extends BaseAtomicModelFactoryImpl implements AdviseAtomicModelFactory {
	
	protected AdviseAtomicModelFactoryImpl() {
		super();
	}
	
	@Override
	protected EClass eStaticClass() {
		return AdvisePackage.Literals.ADVISE_ATOMIC_MODEL_FACTORY;
	}

	@Override
	public String[] getRequiredArchives() {
		// A new array is built on every call, so a caller that modifies the returned array does
		// not change what later calls return.
		return new String[]{"ADVISE", "base", "state", "mobutil", "dist"};
	}

	@Override
	public ProjectComponent createNewComponent(String name, Project proj) {
		// init binds the model to its name, project and this factory. Both loaders also call init
		// on the models they build, so every returned component is bound the same way.
		AdviseAtomicModel aam = AdviseFactory.eINSTANCE.createAdviseAtomicModel();
		aam.init(name, proj, this);
		return aam;
	}
	
	private ProjectComponent readFromFile(String name, Project proj){
		// Make sure the package is initialized before loading.
		@SuppressWarnings("unused")
		AdvisePackage eINSTANCE = AdvisePackage.eINSTANCE;
		
		// Create a resource set.
		ResourceSet resourceSet = new ResourceSetImpl();
		
		// Register the resource factory for the component's file extension.
		XMIResourceFactoryImpl xmirf = new XMIResourceFactoryImpl();
		// The XMI factory is mapped to this component's extension so that createResource on the
		// component path below parses the file as XMI.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
		getExtension() , xmirf);

		URI uri = URI.createFileURI(getComponentFilePath(name, proj));
		Resource resource = resourceSet.createResource(uri);
		try{
		    Map<String, Object> options=new HashMap<String, Object>();
		    // With this EMF option, elements the current metamodel does not know are recorded
		    // rather than causing the load to fail.
		    options.put(XMLResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);    
			resource.load(options);
			// The model is assumed to be the first root object in the loaded resource.
			AdviseAtomicModel aam = (AdviseAtomicModel)resource.getContents().get(0);
			aam.init(name, proj, this);
			return aam;
		}catch(IOException ex){
			ex.printStackTrace();
			// A null result here is what makes createExistingComponent fall back to the legacy
			// reader.
			return null;
		}
	}
	
	private ProjectComponent readFromLegacyFile(String name, Project proj){
		//This is the old save format, we either need to read this or convert it
		SaveFileReader reader = new SaveFileReader(
				getComponentFilePath(name, proj), ":", ",",
				"--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
				"--!!StartOfString!!--", "--!!EndOfString!!--");
		// Only files whose first class marker is the ADVISE interface are parsed. Any other file
		// yields null, and so does createExistingComponent.
		if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.AdviseInterface")){
			AdviseAtomicModel m = AdviseFactory.eINSTANCE.createAdviseAtomicModel();
			{
				//Base interface class info
				if(reader.isStartOfClass("Mobius.BaseClasses.BaseInterfaceClass")){
					// The model is initialised with the name stored in the file, not with the name
					// argument.
					m.init(reader.readStringField("ModelName"), proj, this);
					{
						//Editor class - only the local globals matter here
						if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.AdviseEditor")){
							{
								//Base editor class - we still don't care about the window stuff
								if(reader.isStartOfClass("Mobius.BaseClasses.BaseEditorClass")){
									// HasPanel is read only to move the reader past that field.
									@SuppressWarnings("unused")
									boolean hasPanel = reader.readBooleanField("HasPanel");
									//Read in and add local globals
									Vector<String> gvNames = reader.readStringVector("LocalGlobalNamesList");
									// The name and type vectors are parallel lists indexed by the
									// same x, so the types vector must hold at least as many
									// entries as the names vector.
									Vector<String> gvTypes = reader.readStringVector("LocalGlobalTypesList");
									EList<GlobalVariable> gvs = proj.getGlobalVariable();
									for(int x=0; x<gvNames.size(); x++){
										String theName = gvNames.get(x);
										String theType = gvTypes.get(x);
										// When a project global with the same name already exists,
										// it is kept and the file's type for it is ignored. For
										// example, if the project already has "rate" and the file
										// lists "rate" as another type, the project's "rate" stays
										// unchanged.
										boolean gvExists = false;
										for(GlobalVariable gv : gvs){
											if(gv.getName().equals(theName)){
												gvExists = true;
												break;
											}
										}
										if(!gvExists){
											GlobalVariable newGV = ProjectsFactory.eINSTANCE.createGlobalVariable();
											newGV.setName(theName);
											newGV.setType(GVType.getByName(theType));
											gvs.add(newGV);
										}
									}
									reader.skipToEndOfClassDefinition();
								}
							}
							reader.skipToEndOfClassDefinition();
						}
					}
					if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.AdviseInfoClass")){
						//This is where the good stuff is. First comes the includes and global variables
						if(reader.isStartOfClass("Mobius.BaseClasses.BaseInfoClass")){
							//We don't have anything in the BaseInfo that we currently care about
							reader.skipToEndOfClassDefinition();
						}
						//Here are the global variables that need to be added to the project
						int gvCount = reader.readIntField("gvCount");
						// These are written as gvCount repeated name/type field pairs. They are
						// merged with the same keep-existing rule as the editor's local globals.
						EList<GlobalVariable> gvs = proj.getGlobalVariable();
						for(int x=0; x<gvCount; x++){
							String theName = reader.readStringField("gvName");
							String theType = reader.readStringField("gvType");
							boolean gvExists = false;
							for(GlobalVariable gv : gvs){
								if(gv.getName().equals(theName)){
									gvExists = true;
									break;
								}
							}
							if(!gvExists){
								GlobalVariable newGV = ProjectsFactory.eINSTANCE.createGlobalVariable();
								newGV.setName(theName);
								newGV.setType(GVType.getByName(theType));
								gvs.add(newGV);
							}
						}
						//Here are the headers that need to be added to the project
						EList<UserDefinedHeader> headers = proj.getUserDefinedHeader();
						// Headers are deduplicated by exact path string, so a path spelled
						// differently from an existing one is added again.
						int headerCount = reader.readIntField("headerCount");
						for(int x=0; x<headerCount; x++){
							//Only add the new ones
							String header = reader.readStringField("header");
							boolean headerExists = false;
							for(UserDefinedHeader h : headers){
								if(h.getPath().equals(header)){
									headerExists = true;
									break;
								}
							}
							if(!headerExists){
								UserDefinedHeader newOne = ProjectsFactory.eINSTANCE.createUserDefinedHeader();
								newOne.setPath(header);
								headers.add(newOne);
							}
						}
						//Here are the libraries that need to be added to the project
						EList<UserDefinedLibrary> libs = proj.getUserDefinedLibrary();
						// Libraries follow the same exact-path deduplication as headers.
						int libCount = reader.readIntField("libraryCount");
						for(int x=0; x<libCount; x++){
							//Only add the new ones
							String lib = reader.readStringField("library");
							boolean libExists = false;
							for(UserDefinedLibrary l : libs){
								if(l.getPath().equals(lib)){
									libExists = true;
									break;
								}
							}
							if(!libExists){
								UserDefinedLibrary newOne = ProjectsFactory.eINSTANCE.createUserDefinedLibrary();
								newOne.setPath(lib);
								libs.add(newOne);
							}
						}
						//Read the custom code
						m.setCustomInit(reader.readStringField("customInit"));
						
						//Attack Execution Model
						if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.AttackExecutionGraph")){
							{
								//Here come the elements
								int count = reader.readIntField("countAccess");
								// The node sections must appear as Access, Goals, Knowledge,
								// Skills and then Steps, because each count is read in sequence. A
								// node whose class marker is missing is still added, with its
								// default fields.
								for(int x=0; x<count; x++){
									Access a = AdviseFactory.eINSTANCE.createAccess();
									if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.Access")){
										readLegacyAEMNode(a, reader);
										reader.skipToEndOfClassDefinition();
									}
									m.getAeg().addNode(a);
								}
								count = reader.readIntField("countGoals");
								for(int x=0; x<count; x++){
									Goal g = AdviseFactory.eINSTANCE.createGoal();
									if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.Goal")){
										readLegacyAEMNode(g, reader);
										reader.skipToEndOfClassDefinition();
									}
									m.getAeg().addNode(g);
								}
								count = reader.readIntField("countKnowledge");
								for(int x=0; x<count; x++){
									Knowledge k = AdviseFactory.eINSTANCE.createKnowledge();
									if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.Knowledge")){
										readLegacyAEMNode(k, reader);
										reader.skipToEndOfClassDefinition();
									}
									m.getAeg().addNode(k);
								}
								count = reader.readIntField("countSkills");
								for(int x=0; x<count; x++){
									Skill s = AdviseFactory.eINSTANCE.createSkill();
									if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.Skill")){
										readLegacyAEMNode(s, reader);
										reader.skipToEndOfClassDefinition();
									}
									m.getAeg().addNode(s);
								}
								count = reader.readIntField("countSteps");
								for(int x=0; x<count; x++){
									Step s = AdviseFactory.eINSTANCE.createStep();
									if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.Step")){
										readLegacyAEMNode(s, reader);
										// Step-specific fields follow the common node fields that
										// readLegacyAEMNode has just consumed.
										s.setPreconditions(reader.readStringField("preconditions"));
										s.setCost(reader.readStringField("cost"));
										if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.DistributionModel")){
											Distribution d = ProjectsFactory.eINSTANCE.createDistribution();
											// The distribution type is stored as an integer code.
											// The parameters are stored as numbered fields, so
											// countExpressions 2 reads exp0 then exp1 into the
											// parameter list.
											d.setDistributionType(DistributionType.get(reader.readIntField("type")));
											int len = reader.readIntField("countExpressions");
											EList<String> params = d.getParameters();
											for(int i=0; i<len; i++){
												params.add(reader.readStringField("exp"+i));
											}
											s.setTiming(d);
											reader.skipToEndOfClassDefinition();
										}
										// Clearing first ensures the step holds only the outcomes
										// read from the file.
										s.getOutcomes().clear();
										int numOutcomes = reader.readIntField("countOutcomes");
										for(int i=0; i<numOutcomes; i++){
											// An iteration whose outcome marker is missing adds no
											// outcome, so the step may end up with fewer than
											// countOutcomes outcomes.
											if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.Outcome")){
												Outcome o = AdviseFactory.eINSTANCE.createOutcome();
												o.setName(reader.readStringField("name"));
												o.setProbability(reader.readStringField("probability"));
												o.setDetection(reader.readStringField("detect"));
												o.setEffects(reader.readStringField("effects"));
												s.addOutcome(o);
												reader.skipToEndOfClassDefinition();
											}
								
										}
										reader.skipToEndOfClassDefinition();
									}
									m.getAeg().addNode(s);
								}
								count = reader.readIntField("countArcs");
								// Arcs refer to nodes by name, so they can only be resolved here,
								// after every node section has been added. The first node with a
								// matching name is used, and an arc whose name matches nothing
								// keeps that endpoint unset.
								EList<AEGNode> allNodes = m.getAeg().getAllNodes();
								for(int x=0; x<count; x++){
									Arc a = AdviseFactory.eINSTANCE.createArc();
									a.setAttackExecutionGraph(m.getAeg());
									String nodeName = reader.readStringField("arcSrc");
									for(AEGNode n : allNodes){
										if(n.getName().equals(nodeName)){
											a.setSource(n);
											break;
										}
									}
									nodeName = reader.readStringField("arcTgt");
									for(AEGNode n : allNodes){
										if(n.getName().equals(nodeName)){
											a.setTarget(n);
											break;
										}
									}
									// reconnect is called only after both the source and target
									// lookups have run.
									a.reconnect();
									m.getAeg().addArc(a);
								}
								reader.skipToEndOfClassDefinition();
							}
						}
						//Adversary models
						if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.AdversaryModel")){
							// The adversary count is read to advance the reader and then
							// discarded.
							reader.readIntField("count");
							//Only a single adversary is read into the profile
							if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.Adversary")){
								AdversaryProfile ap = m.getAdversary();
								{
									ap.setName(reader.readStringField("name"));
									ap.setCodename(reader.readStringField("codeName"));
									ap.setUseDefault(reader.readBooleanField("useDefault"));
									ap.setHorizon(reader.readStringField("horizon"));
									// These six weight and discount fields are read to keep the
									// reader aligned, but their values are not stored in the
									// profile.
									reader.readStringField("detectionSW");
									reader.readStringField("costSW");
									reader.readStringField("payoffSW");
									reader.readStringField("detectionDiscount");
									reader.readStringField("costDiscount");
									reader.readStringField("payoffDiscount");
									EMap<String, String> initMap = ap.getAccessInit();
									{
										int count = reader.readIntField("countAccess");
										for(int x=0; x<count; x++){
											// Every access listed for the adversary starts with
											// the initial value "1".
											initMap.put(reader.readStringField("accessName"), "1");
										}
									}
									initMap = ap.getGoalInit();
									EMap<String, String> payoffMap = ap.getGoalPayoff();
									{
										int count = reader.readIntField("countGoals");
										for(int x=0; x<count; x++){
											String gname = reader.readStringField("goalName");
											payoffMap.put(gname, reader.readStringField("payoff"));
											// Each goal gets its payoff string from the file and
											// an initial value of "0".
											initMap.put(gname, "0");
										}
									}
									initMap = ap.getKnowledgeInit();
									{
										int count = reader.readIntField("countKnowledge");
										for(int x=0; x<count; x++){
											initMap.put(reader.readStringField("knowledgeName"), "1");
										}
									}
									initMap = ap.getSkillInit();
									{
										int count = reader.readIntField("countSkills");
										for(int x=0; x<count; x++){
											// Skills map directly to the proficiency string read
											// from the file.
											initMap.put(reader.readStringField("skillName"), reader.readStringField("proficiency"));
										}
									}
									// The following skips close the nested classes innermost
									// first: the adversary, the adversary model, the info class,
									// the base interface class and finally the interface class.
									reader.skipToEndOfClassDefinition();
								}
							}
							reader.skipToEndOfClassDefinition();
						}
						reader.skipToEndOfClassDefinition();
					}
					reader.skipToEndOfClassDefinition();
				}
			}
			reader.skipToEndOfClassDefinition();
			// The rebuilt model is saved before being returned.
			m.save(false, false);
			return m;
		}
		return null;
	}
	
	/**
	 * Reads the fields shared by every node type. The caller must still skip to the end of the
	 * subtype's own class and, for steps, read its extra fields first.
	 */
	private void readLegacyAEMNode(AEGNode n, SaveFileReader reader){
		if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.AEMNode")){
			{
				if(reader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.ModelElement")){
					n.setName(reader.readStringField("name"));
					reader.skipToEndOfClassDefinition();
				}
				// Java evaluates arguments left to right, so locationX is read before locationY
				// (and width before height), matching the sequential file order.
				n.setLocation(reader.readIntField("locationX"), reader.readIntField("locationY"));
				n.setSize(reader.readIntField("sizeWidth"), reader.readIntField("sizeHeight"));
				n.setCodename(reader.readStringField("codeName"));
				n.setUseDefault(reader.readBooleanField("useDefault"));
				n.setEditMask(reader.readIntField("editMask"));
				reader.skipToEndOfClassDefinition();
			}
		}
	}

	@Override
	public ProjectComponent createExistingComponent(String name, Project proj) {
		// XMI is tried first. Only a null result, which comes from an IOException, triggers the
		// legacy parse.
		ProjectComponent ret = readFromFile(name, proj);
		if(ret == null){
			//That didn't work, try the legacy file
			ret = readFromLegacyFile(name, proj);
		}
		return ret;
	}

	@Override
	public String getTypeSuffix() {
		// This suffix is the same string as the first required archive name.
		return "ADVISE";
	}

}
