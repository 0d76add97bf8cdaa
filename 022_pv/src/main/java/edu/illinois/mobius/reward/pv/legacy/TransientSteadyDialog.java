/*
 * Built on BaseDialog, this dialog asks whether an imported variable should be a transient or a
 * steady-state variable. The constructor relabels the inherited left and right buttons. It also
 * adds two more buttons, "All Transient" and "All Steady", and lays out the question across two
 * labels. Those two extra buttons store answer 3 or 4 in the DialogAnswer and then close the
 * dialog.
 */
package edu.illinois.mobius.reward.pv.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.BaseDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TransientSteadyDialog extends BaseDialog
{
    
    private static final long serialVersionUID = 7725857467831401803L;
    protected Insets TransientAllInset;
    protected Insets SteadyAllInset;
    protected MobiusButton AllTransientButton;
    protected MobiusButton AllSteadyButton;
    protected MobiusLabel Message2;
    protected Insets Message2Insets;


    public TransientSteadyDialog(Frame ParentFrame,String Variable,DialogAnswer TheResponse)
    {
        // The question is split over two labels: the inherited Message holds the first half, built
        // from the variable name, and Message2 finishes it.
        super(ParentFrame,"PV Importing","Should Variable " + Variable + " be a",TheResponse);

        Message2 = new MobiusLabel("Transient or Steady State Variable?");
        // Message2Insets points at the same Insets object as messageInsets, not a copy, so a
        // change to one shifts the spacing of both labels.
        Message2Insets = messageInsets;

        LeftButton.setLabel("Transient");
        LeftButton.correctSize();
        RightButton.setLabel("SteadyState");
        RightButton.correctSize();
        AllTransientButton = new MobiusButton("All Transient");
        // Each Insets object is shared by two buttons: Left and All Transient use this one, while
        // Right and All Steady use the one with the wider right edge.
        TransientAllInset = new Insets(20,2,10,2);
        AllSteadyButton = new MobiusButton("All Steady");
        SteadyAllInset = new Insets(20,2,10,10);
        Add(Message,1,4,1,0,1.0,1.0,10,1,messageInsets);
        // setVisible narrows the first message to column 1 and puts Left and Right in row 1, so
        // the rest of the question goes beside it in row 0.
        Add(Message2,1,2,2,0,1.0,1.0,10,1,Message2Insets);
        Add(LeftButton,1,1,0,1,0.0,0.0,13,0,TransientAllInset);
        Add(RightButton,1,1,1,1,0.0,0.0,13,0,SteadyAllInset);
        Add(AllTransientButton,1,1,2,1,0.0,0.0,13,0,TransientAllInset);
        Add(AllSteadyButton,1,1,3,1,0.0,0.0,13,0,SteadyAllInset);
        // Only the two extra buttons are wired here; lSymButtonAction is already set because field
        // initializers run before this constructor body.
        AllTransientButton.addActionListener(lSymButtonAction);
        AllSteadyButton.addActionListener(lSymButtonAction);
    }



    SymButtonAction lSymButtonAction = new SymButtonAction();

	class SymButtonAction implements ActionListener {

        @Override
		public void actionPerformed(ActionEvent event)
        {

            // Sources are compared by identity, so events from any other component fall through
            // both checks and do nothing.
            Object object = event.getSource();
            if (object == AllTransientButton)
                AllTransientButtonClicked();
            else if (object == AllSteadyButton)
                AllSteadyButtonClicked();
        }
    }

    public void AllTransientButtonClicked()
    {
        // With no DialogAnswer the click records nothing but still closes the dialog; the same
        // holds for All Steady with code 4.
        if (Response != null)
            Response.setAnswer(3);
        this.dispose();
    }

    public void AllSteadyButtonClicked()
    {
        if (Response != null)
            Response.setAnswer(4);
        this.dispose();

    }
}
