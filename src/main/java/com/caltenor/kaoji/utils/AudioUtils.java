/*
 * Recording helpers: one checks that both storage-write and record-audio permissions are granted,
 * the other shows a notice dialog when they are not.
 */
package com.caltenor.kaoji.utils;

import android.Manifest;
import android.app.Activity;

import com.caltenor.base.utils.PermissionUtils;
import com.caltenor.common.view.dialog.DialogPlus;
import com.caltenor.kaoji.R;

public class AudioUtils {
    /**
     * 检测录音权限
     *
     * @param activity 宿主Activity
     * @return 返回权限
     */
    public static boolean checkAudioPermission(Activity activity) {
        boolean writePermission = PermissionUtils.hasAccessPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean audioPermission = PermissionUtils.hasAccessPermission(activity, Manifest.permission.RECORD_AUDIO);
        // Returns true only when both permissions are granted; lacking either one gives false.
        if (!writePermission || !audioPermission) {
            return false;
        }
        return true;
    }

    /**
     * 显示权限被限制提示dialog
     *
     * @param activity 宿主Activity
     */
    public static DialogPlus showAudioPermissionDenyDialog(Activity activity) {
        // The dialog is built non-cancelable and not canceled by outside touches, and the dialog
        // from forceShow is returned so the caller can keep or close it.
        return new DialogPlus.Builder(activity)
                .setMessageTxt(activity.getString(R.string.TxtReuqestAudioAccessPermissionHint))
                .setPlusIcon(R.drawable.pic_luzhi_card_tuichu)
                .setBtnTxt(activity.getString(R.string.TxtConfirm))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .forceShow();
    }
}
