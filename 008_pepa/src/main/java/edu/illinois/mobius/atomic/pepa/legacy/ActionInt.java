/*
 * Declares the type-name accessor that Action implements.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

interface ActionInt{
	public String typeName();
}
