package app.ui.common;

import com.caltenor.kaoji.R;

/**
 * View ids the app.ui dialogs look up in their layouts.
 */
public final class ViewIds {
    public static final int title = R.id.title,
            message = R.id.message,
            icon = R.id.icon,
            close = R.id.close,
            leftButton = R.id.leftButton,
            rightButton = R.id.rightButton;

    private ViewIds() {
    }
}
