/*
 * Connects a musician box to its layout. The constructor looks up each required view by id and
 * stores it in the matching field of the target box, then resolves the three rarity colours from
 * the source view's context. unbind reverses the view assignments and can run only once per
 * binding.
 */
package com.caltenor.kaoji.module.game.handbook.click;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class HandBookMusicianClickHandler$HandBookMusicianBox_ViewBinding<T extends HandBookMusicianClickHandler.HandBookMusicianBox> implements Unbinder {
    protected T target;

    @UiThread
    public HandBookMusicianClickHandler$HandBookMusicianBox_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the layout or
        // the view has another type, so the layout must contain all ten views.
        target.mSchoolsTxt = Utils.findRequiredViewAsType(source, R.id.schoolsTxt, "field 'mSchoolsTxt'", TextView.class);
        target.mRareTxt = Utils.findRequiredViewAsType(source, R.id.rareTxt, "field 'mRareTxt'", TextView.class);
        target.mMusicianName = Utils.findRequiredViewAsType(source, R.id.musicianName, "field 'mMusicianName'", TextView.class);
        target.mMusicianDescBg = Utils.findRequiredViewAsType(source, R.id.musicianDescBg, "field 'mMusicianDescBg'", ImageView.class);
        target.mMusicianBg = Utils.findRequiredViewAsType(source, R.id.musicianBg, "field 'mMusicianBg'", FrameLayout.class);
        target.mAbilityTxt = Utils.findRequiredViewAsType(source, R.id.abilityTxt, "field 'mAbilityTxt'", TextView.class);
        target.mMusicianDescTxt = Utils.findRequiredViewAsType(source, R.id.musicianDescTxt, "field 'mMusicianDescTxt'", TextView.class);
        target.mBoxBg = Utils.findRequiredViewAsType(source, R.id.boxBg, "field 'mBoxBg'", RelativeLayout.class);
        target.mMusicianImg = Utils.findRequiredViewAsType(source, R.id.musicianImg, "field 'mMusicianImg'", ImageView.class);
        target.mCollectNumber = Utils.findRequiredViewAsType(source, R.id.collectNumber, "field 'mCollectNumber'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Colours are read through ContextCompat so that they resolve against the source view's
        // context; they are stored in the box as plain ints.
        target.normal = ContextCompat.getColor(context, R.color.musician_box_normal_color);
        target.rare = ContextCompat.getColor(context, R.color.musician_box_rare_color);
        target.poetry = ContextCompat.getColor(context, R.color.musician_box_poetry_color);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only view references are cleared; the colour ints keep their values because they hold no
        // views.
        target.mSchoolsTxt = null;
        target.mRareTxt = null;
        target.mMusicianName = null;
        target.mMusicianDescBg = null;
        target.mMusicianBg = null;
        target.mAbilityTxt = null;
        target.mMusicianDescTxt = null;
        target.mBoxBg = null;
        target.mMusicianImg = null;
        target.mCollectNumber = null;

        this.target = null;
    }
}
