/*
 * Replacement of the missing diamondedge runtime: the Data control. It opens its record source on
 * its connection, shows the current record's fields in the controls bound to it (by their data
 * field), writes their edits into the recordset, and tells its DataBound listeners of each move.
 * The current record's edits are written to its table when the record is left (a move, a new
 * record source, the form closing). Its bar moves through the records and may start a new one,
 * which takes its controls' default values.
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
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import diamondedge.ado.AdoError;
import diamondedge.ado.Connection;
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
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
	/** True while a Data control fills its bound controls, whose text listeners are for the user's edits. */
	static boolean filling;
	private final JButton addNew = navButton("*", 4);

	public Data() {
		super(new BorderLayout());
		JPanel first = new JPanel(new BorderLayout()), last = new JPanel(new BorderLayout());
		first.add(navButton("|<", 0), BorderLayout.WEST);
		first.add(navButton("<", 1), BorderLayout.EAST);
		last.add(navButton(">", 2), BorderLayout.WEST);
		last.add(navButton(">|", 3), BorderLayout.CENTER);
		last.add(addNew, BorderLayout.EAST);
		addNew.setVisible(false);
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
			else if (move == 1 && recordset.getAbsolutePosition() > 1) recordset.movePrevious();
			else if (move == 2 && recordset.getAbsolutePosition() < recordset.getRecordCount()) recordset.moveNext();
			else if (move == 3) recordset.moveLast();
			else if (move == 4) {
				recordset.addNew();
				JForm form = (JForm) SwingUtilities.getAncestorOfClass(JForm.class, this);
				if (form != null) form.Form_BeforeInsert(0);
			}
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

	/**
	 * Kept as given: the tables here are local, so the timeouts, cursor, lock and command types and
	 * limits change nothing, and the bar stays on the first and last record (BOF/EOF action 0, the
	 * only one the forms set).
	 */
	public void setConnectionTimeout(int seconds) { }

	public void setCommandTimeout(int seconds) { }

	public void setCursorType(int type) { }

	public void setLockType(int type) { }

	public void setCommandType(int type) { }

	public void setMaxRecords(int max) { }

	public void setBOFAction(int action) { }

	public void setEOFAction(int action) { }

	public void showAddNewButton(boolean show) { addNew.setVisible(show); }

	/** An open control requeries at once. */
	public void setRecordSource(String sql) {
		recordSource = sql;
		if (recordset != null) initControls(this);
	}

	/** The connection, opened from the connection string on first use. */
	public Connection getConnection() {
		if (connection == null)
			connection = Connection.openConnection(url, user, password, driver);
		return connection;
	}

	public void setConnection(Connection connection) { this.connection = connection; }

	public Recordset getRecordset() { return recordset; }

	public void setRecordset(Recordset rs) {
		save();
		recordset = rs;
		rs.addListener((r, type) -> {
			if (r != recordset || showing) return;
			if (type == Recordset.WILL_MOVE) {
				save();
			} else {
				if (type == Recordset.MOVED && recordset.getEditMode() == 2) applyDefaults();
				showRecord();
				fire(type);
			}
		});
		showRecord();
		fire(Recordset.MOVED);
	}

	public void addDataBound(DataBound listener) { listeners.add(listener); }

	/** Writes the current record's edits to its table. */
	private void save() {
		if (recordset == null || recordset.getEditMode() == 0) return;
		try {
			recordset.update();
		} catch (AdoError e) {
			Err.set(e, getName());
		}
	}

	/** The form closes: its current record is left. */
	public void removeNotify() {
		save();
		super.removeNotify();
	}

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
		c.putClientProperty(Data.class, this);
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

	void store(JComponent c, String value) {
		if (showing || recordset == null || (recordset.getRecordCount() == 0 && recordset.getEditMode() != 2) || field(c) == null) return;
		showing = true;
		try {
			recordset.getField(field(c)).setValue(value);
		} finally {
			showing = false;
		}
	}

	/** A new record takes its bound controls' default values (a quoted text stands for the text). */
	private void applyDefaults() {
		for (JComponent c : bound) {
			Object expression = c.getClientProperty("DefaultValue");
			if (expression != null) store(c, expression.toString().replaceAll("^\"(.*)\"$", "$1"));
		}
	}

	/** Puts the current record's values into the bound controls. */
	private void showRecord() {
		showing = filling = true;
		try {
			for (JComponent c : bound) {
				if (field(c) == null) continue;
				String v = recordset.isEOF() || recordset.isBOF() ? "" : fieldText(field(c));
				if (c instanceof JTextComponent) {
					if (v.equals(((JTextComponent) c).getText())) continue; // left as it is: the control being edited cannot be written to
					((JTextComponent) c).setText(v);
					((JTextComponent) c).setCaretPosition(0);
				} else if (c instanceof JToggleButton) {
					((JToggleButton) c).setSelected(v.equals("1") || v.equals("-1") || v.equalsIgnoreCase("true"));
				} else if (c instanceof JComboBox) {
					((JComboBox<Object>) c).getModel().setSelectedItem(v); // shown even when not in the list
				}
			}
		} finally {
			showing = filling = false;
		}
	}

	private String fieldText(String name) {
		Variant v = recordset.getField(name).getValue();
		return v.toString();
	}

}
