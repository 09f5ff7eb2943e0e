/*
 * A full-screen share card that inflates its own layout, binds its children and sets the avatar's
 * top margin from the screen height. Callers fill it with setExamInfo, show it with
 * startEnterAnimation and hide it with startExitAnimation or the close button. The end of the exit
 * animation sets the view GONE. The end of each animation notifies the optional AnimCallback.
 * prepareShareText captures the view through ViewSnapshotUtils, saves the capture under the given
 * url and returns that same url.
 */
package com.caltenor.kaoji.module.exam.sign.view.result;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.storage.StorageUtils;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.afdl.util.ViewSnapshotUtils;
import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.share.SharePassData;

public class ShareExamPassView extends RelativeLayout {
  /**
   * May be null. Both animation listeners check it before calling it.
   */
  public AnimCallback listener;
  @BindView(R.id.avatarImage)
  ImageView mAvatarImage;
  @BindView(R.id.qrCodeImg)
  ImageView mQrCodeImg;
  @BindView(R.id.studentName)
  TextView mStudentName;
  @BindView(R.id.examDesc)
  TextView mExamDesc;
  @BindView(R.id.shareBtn)
  public TextView mShareBtn;
  @BindView(R.id.bottomParent)
  RelativeLayout mBottomParent;
  @BindView(R.id.closeBtn)
  AutoBgImageView mCloseBtn;
  private Animation enterAnimation;
  private Animation exitAnimation;
  /**
   * Filled during ButterKnife.bind, so it holds a value only after the bind call in initView.
   */
  @BindDimen(R.dimen.px_310)
  int mBottomSheetHeght;

  public ShareExamPassView(Context context) {
    this(context, null);
  }

  public ShareExamPassView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.share_exam_layout, this);
    // A clickable view consumes the touches it receives, so taps on the card's background don't
    // fall through to views behind it.
    setClickable(true);
    // Must follow inflate, because the views it looks up come from the layout just inflated into
    // this view.
    ButterKnife.bind(this);
    enterAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.up_from_bottom);
    enterAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        if (listener != null) {
          listener.onEnterAnimationEnd();
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    exitAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.down_from_top);
    exitAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Setting GONE once the view has slid out means the card no longer draws or takes touches.
        ShareExamPassView.this.setVisibility(View.GONE);
        if (listener != null) {
          listener.onExitAnimationEnd();
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    //初始化布局
    int activityHeight = AppStatusUtils.getScreenHeight(getContext());
    // The space above the bottom sheet, of which one fifth becomes the avatar's top margin. For
    // example, a 1920 px screen with a 310 px sheet gives 1610, and integer division gives a 322
    // px margin.
    int distance = activityHeight - mBottomSheetHeght;
    ((LayoutParams) mAvatarImage.getLayoutParams()).topMargin = distance / 5;
  }

  public String prepareShareText(String url) {
    ViewSnapshotUtils.saveToFile(ViewSnapshotUtils.capture(this), url);
    return url;
  }

  public void startExitAnimation() {
    startAnimation(exitAnimation);
  }

  public void hideButtons() {
    mShareBtn.setVisibility(GONE);
    mCloseBtn.setVisibility(GONE);
  }

  public void startEnterAnimation() {
    // Made visible before the animation starts, since a GONE view is not drawn and the slide-in
    // would not show.
    setVisibility(VISIBLE);
    startAnimation(enterAnimation);
  }

  @OnClick(R.id.closeBtn)
  public void onClick() {
    StorageUtils.clearMemory();
    startExitAnimation();
  }

  public void setExamInfo(SharePassData passData) {
    ImageLoader.loadDefault(mAvatarImage, passData.mStudentAvatar);
    mStudentName.setText(passData.mStudendName);
    // A non-empty share description is shown as HTML. Otherwise a default string is formatted with
    // the student name and institution, class and grade info joined with no separator; a null part
    // is appended as the text "null".
    if (!TextUtils.isEmpty(passData.mShareDesc)) {
      mExamDesc.setText(Html.fromHtml(passData.mShareDesc));
    } else {
      String info = passData.mInstitution + passData.mClassInfo + passData.mGradeInfo;
      mExamDesc.setText(Html.fromHtml(getContext().getString(R.string.TxtDefaultExamPassInfo, passData.mStudendName, info)));
    }
    // The QR image is loaded only when a URL is present. Otherwise the view keeps whatever the
    // layout set.
    if (!TextUtils.isEmpty(passData.mQrCode)) {
      ImageLoader.loadWithPlaceholder(mQrCodeImg, passData.mQrCode, R.drawable.qrcode);
    }
  }

  public interface AnimCallback {
    void onExitAnimationEnd();

    void onEnterAnimationEnd();
  }
}
