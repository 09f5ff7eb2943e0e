/*
 * Input filter that lets an insertion through only when the inserted text matches the given
 * pattern.
 */
package app.action;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class ContentFilter implements InputFilter {
    private String pattern;

    public ContentFilter(String pattern){
        this.pattern=pattern;
    }

    /**
     * Returning "" drops the insertion and returning source keeps it. Only the inserted chunk is
     * tested, not the full resulting text, and deletions arrive as an empty source.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if(TextUtils.isEmpty(source.toString())){
            return "";
        }
        if(!InputUtils.matches(pattern,source.toString())){
            return "";
        }
        return source;
    }
}
