/*
 * Replacement of the missing diamondedge runtime: a label, optionally outlined.
 */
package diamondedge.vb;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class VbLabel extends JLabel {
	private static final long serialVersionUID = 1L;
	private boolean outline3D;

	public void setTabOrder(int order) { JForm.setTabOrder(this, order); }

	public void setTag(String tag) { putClientProperty("Tag", tag); }

	/**
	 * Only stored: the border changes at the next setOutlined call.
	 */
	public void setOutline3D(boolean outline3D) { this.outline3D = outline3D; }

	public void setOutlined(boolean outlined) {
		setBorder(!outlined ? null : outline3D ? BorderFactory.createLoweredBevelBorder() : BorderFactory.createLineBorder(getForeground()));
	}
}
