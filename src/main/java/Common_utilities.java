import diamondedge.ado.Recordset;
import diamondedge.util.DateTime;
import diamondedge.util.Err;
import diamondedge.util.Obj;
import diamondedge.util.Strings;
import diamondedge.util.Variant;
import diamondedge.vb.Application;
import diamondedge.vb.Data;
import diamondedge.vb.Screen;
import diamondedge.vb.VbDialog;

import java.io.File;

import javax.swing.JOptionPane;

/*******************************************************************************************************/
public class Common_utilities {
/*******************************************************************************************************/

	public static String Filter1 = "";
	public static String Filter2 = "";
	public static String filter3 = "";
	public static String Filter = "";
	public static String Sort1 = "";
	public static String Conditions = "";
	
	/*******************************************************************************************************/
	static String cEscapeQuotes(String value, String quote) {
		/*******************************************************************************************************/
		// Double the quote character so the value stays inside its SQL string literal
		if (value == null) { return value; }
		return value.replace(quote, quote + quote);
	}
	
	/*******************************************************************************************************/
	private static String cListEntryLiteral(String entry) {
		/*******************************************************************************************************/
		// Keep the opening quote of a list entry and double any quote inside the entry itself
		if (entry.startsWith("\"")) { return "\"" + cEscapeQuotes(entry.substring(1), "\""); }
		return cEscapeQuotes(entry, "\"");
	}
	
	/*******************************************************************************************************/
	static int cGetNumEditors() {
		int cGetNumEditors = 0;
		/*******************************************************************************************************/
		try {
			Recordset rst = null;
			cGetNumEditors = 0;
			// If we are using single editor then numbers is always ONE
			if (cSingleEditorNoCheck() ) { cGetNumEditors = 1;  return cGetNumEditors; }
			rst = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList", 3, 0);
			while (rst.isEOF() != true) {
				if (!rst.getField("Editor").getValue().toString().equals("") && !rst.getField("Email").getValue().toString().equals("Editor email address")) { cGetNumEditors = cGetNumEditors + 1; }
				rst.moveNext();
			}
			rst.close();
		}
		 catch( Exception ex ) { Err.set( ex, "cGetNumEditors" ); }		
		return cGetNumEditors;
	}

	/*******************************************************************************************************/
	 public static String cGetProjectDraftTitle() {
		 String cGetProjectDraftTitle = "";
		 /*******************************************************************************************************/
		 try {
			 Recordset rstGlobals = null;
			 rstGlobals = CommentTool2.dbCon.openRecordset("SELECT * FROM Globals", 1, 0);
			 if (rstGlobals.isEOF() != true) { 
				 cGetProjectDraftTitle = rstGlobals.getField("ProjectDraft").getValue().toString()  + " " + rstGlobals.getField("Title").getValue().toString();	 
			 }
			 rstGlobals.close();
		 }
		 catch( Exception ex ) { Err.set( ex, "cGetProjectDraftTitle" ); }		
			
		 return cGetProjectDraftTitle;
	}	
		
	/*******************************************************************************************************/
	static void cSetProjectDraftTitle(String projectDraft, String title) {
	  /*******************************************************************************************************/
		try {
			CommentTool2.dbCon.executeSQL("UPDATE Globals SET ProjectDraft = \"" + cEscapeQuotes(projectDraft, "\"") + "\", Title = \"" + cEscapeQuotes(title, "\"") + "\" WHERE ID = \"1\"");
		}
		catch( Exception ex ) { Err.set( ex, "cSetProjectDraftTitle" ); }		
	}		
		
	/*******************************************************************************************************/
	public static String cGetProjectStage() {
		String cGetProjectStage = "";
		/*******************************************************************************************************/
		try {
			Recordset rstGlobals = null;
			rstGlobals = CommentTool2.dbCon.openRecordset("SELECT * FROM Globals WHERE ID = 1", 3, 0);
			if (rstGlobals.isEOF() != true) { cGetProjectStage = rstGlobals.getField("Stage").getValue().toString(); }
			rstGlobals.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetProjectStage" ); }		
		return cGetProjectStage;
	}
		
	/*******************************************************************************************************/
	static void cSetStage(String projectStage) {
		/*******************************************************************************************************/
		try {
			CommentTool2.dbCon.executeSQL("UPDATE Globals SET Stage = \"" + cEscapeQuotes(projectStage, "\"") + "\" WHERE ID = \"1\"");
		}
		catch( Exception ex ) { Err.set( ex, "cSetStage" ); }		
	}
		
	/*******************************************************************************************************/
	public static String cGetReportTopLeft() {
		String cGetReportTopLeft = "";
		/*******************************************************************************************************/
		try {
			Recordset rstGlobals = null;
			rstGlobals = CommentTool2.dbCon.openRecordset("SELECT * FROM Globals", 1, 0);
			if (rstGlobals.isEOF() == true) { cGetReportTopLeft = ""; } else {
				cGetReportTopLeft = rstGlobals.getField("ReportTopLeft").getValue().toString();
			}
			rstGlobals.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetReportTopLeft" ); }		
		return cGetReportTopLeft;		
	}

	/*******************************************************************************************************/
	static void cSetReportTopLeft(String reportTopLeft) {
		/*******************************************************************************************************/
		try {
			CommentTool2.dbCon.executeSQL("UPDATE Globals SET ReportTopLeft = \"" + cEscapeQuotes(reportTopLeft, "\"") + "\" WHERE ID = \"1\"");
		}
		catch( Exception ex ) { Err.set( ex, "cSetReportTopLeft" ); }	
	}
		
	/*******************************************************************************************************/
	public static String cGetReportTopRight() {
		String cGetReportTopRight = "";
		/*******************************************************************************************************/
		try {
			Recordset rstGlobals = null;
			rstGlobals = CommentTool2.dbCon.openRecordset("SELECT * FROM Globals", 1, 0);
			if (rstGlobals.isEOF() == true) { cGetReportTopRight = ""; } else {
				cGetReportTopRight = rstGlobals.getField("ReportTopRight").getValue().toString();
			}
			rstGlobals.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetReportTopRight" ); }		
		return cGetReportTopRight;
	}
	
	/*******************************************************************************************************/
	static void cSetReportTopRight(String reportTopRight) {
		/*******************************************************************************************************/
		try {
			CommentTool2.dbCon.executeSQL("UPDATE Globals SET ReportTopRight = \"" + cEscapeQuotes(reportTopRight, "\"") + "\" WHERE ID = \"1\"");
		}
		catch( Exception ex ) { Err.set( ex, "cSetReportTopRight" ); }	
	}	
		
	/*******************************************************************************************************/
	static Variant cGetEditor() {
		  Variant cGetEditor = new Variant();
		/*******************************************************************************************************/
		try {
			Recordset rst = null;
			// If we are using single editor then just return no action
			if (cSingleEditorNoCheck() ) { return cGetEditor; }
			rst = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList WHERE Owner = \"1\"", 1, 0);
			if (rst.isEOF() == true) {
				JOptionPane.showMessageDialog(Screen.getActiveControl(), "No Owner Found: make sure one database owner is selected in the table ClauseList" );
			} else {
				cGetEditor.set(rst.getField("Editor").getValue() );
			}
			rst.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetEditor" ); }		
		return cGetEditor;
	}

	/*******************************************************************************************************/
	static void cSetEditor( String editor, String clauseList) {
		/*******************************************************************************************************/
		try {
			// If we are using single editor then just return no action
			if (cSingleEditorNoCheck() ) { return; }
			CommentTool2.dbCon.executeSQL("UPDATE ClauseList SET Editor = \"" + cEscapeQuotes(editor, "\"") + "\" WHERE ClauseList = \'" + cEscapeQuotes(clauseList, "'") + "\'");
		}
		catch( Exception ex ) { Err.set( ex, "cSetEditor" ); }
	}

	/*******************************************************************************************************/
	static void cSetOwner(String owner, String clauseList) {
		/*******************************************************************************************************/
		try {
			String o = "1";
			if ("false".equals(owner)) { o = "0"; }
			// If we are using single editor then just return no action
			if (cSingleEditorNoCheck() ) { return; }
			CommentTool2.dbCon.executeSQL("UPDATE ClauseList SET Owner = \"" + o + "\" WHERE ClauseList = \'" + cEscapeQuotes(clauseList, "'") + "\'");
		}
		catch( Exception ex ) { Err.set( ex, "cSetOwner" ); }
	}	
	
	/*******************************************************************************************************/
	static Variant cGetOwnerEmail() {
		Variant cGetOwnerEmail = new Variant();
		/*******************************************************************************************************/
		try {
			Recordset rst = null;
			// If we are using single editor then just return no action
			if (cSingleEditorNoCheck() ) { return cGetOwnerEmail; }
			rst = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList WHERE Owner = \"1\"", 1, 0);
			if (rst.isEOF() == true) {
				JOptionPane.showMessageDialog(Screen.getActiveControl(), "No Owner Found: make sure one database owner is selected in the table ClauseList" );
			} else {
				cGetOwnerEmail.set(rst.getField("Email").getValue() );
			}
			rst.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetOwnerEmail" ); }
		return cGetOwnerEmail;
	}

	/*******************************************************************************************************/
	static void cSetOwnerEmail( String ownerEmail, String clauseList) {
		/*******************************************************************************************************/
		try {
			// If we are using single editor then just return no action
			if (cSingleEditorNoCheck() ) { return; }
			CommentTool2.dbCon.executeSQL("UPDATE ClauseList SET Email = \"" + cEscapeQuotes(ownerEmail, "\"") + "\" WHERE ClauseList = \'" + cEscapeQuotes(clauseList, "'") + "\'");
		}
		catch( Exception ex ) { Err.set( ex, "cSetOwnerEmail" ); }
	}

	/*******************************************************************************************************/
	static Variant cGetChiefName() {
		Variant cGetChiefName = new Variant();
		/*******************************************************************************************************/
		try {
			Recordset rst = null;
			// If we are using single editor then just return no action
			if (cSingleEditorNoCheck() ) { return cGetChiefName; }
			rst = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList WHERE Chief = \"1\"", 1, 0);
			if (rst.isEOF() == true) {
				JOptionPane.showMessageDialog(Screen.getActiveControl(), "No Chief Editor Found: make sure one database chief is selected in the table ClauseList" );
			} else {
				cGetChiefName.set(rst.getField("Editor").getValue() );
			}
			rst.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetChiefName" ); }		
		return cGetChiefName;
	}
	
	/*******************************************************************************************************/
	static void cSetChiefName( String chiefName ) {
		/*******************************************************************************************************/
		try {
			// If we are using single editor then just return no action
			if (cSingleEditorNoCheck() ) { return; }
			CommentTool2.dbCon.executeSQL("UPDATE ClauseList SET Editor = \"" + cEscapeQuotes(chiefName, "\"") + "\" WHERE Chief = \"1\"");
		}
		catch( Exception ex ) { Err.set( ex, "cSetChiefName" ); }	
	}
	
	/*******************************************************************************************************/
	static void cSetChief(String chief, String clauseList) {
		/*******************************************************************************************************/
		try {
			String c = "1";
			if ("false".equals(chief)) { c = "0"; }
			// If we are using single editor then just return no action
			if (cSingleEditorNoCheck() ) { return; }
			CommentTool2.dbCon.executeSQL("UPDATE ClauseList SET Chief = \"" + c + "\" WHERE ClauseList = \'" + cEscapeQuotes(clauseList, "'") + "\'");
		}
		catch( Exception ex ) { Err.set( ex, "cSetChief" ); }
	}	
	
	/*******************************************************************************************************/
	public static Variant cGetChiefEmail() {
		Variant cGetChiefEmail = new Variant();
		/*******************************************************************************************************/
		try {
			Recordset rst = null;
			// If we are using single editor then just return no action
			if (cSingleEditorNoCheck() ) { return cGetChiefEmail; }
			rst = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList WHERE Chief = \"1\"", 1, 0);
			if (rst.isEOF() == true) {
				JOptionPane.showMessageDialog(Screen.getActiveControl(), "No Chief Editor Found: make sure one database chief is selected in the table ClauseList" );
			} else {
				cGetChiefEmail.set(rst.getField("Email").getValue() );
			}
			rst.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetChiefEmail" ); }
		return cGetChiefEmail;
	}
	
	/*******************************************************************************************************/
	static void cSetChiefEmail( String chiefEmail ) {
		/*******************************************************************************************************/
		try {
			// If we are using single editor then just return no action
			if (cSingleEditorNoCheck() ) { return; }
			CommentTool2.dbCon.executeSQL("UPDATE ClauseList SET Email = \"" + cEscapeQuotes(chiefEmail, "\"") + "\" WHERE Chief = \"1\"");
		}
		catch( Exception ex ) { Err.set( ex, "cSetChiefEmail" ); }
	}	

	/*******************************************************************************************************/
	public static String cGetAskCommenterSatisfied() {			
		String cGetAskCommenterSatisfied = "";
		/*******************************************************************************************************/
		try {
			Recordset rstGlobals = null;
			rstGlobals = CommentTool2.dbCon.openRecordset("SELECT * FROM Globals", 1, 0 );
			if (rstGlobals.isEOF() == true) {
				cGetAskCommenterSatisfied = "Yes";
			} else {
				cGetAskCommenterSatisfied = rstGlobals.getField("AskCommenterSatisfied").getValue().toString();
			}
			rstGlobals.close();
			if (Strings.find(cGetBallotingStage(), "review") > 0) { cGetAskCommenterSatisfied = "No"; }
		}
		catch( Exception ex ) { Err.set( ex, "cGetAskCommenterSatisfied" ); }
		return cGetAskCommenterSatisfied;
	}
	
	/*******************************************************************************************************/
	static void cSetAskCommenterSatisfied(String askCommenterSatisfied) {
		/*******************************************************************************************************/
		try {
			CommentTool2.dbCon.executeSQL("UPDATE Globals SET AskCommenterSatisfied = \"" + cEscapeQuotes(askCommenterSatisfied, "\"") + "\" WHERE ID = \"1\"");
		}
		catch( Exception ex ) { Err.set( ex, "cSetAskCommenterSatisfied" ); }
	}	
	
	/*******************************************************************************************************/
	public static String cGetOutputFormat() {
		String cGetOutputFormat = "";
		/*******************************************************************************************************/
		try {
			Recordset rstGlobals = null;
			rstGlobals = CommentTool2.dbCon.openRecordset("SELECT * FROM Globals", 1, 0);
			if (rstGlobals.isEOF() == true) {
				cGetOutputFormat = "";
			} else {
				cGetOutputFormat = "New";
				if (Strings.find(rstGlobals.getField("MyProjectOutput").getValue().toString(), "Pre") != 0) { cGetOutputFormat = "Old"; }
			}
			rstGlobals.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetOutputFormat" ); }
		return cGetOutputFormat;
	}
	
	/*******************************************************************************************************/
	static void cSetOutputFormat( String outputFormat) {
		/*******************************************************************************************************/
		try {
			CommentTool2.dbCon.executeSQL("UPDATE Globals SET MyProjectOutput = \"" + cEscapeQuotes(outputFormat, "\"") + "\" WHERE ID = \"1\"");
		}
		catch( Exception ex ) { Err.set( ex, "cSetOutputFormat" ); }
	}	
		
	/*******************************************************************************************************/
	public static String cGetProjectClauses() {
		String cGetProjectClauses = "";
		/*******************************************************************************************************/
		try {
			Recordset rstClause = null;
			String inputList = "";
			String nextEntry = "";
			cGetProjectClauses = "";
			rstClause = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList ", 3, 0);
			while (rstClause.isEOF() != true) {
				if (!rstClause.getField("ClauseList").getValue().toString().equals("CHECK") && !rstClause.getField("ClauseList").getValue().toString().equals("ALL") ) {
					inputList = rstClause.getField("ClauseList").getValue().toString();
					while (Strings.len(inputList) > 0) {
						// extract from the list
						if (Strings.find(1, inputList, ",") > 0) {
							nextEntry = Strings.left(inputList, Strings.find(1, inputList, ",") - 2);
							inputList = Strings.right(inputList, Strings.len(inputList) - Strings.len(nextEntry) - 2); // The -2 is because the \" will be encapsulated
						} else {
							nextEntry = Strings.left(inputList, Strings.len(inputList) - 1); // The -1 is because the \" will be encapsulated
							inputList = "";
						}
						if (Strings.find(1, nextEntry , ".") == 0 && Strings.find(1, nextEntry, "-") == 0) {cGetProjectClauses = cGetProjectClauses + nextEntry +"\",";}
					}
				}
				rstClause.moveNext();
			}
			if (Strings.len(cGetProjectClauses) > 0) {
			    cGetProjectClauses = Strings.left( cGetProjectClauses , Strings.len( cGetProjectClauses ) - 1 );
			}  else {
				FileOpen.MsgLog("No Clauses defined for project !!! Check ClauseList Table");
				cGetProjectClauses =  "\"ZZZZZZZ\"";
			}
			rstClause.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetProjectClauses" ); }
		return cGetProjectClauses;
	}
	
	/*******************************************************************************************************/
	public static String cGetProjectSubClauses() {
		String cGetProjectSubClauses = "";
		/*******************************************************************************************************/
		try {
			Recordset rstClause = null;
			String inputList = "";
			String nextEntry = "";
			cGetProjectSubClauses = "";
			rstClause = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList", 3, 0);
			while (rstClause.isEOF() != true) {
				if (Strings.find(1, rstClause.getField("ClauseList").getValue().toString() , ".") > 0 || Strings.find(1, rstClause.getField("ClauseList").getValue().toString() , "-") > 0) {
					inputList = rstClause.getField("ClauseList").getValue().toString();
					while (Strings.len(inputList) > 0) {
						// extract from the list
						if (Strings.find(1, inputList, ",") > 0) {
							nextEntry = Strings.left(inputList, Strings.find(1, inputList, ",") - 2);
							inputList = Strings.right(inputList, Strings.len(inputList) - Strings.len(nextEntry) - 2); // The -2 is because the \" will be encapsulated
						} else {
							nextEntry = Strings.left(inputList, Strings.len(inputList) - 1); // The -1 is because the \" will be encapsulated
							inputList = "";
						}
						if (Strings.find(1, nextEntry , ".") > 0 || Strings.find(1, nextEntry, "-") > 0) {cGetProjectSubClauses = cGetProjectSubClauses + nextEntry +"\",";}
					}
				}
				rstClause.moveNext();
			}
			if (Strings.len(cGetProjectSubClauses) > 0) {
			    cGetProjectSubClauses = Strings.left( cGetProjectSubClauses, Strings.len( cGetProjectSubClauses ) - 1 );			
			}
			rstClause.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetProjectSubClauses" ); }
		return cGetProjectSubClauses;
	}
	
	/*******************************************************************************************************/
	public static int cGetAllocatedCommentCount() {
		int cGetAllocatedCommentCount = 0;
		/*******************************************************************************************************/
		try {
			Recordset rstClause = null;
			cGetAllocatedCommentCount = 0;
			rstClause = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList ", 1, 0);
			while (rstClause.isEOF() != true) {
				if (!rstClause.getField("ClauseList").getValue().toString().equals("ALL") ) {
					cGetAllocatedCommentCount = cGetAllocatedCommentCount + 
												rstClause.getField("NoWritten").getValue().toInt() + 
												rstClause.getField("NoAction").getValue().toInt()  + 
												rstClause.getField("NoSig").getValue().toInt()  + 
												rstClause.getField("TRproblem").getValue().toInt() + 
												rstClause.getField("Withdrawn").getValue().toInt()  + 
												rstClause.getField("Done").getValue().toInt();
				}
				rstClause.moveNext();
			}
			rstClause.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetAllocatedCommentCount" ); }
		return cGetAllocatedCommentCount;
	}
	
	/*******************************************************************************************************/
	public static int cGetTotalCommentCount() {
		int cGetTotalCommentCount = 0;
		/*******************************************************************************************************/
		try {
			Recordset rst = null;
			rst = CommentTool2.dbCon.openRecordset("SELECT COUNT(*) AS rcount FROM Main", 1, 0);
			if (rst.isEOF() == true ) {
				cGetTotalCommentCount = 0;
			} else {
				cGetTotalCommentCount = rst.getField("rcount").getValue().toInt();
				rst.close();
			}
		}
		catch( Exception ex ) { Err.set( ex, "cGetTotalCommentCount" ); }
		return cGetTotalCommentCount;
	}

	/*******************************************************************************************************/
	public static String cGetProjectFileName() {
		String cGetProjectFileName = "";
		/*******************************************************************************************************/
		try {
			Recordset rstGlobals = null;
			rstGlobals = CommentTool2.dbCon.openRecordset("SELECT * FROM Globals", 1, 0);
			if (rstGlobals.isEOF() == true) { cGetProjectFileName = "";} else {
				cGetProjectFileName = rstGlobals.getField("Title").getValue().toString();
			}
			rstGlobals.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetProjectFileName" ); }
		return cGetProjectFileName;
	}
			
	/*******************************************************************************************************/
	public static boolean cGetEditorControls() {
		boolean cGetEditorControls = false;
		/*******************************************************************************************************/
		try {
			Recordset rstGlobals = null;
			rstGlobals = CommentTool2.dbCon.openRecordset("SELECT * FROM Globals", 1, 0 );
			if (rstGlobals.isEOF() == true) {
				cGetEditorControls = false;
			} else {
				if (rstGlobals.getField("EnableEditorControls").getValue().toString().equals("Enabled") ) {
					cGetEditorControls = true;
				} else {
					cGetEditorControls = false;
				}
			}
			rstGlobals.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetEditorControls" ); }
		return cGetEditorControls;
	}
	
	/*******************************************************************************************************/
	public static Variant cGetAdditionalFilter() {
		  Variant cGetAdditionalFilter = new Variant();
		/*******************************************************************************************************/
		try {
			Recordset rstGlobals = null;
			rstGlobals = CommentTool2.dbCon.openRecordset("SELECT * FROM Globals", 1, 0 );
			if (rstGlobals.isEOF() == true) {
			    cGetAdditionalFilter.set("1");
			} else if (rstGlobals.getField("AdditionalFilter").getValue().toString().isEmpty()) {
			    cGetAdditionalFilter.set("1");
			} else {
			    cGetAdditionalFilter.set("(" + rstGlobals.getField("AdditionalFilter").getValue() + ")");
			}
			rstGlobals.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetAdditionalFilter" ); }
		return cGetAdditionalFilter;
	}

	/*******************************************************************************************************/
	public static boolean cSingleEditorNoCheck() {
		boolean cSingleEditorNoCheck = false;
		/*******************************************************************************************************/
		try {
			Recordset rstGlobals = null;
			rstGlobals = CommentTool2.dbCon.openRecordset("SELECT * FROM Globals", 1, 0 );
			if (rstGlobals.isEOF() == true) {
				cSingleEditorNoCheck = false;
			} else { 
				if (rstGlobals.getField("SingleEditorNoCheck").getValue().toString().equals("Disabled (Forces project to be single editor)") ) {
					cSingleEditorNoCheck = true;
				} else {
					cSingleEditorNoCheck = false;
				}
			}
			rstGlobals.close();
		}
		catch( Exception ex ) { Err.set( ex, "cSingleEditorNoCheck" ); }
		return cSingleEditorNoCheck;
	}
	
	/*******************************************************************************************************/
	static void cSetSingleEditorNoCheck(String singleEditorNoCheck) {
		/*******************************************************************************************************/
		try {
			CommentTool2.dbCon.executeSQL("UPDATE Globals SET SingleEditorNoCheck = \"" + cEscapeQuotes(singleEditorNoCheck, "\"") + "\" WHERE ID = \"1\"");
		}
		catch( Exception ex ) { Err.set( ex, "cSetSingleEditorNoCheck" ); }
	}

	/*******************************************************************************************************/
	public static String cGetBallotingStage() {
	    String cGetBallotingStage = "";
	    /*******************************************************************************************************/
		try {
			Recordset rstGlobals = null;
			rstGlobals = CommentTool2.dbCon.openRecordset("SELECT * FROM Globals", 1, 0 );
			if (rstGlobals.isEOF() == true) {
				cGetBallotingStage = "";
			} else { 
				cGetBallotingStage = rstGlobals.getField("Stage").getValue().toString();
				if ((Strings.find(cGetBallotingStage, "Task") | Strings.find( cGetBallotingStage, "recirculation")) != 0) {
					cGetBallotingStage	= rstGlobals.getField("Cycle").getValue() + " " + cGetBallotingStage;	
				}
			} 
			rstGlobals.close();
		}
		catch( Exception ex ) { Err.set( ex, "cGetBallotingStage" ); }
		return cGetBallotingStage;
	}

	/*******************************************************************************************************/
	public static Variant cSetBallotingStage(Variant myProjectCycle) {
	  Variant cSetBallotingStage = new Variant();
	  /*******************************************************************************************************/
		try {
			// myProjectCycle must be passed in as "initial" or "r0" etc
			String query = "";
			String fields = "";
			String values = "";
			Recordset rstGlobals = null;
			String strTemp = "";
			if (myProjectCycle.toString().equals("Error") || myProjectCycle.toString().equals("Blank")) { return cSetBallotingStage; }
			if ( !Strings.left( myProjectCycle.toString(), 1).equals("r") && !Strings.left( myProjectCycle.toString(), 1).equals("i") ) {
			   	   myProjectCycle.set("Error");
			   	   return cSetBallotingStage;
			}
			// Trim from the end until no hyphen remains
			while (Strings.find(1, myProjectCycle.toString(), "-") != 0 ) {
				myProjectCycle.set(Strings.left( myProjectCycle.toString(), Strings.len( myProjectCycle.toString() ) - 1));
			}
			if  ( Strings.left( myProjectCycle.toString(), 1).equals("r") ) {
				// discard the leading r
				myProjectCycle.set(Strings.right( myProjectCycle.toString(), Strings.len( myProjectCycle.toString() ) - 1));
				// If leading 0 discard
				if ((Strings.left( myProjectCycle.toString(), 1).equals("0") )) { myProjectCycle.set(Strings.right( myProjectCycle.toString(), 1) ); }
				
				if ((!myProjectCycle.toString().equals("11")) && (!myProjectCycle.toString().equals("12")) && (!myProjectCycle.toString().equals("13")) ) { 
					if ((Strings.right( myProjectCycle.toString(), 1).equals("1") )) { 
						myProjectCycle.set(myProjectCycle + "st"); 
					} else if ((Strings.right( myProjectCycle.toString(), 1).equals("2") )) { 
						myProjectCycle.set(myProjectCycle + "nd"); 
					} else if ((Strings.right( myProjectCycle.toString(), 1).equals("3") )) {
						myProjectCycle.set(myProjectCycle + "rd"); 
					} else {
						myProjectCycle.set(myProjectCycle + "th" );
					}
				} else {
					myProjectCycle.set(myProjectCycle + "th" );
				}
				strTemp = myProjectCycle.toString();
				myProjectCycle.set(myProjectCycle + " Sponsor recirculation ballot");
			} else {
				myProjectCycle.set("Initial Sponsor ballot");
			}
			
			if (!cGetBallotingStage().equals(myProjectCycle.toString())) {
			   FileOpen.MsgLog("Setting balloting stage to " + myProjectCycle);
			   rstGlobals = CommentTool2.dbCon.openRecordset("SELECT * FROM Globals", 1, 0);
			   fields = DoCmd.getFields(rstGlobals.getFields());
			   query = "INSERT OR REPLACE INTO Globals ( " + fields + " )";
			   if (rstGlobals.isEOF() == true) {
				   // do nothing
			   } else {
			       if (Strings.find( 1, myProjectCycle.toString(), "Initial") != 0) {
				      rstGlobals.getField("Stage").setValue(new Variant("Initial Sponsor ballot"));
				      rstGlobals.getField("Cycle").setValue(new Variant("1st"));
			       } else {
				      rstGlobals.getField("Stage").setValue(new Variant("Sponsor recirculation ballot"));
				      rstGlobals.getField("Cycle").setValue(new Variant(strTemp));
			       }
			   }
			   values = DoCmd.joinArrayEscape(DoCmd.getValues(rstGlobals.getFields()), ",", "'");
			   CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
			   rstGlobals.close();
			   cUpdateForms();
			}
		}
		catch( Exception ex ) { Err.set( ex, "cSetBallotingStage" ); }
		return cSetBallotingStage;
	}
	
	/*******************************************************************************************************/
	public static boolean cToggleEditorControls(boolean toggleControl) {
		boolean cToggleEditorControls = false;
		/*******************************************************************************************************/
		try {
			String query = "";
			String fields = "";
			String values = "";
			Recordset rstGlobals = null;
			rstGlobals = CommentTool2.dbCon.openRecordset("SELECT * FROM Globals", 3, 0 ); 
			fields = DoCmd.getFields(rstGlobals.getFields());
			query = "INSERT OR REPLACE INTO Globals ( " + fields + " )";
				
		    if (rstGlobals.isEOF() == true || !toggleControl) {
				// do nothing
		    } else {
				//toggle the value
				if (rstGlobals.getField("EnableEditorControls").getValue().toString().equals("Enabled") ) {
					 rstGlobals.getField("EnableEditorControls").setValue(new Variant("Disabled"));
				} else {
					rstGlobals.getField("EnableEditorControls").setValue(new Variant("Enabled"));
				}
			}
			values = DoCmd.joinArrayEscape(DoCmd.getValues(rstGlobals.getFields()), ",", "'"); 
			CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
			rstGlobals.close();
			}
		catch( Exception ex ) { Err.set( ex, "cToggleEditorControls" ); }
		return cToggleEditorControls;
	}
	
	/*******************************************************************************************************/
	public static String cSubClauseQuery( Variant inputList, Variant excludeList) {
		/*******************************************************************************************************/
	    // Routine to generate query filter code section for sub clauses
	    // Entries without "." or "-" are matched against Clause, the others against Subclause
	    // Entries containing "." also match deeper subclauses through a LIKE query on the entry without its opening quote
	    // Subclause entries of the exclude list are excluded with a NOT IN / NOT LIKE query
		String cSubClauseQuery = "";
		/*******************************************************************************************************/
		try {
			String nextEntry = "";
			String extClauseList = "";
			String extSubClauseList = "";
			String extSubSubClauseList = "";
			String excludeSubList = "";
			String excludeSubSubList = "";
			
			if (Strings.len(excludeList.toString()) == 0) { excludeList.set(""); }
			// Generate query purely on the subclause list
			extClauseList = ""; 
			extSubClauseList = "" ;
			extSubSubClauseList = "" ;

			while (Strings.len(inputList.toString()) > 0) {
				// extract from the list
				if (Strings.find(1, inputList.toString(), ",") > 0) { 
					nextEntry = Strings.left(inputList.toString(), Strings.find(1, inputList.toString(), ",") - 2);
					inputList.set(Strings.right(inputList.toString(), Strings.len(inputList.toString()) - Strings.len(nextEntry) - 2)); // The -2 is because the \" will be encapsulated
				} else if ( Strings.find(1, inputList.toString(), "\"") > 0) {
					nextEntry = Strings.left(inputList.toString(), Strings.len(inputList.toString()) - 1); // The -1 is because the \" will be encapsulated
					inputList.set("");
				} else { 
					nextEntry = "\"" + inputList.toString(); // entry without quotes
					inputList.set("");
				}
				 
				if (Strings.find(1, nextEntry, ".") > 0 || Strings.find(1, nextEntry , "-") > 0) {
					// strip from exclusion list
					while (Strings.find(1, excludeList.toString(), nextEntry) > 0) {  
						excludeList.set(Strings.left(excludeList.toString(), Strings.find(1, excludeList.toString(), nextEntry) ) + Strings.right(excludeList.toString(), Strings.len(excludeList.toString() ) - Strings.len(nextEntry) - Strings.find(1, excludeList.toString(), nextEntry) +1));
					} 
					if (Strings.find(1, nextEntry , ".") > 0 ) {
					    extSubClauseList = extSubClauseList + cListEntryLiteral(nextEntry) + "\",";
					    extSubSubClauseList = extSubSubClauseList + " Subclause LIKE \'" + cEscapeQuotes(nextEntry.substring(1), "'") + "%\' OR ";					    
					} else {
						extSubClauseList = extSubClauseList + cListEntryLiteral(nextEntry) + "\",";						
					}
				} else {
					extClauseList = extClauseList + cListEntryLiteral(nextEntry) + "\",";
				}
		    }

			// Now deal with the (stripped down) exclude list
			inputList.set(excludeList);
			excludeSubList = ""; 
			excludeSubSubList = "" ;
			while (Strings.len(inputList.toString() ) > 0) {
			// extract from the list
				if (Strings.find(1, inputList.toString(), ",") > 0) { 
					nextEntry = Strings.left(inputList.toString(), Strings.find(1, inputList.toString(), ",") - 2);
					inputList.set(Strings.right(inputList.toString(), Strings.len(inputList.toString()) - Strings.len(nextEntry) - 2)); // The -2 is because the \" will be encapsulated
				} else { 
					nextEntry = Strings.left(inputList.toString(), Strings.len(inputList.toString()) - 1); // The -1 is because the \" will be encapsulated
					inputList.set("");
				}
				if (Strings.find(1, nextEntry , ".") > 0 ) {
					excludeSubList = excludeSubList + cListEntryLiteral(nextEntry) + "\",";
					excludeSubSubList = excludeSubSubList + " Subclause LIKE \'" + cEscapeQuotes(nextEntry.substring(1), "'") + "%\' OR ";
				} else if (Strings.find(1, nextEntry , "-") > 0 ) {
					excludeSubList = excludeSubList + cListEntryLiteral(nextEntry) + "\",";
				}				
			}
		
			// Now assemble the full query 
			cSubClauseQuery = "";
			if (Strings.len(extSubClauseList) > 0) { cSubClauseQuery = cSubClauseQuery + "( "; }
			if (Strings.len(extClauseList ) > 0) {
				cSubClauseQuery = cSubClauseQuery + " Clause IN (" + Strings.left(extClauseList, Strings.len(extClauseList ) - 1) + ")";
				if (Strings.len(extSubClauseList ) > 0) { cSubClauseQuery = cSubClauseQuery + " OR "; }
			}  
			if (Strings.len(extSubClauseList ) > 0) {
				cSubClauseQuery = cSubClauseQuery + " Subclause IN (" + Strings.left(extSubClauseList, Strings.len(extSubClauseList ) - 1) + ")";
				if ( Strings.len(extSubSubClauseList) > 0 ) { cSubClauseQuery = cSubClauseQuery + " OR "; } else { cSubClauseQuery = cSubClauseQuery + " )"; }
			}  
			if (Strings.len(extSubSubClauseList) > 0) { cSubClauseQuery = cSubClauseQuery + Strings.left(extSubSubClauseList, Strings.len(extSubSubClauseList) - 4) + ") ";	}
			if (Strings.len(excludeSubList) > 0) { 
				cSubClauseQuery = cSubClauseQuery + " AND (ifnull(SubClause,-1) = -1 OR (Subclause NOT IN (" + Strings.left(excludeSubList, Strings.len(excludeSubList ) - 1)  + ")";
				if ( Strings.len(excludeSubSubList) > 0 ) { cSubClauseQuery = cSubClauseQuery + " AND NOT ("; } else { cSubClauseQuery = cSubClauseQuery +" ))"; }
			}
			if (Strings.len(excludeSubSubList) > 0) { cSubClauseQuery = cSubClauseQuery + Strings.left(excludeSubSubList, Strings.len(excludeSubSubList) - 4) + ")))"; }
			if (Strings.len(cSubClauseQuery) == 0) { cSubClauseQuery = "0"; } // default when nothing was selected
		}
		catch( Exception ex ) { Err.set( ex, "cSubClauseQuery" ); }
		return cSubClauseQuery;
	}
	
	/*******************************************************************************************************/
	public static void cResetProject() {
		/*******************************************************************************************************/
		Recordset rst = null;
		try {
			String query = "";
			String fields = "";
			String values = "";
		
			if (VbDialog.MsgBox("WARNING! This operation will delete ALL comment data and reset comment index to 1", 17, "Clear all project data") == 2) {return;}
			cClearTable("Main");
			cClearTable("Rough");
			cClearTable("DatabaseMyProjectCsv");
			cClearTable("CommentsMyProjectXls");
			cClearTable("CommentsFileMakerCsv");
			cClearTable("MainCSVOutput");
			cClearTable("VoterNames");
			cClearTable("VoterStatus");
			cDeleteImportErrors();
			
			rst = CommentTool2.dbCon.openRecordset("SELECT * FROM IndexTable", 3, 0);
			if (rst.isEOF() == true) { rst.addNew(); }
			rst.getField("OldCommentID").setValue(new Variant(1));
			rst.getField("NextCommentID").setValue(new Variant(1));
			rst.update();
			rst.close();
			
			if (VbDialog.MsgBox("Clear all project configuration data ?", 36, "Clear project config") == 7) {
				return;
			}
			rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Globals", 1, 0);
			fields = DoCmd.getFields(rst.getFields());
			query = "INSERT OR REPLACE INTO Globals ( " + fields + " )";
			rst.isEOF();
			rst.getField("Title").setValue(new Variant(""));
			rst.getField("ProjectDraft").setValue(new Variant(""));
			rst.getField("ReportTopLeft").setValue(new Variant(" "));
			rst.getField("ReportTopRight").setValue(new Variant(" "));
			rst.getField("SingleEditorNoCheck").setValue(new Variant("Disabled (Forces project to be single editor)"));
			rst.getField("Stage").setValue(new Variant("Please configure project"));
			rst.getField("Cycle").setValue(new Variant("1st"));
			rst.getField("MyProjectOutput").setValue(new Variant("Post July 2011"));
			rst.getField("AskCommenterSatisfied").setValue(new Variant("Yes"));
			values = DoCmd.joinArrayEscape(DoCmd.getValues(rst.getFields()), ",", "'");
			CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
			rst.close();
		}
		catch( Exception ex ) { Err.set( ex, "cResetProject" ); }
	}
	
	/*******************************************************************************************************/
	public static void cRenumberSequentially() {
		/*******************************************************************************************************/
		try {
			String query = "";
			String fields = "";
			String values = "";
			String query2 = "";
			String fields2 = "";
			String values2 = "";
		
			Recordset rMain = null;
			Recordset rIndex = null;
			String CommentNumber = "";
		
			CommentNumber = "1";
			if (VbDialog.MsgBox("WARNING! This operation will renumber all comments sequentially", 1, "cmdClearMainTable_Click") == 1) {
				rMain = CommentTool2.dbCon.openRecordset("SELECT * FROM Main ORDER BY CommentID", 1, 0);
				rIndex = CommentTool2.dbCon.openRecordset("SELECT * FROM IndexTable", 1, 0);
				fields = DoCmd.getFields(rIndex.getFields());
				query = "INSERT OR REPLACE INTO IndexTable ( " + fields + " )";
				fields2 = DoCmd.getFields(rMain.getFields());
				query2 = "INSERT OR REPLACE INTO Main ( " + fields2 + " )";
	        
				// Report if there are no comments
				if (rMain.isEOF() == true) {
					JOptionPane.showMessageDialog(Screen.getActiveControl(), "Main table is empty" );
				} else {
					// Cycle through comments and renumber
					while (rMain.isEOF() != true) {
						rMain.getField("CommentID").setValue(new Variant(CommentNumber));
						values2 = DoCmd.joinArrayEscape(DoCmd.getValues(rMain.getFields()), ",", "'");
						CommentTool2.dbCon.executeSQL(query2 + " VALUES ( " + values2 + " )");
						rMain.moveNext();
						CommentNumber =  String.valueOf(Obj.toInt(CommentNumber) + 1);
					}
					// Store the next comment number in the index table
					rIndex.getField("OldCommentID").setValue(new Variant(CommentNumber));
					rIndex.getField("NextCommentID").setValue(new Variant(CommentNumber));
					values = DoCmd.joinArrayEscape(DoCmd.getValues(rIndex.getFields()), ",", "'");
					CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
					rIndex.close();
				}
			}
		}
		catch( Exception ex ) { Err.set( ex, "cRenumberSequentially" ); }
	}
	
	/*******************************************************************************************************/
	public static String cClearTable(String tableName) {
		String cClearTable = "";
		/*******************************************************************************************************/
		try {
			CommentTool2.dbCon.openRecordset("DELETE FROM " + tableName + " WHERE 1", 3, 0);
		}
		catch( Exception ex ) { Err.set( ex, "cClearTable" ); }
		return cClearTable;
	}
	
	/*******************************************************************************************************/
	public static String cSubClauseExpand(Variant inputList) {
		String cSubClauseExpand = "";
		/*******************************************************************************************************/
		try {
			cSubClauseExpand = Common_utilities.cSubClauseQuery(inputList, new Variant(""));
			if (cSubClauseExpand.equals("")) {cSubClauseExpand = "0";}
		}
		catch( Exception ex ) { Err.set( ex, "cSubClauseExpand" ); }
		return cSubClauseExpand;
	}
	
	/*******************************************************************************************************/
	public static void cDeleteImportErrors() {
		/*******************************************************************************************************/
		try {
			int lngTblCount = 0;
			int lngTblNdx = 0;
			String[] Tdfs = null;
			Tdfs = null;
			lngTblCount = (-1);
			for (lngTblNdx = 0; lngTblNdx <= lngTblCount; lngTblNdx++) {
				Strings.find("", "_ImportErrors");
			}
		}
		catch( Exception ex ) { Err.set( ex, "cDeleteImportErrors" ); }
	}

	/*******************************************************************************************************/
	public static String cStripStatus(String text) {
		String cStripStatus = "";
		/*******************************************************************************************************/
		try {
			String withdrawnText = "";
			withdrawnText = " \r\n\r\n" + 
							"This comment was WITHDRAWN by the commenter. \r\n\r\n";
			if (text.isEmpty() ) { return cStripStatus; }
			cStripStatus = text;
			// Find and strip any comment status text
			if (Strings.find(1, text, "PROPOSED REJECT. ") == 1) {
				cStripStatus = Strings.right( text, Strings.len( text ) - Strings.len( "PROPOSED REJECT. " ));
			} else if (Strings.find(1, text, "PROPOSED REJECT.") == 1) {
				cStripStatus = Strings.right( text, Strings.len( text ) - Strings.len( "PROPOSED REJECT." ));
			} else if (Strings.find(1, text, "PROPOSED ACCEPT IN PRINCIPLE. ") == 1) {
				cStripStatus = Strings.right( text, Strings.len( text ) - Strings.len( "PROPOSED ACCEPT IN PRINCIPLE. " ));
			} else if (Strings.find(1, text, "PROPOSED ACCEPT IN PRINCIPLE.") == 1) {
				cStripStatus= Strings.right( text, Strings.len( text ) - Strings.len( "PROPOSED ACCEPT IN PRINCIPLE." ));
			} else if (Strings.find(1, text, "PROPOSED ACCEPT. ") == 1) {
				cStripStatus= Strings.right( text, Strings.len( text ) - Strings.len( "PROPOSED ACCEPT. " ));
			} else if (Strings.find(1, text, "PROPOSED ACCEPT.") == 1) {
				cStripStatus= Strings.right( text, Strings.len( text ) - Strings.len( "PROPOSED ACCEPT." ));
			}

			if (Strings.find(1, text, "REJECT. ") == 1) {
			    cStripStatus = Strings.right( text, Strings.len( text ) - Strings.len( "REJECT. " ));
			} else if (Strings.find(1, text, "REJECT.") == 1) {
			    cStripStatus = Strings.right( text, Strings.len( text ) - Strings.len( "REJECT." ));
			} else if (Strings.find(1, text, "ACCEPT IN PRINCIPLE. ") == 1) {
			    cStripStatus = Strings.right( text, Strings.len( text ) - Strings.len( "ACCEPT IN PRINCIPLE. " ));
			} else if (Strings.find(1, text, "ACCEPT IN PRINCIPLE.") == 1) {
			    cStripStatus = Strings.right( text, Strings.len( text ) - Strings.len( "ACCEPT IN PRINCIPLE." ));
			} else if (Strings.find(1, text, "ACCEPT. ") == 1) {
			    cStripStatus = Strings.right( text, Strings.len( text ) - Strings.len( "ACCEPT. " ));
			} else if (Strings.find(1, text, "ACCEPT.") == 1) {
			    cStripStatus = Strings.right( text, Strings.len( text ) - Strings.len( "ACCEPT." ));
			}
			if (Strings.find(1, cStripStatus, withdrawnText) == 1) {
			    cStripStatus = Strings.right( cStripStatus, Strings.len( cStripStatus) - Strings.len( withdrawnText ));			
			}
		}
		catch( Exception ex ) { Err.set( ex, "cStripStatus" ); }
		return cStripStatus;
	}
	
	/*******************************************************************************************************/
	static Variant cStripSpecialCharacters() {
	  Variant cStripSpecialCharacters = new Variant();
	  /*******************************************************************************************************/
		try {
			String query = "";
			String fields = "";
			String values = "";
			Recordset rst = null;
			// tidy up data before display and write to database table
			rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 3, 0);
			fields = DoCmd.getFields(rst.getFields());
			query = "INSERT OR REPLACE INTO Rough ( " + fields + " )";
			while (rst.isEOF() != true) {
				rst.getField("Comment").setValue(cScrub(rst.getField("Comment").getValue() ));
				rst.getField("SuggestedRemedy").setValue(cScrub(rst.getField("SuggestedRemedy").getValue()));
				rst.getField("Response").setValue(cScrub(rst.getField("Response").getValue()));
				rst.getField("ResponseStatus").setValue(new Variant(Strings.toUpperCase( cScrub(rst.getField("ResponseStatus").getValue() ).toString()))); // scrub and uppercase
				if (rst.getField("ResponseStatus").getValue().toString().equals("")) { rst.getField("ResponseStatus").setValue(new Variant("!")); } // clean up blanks
				rst.getField("CommentStatus").setValue(new Variant(Strings.toUpperCase( cScrub(rst.getField("CommentStatus").getValue()).toString() ))); // scrub and uppercase
				if (rst.getField("CommentStatus").getValue().toString().equals("")) { rst.getField("CommentStatus").setValue(new Variant("!")); } // clean up blanks
				rst.getField("CommentType").setValue(new Variant(Strings.toUpperCase( cScrub(rst.getField("CommentType").getValue()).toString()))); // scrub and uppercase
				if (rst.getField("CommentType").getValue().toString().equals("")) { rst.getField("CommentType").setValue(new Variant("!")); } // clean up blanks
				// do final scan to ensure clause always has a value
				if (rst.getField("Clause").getValue().toString().isEmpty()) {rst.getField("Clause").setValue(new Variant("00"));}
				if (Strings.len(rst.getField("Clause").getValue().toString()) == 1) { if (rst.getField("Clause").getValue().toString().compareTo("0") >= 0 && rst.getField("Clause").getValue().toString().compareTo("9") <= 0) {rst.getField("Clause").setValue(new Variant("0" + rst.getField("Clause").getValue()));} }
		
				values = DoCmd.joinArrayEscape(DoCmd.getValues(rst.getFields()), ",", "'");
				rst.delete(); // the row is replaced, also where its CommentID is still the 0 of an unnumbered import
				CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )"); // save to the database
				rst.moveNext();
			}
			rst.close();
		}
		catch( Exception ex ) { Err.set( ex, "cStripSpecialCharacters" ); }
		return cStripSpecialCharacters;
	}
	
	/*******************************************************************************************************/
	static Variant cScrub(Variant text) {
	  Variant cScrub = new Variant();
	  /*******************************************************************************************************/
		try {
			String strCR = "";
			String asciiCR = "";
			strCR = "\r\n";  // Carriage Return and Line Feed
			asciiCR = "<CR>";
			text.set(cStripLeading(text));
			text.set(cStripTrailing(text));
			text.set(cReplaceAll(text, asciiCR, strCR));
			text.set(cReplaceAll(text, "<TILDE>", "~"));
	
			cScrub.set(text);
			if (text.toString().isEmpty()) { cScrub.set( new Variant()); }
		}
		catch( Exception ex ) { Err.set( ex, "cScrub" ); }
		return cScrub;
	}
	
	/*******************************************************************************************************/
	static String cReplace(Variant source, Variant find, Variant subst) {
		/*******************************************************************************************************/
	    //  Function to replace one single occurrence of string find in the source
	    //  with string subst
	    //  Returns the original string 'source' if no substitution is possible
		String cReplace = "";
		/*******************************************************************************************************/
		try {
			int n = 0;
			cReplace = source.toString();
			if (source.toString().isEmpty()) {return cReplace;}
			if (find.toString().isEmpty() ) {return cReplace;}
			// Find the start location of the search string
			n = Strings.find( 1, source.toString(), find.toString());
			if (n != 0) {
				// assume a replacement is required
				cReplace = Strings.left( source.toString(), n - 1 ) + subst + Strings.right( source.toString(), 
						   Strings.len( source.toString()) - ((n + Strings.len (find.toString()) ) - 1));
			}
		}
		catch( Exception ex ) { Err.set( ex, "cReplace" ); }
		return cReplace;
	}
	
	/*******************************************************************************************************/
	static Variant cReplaceAll(Variant source, String find, String subst) {
		Variant cReplaceAll = new Variant();
		/*******************************************************************************************************/
	    //  Function to replace all occurrences of string find in the source
	    //  with string subst; the source variant is updated as well
	    //  Returns an empty variant if source or find is empty
		try {
			int n = 0;
			int nfind = 0;
			int nsubst = 0;
			if (source.toString().isEmpty()) { return cReplaceAll; }
			if (find.isEmpty()) { return cReplaceAll; }

			cReplaceAll.set(source);
			nfind = Strings.len(find);
			nsubst = Strings.len(subst);
			n = Strings.find(1, source.toString(), find);
			// Keep repeating the replacement process for all occurrences of find
			// until no occurrences are found
			while (n != 0) {
				source.set(Strings.left( source.toString(), n - 1 ) + subst + Strings.right( source.toString(), 
						   Strings.len( source.toString()) - ((n + nfind) - 1)));
				// Move forward to process the next replacement 
				n = Strings.find(n + nsubst, source.toString(), find);
			}
			cReplaceAll.set(source);
		}
		catch( Exception ex ) { Err.set( ex, "cReplaceAll" ); }
		return cReplaceAll;
	}
	
	/*******************************************************************************************************/
	static Variant cStripLeading(Variant source) {
	    //Function to strip tabs, <CR>, and spaces from the start of a string
	    //NB This function loops until no further changes can be made
		Variant cStripLeading = new Variant();
		/*******************************************************************************************************/
		try {
			boolean HasWhite = false;
			String asciiCR = "";
			asciiCR = "<CR>";
			cStripLeading.set(source);
			if (source.toString().isEmpty()) { return cStripLeading; }
			// Keep looping until no more changes to source
			do {
				HasWhite = false;
				if (Strings.left(source.toString(), 1).equals(String.valueOf('\t')) ) {
					source.set(Strings.right(source.toString(), Strings.len(source.toString()) - 1));
					 HasWhite = true;
				}
				if (Strings.left(source.toString(), Strings.len(asciiCR)).equals(asciiCR)) {
					source.set( Strings.right(source.toString(), Strings.len(source.toString()) - Strings.len(asciiCR)));
					HasWhite = true;
				}
				if (Strings.left(source.toString(), 1).equals(" ")) {
					source.set(Strings.right(source.toString(), Strings.len(source.toString()) - 1));
					HasWhite = true;
				}
				cStripLeading.set(source); // assume loop through again if necessary
			} while (HasWhite);
	    }
		catch( Exception ex ) { Err.set( ex, "cStripLeading" ); }
		return cStripLeading;
	}
	
	/*******************************************************************************************************/
	static Variant cStripTrailing(Variant source) {
	  /*******************************************************************************************************/
	  // Function to strip tabs, <CR>, and spaces from the end of a string
	  // NB This function loops until no further changes can be made
		Variant cStripTrailing = new Variant();
		/*******************************************************************************************************/
		try {
			boolean HasWhite = false;
			String asciiCR = "";
			asciiCR = "<CR>";
			cStripTrailing.set(source);
			if (source.toString().isEmpty()) { return cStripTrailing; }
	  	// Keep looping until no more changes to source
			do {
				HasWhite = false;
				if (Strings.right(source.toString(), 1).equals(String.valueOf('\t')) ) {
					source.set(Strings.left(source.toString(), Strings.len(source.toString()) - 1));
					HasWhite = true;
				}
				if (Strings.right(source.toString(), Strings.len( asciiCR ) ).equals(asciiCR )) {
					source.set(Strings.left(source.toString(), Strings.len(source.toString()) - Strings.len(asciiCR)));
					HasWhite = true;
				}
				if (Strings.right(source.toString(), 1) .equals(" ")) {
					source.set(Strings.left(source.toString(), Strings.len(source.toString()) - 1));
					HasWhite = true;
				}
				cStripTrailing.set( source ); // assume loop through again if necessary
			} while (HasWhite);
		}
		catch( Exception ex ) { Err.set( ex, "cStripTrailing" ); }
		return cStripTrailing;
	}
	
	/*******************************************************************************************************/
	static String pDataFile(String dx) {
		String pDataFile = "";
		/*******************************************************************************************************/
		try {
			if (!dx.isEmpty()) {
				// verify the file really exists
				File f = new File(dx);
				if (f.exists()) {pDataFile = dx;} else {pDataFile = "";}
				return pDataFile;   
			} 
		}
		catch( Exception ex ) { Err.set( ex, "pDataFile" ); return pDataFile; }
		pDataFile = "";
		return pDataFile;
	}
	
	/*******************************************************************************************************/
	static void cFixDates(Object rst) {
		/*******************************************************************************************************/
		// Dates the record of a recordset, or the current record of a form's Data1: CreateDate when empty,
		// LastModDate now, and the date of each status it has reached when that date is empty
		try {
			Recordset r = rst instanceof Recordset ? (Recordset) rst : ((Data) rst.getClass().getField("Data1").get(rst)).getRecordset();
			Variant now = new Variant(DateTime.format(new java.util.Date()));
			String commentStatus = r.getField("CommentStatus").getValue().toString();
			String responseStatus = r.getField("ResponseStatus").getValue().toString();
			if (cIsBlank(r.getField("CreateDate").getValue())) { r.getField("CreateDate").setValue(now); }
			r.getField("LastModDate").setValue(now);
			if ((commentStatus.equals("A") || commentStatus.equals("R")) && cIsBlank(r.getField("Accept_RejectDate").getValue())) { r.getField("Accept_RejectDate").setValue(now); }
			if ((responseStatus.equals("C") || responseStatus.equals("U")) && cIsBlank(r.getField("Closed_UnsatisfDate").getValue())) { r.getField("Closed_UnsatisfDate").setValue(now); }
			if (responseStatus.equals("W") && cIsBlank(r.getField("WrittenDate").getValue())) { r.getField("WrittenDate").setValue(now); }
		}
		catch( Exception ex ) { Err.set( ex, "cFixDates" ); }
	}
	
	/*******************************************************************************************************/
	static Variant cMyProjectScrub(Variant text) {
		Variant cMyProjectScrub = new Variant();
		/*******************************************************************************************************/
		try {
			String strCR = "";
			String strLF = "";
			// Replace Linefeed with crlf
			strLF = "\n";
			strCR = "\r\n";  // Carriage Return and Line Feed
			text.set(cReplaceAll(text, strLF, strCR));
		
			// Replace literal \n with crlf
			cMyProjectScrub.set(cReplaceAll(text, "\\n", strCR));
		}
		catch( Exception ex ) { Err.set( ex, "cMyProjectScrub" ); }
		return cMyProjectScrub;
	}
	
	/*******************************************************************************************************/
	static Variant cMyProjectCleanLeading(Variant text) {
		 Variant cMyProjectCleanLeading = new Variant();
		// Function to remove any leading spaces, CR or LF from the myProject response
		 /*******************************************************************************************************/
		try {
				String strCR = "";
				String strLF = "";
				strLF = "\n";
				strCR = "\r";
				while (Strings.find(1, text.toString(), " ") == 1 || Strings.find(1, text.toString(), strLF) == 1 || Strings.find(1, text.toString(), strCR) == 1) {
					text.set(Strings.right(text.toString(), Strings.len(text.toString()) - 1));
				}
				cMyProjectCleanLeading.set(text);
		}
		catch( Exception ex ) { Err.set( ex, "cMyProjectCleanLeading" ); }
		return cMyProjectCleanLeading;
	}
	
	/*******************************************************************************************************/
	static String cAddLeadingZero(Variant text) {
		 String cAddLeadingZero = "";
		// Function to check length of passed in text and return it with a leading zero if appropriate
		 /*******************************************************************************************************/
		try {
			 text.set(Strings.trim(text.toString()));
			 if (Strings.len(text.toString()) == 0) { cAddLeadingZero = "00"; } 
			 else if (Strings.len(text.toString()) == 1) {
				if (text.toString().compareTo("0") >= 0 && text.toString().compareTo("9") <= 0) {cAddLeadingZero = "0" + text;}
				else {cAddLeadingZero = text.toString();}
			 } else if (Strings.len(text.toString()) == 2) {
				if ((Strings.right(text.toString(), 1).compareTo("A") >= 0 && Strings.right(text.toString(), 1).compareTo("Z") <= 0)) {
					if (Strings.left(text.toString(), 1).compareTo("0") >= 0 && Strings.left(text.toString(), 1).compareTo("9") <= 0) {cAddLeadingZero = "0" +  text;} 
					else {cAddLeadingZero = text.toString();}
				}
				 else {cAddLeadingZero = text.toString();}
			 } else {cAddLeadingZero = text.toString();}		}
		catch( Exception ex ) { Err.set( ex, "cAddLeadingZero" ); }
		return cAddLeadingZero;		
	}
	
	/*******************************************************************************************************/
	static Variant cMyProjectUnScrub(Variant text) {
		 Variant cMyProjectUnScrub = new Variant();
		 /*******************************************************************************************************/
		try {
			 String strCRLF = "";
			 String strLFCR = "";
			 String strLF = "";
			 String strCR = "";
			
			 strCRLF = "\r\n";  // Carriage Return and Line Feed
			 strLFCR = "\n\r";  // Line Feed and Carriage Return
			 strCR = "\r";
			 strLF =  "\n";
		
			 // Replace special lf/cr combinations with lf
			 text.set(cReplaceAll(text, strCRLF, strLF));
			 text.set(cReplaceAll(text, strLFCR, strLF));
		
			 // Replace any remaining cr with lf
			 cMyProjectUnScrub.set(cReplaceAll(text, strCR, strLF));
		}
		catch( Exception ex ) { Err.set( ex, "cMyProjectUnScrub" ); }
		return cMyProjectUnScrub;
	}
	
	/*******************************************************************************************************/
	static Variant cFileMakerScrub(Variant text) {
		 Variant cFileMakerScrub = new Variant();
		 /*******************************************************************************************************/
		try {
			 String strCR = "";
		
			 // Replace all vertical tab with crlf
			 strCR = "\r\n";  // Carriage Return and Line Feed
			 cFileMakerScrub.set(cReplaceAll(text, String.valueOf('\u000B'), strCR));
			 // Replace doubled double quotes with a single double quote
			 cFileMakerScrub.set(cReplaceAll(cFileMakerScrub, "" + String.valueOf('"') + String.valueOf('"') + "", String.valueOf('"')));
		}
		catch( Exception ex ) { Err.set( ex, "cFileMakerScrub" ); }
		return cFileMakerScrub;
	}
	
	/*******************************************************************************************************/
	static Variant cUnScrub(Variant text) {
		Variant cUnScrub = new Variant();
		/*******************************************************************************************************/
		try {
			String strCRLF = "";
			String strLF = "";
			String strCR = "";
			String asciiCR = "";
		
			strCRLF = "\r\n";  // Carriage Return and Line Feed
			strCR = "\r";
			strLF =  "\n";
			asciiCR = "<CR>";
		
			// Replace line breaks with <CR>
			text.set(cReplaceAll(text, strCRLF, asciiCR));
			text.set(cReplaceAll(text, strCR, asciiCR));
			text.set(cReplaceAll(text, strLF, asciiCR));
		
			// Escape any tildes 
			cUnScrub.set(cReplaceAll(text, "~", "<TILDE>"));
		}
		catch( Exception ex ) { Err.set( ex, "cUnScrub" ); }
		return cUnScrub;
	}
	
	/*******************************************************************************************************/
	static String cConcatRestricted(Recordset rst) {
	  String cConcatRestricted = "";
	  /*******************************************************************************************************/
		try {
			String strIntro = "";
			String strIDNameFields = "";
			String strCommentFields = "";
			String strCR = "";
			String asciiCR = "";
			strCR = "\r\n";  // Carriage Return and Line Feed
			asciiCR = "<CR>";
			// will return full comment data
			strIntro = "-----------" + strCR;
			strIDNameFields = "CommentID:  " + rst.getField("CommentID").getValue().toString() + strCR + 
							   "CommenterName:  " + rst.getField("CommenterName").getValue().toString() + strCR +
							   "CommenterEmail:  " + rst.getField("CommenterEmail").getValue().toString() + strCR +
							   "CommenterPhone:  " + rst.getField("CommenterPhone").getValue().toString() + strCR +
							   "CommenterFax:  " + rst.getField("CommenterFax").getValue().toString()  + strCR +
							   "CommenterCo:  " + rst.getField("CommenterCo").getValue().toString() + strCR;
			strCommentFields = "Clause:  " + rst.getField("Clause").getValue().toString() + strCR +
								"Subclause:  " + rst.getField("SubClause").getValue().toString() + strCR +
								"Page:  " + rst.getField("Page").getValue().toString() + strCR +
								"Line:  " + rst.getField("Line").getValue().toString() + strCR +
								"CommentType:  " + rst.getField("CommentType").getValue().toString() + strCR + strCR +
								"Comment:  " + strCR + rst.getField("Comment").getValue().toString() + strCR + "CommentEnd:  " + strCR + strCR +
								"SuggestedRemedy:  " + strCR + rst.getField("SuggestedRemedy").getValue().toString() + strCR + "RemedyEnd:  " + strCR + strCR +
								"Response:  " + strCR + rst.getField("Response").getValue().toString() + strCR + "ResponseEnd:  " + strCR;
			cConcatRestricted = strIntro + strIDNameFields + strCommentFields;
		}
		catch( Exception ex ) { Err.set( ex, "cConcatRestricted" ); }
		return cConcatRestricted;
	}
	
	/*******************************************************************************************************/
	 static String cConcatGeneral(Recordset rst, boolean ForceXtoD) {
		 String cConcatGeneral = "";
		 /*******************************************************************************************************/
		try {
			 String strInternalFields = "";
			 String strCommStatus = "";
			 String strStatusFields = "";
			 String strCR = "";
			 String asciiCR = "";
			 strCR = "\r\n";  // Carriage Return and Line Feed
			 asciiCR = "<CR>";
			 // return the full comment data together with its status and date fields

			if (ForceXtoD && rst.getField("CommentStatus").getValue().toString().equals("X")) {
				strCommStatus = "D";
			} else {
				strCommStatus = rst.getField("CommentStatus").getValue().toString();
			}

			strStatusFields = "CommentStatus:  " + strCommStatus + strCR + 
							   "ResponseStatus:  " + rst.getField("ResponseStatus").getValue().toString() + strCR + 
							   "Topic:  " + rst.getField("Topic").getValue().toString() + strCR;
			strInternalFields = "CreateDate:  " + rst.getField("CreateDate").getValue().toString() + strCR + 
								"LastModDate:  " + rst.getField("LastModDate").getValue().toString() + strCR +
								"DispatchDate:  " + rst.getField("DispatchDate").getValue().toString() + strCR +
								"WrittenDate:  " + rst.getField("WrittenDate").getValue().toString() + strCR +
								"Accept_RejectDate:  " + rst.getField("Accept_RejectDate").getValue().toString() + strCR +
								"Closed_UnsatisfDate:  " + rst.getField("Closed_UnsatisfDate").getValue().toString() + strCR +
								"VoterStatus: " + rst.getField("VoterStatus").getValue().toString() + strCR;
			cConcatGeneral = cConcatRestricted(rst) + strStatusFields + strInternalFields;
		}
		catch( Exception ex ) { Err.set( ex, "cConcatGeneral" ); }
		return cConcatGeneral;
	}
	
	/*******************************************************************************************************/
	 static String cConcatSummary(Recordset rst, boolean ForceXtoD) {
		 String cConcatSummary = "";
		 /*******************************************************************************************************/
		try {
			String strFirstLine = "";
			String strSecondLine = "";
			String strCommStatus = "";
			String strCR = "";
			String asciiCR = "";
			strCR = "\r\n";  // Carriage Return and Line Feed
			asciiCR = "<CR>";
			// return the comment data as a short summary for the summary report
			// Optionally substitute comment status of "X" with "D"

			if (ForceXtoD && rst.getField("CommentStatus").getValue().toString().equals("X") ) {
				strCommStatus = "D";
			} else {
				strCommStatus = rst.getField("CommentStatus").getValue().toString();
			}

			strFirstLine = "CL:" + rst.getField("Clause").getValue() + " " + rst.getField("Topic").getValue() + "   Type:" + rst.getField("CommentType").getValue() + "/" + strCommStatus + "/" +
							rst.getField("ResponseStatus").getValue() + "  SC: " + rst.getField("SubClause").getValue() + "  No" + rst.getField("CommentID").getValue() + strCR;
			strSecondLine = Strings.left(cUnScrub(rst.getField("Comment").getValue()).toString(), 80) + strCR;
			cConcatSummary = strFirstLine + strSecondLine;
		}
		catch( Exception ex ) { Err.set( ex, "cConcatSummary" ); }
		return cConcatSummary;
	}
	
	/*******************************************************************************************************/
	static boolean cIsBlank(Variant x) {
		boolean cIsBlank = false;
		/*******************************************************************************************************/
		try {
			if (x.toString().isEmpty()) { cIsBlank = true; return cIsBlank; } else if (Strings.len(cStripLeading( x ).toString()) == 0) { cIsBlank = true; return cIsBlank; } else {cIsBlank = false; return  cIsBlank;}
		}
		catch( Exception ex ) { Err.set( ex, "cIsBlank" ); }
		return cIsBlank;
	}
	
	/*******************************************************************************************************/
	static Variant cUpdateForms() {
		 Variant cUpdateForms = new Variant();
		// * Central point to update open forms so they can be recalculated. 
		// * Error 2478 is reported if a form is being edited when the update call is made; the error is then cleared.
		 /*******************************************************************************************************/
		try {
			if (Application.getCurrent().getForm( "fProjectConfig" ) != null ) {
				CommentTool2.getfProjectConfig().Form_Update(0);
				CommentTool2.getfProjectConfig().repaint();
			}
			if (Application.getCurrent().getForm( "fOutput" ) != null ) {
				CommentTool2.getfOutput().Form_Update(0);
				CommentTool2.getfOutput().repaint();
			}
			if (Application.getCurrent().getForm( "fFinalReports" ) != null ) {
				CommentTool2.getfFinalReports().Form_Update(0);
				CommentTool2.getfFinalReports().repaint();
			}
			if (Application.getCurrent().getForm( "fRough" ) != null ) {
				CommentTool2.getfRough().Form_Update(0);
				CommentTool2.getfRough().repaint();
			}
			if (Application.getCurrent().getForm( "fInput" ) != null ) {
				CommentTool2.getfInput().Form_Update(0);
				CommentTool2.getfInput().repaint();
			}
			if (Application.getCurrent().getForm( "START" ) != null ) {
				CommentTool2.getSTART().Form_Update(0);
				CommentTool2.getSTART().repaint();
			}
		}
		catch( Exception ex ) {
			Err.set(ex); 
			try { 
				if (Err.getError().getNumber() == 2478) { JOptionPane.showMessageDialog(Screen.getActiveControl(), "Trying to update a form that is being edited"); } 
				else { JOptionPane.showMessageDialog(Screen.getActiveControl(), String.valueOf(Err.getError().getNumber()) + System.getProperty("line.separator") + Err.getDescription() ); }
				Err.clear();
		    } catch( Exception ignore ) { } 
		}	
		return cUpdateForms;
	}
	
	/*******************************************************************************************************/
	static void cCloseForms() {
		// * Central point to close the open forms.
		/*******************************************************************************************************/
		try {
			if (Application.getCurrent().getForm( "fProjectConfig" ) != null ) { CommentTool2.getfProjectConfig().Form_Terminate(); }
			if (Application.getCurrent().getForm( "fOutput" ) != null ) { CommentTool2.getfOutput().Form_Terminate(); }
			if (Application.getCurrent().getForm( "fFinalReports" ) != null ) { CommentTool2.getfFinalReports().Form_Terminate(); }
			if (Application.getCurrent().getForm( "fRough" ) != null ) { CommentTool2.getfRough().Form_Terminate(); }
			if (Application.getCurrent().getForm( "fInput" ) != null ) { CommentTool2.getfInput().Form_Terminate(); }
			if (Application.getCurrent().getForm( "fMain" ) != null ) { CommentTool2.getfMain().Form_Terminate(); }
			if (Application.getCurrent().getForm( "fScreen" ) != null ) { CommentTool2.getfScreen().Form_Terminate(); }
			if (Application.getCurrent().getForm( "fStatusPopUp" ) != null ) { CommentTool2.getfStatusPopUp().Form_Terminate(); }
		}
		catch( Exception ex ) {
			Err.set(ex); 
			try { 
				if (Err.getError().getNumber() == 2478) { JOptionPane.showMessageDialog(Screen.getActiveControl(), "Trying to close a form that is being edited"); } 
				else { JOptionPane.showMessageDialog(Screen.getActiveControl(), String.valueOf(Err.getError().getNumber()) + System.getProperty("line.separator") + Err.getDescription() ); }
				Err.clear();
		    } catch( Exception ignore ) { } 
		}
	}

	static boolean isInteger (String s)
	{
	     try {
	         if ((s == null) || (s.isEmpty())) {
	        	 return false;
	         }
	 
	         for(int x=0;x<s.length();x++) {
	             char c = s.charAt(x);
	             if((x == 0) && (c == '-'))
	                  continue;   // negative number
	            if((c < '0') || (c > '9'))
	                return false;
	          }
	
	          return true;
	     } catch (  Exception e  ) {
	         return false;
	     }
	}
	
} // Common_utilities
