/*
 * Runs the comment import screen: its click handlers move comment data from a chosen input file
 * through staging tables into the Rough table and then into Main. They share the connection
 * CommentTool2.dbCon and read or change the controls of the form returned by
 * CommentTool2.getfInput(). Import handlers chain boolean gate methods with &&, so each step runs
 * only if every earlier one returned true. ID assignment, date stamping and bad-record checks
 * follow a successful read, and transfers to Main run the bad-record check again first. Each click
 * handler catches Exception and records it with Err.set.
 */
import diamondedge.ado.Connection;
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.util.Variant;
import diamondedge.vb.ComboBox;
import diamondedge.vb.JForm;
import diamondedge.vb.ListBox;
import diamondedge.vb.Screen;
import diamondedge.vb.TextBoxCtrl;
import diamondedge.vb.VbDialog;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;

import javax.swing.JOptionPane;

public class fInput extends JForm implements TextListener, ActionListener {

    /**
     * Recomputes VoterStatus for Main rows. Each row is changed in memory by
     * cUpdateVoterStatusOneRecordOnly and then written back whole with SQLite's INSERT OR REPLACE,
     * which overwrites the stored row that has the same key.
     */
    private void cmdUpdateVoterStatus_Click() {
        String query = "";
        String fields = "";
        String values = "";
        Recordset rsMain = null;
        try {
            // The choice comes from the text of the WhichVoterStatus control and must match one of
            // the two option strings exactly; anything else, including no selection, only logs a
            // prompt and returns.
            if (CommentTool2.getfInput().getComponent("WhichVoterStatus").toString().equals("Update Records with no status")) {
                // ifnull maps a NULL status to -1, so rows with no status match, and so would a
                // row that stores -1 itself.
                rsMain = CommentTool2.dbCon.openRecordset("SELECT * FROM Main WHERE ifnull(VoterStatus,-1) = -1", 1, 0);
            } else if (CommentTool2.getfInput().getComponent("WhichVoterStatus").toString().equals("Update all records")) {
                rsMain = CommentTool2.dbCon.openRecordset("SELECT * FROM Main", 1, 0);
            } else {
                FileOpen.MsgLog("Please select which records to update");
                return;
            }
            
            // The column list is taken once from the recordset, and every row's values are later
            // listed in this same column order.
            fields = DoCmd.getFields(rsMain.getFields());
            query = "INSERT OR REPLACE INTO Main ( " + fields + " )";
            while (!rsMain.isEOF()) {
                cUpdateVoterStatusOneRecordOnly(CommentTool2.dbCon, rsMain);
                // The values are read after the per-record update, so a VoterStatus set in memory
                // is included. DoCmd.joinArrayEscape joins them with commas and the single-quote
                // character.
                values = DoCmd.joinArrayEscape(DoCmd.getValues(rsMain.getFields()),",", "'");
                CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
                rsMain.moveNext();
            }
            rsMain.close();
            FileOpen.MsgLog("Voter status update complete");

        } catch (Exception _e_) {
            Err.set(_e_, "cmdUpdateVoterStatus_Click");
        }
    }

    // Sets VoterStatus of the current Main record from the VoterStatus table; unknown commenters are added to VoterNames.
    // Single quotes in names are doubled so they stay inside the SQL string literals.
    private void cUpdateVoterStatusOneRecordOnly(Connection db, Recordset rsMain) {
        Recordset rsNames = null;
        Recordset rsStatus = null;
        try {
            // The Main row's commenter is looked up in VoterNames. The three branches are: unknown
            // name, known name linked to a VoterName, and known name with an empty VoterName,
            // where nothing changes.
            rsNames = db.openRecordset("SELECT * FROM VoterNames WHERE CommenterName = " + sqlString(rsMain.getField("CommenterName").getValue().toString()), 3, 0);
            // For a first-seen commenter, a VoterNames row is created holding only CommenterName.
            // It is linked to itself as VoterName only when VoterStatus has a row under exactly
            // that name.
            if (rsNames.isEOF()) {
                CommentTool2.dbCon.executeSQL("INSERT INTO VoterNames ( CommenterName ) VALUES ( " + sqlString(rsMain.getField("CommenterName").getValue().toString()) + " )");
                rsStatus = CommentTool2.dbCon.openRecordset("SELECT * FROM VoterStatus WHERE VoterName = " + sqlString(rsMain.getField("CommenterName").getValue().toString()), 3, 0);
                if (!rsStatus.isEOF()) {
                	CommentTool2.dbCon.executeSQL("UPDATE VoterNames SET VoterName = " + sqlString(rsMain.getField("CommenterName").getValue().toString()) + " WHERE CommenterName = " + sqlString(rsMain.getField("CommenterName").getValue().toString()));
                    // The status is the text of VoterStatus followed by the text of Vote from the
                    // first matching row; for example "X" and "1" give "X1". Only the in-memory
                    // field changes, and the caller's INSERT OR REPLACE stores it.
                    rsMain.getField("VoterStatus").setValue(new Variant(rsStatus.getField("VoterStatus").getValue().toString() + rsStatus.getField("Vote").getValue().toString()));
                }
                rsStatus.close();
            } else if (!rsNames.getField("VoterName").getValue().toString().isEmpty()) {
                rsStatus = CommentTool2.dbCon.openRecordset("SELECT * FROM VoterStatus WHERE VoterName = " + sqlString(rsNames.getField("VoterName").getValue().toString()), 3, 0);
                if (rsStatus.isEOF()) {
                    FileOpen.MsgLog("cmdUpdateVoterStatus() name in VoterName column of VoterNames table does not exist in VoterStatus table");
                    rsMain.close();
                    rsStatus.close();
                    rsNames.close();
                    return;
                }
                rsMain.getField("VoterStatus").setValue(new Variant(rsStatus.getField("VoterStatus").getValue().toString() + rsStatus.getField("Vote").getValue().toString()));
                rsStatus.close();
            }
            rsNames.close();
        } catch (Exception _e_) {
            Err.set(_e_, "cUpdateVoterStatusOneRecordOnly");
        }
    }

    /**
     * For example, O'Brien becomes 'O''Brien', quotes included, ready to follow "=" or sit in a
     * VALUES list.
     */
    private static String sqlString(String value) {
        return "'" + value.replace("'", "''") + "'";
    }

    private void Command65_Click() {
        String stDialStr = "";
        Component PrevCtl = null;
        try {
            PrevCtl = null;
            if ((Object) PrevCtl instanceof TextBoxCtrl) {
                stDialStr = (new Variant(PrevCtl).getVarType() > 1 ? new Variant(PrevCtl) : new Variant("")).toString();
            } else if ((Object) PrevCtl instanceof ListBox) {
                stDialStr = (new Variant(PrevCtl).getVarType() > 1 ? new Variant(PrevCtl) : new Variant("")).toString();
            } else if (PrevCtl instanceof ComboBox) {
                stDialStr = (new Variant(PrevCtl).getVarType() > 1 ? new Variant(PrevCtl) : new Variant("")).toString();
            } else {
                stDialStr = "";
            }
        } catch (Exception e) {
            // On failure, the error description is logged through FileOpen.MsgLog and Err is
            // cleared. Any exception raised while doing so is ignored.
            Err.set(e);
            try {
                if (Err.getError().getNumber() != 2467) {
                    Err.getError().getNumber();
                }
                FileOpen.MsgLog(Err.getError().getDescription());
                Err.clear();
            } catch (Exception e1) {
            }
        }
    }

    private void cmdMyProjectCommentXLSToRough_Click() {
        try {
            // The append runs only when the Rough table is empty. Its boolean result is not used.
            if (cRoughTableEmpty()) {
            	cMyProjectCommentXLSAppToRough();
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdMyProjectCommentXLSToRough_Click");
        }
    }

    private void cmdFileMakerCSVRoughImport_Click() {
        try {
            // The && chain short-circuits, so the CSV file is read only after the file is found
            // and both the FileMaker staging table and Rough are empty. A false from any gate ends
            // the handler quietly.
            if (cInputFileFound()
                    && cFileMakerCSVTableEmpty()
                    && cRoughTableEmpty()
                    && cReadFileMakerCSVfile()
                    ) {              
                // The append's result is ignored, so the ID, date and bad-record steps run
                // whatever it returns.
                cFileMakerCSVAppToRough();
                
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // These go through the FileMaker click handlers so each step adds its own
                // FileMaker log line. cmdFileMakerAssignID_Click catches its own exceptions, so a
                // failed ID step does not stop the steps after it.
                cmdFileMakerAssignID_Click();
                cmdFileMakerSetDateStamps_Click();
                cmdFileMakerCheckBadRecords_Click();
                setCursor(null);
                FileOpen.MsgLog("Rough import process from FileMaker CSV format complete");
                FileOpen.AppToLog("Rough import process from FileMaker CSV format complete");
                Form_Update(2);
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdFileMakerCSVRoughImport_Click");
        }
    }

    private void cmdSelectInputFile_Click() {
        Variant strFilter = new Variant();
        String strInputFileName = "";
        String StrInitialDirName = "";
        try {
            // An empty DataFile box starts the dialog in "import"; otherwise the dialog starts
            // from the box's current text.
            if (CommentTool2.getfInput().DataFile.getText().equals("")) {
                StrInitialDirName = "import";
            } else {
                StrInitialDirName = CommentTool2.getfInput().DataFile.getText();
            }
            // The filter string starts from an empty Variant and gets a single entry that covers
            // all three accepted extensions.
            strFilter.set(FileOpen.ahtAddFilterItem(strFilter.toString(), "MyProject (csv, xls), FileMaker (csv), Tilde (txt)", new Variant("*.csv; *.xls; *.txt")));

            strInputFileName = FileOpen.ahtCommonFileOpen(this, new Variant(true), strFilter.toString(), StrInitialDirName, new Variant(4), new Variant().toString(), new Variant().toString(), new Variant().toString(), new Variant().toInt(), new Variant().toBoolean());
            // Whatever the dialog returns is written into DataFile, and other handlers then read
            // the file path from that box.
            CommentTool2.getfInput().DataFile.setText(strInputFileName);
            Form_Update(0);
        } catch (Exception _e_) {
            Err.set(_e_, "cmdSelectInputFile_Click");
        }
    }

    private void cmdMyProjectCheckBadRecords_Click() {
        try {
            FileOpen.AppToLog("MyProject CSV Format - Checking for bad records");
            // The clause and sub-clause data is copied with the "fromMain" option before the
            // check, so the check sees it.
            cCopyClauseSubClause("fromMain");
            cmdCheckBadRecords();
        } catch (Exception _e_) {
            Err.set(_e_, "cmdMyProjectCheckBadRecords_Click");
        }
    }

    private void cmdMyProjectCommentSetDateStamps_Click() {
        try {
            cmdSetDateStamps();
            FileOpen.MsgLog("Date stamps set");
        } catch (Exception _e_) {
            Err.set(_e_, "cmdMyProjectCommentSetDateStamps_Click");
        }
    }

    private void cmdUnlockClearButtons_Click() {
        try {
            // Each of the four clear/reset buttons has its enabled state flipped, so clicking
            // twice restores the original state. The clear and reset handlers call cLockBadButtons
            // after acting.
            CommentTool2.getfInput().cmdClearFileMakerCSVTable.setEnabled(!CommentTool2.getfInput().cmdClearFileMakerCSVTable.isEnabled());
            CommentTool2.getfInput().cmdClearMyProjectCSVTable.setEnabled(!CommentTool2.getfInput().cmdClearMyProjectCSVTable.isEnabled());
            CommentTool2.getfInput().cmdClearRoughTable.setEnabled(!CommentTool2.getfInput().cmdClearRoughTable.isEnabled());
            CommentTool2.getfInput().cmdResetIndex.setEnabled(!CommentTool2.getfInput().cmdResetIndex.isEnabled());
        } catch (Exception _e_) {
            Err.set(_e_, "cmdUnlockClearButtons_Click");
        }
    }

    private void cmdMyProjectCommentCheckBadRecords_Click() {
        try {
            FileOpen.MsgLog("Check for bad records");
            cmdCheckBadRecords();
        } catch (Exception _e_) {
            Err.set(_e_, "cmdMyProjectCommentCheckBadRecords_Click");
        }
    }

    private void cmdClearFileMakerCSVTable_Click() {
        try {
            Common_utilities.cClearTable("CommentsFileMakerCsv");
            cLockBadButtons();
            FileOpen.MsgLog("FileMaker CSV Table is Cleared");
        } catch (Exception _e_) {
            Err.set(_e_, "cmdClearFileMakerCSVTable_Click");
        }
    }

    private void cmdReadTildeDatafile_Click() {
        try {
            if (cInputFileFound() && cRoughTableEmpty()) {
                cReadTildeDatafile();
                Form_Update(3);
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdReadTildeDatafile_Click");
        }
    }

    private void cmdTildeAssignID_Click() {
        try {
            FileOpen.AppToLog("Tilde Format - assign ID numbers");
            cmdAssignID();
        } catch (Exception _e_) {
            Err.set(_e_, "cmdTildeAssignID_Click");
        }
    }

    private void cmdRenumberSequentially_Click() {
        try {
            Common_utilities.cRenumberSequentially();
            cLockBadButtons();
        } catch (Exception _e_) {
            Err.set(_e_, "cmdRenumberSequentially_Click");
        }
    }

    private void cmdMyProjectCommentAssignID_Click() {
        try {
            cmdAssignID();
            FileOpen.MsgLog("CommentIDs alloacted");
        } catch (Exception _e_) {
            Err.set(_e_, "cmdMyProjectCommentAssignID_Click");
        }
    }

    private void cmdReadMyProjectCSVfile_Click() {
        try {
            // Only the MyProject CSV staging table must be empty here; the Rough table is not
            // checked.
            if (cInputFileFound()
                    && cMyProjectCSVTableEmpty()
                    ) {
                cReadMyProjectCSVfile();
                Form_Update(1);
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdReadMyProjectCSVfile_Click");
        }
    }

    private void cmdResetIndex_Click() {
        Recordset rst = null;
        String query = "";
        String fields = "";
        String values = "";
        int argDefault = 0;
        try {
            // Only the first IndexTable row is read and changed.
            rst = CommentTool2.dbCon.openRecordset("SELECT * FROM IndexTable", 3, 0);
            fields = DoCmd.getFields(rst.getFields());
            query = "INSERT OR REPLACE INTO IndexTable ( " + fields + " )";
            rst.isEOF();
            // The current NextCommentID is both the default shown in the prompt and the value
            // saved into OldCommentID. For example, with Next 120 and Old 100 and a user entry of
            // 150, the row becomes Next 150 and Old 120.
            argDefault = rst.getField("NextCommentID").getValue().toInt();
            rst.getField("NextCommentID").setValue(new Variant(VbDialog.InputBox("Last saved value of NextCommentID was " + rst.getField("OldCommentID").getValue() +
                    ". Please enter a new value for NextCommentID: ", "Modify Index Table", String.valueOf(argDefault), -1, -1)));
            rst.getField("OldCommentID").setValue(new Variant(argDefault));
            values = DoCmd.joinArrayEscape(DoCmd.getValues(rst.getFields()),",", "'");
            
            // INSERT OR REPLACE writes the whole row back over the stored one with the same key.
            CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
            
            rst.close();
            cLockBadButtons();
        } catch (Exception e) {
            // Any failure, such as an entry that cannot be stored, closes the recordset and logs
            // that NextCommentID was not changed.
            Err.set(e);
            try {
                rst.close();
                FileOpen.MsgLog("No change to NextCommentID");
                Err.clear();
            } catch (Exception e1) {
            }
        }
    }

    private void CountByCommenter_Click() {
        String stDocName = "";
        try {
            CommentTool2.getfCountByCommenter().showForm();
        } catch (Exception e) {
            Err.set(e);
            try {
                // The error text is shown in a dialog centred on the active control, and then Err
                // is cleared.
                JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getError().getDescription());
                Err.clear();
            } catch (Exception e1) {
            }
        }
    }

    private void cmdMyProjectCommentXLSRoughImport_Click() {
        try {
            // Unlike the FileMaker path, the append to Rough is part of the gate chain, so IDs,
            // date stamps and checks run only when it returns true.
            if (cInputFileFound()
                    && cMyProjectCommentXLSTableEmpty()
                    && cRoughTableEmpty()
                    && cReadMyProjectCommentXLSfile()
                    && cMyProjectCommentXLSAppToRough()
                    ) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // These steps are called directly rather than through click handlers, so an
                // exception in one skips the rest of this block and goes to the catch.
                cmdAssignID();
                cmdSetDateStamps();
                cmdCheckBadRecords();
                setCursor(null);
                FileOpen.MsgLog("Rough import process from MyProject XLS format comment file complete");
                FileOpen.AppToLog("Rough import process from MyProject XLS format comment file complete");
                Form_Update(4);
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdMyProjectCommentXLSRoughImport_Click");
        }
    }

    private void cmdTildeRoughImport_Click() {
        try {
            // No Tilde staging table is checked. The file is read straight into Rough once Rough
            // is empty.
            if (cInputFileFound()
                    && cRoughTableEmpty()
                    && cReadTildeDatafile()
                    ) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                cmdTildeAssignID_Click();
                cmdTildeSetDateStamps_Click();
                cmdTildeCheckBadRecords_Click();
                setCursor(null);
                FileOpen.MsgLog("Rough import process complete");
                Form_Update(3);
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdTildeRoughImport_Click");
        }
    }

    private void cmdFileMakerTransferRecords_Click() {
        try {
            // The bad-record check runs again right before the transfer, so edits made to Rough
            // since import are checked too, and a false result blocks the transfer.
            if (cmdCheckBadRecords()) {
                FileOpen.AppToLog("FileMaker CSV Format - Transfer records from Rough to Main table");
                cmdTransferRecords();
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdFileMakerTransferRecords_Click");
        }
    }

    private void cmdClearMyProjectCSVTable_Click() {
        try {
        	// Both MyProject staging tables are emptied together, so a CSV import and an XLS
        	// import are always reset as a pair.
        	Common_utilities.cClearTable("DatabaseMyProjectCsv");
        	Common_utilities.cClearTable("CommentsMyProjectXls");
            cLockBadButtons();
            FileOpen.MsgLog("MyProject database CSV and comment XLS tables have been cleared");
        } catch (Exception _e_) {
            Err.set(_e_, "cmdClearMyProjectCSVTable_Click");
        }
    }

    private void cmdClearRoughTable_Click() {
        try {
            Common_utilities.cClearTable("Rough");
            cLockBadButtons();
            FileOpen.MsgLog("Rough Import Table is Cleared");
        } catch (Exception _e_) {
            Err.set(_e_, "cmdClearRoughTable_Click");
        }
    }

    private void cmdFileMakerAssignID_Click() {
        try {
            FileOpen.AppToLog("FileMaker CSV Format - assign ID numbers");
            cmdAssignID();
        } catch (Exception _e_) {
            Err.set(_e_, "cmdFileMakerAssignID_Click");
        }
    }

    private void cmdReadMyProjectCommentXLSfile_Click() {
        try {
            if (cInputFileFound()
                    && cMyProjectCommentXLSTableEmpty()
                    && cReadMyProjectCommentXLSfile()) {
                FileOpen.MsgLog("MyProject XLS comment file input complete");
                Form_Update(4);
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdReadMyProjectCommentXLSfile_Click");
        }
    }

    private void cmdTildeTransferRecords_Click() {
        try {
            // This is the same gate as the FileMaker transfer; only the log label differs.
            if (cmdCheckBadRecords()) {
                FileOpen.AppToLog("Tilde Format - Transfer records from Rough to Main table");
                cmdTransferRecords();
            }
        } catch (Exception _e_) {
            Err.set(_e_, "cmdTildeTransferRecords_Click");
        }
    }
}
