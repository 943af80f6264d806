/*
 * Replacement of the missing diamondedge runtime: one column of a Recordset's current row.
 */
package diamondedge.ado;

import diamondedge.util.DateTime;
import diamondedge.util.Variant;

public class Field {
	private final Recordset recordset;
	private final int index;

	Field(Recordset recordset, int index) {
		this.recordset = recordset;
		this.index = index;
	}

	int index() { return index; }

	public String getName() { return recordset.columnName(index); }

	public Variant getValue() { return new Variant(recordset.currentRow()[index]); }

	/** A date is kept as text in VB's general date form, as the forms write dates. */
	public void setValue(Object value) {
		Object v = value instanceof Variant ? ((Variant) value).toObject() : value;
		recordset.currentRow()[index] = v instanceof java.util.Date ? DateTime.format((java.util.Date) v) : v;
		recordset.changed();
	}
}
