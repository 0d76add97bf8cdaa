/*
 * Forwards bytes to `out` while cutting out every occurrence of `GrepFor`. Bytes are held in
 * `Stored` while they could still be the start of a match and are released oldest-first once they
 * cannot. When `UntilEOL` is set, everything from a match up to and including the next newline is
 * also dropped.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.io.PrintStream;
import java.util.Vector;

public class GrepOutStringStream extends PrintStream
{
	Vector<Integer> Stored;
	String GrepFor;
	PrintStream out;
	boolean UntilEOL;
	static int EXACT = 0;
	static int PARTIAL = 1;
	static int NONE = 2;

	public GrepOutStringStream(PrintStream out, String GrepFor, boolean UntilEOL)
	{
		super(out);
		this.GrepFor = GrepFor;
		this.out = out;
		this.UntilEOL = UntilEOL;
		this.Stored = new Vector<Integer>();
	}
	
	/**
	 * Returns NONE on the first mismatch, PARTIAL while the held bytes are a proper prefix of the
	 * pattern, and EXACT once the whole pattern is held; bytes beyond the pattern length are not
	 * compared.
	 */
	int findMatch(Vector<Integer> v, String MatchWith)
	{
		int lim = Math.min(v.size(), MatchWith.length());
		for(int i = 0; i < lim; i++)
			if(v.elementAt(i).intValue() != MatchWith.charAt(i))
				return NONE;
			
		if(lim < MatchWith.length())
			return PARTIAL;
		
		return EXACT;
	}

	public void write(int b)
	{
		this.Stored.add(new Integer(b));
		int match = findMatch(this.Stored, GrepFor);
		// Oldest bytes are flushed one at a time, because a shorter tail may still start a match.
		while(match == NONE)
		{
			int storedb = this.Stored.remove(0).intValue();
			this.out.write(storedb);
			match = findMatch(this.Stored, GrepFor);
		}
		if(match == EXACT)
		{
			// In UntilEOL mode the bytes are kept: later bytes still compare as EXACT because only
			// the pattern-length prefix is checked, so the buffer is discarded only at '\n'.
			if(!UntilEOL || (char) b == '\n')
				this.Stored = new Vector<Integer>();
		}

	}

	public void write(byte[] b, int off, int len)
	{
		// Clamps len so the loop never reads past the end of the array.
		int its = Math.min(len, b.length - off);
		for(int i = off; i < off + its; i++)
			this.write(b[i]);
	}
}
