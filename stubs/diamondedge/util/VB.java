/*
 * Replacement of the missing diamondedge runtime: VB's Randomize and Rnd.
 */
package diamondedge.util;

import java.util.Random;

public class VB {
	private static Random random = new Random();

	public static void randomize() { random = new Random(); }

	/** A number in [0, 1). */
	public static float rnd() { return random.nextFloat(); }
}
