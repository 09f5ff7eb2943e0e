/*
 * Binds a RankListViewHolder to its row. The constructor looks up the four required child views by
 * id with type checks and stores them in the holder. unbind nulls those fields and the target, and
 * it throws IllegalStateException if it is called again.
 */
package com.caltenor.kaoji.module.rank.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankListAdapter$RankListViewHolder_ViewBinding<T extends RankListAdapter.RankListViewHolder> implements Unbinder {
  protected T target;

  public RankListAdapter$RankListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRankNumber = Utils.findRequiredViewAsType(source, R.id.rankNumber, "field 'mRankNumber'", TextView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'mUserAvatar'", CircleImageView.class);
    target.mRankUserName = Utils.findRequiredViewAsType(source, R.id.rankUserName, "field 'mRankUserName'", TextView.class);
    target.mRankUserHappiness = Utils.findRequiredViewAsType(source, R.id.rankUserHappiness, "field 'mRankUserHappiness'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRankNumber = null;
    target.mUserAvatar = null;
    target.mRankUserName = null;
    target.mRankUserHappiness = null;

    this.target = null;
  }
}
