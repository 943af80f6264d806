/*
 * Replacement of the missing diamondedge runtime: VB's Err object. set records the last error,
 * with its number, description and source, and prints it; getError and the getters read it back.
 */
package diamondedge.util;

import diamondedge.ado.AdoError;

public class Err {
	private static final Err current = new Err();

	private int number;
	private String description = "";
	private String source = "";

	public static void set(Exception e) { set(e, ""); }

	public static void set(Exception e, String source) {
		current.number = e instanceof AdoError ? ((AdoError) e).getNumber() : 1;
		current.description = e.getMessage() != null ? e.getMessage() : e.toString();
		current.source = source;
		System.err.println("Err " + current.number + " in " + source + ": " + current.description);
	}

	public static Err getError() { return current; }

	public static String getDescription() { return current.description; }

	public static void clear() {
		current.number = 0;
		current.description = "";
		current.source = "";
	}

	public int getNumber() { return number; }

	public String getSource() { return source; }

	public String getDescriptionText() { return description; }
}
