/*
 * Binds the seven button fields of a MenuStubView from the source view. Rank, message, buy-danmaku
 * and music-story are wired to target.onClick through debounced listeners. Exam, book, bind and
 * setting are only looked up, and music-story gets a listener but no field. unbind clears the
 * fields, removes the four listeners and drops the target; a second call throws
 * IllegalStateException.
 */
package com.caltenor.kaoji.module.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class MenuStubView_ViewBinding<T extends MenuStubView> implements Unbinder {


    public MenuStubView_ViewBinding(final T target, View source) {
        this.target = target;
        // A lookup fails through Utils when the id is absent or is not a TextView, and the message
        // names the field.
        target.mExamBtn = Utils.findRequiredViewAsType(source, R.id.examBtn, "field 'mExamBtn'", TextView.class);
        target.mBookBtn = Utils.findRequiredViewAsType(source, R.id.bookBtn, "field 'mBookBtn'", TextView.class);
        target.mBindBtn = Utils.findRequiredViewAsType(source, R.id.bindBtn, "field 'mBindBtn'", TextView.class);
        target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.settingBtn, "field 'mSettingBtn'", TextView.class);
        View view;
        // The assignment inside the call keeps the found view in view, so after the cast it can be
        // stored for unbind and given its listener.
        target.mRankBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.rankBtn, "field 'mRankBtn' and method 'onClick'"), R.id.rankBtn, "field 'mRankBtn'", TextView.class);
        rankBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target is read from the binding's field at each click instead of being
                // captured. unbind removes this listener right after nulling that field.
                MenuStubView_ViewBinding.this.target.onClick(p0);
            }
        });
        target.mMessageBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.messageBtn, "field 'mMessageBtn' and method 'onClick'"), R.id.messageBtn, "field 'mMessageBtn'", TextView.class);
        messageBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MenuStubView_ViewBinding.this.target.onClick(p0);
            }
        });
        target.mBuyDanmakuBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.buyDanmakuBtn, "field 'mBuyDanmakuBtn' and method 'onClick'"), R.id.buyDanmakuBtn, "field 'mBuyDanmakuBtn'", TextView.class);
        buyDanmakuBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MenuStubView_ViewBinding.this.target.onClick(p0);
            }
        });
        // Only a listener is needed for this id, so the view is found with findRequiredView and
        // never cast.
        view = Utils.findRequiredView(source, R.id.musicStoryBtn, "method 'onClick'");
        musicStoryBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MenuStubView_ViewBinding.this.target.onClick(p0);
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, and the rest of unbind works on the local copy.
        this.target = null;

        target.mExamBtn = null;
        target.mBookBtn = null;
        target.mBindBtn = null;
        target.mSettingBtn = null;
        target.mRankBtn = null;
        target.mMessageBtn = null;
        target.mBuyDanmakuBtn = null;
        rankBtnView.setOnClickListener(null);
        rankBtnView = null;
        messageBtnView.setOnClickListener(null);
        messageBtnView = null;
        buyDanmakuBtnView.setOnClickListener(null);
        buyDanmakuBtnView = null;
        musicStoryBtnView.setOnClickListener(null);
        musicStoryBtnView = null;
    }

    protected T target;

    private View rankBtnView;
    private View messageBtnView;
    private View buyDanmakuBtnView;
    private View musicStoryBtnView;
}
