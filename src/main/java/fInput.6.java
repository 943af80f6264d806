import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.util.Strings;
import diamondedge.util.Variant;
import diamondedge.vb.JForm;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;
import java.util.Date;

public class fInput extends JForm implements TextListener, ActionListener {
	// Merges the imported CSV records into the Rough table
	private boolean cMyProjectCSVAppToRough()
	{

		boolean cMyProjectCSVAppToRough = false;
		try {
			String query = "";
			String fields = "";
			String values = "";
			Recordset RRough = null;
			Recordset RMBCsv = null;
			Recordset RGlobals = null;
			int mCount = 0;

			String strCR = "";
			String strTemp = "";
			boolean resFromMyProject = false;

			cMyProjectCSVAppToRough = true;
			strCR = String.valueOf('\r') + String.valueOf('\n');

			if (CommentTool2.getfInput().ResponseImport.isSelected()) {
				resFromMyProject = true;
			} else {
				resFromMyProject = false;
			}
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			RMBCsv = CommentTool2.dbCon.openRecordset("SELECT * FROM DatabaseMyProjectCsv ORDER BY CommentID", 3, 0);

			RRough = CommentTool2.dbCon.openRecordset("SELECT * FROM Rough", 1, 0);

			int lineNumber = 0;
			mCount = RRough.getRecordCount();

			fields = DoCmd.getFields(RRough.getFields());
			query = "INSERT OR REPLACE INTO Rough ( " + fields + " )";

			ProgressBar pbar = new ProgressBar();
			pbar.setMaximum(RMBCsv.getRecordCount());

			while (!(RMBCsv.isEOF()))
			{
				lineNumber += 1;
				pbar.updateBar(lineNumber);
				if (Strings.len(RMBCsv.getField("CommentNo").getValue().toString()) > 0) {
					// Strip characters from the left until no '-' remains
					strTemp = RMBCsv.getField("CommentNo").getValue().toString();
					while (Strings.find(1, strTemp, "-") > 0)
					{
						strTemp = Strings.right(strTemp, Strings.len(strTemp) - 1);
					};
					RRough.getField("CommentID").setValue(new Variant(strTemp));
					strTemp = RMBCsv.getField("CommentNo").getValue().toString();
					while (Strings.find(1, strTemp, "-") > 0)
					{
						strTemp = Strings.left(strTemp, Strings.len(strTemp) - 1);
					};
				} else {
					FileOpen.MsgLog("CSV record " + mCount + " 'CommentNo' field is empty");
					cMyProjectCSVAppToRough = false;
				}

				RRough.getField("CommenterName").setValue(RMBCsv.getField("Name").getValue());
				RRough.getField("CommenterEmail").setValue(RMBCsv.getField("Email").getValue());
				RRough.getField("CommenterPhone").setValue(RMBCsv.getField("Phone").getValue());

				RRough.getField("SubClause").setValue(RMBCsv.getField("SubClause").getValue());
				RRough.getField("Page").setValue(RMBCsv.getField("Page").getValue());
				RRough.getField("Line").setValue(RMBCsv.getField("Line").getValue());

				RRough.getField("MyProjectCommentID").setValue(RMBCsv.getField("CommentID").getValue());
				RRough.getField("MyProjectDate").setValue(RMBCsv.getField("Date").getValue());
				RRough.getField("MyProjectIndex").setValue(RMBCsv.getField("IndexNo").getValue());
				RRough.getField("MyProjectClassification").setValue(RMBCsv.getField("Classification").getValue());
				RRough.getField("MyProjectVote").setValue(RMBCsv.getField("Vote").getValue());
				RRough.getField("MyProjectAffiliation").setValue(RMBCsv.getField("Affiliation").getValue());
				RRough.getField("MyProjectCategory").setValue(RMBCsv.getField("Category").getValue());
				RRough.getField("MyProjectPage").setValue(RMBCsv.getField("Page").getValue());
				RRough.getField("MyProjectSubclause").setValue(RMBCsv.getField("SubClause").getValue());
				RRough.getField("MyProjectLine").setValue(RMBCsv.getField("Line").getValue());
				RRough.getField("MyProjectComment").setValue(RMBCsv.getField("Comment").getValue());
				RRough.getField("MyProjectFile").setValue(RMBCsv.getField("File").getValue());
				RRough.getField("MyProjectMBS").setValue(RMBCsv.getField("MustBeSatisfied").getValue());
				RRough.getField("MyProjectProposedChange").setValue(RMBCsv.getField("ProposedChange").getValue());
				RRough.getField("MyProjectOther1").setValue(RMBCsv.getField("Other1").getValue());
				RRough.getField("MyProjectOther2").setValue(RMBCsv.getField("Other2").getValue());
				RRough.getField("MyProjectOther3").setValue(RMBCsv.getField("Other3").getValue());
				RRough.getField("MyProjectCommentNo").setValue(RMBCsv.getField("CommentNo").getValue());

				if (RMBCsv.getField("Affiliation").getValue().toString().equals("")) {
					RRough.getField("CommenterCo").setValue(RMBCsv.getField("Style").getValue());
				} else {
					RRough.getField("CommenterCo").setValue(RMBCsv.getField("Affiliation").getValue());
				}

				if (Strings.len(RMBCsv.getField("SubClause").getValue().toString()) > 0) {

					if (Strings.find(1, RMBCsv.getField("SubClause").getValue().toString(), ".") > 0) {
						strTemp = Strings.left(RMBCsv.getField("SubClause").getValue().toString(), Strings.find(1, RMBCsv.getField("SubClause").getValue().toString(), ".") - 1);

						RRough.getField("Clause").setValue(new Variant(Strings.right(strTemp, Strings.len(strTemp) - Strings.find(1, strTemp, " "))));

					} else if (Strings.find(1, RMBCsv.getField("SubClause").getValue().toString(), "-") > 0) {
						strTemp = Strings.left(RMBCsv.getField("SubClause").getValue().toString(), Strings.find(1, RMBCsv.getField("SubClause").getValue().toString(), "-") - 1);

						RRough.getField("Clause").setValue(new Variant(Strings.right(strTemp, Strings.len(strTemp) - Strings.find(1, strTemp, " "))));

					} else {

						RRough.getField("Clause").setValue(RMBCsv.getField("SubClause").getValue());
					}
				} else {
					RRough.getField("Clause").setValue(new Variant(""));
					RRough.getField("SubClause").setValue(new Variant("0"));
				}

				while (Strings.find(1, RRough.getField("Clause").getValue().toString(), "0") == 1)
				{
					RRough.getField("Clause").setValue(new Variant(Strings.right(RRough.getField("Clause").getValue().toString(), Strings.len(RRough.getField("Clause").getValue().toString()) - 1)));
				};


				RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Clause", (RRough.getField("SubClause").getValue()))));
				RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Ann", (RRough.getField("SubClause").getValue()))));
				RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Figure", (RRough.getField("SubClause").getValue()))));
				RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Fig", (RRough.getField("SubClause").getValue()))));
				RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Equation", (RRough.getField("SubClause").getValue()))));
				RRough.getField("SubClause").setValue(new Variant(clearSubClauseText("Eqn", (RRough.getField("SubClause").getValue()))));

				if (Strings.find(1, RRough.getField("Clause").getValue().toString(), "Fig") > 0) {
					RRough.getField("Clause").setValue(new Variant("Figure"));
				}
				if (Strings.find(1, RRough.getField("Clause").getValue().toString(), "Tab") > 0) {
					RRough.getField("Clause").setValue(new Variant("Table"));
				}
				if (Strings.find(1, RRough.getField("Clause").getValue().toString(), "Page") > 0) {
					RRough.getField("Clause").setValue(new Variant("Page"));
				}

				RRough.getField("Clause").setValue(Common_utilities.cMyProjectCleanLeading(RRough.getField("Clause").getValue()));
				RRough.getField("SubClause").setValue(Common_utilities.cMyProjectCleanLeading(RRough.getField("SubClause").getValue()));

				if (Strings.len(RRough.getField("Clause").getValue().toString()) == 0) {
					RRough.getField("Clause").setValue(new Variant("0"));
					RRough.getField("SubClause").setValue(new Variant("0"));
				}

				RRough.getField("Clause").setValue(new Variant(Common_utilities.cAddLeadingZero(RRough.getField("Clause").getValue())));

					if ((RMBCsv.getField("MustBeSatisfied").getValue().toString().equals("Yes") )||(RMBCsv.getField("MustBeSatisfied").getValue().toString().equals("No") ))
					{


						if (RMBCsv.getField("Category").getValue().toString().equals("Editorial"))
						{
							RRough.getField("CommentType").setValue(new Variant("E"));
							if (RMBCsv.getField("MustBeSatisfied").getValue().toString().equals("Yes"))
							{
								RRough.getField("CommentType").setValue(new Variant("ER"));
							}
						}
						else
						{
							if (RMBCsv.getField("Category").getValue().toString().equals("Technical"))
							{
								RRough.getField("CommentType").setValue(new Variant("T"));
								if (RMBCsv.getField("MustBeSatisfied").getValue().toString().equals("Yes"))
								{
									RRough.getField("CommentType").setValue(new Variant("TR"));
								}
							}
							else
							{
								if (RMBCsv.getField("Category").getValue().toString().equals("General"))
								{
									RRough.getField("CommentType").setValue(new Variant("G"));
									if (RMBCsv.getField("MustBeSatisfied").getValue().toString().equals("Yes"))
									{
										RRough.getField("CommentType").setValue(new Variant("GR"));
									}
								}
								else
								{
									if (Strings.len(RMBCsv.getField("Category").getValue().toString()) > 0)
									{
										FileOpen.MsgLog("Comment " + RMBCsv.getField("CommentNo").getValue() + " (CSV record " + mCount + ") 'Comment Category' field reads '" + RMBCsv.getField("Category").getValue() + "." + strCR + "The 'Comment Category' field can only read 'Editorial', 'Technical' or 'General'");
									}
									else
									{
										FileOpen.MsgLog("Comment " + RMBCsv.getField("CommentNo").getValue() + " (CSV record " + mCount + ") 'Comment Category' field is empty");
									}
								}
							}
						}
					}
					else
					{
						if (Strings.len(RMBCsv.getField("MustBeSatisfied").getValue().toString()) > 0)
						{
							FileOpen.MsgLog("Comment " + RMBCsv.getField("CommentNo").getValue() + " (CSV record " + mCount + ") 'Must be Satisfied' field reads '" + RMBCsv.getField("MustBeSatisfied").getValue() + "." + strCR + "The 'Must be Satisfied' field can only be 'Yes' or 'No'");
						}
						else
						{
							FileOpen.MsgLog("Comment " + RMBCsv.getField("CommentNo").getValue() + " (CSV record " + mCount + ") 'Must be Satisfied' field is empty");
						}

					}

				RRough.getField("Comment").setValue(Common_utilities.cMyProjectScrub(RMBCsv.getField("Comment").getValue()));
				RRough.getField("SuggestedRemedy").setValue(Common_utilities.cMyProjectScrub(RMBCsv.getField("ProposedChange").getValue()));

					RRough.getField("CommentStatus").setValue(new Variant("X"));
					RRough.getField("ResponseStatus").setValue(new Variant("O"));
					RRough.getField("Response").setValue(new Variant(""));

					if (resFromMyProject)
					{
						strTemp = Common_utilities.cMyProjectScrub(RMBCsv.getField("DispositionDetail").getValue()).toString();

						if (Strings.len(RMBCsv.getField("DispositionStatus").getValue().toString()) > 0)
						{
							// Drop an existing disposition prefix; it is rebuilt from DispositionStatus below
							if (Strings.find(1, strTemp, "REJECT.") == 1)
							{
								strTemp = Strings.right(strTemp, Strings.len(strTemp) - Strings.len("REJECT."));
								strTemp = Strings.trimLeft(strTemp);
							}
							else if (Strings.find(1, strTemp, "ACCEPT IN PRINCIPLE.") == 1)
							{
								strTemp = Strings.right(strTemp, Strings.len(strTemp) - Strings.len("ACCEPT IN PRINCIPLE."));
								strTemp = Strings.trimLeft(strTemp);
							}
							else if (Strings.find(1, strTemp, "ACCEPT.") == 1)
							{
								strTemp = Strings.right(strTemp, Strings.len(strTemp) - Strings.len("ACCEPT."));
								strTemp = Strings.trimLeft(strTemp);
							}

							while ((Strings.find(1, strTemp, " ") == 1) || (Strings.find(1, strTemp, String.valueOf('\r')) == 1) || (Strings.find(1, strTemp, String.valueOf('\n')) == 1))
							{
								strTemp = Strings.right(strTemp, Strings.len(strTemp) - 1);
							}

							if (Strings.len(strTemp) > 0)
							{
								strTemp = strCR + strCR + strTemp;
							}

							if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Agree"))
							{
								strTemp = "ACCEPT." + strTemp;
							}
							else if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Accepted"))
							{
								strTemp = "ACCEPT." + strTemp;
							}
							else if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Principle"))
							{
								strTemp = "ACCEPT IN PRINCIPLE." + strTemp;
							}
							else if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Revised"))
							{
								strTemp = "ACCEPT IN PRINCIPLE." + strTemp;
							}
							else if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Disagree"))
							{
								strTemp = "REJECT." + strTemp;
							}
							else if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Rejected"))
							{
								strTemp = "REJECT." + strTemp;
							}
							else if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Out of scope"))
							{
								strTemp = "REJECT. OUT OF SCOPE." + strTemp;
							}
							else if (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Unresolvable"))
							{
								strTemp = "REJECT. UNRESOLVABLE." + strTemp;
							}
							else
							{
								strTemp = RMBCsv.getField("DispositionStatus").getValue() + strTemp;
							}

							if ((RMBCsv.getField("DispositionStatus").getValue().toString().equals("Agree")) || (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Accepted")) || (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Principle")) || (RMBCsv.getField("DispositionStatus").getValue().toString().equals("Revised")))
							{
								RRough.getField("CommentStatus").setValue(new Variant("A"));

							}
							else
							{
								RRough.getField("CommentStatus").setValue(new Variant("R"));

							}

							RRough.getField("ResponseStatus").setValue(new Variant("C"));

						}

						RRough.getField("Response").setValue(new Variant(strTemp));
					}

				if (Strings.len(RMBCsv.getField("Date").getValue().toString()) > 0) {
					RRough.getField("CreateDate").setValue(new Variant(Strings.left(Common_utilities.cMyProjectCleanLeading(RMBCsv.getField("Date").getValue()).toString(), Strings.find(1, Common_utilities.cMyProjectCleanLeading(RMBCsv.getField("Date").getValue()).toString(), " "))));
				} else {
					FileOpen.MsgLog("Comment " + RMBCsv.getField("CommentNo").getValue() + " (CSV record " + mCount + ") 'Date' field is empty");
				}
				RRough.getField("LastModDate").setValue(new Variant(new Date()));

				if (!RRough.getField("MyProjectFile").getValue().toString().equals("")) {
					RRough.getField("Comment").setValue(new Variant("*** Comment submitted with the file " + RRough.getField("MyProjectFile").getValue() + " attached ***" + strCR + strCR + RRough.getField("Comment").getValue()));
				}

				values = DoCmd.joinArrayEscape(DoCmd.getValues(RRough.getFields()), ",", "'");

				CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");

				mCount += 1;

				RMBCsv.moveNext();
			}
			RMBCsv.close();
			RRough.close();

			CommentTool2.dbCon.executeSQL("DELETE FROM DatabaseMyProjectCsv WHERE " + 1);

			this.setCursor(null);
			pbar.close();
			FileOpen.MsgLog(mCount + " records merged into Rough table");
			return cMyProjectCSVAppToRough;
		} catch (Exception e) {
			this.setCursor(null);
			Err.set(e, "cMyProjectCSVAppToRough");
		}
		return cMyProjectCSVAppToRough;
	}
	// Removes strToRemove when the text starts with it
	private String clearSubClauseText(String strToRemove, Variant strInString)
	{

		String clearSubClauseText = "";
		try {
			if (Strings.find(1, strInString.toString(), strToRemove) == 1)
			{
				clearSubClauseText = Strings.right(strInString.toString(), Strings.len(strInString.toString()) - ((Strings.len(strToRemove) - 1) + Strings.find(1, strInString.toString(), strToRemove)));
			}
			else
			{
				clearSubClauseText = strInString.toString();
			}

			return clearSubClauseText;
		} catch (Exception e) {
			Err.set(e, "clearSubClauseText");
		}
		return clearSubClauseText;
	}
}
