/*
 * A card for one ranking place, with an avatar over a background image, a name and a happiness
 * score, filled in by bindRankInfo.
 */
package com.caltenor.kaoji.module.rank;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Data;

import app.ui.attrs.StyleableIds;
import de.hdodenhof.circleimageview.CircleImageView;

public class RankTopView extends LinearLayout {

    @BindView(R.id.userAvatar)
    CircleImageView mUserAvatar;
    @BindView(R.id.rankBg)
    ImageView mRankBg;
    @BindView(R.id.userName)
    TextView mUserName;
    @BindView(R.id.happiness)
    TextView mHappiness;

    @BindDimen(R.dimen.px_150)
    int avatarSize;
    Drawable rankBackground;

    public RankTopView(Context context) {
        this(context, null);
    }

    public RankTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.rank_top_view, this);
        // Binding comes before the attributes are read, so avatarSize already holds the px_150
        // dimension and serves as the fallback when the attribute is missing.
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.RANK_TOP_VIEW);
        // Indexes 0 and 1 are the avatar size and the background in StyleableIds.RANK_TOP_VIEW.
        avatarSize = typedArray.getDimensionPixelSize(0, avatarSize);
        rankBackground = typedArray.getDrawable(1);
        typedArray.recycle();
        mRankBg.setImageDrawable(rankBackground);
        // The cast requires the avatar's parent in rank_top_view to be a FrameLayout; width and
        // height are set on the existing params object.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mUserAvatar.getLayoutParams();
        layoutParams.height = layoutParams.width = avatarSize;

        // Caps the name at a quarter of the screen width, for example 270 px on a 1080 px screen.
        mUserName.setMaxWidth((int) (AppStatusUtils.getScreenWidth(context) / 4f));
    }

    public void bindRankInfo(Data.RankInfo rankInfo) {
        // A null entry, as for a place with no data yet, resets the card to the default avatar, a
        // score of 0 and an empty name, so a reused card shows nothing from earlier data.
        if (rankInfo == null) {
            mUserAvatar.setImageResource(R.drawable.default_avatar);
            mHappiness.setText("0");
            mUserName.setText("");
            return;
        }
        ImageLoader.loadWithPlaceholder(mUserAvatar, rankInfo.avatar, R.drawable.default_avatar);
        mHappiness.setText(String.valueOf(rankInfo.happyness));
        mUserName.setText(rankInfo.nickname);
    }
}
