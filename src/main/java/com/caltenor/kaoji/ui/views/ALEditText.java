package com.caltenor.kaoji.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * Input field of the forms. It reports text changes, editor actions, focus and the clear icon to
 * one listener, and can show its text in groups (e.g. 3-4-4 for a phone number), joined by a
 * separator that is part of the text. The clear icon is the end drawable the layout gives; it shows
 * while there is text and empties the field when tapped.
 */
public class ALEditText extends EditText {

    /**
     * Listener of the form screens. Each screen overrides only the calls it needs; the names that
     * stand for the same moment are called together:
     * text changed - onTextChanged, onInputConfirmed;
     * done/next key - onActionDone or onActionNext, then onEditorAction, onEditorAction(text),
     * onEditorDone;
     * clear icon - onEditorClear, onEditorCancel, onEditCancelled;
     * focus - onEditorFocus, onEditStarted, and onEditorBlur when it leaves;
     * keyboard closed with back - onSoftInputHidden; field hidden - onPageHidden.
     */
    public interface EditorActionListener {
        default void onTextChanged(String text) {
        }

        default void onInputConfirmed(String text) {
        }

        default void onActionDone() {
        }

        default void onActionNext() {
        }

        default void onEditorAction() {
        }

        default void onEditorAction(String text) {
        }

        default void onEditorDone() {
        }

        default void onEditorClear() {
        }

        default void onEditorCancel() {
        }

        default void onEditCancelled() {
        }

        default void onEditorFocus() {
        }

        default void onEditStarted() {
        }

        default void onEditorBlur() {
        }

        default void onSoftInputHidden() {
        }

        default void onPageHidden() {
        }
    }

    /**
     * The older form of the listener: editor action, text changed, clear icon.
     */
    public interface OnALEditorActionListener {
        void onEditorAction();

        void onContentChange(String content);

        void onContentClear();
    }

    private EditorActionListener editorActionListener;
    private OnALEditorActionListener onALEditorActionListener;
    private Drawable clearDrawable;
    private boolean clearDrawableVisible = true;
    private int[] groupPattern;
    private String separator = " ";
    private boolean formatEnabled;
    /**
     * Set while the field rewrites its own text, so the rewrite is not formatted again.
     */
    private boolean formatting;
    /**
     * Set when the last edit removed exactly one separator, so the character before it goes too.
     */
    private boolean separatorDeleted;

    public ALEditText(Context context) {
        this(context, null);
    }

    public ALEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ALEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout's end drawable is the clear icon.
        Drawable[] drawables = getCompoundDrawables();
        clearDrawable = drawables[2];
        addTextChangedListener(textWatcher);
        setOnEditorActionListener((v, actionId, event) -> onEditorActionKey(actionId));
        updateClearDrawable();
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            separatorDeleted = !formatting && count > 0 && after == 0 && !TextUtils.isEmpty(separator)
                    && separator.contentEquals(s.subSequence(start, start + count));
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatting) {
                return;
            }
            if (formatEnabled && groupPattern != null) {
                applyFormat(s);
            }
            updateClearDrawable();
            notifyTextChanged(s.toString());
        }
    };

    /**
     * Rewrites the text in groups: the separators are removed, then one is put after each group of
     * the pattern while more characters follow. Characters past the pattern stay as typed.
     */
    private void applyFormat(Editable s) {
        String raw = TextUtils.isEmpty(separator) ? s.toString() : s.toString().replace(separator, "");
        boolean dropBefore = separatorDeleted;
        separatorDeleted = false;
        int cursor = getSelectionEnd();
        if (cursor < 0 || cursor > s.length()) {
            cursor = s.length();
        }
        String before = s.subSequence(0, cursor).toString();
        int rawCursor = TextUtils.isEmpty(separator) ? before.length() : before.replace(separator, "").length();
        if (dropBefore && rawCursor > 0 && rawCursor <= raw.length()) {
            raw = raw.substring(0, rawCursor - 1) + raw.substring(rawCursor);
            rawCursor--;
        }
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (int group : groupPattern) {
            if (index >= raw.length()) {
                break;
            }
            int end = Math.min(index + group, raw.length());
            sb.append(raw, index, end);
            index = end;
            if (index < raw.length() && separator != null) {
                sb.append(separator);
            }
        }
        sb.append(raw.substring(index));
        String formatted = sb.toString();
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            setSelection(Math.min(formattedPosition(rawCursor), s.length()));
        }
    }

    /**
     * Position in the grouped text that follows the given number of characters without separators.
     */
    private int formattedPosition(int rawCount) {
        int pos = rawCount;
        int sepLength = separator == null ? 0 : separator.length();
        int groupEnd = 0;
        for (int group : groupPattern) {
            groupEnd += group;
            if (rawCount <= groupEnd) {
                break;
            }
            pos += sepLength;
        }
        return pos;
    }

    private void notifyTextChanged(String text) {
        if (editorActionListener != null) {
            editorActionListener.onTextChanged(text);
            editorActionListener.onInputConfirmed(text);
        }
        if (onALEditorActionListener != null) {
            onALEditorActionListener.onContentChange(text);
        }
    }

    private boolean onEditorActionKey(int actionId) {
        if (editorActionListener == null && onALEditorActionListener == null) {
            return false;
        }
        if (editorActionListener != null) {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                editorActionListener.onActionNext();
            } else {
                editorActionListener.onActionDone();
            }
            editorActionListener.onEditorAction();
            editorActionListener.onEditorAction(getText().toString());
            editorActionListener.onEditorDone();
        }
        if (onALEditorActionListener != null) {
            onALEditorActionListener.onEditorAction();
        }
        // Next still moves the focus on to the following field.
        return actionId != EditorInfo.IME_ACTION_NEXT;
    }

    private void clearContent() {
        setText("");
        if (editorActionListener != null) {
            editorActionListener.onEditorClear();
            editorActionListener.onEditorCancel();
            editorActionListener.onEditCancelled();
        }
        if (onALEditorActionListener != null) {
            onALEditorActionListener.onContentClear();
        }
    }

    private void updateClearDrawable() {
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = clearDrawableVisible && isEnabled() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap on the shown clear icon empties the field.
        if (event.getAction() == MotionEvent.ACTION_UP && clearDrawable != null
                && getCompoundDrawables()[2] == clearDrawable
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            clearContent();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (editorActionListener == null) {
            return;
        }
        if (focused) {
            editorActionListener.onEditorFocus();
            editorActionListener.onEditStarted();
        } else {
            editorActionListener.onEditorBlur();
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back while typing closes the keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && editorActionListener != null) {
            editorActionListener.onSoftInputHidden();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != View.VISIBLE && editorActionListener != null) {
            editorActionListener.onPageHidden();
        }
    }

    public void setALEditorActionListener(EditorActionListener listener) {
        this.editorActionListener = listener;
    }

    public void setALEditorActionListener(OnALEditorActionListener listener) {
        this.onALEditorActionListener = listener;
    }

    /**
     * Masked password input.
     */
    public void initPasswordStyle() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void enablePasswordMode() {
        initPasswordStyle();
    }

    /**
     * The cursor stays hidden until the screen shows it (on a tap).
     */
    public void initEditor() {
        setCursorVisible(false);
    }

    /**
     * Shows the clear icon as the text stands and tells the listener the current text.
     */
    public void refresh() {
        updateClearDrawable();
        notifyTextChanged(getText().toString());
    }

    /**
     * Drops the group pattern; the text is left as typed.
     */
    public void resetFormat() {
        groupPattern = null;
        separator = " ";
        formatEnabled = false;
    }

    public void setFormatEnabled(boolean enabled) {
        this.formatEnabled = enabled;
    }

    /**
     * Groups the text by pattern, e.g. {3, 4, 4} and " " show "138 0000 0001".
     */
    public void setGroupPattern(int[] pattern, String separator) {
        this.groupPattern = pattern;
        this.separator = separator;
        if (formatEnabled && length() > 0) {
            applyFormat(getText());
        }
    }

    public void setPattern(int[] pattern, String separator) {
        formatEnabled = true;
        setGroupPattern(pattern, separator);
    }

    /**
     * Turns grouping on with the given pattern and separator.
     */
    public void setGroupedText(int[] pattern, String separator) {
        setPattern(pattern, separator);
    }

    public void goneClearDrawable() {
        setClearDrawableVisible(false);
    }

    public void setClearDrawableVisible(boolean visible) {
        this.clearDrawableVisible = visible;
        updateClearDrawable();
    }
}
