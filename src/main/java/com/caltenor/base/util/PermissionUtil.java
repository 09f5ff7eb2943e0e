/*
 * Checks and requests runtime permissions through the support library, and routes an Activity's
 * permission results through onRequestPermissionsResult. For the audio and call request codes,
 * that method passes the results to showSettingsDialog. That dialog offers the app's system
 * settings page when the first permission was denied and the system will not show a request prompt
 * for it. Other request codes are only logged or ignored.
 */
package com.caltenor.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.orhanobut.logger.Logger;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.base.utils.PermissionUtils;

public class PermissionUtil {
    public static boolean hasPermission(Context context, String permission){
        return hasPermissions(context,new String[]{permission});
    }
    public static boolean hasPermissions(Context context,String[] permissions){
        // Starts true, so an empty array counts as all granted; the loop stops at the first
        // permission that is not granted.
        boolean result = true;
        for(String permission:permissions){
            if(ContextCompat.checkSelfPermission(context,permission)!= PackageManager.PERMISSION_GRANTED){
                result = false;
                break;
            }
        }
        return result;
    }
    public static void requestPermission(Activity activity,String permission,int requestCode){
        ActivityCompat.requestPermissions(activity,new String[]{permission},requestCode);
    }
    public static void requestPermissions(Activity activity,String [] permissions,int requestCode){
        ActivityCompat.requestPermissions(activity,permissions,requestCode);
    }
    //检查权限申请情况，如果有未通过的，那么弹出对话框展示去系统中更改设置
    private static void showSettingsDialog(final Activity activity, String[] permissions, int[] grantResults){
        // Only the first permission and result are checked. A denial with no rationale to show
        // means asking again will not prompt the user, so the settings page is the only route
        // left.
        if(grantResults[0] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(activity,permissions[0])){
            AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("监测到你未允许本APP使用你的麦克风或者摄像头权限，为确保顺利考试，请前往设置页面中开启权限")
                    .setPositiveButton("立即前往", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //打开本应用的系统详情设置页
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // Uses the application's own package name, so the details page opened
                            // is this app's.
                            Uri uri = Uri.fromParts("package", MApplication.getInstance().getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    }).show();
            // The buttons exist only once the dialog is shown, so these lookups must come after
            // show().
            Button btnOk = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button btnCancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            btnOk.setTextColor(activity.getResources().getColor(R.color.md_black));
            btnCancel.setTextColor(activity.getResources().getColor(R.color.md_black));
        }
    }
    //统一处理权限请求情况的通道——代理
    public static void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions, int[] grantResults){
        // Guards the index-0 reads below and the ones in showSettingsDialog.
        if(permissions.length==0|| grantResults.length==0){
            return;
        }
        boolean isPermit = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
        switch (requestCode){
            case PermissionUtils.RECORD_AUDIO_REQUEST_CODE:
                Logger.w("关于录音权限的判断 "+isPermit );
                break;
            case PermissionUtils.CALL_PHONE_REQUEST_CODE:{
                Logger.w("打电话权限的判断 "+isPermit);
            }
            break;
            // This code logs and returns, so, like unknown codes, it never reaches the settings
            // dialog.
            case 107:{
                Logger.w("发送短信权限的判断 "+isPermit);
            }
            return;
            default:
                return;
        }
        //处理权限未申请通过的情况
        showSettingsDialog(activity,permissions,grantResults);
    }
}
