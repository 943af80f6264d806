/*
 * Edits the SuggestedRemedy text of rows in the Main table of a SQLite database, showing each
 * row's CommentID read-only beside it. initialize builds and binds the controls once, registers
 * listeners, then calls Form_Update, which loads the rows through SetRecordSource. The button's
 * click reaches cmdSugRemSaveAndExit_Click through actionPerformed; that method saves the current
 * row, refreshes the form returned by CommentTool2.getfScreen() at that form's current CommentID,
 * and unloads this form. Recordset changes on Data1 come back through dataChanged and update the
 * position caption.
 */
import diamondedge.ado.AdoError;
import diamondedge.ado.Connection;
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.vb.Application;
import diamondedge.vb.CommandButton;
import diamondedge.vb.Data;
import diamondedge.vb.DataBound;
import diamondedge.vb.DataChangeEvent;
import diamondedge.vb.JForm;
import diamondedge.vb.MultiLineTextBox;
import diamondedge.vb.Screen;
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

public class feSugRem
  extends JForm
  implements DataBound, ActionListener, TextListener
{
  public TextBox CommentID = new TextBox();
  public CommandButton cmdSugRemSaveAndExit = new CommandButton();
  public Data Data1 = new Data();
  public MultiLineTextBox SuggestedRemedy = new MultiLineTextBox("", 0, 0);
  public VbLabel Label0 = new VbLabel();

  public void initialize()
  {
    // Guard so a second call does not add every control to the form again.
    if (initialized) {
      return;
    }
    try
    {
      setLayout(null);
      setName("feSugRem");
      setTitle("Comment suggested remedy");
      setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
      setFormLocation(65, 84);
      setSize(989, 672);
      setFormSize(989, 672);
      this.SuggestedRemedy.setName("SuggestedRemedy");
      add(this.SuggestedRemedy);
      this.SuggestedRemedy.setVisible(true);
      this.SuggestedRemedy.setEnabled(true);
      this.SuggestedRemedy.setRequestFocusEnabled(true);
      this.SuggestedRemedy.setTabOrder(0);
      // Binding the box to Data1 with this column makes it show and edit the current row's
      // SuggestedRemedy value.
      this.SuggestedRemedy.setDataField("SuggestedRemedy");
      this.SuggestedRemedy.setDataSource(this.Data1);
      this.SuggestedRemedy.setEditable(true);
      this.SuggestedRemedy.setScrollBarPolicy(2);
      this.SuggestedRemedy.setForeground(Color.black);
      this.SuggestedRemedy.setLocation(0, 44);
      this.SuggestedRemedy.setSize(989, 628);
      this.SuggestedRemedy.setFont(new Font("SansSerif", Font.PLAIN, 21));

      this.Label0.setName("Label0");
      add(this.Label0);
      this.Label0.setVisible(true);
      this.Label0.setText("Suggested Remedy for Comment:");
      this.Label0.setForeground(Color.black);
      this.Label0.setOutline3D(false);
      this.Label0.setOutlined(false);
      this.Label0.setOpaque(false);
      this.Label0.setHorizontalAlignment(SwingConstants.LEFT);
      this.Label0.setLabelFor(this.SuggestedRemedy);
      this.Label0.setLocation(0, 0);
      this.Label0.setSize(408, 40);
      this.Label0.setFont(new Font("SansSerif", Font.PLAIN, 21));

      this.CommentID.setName("CommentID");
      add(this.CommentID);
      this.CommentID.setVisible(true);
      this.CommentID.setEnabled(true);
      this.CommentID.setRequestFocusEnabled(true);
      this.CommentID.setTabOrder(1);
      this.CommentID.setDataField("CommentID");
      this.CommentID.setDataSource(this.Data1);
      // The key is shown for reference only, so the user cannot change which row the remedy
      // belongs to.
      this.CommentID.setEditable(false);
      this.CommentID.setBackground(Color.lightGray);
      this.CommentID.setForeground(Color.black);
      this.CommentID.setHorizontalAlignment(SwingConstants.LEFT);
      this.CommentID.setLocation(409, 0);
      this.CommentID.setSize(113, 40);
      this.CommentID.setFont(new Font("SansSerif", Font.PLAIN, 21));

      this.cmdSugRemSaveAndExit.setName("cmdSugRemSaveAndExit");
      add(this.cmdSugRemSaveAndExit);
      this.cmdSugRemSaveAndExit.setVisible(true);
      this.cmdSugRemSaveAndExit.setEnabled(true);
      this.cmdSugRemSaveAndExit.setRequestFocusEnabled(true);
      this.cmdSugRemSaveAndExit.setTabOrder(2);
      this.cmdSugRemSaveAndExit.setText("Save and Close");
      this.cmdSugRemSaveAndExit.setDefaultButton(false);
      this.cmdSugRemSaveAndExit.setLocation(846, 11);
      this.cmdSugRemSaveAndExit.setSize(102, 23);
      this.cmdSugRemSaveAndExit.setFont(new Font("SansSerif", Font.PLAIN, 10));

      this.Data1.setName("Data1");
      add(this.Data1);
      this.Data1.setCaption("Data1");
      this.Data1.setConnectionTimeout(15);
      this.Data1.setCommandTimeout(30);
      this.Data1.setCursorType(3);
      this.Data1.setLockType(3);
      this.Data1.setCommandType(1);
      this.Data1.setMaxRecords(0);
      this.Data1.setBOFAction(0);
      this.Data1.setEOFAction(0);
      // The same URL and SQLite driver are used again by SetRecordSource when the connection has
      // dropped.
      this.Data1.setConnectionString(CommentTool2.dbURL, null, null, "org.sqlite.JDBC");
      this.Data1.setEnabled(true);
      this.Data1.setUserName("");
      this.Data1.setPassword("");
      this.Data1.setRecordSource("SELECT * FROM Main");
      this.Data1.showAddNewButton(false);
      this.Data1.setVisible(false);
      this.Data1.setLocation(0, 630);
      this.Data1.setSize(180, 22);

      // Runs only after every bound control has been given Data1 as its data source.
      Data.initControls(this.Data1);
    }
    catch (Exception ex)
    {
      // Setup errors are recorded rather than thrown, so the form still completes initialization
      // below.
      Err.set(ex, "feSugRem");
    }
    // Listeners are registered only while the form has not been unloaded.
    if (!this.unloaded) {
      enableEvents();
    }
    super.initialize();
    this.initialized = true;
    // Loading the rows comes last, once the controls exist and their listeners are registered.
    Form_Update(0);
  }
  public void Form_Update(int Cancel) {
    try {
      SetRecordSource("SELECT * FROM Main");
    } catch (Exception ex) {
      Err.set(ex, "Form_Update");
    }
  }

  /**
   * Reopens the connection if it has closed, then replaces Data1's recordset with the result of
   * the query rs. The repaint makes Data1 show the new recordset.
   */
  public void SetRecordSource(String rs) {
    try {
      if (!this.Data1.getConnection().isConnected())
        this.Data1.setConnection(Connection.openConnection(CommentTool2.dbURL, null, null, "org.sqlite.JDBC"));
      this.Data1.setCommandType(1);
      this.Data1.setRecordset(this.Data1.getConnection().openRecordset(rs, 3, 0));
      this.Data1.repaint();
    } catch (Exception ex) {
      Err.set(ex, "SetRecordSource");
    }
  }

  public void cmdSugRemSaveAndExit_Click()
  {
    try {
      // The other form's current CommentID is read before saving, so that form can be refreshed
      // back to the same row.
      int recno = CommentTool2.getfScreen().Data1.getRecordset().getField("CommentID").getValue().toInt();
      // Writes the edited SuggestedRemedy of the current row to the database.
      this.Data1.getRecordset().update();
      CommentTool2.getfScreen().Form_Update(recno);
      Application.getCurrent().unload(CommentTool2.getfeSugRem());
    } catch (Exception ex) {
      // On any failure the error is recorded and shown, and the form stays open with the edits.
      Err.set(ex, "cmdSugRemSaveAndExit_Click");
      JOptionPane.showMessageDialog(Screen.getActiveControl(), Err.getDescription());
    }
  }

  private void Data1_MoveComplete(int adReason, AdoError pError, int adStatus, Recordset recordset)
  {
    try {
      // Shows the position as, for example, "3 of 10" for the third of ten rows.
      this.Data1.setCaption(recordset.getAbsolutePosition() + " of " + recordset.getRecordCount());
    }
    catch (Exception ex) {
      Err.set(ex, "Data1_MoveComplete");
    }
  }

  public void dataChanged(DataChangeEvent e) {
    // Only changes to this form's own recordset are handled; the change type goes in as the
    // reason, with no error and status 1.
    if (e.getRecordset() == this.Data1.getRecordset())
      Data1_MoveComplete(e.getChangeType(), null, 1, e.getRecordset());
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == this.cmdSugRemSaveAndExit)
      cmdSugRemSaveAndExit_Click();
  }

  public void textValueChanged(TextEvent e)
  {
  }

  /**
   * Called from initialize; ties Data1, the text box and the button to this form's handlers.
   */
  public void enableEvents() {
    this.Data1.addDataBound(this);
    this.SuggestedRemedy.addTextListener(this);
    this.cmdSugRemSaveAndExit.addActionListener(this);
  }
}
