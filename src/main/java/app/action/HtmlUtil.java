/*
 * Sets HTML text on a TextView, using the flagged fromHtml overload from Android N on and the
 * older single-argument form below it.
 */
package app.action;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

public class HtmlUtil {

    public static void setHtmlText(TextView textView, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(text));
        }
    }

}
