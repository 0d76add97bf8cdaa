/*
 * Runs a console check of sameInitialState when the constructor is called. It builds short, int
 * and float state variables, switches them between constant and variable initial states, and
 * prints one pass or fail line per comparison. Order matters, because the steps change B and C for
 * the checks that follow.
 */
package edu.illinois.mobius.core.projects.legacy;

public class InitialStateTest {

	public InitialStateTest() {

		ShortStateVariableObject A = new ShortStateVariableObject(7);
		ShortStateVariableObject B = new ShortStateVariableObject(9);
		ShortStateVariableObject C = new ShortStateVariableObject(9);
		IntStateVariableObject D = new IntStateVariableObject();
		FloatStateVariableObject E = new FloatStateVariableObject();
		FloatStateVariableObject F = new FloatStateVariableObject();

		D.setConstantInitialState("7");
		E.setConstantInitialState("67.98");
		F.setConstantInitialState("67.98");

		if (A.sameInitialState(B)) {
			System.out.println("Mismatch Constant State Test: Fail");

		} else {
			System.out.println("Mismatch Constant State Test: Pass");
		}

		if (B.sameInitialState(C)) {
			System.out.println("Similiar Costant State Test: Pass");

		} else {
			System.out.println("Similiar Costant State Test: Fail");
		}
		// B now has a variable initial state while C keeps a constant one, so the pair must
		// differ.
		B.setVariableInitialState("InitialMark");

		if (B.sameInitialState(C)) {
			System.out.println("Costant/Variable Initial State Test: Fail");
		} else {
			System.out.println("Costant/Variable Initial State Test: Pass");
		}

		C.setVariableInitialState("InitialMark");

		if (B.sameInitialState(C)) {
			System.out.println("Similiar Variable Initial State Test: Pass");
		} else {
			System.out.println("Similiar Variable Initial State Test: Fail");
		}

		// Both are now variable but name different sources, so they must not match.
		C.setVariableInitialState("InitialMarking");

		if (B.sameInitialState(C)) {
			System.out.println("Mismatch Variable Initial State Test: Fail");
		} else {
			System.out.println("Mismatch Variable Initial State Test: Pass");
		}

		// Compares a short against an int to check that differing types do not match.
		if (A.sameInitialState(D)) {

			System.out.println("Mismatch Type Initial State Test: Fail");
		} else {
			System.out.println("Mismatch Type Initial State Test: Pass");
		}

		if (E.sameInitialState(F)) {

			System.out.println("Float Initial State Test: Pass");
		} else {
			System.out.println("Float Type Initial State Test: Fail");
		}

		// Reverses the mix, with C variable again and B back to a constant, which must still
		// differ.
		C.setVariableInitialState("InitialMark");
		B.setConstantInitialState("6");

		if (B.sameInitialState(C)) {
			System.out.println("Mismatch Initial State Test: Fail");
		} else {
			System.out.println("Mismatch Variable Initial State Test: Pass");

		}
	}
}
