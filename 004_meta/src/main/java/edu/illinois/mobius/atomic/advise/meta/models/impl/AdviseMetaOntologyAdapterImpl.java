package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMetaOntologyAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OOntology;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Meta Ontology Adapter</b></em>'. <!-- end-user-doc -->
 *
 * @generated
 */
public class AdviseMetaOntologyAdapterImpl extends EObjectImpl implements
        AdviseMetaOntologyAdapter {
    protected AdviseMetaOntologyAdapterImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return AdviseMPackage.Literals.ADVISE_META_ONTOLOGY_ADAPTER;
    }

    /**
     * The ontology is taken from the containing atomic model.
     */
    @Override
    public OOntology getOntology() {

        return ((AdviseMAtomicModel) this.eContainer()).getOntology();
    }

    @Override
    public void setOntology(OOntology ont) {
        // This should not happen! we have the model as the owner for this
        // adapter.
    }

    /**
     * Resolves the connections of every attack step instance in the
     * ontology's instance model.
     *
     * @return always null
     */
    @Override
    public String generateAttackExecutionGraph() {
    	OInstanceModel im = this.getOntology().getInstanceModel();
    	
    	for (OInstance i : im.getInstances()) {
    		if (i instanceof OAttackStepInstance) {
    			((OAttackStepInstance)i).resolveConnections();
    		}
    	}
    	return null;
    }
    
} // AdviseMetaOntologyAdapterImpl
