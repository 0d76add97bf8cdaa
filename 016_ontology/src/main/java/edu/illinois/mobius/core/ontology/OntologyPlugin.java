package edu.illinois.mobius.core.ontology;

import edu.illinois.mobius.core.ontology.models.impl.OntologyPackageImpl;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * @generated
 */
public class OntologyPlugin extends AbstractUIPlugin {

    /**
     * @generated
     */
    public static final String PLUGIN_ID = "edu.illinois.mobius.core.ontology";
    
    private static OntologyPlugin plugin;
    
    /**
     * @generated
     */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
        OntologyPackageImpl.init();
        plugin = this;
	}
	
	@Override
	public void stop(BundleContext context) throws Exception {
		plugin=null;
        super.stop(context);
	}
	
	public static OntologyPlugin getDefault() {
		return plugin;
	}
	
	public static Image getImage(String imageName) {
		ImageRegistry imageRegistry = plugin.getImageRegistry();
		Image image=imageRegistry.get(imageName);
		if (image==null) {
			image = imageDescriptorFromPlugin(PLUGIN_ID, imageName).createImage();
			imageRegistry.put(imageName, image);
		}
		return image;
	}
}
