/*
 * Shows a text box bound to the AdditionalFilter column of the Globals table in the SQLite
 * database. initialize lays out the box and a hidden Data1 control, connects Data1 through
 * CommentTool2.dbURL with the SQLite JDBC driver, and binds the box to it. Form_Update later
 * reruns the same query through SetRecordSource, which reconnects first if the connection has
 * closed. Form_Filter turns down every filter request by setting its Cancel flag.
 */
import diamondedge.ado.Connection;
import diamondedge.util.Err;
import diamondedge.util.Variant;
import diamondedge.vb.Data;
import diamondedge.vb.JForm;
import diamondedge.vb.TextBox;

import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.SwingConstants;

public class ctlfAdditionalFilter extends JForm {

		/**
		 * Data control that holds the connection and recordset the text box reads and writes.
		 */
		public Data Data1 = new Data();
		/**
		 * Shows and edits the AdditionalFilter column of the Globals row that Data1 currently
		 * holds.
		 */
		public TextBox ProjectDraft = new TextBox();
		
		//*********************************************************************************************************
		//* FORM ctlfAdditionalFilter.java
		//*
		// Text box bound to the AdditionalFilter field of the Globals table.
		//*********************************************************************************************************
		
		@Override
		public void initialize() {
			// Only the first call builds the form; later calls return here at once.
			if (initialized) return;
				try {			
					setLayout(null);
					setName("ctlfAdditionalFilter");
					setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
					setSize(377,16);
					setFormSize(377,16);
		
					// ****************************************************************************************************
					// * TEXTBOX [AdditionalFilter]
					// ****************************************************************************************************
	
					ProjectDraft.setName("ProjectDraft");
					add(ProjectDraft);
					ProjectDraft.setVisible(true);
					ProjectDraft.setEnabled(true);
					ProjectDraft.setRequestFocusEnabled(true);
					ProjectDraft.setTabOrder(0);
					// Binds the box to the AdditionalFilter column of whichever record Data1
					// currently holds.
					ProjectDraft.setDataField("AdditionalFilter");
					ProjectDraft.setDataSource(Data1);
					ProjectDraft.setEditable(true);
					ProjectDraft.setBackground(SystemColor.window);
					ProjectDraft.setForeground(SystemColor.windowText);
					ProjectDraft.setHorizontalAlignment(SwingConstants.LEFT);
					ProjectDraft.setLocation(0, 0);
					ProjectDraft.setSize(377,16);
					ProjectDraft.setFont(new Font("SansSerif",Font.PLAIN,10));
				
					// ****************************************************************************************************
					// * DATACONTROL Data1
					// ****************************************************************************************************
	
					Data1.setName("Data1");
					add(Data1);
					Data1.setCaption("Data1");
					Data1.setConnectionTimeout(15);
					Data1.setCommandTimeout(30);
					Data1.setCursorType(3);
					Data1.setLockType(3);
					Data1.setCommandType(1);
					Data1.setMaxRecords(0);
					Data1.setBOFAction(0);
					Data1.setEOFAction(0);
		
					Data1.setConnectionString(CommentTool2.dbURL, null, null, "org.sqlite.JDBC"); // Connect to the SQLite db
		
					Data1.setEnabled(true);
					Data1.setUserName("");
					Data1.setPassword("");
					Data1.setRecordSource("SELECT * FROM Globals");
					Data1.showAddNewButton(false);
					// Data1 is hidden, so the text box is the only visible control on the form.
					Data1.setVisible(false);
					Data1.setLocation(0, -6);
					Data1.setSize(180, 22);
					
					// Called last, once Data1's connection and record source are both set.
					Data.initControls(Data1);
					
			}
			catch (Exception e) {
					// Any setup failure is recorded under this form's name and not rethrown, so
					// the steps below still run.
					Err.set(e,"ctlfAdditionalFilter");
			}
			// enableEvents is empty here, so the form registers no listeners.
			if (!unloaded)enableEvents();
			super.initialize();
			initialized = true;
		}
		
		//*********************************************************************************************************
		//* Form_Update
		//*********************************************************************************************************
		
		public void Form_Update(int Cancel) {
			try {
					// Reruns the same Globals query so the box shows the currently stored value;
					// the Cancel argument is not read.
					SetRecordSource("SELECT * FROM Globals");
				
			}
			catch (Exception e) {
					Err.set(e,"Form_Update");
			}
		}	
		
		//*********************************************************************************************************
		//* SetRecordSource
		//*********************************************************************************************************
		
		public void SetRecordSource(String rs) {
			try {
					// Reconnects only when the existing connection reports it is closed, using the
					// same URL and SQLite driver as initialize.
					if (!Data1.getConnection().isConnected())
						Data1.setConnection(Connection.openConnection(CommentTool2.dbURL, null, null, "org.sqlite.JDBC")); // Reconnect SQLite
					Data1.setCommandType(1);
					// Opens a new recordset for rs on Data1's connection and gives it to Data1,
					// replacing the one the box was bound to.
					Data1.setRecordset(Data1.getConnection().openRecordset(rs, 3, 0));
					Data1.repaint();
			}
			catch (Exception e) {
					// If opening the recordset fails, the error is recorded and Data1 keeps the
					// recordset it had.
					Err.set(e,"SetRecordSource");
			}
		}
		
		//*********************************************************************************************************
		//* Form_Filter
		//*********************************************************************************************************
		
		public void Form_Filter(Variant Cancel, int FilterType) {
			try {
					// Sets Cancel to true on every call, so each filter request sent to this form
					// is refused; FilterType is ignored.
					Cancel.set(true);
			}
			catch (Exception e) {
					Err.set(e,"Form_Filter");
			}
		}
		
		//*********************************************************************************************************
		//* EVENTS 
		//*********************************************************************************************************
		
		public void enableEvents() {
		}
}
