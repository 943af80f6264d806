/*
 * Replacement of the missing diamondedge runtime: a rectangle drawn on a form.
 */
package diamondedge.vb;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public class Shape extends JComponent {
	private static final long serialVersionUID = 1L;
	private Color borderColor = Color.black;
	private int borderWidth = 1;
	private boolean bordered = true;

	/** 0 transparent, 1 filled with the background. */
	public void setBackStyle(int style) { setOpaque(style == 1); }

	public void setBorderColor(Color color) { borderColor = color; border(); }

	public void setBorderWidth(int width) { borderWidth = width; border(); }

	public void setBordered(boolean bordered) { this.bordered = bordered; border(); }

	private void border() { setBorder(bordered ? BorderFactory.createLineBorder(borderColor, borderWidth) : null); }

	/**
	 * Paints only a rectangle fill, unlike VB's Shape control, which also draws ovals, circles and
	 * rounded shapes.
	 */
	protected void paintComponent(Graphics g) {
		if (isOpaque()) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}
}
