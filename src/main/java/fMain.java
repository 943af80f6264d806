/*
 * Displays and edits one row at a time of the Main table through the data control Data1, to which
 * the bound text boxes, masked date fields and the large ViewWindow box are tied by column name.
 * initialize places every control at fixed pixel coordinates, points Data1 at the SQLite database
 * URL held by CommentTool2, registers this form as listener for its buttons, text fields and data
 * control, and finishes with Form_Update, which reloads the default query ordered by CommentID.
 * The status buttons write single-letter codes and dates into the current row, and the proposal
 * buttons also rewrite the leading status phrase of the Response text, passing on to the committee
 * accept or reject handlers in final mode. The filter button rebuilds the query from three option
 * groups plus free text, while Save, switching the view and QuickFind reload the recordset or move
 * within it. None of the edit handlers writes to the database itself; changes reach it when
 * cmdSave_Click calls update on the recordset.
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
import diamondedge.vb.MaskedEdit;
import diamondedge.vb.MultiLineTextBox;
import diamondedge.vb.OptionButton;
import diamondedge.vb.Screen;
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

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * One class acts as the form and as the listener for all its controls: each listener method
 * compares the event source with specific fields and forwards to a private handler named after the
 * control and the event, so routing a new control means registering it in enableEvents and adding
 * a branch to the matching dispatch method.
 */
public class fMain extends JForm implements TextListener, ActionListener, DataBound, MouseListener {
  /**
   * Written by newchoice, which Form_Update calls with 1 on every reload, so it holds 1 after any
   * reload; no other code in this class reads it.
   */
  private int choice = 0;
  /**
   * Option group for the comment-type filter; its value 1 to 11 selects the CommentType condition
   * built in cmd_applyfiltersort_Click.
   */
  public TitledPanel Option_Filter1 = new TitledPanel();
  /**
   * Option group whose value 1, 2 or 3 decides which column ViewWindow is bound to in
   * Option_ViewWindow_Click.
   */
  public TitledPanel Option_ViewWindow = new TitledPanel();
  /**
   * Option group whose value 1 to 5 selects the ORDER BY clause appended in
   * cmd_applyfiltersort_Click; 5 appends nothing.
   */
  public TitledPanel Option_OrderBy = new TitledPanel();
  /**
   * Option group for the status filter; its value 1 to 5 selects the condition on CommentStatus,
   * ResponseStatus and CommentType.
   */
  public TitledPanel Option_Filter2 = new TitledPanel();
  /**
   * A titled frame drawn behind the commenter fields; those labels and boxes are added to the
   * form, not to this panel, so moving the panel does not move them.
   */
  public TitledPanel Commenter_panel = new TitledPanel();
  public TitledPanel MyProject_panel = new TitledPanel();
  /**
   * Proposal or final mode: the three proposal handlers test for value 1 and treat any other value
   * as final mode.
   */
  public TitledPanel option_status_mode = new TitledPanel();
  public TitledPanel Editor_panel = new TitledPanel();
  public VbLabel Label246 = new VbLabel();
  public VbLabel Label224 = new VbLabel();
  public VbLabel Label103 = new VbLabel();
  public CommandButton cmd_comm_reject = new CommandButton();
  public TextBox MyProjectIndex = new TextBox();
  public TextBox MyProjectCommentID = new TextBox();
  public OptionButton Option_Response = new OptionButton();
  public OptionButton Option170 = new OptionButton();
  public OptionButton Option209 = new OptionButton();
  public CommandButton cmd_applyfiltersort = new CommandButton();
  /**
   * One-letter response code: the handlers here write W, C, U and Z, and the status filter tests
   * for O, W and U.
   */
  public TextBox ResponseStatus = new TextBox();
  public VbLabel Label19 = new VbLabel();
  public VbLabel Label3 = new VbLabel();
  public VbLabel Label226 = new VbLabel();
  public VbLabel Label215 = new VbLabel();
  /**
   * Shows the current row's ID; QuickFind reads it as the place to return to when a search misses,
   * and Form_BeforeInsert writes the next free ID into it.
   */
  public TextBox CommentID = new TextBox();
  public OptionButton Option194 = new OptionButton();
  public OptionButton Option150 = new OptionButton();
  public TextBox LastModDate = new TextBox();
  public TextBox Line = new TextBox();
  public TextBox CommenterFax = new TextBox();
  public VbLabel Label5 = new VbLabel();
  public VbLabel Label228 = new VbLabel();
  public OptionButton Option162 = new OptionButton();
  /**
   * The unsatisfied, closed and withdrawn handlers set the Closed_UnsatisfDate column on the
   * recordset directly instead of typing into this control.
   */
  public MaskedEdit Closed_UnsatisfDate = new MaskedEdit();
  /**
   * The single data control behind the form: bound controls read and write the current row of its
   * recordset, and SetRecordSource or the filter handler replace that recordset.
   */
  public Data Data1 = new Data();
  public OptionButton Option196 = new OptionButton();
  public CommandButton cmd_prop_reject = new CommandButton();
  public OptionButton Option152 = new OptionButton();
  public OptionButton Option141 = new OptionButton();
  public VbLabel Label7 = new VbLabel();
  public TextBox CommenterEmail = new TextBox();
  public VbLabel Label219 = new VbLabel();
  public OptionButton Option164 = new OptionButton();
  public VbLabel Label62 = new VbLabel();
  public TextBox CommenterPhone = new TextBox();
  /**
   * Bound to the same CommenterName column as the CommenterName box at the top, so the name
   * appears twice and an edit in either box changes the same column.
   */
  public TextBox CommenterNameInfo = new TextBox();
  public OptionButton Option154 = new OptionButton();
  public OptionButton Option143 = new OptionButton();
  public VbLabel Label41 = new VbLabel();
  public MaskedEdit WrittenDate = new MaskedEdit();
  public TextBox CommenterCo = new TextBox();
  public VbLabel Label9 = new VbLabel();
  public TextBox MyProjectOther1 = new TextBox();
  public OptionButton Option_Comment = new OptionButton();
  public OptionButton Option166 = new OptionButton();
  public MaskedEdit CreateDate = new MaskedEdit();
  public VbLabel Label31 = new VbLabel();
  public TextBox MyProjectFile = new TextBox();
  public OptionButton Option156 = new OptionButton();
  public OptionButton Option211 = new OptionButton();
  public CommandButton cmd_reac_withdrawn = new CommandButton();
  public CommandButton cmd_comm_accept = new CommandButton();
  public VbLabel Label54 = new VbLabel();
  public VbLabel Label43 = new VbLabel();
  public VbLabel Label250 = new VbLabel();
  public TextBox MyProjectOther2 = new TextBox();
  public TextBox MyProjectCategory = new TextBox();
  public OptionButton Option_SugRem = new OptionButton();
  public VbLabel Label184 = new VbLabel();
  public OptionButton Option168 = new OptionButton();
  public OptionButton Option201 = new OptionButton();
  public OptionButton Option135 = new OptionButton();
  /**
   * Compared by the committee handlers with exact equality against T, E and G, so case or spaces
   * matter when deciding whether to ask the commenter.
   */
  public TextBox CommentType = new TextBox();
  public VbLabel Label99 = new VbLabel();
  public CommandButton cmd_SetDefaults = new CommandButton();
  public VbLabel Label33 = new VbLabel();
  public VbLabel Label11 = new VbLabel();
  public TextBox MyProjectVote = new TextBox();
  public CommandButton cmd_Fun = new CommandButton();
  public OptionButton Option158 = new OptionButton();
  public VbLabel Label130 = new VbLabel();
  public VbLabel Label56 = new VbLabel();
  public TextBox Topic = new TextBox();
  public VbLabel Label45 = new VbLabel();
  public MaskedEdit DispatchDate = new MaskedEdit();
  public TextBox MyProjectOther3 = new TextBox();
  public VbLabel Label230 = new VbLabel();
  public TextBox MyProjectSubclause = new TextBox();
  public OptionButton Option203 = new OptionButton();
  public OptionButton Option137 = new OptionButton();
  public TextBox CommenterName = new TextBox();
  public CommandButton cmd_reac_unsat = new CommandButton();
  public VbLabel Label35 = new VbLabel();
  public VbLabel Label13 = new VbLabel();
  public VbLabel Label242 = new VbLabel();
  public VbLabel Label47 = new VbLabel();
  public TextBox VoterStatus = new TextBox();
  /**
   * The accept and reject handlers stamp the matching recordset column with the current date
   * rather than writing into this control.
   */
  public MaskedEdit Accept_RejectDate = new MaskedEdit();
  public TextBox Clause = new TextBox();
  public VbLabel Label232 = new VbLabel();
  public TextBox MyProjectMBS = new TextBox();
  public TextBox MyProjectDate = new TextBox();
  public CommandButton cmd_prop_accept = new CommandButton();
  public CommandButton cmd_prop_accept_in_principle = new CommandButton();
  public OptionButton Option205 = new OptionButton();
  public OptionButton Option139 = new OptionButton();
  public CommandButton cmd_reac_closed = new CommandButton();
  public VbLabel Label37 = new VbLabel();
  /**
   * Starts disabled; text changes in ViewWindow enable it, and Form_Update disables it again after
   * each reload.
   */
  public CommandButton cmdSave = new CommandButton();
  /**
   * The large text area whose bound column changes with the view option: Comment at startup,
   * SuggestedRemedy or Response after a switch.
   */
  public MultiLineTextBox ViewWindow = new MultiLineTextBox("", 0, 0);
  public VbLabel Label15 = new VbLabel();
  public TextBox Subclause = new TextBox();
  public VbLabel Label244 = new VbLabel();
  public VbLabel Label222 = new VbLabel();
  /**
   * Committee status letter: the handlers write A, R and D, and the status filter also tests for
   * X.
   */
  public TextBox CommentStatus = new TextBox();
  public TextBox Page = new TextBox();
  public TextBox Text249 = new TextBox();
  public VbLabel Label234 = new VbLabel();
  public TextBox MyProjectClassification = new TextBox();
  /**
   * Free text that cmd_applyfiltersort_Click places into the WHERE clause as written, so it must
   * be a SQL condition on Main's columns; blank text stands for no extra condition.
   */
  public TextBox AdditionalCriteria = new TextBox();
  public OptionButton Option207 = new OptionButton();
  /**
   * A text box, not a button: pressing Enter in it or double-clicking it runs the CommentID
   * lookup.
   */
  public TextBox cmd_QuickFind = new TextBox();
  public VbLabel Label39 = new VbLabel();
  public VbLabel Label17 = new VbLabel();
  public VbLabel Label1 = new VbLabel();

  /**
   * Builds the whole form once: fixed layout of labels, bound fields, option groups and buttons,
   * then configuration of Data1, listener registration and a first reload through Form_Update.
   */
  @Override
  public void initialize() {
    // Makes a repeated call a no-op, which also keeps enableEvents from registering the listeners
    // a second time.
    if (initialized) return;
    try {
      // With no layout manager, the setLocation and setSize values below are the final pixel
      // positions, so moving one control may require moving its label by hand as well.
      setLayout(null);
      setName("fMain");
      setTitle("Main Table");
      setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
      // The layout height of 1050 exceeds the visible form height of 640; the scrollable setting
      // lets the lower panels, which reach down to Data1 at 963 plus its height of 22, be scrolled
      // into view.
      setFormLocation(65,84);
      setSize(615,1050);
      setFormSize(615, 640);
      setBackground(Color.WHITE);
      setScrollable(true);

      // Row one of the layout: ID, Topic, Clause and Page; the label's opaque white background
      // matches the form colour set above.
      Label1.setName("Label1");
      add(Label1);
      Label1.setVisible(true);
      Label1.setText("#");
      Label1.setForeground(Color.black);
      Label1.setBackground(Color.WHITE);
      Label1.setOutline3D(false);
      Label1.setOutlined(false);
      Label1.setOpaque(true);
      Label1.setHorizontalAlignment(SwingConstants.RIGHT);
      // Each label is tied to its field with setLabelFor, pairing them for focus and
      // accessibility; the same pattern repeats for the labelled fields below.
      Label1.setLabelFor(CommentID);
      Label1.setLocation(3,4);
      Label1.setSize(16,16);
      Label1.setFont(new Font("SansSerif", Font.BOLD, 10));

      CommentID.setName("CommentID");
      add(CommentID);
      CommentID.setVisible(true);
      CommentID.setEnabled(true);
      CommentID.setRequestFocusEnabled(true);
      CommentID.setTabOrder(38);
      // A column name plus Data1 as source is what binds a control; the same pair appears on each
      // bound field, and a control without it, such as cmd_QuickFind, is not bound to the row.
      CommentID.setDataField("CommentID");
      CommentID.setDataSource(Data1);
      CommentID.setEditable(true);
      CommentID.setForeground(Color.black);
      CommentID.setHorizontalAlignment(SwingConstants.LEFT);
      CommentID.setLocation(22,4);
      CommentID.setSize(80,16);
      CommentID.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Topic.setName("Topic");
      add(Topic);
      Topic.setVisible(true);
      Topic.setEnabled(true);
      Topic.setRequestFocusEnabled(true);
      Topic.setTabOrder(20);
      Topic.setDataField("Topic");
      Topic.setDataSource(Data1);
      Topic.setEditable(true);
      Topic.setForeground(Color.black);
      Topic.setHorizontalAlignment(SwingConstants.LEFT);
      Topic.setLocation(107,4);
      Topic.setSize(216,16);
      Topic.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label3.setName("Label3");
      add(Label3);
      Label3.setVisible(true);
      Label3.setText("Commenter Name");
      Label3.setForeground(Color.black);
      Label3.setOutline3D(false);
      Label3.setOutlined(false);
      Label3.setOpaque(false);
      Label3.setHorizontalAlignment(SwingConstants.RIGHT);
      Label3.setLabelFor(CommenterName);
      Label3.setLocation(4,24);
      Label3.setSize(95,16);
      Label3.setFont(new Font("SansSerif", Font.PLAIN, 10));

      CommenterName.setName("CommenterName");
      add(CommenterName);
      CommenterName.setVisible(true);
      CommenterName.setEnabled(true);
      CommenterName.setRequestFocusEnabled(true);
      // CommenterName has tab order 1, second only to the QuickFind box with 0, so keyboard entry
      // starts with the commenter name after the search box.
      CommenterName.setTabOrder(1);
      CommenterName.setDataField("CommenterName");
      CommenterName.setDataSource(Data1);
      CommenterName.setEditable(true);
      CommenterName.setForeground(Color.black);
      CommenterName.setHorizontalAlignment(SwingConstants.LEFT);
      CommenterName.setLocation(107,24);
      CommenterName.setSize(216,16);
      CommenterName.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label103.setName("Label103");
      add(Label103);
      Label103.setVisible(true);
      Label103.setText("Comment Type");
      Label103.setForeground(Color.black);
      Label103.setOutline3D(false);
      Label103.setOutlined(false);
      Label103.setOpaque(false);
      Label103.setHorizontalAlignment(SwingConstants.LEFT);
      Label103.setLabelFor(CommentType);
      Label103.setLocation(24,48);
      Label103.setSize(95,16);
      Label103.setFont(new Font("SansSerif", Font.PLAIN, 10));

      CommentType.setName("CommentType");
      add(CommentType);
      CommentType.setVisible(true);
      CommentType.setEnabled(true);
      CommentType.setRequestFocusEnabled(true);
      CommentType.setTabOrder(31);
      CommentType.setDataField("CommentType");
      CommentType.setDataSource(Data1);
      CommentType.setEditable(true);
      CommentType.setForeground(Color.black);
      CommentType.setHorizontalAlignment(SwingConstants.LEFT);
      CommentType.setLocation(107,48);
      // The 24-pixel width fits the short type codes the filter uses, from one letter such as T up
      // to two letters such as TR.
      CommentType.setSize(24,16);
      CommentType.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label31.setName("Label31");
      add(Label31);
      Label31.setVisible(true);
      Label31.setText("C. Status");
      Label31.setForeground(Color.black);
      Label31.setOutline3D(false);
      Label31.setOutlined(false);
      Label31.setOpaque(false);
      Label31.setHorizontalAlignment(SwingConstants.RIGHT);
      Label31.setLabelFor(CommentStatus);
      Label31.setLocation(139,48);
      Label31.setSize(60,16);
      Label31.setFont(new Font("SansSerif", Font.PLAIN, 10));

      CommentStatus.setName("CommentStatus");
      add(CommentStatus);
      CommentStatus.setVisible(true);
      CommentStatus.setEnabled(true);
      CommentStatus.setRequestFocusEnabled(true);
      CommentStatus.setTabOrder(11);
      CommentStatus.setDataField("CommentStatus");
      CommentStatus.setDataSource(Data1);
      CommentStatus.setEditable(true);
      CommentStatus.setForeground(Color.black);
      CommentStatus.setHorizontalAlignment(SwingConstants.LEFT);
      CommentStatus.setLocation(205,48);
      // The two status boxes are 24 pixels wide because they hold one-letter codes written by the
      // handlers.
      CommentStatus.setSize(24,16);
      CommentStatus.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label33.setName("Label33");
      add(Label33);
      Label33.setVisible(true);
      Label33.setText("R. Status");
      Label33.setForeground(Color.black);
      Label33.setOutline3D(false);
      Label33.setOutlined(false);
      Label33.setOpaque(false);
      Label33.setHorizontalAlignment(SwingConstants.RIGHT);
      Label33.setLabelFor(ResponseStatus);
      Label33.setLocation(225,48);
      Label33.setSize(68,16);
      Label33.setFont(new Font("SansSerif", Font.PLAIN, 10));

      ResponseStatus.setName("ResponseStatus");
      add(ResponseStatus);
      ResponseStatus.setVisible(true);
      ResponseStatus.setEnabled(true);
      ResponseStatus.setRequestFocusEnabled(true);
      ResponseStatus.setTabOrder(12);
      ResponseStatus.setDataField("ResponseStatus");
      ResponseStatus.setDataSource(Data1);
      ResponseStatus.setEditable(true);
      ResponseStatus.setForeground(Color.black);
      ResponseStatus.setHorizontalAlignment(SwingConstants.LEFT);
      ResponseStatus.setLocation(298,48);
      ResponseStatus.setSize(24,16);
      ResponseStatus.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      Label13.setLocation(357,4);
      Label13.setSize(36,16);
      Label13.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      Clause.setLocation(401,4);
      Clause.setSize(74,16);
      Clause.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      Label15.setLocation(333,24);
      Label15.setSize(60,16);
      Label15.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      Subclause.setLocation(401,24);
      Subclause.setSize(74,16);
      Subclause.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      Label17.setLocation(493,4);
      Label17.setSize(30,16);
      Label17.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Page.setName("Page");
      add(Page);
      Page.setVisible(true);
      Page.setEnabled(true);
      Page.setRequestFocusEnabled(true);
      Page.setTabOrder(8);
      Page.setDataField("Page");
      Page.setDataSource(Data1);
      Page.setEditable(true);
      Page.setForeground(Color.black);
      Page.setHorizontalAlignment(SwingConstants.LEFT);
      Page.setLocation(529,4);
      Page.setSize(74,16);
      Page.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      Label19.setLocation(497,24);
      Label19.setSize(24,16);
      Label19.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Line.setName("Line");
      add(Line);
      Line.setVisible(true);
      Line.setEnabled(true);
      Line.setRequestFocusEnabled(true);
      Line.setTabOrder(9);
      Line.setDataField("Line");
      Line.setDataSource(Data1);
      Line.setEditable(true);
      Line.setForeground(Color.black);
      Line.setHorizontalAlignment(SwingConstants.LEFT);
      Line.setLocation(529,24);
      Line.setSize(74,16);
      Line.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // The group starts at value 1, the value of the Comment button, which agrees with ViewWindow
      // being bound to the Comment column further down.
      Option_ViewWindow.setName("Option_ViewWindow");
      add(Option_ViewWindow);
      Option_ViewWindow.setVisible(true);
      Option_ViewWindow.setEnabled(true);
      Option_ViewWindow.setBordered(false);
      Option_ViewWindow.setForeground(Color.black);
      Option_ViewWindow.setBackground(Color.WHITE);
      Option_ViewWindow.setOptionValue(Obj.toInt("1"));
      Option_ViewWindow.setLocation(340,42);
      Option_ViewWindow.setSize(270,29);

      Option_Comment.setName("Option_Comment");
      // Buttons added with addExclusiveButton form one exclusive group; the handlers read the
      // panel's option value and compare it with the values these buttons are given.
      Option_ViewWindow.addExclusiveButton(Option_Comment);
      Option_Comment.setVisible(true);
      Option_Comment.setEnabled(true);
      Option_Comment.setText("Comment");
      Option_Comment.setForeground(Color.black);
      Option_Comment.setBackground(Color.WHITE);
      // Values 1, 2 and 3 here are the ones Option_ViewWindow_Click maps to Comment,
      // SuggestedRemedy and Response.
      Option_Comment.setOptionValue(1);
      Option_Comment.setAlignment(SwingConstants.LEFT);
      Option_Comment.setLocation(0,6);
      Option_Comment.setSize(85,16);

      Option_SugRem.setName("Option_SugRem");
      Option_ViewWindow.addExclusiveButton(Option_SugRem);
      Option_SugRem.setVisible(true);
      Option_SugRem.setEnabled(true);
      Option_SugRem.setText("Sug Remedy");
      Option_SugRem.setForeground(Color.black);
      Option_SugRem.setBackground(Color.WHITE);
      Option_SugRem.setOptionValue(2);
      Option_SugRem.setAlignment(SwingConstants.LEFT);
      Option_SugRem.setLocation(82,6);
      Option_SugRem.setSize(100,16);

      Option_Response.setName("Option_Response");
      Option_ViewWindow.addExclusiveButton(Option_Response);
      Option_Response.setVisible(true);
      Option_Response.setEnabled(true);
      Option_Response.setText("Response");
      Option_Response.setForeground(Color.black);
      Option_Response.setBackground(Color.WHITE);
      Option_Response.setOptionValue(3);
      Option_Response.setAlignment(SwingConstants.LEFT);
      Option_Response.setLocation(180,6);
      Option_Response.setSize(90,16);

      cmdSave.setName("cmdSave");
      add(cmdSave);
      cmdSave.setVisible(true);
      // Save is disabled until the view text changes, so a freshly loaded record offers nothing to
      // save.
      cmdSave.setEnabled(false);
      cmdSave.setRequestFocusEnabled(true);
      cmdSave.setTabOrder(25);
      cmdSave.setToolTipText("Save and update record.");
      cmdSave.setText("Save");
      cmdSave.setDefaultButton(false);
      cmdSave.setLocation(545,81);
      cmdSave.setSize(57,21);
      cmdSave.setFont(new Font("SansSerif", Font.PLAIN, 10));

      ViewWindow.setName("ViewWindow");
      add(ViewWindow);
      ViewWindow.setVisible(true);
      ViewWindow.setEnabled(true);
      ViewWindow.setRequestFocusEnabled(true);
      ViewWindow.setTabOrder(10);
      // Startup binding matches the view option value 1; Option_ViewWindow_Click later rebinds
      // this control to another column.
      ViewWindow.setDataField("Comment");
      ViewWindow.setDataSource(Data1);
      ViewWindow.setEditable(true);
      ViewWindow.setScrollBarPolicy(2);
      ViewWindow.setForeground(Color.black);
      ViewWindow.setLocation(3,102);
      ViewWindow.setSize(600,200);
      ViewWindow.setFont(new Font("SansSerif", Font.BOLD, 12));

      option_status_mode.setName("option_status_mode");
      add(option_status_mode);
      option_status_mode.setVisible(true);
      option_status_mode.setEnabled(true);
      option_status_mode.setBackground(Color.lightGray);
      option_status_mode.setBordered(true);
      // The mode group starts at 1, proposal mode, and the proposal button is also marked selected
      // just below so the screen and the value agree.
      option_status_mode.setOptionValue(Obj.toInt("1"));
      option_status_mode.setLocation(4,307);
      option_status_mode.setSize(110,44);

      Option194.setName("Option194");
      option_status_mode.addExclusiveButton(Option194);
      Option194.setVisible(true);
      Option194.setEnabled(true);
      Option194.setText("proposal mode");
      Option194.setForeground(Color.black);
      Option194.setBackground(Color.lightGray);
      Option194.setOptionValue(1);
      // Keeps the visible selection consistent with the panel value 1 set on the group.
      Option194.setSelected(true);
      Option194.setAlignment(SwingConstants.LEFT);
      Option194.setLocation(6,4);
      Option194.setSize(100,16);

      Option196.setName("Option196");
      option_status_mode.addExclusiveButton(Option196);
      Option196.setVisible(true);
      Option196.setEnabled(true);
      Option196.setText("final mode");
      Option196.setForeground(Color.black);
      Option196.setBackground(Color.lightGray);
      // Any value other than 1, including this 2, sends the proposal handlers down their
      // final-mode branch.
      Option196.setOptionValue(2);
      Option196.setAlignment(SwingConstants.LEFT);
      Option196.setLocation(6,22);
      Option196.setSize(100,16);

      cmd_prop_accept.setName("cmd_prop_accept");
      add(cmd_prop_accept);
      cmd_prop_accept.setVisible(true);
      cmd_prop_accept.setEnabled(true);
      cmd_prop_accept.setRequestFocusEnabled(true);
      cmd_prop_accept.setTabOrder(22);
      cmd_prop_accept.setText("ACCEPT");
      cmd_prop_accept.setDefaultButton(false);
      // The button image is loaded from a path under resources relative to this form.
      cmd_prop_accept.setIcon(new ImageIcon(Screen.loadImage(this, "resources/fMain_cmd_prop_accept_Picture.jpg")));
      cmd_prop_accept.setLocation(120,307);
      cmd_prop_accept.setSize(90,44);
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
      cmd_prop_accept_in_principle.setLocation(216,307);
      cmd_prop_accept_in_principle.setSize(90,44);
      // The smaller 7-point font lets the longer caption fit in the same 90 by 44 button as the
      // neighbouring ACCEPT and REJECT.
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
      cmd_prop_reject.setLocation(312,307);
      cmd_prop_reject.setSize(90,44);
      cmd_prop_reject.setFont(new Font("SansSerif", Font.PLAIN, 9));

      Label130.setName("Label130");
      add(Label130);
      Label130.setVisible(true);
      Label130.setText("QuickFind");
      Label130.setForeground(Color.black);
      Label130.setOutline3D(false);
      Label130.setOutlined(false);
      Label130.setOpaque(false);
      Label130.setHorizontalAlignment(SwingConstants.RIGHT);
      Label130.setLabelFor(cmd_QuickFind);
      Label130.setLocation(432,315);
      Label130.setSize(64,24);
      Label130.setFont(new Font("SansSerif", Font.PLAIN, 10));

      cmd_QuickFind.setName("cmd_QuickFind");
      add(cmd_QuickFind);
      cmd_QuickFind.setVisible(true);
      cmd_QuickFind.setEnabled(true);
      cmd_QuickFind.setRequestFocusEnabled(true);
      // Tab order 0 is the lowest value used on the form.
      cmd_QuickFind.setTabOrder(0);
      cmd_QuickFind.setEditable(true);
      cmd_QuickFind.setForeground(Color.black);
      cmd_QuickFind.setHorizontalAlignment(SwingConstants.LEFT);
      // Starts empty; an empty box makes the lookup return at once without moving the record.
      cmd_QuickFind.setText("");
      cmd_QuickFind.setLocation(502,315);
      cmd_QuickFind.setSize(100,24);
      cmd_QuickFind.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label56.setName("Label56");
      add(Label56);
      Label56.setVisible(true);
      Label56.setText("CommentStatus (what the committee did)");
      Label56.setForeground(Color.black);
      Label56.setOutline3D(false);
      Label56.setOutlined(false);
      Label56.setOpaque(false);
      Label56.setHorizontalAlignment(SwingConstants.RIGHT);
      Label56.setLocation(91,363);
      Label56.setSize(216,15);
      Label56.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Committee accept and reject buttons record what the committee decided; the reaction
      // buttons in the next row record the commenter's response.
      cmd_comm_accept.setName("cmd_comm_accept");
      add(cmd_comm_accept);
      cmd_comm_accept.setVisible(true);
      cmd_comm_accept.setEnabled(true);
      cmd_comm_accept.setRequestFocusEnabled(true);
      cmd_comm_accept.setTabOrder(25);
      cmd_comm_accept.setText("Accept");
      cmd_comm_accept.setDefaultButton(false);
      cmd_comm_accept.setLocation(315,356);
      cmd_comm_accept.setSize(80,28);
      cmd_comm_accept.setFont(new Font("SansSerif", Font.PLAIN, 10));

      cmd_comm_reject.setName("cmd_comm_reject");
      add(cmd_comm_reject);
      cmd_comm_reject.setVisible(true);
      cmd_comm_reject.setEnabled(true);
      cmd_comm_reject.setRequestFocusEnabled(true);
      cmd_comm_reject.setTabOrder(26);
      cmd_comm_reject.setText("Reject");
      cmd_comm_reject.setDefaultButton(false);
      cmd_comm_reject.setLocation(400,356);
      cmd_comm_reject.setSize(80,28);
      cmd_comm_reject.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label62.setName("Label62");
      add(Label62);
      Label62.setVisible(true);
      Label62.setText("ResponseStatus (for TR/ER/GR: commentors response)");
      Label62.setForeground(Color.black);
      Label62.setOutline3D(false);
      Label62.setOutlined(false);
      Label62.setOpaque(false);
      Label62.setHorizontalAlignment(SwingConstants.RIGHT);
      Label62.setLocation(3,390);
      Label62.setSize(304,16);
      Label62.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // The three reaction buttons each stamp Closed_UnsatisfDate and set ResponseStatus to C, U
      // or Z respectively.
      cmd_reac_closed.setName("cmd_reac_closed");
      add(cmd_reac_closed);
      cmd_reac_closed.setVisible(true);
      cmd_reac_closed.setEnabled(true);
      cmd_reac_closed.setRequestFocusEnabled(true);
      cmd_reac_closed.setTabOrder(27);
      cmd_reac_closed.setText("Closed");
      cmd_reac_closed.setDefaultButton(false);
      cmd_reac_closed.setLocation(315,384);
      cmd_reac_closed.setSize(80,28);
      cmd_reac_closed.setFont(new Font("SansSerif", Font.PLAIN, 10));

      cmd_reac_unsat.setName("cmd_reac_unsat");
      add(cmd_reac_unsat);
      cmd_reac_unsat.setVisible(true);
      cmd_reac_unsat.setEnabled(true);
      cmd_reac_unsat.setRequestFocusEnabled(true);
      cmd_reac_unsat.setTabOrder(28);
      cmd_reac_unsat.setText("Unsatisfied");
      cmd_reac_unsat.setDefaultButton(false);
      cmd_reac_unsat.setLocation(400,384);
      cmd_reac_unsat.setSize(85,28);
      cmd_reac_unsat.setFont(new Font("SansSerif", Font.PLAIN, 10));

      cmd_reac_withdrawn.setName("cmd_reac_withdrawn");
      add(cmd_reac_withdrawn);
      cmd_reac_withdrawn.setVisible(true);
      cmd_reac_withdrawn.setEnabled(true);
      cmd_reac_withdrawn.setRequestFocusEnabled(true);
      cmd_reac_withdrawn.setTabOrder(29);
      cmd_reac_withdrawn.setText("Withdrawn");
      cmd_reac_withdrawn.setDefaultButton(false);
      cmd_reac_withdrawn.setLocation(484,384);
      cmd_reac_withdrawn.setSize(80,28);
      cmd_reac_withdrawn.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label54.setName("Label54");
      add(Label54);
      Label54.setVisible(true);
      Label54.setText("Set defaults for new comments based on current selection");
      Label54.setForeground(Color.black);
      Label54.setOutline3D(false);
      Label54.setOutlined(false);
      Label54.setOpaque(false);
      Label54.setHorizontalAlignment(SwingConstants.RIGHT);
      Label54.setLocation(3,418);
      Label54.setSize(304,16);
      Label54.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Copies the current commenter details as defaults for new rows through
      // cmd_SetDefaults_Click.
      cmd_SetDefaults.setName("cmd_SetDefaults");
      add(cmd_SetDefaults);
      cmd_SetDefaults.setVisible(true);
      cmd_SetDefaults.setEnabled(true);
      cmd_SetDefaults.setRequestFocusEnabled(true);
      cmd_SetDefaults.setTabOrder(21);
      cmd_SetDefaults.setText("Set Defaults");
      cmd_SetDefaults.setDefaultButton(false);
      cmd_SetDefaults.setLocation(315,412);
      cmd_SetDefaults.setSize(80,28);
      cmd_SetDefaults.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Runs cmd_Fun_Click: the response view with a REJECT proposal.
      cmd_Fun.setName("cmd_Fun");
      add(cmd_Fun);
      cmd_Fun.setText("Fun");
      cmd_Fun.setLocation(400,412);
      cmd_Fun.setSize(80,28);
      cmd_Fun.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Option_Filter1.setName("Option_Filter1");
      add(Option_Filter1);
      Option_Filter1.setVisible(true);
      Option_Filter1.setEnabled(true);
      Option_Filter1.setBordered(true);
      // Starts at 11, the ALL types button, whose branch yields the always-true condition 1, so
      // the first apply adds no type restriction.
      Option_Filter1.setOptionValue(Obj.toInt("11"));
      Option_Filter1.setTitle("Filter records by type:");
      Option_Filter1.setForeground(Color.black);
      Option_Filter1.setBackground(Color.WHITE);
      Option_Filter1.setLocation(4,444);
      Option_Filter1.setSize(160,183);

      // Buttons Option135 to Option211 carry values 1 to 11, matching the branches in
      // cmd_applyfiltersort_Click one for one; a new button needs a new branch there or the
      // handler shows its program-error message and stops.
      Option135.setName("Option135");
      Option_Filter1.addExclusiveButton(Option135);
      Option135.setVisible(true);
      Option135.setEnabled(true);
      Option135.setText("E only");
      Option135.setForeground(Color.black);
      Option135.setBackground(Color.WHITE);
      Option135.setOptionValue(1);
      Option135.setAlignment(SwingConstants.LEFT);
      Option135.setLocation(10,21);
      Option135.setSize(70,16);

      Option201.setName("Option201");
      Option_Filter1.addExclusiveButton(Option201);
      Option201.setVisible(true);
      Option201.setEnabled(true);
      Option201.setText("ER only");
      Option201.setForeground(Color.black);
      Option201.setBackground(Color.WHITE);
      Option201.setOptionValue(2);
      Option201.setAlignment(SwingConstants.LEFT);
      Option201.setLocation(78,21);
      Option201.setSize(70,16);

      Option137.setName("Option137");
      Option_Filter1.addExclusiveButton(Option137);
      Option137.setVisible(true);
      Option137.setEnabled(true);
      Option137.setText("T only");
      Option137.setForeground(Color.black);
      Option137.setBackground(Color.WHITE);
      Option137.setOptionValue(3);
      Option137.setAlignment(SwingConstants.LEFT);
      Option137.setLocation(10,40);
      Option137.setSize(67,16);

      Option203.setName("Option203");
      Option_Filter1.addExclusiveButton(Option203);
      Option203.setVisible(true);
      Option203.setEnabled(true);
      Option203.setText("TR only");
      Option203.setForeground(Color.black);
      Option203.setBackground(Color.WHITE);
      Option203.setOptionValue(4);
      Option203.setAlignment(SwingConstants.LEFT);
      Option203.setLocation(78,40);
      Option203.setSize(70,16);

      Option207.setName("Option207");
      Option_Filter1.addExclusiveButton(Option207);
      Option207.setVisible(true);
      Option207.setEnabled(true);
      Option207.setText("G only");
      Option207.setForeground(Color.black);
      Option207.setBackground(Color.WHITE);
      Option207.setOptionValue(5);
      Option207.setAlignment(SwingConstants.LEFT);
      Option207.setLocation(10,60);
      Option207.setSize(70,16);

      Option209.setName("Option209");
      Option_Filter1.addExclusiveButton(Option209);
      Option209.setVisible(true);
      Option209.setEnabled(true);
      Option209.setText("GR only");
      Option209.setForeground(Color.black);
      Option209.setBackground(Color.WHITE);
      Option209.setOptionValue(6);
      Option209.setAlignment(SwingConstants.LEFT);
      Option209.setLocation(78,60);
      Option209.setSize(70,16);

      Option139.setName("Option139");
      Option_Filter1.addExclusiveButton(Option139);
      Option139.setVisible(true);
      // Values 7 to 10 map to IN lists that combine several types, such as E and ER together for
      // value 7.
      Option139.setEnabled(true);
      Option139.setText("E and ER");
      Option139.setForeground(Color.black);
      Option139.setBackground(Color.WHITE);
      Option139.setOptionValue(7);
      Option139.setAlignment(SwingConstants.LEFT);
      Option139.setLocation(28,80);
      Option139.setSize(100,16);

      Option141.setName("Option141");
      Option_Filter1.addExclusiveButton(Option141);
      Option141.setVisible(true);
      Option141.setEnabled(true);
      Option141.setText("T and TR");
      Option141.setForeground(Color.black);
      Option141.setBackground(Color.WHITE);
      Option141.setOptionValue(8);
      Option141.setAlignment(SwingConstants.LEFT);
      Option141.setLocation(28,100);
      Option141.setSize(100,16);

      Option143.setName("Option143");
      Option_Filter1.addExclusiveButton(Option143);
      Option143.setVisible(true);
      Option143.setEnabled(true);
      Option143.setText("G and GR");
      Option143.setForeground(Color.black);
      Option143.setBackground(Color.WHITE);
      Option143.setOptionValue(9);
      Option143.setAlignment(SwingConstants.LEFT);
      Option143.setLocation(28,120);
      Option143.setSize(100,16);

      Option205.setName("Option205");
      Option_Filter1.addExclusiveButton(Option205);
      Option205.setVisible(true);
      Option205.setEnabled(true);
      Option205.setText("TR,ER and GR");
      Option205.setForeground(Color.black);
      Option205.setBackground(Color.WHITE);
      Option205.setOptionValue(10);
      Option205.setAlignment(SwingConstants.LEFT);
      Option205.setLocation(28,140);
      Option205.setSize(100,16);

      Option211.setName("Option211");
      Option_Filter1.addExclusiveButton(Option211);
      Option211.setVisible(true);
      Option211.setEnabled(true);
      Option211.setText("ALL types");
      Option211.setForeground(Color.black);
      Option211.setBackground(Color.WHITE);
      Option211.setOptionValue(11);
      Option211.setAlignment(SwingConstants.LEFT);
      Option211.setLocation(28,160);
      Option211.setSize(100,14);

      Option_Filter2.setName("Option_Filter2");
      add(Option_Filter2);
      Option_Filter2.setVisible(true);
      Option_Filter2.setEnabled(true);
      Option_Filter2.setBordered(true);
      // Starts at 5, the ALL status codes button, whose branch also yields the condition 1.
      Option_Filter2.setOptionValue(Obj.toInt("5"));
      Option_Filter2.setTitle("Filter records by status:");
      Option_Filter2.setForeground(Color.black);
      Option_Filter2.setBackground(Color.WHITE);
      Option_Filter2.setLocation(179,444);
      Option_Filter2.setSize(206,126);

      // Values 1 to 5 here match the five status branches in cmd_applyfiltersort_Click; value 1
      // selects rows whose ResponseStatus is O.
      Option150.setName("Option150");
      Option_Filter2.addExclusiveButton(Option150);
      Option150.setVisible(true);
      Option150.setEnabled(true);
      Option150.setText("Response not written");
      Option150.setForeground(Color.black);
      Option150.setBackground(Color.WHITE);
      Option150.setOptionValue(1);
      Option150.setAlignment(SwingConstants.LEFT);
      Option150.setLocation(10,20);
      Option150.setSize(190,16);

      Option152.setName("Option152");
      Option_Filter2.addExclusiveButton(Option152);
      Option152.setVisible(true);
      Option152.setEnabled(true);
      Option152.setText("Ready for committee action");
      Option152.setForeground(Color.black);
      Option152.setBackground(Color.WHITE);
      Option152.setOptionValue(2);
      Option152.setAlignment(SwingConstants.LEFT);
      Option152.setLocation(10,40);
      Option152.setSize(190,16);

      Option154.setName("Option154");
      Option_Filter2.addExclusiveButton(Option154);
      Option154.setVisible(true);
      Option154.setEnabled(true);
      Option154.setText("Ready for commenter sign-off");
      Option154.setForeground(Color.black);
      Option154.setBackground(Color.WHITE);
      Option154.setOptionValue(3);
      Option154.setAlignment(SwingConstants.LEFT);
      Option154.setLocation(10,60);
      Option154.setSize(190,16);

      Option156.setName("Option156");
      Option_Filter2.addExclusiveButton(Option156);
      Option156.setVisible(true);
      Option156.setEnabled(true);
      Option156.setText("Hot topic: TR/ER/GR unsatisfied");
      Option156.setForeground(Color.black);
      Option156.setBackground(Color.WHITE);
      Option156.setOptionValue(4);
      Option156.setAlignment(SwingConstants.LEFT);
      Option156.setLocation(10,80);
      Option156.setSize(190,16);

      Option158.setName("Option158");
      Option_Filter2.addExclusiveButton(Option158);
      Option158.setVisible(true);
      Option158.setEnabled(true);
      Option158.setText("ALL status codes");
      Option158.setForeground(Color.black);
      Option158.setBackground(Color.WHITE);
      Option158.setOptionValue(5);
      Option158.setAlignment(SwingConstants.LEFT);
      Option158.setLocation(10,100);
      Option158.setSize(190,16);

      Option_OrderBy.setName("Option_OrderBy");
      add(Option_OrderBy);
      Option_OrderBy.setVisible(true);
      Option_OrderBy.setEnabled(true);
      Option_OrderBy.setBordered(true);
      // Starts at 5, No sort, which leaves the query without an ORDER BY clause.
      Option_OrderBy.setOptionValue(Obj.toInt("5"));
      Option_OrderBy.setTitle("Sort records by:");
      Option_OrderBy.setForeground(Color.black);
      Option_OrderBy.setBackground(Color.WHITE);
      Option_OrderBy.setLocation(398,444);
      Option_OrderBy.setSize(206,126);

      // Values 1 to 4 map to ORDER BY on CommentID, on Clause then Subclause then Page then Line,
      // on Page then Line, and on Topic descending.
      Option162.setName("Option162");
      Option_OrderBy.addExclusiveButton(Option162);
      Option162.setVisible(true);
      Option162.setEnabled(true);
      Option162.setText("CommentID");
      Option162.setForeground(Color.black);
      Option162.setBackground(Color.WHITE);
      Option162.setOptionValue(1);
      Option162.setAlignment(SwingConstants.LEFT);
      Option162.setLocation(10,20);
      Option162.setSize(190,16);

      Option164.setName("Option164");
      Option_OrderBy.addExclusiveButton(Option164);
      Option164.setVisible(true);
      Option164.setEnabled(true);
      Option164.setText("Clause, page, line, subclause");
      Option164.setForeground(Color.black);
      Option164.setBackground(Color.WHITE);
      Option164.setOptionValue(2);
      Option164.setAlignment(SwingConstants.LEFT);
      Option164.setLocation(10,40);
      Option164.setSize(190,16);

      Option166.setName("Option166");
      Option_OrderBy.addExclusiveButton(Option166);
      Option166.setVisible(true);
      Option166.setEnabled(true);
      Option166.setText("Page, line");
      Option166.setForeground(Color.black);
      Option166.setBackground(Color.WHITE);
      Option166.setOptionValue(3);
      Option166.setAlignment(SwingConstants.LEFT);
      Option166.setLocation(10,60);
      Option166.setSize(190,16);

      Option168.setName("Option168");
      Option_OrderBy.addExclusiveButton(Option168);
      Option168.setVisible(true);
      Option168.setEnabled(true);
      Option168.setText("Topic (desc)");
      Option168.setForeground(Color.black);
      Option168.setBackground(Color.WHITE);
      Option168.setOptionValue(4);
      Option168.setAlignment(SwingConstants.LEFT);
      Option168.setLocation(10,80);
      Option168.setSize(190,16);

      Option170.setName("Option170");
      Option_OrderBy.addExclusiveButton(Option170);
      Option170.setVisible(true);
      Option170.setEnabled(true);
      Option170.setText("No sort");
      Option170.setForeground(Color.black);
      Option170.setBackground(Color.WHITE);
      Option170.setOptionValue(5);
      Option170.setAlignment(SwingConstants.LEFT);
      Option170.setLocation(10,100);
      Option170.setSize(190,16);

      // Runs the filter and sort built from the three groups above and the additional criteria
      // box.
      cmd_applyfiltersort.setName("cmd_applyfiltersort");
      add(cmd_applyfiltersort);
      cmd_applyfiltersort.setVisible(true);
      cmd_applyfiltersort.setEnabled(true);
      cmd_applyfiltersort.setRequestFocusEnabled(true);
      cmd_applyfiltersort.setTabOrder(32);
      cmd_applyfiltersort.setText("Apply Filter/Sort");
      cmd_applyfiltersort.setDefaultButton(false);
      cmd_applyfiltersort.setLocation(179,570);
      cmd_applyfiltersort.setSize(423,21);
      cmd_applyfiltersort.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      Label184.setLocation(179,596);
      Label184.setSize(110,16);
      Label184.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Not bound to any column; its text only feeds the filter query, and a double click on it
      // runs the filter.
      AdditionalCriteria.setName("AdditionalCriteria");
      add(AdditionalCriteria);
      AdditionalCriteria.setVisible(true);
      AdditionalCriteria.setEnabled(true);
      AdditionalCriteria.setRequestFocusEnabled(true);
      AdditionalCriteria.setTabOrder(37);
      AdditionalCriteria.setEditable(true);
      AdditionalCriteria.setForeground(Color.black);
      AdditionalCriteria.setHorizontalAlignment(SwingConstants.LEFT);
      AdditionalCriteria.setText("");
      AdditionalCriteria.setLocation(294,596);
      AdditionalCriteria.setSize(307,16);
      AdditionalCriteria.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Frame for the commenter fields and the date fields to its right; like the other panels it
      // holds no children.
      Commenter_panel.setName("Commenter_panel");
      add(Commenter_panel);
      Commenter_panel.setVisible(true);
      Commenter_panel.setTitle("Commenter Information");
      Commenter_panel.setForeground(Color.black);
      Commenter_panel.setOpaque(false);
      Commenter_panel.setLocation(4,639);
      Commenter_panel.setSize(600,164);
      Commenter_panel.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label99.setName("Label99");
      add(Label99);
      Label99.setVisible(true);
      Label99.setText("Name");
      Label99.setForeground(Color.black);
      Label99.setOutline3D(false);
      Label99.setOutlined(false);
      Label99.setOpaque(false);
      Label99.setHorizontalAlignment(SwingConstants.RIGHT);
      Label99.setLabelFor(CommenterNameInfo);
      Label99.setLocation(7,658);
      Label99.setSize(92,16);
      Label99.setFont(new Font("SansSerif", Font.PLAIN, 10));

      CommenterNameInfo.setName("CommenterNameInfo");
      add(CommenterNameInfo);
      CommenterNameInfo.setVisible(true);
      CommenterNameInfo.setEnabled(true);
      CommenterNameInfo.setRequestFocusEnabled(true);
      CommenterNameInfo.setTabOrder(30);
      CommenterNameInfo.setDataField("CommenterName");
      CommenterNameInfo.setDataSource(Data1);
      CommenterNameInfo.setEditable(true);
      CommenterNameInfo.setForeground(Color.black);
      CommenterNameInfo.setHorizontalAlignment(SwingConstants.LEFT);
      CommenterNameInfo.setLocation(107,658);
      CommenterNameInfo.setSize(236,16);
      CommenterNameInfo.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label5.setName("Label5");
      add(Label5);
      Label5.setVisible(true);
      Label5.setText("Email");
      Label5.setForeground(Color.black);
      Label5.setOutline3D(false);
      Label5.setOutlined(false);
      Label5.setOpaque(false);
      Label5.setHorizontalAlignment(SwingConstants.RIGHT);
      Label5.setLabelFor(CommenterEmail);
      Label5.setLocation(7,678);
      Label5.setSize(92,16);
      Label5.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      CommenterEmail.setLocation(107,678);
      CommenterEmail.setSize(236,16);
      CommenterEmail.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label7.setName("Label7");
      add(Label7);
      Label7.setVisible(true);
      Label7.setText("Phone");
      Label7.setForeground(Color.black);
      Label7.setOutline3D(false);
      Label7.setOutlined(false);
      Label7.setOpaque(false);
      Label7.setHorizontalAlignment(SwingConstants.RIGHT);
      Label7.setLabelFor(CommenterPhone);
      Label7.setLocation(7,698);
      Label7.setSize(92,16);
      Label7.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      CommenterPhone.setLocation(107,698);
      CommenterPhone.setSize(151,16);
      CommenterPhone.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label9.setName("Label9");
      add(Label9);
      Label9.setVisible(true);
      Label9.setText("Cell phone");
      Label9.setForeground(Color.black);
      Label9.setOutline3D(false);
      Label9.setOutlined(false);
      Label9.setOpaque(false);
      Label9.setHorizontalAlignment(SwingConstants.RIGHT);
      Label9.setLabelFor(CommenterFax);
      Label9.setLocation(4,718);
      Label9.setSize(95,16);
      Label9.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Shown under the label Cell phone although its bound column is CommenterFax.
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
      CommenterFax.setLocation(107,718);
      CommenterFax.setSize(151,16);
      CommenterFax.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label11.setName("Label11");
      add(Label11);
      Label11.setVisible(true);
      Label11.setText("Affiliation");
      Label11.setForeground(Color.black);
      Label11.setOutline3D(false);
      Label11.setOutlined(false);
      Label11.setOpaque(false);
      Label11.setHorizontalAlignment(SwingConstants.RIGHT);
      Label11.setLabelFor(CommenterCo);
      Label11.setLocation(7,738);
      Label11.setSize(92,16);
      Label11.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      CommenterCo.setLocation(107,738);
      CommenterCo.setSize(236,16);
      CommenterCo.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      Label35.setLocation(347,658);
      Label35.setSize(108,16);
      Label35.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Written by Form_BeforeInsert with the formatted current date.
      CreateDate.setName("CreateDate");
      add(CreateDate);
      // Each masked date field uses the mask of six digits in two-digit groups with underscore
      // prompts, and the same three settings are repeated on every masked date box.
      CreateDate.setLiteralsIncluded(false);
      CreateDate.setPromptChar("_");
      CreateDate.setMask("##/##/##");
      CreateDate.setVisible(true);
      CreateDate.setEnabled(true);
      CreateDate.setRequestFocusEnabled(true);
      CreateDate.setTabOrder(13);
      CreateDate.setDataField("CreateDate");
      CreateDate.setDataSource(Data1);
      CreateDate.setForeground(Color.black);
      CreateDate.setHorizontalAlignment(SwingConstants.LEFT);
      CreateDate.setLocation(463,658);
      CreateDate.setSize(96,16);
      CreateDate.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      Label37.setLocation(347,678);
      Label37.setSize(108,16);
      Label37.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Unlike the other dates this is a plain text box, so the formatted date string the handlers
      // write lands in it as typed text.
      LastModDate.setName("LastModDate");
      add(LastModDate);
      LastModDate.setVisible(true);
      LastModDate.setEnabled(true);
      LastModDate.setRequestFocusEnabled(true);
      LastModDate.setTabOrder(14);
      LastModDate.setDataField("LastModDate");
      LastModDate.setDataSource(Data1);
      LastModDate.setEditable(true);
      LastModDate.setForeground(Color.black);
      LastModDate.setHorizontalAlignment(SwingConstants.LEFT);
      LastModDate.setLocation(463,678);
      LastModDate.setSize(96,16);
      LastModDate.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      Label39.setLocation(347,698);
      Label39.setSize(108,16);
      Label39.setFont(new Font("SansSerif", Font.PLAIN, 10));

      DispatchDate.setName("DispatchDate");
      add(DispatchDate);
      DispatchDate.setLiteralsIncluded(false);
      DispatchDate.setPromptChar("_");
      DispatchDate.setMask("##/##/##");
      DispatchDate.setVisible(true);
      DispatchDate.setEnabled(true);
      DispatchDate.setRequestFocusEnabled(true);
      DispatchDate.setTabOrder(15);
      DispatchDate.setDataField("DispatchDate");
      DispatchDate.setDataSource(Data1);
      DispatchDate.setForeground(Color.black);
      DispatchDate.setHorizontalAlignment(SwingConstants.LEFT);
      DispatchDate.setLocation(463,698);
      DispatchDate.setSize(96,16);
      DispatchDate.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      Label41.setLocation(347,718);
      Label41.setSize(108,16);
      Label41.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // The proposal handlers write today's formatted date here whenever they rewrite the response
      // prefix.
      WrittenDate.setName("WrittenDate");
      add(WrittenDate);
      WrittenDate.setLiteralsIncluded(false);
      WrittenDate.setPromptChar("_");
      WrittenDate.setMask("##/##/##");
      WrittenDate.setVisible(true);
      WrittenDate.setEnabled(true);
      WrittenDate.setRequestFocusEnabled(true);
      WrittenDate.setTabOrder(16);
      WrittenDate.setDataField("WrittenDate");
      WrittenDate.setDataSource(Data1);
      WrittenDate.setForeground(Color.black);
      WrittenDate.setHorizontalAlignment(SwingConstants.LEFT);
      WrittenDate.setLocation(463,718);
      WrittenDate.setSize(96,16);
      WrittenDate.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      Label43.setLocation(347,738);
      Label43.setSize(108,16);
      Label43.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Accept_RejectDate.setName("Accept_RejectDate");
      add(Accept_RejectDate);
      Accept_RejectDate.setLiteralsIncluded(false);
      Accept_RejectDate.setPromptChar("_");
      Accept_RejectDate.setMask("##/##/##");
      Accept_RejectDate.setVisible(true);
      Accept_RejectDate.setEnabled(true);
      Accept_RejectDate.setRequestFocusEnabled(true);
      Accept_RejectDate.setTabOrder(17);
      Accept_RejectDate.setDataField("Accept_RejectDate");
      Accept_RejectDate.setDataSource(Data1);
      Accept_RejectDate.setForeground(Color.black);
      Accept_RejectDate.setHorizontalAlignment(SwingConstants.LEFT);
      Accept_RejectDate.setLocation(463,738);
      Accept_RejectDate.setSize(96,16);
      Accept_RejectDate.setFont(new Font("SansSerif", Font.PLAIN, 10));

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
      Label45.setLocation(347,758);
      Label45.setSize(108,16);
      Label45.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // The reaction handlers set this column through the recordset rather than through this
      // control.
      Closed_UnsatisfDate.setName("Closed_UnsatisfDate");
      add(Closed_UnsatisfDate);
      Closed_UnsatisfDate.setLiteralsIncluded(false);
      Closed_UnsatisfDate.setPromptChar("_");
      Closed_UnsatisfDate.setMask("##/##/##");
      Closed_UnsatisfDate.setVisible(true);
      Closed_UnsatisfDate.setEnabled(true);
      Closed_UnsatisfDate.setRequestFocusEnabled(true);
      Closed_UnsatisfDate.setTabOrder(18);
      Closed_UnsatisfDate.setDataField("Closed_UnsatisfDate");
      Closed_UnsatisfDate.setDataSource(Data1);
      Closed_UnsatisfDate.setForeground(Color.black);
      Closed_UnsatisfDate.setHorizontalAlignment(SwingConstants.LEFT);
      Closed_UnsatisfDate.setLocation(463,758);
      Closed_UnsatisfDate.setSize(96,16);
      Closed_UnsatisfDate.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label47.setName("Label47");
      add(Label47);
      Label47.setVisible(true);
      Label47.setText("VoterStatus");
      Label47.setForeground(Color.black);
      Label47.setOutline3D(false);
      Label47.setOutlined(false);
      Label47.setOpaque(false);
      Label47.setHorizontalAlignment(SwingConstants.RIGHT);
      Label47.setLabelFor(VoterStatus);
      Label47.setLocation(347,778);
      Label47.setSize(108,16);
      Label47.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // One of the five fields copied as defaults by cmd_SetDefaults_Click, together with email,
      // phone, cell phone and affiliation.
      VoterStatus.setName("VoterStatus");
      add(VoterStatus);
      VoterStatus.setVisible(true);
      VoterStatus.setEnabled(true);
      VoterStatus.setRequestFocusEnabled(true);
      VoterStatus.setTabOrder(19);
      VoterStatus.setDataField("VoterStatus");
      VoterStatus.setDataSource(Data1);
      VoterStatus.setEditable(true);
      VoterStatus.setForeground(Color.black);
      VoterStatus.setHorizontalAlignment(SwingConstants.LEFT);
      VoterStatus.setLocation(463,778);
      VoterStatus.setSize(77,16);
      VoterStatus.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // The boxes in this section are bound but set read-only, so they display the MyProject
      // columns without letting the user change them.
      MyProject_panel.setName("MyProject_panel");
      add(MyProject_panel);
      MyProject_panel.setVisible(true);
      MyProject_panel.setTitle("MyProject Information");
      MyProject_panel.setForeground(Color.black);
      MyProject_panel.setOpaque(false);
      MyProject_panel.setLocation(4,810);
      MyProject_panel.setSize(600,110);
      MyProject_panel.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label215.setName("Label215");
      add(Label215);
      Label215.setVisible(true);
      Label215.setText("Submit date");
      Label215.setForeground(Color.black);
      Label215.setOutline3D(false);
      Label215.setOutlined(false);
      Label215.setOpaque(false);
      Label215.setHorizontalAlignment(SwingConstants.RIGHT);
      Label215.setLabelFor(MyProjectDate);
      Label215.setLocation(19,849);
      Label215.setSize(63,16);
      Label215.setFont(new Font("SansSerif", Font.PLAIN, 10));

      MyProjectDate.setName("MyProjectDate");
      add(MyProjectDate);
      MyProjectDate.setVisible(true);
      MyProjectDate.setEnabled(true);
      MyProjectDate.setRequestFocusEnabled(true);
      MyProjectDate.setTabOrder(41);
      MyProjectDate.setDataField("MyProjectDate");
      MyProjectDate.setDataSource(Data1);
      // Non-editable, as with all MyProject boxes; the column is only shown.
      MyProjectDate.setEditable(false);
      MyProjectDate.setForeground(Color.black);
      MyProjectDate.setHorizontalAlignment(SwingConstants.LEFT);
      MyProjectDate.setLocation(90,849);
      MyProjectDate.setSize(138,16);
      MyProjectDate.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label219.setName("Label219");
      add(Label219);
      Label219.setVisible(true);
      Label219.setText("CommentID");
      Label219.setForeground(Color.black);
      Label219.setOutline3D(false);
      Label219.setOutlined(false);
      Label219.setOpaque(false);
      Label219.setHorizontalAlignment(SwingConstants.RIGHT);
      Label219.setLabelFor(MyProjectCommentID);
      Label219.setLocation(13,829);
      Label219.setSize(69,16);
      Label219.setFont(new Font("SansSerif", Font.PLAIN, 10));

      MyProjectCommentID.setName("MyProjectCommentID");
      add(MyProjectCommentID);
      MyProjectCommentID.setVisible(true);
      MyProjectCommentID.setEnabled(true);
      MyProjectCommentID.setRequestFocusEnabled(true);
      MyProjectCommentID.setTabOrder(42);
      MyProjectCommentID.setDataField("MyProjectCommentID");
      MyProjectCommentID.setDataSource(Data1);
      MyProjectCommentID.setEditable(false);
      MyProjectCommentID.setForeground(Color.black);
      MyProjectCommentID.setHorizontalAlignment(SwingConstants.LEFT);
      MyProjectCommentID.setLocation(90,829);
      MyProjectCommentID.setSize(106,16);
      MyProjectCommentID.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label222.setName("Label222");
      add(Label222);
      Label222.setVisible(true);
      Label222.setText("Category");
      Label222.setForeground(Color.black);
      Label222.setOutline3D(false);
      Label222.setOutlined(false);
      Label222.setOpaque(false);
      Label222.setHorizontalAlignment(SwingConstants.RIGHT);
      Label222.setLabelFor(MyProjectCategory);
      Label222.setLocation(244,849);
      Label222.setSize(47,16);
      Label222.setFont(new Font("SansSerif", Font.PLAIN, 10));

      MyProjectCategory.setName("MyProjectCategory");
      add(MyProjectCategory);
      MyProjectCategory.setVisible(true);
      MyProjectCategory.setEnabled(true);
      MyProjectCategory.setRequestFocusEnabled(true);
      MyProjectCategory.setTabOrder(43);
      MyProjectCategory.setDataField("MyProjectCategory");
      MyProjectCategory.setDataSource(Data1);
      MyProjectCategory.setEditable(false);
      MyProjectCategory.setForeground(Color.black);
      MyProjectCategory.setHorizontalAlignment(SwingConstants.LEFT);
      MyProjectCategory.setLocation(299,849);
      MyProjectCategory.setSize(83,16);
      MyProjectCategory.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label224.setName("Label224");
      add(Label224);
      Label224.setVisible(true);
      Label224.setText("Subclause");
      Label224.setForeground(Color.black);
      Label224.setOutline3D(false);
      Label224.setOutlined(false);
      Label224.setOpaque(false);
      Label224.setHorizontalAlignment(SwingConstants.RIGHT);
      Label224.setLabelFor(MyProjectSubclause);
      Label224.setLocation(236,829);
      Label224.setSize(55,16);
      Label224.setFont(new Font("SansSerif", Font.PLAIN, 10));

      MyProjectSubclause.setName("MyProjectSubclause");
      add(MyProjectSubclause);
      MyProjectSubclause.setVisible(true);
      MyProjectSubclause.setEnabled(true);
      MyProjectSubclause.setRequestFocusEnabled(true);
      MyProjectSubclause.setTabOrder(44);
      MyProjectSubclause.setDataField("MyProjectSubclause");
      MyProjectSubclause.setDataSource(Data1);
      MyProjectSubclause.setEditable(false);
      MyProjectSubclause.setForeground(Color.black);
      MyProjectSubclause.setHorizontalAlignment(SwingConstants.LEFT);
      MyProjectSubclause.setLocation(299,829);
      MyProjectSubclause.setSize(77,16);
      MyProjectSubclause.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label226.setName("Label226");
      add(Label226);
      Label226.setVisible(true);
      Label226.setText("Must be satisfied");
      Label226.setForeground(Color.black);
      Label226.setOutline3D(false);
      Label226.setOutlined(false);
      Label226.setOpaque(false);
      Label226.setHorizontalAlignment(SwingConstants.RIGHT);
      Label226.setLabelFor(MyProjectMBS);
      Label226.setLocation(414,829);
      Label226.setSize(84,16);
      Label226.setFont(new Font("SansSerif", Font.PLAIN, 10));

      MyProjectMBS.setName("MyProjectMBS");
      add(MyProjectMBS);
      MyProjectMBS.setVisible(true);
      MyProjectMBS.setEnabled(true);
      MyProjectMBS.setRequestFocusEnabled(true);
      MyProjectMBS.setTabOrder(45);
      MyProjectMBS.setDataField("MyProjectMBS");
      MyProjectMBS.setDataSource(Data1);
      MyProjectMBS.setEditable(false);
      MyProjectMBS.setForeground(Color.black);
      MyProjectMBS.setHorizontalAlignment(SwingConstants.LEFT);
      MyProjectMBS.setLocation(501,829);
      MyProjectMBS.setSize(50,16);
      MyProjectMBS.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label228.setName("Label228");
      add(Label228);
      Label228.setVisible(true);
      Label228.setText("Classification");
      Label228.setForeground(Color.black);
      Label228.setOutline3D(false);
      Label228.setOutlined(false);
      Label228.setOpaque(false);
      Label228.setHorizontalAlignment(SwingConstants.RIGHT);
      Label228.setLabelFor(MyProjectClassification);
      Label228.setLocation(12,889);
      Label228.setSize(70,16);
      Label228.setFont(new Font("SansSerif", Font.PLAIN, 10));

      MyProjectClassification.setName("MyProjectClassification");
      add(MyProjectClassification);
      MyProjectClassification.setVisible(true);
      MyProjectClassification.setEnabled(true);
      MyProjectClassification.setRequestFocusEnabled(true);
      MyProjectClassification.setTabOrder(46);
      MyProjectClassification.setDataField("MyProjectClassification");
      MyProjectClassification.setDataSource(Data1);
      MyProjectClassification.setEditable(false);
      MyProjectClassification.setForeground(Color.black);
      MyProjectClassification.setHorizontalAlignment(SwingConstants.LEFT);
      MyProjectClassification.setLocation(90,889);
      MyProjectClassification.setSize(95,16);
      MyProjectClassification.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label230.setName("Label230");
      add(Label230);
      Label230.setVisible(true);
      Label230.setText("Index");
      Label230.setForeground(Color.black);
      Label230.setOutline3D(false);
      Label230.setOutlined(false);
      Label230.setOpaque(false);
      Label230.setHorizontalAlignment(SwingConstants.RIGHT);
      Label230.setLabelFor(MyProjectIndex);
      Label230.setLocation(19,869);
      Label230.setSize(63,16);
      Label230.setFont(new Font("SansSerif", Font.PLAIN, 10));

      MyProjectIndex.setName("MyProjectIndex");
      add(MyProjectIndex);
      MyProjectIndex.setVisible(true);
      MyProjectIndex.setEnabled(true);
      MyProjectIndex.setRequestFocusEnabled(true);
      MyProjectIndex.setTabOrder(47);
      MyProjectIndex.setDataField("MyProjectIndex");
      MyProjectIndex.setDataSource(Data1);
      MyProjectIndex.setEditable(false);
      MyProjectIndex.setForeground(Color.black);
      MyProjectIndex.setHorizontalAlignment(SwingConstants.LEFT);
      MyProjectIndex.setLocation(90,869);
      MyProjectIndex.setSize(52,16);
      MyProjectIndex.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label232.setName("Label232");
      add(Label232);
      Label232.setVisible(true);
      Label232.setText("File");
      Label232.setForeground(Color.black);
      Label232.setOutline3D(false);
      Label232.setOutlined(false);
      Label232.setOpaque(false);
      Label232.setHorizontalAlignment(SwingConstants.RIGHT);
      Label232.setLabelFor(MyProjectFile);
      Label232.setLocation(262,889);
      Label232.setSize(29,16);
      Label232.setFont(new Font("SansSerif", Font.PLAIN, 10));

      MyProjectFile.setName("MyProjectFile");
      add(MyProjectFile);
      MyProjectFile.setVisible(true);
      MyProjectFile.setEnabled(true);
      MyProjectFile.setRequestFocusEnabled(true);
      MyProjectFile.setTabOrder(48);
      MyProjectFile.setDataField("MyProjectFile");
      MyProjectFile.setDataSource(Data1);
      MyProjectFile.setEditable(false);
      MyProjectFile.setForeground(Color.black);
      MyProjectFile.setHorizontalAlignment(SwingConstants.LEFT);
      MyProjectFile.setLocation(299,889);
      MyProjectFile.setSize(139,16);
      MyProjectFile.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label234.setName("Label234");
      add(Label234);
      Label234.setVisible(true);
      Label234.setText("Vote");
      Label234.setForeground(Color.black);
      Label234.setOutline3D(false);
      Label234.setOutlined(false);
      Label234.setOpaque(false);
      Label234.setHorizontalAlignment(SwingConstants.RIGHT);
      Label234.setLabelFor(MyProjectVote);
      Label234.setLocation(229,869);
      Label234.setSize(62,16);
      Label234.setFont(new Font("SansSerif", Font.PLAIN, 10));

      MyProjectVote.setName("MyProjectVote");
      add(MyProjectVote);
      MyProjectVote.setVisible(true);
      MyProjectVote.setEnabled(true);
      MyProjectVote.setRequestFocusEnabled(true);
      MyProjectVote.setTabOrder(49);
      MyProjectVote.setDataField("MyProjectVote");
      MyProjectVote.setDataSource(Data1);
      MyProjectVote.setEditable(false);
      MyProjectVote.setForeground(Color.black);
      MyProjectVote.setHorizontalAlignment(SwingConstants.LEFT);
      MyProjectVote.setLocation(299,869);
      MyProjectVote.setSize(139,16);
      MyProjectVote.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label242.setName("Label242");
      add(Label242);
      Label242.setVisible(true);
      Label242.setText("Other 1");
      Label242.setForeground(Color.black);
      Label242.setOutline3D(false);
      Label242.setOutlined(false);
      Label242.setOpaque(false);
      Label242.setHorizontalAlignment(SwingConstants.RIGHT);
      Label242.setLabelFor(MyProjectOther1);
      Label242.setLocation(443,849);
      Label242.setSize(55,16);
      Label242.setFont(new Font("SansSerif", Font.PLAIN, 10));

      MyProjectOther1.setName("MyProjectOther1");
      add(MyProjectOther1);
      MyProjectOther1.setVisible(true);
      MyProjectOther1.setEnabled(true);
      MyProjectOther1.setRequestFocusEnabled(true);
      MyProjectOther1.setTabOrder(50);
      MyProjectOther1.setDataField("MyProjectOther1");
      MyProjectOther1.setDataSource(Data1);
      MyProjectOther1.setEditable(false);
      MyProjectOther1.setForeground(Color.black);
      MyProjectOther1.setHorizontalAlignment(SwingConstants.LEFT);
      MyProjectOther1.setLocation(501,849);
      MyProjectOther1.setSize(50,16);
      MyProjectOther1.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label244.setName("Label244");
      add(Label244);
      Label244.setVisible(true);
      Label244.setText("Other 2");
      Label244.setForeground(Color.black);
      Label244.setOutline3D(false);
      Label244.setOutlined(false);
      Label244.setOpaque(false);
      Label244.setHorizontalAlignment(SwingConstants.RIGHT);
      Label244.setLabelFor(MyProjectOther2);
      Label244.setLocation(443,869);
      Label244.setSize(55,16);
      Label244.setFont(new Font("SansSerif", Font.PLAIN, 10));

      MyProjectOther2.setName("MyProjectOther2");
      add(MyProjectOther2);
      MyProjectOther2.setVisible(true);
      MyProjectOther2.setEnabled(true);
      MyProjectOther2.setRequestFocusEnabled(true);
      MyProjectOther2.setTabOrder(51);
      MyProjectOther2.setDataField("MyProjectOther2");
      MyProjectOther2.setDataSource(Data1);
      MyProjectOther2.setEditable(false);
      MyProjectOther2.setForeground(Color.black);
      MyProjectOther2.setHorizontalAlignment(SwingConstants.LEFT);
      MyProjectOther2.setLocation(501,869);
      MyProjectOther2.setSize(50,16);
      MyProjectOther2.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label246.setName("Label246");
      add(Label246);
      Label246.setVisible(true);
      Label246.setText("Other 3");
      Label246.setForeground(Color.black);
      Label246.setOutline3D(false);
      Label246.setOutlined(false);
      Label246.setOpaque(false);
      Label246.setHorizontalAlignment(SwingConstants.RIGHT);
      Label246.setLabelFor(MyProjectOther3);
      Label246.setLocation(445,889);
      Label246.setSize(53,16);
      Label246.setFont(new Font("SansSerif", Font.PLAIN, 10));

      MyProjectOther3.setName("MyProjectOther3");
      add(MyProjectOther3);
      MyProjectOther3.setVisible(true);
      MyProjectOther3.setEnabled(true);
      MyProjectOther3.setRequestFocusEnabled(true);
      MyProjectOther3.setTabOrder(52);
      MyProjectOther3.setDataField("MyProjectOther3");
      MyProjectOther3.setDataSource(Data1);
      MyProjectOther3.setEditable(false);
      MyProjectOther3.setForeground(Color.black);
      MyProjectOther3.setHorizontalAlignment(SwingConstants.LEFT);
      MyProjectOther3.setLocation(501,889);
      MyProjectOther3.setSize(50,16);
      MyProjectOther3.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Frame for the single editor field below it.
      Editor_panel.setName("Editor_panel");
      add(Editor_panel);
      Editor_panel.setVisible(true);
      Editor_panel.setTitle("Editor Information");
      Editor_panel.setForeground(Color.black);
      Editor_panel.setOpaque(false);
      Editor_panel.setLocation(4,925);
      Editor_panel.setSize(600,40);
      Editor_panel.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label250.setName("Label250");
      add(Label250);
      Label250.setVisible(true);
      Label250.setText("Implemented");
      Label250.setForeground(Color.black);
      Label250.setOutline3D(false);
      Label250.setOutlined(false);
      Label250.setOpaque(false);
      Label250.setHorizontalAlignment(SwingConstants.RIGHT);
      Label250.setLocation(6,940);
      Label250.setSize(92,16);
      Label250.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Text249.setName("Text249");
      add(Text249);
      Text249.setVisible(true);
      Text249.setEnabled(true);
      Text249.setRequestFocusEnabled(true);
      Text249.setTabOrder(53);
      // The box named Text249 is bound to the Implemented column and is editable, unlike the
      // MyProject boxes above it.
      Text249.setDataField("Implemented");
      Text249.setDataSource(Data1);
      Text249.setEditable(true);
      Text249.setForeground(Color.black);
      Text249.setHorizontalAlignment(SwingConstants.LEFT);
      Text249.setLocation(106,940);
      Text249.setSize(44,16);
      Text249.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Data1 is configured last, after the bound controls have named it as their source.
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
      // The database URL comes from CommentTool2 and is paired with the SQLite JDBC driver class;
      // SetRecordSource reconnects with the same pair.
      Data1.setConnectionString(CommentTool2.dbURL, null, null, "org.sqlite.JDBC");
      Data1.setEnabled(true);
      Data1.setUserName("");
      Data1.setPassword("");
      // The starting query is the same default query that Form_Update reloads.
      Data1.setRecordSource("SELECT * FROM Main ORDER BY CommentID");
      // Shows the navigator's add-new button next to the record-moving controls.
      Data1.showAddNewButton(true);
      Data1.setVisible(true);
      Data1.setLocation(0,963);
      Data1.setSize(180,22);
      // Called after all controls bound to Data1 have been created, named and given their data
      // field and source.
      Data.initControls(Data1);
    } catch (Exception e) {
      // Any exception during setup is recorded under the tag fMain and skips the remaining setup
      // lines, but the code after this block still runs.
      Err.set(e, "fMain");
    }
    // Listeners are attached only while the form is not marked unloaded.
    if (! unloaded) enableEvents();

    super.initialize();
    initialized = true;
    // RecNo 0 skips the record search in Form_Update, so the form opens on the first row of the
    // default query.
    Form_Update(0);
  }

/**
 * Reloads the form: checks that IndexTable can be opened, resets choice, replaces Data1's
 * recordset with the default CommentID-ordered query, optionally moves to a record by ID, and
 * disables Save; any filter or sort applied earlier is dropped.
 */
public void Form_Update(int RecNo) {
	try {
	    Recordset rstIndex = null;
	    // The IndexTable recordset is opened and closed right away; if opening throws, the catch
	    // below skips the reload and the previous recordset stays in place.
	    rstIndex = CommentTool2.dbCon.openRecordset("SELECT * FROM IndexTable", 3, 0);
	    rstIndex.close();
	
	    // Passing 1 reseeds the generator and sets choice to 1; the return value is not used here.
	    newchoice(1);
	    SetRecordSource("SELECT * FROM Main ORDER BY CommentID");
		// Only a positive ID triggers a search, for example Form_Update(42) runs findFirst with
		// the criterion CommentID = 42; 0 or a negative value stays on the first row.
		if (RecNo > 0) { Data1.getRecordset().findFirst("CommentID = " + RecNo); }
	    // Reloading discards the reason Save was enabled, so it is switched off until the text
	    // changes again.
	    cmdSave.setEnabled(false);

	} catch (Exception e) { Err.set(e, "Form_Update"); }
}


	// Replaces the form's recordset with one opened from the given query
public void SetRecordSource(String rs) {
		// Errors are recorded under SetRecordSource and leave Data1's current recordset untouched.
		try {

	        // Reopens the connection with the same URL and driver used in initialize when Data1's
	        // connection reports it is no longer connected.
	        if (!Data1.getConnection().isConnected()) {
	        	Data1.setConnection(Connection.openConnection(CommentTool2.dbURL, null, null, "org.sqlite.JDBC"));
	        }

			// Resets the command type to 1, the value set in initialize, before a new query runs.
			Data1.setCommandType(1);
			// The query is opened on Data1's own connection and the result replaces Data1's
			// recordset; the filter handler instead hands its query to Data1.setRecordSource.
			Data1.setRecordset(Data1.getConnection().openRecordset(rs, 3, 0));
			// Repaints the data control so its display reflects the new recordset.
			Data1.repaint();

		} catch (Exception e) { Err.set(e, "SetRecordSource"); }
}


/**
 * Prepares a new row: copies NextCommentID from IndexTable into CommentID, stamps CreateDate and
 * LastModDate with today, and writes IndexTable back with NextCommentID raised by one.
 */
public void Form_BeforeInsert(int Cancel) {
		try {
		String query="";
		String fields="";
		String values="";
		Recordset rstIndex = null;
		
        // Opens IndexTable and reads from the row the recordset is positioned on after opening.
        rstIndex = CommentTool2.dbCon.openRecordset("SELECT * FROM IndexTable", 3, 0);
        // The column list comes from the same recordset whose values are written below, so names
        // and values line up in the same order.
        fields = DoCmd.getFields(rstIndex.getFields());
        // SQLite's INSERT OR REPLACE replaces an existing row only when the new row conflicts with
        // it on a unique key of IndexTable; without such a conflict it adds a row.
        query = "INSERT OR REPLACE INTO IndexTable ( " + fields + " )";

		// Takes the value before the increment below, so with NextCommentID 42 the new row shows
		// CommentID 42.
		CommentID.setText(rstIndex.getField("NextCommentID").getValue().toString());

		// Both dates get the same formatted current date; LastModDate is a plain text box,
		// CreateDate a masked one.
		CreateDate.setText(DateTime.format(new java.util.Date()));
		LastModDate.setText(DateTime.format(new java.util.Date()));

		// Raises the counter in the recordset by adding a Variant of 1, so 42 becomes 43; only the
		// recordset copy changes here.
		rstIndex.getField("NextCommentID").setValue(rstIndex.getField("NextCommentID").getValue().add(new Variant(1)));
		// Collects the updated values, quotes each with a single quote and joins them with commas,
		// so the 43 is what gets written.
		values = DoCmd.joinArrayEscape(DoCmd.getValues(rstIndex.getFields()), ",", "'");
		
        // Writes IndexTable back through the shared connection in one statement built from the
        // column list and the quoted values.
        CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
		rstIndex.close();

 	} catch (Exception e) { Err.set(e, "Form_BeforeInsert"); }
}

	//	AfterUpdate Procedure for the Response field
private void Response_AfterUpdate()
{
	try {
		// A blank response status becomes W, the same code the proposal handlers set when they
		// write a response.
		if (Common_utilities.cIsBlank(new Variant(ResponseStatus.getText()))) {
			ResponseStatus.setText("W");
		}

		// O is the code the status filter treats as response not written; once the response is
		// edited the record leaves that filter by becoming W.
		if (ResponseStatus.getText().equals("O")) { ResponseStatus.setText("W"); }

		// Runs after the status letter is settled, so cFixDates sees the final value.
		Common_utilities.cFixDates(this);
	} catch (Exception e) { Err.set(e, "Response_AfterUpdate"); }
}

	//	Removes a leading status prefix (e.g. "PROPOSED ACCEPT.") from a response text
private String cStripStatus(String text) {
    // Removes at most one leading status phrase: both blocks test the original text, and no text
    // can start with both a PROPOSED phrase and a bare phrase since their first letters differ.
    String cStripStatus = "";
		try {
			cStripStatus = "";
			// Empty text returns the empty string; a null text throws here, the catch records it,
			// and the empty string set just above is returned.
			if (text.isEmpty()) { return cStripStatus; }
			// With no matching phrase the text comes back unchanged.
			cStripStatus = text;

		 	// A position of 1 from Strings.find is taken as the text starting with the phrase; a
		 	// phrase found later in the text does not count.
		 	if (Strings.find(1, text, "PROPOSED REJECT.") == 1) {
		       // Keeps the characters after the phrase: for PROPOSED REJECT. followed by a space
		       // and abc, the length is 20 minus 16, so the last 4 characters, a space and abc,
		       // remain with the space kept.
		       cStripStatus = Strings.right(text, Strings.len(text) - Strings.len("PROPOSED REJECT."));
			 } else if (Strings.find(1, text, "PROPOSED ACCEPT IN PRINCIPLE.") == 1) {
		       cStripStatus = Strings.right(text, Strings.len(text) - Strings.len("PROPOSED ACCEPT IN PRINCIPLE."));
			 } else if (Strings.find(1, text, "PROPOSED ACCEPT.") == 1) {
		       cStripStatus = Strings.right(text, Strings.len(text) - Strings.len("PROPOSED ACCEPT."));
			 }
		
		 	// Tests the original text again, not the result above, so this block only acts on text
		 	// beginning with a bare REJECT., ACCEPT IN PRINCIPLE. or ACCEPT.
		 	if (Strings.find(1, text, "REJECT.") == 1) {
		       cStripStatus = Strings.right(text, Strings.len(text) - Strings.len("REJECT."));
			 } else if (Strings.find(1, text, "ACCEPT IN PRINCIPLE.") == 1) {
		       cStripStatus = Strings.right(text, Strings.len(text) - Strings.len("ACCEPT IN PRINCIPLE."));
			 } else if (Strings.find(1, text, "ACCEPT.") == 1) {
		       // For ACCEPT. followed by a space and xyz the length is 11 minus 7, so the 4
		       // trailing characters, space included, are returned.
		       cStripStatus = Strings.right(text, Strings.len(text) - Strings.len("ACCEPT."));
			 }

	} catch (Exception e) { Err.set(e, "cStripStatus"); }
	// Returns the stripped text, the unchanged text, or the empty string after an error.
	return cStripStatus;
}


/**
 * With x equal to 0 picks a random choice from 1 to 14; any other x reseeds the generator and sets
 * choice to 1. The result is also stored in the field choice.
 */
private int newchoice(int x) {
	    int newchoice = 0;
		try {
			int formfirst=0;
			int formlast=0;
			formfirst = 1;
			formlast = 14;
			if (x == 0) {
				// Scales rnd into the range: with rnd 0.5 the value is floor of 14 times 0.5 plus
				// 1, which is 8; assuming rnd stays below 1 the largest result is 14.
				choice = (int) Math.floor(formlast * VB.rnd() + formfirst);				
			} else {
				// Reseeding happens only on this branch, which is the one Form_Update uses.
				VB.randomize();
			    choice = formfirst;
			}
		    newchoice = choice;

		} catch (Exception e) { Err.set(e, "newchoice"); }
		return newchoice;
}



/**
 * Records a committee rejection: stamps Accept_RejectDate on the recordset, sets CommentStatus to
 * R and LastModDate to today, then settles ResponseStatus either directly or by asking whether the
 * commenter accepts.
 */
private void cmd_comm_reject_Click() {
	int YesNoCancel;

		try {
			//	For comment types T, E and G the response is closed directly;
			//	otherwise ask whether the commenter accepts the resolution
			Data1.getRecordset().getField("Accept_RejectDate").setValue(new Variant(new java.util.Date()));
			// The date goes into the recordset column and the status into the control; neither is
			// saved until cmdSave_Click runs update.
			CommentStatus.setText("R");
			LastModDate.setText(DateTime.format(new java.util.Date()));
			// Only the exact codes T, E and G close directly; any other text, such as TR, or a
			// lower-case t, leads to the question.
			if (CommentType.getText().equals("T") ||
					CommentType.getText().equals("E") ||
					CommentType.getText().equals("G")) {
				ResponseStatus.setText("C");
			} else {
				// Asks the user to confirm the commenter's reaction; the returned number decides
				// the status below.
				YesNoCancel = VbDialog.MsgBox("Does the commentor accept this resolution?", 19,
						"Confirmation from commenter");
				// 6 sets C and 7 sets U; any other answer leaves ResponseStatus as it was, which
				// after a final-mode proposal is W.
				if (YesNoCancel == 6) {
					ResponseStatus.setText("C");
				} else if (YesNoCancel == 7) {
					ResponseStatus.setText("U");
				}
			}

	} catch (Exception e) { Err.set(e, "cmd_comm_reject_Click"); }
}

/**
 * Builds a new query for Data1 from the type filter, the status filter, the additional criteria
 * and the sort choice; the three conditions are joined with AND, and each option group value
 * outside its known range shows a message and leaves the recordset unchanged.
 */
private void cmd_applyfiltersort_Click() {
	String Filter1;
	String Filter2;
	String Filter3;
	String Sort1;

		try {
		    // All four parts start empty; each one is filled by exactly one branch below or the
		    // method returns early.
		    Filter1 = "";
		    Filter2 = "";
		    Filter3 = "";
		    Sort1 = "";
		
			//	Apply filter
		    if (Option_Filter1.getOptionValue() == 1) {
		        // The string is placed directly into the WHERE clause, so the quoting written here
		        // is what the database sees.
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
		        // The literal 1 is a true condition, so choosing ALL types adds no restriction
		        // while keeping the AND chain valid.
		        Filter1 = "1";
		    } else {
		        // Reached only if the group reports a value outside 1 to 11; the method returns
		        // before touching Data1.
		        JOptionPane.showMessageDialog(Screen.getActiveControl(), "Program error: too many options in Option_Filter1");
		        return;
		    }
	
		    if (Option_Filter2.getOptionValue() == 1) {
		        // Selects rows whose response has not been written, the O code that editing the
		        // response replaces with W.
		        Filter2 = "ResponseStatus = \"O\"";
		    } else if (Option_Filter2.getOptionValue() == 2) {
		        // Ready for committee action means committee status X or D with the response
		        // written, W.
		        Filter2 = "CommentStatus IN (\"X\",\"D\") AND ResponseStatus IN (\"W\")";
		    } else if (Option_Filter2.getOptionValue() == 3) {
		        // Ready for commenter sign-off means an accepted or rejected comment of a type
		        // ending in R whose response status is still W.
		        Filter2 = "CommentStatus IN (\"A\",\"R\") AND CommentType IN (\"TR\",\"ER\",\"GR\") AND ResponseStatus = \"W\"";
		    } else if (Option_Filter2.getOptionValue() == 4) {
		        // Unsatisfied commenters: R-type comments with response status U, as set by the
		        // Unsatisfied button or the No answer in the committee dialog.
		        Filter2 = "CommentType IN (\"TR\",\"ER\",\"GR\") AND ResponseStatus = \"U\"";
		    } else if (Option_Filter2.getOptionValue() == 5) {
		        // All status codes uses the same true literal 1 as the type filter.
		        Filter2 = "1";
		    } else {
		        JOptionPane.showMessageDialog(Screen.getActiveControl(), "Program error: too many options in Option_Filter2");
		        return;
		    }
	
			//	Fetch additional filter criteria
	    	if (Common_utilities.cIsBlank(new Variant(AdditionalCriteria.getText()))) {
	    		// A blank box becomes 1 so the third AND term is still a valid condition.
	    		Filter3 = "1";
	    	} else {
	    		// Used as typed, for example Page > 10, so the user's text becomes part of the
	    		// WHERE clause.
	    		Filter3 = AdditionalCriteria.getText();
		    }

			//	Apply sort
		    if (Option_OrderBy.getOptionValue() == 1) {
		        // Each sort string starts with a space so it can be appended directly after the
		        // last condition.
		        Sort1 = " ORDER BY CommentID";
		    } else if (Option_OrderBy.getOptionValue() == 2) {
		        Sort1 = " ORDER BY Clause, Subclause, Page, Line";
		    } else if (Option_OrderBy.getOptionValue() == 3) {
		        Sort1 = " ORDER BY Page, Line";
		    } else if (Option_OrderBy.getOptionValue() == 4) {
		        Sort1 = " ORDER BY Topic DESC";
		    } else if (Option_OrderBy.getOptionValue() == 5) {
		        // No sort leaves the string empty, so the query ends after the conditions with no
		        // ORDER BY.
		        Sort1 = "";
		    } else {
		        JOptionPane.showMessageDialog(Screen.getActiveControl(), "Program error: too many options in Option_OrderBy");
		        return;
		    }
	
		    //	Update data recordset
		    Data1.setRecordSource("SELECT * FROM Main WHERE " + 
		        Filter1 + " AND " + Filter2 + " AND " + Filter3 + 
		        Sort1);
	
	
	      (CommentTool2.getfMain()).repaint();
	      // At this point, with type option 7, status option 5, blank criteria and sort option 3,
	      // the source is SELECT * FROM Main WHERE CommentType IN ("ER","E") AND 1 AND 1 ORDER BY
	      // Page, Line; focus then returns to the Topic box.
	      Topic.requestFocus();
	} catch (Exception e) { Err.set(e, "cmd_applyfiltersort_Click"); }
}

/**
 * Called for text changes in ResponseStatus, including those made by the handlers through setText
 * if the control reports them; it only passes the form to cFixDates.
 */
private void ResponseStatus_AfterUpdate() {
	try {
		Common_utilities.cFixDates(this);
	} catch (Exception e) { Err.set(e, "ResponseStatus_AfterUpdate"); }
}

/**
 * Rebinds ViewWindow to the column chosen in the view group and reloads the form on the current
 * record; the reload uses the default query, so an applied filter or sort is dropped.
 */
private void Option_ViewWindow_Click() {
	int recno;
	try {
		recno = 0;
		(CommentTool2.getfMain()).repaint();
		
		// The current CommentID is read before the reload so Form_Update can return to the same
		// record; with no current row this throws and the catch skips the rest.
		recno = (CommentTool2.getfMain()).Data1.getRecordset().getField("CommentID").getValue().toInt();
	    // Values 1, 2 and 3 bind Comment, SuggestedRemedy and Response; any other value keeps the
	    // current binding but still reloads.
	    if (Option_ViewWindow.getOptionValue() == 1) {
	        ViewWindow.setDataField("Comment");
	    } else if (Option_ViewWindow.getOptionValue() == 2) {
	        ViewWindow.setDataField("SuggestedRemedy");
	    } else if (Option_ViewWindow.getOptionValue() == 3) {
	        // The reload after this also disables Save, since Form_Update switches it off.
	        ViewWindow.setDataField("Response");
	    }
		(CommentTool2.getfMain()).Form_Update(recno);
	} catch (Exception e) { Err.set(e, "Option_ViewWindow_Click"); }
}

/**
 * Updates the data control caption with the position and total count of the recordset it is given.
 */
private void Data1_MoveComplete(int adReason, AdoError pError, 
                                      int adStatus, Recordset recordset) {
	// The caption reads position of count, for example 3 of 120 for the third of 120 rows;
	// dataChanged passes the change type, no error and status 1.
	try {
		//	Show record count
	    Data1.setCaption(recordset.getAbsolutePosition() + " of " + recordset.getRecordCount());

	} catch (Exception e) { Err.set(e, "Data1_MoveComplete"); }
}

/**
 * Writes a rejection into the Response text: switches the view to Response, strips any existing
 * status phrase, then prefixes PROPOSED REJECT. in proposal mode or REJECT. in final mode,
 * updating dates and status codes along the way.
 */
private void cmd_prop_reject_Click() {
	try {
			//	Change view to the response window
		Option_ViewWindow.setOptionValue(3);
		// Setting the value alone does not rebind the text area; the click handler performs the
		// rebinding and the reload on the same record.
		Option_ViewWindow_Click();
		//	Strip status from response text if present, because we're going to
		//	reassign it below
		ViewWindow.setText(cStripStatus(ViewWindow.getText()));
	
		//	check if this is a proposal or a conclusion, then do stuff as appropriate
		if (option_status_mode.getOptionValue() == 1) {
			// The space after the period separates the phrase from the rest; since stripping keeps
			// any space that followed an old phrase, a replaced phrase leaves two spaces.
			ViewWindow.setText("PROPOSED REJECT. " + ViewWindow.getText());
		    WrittenDate.setText(DateTime.format(new java.util.Date()));
		    LastModDate.setText(DateTime.format(new java.util.Date()));
		    ResponseStatus.setText("W");
		    // D marks the comment in proposal mode, one of the two codes the ready for committee
		    // action filter tests for, together with W set just above.
		    CommentStatus.setText("D");
		} else {
			// Final mode skips the D status because the committee handler called below sets
			// CommentStatus to R.
			ViewWindow.setText("REJECT. " + ViewWindow.getText());
		    WrittenDate.setText(DateTime.format(new java.util.Date()));
		    LastModDate.setText(DateTime.format(new java.util.Date()));
		    ResponseStatus.setText("W");
		    // ResponseStatus is set to W before this call, so if the commenter question gets an
		    // answer other than yes or no, W remains.
		    cmd_comm_reject_Click();
		}
		
		
	} catch (Exception e) { Err.set(e, "cmd_prop_reject_Click"); }
}

/**
 * Records that the commenter withdrew: stamps Closed_UnsatisfDate on the recordset, sets
 * ResponseStatus to Z and LastModDate to today.
 */
private void cmd_reac_withdrawn_Click() {
	try {
		Data1.getRecordset().getField("Closed_UnsatisfDate").setValue(new Variant(new java.util.Date()));
		// Z is not among the codes the status filter tests, so withdrawn rows appear only under
		// ALL status codes.
		ResponseStatus.setText("Z");
		LastModDate.setText(DateTime.format(new java.util.Date()));
	} catch (Exception e) { Err.set(e, "cmd_reac_withdrawn_Click"); }
}

/**
 * Records a committee acceptance with the same steps as cmd_comm_reject_Click except that
 * CommentStatus becomes A.
 */
private void cmd_comm_accept_Click() {
	int YesNoCancel;
	try {

		// Accept_RejectDate is shared by acceptance and rejection; the later of the two handlers
		// to run decides the stored date.
		Data1.getRecordset().getField("Accept_RejectDate").setValue(new Variant(new java.util.Date()));
		CommentStatus.setText("A");
		LastModDate.setText(DateTime.format(new java.util.Date()));
		if (CommentType.getText().equals("T") ||
			 CommentType.getText().equals("E") ||
			 CommentType.getText().equals("G")) {
		  ResponseStatus.setText("C");
		} else {
			YesNoCancel = VbDialog.MsgBox("Does the commentor accept this resolution?", 19,
					"Confirmation from commenter");
			// 6 sets C and 7 sets U; any other answer leaves ResponseStatus unchanged.
			if (YesNoCancel == 6) {
			  ResponseStatus.setText("C");
			} else if (YesNoCancel == 7)
			  ResponseStatus.setText("U");
		}

	} catch (Exception e) { Err.set(e, "cmd_comm_accept_Click"); }
}

/**
 * Called when CommentType's text changes; it passes the form to cFixDates so the dates can follow
 * the new type.
 */
private void CommentType_AfterUpdate() {
	try {
		Common_utilities.cFixDates(this);
	} catch (Exception e) { Err.set(e, "CommentType_AfterUpdate"); }
}

/**
 * Opens and closes IndexTable, then stores the current email, phone, cell phone, affiliation and
 * voter status as default values on the matching controls.
 */
private void cmd_SetDefaults_Click() {
	try {
	    Recordset rstIndex = null;
	    // If IndexTable cannot be opened the exception skips all five default assignments below.
	    rstIndex = CommentTool2.dbCon.openRecordset("SELECT * FROM IndexTable", 3, 0);
	    rstIndex.close();
	    (new Variant(this)).setValue("CommenterEmail.DefaultValue", new Variant("\"" + CommenterEmail.getText() + "\""));
	    (new Variant(this)).setValue("CommenterPhone.DefaultValue", new Variant("\"" + CommenterPhone.getText() + "\""));
	    (new Variant(this)).setValue("CommenterFax.DefaultValue", new Variant("\"" + CommenterFax.getText() + "\""));
	    (new Variant(this)).setValue("CommenterCo.DefaultValue", new Variant("\"" + CommenterCo.getText() + "\""));
	    (new Variant(this)).setValue("VoterStatus.DefaultValue", new Variant("\"" + VoterStatus.getText() + "\""));

	} catch (Exception e) { Err.set(e, "cmd_SetDefaults_Click"); }
}

/**
 * Forces the Response view and then runs the REJECT proposal, whose outcome depends on the status
 * mode in the same way as pressing REJECT.
 */
private void cmd_Fun_Click() {
	try {
	//	Change view to the response window
	Option_ViewWindow.setOptionValue(3);
	Option_ViewWindow_Click();
	cmd_prop_reject_Click();
	
	} catch (Exception e) { Err.set(e, "cmd_Fun_Click"); }
}

/**
 * Records an unsatisfied commenter: stamps Closed_UnsatisfDate, sets ResponseStatus to U and
 * LastModDate to today; U is the code the hot topic filter looks for.
 */
private void cmd_reac_unsat_Click() {
	try {
		Data1.getRecordset().getField("Closed_UnsatisfDate").setValue(new Variant(new java.util.Date()));
		ResponseStatus.setText("U");
		LastModDate.setText(DateTime.format(new java.util.Date()));
	} catch (Exception e) { Err.set(e, "cmd_reac_unsat_Click"); }
}

/**
 * Writes an acceptance into the Response text: switches the view to Response, strips any status
 * phrase, and prefixes PROPOSED ACCEPT. in proposal mode or ACCEPT. in final mode.
 */
private void cmd_prop_accept_Click() {
	try {
		//	Display response tab
		Option_ViewWindow.setOptionValue(3);
		Option_ViewWindow_Click();
		
		//	Strip status from response text if present, because we're going to
		//	reassign it below
		ViewWindow.setText(cStripStatus(ViewWindow.getText()));
		
		//	check if this is a proposal or a conclusion, then do stuff as appropriate
		if (option_status_mode.getOptionValue() == 1) {
		  // Proposal mode leaves the committee decision open by setting CommentStatus to D and
		  // ResponseStatus to W, as the other proposal handlers do.
		  ViewWindow.setText("PROPOSED ACCEPT. " + ViewWindow.getText());
		  WrittenDate.setText(DateTime.format(new java.util.Date()));
		  LastModDate.setText(DateTime.format(new java.util.Date()));
		  ResponseStatus.setText("W");
		  CommentStatus.setText("D");
		} else {
			ViewWindow.setText("ACCEPT. " + ViewWindow.getText());
			WrittenDate.setText(DateTime.format(new java.util.Date()));
			LastModDate.setText(DateTime.format(new java.util.Date()));
			ResponseStatus.setText("W");
			// Final mode ends in the committee accept handler, which sets CommentStatus to A and
			// may change ResponseStatus to C or U.
			cmd_comm_accept_Click();
		}
		
		
	} catch (Exception e) { Err.set(e, "cmd_prop_accept_Click"); }
}

/**
 * Same steps as the ACCEPT proposal with the phrase ACCEPT IN PRINCIPLE.; in final mode it also
 * ends in the committee accept handler, so CommentStatus becomes A.
 */
private void cmd_prop_accept_in_principle_Click() {
	try {
		//	Display response tab
		Option_ViewWindow.setOptionValue(3);
		Option_ViewWindow_Click();
		
		//	Strip status from response text if present, because we're going to
		//	reassign it below
		ViewWindow.setText(cStripStatus(ViewWindow.getText()));
		
		//	check if this is a proposal or a conclusion, then do stuff as appropriate
		if (option_status_mode.getOptionValue() == 1) {
		  // cStripStatus recognises this phrase and its bare form, so pressing the button again
		  // replaces it instead of stacking a second phrase.
		  ViewWindow.setText("PROPOSED ACCEPT IN PRINCIPLE. " + ViewWindow.getText());
		  WrittenDate.setText(DateTime.format(new java.util.Date()));
		  LastModDate.setText(DateTime.format(new java.util.Date()));
		  ResponseStatus.setText("W");
		  CommentStatus.setText("D");
		} else {
			ViewWindow.setText("ACCEPT IN PRINCIPLE. " + ViewWindow.getText());
			WrittenDate.setText(DateTime.format(new java.util.Date()));
			LastModDate.setText(DateTime.format(new java.util.Date()));
			ResponseStatus.setText("W");
			// There is no separate in-principle committee status; the accept handler sets A here
			// too.
			cmd_comm_accept_Click();
		}
		
		
	} catch (Exception e) { Err.set(e, "cmd_prop_accept_in_principle_Click"); }
}

/**
 * Records that the commenter's response is closed: stamps Closed_UnsatisfDate, sets ResponseStatus
 * to C and LastModDate to today.
 */
private void cmd_reac_closed_Click() {
	try {
		Data1.getRecordset().getField("Closed_UnsatisfDate").setValue(new Variant(new java.util.Date()));
		ResponseStatus.setText("C");
		LastModDate.setText(DateTime.format(new java.util.Date()));
	} catch (Exception e) { Err.set(e, "cmd_reac_closed_Click"); }
}

/**
 * Saves the current row and reloads the form back onto it.
 */
private void cmdSave_Click() {
	int recno;
	try {
		// The ID must be read before the update and reload, because Form_Update replaces the
		// recordset and starts at its first row.
		recno = Data1.getRecordset().getField("CommentID").getValue().toInt();
		// Writes the pending edits of the current row, including columns changed directly on the
		// recordset by the status handlers.
		Data1.getRecordset().update();
		// The reload also switches Save off and drops any filter or sort in favour of the default
		// query.
		Form_Update(recno);
	} catch (Exception e) { Err.set(e, "cmdSave_Click"); }
}

/**
 * Runs for every text change in ViewWindow but acts only while it is bound to Response, applying
 * the same status rules as Response_AfterUpdate.
 */
private void ViewWindow_AfterUpdate() {
	try {
		// While the view shows Comment or SuggestedRemedy, editing changes no status and calls no
		// date fixing.
		if (ViewWindow.getDataField().equals("Response")) {
			if (Common_utilities.cIsBlank(new Variant(ResponseStatus.getText()))) {
				ResponseStatus.setText("W");
			}

			if (ResponseStatus.getText().equals("O")) { ResponseStatus.setText("W"); }

			Common_utilities.cFixDates(this);
		}
	} catch (Exception e) { Err.set(e, "ViewWindow_AfterUpdate"); }
}

/**
 * Called when CommentStatus's text changes; it passes the form to cFixDates.
 */
private void CommentStatus_AfterUpdate() {
	try {
		Common_utilities.cFixDates(this);
	} catch (Exception e) { Err.set(e, "CommentStatus_AfterUpdate"); }
}

/**
 * A double click on the criteria box applies the filter as if the Apply button were pressed.
 */
private void AdditionalCriteria_DblClick() {
	try {
		cmd_applyfiltersort_Click();
	} catch (Exception e) { Err.set(e, "AdditionalCriteria_DblClick"); }
}

/**
 * Moves to the record whose CommentID matches the number typed in the QuickFind box; a miss shows
 * where the search landed and goes back to the previous record.
 */
private void cmd_QuickFind_AfterUpdate() {
	String LastCommentID;
	String NewCommentID;

	try {
		LastCommentID = "";
		NewCommentID = "";
		String strCR = "\r\n";
	
		// Saves the current ID first, as the place to return to when the search misses.
		LastCommentID = CommentID.getText();
		(CommentTool2.getfMain()).repaint();
		NewCommentID = cmd_QuickFind.getText();
		// An empty box ends the lookup without moving or showing a message.
		if (NewCommentID.isEmpty()) {
			return;
		}

		//	If NewCommentID is numeric
		if (Common_utilities.isInteger(NewCommentID)) {
		  // Non-numeric input never reaches findFirst, so the criterion is always an integer as
		  // checked by isInteger.
		  Data1.getRecordset().findFirst(" CommentID = " + NewCommentID);
		  // A hit is confirmed by comparing the landed row's ID as text with the typed text, so
		  // the two strings must match exactly.
		  if (Data1.getRecordset().getField("CommentID").getValue().toString().equals(NewCommentID)) {
    		// Sets the bookmark to the one just read, keeping the recordset on the found row.
    		Data1.getRecordset().setBookmark(Data1.getRecordset().getBookmark());
		  } else {
		    // Reports both the requested ID and the ID of the row the search ended on, on two
		    // lines separated by a carriage return and line feed.
		    JOptionPane.showMessageDialog(Screen.getActiveControl(),
		    		"QuickFind requested Comment ID: " + cmd_QuickFind.getText() + strCR +
		          "Nearest equivalent Comment ID: " + Data1.getRecordset().getField("CommentID").getValue());
		    // Returns to the record that was current before the search, using the ID saved at the
		    // start.
		    Data1.getRecordset().findFirst(" CommentID = " + LastCommentID);
		  }
		} else {
			// Any text that isInteger rejects gets this message and the record does not move.
			JOptionPane.showMessageDialog(Screen.getActiveControl(),
					"Numeric CommentID value required in QuickFind");
		}

	} catch (Exception e) { Err.set(e, "cmd_QuickFind_AfterUpdate");
	}
}

/**
 * A double click on the QuickFind box repeats the lookup with its current text.
 */
private void cmd_QuickFind_DblClick() {
	try {
		cmd_QuickFind_AfterUpdate();
	} catch (Exception e) { Err.set(e, "cmd_QuickFind_DblClick"); }
}

/**
 * Routes text changes from the four registered text controls to their AfterUpdate handlers; a
 * source not listed here is ignored.
 */
public void textValueChanged( TextEvent e ) {
	if (e.getSource() == ResponseStatus ) ResponseStatus_AfterUpdate();
	else if (e.getSource() == CommentType ) CommentType_AfterUpdate();
	else if (e.getSource() == ViewWindow ) { cmdSave.setEnabled(true);
		// Save is enabled before the handler runs, so any text change in the view, in any of its
		// three columns, makes the row savable.
		ViewWindow_AfterUpdate();
	} else if (e.getSource() == CommentStatus ) CommentStatus_AfterUpdate();
}

/**
 * Routes button presses, and Enter in the QuickFind box, to their handlers by comparing the event
 * source with each registered control.
 */
public void actionPerformed( ActionEvent e ) {
	if (e.getSource() == cmdSave ) cmdSave_Click();
	else if (e.getSource() == cmd_QuickFind ) cmd_QuickFind_AfterUpdate();
	else if (e.getSource() == cmd_comm_reject ) cmd_comm_reject_Click();
	else if (e.getSource() == cmd_applyfiltersort ) cmd_applyfiltersort_Click();
	else if (e.getSource() == cmd_prop_reject ) cmd_prop_reject_Click();
	else if (e.getSource() == cmd_reac_withdrawn ) cmd_reac_withdrawn_Click();
	else if (e.getSource() == cmd_comm_accept ) cmd_comm_accept_Click();
	else if (e.getSource() == cmd_SetDefaults ) cmd_SetDefaults_Click();
	else if (e.getSource() == cmd_Fun ) cmd_Fun_Click();
	else if (e.getSource() == cmd_reac_unsat ) cmd_reac_unsat_Click();
	else if (e.getSource() == cmd_prop_accept ) cmd_prop_accept_Click();
	else if (e.getSource() == cmd_prop_accept_in_principle ) cmd_prop_accept_in_principle_Click();
	else if (e.getSource() == cmd_reac_closed ) cmd_reac_closed_Click();
}

/**
 * Forwards data-change events only when they come from Data1's current recordset, which keeps the
 * caption tied to that recordset.
 */
public void dataChanged( DataChangeEvent e ) {
	// The change type goes in as the reason argument, with no error object and status 1.
	if (e.getRecordset() == Data1.getRecordset()) { Data1_MoveComplete(e.getChangeType(), null, 1, e.getRecordset()); }
}

/**
 * Handles clicks on the three view buttons, the criteria box and the QuickFind box; every click on
 * these runs a save first, then any action for that source.
 */
public void mouseClicked( MouseEvent e ) {
	// Saving first commits the current row and reloads it, so a click on a view button switches
	// the view of a record that has just been stored; a double click saves twice, once for each
	// click event.
	cmdSave_Click();
	// Option_ViewWindow itself is not registered as a mouse source in enableEvents; the three view
	// buttons reach the same handler through the branches below.
	if (e.getSource() == Option_ViewWindow ) Option_ViewWindow_Click();
	else if (e.getSource() == Option_Comment ) Option_ViewWindow_Click();
	else if (e.getSource() == Option_SugRem ) Option_ViewWindow_Click();
	else if (e.getSource() == Option_Response ) Option_ViewWindow_Click();
	else if (e.getSource() == AdditionalCriteria ) { if (e.getClickCount() > 1) AdditionalCriteria_DblClick(); }
	else if (e.getSource() == cmd_QuickFind ) if (e.getClickCount() > 1) cmd_QuickFind_DblClick();
}

/**
 * The remaining mouse callbacks have empty bodies because only clicks are handled.
 */
public void mousePressed( MouseEvent e ) {}

public void mouseReleased( MouseEvent e ) {}

public void mouseEntered( MouseEvent e ) {}

public void mouseExited( MouseEvent e ) {}

  /**
   * Registers this form as listener on the controls its dispatch methods know; initialize calls it
   * once, and calling it again would register the same listeners twice.
   */
  public void enableEvents() {
    cmd_comm_reject.addActionListener(this);
    cmd_applyfiltersort.addActionListener(this);
    // Text listeners go on the four controls that textValueChanged routes: ResponseStatus,
    // CommentType, ViewWindow and CommentStatus.
    ResponseStatus.addTextListener(this);
    Option_Comment.addMouseListener(this);
    Option_SugRem.addMouseListener(this);
    Option_Response.addMouseListener(this);
    // Registers the form with Data1 so that dataChanged receives its recordset events and keeps
    // the caption current.
    Data1.addDataBound(this);
    cmd_prop_reject.addActionListener(this);
    cmd_reac_withdrawn.addActionListener(this);
    cmd_comm_accept.addActionListener(this);
    CommentType.addTextListener(this);
    cmd_SetDefaults.addActionListener(this);
    cmd_Fun.addActionListener(this);
    cmd_reac_unsat.addActionListener(this);
    cmd_prop_accept.addActionListener(this);
    cmd_prop_accept_in_principle.addActionListener(this);
    cmd_reac_closed.addActionListener(this);
    cmdSave.addActionListener(this);
    ViewWindow.addTextListener(this);
    CommentStatus.addTextListener(this);
    AdditionalCriteria.addMouseListener(this);
    cmd_QuickFind.addMouseListener(this);
    // The QuickFind box gets both a mouse listener for double clicks and an action listener for
    // Enter, and both paths end in the same lookup.
    cmd_QuickFind.addActionListener(this);
  }
}
