/*
 * Mutable holder through which a dialog returns the user's choice to its caller; it starts at -1
 * until a handler stores an answer.
 */
package edu.illinois.mobius.legacy.Mobius.Utils.Dialogs;

public class DialogAnswer {

	public static final int OK =1;
	public static final int CANCEL = 2;
	
	/**
	 * YES has the same value as OK, so isYes and isOK accept the same stored answer.
	 */
	public static final int YES =1;
	public static final int NO =4;
	
	int	theAnswer;
	
	public DialogAnswer() {
		super();
		// -1 matches no constant, so all three checks return false until an answer is set.
		this.setAnswer(-1);
	} // Constructor
	
	public void setAnswer(int NewAnswer) {
		this.theAnswer = NewAnswer;
	} // SetAnswer
	
	public int getAnswer() {
		return this.theAnswer;
	} // GetAnswer
	
	public boolean isOK() {
		if (this.theAnswer == DialogAnswer.OK)
			return true;
		else	
			return false;
	}
	
	public boolean isYes() {
		if (this.theAnswer == DialogAnswer.OK)
			return true;
		else	
			return false;
	}
	
	public boolean wasCanceled() {
		if (this.theAnswer == DialogAnswer.CANCEL)
			return true;
		else	
			return false;
	}
	
} // DialogAnswer
