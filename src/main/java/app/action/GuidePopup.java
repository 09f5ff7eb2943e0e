/*
 * Process-wide popup offering record video, select and cancel, each of which hides the popup and
 * then, 210 ms later, calls the matching GuideCallback method. Before it reports a record request,
 * it makes sure the camera, storage and audio permissions are granted. If they are missing, it
 * asks for them through RxPermissions and, when they are refused, shows the settings dialog from
 * MediaUtil. init must be called before use, and setCallback can change the receiver at any time.
 */
package app.action;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.menu.MenuPopup;
import com.tbruyelle.rxpermissions.RxPermissions;

public class GuidePopup {
    private Context context;
    private MenuPopup popup;
    private Handler handler=new Handler();
    private GuideCallback callback;
    /**
     * Kept as a field while a permission request is pending and cleared once access is granted.
     */
    RxPermissions permissionRequest;

    private static final GuidePopup instance=new GuidePopup();

    private GuidePopup(){}

    public static GuidePopup getInstance(){
        return instance;
    }

    /**
     * The view is built once, with the context of the first init. Unlike SharePopup, later init
     * calls with another context reuse it.
     */
    private void initPopup(){
        if(popup==null){
            View view=View.inflate(context, R.layout.guide_demo_layout,null);

            view.findViewById(R.id.takeVideoBtn).setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    popup.hide();
                    handler.postDelayed(()->requestCamera(),210);
                }


                private void requestCamera(){

                    // Both the check and the request use the activity currently in front, not the
                    // popup's context.
                    if(MediaUtil.hasPermissions(CurrentActivity.getInstance().getActivity())){
                        if(callback!=null){
                            callback.onTakeVideo();
                        }
                    }else {
                        permissionRequest=new RxPermissions(CurrentActivity.getInstance().getActivity());
                        // RxPermissions emits one Boolean that is true only when all three
                        // permissions are granted.
                        permissionRequest.request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO
                        )
                                .subscribe((l)->handlePermissionResult(l));
                    }

                }
                private void handlePermissionResult(Boolean result){

                    if(result){
                        permissionRequest=null;
                        if(callback!=null){
                            callback.onTakeVideo();
                        }
                    }else {
                        // On refusal the settings dialog replaces the callback. onTakeVideo is not
                        // called.
                        MediaUtil.showPermissionDialog(CurrentActivity.getInstance().getActivity());
                    }
                }
            });


            view.findViewById(R.id.selectBtn).setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    popup.hide();
                    // Select and cancel follow the same pattern as record: hide, wait 210 ms, then
                    // call the callback if one is set.
                    handler.postDelayed(()->select(),210);
                }

                private void select(){
                    if(callback!=null){
                        callback.onSelect();
                    }
                }
            });

            view.findViewById(R.id.cancel_btn).setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    popup.hide();
                    handler.postDelayed(()->cancel(),210);
                }

                private void cancel(){
                    if(callback!=null){
                        callback.onCancel();
                    }
                }
            });


            popup=new MenuPopup(context,view);
        }

    }

    public void init(Context context){
        this.context=context;
        initPopup();
    }

    public void setCallback(GuideCallback callback){
        this.callback=callback;
    }

    public interface GuideCallback{
        void onTakeVideo();
        void onSelect();
        void onCancel();
    }
}
