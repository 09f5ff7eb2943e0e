/*
 * Holds three layout identifiers; PickerConfig chooses secondLayout or thirdLayout.
 */
package app.picker.res;

public final class PickerLayout {
  public static final int firstLayout = 0x7f0c0140;
  public static final int secondLayout = 0x7f0c0176;
  public static final int thirdLayout = 0x7f0c0177;
}
