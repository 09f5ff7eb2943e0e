/*
 * Wraps Android runtime-permission checks and requests for one permission at a time, and reacts to
 * the result the system delivers. A caller checks with hasAccessPermission, asks with
 * requestAccessPermission using one of the request-code constants, then passes the activity's
 * permission-result arguments to onHandleRequestAccessPermissionResult. For the audio-recording
 * and phone-call codes, a denial that the system will no longer ask about again leads to a dialog
 * that offers to open this app's system settings page. requestToSetting opens that same page
 * directly, with no dialog.
 */
package com.caltenor.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.caltenor.afdl.log.DebugLogUtils;
import com.caltenor.config.MApplication;
import com.caltenor.pay.R;
import com.orhanobut.logger.Logger;

public class PermissionUtils {

    /**
     * The system echoes these codes back with the result; onHandleRequestAccessPermissionResult
     * only acts on RECORD_AUDIO_REQUEST_CODE and CALL_PHONE_REQUEST_CODE and ignores the other
     * codes.
     */
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 101;
    public static final int ACCESS_CAMERA_REQUEST_CODE = 102;

    public static final int MICROPHONE_REQUEST_CODE = 103;

    public static final int CAMERA_REQUEST_CODE = 104;

    public static final int RECORD_AUDIO_REQUEST_CODE = 105;

    public static final int CALL_PHONE_REQUEST_CODE = 106;

    public static boolean hasAccessPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestAccessPermission(Activity activity, String permission, int requestCode) {
        // The permission is wrapped in a one-element array, so the result arrays hold one entry
        // each and only index 0 is read later.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static void onHandleRequestAccessPermissionResult(Activity activity, int requestCode, @NonNull String[] permissions,
                                                             @NonNull int[] grantResults) {
        // The platform delivers empty arrays when a request is interrupted; in that case nothing
        // is logged and no dialog is shown.
        if (permissions.length == 0 || grantResults.length == 0) {
        } else {
            // Only the first result is read, which matches the single-permission requests made by
            // requestAccessPermission.
            boolean isGanted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            switch (requestCode) {
                case RECORD_AUDIO_REQUEST_CODE:
                    DebugLogUtils.i("关于录音权限的判断 " + isGanted);
                    gotoSetting(activity, permissions, grantResults);
                    break;
                case CALL_PHONE_REQUEST_CODE:
                    Logger.i("打电话权限的判断 " + isGanted);
                    gotoSetting(activity, permissions, grantResults);
                    break;
            }
        }

    }

    private static void gotoSetting(Activity activity, String permissions[], int[] grantResults) {
        // A granted result falls through, so nothing is shown.
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            //判断是否为多次拒绝
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                AlertDialog materialDialog = new AlertDialog.Builder(activity)
                        .setMessage("监测到你未允许本APP使用你的麦克风或者摄像头权限，为确保顺利考试，请前往设置页面中开启权限")
                        .setPositiveButton("立即前往", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's details page in system settings, found by a
                                // "package:" URI. NEW_TASK is required because the activity is
                                // started from the application context rather than from an
                                // activity.
                                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        MApplication.getAppContext().getPackageName(), null);
                                i.setData(uri);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MApplication.getAppContext().startActivity(i);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                            }
                        })
                        .show();

                // The dialog's buttons exist only after show(), so they can only be recoloured
                // once the dialog is showing.
                Button pass = materialDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button cancle = materialDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                pass.setTextColor(activity.getResources().getColor(R.color.md_black));
                cancle.setTextColor(activity.getResources().getColor(R.color.md_black));
            }
        }
    }

    /**
     * Opens the same settings page from the given activity, so no NEW_TASK flag is needed. Any
     * exception, such as no activity handling the intent, is printed and otherwise ignored.
     */
    public static void requestToSetting(Activity context) {
        try {
            Intent localIntent = new Intent();
            localIntent.setAction(
                    "android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package",
                    context.getPackageName(), null));
            context.startActivity(localIntent);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
