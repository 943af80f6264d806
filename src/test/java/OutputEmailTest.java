/*
 * Tests the Output form's mail and report buttons on a fresh database: sending the Dispatch queue
 * to a local SMTP server, queuing messages for editors and commenters, and writing summary,
 * general and tilde reports to files whose names come from the chosen prefix or folder.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import diamondedge.ado.Connection;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

class OutputEmailTest {
	@Test
	void sendEmailButtonDeliversEveryDispatchRowToTheLocalServer() throws Exception {
		// A GreenMail server on a free port receives what is sent; the two system properties point
		// the mail host and port at it, and the finally block stops it even when an assertion
		// fails.
		GreenMail server = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		server.start();
		try {
			System.setProperty("mail.smtp.host", "localhost");
			System.setProperty("mail.smtp.port", String.valueOf(server.getSmtp().getPort()));
			TestDb.fresh();
			CommentTool2.dbCon.executeSQL("UPDATE Globals SET SingleEditorNoCheck = 'Enabled'");
			CommentTool2.dbCon.executeSQL("INSERT INTO ClauseList (ClauseList, Owner, Editor, Email) VALUES ('1', '1', 'Chief A', 'chief@example.org')");
			// The two queued messages must arrive in table order, and for the one with Full set to
			// 1 the sender checked is the ClauseList email.
			CommentTool2.dbCon.executeSQL("INSERT INTO Dispatch (Email, MessageSubject, MsgBody, Full) VALUES ('a@example.org', 'Subject A', 'Body A', '0'), ('b@example.org', 'Subject B', 'Body B', '1')");
			Thread ok = TestDb.answerDialogs("OK");
			TestDb.onEdt(() -> CommentTool2.getfOutput().showForm());
			TestDb.onEdt(() -> CommentTool2.getfOutput().cmdSendEmail.doClick());
			ok.interrupt();
			MimeMessage[] got = server.getReceivedMessages();
			assertEquals(2, got.length);
			assertEquals("Subject A", got[0].getSubject());
			assertEquals("Body A", GreenMailUtil.getBody(got[0]).trim());
			assertEquals("a@example.org", got[0].getAllRecipients()[0].toString());
			assertEquals("chief@example.org", got[1].getFrom()[0].toString());
			assertEquals("Subject B", got[1].getSubject());
		} finally {
			server.stop();
		}
	}

	@Test
	void chiefToolsQueueOneMessagePerAddressAndSubjectThatTheDispatchFormShows() throws Exception {
		Connection db = TestDb.fresh();
		TestDb.fiveComments(db);
		// Every comment gets its own address, built as p plus the CommentID, and clause 01, whose
		// ClauseList entry is stored with surrounding quotes.
		db.executeSQL("UPDATE Main SET CommenterEmail = 'p' || CommentID || '@x.org', Clause = '01'");
		db.executeSQL("INSERT INTO ClauseList (ClauseList, Editor, Email) VALUES ('\"01\"', 'Eve', 'eve@x.org')");
		Thread ok = TestDb.answerDialogs("OK");
		fOutput out = CommentTool2.getfOutput();
		TestDb.onEdt(() -> out.showForm());
		TestDb.onEdt(() -> out.snSummaryReports.doClick());
		TestDb.onEdt(() -> out.snGeneralReports.doClick());
		TestDb.onEdt(() -> out.TypeList.setSelectedIndex(2));
		TestDb.onEdt(() -> out.seSummaryReports.doClick());
		TestDb.onEdt(() -> out.snSendConfirms.doClick());
		TestDb.onEdt(() -> out.ConfirmationList.setSelectedItem("Open"));
		TestDb.onEdt(() -> out.cmdRequestChange.doClick());
		ok.interrupt();
		String eve = "SELECT count(*) AS n FROM Dispatch WHERE Email = 'eve@x.org'";
		// The clause editor gets three messages, one of them a summary of new comments naming C1
		// through C5; commenters 1 and 3 get two messages and one.
		assertEquals("3", SchemaTest.value(db, eve, "n"));
		assertEquals("1", SchemaTest.value(db, eve + " AND MessageSubject LIKE 'Summary of NEW%' AND MsgBody LIKE '%C1%C5%'", "n"));
		assertEquals("2", SchemaTest.value(db, "SELECT count(*) AS n FROM Dispatch WHERE Email = 'p1@x.org'", "n"));
		assertEquals("1", SchemaTest.value(db, "SELECT count(*) AS n FROM Dispatch WHERE Email = 'p3@x.org'", "n"));
		TestDb.onEdt(() -> CommentTool2.getSTART().showForm());
		// Opening Dispatch from START must show the editor's queued address.
		TestDb.onEdt(() -> CommentTool2.getSTART().gofDispatch.doClick());
		assertEquals("eve@x.org", CommentTool2.getfDispatch().Email.getText());
	}

	@Test
	void summaryForTheChiefAndGeneralReportsForEditorsAreWrittenToFiles() throws Exception {
		Connection db = TestDb.fresh();
		TestDb.fiveComments(db);
		db.executeSQL("UPDATE Main SET Clause = '01'");
		db.executeSQL("INSERT INTO ClauseList (ClauseList, Editor, Email) VALUES ('\"01\"', 'Eve', 'eve@x.org')");
		String prefix = Files.createTempDirectory("reports") + "/out_";
		// The typed prefix names both outputs: the summary goes to the file named exactly by the
		// prefix, and each editor's general report goes to the prefix plus the editor name and
		// _readable.txt.
		Thread answer = TestDb.typeAndAnswer(prefix);
		fOutput out = CommentTool2.getfOutput();
		TestDb.onEdt(() -> out.showForm());
		TestDb.onEdt(() -> out.scSummaryReports.doClick());
		TestDb.onEdt(() -> out.TypeList.setSelectedIndex(2));
		TestDb.onEdt(() -> out.seGeneralReports.doClick());
		answer.interrupt();
		assertTrue(Files.readString(Paths.get(prefix)).contains("C5"));
		assertTrue(Files.readString(Paths.get(prefix + "Eve_readable.txt")).contains("C5"));
	}

	@Test
	void tildeFilesForEditorsHoldTheirClausesWithTheDeeperSubclausesWhereTheyBelong() throws Exception {
		Connection db = TestDb.fresh();
		db.executeSQL("UPDATE Globals SET SingleEditorNoCheck = 'Enabled'");
		// Clause 03 belongs to one editor and the deeper subclause 3.2 to another, so comment 2 at
		// 3.2.1 must go only to the 3.2 editor's file and comment 1 at 3.1 only to the 03
		// editor's.
		db.executeSQL("INSERT INTO ClauseList (ClauseList, Owner, Editor, Chief) VALUES ('\"03\"', '1', 'Ann', '1'), ('\"3.2\"', '0', 'Bob', '0')");
		db.executeSQL("INSERT INTO Main (CommentID, Clause, SubClause, Comment) VALUES (1, '03', '3.1', 'Near'), (2, '03', '3.2.1', 'Deep')");
		File dir = Files.createTempDirectory("editors").toFile();
		Thread ok = TestDb.answerDialogs("OK"), file = TestDb.chooseFile(dir);
		fOutput out = CommentTool2.getfOutput();
		TestDb.onEdt(() -> out.showForm());
		TestDb.onEdt(() -> out.Form_Update(0));
		TestDb.onEdt(() -> out.TypeList.setSelectedIndex(2));
		TestDb.onEdt(() -> out.cmdAllToEditors.doClick());
		ok.interrupt();
		file.interrupt();
		// Each editor's file is named To_, then the editor name, then _Tilde.txt, in the folder
		// the chooser thread picks.
		String ann = Files.readString(dir.toPath().resolve("To_Ann_Tilde.txt")), bob = Files.readString(dir.toPath().resolve("To_Bob_Tilde.txt"));
		assertTrue(ann.contains("Near") && !ann.contains("Deep"), ann);
		assertTrue(bob.contains("Deep") && !bob.contains("Near"), bob);
	}
}
