package edu.illinois.mobius.core.util;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * This is an OSGI bundle activator. It is setup as a basic skeleton and has no code inside to start/stop a bundle.
 */
public class UtilActivator implements BundleActivator {

    /*
     * (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext bundleContext) throws Exception {
    }

    /*
     * (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext bundleContext) throws Exception {
    }
}
