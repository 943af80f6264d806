/*
 * Replacement of the missing diamondedge runtime: the screen's focus and image loading.
 */
package diamondedge.vb;

import java.awt.Component;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;

public class Screen {
	public static Component getActiveControl() {
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
	}

	/** The image file at path, relative to the working directory. */
	public static Image loadImage(Component owner, String path) {
		return Toolkit.getDefaultToolkit().createImage(path);
	}
}
