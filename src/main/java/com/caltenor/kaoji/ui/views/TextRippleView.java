/*
 * Builds a centered label surrounded by stacked filled circles whose alpha pulses, with each
 * circle's pulse offset by an equal share of the duration. The attribute constructors read size,
 * color, count and text settings, then add the circle views and the label. They also create one
 * alpha animator per circle inside a shared AnimatorSet. Attaching the view to a window starts the
 * set and detaching ends it. The running flag keeps startRipple and stopRipple from acting twice.
 */
package com.caltenor.kaoji.ui.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.attrs.StyleableIds;

import com.caltenor.kaoji.R;

import java.util.ArrayList;

public class TextRippleView extends RelativeLayout {
    private Paint paint;
    /**
     * Nothing in this class assigns style, so it keeps its default of 0.
     */
    private int style;
    //颜色
    private int color;
    private float innerRadius;
    //时间
    private int duration;
    //环数
    private int rippleCount;
    //扩散直径
    private float rippleSize;
    private float textViewSize;
    private boolean running = false;
    private AnimatorSet animatorSet;
    private ArrayList<Animator> animators;
    private ArrayList<RippleCircleView> circles;
    /**
     * Reused for two views: first the square circle slots sized rippleSize, then the label sized
     * textViewSize. Each addView call receives the instance that is current at that moment.
     */
    private LayoutParams layoutParams;
    private int startDelayStep;
    private TextView textView;
    private int textStyleRes = R.style.text_style_36a;
    private String text = "";
    private int textBackgroundRes = 0;

    /**
     * This constructor creates no circles, animators or AnimatorSet. startRipple therefore finds
     * animatorSet null and leaves running false.
     */
    public TextRippleView(Context context) {
        super(context);
        circles = new ArrayList<>();
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
    }

    public TextRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circles = new ArrayList<>();
        initAttributes(context, attrs);
    }

    public TextRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circles = new ArrayList<>();
        initAttributes(context, attrs);
    }

    /**
     * Returns in the layout editor before any child is added. Throws when attrs is null. Attribute
     * values are read by their index in StyleableIds.TextRippleView.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        if (attrs == null) {
            throw new IllegalArgumentException(
                    "Attributes should be provided to this view,");
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.TextRippleView);
        //颜色
        color = typedArray.getColor(0, getResources().getColor(R.color.white));
        //扩散动画时间
        duration = typedArray.getInt(9, 1000);
        //扩散环数
        rippleCount = typedArray.getInt(1, 1);
        //TextView扩散后尺寸
        textViewSize = typedArray.getDimensionPixelSize(3, (int) getResources().getDimension(R.dimen.px_190));
        //扩散后尺寸
        rippleSize = typedArray.getDimensionPixelSize(2, getResources().getDimensionPixelOffset(R.dimen.px_260));
        //透明度范围
        typedArray.getFloat(10, 0.7f);
        //使用的文本样式
        textStyleRes = typedArray.getResourceId(8, textStyleRes);
        //背景
        textBackgroundRes = typedArray.getResourceId(4, textBackgroundRes);
        //文本
        text = typedArray.getString(7);
        // The TypedArray must be recycled once every value is read. No value may be fetched from
        // it after this line.
        typedArray.recycle();

        // Spreads the start times evenly. For example, a duration of 1000 ms with 3 rings gives a
        // step of 333, so the rings start at 0, 333 and 666 ms.
        startDelayStep = duration / rippleCount;

        paint = new Paint();
        paint.setAntiAlias(true);
        // With style at 0, the circles are filled and innerRadius is 0, so each circle reaches the
        // full half-width of its view.
        if (style == 0) {
            innerRadius = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(color);
        // Every circle view is a rippleSize square centered in the parent, so all circles overlap
        // exactly.
        layoutParams = new LayoutParams((int) rippleSize, (int) rippleSize);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animators = new ArrayList<>();

        for (int i = 0; i < rippleCount; i++) {
            RippleCircleView rippleCircleView = new RippleCircleView(getContext());
            addView(rippleCircleView, layoutParams);
            circles.add(rippleCircleView);
            // Animates the View alpha between 0.45 and 0.7 and reverses forever. Each repeat takes
            // duration milliseconds after the circle's staggered start delay.
            final ObjectAnimator animator = ObjectAnimator.ofFloat(rippleCircleView, "Alpha", 0.45f, 0.7f);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            animator.setStartDelay(startDelayStep * i);
            animator.setDuration(duration);
            animators.add(animator);
        }

        // Sets the minimum size so the layout never measures smaller than one full circle.
        setMinimumHeight((int) rippleSize);
        setMinimumWidth((int) rippleSize);

        // The label is added after the circles, so it is drawn on top of them.
        textView = new TextView(getContext());
        //设置style
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(textStyleRes);
        } else {
            textView.setTextAppearance(getContext(), textStyleRes);
        }

        textView.setSingleLine(false);
        textView.setBackgroundResource(textBackgroundRes);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        layoutParams = new LayoutParams((int) textViewSize, (int) textViewSize);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        addView(textView, layoutParams);
        // The animators join the set only if the view is enabled at this point. Otherwise start()
        // runs an empty set while the circles stay visible at their initial alpha.
        if (this.isEnabled()) {
            animatorSet.playTogether(animators);
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Circles are created INVISIBLE and become visible only here. running is set only when a set
     * exists, so a later call can retry.
     */
    public void startRipple() {
        if (!isRunning()) {
            for (RippleCircleView rippleCircleView : circles) {
                rippleCircleView.setVisibility(VISIBLE);
            }
            if (animatorSet != null) {
                animatorSet.start();
                running = true;
            }
        }
    }

    /**
     * Ends the set and clears running so that the next attach can restart it. Circles are not
     * hidden again.
     */
    public void stopRipple() {
        if (isRunning()) {
            if (animatorSet != null) {
                animatorSet.end();
                running = false;
            }
        }
    }

    /**
     * Ties the animation to the view's window lifetime, so animators do not keep running for a
     * detached view.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRipple();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRipple();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * Keeps the field and the shown label in step. textView exists after every constructor except
     * when initAttributes returned early in the editor.
     */
    public void setTextString(String text) {
        this.text = text;
        textView.setText(text);
    }

    /**
     * A plain View that paints one circle with the enclosing view's shared paint and innerRadius.
     */
    private class RippleCircleView extends View {

        public RippleCircleView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The circle is centered in the view. For example, a 260 by 260 view gives a radius of
            // 130 and a center at (130, 130).
            int radius = Math.min(getWidth(), getHeight()) / 2;
            canvas.drawCircle(radius, radius, radius - innerRadius, paint);
        }
    }
}
