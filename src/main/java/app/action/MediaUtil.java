/*
 * Media helpers: checking the permissions needed to record, making video thumbnails, opening a
 * local or remote video in another app, and showing a dialog that sends the user to the app's
 * system settings.
 */
package app.action;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import app.ui.dialog.DialogClickListener;
import app.ui.dialog.ImageDialog;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.util.PermissionUtil;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

import java.io.File;

public class MediaUtil {
    /**
     * 判断相关是否取得相应权限，如录音，摄像
     */
    public static boolean hasPermissions(Activity context){
        // Starts at true and ANDs in each check, so a single missing permission out of the three
        // gives false.
        boolean ret=true;
        ret&=PermissionUtil.hasPermission(context, Manifest.permission.CAMERA);//摄像
        ret&=PermissionUtil.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);//存储
        ret&=PermissionUtil.hasPermission(context, Manifest.permission.RECORD_AUDIO);//录音
        return ret;
    }

    public static Bitmap getVideoThumbnail(String url){
        // ThumbnailUtils returns null when no frame can be read, and callers get that null as is.
        return ThumbnailUtils.createVideoThumbnail(url, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
    }

    public static boolean isLocalPath(String uri){
        if(TextUtils.isEmpty(uri))return false;
        return !uri.startsWith("http");
    }

    public static void openVideo(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (isLocalPath(url)) {
            File videoFile = new File(url);
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(MApplication.getAppContext(), "com.caltenor.kaoji.fileprovider", videoFile);
            } else {
                uri = Uri.fromFile(videoFile);
            }
        } else {
            uri = Uri.parse(url);
        }
        //如果Intent所请求的Activity不在原来的ActivityTask中执行,则需要为Intent设置"FLAG_ACTIVITY_NEW_TASK"这个flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        //同时为Intent设置"FLAG_GRANT_READ_URI_PERMISSION"这个flag.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "video/*");
        Activity activity=CurrentActivity.getInstance().getActivity();
        // Nothing happens when no activity is in front.
        if(activity!=null){
            activity.startActivity(intent);
        }
    }

    /**
     * The dialog cannot be dismissed by back or by an outside touch, so the user must use its
     * buttons.
     */
    public static void showPermissionDialog(Activity activity){
        if(activity==null)return;
        ImageDialog.ImageDialogBuilder builder=new ImageDialog.ImageDialogBuilder(activity);
        builder.setTitle(activity.getString(R.string.TxtReuqestAccessPermissionHint));
        builder.setClickListener(new DialogClickListener() {
            @Override
            public void onConfirm() {
                Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri=Uri.fromParts("package", MApplication.getAppContext().getPackageName(),null);
                intent.setData(uri);
                // Needed because the settings screen is started from the application context, not
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MApplication.getAppContext().startActivity(intent);
            }
        });
        builder.setMessage(activity.getString(R.string.TxtConfirm));
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.create().show();
    }
}
