/*
 * Tests the final-report and output buttons on a fresh database: the status report's counts stored
 * in ClauseList, the tilde export, the summary, committee and editor reports, the CSV export and
 * the statistics form. PDF reports land under a reports folder relative to the working directory
 * and are deleted first, so a nonzero length shows that this run wrote them.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import diamondedge.ado.Connection;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ReportsTest {
	@Test
	void statusReportStoresTheCountsInClauseListAndWritesThePdf() throws Exception {
		Connection db = TestDb.fresh();
		// The four rows have four different status pairs, and each must add one to a different
		// column of the ALL row: NoWritten, NoAction, Withdrawn and Done.
		db.executeSQL("INSERT INTO Main (CommentID, Clause, CommentType, CommentStatus, ResponseStatus) VALUES "
			+ "(1, '01', 'T', 'X', 'O'), (2, '01', 'T', 'X', 'W'), (3, '02', 'TR', 'A', 'Z'), (4, '02', 'T', 'A', 'C')");
		// The ClauseList row for clause 02, whose name is stored in quotes, counts only rows 3 and
		// 4, giving Withdrawn 1 and NoWritten 0.
		db.executeSQL("INSERT INTO ClauseList (ClauseList, Editor) VALUES ('\"02\"', 'Bea')");
		File pdf = new File("reports/Status_Report.pdf");
		pdf.delete();
		Thread ok = TestDb.answerDialogs("OK");
		TestDb.onEdt(() -> CommentTool2.getfFinalReports().showForm());
		assertEquals(8, CommentTool2.getfFinalReports().TypeList.getItemCount());
		TestDb.onEdt(() -> CommentTool2.getfFinalReports().cmd_StatusReport.doClick());
		ok.interrupt();
		String all = "SELECT * FROM ClauseList WHERE ClauseList = 'ALL'";
		assertEquals("1", SchemaTest.value(db, all, "NoWritten"));
		assertEquals("1", SchemaTest.value(db, all, "NoAction"));
		assertEquals("1", SchemaTest.value(db, all, "Withdrawn"));
		assertEquals("1", SchemaTest.value(db, all, "Done"));
		String bea = "SELECT * FROM ClauseList WHERE Editor = 'Bea'";
		assertEquals("0", SchemaTest.value(db, bea, "NoWritten"));
		assertEquals("1", SchemaTest.value(db, bea, "Withdrawn"));
		assertTrue(pdf.length() > 0);
	}

	@Test
	void tildeExportCopiesMainThroughMainOutputWithXWrittenAsD() throws Exception {
		Connection db = TestDb.fresh();
		db.executeSQL("INSERT INTO Main (CommentID, Clause, Comment, CommentStatus) VALUES (7, '03', 'Say \"hi\"', 'X')");
		Path out = Files.createTempFile("tilde", ".txt");
		Thread ok = TestDb.answerDialogs("OK");
		// The file must keep the comment's double quotes unescaped between tildes and write status
		// X as D, while Main keeps X.
		CommentTool2.getfOutput().cSendTilde(out.toString(), "Tilde", "WHERE 1", true);
		ok.interrupt();
		String text = Files.readString(out);
		assertTrue(text.contains("~Say \"hi\"~") && text.contains("~D~"), text);
		assertEquals("X", SchemaTest.value(db, "SELECT * FROM Main", "CommentStatus"));
	}

	@Test
	void finalReportsTakeAllByDefaultAndTheChosenSortOrder() throws Exception {
		Connection db = TestDb.fresh();
		db.executeSQL("INSERT INTO ClauseList (ClauseList) VALUES ('\"01\"')");
		db.executeSQL("INSERT INTO Main (CommentID, CommenterName, Clause, CommentType, Comment, CommentStatus, ResponseStatus) "
			+ "VALUES (1, 'Ann', '01', 'T', 'Typo', 'X', 'O')");
		// Both PDFs are deleted first, and the ASCII temp file too, so the chooser thread's target
		// exists afterwards only if the report wrote it.
		File summary = new File("reports/Summary_Report_By_CommentID.pdf"), committee = new File("reports/Committee_Report_By_Clause_Subclause_Page_Line.pdf");
		summary.delete();
		committee.delete();
		File ascii = Files.createTempFile("editors", ".txt").toFile();
		ascii.delete();
		Thread ok = TestDb.answerDialogs("OK"), file = TestDb.chooseFile(ascii);
		fFinalReports reports = CommentTool2.getfFinalReports();
		TestDb.onEdt(() -> reports.showForm());
		TestDb.onEdt(() -> reports.cmdSummaryReport.doClick());
		// With no type chosen, the summary report must select the type whose text starts with 1
		// followed by a space.
		assertTrue(reports.TypeList.getSelectedItem().toString().startsWith("1 "));
		TestDb.onEdt(() -> reports.cmdFancyCommitteeReport.doClick());
		// ALL is chosen before the ASCII report, whose file must then contain the commenter's
		// name.
		TestDb.onEdt(() -> reports.ClauseList.setSelectedItem("ALL"));
		TestDb.onEdt(() -> reports.cmdEditorsASCIIReport.doClick());
		ok.interrupt();
		file.interrupt();
		assertTrue(summary.length() > 0);
		assertTrue(committee.length() > 0);
		assertTrue(Files.readString(ascii.toPath()).contains("Ann"));
	}

	@Test
	void committeeReportHoldsOnlyTheChosenClauseAndType() throws Exception {
		Connection db = TestDb.fresh();
		db.executeSQL("UPDATE Globals SET SingleEditorNoCheck = 'Enabled'");
		db.executeSQL("INSERT INTO ClauseList (ClauseList, Editor) VALUES ('\"01\"', 'Ann'), ('\"02\"', 'Bob')");
		// Clause 02 holds one TR and one T comment, and clause 01 one TR comment, so choosing
		// clause 02 and the type at index 1 must keep only Gamma.
		db.executeSQL("INSERT INTO Main (CommentID, CommenterName, Clause, CommentType, Comment, CommentStatus, ResponseStatus) VALUES "
			+ "(1, 'Ann', '01', 'TR', 'Alpha', 'X', 'O'), (2, 'Bob', '02', 'T', 'Beta', 'X', 'O'), (3, 'Cy', '02', 'TR', 'Gamma', 'X', 'O')");
		File committee = new File("reports/Committee_Report_By_Clause_Subclause_Page_Line.pdf");
		committee.delete();
		Thread ok = TestDb.answerDialogs("OK");
		fFinalReports reports = CommentTool2.getfFinalReports();
		TestDb.onEdt(() -> reports.showForm());
		TestDb.onEdt(() -> reports.ClauseList.setSelectedItem("\"02\""));
		TestDb.onEdt(() -> reports.TypeList.setSelectedIndex(1));
		TestDb.onEdt(() -> reports.cmdFancyCommitteeReport.doClick());
		ok.interrupt();
		// Only the PDF's first page is read; its text must contain the one kept comment and
		// neither excluded one.
		String text = PdfTextExtractor.getTextFromPage(new PdfReader(committee.getPath()), 1);
		assertTrue(text.contains("Gamma") && !text.contains("Beta") && !text.contains("Alpha"), text);
	}

	@Test
	void myProjectCsvExportFromTheOutputFormCarriesTheAffiliation() throws Exception {
		Connection db = TestDb.fresh();
		db.executeSQL("UPDATE Globals SET Title = 'Widgets'");
		// MyProjectCommentID 101 must lead the exported row, and MyProjectAffiliation must fill
		// its Affiliation column.
		db.executeSQL("INSERT INTO Main (CommentID, CommenterName, Response, MyProjectCommentID, MyProjectAffiliation) VALUES (7, 'Ann', 'ACCEPT.', '101', 'Acme')");
		File csv = Files.createTempFile("myproject", ".csv").toFile();
		// The export's dialogs are answered No and OK, and the file comes from the chooser thread.
		Thread file = TestDb.chooseFile(csv), no = TestDb.answerDialogs("No"), ok = TestDb.answerDialogs("OK");
		TestDb.onEdt(() -> CommentTool2.getfOutput().showForm());
		TestDb.onEdt(() -> CommentTool2.getfOutput().cmdSingleOutputAllCSV.doClick());
		file.interrupt();
		no.interrupt();
		ok.interrupt();
		String[] lines = Files.readString(csv.toPath()).split("\n");
		// Every field is written in double quotes, in the header and in the data alike.
		assertTrue(lines[0].contains("\"Vote\",\"Affiliation\",\"Category\""), lines[0]);
		assertTrue(lines[1].startsWith("\"101\"") && lines[1].contains("\"Acme\""), lines[1]);
	}

	@Test
	void statisticsButtonOpensTheStatFormAndTheTildeReportIsWritten() throws Exception {
		Connection db = TestDb.fresh();
		TestDb.fiveComments(db);
		File tilde = Files.createTempFile("editors", ".txt").toFile();
		tilde.delete();
		Thread ok = TestDb.answerDialogs("OK"), file = TestDb.chooseFile(tilde);
		fFinalReports reports = CommentTool2.getfFinalReports();
		TestDb.onEdt(() -> reports.showForm());
		TestDb.onEdt(() -> reports.statReport.doClick());
		// The statistics form must be showing and open on comment 1.
		assertTrue(CommentTool2.getfStat().isShowing());
		assertEquals("1", CommentTool2.getfStat().CommentID.getText());
		TestDb.onEdt(() -> reports.ClauseList.setSelectedItem("ALL"));
		TestDb.onEdt(() -> reports.TypeList.setSelectedIndex(2));
		TestDb.onEdt(() -> reports.cmd_tildereport.doClick());
		ok.interrupt();
		file.interrupt();
		// The tilde report for ALL and the type at index 2 must hold C5 as a whole field between
		// tildes.
		assertTrue(Files.readString(tilde.toPath()).contains("~C5~"), Files.readString(tilde.toPath()));
	}
}
