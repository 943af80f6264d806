/*
 * Edits rows of the SQLite table Dispatch through one Data control. Four bound fields (Email,
 * Full, MessageSubject and MsgBody) share that control's recordset. initialize lays out the
 * controls once and then registers the form as the control's data-bound listener. dataChanged
 * sends each matching change to Data1_MoveComplete, which rewrites the caption as "position of
 * count". Form_Update reloads every row through SetRecordSource, which reopens the connection if
 * needed; failures are recorded with Err.set rather than thrown.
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

import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.SwingConstants;

/**
 * Logic for form fDispatch
 */
public class fDispatch extends JForm implements DataBound
{
    // variable declarations
    public Data Data1 = new Data();  
    /**
     * Caption label for the Full box, linked to it through setLabelFor.
     */
    public VbLabel Label7 = new VbLabel(); 
    public MultiLineTextBox MsgBody = new MultiLineTextBox("", 0, 0); 
    /**
     * Single-line box bound to the Email column.
     */
    public TextBox Email = new TextBox(); 
    /**
     * The control name is spelled with three s's, but it is bound to the MessageSubject column;
     * only the data field has to match a column of Dispatch.
     */
    public MultiLineTextBox MesssageSubject = new MultiLineTextBox("", 0, 0); 
    public TextBox Full = new TextBox();

    /** initializes all the controls in the form, but does not make it visible */
    public void initialize()
    {
        // Once initialized, later calls do nothing, so no control is added twice.
        if (initialized)
            return;
        // An exception here skips the remaining setup and is only recorded, yet the flag below
        // still marks the form initialized.
        try {
            //{{INIT_CONTROLS
            setLayout(null);
            setName("fDispatch");
            setTitle("Dispatch");
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            setFormLocation(65,84);
            setSize(720,146);
            setFormSize(720, 146);
            Email.setName("Email");
            add(Email);
            Email.setVisible(true);
            Email.setEnabled(true);
            Email.setRequestFocusEnabled(true);
            // Tab order follows Email 0, MsgBody 1, MessageSubject 2, Full 3, which is not
            // left-to-right screen order.
            Email.setTabOrder(0);
            Email.setDataField("Email");
            Email.setDataSource(Data1);
            Email.setEditable(true);
            Email.setBackground(SystemColor.window);
            Email.setForeground(SystemColor.windowText);
            Email.setHorizontalAlignment(SwingConstants.LEFT);
            Email.setLocation(4,4);
            Email.setSize(154,16);
            Email.setFont(new Font("SansSerif", Font.PLAIN, 10));
            //}}
            //{{INIT_CONTROLS
            MsgBody.setName("MsgBody");
            add(MsgBody);
            MsgBody.setVisible(true);
            MsgBody.setEnabled(true);
            MsgBody.setRequestFocusEnabled(true);
            MsgBody.setTabOrder(1);
            MsgBody.setDataField("MsgBody");
            MsgBody.setDataSource(Data1);
            MsgBody.setEditable(true);
            MsgBody.setScrollBarPolicy(2);
            MsgBody.setBackground(SystemColor.window);
            MsgBody.setForeground(SystemColor.windowText);
            MsgBody.setLocation(236,4);
            // The body box spans x 236 to 712 and y 4 to 120, filling the right side of the 720 by
            // 146 form.
            MsgBody.setSize(476,116);
            MsgBody.setFont(new Font("SansSerif", Font.PLAIN, 10));
            //}}
            //{{INIT_CONTROLS
            MesssageSubject.setName("MesssageSubject");
            add(MesssageSubject);
            MesssageSubject.setVisible(true);
            MesssageSubject.setEnabled(true);
            MesssageSubject.setRequestFocusEnabled(true);
            MesssageSubject.setTabOrder(2);
            // Column names are matched against the rows of SELECT * FROM Dispatch.
            MesssageSubject.setDataField("MessageSubject");
            MesssageSubject.setDataSource(Data1);
            MesssageSubject.setEditable(true);
            MesssageSubject.setScrollBarPolicy(0);
            MesssageSubject.setBackground(SystemColor.window);
            MesssageSubject.setForeground(SystemColor.windowText);
            MesssageSubject.setLocation(4,28);
            MesssageSubject.setSize(228,36);
            MesssageSubject.setFont(new Font("SansSerif", Font.PLAIN, 10));
            //}}
            //{{INIT_CONTROLS
            Full.setName("Full");
            add(Full);
            Full.setVisible(true);
            Full.setEnabled(true);
            Full.setRequestFocusEnabled(true);
            Full.setTabOrder(3);
            Full.setDataField("Full");
            Full.setDataSource(Data1);
            Full.setEditable(true);
            Full.setBackground(SystemColor.window);
            Full.setForeground(SystemColor.windowText);
            Full.setHorizontalAlignment(SwingConstants.LEFT);
            // Layout along the top row: Email ends at x 158, the label covers 160 to 195, Full
            // covers 196 to 232, and the body starts at 236.
            Full.setLocation(196,4);
            Full.setSize(36,16);
            Full.setFont(new Font("SansSerif", Font.PLAIN, 10));
            //}}
            //{{INIT_CONTROLS
            Label7.setName("Label7");
            add(Label7);
            Label7.setVisible(true);
            Label7.setText("Full:");
            Label7.setForeground(SystemColor.controlText);
            Label7.setOutline3D(false);
            Label7.setOutlined(false);
            Label7.setOpaque(false);
            Label7.setHorizontalAlignment(SwingConstants.LEFT);
            // Links the label to the Full box.
            Label7.setLabelFor(Full);
            Label7.setLocation(160,4);
            Label7.setSize(35,16);
            Label7.setFont(new Font("SansSerif", Font.PLAIN, 10));
            //}}
            //{{INIT_CONTROLS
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
            // The same URL and driver class are used again when SetRecordSource reconnects.
            Data1.setConnectionString(CommentTool2.dbURL, null, null, "org.sqlite.JDBC");
            Data1.setEnabled(true);
            Data1.setUserName("");
            Data1.setPassword("");
            Data1.setRecordSource("SELECT * FROM Dispatch");
            Data1.showAddNewButton(true);
            Data1.setVisible(true);
            // At y 123 the data control sits just under the body box, which ends at y 120.
            Data1.setLocation(0,123);
            Data1.setSize(180,22);
            Data.initControls(Data1);
            //}}
        } catch (Exception ex) {
            Err.set(ex, "fDispatch");
        }
        // Events are wired only while the form is not unloaded.
        if (!unloaded) {
            enableEvents();
        }
        initialized = true;
    }

    /**
     * Cancel is not read; every update reloads the whole Dispatch table.
     */
    public void Form_Update(int Cancel)
    {
        try {
            SetRecordSource("SELECT * FROM Dispatch");
        } catch(Exception _e) {
            Err.set(_e, "Form_Update");
        }
    }

    public void SetRecordSource(String rs)
    {
        try {
            // A null connection would throw here; the exception is recorded and no new recordset
            // is opened.
            if (Data1.getConnection().isConnected() == false) {
                Data1.setConnection(Connection.openConnection(CommentTool2.dbURL, null, null, "org.sqlite.JDBC"));
            }

            Data1.setCommandType(1);
            // The command type is set first, then the freshly opened recordset replaces the one
            // the fields are bound to.
            Data1.setRecordset(Data1.getConnection().openRecordset(rs, 3, 0));

            // Repaint the data control
            Data1.repaint();
        } catch (Exception ex) {
            Err.set(ex, "SetRecordSource");
        }
    }

    private void Data1_MoveComplete(int adReason, AdoError pError, int adStatus, Recordset recordset) {
        try {
            // The caption is written at every position, including BOF and EOF. For example, on the
            // fifth of 20 rows it reads "5 of 20".
            Data1.setCaption(recordset.getAbsolutePosition() + " of " + recordset.getRecordCount());
        } catch (Exception ex) {
        	Err.set(ex, "Data1_MoveComplete");
        }
    }

    public void dataChanged(DataChangeEvent e)
    {
        // Only events whose recordset is the identical object currently held by Data1 are handled.
        if (e.getRecordset() == Data1.getRecordset()) {
            Data1_MoveComplete(e.getChangeType(), null, 1, e.getRecordset());
        }
    }

    public void enableEvents()
    {
        // Registers the form for data-change callbacks; runs once per form because initialize is
        // guarded.
        Data1.addDataBound(this);
    }
}
