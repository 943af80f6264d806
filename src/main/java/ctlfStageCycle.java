/*
 * Builds a small fixed-layout form of four combo boxes, inside a titled frame, that edit balloting
 * settings: cycle, stage, output format and whether to ask if a commenter is satisfied. Each box
 * is bound by column name to a hidden Data control that, like the globals form, reads SELECT *
 * FROM Globals from the SQLite database at CommentTool2.dbURL. initialize builds and binds
 * everything once and then calls Data.initControls. Form_Update and SetRecordSource reload the
 * query, reopening the connection when it has closed, and report errors through Err.set instead of
 * throwing.
 */
import diamondedge.ado.Connection;
import diamondedge.util.Err;
import diamondedge.vb.ComboBox;
import diamondedge.vb.Data;
import diamondedge.vb.JForm;
import diamondedge.vb.TitledPanel;
import diamondedge.vb.VbLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.SwingConstants;

// Class declaration
public class ctlfStageCycle extends JForm
{
    // Controls
    public Data StageCycleData = new Data();
    public ComboBox MyProjectOutput = new ComboBox();
    public ComboBox Cycle = new ComboBox();
    public ComboBox AskCommenterSatisfied = new ComboBox();
    public VbLabel Label34 = new VbLabel();
    public ComboBox Stage = new ComboBox();
    public TitledPanel Label35 = new TitledPanel();
    public VbLabel Label36 = new VbLabel();
    public VbLabel Label38 = new VbLabel();

    // methods
    public void initialize()
    {
        // Skips a second build that would add every control again; the flag is set at the end even
        // if the try block caught an exception.
        if (initialized)
            return;

        try
        {
    		setLayout(null);
            setName("ctlfStageCycle");
            // Tab order here runs Cycle 5, Stage 6, MyProjectOutput 7, AskCommenterSatisfied 8,
            // continuing on from the 0 to 4 used by the globals form.
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            setBackground(new Color(52479));
            setSize(253, 132);
            setFormSize(253, 132);
            
            Cycle.setName("Cycle");
            // Clears the box so the 29 entries below form its whole list.
            Cycle.removeAllItems();
            add(Cycle);
            Cycle.setVisible(true);
            Cycle.setEnabled(true);
            Cycle.setRequestFocusEnabled(true);
            Cycle.setTabOrder(5);
            Cycle.setDataField("Cycle");
            Cycle.setDataSource(StageCycleData);
            Cycle.setBackground(SystemColor.window);
            Cycle.setForeground(SystemColor.windowText);
            // The list has 29 ordinal entries, 1st through 29th, and initializeItemData below
            // receives a matching 29-element array, all zeros; if entries are added here, that
            // array length must grow with them.
            Cycle.initializeList(new String[] { "1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th", "10th", "11th", "12th", "13th", "14th", "15th", "16th", "17th", "18th", "19th", "20th", "21st", "22nd", "23rd", "24th", "25th", "26th", "27th", "28th", "29th" });
            Cycle.initializeItemData(new int[29]);
            // Cycle (x 11, width 45, ends at 56) and Stage (x 60) share one row at y=19, giving a
            // 4-pixel gap between them.
            Cycle.setLocation(11, 19);
            Cycle.setSize(45, 15);
            Cycle.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            Stage.setName("Stage");
            Stage.removeAllItems();
            add(Stage);
            Stage.setVisible(true);
            Stage.setEnabled(true);
            Stage.setRequestFocusEnabled(true);
            Stage.setTabOrder(6);
            Stage.setDataField("Stage");
            Stage.setDataSource(StageCycleData);
            Stage.setBackground(SystemColor.window);
            Stage.setForeground(SystemColor.windowText);
            // Five stage names; initializeItemData below supplies five zeros, one per entry.
            Stage.initializeList(new String[] { "Sponsor recirculation ballot", "Initial Sponsor ballot", "Working Group recirculation ballot", "Initial Working Group ballot", "Task Force review" });
            Stage.initializeItemData(new int[5]);
            Stage.setLocation(60, 19);
            Stage.setSize(185, 15);
            Stage.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            MyProjectOutput.setName("MyProjectOutput");
            MyProjectOutput.removeAllItems();
            add(MyProjectOutput);
            MyProjectOutput.setVisible(true);
            MyProjectOutput.setEnabled(true);
            MyProjectOutput.setRequestFocusEnabled(true);
            MyProjectOutput.setTabOrder(7);
            MyProjectOutput.setDataField("MyProjectOutput");
            MyProjectOutput.setDataSource(StageCycleData);
            MyProjectOutput.setBackground(SystemColor.window);
            MyProjectOutput.setForeground(SystemColor.windowText);
            // Two format choices, each with item data 0 from the two-element array below.
            MyProjectOutput.initializeList(new String[] { "Post July 2011", "Pre July 2011" });
            MyProjectOutput.initializeItemData(new int[2]);
            MyProjectOutput.setLocation(70, 61);
            MyProjectOutput.setSize(98, 15);
            MyProjectOutput.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            // The titled frame starts at the form's origin and measures 261 by 130, which is 8
            // pixels wider than the 253-pixel form, so its right edge is clipped.
            Label35.setName("Label35");
            add(Label35);
            Label35.setVisible(true);
            Label35.setTitle("Balloting stage:");
            Label35.setForeground(SystemColor.controlText);
            Label35.setOpaque(false);
            Label35.setLocation(0, 0);
            Label35.setSize(261, 130);
            Label35.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            Label34.setName("Label34");
            add(Label34);
            Label34.setVisible(true);
            Label34.setText("MyProject Output format:");
            Label34.setForeground(SystemColor.controlText);
            Label34.setOutline3D(false);
            Label34.setOutlined(false);
            Label34.setOpaque(false);
            Label34.setHorizontalAlignment(SwingConstants.LEFT);
            Label34.setLocation(8, 42);
            Label34.setSize(130, 15);
            Label34.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            Label36.setName("Label36");
            add(Label36);
            Label36.setVisible(true);
            // Explanatory caption placed under the output format box; nothing in the code reads
            // it.
            Label36.setText("(Based on initial sponsor ballot start date)");
            Label36.setForeground(SystemColor.controlText);
            Label36.setOutline3D(false);
            Label36.setOutlined(false);
            Label36.setOpaque(false);
            Label36.setHorizontalAlignment(SwingConstants.LEFT);
            Label36.setLocation(22, 80);
            Label36.setSize(220, 15);
            Label36.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            Label38.setName("Label38");
            add(Label38);
            Label38.setVisible(true);
            Label38.setText("Ask if commenter satisfied:");
            Label38.setForeground(SystemColor.controlText);
            Label38.setOutline3D(false);
            Label38.setOutlined(false);
            Label38.setOpaque(false);
            Label38.setHorizontalAlignment(SwingConstants.LEFT);
            // Label and box share row y=106; the label starts at x=8 and is 150 wide, so it runs
            // to x=158, just past where the box begins at x=155.
            Label38.setLocation(8, 106);
            Label38.setSize(150, 15);
            Label38.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            AskCommenterSatisfied.setName("AskCommenterSatisfied");
            AskCommenterSatisfied.removeAllItems();
            add(AskCommenterSatisfied);
            AskCommenterSatisfied.setVisible(true);
            AskCommenterSatisfied.setEnabled(true);
            AskCommenterSatisfied.setRequestFocusEnabled(true);
            AskCommenterSatisfied.setTabOrder(8);
            AskCommenterSatisfied.setDataField("AskCommenterSatisfied");
            AskCommenterSatisfied.setDataSource(StageCycleData);
            AskCommenterSatisfied.setBackground(SystemColor.window);
            AskCommenterSatisfied.setForeground(SystemColor.windowText);
            // Two choices, each with item data 0.
            AskCommenterSatisfied.initializeList(new String[] { "Yes", "No" });
            AskCommenterSatisfied.initializeItemData(new int[2]);
            AskCommenterSatisfied.setLocation(155, 106);
            AskCommenterSatisfied.setSize(45, 15);
            AskCommenterSatisfied.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            // Hidden data control without an add-new button; it reads the same Globals table as
            // the globals form, so both forms edit columns of the same rows.
            StageCycleData.setName("StageCycleData");
            add(StageCycleData);
            StageCycleData.setCaption("StageCycleData");
            StageCycleData.setConnectionTimeout(15);
            StageCycleData.setCommandTimeout(30);
            StageCycleData.setCursorType(3);
            StageCycleData.setLockType(3);
            StageCycleData.setCommandType(1);
            StageCycleData.setMaxRecords(0);
            StageCycleData.setBOFAction(0);
            StageCycleData.setEOFAction(0);
            // No user name or password, and the SQLite JDBC driver; SetRecordSource reuses these
            // values when it reconnects.
            StageCycleData.setConnectionString(CommentTool2.dbURL, null, null, "org.sqlite.JDBC");
            StageCycleData.setEnabled(true);
            StageCycleData.setUserName("");
            StageCycleData.setPassword("");
            StageCycleData.setRecordSource("SELECT * FROM Globals");
            StageCycleData.showAddNewButton(false);
            StageCycleData.setVisible(false);
            StageCycleData.setLocation(0, 109);
            StageCycleData.setSize(180, 22);
            
            // Runs after all four combo boxes have their data field and source and after
            // StageCycleData is fully configured.
            Data.initControls(StageCycleData);
        }
        catch (Exception t)
        {
            Err.set(t, "ctlfStageCycle");
        }

        // enableEvents is empty here, so skipping it for an unloaded form changes nothing today.
        if (!unloaded)
            enableEvents();

        super.initialize();
        initialized = true;
    }

    /**
     * Cancel is unused. The form re-queries Globals so the combo boxes reflect what is currently
     * stored.
     */
    public void Form_Update(int Cancel)
    {
        try
        {
            SetRecordSource("SELECT * FROM Globals");
        }
        catch (Exception e)
        {
            Err.set(e, "Form_Update");
        }
    }

    /**
     * If the data control's connection has closed, it is reopened with the same URL and driver. A
     * new recordset for the given SQL is then installed and the control repainted. Any exception,
     * including one from the reconnect, goes to Err.set, and the old recordset stays in place.
     */
    public void SetRecordSource(String rs)
    {
        try
        {
            // Reopen the database connection if it has been closed
            if (!StageCycleData.getConnection().isConnected())
                StageCycleData.setConnection(Connection.openConnection(CommentTool2.dbURL, null, null, "org.sqlite.JDBC"));
            StageCycleData.setCommandType(1);
            StageCycleData.setRecordset(StageCycleData.getConnection().openRecordset(rs, 3, 0));
            StageCycleData.repaint();
        }
        catch (Exception e)
        {
            Err.set(e, "SetRecordSource");
        }
    }

    /**
     * Empty hook called from initialize; any event wiring for this form would go here.
     */
    public void enableEvents()
    {
    }
}
