/*
 * Replacement of the missing diamondedge runtime: VB's MsgBox and InputBox over JOptionPane.
 */
package diamondedge.vb;

import javax.swing.JOptionPane;

public class VbDialog {
	private static final String[][] BUTTONS = { { "OK" }, { "OK", "Cancel" }, { "Abort", "Retry", "Ignore" },
		{ "Yes", "No", "Cancel" }, { "Yes", "No" }, { "Retry", "Cancel" } };
	private static final int[][] ANSWERS = { { 1 }, { 1, 2 }, { 3, 4, 5 }, { 6, 7, 2 }, { 6, 7 }, { 4, 2 } };

	/** buttons is VB's: the low 3 bits choose the buttons, 16/32/48/64 the icon; the answer is VB's (1 OK, 2 Cancel, 6 Yes, 7 No, ...). */
	public static int MsgBox(String prompt, int buttons, String title) {
		int set = Math.min(buttons & 7, 5);
		int icon = buttons & 0x70;
		int type = icon == 16 ? JOptionPane.ERROR_MESSAGE : icon == 32 ? JOptionPane.QUESTION_MESSAGE
			: icon == 48 ? JOptionPane.WARNING_MESSAGE : icon == 64 ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.PLAIN_MESSAGE;
		int defaultButton = Math.min((buttons >> 8) & 3, BUTTONS[set].length - 1);
		int choice = JOptionPane.showOptionDialog(Screen.getActiveControl(), prompt, title == null ? "" : title,
			JOptionPane.DEFAULT_OPTION, type, null, BUTTONS[set], BUTTONS[set][defaultButton]);
		if (choice < 0)
			return set == 0 ? 1 : ANSWERS[set][ANSWERS[set].length - 1];
		return ANSWERS[set][choice];
	}

	/** The text typed, or "" when cancelled. */
	public static String InputBox(String prompt, String title, String defaultText, int x, int y) {
		Object answer = JOptionPane.showInputDialog(Screen.getActiveControl(), prompt, title, JOptionPane.QUESTION_MESSAGE, null, null, defaultText);
		return answer == null ? "" : answer.toString();
	}
}
