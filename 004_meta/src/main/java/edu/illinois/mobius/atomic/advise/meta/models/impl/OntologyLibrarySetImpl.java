/*
 * Holds an EMF object that groups ontology library entries with one reference to an atomic model,
 * and copies library URLs to and from a JFace preference store. The typed getters create the
 * library list lazily and resolve the model proxy on read. The reflective eGet, eSet, eUnset and
 * eIsSet switches send feature IDs 0 and 1 to those same accessors, so reflective and typed access
 * behave alike. The static preference helpers need no instance: InitializeDefaults gives the count
 * key a default, SaveLibrariesToPreferences writes a count plus one numbered key per library, and
 * GetLibrariesFromPreferences reads them back in the same order.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrary;
import edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrarySet;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.jface.preference.IPreferenceStore;

public class OntologyLibrarySetImpl extends EObjectImpl implements OntologyLibrarySet {
    // Feature IDs: 0 = libraries, 1 = adviseMModel
    protected EList<OntologyLibrary> libraries;

    /**
     * The cached value of the '{@link #getAdviseMModel() <em>Advise MModel</em>}' reference.
     */
    protected AdviseMAtomicModel adviseMModel;

    protected OntologyLibrarySetImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return AdviseMPackage.Literals.ONTOLOGY_LIBRARY_SET;
    }

    public EList<OntologyLibrary> getLibraries() {
        if (libraries == null) {
            // Created on first call, so the list exists only once something asks for it; passing 0
            // as the feature ID makes changes to the list notify as the libraries feature, and the
            // resolving list resolves proxy entries when they are read.
            libraries = new EObjectResolvingEList<OntologyLibrary>(OntologyLibrary.class, this, 0);
        }
        return libraries;
    }

    public AdviseMAtomicModel getAdviseMModel() {
        // Only a proxy needs work; the resolved object replaces the cached field so later calls
        // skip resolution, and a RESOLVE notice for feature 1 goes out only when resolution
        // actually produced a different object.
        if (adviseMModel != null && adviseMModel.eIsProxy()) {
            InternalEObject oldAdviseMModel = (InternalEObject) adviseMModel;
            adviseMModel = (AdviseMAtomicModel) eResolveProxy(oldAdviseMModel);
            if (adviseMModel != oldAdviseMModel) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldAdviseMModel,
                            adviseMModel));
            }
        }
        return adviseMModel;
    }

    /**
     * Returns the cached field without proxy resolution, which eGet uses when resolve is false.
     */
    public AdviseMAtomicModel basicGetAdviseMModel() {
        return adviseMModel;
    }

    public void setAdviseMModel(AdviseMAtomicModel newAdviseMModel) {
        AdviseMAtomicModel oldAdviseMModel = adviseMModel;
        adviseMModel = newAdviseMModel;
        // The SET notice carries both old and new values and is sent even when they are the same
        // object.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldAdviseMModel,
                    adviseMModel));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 0:
            return getLibraries();
        case 1:
            if (resolve)
                return getAdviseMModel();
            return basicGetAdviseMModel();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 0:
            // Replacing the whole feature means clearing first and then adding every element, so
            // newValue must be a collection; the cast is unchecked for the element type.
            getLibraries().clear();
            getLibraries().addAll((Collection<? extends OntologyLibrary>) newValue);
            return;
        case 1:
            setAdviseMModel((AdviseMAtomicModel) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 0:
            getLibraries().clear();
            return;
        case 1:
            setAdviseMModel((AdviseMAtomicModel) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 0:
            // A created but empty list counts as unset, the same as a list never created, so after
            // eUnset clears it eIsSet reports false.
            return libraries != null && !libraries.isEmpty();
        case 1:
            return adviseMModel != null;
        }
        return super.eIsSet(featureID);
    }

    public static void InitializeDefaults(IPreferenceStore store) {
        // A zero default makes a store that was never saved to read back as an empty library list.
        store.setDefault("olCount", 0);
    }

    public static ArrayList<OntologyLibrary> GetLibrariesFromPreferences(
            IPreferenceStore preferenceStore) {
        ArrayList<OntologyLibrary> libraries = new ArrayList<OntologyLibrary>();

        // The count decides how many numbered keys are read, from "ol0" up to one below the count.
        int size = preferenceStore.getInt("olCount");

        for (int x = 0; x < size; x++) {
            OntologyLibrary ol = AdviseMFactory.eINSTANCE.createOntologyLibrary();
            // For example, olCount 2 yields two libraries whose URLs come from keys "ol0" and
            // "ol1", in that order.
            ol.setURL(preferenceStore.getString("ol" + x));
            libraries.add(ol);
        }

        return libraries;
    }

    public static void SaveLibrariesToPreferences(ArrayList<OntologyLibrary> libraries,
            IPreferenceStore preferenceStore) {
        // The count is written first; if an earlier save held more libraries, its higher-numbered
        // keys stay in the store but are never read, because reading stops at the stored count.
        preferenceStore.setValue("olCount", libraries.size());

        int x = 0;

        for (OntologyLibrary ol : libraries) {
            preferenceStore.setValue("ol" + x, ol.getURL());
            x++;
        }
    }

}
