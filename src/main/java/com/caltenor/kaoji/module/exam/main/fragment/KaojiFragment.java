/*
 * Shows a presenter-driven page whose content goes into a container layout plus an announcement
 * text view, both handed to the presenter through getContentLayout and getAnnouncementView. The
 * presenter is created in afterInit. Visibility changes turn its auto-loading on or off, and
 * becoming visible also calls its onResume.
 */
package com.caltenor.kaoji.module.exam.main.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.main.presenter.ExamMainPresenter;
import com.caltenor.kaoji.module.exam.main.view.ExamMainView;

public class KaojiFragment extends TBaseFragment<ExamMainPresenter> implements ExamMainView {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_kaoji;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void afterInit() {
        // A pager can call setUserVisibleHint before this point, which is why the visibility code
        // checks the presenter for null.
        presenter = new ExamMainPresenter(getContext(), this);
    }

    @Override
    public LinearLayout getContentLayout() {
        return this.llContainer;
    }

    @Override
    public TextView getAnnouncementView() {
        return this.tvAnnouncement;
    }

    /**
     * Auto-loading follows page visibility, and becoming visible also triggers the presenter's onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        notifyUserVisible(isVisibleToUser);
        if (isVisibleToUser && presenter != null) {
            presenter.onResume();
        }
    }

    private void notifyUserVisible(boolean isVisibleToUser) {
        // Without a presenter the visibility change is dropped; nothing replays it once the
        // presenter exists.
        if (presenter != null) {
            presenter.setAutoLoad(isVisibleToUser);
        }
    }
}
