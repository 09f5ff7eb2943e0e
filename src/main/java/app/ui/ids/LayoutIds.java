/*
 * Raw layout resource ids that the dialogs pass to View.inflate.
 */
package app.ui.ids;

public final class LayoutIds {
    public static final int layoutTwoButtonDialog = 2131493024,
            layoutImageDialog = 2131493026;
}
