/*
 * Passes context and theme straight to Dialog; the package's dialogs extend it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * @Description : 弹框基类
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
