/*
 * Starts the program through CommentTool2.main and from an open START form, checking the text
 * START builds from Globals and that its buttons show the fInput, fRough and fDispatch forms.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import diamondedge.vb.Application;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void mainOpensStartWithTitleAndStageFromGlobals() throws Exception {
		TestDb.fresh();
		CommentTool2.dbCon.executeSQL("UPDATE Globals SET Title = 'Widgets', ProjectDraft = 'P802.99/D1'");
		// The connection that fresh opened is closed before main runs, yet the Globals title and
		// draft must still reach START's text.
		CommentTool2.dbCon.close();
		TestDb.onEdt(() -> CommentTool2.main(new String[0]));
		START start = (START) Application.getCurrent().getForm("START");
		assertTrue(start.isShowing());
		// The draft and title come first, separated by a space, and the stage follows after a br.
		assertEquals("<html>P802.99/D1 Widgets<br>Please configure project</html>", start.mainTextarea.getText());
	}

	@Test
	void startButtonsOpenTheirForms() throws Exception {
		TestDb.fresh();
		TestDb.onEdt(() -> CommentTool2.getSTART().showForm());
		TestDb.onEdt(() -> CommentTool2.getSTART().gofInput.doClick());
		fInput input = (fInput) Application.getCurrent().getForm("fInput");
		assertTrue(input.isShowing());
		assertTrue(input.cmdSelectInputFile.isEnabled());
		TestDb.onEdt(() -> CommentTool2.getSTART().gofRough.doClick());
		assertTrue(Application.getCurrent().getForm("fRough").isShowing());
		TestDb.onEdt(() -> CommentTool2.getSTART().gofDispatch.doClick());
		assertTrue(Application.getCurrent().getForm("fDispatch").isShowing());
	}
}
