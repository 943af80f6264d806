/*
 * Replacement of the missing diamondedge runtime: VB file numbers (Open ... For Output As #n,
 * Print #n, Close #n, Kill).
 */
package diamondedge.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

public class FileSystem {
	private static final Map<Integer, PrintWriter> files = new HashMap<>();

	public static void openOutput(String name, int fileNumber) throws IOException {
		close(fileNumber);
		files.put(fileNumber, new PrintWriter(new FileWriter(name)));
	}

	public static PrintWriter out(int fileNumber) {
		PrintWriter w = files.get(fileNumber);
		if (w == null) throw new IllegalStateException("File #" + fileNumber + " is not open");
		return w;
	}

	public static void close(int fileNumber) {
		PrintWriter w = files.remove(fileNumber);
		if (w != null) w.close();
	}

	/** Deletes the file; a missing file is an error, as in VB. */
	public static void kill(String name) throws IOException {
		File f = new File(name);
		if (!f.delete()) throw new IOException("File not found: " + name);
	}
}
