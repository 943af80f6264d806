/*
 * Replacement of the missing diamondedge runtime: an ADO-style recordset. The rows of the query
 * are read at once; moves change the current row, and past the last row (EOF) the fields are an
 * empty buffer. setValue changes the current row in memory; update writes it to the query's table
 * (UPDATE of the row as read, or INSERT after addNew), and delete removes it there.
 */
package diamondedge.ado;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Recordset {
	/** Told of every move and change. */
	public interface Listener {
		void recordsetChanged(Recordset recordset, int changeType);
	}

	public static final int MOVED = 1;
	public static final int FIELD_CHANGED = 2;

	private static final Pattern TABLE = Pattern.compile("(?i)\\bFROM\\s+([\\w\\[\\]\"`]+)");

	private final Connection connection;
	private final String table;
	private final List<String> columns = new ArrayList<>();
	private final List<Object[]> rows = new ArrayList<>();
	private final List<Object[]> original = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private Object[] buffer;
	private boolean adding;
	private int position;

	Recordset(Connection connection, String sql) {
		this.connection = connection;
		Matcher m = TABLE.matcher(sql);
		table = m.find() ? m.group(1) : null;
		try (Statement st = connection.getJdbc().createStatement()) {
			if (!st.execute(sql)) return; // a statement that returns no rows (e.g. DELETE) leaves the recordset empty
			ResultSet rs = st.getResultSet();
			ResultSetMetaData md = rs.getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++)
				columns.add(md.getColumnLabel(i));
			while (rs.next()) {
				Object[] row = new Object[columns.size()];
				for (int i = 0; i < row.length; i++)
					row[i] = rs.getObject(i + 1);
				rows.add(row);
				original.add(row.clone());
			}
		} catch (SQLException e) {
			throw new AdoError(e);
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
		adding = false;
		position = p;
		fire(MOVED);
	}

	/** Starts a new row in the buffer; update inserts it. */
	public void addNew() {
		adding = true;
		buffer = new Object[columns.size()];
		fire(MOVED);
	}

	public void update() {
		if (table == null) throw new AdoError(new SQLException("Recordset is not updatable"));
		StringBuilder set = new StringBuilder();
		for (String c : columns)
			set.append(set.length() == 0 ? "" : ", ").append('"').append(c).append("\" = ?");
		if (adding || isEOF()) {
			Object[] row = currentRow();
			StringBuilder names = new StringBuilder(), marks = new StringBuilder();
			for (String c : columns) {
				names.append(names.length() == 0 ? "" : ", ").append('"').append(c).append('"');
				marks.append(marks.length() == 0 ? "?" : ", ?");
			}
			run("INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")", row, null);
			rows.add(row);
			original.add(row.clone());
			buffer = null;
			adding = false;
			position = rows.size() - 1;
		} else {
			run("UPDATE " + table + " SET " + set + " WHERE rowid = (SELECT rowid FROM " + table + " WHERE " + matchRow() + " LIMIT 1)",
				rows.get(position), original.get(position));
			original.set(position, rows.get(position).clone());
		}
	}

	/** Deletes the current row from the table; the position stays on it until the next move. */
	public void delete() {
		if (isEOF() || isBOF()) return;
		run("DELETE FROM " + table + " WHERE rowid = (SELECT rowid FROM " + table + " WHERE " + matchRow() + " LIMIT 1)",
			new Object[0], original.get(position));
		rows.remove(position);
		original.remove(position);
		position--;
	}

	private String matchRow() {
		StringBuilder where = new StringBuilder();
		for (String c : columns)
			where.append(where.length() == 0 ? "" : " AND ").append('"').append(c).append("\" IS ?");
		return where.toString();
	}

	private void run(String sql, Object[] values, Object[] match) {
		try (PreparedStatement ps = connection.getJdbc().prepareStatement(sql)) {
			int n = 1;
			for (Object v : values)
				ps.setObject(n++, v);
			if (match != null)
				for (Object v : match)
					ps.setObject(n++, v);
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new AdoError(e);
		}
	}

	public void close() {
		rows.clear();
		original.clear();
		listeners.clear();
	}
}
