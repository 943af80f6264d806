import static org.junit.jupiter.api.Assertions.assertEquals;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

class OutputEmailTest {
	@Test
	void sendEmailButtonDeliversEveryDispatchRowToTheLocalServer() throws Exception {
		GreenMail server = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		server.start();
		try {
			System.setProperty("mail.smtp.host", "localhost");
			System.setProperty("mail.smtp.port", String.valueOf(server.getSmtp().getPort()));
			TestDb.fresh();
			CommentTool2.dbCon.executeSQL("UPDATE Globals SET SingleEditorNoCheck = 'Enabled'");
			CommentTool2.dbCon.executeSQL("INSERT INTO ClauseList (ClauseList, Owner, Editor, Email) VALUES ('1', '1', 'Chief A', 'chief@example.org')");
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
}
