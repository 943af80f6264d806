/*
 * Replacement of the missing diamondedge runtime: a grid of cells.
 */
package diamondedge.vb;

import javax.swing.JTable;

public class Grid extends JTable {
	private static final long serialVersionUID = 1L;

	public Grid(int rows, int columns) { super(rows, columns); }
}
