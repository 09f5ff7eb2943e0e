/*
 * A compound view showing an exercise book's totals. It inflates its own layout and binds the
 * child views. showBase then fills four progress bars and their number labels from one
 * ExerciseBookBase. It also switches between a finished state and a continue-practice button.
 */
package com.caltenor.kaoji.module.homework.detail;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Exercisebook;

public class ExericsBookDetailHeader extends RelativeLayout {

    /**
     * Set by showBase and null until it is first called; not read elsewhere in this class.
     */
    protected Exercisebook.ExerciseBookBase mExerciseBookBase;
    @BindView(R.id.totalPracticePb)
    RoundCornerProgressBar mTotalPracticePb;
    @BindView(R.id.totalPracticeNumber)
    TextView mTotalPracticeNumber;
    @BindView(R.id.totalStarsPb)
    RoundCornerProgressBar mTotalStarsPb;
    @BindView(R.id.totalStarsNumber)
    TextView mTotalStarsNumber;
    @BindView(R.id.totalCoinsePb)
    RoundCornerProgressBar mTotalCoinsePb;
    @BindView(R.id.totalCoinsNumber)
    TextView mTotalCoinsNumber;
    @BindView(R.id.totalEnegePb)
    RoundCornerProgressBar mTotalEnegePb;
    @BindView(R.id.totalPEnergyNumber)
    TextView mTotalPEnergyNumber;
    @BindView(R.id.finishTxt)
    TextView mFinishTxt;
    @BindView(R.id.finishIndicator)
    ImageView mFinishIndicator;
    @BindView(R.id.goonPracticeBtn)
    View mGoonPracticeBtn;

    public ExericsBookDetailHeader(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end in init, so the layout is inflated whether the view is built in code
     * or from XML.
     */
    public ExericsBookDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflates with this view as parent and attaches the children to it. ButterKnife.bind must
        // run after this, or the ids it looks up are not present yet.
        View.inflate(getContext(), R.layout.exericse_book_header, this);
        ButterKnife.bind(this);
    }

    public void showBase(Exercisebook.ExerciseBookBase base) {
        this.mExerciseBookBase = base;
        // Each bar takes its max and its current value from the same base, so the fill is always
        // relative to this book's own limit.
        mTotalPracticePb.setMax(base.maxExerciseTime);
        mTotalPracticePb.setProgress(base.exerciseTime);

        mTotalCoinsePb.setMax(base.maxGold);
        mTotalCoinsePb.setProgress(base.gold);

        mTotalEnegePb.setMax(base.maxEnergy);
        mTotalEnegePb.setProgress(base.energy);

        mTotalStarsPb.setMax(base.maxStar);
        mTotalStarsPb.setProgress(base.star);

        // Coins and stars go through an HTML-formatted string resource so its markup is rendered;
        // energy is shown as a bare number.
        mTotalCoinsNumber.setText(Html.fromHtml(getContext().getString(R.string.TxtPcs, base.gold)));
        mTotalStarsNumber.setText(Html.fromHtml(getContext().getString(R.string.TxtPcs, base.star)));
        mTotalPEnergyNumber.setText(base.energy + "");
        // Practice time arrives in seconds and is shown in whole minutes via formatExerciseTime.
        mTotalPracticeNumber.setText(getContext().getString(R.string.TxtTotalPracticeMinutes, formatExerciseTime(base.exerciseTime)));

        // A positive practiceTaskId shows the continue button and hides the finished text and
        // indicator; zero or a negative id does the opposite.
        if (base.practiceTaskId > 0) {
            mFinishTxt.setVisibility(GONE);
            mFinishIndicator.setVisibility(GONE);
            mGoonPracticeBtn.setVisibility(VISIBLE);
        } else {
            mFinishTxt.setVisibility(VISIBLE);
            mFinishIndicator.setVisibility(VISIBLE);
            mGoonPracticeBtn.setVisibility(GONE);
        }
    }

    /**
     * Truncating division with a floor of one minute. For example, 150 gives 2, 59 gives 1 rather
     * than 0, and 0 also gives 1.
     */
    private int formatExerciseTime(int second) {
        int minuets = second / 60;
        if (minuets == 0) {
            minuets = 1;
        }
        return minuets;
    }
}
