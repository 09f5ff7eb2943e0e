/*
 * Two int constants; as compile-time constants they are inlined into callers.
 */
package app.support.misc;

public final class DrawableIds {

    public static final int DRAWABLE_A = 0x7f08039e;
    public static final int DRAWABLE_B = 0x7f0803a6;
}
