import diamondedge.ado.Connection;
import diamondedge.vb.Application;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Test helper: a fresh database from db/commenttool.sql in the working directory, and dialog answers. */
final class TestDb {
	static final Path ROOT = Paths.get(System.getProperty("maven.multiModuleProjectDirectory", "../.."));

	/** Creates db/commenttool.db from the schema (replacing any) and points the program at it. */
	static Connection fresh() throws Exception {
		File db = new File("db/commenttool.db");
		db.getParentFile().mkdirs();
		new File("reports").mkdirs();
		db.delete();
		CommentTool2.dbURL = "jdbc:sqlite:" + db.getAbsolutePath();
		CommentTool2.dbCon = Connection.openConnection(CommentTool2.dbURL, null, null, "org.sqlite.JDBC");
		for (String sql : Files.readString(ROOT.resolve("db/commenttool.sql")).split(";\\s*\n"))
			if (!sql.replaceAll("(?m)^--.*$", "").isBlank())
				CommentTool2.dbCon.executeSQL(sql);
		new Application("CommentTool2");
		return CommentTool2.dbCon;
	}

	/** Five comments, IDs 1 to 5 (types TR, E, T, ER, G; number 3 written), and the next ID 6. */
	static void fiveComments(Connection db) {
		String[] types = { "TR", "E", "T", "ER", "G" };
		for (int i = 1; i <= 5; i++)
			db.executeSQL("INSERT INTO Main (CommentID, CommenterName, CommentType, Comment, CommentStatus, ResponseStatus) VALUES (" + i
				+ ", 'P" + i + "', '" + types[i - 1] + "', 'C" + i + "', 'X', '" + (i == 3 ? "W" : "O") + "')");
		db.executeSQL("UPDATE IndexTable SET NextCommentID = 6");
	}

	/** The date form the program writes, e.g. 12/25/2026 2:16:05 PM. */
	static final String DATE = "\\d+/\\d+/\\d{4} \\d+:\\d\\d:\\d\\d [AP]M";

	/** The button inside c (a Data control's bar, a dialog) with that text, else null. */
	static AbstractButton bar(java.awt.Container c, String text) {
		return (AbstractButton) find(c, k -> k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()));
	}

	/** Runs r on the event thread and waits for it. */
	static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Presses the button labelled answer in every dialog that opens, until stopped (once it has been showing a poll long,
	 *  as JOptionPane clears its value when its dialog's shown event arrives). */
	static Thread answerDialogs(String answer) {
		java.util.Set<Window> seen = new java.util.HashSet<>();
		return watchDialogs(d -> {
			if (!seen.add(d)) press(d, answer);
		});
	}

	/** Types text into every dialog that asks for it and presses OK in every dialog that opens, until stopped. */
	static Thread typeAndAnswer(String text) {
		java.util.Set<Window> seen = new java.util.HashSet<>();
		return watchDialogs(d -> {
			if (seen.add(d)) return;
			javax.swing.JTextField field = (javax.swing.JTextField) find(d, javax.swing.JTextField.class::isInstance);
			if (field != null) SwingUtilities.invokeLater(() -> field.setText(text));
			press(d, "OK");
		});
	}

	/** Presses the given buttons in the dialogs that open, one a dialog in turn, then OK or Yes in every later one, until stopped. */
	static Thread answerInTurn(String... answers) {
		java.util.Map<Window, String> given = new java.util.HashMap<>();
		java.util.Iterator<String> next = java.util.Arrays.asList(answers).iterator();
		return watchDialogs(d -> {
			if (!given.containsKey(d)) given.put(d, next.hasNext() ? next.next() : null);
			else if (given.get(d) != null) press(d, given.get(d));
			else {
				press(d, "OK");
				press(d, "Yes");
			}
		});
	}

	/** The first component inside c that wanted accepts, else null. */
	private static java.awt.Component find(java.awt.Container c, java.util.function.Predicate<java.awt.Component> wanted) {
		for (java.awt.Component k : c.getComponents()) {
			java.awt.Component found = wanted.test(k) ? k : k instanceof java.awt.Container ? find((java.awt.Container) k, wanted) : null;
			if (found != null) return found;
		}
		return null;
	}

	/** Chooses file in every file dialog that opens (in a folder, the name the dialog proposes), until stopped. */
	static Thread chooseFile(File file) {
		return watchDialogs(d -> {
			if (d.getContentPane().getComponent(0) instanceof JFileChooser) {
				JFileChooser c = (JFileChooser) d.getContentPane().getComponent(0);
				SwingUtilities.invokeLater(() -> {
					c.setSelectedFile(file.isDirectory() ? new File(file, c.getSelectedFile().getName()) : file);
					c.approveSelection();
				});
			}
		});
	}

	/** Hands every showing dialog to action every 100 ms, until stopped. */
	private static Thread watchDialogs(java.util.function.Consumer<JDialog> action) {
		Thread t = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
						action.accept((JDialog) w);
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		t.setDaemon(true);
		t.start();
		return t;
	}

	private static void press(java.awt.Container c, String answer) {
		AbstractButton button = bar(c, answer);
		if (button != null) SwingUtilities.invokeLater(button::doClick);
	}

}
