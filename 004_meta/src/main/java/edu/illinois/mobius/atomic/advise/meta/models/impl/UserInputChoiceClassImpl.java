/*
 * Defines a user-input class whose allowed answers are the ontology's dependent object instances,
 * narrowed by two kinds of restriction: named root categories and explicit ontology classes.
 * getPossibleDependentObjectInstances walks the ontology's instance model, keeps each instance
 * that matches either restriction, and sorts the result case-insensitively by long name. Root
 * names become metamodel EClasses through a static map built on first use. Setting the label also
 * derives the name with a " (choice)" suffix.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class UserInputChoiceClassImpl extends UserInputClassImpl implements UserInputChoiceClass {
    /**
     * Shared by every instance and null until GetRootNameToEClassMap first builds it.
     */
    private static HashMap<String, EClass> rootNameToEClass;
    /**
     * initializeEClassMap pairs each array position with one EClass, so the order of these names
     * must match the order of the puts there.
     */
    private static final String[] rootElements = new String[] { "Access", "Knowledge", "Skill",
            "System State Variable", "Attack Step", "Goal" };

    private static void initializeEClassMap() {
        rootNameToEClass = new HashMap<String, EClass>();
        rootNameToEClass.put(rootElements[0], AdviseMPackage.Literals.OACCESS_CLASS);
        rootNameToEClass.put(rootElements[1], AdviseMPackage.Literals.OKNOWLEDGE_CLASS);
        rootNameToEClass.put(rootElements[2], AdviseMPackage.Literals.OSKILL_CLASS);
        rootNameToEClass.put(rootElements[3], AdviseMPackage.Literals.OSYSTEM_SV_CLASS);
        rootNameToEClass.put(rootElements[4], AdviseMPackage.Literals.OATTACK_STEP_CLASS);
        rootNameToEClass.put(rootElements[5], AdviseMPackage.Literals.OGOAL_CLASS);
    }

    private static HashMap<String, EClass> GetRootNameToEClassMap() {
        // Builds the map on the first lookup; every later call returns the same map.
        if (rootNameToEClass == null) {
            initializeEClassMap();
        }

        return rootNameToEClass;
    }

    // Feature IDs: 4 = classRestrictions, 5 = rootClassRestrictions

    /**
     * The cached value of the '{@link #getClassRestrictions() <em>Class Restrictions</em>}' reference list.
     */
    protected EList<OClass> classRestrictions;

    /**
     * The cached value of the '{@link #getRootClassRestrictions() <em>Root Class Restrictions</em>}' attribute list.
     */
    protected EList<String> rootClassRestrictions;

    protected UserInputChoiceClassImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return AdviseMPackage.Literals.USER_INPUT_CHOICE_CLASS;
    }

    public EList<OClass> getClassRestrictions() {
        if (classRestrictions == null) {
            classRestrictions = new EObjectResolvingEList<OClass>(OClass.class, this, 4);
        }
        return classRestrictions;
    }

    public EList<String> getRootClassRestrictions() {
        if (rootClassRestrictions == null) {
            // A unique list, so a root name added twice is stored once; feature ID 5.
            rootClassRestrictions = new EDataTypeUniqueEList<String>(String.class, this, 5);
        }
        return rootClassRestrictions;
    }

    public EList<ODependentObjectInstance> getPossibleDependentObjectInstances() {
        BasicEList<ODependentObjectInstance> ret = new BasicEList<ODependentObjectInstance>();

        // Only ODependentObjectInstance entries are considered; every other kind of instance in
        // the model is skipped.
        for (OInstance i : getOntology().getInstanceModel().getInstances()) {
            if (i instanceof ODependentObjectInstance) {
                ODependentObjectInstance doi = (ODependentObjectInstance) i;

                boolean alreadyAdded = false;

                // First pass: a root name missing from the map gives null and is skipped,
                // otherwise isInstance tests whether the instance's OClass object is of that
                // metamodel class, and the break stops one instance being added once per matching
                // root.
                for (String root : getRootClassRestrictions()) {
                    EClass ec = GetRootNameToEClassMap().get(root);

                    if (ec != null && ec.isInstance(doi.getOClass())) {
                        alreadyAdded = true;
                        ret.add(doi);
                        break;
                    }
                }

                // The second pass runs only when no root matched, so an instance covered by both
                // kinds of restriction appears once; classes are compared by identity, not by
                // name.
                if (!alreadyAdded) {
                    for (OClass oc : getClassRestrictions()) {
                        if (doi.getOClass() == oc) {
                            ret.add(doi);
                        }
                    }
                }
            }
        }

        // Sorting ignores case, so long names "beta" and "Gamma" come out as beta then Gamma even
        // though uppercase letters sort first in plain string order.
        ECollections.sort(ret, new Comparator<ODependentObjectInstance>() {
            @Override
            public int compare(ODependentObjectInstance o1, ODependentObjectInstance o2) {
                return String.CASE_INSENSITIVE_ORDER.compare(o1.getLongName(), o2.getLongName());
            }
        });

        return ret;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 4:
            return getClassRestrictions();
        case 5:
            return getRootClassRestrictions();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 4:
            getClassRestrictions().clear();
            getClassRestrictions().addAll((Collection<? extends OClass>) newValue);
            return;
        case 5:
            getRootClassRestrictions().clear();
            getRootClassRestrictions().addAll((Collection<? extends String>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 4:
            getClassRestrictions().clear();
            return;
        case 5:
            getRootClassRestrictions().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 4:
            // As with root names below, an empty list counts as unset.
            return classRestrictions != null && !classRestrictions.isEmpty();
        case 5:
            return rootClassRestrictions != null && !rootClassRestrictions.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy reports only the inherited text, since its own fields are not loaded.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (rootClassRestrictions: ");
        result.append(rootClassRestrictions);
        result.append(')');
        return result.toString();
    }

    @Override
    public void setLabel(String newLabel) {
        super.setLabel(newLabel);
        // Runs super first so getLabel already returns the new value; label "Target" gives name
        // "Target (choice)", a null label gives a null name, and because eUnset of the label calls
        // setLabel, unsetting it also clears the name.
        setName(getLabel() == null ? null : getLabel() + " (choice)");
    }

}
