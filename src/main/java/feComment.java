/*
 * Shows the Comment text of a Main-table row in a large editable box, beside its read-only
 * CommentID. Both are bound to the hidden Data1 control over the SQLite database at
 * CommentTool2.dbURL. initialize builds the controls, attaches listeners, then calls Form_Update,
 * which loads SELECT * FROM Main through SetRecordSource. Data change events on that recordset
 * refresh Data1's position caption. Save and Close writes the record, refreshes the screen from
 * CommentTool2.getfScreen() using its current CommentID, and unloads the form returned by
 * CommentTool2.getfeComment().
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

public class feComment extends JForm implements ActionListener, TextListener, DataBound
{

	public TextBox CommentID = new TextBox();
	public Data Data1 = new Data();
	public MultiLineTextBox Comment = new MultiLineTextBox("", 0, 0);
	public CommandButton cmdCommentSaveAndExit = new CommandButton();
	public VbLabel Label0 = new VbLabel();

	public void initialize()
	{
		if (initialized)
			return;
		try
		{
			setLayout(null);
			setName("feComment");
			setTitle("Comment");
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			setFormLocation(65, 84);
			setSize(989, 672);
			setFormSize(989, 672);
			Comment.setName("Comment");
			add(Comment);
			Comment.setVisible(true);
			Comment.setEnabled(true);
			Comment.setRequestFocusEnabled(true);
			Comment.setTabOrder(0);
			Comment.setDataField("Comment");
			Comment.setDataSource(Data1);
			Comment.setEditable(true);
			Comment.setScrollBarPolicy(2);
			Comment.setForeground(Color.black);
			Comment.setLocation(0, 44);
			Comment.setSize(989, 628);
			Comment.setFont(new Font("SansSerif", Font.PLAIN, 21));
			Label0.setName("Label0");
			add(Label0);
			Label0.setVisible(true);
			Label0.setText("Comment text for Comment:");
			Label0.setForeground(Color.black);
			Label0.setOutline3D(false);
			Label0.setOutlined(false);
			Label0.setOpaque(false);
			Label0.setHorizontalAlignment(SwingConstants.LEFT);
			Label0.setLabelFor(Comment);
			Label0.setLocation(0, 0);
			Label0.setSize(348, 40);
			Label0.setFont(new Font("SansSerif", Font.PLAIN, 21));
			CommentID.setName("CommentID");
			add(CommentID);
			CommentID.setVisible(true);
			CommentID.setEnabled(true);
			CommentID.setRequestFocusEnabled(true);
			CommentID.setTabOrder(1);
			CommentID.setDataField("CommentID");
			CommentID.setDataSource(Data1);
			// CommentID is displayed but cannot be typed into, so only the Comment text is edited
			// here.
			CommentID.setEditable(false);
			CommentID.setBackground(Color.lightGray);
			CommentID.setForeground(Color.black);
			CommentID.setHorizontalAlignment(SwingConstants.LEFT);
			CommentID.setLocation(349, 0);
			CommentID.setSize(113, 40);
			CommentID.setFont(new Font("SansSerif", Font.PLAIN, 21));
			cmdCommentSaveAndExit.setName("cmdCommentSaveAndExit");
			add(cmdCommentSaveAndExit);
			cmdCommentSaveAndExit.setVisible(true);
			cmdCommentSaveAndExit.setEnabled(true);
			cmdCommentSaveAndExit.setRequestFocusEnabled(true);
			cmdCommentSaveAndExit.setTabOrder(2);
			cmdCommentSaveAndExit.setText("Save and Close");
			cmdCommentSaveAndExit.setDefaultButton(false);
			cmdCommentSaveAndExit.setLocation(846, 11);
			cmdCommentSaveAndExit.setSize(102, 23);
			cmdCommentSaveAndExit.setFont(new Font("SansSerif", Font.PLAIN, 10));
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
			// Data1 connects with the SQLite JDBC driver and no user or password. SetRecordSource
			// uses the same URL and driver when it has to reconnect.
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
			Err.set(e, "feComment");
		}

		if (!unloaded)
			enableEvents();
		super.initialize();
		initialized = true;
		// The recordset is opened only after the controls and listeners exist and the form is
		// marked initialized.
		Form_Update(0);
	}

	/**
	 * Reloads the whole Main table whatever Cancel holds.
	 */
	public void Form_Update(int Cancel)
	{

		try
		{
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
			// A new connection is opened only when Data1's current one is not connected. Data1's
			// recordset is then replaced with one opened from rs, and the control is repainted.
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

	private void Data1_MoveComplete(int adReason, AdoError pError, int adStatus, Recordset recordset)
	{
		try
		{
			// The caption shows the position within the count. For example, the third of 12 rows
			// gives "3 of 12".
			Data1.setCaption(recordset.getAbsolutePosition() + " of " + recordset.getRecordCount());
		}
		catch (Exception ex)
		{
			Err.set(ex, "Data1_MoveComplete");
		}
	}

	public void cmdCommentSaveAndExit_Click()
	{
		try
		{
			// The CommentID is read from the main screen's current record before saving, and after
			// the save it is passed to that screen's Form_Update.
			int recno = CommentTool2.getfScreen().Data1.getRecordset().getField("CommentID").getValue().toInt();
			// Commits the edits to this form's current row through its recordset.
			Data1.getRecordset().update();
			CommentTool2.getfScreen().Form_Update(recno);
			Application.getCurrent().unload(CommentTool2.getfeComment());
		}
		catch (Exception ex)
		{
			// Any failure in reading, saving or refreshing is recorded and shown, and the form stays
			// open with the edits.
			Err.set(ex, "cmdCommentSaveAndExit_Click");
			JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getDescription());
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == cmdCommentSaveAndExit)
		{
			cmdCommentSaveAndExit_Click();
		}
	}

	public void dataChanged(DataChangeEvent e)
	{
		// Only events from this form's own recordset are forwarded, passing the change type as the
		// reason and 1 as the status.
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
		// Data1 notifies this form through dataChanged. Text changes in Comment reach
		// textValueChanged, which does nothing.
		Data1.addDataBound(this);
		Comment.addTextListener(this);
		cmdCommentSaveAndExit.addActionListener(this);
	}
}
