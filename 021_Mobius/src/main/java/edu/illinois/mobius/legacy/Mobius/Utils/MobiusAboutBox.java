package edu.illinois.mobius.legacy.Mobius.Utils;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Globals.Globals;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class MobiusAboutBox extends JDialog
	implements ActionListener
{
	private static final long serialVersionUID = -5442995785343839656L;

	public MobiusAboutBox(Frame TheParentFrame, String TheTitle, String TheEditor)
	{
		// The cast picks the four-argument constructor with no extra lines.
		this(TheParentFrame, TheTitle, TheEditor, (Vector<String>)null);
	}
	
	public MobiusAboutBox(Frame TheParentFrame, String TheTitle, String TheEditor, Vector<String> TheAdditional)
	{
		// The `true` argument makes the dialog modal, so showing it blocks input to the parent
		// until it is closed.
		super(TheParentFrame, Globals.getName()+" "+TheTitle, true);
		getContentPane().setLayout(new GridBagLayout());
		JLabel EditorLabel = new JLabel(Globals.getName()+" "+TheEditor+
				" Version "+Globals.getVersion());
		SwingHelper.add(this, EditorLabel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 10, 0, 10));

		JLabel SchoolLabel = new JLabel("Example University, Sampleville");
		SwingHelper.add(this, SchoolLabel, 1, 1, 0, 3, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 10));

		Calendar c = Calendar.getInstance();
		int CurrentYear = c.get(Calendar.YEAR);

		JLabel CopyrightLabel = new JLabel("Copyright"+ '\u00A9'+" 1994-"+
				CurrentYear+" Example Org "+
				"and Contributors,");
		SwingHelper.add(this, CopyrightLabel, 1, 1, 0, 4, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 10));

		JLabel CopyrightLabel2 = new JLabel("and Jane Example");
		SwingHelper.add(this, CopyrightLabel2, 1, 1, 0, 5, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 10));

		JLabel GroupLabel = new JLabel("from the Sample Modeling Lab");
		SwingHelper.add(this, GroupLabel, 1, 1, 0, 6, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 10));

		JLabel WebLabel = new JLabel("http://www.tool-updates.example");
		SwingHelper.add(this, WebLabel, 1, 1, 0, 7, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 10));

		JLabel YearLabel = new JLabel("1994-"+CurrentYear);
		SwingHelper.add(this, YearLabel, 1, 1, 0, 8, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 10));
		
		// The fixed labels pass increasing values up to 8 in this argument slot. `pos` continues
		// from 9 so extra lines, then the button, follow them in order.
		int pos = 9;
		if (TheAdditional != null)
		{
			for (Iterator<String>  i = TheAdditional.iterator(); i.hasNext(); )
			{
				JLabel newLabel = new JLabel(i.next());
				SwingHelper.add(this, newLabel, 1, 1, 0, pos++, 1.0, 0.0, GridBagConstraints.CENTER,
						GridBagConstraints.NONE, new Insets(0, 10, 0, 10));

			}
		}
		
		JButton RightButton = new JButton("Close");
		RightButton.addActionListener(this);
		SwingHelper.add(this, RightButton, 1, 1, 0, pos, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 10, 10, 10));

		// `pack` sizes the dialog to its components, so it must come after every add.
		pack();
	}

	/**
	 * Only the Close button registers this listener. The dialog is hidden but not disposed, so it
	 * can be shown again.
	 */
	public void actionPerformed(ActionEvent e)
	{
		setVisible(false);
	}
}
