/*
 * Raw style resource id that the dialogs use as their default theme.
 */
package app.ui.ids;

public final class StyleIds {
    public static final int styleDialogTheme = 2131820763;
}
