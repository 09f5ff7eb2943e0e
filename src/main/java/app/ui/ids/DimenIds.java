/*
 * Raw dimension resource ids that the dialogs read for top padding and minimum height.
 */
package app.ui.ids;

/**
 * 弹框样式属性
 */
public final class DimenIds {
    public static final int dialogTopPadding = 2131165438, dialogTopPaddingShort = 2131165465, dialogMinHeight = 2131165609;
}
