/*
 * Holds one activity: a name and a list of impulse expressions, each stored as a return statement.
 * The stream constructor expects a name line, then a count line, then exactly that many impulse
 * lines; Print writes it all to standard output.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Vector;

public class Activity
{
    public Activity()
	{
	Name = "";
	Impulses = new Vector<String>();
	}

    public Activity(BufferedReader In) throws IOException
	{
	Name = "";
	Impulses = new Vector<String>();
	Name = In.readLine();
	String Buffer = In.readLine();
	int Num = Integer.valueOf(Buffer).intValue();
	for (int i=0;i<Num;i++)
	    {
	    // An input line x is stored as return(x);.
	    Impulses.addElement("return(" + In.readLine() + ");");
	    }
	}

    public void Print()
	{
	System.out.println("Activity " + Name);
	System.out.println(Impulses.size() + " Impulses");

	for (int i=0;i<Impulses.size();i++)
	    {
	    System.out.println(Impulses.elementAt(i));
	    }
	}

    public String Name;

    // This holds the text of each impulse, in a string, with the 'return' and ';'
    // included
    public Vector<String> Impulses;
    }
