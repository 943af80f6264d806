/*
 * Imports comment files into the Rough table and builds messages for field changes. A FileMaker
 * CSV import takes two steps: cReadFileMakerCSVfile loads the file named in the DataFile box of
 * CommentTool2.getfInput() into the staging table CommentsFileMakerCsv. cFileMakerCSVAppToRough
 * then numbers, cleans and inserts each staged row into Rough, and empties the staging table
 * afterwards. A tilde-delimited file skips staging, because cReadTildeDatafile loads it straight
 * into Rough. Failures are recorded through Err, and the user is told through dialogs while the
 * wait cursor is reset.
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

public class fInput extends JForm implements TextListener, ActionListener
{

	/**
	 * The result is errStr, a line break, then the CommentID, the field name and the quoted before
	 * and after values. A value longer than 30 characters is cut at a space by charInStringLimit
	 * and gets "..." added, and the shortened after-text is stored back through afterStr.set. If
	 * an exception occurs, Err records it and "" is returned.
	 */
	public String fieldChangeError(String errStr, Variant CommentID, String errField, String beforeStr, Variant afterStr)
	{
	String fieldChangeError = "";

	try
	{
  String strCR = "";
  // CR followed by LF, used as the line break in every message built here.
  strCR = (char)13 + Character.toString(((char)10));

  if (Strings.len(beforeStr) > 30 )
    beforeStr = charInStringLimit(beforeStr, " ", 30) + "...";

  if (Strings.len(afterStr.toString()) > 30 )
    afterStr.set(charInStringLimit(afterStr.toString(), " ", 30) + "...");

  fieldChangeError = errStr + strCR + " CommentID " + CommentID + " '" + errField + "' field changed from '" + beforeStr + "' to '" + afterStr + "'";


	}
	catch (Exception ex)
	{
	Err.set(ex,"fieldChangeError");
	}
	return fieldChangeError;
	}  
	 //fieldChangeError
	public String charInStringLimit(String inputStr, String charStr, int lenLimit)
	{
	String charInStringLimit = "";

	try
	{
  int searchStart = 0;
  int lastFound = 0;

  searchStart = 1;
  lastFound = 0;
  // The loop stops when the next start reaches lenLimit, or when find returns 0 so that
  // searchStart drops back to 1. A space at 29 with a limit of 30 gives a start of 30, so that
  // space is not used.
  while (searchStart < lenLimit && searchStart > lastFound)
  {
    lastFound = searchStart;
    searchStart = Strings.find(searchStart, inputStr, charStr ) + 1;
  }
  // If charStr never occurs, lastFound stays 1 and the result is "".
  charInStringLimit = Strings.left(inputStr, lastFound - 1);


	}
	catch (Exception ex)
	{
	Err.set(ex,"charInStringLimit");
	}
	return charInStringLimit;
	}  
	 //charInStringLimit
  
	 //-----------------------------------------------------
private boolean cReadFileMakerCSVfile(  )
{
boolean cReadFileMakerCSVfile = false;


  String strCR = "";
  String strMsg = "";
  String fileName = "";
  String pathName = "";
  String newName = "";

 try
 {
  strCR = (char)13 + Character.toString(((char)10));

  // The result starts as true, and every failure path below turns it into false.
  cReadFileMakerCSVfile = true;
//obtain file to use for input
  fileName = CommentTool2.getfInput().DataFile.getText();

  setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
 // TransferFileMaker fills the staging table CommentsFileMakerCsv from the chosen file. When it
 // reports failure, the user sees a short dialog and the method returns false.
 if ( ! DoCmd.TransferFileMaker( CommentTool2.dbCon, "FileMaker CSV Input", "CommentsFileMakerCsv", fileName ) )
 {
    setCursor(null);
    JOptionPane.showMessageDialog(Screen.getActiveControl(), "Input FileMaker CSV error.");
    return false;
 }

   setCursor(null);
 return cReadFileMakerCSVfile;
 }
 catch (Exception ex)
 {
  /////===================== Error Handler for this function ==========================
   setCursor(null);
  // Err.set records the exception so that its number can choose one of the messages below.
  Err.set(ex);

   /////----------------- Datafile Errors ---------------------
 try
 {
  if (Err.getError().getNumber() == 2391 )  //Error 2391 - Datafile format error
  {
   JOptionPane.showMessageDialog(Screen.getActiveControl(),
     "Datafile format error: Input Datafile format error - please check file is in FileMaker comment format" + strCR + strCR +
     "The file may be in the old Excel format.");

  }
  else if (Err.getError().getNumber() == 3051 ) //Error 3051 - Can't open file
  {
      //Document is protected, probably read only
     JOptionPane.showMessageDialog(Screen.getActiveControl(),
       "Datafile access error: Input Datafile access error - please make sure the file is not open in another application or protected.");
  }
  else if (Err.getError().getNumber() == 3011 && Strings.findReverse(fileName, ".", -1, false) > 4 ) //if extra periods, no table
  {
      // Reached for error 3011 when the last period in the whole path sits after position 4. The
      // user is shown the path and then offered a renamed file name.
      JOptionPane.showMessageDialog(Screen.getActiveControl(),
       "The file or path name appears to contain more that one period." + strCR + strCR +
        "Path and file name: " + fileName + strCR + strCR +
        "This format is not supported by Access, please rename the file and retry import.");
        // pathName keeps the trailing separator, and newName is the text after it. For example,
        // C:\d\a.b.csv splits into C:\d\ and a.b.csv.
        pathName = Strings.left(fileName, Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false)) ;
        // The rename prompt uses MsgBox style 4 (Yes/No). A return of 6 (Yes) writes pathName +
        // newName into the DataFile box.
        newName = Strings.right(fileName, Strings.len(fileName) - Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false)) ;
       //test for extra periods 
        while (Strings.find(1, newName, ".") < Strings.len(newName) - 4 )
        {
          // Each period before the last four characters becomes "d". For example, "a.b.csv" has
          // length 7, and its period at 2 is below 3, so it becomes "adb.csv". The next period is
          // at 4, which is not below 3, so the loop stops.
          newName = Strings.left(newName, Strings.find(1, newName, ".") - 1 ) + "d" + Strings.right(newName, Strings.len(newName) - Strings.find(1, newName, "." ) );
        }
         //while
        if (VbDialog.MsgBox("Do you wish to rename the file as follows [Extra period(s) replaced with d(s)]:" + strCR + strCR +
         "Old file name: " + Strings.right(fileName, Strings.len(fileName) - Strings.findReverse(fileName, System.getProperty("file.separator"), -1, false) ) + strCR +
         "New file name: " + newName + strCR + strCR, 4, "Replace extra period(s) in file name?") == 6 ) // vbYesNo
          CommentTool2.getfInput().DataFile.setText( pathName + newName);


  }
    else
  {
      //Unspecified error
     strMsg = "Error number is: " + Err.getError().getNumber() + System.getProperty("line.separator");
     strMsg += "Error message is: " + Err.getError().getDescription() + System.getProperty("line.separator");
      strMsg += "Error source is: " + Err.getError().getSource() + System.getProperty("line.separator") + System.getProperty("line.separator");
      strMsg += "Please check that the file is a FileMaker comment file" ;
     VbDialog.MsgBox(strMsg, 16, "Error");
   }
   // Any error that reaches the handler makes the result false and clears Err. The empty catch
   // below drops exceptions raised while reporting.
   cReadFileMakerCSVfile = false;
   Err.clear();
 }
 catch (Exception e)
 {
 }
   return cReadFileMakerCSVfile;
 }
	}  
	 //cReadFileMakerCSVfile
 
///----------------------------------------------------------------------------------
private void cFileMakerCSVAppToRough()
{
 // Each staged row becomes a new Rough row with a fresh CommentID, a cleaned Clause and statuses
 // X/O. Rows whose text spilled into the overflow columns have their tildes resolved
 // interactively.
 try
 {
 Recordset RRough = null;
 Recordset RFMCsv = null;
 String query = "";
 String fields = "";
 String values = "";
 int mCount = 0;  //merge count
 int lineNumber = 0;
 int errors = 0;
 String strCR = "";
 int YesNoCancel = 0;
 Variant Qdf = new Variant();
 String StrID0 = "";
 boolean reportAll = false;
 String tildeString = "";
 Variant trialString = new Variant();
 String remainString = "";
 int tildePosition = 0;

  strCR = (char)13 + Character.toString(((char)10));

  FileOpen.AppToLog("cmdAppToRough_Click");

  reportAll = true;  //report all errors as they occur
  mCount = 0;
  errors = 0;
  tildePosition = 0;

  setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

   RFMCsv = CommentTool2.dbCon.openRecordset("SELECT * FROM CommentsFileMakerCsv ORDER BY CommentID", 3, 0 ) ;

   // RRough serves as a one-row buffer. Its fields are filled for each CSV row and then turned
   // into an INSERT, and the recordset itself is never updated.
   RRough = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 1, 0 ) ;    //used in loop

   // New IDs continue after Rough's current row count. For example, with 40 rows the first new
   // CommentID is 41.
   mCount = RRough.getRecordCount();
 ProgressBar pbar = new ProgressBar();
 pbar.setMaximum(RFMCsv.getRecordCount());

 fields = DoCmd.getFields(RRough.getFields());
 // The column list comes from Rough's own fields, so VALUES built at 343 follow the same order.
 // With OR REPLACE, a row whose key already exists is overwritten.
 query = "INSERT OR REPLACE INTO Rough ( " + fields + " )";



  while (! RFMCsv.isEOF() )
  {
    lineNumber++;
  pbar.updateBar(lineNumber);
  // A CommentID of "0" marks a new comment. Any other value is counted as an error and gets no new
  // ID.
  if (RFMCsv.getField("CommentID").getValue().toString().equals("0") )
      RRough.getField("CommentID").setValue(new Variant(++mCount));
   else
  {
     errors++;
      if ( reportAll )
      {
    // Style 20 asks Yes/No, and only a return of 6 (Yes) keeps the prompts coming. Choosing No
    // stops the prompts, but errors are still counted.
    if (VbDialog.MsgBox("Record " + mCount + " has an unexpected CommentID field." + strCR +
      strCR + "Comment fields read:" + strCR + strCR +
      "Commenter ID: " + RFMCsv.getField("CommentID").getValue() + strCR +
      "Commenter Name: " + RFMCsv.getField("CommenterName").getValue() + strCR +
      "Commenter Email: " + RFMCsv.getField("CommenterEmail").getValue() + strCR +
      "Commenter Phone: " + RFMCsv.getField("CommenterPhone").getValue() + strCR +
      "Commenter Fax: " + RFMCsv.getField("CommenterFax").getValue() + strCR +
      "Commenter Company: " + RFMCsv.getField("CommenterCo").getValue() + strCR +
      "Clause: " + RFMCsv.getField("Clause").getValue() + strCR +
      "Subclause: " + RFMCsv.getField("SubClause").getValue() + strCR +
      strCR + "This will need fixed before import to Main Table." + strCR + strCR +
      "Continue reporting similar errors?", 20, "Unexpected CommentID") == 6 )
        reportAll = true;

     else
        reportAll = false;

   }  //
 
  }  //else


  RRough.getField("CommenterName").setValue(RFMCsv.getField("CommenterName").getValue()) ;
  RRough.getField("CommenterEmail").setValue(RFMCsv.getField("CommenterEmail").getValue()) ;
  RRough.getField("CommenterPhone").setValue(RFMCsv.getField("CommenterPhone").getValue()) ;
  RRough.getField("CommenterCo").setValue(RFMCsv.getField("CommenterCo").getValue()) ;
  RRough.getField("CommentType").setValue(RFMCsv.getField("CommentType").getValue()) ;

  RRough.getField("SubClause").setValue(RFMCsv.getField("SubClause").getValue()) ;
  RRough.getField("Page").setValue(RFMCsv.getField("Page").getValue()) ;
  RRough.getField("Line").setValue(RFMCsv.getField("Line").getValue()) ;
  RRough.getField("Clause").setValue(RFMCsv.getField("Clause").getValue()) ;


   //Clean up clause and subclause fields

  while (  Strings.find(1, RRough.getField("Clause").getValue().toString(), " ") == 1  //space at 1
         ||  Strings.find(1, RRough.getField("Clause").getValue().toString(), "0") == 1 )  //0 at 1
  {
    // Strips leading spaces and zeros one character at a time, so " 05" becomes "5".
    RRough.getField("Clause").setValue(new Variant(Strings.right(RRough.getField("Clause").getValue().toString(), Strings.len(RRough.getField("Clause").getValue().toString()) - 1))) ;
  }
  // A Clause that is blank or all zeros, such as "000", ends up empty, so Clause and SubClause are
  // both set to "0".
  if (Strings.len(RRough.getField("Clause").getValue().toString()) == 0 )
  {
    RRough.getField("Clause").setValue(new Variant("0")) ;
    RRough.getField("SubClause").setValue(new Variant("0")) ;
  }
 RRough.getField("Clause").setValue(new Variant(Common_utilities.cAddLeadingZero(RRough.getField("Clause").getValue())));

  // The eight overflow columns are joined by seven tildes.
  tildeString = RFMCsv.getField("Overflow1").getValue() + "~" + RFMCsv.getField("Overflow2").getValue() + "~" + RFMCsv.getField("Overflow3").getValue() + "~" + RFMCsv.getField("Overflow4").getValue() + "~" + RFMCsv.getField("Overflow5").getValue() + "~" + RFMCsv.getField("Overflow6").getValue() + "~" + RFMCsv.getField("Overflow7").getValue() + "~" + RFMCsv.getField("Overflow8").getValue() ;

  // When every overflow value prints as empty, the joined string is exactly seven characters.
  // Anything longer means text spilled past the normal columns.
  if (Strings.len(tildeString) > 7 )
  {
    JOptionPane.showMessageDialog(Screen.getActiveControl(), "Record " + mCount + strCR +
      "Commenter Name: " + RFMCsv.getField("CommenterName").getValue() + strCR +
      "Commenter Email: " + RFMCsv.getField("CommenterEmail").getValue() + strCR +
      "Commenter Phone: " + RFMCsv.getField("CommenterPhone").getValue() + strCR +
      "Commenter Fax: " + RFMCsv.getField("CommenterFax").getValue() + strCR +
      "Commenter Company: " + RFMCsv.getField("CommenterCo").getValue() + strCR +
      "Clause: " + RFMCsv.getField("Clause").getValue() + strCR +
      "Subclause: " + RFMCsv.getField("SubClause").getValue() + strCR +
      strCR + "This comment has text in Response field. The Response field " + strCR +
      "should be blank in a FileMaker CSV input file. " + strCR + strCR +
      "This error is usually caused by the commenter using a \"~\" character " + strCR +
      "in the Comment or Remedy field. Since the \"~\" character is the " + strCR +
      "field delimeter this causes an error the data extraction." +
      strCR + strCR + "You will now get a chance to review each \"~\" character in the" + strCR +
      "Comment and Remedy fields.");

    // Rejoins the spilled row and cuts it just before the "~~X~O" sequence, which is the empty
    // Response followed by the X and O status values. What remains is Comment and SuggestedRemedy
    // text with their tildes.
    tildeString = RFMCsv.getField("Comment").getValue() + "~" + RFMCsv.getField("SuggestedRemedy").getValue() + "~" + RFMCsv.getField("Response").getValue() + "~" + RFMCsv.getField("CommentStatus").getValue() + "~" + RFMCsv.getField("ResponseStatus").getValue() + "~" + tildeString ;
    tildeString = Strings.left(tildeString, Strings.find(1, tildeString, "~~X~O") - 1) ;

    remainString = tildeString;

   while (Strings.find(1, remainString, "~") != 0 )
   {
      // Converts the tilde's position in remainString into its position in tildeString. For
      // example, with tildeString "a~b~c" and remainString "b~c", the tilde is found at 2 and the
      // offset is 5 - 3 = 2, giving 4.
      tildePosition = Strings.find(1, remainString, "~") + Strings.len(tildeString) - Strings.len(remainString);
      //show up to 50 characters before the tilde and the text after it

    trialString.set(Common_utilities.cReplaceAll(new Variant(Strings.left(tildeString, (tildePosition - 1))), "~", " ") + "~");

      // Keeps at most the last 50 characters before the tilde, with "..." in front.
      if (Strings.len(trialString.toString()) > 50 )
        trialString.set("..." + Strings.right(trialString.toString(), 50));

      trialString.set(String.valueOf(trialString) + Common_utilities.cReplaceAll(new Variant(Strings.right(tildeString, Strings.len(tildeString) - tildePosition )), "~", " ") + "~");

      // The text shown in full, before and after the tilde, is capped at 100 characters plus
      // "...".
      if (Strings.len(trialString.toString()) > 100 )
      {
        trialString.set(Strings.left(trialString.toString(), 100) + "...");
      }

     YesNoCancel = VbDialog.MsgBox("Please examine the following text from the occurrence of the \"~\" character:" + strCR + strCR +
       Common_utilities.cFileMakerScrub(trialString) + strCR + strCR +
          "Is this occurrence comment text (usually shorthand for approximate) ?" + strCR + strCR +
          "   YES - Consider this \"~\" to be comment text" + strCR +
          "   NO - Consider this \"~\" the delimiter between Comment and SuggestedRemedy" + strCR +
          "   CANCEL - Start again at the first \"~\" ", 19, "Find delimiters") ;

      // Style 19 offers Yes, No and Cancel. A return of 6 (Yes) keeps this tilde as text and
      // searches after it, 7 (No) splits here, and any other answer restarts at the first tilde.
      if (YesNoCancel == 6 )  // vbyes   comment text
     remainString = Strings.right(tildeString, Strings.len(tildeString) - tildePosition);
      else if (YesNoCancel == 7 ) // vbNo      field delimiter
      {
    // The text before the chosen tilde becomes Comment, and the text after it becomes
    // SuggestedRemedy, both passed through cFileMakerScrub.
    RRough.getField("Comment").setValue(Common_utilities.cFileMakerScrub(new Variant(Strings.left(tildeString, tildePosition - 1)))) ;
    RRough.getField("SuggestedRemedy").setValue(Common_utilities.cFileMakerScrub(new Variant(Strings.right(tildeString, Strings.len(tildeString) - tildePosition)))) ;
        // An empty remainString ends the loop. If every tilde is answered Yes, the loop also ends
        // without writing Comment or SuggestedRemedy here.
        remainString = "";
      }
        else
      remainString = tildeString;  //start searching again at first ~
   }  //while
 }   //if Len(tilde string))
  else   //add records with only Comment and Suggested Remedy fields)
  {
    RRough.getField("Comment").setValue(Common_utilities.cFileMakerScrub(RFMCsv.getField("Comment").getValue())) ;
    RRough.getField("SuggestedRemedy").setValue(Common_utilities.cFileMakerScrub(RFMCsv.getField("SuggestedRemedy").getValue())) ;
 }

 // Every imported row gets status X for the comment and O for the response.
 RRough.getField("CommentStatus").setValue(new Variant("X")) ;

  RRough.getField("ResponseStatus").setValue(new Variant("O")) ;

  // Reads the buffer row's values, joins them with commas and escapes them with single quotes.
  values = DoCmd.joinArrayEscape(DoCmd.getValues(RRough.getFields()), ",", "'");

  CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");


   RFMCsv.moveNext();
  }  //while
  RFMCsv.close();
  RRough.close();
  // Empties the staging table so that the next FileMaker read does not see these rows again.
  CommentTool2.dbCon.executeSQL( "DELETE FROM CommentsFileMakerCsv WHERE 1" );

  Common_utilities.cStripSpecialCharacters();

   setCursor(null);
   pbar.close();

 // mCount is the last CommentID handed out, so it includes the rows already in Rough before the
 // merge.
 FileOpen.MsgLog(new Variant(mCount).toString() + " records merged into Rough table" + strCR +
  String.valueOf(errors) + " errors reported with CommentID field");
 }
 catch (Exception ex)
 {
  /////===================== Error Handler for this function ==========================
   setCursor(null);
  Err.set(ex, "cFileMakerCSVAppToRough");
 }
}  //cFileMakerCSVAppToRough

////---------------------------------------------------------------------------------
private boolean cReadTildeDatafile()
{
  // Loads a tilde-delimited file from the DataFile box straight into Rough and then strips special
  // characters. Returns true only when both steps finish without error.
  String strCR = "";
  String fileName = "";

 try
 {
  strCR = (char)13 + Character.toString(((char)10));
 //obtain file to use for input
  fileName = CommentTool2.getfInput().DataFile.getText();
  setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
 // Unlike the FileMaker path, there is no staging table, because TransferTilde writes into Rough
 // directly.
 if ( ! DoCmd.TransferTilde( CommentTool2.dbCon, "Tilde Format Input", "Rough", fileName ) )
 {
    setCursor(null);
    JOptionPane.showMessageDialog(Screen.getActiveControl(), "Input Tilde File error.");
    return false;
 }

  Common_utilities.cStripSpecialCharacters();
   setCursor(null);
 return true;
 }
 catch (Exception ex)
 {
  /////===================== Error Handler for this function ==========================
   setCursor(null);
   // Any exception during the load or the stripping is recorded under this method's name and gives
   // false.
   Err.set(ex, "cReadTildeDatafile");
   return false;
 }
}  
	 //cReadTildeDatafile 
 
}
