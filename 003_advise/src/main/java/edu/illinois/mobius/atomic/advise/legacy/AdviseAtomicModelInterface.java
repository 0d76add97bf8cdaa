/*
 * Wraps an AdviseAtomicModel as a BaseInterfaceClass with category ATOMIC and no child category.
 * Its type name and suffix come from the model's factory.
 */
package edu.illinois.mobius.atomic.advise.legacy;

import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class AdviseAtomicModelInterface extends BaseInterfaceClass {

	private AdviseAtomicModel aam;
	private AdviseAtomicModelInfo aami;
	
	/**
	 * The info object is created with this interface and registered through setInformation before
	 * the model name is set, so the interface and its info refer to each other from construction
	 * on.
	 */
	public AdviseAtomicModelInterface(AdviseAtomicModel aam) {
		super();
		
		this.aam = aam;
		
		aami = new AdviseAtomicModelInfo(this, aam);
		
		this.setInformation(aami);
		
		this.setModelName(aam.getName());
		
	}

	public String getChildCategory() {
		return null;
	}

	public ComponentCategory getModelCategory() {
		return ComponentCategory.ATOMIC;
	}

	@Override
	public void readObject(SaveFileReader TheReader) {
		
	}

	@Override
	public void writeObject(SaveFileWriter TheWriter) {

	}

	public String getTypeSuffix() {
		return aam.getFactory().getTypeSuffix();
	}

	public String getInterfaceType() {

		return aam.getFactory().getName();
	}

}
