/*
 * Replacement of the missing diamondedge runtime: the columns of a Recordset.
 */
package diamondedge.ado;

public class Fields {
	private final Recordset recordset;

	Fields(Recordset recordset) { this.recordset = recordset; }

	public int getCount() { return recordset.columnCount(); }

	public Field getField(int index) { return new Field(recordset, index); }

	public Field getField(String name) { return recordset.getField(name); }
}
