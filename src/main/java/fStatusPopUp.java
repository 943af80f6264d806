/*
 * A fixed 610 by 650 form titled "Status Code Legend". It shows one image, loaded from
 * resources/Word.Picture.8.jpg, in a disabled background panel and registers no event handlers.
 */
import diamondedge.util.Err;
import diamondedge.vb.JForm;
import diamondedge.vb.Screen;

import java.awt.Image;

public class fStatusPopUp extends JForm {
	/**
	 * Declared before OLEUnbound0 because field initializers run in textual order. Placed after
	 * it, img would still be null when the panel is built.
	 */
	private Image img = Screen.loadImage(this, "resources/Word.Picture.8.jpg");
		public BackgroundPanel OLEUnbound0 = new BackgroundPanel(img, BackgroundPanel.SCALED, 0.0F, 0.0F);

	
	public void initialize() {
		if (initialized)
			return;
		try {
			setLayout(null);
			setName("fStatusPopUp");
			setTitle("Status Code Legend");
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			setFormLocation(65, 84);
			setSize(610, 650);
			setFormSize(610, 650);
			OLEUnbound0.setName("OLEUnbound0");
			add(OLEUnbound0);
			OLEUnbound0.setVisible(true);
			OLEUnbound0.setEnabled(false);
			OLEUnbound0.setRequestFocusEnabled(true);
			OLEUnbound0.setLocation(1, 1);
			OLEUnbound0.setSize(606, 640);
		}
		catch (Exception _e_) {
			Err.set(_e_, "fStatusPopUp");
		}
		if (! unloaded)
			enableEvents();
super.initialize();
		initialized = true;
	}

	
	public void Form_Update(int Cancel) {
	}

	
	/**
	 * Registers nothing, so initialize's call to it has no effect for this form.
	 */
	public void enableEvents() {
	}
}
