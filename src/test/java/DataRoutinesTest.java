/*
 * Runs two data routines against a fresh database: the tilde import into Rough, which must load a
 * good file and keep nothing from a file with a bad record, and the title and stage setters, whose
 * values the getters must read back.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import diamondedge.ado.Connection;
import diamondedge.ado.Recordset;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class DataRoutinesTest {
	/**
	 * Returns null when no Rough row has that CommentID; the recordset is closed either way.
	 */
	private static String comment(Connection db, int id) {
		Recordset rs = db.openRecordset("SELECT * FROM Rough WHERE CommentID = " + id, 1, 0);
		String c = rs.isEOF() ? null : rs.getField("Comment").getValue().toString();
		rs.close();
		return c;
	}

	@Test
	void tildeImportFillsRoughAndABadRecordRollsBackTheWholeFile() throws Exception {
		Connection db = TestDb.fresh();
		Path good = Files.writeString(Files.createTempFile("good", ".txt"),
				"CommentID~CommenterName~Comment\n1~Ann~It's wrong\n2~Bob~|a~b|\n");
		assertTrue(DoCmd.TransferTilde(db, "Tilde Format Input", "Rough", good.toString()));
		assertEquals("It's wrong", comment(db, 1));
		assertEquals("a~b", comment(db, 2));

		// Row 4 has four fields under three headers, so the whole file fails: row 3, valid on its
		// own, must not reach Rough, and no transaction may stay open.
		Path bad = Files.writeString(Files.createTempFile("bad", ".txt"),
				"CommentID~CommenterName~Comment\n3~Cy~fine\n4~Di~one~too many\n");
		Thread ok = TestDb.answerDialogs("OK");
		assertFalse(DoCmd.TransferTilde(db, "Tilde Format Input", "Rough", bad.toString()));
		ok.interrupt();
		assertEquals(null, comment(db, 3));
		assertFalse(db.isInTransaction());
	}

	@Test
	void globalsSettersWriteWhatTheGettersRead() throws Exception {
		TestDb.fresh();
		Common_utilities.cSetProjectDraftTitle("P802.3\"x\"/D2", "Widgets");
		Common_utilities.cSetStage("Sponsor ballot");
		assertEquals("P802.3\"x\"/D2 Widgets", Common_utilities.cGetProjectDraftTitle());
		assertEquals("Sponsor ballot", Common_utilities.cGetProjectStage());
	}
}
