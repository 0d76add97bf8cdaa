/*
 * Declares the save-file read and write pair that each concrete result information type must
 * supply.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public abstract class ResultInfo {

	public abstract void readObject(SaveFileReader TheReader);
	public abstract void writeObject(SaveFileWriter TheWriter);
	
}
