/*
 * Moves every row of the Rough table into the Main table, one row at a time, and deletes each
 * Rough row once it has been handled. A Rough row whose CommentID already exists in Main, when the
 * user agreed to overwrite responses, is compared field by field. Some differences are only
 * reported as errors, others are copied into Main and logged, and the row is written back. Every
 * other Rough row is inserted as a new Main row with a fresh CommentID that counts on from Main's
 * starting row count. Along the way it logs runs of copied and skipped IDs, derives a cycle value
 * from MyProjectCommentNo, and finally logs totals, updates IndexTable and passes the cycle value
 * to cSetBallotingStage.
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
import java.util.Date;

public class fInput extends JForm implements TextListener, ActionListener
{

  /**
   * Has no result of its own; its effects are Main rows written, Rough emptied, log messages, the
   * IndexTable pointers and the balloting stage. Any exception ends the run and goes to Err.set.
   */
  private void cMyProjectTransferRecords()
  {
		try
		{
			//Transfer comments from Rough table to Main table
			String query = "";
			String fields = "";
			String values = "";
			Recordset rMain=null,RRough=null;
			String endNewCommentID="",startNewCommentID="", endOldCommentID="",startOldCommentID="";
			// inDuplicates has three states: 2 before the first row, 1 during a run of existing
			// IDs and 0 during a run of new IDs. Each switch between runs logs the range that just
			// ended.
			int inDuplicates=0,errors=0,copied=0,minorMod=0, modified=0,notCopied=0,lineNumber=0;
			String errorStr="",updateStr="",displayStr="",strCR="",tempStr="";
			Variant myProjectCycle=new Variant();
			String myProjectCycleTemp="";
			boolean detailedErrors=false;
			boolean commentModified=false,overWriteResponse=false;
			int mCount=0;
			Variant RetVal =new Variant();

			// CR LF separates the lines of every log and dialog text built below.
			strCR =String.valueOf("\r") + String.valueOf("\n");
			detailedErrors=true;
      overWriteResponse=false;
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			//Create the fields and values for the insert into method
			rMain=CommentTool2.dbCon.openRecordset("SELECT * FROM Main", 1 , 0);
			// mCount starts as Main's row count and is raised once per new row, so it is both the
			// ID source for new rows and the value stored in IndexTable at the end. Example: 40
			// rows and three new comments give IDs 41, 42 and 43, and then OldCommentID 43 and
			// NextCommentID 44.
			mCount = rMain.getRecordCount();
			fields = DoCmd.getFields(rMain.getFields());
			// One column list serves every write, so the same INSERT OR REPLACE adds new rows and
			// rewrites matched ones when their key conflicts.
			query = "INSERT OR REPLACE INTO Main ( " + fields + " )";
			// 36 = Yes/No buttons with question icon, 6 = Yes
			if(!rMain.isEOF() && CommentTool2.getfInput().ResponseImport.isSelected() && VbDialog.MsgBox("Are you sure that you want to over write the responses with the responses from the MyProject file?" + strCR + "(IMPORTANT: CommentID numbers must match up.)",36,"Over write with MyProject responses")==6)
        overWriteResponse = true;
      // Main is reopened for each Rough row, filtered by that row's CommentID.
      rMain.close();      

			// get Rough table record set
			RRough=CommentTool2.dbCon.openRecordset("SELECT * FROM Rough ORDER BY CommentID",1, 0);
			
			// On an empty Rough table only the empty message is logged, but IndexTable and the
			// balloting stage are still updated below.
			if(!RRough.isEOF())
			{
				//Reset variables
				errors = 0;
				copied = 0;
				modified = 0;
				notCopied = 0;
				minorMod = 0;
				// The value 2 matches neither run check, so the first row never logs a range.
				inDuplicates = 2;
				updateStr = "";
				errorStr = "";
				// "Empty" is a sentinel that the cycle check below turns into a prefix, "Blank" or
				// "Error".
				myProjectCycle.set("Empty");
				// All four range ends start at the first ID, so a range is valid whichever branch
				// runs first.
				startOldCommentID = RRough.getField("CommentID").getValue().toString();
				endOldCommentID = RRough.getField("CommentID").getValue().toString();
				startNewCommentID = RRough.getField("CommentID").getValue().toString();
				endNewCommentID = RRough.getField("CommentID").getValue().toString();
				RetVal.set(new Variant());

				ProgressBar pbar=new ProgressBar();
				pbar.setMaximum(RRough.getRecordCount());
																																	
				while (!RRough.isEOF())
				{
					lineNumber++;
					pbar.updateBar(lineNumber);
					commentModified = false;
					// Double quotes in the ID are doubled so the value stays inside the quoted
					// literal; for example ab"c becomes "ab""c".
					rMain=CommentTool2.dbCon.openRecordset("SELECT * FROM Main WHERE CommentID = \"" + String.valueOf(RRough.getField("CommentID").getValue()).replace("\"", "\"\"") + "\"",1, 0);
					// An existing ID takes this branch only when overwriting was confirmed;
					// otherwise the Rough row falls to the else branch and gets a new ID.
					if(!rMain.isEOF() && overWriteResponse)
					{
						//Skip copy, but check for any MyProject changes, and if found update Main Table
						if(inDuplicates==0)
						{
							// A run of new IDs has just ended, so its range is logged and a new
							// range of existing IDs starts here.
							FileOpen.MsgLog("CommentID " + startNewCommentID + " to " + endNewCommentID + " were not in Main Table and HAVE been copied");
							startOldCommentID = RRough.getField("CommentID").getValue().toString();
						}
						inDuplicates = 1;
						notCopied++;
						endOldCommentID = RRough.getField("CommentID").getValue().toString();
	
	
						tempStr = "";
						// These identifying fields are never changed in Main; each difference only
						// raises the error count and is appended to errorStr.
						if(!rMain.getField("CommenterName").equals(RRough.getField("CommenterName"))) {errors++; errorStr=fieldChangeError(errorStr,RRough.getField("CommentID").getValue(),"CommenterName",rMain.getField("CommenterName").getValue().toString(),RRough.getField("CommenterName").getValue());}
						if(!rMain.getField("MyProjectSubclause").equals(RRough.getField("MyProjectSubclause"))) {errors++; errorStr=fieldChangeError(errorStr,RRough.getField("CommentID").getValue(),"SubClause",rMain.getField("MyProjectSubclause").getValue().toString(),RRough.getField("MyProjectSubclause").getValue());}
						if(!rMain.getField("MyProjectPage").equals(RRough.getField("MyProjectPage"))) {errors++; errorStr=fieldChangeError(errorStr,RRough.getField("CommentID").getValue(),"Page",rMain.getField("MyProjectPage").getValue().toString(),RRough.getField("MyProjectPage").getValue());}
						if(!rMain.getField("MyProjectLine").equals(RRough.getField("MyProjectLine"))) {errors++; errorStr=fieldChangeError(errorStr,RRough.getField("CommentID").getValue(),"Line",rMain.getField("MyProjectLine").getValue().toString(),RRough.getField("MyProjectLine").getValue());}
						if(!rMain.getField("SuggestedRemedy").equals(RRough.getField("SuggestedRemedy"))) {errors++; errorStr=fieldChangeError(errorStr,RRough.getField("CommentID").getValue(),"SuggestedRemedy",rMain.getField("SuggestedRemedy").getValue().toString(),RRough.getField("SuggestedRemedy").getValue());}
						// Main's Comment may carry one or more stamp lines added by the
						// CommentType branch below, so they are stripped before comparing with
						// Rough.
						if(!rMain.getField("Comment").getValue().toString().isEmpty())
						{	
							tempStr = rMain.getField("Comment").getValue().toString();
							//Strip of any *** Field entries in Main comment
							while(Strings.left(tempStr,10).equals("*** Field ") && Strings.find(4,tempStr," ***")>0)
								tempStr = Strings.right(tempStr,Strings.len(tempStr)-Strings.find(4,tempStr," ***")-5);
						}
						if(!tempStr.equals(RRough.getField("Comment").getValue().toString())) {errors++; errorStr=fieldChangeError(errorStr,RRough.getField("CommentID").getValue(),"Comment",tempStr,RRough.getField("Comment").getValue());}
						
						// Contact, date and vote differences are copied from Rough into Main and
						// listed in updateStr.
						if(!rMain.getField("MyProjectDate").equals(RRough.getField("MyProjectDate"))){updateStr=updateStr + strCR + "CommentID " + RRough.getField("CommentID").getValue() + " MyProjectDate field changed from " + rMain.getField("MyProjectDate").getValue() + " to " + RRough.getField("MyProjectDate").getValue(); rMain.getField("MyProjectDate").setValue(RRough.getField("MyProjectDate").getValue()); commentModified = true;}
						if(!rMain.getField("CommenterEmail").equals(RRough.getField("CommenterEmail"))){updateStr=updateStr + strCR + "CommentID " + RRough.getField("CommentID").getValue() + " CommenterEmail field changed from " + rMain.getField("CommenterEmail").getValue() + " to " + RRough.getField("CommenterEmail").getValue(); rMain.getField("CommenterEmail").setValue(RRough.getField("CommenterEmail").getValue()); commentModified = true;}
						if(!rMain.getField("CommenterPhone").equals(RRough.getField("CommenterPhone"))){updateStr=updateStr + strCR + "CommentID " + RRough.getField("CommentID").getValue() + " CommenterPhone field changed from " + rMain.getField("CommenterPhone").getValue() + " to " + RRough.getField("CommenterPhone").getValue(); rMain.getField("CommenterPhone").setValue(RRough.getField("CommenterPhone").getValue()); commentModified = true;}
						if(!rMain.getField("MyProjectVote").equals(RRough.getField("MyProjectVote"))){updateStr=updateStr + strCR + "CommentID " + RRough.getField("CommentID").getValue() + " MyProjectVote field changed from " + rMain.getField("MyProjectVote").getValue() + " to " + RRough.getField("MyProjectVote").getValue(); rMain.getField("MyProjectVote").setValue(RRough.getField("MyProjectVote").getValue()); commentModified = true;}
						if(!rMain.getField("CommenterCo").equals(RRough.getField("CommenterCo"))){updateStr=updateStr + strCR + "CommentID " + RRough.getField("CommentID").getValue() + " CommenterCo field changed from " + rMain.getField("CommenterCo").getValue() + " to " + RRough.getField("CommenterCo").getValue(); rMain.getField("CommenterCo").setValue(RRough.getField("CommenterCo").getValue()); commentModified = true;}
						// On a type change, the statuses come from Rough, old codes are stripped
						// from Response, and a stamp line is put before Comment.
						if(!rMain.getField("CommentType").equals(RRough.getField("CommentType")))
						{
							rMain.getField("CommentStatus").setValue(RRough.getField("CommentStatus").getValue());
							rMain.getField("ResponseStatus").setValue(RRough.getField("ResponseStatus").getValue());
							rMain.getField("Response").setValue(new Variant(Common_utilities.cStripStatus(rMain.getField("Response").getValue().toString())));	// call procedure to strip old codes
							rMain.getField("Comment").setValue(new Variant("*** Field CommentType updated on " + new Date() +" from " + rMain.getField("CommentType").getValue() + " to " + RRough.getField("CommentType").getValue() + " ***" + strCR + rMain.getField("Comment").getValue()));
							// The log line and the stamp both read the old CommentType, so the
							// type is overwritten only afterwards.
							updateStr=updateStr + strCR + "CommentID " + RRough.getField("CommentID").getValue() + " CommentType field changed from " + rMain.getField("CommentType").getValue() + " to " + RRough.getField("CommentType").getValue() + strCR + "Note: Status for these comments has been reset" + "to X (Received) and O (Open)";
							rMain.getField("CommentType").setValue(RRough.getField("CommentType").getValue());
							commentModified = true;
						}
						// In this branch overWriteResponse is always true, so Response and both
						// statuses always come from Rough, and every matched row is rewritten and
						// counted as modified.
						if(overWriteResponse)
						{
							rMain.getField("Response").setValue(RRough.getField("Response").getValue());
							rMain.getField("CommentStatus").setValue(RRough.getField("CommentStatus").getValue());
							rMain.getField("ResponseStatus").setValue(RRough.getField("ResponseStatus").getValue());
							commentModified = true;
						}
                        if(commentModified)
                        {
                            //Write the changed record back to the Main table
                            values = DoCmd.joinArrayEscape(DoCmd.getValues(rMain.getFields()), ",", "'");
                            CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )" );
                        }
						rMain.close();
					}
					else
					{
						if(inDuplicates==1)
						{
							// A run of existing IDs has just ended, so its range is logged and a
							// new range of new IDs starts.
							FileOpen.MsgLog("CommentID " + startOldCommentID + " to " + endOldCommentID + " already in Main Table and HAVE NOT been copied");
							startNewCommentID = RRough.getField("CommentID").getValue().toString();
						}
						inDuplicates = 0;
						copied++;
						endNewCommentID = RRough.getField("CommentID").getValue().toString();
						// The new row takes the next counter value, not Rough's CommentID, which
						// is only used for matching and logging.
						rMain.getField("CommentID").setValue(new Variant(++mCount));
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
						
						// MyProject tracking fields are copied unchanged for new rows.
						rMain.getField("MyProjectCommentID").setValue(RRough.getField("MyProjectCommentID").getValue());
						rMain.getField("MyProjectDate").setValue(RRough.getField("MyProjectDate").getValue());
						rMain.getField("MyProjectPage").setValue(RRough.getField("MyProjectPage").getValue());
						rMain.getField("MyProjectLine").setValue(RRough.getField("MyProjectLine").getValue());
						rMain.getField("MyProjectComment").setValue(RRough.getField("MyProjectComment").getValue());
						rMain.getField("MyProjectCategory").setValue(RRough.getField("MyProjectCategory").getValue());
						rMain.getField("MyProjectIndex").setValue(RRough.getField("MyProjectIndex").getValue());
						
						rMain.getField("MyProjectVote").setValue(RRough.getField("MyProjectVote").getValue());
						rMain.getField("MyProjectAffiliation").setValue(RRough.getField("MyProjectAffiliation").getValue());
						rMain.getField("MyProjectOther1").setValue(RRough.getField("MyProjectOther1").getValue());
						rMain.getField("MyProjectFile").setValue(RRough.getField("MyProjectFile").getValue());
						rMain.getField("MyProjectMBS").setValue(RRough.getField("MyProjectMBS").getValue());
						rMain.getField("MyProjectProposedChange").setValue(RRough.getField("MyProjectProposedChange").getValue());
						rMain.getField("MyProjectOther2").setValue(RRough.getField("MyProjectOther2").getValue());
						rMain.getField("MyProjectOther3").setValue(RRough.getField("MyProjectOther3").getValue());
						rMain.getField("MyProjectClassification").setValue(RRough.getField("MyProjectClassification").getValue());
						rMain.getField("MyProjectCommentNo").setValue(RRough.getField("MyProjectCommentNo").getValue());
						rMain.getField("MyProjectSubclause").setValue(RRough.getField("MyProjectSubclause").getValue());

						//Insert the new record into the Main table
						values = DoCmd.joinArrayEscape(DoCmd.getValues(rMain.getFields()), ",", "'");
						CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )" );
						rMain.close();
					}

                    //Check for different myProject cycle and then set file counter
                    if(!RRough.getField("MyProjectCommentNo").getValue().toString().isEmpty())
                    {
                        // Characters are trimmed from the end while a dash remains after position
                        // 1; for example "D2-45" becomes "D2-4", then "D2-", then "D2".
                        myProjectCycleTemp = RRough.getField("MyProjectCommentNo").getValue().toString();
                        while(Strings.find(1,myProjectCycleTemp,"-")>1)
                            myProjectCycleTemp = Strings.left(myProjectCycleTemp,Strings.len(myProjectCycleTemp)-1);
                        // The first row sets the cycle. After that, any row with a different
                        // prefix, or a mix of blank and non-blank numbers, sets "Error", which
                        // then stays.
                        if(myProjectCycle.toString().equals("Empty"))
                            myProjectCycle.set(myProjectCycleTemp);
                        else
                        {
                            if(!myProjectCycle.toString().equals(myProjectCycleTemp))
                                myProjectCycle.set("Error");
                        }
                    }
                    else
                    {
                        // If every row is blank the result is "Blank"; a blank after a prefix
                        // gives "Error".
                        if(myProjectCycle.toString().equals("Empty"))
                            myProjectCycle.set("Blank");
                        else
                        {
                            if(!myProjectCycle.toString().equals("Blank"))
                                myProjectCycle.set("Error");
                        }
                    }

                    // The row is deleted before moving on, so a completed run leaves Rough empty.
                    RRough.delete();
                    RRough.moveNext();
                    // The count is taken after the branch has settled commentModified for this
                    // row.
                    if(commentModified)
                        modified++;
				}//End of while loop
				pbar.close();

				//Report field updates and errors
				while(Strings.len(updateStr)>0)
				{
					// updateStr is used up from the front in pieces taken by charInStringLimit
					// with a 900 limit, and each piece is logged under the same heading.
					displayStr = charInStringLimit(updateStr,"",900);
					updateStr = Strings.right(updateStr,Strings.len(updateStr)-Strings.len(displayStr));
					FileOpen.MsgLog("The following comment(s) had field update(s) as follows:" + strCR + displayStr + strCR);
				}
				while(Strings.len(errorStr)>0)
				{
					// Error text is split the same way with an 800 limit.
					displayStr = charInStringLimit(errorStr,"",800);
					errorStr = Strings.right(errorStr,Strings.len(errorStr)-Strings.len(displayStr));
					// With fewer than 20 errors every piece is logged. From 20 on, the pieces are
					// shown in Yes/No dialogs until the user answers No, after which the rest are
					// dropped without display.
					if(errors < 20 )
						FileOpen.MsgLog("The following comment(s) had field(s) as indicated changed since last download from MyProject:" + strCR + displayStr + strCR + strCR + "Please check why this has occured. Note: Related filed(s) in the Main Table NOT updated.");
					else
					{
						if(detailedErrors)
						{
							// 20 = Yes/No buttons with critical icon, 6 = Yes
							if(VbDialog.MsgBox("The following comment(s) had field(s) as indicated changed since last download from MyProject:" + strCR + displayStr + strCR + strCR + "Please check why this has occured. " + "Note: Related filed(s) in the Main Table NOT updated." + strCR + strCR + "There are a total of " + errors + " errors. " + "Keep reporting detailed errors?",20,"Detailed errors")==6)
								detailedErrors = true;
							else
								detailedErrors = false;
						}
					}
				}

				//Stamp totals to log book
				
				if(inDuplicates==1)
                    FileOpen.MsgLog("CommentID " + startOldCommentID + " to " + endOldCommentID + " are old comments already in Main Table." + " These comments HAVE NOT been transfered into Main Table.");
				else
                    FileOpen.MsgLog("CommentID " + startNewCommentID + " to " + endNewCommentID + " are new comments that were not in Main Table." + " These comments HAVE been transfered into Main Table.");
				
				// copied plus notCopied equals the number of Rough rows read; modified counts only
				// matched rows that were rewritten.
				FileOpen.MsgLog("A total of " + errors + " errors were reported." + strCR + "A total of " + copied + " new comment(s) were transfered to the Main table." + strCR + "A total of " + modified + " exsisting comment(s) were updated in the Main table." + strCR + "A total of " + notCopied + " exsisting comment(s) were not transfered to the Main table.");
			}
			else
				FileOpen.MsgLog("The Rough Table is empty !!!");
			// Closed in both cases, whether or not Rough had rows.
			RRough.close();

			//Update Index table with new pointers
			CommentTool2.dbCon.executeSQL("UPDATE IndexTable SET OldCommentID = '" + mCount + "', NextCommentID = '" + (mCount+1) + "';");

			// The cursor is reset before cSetBallotingStage, which receives the prefix, "Blank" or
			// "Error".
			setCursor(null);
			Common_utilities.cSetBallotingStage(myProjectCycle);
		}
		catch(Exception e)
		{
			// The cursor set to wait at the start is restored on failure too, and the error is
			// recorded under this method's name.
			setCursor(null);
			Err.set(e,"cMyProjectTransferRecords");
		}
  }
}
