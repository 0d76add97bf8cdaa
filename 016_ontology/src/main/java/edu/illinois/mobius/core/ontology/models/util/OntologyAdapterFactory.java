/*
 * Builds EMF adapters for objects of the ontology model by dispatching on each object's model
 * type. createAdapter hands the target to an OntologySwitch, whose cases each call a matching
 * createXAdapter method; defaultCase calls createEObjectAdapter. Every one of these create methods
 * returns null here, so the factory yields no adapters until a subclass overrides the methods for
 * the types it wants to handle. The package checked by isFactoryForType sits in a static field
 * shared by all instances.
 */
package edu.illinois.mobius.core.ontology.models.util;

import edu.illinois.mobius.core.ontology.models.AffectedCollection;
import edu.illinois.mobius.core.ontology.models.AffectedElement;
import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.OAttributeInstance;
import edu.illinois.mobius.core.ontology.models.OAttributeWrapperClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OInstanceModelPartition;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;
import edu.illinois.mobius.core.ontology.models.ORelationshipInstance;
import edu.illinois.mobius.core.ontology.models.OntologyListener;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.ontology.models.PCAnd;
import edu.illinois.mobius.core.ontology.models.PCComponent;
import edu.illinois.mobius.core.ontology.models.PCElement;
import edu.illinois.mobius.core.ontology.models.PCGlobal;
import edu.illinois.mobius.core.ontology.models.PCOr;
import edu.illinois.mobius.core.ontology.models.PCRelationship;
import edu.illinois.mobius.core.ontology.models.PathCondition;
import edu.illinois.mobius.core.ontology.models.PreconditionCollection;
import edu.illinois.mobius.core.ontology.models.PreconditionElement;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class OntologyAdapterFactory extends AdapterFactoryImpl
{
	/**
	 * Static, so every factory instance compares against the same package object. It is filled in
	 * by the first constructor call.
	 */
	protected static OntologyPackage modelPackage;

	public OntologyAdapterFactory()
	{
		// Only the first construction assigns the package; later instances leave the stored value
		// alone.
		if (modelPackage == null)
		{
			modelPackage = OntologyPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object)
	{
		// Accepts the package object itself, or any EObject whose EClass belongs to this package.
		// Objects of other packages, and anything that is not an EObject, give false.
		if (object == modelPackage)
		{
			return true;
		}
		if (object instanceof EObject)
		{
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * Each case ignores its argument and only delegates to a create method, so overriding that one
	 * method is the sole hook a subclass needs per type. The target is not passed on; the factory
	 * base class attaches the returned adapter to it.
	 */
	protected OntologySwitch<Adapter> modelSwitch = new OntologySwitch<Adapter>()
	{
		@Override
		public Adapter caseOOntology(OOntology object)
		{
			return createOOntologyAdapter();
		}

		@Override
		public Adapter caseOInstanceModel(OInstanceModel object)
		{
			return createOInstanceModelAdapter();
		}

		@Override
		public Adapter caseOComponentClass(OComponentClass object)
		{
			return createOComponentClassAdapter();
		}

		@Override
		public Adapter caseOComponentInstance(OComponentInstance object)
		{
			return createOComponentInstanceAdapter();
		}

		@Override
		public Adapter caseORelationshipClass(ORelationshipClass object)
		{
			return createORelationshipClassAdapter();
		}

		@Override
		public Adapter caseORelationshipInstance(ORelationshipInstance object)
		{
			return createORelationshipInstanceAdapter();
		}

		@Override
		public Adapter caseOAttributeInstance(OAttributeInstance object)
		{
			return createOAttributeInstanceAdapter();
		}

		@Override
		public Adapter caseOAttributeClass(OAttributeClass object)
		{
			return createOAttributeClassAdapter();
		}

		@Override
		public Adapter caseOInstance(OInstance object)
		{
			return createOInstanceAdapter();
		}

		@Override
		public Adapter caseOClass(OClass object)
		{
			return createOClassAdapter();
		}

		@Override
		public Adapter caseODependentObjectClass(ODependentObjectClass object)
		{
			return createODependentObjectClassAdapter();
		}

		@Override
		public Adapter caseODependentObjectInstance(ODependentObjectInstance object)
		{
			return createODependentObjectInstanceAdapter();
		}

		@Override
		public Adapter casePreconditionElement(PreconditionElement object)
		{
			return createPreconditionElementAdapter();
		}

		@Override
		public Adapter caseAffectedElement(AffectedElement object)
		{
			return createAffectedElementAdapter();
		}

		@Override
		public Adapter caseElementCollection(ElementCollection object)
		{
			return createElementCollectionAdapter();
		}

		@Override
		public Adapter casePreconditionCollection(PreconditionCollection object)
		{
			return createPreconditionCollectionAdapter();
		}

		@Override
		public Adapter caseAffectedCollection(AffectedCollection object)
		{
			return createAffectedCollectionAdapter();
		}

		@Override
		public Adapter casePCAnd(PCAnd object)
		{
			return createPCAndAdapter();
		}

		@Override
		public Adapter casePCOr(PCOr object)
		{
			return createPCOrAdapter();
		}

		@Override
		public Adapter casePCRelationship(PCRelationship object)
		{
			return createPCRelationshipAdapter();
		}

		@Override
		public Adapter casePCComponent(PCComponent object)
		{
			return createPCComponentAdapter();
		}

		@Override
		public Adapter casePCElement(PCElement object)
		{
			return createPCElementAdapter();
		}

		@Override
		public Adapter casePathCondition(PathCondition object)
		{
			return createPathConditionAdapter();
		}

		@Override
		public Adapter casePCGlobal(PCGlobal object)
		{
			return createPCGlobalAdapter();
		}

		@Override
		public Adapter caseOInstanceModelPartition(OInstanceModelPartition object)
		{
			return createOInstanceModelPartitionAdapter();
		}

		@Override
		public Adapter caseOntologyListener(OntologyListener object)
		{
			return createOntologyListenerAdapter();
		}

		@Override
		public Adapter caseOPackage(OPackage object)
		{
			return createOPackageAdapter();
		}

		@Override
		public Adapter caseOAttributeWrapperClass(OAttributeWrapperClass object)
		{
			return createOAttributeWrapperClassAdapter();
		}

		// Entries of the OInstance-to-String map are model objects too, so they reach the switch
		// and get their own case, typed as Map.Entry.
		@Override
		public Adapter caseOInstanceToEStringMap(Map.Entry<OInstance, String> object)
		{
			return createOInstanceToEStringMapAdapter();
		}

		// Same arrangement for entries of the OClass-to-String map.
		@Override
		public Adapter caseOClassToEStringMap(Map.Entry<OClass, String> object)
		{
			return createOClassToEStringMapAdapter();
		}

		// Reached for an object that no specific case handled. It also yields null unless
		// createEObjectAdapter is overridden.
		@Override
		public Adapter defaultCase(EObject object)
		{
			return createEObjectAdapter();
		}
	};

	@Override
	public Adapter createAdapter(Notifier target)
	{
		// Casts the target to EObject, so a Notifier that is not an EObject throws
		// ClassCastException here; isFactoryForType returns false for such objects.
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Returns null, so unless it is overridden an OOntology gets no adapter from this method. The
	 * same default holds for each create method below.
	 */
	public Adapter createOOntologyAdapter()
	{
		return null;
	}

	public Adapter createOInstanceModelAdapter()
	{
		return null;
	}

	public Adapter createOComponentClassAdapter()
	{
		return null;
	}

	public Adapter createOComponentInstanceAdapter()
	{
		return null;
	}

	public Adapter createORelationshipClassAdapter()
	{
		return null;
	}

	public Adapter createORelationshipInstanceAdapter()
	{
		return null;
	}

	public Adapter createOAttributeInstanceAdapter()
	{
		return null;
	}

	public Adapter createOAttributeClassAdapter()
	{
		return null;
	}

	public Adapter createOInstanceAdapter()
	{
		return null;
	}

	public Adapter createOClassAdapter()
	{
		return null;
	}

	public Adapter createODependentObjectClassAdapter()
	{
		return null;
	}

	public Adapter createODependentObjectInstanceAdapter()
	{
		return null;
	}

	public Adapter createPreconditionElementAdapter()
	{
		return null;
	}

	public Adapter createAffectedElementAdapter()
	{
		return null;
	}

	public Adapter createElementCollectionAdapter()
	{
		return null;
	}

	public Adapter createPreconditionCollectionAdapter()
	{
		return null;
	}

	public Adapter createAffectedCollectionAdapter()
	{
		return null;
	}

	public Adapter createPCAndAdapter()
	{
		return null;
	}

	public Adapter createPCOrAdapter()
	{
		return null;
	}

	/**
	 * Overriding this method is how a subclass attaches behavior to relationship conditions such
	 * as those built by PCRelationshipImpl.
	 */
	public Adapter createPCRelationshipAdapter()
	{
		return null;
	}

	public Adapter createPCComponentAdapter()
	{
		return null;
	}

	public Adapter createPCElementAdapter()
	{
		return null;
	}

	/**
	 * Hook for PathCondition, the base type that PCRelationship and the condition tree in
	 * PathConditionImpl build on.
	 */
	public Adapter createPathConditionAdapter()
	{
		return null;
	}

	public Adapter createPCGlobalAdapter()
	{
		return null;
	}

	public Adapter createOInstanceModelPartitionAdapter()
	{
		return null;
	}

	public Adapter createOntologyListenerAdapter()
	{
		return null;
	}

	public Adapter createOPackageAdapter()
	{
		return null;
	}

	public Adapter createOAttributeWrapperClassAdapter()
	{
		return null;
	}

	/**
	 * Hook for entries of the OInstance-to-String map, null by default.
	 */
	public Adapter createOInstanceToEStringMapAdapter()
	{
		return null;
	}

	public Adapter createOClassToEStringMapAdapter()
	{
		return null;
	}

	/**
	 * Fallback for any model object that has no more specific adapter. Because it also returns
	 * null, a target from this package gets no adapter at all by default.
	 */
	public Adapter createEObjectAdapter()
	{
		return null;
	}

}
