/*
 * Replacement of the missing diamondedge runtime: a check box that may be bound to a Data
 * control's field (1 checked, 0 not).
 */
package diamondedge.vb;

import javax.swing.JCheckBox;

import diamondedge.util.Variant;

public class CheckBox extends JCheckBox {
	private static final long serialVersionUID = 1L;

	public void setTabOrder(int order) { JForm.setTabOrder(this, order); }

	public void setAlignment(int alignment) { setHorizontalAlignment(alignment); }

	public void setValue(boolean checked) { setSelected(checked); }

	/** true or false. */
	public Variant getDataValue() { return new Variant(isSelected()); }

	public void setDataField(String field) { putClientProperty("DataField", field); }

	public void setDataSource(Data data) { data.bind(this); }
}
