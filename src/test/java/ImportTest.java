import static org.junit.jupiter.api.Assertions.assertEquals;

import diamondedge.ado.Connection;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ImportTest {
	@Test
	void tildeFileGoesThroughRoughIntoMain() throws Exception {
		Connection db = TestDb.fresh();
		Path file = Files.writeString(Files.createTempFile("ballot", ".txt"),
			"CommentID~CommenterName~Clause~CommentType~Comment~CommentStatus~ResponseStatus\n"
				+ "1~Ann~5~t~Typo here~x~o\n2~Bob~7~TR~Wrong value~X~O\n");
		Thread ok = TestDb.answerDialogs("OK"), yes = TestDb.answerDialogs("Yes");
		fInput input = CommentTool2.getfInput();
		TestDb.onEdt(() -> input.showForm());
		TestDb.onEdt(() -> input.DataFile.setText(file.toString()));
		TestDb.onEdt(() -> input.Form_Update(0));
		TestDb.onEdt(() -> input.cmdTildeRoughImport.doClick());
		assertEquals("2", SchemaTest.value(db, "SELECT COUNT(*) AS rcount FROM Rough", "rcount"));
		TestDb.onEdt(() -> input.cmdTildeTransferRecords.doClick());
		ok.interrupt();
		yes.interrupt();
		assertEquals("2", SchemaTest.value(db, "SELECT COUNT(*) AS rcount FROM Main", "rcount"));
		String bob = "SELECT * FROM Main WHERE CommenterName = 'Bob'";
		assertEquals("Wrong value", SchemaTest.value(db, bob, "Comment"));
		assertEquals("07", SchemaTest.value(db, bob, "Clause"));
		assertEquals("T", SchemaTest.value(db, "SELECT * FROM Main WHERE CommenterName = 'Ann'", "CommentType"));
	}
}
