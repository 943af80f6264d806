/*
 * Replacement of the missing diamondedge runtime: a one-line text box that may be bound to a Data
 * control's field, with a default value for new records.
 */
package diamondedge.vb;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public class TextBox extends JTextField implements TextBoxCtrl {
	private static final long serialVersionUID = 1L;

	public void setTabOrder(int order) { JForm.setTabOrder(this, order); }

	public void setDataField(String field) { putClientProperty("DataField", field); }

	public String getDataField() { return (String) getClientProperty("DataField"); }

	/** The value a new record of its Data control starts with: an expression, here a quoted text. */
	public void setDefaultValue(String expression) { putClientProperty("DefaultValue", expression); }

	public void setDataSource(Data data) { data.bind(this); }

	public void addTextListener(TextListener l) { addTextListener(this, this, l); }

	/** Tells l of every change of c's text but a Data control's filling, with source as the event's source. */
	static void addTextListener(JTextComponent c, Object source, TextListener l) {
		c.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) { tell(c, source, l); }

			public void removeUpdate(DocumentEvent e) { tell(c, source, l); }

			public void changedUpdate(DocumentEvent e) { }
		});
	}

	/** A bound control's field takes the edit before l hears of it. */
	private static void tell(JTextComponent c, Object source, TextListener l) {
		if (Data.filling) return;
		Data data = (Data) c.getClientProperty(Data.class);
		if (data != null) data.store(c, c.getText());
		l.textValueChanged(new TextEvent(source, TextEvent.TEXT_VALUE_CHANGED));
	}
}
