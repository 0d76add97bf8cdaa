/*
 * Buffers text and normalises `#include` lines. A String write whose trimmed text starts with
 * "#include" has its file separators changed to "/" through `FilePathUtils` before buffering. A
 * char-array write of such a line only prints a stack trace and writes the characters unchanged.
 * The `writeln` variants add a line separator through `newLine`.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import edu.illinois.mobius.core.util.FilePathUtils;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;

public class MobiusBufferedWriter extends BufferedWriter
{
  public MobiusBufferedWriter(Writer out)
  {
    super(out);
  }
  
  public void write(char[] cbuf, int off, int len) throws IOException
  {
    // The check converts the whole array, ignoring off and len.
    String s = new String(cbuf).trim();
    if (s.indexOf("#include") == 0)
    {
    	Exception e = new Exception("MobiusBufferedWriter::Undefined Method");
		e.printStackTrace();
       
    }   
    super.write(cbuf, off, len);  
  }
  
  public void write(char[] cbuf) throws IOException
  {
    String s = new String(cbuf).trim();
    if (s.indexOf("#include") == 0)
    {
    	Exception e = new Exception("MobiusBufferedWriter::Undefined Method");
    	e.printStackTrace();
       
    }  
    super.write(cbuf);
  }
 
  public void write(String s, int off, int len) throws IOException
  {
    if (s.trim().indexOf("#include") == 0)
    {
      s = FilePathUtils.updateFileSeparator(s, "/");
    }
    // off and len apply to the string after conversion.
    super.write(s, off, len);
  }
  
  public void write(String s) throws IOException
  {
	// A null string writes nothing, and `writeln(null)` also skips the newline.
	if(s == null)
		return;
    if (s.trim().indexOf("#include") == 0)
    {
      s = FilePathUtils.updateFileSeparator(s, "/");
    }
    super.write(s);
  }
  
  public void writeln(char[] cbuf, int off, int len) throws IOException
  {
    write(cbuf, off, len);
    newLine();
  }
  
  public void writeln(char[] cbuf) throws IOException
  {
    write(cbuf);
    newLine();
  }
  
  public void writeln(String s, int off, int len) throws IOException
  {
    write(s, off, len);
    newLine();
  }
  
  public void writeln(String s) throws IOException
  {
	if(s == null)
		return;
    write(s);
    newLine();
  }
}
