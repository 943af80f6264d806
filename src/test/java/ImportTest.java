/*
 * Drives the Input form's import buttons end to end on a fresh database: each file goes first into
 * Rough and then into Main, and the tests check how rows are numbered, cleaned, dated and kept
 * from being copied twice. Other tests cover the voter-status update, the comment index reset and
 * the clearing of an import table behind its unlock button. Helper threads answer the dialogs, and
 * each test interrupts its threads once its clicks are done.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import diamondedge.ado.Connection;
import diamondedge.vb.CommandButton;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Function;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.jupiter.api.Test;

class ImportTest {
	/** Imports file from the Input form with its Rough import button, then its transfer button, giving the dialogs the answers
	 *  in turn and then OK or Yes; returns Main's row count. */
	static String importFile(Connection db, Path file, Function<fInput, CommandButton> rough, Function<fInput, CommandButton> transfer,
			String... answers) throws Exception {
		// The answering thread starts before any click, so it is already running when the first
		// dialog opens.
		Thread answer = TestDb.answerInTurn(answers);
		fInput input = CommentTool2.getfInput();
		// Main's count is read before the Rough import so the next assertion can show that this
		// step alone copies nothing into Main.
		String before = SchemaTest.value(db, "SELECT COUNT(*) AS rcount FROM Main", "rcount");
		TestDb.onEdt(() -> input.showForm());
		TestDb.onEdt(() -> input.DataFile.setText(file.toString()));
		TestDb.onEdt(() -> input.Form_Update(0));
		TestDb.onEdt(() -> rough.apply(input).doClick());
		assertEquals(before, SchemaTest.value(db, "SELECT COUNT(*) AS rcount FROM Main", "rcount"));
		TestDb.onEdt(() -> transfer.apply(input).doClick());
		// Stopped only after the transfer, so it can answer dialogs from both clicks.
		answer.interrupt();
		return SchemaTest.value(db, "SELECT COUNT(*) AS rcount FROM Main", "rcount");
	}

	@Test
	void tildeRowsAwaitingNumbersGoThroughRoughIntoMainCleanedNumberedAndDated() throws Exception {
		Connection db = TestDb.fresh();
		// Main already holds IDs 1 and 3, so the three file rows sent with ID 0 must be numbered
		// from 4 on.
		db.executeSQL("INSERT INTO Main (CommentID, CommenterName, Comment) VALUES (1, 'Old', 'First'), (3, 'Old', 'Third')");
		Path file = Files.writeString(Files.createTempFile("ballot", ".txt"),
			"CommentID~CommenterName~Clause~CommentType~Comment~CommentStatus~ResponseStatus\n"
				+ "0~Ann~5~t~Typo here~a~c\n0~Bob~7~TR~Wrong value~X~O\n0~Cy~8~E~Comma~X~W\n");
		// The two existing rows plus the three imported ones give 5; the old row 3 must keep its
		// comment, so no new row overwrote it.
		assertEquals("5", importFile(db, file, i -> i.cmdTildeRoughImport, i -> i.cmdTildeTransferRecords));
		assertEquals("Third", SchemaTest.value(db, "SELECT * FROM Main WHERE CommentID = 3", "Comment"));
		assertEquals("4", SchemaTest.value(db, "SELECT * FROM Main WHERE CommenterName = 'Ann'", "CommentID"));
		String ann = "SELECT * FROM Main WHERE CommenterName = 'Ann'", bob = "SELECT * FROM Main WHERE CommenterName = 'Bob'";
		assertEquals("Wrong value", SchemaTest.value(db, bob, "Comment"));
		// The file's clause 7 comes back padded to two digits as 07, and the lower-case type t
		// comes back as T.
		assertEquals("07", SchemaTest.value(db, bob, "Clause"));
		assertEquals("T", SchemaTest.value(db, ann, "CommentType"));
		// Dates follow the statuses: the a~c row gets an accept and a closed date but no written
		// date, the X~O row no accept date, and the X~W row a written date.
		assertTrue(SchemaTest.value(db, ann, "Accept_RejectDate").matches(TestDb.DATE));
		assertTrue(SchemaTest.value(db, ann, "Closed_UnsatisfDate").matches(TestDb.DATE));
		assertEquals("", SchemaTest.value(db, ann, "WrittenDate"));
		assertEquals("", SchemaTest.value(db, bob, "Accept_RejectDate"));
		assertTrue(SchemaTest.value(db, "SELECT * FROM Main WHERE CommenterName = 'Cy'", "WrittenDate").matches(TestDb.DATE));
	}

	@Test
	void myProjectCsvGoesThroughRoughIntoMain() throws Exception {
		Connection db = TestDb.fresh();
		// The quoted Comment holds a comma, and the Technical row with MustBeSatisfied Yes is
		// expected in Main as type TR.
		Path file = Files.writeString(Files.createTempFile("ballot", ".csv"),
			"CommentID,Date,CommentNo,Name,Email,Phone,Style,IndexNo,Classification,Vote,Affiliation,Category,Page,SubClause,Line,"
				+ "Comment,File,MustBeSatisfied,ProposedChange,DispositionStatus,DispositionDetail,Other1,Other2,Other3\n"
				+ "101,2026-01-02,I-7,Ann,a@x.org,1,Individual,1,Member,Disapprove,Acme,Technical,12,5.3.1,40,\"Wrong, value\",,Yes,Use 3,,,,,\n"
				+ "102,2026-01-02,I-8,Bob,b@x.org,2,Individual,2,Member,Approve,Beta,Editorial,13,Figure 7,41,Typo,,No,Fix,,,,,\n");
		assertEquals("2", importFile(db, file, i -> i.cmdMyProjectCSVRoughImport, i -> i.cmdMyProjectTransferRecords));
		String ann = "SELECT * FROM Main WHERE CommenterName = 'Ann'";
		assertEquals("Wrong, value", SchemaTest.value(db, ann, "Comment"));
		// Clause is taken from SubClause: 5.3.1 becomes 05, while a non-numeric SubClause such as
		// Figure 7 yields its first word.
		assertEquals("05", SchemaTest.value(db, ann, "Clause"));
		assertEquals("TR", SchemaTest.value(db, ann, "CommentType"));
		assertEquals("Figure", SchemaTest.value(db, "SELECT * FROM Main WHERE CommenterName = 'Bob'", "Clause"));
	}

	@Test
	void aMyProjectFileImportedAgainIsNotCopiedTwiceAndAnUnnumberedRowWaitsInRough() throws Exception {
		Connection db = TestDb.fresh();
		String header = "CommentID,Date,CommentNo,Name,Email,Phone,Style,IndexNo,Classification,Vote,Affiliation,Category,Page,SubClause,Line,"
			+ "Comment,File,MustBeSatisfied,ProposedChange,DispositionStatus,DispositionDetail,Other1,Other2,Other3\n";
		String rows = "101,2026-01-02,I-1,Ann,a@x.org,1,Individual,1,Member,Disapprove,Acme,Technical,12,5.3,40,Wrong,,Yes,Use 3,,,,,\n"
			+ "102,2026-01-02,I-2,Bob,b@x.org,2,Individual,2,Member,Approve,Beta,Editorial,13,6.1,41,Typo,,No,Fix,,,,,\n";
		Path file = Files.writeString(Files.createTempFile("ballot", ".csv"), header + rows);
		// A second import of the same file must leave Main at 2, so rows already transferred are
		// not copied again.
		assertEquals("2", importFile(db, file, i -> i.cmdMyProjectCSVRoughImport, i -> i.cmdMyProjectTransferRecords));
		assertEquals("2", importFile(db, file, i -> i.cmdMyProjectCSVRoughImport, i -> i.cmdMyProjectTransferRecords));
		// A row without a comment number halts the import before the transfer; Rough keeps it beside the others.
		Path unnumbered = Files.writeString(Files.createTempFile("ballot", ".csv"), header + rows
			+ "103,2026-01-03,,Cy,c@x.org,3,Individual,3,Member,Approve,Cyan,General,14,7.1,42,Unclear,,No,Say more,,,,,\n");
		assertEquals("2", importFile(db, unnumbered, i -> i.cmdMyProjectCSVRoughImport, i -> i.cmdMyProjectTransferRecords));
		// Main stays at 2 and Rough keeps all three comments, which the assertion expects in file
		// order, so the unnumbered row is not lost.
		assertEquals("Wrong,Typo,Unclear", SchemaTest.value(db, "SELECT group_concat(Comment) AS c FROM Rough", "c"));
	}

	@Test
	void fileMakerCsvGoesThroughRoughIntoMain() throws Exception {
		Connection db = TestDb.fresh();
		// This file is tilde-separated despite its .csv name and has no header; two rows carry ID
		// 0 and one carries ID 9, and the clause ' 05' has a leading space.
		Path file = Files.writeString(Files.createTempFile("ballot", ".csv"),
			"0~Ann~a@x.org~1~~Acme~ 05~5.1~12~40~T~Typo~Fix~~X~O\n0~Bob~b@x.org~2~~Beta~7~7.2~14~3~TR~Wrong value~Use 3~~X~O\n"
				+ "9~Di~d@x.org~4~~Dot~6~6.1~9~2~E~Spacing~Fix~~X~O\n");
		// Rough already holds rows 1 and 3 before the import, so these two seeded rows plus the
		// three file rows account for Main's count of 5.
		db.executeSQL("INSERT INTO Rough (CommentID, CommenterName, Clause, CommentType, Comment, CommentStatus, ResponseStatus) VALUES "
			+ "(1, 'Eve', '04', 'T', 'Kept', 'X', 'O'), (3, 'Fay', '04', 'T', 'Also kept', 'X', 'O')");
		// The dialogs are answered Yes and then No; each seeded comment and each file comment must
		// land in Main exactly once.
		assertEquals("5", importFile(db, file, i -> i.cmdFileMakerCSVRoughImport, i -> i.cmdFileMakerTransferRecords, "Yes", "No"));
		assertEquals("1", SchemaTest.value(db, "SELECT COUNT(*) AS n FROM Main WHERE Comment = 'Also kept'", "n"));
		assertEquals("1", SchemaTest.value(db, "SELECT COUNT(*) AS n FROM Main WHERE Comment = 'Typo'", "n"));
		String ann = "SELECT * FROM Main WHERE CommenterName = 'Ann'";
		// The space in ' 05' is dropped, and the file's remedy column fills SuggestedRemedy.
		assertEquals("05", SchemaTest.value(db, ann, "Clause"));
		assertEquals("Fix", SchemaTest.value(db, ann, "SuggestedRemedy"));
		assertEquals("TR", SchemaTest.value(db, "SELECT * FROM Main WHERE CommenterName = 'Bob'", "CommentType"));
	}

	@Test
	void myProjectXlsGoesThroughRoughIntoMain() throws Exception {
		Connection db = TestDb.fresh();
		File file = Files.createTempFile("ballot", ".xls").toFile();
		WritableWorkbook book = Workbook.createWorkbook(file);
		WritableSheet sheet = book.createSheet("Comments", 0);
		// Row 0 is a title line and row 1 the headers, so only the two rows below them count as
		// comments in Main.
		String[][] rows = { { "Form" }, { "Type", "Page", "Subclause", "Line", "Comment", "Proposed change", "Must be satisfied" },
			{ "Technical", "12", "5.3.1", "40", "Wrong value", "Use 3", "Yes" }, { "Editorial", "13", "6.1", "2", "Typo", "Fix", "No" } };
		for (int r = 0; r < rows.length; r++)
			for (int c = 0; c < rows[r].length; c++)
				sheet.addCell(new Label(c, r, rows[r][c]));
		book.write();
		book.close();
		assertEquals("2", importFile(db, file.toPath(), i -> i.cmdMyProjectCommentXLSRoughImport, i -> i.cmdMyProjectCommentsTransferRecords));
		String typo = "SELECT * FROM Main WHERE Comment = 'Typo'";
		// The Editorial row gets type E, and its subclause 6.1 becomes clause 06.
		assertEquals("06", SchemaTest.value(db, typo, "Clause"));
		assertEquals("E", SchemaTest.value(db, typo, "CommentType"));
		// A second Rough import with a row already in Rough, answered Yes, No, OK, OK and Cancel
		// in turn, must leave Rough holding only the seeded comment.
		db.executeSQL("INSERT INTO Rough (CommentID, Comment) VALUES (9, 'Kept')");
		Thread answer = TestDb.answerInTurn("Yes", "No", "OK", "OK", "Cancel");
		TestDb.onEdt(() -> CommentTool2.getfInput().cmdMyProjectCommentXLSRoughImport.doClick());
		answer.interrupt();
		assertEquals("Kept", SchemaTest.value(db, "SELECT group_concat(Comment) AS c FROM Rough", "c"));
	}

	@Test
	void voterStatusIsUpdatedForTheChosenRecords() throws Exception {
		Connection db = TestDb.fresh();
		TestDb.fiveComments(db);
		// Comment 2 already has a status and is given commenter P1, so the 'Update Records with no
		// status' choice must leave it as 'old'.
		db.executeSQL("UPDATE Main SET VoterStatus = 'old' WHERE CommentID = 2");
		db.executeSQL("UPDATE Main SET CommenterName = 'P1' WHERE CommentID = 2");
		// The expected statuses join VoterStatus and Vote: V and Y give VY, and V and N give VN.
		db.executeSQL("INSERT INTO VoterStatus (VoterName, Vote, VoterStatus) VALUES ('P1', 'Y', 'V'), ('P5', 'N', 'V')");
		db.executeSQL("INSERT INTO VoterNames (CommenterName, VoterName) VALUES ('P3', 'Gone')");
		Thread ok = TestDb.answerDialogs("OK");
		fInput input = CommentTool2.getfInput();
		TestDb.onEdt(() -> input.showForm());
		TestDb.onEdt(() -> input.WhichVoterStatus.setSelectedItem("Update Records with no status"));
		TestDb.onEdt(() -> input.cmdUpdateVoterStatus.doClick());
		ok.interrupt();
		assertEquals("VY", SchemaTest.value(db, "SELECT * FROM Main WHERE CommentID = 1", "VoterStatus"));
		assertEquals("old", SchemaTest.value(db, "SELECT * FROM Main WHERE CommentID = 2", "VoterStatus"));
		assertEquals("VN", SchemaTest.value(db, "SELECT * FROM Main WHERE CommentID = 5", "VoterStatus"));
		assertEquals("5", SchemaTest.value(db, "SELECT count(*) AS n FROM Main", "n"));
		assertEquals("4", SchemaTest.value(db, "SELECT count(*) AS n FROM VoterNames", "n"));
	}

	@Test
	void resetIndexStoresTheNumberEnteredAndKeepsItWhenTheEntryIsEmpty() throws Exception {
		Connection db = TestDb.fresh();
		// Starting from OldCommentID 4 and NextCommentID 7, entering 20 must store 20 as the next
		// ID and move the previous 7 into OldCommentID.
		db.executeSQL("UPDATE IndexTable SET OldCommentID = 4, NextCommentID = 7");
		fInput input = CommentTool2.getfInput();
		TestDb.onEdt(() -> input.showForm());
		Thread twenty = TestDb.typeAndAnswer("20");
		TestDb.onEdt(() -> input.cmdUnlockClearButtons.doClick());
		TestDb.onEdt(() -> input.cmdResetIndex.doClick());
		twenty.interrupt();
		assertEquals("20", SchemaTest.value(db, "SELECT * FROM IndexTable", "NextCommentID"));
		assertEquals("7", SchemaTest.value(db, "SELECT * FROM IndexTable", "OldCommentID"));
		// An empty entry must change nothing: NextCommentID stays at 20.
		Thread empty = TestDb.typeAndAnswer("");
		TestDb.onEdt(() -> input.cmdUnlockClearButtons.doClick());
		TestDb.onEdt(() -> input.cmdResetIndex.doClick());
		empty.interrupt();
		assertEquals("20", SchemaTest.value(db, "SELECT * FROM IndexTable", "NextCommentID"));
	}

	@Test
	void xlsImportTableIsClearedOnceUnlocked() throws Exception {
		Connection db = TestDb.fresh();
		db.executeSQL("INSERT INTO CommentsMyProjectXls (F1) VALUES ('Technical')");
		Thread ok = TestDb.answerDialogs("OK");
		fInput input = CommentTool2.getfInput();
		TestDb.onEdt(() -> input.showForm());
		// Clicked before unlocking, the clear button must leave the row in place; after unlocking,
		// it empties the table and is disabled again.
		TestDb.onEdt(() -> input.cmdClearMyProjectCommentXLSTable.doClick());
		assertEquals("1", SchemaTest.value(db, "SELECT count(*) AS n FROM CommentsMyProjectXls", "n"));
		TestDb.onEdt(() -> input.cmdUnlockClearButtons.doClick());
		TestDb.onEdt(() -> input.cmdClearMyProjectCommentXLSTable.doClick());
		ok.interrupt();
		assertEquals("0", SchemaTest.value(db, "SELECT count(*) AS n FROM CommentsMyProjectXls", "n"));
		assertFalse(input.cmdClearMyProjectCommentXLSTable.isEnabled());
	}
}
