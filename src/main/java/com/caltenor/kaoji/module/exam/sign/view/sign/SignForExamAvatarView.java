/*
 * Sign-up step view that exposes a single avatar ImageView, bound from R.id.avatarImage through
 * @BindView on the view passed to the constructor.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class SignForExamAvatarView extends BaseSignView {

  @BindView(R.id.avatarImage)
  public ImageView mAvatarImage;

  public SignForExamAvatarView(View view) {
    super(view);
  }
}
