/*
 * Builds a fixed-layout form whose four text boxes and one combo box are each bound by column name
 * to a hidden Data control that reads the Globals table from the SQLite database at
 * CommentTool2.dbURL. initialize lays out and binds every control once, guarded by the inherited
 * initialized flag, and finishes by passing the data control to Data.initControls. Form_Update and
 * SetRecordSource later re-run the same query, reopening the connection first if it has dropped.
 * Exceptions in each path go to Err.set with a context name instead of propagating, so callers
 * never see them.
 */
import diamondedge.ado.Connection;
import diamondedge.util.Err;
import diamondedge.vb.ComboBox;
import diamondedge.vb.Data;
import diamondedge.vb.JForm;
import diamondedge.vb.TextBox;
import diamondedge.vb.VbLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

// Class declaration
public class ctlfGlobals extends JForm implements ActionListener
{
    // Controls
    public Data GlobalsData = new Data();
    public VbLabel Label7 = new VbLabel();
    public VbLabel Label9 = new VbLabel();
    public VbLabel Label21 = new VbLabel();
    public VbLabel Label10 = new VbLabel();
    public TextBox Title = new TextBox();
    public VbLabel Label23 = new VbLabel();
    public TextBox ReportTopLeft = new TextBox();
    public TextBox ReportTopRight = new TextBox();
    public ComboBox SingleEditorNoCheck = new ComboBox();
    public TextBox ProjectDraft = new TextBox();

    // methods
    public void initialize()
    {
        // Guards against building the controls twice, since each would otherwise be added to the
        // form a second time. initialized is set at the end even when the try block below caught
        // an exception, so a failed build is not retried by a later call.
        if (initialized)
            return;

        try
        {
    		// With a null layout, every setLocation and setSize below is an absolute pixel
    		// placement inside the 340 by 200 form, and setFormSize keeps the form's own notion of
    		// its size equal to that.
    		setLayout(null);
            setName("ctlfGlobals");
            // This policy walks the setTabOrder values given below: ProjectDraft 0, Title 1,
            // SingleEditorNoCheck 2, ReportTopLeft 3, ReportTopRight 4.
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            setBackground(new Color(52479));
            setSize(340, 200);
            setFormSize(340, 200);
            
            ProjectDraft.setName("ProjectDraft");
            add(ProjectDraft);
            ProjectDraft.setVisible(true);
            ProjectDraft.setEnabled(true);
            ProjectDraft.setRequestFocusEnabled(true);
            ProjectDraft.setTabOrder(0);
            // The field name must match a column returned by the GlobalsData query. GlobalsData
            // itself is only configured further down, just before Data.initControls is called with
            // it.
            ProjectDraft.setDataField("ProjectDraft");
            ProjectDraft.setDataSource(GlobalsData);
            ProjectDraft.setEditable(true);
            ProjectDraft.setBackground(SystemColor.window);
            ProjectDraft.setForeground(SystemColor.windowText);
            ProjectDraft.setHorizontalAlignment(SwingConstants.LEFT);
            // Inputs are indented to x=38 and sit under their captions at x=4; for example, Label7
            // at y=4 with height 19 ends at y=23, just below where this box starts at y=22.
            ProjectDraft.setLocation(38, 22);
            ProjectDraft.setSize(284, 15);
            ProjectDraft.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            Label7.setName("Label7");
            add(Label7);
            Label7.setVisible(true);
            // Caption only; nothing reads or checks this example text.
            Label7.setText("Project designation and draft (e.g. IEEE P802.3aj D2.0)");
            Label7.setForeground(SystemColor.controlText);
            Label7.setOutline3D(false);
            Label7.setOutlined(false);
            Label7.setOpaque(false);
            Label7.setHorizontalAlignment(SwingConstants.LEFT);
            Label7.setLocation(4, 4);
            Label7.setSize(273, 19);
            Label7.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            Title.setName("Title");
            add(Title);
            Title.setVisible(true);
            Title.setEnabled(true);
            Title.setRequestFocusEnabled(true);
            Title.setTabOrder(1);
            Title.setDataField("Title");
            Title.setDataSource(GlobalsData);
            Title.setEditable(true);
            Title.setBackground(SystemColor.window);
            Title.setForeground(SystemColor.windowText);
            Title.setHorizontalAlignment(SwingConstants.LEFT);
            Title.setLocation(38, 58);
            Title.setSize(284, 15);
            Title.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            Label9.setName("Label9");
            add(Label9);
            Label9.setVisible(true);
            Label9.setText("Project Title (e.g. Ethernet something)");
            Label9.setForeground(SystemColor.controlText);
            Label9.setOutline3D(false);
            Label9.setOutlined(false);
            Label9.setOpaque(false);
            Label9.setHorizontalAlignment(SwingConstants.LEFT);
            Label9.setLocation(4, 40);
            Label9.setSize(259, 14);
            Label9.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            Label10.setName("Label10");
            add(Label10);
            Label10.setVisible(true);
            Label10.setText("Clause/Annex checking");
            Label10.setForeground(SystemColor.controlText);
            Label10.setOutline3D(false);
            Label10.setOutlined(false);
            Label10.setOpaque(false);
            Label10.setHorizontalAlignment(SwingConstants.LEFT);
            Label10.setLocation(4, 77);
            Label10.setSize(259, 14);
            Label10.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            SingleEditorNoCheck.setName("SingleEditorNoCheck");
            // Clears any existing entries so the list holds exactly the two entries set just
            // below.
            SingleEditorNoCheck.removeAllItems();
            add(SingleEditorNoCheck);
            SingleEditorNoCheck.setVisible(true);
            SingleEditorNoCheck.setEnabled(true);
            SingleEditorNoCheck.setRequestFocusEnabled(true);
            SingleEditorNoCheck.setTabOrder(2);
            SingleEditorNoCheck.setDataField("SingleEditorNoCheck");
            SingleEditorNoCheck.setDataSource(GlobalsData);
            SingleEditorNoCheck.setBackground(SystemColor.window);
            SingleEditorNoCheck.setForeground(SystemColor.windowText);
            // The value shown for the bound SingleEditorNoCheck column is picked from these two
            // entries; initializeItemData gets one zero per entry, so both entries carry item data
            // 0.
            SingleEditorNoCheck.initializeList(new String[] { "Enabled", "Disabled (Forces project to be single editor)" });
            SingleEditorNoCheck.initializeItemData(new int[2]);
            SingleEditorNoCheck.setLocation(38, 94);
            SingleEditorNoCheck.setSize(284, 15);
            SingleEditorNoCheck.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            ReportTopLeft.setName("ReportTopLeft");
            add(ReportTopLeft);
            ReportTopLeft.setVisible(true);
            ReportTopLeft.setEnabled(true);
            ReportTopLeft.setRequestFocusEnabled(true);
            ReportTopLeft.setTabOrder(3);
            ReportTopLeft.setDataField("ReportTopLeft");
            ReportTopLeft.setDataSource(GlobalsData);
            ReportTopLeft.setEditable(true);
            ReportTopLeft.setBackground(SystemColor.window);
            ReportTopLeft.setForeground(SystemColor.windowText);
            ReportTopLeft.setHorizontalAlignment(SwingConstants.LEFT);
            ReportTopLeft.setLocation(38, 138);
            ReportTopLeft.setSize(284, 15);
            ReportTopLeft.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            Label21.setName("Label21");
            add(Label21);
            Label21.setVisible(true);
            Label21.setText("Report header text - top left");
            Label21.setForeground(SystemColor.controlText);
            Label21.setOutline3D(false);
            Label21.setOutlined(false);
            Label21.setOpaque(false);
            Label21.setHorizontalAlignment(SwingConstants.LEFT);
            Label21.setLocation(4, 120);
            Label21.setSize(259, 14);
            Label21.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            ReportTopRight.setName("ReportTopRight");
            add(ReportTopRight);
            ReportTopRight.setVisible(true);
            ReportTopRight.setEnabled(true);
            ReportTopRight.setRequestFocusEnabled(true);
            ReportTopRight.setTabOrder(4);
            ReportTopRight.setDataField("ReportTopRight");
            ReportTopRight.setDataSource(GlobalsData);
            ReportTopRight.setEditable(true);
            ReportTopRight.setBackground(SystemColor.window);
            ReportTopRight.setForeground(SystemColor.windowText);
            ReportTopRight.setHorizontalAlignment(SwingConstants.LEFT);
            // ReportTopRight ends at y=175+15=190, the lowest input, which leaves 10 pixels inside
            // the 200-pixel form height.
            ReportTopRight.setLocation(38, 175);
            ReportTopRight.setSize(284, 15);
            ReportTopRight.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            Label23.setName("Label23");
            add(Label23);
            Label23.setVisible(true);
            Label23.setText("Report header text - top right");
            Label23.setForeground(SystemColor.controlText);
            Label23.setOutline3D(false);
            Label23.setOutlined(false);
            Label23.setOpaque(false);
            Label23.setHorizontalAlignment(SwingConstants.LEFT);
            Label23.setLocation(4, 157);
            Label23.setSize(259, 14);
            Label23.setFont(new Font("SansSerif", Font.PLAIN, 10));
            
            // The data control is added to the form but hidden, with no add-new button, so users
            // cannot navigate or add records through it; the bound controls are the only way to
            // see and edit the row.
            GlobalsData.setName("GlobalsData");
            add(GlobalsData);
            GlobalsData.setCaption("GlobalsData");
            GlobalsData.setConnectionTimeout(15);
            GlobalsData.setCommandTimeout(30);
            GlobalsData.setCursorType(3);
            GlobalsData.setLockType(3);
            GlobalsData.setCommandType(1);
            GlobalsData.setMaxRecords(0);
            GlobalsData.setBOFAction(0);
            GlobalsData.setEOFAction(0);
            // No user name or password, and the SQLite JDBC driver class; SetRecordSource reuses
            // the same URL and driver when it reconnects.
            GlobalsData.setConnectionString(CommentTool2.dbURL, null, null, "org.sqlite.JDBC");
            GlobalsData.setEnabled(true);
            GlobalsData.setUserName("");
            GlobalsData.setPassword("");
            // Selects every Globals column, so the five data fields bound above are all available
            // from one query.
            GlobalsData.setRecordSource("SELECT * FROM Globals");
            GlobalsData.showAddNewButton(false);
            GlobalsData.setVisible(false);
            GlobalsData.setLocation(0, 177);
            GlobalsData.setSize(180, 22);
            
            // Called last, after every bound control has been added and given its data field and
            // source, and after GlobalsData has its connection and record source.
            Data.initControls(GlobalsData);
        }
        catch (Exception t)
        {
            Err.set(t, "ctlfGlobals");
        }

        // Event hooks are skipped when the form has been unloaded; here enableEvents is empty, so
        // the call currently has no effect.
        if (!unloaded)
            enableEvents();

        // The base initialization runs only after all child controls exist, and the flag is set
        // after it so a re-entrant call during super.initialize still builds nothing twice.
        super.initialize();
        initialized = true;
    }

    /**
     * Cancel is ignored. The form reloads the full Globals query so the bound controls show what
     * is currently stored.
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
     * Reconnects if needed, opens a fresh recordset for the given SQL with the same command type
     * used in initialize, and hands it to the data control. The repaint refreshes the bound
     * display. Any failure, including a failed reconnect, is reported through Err.set and leaves
     * the previous recordset in place.
     */
    public void SetRecordSource(String rs)
    {
        try
        {
            // Reopen the database connection if it has been closed
            if (!GlobalsData.getConnection().isConnected())
                GlobalsData.setConnection(Connection.openConnection(CommentTool2.dbURL, null, null, "org.sqlite.JDBC"));
            GlobalsData.setCommandType(1);
            GlobalsData.setRecordset(GlobalsData.getConnection().openRecordset(rs, 3, 0));
            GlobalsData.repaint();
        }
        catch (Exception e)
        {
            Err.set(e, "SetRecordSource");
        }
    }

    /**
     * Deliberately empty; initialize calls it when the form is not unloaded, so any listener
     * wiring would belong here.
     */
    public void enableEvents()
    {
    }

    /**
     * The form is registered type-wise as an ActionListener, but actions reaching it do nothing.
     */
    public void actionPerformed(ActionEvent e)
    {
    }
}
