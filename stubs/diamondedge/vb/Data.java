/*
 * Replacement of the missing diamondedge runtime: the Data control. It opens its record source on
 * its connection, shows the current record's fields in the controls bound to it (by their data
 * field), writes their edits into the recordset, and tells its DataBound listeners of each move.
 * Its bar moves through the records.
 */
package diamondedge.vb;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import diamondedge.ado.Connection;
import diamondedge.ado.Recordset;
import diamondedge.util.Variant;

public class Data extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JLabel caption = new JLabel("", JLabel.CENTER);
	private final List<JComponent> bound = new ArrayList<>();
	private final List<DataBound> listeners = new ArrayList<>();
	private transient Connection connection;
	private transient Recordset recordset;
	private String url, user, password, driver, recordSource;
	private boolean showing;

	public Data() {
		super(new BorderLayout());
		JPanel first = new JPanel(new BorderLayout()), last = new JPanel(new BorderLayout());
		first.add(navButton("|<", 0), BorderLayout.WEST);
		first.add(navButton("<", 1), BorderLayout.EAST);
		last.add(navButton(">", 2), BorderLayout.WEST);
		last.add(navButton(">|", 3), BorderLayout.EAST);
		add(first, BorderLayout.WEST);
		add(caption, BorderLayout.CENTER);
		add(last, BorderLayout.EAST);
	}

	private JButton navButton(String text, int move) {
		JButton b = new JButton(text);
		b.setMargin(new java.awt.Insets(0, 2, 0, 2));
		b.addActionListener(e -> {
			if (recordset == null) return;
			if (move == 0) recordset.moveFirst();
			else if (move == 1 && !recordset.isBOF()) recordset.movePrevious();
			else if (move == 2 && !recordset.isEOF()) recordset.moveNext();
			else if (move == 3) recordset.moveLast();
		});
		return b;
	}

	public void setCaption(String text) { caption.setText(text); }

	public void setConnectionString(String url, String user, String password, String driver) {
		this.url = url;
		this.user = user;
		this.password = password;
		this.driver = driver;
	}

	public void setUserName(String user) { this.user = user; }

	public void setPassword(String password) { this.password = password; }

	/** Kept as given: the tables here are local, so the timeouts, cursor, lock and command types, limits and BOF/EOF actions change nothing. */
	public void setConnectionTimeout(int seconds) { }

	public void setCommandTimeout(int seconds) { }

	public void setCursorType(int type) { }

	public void setLockType(int type) { }

	public void setCommandType(int type) { }

	public void setMaxRecords(int max) { }

	public void setBOFAction(int action) { }

	public void setEOFAction(int action) { }

	public void showAddNewButton(boolean show) { }

	public void setRecordSource(String sql) { recordSource = sql; }

	/** The connection, opened from the connection string on first use. */
	public Connection getConnection() {
		if (connection == null)
			connection = Connection.openConnection(url, user, password, driver);
		return connection;
	}

	public void setConnection(Connection connection) { this.connection = connection; }

	public Recordset getRecordset() { return recordset; }

	public void setRecordset(Recordset rs) {
		recordset = rs;
		rs.addListener((r, type) -> {
			if (!showing) {
				showRecord();
				fire(type);
			}
		});
		showRecord();
		fire(Recordset.MOVED);
	}

	public void addDataBound(DataBound listener) { listeners.add(listener); }

	private void fire(int type) {
		for (DataBound l : new ArrayList<>(listeners))
			l.dataChanged(new DataChangeEvent(this, recordset, type));
	}

	/** Opens the record source of d for the controls bound to it. */
	public static void initControls(Data d) {
		if (d.recordSource != null)
			d.setRecordset(d.getConnection().openRecordset(d.recordSource, 3, 0));
	}

	/** Binds a control: it shows the field named by its data field and writes its edits back. */
	void bind(JComponent c) {
		bound.add(c);
		if (c instanceof JTextComponent) {
			((JTextComponent) c).getDocument().addDocumentListener(new DocumentListener() {
				public void insertUpdate(DocumentEvent e) { store(c, ((JTextComponent) c).getText()); }

				public void removeUpdate(DocumentEvent e) { store(c, ((JTextComponent) c).getText()); }

				public void changedUpdate(DocumentEvent e) { }
			});
		} else if (c instanceof JToggleButton) {
			((JToggleButton) c).addItemListener(e -> store(c, e.getStateChange() == ItemEvent.SELECTED ? "1" : "0"));
		} else if (c instanceof JComboBox) {
			((JComboBox<?>) c).addActionListener(e -> store(c, ((ComboBox) c).getText()));
		}
	}

	private static String field(JComponent c) { return (String) c.getClientProperty("DataField"); }

	private void store(JComponent c, String value) {
		if (showing || recordset == null || recordset.getRecordCount() == 0 || field(c) == null) return;
		showing = true;
		try {
			recordset.getField(field(c)).setValue(value);
		} finally {
			showing = false;
		}
	}

	/** Puts the current record's values into the bound controls. */
	private void showRecord() {
		showing = true;
		try {
			for (JComponent c : bound) {
				if (field(c) == null) continue;
				String v = recordset.isEOF() || recordset.isBOF() ? "" : fieldText(field(c));
				if (c instanceof JTextComponent) {
					((JTextComponent) c).setText(v);
					((JTextComponent) c).setCaretPosition(0);
				} else if (c instanceof JToggleButton) {
					((JToggleButton) c).setSelected(v.equals("1") || v.equals("-1") || v.equalsIgnoreCase("true"));
				} else if (c instanceof JComboBox) {
					((JComboBox<Object>) c).getModel().setSelectedItem(v); // shown even when not in the list
				}
			}
		} finally {
			showing = false;
		}
	}

	private String fieldText(String name) {
		Variant v = recordset.getField(name).getValue();
		return v.toString();
	}

}
