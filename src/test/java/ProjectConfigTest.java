/*
 * Tests the project configuration form on a fresh database: a round trip of the Main table through
 * a CSV file behind its unlock buttons, saving title, cycle and clause editor from the subforms,
 * and adding and deleting a ClauseList row.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import diamondedge.ado.Connection;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ProjectConfigTest {
	@Test
	void mainTableExportedClearedAndImportedBack() throws Exception {
		Connection db = TestDb.fresh();
		// The row has a padded SubClause and Page, a one-digit Clause and a comment holding a
		// quote, a comma and double quotes, with the doubled '' being SQL's escaped single quote;
		// all of it must survive export and import.
		db.executeSQL("INSERT INTO Main (CommentID, Clause, SubClause, Page, Comment) VALUES (5, '3', ' 3.2 ', ' 12 ', 'It''s, \"odd\"')");
		File csv = Files.createTempFile("main", ".csv").toFile();
		// The file, OK and Yes threads run together across export, clear and import, and are
		// stopped only after the last click.
		Thread file = TestDb.chooseFile(csv), ok = TestDb.answerDialogs("OK"), yes = TestDb.answerDialogs("Yes");
		fProjectConfig config = CommentTool2.getfProjectConfig();
		TestDb.onEdt(() -> config.showForm());
		TestDb.onEdt(() -> config.cmdExportMainTable.doClick());
		TestDb.onEdt(() -> config.cmdUnlockDangerousButtons.doClick());
		TestDb.onEdt(() -> config.cmdClearMainTable.doClick());
		assertEquals("0", SchemaTest.value(db, "SELECT COUNT(*) AS n FROM Main", "n"));
		TestDb.onEdt(() -> config.cmdUnlockImportButtons.doClick());
		TestDb.onEdt(() -> config.cmdImportMainTable.doClick());
		file.interrupt();
		ok.interrupt();
		yes.interrupt();
		String row = "SELECT * FROM Main WHERE CommentID = 5";
		assertEquals("It's, \"odd\"", SchemaTest.value(db, row, "Comment"));
		// Import pads clause 3 to 03 and trims the spaces around SubClause and Page.
		assertEquals("03", SchemaTest.value(db, row, "Clause"));
		assertEquals("3.2", SchemaTest.value(db, row, "SubClause"));
		assertEquals("12", SchemaTest.value(db, row, "Page"));
	}

	@Test
	void settingsShowTheStoredStageAndSaveTitleStageCycleAndClauseEditor() throws Exception {
		Connection db = TestDb.fresh();
		db.executeSQL("UPDATE Globals SET SingleEditorNoCheck = 'Enabled'");
		db.executeSQL("INSERT INTO ClauseList (ClauseList, Owner, Chief) VALUES ('\"01\"', '0', '0')");
		Thread ok = TestDb.answerDialogs("OK");
		fProjectConfig config = CommentTool2.getfProjectConfig();
		TestDb.onEdt(() -> config.showForm());
		// A fresh database shows this stage text, and saving the form must leave the stored stage
		// as it is.
		assertEquals("Please configure project", config.StageCycleSubForm.Stage.getText());
		TestDb.onEdt(() -> config.GlobalSubForm.Title.setText("Widgets"));
		TestDb.onEdt(() -> config.StageCycleSubForm.Cycle.setSelectedItem("3rd"));
		// Last moves the subform to the clause row inserted above, whose Editor the save must then
		// write.
		TestDb.onEdt(() -> config.ClauseListSubForm.cmdLast.doClick());
		TestDb.onEdt(() -> config.ClauseListSubForm.Editor.setText("Eve"));
		TestDb.onEdt(() -> config.SaveButton.doClick());
		ok.interrupt();
		assertEquals("Widgets", SchemaTest.value(db, "SELECT * FROM Globals", "Title"));
		assertEquals("3rd", SchemaTest.value(db, "SELECT * FROM Globals", "Cycle"));
		assertEquals("Please configure project", Common_utilities.cGetProjectStage());
		assertEquals("Eve", SchemaTest.value(db, "SELECT * FROM ClauseList WHERE ClauseList = '\"01\"'", "Editor"));
	}

	@Test
	void clauseListAddInsertsTheTypedRowAndDeleteRemovesIt() throws Exception {
		Connection db = TestDb.fresh();
		db.executeSQL("UPDATE Globals SET SingleEditorNoCheck = 'Enabled'");
		Thread yes = TestDb.answerDialogs("Yes");
		ctlfClauseList list = CommentTool2.getfProjectConfig().ClauseListSubForm;
		TestDb.onEdt(() -> CommentTool2.getfProjectConfig().showForm());
		TestDb.onEdt(() -> list.cmdLast.doClick());
		TestDb.onEdt(() -> list.cmdAdd.doClick());
		TestDb.onEdt(() -> list.ClauseList.setText("4.1"));
		TestDb.onEdt(() -> list.Editor.setText("Carl Clause"));
		// Moving to the first row stores the new row, so it can be read back before anything else
		// is saved.
		TestDb.onEdt(() -> list.cmdFirst.doClick());
		assertEquals("Carl Clause", SchemaTest.value(db, "SELECT * FROM ClauseList WHERE ClauseList = '4.1'", "Editor"));
		TestDb.onEdt(() -> list.cmdLast.doClick());
		TestDb.onEdt(() -> list.cmdDelete.doClick());
		yes.interrupt();
		assertEquals("0", SchemaTest.value(db, "SELECT COUNT(*) AS n FROM ClauseList WHERE ClauseList = '4.1'", "n"));
	}
}
