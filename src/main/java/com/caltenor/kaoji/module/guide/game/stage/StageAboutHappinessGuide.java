/*
 * Spotlight overlay that darkens the whole screen except for a rounded hole around a target view.
 * attach waits for the target's next global layout. It then adds the overlay to the activity,
 * stores the target's offset position from getPoint, sizes the mask image to the target and shows
 * the overlay. onDraw builds the darkened bitmap with the hole on the first draw and reuses it
 * afterwards. The action button hides the overlay and advances the newbie-guide state.
 */
package com.caltenor.kaoji.module.guide.game.stage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;

public class StageAboutHappinessGuide extends RelativeLayout {
    @BindView(R.id.targetMask)
    ImageView mTargetMask;

    @BindDimen(R.dimen.px_10)
    int px10;
    @BindDimen(R.dimen.px_30)
    int px30;
    private View mTargetView;
    private int xPosition;
    private int yPosition;

    public StageAboutHappinessGuide(Context context) {
        super(context);
        inflate(context, R.layout.stage_happiness_guide, this);
        ButterKnife.bind(this);
        // Stays hidden until the layout callback in attach has filled in the position fields.
        setVisibility(View.GONE);
        // ViewGroups skip onDraw by default, so this flag must be cleared for the mask bitmap to
        // be drawn.
        setWillNotDraw(false);
    }

    public void attach(final Activity activity, final View target) {
        mTargetView = target;
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the callback run only once; without this,
                // every layout pass would add the overlay to the activity again.
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                activity.addContentView(StageAboutHappinessGuide.this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Point point = getPoint(target);
                xPosition = point.x;
                yPosition = point.y;
                // the glow over the target, which the stage title lays out
                mTargetMask.setLayoutParams(new LayoutParams(target.getWidth(), target.getHeight()));
                mTargetMask.setY(target.getY());
                setVisibility(View.VISIBLE);

            }
        });
    }

    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint mEraser;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Built on the first draw only, so the hole keeps the position recorded in attach even if
        // the target later moves or this view is resized.
        if (mBitmap == null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);//擦除
            mCanvas.drawColor(Color.parseColor("#b3000000"));
            if (mEraser == null) {
                mEraser = new Paint();
                mEraser.setColor(0);
                mEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                mEraser.setFlags(Paint.ANTI_ALIAS_FLAG);
            }
            //在半透明遮罩上挖出目标View所在的圆角区域
            mCanvas.drawRoundRect(xPosition * 1.2f, yPosition - (yPosition * 0.1f), xPosition + mTargetView.getWidth() * 1.14f, yPosition + mTargetView.getHeight() * 1.8f, px10, px10, mEraser);
        }
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    /**
     * Takes the target's position within its parent and shifts it up and left by px30; for
     * example, (50, 80) with a px30 of 30 gives (20, 50).
     */
    public Point getPoint(View view) {
        int location[] = new int[2];
        view.getLocationInWindow(location);
        int x = (int) view.getX() - px30;//view相对于父布局的x坐标，向左偏移px30
        int y = (int) view.getY() - px30;//view相对于父布局的y坐标，向上偏移px30
        return new Point(x, y);
    }

    @OnClick(R.id.actionBtn)
    public void onClick() {
        setVisibility(View.GONE);
        NewBeeGuideManager.getInstance().updateNewBeeState();
    }
}
