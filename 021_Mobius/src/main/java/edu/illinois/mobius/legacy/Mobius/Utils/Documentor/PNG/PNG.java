/*
 * Encodes an AWT image as PNG bytes in memory, optionally adding a tEXt entry whose keyword is
 * "Title" and whose value is the label, then writes those bytes to the named file. compress() must
 * run before print(), because print() writes whatever byte array compress() last stored. clear()
 * drops the image and the bytes.
 */
package edu.illinois.mobius.legacy.Mobius.Utils.Documentor.PNG;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes a model picture as a Portable Network Graphics file whose title is the given label.
 * compress() encodes the image, print() writes the file, clear() releases the data.
 */
public class PNG {
	private Image image;
	private final String fileName;
	private final String label;
	private byte[] data;

	public PNG(Image image, String fileName, String label) {
		this.image = image;
		this.fileName = fileName;
		this.label = label;
	}

	public void compress() throws IOException {
		// Drawing into a new TYPE_INT_RGB buffer drops any alpha, so transparent pixels stay
		// black.
		BufferedImage buffered = new BufferedImage(image.getWidth(null), image.getHeight(null),
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = buffered.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		// Uses the first PNG writer ImageIO reports.
		ImageWriter writer = ImageIO.getImageWritersByFormatName("png").next();
		IIOMetadata meta = writer.getDefaultImageMetadata(new ImageTypeSpecifier(buffered), null);
		if (label != null) {
			IIOMetadataNode entry = new IIOMetadataNode("tEXtEntry");
			entry.setAttribute("keyword", "Title");
			entry.setAttribute("value", label);
			IIOMetadataNode text = new IIOMetadataNode("tEXt");
			text.appendChild(entry);
			IIOMetadataNode root = new IIOMetadataNode("javax_imageio_png_1.0");
			root.appendChild(text);
			// The node names follow ImageIO's native PNG metadata format, so mergeTree adds the
			// tEXt chunk to the writer's default metadata.
			meta.mergeTree("javax_imageio_png_1.0", root);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
			writer.setOutput(out);
			writer.write(new IIOImage(buffered, null, meta));
		} finally {
			writer.dispose();
		}
		// The bytes are copied only after the write succeeds; if it throws, data keeps its
		// previous value.
		data = bytes.toByteArray();
	}

	public void print() throws IOException {
		try (OutputStream out = new FileOutputStream(fileName)) {
			out.write(data);
		}
	}

	public void clear() {
		data = null;
		image = null;
	}
}
