/*
 * Replacement of the missing diamondedge runtime: a push button.
 */
package diamondedge.vb;

import javax.swing.JButton;

public class CommandButton extends JButton {
	private static final long serialVersionUID = 1L;

	public void setTabOrder(int order) { JForm.setTabOrder(this, order); }

	/** The default button is pressed by Enter in its window. */
	public void setDefaultButton(boolean isDefault) {
		if (isDefault && getRootPane() != null) getRootPane().setDefaultButton(this);
	}
}
