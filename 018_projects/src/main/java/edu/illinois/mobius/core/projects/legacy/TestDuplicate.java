/*
 * Prints Pass only if making A read-only leaves its duplicate B writable.
 */
package edu.illinois.mobius.core.projects.legacy;

public class TestDuplicate
{

    public IntStateVariableObject A = new IntStateVariableObject("A", false);
    /**
     * Field initializers run before the constructor body, so B is copied while A is still
     * writable.
     */
    public IntStateVariableObject B = A.duplicate();

    public TestDuplicate()
    {
        A.setReadOnly(true);
        if (B.getReadOnly() == false && A.getReadOnly() == true)
        {
            System.out.println("duplicate() Pass");
        }
        else
        {
            System.out.println("duplicate() Fail");
        }
    }
}
