/*
 * Replacement of the missing diamondedge runtime: an ADO-style recordset. The rows of the query
 * are read at once; moves change the current row, and past the last row (EOF) the fields are an
 * empty buffer. setValue changes the current row in memory; update writes it to the query's table
 * (UPDATE of its changed columns, or INSERT after addNew), and delete removes it there. A row is
 * found in its table by the rowid that a "SELECT *" query is asked for too, else by its values as read.
 */
package diamondedge.ado;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Recordset {
	/** Told of every move and change. */
	public interface Listener {
		void recordsetChanged(Recordset recordset, int changeType);
	}

	public static final int WILL_MOVE = 0;
	public static final int MOVED = 1;
	public static final int FIELD_CHANGED = 2;

	private static final Pattern TABLE = Pattern.compile("(?i)\\bFROM\\s+([\\w\\[\\]\"`]+)");

	private final Connection connection;
	private final String table;
	private final List<String> columns = new ArrayList<>();
	private final List<Object[]> rows = new ArrayList<>();
	private final List<Object[]> original = new ArrayList<>();
	private final List<Object> rowids = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private Object[] buffer;
	private boolean adding;
	private int position;

	Recordset(Connection connection, String sql) {
		this.connection = connection;
		Matcher m = TABLE.matcher(sql);
		table = m.find() ? m.group(1) : null;
		boolean keyed = sql.matches("(?is)\\s*SELECT\\s+\\*.*");
		try {
			try {
				read(keyed ? sql.replaceFirst("\\*", "rowid, *") : sql, keyed);
			} catch (SQLException e) {
				if (!keyed) throw e;
				read(sql, false); // no single table's rowid (a join or a view)
			}
		} catch (SQLException e) {
			throw new AdoError(e);
		}
	}

	/** Reads the rows of sql; with keyed, its first column is the row's rowid. */
	private void read(String sql, boolean keyed) throws SQLException {
		try (Statement st = connection.getJdbc().createStatement()) {
			if (!st.execute(sql)) return; // a statement that returns no rows (e.g. DELETE) leaves the recordset empty
			ResultSet rs = st.getResultSet();
			ResultSetMetaData md = rs.getMetaData();
			int first = keyed ? 2 : 1;
			for (int i = first; i <= md.getColumnCount(); i++)
				columns.add(md.getColumnLabel(i));
			while (rs.next()) {
				Object[] row = new Object[columns.size()];
				for (int i = 0; i < row.length; i++)
					row[i] = rs.getObject(i + first);
				rows.add(row);
				original.add(row.clone());
				rowids.add(keyed ? rs.getObject(1) : null);
			}
		}
	}

	public void addListener(Listener l) { listeners.add(l); }

	private void fire(int changeType) {
		for (Listener l : new ArrayList<>(listeners))
			l.recordsetChanged(this, changeType);
	}

	void changed() { fire(FIELD_CHANGED); }

	String columnName(int i) { return columns.get(i); }

	int columnCount() { return columns.size(); }

	Object[] currentRow() {
		if (!adding && position >= 0 && position < rows.size())
			return rows.get(position);
		if (buffer == null)
			buffer = new Object[columns.size()];
		return buffer;
	}

	public Field getField(String name) {
		for (int i = 0; i < columns.size(); i++)
			if (columns.get(i).equalsIgnoreCase(name))
				return new Field(this, i);
		throw new AdoError(new SQLException("Item not found in this collection: " + name));
	}

	public Fields getFields() { return new Fields(this); }

	public boolean isEOF() { return rows.isEmpty() || position >= rows.size(); }

	public boolean isBOF() { return rows.isEmpty() || position < 0; }

	public int getRecordCount() { return rows.size(); }

	/** 1-based position of the current row. */
	public int getAbsolutePosition() { return position + 1; }

	public void setAbsolutePosition(int p) { moveTo(Math.max(0, Math.min(p, rows.size() + 1)) - 1); }

	public Object getBookmark() { return position; }

	public void setBookmark(Object bookmark) { moveTo((Integer) bookmark); }

	/** Moves to the first row meeting a "Column = value" criterion, else to EOF. */
	public void findFirst(String criteria) {
		String[] parts = criteria.split("=", 2);
		int column = getField(parts[0].trim()).index();
		String wanted = parts[1].trim().replaceAll("^'(.*)'$", "$1");
		int p = 0;
		while (p < rows.size() && !String.valueOf(rows.get(p)[column]).equals(wanted))
			p++;
		moveTo(p);
	}

	public void moveFirst() { moveTo(0); }

	public void moveLast() { moveTo(rows.size() - 1); }

	public void moveNext() { moveTo(Math.min(position + 1, rows.size())); }

	public void movePrevious() { moveTo(Math.max(position - 1, -1)); }

	private void moveTo(int p) {
		fire(WILL_MOVE);
		adding = false;
		position = p;
		fire(MOVED);
	}

	/** Starts a new row in the buffer; update inserts it. */
	public void addNew() {
		fire(WILL_MOVE);
		adding = true;
		buffer = new Object[columns.size()];
		fire(MOVED);
	}

	/** ADO's EditMode: 0 no edit, 1 the current row is changed, 2 a new row is being added. */
	public int getEditMode() {
		if (adding) return 2;
		return isEOF() || isBOF() || Arrays.equals(rows.get(position), original.get(position)) ? 0 : 1;
	}

	public void update() {
		if (table == null) throw new AdoError(new SQLException("Recordset is not updatable"));
		if (adding || isEOF()) {
			Object[] row = currentRow();
			StringBuilder names = new StringBuilder(), marks = new StringBuilder();
			for (String c : columns) {
				names.append(names.length() == 0 ? "" : ", ").append('"').append(c).append('"');
				marks.append(marks.length() == 0 ? "?" : ", ?");
			}
			run("INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")", Arrays.asList(row));
			rows.add(row);
			original.add(row.clone());
			rowids.add(null);
			buffer = null;
			adding = false;
			position = rows.size() - 1;
		} else if (getEditMode() == 1) {
			StringBuilder set = new StringBuilder();
			List<Object> values = new ArrayList<>();
			Object[] row = rows.get(position);
			for (int i = 0; i < row.length; i++) {
				if (Objects.equals(row[i], original.get(position)[i])) continue;
				set.append(set.length() == 0 ? "" : ", ").append('"').append(columns.get(i)).append("\" = ?");
				values.add(row[i]);
			}
			run("UPDATE " + table + " SET " + set + " WHERE " + whereRow(values), values);
			original.set(position, row.clone());
		}
	}

	/** Deletes the current row from the table; the position stays on it until the next move. */
	public void delete() {
		if (isEOF() || isBOF()) return;
		List<Object> values = new ArrayList<>();
		run("DELETE FROM " + table + " WHERE " + whereRow(values), values);
		rows.remove(position);
		original.remove(position);
		rowids.remove(position);
		position--;
	}

	/** The condition that finds the current row in its table; its values are added to values. */
	private String whereRow(List<Object> values) {
		if (rowids.get(position) != null) {
			values.add(rowids.get(position));
			return "rowid = ?";
		}
		StringBuilder where = new StringBuilder();
		for (String c : columns)
			where.append(where.length() == 0 ? "" : " AND ").append('"').append(c).append("\" IS ?");
		values.addAll(Arrays.asList(original.get(position)));
		return "rowid = (SELECT rowid FROM " + table + " WHERE " + where + " LIMIT 1)";
	}

	private void run(String sql, List<Object> values) {
		try (PreparedStatement ps = connection.getJdbc().prepareStatement(sql)) {
			int n = 1;
			for (Object v : values)
				ps.setObject(n++, v);
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new AdoError(e);
		}
	}

	public void close() {
		rows.clear();
		original.clear();
		rowids.clear();
		listeners.clear();
	}
}
