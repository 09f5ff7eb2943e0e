/*
 * Two int constants, inlined at compile time into any code using them.
 */
package app.support.misc;

public final class DimenIds {

    public static final int DIMEN_A = 0x7f0701c5;
    public static final int DIMEN_B = 0x7f0701c6;
}
