/*
 * Checks that resetting a project empties the comment tables, sets IndexTable's next comment ID
 * back to 1 and clears the Globals title and stage, reading each result back through a Recordset.
 * Background threads press OK and Yes in the reset's dialogs.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import diamondedge.ado.Connection;
import diamondedge.ado.Recordset;
import diamondedge.util.Err;

import org.junit.jupiter.api.Test;

class SchemaTest {
	/**
	 * Returns one column of the first row of the query's result as text, closing the recordset
	 * before returning.
	 */
	static String value(Connection db, String sql, String field) {
		Recordset rs = db.openRecordset(sql, 1, 0);
		String v = rs.getField(field).getValue().toString();
		rs.close();
		return v;
	}

	@Test
	void resetProjectEmptiesTheCommentTablesAndRestoresIndexAndGlobals() throws Exception {
		Connection db = TestDb.fresh();
		String[] tables = { "Main", "Rough", "DatabaseMyProjectCsv", "CommentsMyProjectXls", "CommentsFileMakerCsv",
			"MainCSVOutput", "VoterNames", "VoterStatus" };
		for (String t : tables)
			db.executeSQL("INSERT INTO " + t + " DEFAULT VALUES");
		db.executeSQL("UPDATE IndexTable SET OldCommentID = 41, NextCommentID = 42");
		db.executeSQL("UPDATE Globals SET Title = 'Widgets', Stage = 'Sponsor ballot'");
		Err.clear();
		// Both answering threads start before the reset so its dialogs get answered, and are
		// interrupted after it so they stop polling.
		Thread ok = TestDb.answerDialogs("OK"), yes = TestDb.answerDialogs("Yes");
		Common_utilities.cResetProject();
		ok.interrupt();
		yes.interrupt();
		assertEquals(0, Err.getError().getNumber(), Err.getDescription());
		for (String t : tables)
			assertEquals("0", value(db, "SELECT COUNT(*) AS rcount FROM " + t, "rcount"), t);
		assertEquals("1", value(db, "SELECT * FROM IndexTable", "NextCommentID"));
		assertEquals("Please configure project", Common_utilities.cGetProjectStage());
		assertEquals("", value(db, "SELECT * FROM Globals WHERE ID = 1", "Title"));
	}
}
