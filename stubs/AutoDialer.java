/*
 * Stand-in for the modem auto dialer: a modem is a device, so nothing is dialled here; the dialer
 * shows the number it was handed.
 */
import javax.swing.JOptionPane;

import diamondedge.vb.Screen;

public class AutoDialer {
	public static void dial(String number) {
		JOptionPane.showMessageDialog(Screen.getActiveControl(), "Dialing " + number, "Auto Dialer", JOptionPane.INFORMATION_MESSAGE);
	}
}
