/*
 * Edits the Response text of a Main-table row, shown beside its read-only CommentID, together with
 * an Implemented field that only editors see. Every box is bound to the hidden Data1 control over
 * the SQLite database at CommentTool2.dbURL. initialize builds the controls, registers listeners
 * and calls Form_Update, which sets the visibility of the editor-only controls and loads SELECT *
 * FROM Main through SetRecordSource. The Yes and No buttons fill the Implemented box. Save and
 * Close writes the record, refreshes the screen from CommentTool2.getfScreen() and unloads the
 * form from CommentTool2.getfeResponse().
 */
import diamondedge.ado.AdoError;
import diamondedge.ado.Connection;
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.vb.Application;
import diamondedge.vb.CommandButton;
import diamondedge.vb.Data;
import diamondedge.vb.DataBound;
import diamondedge.vb.DataChangeEvent;
import diamondedge.vb.JForm;
import diamondedge.vb.MultiLineTextBox;
import diamondedge.vb.Screen;
import diamondedge.vb.TextBox;
import diamondedge.vb.VbLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

public class feResponse extends JForm implements ActionListener, TextListener, DataBound
{

	public TextBox Implemented = new TextBox();
	public TextBox CommentID = new TextBox();
	public Data Data1 = new Data();
	public MultiLineTextBox Response = new MultiLineTextBox("", 0, 0);
	public CommandButton cmdImplementedNo = new CommandButton();
	public VbLabel Label276 = new VbLabel();
	public CommandButton cmdImplementedYes = new CommandButton();
	public CommandButton cmdResponseSaveAndExit = new CommandButton();
	public VbLabel Label0 = new VbLabel();

	public void initialize()
	{
		// A second call returns at once, so controls are never added or listened to twice.
		if (initialized)
			return;
		try
		{
			setLayout(null);
			setName("feResponse");
			setTitle("Comment response");
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			setFormLocation(65, 84);
			setSize(989, 672);
			setFormSize(989, 672);
			Response.setName("Response");
			add(Response);
			Response.setVisible(true);
			Response.setEnabled(true);
			Response.setRequestFocusEnabled(true);
			Response.setTabOrder(0);
			Response.setDataField("Response");
			Response.setDataSource(Data1);
			Response.setEditable(true);
			Response.setScrollBarPolicy(2);
			Response.setForeground(Color.black);
			Response.setLocation(0, 44);
			Response.setSize(989, 628);
			Response.setFont(new Font("SansSerif", Font.PLAIN, 21));
			Label0.setName("Label0");
			add(Label0);
			Label0.setVisible(true);
			Label0.setText("Response to Comment:");
			Label0.setForeground(Color.black);
			Label0.setOutline3D(false);
			Label0.setOutlined(false);
			Label0.setOpaque(false);
			Label0.setHorizontalAlignment(SwingConstants.RIGHT);
			Label0.setLabelFor(Response);
			Label0.setLocation(0, 0);
			Label0.setSize(291, 40);
			Label0.setFont(new Font("SansSerif", Font.PLAIN, 21));
			CommentID.setName("CommentID");
			add(CommentID);
			CommentID.setVisible(true);
			CommentID.setEnabled(true);
			CommentID.setRequestFocusEnabled(true);
			CommentID.setTabOrder(1);
			CommentID.setDataField("CommentID");
			CommentID.setDataSource(Data1);
			CommentID.setEditable(false);
			CommentID.setBackground(Color.lightGray);
			CommentID.setForeground(Color.black);
			CommentID.setHorizontalAlignment(SwingConstants.LEFT);
			CommentID.setLocation(294, 0);
			CommentID.setSize(113, 40);
			CommentID.setFont(new Font("SansSerif", Font.PLAIN, 21));
			Label276.setName("Label276");
			add(Label276);
			Label276.setVisible(true);
			Label276.setText("Implemented:");
			Label276.setForeground(Color.black);
			Label276.setOutline3D(false);
			Label276.setOutlined(false);
			Label276.setOpaque(false);
			Label276.setHorizontalAlignment(SwingConstants.RIGHT);
			Label276.setLabelFor(Implemented);
			Label276.setLocation(520, 15);
			Label276.setSize(72, 20);
			Label276.setFont(new Font("SansSerif", Font.PLAIN, 10));
			Implemented.setName("Implemented");
			add(Implemented);
			Implemented.setVisible(true);
			Implemented.setEnabled(true);
			Implemented.setRequestFocusEnabled(true);
			// Tab order runs Yes (2), Implemented (3), No (4), so focus reaches the Yes button
			// before the box it fills.
			Implemented.setTabOrder(3);
			Implemented.setDataField("Implemented");
			Implemented.setDataSource(Data1);
			// The box stays editable, so a value can also be typed directly instead of using the
			// Yes or No buttons.
			Implemented.setEditable(true);
			Implemented.setForeground(Color.black);
			Implemented.setHorizontalAlignment(SwingConstants.LEFT);
			Implemented.setLocation(595, 15);
			Implemented.setSize(30, 19);
			Implemented.setFont(new Font("SansSerif", Font.PLAIN, 10));
			cmdImplementedYes.setName("cmdImplementedYes");
			add(cmdImplementedYes);
			cmdImplementedYes.setVisible(true);
			cmdImplementedYes.setEnabled(true);
			cmdImplementedYes.setRequestFocusEnabled(true);
			cmdImplementedYes.setTabOrder(2);
			cmdImplementedYes.setText("Yes");
			cmdImplementedYes.setDefaultButton(false);
			cmdImplementedYes.setLocation(641, 15);
			cmdImplementedYes.setSize(33, 18);
			cmdImplementedYes.setFont(new Font("SansSerif", Font.PLAIN, 10));
			cmdImplementedNo.setName("cmdImplementedNo");
			add(cmdImplementedNo);
			cmdImplementedNo.setVisible(true);
			cmdImplementedNo.setEnabled(true);
			cmdImplementedNo.setRequestFocusEnabled(true);
			cmdImplementedNo.setTabOrder(4);
			cmdImplementedNo.setText("No");
			cmdImplementedNo.setDefaultButton(false);
			cmdImplementedNo.setLocation(677, 15);
			cmdImplementedNo.setSize(33, 18);
			cmdImplementedNo.setFont(new Font("SansSerif", Font.PLAIN, 10));
			cmdResponseSaveAndExit.setName("cmdResponseSaveAndExit");
			add(cmdResponseSaveAndExit);
			cmdResponseSaveAndExit.setVisible(true);
			cmdResponseSaveAndExit.setEnabled(true);
			cmdResponseSaveAndExit.setRequestFocusEnabled(true);
			cmdResponseSaveAndExit.setTabOrder(5);
			cmdResponseSaveAndExit.setText("Save and Close");
			cmdResponseSaveAndExit.setDefaultButton(false);
			cmdResponseSaveAndExit.setLocation(846, 11);
			cmdResponseSaveAndExit.setSize(102, 23);
			cmdResponseSaveAndExit.setFont(new Font("SansSerif", Font.PLAIN, 10));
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
			Data1.setConnectionString(CommentTool2.dbURL, null, null, "org.sqlite.JDBC");
			Data1.setEnabled(true);
			Data1.setUserName("");
			Data1.setPassword("");
			Data1.setRecordSource("SELECT * FROM Main");
			Data1.showAddNewButton(false);
			Data1.setVisible(false);
			Data1.setLocation(0, 630);
			Data1.setSize(180, 22);
			Data.initControls(Data1);
		}
		catch (Exception e)
		{
			// Layout errors are recorded under the form's name, but listeners, initialized and
			// Form_Update still run afterwards.
			Err.set(e, "feResponse");
		}

		if (!unloaded)
			enableEvents();
		super.initialize();
		initialized = true;
		// Editor-only visibility and the recordset are set only after the form is fully
		// initialized.
		Form_Update(0);
	}

	public void Form_Update(int Cancel)
	{

		try
		{
			// set implemented box visible or hidden depending on if we are an editor
			if (Common_utilities.cGetEditorControls())
			{

				// These controls are reached through CommentTool2.getfeResponse() rather than
				// this, so the change applies to whichever instance that accessor returns.
				CommentTool2.getfeResponse().cmdImplementedNo.setVisible(true);
				CommentTool2.getfeResponse().cmdImplementedYes.setVisible(true);
				CommentTool2.getfeResponse().Implemented.setVisible(true);
				CommentTool2.getfeResponse().Label276.setVisible(true);

			}
			else
			{

				// Non-editors see neither the Implemented box, its label, nor the Yes and No
				// buttons, although the box stays bound to Data1.
				CommentTool2.getfeResponse().cmdImplementedNo.setVisible(false);
				CommentTool2.getfeResponse().cmdImplementedYes.setVisible(false);
				CommentTool2.getfeResponse().Implemented.setVisible(false);
				CommentTool2.getfeResponse().Label276.setVisible(false);
			}
			// The record source is reloaded for editors and non-editors alike.
			SetRecordSource("SELECT * FROM Main");
		}
		catch (Exception ex)
		{
			Err.set(ex, "Form_Update");
		}
	}

	public void SetRecordSource(String rs)
	{
		try
		{
			// Reconnects with the same URL and SQLite driver only when Data1 has lost its
			// connection. It then swaps in a recordset opened from rs and repaints.
			if (!Data1.getConnection().isConnected())
				Data1.setConnection(Connection.openConnection(CommentTool2.dbURL, null, null, "org.sqlite.JDBC"));
			Data1.setCommandType(1);
			Data1.setRecordset(Data1.getConnection().openRecordset(rs, 3, 0));
			Data1.repaint();
		}
		catch (Exception ex)
		{
			Err.set(ex, "SetRecordSource");
		}
	}

	public void Form_Error(int DataErr, int Response)
	{
		try
		{
			String strMsg = "";

			if (Err.getError().getNumber() != 0)
			{
				strMsg = "Test - " + Err.getError().getNumber();
				JOptionPane.showMessageDialog(Screen.getActiveControl(), strMsg);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "Form_Error");
		}
	}

	private void Data1_MoveComplete(int adReason, AdoError pError, int adStatus, Recordset recordset)
	{
		try
		{
			// The caption pairs position and count. For example, the fifth of 40 rows reads "5 of
			// 40".
			Data1.setCaption(recordset.getAbsolutePosition() + " of " + recordset.getRecordCount());
		}
		catch (Exception ex)
		{
			Err.set(ex, "Data1_MoveComplete");
		}
	}

	private void cmdImplementedNo_Click()
	{
		try
		{
			// Only the text of the Implemented box changes here. Save and Close is where update()
			// is called on the recordset.
			Implemented.setText("No");
		}
		catch (Exception ex)
		{
			Err.set(ex, "cmdImplementedNo_Click");
		}
	}

	private void cmdImplementedYes_Click()
	{
		try
		{
			// Works like the No button but writes "Yes" into the same box.
			Implemented.setText("Yes");
		}
		catch (Exception ex)
		{
			Err.set(ex, "cmdImplementedYes_Click");
		}
	}

	public void cmdResponseSaveAndExit_Click()
	{

		try
		{

			// The main screen's current CommentID is captured first, then this form's row is
			// updated, then the main screen is reloaded with that id. This order reads the id
			// before anything is changed.
			int recno = CommentTool2.getfScreen().Data1.getRecordset().getField("CommentID").getValue().toInt();
			Data1.getRecordset().update();

			CommentTool2.getfScreen().Form_Update(recno);

			Application.getCurrent().unload(CommentTool2.getfeResponse());
		}
		catch (Exception ex)
		{
			// On any exception the error is recorded and shown, and the form stays open with the
			// edits.
			Err.set(ex, "cmdResponseSaveAndExit_Click");
			JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getDescription());
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		// Dispatches by source to the three button handlers; any other source is ignored.
		if (e.getSource() == cmdImplementedNo)
		{
			cmdImplementedNo_Click();
		}
		else if (e.getSource() == cmdImplementedYes)
		{
			cmdImplementedYes_Click();
		}
		else if (e.getSource() == cmdResponseSaveAndExit)
		{
			cmdResponseSaveAndExit_Click();
		}
	}

	public void dataChanged(DataChangeEvent e)
	{
		// Events from any recordset other than Data1's own are dropped. Matching ones pass their
		// change type as the reason and 1 as the status.
		if (e.getRecordset() == Data1.getRecordset())
		{
			Data1_MoveComplete(e.getChangeType(), null, 1, e.getRecordset());
		}
	}

	public void textValueChanged(TextEvent e)
	{
	}

	public void enableEvents()
	{
		// Data1 reports changes through dataChanged, and all three buttons share actionPerformed.
		// Text changes in Response reach textValueChanged, which does nothing.
		Data1.addDataBound(this);
		Response.addTextListener(this);
		cmdImplementedNo.addActionListener(this);
		cmdImplementedYes.addActionListener(this);
		cmdResponseSaveAndExit.addActionListener(this);
	}
}
