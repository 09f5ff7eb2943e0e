/*
 * Builds one photo-upload card from its own inflated layout and fills its title, hint and
 * take-photo label from an IdCardAvatarImgInfoBean. Tapping either the avatar image or the add
 * icon asks the presenter's view to pick an image. showSelectedImage then displays a chosen path
 * and switches the label to the retake hint kept from the last bindInfo. Every text and colour
 * field is applied only when its string is non-empty, so missing fields keep the layout's values
 * or those from an earlier bind.
 */
package app.cert.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.certificate.presenter.CertificateImagePresenter;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.IdCardAvatarImgInfoBean;

import java.lang.ref.WeakReference;

public class AvatarUploadHolder {
    private WeakReference<Context> contextRef;
    private View rootView;
    private TextView titleText, tipText, takePhotoText;
    private ImageView avatarImage, addImage;
    /**
     * Last non-null bean given to bindInfo. It stays null until the first such call, and
     * showSelectedImage checks for that.
     */
    private IdCardAvatarImgInfoBean info;
    private CertificateImagePresenter listener;

    public AvatarUploadHolder(Context context, CertificateImagePresenter listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the XML root's layout params are not applied. The view
        // is attached only when a caller adds getView() to a container, as
        // CertificateAvatarSection does.
        rootView = LayoutInflater.from(contextRef.get()).inflate(R.layout.auth_avatar_item, null);
        titleText = rootView.findViewById(R.id.tv_upload_title);
        tipText = rootView.findViewById(R.id.tv_upload_tip);
        avatarImage = rootView.findViewById(R.id.iv_avatar_img);
        addImage = rootView.findViewById(R.id.iv_add);
        takePhotoText = rootView.findViewById(R.id.tv_take_photo);
        // Both tappable views lead to the same pickImage call, so either one starts image
        // selection.
        avatarImage.setOnClickListener(this::onAvatarClick);
        addImage.setOnClickListener(this::onAddClick);
    }

    private void onAvatarClick(View view) {
        pickImage();
    }

    private void onAddClick(View view) {
        pickImage();
    }

    private void pickImage() {
        // Selection is handed to the presenter's view. The chosen image comes back later through
        // showSelectedImage, not as a return value here.
        listener.getView().pickImage();
    }

    public View getView() {
        return rootView;
    }

    /**
     * A null info is ignored and the previous info is kept. The stored info is read later by
     * showSelectedImage.
     */
    public void bindInfo(IdCardAvatarImgInfoBean info) {
        if (info == null) {
            return;
        }
        this.info = info;
        if (!TextUtils.isEmpty(info.getTitle())) {
            titleText.setText(info.getTitle());
        }
        if (!TextUtils.isEmpty(info.getTitleColor())) {
            titleText.setTextColor(Color.parseColor(info.getTitleColor().trim()));
        }
        if (!TextUtils.isEmpty(info.getHint())) {
            tipText.setText(info.getHint());
        }
        if (!TextUtils.isEmpty(info.getHintColor())) {
            tipText.setTextColor(Color.parseColor(info.getHintColor().trim()));
        }
        if (!TextUtils.isEmpty(info.getAddBtnHintColor())) {
            takePhotoText.setTextColor(Color.parseColor(info.getAddBtnHintColor().trim()));
        }
        // A non-empty imgUrl means an image already exists, so the card shows the retake label and
        // loads that image. Otherwise it shows the add label, an optional background image and the
        // add icon image. bindInfo never changes the add icon's visibility.
        if (!TextUtils.isEmpty(info.getImgUrl())) {
            if (!TextUtils.isEmpty(info.getReTakeBtnHint())) {
                takePhotoText.setText(info.getReTakeBtnHint());
            }
            // Bean width and height are halved before dpToPx converts them to pixels. For example,
            // a bean width of 300 gives a 150 dp target for the cropped load.
            ImageLoader.loadCropped(avatarImage, info.getImgUrl(), AppStatusUtils.dpToPx(contextRef.get(), info.getWidth() / 2), AppStatusUtils.dpToPx(contextRef.get(), info.getHeight() / 2),
                    0, ImageLoader.getDefaultCornerRadius());
        } else {
            if (!TextUtils.isEmpty(info.getAddBtnHint())) {
                takePhotoText.setText(info.getAddBtnHint());
            }
            if (!TextUtils.isEmpty(info.getBtnBgImg())) {
                ImageLoader.loadCropped(avatarImage, info.getBtnBgImg(), AppStatusUtils.dpToPx(contextRef.get(), info.getWidth() / 2), AppStatusUtils.dpToPx(contextRef.get(), info.getHeight() / 2),
                        0, ImageLoader.getDefaultCornerRadius());
            }
            if (!TextUtils.isEmpty(info.getAddBtnImg())) {
                ImageLoader.loadDefault(addImage, info.getAddBtnImg());
            }
        }
    }

    /**
     * Loads the path through loadCircle and hides the add icon with GONE. The label changes only
     * if a bean was bound earlier and it carries a non-empty retake hint.
     */
    public void showSelectedImage(String path) {
        ImageLoader.loadCircle(avatarImage, path, 0, ImageLoader.getDefaultCornerRadius());
        addImage.setVisibility(View.GONE);
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.getReTakeBtnHint())) {
            takePhotoText.setText(info.getReTakeBtnHint());
        }
    }
}
