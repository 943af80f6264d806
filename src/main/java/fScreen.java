/*
 * Builds and runs a form for resolving comments stored in the Main table of an SQLite database.
 * initialize places the bound controls at fixed pixel positions, ties them to the Data1 data
 * control, registers this object as their listener in enableEvents, and then calls Form_Update to
 * load every Main row ordered by CommentID. Button, text and mouse events arrive at
 * actionPerformed, textValueChanged and mouseClicked, which pick a private Click or AfterUpdate
 * handler by comparing the event source with each control. The handlers write status letters, date
 * stamps and a status prefix on the response text into the current record; the save path calls
 * update on the recordset and then Form_Update, which reloads the list and seeks back to the saved
 * CommentID. Shared state lives outside the class: CommentTool2 supplies the database URL, the
 * connection and the form instance, and Common_utilities supplies the setting flags the handlers
 * test.
 */
import diamondedge.ado.AdoError;
import diamondedge.ado.Connection;
import diamondedge.ado.Recordset;
import diamondedge.util.DateTime;
import diamondedge.util.Err;
import diamondedge.util.Obj;
import diamondedge.util.Strings;
import diamondedge.util.VB;
import diamondedge.util.Variant;
import diamondedge.vb.CommandButton;
import diamondedge.vb.Data;
import diamondedge.vb.DataBound;
import diamondedge.vb.DataChangeEvent;
import diamondedge.vb.JForm;
import diamondedge.vb.MultiLineTextBox;
import diamondedge.vb.OptionButton;
import diamondedge.vb.Screen;
import diamondedge.vb.Shape;
import diamondedge.vb.TextBox;
import diamondedge.vb.TitledPanel;
import diamondedge.vb.VbDialog;
import diamondedge.vb.VbLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * One object serves as the action, mouse, text and DataBound listener for every control on the
 * form, so each event is routed by its source. None of the handlers below can run until
 * enableEvents has registered this object with the controls.
 */
public class fScreen extends JForm implements ActionListener, MouseListener, TextListener, DataBound {

  /**
   * Holds the last value drawn by newchoice. It falls between 1 and 14 when VB.rnd returns a value
   * from 0 up to but not including 1, and it is drawn again on every Form_Update.
   */
  private int choice = 0;
  /**
   * NotEdited, Edited and AllEdited make up Option_Implemented, with option values 2, 1 and 3. All
   * three start hidden, and cUpdateEditorControls shows them only while editor controls are
   * switched on.
   */
  public OptionButton NotEdited = new OptionButton();
  /**
   * Option value 3 in Option_LT10k, the default, which adds no CommentId condition when the filter
   * is built.
   */
  public OptionButton Allcomments = new OptionButton();
  /**
   * Option value 1 in Option_LT10k, which appends the condition CommentId < 10000 to the type
   * filter.
   */
  public OptionButton LT10K = new OptionButton();

  public VbLabel Label103 = new VbLabel();
  /**
   * Bound to the Implemented column and hidden unless editor controls are on. The Yes and No
   * buttons write the literal text "Yes" or "No", which is exactly what the Implemented filter
   * compares against.
   */
  public TextBox Implemented = new TextBox();
  /**
   * Bound to the SuggestedRemedy column. Any text change here enables cmdSaveSugRem through
   * textValueChanged.
   */
  public MultiLineTextBox SugRemViewWindow = new MultiLineTextBox("", 0, 0);
  public OptionButton Option170 = new OptionButton();
  public CommandButton cmd_applyfiltersort = new CommandButton();
  /**
   * Holds single-letter response codes. The handlers write O (reopened), W (written), C (closed),
   * U (unsatisfied) and Z (withdrawn), and the status filters look for O, W and U.
   */
  public TextBox ResponseStatus = new TextBox();
  public VbLabel Label19 = new VbLabel();
  public TitledPanel Option_LT10k = new TitledPanel();
  public TextBox CommentID = new TextBox();
  public CommandButton mEditResponse = new CommandButton();
  public VbLabel Label205 = new VbLabel();
  public OptionButton Option194 = new OptionButton();
  public OptionButton Option150 = new OptionButton();
  public TextBox Line = new TextBox();
  public CommandButton FilterHelp = new CommandButton();
  public OptionButton AllEdited = new OptionButton();
  public CommandButton mEditComment = new CommandButton();
  public VbLabel Label206 = new VbLabel();
  public VbLabel Label184 = new VbLabel();
  public OptionButton Option162 = new OptionButton();
  public TitledPanel Option_Filter1 = new TitledPanel();
  /**
   * The data control that owns the current Main recordset. Every bound box reads and writes the
   * current row through it, and filtering, saving and QuickFind all act on its recordset.
   */
  public Data Data1 = new Data();
  public CommandButton mEditSugesRem = new CommandButton();
  public CommandButton cmd_reopen = new CommandButton();
  public VbLabel Label207 = new VbLabel();
  public OptionButton Option196 = new OptionButton();
  public CommandButton cmd_prop_reject = new CommandButton();
  public TitledPanel Option_OrderBy = new TitledPanel();
  public OptionButton Option152 = new OptionButton();
  public TitledPanel Option_Filter2 = new TitledPanel();
  public OptionButton Option141 = new OptionButton();
  public OptionButton Option164 = new OptionButton();
  public TextBox CommenterName = new TextBox();
  public CommandButton RemoveFilter = new CommandButton();
  public OptionButton Edited = new OptionButton();
  public OptionButton Option154 = new OptionButton();
  public OptionButton Option143 = new OptionButton();
  public OptionButton Option220 = new OptionButton();
  /**
   * Bound to the Comment column. A text change enables cmdSaveComment through textValueChanged.
   */
  public MultiLineTextBox CommentViewWindow = new MultiLineTextBox("", 0, 0);
  public OptionButton Option166 = new OptionButton();
  public VbLabel Label31 = new VbLabel();
  public CommandButton cmdImplementedNo = new CommandButton();
  public CommandButton cmdSaveResponse = new CommandButton();
  public CommandButton cmdSaveComment = new CommandButton();
  public CommandButton cmdSaveSugRem = new CommandButton();
  public OptionButton Option156 = new OptionButton();
  public CommandButton cmd_reac_withdrawn = new CommandButton();
  public OptionButton Option168 = new OptionButton();
  public OptionButton Option223 = new OptionButton();
  public OptionButton Option212 = new OptionButton();
  public OptionButton Option135 = new OptionButton();
  public TextBox CommentType = new TextBox();
  public VbLabel Label33 = new VbLabel();
  public CommandButton cmd_Fun = new CommandButton();
  public OptionButton Option158 = new OptionButton();
  public VbLabel Label130 = new VbLabel();
  public TextBox Topic = new TextBox();
  public OptionButton GT10K = new OptionButton();
  public OptionButton Option214 = new OptionButton();
  public OptionButton Option137 = new OptionButton();
  public CommandButton cmd_reac_unsat = new CommandButton();
  public VbLabel Label13 = new VbLabel();
  public Shape Box203 = new Shape();
  public TextBox CommentNo = new TextBox();
  /**
   * Not bound to any column. Its text is pasted as-is into the WHERE clause by
   * cmd_applyfiltersort_Click, so it has to be a valid SQL boolean expression or the reload fails.
   */
  public TextBox AdditionalCriteria = new TextBox();
  public VbLabel Label286 = new VbLabel();
  public VbLabel Commentor_label = new VbLabel();
  public TextBox Clause = new TextBox();
  public VbLabel Label276 = new VbLabel();
  public CommandButton cmdImplementedYes = new CommandButton();
  /**
   * Option value 1 means proposal mode and 2 means final mode. The accept and reject handlers use
   * it to choose between a "PROPOSED ..." prefix and a final one.
   */
  public TitledPanel option_status_mode = new TitledPanel();
  public CommandButton cmd_prop_accept = new CommandButton();
  public CommandButton cmd_prop_accept_in_principle = new CommandButton();
  public OptionButton Option216 = new OptionButton();
  public OptionButton Option139 = new OptionButton();
  public CommandButton cmd_reac_closed = new CommandButton();
  public VbLabel Label15 = new VbLabel();
  public TextBox Subclause = new TextBox();
  public VbLabel Label288 = new VbLabel();
  /**
   * Bound to the Response column. The accept, reject and withdrawn handlers rewrite its text with
   * a status prefix, and any change to it enables cmdSaveResponse and normalises ResponseStatus.
   */
  public MultiLineTextBox ResponseViewWindow = new MultiLineTextBox("", 0, 0);
  /**
   * Holds single-letter comment codes. The handlers write A (accepted), R (rejected) and D, and
   * the status filters also test for X.
   */
  public TextBox CommentStatus = new TextBox();
  public TextBox Page = new TextBox();
  public CommandButton cmdShowEditorControls = new CommandButton();
  public TitledPanel Option_Implemented = new TitledPanel();
  public OptionButton Option218 = new OptionButton();
  /**
   * A text box that is not bound to Data1. Its action event or a double-click on it runs
   * cmd_QuickFind_AfterUpdate to jump to a CommentID.
   */
  public TextBox cmd_QuickFind = new TextBox();
  public VbLabel Label17 = new VbLabel();
  public VbLabel Label1 = new VbLabel();

/**
 * Builds the form once. The initialized guard makes any later call return at once, so the layout
 * and the listener registration are never repeated.
 */
public void initialize() {
  if (initialized) return;
  try {
  // With a null layout, every control sits at the pixel position and size given by its own
  // setLocation and setSize calls inside the 1020 by 611 form, so moving one control never shifts
  // another.
  setLayout(null);
  setName("fScreen");
  setTitle("Comment Resolution");
  setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
  setFormLocation(65, 84);
  setSize(1020, 611);
  setFormSize(1020, 611);
  setBackground(Color.WHITE);
  setScrollable(true);
  CommentID.setName("CommentID");
  add(CommentID);
  CommentID.setVisible(true);
  CommentID.setEnabled(true);
  CommentID.setRequestFocusEnabled(true);
  CommentID.setTabOrder(20);
  // setDataField names the Main column and setDataSource ties the box to Data1, so the box shows
  // and edits that column of Data1's current row. The same pair recurs for each bound control
  // below.
  CommentID.setDataField("CommentID");
  CommentID.setDataSource(Data1);
  // CommentID cannot be typed into. A new ID arrives through Form_BeforeInsert, which copies
  // IndexTable.NextCommentID into this box.
  CommentID.setEditable(false);
  CommentID.setForeground(Color.black);
  CommentID.setHorizontalAlignment(SwingConstants.LEFT);
  CommentID.setLocation(18, 4);
  CommentID.setSize(85, 22);
  CommentID.setFont(new Font("SansSerif", Font.BOLD, 18));
  Label1.setName("Label1");
  add(Label1);
  Label1.setVisible(true);
  Label1.setText("#");
  Label1.setForeground(Color.black);
  Label1.setBackground(Color.WHITE);
  Label1.setOpaque(true);
  Label1.setHorizontalAlignment(SwingConstants.RIGHT);
  // setLabelFor links the "#" label to CommentID, so label-based focus and accessibility go to the
  // box.
  Label1.setLabelFor(CommentID);
  Label1.setLocation(2, 2);
  Label1.setSize(16, 24);
  Label1.setFont(new Font("SansSerif", Font.BOLD, 18));
  CommentNo.setName("CommentNo");
  add(CommentNo);
  CommentNo.setVisible(true);
  CommentNo.setEnabled(true);
  CommentNo.setRequestFocusEnabled(true);
  CommentNo.setTabOrder(39);
  // CommentNo shows the MyProjectCommentNo column in the same large bold style, directly below
  // CommentID.
  CommentNo.setDataField("MyProjectCommentNo");
  CommentNo.setDataSource(Data1);
  CommentNo.setEditable(false);
  CommentNo.setForeground(Color.black);
  CommentNo.setHorizontalAlignment(SwingConstants.RIGHT);
  CommentNo.setLocation(18, 27);
  CommentNo.setSize(85, 22);
  CommentNo.setFont(new Font("SansSerif", Font.BOLD, 18));
  Label288.setName("Label288");
  add(Label288);
  Label288.setVisible(true);
  Label288.setText("#");
  Label288.setForeground(Color.black);
  Label288.setBackground(Color.WHITE);
  Label288.setOpaque(true);
  Label288.setHorizontalAlignment(SwingConstants.RIGHT);
  Label288.setLabelFor(CommentNo);
  Label288.setLocation(2, 25);
  Label288.setSize(16, 24);
  Label288.setFont(new Font("SansSerif", Font.BOLD, 18));
  Label286.setName("Label286");
  add(Label286);
  Label286.setVisible(true);
  Label286.setText("Topic");
  Label286.setForeground(Color.black);
  Label286.setOutline3D(false);
  Label286.setOutlined(false);
  Label286.setOpaque(false);
  Label286.setHorizontalAlignment(SwingConstants.LEFT);
  Label286.setLocation(109, 8);
  Label286.setSize(37, 16);
  Label286.setFont(new Font("SansSerif", Font.PLAIN, 10));
  Topic.setName("Topic");
  add(Topic);
  Topic.setVisible(true);
  Topic.setEnabled(true);
  Topic.setRequestFocusEnabled(true);
  Topic.setTabOrder(8);
  Topic.setDataField("Topic");
  Topic.setDataSource(Data1);
  Topic.setEditable(true);
  Topic.setForeground(Color.black);
  Topic.setHorizontalAlignment(SwingConstants.LEFT);
  Topic.setLocation(146, 8);
  Topic.setSize(173, 16);
  Topic.setFont(new Font("SansSerif", Font.PLAIN, 10));
  CommenterName.setName("CommenterName");
  add(CommenterName);
  CommenterName.setVisible(true);
  CommenterName.setEnabled(true);
  // CommenterName cannot receive focus on request and is read-only, so the commenter's name can
  // only change in the database itself.
  CommenterName.setRequestFocusEnabled(false);
  CommenterName.setTabOrder(0);
  CommenterName.setDataField("CommenterName");
  CommenterName.setDataSource(Data1);
  CommenterName.setEditable(false);
  CommenterName.setForeground(Color.black);
  CommenterName.setHorizontalAlignment(SwingConstants.LEFT);
  CommenterName.setLocation(109, 31);
  CommenterName.setSize(210, 16);
  CommenterName.setFont(new Font("SansSerif", Font.PLAIN, 10));
  Clause.setName("Clause");
  add(Clause);
  Clause.setVisible(true);
  Clause.setEnabled(true);
  Clause.setRequestFocusEnabled(true);
  Clause.setTabOrder(1);
  Clause.setDataField("Clause");
  Clause.setDataSource(Data1);
  Clause.setEditable(true);
  Clause.setForeground(Color.black);
  Clause.setHorizontalAlignment(SwingConstants.RIGHT);
  Clause.setLocation(368, 8);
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
  Label13.setLocation(324, 8);
  Label13.setSize(36, 16);
  Label13.setFont(new Font("SansSerif", Font.PLAIN, 10));
  Subclause.setName("Subclause");
  add(Subclause);
  Subclause.setVisible(true);
  Subclause.setEnabled(true);
  Subclause.setRequestFocusEnabled(true);
  Subclause.setTabOrder(2);
  Subclause.setDataField("Subclause");
  Subclause.setDataSource(Data1);
  Subclause.setEditable(true);
  Subclause.setForeground(Color.black);
  Subclause.setHorizontalAlignment(SwingConstants.RIGHT);
  Subclause.setLocation(368, 31);
  Subclause.setSize(68, 16);
  Subclause.setFont(new Font("SansSerif", Font.PLAIN, 10));
  Label15.setName("Label15");
  add(Label15);
  Label15.setVisible(true);
  Label15.setText("Subcl");
  Label15.setForeground(Color.black);
  Label15.setOutline3D(false);
  Label15.setOutlined(false);
  Label15.setOpaque(false);
  Label15.setHorizontalAlignment(SwingConstants.RIGHT);
  Label15.setLabelFor(Subclause);
  Label15.setLocation(324, 31);
  Label15.setSize(35, 16);
  Label15.setFont(new Font("SansSerif", Font.PLAIN, 10));
  Page.setName("Page");
  add(Page);
  Page.setVisible(true);
  Page.setEnabled(true);
  Page.setRequestFocusEnabled(true);
  Page.setTabOrder(3);
  Page.setDataField("Page");
  Page.setDataSource(Data1);
  Page.setEditable(true);
  Page.setForeground(Color.black);
  Page.setHorizontalAlignment(SwingConstants.RIGHT);
  Page.setLocation(496, 4);
  Page.setSize(68, 22);
  Page.setFont(new Font("SansSerif", Font.BOLD, 18));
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
  Label17.setLocation(460, 6);
  Label17.setSize(30, 16);
  Label17.setFont(new Font("SansSerif", Font.PLAIN, 10));
  Line.setName("Line");
  add(Line);
  Line.setVisible(true);
  Line.setEnabled(true);
  Line.setRequestFocusEnabled(true);
  Line.setTabOrder(4);
  Line.setDataField("Line");
  Line.setDataSource(Data1);
  Line.setEditable(true);
  Line.setForeground(Color.black);
  Line.setHorizontalAlignment(SwingConstants.RIGHT);
  Line.setLocation(496, 26);
  Line.setSize(68, 22);
  Line.setFont(new Font("SansSerif", Font.BOLD, 18));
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
  Label19.setLocation(464, 29);
  Label19.setSize(24, 16);
  Label19.setFont(new Font("SansSerif", Font.PLAIN, 10));
  Label103.setName("Label103");
  add(Label103);
  Label103.setVisible(true);
  Label103.setText("Comment Type");
  Label103.setForeground(Color.black);
  Label103.setOutline3D(false);
  Label103.setOutlined(false);
  Label103.setOpaque(false);
  Label103.setHorizontalAlignment(SwingConstants.RIGHT);
  Label103.setLabelFor(CommentType);
  Label103.setLocation(580, 8);
  Label103.setSize(80, 20);
  Label103.setFont(new Font("SansSerif", Font.PLAIN, 10));
  CommentType.setName("CommentType");
  add(CommentType);
  CommentType.setVisible(true);
  CommentType.setEnabled(true);
  CommentType.setRequestFocusEnabled(true);
  CommentType.setTabOrder(15);
  CommentType.setDataField("CommentType");
  CommentType.setDataSource(Data1);
  CommentType.setEditable(true);
  CommentType.setForeground(Color.black);
  CommentType.setHorizontalAlignment(SwingConstants.LEFT);
  CommentType.setLocation(670, 8);
  CommentType.setSize(30, 16);
  CommentType.setFont(new Font("SansSerif", Font.PLAIN, 10));
  Label31.setName("Label31");
  add(Label31);
  Label31.setVisible(true);
  Label31.setText("Comment Status");
  Label31.setForeground(Color.black);
  Label31.setOutline3D(false);
  Label31.setOutlined(false);
  Label31.setOpaque(false);
  Label31.setHorizontalAlignment(SwingConstants.RIGHT);
  Label31.setLabelFor(CommentStatus);
  Label31.setLocation(710, 8);
  Label31.setSize(90, 20);
  Label31.setFont(new Font("SansSerif", Font.PLAIN, 10));
  CommentStatus.setName("CommentStatus");
  add(CommentStatus);
  CommentStatus.setVisible(true);
  CommentStatus.setEnabled(true);
  CommentStatus.setRequestFocusEnabled(true);
  CommentStatus.setTabOrder(6);
  CommentStatus.setDataField("CommentStatus");
  CommentStatus.setDataSource(Data1);
  CommentStatus.setEditable(true);
  CommentStatus.setForeground(Color.black);
  CommentStatus.setHorizontalAlignment(SwingConstants.LEFT);
  CommentStatus.setLocation(810, 8);
  CommentStatus.setSize(30, 16);
  CommentStatus.setFont(new Font("SansSerif", Font.PLAIN, 10));
  Label33.setName("Label33");
  add(Label33);
  Label33.setVisible(true);
  Label33.setText("Response Status");
  Label33.setForeground(Color.black);
  Label33.setOutline3D(false);
  Label33.setOutlined(false);
  Label33.setOpaque(false);
  Label33.setHorizontalAlignment(SwingConstants.RIGHT);
  Label33.setLabelFor(ResponseStatus);
  Label33.setLocation(850, 8);
  Label33.setSize(90, 20);
  Label33.setFont(new Font("SansSerif", Font.PLAIN, 10));
  ResponseStatus.setName("ResponseStatus");
  add(ResponseStatus);
  ResponseStatus.setVisible(true);
  ResponseStatus.setEnabled(true);
  ResponseStatus.setRequestFocusEnabled(true);
  ResponseStatus.setTabOrder(7);
  ResponseStatus.setDataField("ResponseStatus");
  ResponseStatus.setDataSource(Data1);
  ResponseStatus.setEditable(true);
  ResponseStatus.setForeground(Color.black);
  ResponseStatus.setHorizontalAlignment(SwingConstants.LEFT);
  ResponseStatus.setLocation(950, 8);
  ResponseStatus.setSize(30, 16);
  ResponseStatus.setFont(new Font("SansSerif", Font.PLAIN, 10));
  Label207.setName("Label207");
  add(Label207);
  Label207.setVisible(true);
  Label207.setText("Response");
  Label207.setForeground(Color.black);
  Label207.setOutline3D(false);
  Label207.setOutlined(false);
  Label207.setOpaque(false);
  Label207.setHorizontalAlignment(SwingConstants.LEFT);
  Label207.setLocation(8, 272);
  Label207.setSize(110, 21);
  Label207.setFont(new Font("SansSerif", Font.BOLD, 14));
  cmdSaveResponse.setName("cmdSaveResponse");
  add(cmdSaveResponse);
  cmdSaveResponse.setVisible(true);
  // The three Save buttons start disabled. textValueChanged enables the matching button when its
  // text window changes, and Form_Update disables all three again after each reload.
  cmdSaveResponse.setEnabled(false);
  cmdSaveResponse.setRequestFocusEnabled(true);
  cmdSaveResponse.setTabOrder(25);
  cmdSaveResponse.setToolTipText("Save and update record.");
  cmdSaveResponse.setText("Save");
  cmdSaveResponse.setDefaultButton(false);
  cmdSaveResponse.setLocation(356, 276);
  cmdSaveResponse.setSize(57, 21);
  cmdSaveResponse.setFont(new Font("SansSerif", Font.PLAIN, 10));
  mEditResponse.setName("mEditResponse");
  add(mEditResponse);
  mEditResponse.setVisible(true);
  mEditResponse.setEnabled(true);
  mEditResponse.setRequestFocusEnabled(true);
  mEditResponse.setTabOrder(25);
  mEditResponse.setToolTipText("Click to expand response to full screen.");
  mEditResponse.setText("Full Screen");
  mEditResponse.setDefaultButton(false);
  mEditResponse.setLocation(416, 276);
  mEditResponse.setSize(72, 21);
  mEditResponse.setFont(new Font("SansSerif", Font.PLAIN, 10));
  ResponseViewWindow.setName("ResponseViewWindow");
  add(ResponseViewWindow);
  ResponseViewWindow.setVisible(true);
  ResponseViewWindow.setEnabled(true);
  ResponseViewWindow.setRequestFocusEnabled(true);
  ResponseViewWindow.setTabOrder(23);
  ResponseViewWindow.setDataField("Response");
  ResponseViewWindow.setDataSource(Data1);
  ResponseViewWindow.setEditable(true);
  ResponseViewWindow.setScrollBarPolicy(2);
  ResponseViewWindow.setForeground(Color.black);
  ResponseViewWindow.setLocation(8, 297);
  ResponseViewWindow.setSize(480, 286);
  ResponseViewWindow.setFont(new Font("SansSerif", Font.BOLD, 17));
  Label205.setName("Label205");
  add(Label205);
  Label205.setVisible(true);
  Label205.setText("Comment");
  Label205.setForeground(Color.black);
  Label205.setOutline3D(false);
  Label205.setOutlined(false);
  Label205.setOpaque(false);
  Label205.setHorizontalAlignment(SwingConstants.LEFT);
  Label205.setLocation(8, 48);
  Label205.setSize(196, 20);
  Label205.setFont(new Font("SansSerif", Font.BOLD, 14));
  cmdSaveComment.setName("cmdSaveComment");
  add(cmdSaveComment);
  cmdSaveComment.setVisible(true);
  cmdSaveComment.setEnabled(false);
  cmdSaveComment.setRequestFocusEnabled(true);
  cmdSaveComment.setTabOrder(25);
  cmdSaveComment.setToolTipText("Save and update record.");
  cmdSaveComment.setText("Save");
  cmdSaveComment.setDefaultButton(false);
  cmdSaveComment.setLocation(356, 51);
  cmdSaveComment.setSize(57, 21);
  cmdSaveComment.setFont(new Font("SansSerif", Font.PLAIN, 10));
  mEditComment.setName("mEditComment");
  add(mEditComment);
  mEditComment.setVisible(true);
  mEditComment.setEnabled(true);
  mEditComment.setRequestFocusEnabled(true);
  mEditComment.setTabOrder(26);
  mEditComment.setToolTipText("Click to expand comment to full screen.");
  mEditComment.setText("Full Screen");
  mEditComment.setDefaultButton(false);
  mEditComment.setLocation(416, 51);
  mEditComment.setSize(72, 21);
  mEditComment.setFont(new Font("SansSerif", Font.PLAIN, 10));
  CommentViewWindow.setName("CommentViewWindow");
  add(CommentViewWindow);
  CommentViewWindow.setVisible(true);
  CommentViewWindow.setEnabled(true);
  CommentViewWindow.setRequestFocusEnabled(true);
  CommentViewWindow.setTabOrder(5);
  CommentViewWindow.setDataField("Comment");
  CommentViewWindow.setDataSource(Data1);
  CommentViewWindow.setEditable(true);
  CommentViewWindow.setScrollBarPolicy(2);
  CommentViewWindow.setForeground(Color.black);
  CommentViewWindow.setLocation(8, 72);
  CommentViewWindow.setSize(480, 192);
  CommentViewWindow.setFont(new Font("SansSerif", Font.BOLD, 17));
  Label206.setName("Label206");
  add(Label206);
  Label206.setVisible(true);
  Label206.setText("Suggested Remedy");
  Label206.setForeground(Color.black);
  Label206.setOutline3D(false);
  Label206.setOutlined(false);
  Label206.setOpaque(false);
  Label206.setHorizontalAlignment(SwingConstants.LEFT);
  Label206.setLocation(496, 48);
  Label206.setSize(196, 21);
  Label206.setFont(new Font("SansSerif", Font.BOLD, 14));
  cmdSaveSugRem.setName("cmdSaveSugRem");
  add(cmdSaveSugRem);
  cmdSaveSugRem.setVisible(true);
  cmdSaveSugRem.setEnabled(false);
  cmdSaveSugRem.setRequestFocusEnabled(true);
  cmdSaveSugRem.setTabOrder(27);
  cmdSaveSugRem.setToolTipText("Save and update record.");
  cmdSaveSugRem.setText("Save");
  cmdSaveSugRem.setDefaultButton(false);
  cmdSaveSugRem.setLocation(878, 51);
  cmdSaveSugRem.setSize(57, 21);
  cmdSaveSugRem.setFont(new Font("SansSerif", Font.PLAIN, 10));
  mEditSugesRem.setName("mEditSugesRem");
  add(mEditSugesRem);
  mEditSugesRem.setVisible(true);
  mEditSugesRem.setEnabled(true);
  mEditSugesRem.setRequestFocusEnabled(true);
  mEditSugesRem.setTabOrder(27);
  mEditSugesRem.setToolTipText("Click to expand suggested remedy to full screen.");
  mEditSugesRem.setText("Full Screen");
  mEditSugesRem.setDefaultButton(false);
  mEditSugesRem.setLocation(938, 51);
  mEditSugesRem.setSize(72, 21);
  mEditSugesRem.setFont(new Font("SansSerif", Font.PLAIN, 10));
  SugRemViewWindow.setName("SugRemViewWindow");
  add(SugRemViewWindow);
  SugRemViewWindow.setVisible(true);
  SugRemViewWindow.setEnabled(true);
  SugRemViewWindow.setRequestFocusEnabled(true);
  SugRemViewWindow.setTabOrder(22);
  SugRemViewWindow.setDataField("SuggestedRemedy");
  SugRemViewWindow.setDataSource(Data1);
  SugRemViewWindow.setEditable(true);
  SugRemViewWindow.setScrollBarPolicy(2);
  SugRemViewWindow.setForeground(Color.black);
  SugRemViewWindow.setLocation(496, 72);
  SugRemViewWindow.setSize(514, 192);
  SugRemViewWindow.setFont(new Font("SansSerif", Font.BOLD, 17));
  Label276.setName("Label276");
  add(Label276);
  // The Implemented label, box and Yes and No buttons start hidden. cUpdateEditorControls toggles
  // them as a group according to the editor-controls setting.
  Label276.setVisible(false);
  Label276.setText("Implemented:");
  Label276.setForeground(Color.black);
  Label276.setOutline3D(false);
  Label276.setOutlined(false);
  Label276.setOpaque(false);
  Label276.setHorizontalAlignment(SwingConstants.RIGHT);
  Label276.setLabelFor(Implemented);
  Label276.setLocation(110, 271);
  Label276.setSize(72, 20);
  Label276.setFont(new Font("SansSerif", Font.PLAIN, 10));
  Implemented.setName("Implemented");
  add(Implemented);
  Implemented.setVisible(false);
  Implemented.setEnabled(true);
  Implemented.setRequestFocusEnabled(true);
  Implemented.setTabOrder(33);
  Implemented.setDataField("Implemented");
  Implemented.setDataSource(Data1);
  Implemented.setEditable(true);
  Implemented.setForeground(Color.black);
  Implemented.setHorizontalAlignment(SwingConstants.LEFT);
  Implemented.setLocation(185, 272);
  Implemented.setSize(30, 19);
  Implemented.setFont(new Font("SansSerif", Font.PLAIN, 10));
  cmdImplementedYes.setName("cmdImplementedYes");
  add(cmdImplementedYes);
  cmdImplementedYes.setVisible(false);
  cmdImplementedYes.setEnabled(true);
  cmdImplementedYes.setRequestFocusEnabled(true);
  cmdImplementedYes.setTabOrder(30);
  cmdImplementedYes.setText("Yes");
  cmdImplementedYes.setDefaultButton(false);
  cmdImplementedYes.setLocation(227, 272);
  cmdImplementedYes.setSize(33, 18);
  cmdImplementedYes.setFont(new Font("SansSerif", Font.PLAIN, 10));
  cmdImplementedNo.setName("cmdImplementedNo");
  add(cmdImplementedNo);
  cmdImplementedNo.setVisible(false);
  cmdImplementedNo.setEnabled(true);
  cmdImplementedNo.setRequestFocusEnabled(true);
  cmdImplementedNo.setTabOrder(34);
  cmdImplementedNo.setText("No");
  cmdImplementedNo.setDefaultButton(false);
  cmdImplementedNo.setLocation(263, 272);
  cmdImplementedNo.setSize(33, 18);
  cmdImplementedNo.setFont(new Font("SansSerif", Font.PLAIN, 10));
  option_status_mode.setName("option_status_mode");
  add(option_status_mode);
  option_status_mode.setVisible(true);
  option_status_mode.setEnabled(true);
  option_status_mode.setBackground(Color.lightGray);
  option_status_mode.setBordered(true);
  // Starts in option value 1, which is proposal mode and matches Option194 being preselected.
  option_status_mode.setOptionValue(Obj.toInt("1"));
  option_status_mode.setLocation(499, 272);
  option_status_mode.setSize(110, 44);
  Option194.setName("Option194");
  option_status_mode.addExclusiveButton(Option194);
  Option194.setVisible(true);
  Option194.setEnabled(true);
  Option194.setText("proposal mode");
  Option194.setForeground(Color.black);
  Option194.setBackground(Color.lightGray);
  Option194.setOptionValue(1);
  Option194.setSelected(true);
  Option194.setAlignment(SwingConstants.LEFT);
  Option194.setLocation(6, 4);
  Option194.setSize(100, 16);
  Option196.setName("Option196");
  option_status_mode.addExclusiveButton(Option196);
  Option196.setVisible(true);
  Option196.setEnabled(true);
  Option196.setText("final mode");
  Option196.setForeground(Color.black);
  Option196.setBackground(Color.lightGray);
  Option196.setOptionValue(2);
  Option196.setAlignment(SwingConstants.LEFT);
  Option196.setLocation(6, 22);
  Option196.setSize(100, 16);
  cmd_prop_accept.setName("cmd_prop_accept");
  add(cmd_prop_accept);
  cmd_prop_accept.setVisible(true);
  cmd_prop_accept.setEnabled(true);
  cmd_prop_accept.setRequestFocusEnabled(true);
  cmd_prop_accept.setTabOrder(22);
  cmd_prop_accept.setText("ACCEPT");
  cmd_prop_accept.setDefaultButton(false);
  // The button images are loaded through Screen.loadImage relative to this form from paths under
  // resources.
  cmd_prop_accept.setIcon(new ImageIcon(Screen.loadImage(this, "resources/fMain_cmd_prop_accept_Picture.jpg")));
  cmd_prop_accept.setLocation(612, 272);
  cmd_prop_accept.setSize(90, 44);
  cmd_prop_accept.setFont(new Font("SansSerif", Font.PLAIN, 9));
  cmd_prop_accept_in_principle.setName("cmd_prop_accept_in_principle");
  add(cmd_prop_accept_in_principle);
  cmd_prop_accept_in_principle.setVisible(true);
  cmd_prop_accept_in_principle.setEnabled(true);
  cmd_prop_accept_in_principle.setRequestFocusEnabled(true);
  cmd_prop_accept_in_principle.setTabOrder(23);
  cmd_prop_accept_in_principle.setText("ACCEPT IN PRINCIPLE");
  cmd_prop_accept_in_principle.setDefaultButton(false);
  cmd_prop_accept_in_principle.setIcon(new ImageIcon(Screen.loadImage(this, "resources/fMain_cmd_prop_accept_in_principle_Picture.jpg")));
  cmd_prop_accept_in_principle.setLocation(705, 272);
  cmd_prop_accept_in_principle.setSize(90, 44);
  cmd_prop_accept_in_principle.setFont(new Font("SansSerif", Font.PLAIN, 7));
  cmd_prop_reject.setName("cmd_prop_reject");
  add(cmd_prop_reject);
  cmd_prop_reject.setVisible(true);
  cmd_prop_reject.setEnabled(true);
  cmd_prop_reject.setRequestFocusEnabled(true);
  cmd_prop_reject.setTabOrder(24);
  cmd_prop_reject.setText("REJECT");
  cmd_prop_reject.setDefaultButton(false);
  cmd_prop_reject.setIcon(new ImageIcon(Screen.loadImage(this, "resources/fMain_cmd_prop_reject_Picture.jpg")));
  cmd_prop_reject.setLocation(798, 272);
  cmd_prop_reject.setSize(90, 44);
  cmd_prop_reject.setFont(new Font("SansSerif", Font.PLAIN, 9));
  cmd_reopen.setName("cmd_reopen");
  add(cmd_reopen);
  cmd_reopen.setVisible(true);
  cmd_reopen.setEnabled(true);
  cmd_reopen.setRequestFocusEnabled(true);
  cmd_reopen.setTabOrder(24);
  // The HTML wrapper lets the button text wrap onto two lines inside the 58-pixel-wide button.
  cmd_reopen.setText("<html>Reopen Comment</html>");
  cmd_reopen.setDefaultButton(false);
  cmd_reopen.setLocation(892, 272);
  cmd_reopen.setSize(58, 44);
  cmd_reopen.setFont(new Font("SansSerif", Font.PLAIN, 10));
  cmdShowEditorControls.setName("cmdShowEditorControls");
  add(cmdShowEditorControls);
  cmdShowEditorControls.setVisible(true);
  cmdShowEditorControls.setEnabled(true);
  cmdShowEditorControls.setRequestFocusEnabled(true);
  cmdShowEditorControls.setTabOrder(32);
  cmdShowEditorControls.setText("<html>Display Editor Controls</html>");
  cmdShowEditorControls.setDefaultButton(false);
  cmdShowEditorControls.setLocation(954, 272);
  cmdShowEditorControls.setSize(58, 44);
  cmdShowEditorControls.setFont(new Font("SansSerif", Font.PLAIN, 10));
  Commentor_label.setName("Commentor_label");
  add(Commentor_label);
  Commentor_label.setVisible(true);
  Commentor_label.setText("Commentor");
  Commentor_label.setForeground(Color.black);
  Commentor_label.setOutline3D(false);
  Commentor_label.setOutlined(false);
  Commentor_label.setOpaque(false);
  Commentor_label.setHorizontalAlignment(SwingConstants.RIGHT);
  Commentor_label.setLocation(492, 331);
  Commentor_label.setSize(66, 17);
  Commentor_label.setFont(new Font("SansSerif", Font.PLAIN, 10));
  cmd_reac_closed.setName("cmd_reac_closed");
  add(cmd_reac_closed);
  cmd_reac_closed.setVisible(true);
  cmd_reac_closed.setEnabled(true);
  cmd_reac_closed.setRequestFocusEnabled(true);
  cmd_reac_closed.setTabOrder(12);
  cmd_reac_closed.setText("Closed");
  cmd_reac_closed.setDefaultButton(false);
  cmd_reac_closed.setLocation(569, 325);
  cmd_reac_closed.setSize(74, 28);
  cmd_reac_closed.setFont(new Font("SansSerif", Font.PLAIN, 10));
  cmd_reac_unsat.setName("cmd_reac_unsat");
  add(cmd_reac_unsat);
  cmd_reac_unsat.setVisible(true);
  cmd_reac_unsat.setEnabled(true);
  cmd_reac_unsat.setRequestFocusEnabled(true);
  cmd_reac_unsat.setTabOrder(13);
  cmd_reac_unsat.setText("Unsatisfied");
  cmd_reac_unsat.setDefaultButton(false);
  cmd_reac_unsat.setLocation(658, 325);
  cmd_reac_unsat.setSize(62, 28);
  cmd_reac_unsat.setFont(new Font("SansSerif", Font.PLAIN, 10));
  cmd_reac_withdrawn.setName("cmd_reac_withdrawn");
  add(cmd_reac_withdrawn);
  cmd_reac_withdrawn.setVisible(true);
  cmd_reac_withdrawn.setEnabled(true);
  cmd_reac_withdrawn.setRequestFocusEnabled(true);
  cmd_reac_withdrawn.setTabOrder(14);
  cmd_reac_withdrawn.setText("Withdrawn");
  cmd_reac_withdrawn.setDefaultButton(false);
  cmd_reac_withdrawn.setLocation(743, 325);
  cmd_reac_withdrawn.setSize(66, 27);
  cmd_reac_withdrawn.setFont(new Font("SansSerif", Font.PLAIN, 10));
  // Runs cmd_Fun_Click: a REJECT proposal.
  cmd_Fun.setName("cmd_Fun");
  add(cmd_Fun);
  cmd_Fun.setText("Fun");
  cmd_Fun.setLocation(190, 589);
  cmd_Fun.setSize(60, 21);
  cmd_Fun.setFont(new Font("SansSerif", Font.PLAIN, 10));
  Label130.setName("Label130");
  add(Label130);
  Label130.setVisible(true);
  Label130.setText("QuickFind");
  Label130.setForeground(Color.black);
  Label130.setOutline3D(false);
  Label130.setOutlined(false);
  Label130.setOpaque(false);
  Label130.setHorizontalAlignment(SwingConstants.CENTER);
  Label130.setLabelFor(cmd_QuickFind);
  Label130.setLocation(853, 333);
  Label130.setSize(58, 15);
  Label130.setFont(new Font("SansSerif", Font.PLAIN, 10));
  cmd_QuickFind.setName("cmd_QuickFind");
  add(cmd_QuickFind);
  cmd_QuickFind.setVisible(true);
  cmd_QuickFind.setEnabled(true);
  cmd_QuickFind.setRequestFocusEnabled(false);
  cmd_QuickFind.setTabOrder(38);
  cmd_QuickFind.setEditable(true);
  cmd_QuickFind.setForeground(Color.black);
  cmd_QuickFind.setText("");
  cmd_QuickFind.setHorizontalAlignment(SwingConstants.LEFT);
  cmd_QuickFind.setLocation(912, 329);
  cmd_QuickFind.setSize(100, 24);
  cmd_QuickFind.setFont(new Font("SansSerif", Font.PLAIN, 10));
  Option_Filter1.setName("Option_Filter1");
  add(Option_Filter1);
  Option_Filter1.setVisible(true);
  Option_Filter1.setEnabled(true);
  Option_Filter1.setBordered(true);
  // Defaults to option 11, ALL types, which cmd_applyfiltersort_Click turns into the always-true
  // filter "1"; RemoveFilter_Click restores this same value.
  Option_Filter1.setOptionValue(Obj.toInt("11"));
  Option_Filter1.setTitle("Filter records by type:");
  Option_Filter1.setForeground(Color.black);
  Option_Filter1.setBackground(Color.WHITE);
  Option_Filter1.setLocation(496, 361);
  Option_Filter1.setSize(160, 185);
  Option135.setName("Option135");
  Option_Filter1.addExclusiveButton(Option135);
  Option135.setVisible(true);
  Option135.setEnabled(true);
  Option135.setText("E only");
  Option135.setForeground(Color.black);
  Option135.setBackground(Color.WHITE);
  // The option values 1 to 11 of this group are the keys cmd_applyfiltersort_Click maps to
  // CommentType conditions. A new button needs a new value and a matching branch there, or the
  // filter shows the "No Valid option" error.
  Option135.setOptionValue(1);
  Option135.setAlignment(SwingConstants.LEFT);
  Option135.setLocation(4, 20);
  Option135.setSize(70, 16);
  Option137.setName("Option137");
  Option_Filter1.addExclusiveButton(Option137);
  Option137.setVisible(true);
  Option137.setEnabled(true);
  Option137.setText("ER only");
  Option137.setForeground(Color.black);
  Option137.setBackground(Color.WHITE);
  Option137.setOptionValue(2);
  Option137.setAlignment(SwingConstants.LEFT);
  Option137.setLocation(78, 20);
  Option137.setSize(70, 16);
  Option139.setName("Option139");
  Option_Filter1.addExclusiveButton(Option139);
  Option139.setVisible(true);
  Option139.setEnabled(true);
  Option139.setText("T only");
  Option139.setForeground(Color.black);
  Option139.setBackground(Color.WHITE);
  Option139.setOptionValue(3);
  Option139.setAlignment(SwingConstants.LEFT);
  Option139.setLocation(4, 41);
  Option139.setSize(70, 16);
  Option214.setName("Option214");
  Option_Filter1.addExclusiveButton(Option214);
  Option214.setVisible(true);
  Option214.setEnabled(true);
  Option214.setText("TR only");
  Option214.setForeground(Color.black);
  Option214.setBackground(Color.WHITE);
  Option214.setOptionValue(4);
  Option214.setAlignment(SwingConstants.LEFT);
  Option214.setLocation(78, 41);
  Option214.setSize(70, 16);
  Option218.setName("Option218");
  Option_Filter1.addExclusiveButton(Option218);
  Option218.setVisible(true);
  Option218.setEnabled(true);
  Option218.setText("G only");
  Option218.setForeground(Color.black);
  Option218.setBackground(Color.WHITE);
  Option218.setOptionValue(5);
  Option218.setAlignment(SwingConstants.LEFT);
  Option218.setLocation(4, 61);
  Option218.setSize(70, 16);
  Option220.setName("Option220");
  Option_Filter1.addExclusiveButton(Option220);
  Option220.setVisible(true);
  Option220.setEnabled(true);
  Option220.setText("GR only");
  Option220.setForeground(Color.black);
  Option220.setBackground(Color.WHITE);
  Option220.setOptionValue(6);
  Option220.setAlignment(SwingConstants.LEFT);
  Option220.setLocation(78, 61);
  Option220.setSize(70, 16);
  Option141.setName("Option141");
  Option_Filter1.addExclusiveButton(Option141);
  Option141.setVisible(true);
  Option141.setEnabled(true);
  Option141.setText("E and ER");
  Option141.setForeground(Color.black);
  Option141.setBackground(Color.WHITE);
  Option141.setOptionValue(7);
  Option141.setAlignment(SwingConstants.LEFT);
  Option141.setLocation(28, 81);
  Option141.setSize(100, 16);
  Option143.setName("Option143");
  Option_Filter1.addExclusiveButton(Option143);
  Option143.setVisible(true);
  Option143.setEnabled(true);
  Option143.setText("T and TR");
  Option143.setForeground(Color.black);
  Option143.setBackground(Color.WHITE);
  Option143.setOptionValue(8);
  Option143.setAlignment(SwingConstants.LEFT);
  Option143.setLocation(28, 101);
  Option143.setSize(100, 16);
  Option212.setName("Option212");
  Option_Filter1.addExclusiveButton(Option212);
  Option212.setVisible(true);
  Option212.setEnabled(true);
  Option212.setText("G and GR");
  Option212.setForeground(Color.black);
  Option212.setBackground(Color.WHITE);
  Option212.setOptionValue(9);
  Option212.setAlignment(SwingConstants.LEFT);
  Option212.setLocation(28, 121);
  Option212.setSize(100, 16);
  Option216.setName("Option216");
  Option_Filter1.addExclusiveButton(Option216);
  Option216.setVisible(true);
  Option216.setEnabled(true);
  Option216.setText("TR, ER and GR");
  Option216.setForeground(Color.black);
  Option216.setBackground(Color.WHITE);
  Option216.setOptionValue(10);
  Option216.setAlignment(SwingConstants.LEFT);
  Option216.setLocation(28, 141);
  Option216.setSize(100, 16);
  Option223.setName("Option223");
  Option_Filter1.addExclusiveButton(Option223);
  Option223.setVisible(true);
  Option223.setEnabled(true);
  Option223.setText("ALL types");
  Option223.setForeground(Color.black);
  Option223.setBackground(Color.WHITE);
  Option223.setOptionValue(11);
  Option223.setAlignment(SwingConstants.LEFT);
  Option223.setLocation(28, 161);
  Option223.setSize(100, 16);
  Option_Filter2.setName("Option_Filter2");
  add(Option_Filter2);
  Option_Filter2.setVisible(true);
  Option_Filter2.setEnabled(true);
  Option_Filter2.setBordered(true);
  // Defaults to option 5, ALL status codes, which becomes the always-true filter "1".
  Option_Filter2.setOptionValue(Obj.toInt("5"));
  Option_Filter2.setTitle("Filter records by status:");
  Option_Filter2.setForeground(Color.black);
  Option_Filter2.setBackground(Color.WHITE);
  Option_Filter2.setLocation(660, 361);
  Option_Filter2.setSize(185, 124);
  Option150.setName("Option150");
  Option_Filter2.addExclusiveButton(Option150);
  Option150.setVisible(true);
  Option150.setEnabled(true);
  Option150.setText("Response not written");
  Option150.setForeground(Color.black);
  Option150.setBackground(Color.WHITE);
  Option150.setOptionValue(1);
  Option150.setAlignment(SwingConstants.LEFT);
  Option150.setLocation(6, 20);
  Option150.setSize(175, 16);
  Option152.setName("Option152");
  Option_Filter2.addExclusiveButton(Option152);
  Option152.setVisible(true);
  Option152.setEnabled(true);
  Option152.setText("Ready for committee action");
  Option152.setForeground(Color.black);
  Option152.setBackground(Color.WHITE);
  Option152.setOptionValue(2);
  Option152.setAlignment(SwingConstants.LEFT);
  Option152.setLocation(6, 40);
  Option152.setSize(175, 16);
  Option154.setName("Option154");
  Option_Filter2.addExclusiveButton(Option154);
  Option154.setVisible(true);
  Option154.setEnabled(true);
  Option154.setText("Ready for commenter sign-off");
  Option154.setForeground(Color.black);
  Option154.setBackground(Color.WHITE);
  Option154.setOptionValue(3);
  Option154.setAlignment(SwingConstants.LEFT);
  Option154.setLocation(6, 60);
  Option154.setSize(175, 16);
  Option156.setName("Option156");
  Option_Filter2.addExclusiveButton(Option156);
  Option156.setVisible(true);
  Option156.setEnabled(true);
  Option156.setText("Hot topic: TR/ER/GR unsatified");
  Option156.setForeground(Color.black);
  Option156.setBackground(Color.WHITE);
  Option156.setOptionValue(4);
  Option156.setAlignment(SwingConstants.LEFT);
  Option156.setLocation(6, 80);
  Option156.setSize(175, 16);
  Option158.setName("Option158");
  Option_Filter2.addExclusiveButton(Option158);
  Option158.setVisible(true);
  Option158.setEnabled(true);
  Option158.setText("ALL status codes");
  Option158.setForeground(Color.black);
  Option158.setBackground(Color.WHITE);
  Option158.setOptionValue(5);
  Option158.setAlignment(SwingConstants.LEFT);
  Option158.setLocation(6, 100);
  Option158.setSize(175, 16);
  Option_OrderBy.setName("Option_OrderBy");
  add(Option_OrderBy);
  Option_OrderBy.setVisible(true);
  Option_OrderBy.setEnabled(true);
  Option_OrderBy.setBordered(true);
  // Defaults to option 5, No sort, which leaves the ORDER BY part empty.
  Option_OrderBy.setOptionValue(Obj.toInt("5"));
  Option_OrderBy.setTitle("Sort records by:");
  Option_OrderBy.setForeground(Color.black);
  Option_OrderBy.setBackground(Color.WHITE);
  Option_OrderBy.setLocation(850, 361);
  Option_OrderBy.setSize(165, 124);
  Option162.setName("Option162");
  Option_OrderBy.addExclusiveButton(Option162);
  Option162.setVisible(true);
  Option162.setEnabled(true);
  Option162.setText("CommentID");
  Option162.setForeground(Color.black);
  Option162.setBackground(Color.WHITE);
  Option162.setOptionValue(1);
  Option162.setAlignment(SwingConstants.LEFT);
  Option162.setLocation(5, 20);
  Option162.setSize(155, 16);
  Option164.setName("Option164");
  Option_OrderBy.addExclusiveButton(Option164);
  Option164.setVisible(true);
  Option164.setEnabled(true);
  Option164.setText("Clause, subcl, page, line");
  Option164.setForeground(Color.black);
  Option164.setBackground(Color.WHITE);
  Option164.setOptionValue(2);
  Option164.setAlignment(SwingConstants.LEFT);
  Option164.setLocation(5, 40);
  Option164.setSize(155, 16);
  Option166.setName("Option166");
  Option_OrderBy.addExclusiveButton(Option166);
  Option166.setVisible(true);
  Option166.setEnabled(true);
  Option166.setText("Page, line");
  Option166.setForeground(Color.black);
  Option166.setBackground(Color.WHITE);
  Option166.setOptionValue(3);
  Option166.setAlignment(SwingConstants.LEFT);
  Option166.setLocation(5, 60);
  Option166.setSize(155, 16);
  Option168.setName("Option168");
  Option_OrderBy.addExclusiveButton(Option168);
  Option168.setVisible(true);
  Option168.setEnabled(true);
  Option168.setText("Topic (desc)");
  Option168.setForeground(Color.black);
  Option168.setBackground(Color.WHITE);
  Option168.setOptionValue(4);
  Option168.setAlignment(SwingConstants.LEFT);
  Option168.setLocation(5, 80);
  Option168.setSize(155, 16);
  Option170.setName("Option170");
  Option_OrderBy.addExclusiveButton(Option170);
  Option170.setVisible(true);
  Option170.setEnabled(true);
  Option170.setText("No sort");
  Option170.setForeground(Color.black);
  Option170.setBackground(Color.WHITE);
  Option170.setOptionValue(5);
  Option170.setAlignment(SwingConstants.LEFT);
  Option170.setLocation(5, 100);
  Option170.setSize(155, 16);
  Option_LT10k.setName("Option_LT10k");
  add(Option_LT10k);
  Option_LT10k.setVisible(true);
  Option_LT10k.setEnabled(true);
  Option_LT10k.setBordered(true);
  // Defaults to option 3, so no CommentId range is applied.
  Option_LT10k.setOptionValue(Obj.toInt("3"));
  Option_LT10k.setTitle("Filter by Comment ID No:");
  Option_LT10k.setForeground(Color.black);
  Option_LT10k.setBackground(Color.WHITE);
  Option_LT10k.setLocation(660, 485);
  Option_LT10k.setSize(355, 40);
  LT10K.setName("LT10K");
  Option_LT10k.addExclusiveButton(LT10K);
  LT10K.setVisible(true);
  LT10K.setEnabled(true);
  LT10K.setText("<10,000");
  LT10K.setForeground(Color.black);
  LT10K.setBackground(Color.WHITE);
  LT10K.setOptionValue(1);
  LT10K.setAlignment(SwingConstants.LEFT);
  LT10K.setLocation(10, 16);
  LT10K.setSize(90, 16);
  GT10K.setName("GT10K");
  Option_LT10k.addExclusiveButton(GT10K);
  GT10K.setVisible(true);
  GT10K.setEnabled(true);
  GT10K.setText(">10,000");
  GT10K.setForeground(Color.black);
  GT10K.setBackground(Color.WHITE);
  GT10K.setOptionValue(2);
  GT10K.setAlignment(SwingConstants.LEFT);
  GT10K.setLocation(107, 16);
  GT10K.setSize(90, 16);
  Allcomments.setName("Allcomments");
  Option_LT10k.addExclusiveButton(Allcomments);
  Allcomments.setVisible(true);
  Allcomments.setEnabled(true);
  Allcomments.setText("ALL comment IDs");
  Allcomments.setForeground(Color.black);
  Allcomments.setBackground(Color.WHITE);
  Allcomments.setOptionValue(3);
  Allcomments.setAlignment(SwingConstants.LEFT);
  Allcomments.setLocation(202, 16);
  Allcomments.setSize(125, 16);
  Option_Implemented.setName("Option_Implemented");
  add(Option_Implemented);
  // The whole Implemented filter group starts hidden. While editor controls are off,
  // cmd_applyfiltersort_Click ignores its value and uses "1".
  Option_Implemented.setVisible(false);
  Option_Implemented.setEnabled(true);
  Option_Implemented.setBordered(true);
  // Defaults to option 3, ALL, which becomes "1" when editor controls are on.
  Option_Implemented.setOptionValue(Obj.toInt("3"));
  Option_Implemented.setTitle("Filter by Implemented:");
  Option_Implemented.setForeground(Color.black);
  Option_Implemented.setBackground(Color.WHITE);
  Option_Implemented.setLocation(660, 525);
  Option_Implemented.setSize(355, 40);
  Edited.setName("Edited");
  Option_Implemented.addExclusiveButton(Edited);
  Edited.setVisible(false);
  Edited.setEnabled(true);
  Edited.setText("Yes");
  Edited.setForeground(Color.black);
  Edited.setOptionValue(1);
  Edited.setAlignment(SwingConstants.LEFT);
  Edited.setLocation(10, 16);
  Edited.setSize(46, 16);
  NotEdited.setName("NotEdited");
  Option_Implemented.addExclusiveButton(NotEdited);
  NotEdited.setVisible(false);
  NotEdited.setEnabled(true);
  NotEdited.setText("No");
  NotEdited.setForeground(Color.black);
  NotEdited.setOptionValue(2);
  NotEdited.setAlignment(SwingConstants.LEFT);
  NotEdited.setLocation(107, 16);
  NotEdited.setSize(46, 16);
  AllEdited.setName("AllEdited");
  Option_Implemented.addExclusiveButton(AllEdited);
  AllEdited.setVisible(false);
  AllEdited.setEnabled(true);
  AllEdited.setText("ALL");
  AllEdited.setForeground(Color.black);
  AllEdited.setOptionValue(3);
  AllEdited.setAlignment(SwingConstants.LEFT);
  AllEdited.setLocation(202, 16);
  AllEdited.setSize(46, 16);
  Label184.setName("Label184");
  add(Label184);
  Label184.setVisible(true);
  Label184.setText("Additional filter criteria:");
  Label184.setForeground(Color.black);
  Label184.setOutline3D(false);
  Label184.setOutlined(false);
  Label184.setOpaque(false);
  Label184.setHorizontalAlignment(SwingConstants.LEFT);
  Label184.setLabelFor(AdditionalCriteria);
  Label184.setLocation(500, 550);
  Label184.setSize(120, 16);
  Label184.setFont(new Font("SansSerif", Font.PLAIN, 10));
  AdditionalCriteria.setName("AdditionalCriteria");
  add(AdditionalCriteria);
  AdditionalCriteria.setVisible(true);
  AdditionalCriteria.setEnabled(true);
  AdditionalCriteria.setRequestFocusEnabled(true);
  AdditionalCriteria.setTabOrder(37);
  AdditionalCriteria.setEditable(true);
  AdditionalCriteria.setForeground(Color.black);
  AdditionalCriteria.setHorizontalAlignment(SwingConstants.LEFT);
  // Starting empty means the Additional filter contributes the always-true "1" until the user
  // types criteria.
  AdditionalCriteria.setText("");
  AdditionalCriteria.setLocation(496, 567);
  AdditionalCriteria.setSize(160, 16);
  AdditionalCriteria.setFont(new Font("SansSerif", Font.PLAIN, 10));
  cmd_applyfiltersort.setName("cmd_applyfiltersort");
  add(cmd_applyfiltersort);
  cmd_applyfiltersort.setVisible(true);
  cmd_applyfiltersort.setEnabled(true);
  cmd_applyfiltersort.setRequestFocusEnabled(true);
  cmd_applyfiltersort.setTabOrder(16);
  cmd_applyfiltersort.setText("Apply Filter/Sort");
  cmd_applyfiltersort.setDefaultButton(false);
  cmd_applyfiltersort.setLocation(670, 566);
  cmd_applyfiltersort.setSize(120, 20);
  cmd_applyfiltersort.setFont(new Font("SansSerif", Font.PLAIN, 10));
  RemoveFilter.setName("RemoveFilter");
  add(RemoveFilter);
  RemoveFilter.setVisible(true);
  RemoveFilter.setEnabled(true);
  RemoveFilter.setRequestFocusEnabled(true);
  RemoveFilter.setTabOrder(35);
  RemoveFilter.setText("Remove Filter/Sort");
  RemoveFilter.setDefaultButton(false);
  RemoveFilter.setLocation(800, 566);
  RemoveFilter.setSize(120, 20);
  RemoveFilter.setFont(new Font("SansSerif", Font.PLAIN, 10));
  FilterHelp.setName("FilterHelp");
  add(FilterHelp);
  FilterHelp.setVisible(true);
  FilterHelp.setEnabled(true);
  FilterHelp.setRequestFocusEnabled(true);
  FilterHelp.setTabOrder(36);
  FilterHelp.setText("Filter help");
  FilterHelp.setDefaultButton(false);
  FilterHelp.setLocation(930, 566);
  FilterHelp.setSize(82, 20);
  FilterHelp.setFont(new Font("SansSerif", Font.PLAIN, 10));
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
  // The same database URL and SQLite JDBC driver are used again by SetRecordSource whenever it has
  // to reconnect.
  Data1.setConnectionString(CommentTool2.dbURL, null, null, "org.sqlite.JDBC");
  Data1.setEnabled(true);
  Data1.setUserName("");
  Data1.setPassword("");
  // This is the same query Form_Update loads, so the form opens showing all rows ordered by
  // CommentID.
  Data1.setRecordSource("SELECT * FROM Main ORDER BY CommentID");
  Data1.showAddNewButton(true);
  Data1.setVisible(true);
  Data1.setLocation(0, 588);
  Data1.setSize(180, 22);
  // Called only after every bound control above has been given Data1 as its data source.
  Data.initControls(Data1);
  } catch (Exception ex) {
    // Any exception during layout is recorded with Err.set and not rethrown, so the code below
    // still registers the listeners and loads data.
    Err.set(ex, "fScreen");
  }

  // Listeners are registered only when the form is not marked unloaded; without this call none of
  // the click or text handlers would ever run.
  if (!unloaded) enableEvents();
  super.initialize();
  // initialized is set before Form_Update runs, so a nested call to initialize during the load
  // returns at once instead of rebuilding the form.
  initialized = true;
  // An argument of 0 loads the full list without seeking, leaving the first row current.
  Form_Update(0);
}

/**
 * Reloads the form and, when RecNo is positive, moves to that CommentID. For example,
 * Form_Update(57) loads all rows ordered by CommentID, runs findFirst with "CommentID = 57" and
 * disables the three Save buttons; an argument of 0 or less stays on the first row. Before
 * loading, it refreshes the editor-control visibility and the commenter-reaction buttons from the
 * current settings.
 */
public void Form_Update(int RecNo) {
  try {
    Recordset rstIndex = null;
    rstIndex = CommentTool2.dbCon.openRecordset("SELECT * FROM IndexTable", 3, 0);
    rstIndex.close();
    // Passing 1 makes newchoice call VB.randomize before drawing, so choice is redrawn on every
    // reload.
    newchoice(1);
    cUpdateEditorControls();
    // When the ask-commenter-satisfied setting is exactly "No", the Closed and Unsatisfied buttons
    // and their label are hidden; any other value shows them.
    if (Common_utilities.cGetAskCommenterSatisfied().equals("No")) {
      // These calls find the controls by name on the form instance that CommentTool2.getfScreen
      // returns, not on this object directly.
      CommentTool2.getfScreen().getComponent("cmd_reac_closed").setVisible(false);
      CommentTool2.getfScreen().getComponent("cmd_reac_unsat").setVisible(false);
      CommentTool2.getfScreen().getComponent("Commentor_label").setVisible(false);
    } else {
      CommentTool2.getfScreen().getComponent("cmd_reac_closed").setVisible(true);
      CommentTool2.getfScreen().getComponent("cmd_reac_unsat").setVisible(true);
      CommentTool2.getfScreen().getComponent("Commentor_label").setVisible(true);
    }
    CommentTool2.getfScreen().getComponent("CommentNo").setVisible(true);
    // A non-zero result from Strings.find, meaning "Sponsor" appears in the balloting stage text,
    // takes the branch that hides CommentID.
    if (Strings.find(Common_utilities.cGetBallotingStage(), "Sponsor") != 0) {
      CommentTool2.getfScreen().getComponent("CommentID").setVisible(false);
    } else {
      CommentTool2.getfScreen().getComponent("CommentID").setVisible(true);
    }

    CommentTool2.getfScreen().getComponent("CommentNo").setVisible(true);
    CommentTool2.getfScreen().getComponent("CommentID").setVisible(true);
    // This replaces any filtered or sorted recordset with the full table ordered by CommentID.
    // After every save or reload, the option-group filter is no longer in effect until Apply
    // Filter/Sort is pressed again.
    SetRecordSource("SELECT * FROM Main ORDER BY CommentID");
    if (RecNo > 0) {
      // The seek runs on the fresh recordset. For RecNo 42 the criterion is "CommentID = 42".
      Data1.getRecordset().findFirst("CommentID = " + RecNo);
    }
    // The reloaded row has no unsaved edits, so all Save buttons go back to disabled.
    cmdSaveComment.setEnabled(false);
    cmdSaveSugRem.setEnabled(false);
    cmdSaveResponse.setEnabled(false);

  } catch (Exception ex) {
    Err.set(ex, "Form_Update");
  }
}
/**
 * Opens the query rs directly on Data1's connection and hands the resulting recordset to Data1. If
 * the connection has dropped, it first reopens it with the URL and driver used in initialize.
 * Failures go to Err.set and leave the old recordset in place.
 */
public void SetRecordSource(String rs) {
    try {
        if (!Data1.getConnection().isConnected()) {
            Data1.setConnection(Connection.openConnection(CommentTool2.dbURL, null, null, "org.sqlite.JDBC"));
        }
        // Command type 1 is set again before opening, so the query is run with the same command
        // type configured in initialize.
        Data1.setCommandType(1);
        Data1.setRecordset(Data1.getConnection().openRecordset(rs, 3, 0));
        // Repainting makes the bound controls and the Data1 caption show the new recordset
        // straight away.
        Data1.repaint();
    } catch (Exception ex) {
        Err.set(ex, "SetRecordSource");
    }
}//end of SetRecordSource
/**
 * A double-click in the criteria box applies the filter at once, the same as pressing Apply
 * Filter/Sort.
 */
private void AdditionalCriteria_DblClick() {
  try {
    cmd_applyfiltersort_Click();
  } catch (Exception ex) {
    Err.set(ex, "AdditionalCriteria_DblClick");
  }
}
/**
 * Handles final-mode acceptance and is called from cmd_prop_accept_Click and
 * cmd_prop_accept_in_principle_Click. It stamps Accept_RejectDate and LastModDate, sets
 * CommentStatus to A and then settles ResponseStatus.
 */
private void cmd_comm_accept_Click() {
  try {
    int YesNoCancel = 0;
    Data1.getRecordset().getField("Accept_RejectDate").setValue(new Variant(new Date()));
    CommentStatus.setText("A");
    Data1.getRecordset().getField("LastModDate").setValue(new Variant(new Date()));
    // The commenter is asked only for types other than T, E and G, and only when asking is not
    // turned off. For type "TR" with the setting "Yes", the dialog appears; for type "E",
    // ResponseStatus goes straight to C.
    if (!CommentType.getText().equals("T")
            && !CommentType.getText().equals("E")
            && !CommentType.getText().equals("G")
            && !Common_utilities.cGetAskCommenterSatisfied().equals("No")) {
      // Choosing Cancel matches neither branch, so ResponseStatus keeps its previous value, which
      // is W when the call comes from the accept handlers.
      YesNoCancel = VbDialog.MsgBox("Does the commentor accept this resolution?", 19, "Confirmation from commenter");
      // 6 = Yes, 7 = No
      if (YesNoCancel == 6) {
        ResponseStatus.setText("C");
      } else if (YesNoCancel == 7) {
        ResponseStatus.setText("U");

      }
    } else {
      ResponseStatus.setText("C");
    }
  } catch (Exception ex) {
    Err.set(ex, "cmd_comm_accept_Click");
  }
}
/**
 * Mirrors cmd_comm_accept_Click but sets CommentStatus to R, and is called from
 * cmd_prop_reject_Click in final mode. The commenter-confirmation rules and the Cancel behaviour
 * are the same.
 */
private void cmd_comm_reject_Click() {
  try {
    int YesNoCancel = 0;
    Data1.getRecordset().getField("Accept_RejectDate").setValue(new Variant(new Date()));
    CommentStatus.setText("R");
    Data1.getRecordset().getField("LastModDate").setValue(new Variant(new Date()));
    if (!CommentType.getText().equals("T")
            && !CommentType.getText().equals("E")
            && !CommentType.getText().equals("G")
            && !Common_utilities.cGetAskCommenterSatisfied().equals("No")) {
      YesNoCancel = VbDialog.MsgBox("Does the commentor accept this resolution?", 19, "Confirmation from commenter");
      // 6 = Yes, 7 = No
      if (YesNoCancel == 6) {
        ResponseStatus.setText("C");
      } else if (YesNoCancel == 7) {
        ResponseStatus.setText("U");

      }
    } else {
      ResponseStatus.setText("C");
    }
  } catch (Exception ex) {
    Err.set(ex, "cmd_comm_reject_Click");
  }
}
/**
 * Assigns the DefaultValue property of the five commenter fields, addressed by name through a
 * Variant wrapping this form. Each value is the text of a freshly created local Variant enclosed
 * in double quotes.
 */
private void cmd_SetDefaults_Click() {
  try {
    Variant VoterStatus = new Variant();
    Variant CommenterCo = new Variant();
    Variant CommenterFax = new Variant();
    Variant CommenterPhone = new Variant();
    Variant CommenterEmail = new Variant();
    Recordset rstIndex = null;
    rstIndex = CommentTool2.dbCon.openRecordset("SELECT * FROM IndexTable", 3, 0);
    rstIndex.close();
    (new Variant(this)).setValue("CommenterEmail.DefaultValue", new Variant("\"" + CommenterEmail + "\""));
    (new Variant(this)).setValue("CommenterPhone.DefaultValue", new Variant("\"" + CommenterPhone + "\""));
    (new Variant(this)).setValue("CommenterFax.DefaultValue", new Variant("\"" + CommenterFax + "\""));
    (new Variant(this)).setValue("CommenterCo.DefaultValue", new Variant("\"" + CommenterCo + "\""));
    (new Variant(this)).setValue("VoterStatus.DefaultValue", new Variant("\"" + VoterStatus + "\""));
  } catch (Exception ex) {
    Err.set(ex, "cmd_SetDefaults_Click");
  }
}
/**
 * Hands out the next CommentID for a new row. It reads the first IndexTable row, shows its
 * NextCommentID in the CommentID box and writes the row back with the counter raised by one. For
 * example, a stored 57 puts 57 in the box and leaves 58 in the table. The Cancel argument is not
 * consulted.
 */
public void Form_BeforeInsert(int Cancel) {
  try {

    String query = "";
    String fields = "";
    String values = "";
    Date LastModDate = DateTime.EmptyDate;
    Date CreateDate = DateTime.EmptyDate;
    Recordset rstIndex = null;
    rstIndex = CommentTool2.dbCon.openRecordset("SELECT * FROM IndexTable", 3, 0);
    // The column list is built from the IndexTable recordset itself, so the INSERT matches
    // whatever columns that table has.
    fields = DoCmd.getFields(rstIndex.getFields());
    // INSERT OR REPLACE is the SQLite form that overwrites the existing row with the same key
    // instead of failing on it.
    query = "INSERT OR REPLACE INTO IndexTable ( " + fields + " )";

    // The box is filled before the counter is incremented, so the new row gets the old value and
    // the table keeps the next one.
    CommentID.setText(rstIndex.getField("NextCommentID").getValue().toString());

    CreateDate = new Date();
    LastModDate = new Date();

    //Increment NextCommentID
    rstIndex.getField("NextCommentID").setValue(rstIndex.getField("NextCommentID").getValue().add(new Variant(1)));
    values = DoCmd.joinArrayEscape(DoCmd.getValues(rstIndex.getFields()), ",", "'");
    // The values are joined with commas and wrapped in single quotes by DoCmd.joinArrayEscape
    // before being appended to the VALUES clause.
    CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
    rstIndex.close();

  } catch (Exception ex) {
    Err.set(ex, "Form_BeforeInsert");
  }
}
/**
 * A blank status or O becomes W, so a written response is always marked W. For example, a reopened
 * comment with status O becomes W once this runs; any other status, such as C, is left alone.
 * cFixDates then gets the form to adjust its date fields.
 */
private void Response_AfterUpdate() {
  try {

    if (Common_utilities.cIsBlank(new Variant(ResponseStatus.getText()))) {
      ResponseStatus.setText("W");
    }
    if (ResponseStatus.getText().equals("O")) {
      ResponseStatus.setText("W");
    }
    Common_utilities.cFixDates(this);

  } catch (Exception ex) {
    Err.set(ex, "Response_AfterUpdate");
  }
}
/**
 * Draws a random integer into choice and returns it. An argument of 1 reseeds first; any other
 * value draws from the current sequence.
 */
private int newchoice(int x) {
int newchoice = 0;
  try {

    int formfirst = 0;
    int formlast = 0;


    formfirst = 1;
    formlast = 14;
    if (x == 1){
       VB.randomize();
    }
    // The expression is floor(14 * rnd + 1). With rnd = 0.5 it gives floor(8.0) = 8, and with rnd
    // just below 1 it gives 14.
    choice = (int) Math.floor(formlast * VB.rnd() + formfirst);
    newchoice = choice;

  } catch (Exception ex) {
    Err.set(ex, "newchoice");
  }
  return newchoice;
}
/**
 * Shows or hides the editor-only controls as one group on the form returned by
 * CommentTool2.getfScreen, according to Common_utilities.cGetEditorControls. It returns an empty
 * Variant, which its two callers in this class ignore.
 */
private diamondedge.util.Variant cUpdateEditorControls() {
diamondedge.util.Variant cUpdateEditorControls = new diamondedge.util.Variant();
  try {

    if (Common_utilities.cGetEditorControls() ) {
      CommentTool2.getfScreen().Label276.setVisible(true);
      CommentTool2.getfScreen().Implemented.setVisible(true);
      CommentTool2.getfScreen().cmdImplementedNo.setVisible(true);
      CommentTool2.getfScreen().cmdImplementedYes.setVisible(true);
      (new Variant(this)).setValue("fScreen.Option_Implemented.Visible", new Variant(true));
      CommentTool2.getfScreen().Edited.setVisible(true);
      CommentTool2.getfScreen().NotEdited.setVisible(true);
      CommentTool2.getfScreen().AllEdited.setVisible(true);
      CommentTool2.getfScreen().Option_Implemented.setVisible(true);

    } else {
      CommentTool2.getfScreen().Label276.setVisible(false);
      CommentTool2.getfScreen().Implemented.setVisible(false);
      CommentTool2.getfScreen().cmdImplementedNo.setVisible(false);
      CommentTool2.getfScreen().cmdImplementedYes.setVisible(false);
      (new Variant(this)).setValue("fScreen.Option_Implemented.Visible", new Variant(false));
      CommentTool2.getfScreen().Edited.setVisible(false);
      CommentTool2.getfScreen().NotEdited.setVisible(false);
      CommentTool2.getfScreen().AllEdited.setVisible(false);
      CommentTool2.getfScreen().Option_Implemented.setVisible(false);

    }

  } catch (Exception ex) {
    Err.set(ex, "cUpdateEditorControls");
  }
  return cUpdateEditorControls;
}
/**
 * Rebuilds Data1's query from the four filter groups, the free-text criteria and the sort group.
 * An option value outside the known range shows a "Program error" message and returns without
 * changing the data.
 */
public void cmd_applyfiltersort_Click() {
    String Filter1 = "";
    String Filter2 = "";
    String Filter3 = "";
    String Filter4 = "";
    String Sort1 = "";
    String strCR = "";
    String strMsg = "";
  try {

    // strCR is only used to lay out the error dialog text in the catch block.
    strCR = "\r\n";
    // Each option value maps to one CommentType condition. Values 7 to 10 use IN lists, so value 8
    // selects both T and TR.
    if (Option_Filter1.getOptionValue() == 1) {
      Filter1 = "CommentType = \"E\"";
    } else if (Option_Filter1.getOptionValue() == 2) {
      Filter1 = "CommentType = \"ER\"";
    } else if (Option_Filter1.getOptionValue() == 3) {
      Filter1 = "CommentType = \"T\"";
    } else if (Option_Filter1.getOptionValue() == 4) {
      Filter1 = "CommentType = \"TR\"";
    } else if (Option_Filter1.getOptionValue() == 5) {
      Filter1 = "CommentType = \"G\"";
    } else if (Option_Filter1.getOptionValue() == 6) {
      Filter1 = "CommentType = \"GR\"";
    } else if (Option_Filter1.getOptionValue() == 7) {
      Filter1 = "CommentType IN (\"ER\",\"E\")";
    } else if (Option_Filter1.getOptionValue() == 8) {
      Filter1 = "CommentType IN (\"TR\",\"T\")";
    } else if (Option_Filter1.getOptionValue() == 9) {
      Filter1 = "CommentType IN (\"GR\",\"G\")";
    } else if (Option_Filter1.getOptionValue() == 10) {
      Filter1 = "CommentType IN (\"TR\",\"ER\",\"GR\")";
    } else if (Option_Filter1.getOptionValue() == 11) {
      // "1" is an always-true expression, so the fixed chain "Filter1 AND Filter2 AND Filter3 AND
      // Filter4" stays valid when a group means no restriction.
      Filter1 = "1"; //choose all
    } else {
      JOptionPane.showMessageDialog(Screen.getActiveControl(),"Program error: No Valid option in Option_Filter1");
      return;
    }

    // The range is appended to Filter1 with AND. An ID of exactly 10000 matches neither option 1
    // nor option 2 and is shown only with option 3.
    if (Option_LT10k.getOptionValue() == 1) {
      Filter1 = Filter1 + " AND CommentId < 10000 ";
    } else if (Option_LT10k.getOptionValue() == 2) {
      Filter1 = Filter1 + " AND CommentId > 10000 ";
    } else if (Option_LT10k.getOptionValue() == 3) {
      // all comment IDs: no extra condition
    } else {
      JOptionPane.showMessageDialog(Screen.getActiveControl(),"Program error: No Valid option in Option_LT10k");
      return;
    }
    // Status filters combine the single-letter codes. Option 3, for example, selects comments that
    // are A or R, of type TR, ER or GR, with a response marked W.
    if (Option_Filter2.getOptionValue() == 1) {
      Filter2 = "ResponseStatus = 'O'";

    } else if (Option_Filter2.getOptionValue() == 2) {
      Filter2 = "CommentStatus IN ('X','D') AND ResponseStatus IN ('W')";

    } else if (Option_Filter2.getOptionValue() == 3) {
      Filter2 = "CommentStatus IN ('A','R') AND CommentType IN  ('TR','ER','GR') AND ResponseStatus = 'W'";

    } else if (Option_Filter2.getOptionValue() == 4) {
      Filter2 = "CommentType IN ('TR','ER','GR') AND ResponseStatus = 'U'";

    } else if (Option_Filter2.getOptionValue() == 5) {
            Filter2 = "1";
    } else {
      JOptionPane.showMessageDialog(Screen.getActiveControl(),"Program error: No Valid option in Option_Filter2");
      return;
    }
    // The Implemented group counts only while editor controls are on. Otherwise Filter3 is "1"
    // whatever that hidden group holds.
    if ( Common_utilities.cGetEditorControls()) {
      if (Option_Implemented.getOptionValue() == 1) {
        Filter3 = "Implemented IN (\"Yes\")";
      } else if (Option_Implemented.getOptionValue() == 2) {
        Filter3 = "Implemented IN (\"No\")";
      } else if (Option_Implemented.getOptionValue() == 3) {
                 Filter3 = "1";
      } else {
        JOptionPane.showMessageDialog(Screen.getActiveControl(),"Program error: No valid option selected for Implemented");
        return;
      }
    } else {
      Filter3 = "1";
    }
    // A blank criteria box gives "1". Any other text is used unchanged as a condition in the WHERE
    // clause.
    if ( Common_utilities.cIsBlank(new Variant(AdditionalCriteria.getText()))) {
            //EMPTY FIELD - NO CRITERIA ADDED
      Filter4 = "1";
    } else {
      Filter4 = AdditionalCriteria.getText();
    }
    // Sort1 is added after the filters with a space. Option 5 leaves it empty, so rows come back
    // in whatever order the database returns them.
    if (Option_OrderBy.getOptionValue() == 1) {
      Sort1 = "ORDER BY CommentID";
    } else if (Option_OrderBy.getOptionValue() == 2) {
      Sort1 = "ORDER BY Clause, Subclause, Page, Line";

    } else if (Option_OrderBy.getOptionValue() == 3) {
      Sort1 = "ORDER BY Page, Line";

    } else if (Option_OrderBy.getOptionValue() == 4) {
      Sort1 = "ORDER BY Topic DESC";
    } else if (Option_OrderBy.getOptionValue() == 5) {
                   Sort1 = "";
    } else {
      JOptionPane.showMessageDialog(Screen.getActiveControl(),"Program error: No Valid option in Option_OrderBy");
      return;
    }
    // For example, options 7, 1 and 4 with editor controls off, an empty criteria box and sort
    // option 2 give SELECT * FROM Main WHERE CommentType IN ("ER","E") AND CommentId < 10000  AND
    // CommentType IN ('TR','ER','GR') AND ResponseStatus = 'U' AND 1 AND 1 ORDER BY Clause,
    // Subclause, Page, Line.
    Data1.setRecordSource("SELECT * FROM Main WHERE " + Filter1 + " AND " + Filter2 + " AND " + Filter3 + " AND " + Filter4 + " " + Sort1);
    CommentTool2.getfScreen().repaint();
    // Focus goes to Topic so the first editable field of the refiltered record is ready for
    // typing.
    Topic.requestFocus();
  } catch (Exception ex) {
        // The exception is stored with Err.set so that its number can choose which message the
        // user sees.
        Err.set(ex);
        try {
            // Error numbers 3075 and 3085 get the syntax-error message, 2501 gets the
            // data-type-mismatch message, and any other number gets a generic dialog showing
            // number, description and source.
            if (Err.getError().getNumber() == 3075 || Err.getError().getNumber() == 3085) {
                strMsg = Common_utilities.cGetAdditionalFilter().toString();
                // The stored criteria text loses its first and last characters here. A
                // five-character value 'abc' with quotes becomes abc after left(4) and then
                // right(3).
                strMsg = Strings.left(strMsg, Strings.len(strMsg) - 1);
                strMsg = Strings.right(strMsg, Strings.len(strMsg) - 1);
                strMsg = "Filter syntax error, please check the 'Additional Filter Criteria' which reads:" + strCR + strCR + strMsg + strCR + strCR + "Do you want to display the 'Additional Filter Criteria' help text";
                if (VbDialog.MsgBox(strMsg, 20, "Additional Filter Criteria syntax error") == 6) {
                    FilterHelp_Click();
                }
            } else if (Err.getError().getNumber() == 2501) {
                strMsg = Common_utilities.cGetAdditionalFilter().toString();
                strMsg = Strings.left(strMsg, Strings.len(strMsg) - 1);
                strMsg = Strings.right(strMsg, Strings.len(strMsg) - 1);
                strMsg = "Filter data type mismatch error, please check the 'Additional Filter Criteria' which reads:" + strCR + strCR + strMsg + strCR + strCR + "Do you want to display the 'Additional Filter Criteria' help text";
                if (VbDialog.MsgBox(strMsg, 20, "Additional Filter Criteria syntax error") == 6) {
                    FilterHelp_Click();
                }
            } else {
                strMsg = "Error number is: " + Err.getError().getNumber() + System.getProperty("line.separator");
                strMsg = strMsg + "Error message is: " + Err.getDescription() + System.getProperty("line.separator");
                strMsg = strMsg + "Error source is: " + Err.getError().getSource();
                VbDialog.MsgBox(strMsg, 16, "Error");
            }
            // The error is cleared once reported, so it does not linger in Err for later checks.
            Err.clear();
        } catch (Exception ex2) {
            // Suppress additional errors
        }
        // Returns after the error dialog, so the focus move in the try block is skipped and Data1
        // keeps its previous query.
        return;
    }
}
/**
 * Runs on each text change of the ResponseStatus box and only lets cFixDates adjust the date
 * fields for the new status.
 */
private void ResponseStatus_AfterUpdate() {
  try {

    Common_utilities.cFixDates(this);

  } catch (Exception ex) {
    Err.set(ex, "ResponseStatus_AfterUpdate");
  }
}
/**
 * Opens the filter help form. Any failure is shown to the user as a message box and then cleared.
 */
private void FilterHelp_Click() {
  try {
            CommentTool2.getfFilterMainHelp().showForm();
  } catch (Exception ex) {
    Err.set(ex);
    try {
      JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getDescription());
      Err.clear();
    } catch (Exception ex2) {
      // Suppress additional errors
    }
    return;
  }
}
/**
 * Shows the position in Data1's caption, for example "3 of 40" for the third of forty rows.
 */
private void Data1_MoveComplete(int adReason, AdoError pError, int adStatus, Recordset recordset) {
  try {
    Data1.setCaption(recordset.getAbsolutePosition() + " of " + recordset.getRecordCount());
  } catch (Exception ex) {
    Err.set(ex, "Data1_MoveComplete");
  }
}
/**
 * The CommentID is read before update so the same row can be found again after Form_Update reloads
 * the table. For example, saving row 57 reloads the full list and seeks CommentID = 57.
 */
private void cmdSaveResponse_Click() {
  try {

    int recno = Data1.getRecordset().getField("CommentID").getValue().toInt();
    // update writes the bound-field edits of the current row to the database. It has to run before
    // Form_Update, because the reload discards the current recordset.
    Data1.getRecordset().update();
    Form_Update(recno);

  } catch (Exception ex) {
    Err.set(ex, "cmdSaveResponse_Click");
  }
}
/**
 * Delegates the full-screen response editor to Macros.mEditResponse.
 */
private void mEditResponse_Click() {
  try {
    Macros.mEditResponse();

  } catch (Exception ex) {
    Err.set(ex, "mEditResponse_Click");
  }
}
/**
 * Uses the same save sequence as cmdSaveResponse_Click: note the ID, update, then reload and seek
 * back.
 */
private void cmdSaveComment_Click() {
  try {
    int recno = Data1.getRecordset().getField("CommentID").getValue().toInt();
    Data1.getRecordset().update();
    Form_Update(recno);
  } catch (Exception ex) {
    Err.set(ex, "cmdSaveComment_Click");
  }
}
/**
 * Delegates the full-screen comment editor to Macros.mEditComment.
 */
private void mEditComment_Click() {
  try {
    Macros.mEditComment();

  } catch (Exception ex) {
    Err.set(ex, "mEditComment_Click");
  }
}
/**
 * Uses the same save sequence as the other Save buttons. Any of them writes the whole current row,
 * not just the suggested-remedy field.
 */
private void cmdSaveSugRem_Click() {
  try {
    int recno = Data1.getRecordset().getField("CommentID").getValue().toInt();
    Data1.getRecordset().update();
    Form_Update(recno);
  } catch (Exception ex) {
    Err.set(ex, "cmdSaveSugRem_Click");
  }
}
/**
 * Delegates the full-screen suggested-remedy editor to Macros.mEditSugesRem.
 */
private void mEditSugesRem_Click() {
  try {
    Macros.mEditSugesRem();

  } catch (Exception ex) {
    Err.set(ex, "mEditSugesRem_Click");
  }
}
/**
 * Returns a comment to the open state. It strips the response's status text with cStripStatus and
 * sets ResponseStatus O, CommentStatus D and Implemented No. No update call is made here, so the
 * row is written only by a later save.
 */
private void cmd_reopen_Click() {
  try {
    ResponseViewWindow.setText(Common_utilities.cStripStatus(ResponseViewWindow.getText()));

    ResponseStatus.setText("O");
    CommentStatus.setText("D");
    Implemented.setText("No");

  } catch (Exception ex) {
    Err.set(ex, "cmd_reopen_Click");
  }
}
/**
 * Marks the response as rejected and saves it at once. The response text is passed through
 * cStripStatus first, then prefixed according to option_status_mode.
 */
private void cmd_prop_reject_Click() {
  try {
    ResponseViewWindow.setText(Common_utilities.cStripStatus(ResponseViewWindow.getText()));

    if (option_status_mode.getOptionValue() == 1) {
      // Proposal mode prepends "PROPOSED REJECT. ", so "Typo fixed." becomes "PROPOSED REJECT.
      // Typo fixed.", and sets ResponseStatus W and CommentStatus D.
      ResponseViewWindow.setText("PROPOSED REJECT. " + ResponseViewWindow.getText());
      Data1.getRecordset().getField("WrittenDate").setValue(new Variant(new Date()));
      Data1.getRecordset().getField("LastModDate").setValue(new Variant(new Date()));
      ResponseStatus.setText("W");
      CommentStatus.setText("D");
    } else {
      ResponseViewWindow.setText("REJECT. " + ResponseViewWindow.getText());
      Data1.getRecordset().getField("WrittenDate").setValue(new Variant(new Date()));
      Data1.getRecordset().getField("LastModDate").setValue(new Variant(new Date()));
      ResponseStatus.setText("W");
      // Final mode prepends "REJECT. " and then hands over to cmd_comm_reject_Click, which sets
      // CommentStatus R and may ask the commenter, possibly overriding the W set just above.
      cmd_comm_reject_Click();
    }
    // Saving here calls update and reloads the full list, so the statuses and dates set above are
    // written, the current filter is dropped and the row is sought back by CommentID.
    cmdSaveResponse_Click();

  } catch (Exception ex) {
    Err.set(ex, "cmd_prop_reject_Click");
  }
}
/**
 * Puts every filter group back to the same default values set in initialize, clears the criteria
 * box and applies the result.
 */
private void RemoveFilter_Click() {
  try {
    Option_Filter1.setOptionValue(Obj.toInt("11"));
    Option_LT10k.setOptionValue(Obj.toInt("3"));
    Option_Filter2.setOptionValue(Obj.toInt("5"));
    Option_Implemented.setOptionValue(Obj.toInt("3"));
    AdditionalCriteria.setText("");
    Option_OrderBy.setOptionValue(Obj.toInt("5"));
    // With the defaults, the query becomes SELECT * FROM Main WHERE 1 AND 1 AND 1 AND 1 with no
    // ORDER BY. That shows all rows but, unlike Form_Update, in no set order.
    cmd_applyfiltersort_Click();
    CommentTool2.getfScreen().repaint();
  } catch (Exception ex) {
    Err.set(ex, "RemoveFilter_Click");
  }
}
/**
 * Writes "No" into the bound Implemented box; the value reaches the database on the next save.
 */
private void cmdImplementedNo_Click() {
  try {

    Implemented.setText("No");

  } catch (Exception ex) {
    Err.set(ex, "cmdImplementedNo_Click");
  }
}
/**
 * Marks the comment as withdrawn. It stamps the Accept_RejectDate, LastModDate and WrittenDate
 * fields, sets ResponseStatus Z and CommentStatus D, and puts a withdrawn notice between the
 * status prefix and the stripped response text. No save is made here.
 */
private void cmd_reac_withdrawn_Click() {
  try {
    String withdrawnText = "";
    // The leading space and the CRLF pairs set the notice off as its own paragraph between the
    // prefix and the existing response text.
    withdrawnText = " \r\n\r\nThis comment was WITHDRAWN by the commenter. \r\n\r\n";
    Data1.getRecordset().getField("Accept_RejectDate").setValue(new Variant(new Date()));
    Data1.getRecordset().getField("LastModDate").setValue(new Variant(new Date()));
    Data1.getRecordset().getField("WrittenDate").setValue(new Variant(new Date()));
    ResponseStatus.setText("Z");
    CommentStatus.setText("D");
    ResponseViewWindow.setText(Common_utilities.cStripStatus(ResponseViewWindow.getText()));
    // In proposal mode the result begins "PROPOSED REJECT. ", followed by the notice and then the
    // earlier response.
    if (option_status_mode.getOptionValue() == 1) {
      ResponseViewWindow.setText("PROPOSED REJECT. " + withdrawnText + ResponseViewWindow.getText());
    } else {
      ResponseViewWindow.setText("REJECT. " + withdrawnText + ResponseViewWindow.getText());
    }

  } catch (Exception ex) {
    Err.set(ex, "cmd_reac_withdrawn_Click");
  }
}
private void CommentType_AfterUpdate() {
  try {
    Common_utilities.cFixDates(this);

  } catch (Exception ex) {
    Err.set(ex, "CommentType_AfterUpdate");
  }
}
private void cmd_Fun_Click() {
  try {
    cmd_prop_reject_Click();

  } catch (Exception ex) {
    Err.set(ex, "cmd_Fun_Click");
  }
}
/**
 * Records that the commenter is unsatisfied: stamps Closed_UnsatisfDate and LastModDate and sets
 * ResponseStatus U, with no save.
 */
private void cmd_reac_unsat_Click() {
  try {
    Data1.getRecordset().getField("Closed_UnsatisfDate").setValue(new Variant(new Date()));
    ResponseStatus.setText("U");
    Data1.getRecordset().getField("LastModDate").setValue(new Variant(new Date()));
  } catch (Exception ex) {
    Err.set(ex, "cmd_reac_unsat_Click");
  }
}
/**
 * Writes "Yes" into the bound Implemented box, which the Implemented filter's "Yes" option then
 * matches.
 */
private void cmdImplementedYes_Click() {
  try {
    Implemented.setText("Yes");

  } catch (Exception ex) {
    Err.set(ex, "cmdImplementedYes_Click");
  }
}
/**
 * Works the same way as cmd_prop_reject_Click but with an "ACCEPT. " prefix. In proposal mode it
 * writes "PROPOSED ACCEPT. " and status D; in final mode it calls cmd_comm_accept_Click, which
 * sets A. In both modes it then saves.
 */
private void cmd_prop_accept_Click() {
  try {

    ResponseViewWindow.setText(Common_utilities.cStripStatus(ResponseViewWindow.getText()));
    if (option_status_mode.getOptionValue() == 1) {
      ResponseViewWindow.setText("PROPOSED ACCEPT. " + ResponseViewWindow.getText());
      Data1.getRecordset().getField("WrittenDate").setValue(new Variant(new Date()));
      Data1.getRecordset().getField("LastModDate").setValue(new Variant(new Date()));
      ResponseStatus.setText("W");
      CommentStatus.setText("D");
    } else {
      ResponseViewWindow.setText("ACCEPT. " + ResponseViewWindow.getText());
      Data1.getRecordset().getField("WrittenDate").setValue(new Variant(new Date()));
      Data1.getRecordset().getField("LastModDate").setValue(new Variant(new Date()));
      ResponseStatus.setText("W");
      cmd_comm_accept_Click();
    }
    cmdSaveResponse_Click();

  } catch (Exception ex) {
    Err.set(ex, "cmd_prop_accept_Click");
  }
}
/**
 * Identical to cmd_prop_accept_Click except for the "ACCEPT IN PRINCIPLE. " prefix. In final mode
 * it also ends with CommentStatus A through cmd_comm_accept_Click.
 */
private void cmd_prop_accept_in_principle_Click() {
  try {

    ResponseViewWindow.setText(Common_utilities.cStripStatus(ResponseViewWindow.getText()));
    if (option_status_mode.getOptionValue() == 1) {
      ResponseViewWindow.setText("PROPOSED ACCEPT IN PRINCIPLE. " + ResponseViewWindow.getText());
      Data1.getRecordset().getField("WrittenDate").setValue(new Variant(new Date()));
      Data1.getRecordset().getField("LastModDate").setValue(new Variant(new Date()));
      ResponseStatus.setText("W");
      CommentStatus.setText("D");
    } else {
      ResponseViewWindow.setText("ACCEPT IN PRINCIPLE. " + ResponseViewWindow.getText());
      Data1.getRecordset().getField("WrittenDate").setValue(new Variant(new Date()));
      Data1.getRecordset().getField("LastModDate").setValue(new Variant(new Date()));
      ResponseStatus.setText("W");
      cmd_comm_accept_Click();
    }
    cmdSaveResponse_Click();

  } catch (Exception ex) {
    Err.set(ex, "cmd_prop_accept_in_principle_Click");
  }
}

/**
 * Records that the commenter is satisfied: stamps Closed_UnsatisfDate and LastModDate and sets
 * ResponseStatus C, with no save.
 */
private void cmd_reac_closed_Click() {
  try {

    Data1.getRecordset().getField("Closed_UnsatisfDate").setValue(new Variant(new Date()));
    ResponseStatus.setText("C");
    Data1.getRecordset().getField("LastModDate").setValue(new Variant(new Date()));

  } catch (Exception ex) {
    Err.set(ex, "cmd_reac_closed_Click");
  }
}
/**
 * Runs after each change to the response text. It turns a blank or O status into W, so editing a
 * reopened comment's response marks it as written again, and then lets cFixDates adjust the dates.
 */
private void ResponseViewWindow_AfterUpdate() {
  try {
    if (Common_utilities.cIsBlank(new Variant(ResponseStatus.getText()))) {
      ResponseStatus.setText("W");
    }
    if (ResponseStatus.getText().equals("O")) {
      ResponseStatus.setText("W");
    }
    Common_utilities.cFixDates(this);

  } catch (Exception ex) {
    Err.set(ex, "ResponseViewWindow_AfterUpdate");
  }
}
/**
 * Runs on each CommentStatus change and only lets cFixDates align the date fields with the new
 * status.
 */
private void CommentStatus_AfterUpdate() {
  try {

    Common_utilities.cFixDates(this);

  } catch (Exception ex) {
    Err.set(ex, "CommentStatus_AfterUpdate");
  }
}
/**
 * Passes true to cToggleEditorControls and then refreshes the controls. Form_Update also reloads
 * the full list, so any active filter is dropped and the current row goes back to the first one.
 */
private void cmdShowEditorControls_Click() {
  try {

    Common_utilities.cToggleEditorControls(true);

    cUpdateEditorControls();
    Form_Update(0);

  } catch (Exception ex) {
    Err.set(ex, "cmdShowEditorControls_Click");
  }
}
/**
 * Jumps to the CommentID typed in QuickFind. If no row has exactly that ID, it reports the row
 * findFirst left as current and returns to the previous comment. Text that is not an integer only
 * shows a message.
 */
private void cmd_QuickFind_AfterUpdate() {
  try {

    String LastCommentID = "";
    String NewCommentID = "";
    String strCR = "\r\n";

    // The current ID is kept so the form can go back to it when the requested ID does not exist.
    LastCommentID = CommentID.getText();
    CommentTool2.getfScreen().repaint();
    NewCommentID = cmd_QuickFind.getText();
    if (!NewCommentID.isEmpty()) {
      // Characters are dropped from the front until no hyphen remains, so "12-345" becomes
      // "2-345", then "-345", then "345".
      while (Strings.find(NewCommentID, "-") > 0) {
        NewCommentID = Strings.right(NewCommentID, Strings.len(NewCommentID)-1);
      }
      if (Common_utilities.isInteger(NewCommentID)) {
        Data1.getRecordset().findFirst(" CommentID = " + NewCommentID);
        // The match is checked by comparing texts, so the lookup counts as found only when the
        // current row's CommentID prints exactly as the typed digits.
        if (!Data1.getRecordset().getField("CommentID").getValue().toString().equals(NewCommentID)) {
          JOptionPane.showMessageDialog(Screen.getActiveControl(),"QuickFind requested Comment ID: " + cmd_QuickFind.getText() + strCR + "Nearest equivalent Comment ID: " +  Data1.getRecordset().getField("CommentID").getValue());
          // Going back to LastCommentID undoes whatever position the failed findFirst left. The
          // return also skips the focus move below.
          Data1.getRecordset().findFirst(" CommentID = " + LastCommentID);
            return;
        }
        else {
      	// Setting the bookmark to its own value keeps the record found above as the current
      	// position.
      	Data1.getRecordset().setBookmark(Data1.getRecordset().getBookmark());
        }
      } else {
        JOptionPane.showMessageDialog(Screen.getActiveControl(),"Numeric CommentID value required in QuickFind");
      }
    }
    // Focus returns to QuickFind so the next ID can be typed straight away.
    CommentTool2.getfScreen().cmd_QuickFind.requestFocus();

  } catch (Exception ex) {
    Err.set(ex, "cmd_QuickFind_AfterUpdate");
  }
}

/**
 * A double-click runs the same lookup as the action event.
 */
private void cmd_QuickFind_DblClick() {
  try {

    cmd_QuickFind_AfterUpdate();

  } catch (Exception ex) {
    Err.set(ex, "cmd_QuickFind_DblClick");
  }
}
/**
 * Routes each action event to its handler by comparing the source with each control. A new button
 * needs a branch here and a registration in enableEvents.
 */
public void actionPerformed(ActionEvent e) {
  if (e.getSource() == cmdSaveComment)
  cmdSaveComment_Click();
  else if (e.getSource() == cmdSaveSugRem)
  cmdSaveSugRem_Click();
  else if (e.getSource() == cmdSaveResponse)
  cmdSaveResponse_Click();
  else if (e.getSource() == cmd_QuickFind)
  cmd_QuickFind_AfterUpdate();
  else if (e.getSource() == cmd_applyfiltersort)
  cmd_applyfiltersort_Click();
  else if (e.getSource() == mEditResponse)
  mEditResponse_Click();
  else if (e.getSource() == FilterHelp)
  FilterHelp_Click();
  else if (e.getSource() == mEditComment)
  mEditComment_Click();
  else if (e.getSource() == mEditSugesRem)
  mEditSugesRem_Click();
  else if (e.getSource() == cmd_reopen)
  cmd_reopen_Click();
  else if (e.getSource() == cmd_prop_reject)
  cmd_prop_reject_Click();
  else if (e.getSource() == RemoveFilter)
  RemoveFilter_Click();
  else if (e.getSource() == cmdImplementedNo)
  cmdImplementedNo_Click();
  else if (e.getSource() == cmd_reac_withdrawn)
  cmd_reac_withdrawn_Click();
  else if (e.getSource() == cmd_Fun)
  cmd_Fun_Click();
  else if (e.getSource() == cmd_reac_unsat)
  cmd_reac_unsat_Click();
  else if (e.getSource() == cmdImplementedYes)
  cmdImplementedYes_Click();
  else if (e.getSource() == cmd_prop_accept)
  cmd_prop_accept_Click();
  else if (e.getSource() == cmd_prop_accept_in_principle)
  cmd_prop_accept_in_principle_Click();
  else if (e.getSource() == cmd_reac_closed)
  cmd_reac_closed_Click();
  else if (e.getSource() == cmdShowEditorControls)
  cmdShowEditorControls_Click();
}
/**
 * Routes text changes. The three text windows enable their own Save button, and the response
 * window also normalises ResponseStatus; the status boxes only trigger date fixing.
 */
public void textValueChanged(TextEvent e) {
  if (e.getSource() == CommentType)
  CommentType_AfterUpdate();
  else if (e.getSource() == CommentStatus)
  CommentStatus_AfterUpdate();
  else if (e.getSource() == ResponseStatus)
  ResponseStatus_AfterUpdate();
  else if (e.getSource() == CommentViewWindow)
  cmdSaveComment.setEnabled(true);
  else if (e.getSource() == SugRemViewWindow)
  cmdSaveSugRem.setEnabled(true);
  else if (e.getSource() == ResponseViewWindow) {
    cmdSaveResponse.setEnabled(true);
    ResponseViewWindow_AfterUpdate();
  }
}
/**
 * Reacts only to changes in Data1's own recordset and refreshes the position caption. The change
 * type is passed on as the reason, with no error and a status of 1.
 */
public void dataChanged(DataChangeEvent e) {
  if (e.getRecordset() == Data1.getRecordset())
    Data1_MoveComplete(e.getChangeType(), null, 1, e.getRecordset());
}

/**
 * Only clicks with a count above one on QuickFind or on the criteria box do anything; single
 * clicks are ignored.
 */
public void mouseClicked(MouseEvent e) {
  if (e.getSource() == cmd_QuickFind) {
    if (e.getClickCount() > 1) {
      cmd_QuickFind_DblClick();
    }
  }
  else if (e.getSource() == AdditionalCriteria) {
    if (e.getClickCount() > 1) {
      AdditionalCriteria_DblClick();
    }
  }
}
/**
 * The other MouseListener methods must exist to satisfy the interface and are left empty.
 */
public void mousePressed(MouseEvent e) {
}
public void mouseReleased(MouseEvent e) {
}
public void mouseEntered(MouseEvent e) {
}
public void mouseExited(MouseEvent e) {
}
/**
 * Registers this object with each control whose events the handlers need. A control missing from
 * this list never reaches actionPerformed, textValueChanged, mouseClicked or dataChanged.
 */
public void enableEvents() {
  Data1.addDataBound(this);
  Data1.addMouseListener(this);
  cmd_applyfiltersort.addActionListener(this);
  ResponseStatus.addTextListener(this);
  cmdSaveResponse.addActionListener(this);
  mEditResponse.addActionListener(this);
  FilterHelp.addActionListener(this);
  cmdSaveComment.addActionListener(this);
  mEditComment.addActionListener(this);
  cmdSaveSugRem.addActionListener(this);
  mEditSugesRem.addActionListener(this);
  cmd_reopen.addActionListener(this);
  cmd_prop_reject.addActionListener(this);
  RemoveFilter.addActionListener(this);
  cmdImplementedNo.addActionListener(this);
  cmd_reac_withdrawn.addActionListener(this);
  CommentType.addTextListener(this);
  cmd_Fun.addActionListener(this);
  cmd_reac_unsat.addActionListener(this);
  cmdImplementedYes.addActionListener(this);
  cmd_prop_accept.addActionListener(this);
  cmd_prop_accept_in_principle.addActionListener(this);
  cmd_reac_closed.addActionListener(this);
  CommentViewWindow.addTextListener(this);
  SugRemViewWindow.addTextListener(this);
  ResponseViewWindow.addTextListener(this);
  CommentStatus.addTextListener(this);
  AdditionalCriteria.addMouseListener(this);
  cmdShowEditorControls.addActionListener(this);
  cmd_QuickFind.addMouseListener(this);
  cmd_QuickFind.addActionListener(this);
}
} //end of fScreen
