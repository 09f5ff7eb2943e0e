/*
 * Holds two integer constants, themeDefault and themeLight, for picker styles.
 */
package app.picker.res;

public final class PickerStyle {
  public static final int themeDefault = 0x7f11025d;
  public static final int themeLight = 0x7f110266;
}
