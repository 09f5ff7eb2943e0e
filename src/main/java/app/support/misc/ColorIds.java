/*
 * Four int constants that callers compile in; changing one means recompiling callers.
 */
package app.support.misc;

public final class ColorIds {

	public static final int COLOR_A = 0x7f060212;
	public static final int COLOR_B = 0x7f06021b;
	public static final int COLOR_C = 0x7f06021d;
	public static final int COLOR_D = 0x7f060222;
}
