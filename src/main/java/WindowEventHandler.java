/*
 * When the window closes, saves outstanding changes in open forms and then closes them; START
 * registers it on its frame.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowEventHandler extends WindowAdapter {
	@Override
	public void windowClosing(WindowEvent evt) {		
		// First step in the exit sequence is to save any outstanding changes in open forms.
		Common_utilities.cUpdateForms();		
		// Second step is to close all forms.
		Common_utilities.cCloseForms();
	}
}
