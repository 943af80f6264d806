/*
 * Groups macro actions that open editing forms for the comment currently selected on the main
 * screen, plus one that opens the Committee Report through DoCmd. Each edit macro shows its form
 * and then points it at the Main row whose CommentID equals the screen's current CommentID. Every
 * macro returns an empty Variant, and failures are recorded through Err.
 */
import diamondedge.util.Err;
import diamondedge.util.Variant;

public class Macros {

	/**
	 * Macro: mEditComment Arguments: none Description: Edit a comment
	 */
	static Variant mEditComment() {
		Variant mEditComment = new Variant();
		try {
			CommentTool2.getfeComment().showForm();
			// The CommentID is read from fScreen's Data1 recordset at call time, so the form loads
			// whichever record is selected when the macro runs.
			CommentTool2.getfeComment().SetRecordSource("SELECT * FROM Main WHERE CommentID = \"" + sqlQuoted(CommentTool2.getfScreen().Data1.getRecordset().getField("CommentID").getValue()) + "\"");
		} catch (Exception _e_) {
			Err.set(_e_, "mEditComment");
		}
		return mEditComment;
	}

	/**
	 * Macro: mEditResponse Arguments: none Description: Edit a response
	 */
	static Variant mEditResponse() {
		Variant mEditResponse = new Variant();
		try {
			CommentTool2.getfeResponse().showForm();
			CommentTool2.getfeResponse().SetRecordSource("SELECT * FROM Main WHERE CommentID = \"" + sqlQuoted(CommentTool2.getfScreen().Data1.getRecordset().getField("CommentID").getValue())+ "\"");
		} catch (Exception _e_) {
			Err.set(_e_, "mEditResponse");
		}
		return mEditResponse;
	}

	/**
	 * Macro: mEditSugesRem Arguments: none Description: Edit a Suggested Remedy
	 */
	static Variant mEditSugesRem() {
		Variant mEditSugesRem = new Variant();
		try {
			CommentTool2.getfeSugRem().showForm();
			CommentTool2.getfeSugRem().SetRecordSource("SELECT * FROM Main WHERE CommentID = \"" + sqlQuoted(CommentTool2.getfScreen().Data1.getRecordset().getField("CommentID").getValue())+ "\"");
		} catch (Exception _e_) {
			Err.set(_e_, "mEditSugesRem");
		}
		return mEditSugesRem;
	}

	/**
	 * Macro: mCommitteeReport Arguments: none Description: Open the Committee Report
	 */
	static Variant mCommitteeReport() {
		Variant mCommitteeReport = new Variant();
		try {
			DoCmd.OpenReport(CommentTool2.dbCon, "Committee Report", "", "");

		} catch (Exception _e_) {
			Err.set(_e_, "mCommitteeReport");
		}
		return mCommitteeReport;
	}

	// Doubles embedded double quotes so the value stays inside its quoted SQL literal
	private static String sqlQuoted(Object value) {
		// String.valueOf turns null into the text null, and a value ab"c becomes ab""c.
		return String.valueOf(value).replace("\"", "\"\"");
	}

}
