package app.ui.attrs;

import com.caltenor.kaoji.R;

public final class StyleableIds {
    /**
     * Attribute id arrays. Styled-attribute lookups index these by position, so the order inside
     * each array matters.
     */
    public static final int[] itemAttrs = {16842948, 16842964, 2130968704, 2130968896, 2130969087, 2130969406, 2130969543,
            2130969544},
            buttonAttrs = {2130968654, 2130969407},
            titleAttrs = {2130968860, 2130969438, 2130969439, 2130969440, 2130969441, 2130969593},
            rowAttrs = {2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562,
                    2130969563, 2130969564, 2130969565, 2130969566};

    /**
     * TextRippleView's attributes: colour, ripple count, ripple size, text size, text background,
     * two unused, text, text style, duration and alpha, in that order.
     */
    public static final int[] TextRippleView = R.styleable.TextRippleView;

    /**
     * RankTopView's attributes: avatar size, then rank background.
     */
    public static final int[] RANK_TOP_VIEW = R.styleable.RankTopView;
}
