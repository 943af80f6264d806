/*
 * Keeps the import buttons of the form returned by CommentTool2.getfInput() in step with whether a
 * data file name is typed and which import group is selected, and shows the project stage in a
 * label. It also loads the data file into the CommentsMyProjectXls table through
 * DoCmd.TransferSpreadsheet on the shared CommentTool2.dbCon connection, then checks that rows
 * arrived. Failures are recorded in Err and read back by error number to choose the message shown.
 */
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.vb.JForm;
import diamondedge.vb.Screen;
import diamondedge.vb.TextBox;
import diamondedge.vb.VbDialog;
import diamondedge.vb.VbLabel;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;

import javax.swing.JOptionPane;

/**
 * Form that listens for text and action events and drives the import buttons.
 */
public class fInput extends JForm implements TextListener, 
        ActionListener {

    /**
     * Holds the data file name; whether it is empty decides which buttons Form_Update enables.
     */
    public TextBox DataFile = new TextBox();
    /**
     * Shows the current project stage, refreshed on each Form_Update.
     */
    public VbLabel BallotingStageStatus = new VbLabel();

    
/**
 * Cancel selects one import group: 1 MyProject CSV, 2 FileMaker CSV, 3 Tilde, 4 MyProject Comment
 * XLS. Any other value, including 0, leaves every step button disabled. For example, Cancel 2 with
 * a name typed enables the six FileMaker buttons, disables the other groups, then turns all four
 * read buttons back on. The name is read from this form's DataFile, while the buttons are changed
 * on the form from CommentTool2.getfInput().
 */
public void Form_Update(int Cancel) {
    /////////////////////////////////////////////////
    //this updates the button states on the screen //
    /////////////////////////////////////////////////
    try {
    // Wraps the stage text in html tags before it is put on the label.
    BallotingStageStatus.setText("<html>" + Common_utilities.cGetProjectStage() + "</html>");

    //start by disabling the other buttons
    CommentTool2.getfInput().cmdClearAllTables.setEnabled(false);
    // The clear, renumber and reset buttons are disabled on every call, and nothing later in this
    // method enables them again.
    CommentTool2.getfInput().cmdRenumberSequentially.setEnabled(false);
    CommentTool2.getfInput().cmdClearFileMakerCSVTable.setEnabled(false);
    CommentTool2.getfInput().cmdClearMyProjectCSVTable.setEnabled(false);
    CommentTool2.getfInput().cmdClearRoughTable.setEnabled(false);
    CommentTool2.getfInput().cmdResetIndex.setEnabled(false);

    //if the name of the Datafile is blank don't enable any of the buttons
    if (DataFile.getText().isEmpty()) {
        // With an empty name no rough import button is enabled, so none of the group tests below
        // can pass.
        CommentTool2.getfInput().cmdMyProjectCSVRoughImport.setEnabled(false);
        CommentTool2.getfInput().cmdFileMakerCSVRoughImport.setEnabled(false);
        CommentTool2.getfInput().cmdTildeRoughImport.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCommentXLSRoughImport.setEnabled(false);
    } else {
        CommentTool2.getfInput().cmdMyProjectCSVRoughImport.setEnabled(true);
        CommentTool2.getfInput().cmdFileMakerCSVRoughImport.setEnabled(true);
        CommentTool2.getfInput().cmdTildeRoughImport.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCommentXLSRoughImport.setEnabled(true);
    }
    ////////////////////////////////////////////////////
    //this sets the various interface buttons depending//
    //on the state of the interface                    //
    ////////////////////////////////////////////////////

    //first the MyProject CSV table buttons
    if (CommentTool2.getfInput().cmdMyProjectCSVRoughImport.isEnabled()
            && Cancel == 1) {
        // This test reads the enabled state set just above, so the name check must run first; a
        // group is opened only when both a name exists and Cancel picks it.
        CommentTool2.getfInput().cmdReadMyProjectCSVfile.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCSVAppToRough.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCheckBadRecords.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectTransferRecords.setEnabled(true);
    } else {
        CommentTool2.getfInput().cmdReadMyProjectCSVfile.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCSVAppToRough.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCheckBadRecords.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectTransferRecords.setEnabled(false);
    }

    //second the FileMaker CSV table buttons
    if (CommentTool2.getfInput().cmdFileMakerCSVRoughImport.isEnabled()
            && Cancel == 2) {
        // FileMaker has two steps that the MyProject CSV group lacks: assigning IDs and setting
        // date stamps.
        CommentTool2.getfInput().cmdReadFileMakerCSVfile.setEnabled(true);
        CommentTool2.getfInput().cmdFileMakerCSVAppToRough.setEnabled(true);
        CommentTool2.getfInput().cmdFileMakerAssignID.setEnabled(true);
        CommentTool2.getfInput().cmdFileMakerSetDateStamps.setEnabled(true);
        CommentTool2.getfInput().cmdFileMakerCheckBadRecords.setEnabled(true);
        CommentTool2.getfInput().cmdFileMakerTransferRecords.setEnabled(true);
    } else {
        CommentTool2.getfInput().cmdReadFileMakerCSVfile.setEnabled(false);
        CommentTool2.getfInput().cmdFileMakerCSVAppToRough.setEnabled(false);
        CommentTool2.getfInput().cmdFileMakerAssignID.setEnabled(false);
        CommentTool2.getfInput().cmdFileMakerSetDateStamps.setEnabled(false);
        CommentTool2.getfInput().cmdFileMakerCheckBadRecords.setEnabled(false);
        CommentTool2.getfInput().cmdFileMakerTransferRecords.setEnabled(false);
    }

    //third the Tilde delimited CSV table buttons
    if (CommentTool2.getfInput().cmdTildeRoughImport.isEnabled()
            && Cancel == 3) {
        // The Tilde group has no separate append-to-rough step, unlike the two CSV groups.
        CommentTool2.getfInput().cmdReadTildeDatafile.setEnabled(true);
        CommentTool2.getfInput().cmdTildeAssignID.setEnabled(true);
        CommentTool2.getfInput().cmdTildeSetDateStamps.setEnabled(true);
        CommentTool2.getfInput().cmdTildeCheckBadRecords.setEnabled(true);
        CommentTool2.getfInput().cmdTildeTransferRecords.setEnabled(true);
    } else {
        CommentTool2.getfInput().cmdReadTildeDatafile.setEnabled(false);
        CommentTool2.getfInput().cmdTildeAssignID.setEnabled(false);
        CommentTool2.getfInput().cmdTildeSetDateStamps.setEnabled(false);
        CommentTool2.getfInput().cmdTildeCheckBadRecords.setEnabled(false);
        CommentTool2.getfInput().cmdTildeTransferRecords.setEnabled(false);
    }

    //fourth the MyProject Comment XLS table buttons
    if (CommentTool2.getfInput().cmdMyProjectCommentXLSRoughImport.isEnabled()
            && Cancel == 4) {
        // Each step of the comment XLS import is enabled together with the read button for that
        // file.
        CommentTool2.getfInput().cmdReadMyProjectCommentXLSfile.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCommentXLSToRough.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCommentAssignID.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCommentSetDateStamps.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCommentCheckBadRecords.setEnabled(true);
        CommentTool2.getfInput().cmdMyProjectCommentsTransferRecords.setEnabled(true);
    } else {
        CommentTool2.getfInput().cmdReadMyProjectCommentXLSfile.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCommentXLSToRough.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCommentAssignID.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCommentSetDateStamps.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCommentCheckBadRecords.setEnabled(false);
        CommentTool2.getfInput().cmdMyProjectCommentsTransferRecords.setEnabled(false);
    }

    //if a file is specified make the read buttons enabled
    if (!DataFile.getText().isEmpty()) {
        // Runs after the group blocks and overrides their else branches, so every read button is
        // usable whenever a name is typed, whatever the Cancel value.
        CommentTool2.getfInput().cmdReadMyProjectCSVfile.setEnabled(true);
        CommentTool2.getfInput().cmdReadFileMakerCSVfile.setEnabled(true);
        CommentTool2.getfInput().cmdReadTildeDatafile.setEnabled(true);
        CommentTool2.getfInput().cmdReadMyProjectCommentXLSfile.setEnabled(true);
    }

    } catch (Exception ex) {    
        // Any exception is recorded in Err under this method's name, and buttons already changed
        // keep their new state.
        Err.set(ex, "Form_Update");
    } //***main error handler***
}

/**
 * Returns true only when the transfer succeeds and the table then holds at least one row; all
 * other outcomes return false.
 */
private boolean cReadMyProjectCommentXLSfile() {
    //this function reads in the MyProject comment XLS file        
    //returns false if it fails and prints out error messages
    
    boolean cReadMyProjectCommentXLSfile = false;
    // Filled from Common_utilities.pDataFile applied to the typed name, not from the raw text.
    String fileName = "";
    String strMsg = "";
    // Stays null until the transfer succeeds, so the recordset is opened only after an import.
    Recordset RMBXls = null;
    // A carriage return and line feed pair, used to put a blank line into the format error
    // message.
    String strCR = "";

    try {
        //initialise       
        strCR = String.valueOf('\r') + String.valueOf('\n');
        // Starts true, so only the empty-table check or the error handler can turn it false.
        cReadMyProjectCommentXLSfile = true;

        //get the name of the datafile to import
        fileName = Common_utilities.pDataFile(CommentTool2.getfInput().DataFile.getText());

        //log to the file
        FileOpen.AppToLog("Importing MyProject XLS comment file");
        
        //enable the hourglass
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        //attempt to read in the file - check for errors
        if (!DoCmd.TransferSpreadsheet(CommentTool2.dbCon, 
                "MyProject Comment XLS Input", "CommentsMyProjectXls", fileName)) {
            //kill the hourglass
            setCursor(null);
            
            //display error message for bad import
            JOptionPane.showMessageDialog(Screen.getActiveControl(), 
                    "Input Datafile XLS error.");
            //exit
            return false;            
        }
        
        //check the table to make sure the import worked and it will have records
        RMBXls = CommentTool2.dbCon.openRecordset("SELECT * FROM CommentsMyProjectXls", 
                3, 0);
        // EOF straight after opening means the import produced no rows.
        if (RMBXls.isEOF()) {
            cReadMyProjectCommentXLSfile = false;
        }

        //tidy up: close the recordset
        RMBXls.close();

        // On an empty import every row of CommentsMyProjectXls is deleted and the halt is logged;
        // a successful import leaves the table in place.
        if (!cReadMyProjectCommentXLSfile) {
            //failed to load the comment data - delete the blank comment table
            CommentTool2.dbCon.executeSQL("DELETE FROM CommentsMyProjectXls WHERE 1");

            //log the failure to import data from the comment file
            FileOpen.MsgLog("MyProject comment file import halted");
        }

        //Kill the hourglass
        setCursor(null);

        //exit
        return cReadMyProjectCommentXLSfile;

    } catch (Exception ex) {
        //Kill the hourglass
        setCursor(null);
        
        // Stores the exception so its number, description and source can be read from Err below.
        Err.set(ex);

        // This inner try swallows any exception raised while reporting, so the method still
        // returns false.
        try {
            //put the code here to handle the error message
            if (Err.getError().getNumber() == 2391) {
                // Error 2391 gets a format message, which adds that the file may be in the old
                // Excel format.
                JOptionPane.showMessageDialog(Screen.getActiveControl(), 
                        "Datafile format error: Input Datafile format error - please check file is in MyProject format" + 
                        strCR + strCR + "The file may be in the old Excel format");
                
            } else if (Err.getError().getNumber() == 3051) {
                // Error 3051 gets a message asking that the file not be open elsewhere or
                // protected.
                JOptionPane.showMessageDialog(Screen.getActiveControl(), 
                        "Datafile access error: Input Datafile access error - " + 
                        "please make sure the file is not open in another application or protected");   
            } else {
                //general error message
                strMsg = "Error number is: " + 
                    String.valueOf(Err.getError().getNumber()) + 
                        System.getProperty("line.separator");
                // Every other error shows its number, description and source, one per line.
                strMsg = strMsg + "Error message is: " + 
                    String.valueOf(Err.getError().getDescription()) + 
                        System.getProperty("line.separator");
                strMsg = strMsg + "Error source is: " + 
                    String.valueOf(Err.getError().getSource());
                // The general message goes to VbDialog.MsgBox with style 16 and the title Error.
                VbDialog.MsgBox(strMsg, 16, "Error");
            }

            //this is the return value of the function
            cReadMyProjectCommentXLSfile = false;
            
            //clear error information
            Err.clear();
        } catch (Exception e) {
        }

        // Always false here, because the flag was set to false inside the inner try.
        return cReadMyProjectCommentXLSfile;
    }
} //End of function cReadMyProjectCommentXLSfile

}
