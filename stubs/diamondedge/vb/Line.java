/*
 * Replacement of the missing diamondedge runtime: a line drawn across its bounds.
 */
package diamondedge.vb;

import java.awt.Graphics;

import javax.swing.JComponent;

public class Line extends JComponent {
	private static final long serialVersionUID = 1L;

	protected void paintComponent(Graphics g) {
		g.setColor(getForeground());
		g.drawLine(0, 0, getWidth() - 1, getHeight() - 1);
	}
}
