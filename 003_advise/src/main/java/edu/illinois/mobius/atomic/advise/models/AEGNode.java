package edu.illinois.mobius.atomic.advise.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.graphics.Image;

/**
 * An AEG node either an Access, Knowledge, Skill,
 * Goal, Step or SystemSV.
 * 
 */
public interface AEGNode extends CodeObject {
	/*
	 * Identifiers for the kind of change made to an AEGNode.
	 */
	public static final int NodeNameChanged = 0;
	public static final int UseDefaultChanged = 1;
	public static final int CodeNameChanged = 2;
	
	/*
	 * Specifies what fields of an AEGNode are
	 * editable.
	 */
	public static final int EDIT_NAME = 1;
	public static final int EDIT_CODENAME = 2;
	/**
	 * 2 << 1 = 4, so the flags are the distinct bits 1, 2 and 4 and can be or-ed.
	 * Step.EDIT_PRECONDITIONS continues the sequence at 8.
	 */
	public static final int EDIT_USE_DEFAULT = EDIT_CODENAME << 1;

	public int getXpos();
	public void setXpos(int value);
	public int getYpos();
	public void setYpos(int value);

	/**
	 * Returns a bitwise or of the EDIT_* flags above for the editable fields.
	 * @return
	 */
	public int getEditMask();
	/**
	 * Expects an or of EDIT_* flags. For example, 1 | 4 = 5 makes the name and use-default
	 * editable but not the code name.
	 */
	public void setEditMask(int editMask);
	
	public EList<Arc> getSourceArcs();
	public EList<Arc> getTargetArcs();
	public AttackExecutionGraph getAttackExecutionGraph();
	public void setAttackExecutionGraph(AttackExecutionGraph value);
	
	public int getHeight();
	public void setHeight(int value);
	public int getWidth();
	public void setWidth(int value);
	
	/**
	 * Returns true iff this node is able to connect to otherPropObj as a target.
	 * @param otherPropObj
	 * @return
	 */
	public boolean canConnectTo(AEGNode otherPropObj);

	/**
	 * Returns true iff this object is "constant".
	 * @return
	 */
	public boolean isConstant();
	/**
	 * Arcs and graphs are both IAEGNodeListener, so both can subscribe here.
	 */
	public EList<IAEGNodeListener> getListeners();
	public void setLocation(int x, int y);
	public void setSize(int width, int height);
	public void notifyListenersAEGNodeLocationChanged();
	public void notifyListenersAEGNodeSizeChanged();
	public AEGNodeType getType();
	/**
	 * oldName is the name before the rename, as handleAEGNodeRenamed receives it.
	 */
	public void notifyListenersAEGNodeRenamed(String oldName);
	public Image getIcon();
}
