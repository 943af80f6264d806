/*
 * Replacement of the missing diamondedge runtime: an ADO-style connection over JDBC.
 */
package diamondedge.ado;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class Connection {
	private final java.sql.Connection jdbc;
	private boolean inTransaction;

	public Connection(java.sql.Connection jdbc) { this.jdbc = jdbc; }

	public static Connection openConnection(String url, String user, String password, String driver) {
		try {
			if (driver != null) Class.forName(driver);
			return new Connection(DriverManager.getConnection(url, user, password));
		} catch (Exception e) {
			throw new AdoError(e);
		}
	}

	public java.sql.Connection getJdbc() { return jdbc; }

	public boolean isConnected() {
		try {
			return !jdbc.isClosed();
		} catch (SQLException e) {
			return false;
		}
	}

	/** Runs a statement; returns the number of rows it changed. */
	public int executeSQL(String sql) {
		try (Statement st = jdbc.createStatement()) {
			st.execute(sql);
			return st.getUpdateCount();
		} catch (SQLException e) {
			throw new AdoError(e);
		}
	}

	/** Opens the rows of sql; the cursor and lock types are accepted as given. */
	public Recordset openRecordset(String sql, int cursorType, int lockType) {
		return new Recordset(this, sql);
	}

	public void beginTrans() {
		try {
			jdbc.setAutoCommit(false);
			inTransaction = true;
		} catch (SQLException e) {
			throw new AdoError(e);
		}
	}

	public void commitTrans() { endTrans(true); }

	public void rollbackTrans() { endTrans(false); }

	private void endTrans(boolean commit) {
		try {
			if (commit) jdbc.commit(); else jdbc.rollback();
			jdbc.setAutoCommit(true);
			inTransaction = false;
		} catch (SQLException e) {
			throw new AdoError(e);
		}
	}

	public boolean isInTransaction() { return inTransaction; }

	public void close() {
		try {
			jdbc.close();
		} catch (SQLException e) {
			throw new AdoError(e);
		}
	}
}
