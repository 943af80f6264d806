/*
 * Copies spreadsheet comment rows from the CommentsMyProjectXls staging table into the Rough
 * table, and holds the checks an import runs first. The copy asks once for a commenter name and
 * company. It then walks the staging rows, normalising the Page, SubClause and Clause text and
 * turning the category and "must be satisfied" columns into a short comment type code. Each row is
 * written with an INSERT OR REPLACE built from Rough's own column list, and the staging table is
 * emptied afterwards. The other methods reach the shared form through CommentTool2.getfInput() and
 * the shared connection CommentTool2.dbCon, and every method sends exceptions to Err.set and then
 * returns its flag as it stood.
 */
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.util.Strings;
import diamondedge.util.Variant;
import diamondedge.vb.JForm;
import diamondedge.vb.VbDialog;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;

public class fInput extends JForm implements TextListener, ActionListener
{

  /**
   * Returns true unless the commenter prompt ends with Cancel. If an exception occurs after the
   * flag is first set to true, the method still returns true.
   */
  private boolean cMyProjectCommentXLSAppToRough()
  {
    boolean cMyProjectCommentXLSAppToRough = false;
    try
    {
      String Query = "";
      Variant Field = new Variant();
      String Fields = "";
      Variant Value = new Variant();
      String Values = "";
      Recordset RRough = null;
      Recordset RFMXls = null;
      int mCount = 0;
      int errors = 0;
      String strCR = "";
      String CommenterName = "";
      String CommenterCo = "";
      int YesNoCancel = 0;
      String strTemp = "";
      String StrID0 = "";
      boolean reportAll = true;
      String remainString = "";
      int tildePosition = 0;
      int nameEntered = 0;
      String commType = "";
      String mustBeSatis = "";

      // CR LF pair used to break lines in dialog text and log messages.
      strCR = new Character((char)(13)).toString() + new Character((char)(10)).toString();

      FileOpen.AppToLog("cMyProjectCommentXLSAppToRough");
      // The wait cursor is reset on both the normal path and the exception path.
      this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

      // Success is assumed here; only Cancel in the commenter prompt sets the flag back to false.
      cMyProjectCommentXLSAppToRough = true;

      RFMXls = CommentTool2.dbCon.openRecordset("SELECT * FROM CommentsMyProjectXls ORDER BY F1", 3, 0);
      RRough = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 1, 0);

      // New CommentIDs continue from Rough's current row count, so with 10 existing rows the first
      // imported row gets ID 11.
      mCount = RRough.getRecordCount();
      Fields = DoCmd.getFields(RRough.getFields());
      // The column list comes from Rough's fields, in the same order that getValues reads them at
      // the insert, so columns and values line up.
      Query = "INSERT OR REPLACE INTO Rough ( " + Fields + " )";

      // The name prompts appear only when there are staging rows to import.
      if (RFMXls.isEOF() == false)
      {
        // No (7) repeats both prompts, showing the previous answers as defaults. Yes (6) ends the
        // loop. Any other answer also ends it but marks failure; the row loop below still runs,
        // and both tables are cleared at the end.
        while (nameEntered == 0)
        {
          CommenterName = VbDialog.InputBox("Please enter name of commenter: ", "Commenter name", CommenterName, -1, -1);
          CommenterCo = VbDialog.InputBox("Please enter commenter company: ", "Commenter Company", CommenterCo, -1, -1);
          if (CommenterName.equals(""))
          {
            CommenterName = "None entered";
          }
          if (CommenterCo.equals(""))
          {
            CommenterCo = "None entered";
          }
          // 3 = Yes/No/Cancel buttons; 6 = Yes, 7 = No
          YesNoCancel = VbDialog.MsgBox("Commenter name: " + CommenterName + strCR + "Commenter company: " + CommenterCo + strCR + strCR + "Is this correct ?",
              3, "Please check commenter information been entered");
          if (YesNoCancel == 6)
          {
            nameEntered = 1;
          }
          else if (YesNoCancel == 7)
          {
            nameEntered = 0;
          }
          else
          {
            nameEntered = 1;
            cMyProjectCommentXLSAppToRough = false;
          }
        }
      }

      while (RFMXls.isEOF() == false)
      {
        // A row is skipped only when all seven columns F1 to F7 are empty strings.
        if (RFMXls.getField("F1").getValue().toString().isEmpty() == false
            || RFMXls.getField("F2").getValue().toString().isEmpty() == false
            || RFMXls.getField("F3").getValue().toString().isEmpty() == false
            || RFMXls.getField("F4").getValue().toString().isEmpty() == false
            || RFMXls.getField("F5").getValue().toString().isEmpty() == false
            || RFMXls.getField("F6").getValue().toString().isEmpty() == false
            || RFMXls.getField("F7").getValue().toString().isEmpty() == false)
        {
          mCount++;
          RRough.getField("CommentID").setValue(new Variant(mCount));
          RRough.getField("CommenterName").setValue(new Variant(CommenterName));
          RRough.getField("CommenterCo").setValue(new Variant(CommenterCo));
          // Email and phone get a single space, not an empty value.
          RRough.getField("CommenterEmail").setValue(new Variant(" "));
          RRough.getField("CommenterPhone").setValue(new Variant(" "));

          //'Set default values
          RRough.getField("Page").setValue(new Variant(Strings.trimRight(Common_utilities.cMyProjectCleanLeading(RFMXls.getField("F2").getValue()).toString())));
          // Page, SubClause and Line are cleaned and right-trimmed here, while the MyProject*
          // columns below keep the raw spreadsheet values unchanged.
          RRough.getField("SubClause").setValue(new Variant(Strings.trimRight(Common_utilities.cMyProjectCleanLeading(RFMXls.getField("F3").getValue()).toString())));
          RRough.getField("Line").setValue(new Variant(Strings.trimRight(Common_utilities.cMyProjectCleanLeading(RFMXls.getField("F4").getValue()).toString())));
          RRough.getField("Comment").setValue(Common_utilities.cMyProjectCleanLeading(RFMXls.getField("F5").getValue()));
          RRough.getField("SuggestedRemedy").setValue(Common_utilities.cMyProjectCleanLeading(RFMXls.getField("F6").getValue()));


          RRough.getField("MyProjectClassification").setValue(RFMXls.getField("F1").getValue());
          RRough.getField("MyProjectPage").setValue(RFMXls.getField("F2").getValue());
          RRough.getField("MyProjectSubclause").setValue(RFMXls.getField("F3").getValue());
          RRough.getField("MyProjectLine").setValue(RFMXls.getField("F4").getValue());
          RRough.getField("MyProjectComment").setValue(RFMXls.getField("F5").getValue());
          RRough.getField("MyProjectProposedChange").setValue(RFMXls.getField("F6").getValue());
          RRough.getField("MyProjectMBS").setValue(RFMXls.getField("F7").getValue());

          // The same mCount + 3 value is the record number shown in the validation messages below.
          RRough.getField("MyProjectIndex").setValue(new Variant(mCount + 3));

          //'If SubClause isn't blank, take the text before the first '.' or '-' as the Clause
          if (Strings.len(RRough.getField("SubClause").getValue().toString()) > 0)
          {
            // Strings.find is 1-based and returns 0 when the text is absent. For "Clause 4.2.1"
            // the first '.' is at 9, so left gives "Clause 4". The first space is at 7, so right
            // keeps 8 - 7 = 1 character, "4". With no space, find gives 0 and the whole prefix is
            // kept.
            if (Strings.find(1, RRough.getField("SubClause").getValue().toString(), ".") > 0)
            {
              strTemp = Strings.left(RRough.getField("SubClause").getValue().toString(), Strings.find(1, RRough.getField("SubClause").getValue().toString(), ".") - 1);
              //'Then drop everything up to the first space
              RRough.getField("Clause").setValue(new Variant(Strings.right(strTemp, Strings.len(strTemp) - Strings.find(1, strTemp, " "))));
            }
            else if (Strings.find(1, RRough.getField("SubClause").getValue().toString(), "-") > 0)
            {
              // Same cut as above, used only when there is no '.'. For example, "A-3" gives "A".
              strTemp = Strings.left(RRough.getField("SubClause").getValue().toString(), Strings.find(1, RRough.getField("SubClause").getValue().toString(), "-") - 1);
              //'Then drop everything up to the first space
              RRough.getField("Clause").setValue(new Variant(Strings.right(strTemp, Strings.len(strTemp) - Strings.find(1, strTemp, " "))));
            }
            else
            {
              // With no '.' or '-', Clause is the whole SubClause.
              RRough.getField("Clause").setValue(RRough.getField("SubClause").getValue());
            }
          }
          else
          {
            //'SubClause is blank, so set both to zero
            RRough.getField("Clause").setValue(new Variant("0"));
            RRough.getField("SubClause").setValue(new Variant("0"));
          }

          //'Clean Leading and trailing of Clause and Subclause
          RRough.getField("Clause").setValue(Common_utilities.cMyProjectCleanLeading(RRough.getField("Clause").getValue()));
          // Cleaned before the word checks so that leading characters do not hide the words.
          RRough.getField("SubClause").setValue(Common_utilities.cMyProjectCleanLeading(RRough.getField("SubClause").getValue()));


          //'Find Annex in Clause or Subclause & if it exists
          RRough.getField("Clause").setValue(new Variant(clearSubClauseText("Annex", RRough.getField("Clause").getValue())));
          // Both fields pass through clearSubClauseText, first with "Annex" and then with
          // "Clause".
          RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Annex", RRough.getField("SubClause").getValue())));

          //'Find Clause in Clause or Subclause & if it exists
          RRough.getField("Clause").setValue(new Variant(clearSubClauseText("Clause", RRough.getField("Clause").getValue())));
          RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Clause", RRough.getField("SubClause").getValue())));

          // The first of Fig, Tab and Page that matches wins. After Clause becomes "Figure" or
          // "Table", the later checks search that new word and no longer match.
          if (Strings.find(1, RRough.getField("Clause").getValue().toString(), "Fig") > 0)
          {
            RRough.getField("Clause").setValue(new Variant("Figure"));
          }
          if (Strings.find(1, RRough.getField("Clause").getValue().toString(), "Tab") > 0)
          {
            RRough.getField("Clause").setValue(new Variant("Table"));
          }
          if (Strings.find(1, RRough.getField("Clause").getValue().toString(), "Page") > 0)
          {
            RRough.getField("Clause").setValue(new Variant("Page"));
          }

          //'Clean Leading and trailing of Clause and Subclause
          RRough.getField("Clause").setValue(Common_utilities.cMyProjectCleanLeading(RRough.getField("Clause").getValue()));
          RRough.getField("SubClause").setValue(Common_utilities.cMyProjectCleanLeading(RRough.getField("SubClause").getValue()));

          //'Remove leading spaces and zeroes
          while (Strings.find(1, RRough.getField("Clause").getValue().toString(), " ") == 1 || Strings.find(1, RRough.getField("Clause").getValue().toString(), "0") == 1)
          {
            // Drops one leading space or '0' per pass. "007" becomes "7". "0" or "000" becomes
            // empty and is then reset below.
            RRough.getField("Clause").setValue(new Variant(Strings.right(RRough.getField("Clause").getValue().toString(), Strings.len(RRough.getField("Clause").getValue().toString()) - 1)));
          }
          //'If Clause Blank then send both to zero
          if (Strings.len(RRough.getField("Clause").getValue().toString()) == 0)
          {
            // SubClause is reset too, even if it held text, whenever Clause ends up empty.
            RRough.getField("Clause").setValue(new Variant("0"));
            RRough.getField("SubClause").setValue(new Variant("0"));
          }
          //'Add Leading zero onto Clause
          RRough.getField("Clause").setValue(new Variant(Common_utilities.cAddLeadingZero(RRough.getField("Clause").getValue())));

          commType = Strings.trimRight(Common_utilities.cMyProjectCleanLeading(RFMXls.getField("F1").getValue()).toString());
          mustBeSatis = Strings.trimRight(Common_utilities.cMyProjectCleanLeading(RFMXls.getField("F7").getValue()).toString());
          // The "must be satisfied" value is checked first and must equal "Yes" or "No" exactly.
          // Otherwise CommentType is not set whatever F1 holds, a message is logged, and the row
          // is still inserted.
          if (!mustBeSatis.equals("Yes") && !mustBeSatis.equals("No"))
          {
            if (Strings.len(RFMXls.getField("F7").getValue().toString()) > 0)
            {
              FileOpen.MsgLog("Comment XLS record " + (mCount + 3) + " 'Must be Satisfied' field reads '" + RFMXls.getField("F7").getValue() + "'." + strCR + "The 'Must be Satisfied' field can only be 'Yes' or 'No'" + strCR + strCR + "Please correct the 'CommentType' field in rough table.");
            }
            else
            {
              FileOpen.MsgLog("Comment XLS record " + (mCount + 3) + " 'Must be Satisfied' field is empty" + strCR + strCR + "Please correct the 'CommentType' field in rough table.");
            }
          }
          else if (commType.equals("Editorial"))
          {
            // Editorial, Technical and General map to E, T and G, with R appended when the value
            // is "Yes". For example, Technical with Yes gives "TR".
            RRough.getField("CommentType").setValue(new Variant("E"));
            if (mustBeSatis.equals("Yes"))
            {
              RRough.getField("CommentType").setValue(new Variant("ER"));
            }
          }
          else if (commType.equals("Technical"))
          {
            RRough.getField("CommentType").setValue(new Variant("T"));
            if (mustBeSatis.equals("Yes"))
            {
              RRough.getField("CommentType").setValue(new Variant("TR"));
            }
          }
          else if (commType.equals("General"))
          {
            RRough.getField("CommentType").setValue(new Variant("G"));
            if (mustBeSatis.equals("Yes"))
            {
              RRough.getField("CommentType").setValue(new Variant("GR"));
            }
          }
          else if (Strings.len(RFMXls.getField("F1").getValue().toString()) > 0)
          {
            // An unknown category is logged with its raw value; an empty category gets the
            // separate message below.
            FileOpen.MsgLog("Comment XLS record " + (mCount + 3) + " 'Comment Category' field reads '" + RFMXls.getField("F1").getValue() + "'." + strCR + "The 'Comment Category' field can only read 'Editorial', 'Technical'" + "or 'General'" + strCR + strCR + "Please correct the 'CommentType' field in rough table.");
          }
          else
          {
            FileOpen.MsgLog("Comment XLS record " + (mCount + 3) + " 'Comment Category' field is empty" + strCR + strCR + "Please correct the 'CommentType' field in rough table.");
          }

          // Scrubbing runs after the cleaning above on the two free-text fields.
          RRough.getField("Comment").setValue(Common_utilities.cMyProjectScrub(RRough.getField("Comment").getValue()));
          RRough.getField("SuggestedRemedy").setValue(Common_utilities.cMyProjectScrub(RRough.getField("SuggestedRemedy").getValue()));

          // Each imported row starts with CommentStatus X, ResponseStatus O and an empty Response.
          RRough.getField("CommentStatus").setValue(new Variant("X"));
          RRough.getField("ResponseStatus").setValue(new Variant("O"));
          RRough.getField("Response").setValue(new Variant(""));

          // Values are read back from RRough's current fields, which serve as the buffer for this
          // row. They are joined with commas and "'" is passed as the quote character.
          Values = DoCmd.joinArrayEscape(DoCmd.getValues(RRough.getFields()), ",", "'");

          CommentTool2.dbCon.executeSQL(Query + " VALUES ( " + Values + " )");

        }
        // Advances on every row, including skipped ones.
        RFMXls.moveNext();
      }

      RFMXls.close();
      RRough.close();

      // WHERE 1 matches every row, so the staging table is emptied on both the success and the
      // cancel path.
      CommentTool2.dbCon.executeSQL("DELETE FROM " + "CommentsMyProjectXls" + " WHERE 1");

      // Runs whether or not the import was cancelled.
      Common_utilities.cStripSpecialCharacters();

      if (cMyProjectCommentXLSAppToRough)
      {
        // mCount includes the rows Rough already held, so with 10 existing rows and 5 imported the
        // message reports 15.
        FileOpen.MsgLog(new Variant(mCount).toString() + " records merged into Rough table" + strCR + String.valueOf(errors) + " errors reported with Comment ID field");
      }
      else
      {
        // After Cancel both tables are cleared, including Rough rows that were there before this
        // import.
        Common_utilities.cClearTable("CommentsMyProjectXls");
        Common_utilities.cClearTable("Rough");
        FileOpen.MsgLog("MyProject comment file import halted");
      }

      this.setCursor(null);
      return cMyProjectCommentXLSAppToRough;
    }
    catch (Exception exc)
    {
      // On an exception the cursor is restored and the error is recorded; the flag is returned
      // unchanged.
      this.setCursor(null);
      Err.set(exc, "cMyProjectCommentXLSAppToRough");
    }
    return cMyProjectCommentXLSAppToRough;
  }

  /**
   * Moves focus to the input file button and disables the clear, renumber and reset-index buttons
   * on the shared form instance.
   */
  private void cLockBadButtons()
  {
    try
    {
      CommentTool2.getfInput().cmdSelectInputFile.requestFocus();
      CommentTool2.getfInput().cmdClearAllTables.setEnabled(false);
      CommentTool2.getfInput().cmdRenumberSequentially.setEnabled(false);
      CommentTool2.getfInput().cmdClearFileMakerCSVTable.setEnabled(false);
      CommentTool2.getfInput().cmdClearMyProjectCSVTable.setEnabled(false);
      CommentTool2.getfInput().cmdClearRoughTable.setEnabled(false);
      CommentTool2.getfInput().cmdResetIndex.setEnabled(false);
    }
    catch (Exception exc)
    {
      Err.set(exc, "cLockBadButtons");
    }
  }

  /**
   * True unless pDataFile returns an empty string for the DataFile text. An exception thrown by
   * that check leaves the result true.
   */
  private boolean cInputFileFound()
  {
    boolean cInputFileFound = false;
    try
    {

      //Is input file found
      cInputFileFound = true;
      if (Common_utilities.pDataFile(CommentTool2.getfInput().DataFile.getText()).equals(""))
      {
        FileOpen.MsgLog("New input datafile not found.");
        cInputFileFound = false;
      }

    }
    catch (Exception exc)
    {
      Err.set(exc, "cInputFileFound");
    }
    return cInputFileFound;
  }

  /**
   * True means the import may proceed. It is true for an empty table and for either answer to the
   * second prompt. It is false when the user answers No to the first prompt.
   */
  private boolean cMyProjectCSVTableEmpty()
  {
    boolean cMyProjectCSVTableEmpty = false;
    try
    {
      String strCR = "";
      Recordset RMBCsv = null;

      strCR = new Character((char)(13)).toString() + new Character((char)(10)).toString();
      cMyProjectCSVTableEmpty = true;
      RMBCsv = CommentTool2.dbCon.openRecordset("SELECT * FROM DatabaseMyProjectCsv", 1, 0);
      if (RMBCsv.isEOF() == false)
      {
        // 20 = Yes/No buttons with exclamation icon; 6 = Yes
        if (VbDialog.MsgBox("WARNING - The MyProject CSV Table is not empty" + strCR + strCR + "Do you wish to continue with import?" + strCR + strCR + "If you answer Yes you will be given the option to clear this table.", 20, "MyProject CSV Table not Empty")
            == 6)
        {
          if (VbDialog.MsgBox("Do you want to clear the MyProject CSV Table?", 20, "MyProject CSV Table not Empty")
              == 6)
          {
            cMyProjectCSVTableEmpty = true;
            FileOpen.AppToLog("MyProject CSV Table not Empty - Table clear request");
            // The table is cleared through the button handler before the method returns true.
            cmdClearMyProjectCSVTable_Click();
          }
          else
          {
            cMyProjectCSVTableEmpty = true;
            FileOpen.AppToLog("MyProject CSV Table not Empty - Continuing regadless");
          }
        }
        else
        {
          cMyProjectCSVTableEmpty = false;
          FileOpen.AppToLog("MyProject CSV Table not Empty - Exit");
        }
      }
      RMBCsv.close();
    }
    catch (Exception exc)
    {
      Err.set(exc, "cMyProjectCSVTableEmpty");
    }
    return cMyProjectCSVTableEmpty;
  }

  /**
   * Same checks as the MyProject CSV method, but applied to the CommentsFileMakerCsv table. A Yes
   * to both prompts clears that table through its own button handler.
   */
  private boolean cFileMakerCSVTableEmpty()
  {
    boolean cFileMakerCSVTableEmpty = false;
    try
    {
      String strCR = "";
      Recordset RFMCsv = null;

      strCR = new Character((char)(13)).toString() + new Character((char)(10)).toString();
      cFileMakerCSVTableEmpty = true;
      RFMCsv = CommentTool2.dbCon.openRecordset("SELECT * FROM CommentsFileMakerCsv", 1, 0);
      if (RFMCsv.isEOF() == false)
      {
        // 20 = Yes/No buttons with exclamation icon; 6 = Yes
        if (VbDialog.MsgBox("WARNING - The FileMaker CSV Table is not empty" + strCR + strCR + "Do you wish to continue with import?" + strCR + strCR + "If you answer Yes you will be given the option to clear this table.", 20, "FileMaker CSV Table not Empty")
            == 6)
        {
          if (VbDialog.MsgBox("Do you want to clear the FileMaker CSV Table?", 20, "FileMaker CSV Table not Empty")
              == 6)
          {
            cFileMakerCSVTableEmpty = true;
            FileOpen.AppToLog("FileMaker CSV Table not Empty - Table clear request");
            cmdClearFileMakerCSVTable_Click();
          }
          else
          {
            cFileMakerCSVTableEmpty = true;
            FileOpen.AppToLog("FileMaker CSV Table not Empty - Continuing regadless");
          }
        }
        else
        {
          cFileMakerCSVTableEmpty = false;
          FileOpen.AppToLog("FileMaker CSV Table not Empty - Exit");
        }
      }
      RFMCsv.close();
    }
    catch (Exception exc)
    {
      Err.set(exc, "cFileMakerCSVTableEmpty");
    }
    return cFileMakerCSVTableEmpty;
  }
}
