/*
 * Shows and edits one row at a time of the ClauseList table through the hidden ClauseListData data
 * control. Editor, Email, Owner, Chief and ClauseList are each bound to it by a data field that
 * matches a column name, and the six command buttons move, add and delete records. initialize builds
 * the layout once, then calls enableEvents, which registers the form as the listener for every
 * button. actionPerformed sends each click to its handler by comparing the event source.
 * SetRecordSource reconnects when the connection has dropped and swaps in a new recordset, and
 * handlers report failures to Err.set tagged with their own name.
 */
import diamondedge.ado.Connection;
import diamondedge.util.Err;
import diamondedge.vb.CheckBox;
import diamondedge.vb.CommandButton;
import diamondedge.vb.Data;
import diamondedge.vb.JForm;
import diamondedge.vb.MultiLineTextBox;
import diamondedge.vb.Screen;
import diamondedge.vb.TextBox;
import diamondedge.vb.VbDialog;
import diamondedge.vb.VbLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

public class ctlfClauseList extends JForm implements ActionListener {
    /**
     * Data control shared by every bound field and every navigation handler; the record it points
     * at is what the bound controls show.
     */
    public Data ClauseListData = new Data();
    public TextBox EditorName = new TextBox();
    public CommandButton cmdPrevious = new CommandButton();
    public TextBox ChiefEditorName = new TextBox();
    public CheckBox Chief = new CheckBox();
    public VbLabel Email_Label = new VbLabel();
    public VbLabel ClauseList_Label = new VbLabel();
    /**
     * Bound to the ClauseList column; cmdDelete_Click reads its text to decide whether the delete
     * prompt is allowed.
     */
    public MultiLineTextBox ClauseList = new MultiLineTextBox("", 0, 0);
    public VbLabel Label5 = new VbLabel();
    public CommandButton cmdAdd = new CommandButton();
    public TextBox Email = new TextBox();
    public CommandButton cmdDelete = new CommandButton();
    public VbLabel Label22 = new VbLabel();
    public CommandButton cmdNext = new CommandButton();
    public CommandButton cmdFirst = new CommandButton();
    public TextBox Editor = new TextBox();
    /**
     * Read-only display; the only text given to it here is the empty string set in initialize.
     */
    public TextBox NumberEditors = new TextBox();
    public VbLabel ChiefEditorNameLabel = new VbLabel();
    public CommandButton cmdLast = new CommandButton();
    public CheckBox Owner = new CheckBox();
    public VbLabel Editor_Label = new VbLabel();

    /**
     * Lays out the controls with absolute positions and binds them to ClauseListData, then wires
     * events; the initialized flag makes repeated calls return at once.
     */
    @Override
    public void initialize() {
        if (initialized) {
            return;
        }

        // Any exception thrown while building the controls is caught and passed to Err.set, so the
        // event wiring and super.initialize below still run after a failed step.
        try {
            // $Start Designer,7,18000
            setLayout(null);
            setName("ctlfClauseList");
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            setBackground(new Color(0xCCFF));
            setSize(600, 166);
            setFormSize(600, 166);
            Editor.setName("Editor");
            add(Editor);
            Editor.setVisible(true);
            Editor.setEnabled(true);
            Editor.setRequestFocusEnabled(true);
            Editor.setTabOrder(9);
            // Binding takes two steps, the column name and then the data control; the field shows
            // that column of whatever row ClauseListData is on.
            Editor.setDataField("Editor");
            Editor.setDataSource(ClauseListData);
            Editor.setEditable(true);
            Editor.setBackground(SystemColor.window);
            Editor.setForeground(SystemColor.windowText);
            Editor.setHorizontalAlignment(SwingConstants.LEFT);
            Editor.setLocation(8, 23);
            Editor.setSize(192, 19);
            Editor.setFont(new Font("SansSerif", Font.PLAIN, 10));
            Editor_Label.setName("Editor_Label");
            add(Editor_Label);
            Editor_Label.setVisible(true);
            Editor_Label.setText("Editors name");
            Editor_Label.setForeground(SystemColor.controlText);
            Editor_Label.setOutline3D(false);
            Editor_Label.setOutlined(false);
            Editor_Label.setOpaque(false);
            Editor_Label.setHorizontalAlignment(SwingConstants.LEFT);
            // Links the label to its field, as each caption label below does.
            Editor_Label.setLabelFor(Editor);
            Editor_Label.setLocation(8, 7);
            Editor_Label.setSize(192, 16);
            Editor_Label.setFont(new Font("SansSerif", Font.PLAIN, 10));
            Email.setName("Email");
            add(Email);
            Email.setVisible(true);
            Email.setEnabled(true);
            Email.setRequestFocusEnabled(true);
            Email.setTabOrder(10);
            Email.setDataField("Email");
            Email.setDataSource(ClauseListData);
            Email.setEditable(true);
            Email.setBackground(SystemColor.window);
            Email.setForeground(SystemColor.windowText);
            Email.setHorizontalAlignment(SwingConstants.LEFT);
            Email.setLocation(222, 23);
            Email.setSize(182, 19);
            Email.setFont(new Font("SansSerif", Font.PLAIN, 10));
            Email_Label.setName("Email_Label");
            add(Email_Label);
            Email_Label.setVisible(true);
            Email_Label.setText("Editors email address");
            Email_Label.setForeground(SystemColor.controlText);
            Email_Label.setOutline3D(false);
            Email_Label.setOutlined(false);
            Email_Label.setOpaque(false);
            Email_Label.setHorizontalAlignment(SwingConstants.LEFT);
            Email_Label.setLabelFor(Email);
            Email_Label.setLocation(222, 7);
            Email_Label.setSize(154, 16);
            Email_Label.setFont(new Font("SansSerif", Font.PLAIN, 10));
            Owner.setName("Owner");
            // The check box starts unchecked here and is then tied to the Owner column through
            // ClauseListData.
            Owner.setSelected(false);
            add(Owner);
            Owner.setVisible(true);
            Owner.setEnabled(true);
            Owner.setRequestFocusEnabled(true);
            Owner.setTabOrder(11);
            Owner.setDataField("Owner");
            Owner.setDataSource(ClauseListData);
            Owner.setText("Owner");
            Owner.setValue(false);
            Owner.setForeground(SystemColor.controlText);
            // Same background colour as the form, so the check box has no visible box of its own
            // colour.
            Owner.setBackground(new Color(0xCCFF));
            Owner.setAlignment(SwingConstants.LEFT);
            Owner.setLocation(428, 23);
            Owner.setSize(72, 19);
            Chief.setName("Chief");
            Chief.setSelected(false);
            add(Chief);
            Chief.setVisible(true);
            Chief.setEnabled(true);
            Chief.setRequestFocusEnabled(true);
            Chief.setTabOrder(12);
            Chief.setDataField("Chief");
            Chief.setDataSource(ClauseListData);
            Chief.setText("Chief");
            Chief.setValue(false);
            Chief.setForeground(SystemColor.controlText);
            Chief.setBackground(new Color(0xCCFF));
            Chief.setAlignment(SwingConstants.LEFT);
            Chief.setLocation(504, 23);
            Chief.setSize(58, 19);
            ClauseList.setName("ClauseList");
            add(ClauseList);
            ClauseList.setVisible(true);
            ClauseList.setEnabled(true);
            ClauseList.setRequestFocusEnabled(true);
            ClauseList.setTabOrder(13);
            ClauseList.setDataField("ClauseList");
            ClauseList.setDataSource(ClauseListData);
            ClauseList.setEditable(true);
            // ScrollBarPolicy 0 is passed straight to the control and is not decoded here.
            ClauseList.setScrollBarPolicy(0);
            ClauseList.setBackground(SystemColor.window);
            ClauseList.setForeground(SystemColor.windowText);
            ClauseList.setLocation(8, 64);
            ClauseList.setSize(551, 56);
            ClauseList.setFont(new Font("SansSerif", Font.PLAIN, 10));
            ClauseList_Label.setName("ClauseList_Label");
            add(ClauseList_Label);
            ClauseList_Label.setVisible(true);
            ClauseList_Label.setText("Editors Clause List");
            ClauseList_Label.setForeground(SystemColor.controlText);
            ClauseList_Label.setOutline3D(false);
            ClauseList_Label.setOutlined(false);
            ClauseList_Label.setOpaque(false);
            ClauseList_Label.setHorizontalAlignment(SwingConstants.LEFT);
            ClauseList_Label.setLabelFor(ClauseList);
            ClauseList_Label.setLocation(8, 48);
            ClauseList_Label.setSize(509, 16);
            ClauseList_Label.setFont(new Font("SansSerif", Font.PLAIN, 10));
            cmdFirst.setName("cmdFirst");
            add(cmdFirst);
            cmdFirst.setVisible(true);
            cmdFirst.setEnabled(true);
            cmdFirst.setRequestFocusEnabled(true);
            cmdFirst.setTabOrder(14);
            cmdFirst.setText("First");
            cmdFirst.setDefaultButton(false);
            // The six buttons share one row at y 128 and are spaced 91 pixels apart, 71 wide plus
            // a 20 pixel gap; for example First is at 19 and Last at 110.
            cmdFirst.setLocation(19, 128);
            cmdFirst.setSize(71, 22);
            cmdFirst.setFont(new Font("SansSerif", Font.PLAIN, 10));
            cmdLast.setName("cmdLast");
            add(cmdLast);
            cmdLast.setVisible(true);
            cmdLast.setEnabled(true);
            cmdLast.setRequestFocusEnabled(true);
            cmdLast.setTabOrder(15);
            cmdLast.setText("Last");
            cmdLast.setDefaultButton(false);
            cmdLast.setLocation(110, 128);
            cmdLast.setSize(71, 22);
            cmdLast.setFont(new Font("SansSerif", Font.PLAIN, 10));
            cmdNext.setName("cmdNext");
            add(cmdNext);
            cmdNext.setVisible(true);
            cmdNext.setEnabled(true);
            cmdNext.setRequestFocusEnabled(true);
            cmdNext.setTabOrder(16);
            cmdNext.setText("Next");
            cmdNext.setDefaultButton(false);
            cmdNext.setLocation(201, 128);
            cmdNext.setSize(71, 22);
            cmdNext.setFont(new Font("SansSerif", Font.PLAIN, 10));
            cmdPrevious.setName("cmdPrevious");
            add(cmdPrevious);
            cmdPrevious.setVisible(true);
            cmdPrevious.setEnabled(true);
            cmdPrevious.setRequestFocusEnabled(true);
            cmdPrevious.setTabOrder(17);
            cmdPrevious.setText("Previous");
            cmdPrevious.setDefaultButton(false);
            cmdPrevious.setLocation(292, 128);
            cmdPrevious.setSize(71, 22);
            cmdPrevious.setFont(new Font("SansSerif", Font.PLAIN, 10));
            cmdAdd.setName("cmdAdd");
            add(cmdAdd);
            cmdAdd.setVisible(true);
            cmdAdd.setEnabled(true);
            cmdAdd.setRequestFocusEnabled(true);
            cmdAdd.setTabOrder(18);
            cmdAdd.setText("Add");
            cmdAdd.setDefaultButton(false);
            cmdAdd.setLocation(383, 128);
            cmdAdd.setSize(71, 22);
            cmdAdd.setFont(new Font("SansSerif", Font.PLAIN, 10));
            cmdDelete.setName("cmdDelete");
            add(cmdDelete);
            cmdDelete.setVisible(true);
            cmdDelete.setEnabled(true);
            cmdDelete.setRequestFocusEnabled(true);
            cmdDelete.setTabOrder(19);
            cmdDelete.setText("Delete");
            cmdDelete.setDefaultButton(false);
            cmdDelete.setLocation(474, 128);
            cmdDelete.setSize(71, 22);
            cmdDelete.setFont(new Font("SansSerif", Font.PLAIN, 10));
            Label22.setName("Label22");
            add(Label22);
            Label22.setVisible(true);
            Label22.setText("Number of editors:");
            Label22.setForeground(Color.black);
            Label22.setOutline3D(false);
            Label22.setOutlined(false);
            Label22.setOpaque(false);
            // Label22 and NumberEditors use horizontal alignment 4 while the other captions use 2,
            // so this pair lines up differently.
            Label22.setHorizontalAlignment(SwingConstants.RIGHT);
            Label22.setLabelFor(NumberEditors);
            Label22.setLocation(450, 153);
            Label22.setSize(92, 16);
            Label22.setFont(new Font("SansSerif", Font.PLAIN, 10));
            NumberEditors.setName("NumberEditors");
            add(NumberEditors);
            NumberEditors.setVisible(true);
            NumberEditors.setEnabled(true);
            NumberEditors.setRequestFocusEnabled(true);
            NumberEditors.setTabOrder(22);
            // Not editable, with no border and the form's background colour, so the box reads as
            // plain text beside its label.
            NumberEditors.setEditable(false);
            NumberEditors.setBorder(null);
            NumberEditors.setBackground(new Color(0xCCFF));
            NumberEditors.setForeground(Color.black);
            NumberEditors.setHorizontalAlignment(SwingConstants.RIGHT);
            NumberEditors.setText("");
            NumberEditors.setLocation(550, 153);
            NumberEditors.setSize(23, 16);
            NumberEditors.setFont(new Font("SansSerif", Font.PLAIN, 10));
            ClauseListData.setName("ClauseListData");
            // The data control is added to the form like the visible controls, but
            // setVisible(false) below hides it, so the user moves through records only with the
            // form's own buttons.
            add(ClauseListData);
            ClauseListData.setCaption("ClauseListData");
            ClauseListData.setConnectionTimeout(15);
            ClauseListData.setCommandTimeout(30);
            ClauseListData.setCursorType(3);
            ClauseListData.setLockType(3);
            ClauseListData.setCommandType(1);
            ClauseListData.setMaxRecords(0);
            ClauseListData.setBOFAction(0);
            ClauseListData.setEOFAction(0);
            // Uses the shared database URL from CommentTool2 with the SQLite JDBC driver class;
            // SetRecordSource opens a connection with the same values if this one is lost.
            ClauseListData.setConnectionString(CommentTool2.dbURL, null, null, "org.sqlite.JDBC");
            ClauseListData.setEnabled(true);
            ClauseListData.setUserName("");
            ClauseListData.setPassword("");
            // Loads every column and row of ClauseList; Form_Update later reloads the same query.
            ClauseListData.setRecordSource("SELECT * FROM ClauseList");
            ClauseListData.showAddNewButton(true);
            ClauseListData.setVisible(false);
            ClauseListData.setLocation(0, 165);
            ClauseListData.setSize(180, 22);
            // Called after every control has its data source, so all the bindings are in place
            // when the data control is initialized.
            Data.initControls(ClauseListData);
            // $End Designer
        } catch (Exception ex) {
            // The tag names the form, so errors raised while it is built can be told apart from
            // those of the handlers.
            Err.set(ex, "ctlfClauseList");
        }

        // Listeners are attached only while the form is not unloaded.
        if (!unloaded) {
            enableEvents();
        }
        // The superclass runs before initialized is set to true.
        super.initialize();
        initialized = true;
    }

    /**
     * Reloads the whole ClauseList table through SetRecordSource, so the bound fields show fresh
     * data; the Cancel argument is not read.
     */
    public void Form_Update(int Cancel) {
        try {
            SetRecordSource("SELECT * FROM ClauseList");

        } catch (Exception ex) {
            Err.set(ex, "Form_Update");
        }
    }

    /**
     * The caller passes the SQL text in rs. If the current connection reports not connected, a new
     * one is opened from CommentTool2.dbURL with the SQLite driver before the query runs.
     */
    public void SetRecordSource(String rs) {
        try {
            if (!ClauseListData.getConnection().isConnected()) {
                ClauseListData.setConnection(Connection.openConnection(CommentTool2.dbURL, null, null,
                        "org.sqlite.JDBC"));
            }

            // The command type is set again before the query, so it matches the value given in
            // initialize even if it was changed in between.
            ClauseListData.setCommandType(1);
            // The new recordset replaces the old one on ClauseListData; the arguments 3 and 0 are
            // passed to openRecordset as they stand.
            ClauseListData.setRecordset(ClauseListData.getConnection().openRecordset(rs, 3, 0));
            // Redraws the data control after the recordset has been swapped.
            ClauseListData.repaint();
        } catch (Exception ex) {
            Err.set(ex, "SetRecordSource");
        }
    }

    /**
     * Steps back one record; if the move throws, the exception is dropped and nothing is passed to
     * Err.
     */
    private void cmdPrevious_Click() {
        try {
            ClauseListData.getRecordset().movePrevious();
        } catch (Exception ex) {
        }
    }

    /**
     * Starts a new record, inserted when it is left; a failure is passed to Err.set under the name
     * cmdAdd_Click.
     */
    private void cmdAdd_Click() {
        try {
            ClauseListData.getRecordset().addNew();

        } catch (Exception ex) {
            Err.set(ex, "cmdAdd_Click");
        }
    }

    /**
     * Gates the action on the current ClauseList text and asks the user first. The comparisons are
     * exact and case-sensitive: "ALL" or "CHECK" bring up the warning, while "all" or an empty
     * text go on to the prompt.
     */
    private void cmdDelete_Click() {
        try {

            // The && binds to the CHECK test only, so "ALL" matches through the first test alone
            // and "CHECK" passes because it is not empty; both end in the message box.
            if (ClauseList.getText().equals("ALL") || ClauseList.getText().equals("CHECK")
                    && !ClauseList.getText().isEmpty()) {
                // The warning is parented to the control that has focus at the moment of the
                // click.
                JOptionPane.showMessageDialog(Screen.getActiveControl(),
                        "You must not delete the ALL and CHECK entries");
            } else {

                // The prompt puts in the Editor field's text as it stands, so an empty field gives
                // "delete  from the project".
                int answer = VbDialog.MsgBox("Do you want to delete " + (Editor.getText()) + " from the project ?", 20,
                        "About to delete editor");
                // 6 is the "Yes" answer of the message box
                if (answer == 6) {

                    // On Yes the current row is deleted and the recordset moves to the next row;
                    // any other answer leaves the current record where it is.
                    ClauseListData.getRecordset().delete();
                    ClauseListData.getRecordset().moveNext();
                }
            }

        } catch (Exception ex) {
            // Errors from reading the text fields, the dialogs or the move all end here.
            Err.set(ex, "cmdDelete_Click");
        }
    }

    /**
     * Steps forward one record; as in cmdPrevious_Click, an exception from the move is dropped
     * without a call to Err.
     */
    private void cmdNext_Click() {
        try {
            ClauseListData.getRecordset().moveNext();
        } catch (Exception ex) {
        }
    }

    /**
     * Jumps to the first row; a failure, for example when there is no recordset, is passed to
     * Err.set.
     */
    private void cmdFirst_Click() {
        try {
            ClauseListData.getRecordset().moveFirst();

        } catch (Exception ex) {
            Err.set(ex, "cmdFirst_Click");
        }
    }

    /**
     * Jumps to the last row, with failures passed to Err.set the same way as in cmdFirst_Click.
     */
    private void cmdLast_Click() {
        try {
            ClauseListData.getRecordset().moveLast();

        } catch (Exception ex) {
            Err.set(ex, "cmdLast_Click");
        }
    }

    /**
     * Handles clicks from all six buttons that enableEvents registered. The source is compared by
     * reference against each button field, and an event from any other source falls through
     * without doing anything.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == cmdPrevious) {
            cmdPrevious_Click();
        } else if (e.getSource() == cmdAdd) {
            cmdAdd_Click();
        } else if (e.getSource() == cmdDelete) {
            cmdDelete_Click();
        } else if (e.getSource() == cmdNext) {
            cmdNext_Click();
        } else if (e.getSource() == cmdFirst) {
            cmdFirst_Click();
        } else if (e.getSource() == cmdLast) {
            cmdLast_Click();
        }
    }

    /**
     * Registers this form once on each of the six command buttons. initialize calls it only while
     * the form is not unloaded, and its initialized guard keeps it from being called a second time
     * from there.
     */
    public void enableEvents() {
        cmdPrevious.addActionListener(this);
        cmdAdd.addActionListener(this);
        cmdDelete.addActionListener(this);
        cmdNext.addActionListener(this);
        cmdFirst.addActionListener(this);
        cmdLast.addActionListener(this);
    }
}
