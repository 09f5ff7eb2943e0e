/*
 * Formats an integer count of hundredths as locale-styled text, e.g. 12345 becomes "123.45" under
 * a dot-decimal locale.
 */
package app.action;

import java.text.NumberFormat;

public class AmountFormatter {

    public static String format(int amount) {
        return NumberFormat.getInstance().format(amount / 100.0f);
    }

    public static String formatWithLeadingSpace(int amount) {
        return " " + NumberFormat.getInstance().format(amount / 100.0f);
    }
}
