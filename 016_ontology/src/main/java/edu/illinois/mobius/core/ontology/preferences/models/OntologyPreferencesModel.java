/*
 * Reads the ontology preference store once and keeps the base URL as a snapshot. A model that
 * already exists does not see later changes to the store, so call GetFromPreferences again to get
 * a fresh value.
 */
package edu.illinois.mobius.core.ontology.preferences.models;

import edu.illinois.mobius.core.ontology.OntologyPlugin;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Ontology preferences: the base URL under which new packages are named.
 */
public class OntologyPreferencesModel
{
    public static final String P_URL_BASE = "urlBase";

    public static final String DEFAULT_URL_BASE = "http://www.mobius.illinois.edu/ontology";

    private String urlBase;

    private OntologyPreferencesModel()
    {}

    public static OntologyPreferencesModel GetFromPreferences()
    {
        OntologyPreferencesModel m = new OntologyPreferencesModel();
        IPreferenceStore store = OntologyPlugin.getDefault().getPreferenceStore();
        // Setting the default before the read makes getString return DEFAULT_URL_BASE when no
        // value has been stored.
        store.setDefault(P_URL_BASE, DEFAULT_URL_BASE);
        m.urlBase = store.getString(P_URL_BASE);
        return m;
    }

    public String getURLBase()
    {
        return urlBase;
    }
}
