/*
 * Connects each field of PlayerPanelControlView to its view in the inflated layout and routes the
 * four buttons to their click methods. The constructor looks up every view by id; unbind then
 * clears those fields and listeners. The four clickable views are kept in their own fields only so
 * unbind can remove their listeners.
 */
package com.caltenor.kaoji.module.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class PlayerPanelControlView_ViewBinding<T extends PlayerPanelControlView> implements Unbinder {
  protected T target;

  private View viewCloseBtn;

  private View viewPlayPreBtn;

  private View viewPlayBtn;

  private View viewPlayNextBtn;

  /**
   * Each required lookup throws if the layout lacks the id or the view has another type, so a
   * layout change fails at bind time rather than on first use.
   */
  public PlayerPanelControlView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBackendCover = Utils.findRequiredViewAsType(source, R.id.backendCover, "field 'mBackendCover'", ImageView.class);
    target.mBackendCoverMask = Utils.findRequiredViewAsType(source, R.id.backendCoverMask, "field 'mBackendCoverMask'", ImageView.class);
    // The click views are found as plain Views first, so the same view both fills the typed field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn' and method 'onMCloseBtnClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.closeBtn, "field 'mCloseBtn'", ImageView.class);
    viewCloseBtn = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMCloseBtnClicked();
      }
    });
    target.mColumnCover = Utils.findRequiredViewAsType(source, R.id.columnCover, "field 'mColumnCover'", ImageView.class);
    target.mColumnTitle = Utils.findRequiredViewAsType(source, R.id.columnTitle, "field 'mColumnTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playPreBtn, "field 'mPlayPreBtn' and method 'onMPlayPreBtnClicked'");
    target.mPlayPreBtn = Utils.castView(view, R.id.playPreBtn, "field 'mPlayPreBtn'", ImageView.class);
    viewPlayPreBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMPlayPreBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.playBtn, "field 'mPlayBtn' and method 'onMPlayBtnClicked'");
    target.mPlayBtn = Utils.castView(view, R.id.playBtn, "field 'mPlayBtn'", ImageView.class);
    viewPlayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMPlayBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.playNextBtn, "field 'mPlayNextBtn' and method 'onMPlayNextBtnClicked'");
    target.mPlayNextBtn = Utils.castView(view, R.id.playNextBtn, "field 'mPlayNextBtn'", ImageView.class);
    viewPlayNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMPlayNextBtnClicked();
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, because target is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackendCover = null;
    target.mBackendCoverMask = null;
    target.mCloseBtn = null;
    target.mColumnCover = null;
    target.mColumnTitle = null;
    target.mPlayPreBtn = null;
    target.mPlayBtn = null;
    target.mPlayNextBtn = null;
    target.mSeekBar = null;
    target.mListView = null;

    // Removing listeners before dropping the references stops the views from keeping the panel
    // reachable through their click handlers.
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewPlayPreBtn.setOnClickListener(null);
    viewPlayPreBtn = null;
    viewPlayBtn.setOnClickListener(null);
    viewPlayBtn = null;
    viewPlayNextBtn.setOnClickListener(null);
    viewPlayNextBtn = null;

    this.target = null;
  }
}
