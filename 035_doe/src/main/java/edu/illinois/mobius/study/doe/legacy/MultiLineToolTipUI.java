package edu.illinois.mobius.study.doe.legacy;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

/**
 * Tool tip look that shows a tip text such as "Name\nmean\nSimulator" as one line per "\n".
 */
public class MultiLineToolTipUI extends BasicToolTipUI {

	private static final MultiLineToolTipUI SharedInstance = new MultiLineToolTipUI();

	public static ComponentUI createUI(JComponent c) {
		return SharedInstance;
	}

	/** Makes every tool tip created from now on use this look. */
	public static void initialize() {
		String Name = MultiLineToolTipUI.class.getName();
		UIManager.put("ToolTipUI", Name);
		// Swing looks the class up under its name first, so no class loader has to find it.
		UIManager.put(Name, MultiLineToolTipUI.class);
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		FontMetrics Metrics = c.getFontMetrics(c.getFont());
		Insets In = c.getInsets();
		g.setColor(c.getForeground());
		int y = In.top + Metrics.getAscent();
		for (String Line : lines(c)) {
			g.drawString(Line, In.left + 2, y);
			y += Metrics.getHeight();
		}
	}

	@Override
	public Dimension getPreferredSize(JComponent c) {
		FontMetrics Metrics = c.getFontMetrics(c.getFont());
		Insets In = c.getInsets();
		String[] Lines = lines(c);
		int Width = 0;
		for (String Line : Lines) {
			Width = Math.max(Width, Metrics.stringWidth(Line));
		}
		return new Dimension(Width + In.left + In.right + 4, Lines.length * Metrics.getHeight() + In.top + In.bottom);
	}

	private String[] lines(JComponent c) {
		String Tip = ((JToolTip) c).getTipText();
		return (Tip == null) ? new String[0] : Tip.split("\n");
	}
}
