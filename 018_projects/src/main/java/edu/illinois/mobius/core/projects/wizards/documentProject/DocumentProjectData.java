/*
 * Keeps documentation options per project in parallel maps keyed by project name. The maps hold
 * the document name, the PNG, SVG and PDF flags, the large-image flags and the components to
 * document. projectChecked adds a project's entry to every map and projectUnchecked removes it
 * from every map, keeping the maps aligned.
 */
package edu.illinois.mobius.core.projects.wizards.documentProject;

import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.wizards.common.MultiProjectWithOptionsData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The data object for the {@link DocumentProjectWizard}. This object holds
 * the options for each project to document.
 * 
 */
public class DocumentProjectData extends MultiProjectWithOptionsData
{

	private HashMap<String, String> docName;
	private HashMap<String, Boolean> genPNG;
	private HashMap<String, Boolean> genSVG;
	private HashMap<String, Boolean> genPDF;
	private HashMap<String, Boolean> completeLrgImg;
	private HashMap<String, Boolean> scaleSubImg;
	private HashMap<String, ArrayList<ProjectComponent>> pcs;

	public DocumentProjectData()
	{
		this.docName = new HashMap<String, String>();
		this.genPNG = new HashMap<String, Boolean>();
		this.genSVG = new HashMap<String, Boolean>();
		this.genPDF = new HashMap<String, Boolean>();
		this.completeLrgImg = new HashMap<String, Boolean>();
		this.scaleSubImg = new HashMap<String, Boolean>();
		this.pcs = new HashMap<String, ArrayList<ProjectComponent>>();
	}

	@Override
	protected void projectChecked(String proj)
	{
		// Defaults for a checked project: the document is named after the project, all three
		// formats and complete large images are on, subimage scaling is off, and no components are
		// chosen. Calling this again overwrites earlier choices.
		this.docName.put(proj, proj);
		this.genPNG.put(proj, true);
		this.genSVG.put(proj, true);
		this.genPDF.put(proj, true);
		this.completeLrgImg.put(proj, true);
		this.scaleSubImg.put(proj, false);
		this.pcs.put(proj, new ArrayList<ProjectComponent>());
	}

	@Override
	protected void projectUnchecked(String proj)
	{
		this.docName.remove(proj);
		this.genPNG.remove(proj);
		this.genSVG.remove(proj);
		this.genPDF.remove(proj);
		this.completeLrgImg.remove(proj);
		this.scaleSubImg.remove(proj);
		this.pcs.remove(proj);
	}

	/**
	 * @return the genPNG
	 */
	public boolean isGenPNG(String proj)
	{
		// Auto-unboxing throws NullPointerException for a project with no entry, i.e. one never
		// checked or since unchecked; the other boolean getters behave the same.
		return this.genPNG.get(proj);
	}

	/**
	 * @return the genSVG
	 */
	public boolean isGenSVG(String proj)
	{
		return this.genSVG.get(proj);
	}

	/**
	 * @return the genPDF
	 */
	public boolean isGenPDF(String proj)
	{
		return this.genPDF.get(proj);
	}

	/**
	 * @return the completeLrgImg
	 */
	public boolean isCompleteLrgImg(String proj)
	{
		return this.completeLrgImg.get(proj);
	}

	/**
	 * @return the scaleSubImg
	 */
	public boolean isScaleSubImg(String proj)
	{
		return this.scaleSubImg.get(proj);
	}

	/**
	 * @return the docName
	 */
	public String getDocumentName(String proj)
	{
		return this.docName.get(proj);
	}

	/**
	 * Setters add entries even for projects without one; such entries stay until projectChecked
	 * overwrites them or projectUnchecked removes them.
	 */
	public void setGenPNG(String proj, boolean b)
	{
		this.genPNG.put(proj, b);
	}

	public void setGenSVG(String proj, boolean b)
	{
		this.genSVG.put(proj, b);
	}

	public void setGenPDF(String proj, boolean b)
	{
		this.genPDF.put(proj, b);
	}

	public void setCompleteLrgImg(String proj, boolean b)
	{
		this.completeLrgImg.put(proj, b);
	}

	public void setScaleSubImg(String proj, boolean b)
	{
		this.scaleSubImg.put(proj, b);
	}

	public void setDocumentName(String proj, String name)
	{
		this.docName.put(proj, name);
	}

	/**
	 * @return the pcs
	 */
	public ArrayList<ProjectComponent> getProjectComponents(String proj)
	{
		// Returns the stored list itself, so the options page edits the component choice in place;
		// it is null for a project with no entry.
		return this.pcs.get(proj);
	}

}
