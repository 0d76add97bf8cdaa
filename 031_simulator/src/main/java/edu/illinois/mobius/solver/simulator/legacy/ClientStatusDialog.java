/*
 * Shows a modal dialog whose title carries the machine's short name, with three left-aligned
 * labels in rows 0 to 2 for its full name, architecture and operating system. All of this is read
 * from the machine returned by the given ProcessorManager. The manager is also kept so that any
 * button action routed to RespondToButtonAction pings it, whichever button sent the action.
 */
package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.core.projects.legacy.MachineInfo;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.BaseDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;

public class ClientStatusDialog extends BaseDialog {
	private static final long serialVersionUID = 8515450546090761126L;
	MobiusButton PingButton;
	/**
	 * Kept only for the ping in RespondToButtonAction.
	 */
	ProcessorManager TheProcManager;

	public ClientStatusDialog(ProcessorManager TheManager, Frame TheParent) {

		super(TheParent, "Client Status: " + TheManager.getProcessor().getShortName(), true);

		MachineInfo TheProcessor = TheManager.getProcessor();
		// the processor object given can contain the info we need

		TheProcManager = TheManager;

		MobiusLabel NameLabel = new MobiusLabel("System Name: " + TheProcessor.getName());
		Add(NameLabel, 1, 1, 0, 0, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(10, 10, 0, 10));

		MobiusLabel ArchLabel = new MobiusLabel("Architecture: " + TheProcessor.getArch());
		Add(ArchLabel, 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 10));

		MobiusLabel OSLabel = new MobiusLabel("Operating System: " + TheProcessor.getOS());
		Add(OSLabel, 1, 1, 0, 2, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 10, 0, 10));
	}

	public void RespondToButtonAction(Object TheObject) {
		TheProcManager.ping();
	}

}
