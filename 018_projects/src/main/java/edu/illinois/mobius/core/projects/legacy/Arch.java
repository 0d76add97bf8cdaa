package edu.illinois.mobius.core.projects.legacy;

import java.net.InetAddress;
import java.util.Properties;

/* ****************************************************************** */
/* * * */
/* * Arch is a quick utility that queries Java to find out and * */
/* * print out all the pertinent information about the hosting * */
/* * machine * */
/* * * */
/* * Arch is quick and has specific program parameters. * */
/* * * */
/* ****************************************************************** */
public class Arch
	{
	/**
	 * Prints host facts chosen by one-letter arguments, in argument order. Only the first
	 * character counts, so "mach" acts like "m", and unknown letters print nothing.
	 */
	public static void main(String[] args)
		{
		// get the system properties
		Properties ThisProp= new Properties(System.getProperties());

		// grab the most commonly used property
		String OSName= ThisProp.getProperty("os.name");
		// sometimes os.name populates the hardware platform in the field
		// so we do a cleanup function to bring it down to a basic name
		// NOTE:THIS VALUE IS USED AS A LOCAL VARIABLE.  IT IS NOT SETTING
		// THE 'os.name' PROPERTY, NOR IS THE 'os.name' PROPERTY
		// SPECIFICALLY REFERENCED AFTER THIS VALUE IS USED.
		if( OSName.indexOf("Windows") != -1 )
			OSName= "win32";
		else if( OSName.indexOf("Mac") != -1 || OSName.indexOf("Darwin") != -1 )
			OSName= "macosx";

		// If we find parameters, we parse each one and
		// act accordingly.
		if( args.length > 0 )
			{

			// Method:
			// The idea behind this method is that we can parse
			// the arguments accordingly
			for( int i=0; i < args.length; i++ )
				{
				// Machine Architecture
				if( args[i].charAt(0) == 'm' )
					System.out.println("MobiusArch: "+ThisProp.getProperty("os.arch"));
				// Host Name
				else if( args[i].charAt(0) == 'n' )
				{
					try
					{
					// If the local host cannot be resolved, a stack trace is printed and the
					// remaining arguments are still handled.
					InetAddress inetaddr= InetAddress.getLocalHost();
					System.out.println("Host Name: "+inetaddr.getHostName());
					System.out.println("Host IP: "+inetaddr.getHostAddress());
					}
					catch(Exception e)
					{
					e.printStackTrace();
					}
				}
				// Operating System Name
				else if( args[i].charAt(0) == 's' )
					System.out.println("MobiusOS: "+OSName);
				// Operating System Name and Version
				else if( args[i].charAt(0) == 'o' )
					System.out.println("MobiusOS: "+OSName+"("+ThisProp.getProperty("os.version")+")");
				// Operating System Version
				else if( args[i].charAt(0) == 'v' )
					System.out.println(ThisProp.getProperty("os.version"));
				// What else?
				// Right, Help
				else if( args[i].charAt(0) == 'h' )
					{
					System.out.println("Java System Information Options:");
					System.out.println(" m -- Architecure [\"os.arch\"]");
					System.out.println(" n -- Hostname");
					System.out.println(" o -- OS Name & version    [\"os.name\",\"os.version\"]");
					System.out.println(" s -- OS Name  [\"os.name\"]");
					System.out.println(" v -- OS Version  [\"os.version\"]");
					}
				}
			}
		}
	}
