package edu.illinois.mobius.atomic.advise.meta.models.generator;

import edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Metadata of the generator that turns an ADVISE-Meta model into an ADVISE model, a PV model, a set study and a simulator.
 * <!-- begin-user-doc --> The Package for the model. It holds accessors for each class, feature
 * and enum, and the int ids of the classifiers and features. <!-- end-user-doc -->
 *
 * @see GeneratorFactory
 * @generated
 */
public interface GeneratorPackage extends EPackage {
	String eNAME = "generator";

	String eNS_URI = "http://www.mobius.illinois.edu/atomic/advise/meta/generator";

	String eNS_PREFIX = "generator";

	GeneratorPackage eINSTANCE = GeneratorPackageImpl.init();

	int GENERATOR_OPTIONS = 0;

	int GENERATOR = 1;

	int ADVISE_MODEL_ONTOLOGY_ADAPTER = 2;

	int SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT = 3;

	int PERFORMANCE_VARIABLES_MODEL_ADVISE_META_GENERATOR = 4;

	int SIMULATOR_ADVISE_META_GENERATOR = 5;

	int SET_STUDY_ADVISE_META_GENERATOR = 6;

	int GENERATOR_OPTIONS__ADVISE_MMODEL = 0;

	int GENERATOR_OPTIONS__DESTINATION_PROJECT = 1;

	int GENERATOR_OPTIONS__GEN_ADVISE_MODEL = 2;

	int GENERATOR_OPTIONS__GEN_PV_MODEL = 3;

	int GENERATOR_OPTIONS__GEN_RANGE_STUDY = 4;

	int GENERATOR_OPTIONS__GEN_SIMULATOR = 5;

	int GENERATOR_OPTIONS__CONFIGS = 6;

	int GENERATOR_OPTIONS__NEW_COMP_NAME = 7;

	int GENERATOR_OPTIONS__START_SIMULATION = 8;

	int GENERATOR__GEN_OPTIONS = 0;

	int GENERATOR__ADVISE_MODELS = 1;

	int GENERATOR__MESSAGES = 2;

	int ADVISE_MODEL_ONTOLOGY_ADAPTER__AEG_URI = 0;

	int ADVISE_MODEL_ONTOLOGY_ADAPTER__ADVISE_MMODEL = 1;

	int SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__COMPONENTS = 0;

	int SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__RELATIONSHIPS = 1;

	int SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__NODES = 2;

	int SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__ARCS = 3;

	int PERFORMANCE_VARIABLES_MODEL_ADVISE_META_GENERATOR__ADVISE_MMODEL = 0;

	int SIMULATOR_ADVISE_META_GENERATOR__ADVISE_MMODEL = 0;

	int SET_STUDY_ADVISE_META_GENERATOR__ADVISE_MMODEL = 0;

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
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent each class, each
	 * feature of each class and each enum. <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		EClass GENERATOR_OPTIONS = eINSTANCE.getGeneratorOptions();

		EReference GENERATOR_OPTIONS__ADVISE_MMODEL = eINSTANCE.getGeneratorOptions_AdviseMModel();

		EAttribute GENERATOR_OPTIONS__DESTINATION_PROJECT = eINSTANCE.getGeneratorOptions_DestinationProject();

		EAttribute GENERATOR_OPTIONS__GEN_ADVISE_MODEL = eINSTANCE.getGeneratorOptions_GenAdviseModel();

		EAttribute GENERATOR_OPTIONS__GEN_PV_MODEL = eINSTANCE.getGeneratorOptions_GenPVModel();

		EAttribute GENERATOR_OPTIONS__GEN_RANGE_STUDY = eINSTANCE.getGeneratorOptions_GenRangeStudy();

		EAttribute GENERATOR_OPTIONS__GEN_SIMULATOR = eINSTANCE.getGeneratorOptions_GenSimulator();

		EReference GENERATOR_OPTIONS__CONFIGS = eINSTANCE.getGeneratorOptions_Configs();

		EAttribute GENERATOR_OPTIONS__NEW_COMP_NAME = eINSTANCE.getGeneratorOptions_NewCompName();

		EAttribute GENERATOR_OPTIONS__START_SIMULATION = eINSTANCE.getGeneratorOptions_StartSimulation();

		EClass GENERATOR = eINSTANCE.getGenerator();

		EReference GENERATOR__GEN_OPTIONS = eINSTANCE.getGenerator_GenOptions();

		EReference GENERATOR__ADVISE_MODELS = eINSTANCE.getGenerator_AdviseModels();

		EAttribute GENERATOR__MESSAGES = eINSTANCE.getGenerator_Messages();

		EClass ADVISE_MODEL_ONTOLOGY_ADAPTER = eINSTANCE.getAdviseModelOntologyAdapter();

		EAttribute ADVISE_MODEL_ONTOLOGY_ADAPTER__AEG_URI = eINSTANCE.getAdviseModelOntologyAdapter_AegUri();

		EReference ADVISE_MODEL_ONTOLOGY_ADAPTER__ADVISE_MMODEL = eINSTANCE.getAdviseModelOntologyAdapter_AdviseMModel();

		EClass SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT = eINSTANCE.getSystemDiagramInfluencedAEGLayout();

		EReference SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__COMPONENTS = eINSTANCE.getSystemDiagramInfluencedAEGLayout_Components();

		EReference SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__RELATIONSHIPS = eINSTANCE.getSystemDiagramInfluencedAEGLayout_Relationships();

		EReference SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__NODES = eINSTANCE.getSystemDiagramInfluencedAEGLayout_Nodes();

		EReference SYSTEM_DIAGRAM_INFLUENCED_AEG_LAYOUT__ARCS = eINSTANCE.getSystemDiagramInfluencedAEGLayout_Arcs();

		EClass PERFORMANCE_VARIABLES_MODEL_ADVISE_META_GENERATOR = eINSTANCE.getPerformanceVariablesModelAdviseMetaGenerator();

		EReference PERFORMANCE_VARIABLES_MODEL_ADVISE_META_GENERATOR__ADVISE_MMODEL = eINSTANCE.getPerformanceVariablesModelAdviseMetaGenerator_AdviseMModel();

		EClass SIMULATOR_ADVISE_META_GENERATOR = eINSTANCE.getSimulatorAdviseMetaGenerator();

		EReference SIMULATOR_ADVISE_META_GENERATOR__ADVISE_MMODEL = eINSTANCE.getSimulatorAdviseMetaGenerator_AdviseMModel();

		EClass SET_STUDY_ADVISE_META_GENERATOR = eINSTANCE.getSetStudyAdviseMetaGenerator();

		EReference SET_STUDY_ADVISE_META_GENERATOR__ADVISE_MMODEL = eINSTANCE.getSetStudyAdviseMetaGenerator_AdviseMModel();

	}

} //GeneratorPackage
