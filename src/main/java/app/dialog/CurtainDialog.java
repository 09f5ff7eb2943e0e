/*
 * Shows a dialog built from a Curtain bean: a background image, a close icon, and two buttons
 * whose content and clicks ButtonBinder handles. The constructor inflates the layout and wires all
 * four views to one click handler, and bindCurtain then fills them. The image and the close icon
 * carry their ActionBean in a view tag that onClick dispatches, and every click first dismisses
 * the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.dialog.CustomDialog;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.CloseBtn;
import com.caltenor.kaoji.bean.Curtain;
import com.caltenor.kaoji.bean.ImgBean;
import com.caltenor.kaoji.module.exam.main.view2.ButtonBinder;

public class CurtainDialog extends CustomDialog implements View.OnClickListener {
    private TextView negativeButton;
    private ButtonBinder negativeHandler;
    private TextView positiveButton;
    private ButtonBinder positiveHandler;
    private ImageView bgImage;
    private ImageButton closeButton;

    /**
     * initView must run before the ButtonBinders are created, because they need the inflated
     * button views.
     */
    public CurtainDialog(final Context context) {
        super(context);
        initView(context);
        negativeHandler = new ButtonBinder(context, negativeButton);
        positiveHandler = new ButtonBinder(context, positiveButton);
        closeButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        bgImage.setOnClickListener(this);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_curtain_layout, null);
        bgImage = view.findViewById(R.id.iv_image);
        negativeButton = view.findViewById(R.id.tv_nagative);
        positiveButton = view.findViewById(R.id.tv_positive);
        closeButton = view.findViewById(R.id.ib_close);
        setContentView(view);
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    public void bindCurtain(Curtain curtain) {
        ImgBean bgImg = curtain.getBgImg();
        if (bgImg != null) {
            // The image is loaded at half its stated width and height, converted from dp to
            // pixels, e.g. 600x400 is loaded at the pixel size of 300x200 dp. The action tag is
            // set only when a background image exists.
            ImageLoader.loadWithSize(bgImage, bgImg.getSrc(), AppStatusUtils.dpToPx(getContext(), bgImg.getWidth() / 2), AppStatusUtils.dpToPx(getContext(), bgImg.getHeight() / 2));
            bgImage.setTag(R.id.tag_key, bgImg.getAction());
        }
        negativeHandler.bind(curtain.getNagetiveBtn());
        positiveHandler.bind(curtain.getPostiveBtn());
        CloseBtn closeBtn = curtain.getCloseBtn();
        // Without a close button bean, the icon and its tag are left unchanged.
        if (closeBtn != null) {
            ImageLoader.loadDefault(closeButton, closeBtn.getIcon());
            closeButton.setTag(R.id.tag_key, closeBtn.getAction());
        }
    }

    @Override
    public void onClick(View view) {
        // Dismisses before acting, so the dialog is already closing when the action runs.
        dismiss();
        switch (view.getId()) {
            case R.id.iv_image:
            case R.id.ib_close:
                // Image and close clicks both dispatch the ActionBean stored in the view's tag,
                // passing the context's hash code; button clicks go to their binders.
                ActionDispatcher.dispatchAction((ActionBean) view.getTag(R.id.tag_key), getContext().hashCode());
                break;
            case R.id.tv_nagative:
                negativeHandler.onClick(view);
                break;
            case R.id.tv_positive:
                positiveHandler.onClick(view);
                break;
        }
    }
}
