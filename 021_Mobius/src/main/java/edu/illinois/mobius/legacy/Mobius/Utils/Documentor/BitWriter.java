/*
 * Packs variable-width codes into bytes, lowest bit first, and buffers them in a block of up to
 * 255 bytes, which flush_block emits after a count byte. Callers feed codes through writeBits and
 * finish with flush_bits, which pushes the pending partial byte along with the block.
 */
package edu.illinois.mobius.legacy.Mobius.Utils.Documentor;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.BitSet;

public class BitWriter extends DataOutputStream {

	protected byte [] block;
	protected int bytes;
	protected int scratch;
	protected int bits;
	
	public BitWriter(OutputStream Out) {
		super(Out);
		scratch=0;
		bits=0;
		block = new byte[255];
		bytes=0;
	}
	
	/**
	 * v is not masked, so it must fit in numbits bits or its high bits will corrupt the following
	 * codes. Example: with bits=3, writeBits(5,3) ORs 5<<3 into scratch and bits becomes 6, still
	 * short of a whole byte.
	 */
	public void writeBits(int v,int numbits) throws IOException {
		v<<=bits;
		bits+=numbits;
		scratch|=v;
		while (bits>=8) {
			block[bytes]=(new Integer(scratch)).byteValue();
			bytes++;
			if (bytes>=255)
				flush_block();
			bits-=8;
			scratch>>>=8;
		}
	}
	
	public void writeBits(BitSet v) throws IOException {
		System.out.print(v.size());
		System.out.println(v);
		for (int i=0;i<v.length();i++)
		{
			if (v.get(i))
			{
				System.out.println(i);
			}
			writeBits(v.get(i)?1:0,1);
		}
		
		while (bits>=8) {
			block[bytes]=(new Integer(scratch)).byteValue();
			bytes++;
			if (bytes>=255)
				flush_block();
			bits-=8;
			scratch>>>=8;
		}
	}
		
	public void flush_block() throws IOException {
		writeByte(bytes);
		if (bytes>0)
			write(block,0,bytes);
		bytes=0;
	}
	
	public void flush_bits() throws IOException {
		block[bytes]=(byte)scratch;
		bytes++;
		flush_block();
		scratch=0;
		bits=0;
	}
}
