// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Keeps its string. Each setText measures it: a character is half the font size wide, a line
 * one font size high (setSize overrides that until the next setText).
 */
public class Text extends RectangularShape {
    private final Font mFont;
    private CharSequence mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0, pVertexBufferObjectManager);
        mFont = pFont;
        setText(pText);
    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(final CharSequence pText) {
        mText = pText;
        int longest = 0;
        final String[] lines = String.valueOf(pText).split("\n", -1);
        for (String line : lines) {
            longest = Math.max(longest, line.length());
        }
        setSize(longest * mFont.getLineHeight() * 0.5f, lines.length * mFont.getLineHeight());
    }
}
