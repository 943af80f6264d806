/*
 * Drives the START, fScreen, fMain and feResponse forms through their buttons, text fields and
 * Data control bars, then checks the Main, Globals and IndexTable rows the program writes and the
 * fields the forms show. Every click and typed text runs on the Swing event thread through
 * TestDb.onEdt, which waits for it, so each later assertion sees its effect. Each test starts from
 * a fresh database, and most seed comments 1 to 5 with TestDb.fiveComments before opening a form
 * from START.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import diamondedge.ado.Connection;
import diamondedge.vb.CommandButton;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

class ScreenTest {
	/** Five comments in Main, and the form of that START button opened. */
	private static void openWithFiveComments(Connection db, Function<START, CommandButton> button) throws Exception {
		TestDb.fiveComments(db);
		TestDb.onEdt(() -> CommentTool2.getSTART().showForm());
		// The caller picks the button from the START instance, so the same setup opens either
		// fScreen or fMain.
		TestDb.onEdt(() -> button.apply(CommentTool2.getSTART()).doClick());
	}

	@Test
	void proposedAcceptIsWrittenToMainAndEditorControlsToggle() throws Exception {
		Connection db = TestDb.fresh();
		db.executeSQL("INSERT INTO Main (CommentID, CommenterName, CommentType, Comment, CommentStatus, ResponseStatus, Response) VALUES (1, 'Ann', 'T', 'Typo', 'X', 'O', 'Fix it.')");
		TestDb.onEdt(() -> CommentTool2.getSTART().showForm());
		TestDb.onEdt(() -> CommentTool2.getSTART().gofScreen.doClick());
		fScreen screen = CommentTool2.getfScreen();
		assertEquals("Fix it.", screen.ResponseViewWindow.getText());
		assertTrue(screen.AllEdited.isVisible());
		// Proposing accept puts 'PROPOSED ACCEPT. ' before the existing response and sets
		// ResponseStatus W and CommentStatus D, and the row is checked in Main with no save click
		// in between.
		TestDb.onEdt(() -> screen.cmd_prop_accept.doClick());
		String ann = "SELECT * FROM Main WHERE CommentID = 1";
		assertEquals("PROPOSED ACCEPT. Fix it.", SchemaTest.value(db, ann, "Response"));
		assertEquals("W", SchemaTest.value(db, ann, "ResponseStatus"));
		assertEquals("D", SchemaTest.value(db, ann, "CommentStatus"));
		// One click of the toggle stores Disabled in Globals and hides AllEdited, which was
		// visible before it.
		TestDb.onEdt(() -> screen.cmdShowEditorControls.doClick());
		assertEquals("Disabled", SchemaTest.value(db, "SELECT * FROM Globals", "EnableEditorControls"));
		assertFalse(screen.AllEdited.isVisible());
	}

	@Test
	void responsesFromTheMainFormAndTheFullScreenEditorAreSaved() throws Exception {
		Connection db = TestDb.fresh();
		db.executeSQL("INSERT INTO Main (CommentID, CommenterName, CommentType, Comment, CommentStatus, ResponseStatus, Response) VALUES (1, 'Ann', 'T', 'Typo', 'X', 'O', 'Fix it.')");
		TestDb.onEdt(() -> CommentTool2.getSTART().showForm());
		TestDb.onEdt(() -> CommentTool2.getSTART().gofMain.doClick());
		fMain main = CommentTool2.getfMain();
		TestDb.onEdt(() -> main.cmd_prop_accept.doClick());
		// On fMain the row is checked only after cmdSave has been clicked.
		TestDb.onEdt(() -> main.cmdSave.doClick());
		String ann = "SELECT * FROM Main WHERE CommentID = 1";
		assertEquals("PROPOSED ACCEPT. Fix it.", SchemaTest.value(db, ann, "Response"));
		assertEquals("W", SchemaTest.value(db, ann, "ResponseStatus"));
		TestDb.onEdt(() -> CommentTool2.getSTART().gofScreen.doClick());
		// mEditResponse opens the feResponse editor, and save-and-exit must update both Main and
		// fScreen's ResponseViewWindow, as the two checks below require.
		TestDb.onEdt(() -> CommentTool2.getfScreen().mEditResponse.doClick());
		feResponse editor = CommentTool2.getfeResponse();
		TestDb.onEdt(() -> editor.Response.setText("Changed reply"));
		TestDb.onEdt(() -> editor.cmdResponseSaveAndExit.doClick());
		assertEquals("Changed reply", SchemaTest.value(db, ann, "Response"));
		assertEquals("Changed reply", CommentTool2.getfScreen().ResponseViewWindow.getText());
	}

	@Test
	void editsAreWrittenWhenTheRecordIsLeftAndBrowsingChangesNothing() throws Exception {
		Connection db = TestDb.fresh();
		openWithFiveComments(db, start -> start.gofScreen);
		fScreen screen = CommentTool2.getfScreen();
		// >| moves to the last row, ID 5, and a further > still shows ID 5.
		TestDb.onEdt(() -> TestDb.bar(screen.Data1, ">|").doClick());
		TestDb.onEdt(() -> TestDb.bar(screen.Data1, ">").doClick());
		assertEquals("5", screen.CommentID.getText());
		// Setting the quick-find text alone moves nothing; only the action event, as from Enter,
		// jumps to the comment.
		TestDb.onEdt(() -> screen.cmd_QuickFind.setText("3"));
		assertEquals("5", screen.CommentID.getText());
		TestDb.onEdt(() -> screen.cmd_QuickFind.postActionEvent());
		// Comment 3 was seeded with ResponseStatus W, and for it the save-response button is
		// disabled.
		assertEquals("W", screen.ResponseStatus.getText());
		assertFalse(screen.cmdSaveResponse.isEnabled());
		// Reopen changes comment 3 only on the form; leaving it by quick find to comment 4 must
		// write ResponseStatus O and Implemented No to Main.
		TestDb.onEdt(() -> screen.cmd_reopen.doClick());
		TestDb.onEdt(() -> screen.cmd_QuickFind.setText("4"));
		TestDb.onEdt(() -> screen.cmd_QuickFind.postActionEvent());
		assertEquals("O", SchemaTest.value(db, "SELECT * FROM Main WHERE CommentID = 3", "ResponseStatus"));
		assertEquals("No", SchemaTest.value(db, "SELECT * FROM Main WHERE CommentID = 3", "Implemented"));
	}

	@Test
	void aStatusTypedOnTheScreenIsDated() throws Exception {
		Connection db = TestDb.fresh();
		openWithFiveComments(db, start -> start.gofScreen);
		fScreen screen = CommentTool2.getfScreen();
		// Typing status R and then leaving the record must stamp Accept_RejectDate in the
		// TestDb.DATE form while WrittenDate stays empty.
		TestDb.onEdt(() -> screen.CommentStatus.setText("R"));
		TestDb.onEdt(() -> screen.cmd_QuickFind.setText("2"));
		TestDb.onEdt(() -> screen.cmd_QuickFind.postActionEvent());
		String one = "SELECT * FROM Main WHERE CommentID = 1";
		assertTrue(SchemaTest.value(db, one, "Accept_RejectDate").matches(TestDb.DATE));
		assertEquals("", SchemaTest.value(db, one, "WrittenDate"));
	}

	@Test
	void newRecordButtonStartsACommentWithTheNextIdThatTheSaveInserts() throws Exception {
		Connection db = TestDb.fresh();
		openWithFiveComments(db, start -> start.gofScreen);
		fScreen screen = CommentTool2.getfScreen();
		// The * bar button starts a new record showing ID 6, the NextCommentID that fiveComments
		// stored. Proposing accept then saves it under that ID with a WrittenDate and raises
		// NextCommentID to 7.
		TestDb.onEdt(() -> TestDb.bar(screen.Data1, "*").doClick());
		assertEquals("6", screen.CommentID.getText());
		TestDb.onEdt(() -> screen.CommenterName.setText("Zed"));
		TestDb.onEdt(() -> screen.cmd_prop_accept.doClick());
		String zed = "SELECT * FROM Main WHERE CommenterName = 'Zed'";
		assertEquals("6", SchemaTest.value(db, zed, "CommentID"));
		assertTrue(SchemaTest.value(db, zed, "WrittenDate").matches(TestDb.DATE));
		assertEquals("7", SchemaTest.value(db, "SELECT * FROM IndexTable", "NextCommentID"));
	}

	@Test
	void mainTableFunButtonProposesAReject() throws Exception {
		Connection db = TestDb.fresh();
		openWithFiveComments(db, start -> start.gofMain);
		fMain main = CommentTool2.getfMain();
		// Comment 1 was seeded with no response, so the proposed reject leaves Response as only
		// the prefix 'PROPOSED REJECT. ', trailing space included.
		TestDb.onEdt(() -> main.cmd_Fun.doClick());
		TestDb.onEdt(() -> main.cmdSave.doClick());
		assertEquals("PROPOSED REJECT. ", SchemaTest.value(db, "SELECT * FROM Main WHERE CommentID = 1", "Response"));
		assertEquals("W", SchemaTest.value(db, "SELECT * FROM Main WHERE CommentID = 1", "ResponseStatus"));
	}

	@Test
	void mainTableFilterShowsOnlyTheChosenType() throws Exception {
		Connection db = TestDb.fresh();
		openWithFiveComments(db, start -> start.gofMain);
		fMain main = CommentTool2.getfMain();
		// With these two filter options applied, E is the first row shown and ER is two > moves
		// further.
		TestDb.onEdt(() -> main.Option_Filter1.setOptionValue(7));
		TestDb.onEdt(() -> main.Option_Filter2.setOptionValue(5));
		TestDb.onEdt(() -> main.cmd_applyfiltersort.doClick());
		assertEquals("E", main.CommentType.getText());
		TestDb.onEdt(() -> TestDb.bar(main.Data1, ">").doClick());
		TestDb.onEdt(() -> TestDb.bar(main.Data1, ">").doClick());
		assertEquals("ER", main.CommentType.getText());
		TestDb.onEdt(() -> TestDb.bar(main.Data1, "|<").doClick());
		// After reac_closed on the first filtered row, a single > now reaches ER, one move fewer
		// than before.
		TestDb.onEdt(() -> main.cmd_reac_closed.doClick());
		TestDb.onEdt(() -> TestDb.bar(main.Data1, ">").doClick());
		assertEquals("ER", main.CommentType.getText());
		// Topic is set to 'Topic ' joined to the ID with SQLite's || operator, giving the filter
		// and order options below values to work on; the first comment shown afterwards must be ID
		// 5.
		db.executeSQL("UPDATE Main SET Topic = 'Topic ' || CommentID");
		TestDb.onEdt(() -> main.Option_Filter1.setOptionValue(11));
		TestDb.onEdt(() -> main.Option_OrderBy.setOptionValue(4));
		TestDb.onEdt(() -> main.cmd_applyfiltersort.doClick());
		assertEquals("5", main.CommentID.getText());
	}

	@Test
	void quickFindOnEnterAndSavesStayOnTheCommentWhenIdsHaveAGap() throws Exception {
		Connection db = TestDb.fresh();
		TestDb.fiveComments(db);
		// Deleting ID 2 leaves IDs 1, 3, 4 and 5, so ID 4 is the third row and a record's position
		// no longer matches its ID.
		db.executeSQL("DELETE FROM Main WHERE CommentID = 2");
		TestDb.onEdt(() -> CommentTool2.getSTART().showForm());
		TestDb.onEdt(() -> CommentTool2.getSTART().gofMain.doClick());
		fMain main = CommentTool2.getfMain();
		// Typing 4 alone leaves ID 1 shown; Enter moves to 4, and the save must keep the form on
		// 4.
		TestDb.onEdt(() -> main.cmd_QuickFind.setText("4"));
		assertEquals("1", main.CommentID.getText());
		TestDb.onEdt(() -> main.cmd_QuickFind.postActionEvent());
		TestDb.onEdt(() -> main.ViewWindow.setText("Noted"));
		TestDb.onEdt(() -> main.cmdSave.doClick());
		assertEquals("4", main.CommentID.getText());
		TestDb.onEdt(() -> CommentTool2.getSTART().gofScreen.doClick());
		fScreen screen = CommentTool2.getfScreen();
		// Only comment 4 has type ER, so reaching ER here means the form is on ID 4, and saving
		// the typed response must keep it there and write Seen to Main.
		TestDb.onEdt(() -> screen.Option_Filter1.setOptionValue(7));
		TestDb.onEdt(() -> screen.cmd_applyfiltersort.doClick());
		TestDb.onEdt(() -> screen.cmd_reac_closed.doClick());
		TestDb.onEdt(() -> TestDb.bar(screen.Data1, ">").doClick());
		assertEquals("ER", screen.CommentType.getText());
		TestDb.onEdt(() -> screen.ResponseViewWindow.setText("Seen"));
		TestDb.onEdt(() -> screen.cmdSaveResponse.doClick());
		assertEquals("4", screen.CommentID.getText());
		assertEquals("Seen", SchemaTest.value(db, "SELECT * FROM Main WHERE CommentID = 4", "Response"));
	}

	@Test
	void setDefaultsGivesTheNextNewRecordThisRecordsCommenterDetails() throws Exception {
		Connection db = TestDb.fresh();
		openWithFiveComments(db, start -> start.gofMain);
		fMain main = CommentTool2.getfMain();
		TestDb.onEdt(() -> main.CommenterEmail.setText("p@x.org"));
		TestDb.onEdt(() -> main.CommenterCo.setText("Acme"));
		TestDb.onEdt(() -> main.VoterStatus.setText("Voter"));
		// Set-defaults takes the email, company and voter status typed on this record. The record
		// started with * becomes ID 6 once |< leaves it, and it must carry all three values.
		TestDb.onEdt(() -> main.cmd_SetDefaults.doClick());
		TestDb.onEdt(() -> TestDb.bar(main.Data1, "*").doClick());
		TestDb.onEdt(() -> TestDb.bar(main.Data1, "|<").doClick());
		String added = "SELECT * FROM Main WHERE CommentID = 6";
		assertEquals("p@x.org", SchemaTest.value(db, added, "CommenterEmail"));
		assertEquals("Acme", SchemaTest.value(db, added, "CommenterCo"));
		assertEquals("Voter", SchemaTest.value(db, added, "VoterStatus"));
	}
}
