/*
 * Graph node for an access that an adversary can hold. It may only connect to Step nodes and
 * shares one lazily created icon across all instances. Attaching it to a graph also adds it to the
 * graph's access collection.
 */
package edu.illinois.mobius.atomic.advise.dep.models;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class Access extends AEMNode {

	private static final long serialVersionUID = 5553760150892673881L;
	private static final int ClassVersion = 1;

	private static Image accessImage;

	/**
	 * Loads the saved fields before attaching, so addAccess is called on a fully loaded node.
	 */
	public Access(SaveFileReader theReader, AttackExecutionGraph aeg) {
		super();
		readObject(theReader);
		addToAEG(aeg);
	}

	public Access(String name) {
		super(name);
	}

	public static String getIconPath() {
		return "icons/access.gif";
	}

	public Image getIcon() {
		// The image is created on the first request and kept in a static field, so every Access
		// shares one Image.
		if (accessImage == null) {
			accessImage = AbstractUIPlugin.imageDescriptorFromPlugin(
					"edu.illinois.mobius.atomic.advise",
					Access.getIconPath()).createImage();
		}
		return accessImage;
	}

	public String toString() {
		return getName();
	}

	@Override
	public void readObject(SaveFileReader theReader) {
		// A block with another class tag leaves this node unchanged; the reader still skips past
		// the block.
		if (theReader.isStartOfClass("edu.illinois.mobius.atomic.advise.model.Access")) {
			super.readObject(theReader);
		}
		theReader.skipToEndOfClassDefinition();	
	}

	@Override
	public void writeObject(SaveFileWriter theWriter) {
		theWriter.writeStartOfClass("edu.illinois.mobius.atomic.advise.model.Access", ClassVersion);
		super.writeObject(theWriter);
		theWriter.writeEndOfClass();
	}

	public boolean addToAEG(AttackExecutionGraph aeg) {
		boolean result = super.addToAEG(aeg);
		// Short-circuits: addAccess runs only if the base attach succeeds, and the base always
		// returns true, so the result is that of addAccess.
		return result && aeg.addAccess(this);
	}

	public static final String GetDefaultName() { return "Access"; }

	public boolean canConnectTo(AEMNode target) {
		return (target instanceof Step);
	}

	public String getType() { return "Access"; }
}
