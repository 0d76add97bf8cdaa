/*
 * Adversary data holding a horizon and a cost of detection, both kept as strings.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Advise adversary.
 */
public interface OAdversary extends EObject {
    String getHorizon();


    void setHorizon(String value);


    String getCostOfDetection();


    void setCostOfDetection(String value);
}
