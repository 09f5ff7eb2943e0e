/*
 * Binds a MeRankInfo holder to its row view. The constructor finds four required child views by
 * id, checks their types and stores them in the holder's fields. It then reads seven dimension
 * resources as whole pixel sizes into the holder's int fields. unbind nulls only the four view
 * fields and then the stored target, so calling it a second time throws IllegalStateException.
 */
package com.caltenor.kaoji.module.rank.list;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankFragment$MeRankInfo_ViewBinding<T extends RankFragment.MeRankInfo> implements Unbinder {
  protected T target;

  public RankFragment$MeRankInfo_ViewBinding(T target, View source) {
    this.target = target;

    target.mRankNumber = Utils.findRequiredViewAsType(source, R.id.rankNumber, "field 'mRankNumber'", TextView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'mUserAvatar'", CircleImageView.class);
    target.mRankUserName = Utils.findRequiredViewAsType(source, R.id.rankUserName, "field 'mRankUserName'", TextView.class);
    target.mRankUserHappiness = Utils.findRequiredViewAsType(source, R.id.rankUserHappiness, "field 'mRankUserHappiness'", TextView.class);

    // The dimension fields are plain ints read once at bind time, so unbind leaves them in place.
    // px_16 feeds both the left and the right unranked margins.
    Resources res = source.getResources();
    target.boarderWith = res.getDimensionPixelSize(R.dimen.px_4);
    target.unRankLeftMargin = res.getDimensionPixelSize(R.dimen.px_16);
    target.RankLeftMargin = res.getDimensionPixelSize(R.dimen.px_40);
    target.unRankRightMargin = res.getDimensionPixelSize(R.dimen.px_16);
    target.RankRightMargin = res.getDimensionPixelSize(R.dimen.px_50);
    target.unRankTextSize = res.getDimensionPixelSize(R.dimen.sp_24);
    target.rankTextSize = res.getDimensionPixelSize(R.dimen.sp_32);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated unbind instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRankNumber = null;
    target.mUserAvatar = null;
    target.mRankUserName = null;
    target.mRankUserHappiness = null;

    this.target = null;
  }
}
