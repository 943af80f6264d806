/*
 * Replacement of the missing diamondedge runtime: a scrolling multi-line text box that may be
 * bound to a Data control's field.
 */
package diamondedge.vb;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.TextListener;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Wraps a word-wrapping JTextArea in a scroll pane and passes text, font, colors, enabling, tab
 * order, data binding and text listeners on to that inner area rather than the pane.
 */
public class MultiLineTextBox extends JScrollPane {
	private static final long serialVersionUID = 1L;
	private final JTextArea area;

	public MultiLineTextBox(String text, int rows, int columns) {
		area = new JTextArea(text, rows, columns);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		setViewportView(area);
	}

	public String getText() { return area.getText(); }

	public void setText(String text) { area.setText(text); }

	public void setEditable(boolean editable) { area.setEditable(editable); }

	public void setFont(Font font) {
		super.setFont(font);
		if (area != null) area.setFont(font);
	}

	public void setForeground(Color color) {
		super.setForeground(color);
		if (area != null) area.setForeground(color);
	}

	public void setBackground(Color color) {
		super.setBackground(color);
		if (area != null) area.setBackground(color);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		area.setEnabled(enabled);
	}

	/** 0 none, 1 horizontal, 2 vertical, 3 both. */
	public void setScrollBarPolicy(int policy) {
		setHorizontalScrollBarPolicy((policy & 1) != 0 ? HORIZONTAL_SCROLLBAR_AS_NEEDED : HORIZONTAL_SCROLLBAR_NEVER);
		setVerticalScrollBarPolicy((policy & 2) != 0 ? VERTICAL_SCROLLBAR_AS_NEEDED : VERTICAL_SCROLLBAR_NEVER);
	}

	public void setTabOrder(int order) { JForm.setTabOrder(area, order); }

	public void setDataField(String field) { area.putClientProperty("DataField", field); }

	public String getDataField() { return (String) area.getClientProperty("DataField"); }

	public void setDataSource(Data data) { data.bind(area); }

	public void addTextListener(TextListener l) { TextBox.addTextListener(area, this, l); }
}
