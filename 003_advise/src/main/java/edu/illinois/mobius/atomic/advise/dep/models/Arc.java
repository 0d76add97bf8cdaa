/*
 * Connects two distinct AEMNode ends and keeps both ends informed. Connecting calls addArc on each
 * end, disconnecting calls removeArc, and the isConnected flag stops either step from running
 * twice. The line style accepts only the solid value 1, and a change is reported as a property
 * event.
 */
package edu.illinois.mobius.atomic.advise.dep.models;

public class Arc extends ModelElement
{
	private static final long serialVersionUID = -1715088034082436244L;

	/**
	 * The source node of this connection.
	 */
	private AEMNode source;

	/**
	 * The target node of this connection.
	 */
	private AEMNode target;

	/**
	 * Indicates if the connection is already connected.
	 */
	private boolean isConnected;

	/**
	 * The current line style.
	 */
	private int lineStyle;

	/**
	 * Default value for line style (val = 1)
	 */
	public static final Integer SOLID_CONNECTION = new Integer(1);

	/**
	 * Property for line style (val = "LineStyle")
	 */
	public static final String LINESTYLE_PROP = "LineStyle";

	/**
	 * isConnected starts false, so the disconnect inside reconnect does nothing here and the arc
	 * is then added to both ends.
	 */
	public Arc(AEMNode source, AEMNode target)
	{
		super();
		lineStyle = SOLID_CONNECTION.intValue();
		reconnect(source, target);
	}

	public AEMNode getSource()
	{
		return source;
	}

	public AEMNode getTarget()
	{
		return target;
	}

	public void disconnect()
	{
		// A second call does nothing, so an end never gets removeArc twice for the same arc.
		if (isConnected)
		{
			source.removeArc(this);
			target.removeArc(this);
			isConnected = false;
		}
	}

	public void setLineStyle(int lineStyle)
	{
		// Only 1 is accepted; any other value throws IllegalArgumentException before the field
		// changes or listeners hear of it.
		switch (lineStyle)
		{
			case 1:
				break;
			default:
				throw new IllegalArgumentException();
		}
		this.lineStyle = lineStyle;
		firePropertyChange(LINESTYLE_PROP, null, new Integer(lineStyle));
	}

	public void setPropertyValue(Object id, Object value)
	{
		if (id.equals(LINESTYLE_PROP))
		{
			setLineStyle(1);
        }
		else
		{
			super.setPropertyValue(id, value);
		}
	}

	public int getLineStyle()
	{
		return lineStyle;
	}

	public void reconnect()
	{
		if (!isConnected)
		{
			source.addArc(this);
			target.addArc(this);
			isConnected = true;
		}
	}

	public void reconnect(AEMNode newSource, AEMNode newTarget)
	{
		// Rejects null ends and a loop from a node to itself. The old ends are released before the
		// new ones are stored, so the old ends no longer list this arc.
		if ((newSource == null) || (newTarget == null) || (newSource == newTarget))
		{
			throw new IllegalArgumentException();
		}
		disconnect();
		this.source = newSource;
		this.target = newTarget;
		reconnect();
	}

	public Object getPropertyValue(Object id)
	{
		if (id.equals(LINESTYLE_PROP))
		{
			return new Integer(0);
		}
		else
		{
			return super.getPropertyValue(id);
		}
	}
}
