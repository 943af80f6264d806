/*
 * A form whose buttons drive the import of comment records from several input formats into a Rough
 * table, the checks run on that table, and the transfer of its records to a main table.
 * enableEvents registers the form as listener on its buttons and on the DataFile text box.
 * actionPerformed sends each click to one private handler by matching the event source. Most
 * handlers log a step through FileOpen.AppToLog, call shared step routines such as
 * cmdCheckBadRecords or cmdSetDateStamps, and record any exception with Err.set. Multi-step
 * imports are chained with &&, so each step runs only if every earlier one returned true.
 */
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.util.Strings;
import diamondedge.vb.CommandButton;
import diamondedge.vb.JForm;
import diamondedge.vb.Screen;
import diamondedge.vb.TextBox;
import diamondedge.vb.VbDialog;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JOptionPane;

public class fInput extends JForm implements TextListener, ActionListener {
 /**
  * Walks every Rough row and counts those whose CommentID is an empty string, showing the row's
  * commenter and clause fields for each one while reporting is still on. Date stamps are then set
  * whether or not any such rows were found.
  */
 private void cmdTildeSetDateStamps_Click() {
  try {
   Recordset rst = null;
   String strCR = "";
   int mCount = 0;
   int errors = 0;
   boolean reportAll = false;
   // CR followed by LF, used to break lines in the dialog text below.
   strCR = "" + '\r' + '\n';
   mCount = 0;
   errors = 0;
   reportAll = true;
   rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 1, 0);
   // Report records without a CommentID, asking whether to keep reporting after each one
   while(!rst.isEOF()) {
    // Only an empty string counts here; any other CommentID value passes.
    if(rst.getField("CommentID").getValue().toString().isEmpty()) {
     errors++;
     if(reportAll) {
      // A reply code of 6 keeps reportAll true and any other reply turns it off. After that, later
      // empty IDs are still counted but no dialog is shown for them.
      if(VbDialog.MsgBox("Record " + mCount + " has an unexpected CommentID field." + strCR + strCR + "Comment fields read:" + strCR + strCR + "Commenter ID: " + rst.getField("CommentID").getValue() + strCR + "Commenter Name: " + rst.getField("CommenterName").getValue() + strCR + "Commenter Email: " + rst.getField("CommenterEmail").getValue() + strCR + "Commenter Phone: " + rst.getField("CommenterPhone").getValue() + strCR + "Commenter Fax: " + rst.getField("CommenterFax").getValue() + strCR + "Commenter Company: " + rst.getField("CommenterCo").getValue() + strCR + "Clause: " + rst.getField("Clause").getValue() + strCR + "Subclause: " + rst.getField("SubClause").getValue() + strCR + strCR + "This will need fixed before import to Main Table." + strCR + strCR + "Continue reporting similar errors?", 20, "Unexpected CommentID") == 6) {
       reportAll = true;
      } else {
       reportAll = false;
      }
     }
    }
    // mCount goes up only after the move, so it is the zero-based index of the row being shown:
    // the third row is reported as "Record 2".
    rst.moveNext();
    mCount++;
   };
   // The recordset is closed before the date-stamp step, which opens its own data access.
   rst.close();
   FileOpen.AppToLog("Tilde Format - Setting date stamps");
   // Runs even after a user stops the reports, so it does not depend on the scan's result.
   cmdSetDateStamps();
  } catch(Exception _e_) {
   Err.set(_e_, "cmdTildeSetDateStamps_Click");
  }
 }

 /**
  * Opens the Rough form. A failure is recorded, written to the message log and then cleared.
  */
 private void gofRough_Click() {
  try {
   CommentTool2.getfRough().showForm();
  } catch(Exception _e_) {
   Err.set(_e_);
   try {
    FileOpen.MsgLog(Err.getError().getDescription());
    // The inner catch swallows any error raised while reporting, so nothing escapes to the event
    // dispatcher.
    Err.clear();
   } catch(Exception e2) {
   }
  }
 }

 /**
  * Appends only when cRoughTableEmpty returns true, which keeps a second append from stacking onto
  * rows already in Rough.
  */
 private void cmdMyProjectCSVAppToRough_Click() {
  try {
   if(cRoughTableEmpty()) {
    cMyProjectCSVAppToRough();
   }
  } catch(Exception _e_) {
   Err.set(_e_, "cmdMyProjectCSVAppToRough_Click");
  }
 }

 private void cmdFileMakerCheckBadRecords_Click() {
  try {
   // The boolean result of the check is ignored; the button only runs the check and logs it.
   FileOpen.AppToLog("FileMaker CSV Fromat - Checking for bad records");
   cmdCheckBadRecords();
  } catch(Exception _e_) {
   Err.set(_e_, "cmdFileMakerCheckBadRecords_Click");
  }
 }

 /**
  * The project reset comes first. Buttons are then locked, and the other forms are refreshed last
  * so they show the emptied state.
  */
 private void cmdClearAllTables_Click() {
  try {
   Common_utilities.cResetProject();
   cLockBadButtons();
   Common_utilities.cUpdateForms();
  } catch(Exception _e_) {
   Err.set(_e_, "cmdClearAllTables_Click");
  }
 }

 /**
  * Transfers MyProject CSV records only if cmdCheckBadRecords returns true. It then offers to name
  * the project after the data file when the draft title looks unset.
  */
 private void cmdMyProjectTransferRecords_Click() {
  try {
   String fileName = "";
   String currentName = "";
   if(cmdCheckBadRecords()) {
    FileOpen.AppToLog("MyProject CSV comment format - Transfer records from Rough to Main table");
    // The clause and subclause copy runs before the transfer.
    cCopyClauseSubClause("toMain");
    cMyProjectTransferRecords();
    fileName = Common_utilities.pDataFile(CommentTool2.getfInput().DataFile.getText());
    // Keeps only the characters after the position that findReverse returns for the last platform
    // file separator, so a full path is reduced to its file name.
    fileName = Strings.right(fileName, Strings.len(fileName) - Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false));
    currentName = Common_utilities.cGetProjectDraftTitle();
    // A title counts as unset when it is empty, a single space, or starts with "New ".
    if(currentName.equals("") || currentName.equals(" ") || Strings.left(currentName, 4).equals("New ")) {
     // The first five characters are dropped only from titles longer than five characters. Shorter
     // ones are compared unchanged.
     if(Strings.len(currentName) > 5) {
      currentName = Strings.right(currentName, Strings.len(currentName) - 5);
     }
     // The dialog is skipped when the trimmed title already equals the file name, and a reply code
     // of 6 accepts the new name.
     if(!currentName.equals(fileName) && VbDialog.MsgBox("The project name has not been configured - do you want to set it to the file name ?", 36, "No project name") == 6) {
      Common_utilities.cSetProjectDraftTitle("File", fileName);
      Common_utilities.cUpdateForms();
     }
    }
   }
   // Sits outside the check, so the form is updated even when the bad-record check fails.
   Form_Update(0);
  } catch(Exception _e_) {
   Err.set(_e_, "cmdMyProjectTransferRecords_Click");
  }
 }

 /**
  * Runs pDataFile on the current text box contents each time the text changes. Any exception from
  * that call is recorded under this routine's name.
  */
 private void DataFile_AfterUpdate() {
  try {
   if(!Common_utilities.pDataFile(CommentTool2.getfInput().DataFile.getText()).equals("")) {
    return;
   }
  } catch(Exception _e_) {
   Err.set(_e_, "DataFile_AfterUpdate");
  }
 }

 private void cmdTildeCheckBadRecords_Click() {
  try {
   // The check's result is ignored here; only the log entry and the check run.
   FileOpen.AppToLog("Tilde Format - Checking for bad records");
   cmdCheckBadRecords();
  } catch(Exception _e_) {
   Err.set(_e_, "cmdTildeCheckBadRecords_Click");
  }
 }

 private void cmdFileMakerSetDateStamps_Click() {
  try {
   // Logs the format name before the shared date-stamp routine so log entries show which import
   // path ran.
   FileOpen.AppToLog("FileMaker CSV Format - Setting date stamps");
   cmdSetDateStamps();
  } catch(Exception _e_) {
   Err.set(_e_, "cmdFileMakerSetDateStamps_Click");
  }
 }

 /**
  * The XLS transfer happens only when the bad-record check returns true.
  */
 private void cmdMyProjectCommentsTransferRecords_Click() {
  try {
   if(cmdCheckBadRecords()) {
    FileOpen.AppToLog("MyProject XLS comment format - Transfer records from Rough to Main table");
    cmdTransferRecords();
   }
  } catch(Exception _e_) {
   Err.set(_e_, "cmdMyProjectCommentsTransferRecords_Click");
  }
 }

 private void exitfInput_Click() {
  try {
   FileOpen.AppToLog("Closing fInput form");
   // Hides the shared form instance rather than this reference. Errors are shown in a dialog
   // placed over the active control and then cleared.
   CommentTool2.getfInput().hideForm();
  } catch(Exception _e_) {
   Err.set(_e_);
   try {
    JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription());
    Err.clear();
   } catch(Exception e2) {
   }
  }
 }

 /**
  * Each press flips the enabled state of the two buttons. Each one is flipped on its own, so if
  * they start out different, they stay opposite to each other.
  */
 private void cmdUnlockClearAllButton_Click() {
  try {
   CommentTool2.getfInput().cmdClearAllTables.setEnabled(!CommentTool2.getfInput().cmdClearAllTables.isEnabled());
   CommentTool2.getfInput().cmdRenumberSequentially.setEnabled(!CommentTool2.getfInput().cmdRenumberSequentially.isEnabled());
  } catch(Exception _e_) {
   Err.set(_e_, "cmdUnlockClearAllButton_Click");
  }
 }

 /**
  * Opens the project configuration form, with the same show-and-clear error handling as the exit
  * button.
  */
 private void Change_ballot_stage_Click() {
  try {
   CommentTool2.getfProjectConfig().showForm();
  } catch(Exception _e_) {
   Err.set(_e_);
   try {
    JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription());
    Err.clear();
   } catch(Exception e2) {
   }
  }
 }

 private void cmdMyProjectCSVRoughImport_Click() {
  try {
   // Short-circuit chain: the file must be found, both tables must be empty, and the read and the
   // append must succeed, in that order, before anything below runs.
   if(cInputFileFound() && cMyProjectCSVTableEmpty() && cRoughTableEmpty() && cReadMyProjectCSVfile() && cMyProjectCSVAppToRough()) {
    // Predefined cursor 3 is the AWT wait cursor, shown while the bad-record check runs. Passing
    // null afterwards lets the form inherit its parent's cursor again.
    setCursor(Cursor.getPredefinedCursor(3));
    cmdMyProjectCheckBadRecords_Click();
    setCursor(null);
    FileOpen.MsgLog("Rough import process from MyProject CSV/XLS format comment database complete");
    // Unlike the transfer handler, this update runs only after the whole chain succeeds.
    Form_Update(1);
   }
  } catch(Exception _e_) {
   Err.set(_e_, "cmdMyProjectCSVRoughImport_Click");
  }
 }

 private void cmdFileMakerCSVAppToRough_Click() {
  try {
   // Same guard as the MyProject append: rows are added only to an empty Rough table.
   if(cRoughTableEmpty()) {
    cFileMakerCSVAppToRough();
   }
  } catch(Exception _e_) {
   Err.set(_e_, "cmdFileMakerCSVAppToRough_Click");
  }
 }

 private void cmdReadFileMakerCSVfile_Click() {
  try {
   // The file is read only if it exists and the FileMaker table is empty. The read's result is
   // ignored, and Form_Update(2) follows any read attempt.
   if(cInputFileFound() && cFileMakerCSVTableEmpty()) {
    cReadFileMakerCSVfile();
    Form_Update(2);
   }
  } catch(Exception _e_) {
   Err.set(_e_, "cmdReadFileMakerCSVfile_Click");
  }
 }

 @Override
 public void textValueChanged(TextEvent e) {
  // Only changes to DataFile are handled. Other text sources are ignored.
  if(e.getSource() == DataFile) {
   DataFile_AfterUpdate();
  }
 }

 @Override
 public void actionPerformed(ActionEvent e) {
  // Sources are compared by identity, and the first match wins. A source that matches no button
  // does nothing.
  if(e.getSource() == cmdMyProjectCommentXLSToRough) {
   cmdMyProjectCommentXLSToRough_Click();
  } else if(e.getSource() == cmdFileMakerCSVRoughImport) {
   cmdFileMakerCSVRoughImport_Click();
  } else if(e.getSource() == cmdSelectInputFile) {
   cmdSelectInputFile_Click();
  } else if(e.getSource() == cmdMyProjectCheckBadRecords) {
   cmdMyProjectCheckBadRecords_Click();
  } else if(e.getSource() == cmdMyProjectCommentSetDateStamps) {
   cmdMyProjectCommentSetDateStamps_Click();
  } else if(e.getSource() == cmdUnlockClearButtons) {
   cmdUnlockClearButtons_Click();
  } else if(e.getSource() == cmdMyProjectCommentCheckBadRecords) {
   cmdMyProjectCommentCheckBadRecords_Click();
  } else if(e.getSource() == cmdClearFileMakerCSVTable) {
   cmdClearFileMakerCSVTable_Click();
  } else if(e.getSource() == cmdReadTildeDatafile) {
   cmdReadTildeDatafile_Click();
  } else if(e.getSource() == cmdTildeAssignID) {
   cmdTildeAssignID_Click();
  } else if(e.getSource() == cmdRenumberSequentially) {
   cmdRenumberSequentially_Click();
  } else if(e.getSource() == cmdMyProjectCommentAssignID) {
   cmdMyProjectCommentAssignID_Click();
  } else if(e.getSource() == cmdReadMyProjectCSVfile) {
   cmdReadMyProjectCSVfile_Click();
  } else if(e.getSource() == cmdResetIndex) {
   cmdResetIndex_Click();
  } else if(e.getSource() == CountByCommenter) {
   CountByCommenter_Click();
  } else if(e.getSource() == cmdMyProjectCommentXLSRoughImport) {
   cmdMyProjectCommentXLSRoughImport_Click();
  } else if(e.getSource() == cmdTildeRoughImport) {
   cmdTildeRoughImport_Click();
  } else if(e.getSource() == cmdFileMakerTransferRecords) {
   cmdFileMakerTransferRecords_Click();
  } else if(e.getSource() == cmdClearMyProjectCSVTable) {
   cmdClearMyProjectCSVTable_Click();
  } else if(e.getSource() == cmdClearRoughTable) {
   cmdClearRoughTable_Click();
  } else if(e.getSource() == cmdFileMakerAssignID) {
   cmdFileMakerAssignID_Click();
  } else if(e.getSource() == cmdReadMyProjectCommentXLSfile) {
   cmdReadMyProjectCommentXLSfile_Click();
  } else if(e.getSource() == cmdTildeTransferRecords) {
   cmdTildeTransferRecords_Click();
  } else if(e.getSource() == cmdTildeSetDateStamps) {
   cmdTildeSetDateStamps_Click();
  } else if(e.getSource() == gofRough) {
   gofRough_Click();
  } else if(e.getSource() == cmdMyProjectCSVAppToRough) {
   cmdMyProjectCSVAppToRough_Click();
  } else if(e.getSource() == cmdFileMakerCheckBadRecords) {
   cmdFileMakerCheckBadRecords_Click();
  } else if(e.getSource() == cmdClearAllTables) {
   cmdClearAllTables_Click();
  } else if(e.getSource() == cmdMyProjectTransferRecords) {
   cmdMyProjectTransferRecords_Click();
  } else if(e.getSource() == cmdTildeCheckBadRecords) {
   cmdTildeCheckBadRecords_Click();
  } else if(e.getSource() == cmdFileMakerSetDateStamps) {
   cmdFileMakerSetDateStamps_Click();
  } else if(e.getSource() == cmdMyProjectCommentsTransferRecords) {
   cmdMyProjectCommentsTransferRecords_Click();
  } else if(e.getSource() == exitfInput) {
   exitfInput_Click();
  } else if(e.getSource() == cmdUnlockClearAllButton) {
   cmdUnlockClearAllButton_Click();
  } else if(e.getSource() == Change_ballot_stage) {
   Change_ballot_stage_Click();
  } else if(e.getSource() == cmdMyProjectCSVRoughImport) {
   cmdMyProjectCSVRoughImport_Click();
  } else if(e.getSource() == cmdFileMakerCSVAppToRough) {
   cmdFileMakerCSVAppToRough_Click();
  } else if(e.getSource() == cmdReadFileMakerCSVfile) {
   cmdReadFileMakerCSVfile_Click();
  }
 }
 /**
  * Adds this form as action listener on each of the 38 buttons and as text listener on DataFile.
  * It must run after the instance initializer has created the controls.
  */
 public void enableEvents() {
  cmdMyProjectCommentXLSToRough.addActionListener(this);
  cmdFileMakerCSVRoughImport.addActionListener(this);
  cmdSelectInputFile.addActionListener(this);
  cmdMyProjectCheckBadRecords.addActionListener(this);
  cmdMyProjectCommentSetDateStamps.addActionListener(this);
  cmdUnlockClearButtons.addActionListener(this);
  cmdMyProjectCommentCheckBadRecords.addActionListener(this);
  cmdClearFileMakerCSVTable.addActionListener(this);
  cmdReadTildeDatafile.addActionListener(this);
  cmdTildeAssignID.addActionListener(this);
  cmdRenumberSequentially.addActionListener(this);
  cmdMyProjectCommentAssignID.addActionListener(this);
  cmdReadMyProjectCSVfile.addActionListener(this);
  cmdResetIndex.addActionListener(this);
  CountByCommenter.addActionListener(this);
  cmdMyProjectCommentXLSRoughImport.addActionListener(this);
  cmdTildeRoughImport.addActionListener(this);
  cmdFileMakerTransferRecords.addActionListener(this);
  cmdClearMyProjectCSVTable.addActionListener(this);
  cmdClearRoughTable.addActionListener(this);
  cmdFileMakerAssignID.addActionListener(this);
  cmdReadMyProjectCommentXLSfile.addActionListener(this);
  cmdTildeTransferRecords.addActionListener(this);
  cmdTildeSetDateStamps.addActionListener(this);
  gofRough.addActionListener(this);
  cmdMyProjectCSVAppToRough.addActionListener(this);
  cmdFileMakerCheckBadRecords.addActionListener(this);
  cmdClearAllTables.addActionListener(this);
  cmdMyProjectTransferRecords.addActionListener(this);
  DataFile.addTextListener(this);
  cmdTildeCheckBadRecords.addActionListener(this);
  cmdFileMakerSetDateStamps.addActionListener(this);
  cmdMyProjectCommentsTransferRecords.addActionListener(this);
  exitfInput.addActionListener(this);
  cmdUnlockClearAllButton.addActionListener(this);
  Change_ballot_stage.addActionListener(this);
  cmdMyProjectCSVRoughImport.addActionListener(this);
  cmdFileMakerCSVAppToRough.addActionListener(this);
  cmdReadFileMakerCSVfile.addActionListener(this);
 }
 /**
  * The controls are public so other forms can reach them through the shared instance, as the
  * handlers here do with DataFile and cmdClearAllTables.
  */
 public CommandButton cmdMyProjectCommentXLSToRough;
 public CommandButton cmdFileMakerCSVRoughImport;
 public CommandButton cmdSelectInputFile;
 public CommandButton cmdMyProjectCheckBadRecords;
 public CommandButton cmdMyProjectCommentSetDateStamps;
 public CommandButton cmdUnlockClearButtons;
 public CommandButton cmdMyProjectCommentCheckBadRecords;
 public CommandButton cmdClearFileMakerCSVTable;
 public CommandButton cmdReadTildeDatafile;
 public CommandButton cmdTildeAssignID;
 public CommandButton cmdRenumberSequentially;
 public CommandButton cmdMyProjectCommentAssignID;
 public CommandButton cmdReadMyProjectCSVfile;
 public CommandButton cmdResetIndex;
 public CommandButton CountByCommenter;
 public CommandButton cmdMyProjectCommentXLSRoughImport;
 public CommandButton cmdTildeRoughImport;
 public CommandButton cmdFileMakerTransferRecords;
 public CommandButton cmdClearMyProjectCSVTable;
 public CommandButton cmdClearRoughTable;
 public CommandButton cmdFileMakerAssignID;
 public CommandButton cmdReadMyProjectCommentXLSfile;
 public CommandButton cmdTildeTransferRecords;
 public CommandButton cmdTildeSetDateStamps;
 public CommandButton gofRough;
 public CommandButton cmdMyProjectCSVAppToRough;
 public CommandButton cmdFileMakerCheckBadRecords;
 public CommandButton cmdClearAllTables;
 public CommandButton cmdMyProjectTransferRecords;
 public CommandButton cmdTildeCheckBadRecords;
 public CommandButton cmdFileMakerSetDateStamps;
 public CommandButton cmdMyProjectCommentsTransferRecords;
 public CommandButton exitfInput;
 public CommandButton cmdUnlockClearAllButton;
 public CommandButton Change_ballot_stage;
 public CommandButton cmdMyProjectCSVRoughImport;
 public CommandButton cmdFileMakerCSVAppToRough;
 public CommandButton cmdReadFileMakerCSVfile;
 /**
  * Holds the input path text that pDataFile processes in the import and transfer handlers.
  */
 public TextBox DataFile;
 {
  cmdMyProjectCommentXLSToRough = new CommandButton();
  cmdFileMakerCSVRoughImport = new CommandButton();
  cmdSelectInputFile = new CommandButton();
  cmdMyProjectCheckBadRecords = new CommandButton();
  cmdMyProjectCommentSetDateStamps = new CommandButton();
  cmdUnlockClearButtons = new CommandButton();
  cmdMyProjectCommentCheckBadRecords = new CommandButton();
  cmdClearFileMakerCSVTable = new CommandButton();
  cmdReadTildeDatafile = new CommandButton();
  cmdTildeAssignID = new CommandButton();
  cmdRenumberSequentially = new CommandButton();
  cmdMyProjectCommentAssignID = new CommandButton();
  cmdReadMyProjectCSVfile = new CommandButton();
  cmdResetIndex = new CommandButton();
  CountByCommenter = new CommandButton();
  cmdMyProjectCommentXLSRoughImport = new CommandButton();
  cmdTildeRoughImport = new CommandButton();
  cmdFileMakerTransferRecords = new CommandButton();
  cmdClearMyProjectCSVTable = new CommandButton();
  cmdClearRoughTable = new CommandButton();
  cmdFileMakerAssignID = new CommandButton();
  cmdReadMyProjectCommentXLSfile = new CommandButton();
  cmdTildeTransferRecords = new CommandButton();
  cmdTildeSetDateStamps = new CommandButton();
  gofRough = new CommandButton();
  cmdMyProjectCSVAppToRough = new CommandButton();
  cmdFileMakerCheckBadRecords = new CommandButton();
  cmdClearAllTables = new CommandButton();
  cmdMyProjectTransferRecords = new CommandButton();
  cmdTildeCheckBadRecords = new CommandButton();
  cmdFileMakerSetDateStamps = new CommandButton();
  cmdMyProjectCommentsTransferRecords = new CommandButton();
  exitfInput = new CommandButton();
  cmdUnlockClearAllButton = new CommandButton();
  Change_ballot_stage = new CommandButton();
  cmdMyProjectCSVRoughImport = new CommandButton();
  cmdFileMakerCSVAppToRough = new CommandButton();
  cmdReadFileMakerCSVfile = new CommandButton();
  DataFile = new TextBox();
 }
}
