/*
 * Defines a small form whose Data control is bound to the AdditionalFilter column of the Globals
 * table in the SQLite database at CommentTool2.dbURL. initialize configures and places that
 * control once, then wires listeners so that record moves and resizes reach the handlers. Record
 * moves arrive through dataChanged, which refreshes the control's caption with the current
 * position. Form_Update and SetRecordSource load a query, reopening the connection when it has
 * dropped.
 */
import diamondedge.ado.AdoError;
import diamondedge.ado.Connection;
import diamondedge.ado.Recordset;
import diamondedge.util.Err;
import diamondedge.vb.Data;
import diamondedge.vb.DataBound;
import diamondedge.vb.DataChangeEvent;
import diamondedge.vb.Grid;
import diamondedge.vb.JForm;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JScrollPane;

public class Globals_subform extends JForm implements DataBound, ComponentListener {

  public Data Data1 = new Data();

	JScrollPane scrlgridGlobals_subform = new JScrollPane();

	public Grid gridGlobals_subform = new Grid(2,2); 


	public void initialize() {
		// Repeat calls do nothing; the flag is set only at the end, after the base class has
		// initialized.
		if (initialized) return;
		try {
			setLayout(null);
			setName("Globals_subform");
			setTitle("Globals subform");
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			setFormLocation(65, 84);
			setSize(420, 93);
			setFormSize(420, 93);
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
      // Connects with the SQLite JDBC driver and no user name or password; SetRecordSource reuses
      // the same URL and driver when it reconnects.
      Data1.setConnectionString(CommentTool2.dbURL, null, null, "org.sqlite.JDBC"); 
			Data1.setEnabled(true);
			Data1.setUserName("");
			Data1.setPassword("");
			Data1.setRecordSource("SELECT AdditionalFilter FROM Globals");
			Data1.showAddNewButton(true);
			Data1.setVisible(true);
			Data1.setLocation(0, 70);
			Data1.setSize(180, 22);
			Data.initControls(Data1);
		}
		catch (Exception _e_) {
			Err.set(_e_, "Globals_subform");
		}

		// Listeners are registered only while the form is not unloaded, so dataChanged and
		// componentResized receive nothing otherwise.
		if (!unloaded) enableEvents(); 

		super.initialize();
		initialized = true;

	}
	
	public void Form_Update(int Cancel) {
		try {
		
			SetRecordSource("SELECT AdditionalFilter FROM Globals");
		
		}
		catch (Exception _e_) {
			Err.set(_e_, "Form_Update");
		}
	}

	public void SetRecordSource(String rs) {
		try {
			
			// Opens a fresh connection only when the current one reports it is not connected, then
			// replaces the recordset with the result of rs.
			if (!Data1.getConnection().isConnected())
				Data1.setConnection(Connection.openConnection(CommentTool2.dbURL, null, null, "org.sqlite.JDBC"));  
			
			Data1.setCommandType(1);
			Data1.setRecordset(Data1.getConnection().openRecordset(rs, 3, 0));
			
			Data1.repaint();
				 
		}
		catch (Exception _e_) {
			Err.set(_e_, "SetRecordSource");
		}
	}
	
	public void Form_Resize() {
		try {
			
			this.getWidth();
			this.getHeight();
			
		}
		catch (Exception _e_) {
			Err.set(_e_, "Form_Resize");
		}
	}

	private void Data1_MoveComplete(int adReason, AdoError pError, int adStatus, Recordset recordset) {
		try {
			// The caption shows the position against the total, for example 3 of 12 when the third
			// of twelve records is current.
			Data1.setCaption(recordset.getAbsolutePosition() + " of " + recordset.getRecordCount());
		}
		catch (Exception _e_) {
			Err.set(_e_, "Data1_MoveComplete");
		}
	}
	
  public void dataChanged(DataChangeEvent e) {
    // Events from any other recordset are ignored, and the change type is passed on as the reason.
    if (e.getRecordset() == Data1.getRecordset())
      Data1_MoveComplete(e.getChangeType(), null, 1, e.getRecordset());
  }

	public void componentResized(ComponentEvent e) {
    if (e.getSource() == this) Form_Resize();
	}

	public void componentMoved(ComponentEvent e) {
	}

	public void componentShown(ComponentEvent e) {
	}

	public void componentHidden(ComponentEvent e) {
	}

	public void enableEvents() {
		addComponentListener(this);
		Data1.addDataBound(this);
	}

}
