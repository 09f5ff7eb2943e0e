/*
 * Keeps one app-wide popup menu for choosing an avatar image from the gallery or the camera. init
 * stores a Context and builds the popup once; setCallbacks supplies the anchor view and the
 * Callback2 to notify, and show does nothing without that anchor. Choosing either action clears
 * memory through StorageUtils, hides the popup and calls the callback 210 ms later on the handler.
 * reset drops the anchor and callback and dismisses the popup.
 */
package avatar.menu;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.storage.StorageUtils;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.menu.MenuPopup;

public class AvatarMenu {

    private Context context;
    private MenuPopup popup;

    /**
     * Created along with the singleton, so it posts to the Looper of the thread that first loads
     * this class.
     */
    private Handler handler = new Handler();
    private View anchorView;
    private Callback2 listener;


    private static AvatarMenu instance = new AvatarMenu();

    public static AvatarMenu getInstance() {
        return instance;
    }

    private AvatarMenu() {
    }

    private void createPopup() {
        // The popup is built once and then reused; a later init with another Context does not
        // rebuild it.
        if (popup == null) {
            View view = View.inflate(context, R.layout.avatar_menu, null);
            view.findViewById(R.id.selectImgBtn).setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    //清内存
                    StorageUtils.clearMemory();
                    popup.hide();
                    // The callback runs 210 ms after hide, and listener is read at that moment, so
                    // a reset in between cancels the notification.
                    handler.postDelayed(() -> {
                        onSelectImage();
                    }, 210);
                }

                private void onSelectImage() {
                    if (listener != null) {
                        listener.onSelectImage();
                    }
                }
            });
            view.findViewById(R.id.takePhotoBtn).setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    //清内存
                    StorageUtils.clearMemory();
                    popup.hide();
                    handler.postDelayed(() -> {
                        onTakePhoto();
                    }, 210);
                }

                private void onTakePhoto() {
                    if (listener != null) {
                        listener.onTakePhoto();
                    }
                }
            });


            view.findViewById(R.id.cancel_btn).setOnClickListener(v -> onCancelClicked(v));
            popup = new MenuPopup(context, view);
        }
    }

    private void onCancelClicked(View v) {
        popup.hide();
    }

    /**
     * 清空状态
     */
    public void reset() {
        anchorView = null;
        listener = null;
        dismiss();
    }

    /**
     * popup exists only after init or show has run, so dismiss and reset need one of them first.
     */
    public void dismiss() {
        popup.dismiss();
    }

    public void init(Context context) {
        this.context = context;
        createPopup();
    }

    public void setCallbacks(View anchorView, Callback2 callback) {
        this.anchorView = anchorView;
        this.listener = callback;
    }

    public void show() {
        if (anchorView == null) {
            return;
        }
        createPopup();
        popup.show(anchorView);
    }

    public interface Callback2 {
        void onSelectImage();

        void onTakePhoto();
    }
}
