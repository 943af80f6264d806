/*
 * Replacement of the missing diamondedge runtime: the screen's focus (the control that has it and
 * the one that had it before) and image loading.
 */
package diamondedge.vb;

import java.awt.Component;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;

public class Screen {
	private static Component previous;

	public static Component getActiveControl() {
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
	}

	/** The control that had the focus before the active one. */
	public static Component getPreviousControl() { return previous; }

	/** From now on, the control that loses the focus is kept as the previous control. */
	static void keepPreviousControl() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner", e -> {
			if (e.getOldValue() != null) previous = (Component) e.getOldValue();
		});
	}

	/** The image file at path, relative to the working directory. */
	public static Image loadImage(Component owner, String path) {
		return Toolkit.getDefaultToolkit().createImage(path);
	}
}
