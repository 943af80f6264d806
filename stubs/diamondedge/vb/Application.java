/*
 * Replacement of the missing diamondedge runtime: the running application and its registry of
 * loaded forms by name.
 */
package diamondedge.vb;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JApplet;

public class Application {
	private static Application current;

	private final String name;
	private final Map<String, JForm> forms = new LinkedHashMap<>();
	private JApplet applet;
	private String[] args = new String[0];

	public Application(String name) {
		this.name = name;
		if (current == null) Screen.keepPreviousControl();
		current = this;
	}

	public static Application getCurrent() { return current; }

	public static void setApplication(Application app) { current = app; }

	/** Started as a desktop program, with its main object and command-line arguments. */
	public void setApplication(JApplet main, String[] args) {
		this.applet = main;
		this.args = args;
	}

	/** Started as an applet. */
	public void setApplet(JApplet applet) { this.applet = applet; }

	/** The starting code is done; the program goes on in its windows. */
	public void endApplication() { }

	public String getName() { return name; }

	public JForm getForm(String name) { return forms.get(name); }

	public void addForm(String name, JForm form) { forms.put(name, form); }

	/** Closes the form and drops it from the registry, so the next use makes a new one. */
	public void unload(JForm form) {
		forms.values().removeIf(f -> f == form);
		form.unload();
	}
}
