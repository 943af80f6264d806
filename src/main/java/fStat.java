/*
 * Shows one record at a time from the Main table of the SQLite database at CommentTool2.dbURL as a
 * column of labelled, editable text boxes, all bound to the Data1 navigator. initialize lays out
 * thirteen label and field pairs and configures Data1's connection and query. Form_Update reloads
 * the whole table through SetRecordSource, which reopens the connection when needed and swaps in a
 * new recordset. enableEvents registers the form with Data1 as a DataBound. dataChanged then
 * rewrites the navigator caption with the record position and count, but only for events on
 * Data1's current recordset.
 */
import diamondedge.ado.AdoError;
import diamondedge.ado.Connection;
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.vb.Data;
import diamondedge.vb.DataBound;
import diamondedge.vb.DataChangeEvent;
import diamondedge.vb.JForm;
import diamondedge.vb.MultiLineTextBox;
import diamondedge.vb.TextBox;
import diamondedge.vb.VbLabel;

import java.awt.Color;
import java.awt.Font;

import javax.swing.SwingConstants;

public class fStat extends JForm implements DataBound {
	public TextBox ResponseStatus = new TextBox();
	public VbLabel Label19 = new VbLabel();
	public VbLabel Label3 = new VbLabel();
	public TextBox CommentID = new TextBox();
	public MultiLineTextBox SuggestedRemedy = new MultiLineTextBox("", 0, 0);
	public TextBox Line = new TextBox();
	public VbLabel Label5 = new VbLabel();
	/**
	 * Data source shared by all thirteen bound fields. initialize gives it a connection string and
	 * query, and SetRecordSource later replaces its connection and recordset.
	 */
	public Data Data1 = new Data();
	public VbLabel Label7 = new VbLabel();
	public MultiLineTextBox Response = new MultiLineTextBox("", 0, 0);
	public TextBox CommenterName = new TextBox();
	public VbLabel Label9 = new VbLabel();
	public MultiLineTextBox Comment = new MultiLineTextBox("", 0, 0);
	public VbLabel Label21 = new VbLabel();
	public TextBox CommentType = new TextBox();
	public VbLabel Label11 = new VbLabel();
	public TextBox Topic = new TextBox();
	public VbLabel Label23 = new VbLabel();
	public VbLabel Label13 = new VbLabel();
	public VbLabel Label25 = new VbLabel();
	public TextBox Clause = new TextBox();
	public VbLabel Label15 = new VbLabel();
	public TextBox Subclause = new TextBox();
	public TextBox CommentStatus = new TextBox();
	public TextBox Page = new TextBox();
	public VbLabel Label17 = new VbLabel();
	public VbLabel Label1 = new VbLabel();

	
	/**
	 * Runs only once per instance because of the initialized flag. Each row repeats one pattern: a
	 * bound field is added and configured, then a label tied to it with setLabelFor. Data1 is
	 * configured last.
	 */
	public void initialize() {
		if (initialized)
			return;
		// An exception anywhere in this block skips the rest of it and is recorded by Err.set
		// under the form's name. enableEvents and super.initialize still run afterwards, so the
		// form can end up marked initialized with some controls missing.
		try {
			setLayout(null);
			setName("fStat");
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			setFormLocation(65, 84);
			setSize(812, 419);
			setFormSize(812, 419);
			CommentID.setName("CommentID");
			add(CommentID);
			CommentID.setVisible(true);
			CommentID.setEnabled(true);
			CommentID.setRequestFocusEnabled(true);
			// Tab order runs 0 to 12 in the same top-to-bottom order as the rows. Moving a row
			// means renumbering these values to keep keyboard focus in step with the layout.
			CommentID.setTabOrder(0);
			// Every bound field uses its own control name as its data field, so each name must
			// match a column in the SELECT * result from Main.
			CommentID.setDataField("CommentID");
			CommentID.setDataSource(Data1);
			CommentID.setEditable(true);
			CommentID.setForeground(Color.black);
			CommentID.setHorizontalAlignment(SwingConstants.LEFT);
			// Fields start at x=155 and are 655 wide, so they end at 810 inside the 812-wide form.
			// Labels start at x=24 and are 127 wide, so they end at 151, leaving a 4-pixel gap
			// before the fields.
			CommentID.setLocation(155, 24);
			CommentID.setSize(655, 24);
			// Style 0 is Font.PLAIN, so every control here uses plain 12-point SansSerif.
			CommentID.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label1.setName("Label1");
			add(Label1);
			Label1.setVisible(true);
			Label1.setText("CommentID:");
			// Every label uses this same color value, so a colour change must be repeated for all
			// thirteen labels.
			Label1.setForeground(new Color(2117001));
			Label1.setOutline3D(false);
			Label1.setOutlined(false);
			Label1.setOpaque(false);
			Label1.setHorizontalAlignment(SwingConstants.LEFT);
			Label1.setLabelFor(CommentID);
			Label1.setLocation(24, 24);
			Label1.setSize(127, 24);
			Label1.setFont(new Font("SansSerif", Font.PLAIN, 12));
			CommenterName.setName("CommenterName");
			add(CommenterName);
			CommenterName.setVisible(true);
			CommenterName.setEnabled(true);
			CommenterName.setRequestFocusEnabled(true);
			CommenterName.setTabOrder(1);
			CommenterName.setDataField("CommenterName");
			CommenterName.setDataSource(Data1);
			CommenterName.setEditable(true);
			CommenterName.setForeground(Color.black);
			CommenterName.setHorizontalAlignment(SwingConstants.LEFT);
			// Each row sits 29 pixels below the one above (24, 53, 82, and so on), which holds a
			// 24-high box plus a 5-pixel gap.
			CommenterName.setLocation(155, 53);
			CommenterName.setSize(655, 24);
			CommenterName.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label3.setName("Label3");
			add(Label3);
			Label3.setVisible(true);
			Label3.setText("CommenterName:");
			Label3.setForeground(new Color(2117001));
			Label3.setOutline3D(false);
			Label3.setOutlined(false);
			Label3.setOpaque(false);
			Label3.setHorizontalAlignment(SwingConstants.LEFT);
			Label3.setLabelFor(CommenterName);
			Label3.setLocation(24, 53);
			Label3.setSize(127, 24);
			Label3.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Clause.setName("Clause");
			add(Clause);
			Clause.setVisible(true);
			Clause.setEnabled(true);
			Clause.setRequestFocusEnabled(true);
			Clause.setTabOrder(2);
			Clause.setDataField("Clause");
			Clause.setDataSource(Data1);
			Clause.setEditable(true);
			Clause.setForeground(Color.black);
			Clause.setHorizontalAlignment(SwingConstants.LEFT);
			Clause.setLocation(155, 82);
			Clause.setSize(655, 24);
			Clause.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label5.setName("Label5");
			add(Label5);
			Label5.setVisible(true);
			Label5.setText("Clause:");
			Label5.setForeground(new Color(2117001));
			Label5.setOutline3D(false);
			Label5.setOutlined(false);
			Label5.setOpaque(false);
			Label5.setHorizontalAlignment(SwingConstants.LEFT);
			Label5.setLabelFor(Clause);
			Label5.setLocation(24, 82);
			Label5.setSize(127, 24);
			Label5.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Subclause.setName("Subclause");
			add(Subclause);
			Subclause.setVisible(true);
			Subclause.setEnabled(true);
			Subclause.setRequestFocusEnabled(true);
			Subclause.setTabOrder(3);
			Subclause.setDataField("Subclause");
			Subclause.setDataSource(Data1);
			Subclause.setEditable(true);
			Subclause.setForeground(Color.black);
			Subclause.setHorizontalAlignment(SwingConstants.LEFT);
			Subclause.setLocation(155, 111);
			Subclause.setSize(655, 24);
			Subclause.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label7.setName("Label7");
			add(Label7);
			Label7.setVisible(true);
			Label7.setText("Subclause:");
			Label7.setForeground(new Color(2117001));
			Label7.setOutline3D(false);
			Label7.setOutlined(false);
			Label7.setOpaque(false);
			Label7.setHorizontalAlignment(SwingConstants.LEFT);
			Label7.setLabelFor(Subclause);
			Label7.setLocation(24, 111);
			Label7.setSize(127, 24);
			Label7.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Page.setName("Page");
			add(Page);
			Page.setVisible(true);
			Page.setEnabled(true);
			Page.setRequestFocusEnabled(true);
			Page.setTabOrder(4);
			Page.setDataField("Page");
			Page.setDataSource(Data1);
			Page.setEditable(true);
			Page.setForeground(Color.black);
			Page.setHorizontalAlignment(SwingConstants.LEFT);
			Page.setLocation(155, 140);
			Page.setSize(655, 24);
			Page.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label9.setName("Label9");
			add(Label9);
			Label9.setVisible(true);
			Label9.setText("Page:");
			Label9.setForeground(new Color(2117001));
			Label9.setOutline3D(false);
			Label9.setOutlined(false);
			Label9.setOpaque(false);
			Label9.setHorizontalAlignment(SwingConstants.LEFT);
			Label9.setLabelFor(Page);
			Label9.setLocation(24, 140);
			Label9.setSize(127, 24);
			Label9.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Line.setName("Line");
			add(Line);
			Line.setVisible(true);
			Line.setEnabled(true);
			Line.setRequestFocusEnabled(true);
			Line.setTabOrder(5);
			Line.setDataField("Line");
			Line.setDataSource(Data1);
			Line.setEditable(true);
			Line.setForeground(Color.black);
			Line.setHorizontalAlignment(SwingConstants.LEFT);
			Line.setLocation(155, 169);
			Line.setSize(655, 24);
			Line.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label11.setName("Label11");
			add(Label11);
			Label11.setVisible(true);
			Label11.setText("Line:");
			Label11.setForeground(new Color(2117001));
			Label11.setOutline3D(false);
			Label11.setOutlined(false);
			Label11.setOpaque(false);
			Label11.setHorizontalAlignment(SwingConstants.LEFT);
			Label11.setLabelFor(Line);
			Label11.setLocation(24, 169);
			Label11.setSize(127, 24);
			Label11.setFont(new Font("SansSerif", Font.PLAIN, 12));
			CommentType.setName("CommentType");
			add(CommentType);
			CommentType.setVisible(true);
			CommentType.setEnabled(true);
			CommentType.setRequestFocusEnabled(true);
			CommentType.setTabOrder(6);
			CommentType.setDataField("CommentType");
			CommentType.setDataSource(Data1);
			CommentType.setEditable(true);
			CommentType.setForeground(Color.black);
			CommentType.setHorizontalAlignment(SwingConstants.LEFT);
			CommentType.setLocation(155, 198);
			CommentType.setSize(655, 24);
			CommentType.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label13.setName("Label13");
			add(Label13);
			Label13.setVisible(true);
			Label13.setText("CommentType:");
			Label13.setForeground(new Color(2117001));
			Label13.setOutline3D(false);
			Label13.setOutlined(false);
			Label13.setOpaque(false);
			Label13.setHorizontalAlignment(SwingConstants.LEFT);
			Label13.setLabelFor(CommentType);
			Label13.setLocation(24, 198);
			Label13.setSize(127, 24);
			Label13.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Comment.setName("Comment");
			add(Comment);
			Comment.setVisible(true);
			Comment.setEnabled(true);
			Comment.setRequestFocusEnabled(true);
			Comment.setTabOrder(7);
			Comment.setDataField("Comment");
			Comment.setDataSource(Data1);
			Comment.setEditable(true);
			// The multi-line boxes for Comment, SuggestedRemedy and Response get the same 24-pixel
			// height as the single-line fields.
			Comment.setScrollBarPolicy(2);
			Comment.setForeground(Color.black);
			Comment.setLocation(155, 227);
			Comment.setSize(655, 24);
			Comment.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label15.setName("Label15");
			add(Label15);
			Label15.setVisible(true);
			Label15.setText("Comment:");
			Label15.setForeground(new Color(2117001));
			Label15.setOutline3D(false);
			Label15.setOutlined(false);
			Label15.setOpaque(false);
			Label15.setHorizontalAlignment(SwingConstants.LEFT);
			Label15.setLabelFor(Comment);
			Label15.setLocation(24, 227);
			Label15.setSize(127, 24);
			Label15.setFont(new Font("SansSerif", Font.PLAIN, 12));
			SuggestedRemedy.setName("SuggestedRemedy");
			add(SuggestedRemedy);
			SuggestedRemedy.setVisible(true);
			SuggestedRemedy.setEnabled(true);
			SuggestedRemedy.setRequestFocusEnabled(true);
			SuggestedRemedy.setTabOrder(8);
			SuggestedRemedy.setDataField("SuggestedRemedy");
			SuggestedRemedy.setDataSource(Data1);
			SuggestedRemedy.setEditable(true);
			SuggestedRemedy.setScrollBarPolicy(2);
			SuggestedRemedy.setForeground(Color.black);
			// This row steps 28 pixels instead of 29 (227 to 255). Later rows resume 29-pixel
			// steps from 255, so Topic at 371 ends at 395, just above Data1 at 396.
			SuggestedRemedy.setLocation(155, 255);
			SuggestedRemedy.setSize(655, 24);
			SuggestedRemedy.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label17.setName("Label17");
			add(Label17);
			Label17.setVisible(true);
			Label17.setText("SuggestedRemedy:");
			Label17.setForeground(new Color(2117001));
			Label17.setOutline3D(false);
			Label17.setOutlined(false);
			Label17.setOpaque(false);
			Label17.setHorizontalAlignment(SwingConstants.LEFT);
			Label17.setLabelFor(SuggestedRemedy);
			Label17.setLocation(24, 255);
			Label17.setSize(127, 24);
			Label17.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Response.setName("Response");
			add(Response);
			Response.setVisible(true);
			Response.setEnabled(true);
			Response.setRequestFocusEnabled(true);
			Response.setTabOrder(9);
			Response.setDataField("Response");
			Response.setDataSource(Data1);
			Response.setEditable(true);
			Response.setScrollBarPolicy(2);
			Response.setForeground(Color.black);
			Response.setLocation(155, 284);
			Response.setSize(655, 24);
			Response.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label19.setName("Label19");
			add(Label19);
			Label19.setVisible(true);
			Label19.setText("Response:");
			Label19.setForeground(new Color(2117001));
			Label19.setOutline3D(false);
			Label19.setOutlined(false);
			Label19.setOpaque(false);
			Label19.setHorizontalAlignment(SwingConstants.LEFT);
			Label19.setLabelFor(Response);
			Label19.setLocation(24, 284);
			Label19.setSize(127, 24);
			Label19.setFont(new Font("SansSerif", Font.PLAIN, 12));
			CommentStatus.setName("CommentStatus");
			add(CommentStatus);
			CommentStatus.setVisible(true);
			CommentStatus.setEnabled(true);
			CommentStatus.setRequestFocusEnabled(true);
			CommentStatus.setTabOrder(10);
			CommentStatus.setDataField("CommentStatus");
			CommentStatus.setDataSource(Data1);
			CommentStatus.setEditable(true);
			CommentStatus.setForeground(Color.black);
			CommentStatus.setHorizontalAlignment(SwingConstants.LEFT);
			CommentStatus.setLocation(155, 313);
			CommentStatus.setSize(655, 24);
			CommentStatus.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label21.setName("Label21");
			add(Label21);
			Label21.setVisible(true);
			Label21.setText("CommentStatus:");
			Label21.setForeground(new Color(2117001));
			Label21.setOutline3D(false);
			Label21.setOutlined(false);
			Label21.setOpaque(false);
			Label21.setHorizontalAlignment(SwingConstants.LEFT);
			Label21.setLabelFor(CommentStatus);
			Label21.setLocation(24, 313);
			Label21.setSize(127, 24);
			Label21.setFont(new Font("SansSerif", Font.PLAIN, 12));
			ResponseStatus.setName("ResponseStatus");
			add(ResponseStatus);
			ResponseStatus.setVisible(true);
			ResponseStatus.setEnabled(true);
			ResponseStatus.setRequestFocusEnabled(true);
			ResponseStatus.setTabOrder(11);
			ResponseStatus.setDataField("ResponseStatus");
			ResponseStatus.setDataSource(Data1);
			ResponseStatus.setEditable(true);
			ResponseStatus.setForeground(Color.black);
			ResponseStatus.setHorizontalAlignment(SwingConstants.LEFT);
			ResponseStatus.setLocation(155, 342);
			ResponseStatus.setSize(655, 24);
			ResponseStatus.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label23.setName("Label23");
			add(Label23);
			Label23.setVisible(true);
			Label23.setText("ResponseStatus:");
			Label23.setForeground(new Color(2117001));
			Label23.setOutline3D(false);
			Label23.setOutlined(false);
			Label23.setOpaque(false);
			Label23.setHorizontalAlignment(SwingConstants.LEFT);
			Label23.setLabelFor(ResponseStatus);
			Label23.setLocation(24, 342);
			Label23.setSize(127, 24);
			Label23.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Topic.setName("Topic");
			add(Topic);
			Topic.setVisible(true);
			Topic.setEnabled(true);
			Topic.setRequestFocusEnabled(true);
			Topic.setTabOrder(12);
			Topic.setDataField("Topic");
			Topic.setDataSource(Data1);
			Topic.setEditable(true);
			Topic.setForeground(Color.black);
			Topic.setHorizontalAlignment(SwingConstants.LEFT);
			Topic.setLocation(155, 371);
			Topic.setSize(655, 24);
			Topic.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label25.setName("Label25");
			add(Label25);
			Label25.setVisible(true);
			Label25.setText("Topic:");
			Label25.setForeground(new Color(2117001));
			Label25.setOutline3D(false);
			Label25.setOutlined(false);
			Label25.setOpaque(false);
			Label25.setHorizontalAlignment(SwingConstants.LEFT);
			Label25.setLabelFor(Topic);
			Label25.setLocation(24, 371);
			Label25.setSize(127, 24);
			Label25.setFont(new Font("SansSerif", Font.PLAIN, 12));
			// Data1 is configured only after every field above has been pointed at it with
			// setDataSource.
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
			// Connects to CommentTool2.dbURL with no user or password, through the SQLite JDBC
			// driver class. SetRecordSource reopens the same URL with the same driver, so a change
			// to either must be made in both places.
			Data1.setConnectionString(CommentTool2.dbURL, null, null,
									"org.sqlite.JDBC");
			Data1.setEnabled(true);
			Data1.setUserName("");
			Data1.setPassword("");
			// Loads every row and column of Main. Form_Update reissues this exact query.
			Data1.setRecordSource("SELECT * FROM Main");
			Data1.showAddNewButton(true);
			Data1.setVisible(true);
			// Placed at y=396 with a height of 22, so its bottom edge at 418 falls inside the
			// 419-high form.
			Data1.setLocation(0, 396);
			Data1.setSize(180, 22);
			// Called last, once Data1's connection and record source are set and every bound field
			// names Data1 as its source.
			Data.initControls(Data1);
		}
		catch (Exception _e_) {
			Err.set(_e_, "fStat");
		}
		// When the form is already unloaded, enableEvents is skipped and Data1 gets no DataBound
		// registration, but initialized is still set.
		if (! unloaded)
			enableEvents();
super.initialize();
		initialized = true;
	}

	
	/**
	 * Reloads the full Main table, which discards any narrower recordset set earlier through
	 * SetRecordSource. Cancel is ignored.
	 */
	public void Form_Update(int Cancel) {
		try {
			SetRecordSource("SELECT * FROM Main");
		}
		catch (Exception _e_) {
			Err.set(_e_, "Form_Update");
		}
	}

	
	/**
	 * Replaces Data1's recordset with the result of the SQL text in rs. It first reconnects if
	 * Data1's current connection reports it is not connected, using the same URL and driver as
	 * initialize.
	 */
	public void SetRecordSource(String rs) {
		try {
			if (! Data1.getConnection().isConnected())
				Data1.setConnection(Connection
						.openConnection(CommentTool2.dbURL, null, null,
								"org.sqlite.JDBC"));
			// Resets the command type to the value used in initialize before opening, so rs runs
			// the same way whatever was set on Data1 in the meantime.
			Data1.setCommandType(1);
			// If openRecordset throws, setRecordset is never reached, Data1 keeps its previous
			// recordset, and the exception goes to Err.set.
			Data1.setRecordset(Data1.getConnection().openRecordset(rs, 3, 0));
			// Repaints the navigator so it reflects the new recordset.
			Data1.repaint();
		}
		catch (Exception _e_) {
			Err.set(_e_, "SetRecordSource");
		}
	}

	
	/**
	 * Only the recordset argument is read; adReason, pError and adStatus are not used.
	 */
	private void Data1_MoveComplete(int adReason, AdoError pError, int adStatus,
									Recordset recordset) {
		try {
			// The caption shows position and total. For example, absolute position 3 in a
			// recordset of 40 records gives "3 of 40".
			Data1.setCaption(recordset.getAbsolutePosition() + " of "
							+ recordset.getRecordCount());
		}
		catch (Exception _e_) {
			Err.set(_e_, "Data1_MoveComplete");
		}
	}

	
	/**
	 * Drops events from any recordset other than Data1's current one, such as one left over after
	 * SetRecordSource replaced it. The change type is passed on as adReason, with no error object.
	 */
	public void dataChanged(DataChangeEvent e) {
		if (e.getRecordset() == Data1.getRecordset())
		Data1_MoveComplete(e.getChangeType(), null, 1, e.getRecordset());
	}

	
	/**
	 * Registers this form with Data1 as a DataBound. initialize calls this only when the form is
	 * not unloaded.
	 */
	public void enableEvents() {
		Data1.addDataBound(this);
	}
}
