/*
 * Replacement of the missing diamondedge runtime: a list box.
 */
package diamondedge.vb;

import javax.swing.JList;

public class ListBox extends JList<Object> {
	private static final long serialVersionUID = 1L;
}
