/*
 * Shows the CommenterName and CommentType columns of every row of table Main, read from the SQLite
 * database at CommentTool2.dbURL, in two editable multi-line boxes bound to one Data control.
 * initialize builds the controls once and then registers the form as that control's data-bound
 * listener. Each data change whose recordset is the control's current one is passed to
 * CountByCommenterData_MoveComplete, which writes a "position of count" caption. Form_Update
 * re-runs the same query through SetRecordSource, which first reopens the connection if it has
 * dropped. Exceptions are recorded with Err.set rather than thrown.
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
import diamondedge.vb.VbLabel;

import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

/**
 * Logic for form fCountByCommenter
 */
public class fCountByCommenter extends JForm implements ActionListener, DataBound
{
    // variable declarations
    public VbLabel CommentType_Label = new VbLabel(); 
    /**
     * Shared state of the form: both text boxes name it as their data source, and the reload,
     * caption and event methods all read its connection and recordset.
     */
    public Data CountByCommenterData = new Data();  
    public MultiLineTextBox CommenterName = new MultiLineTextBox("", 0, 0); 
    public VbLabel CommenterName_Label = new VbLabel(); 
    public MultiLineTextBox CommentType = new MultiLineTextBox("", 0, 0);

    /** initializes all the controls in the form, but does not make it visible */
    public void initialize()
    {
        // Repeat calls return here, so the controls are not added twice and the listener is not
        // registered a second time.
        if (initialized)
            return;
        // If any setup step throws, the rest of the block is skipped and only Err.set records it.
        // The listener hookup and initialized flag below still run, so the form can be marked
        // ready while only partly built.
        try {
            //{{INIT_CONTROLS
            setLayout(null);
            setName("fCountByCommenter");
            setTitle("Main");
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            setFormLocation(80,90);
            setSize(640,420);
            setFormSize(640, 420);
            CommenterName_Label.setName("CommenterName_Label");
            add(CommenterName_Label);
            CommenterName_Label.setVisible(true);
            CommenterName_Label.setTag("DetachedLabel");
            CommenterName_Label.setText("CommenterName");
            CommenterName_Label.setForeground(SystemColor.controlText);
            CommenterName_Label.setOutline3D(false);
            CommenterName_Label.setOutlined(false);
            CommenterName_Label.setOpaque(false);
            CommenterName_Label.setHorizontalAlignment(SwingConstants.LEFT);
            CommenterName_Label.setLocation(4,4);
            CommenterName_Label.setSize(258,16);
            CommenterName_Label.setFont(new Font("SansSerif", Font.PLAIN, 10));
            //}}
            //{{INIT_CONTROLS
            CommentType_Label.setName("CommentType_Label");
            add(CommentType_Label);
            CommentType_Label.setVisible(true);
            CommentType_Label.setTag("DetachedLabel");
            CommentType_Label.setText("CommentType");
            CommentType_Label.setForeground(SystemColor.controlText);
            CommentType_Label.setOutline3D(false);
            CommentType_Label.setOutlined(false);
            CommentType_Label.setOpaque(false);
            CommentType_Label.setHorizontalAlignment(SwingConstants.LEFT);
            // The second label sits at x 266, which is 4 plus 258 plus a 4 pixel gap. This places
            // the two label columns exactly above the two text boxes, which use the same x and
            // width.
            CommentType_Label.setLocation(266,4);
            CommentType_Label.setSize(258,16);
            CommentType_Label.setFont(new Font("SansSerif", Font.PLAIN, 10));
            //}}
            //{{INIT_CONTROLS
            CommenterName.setName("CommenterName");
            add(CommenterName);
            CommenterName.setVisible(true);
            CommenterName.setEnabled(true);
            CommenterName.setRequestFocusEnabled(true);
            CommenterName.setTabOrder(0);
            // The data field is the column this box shows and edits. It must be a column of the
            // rows returned by the record source, which selects every column of Main.
            CommenterName.setDataField("CommenterName");
            CommenterName.setDataSource(CountByCommenterData);
            CommenterName.setEditable(true);
            CommenterName.setScrollBarPolicy(2);
            CommenterName.setBackground(SystemColor.window);
            CommenterName.setForeground(SystemColor.windowText);
            CommenterName.setLocation(4,27);
            CommenterName.setSize(258,30);
            CommenterName.setFont(new Font("SansSerif", Font.PLAIN, 10));
            //}}
            //{{INIT_CONTROLS
            CommentType.setName("CommentType");
            add(CommentType);
            CommentType.setVisible(true);
            CommentType.setEnabled(true);
            CommentType.setRequestFocusEnabled(true);
            // Tab order runs from CommenterName (0) to CommentType (1).
            CommentType.setTabOrder(1);
            CommentType.setDataField("CommentType");
            CommentType.setDataSource(CountByCommenterData);
            CommentType.setEditable(true);
            CommentType.setScrollBarPolicy(2);
            CommentType.setBackground(SystemColor.window);
            CommentType.setForeground(SystemColor.windowText);
            CommentType.setLocation(266,27);
            CommentType.setSize(258,30);
            CommentType.setFont(new Font("SansSerif", Font.PLAIN, 10));
            //}}
            //{{INIT_CONTROLS
            CountByCommenterData.setName("CountByCommenterData");
            add(CountByCommenterData);
            CountByCommenterData.setCaption("CountByCommenterData");
            CountByCommenterData.setConnectionTimeout(15);
            CountByCommenterData.setCommandTimeout(30);
            CountByCommenterData.setCursorType(1);
            CountByCommenterData.setLockType(3);
            CountByCommenterData.setCommandType(1);
            CountByCommenterData.setMaxRecords(0);
            CountByCommenterData.setBOFAction(0);
            CountByCommenterData.setEOFAction(0);
            // The same URL and driver class are used again in SetRecordSource when the connection
            // has to be reopened.
            CountByCommenterData.setConnectionString(CommentTool2.dbURL, null, null, "org.sqlite.JDBC");
            CountByCommenterData.setEnabled(true);
            CountByCommenterData.setUserName("");
            CountByCommenterData.setPassword("");
            // The query is unfiltered, and Form_Update reissues exactly this text.
            CountByCommenterData.setRecordSource("SELECT * FROM Main");
            CountByCommenterData.showAddNewButton(true);
            CountByCommenterData.setVisible(true);
            CountByCommenterData.setLocation(0,60);
            CountByCommenterData.setSize(180,22);
            Data.initControls(CountByCommenterData);
            //}}
        } catch (Exception ex) {
            Err.set(ex, "fCountByCommenter");
        }
        // Listeners are wired only while the form is not unloaded.
        if (!unloaded) {
            enableEvents();
        }
        super.initialize();
        initialized = true;
    }

    /**
     * The Cancel argument is ignored; every update reloads all rows of Main.
     */
    public void Form_Update(int Cancel)
    {
        try {
            SetRecordSource("SELECT * FROM Main");
        } catch(Exception _e) {
            Err.set(_e, "Form_Update");
        }
    }

    public void SetRecordSource(String rs)
    {
        try {
            // A new connection is opened only when the existing one reports it is disconnected. If
            // getConnection returns null, the resulting exception goes to Err.set and no recordset
            // is opened.
            if (CountByCommenterData.getConnection().isConnected() == false) {
                CountByCommenterData.setConnection(Connection.openConnection(CommentTool2.dbURL, null, null, "org.sqlite.JDBC"));
            }

            CountByCommenterData.setCommandType(1);
            // The command type is set before the newly opened recordset replaces the control's
            // current one.
            CountByCommenterData.setRecordset(CountByCommenterData.getConnection().openRecordset(rs, 3, 0));

            // Repaint the data control
            CountByCommenterData.repaint();
        } catch (Exception ex) {
            Err.set(ex, "SetRecordSource");
        }
    }

    /**
     * Returns null when reading the recordset throws, so callers must handle a null result.
     */
    public Recordset GetRecordset()
    {
        Recordset rs = null;
        try {
            rs = CountByCommenterData.getRecordset();
        } catch(Exception _e) {
            Err.set(_e, "GetRecordset");
        }
        return rs;
    }

    private void CountByCommenterData_MoveComplete(int adReason, AdoError pError, int adStatus, Recordset recordset)
    {
        try {
            // The caption changes only while the cursor is on a row. For example, on the third of
            // 12 rows it reads "3 of 12"; at BOF or EOF it keeps its previous text.
            if (recordset.isEOF() == false && recordset.isBOF() == false) {
                CountByCommenterData.setCaption(recordset.getAbsolutePosition() + " of " + recordset.getRecordCount());
            }
        } catch (Exception ex) {
            Err.set(ex, "CountByCommenterData_MoveComplete");
        }
    }

    public void dataChanged(DataChangeEvent e)
    {
        // Reference comparison: events carrying any other recordset, including one that has since
        // been replaced, are ignored.
        if (e.getRecordset() == CountByCommenterData.getRecordset()) {
            // Passes the change type as the move reason, no error, and a fixed status of 1.
            CountByCommenterData_MoveComplete(e.getChangeType(), null, 1, e.getRecordset());
        }
    }

    /**
     * Left empty: no control in this form is registered with this listener.
     */
    public void actionPerformed(ActionEvent e)
    {
    }

    public void enableEvents()
    {
        // Reached once per form through initialize, because of the initialized guard.
        CountByCommenterData.addDataBound(this);
    }
}
