/*
 * Replacement of the missing diamondedge runtime: the VB string functions the project calls.
 * Positions are 1-based as in VB; 0 means not found.
 */
package diamondedge.util;

public class Strings {
	public static int len(String s) { return s == null ? 0 : s.length(); }

	public static String left(String s, int n) {
		if (s == null) return "";
		return s.substring(0, Math.max(0, Math.min(n, s.length())));
	}

	public static String right(String s, int n) {
		if (s == null) return "";
		return s.substring(s.length() - Math.max(0, Math.min(n, s.length())));
	}

	public static String trim(String s) { return s == null ? "" : s.trim(); }

	public static String trimLeft(String s) { return s == null ? "" : s.replaceAll("^\\s+", ""); }

	public static String trimRight(String s) { return s == null ? "" : s.replaceAll("\\s+$", ""); }

	public static String toUpperCase(String s) { return s == null ? "" : s.toUpperCase(); }

	public static String fill(int n, char c) { return String.valueOf(c).repeat(Math.max(0, n)); }

	/** InStr(s, find). */
	public static int find(String s, String find) { return find(1, s, find); }

	/** InStr(start, s, find). */
	public static int find(int start, String s, String find) {
		if (s == null || find == null) return 0;
		return s.indexOf(find, Math.max(0, start - 1)) + 1;
	}

	/** InStrRev(s, find, start, ignoreCase): start -1 searches from the end. */
	public static int findReverse(String s, String find, int start, boolean ignoreCase) {
		if (s == null || find == null) return 0;
		if (ignoreCase) { s = s.toLowerCase(); find = find.toLowerCase(); }
		int from = start < 0 ? s.length() : start - find.length();
		return s.lastIndexOf(find, from) + 1;
	}
}
