/*
 * Connects HandbookBottomSheet's layout to its fields through ButterKnife. The constructor looks
 * up each NEW badge image and tab button by id, and fails if a view is missing or has the wrong
 * type. It also gives every tab button a debouncing click listener that calls the sheet's onClick.
 * unbind reverses this: it nulls the sheet's eight fields, removes the four listeners and drops
 * its own references, and it may only run once.
 */
package com.caltenor.kaoji.module.game.handbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class HandbookBottomSheet_ViewBinding<T extends HandbookBottomSheet> implements Unbinder {
  /**
   * This becomes null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The view is kept only so that unbind can remove the listener from the same view.
   */
  private View musicianTabBtnView;

  private View areanTabBtnView;

  private View agentTabBtnView;

  private View letterTabBtnView;

  @UiThread
  public HandbookBottomSheet_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field is found and cast in one step; the text is used in the error message if the view
    // is missing or of the wrong type.
    target.mMusicianNewImg = Utils.findRequiredViewAsType(source, R.id.musicianNewImg, "field 'mMusicianNewImg'", ImageView.class);
    // Each button is looked up as a plain View first because it is used both for the field and for
    // the click listener; the message names both.
    view = Utils.findRequiredView(source, R.id.musicianTabBtn, "field 'mMusicianTabBtn' and method 'onClick'");
    target.mMusicianTabBtn = Utils.castView(view, R.id.musicianTabBtn, "field 'mMusicianTabBtn'", FrameLayout.class);
    musicianTabBtnView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one across
    // all such listeners, so quick taps on two tabs reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick can tell the tabs apart by view id.
        target.onClick(p0);
      }
    });
    target.mAreanNewImg = Utils.findRequiredViewAsType(source, R.id.areanNewImg, "field 'mAreanNewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.areanTabBtn, "field 'mAreanTabBtn' and method 'onClick'");
    target.mAreanTabBtn = Utils.castView(view, R.id.areanTabBtn, "field 'mAreanTabBtn'", FrameLayout.class);
    areanTabBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAgentNewImg = Utils.findRequiredViewAsType(source, R.id.agentNewImg, "field 'mAgentNewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.agentTabBtn, "field 'mAgentTabBtn' and method 'onClick'");
    target.mAgentTabBtn = Utils.castView(view, R.id.agentTabBtn, "field 'mAgentTabBtn'", FrameLayout.class);
    agentTabBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLetterNewImg = Utils.findRequiredViewAsType(source, R.id.letterNewImg, "field 'mLetterNewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.letterTabBtn, "field 'mLetterTabBtn' and method 'onClick'");
    target.mLetterTabBtn = Utils.castView(view, R.id.letterTabBtn, "field 'mLetterTabBtn'", FrameLayout.class);
    letterTabBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMusicianNewImg = null;
    target.mMusicianTabBtn = null;
    target.mAreanNewImg = null;
    target.mAreanTabBtn = null;
    target.mAgentNewImg = null;
    target.mAgentTabBtn = null;
    target.mLetterNewImg = null;
    target.mLetterTabBtn = null;

    // Removing the listeners stops the views from holding the sheet through the anonymous listener
    // classes.
    musicianTabBtnView.setOnClickListener(null);
    musicianTabBtnView = null;
    areanTabBtnView.setOnClickListener(null);
    areanTabBtnView = null;
    agentTabBtnView.setOnClickListener(null);
    agentTabBtnView = null;
    letterTabBtnView.setOnClickListener(null);
    letterTabBtnView = null;

    // This is cleared last because it is the value checked at the start of unbind.
    this.target = null;
  }
}
