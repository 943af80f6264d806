/*
 * Replacement of the missing diamondedge runtime: the base type of every form.
 */
package diamondedge.vb;

import javax.swing.JPanel;

public class Form extends JPanel {
	private static final long serialVersionUID = 1L;
}
