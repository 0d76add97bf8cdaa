package edu.illinois.mobius.atomic.advise.models;

/**
 * Arc connecting two AEG nodes together.
 *
 */
public interface Arc extends IAEGNodeListener {
	/**
	 * The lineStyle for an arc to be a solid connection, this is a line with
	 * one solid arrow.
	 */
	public final static Integer SOLID_CONNECTION = new Integer(1);
	
	/**
	 * Node references are kept next to the source and target names and types.
	 */
	public AEGNode getSource();
	public void setSource(AEGNode value);
	
	public AEGNode getTarget();
	public void setTarget(AEGNode value);
	public AttackExecutionGraph getAttackExecutionGraph();
	public void setAttackExecutionGraph(AttackExecutionGraph value);

	public String getSourceName();
	public void setSourceName(String value);
	public String getTargetName();
	public void setTargetName(String value);
	
	public AEGNodeType getSourceType();
	public void setSourceType(AEGNodeType value);
	
	public AEGNodeType getTargetType();
	public void setTargetType(AEGNodeType value);

	/**
	 * Allows the loading code to hook up the edges by hooking up nodes.
	 */
	public void reconnect();


	public void disconnect();
}
