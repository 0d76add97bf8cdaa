/*
 * Writes a java.awt Image to a file as a GIF87a image with a global colour table and
 * LZW-compressed pixel data. The constructor grabs every pixel. encode then maps each pixel to a
 * palette index, writes the screen descriptor, colour table and image descriptor, and that last
 * step runs the LZW coder through BitWriter, which packs codes into counted sub-blocks.
 * char_stream must run first because CharStream and bitsPerPixel feed all later steps.
 */
package edu.illinois.mobius.legacy.Mobius.Utils.Documentor;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.PixelGrabber;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class Gif_writer {

	private int height,width;
	private int bitsPerPixel;
	private short CharStream[];
	private Hashtable<Color,Integer> ColorMap;
	private Vector<Color> Colors;
	private Hashtable<Integer,Integer> CodeTable;
	private FileOutputStream OutputFile;
	private BufferedOutputStream Output;
	private BitWriter DataOut;
	private int nextcolor;
	private PixelGrabber myPixel;
	private int pixels[];
	private static final boolean Debug=false;

	public Gif_writer(Image image, String filename) throws IOException,InterruptedException {
		Image source=image;
		myPixel = new PixelGrabber(source,0,0,-1,-1,true);
		myPixel.grabPixels();
		pixels = (int []) myPixel.getPixels();
		height = myPixel.getHeight();
		width = myPixel.getWidth();
		nextcolor=0;
		OutputFile= new FileOutputStream(filename);
		Output = new BufferedOutputStream(OutputFile);
		DataOut = new BitWriter(Output);
		ColorMap = new Hashtable<Color,Integer>();
		Colors = new Vector<Color>(10,10);
		CodeTable = new Hashtable<Integer,Integer>();
	}
	
    /**
     * Closing DataOut also closes the buffered and file streams beneath it, which pushes the
     * buffered bytes to the file, so this must follow encode.
     */
    public void discard() throws IOException {
    	CharStream = null;
    	ColorMap = null;
    	Colors = null;
    	CodeTable = null;
    	OutputFile = null;
    	Output = null;
    	DataOut.close();
    	DataOut = null;
    	myPixel = null;
    	pixels = null;
    }
    
    public void encode() throws IOException {
    	char_stream();
    	OutHeader();
    	OutColorMap();
    	OutImageDescriptor();
    }
    
	/**
	 * new Color(int) ignores alpha, so pixels that differ only in alpha share an index. Indices
	 * are given in first-seen order.
	 */
	public void char_stream() throws IOException {
		CharStream = new short[height*width];
		ColorMap.clear();
		Colors.removeAllElements();
		
		for (int i=0;i < pixels.length; i++)
		{
			if (!ColorMap.containsKey(new Color(pixels[i]))) {
				if (nextcolor>=256)
					throw new IOException("A GIF image can hold at most 256 colours");
				ColorMap.put(new Color(pixels[i]),new Integer(nextcolor));
				Colors.addElement(new Color(pixels[i]));
				nextcolor++;
			}
			CharStream[i] = ColorMap.get(new Color(pixels[i])).shortValue();
		}
		
		// Gives the bits needed for the highest index: 5 colours have highest index 4, which needs
		// 3 bits.
		int i=ColorMap.size()-1;
		bitsPerPixel=0;
		while (i>0) { bitsPerPixel++; i>>>=1; }
		// A GIF needs at least one bit per pixel, even for a single colour
		if (bitsPerPixel==0) bitsPerPixel=1;
	}

	/**
	 * LZW coder: CodeTable maps the key (prefix code << 16) | next index to a code, with single
	 * colours keyed under prefix -1. CodeSize is bitsPerPixel+1 but at least 3, and the byte
	 * written is the GIF minimum code size. Example: 1 bit per pixel gives CodeSize 3, minimum
	 * size 2, clear code 4, EOI 5, first free code 6, and a widening to 4 bits when nextcode1
	 * reaches 8.
	 */
	public void code_stream() throws IOException {
		CodeTable.clear();
		
		int scratchkey=0;
		int nextcode1=0;
		int CodeSize=bitsPerPixel+1;
		
		if (CodeSize==2)
			CodeSize++;
		int initCodeSize=CodeSize;
		
		DataOut.writeByte(CodeSize-1);
		
		int CC=1;
		CC<<=(CodeSize-1); 
		int EOI=CC+1; 
	    int increase_size=CC*2; 

		for (nextcode1=0;nextcode1<ColorMap.size();nextcode1++)
		{
			scratchkey=(-1)<<16;
			scratchkey|=nextcode1;
			CodeTable.put(new Integer(scratchkey),new Integer(nextcode1));
		}
		
		nextcode1=CC+2; 
		
	    // A prefix of -1 makes the first pixel hit its single-colour entry, so that pixel is
	    // absorbed without output.
	    int prefix=-1; 
	    short nextchar=0; 
	    
		int i=0; 
		
		DataOut.writeBits(CC,CodeSize);

		for (;i<CharStream.length;) { 
			nextchar=CharStream[i]; 
			i++; 
                        scratchkey=(prefix<<16); 
			scratchkey|=nextchar; 
			if (CodeTable.containsKey(new Integer(scratchkey))) { 
				prefix=CodeTable.get(new Integer(scratchkey)).intValue(); 
				continue; 
			}
			else { 
				// On a miss the extended string takes code nextcode1, the longest known string is
				// emitted, and matching restarts from the current pixel alone.
				CodeTable.put(new Integer(scratchkey),new Integer(nextcode1)); 
				DataOut.writeBits(prefix,CodeSize); 
                                scratchkey=(-1)<<16; 
                                scratchkey|=nextchar; 
				prefix=CodeTable.get(new Integer(scratchkey)).intValue(); 
				
				//Conditional 1
				if (nextcode1==increase_size) { 	
					
					//Conditional 2
					if (nextcode1==4096) { 		
						DataOut.writeBits(CC,CodeSize); //To keep bit counter in line 
						CodeSize=initCodeSize; 
						increase_size=CC*2; 
						CodeTable.clear(); 
						for (nextcode1=0;nextcode1<=ColorMap.size();nextcode1++) { 
							scratchkey=(-1)<<16; 
							scratchkey|=nextcode1; 
							CodeTable.put(new Integer(scratchkey),new Integer(nextcode1)); 
						} 
						nextcode1=CC+1; //To keep nextcode1 in line with codetable
					} 					
					
					//Conditional 2
					else { 
						CodeSize++; 
						increase_size*=2; 
					} 
				} 
				
				nextcode1++; 
				
				continue; 
			} 
		} 

		// Emits the code of the last pending string, then the end-of-information code.
		DataOut.writeBits(prefix,CodeSize); 
        DataOut.writeBits(EOI,CodeSize); 
        
        CodeTable.clear();
        CharStream=null;
	}

	/**
	 * Width and height go low byte first. The packed byte sets the global table flag and puts
	 * bitsPerPixel-1 in both the resolution and size fields: 3 bits gives 0x80|0x20|0x02 = 0xA2.
	 * Background index and aspect ratio are 0.
	 */
	public void OutHeader() throws IOException {
		DataOut.writeBytes("GIF87a");
		DataOut.writeByte(width);
		int temp=width;
		temp>>=8;
		DataOut.writeByte(temp);
		DataOut.writeByte(height);
		temp=height;
		temp>>=8;
		DataOut.writeByte(temp);
		temp=128;
		int pixel=bitsPerPixel-1;
		temp|=pixel<<4;
		temp|=pixel;
		DataOut.writeByte(temp);
		DataOut.writeByte(0);
		DataOut.writeByte(0);
	}
	
	/**
	 * The table must hold 2^bitsPerPixel entries, so unused ones are padded with black: 5 colours
	 * are followed by 3 zero entries.
	 */
	public void OutColorMap() throws IOException {
		int entries=1;
		int i;
		for (i=0;i<bitsPerPixel;i++)
			entries*=2;
		for (i=0;i<Colors.size();i++) {
			Color entry = Colors.elementAt(i);
			DataOut.writeByte(entry.getRed());
			DataOut.writeByte(entry.getGreen());
			DataOut.writeByte(entry.getBlue());
		}
		
		for (;i<entries;i++) {
			DataOut.writeByte(0);
			DataOut.writeByte(0);
			DataOut.writeByte(0);
		}
	}

	public void OutImageDescriptor() throws IOException {
		// Image separator, then position 0,0 and the image size; the final 0 means no local table
		// and no interlace.
		DataOut.writeByte(',');
		
		DataOut.writeByte(0);
		DataOut.writeByte(0);
		DataOut.writeByte(0);
		DataOut.writeByte(0);
		
		DataOut.writeByte(width);
		int temp=width;
		temp>>=8;
		DataOut.writeByte(temp);
		DataOut.writeByte(height);
		temp=height;
		temp>>=8;
		DataOut.writeByte(temp);

		DataOut.writeByte(0);
		
		code_stream();
		
		// flush_bits pushes the last partial byte with its block; flush_block then finds zero
		// bytes and writes a lone zero count, the block terminator, before the trailer.
		DataOut.flush_bits();
		DataOut.flush_block();
		DataOut.writeByte(';');
	}
}
