/*
 * Shows practiced time along a bar that spans 7200 seconds. setProgress passes the seconds to the
 * progress bar and slides the duration label so that its center sits over the matching point on
 * the bar. It also lights three section indicators at 900, 3600 and 7200 seconds. Placing the
 * label needs the widths of the label and the bar, which the layout listener records after the
 * first layout pass. A setProgress call made before that keeps its seconds, and the listener
 * replays it once the widths are known.
 */
package com.caltenor.kaoji.ui.views.section;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.base.util.DateUtil;
import com.caltenor.kaoji.R;

public class JobPracticeSectionProgressView extends RelativeLayout {
    @BindView(R.id.practicedDurationTv)
    TextView mPracticedDurationTv;
    @BindView(R.id.taskProgressBar)
    RoundCornerProgressBar mTaskProgressBar;
    @BindView(R.id.firSection)
    ImageView mFirSection;
    @BindView(R.id.secSection)
    ImageView mSecSection;
    @BindView(R.id.thirSection)
    ImageView mThirSection;


    @BindDrawable(R.drawable.job_practice_section_indicator)
    Drawable mSectionDrawable;

    @BindDimen(R.dimen.px_8)
    int px8;

    private RelativeLayout.LayoutParams layoutParams;

    int practicedDurationWidth, progressBarWidth;

    /**
     * -1 means setProgress has not been called yet; the layout listener replays setProgress only
     * when this holds a real value.
     */
    private int progressSeconds = -1;

    public JobPracticeSectionProgressView(Context context) {
        this(context, null);
    }

    public JobPracticeSectionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.job_task_progress, this);
        // Binding must follow inflate so the looked-up ids exist in this view; setupLayout then
        // uses the bound px8 and drawable.
        ButterKnife.bind(this);

        setupLayout();
    }

    private void setupLayout() {
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(BELOW, R.id.practicedDurationTv);
        layoutParams.topMargin = px8;

        mSectionDrawable.getIntrinsicWidth();
        mSectionDrawable.getIntrinsicHeight();

        // Widths are only known after the first layout pass
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback, so the widths are captured
                // once and later relayouts do not reposition the label.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                practicedDurationWidth = mPracticedDurationTv.getWidth();
                progressBarWidth = mTaskProgressBar.getWidth();
                if (progressSeconds != -1) {
                    setProgress(progressSeconds);
                }
            }
        });
    }


    /**
     * Only the label position uses seconds capped at 7200; the bar and the text get the raw value.
     * Example: 3600 s gives percent 0.5, so with the bar at left 20 and width 400 the center is
     * 220, and a 100-wide label moves to x 170. Before the first layout both widths are 0, so the
     * label sits at the bar's left edge until the listener replays this call.
     */
    public void setProgress(int totalPracticedSeconds) {
        this.progressSeconds = totalPracticedSeconds;
        int placedSeconds = totalPracticedSeconds;
        if (totalPracticedSeconds > 7200) {
            placedSeconds = 7200;
        }
        mTaskProgressBar.setProgress(totalPracticedSeconds);

        float percent = placedSeconds / (float) 7200;
        int centerX = (int) (mTaskProgressBar.getLeft() + ((percent * progressBarWidth)));

        int endX = centerX - practicedDurationWidth / 2;
        mPracticedDurationTv.setX(endX);
        mPracticedDurationTv.setText(getContext().getString(R.string.TxtJobPracticedDurationFormat, DateUtil.formatMinutes(totalPracticedSeconds)));

        // All three are cleared first so a smaller value than before turns indicators back off;
        // thresholds add up, so 4000 s selects the first two only.
        mFirSection.setSelected(false);
        mSecSection.setSelected(false);
        mThirSection.setSelected(false);

        if (totalPracticedSeconds >= 900) {
            mFirSection.setSelected(true);
        }

        if (totalPracticedSeconds >= 3600) {
            mSecSection.setSelected(true);
        }

        if (totalPracticedSeconds >= 7200) {
            mThirSection.setSelected(true);
        }

    }
}
