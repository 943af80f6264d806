/*
 * Lets the user choose a clause filter, a comment-type filter, a sort order and extra criteria,
 * then builds reports from the Main table of the database reached through CommentTool2. initialize
 * lays out the controls, connects the buttons to actionPerformed and fills both combo boxes from
 * the ClauseList and TypeList tables. Each button handler does one of four things: writes a text
 * file through cASCIIReport, opens a named report through cSummaryReport or DoCmd.OpenReport,
 * recounts per-clause figures into ClauseList, or opens another form. The sort order is passed on
 * through the shared static Common_utilities.Sort1, and selections are read back through
 * CommentTool2.getfFinalReports().
 */
import diamondedge.ado.Connection;
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.util.FileSystem;
import diamondedge.util.Obj;
import diamondedge.util.Strings;
import diamondedge.util.Variant;
import diamondedge.vb.CommandButton;
import diamondedge.vb.Data;
import diamondedge.vb.JForm;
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

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * The form is its own ActionListener, so every button goes through actionPerformed to a private
 * *_Click handler. Each handler catches exceptions itself and records them with Err instead of
 * throwing them on.
 */
public class fFinalReports
    extends JForm
    implements ActionListener
{
    /**
     * Holds the single blank entry that initClauseListItems puts first in ClauseList. A selected
     * empty string therefore means no clause was chosen: cASCIIReport refuses in that case, while
     * cSummaryReport falls back to index 2.
     */
    public String[] ClauseListItems =
    {
        ""};
    /**
     * The blank first entry of TypeList, handled the same way as the clause list's blank entry.
     */
    public String[] TypeListItems =
    {
        ""};
    /**
     * Every entry after the blank one is ALL, CHECK, or text pasted unchanged inside Clause IN (
     * ... ). Any entry that is not ALL or CHECK must therefore be a comma-separated list that is
     * valid SQL there.
     */
    public JComboBox ClauseList = new JComboBox(ClauseListItems);
    public JComboBox TypeList = new JComboBox(TypeListItems);
    /**
     * Hidden data control bound to SELECT * FROM ClauseList. The combo boxes are filled by
     * separate queries on CommentTool2.dbCon, not from this control.
     */
    public Data dataClauseList = new Data();
    /**
     * Hidden data control for TypeList. SetRecordSource replaces its recordset and reopens its
     * connection first if that connection has closed.
     */
    public Data dataTypeList = new Data();
    public CommandButton FilterHelp = new CommandButton();
    public TextBox AdditionalCriteria = new TextBox();
    public OptionButton Option162 = new OptionButton();
    /**
     * A titled group of four exclusive buttons carrying option values 1 to 4. cASCIIReport and
     * cmdFancyCommitteeReport each turn the group's option value into an ORDER BY column list.
     */
    public TitledPanel Option_OrderBy = new TitledPanel();
    public OptionButton Option164 = new OptionButton();
    public CommandButton cmd_StatusReport = new CommandButton();
    public CommandButton cmdEditorsASCIIReport = new CommandButton();
    public OptionButton Option166 = new OptionButton();
    public OptionButton Option168 = new OptionButton();
    public VbLabel Label22 = new VbLabel();
    public VbLabel Label23 = new VbLabel();
    public VbLabel Label35 = new VbLabel();
    public VbLabel Label24 = new VbLabel();
    public VbLabel Label184 = new VbLabel();
    public CommandButton statReport = new CommandButton();
    public CommandButton cmd_tildereport = new CommandButton();
    public CommandButton cmdSummaryReport = new CommandButton();
    public VbLabel ClauseListLabel = new VbLabel();
    public CommandButton exitfReport = new CommandButton();
    public VbLabel Label16 = new VbLabel();
    public CommandButton cmdFancyCommitteeReport = new CommandButton();
    public CommandButton cmdWEBasciiReport = new CommandButton();

    public VbLabel Label28 = new VbLabel();
    public CommandButton cmd_SignatureReport = new CommandButton();


    /**
     * Builds the form only once: the initialized flag makes every later call return at once.
     */
    public void initialize()
    {
        if (initialized)
        {
            return;
        }
        try
        {
            // With a null layout nothing is positioned automatically, so every control below gets
            // an explicit pixel location and size.
            setLayout(null);
            setName("fFinalReports");
            setTitle("Final Reports");
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            setFormLocation(65, 84);
            setSize(720,400);
            setFormSize(700,400);
            setBackground(new java.awt.Color(13408767));
            ClauseListLabel.setName("ClauseListLabel");
            add(ClauseListLabel);
            ClauseListLabel.setVisible(true);
            ClauseListLabel.setText("<html>Please select from the Clause List</html>");
            ClauseListLabel.setForeground(java.awt.Color.black);
            ClauseListLabel.setOutline3D(false);
            ClauseListLabel.setOutlined(false);
            ClauseListLabel.setOpaque(false);
            ClauseListLabel.setHorizontalAlignment(SwingConstants.LEFT);
            ClauseListLabel.setLocation(10, 5);
            ClauseListLabel.setSize(204, 20);
            ClauseListLabel.setFont(new Font("SansSerif", Font.PLAIN, 10));
            ClauseList.setName("ClauseList");
            add(ClauseList);
            ClauseList.setVisible(true);
            ClauseList.setEnabled(true);
            ClauseList.setRequestFocusEnabled(true);
            ClauseList.setForeground(java.awt.Color.black);
            ClauseList.setLocation(8, 25);
            ClauseList.setSize(685, 20);
            ClauseList.setFont(new Font("SansSerif", Font.PLAIN, 10));
            Label16.setName("Label16");
            add(Label16);
            Label16.setVisible(true);
            Label16.setText("<html>Please select from Comment Type list:</html>");
            Label16.setForeground(java.awt.Color.black);
            Label16.setOutline3D(false);
            Label16.setOutlined(false);
            Label16.setOpaque(false);
            Label16.setHorizontalAlignment(SwingConstants.LEFT);
            Label16.setLocation(10, 50);
            Label16.setSize(208, 15);
            Label16.setFont(new Font("SansSerif", Font.PLAIN, 10));
            TypeList.setName("TypeList");
            add(TypeList);
            TypeList.setVisible(true);
            TypeList.setEnabled(true);
            TypeList.setRequestFocusEnabled(true);
            TypeList.setForeground(java.awt.Color.black);
            TypeList.setLocation(8, 70);
            TypeList.setSize(685, 20);
            TypeList.setFont(new Font("SansSerif", Font.PLAIN, 10));
            Option_OrderBy.setName("Option_OrderBy");
            add(Option_OrderBy);
            Option_OrderBy.setVisible(true);
            Option_OrderBy.setEnabled(true);
            Option_OrderBy.setBordered(true);
            // The group starts at value 2, which matches Option164 below, the preselected button.
            // The default order is therefore clause, subclause, page, line.
            Option_OrderBy.setOptionValue(Obj.toInt("2"));
            Option_OrderBy.setTitle("Sort records by:");
            Option_OrderBy.setForeground(java.awt.Color.black);
            Option_OrderBy.setBackground(new java.awt.Color(13408767));
            Option_OrderBy.setLocation(10, 110);
            Option_OrderBy.setSize(260, 106);
            Option162.setName("Option162");
            // The button is added to the panel's exclusive group, not to the form. Its small
            // offset (5, 20) puts it inside the 260 by 106 panel.
            Option_OrderBy.addExclusiveButton(Option162);
            Option162.setVisible(true);
            Option162.setEnabled(true);
            Option162.setText("CommentID");
            Option162.setForeground(java.awt.Color.black);
            Option162.setBackground(new java.awt.Color(13408767));
            // These option values 1 to 4 are the codes tested by the sort-order if-chains in
            // cASCIIReport and cmdFancyCommitteeReport. Changing a value here means changing both
            // chains.
            Option162.setOptionValue(1);
            Option162.setAlignment(SwingConstants.LEFT);
            Option162.setLocation(5, 20);
            Option162.setSize(250, 16);
            Option164.setName("Option164");
            Option_OrderBy.addExclusiveButton(Option164);
            Option164.setVisible(true);
            Option164.setEnabled(true);
            Option164.setSelected(true);
            Option164.setText("Clause, subclause, page, line");
            Option164.setForeground(java.awt.Color.black);
            Option164.setBackground(new java.awt.Color(13408767));
            Option164.setOptionValue(2);
            Option164.setAlignment(SwingConstants.LEFT);
            Option164.setLocation(5, 40);
            Option164.setSize(250, 16);
            Option166.setName("Option166");
            Option_OrderBy.addExclusiveButton(Option166);
            Option166.setVisible(true);
            Option166.setEnabled(true);
            Option166.setText("Page, line");
            Option166.setForeground(java.awt.Color.black);
            Option166.setBackground(new java.awt.Color(13408767));
            Option166.setOptionValue(3);
            Option166.setAlignment(SwingConstants.LEFT);
            Option166.setLocation(5, 60);
            Option166.setSize(250, 16);
            Option168.setName("Option168");
            Option_OrderBy.addExclusiveButton(Option168);
            Option168.setVisible(true);
            Option168.setEnabled(true);
            Option168.setText("Topic (desc)");
            Option168.setForeground(java.awt.Color.black);
            Option168.setBackground(new java.awt.Color(13408767));
            Option168.setOptionValue(4);
            Option168.setAlignment(SwingConstants.LEFT);
            Option168.setLocation(5, 80);
            Option168.setSize(250, 16);

            Label184.setName("Label184");
            add(Label184);
            Label184.setVisible(true);
            Label184.setText("<html>Additional filter criteria:</html>");
            Label184.setForeground(java.awt.Color.black);
            Label184.setOutline3D(false);
            Label184.setOutlined(false);
            Label184.setOpaque(false);
            Label184.setHorizontalAlignment(SwingConstants.LEFT);
            Label184.setLabelFor(AdditionalCriteria);
            Label184.setLocation(280, 110);
            Label184.setSize(120, 16);
            Label184.setFont(new Font("SansSerif", Font.PLAIN, 10));
            AdditionalCriteria.setName("AdditionalCriteria");
            add(AdditionalCriteria);
            AdditionalCriteria.setVisible(true);
            AdditionalCriteria.setEnabled(true);
            AdditionalCriteria.setRequestFocusEnabled(true);
            AdditionalCriteria.setTabOrder(37);
            AdditionalCriteria.setEditable(true);
            AdditionalCriteria.setForeground(java.awt.Color.black);
            AdditionalCriteria.setHorizontalAlignment(SwingConstants.LEFT);
            AdditionalCriteria.setText("");
            AdditionalCriteria.setLocation(280, 128);
            AdditionalCriteria.setSize(340, 20);
            AdditionalCriteria.setFont(new Font("SansSerif", Font.PLAIN, 10));
            FilterHelp.setName("FilterHelp");
            add(FilterHelp);
            FilterHelp.setVisible(true);
            FilterHelp.setEnabled(true);
            FilterHelp.setRequestFocusEnabled(true);
            FilterHelp.setTabOrder(11);
            FilterHelp.setText("<html>Filter Help</html>");
            FilterHelp.setDefaultButton(false);
            FilterHelp.setLocation(630, 128);
            FilterHelp.setSize(62, 22);
            FilterHelp.setFont(new Font("SansSerif", Font.PLAIN, 10));
            // Seven report buttons sit in one row at y 244, each 95 wide and starting at x 8, 106,
            // 204, 302, 401, 499 and 597. The tilde button sits below the last one at (597, 304).
            cmdFancyCommitteeReport.setName("cmdFancyCommitteeReport");
            add(cmdFancyCommitteeReport);
            cmdFancyCommitteeReport.setVisible(true);
            cmdFancyCommitteeReport.setEnabled(true);
            cmdFancyCommitteeReport.setRequestFocusEnabled(true);
            cmdFancyCommitteeReport.setTabOrder(1);
            cmdFancyCommitteeReport.setText("<html>Fancy Committee Report</html>");
            cmdFancyCommitteeReport.setDefaultButton(false);
            cmdFancyCommitteeReport.setLocation(8, 244);
            cmdFancyCommitteeReport.setSize(95, 52);
            cmdFancyCommitteeReport.setFont(new Font("SansSerif", Font.PLAIN, 10));
            cmdSummaryReport.setName("cmdSummaryReport");
            add(cmdSummaryReport);
            cmdSummaryReport.setVisible(true);
            cmdSummaryReport.setEnabled(true);
            cmdSummaryReport.setRequestFocusEnabled(true);
            cmdSummaryReport.setTabOrder(5);
            cmdSummaryReport.setText("<html>Fancy Summary Report</html>");
            cmdSummaryReport.setDefaultButton(false);
            cmdSummaryReport.setLocation(106, 244);
            cmdSummaryReport.setSize(95, 52);
            cmdSummaryReport.setFont(new Font("SansSerif", Font.PLAIN, 10));

            cmdWEBasciiReport.setName("cmdWEBasciiReport");
            add(cmdWEBasciiReport);
            cmdWEBasciiReport.setVisible(true);
            cmdWEBasciiReport.setEnabled(true);
            cmdWEBasciiReport.setRequestFocusEnabled(true);
            cmdWEBasciiReport.setTabOrder(2);
            cmdWEBasciiReport.setText("<html>ASCII report  w/o status codes</html>");
            cmdWEBasciiReport.setDefaultButton(false);
            cmdWEBasciiReport.setLocation(204, 244);
            cmdWEBasciiReport.setSize(95, 52);
            cmdWEBasciiReport.setFont(new Font("SansSerif", Font.PLAIN, 10));

            cmdEditorsASCIIReport.setName("cmdEditorsASCIIReport");
            add(cmdEditorsASCIIReport);
            cmdEditorsASCIIReport.setVisible(true);
            cmdEditorsASCIIReport.setEnabled(true);
            cmdEditorsASCIIReport.setRequestFocusEnabled(true);
            cmdEditorsASCIIReport.setTabOrder(4);
            cmdEditorsASCIIReport.setText("<html>ASCII report  w/ status codes</html>");
            cmdEditorsASCIIReport.setDefaultButton(false);
            cmdEditorsASCIIReport.setLocation(302, 244);
            cmdEditorsASCIIReport.setSize(95, 52);
            cmdEditorsASCIIReport.setFont(new Font("SansSerif", Font.PLAIN, 10));
            cmd_StatusReport.setName("cmd_StatusReport");
            add(cmd_StatusReport);
            cmd_StatusReport.setVisible(true);
            cmd_StatusReport.setEnabled(true);
            cmd_StatusReport.setRequestFocusEnabled(true);
            cmd_StatusReport.setTabOrder(6);
            cmd_StatusReport.setText("<html>Status Report</html>");
            cmd_StatusReport.setDefaultButton(false);
            cmd_StatusReport.setLocation(401, 244);
            cmd_StatusReport.setSize(95, 52);
            cmd_StatusReport.setFont(new Font("SansSerif", Font.PLAIN, 10));
            statReport.setName("statReport");
            add(statReport);
            statReport.setTabOrder(7);
            statReport.setText("<html>Statistics by comment</html>");
            statReport.setLocation(499, 244);
            statReport.setSize(95, 52);
            statReport.setFont(new Font("SansSerif", Font.PLAIN, 10));

            cmd_SignatureReport.setName("cmd_SignatureReport");
            add(cmd_SignatureReport);
            cmd_SignatureReport.setVisible(true);
            cmd_SignatureReport.setEnabled(true);
            cmd_SignatureReport.setRequestFocusEnabled(true);
            cmd_SignatureReport.setTabOrder(8);
            cmd_SignatureReport.setText("<html>Signature Report</html>");
            cmd_SignatureReport.setDefaultButton(false);
            cmd_SignatureReport.setLocation(597, 244);
            cmd_SignatureReport.setSize(95, 52);
            cmd_SignatureReport.setFont(new Font("SansSerif", Font.PLAIN, 10));
            cmd_tildereport.setName("cmd_tildereport");
            add(cmd_tildereport);
            cmd_tildereport.setText("<html>Tilde ASCII report</html>");
            cmd_tildereport.setLocation(597, 304);
            cmd_tildereport.setSize(95, 44);
            cmd_tildereport.setFont(new Font("SansSerif", Font.PLAIN, 10));

            Label22.setName("Label22");
            add(Label22);
            Label22.setVisible(true);
            Label22.setText("--------formatted reports----------");
            Label22.setForeground(java.awt.Color.black);
            Label22.setOutline3D(false);
            Label22.setOutlined(false);
            Label22.setOpaque(false);
            Label22.setHorizontalAlignment(SwingConstants.CENTER);
            Label22.setLocation(7, 304);
            Label22.setSize(192, 16);
            Label22.setFont(new Font("SansSerif", Font.PLAIN, 10));
            Label23.setName("Label23");
            add(Label23);
            Label23.setVisible(true);
            Label23.setText("<html>No status codes (restricted ASCII format)</html>");
            Label23.setForeground(java.awt.Color.black);
            Label23.setOutline3D(false);
            Label23.setOutlined(false);
            Label23.setOpaque(false);
            Label23.setHorizontalAlignment(SwingConstants.LEFT);
            Label23.setLocation(204, 308);
            Label23.setSize(100, 44);
            Label23.setFont(new Font("SansSerif", Font.PLAIN, 10));

            Label24.setName("Label24");
            add(Label24);
            Label24.setVisible(true);
            Label24.setText("<html>Includes status codes (general ASCII format)</html>");
            Label24.setForeground(java.awt.Color.black);
            Label24.setOutline3D(false);
            Label24.setOutlined(false);
            Label24.setOpaque(false);
            Label24.setHorizontalAlignment(SwingConstants.LEFT);
            Label24.setLocation(302, 308);
            Label24.setSize(100, 44);
            Label24.setFont(new Font("SansSerif", Font.PLAIN, 10));

            Label28.setName("Label28");
            add(Label28);
            Label28.setVisible(true);
            Label28.setText("<html>Status of comment resolution on a per editor basis</html>");
            Label28.setForeground(java.awt.Color.black);
            Label28.setOutline3D(false);
            Label28.setOutlined(false);
            Label28.setOpaque(false);
            Label28.setHorizontalAlignment(SwingConstants.LEFT);
            Label28.setLocation(401, 308);
            Label28.setSize(100, 44);
            Label28.setFont(new Font("SansSerif", Font.PLAIN, 10));

            exitfReport.setName("exitfReport");
            add(exitfReport);
            exitfReport.setVisible(true);
            exitfReport.setEnabled(true);
            exitfReport.setRequestFocusEnabled(true);
            exitfReport.setTabOrder(9);
            exitfReport.setText("<html>Return to Start menu</html>");
            exitfReport.setDefaultButton(false);
            exitfReport.setLocation(241, 365);
            exitfReport.setSize(220, 23);
            exitfReport.setFont(new Font("SansSerif", Font.PLAIN, 10));
            // Both data controls are placed at y 516, below the form's 400-pixel height, and are
            // made invisible. They hold a connection and recordset and are not meant for display.
            dataClauseList.setName("dataClauseList");
            add(dataClauseList);
            dataClauseList.setCaption("dataClauseList");
            dataClauseList.setConnectionTimeout(15);
            dataClauseList.setCommandTimeout(30);
            dataClauseList.setCursorType(0);
            dataClauseList.setLockType(3);
            dataClauseList.setCommandType(1);
            dataClauseList.setMaxRecords(0);
            dataClauseList.setBOFAction(0);
            dataClauseList.setEOFAction(0);
            // The connection uses the org.sqlite.JDBC driver on CommentTool2.dbURL.
            // SetRecordSource reconnects with the same URL and driver.
            dataClauseList.setConnectionString(CommentTool2.dbURL, null, null, "org.sqlite.JDBC");
            dataClauseList.setEnabled(true);
            dataClauseList.setUserName("");
            dataClauseList.setPassword("");
            dataClauseList.setRecordSource("SELECT * FROM ClauseList");
            dataClauseList.showAddNewButton(true);
            dataClauseList.setVisible(false);
            dataClauseList.setLocation(200, 516);
            dataClauseList.setSize(180, 22);
            diamondedge.vb.Data.initControls(dataClauseList);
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
            dataTypeList.setLocation(200, 516);
            dataTypeList.setSize(190, 22);
            diamondedge.vb.Data.initControls(dataTypeList);
        }
        catch (Exception ex)
        {
            // A failure while building controls is recorded under the form's name, and
            // initialization carries on with whatever was built.
            Err.set(ex, "fFinalReports");
        }
        // Listeners are attached only if the form has not been unloaded. Because addActionListener
        // also adds duplicates, enableEvents must run once per instance, which the initialized
        // guard ensures.
        if (!unloaded)
        {
            enableEvents();
        }
        super.initialize();
        initialized = true;
        // The combos are filled last and read through CommentTool2.dbCon. If that query fails, Err
        // records it and each combo keeps just its blank entry, because that entry is added before
        // the query runs.
        initClauseListItems(ClauseList);
        initTypeListItems(TypeList);
    }


    /**
     * Reloads both combo boxes so changes to the ClauseList or TypeList tables appear. Refilling
     * also resets each combo to its blank first entry, so the earlier selections are lost. It then
     * shows or hides the clause picker according to Common_utilities.cSingleEditorNoCheck(); the
     * Cancel argument is not used.
     */
    public void Form_Update(int Cancel)
    {
        try
        {
            initClauseListItems(ClauseList);
            initTypeListItems(TypeList);

            // Focus goes to the type list, which stays visible in both modes handled below.
            CommentTool2.getfFinalReports().TypeList.requestFocus();

            // In single-editor mode the clause picker is hidden. cSummaryReport then forces the
            // clause selection to index 2 itself.
            if (Common_utilities.cSingleEditorNoCheck())
            {
                CommentTool2.getfFinalReports().ClauseList.setVisible(false);
                CommentTool2.getfFinalReports().ClauseListLabel.setVisible(false);
            }

            else
            {
                CommentTool2.getfFinalReports().ClauseList.setVisible(true);
                CommentTool2.getfFinalReports().ClauseListLabel.setVisible(true);
            }

            // Points the hidden TypeList data control at a fresh recordset of the whole table.
            SetRecordSource("SELECT * FROM TypeList");
        }
        catch (Exception ex)
        {
            Err.set(ex, "Form_Update");
        }
    }
    /**
     * Opens rs as a new recordset on dataTypeList's connection and installs it, then repaints. If
     * the connection is no longer open, it first reconnects with the same URL and driver that
     * initialize uses. A failure, including a bad query, is recorded by Err and leaves the
     * previous recordset in place.
     */
    public void SetRecordSource(String rs)
    {
        try
        {
            if (!dataTypeList.getConnection().isConnected())
            {
                dataTypeList.setConnection(Connection.openConnection(CommentTool2.dbURL, null, null, "org.sqlite.JDBC"));
            }
            dataTypeList.setCommandType(1);
            dataTypeList.setRecordset(dataTypeList.getConnection().openRecordset(rs, 3, 0));
            dataTypeList.repaint();
        }
        catch (Exception ex)
        {
            Err.set(ex, "SetRecordSource");
        }
    }
    private void initTypeListItems(JComboBox tl)
    {
        try
        {
            Recordset rtl = null;
            tl.removeAllItems();
            tl.addItem(TypeListItems[0]);
            // A fresh query runs on every call, so the list matches the table's current contents.
            // The recordset is closed after the loop.
            rtl = CommentTool2.dbCon.openRecordset("SELECT * FROM TypeList", 1, 0);
            while (!rtl.isEOF())
            {
                // Rows with an empty condition are skipped, so no loaded item can look like the
                // blank no-choice entry.
                if (!rtl.getField("TypeList").getValue().toString().equals(""))
                {
                    // Each entry is the filter condition followed by its description as an SQL comment
                    tl.addItem(rtl.getField("TypeList").getValue().toString() + "    /*"
                        + rtl.getField("Comment").getValue().toString() + " */");
                }
                rtl.moveNext();
            }

            rtl.close();
        }
        catch (Exception ex)
        {
            Err.set(ex, "initTypeListItems");
        }
    }
    /**
     * Same rebuild as initTypeListItems, except each non-empty ClauseList value is added
     * unchanged. These values are compared with ALL and CHECK and inserted as they are into Clause
     * IN (...).
     */
    private void initClauseListItems(JComboBox cl)
    {
        try
        {
            Recordset rcl = null;
            cl.removeAllItems();
            cl.addItem(ClauseListItems[0]);
            rcl = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList", 1, 0);
            while (!rcl.isEOF())
            {
                if (!rcl.getField("ClauseList").getValue().toString().equals(""))
                {
                    cl.addItem(rcl.getField("ClauseList").getValue().toString());
                }
                rcl.moveNext();
            }
            rcl.close();
        }
        catch (Exception ex)
        {
            Err.set(ex, "initClauseListItems");
        }
    }

    /**
     * Counts the Main rows that match argConditions, narrowed by the clause value in rstClause's
     * current row. argConditions must start with WHERE, because the clause restriction is appended
     * with AND. It returns 0 when the count query gives no row, and also after any exception,
     * which Err records first.
     */
    private int cMeasure(Connection db, Recordset rstClause, String argConditions)
    {
        int cMeasure = 0;
        try
        {
            String Conditions = "";
            Recordset rst = null;

            Variant ClauseList = rstClause.getField("ClauseList").getValue();
            // ALL adds no clause restriction, so the count uses argConditions alone.
            if (ClauseList.toString().equals("ALL"))
            {
                Conditions = argConditions;
            }
            else if (ClauseList.toString().equals("CHECK"))
            {
                // CHECK counts rows whose Clause is outside the project clause list and which also
                // fail the subclause test that cSubClauseExpand builds from the project
                // subclauses.
                Conditions = argConditions + " AND Clause Not In("
                    + Common_utilities.cGetProjectClauses() + ")"
                    + " AND NOT " + Common_utilities.cSubClauseExpand(new Variant(Common_utilities.cGetProjectSubClauses()));
            }
            else
            {
                // Any other value is used as a clause list as it stands. For example, 5,6 with
                // WHERE ResponseStatus = "O" gives SELECT COUNT(*) AS rcount FROM Main WHERE
                // ResponseStatus = "O"  AND Clause IN (5,6).
                Conditions = argConditions + " AND Clause IN (" + ClauseList + ")";
            }
            rst = db.openRecordset("SELECT COUNT(*) AS rcount FROM Main " + Conditions, 3, 0);
            if (rst.isEOF())
            {
                FileOpen.MsgLog("cMeasure: error, could not count records");
                cMeasure = 0;
            }
            else
            {
                // The query's rcount alias carries the single count value, read here as an int.
                cMeasure = rst.getField("rcount").getValue().toInt();
                rst.close();
            }
        }
        catch (Exception ex)
        {
            Err.set(ex, "cMeasure");
        }

        return cMeasure;
    }

    /**
     * Starts the tilde-delimited export; the work is done in the Tilde branch of cASCIIReport.
     */
    private void cmd_tildereport_Click()
    {

        try
        {
            cASCIIReport("Tilde");
        }
        catch (Exception ex)
        {
            Err.set(ex, "cmd_tildereport_Click");
        }
    }
    /**
     * Writes the filtered, sorted rows of Main to a text file in the format named by stype:
     * Restricted, General or Tilde. Steps run in a fixed order: check both selections, set
     * Common_utilities.Sort1, pick a default file name, ask for the path, and confirm overwriting.
     * The old file is deleted right after that confirmation, before the CHECK branch and the
     * clause confirmation run. Each early exit logs a message with FileOpen.MsgLog. Exceptions are
     * logged with their description and cleared, never rethrown.
     */
    private void cASCIIReport(String stype)
    {
        Recordset rst = null;
        Recordset rstMainOutput = null;
        String fileName = "";
        // Passed to ahtCommonFileOpen, then replaced by the path that call returns.
        String argDest = "reports";
        String strFilter = "";
        int RetVal = 0;

        try
        {
            String query = "";
            String fields = "";
            String values = "";

            // An empty selection is the blank first entry. Unlike cSummaryReport, this method
            // refuses instead of defaulting to ALL.
            if (CommentTool2.getfFinalReports().ClauseList.getSelectedItem().toString().isEmpty())
            {
                FileOpen.MsgLog("Please select from the Clause List");
                return;
            }

            if (CommentTool2.getfFinalReports().TypeList.getSelectedItem().toString().isEmpty())
            {
                FileOpen.MsgLog("Please select from the Type List");
                return;
            }

            // Turns the option value into an ORDER BY list and any other value stops the report.
            // Sort1 is shared static state and keeps this value after the method returns.
            if (Option_OrderBy.getOptionValue() == 1)
            {
                Common_utilities.Sort1 = "CommentID";
            }
            else if (Option_OrderBy.getOptionValue() == 2)
            {
                Common_utilities.Sort1 = "Clause, Subclause, Page, Line";
            }
            else if (Option_OrderBy.getOptionValue() == 3)
            {
                Common_utilities.Sort1 = "Page, line";
            }
            else if (Option_OrderBy.getOptionValue() == 4)
            {
                Common_utilities.Sort1 = "Topic";
            }
            else
            {
                FileOpen.MsgLog("Program error: No Valid option in Option_OrderBy");
                return;
            }

            String order = Common_utilities.Sort1;

            // Only these three stype values are accepted here. The name picked is only the default
            // file name offered to the file dialog.
            if (stype.equals("Restricted"))
            {
                fileName = "WEBascii.txt";
            }
            else if (stype.equals("General"))
            {
                fileName = "EDITORSascii.txt";
            }
            else if (stype.equals("Tilde"))
            {
                fileName = "EDITORStilde.txt";
            }
            else
            {
                FileOpen.MsgLog("Error in module cASCIIReport. Invalid argument.");
                return;
            }

            // Builds the dialog's filter string offering *.txt files.
            strFilter = FileOpen.ahtAddFilterItem(strFilter, "TXT Files (*.txt)", new Variant("*.txt"));

            argDest = FileOpen.ahtCommonFileOpen(this, new Variant(false), strFilter, argDest, new Variant(3), "txt", fileName, new Variant().toString(), new Variant().toInt(), new Variant().toBoolean());

            fileName = argDest;

            // An empty returned path stops the report before anything is written.
            if (fileName.equals(""))
            {
                FileOpen.MsgLog("A valid filename is required. Use OK to accept default");
                return;
            }
            else // Test for existence and notify
            {
                // A non-empty result from pDataFile is treated as the file existing. MsgBox style
                // 1 offers OK and Cancel, and a result of 2 (Cancel) stops here. Otherwise the
                // existing file is deleted.
                if (!Common_utilities.pDataFile(fileName).equals(""))
                {
                    RetVal = VbDialog.MsgBox("Warning! Output file already exists. Do you wish to continue?", 1, "Output file error");
                    if (RetVal == 2)
                    {
                        return;
                    }
                    FileSystem.kill(fileName);
                }
            }

            // CHECK writes no text file: it opens the Committee Report for rows whose clause is
            // outside the project clauses and returns. Any existing file at the chosen path has
            // already been removed by this point.
            if (CommentTool2.getfFinalReports().ClauseList.getSelectedItem().toString().equals("CHECK"))
            {
                if (rst != null)
                {
                    rst.close();
                }
                FileOpen.MsgLog("Checking for records that don't match any known clause number");
                DoCmd.OpenReport(CommentTool2.dbCon, "Committee Report", "Main", "Clause NOT IN (" + Common_utilities.cGetProjectClauses() + ")");
                return;
            }
            else
            {
                if (CommentTool2.getfFinalReports().ClauseList.getSelectedItem().toString().equals("ALL"))
                {
                    rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Main WHERE " + CommentTool2.getfFinalReports().TypeList.getSelectedItem() + " AND " + Common_utilities.cGetAdditionalFilter().toString() + " ORDER BY " + order, 3, 0);

                }
                else
                {
                    // A specific clause list asks for confirmation first. Style 4 offers Yes and
                    // No, and any result other than 6 (Yes) stops here.
                    RetVal = VbDialog.MsgBox("Ready to print Clause(s) " + CommentTool2.getfFinalReports().ClauseList.getSelectedItem(), 4, "Committee Report By Clause");
                    if (RetVal != 6)
                    {
                        return;
                    }
                    rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Main WHERE Clause IN (" + CommentTool2.getfFinalReports().ClauseList.getSelectedItem() + ") AND " + CommentTool2.getfFinalReports().TypeList.getSelectedItem() + " AND " + Common_utilities.cGetAdditionalFilter().toString() + " ORDER BY " + order, 3, 0);
                }

                // Restricted and General each write one line per row to file number 1 and differ
                // only in the formatter used. An empty result still opens and closes the output
                // file, writing no lines.
                if (stype.equals("Restricted"))
                {
                    FileSystem.openOutput(fileName, 1);
                    while (!rst.isEOF())
                    {
                        FileSystem.out(1).print(Common_utilities.cConcatRestricted(rst));
                        FileSystem.out(1).println();
                        rst.moveNext();
                    }
                    FileSystem.close(1);
                }
                else if (stype.equals("General"))
                {
                    FileSystem.openOutput(fileName, 1);
                    while (!rst.isEOF())
                    {
                        FileSystem.out(1).print(Common_utilities.cConcatGeneral(rst, false));
                        FileSystem.out(1).println();
                        rst.moveNext();
                    }
                    FileSystem.close(1);
                }
                else if (stype.equals("Tilde"))
                {
                    // The tilde export stops with no export and no completion message when the
                    // query returns no rows.
                    if (rst.isEOF())
                    {
                        rst.close();
                        return;
                    }
                    // MainOutput is a staging table: it is emptied, refilled from the selected
                    // rows, then exported to the chosen file.
                    rstMainOutput = CommentTool2.dbCon.openRecordset("SELECT * FROM MainOutput", 1, 0);

                    // The column list comes from MainOutput's own Fields collection. The INSERT
                    // therefore names every column of that table, and the values later built from
                    // the same collection line up with it.
                    fields = DoCmd.getFields(rstMainOutput.getFields());
                    query = "INSERT OR REPLACE INTO MainOutput ( " + fields + " )";

                    // Clear the output table before refilling it
                    while (!rstMainOutput.isEOF())
                    {
                        // Rows are deleted through the recordset one at a time, moving forward
                        // after each delete until EOF.
                        rstMainOutput.delete();
                        rstMainOutput.moveNext();
                    }

                    while (!rst.isEOF())
                    {
                        // The current-row fields of rstMainOutput serve only to hold values.
                        // update() is never called on rstMainOutput; each row is written by the
                        // INSERT below. Because that INSERT lists every MainOutput column, a
                        // column added to the table must also be copied in this block.
                        rstMainOutput.getField("CommentID").setValue(rst.getField("CommentID").getValue());
                        rstMainOutput.getField("CommenterName").setValue(rst.getField("CommenterName").getValue());
                        rstMainOutput.getField("CommenterEmail").setValue(rst.getField("CommenterEmail").getValue());
                        rstMainOutput.getField("CommenterPhone").setValue(rst.getField("CommenterPhone").getValue());
                        rstMainOutput.getField("CommenterFax").setValue(rst.getField("CommenterFax").getValue());
                        rstMainOutput.getField("CommenterCo").setValue(rst.getField("CommenterCo").getValue());
                        rstMainOutput.getField("Clause").setValue(rst.getField("Clause").getValue());
                        rstMainOutput.getField("SubClause").setValue(rst.getField("SubClause").getValue());
                        rstMainOutput.getField("Page").setValue(rst.getField("Page").getValue());
                        rstMainOutput.getField("Line").setValue(rst.getField("Line").getValue());
                        rstMainOutput.getField("CommentType").setValue(rst.getField("CommentType").getValue());
                        // Comment, SuggestedRemedy and Response go through cUnScrub before export.
                        // All other columns are copied unchanged.
                        rstMainOutput.getField("Comment").setValue(Common_utilities.cUnScrub(rst.getField("Comment").getValue()));
                        rstMainOutput.getField("SuggestedRemedy").setValue(Common_utilities.cUnScrub(rst.getField("SuggestedRemedy").getValue()));
                        rstMainOutput.getField("Response").setValue(Common_utilities.cUnScrub(rst.getField("Response").getValue()));
                        rstMainOutput.getField("CommentStatus").setValue(rst.getField("CommentStatus").getValue());
                        rstMainOutput.getField("ResponseStatus").setValue(rst.getField("ResponseStatus").getValue());
                        rstMainOutput.getField("Topic").setValue(rst.getField("Topic").getValue());
                        rstMainOutput.getField("CreateDate").setValue(rst.getField("CreateDate").getValue());
                        rstMainOutput.getField("LastModDate").setValue(rst.getField("LastModDate").getValue());
                        rstMainOutput.getField("DispatchDate").setValue(rst.getField("DispatchDate").getValue());
                        rstMainOutput.getField("WrittenDate").setValue(rst.getField("WrittenDate").getValue());
                        rstMainOutput.getField("Accept_RejectDate").setValue(rst.getField("Accept_RejectDate").getValue());
                        rstMainOutput.getField("Closed_UnsatisfDate").setValue(rst.getField("Closed_UnsatisfDate").getValue());
                        rstMainOutput.getField("VoterStatus").setValue(rst.getField("VoterStatus").getValue());

                        // getValues reads the held fields in the same order that getFields used
                        // for the column list. joinArrayEscape joins them with commas, given a
                        // single quote as its quoting argument.
                        values = DoCmd.joinArrayEscape(DoCmd.getValues(rstMainOutput.getFields()), ",", "'");

                        // INSERT OR REPLACE is SQLite syntax: a row that clashes with an existing
                        // row on a unique or primary key replaces that row instead of failing.
                        CommentTool2.dbCon.executeSQL(query + " VALUES ( " + values + " )");
                        rst.moveNext();
                    }

                    rstMainOutput.close();
                    // Exports the refilled MainOutput table to the chosen path, passing '~' as the
                    // delimiter character.
                    DoCmd.ExportText('~', "Tilde Format Output", "MainOutput", fileName, false);
                }
                else
                {
                    FileOpen.MsgLog("Error in module cASCIIReport. Invalid argument.");
                }

                // The Restricted, General and other branches all reach this point, where the query
                // recordset is closed once. The Tilde early exit closes it itself.
                rst.close();
                FileOpen.MsgLog("Report Complete.");
            }
        }
        catch (Exception ex)
        {
            // Any failure, such as a bad filter that makes the query throw, is logged with its
            // description and cleared here. The calling click handler's catch therefore never sees
            // it.
            Err.set(ex);
            try
            {
                FileOpen.MsgLog(Err.getDescription());
                Err.clear();
            }
            catch (Exception e)
            {
            }
        }
    }
    /**
     * Opens the report named Report over Main, filtered by the clause and type selections and by
     * Conditions. Both callers pass Common_utilities.cGetAdditionalFilter() as Conditions. Unlike
     * cASCIIReport, it fills in missing selections instead of refusing. It also turns certain
     * error numbers into advice about the additional filter.
     */
    private void cSummaryReport(String Report, Variant Conditions)
    {
        int RetVal = 0;
        Recordset rst = null;
        String strMsg = "";
        String strCR = "";

        try
        {

            strCR = "\r\n";

            // When the clause picker is visible, an empty choice is replaced by index 2 after a
            // notice. In single-editor mode, where Form_Update hides the picker, index 2 is forced
            // whatever was chosen. Index 0 is the blank entry, so index 2 is the second row loaded
            // from ClauseList, which the notice presents as ALL. If fewer rows were loaded,
            // JComboBox throws and the general error box appears.
            if (!Common_utilities.cSingleEditorNoCheck())
            {
                if (CommentTool2.getfFinalReports().ClauseList.getSelectedItem().toString().isEmpty())
                {
                    JOptionPane.showMessageDialog(Screen.getActiveControl(), "No selection made from Clause List - ALL will be selected");
                    CommentTool2.getfFinalReports().ClauseList.setSelectedIndex(2);
                }
            }
            else
            {
                CommentTool2.getfFinalReports().ClauseList.setSelectedIndex(2);
            }

            // Same fallback for the type list: an empty choice becomes index 2, the second loaded
            // TypeList row.
            if (CommentTool2.getfFinalReports().TypeList.getSelectedItem().toString().isEmpty())
            {
                JOptionPane.showMessageDialog(Screen.getActiveControl(), "No selection made from Comment Type List - ALL will be selected");
                CommentTool2.getfFinalReports().TypeList.setSelectedIndex(2);
            }

            // CHECK first runs the filter as a plain query to see whether any row matches. The
            // report opens only when there is something to show; otherwise a notice says every
            // comment matches.
            if (CommentTool2.getfFinalReports().ClauseList.getSelectedItem().toString().equals("CHECK"))
            {
                JOptionPane.showMessageDialog(Screen.getActiveControl(), "Checking for records that don't match any known Clause or SubClause number");

                // ORDER BY uses the Sort1 set by the caller; both callers set it before calling.
                rst = CommentTool2.dbCon.openRecordset("SELECT * FROM Main WHERE Clause NOT IN (" + Common_utilities.cGetProjectClauses() + ") AND NOT " + Common_utilities.cSubClauseExpand(new Variant(Common_utilities.cGetProjectSubClauses())) + " ORDER BY " + Common_utilities.Sort1, 1, 0);

                if (!rst.isEOF())
                {
                    rst.close();

                    DoCmd.OpenReport(CommentTool2.dbCon, Report, "Main", "Clause NOT IN (" + Common_utilities.cGetProjectClauses() + ") AND NOT " + Common_utilities.cSubClauseExpand(new Variant(Common_utilities.cGetProjectSubClauses())));
                }
                else
                {
                    rst.close();
                    JOptionPane.showMessageDialog(Screen.getActiveControl(), "All comments match a known Clause or SubClause number");
                }
            }
            else if (CommentTool2.getfFinalReports().ClauseList.getSelectedItem().toString().equals("ALL"))
            {
                DoCmd.OpenReport(CommentTool2.dbCon, Report, "Main", CommentTool2.getfFinalReports().TypeList.getSelectedItem() + " AND " + Conditions);
            }
            else
            {
                // Any other clause entry goes inside Clause IN (...), ahead of the same type and
                // additional conditions.
                DoCmd.OpenReport(CommentTool2.dbCon, Report, "Main", "Clause IN (" + CommentTool2.getfFinalReports().ClauseList.getSelectedItem() + ") AND " + CommentTool2.getfFinalReports().TypeList.getSelectedItem() + " AND " + Conditions);
            }
        }
        catch (Exception ex)
        {
            Err.set(ex);
            try
            {

                // Error numbers 3075 and 3085 get the syntax message and 3464 gets the data-type
                // message. Both show the additional filter and offer the help form. Style 20 asks
                // Yes or No, and 6 (Yes) calls FilterHelp_Click.
                if (Err.getError().getNumber() == 3075 || Err.getError().getNumber() == 3085)
                {
                    strMsg = Common_utilities.cGetAdditionalFilter().toString();

                    // Removes the first and last character of the filter text before showing it.
                    // For an 11-character value the user sees characters 2 to 10.
                    strMsg = Strings.left(strMsg, Strings.len(strMsg) - 1);
                    strMsg = Strings.right(strMsg, Strings.len(strMsg) - 1);

                    strMsg = "Filter syntax error, please check the 'Additional Filter Criteria' which reads:" + strCR + strCR + strMsg + strCR + strCR +
                        "Do you want to display the 'Additional Filter Criteria' help text";

                    RetVal = VbDialog.MsgBox(strMsg, 20, "Additional Filter Criteria syntax error");
                    if (RetVal == 6)
                    {
                        FilterHelp_Click();
                    }
                }
                else if (Err.getError().getNumber() == 3464)
                {
                    strMsg = Common_utilities.cGetAdditionalFilter().toString();

                    strMsg = Strings.left(strMsg, Strings.len(strMsg) - 1);
                    strMsg = Strings.right(strMsg, Strings.len(strMsg) - 1);

                    strMsg = "Filter data type mismatch error, please check the 'Additional Filter Criteria' which reads:" + strCR + strCR + strMsg + strCR + strCR +
                        "Do you want to display the 'Additional Filter Criteria' help text";

                    RetVal = VbDialog.MsgBox(strMsg, 20, "Additional Filter Criteria syntax error");
                    if (RetVal == 6)
                    {
                        FilterHelp_Click();
                    }
                }
                else
                {
                    // Any other error is shown with its number, description and source in a style
                    // 16 box.
                    strMsg = "Error number is: " + Err.getError().getNumber() +
                        System.getProperty("line.separator");
                    strMsg = strMsg + "Error message is: " + Err.getDescription() +
                        System.getProperty("line.separator");
                    strMsg = strMsg + "Error source is: " + Err.getError().getSource();
                    VbDialog.MsgBox(strMsg, 16, "Error");
                }
                Err.clear();
            }
            catch (Exception e)
            {
            }
        }
    }


    /**
     * Shows the filter help form obtained from CommentTool2. It is also called from cSummaryReport
     * when a filter error occurs. Any failure is shown to the user in a dialog as well as
     * recorded.
     */
    private void FilterHelp_Click()
    {

        try
        {
            CommentTool2.getfFilterReportHelp().showForm();
        }
        catch (Exception ex)
        {
            Err.set(ex);
            try
            {
                JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getDescription());
                Err.clear();
            }
            catch (Exception e)
            {
            }
            return;
        }
    }

    /**
     * Recomputes six counts for every ClauseList row, stores them in that row, then opens the
     * Status Report. Each count comes from cMeasure, using one WHERE string and the row's own
     * ClauseList value, so each row costs six COUNT queries. Sort1 is emptied, and the report gets
     * the constant condition 1, which matches every ClauseList row.
     */
    private void cmd_StatusReport_Click()
    {
        try
        {
            Recordset rstClause = null;
            String Conditions = "";

            rstClause = CommentTool2.dbCon.openRecordset("SELECT * FROM ClauseList", 3, 0);

            while (!rstClause.isEOF())
            {

                // Every Conditions string starts with WHERE and ends with a space, because
                // cMeasure appends AND Clause ... directly to it.
                Conditions = "WHERE ResponseStatus = \"O\" "; // Counts NoWritten records
                rstClause.getField("NoWritten").setValue(new Variant(cMeasure(CommentTool2.dbCon,
                    rstClause, Conditions)));

                Conditions = "WHERE CommentStatus IN (\"X\",\"D\") AND ResponseStatus = \"W\" ";
                rstClause.getField("NoAction").setValue(new Variant(cMeasure(CommentTool2.dbCon,
                    rstClause, Conditions)));

                Conditions = "WHERE CommentType IN (\"TR\",\"ER\",\"GR\") AND CommentStatus IN (\"A\",\"R\") AND ResponseStatus = \"W\" ";
                rstClause.getField("NoSig").setValue(new Variant(cMeasure(CommentTool2.dbCon,
                    rstClause, Conditions)));

                Conditions = "WHERE CommentType IN (\"TR\",\"ER\",\"GR\") AND ResponseStatus = \"U\" ";
                rstClause.getField("TRproblem").setValue(new Variant(cMeasure(CommentTool2.dbCon,
                    rstClause, Conditions)));

                Conditions = "WHERE ResponseStatus = \"Z\" ";
                rstClause.getField("Withdrawn").setValue(new Variant(cMeasure(CommentTool2.dbCon,
                    rstClause, Conditions)));

                // Done counts three cases: TR, ER or GR comments with response C; T, E or G
                // comments with response C or U; and T, E or G comments with response W and
                // comment status A or R.
                Conditions = "WHERE ((CommentType IN (\"TR\",\"ER\",\"GR\") AND ResponseStatus = \"C\") OR (CommentType IN (\"T\",\"E\",\"G\") AND ResponseStatus IN (\"C\",\"U\")) OR (CommentType IN (\"T\",\"E\",\"G\") AND ResponseStatus = \"W\" AND CommentStatus IN (\"A\",\"R\"))) ";
                rstClause.getField("Done").setValue(new Variant(cMeasure(CommentTool2.dbCon,
                    rstClause, Conditions)));
                // Saves the six counts into the current ClauseList row before moving to the next
                // one.
                rstClause.update();

                rstClause.moveNext();
            }

            rstClause.close();
            FileOpen.MsgLog("Record counts complete.");

            Common_utilities.Sort1 = "";
            DoCmd.OpenReport(CommentTool2.dbCon, "Status Report", "ClauseList", "1");

        }
        catch (Exception ex)
        {
            Err.set(ex, "cmd_StatusReport_Click");
        }
    }

    /**
     * Starts the General export, which writes one cConcatGeneral line per row.
     */
    private void cmdEditorsASCIIReport_Click()
    {
        try
        {
            cASCIIReport("General");
        }
        catch (Exception ex)
        {
            Err.set(ex, "cmdEditorsASCIIReport_Click");
        }
    }

    /**
     * Opens the statistics form; no selection from this form is passed to it.
     */
    private void statReport_Click()
    {
        try
        {
            CommentTool2.getfStat().showForm();
        }
        catch (Exception ex)
        {
            Err.set(ex, "statReport_Click");
        }
    }

    /**
     * Always orders by CommentID, whatever sort option is chosen, so the report opened is Summary
     * Report By CommentID.
     */
    private void cmdSummaryReport_Click()
    {
        try
        {
            Common_utilities.Sort1 = "CommentID";
            cSummaryReport("Summary Report By " + Common_utilities.Sort1, Common_utilities.cGetAdditionalFilter());
        }
        catch (Exception ex)
        {
            Err.set(ex, "cmdSummaryReport_Click");
        }
    }

    /**
     * Logs the close and hides the form through the CommentTool2 accessor. Errors are shown in a
     * dialog and then cleared.
     */
    private void exitfReport_Click()
    {
        try
        {
            FileOpen.AppToLog("Closing fReport form");
            CommentTool2.getfFinalReports().hideForm();
            return;
        }
        catch (Exception ex)
        {
            Err.set(ex);
            try
            {
                JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getDescription());
                Err.clear();
            }
            catch (Exception e)
            {
            }
            return;
        }
    }

    /**
     * Sets Sort1 from the sort option, then opens a report whose name is built from that order.
     * Option 4 gives Committee Report By Topic, and option 2 gives Committee Report By Clause,
     * Subclause, Page, Line. The option value therefore picks both the order and the named report.
     */
    private void cmdFancyCommitteeReport_Click()
    {
        try
        {

            if (Option_OrderBy.getOptionValue() == 1)
            {
                Common_utilities.Sort1 = "CommentID";
            }
            else if (Option_OrderBy.getOptionValue() == 2)
            {
                Common_utilities.Sort1 = "Clause, Subclause, Page, Line";
            }
            else if (Option_OrderBy.getOptionValue() == 3)
            {
                // Uses the same mapping as cASCIIReport; keep the two chains the same.
                Common_utilities.Sort1 = "Page, Line";
            }
            else if (Option_OrderBy.getOptionValue() == 4)
            {
                Common_utilities.Sort1 = "Topic";
            }
            else
            {
                FileOpen.MsgLog("Program error: No Valid option in Option_OrderBy");
                return;
            }

            cSummaryReport("Committee Report By " + Common_utilities.Sort1,
                Common_utilities.cGetAdditionalFilter());
        }
        catch (Exception ex)
        {
            Err.set(ex, "cmdFancyCommitteeReport_Click");
        }
    }

    /**
     * Starts the Restricted export, which writes one cConcatRestricted line per row.
     */
    private void cmdWEBasciiReport_Click()
    {
        try
        {
            cASCIIReport("Restricted");
        }
        catch (Exception ex)
        {
            Err.set(ex, "cmdWEBasciiReport_Click");
        }
    }

    /**
     * Ignores the clause, type and additional filters. It sets Sort1 to CommenterName and opens
     * the Signature Report over Main with condition 1, which matches every row.
     */
    private void cmd_SignatureReport_Click()
    {
        try
        {
            Common_utilities.Sort1 = "CommenterName";
            DoCmd.OpenReport(CommentTool2.dbCon, "Signature Report", "Main", "1");

        }
        catch (Exception ex)
        {
            Err.set(ex, "cmd_SignatureReport_Click");
        }
    }

    /**
     * Dispatches by comparing the event source with each button. Only the ten buttons registered
     * in enableEvents send events here, and any other source is ignored.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == FilterHelp)
        {
            FilterHelp_Click();
        }
        else if (e.getSource() == cmd_StatusReport)
        {
            cmd_StatusReport_Click();
        }
        else if (e.getSource() == cmdEditorsASCIIReport)
        {
            cmdEditorsASCIIReport_Click();
        }
        else if (e.getSource() == statReport)
        {
            statReport_Click();
        }
        else if (e.getSource() == cmdSummaryReport)
        {
            cmdSummaryReport_Click();
        }
        else if (e.getSource() == exitfReport)
        {
            exitfReport_Click();
        }
        else if (e.getSource() == cmdFancyCommitteeReport)
        {
            cmdFancyCommitteeReport_Click();
        }
        else if (e.getSource() == cmdWEBasciiReport)
        {
            cmdWEBasciiReport_Click();
        }
        else if (e.getSource() == cmd_SignatureReport)
        {
            cmd_SignatureReport_Click();
        }
        else if (e.getSource() == cmd_tildereport)
        {
            cmd_tildereport_Click();
        }
    }
    /**
     * Registers this form with each of the ten buttons. Swing keeps duplicate listeners, so a
     * second call would run every handler twice per click.
     */
    public void enableEvents()
    {
        FilterHelp.addActionListener(this);
        cmd_StatusReport.addActionListener(this);
        cmdEditorsASCIIReport.addActionListener(this);
        statReport.addActionListener(this);
        cmdSummaryReport.addActionListener(this);
        exitfReport.addActionListener(this);
        cmdFancyCommitteeReport.addActionListener(this);
        cmdWEBasciiReport.addActionListener(this);
        cmd_SignatureReport.addActionListener(this);
        cmd_tildereport.addActionListener(this);
    }
}
