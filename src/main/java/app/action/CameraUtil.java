/*
 * Opens the system camera from a fragment and points it at a new .jpg file under photoDir. The
 * file's absolute path is kept in static state so the result handler can read it later through
 * getLastPhotoPath. createAndRecordFile is the only code that sets the path, and openCamera clears
 * it when the file cannot be made.
 */
package app.action;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CameraUtil {
    /**
     * Shared by every caller, so a second openCamera before the first result arrives replaces the
     * path the first result will read.
     */
    private static String lastPhotoPath;
    /**
     * Public and mutable; createImageFile reads it on each call, so a change affects only captures
     * started afterwards.
     */
    public static String photoDir = Environment.getExternalStorageDirectory() + File.separator + "caltenor/images/";

    private static boolean isStorageAvailable() {
        if (FileUtils.isExternalStorageMounted()) {
            return true;
        } else {
            return false;

        }
    }


    /**
     * Creates photoDir first if it is missing, because createTempFile needs the directory to
     * exist.
     */
    private static File createImageFile()throws IOException{
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + "photo" + "_";
        File dir=new File(photoDir);
        if(!dir.exists()){
            dir.mkdirs();
        }
        // createTempFile puts random digits between prefix and suffix, giving for example
        // IMG_photo_123456.jpg, so repeated captures never reuse a name.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
               dir      /* directory */
        );

        return image;
    }

    /**
     * Returns silently when the fragment is null, external storage is not mounted or the capture
     * file cannot be created. Otherwise the new file's path is kept for getLastPhotoPath() after
     * the result arrives.
     */
    public static void openCamera(Fragment fragment, int requestCode){
        if(fragment==null)return;
        // When storage is not mounted, lastPhotoPath keeps whatever value an earlier capture left.
        if(!isStorageAvailable()){
            return ;
        }

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The path is recorded before the camera starts, because the camera only writes to the
            // file and returns no path of its own.
            File captureFile=createAndRecordFile();
            Uri imageUri=null;
            // Below Android N a file Uri is passed directly. From N on, a MediaStore row whose
            // DATA column is the file path supplies a content Uri instead.
            if(Build.VERSION.SDK_INT< Build.VERSION_CODES.N){
                imageUri = Uri.fromFile(captureFile);
            }else {//高版本使用这个
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, captureFile.getAbsolutePath());
                imageUri = fragment.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);//插入数据库
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } catch (IOException e) {
            e.printStackTrace();
            // Cleared so the result handler does not pick up a stale file from an earlier capture.
            lastPhotoPath=null;
            return;
        }
        List<ResolveInfo> resolveInfoList = fragment.getActivity().getPackageManager().queryIntentActivities(cameraIntent, 0);
        try {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                // Pins the intent to the first resolving activity whose package name contains
                // "android". If none matches, the intent stays implicit and the system chooses the
                // app.
                if (resolveInfo.activityInfo.packageName.contains("android")) {
                    cameraIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.startActivityForResult(cameraIntent, requestCode);
    }

    public static String getLastPhotoPath() {
        return lastPhotoPath;
    }

    private static File createAndRecordFile() throws IOException {
        File ret = createImageFile();
        CameraUtil.lastPhotoPath = ret.getAbsolutePath();
        return ret;
    }
}
