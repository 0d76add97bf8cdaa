package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;

/**
 *  UC_Reader is the abstract superclass of all the reader
 *  classes that deal with reading and parsing UltraSAN files
 **/
 
 public abstract class UC_Reader extends Object_Reader
 {
/**
 *  UC_Reader abstract constructor takes a BufferedReader
 *  which is passed to its parent class.
 **/
 	public UC_Reader(BufferedReader In) throws IOException
 	{
 		super(In);
 	}
/**
 *  Type is used to return a string of the object type.
 **/
 	public String Type()
 	{
 		// Every UltraSAN reader reports "DATA"; Vertex_Reader reports "Vertex" instead.
 		return "DATA";
 	}
 }
