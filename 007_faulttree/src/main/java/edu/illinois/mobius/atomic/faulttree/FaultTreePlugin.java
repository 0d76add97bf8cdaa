/*
 * Eclipse UI plug-in class that adds nothing to AbstractUIPlugin.
 */
package edu.illinois.mobius.atomic.faulttree;

import org.eclipse.ui.plugin.AbstractUIPlugin;

public class FaultTreePlugin extends AbstractUIPlugin {

}
