/*
 * Copies each print, write, flush, close and style or color change to two console streams, one on
 * a primary console and one on a mirror console, so that both show the same text in the same
 * style.
 */
package edu.illinois.mobius.core.console;

import java.io.IOException;

import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

/**
 * This class extends MessageConsoleStream by wrapping streams of two separate MessageConsole's to which it directly delegates all calls to.
 */
public class MirroredMessageConsoleStream extends MessageConsoleStream {
	private MessageConsoleStream main, mirror;
	
	public MirroredMessageConsoleStream(MessageConsole main, MessageConsole mirror){
		// The superclass stream is attached to the primary console, but the overridden methods
		// bypass it and use the two streams created below.
		super(main);
		this.main = main.newMessageStream();
		this.mirror = mirror.newMessageStream();		
	}


	@Override
	public synchronized void close() throws IOException {
		main.close();
		mirror.close();
	}

	@Override
	public void flush() throws IOException {
		main.flush();
		mirror.flush();
	}

	@Override
	public void print(String message) {
		main.print(message);
		mirror.print(message);
	}

	@Override
	public void println() {
		main.println();
		mirror.println();
	}

	@Override
	public void println(String message) {
		main.println(message);
		mirror.println(message);
	}


	@Override
	public void setFontStyle(int newFontStyle) {
		main.setFontStyle(newFontStyle);
		mirror.setFontStyle(newFontStyle);
	}


	@Override
	public void setColor(Color newColor) {
		main.setColor(newColor);
		mirror.setColor(newColor);
	}


	@Override
	public void write(byte[] b) throws IOException {
		// The primary stream is written first; if it throws an IOException, the mirror write is
		// skipped for that call.
		main.write(b);
		mirror.write(b);
	}


	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		main.write(b, off, len);
		mirror.write(b, off, len);
	}


	@Override
	public void write(int b) throws IOException {
		main.write(b);
		mirror.write(b);
	}


	@Override
	public synchronized void write(String str) throws IOException {
		main.write(str);
		mirror.write(str);
	}

}
