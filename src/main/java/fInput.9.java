/*
 * Moves comment records between the staging table Rough and the table Main through the shared
 * connection CommentTool2.dbCon, with IndexTable holding the comment-number counters. cmdAssignID
 * numbers unnumbered Rough rows, cmdSetDateStamps and cPreserveDates fill blank Rough dates from
 * Main, and cmdCheckBadRecords opens a validation form when Rough holds rows with invalid codes.
 * cmdTransferRecords copies each Rough row into Main under a new number, deletes it from Rough and
 * records which balloting cycle the batch came from. Most writes rebuild a whole row as an "INSERT
 * OR REPLACE" statement from every field name and escaped value, and errors are reported through
 * Err rather than thrown.
 */
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.util.Strings;
import diamondedge.util.Variant;
import diamondedge.vb.JForm;
import diamondedge.vb.Screen;
import diamondedge.vb.VbDialog;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;

import javax.swing.JOptionPane;

/**
 * The methods keep no instance fields; all working state lives in the database tables and the
 * recordsets each method opens and closes.
 */
public class fInput extends JForm implements TextListener, ActionListener
{

private void cmdAssignID() {try{
	String query = "";
	String fields = "";
	String values = "";
	String query2 = "";
	String fields2 = "";
	String values2 = "";
	Recordset rst = null;
	Recordset rstIndex = null;
	
	// Only Rough rows whose CommentID is the text "0" are selected, so rows that already carry a
	// number keep it.
	rst = CommentTool2.dbCon.openRecordset(
		"SELECT CommentID, CreateDate, LastModDate FROM Rough " +
             "WHERE CommentID = " + "\"" + "0" + "\"", 1, 0);
	// find and update the ID's in the IndexTable
	rstIndex = CommentTool2.dbCon.openRecordset("SELECT * FROM IndexTable", 1, 0);
	// Only the first IndexTable row is read; its current NextCommentID is saved as OldCommentID
	// before any numbers are handed out.
	rstIndex.getField("OldCommentID").setValue(rstIndex.getField("NextCommentID").getValue());
	// loop through all the records, and assign the next number
	while (!(rst.isEOF())) {
		// Both dates get the current time, so a newly numbered row counts as created and modified
		// now.
		rst.getField("CreateDate").setValue(new Variant(new java.util.Date()));
		rst.getField("LastModDate").setValue(new Variant(new java.util.Date()));
		rst.getField("CommentID").setValue(rstIndex.getField("NextCommentID").getValue());
		rst.update();
		rst.moveNext();
		rstIndex.getField("NextCommentID").setValue(rstIndex.getField("NextCommentID").getValue().add(new Variant(1)));
	}
	// The advanced counter is written back once, after every selected row has been numbered.
	rstIndex.update();
	rst.close();
	rstIndex.close();
	JOptionPane.showMessageDialog(Screen.getActiveControl(),
		"All ID's assigned in Rough import table");
	return;
}catch(Exception _e_){ Err.set(_e_, "cmdAssignID"); }
}
/**
* Set the date fields on the rough table based on the comment ID.
*/
private void cmdSetDateStamps() {try{
	String query = "";
	String fields = "";
	String values = "";
	Recordset rst = null;
	String strCR = "";
	strCR =  String.valueOf('\r') + String.valueOf('\n');
	rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 1, 0);
	// The field list comes from the recordset, so the statement names every Rough column in
	// recordset order, matching the values built by getValues below.
	fields = DoCmd.getFields(rst.getFields());
       // INSERT OR REPLACE overwrites the existing row with the same key, so each write stores the
       // whole in-memory row.
       query = "INSERT OR REPLACE INTO Rough ( " + fields + " )";
	while (!(rst.isEOF())) {
		// Set the dates when the comment has a number.
		if (!(rst.getField("CommentID").getValue().toString().isEmpty())) {
			cPreserveDates(rst);
			values = DoCmd.joinArrayEscape(DoCmd.getValues(rst.getFields()), ",", "'");
             // The row is written once after blanks are filled from Main, and again after
             // cFixDates, so the second write carries both changes.
             CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
           Common_utilities.cFixDates(rst);
			values = DoCmd.joinArrayEscape(DoCmd.getValues(rst.getFields()), ",", "'");
             CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
		}
	rst.moveNext();
	}
	rst.close();
}catch(Exception _e_){ Err.set(_e_, "cmdSetDateStamps"); }
}
/**
 * Returns true when no Rough row fails validation; returns false after showing the validation form
 * when at least one does.
 */
private boolean cmdCheckBadRecords() {boolean cmdCheckBadRecords=false;
	String stDocName = "";
	String stStatusCriteria1 = "";
	String stStatusCriteria2 = "";
	String stTypeCriteria = "";
	String stClauseCriteria = "";
	String stFormCriteria = "";
	Recordset rst = null;
	
	try {
	cmdCheckBadRecords = true;
	stDocName = "fRough";
      // ifnull(x,-1) = -1 catches NULL values, which NOT IN alone would never match, because NULL
      // NOT IN (...) yields NULL rather than true.
      stStatusCriteria1 = "ifnull(ResponseStatus,-1) = -1 OR ResponseStatus NOT IN (" + "\"" + "O" + "\"" + ", " + "\"" + "W" + "\"" + ", " + "\"" + "S" + "\"" + ", " + "\"" + "C" + "\"" + ", " + "\"" + "U" + "\"" + ", " + "\"" + "Z" + "\"" + ")";
      stStatusCriteria2 = " OR ifnull(CommentStatus,-1) = -1 OR CommentStatus NOT IN (" + "\"" + "X" + "\"" + ", " + "\"" + "D" + "\"" + ", " + "\"" + "A" + "\"" + ", " + "\"" + "R" + "\"" + ")";
      stTypeCriteria = " OR ifnull(CommentType,-1) = -1 OR CommentType NOT IN (" + "\"" + "T" + "\"" + ", " + "\"" + "E" + "\"" + ", " + "\"" + "G" + "\"" + ", " + "\"" + "TR" + "\"" + ", " + "\"" + "ER" + "\"" + ", " + "\"" + "GR" + "\"" + ")";
	// When cSingleEditorNoCheck reports true, clause values are not checked at all.
	if (Common_utilities.cSingleEditorNoCheck()) {
		stClauseCriteria = "";
	} else if ((Common_utilities.cGetProjectSubClauses().equals(""))) {
         stClauseCriteria = " OR ifnull(Clause,-1) = -1 OR Clause NOT IN (" + Common_utilities.cGetProjectClauses() + ")";
	} else {
             // With subclauses configured, a row is bad only if both its Clause and its SubClause
             // fail their checks.
             stClauseCriteria = " OR ((ifnull(Clause,-1) = -1 OR Clause NOT IN (" + Common_utilities.cGetProjectClauses() + ")) " + " AND (ifnull(SubClause,-1) = -1 OR NOT " + Common_utilities.cSubClauseQuery(new Variant(Common_utilities.cGetProjectSubClauses()), new Variant("")) + "))";
	}
	// The criteria are joined with OR, so a row failing any single check is returned.
	stFormCriteria = stStatusCriteria1 + stStatusCriteria2 + stTypeCriteria + stClauseCriteria;
	rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough WHERE " + stFormCriteria, 1, 0);
	// If any bad records are returned, show the field validation form.
	if (!(rst.isEOF())) {
		cmdCheckBadRecords = false;
		// The wait cursor is cleared before the validation form opens.
		setCursor(null);
		CommentTool2.getfValidFilelds().showForm();
	}
	rst.close();
	return cmdCheckBadRecords;
	}catch(Exception _e_){ Err.set(_e_);
	try{ 
	FileOpen.MsgLog(Err.getError().getDescription());
	Err.clear();
	}catch(Exception ignore){}
}return cmdCheckBadRecords;
}
/**
 * direction must be "fromMain" or "toMain"; any other value reads both tables but writes nothing.
 */
private void cCopyClauseSubClause(String direction) {try{
	String query = "";
	String fields = "";
	String values = "";
	String query2 = "";
	String fields2 = "";
	String values2 = "";
	Recordset rMain = null;
	Recordset RRough = null;
	// loop through Rough
	RRough = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough ORDER BY CommentID", 1, 0);
	fields = DoCmd.getFields(RRough.getFields());
       query = "INSERT OR REPLACE INTO Rough ( " + fields + " )";
		// For each Rough row, the Main row with the same CommentID is looked up; Rough rows with
		// no match in Main are left unchanged.
		while (!(RRough.isEOF())) {
			// get the matching field from Main
			rMain = CommentTool2.dbCon.openRecordset("SELECT * FROM Main " + "WHERE CommentID = " + quoteText(RRough.getField("CommentID").getValue()), 1, 0);
			fields2 = DoCmd.getFields(rMain.getFields());
             query2 = "INSERT OR REPLACE INTO Main ( " + fields2 + " )";
			if (!(rMain.isEOF())) {
				// copy clause and subclause in the requested direction when they differ
				if (!(RRough.getField("Clause").equals(rMain.getField("Clause"))) || !(RRough.getField("SubClause").equals(rMain.getField("SubClause")))) {
					if (direction.equals("fromMain")) {
						// store the Clause and subclause only
						RRough.getField("Clause").setValue(rMain.getField("Clause").getValue());
						RRough.getField("SubClause").setValue(rMain.getField("SubClause").getValue());
						values = DoCmd.joinArrayEscape(DoCmd.getValues(RRough.getFields()), ",", "'");
                 // The whole Rough row is rewritten, but only Clause and SubClause have changed.
                 CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
					}
					if (direction.equals("toMain")) {
						// store the Clause and subclause only
						rMain.getField("Clause").setValue(RRough.getField("Clause").getValue());
						rMain.getField("SubClause").setValue(RRough.getField("SubClause").getValue());
						values2 = DoCmd.joinArrayEscape(DoCmd.getValues(rMain.getFields()), ",", "'");
                 // The Main row is rewritten with Rough's Clause and SubClause and its other
                 // fields as they were.
                 CommentTool2.dbCon.executeSQL(query2 + " VALUES ( " + values2 + " )");
					}
				}
			}
			RRough.moveNext();
		}
	RRough.close();
}catch(Exception _e_){ Err.set(_e_, "cCopyClauseSubClause"); }
}
public void cmdTransferRecords() {try{
	int mCount = 0;
	int lineNumber = 0;
	String query = "";
	String fields = "";
	String values = "";
	String fileName = "";
	String currentName = "";
	Recordset rMain = null;
	Recordset RRough = null;
	Variant myProjectCycle = new Variant();
	String myProjectCycleTemp = "";
	
	// myProjectCycle tracks the batch cycle: "Empty" before any row, then a cycle prefix, "Blank"
	// for rows without a MyProjectCommentNo, or "Error" once rows disagree.
	myProjectCycle.set("Empty");
		// Show the wait cursor
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	rMain = CommentTool2.dbCon.openRecordset("SELECT * FROM Main", 1, 0);
	// New numbers continue from Main's row count; with 50 rows in Main, the first transferred
	// comment gets 51.
	mCount = rMain.getRecordCount();
	RRough = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 1, 0);
	ProgressBar pbar = new ProgressBar();
	pbar.setMaximum(RRough.getRecordCount());
	while (!(RRough.isEOF())) {
		lineNumber++;
		pbar.updateBar(lineNumber);
		// look up the comment ID in the main data table
		query = "SELECT * FROM Main " + "WHERE CommentID = " + quoteText(RRough.getField("CommentID").getValue());
		rMain = CommentTool2.dbCon.openRecordset(query, 1, 0);
       fields = DoCmd.getFields(rMain.getFields());
        query = "INSERT OR REPLACE INTO Main ( " + fields + " )";
		if (!(rMain.isEOF())) {
			if (!(rMain.getField("MyProjectIndex").getValue().toString().equals(""))) {
				if (rMain.getField("MyProjectIndex").getValue().toString().isEmpty()) {
				}
			}
		}
		// assign the next comment #  to the main table
		rMain.getField("CommentID").setValue(new Variant(++mCount));
		// Move the comment data from the rough table to the main table
		rMain.getField("CommenterName").setValue(RRough.getField("CommenterName").getValue());
		rMain.getField("CommenterEmail").setValue(RRough.getField("CommenterEmail").getValue());
		rMain.getField("CommenterPhone").setValue(RRough.getField("CommenterPhone").getValue());
		rMain.getField("CommenterFax").setValue(RRough.getField("CommenterFax").getValue());
		rMain.getField("CommenterCo").setValue(RRough.getField("CommenterCo").getValue());
		rMain.getField("Clause").setValue(RRough.getField("Clause").getValue());
		rMain.getField("SubClause").setValue(RRough.getField("SubClause").getValue());
		rMain.getField("Page").setValue(RRough.getField("Page").getValue());
		rMain.getField("Line").setValue(RRough.getField("Line").getValue());
		rMain.getField("CommentType").setValue(RRough.getField("CommentType").getValue());
		rMain.getField("Comment").setValue(RRough.getField("Comment").getValue());
		rMain.getField("SuggestedRemedy").setValue(RRough.getField("SuggestedRemedy").getValue());
		rMain.getField("Response").setValue(RRough.getField("Response").getValue());
		rMain.getField("CommentStatus").setValue(RRough.getField("CommentStatus").getValue());
		rMain.getField("ResponseStatus").setValue(RRough.getField("ResponseStatus").getValue());
		rMain.getField("Topic").setValue(RRough.getField("Topic").getValue());
		rMain.getField("CreateDate").setValue(RRough.getField("CreateDate").getValue());
		rMain.getField("LastModDate").setValue(RRough.getField("LastModDate").getValue());
		rMain.getField("DispatchDate").setValue(RRough.getField("DispatchDate").getValue());
		rMain.getField("WrittenDate").setValue(RRough.getField("WrittenDate").getValue());
		rMain.getField("Accept_RejectDate").setValue(RRough.getField("Accept_RejectDate").getValue());
		rMain.getField("Closed_UnsatisfDate").setValue(RRough.getField("Closed_UnsatisfDate").getValue());
		rMain.getField("VoterStatus").setValue(RRough.getField("VoterStatus").getValue());
		rMain.getField("Implemented").setValue(RRough.getField("Implemented").getValue());
		rMain.getField("MyProjectCommentNo").setValue(RRough.getField("MyProjectCommentNo").getValue());
				// Only rows with a MyProjectCommentNo contribute a cycle prefix.
				if (!(RRough.getField("MyProjectCommentNo").getValue().toString().isEmpty())) {
			//At this point we have a myProject Comment.
			//Assess the balloting stage.  We need to use this because the
			//balloting cycle designator is not included in the Balloting stage.
			myProjectCycleTemp = RRough.getField("MyProjectCommentNo").getValue().toString();
			// Trailing characters are removed until no "-" remains. For "D2-15": "D2-1", then
			// "D2-", then "D2".
			while(Strings.find(1, myProjectCycleTemp, "-") != 0) {
				myProjectCycleTemp = Strings.left(myProjectCycleTemp, Strings.len(myProjectCycleTemp) - 1);
			}
			// The first row fixes the expected cycle for the rest of the batch.
			if (myProjectCycle.toString().equals("Empty")) {
				//Initializing
				myProjectCycle.set(myProjectCycleTemp);
			} else {
				//Check for Mixed cycles A sheet can't mix cycles
				if (!(myProjectCycle.toString().equals(myProjectCycleTemp))) {
					// A row whose prefix differs from the first row's marks the whole batch
					// "Error".
					myProjectCycle.set("Error");
				}
			}
		} else {
			//The comment does not have a myProject comment number, so check to ensure none of other comments do
			if (myProjectCycle.toString().equals("Empty")) {
				// A batch that starts with an unnumbered row is treated as "Blank".
				myProjectCycle.set("Blank");
			} else {
				//Check for Mixed type sheet  A sheet can't mix Blank with other cycles or numbers
				if (!(myProjectCycle.toString().equals("Blank"))) {
					// Any numbered row mixed with unnumbered ones turns the state into "Error".
					myProjectCycle.set("Error");
				}
			}
		}
			values = DoCmd.joinArrayEscape(DoCmd.getValues(rMain.getFields()), ",", "'");
             CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
		rMain.close();
		// delete the record from the rough table
		RRough.delete();
		RRough.moveNext();
	}
	RRough.close();
	// update the global with the next comment id
	CommentTool2.dbCon.executeSQL("UPDATE IndexTable SET " + "OldCommentID = " + "'" + mCount + "'" + ", " + "NextCommentID = " + "'" + (mCount + 1) + "'" + ";");
	//Set the ballot stage corresponding to the content of data imported
	Common_utilities.cSetBallotingStage(myProjectCycle);
	FileOpen.MsgLog("All records merged into Main table");
	setCursor(null);
	pbar.close();
	// setup the project and draft identifiers
	fileName = Common_utilities.pDataFile(CommentTool2.getfInput().DataFile.getText());
	// The directory is dropped, leaving the text after the last platform file separator.
	fileName = Strings.right(fileName, Strings.len(fileName) - Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false));
	currentName = Common_utilities.cGetProjectDraftTitle();
	// Only an unset title (empty, a single space, or starting with "New ") leads to the prompt
	// below.
	if (currentName.equals("") || currentName.equals(" ") || Strings.left(currentName, 4).equals("New ")) {
		if (Strings.len(currentName) > 5) {
			currentName = Strings.right(currentName, Strings.len(currentName) - 5);
		}
		// No prompt is shown when the trimmed title already equals the file name.
		if (!(currentName.equals(fileName))) {
			// 36 = Yes/No buttons with question icon, 6 = Yes
			if (VbDialog.MsgBox("The project name has not been configured - do you want to set it to the file name ?", 36, "No project name") == 6) {
				Common_utilities.cSetProjectDraftTitle("File", fileName);
				Common_utilities.cUpdateForms();
			}
		}
	}
	// Refreshes the form after the transfer.
	Form_Update(0);
	return;
}catch(Exception _e_){ setCursor(null);
	Err.set(_e_, "cmdTransferRecords"); }
}
/**
* Fills the blank date fields and the voter status of a Rough record
* from the Main record with the same comment ID.
*/
private Variant cPreserveDates(Recordset RRough) {
	Variant cPreserveDates = new Variant();try{
	Recordset rMain = null;
	String query = "";
	// verify a comment ID exists
	if (RRough.getField("CommentID") == null) {
		FileOpen.MsgLog("Error - Blank CommentID field.");
	}
	// look up the comment ID in the main data table
	query = "SELECT CommentID, CreateDate, LastModDate, DispatchDate, WrittenDate, Accept_RejectDate, Closed_UnsatisfDate, VoterStatus FROM Main " + "WHERE CommentID = " + quoteText(RRough.getField("CommentID").getValue());
	rMain = CommentTool2.dbCon.openRecordset(query, 3, 0);
	// When Main has no row with this CommentID, the Rough record is left unchanged.
	if (!(rMain.isEOF())) {
		// Each date is copied only when the Rough value is blank, so dates already present in
		// Rough take priority over Main's.
		if (Common_utilities.cIsBlank(RRough.getField("CreateDate").getValue())) {
			RRough.getField("CreateDate").setValue(rMain.getField("CreateDate").getValue());
		}
		if (Common_utilities.cIsBlank(RRough.getField("LastModDate").getValue())) {
			RRough.getField("LastModDate").setValue(rMain.getField("LastModDate").getValue());
		}
	if (Common_utilities.cIsBlank(RRough.getField("DispatchDate").getValue())) {
			RRough.getField("DispatchDate").setValue(rMain.getField("DispatchDate").getValue());
		}
		if (Common_utilities.cIsBlank(RRough.getField("WrittenDate").getValue())) {
			RRough.getField("WrittenDate").setValue(rMain.getField("WrittenDate").getValue());
		}
		if (Common_utilities.cIsBlank(RRough.getField("Accept_RejectDate").getValue())) {
			RRough.getField("Accept_RejectDate").setValue(rMain.getField("Accept_RejectDate").getValue());
		}
		if (Common_utilities.cIsBlank(RRough.getField("Closed_UnsatisfDate").getValue())) {
			RRough.getField("Closed_UnsatisfDate").setValue(rMain.getField("Closed_UnsatisfDate").getValue());
		}
		// An empty voter status is copied from Main when Main has one; when both are empty,
		// cUpdateVoterStatusOneRecordOnly is asked to set it for this record.
		if (RRough.getField("VoterStatus").getValue().toString().isEmpty()) {
			if (rMain.getField("VoterStatus").getValue().toString().isEmpty()) {
				cUpdateVoterStatusOneRecordOnly(CommentTool2.dbCon, RRough);
			} else {
				RRough.getField("VoterStatus").setValue(rMain.getField("VoterStatus").getValue());
			}
		}
		rMain.close();
	}
	}catch(Exception _e_){ Err.set(_e_, "cPreserveDates"); }
	return cPreserveDates;
}
/**
* Returns the value as a double-quoted SQL literal, doubling embedded quotes.
*/
private static String quoteText(Object value) {
	// He said "hi" becomes "He said ""hi""". A null value becomes the quoted text "null", because
	// String.valueOf turns null into "null".
	return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
}
private void cmdClearMyProjectCommentXLSTable_Click() {try{
	// The table is cleared before cLockBadButtons runs, so the button states reflect the emptied
	// table.
	Common_utilities.cClearTable("CommentsMyProjectXls");
	cLockBadButtons();
	FileOpen.MsgLog("MyProject comment XLS Table is Cleared");
	}catch(Exception _e_){ Err.set(_e_, "cmdClearMyProjectCommentXLSTable_Click"); }
}
}
