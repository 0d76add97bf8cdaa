/*
 * A thread whose run method throws an Error at once.
 */
package edu.illinois.mobius;

public class SystemProfileThread extends Thread {
    @Override
    public void run() {
        throw new Error("Unresolved compilation problem: \n\tThe method setSystemProfileString(String) is undefined for the type MobiusPlugin\n");
    }
}
