/*
 * Implements a path-condition node that names a relationship class and a direction. It builds on
 * the child-condition list it inherits from PathConditionImpl. The relationship class is a
 * non-containment reference that may be a proxy, and it is resolved lazily when read. The
 * direction is an enum that never holds null and defaults to EITHER. Each setter fires an EMF SET
 * notification. The reflective eGet, eSet, eUnset and eIsSet methods route this class's two
 * feature IDs to those accessors and pass any other ID up to the parent.
 */
package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.ORelationshipClass;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.ontology.models.PCRelationship;
import edu.illinois.mobius.core.ontology.models.RelationshipDirection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PCRelationshipImpl extends PathConditionImpl implements PCRelationship
{
	/**
	 * May hold an unresolved proxy. Read it through getRelationshipClass to get the loaded object,
	 * or through basicGetRelationshipClass to avoid loading it.
	 */
	protected ORelationshipClass relationshipClass;


	/**
	 * The fallback direction, used both for a fresh object and whenever null or eUnset would
	 * otherwise leave the field empty.
	 */
	protected static final RelationshipDirection DIRECTION_EDEFAULT = RelationshipDirection.EITHER;

	protected RelationshipDirection direction = DIRECTION_EDEFAULT;

	protected PCRelationshipImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return OntologyPackage.Literals.PC_RELATIONSHIP;
	}

	public ORelationshipClass getRelationshipClass()
	{
		// Resolves a proxy in place by overwriting the field with the loaded object. A RESOLVE
		// notification goes out only when resolution produced a different object, so a proxy that
		// cannot be resolved stays as it is and no notification is sent.
		if (relationshipClass != null && relationshipClass.eIsProxy())
		{
			InternalEObject oldRelationshipClass = (InternalEObject) relationshipClass;
			relationshipClass = (ORelationshipClass) eResolveProxy(oldRelationshipClass);
			if (relationshipClass != oldRelationshipClass)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							OntologyPackage.PC_RELATIONSHIP__RELATIONSHIP_CLASS, oldRelationshipClass,
							relationshipClass));
			}
		}
		return relationshipClass;
	}

	public ORelationshipClass basicGetRelationshipClass()
	{
		return relationshipClass;
	}

	public void setRelationshipClass(ORelationshipClass newRelationshipClass)
	{
		ORelationshipClass oldRelationshipClass = relationshipClass;
		relationshipClass = newRelationshipClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OntologyPackage.PC_RELATIONSHIP__RELATIONSHIP_CLASS, oldRelationshipClass,
					relationshipClass));
	}

	public RelationshipDirection getDirection()
	{
		return direction;
	}

	public void setDirection(RelationshipDirection newDirection)
	{
		RelationshipDirection oldDirection = direction;
		// A null direction is stored as EITHER, so getDirection never returns null. For example,
		// eSet with a null value for this feature ends up here and yields EITHER.
		direction = newDirection == null ? DIRECTION_EDEFAULT : newDirection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OntologyPackage.PC_RELATIONSHIP__DIRECTION, oldDirection, direction));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case OntologyPackage.PC_RELATIONSHIP__RELATIONSHIP_CLASS:
			// The resolve flag decides between loading a proxy reference and returning it raw.
			if (resolve)
				return getRelationshipClass();
			return basicGetRelationshipClass();
		case OntologyPackage.PC_RELATIONSHIP__DIRECTION:
			return getDirection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case OntologyPackage.PC_RELATIONSHIP__RELATIONSHIP_CLASS:
			setRelationshipClass((ORelationshipClass) newValue);
			return;
		case OntologyPackage.PC_RELATIONSHIP__DIRECTION:
			setDirection((RelationshipDirection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case OntologyPackage.PC_RELATIONSHIP__RELATIONSHIP_CLASS:
			setRelationshipClass((ORelationshipClass) null);
			return;
		case OntologyPackage.PC_RELATIONSHIP__DIRECTION:
			setDirection(DIRECTION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case OntologyPackage.PC_RELATIONSHIP__RELATIONSHIP_CLASS:
			return relationshipClass != null;
		case OntologyPackage.PC_RELATIONSHIP__DIRECTION:
			// Compares against the default, so a direction explicitly set to EITHER reports as
			// unset, just like one never set.
			return direction != DIRECTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		// For a resolved object, the text is the parent's string plus, for example, " (direction:
		// EITHER)". The relationship class is not included.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (direction: ");
		result.append(direction);
		result.append(')');
		return result.toString();
	}

} //PCRelationshipImpl
