/*
 * Shows and edits the rows of the Rough table one record at a time, with every field control bound
 * to the single data control Data1, which reads the table from the SQLite database at
 * CommentTool2.dbURL. initialize lays out all controls at fixed pixel positions, binds each one to
 * a column, sets up Data1, and then calls enableEvents so this form receives the text, data and
 * button events it handles. Text changes in ResponseStatus, Response, CommentType and
 * CommentStatus are routed through textValueChanged to handlers that call
 * Common_utilities.cFixDates on the form. A Response edit also sets ResponseStatus to "W" when it
 * is blank or "O". Record moves refresh Data1's "n of m" caption, and the exit button unloads the
 * form and reopens the input form.
 */
import diamondedge.ado.AdoError;
import diamondedge.ado.Connection;
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.util.Variant;
import diamondedge.vb.Application;
import diamondedge.vb.CommandButton;
import diamondedge.vb.Data;
import diamondedge.vb.DataBound;
import diamondedge.vb.DataChangeEvent;
import diamondedge.vb.JForm;
import diamondedge.vb.MaskedEdit;
import diamondedge.vb.MultiLineTextBox;
import diamondedge.vb.Screen;
import diamondedge.vb.Shape;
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

/**
 * One object serves as text listener, data-bound listener and action listener for its own
 * controls. enableEvents registers it with each of them, and each handler tells the sources apart
 * by reference comparison, so a control that is not registered in enableEvents never reaches any
 * handler.
 */
public class fRough extends JForm implements TextListener, DataBound, ActionListener
{
 /**
  * Every control is created when the form object is constructed, but none is added, placed or
  * bound until initialize runs. The declaration order here has no effect on layout or tab order,
  * because both are set explicitly in initialize.
  */
 public VbLabel Label114 = new VbLabel();
 public VbLabel Label103 = new VbLabel();
 public VbLabel Label29 = new VbLabel();
 public VbLabel Label126 = new VbLabel();
 public TextBox Text119 = new TextBox();
 public TextBox Text108 = new TextBox();
 /**
  * Besides user input, Response_AfterUpdate also writes this box, replacing a blank or "O" value
  * with "W".
  */
 public TextBox ResponseStatus = new TextBox();
 public VbLabel Label19 = new VbLabel();
 public VbLabel Label3 = new VbLabel();
 public VbLabel Label116 = new VbLabel();
 public VbLabel Label105 = new VbLabel();
 public TextBox CommentID = new TextBox();
 public VbLabel Label128 = new VbLabel();
 public VbLabel Label106 = new VbLabel();
 public MultiLineTextBox SuggestedRemedy = new MultiLineTextBox("", 0, 0);
 public MaskedEdit LastModDate = new MaskedEdit();
 public TextBox Line = new TextBox();
 public TextBox CommenterFax = new TextBox();
 public VbLabel Label5 = new VbLabel();
 public VbLabel Label118 = new VbLabel();
 public MaskedEdit Closed_UnsatisfDate = new MaskedEdit();
 /**
  * The single data control for the form. Every bound field names it as its data source. It holds
  * the database connection and the current recordset, and SetRecordSource swaps in a new recordset
  * for it.
  */
 public Data Data1 = new Data();
 public VbLabel Label7 = new VbLabel();
 public TextBox CommenterEmail = new TextBox();
 public VbLabel Label109 = new VbLabel();
 public VbLabel Label51 = new VbLabel();
 public MultiLineTextBox Response = new MultiLineTextBox("", 0, 0);
 public TextBox CommenterPhone = new TextBox();
 public TextBox CommenterName = new TextBox();
 public TextBox Text130 = new TextBox();
 public VbLabel Label41 = new VbLabel();
 public MaskedEdit WrittenDate = new MaskedEdit();
 public TextBox CommenterCo = new TextBox();
 public VbLabel Label9 = new VbLabel();
 public TextBox Text50 = new TextBox();
 public MaskedEdit CreateDate = new MaskedEdit();
 public VbLabel Label31 = new VbLabel();
 public MultiLineTextBox Comment = new MultiLineTextBox("", 0, 0);
 public TextBox Text121 = new TextBox();
 public VbLabel Label43 = new VbLabel();
 public VbLabel Label21 = new VbLabel();
 public TextBox Text100 = new TextBox();
 public VbLabel Label33 = new VbLabel();
 public TextBox CommentType = new TextBox();
 public VbLabel Label11 = new VbLabel();
 public TextBox Text123 = new TextBox();
 public VbLabel Label45 = new VbLabel();
 public MaskedEdit DispatchDate = new MaskedEdit();
 public VbLabel Label131 = new VbLabel();
 public VbLabel Label120 = new VbLabel();
 public MaskedEdit Text113 = new MaskedEdit();
 public TextBox Text102 = new TextBox();
 public VbLabel Label35 = new VbLabel();
 public VbLabel Label13 = new VbLabel();
 /**
  * The only button on the form, and the only control that actionPerformed reacts to.
  */
 public CommandButton exitfRough = new CommandButton();
 public TextBox Text125 = new TextBox();
 public VbLabel Label47 = new VbLabel();
 /**
  * Despite its name, this box is bound to the column MyProjectCategory and is labelled "Category".
  * The column VoterStatus is shown by the masked field Text113.
  */
 public TextBox VoterStatus = new TextBox();
 public MaskedEdit Accept_RejectDate = new MaskedEdit();
 public TextBox Clause = new TextBox();
 public VbLabel Label122 = new VbLabel();
 public TextBox Text115 = new TextBox();
 public TextBox Text104 = new TextBox();
 public VbLabel Label37 = new VbLabel();
 public VbLabel Label15 = new VbLabel();
 public TextBox Subclause = new TextBox();
 public TextBox Text127 = new TextBox();
 /**
  * A drawn outline only, with no data binding. It frames the read-only group of MyProject fields
  * near the bottom of the form.
  */
 public Shape Box107 = new Shape();
 public VbLabel Label101 = new VbLabel();
 public VbLabel Label49 = new VbLabel();
 public TextBox CommentStatus = new TextBox();
 public TextBox Page = new TextBox();
 public VbLabel Label124 = new VbLabel();
 public TextBox Text117 = new TextBox();
 public VbLabel Label39 = new VbLabel();
 public VbLabel Label17 = new VbLabel();
 public VbLabel Label1 = new VbLabel();

public void initialize()
{
    // Returning early keeps controls from being added a second time. The flag is set only at the
    // very end, so a call made while this method is still running would not be stopped by it.
    if (initialized) return;
    try
    {
        // With a null layout nothing moves by itself: every control keeps the pixel location and
        // size set below. Resizing or moving one field therefore means checking its neighbours by
        // hand.
        setLayout(null);
        setName("fRough");
        setTitle("Rough Table");
        setFocusTraversalPolicy(JForm.TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
        setFormLocation(65, 84);
        // The form is 705 by 642 pixels. Data1's navigator, placed at y 619 with height 22, ends
        // at 641, just inside this height, so growing the content needs a taller form.
        setSize(705, 642);
        setFormSize(705, 642);
        setBackground(Color.WHITE);
        
		// Each bound field follows the same recipe: add it, set its tab order, name its column
		// with setDataField, and point setDataSource at Data1. A wrong column name shows up only
		// when Data1 loads data, not here.
		CommentID.setName("CommentID");
        add(CommentID);
        CommentID.setVisible(true);
        CommentID.setEnabled(true);
        CommentID.setRequestFocusEnabled(true);
        // Tab order starts at 0 here and runs through the left column, the clause row, the three
        // memo boxes and the status fields, then on to the date column and the MyProject group.
        CommentID.setTabOrder(0);
        CommentID.setDataField("CommentID");
        CommentID.setDataSource(Data1);
        CommentID.setEditable(true);
        CommentID.setForeground(Color.black);
        CommentID.setHorizontalAlignment(SwingConstants.LEFT);
        CommentID.setLocation(136, 4);
        CommentID.setSize(150, 16);
        // Style 0 is Font.PLAIN, so fields and labels use plain 10-point SansSerif. Only the
        // Comment and SuggestedRemedy memos drop to 9 points.
        CommentID.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    // Each label is added right after its field and is linked to it by setLabelFor. Its
	    // position matches the field's row, so both move together only if both are edited.
	    Label1.setName("Label1");
        add(Label1);
        Label1.setVisible(true);
        Label1.setText("CommentID");
        Label1.setForeground(Color.black);
        Label1.setOutline3D(false);
        Label1.setOutlined(false);
        Label1.setOpaque(false);
        Label1.setHorizontalAlignment(SwingConstants.RIGHT);
        Label1.setLabelFor(CommentID);
        Label1.setLocation(8, 4);
        Label1.setSize(66, 16);
        Label1.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
        // Rows in the upper left block are 20 pixels apart: CommentID at y 4, then 24, 44, 64, 84
        // and 104, with the clause row at 124.
        CommenterName.setLocation(136, 24);
        CommenterName.setSize(328, 16);
        CommenterName.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label3.setName("Label3");
        add(Label3);
        Label3.setVisible(true);
        Label3.setText("CommenterName");
        Label3.setForeground(Color.black);
        Label3.setOutline3D(false);
        Label3.setOutlined(false);
        Label3.setOpaque(false);
        Label3.setHorizontalAlignment(SwingConstants.RIGHT);
        Label3.setLabelFor(CommenterName);
        Label3.setLocation(8, 24);
        // The left column's geometry: labels start at x 8 and are 120 wide, so they end at 128,
        // and fields start at 136, leaving an 8-pixel gap.
        Label3.setSize(120, 16);
        Label3.setFont(new Font("SansSerif", Font.PLAIN, 10));

        CommenterEmail.setName("CommenterEmail");
        add(CommenterEmail);
        CommenterEmail.setVisible(true);
        CommenterEmail.setEnabled(true);
        CommenterEmail.setRequestFocusEnabled(true);
        CommenterEmail.setTabOrder(2);
        CommenterEmail.setDataField("CommenterEmail");
        CommenterEmail.setDataSource(Data1);
        CommenterEmail.setEditable(true);
        CommenterEmail.setForeground(Color.black);
        CommenterEmail.setHorizontalAlignment(SwingConstants.LEFT);
        CommenterEmail.setLocation(136, 44);
        CommenterEmail.setSize(328, 16);
        CommenterEmail.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label5.setName("Label5");
        add(Label5);
        Label5.setVisible(true);
        Label5.setText("CommenterEmail");
        Label5.setForeground(Color.black);
        Label5.setOutline3D(false);
        Label5.setOutlined(false);
        Label5.setOpaque(false);
        Label5.setHorizontalAlignment(SwingConstants.RIGHT);
        Label5.setLabelFor(CommenterEmail);
        Label5.setLocation(8, 44);
        Label5.setSize(120, 16);
        Label5.setFont(new Font("SansSerif", Font.PLAIN, 10));

        CommenterPhone.setName("CommenterPhone");
        add(CommenterPhone);
        CommenterPhone.setVisible(true);
        CommenterPhone.setEnabled(true);
        CommenterPhone.setRequestFocusEnabled(true);
        CommenterPhone.setTabOrder(3);
        CommenterPhone.setDataField("CommenterPhone");
        CommenterPhone.setDataSource(Data1);
        CommenterPhone.setEditable(true);
        CommenterPhone.setForeground(Color.black);
        CommenterPhone.setHorizontalAlignment(SwingConstants.LEFT);
        CommenterPhone.setLocation(136, 64);
        CommenterPhone.setSize(151, 16);
        CommenterPhone.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label7.setName("Label7");
        add(Label7);
        Label7.setVisible(true);
        Label7.setText("CommenterPhone");
        Label7.setForeground(Color.black);
        Label7.setOutline3D(false);
        Label7.setOutlined(false);
        Label7.setOpaque(false);
        Label7.setHorizontalAlignment(SwingConstants.RIGHT);
        Label7.setLabelFor(CommenterPhone);
        Label7.setLocation(8, 64);
        Label7.setSize(120, 16);
        Label7.setFont(new Font("SansSerif", Font.PLAIN, 10));

        CommenterFax.setName("CommenterFax");
        add(CommenterFax);
        CommenterFax.setVisible(true);
        CommenterFax.setEnabled(true);
        CommenterFax.setRequestFocusEnabled(true);
        CommenterFax.setTabOrder(4);
        CommenterFax.setDataField("CommenterFax");
        CommenterFax.setDataSource(Data1);
        CommenterFax.setEditable(true);
        CommenterFax.setForeground(Color.black);
        CommenterFax.setHorizontalAlignment(SwingConstants.LEFT);
        CommenterFax.setLocation(136, 84);
        CommenterFax.setSize(151, 16);
        CommenterFax.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label9.setName("Label9");
        add(Label9);
        Label9.setVisible(true);
        Label9.setText("CommenterFax");
        Label9.setForeground(Color.black);
        Label9.setOutline3D(false);
        Label9.setOutlined(false);
        Label9.setOpaque(false);
        Label9.setHorizontalAlignment(SwingConstants.RIGHT);
        Label9.setLabelFor(CommenterFax);
        Label9.setLocation(8, 84);
        Label9.setSize(120, 16);
        Label9.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // CommenterCo is 328 wide starting at 136, so it ends at 464, the same right edge as
        // CommenterName, CommenterEmail and the Line field below.
        CommenterCo.setName("CommenterCo");
        add(CommenterCo);
        CommenterCo.setVisible(true);
        CommenterCo.setEnabled(true);
        CommenterCo.setRequestFocusEnabled(true);
        CommenterCo.setTabOrder(5);
        CommenterCo.setDataField("CommenterCo");
        CommenterCo.setDataSource(Data1);
        CommenterCo.setEditable(true);
        CommenterCo.setForeground(Color.black);
        CommenterCo.setHorizontalAlignment(SwingConstants.LEFT);
        CommenterCo.setLocation(136, 104);
        CommenterCo.setSize(328, 16);
        CommenterCo.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label11.setName("Label11");
        add(Label11);
        Label11.setVisible(true);
        Label11.setText("CommenterCo");
        Label11.setForeground(Color.black);
        Label11.setOutline3D(false);
        Label11.setOutlined(false);
        Label11.setOpaque(false);
        Label11.setHorizontalAlignment(SwingConstants.RIGHT);
        Label11.setLabelFor(CommenterCo);
        Label11.setLocation(8, 104);
        Label11.setSize(120, 16);
        Label11.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // The clause row at y 124 packs four pairs across: Clause 44 to 112, Subclause label 116
        // to 171 and field 176 to 262, Page label 268 to 298 and field 304 to 360, Line label 364
        // to 388 and field 396 to 464.
        Clause.setName("Clause");
        add(Clause);
        Clause.setVisible(true);
        Clause.setEnabled(true);
        Clause.setRequestFocusEnabled(true);
        Clause.setTabOrder(6);
        Clause.setDataField("Clause");
        Clause.setDataSource(Data1);
        Clause.setEditable(true);
        Clause.setForeground(Color.black);
        Clause.setHorizontalAlignment(SwingConstants.LEFT);
        Clause.setLocation(44, 124);
        Clause.setSize(68, 16);
        Clause.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label13.setName("Label13");
        add(Label13);
        Label13.setVisible(true);
        Label13.setText("Clause");
        Label13.setForeground(Color.black);
        Label13.setOutline3D(false);
        Label13.setOutlined(false);
        Label13.setOpaque(false);
        Label13.setHorizontalAlignment(SwingConstants.RIGHT);
        Label13.setLabelFor(Clause);
        Label13.setLocation(0, 124);
        Label13.setSize(36, 16);
        Label13.setFont(new Font("SansSerif", Font.PLAIN, 10));

        Subclause.setName("Subclause");
        add(Subclause);
        Subclause.setVisible(true);
        Subclause.setEnabled(true);
        Subclause.setRequestFocusEnabled(true);
        Subclause.setTabOrder(7);
        Subclause.setDataField("Subclause");
        Subclause.setDataSource(Data1);
        Subclause.setEditable(true);
        Subclause.setForeground(Color.black);
        Subclause.setHorizontalAlignment(SwingConstants.LEFT);
        Subclause.setLocation(176, 124);
        Subclause.setSize(86, 16);
        Subclause.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label15.setName("Label15");
        add(Label15);
        Label15.setVisible(true);
        Label15.setText("Subclause");
        Label15.setForeground(Color.black);
        Label15.setOutline3D(false);
        Label15.setOutlined(false);
        Label15.setOpaque(false);
        Label15.setHorizontalAlignment(SwingConstants.RIGHT);
        Label15.setLabelFor(Subclause);
        Label15.setLocation(116, 124);
        Label15.setSize(55, 16);
        Label15.setFont(new Font("SansSerif", Font.PLAIN, 10));

        Page.setName("Page");
        add(Page);
        Page.setVisible(true);
        Page.setEnabled(true);
        Page.setRequestFocusEnabled(true);
        Page.setTabOrder(8);
        // The four-character rule exists only in this tooltip. Nothing in this class pads or
        // checks it. Page 12, for example, would be typed as two spaces followed by 12.
        Page.setToolTipText("Page numbers must be 4 characters long - pad with leading spaces if required.");
        Page.setDataField("Page");
        Page.setDataSource(Data1);
        Page.setEditable(true);
        Page.setForeground(Color.black);
        // Page and Line use alignment value 4, the same value the right-hand labels use. Most
        // other text boxes use 2, so these two stand out in how they display their numbers.
        Page.setHorizontalAlignment(SwingConstants.RIGHT);
        Page.setLocation(304, 124);
        Page.setSize(56, 16);
        Page.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label17.setName("Label17");
        add(Label17);
        Label17.setVisible(true);
        Label17.setText("Page");
        Label17.setForeground(Color.black);
        Label17.setOutline3D(false);
        Label17.setOutlined(false);
        Label17.setOpaque(false);
        Label17.setHorizontalAlignment(SwingConstants.RIGHT);
        Label17.setLabelFor(Page);
        Label17.setLocation(268, 124);
        Label17.setSize(30, 16);
        Label17.setFont(new Font("SansSerif", Font.PLAIN, 10));

        Line.setName("Line");
        add(Line);
        Line.setVisible(true);
        Line.setEnabled(true);
        Line.setRequestFocusEnabled(true);
        Line.setTabOrder(9);
        Line.setToolTipText("Line numbers must be 3 characters long - pad with leading spaces if required.");
        Line.setDataField("Line");
        Line.setDataSource(Data1);
        Line.setEditable(true);
        Line.setForeground(Color.black);
        Line.setHorizontalAlignment(SwingConstants.RIGHT);
        Line.setLocation(396, 124);
        Line.setSize(68, 16);
        Line.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label19.setName("Label19");
        add(Label19);
        Label19.setVisible(true);
        Label19.setText("Line");
        Label19.setForeground(Color.black);
        Label19.setOutline3D(false);
        Label19.setOutlined(false);
        Label19.setOpaque(false);
        Label19.setHorizontalAlignment(SwingConstants.RIGHT);
        Label19.setLabelFor(Line);
        Label19.setLocation(364, 124);
        Label19.setSize(24, 16);
        Label19.setFont(new Font("SansSerif", Font.PLAIN, 10));

        CommentType.setName("CommentType");
        add(CommentType);
        CommentType.setVisible(true);
        CommentType.setEnabled(true);
        CommentType.setRequestFocusEnabled(true);
        CommentType.setTabOrder(10);
        CommentType.setDataField("CommentType");
        CommentType.setDataSource(Data1);
        CommentType.setEditable(true);
        CommentType.setForeground(Color.black);
        CommentType.setHorizontalAlignment(SwingConstants.LEFT);
        CommentType.setLocation(80, 148);
        // The row at y 148 holds short code fields: CommentType is 24 wide and CommentStatus 20,
        // and each has a status-style label beside it.
        CommentType.setSize(24, 16);
        CommentType.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label21.setName("Label21");
        add(Label21);
        Label21.setVisible(true);
        Label21.setText("CommentType");
        Label21.setForeground(Color.black);
        Label21.setOutline3D(false);
        Label21.setOutlined(false);
        Label21.setOpaque(false);
        Label21.setHorizontalAlignment(SwingConstants.LEFT);
        Label21.setLabelFor(CommentType);
        Label21.setLocation(0, 148);
        Label21.setSize(72, 16);
        Label21.setFont(new Font("SansSerif", Font.PLAIN, 10));
		// Although it sits on the y 148 row between CommentStatus and the date column, tab order
		// 37 is the highest on the form. Tab therefore reaches this Implemented field only after
		// the exit button, which has 36.
		Text130.setName("Text130");
        add(Text130);
        Text130.setVisible(true);
        Text130.setEnabled(true);
        Text130.setRequestFocusEnabled(true);
        Text130.setTabOrder(37);
        Text130.setDataField("Implemented");
        Text130.setDataSource(Data1);
        Text130.setEditable(true);
        Text130.setForeground(Color.black);
        Text130.setHorizontalAlignment(SwingConstants.LEFT);
        Text130.setLocation(306, 148);
        Text130.setSize(30, 16);
        Text130.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label131.setName("Label131");
        add(Label131);
        Label131.setVisible(true);
        Label131.setText("Implemented");
        Label131.setForeground(Color.black);
        Label131.setOutline3D(false);
        Label131.setOutlined(false);
        Label131.setOpaque(false);
        Label131.setHorizontalAlignment(SwingConstants.RIGHT);
        Label131.setLabelFor(Text130);
        Label131.setLocation(219, 148);
        Label131.setSize(79, 16);
        Label131.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // The Comment memo spans x 8 to 696. That is the same right edge as the date column (600
        // plus 96), so the full-width boxes line up with the right-hand fields.
        Comment.setName("Comment");
        add(Comment);
        Comment.setVisible(true);
        Comment.setEnabled(true);
        Comment.setRequestFocusEnabled(true);
        // Tab orders 11, 12 and 13 go to Comment, SuggestedRemedy and Response. Tab thus walks
        // down the three memo boxes before reaching CommentStatus at 14 and ResponseStatus at 15.
        Comment.setTabOrder(11);
        Comment.setDataField("Comment");
        Comment.setDataSource(Data1);
        Comment.setEditable(true);
        Comment.setScrollBarPolicy(2);
        Comment.setForeground(Color.black);
        Comment.setLocation(8, 168);
        Comment.setSize(688, 76);
        Comment.setFont(new Font("SansSerif", Font.PLAIN, 9));

        // Each text change in this memo goes to Response_AfterUpdate through textValueChanged,
        // which may rewrite ResponseStatus.
        Response.setName("Response");
        add(Response);
        Response.setVisible(true);
        Response.setEnabled(true);
        Response.setRequestFocusEnabled(true);
        Response.setTabOrder(13);
        Response.setDataField("Response");
        Response.setDataSource(Data1);
        Response.setEditable(true);
        Response.setScrollBarPolicy(2);
        Response.setForeground(Color.black);
        // Response fills y 364 to 472, ending just above the MyProject frame, which starts at y
        // 477.
        Response.setLocation(8, 364);
        Response.setSize(688, 108);
        Response.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label29.setName("Label29");
        add(Label29);
        Label29.setVisible(true);
        Label29.setText("Response");
        Label29.setForeground(Color.black);
        Label29.setOutline3D(false);
        Label29.setOutlined(false);
        Label29.setOpaque(false);
        Label29.setHorizontalAlignment(SwingConstants.LEFT);
        Label29.setLabelFor(Response);
        Label29.setLocation(0, 344);
        Label29.setSize(53, 16);
        Label29.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // This is one of the four text boxes registered in enableEvents. Any text change here ends
        // in a Common_utilities.cFixDates call on this form.
        CommentStatus.setName("CommentStatus");
        add(CommentStatus);
        CommentStatus.setVisible(true);
        CommentStatus.setEnabled(true);
        CommentStatus.setRequestFocusEnabled(true);
        CommentStatus.setTabOrder(14);
        CommentStatus.setDataField("CommentStatus");
        CommentStatus.setDataSource(Data1);
        CommentStatus.setEditable(true);
        CommentStatus.setForeground(Color.black);
        CommentStatus.setHorizontalAlignment(SwingConstants.LEFT);
        CommentStatus.setLocation(192, 148);
        CommentStatus.setSize(20, 16);
        CommentStatus.setFont(new Font("SansSerif", Font.PLAIN, 10));
        Label31.setName("Label31");
        add(Label31);
        Label31.setVisible(true);
        Label31.setText("CommentStatus");
        Label31.setForeground(Color.black);
        Label31.setOutline3D(false);
        Label31.setOutlined(false);
        Label31.setOpaque(false);
        Label31.setHorizontalAlignment(SwingConstants.RIGHT);
        Label31.setLabelFor(CommentStatus);
        Label31.setLocation(108, 148);
        Label31.setSize(76, 16);
        Label31.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // Its label and the box sit on the y 344 row above the Response memo. Its text is checked
        // and possibly replaced by Response_AfterUpdate.
        ResponseStatus.setName("ResponseStatus");
        add(ResponseStatus);
        ResponseStatus.setVisible(true);
        ResponseStatus.setEnabled(true);
        ResponseStatus.setRequestFocusEnabled(true);
        ResponseStatus.setTabOrder(15);
        ResponseStatus.setDataField("ResponseStatus");
        ResponseStatus.setDataSource(Data1);
        ResponseStatus.setEditable(true);
        ResponseStatus.setForeground(Color.black);
        ResponseStatus.setHorizontalAlignment(SwingConstants.LEFT);
        ResponseStatus.setLocation(196, 344);
        ResponseStatus.setSize(20, 16);
        ResponseStatus.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label33.setName("Label33");
        add(Label33);
        Label33.setVisible(true);
        Label33.setText("ResponseStatus");
        Label33.setForeground(Color.black);
        Label33.setOutline3D(false);
        Label33.setOutlined(false);
        Label33.setOpaque(false);
        Label33.setHorizontalAlignment(SwingConstants.RIGHT);
        Label33.setLabelFor(ResponseStatus);
        Label33.setLocation(96, 344);
        Label33.setSize(92, 16);
        Label33.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // The six date fields share one setup in the right column at x 600 and are 96 wide. The
        // mask gives six positions in pairs separated by slashes, and underscores mark positions
        // not yet filled.
        CreateDate.setName("CreateDate");
        add(CreateDate);
        CreateDate.setLiteralsIncluded(false);
        CreateDate.setPromptChar("_");
        CreateDate.setMask("##/##/##");
        CreateDate.setVisible(true);
        CreateDate.setEnabled(true);
        CreateDate.setRequestFocusEnabled(true);
        CreateDate.setTabOrder(16);
        CreateDate.setDataField("CreateDate");
        CreateDate.setDataSource(Data1);
        CreateDate.setForeground(Color.black);
        CreateDate.setHorizontalAlignment(SwingConstants.LEFT);
        // Right-column rows follow the left column's 20-pixel step: CreateDate at 24, then 44, 64,
        // 84, 104 and 124 for the later date fields.
        CreateDate.setLocation(600, 24);
        CreateDate.setSize(96, 16);
        CreateDate.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label35.setName("Label35");
        add(Label35);
        Label35.setVisible(true);
        Label35.setText("CreateDate");
        Label35.setForeground(Color.black);
        Label35.setOutline3D(false);
        Label35.setOutlined(false);
        Label35.setOpaque(false);
        Label35.setHorizontalAlignment(SwingConstants.RIGHT);
        Label35.setLabelFor(CreateDate);
        // The right-hand labels start at x 472 and are 120 wide, ending at 592, which leaves an
        // 8-pixel gap before the fields at 600, as in the left column.
        Label35.setLocation(472, 24);
        Label35.setSize(120, 16);
        Label35.setFont(new Font("SansSerif", Font.PLAIN, 10));

        LastModDate.setName("LastModDate");
        add(LastModDate);
        LastModDate.setLiteralsIncluded(false);
        LastModDate.setPromptChar("_");
        LastModDate.setMask("##/##/##");
        LastModDate.setVisible(true);
        LastModDate.setEnabled(true);
        LastModDate.setRequestFocusEnabled(true);
        LastModDate.setTabOrder(17);
        LastModDate.setDataField("LastModDate");
        LastModDate.setDataSource(Data1);
        LastModDate.setForeground(Color.black);
        LastModDate.setHorizontalAlignment(SwingConstants.LEFT);
        LastModDate.setLocation(600, 44);
        LastModDate.setSize(96, 16);
        LastModDate.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label37.setName("Label37");
        add(Label37);
        Label37.setVisible(true);
        Label37.setText("LastModDate");
        Label37.setForeground(Color.black);
        Label37.setOutline3D(false);
        Label37.setOutlined(false);
        Label37.setOpaque(false);
        Label37.setHorizontalAlignment(SwingConstants.RIGHT);
        Label37.setLabelFor(LastModDate);
        Label37.setLocation(472, 44);
        Label37.setSize(120, 16);
        Label37.setFont(new Font("SansSerif", Font.PLAIN, 10));

        DispatchDate.setName("DispatchDate");
        add(DispatchDate);
        DispatchDate.setLiteralsIncluded(false);
        DispatchDate.setPromptChar("_");
        DispatchDate.setMask("##/##/##");
        DispatchDate.setVisible(true);
        DispatchDate.setEnabled(true);
        DispatchDate.setRequestFocusEnabled(true);
        DispatchDate.setTabOrder(18);
        DispatchDate.setDataField("DispatchDate");
        DispatchDate.setDataSource(Data1);
        DispatchDate.setForeground(Color.black);
        DispatchDate.setHorizontalAlignment(SwingConstants.LEFT);
        DispatchDate.setLocation(600, 64);
        DispatchDate.setSize(96, 16);
        DispatchDate.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label39.setName("Label39");
        add(Label39);
        Label39.setVisible(true);
        Label39.setText("DispatchDate");
        Label39.setForeground(Color.black);
        Label39.setOutline3D(false);
        Label39.setOutlined(false);
        Label39.setOpaque(false);
        Label39.setHorizontalAlignment(SwingConstants.RIGHT);
        Label39.setLabelFor(DispatchDate);
        Label39.setLocation(472, 64);
        Label39.setSize(120, 16);
        Label39.setFont(new Font("SansSerif", Font.PLAIN, 10));

        WrittenDate.setName("WrittenDate");
        add(WrittenDate);
        WrittenDate.setLiteralsIncluded(false);
        WrittenDate.setPromptChar("_");
        WrittenDate.setMask("##/##/##");
        WrittenDate.setVisible(true);
        WrittenDate.setEnabled(true);
        WrittenDate.setRequestFocusEnabled(true);
        WrittenDate.setTabOrder(19);
        WrittenDate.setDataField("WrittenDate");
        WrittenDate.setDataSource(Data1);
        WrittenDate.setForeground(Color.black);
        WrittenDate.setHorizontalAlignment(SwingConstants.LEFT);
        WrittenDate.setLocation(600, 84);
        WrittenDate.setSize(96, 16);
        WrittenDate.setFont(new Font("SansSerif", Font.PLAIN, 10));
		Label41.setName("Label41");
        add(Label41);
        Label41.setVisible(true);
        Label41.setText("WrittenDate");
        Label41.setForeground(Color.black);
        Label41.setOutline3D(false);
        Label41.setOutlined(false);
        Label41.setOpaque(false);
        Label41.setHorizontalAlignment(SwingConstants.RIGHT);
        Label41.setLabelFor(WrittenDate);
        Label41.setLocation(472, 84);
        Label41.setSize(120, 16);
        Label41.setFont(new Font("SansSerif", Font.PLAIN, 10));
		
        Accept_RejectDate.setName("Accept_RejectDate");
        add(Accept_RejectDate);
        Accept_RejectDate.setLiteralsIncluded(false);
        Accept_RejectDate.setPromptChar("_");
        Accept_RejectDate.setMask("##/##/##");
        Accept_RejectDate.setVisible(true);
        Accept_RejectDate.setEnabled(true);
        Accept_RejectDate.setRequestFocusEnabled(true);
        Accept_RejectDate.setTabOrder(20);
        Accept_RejectDate.setDataField("Accept_RejectDate");
        Accept_RejectDate.setDataSource(Data1);
        Accept_RejectDate.setForeground(Color.black);
        Accept_RejectDate.setHorizontalAlignment(SwingConstants.LEFT);
        Accept_RejectDate.setLocation(600, 104);
        Accept_RejectDate.setSize(96, 16);
        Accept_RejectDate.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label43.setName("Label43");
        add(Label43);
        Label43.setVisible(true);
        Label43.setText("Accept_RejectDate");
        Label43.setForeground(Color.black);
        Label43.setOutline3D(false);
        Label43.setOutlined(false);
        Label43.setOpaque(false);
        Label43.setHorizontalAlignment(SwingConstants.RIGHT);
        Label43.setLabelFor(Accept_RejectDate);
        Label43.setLocation(472, 104);
        Label43.setSize(120, 16);
        Label43.setFont(new Font("SansSerif", Font.PLAIN, 10));

        Closed_UnsatisfDate.setName("Closed_UnsatisfDate");
        add(Closed_UnsatisfDate);
        Closed_UnsatisfDate.setLiteralsIncluded(false);
        Closed_UnsatisfDate.setPromptChar("_");
        Closed_UnsatisfDate.setMask("##/##/##");
        Closed_UnsatisfDate.setVisible(true);
        Closed_UnsatisfDate.setEnabled(true);
        Closed_UnsatisfDate.setRequestFocusEnabled(true);
        Closed_UnsatisfDate.setTabOrder(21);
        Closed_UnsatisfDate.setDataField("Closed_UnsatisfDate");
        Closed_UnsatisfDate.setDataSource(Data1);
        Closed_UnsatisfDate.setForeground(Color.black);
        Closed_UnsatisfDate.setHorizontalAlignment(SwingConstants.LEFT);
        Closed_UnsatisfDate.setLocation(600, 124);
        Closed_UnsatisfDate.setSize(96, 16);
        Closed_UnsatisfDate.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label45.setName("Label45");
        add(Label45);
        Label45.setVisible(true);
        Label45.setText("Closed_UnsatisfDate");
        Label45.setForeground(Color.black);
        Label45.setOutline3D(false);
        Label45.setOutlined(false);
        Label45.setOpaque(false);
        Label45.setHorizontalAlignment(SwingConstants.RIGHT);
        Label45.setLabelFor(Closed_UnsatisfDate);
        Label45.setLocation(472, 124);
        Label45.setSize(120, 16);
        Label45.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // This field is read-only but still enabled, with tab order 22. Tab therefore stops on it
        // even though it cannot be edited.
        VoterStatus.setName("VoterStatus");
        add(VoterStatus);
        VoterStatus.setVisible(true);
        VoterStatus.setEnabled(true);
        VoterStatus.setRequestFocusEnabled(true);
        VoterStatus.setTabOrder(22);
        VoterStatus.setDataField("MyProjectCategory");
        VoterStatus.setDataSource(Data1);
        VoterStatus.setEditable(false);
        VoterStatus.setForeground(Color.black);
        VoterStatus.setHorizontalAlignment(SwingConstants.LEFT);
        VoterStatus.setLocation(348, 518);
        VoterStatus.setSize(54, 15);
        VoterStatus.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label47.setName("Label47");
        add(Label47);
        Label47.setVisible(true);
        Label47.setText("Category");
        Label47.setForeground(Color.black);
        Label47.setOutline3D(false);
        Label47.setOutlined(false);
        Label47.setOpaque(false);
        Label47.setHorizontalAlignment(SwingConstants.RIGHT);
        Label47.setLabelFor(VoterStatus);
        Label47.setLocation(292, 518);
        Label47.setSize(48, 15);
        Label47.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // Although it is set up after the date fields, tab order 12 places this memo between
        // Comment and Response.
        SuggestedRemedy.setName("SuggestedRemedy");
        add(SuggestedRemedy);
        SuggestedRemedy.setVisible(true);
        SuggestedRemedy.setEnabled(true);
        SuggestedRemedy.setRequestFocusEnabled(true);
        SuggestedRemedy.setTabOrder(12);
        SuggestedRemedy.setDataField("SuggestedRemedy");
        SuggestedRemedy.setDataSource(Data1);
        SuggestedRemedy.setEditable(true);
        SuggestedRemedy.setScrollBarPolicy(2);
        SuggestedRemedy.setForeground(Color.black);
        // The memo starts at x 9 and is 687 wide, ending at 696 like the other memos. Its label
        // sits above it at y 244.
        SuggestedRemedy.setLocation(9, 264);
        SuggestedRemedy.setSize(687, 76);
        SuggestedRemedy.setFont(new Font("SansSerif", Font.PLAIN, 9));
	    Label49.setName("Label49");
        add(Label49);
        Label49.setVisible(true);
        Label49.setText("Suggested Remedy");
        Label49.setForeground(Color.black);
        Label49.setOutline3D(false);
        Label49.setOutlined(false);
        Label49.setOpaque(false);
        Label49.setHorizontalAlignment(SwingConstants.LEFT);
        Label49.setLabelFor(SuggestedRemedy);
        Label49.setLocation(0, 244);
        Label49.setSize(109, 16);
        Label49.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // The Topic field shares the top row, y 4, with CommentID, at the right column's x
        // position.
        Text50.setName("Text50");
        add(Text50);
        Text50.setVisible(true);
        Text50.setEnabled(true);
        Text50.setRequestFocusEnabled(true);
        Text50.setTabOrder(23);
        Text50.setDataField("Topic");
        Text50.setDataSource(Data1);
        Text50.setEditable(true);
        Text50.setForeground(Color.black);
        Text50.setHorizontalAlignment(SwingConstants.LEFT);
        Text50.setLocation(600, 4);
        Text50.setSize(96, 16);
        Text50.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label51.setName("Label51");
        add(Label51);
        Label51.setVisible(true);
        Label51.setText("Topic");
        Label51.setForeground(Color.black);
        Label51.setOutline3D(false);
        Label51.setOutlined(false);
        Label51.setOpaque(false);
        Label51.setHorizontalAlignment(SwingConstants.RIGHT);
        Label51.setLabelFor(Text50);
        Label51.setLocation(476, 4);
        Label51.setSize(117, 16);
        Label51.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // This starts the MyProject group: each of these fields is read-only, bound to a MyProject
        // column and placed inside Box107. Their tab orders run from 24 to 35, with only Text113
        // among them being editable.
        Text100.setName("Text100");
        add(Text100);
        Text100.setVisible(true);
        Text100.setEnabled(true);
        Text100.setRequestFocusEnabled(true);
        Text100.setTabOrder(24);
        Text100.setDataField("MyProjectCommentID");
        Text100.setDataSource(Data1);
        Text100.setEditable(false);
        Text100.setForeground(Color.black);
        Text100.setHorizontalAlignment(SwingConstants.LEFT);
        Text100.setLocation(111, 498);
        Text100.setSize(150, 15);
        Text100.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label101.setName("Label101");
        add(Label101);
        Label101.setVisible(true);
        Label101.setText("CommentID");
        Label101.setForeground(Color.black);
        Label101.setOutline3D(false);
        Label101.setOutlined(false);
        Label101.setOpaque(false);
        Label101.setHorizontalAlignment(SwingConstants.RIGHT);
        Label101.setLabelFor(Text100);
        Label101.setLocation(42, 498);
        Label101.setSize(61, 15);
        Label101.setFont(new Font("SansSerif", Font.PLAIN, 10));

        Text102.setName("Text102");
        add(Text102);
        Text102.setVisible(true);
        Text102.setEnabled(true);
        Text102.setRequestFocusEnabled(true);
        Text102.setTabOrder(25);
        Text102.setDataField("MyProjectVote");
        Text102.setDataSource(Data1);
        Text102.setEditable(false);
        Text102.setForeground(Color.black);
        Text102.setHorizontalAlignment(SwingConstants.LEFT);
        Text102.setLocation(348, 498);
        Text102.setSize(66, 15);
        Text102.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label103.setName("Label103");
        add(Label103);
        Label103.setVisible(true);
        Label103.setText("Vote");
        Label103.setForeground(Color.black);
        Label103.setOutline3D(false);
        Label103.setOutlined(false);
        Label103.setOpaque(false);
        Label103.setHorizontalAlignment(SwingConstants.RIGHT);
        Label103.setLabelFor(Text102);
        Label103.setLocation(300, 498);
        Label103.setSize(40, 15);
        Label103.setFont(new Font("SansSerif", Font.PLAIN, 10));



        Text104.setName("Text104");
        add(Text104);
        Text104.setVisible(true);
        Text104.setEnabled(true);
        Text104.setRequestFocusEnabled(true);
        Text104.setTabOrder(26);
        Text104.setDataField("MyProjectDate");
        Text104.setDataSource(Data1);
        Text104.setEditable(false);
        Text104.setForeground(Color.black);
        Text104.setHorizontalAlignment(SwingConstants.LEFT);
        Text104.setLocation(111, 518);
        Text104.setSize(111, 15);
        Text104.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label105.setName("Label105");
        add(Label105);
        Label105.setVisible(true);
        Label105.setText("Date submitted");
        Label105.setForeground(Color.black);
        Label105.setOutline3D(false);
        Label105.setOutlined(false);
        Label105.setOpaque(false);
        Label105.setHorizontalAlignment(SwingConstants.RIGHT);
        Label105.setLabelFor(Text104);
        Label105.setLocation(26, 518);
        Label105.setSize(77, 15);
        Label105.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // This label is the group's caption. It is not linked to any field and sits just inside
        // the frame's top edge, at y 479 against the frame's 477.
        Label106.setName("Label106");
        add(Label106);
        Label106.setVisible(true);
        Label106.setText("MyProject Fields");
        Label106.setForeground(Color.black);
        Label106.setOutline3D(false);
        Label106.setOutlined(false);
        Label106.setOpaque(false);
        Label106.setHorizontalAlignment(SwingConstants.LEFT);
        Label106.setLocation(11, 479);
        Label106.setSize(75, 14);
        Label106.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // The frame spans y 477 to 585, which covers the field rows at 498, 518, 537 and 557 (the
        // last ends at 572). Moving or adding a row means adjusting the frame's size too.
        Box107.setName("Box107");
        add(Box107);
        Box107.setVisible(true);
        Box107.setBackStyle(0);
        Box107.setBordered(true);
        Box107.setBorderColor(Color.black);
        Box107.setBorderWidth(1);
        Box107.setBordered(true);
        Box107.setLocation(9, 477);
        Box107.setSize(686, 108);

        Text108.setName("Text108");
        add(Text108);
        Text108.setVisible(true);
        Text108.setEnabled(true);
        Text108.setRequestFocusEnabled(true);
        Text108.setTabOrder(27);
        Text108.setDataField("MyProjectMBS");
        Text108.setDataSource(Data1);
        Text108.setEditable(false);
        Text108.setForeground(Color.black);
        Text108.setHorizontalAlignment(SwingConstants.LEFT);
        Text108.setLocation(588, 498);
        Text108.setSize(68, 15);
        Text108.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label109.setName("Label109");
        add(Label109);
        Label109.setVisible(true);
        Label109.setText("Must be satisfied");
        Label109.setForeground(Color.black);
        Label109.setOutline3D(false);
        Label109.setOutlined(false);
        Label109.setOpaque(false);
        Label109.setHorizontalAlignment(SwingConstants.RIGHT);
        Label109.setLabelFor(Text108);
        Label109.setLocation(486, 498);
        Label109.setSize(94, 15);
        Label109.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // Text113 is a date-masked field bound to the VoterStatus column and, unlike the MyProject
        // fields, it stays editable. It sits in the right column at y 144, below
        // Closed_UnsatisfDate, with tab order 28 numbered among the MyProject group.
        Text113.setName("Text113");
        add(Text113);
        Text113.setLiteralsIncluded(false);
        Text113.setPromptChar("_");
        Text113.setMask("##/##/##");
        Text113.setVisible(true);
        Text113.setEnabled(true);
        Text113.setRequestFocusEnabled(true);
        Text113.setTabOrder(28);
        Text113.setDataField("VoterStatus");
        Text113.setDataSource(Data1);
        Text113.setForeground(Color.black);
        Text113.setHorizontalAlignment(SwingConstants.LEFT);
        Text113.setLocation(600, 144);
        Text113.setSize(96, 16);
        Text113.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label114.setName("Label114");
        add(Label114);
        Label114.setVisible(true);
        Label114.setText("VoterStatus");
        Label114.setForeground(Color.black);
        Label114.setOutline3D(false);
        Label114.setOutlined(false);
        Label114.setOpaque(false);
        Label114.setHorizontalAlignment(SwingConstants.RIGHT);
        Label114.setLabelFor(Text113);
        Label114.setLocation(472, 144);
        Label114.setSize(120, 16);
        Label114.setFont(new Font("SansSerif", Font.PLAIN, 10));

        Text115.setName("Text115");
        add(Text115);
        Text115.setVisible(true);
        Text115.setEnabled(true);
        Text115.setRequestFocusEnabled(true);
        Text115.setTabOrder(29);
        Text115.setDataField("MyProjectIndex");
        Text115.setDataSource(Data1);
        Text115.setEditable(false);
        Text115.setForeground(Color.black);
        Text115.setHorizontalAlignment(SwingConstants.LEFT);
        Text115.setLocation(111, 537);
        Text115.setSize(68, 15);
        Text115.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label116.setName("Label116");
        add(Label116);
        Label116.setVisible(true);
        Label116.setText("Index");
        Label116.setForeground(Color.black);
        Label116.setOutline3D(false);
        Label116.setOutlined(false);
        Label116.setOpaque(false);
        Label116.setHorizontalAlignment(SwingConstants.RIGHT);
        Label116.setLabelFor(Text115);
        Label116.setLocation(42, 537);
        Label116.setSize(61, 15);
        Label116.setFont(new Font("SansSerif", Font.PLAIN, 10));

        Text117.setName("Text117");
        add(Text117);
        Text117.setVisible(true);
        Text117.setEnabled(true);
        Text117.setRequestFocusEnabled(true);
        Text117.setTabOrder(30);
        Text117.setDataField("MyProjectClassification");
        Text117.setDataSource(Data1);
        Text117.setEditable(false);
        Text117.setForeground(Color.black);
        Text117.setHorizontalAlignment(SwingConstants.LEFT);
        Text117.setLocation(111, 557);
        Text117.setSize(90, 15);
        Text117.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label118.setName("Label118");
        add(Label118);
        Label118.setVisible(true);
        Label118.setText("Classification");
        Label118.setForeground(Color.black);
        Label118.setOutline3D(false);
        Label118.setOutlined(false);
        Label118.setOpaque(false);
        Label118.setHorizontalAlignment(SwingConstants.RIGHT);
        Label118.setLabelFor(Text117);
        Label118.setLocation(34, 557);
        Label118.setSize(69, 15);
        Label118.setFont(new Font("SansSerif", Font.PLAIN, 10));

        Text119.setName("Text119");
        add(Text119);
        Text119.setVisible(true);
        Text119.setEnabled(true);
        Text119.setRequestFocusEnabled(true);
        Text119.setTabOrder(31);
        Text119.setDataField("MyProjectSubclause");
        Text119.setDataSource(Data1);
        Text119.setEditable(false);
        Text119.setForeground(Color.black);
        Text119.setHorizontalAlignment(SwingConstants.LEFT);
        Text119.setLocation(348, 537);
        Text119.setSize(68, 15);
        Text119.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label120.setName("Label120");
        add(Label120);
        Label120.setVisible(true);
        Label120.setText("Subclause");
        Label120.setForeground(Color.black);
        Label120.setOutline3D(false);
        Label120.setOutlined(false);
        Label120.setOpaque(false);
        Label120.setHorizontalAlignment(SwingConstants.RIGHT);
        Label120.setLabelFor(Text119);
        Label120.setLocation(279, 537);
        Label120.setSize(61, 15);
        Label120.setFont(new Font("SansSerif", Font.PLAIN, 10));

        Text121.setName("Text121");
        add(Text121);
        Text121.setVisible(true);
        Text121.setEnabled(true);
        Text121.setRequestFocusEnabled(true);
        Text121.setTabOrder(32);
        Text121.setDataField("MyProjectFile");
        Text121.setDataSource(Data1);
        Text121.setEditable(false);
        Text121.setForeground(Color.black);
        Text121.setHorizontalAlignment(SwingConstants.LEFT);
        Text121.setLocation(348, 557);
        Text121.setSize(158, 15);
        Text121.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label122.setName("Label122");
        add(Label122);
        Label122.setVisible(true);
        Label122.setText("File");
        Label122.setForeground(Color.black);
        Label122.setOutline3D(false);
        Label122.setOutlined(false);
        Label122.setOpaque(false);
        Label122.setHorizontalAlignment(SwingConstants.RIGHT);
        Label122.setLabelFor(Text121);
        Label122.setLocation(271, 557);
        Label122.setSize(69, 15);
        Label122.setFont(new Font("SansSerif", Font.PLAIN, 10));

        Text123.setName("Text123");
        add(Text123);
        Text123.setVisible(true);
        Text123.setEnabled(true);
        Text123.setRequestFocusEnabled(true);
        Text123.setTabOrder(33);
        Text123.setDataField("MyProjectOther1");
        Text123.setDataSource(Data1);
        Text123.setEditable(false);
        Text123.setForeground(Color.black);
        Text123.setHorizontalAlignment(SwingConstants.LEFT);
        Text123.setLocation(588, 518);
        Text123.setSize(68, 15);
        Text123.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label124.setName("Label124");
        add(Label124);
        Label124.setVisible(true);
        Label124.setText("Other 1");
        Label124.setForeground(Color.black);
        Label124.setOutline3D(false);
        Label124.setOutlined(false);
        Label124.setOpaque(false);
        Label124.setHorizontalAlignment(SwingConstants.RIGHT);
        Label124.setLabelFor(Text123);
        Label124.setLocation(501, 518);
        Label124.setSize(79, 15);
        Label124.setFont(new Font("SansSerif", Font.PLAIN, 10));

        Text125.setName("Text125");
        add(Text125);
        Text125.setVisible(true);
        Text125.setEnabled(true);
        Text125.setRequestFocusEnabled(true);
        Text125.setTabOrder(34);
        Text125.setDataField("MyProjectOther2");
        Text125.setDataSource(Data1);
        Text125.setEditable(false);
        Text125.setForeground(Color.black);
        Text125.setHorizontalAlignment(SwingConstants.LEFT);
        Text125.setLocation(588, 537);
        Text125.setSize(68, 15);
        Text125.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label126.setName("Label126");
        add(Label126);
        Label126.setVisible(true);
        Label126.setText("Other 2");
        Label126.setForeground(Color.black);
        Label126.setOutline3D(false);
        Label126.setOutlined(false);
        Label126.setOpaque(false);
        Label126.setHorizontalAlignment(SwingConstants.RIGHT);
        Label126.setLabelFor(Text125);
        Label126.setLocation(501, 537);
        Label126.setSize(79, 15);
        Label126.setFont(new Font("SansSerif", Font.PLAIN, 10));

        Text127.setName("Text127");
        add(Text127);
        Text127.setVisible(true);
        Text127.setEnabled(true);
        Text127.setRequestFocusEnabled(true);
        Text127.setTabOrder(35);
        Text127.setDataField("MyProjectOther3");
        Text127.setDataSource(Data1);
        Text127.setEditable(false);
        Text127.setForeground(Color.black);
        Text127.setHorizontalAlignment(SwingConstants.LEFT);
        Text127.setLocation(588, 557);
        Text127.setSize(68, 15);
        Text127.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    Label128.setName("Label128");
        add(Label128);
        Label128.setVisible(true);
        Label128.setText("Other 3");
        Label128.setForeground(Color.black);
        Label128.setOutline3D(false);
        Label128.setOutlined(false);
        Label128.setOpaque(false);
        Label128.setHorizontalAlignment(SwingConstants.RIGHT);
        Label128.setLabelFor(Text127);
        Label128.setLocation(496, 557);
        Label128.setSize(84, 16);
        Label128.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // The button sits at y 590, just below the frame's bottom edge at 585. Clicks reach
        // exitfRough_Click through actionPerformed.
        exitfRough.setName("exitfRough");
        add(exitfRough);
        exitfRough.setVisible(true);
        exitfRough.setEnabled(true);
        exitfRough.setRequestFocusEnabled(true);
        exitfRough.setTabOrder(36);
        exitfRough.setText("Close and return to Input menu");
        exitfRough.setDefaultButton(false);
        exitfRough.setLocation(207, 590);
        exitfRough.setSize(220, 23);
        exitfRough.setFont(new Font("SansSerif", Font.PLAIN, 10));

        // Data1 is set up after every field has already named it as its data source. It is added
        // as a visible navigator bar at the bottom left of the form.
        Data1.setName("Data1");
        add(Data1);
        Data1.setCaption("Data1");
        Data1.setConnectionTimeout(15);
        Data1.setCommandTimeout(30);
        // The command type set here is set again in SetRecordSource before each new recordset is
        // opened. Changing it in one place without the other would make a reload behave
        // differently from the first load.
        Data1.setCursorType(3);
        Data1.setLockType(3);
        Data1.setCommandType(1);
        Data1.setMaxRecords(0);
        Data1.setBOFAction(0);
        Data1.setEOFAction(0);
        // The database location comes from CommentTool2.dbURL, and the SQLite JDBC driver class is
        // named explicitly. SetRecordSource reopens a dropped connection with the same URL and
        // driver, so the two calls must stay in step.
        Data1.setConnectionString(CommentTool2.dbURL,null,null,"org.sqlite.JDBC");
        Data1.setEnabled(true);
        Data1.setUserName("");
        Data1.setPassword("");
        // Rows are read from Rough sorted by CommentID, so navigation and the "n of m" caption
        // follow that order. Form_Update repeats this exact query string, so any change must be
        // made in both places.
        Data1.setRecordSource("SELECT * FROM Rough ORDER BY CommentID");
        // The navigator shows an add-new button, so new Rough rows can be started from this form.
        Data1.showAddNewButton(true);
        Data1.setVisible(true);
        Data1.setLocation(0, 619);
        Data1.setSize(180, 22);

        // This is called only once every field has named Data1 and Data1 has its connection and
        // query, so all bindings are in place by the time it runs.
        Data.initControls(Data1);
    }
    catch (Exception _e_)
    {
        // A failure anywhere above is recorded under "fRough" and is not rethrown. The remaining
        // steps still run, so listeners get attached and the form is marked initialized even if
        // some controls were never set up.
        Err.set(_e_, "fRough");
    }
    // Listeners are attached only while the form is not unloaded. Because the initialized guard
    // lets this method run once, each control gets a single registration from this path.
    if (!unloaded)
        enableEvents();
    // The base class's own initialization runs only after every control has been added and bound.
    super.initialize();
    initialized = true;
}

/**
 * Re-runs the same ordered query through SetRecordSource, so Data1 reloads Rough from the
 * database. Any error is recorded under "Form_Update" rather than thrown.
 */
public void Form_Update(int Cancel)
{
    try
    {
        SetRecordSource("SELECT * FROM Rough ORDER BY CommentID");
    }
    catch (Exception _e_)
    {
        Err.set(_e_, "Form_Update");
    }
}

/**
 * Swaps Data1's recordset for one opened from the given SQL. It first reconnects with the
 * application's database URL and SQLite driver if the current connection is closed. Errors are
 * recorded under "SetRecordSource" and not rethrown, so callers get no exception when the load
 * fails.
 */
public void SetRecordSource(String rs)
{
    try
    {
        // Reconnecting before opening means a dropped connection is replaced silently rather than
        // failing the query.
        if (! Data1.getConnection().isConnected())
            Data1.setConnection(Connection.openConnection(CommentTool2.dbURL, null, null, "org.sqlite.JDBC"));
        // The command type is set again so the SQL text is treated the same way as the query that
        // initialize configured.
        Data1.setCommandType(1);
        // The new recordset replaces the old one on Data1. dataChanged compares against Data1's
        // current recordset, so its events follow this replacement.
        Data1.setRecordset(Data1.getConnection().openRecordset(rs, 3, 0));
        // Repainting makes the navigator bar show the new recordset's state straight away.
        Data1.repaint();
    }
    catch (Exception _e_)
    {
        Err.set(_e_, "SetRecordSource");
    }
}

/**
 * Called from textValueChanged on each text change that ResponseStatus reports, not only when
 * focus leaves the box. Any failure in the date call is recorded under this method's name.
 */
private void ResponseStatus_AfterUpdate()
{
    try
    {
        // The whole form is handed over, so Common_utilities.cFixDates can work on its controls.
        Common_utilities.cFixDates(this);
    }
    catch (Exception _e_)
    {
        Err.set(_e_, "ResponseStatus_AfterUpdate");
    }
}

/**
 * The parameters follow the shape of an ADO move event, but only the recordset is read.
 * dataChanged is the only caller shown and passes null for the error.
 */
private void Data1_MoveComplete(int adReason, AdoError pError, int adStatus, Recordset recordset)
{
    try
    {
        // The caption combines the recordset's position and size. Standing on the third of ten
        // rows, for example, gives "3 of 10".
        Data1.setCaption(recordset.getAbsolutePosition() + " of " + recordset.getRecordCount());
    }
    catch (Exception _e_)
    {
        Err.set(_e_, "Data1_MoveComplete");
    }
}

/**
 * Runs on each text change in the Response memo. It keeps ResponseStatus from staying blank or "O"
 * once a response is typed, then asks Common_utilities.cFixDates to act on the form.
 */
private void Response_AfterUpdate()
{
    try
    {
		// Automatically set ResponseStatus to "W" if it is empty
		// Automatically change response status "O" to "W"
		if (Common_utilities.cIsBlank(new Variant(ResponseStatus.getText()))) {
			// If cIsBlank reports ResponseStatus blank, for example an empty box, it becomes "W"
			// and cFixDates runs once.
			ResponseStatus.setText("W");
			Common_utilities.cFixDates(this);
			}
		// The test is case-sensitive: "O" becomes "W", while "o" or "A" stay unchanged. A value
		// just set to "W" by the branch above fails this test, so cFixDates runs at most once per
		// call.
		if (ResponseStatus.getText().equals("O")){
			ResponseStatus.setText("W");
			Common_utilities.cFixDates(this);
			}
    }
    catch (Exception _e_)
    {
        Err.set(_e_, "Response_AfterUpdate");
    }
}

/**
 * Triggered by each text change that CommentType reports. It only calls the shared date routine
 * and records any failure under its own name.
 */
private void CommentType_AfterUpdate()
{
    try
    {
        Common_utilities.cFixDates(this);
    }
    catch (Exception _e_)
    {
        Err.set(_e_, "CommentType_AfterUpdate");
    }
}

/**
 * Logs the close, unloads this form, then shows the input form obtained from
 * CommentTool2.getfInput.
 */
private void exitfRough_Click()
{

    try
    {
		// write to log
		FileOpen.AppToLog("Closing fRough form");

		// The unload comes before the input form is shown. If the unload throws, the input form is
		// not shown and the error dialog below appears instead.
		Application.getCurrent().unload(this);
		CommentTool2.getfInput().showForm();
    }
    catch (Exception _e_)
    {
        // Unlike the other handlers, this one records the error without a context name. It shows
        // the description in a dialog and then clears it. A failure while showing the dialog is
        // swallowed, so the click never throws.
        Err.set(_e_);
        try { JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getDescription());
            Err.clear(); } catch (Exception e) { }
    }
}

/**
 * Triggered by each text change that CommentStatus reports. It calls the shared date routine on
 * the form and records any failure under its own name.
 */
private void CommentStatus_AfterUpdate()
{
    try
    {
        Common_utilities.cFixDates(this);
    }
    catch (Exception _e_)
    {
        Err.set(_e_, "CommentStatus_AfterUpdate");
    }
}

/**
 * Routes text events by the identity of their source. Only the four boxes registered in
 * enableEvents send events here, and each maps to exactly one handler.
 */
public void textValueChanged(TextEvent e)
{
    if (e.getSource() == ResponseStatus)
        ResponseStatus_AfterUpdate();
    else if (e.getSource() == Response)
        Response_AfterUpdate();
    else if (e.getSource() == CommentType)
        CommentType_AfterUpdate();
    else if (e.getSource() == CommentStatus)
        CommentStatus_AfterUpdate();
}

/**
 * Reacts only to changes on Data1's current recordset. Events that carry any other recordset, such
 * as one that SetRecordSource has since replaced, are ignored.
 */
public void dataChanged(DataChangeEvent e)
{
    if (e.getRecordset() == Data1.getRecordset())
        Data1_MoveComplete(e.getChangeType(), null, 1, e.getRecordset());
}

/**
 * Only the exit button is registered for action events, so any other source falls through and does
 * nothing.
 */
public void actionPerformed(ActionEvent e)
{
    if (e.getSource() == exitfRough)
        exitfRough_Click();
}

/**
 * Attaches this form to its controls: four text boxes as a text listener, Data1 as a data-bound
 * listener, and the exit button as an action listener. initialize calls it once, and only while
 * the form is not unloaded.
 */
public void enableEvents() {
    ResponseStatus.addTextListener(this);
    Data1.addDataBound(this);
    Response.addTextListener(this);
    CommentType.addTextListener(this);
    exitfRough.addActionListener(this);
    CommentStatus.addTextListener(this);
}
}
