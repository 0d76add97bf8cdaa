package edu.illinois.mobius.atomic.advise.meta.models.generator;

import edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Metadata of the generator that turns an ADVISE-Meta model into an ADVISE model, a PV model, a set study and a simulator.
 * <!-- begin-user-doc --> The Package for the model. It holds accessors for each class, feature
 * and enum, and the int ids of the features the implementation classes refer to by name. <!-- end-user-doc -->
 *
 * @see GeneratorFactory
 * @generated
 */
public interface GeneratorPackage extends EPackage {
	String eNAME = "generator";

	String eNS_URI = "http://www.mobius.illinois.edu/atomic/advise/meta/generator";

	String eNS_PREFIX = "generator";

	GeneratorPackage eINSTANCE = GeneratorPackageImpl.init();

	int ADVISE_MODEL_ONTOLOGY_ADAPTER__AEG_URI = 0;

	int ADVISE_MODEL_ONTOLOGY_ADAPTER__ADVISE_MMODEL = 1;

	int SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__COMPONENTS = 0;

	int SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__RELATIONSHIPS = 1;

	int SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__NODES = 2;

	int SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__ARCS = 3;

	EClass getGeneratorOptions();

	EReference getGeneratorOptions_AdviseMModel();

	EAttribute getGeneratorOptions_DestinationProject();

	EAttribute getGeneratorOptions_GenAdviseModel();

	EAttribute getGeneratorOptions_GenPVModel();

	EAttribute getGeneratorOptions_GenRangeStudy();

	EAttribute getGeneratorOptions_GenSimulator();

	EReference getGeneratorOptions_Configs();

	EAttribute getGeneratorOptions_NewCompName();

	EAttribute getGeneratorOptions_StartSimulation();

	EClass getGenerator();

	EReference getGenerator_GenOptions();

	EReference getGenerator_AdviseModels();

	EAttribute getGenerator_Messages();

	EClass getAdviseModelOntologyAdapter();

	EAttribute getAdviseModelOntologyAdapter_AegUri();

	EReference getAdviseModelOntologyAdapter_AdviseMModel();

	EClass getSystemDiagramInfluencedAEGLayout();

	EReference getSystemDiagramInfluencedAEGLayout_Components();

	EReference getSystemDiagramInfluencedAEGLayout_Relationships();

	EReference getSystemDiagramInfluencedAEGLayout_Nodes();

	EReference getSystemDiagramInfluencedAEGLayout_Arcs();

	EClass getPerformanceVariablesModelAdviseMetaGenerator();

	EReference getPerformanceVariablesModelAdviseMetaGenerator_AdviseMModel();

	EClass getSimulatorAdviseMetaGenerator();

	EReference getSimulatorAdviseMetaGenerator_AdviseMModel();

	EClass getSetStudyAdviseMetaGenerator();

	EReference getSetStudyAdviseMetaGenerator_AdviseMModel();

	GeneratorFactory getGeneratorFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects the code refers to. <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		EClass GENERATOR_OPTIONS = eINSTANCE.getGeneratorOptions();

		EClass GENERATOR = eINSTANCE.getGenerator();

		EClass ADVISE_MODEL_ONTOLOGY_ADAPTER = eINSTANCE.getAdviseModelOntologyAdapter();

		EClass SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT = eINSTANCE.getSystemDiagramInfluencedAEGLayout();

		EClass PERFORMANCE_VARIABLES_MODEL_ADVISE_META_GENERATOR = eINSTANCE.getPerformanceVariablesModelAdviseMetaGenerator();

		EClass SIMULATOR_ADVISE_META_GENERATOR = eINSTANCE.getSimulatorAdviseMetaGenerator();

		EClass SET_STUDY_ADVISE_META_GENERATOR = eINSTANCE.getSetStudyAdviseMetaGenerator();
	}

} //GeneratorPackage
