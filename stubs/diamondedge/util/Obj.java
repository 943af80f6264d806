/*
 * Replacement of the missing diamondedge runtime: conversions of plain objects.
 */
package diamondedge.util;

public class Obj {
	/** VB CInt of a text: leading and trailing blanks are ignored, decimals are rounded. */
	public static int toInt(String s) {
		String t = s == null ? "" : s.trim();
		if (t.isEmpty()) return 0;
		return (int) Math.round(Double.parseDouble(t));
	}
}
