/*
 * Replacement of the missing diamondedge runtime: a form, a panel that showForm opens in its own
 * window. A subclass lays out its controls in initialize, once; Application.unload closes it.
 */
package diamondedge.vb;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Comparator;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SortingFocusTraversalPolicy;

public class JForm extends Form implements WindowListener {
	private static final long serialVersionUID = 1L;

	/** Moves the focus in the order the controls' setTabOrder gives. */
	public static final FocusTraversalPolicy TAB_ORDER_FOCUS_TRAVERSAL_POLICY = new SortingFocusTraversalPolicy(
		Comparator.comparingInt(JForm::tabOrder));

	protected boolean initialized = false;
	protected boolean unloaded = false;
	protected JFrame frame = new JFrame();
	private boolean scrollable;
	private boolean windowBuilt;

	static int tabOrder(Component c) {
		Object o = c instanceof JComponent ? ((JComponent) c).getClientProperty("TabOrder") : null;
		return o == null ? Integer.MAX_VALUE : (Integer) o;
	}

	static void setTabOrder(JComponent c, int order) {
		c.putClientProperty("TabOrder", order);
	}

	/** Subclasses lay out their controls here; this part makes the laid-out size the preferred size. */
	public void initialize() {
		setPreferredSize(getSize());
	}

	public void setTitle(String title) { frame.setTitle(title); }

	public void setFormLocation(int x, int y) { frame.setLocation(x, y); }

	public void setFormSize(int width, int height) { setPreferredSize(new Dimension(width, height)); }

	public void setScrollable(boolean scrollable) { this.scrollable = scrollable; }

	/** 0 normal, 1 minimized, 2 maximized. */
	public void setWindowState(int state) {
		frame.setExtendedState(state == 2 ? Frame.MAXIMIZED_BOTH : state == 1 ? Frame.ICONIFIED : Frame.NORMAL);
	}

	/** The form is brought up: laid out on first use. */
	public void Form_Activate() { initialize(); }

	/** A bound Data control's new-record button has started a new record. */
	public void Form_BeforeInsert(int Cancel) { }

	/** The form ends: it is unloaded. */
	public void Form_Terminate() { Application.getCurrent().unload(this); }

	/** Opens the form in its window, laying it out on first use. */
	public void showForm() {
		Form_Activate();
		if (!windowBuilt) {
			windowBuilt = true;
			frame.setContentPane(scrollable ? new JScrollPane(this) : this);
			frame.addWindowListener(this);
			frame.pack();
		}
		unloaded = false;
		frame.setVisible(true);
		frame.toFront();
	}

	public void hideForm() { frame.setVisible(false); }

	void unload() {
		unloaded = true;
		frame.dispose();
	}

	/** The control of that name on this form or inside its panels, else null. */
	public Component getComponent(String name) { return find(this, name); }

	private static Component find(Container parent, String name) {
		for (Component c : parent.getComponents()) {
			if (name.equals(c.getName())) return c;
			if (c instanceof Container) {
				Component inner = find((Container) c, name);
				if (inner != null) return inner;
			}
		}
		return null;
	}

	public void windowClosing(WindowEvent e) {
		Application.getCurrent().unload(this);
	}

	public void windowOpened(WindowEvent e) { }

	public void windowClosed(WindowEvent e) { }

	public void windowIconified(WindowEvent e) { }

	public void windowDeiconified(WindowEvent e) { }

	public void windowActivated(WindowEvent e) { }

	public void windowDeactivated(WindowEvent e) { }
}
