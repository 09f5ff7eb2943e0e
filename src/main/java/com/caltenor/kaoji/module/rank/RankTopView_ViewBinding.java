/*
 * Connects RankTopView's four annotated views to the views with matching ids under source and
 * reads the px_150 dimension into avatarSize. unbind sets the views to null and leaves avatarSize,
 * which is a plain int.
 */
package com.caltenor.kaoji.module.rank;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankTopView_ViewBinding<T extends RankTopView> implements Unbinder {
  protected T target;

  public RankTopView_ViewBinding(T target, View source) {
    this.target = target;

    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'mUserAvatar'", CircleImageView.class);
    target.mRankBg = Utils.findRequiredViewAsType(source, R.id.rankBg, "field 'mRankBg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", TextView.class);
    target.mHappiness = Utils.findRequiredViewAsType(source, R.id.happiness, "field 'mHappiness'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Set during ButterKnife.bind, before RankTopView reads its attributes, which use this value
    // as the default.
    target.avatarSize = res.getDimensionPixelSize(R.dimen.px_150);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserAvatar = null;
    target.mRankBg = null;
    target.mUserName = null;
    target.mHappiness = null;

    this.target = null;
  }
}
