/*
 * A panel that paints a background under its children, which it places by their own bounds: a
 * paint such as a gradient filling the panel, or an image, scaled to the panel (style SCALED) or
 * drawn at its own size at the given alignment (style ACTUAL). START and fStatusPopUp use it.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;

import javax.swing.JPanel;

public class BackgroundPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	public static final int SCALED = 0;
	public static final int ACTUAL = 1;

	private Paint paint;
	private Image image;
	private int style;
	private float alignmentX;
	private float alignmentY;

	public BackgroundPanel(Paint paint) {
		super(null);
		this.paint = paint;
	}

	public BackgroundPanel(Image image, int style, float alignmentX, float alignmentY) {
		super(null);
		this.image = image;
		this.style = style;
		this.alignmentX = alignmentX;
		this.alignmentY = alignmentY;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (paint != null) {
			((Graphics2D) g).setPaint(paint);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		if (image != null) {
			if (style == SCALED) {
				g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
			} else {
				int x = (int) ((getWidth() - image.getWidth(this)) * alignmentX);
				int y = (int) ((getHeight() - image.getHeight(this)) * alignmentY);
				g.drawImage(image, x, y, this);
			}
		}
	}
}
