import diamondedge.ado.Connection;
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.util.FileSystem;
import diamondedge.util.Strings;
import diamondedge.util.Variant;
import diamondedge.vb.CommandButton;
import diamondedge.vb.Data;
import diamondedge.vb.JForm;
import diamondedge.vb.Line;
import diamondedge.vb.Screen;
import diamondedge.vb.TextBox;
import diamondedge.vb.TitledPanel;
import diamondedge.vb.VbDialog;
import diamondedge.vb.VbLabel;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * The controls are public fields, so they can be reached through CommentTool2.getfOutput().
 * Form_Update and the Type List handlers read them that way rather than through this.
 */
public class fOutput extends JForm implements ActionListener {
  /**
   * The combo box starts with a single empty entry, so a fresh list has a blank selection. The
   * handlers that need a Type List choice test the selected item's text for emptiness and stop
   * with a prompt when the blank entry is chosen.
   */
  public String[] TypeListItems = {""};
  public JComboBox TypeList = new JComboBox(TypeListItems);
  /**
   * Shows the current editor's name. Form_Update fills it and hides it for single-editor projects.
   */
  public TextBox EditorName = new TextBox();
  public Line Line53 = new Line();
  public VbLabel Label105 = new VbLabel();
  public VbLabel Label91 = new VbLabel();
  public Line Line54 = new Line();
  public VbLabel Label5 = new VbLabel();
  public TitledPanel Label81 = new TitledPanel();
  public TitledPanel Label93 = new TitledPanel();
  public TitledPanel Label85 = new TitledPanel();
  public VbLabel Label70 = new VbLabel();
  /**
   * Hidden data control bound to the TypeList table. initialize configures it, and SetRecordSource
   * reloads its recordset on every Form_Update.
   */
  public Data dataTypeList = new Data();
  /**
   * Shows the chief editor's name. Form_Update fills it and shows or hides it together with
   * EditorName.
   */
  public TextBox ChiefEditorName = new TextBox();
  public VbLabel Label94 = new VbLabel();
  public Line Line79 = new Line();
  public VbLabel Label95 = new VbLabel();
  public Line Line49 = new Line();
  /**
   * The two send-to-editors buttons, the two single-step sn buttons and cmdChiefOutputAllCSV are
   * enabled only when the current editor is the chief of a multi-editor project.
   */
  public CommandButton cmdAllToEditors = new CommandButton();
  public CommandButton cmdSingleOutputAllCSV = new CommandButton();
  public CommandButton snCreateTildeFiles = new CommandButton();
  public CommandButton exitfOutput = new CommandButton();
  public VbLabel Label89 = new VbLabel();
  /**
   * Shows the editor count that Form_Update reads from Common_utilities. That count decides which
   * set of buttons is enabled.
   */
  public TextBox NumberEditors = new TextBox();
  public Line Line80 = new Line();
  public VbLabel Label68 = new VbLabel();
  public CommandButton cmdNewToEditors = new CommandButton();
  public VbLabel Label69 = new VbLabel();
  public VbLabel Label100 = new VbLabel();
  public CommandButton cmdSingleOutputAllTilde = new CommandButton();
  public CommandButton snSetStatus = new CommandButton();
  public CommandButton cmdClauseOutputAllTilde = new CommandButton();
  public VbLabel Label112 = new VbLabel();
  public CommandButton cmdChiefOutputAllCSV = new CommandButton();
  public CommandButton cmdSendEmail = new CommandButton();
  /**
   * The TypeList Comment values, with a blank first entry; cmdRequestChange sends confirmations for
   * the TypeList condition of the chosen one.
   */
  public JComboBox ConfirmationList = new JComboBox(TypeListItems);
  public CommandButton cmdRequestChange = new CommandButton();
  public CommandButton scSummaryReports = new CommandButton();
  public CommandButton seGeneralReports = new CommandButton();
  public CommandButton seSummaryReports = new CommandButton();
  public CommandButton snGeneralReports = new CommandButton();
  public CommandButton snSummaryReports = new CommandButton();
  public CommandButton snSendConfirms = new CommandButton();

  /**
   * Builds the form once. The initialized flag makes every later call return at once, so controls
   * are not added again and the listeners are not registered a second time.
   */
  public void initialize() {
    if (initialized) return;
    try {
      // The layout is null, so every control below is placed by its own setLocation and setSize in
      // pixels. Moving or resizing a control means editing those numbers by hand and checking the
      // neighbours that share its row.
      setLayout(null);
      setName("fOutput");
      setTitle("Output");
      // Keyboard focus follows the setTabOrder numbers given below. cmdClauseOutputAllTilde at 0
      // comes first and exitfOutput at 12 comes last.
      setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
      setFormLocation(65, 84);
      setSize(660, 590);
      setFormSize(660, 590);
      setBackground(new java.awt.Color(3407667));

      Label94.setName("Label94");
      add(Label94);
      Label94.setVisible(true);
      Label94.setText("Single Editor Projects");
      Label94.setForeground(java.awt.Color.black);
      Label94.setOutline3D(false);
      Label94.setOutlined(false);
      Label94.setOpaque(false);
      Label94.setHorizontalAlignment(SwingConstants.LEFT);
      Label94.setLocation(5, 9);
      Label94.setSize(200, 16);
      Label94.setFont(new Font("SansSerif", Font.BOLD, 12));

      // A titled frame drawn around the two single-editor buttons at y 56 and 99. It is only a
      // visual frame: the buttons are added to the form itself, not to the panel.
      Label93.setName("Label93");
      add(Label93);
      Label93.setVisible(true);
      Label93.setTitle("Editor's Tools");
      Label93.setForeground(java.awt.Color.black);
      Label93.setOpaque(false);
      Label93.setLocation(10, 35);
      Label93.setSize(644, 100);
      Label93.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Runs cmdSingleOutputAllCSV_Click, which builds a CSV of every Main row under a file name
      // derived from the project file name.
      cmdSingleOutputAllCSV.setName("cmdSingleOutputAllCSV");
      add(cmdSingleOutputAllCSV);
      cmdSingleOutputAllCSV.setVisible(true);
      cmdSingleOutputAllCSV.setEnabled(true);
      cmdSingleOutputAllCSV.setRequestFocusEnabled(true);
      cmdSingleOutputAllCSV.setTabOrder(7);
      cmdSingleOutputAllCSV.setText("Output ALL Comments : MyProject CSV format");
      cmdSingleOutputAllCSV.setDefaultButton(false);
      cmdSingleOutputAllCSV.setLocation(20, 56);
      cmdSingleOutputAllCSV.setSize(260, 27);
      cmdSingleOutputAllCSV.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Each description label sits to the right of its button on the same row, starting at x 283
      // or 285 just past the 260-pixel button.
      Label91.setName("Label91");
      add(Label91);
      Label91.setVisible(true);
      Label91.setText("<html>Use to create MyProject CSV file for upload.</html>");
      Label91.setForeground(java.awt.Color.black);
      Label91.setOutline3D(false);
      Label91.setOutlined(false);
      Label91.setOpaque(false);
      Label91.setHorizontalAlignment(SwingConstants.LEFT);
      Label91.setLocation(285, 62);
      Label91.setSize(327, 15);
      Label91.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Runs cmdSingleOutputAllTilde_Click, which exports every Main row as a tilde-delimited
      // file.
      cmdSingleOutputAllTilde.setName("cmdSingleOutputAllTilde");
      add(cmdSingleOutputAllTilde);
      cmdSingleOutputAllTilde.setVisible(true);
      cmdSingleOutputAllTilde.setEnabled(true);
      cmdSingleOutputAllTilde.setRequestFocusEnabled(true);
      cmdSingleOutputAllTilde.setTabOrder(8);
      cmdSingleOutputAllTilde.setText("Output ALL Comments : TILDE Format");
      cmdSingleOutputAllTilde.setDefaultButton(false);
      cmdSingleOutputAllTilde.setLocation(20, 99);
      cmdSingleOutputAllTilde.setSize(260, 27);
      cmdSingleOutputAllTilde.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label100.setName("Label100");
      add(Label100);
      Label100.setVisible(true);
      Label100.setText("<html>Use to create TILDE format file of all commnets.</html>");
      Label100.setForeground(java.awt.Color.black);
      Label100.setOutline3D(false);
      Label100.setOutlined(false);
      Label100.setOpaque(false);
      Label100.setHorizontalAlignment(SwingConstants.LEFT);
      Label100.setLocation(285, 104);
      Label100.setSize(327, 15);
      Label100.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label95.setName("Label95");
      add(Label95);
      Label95.setVisible(true);
      Label95.setText("Multi Editor Projects");
      Label95.setForeground(java.awt.Color.black);
      Label95.setOutline3D(false);
      Label95.setOutlined(false);
      Label95.setOpaque(false);
      Label95.setHorizontalAlignment(SwingConstants.LEFT);
      Label95.setLocation(5, 153);
      Label95.setSize(200, 16);
      Label95.setFont(new Font("SansSerif", Font.BOLD, 12));

      // The frame for clause editors in a multi-editor project holds a single button, the one that
      // sends an editor's full tilde export back to the chief.
      Label85.setName("Label85");
      add(Label85);
      Label85.setVisible(true);
      Label85.setTitle("Clause Editor's Tools");
      Label85.setForeground(java.awt.Color.black);
      Label85.setOpaque(false);
      Label85.setLocation(10, 178);
      Label85.setSize(644, 68);
      Label85.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Runs cmdClauseOutputAllTilde_Click. Form_Update enables it only for a non-chief editor
      // when the project has more than one editor.
      cmdClauseOutputAllTilde.setName("cmdClauseOutputAllTilde");
      add(cmdClauseOutputAllTilde);
      cmdClauseOutputAllTilde.setVisible(true);
      cmdClauseOutputAllTilde.setEnabled(true);
      cmdClauseOutputAllTilde.setRequestFocusEnabled(true);
      cmdClauseOutputAllTilde.setTabOrder(0);
      cmdClauseOutputAllTilde.setText("Output ALL Comments (TILDE) Send to Chief Editor");
      cmdClauseOutputAllTilde.setDefaultButton(false);
      cmdClauseOutputAllTilde.setLocation(20, 199);
      cmdClauseOutputAllTilde.setSize(260, 22);
      cmdClauseOutputAllTilde.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Runs scSummaryReports_Click, which writes a summary of every comment to a file for the chief.
      scSummaryReports.setName("scSummaryReports");
      add(scSummaryReports);
      scSummaryReports.setText("Summary of ALL Comments for Chief (file)");
      scSummaryReports.setLocation(20, 222);
      scSummaryReports.setSize(260, 20);
      scSummaryReports.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label68.setName("Label68");
      add(Label68);
      Label68.setVisible(true);
      Label68.setText("<html>Editors use this section to send proposed responses, status updates, and other matters back to the chief editor</html>");
      Label68.setForeground(java.awt.Color.black);
      Label68.setOutline3D(false);
      Label68.setOutlined(false);
      Label68.setOpaque(false);
      Label68.setHorizontalAlignment(SwingConstants.LEFT);
      Label68.setLocation(285, 199);
      Label68.setSize(327, 32);
      Label68.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // The chief's frame spans y 251 to 519. It encloses the REFRESH button, the Type List, the
      // NEW button, the two single-step buttons and the chief CSV button.
      Label81.setName("Label81");
      add(Label81);
      Label81.setVisible(true);
      Label81.setTitle("Chief Editor's Tools");
      Label81.setForeground(java.awt.Color.black);
      Label81.setOpaque(false);
      Label81.setLocation(10, 251);
      Label81.setSize(644, 268);
      Label81.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Runs cmdAllToEditors_Click, which writes one tilde file per editor, filtered by the Type
      // List selection.
      cmdAllToEditors.setName("cmdAllToEditors");
      add(cmdAllToEditors);
      cmdAllToEditors.setVisible(true);
      cmdAllToEditors.setEnabled(true);
      cmdAllToEditors.setRequestFocusEnabled(true);
      cmdAllToEditors.setTabOrder(1);
      cmdAllToEditors.setText("Send to Editors: ALL comments (REFRESH)");
      cmdAllToEditors.setDefaultButton(false);
      cmdAllToEditors.setLocation(19, 271);
      cmdAllToEditors.setSize(260, 27);
      cmdAllToEditors.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label69.setName("Label69");
      add(Label69);
      Label69.setVisible(true);
      Label69.setText("<html>Use to totally refresh EVERYONES databases. These reports always go to ALL editors.</html>");
      Label69.setForeground(java.awt.Color.black);
      Label69.setOutline3D(false);
      Label69.setOutlined(false);
      Label69.setOpaque(false);
      Label69.setHorizontalAlignment(SwingConstants.LEFT);
      Label69.setLocation(283, 270);
      Label69.setSize(319, 30);
      Label69.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // The Type List sits between the REFRESH and NEW buttons. The REFRESH path reads its
      // selection, while the NEW path filters on CommentStatus X and ignores it.
      TypeList.setName("TypeList");
      add(TypeList);
      TypeList.setVisible(true);
      TypeList.setEnabled(true);
      TypeList.setRequestFocusEnabled(true);
      TypeList.setForeground(java.awt.Color.black);
      TypeList.setLocation(45, 324);
      TypeList.setSize(600, 24);
      TypeList.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Runs cmdNewToEditors_Click, which exports the X-status comments per editor and then offers
      // to change them to D.
      cmdNewToEditors.setName("cmdNewToEditors");
      add(cmdNewToEditors);
      cmdNewToEditors.setVisible(true);
      cmdNewToEditors.setEnabled(true);
      cmdNewToEditors.setRequestFocusEnabled(true);
      cmdNewToEditors.setTabOrder(2);
      cmdNewToEditors.setText("Send to Editors: NEW comments only");
      cmdNewToEditors.setDefaultButton(false);
      cmdNewToEditors.setLocation(20, 378);
      cmdNewToEditors.setSize(260, 27);
      cmdNewToEditors.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label70.setName("Label70");
      add(Label70);
      Label70.setVisible(true);
      Label70.setText("<html>Use for processing new comments.</html>");
      Label70.setForeground(java.awt.Color.black);
      Label70.setOutline3D(false);
      Label70.setOutlined(false);
      Label70.setOpaque(false);
      Label70.setHorizontalAlignment(SwingConstants.LEFT);
      Label70.setLocation(285, 383);
      Label70.setSize(223, 17);
      Label70.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Runs the first step of cmdNewToEditors_Click on its own, writing the per-editor tilde
      // files without changing any status.
      snCreateTildeFiles.setName("snCreateTildeFiles");
      add(snCreateTildeFiles);
      snCreateTildeFiles.setVisible(true);
      snCreateTildeFiles.setEnabled(true);
      snCreateTildeFiles.setRequestFocusEnabled(true);
      snCreateTildeFiles.setTabOrder(3);
      snCreateTildeFiles.setText("Send Create Tilde Files");
      snCreateTildeFiles.setDefaultButton(false);
      snCreateTildeFiles.setLocation(44, 410);
      snCreateTildeFiles.setSize(150, 27);
      snCreateTildeFiles.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Runs the second step of cmdNewToEditors_Click on its own, changing every X status in Main
      // to D after a confirmation.
      snSetStatus.setName("snSetStatus");
      add(snSetStatus);
      snSetStatus.setVisible(true);
      snSetStatus.setEnabled(true);
      snSetStatus.setRequestFocusEnabled(true);
      snSetStatus.setTabOrder(4);
      snSetStatus.setText("Send Set Status X -> D");
      snSetStatus.setDefaultButton(false);
      snSetStatus.setLocation(44, 438);
      snSetStatus.setSize(150, 27);
      snSetStatus.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Runs cmdSendEmail_Click, which sends every message queued in the Dispatch table.
      cmdSendEmail.setName("cmdSendEmail");
      add(cmdSendEmail);
      cmdSendEmail.setTabOrder(5);
      cmdSendEmail.setText("Send queued Email");
      cmdSendEmail.setLocation(200, 438);
      cmdSendEmail.setSize(150, 27);
      cmdSendEmail.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // The Confirmation List and its button queue confirmations to commenters in the Dispatch
      // table, for the comments of the chosen TypeList entry.
      ConfirmationList.setName("ConfirmationList");
      add(ConfirmationList);
      ConfirmationList.setLocation(45, 300);
      ConfirmationList.setSize(400, 22);
      ConfirmationList.setFont(new Font("SansSerif", Font.PLAIN, 10));
      cmdRequestChange.setName("cmdRequestChange");
      add(cmdRequestChange);
      cmdRequestChange.setText("Send Confirmations: chosen list");
      cmdRequestChange.setLocation(450, 300);
      cmdRequestChange.setSize(195, 22);
      cmdRequestChange.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // The se buttons queue mail per editor for the Type List choice, the sn buttons for the
      // comments with status X; both fill the Dispatch table.
      seGeneralReports.setName("seGeneralReports");
      add(seGeneralReports);
      seGeneralReports.setText("Send to Editors: General (files)");
      seGeneralReports.setLocation(45, 351);
      seGeneralReports.setSize(230, 22);
      seGeneralReports.setFont(new Font("SansSerif", Font.PLAIN, 10));
      seSummaryReports.setName("seSummaryReports");
      add(seSummaryReports);
      seSummaryReports.setText("Send to Editors: Summary (email)");
      seSummaryReports.setLocation(280, 351);
      seSummaryReports.setSize(230, 22);
      seSummaryReports.setFont(new Font("SansSerif", Font.PLAIN, 10));
      snGeneralReports.setName("snGeneralReports");
      add(snGeneralReports);
      snGeneralReports.setText("Send General Reports");
      snGeneralReports.setLocation(200, 410);
      snGeneralReports.setSize(150, 27);
      snGeneralReports.setFont(new Font("SansSerif", Font.PLAIN, 10));
      snSummaryReports.setName("snSummaryReports");
      add(snSummaryReports);
      snSummaryReports.setText("Send Summaries");
      snSummaryReports.setLocation(356, 410);
      snSummaryReports.setSize(150, 27);
      snSummaryReports.setFont(new Font("SansSerif", Font.PLAIN, 10));
      snSendConfirms.setName("snSendConfirms");
      add(snSendConfirms);
      snSendConfirms.setText("Send Confirmations");
      snSendConfirms.setLocation(356, 438);
      snSendConfirms.setSize(150, 27);
      snSendConfirms.setFont(new Font("SansSerif", Font.PLAIN, 10));

      // Runs cmdChiefOutputAllCSV_Click. It builds the same CSV as the single-editor button but
      // with a MyProject_ file-name prefix.
      cmdChiefOutputAllCSV.setName("cmdChiefOutputAllCSV");
      add(cmdChiefOutputAllCSV);
      cmdChiefOutputAllCSV.setVisible(true);
      cmdChiefOutputAllCSV.setEnabled(true);
      cmdChiefOutputAllCSV.setRequestFocusEnabled(true);
      cmdChiefOutputAllCSV.setTabOrder(6);
      cmdChiefOutputAllCSV.setText("Output ALL comments : MyProject CSV Format");
      cmdChiefOutputAllCSV.setDefaultButton(false);
      cmdChiefOutputAllCSV.setLocation(20, 479);
      cmdChiefOutputAllCSV.setSize(260, 27);
      cmdChiefOutputAllCSV.setFont(new Font("SansSerif", Font.PLAIN, 10));

      Label89.setName("Label89");
      add(Label89);
      Label89.setVisible(true);
      Label89.setText("<html>Use to create MyProject CSV file for upload.</html>");
      Label89.setForeground(java.awt.Color.black);
      Label89.setOutline3D(false);
      Label89.setOutlined(false);
      Label89.setOpaque(false);
      Label89.setHorizontalAlignment(SwingConstants.LEFT);
      Label89.setLocation(285, 484);
      Label89.setSize(223, 17);
      Label89.setFont(new Font("SansSerif", Font.PLAIN, 10));
      // The three boxes on the y 525 row are editable and start empty. Form_Update overwrites
      // their text from Common_utilities on each call.
      EditorName.setName("EditorName");
      add(EditorName);
      EditorName.setVisible(true);
      EditorName.setEnabled(true);
      EditorName.setRequestFocusEnabled(true);
      EditorName.setTabOrder(9);
      EditorName.setEditable(true);
      EditorName.setBackground(new java.awt.Color(13434828));
      EditorName.setFont(new Font("SansSerif", Font.PLAIN, 10));
      EditorName.setForeground(java.awt.Color.black);
      EditorName.setHorizontalAlignment(SwingConstants.LEFT);
      EditorName.setText("");
      EditorName.setLocation(102, 525);
      EditorName.setSize(122, 16);


      Label5.setName("Label5");
      add(Label5);
      Label5.setVisible(true);
      Label5.setText("Editor Name:");
      Label5.setForeground(java.awt.Color.black);
      Label5.setOutline3D(false);
      Label5.setOutlined(false);
      Label5.setOpaque(false);
      Label5.setHorizontalAlignment(SwingConstants.RIGHT);
      // setLabelFor ties this label to the box it names, so focus and accessibility tools treat
      // the two as a pair.
      Label5.setLabelFor(EditorName);
      Label5.setLocation(5, 525);
      Label5.setSize(92, 16);
      Label5.setFont(new Font("SansSerif", Font.PLAIN, 10));

      ChiefEditorName.setName("ChiefEditorName");
      add(ChiefEditorName);
      ChiefEditorName.setVisible(true);
      ChiefEditorName.setEnabled(true);
      ChiefEditorName.setRequestFocusEnabled(true);
      ChiefEditorName.setTabOrder(10);
      ChiefEditorName.setEditable(true);
      ChiefEditorName.setBackground(new java.awt.Color(13434828));
      ChiefEditorName.setFont(new Font("SansSerif", Font.PLAIN, 10));
      ChiefEditorName.setForeground(java.awt.Color.black);
      ChiefEditorName.setHorizontalAlignment(SwingConstants.LEFT);
      ChiefEditorName.setText("");
      ChiefEditorName.setLocation(355, 525);
      ChiefEditorName.setSize(122, 16);



      Label105.setName("Label105");
      add(Label105);
      Label105.setVisible(true);
      Label105.setText("Cheif Editor Name:");
      Label105.setForeground(java.awt.Color.black);
      Label105.setOutline3D(false);
      Label105.setOutlined(false);
      Label105.setOpaque(false);
      Label105.setHorizontalAlignment(SwingConstants.RIGHT);
      Label105.setLabelFor(ChiefEditorName);
      Label105.setLocation(228, 525);
      Label105.setSize(122, 16);
      Label105.setFont(new Font("SansSerif", Font.PLAIN, 10));



      // The box is only 23 pixels wide, so it has room for a count of one or two digits.
      NumberEditors.setName("NumberEditors");
      add(NumberEditors);
      NumberEditors.setVisible(true);
      NumberEditors.setEnabled(true);
      NumberEditors.setRequestFocusEnabled(true);
      NumberEditors.setTabOrder(11);
      NumberEditors.setEditable(true);
      NumberEditors.setBackground(new java.awt.Color(13434828));
      NumberEditors.setFont(new Font("SansSerif", Font.PLAIN, 10));
      NumberEditors.setForeground(java.awt.Color.black);
      NumberEditors.setHorizontalAlignment(SwingConstants.RIGHT);
      NumberEditors.setText("");
      NumberEditors.setLocation(610, 525);
      NumberEditors.setSize(23, 16);

      Label112.setName("Label112");
      add(Label112);
      Label112.setVisible(true);
      Label112.setText("Number of Editors:");
      Label112.setForeground(java.awt.Color.black);
      Label112.setOutline3D(false);
      Label112.setOutlined(false);
      Label112.setOpaque(false);
      Label112.setHorizontalAlignment(SwingConstants.RIGHT);
      Label112.setLabelFor(NumberEditors);
      Label112.setLocation(485, 525);
      Label112.setSize(122, 16);
      Label112.setFont(new Font("SansSerif", Font.PLAIN, 10));


      // Runs exitfOutput_Click, which logs the close and hides the form.
      exitfOutput.setName("exitfOutput");
      add(exitfOutput);
      exitfOutput.setVisible(true);
      exitfOutput.setEnabled(true);
      exitfOutput.setRequestFocusEnabled(true);
      exitfOutput.setTabOrder(12);
      exitfOutput.setText("Return to Start menu");
      exitfOutput.setDefaultButton(false);
      exitfOutput.setLocation(194, 553);
      exitfOutput.setSize(220, 23);
      exitfOutput.setFont(new Font("SansSerif", Font.PLAIN, 10));


      // The data control is kept invisible. It points at the same database URL through the SQLite
      // JDBC driver and loads SELECT * FROM TypeList, and initControls runs last, after every
      // property is set.
      dataTypeList.setName("dataTypeList");
      add(dataTypeList);
      dataTypeList.setCaption("dataTypeList");
      dataTypeList.setConnectionTimeout(15);
      dataTypeList.setCommandTimeout(30);
      dataTypeList.setCursorType(0);
      dataTypeList.setLockType(3);
      dataTypeList.setCommandType(1);
      dataTypeList.setMaxRecords(0);
      dataTypeList.setBOFAction(0);
      dataTypeList.setEOFAction(0);
      dataTypeList.setConnectionString(CommentTool2.dbURL, null, null, "org.sqlite.JDBC");
      dataTypeList.setEnabled(true);
      dataTypeList.setUserName("");
      dataTypeList.setPassword("");
      dataTypeList.setRecordSource("SELECT * FROM TypeList");
      dataTypeList.showAddNewButton(true);
      dataTypeList.setVisible(false);
      dataTypeList.setLocation(200, 555);
      dataTypeList.setSize(180, 22);
      diamondedge.vb.Data.initControls(dataTypeList);
    } catch (Exception ex) {
      // Any exception while building controls is recorded here, and initialization still goes on
      // to register events and call Form_Update.
      Err.set(ex, "fOutput");
    }

    // Listeners are attached only while the form is not unloaded. This happens before initialized
    // is set, so an exception in enableEvents would leave the flag false.
    if (!unloaded) enableEvents();
    super.initialize();
    initialized = true;
    // The combo box is filled and the button state is set before the form is used. Form_Update
    // fills the combo again itself before reloading the data control.
    initTypeListItems(TypeList);
    Form_Update(0);
  }

  /**
   * Chooses which controls are usable from three settings read through Common_utilities: the
   * number of editors, the current editor and the chief's name. With more than one editor, a
   * current editor equal to the chief gets every chief tool and the Type List, while any other
   * editor gets only the send-to-chief tilde button. With one editor or fewer, only the two
   * single-editor buttons work and the name boxes are hidden. All three name and count boxes are
   * then refreshed, and the hidden data control is reloaded.
   */
  public void Form_Update(int Cancel) {
    try {
      initTypeListItems(TypeList);
      // Focus goes to the editor-count box each time the form is updated.
      CommentTool2.getfOutput().NumberEditors.requestFocus();
      // For example, with a count of 3, an editor of Chief A and a chief of Chief A, the chief
      // branch runs. The same count with an editor of Editor B takes the else branch, and a count
      // of 1 skips both for the single-editor branch.
      if (Common_utilities.cGetNumEditors() > 1) {
        // equals compares exact, case-sensitive text, so Chief A and chief a count as different
        // people. If cGetEditor() returned null this call would throw, the catch would record it,
        // and the controls would keep their earlier state.
        if (Common_utilities.cGetEditor().equals(Common_utilities.cGetChiefName())) {
          CommentTool2.getfOutput().cmdSingleOutputAllCSV.setEnabled(false);
          CommentTool2.getfOutput().cmdSingleOutputAllTilde.setEnabled(false);
          CommentTool2.getfOutput().cmdClauseOutputAllTilde.setEnabled(false);
          CommentTool2.getfOutput().cmdAllToEditors.setEnabled(true);
          CommentTool2.getfOutput().cmdNewToEditors.setEnabled(true);
          CommentTool2.getfOutput().snCreateTildeFiles.setEnabled(true);
          CommentTool2.getfOutput().snSetStatus.setEnabled(true);
          CommentTool2.getfOutput().cmdChiefOutputAllCSV.setEnabled(true);
          CommentTool2.getfOutput().TypeList.setEnabled(true);
          CommentTool2.getfOutput().EditorName.setVisible(true);
          CommentTool2.getfOutput().ChiefEditorName.setVisible(true);
        }
        else {
          CommentTool2.getfOutput().cmdSingleOutputAllCSV.setEnabled(false);
          CommentTool2.getfOutput().cmdSingleOutputAllTilde.setEnabled(false);
          CommentTool2.getfOutput().cmdClauseOutputAllTilde.setEnabled(true);
          CommentTool2.getfOutput().cmdAllToEditors.setEnabled(false); // only the chief editor can do this
          CommentTool2.getfOutput().cmdNewToEditors.setEnabled(false);
          CommentTool2.getfOutput().snCreateTildeFiles.setEnabled(false);
          CommentTool2.getfOutput().snSetStatus.setEnabled(false);
          CommentTool2.getfOutput().cmdChiefOutputAllCSV.setEnabled(false);
          CommentTool2.getfOutput().TypeList.setEnabled(false);
          CommentTool2.getfOutput().EditorName.setVisible(true);
          CommentTool2.getfOutput().ChiefEditorName.setVisible(true);
        }

      }
      else { // Single Editor project
        CommentTool2.getfOutput().cmdSingleOutputAllCSV.setEnabled(true);
        CommentTool2.getfOutput().cmdSingleOutputAllTilde.setEnabled(true);
        CommentTool2.getfOutput().cmdClauseOutputAllTilde.setEnabled(false);
        CommentTool2.getfOutput().cmdAllToEditors.setEnabled(false);
        CommentTool2.getfOutput().cmdNewToEditors.setEnabled(false);
        CommentTool2.getfOutput().snCreateTildeFiles.setEnabled(false);
        CommentTool2.getfOutput().snSetStatus.setEnabled(false);
        CommentTool2.getfOutput().cmdChiefOutputAllCSV.setEnabled(false);
        CommentTool2.getfOutput().TypeList.setEnabled(false);
        CommentTool2.getfOutput().EditorName.setVisible(false);
        CommentTool2.getfOutput().ChiefEditorName.setVisible(false);
      }
      // Appending "" turns each value into text. For example, an editor count of 3 becomes "3".
      CommentTool2.getfOutput().EditorName.setText(Common_utilities.cGetEditor() + "");
      CommentTool2.getfOutput().ChiefEditorName.setText(Common_utilities.cGetChiefName() + "");
      CommentTool2.getfOutput().NumberEditors.setText(Common_utilities.cGetNumEditors() + "");
      // This reloads the hidden data control with the full TypeList table every time the form is
      // updated.
      SetRecordSource("SELECT * FROM TypeList");
    } catch (Exception ex) {
      Err.set(ex, "Form_Update");
    }
  }

  /**
   * Reopens the data control's connection when it is not connected, then replaces its recordset
   * with the result of rs and repaints it. The command type is set again before opening, so the
   * SQL text is sent as given.
   */
  public void SetRecordSource(String rs) {
    try {
      if (!dataTypeList.getConnection().isConnected()) {
        dataTypeList.setConnection(Connection.openConnection(CommentTool2.dbURL, null, null, "org.sqlite.JDBC"));
      }
      dataTypeList.setCommandType(1);

      dataTypeList.setRecordset(dataTypeList.getConnection().openRecordset(rs, 3, 0));
      dataTypeList.repaint();
    } catch (Exception ex) {
      Err.set(ex, "SetRecordSource");
    }
  }

  /**
   * Fills the combo box anew: its blank entry, then each non-empty TypeList entry followed by its
   * comment; the Confirmation List likewise with the comments.
   *
   * @param tl
   */
  private void initTypeListItems(JComboBox tl) {
    try {
      Recordset rtl = null;
      tl.removeAllItems();
      tl.addItem(TypeListItems[0]);
      ConfirmationList.removeAllItems();
      ConfirmationList.addItem(TypeListItems[0]);
      rtl = CommentTool2.dbCon.openRecordset("SELECT * FROM TypeList", 1, 0);
      while (!rtl.isEOF()) {
        // Rows whose TypeList text is empty are skipped, so the only blank entry in the combo box
        // is the one it starts with.
        if (!rtl.getField("TypeList").getValue().toString().equals("")) {
          tl.addItem(rtl.getField("TypeList").getValue().toString() + "    /*" + rtl.getField("Comment").getValue().toString() + " */");
          ConfirmationList.addItem(rtl.getField("Comment").getValue().toString());
        }
        rtl.moveNext();
      }
      rtl.close();
    } catch (Exception ex) {
      Err.set(ex, "initTypeListItems");
    }
  }

  /**
   * Finds the TypeList row whose Comment equals the Confirmation List's choice.
   * That row's Subject and Header and its TypeList condition then feed cSendConfirmations. The
   * TypeList column becomes the WHERE clause, so it must hold a valid SQL condition over Main.
   */
  private void cmdRequestChange_Click() {
    try {
      Recordset rsb = null;
      Variant argSubj = new Variant();
      Variant argHeader = new Variant();
      String argConditions = "";
      String strCR = "";
      strCR = "\r\n";
      // An empty selection stops here with a prompt, before any database access.
      if (ConfirmationList.getSelectedItem().toString().isEmpty()) {
        JOptionPane.showMessageDialog(Screen.getActiveControl(), "Please select from the Confirmation List");
        return;
      }
      // The lookup value is wrapped by quoteSqlText, so a double quote inside the comment text
      // cannot end the SQL literal early.
      rsb = CommentTool2.dbCon.openRecordset("SELECT * FROM TypeList WHERE Comment = " + quoteSqlText(String.valueOf(ConfirmationList.getSelectedItem())), 1, 0);
        // The Subject, Header and TypeList condition are read from the row the recordset is on
        // when it opens, the first match it returns.
        argSubj.set(rsb.getField("Subject").getValue());
        argHeader.set(rsb.getField("Header").getValue());
        argConditions = "WHERE " + rsb.getField("TypeList").getValue();
        cSendConfirmations(argSubj.toString(), argHeader.toString(), argConditions);
        rsb.close();
    } catch (Exception ex) {
      Err.set(ex, "cmdRequestChange_Click");
    }
  }

  /**
   * Builds a double-quoted SQL literal by doubling every inner double quote. For example, ab"c
   * becomes "ab""c", and null becomes "null" through String.valueOf.
   */
  private static String quoteSqlText(String value) {
    return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
  }

  /**
   * Sends every row of the Dispatch table, whatever its Full flag, from the owner's address to the
   * row's Email with its subject and body. The rows are left in the table afterwards, and the Mail
   * sent message appears only when the loop completes without an exception.
   */
  private void cmdSendEmail_Click() {
    try {
      Recordset rst = null;
      rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Dispatch", 3, 0);
      while (!rst.isEOF()) {
          DoCmd.sendmail(Common_utilities.cGetOwnerEmail().toString(), rst.getField("Email").getValue().toString(), rst.getField("MessageSubject").getValue().toString(), rst.getField("MsgBody").getValue().toString());
        rst.moveNext();
      }
      rst.close();
      JOptionPane.showMessageDialog(Screen.getActiveControl(), "Mail sent");
    } catch (Exception ex) {
      Err.set(ex, "cmdSendEmail_Click");
    }
  }

  /**
   * Queues one piece of message text for an address and subject in the Dispatch table, grouping
   * pieces into bodies of fewer than 20000 characters. It looks for an open record (Full = "0")
   * with the same Email and MessageSubject and either starts a body with the header, appends to
   * it, or closes it and starts another. Each write is an INSERT OR REPLACE built from all of the
   * recordset's columns.
   */
  private void cPrepareMail(String argEmail, String argSubj, String argHeader, String argMessageBody) {
    try {
      String query = "";
      String fields = "";
      String values = "";
      Recordset rst = null;
      String strCR = "";
      strCR = "\r\n";
      // Both the address and the subject are quoted through quoteSqlText. Only a record whose Full
      // column is "0" can receive more text.
      rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Dispatch WHERE Email = " + quoteSqlText(argEmail) + " AND MessageSubject = " + quoteSqlText(argSubj) + " AND Full = \"0\"", 1, 0);
      fields = DoCmd.getFields(rst.getFields());
      // The column list comes from the recordset itself, so the VALUES list built later lines up
      // with it by position.
      query = "INSERT OR REPLACE INTO Dispatch ( " + fields + " )";
      if (rst.isEOF()) { // none exists yet, so start a fresh, primed record
        rst.getField("Email").setValue(new Variant(argEmail));
        rst.getField("MessageSubject").setValue(new Variant(argSubj));
        // A new body is the header, a dashed marker line, CRLF and then the first message piece.
        // Later pieces are appended after a CRLF.
        rst.getField("MsgBody").setValue(new Variant(argHeader + "- - - - - < message > - - - - - " + strCR + argMessageBody));
        rst.getField("Full").setValue(new Variant("0"));
        values = DoCmd.joinArrayEscape(DoCmd.getValues(rst.getFields()), ",", "'");
        CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
      } else { // There is an existing record with message body not full
        // For example, an existing body of 19950 characters and a new piece of 40 characters total
        // 19990, so the piece is appended. A piece of 60 characters totals 20010, which goes to
        // the else branch.
        if (Strings.len(rst.getField("MsgBody").getValue().toString()) + Strings.len(argMessageBody) < 20000) {
          rst.getField("Email").setValue(new Variant(argEmail));
          rst.getField("MsgBody").setValue(new Variant(rst.getField("MsgBody").getValue() + strCR + argMessageBody));
          rst.getField("Full").setValue(new Variant("0"));
          values = DoCmd.joinArrayEscape(DoCmd.getValues(rst.getFields()), ",", "'");
          CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
        } else { // mark the current message as full and start a new one
          // The full record is written back first with Full "1". The same field values are then
          // overwritten to form a new primed body for this piece.
          rst.getField("Full").setValue(new Variant("1"));
          values = DoCmd.joinArrayEscape(DoCmd.getValues(rst.getFields()), ",", "'");
          CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
          rst.getField("Email").setValue(new Variant(argEmail));
          rst.getField("MessageSubject").setValue(new Variant(argSubj));
          rst.getField("MsgBody").setValue(new Variant(argHeader + "- - - - - < message > - - - - - " + strCR + argMessageBody));
          rst.getField("Full").setValue(new Variant("0"));
          values = DoCmd.joinArrayEscape(DoCmd.getValues(rst.getFields()), ",", "'");
          CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
        }
      }
      rst.close();
    } catch (Exception ex) {
      Err.set(ex, "cPrepareMail");
    }
  }

  /**
   * Writes one summary text per Main row matching argConditions, ordered by Clause, Subclause,
   * Page and Line. When argType is "File" the text goes to the file argDest; for any other
   * argType, argDest is a mail address and each text is queued through cPrepareMail. In file mode
   * an existing file must be confirmed and is deleted first, and a refusal returns before anything
   * is opened. The four header lines lead the file, or in mail mode are joined with CRLF and
   * handed to cPrepareMail, which puts them only at the start of each new body.
   */
  public void cSendSummary(String argType, String argDest, String argSubj,
      String argConditions, boolean ForceXtoD) {
    try {
      Recordset rst = null;
      String header1 = "";
      String header2 = "";
      String header3 = "";
      String header4 = "";
      String argHeader = "";
      String argMessageBody = "";
      String strCR = "";
      strCR = "\r\n";
      if (argType.equals("File")) {
        // A non-empty result from pDataFile is taken to mean that argDest already exists.
        if (!Common_utilities.pDataFile(argDest).equals("")) {
          JOptionPane.showMessageDialog(Screen.getActiveControl(), "Datafile " + argDest + "exists.");
          // Any MsgBox result other than 1 leaves the existing file in place and ends the report.
          if (VbDialog.MsgBox("Do you wish to overwrite?", 1, "cSendSummary") != 1) {
            return;
          }
          FileSystem.kill(argDest);
        }
      }
      if (argType.equals("File")) {
        // All file output goes through channel 1, which stays open until the close after the loop.
        FileSystem.openOutput(argDest, 1);
      }
      // argConditions is placed between the table name and ORDER BY, so it must be blank or a
      // complete WHERE clause. The callers pass " " or text starting with WHERE.
      rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Main " + argConditions + " ORDER BY Clause, Subclause, Page, Line", 1, 0);
      header1 = "Subject: " + argSubj;
      header2 = "The following records were produced on " + new java.util.Date();
      header3 = "The selection criteria were: " + argConditions;
      // ForceXtoD changes only the fourth header line and is passed on to cConcatSummary. This
      // method itself writes nothing back to Main.
      if (ForceXtoD == true) {
        header4 = "CommentStatus has been changed to \"D\" for this report";
      } else {
        header4 = " ";
      }
      argHeader = header1 + strCR + header2 + strCR + header3 + strCR + header4 + strCR;
      if (argType.equals("File")) { // writes to a text file to save results
        FileSystem.out(1).print(header1);
        FileSystem.out(1).println();
        FileSystem.out(1).print(header2);
        FileSystem.out(1).println();
        FileSystem.out(1).print(header3);
        FileSystem.out(1).println();
        FileSystem.out(1).print(header4);
        FileSystem.out(1).println();
      }
      while (!rst.isEOF()) {
        // cConcatSummary turns the current row into one block of text. In file mode each block is
        // followed by a line break.
        argMessageBody = Common_utilities.cConcatSummary(rst, ForceXtoD);
        if (argType.equals("File")) { // writes to a text file to save results
          FileSystem.out(1).print(argMessageBody);
          FileSystem.out(1).println();
        } else {
          cPrepareMail(argDest, argSubj, argHeader, argMessageBody);
        }
        rst.moveNext();
      }
      if (argType.equals("File")) {
        FileSystem.close(1);
      }
      rst.close();
      JOptionPane.showMessageDialog(Screen.getActiveControl(), "Summary report complete (" + argDest + ")");
    } catch (Exception ex) {
      FileSystem.close(1);
      Err.set(ex, "cSendSummary");
    }
  }

  /**
   * Mirrors cSendSummary step by step: the same overwrite prompt, the same headers, ordering and
   * file or mail split. It differs in turning each row into text with cConcatGeneral, in opening
   * the Main recordset with option 3 instead of 1, and in its completion message.
   */
  public void cSendGeneral(String argType, String argDest, String argSubj,
      String argConditions, boolean ForceXtoD) {
    try {
      Recordset rst = null;
      String header1 = "";
      String header2 = "";
      String header3 = "";
      String header4 = "";
      String argHeader = "";
      String argMessageBody = "";
      String strCR = "";
      strCR = "\r\n";
      if (argType.equals("File")) {
        if (!Common_utilities.pDataFile(argDest).equals("")) {
          JOptionPane.showMessageDialog(Screen.getActiveControl(), "Datafile " + argDest + "exists.");
          if (VbDialog.MsgBox("Do you wish to overwrite?", 1, "cSendSummary") != 1) {
            return;
          }
          FileSystem.kill(argDest);
        }
      }
      if (argType.equals("File")) {
        FileSystem.openOutput(argDest, 1);
      }
      rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Main " + argConditions + " ORDER BY Clause, Subclause, Page, Line", 3, 0);
      header1 = "Subject: " + argSubj;
      header2 = "The following records were produced on " + new java.util.Date();
      header3 = "The selection criteria were: " + argConditions;
      if (ForceXtoD == true) {
        header4 = "CommentStatus has been changed to \"D\" for this report";
      } else {
        header4 = " ";
      }
      argHeader = header1 + strCR + header2 + strCR + header3 + strCR + header4 + strCR;
      if (argType.equals("File")) { // writes to a text file to save results
        FileSystem.out(1).print(header1);
        FileSystem.out(1).println();
        FileSystem.out(1).print(header2);
        FileSystem.out(1).println();
        FileSystem.out(1).print(header3);
        FileSystem.out(1).println();
        FileSystem.out(1).print(header4);
        FileSystem.out(1).println();
      }
      while (!rst.isEOF()) {
        argMessageBody = Common_utilities.cConcatGeneral(rst, ForceXtoD);
        if (argType.equals("File")) { // writes to a text file to save results
          FileSystem.out(1).print(argMessageBody);
          FileSystem.out(1).println();
        } else {
          cPrepareMail(argDest, argSubj, argHeader, argMessageBody);
        }
        rst.moveNext();
      }
      if (argType.equals("File")) {
        FileSystem.close(1);
      }
      rst.close();
      JOptionPane.showMessageDialog(Screen.getActiveControl(), "General (readable) report complete(" + argDest + ")");
    } catch (Exception ex) {
      Err.set(ex, "cSendGeneral");
    }
  }

  /**
   * Queues one message piece per matching Main row to that row's CommenterEmail, using the given
   * subject and header. Because cPrepareMail groups by address and subject, a commenter with
   * several matching rows gets them appended into one Dispatch body until it reaches the
   * 20000-character limit.
   */
  public void cSendConfirmations(String argSubj,
      String argHeader, String argConditions) {
    try {
      Recordset rst = null;
      String argMessageBody = "";
      String argDest = "";
      String strCR = "";
      strCR = "\r\n";
      rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Main " + argConditions + " ORDER BY Clause, Subclause, Page, Line", 1, 0);
      while (!rst.isEOF()) {
        // cConcatRestricted supplies the text for each row, and the row's CommenterEmail decides
        // where it goes.
        argMessageBody = Common_utilities.cConcatRestricted(rst);
        argDest = rst.getField("CommenterEmail").getValue().toString();
        cPrepareMail(argDest, argSubj, argHeader, argMessageBody);
        rst.moveNext();
      }
      rst.close();
      JOptionPane.showMessageDialog(Screen.getActiveControl(), "Confirmations operation complete");
    } catch (Exception ex) {
      Err.set(ex, "cSendConfirmations");
    }
  }

  /**
   * Changes every Main row whose CommentStatus is X to D and stamps DispatchDate with the current
   * time. Each changed row is written back with INSERT OR REPLACE carrying all of its columns, so
   * the fields not touched here are written back with the values just read.
   */
  public void cSetStatusXD() {
    try {
      String query = "";
      String fields = "";
      String values = "";
      Recordset rst = null;
      rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Main WHERE CommentStatus = \"X\"", 1, 0);
      // The column list is taken once from the X recordset, and every VALUES list built in the
      // loop follows that same order.
      fields = DoCmd.getFields(rst.getFields());
      query = "INSERT OR REPLACE INTO Main ( " + fields + " )";
      while (!rst.isEOF()) {
        // Only the recordset's field buffer changes here. The table is updated by the executeSQL
        // call that follows.
        rst.getField("CommentStatus").setValue(new Variant("D"));
        rst.getField("DispatchDate").setValue(new Variant(new java.util.Date()));
        values = DoCmd.joinArrayEscape(DoCmd.getValues(rst.getFields()), ",", "'");
        CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
        rst.moveNext();
      }
      rst.close();
      JOptionPane.showMessageDialog(Screen.getActiveControl(), "Status flag operation complete:  X-->D");
    } catch (Exception ex) {
      Err.set(ex, "cSetStatusXD");
    }
  }

  /**
   * Exports the Main rows matching argConditions as a tilde-delimited file at argDest. It empties
   * the MainOutput staging table, copies each matching row into it column by column, then exports
   * the table with '~' as the separator. argDest is used only as the export path and in the
   * completion message.
   */
  public void cSendTilde(String argDest, String argSubj,
      String argConditions, boolean ForceXtoD) {
    try {
      String strCR = "";
      String query = "";
      String fields = "";
      String values = "";
      strCR = "\r\n";
      Recordset rstMain = null;
      Recordset rstMainOutput = null;
      rstMain = CommentTool2.dbCon.openRecordset("SELECT * FROM Main " + argConditions + " ORDER BY Clause, Subclause, Page, Line", 1, 0);
      // Returning here happens before MainOutput is cleared, so no file is written, no message is
      // shown and the staging table keeps its previous rows.
      if (rstMain.isEOF()) { // if no matches, don't bother
        rstMain.close();
        return;
      }
      rstMainOutput = CommentTool2.dbCon.openRecordset("SELECT * FROM MainOutput", 1, 0);
      fields = DoCmd.getFields(rstMainOutput.getFields());
      query = "INSERT OR REPLACE INTO MainOutput ( " + fields + " )";
      // After this loop the MainOutput recordset is at EOF. From here on its field buffer only
      // holds values for the INSERT statements.
      while (!rstMainOutput.isEOF()) { // Clean up previous
        rstMainOutput.delete();
        rstMainOutput.moveNext();
      }
      while (!rstMain.isEOF()) {
        // Fields are copied by name, so MainOutput must have every column named here. Comment,
        // SuggestedRemedy and Response pass through cUnScrub, and the other columns are copied as
        // they are.
        rstMainOutput.getField("CommentID").setValue(rstMain.getField("CommentID").getValue());
        rstMainOutput.getField("CommenterName").setValue(rstMain.getField("CommenterName").getValue());
        rstMainOutput.getField("CommenterEmail").setValue(rstMain.getField("CommenterEmail").getValue());
        rstMainOutput.getField("CommenterPhone").setValue(rstMain.getField("CommenterPhone").getValue());
        rstMainOutput.getField("CommenterFax").setValue(rstMain.getField("CommenterFax").getValue());
        rstMainOutput.getField("CommenterCo").setValue(rstMain.getField("CommenterCo").getValue());
        rstMainOutput.getField("Clause").setValue(rstMain.getField("Clause").getValue());
        rstMainOutput.getField("SubClause").setValue(rstMain.getField("SubClause").getValue());
        rstMainOutput.getField("Page").setValue(rstMain.getField("Page").getValue());
        rstMainOutput.getField("Line").setValue(rstMain.getField("Line").getValue());
        rstMainOutput.getField("CommentType").setValue(rstMain.getField("CommentType").getValue());
        rstMainOutput.getField("Comment").setValue(Common_utilities.cUnScrub(rstMain.getField("Comment").getValue()));
        rstMainOutput.getField("SuggestedRemedy").setValue(Common_utilities.cUnScrub(rstMain.getField("SuggestedRemedy").getValue()));
        rstMainOutput.getField("Response").setValue(Common_utilities.cUnScrub(rstMain.getField("Response").getValue()));
        // With ForceXtoD true a status of X is written as D in the exported copy only, and Main
        // still holds X. For example, X becomes D, while A, or X when ForceXtoD is false, is
        // copied unchanged.
        if (ForceXtoD == true && rstMain.getField("CommentStatus").getValue().toString().equals("X")) {
          rstMainOutput.getField("CommentStatus").setValue(new Variant("D"));
        } else {
          rstMainOutput.getField("CommentStatus").setValue(rstMain.getField("CommentStatus").getValue());
        }
        rstMainOutput.getField("ResponseStatus").setValue(rstMain.getField("ResponseStatus").getValue());
        rstMainOutput.getField("Topic").setValue(rstMain.getField("Topic").getValue());
        rstMainOutput.getField("CreateDate").setValue(rstMain.getField("CreateDate").getValue());
        rstMainOutput.getField("LastModDate").setValue(rstMain.getField("LastModDate").getValue());
        rstMainOutput.getField("DispatchDate").setValue(rstMain.getField("DispatchDate").getValue());
        rstMainOutput.getField("WrittenDate").setValue(rstMain.getField("WrittenDate").getValue());
        rstMainOutput.getField("Accept_RejectDate").setValue(rstMain.getField("Accept_RejectDate").getValue());
        rstMainOutput.getField("Closed_UnsatisfDate").setValue(rstMain.getField("Closed_UnsatisfDate").getValue());
        rstMainOutput.getField("VoterStatus").setValue(rstMain.getField("VoterStatus").getValue());
        rstMainOutput.getField("Implemented").setValue(rstMain.getField("Implemented").getValue());
        rstMainOutput.getField("MyProjectCommentNo").setValue(rstMain.getField("MyProjectCommentNo").getValue());
        // Values are joined with commas and escaped with single quotes, in the same column order
        // as the field list built before the loop.
        values = DoCmd.joinArrayEscape(DoCmd.getValues(rstMainOutput.getFields()), ",", "'");
        CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
        rstMain.moveNext();
      }
      rstMain.close();
      rstMainOutput.close();
      // The whole MainOutput table is exported with '~' between fields to argDest.
      DoCmd.ExportText('~', "Tilde Format Output", "MainOutput", argDest, true);
      JOptionPane.showMessageDialog(Screen.getActiveControl(), "Transfer of records in Tilde-deliminted format complete(" + argDest + ")");
    } catch (Exception ex) {
      Err.set(ex, "cSendTilde");
    }
  }

  /**
   * Writes a summary of every Main row to a file, not mail, for the chief. The default name is the
   * chief's name with spaces turned to underscores plus _summary.txt; for example, Chief A gives
   * Chief_A_summary.txt. An empty answer stops with a prompt, and an existing file needs
   * confirmation and is deleted here before cSendSummary runs.
   */
  private void scSummaryReports_Click() {
    try {
      String argType = "";
      String argDest = "";
      String argSubj = "";
      String argConditions = "";
      boolean ForceXtoD = false;
      argType = "File";
      argDest = Common_utilities.cReplaceAll(Common_utilities.cGetChiefName(), " ", "_") + "_summary.txt";
      argSubj = "Back to you, chief -- summary of all comments to date (" + new java.util.Date() + ") from " + Common_utilities.cGetEditor();
      // A single space as the condition selects every Main row.
      argConditions = " ";
      ForceXtoD = false;
      argDest = VbDialog.InputBox("Please enter filename for Summary report: ", "scSummaryReports_Click", argDest, -1, -1);
      if (argDest.equals("")) {
        JOptionPane.showMessageDialog(Screen.getActiveControl(), "A valid filename is required. Use OK to accept default");
        return;
      }
      if (!Common_utilities.pDataFile(argDest).equals("")) {
        if (VbDialog.MsgBox("Warning: File _" + argDest + " exists. Overwrite file?", 1, "scSummaryReports_Click") != 1) {
          return;
        }
        FileSystem.kill(argDest);
      }
      cSendSummary(argType, argDest, argSubj, argConditions, ForceXtoD);
    } catch (Exception ex) {
      Err.set(ex, "scSummaryReports_Click");
    }
  }

  /**
   * Exports every Main row as a tilde file, without the X-to-D change, under a name the user
   * confirms in a save dialog. arg holds the suggested file name, and an empty arg means the
   * project has no file name yet, so the method stops with a prompt. The dialog starts from
   * "export" with a *.txt filter, and an empty answer stops without writing anything.
   */
  private void scCreateTildeFiles(Variant arg) {
    try {
      String argSubj = "";
      String argConditions = "";
      boolean ForceXtoD = false;
      String strFilter = "";
      // The subject text is built and handed on, but cSendTilde takes its output path from argDest
      // only.
      argSubj = "Back to you, chief -- details of all comments to date (" + new java.util.Date() + ") from " + Common_utilities.cGetEditor();
      argConditions = " ";
      ForceXtoD = false;

      String fileName = "";

      String argDest = "export";

      if (arg.toString().isEmpty()) {
        JOptionPane.showMessageDialog(Screen.getActiveControl(), "Please configure the project first.");
        return;
      } else {
        fileName = arg.toString();
      }

      strFilter = FileOpen.ahtAddFilterItem(strFilter, "Tilde Files (*.txt)", new Variant("*.txt"));
      argDest = FileOpen.ahtCommonFileOpen(this, new Variant(false), strFilter, argDest, new Variant(3), "txt", fileName, new Variant().toString(), new Variant().toInt(), new Variant().toBoolean());

      if (argDest.isEmpty()) {
        JOptionPane.showMessageDialog(Screen.getActiveControl(), "A valid filename is required.");
        return;
      }

      cSendTilde(argDest, argSubj, argConditions, ForceXtoD);
    } catch (Exception ex) {
      Err.set(ex, "scCreateTildeFiles");
    }

  }

  /**
   * Builds a CSV file of every Main row, ordered by CommentID, for upload. After the user picks a
   * path, it empties MainCSVOutput, writes a header row of column titles, then writes one row per
   * comment. Each row's disposition status comes from how the Response text begins, and the table
   * is then exported with commas. arg is the suggested file name, and an empty arg stops with a
   * prompt to configure the project.
   */
  private void seCreateMyProjectCSVFile(Variant arg) {
    try {
      String query = "";
      String fields = "";
      String values = "";
      Variant RetVal = new Variant();
      Recordset rstMain = null;
      Recordset rstMainCSVOutput = null;
      String strFilter = "";
      String strCR = "";
      String outputFormat = "";
      int mCount = 0;

      boolean showNoResponse = false;

      String fileName = "";

      String argDest = "export";

      if (arg.toString().isEmpty()) {
        JOptionPane.showMessageDialog(Screen.getActiveControl(), "Please configure the project first.");
        return;
      } else {
        fileName = arg.toString();
      }

      strCR = "\r\n";

      mCount = 0;
      showNoResponse = true;

      // An output format of "New" selects the Rejected, Revised and Accepted labels. Any other
      // value selects Disagree, Principle and Agree.
      outputFormat = Common_utilities.cGetOutputFormat();

      // The user is asked once before the loop whether to be warned about comments without a
      // response. Any answer other than 6 turns the warnings off from the start.
      if (VbDialog.MsgBox("Display comments without response ?", 4, null) != 6) {
        showNoResponse = false;
      }

      strFilter = FileOpen.ahtAddFilterItem(strFilter, "MyProject CSV Files (*.csv)", new Variant("*.csv"));
      argDest = FileOpen.ahtCommonFileOpen(this, new Variant(false), strFilter, argDest, new Variant(3), "csv", fileName, new Variant().toString(), new Variant().toInt(), new Variant().toBoolean());

      if (argDest.isEmpty()) {
        JOptionPane.showMessageDialog(Screen.getActiveControl(), "A valid filename is required.");
        return;
      }

      // There is no filter here: every Main row is exported, and an empty table ends the method
      // before the staging table is touched.
      rstMain = CommentTool2.dbCon.openRecordset("SELECT * FROM Main ORDER BY CommentID", 1, 0);

      if (rstMain.isEOF()) { // if no matches, don't bother
        rstMain.close();
        return;
      }

      rstMainCSVOutput = CommentTool2.dbCon.openRecordset("SELECT * FROM MainCSVOutput", 1, 0);
      fields = DoCmd.getFields(rstMainCSVOutput.getFields());
      query = "INSERT OR REPLACE INTO MainCSVOutput ( " + fields + " )";
      while (!rstMainCSVOutput.isEOF()) { // Clean up previous
        rstMainCSVOutput.delete();
        rstMainCSVOutput.moveNext();
      }

      RetVal.set(new Variant());

      // The first staged row holds the column titles, so the exported file begins with a header
      // line whose titles follow the order of MainCSVOutput's columns.
      rstMainCSVOutput.getField("CommentID").setValue(new Variant("Comment ID"));
      rstMainCSVOutput.getField("Date").setValue(new Variant("Date"));
      rstMainCSVOutput.getField("CommentNo").setValue(new Variant("Comment #"));
      rstMainCSVOutput.getField("Name").setValue(new Variant("Name"));
      rstMainCSVOutput.getField("Email").setValue(new Variant("Email"));
      rstMainCSVOutput.getField("Phone").setValue(new Variant("Phone"));
      rstMainCSVOutput.getField("Style").setValue(new Variant("Style"));
      rstMainCSVOutput.getField("IndexNo").setValue(new Variant("Index #"));
      rstMainCSVOutput.getField("Classification").setValue(new Variant("Classification"));
      rstMainCSVOutput.getField("Vote").setValue(new Variant("Vote"));
      rstMainCSVOutput.getField("Affiliation").setValue(new Variant("Affiliation"));
      rstMainCSVOutput.getField("Category").setValue(new Variant("Category"));
      rstMainCSVOutput.getField("Page").setValue(new Variant("Page"));
      rstMainCSVOutput.getField("SubClause").setValue(new Variant("SubClause"));
      rstMainCSVOutput.getField("Line").setValue(new Variant("Line"));
      rstMainCSVOutput.getField("Comment").setValue(new Variant("Comment"));
      rstMainCSVOutput.getField("File").setValue(new Variant("File"));
      rstMainCSVOutput.getField("MustBeSatisfied").setValue(new Variant("Must Be Satisfied"));
      rstMainCSVOutput.getField("ProposedChange").setValue(new Variant("Proposed Change"));
      rstMainCSVOutput.getField("DispositionDetail").setValue(new Variant("Disposition Detail"));
      rstMainCSVOutput.getField("DispositionStatus").setValue(new Variant("Disposition Status"));
      rstMainCSVOutput.getField("Other1").setValue(new Variant("Other1"));
      rstMainCSVOutput.getField("Other2").setValue(new Variant("Other2"));
      rstMainCSVOutput.getField("Other3").setValue(new Variant("Other3"));

      values = DoCmd.joinArrayEscape(DoCmd.getValues(rstMainCSVOutput.getFields()), ",", "'");
      CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");

      while (!rstMain.isEOF()) {
        // Most columns come from the matching prefixed Main columns. Name, Email and Phone come
        // from the commenter fields, Style from CommenterCo, and DispositionDetail from Response
        // through an unscrub helper.
        rstMainCSVOutput.getField("CommentID").setValue(rstMain.getField("MyProjectCommentID").getValue());
        rstMainCSVOutput.getField("Date").setValue(rstMain.getField("MyProjectDate").getValue());
        rstMainCSVOutput.getField("CommentNo").setValue(rstMain.getField("MyProjectCommentNo").getValue());
        rstMainCSVOutput.getField("Name").setValue(rstMain.getField("CommenterName").getValue());
        rstMainCSVOutput.getField("Email").setValue(rstMain.getField("CommenterEmail").getValue());
        rstMainCSVOutput.getField("Phone").setValue(rstMain.getField("CommenterPhone").getValue());
        rstMainCSVOutput.getField("Style").setValue(rstMain.getField("CommenterCo").getValue());
        rstMainCSVOutput.getField("IndexNo").setValue(rstMain.getField("MyProjectIndex").getValue());
        rstMainCSVOutput.getField("Classification").setValue(rstMain.getField("MyProjectClassification").getValue());
        rstMainCSVOutput.getField("Vote").setValue(rstMain.getField("MyProjectVote").getValue());
        rstMainCSVOutput.getField("Affiliation").setValue(rstMain.getField("MyProjectAffiliation").getValue());
        rstMainCSVOutput.getField("Category").setValue(rstMain.getField("MyProjectCategory").getValue());
        rstMainCSVOutput.getField("Page").setValue(rstMain.getField("MyProjectPage").getValue());
        rstMainCSVOutput.getField("SubClause").setValue(rstMain.getField("MyProjectSubclause").getValue());
        rstMainCSVOutput.getField("Line").setValue(rstMain.getField("MyProjectLine").getValue());
        rstMainCSVOutput.getField("Comment").setValue(rstMain.getField("MyProjectComment").getValue());
        rstMainCSVOutput.getField("File").setValue(rstMain.getField("MyProjectFile").getValue());
        rstMainCSVOutput.getField("MustBeSatisfied").setValue(rstMain.getField("MyProjectMBS").getValue());
        rstMainCSVOutput.getField("ProposedChange").setValue(rstMain.getField("MyProjectProposedChange").getValue());
        rstMainCSVOutput.getField("DispositionDetail").setValue(Common_utilities.cMyProjectUnScrub(rstMain.getField("Response").getValue()));
        // A find result of 1 means the Response begins with the text. ACCEPT IN PRINCIPLE is
        // tested before ACCEPT because ACCEPT is a prefix of it. For example, "ACCEPT IN
        // PRINCIPLE, see text" maps to Revised or Principle, "ACCEPT." maps to Accepted or Agree,
        // and "See ACCEPT" finds the text at position 5 and falls through to the blank case.
        if (Strings.find(1, rstMain.getField("Response").getValue().toString(), "REJECT") == 1) {
          if(outputFormat.equals("New")){
            rstMainCSVOutput.getField("DispositionStatus").setValue(new Variant("Rejected"));
          }else{
            rstMainCSVOutput.getField("DispositionStatus").setValue(new Variant("Disagree"));
          }
        } else if (Strings.find(1, rstMain.getField("Response").getValue().toString(), "ACCEPT IN PRINCIPLE") == 1) {
          if(outputFormat.equals("New")){
            rstMainCSVOutput.getField("DispositionStatus").setValue(new Variant("Revised"));
          }else{
            rstMainCSVOutput.getField("DispositionStatus").setValue(new Variant("Principle"));
          }
        } else if (Strings.find(1, rstMain.getField("Response").getValue().toString(), "ACCEPT") == 1) {
          if(outputFormat.equals("New")){
            rstMainCSVOutput.getField("DispositionStatus").setValue(new Variant("Accepted"));
          }else {
            rstMainCSVOutput.getField("DispositionStatus").setValue(new Variant("Agree"));
          }
        } else {
          // A response with none of the three openings is exported with blank status and detail.
          // While warnings are on, each such row raises a prompt, and any answer other than 6
          // stops further prompts but still writes the row.
          rstMainCSVOutput.getField("DispositionStatus").setValue(new Variant(""));
          rstMainCSVOutput.getField("DispositionDetail").setValue(new Variant(""));
          if (showNoResponse && VbDialog.MsgBox("CommentID " + rstMain.getField("CommentID").getValue() + " has no response." + strCR + strCR + "Continue showning comments without response ?", 4, "Warning: Outputing comment without response") != 6) {
            showNoResponse = false;
          }
        }
        rstMainCSVOutput.getField("Other1").setValue(rstMain.getField("MyProjectOther1").getValue());
        rstMainCSVOutput.getField("Other2").setValue(rstMain.getField("MyProjectOther2").getValue());
        rstMainCSVOutput.getField("Other3").setValue(rstMain.getField("MyProjectOther3").getValue());

        values = DoCmd.joinArrayEscape(DoCmd.getValues(rstMainCSVOutput.getFields()), ",", "'");
        CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
        mCount++;

        RetVal.set(new Variant());
        rstMain.moveNext();
      }

      RetVal.set(new Variant());
      rstMain.close();
      rstMainCSVOutput.close();

      // MainCSVOutput, header row included, is exported with commas between fields to the chosen
      // path.
      DoCmd.ExportText(',', "MyProject CSV Format Output", "MainCSVOutput", argDest, false);

      JOptionPane.showMessageDialog(Screen.getActiveControl(), "Transfer of records to MyProject CSV format complete." + strCR + "Filename: " + argDest);

    } catch (Exception ex) {
      Err.set(ex, "seCreateMyProjectCSVFile");
    }

  }

  /**
   * Writes one tilde file per editor listed in ClauseList, each limited to that editor's clauses
   * and to the Type List condition, without the X-to-D change. The default name is To_ plus the
   * editor with spaces turned to underscores plus _Tilde.txt; for example, Editor B gives
   * To_Editor_B_Tilde.txt. Rows with a blank Editor are skipped, and cancelling any save dialog
   * ends the whole run, so later editors get no file and the final message is not shown.
   */
  private void seCreateTildeFiles_Click() {
    try {
      String fileName = "";
      String argDest = "export";
      String argSubj = "";
      String argConditions = "";
      Recordset rst = null;
      String FilePrefix = "";
      boolean ForceXtoD = false;
      String strFilter = "";
      // The blank first entry of the combo box is what makes this test stop the run when no real
      // type has been chosen.
      if (CommentTool2.getfOutput().TypeList.getSelectedItem().toString().isEmpty()) {
        JOptionPane.showMessageDialog(Screen.getActiveControl(), "Please select from the Type List");
        return;
      }
      argSubj = "Details of all comments to date, by editor (" + new java.util.Date() + ")";
      ForceXtoD = false;
      rst = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList", 1, 0);
      while (!rst.isEOF()) {
        if (!Common_utilities.cIsBlank(rst.getField("Editor").getValue())) {
          fileName = "";
          // The dialog's starting point is reset to export for each editor.
          argDest = "export";
          fileName = FilePrefix + "To_" + Common_utilities.cReplaceAll(rst.getField("Editor").getValue(), " ", "_") + "_Tilde.txt";
          strFilter = FileOpen.ahtAddFilterItem(strFilter, "Tilde Files (*_Tilde.txt)", new Variant("*_Tilde.txt"));
          argDest = FileOpen.ahtCommonFileOpen(this, new Variant(false), strFilter, argDest, new Variant(3), "txt", fileName, new Variant().toString(), new Variant().toInt(), new Variant().toBoolean());

          if (argDest.isEmpty()) {
            JOptionPane.showMessageDialog(Screen.getActiveControl(), "A valid filename is required.");
            return;
          }

          argConditions = "WHERE " + CommentTool2.getfOutput().TypeList.getSelectedItem().toString() + " AND " + Common_utilities.cSubClauseQuery(rst.getField("ClauseList").getValue(), new Variant(Common_utilities.cGetProjectSubClauses()));
          cSendTilde(argDest, argSubj, argConditions, ForceXtoD);
        }
        rst.moveNext();
      }
      rst.close();
      JOptionPane.showMessageDialog(Screen.getActiveControl(), "All tilde reports complete");
    } catch (Exception ex) {
      Err.set(ex, "seCreateTildeFiles_Click");
    }
  }

  /**
   * Writes a readable report file per editor in ClauseList, limited to the editor's clauses and
   * the Type List condition, through cSendGeneral in file mode. The prefix is joined straight onto
   * the name without a separator; for example, the default prefix (the file separator followed by
   * export) with Editor B on a system whose separator is / gives /exportEditor_B_readable.txt.
   * Refusing to overwrite any existing file ends the whole run.
   */
  private void seGeneralReports_Click() {
    try {
      String argType = "";
      String argDest = "";
      String argSubj = "";
      String argConditions = "";
      Recordset rst = null;
      String FilePrefix = "";
      boolean ForceXtoD = false;
      if (CommentTool2.getfOutput().TypeList.getSelectedItem().toString().isEmpty()) {
        JOptionPane.showMessageDialog(Screen.getActiveControl(), "Please select from the Type List");
        return;
      }
      FilePrefix = VbDialog.InputBox("Please enter prefix for NEW records report: ", "seGeneralReports_Click", System.getProperty("file.separator") + "export", -1, -1);
      if (FilePrefix.equals("")) {
        JOptionPane.showMessageDialog(Screen.getActiveControl(), "A filename prefix is required. It should include the directory pathname. Use OK to accept default");
        return;
      }
      argType = "File";
      argSubj = "Details of all comments to date, by editor (" + new java.util.Date() + ")";
      ForceXtoD = false;
      rst = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList", 1, 0);
      while (!rst.isEOF()) {
        if (!Common_utilities.cIsBlank(rst.getField("Editor").getValue())) {
          argDest = FilePrefix + Common_utilities.cReplaceAll(rst.getField("Editor").getValue(), " ", "_") + "_readable.txt";
          if (!Common_utilities.pDataFile(argDest).equals("")) {
            if (VbDialog.MsgBox("Warning: File _" + argDest + " exists. Overwrite file?", 1, "scGeneralReports_Click") != 1) {
              return;
            }
            FileSystem.kill(argDest);
          }
          argConditions = "WHERE Clause IN (" + rst.getField("ClauseList").getValue() + ") AND " + CommentTool2.getfOutput().TypeList.getSelectedItem() + " ";
          cSendGeneral(argType, argDest, argSubj, argConditions, ForceXtoD);
        }
        rst.moveNext();
      }
      rst.close();
      JOptionPane.showMessageDialog(Screen.getActiveControl(), "All general (readable) reports complete");
    } catch (Exception ex) {
      Err.set(ex, "seGeneralReports_Click");
    }
  }

  /**
   * Queues a summary mail per editor in ClauseList, addressed to that row's Email column, covering
   * the editor's clauses and the Type List condition, through cSendSummary in mail mode. Nothing
   * is sent here: the pieces go into the Dispatch table through cPrepareMail.
   */
  private void seSummaryReports_Click() {
    try {
      String argType = "";
      Variant argDest = new Variant();
      String argSubj = "";
      String argConditions = "";
      Recordset rst = null;
      boolean ForceXtoD = false;
      if (CommentTool2.getfOutput().TypeList.getSelectedItem().toString().isEmpty()) {
        JOptionPane.showMessageDialog(Screen.getActiveControl(), "Please select from the Type List");
        return;
      }
      argType = "Email";
      argSubj = "Summary of all comments to date, by editor (" + new java.util.Date() + ")";
      ForceXtoD = false;
      rst = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList", 1, 0);
      while (!rst.isEOF()) {
        if (!Common_utilities.cIsBlank(rst.getField("Editor").getValue())) {
          argDest.set(rst.getField("Email").getValue());
          argConditions = "WHERE Clause IN (" + rst.getField("ClauseList").getValue() + ") AND " + CommentTool2.getfOutput().TypeList.getSelectedItem() + " ";
          cSendSummary(argType, argDest.toString(), argSubj, argConditions, ForceXtoD);
        }
        rst.moveNext();
      }
      rst.close();
      JOptionPane.showMessageDialog(Screen.getActiveControl(), "All summary reports complete");
    } catch (Exception ex) {
      Err.set(ex, "seSummaryReports_Click");
    }
  }

  /**
   * Queues detailed mail per editor covering only the editor's comments with status X. ForceXtoD
   * is true, so the headers say the status was changed to D and cConcatGeneral receives true, but
   * Main is not updated here.
   */
  private void snGeneralReports_Click() {
    try {
      String argType = "";
      Variant argDest = new Variant();
      String argSubj = "";
      String argConditions = "";
      Recordset rst = null;
      boolean ForceXtoD = false;
      argType = "Email";
      argSubj = "Details of  NEW comments, by editor (" + new java.util.Date() + ")";
      ForceXtoD = true;
      rst = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList", 1, 0);
      while (!rst.isEOF()) {
        if (!Common_utilities.cIsBlank(rst.getField("Editor").getValue())) {
          argDest.set(rst.getField("Email").getValue());
          argConditions = "WHERE Clause IN (" + rst.getField("ClauseList").getValue() + ") AND CommentStatus = \"X\" ";
          cSendGeneral(argType, argDest.toString(), argSubj, argConditions, ForceXtoD);
        }
        rst.moveNext();
      }
      rst.close();
      JOptionPane.showMessageDialog(Screen.getActiveControl(), "All general (readable) reports complete");
    } catch (Exception ex) {
      Err.set(ex, "snGeneralReports_Click");
    }
  }

  /**
   * Queues a confirmation to the commenter of every Main row with status X, using a fixed subject
   * and a header of CRLF-separated lines. The condition has no clause limit, so every X row in the
   * table is covered.
   */
  private void snSendConfirms_Click() {
    try {
      String argSubj = "";
      String argHeader = "";
      String argConditions = "";
      String strCR = "";
      strCR = "\r\n";
      argSubj = "802.3z confirmation of comments";
      argHeader = "Subject: " + argSubj + strCR + "The 802.3z chief editor has received your inputs." + strCR + "Please contact  chief.editor@mail.example if you find any errors" + strCR + "";
      argConditions = "WHERE CommentStatus = \"X\" ";
      cSendConfirmations(argSubj, argHeader, argConditions);
    } catch (Exception ex) {
      Err.set(ex, "snSendConfirms_Click");
    }
  }

  /**
   * The summary counterpart of snGeneralReports_Click: one mail per editor listing only X-status
   * comments in that editor's clauses, with ForceXtoD true passed to cSendSummary.
   */
  private void snSummaryReports_Click() {
    try {
      String argType = "";
      Variant argDest = new Variant();
      String argSubj = "";
      String argConditions = "";
      Recordset rst = null;
      boolean ForceXtoD = false;
      argType = "Email";
      argSubj = "Summary of NEW comments, by editor (" + new java.util.Date() + ")";
      ForceXtoD = true;
      rst = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList", 1, 0);
      while (!rst.isEOF()) {
        if (!Common_utilities.cIsBlank(rst.getField("Editor").getValue())) {
          argDest.set(rst.getField("Email").getValue());
          argConditions = "WHERE Clause IN (" + rst.getField("ClauseList").getValue() + ") " + " AND CommentStatus = \"X\" ";
          cSendSummary(argType, argDest.toString(), argSubj, argConditions, ForceXtoD);
        }
        rst.moveNext();
      }
      rst.close();
      JOptionPane.showMessageDialog(Screen.getActiveControl(), "All summary reports complete");
    } catch (Exception ex) {
      Err.set(ex, "snSummaryReports_Click");
    }
  }

  /**
   * Consumes a comma-separated clause list held in inputList, leaving the caller's Variant empty.
   * Entries that contain a dot go to a subclause list, to a clause list as the part before the
   * dot, and to a chain of Like patterns joined by OR. Entries without a dot go to the clause list
   * only. Each list is built with a quote-and-comma separator after every entry, which the trim
   * after the loop removes.
   */
  private void extractSubClause(Variant inputList) {
    try {
      String nextEntry = "";
      String extClauseList = "";
      String extSubClauseList = "";
      String extSubSubClauseList = "";
      while (Strings.len(inputList.toString()) > 0) {
        if (Strings.find(1, inputList.toString(), ",") > 0) { // Clause list has more entries
          // Each step cuts the text before the next comma as the entry and keeps what lies after
          // it. When no comma remains, the last entry is taken and the list is emptied, which ends
          // the loop.
          nextEntry = Strings.left(inputList.toString(), Strings.find(1, inputList.toString(), ",") - 2);
          inputList.set(Strings.right(inputList.toString(), Strings.len(inputList.toString()) - Strings.len(nextEntry) - 2));
        } else { // At end of list
          nextEntry = Strings.left(inputList.toString(), Strings.len(inputList.toString()) - 1);
          inputList.set("");
        }
        if (Strings.find(1, nextEntry, ".") > 0) { // A subclause pattern is specified
          extSubClauseList = extSubClauseList + nextEntry + "\",";
          extClauseList = extClauseList + Strings.left(nextEntry, Strings.find(1, nextEntry, ".") - 1) + "\",";
          extSubSubClauseList = extSubSubClauseList + "Like (" + nextEntry + ".*\") OR ";
        } else { // Subclauses are specified only by the clause
          extClauseList = extClauseList + nextEntry + "\",";
        }
      }
      // Strip the trailing separators
      extClauseList = Strings.left(extClauseList, Strings.len(extClauseList) - 1);
      if (Strings.len(extSubClauseList) > 0) {
        extSubClauseList = Strings.left(extSubClauseList, Strings.len(extSubClauseList) - 1);
        // Removing 4 characters drops the final " OR ". For example, Like (3.1.*") OR  becomes
        // Like (3.1.*").
        extSubSubClauseList = Strings.left(extSubSubClauseList, Strings.len(extSubSubClauseList) - 4);
      }
    } catch (Exception ex) {
      Err.set(ex, "extractSubClause");
    }
  }

  /**
   * Asks for confirmation and then runs the per-editor tilde export filtered by the Type List. Any
   * MsgBox result other than 1 cancels before any file dialog appears.
   */
  private void cmdAllToEditors_Click() {
    try {
      if (VbDialog.MsgBox("Ready to make tilde files?", 1, "cmdAllToEditors_Click") != 1) {
        return;
      }
      seCreateTildeFiles_Click();
    } catch (Exception ex) {
      Err.set(ex, "cmdAllToEditors_Click");
    }
  }

  /**
   * Derives the CSV name from the project file name by turning spaces, the platform file separator
   * and / into underscores and removing .csv, then adds .csv back. For example, with / as the
   * separator, dir/my comments.csv becomes dir_my_comments.csv. An empty project name leaves
   * argDest empty, so seCreateMyProjectCSVFile stops with its configure prompt.
   */
  private void cmdSingleOutputAllCSV_Click() {
    try {
      String Project = Common_utilities.cReplaceAll(Common_utilities.cReplaceAll(Common_utilities.cReplaceAll(Common_utilities.cReplaceAll(new Variant(Common_utilities.cGetProjectFileName()),
              " ", "_"), ".csv", ""), System.getProperty("file.separator"), "_"), "/", "_").toString();

      Variant argDest = new Variant();

      argDest.set("");

      if (!Project.isEmpty()) {
        argDest.set(Project + ".csv");
      }
      seCreateMyProjectCSVFile(argDest);
    } catch (Exception ex) {
      Err.set(ex, "cmdSingleOutputAllCSV_Click");
    }
  }

  /**
   * Writes one tilde file per editor in ClauseList holding only that editor's X-status comments,
   * with ForceXtoD true so the exported copies show D while Main keeps X. Unlike the REFRESH path,
   * argDest is not reset between editors, so each dialog is opened with the previous editor's
   * chosen path. Cancelling any dialog ends the whole run.
   */
  private void snCreateTildeFiles_Click() {
    try {
      String fileName = "";
      String argDest = "export";
      String argSubj = "";
      String argConditions = "";
      Recordset rst = null;
      String FilePrefix = "";
      String strFilter = "";
      boolean ForceXtoD = false;
      argSubj = "Details of NEW comments, by editor (" + new java.util.Date() + ")";
      ForceXtoD = true;
      rst = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList", 1, 0);
      while (!rst.isEOF()) {
        if (!Common_utilities.cIsBlank(rst.getField("Editor").getValue())) {
          fileName = FilePrefix + "To_" + Common_utilities.cReplaceAll(rst.getField("Editor").getValue(), " ", "_") + "_Tilde.txt";
          strFilter = FileOpen.ahtAddFilterItem(strFilter, "Tilde Files (*_Tilde.txt)", new Variant("*_Tilde.txt"));
          argDest = FileOpen.ahtCommonFileOpen(this, new Variant(false), strFilter, argDest, new Variant(3), "txt", fileName, new Variant().toString(), new Variant().toInt(), new Variant().toBoolean());

          if (argDest.isEmpty()) {
            JOptionPane.showMessageDialog(Screen.getActiveControl(), "A valid filename is required.");
            return;
          }

          argConditions = "WHERE Clause IN (" + rst.getField("ClauseList").getValue() + ") AND CommentStatus = \"X\" ";
          cSendTilde(argDest, argSubj, argConditions, ForceXtoD);
        }
        rst.moveNext();
      }
      rst.close();
      JOptionPane.showMessageDialog(Screen.getActiveControl(), "All Tilde reports complete");
    } catch (Exception ex) {
      Err.set(ex, "snCreateTildeFiles_Click");
    }
  }

  /**
   * Logs the close and hides the form returned by CommentTool2.getfOutput(). If that fails, the
   * error text is shown in a dialog and then cleared, and a failure while showing it is ignored.
   */
  private void exitfOutput_Click() {

    try {
      FileOpen.AppToLog("Closing fOutput form");
      CommentTool2.getfOutput().hideForm();

    } catch (Exception ex) {
      Err.set(ex);
      try {
        JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getDescription());
        Err.clear();
      } catch (Exception e) {
      }
    }

  }

  /**
   * Runs the NEW-comments round for editors in a fixed order: first the tilde files for X-status
   * rows, then the X-to-D change. The export selects CommentStatus X, so doing the status change
   * first would leave nothing to export. snSetStatus_Click asks its own question, so a full run
   * needs three confirmations.
   */
  private void cmdNewToEditors_Click() {
    try {
      if (VbDialog.MsgBox("Ready to make tilde files?", 1, "cmdNewToEditors_Click") != 1) {
        return;
      }
      snCreateTildeFiles_Click();
      if (VbDialog.MsgBox("Ready to set status codes  X-->D?", 1, "cmdNewToEditors_Click") != 1) {
        return;
      }
      snSetStatus_Click();
    } catch (Exception ex) {
      Err.set(ex, "cmdNewToEditors_Click");
    }
  }

  /**
   * The name is Tilde_ plus the project file name with spaces turned to underscores and .txt and
   * .csv removed, plus .txt. For example, my file.csv becomes Tilde_my_file.txt.
   */
  private void cmdSingleOutputAllTilde_Click() {
    try {
      Variant argDest = new Variant();
      argDest.set("Tilde_" + Common_utilities.cReplaceAll(Common_utilities.cReplaceAll(Common_utilities.cReplaceAll(new Variant(Common_utilities.cGetProjectFileName()),
              " ", "_"), ".txt", ""), ".csv", "") + ".txt");

      scCreateTildeFiles(argDest);
    } catch (Exception ex) {
      Err.set(ex, "cmdSingleOutputAllTilde_Click");
    }
  }

  /**
   * Asks for confirmation and then rewrites every X status in Main to D with the current dispatch
   * date. Any MsgBox result other than 1 leaves Main unchanged.
   */
  private void snSetStatus_Click() {
    try {
      if (VbDialog.MsgBox("This operation will modify your Main database. It will change all status codes from X-->D.", 1, "snSetStatus_Click()") != 1) {
        return;
      }
      cSetStatusXD();
    } catch (Exception ex) {
      Err.set(ex, "snSetStatus_Click");
    }
  }

  /**
   * The name is From_ plus the current editor with spaces turned to underscores and .csv removed,
   * plus _Tilde.txt. For example, Editor B gives From_Editor_B_Tilde.txt, and the export covers
   * every Main row.
   */
  private void cmdClauseOutputAllTilde_Click() {
    try {
      Variant argDest = new Variant();
      argDest.set("From_" + Common_utilities.cReplaceAll(Common_utilities.cReplaceAll(Common_utilities.cGetEditor(),
              " ", "_"), ".csv", "") + "_Tilde.txt");

      scCreateTildeFiles(argDest);
    } catch (Exception ex) {
      Err.set(ex, "cmdClauseOutputAllTilde_Click");
    }
  }

  /**
   * The name is MyProject_ plus the project file name with spaces turned to underscores and .csv
   * removed, plus .csv. For example, p 1.csv gives MyProject_p_1.csv.
   */
  private void cmdChiefOutputAllCSV_Click() {
    try {
      Variant argDest = new Variant();
      argDest.set("MyProject_" + Common_utilities.cReplaceAll(Common_utilities.cReplaceAll(new Variant(Common_utilities.cGetProjectFileName()),
              " ", "_"), ".csv", "") + ".csv");

      seCreateMyProjectCSVFile(argDest);
    } catch (Exception ex) {
      Err.set(ex, "cmdChiefOutputAllCSV_Click");
    }
  }

  /**
   * Routes a click to its handler by comparing the event source with each button by identity. A
   * new button needs both a branch here and a registration in enableEvents, and an event from any
   * other source is ignored.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == cmdAllToEditors) cmdAllToEditors_Click();
    else if (e.getSource() == cmdSingleOutputAllCSV) cmdSingleOutputAllCSV_Click();
    else if (e.getSource() == snCreateTildeFiles) snCreateTildeFiles_Click();
    else if (e.getSource() == exitfOutput) exitfOutput_Click();
    else if (e.getSource() == cmdNewToEditors) cmdNewToEditors_Click();
    else if (e.getSource() == cmdSingleOutputAllTilde) cmdSingleOutputAllTilde_Click();
    else if (e.getSource() == snSetStatus) snSetStatus_Click();
    else if (e.getSource() == cmdClauseOutputAllTilde) cmdClauseOutputAllTilde_Click();
    else if (e.getSource() == cmdChiefOutputAllCSV) cmdChiefOutputAllCSV_Click();
    else if (e.getSource() == cmdSendEmail) cmdSendEmail_Click();
    else if (e.getSource() == cmdRequestChange) cmdRequestChange_Click();
    else if (e.getSource() == scSummaryReports) scSummaryReports_Click();
    else if (e.getSource() == seGeneralReports) seGeneralReports_Click();
    else if (e.getSource() == seSummaryReports) seSummaryReports_Click();
    else if (e.getSource() == snGeneralReports) snGeneralReports_Click();
    else if (e.getSource() == snSummaryReports) snSummaryReports_Click();
    else if (e.getSource() == snSendConfirms) snSendConfirms_Click();
  }

  /**
   * Registers this form as the action listener of the seventeen buttons handled in actionPerformed.
   * Swing keeps one entry per registration, so calling this twice would run each handler twice per
   * click; initialize's initialized flag prevents that.
   */
  public void enableEvents() {
    cmdAllToEditors.addActionListener(this);
    cmdSingleOutputAllCSV.addActionListener(this);
    snCreateTildeFiles.addActionListener(this);
    exitfOutput.addActionListener(this);
    cmdNewToEditors.addActionListener(this);
    cmdSingleOutputAllTilde.addActionListener(this);
    snSetStatus.addActionListener(this);
    cmdClauseOutputAllTilde.addActionListener(this);
    cmdChiefOutputAllCSV.addActionListener(this);
    cmdSendEmail.addActionListener(this);
    cmdRequestChange.addActionListener(this);
    scSummaryReports.addActionListener(this);
    seGeneralReports.addActionListener(this);
    seSummaryReports.addActionListener(this);
    snGeneralReports.addActionListener(this);
    snSummaryReports.addActionListener(this);
    snSendConfirms.addActionListener(this);
  }
}
