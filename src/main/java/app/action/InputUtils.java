/*
 * Two helpers for text entry: a whole-string regex test, and replacement of an EditText's input
 * filters.
 */
package app.action;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputUtils {
    /**
     * Null or empty text returns false before compiling. Otherwise the regex must match the entire
     * string, not just a part, so "\d+" fails on "a1".
     */
    public static boolean matches(String regex, String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        boolean result;
        if (matcher.matches()) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Replaces rather than appends, so filters already on the field are dropped; with no arguments
     * the field ends up with none.
     */
    public static void setInputFilters(EditText editText, InputFilter... filters) {
        List<InputFilter> list = new ArrayList<>();
        for (InputFilter filter : filters) {
            list.add(filter);
        }
        InputFilter[] newFilters = new InputFilter[list.size()];
        for (int i = 0; i < list.size(); i++) {
            newFilters[i] = list.get(i);
        }
        editText.setFilters(newFilters);
    }
}
