/*
 * Holds two integer constants, animIn and animOut, for picker animations.
 */
package app.picker.res;

public final class PickerAnim {
  public static final int animIn = 0x7f010024;
  public static final int animOut = 0x7f010025;
}
