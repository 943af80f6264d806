/*
 * Prepares an import into the shared CommentTool2.dbCon database. Two pre-checks look at a staging
 * table (CommentsMyProjectXls or Rough). When it holds rows, they ask whether to continue and
 * whether to clear it, and stop the import only when the user declines. The CSV reader loads the
 * file named in the input form's DataFile field into DatabaseMyProjectCsv, using the V2 import
 * spec first and the V1 spec if V2 left no rows. It then tests the first CommentID and empties the
 * table when that test fails. Exceptions go through the Err object and are reported in dialogs.
 */
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.util.Strings;
import diamondedge.vb.JForm;
import diamondedge.vb.Screen;
import diamondedge.vb.VbDialog;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;

import javax.swing.JOptionPane;

/**
 * Form holding the import checks; its cursor switches to a wait cursor while the CSV file is read.
 */
public class fInput extends JForm implements TextListener, ActionListener
{

	/**
	 * Returns whether the import may go on, not whether the table is empty. The result is true
	 * when the table has no rows or the user continues (with or without clearing), and false only
	 * when the first dialog returns something other than 6. If opening the recordset throws,
	 * Err.set records it and the true set below is returned.
	 */
	private boolean cMyProjectCommentXLSTableEmpty()
	{
		boolean cMyProjectCommentXLSTableEmpty = false;
		try
		{
		        // Check that the 'CommentsMyProjectXls' table is empty
		        
		        String strCR = "";
		        Recordset RMBXls = null;
		        strCR = "\r\n";
		        cMyProjectCommentXLSTableEmpty = true;
		        RMBXls = CommentTool2.dbCon.openRecordset("SELECT * FROM CommentsMyProjectXls", 3, 0);
		        // isEOF on a freshly opened recordset means the SELECT found no rows, so an empty
		        // table skips both dialogs.
		        if(! RMBXls.isEOF())
		        {
		            if(VbDialog.MsgBox("WARNING - The MyProject comment XLS Table is not empty"+strCR+strCR+"Do you wish to continue with import?"+strCR+strCR+"If you answer Yes you will be given the option to clear this table.", 20, "MyProject comment XLS Table not Empty") == 6)
		            {
		                // Reached only after the first dialog returned 6; either answer here still
		                // leaves the result true.
		                if(VbDialog.MsgBox("Do you want to clear the MyProject comment XLS Table?", 20, "MyProject comment XLS Table not Empty") == 6)
		                {
		                    cMyProjectCommentXLSTableEmpty = true;
		                    FileOpen.AppToLog("MyProject comment XLS Table not Empty - Table clear request");
		                    // The result stays true whatever the clear handler does.
		                    cmdClearMyProjectCSVTable_Click();
		                }
		                else
		                {
		                    cMyProjectCommentXLSTableEmpty = true;
		                    FileOpen.AppToLog("MyProject comment XLS Table not Empty - Continuing regadless");
		                }
		            }
		            else
		            {
		                cMyProjectCommentXLSTableEmpty = false;
		                FileOpen.AppToLog("MyProject comment XLS Table not Empty - Exit");
		            }
		        }
		        // Closed on every path that got past the open, whatever the user answered.
		        RMBXls.close();

		}
		catch(Exception ex)
		{
			Err.set(ex, "cMyProjectCommentXLSTableEmpty");
		}
		return cMyProjectCommentXLSTableEmpty;
	}

	/**
	 * Same decision flow as the XLS check, applied to the Rough table: false only when the user
	 * declines to continue, with exceptions recorded by Err.set under this method's name.
	 */
	private boolean cRoughTableEmpty()
	{
		boolean cRoughTableEmpty = false;
		try
		{
		        // Check that the 'Rough' table is empty
		        
		        String strCR = "";
		        Recordset RRough = null;
		        strCR = "\r\n";
		        cRoughTableEmpty = true;
		        RRough = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 1, 0);
		        if(! RRough.isEOF())
		        {
		            if(VbDialog.MsgBox("WARNING - The Rough Table is not empty"+strCR+strCR+"Do you wish to continue with import?"+strCR+strCR+"If you answer Yes you will be given the option to clear this table.", 20, "Rough Table not Empty") == 6)
		            {
		                if(VbDialog.MsgBox("Do you want to clear the Rough Table?", 20, "Rough Table not Empty") == 6)
		                {
		                    cRoughTableEmpty = true;
		                    FileOpen.AppToLog("Rough Table not Empty - Table clear request");
		                    // Clearing goes through the same handler used by the Rough clear
		                    // button.
		                    cmdClearRoughTable_Click();
		                }
		                else
		                {
		                    cRoughTableEmpty = true;
		                    FileOpen.AppToLog("Rough Table not Empty - Continuing regadless");
		                }
		            }
		            else
		            {
		                cRoughTableEmpty = false;
		                FileOpen.AppToLog("Rough Table not Empty - Exit");
		            }
		        }
		        RRough.close();
		}
		catch(Exception ex)
		{
			Err.set(ex, "cRoughTableEmpty");
		}
		return cRoughTableEmpty;
	}

	/**
	 * Returns false for an xls/XLS file, when a TransferText call fails, or when an exception is
	 * caught. A file that loads but fails the CommentID test still returns true, with
	 * DatabaseMyProjectCsv emptied. Every exit resets the wait cursor.
	 */
	private boolean cReadMyProjectCSVfile()
	{
		boolean cReadMyProjectCSVfile = false;
        String fileName = "";
        String newName = "";
        String pathName = "";
        String strMsg = "";
        boolean OldFormat = false;
        Recordset RMBCsv = null;
        String strCR = "";

        try
        {
            strCR = "\r\n";
            OldFormat = false;

            cReadMyProjectCSVfile = true;

            // Read the Input file location
            fileName = Common_utilities.pDataFile(CommentTool2.getfInput().DataFile.getText());
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Check for old Excel file format
            if(Strings.right(fileName, 3).equals("xls") || Strings.right(fileName, 3).equals("XLS"))
            {
                setCursor(null);
                JOptionPane.showMessageDialog(Screen.getActiveControl(), "Please save the XLS file as CSV first, and try again.");
                return false;
            }
            // Transfer Text file data to table using schema
            if(! DoCmd.TransferText(CommentTool2.dbCon, ',', '"', "MyProject CSV Format Input V2", "DatabaseMyProjectCsv", fileName, OldFormat))
            {
                setCursor(null);
                JOptionPane.showMessageDialog(Screen.getActiveControl(), "Input Datafile V2 error.");
                return false;
            }
            // Check whether any Affiliation data was imported
            RMBCsv = CommentTool2.dbCon.openRecordset("SELECT Affiliation FROM DatabaseMyProjectCsv LIMIT 1", 3, 0);
            if(! RMBCsv.isEOF())
            {
                OldFormat = false;
            }
            else
            {
                OldFormat = true;
            }
            // When OldFormat is true, import errors are deleted, the table is cleared, and the
            // file is read again with the V1 spec, passing OldFormat as true.
            RMBCsv.close();
            // If there is no affiliation data then it must be old format
            if(OldFormat)
            {
                // Delete import errors
                Common_utilities.cDeleteImportErrors();
                //  Delete records from the table that we're going to append to
                Common_utilities.cClearTable("DatabaseMyProjectCsv");
                // Transfer Text file data to table using schema
                if(! DoCmd.TransferText(CommentTool2.dbCon, ',', '"', "MyProject CSV Format Input V1", "DatabaseMyProjectCsv", fileName, OldFormat))
                {
                    setCursor(null);
                    JOptionPane.showMessageDialog(Screen.getActiveControl(), "Input Datafile V1 error.");
                    return false;
                }
            }
            // Check for correct file format
            RMBCsv = CommentTool2.dbCon.openRecordset("SELECT * FROM DatabaseMyProjectCsv ORDER BY CommentID", 3, 0);
            if(! RMBCsv.isEOF())
            {
                // The row fails when its CommentID contains "~" anywhere (find above 0) or is not
                // an integer per isInteger. For example, "0~12" gets the FileMaker message, while
                // "A12" in a .txt file gets the Tilde message.
                if(Strings.find(RMBCsv.getField("CommentID").getValue().toString(), "~") > 0 || !(Common_utilities.isInteger(RMBCsv.getField("CommentID").getValue().toString())))
                {
                    if(Strings.left(RMBCsv.getField("CommentID").getValue().toString(), 2).equals("0~"))
                    {
                        JOptionPane.showMessageDialog(Screen.getActiveControl(), "Input Datafile format error - please check file is in MyProject format"+strCR+strCR+"The file appears to be in FileMaker CSV format");
                    }
                    else
                    {
                        if(Strings.right(fileName, 3).equals("txt") || Strings.right(fileName, 3).equals("TXT"))
                        {
                            JOptionPane.showMessageDialog(Screen.getActiveControl(), "Input Datafile format error - please check file is in MyProject format"+strCR+strCR+"The file appears to be in Tilde format");
                        }
                        else
                        {
                            JOptionPane.showMessageDialog(Screen.getActiveControl(), "Input Datafile format error - please check file is in MyProject comment format");
                        }
                    }
                    // All staged rows are deleted after any format message, yet the method still
                    // returns true below.
                    CommentTool2.dbCon.executeSQL("DELETE FROM DatabaseMyProjectCsv WHERE 1");
                }
            }
            RMBCsv.close();
            setCursor(null);
            return cReadMyProjectCSVfile;
        }
        catch(Exception ex)
        {
            setCursor(null);
            // Err.set fills the error object whose number picks one of the messages below.
            Err.set(ex);
            try
            {
                // Every caught exception makes the method return false, including the rename path.
                cReadMyProjectCSVfile = false;
                if(Err.getError().getNumber() == 2391)
                {
                    JOptionPane.showMessageDialog(Screen.getActiveControl(), "Datafile format error: Input Datafile format error - please check file is in MyProject format"+strCR+strCR+"The file may be in the old Excel format");
                }
                else
                {
                    if(Err.getError().getNumber() == 3051)
                    {
                        JOptionPane.showMessageDialog(Screen.getActiveControl(), "Datafile access error: Input Datafile access error - please make sure the file is not open in another application or protected");
                    }
                    else
                    {
                        // The rename offer applies only to error 3011 when the last period in the
                        // full path lies past position 4.
                        if(Err.getError().getNumber() == 3011 && Strings.findReverse(fileName, ".", -1, false) > 4)
                        {
                            JOptionPane.showMessageDialog(Screen.getActiveControl(), "The file or path name appears to contain more that one period."+strCR+strCR+"Path and file name: "+fileName+strCR+strCR+"This format is not supported, please rename the file and retry import.");
                            // pathName keeps everything up to and including the last separator,
                            // and newName is the bare file name. With "\" as separator,
                            // "C:\data\a.b.csv" has its last "\" at 8, giving pathName "C:\data\"
                            // and newName the remaining 7 characters "a.b.csv".
                            pathName = Strings.left(fileName, Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false));
                            newName = Strings.right(fileName, Strings.len(fileName) - Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false));
                            // Replace every period but the one before the extension with 'd'
                            while(Strings.find(1, newName, ".") < Strings.len(newName) - 4)
                            {
                                // The loop runs while the first period lies before position len-4,
                                // so a final 4-character extension such as ".csv" is kept. Tracing
                                // "a.b.csv": the first period is at 2, below 7-4=3, giving
                                // "a"+"d"+"b.csv" = "adb.csv". The next first period is at 4, not
                                // below 3, so the loop stops.
                                newName = Strings.left(newName, Strings.find(1, newName, ".") - 1)+"d"+Strings.right(newName, Strings.len(newName) - Strings.find(1, newName, "."));
                            };
                            if(VbDialog.MsgBox("Do you wish to rename the file as follows [Extra period(s) replaced with d(s)]:"+strCR+strCR+"Old file name: "+Strings.right(fileName, Strings.len(fileName) - Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false))+strCR+"New file name: "+newName+strCR+strCR, 3, "Replace extra period(s) in file name?") == 6)
                            {
                                // Only the DataFile field text changes; the user must start the
                                // import again to use the new name.
                                CommentTool2.getfInput().DataFile.setText(pathName+newName);
                                JOptionPane.showMessageDialog(Screen.getActiveControl(), "File renamed - please retry import.");
                            }
                        }
                        else
                        {
                            // Any other error is shown with its number, description and source.
                            strMsg = "Error number is: "+Err.getError().getNumber()+System.getProperty("line.separator");
                            strMsg = strMsg+"Error message is: "+Err.getError().getDescription()+System.getProperty("line.separator");
                            strMsg = strMsg+"Error source is: "+Err.getError().getSource();
                            VbDialog.MsgBox(strMsg, 16, "Error");
                        }
                    }
                }
                // Clearing Err keeps this error from later Err.getError calls; the empty catch
                // ignores failures raised while showing these dialogs.
                Err.clear();
            }
            catch(Exception e){};
        }
		// Reached only from the catch block, so the value here is false.
		return cReadMyProjectCSVfile;
	}


}
