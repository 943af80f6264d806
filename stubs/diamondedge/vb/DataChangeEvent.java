/*
 * Replacement of the missing diamondedge runtime: a move or change of a Data control's recordset.
 */
package diamondedge.vb;

import java.util.EventObject;

import diamondedge.ado.Recordset;

public class DataChangeEvent extends EventObject {
	private static final long serialVersionUID = 1L;
	private final transient Recordset recordset;
	private final int changeType;

	public DataChangeEvent(Data source, Recordset recordset, int changeType) {
		super(source);
		this.recordset = recordset;
		this.changeType = changeType;
	}

	public Recordset getRecordset() { return recordset; }

	public int getChangeType() { return changeType; }
}
