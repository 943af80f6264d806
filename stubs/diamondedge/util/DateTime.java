/*
 * Replacement of the missing diamondedge runtime: VB date helpers.
 */
package diamondedge.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
	/** The empty date: no value. */
	public static final Date EmptyDate = null;

	/** VB's general date form, e.g. 12/23/2026 3:04:05 PM. */
	public static String format(Date d) {
		return d == null ? "" : new SimpleDateFormat("M/d/yyyy h:mm:ss a").format(d);
	}
}
