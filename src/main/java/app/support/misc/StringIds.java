/*
 * One compile-time int constant that callers copy in when compiled.
 */
package app.support.misc;

public final class StringIds {

    public static final int STRING_A = 0x7f1002e9;
}
