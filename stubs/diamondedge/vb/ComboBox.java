/*
 * Replacement of the missing diamondedge runtime: a drop-down list that may be bound to a Data
 * control's field; each item may carry a number.
 */
package diamondedge.vb;

import javax.swing.JComboBox;

public class ComboBox extends JComboBox<Object> {
	private static final long serialVersionUID = 1L;
	private int[] itemData = new int[0];

	public void setTabOrder(int order) { JForm.setTabOrder(this, order); }

	public void initializeList(String[] items) {
		removeAllItems();
		for (String item : items) addItem(item);
	}

	public void initializeItemData(int[] data) { itemData = data.clone(); }

	public int getItemData(int index) { return itemData[index]; }

	/** The chosen or typed text. */
	public String getText() {
		Object item = isEditable() ? getEditor().getItem() : getSelectedItem();
		return item == null ? "" : item.toString();
	}

	public void setDataField(String field) { putClientProperty("DataField", field); }

	public void setDataSource(Data data) { data.bind(this); }
}
