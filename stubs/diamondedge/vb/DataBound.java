/*
 * Replacement of the missing diamondedge runtime: told by a Data control when its recordset moves
 * or changes.
 */
package diamondedge.vb;

public interface DataBound {
	void dataChanged(DataChangeEvent e);
}
