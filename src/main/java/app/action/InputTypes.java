/*
 * Maps a type name to an Android input type: "number" gives numeric input, "password" gives masked
 * text, and anything else, null included, gives plain text.
 */
package app.action;

import android.text.InputType;

public class InputTypes {
    public static int inputType(String type) {
        if ("number".equals(type)) {
            return InputType.TYPE_CLASS_NUMBER;
        } else if ("password".equals(type)) {
            return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        } else {
            return InputType.TYPE_CLASS_TEXT;
        }
    }
}
