/*
 * A fixed 603 by 240 form whose only control is a disabled panel spanning its full width.
 * initialize sets up the layout once and then registers the form as its own mouse listener. A
 * click on the form itself hands the instance returned by CommentTool2.getfPicture8() to the
 * current Application's unload.
 */
import diamondedge.util.Err;
import diamondedge.vb.Application;
import diamondedge.vb.JForm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

public class fPicture8 extends JForm implements MouseListener {
	public JPanel OLEUnbound0 = new JPanel();

	
	/**
	 * Returns at once on repeat calls. Any exception during setup goes to Err.set under the form's
	 * name, and the method still enables events and marks the form initialized.
	 */
	public void initialize() {
		if (initialized)
			return;
		try {
			setLayout(null);
			setName("fPicture8");
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			setFormLocation(65, 84);
			setSize(603, 240);
			setFormSize(603, 240);
			OLEUnbound0.setName("OLEUnbound0");
			add(OLEUnbound0);
			OLEUnbound0.setVisible(true);
			OLEUnbound0.setEnabled(false);
			OLEUnbound0.setRequestFocusEnabled(true);
			OLEUnbound0.setLocation(0, 0);
			OLEUnbound0.setSize(603, 218);
		}
		catch (Exception _e_) {
			Err.set(_e_, "fPicture8");
		}
		if (! unloaded)
			enableEvents();
super.initialize();
		initialized = true;
	}

	
	private void Detail_Click() {

	}

	
	public void Form_Update(int Cancel) {
		try {
			setWindowState(2);
		}
		catch (Exception _e_) {
			Err.set(_e_, "Form_Update");
		}
	}

	
	public void Form_Click() {
		try {
			Application.getCurrent().unload(CommentTool2.getfPicture8());
		}
			catch (Exception _e_) {
			Err.set(_e_, "Form_Click");
		}
	}

	
	/**
	 * Only clicks whose source is the form itself reach Form_Click; clicks from any other source
	 * are ignored.
	 */
	public void mouseClicked(java.awt.event.MouseEvent e) {
		if (e.getSource() == this)
			Form_Click();
	}

	
	public void mousePressed(java.awt.event.MouseEvent e) {
	}

	
	public void mouseReleased(java.awt.event.MouseEvent e) {
	}

	
	public void mouseEntered(java.awt.event.MouseEvent e) {
	}

	
	public void mouseExited(java.awt.event.MouseEvent e) {
	}

	
	public void enableEvents() {
		addMouseListener(this);
	}
}
